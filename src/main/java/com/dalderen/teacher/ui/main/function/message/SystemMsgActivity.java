/*
 * Shows paged system messages and lets the user mark a message read by tapping it. A popup offers
 * delete-all and mark-all-read, each behind a confirmation dialog. initView sets up the list and
 * its loading listener, then calls refresh(), which reaches onRefresh and asks the presenter for
 * page 1. showMessageList merges each page into messages, switches between the list and the empty
 * view and attaches or updates the adapter. Every change goes through presenter.operateMessage,
 * and onOperateResult either reloads everything or marks the tapped row read locally. The fields
 * page and clickedPosition carry state between these callbacks.
 */
package com.dalderen.teacher.ui.main.function.message;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.MessageListBean;

import message.SystemMsgPresenter;
import message.SystemMsgView;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends BaseActivity<SystemMsgPresenter> implements SystemMsgView {

    public SystemMsgPresenter presenter;
    public TextView leftTv;
    public ImageView leftImg;
    public TextView titleTv;
    public TextView rightTv;
    public ImageView rightImg;
    public ImageView rightImg1;
    public View baseLine;
    public RelativeLayout titleRl;
    public XRecyclerView recyclerView;
    public LinearLayout emptyLl;

    public PopupWindow popupWindow;
    public Dialog dialog;

    /**
     * Holds all loaded pages. The same list object is handed to MessageAdapter, so clearing,
     * adding and notifying here updates the rows.
     */
    public ArrayList<MessageListBean.DataBean.ListBean> messages;
    public MessageAdapter adapter;
    /**
     * The page last requested; 1 means the next result replaces messages instead of appending.
     */
    public int page;
    /**
     * Index of the last tapped row, set in the click callback and read by onOperateResult to mark
     * that row read.
     */
    public int clickedPosition;

    @Override
    public SystemMsgPresenter initPresenter() {
        presenter = new SystemMsgPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_list_layout;
    }

    @Override
    public void initData() {
        initPopup();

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
        recyclerView = (XRecyclerView) findViewById(R.id.rect_view);
        emptyLl = (LinearLayout) findViewById(R.id.empty_ll);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("系统消息");
        rightImg.setImageResource(R.drawable.msg_icon);
        rightImg.setVisibility(View.VISIBLE);
        emptyLl.setVisibility(View.GONE);

        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(this));
        // onRefresh resets to page 1. onLoadMore increments before requesting, so page always
        // names the page being fetched.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadMessages(page, 0);

            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadMessages(page, 0);

            }
        });
        // Starts the first load through onRefresh, with page 1.
        recyclerView.refresh();

    }

    public void onViewClicked(View view) {

        if (view.getId() == R.id.left_img) {
            finish();
        } else if (view.getId() == R.id.right_img) {
            // The null check covers taps before initData has built the popup; the isShowing check
            // prevents showing it twice.
            if (popupWindow != null && !popupWindow.isShowing()) {
                // Anchored to the window's top-right corner, 10dp in from the right and 70dp down,
                // converted to pixels.
                popupWindow.showAtLocation(rightImg, Gravity.RIGHT | Gravity.TOP, DensityUtils2.dp2px(this, 10.0F), DensityUtils2.dp2px(this, 70.0F));

            }
        }

    }

    @Override
    public void showMessageList(MessageListBean bean) {

        //结束刷新和加载
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

        if (messages == null) messages = new ArrayList<>();

        // getData() and getList() must both be non-null, or the calls below throw.
        List<MessageListBean.DataBean.ListBean> list = bean.getData().getList();


        // A page of 10 is treated as full. For example, 7 items turn load-more off, while exactly
        // 10 leave it on, so a last page of exactly 10 costs one extra request that returns fewer.
        if (list.size() < 10) {
            recyclerView.setLoadingMoreEnabled(false);
        } else {
            recyclerView.setLoadingMoreEnabled(true);
        }

        // Page 1 replaces the held list; later pages append, so rows keep their order across
        // pages.
        if (page == 1) {
            messages.clear();
            if (list.size() > 0) {
                messages.addAll(list);
            }
        } else {
            messages.addAll(list);
        }

        if (messages.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            emptyLl.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.GONE);
            emptyLl.setVisibility(View.VISIBLE);
        }


        // The adapter is made on the first result and reused after that; the click listener is
        // attached again each time.
        if (adapter == null) {
            adapter = new MessageAdapter(this, messages);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Saved before the request so onOperateResult knows which row to update when the
                // result arrives.
                clickedPosition = position;
                SystemMsgPresenter systemMsgPresenter = presenter;

                // The message id string must parse as an int, or parseInt throws
                // NumberFormatException. Type 1 is the same value the dialog sends for
                // mark-all-read, here narrowed to one message by its id.
                systemMsgPresenter.operateMessage(1,
                        Integer.parseInt(messages.get(position).getId()), 0);
            }
        });


    }

    @Override
    public void onOperateResult(ResultBean bean, Integer op) {

        //不是单条添加已读
        if (op==null){
            recyclerView.refresh();
            return;
        }

        // Assumes clickedPosition still indexes the tapped message, meaning messages has not been
        // reloaded since the tap.
        messages.get(clickedPosition).setIsRead(1);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showError(String msg) {

        //结束刷新和加载
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // On error the empty view replaces the list only when no messages are held.
        if (messages == null || messages.isEmpty()) {
            emptyLl.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    //初始化popup
    public final void initPopup() {

        // A fixed-size popup, 114 by 117 dp, built once and reused by every tap on the right icon.
        popupWindow = new PopupWindow();
        View view = LayoutInflater.from(SystemMsgActivity.this).inflate(R.layout.yyt_msg_pop, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(DensityUtils2.dp2px(this, 114.0F));
        popupWindow.setHeight(DensityUtils2.dp2px(this, 117.0F));
        popupWindow.setOutsideTouchable(true);

        view.findViewById(R.id.all_del_btn).setOnClickListener(this::onAllDelClicked);
        view.findViewById(R.id.all_read_btn).setOnClickListener(this::onAllReadClicked);

    }

    //全部删除
    public final void onAllDelClicked(View view) {

        popupWindow.dismiss();
        showConfirmDialog(0);
    }

    //全部已读
    public final void onAllReadClicked(View view) {

        // Type 1 is the mark-all-read request; unlike delete, this handler does not dismiss the
        // popup.
        showConfirmDialog(1);

    }


    //显示对话框
    public final void showConfirmDialog(int type) {
        // A new dialog is built on each call and replaces the field, so submit and cancel always
        // dismiss the latest one.
        dialog = new Dialog(this, R.style.DialogFullscreen);
        dialog.setContentView(R.layout.yyt_dialog_msg);
        TextView dialogTitle = dialog.findViewById(R.id.dialog_title);

        // The type picks the question: 0 asks about deleting all messages, and any other value
        // asks about marking all unread ones read.
        dialogTitle.setText(type == 0 ? "是否将全部信息删除？" : "是否将全部未读信息标记为已读？");

        // The lambda captures type, so submit sends the same operation the question described.
        dialog.findViewById(R.id.msg_submit_btn).setOnClickListener(view -> onDialogSubmit(type, view));
        dialog.findViewById(R.id.msg_clean_btn).setOnClickListener(this::onDialogCancel);

        // Taps outside and the back key cannot close the dialog; only its two buttons can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    //dialog提交按钮
    public final void onDialogSubmit(int type, View view) {
        dialog.dismiss();
        // No message id is passed, matching the "all" wording of the dialog. The outcome arrives
        // through onOperateResult.
        presenter.operateMessage(type, null, 0);
    }

    //dialog取消按钮
    private void onDialogCancel(View view) {

        dialog.dismiss();
    }


}
