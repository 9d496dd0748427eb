/*
 * Shows one student's performance records for a single month, with a calendar, a count line and a
 * pager of record pages. initView reads the student and an optional date from the intent, sets the
 * month range and asks the presenter for the month summary. onStudentPerformanceLoaded marks
 * calendar days and then requests the record list, which onStuPerformanceLoaded turns into pager
 * fragments. The month buttons and day selection update the shared date fields (monthDate,
 * startDate, endDate, selectedDate) and re-enter this request chain.
 */
package com.demo.module_yyt_public.studentperformance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.PerformanceDetailsBean;
import com.demo.module_yyt_public.bean.PerformanceStudentDataByStuIdBean;
import com.demo.module_yyt_public.bean.StuPerformanceBean;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils2;
import com.dalderen.lib_yyt_commonRes.widget.MyViewPager;
import app.performance.PerformanceFragment;
import app.performance.PerformanceView;
import app.performance.StudentPerformancePresenter;
import app.support.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerformanceDetailsActivity extends BaseActivity<StudentPerformancePresenter> implements PerformanceView {

    private TextView titleText;
    private RelativeLayout titleLayout;
    private ImageView rightImage;
    private TextView rightText;
    private ImageView headImage;
    private TextView nameText;
    private TextView numText;
    private TextView dateText;
    private CalendarView calendarView;
    private int stuId;
    private StudentPerformancePresenter presenter;
    /**
     * Holds the year, month and day parts of selectedDate, used once to scroll the calendar on
     * start.
     */
    private String[] dateParts;
    /**
     * Day in yyyy-MM-dd form whose records are requested; also passed as "time" when opening the
     * add-record screen.
     */
    private String selectedDate;
    private MyViewPager viewPager;
    private TextView classNameText;
    /**
     * Pages shown by DetailsPagerAdapter; the same list object is cleared and refilled on each
     * list response.
     */
    private List<Fragment> fragments;
    /**
     * Shared between destroyItem and finishUpdate, so that fragment removals are batched and
     * committed together.
     */
    private FragmentTransaction transaction;
    private boolean isParent;
    /**
     * Year-month label shown in dateText and the base that the previous and next buttons step
     * from.
     */
    private String monthDate;
    /**
     * Bounds of the displayed month, sent with every summary request.
     */
    private String startDate;
    private String endDate;
    /**
     * Makes only the first summary response request the list for selectedDate; later responses
     * request startDate, the first day of the month.
     */
    private boolean firstLoad=true;
    private int classId;



    @Override
    public StudentPerformancePresenter initPresenter() {
         // Kept in a field as well because the activity calls the presenter directly throughout.
         presenter = new StudentPerformancePresenter(this);
        return presenter;
    }

    @Override
    public void onStudentPerformanceLoaded(PerformanceStudentDataByStuIdBean data) {
        PerformanceStudentDataByStuIdBean.DataBean dataBean = data.getData();
        List<PerformanceStudentDataByStuIdBean.DataBean.InfoBean> info = dataBean.getInfo();
        // Shows the month's publish count and reply count as coloured HTML spans.
        numText.setText(Html.fromHtml("<font size=14 color='#666666'>本月共发布 </font><font size=14 color='#47D9D8'>" + dataBean.getPublishSum() + "</font><font size=14 color='#666666'>条  已回复 </font><font size=14 color='#47D9D8'>" + dataBean.getReply() + "</font><font size=14 color='#666666'>条</font>", Html.FROM_HTML_MODE_LEGACY));
        // Keyed by Calendar.toString(), because setSchemeDate takes a string-to-Calendar map; two
        // entries for the same day collapse into one, the later overwriting the earlier.
        Map<String, Calendar> map = new HashMap();
        // Year and month come from the calendar's selected day, so only the day is parsed from
        // workDays: a value ending in "-07" gives day 7.
        int year = calendarView.getSelectedCalendar().getYear();
        int month = calendarView.getSelectedCalendar().getMonth();
        for (int i = 0; i < info.size(); i++) {
            // Status 0 days are marked in the light colour only when they have messages; status 1
            // days are always marked in the darker colour, even with a count of 0; other statuses
            // get no mark.
            if (info.get(i).getStatus() == 0) {
                if (info.get(i).getMessageNum() != 0) {
                    // Builds two equal Calendars, one for the key string and one for the stored
                    // value, with the message count as the scheme text.
                    map.put(createCalendar(year, month, Integer.parseInt(info.get(i).getWorkDays().split("-")[2]), Color.parseColor("#FEEDDC"), Integer.toString(info.get(i).getMessageNum())).toString(),
                            createCalendar(year, month, Integer.parseInt(info.get(i).getWorkDays().split("-")[2]), Color.parseColor("#FEEDDC"), Integer.toString(info.get(i).getMessageNum())));
                }
            } else if (info.get(i).getStatus() == 1) {
                map.put(createCalendar(year, month, Integer.parseInt(info.get(i).getWorkDays().split("-")[2]), Color.parseColor("#F8A34F"), Integer.toString(info.get(i).getMessageNum())).toString(),
                        createCalendar(year, month, Integer.parseInt(info.get(i).getWorkDays().split("-")[2]), Color.parseColor("#F8A34F"), Integer.toString(info.get(i).getMessageNum())));
            }
        }

        // Swiping is disabled so the month only changes through the date buttons, which keeps the
        // calendar in step with monthDate, startDate and endDate.
        calendarView.setMonthViewScrollable(false);
        calendarView.setYearViewScrollable(false);
        calendarView.setWeekViewScrollable(false);
        calendarView.setSchemeDate(map);
        calendarView.invalidate();
        // Second step of the chain: a summary response always triggers a record-list request.
        if (firstLoad){
            firstLoad=false;
            presenter.getStuPerformance(selectedDate, stuId);
        }else {
            presenter.getStuPerformance(startDate, stuId);
        }
    }

    /**
     * 标记日历中的内容
     * @param day 当前在哪一天标记（哪天有内容）
     */
    private Calendar createCalendar(int year, int month, int day, int color, String text) {
        // Produces a scheme entry; the colour and text are what the calendar draws on that day.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_performance_details;
    }

    @Override
    public void initData() {
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                int day = calendar.getDay();
                int month = calendar.getMonth();
                int year = calendar.getYear();
                StringBuffer stringBuffer=new StringBuffer();
                // Zero-pads month and day to two digits, so month 3 and day 9 give "-03-09",
                // matching the yyyy-MM-dd form the presenter receives.
                stringBuffer.append(year).append(month>=10?"-":"-0").append(month).append(day>=10?"-":"-0").append(day);
                selectedDate=stringBuffer.toString();
                // The header gets the unpadded year-month here, so month 3 appears as "-3".
                dateText.setText(new StringBuffer().append(year).append("-").append(month).toString());
                // Only the day's list is reloaded; the month summary and calendar marks stay as
                // they were.
                presenter.getStuPerformance(selectedDate, stuId);

            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleLayout = (RelativeLayout) findViewById(R.id.title_rl);
        titleText = (TextView) findViewById(R.id.title_tv);
        rightImage = (ImageView) findViewById(R.id.right_img);
        rightText = (TextView) findViewById(R.id.right_tv);
        headImage = (ImageView) findViewById(R.id.stu_head);
        nameText = (TextView) findViewById(R.id.stu_name);
        numText = (TextView) findViewById(R.id.num_tv);
        dateText = (TextView) findViewById(R.id.date_tv);
        calendarView = (CalendarView) findViewById(R.id.calendarView);
        viewPager = (MyViewPager) findViewById(R.id.vp);
        classNameText = (TextView) findViewById(R.id.class_name);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.left_date_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_date_btn).setOnClickListener(this::onViewClicked);

        setTranslucentStatus();


        // Missing extras fall back to id 0.
        stuId = getIntent().getIntExtra("stuId", 0);
        String stuName = getIntent().getStringExtra("stuName");
        classId = getIntent().getIntExtra("classId", 0);
        String className = getIntent().getStringExtra("className");
        String date = getIntent().getStringExtra("date");
        String headPic = getIntent().getStringExtra("headPic");
        ImageLoader.loadWithDefaultHead(this, headPic, headImage);
        nameText.setText(stuName);
        classNameText.setText(className);

        isParent=getIntent().getBooleanExtra("isParent",false);
        // Parents get the image button, which opens the family screen; others get the text button,
        // which opens the add-record screen.
        if (isParent){
            rightImage.setVisibility(View.VISIBLE);
        }else {
            rightText.setVisibility(View.VISIBLE);
        }

        //未传入日期时使用当前月份
        if (TextUtils.isEmpty(date)){
            monthDate = DateUtils.currentMonth();
            selectedDate=DateUtils.currentDate();
            startDate=   DateUtils.formatDateWithPattern(DateUtils2.getCurrentMonthStart(),"yyyy-MM-dd");
            endDate=DateUtils.formatDateWithPattern( DateUtils2.getCurrentMonthEnd(),"yyyy-MM-dd");
        }else {
            selectedDate=date;
            monthDate= DateUtils2.formatYearMonth(DateUtils2.parseDate(date,"yyyy-MM-dd"));
            startDate= DateUtils2.getMonthStartDate(DateUtils2.parseDate(selectedDate,"yyyy-MM-dd"));
            endDate= DateUtils2.getMonthEndDate(DateUtils2.parseDate(selectedDate,"yyyy-MM-dd"));
        }

        dateParts = selectedDate.split("-");
        // Scrolls only when the date has exactly three parts; a non-numeric part makes parseInt
        // throw.
        if (dateParts != null && dateParts.length == 3) {
            int year = Integer.parseInt(dateParts[0]);
            int month = Integer.parseInt(dateParts[1]);
            int day = Integer.parseInt(dateParts[2]);
            calendarView.scrollToCalendar(year, month, day);
        }

        dateText.setText(monthDate);
        // Starts the chain: summary, then onStudentPerformanceLoaded, then the record list.
        presenter.getStudentDataByStuId(stuId, startDate, endDate);

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads when coming back from the add or family screens; because firstLoad is already
        // false, the list that follows is for startDate rather than selectedDate.
        presenter.getStudentDataByStuId(stuId, startDate, endDate);
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_img) {
            jump(new Intent(this, FarmilyPerformanceActivity.class).putExtra("stuId",stuId).putExtra("classId",classId), false);
        } else if (id == R.id.right_tv) {
            jump(new Intent(this, AddStudentPerformanceActivity.class).putExtra("stuId",stuId).putExtra("time",selectedDate).putExtra("classId",classId), false);
        } else if (id == R.id.left_date_btn) {
            // Steps the label back one month and moves the calendar with it.
            monthDate= DateUtils2.getPreviousMonth(monthDate);
            dateText.setText(monthDate);
            calendarView.scrollToPre();

            String[] split = monthDate.split("-");
            String[] split1 = DateUtils.currentDate().split("-");

            // Compares year and month with today: the current month selects today's day, any other
            // month selects day 1.
            if (split[0].equals(split1[0]) && split[1].equals(split1[1])) {
                calendarView.scrollToCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split1[2]));
            } else {
                calendarView.scrollToCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 1);
            }

            try {
                // Parses the first day of the new month; if this throws, the old startDate and
                // endDate remain and no request is sent.
                Date date=DateUtils.parseDate(monthDate+"-01");
                startDate= DateUtils2.getMonthStartDate(date);
                endDate=DateUtils2.getMonthEndDate(date);
                presenter.getStudentDataByStuId(stuId, startDate, endDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if (id == R.id.right_date_btn){
            java.util.Calendar next = java.util.Calendar.getInstance();
            // Steps forward with java.util.Calendar from the first of the month, so adding one
            // month rolls month 12 over into month 1 of the next year.
            next.setTime(DateUtils2.parseDate(DateUtils2.normalizeYearMonth(monthDate) + "-01", "yyyy-MM-dd"));
            next.add(java.util.Calendar.MONTH, 1);
            monthDate= DateUtils2.formatYearMonth(next.getTime());
            calendarView.scrollToNext();
            dateText.setText(monthDate);

            String[] split = monthDate.split("-");
            String[] split1 = DateUtils.currentDate().split("-");

            // Uses the same rule as the previous button: today's day in the current month,
            // otherwise day 1.
            if (split[0].equals(split1[0]) && split[1].equals(split1[1])) {
                calendarView.scrollToCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split1[2]));
            } else {
                calendarView.scrollToCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 1);
            }

            try {
                Date date=DateUtils.parseDate(monthDate+"-01");
                startDate= DateUtils2.getMonthStartDate(date);
                endDate=DateUtils2.getMonthEndDate(date);
                presenter.getStudentDataByStuId(stuId, startDate, endDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void showStudentError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void onStuPerformanceLoaded(StuPerformanceBean data) {
        // Every list response rebuilds the pages from scratch, one fragment per record.
        List<PerformanceDetailsBean> list = data.getData().getList();

        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }

        for (PerformanceDetailsBean performanceDetailsBean : list) {
            fragments.add(PerformanceFragment.newInstance(performanceDetailsBean, stuId,classId, isParent));
        }

        if (list.size() > 0) {
            // Old pages are cleared before the new adapter is set; the offscreen limit equals the
            // page count, so every page stays alive.
            viewPager.removeAllViews();
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setAdapter(new DetailsPagerAdapter(getSupportFragmentManager()));
            viewPager.setCurrentItem(0);
        } else {
            // With an empty list the pager is only hidden; the previous adapter stays attached.
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Serves the prebuilt fragments from the fragments list instead of creating them in getItem.
     */
    public class DetailsPagerAdapter extends FragmentStatePagerAdapter {
        public DetailsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the fragment through the shared transaction instead of the default handling,
            // so removals wait until finishUpdate.
            if (transaction == null) {
                transaction = getSupportFragmentManager().beginTransaction();
            }
            transaction.remove((Fragment) object);

        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // The base class commits its own pending work first; the shared transaction is then
            // committed, even after state saving, and reset so the next batch starts fresh.
            super.finishUpdate(container);

            if (transaction != null) {
                transaction.commitAllowingStateLoss();
                transaction = null;
            }
        }
    }

}
