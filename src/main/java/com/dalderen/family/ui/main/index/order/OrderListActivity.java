/*
 * Hosts two order-list tabs, unpaid and paid, in a ViewPager tied to a sliding tab strip. initView
 * creates one OrderListFragment per tab with index 0 and 1, sets the pager adapter and binds the
 * tab layout with tabTitles; the screen title comes from an intent extra and the screen has no
 * presenter.
 */
package com.dalderen.family.ui.main.index.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.family.net.AppPaths;
import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;

import family.order.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单
 */
public class OrderListActivity extends BaseActivityNew {
    public TextView titleTv;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Order must match fragments: index 0 is unpaid, index 1 is paid, since the adapter takes
     * titles and pages by the same position.
     */
    public String[] tabTitles = {"未支付", "已支付"};
    public List<Fragment> fragments;

    @Override
    public BasePresenter initPresenter() {
        // No presenter; the tabs' fragments do their own loading.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_not_title_tab_vp_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tab_layout_vp);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        showContent();
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(StringUtils.nullToEmpty(getIntent().getStringExtra(AppPaths.extraTitleKey)));
        // The list is built only when still null, so calling initView again keeps the existing
        // fragments.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(OrderListFragment.newInstance(0));
            fragments.add(OrderListFragment.newInstance(1));
        }
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // A limit equal to the tab count keeps both pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Only left_img is wired to this handler, so any call simply closes the screen.
     */
    public void onViewClicked(View view) {
        finish();
    }

    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount comes from fragments and getPageTitle from tabTitles; both hold two
            // entries, so positions 0 and 1 line up.
            return fragments.get(position);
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
