/*
 * Shows a titled statistics screen. It has no presenter and initData loads nothing, so all setup
 * happens in initView. There the views and click handlers are bound first and the title is read
 * from the launching Intent. Only then are the pages built, given to a TabPagerAdapter backed by
 * the fragments list, and linked to the tab strip. onViewClicked finishes the activity for the
 * left image, or starts the detail screen with a type extra matching the tapped entry.
 */
package com.dalderen.teacher.ui.main.function.stauisuics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.statistics.LeaderSchoolFragment;
import com.dalderen.family.ui.main.index.stauisuics.StatisticsDetailActivity;
import app.support.AppConstants;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics screen: a two-tab pager of LeaderSchoolFragment pages, plus entries tv1 to tv4 that
 * open StatisticsDetailActivity.
 */
public class StatisticsActivity  extends BaseActivityNew {

    public TextView titleText;
    public TextView tv1View;
    public TextView tv2View;
    public TextView tv3View;
    public TextView tv4View;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Tab captions, one per entry in fragments and in the same order; getPageTitle indexes this
     * array by position.
     */
    public String[] titles = {"教师互动活跃榜", "家长互动活跃榜"};

    /**
     * Filled once in initView. The pager adapter reads this list directly, so its size is the page
     * count.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.yyt_act_school_statistis;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleText = findViewById(R.id.title_tv);
        tv1View = findViewById(R.id.tv1);
        tv2View = findViewById(R.id.tv2);
        tv3View = findViewById(R.id.tv3);
        tv4View = findViewById(R.id.tv4);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.vp);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv4).setOnClickListener(this::onViewClicked);

        showContent();

        titleText.setVisibility(View.VISIBLE);

        String title = getIntent().getStringExtra(AppConstants.extraTitleKey);
        titleText.setText(StringUtils.nullToEmpty(title));

        // The arguments "3" and "4" are passed to LeaderSchoolFragment as they are; their order
        // must match titles.
        fragments.add(LeaderSchoolFragment.newInstance("3"));
        fragments.add(LeaderSchoolFragment.newInstance("4"));
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // The limit equals the tab count, so once both pages are created neither is destroyed when
        // the user swipes away.
        viewPager.setOffscreenPageLimit(titles.length);
        // Called after setAdapter, so the tab strip is built against a pager that already has its
        // pages.
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Dispatches on view id. Each entry passes its number as int extra "type" (for example, tv3
     * gives 3), and every launch passes false to jump.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.tv1) {
            jump(new Intent(this, StatisticsDetailActivity.class).putExtra("type", 1), false);
        } else if (id == R.id.tv2) {
            jump(new Intent(this, StatisticsDetailActivity.class).putExtra("type", 2), false);
        } else if (id == R.id.tv3) {
            jump(new Intent(this, StatisticsDetailActivity.class).putExtra("type", 3), false);
        } else if (id == R.id.tv4) {
            jump(new Intent(this, StatisticsDetailActivity.class).putExtra("type", 4), false);
        }
    }

    /**
     * FragmentPagerAdapter keeps the fragments it created in the FragmentManager and asks getItem
     * only for a page it has not created yet; each page is therefore the matching instance from
     * the fragments list.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Returns the page fragment at the given position
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
