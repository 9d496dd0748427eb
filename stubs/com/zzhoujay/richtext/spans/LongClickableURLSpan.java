// Stand-in for RichText's LongClickableURLSpan (com.zzhoujay.richtext:richtext), not served by the registry:
// a link span that answers clicks and long presses through listeners, opening the link by default.
package com.zzhoujay.richtext.spans;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.zzhoujay.richtext.LinkHolder;
import com.zzhoujay.richtext.callback.OnUrlClickListener;
import com.zzhoujay.richtext.callback.OnUrlLongClickListener;

public class LongClickableURLSpan extends URLSpan {
    private final OnUrlClickListener onUrlClickListener;
    private final OnUrlLongClickListener onUrlLongClickListener;
    private final LinkHolder linkHolder;

    public LongClickableURLSpan(LinkHolder linkHolder, OnUrlClickListener onUrlClickListener,
                                OnUrlLongClickListener onUrlLongClickListener) {
        super(linkHolder.getUrl());
        this.linkHolder = linkHolder;
        this.onUrlClickListener = onUrlClickListener;
        this.onUrlLongClickListener = onUrlLongClickListener;
    }

    @Override
    public void onClick(View widget) {
        if (onUrlClickListener != null && onUrlClickListener.urlClicked(getURL())) return;
        super.onClick(widget);
    }

    public boolean onLongClick(View widget) {
        return onUrlLongClickListener != null && onUrlLongClickListener.urlLongClick(getURL());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(linkHolder.getColor());
        ds.setUnderlineText(linkHolder.isUnderLine());
    }
}
