/*
 * Draws a downward arrow filled with the inherited paint and scaled to the drawable's bounds. The
 * outline is rebuilt only when the bounds' width or height changes; otherwise the cached path is
 * reused.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.drawable.base.BasePaintDrawable;

public class BubbleDrawable extends BasePaintDrawable {
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public Path path = new Path();

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Both cached sizes start at 0, so the first draw with non-empty bounds builds the path.
        // With 0x0 bounds the path stays empty and nothing visible is drawn.
        if (cachedWidth != width || cachedHeight != height) {
            // Shaft width uses integer division of width*30 by 225, e.g. width 225 gives 30 and
            // width 100 gives 13.
            int bubbleWidth = (width * 30) / 225;
            path.reset();
            // arrow pointing down with its tip at the bottom centre
            float triangleSlope = bubbleWidth * 0.70710678f;
            // 0.70710678 is 1/√2. For a shaft of 30, triangleSlope ≈ 21.2 and triangleCos ≈ 42.4,
            // which place the diagonal wing edge and the point where shaft meets head.
            float triangleCos = bubbleWidth / 0.70710678f;
            // The outline runs from the tip to the left wing, up the shaft to the top edge,
            // across, back down and out to the right wing, and close returns it to the tip.
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(triangleSlope, height / 2f - triangleSlope);
            path.lineTo(width / 2f - bubbleWidth / 2f, height - triangleCos - bubbleWidth / 2f);
            path.lineTo(width / 2f - bubbleWidth / 2f, 0);
            path.lineTo(width / 2f + bubbleWidth / 2f, 0);
            path.lineTo(width / 2f + bubbleWidth / 2f, height - triangleCos - bubbleWidth / 2f);
            path.lineTo(width  - triangleSlope, height / 2f - triangleSlope);
            path.lineTo(width, height / 2f);
            path.close();
            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
