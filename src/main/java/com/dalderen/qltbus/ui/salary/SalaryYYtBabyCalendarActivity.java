/*
 * Shows one student's attendance for a month: per-day coloured calendar markers, sign-in and
 * sign-out times, status labels and photos for a day, hours at school, and remarks. initView reads
 * the student from intent extras and derives the month start (currentDate), the requested day
 * (selectedDate) and currentMonth from the optional date extra, or from today. It then asks the
 * presenter for data. onBabyMonthLoaded fills the screen and registers a calendar click listener
 * that starts another load. Pull-to-refresh, onRestart and the month arrows all reload using the
 * shared currentDate and selectedDate fields, so those fields must stay in step with the month the
 * calendar shows.
 */
package com.dalderen.qltbus.ui.salary;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils2;
import com.dalderen.lib_yyt_commonRes.utils.StatusBarUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.BabyMonthBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.ColorUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import salary.AttendanceDataPresenter;
import salary.AttendanceView;
import salary.RemarkAdapter;
import app.support.ImageLoader;

public class SalaryYYtBabyCalendarActivity extends BaseActivity<AttendanceDataPresenter> implements AttendanceView {
    public TextView titleText;
    public ImageView headImage;
    public TextView stuNameText;
    public TextView classNameText;
    public TextView dateText;
    public CalendarView calendarView;
    public TextView clockInTitle;
    public TextView clockInTime;
    public TextView signInStatus;
    public ImageView signInImage;
    public TextView clockOutTitle;
    public TextView clockOutTime;
    public TextView signOutStatus;
    public ImageView signOutImage;
    public MyRecyclerView rectView;
    public TextView salaryText;
    public SmartRefreshLayout smartRefresh;
    public LinearLayout tempLayout;
    public AttendanceDataPresenter presenter;
    public boolean isBaby;
    public String picPath;
    public int stuId, classId;
    public int sex;
    public String className;
    /**
     * Start of the loaded month, passed as the first date argument to every loadBabyMonth call.
     */
    public String currentDate;
    public String todayText;
    public String stuName;
    /**
     * A dash-separated year and month; onBabyMonthLoaded parses its first two parts as the year
     * and month of every marker.
     */
    public String currentMonth;
    /**
     * Times, statuses and photos from the most recent load; the photo dialogs read it when an
     * image is tapped.
     */
    public BabyMonthBean.DataBean.TwoTimeBean twoTime;
    /**
     * Second date argument to loadBabyMonth: the requested day at first, and the month end after
     * an arrow press.
     */
    public String selectedDate;
    public String date;

    @Override
    public int getContentView() {
        return R.layout.qlt_act_salary_yyt_baby_calendar;
    }

    @Override
    public AttendanceDataPresenter initPresenter() {
        // The presenter is kept in a field so this class can call it directly, as well as handing
        // it to the base class.
        presenter = new AttendanceDataPresenter(this);
        return presenter;
    }

    @Override
    public void initView(Bundle datas) {
        titleText = (TextView) findViewById(R.id.title_tv);
        headImage = (ImageView) findViewById(R.id.stu_head);
        stuNameText = (TextView) findViewById(R.id.stu_name);
        classNameText = (TextView) findViewById(R.id.class_name);
        dateText = (TextView) findViewById(R.id.date_tv);
        calendarView = (CalendarView) findViewById(R.id.calendarView);
        clockInTitle = (TextView) findViewById(R.id.clock_in_title);
        clockInTime = (TextView) findViewById(R.id.clock_in_time);
        signInStatus = (TextView) findViewById(R.id.sign_in_status);
        signInImage = (ImageView) findViewById(R.id.sign_in_img);
        clockOutTitle = (TextView) findViewById(R.id.clock_out_title);
        clockOutTime = (TextView) findViewById(R.id.clock_out_time);
        signOutStatus = (TextView) findViewById(R.id.sign_out_status);
        signOutImage = (ImageView) findViewById(R.id.sign_out_img);
        rectView = (MyRecyclerView) findViewById(R.id.rect_view);
        salaryText = (TextView) findViewById(R.id.salary_tv);
        smartRefresh = (SmartRefreshLayout) findViewById(R.id.smart_view);
        tempLayout = (LinearLayout) findViewById(R.id.ll_temp);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.left_date_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_date_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.sign_in_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.sign_out_img).setOnClickListener(this::onViewClicked);
        StatusBarUtils.setStatusBarColorWithAlpha(SalaryYYtBabyCalendarActivity.this, Color.parseColor("#47D9D8"), 0);
        isBaby = getIntent().getBooleanExtra("IsBaby", false);
        // An absent stuId extra falls back to 0, which is then sent to the presenter as the
        // student id.
        stuId = getIntent().getIntExtra("stuId", 0);
        stuName = getIntent().getStringExtra("stuName");
        classId = getIntent().getIntExtra("classId", 0);
        picPath = getIntent().getStringExtra("Pic");
        sex = getIntent().getIntExtra("sex", 0);
        className = getIntent().getStringExtra("className");
        date = getIntent().getStringExtra("date");
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(stuName);
        ImageLoader.loadWithDefaultHead(this, picPath, headImage);
        stuNameText.setText(stuName);
        classNameText.setText(StringUtils.nullToEmpty(className));
        // With no date extra, the screen opens on the current month with today selected.
        if (TextUtils.isEmpty(date)) {
            currentDate = DateUtils.formatDateWithPattern(DateUtils2.getCurrentMonthStart(), "yyyy-MM-dd");
            selectedDate = DateUtils.formatDateWithPattern(DateUtils2.getTodayStart(), "yyyy-MM-dd");
            todayText = DateUtils.currentDate();
            dateText.setText(todayText + "   " + DateUtils2.getCurrentWeekdayName());
            currentMonth = DateUtils.currentMonth();
        } else {
            Date parsedDate = null;
            try {
                // A parse failure is swallowed, and parsedDate stays null when it reaches
                // getMonthStartDate.
                parsedDate = DateUtils.parseDate(date);
            } catch (Exception ignored) {

            }
            currentDate = DateUtils2.getMonthStartDate(parsedDate);
            selectedDate = date;
            // A yyyy-MM-dd value splits into three parts, used as year, month and day to scroll
            // the calendar; any other shape skips the scroll, but non-numeric parts make
            // Integer.parseInt throw.
            String[] split = selectedDate.split("-");
            if (split != null && split.length == 3) {
                calendarView.scrollToCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            }
            dateText.setText(date + "   " + DateUtils2.getWeekdayName(DateUtils.parseMillis(date, "yyyy-MM-dd")));
            currentMonth = DateUtils.normalizeMonth(date);
        }
        smartRefresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // The first data load happens here, because initData is empty.
        presenter.loadBabyMonth(stuId, currentDate, selectedDate);
    }

    /**
     * Builds one calendar marker: a date with the colour and text the CalendarView draws for it.
     */
    private Calendar newCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBabyMonthLoaded(BabyMonthBean bean) {
        // The refresh indicator is stopped first, so it ends even when the response carries no
        // data.
        smartRefresh.finishRefresh();
        if (bean.getData() != null) {
            if (bean.getData().getStuInfo() != null) {
                titleText.setText(bean.getData().getStuInfo().getStuName());
                ImageLoader.loadWithDefaultHead(this, bean.getData().getStuInfo().getPhotoPath(), headImage);
                stuNameText.setText(bean.getData().getStuInfo().getStuName());
                classNameText.setText(bean.getData().getStuInfo().getClassName());
            }
        }
        if (bean.getData() != null) {
            if (bean.getData().getAllStatus() != null) {
                List<BabyMonthBean.DataBean.AllStatusBean> allStatus = bean.getData().getAllStatus();
                // Marker dates take the year and month of the loaded month, from currentMonth.
                String[] ym = currentMonth.split("-");
                int cur_year = Integer.parseInt(ym[0]);
                int cur_month = Integer.parseInt(ym[1]);
                // One scheme entry per day of the month, coloured by that day's attendance status
                Map<String, Calendar> calendarMap = new HashMap<>();
                // Entry i is treated as day i+1, so the list must start at day 1 and follow day
                // order; for example, the fifth entry marks day 5 of currentMonth. Status 6 gets
                // the same colour as the status bar, statuses 2, 1 and 7 get a red colour with
                // their own labels, and any other status gets white.
                for (int i = 0; i < bean.getData().getAllStatus().size(); i++) {
                    if (allStatus.get(i).getStatus() == 6) {
                        // The key is the toString of an identically built Calendar, so each key
                        // matches the string form of its own value.
                        calendarMap.put(newCalendar(cur_year, cur_month, i + 1, 0xff47d9d8, "正常").toString(), newCalendar(cur_year, cur_month, i + 1, 0xff47d9d8, "正常"));
                    } else if (allStatus.get(i).getStatus() == 2) {
                        calendarMap.put(newCalendar(cur_year, cur_month, i + 1, 0xffff6c62, "迟到").toString(), newCalendar(cur_year, cur_month, i + 1, 0xffff6c62, "迟到"));
                    } else if (allStatus.get(i).getStatus() == 1) {
                        calendarMap.put(newCalendar(cur_year, cur_month, i + 1, 0xffff6c62, "迟到早退").toString(), newCalendar(cur_year, cur_month, i + 1, 0xffff6c62, "迟到早退"));
                    } else if (allStatus.get(i).getStatus() == 7) {
                        calendarMap.put(newCalendar(cur_year, cur_month, i + 1, 0xffff6c62, "早退").toString(), newCalendar(cur_year, cur_month, i + 1, 0xffff6c62, "早退"));
                    } else {
                        calendarMap.put(newCalendar(cur_year, cur_month, i + 1, 0xffffffff, "早退").toString(), newCalendar(cur_year, cur_month, i + 1, 0xffffffff, "早退"));
                    }
                }
                // With swiping turned off, the month changes only through the arrow buttons, which
                // also update currentMonth and the date range.
                calendarView.setMonthViewScrollable(false);
                calendarView.setYearViewScrollable(false);
                calendarView.setWeekViewScrollable(false);
                calendarView.setSchemeDate(calendarMap);
                calendarView.invalidate();
                // Saved so the photo dialogs can load the full images later.
                twoTime = bean.getData().getTwoTime();
                if (twoTime != null) {
                    salaryText.setText("本日在校时间 " + bean.getData().getHours());
                    clockInTime.setText(StringUtils.nullToEmpty(twoTime.getWorkingTime()));
                    clockOutTime.setText(StringUtils.nullToEmpty(twoTime.getOffTime()));
                    // Working status 1 shows automatic sign-in, 2 shows manual sign-in, and any
                    // other value shows not signed in; the off status below follows the same
                    // scheme for sign-out.
                    if (twoTime.getWorkingStatus() == 1) {
                        signInStatus.setText("自动签到");
                    } else if (twoTime.getWorkingStatus() == 2) {
                        signInStatus.setText("手动签到");
                    } else {
                        signInStatus.setText("未签到");
                    }
                    if (twoTime.getOffStatus() == 1) {
                        signOutStatus.setText("自动签退");
                    } else if (twoTime.getOffStatus() == 2) {
                        signOutStatus.setText("手动签退");
                    } else {
                        signOutStatus.setText("未签退");
                    }
                    // A photo view is visible, and therefore tappable, only when its URL is
                    // non-empty.
                    if (!TextUtils.isEmpty(twoTime.getFirstPhoto())) {
                        signInImage.setVisibility(View.VISIBLE);
                        ImageLoader.loadForActivity(this, twoTime.getFirstPhoto(), R.drawable.error_icon, signInImage);
                    } else {
                        signInImage.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(twoTime.getLastPhoto())) {
                        signOutImage.setVisibility(View.VISIBLE);
                        ImageLoader.loadForActivity(this, twoTime.getLastPhoto(), R.drawable.error_icon, signOutImage);
                    } else {
                        signOutImage.setVisibility(View.GONE);
                    }
                } else {
                    salaryText.setText("本日在校时间 0 分钟");
                    clockInTime.setText("00:00");
                    clockOutTime.setText("00:00");
                    signOutImage.setVisibility(View.GONE);
                    signInImage.setVisibility(View.GONE);
                    signOutStatus.setText("未签退");
                    signInStatus.setText("未签到");
                }
                // A new remark adapter is created on every load, replacing the previous list.
                RemarkAdapter remarkAdapter = new RemarkAdapter(this, bean.getData().getRemark());
                rectView.setAdapter(remarkAdapter);
                // Registered again after every successful load, replacing the previous listener.
                calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                    @Override
                    public void onCalendarOutOfRange(Calendar calendar) {

                    }

                    @Override
                    public void onCalendarSelect(Calendar calendar, boolean isClick) {
                        // Only user taps reload, so programmatic selections such as
                        // scrollToCalendar do not start a request.
                        if (isClick) {
                            long dateDataMillis = calendar.getTimeInMillis();
                            String recordTimeShow = DateUtils2.formatDateTime(dateDataMillis);
                            String recordDateShow = DateUtils2.formatDate(dateDataMillis);
                            String recordWeekShow = DateUtils2.getWeekdayName(dateDataMillis);
                            dateText.setText(recordDateShow + "  " + recordWeekShow);
                            // Selected day as "yyyy-MM-dd 00:00"
                            StringBuffer stringBuffer = new StringBuffer();
                            // Dots in the formatted time become dashes, and the first ten
                            // characters are kept as the date, followed by midnight.
                            String selectDatas = stringBuffer.append(recordTimeShow.replace(".", "-").substring(0, 10)).append(" ").append("00:00").toString();
                            presenter.loadBabyMonth(stuId, currentDate, selectDatas);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBabyMonthError(String errMsg) {
        // On error the refresh indicator stops and the message is only logged, so the screen keeps
        // whatever it showed before.
        smartRefresh.finishRefresh();
        ConsoleLogUtils.logDebug(errMsg);
    }

    public final void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadBabyMonth(stuId, currentDate, selectedDate);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads whenever the activity comes back to the foreground, so the data is fresh after
        // returning from another screen.
        presenter.loadBabyMonth(stuId, currentDate, selectedDate);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.left_date_btn) {
            // Steps back one month: the header shows the first of that month with its weekday, and
            // the calendar scrolls there. If the new month is the current month, today's day
            // number is selected; otherwise day 1 is. The request range then becomes month start
            // to month end.
            currentMonth = DateUtils2.getPreviousMonth(currentMonth);
            dateText.setText(currentMonth + "-01    " + DateUtils2.getWeekdayName(DateUtils.parseMillis(currentMonth + "-01 ", "yyyy-MM-dd")));
            calendarView.scrollToPre();
            String[] split_1 = currentMonth.split("-");
            String[] split_2 = DateUtils.currentDate().split("-");
            if (split_1[0].equals(split_2[0]) && split_1[1].equals(split_2[1])) {
                calendarView.scrollToCalendar(Integer.parseInt(split_1[0]), Integer.parseInt(split_1[1]), Integer.parseInt(split_2[2]));
            } else {
                calendarView.scrollToCalendar(Integer.parseInt(split_1[0]), Integer.parseInt(split_1[1]), 1);
            }
            // If parsing fails, the stack trace is printed and no request is made, so currentDate
            // and selectedDate keep their old values.
            try {
                Date date = DateUtils.parseDate(currentMonth + "-01");
                currentDate = DateUtils2.getMonthStartDate(date);
                selectedDate = DateUtils2.getMonthEndDate(date);
                presenter.loadBabyMonth(stuId, currentDate, selectedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.right_date_btn) {
            // Mirrors the previous-month branch, moving one month forward instead.
            currentMonth = DateUtils2.getNextMonth(currentMonth);
            calendarView.scrollToNext();
            dateText.setText(currentMonth + "-01    " + DateUtils2.getWeekdayName(DateUtils.parseMillis(currentMonth + "-01 ", "yyyy-MM-dd")));
            String[] split_1 = currentMonth.split("-");
            String[] split_2 = DateUtils.currentDate().split("-");
            if (split_1[0].equals(split_2[0]) && split_1[1].equals(split_2[1])) {
                calendarView.scrollToCalendar(Integer.parseInt(split_1[0]), Integer.parseInt(split_1[1]), Integer.parseInt(split_2[2]));
            } else {
                calendarView.scrollToCalendar(Integer.parseInt(split_1[0]), Integer.parseInt(split_1[1]), 1);
            }
            try {
                Date date = DateUtils.parseDate(currentMonth + "-01");
                currentDate = DateUtils2.getMonthStartDate(date);
                selectedDate = DateUtils2.getMonthEndDate(date);
                presenter.loadBabyMonth(stuId, currentDate, selectedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.sign_in_img) {
            // Opens a fullscreen dialog that first shows the small image's current drawable, then
            // loads the full sign-in photo; a tap on the image closes the dialog.
            final Dialog dialog = new Dialog(SalaryYYtBabyCalendarActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView imageView = createPhotoView();
            imageView.setImageDrawable(signInImage.getDrawable());
            ImageLoader.loadForActivity(this, twoTime.getFirstPhoto(), R.drawable.error_icon, imageView);
            dialog.setContentView(imageView);
            dialog.show();
            imageView.setOnClickListener(view1 -> {
                dialog.dismiss();
            });

        } else if (id == R.id.sign_out_img) {
            // Same as the sign-in dialog, but it uses the sign-out photo.
            final Dialog dialog = new Dialog(SalaryYYtBabyCalendarActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView imageView = createPhotoView();
            imageView.setImageDrawable(signOutImage.getDrawable());
            ImageLoader.loadForActivity(this, twoTime.getLastPhoto(), R.drawable.error_icon, imageView);
            dialog.setContentView(imageView);
            dialog.show();
            imageView.setOnClickListener(view1 -> {
                dialog.dismiss();
            });
        }
    }

    /**
     * Builds a full-size image view with a white background, showing error_icon decoded from a raw
     * resource stream until the real photo replaces it.
     */
    private ImageView createPhotoView() {
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        InputStream is = getResources().openRawResource(R.drawable.error_icon);
        Drawable drawable = Drawable.createFromStream(is, null);
        imageView.setImageDrawable(drawable);
        imageView.setBackgroundColor(ColorUtils.getColor(this, R.color.white));
        return imageView;
    }
}
