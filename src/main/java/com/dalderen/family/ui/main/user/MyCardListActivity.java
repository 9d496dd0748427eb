/*
 * Lists the cards (园卡) of the current child held in the app bean, with pull-to-refresh and no
 * load-more. initView starts the first load, and each refresh reloads using the same child id.
 * showCardList shows the count and replaces the adapter. showCardListError only ends the refresh
 * and logs the error.
 */
package com.dalderen.family.ui.main.user;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.MainApplication;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.family.R;
import com.dalderen.family.bean.MyCardListBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import family.CardAdapter;
import family.CardListView;
import family.CardPresenter;

public class MyCardListActivity extends BaseActivity<CardPresenter> implements CardListView {

    public TextView titleTv;


    public TextView stuTv;
    public TextView numTv;
    public XRecyclerView rectView;
    public CardPresenter presenter;

    @Override
    public CardPresenter initPresenter() {
        presenter = new CardPresenter(this);
        return presenter;
    }

    @Override
    public void showCardList(MyCardListBean myCardListBean) {
        // Ends the pull indicator whether this result came from the first load or from a refresh.
        rectView.refreshComplete();

        // The count line is rendered from HTML as a gray 全部 followed by the item count in
        // parentheses in a second color. For example, 5 cards renders as 全部  (5).
        numTv.setText(Html.fromHtml("<font size=12 color='#999999'>全部</font><font size=12 color='#47D9D8'>  (" + myCardListBean.getData().size() + ")</font>", Html.FROM_HTML_MODE_LEGACY));

        // A fresh adapter is built from each response, so a refresh replaces the whole list.
        CardAdapter cardAdapter = new CardAdapter(MyCardListActivity.this, myCardListBean.getData());
        rectView.setAdapter(cardAdapter);

        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCardListError(String str) {
        rectView.refreshComplete();
        ConsoleLogUtils.logDebug(str);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_card_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleTv = (TextView) findViewById(R.id.title_tv);
        stuTv = (TextView) findViewById(R.id.stu_tv);
        numTv = (TextView) findViewById(R.id.num_tv);
        rectView = (XRecyclerView) findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        // The child id is read from the app bean on each call, so a refresh uses whichever child
        // is current at that moment. The app bean must already hold a child here.
        presenter.loadCards(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId());

        // Load-more is turned off, matching the empty onLoadMore, so pull-to-refresh is the only
        // way to reload.
        rectView.setLoadingMoreEnabled(false);
        rectView.setLayoutManager(new LinearLayoutManager(MyCardListActivity.this));
        rectView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadCards(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId());
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Both the toolbar title and stuTv show the child's name followed by 的园卡.
        titleTv.setText(MainApplication.Companion.requireInstance().getAppBean().getBaby().getStuName()  + "的园卡");
        titleTv.setVisibility(View.VISIBLE);
        stuTv.setText(MainApplication.Companion.requireInstance().getAppBean().getBaby().getStuName()  + "的园卡");


    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        finish();
    }
}
