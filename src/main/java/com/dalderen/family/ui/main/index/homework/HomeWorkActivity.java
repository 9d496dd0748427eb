/*
 * Hosts two homework list pages in a ViewPager under a sliding tab strip. initView builds both
 * HomeWorkListFragment pages from the same "babyId" and "classId" extras; they differ only in the
 * first argument, 1 and then 2. The inner adapter serves those pages together with titles from
 * tabTitles at matching positions.
 */
package com.dalderen.family.ui.main.index.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.family.net.AppPaths;
import app.homework.HomeWorkListFragment;

import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：作业列表
 **/


public class HomeWorkActivity extends BaseActivityNew {
    public TextView titleView;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public List<Fragment> fragments;
    /**
     * Must line up with fragments by position, because getPageTitle indexes this array with the
     * page position.
     */
    public String[] tabTitles = new String[]{"待完成", "已完成"};


    @Override
    public BasePresenter initPresenter() {
        // This screen has no presenter; it only hosts the two fragments.
        return null;
    }


    @Override
    public int getContentView() {
        return R.layout.yyt_base_not_title_tab_vp_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.tab_layout_vp);

        /** 左侧返回点击事件 */
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        /** 右侧按钮点击事件 */
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);


        /** 全局加载 info 状布局 */
        showContent();


        titleView.setVisibility(View.VISIBLE);
        // The title comes from the AppPaths.extraTitleKey extra.
        titleView.setText(StringUtils.nullToEmpty(getIntent().getStringExtra(AppPaths.extraTitleKey)));


        //初始化tablayout
        int babyId = getIntent().getIntExtra("babyId", 0);
        int classId = getIntent().getIntExtra("classId",0);
        // The page list is built only once per instance, so running initView again reuses the
        // existing fragments.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(HomeWorkListFragment.newInstance(1,babyId,classId));
            fragments.add( HomeWorkListFragment.newInstance(2,babyId,classId));

        }
        viewPager.setAdapter(new HomeWorkPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // The limit equals the page count of two, so the page that is not shown is kept rather
        // than rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        tabLayout.setViewPager(viewPager, tabTitles);


    }

    @Override
    public void initData() {
    }

    /**
     * Only the back button has a branch; any other id, including right_tv, does nothing here.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_img) {
            finish();
        }
    }


    /**
     * Reads the outer fragments and tabTitles fields directly, so both must be filled before
     * setAdapter is called. Adding a page needs a matching title.
     */
    public class HomeWorkPagerAdapter extends FragmentPagerAdapter {
        public HomeWorkPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

}
