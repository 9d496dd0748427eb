/*
 * Shows one approval request in full and lets the viewer approve or reject it. initView reads the
 * approval id, task id and notice extras from the intent and asks the presenter for the details.
 * The presenter answers through showApprovalDetails, which fills the header, reveals the section
 * that matches the request type and binds the process and notice lists. The two decision buttons
 * send a choice through the presenter, whose reply arrives in showResult. The back arrow, the
 * system back key and a finished decision each post an EventStatusBean on the event bus and close
 * the screen.
 */
package com.dalderen.family.ui.main.index.approval.myapproval;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.ApprovalDetailsPresenter;
import app.approval.ApprovalDetailsView;
import app.approval.ApprovalProcessAdapter;
import app.approval.NoticePeopleAdapter;
import app.core.MainApplication;
import app.support.ImageLoader;
import com.dalderen.family.R;
import com.dalderen.teacher.bean.ApprovalDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import events.EventBusHelper;

import java.util.List;

/**
 * Every view field starts null and is filled by initView. showApprovalDetails and onViewClicked
 * dereference these fields, so both depend on initView having run first.
 */
public class ApprovalDetailsActivity extends BaseActivityNew<ApprovalDetailsPresenter> implements ApprovalDetailsView {
    public ConstraintLayout approvalHeadCl, approvalVacateCl, approvalRepairCardCl, approvalGooutCl, approvalPayCl, approvalOvertimeCl, approvalSaleCl, approvalBottomCl, btnLl;
    public RecyclerView approvalRecyc, approvalCopyRecyc;
    public TextView temp24, temp25, temp1, temp2, temp3, temp4, temp5, temp6, temp7, temp8, temp9, temp10, temp11, temp12, temp13;
    public TextView temp14, temp15, temp16, temp17, temp26, temp27, temp28, temp29, temp30, temp31, temp32, temp33;
    public TextView titleTv, approvalIdContent, imgTv;
    public TextView vacateTypeContent, startTimeContent, endTimeContent, vacateDaysContent, causeTvContent;
    public TextView repairCardTimeContent, repairCardCauseContent, approvalResult;
    public TextView goOutStartTime, goOutEndTime, goOutTimeContent, goOutCauseTvContent;
    public TextView payCauseTvContent, payContent, payTypeContent, payTimeContent, payObjContent, bankNameContent, bankNumContent;
    public TextView overtimeStartContent, overtimeEndContent, overtimeTimeContent, holidaysContent, overtimeTypeContent, overtimeCause;
    public TextView saleObjContent, salePeopleContent, saleTimeContent, saleFileNameContent, saleNumContent;
    public TextView fileTypeCause, saleTypeCause, saleCause, approvalName;
    public ImageView approvalHead, image1, image2, image3, resultImg;
    public TextView okBtn, notBtn;
    public EditText approvalContent;
    /**
     * Both come from intent extras in initView and are null when the caller did not set them.
     * taskId is sent back with each decision.
     */
    public String approvalId, taskId;
    public View line;
    public boolean isAwait;
    public ApprovalProcessAdapter adapter;
    /**
     * noticeResult and noticeId decide whether the decision buttons are shown.
     * FromMeApprovalActivity sets neither, so noticeId keeps its default of 0 on that path.
     */
    public String noticeResult;
    public int noticeId;
    /**
     * Copied from the application's user bean at the end of initView. It is used both to find the
     * viewer among the process steps and as the submitter of a decision.
     */
    public int userId;
    public ApprovalDetailsPresenter presenter;

    /**
     * initView calls presenter.loadApprovalDetails through this field, so this must run before
     * initView or that call throws.
     */
    @Override
    public ApprovalDetailsPresenter initPresenter() {
        presenter = new ApprovalDetailsPresenter(this);
        return presenter;
    }

    @Override
    public void showResult(ResultBean resultBean) {
        // Runs when the presenter reports the outcome of a decision. The message is only logged,
        // and an "update" event is posted before the screen closes. The back paths post "refresh"
        // instead.
        ConsoleLogUtils.logDebug(resultBean.getMsg());
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("update");
        EventBusHelper.getDefault().post(eventStatusBean);
        finish();
    }

    @Override
    public void showApprovalDetails(ApprovalDetailsBean approvalDetailsBean) {
        // The process list feeds the step adapter and the buttons check. The notice-people list
        // may be null, which is guarded before it is bound.
        ApprovalDetailsBean.DataBean.ApplyDataBean applyData = approvalDetailsBean.getData().getApplyData();
        List<ApprovalDetailsBean.DataBean.ProcessBean> process = approvalDetailsBean.getData().getProcess();
        List<ApprovalDetailsBean.DataBean.NoticePeopleBean> noticePeople = approvalDetailsBean.getData().getNoticePeople();
        ImageLoader.loadWithDefaultHead(this, applyData.getCreatorHeadPic(), approvalHead);
        approvalName.setText(applyData.getUserName());

        // The constant is on the left of equals, so a null status matches neither branch. Any
        // other status leaves resultImg as the layout defines it.
        if ("审批通过".equals(approvalDetailsBean.getData().getProcessStatus())) {
            resultImg.setVisibility(View.VISIBLE);
            resultImg.setImageResource(R.drawable.approval_result_ok);
        } else if ("审批驳回".equals(approvalDetailsBean.getData().getProcessStatus())) {
            resultImg.setVisibility(View.VISIBLE);
            resultImg.setImageResource(R.drawable.approval_result_not);
        }

        // With noticeId at 0 the button row's visibility is never touched here, so it stays as the
        // layout sets it.
        if (noticeId != 0) {
            if ("1".equals(noticeResult)) {  //查看当前用户是否在process中
                boolean showButtons = true;
                // For example, process user ids [5, 12] with userId 12 break out with showButtons
                // false and the row is hidden. With userId 7 the loop finishes and the row is
                // shown.
                for (ApprovalDetailsBean.DataBean.ProcessBean processBean : process) {
                    if (processBean.getUser_id() == userId) {
                        showButtons = false;
                        break;
                    }
                }
                btnLl.setVisibility(showButtons ? View.VISIBLE : View.GONE);
            } else {
                btnLl.setVisibility(View.GONE);
            }
        }

        // The raw status string is shown as text whether or not one of the two result images was
        // set above.
        approvalResult.setText(approvalDetailsBean.getData().getProcessStatus());
        // The datasetType is matched against six literal strings and at most one section is made
        // visible. A type that matches none leaves every section hidden, so only the header and
        // the lists appear.
        if ("请假".equals(applyData.getDatasetType())) {
            approvalVacateCl.setVisibility(View.VISIBLE);
            // Codes are matched as strings. Any code other than the three listed, including null,
            // falls through to the last label.
            if ("101".equals(applyData.getHolidayType())) {
                vacateTypeContent.setText("事假");
            } else if ("102".equals(applyData.getHolidayType())) {
                vacateTypeContent.setText(StringUtils.nullToEmpty("年"));
            } else if ("103".equals(applyData.getHolidayType())) {
                vacateTypeContent.setText("病假");
            } else {
                vacateTypeContent.setText("其他假");
            }

            // Only the leave section reformats its dates to year-month-day. The overtime and
            // going-out sections below show startTime and endTime exactly as received.
            startTimeContent.setText(StringUtils.nullToEmpty(DateUtils.convertDateFormat(applyData.getStartTime(), "yyyy-MM-dd")));
            endTimeContent.setText(StringUtils.nullToEmpty(DateUtils.convertDateFormat(applyData.getEndTime(), "yyyy-MM-dd")));
            vacateDaysContent.setText(StringUtils.nullToEmpty(applyData.getDayNum()));
            causeTvContent.setText(StringUtils.nullToEmpty(applyData.getHolidayDesc()));
        } else if ("补卡申请".equals(applyData.getDatasetType())) {
            approvalRepairCardCl.setVisibility(View.VISIBLE);
            repairCardTimeContent.setText(StringUtils.nullToEmpty(applyData.getRepeatApplyCardTime()));
            repairCardCauseContent.setText(StringUtils.nullToEmpty(applyData.getRepeatApplyCardCause()));
        } else if ("付款".equals(applyData.getDatasetType())) {
            approvalPayCl.setVisibility(View.VISIBLE);
            payCauseTvContent.setText(StringUtils.nullToEmpty(applyData.getPayCause()));
            payContent.setText(StringUtils.nullToEmpty(applyData.getPayNum()));
            payTypeContent.setText(StringUtils.nullToEmpty(applyData.getPayType()));
            payTimeContent.setText(StringUtils.nullToEmpty(applyData.getPayDate()));
            payObjContent.setText(StringUtils.nullToEmpty(applyData.getPayObj()));
            bankNameContent.setText(StringUtils.nullToEmpty(applyData.getBankName()));
            bankNumContent.setText(StringUtils.nullToEmpty(applyData.getBankCardNum()));
        } else if ("加班".equals(applyData.getDatasetType())) {
            approvalOvertimeCl.setVisibility(View.VISIBLE);
            overtimeStartContent.setText(StringUtils.nullToEmpty(applyData.getStartTime()));
            overtimeEndContent.setText(StringUtils.nullToEmpty(applyData.getEndTime()));
            overtimeTimeContent.setText(StringUtils.nullToEmpty(applyData.getOverTime()));
            holidaysContent.setText(StringUtils.nullToEmpty(applyData.getIsHoliday()));
            overtimeTypeContent.setText(StringUtils.nullToEmpty(applyData.getOverTimeMode()));
            overtimeCause.setText(StringUtils.nullToEmpty(applyData.getOverTimeCause()));
        } else if ("外出".equals(applyData.getDatasetType())) {
            approvalGooutCl.setVisibility(View.VISIBLE);
            goOutStartTime.setText(StringUtils.nullToEmpty(applyData.getStartTime()));
            goOutEndTime.setText(StringUtils.nullToEmpty(applyData.getEndTime()));
            // The hour suffix is appended after nullToEmpty, so a missing outTime still shows the
            // suffix on its own.
            goOutTimeContent.setText(StringUtils.nullToEmpty(applyData.getOutTime()) + "小时");
            goOutCauseTvContent.setText(StringUtils.nullToEmpty(applyData.getOutCause()));
        } else if ("印鉴申请".equals(applyData.getDatasetType())) {
            approvalSaleCl.setVisibility(View.VISIBLE);
            saleObjContent.setText(StringUtils.nullToEmpty(applyData.getUseSealDep()));
            salePeopleContent.setText(StringUtils.nullToEmpty(applyData.getTransactor()));
            saleTimeContent.setText(StringUtils.nullToEmpty(applyData.getUseSealDate()));
            saleFileNameContent.setText(StringUtils.nullToEmpty(applyData.getUseSealFileName()));
            saleNumContent.setText(StringUtils.nullToEmpty(applyData.getUseSealFileNum()));
            saleTypeCause.setText(StringUtils.nullToEmpty(applyData.getSealType()));
            fileTypeCause.setText(StringUtils.nullToEmpty(applyData.getUseSealFileType()));
            saleCause.setText(StringUtils.nullToEmpty(applyData.getRemarks()));
        }
        // The vertical LinearLayoutManager for this list is set in initView. This adapter replaces
        // any earlier one each time details arrive.
        adapter = new ApprovalProcessAdapter(this, process);
        approvalRecyc.setAdapter(adapter);

        // A null or empty list binds no adapter, so the horizontal copy list stays empty rather
        // than showing an empty adapter.
        if (noticePeople != null && noticePeople.size() > 0) {
            NoticePeopleAdapter adapter = new NoticePeopleAdapter(this, noticePeople);
            approvalCopyRecyc.setAdapter(adapter);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_approval_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every lookup must finish before the presenter call below, because the result callback
        // writes into these fields.
        titleTv = findViewById(R.id.title_tv);
        approvalHead = findViewById(R.id.approval_head);
        approvalName = findViewById(R.id.approval_name);
        approvalResult = findViewById(R.id.approval_result);
        resultImg = findViewById(R.id.result_img);
        approvalIdContent = findViewById(R.id.approval_id_content);
        approvalHeadCl = findViewById(R.id.approval_head_cl);

        vacateTypeContent = findViewById(R.id.vacate_type_content);
        startTimeContent = findViewById(R.id.start_time_content);
        endTimeContent = findViewById(R.id.end_time_content);
        vacateDaysContent = findViewById(R.id.vacate_days_content);
        causeTvContent = findViewById(R.id.cause_tv_content);
        approvalVacateCl = findViewById(R.id.approval_vacate_cl);

        repairCardTimeContent = findViewById(R.id.repair_card_time_content);
        repairCardCauseContent = findViewById(R.id.repair_card_cause_content);
        approvalRepairCardCl = findViewById(R.id.approval_repair_card_cl);

        goOutStartTime = findViewById(R.id.gou_out_start_time);
        goOutEndTime = findViewById(R.id.gou_out_end_time);
        goOutTimeContent = findViewById(R.id.go_out_time_content);
        goOutCauseTvContent = findViewById(R.id.go_out_cause_tv_content);
        approvalGooutCl = findViewById(R.id.approval_goout_cl);

        payCauseTvContent = findViewById(R.id.pay_cause_tv_content);
        payContent = findViewById(R.id.pay_content);
        payTypeContent = findViewById(R.id.pay_type_content);
        payTimeContent = findViewById(R.id.pay_time_content);
        payObjContent = findViewById(R.id.pay_obj_content);
        bankNameContent = findViewById(R.id.bank_name_content);
        bankNumContent = findViewById(R.id.bank_num_content);

        approvalPayCl = findViewById(R.id.approval_pay_cl);

        overtimeStartContent = findViewById(R.id.overtime_start_content);
        overtimeEndContent = findViewById(R.id.overtime_end_content);
        overtimeTimeContent = findViewById(R.id.overtime_time_content);
        holidaysContent = findViewById(R.id.holidays_content);
        overtimeTypeContent = findViewById(R.id.overtime_type_content);
        overtimeCause = findViewById(R.id.overtime_cause);
        approvalOvertimeCl = findViewById(R.id.approval_overtime_cl);

        imgTv = findViewById(R.id.img_tv);
        image1 = findViewById(R.id.img1);
        image2 = findViewById(R.id.img2);
        image3 = findViewById(R.id.img3);

        approvalBottomCl = findViewById(R.id.approval_bottom_cl);
        approvalRecyc = findViewById(R.id.approval_recyc);
        approvalCopyRecyc = findViewById(R.id.approval_copy_recyc);

        okBtn = findViewById(R.id.ok_btn);
        notBtn = findViewById(R.id.not_btn);
        btnLl = findViewById(R.id.btn_ll);
        approvalContent = findViewById(R.id.approval_content);

        line = findViewById(R.id.line);

        temp24 = findViewById(R.id.temp24);
        temp25 = findViewById(R.id.temp25);
        temp1 = findViewById(R.id.temp1);
        temp2 = findViewById(R.id.temp2);
        temp3 = findViewById(R.id.temp3);
        temp4 = findViewById(R.id.temp4);
        temp5 = findViewById(R.id.temp5);
        temp6 = findViewById(R.id.temp6);
        temp7 = findViewById(R.id.temp7);
        temp8 = findViewById(R.id.temp8);
        temp9 = findViewById(R.id.temp9);
        temp10 = findViewById(R.id.temp10);
        temp11 = findViewById(R.id.temp11);
        temp12 = findViewById(R.id.temp12);
        temp13 = findViewById(R.id.temp13);
        temp14 = findViewById(R.id.temp14);
        temp15 = findViewById(R.id.temp15);
        temp16 = findViewById(R.id.temp16);
        temp17 = findViewById(R.id.temp17);
        temp26 = findViewById(R.id.temp26);

        saleObjContent = findViewById(R.id.sale_obj_content);
        temp27 = findViewById(R.id.temp27);
        salePeopleContent = findViewById(R.id.sale_people_content);
        temp28 = findViewById(R.id.temp28);
        saleTimeContent = findViewById(R.id.sale_time_content);
        temp29 = findViewById(R.id.temp29);
        saleFileNameContent = findViewById(R.id.sale_file_name_content);
        temp30 = findViewById(R.id.temp30);
        saleNumContent = findViewById(R.id.sale_num_content);
        temp31 = findViewById(R.id.temp31);
        fileTypeCause = findViewById(R.id.file_type_cause);
        temp32 = findViewById(R.id.temp32);
        saleTypeCause = findViewById(R.id.sale_type_cause);
        temp33 = findViewById(R.id.temp33);
        saleCause = findViewById(R.id.sale_cause);
        approvalSaleCl = findViewById(R.id.approval_sale_cl);

        // All six clickable views share onViewClicked, which branches on the view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.img1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.img2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.img3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ok_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.not_btn).setOnClickListener(this::onViewClicked);

        // String extras come back null when absent. noticeId falls back to 0 and isAwait falls
        // back to false.
        approvalId = getIntent().getStringExtra("approvalId");
        taskId = getIntent().getStringExtra("TaskId");
        isAwait = getIntent().getBooleanExtra("IsAwait", false);
        noticeResult = getIntent().getStringExtra("noticeResult");
        noticeId = getIntent().getIntExtra("noticeId", 0);

        // The load is requested only after approvalId has been read, since it is the one argument
        // sent.
        presenter.loadApprovalDetails(approvalId);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("审批详情");
        approvalIdContent.setText(approvalId);

        approvalRecyc.setLayoutManager(new LinearLayoutManager(this));
        approvalCopyRecyc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // userId is read last, after the load request above. It is compared against process user
        // ids in showApprovalDetails.
        userId = MainApplication.Companion.getInstance().getAppBean().getUser_id();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // The refresh event is posted after super.onBackPressed, so it goes out even though the
        // screen is already finishing.
        super.onBackPressed();
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("refresh");
        EventBusHelper.getDefault().post(eventStatusBean);
    }

    public void onViewClicked(View v) {
        int i = v.getId();
        // The back arrow repeats onBackPressed's event, then calls finish directly.
        if (i == R.id.left_img) {
            EventStatusBean eventStatusBean = new EventStatusBean();
            eventStatusBean.setType("refresh");
            EventBusHelper.getDefault().post(eventStatusBean);
            finish();
        } else if (i == R.id.img1
                || i == R.id.img2
                || i == R.id.img3) {
            // 图片点击无操作
        } else if (i == R.id.ok_btn) {
            // The ok button sends decision code "1" and the not button code "2". Both send the
            // trimmed approvalContent text, so blank input goes out as an empty string.
            presenter.submitApproval(userId, taskId, "1", approvalContent.getText().toString().trim());
        } else if (i == R.id.not_btn) {
            presenter.submitApproval(userId, taskId, "2", approvalContent.getText().toString().trim());
        }
    }
}
