/*
 * Offers one static draw call that ignores all its arguments and leaves the canvas unchanged.
 */
package face;

import android.graphics.Canvas;
import android.graphics.Paint;

import drawing.DrawableItem;

public abstract class CanvasPainter {

    public static void draw(Canvas canvas, DrawableItem item, int canvasWidth, Paint textPaint) {
        // Draws nothing.
    }

}
