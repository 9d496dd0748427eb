/*
 * Shows one campus schedule's entries for a chosen day and lets the user open
 * AddClassWatchActivity, either for a tapped entry or for the schedule itself. initView reads the
 * schedule id from the launching intent, starts with today's date and asks the presenter to load
 * it. Each calendar pick replaces the date field, updates the header text and loads again. The
 * presenter answers through onScheduleLoaded, which attaches a fresh adapter. When
 * AddClassWatchActivity returns with request code 100 and result data, the schedule for the
 * current date field is reloaded.
 */
package com.dalderen.teacher.ui.main.function.campusschedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.CampusScheduleInfoBean;

import teacher.CampusSchedulePresenter;
import teacher.CampusScheduleView;

public class CampusScheduleInfoActivity extends BaseActivity<CampusSchedulePresenter> implements CampusScheduleView {

    public ImageView baseLeftImg;
    public TextView baseTitleTv;
    public ImageView baseRightImg;
    public ImageView baseRightImg1;
    public View baseLine;
    public RelativeLayout baseTitleRl;
    public TextView timeTv;
    public RecyclerView recyclerView;
    public CalendarView calendarView;
    public CampusSchedulePresenter presenter;

    public CampusScheduleAdapter adapter;
    /**
     * Id of the schedule being shown, read from the intent extra "id" and 0 when that extra is
     * absent. It is passed to every load, and the right header button sends it as classId.
     */
    public int scheduleId;
    //当前显示日期
    public String date;

    @Override
    public CampusSchedulePresenter initPresenter() {
        return presenter = new CampusSchedulePresenter(this);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_campus_schedule_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        baseLeftImg = (ImageView) findViewById(R.id.left_img);
        baseTitleTv = (TextView) findViewById(R.id.title_tv);
        baseRightImg = (ImageView) findViewById(R.id.right_img);
        baseRightImg1 = (ImageView) findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        baseTitleRl = (RelativeLayout) findViewById(R.id.title_rl);
        recyclerView = findViewById(R.id.recycl_view);
        timeTv = findViewById(R.id.tv_time);
        calendarView = findViewById(R.id.calendarView);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.title_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img1).setOnClickListener(this::onViewClicked);
        scheduleId = getIntent().getIntExtra("id", 0);
        date = DateUtils.currentDate();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first load uses the string from DateUtils.currentDate, while later loads use the
        // calendar-built format, so the presenter receives both shapes.
        presenter.loadSchedule(scheduleId, date);
        timeTv.setText(date);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                int day = calendar.getDay();
                int month = calendar.getMonth();
                int year = calendar.getYear();
                StringBuffer sb = new StringBuffer();
                // Builds year-month-day with no zero padding, so month 5 and day 7 give the
                // segments -5-7. This exact string is sent to the presenter and shown in the
                // header.
                sb.append(year).append("-").append(month).append("-").append(day);
                date = sb.toString();
                timeTv.setText(sb.toString());
                presenter.loadSchedule(scheduleId, sb.toString());
            }
        });
    }


    /**
     * Copies the tapped entry's fields into extras for AddClassWatchActivity. The position comes
     * from the adapter and must index data.getData(), the same list the adapter displays.
     */
    public final void openClassWatch(CampusScheduleInfoBean data, int position) {
        Intent intent = new Intent(CampusScheduleInfoActivity.this, AddClassWatchActivity.class);
        intent.putExtra("classId", data.getData().get(position).getClassId());
        intent.putExtra("name", data.getData().get(position).getName());
        intent.putExtra("teacherName", data.getData().get(position).getTeacherName());
        intent.putExtra("kindergarten_id", data.getData().get(position).getKindergartenId());
        intent.putExtra("afterTime", data.getData().get(position).getAfterTime());
        intent.putExtra("id", data.getData().get(position).getId());
        // Request code 100 is the one onActivityResult checks before reloading.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no Intent skips the reload.
        if (data !=null){
            switch (requestCode){
                case 100:
                    // Reloads using the date field, which initView assigns and picking a
                    // calendar day updates.
                    presenter.loadSchedule(scheduleId, date);
                    break;
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Only the back and right buttons act. Clicks on the title and the second right image are
     * wired in initView but match no branch, so they do nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_img) {
            Intent intent = new Intent(CampusScheduleInfoActivity.this, AddClassWatchActivity.class);
            // Opens the same screen with only the schedule id as classId, whereas openClassWatch
            // sends the tapped entry's fields.
            intent.putExtra("classId", scheduleId);
            startActivityForResult(intent, 100);
        }
    }


    @Override
    public void onScheduleLoaded(CampusScheduleInfoBean data) {
        // Each load builds a new adapter over the returned list instead of updating the old one,
        // so the previous rows and listener are dropped.
        adapter = new CampusScheduleAdapter(this, data.getData());
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        // The listener closes over this response, so a tap opens the entry from the list currently
        // shown.
        adapter.setOnItemClickListener(position -> openClassWatch(data, position));
    }

}
