/*
 * Shows one child's health record for a chosen day and lets the user step through the days.
 * initView reads the child's photo, name and id from the launching intent, fills the header,
 * builds the date picker and asks the presenter for today's record. The presenter then calls
 * showBabyHealth, which fills four text fields. Each later day change, from the picker or from the
 * previous and next buttons, both updates the date label and repeats the presenter request with
 * the stored babyId.
 */
package com.dalderen.family.ui.main.index.healthmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import health.HealthPresenter;
import health.HealthView;
import com.dalderen.family.R;
import com.dalderen.family.bean.BabyHealthDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import app.support.ImageLoader;

public class HealthManagerDetailsActivity extends BaseActivityNew<HealthPresenter> implements HealthView {
    private TextView titleTv;
    private TextView dateTv;
    private TextView beforeDayTv;
    private TextView afterDayTv;
    private TextView dateTimeTv;
    private ImageView babyHeadImg;
    private TextView warmTv;
    private TextView lockTv;
    private TextView medicalTv;//疾病史
    private TextView allergyTv;//过敏
    private HealthPresenter presenter;
    private TextView babyNameTv;

    private DatePickerDialog datePicker;
    /**
     * Child id taken from the intent extra, defaulting to 0 when it is missing; every health
     * request below is sent with this value.
     */
    private Integer babyId;

    @Override
    public HealthPresenter initPresenter() {
        // Kept in a field as well as returned, so initView, the picker callback and the click
        // handlers can call loadBabyHealth directly.
        presenter = new HealthPresenter(this);
        return presenter;
    }

    @Override
    public void showBabyHealth(BabyHealthDetailsBean bean) {
        // A null data block, or any one of the four values being null, shows the placeholder text
        // instead of leaving the label empty.
        BabyHealthDetailsBean.DataBean data = bean.getData();
        if (data != null) {
            warmTv.setText(data.getTemperature() == null ? "暂无记录" : data.getTemperature());
            lockTv.setText(data.getObservations() == null ? "暂无记录" : data.getObservations());
            medicalTv.setText(data.getDisease() == null ? "暂无记录" : data.getDisease());
            allergyTv.setText(data.getAllergy() == null ? "暂无记录" : data.getAllergy());
        } else {
            warmTv.setText("暂无记录");
            lockTv.setText("暂无记录");
            medicalTv.setText("暂无记录");
            allergyTv.setText("暂无记录");
        }


    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_jian_kang_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        dateTv = findViewById(R.id.date_tv);
        beforeDayTv = findViewById(R.id.before_day);
        afterDayTv = findViewById(R.id.after_day);
        dateTimeTv = findViewById(R.id.date_time);
        babyHeadImg = findViewById(R.id.baby_head);
        warmTv = findViewById(R.id.warm_tv);
        lockTv = findViewById(R.id.lock_tv);
        medicalTv = findViewById(R.id.medical_tv);
        allergyTv = findViewById(R.id.allergy_tv);
        babyNameTv = findViewById(R.id.baby_name);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.before_day).setOnClickListener(this::onViewClicked);
        findViewById(R.id.after_day).setOnClickListener(this::onViewClicked);
        findViewById(R.id.date_time).setOnClickListener(this::onViewClicked);

        titleTv.setText("健康管理");
        titleTv.setVisibility(View.VISIBLE);

        String babyHead = getIntent().getStringExtra("babyPic");
        String babyName = getIntent().getStringExtra("babyName");
        int babySex = getIntent().getIntExtra("babySex", 0);
        babyId = getIntent().getIntExtra("babyId", 0);
        babyNameTv.setText(babyName);
        ImageLoader.loadWithDefaultHead(this, babyHead, babyHeadImg);

        // The picker has to exist before the date label can be clicked, because that click hands
        // it to fillTimeOrNow.
        initDatePicker();
        String currentDate = DateUtils.currentDate();
        dateTimeTv.setText(currentDate);
        // The label and the first request are both given the same current date string.
        presenter.loadBabyHealth(babyId, currentDate);


    }

    private void initDatePicker() {
        //日期选择控件
        datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String dateTime) {
                // The label gets the normalized form of the date, while the request below is sent
                // the picker's raw string.
                dateTimeTv.setText(DateUtils.normalizeDate(dateTime));
                presenter.loadBabyHealth(babyId, dateTime);
            }
        }, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        datePicker.setShowTime(false);
        datePicker.setLoop(true);
    }

    @Override
    public void initData() {
    }

    /**
     * Routes clicks from the back arrow, the date label and the two day-step buttons; any other id
     * does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.date_time) {
            TimeUtils.fillTimeOrNow(dateTimeTv, datePicker);
        } else if (id == R.id.before_day) {
            // Turns the shown label back into dash form before stepping one day back, for example
            // 2021年3月5日 becomes 2021-3-5.
            String currentDate = dateTimeTv.getText().toString().replace("年", "-").replace("月", "-").replace("日", "");
            String oldDate = DateUtils.previousDay(currentDate);
            presenter.loadBabyHealth(babyId, oldDate);

            // Rebuilds the label from the three dash-separated parts of the new date, so that date
            // is expected to hold year, month and day split by dashes.
            dateTimeTv.setText(oldDate.split("-")[0] + "年" + oldDate.split("-")[1] + "月" + oldDate.split("-")[2] + "日");
        } else if (id == R.id.after_day) {
            String currentDate = dateTimeTv.getText().toString().replace("年", "-").replace("月", "-").replace("日", "");
            // Same round trip as the previous-day branch, but one day forward.
            String nextDate = DateUtils.nextDay(currentDate);
            presenter.loadBabyHealth(babyId, nextDate);

            dateTimeTv.setText(nextDate.split("-")[0] + "年" + nextDate.split("-")[1] + "月" + nextDate.split("-")[2] + "日");
        }
    }
}
