/*
 * Hosts two OrderListFragment pages in a ViewPager, created with arguments 0 and 1, and binds them
 * to a sliding tab bar labelled unpaid and paid. The fragment list and tab titles are shared by
 * index, so entry 0 of each belongs to the first tab. The activity has no presenter, and its back
 * image simply finishes it.
 */
package com.dalderen.qltbus.ui.other.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.order.OrderListFragment;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.qltbus.R;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {

    public TextView titleTv;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public List fragments;
    /**
     * Must stay the same length and order as fragments, since getPageTitle indexes this array by
     * the pager position.
     */
    public String[] tabTitles = {"未支付", "已支付"};

    @Override
    public int getContentView() {
        return R.layout.qlt_base_act_vp_layout;
    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tab_layout_vp);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("收费账单");

        // The null check keeps an existing list if initView runs again on this instance, so no
        // duplicate pages are added.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(OrderListFragment.newInstance(0));
            fragments.add(OrderListFragment.newInstance(1));
        }
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // A limit equal to the tab count keeps both fragments alive while swiping, so neither page
        // is rebuilt when the other is shown.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.setCurrentTab(0);

    }

    public void onViewClicked(View view) {
        finish();
    }

    public class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Reads the outer activity's list, so this inner adapter must not outlive it.
            return (Fragment) fragments.get(position);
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
