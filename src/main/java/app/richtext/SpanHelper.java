/*
 * Rewrites the link and image spans of parsed rich text into clickable spans, in place on a
 * SpannableStringBuilder. applyAllSpans first checks for any SpanMarker span, and its presence
 * puts both passes in marker mode. The URL pass runs before the image pass. In default mode the
 * image pass then removes every ClickableSpan that overlaps an image, so a link around an image is
 * dropped. ImageSettings.linkIndex chooses whether links are rewrapped or stripped, and skipImages
 * whether default-mode images are handled.
 */
package app.richtext;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import com.zzhoujay.richtext.spans.LongClickableURLSpan;

import app.richtext.settings.ImageSettings;
import app.richtext.settings.LinkData;
import app.span.ClickableImageSpan;

import java.util.ArrayList;

/**
 * 将文本中的链接和图片替换为可点击的span
 */
public class SpanHelper {

    /**
     * Empty tag type; only its presence somewhere in the text matters, found via getSpans.
     */
    public static class SpanMarker{}

    /**
     * Returns applyImageSpans's count of replaced image spans, or 0 when none were handled.
     */
    public int applyAllSpans(SpannableStringBuilder spannable, DrawableGetter imageGetter, ImageSettings settings) {
        boolean hasMarker = hasMarkerSpans(spannable);
        applyUrlSpans(spannable, settings, hasMarker);
        return applyImageSpans(spannable, imageGetter, settings, hasMarker);
    }

    public final boolean hasMarkerSpans(SpannableStringBuilder spannable) {
        SpanMarker[] markerSpans = spannable.getSpans(0, spannable.length(), SpanMarker.class);
        return markerSpans != null && markerSpans.length > 0;
    }

    public final int applyImageSpans(SpannableStringBuilder spannable, DrawableGetter imageGetter, ImageSettings settings, boolean handleMarker) {
        // Marker mode rebuilds existing ClickableImageSpans around the old span with a fresh
        // drawable; settings.skipImages is not consulted here.
        if (handleMarker) {
            ClickableImageSpan[] markerSpans = spannable.getSpans(0, spannable.length(), ClickableImageSpan.class);
            if (markerSpans != null && markerSpans.length > 0) {
                for (ClickableImageSpan span : markerSpans) {
                    // Start and end are read before removeSpan, since a detached span reports -1
                    // for both.
                    int start = spannable.getSpanStart(span);
                    int end = spannable.getSpanEnd(span);
                    spannable.removeSpan(span);
                    int linkIndex = settings.linkIndex;
                    Drawable drawable = imageGetter.getDrawable(span.getSource());
                    // A missing drawable becomes a transparent ColorDrawable, so the new span
                    // still has one to draw.
                    if (drawable == null) {
                        drawable = new ColorDrawable(Color.TRANSPARENT);
                    }
                    ClickableImageSpan clickableSpan = new ClickableImageSpan(
                            drawable,
                            span,
                            null,
                            null
                    );
                    spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return markerSpans.length;
            }
        } else if (!settings.skipImages) {
            // Default mode. For three images the loop builds spans with indexes 0, 1 and 2. Each
            // gets the same sources list, which holds 1, 2 and then 3 entries as the loop runs,
            // ending with every source in getSpans order.
            ImageSpan[] imageSpans = spannable.getSpans(0, spannable.length(), ImageSpan.class);
            if (imageSpans != null && imageSpans.length > 0) {
                ArrayList<String> sources = new ArrayList<>(imageSpans.length);
                for (int i = 0; i < imageSpans.length; i++) {
                    ImageSpan span = imageSpans[i];
                    String source = span.getSource();
                    sources.add(source);
                    int start = spannable.getSpanStart(span);
                    int end = spannable.getSpanEnd(span);
                    // Removes clickable spans overlapping the image range, including links already
                    // rewrapped by applyUrlSpans, so none stays on the image.
                    ClickableSpan[] clickableSpans = spannable.getSpans(start, end, ClickableSpan.class);
                    if (clickableSpans != null && clickableSpans.length != 0) {
                        for (ClickableSpan s : clickableSpans)
                            spannable.removeSpan(s);
                    }
                    Drawable drawable = imageGetter.getDrawable(source);
                    if (drawable == null) {
                        drawable = new ColorDrawable(Color.TRANSPARENT);
                    }
                    ClickableImageSpan clickableSpan = new ClickableImageSpan(
                            drawable,
                            sources,
                            i,
                            null,
                            null
                    );
                    spannable.removeSpan(span);
                    spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return imageSpans.length;
            }
        }
        return 0;
    }

    public final void applyUrlSpans(SpannableStringBuilder spannable, ImageSettings settings, boolean handleMarker) {

        // Marker mode rewraps the existing LongClickableURLSpans. Otherwise a non-negative
        // linkIndex rewraps every URLSpan, and a negative one, e.g. -1, removes them all so the
        // link text stays plain.
        if (handleMarker) {
            LongClickableURLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), LongClickableURLSpan.class);
            if (urlSpans != null && urlSpans.length > 0) {
                for (LongClickableURLSpan span : urlSpans) {
                    alterUrlSpan(spannable, settings, span);
                }
            }
        } else if (settings.linkIndex >= 0) {
            URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
            if (urlSpans != null && urlSpans.length > 0) {
                for (URLSpan span : urlSpans) {
                    alterUrlSpan(spannable, settings, span);
                }
            }
        } else {
            URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
            if (urlSpans != null && urlSpans.length > 0) {
                for (URLSpan span : urlSpans) {
                    spannable.removeSpan(span);
                }
            }
        }
    }

    /**
     * 使用新的url span取代旧的url span
     */
    public final void alterUrlSpan(SpannableStringBuilder spannable, ImageSettings settings, URLSpan urlSpan) {
        // Bounds are captured before removal. The replacement keeps only the URL, wrapped in
        // LinkData, and is set EXCLUSIVE_EXCLUSIVE so text typed at either edge is not pulled into
        // the link.
        int start = spannable.getSpanStart(urlSpan);
        int end = spannable.getSpanEnd(urlSpan);
        spannable.removeSpan(urlSpan);
        LinkData param = new LinkData(urlSpan.getURL());
        LongClickableURLSpan clickableSpan = new LongClickableURLSpan(param, null, null);
        spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
