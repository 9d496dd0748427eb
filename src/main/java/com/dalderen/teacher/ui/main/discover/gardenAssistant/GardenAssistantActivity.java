/*
 * Home screen of the garden assistant. It shows a banner carousel, four menu entries, a search bar
 * and three short lists: operation manuals, activities and reports. initView binds views and shows
 * a loading dialog, and initData requests the banner and index and sets pull-to-refresh to repeat
 * both requests. The presenter answers through showBanner and showIndex. showIndex builds the
 * three adapters, caps each at four items, wires item clicks and dismisses the loading dialog.
 * Clicks open the more-list, menu, manual, detail or web screens, and the type extras 5, 3 and 7
 * keep the same sections across those screens.
 */
package com.dalderen.teacher.ui.main.discover.gardenAssistant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.demo.module_yyt_public.leaderschool.LeaderSchoolShowDetailsActivity;
import com.demo.module_yyt_public.web.WebActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.BannerBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.AllBannerBean;
import com.dalderen.teacher.bean.GardenAssistantIndexBean;
import com.dalderen.teacher.bean.HDBean;
import com.dalderen.teacher.ui.main.discover.ActivityAreaDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.support.AppConstants;
import app.support.ImageLoader;

import java.util.List;

/**
 * 园所小助手
 */
public class GardenAssistantActivity extends BaseActivityNew<GardenAssistantPresenter> implements GardenAssistantView {

    /**
     * Rebuilt on every showIndex call, including after each refresh, so they always wrap the lists
     * from the latest response.
     */
    public HdItemAdapter operationAdapter;
    public HdItemAdapter reportAdapter;
    public TextView leftTv;
    public ImageView leftImg;
    public TextView titleTv;
    public TextView rightTv;
    public ImageView rightImg;
    public ImageView rightImg1;
    public View baseLine;
    public RelativeLayout titleRl;
    public BGABanner bannerView;
    public TextView gardenHotTv;
    public TextView featuredTv;
    public TextView planTv;
    public TextView freeTv;
    public ImageView actImg;
    public TextView tempTitle1Tv;
    public TextView moreBtn1Tv;
    public MyRecyclerView operationRecyclerView;
    public TextView tempTitle2Tv;
    public TextView moreBtn2Tv;
    public MyRecyclerView activityRecyclerView;
    public TextView tempTitle3Tv;
    public TextView moreBtn3Tv;
    public MyRecyclerView reportRecyclerView;
    public SmartRefreshLayout refreshLayout;
    public GardenAssistantPresenter presenter;
    public ActivityItemAdapter activityAdapter;

    @Override
    public GardenAssistantPresenter initPresenter() {
        return presenter = new GardenAssistantPresenter(this);
    }


    @Override
    public int getContentView() {
        return R.layout.yyt_act_garden_assistant;
    }

    @Override
    public void initData() {
        // A pull-to-refresh repeats exactly the two initial requests, and showIndex ends the
        // refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.loadBanner();
                presenter.loadIndex(0, null, null, 0);
            }
        });
        presenter.loadBanner();
        // Index request with fixed arguments 0, null, null, 0. The same call is used on refresh,
        // so both always load the same index.
        presenter.loadIndex(0, null, null, 0);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftTv = (TextView) findViewById(R.id.left_tv);
        leftImg = (ImageView) findViewById(R.id.left_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        rightImg1 = (ImageView) findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleRl = (RelativeLayout) findViewById(R.id.title_rl);
        bannerView = (BGABanner) findViewById(R.id.banner_view);
        gardenHotTv = (TextView) findViewById(R.id.garden_ho);
        featuredTv = (TextView) findViewById(R.id.featured);
        planTv = (TextView) findViewById(R.id.plan);
        freeTv = (TextView) findViewById(R.id.free);
        actImg = (ImageView) findViewById(R.id.act_img);
        tempTitle1Tv = (TextView) findViewById(R.id.temp_title1);
        moreBtn1Tv = (TextView) findViewById(R.id.more_btn1);
        operationRecyclerView = (MyRecyclerView) findViewById(R.id.operation_rect_view);
        tempTitle2Tv = (TextView) findViewById(R.id.temp_title2);
        moreBtn2Tv = (TextView) findViewById(R.id.more_btn2);
        activityRecyclerView = (MyRecyclerView) findViewById(R.id.activity_rect_view);
        tempTitle3Tv = (TextView) findViewById(R.id.temp_title3);
        moreBtn3Tv = (TextView) findViewById(R.id.more_btn3);
        reportRecyclerView = (MyRecyclerView) findViewById(R.id.report_rect_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_view);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.more_btn1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.more_btn2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.more_btn3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.act_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.garden_ho).setOnClickListener(this::onViewClicked);
        findViewById(R.id.featured).setOnClickListener(this::onViewClicked);
        findViewById(R.id.plan).setOnClickListener(this::onViewClicked);
        findViewById(R.id.free).setOnClickListener(this::onViewClicked);
        findViewById(R.id.search_rl).setOnClickListener(this::onViewClicked);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("园所小助手");
        //Loading
        LoadingDialogUtils.showLoading(this, "加载中...");
        // Two-column grid whose vertical scrolling is switched off, so the list does not scroll on
        // its own.
        operationRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        reportRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        // Single-column vertical list, also with vertical scrolling switched off.
        activityRecyclerView.setLayoutManager(new LinearLayoutManager(this, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
    }

    /**
     * The three more buttons open GardenMoreListActivity with the section type: 5 operation
     * manuals, 7 activities, 3 reports. The four menu entries open GardenAssistantMenuActivity
     * with searchType 1 to 4. The search bar opens the same screen with IsSearch true and no
     * searchType.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.more_btn1) {
            jump(new Intent(this, GardenMoreListActivity.class)
                            .putExtra(AppConstants.extraTitleKey, "运营手册")
                            .putExtra("type", 5),
                    false);
        } else if (id == R.id.more_btn2) {
            jump(new Intent(this, GardenMoreListActivity.class)
                            .putExtra(AppConstants.extraTitleKey, "活动天地")
                            .putExtra("type", 7),
                    false);
        } else if (id == R.id.more_btn3) {
            jump(new Intent(this, GardenMoreListActivity.class)
                            .putExtra(AppConstants.extraTitleKey, "报表管理")
                            .putExtra("type", 3),
                    false);
        } else if (id == R.id.garden_ho) {
            jump(new Intent(this, GardenAssistantMenuActivity.class)
                            .putExtra("searchType", 1)
                            .putExtra(AppConstants.extraTitleKey, "园所热榜"),
                    false);
        } else if (id == R.id.featured) {
            jump(new Intent(this, GardenAssistantMenuActivity.class)
                            .putExtra("searchType", 2)
                            .putExtra(AppConstants.extraTitleKey, "小育精选"),
                    false);
        } else if (id == R.id.plan) {
            jump(new Intent(this, GardenAssistantMenuActivity.class)
                            .putExtra("searchType", 3)
                            .putExtra(AppConstants.extraTitleKey, "2021计划"),
                    false);
        } else if (id == R.id.free) {
            jump(new Intent(this, GardenAssistantMenuActivity.class)
                            .putExtra("searchType", 4)
                            .putExtra(AppConstants.extraTitleKey, "限时免费"),
                    false);
        } else if (id == R.id.search_rl) {
            jump(new Intent(this, GardenAssistantMenuActivity.class)
                            .putExtra(AppConstants.extraTitleKey, "搜索")
                            .putExtra("IsSearch", true),
                    false);
        }
    }

    /**
     * 首页顶部banner页
     */
    @Override
    public void showBanner(AllBannerBean bannerBean) {
        // The banner list is passed as it arrives, so an empty list gives an empty carousel.
        List<AllBannerBean.DataBean> list = bannerBean.getData();

        bannerView.setAdapter((banner, itemView, model, position) -> {
            AllBannerBean.DataBean bean = (AllBannerBean.DataBean) model;
            ImageView img = (ImageView) itemView;
            // 4 dp converted to pixels for the current screen density. At a density of 3.0 this
            // gives 12 px for the rounded image corners.
            int corner = DensityUtils2.dp2px(GardenAssistantActivity.this, 4.0F);
            ImageLoader.loadRounded(banner.getContext(),
                    bean.getPicture(),
                    R.drawable.error_icon,
                    img,
                    corner);
        });
        // Tap handler. Jump type 1 opens an in-app page chosen by content type, and jump type 2
        // opens the banner link in WebActivity. Any other jump type or content type does nothing.
        bannerView.setDelegate((banner, itemView, model, position) -> {
            BannerBean bean = (BannerBean) model;
            if (bean.getJumpType() == 1) {
                // For every content type except 10 and 11, the content id must be a numeric string
                // because it goes through Integer.parseInt.
                String id = bean.getContentId();
                // Content types 6, 4 and 8 open OperationManualActivity as section types 5, 3 and
                // 7, the same codes the more buttons and item clicks use.
                if (bean.getContentType() == 6) {
                    jump(
                            new Intent(this, OperationManualActivity.class).putExtra("ID", Integer.parseInt(id)).putExtra("type", 5),
                            false);
                } else if (bean.getContentType() == 4) {
                    jump(
                            new Intent(this, OperationManualActivity.class).putExtra("ID", Integer.parseInt(id)).putExtra("type", 3),
                            false);
                } else if (bean.getContentType() == 8) {
                    jump(
                            new Intent(this, OperationManualActivity.class).putExtra("ID", Integer.parseInt(id)).putExtra("type", 7),
                            false);
                } else if (bean.getContentType() == 10 || bean.getContentType() == 11) {
                    // Content types 10 and 11 pass the id to the leader-school page as a string,
                    // unparsed.
                    startActivity(new Intent(this, LeaderSchoolShowDetailsActivity.class).putExtra("id", id));
                } else if (bean.getContentType() == 12) {
                    Intent intent = new Intent(this, ActivityAreaDetailsActivity.class);
                    // Content type 12 opens the detail page as an activity-area entry (type 1),
                    // and type 13 below opens it as a hot topic (type 2).
                    intent.putExtra("type", 1);
                    intent.putExtra("id", Integer.parseInt(id));
                    jump(intent, false);
                } else if (bean.getContentType() == 13) {
                    Intent intent = new Intent(this, ActivityAreaDetailsActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("id", Integer.parseInt(id));
                    jump(intent, false);
                }
            } else if (bean.getJumpType() == 2) {
                WebActivity.Companion.start(this, bean.getLink(), "", true, true, true);
            }
        });

        // Sets the image list with no tip texts.
        bannerView.setData(list, null);

    }

    /**
     * 首页数据
     */
    @Override
    public void showIndex(GardenAssistantIndexBean bean) {
        // Ends the pull-to-refresh animation whenever index data arrives, whether from the first
        // load or a refresh.
        refreshLayout.finishRefresh();
        List<HDBean> reportData = bean.getData().getBB();
        List<HDBean> operationData = bean.getData().getYY();
        List<HDBean> activityData = bean.getData().getHD();
        // Each section shows at most four items. For example, 7 manuals give an item count of 4,
        // while 3 reports give 3.
        if (operationData.size() > 4) {
            operationAdapter = new HdItemAdapter(this, operationData, 4);
        } else {
            operationAdapter = new HdItemAdapter(this, operationData, operationData.size());
        }
        operationRecyclerView.setAdapter(operationAdapter);
        if (reportData.size() > 4) {
            reportAdapter = new HdItemAdapter(this, reportData, 4);
        } else {
            reportAdapter = new HdItemAdapter(this, reportData, reportData.size());
        }
        reportRecyclerView.setAdapter(reportAdapter);
        if (activityData.size() > 4) {
            activityAdapter = new ActivityItemAdapter(this, activityData, 4);
        } else {
            activityAdapter = new ActivityItemAdapter(this, activityData, activityData.size());
        }
        activityRecyclerView.setAdapter(activityAdapter);
        // Each listener captures the full list of its section. The clicked position is always
        // below four, so it indexes the same items that are shown.
        operationAdapter.setListener(position -> onOperationItemClick(operationData, position));
        reportAdapter.setListener(position -> onReportItemClick(reportData, position));
        activityAdapter.setOnItemClickListener(position -> onActivityItemClick(activityData, position));
        // Dismissed only after all three adapters and listeners are in place.
        LoadingDialogUtils.dismissLoading();
    }

    /**
     * Opens the manual page for the clicked operation item as section type 5.
     */
    private void onOperationItemClick(List<HDBean> operationData, int position) {
        jump(new Intent(this, OperationManualActivity.class)
                        .putExtra("ID", operationData.get(position).getId())
                        .putExtra("type", 5)
                        .putExtra(AppConstants.extraTitleKey, "运营手册")
                , false);
    }

    /**
     * Opens the manual page for the clicked report item as section type 3.
     */
    private void onReportItemClick(List<HDBean> reportData, int position) {
        jump(new Intent(this, OperationManualActivity.class)
                        .putExtra("ID", reportData.get(position).getId())
                        .putExtra("type", 3)
                        .putExtra(AppConstants.extraTitleKey, "报表管理")
                , false);
    }

    /**
     * Opens the manual page for the clicked activity item as section type 7, titled as the
     * activity area.
     */
    private void onActivityItemClick(List<HDBean> activityData, int position) {
        jump(new Intent(this, OperationManualActivity.class)
                        .putExtra("ID", activityData.get(position).getId())
                        .putExtra("type", 7)
                        .putExtra(AppConstants.extraTitleKey, "活动专区")
                , false);
    }
}
