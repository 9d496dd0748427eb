/*
 * Hosts two ApprovalHistoryFragment pages, created with arguments 1 and 2, under a sliding tab
 * bar. initView builds the fragment list and sets the inner FragmentPagerAdapter on the ViewPager.
 * It then binds the tab bar to the pager using the titles array and selects the first page. No
 * presenter is used.
 */
package com.dalderen.qltbus.ui.card.apply.history;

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

import java.util.ArrayList;
import java.util.List;

import approval.ApprovalHistoryFragment;

/**
 * @title :历史记录
 */
public class CardHistoryReturnActivity extends BaseActivity {

    public TextView titleView;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Title i labels fragment i, so both lists need the same length and order: position 0 pairs
     * the first title with newInstance(1).
     */
    public String[] titles = new String[]{"加油","充值"};
    public List fragments;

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

        titleView.setText("归还记录");
        titleView.setVisibility(View.VISIBLE);

        // Built only while the list is still null, so the two fragments are created once per
        // activity instance.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(ApprovalHistoryFragment.newInstance(1));
            fragments.add(ApprovalHistoryFragment.newInstance(2));
        }

        viewPager.setAdapter(new CardHistoryReturnPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // A limit equal to the tab count, here 2, keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        // Bound after the adapter is set; the titles array supplies the tab labels.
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

    public void onViewClicked(View view) {
        finish();
    }

    public class CardHistoryReturnPagerAdapter extends FragmentPagerAdapter {

        public CardHistoryReturnPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // returns the fragment shown at the given page
        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from fragments while getPageTitle indexes titles, so a fragment
            // without a matching title would make that lookup throw.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
