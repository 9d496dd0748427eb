package htmltext;

import android.text.Html;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows an HTML fragment in a TextView: HtmlText.from(html).bind(owner).into(textView). A text
 * bound to an owner is dropped by clear(owner) (the owner's screen closing), so it keeps no view.
 */
public final class HtmlText {

    private static final List<HtmlText> BOUND = new ArrayList<>();

    private final String source;
    private Object owner;
    private TextView target;

    private HtmlText(String source) {
        this.source = source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source == null ? "" : source);
    }

    public HtmlText bind(Object owner) {
        this.owner = owner;
        synchronized (BOUND) {
            BOUND.add(this);
        }
        return this;
    }

    public void into(TextView textView) {
        target = textView;
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
    }

    public static void clear(Object owner) {
        synchronized (BOUND) {
            for (Iterator<HtmlText> it = BOUND.iterator(); it.hasNext(); ) {
                HtmlText text = it.next();
                if (text.owner == owner) {
                    text.target = null;
                    it.remove();
                }
            }
        }
    }
}
