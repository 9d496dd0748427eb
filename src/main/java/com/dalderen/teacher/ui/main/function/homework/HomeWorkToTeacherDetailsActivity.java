/*
 * Shows a teacher the details of one homework, with two pages listing submission status. initView
 * binds the header and tab views, reads the work and class ids from the launching intent, and asks
 * the presenter to load the details. It then builds two SubmitStatusFragment pages and hands them
 * to a ViewPager tied to a SlidingTabLayout. HomeWorkPagerAdapter reads the activity's fragments
 * list and tabTitles array directly, so both must be filled before the adapter is set. initView
 * calls loadDetails on the field that initPresenter assigns, so initPresenter must run first.
 */
package com.dalderen.teacher.ui.main.function.homework;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.MainApplication;
import app.homework2.HomeWorkListView;
import app.homework2.HomeWorkPresenter;
import app.homework2.SubmitStatusFragment;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.HomeWorkListBean;
import com.dalderen.teacher.bean.HomeWrokDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkToTeacherDetailsActivity extends BaseActivityNew<HomeWorkPresenter> implements HomeWorkListView {

    public TextView leftTv;
    public ImageView leftImg;
    public TextView titleTv;
    public TextView rightTv;
    public ImageView rightImg;
    public ImageView rightImg1;
    public View baseLine;
    public RelativeLayout titleRl;
    public ImageView itemImg;
    public TextView itemName;
    public TextView itemTime;
    public TextView itemContent;
    public TextView assessTv;
    public SlidingTabLayout tabLayout;
    public ViewPager tabLayoutVp;
    public HomeWorkPresenter presenter;
    /**
     * Stays null until initView fills it; the pager adapter reads this list on every call.
     */
    public List<Fragment> fragments = null;
    public int userId;
    /**
     * Index i labels fragments.get(i), so the first title goes with the status-1 page and the
     * second with the status-2 page; the array length also sets the offscreen page limit.
     */
    public String[] tabTitles = new String[]{"未提交", "已提交"};

    @Override
    public HomeWorkPresenter initPresenter() {
        // Stores the presenter in the field as well as returning it, so initView can call
        // loadDetails on it later.
        return presenter = new HomeWorkPresenter(this);
    }

    @Override
    public void showList(HomeWorkListBean listBean) {

    }

    @Override
    public void showDetails(HomeWrokDetailsBean detailsBean) {

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_hw_teacher_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftTv = (TextView) findViewById(R.id.left_tv);
        leftImg =  (ImageView) findViewById(R.id.left_img);

        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        rightImg =  (ImageView) findViewById(R.id.right_img);
        rightImg1 = (ImageView) findViewById(R.id.right_img1);

        baseLine = findViewById(R.id.base_line);
        titleRl = (RelativeLayout) findViewById(R.id.title_rl);

        itemImg =  (ImageView) findViewById(R.id.item_img);
        itemName = (TextView) findViewById(R.id.item_name);
        itemTime = (TextView) findViewById(R.id.item_time);
        itemContent = (TextView) findViewById(R.id.item_content);
        assessTv = (TextView) findViewById(R.id.assess_tv);

        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        tabLayoutVp = (ViewPager) findViewById(R.id.tab_layout_vp);

        // =========设置事件========== //
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        // The current user's id, read from the app-wide bean that MainApplication holds.
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();

        getIntent().getStringExtra("title");
        // If an extra is missing, its id defaults to 0.
        int workId = getIntent().getIntExtra("id", 0);
        int classId = getIntent().getIntExtra("classId",0);
        String userLevel = MainApplication.Companion.requireInstance().getAppBean().getLEVEL();

//初始化标题
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("作业详情");

        presenter.loadDetails(workId, workId, userLevel, 1);//获取作业详情

        //获取fragment数据
        if (fragments == null) {
            fragments = new ArrayList<>();
            // The two pages differ only in the first argument: 1 for the first tab and 2 for the
            // second.
            fragments.add(SubmitStatusFragment.newInstance(1,workId, classId));
            fragments.add(SubmitStatusFragment.newInstance(2, workId,classId));

        }
        tabLayoutVp.setAdapter(new HomeWorkPagerAdapter(getSupportFragmentManager()));
        tabLayoutVp.setCurrentItem(0);
        // The limit equals the tab count (2), so both pages stay alive while the user swipes
        // between them.
        tabLayoutVp.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setViewPager(tabLayoutVp, tabTitles);
        tabLayout.setCurrentTab(0);
    }


    /**
     * getCount uses fragments.size(), while getPageTitle indexes tabTitles by the same position,
     * so the list and the array must stay the same length.
     */
    public class HomeWorkPagerAdapter extends FragmentPagerAdapter {
        public HomeWorkPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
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
    /**
     * Only the left image is wired to this method, so any call closes the screen.
     */
    public void onViewClicked(View v) {
        //关闭界面
        finish();
    }

    @Override
    public void initData() {

    }
}
