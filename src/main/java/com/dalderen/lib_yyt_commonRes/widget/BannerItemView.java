/*
 * Draws one pill-shaped bar whose corner radius is half the view height, placed at the centre,
 * right edge or left edge according to location and widened by rectWidth. onDraw recomputes the
 * bar from the current size on every pass; setRectWidth redraws at once, while setLocation takes
 * effect on the next draw.
 */
package com.dalderen.lib_yyt_commonRes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BannerItemView extends View {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectF rect = new RectF();

    /**
     * Selects the case in onDraw; any value other than 0, 1 or 2 leaves rect at its previous
     * bounds, which start as all zero.
     */
    public int location = 0;
    public float rectWidth;


    //0 中心 ，1：最右边，2：最左边

    public BannerItemView(Context context) {
        super(context);
        paint.setColor(0xff47d9d8);
    }



    public BannerItemView(Context context, int location) {
        this(context);
        this.location = location;
    }


    public BannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public float getRectWidth() {
        return rectWidth;
    }

    public void setRectWidth(float rectWidth) {
        this.rectWidth = rectWidth;
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        switch (location){
            case 0:
                // Example with width 100, height 20, rectWidth 10: left 50-10-10 = 30 and right
                // 10+50+10 = 70, a 40-wide pill centred on the view; with rectWidth 0 it is a
                // 20-wide circle. Halves use integer division.
                rect.left =  getWidth() / 2 - getHeight() / 2 - rectWidth;
                rect.right = getHeight() / 2 + getWidth() / 2 + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case 1:
                rect.left = getWidth() - getHeight() - rectWidth;
                rect.right = getWidth();
                rect.top = 0;
                rect.bottom = getHeight();
                break;
            case 2:
                rect.left = 0;
                rect.right = getHeight() + rectWidth;
                rect.top = 0;
                rect.bottom = getHeight();
                break;
        }

        canvas.drawRoundRect(rect, getHeight()/2, getHeight()/2, paint);
    }
}
