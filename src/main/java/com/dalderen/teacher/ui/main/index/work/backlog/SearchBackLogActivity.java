/*
 * Backlog search screen: every non-empty edit of the search box, a pull-to-refresh, and each
 * onRestart send the current keyword to the presenter. Results come back through showSearchResult,
 * which swaps in a new BackLogAdapter over the returned list and toggles the empty layout.
 * showError ends the refresh and shows the empty layout. Tapping a result opens the notification
 * detail by id, unless its URL contains "http", in which case the web activity is started with
 * that URL. The presenter field is set in initPresenter and used by every search trigger.
 */
package com.dalderen.teacher.ui.main.index.work.backlog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.web.WebActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BackLogBean;
import com.dalderen.teacher.bean.BackLogListBean;
import com.dalderen.teacher.ui.main.function.notification.MsgNotificationDetalActivity;

import backlog.SearchBackLogPresenter;
import backlog.SearchBackLogView;

import java.util.List;

public class SearchBackLogActivity extends BaseActivity<SearchBackLogPresenter> implements SearchBackLogView {


    public EditText searchEdit;
    public XRecyclerView recyclerView;
    public LinearLayout emptyLayout;

    public List<BackLogBean> backLogs;
    public BackLogAdapter adapter;
    public SearchBackLogPresenter presenter;
    /**
     * Updated on each text change; it is null until the first edit, so a refresh or onRestart
     * before typing passes null to the presenter.
     */
    public String keyword;

    @Override
    public SearchBackLogPresenter initPresenter() {
        // Kept in this field as well as returned, because the listeners and onRestart call it
        // directly.
        presenter = new SearchBackLogPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_search_backlog;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        searchEdit = findViewById(R.id.search_edit_tv);
        recyclerView = findViewById(R.id.rect_view);
        emptyLayout = findViewById(R.id.empty_ll);

        // 返回按钮点击监听
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        // 搜索按钮点击监听
        findViewById(R.id.search_btn).setOnClickListener(this::onViewClicked);
        // 搜索框右侧文字点击监听（取消功能）
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);

        // 默认显示空状态
        emptyLayout.setVisibility(View.VISIBLE);
        // Results arrive as one full list per search, so paging is turned off.
        recyclerView.setLoadingMoreEnabled(false);  // 禁用加载更多
        // 设置下拉刷新监听器
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 刷新时重新搜索
                presenter.search(keyword);
            }

            @Override
            public void onLoadMore() {


            }
        });

        // 设置搜索框文本变化监听
        searchEdit.addTextChangedListener(new  TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // 保存搜索关键词
                keyword = s.toString();
                // 如果关键词不为空则执行搜索
                if (!TextUtils.isEmpty(keyword)) {
                    presenter.search(keyword);
                }
            }
        });
    }

    @Override
    public void initData() {}

    @Override
    public void onRestart() {
        super.onRestart();
        // 页面重启时重新执行搜索
        presenter.search(keyword);
    }

    // 处理点击事件
    public void onViewClicked(View view) {
        int id = view.getId();
        // left_img and right_tv both just close the screen.
        if (id == R.id.left_img) {
            // 返回按钮点击 - 结束当前Activity
            finish();
        } else if (id == R.id.search_btn) {


        } else if (id == R.id.right_tv) {
            // 搜索框右侧文字点击 - 取消并结束当前Activity
            finish();
        }
    }

    // 显示错误信息
    @Override
    public void showError(String msg) {
        // Stops the pull-to-refresh indicator, which otherwise keeps spinning after a
        // refresh-triggered search fails.
        recyclerView.refreshComplete();  // 结束刷新
        ConsoleLogUtils.logInfo(msg);  // 打印错误日志
        emptyLayout.setVisibility(View.VISIBLE);  // 显示空状态
    }

    // 显示搜索结果
    @Override
    public void showSearchResult(BackLogListBean searchResult) {
        recyclerView.refreshComplete();  // 结束刷新
        // backLogs is replaced by the response's list, and the new adapter below holds this same
        // list instance.
        backLogs = searchResult.getData().getList();  // 获取搜索结果列表

        // 根据是否有数据显示/隐藏空状态
        if (backLogs.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // 初始化适配器并设置给RecyclerView
        adapter = new BackLogAdapter(SearchBackLogActivity.this, backLogs);
        recyclerView.setAdapter(adapter);

        // 设置列表项点击监听
        adapter.setOnItemClickListener(new BackLogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 获取点击的待办事项
                BackLogBean bean = backLogs.get(position);

                // 判断是内部页面还是外部页面
                if (!bean.getMessageUrl().contains("http")) {
                    // 内部页面 - 跳转到消息详情页
                    jump(new Intent(SearchBackLogActivity.this, MsgNotificationDetalActivity.class).putExtra("id", bean.getId()), false);
                } else {
                    // 外部页面 - 跳转到WebView
                    String handleUrl = bean.getMessageUrl();
                    LogUtils.e("ABC--UMurlweb====" + bean.getMessageUrl());
                    WebActivity.Companion.start(recyclerView.getContext(), handleUrl, "", true, false, true);
                }
            }
        });
    }
}
