/*
 * Parses HTML with Android's Html.fromHtml and the stored TagHandler; no ImageGetter is passed, so
 * img tags get the platform's default drawable.
 */
package app.richtext;

import android.text.Html;
import android.text.Spanned;

/**
 * 使用系统Html解析
 */
public class HtmlParser implements TextParser {

    public Html.TagHandler tagHandler;

    public HtmlParser(Html.TagHandler tagHandler) {
        this.tagHandler = tagHandler;
    }

    @Override
    public Spanned parse(String source) {
        return Html.fromHtml(source, null, tagHandler);
    }
}
