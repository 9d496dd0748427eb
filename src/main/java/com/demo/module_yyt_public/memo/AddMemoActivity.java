/*
 * Serves both adding and editing a memo. A non-zero memoId intent extra selects edit mode, which
 * asks the presenter for the stored memo and fills the two text fields in showMemoDetail.
 * Submitting checks both fields, then calls addMemo with the user id or editMemo with the memo id.
 * On success showSaveResult posts an update event, which MemoListActivity listens for to reload
 * its list, and then closes the screen.
 */
package com.demo.module_yyt_public.memo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.MainApplication;
import eventbus.EventBusHelper;
import app.memo.MemoDetailPresenter;
import app.memo.MemoDetailView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MemorandumInfoBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

public class AddMemoActivity extends BaseActivityNew<MemoDetailPresenter> implements MemoDetailView {
    public TextView titleView, submitView;
    public EditText titleEdit, contentEdit;
    public MemoDetailPresenter presenter;
    /**
     * memoId stays 0 in add mode; userId is read from the app-wide user data and is sent only when
     * adding.
     */
    public int memoId, userId;

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_memorandum_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        titleEdit = (EditText) findViewById(R.id.title);
        contentEdit = (EditText) findViewById(R.id.content);
        submitView = (TextView) findViewById(R.id.submit_btn);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);

        showContent();
        titleView.setVisibility(View.VISIBLE);
        userId = MainApplication.Companion.getInstance().getAppBean().getUser_id();
        memoId = getIntent().getIntExtra("memoId", 0);
        if (memoId != 0) {
            titleView.setText("修改备忘录");
            // Edit mode fetches the stored memo, and the fields stay empty until showMemoDetail
            // fills them.
            presenter.loadMemoDetail(memoId);
        } else {
            titleView.setText("新增备忘录");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public MemoDetailPresenter initPresenter() {
        presenter = new MemoDetailPresenter(this);
        return presenter;
    }

    @Override
    public void showMemoDetail(MemorandumInfoBean memorandumInfoBean) {
        MemorandumInfoBean.DataBean dataBean = memorandumInfoBean.getData();
        if (null != dataBean) {
            // A null title or content becomes an empty field; a null data object leaves both
            // fields untouched.
            titleEdit.setText(StringUtils.nullToEmpty(dataBean.getTitle()));
            contentEdit.setText(StringUtils.nullToEmpty(dataBean.getContent()));
        }
    }

    @Override
    public void showSaveResult(ResultBean body) {
        ConsoleLogUtils.logDebug("添加成功");
        EventStatusBean bus = new EventStatusBean();
        // The type string must match the "update" check in MemoListActivity.statusEventBus, or the
        // list will not reload.
        bus.setType("update");
        EventBusHelper.getInstance().post(bus);
        finish();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.submit_btn) {
            // Whitespace-only input counts as empty; a failed check only writes a debug log and
            // returns, so no request is sent.
            if ("".equals(StringUtils.nullToEmpty(titleEdit.getText().toString().trim()))) {
                ConsoleLogUtils.logDebug("请输入标题");
                return;
            }
            if ("".equals(StringUtils.nullToEmpty(contentEdit.getText().toString().trim()))) {
                ConsoleLogUtils.logDebug("请输入内容");
                return;
            }
            // Both requests send the trimmed text, so "  Buy milk " is sent as "Buy milk".
            if (memoId == 0) {
                presenter.addMemo(userId, titleEdit.getText().toString().trim(), contentEdit.getText().toString().trim());
            } else {
                presenter.editMemo(memoId, titleEdit.getText().toString().trim(), contentEdit.getText().toString().trim());
            }
        }
    }
}
