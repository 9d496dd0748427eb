/*
 * Builds a two-page tabbed screen. The two `BusIndexFragment` instances, created with arguments 0
 * and 1, are served by the inner pager adapter from `fragments` and labelled from `titles`, and
 * the sliding tab layout is then bound to the pager. The back image closes the activity and the
 * right-hand text opens `SchoolWarningActivity`. `initView` and `TabPagerAdapter` share
 * `fragments` and `titles`, so both must be filled before the adapter is set.
 */
package com.dalderen.qltbus.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.qltbus.R;

import bus.index.BusIndexFragment;
import util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class SchoolBusIndexActivity extends BaseActivity {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public List<Fragment> fragments;
    /**
     * Tab labels, read by position in `getPageTitle`; there must be at least as many as there are
     * fragments.
     */
    public String[] titles = {"接","送"};
    public TextView titleView,rightView;
    @Override
    public int getContentView() {
        return R.layout.qlt_base_act_vp_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.tab_layout_vp);

        rightView=findViewById(R.id.right_tv);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);



        titleView.setText("校车安全");
        titleView.setVisibility(View.VISIBLE);

        rightView.setText("报警记录");
        rightView.setVisibility(View.VISIBLE);

        // The list is built only once per activity instance, so a repeated `initView` on the same
        // object reuses the same two fragments.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(BusIndexFragment.newInstance(0));
            fragments.add(BusIndexFragment.newInstance(1));
        }

        tabLayout.setTextSelectColor(ColorUtils.getColor(this,R.color.color_4ebbf5));
        tabLayout.setIndicatorColor(ColorUtils.getColor(this,R.color.color_4ebbf5));
        // The adapter is attached first so that the pager already has its pages when the tab
        // layout is bound to it further down.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // With a limit equal to the tab count (2), both pages stay alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setViewPager(viewPager,titles);
        tabLayout.setCurrentTab(0);


    }

    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            jump(new Intent(this, SchoolWarningActivity.class),false);
        }
    }

    /**
     * Inner, non-static class, so it reads the activity's current `fragments` and `titles` fields
     * on every call.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }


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
            // The position ranges from 0 to `fragments.size()-1`, so with two fragments only
            // `titles[0]` and `titles[1]` are read.
            return titles[position];
        }

    }


    @Override
    public void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used by this screen.
        return null;
    }
}
