/*
 * A ViewPager whose swiping can be switched off. While canScroll is false it neither intercepts
 * nor handles touches, so a drag never changes the page and children still get their events.
 */
package com.dalderen.lib_yyt_commonRes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    public boolean canScroll = true;

    public MyViewPager(@NonNull Context context) {
        super(context);
    }

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    /**
     * Takes effect from the next touch event; no page is changed here.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
