package app.span;

import android.view.View;

/**
 * A callback for long-press events.
 * 
 */
public interface LongClickListener {
	/**
	 * Implement this to respond to long-press events.
	 */
	public boolean onLongClick(View v);
}
