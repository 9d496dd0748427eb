/*
 * ViewPager that keeps horizontal drags and gives vertical ones to its parent. It claims the
 * gesture on down, then on each move compares horizontal travel with vertical travel in raw screen
 * pixels.
 */
package com.dalderen.family.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HorzontalViewPager extends ViewPager {
    /**
     * Raw screen position of the previous move, kept across calls so that each move measures
     * travel since the last one.
     */
    public int lastX = -1;
    public int lastY = -1;

    public HorzontalViewPager(Context context) {
        super(context);
    }

    public HorzontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        int dealtX = 0;
        int dealtY = 0;
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // 保证子View能够接收到Action_move事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                dealtX += Math.abs(x - lastX);
                dealtY += Math.abs(y - lastY);
                // 拦截的判断依据是左右滑动
                lastX = x;
                lastY = y;
                // Only strictly larger vertical travel releases the parent and skips the pager's
                // own handling; a tie such as 6 and 6 stays with the pager.
                if (dealtX < dealtY) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
