/*
 * Shows visitor records as swipeable tabs. The tabs depend on the "type" extra, which falls back
 * to 3. initView picks a set of tab titles and builds a matching list of VisitorListFragment pages
 * using the same type test. It then binds both through the inner VisitorsPagerAdapter to the
 * ViewPager and the SlidingTabLayout. The adapter reads the activity's fragments and titles fields
 * directly, so both must be filled, with equal length, before setAdapter is called.
 */
package com.dalderen.teacher.ui.main.function.schoolSafety.visitorsManager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.teacher.R;

import java.util.ArrayList;
import java.util.List;

import app.school.visitor.VisitorListFragment;

public class VisitorsManagerActivity extends BaseActivityNew {
    public TextView title_tv;
    public SlidingTabLayout tab_layout;
    //选项
    public int type;
    /**
     * Pages in tab order, kept as a raw list; getItem casts each element to Fragment, so only
     * Fragments may be added.
     */
    public List fragments;
    public ViewPager tab_layout_vp;
    /**
     * Tab labels; titles[i] names the page at fragments index i, so the two arrays must stay
     * aligned.
     */
    public String[] titles;

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_visitors_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_tv = findViewById(R.id.title_tv);
        tab_layout = findViewById(R.id.tab_layout);
        tab_layout_vp = findViewById(R.id.tab_layout_vp);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        showContent();
        // A missing extra yields 3, which takes the three-tab branch.
        type = getIntent().getIntExtra("type", 3);
        // Types 1 and 3 get three tabs and any other value gets four; the fragment branch below
        // repeats this exact test so page count matches title count.
        if (type == 1 || type == 3) {
            titles = new String[]{"待通过", "已通过", "已拒绝"};
        } else {
            titles = new String[]{"待入园", "待离园", "已拒绝", "已结束"};

        }
        title_tv.setVisibility(View.VISIBLE);
        title_tv.setText("访客管理");
        // Builds the page list only when it is still null, so existing pages are not added a
        // second time.
        if (fragments == null) {
            fragments = new ArrayList();
            if (type == 1 || type == 3) {
                // The second argument differs per tab; each call's position must match the title
                // at the same index above.
                fragments.add(VisitorListFragment.newInstance(type, 1));
                fragments.add(VisitorListFragment.newInstance(type, 2));
                fragments.add(VisitorListFragment.newInstance(type, 3));
            } else {
                fragments.add(VisitorListFragment.newInstance(type, 2));
                fragments.add(VisitorListFragment.newInstance(type, 4));
                fragments.add(VisitorListFragment.newInstance(type, 6));
                fragments.add(VisitorListFragment.newInstance(type, 5));
            }
        }
        tab_layout_vp.setAdapter(new VisitorsPagerAdapter(this.getSupportFragmentManager()));
        tab_layout_vp.setCurrentItem(0);
        // A limit equal to the tab count keeps every page attached; for example, with 4 tabs, any
        // page's neighbours on either side cover the rest.
        tab_layout_vp.setOffscreenPageLimit(titles.length);
        // Called after setAdapter because the tab strip builds its tabs from the pager's adapter
        // and the given titles.
        tab_layout.setViewPager(tab_layout_vp, titles);
        tab_layout.setCurrentTab(0);

    }

    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Inner class so it can read the enclosing activity's fragments and titles;
     * FragmentPagerAdapter keeps each created page in the supplied fragment manager.
     */
    public class VisitorsPagerAdapter extends FragmentPagerAdapter {
        public VisitorsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) fragments.get(i);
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
