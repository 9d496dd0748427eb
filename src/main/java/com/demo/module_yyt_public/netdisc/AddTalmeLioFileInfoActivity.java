/*
 * Screen for creating or editing one netdisk entry. If the "id" extra is absent or 0 it creates a
 * new entry; otherwise it edits the entry with that id, and the "typeName" extra fills the name
 * field. Tapping submit shows the loading dialog and passes the name, school id and file id to the
 * presenter. When the presenter reports a result, the dialog closes, an "update" EventStatusBean
 * is posted on the event bus so listening lists reload, and the screen finishes.
 */
package com.demo.module_yyt_public.netdisc;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import talmelio.TalmeLioFileView;
import talmelio.TalmeLioFilesPresenter;

import app.core.MainApplication;

import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import dialog.LoadingDialog;

import eventbus.EventBusHelper;

/**
 * 添加网盘项目
 */
public class AddTalmeLioFileInfoActivity extends BaseActivityNew<TalmeLioFilesPresenter> implements TalmeLioFileView {
    public TextView typeNameTv;
    public TextView titleTv;
    public LoadingDialog progressDialog;
    public int fileId;
    public int schoolId;
    /**
     * Same instance that initPresenter returns; the click handler calls it directly instead of
     * going through the base class.
     */
    public TalmeLioFilesPresenter presenter;

    @Override
    public TalmeLioFilesPresenter initPresenter() {
        presenter = new TalmeLioFilesPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {

        return R.layout.yyt_function_act_web_disk_file_info;

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        typeNameTv = findViewById(R.id.title);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        showContent();
        progressDialog = new LoadingDialog(this);
        titleTv.setVisibility(View.VISIBLE);
        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        // 0 doubles as the "new entry" marker, both for the title here and for the log message in
        // onResultReceived.
        fileId = getIntent().getIntExtra("id", 0);
        if (fileId == 0) {
            titleTv.setText("新建文档");
        } else {
            titleTv.setText("编辑文档");
        }
        String typeName = getIntent().getStringExtra("typeName");
        if (typeName != null) {
            typeNameTv.setText(typeName);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void onResultReceived(ResultBean resultBean) {
        progressDialog.dismiss(null);
        if (fileId ==0){
            ConsoleLogUtils.logDebug("新建成功");
        }else {
            ConsoleLogUtils.logDebug("编辑成功");
        }

        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("update");
        // NewWorkDiskIndexActivity subscribes to this event type and reloads its list when it sees
        // "update", so the order post-then-finish lets the list refresh as this screen closes.
        EventBusHelper.getDefault().post(eventStatusBean);
        finish();
    }

    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.submit_btn) {
            progressDialog.show("新建中...");
            // The name is read from the field at tap time, and fileId 0 tells the presenter this
            // is a new entry rather than an edit.
            presenter.submitFile(typeNameTv.getText().toString(), schoolId, fileId);
        }

    }
}
