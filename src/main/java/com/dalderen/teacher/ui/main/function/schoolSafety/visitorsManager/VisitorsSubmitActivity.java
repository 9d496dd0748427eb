/*
 * Collects a free-text note and submits it for one visitor record. The id and status (1 or 2) come
 * from the intent sent by the details screen. A click on the submit button shows a loading dialog
 * and calls the presenter. showOperationResult then posts a "finish" event, which the details
 * screen turns into "update" before closing itself, and this screen closes after a 500ms pause.
 */
package com.dalderen.teacher.ui.main.function.schoolSafety.visitorsManager;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.teacher.R;

import app.school.visitor.VisitorOperationPresenter;
import app.school.visitor.VisitorOperationView;

import dialog.LoadingDialog;

import eventbus.EventBusHelper;

public class VisitorsSubmitActivity extends BaseActivityNew<VisitorOperationPresenter> implements VisitorOperationView {
    public TextView title_tv;
    public EditText submit_context;
    public TextView edit_num;
    public TextView submit_btn;
    public LoadingDialog loadingDialog;
    // ID
    public int visitorId;
    // 状态 1:通过 2:拒绝
    public int status;
    public VisitorOperationPresenter presenter;

    @Override
    public VisitorOperationPresenter initPresenter() {
        presenter = new VisitorOperationPresenter(this);
        return presenter;
    }

    @Override
    public void showOperationResult(ResultBean result) {
        EventStatusBean event = new EventStatusBean();
        // "finish" is the type VisitorsManagerDetailsActivity listens for; other types are ignored
        // there.
        event.setType("finish");
        EventBusHelper.getDefault().post(event);
        // Dismisses the dialog shown in onViewClicked before submission.
        loadingDialog.dismiss(null);
        SystemClock.sleep(500);
        finish();
    }
    @Override
    public void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_approval_act_submit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_tv = findViewById(R.id.title_tv);
        submit_context = findViewById(R.id.submit_context);
        edit_num = findViewById(R.id.edit_num);
        submit_btn = findViewById(R.id.submit_btn);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        showContent();
        // Read after the views are bound; both values stay fixed for the life of the screen.
        visitorId = getIntent().getIntExtra("id", 0);
        status = getIntent().getIntExtra("status", 0);
        title_tv.setVisibility(View.VISIBLE);
        title_tv.setText("详情");
        loadingDialog = new LoadingDialog(this);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.submit_btn) {
            // Shown before the request so it covers the wait until showOperationResult dismisses
            // it.
            loadingDialog.show("提交中,请稍后...");
            // The note is trimmed; an empty note is still submitted because no length check
            // happens here.
            presenter.submitVisitorRecord(
                    visitorId,
                    status,
                    submit_context.getText().toString().trim()
            );
        }
    }

}
