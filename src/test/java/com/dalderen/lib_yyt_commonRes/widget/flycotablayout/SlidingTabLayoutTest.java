/*
 * Checks that SlidingTabLayout and a ViewPager stay in step in both directions. Clicking a tab
 * moves the pager and gives that tab's text the select colour, and setting the pager's item
 * recolours the matching tab. The listener hears a first click as a selection and a click on the
 * already selected tab as a repeat. Tab views are read by index from the layout's first child, the
 * tab row.
 */
package com.dalderen.lib_yyt_commonRes.widget.flycotablayout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.callback.IndexCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlidingTabLayoutTest {

    /**
     * Builds a pager whose adapter gives only a page count and view identity, which is enough to
     * give the tabs that many positions to follow.
     */
    private static ViewPager pager(int pages) {
        ViewPager pager = new ViewPager(ApplicationProvider.getApplicationContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        return pager;
    }

    @Test
    public void tabsAndPagerFollowEachOther() {
        SlidingTabLayout tabs = new SlidingTabLayout(ApplicationProvider.getApplicationContext());
        ViewPager pager = pager(3);
        List<String> events = new ArrayList<>();
        tabs.setViewPager(pager, new String[]{"Last month", "This month", "This week"});
        tabs.setTextSelectColor(Color.RED);
        // As the expected events list shows, onItemRemoved is what reports a click on the tab that
        // is already selected.
        tabs.setOnTabSelectListener(new IndexCallback() {
            @Override
            public void onItemSelected(int pos) {
                events.add("select " + pos);
            }

            @Override
            public void onItemRemoved(int pos) {
                events.add("again " + pos);
            }
        });
        ViewGroup row = (ViewGroup) tabs.getChildAt(0);

        row.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Color.RED, ((TextView) row.getChildAt(2)).getCurrentTextColor());

        // The second click on tab 2 is recorded as "again 2". The later setCurrentItem(1) from the
        // pager side turns tab 1 red but adds nothing to events.
        row.getChildAt(2).performClick();
        pager.setCurrentItem(1);
        assertEquals(Color.RED, ((TextView) row.getChildAt(1)).getCurrentTextColor());
        assertEquals(List.of("select 2", "again 2"), events);
    }
}
