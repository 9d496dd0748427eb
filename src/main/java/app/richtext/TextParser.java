/*
 * Turns a source string into a Spanned; HtmlParser and TextViewParser implement it.
 */
package app.richtext;

import android.text.Spanned;

public interface TextParser {

    Spanned parse(String source);
}
