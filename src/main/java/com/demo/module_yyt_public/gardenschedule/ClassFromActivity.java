/*
 * Shows a swipeable, tabbed set of class-time pages, one page per grade type returned by the
 * presenter. initPresenter creates the presenter, and initView then uses it to request grade
 * types, so the presenter must exist before initView runs. When the reply arrives, showGradeTypes
 * fills the titles array and the fragments list side by side. The pager adapter reads both by the
 * same position, so their lengths must match. The tab strip is then tied to the pager with the
 * same titles.
 */
package com.demo.module_yyt_public.gardenschedule;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.callback.IndexCallback;
import app.classtime.ClassTimeFragment;
import app.classtime.ClassTimePresenter;
import app.classtime.ClassTimeView;
import util.ColorUtils;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.GradeTypeBean;
import com.dalderen.lib_yyt_commonRes.base.BaseNotTitleActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassFromActivity extends BaseNotTitleActivity<ClassTimePresenter> implements ClassTimeView {


    public RelativeLayout titleLayout;
    public LinearLayout baseLayout;
    public View baseLine;
    public TextView rightText;
    public SlidingTabLayout tabLayout;
    public TextView selectClassButton;
    public ViewPager viewPager;
    public String[] titles;
    /**
     * Raw list of ClassTimeFragment pages. It is created on first use in showGradeTypes and is
     * only ever appended to, never cleared.
     */
    public List fragments;
    /**
     * Kept so initView can start loading; the same instance is also handed back to the base class.
     */
    public ClassTimePresenter presenter;

    @Override
    public ClassTimePresenter initPresenter() {
        presenter = new ClassTimePresenter(this);
        return presenter;
    }


    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_class_form;

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleLayout = findViewById(R.id.title_rl);
        baseLayout = findViewById(R.id.base_layout);
        baseLine = findViewById(R.id.base_line);
        rightText = findViewById(R.id.right_tv);
        selectClassButton = findViewById(R.id.select_class_btn);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.vp);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_class_btn).setOnClickListener(this::onViewClicked);
        //设置状态栏颜色
        titleLayout.setBackgroundColor(ColorUtils.getColor(this, R.color.color_47D9D8));
        baseLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_47D9D8));
        // Starts the grade-type request; the reply arrives later in showGradeTypes, which builds
        // the tabs.
        presenter.loadGradeTypes();
        titleLayout.setBackgroundColor(ColorUtils.getColor(this, R.color.color_47D9D8));
        baseLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_47D9D8));

        setTranslucentStatus();

        // The title bar is 100dp tall with 30dp of top padding, so its content sits in the lower
        // 70dp once the status bar is made translucent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(this, 100.0F));

        titleLayout.setPadding(0,DensityUtils2.dp2px(this, 30.0F),0,0);
        titleLayout.setLayoutParams(params);
    }

    @Override
    public void initData() {

    }

    /**
     * Only the back image finishes the activity. Every click that reaches here, the back one
     * included, then sets a tab-select listener on tabLayout.
     */
    public void onViewClicked(View v) {
        if(v.getId()==R.id.left_img){
            finish();
        }
        tabLayout.setOnTabSelectListener(new IndexCallback() {
            @Override
            public void onItemSelected(int position) {

            }

            @Override
            public void onItemRemoved(int position) {

            }
        });

    }

    public class ClassFormPagerAdapter extends FragmentPagerAdapter {
        public ClassFormPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The cast is needed because fragments is a raw List; position stays below getCount,
            // which is fragments.size().
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles by pager position, which stays in range only while titles and
            // fragments have equal lengths.
            return titles[position];
        }
    }

    @Override
    public void showGradeTypes(GradeTypeBean gradeTypeBean) {
        List<GradeTypeBean.DataBean> data = gradeTypeBean.getData();
        // An empty list still gets a one-slot array, so the placeholder page added below has a
        // title.
        if (data.size()==0){
            titles = new String[1];
        }else {
            titles = new String[data.size()];
        }

        if (fragments==null){
            fragments = new ArrayList();
        }
        // For three grade types this gives three titles and three fragments, each fragment created
        // from its entry's id.
        for (int i = 0; i < data.size(); i++) {
            titles[i] = data.get(i).getName();
            fragments.add(ClassTimeFragment.newInstance(data.get(i).getId()));
        }
        // Placeholder page with an empty title and a fragment for id 0, so the pager and tab strip
        // never end up with zero pages.
        if (data.size()==0){
            titles[0] = "";
            fragments.add(ClassTimeFragment.newInstance(0));
            ConsoleLogUtils.logDebug("暂无数据");
        }


        viewPager.setAdapter(new ClassFormPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // The limit equals the page count, so every page is kept alive rather than recreated when
        // swiped away; for example, 3 titles keep all 3 fragments.
        viewPager.setOffscreenPageLimit(titles.length);
        // Called after setAdapter, so the pager already holds the pages these titles label.
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);

    }

}
