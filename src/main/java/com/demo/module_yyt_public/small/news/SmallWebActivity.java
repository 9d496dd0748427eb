/*
 * Builds the school site home screen, with a header holding a banner and four entry views above a
 * paged news list. A refresh resets page to 1 and loads the index. showWebIndex then requests the
 * first news page and, the first time only, adds the header using the index's picture URL.
 * Load-more goes straight to the news pages. showWebNews merges each page into newsList the same
 * way SmallNewsActivity does. The header entries open SchoolReferralActivity, SmallNewsActivity,
 * DorviMexActivity and PhotoActivity, and the index's type is passed to the first of these.
 */
package com.demo.module_yyt_public.small.news;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.MainApplication;
import app.news.WebIndexPresenter;
import app.news.WebIndexView;
import app.support.AppConstants;
import app.support.ImageLoader;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.small.SmallWebIndexBean;
import com.demo.module_yyt_public.bean.small.SmallWebNewsBean;
import com.demo.module_yyt_public.small.photo.PhotoActivity;
import com.demo.module_yyt_public.small.schoolpublicity.SchoolReferralActivity;
import com.demo.module_yyt_public.small.dorvimex.DorviMexActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SmallWebActivity extends BaseActivityNew<WebIndexPresenter> implements WebIndexView, View.OnClickListener {


    TextView titleTv;
    XRecyclerView rectView;
    TextView callBtn;

    private WebIndexPresenter presenter;
    private List<SmallWebNewsBean.DataBean.ListBean> newsList;
    private NewsAdapter newsAdapter;
    /**
     * Only the refresh callback sets this to 1. showWebIndex and showWebNews both use it to tell a
     * fresh load from load-more.
     */
    private int page;

    private int schoolId;
    private String phone;
    private String pictureUrl;
    /**
     * Stays 1 until an index response carries a type; it is forwarded to SchoolReferralActivity as
     * the "type" extra.
     */
    private int type = 1;

    /**
     * Becomes non-null once the header is inflated, which keeps later refreshes from adding a
     * second header.
     */
    private View headView;

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_small_web;
    }

    @Override
    public void initData() {

    }

    @Override
    public WebIndexPresenter initPresenter() {
        presenter = new WebIndexPresenter(this);
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rectView = findViewById(R.id.rect_view);
        callBtn = findViewById(R.id.call_btn);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.call_btn).setOnClickListener(this::onViewClicked);

        String title = getIntent().getStringExtra(AppConstants.extraTitleKey);
        titleTv.setText(StringUtils.nullToEmpty(title));
        titleTv.setVisibility(View.VISIBLE);
        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        // The call button is made visible only when the app's LEVEL is "4"; otherwise it keeps the
        // visibility set in the layout.
        if ("4".equals(MainApplication.Companion.requireInstance().getAppBean().getLEVEL())) {
            callBtn.setVisibility(View.VISIBLE);
        }
        rectView.setLayoutManager(new LinearLayoutManager(this));
        rectView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // A refresh loads the index first; the first news page is requested from
                // showWebIndex, not here.
                presenter.loadWebIndex(schoolId);
            }

            @Override
            public void onLoadMore() {
                page++;
                // Load-more skips the index and asks directly for the next news page.
                presenter.loadWebNews(schoolId, page, 10);
            }
        });
        rectView.refresh();
    }


    /**
     * Shared by the back arrow and the call button, and told apart by view id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.call_btn) {
            callPhone();
        }
    }

    private void callPhone() {
    }

    @Override
    public void showWebNews(SmallWebNewsBean response) {
        rectView.refreshComplete();
        rectView.loadMoreComplete();
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        if (page == 1) {
            newsList.clear();
        }
        // The old size marks where new entries begin, so after appending the list scrolls to the
        // first new one.
        int position = newsList.size();
        newsList.addAll(response.getData().getList());
        // Fewer than the requested 10 entries ends load-more.
        if (response.getData().getList().size() < 10) {
            rectView.setNoMore(true);
        }
        newsAdapter = new NewsAdapter(this, newsList);
        rectView.setAdapter(newsAdapter);
        rectView.scrollToPosition(position);
        newsAdapter.setOnItemClickListener(this::jumpToNewsDetails);
    }

    private void jumpToNewsDetails(int position) {
        Intent intent = new Intent(this, SchoolNewsDetailsActivity.class);
        intent.putExtra("newsId", newsList.get(position).getId());
        jump(intent, false);
    }

    @Override
    public void showWebIndex(SmallWebIndexBean webIndexBean) {

        // Because only a refresh sets page to 1, this request follows a refresh and restarts the
        // news list from its first page.
        if (page == 1) {
            presenter.loadWebNews(schoolId, page, 10);
        }
        // With no data, the picture URL, phone and type keep their earlier values, so the header
        // can be built with a null picture URL.
        if (webIndexBean.getData() != null) {
            pictureUrl = webIndexBean.getData().getPictureUrl();
            phone = webIndexBean.getData().getPhone();
            type = webIndexBean.getData().getType();

        }
        if (headView == null) {
            this.addHeadView(pictureUrl);
        }

    }

    /**
     * 头部
     */
    private void addHeadView(String pictureUrl) {

        try {
            // The four entry views use this activity as their click listener, and their taps are
            // handled in onClick.
            headView = LayoutInflater.from(this).inflate(R.layout.yyt_function_web_head_layout, null);
            ImageView banner = headView.findViewById(R.id.banner);
            headView.findViewById(R.id.school_click1).setOnClickListener(this);
            headView.findViewById(R.id.school_click2).setOnClickListener(this);
            headView.findViewById(R.id.school_click3).setOnClickListener(this);
            headView.findViewById(R.id.school_click4).setOnClickListener(this);
            banner.setVisibility(View.VISIBLE);
            // The corner radius is 4dp converted to pixels for this screen's density.
            ImageLoader.loadRounded(this, pictureUrl, R.drawable.error_icon, banner, DensityUtils2.dp2px(this, 4));

            rectView.addHeaderView(headView);

        } catch (Exception e) {
            // A failure while building the header is logged instead of stopping the screen.
            Log.e("SmallWebActivity", e.getMessage());
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches the header entries by view id; any other id is ignored.
        int id = v.getId();
        if (id == R.id.school_click1) {//学校宣传
            jump(new Intent(this, SchoolReferralActivity.class).putExtra("type", type), false);
        } else if (id == R.id.school_click2) {//新闻
            jump(new Intent(this, SmallNewsActivity.class), false);
        } else if (id == R.id.school_click3) {//师资风采
            jump(new Intent(this, DorviMexActivity.class), false);
        } else if (id == R.id.school_click4) {//相册
            jump(new Intent(this, PhotoActivity.class), false);
        }
    }
}
