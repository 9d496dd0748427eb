package app.span;

import android.view.View;

/**
 * A callback for click events.
 * 
 */
public interface ClickListener {
	/**
	 * Implement this to respond to click events.
	 */
	public void onClick(View v);
}
