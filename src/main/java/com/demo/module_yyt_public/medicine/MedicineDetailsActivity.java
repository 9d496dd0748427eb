/*
 * Shows one medicine request, loaded by the id passed in, and lets the user revoke it or move on
 * to the recall or completion screens. initView binds the views, reads the "IsBaby" and "id"
 * extras and asks the presenter for the record. The presenter answers through
 * onManagerDetailsLoaded, which fills the fields, picks status styling and buttons from
 * billStatus, and installs the two lists. The submit button opens a confirmation dialog whose
 * confirm calls removeMedicine, and onRemoveSuccess then closes the screen. Details are reloaded
 * on every onRestart, so changes made on the screens opened from here show on return.
 */
package com.demo.module_yyt_public.medicine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.support.ImageLoader;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MedicineManagerListDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import util.ColorUtils;

import java.util.List;

public class MedicineDetailsActivity extends BaseActivity<MedicinePresenter> implements
        MedicineView {
    public TextView titleTv;

    public ImageView babyPic;
    public TextView stuName;
    public TextView className;
    public TextView userName;
    public TextView timeTv;
    public TextView medicineName;
    public TextView useType;
    public TextView useTimeType;
    public MyRecyclerView timeRv;
    public TextView medicineDose;
    public ImageView caseImg;
    public ImageView medicineImg;
    public TextView remarkTv;
    public MyRecyclerView medicineHistoryRv;
    public LinearLayout tempLl;
    public TextView registerTimeTv;
    public TextView registerNameTv;
    public TextView itemStatus;
    public LinearLayout teacherBtnLl;
    public TextView submitBtn;
    public RelativeLayout btnRl;
    public LinearLayout becauseRl;
    public TextView closeBecause;

    /**
     * Only set by initData; the time list's adapter is replaced once details load.
     */
    public TimeAdapter drugAdapter;
    public MedicinePresenter presenter;
    /**
     * Read from the "IsBaby" extra (false when absent); in the unfinished state it decides whether
     * the submit button or the teacher button row is shown.
     */
    public boolean isBaby;
    /**
     * Request id from the "id" extra, 0 when absent; it is used for loading, revoking and the
     * extras passed to the recall and completion screens.
     */
    public int medicineId;
    /**
     * Status of the last loaded record: 0 completed, 1 not completed, 2 cancelled.
     */
    public int billStatus;
    public MedicineManagerListDetailsBean.DataBean.DrugBean drug;

    @Override
    public MedicinePresenter initPresenter() {
        // The same instance is stored here and returned, so every presenter call in this class
        // goes to it.
        presenter = new MedicinePresenter(this);
        return presenter;
    }

    /**
     * Builds the revoke confirmation. It can't be cancelled by the back key or an outside touch,
     * so only its close or submit button dismisses it.
     */
    public final void showRevokeDialog() {
        Dialog dialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.yyt_function_dialog_medicine, null);
        dialogView.findViewById(R.id.close_btn).setOnClickListener(view -> dialog.dismiss());
        dialogView.findViewById(R.id.submit_btn).setOnClickListener(view -> confirmRevoke(dialog, view));

        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Replaces the window's default background with the transparent colour resource.
        dialogWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // Dialog width is the screen width minus 64dp, e.g. a 1080px-wide screen at density 3
        // gives 1080 - 192 = 888px, which leaves 32dp on each side once centred.
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils2.dpToPx(this, 64);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);

        dialog.show();
    }

    /**
     * Sends the revoke request and closes only the dialog; the screen itself closes later, in
     * onRemoveSuccess.
     */
    public final void confirmRevoke(Dialog dialog, View view) {
        presenter.removeMedicine(medicineId);
        dialog.dismiss();
    }

    @Override
    public void onManagerDetailsLoaded(MedicineManagerListDetailsBean bean) {

        // Entries for the time list, handed to MedicineEatTimeAdapter below.
        List<String> drugInfo = bean.getData().getDrugInfo();

        drug = bean.getData().getDrug();
        stuName.setText(drug.getStuName());
        userName.setText(drug.getLoginName());
        className.setText(drug.getClassName());
        timeTv.setText(DateUtils.normalizeDate(drug.getUseDate()));
        medicineName.setText(drug.getDrugName());
        remarkTv.setText(drug.getRemark());
        ImageLoader.loadWithDefaultHead(this, drug.getHeadPic(), babyPic);
        ImageLoader.loadForActivity(this, drug.getCaseImg(), R.drawable.error_icon, caseImg);
        ImageLoader.loadForActivity(this, drug.getDrugsImg(), R.drawable.error_icon, medicineImg);

        // useMethod 1 selects the "内服" label and any other value selects "外用"; the next line does
        // the same with useType.
        useType.setText(drug.getUseMethod() == 1 ? "内服" : "外用");
        useTimeType.setText(drug.getUseType() == 1 ? "按时间点" : "按小时");
        // Dose and unit are joined with no separator, e.g. dose "5" and unit "ml" show as "5ml".
        medicineDose.setText(drug.getUseDose() + drug.getCompany());

        // The registrant name comes from the same loginName as userName above.
        registerNameTv.setText(drug.getLoginName());
        registerTimeTv.setText(drug.getCreateTime());

        billStatus = drug.getBillStatus();
        // Status 0 (completed) hides the teacher buttons and changes nothing else.
        if (billStatus == 0) {
            itemStatus.setText("已完成");
            itemStatus.setBackgroundResource(R.drawable.shape_round_12_d7f4ec);
            itemStatus.setTextColor(ColorUtils.getColor(this, R.color.color_39CA9F));
            teacherBtnLl.setVisibility(View.GONE);
        } else if (billStatus == 1) {
            itemStatus.setText("未完成");
            itemStatus.setBackgroundResource(R.drawable.shape_round_12_ff7970);
            itemStatus.setTextColor(ColorUtils.getColor(this, R.color.color_FF7970));
            if (isBaby) {
                submitBtn.setVisibility(View.VISIBLE);
            } else {
                teacherBtnLl.setVisibility(View.VISIBLE);
            }
        } else if (billStatus == 2) {
            itemStatus.setText("已取消");
            becauseRl.setVisibility(View.VISIBLE);
            closeBecause.setText(drug.getCancelCause());
            itemStatus.setBackgroundResource(R.drawable.shape_round_12_ebebeb);
            itemStatus.setTextColor(ColorUtils.getColor(this, R.color.color_999999));
            btnRl.setVisibility(View.GONE);
            teacherBtnLl.setVisibility(View.GONE);
        }

        // This replaces the TimeAdapter that initData set on the same view.
        MedicineEatTimeAdapter medicineEatTimeAdapter = new MedicineEatTimeAdapter(this, drugInfo);
        // Vertical scrolling is turned off on this manager, so the list does not scroll by itself.
        timeRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        timeRv.setAdapter(medicineEatTimeAdapter);

        List<MedicineManagerListDetailsBean.DataBean.TimeInfoBean> timeInfo = bean.getData().getTimeInfo();
        EatHistoryAdapter eatHistoryAdapter = new EatHistoryAdapter(this, timeInfo);
        medicineHistoryRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        medicineHistoryRv.setAdapter(eatHistoryAdapter);
    }

    @Override
    public void onRemoveSuccess(ResultBean bean) {
        // Logs, then closes the screen once the server has confirmed the revoke.
        ConsoleLogUtils.logDebug("撤销成功");
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_medicine_details;
    }

    @Override
    public void initData() {
        // Sets a TimeAdapter with null data until onManagerDetailsLoaded swaps in the real list.
        // It reads timeRv, so initView must have bound that view first.
        drugAdapter = new TimeAdapter(this, null);
        timeRv.setAdapter(drugAdapter);
        drugAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        babyPic = (ImageView) findViewById(R.id.baby_pic);
        stuName = (TextView) findViewById(R.id.stu_name);
        className = (TextView) findViewById(R.id.class_name);
        userName = (TextView) findViewById(R.id.user_name);
        timeTv = (TextView) findViewById(R.id.time_tv);
        medicineName = (TextView) findViewById(R.id.medicine_name);
        useType = (TextView) findViewById(R.id.use_type);
        useTimeType = (TextView) findViewById(R.id.use_time_type);
        timeRv = (MyRecyclerView) findViewById(R.id.time_rv);
        medicineDose = (TextView) findViewById(R.id.medicine_dose);
        caseImg = (ImageView) findViewById(R.id.case_img);
        medicineImg = (ImageView) findViewById(R.id.medicine_img);
        remarkTv = (TextView) findViewById(R.id.remark_tv);
        medicineHistoryRv = (MyRecyclerView) findViewById(R.id.medicine_history_rv);
        tempLl = (LinearLayout) findViewById(R.id.temp_ll);
        registerTimeTv = (TextView) findViewById(R.id.register_time_tv);
        registerNameTv = (TextView) findViewById(R.id.register_name_tv);
        itemStatus = (TextView) findViewById(R.id.item_status);
        teacherBtnLl = (LinearLayout) findViewById(R.id.teacher_btn_ll);
        submitBtn = (TextView) findViewById(R.id.submit_btn);
        btnRl = (RelativeLayout) findViewById(R.id.btn_rl);
        becauseRl = (LinearLayout) findViewById(R.id.because_rl);
        closeBecause = (TextView) findViewById(R.id.close_because);
        // The back, submit, recall and over buttons all go to onViewClicked, which tells them
        // apart by view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.recall_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.over_btn).setOnClickListener(this::onViewClicked);

        titleTv.setText("喂药申请详情");
        titleTv.setVisibility(View.VISIBLE);

        // Both extras have defaults (false and 0) when they are missing.
        isBaby = getIntent().getBooleanExtra("IsBaby", false);
        medicineId = getIntent().getIntExtra("id", 0);

        // Starts the first load; the result arrives in onManagerDetailsLoaded.
        presenter.loadManagerDetails(medicineId);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads after returning from another screen, so the status and buttons reflect changes
        // made there.
        presenter.loadManagerDetails(medicineId);
    }

    /**
     * The recall and completion screens receive the id under the key "medicineId", not the "id"
     * key this screen reads.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        } else if (view.getId() == R.id.submit_btn) {
            showRevokeDialog();
        } else if (view.getId() == R.id.recall_btn) {
            // 召回
            jump(new Intent(this, RecallMedicineActivity.class).putExtra("medicineId",
                    medicineId), false);
        } else if (view.getId() == R.id.over_btn) {
            // 完成
            jump(new Intent(this, OverMedicineActivity.class).putExtra("medicineId",
                    medicineId), false);
        }
    }

}
