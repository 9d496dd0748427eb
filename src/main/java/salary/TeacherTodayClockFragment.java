/*
 * Shows teachers' attendance at the current school for one chosen date. initData relies on the
 * views found in onViewCreated: it reads the school id, stores today's date and asks
 * SalaryDataPresenter for that day. Picking a date and pull-to-refresh both repeat the request
 * with the stored date. Results arrive through SalaryCallback: onTeacherTodayClock fills the list
 * and headcount, and onWarning stops the refresh spinner. Tapping a row opens
 * AttendanceCalendarActivity for that person, and the analyze button opens AnalyzeShowActivity
 * with IsTeacher set.
 */
package salary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.lib_yyt_commonRes.ui.attendance.AttendanceCalendarActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.BabyTodayClockBean;
import com.dalderen.qltbus.bean.salary.TeacherTodayClockBean;
import com.dalderen.qltbus.ui.salary.AnalyzeShowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.MainApplication;

public class TeacherTodayClockFragment extends BaseFragment<SalaryDataPresenter> implements SalaryCallback {

    public TextView selectDateView, analyzeButton;
    public RecyclerView recyclerView;
    public TextView peopleCountView;
    public DatePickerDialog datePicker;
    /**
     * Created in initPrepare with this fragment as its callback; every load goes through it.
     */
    public SalaryDataPresenter presenter;
    /**
     * The yyyy-MM-dd date used by every load; it starts as today and is replaced by each picker
     * selection.
     */
    public String currentDate;
    public TeacherClockAdapter adapter;
    /**
     * The list from the latest response; the adapter shows it and the row click handler reads from
     * it.
     */
    public List students;

    public SwipeRefreshLayout refreshLayout;

    public int schoolId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  inflater.inflate(R.layout.qlt_frg_salary_student, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // The school id is read once here, so every later load uses the id that was current at
        // initialisation.
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        initDatePicker();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The yyyy-MM-dd pattern matches the form onDateSelected converts picks to, so both paths
        // store the same format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        currentDate = format.format(new Date());
        selectDateView.setText(new StringBuffer().append(currentDate).toString());

        presenter.loadTeacherTodayClock(schoolId, currentDate);
        //下拉刷新
        refreshLayout.setOnRefreshListener(this::refreshData);

    }

    //下拉刷新重新加载数据
    public final void refreshData() {
        presenter.loadTeacherTodayClock(schoolId, currentDate);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectDateView = view.findViewById(R.id.select_data);
        analyzeButton = view.findViewById(R.id.analyze_btn);

        recyclerView = view.findViewById(R.id.student_xrecyc);
        peopleCountView = view.findViewById(R.id.num_tv);

        refreshLayout = view.findViewById(R.id.sm_layout);

        view.findViewById(R.id.select_data).setOnClickListener(this::onButtonClick);
        view.findViewById(R.id.analyze_btn).setOnClickListener(this::onButtonClick);
    }

    /**
     * The last argument is the current time formatted by TimeUtils.formatCalendar, taken when
     * initData runs.
     */
    private void initDatePicker() {
        // 通过时间选择器选择 考勤日期
        datePicker = new DatePickerDialog(getContext(), this::onDateSelected,
                "2020-01-01 00:00", TimeUtils.formatCalendar(Calendar.getInstance()));
        //不显示时
        datePicker.setShowPreciseTime(false);
        //不能循环滚动
        datePicker.setLoop(false);
    }

    /**
     * Stores the picked date in yyyy-MM-dd form, shows it and reloads, so later refreshes also use
     * this date.
     */
    private void onDateSelected(String dateStr) {
        //将时间类型转化为 2019-12-01类型
        currentDate = DateUtils.convertDateFormat(dateStr, "yyyy-MM-dd");
        selectDateView.setText(currentDate);
        // 加载老师的当天考勤情况
        presenter.loadTeacherTodayClock(schoolId, currentDate);
    }

    @Override
    public void initPrepare() {
        // The presenter must exist before initData runs, because initData uses it for the first
        // load.
        presenter = new SalaryDataPresenter(this);
    }

    public void onButtonClick(View v) {
        int resId = v.getId();
        if (resId == R.id.select_data) {
            // The label and picker are handed to TimeUtils.fillTimeOrNow; any date picked then
            // arrives in onDateSelected, the callback given to the picker.
            TimeUtils.fillTimeOrNow(selectDateView, datePicker);
        } else if (resId == R.id.analyze_btn) {
            Intent intent = new Intent(getContext(), AnalyzeShowActivity.class);
            intent.putExtra("IsTeacher", true);
            jump(intent, false);
        }
    }

    @Override
    public void onNotice(String msg) {
    }

    @Override
    public void onWarning(String msg) {
        // refreshLayout is null-checked here, so a warning that arrives before onViewCreated has
        // set it does not throw.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void onBabyTodayClock(BabyTodayClockBean result) {

    }

    @Override
    public void onTeacherTodayClock(TeacherTodayClockBean result) {
        refreshLayout.setRefreshing(false);

        students = result.getData().getAttendanceUserMemberInfoVOS();

        // The headcount shows getActualNumberOfPeople over getNumberOfPeopleResponding, so 18 and
        // 20 display as 18/20.
        peopleCountView.setText(result.getData().getActualNumberOfPeople() + "/" + result.getData().getNumberOfPeopleResponding());

        // A new adapter is built for every response rather than updating the old one, and the list
        // is then scrolled back to the top.
        adapter = new TeacherClockAdapter(getContext(), students);

        adapter.setOnItemClickListener(position -> {

            String accountId = String.valueOf(((TeacherTodayClockBean.DataBean.AttendanceUserMemberInfoVOSBean) students.get(position)).getAccountId());
            String userName = ((TeacherTodayClockBean.DataBean.AttendanceUserMemberInfoVOSBean) students.get(position)).getUserName();
            String headPortrait = ((TeacherTodayClockBean.DataBean.AttendanceUserMemberInfoVOSBean) students.get(position)).getHeadPortrait();
            // yearMonth is the label's text, which initData and onDateSelected set to a full
            // yyyy-MM-dd date.
            String yearMonth = selectDateView.getText().toString().trim();

            FragmentActivity activity;
            activity = getActivity();
            // getActivity() returns null once the fragment is detached, so the calendar opens only
            // while the fragment is attached.
            if (activity != null) {
                AttendanceCalendarActivity.Companion.start(activity, accountId, userName, yearMonth,headPortrait);
            }

        });

        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(0);
    }
}
