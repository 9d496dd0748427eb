// Stand-in for happy-bubble's BubbleLayout (com.github.xujiaji:happy-bubble), not served by the registry:
// a frame drawn as a rounded bubble with a pointer ("look") on one side.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    /** The side the pointer sits on. */
    enum Look { LEFT, TOP, RIGHT, BOTTOM }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private Look look = Look.BOTTOM;
    private int lookLength;
    private int lookWidth;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 8 * density;
        lookLength = (int) (12 * density);
        lookWidth = (int) (16 * density);
        applyPadding();
    }

    public void setLookLength(int lookLength) {
        this.lookLength = lookLength;
        applyPadding();
    }

    public void setLookWidth(int lookWidth) {
        this.lookWidth = lookWidth;
        invalidate();
    }

    void setLook(Look look) {
        this.look = look;
        applyPadding();
    }

    private void applyPadding() {
        int pad = (int) (radius / 2);
        setPadding(pad + (look == Look.LEFT ? lookLength : 0), pad + (look == Look.TOP ? lookLength : 0),
                pad + (look == Look.RIGHT ? lookLength : 0), pad + (look == Look.BOTTOM ? lookLength : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        RectF body = new RectF(look == Look.LEFT ? lookLength : 0, look == Look.TOP ? lookLength : 0,
                w - (look == Look.RIGHT ? lookLength : 0), h - (look == Look.BOTTOM ? lookLength : 0));
        Path path = new Path();
        path.addRoundRect(body, radius, radius, Path.Direction.CW);
        Path pointer = new Path();
        float cx = w / 2, cy = h / 2, half = lookWidth / 2f;
        switch (look) {
            case TOP:
                pointer.moveTo(cx - half, body.top);
                pointer.lineTo(cx, 0);
                pointer.lineTo(cx + half, body.top);
                break;
            case BOTTOM:
                pointer.moveTo(cx - half, body.bottom);
                pointer.lineTo(cx, h);
                pointer.lineTo(cx + half, body.bottom);
                break;
            case LEFT:
                pointer.moveTo(body.left, cy - half);
                pointer.lineTo(0, cy);
                pointer.lineTo(body.left, cy + half);
                break;
            default:
                pointer.moveTo(body.right, cy - half);
                pointer.lineTo(w, cy);
                pointer.lineTo(body.right, cy + half);
                break;
        }
        pointer.close();
        path.op(pointer, Path.Op.UNION);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
