/*
 * Shows homework lists as swipeable tabs: a leading tab built with
 * HomeWorkListFragment.newInstance(0), followed by one tab per class in the application's school
 * class list, each built from that class's id. initView fills the fragments list and the titles
 * array, and the inner adapter reads both, so index i in one must describe the same page as index
 * i in the other. The top bar's left image closes the screen, and the right text opens
 * AddHomeWorkActivity for a result.
 */
package com.dalderen.teacher.ui.main.function.homework;

import com.dalderen.teacher.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.MainApplication;
import app.homework2.HomeWorkListFragment;
import app.support.AppConstants;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.teacher.ui.main.function.homework.add.AddHomeWorkActivity;
import util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkActivity extends BaseActivityNew {

    public TextView titleTv;
    public TextView rightTv;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public List<SchoolClassBean.DataBean> classList;
    /**
     * Filled only in initView. It stays empty when there are no classes, and in that case no
     * adapter is ever attached.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Runs parallel to fragments: entry 0 labels the all-classes tab, and entry i+1 holds the name
     * of class i.
     */
    public String[] titles;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_tab_vp_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.tab_layout_vp);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        showContent();
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("发布作业");
        rightTv.setTextColor(ColorUtils.getColor(this, R.color.app_color));
        tabLayout.setTabSpaceEqual(false);
        //初始化tab页面
        classList = MainApplication.Companion.getInstance().getAppBean().getSchoolClassList();
        if (classList != null && classList.size() > 0) {

            // The length is the class count plus one for the leading tab. For example, 3 classes
            // give 4 titles and 4 fragments, and the class at list index 1 lands at tab index 2.
            titles = new String[classList.size() + 1];
            titles[0] = "全部";
            fragments.add(HomeWorkListFragment.newInstance(0));
            for (int i = 0; i < classList.size(); i++) {

                titles[i + 1] = classList.get(i).getClassName();
                fragments.add(HomeWorkListFragment.newInstance(classList.get(i).getId()));
            }
            viewPager.setAdapter(new HomeWorkPagerAdapter(getSupportFragmentManager()));
            viewPager.setCurrentItem(0);
            // The limit equals the tab count, so every list page stays alive and switching tabs
            // does not rebuild it.
            viewPager.setOffscreenPageLimit(titles.length);
            tabLayout.m(viewPager, titles);
            tabLayout.setCurrentTab(0);
        } else {
            ConsoleLogUtils.logDebug("暂无数据");
        }

    }

    @Override
    public void initData() {

    }

    //返回或跳转到发布作业页面
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            Intent intent = new Intent(HomeWorkActivity.this, AddHomeWorkActivity.class);
            // Started for a result with request code 100.
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Serves pages straight from the shared fragments list and tab labels from titles at the same
     * index. getCount follows fragments, so titles must be at least as long as fragments.
     */
    public class HomeWorkPagerAdapter extends FragmentPagerAdapter {


        public HomeWorkPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int i) {
            return fragments.get(i);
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
