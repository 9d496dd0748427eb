/*
 * Shows tabs of school-type categories. initView picks a level and asks the presenter for the
 * types at that level. showSchoolTypes then turns each returned type into a tab title plus a
 * LeaderSchoolFragment keyed by the type's id. The titles array and the fragments list are filled
 * in the same loop, and the pager adapter reads both by position. The screen title comes from the
 * launching intent.
 */
package com.demo.module_yyt_public.leaderschool;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.MainApplication;
import app.support.AppConstants;

import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolTypeBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class LeaderSchoolActivity extends BaseActivityNew<LeaderSchoolPresenter> implements LeaderSchoolView {
    public TextView titleText;
    public TextView rightText;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;


    public String[] titles;
    /**
     * Raw list of LeaderSchoolFragment pages; it is created with the activity and appended to in
     * showSchoolTypes.
     */
    public List fragments = new ArrayList();
    public LeaderSchoolPresenter presenter;
    public String level;

    @Override
    public LeaderSchoolPresenter initPresenter() {
        presenter = new LeaderSchoolPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_tab_vp_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = findViewById(R.id.title_tv);
        rightText = findViewById(R.id.right_tv);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tab_layout_vp);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        titleText.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));
        titleText.setVisibility(View.VISIBLE);
        // Turns off equal spacing of tabs in the strip.
        tabLayout.setTabSpaceEqual(false);

        // The level comes from the intent's level extra only when the discover extra is 1;
        // otherwise it comes from the app-wide user bean.
        if (getIntent().getIntExtra("discover", 0) == 1) {
            level = getIntent().getStringExtra("level");
        } else {
            level = MainApplication.Companion.getInstance().getAppBean().getLEVEL();

        }
        // Integer.parseInt throws NumberFormatException if level is null or not a plain integer,
        // so either source must yield a numeric string.
        presenter.loadSchoolTypes(Integer.parseInt(level));
    }


    @Override
    public void initData() {

    }

    public class LeaderSchoolPagerAdapter extends FragmentPagerAdapter {

        public LeaderSchoolPagerAdapter(FragmentManager fm) {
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

    @Override
    public void showSchoolTypes(LeaderSchoolTypeBean leaderSchoolTypeBean) {
        // Null or empty data leaves the pager without an adapter. The presenter already sends
        // empty type lists to showEmpty instead of here.
        if (leaderSchoolTypeBean.getData() == null || leaderSchoolTypeBean.getData().size() <= 0) {
            ConsoleLogUtils.logDebug("暂无数据");
            return;
        }
        titles = new String[leaderSchoolTypeBean.getData().size()];
        for (int i = 0; i < leaderSchoolTypeBean.getData().size(); i++) {
            titles[i] = leaderSchoolTypeBean.getData().get(i).getName();

            fragments.add(LeaderSchoolFragment.newInstance(leaderSchoolTypeBean.getData().get(i).getId()));
        }
        viewPager.setAdapter(new LeaderSchoolPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // Keeps every tab's fragment alive; for example, four types keep all four pages in memory.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);
    }

    /**
     * Only the back image has a branch here, and it closes the activity.
     */
    public void onViewClicked(View v) {
        if (v.getId() == R.id.left_img) {
            finish();
        }

    }


}
