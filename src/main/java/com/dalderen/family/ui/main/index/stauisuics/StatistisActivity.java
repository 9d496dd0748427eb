/*
 * Hosts three statistics pages in a swipeable pager with a tab strip, and opens the ranking detail
 * screen from four header labels. The pages are StatisticsFragment instances created in initView.
 * The pager adapter reads them and their tab titles by the same position, so fragments and
 * tabTitles must keep the same length and order. The "index" extra picks the starting page and
 * tab, and tv1 to tv4 start StatisticsDetailActivity with type 1 to 4.
 */
package com.dalderen.family.ui.main.index.stauisuics;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalderen.family.R;
import com.dalderen.family.bean.StatistisBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.StatusBarUtils;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;

import util.ColorUtils;
import app.family.net.AppPaths;
import app.family.rank.StatisticsFragment;
import app.family.rank.StatisticsPresenter;
import app.family.rank.StatisticsView;

import java.util.ArrayList;
import java.util.List;

public class StatistisActivity extends BaseActivity<StatisticsPresenter> implements StatisticsView {
    public TextView titleText;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TextView tabText1;
    public TextView tabText2;
    public TextView tabText3;
    public TextView tabText4;
    public StatisticsPresenter presenter;
    /**
     * One title per fragment; getPageTitle indexes this array with the same position as fragments.
     */
    public String[] tabTitles = {"上月", "本月", "本周"};

    /**
     * Filled once in initView. It is a raw list, so getItem casts each entry back to Fragment.
     */
    public List fragments = new ArrayList();

    /**
     * An inner class, not a static one, so it can read the fragments and tabTitles of the activity
     * that encloses it.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position past the last title throws ArrayIndexOutOfBoundsException, so each added
            // fragment needs a matching title.
            return tabTitles[position];
        }
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_school_statistis;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.title_tv);
        tabText1 = (TextView) findViewById(R.id.tv1);
        tabText2 = (TextView) findViewById(R.id.tv2);
        tabText3 = (TextView) findViewById(R.id.tv3);
        tabText4 = (TextView) findViewById(R.id.tv4);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.vp);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.title_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv4).setOnClickListener(this::onViewClicked);
        // 0 when the extra is absent, so the first page and tab are shown.
        int schoolType = getIntent().getIntExtra("index",0);
        StatusBarUtils.setStatusBarColorWithAlpha(this, Color.parseColor("#47D9D8"), 0);
        titleText.setVisibility(View.VISIBLE);
        titleText.setTextColor(ColorUtils.getColor(this, R.color.white));
        titleText.setText(getIntent().getStringExtra(AppPaths.extraTitleKey));
        // The three pages share the first argument "4" and differ only in the second, 1 to 3, in
        // the same order as tabTitles.
        fragments.add(StatisticsFragment.newInstance("4",1));
        fragments.add(StatisticsFragment.newInstance("4",2));
        fragments.add(StatisticsFragment.newInstance("4",3));
        // The adapter is set first; the calls after it select a page and build the tabs from the
        // pages it supplies.
        viewPager.setAdapter(new StatistisActivity.TabPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(schoolType);
        // A limit equal to the number of titles keeps every page alive once created, instead of
        // rebuilding it on a swipe.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // The tabs take their labels from tabTitles, and the current tab is then set to the
        // pager's starting page.
        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.setCurrentTab(schoolType);
    }

    @Override
    public void initData() {

    }

    @Override
    public StatisticsPresenter initPresenter() {
        presenter = new StatisticsPresenter(this);
        return presenter;
    }

    @Override
    public void showStatistics(StatistisBean infobean) {

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        } else if (view.getId() == R.id.title_tv || view.getId() == R.id.right_img || view.getId() == R.id.right_img1) {

        } else if (view.getId() == R.id.tv1) {
            // Each label opens the detail screen with its own type code. tv4 sends 4, which the
            // detail screen handles in its final else branch.
            jump(new Intent(this, StatisticsDetailActivity.class).putExtra("type", 1), false);
        } else if (view.getId() == R.id.tv2) {
            jump(new Intent(this, StatisticsDetailActivity.class).putExtra("type", 2), false);
        } else if (view.getId() == R.id.tv3) {
            jump(new Intent(this, StatisticsDetailActivity.class).putExtra("type", 3), false);
        } else if (view.getId() == R.id.tv4) {
            jump(new Intent(this, StatisticsDetailActivity.class).putExtra("type", 4), false);
        }
    }
}
