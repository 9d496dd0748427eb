/*
 * Shows one mailbox as a paged list, filtered by mail category, and opens a mail's detail screen
 * when a row is tapped. Pull-to-refresh sets page to 1 and load-more increments it, and both
 * choose the EmailPresenter call from boxType. The results come back through the EmailView
 * callbacks, which merge each page into the list that the adapter also holds. Picking a box from
 * the title popup or a category from the bottom dialog changes boxType or typeKey and then calls
 * rectView.refresh(), so the reload uses the new values. A tapped row's index is stored so that
 * onEmailRead can later mark that row as read.
 */
package com.demo.module_yyt_public.email;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.VacateTypeAdapter;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.EmailListBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.VacateTypeBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换邮箱的界面
 */
public class EmailActivity extends BaseActivity<EmailPresenter> implements EmailView {

    private TextView titleTv;
    private XRecyclerView rectView;
    /**
     * The adapter is given this same list instance, and setEmails hands it back, so clearing or
     * filling it here changes what the adapter shows once it is notified.
     */
    private List<EmailListBean.DataBean.ListBean> list = new ArrayList<>();
    private EmailListAdapter adapter;
    /**
     * Decides which request is made: 1 and 2 go to loadEmailList with this value passed along, and
     * 0 goes to loadSentEmails.
     */
    private int boxType = 1;//1.收件箱  0.发件箱  2.抄送箱
    private TextView selectType;
    private Dialog typeDialog;
    /**
     * Sent with every list request; the category dialog sets it to the chosen option's key.
     */
    private int typeKey = 0;//0.全部 1.投诉  2.建议  3.其他
    /**
     * One-based page number. The result callbacks read it to decide whether a response replaces
     * the list (page 1) or is appended to it.
     */
    private int page;
    private EmailPresenter presenter;
    /**
     * Index of the last tapped row, read later by onEmailRead.
     */
    private int position;

    @Override
    public EmailPresenter initPresenter() {
        // The presenter is also kept in a field because the loading listener and the row click
        // handler call it directly.
        return presenter = new EmailPresenter(this);
    }


    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_email;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rectView = findViewById(R.id.rect_view);
        selectType = findViewById(R.id.select_type);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_type).setOnClickListener(this::onViewClicked);

        findViewById(R.id.title_tv).setOnClickListener(this::onViewClicked);

        // Users stored with the teacher role get no compose button; any other stored value,
        // including a missing one, shows it.
        String commonUserType = (String) SpUtils.getValue("CommonUserType", "");
        if ("YYTTeacherRole".equals(commonUserType)) {
            findViewById(R.id.right_img).setVisibility(View.GONE);
        } else {
            findViewById(R.id.right_img).setVisibility(View.VISIBLE);
        }
        selectType.setText("全部");
        rectView.setLayoutManager(new LinearLayoutManager(this));
        // The option keys 0–3 match the typeKey codes. The dialog is only built here, not shown; a
        // tap on select_type toggles it, so it has to exist before that click can happen.
        List<VacateTypeBean.DataBean> vacateTypeBeans = new ArrayList<>();
        vacateTypeBeans.add(new VacateTypeBean.DataBean("全部", 0));
        vacateTypeBeans.add(new VacateTypeBean.DataBean("投诉", 1));
        vacateTypeBeans.add(new VacateTypeBean.DataBean("建议", 2));
        vacateTypeBeans.add(new VacateTypeBean.DataBean("其他", 3));
        showTypeDialog(vacateTypeBeans);

        rectView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Inbox (1) and CC box (2) share one endpoint and differ only in the boxType
                // argument; every other value is treated as the sent box.
                if (boxType == 1) {
                    presenter.loadEmailList(typeKey, boxType, page);
                } else if (boxType == 2) {
                    presenter.loadEmailList(typeKey, boxType, page);
                } else {
                    presenter.loadSentEmails(typeKey, page);
                }
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is made, so the callback sees the page
                // number it is merging.
                page++;
                if (boxType == 1) {
                    presenter.loadEmailList(typeKey, boxType, page);
                } else if (boxType == 2) {
                    presenter.loadEmailList(typeKey, boxType, page);
                } else {
                    presenter.loadSentEmails(typeKey, page);
                }
            }
        });

        // Passing true hides the unread dot on every row, whatever its read status.
        adapter = new EmailListAdapter(this, list, true);
        rectView.setAdapter(adapter);
        adapter.setOnItemClickListener(index -> {
            position = index;
            // The detail request is fired and the detail screen opened in the same tap. The screen
            // is filled from these extras, not from the request's result.
            presenter.loadDetail(list.get(index).getMailId());
            Intent intent = new Intent(EmailActivity.this,EmailDetailsActivity.class);
            intent.putExtra("title",list.get(index).getMailTitle());
            intent.putExtra("content",list.get(index).getMailContent());
            intent.putExtra("time",list.get(index).getSendTime());
            intent.putExtra("sendId",list.get(index).getSendUser());
            intent.putExtra("pic",list.get(index).getHeadPic());
            intent.putExtra("sex",list.get(index).getSex());
            intent.putExtra("name",list.get(index).getSendUserName());
            jump(intent,false);
        });
        // Starts the first load through the refresh listener, so the initial fetch uses page 1,
        // the inbox and the "all" category.
        rectView.refresh();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onEmailsLoaded(EmailListBean emailListBean) {

        // Both spinners are stopped because this callback cannot tell whether a refresh or a
        // load-more triggered it.
        rectView.refreshComplete();
        rectView.loadMoreComplete();

        List<EmailListBean.DataBean.ListBean> data = emailListBean.getData().getList();
        // Page 1 replaces the contents and later pages append. For example, a refresh returning 10
        // rows leaves 10, and then a load-more returning 4 rows sets no-more and leaves 14.
        if (page == 1) {
            if (list == null) {
                list = new ArrayList<>();
            } else {
                list.clear();
            }
            if (data == null || data.size() == 0) {
                ConsoleLogUtils.logDebug(getString(R.string.string_NoData));
            } else {
                list.addAll(data);
            }
        } else {
            // An empty later page returns before setEmails, so the list and the no-more flag stay
            // as they were.
            if (data == null || data.size() == 0) {
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
                return;
            }
            // Ten is treated as the full page size: a shorter page is taken as the last one and
            // stops further load-more.
            if (data.size() < 10) {
                rectView.setNoMore(true);
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
            } else {
                rectView.setNoMore(false);
            }
            list.addAll(data);
        }
        adapter.setEmails(list);
    }

    @Override
    public void onEmailRequestError(String message) {
        rectView.refreshComplete();
        rectView.loadMoreComplete();
        ConsoleLogUtils.logDebug(message);
    }

    /**
     * Handles a response the same way onEmailsLoaded does: replace on page 1, append on later
     * pages.
     */
    @Override
    public void onEmailsRefreshed(EmailListBean emailListBean) {
        rectView.refreshComplete();
        rectView.loadMoreComplete();

        List<EmailListBean.DataBean.ListBean> data = emailListBean.getData().getList();
        if (page == 1) {
            if (list == null) {
                list = new ArrayList<>();
            } else {
                list.clear();
            }
            if (data == null || data.size() == 0) {
                ConsoleLogUtils.logDebug(getString(R.string.string_NoData));
            } else {
                list.addAll(data);
            }
        } else {
            if (data == null || data.size() == 0) {
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
                return;
            }
            if (data.size() < 10) {
                rectView.setNoMore(true);
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
            } else {
                rectView.setNoMore(false);
            }
            list.addAll(data);
        }
        adapter.setEmails(list);

    }

    @Override
    public void onEmailRead(ResultBean resultBean) {
        // Uses the index stored at tap time and sets "1", where the adapter treats "0" as unread.
        // The adapter is not notified here, so the row only changes when it is next bound.
        list.get(position).setReadStatus("1");
    }

    @Override
    public void onTipShown(String message) {
    }

    @Override
    public void onEmailFailed(String message) {
        rectView.refreshComplete();
        rectView.loadMoreComplete();
        ConsoleLogUtils.logDebug(message);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        } else if (view.getId() == R.id.right_img) {
            jump(new Intent(EmailActivity.this, AddEmailActivity.class), false);
        } else if (view.getId() == R.id.title_tv) {
            // A new popup is built on every title tap. Each option acts only while the popup is
            // showing: it sets boxType and the title, then refreshes to reload page 1 of the
            // chosen box.
            View inflate = View.inflate(this, R.layout.yyt_function_pop_select_email, null);
            PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inflate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.anim.drop_down_from_top);
            popupWindow.showAsDropDown(view, 0, 0);
            inflate.findViewById(R.id.tv1).setOnClickListener(v -> {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    boxType = 1;
                    titleTv.setText("收件箱");
                    rectView.refresh();
                }
            });
            inflate.findViewById(R.id.tv2).setOnClickListener(v -> {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    boxType = 0;
                    titleTv.setText("发件箱");
                    rectView.refresh();
                }
            });
            inflate.findViewById(R.id.tv3).setOnClickListener(v -> {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    boxType = 2;
                    titleTv.setText("抄送箱");
                    rectView.refresh();
                }
            });
        } else if (view.getId() == R.id.select_type) {
            // The same category control both opens and closes the dialog.
            if (typeDialog.isShowing()) {
                typeDialog.dismiss();
            } else {
                typeDialog.show();
            }
        }
    }

    /**
     * 展示邮件类型选择器
     */
    private void showTypeDialog(List<VacateTypeBean.DataBean> dataBeans) {
        // Builds the category dialog without showing it. Picking an item updates the label and
        // typeKey, refreshes the list and closes the dialog.
        typeDialog = new Dialog(this, R.style.LoadingDialogStyle);
        @SuppressLint("InflateParams")
        final View view = View.inflate(this, R.layout.yyt_item_seletct_dialog, null);

        //设置触摸对话框以外的地方取消对话框
        typeDialog.setCanceledOnTouchOutside(true);
        typeDialog.setContentView(view);
        ListView lvSelect = (ListView) view.findViewById(R.id.lv_select);
        VacateTypeAdapter vacateTypeAdapter = new VacateTypeAdapter(this, dataBeans);
        lvSelect.setAdapter(vacateTypeAdapter);
        lvSelect.setOnItemClickListener((adapterView, clickedView, i, l) -> {
            selectType.setText(dataBeans.get(i).getdValue());
            typeKey = (dataBeans.get(i).getKey());
            rectView.refresh();
            typeDialog.dismiss();
        });
        Window dialogWindow = typeDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Makes the dialog as wide as the display and anchors it to the bottom edge with its
        // content's height.
        lp.width = (getWindowManager().getDefaultDisplay().getWidth());//宽高可设置具体大小
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

}
