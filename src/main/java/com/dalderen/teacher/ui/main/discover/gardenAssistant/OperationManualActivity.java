/*
 * Detail screen for one item. It reads ID and type from the intent, maps type 3, 5 or 7 to a
 * banner image and to a detail type of 4, 6 or 8, and asks the presenter for details. showDetails
 * builds two SchoolDetailFragment tabs, one with the summary and one with the info list as Gson
 * JSON, then binds them to the pager and the tab strip. The pager has no adapter until that
 * response arrives.
 */
package com.dalderen.teacher.ui.main.discover.gardenAssistant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.support.AppConstants;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.GardenAssinstantDetailsBean;
import com.dalderen.teacher.bean.HDBean;
import com.dalderen.lib_yyt_commonRes.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class OperationManualActivity extends BaseActivityNew<GardenAssistantPresenter> implements GardenAssistantView {

    private SlidingTabLayout tabLayout;
    private MyViewPager viewPager;
    private TextView schoolTitleTv;
    private TextView titleTv;
    private ImageView banner;
    private List fragments;
    private String[] titles = new String[]{"简介", "目录"};
    private GardenAssistantPresenter presenter;
    /**
     * Stays 0 when the incoming type is not 3, 5 or 7, and that 0 is what loadDetails then
     * receives.
     */
    private int bannerType;
    private int itemId;

    @Override
    public GardenAssistantPresenter initPresenter() {
        return presenter = new GardenAssistantPresenter(this);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_operation_manual;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        banner = findViewById(R.id.banner);
        schoolTitleTv = findViewById(R.id.school_title_tv);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tab_layout_vp);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        showContent();
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));

        // Defaults to 0 when the caller sent no ID.
        itemId = getIntent().getIntExtra("ID", 0);
        // Clearing an existing list keeps a repeated initView from stacking old fragments in front
        // of new ones.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }

        int jumpType = getIntent().getIntExtra("type", 0);

        // Example: a type of 5 from a grid tap shows the operation banner and requests details
        // with type 6.
        switch (jumpType) {
            case 3:
                banner.setImageResource(R.drawable.report_banner);
                bannerType = 4;
                break;
            case 5:
                banner.setImageResource(R.drawable.operation_banner);
                bannerType = 6;
                break;
            case 7:
                banner.setImageResource(R.drawable.activity_banner_bg);
                bannerType = 8;
                break;
        }
        // Only the detail type and the item id vary; the other arguments are fixed at 0 or null.
        presenter.loadDetails(0, bannerType, null, itemId, 0);
    }

    @Override
    public void showDetails(GardenAssinstantDetailsBean detailsBean) {
        GardenAssinstantDetailsBean.DataBean data = detailsBean.getData();
        // The list is handed to the second tab as JSON text rather than as objects.
        List<HDBean> list = data.getInfoList();
        schoolTitleTv.setText(data.getStandName());

        // The fragments are added in the same order as titles, so index 0 is the summary tab and
        // index 1 is the list tab.
        fragments.add(SchoolDetailFragment.newInstance(1, data.getSummary()));
        fragments.add(SchoolDetailFragment.newInstance(2, new Gson().toJson(list)));

        // The adapter is attached only after both fragments exist, because getCount reads
        // fragments.size().
        viewPager.setAdapter(new MenuPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // titles.length is 2, so both tabs stay created.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);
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

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        finish();
    }
}
