/*
 * Shows one person's attendance for a month on a calendar and lets the user inspect a single day.
 * Two modes share the screen: when the IsBaby extra is true, day marks and in-school minutes come
 * from loadBabyMonth; otherwise teacher day statuses come from loadTeacherCalendar and each
 * selected day's clock nodes from loadLeaveAndRepair. The presenter answers through the
 * AttendanceView callbacks, which fill the calendar marks and install the month-change and
 * day-select listeners; those listeners update the shared date field and issue the next presenter
 * call. For the user's own teacher record, node rows with a non-zero status and no correction
 * record show a button that fills the shared WebBean and opens a web approval page.
 */
package com.dalderen.qltbus.ui.salary;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.MainApplication;
import app.support.ImageLoader;
import com.demo.module_yyt_public.web.WebActivity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.WebBean;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils2;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.BabyMonthBean;
import com.dalderen.qltbus.bean.salary.LeaveAndRepairBean;
import com.dalderen.qltbus.bean.salary.TeacherCalendarBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import salary.AttendanceDataPresenter;
import salary.AttendanceView;
import salary.LeaveTimeAdapter;

public class SalaryCalendarActivity extends BaseActivity<AttendanceDataPresenter> implements AttendanceView {

    private TextView title_tv;
    private TextView right_tv;
    private ImageView teacher_head;
    private TextView teacher_name;
    private TextView teacher_class;
    private TextView date_tv;
    private CalendarView calendarView;
    private TextView salary_tv;
    private View view1;
    private ImageView temp2;
    private TextView clock_in_time;
    private TextView clock_in_log1;
    private TextView clock_out_time;
    private TextView clock_out_log;
    private TextView make_card_in;
    private TextView make_card_out;
    private TextView cl2_clock_in_time;
    private TextView cl2_clock_in_log1;
    private TextView cl2_clock_out_time;
    private TextView cl2_clock_out_log;
    private TextView cl2_make_card_in;
    private TextView cl2_make_card_out;
    private TextView cl3_clock_in_time;
    private TextView cl3_clock_in_log1;
    private TextView cl3_clock_out_time;
    private TextView cl3_clock_out_log;
    private TextView cl3_make_card_in;
    private TextView cl3_make_card_out;
    private ConstraintLayout cl2;
    private ConstraintLayout cl3;
    private SmartRefreshLayout smart_view;
    private LinearLayout card_msg_ll;
    private MyRecyclerView leave_rv;
    private LinearLayout leave_history_ll;

    private TextView tag_tv1;
    private TextView tag_tv2;
    private TextView tag_tv3;
    private TextView tag_tv4;
    private TextView tag_tv5;
    private TextView tag_tv6;

    private AttendanceDataPresenter presenter;

    /**
     * Set once from the intent extras in initView; it decides which presenter call every refresh
     * and day selection makes.
     */
    private boolean IsBaby;
    private int TeacherId;
    private int babyId;
    private String TeacherName;
    private String Pic;
    private boolean sex;
    /**
     * Currently selected day as a yyyy-MM-dd string, shared by the month-change and day-select
     * listeners, refreshData and the WebBean fields written in onViewClicked. updateSelectedDay
     * and onMonthChange split it on '-' and parse the parts as integers.
     */
    private String date;
    /**
     * Start of the current month as yyyy-MM-dd HH:mm:ss, computed in initView and passed as the
     * first time bound of every loadBabyMonth call.
     */
    private String times;

    private boolean isSelf = false;  //是否是自己的考勤

    /** 老师考勤列表 */
    private List<TeacherCalendarBean.DataBean> dataBeanList;

    /** 点击选择的 */
    private TeacherCalendarBean.DataBean selectDataBean;

    /** 老师是否有请假或者补卡显示 */
    private List leaveTimeCollectionList = new ArrayList();
    /**
     * Starts empty so checkNeedMakeCard and hideAllTags can run before any leave-and-repair
     * response has arrived; renderLeaveAndRepair replaces it, falling back to a new empty list
     * when the response has none.
     */
    private List<LeaveAndRepairBean.DataBean.UpdateClockRecordListBean> updateClockRecordList = new ArrayList<>();


    /**
     * Builds one day mark for the calendar widget. The callers make two equal instances per day,
     * one serving as the map key through its toString and one as the value, so days repeated in a
     * loop overwrite instead of duplicating.
     */
    private Calendar createSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * 更新选中的考勤数据
     */
    private void updateSelectedDay(String date) {
        try {
            // The day of month maps directly to a list index, so dataBeanList must hold one entry
            // per day starting at day 1; a date ending in -15 selects index 14. A null list, a
            // malformed date or a short list lands in the catch and clears the selection, which
            // makes renderLeaveAndRepair return early and onViewClicked ignore the correction
            // buttons.
            int day = Integer.parseInt(date.split("-")[2]);
            selectDataBean = dataBeanList.get(day - 1);
        } catch (Exception e) {
            selectDataBean = null;
            e.printStackTrace();
        }

    }

    /**
     * 判断该卡点是否有补卡记录
     */
    private LeaveAndRepairBean.DataBean.UpdateClockRecordListBean checkNeedMakeCard(int nodeIndex) {
        LeaveAndRepairBean.DataBean.UpdateClockRecordListBean retBean = null;

        // Node numbers in the records are 1-based, one per clock point from 1 to 6; the first
        // matching record wins, and null means no correction exists for that node.
        for (LeaveAndRepairBean.DataBean.UpdateClockRecordListBean bean : updateClockRecordList) {
            if (bean.getUpdateClockInTimeNode() == nodeIndex) {
                retBean = bean;
                break;
            }
        }

        return retBean;
    }


    @Override
    public void onTeacherCalendarLoaded(TeacherCalendarBean teacherCalendars) {
        // The refresh spinner is stopped before the null check so an empty response still ends the
        // pull-to-refresh animation.
        smart_view.finishRefresh();

        if (teacherCalendars.getData() == null || teacherCalendars.getData() == null) {
            return;
        }

        // Kept for updateSelectedDay; entry i is treated as day i + 1 of the month parsed from
        // date.
        dataBeanList = teacherCalendars.getData();

        String[] dateParts = date.split("-");
        int year = Integer.parseInt(dateParts[0]);
        int month = Integer.parseInt(dateParts[1]);

        Map<String, Calendar> map = new HashMap<>();
        // Statuses 2, 3 and 4 get a grey mark and -1 and 1 a red mark; any other status leaves
        // that day unmarked.
        for (int i = 0; i < teacherCalendars.getData().size(); i++) {
            int status = dataBeanList.get(i).getAttendanceStatus();
            if (status == 2 || status == 3 || status == 4) {  //正常
                map.put(createSchemeCalendar(year, month, i + 1, 0xff808080, "\u6b63\u5e38").toString(), createSchemeCalendar(year, month, i + 1, 0xff808080, "\u6b63\u5e38"));
            } else if (status == -1 || status == 1) {  //异常

                map.put(createSchemeCalendar(year, month, i + 1, 0xffff0000, "\u5f02\u5e38").toString(), createSchemeCalendar(year, month, i + 1, 0xffff0000, "\u5f02\u5e38"));
            }
        }

        // Teacher mode allows swiping between months, which fires the OnMonthChangeListener set
        // below; baby mode turns this off in onBabyMonthLoaded.
        calendarView.setMonthViewScrollable(true);
        calendarView.setYearViewScrollable(false);
        calendarView.setWeekViewScrollable(false);
        calendarView.setSchemeDate(map);

        calendarView.invalidate();

        // The selection must be resolved before the leave-and-repair request, because its response
        // goes to renderLeaveAndRepair, which does nothing while selectDataBean is null.
        updateSelectedDay(date);

        presenter.loadLeaveAndRepair(date, TeacherId);


        //设置翻页监听
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // date is reset to today first; it stays today only when the shown month is the
                // current one, otherwise it is rebuilt below as the 1st of the shown month.
                date = DateUtils.currentDate();
                String[] split = date.split("-");
                int day = Integer.parseInt(split[2]);
                if (split.length == 3) {
                    // The year and month are compared with today's. In that month, date stays
                    // today's date and the view scrolls to today.
                    if (year == Integer.parseInt(split[0]) && month == Integer.parseInt(split[1])) {
                        calendarView.scrollToCalendar(year, month, day);
                    } else {
                        calendarView.scrollToCalendar(year, month, 1);
                        // Months below 10 get a leading zero so date keeps the yyyy-MM-dd form:
                        // month 3 of the shown year gives year-03-01, month 11 gives year-11-01.
                        if (month <= 9) {
                            date = year + "-0" + month + "-01";
                        } else {
                            date = year + "-" + month + "-01";
                        }
                    }
                }
                // Reloading the calendar for the new date brings a new onTeacherCalendarLoaded
                // call, which remarks the days and installs these listeners again.
                date_tv.setText(date + "   " + DateUtils2.getWeekdayName(DateUtils.parseMillis(date, "yyyy-MM-dd")));
                presenter.loadTeacherCalendar(TeacherId, date);
            }
        });
        //设置点击选择监听
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                long timestamp = calendar.getTimeInMillis();
                // The tapped day becomes the shared date, so later refreshes and correction
                // requests use it.
                date = DateUtils2.formatDate(timestamp);
                String month = DateUtils2.formatDate(timestamp);
                String weekName = DateUtils2.getWeekdayName(timestamp);
                date_tv.setText(month + "  " + weekName);
                // The index is refreshed before the request so the response renders against the
                // tapped day's entry.
                updateSelectedDay(date);

                if (IsBaby) {
                    //查询baby的考勤
                    presenter.loadBabyMonth(TeacherId, times, date);
                } else {
                    //查询老师的考勤
                    presenter.loadLeaveAndRepair(date, TeacherId);
                }
            }
        });
    }

    @Override
    public void onTeacherCalendarError(String error) {
        smart_view.finishRefresh();
        ToastUtil.logDebug(error);
    }

    @Override
    public void onBabyMonthLoaded(BabyMonthBean babyMonthBean) {
        // As in the teacher callback, the spinner stops before the null guard so an empty payload
        // still ends the refresh.
        smart_view.finishRefresh();

        if (babyMonthBean.getData() == null || babyMonthBean.getData().getAllStatus() == null) {
            return;
        }

        List<BabyMonthBean.DataBean.AllStatusBean> allStatus = babyMonthBean.getData().getAllStatus();

        //日历控件加载统计数据
        int year = calendarView.getCurYear();
        // Marks use the month the widget is showing, and allStatus index i is day i + 1 of that
        // month.
        int month = calendarView.getCurMonth();
        Map<String, Calendar> map = new HashMap<>();
        // Status codes 6, 5, 3, 4 and 2 each get their own color and label; any other code leaves
        // the day unmarked.
        for (int i = 0; i < babyMonthBean.getData().getAllStatus().size(); i++) {
            if (allStatus.get(i).getStatus() == 6) {  //正常
                map.put(createSchemeCalendar(year, month, i + 1, 0xff40db25, "\u6b63\u5e38").toString(), createSchemeCalendar(year, month, i + 1, 0xff40db25, "\u6b63\u5e38"));

            } else if (allStatus.get(i).getStatus() == 5) {  //迟到

                map.put(createSchemeCalendar(year, month, i + 1, 0xffe69138, "\u8fdf\u5230").toString(), createSchemeCalendar(year, month, i + 1, 0xffe69138, "\u8fdf\u5230"));

            } else if (allStatus.get(i).getStatus() == 3) {  //迟到早退

                map.put(createSchemeCalendar(year, month, i + 1, 0xffdf1356, "\u8fdf\u5230\u65e9\u9000").toString(), createSchemeCalendar(year, month, i + 1, 0xffdf1356, "\u8fdf\u5230\u65e9\u9000"));

            } else if (allStatus.get(i).getStatus() == 4) {  //早退

                map.put(createSchemeCalendar(year, month, i + 1, 0xffedc56d, "\u65e9\u9000").toString(), createSchemeCalendar(year, month, i + 1, 0xffedc56d, "\u65e9\u9000"));

            } else if (allStatus.get(i).getStatus() == 2) {  //请假

                map.put(createSchemeCalendar(year, month, i + 1, 0xffaacc44, "\u8bf7\u5047").toString(), createSchemeCalendar(year, month, i + 1, 0xffaacc44, "\u8bf7\u5047"));

            }
        }

        //设置是否允许手动滚动
        calendarView.setMonthViewScrollable(false);
        // Month swiping is disabled here, so in baby mode the OnMonthChangeListener from the
        // teacher path never takes part.
        calendarView.setYearViewScrollable(false);
        calendarView.setWeekViewScrollable(false);
        calendarView.setSchemeDate(map);

        calendarView.invalidate();

        BabyMonthBean.DataBean.TwoTimeBean twoTime = babyMonthBean.getData().getTwoTime();
        // With an in and out time present, the summary line shows getHours from the payload
        // followed by a unit label, and the two times are shown with null turned into an empty
        // string.
        if (twoTime != null) {
            salary_tv.setText(new StringBuffer().append("\u672c\u65e5\u5728\u6821\u65f6\u95f4").append(" ").append(babyMonthBean.getData().getHours()).append("\u5206\u949f").toString());
            clock_in_time.setText(StringUtils.nullToEmpty(twoTime.getWorkingTime()));
            clock_out_time.setText(StringUtils.nullToEmpty(twoTime.getOffTime()));
        } else {
            // Without time data the view falls back to a zero-minute summary and 00:00 for both
            // times instead of keeping the previous day's values.
            salary_tv.setText("\u672c\u65e5\u5728\u6821\u65f6\u95f4 0 \u5206\u949f");
            clock_in_time.setText("00:00");
            clock_out_time.setText("00:00");
        }

        //设置点击选择监听
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                long timestamp = calendar.getTimeInMillis();
                // The dot-separated timestamp is turned into a day start: dots become dashes, the
                // first ten characters keep yyyy-MM-dd, and 00:00 is appended, so a day formatted
                // as yyyy.MM.dd HH:mm becomes yyyy-MM-dd 00:00.
                String timeString = DateUtils2.formatDotDateTime(timestamp);
                String month = DateUtils2.formatDate(timestamp);
                String weekName = DateUtils2.getWeekdayName(timestamp);
                date_tv.setText(month + "  " + weekName);

                String time = timeString.replace(".", "-").substring(0, 10) + " " + "00:00";
                String times = timeString.replace(".", "-").substring(0, 10) + " " + "23:59";
                //查询当天时间是否有考勤数据
                //查询baby的考勤
                presenter.loadBabyMonth(babyId, SalaryCalendarActivity.this.times, time);
            }
        });

    }

    @Override
    public void onBabyMonthError(String error) {
        smart_view.finishRefresh();
        ToastUtil.logDebug(error);
    }

    @Override
    public void onLeaveAndRepairLoaded(LeaveAndRepairBean leaveAndRepair) {
        // Passes only the inner data object; renderLeaveAndRepair copes with it being null.
        renderLeaveAndRepair(leaveAndRepair.getData());
    }

    @Override
    public void onLeaveAndRepairError(String error) {
        ToastUtil.logDebug(error);
    }

    @Override
    public AttendanceDataPresenter initPresenter() {
        // The instance is also kept in the presenter field, which the listeners and refreshData
        // use directly.
        presenter = new AttendanceDataPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.qlt_bus_act_salary_calendar;
    }

    @Override
    public void initData() {

    }

    /**
     * 打开补卡界面
     */
    private void openPatchCardPage() {
        String url = "http://portal.example/#/patchCard";
        // The page reads what onViewClicked wrote into the shared WebBean, so the bean has to be
        // filled before this call.
        WebActivity.Companion.start(this, url, "\u5ba1\u6279", true, false, true);
    }


    /**
     * 绑定卡点状态
     */
    private void bindNodeStatus(int nodeIndex, TeacherCalendarBean.DataBean dataBean, String time, TextView makeCardView, TextView timeView) {
        // A node status of 0 is drawn in the normal text color with the correction button hidden;
        // any other value turns the time red.
        if (dataBean.getNodeStatus().get(nodeIndex) == 0) {
            makeCardView.setVisibility(View.GONE);
            timeView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        } else {
            // The button appears only on the user's own record and only if no correction exists
            // for this node; nodeIndex is 0-based while records are 1-based, so nodeIndex 2, the
            // second pair's clock-in, checks node 3.
            if (isSelf && checkNeedMakeCard(nodeIndex + 1) == null) {
                makeCardView.setVisibility(View.VISIBLE);
            } else {
                makeCardView.setVisibility(View.GONE);
            }
            timeView.setTextColor(ContextCompat.getColor(this, R.color.color_ff6C62));
        }
        timeView.setText(time);
    }


    /**
     * 隐藏所有标签，再按补卡记录显示对应标签
     */
    private void hideAllTags() {
        // All six tags are hidden first so tags from a previously selected day do not linger.
        tag_tv1.setVisibility(View.GONE);
        tag_tv2.setVisibility(View.GONE);
        tag_tv3.setVisibility(View.GONE);
        tag_tv4.setVisibility(View.GONE);
        tag_tv5.setVisibility(View.GONE);
        tag_tv6.setVisibility(View.GONE);
        // Record node numbers 1 to 6 map to tag_tv1 to tag_tv6; other node values show nothing.
        for (LeaveAndRepairBean.DataBean.UpdateClockRecordListBean updateClockRecordBean : updateClockRecordList) {
            int updateClockInTimeNode = updateClockRecordBean.getUpdateClockInTimeNode();
            switch (updateClockInTimeNode) {
                case 1:
                    tag_tv1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tag_tv2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tag_tv3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tag_tv4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    tag_tv5.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    tag_tv6.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void renderLeaveAndRepair(LeaveAndRepairBean.DataBean data) {
        // Nothing is drawn until a day entry is selected; the response is dropped in that case and
        // its lists are not stored.
        if (selectDataBean == null) {
            return;
        }

        // A null payload keeps the lists from the previous response, so tags and button checks
        // keep using them.
        if (data != null) {
            leaveTimeCollectionList = data.getLeaveTimeCollectionList() != null ? data.getLeaveTimeCollectionList() : new ArrayList(); //请假
            updateClockRecordList = data.getUpdateClockRecordList() != null ? data.getUpdateClockRecordList() : new ArrayList<>();  //补卡
        }

        // Tags have to be updated before the node rows, because bindNodeStatus reads the same
        // updateClockRecordList through checkNeedMakeCard.
        hideAllTags();

        //上下班卡点个数：1：1次；2：2次；3：3次
        int numberOfClocks = selectDataBean.getNumberOfClocks();
        // Each case binds every visible pair of nodes: indices 0 and 1 for the first pair, 2 and 3
        // for the second, 4 and 5 for the third. Any other count hides the clock section.
        switch (numberOfClocks) {
            // Each case binds the pairs it shows, in node order 0 to 5, and hides the rest; a
            // count of 2 binds nodes 0 to 3 and hides the third row.
            case 1:  //1次
                card_msg_ll.setVisibility(View.VISIBLE);
                cl2.setVisibility(View.GONE);
                cl3.setVisibility(View.GONE);
                bindNodeStatus(0, selectDataBean, selectDataBean.getFirstClockInTime(), make_card_in, clock_in_time);
                bindNodeStatus(1, selectDataBean, selectDataBean.getFirstOffTime(), make_card_out, clock_out_time);
                break;
            case 2:  //2次
                card_msg_ll.setVisibility(View.VISIBLE);
                cl2.setVisibility(View.VISIBLE);
                cl3.setVisibility(View.GONE);
                bindNodeStatus(0, selectDataBean, selectDataBean.getFirstClockInTime(), make_card_in, clock_in_time);
                bindNodeStatus(1, selectDataBean, selectDataBean.getFirstOffTime(), make_card_out, clock_out_time);
                bindNodeStatus(2, selectDataBean, selectDataBean.getSecondWorkTime(), cl2_make_card_in, cl2_clock_in_time);
                bindNodeStatus(3, selectDataBean, selectDataBean.getSecondOffTime(), cl2_make_card_out, cl2_clock_out_time);
                break;
            case 3:  //3次
                card_msg_ll.setVisibility(View.VISIBLE);
                cl2.setVisibility(View.VISIBLE);
                cl3.setVisibility(View.VISIBLE);
                bindNodeStatus(0, selectDataBean, selectDataBean.getFirstClockInTime(), make_card_in, clock_in_time);
                bindNodeStatus(1, selectDataBean, selectDataBean.getFirstOffTime(), make_card_out, clock_out_time);
                bindNodeStatus(2, selectDataBean, selectDataBean.getSecondWorkTime(), cl2_make_card_in, cl2_clock_in_time);
                bindNodeStatus(3, selectDataBean, selectDataBean.getSecondOffTime(), cl2_make_card_out, cl2_clock_out_time);
                bindNodeStatus(4, selectDataBean, selectDataBean.getThirdWorkTime(), cl3_make_card_in, cl3_clock_in_time);
                bindNodeStatus(5, selectDataBean, selectDataBean.getThirdOffTime(), cl3_make_card_out, cl3_clock_out_time);
                break;
            // A count outside 1 to 3, including 0, hides the whole clock block and leaves the node
            // rows unbound.
            default:
                card_msg_ll.setVisibility(View.GONE);
                break;
        }


        //请假
        if (!leaveTimeCollectionList.isEmpty()) {
            // A new adapter is built on every render, so the list always matches the latest
            // response.
            leave_history_ll.setVisibility(View.VISIBLE);
            LeaveTimeAdapter leaveTimeAdapter = new LeaveTimeAdapter(this, leaveTimeCollectionList);
            leave_rv.setAdapter(leaveTimeAdapter);
        } else {
            leave_history_ll.setVisibility(View.GONE);
        }

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Every view here is looked up from qlt_bus_act_salary_calendar; the callbacks use these
        // fields, so this has to run before any presenter response.
        title_tv = (TextView) findViewById(R.id.title_tv);
        right_tv = (TextView) findViewById(R.id.right_tv);
        teacher_head = (ImageView) findViewById(R.id.teacher_head);
        teacher_name = (TextView) findViewById(R.id.teacher_name);
        teacher_class = (TextView) findViewById(R.id.teacher_class);
        date_tv = (TextView) findViewById(R.id.date_tv);
        calendarView = (CalendarView) findViewById(R.id.calendarView);
        salary_tv = (TextView) findViewById(R.id.salary_tv);
        view1 = findViewById(R.id.view1);
        temp2 = (ImageView) findViewById(R.id.temp2);
        clock_in_time = (TextView) findViewById(R.id.clock_in_time);
        clock_in_log1 = (TextView) findViewById(R.id.clock_in_log1);
        clock_out_time = (TextView) findViewById(R.id.clock_out_time);
        clock_out_log = (TextView) findViewById(R.id.clock_out_log);
        make_card_in = (TextView) findViewById(R.id.make_card_in);
        make_card_out = (TextView) findViewById(R.id.make_card_out);
        cl2_clock_in_time = (TextView) findViewById(R.id.cl2_clock_in_time);
        cl2_clock_in_log1 = (TextView) findViewById(R.id.cl2_clock_in_log1);
        cl2_clock_out_time = (TextView) findViewById(R.id.cl2_clock_out_time);
        cl2_clock_out_log = (TextView) findViewById(R.id.cl2_clock_out_log);
        cl2_make_card_in = (TextView) findViewById(R.id.cl2_make_card_in);
        cl2_make_card_out = (TextView) findViewById(R.id.cl2_make_card_out);
        cl3_clock_in_time = (TextView) findViewById(R.id.cl3_clock_in_time);
        cl3_clock_in_log1 = (TextView) findViewById(R.id.cl3_clock_in_log1);
        cl3_clock_out_time = (TextView) findViewById(R.id.cl3_clock_out_time);
        cl3_clock_out_log = (TextView) findViewById(R.id.cl3_clock_out_log);
        cl3_make_card_in = (TextView) findViewById(R.id.cl3_make_card_in);
        cl3_make_card_out = (TextView) findViewById(R.id.cl3_make_card_out);
        cl2 = (ConstraintLayout) findViewById(R.id.cl2);
        cl3 = (ConstraintLayout) findViewById(R.id.cl3);
        smart_view = (SmartRefreshLayout) findViewById(R.id.smart_view);
        card_msg_ll = (LinearLayout) findViewById(R.id.card_msg_ll);
        leave_rv = (MyRecyclerView) findViewById(R.id.leave_rv);
        leave_history_ll = (LinearLayout) findViewById(R.id.leave_history_ll);

        tag_tv1 = (TextView) findViewById(R.id.tag_tv1);
        tag_tv2 = (TextView) findViewById(R.id.tag_tv2);
        tag_tv3 = (TextView) findViewById(R.id.tag_tv3);
        tag_tv4 = (TextView) findViewById(R.id.tag_tv4);
        tag_tv5 = (TextView) findViewById(R.id.tag_tv5);
        tag_tv6 = (TextView) findViewById(R.id.tag_tv6);

        // Back, month summary and all six correction buttons share onViewClicked, which tells them
        // apart by view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.make_card_in).setOnClickListener(this::onViewClicked);
        findViewById(R.id.make_card_out).setOnClickListener(this::onViewClicked);
        findViewById(R.id.cl2_make_card_in).setOnClickListener(this::onViewClicked);
        findViewById(R.id.cl2_make_card_out).setOnClickListener(this::onViewClicked);
        findViewById(R.id.cl3_make_card_in).setOnClickListener(this::onViewClicked);
        findViewById(R.id.cl3_make_card_out).setOnClickListener(this::onViewClicked);

        // TeacherId falls back to 0 and IsBaby to false when the extras are missing, which selects
        // teacher mode with id 0.
        IsBaby = getIntent().getBooleanExtra("IsBaby", false);
        TeacherId = getIntent().getIntExtra("TeacherId", 0);
        babyId = getIntent().getIntExtra("babyId", 0);
        TeacherName = getIntent().getStringExtra("TeacherName");
        Pic = getIntent().getStringExtra("Pic");
        sex = getIntent().getBooleanExtra("sex", false);
        String className = getIntent().getStringExtra("className");
        date = getIntent().getStringExtra("date");

        // Only when the viewed teacher id equals the signed-in user's id can correction buttons
        // appear.
        isSelf = (TeacherId == MainApplication.Companion.getInstance().getAppBean().getUser_id());

        title_tv.setVisibility(View.VISIBLE);
        title_tv.setText(TeacherName);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("\u6708\u6c47\u603b");
        right_tv.setTextColor(ContextCompat.getColor(this, R.color.color_47D9D8));

        ImageLoader.loadWithDefaultHead(this, Pic, teacher_head);
        teacher_name.setText(TeacherName);
        teacher_class.setText(StringUtils.nullToEmpty(className));

        // Both bounds are formatted to the second; times feeds every baby query and todayStart is
        // captured by the refresh listener below.
        times = DateUtils.formatDateWithPattern(DateUtils2.getCurrentMonthStart(), "yyyy-MM-dd HH:mm:ss");
        String todayStart = DateUtils.formatDateWithPattern(DateUtils2.getTodayStart(), "yyyy-MM-dd HH:mm:ss");

        //处理日历状态
        if (TextUtils.isEmpty(date)) date = DateUtils.currentDate();
        // A missing date extra falls back to today; the calendar only scrolls when the string
        // splits into exactly three parts.
        String[] split = date.split("-");
        if (split != null && split.length == 3) {
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            int day = Integer.parseInt(split[2]);
            calendarView.scrollToCalendar(year, month, day);
        }

        date_tv.setText(date + "   " + DateUtils2.getCurrentWeekdayName());

        // The listener is attached before autoRefresh so the automatic refresh issues the first
        // load.
        smart_view.setOnRefreshListener(refreshLayout -> refreshData(todayStart, refreshLayout));
        smart_view.autoRefresh();
    }

    private void refreshData(String todayStart, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Baby mode hides the month summary entry and queries from month start to today's start
        // using babyId; teacher mode loads the month that contains date.
        if (IsBaby) {
            right_tv.setVisibility(View.GONE);
            //查询baby的考勤
            presenter.loadBabyMonth(babyId, times, todayStart);
        } else {
            //查询老师的考勤
            presenter.loadTeacherCalendar(TeacherId, date);
        }
    }


    @Override
    public void onRestart() {
        // Reloads whenever the activity comes back to the foreground, for example after the page
        // opened by openPatchCardPage, with today's start recomputed at that moment.
        super.onRestart();
        refreshData(DateUtils.formatDateWithPattern(DateUtils2.getTodayStart(), "yyyy-MM-dd HH:mm:ss"), smart_view);
    }

    /**
     * Every correction button writes the same five WebBean fields for its node: the actual clock
     * time, the scheduled time, the node status, the 1-based node number and the selected date,
     * then opens the web page.
     */
    public void onViewClicked(View view) {
        WebBean webBean = CommonUtils.INSTANCE.getWebBean();
        int id = view.getId();
        // Back and month summary always work; the correction buttons are ignored while no day
        // entry is selected, which keeps the selectDataBean reads below from running on null.
        if (id != R.id.left_img && id != R.id.right_tv && selectDataBean == null) return;
        if (id == R.id.left_img) {  //返回
            finish();
        } else if (id == R.id.right_tv) {  //月汇总
            // The summary screen gets the id, picture and sex from the intent plus the name
            // currently shown, trimmed.
            Intent intent = new Intent(this, MonthSummaryActivity.class);
            intent.putExtra("TeacherId", TeacherId);
            intent.putExtra("headPic", Pic);
            intent.putExtra("sex", sex);
            intent.putExtra("teacherName", teacher_name.getText().toString().trim());
            jump(intent, false);
        } else if (id == R.id.make_card_in) {  //补卡1

            // If CommonUtils provides no WebBean, no fields are written but the page still opens.
            if (webBean != null) {
                webBean.setClickInTime(selectDataBean.getFirstClockInTime());
                webBean.setShouldClockInTime(selectDataBean.getShouldFirstClockInTime());
                // Node status index 0 and node number 1 refer to the same first clock-in; later
                // buttons keep that offset, status index k going with number k + 1.
                webBean.setCardType(selectDataBean.getNodeStatus().get(0));
                webBean.setClockInTimeLate(1);
                webBean.setTime(date);
            }

            openPatchCardPage();

        } else if (id == R.id.make_card_out) { //补卡2
            if (webBean != null) {
                webBean.setClickInTime(selectDataBean.getFirstOffTime());
                webBean.setShouldClockInTime(selectDataBean.getShouldFirstOffTime());
                webBean.setCardType(selectDataBean.getNodeStatus().get(1));
                webBean.setClockInTimeLate(2);
                webBean.setTime(date);
            }
            openPatchCardPage();
        } else if (id == R.id.cl2_make_card_in) { //补卡3
            if (webBean != null) {
                webBean.setClickInTime(selectDataBean.getSecondWorkTime());
                webBean.setShouldClockInTime(selectDataBean.getShouldSecondWorkTime());
                webBean.setCardType(selectDataBean.getNodeStatus().get(2));
                webBean.setClockInTimeLate(3);
                webBean.setTime(date);
            }
            openPatchCardPage();
        } else if (id == R.id.cl2_make_card_out) { //补卡4
            if (webBean != null) {
                webBean.setClickInTime(selectDataBean.getSecondOffTime());
                webBean.setShouldClockInTime(selectDataBean.getShouldSecondOffTime());
                webBean.setCardType(selectDataBean.getNodeStatus().get(3));
                webBean.setClockInTimeLate(4);
                webBean.setTime(date);
            }
            openPatchCardPage();
        } else if (id == R.id.cl3_make_card_in) { //补卡5
            if (webBean != null) {
                webBean.setClickInTime(selectDataBean.getThirdWorkTime());
                webBean.setShouldClockInTime(selectDataBean.getShouldThirdWorkTime());
                webBean.setCardType(selectDataBean.getNodeStatus().get(4));
                webBean.setClockInTimeLate(5);
                webBean.setTime(date);
            }
            openPatchCardPage();
        } else if (id == R.id.cl3_make_card_out) { //补卡6
            if (webBean != null) {
                webBean.setClickInTime(selectDataBean.getThirdOffTime());
                webBean.setShouldClockInTime(selectDataBean.getShouldThirdOffTime());
                webBean.setCardType(selectDataBean.getNodeStatus().get(5));
                webBean.setClockInTimeLate(6);
                webBean.setTime(date);
            }
            openPatchCardPage();
        }
    }
}
