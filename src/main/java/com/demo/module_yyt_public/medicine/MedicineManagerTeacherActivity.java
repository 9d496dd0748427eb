/*
 * Shows a teacher's medicine dashboard for one day, in one of two modes chosen by the intent's
 * classId. A classId of 0 lists all classes through presenter.loadTeacherClasses; any other value
 * lists that class's students through presenter.loadStudentList. Startup, pull-to-refresh,
 * returning to the screen and picking a date all set date and the date and weekday labels, then
 * call the loader for the current mode. The presenter answers through onTeacherClassesLoaded or
 * onStudentListLoaded, which stop the refresh spinner, fill the progress ring and counters, and
 * switch between the list and the empty view. Tapping a class row reopens this activity in class
 * mode for the same date.
 */
package com.demo.module_yyt_public.medicine;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.support.AppConstants;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MedicineManagerTeacherClassListBean;
import com.demo.module_yyt_public.bean.MedicineTeacherStudentListBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils2;
import com.dalderen.lib_yyt_commonRes.utils.NumberFormatUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.CircularProgressView;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


/**
 * 教师端用药
 */
public class MedicineManagerTeacherActivity extends BaseActivity<MedicinePresenter> implements MedicineView {

    private DatePickerDialog timePicker;//时间选择器
    private TextView titleView;
    private TextView timeView;
    private CircularProgressView progressView;
    private TextView percentageView;
    private TextView eatNumView;
    private TextView overEatNumView;
    private TextView waitEatNumView;
    private RecyclerView recyclerView;
    private TextView classNameView;
    private TextView weekView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyLayout;

    private DrugClassAdapter adapter;//班级列表适配器

    /**
     * The date shown on screen and sent to the presenter, in yyyy-MM-dd form; it is also passed to
     * DrugClassAdapter so that class rows open the same day.
     */
    private String date;//日期
    /**
     * 0, which is also the default when the extra is missing, selects all-classes mode; any other
     * value is the class whose students are loaded.
     */
    private int classId;//班级Id
    private String className;

    private MedicinePresenter presenter;

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_medicine_manager_teacher_list;
    }

    @Override
    public MedicinePresenter initPresenter() {
        // Kept in a field so the loaders below can be called on it directly.
        presenter = new MedicinePresenter(this);//presenter初始化

        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);//标题
        timeView = findViewById(R.id.time_tv);//时间
        progressView = findViewById(R.id.cp_view);//进度圈圈
        percentageView = findViewById(R.id.percentage_tv);//百分比
        eatNumView = findViewById(R.id.eat_num);//申请喂药数
        overEatNumView = findViewById(R.id.over_eat_num);//已处理
        waitEatNumView = findViewById(R.id.wait_eat_num);//待处理
        recyclerView = findViewById(R.id.rect_view);
        classNameView = findViewById(R.id.class_name);//班级名称
        weekView = findViewById(R.id.week_tv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_view);//刷新
        emptyLayout = findViewById(R.id.empty_ll);//空白页

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.time_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.week_tv).setOnClickListener(this::onViewClicked);

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getIntent().getStringExtra(AppConstants.EXTRA_TITLE_KEY));

        classId = getIntent().getIntExtra("classId", 0);//班级id
        className = getIntent().getStringExtra("className");//班级名称

        initTimePicker();//时间选择器初始化

        // All-classes mode starts on the device's current date, formatted to match what
        // onDateSelected produces.
        if (classId == 0) {//1.全部班级调班级列表
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            date = format.format(new Date());
            //当前星期
            weekView.setText(DateUtils2.getChineseWeekday(date));
            timeView.setText(date);//日期
            presenter.loadTeacherClasses(date);
        } else {//2.选择班级调用学生列表
            // In class mode the date comes from the launching DrugClassAdapter, so the student
            // list opens on the day the class list was showing.
            date = getIntent().getStringExtra("date");//接收参数
            timeView.setText(date);
            //当前星期
            weekView.setText(DateUtils2.getChineseWeekday(date));
            presenter.loadStudentList(date, classId);//根据班级id查询学生列表
            classNameView.setText(className);//班级名称
        }
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout dragItem) {

                // In all-classes mode a refresh resets the date to today and drops any date picked
                // before. In class mode it restores the date from the intent.
                if (classId == 0) {//1.全部班级调班级列表
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    date = format.format(new Date());
                    //当前星期
                    weekView.setText(DateUtils2.getChineseWeekday(date));
                    timeView.setText(date);//日期
                    presenter.loadTeacherClasses(date);
                } else {//2.选择班级调用学生列表
                    date = getIntent().getStringExtra("date");//接收参数
                    timeView.setText(date);//日期
                    //当前星期
                    weekView.setText(DateUtils2.getChineseWeekday(date));
                    presenter.loadStudentList(date, classId);//根据班级id查询学生列表
                    classNameView.setText(className);//班级名称
                }
            }
        });
    }

    /**
     * 时间选择器初始化
     */
    private void initTimePicker() {
        // The picker shows only the date; the chosen value goes to onDateSelected.
        timePicker = new DatePickerDialog(this, this::onDateSelected, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        timePicker.setShowTime(false);
        timePicker.setShowSeconds(false);
    }

    /**
     * 时间选择器选择器响应
     *
     * @param date 选择的时间
     */
    private void onDateSelected(String date) {
        // Normalised to yyyy-MM-dd so the label, the weekday lookup and the presenter calls all
        // get the same format used elsewhere in this class.
        this.date = DateUtils.convertDateFormat(date, "yyyy-MM-dd");
        timeView.setText(this.date);
        //当前星期
        weekView.setText(DateUtils2.getChineseWeekday(this.date));
        // Unlike refresh and restart, a picked date is kept and passed to the loader for the
        // current mode.
        if (classId == 0) {//1.全部班级调班级列表
            presenter.loadTeacherClasses(this.date);
        } else {//2.选择班级调用学生列表
            presenter.loadStudentList(this.date, classId);//根据班级id查询学生列表
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs when the user comes back to this screen, so the counters are reloaded. It follows
        // the same date rule as refresh: today in all-classes mode, the intent's date in class
        // mode.
        if (classId == 0) {//1.全部班级调班级列表
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            date = format.format(new Date());
            //当前星期
            weekView.setText(DateUtils2.getChineseWeekday(date));
            timeView.setText(date);//日期
            presenter.loadTeacherClasses(date);
        } else {//2.选择班级调用学生列表
            date = getIntent().getStringExtra("date");//接收参数
            timeView.setText(date);
            //当前星期
            weekView.setText(DateUtils2.getChineseWeekday(date));
            presenter.loadStudentList(date, classId);//根据班级id查询学生列表
            classNameView.setText(className);//班级名称
        }
    }

    @Override
    public void onTeacherClassesLoaded(MedicineManagerTeacherClassListBean mBean) {
        refreshLayout.finishRefresh();//停止刷新
        MedicineManagerTeacherClassListBean.DataBean mData = mBean.getData();
        // The cast drops the fraction: an end rate of 66.7 fills the ring to 66, while the label
        // shows the rate as formatted by NumberFormatUtils.
        progressView.setProgress((int) mData.getEndRate());//进度
        percentageView.setText(NumberFormatUtils.formatAmount(mData.getEndRate()) + "%");//百分比
        eatNumView.setText(Integer.toString(mData.getApplyNum()));//申请喂药数
        // The Html markup colours the caption and the number separately. This overload of
        // Html.fromHtml requires API level 24 or higher.
        overEatNumView.setText(Html.fromHtml("<font size='12' color='#47D9D8'>已处理(人)</font>&nbsp&nbsp<font size=12 color='#FFC666'>" + mData.getProcessedNum() + "</font>", Html.FROM_HTML_MODE_LEGACY));//已处理
        waitEatNumView.setText(Html.fromHtml("<font size='12' color='#47D9D8'>待处理(人)</font>&nbsp&nbsp<font size=12 color='#FFC666'>" + mData.getPendingNum() + "</font>", Html.FROM_HTML_MODE_LEGACY));//未处理

        // A new adapter is built on each load so that it carries the current date.
        if (mData.getDrugClass().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new DrugClassAdapter(this, mData.getDrugClass(), date);
            recyclerView.setAdapter(adapter);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onStudentListLoaded(MedicineTeacherStudentListBean mBean) {
        refreshLayout.finishRefresh();//停止刷新
        MedicineTeacherStudentListBean.DataBean mData = mBean.getData();
        progressView.setProgress((int) mData.getEndRate());//进度
        percentageView.setText(NumberFormatUtils.formatAmount(mData.getEndRate()) + "%");//百分比
        eatNumView.setText(Integer.toString(mData.getApplyNum()));//申请喂药数
        // Student mode writes plain text, without the colouring used in class mode.
        overEatNumView.setText("已处理(人)  " + mData.getProcessedNum());//已处理
        waitEatNumView.setText("待处理(人)   " + mData.getPendingNum());//未处理

        if (mData.getStuInfo().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // A local adapter; the adapter field only ever holds the class-list adapter.
            MedicineStudentAdapter adapter = new MedicineStudentAdapter(this,mData.getStuInfo());
            recyclerView.setAdapter(adapter);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.time_tv || id == R.id.week_tv) {
            // Both the date label and the weekday label open the picker; TimeUtils.fillTimeOrNow
            // receives the shown date label together with the picker.
            TimeUtils.fillTimeOrNow(timeView, timePicker);
        }
    }
}
