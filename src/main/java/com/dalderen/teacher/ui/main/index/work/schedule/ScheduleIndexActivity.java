/*
 * Shows a schedule screen: a calendar that switches between a week row and a full month, plus a
 * list of the items for the chosen day. Each calendar event or intent updates the shared year,
 * month, day, selectedDate, startTime and endTime fields, then asks SchedulePresenter for the
 * day's items and the range's marked days. The presenter answers through onDayMessage, which fills
 * one adapter shared by both lists, and onMonthData, which marks days on the calendar. The
 * expanded flag records which mode is showing and decides which list, empty hint and header
 * buttons are visible.
 */
package com.dalderen.teacher.ui.main.index.work.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils2;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.ScheduleDayMessgeBean;
import com.dalderen.teacher.bean.ScheduleMonthDataByTimesBean;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import util.ColorUtils;
import events.EventBusHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ScheduleView so the presenter can answer through onDayMessage, onMonthData, showTip,
 * showError and showToast7.
 */
public class ScheduleIndexActivity extends BaseActivity<SchedulePresenter>implements ScheduleView {

    public ImageView leftImg;
    public TextView titleTv;
    public TextView rightTv;
    public ImageView rightImg;

    public CalendarView calendarView;
    public XRecyclerView scheduleList;

    public CalendarLayout calendarLayout;
    public View showView;
    public RelativeLayout rectLayout;
    public ImageView showCalendarImg;
    public LinearLayout emptyLayout;
    public LinearLayout emptyLayout2;
    public RecyclerView monthList;

    /**
     * True only while the month view is open; onViewClicked toggles it, and a tapped date sets it
     * back to false.
     */
    public boolean expanded = false;//是否展开
    public int  page = 1;
    public SchedulePresenter presenter;
    /**
     * Raw list from the last onDayMessage; row clicks cast its items to Parcelable or
     * ScheduleDayMessgeBean.DataBean, and showTip clears it in place.
     */
    public List dataList;
    public ScheduleAdapter adapter;

    /**
     * The year, month and day fields hold the selected date, or the first day of the shown week or
     * month; onRestart reloads the day's items from them.
     */
    public int year;
    public int month;
    public  int day;
    /**
     * The startTime and endTime fields bound the range sent to loadMonthData; they come from the
     * intent, the month bounds, or the shown week, and onRestart reuses them.
     */
    public String startTime;
    public String endTime;
    /**
     * Date that pull-to-refresh reloads; it is either unpadded like 2024-5-3 from a selection or
     * the normalized date from DateUtils.
     */
    public String selectedDate;

    @Override
    public int getContentView() {
        return R.layout.yyt_act_schedu_index_layout;
    }

    @Override
    public SchedulePresenter initPresenter() {
        // Kept in a field as well as returned so the listeners and callbacks below can call it.
        return presenter=new SchedulePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setStatusColor(ColorUtils.getColor(this,R.color.app_color));//顶部状态栏颜色
        setTranslucentStatus();//透明状态栏
        setTranslucentStatusPadding();
        titleTv = findViewById(R.id.title_tv);
        leftImg = findViewById(R.id.left_img);
        rightTv = findViewById(R.id.right_tv);
        rightImg = findViewById(R.id.right_img);

        showCalendarImg=findViewById(R.id.show_calendar);
        emptyLayout=findViewById(R.id.empty_ll);
        emptyLayout2=findViewById(R.id.empty_ll2);

        calendarView = findViewById(R.id.schedule_calendar);

        scheduleList = findViewById(R.id.rect_view);
        monthList = findViewById(R.id.rect_view1);

        calendarLayout = findViewById(R.id.cllll);
        showView = findViewById(R.id.view_show);

        rectLayout = findViewById(R.id.rect_ll);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.show_calendar).setOnClickListener(this::onViewClicked);
        rightTv.setText("添加日程");

        // Starts collapsed to the week row, matching expanded being false.
        calendarLayout.setModeOnlyWeekView();
        rightImg.setImageResource(R.drawable.right_lucency_icon);
        rightTv.setTextColor(ColorUtils.getColor(this,R.color.white));
        rightTv.setVisibility(View.VISIBLE);

        // Dismissed in onDayMessage or onMonthData, whichever arrives first.
        LoadingDialogUtils.showLoading(this,null);
        startTime= getIntent().getStringExtra("startTime");
        endTime= getIntent().getStringExtra("endTime");
        // No startTime extra means the screen defaults to today's items and the current month's
        // range.
        if (TextUtils.isEmpty(startTime)||startTime==null){
            //判断有无接收到参数 如无默认本月数据

            selectedDate = DateUtils.currentDate();
            presenter.loadDayMessages(selectedDate);
            String currentMonth = DateUtils.currentMonth();//拿到年月
            String yearMonth = DateUtils2.getCurrentYearMonth();
            // For a year-month such as 2024-05 the dash becomes 年 and 月 is appended, giving
            // 2024年05月 as the title.
            yearMonth=yearMonth.replace("-","年");
            titleTv.setText(yearMonth+"月");

            // The current month's bounds are kept in the fields so onRestart can reload the same
            // range.
            startTime= DateUtils.formatDateTime(DateUtils2.getCurrentMonthStart());
            endTime=DateUtils.formatDateTime(DateUtils2.getCurrentMonthEnd());
            presenter.loadMonthData(startTime,endTime);


        }else {
            //单独处理跳转逻辑
            handleIntentParams(getIntent());
        }

        scheduleList.setLoadingMoreEnabled(true);
        scheduleList.setPullRefreshEnabled(true);
        // Pull-to-refresh reloads the selected day; the spinner is stopped here and again when a
        // result arrives.
        scheduleList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadDayMessages(selectedDate);
                scheduleList.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    @Override
    public void initData() {
        //获取当前的年月日
        year = calendarView.getCurYear();
        month = calendarView.getCurMonth();
        day = calendarView.getCurDay();
        //点击某天

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
                LogUtils.e(calendar.toString());
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                year = calendar.getYear();
                month = calendar.getMonth();
                day = calendar.getDay();

                // Unpadded, so the 3rd of May 2024 gives 2024-5-3.
                selectedDate=year+"-"+month+"-"+day;

                presenter.loadDayMessages(year+"-"+month+"-"+day);
                // Selections that were not clicks, such as scrollToCalendar, only reload the day's
                // items. A click also collapses the month view, just as the show_calendar toggle
                // does, and restores the 180dp list margin.
                if (isClick){
                    expanded = false;
                    calendarLayout.setModeOnlyWeekView();
                    showView.setVisibility(View.GONE);
                    calendarLayout.shrink();
                    rightImg.setVisibility(View.GONE);
                    rightTv.setVisibility(View.VISIBLE);
                    calendarView.setFixMode();
                    showCalendarImg.setImageResource(R.drawable.item_drwo_icon);
                    RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The 180dp top margin puts the list just below the week row.
                    layoutParams.setMargins(0, DensityUtils2.dp2px(ScheduleIndexActivity.this,180), 0, 0);
                    rectLayout.setLayoutParams(layoutParams);
                    monthList.setVisibility(View.GONE);
                    emptyLayout2.setVisibility(View.GONE);
                    rectLayout.setVisibility(View.VISIBLE);



                }
            }
        });

    //月切换
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {

                // In month mode the list's top margin follows the current on-screen y of the
                // show_calendar icon, so the list starts below it.
                RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                int[] location = new int[2];
                showCalendarImg.getLocationOnScreen(location);
                layoutParams.setMargins(0, location[1], 0, 0);
                rectLayout.setLayoutParams(layoutParams);

                ScheduleIndexActivity.this.year=year;
                ScheduleIndexActivity.this.month=month;
                // The day resets to 1, so onRestart reloads the first day of the month that is
                // shown.
                ScheduleIndexActivity.this.day=1;
                String yearMonth=year+"-"+month;
                titleTv.setText(year+"年"+month+"月");
                try {
                    Date date = DateUtils.parseMonth(yearMonth);

                    // The range comes from an unpadded year-month such as 2024-5.
                    startTime=DateUtils2.getMonthStartDateTime(yearMonth);
                    endTime=DateUtils2.getMonthEndDateTime(yearMonth);
                    presenter.loadMonthData(startTime,endTime);
                } catch (Exception e) {
                    Date now = new Date();
                }
            }
        });

        calendarView.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            @Override
            public void onWeekChange(List<Calendar> weekDays) {
                // The first entry of weekDays sets the date fields, and the title therefore uses
                // that day's month.
                ScheduleIndexActivity.this.year=weekDays.get(0).getYear();
                ScheduleIndexActivity.this.month=weekDays.get(0).getMonth();
                ScheduleIndexActivity.this.day=weekDays.get(0).getDay();
                String yearMonth=year+"-"+month;
                titleTv.setText(year+"年"+month+"月");
                try {

                    // A week from 2024-4-28 to 2024-5-4 gives 2024-4-28 00:00:00 through 2024-5-4
                    // 23:59:59, and the title shows 2024年4月. Index 6 relies on weekDays holding
                    // seven days.
                    startTime=year+"-"+month+"-"+day+" 00:00:00";
                    endTime=weekDays.get(6).getYear()+"-"+weekDays.get(6).getMonth()+"-"+weekDays.get(6).getDay()+" 23:59:59";

                    presenter.loadMonthData(startTime,endTime);
                } catch (Exception e) {
                    Date now = new Date();
                }
            }
        });

    }

    @Override
    public void showToast7(String msg) {
        ConsoleLogUtils.logDebug(msg);
        scheduleList.refreshComplete();
    }

    @Override
    public void showError(String errorMsg) {
        ConsoleLogUtils.logDebug(errorMsg);
        scheduleList.refreshComplete();
    }

    @Override
    public void onDayMessage(ScheduleDayMessgeBean scheduleDayMessgeBean) {
        //处理当天的行程数据
        scheduleList.refreshComplete();
        LoadingDialogUtils.dismissLoading();

        dataList=scheduleDayMessgeBean.getData();
        // Both empty layouts follow the size of the returned list (the month view's only while it is
        // open), and getData() must not be null.
        if (dataList.size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout2.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }else {
            emptyLayout.setVisibility(View.GONE);
            emptyLayout2.setVisibility(View.GONE);
        }
        // A new adapter is built for each response and set on both lists, so the week and month
        // modes show the same items.
        adapter=new ScheduleAdapter(this,dataList);
        adapter.setListener(new ScheduleAdapter.OnScheduleClickListener() {
            @Override
            public void onItemClick(int position) {
                // A row tap sends type 2 with the item, while the bubble's edit action sends type
                // 1.
                jump(new Intent(ScheduleIndexActivity.this, AddScheduleActivity.class)
                        .putExtra("type",2).putExtra("data",(Parcelable)dataList.get(position)),false);
            }

            @Override
            public void onMoreClick(int position,View view) {


                    // A bubble popup with edit and delete actions is shown below the tapped more
                    // button.
                    View popView = LayoutInflater.from(ScheduleIndexActivity.this).inflate(R.layout.yyt_pop_layout1, null);
                    TextView delTv = (TextView) popView.findViewById(R.id.del_tv);
                    TextView editTv = (TextView) popView.findViewById(R.id.edit_tv);
                    BubbleLayout bubbleLayout = new BubbleLayout(ScheduleIndexActivity.this);
                    bubbleLayout.setLookLength(30);
                    bubbleLayout.setLookWidth(30);
                    BubbleDialog dialog = new BubbleDialog(ScheduleIndexActivity.this);
                    dialog.addContentView(popView);
                    dialog.setClickedView(view);
                    dialog.calBar(true);
                    dialog.setTransParentBackground();
                    dialog.setPosition(BubbleDialog.Position.BOTTOM);

                    dialog.setBubbleLayout(bubbleLayout);

                    dialog.show();

                    editTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            jump(new Intent(ScheduleIndexActivity.this, AddScheduleActivity.class)
                                    .putExtra("type",1).putExtra("data",
                                            (Parcelable)dataList.get(position)),false);
                        }
                    });

                    delTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The item is cast to DataBean and its id is passed to deleteSchedule.
                            deleteSchedule(((ScheduleDayMessgeBean.DataBean)dataList.get(position)).getId());
                        }
                    });

            }
        });
        scheduleList.setAdapter(adapter);
        monthList.setAdapter(adapter);
    }

    @Override
    public void onMonthData(ScheduleMonthDataByTimesBean scheduleMonthDataBean) {
        //处理这一月的数据
        LoadingDialogUtils.dismissLoading();

        // Only days whose isHave is not 0 get a marker. getDays must split on - into year, month
        // and day, so 2024-05-03 becomes 2024, 5, 3 because parseInt drops the leading zero.
        List<ScheduleMonthDataByTimesBean.DataBean> dataBeans = scheduleMonthDataBean.getData();
        // The title is rebuilt from the date fields set by the calendar listeners.
        titleTv.setText(year+"年"+month+"月");
        Map<String, Calendar> map = new HashMap<>();


        for (int i = 0; i <dataBeans.size(); i++) {
            if (dataBeans.get(i).getIsHave()==0){

            }else {
                String dayTime = dataBeans.get(i).getDays();
                String[] split = dayTime.split("-");
                // Each marked day is keyed by the toString of a Calendar for that day, with colour
                // -1 and text 正常.
                map.put(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]),
                        Integer.parseInt(split[2]),-1,"正常").toString(),
                        getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]),
                                Integer.parseInt(split[2]),-1,"正常"));

            }

        }


        calendarView.setMonthViewScrollable(true);
        calendarView.setYearViewScrollable(false);
        calendarView.setWeekViewScrollable(true);
        // Hands the marker map to the calendar, and invalidate redraws it.
        calendarView.setSchemeDate(map);
        calendarView.invalidate();

    }

    /**
     * Builds a marker Calendar for the given date; onMonthData calls it twice per day, once for
     * the map key and once for the value.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void showTip(String msg) {
        scheduleList.refreshComplete();
        ConsoleLogUtils.logDebug(msg);
        emptyLayout.setVisibility(View.VISIBLE);
        if (dataList!=null){
            dataList.clear();
        }
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }

    }

    public final void deleteSchedule(int id) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventStatusBean refreshBean = new EventStatusBean();
        refreshBean.setType("isRefresh");
        EventBusHelper.getInstance().post(refreshBean);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // An intent delivered to the running instance re-applies its date extras.
        super.onNewIntent(intent);
        handleIntentParams(intent);
    }
    //单独处理跳转逻辑
    public final void handleIntentParams(Intent intent) {
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");

        try {
            String normalizedStart = DateUtils.normalizeDate(startTime);
            selectedDate= DateUtils.normalizeDate(normalizedStart);
            presenter.loadDayMessages(selectedDate);

            //联动日历
            // 将 "2024-04-29" 按 "-" 分割成数组
            String[] dateParts = selectedDate.split("-");
            // 获取年、月、日
            int year = Integer.parseInt(dateParts[0]);
            int month = Integer.parseInt(dateParts[1]);
            int day = Integer.parseInt(dateParts[2]);
            // 跳转到对应日期
            calendarView.scrollToCalendar(year, month, day);

            //左上角日期标题
            String monthPart = DateUtils.normalizeMonth(startTime);
            monthPart=monthPart.replace("-","年");
            titleTv.setText(monthPart+"月");

        } catch (Exception e) {
            LogUtils.e("报错位置--------------ScheduleIndexActivity"+ e.getMessage().toString());
        }
        // Runs even when parsing failed, using the raw extras.
        presenter.loadMonthData(startTime,endTime);


        //动态调整顶部位置
        RelativeLayout.LayoutParams layoutParams = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Same 180dp top margin as in week mode, so the list sits under the week row.
        layoutParams.setMargins(0, DensityUtils2.dp2px(ScheduleIndexActivity.this,180), 0, 0);
        rectLayout.setLayoutParams(layoutParams);

    }
    @Override
    public void onRestart() {
        super.onRestart();
        presenter.loadMonthData(startTime,endTime);
        String paddedMonth=""+month;
        if (month<10){
            paddedMonth="0"+month;
        }
        presenter.loadDayMessages(year+"-"+paddedMonth+"-"+day);
    }


    public void onViewClicked(View v) {
        // In month mode the left arrow goes to the previous month; otherwise it closes the screen,
        // and both paths post isRefresh.
        int id = v.getId();
        if (id == R.id.left_img) {
            if (expanded) {
                calendarView.scrollToPre();
            } else {
                finish();
            }
            EventStatusBean refreshBean = new EventStatusBean();
            refreshBean.setType("isRefresh");
            EventBusHelper.getInstance().post(refreshBean);



        } else if (id == R.id.right_tv) {
            jump(new Intent(this, AddScheduleActivity.class),false);
        } else if (id == R.id.right_img) {
            // right_img is visible only in month mode, where it moves to the next month.
            calendarView.scrollToNext();
        }else if (id ==R.id.show_calendar){
            if (!expanded){
                // Opening the month view hides the day list layout and shows monthList with the
                // same adapter, swapping the add text for the next-month arrow.
                expanded=true;
                calendarLayout.setModeOnlyMonthView();
                showCalendarImg.setImageResource(R.drawable.item_up_icon);
                showView.setVisibility(View.VISIBLE);
                calendarLayout.expand();
                rightImg.setVisibility(View.VISIBLE);
                rightTv.setVisibility(View.GONE);
                monthList.setVisibility(View.VISIBLE);
                // The month-mode empty hint copies the day list's empty state.
                emptyLayout2.setVisibility(emptyLayout.getVisibility());
                rectLayout.setVisibility(View.GONE);


            }else {
                // Collapsing undoes each change made when expanding, returning to the week row
                // with the add button.
                expanded=false;

                calendarLayout.setModeOnlyWeekView();
                monthList.setVisibility(View.GONE);
                emptyLayout2.setVisibility(View.GONE);
                rectLayout.setVisibility(View.VISIBLE);
                showCalendarImg.setImageResource(R.drawable.item_drwo_icon);
                showView.setVisibility(View.GONE);
                calendarLayout.shrink();
                rightImg.setVisibility(View.GONE);
                rightTv.setVisibility(View.VISIBLE);
            }
        }
    }


}
