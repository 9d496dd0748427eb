/*
 * Shows a two-page entry screen: a single-entry web page and a batch-entry page, swiped in a
 * ViewPager under a tab strip. The title comes from the launching intent, and a right-hand text
 * button opens the submitted-history list. initView looks up the header views, sends both header
 * clicks to onViewClicked and builds the fragment list once. It then hands that list to the inner
 * GardenPagerAdapter, which reads the activity's fragments and titles fields by the same index.
 */
package com.dalderen.teacher.ui.main.function.intogarden;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.teacher.R;

import app.intohistory.BatchIntoFragment;
import app.intohistory.IntoHistoryPresenter;
import app.intohistory.IntoHistoryView;
import app.intohistory.WebIntoFragment;
import app.support.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class IntoGardenActivity extends BaseActivity<IntoHistoryPresenter> implements IntoHistoryView {

    /**
     * These view fields are assigned in initView and stay null until then.
     */
    public ImageView leftImg;
    public TextView titleTv;
    public TextView rightTv;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Page titles; titles[i] names fragments.get(i), and the array length (2) also sets the
     * ViewPager's offscreen page limit.
     */
    public String[] titles = {"单个录入", "批量录入"};
    /**
     * Raw list holding Fragment instances; the adapter casts each element back to Fragment.
     */
    public List fragments;


    @Override
    public IntoHistoryPresenter initPresenter() {
        return new IntoHistoryPresenter(this);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_tab_vp_layout;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        leftImg = (ImageView) findViewById(R.id.left_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.tab_layout_vp);

        // Both header clicks go to one handler, which tells them apart by view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setTextColor(getResources().getColor(R.color.color_47D9D8));
        titleTv.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));
        rightTv.setText("已提交");
        // The null check builds the two fragments only on the first initView call for this
        // activity instance, so a repeated call reuses the same objects.
        if (fragments == null) {
            fragments = new ArrayList();
            // Order matters: index 0 is the single-entry page and index 1 the batch page, matching
            // titles.
            fragments.add(new WebIntoFragment());
            fragments.add(new BatchIntoFragment());

        }
        viewPager.setAdapter(new GardenPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // A limit equal to the page count keeps both pages attached, so switching tabs does not
        // tear down or rebuild either fragment.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.m(viewPager, titles);
        tabLayout.setCurrentTab(0);

    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {

        if (view.getId() == R.id.left_img) {

            finish();
        } else if (view.getId() == R.id.right_tv) {

           // Opens the submitted-entries list, IntoHistoryActivity, and leaves this screen on the
           // back stack.
           jump(new Intent(this,IntoHistoryActivity.class),false);

        }

    }


    /**
     * An inner, non-static class so it can read the activity's fragments and titles. getCount
     * follows fragments while getPageTitle indexes titles, so the two must keep the same length or
     * a title lookup goes out of bounds.
     */
    public class GardenPagerAdapter extends FragmentPagerAdapter {

        public GardenPagerAdapter(FragmentManager fm) {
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
