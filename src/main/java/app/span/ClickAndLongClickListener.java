/*
 * Combines the click and long-press callbacks into one type, adding no methods of its own.
 */
package app.span;

public interface ClickAndLongClickListener extends ClickListener,
		LongClickListener {

}
