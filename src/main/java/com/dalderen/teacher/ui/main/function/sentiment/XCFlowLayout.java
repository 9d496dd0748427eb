/*
 * Places children left to right and starts a new row when the next child, plus its horizontal
 * margins, would pass the available width. onMeasure measures every child and, for each dimension
 * not in EXACTLY mode, sizes the layout to the widest row and the sum of row heights. onLayout
 * repeats the same wrap rule with the measured sizes, records each row in rows and rowHeights,
 * then positions the children row by row. Every child's params are cast to MarginLayoutParams,
 * which generateLayoutParams provides for children inflated from XML.
 */
package com.dalderen.teacher.ui.main.function.sentiment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XCFlowLayout extends ViewGroup {
    /**
     * Rebuilt on each onLayout: the children of each row in child order. rowHeights holds, at the
     * same index, that row's tallest child plus its vertical margins.
     */
    public List<List<View>> rows = new ArrayList<>();
    public List<Integer> rowHeights = new ArrayList<>();

    public XCFlowLayout(Context context) {
        this(context, null);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Makes the XML layout_margin attributes available to both passes; a child added in code
        // with plain LayoutParams would fail their cast.
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    //如何摆放子View（布局）
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();

        // This view's laid-out width is the limit at which a row wraps.
        int width = getWidth();

        int lineWidth = 0;
        List<View> lineViews = new ArrayList<>();
        int lineHeight = 0;

        int top = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);

            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();

            // Wrap test example: with width 300, a row already 250 wide, and a 60-wide child with
            // 5+5 margins, 250+70 > 300, so the row is closed and the child opens the next one.
            if (lineWidth + cWidth + lp.leftMargin + lp.rightMargin > width) {
                rowHeights.add(lineHeight);

                rows.add(lineViews);
                lineViews = new ArrayList<>();

                lineWidth = 0;
                lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
            }

            lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(childView);
        }
        // The last row is closed after the loop; with no children this still records one empty row
        // of height 0.
        rowHeights.add(lineHeight);
        rows.add(lineViews);

        //开始布局
        for (int i = 0; i < rows.size(); i++) {
            // Each row starts at left 0 and at the current top, and top then advances by that
            // row's recorded height.
            List<View> lineViewList = rows.get(i);

            int lineMaxHeight = rowHeights.get(i);

            int left = 0;

            for (int j = 0; j < lineViewList.size(); j++) {
                View childView = lineViewList.get(j);
                // GONE children get no position and take no horizontal space in their row.
                if (childView.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
                // The child's box starts after its left and top margins; left then moves past its
                // width and both margins.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + childView.getMeasuredWidth();
                int bc = tc + childView.getMeasuredHeight();

                childView.layout(lc, tc, rc, bc);

                left += childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += lineMaxHeight;
        }

    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //计算自己的View的宽高

        //获取自己的宽高
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        //所有子views的实际宽高
        int flowRealWidth = 0;
        // flowRealWidth tracks the widest row and flowRealHeight sums the rows, each row counting
        // its tallest child plus vertical margins.
        int flowRealHeight = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            //测量子View(actionMeasure),会计算该子view的宽高MeasuredWidth/MeasuredHeight
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            int cWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int cHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // This uses the same wrap rule as onLayout, so both passes agree on rows. A child that
            // does not fit closes the current row and starts a new one at its own size.
            if (lineWidth + cWidth > measureWidth) {
                flowRealWidth = Math.max(flowRealWidth, lineWidth);
                flowRealHeight += lineHeight;

                lineWidth = cWidth;
                lineHeight = cHeight;
            } else {
                lineWidth += cWidth;
                lineHeight = Math.max(lineHeight, cHeight);
            }

            // The last row has no later child to close it, so it is added here; with no children
            // both totals stay 0.
            if (i == childCount - 1) {
                flowRealWidth = Math.max(flowRealWidth, lineWidth);
                flowRealHeight += lineHeight;
            }

        }

        // The default size set by super is overridden by the setMeasuredDimension call that
        // follows.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //设置自己的实际大小
        setMeasuredDimension(measureWidthMode == MeasureSpec.EXACTLY ? measureWidth : flowRealWidth,
                measureHeightMode == MeasureSpec.EXACTLY ? measureHeight : flowRealHeight);
    }

}
