package app.richtext.render;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

/**
 * HTML to styled text through the platform parser (legacy mode: paragraphs and breaks as in
 * Html.fromHtml); pictures come from imageGetter, which may be null.
 */
public abstract class HtmlRenderer {

    public static Spanned fromHtml(String source, Html.ImageGetter imageGetter, TextView textView) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
    }
}
