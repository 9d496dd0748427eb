/*
 * List screen of netdisk entries for the current school, with a "新增" action that opens
 * AddTalmeLioFileInfoActivity. A pull-down, or the programmatic refresh at the end of initView,
 * asks the presenter for the school's list. onFileLoaded then stops the refresh indicators and
 * replaces the adapter with one built from the returned data. The screen registers on the event
 * bus in initView and unregisters in onDestroy. An "update" event, as posted after a create or
 * edit, triggers the same reload without the refresh gesture.
 */
package com.demo.module_yyt_public.netdisc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import talmelio.TalmeLioFileAdapter;
import talmelio.TalmeLioFileView;
import talmelio.TalmeLioFilesPresenter;

import app.core.MainApplication;
import app.support.AppConstants;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.TalmeLioFileBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

public class NewWorkDiskIndexActivity extends BaseActivityNew<TalmeLioFilesPresenter> implements TalmeLioFileView {
    public TalmeLioFilesPresenter presenter;
    /**
     * Read once in initView from the application's app bean and reused for every reload, including
     * event-driven ones.
     */
    public int schoolId;

    @Override
    public TalmeLioFilesPresenter initPresenter() {
        presenter = new TalmeLioFilesPresenter(this);
        return presenter;
    }


    public XRecyclerView recyclerView;
    public TextView titleTv;
    public ImageView leftImg;
    public TextView rightTv;

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.rect_view);
        leftImg = findViewById(R.id.left_img);
        rightTv = findViewById(R.id.right_tv);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);

        // Registered before any event can arrive; the matching unregister in onDestroy keeps posts
        // from reaching a destroyed screen.
        EventBusHelper.getDefault().register(this);

        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(this));

        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        String name = getIntent().getStringExtra(AppConstants.extraTitleKey);
        titleTv.setText(name);
        titleTv.setVisibility(View.VISIBLE);
        rightTv.setText("新增");
        rightTv.setVisibility(View.VISIBLE);


        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadFileList(schoolId);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Fires onRefresh programmatically, so the first load takes the same listener path as a
        // pull-down.
        recyclerView.refresh();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            Intent intent = new Intent(this, AddTalmeLioFileInfoActivity.class);
            // No "id" extra is put, so the add screen reads fileId as 0 and treats this as a new
            // entry.
            jump(intent, false);

        }

    }

    @Override
    public void onFileLoaded(TalmeLioFileBean messageNewsBean) {
        // Both completion calls run however the load started, so the spinner clears after a
        // pull-down as well as after an event-driven reload.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        List<TalmeLioFileBean.DataBean> dataBeans = messageNewsBean.getData();
        // A fresh adapter is built per load instead of updating the previous one's data.
        TalmeLioFileAdapter wfAdapter = new TalmeLioFileAdapter(this, dataBeans);
        recyclerView.setAdapter(wfAdapter);
    }

    /**
     * Delivered on the main thread, so the reload starts from the UI thread just like a pull-down
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean eventStatusBean) {
        if ("update".equals(eventStatusBean.getType())) {
            presenter.loadFileList(schoolId);

        }
    }
}
