/*
 * Shows and edits the job and professional-title section (part id 2) of the signed-in user's
 * school archive. initView binds the views, sends every click to onViewClicked and asks the
 * presenter for part 2, and onPartInfoLoaded fills the form with the result. The submit button
 * copies the form into postJson and sends it through the presenter; onResultLoaded then closes the
 * screen. postJson is shared state: initData creates it and fills in the user, company, school and
 * part ids, and onPartInfoLoaded adds the record id. The four date pickers only write into their
 * text views, which are read back on submit.
 */
package com.demo.module_yyt_public.schoolarchives;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.MainApplication;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.post.SubmitUserMsgPostJson;
import com.demo.module_yyt_public.bean.scholarchives.PartInfoBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Acts as the presenter's view through SchoolArchivesView and handles pull-to-refresh itself.
 */
public class JobMsgActivity extends BaseActivity<SchoolArchivesPresenter> implements SchoolArchivesView, OnRefreshListener {
    public TextView titleTv;
    public TextView rightTv;
    public EditText technologyLevelEt;
    public EditText qualificationEt;
    public EditText employmentSituationEt;
    public EditText workTypeEt;
    public TextView getTimeTv;
    public RelativeLayout rl;
    public TextView approvalErrorTv;
    public SmartRefreshLayout refreshLayout;
    public EditText majorOneEt;
    public EditText majorOneLevelEt;
    public TextView getTime1Tv;
    public EditText appointmentTitleEt;
    public TextView appointmentTimeTv;
    public EditText majorTwoEt;
    public EditText majorTwoLevelEt;
    public TextView getTime2Tv;
    /**
     * Four pickers, each tied to one date text view: mPickerDialog to getTimeTv, mPickerDialog1 to
     * getTime1Tv, mPickerDialog2 to getTime2Tv and mPickerDialog3 to appointmentTimeTv.
     */
    public DatePickerDialog mPickerDialog;
    public DatePickerDialog mPickerDialog1;
    public DatePickerDialog mPickerDialog2;
    public DatePickerDialog mPickerDialog3;
    /**
     * One request object reused for every submit, so the ids set in initData and onPartInfoLoaded
     * stay in place while onViewClicked overwrites the text fields.
     */
    public SubmitUserMsgPostJson postJson;
    public SchoolArchivesPresenter presenter;
    public List list;

    @Override
    public SchoolArchivesPresenter initPresenter() {
        // The presenter is also kept in a field because onRefresh and the submit branch call it
        // directly.
        presenter = new SchoolArchivesPresenter(this);
        return presenter;
    }

    @Override
    public void onPartInfoLoaded(PartInfoBean json) {
        // Stops the refresh spinner first, so it ends for both the first load and a
        // pull-to-refresh.
        refreshLayout.finishRefresh();
        SubmitUserMsgPostJson data = json.getData();
        // Only status 3 makes the remarks banner visible. Other statuses do not hide it, so once
        // it is shown it stays until the user closes it.
        if (data.getStatus()==3){
            rl.setVisibility(View.VISIBLE);
            approvalErrorTv.setText("审核备注："+data.getRemarks());
        }
        // Copying the loaded id into postJson makes a later submit carry this record's id.
        postJson.setId(data.getId());
        technologyLevelEt.setText(data.getWorkerTechnicalLevel());
        getTimeTv.setText(data.getWorkerTechnicalGetTime());
        qualificationEt.setText(data.getWorkerAppointTitle());
        employmentSituationEt.setText(data.getWorkerAppointInfo());
        workTypeEt.setText(data.getWorkerKind());
        //专业技术职称:
        majorOneEt.setText(data.getSpecializedTechnicalTitle1());
        majorTwoEt.setText(data.getSpecializedTechnicalTitle12());
        //专业技术级别:
        majorOneLevelEt.setText(data.getSpecializedTechnicalLevel1());
        majorTwoLevelEt.setText(data.getSpecializedTechnicalLevel2());
        //获得时间
        getTime1Tv.setText(data.getSpecializedTechnicalGetTime1());
        getTime2Tv.setText(data.getSpecializedTechnicalGetTime2());
        appointmentTitleEt.setText(data.getAppointTitle());
        appointmentTimeTv.setText(data.getAppointTime());
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Reloads the same part id 2 that initData puts into postJson.
        presenter.loadPartInfo(2);
    }

    @Override
    public void onPartInfoError(String json) {
        // On failure the message is only logged, and the form keeps whatever it showed before.
        refreshLayout.finishRefresh();
        ConsoleLogUtils.logDebug(json);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_job_message;
    }

    @Override
    public void initData() {
        postJson = new SubmitUserMsgPostJson();
        postJson.setUserId(MainApplication.Companion.requireInstance().getAppBean().getUser_id());
        // getValue gets 0 as its default and returns an Object, which is cast to Integer; the cast
        // assumes the value stored under "compId" is an integer.
        Object compId = SpUtil.getValue("compId", 0);
        postJson.setCompanyId((Integer) compId);
        postJson.setSchoolId(MainApplication.Companion.requireInstance().getAppBean().getSchoolId());
        // Must match the part id passed to loadPartInfo, so the submit writes to the same section
        // that was loaded.
        postJson.setPartId(2);
    }

    /*初始化组件*/
    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        technologyLevelEt = findViewById(R.id.technology_level_et);
        qualificationEt = findViewById(R.id.qualification_et);
        employmentSituationEt = findViewById(R.id.employment_situation_et);
        workTypeEt = findViewById(R.id.work_type_et);
        getTimeTv = findViewById(R.id.get_time_tv);
        rl = findViewById(R.id.error_rl);
        approvalErrorTv = findViewById(R.id.approval_error_tv);
        refreshLayout = findViewById(R.id.smart_view);
        majorOneEt = findViewById(R.id.major_one_et);
        majorOneLevelEt = findViewById(R.id.major_one_level_et);
        getTime1Tv = findViewById(R.id.get_time1_tv);
        appointmentTitleEt = findViewById(R.id.appointment_title_et);
        appointmentTimeTv = findViewById(R.id.appointment_time_tv);
        majorTwoEt = findViewById(R.id.major_two_et);
        majorTwoLevelEt = findViewById(R.id.major_two_level_et);
        getTime2Tv = findViewById(R.id.get_time2_tv);
        // Every clickable view shares one handler, which tells them apart by view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.get_time_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.close_msg).setOnClickListener(this::onViewClicked);
        findViewById(R.id.get_time1_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.appointment_time_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.get_time2_tv).setOnClickListener(this::onViewClicked);

        titleTv.setText("职称信息");
        rightTv.setText("提交");
        rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_47D9D8));
        titleTv.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.VISIBLE);
        // Starts the first load; the fields are filled later, when onPartInfoLoaded is called
        // back.
        presenter.loadPartInfo(2);
        initDatePickers();
        refreshLayout.setOnRefreshListener(this);
        list = MainApplication.Companion.requireInstance().getAppBean().getSchoolList();
    }

    /**
     * All four pickers are set up the same way: the range runs from "1970-01-01 00:00" to
     * TimeUtils.getFarFutureDate(), the time columns are hidden and the wheels loop. Each listener
     * changes the picked string to yyyy-MM-dd before showing it, so every date sent on submit has
     * that form.
     */
    private void initDatePickers() {
        mPickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String string) {
                getTimeTv.setText(DateUtils.convertDateFormat(string, "yyyy-MM-dd"));
            }
        }, "1970-01-01 00:00", TimeUtils.getFarFutureDate());
        // Date only, which matches the yyyy-MM-dd format the listener writes.
        mPickerDialog.setShowTime(false);
        mPickerDialog.setLoop(true);


        mPickerDialog1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String string) {
                getTime1Tv.setText(DateUtils.convertDateFormat(string, "yyyy-MM-dd"));
            }
        }, "1970-01-01 00:00", TimeUtils.getFarFutureDate());
        mPickerDialog1.setShowTime(false);
        mPickerDialog1.setLoop(true);


        mPickerDialog2 = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String string) {
                getTime2Tv.setText(DateUtils.convertDateFormat(string, "yyyy-MM-dd"));
            }
        }, "1970-01-01 00:00", TimeUtils.getFarFutureDate());
        mPickerDialog2.setShowTime(false);
        mPickerDialog2.setLoop(true);


        mPickerDialog3 = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String string) {
                appointmentTimeTv.setText(DateUtils.convertDateFormat(string, "yyyy-MM-dd"));
            }
        }, "1970-01-01 00:00", TimeUtils.getFarFutureDate());
        mPickerDialog3.setShowTime(false);
        mPickerDialog3.setLoop(true);
    }

    @Override
    public void onResultLoaded(ResultBean resultBean) {
        // A successful submit is only logged before the screen closes; nothing is passed back to
        // the screen that opened it.
        ConsoleLogUtils.logDebug("提交成功");
        finish();
    }

    /**
     * Each branch returns, so one click runs at most one action, and ids that match no branch do
     * nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
            return;
        }
        // Reads the current text of each field at the moment of the click, so an empty field is
        // sent as an empty string, and a date is sent as the text its view shows.
        if (id == R.id.right_tv) {
            //职业技能等级:
            postJson.setWorkerTechnicalLevel(technologyLevelEt.getText().toString());
            //获得时间:
            postJson.setWorkerTechnicalGetTime(getTimeTv.getText().toString());
            //资格名称:
            postJson.setWorkerAppointTitle(qualificationEt.getText().toString());
            //聘任情况
            postJson.setWorkerAppointInfo(employmentSituationEt.getText().toString());
            //工种:
            postJson.setWorkerKind(workTypeEt.getText().toString());
            //专业技术职称:
            postJson.setSpecializedTechnicalTitle1(majorOneEt.getText().toString());
            postJson.setSpecializedTechnicalTitle12(majorTwoEt.getText().toString());
            //专业技术级别
            postJson.setSpecializedTechnicalLevel1(majorOneLevelEt.getText().toString());
            postJson.setSpecializedTechnicalLevel2(majorTwoLevelEt.getText().toString());
            //获得时间
            postJson.setSpecializedTechnicalGetTime1(getTime1Tv.getText().toString());
            postJson.setSpecializedTechnicalGetTime2(getTime2Tv.getText().toString());
            //任职资格名称:
            postJson.setAppointTitle(appointmentTitleEt.getText().toString());
            postJson.setAppointTime(appointmentTimeTv.getText().toString());

            presenter.submitUserMsg(postJson);
            return;
        }
        if (id == R.id.get_time_tv) {
            // Each date view is passed together with its own picker; the pairs match the listeners
            // set up in initDatePickers.
            TimeUtils.fillTimeOrNow(getTimeTv, mPickerDialog);
            return;
        }
        if (id == R.id.close_msg) {
            // Only hides the banner; the next load with status 3 shows it again.
            rl.setVisibility(View.GONE);
            return;
        }
        if (id == R.id.get_time1_tv) {
            TimeUtils.fillTimeOrNow(getTime1Tv, mPickerDialog1);
            return;
        }
        if (id == R.id.appointment_time_tv) {
            // The appointment date uses mPickerDialog3, not mPickerDialog2, because that is the
            // picker whose listener writes into appointmentTimeTv.
            TimeUtils.fillTimeOrNow(appointmentTimeTv, mPickerDialog3);
            return;
        }
        if (id == R.id.get_time2_tv) {
            TimeUtils.fillTimeOrNow(getTime2Tv, mPickerDialog2);
        }
    }
}
