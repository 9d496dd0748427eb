/*
 * Keeps the tab row and the pager in step through currentTab. A tab tap sets it and turns the
 * pager, while the pager's own callbacks set it as pages settle, and each change runs
 * updateTabStyles to recolor the titles, scroll the row and redraw. onDraw reads currentTab,
 * scrollPosition and pageOffset to place the underline, sliding it between two tabs as a swipe
 * goes on. setViewPager must come first, since it builds the tabs and registers for page events.
 */
package com.dalderen.lib_yyt_commonRes.widget.flycotablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.callback.IndexCallback;

/**
 * A row of title tabs over a ViewPager: tapping a tab turns the pager, turning the pager moves the
 * selection, and a bar is drawn under the selected tab. With tab space equal (the default) the tabs
 * share the width; otherwise each is as wide as its title and the row scrolls.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private IndexCallback listener;
    /**
     * Index of the highlighted tab; it also indexes tabsContainer's children, which hold one tab
     * per page.
     */
    private int currentTab;
    /**
     * Fraction, from 0 to 1, that the pager has moved past scrollPosition toward the next page; it
     * is 0 when a page is at rest.
     */
    private float pageOffset;
    /**
     * The left page of the two that are visible during a swipe, as reported by onPageScrolled.
     */
    private int scrollPosition;
    private boolean tabSpaceEqual = true;
    private int textSelectColor = Color.parseColor("#333333");
    private int textUnselectColor = Color.parseColor("#999999");
    private final float indicatorHeight;
    private final int tabPadding;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the tab container stretch to the full width, which equal tabs need because each is
        // given zero width plus weight 1.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the underline is drawn there, so drawing is
        // switched on.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = context.getResources().getDisplayMetrics().density;
        // The dp sizes are turned into pixels: at density 3 the bar is 6px high and each tab is
        // padded by 45px per side.
        indicatorHeight = 2 * density;
        tabPadding = (int) (15 * density);
        indicatorPaint.setColor(Color.parseColor("#4EBBF5"));
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be NULL !");
        }
        // Each page needs one title: three pages with two titles throws before any state is
        // changed.
        if (titles == null || titles.length == 0 || titles.length != viewPager.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count !");
        }
        this.viewPager = viewPager;
        // Removing the listener first keeps repeated calls from registering this layout twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // The current item is read before the tabs are built, so the first styling colors the tab
        // of the page already showing.
        currentTab = viewPager.getCurrentItem();
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            addTab(i, titles[i]);
        }
        updateTabStyles();
    }

    /** setViewPager, under the name some screens call it by. */
    public void m(ViewPager viewPager, String[] titles) {
        setViewPager(viewPager, titles);
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // A tap on another tab selects it and reports onItemSelected; a tap on the tab already
        // selected only reports onItemRemoved with its index.
        tab.setOnClickListener(v -> {
            if (currentTab != position) {
                setCurrentTab(position);
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            } else if (listener != null) {
                listener.onItemRemoved(position);
            }
        });
        // Equal tabs split the width by weight; otherwise each tab is as wide as its padded title.
        LinearLayout.LayoutParams params = tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, params);
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        // This guard keeps a selection coming from the pager from setting the pager's item back to
        // the same page.
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabStyles();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            // Only the tab sizes change here; the row is not rescrolled or recolored.
            tab.setLayoutParams(tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnTabSelectListener(IndexCallback listener) {
        this.listener = listener;
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        // Recolors the tabs at once; the unselected color stays the default gray.
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
            }
        }
        // getChildAt yields null when currentTab is out of range, as happens before any tabs
        // exist.
        View selected = tabsContainer.getChildAt(currentTab);
        // With equal tabs the row fits the view, so only the scrolling row is centered.
        if (selected != null && !tabSpaceEqual) {
            // Centers the tab in the view: a tab at left 300 with width 100, in a 400px-wide view,
            // scrolls to 300 - 150 = 150.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        pageOffset = positionOffset;
        scrollPosition = position;
        // An offset of exactly 0 means a page has settled; if that page differs from the current
        // tab, the selection moves there even without onPageSelected.
        if (position != currentTab && positionOffset == 0f) {
            currentTab = position;
            updateTabStyles();
        }
        // Redraws on every scroll step so the underline follows the finger.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While a swipe is in progress, the bar starts from the left visible page; at rest it sits
        // under the current tab.
        int basePosition = pageOffset > 0f ? scrollPosition : currentTab;
        View selected = tabsContainer.getChildAt(basePosition);
        if (selected == null) {
            return;
        }
        float left = selected.getLeft();
        float right = selected.getRight();
        View next = tabsContainer.getChildAt(basePosition + 1);
        if (next != null && pageOffset > 0f) {
            // Interpolates between two tabs: moving from a tab spanning 0 to 100 toward one
            // spanning 100 to 200, at offset 0.25 the bar runs from 25 to 125.
            left += (next.getLeft() - left) * pageOffset;
            right += (next.getRight() - right) * pageOffset;
        }
        float bottom = getHeight();
        // The bar is inset by tabPadding on each side, so it spans about the width of the title,
        // and it sits along the bottom edge.
        canvas.drawRect(left + tabPadding, bottom - indicatorHeight, right - tabPadding, bottom, indicatorPaint);
    }
}
