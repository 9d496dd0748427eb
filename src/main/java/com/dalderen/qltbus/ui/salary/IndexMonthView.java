/*
 * Paints day cells for the calendar library's month grid: a box for the selected day, a small
 * colored bar under days that have a scheme, and the day number above its lunar text. The
 * constructor sets up the bar's paint and converts three dp sizes to pixels once. The draw
 * callbacks combine those sizes with the base class's cell size (mItemWidth, mItemHeight), text
 * baseline and paints.
 */
package com.dalderen.qltbus.ui.salary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class IndexMonthView  extends MonthView {

    /**
     * 代表此事的标记小方块
     */
    public Paint schemePaint;
    //单个小方块的宽度
    public int schemeWidth;
    //上下间隙
    public int schemeGap;
    //控制圆点内边距两边的间距
    public int insetPadding;

    public IndexMonthView(Context context) {
        super(context);

        schemePaint = new Paint();
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);
        schemePaint.setColor(0xFF333333);
        schemePaint.setFakeBoldText(true);

        // At density 1.5 these come to 6 px, 3 px and 12 px.
        insetPadding = dipToPx(getContext(), 4);
        schemeGap = dipToPx(getContext(), 2);
        schemeWidth = dipToPx(getContext(), 8);
    }

    /**
     * dp转px
     */
    private static int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 2 dp at
        // density 2.75 gives 5.5 + 0.5 = 6.0, which becomes 6.
        return (int) (dip * scale + 0.5f);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The bar is schemeWidth wide, centered in the cell and schemeGap tall, with its bottom
        // schemeGap + insetPadding above the cell bottom. At density 1.5 it spans from y + h - 12
        // to y + h - 9.
        schemePaint.setColor(calendar.getSchemeColor());
        //绘制长方形
        canvas.drawRect(x + mItemWidth / 2 - schemeWidth / 2, y + mItemHeight - schemeGap * 2 - insetPadding
                , x + mItemWidth / 2 + schemeWidth / 2, y + mItemHeight - schemeGap - insetPadding, schemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);

        // The box is inset by insetPadding on all four sides of the cell.
        canvas.drawRect(x + insetPadding, y + insetPadding, x + mItemWidth - insetPadding, y + mItemHeight - insetPadding
                , mSelectedPaint);

        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The day number is raised by a sixth of the cell height and the lunar text is lowered by
        // a tenth, so the two lines stack. Paint order for the number is today's paint first, then
        // the in-month paint (the scheme paint when the day has one), and otherwise the
        // other-month paint.
        int cx = x + mItemWidth / 2;
        int top = y - mItemHeight / 6;

        if (hasScheme) {
            //数字居中放置
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            //下方-农历
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            // Without a scheme, lunar text uses the in-month lunar paint, even for today.
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mCurMonthLunarTextPaint);
        }
    }
}
