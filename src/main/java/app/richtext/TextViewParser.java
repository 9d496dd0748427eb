/*
 * Delegates parsing to HtmlRenderer.fromHtml, passing null as the second argument and the TextView
 * given at construction.
 */
package app.richtext;

import android.text.Spanned;
import android.widget.TextView;

import app.richtext.render.HtmlRenderer;

/**
 * 使用{@link HtmlRenderer}解析
 */
public class TextViewParser implements TextParser {

    public TextView textView;

    public TextViewParser(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Spanned parse(String source) {
        return HtmlRenderer.fromHtml(source, null, textView);
    }
}
