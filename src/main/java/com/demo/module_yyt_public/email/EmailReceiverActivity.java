/*
 * Lets the user pick mail recipients from the current school's list. Rows whose ids arrived in the
 * "id" extra are pre-checked, and a tap flips a row's checked flag. On confirm, the checked
 * entries go back as a Gson JSON string under "data". The result code is 101 when the launching
 * intent's action is "code" and 102 otherwise. Load-more is turned off, so receivers are requested
 * by the refresh listener with page 1.
 */
package com.demo.module_yyt_public.email;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core.MainApplication;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.EmailReciverBean;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择邮件接收人
 */
public class EmailReceiverActivity extends BaseActivity<EmailPresenter> implements EmailView {

    private TextView rightTv;
    private TextView titleTv;
    private XRecyclerView rectView;
    private int page;
    private ApprovalPersonAdapter adapter;
    /**
     * The receivers from the latest response. Each load replaces them, and the confirm button
     * reads their checked flags.
     */
    private List<EmailReciverBean.DataBean> data;
    /**
     * Only decides which result code is returned.
     */
    private String action;
    private ArrayList<Integer> listId;//上一次已经选择的人的id
    private int schoolId;
    private List<EmailReciverBean.DataBean> list;
    private EmailPresenter presenter;


    @Override
    public EmailPresenter initPresenter() {
        return presenter = new EmailPresenter(this);
    }


    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rightTv = findViewById(R.id.right_tv);
        titleTv = findViewById(R.id.title_tv);
        rectView = findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        rectView = findViewById(R.id.rect_view);
        action = getIntent().getAction();

        titleTv.setText("选择收件人");
        rightTv.setText("确定");
        titleTv.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.VISIBLE);
        listId = getIntent().getIntegerArrayListExtra("id");//之前选择过的
        // The school id comes from the application-wide bean and is sent with every receiver
        // request.
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();

        rectView.setLoadingMoreEnabled(false);
        rectView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadReceivers(schoolId,page);
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadReceivers(schoolId,page);
            }
        });
        rectView.refresh();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onReceiverRequestError(String message) {
        rectView.refreshComplete();
        rectView.loadMoreComplete();
        ConsoleLogUtils.logDebug(message);
    }

    @Override
    public void onReceiversLoaded(EmailReciverBean emailReciverBean) {
        rectView.refreshComplete();
        rectView.loadMoreComplete();
        data = emailReciverBean.getData();
        // Re-checks earlier picks by id. For example, with listId [5, 8] and receivers with ids 5,
        // 7 and 8, the rows for 5 and 8 start checked.
        if (listId != null && listId.size() > 0) {
            for (EmailReciverBean.DataBean item : data) {
                for (int j = 0; j < listId.size(); j++) {
                    if (item.getUserId() == listId.get(j)) {
                        item.setCick(true);
                    }
                }
            }
        }
        // A new adapter is created on every load. Because data is replaced by the new response,
        // checks made on screen before a refresh are lost and only the ids from the extra are
        // applied again.
        adapter = new ApprovalPersonAdapter(this,data);
        rectView.setAdapter(adapter);
        // The isChecked argument is not used; the stored flag is flipped and every row is redrawn.
        adapter.setListener((pos, isChecked) -> {
            EmailReciverBean.DataBean dataBean = data.get(pos);
            if (dataBean.isCick()) {
                dataBean.setCick(false);
            } else {
                dataBean.setCick(true);
            }
            adapter.notifyDataSetChanged();
        });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        } else if (view.getId() == R.id.right_tv) {
            // The launching intent is reused, so its original extras go back along with "data".
            Intent intent = getIntent();
            list = new ArrayList<>();
            // If nothing has loaded yet, data is null and the result is an empty JSON array.
            for (int i = 0; data != null && i < data.size(); i++) {
                EmailReciverBean.DataBean dataBean = data.get(i);
                if (dataBean.isCick()) {
                    list.add(data.get(i));//勾选的数据
                }
            }
            String json = new Gson().toJson(list);
            intent.putExtra("data", json);
            if ("code".equals(action)) {
                setResult(101, intent);
            } else {
                setResult(102, intent);
            }
            finish();
        }
    }

}
