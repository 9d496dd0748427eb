/*
 * Shows one teacher's attendance summary for a month and lets the user step between months.
 * initView fills the header from Intent extras, labels the current month and asks the presenter
 * for that month's summary. The presenter replies through onMonthSummary, which writes the counts
 * into the text views, or through onMonthSummaryError, which blanks them. The arrow buttons work
 * out a new month from the label text, update the label and currentDate, and then request again.
 * teacherId and currentDate are the shared state that every request uses.
 */
package com.dalderen.qltbus.ui.salary;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.support.ImageLoader;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils3;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.MonthSummaryBean;

import java.util.Calendar;
import java.util.Date;

import salary.MonthSummaryCallback;
import salary.MonthSummaryPresenter;

public class MonthSummaryActivity extends BaseActivity<MonthSummaryPresenter> implements MonthSummaryCallback {

    public TextView titleView;
    
    public ImageView teacherHead;
    public TextView teacherName;
    public TextView teacherClass;
    public TextView dateView;
    public TextView shouldWorkNum;
    public TextView actualWorkNum;
    public TextView workNum;
    public TextView vacateNum1;
    public TextView vacateNum2;
    public TextView vacateNum3;
    public TextView absenteeismNum;
    public TextView lateNum;
    public TextView earlyNum;
    public TextView marriageLeaveNum;
    public TextView maternityLeaveNum;
    public TextView funeralLeaveNum;

    /**
     * Read from the "TeacherId" extra, or 0 when it is absent; it is sent with every summary
     * request.
     */
    public int teacherId;
    /**
     * The date string sent to the presenter. On the first load it is the current month's start
     * formatted by DateUtils3; after an arrow tap it is the chosen month's last day formatted by
     * DateUtils.
     */
    public String currentDate;

    public MonthSummaryPresenter presenter;


    @Override
    public MonthSummaryPresenter initPresenter() {
        presenter = new MonthSummaryPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.qlt_act_month_summary;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleView = findViewById(R.id.title_tv);


        teacherHead = findViewById(R.id.teacher_head);
        teacherName = findViewById(R.id.teacher_name);
        teacherClass = findViewById(R.id.teacher_class);
        dateView = findViewById(R.id.date_tv);
        shouldWorkNum = findViewById(R.id.should_work_num);
        actualWorkNum = findViewById(R.id.actual_work_num);
        workNum = findViewById(R.id.work_num);
        vacateNum1 = findViewById(R.id.vacate_num1);
        vacateNum2 = findViewById(R.id.vacate_num2);
        vacateNum3 = findViewById(R.id.vacate_num3);
        absenteeismNum = findViewById(R.id.absenteeism_num);
        lateNum = findViewById(R.id.late_num);
        earlyNum = findViewById(R.id.early_num);
        marriageLeaveNum = findViewById(R.id.marriage_leave_num);
        maternityLeaveNum = findViewById(R.id.maternity_leave_num);
        funeralLeaveNum = findViewById(R.id.funeral_leave_num);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.img_right_date).setOnClickListener(this::onViewClicked);
        findViewById(R.id.img_left_date).setOnClickListener(this::onViewClicked);

        titleView.setVisibility(View.VISIBLE);
        titleView.setText("月汇总");



        // The extras are read before the first request, because loadMonthSummary needs teacherId.
        teacherId= getIntent().getIntExtra("TeacherId",0);
        String teacherNameStr= getIntent().getStringExtra("teacherName");
        String teacherHeadUrl= getIntent().getStringExtra("pic");

        boolean sex=getIntent().getBooleanExtra("sex",false);

        ImageLoader.loadWithDefaultHead(this,teacherHeadUrl,teacherHead);
        teacherName.setText(teacherNameStr);

        // The arrow handlers later parse this label text, so its format must still parse once "-1"
        // is appended.
        String nowDateStr= DateUtils.currentMonth();
        dateView.setText(nowDateStr);

        Date date=new Date();
        // The current month's start as a timestamp, formatted into the date string for the first
        // request.
        Long monthStartTimeStamp= DateUtils3.getMonthStartTimestamp(date);
        currentDate=DateUtils3.formatTimestamp(monthStartTimeStamp);
        presenter.loadMonthSummary(teacherId,currentDate);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onMonthSummary(MonthSummaryBean monthSummaryBean) {

        // Each raw value gets a unit suffix: days (天) for attendance and leave, times (次) for late
        // and early counts, and people (人) for the last three leave fields.
        MonthSummaryBean.DataBean dataBean=monthSummaryBean.getData();

        shouldWorkNum.setText(dataBean.getAttendanceRequired()+"天");
        actualWorkNum.setText(dataBean.getActualAttendance()+"天");
        workNum.setText(dataBean.getNormalAttendance()+"天");
        vacateNum1.setText(dataBean.getSickLeave()+"天");
        vacateNum2.setText(dataBean.getCompassionateLeave()+"天");
        vacateNum3.setText(dataBean.getOtherLeave()+"天");
        lateNum.setText(dataBean.getNumberOfLateness()+"次");
        earlyNum.setText(dataBean.getNumberOfEarlyLeave()+"次");

        marriageLeaveNum.setText(dataBean.getMarriageLeave()+"人");
        maternityLeaveNum.setText(dataBean.getMaternityLeave()+"人");
        funeralLeaveNum.setText(dataBean.getFuneralLeave()+"人");

    }

    @Override
    public void onMonthSummaryError(String msg) {
        ConsoleLogUtils.logDebug(msg);
        // Blanking the fields stops the previous month's numbers from showing under a new month
        // label after a failed load.
        shouldWorkNum.setText("");
        actualWorkNum.setText("");
        workNum.setText("");
        vacateNum1.setText("");
        vacateNum2.setText("");
        vacateNum3.setText("");
        lateNum.setText("");
        earlyNum.setText("");
        marriageLeaveNum.setText("");
        maternityLeaveNum.setText("");
        funeralLeaveNum.setText("");

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.img_right_date) {


            // Both arrows follow the same steps. They parse the label plus "-1" as the first day
            // of the shown month, shift it by one month, move to that month's last day, then show
            // the month and store the full date. For example, stepping from a 31-day month into a
            // 30-day month lands on day 30.
            Calendar calendar = Calendar.getInstance();
            Date date = null;
            try {
                date = DateUtils.parseDate(dateView.getText().toString()+"-1");
                calendar.setTime(date);
                calendar.add(Calendar.MONTH, 1);
                // After the shift the day is still 1, so this line moves it to the target month's
                // last day.
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));

                Date last = calendar.getTime();
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                Log.e("ABC", "-----" + last);

                dateView.setText(DateUtils.formatMonth(last, ""));
                currentDate=DateUtils.formatDate(last);

            }catch (Exception e) {
                e.printStackTrace();
            }
            //传相应日期
            presenter.loadMonthSummary(teacherId,currentDate);
        } else if (id == R.id.img_left_date) {
            Calendar calendar = Calendar.getInstance();
            Date date = null;
            try {
                date = DateUtils.parseDate(dateView.getText().toString()+"-1");
                calendar.setTime(date);
                // Shifts back by one month, then moves to that month's last day, for example day
                // 28 or 29 when the earlier month is a February.
                calendar.add(Calendar.MONTH, -1);
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));

                Date last = calendar.getTime();
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));

                dateView.setText(DateUtils.formatMonth(last, ""));
                currentDate=DateUtils.formatDate(last);

            }catch (Exception e) {
                e.printStackTrace();
            }
            //传相应日期
            presenter.loadMonthSummary(teacherId,currentDate);
        }
    }
}
