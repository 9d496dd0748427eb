/*
 * Shows a paged list of flagged items, topped by a header of per-category counts, and fills it
 * from callbacks of a MonitorPresenter. Startup requests the switch values and counts, then
 * recyclerView.refresh() runs onRefresh, which resets pageNum to 1 and reloads counts, switches
 * and the first page. Each list result is merged into the shared dataList, a fresh adapter is
 * built over it and row actions are wired. selectedPosition carries the tapped row from its action
 * through the confirm dialog to the result callback that removes it. The filter values from the
 * switch callback go to the settings screen, and a bottom popup can dial a phone number taken from
 * a row.
 */
package com.dalderen.teacher.ui.main.function.sentiment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.demo.module_yyt_public.circle.myschoolcircle.CommentDetailsActivity;
import com.demo.module_yyt_public.circle.myschoolcircle.MySchoolCircleDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.NavBarUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.MonitoringListDataBean;
import com.dalderen.teacher.bean.MonitoringNumberBean;
import com.dalderen.teacher.bean.MonitoringSwtichBean;
import com.dalderen.teacher.ui.main.function.notification.MsgNotificationDetalActivity;
import app.core.MainApplication;
import app.monitor.MonitorPresenter;
import app.monitor.MonitorView;
import app.support.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class SentimentMonitoringActivity extends BaseActivity<MonitorPresenter> implements MonitorView {
    private XRecyclerView recyclerView;
    private TextView title, right;
    /**
     * 1-based page index: reset to 1 on refresh, raised by one on load-more, and read by
     * showMonitoringList to decide whether the list is replaced or appended to.
     */
    private int pageNum = 1;
    private PopupWindow popupWindow;
    /**
     * Assigned in initPresenter; initView calls it straight away, so initPresenter must have run
     * before initView.
     */
    private MonitorPresenter presenter;
    private MonitoringListAdapter adapter;
    private View headView;
    /**
     * The three filter values stay 0 until showMonitoringSwitch fills them, and are passed
     * unchanged as extras when the settings screen opens.
     */
    int allFilter;
    int noticeFilter;
    int communityFilter;
    /**
     * Index into dataList of the row whose delete or cancel action opened the dialog; it is read
     * again when the server result arrives, so it must still point at that row then.
     */
    private int selectedPosition;
    /**
     * Null until the first list result creates it; every adapter built later wraps this same list.
     */
    private List<MonitoringListDataBean.DataBean.ListBean> dataList;

    @Override
    public int getContentView() {
        return R.layout.yyt_act_sentiment_monitoring;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = findViewById(R.id.title_tv);
        right = findViewById(R.id.right_tv);
        recyclerView = findViewById(R.id.rect_view);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        // Looks up the same view already held in right, so both header buttons share the
        // onViewClicked listener.
        findViewById(right.getId()).setOnClickListener(this::onViewClicked);

        //设置title
        title.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));
        title.setVisibility(View.VISIBLE);

        //显示右上角设置
        right.setVisibility(View.VISIBLE);
        right.setText("设置");
        // Startup issues this request, and the refresh below issues it again through onRefresh.
        presenter.loadMonitoringSwitch();
        //数据统计接口
        presenter.loadMonitoringNumber();

        //--------------------------------------列表-----------------------------------
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched back on here because a short page earlier may have turned
                // it off.
                pageNum = 1;
                recyclerView.setLoadingMoreEnabled(true);
                presenter.loadMonitoringNumber();
                presenter.loadMonitoringSwitch();
                presenter.loadMonitoringList(pageNum);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                presenter.loadMonitoringList(pageNum);
            }
        });

        //请求列表
        recyclerView.refresh();

    }

    @Override
    public MonitorPresenter initPresenter() {
        presenter = new MonitorPresenter(this);
        return presenter;
    }

    /**
     * The back image closes the screen; the settings text opens the settings screen with the
     * current filter values. Any other id does nothing.
     */
    public void onViewClicked(View view) {
        int resId = view.getId();
        if (resId == R.id.left_img) {
            finish();
        } else if (resId == R.id.right_tv) {
            //设置舆情监控
            jump(new Intent(this, SentimentMonitoringSetingActivity.class).putExtra("allFilter", allFilter).putExtra("communityFilter", communityFilter).putExtra("noticeFilter", noticeFilter), false);
        }

    }

    @Override
    public void initData() {

    }

    /**
     * 取消拦截,删除dialog
     */
    private Dialog dialog;

    /**
     * id 1 sends modifyKeyWord (cancel interception) and id 2 sends saveKeyWord (delete), each
     * with the id and source of the row at selectedPosition; any other id only closes the dialog.
     */
    private void showConfirmDialog(int id, String msg) {
        // The field is replaced on each call, so dismissDialog always closes the newest dialog.
        dialog = new Dialog(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.yyt_dialog_sentiment, null);
        TextView tvContent = (TextView) layout.findViewById(com.dalderen.qltbus.R.id.tv_content);
        tvContent.setText(msg);

        layout.findViewById(com.dalderen.qltbus.R.id.clean_btn).setOnClickListener(this::dismissDialog);
        layout.findViewById(com.dalderen.qltbus.R.id.submit_btn).setOnClickListener(v -> {
            if (id == 1) {
                //取消拦截
                presenter.modifyKeyWord(dataList.get(selectedPosition).getId(), dataList.get(selectedPosition).getSource());

            } else if (id == 2) {
                //删除
                presenter.saveKeyWord(dataList.get(selectedPosition).getId(), dataList.get(selectedPosition).getSource());
            }
            dialog.dismiss();
        });

        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        // With both flags off, only the two buttons can close the dialog, not back or an outside
        // tap.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawable(getResources().getDrawable(com.dalderen.qltbus.R.color.transparent));
        // Width is the screen width minus 64dp, leaving 32dp on each side; on a 1080px screen at
        // density 3 that is 1080 - 192 = 888px.
        lp.width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils2.dp2px(this, 64.0F); // 宽度
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        window.setAttributes(lp);
        dialog.show();
    }

    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    //--------------------------------------回调-----------------------------------

    @Override
    public void showModifyKeyWordResult(ResultBean result) {
        //取消拦截
        dataList.remove(selectedPosition);
        // The row is removed locally first so it vanishes at once; the refresh then reloads page
        // 1, which clears and rebuilds dataList from the server.
        adapter.notifyDataSetChanged();
        ConsoleLogUtils.logDebug("取消拦截成功");
        recyclerView.refresh();

    }

    @Override
    public void showSaveKeyWordResult(ResultBean result) {
        //删除
        dataList.remove(selectedPosition);
        adapter.notifyDataSetChanged();
        ConsoleLogUtils.logDebug("删除成功");
        recyclerView.refresh();
    }

    @Override
    public void showMonitoringList(MonitoringListDataBean result) {
        // Both completion calls are made because this callback answers refresh and load-more
        // alike.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();

        List<MonitoringListDataBean.DataBean.ListBean> list = result.getData().getList();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        //当轮询的数量小于10的时候不再执行加载更多动作 否则不处理
        if (list != null && list.size() < 10) {
            // A page with fewer than 10 items counts as the last one, e.g. 7 items disables
            // load-more. A null list falls into the else branch and leaves load-more enabled.
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setLoadingMoreEnabled(true);
        }
        // On page 1 the old rows are dropped, and setNoMore(false) overrides the setNoMore(true)
        // just above, so a short first page has load-more off without the no-more state.
        if (pageNum == 1) {
            dataList.clear();
            recyclerView.setNoMore(false);
        }
        // Size before appending, so the scroll below lands on the first new row: 10 rows held plus
        // 10 new scrolls to position 10.
        int curPosition = dataList.size();
        if (list != null) {
            dataList.addAll(list);
        }

        // A new adapter is built and attached on every result, so the listeners below are wired
        // again each time.
        adapter = new MonitoringListAdapter(this, dataList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemActionListener(new MonitoringListAdapter.OnItemActionListener() {
            @Override
            public void onDeleteClick(int position) {
                // The position is stored before the dialog opens because the dialog's confirm
                // button reads it later.
                selectedPosition = position;
                //删除
                showConfirmDialog(2, "是否将此条舆情监控进行删除？");
            }


            @Override
            public void onCancelClick(int position) {
                selectedPosition = position;
                showConfirmDialog(1, "是否取消此条舆情监控的拦截？");

            }

            @Override
            public void onItemClick(int position) {
                // 按来源打开对应的详情页
                Intent nextIntent = null;
                // The row's source picks the detail screen; a source matching no case leaves
                // nextIntent null, so nothing opens. Each case parses outOrderId to an int and
                // passes it as the "id" extra.
                switch (dataList.get(position).getSource()) {
                    case "NOTICE":
//检测->公告    通知
                        nextIntent = new Intent(SentimentMonitoringActivity.this, MsgNotificationDetalActivity.class).putExtra("id", Integer.parseInt(dataList.get(position).getMapBean().getOutOrderId()));
                        break;
                    case "COMMUNITY":
//社区消息

                        nextIntent = new Intent(SentimentMonitoringActivity.this, MySchoolCircleDetailsActivity.class).putExtra("id", Integer.parseInt(dataList.get(position).getMapBean().getOutOrderId()));


                        break;
                    case "COMMENTS":
//评论

                        nextIntent = new Intent(SentimentMonitoringActivity.this, CommentDetailsActivity.class).putExtra("id", Integer.parseInt(dataList.get(position).getMapBean().getOutOrderId()));
                        break;
                }
                if (nextIntent != null) {
                    jump(nextIntent, false);
                }
            }

            @Override
            public void onCallClick(int position) {
                // A popup is built only when none exists; dismissing clears the field, so the next
                // tap creates one with that row's phone.
                if (popupWindow == null) {
                    showCallPopup(dataList.get(position).getMapBean().getExpData().getPhone());
                }
            }
        });

        recyclerView.scrollToPosition(curPosition);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMonitoringNumber(MonitoringNumberBean result) {

        //舆情检测
        MonitoringNumberBean.DataBean data = result.getData();
        // Both branches do the same thing: the header is rebuilt on every count result.
        if (headView == null) {
            showListHeader(data);
        } else {
            showListHeader(data);
        }
    }

    @Override
    public void showMonitoringSwitch(MonitoringSwtichBean result) {
        // Null data keeps the previous filter values.
        if (result.getData() != null) {
            allFilter = result.getData().getAllfilter();
            communityFilter = result.getData().getCommunityfilter();
            noticeFilter = result.getData().getNoticefilter();
        }

    }

    /**
     * 给headView赋值
     *
     * @param data
     */
    private void showListHeader(MonitoringNumberBean.DataBean data) {
        try {

            // A new header view is inflated on every call; removeAllHeaderView below drops the
            // previous one so only one header is shown.
            headView = LayoutInflater.from(this).inflate(R.layout.yyt_head_list_sentiment, null);
            TextView msgCountTv = headView.findViewById(R.id.msg_count_tv);
            TextView labelTv1 = headView.findViewById(R.id.label_tv1);
            TextView labelTv2 = headView.findViewById(R.id.label_tv2);
            TextView labelTv3 = headView.findViewById(R.id.label_tv3);
            TextView labelTv4 = headView.findViewById(R.id.label_tv4);
            TextView labelTv5 = headView.findViewById(R.id.label_tv5);
            TextView labelTv6 = headView.findViewById(R.id.label_tv6);

            // With null data the labels keep their layout defaults, but the header is still
            // attached.
            if (data != null) {
                labelTv1.setText(Integer.toString(data.getSecurityNum()));
                labelTv2.setText(Integer.toString(data.getDietNum()));
                labelTv3.setText(Integer.toString(data.getCostNum()));
                labelTv4.setText(Integer.toString(data.getDutyNum()));
                labelTv5.setText(Integer.toString(data.getPoliticalNum()));
                labelTv6.setText(Integer.toString(data.getCustomNum()));
                msgCountTv.setText("已经成功为您处理了" + data.getPendingNum() + "条敏感信息");
            }
            recyclerView.removeAllHeaderView();
            recyclerView.addHeaderView(headView);


        } catch (Exception e) {
            // Any failure while building the header is only logged, leaving the list without a new
            // header.
            Log.e("XYZ", e.getMessage());

        }
    }

    //--------------------------------------拨打电话popupWindow-----------------------------------


    /**
     * 显示底部电话popupWindow
     *
     * @param phone
     */
    private void showCallPopup(String phone) {

        // Read before showing so the popup can be lifted by the navigation bar height when the
        // keyboard is visible.
        boolean aBoolean = MainApplication.isKeyboardVisible(this);
        View view = View.inflate(this, com.demo.module_yyt_public.R.layout.yyt_function_pop_call_phone, null);

        TextView moodCallTv = view.findViewById(com.demo.module_yyt_public.R.id.call_btn);
        TextView cancelTv = view.findViewById(com.demo.module_yyt_public.R.id.cancel_btn);
        moodCallTv.setText("呼叫 " + phone);
        moodCallTv.setOnClickListener(v -> {
            dialNumber(phone, v);
        });

        cancelTv.setOnClickListener(v -> dismissCallPopup(v));

        if (popupWindow == null) {
            //第一个参数为view，后两个为宽高，最后一个参数为是否获取焦点
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setClippingEnabled(false);
            //点击外面可以消失
            popupWindow.setFocusable(true);
            // Clearing the field on dismiss lets onCallClick and showCallPopup build a new popup
            // next time.
            popupWindow.setOnDismissListener(() -> popupWindow = null);
        }

        //判断是否正在显示
        if (!popupWindow.isShowing()) {
            if (!aBoolean) {
                // Anchored to the R.id.ll view at the bottom; the else branch raises it by the
                // navigation bar height when the keyboard is showing.
                popupWindow.showAtLocation((View) findViewById(R.id.ll), Gravity.BOTTOM, 0, 0);
            } else {
                popupWindow.showAtLocation((View) findViewById(R.id.ll), Gravity.BOTTOM, 0, NavBarUtils.getNavigationBarHeight(this));
            }
        }

    }

    /**
     * 拨打电话
     *
     * @param view
     */
    private void dialNumber(String phone, View view) {
        //点击弹窗中的拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; the user still
        // has to place the call.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        jump(intent, false);
        //销毁弹窗
        popupWindow.dismiss();
        // The dismiss listener already sets the field to null; this line repeats it.
        popupWindow = null;

    }

    /**
     * 关闭弹窗  底部电话popupWindow
     *
     * @param view
     */
    private void dismissCallPopup(View view) {
        //点击弹窗中的取消
        //销毁弹窗
        popupWindow.dismiss();
        // Same clean-up as after dialing, so the next call tap builds a fresh popup.
        popupWindow = null;

    }
}
