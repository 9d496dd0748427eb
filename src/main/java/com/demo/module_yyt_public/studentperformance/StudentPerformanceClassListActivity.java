/*
 * Shows reply statistics for one date: a published total, replied and not-replied counts, a
 * reply-percentage ring and a list of either classes or the students of one class. A nonzero
 * "classId" extra puts the screen at student level (listType 1) and loads through
 * loadStudentPerformance; otherwise it loads the class level through loadClassPerformance. The
 * presenter answers through onClassPerformanceLoaded, which fills the header and builds a fresh
 * adapter. Tapping a class opens this same activity with that class's id and name, and tapping a
 * student opens PerformanceDetailsActivity. The current level is loaded again on pull-to-refresh,
 * on restart and after a new date is picked.
 */
package com.demo.module_yyt_public.studentperformance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.performance.PerformanceView;
import app.performance.StudentPerformancePresenter;
import app.support.AppConstants;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.PerformanceClassDataBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils2;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.CircularProgressView;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class StudentPerformanceClassListActivity extends BaseActivityNew<StudentPerformancePresenter> implements PerformanceView {
    public TextView titleTv;
    public TextView timeTv;
    public TextView weekTv;
    public CircularProgressView progressView;
    public TextView percentageTv;
    public TextView releaseNumText;
    public TextView overReplyNumText;
    public TextView waitReplyNumText;
    public TextView classNameTv;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;

    /**
     * Date sent to every presenter load and passed on to the next screen; onDateSelected stores it
     * as yyyy-MM-dd.
     */
    public String date;

    /**
     * 0. 班级列表
     * 1. 学生列表
     */
    public int listType;

    /**
     * 0 means the class level; any other value is the class whose students are listed, and it
     * never changes for the life of the activity.
     */
    public int classId;

    public String className;

    /**
     * Same object that initPresenter hands to the base class, kept here so its load methods can be
     * called directly.
     */
    public StudentPerformancePresenter presenter;
    public PerformanceClassAdapter adapter;
    public DatePickerDialog datePicker;

    @Override
    public StudentPerformancePresenter initPresenter() {
        // Assigning inside the return makes the field and the base class's presenter one instance.
        return presenter = new StudentPerformancePresenter(this);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_student_performance_class;
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Repeats the same level choice as initView, so a refresh reloads what is already
                // on screen for the current date.
                if (classId != 0) {
                    listType = 1;
                    classNameTv.setText(className);
                    presenter.loadStudentPerformance(date, classId);
                } else {
                    presenter.loadClassPerformance(date);
                }

            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        timeTv = findViewById(R.id.time_tv);
        weekTv = findViewById(R.id.week_tv);
        progressView = findViewById(R.id.cp_view);
        percentageTv = findViewById(R.id.percentage_tv);
        releaseNumText = findViewById(R.id.release_num);
        overReplyNumText = findViewById(R.id.over_reply_num);
        waitReplyNumText = findViewById(R.id.wait_reply_num);
        classNameTv = findViewById(R.id.class_name);
        recyclerView = findViewById(R.id.rect_view);
        refreshLayout = findViewById(R.id.smart_view);
        emptyLayout = findViewById(R.id.empty_ll);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.temp1).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));

        // A missing or empty "date" extra falls back to today.
        date = getIntent().getStringExtra("date");
        if (TextUtils.isEmpty(date)) {
            date = DateUtils.currentDate();
        }
        timeTv.setText(date);
        weekTv.setText(DateUtils2.getChineseWeekday(date));

        // Defaults to 0 when the extra is absent, which gives the class-level screen.
        classId = getIntent().getIntExtra("classId",0);
        className = getIntent().getStringExtra("className");

        // listType is set before the load starts because onClassPerformanceLoaded reads it when it
        // builds the adapter, so the rows show student names.
        if (0 != classId) {
            listType=1;
            classNameTv.setText(className);
            presenter.loadStudentPerformance(date, classId);
        } else {
            presenter.loadClassPerformance(date);
        }

        // The picker's callback is onDateSelected, which reloads the list for the chosen date.
        initDatePicker();
    }

    @Override
    public void onRestart() {
        // Reloading here means that returning from a child screen shows current counts.
        super.onRestart();
        if (0 != classId) {
            classNameTv.setText(className);
            listType = 1;
            presenter.loadStudentPerformance(date, classId);
        } else {
            presenter.loadClassPerformance(date);
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            // 返回
            finish();
        } else if (view.getId() == R.id.temp1) {
            TimeUtils.fillTimeOrNow(timeTv, datePicker);
        }
    }

    @Override
    public void onClassPerformanceLoaded(PerformanceClassDataBean performanceClassDataBean) {
        // Ends the refresh animation whether or not the load came from a pull.
        refreshLayout.finishRefresh();
        PerformanceClassDataBean.DataBean data = performanceClassDataBean.getData();
        List<PerformanceClassDataBean.DataBean.InfoBean> infoBeans = data.getInfo();
        releaseNumText.setText(data.getPublishSum()+"条");
        // The label and the count are built as HTML so each gets its own font colour; the same
        // pattern is used for the not-replied line.
        overReplyNumText.setText(Html.fromHtml("<font size='12' color='#47D9D8'>已回复(人)</font>&nbsp&nbsp<font size=12 color='#FFC666'>" + data.getReply() + "</font>", Html.FROM_HTML_MODE_LEGACY));
        waitReplyNumText.setText(Html.fromHtml("<font size='12' color='#47D9D8'>待回复(人)</font>&nbsp&nbsp<font size=12 color='#FFC666'>" + data.getNotReply() + "</font>", Html.FROM_HTML_MODE_LEGACY));

        // 计算已回复数占发布数的百分比
        int res = 0;
        if (data.getPublishSum() != 0) {
            res = data.getReply() * 100 / data.getPublishSum();
        }
        progressView.setProgress(res);
        // The text uses the server's completion rate, while the ring uses the value computed
        // above.
        percentageTv.setText(data.getCompletionRate() + "%");

        if (infoBeans.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built on every load and takes the listType that is current at that
            // moment.
            adapter = new PerformanceClassAdapter(this, infoBeans, listType);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> {
                // The lambda captures this load's list, so a tap resolves against the rows that
                // are on screen.
                openNextPage(infoBeans, position);
            });
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void openNextPage(List<PerformanceClassDataBean.DataBean.InfoBean> infoBeans, int position) {
        // At the class level a tap goes one level down; at the student level it opens the details
        // screen for that student.
        if (0 == classId) {
            // 跳转到下一层班级
            jump(new Intent(this, StudentPerformanceClassListActivity.class)
                    .putExtra("classId", infoBeans.get(position).getClassId())
                    .putExtra("date", date)
                    .putExtra(AppConstants.extraTitleKey, getIntent().getStringExtra(AppConstants.extraTitleKey))
                    .putExtra("className", infoBeans.get(position).getClassName()), false);
        } else {
            // 跳转到详情
            jump(new Intent(this, PerformanceDetailsActivity.class)
                    .putExtra("classId", classId)
                    .putExtra("date", date)
                    .putExtra("isParent", false)
                    .putExtra("className", className)
                    .putExtra("stuId", infoBeans.get(position).getStuId())
                    .putExtra("stuName", infoBeans.get(position).getStuName()), false);
        }
    }

    private void initDatePicker() {
        // Dates can be chosen from the fixed start value up to a far-future limit.
        datePicker = new DatePickerDialog(this, this::onDateSelected, "2020-01-01 00:00",
                TimeUtils.getFarFutureDate());
        // Hiding the time and turning off wrap-around limits the picker to a plain day choice.
        datePicker.setTimeVisible(false);
        datePicker.setLoopEnabled(false);
    }

    public final void onDateSelected(String s) {
        // The picker's string is converted to yyyy-MM-dd before it is shown and sent to the
        // presenter.
        date = DateUtils.convertDateFormat(s, "yyyy-MM-dd");
        timeTv.setText(date);
        weekTv.setText(DateUtils2.getChineseWeekday(date));

        // listType is left as it is here, because classId, which decides the level, cannot change
        // after initView.
        if (0 != classId) {
            presenter.loadStudentPerformance(date, classId);
        } else {
            presenter.loadClassPerformance(date);
        }
    }

}
