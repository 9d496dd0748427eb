/*
 * Shows one organisation's index screen: a title bar, an image banner and three swipeable tabs,
 * all driven by the title and type extras of the launching intent. initView reads the extras and
 * maps the type code to tissueType. It then builds one TissueFragment per tab with that number and
 * wires the ViewPager to the SlidingTabLayout. initData asks DetailPresenter for banner data using
 * the school id and tissueType. The presenter answers through the DetailsView callbacks, and only
 * showBanner acts on its answer, either binding the banner or hiding it.
 */
package com.dalderen.qltbus.ui.tissue;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.MainApplication;
import app.party2.DetailPresenter;
import app.party2.DetailsView;
import app.party2.TissueFragment;
import app.support.ImageLoader;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.teacher.bean.DynamicDetailsBean;
import com.dalderen.teacher.bean.PartyBannerBean;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.qltbus.R;

import java.util.ArrayList;
import java.util.List;

public class TissueIndexActivity extends BaseActivity<DetailPresenter> implements DetailsView {

    public TextView titleText;
    public BGABanner banner;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public DetailPresenter presenter;
    public String[] tabTitles;
    /**
     * Holds the three page fragments in tab order. TissuePagerAdapter reads this list by position,
     * so its size and order must stay in step with tabTitles.
     */
    public List fragments;

    public String title;
    /**
     * Starts at 0 and is changed only by the switch in initView.
     */
    public int tissueType;
    public String typeCode;

    @Override
    public DetailPresenter initPresenter() {
        presenter = new DetailPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.qlt_act_tissue_index;
    }

    @Override
    public void initData() {
        int schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        // tissueType is assigned only in initView, so the mapped number reaches the presenter only
        // if initView has already run; otherwise 0 is sent.
        presenter.loadBanner(schoolId,tissueType );
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The route's params ("/bus/index/TissueIndexActivity": title, type) arrive as the intent's extras.
        title = getIntent().getStringExtra("title");
        typeCode = getIntent().getStringExtra("type");
        titleText=findViewById(R.id.title_tv);
        banner=findViewById(R.id.bga_banner);
        tabLayout=findViewById(R.id.tab_layout);
        viewPager=findViewById(R.id.vp);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
        // The first tab title is the intent title with a fixed suffix appended, and a null title
        // gives the text null followed by that suffix. Each entry's index is the page position at
        // which its fragment is added below.
        tabTitles = new String[]{title+"动态", "通知公告", "组织成员"};

        // Maps the four known type codes to 1 to 4; for example, "a50" gives 3. Any other code
        // matches no case and leaves tissueType unchanged, which is 0 on a fresh activity.
        switch (typeCode){
            case "a47":
                tissueType=1;
                break;
            case "a48":
                tissueType=2;
                break;
            case "a50":
                tissueType=3;
                break;
            case "a51":
                tissueType=4;
                break;

        }

        // Fragments are created only while the list is null, so a repeated pass through initView
        // keeps the same instances. Each fragment gets its page index, 0 to 2, and the same
        // tissueType.
        if (fragments==null){
            fragments = new ArrayList();
            fragments.add(TissueFragment.newInstance(0,tissueType));
            fragments.add(TissueFragment.newInstance(1,tissueType));
            fragments.add(TissueFragment.newInstance(2,tissueType));
        }


        viewPager.setAdapter(new TissuePagerAdapter(getSupportFragmentManager()));
        // A limit equal to the tab count keeps every page's fragment alive while the user swipes
        // between tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // Links the tabs to the pager using the same titles that the adapter reports from
        // getPageTitle.
        tabLayout.setViewPager(viewPager,tabTitles);
        tabLayout.setCurrentTab(0);
    }

    public void onViewClicked(View view) {
        finish();
    }

    private void bindBanner(List<PartyBannerBean.DataBean> list) {
        // The adapter lambda looks up items in the captured list by position, so it relies on
        // setData receiving that same list.
        banner.setAdapter((banner1, view, model, position) -> loadBannerItem(list,banner1,view,model,position));
        banner.setData(list, null);
    }

    private void loadBannerItem(List<PartyBannerBean.DataBean> list, BGABanner banner, View view, Object model, int position) {
        ImageView itemView = (ImageView) view;
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Loads each banner image with 4 dp corners converted to pixels for this screen, and falls
        // back to the error drawable if the load fails.
        ImageLoader.loadRounded(banner.getContext(),list.get(position).getPhotoUrl(),
                R.drawable.error_icon,itemView, DensityUtils2.dp2px(this,4));
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showDetails(DynamicDetailsBean bean) {

    }

    @Override
    public void showBannerError(String errorMsg) {

    }

    @Override
    public void showBanner(PartyBannerBean bean) {
        // A null or empty data list hides the banner entirely instead of showing an empty slot.
        if (bean.getData()!=null && bean.getData().size()>0){
            bindBanner(bean.getData());
            banner.setVisibility(View.VISIBLE);
        }else {
            banner.setVisibility(View.GONE);
        }
    }

    public class TissuePagerAdapter extends FragmentPagerAdapter {

        public TissuePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Casts the entry at the same index from the raw list, so every element added to
            // fragments must be a Fragment.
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
