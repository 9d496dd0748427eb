/*
 * An image span that records where it was last drawn, so touch code can test whether an x
 * coordinate falls on its image. Click and long-press are forwarded to handlers that are held only
 * weakly. The span's source string is the entry of a shared text list at index. The second
 * constructor makes a new span with a different image over the same list and index. isHit depends
 * on draw having run, since lastX starts at 0.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import app.handler.ClickHandler;
import app.handler.LongClickHandler;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * An {@link ImageSpan} that holds weak references to a click handler and a
 * long-click handler.
 * 
 */
public class ClickableImageSpan extends ImageSpan implements
		ClickAndLongClickListener {

	public final List texts;

	public final int index;

	public final WeakReference clickHandlerRef;

	public final WeakReference longClickHandlerRef;

	public float lastX;

	/**
	 * index must be valid for texts, otherwise texts.get throws before any field is set, and that
	 * entry must be a String for the cast to succeed.
	 */
	public ClickableImageSpan(Drawable image, List texts, int index,
			ClickHandler handler, LongClickHandler longClickHandler) {
		super(image, (String) texts.get(index));
		this.texts = texts;
		this.index = index;
		clickHandlerRef = new WeakReference(handler);
		longClickHandlerRef = new WeakReference(longClickHandler);
	}

	public ClickableImageSpan(Drawable image, ClickableImageSpan span,
			ClickHandler handler, LongClickHandler longClickHandler) {
		super(image, span.getSource());
		texts = span.texts;
		index = span.index;
		clickHandlerRef = new WeakReference(handler);
		longClickHandlerRef = new WeakReference(longClickHandler);
	}

	public boolean isHit(int x) {
		Drawable d = getDrawable();
		if (d != null) {
			Rect b = d.getBounds();
			// The image's bounds are shifted by the last drawn x. For example, with bounds left 0
			// and right 40 and lastX 100, any x from 100 to 140 inclusive is a hit.
			return (x <= b.right + lastX) && (x >= b.left + lastX);
		} else {
			return false;
		}
	}

	/** {@inheritDoc} */
	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		super.draw(canvas, text, start, end, x, top, y, bottom, paint);
		// Stored after drawing so that isHit can measure against the position the image last
		// appeared at.
		this.lastX = x;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View widget) {
		// The handler may already have been collected, and in that case null is passed on as it
		// is.
		android.support.v4.media.a_2.a(this.clickHandlerRef.get());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onLongClick(View widget) {
		android.support.v4.media.a_2.a(this.longClickHandlerRef.get());
		// Returning false reports the long press as not consumed.
		return false;
	}
}
