/*
 * Shows trend analysis as three swipeable tabs, each an AnalyzeShowFragment built from a period
 * number and the teacher flag from the launching Intent. initView finds the layout's views and
 * builds the fragment list. An inner FragmentPagerAdapter then reads that same list and the titles
 * array, and the SlidingTabLayout is bound to the pager last. The AnalyzeView callbacks have empty
 * bodies here, so results that reach them change nothing on screen.
 */
package com.dalderen.qltbus.ui.salary;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.AnalyzeShowBabyBean;
import com.dalderen.qltbus.bean.salary.AnalyzeShowTeacherBean;

import java.util.ArrayList;
import java.util.List;

import salary.AnalyzePresenter;
import salary.AnalyzeShowFragment;
import salary.AnalyzeView;

public class AnalyzeShowActivity extends BaseActivity<AnalyzePresenter> implements AnalyzeView {

    public TextView titleView;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Tab titles by position. getPageTitle indexes this array with the adapter position, so its
     * length must match the fragment list's size, which is three for each.
     */
    public String[] titles = {"本周", "本月", "上月"};
    public List fragments;
    public AnalyzePresenter presenter;

    @Override
    public AnalyzePresenter initPresenter() {
        // Kept in a field as well as being returned to the base class.
        presenter = new AnalyzePresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_tab_vp_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleView = findViewById(R.id.title_tv);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tab_layout_vp);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        // False when the extra is absent.
        boolean IsTeacher = getIntent().getBooleanExtra("IsTeacher", false);
        titleView.setText("趋势分析");
        titleView.setVisibility(View.VISIBLE);

        // The list is built only while the field is null. Position i gets period number i + 1, so
        // tab 0 pairs with 1, tab 1 with 2 and tab 2 with 3, in the same order as titles.
        if (fragments == null) {
            fragments = new ArrayList();
            fragments.add(AnalyzeShowFragment.newInstance(1, IsTeacher));
            fragments.add(AnalyzeShowFragment.newInstance(2, IsTeacher));
            fragments.add(AnalyzeShowFragment.newInstance(3, IsTeacher));
        }

        viewPager.setAdapter(new AnalyzeShowPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // A limit of 3 with only 3 pages keeps every fragment alive once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(titles.length);
        // Bound after the adapter is set, because the tab strip reads its pages from the pager.
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showTeacherAnalysis(AnalyzeShowTeacherBean analyzeShowTeacherBean) {

    }

    @Override
    public void showBabyAnalysis(AnalyzeShowBabyBean analyzeShowBabyBean) {

    }

    @Override
    public void showAnalyzeError(String msg) {

    }

    @Override
    public void onAnalyzeFailed(String msg) {

    }

    public void onViewClicked(View view) {
        finish();
    }

    public class AnalyzeShowPagerAdapter extends FragmentPagerAdapter {

        public AnalyzeShowPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The list is a raw List, so the element is cast; only fragments are added to it.
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
