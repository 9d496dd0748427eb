/*
 * Shows one child's health record for a chosen day and lets a teacher edit and save it. initView
 * reads the child's picture, name and id from the intent, sets dateTimeTv to today and asks the
 * presenter for that day's record. The presenter answers in showBabyDetails, which keeps the
 * record in babyData and fills the four edit fields. The previous-day and next-day buttons and the
 * date picker each change the date and load again. Saving checks two fields, submits everything
 * with babyData's id, and showSubmitResult then closes the screen.
 */
package com.dalderen.teacher.ui.main.function.healthManage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import health.HealthPresenter;
import health.HealthView;

import app.support.ImageLoader;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BabyHealthDetailsBean;

@SuppressLint("NonConstantResourceId")
public class HealthManagerDetailsActivity extends BaseActivityNew<HealthPresenter> implements HealthView {

    /**
     * Built by initTimePicker during initView, so it exists before any tap on the date label can
     * hand it to TimeUtils.
     */
    public DatePickerDialog timePicker;

    @Override
    public HealthPresenter initPresenter() {
        // The field is set here because initView and every click handler call presenter, so it
        // must be assigned before they run.
        presenter=new HealthPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_jian_kang_info;
    }

    @Override
    public void initData() {

    }

    public TextView titleTv;
    public TextView rightTv;
    public TextView dateTv;
    public TextView beforeDayTv;
    public TextView afterDayTv;
    public TextView dateTimeTv;
    public ImageView babyHeadImg;
    /**
     * Mapped by showBabyDetails: warmEt holds temperature, lockEt holds observations, medicalEt
     * holds disease and allergyEt holds allergy.
     */
    public EditText warmEt,lockEt,medicalEt,allergyEt;
    public TextView babyNameTv;
    public HealthPresenter presenter;
    /**
     * Comes from the "babyId" extra, or 0 when the intent lacks it; every load and submit sends
     * it.
     */
    public Integer babyId;


    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv=findViewById(R.id.title_tv);
        rightTv=findViewById(R.id.right_tv);
        dateTv=findViewById(R.id.date_tv);
        beforeDayTv=findViewById(R.id.before_day);
        afterDayTv=findViewById(R.id.after_day);
        dateTimeTv=findViewById(R.id.date_time);
        babyHeadImg=findViewById(R.id.baby_head);
        warmEt=findViewById(R.id.warm_tv);
        lockEt=findViewById(R.id.lock_tv);
        medicalEt=findViewById(R.id.medical_tv);
        allergyEt=findViewById(R.id.allergy_tv);
        babyNameTv=findViewById(R.id.baby_name);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.before_day).setOnClickListener(this::onViewClicked);
        findViewById(R.id.after_day).setOnClickListener(this::onViewClicked);
        findViewById(R.id.date_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);

        titleTv.setText("健康管理");
        rightTv.setText("保存");
        rightTv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);

        String babyPic=getIntent().getStringExtra("babyPic");
        String babyName=getIntent().getStringExtra("babyName");
        getIntent().getIntExtra("babySex",0);
        // The "babySex" value read just above is not stored, so only the picture, name and id
        // shape this screen.
        babyId=getIntent().getIntExtra("babyId",0);
        babyNameTv.setText(babyName);
        ImageLoader.loadWithDefaultHead(this,babyPic,babyHeadImg);


        initTimePicker();
        String currentDate=DateUtils.currentDate();
        dateTimeTv.setText(currentDate);
        presenter.loadBabyDetails(babyId,currentDate);

    }

    /**
     * Null until the first callback arrives, and again whenever the server returns no data; the
     * save handler sends its id, or 0 when it is null.
     */
    public BabyHealthDetailsBean.DataBean babyData;
    @Override
    public void showBabyDetails(BabyHealthDetailsBean bean) {
        babyData=bean.getData();
        // With no data, the edit fields are cleared.
        if (babyData!=null){
            warmEt.setText(babyData.getTemperature());
            lockEt.setText(babyData.getObservations());
            medicalEt.setText(babyData.getDisease());
            allergyEt.setText(babyData.getAllergy());
        }else {
            warmEt.setText("");
            lockEt.setText("");
            medicalEt.setText("");
            allergyEt.setText("");
        }
    }

    @Override
    public void showSubmitResult(ResultBean bean) {
        // The bean is not inspected, so any submit callback logs the success text and closes the
        // screen.
        ConsoleLogUtils.logDebug("保存成功");
        finish();
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        }else if (id==R.id.right_tv){
            // Temperature is checked before the observations field; either one empty means a debug
            // log and an early return with nothing submitted. The disease and allergy fields may
            // be left empty.
            if ("".equals(warmEt.getText().toString())){
                ConsoleLogUtils.logDebug("请输入体温");
                return;
            }else if ("".equals(lockEt.getText().toString())){
                ConsoleLogUtils.logDebug("请输入全日健康观察结果");
                return;
            }
            // Text is trimmed before sending, while the date goes as dateTimeTv shows it.
            presenter.submitHealthRecord(babyData!=null?babyData.getId():0
                    ,babyId
                    ,warmEt.getText().toString().trim()
                    ,lockEt.getText().toString().trim(),
                    medicalEt.getText().toString().trim(),
                    allergyEt.getText().toString().trim(),
                    dateTimeTv.getText().toString());

        }else if (id==R.id.date_time){
            // The picker's choice comes back through onDateSelected, which updates dateTimeTv and
            // reloads the record.
            TimeUtils.fillTimeOrNow(dateTimeTv,timePicker);
        }else if (id==R.id.before_day){
            // The step starts from dateTimeTv, the date shown and loaded; a year年month月day日 form
            // gets dashes for DateUtils. The result is split on "-", so it needs three parts.
            String date = DateUtils.previousDay(dateTimeTv.getText().toString().replace("年", "-").replace("月", "-").replace("日", ""));
            // The reload is asked for with the new dashed date before either label changes;
            // dateTimeTv then keeps the dashed form for the next step.
            presenter.loadBabyDetails(babyId,date);
            dateTimeTv.setText(date);
            // A result with parts Y, M and D appears in dateTv as Y年M月D日.
            dateTv.setText(date.split("-")[0] + "年" + date.split("-")[1] + "月" + date.split("-")[2] + "日");
        }else if (id==R.id.after_day){
            // Same steps as the previous-day branch, moving one day forward instead.
            String date = DateUtils.nextDay(dateTimeTv.getText().toString().replace("年","-").replace("月","-").replace("日",""));
            presenter.loadBabyDetails(babyId,date);
            dateTimeTv.setText(date);
            dateTv.setText(date.split("-")[0] + "年" + date.split("-")[1] + "月" + date.split("-")[2] + "日");
        }
    }
    /**
     * Date only, since time display is off; the range runs from the lower-bound string given here
     * to TimeUtils' far-future date.
     */
    private void initTimePicker() {
        timePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String timestamp) {
                // The label shows the normalized form, but the load is sent the raw timestamp the
                // picker returned.
                dateTimeTv.setText(DateUtils.normalizeDate(timestamp));
                presenter.loadBabyDetails(babyId,timestamp);
            }
        }, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        timePicker.setShowTime(false);
        timePicker.setLoop(true);
    }

}
