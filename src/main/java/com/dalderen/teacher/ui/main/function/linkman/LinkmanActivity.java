/*
 * Shows contacts on two tab pages: LinkDeptFragment under the first title and LinkmanFragment
 * under the second, opening on the second. initView builds the fragments, fills the list in title
 * order and attaches the inner LinkmanPagerAdapter, which reads the activity's fragments and
 * titles by the same index. There is no presenter, because initPresenter returns null.
 */
package com.dalderen.teacher.ui.main.function.linkman;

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
import com.dalderen.teacher.ui.main.linkman.LinkDeptFragment;
import com.dalderen.teacher.ui.main.linkman.LinkmanFragment;

import app.support.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class LinkmanActivity extends BaseActivityNew {


    public ViewPager viewPager;
    public TextView titleTv;
    public SlidingTabLayout tabLayout;
    //页面
    public String[] titles = {"部门", "宝宝"};
    /**
     * Filled in initView in title order: index 0 LinkDeptFragment, index 1 LinkmanFragment. The
     * list is appended to without clearing, so initView is expected to run once per instance.
     */
    public List fragments = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_tab_vp_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleTv = (TextView) findViewById(R.id.title_tv);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.tab_layout_vp);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        showContent();

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));
        LinkmanFragment linkmanFragment = new LinkmanFragment();
        LinkDeptFragment linkDeptFragment = new LinkDeptFragment();
        // The add order, not the creation order above, decides which page each fragment sits on.
        fragments.add(linkDeptFragment);
        fragments.add(linkmanFragment);
        viewPager.setAdapter(new LinkmanPagerAdapter(getSupportFragmentManager()));
        // Starts on index 1, the LinkmanFragment page. setCurrentTab(1) below keeps the tab strip
        // on the same index.
        viewPager.setCurrentItem(1);
        // With a limit equal to the page count (2), both fragments stay attached while swiping.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.m(viewPager, titles);
        tabLayout.setCurrentTab(1);

    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        // This screen makes no requests, so the base class gets no presenter.
        return null;
    }

    /**
     * An inner class, so it shares the activity's fragments and titles; the two must keep the same
     * length for getPageTitle to stay in range.
     */
    public class LinkmanPagerAdapter extends FragmentPagerAdapter {

        public LinkmanPagerAdapter(FragmentManager fm) {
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
            return titles[position];
        }
    }
}
