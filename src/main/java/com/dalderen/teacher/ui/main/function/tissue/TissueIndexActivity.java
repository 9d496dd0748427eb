/*
 * Builds a tabbed screen with a banner above three TissueFragment pages. The tab titles are the
 * screen title plus two fixed labels. initView maps the "type" extra to a number, and that number
 * is shared by all three fragments and by the banner request in initData, so initView must run
 * before initData. The banner request goes through DetailPresenter with the schoolId read from
 * SpUtils. showBanner either fills and shows the banner or hides it when no items arrive.
 * TissuePagerAdapter serves pages and titles from the activity's two parallel collections.
 */
package com.dalderen.teacher.ui.main.function.tissue;

import com.dalderen.teacher.R;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.teacher.bean.DynamicDetailsBean;
import com.dalderen.teacher.bean.PartyBannerBean;

import java.util.ArrayList;
import java.util.List;

import app.party2.DetailPresenter;
import app.party2.DetailsView;
import app.party2.TissueFragment;
import app.support.Constants;
import app.support.ImageLoader;

public class TissueIndexActivity extends BaseActivityNew<DetailPresenter> implements DetailsView {


    public TextView titleTv;
    public BGABanner bgaBanner;
    public SlidingTabLayout tabLayout;
    public ViewPager vp;
    public String[] mTitles;
    /**
     * Numeric type taken from the "type" extra; it stays 0 when the extra matches none of the four
     * cases below.
     */
    public int type;
    /**
     * Index i in this list pairs with mTitles[i] through the pager adapter.
     */
    public List<Fragment> mFragments;
    public DetailPresenter presenter;

    @Override
    public DetailPresenter initPresenter() {
        return presenter = new DetailPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        bgaBanner = (BGABanner) findViewById(R.id.bga_banner);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        vp = (ViewPager) findViewById(R.id.vp);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        String title = getIntent().getStringExtra(Constants.EXTRA_TITLE);
        String type1 = getIntent().getStringExtra("type");
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
        // The order must match fragment indices 0, 1 and 2 created below, because the adapter
        // pairs titles and pages by position.
        mTitles = new String[]{title + "动态", "通知公告", "组织成员"};
        // Maps the extra to the number sent to the fragments and the banner: "a47"→1, "a48"→2,
        // "a50"→3, "a51"→4. Any other string leaves type at its current value.
        switch (type1) {
            case "a47":
                type = 1;
                break;
            case "a48":
                type = 2;
                break;
            case "a50":
                type = 3;
                break;
            case "a51":
                type = 4;
                break;
        }
        // Fragments are built only while the list is still null, so each activity instance creates
        // them once.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
            mFragments.add(TissueFragment.newInstance(0, type));
            mFragments.add(TissueFragment.newInstance(1, type));
            mFragments.add(TissueFragment.newInstance(2, type));
        }
        vp.setAdapter(new TissuePagerAdapter(getSupportFragmentManager()));
        // A limit equal to the tab count (3) keeps all three pages alive while swiping, so no
        // fragment is rebuilt on tab changes.
        vp.setOffscreenPageLimit(mTitles.length);
        tabLayout.setViewPager(vp, mTitles);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void initData() {
        // Saved school id, 0 when nothing is stored; the cast unboxes the stored value as an int.
        int schoolId = (int) SpUtils.getValue("schoolId", 0);
        presenter.loadBanner(schoolId, type);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_tissue_index;
    }

    @Override
    public void showDetails(DynamicDetailsBean bean) {

    }

    @Override
    public void showBanner(PartyBannerBean bannerBean) {
        // The banner is shown only when at least one item exists; null or empty data hides it.
        if (bannerBean.getData() != null && bannerBean.getData().size() > 0) {
            fillBanner(bannerBean.getData());
            bgaBanner.setVisibility(View.VISIBLE);
        } else {
            bgaBanner.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        finish();
    }

    // Each banner item shows the photo of the matching list entry with rounded corners
    private void fillBanner(List<PartyBannerBean.DataBean> list) {
        bgaBanner.setAdapter((banner, itemView, model, position) -> {
            ImageView imageView = (ImageView) itemView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadRoundedWithError(banner.getContext(), list.get(position).getPhotoUrl(), R.drawable.error_icon, imageView, 10);
        });
        // The same list given to the item adapter above is passed here, so each banner position
        // indexes it directly.
        bgaBanner.setData(list, null);
    }

    /**
     * Reads the activity's mFragments and mTitles by position, with the page count taken from
     * mFragments, so the two collections must keep the same length.
     */
    public class TissuePagerAdapter extends FragmentPagerAdapter {

        public TissuePagerAdapter(FragmentManager fm) {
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
