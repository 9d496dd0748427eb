/*
 * Shows one class's attendance for a chosen day: a ring chart of present against total children, a
 * "present/total" count and a list of the children. initView reads the class id and name from the
 * intent, shows today's date and asks the presenter for that day at 00:00; the presenter answers
 * through onSalaryClassLoaded or onSalaryClassFailed. The text in dateView is the shared state:
 * pull-to-refresh, the row action and the reload after onResultLoaded all read the day back from
 * it. A row action sends loadResult for that child, and onResultLoaded then reloads the same day.
 * Leaving by the back arrow or the back key posts an "update" event on the bus.
 */
package com.dalderen.qltbus.ui.salary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.CircularProgressView;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.SalaryBabyClassBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import eventbus.EventBusHelper;
import salary.SalaryClassPresenter;
import salary.SalaryDataListener;

public class SalaryBabyClassActivity extends BaseActivity<SalaryClassPresenter> implements SalaryDataListener {

    
    public TextView titleView;
    public TextView dateView;
    public TextView analyzeButton;
    public CircularProgressView progressView;
    public TextView numView;
    public RecyclerView studentList;
    public SwipeRefreshLayout refreshLayout;
    
    /**
     * Replaced by a new adapter on every successful load, so it always matches the latest result.
     */
    public SalaryBabyAdapter adapter;
    public SalaryClassPresenter presenter;
    /**
     * Falls back to 0 when the "classId" extra is missing.
     */
    public int classId;
    public String className;
    public DatePickerDialog datePicker;

    /**
     * Builds the picker once in initView; it is only shown when the date view is tapped, through
     * TimeUtils.showPicker, and each pick goes to onDateSelected. The time columns are hidden and
     * the wheels loop.
     */
    private void showDatePicker() {
        datePicker = new DatePickerDialog(this, this::onDateSelected, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        datePicker.setTimeShown(false);
        datePicker.setLoop(true);
    }
    
    private void onDateSelected(String date) {
        // dateView keeps only the yyyy-MM-dd part, while the presenter gets the picked string as
        // it came. Later reloads rebuild their time from this text.
        dateView.setText(DateUtils.convertDateFormat(date, "yyyy-MM-dd"));
        presenter.loadSalaryClass(classId, date);
    }
    
    /**
     * Used by pull-to-refresh, whose caller appends " 00:00" to the shown day.
     */
    private void loadBabies(String time) {
        presenter.loadSalaryClass(classId, time);
    }

    @Override
    public SalaryClassPresenter initPresenter() {
        // Kept in a field as well as returned, because initView, the click handlers and the
        // callbacks call it directly.
        presenter = new SalaryClassPresenter(this);
        return presenter;
    }

    /**
     * The index is the adapter row position, and the child id is looked up in the same result that
     * built the adapter, so it matches the rows shown. The day is sent as dateView text, without a
     * time part.
     */
    public final void submitAttendance(SalaryBabyClassBean result, int index) {
        presenter.loadResult(result.getData().getBabyList().get(index).getId(),
                dateView.getText().toString());
    }

    @Override
    public void onSalaryClassLoaded(SalaryBabyClassBean result) {
        refreshLayout.setRefreshing(false);
        // percent stays 0 and the ring is left as it is when the class has no children, which
        // keeps the division away from zero. Example: 18 present of 24 gives 18 / 24 * 100 = 75.0,
        // animated to 75 over 500 ms; 2 of 3 gives 66.67, and the cast truncates it to 66.
        int percent = 0;
        if (result.getData().getAllClassBaby() != 0) {
            try {
                double a = Double.parseDouble(Integer.toString(result.getData().getComeClassBaby()));
                double b = Double.parseDouble(Integer.toString(result.getData().getAllClassBaby()));
                percent = (int) (a / b * 100.0);
                progressView.animateProgress(percent, 500L);
            } catch(Exception e) {
                progressView.setProgress(0);
            }
        }
        
        numView.setText(result.getData().getComeClassBaby() + "/" + result.getData().getAllClassBaby());
        adapter = new SalaryBabyAdapter(this, result.getData().getBabyList(), className);
        studentList.setAdapter(adapter);
        // The listener captures this result, so a tap reads the child from the list that is
        // currently shown.
        adapter.setReplenishListener((position) -> submitAttendance(result, position));
    }

    @Override
    public void onSalaryClassFailed(String error) {
        // Stops the spinner so the user can pull again; the error is only logged.
        refreshLayout.setRefreshing(false);
        ConsoleLogUtils.logDebug(error);
    }

    @Override
    public int getContentView() {
        return R.layout.qlt_act_salary_baby_class;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        dateView = findViewById(R.id.select_data);
        analyzeButton = findViewById(R.id.analyze_btn);
        progressView = findViewById(R.id.cp_view);
        numView = findViewById(R.id.num_tv);
        studentList = findViewById(R.id.student_xrecyc);
        refreshLayout = findViewById(R.id.sm_layout);
        
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_data).setOnClickListener(this::onViewClicked);
        findViewById(R.id.analyze_btn).setOnClickListener(this::onViewClicked);
        
        classId = getIntent().getIntExtra("classId", 0);
        className = getIntent().getStringExtra("className");
        titleView.setVisibility(View.VISIBLE);
        // nullToEmpty keeps the title blank when the "className" extra is missing.
        titleView.setText(StringUtils.nullToEmpty(className));
        studentList.setLayoutManager(new LinearLayoutManager(this));
        analyzeButton.setVisibility(View.GONE);

        progressView.setBackColor(R.color.color_f2f2f2);
        progressView.setProgColor(R.color.color_47D9D8);
        progressView.setProgWidth(DensityUtils2.dp2px(this, 15.0F));
        progressView.setBackWidth(DensityUtils2.dp2px(this, 15.0F));
        showDatePicker();

        // Today's date in yyyy-MM-dd becomes both the text shown and, with " 00:00", the time of
        // the first load.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String date = format.format(new Date());
        String startTime = new StringBuffer().append(date).append(" ").append("00:00").toString();
        String endTime = new StringBuffer().append(date).append(" ").append("23:59").toString();
        dateView.setText(new StringBuffer().append(date).toString());
        presenter.loadSalaryClass(classId, startTime);

        // Reads dateView on each pull, so a refresh reloads whichever day is shown at that moment.
        refreshLayout.setOnRefreshListener(() -> loadBabies(dateView.getText().toString() + " 00:00"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the same "update" event as the back arrow, so the previous screen is told to
        // refresh however the user leaves.
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("update");
        EventBusHelper.getInstance().post(eventStatusBean);
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            EventStatusBean eventStatusBean = new EventStatusBean();
            eventStatusBean.setType("update");
            EventBusHelper.getInstance().post(eventStatusBean);
            finish();

        } else if (id == R.id.select_data) {
            TimeUtils.showPicker(dateView, datePicker);

        } else if (id == R.id.analyze_btn) {
          jump(new Intent(this, AnalyzeShowActivity.class), false);

        }
    }

    @Override
    public void onResultFailed(String error) {
        ConsoleLogUtils.logDebug(error);
        
    }

    @Override
    public void onResultLoaded(ResultBean result) {
        ConsoleLogUtils.logDebug("补卡成功");
        // A successful row action reloads the same day, so the ring, the count and the list
        // reflect the change.
        presenter.loadSalaryClass(classId, dateView.getText().toString());
    }

}
