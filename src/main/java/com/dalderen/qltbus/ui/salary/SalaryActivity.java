/*
 * Teacher attendance screen that puts one TeacherTodayClockFragment in a ViewPager with the tab
 * strip hidden. The title bar's right text shows a year-term value that arrives through EventBus.
 * The activity registers at the end of initView and unregisters in onDestroy, and onMessage writes
 * each YearTermResultEvent's value into rightText.
 */
package com.dalderen.qltbus.ui.salary;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.MainApplication;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.event.YearTermResultEvent;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.qltbus.R;

import java.util.ArrayList;
import java.util.List;

import salary.BaseRefreshPresenter;
import salary.TeacherTodayClockFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SalaryActivity extends BaseActivity {
    public TextView titleView;
    public TextView rightText;
    public RelativeLayout titleLayout;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public String[] tabTitles = {"学生考勤", "教师考勤"};
    public String[] teacherTabTitles = {"教师考勤"};
    public List fragments;
    public int schoolStyle;

    @Override
    public BaseRefreshPresenter initPresenter() {
        // Null is handed to the base class, so this screen has no presenter.
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_tab_vp_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        rightText = findViewById(R.id.right_tv);
        titleLayout = findViewById(R.id.title_rl);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tab_layout_vp);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleView.setText("教师考勤");
        titleView.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        // With a single page, the tab strip is hidden and never bound to the pager.
        tabLayout.setVisibility(View.GONE);
        // The value is in scaled pixels, the default unit of TextView.setTextSize(float).
        rightText.setTextSize(10);

        schoolStyle = MainApplication.Companion.getInstance().getAppBean().getSchoolStyle();
        // Built once; the adapter reads this list for its page count and its items.
        if (fragments == null) {
            fragments = new ArrayList();
            fragments.add(new TeacherTodayClockFragment());
        }
        viewPager.setAdapter(new SalaryPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The right text is visible only on page 0. With a single page that is the only
                // position, so it stays visible.
                if (position == 0) {
                    rightText.setVisibility(View.VISIBLE);
                } else {
                    rightText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //注册事件订阅
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before teardown stops events from reaching an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Subscribe
    public void onMessage(YearTermResultEvent event) {
        // Replaces the right text with each event's year-term, so the latest event wins.
        rightText.setText(event.getYearTerm());
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        // Only the back image is wired to this handler, so any call closes the screen.
        finish();
    }

    public class SalaryPagerAdapter extends FragmentPagerAdapter {
        public SalaryPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The list is a raw List, so the element is cast; it holds only the fragment added in
            // initView.
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
