/*
 * Hosts three GardenListFragment tabs under a sliding tab strip. Every fragment gets the intent's
 * searchType, and each gets its own type: 5, 7 or 3 in tab order. When the activity is started
 * with IsSearch true, a search bar is shown. Pressing submit posts an EventStatusBean with the
 * typed text to EventBus's default bus, where each registered GardenListFragment picks it up and
 * reloads with that keyword.
 */
package com.dalderen.teacher.ui.main.discover.gardenAssistant;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class GardenAssistantMenuActivity extends BaseActivityNew {

    private TextView titleTv;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Order must match the fragments list: tab 0 is type 5, tab 1 is type 7 and tab 2 is type 3.
     * getPageTitle and the tab strip both read titles by that same position.
     */
    private String[] titles = new String[]{"运营手册", "活动天地", "报表管理"};
    private List fragments;
    private EditText searchEdit;
    private TextView submitBtn;
    private LinearLayout searchLayout;

    @Override
    public int getContentView() {
        return R.layout.yyt_public_act_tab_vp_search_layout;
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
        searchEdit = findViewById(R.id.search_name);
        submitBtn = findViewById(R.id.submit_btn);
        searchLayout = findViewById(R.id.search_rl);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);

        showContent();

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("园所助手");
        // Defaults to 0 when the extra is absent and is passed unchanged to all three fragments.
        int flag = getIntent().getIntExtra("searchType", 0);
        if (getIntent().getBooleanExtra("IsSearch", false)) {
            searchLayout.setVisibility(View.VISIBLE);
        }

        // The null check means a second initView on the same instance reuses the existing
        // fragments instead of adding three more.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(GardenListFragment.newInstance(flag, 5));
            fragments.add(GardenListFragment.newInstance(flag, 7));
            fragments.add(GardenListFragment.newInstance(flag, 3));
        }
        viewPager.setAdapter(new MenuPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // titles.length is 3, so every page is created and kept, not only the current tab's
        // neighbours.
        viewPager.setOffscreenPageLimit(titles.length);
        // The strip is given the same titles array that the adapter returns from getPageTitle, so
        // tab labels and pages stay paired by index.
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void initData() {

    }

    private class MenuPagerAdapter extends FragmentPagerAdapter {

        public MenuPagerAdapter(FragmentManager fm) {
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

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.submit_btn) {
            EventStatusBean eventBean = new EventStatusBean();
            // The text is sent exactly as typed, even when empty; each subscribed fragment
            // replaces its keyword with it.
            eventBean.setMsg(searchEdit.getText().toString());
            org.greenrobot.eventbus.EventBus.getDefault().post(eventBean);
        }
    }

}
