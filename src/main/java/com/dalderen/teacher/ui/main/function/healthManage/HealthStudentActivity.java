/*
 * Lists the students of one class for health management, with a class switcher and a date label.
 * The default class is the first one in the application's school class list, and a popup built
 * from the same list lets the teacher switch classes. Every refresh of the XRecyclerView reaches
 * onRefresh, which asks the presenter for students by schoolId and classId; the presenter answers
 * in showStudents, which refills the list and sets a new adapter. The date picker only writes the
 * chosen date into timeTv, because loadStudents takes no date.
 */
package com.dalderen.teacher.ui.main.function.healthManage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;
import app.support.AppConstants;
import health.HealthPresenter;
import health.HealthStudentAdapter;
import health.HealthView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.HealthStudentBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class HealthStudentActivity extends BaseActivityNew<HealthPresenter> implements HealthView {

    public int schoolId;
    public TextView titleTv;
    public TextView rightTv;
    public XRecyclerView recyclerView;
    /**
     * Despite its name it holds the student entries from the latest load; it is created once and
     * cleared before each refill.
     */
    public List  classList;
    public TextView classTv;
    public PopupWindow classPopup;
    public SchoolClassAdapter classAdapter;
    public DatePickerDialog timePicker;
    public HealthPresenter presenter;
    public HealthStudentAdapter studentAdapter;
    /**
     * Stays 0 when the school has no classes; otherwise it is the class whose students are loaded.
     */
    public int classId;
    public TextView timeTv;

    @Override
    public HealthPresenter initPresenter() {
        presenter=new HealthPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_healt_class;
    }
    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        recyclerView = findViewById(R.id.rect_view);
        classTv=findViewById(R.id.select_class);
        timeTv=findViewById(R.id.select_time);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_class).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);

        String titleStr=getIntent().getStringExtra(AppConstants.extraTitleKey);
        this.titleTv.setText(titleStr);

        List<SchoolClassBean.DataBean> schoolClassList = MainApplication.Companion.requireInstance().getAppBean().getSchoolClassList();
        // With an empty class list, classTv keeps its layout text, classId stays 0 and classPopup
        // is never built, so tapping the class label does nothing.
        if (schoolClassList.size()!=0) {
            classId=schoolClassList.get(0).getId();
            classTv.setText(schoolClassList.get(0).getClassName());
            showClassPopup(schoolClassList);
        }

        // schoolId and classId must both be set before the refresh below, because onRefresh reads
        // them.
        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        if (MainApplication.Companion.requireInstance().getAppBean().getSchoolClassList().size()>0){
            classId=MainApplication.Companion.requireInstance().getAppBean().getSchoolClassList().get(0).getId();
        }

        initTimePicker();
        // Load-more is off and onLoadMore is empty, so each refresh fetches the whole class at
        // once.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadStudents(schoolId,classId);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Starts the first load through onRefresh once the listener and ids are in place.
        recyclerView.refresh();

    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        int id=view.getId();
        if (id==R.id.left_img){
            finish();
        }else if (id==R.id.select_time){
            TimeUtils.fillTimeOrNow(timeTv,timePicker);
        }else if (id==R.id.select_class) {
            // Tapping the class label toggles the popup: it drops 10 pixels below classTv, or
            // closes if it is already open.
            if (classPopup != null) {
                if (classPopup.isShowing()) {
                    classPopup.dismiss();
                } else {
                    classPopup.showAsDropDown(classTv, 0, 10, Gravity.TOP);
                }
            }
        }
    }

    @Override
    public void showStudents(HealthStudentBean bean) {
        // The pull indicator stops before the list changes, whatever the result.
        recyclerView.refreshComplete();
        if (classList == null) {
            classList = new ArrayList();
        } else {
            classList.clear();
        }
        classList.addAll(bean.getData());
        // A fresh adapter wraps the refilled list on every load instead of reusing the old one.
        studentAdapter = new HealthStudentAdapter(this, classList);
        recyclerView.setAdapter(studentAdapter);
        if (classList.size() == 0){
            studentAdapter=new HealthStudentAdapter(this,null);
            ConsoleLogUtils.logDebug("暂无数据");
        }
        studentAdapter.notifyDataSetChanged();
    }

    //展示班级rect
    public final void showClassPopup(List list) {
        View classView = LayoutInflater.from(this).inflate(R.layout.yyt_pop_school_btn, null);
        classPopup = new PopupWindow(classView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView classRv = classView.findViewById(R.id.rect_view);
        classRv.setLayoutManager(new LinearLayoutManager(this));
        classAdapter = new SchoolClassAdapter(this, list);
        classRv.setAdapter(classAdapter);
        classPopup.setOutsideTouchable(true);
        // The click passes the row position back, and selectClass looks it up in this same list.
        classAdapter.setOnItemClickListener(position -> selectClass(list, position));
    }

    //选择班级回调
    public final void selectClass(List data, int position) {
        // The list must hold SchoolClassBean.DataBean entries, because both lines cast the chosen
        // item.
        classTv.setText(((SchoolClassBean.DataBean) data.get(position)).getClassName());
        classId=((SchoolClassBean.DataBean) data.get(position)).getId();
        // Reloading goes through onRefresh with the new classId before the popup closes.
        recyclerView.refresh();
        classPopup.dismiss();
    }

    private void initTimePicker() {
       timePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String timestamp) {
                // Only the label changes; no reload follows a date pick.
                timeTv.setText(DateUtils.normalizeDate(timestamp));
            }
        }, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        timePicker.setShowTime(false);
        timePicker.setLoop(true);
    }
}
