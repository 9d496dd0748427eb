/*
 * Shows the entries of one campus schedule for a single day, with a calendar for choosing the day.
 * The schedule id comes from the "id" extra, and the first query uses today's date from DateUtils.
 * Each calendar selection builds a new date string, shows it in timeText and queries again. The
 * presenter answers through showScheduleInfo or showError, which show or hide the list. timeText
 * holds the date of the last query, and onActivityResult reuses that text to reload.
 */
package com.dalderen.family.ui.main.index.campusschedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import campus.CampusScheduleInfoAdapter;
import campus.CampusScheduleInfoPresenter;
import campus.CampusScheduleInfoView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dalderen.family.R;
import com.dalderen.teacher.bean.CampusScheduleInfoBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;

/**
 * 校园课表详情
 */
public class CampusScheduleInfoActivity extends BaseActivity<CampusScheduleInfoPresenter> implements CampusScheduleInfoView {
    private RecyclerView recyclerView;
    private ImageView leftImg;
    private TextView titleText;
    private CampusScheduleInfoAdapter adapter;
    private RelativeLayout titleLayout;
    private ImageView rightImg;
    private ImageView rightImgSecond;
    private View baseLine;
    private TextView timeText;

    private String date;
    private CalendarView calendarView;
    /**
     * Taken from the "id" extra with default 0 and sent unchanged with every query.
     */
    private int scheduleId;
    private CampusScheduleInfoPresenter presenter;

    @Override
    public CampusScheduleInfoPresenter initPresenter() {
        return presenter = new CampusScheduleInfoPresenter(this);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_campus_schedule_info;
    }

    @Override
    public void showScheduleInfo(CampusScheduleInfoBean bean) {
        adapter = new CampusScheduleInfoAdapter(this, bean.getData());
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        // A failed load hides the list rather than leaving the previous day's entries visible. The
        // message only goes to the log.
        recyclerView.setVisibility(View.GONE);
        ConsoleLogUtils.logInfo(msg);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        leftImg = (ImageView) findViewById(R.id.left_img);
        titleText = (TextView) findViewById(R.id.title_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        rightImgSecond = (ImageView) findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleLayout = (RelativeLayout) findViewById(R.id.title_rl);
        recyclerView = (RecyclerView) findViewById(R.id.recycl_view);
        timeText = (TextView) findViewById(R.id.tv_time);
        calendarView = (CalendarView) findViewById(R.id.calendarView);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        // Clicks on the title and on right_img1 also reach onViewClicked, but only left_img has
        // any effect there.
        findViewById(R.id.title_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img1).setOnClickListener(this::onViewClicked);

        scheduleId = getIntent().getIntExtra("id", 0);
        date = DateUtils.currentDate();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter.loadScheduleInfo(scheduleId, date);
        // timeText must mirror the queried date, because onActivityResult reads it back as the
        // query date.
        timeText.setText(date);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            //监听选择
            @Override
            public void onCalendarSelect(Calendar calendar, boolean b) {
                int day = calendar.getDay();
                int month = calendar.getMonth();
                int year = calendar.getYear();
                StringBuffer buffer = new StringBuffer();
                // The date is built from the raw numbers with dashes and no zero padding, so a day
                // below 10 appears as one digit. The same string is both displayed and sent to the
                // presenter.
                buffer.append(year).append("-").append(month).append("-").append(day);
                timeText.setText(buffer.toString());
                presenter.loadScheduleInfo(scheduleId, buffer.toString());
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
        calendarView.invalidate();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent are ignored, so a returning screen must send data back for
        // the reload to happen.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Request code 100 reloads the day currently shown, taking the date from timeText's
            // text rather than from the date field.
            case 100:
                presenter.loadScheduleInfo(scheduleId,timeText.getText().toString());
                break;
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        }
    }
}
