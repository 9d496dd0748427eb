/*
 * Hosts an organization page that has a banner carousel above three tabbed PartyListFragment
 * pages. initView reads a title and a type code from the intent, maps the code to mTypeId, and
 * builds the fragments and tabs with that id. initData loads banners for the current school and
 * the same mTypeId, so it only has a meaningful id once initView has run. showBanners hides the
 * carousel when nothing comes back, and the error and detail callbacks of BannerView do nothing
 * here. mTitles and mFragments are shared with the inner TabPagerAdapter, which serves them by
 * position, so both must keep the same order and length.
 */
package com.dalderen.family.ui.main.index.tissue;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.MainApplication;
import app.family.net.AppPaths;
import app.support.ImageLoader;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dalderen.family.R;
import com.dalderen.family.bean.DynamicDetailsBean;
import com.dalderen.family.bean.PartyBannerBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import party.tissue.BannerPresenter;
import party.tissue.BannerView;
import party.tissue.PartyListFragment;

public class TissueIndexActivity extends BaseActivity<BannerPresenter> implements BannerView {

    public TextView titleTv;
    public BGABanner bgaBanner;
    public SlidingTabLayout tabLayout;
    public ViewPager vp;
    public BannerPresenter mPresenter;
    /**
     * Set to 1 to 4 from the intent's type code. It stays 0 when the code matches none of the four
     * cases. The same value goes to every fragment and to the banner request.
     */
    public int mTypeId;
    public String[] mTitles;
    public List<Fragment> mFragments;

    @Override
    public BannerPresenter initPresenter() {
        mPresenter = new BannerPresenter(this);
        return mPresenter;
    }

    @Override
    public void showBanners(PartyBannerBean bannerBean) {
        // A null list and an empty list are handled the same way: the carousel is hidden and no
        // slides are set up.
        if (bannerBean.getData() != null && bannerBean.getData().size()>0) {
            setupBanner(bannerBean.getData());
            bgaBanner.setVisibility(View.VISIBLE);
        }else{
            bgaBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBannerError(String str) {
    }

    @Override
    public void showDetailsError(String str) {
    }

    @Override
    public void showDetails(DynamicDetailsBean dynamicDetailsBean) {

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_tissue_index;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleTv = (TextView) findViewById(R.id.title_tv);
        bgaBanner = (BGABanner) findViewById(R.id.bga_banner);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        vp = (ViewPager) findViewById(R.id.vp);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        String title = getIntent().getStringExtra(AppPaths.extraTitleKey);
        String code = getIntent().getStringExtra("type");
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
        // There are three titles, one per fragment added below, in the same order. The first is
        // the page title with 动态 appended.
        mTitles = new String[]{title + "动态", "通知公告",  "组织成员"};
        switch (code){
            case "a47":
                mTypeId = 1;
                break;
            case "a48":
                mTypeId = 2;
                break;
            case "a50":
                mTypeId = 3;
                break;
            case "a51":
                mTypeId = 4;
                break;
        }
        // The null check keeps fragments that were created earlier, so a repeated initView on the
        // same instance does not add a second set of three.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
            // The first argument is the tab index 0, 1 or 2, matching the position of its title in
            // mTitles.
            mFragments.add(PartyListFragment.newInstance(0, mTypeId));
            mFragments.add(PartyListFragment.newInstance(1, mTypeId));
            mFragments.add(PartyListFragment.newInstance(2, mTypeId));
        }

        vp.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // The limit equals the tab count (3), so every page stays loaded while the user switches
        // tabs.
        vp.setOffscreenPageLimit(mTitles.length);
        tabLayout.setViewPager(vp, mTitles);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void initData() {
        // The school id is read from the app bean when the banners are requested, not when the
        // screen was built.
        int schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        mPresenter.loadBanners(schoolId,mTypeId);
    }


    /**
     * 设置轮播图
     */
    public final void setupBanner(List<PartyBannerBean.DataBean> data) {
        // Each slide loads the image of the item at its position in data. The image is stretched
        // with FIT_XY to fill the slide, given rounded corners of 4dp converted to pixels, and
        // shows the error drawable if loading fails.
        bgaBanner.setAdapter((BGABanner.Adapter<ImageView, PartyBannerBean.DataBean>) (banner, itemView, model, position) -> {
            ImageView imageView = (ImageView) itemView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadRounded(banner.getContext(),data.get(position).getPhotoUrl(),
                    R.drawable.fami_error_icon,imageView, DensityUtils2.dp2px(this,4.0F));
        });
        // No tip texts are passed, only the banner models.
        bgaBanner.setData(data, null);
    }

    public void onViewClicked(View view) {

        finish();
    }

    /**
     * The adapter is an inner class so it can read the activity's fragment and title lists
     * directly. getCount comes from mFragments while the titles come from mTitles, which is why
     * the two lists must match in length.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
