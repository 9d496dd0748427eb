/*
 * Shows one visitor record and runs its approval and visit-end actions. initView reads the "id",
 * "status" and "type" extras and registers on the event bus, then asks the presenter to load the
 * record. showDetails fills the fields and then chooses the status icon, the action bar and the
 * ba_submit label from the type, the approve status and the visit status. Approve and reject open
 * VisitorsSubmitActivity, confirming "访问结束" calls saveRecord, and any other ba_submit label calls
 * updateStatus. The screen closes in three cases: when the submit screen posts "finish", and after
 * either presenter callback, each time posting an "update" event first.
 */
package com.dalderen.teacher.ui.main.function.schoolSafety.visitorsManager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.VisitorsManagerDetailsBean;

import app.school.visitor.VisitorsManagerDetailsPresenter;
import app.school.visitor.VisitorsManagerDetailsView;

import dialog.LoadingDialog;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

//访客管理详情
public class VisitorsManagerDetailsActivity extends BaseActivityNew<VisitorsManagerDetailsPresenter> implements VisitorsManagerDetailsView {
    public TextView title_tv;
    public TextView name_tv;
    public TextView phone_tv;
    public TextView card_num_tv;
    public TextView visitors_type_tv;
    public TextView visitors_reason;
    public LinearLayout reason_ll;
    public TextView remarks_content;
    public LinearLayout remarks_ll;
    public LinearLayout submit_ll;
    public TextView create_time_tv;
    public ImageView img_status;
    public TextView visitors_obj_tv;
    public LinearLayout visitors_obj_ll;
    public TextView approval_time_tv;
    public LinearLayout approval_time_ll;
    public TextView into_time_tv;
    public LinearLayout into_time_ll;
    public TextView out_time_tv;
    public LinearLayout out_time_ll;
    public TextView ba_submit;
    //记录id
    public int visitorId;
    //状态  1.审核
    public int status;
    public LoadingDialog loadingDialog;
    //人员类型，详情显示使用
    public int type;
    /**
     * Kept as a field so click handlers and the dialog can call it; the same instance is handed to
     * the base class.
     */
    public VisitorsManagerDetailsPresenter presenter;

    @Override
    public VisitorsManagerDetailsPresenter initPresenter() {
        presenter = new VisitorsManagerDetailsPresenter(this);
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_visitors_manager_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_tv = findViewById(R.id.title_tv);
        name_tv = findViewById(R.id.name_tv);
        phone_tv = findViewById(R.id.phone_tv);
        card_num_tv = findViewById(R.id.card_num_tv);
        visitors_type_tv = findViewById(R.id.visitors_type_tv);
        visitors_reason = findViewById(R.id.visitors_reason);
        reason_ll = findViewById(R.id.reason_ll);
        remarks_content = findViewById(R.id.remarks_content);
        remarks_ll = findViewById(R.id.remarks_ll);
        submit_ll = findViewById(R.id.submit_ll);
        create_time_tv = findViewById(R.id.create_time_tv);
        img_status = findViewById(R.id.img_status);
        visitors_obj_tv = findViewById(R.id.visitors_obj_tv);
        visitors_obj_ll = findViewById(R.id.visitors_obj_ll);
        approval_time_tv = findViewById(R.id.approval_time_tv);
        approval_time_ll = findViewById(R.id.approval_time_ll);
        into_time_tv = findViewById(R.id.into_time_tv);
        into_time_ll = findViewById(R.id.into_time_ll);
        out_time_tv = findViewById(R.id.out_time_tv);
        out_time_ll = findViewById(R.id.out_time_ll);
        ba_submit = findViewById(R.id.ba_submit);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_no).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_yes).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ba_submit).setOnClickListener(this::onViewClicked);
        // Must pair with the unregister in onDestroy; without registration, statusEventBus never
        // fires and this screen stays open after a submission.
        EventBusHelper.getDefault().register(this);
        title_tv.setVisibility(View.VISIBLE);
        title_tv.setText("访客详情");
        loadingDialog = new LoadingDialog(this);
        visitorId = getIntent().getIntExtra("id", 0);
        status = getIntent().getIntExtra("status", 0);
        type = getIntent().getIntExtra("type", 0);
        // Status 1 opens with the approve/reject bar shown and the remarks row hidden; type 3 can
        // still hide the bar later in showDetails.
        if (status == 1) {
            submit_ll.setVisibility(View.VISIBLE);
            remarks_ll.setVisibility(View.GONE);
        }
        // Runs last so every view and the id are ready; the returned record is rendered by
        // showDetails.
        presenter.loadDetails(visitorId);
    }

    /**
     * MAIN delivery means finish and view work run on the UI thread whichever thread posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean resultBean) {
        // Reacts only to "finish" and re-posts the same object as "update" for other subscribers;
        // the re-posted event is no longer "finish", so this handler does not loop on it.
        if ("finish".equals(resultBean.getType())) {
            resultBean.setType("update");
            EventBusHelper.getDefault().post(resultBean);
            finish();
        }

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
        } else if (id == R.id.submit_no) {
            showConfirmDialog(2, "是否拒绝访问申请");
        } else if (id == R.id.submit_yes) {
            showConfirmDialog(1, "是否通过访问申请");
        } else if (id == R.id.ba_submit) {
            // The button's label chooses the action: "访问结束" (set for visit status 3) asks for
            // confirmation first. Any other label, such as "离园" for status 4 or the layout's own
            // text for status 2, calls updateStatus with no dialog.
            if ("访问结束".equals(ba_submit.getText().toString().trim())) {
                showConfirmDialog(3, "是否已结束访问");
            } else {
                presenter.updateStatus(visitorId);

            }
        }
    }

    //type：1.通过  2.拒绝  3.结束访问
    private void showConfirmDialog(int type, String content) {
        // The type parameter shadows the field of the same name and here is the action code from
        // the comment above.
        Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.yyt_dialog_view, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(content);
        view.findViewById(R.id.clean_btn).setOnClickListener(v -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    // Approve and reject do not call the presenter here; they forward the id and
                    // status 1 or 2 to the submit screen, which posts "finish" when done.
                    jump(new Intent(VisitorsManagerDetailsActivity.this, VisitorsSubmitActivity.class)
                            .putExtra("id", visitorId)
                            .putExtra("status", 1), false);
                    dialog.dismiss();
                } else if (type == 2) {
                    jump(new Intent(VisitorsManagerDetailsActivity.this, VisitorsSubmitActivity.class)
                            .putExtra("id", visitorId)
                            .putExtra("status", 2), false);
                    dialog.dismiss();
                } else if (type == 3) {
                    // Ending a visit saves code 3 together with the current remarks text, then the
                    // result arrives in onRecordSaved.
                    presenter.saveRecord(visitorId, 3, remarks_content.getText().toString().trim());
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        // Together with setCancelable(false), only the two buttons can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // Dialog width is screen width minus 64dp; for example, a 1080px screen at density 3 gives
        // 1080 − 192 = 888px.
        attributes.width = this.getWindowManager().getDefaultDisplay().getWidth() - DensityUtils2.dp2px(this, 64.0F);
        attributes.gravity = Gravity.CENTER;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.show();
    }

    @Override
    public void showDetails(VisitorsManagerDetailsBean visitorsManagerDetailsBean) {
        // A null data object leaves the screen as laid out, with no message shown.
        VisitorsManagerDetailsBean.DataBean data = visitorsManagerDetailsBean.getData();
        if (data != null) {
            name_tv.setText(data.getVisiName());
            phone_tv.setText(data.getPhone());
            card_num_tv.setText(data.getCredentialsNo());
            visitors_type_tv.setText(data.getTypeChinese());
            create_time_tv.setText(data.getApplyTime());
            // Each optional time row appears only when its value is non-empty; rows are never
            // hidden again here.
            if (!TextUtils.isEmpty(data.getPassingTime())) {
                approval_time_ll.setVisibility(View.VISIBLE);
                approval_time_tv.setText(data.getPassingTime());
            }
            if (!TextUtils.isEmpty(data.getAdmissionTime())) {
                into_time_ll.setVisibility(View.VISIBLE);
                into_time_tv.setText(data.getAdmissionTime());
            }
            if (!TextUtils.isEmpty(data.getDepartureTime())) {
                out_time_ll.setVisibility(View.VISIBLE);
                out_time_tv.setText(data.getDepartureTime());
            }
            if (!TextUtils.isEmpty(data.getCause())) {
                reason_ll.setVisibility(View.VISIBLE);
                visitors_reason.setText(data.getCause());
            }
            // Type 1: a rejected record (approve status 3) gets the rejected icon, and an approved
            // one (2) gets an icon per visit status. Only visit status 3 reveals the bar and the
            // "访问结束" button.
            if (type == 1) {
                if (data.getApproveStatus() == 3) {
                    img_status.setVisibility(View.VISIBLE);
                    img_status.setImageResource(R.drawable.visitors_submit_not_icon);
                } else if (data.getApproveStatus() == 2) {
                    img_status.setVisibility(View.VISIBLE);
                    // Visit status values outside 2–5 leave the icon visible with whatever image
                    // the layout set.
                    switch (data.getStatus()) {
                        case 2:
                            img_status.setImageResource(R.drawable.visitors_submit_ok_icon);
                            break;
                        case 3:
                            img_status.setImageResource(R.drawable.visitors_ing_icon);
                            submit_ll.setVisibility(View.VISIBLE);
                            ba_submit.setVisibility(View.VISIBLE);
                            ba_submit.setText("访问结束");
                            break;
                        case 4:
                            img_status.setImageResource(R.drawable.visitors_over);
                            break;
                        case 5:
                            img_status.setImageResource(R.drawable.visitor_out_over_icon);
                            break;
                    }
                }
            } else if (type == 3) {
                submit_ll.setVisibility(View.GONE);
                remarks_content.setEnabled(false);
                if (data.getApproveStatus() == 3) {
                    img_status.setVisibility(View.VISIBLE);
                    img_status.setImageResource(R.drawable.visitors_submit_not_icon);
                } else if (data.getApproveStatus() == 2) {
                    img_status.setVisibility(View.VISIBLE);
                    switch (data.getStatus()) {
                        case 2:
                            img_status.setImageResource(R.drawable.visitors_submit_ok_icon);
                            // Only this type-3 case shows the visited person's name.
                            visitors_obj_ll.setVisibility(View.VISIBLE);
                            visitors_obj_tv.setText(data.getVisitUserName());
                            break;
                        case 3:
                            img_status.setImageResource(R.drawable.visitors_ing_icon);
                            break;
                        case 4:
                            img_status.setImageResource(R.drawable.visitors_over);
                            break;
                        case 5:
                            img_status.setImageResource(R.drawable.visitor_out_over_icon);
                            break;
                    }
                }
            } else {
                // Every other type always shows the visited person. Visit statuses 2, 3 and 4 each
                // reveal ba_submit; status 5 shows only the icon.
                visitors_obj_ll.setVisibility(View.VISIBLE);
                visitors_obj_tv.setText(data.getVisitUserName());
                if (data.getApproveStatus() == 3) {
                    img_status.setVisibility(View.VISIBLE);
                    img_status.setImageResource(R.drawable.visitors_submit_not_icon);
                } else if (data.getApproveStatus() == 2) {
                    img_status.setVisibility(View.VISIBLE);
                    switch (data.getStatus()) {
                        case 2:
                            img_status.setImageResource(R.drawable.visitors_submit_ok_icon);
                            // Status 2 keeps the layout's button text, so a click goes straight to
                            // updateStatus.
                            submit_ll.setVisibility(View.VISIBLE);
                            ba_submit.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            img_status.setImageResource(R.drawable.visitors_ing_icon);
                            submit_ll.setVisibility(View.VISIBLE);
                            ba_submit.setVisibility(View.VISIBLE);
                            ba_submit.setText("访问结束");
                            break;
                        case 4:
                            img_status.setImageResource(R.drawable.visitors_over);
                            submit_ll.setVisibility(View.VISIBLE);
                            ba_submit.setVisibility(View.VISIBLE);
                            // Status 4 relabels the button "离园", which also calls updateStatus
                            // directly rather than the end-visit dialog.
                            ba_submit.setText("离园");
                            break;
                        case 5:
                            img_status.setImageResource(R.drawable.visitor_out_over_icon);
                            break;
                    }
                }
            }
            // Remarks are filled for every type; in type 3 they are shown but not editable.
            remarks_content.setText(data.getAccessNotes());
        }
    }

    @Override
    public void onStatusUpdated(ResultBean resultBean) {
        // Both callbacks behave the same: dismiss, post "update" so listeners refresh, wait 500ms,
        // then close.
        loadingDialog.dismiss(null);
        EventStatusBean mEventBusBean = new EventStatusBean();
        mEventBusBean.setType("update");
        EventBusHelper.getDefault().post(mEventBusBean);
        SystemClock.sleep(500);
        finish();
    }

    @Override
    public void onRecordSaved(ResultBean resultBean) {
        loadingDialog.dismiss(null);
        EventStatusBean mEventBusBean = new EventStatusBean();
        mEventBusBean.setType("update");
        EventBusHelper.getDefault().post(mEventBusBean);
        SystemClock.sleep(500);
        finish();
    }
}
