/*
 * Hosts the notice-creation screen as two swipeable tabs, each an AddNoticeFragment built with a
 * different argument (1 or 2), sharing one title bar. The activity holds no form data itself: the
 * send button only posts an EventStatusBean of type "start" on the shared event bus, and the back
 * icon closes the screen. On setup it also clears the click flag on every class in the app-wide
 * school class list, so class picks made earlier do not show as selected here.
 */
package com.dalderen.teacher.ui.main.function.notification.add;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.MainApplication;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.teacher.R;
import util.ColorUtils;
import eventbus.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

public class AddMsgNotificationActivity extends BaseActivityNew {
    public TextView titleView,rightView;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public List fragments;

    public String[] titles = {"新建通知", "导入链接"};

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_tab_vp_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        rightView = (TextView)findViewById(R.id.right_tv);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.tab_layout_vp);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        showContent();
        titleView.setVisibility(View.VISIBLE);
        rightView.setVisibility(View.VISIBLE);
        titleView.setText("新建");
        rightView.setText("发送");
        rightView.setTextColor(ColorUtils.getColor(this, R.color.app_color));
        // The list is built only when empty; its order must match titles, because the adapter
        // pairs fragments.get(i) with titles[i].
        if (fragments == null) {
            fragments = new ArrayList();
            fragments.add(AddNoticeFragment.newInstance(1));
            fragments.add(AddNoticeFragment.newInstance(2));
        }
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // With a limit equal to the tab count, 2 here, both fragments stay created while the pager
        // lives, instead of the far page being destroyed.
        viewPager.setOffscreenPageLimit(titles.length);
        tabLayout.m(viewPager, titles);
        tabLayout.setCurrentTab(0);
        // This list is owned by the application object and outlives this screen, so the reset
        // below changes what other screens see.
        List<SchoolClassBean.DataBean> schoolClassList = MainApplication.Companion.getInstance().getAppBean().getSchoolClassList();
        for (int i = 0; i <schoolClassList.size() ; i++) {
            schoolClassList.get(i).setClick(false);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    //确认和取消按钮回调监听
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            //点击出发EventBus
            EventStatusBean eventStatusBean = new EventStatusBean();
            eventStatusBean.setType("start");
            EventBusHelper.getInstance().post(eventStatusBean);
        }
    }

    //页面适配器
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The raw list needs a cast; an element that is not a Fragment fails here with
            // ClassCastException.
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows the fragment list, so adding a fragment also needs a matching
            // entry in titles or getPageTitle goes out of bounds.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
