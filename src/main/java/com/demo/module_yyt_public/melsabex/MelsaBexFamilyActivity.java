/*
 * Shows one student's morning checks for a month as a calendar, with the month's counts above it
 * and the checks for one day listed below. initView reads the student id and a yyyy-MM-dd date
 * from the intent, works out the month's first and last day, and asks the presenter for that
 * month's calendar. Whether the level is "4" decides which request is used, both here and later.
 * showCalendar marks each day by status and then requests the day list. The arrow buttons step
 * monthText by one month and repeat the calendar request, and tapping a day requests that day's
 * list.
 */
package com.demo.module_yyt_public.melsabex;

import app.core.MainApplication;
import app.melsabex.MelsaBexPresenter;
import app.melsabex.MelsaBexView;
import app.support.ImageLoader;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MelsaBexCalendarDataBean;
import com.demo.module_yyt_public.bean.MelsaBexStudentDetailsBean;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils2;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：晨检 家长
 */
public class MelsaBexFamilyActivity extends BaseActivity<MelsaBexPresenter> implements MelsaBexView {

	public RelativeLayout titleRl;
	public ImageView stuHead;
	public TextView stuName;
	public TextView numTv;
	public TextView dateTv;
	public CalendarView calendarView;
	public TextView className;
	public MyRecyclerView rectView;
	/**
	 * Only the first calendar response in the current month uses the date passed in the intent,
	 * and this flag is cleared after it.
	 */
	public boolean firstLoad = true;
	/**
	 * firstDay and lastDay bound the month on screen and are sent as the calendar range, and
	 * monthText is that month as yyyy-MM, which the arrow buttons step.
	 */
	public String firstDay, lastDay,monthText;
	/**
	 * These are filled from the intent date in initView.
	 */
	public int year, month, day;
	public int stuId;

	public MelsaBexPresenter presenter;
	/**
	 * This holds the date as yyyy-MM-dd, first from the intent and then from a tapped day.
	 */
	public String selectedDate;
	/**
	 * This is read once in initView. "4" selects requestCalendar and requestStudentDetails, and
	 * any other value selects requestCalendarByRange and requestStudentInfo.
	 */
	public String level;

	@Override
	public MelsaBexPresenter initPresenter() {
		presenter = new MelsaBexPresenter(this);
		return presenter;
	}

	@Override
	public void showCalendar(MelsaBexCalendarDataBean calendarbean) {

		MelsaBexCalendarDataBean.DataBean data = calendarbean.getData();
		// dateModel is read by day of month, so entry i marks day i + 1 (entry 0 marks the 1st).
		List<MelsaBexCalendarDataBean.DataBean.DateModelBean> dateModel = calendarbean.getData().getDateModel();
		Map<String, Calendar> map = new HashMap<>();
		// These locals shadow the fields and take the calendar's selected year and month, so the
		// marks fall in the month on screen.
		int year = calendarView.getSelectedCalendar().getYear();
		int month = calendarView.getSelectedCalendar().getMonth();
		className.setText(data.getClassName());
		stuName.setText(data.getStuName());
		ImageLoader.loadWithDefaultHead(this, data.getPhotoPath(), stuHead);
		// The counts are inserted as text into the HTML.
		numTv.setText(Html.fromHtml("<font size=14 color='#666666'>本月晨检 </font>" + "<font size=14 color='#47D9D8'>" + data.getNum() + "</font>" +
				"<font size=14 color='#666666'>天<br/>晨检正常 </font>" + "<font size=14 color='#39CA9F'>" + data.getNormal() + "</font>" + "<font size=14 color='#666666'>天  晨检异常</font>" + "<font size=14 color='#FF7970'>" + data.getError() + "</font><font size=14 color='#666666'>天", Html.FROM_HTML_MODE_LEGACY));

		// Status 1 marks a day with #47D9D8 and status 2 with #FF7970, and any other status leaves
		// the day unmarked.
		for (int i = 0; i < dateModel.size(); i++) {
			if (dateModel.get(i).getStatus() == 1) {
				// The map is keyed by the Calendar's toString, so each day appears once, and a
				// second call builds an equal Calendar for the value.
				map.put(createSchemeCalendar(year, month, i + 1, Color.parseColor("#47D9D8"), null).toString(),
						createSchemeCalendar(year, month, i + 1, Color.parseColor("#47D9D8"), null));
			} else if (dateModel.get(i).getStatus() == 2) {
				map.put(createSchemeCalendar(year, month, i + 1, Color.parseColor("#FF7970"), null).toString(),
						createSchemeCalendar(year, month, i + 1, Color.parseColor("#FF7970"), null));
			}
		}
		// Swiping between months is turned off, so the month only changes through the arrow
		// buttons, which keep monthText, firstDay and lastDay in step with the calendar.
		calendarView.setMonthViewScrollable(false);
		calendarView.setYearViewScrollable(false);
		calendarView.setWeekViewScrollable(false);
		calendarView.setSchemeDate(map);
		calendarView.invalidate();

		// Today's month number is compared with the month the calendar reports, to choose which
		// day's list to load.
		int currenMonth = Integer.parseInt(DateUtils2.getCurrentMonth());
		int calendarMonth = calendarView.getCurMonth();

		if ("4".equals(level)) {
			if (currenMonth == calendarMonth) {
				// The first response in the current month loads the intent's date, and every later
				// response, or one in another month, loads firstDay.
				if (firstLoad) {
					firstLoad = false;
					presenter.requestStudentDetails(stuId, selectedDate);
				} else {
					presenter.requestStudentDetails(stuId, firstDay);
				}
			} else {
				presenter.requestStudentDetails(stuId, firstDay);
			}
		} else {
			if (currenMonth == calendarMonth) {
				if (firstLoad) {
					firstLoad = false;
					presenter.requestStudentInfo(stuId, selectedDate);
				} else {
					presenter.requestStudentInfo(stuId, firstDay);
				}
			} else {
				presenter.requestStudentInfo(stuId, firstDay);
			}
		}
	}

	/**
	 * Calendar内部类
	 *
	 * @param year     年
	 * @param month    月
	 * @param day      日
	 * @param color    颜色
	 * @param schemeId id
	 * @return calendar
	 */
	public final Calendar createSchemeCalendar(int year, int month, int day, int color, String schemeId) {
		// This is only called here with a null schemeId, so the color alone tells the marks apart.
		Calendar calendar = new Calendar();
		calendar.setYear(year);
		calendar.setMonth(month);
		calendar.setDay(day);
		calendar.setSchemeColor(color);
		calendar.setScheme(schemeId);
		return calendar;
	}

	@Override
	public void showCalendarError(String msg) {
		ToastUtil.logDebug(msg);
	}

	@Override
	public int getContentView() {
		return R.layout.yyt_function_act_moring_check_baby;
	}

	@Override
	public void initData() {
		calendarView.setOnlyCurrentMode();
		calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
			@Override
			public void onCalendarOutOfRange(Calendar calendar) {
			}

			@Override
			public void onCalendarSelect(Calendar calendar, boolean isClick) {
				int selectDay = calendar.getDay();
				int selectMonth = calendar.getMonth();
				int selectYear = calendar.getYear();
				// Month and day are zero-padded so the string stays yyyy-MM-dd, so month 3 becomes
				// "-03" while month 11 stays "-11".
				selectedDate = new StringBuffer()
						.append(selectYear)
						.append(selectMonth >= 10 ? "-" : "-0")
						.append(selectMonth)
						.append(selectDay >= 10 ? "-" : "-0")
						.append(selectDay).toString();

				// The header here shows year and month without padding, unlike the yyyy-MM text
				// set in initView.
				dateTv.setText(new StringBuffer().append(selectYear).append("-").append(selectMonth).toString());
				// A tap only reloads that day's list, and the calendar marks are left unchanged.
				if ("4".equals(level)) {
					presenter.requestStudentDetails(stuId, selectedDate);
				} else {
					presenter.requestStudentInfo(stuId, selectedDate);
				}

			}
		});
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		titleRl = findViewById(R.id.title_rl);
		stuHead = findViewById(R.id.stu_head);
		stuName = findViewById(R.id.stu_name);
		numTv = findViewById(R.id.num_tv);
		dateTv = findViewById(R.id.date_tv);
		calendarView = findViewById(R.id.calendarView);
		className = findViewById(R.id.class_name);
		rectView = findViewById(R.id.rect_view);

		findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
		findViewById(R.id.left_date_btn).setOnClickListener(this::onViewClicked);
		findViewById(R.id.right_date_btn).setOnClickListener(this::onViewClicked);

		setTranslucentStatus();

		// Vertical scrolling is turned off inside the list itself.
		rectView.setLayoutManager(new LinearLayoutManager(this) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});

		// This is 0 when the extra is missing.
		stuId = getIntent().getIntExtra("stuId", 0);
		selectedDate = getIntent().getStringExtra("date");
		// The split expects three parts, year, month and day, in that order.
		String[] selectDate = selectedDate.split("-");
		if (selectDate.length != 0) {
			year = Integer.parseInt(selectDate[0]);
			month = Integer.parseInt(selectDate[1]);
			day = Integer.parseInt(selectDate[2]);
		}

		// If parsing fails, the exception is printed and monthText, firstDay and lastDay keep
		// their earlier values, which are null on first start, so dateTv is cleared and the
		// requests get null bounds.
		try {
			Date realDate = DateUtils.parseDate(selectedDate);
			monthText = DateUtils.formatDateWithPattern(realDate, "yyyy-MM");
			firstDay = DateUtils2.getMonthStartDate(realDate);
			lastDay = DateUtils2.getMonthEndDate(realDate);

		} catch (Exception e) {
			e.printStackTrace();
		}
		dateTv.setText(monthText);
		calendarView.scrollToCurrent();
		// If the intent month is the current month, the calendar goes to today's day, and
		// otherwise it goes to the 1st.
		String[] time = DateUtils.currentDate().split("-");
		if (selectDate[0].equals(time[0]) && selectDate[1].equals(time[1])) {
			calendarView.scrollToCalendar(Integer.parseInt(selectDate[0]), Integer.parseInt(selectDate[1]), Integer.parseInt(time[2]));
		}else{
			calendarView.scrollToCalendar(Integer.parseInt(selectDate[0]), Integer.parseInt(selectDate[1]), 1);
		}

		// The level has to be known before the first calendar request, because it picks which
		// request is sent.
		level = MainApplication.Companion.getInstance().getAppBean().getLEVEL();
		if ("4".equals(level)) {
			presenter.requestCalendar(stuId, firstDay, lastDay);
		} else {
			presenter.requestCalendarByRange(stuId, firstDay, lastDay);
		}
	}

	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.left_img) {
			finish();
		} else if (id == R.id.left_date_btn) {
			// This steps monthText back one month and moves the calendar to match, then rebuilds
			// firstDay and lastDay before requesting that month.
			monthText = DateUtils2.getPreviousMonth(monthText);
			dateTv.setText(monthText);
			calendarView.scrollToPre();
			String[] preTime = monthText.split("-");

			String[] preTimes = DateUtils.currentDate().split("-");
			// If the new month is the current month, the calendar goes to today's day, and
			// otherwise to the 1st.
			if (preTime[0].equals(preTimes[0]) && preTime[1].equals(preTimes[1])) {
				calendarView.scrollToCalendar(Integer.parseInt(preTime[0]), Integer.parseInt(preTime[1]), Integer.parseInt(preTimes[2]));
			} else {
				calendarView.scrollToCalendar(Integer.parseInt(preTime[0]), Integer.parseInt(preTime[1]), 1);
			}

			try {
				// Appending "-01" turns yyyy-MM into the first day of that month, so parseDate
				// gets a full date.
				Date realDate = DateUtils.parseDate(monthText + "-01");
				firstDay = DateUtils2.getMonthStartDate(realDate);
				lastDay = DateUtils2.getMonthEndDate(realDate);
				if ("4".equals(level)) {
					presenter.requestCalendar(stuId, firstDay, lastDay);
				} else {
					presenter.requestCalendarByRange(stuId, firstDay, lastDay);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (id == R.id.right_date_btn) {
			// This mirrors the previous-month branch, stepping monthText forward one month
			// instead.
			monthText = DateUtils2.getNextMonth(monthText);
			calendarView.scrollToNext();
			dateTv.setText(monthText);
			String[] nextTime = monthText.split("-");

			String[] nextTimes = DateUtils.currentDate().split("-");
			if (nextTime[0].equals(nextTimes[0]) && nextTime[1].equals(nextTimes[1])) {
				calendarView.scrollToCalendar(Integer.parseInt(nextTime[0]), Integer.parseInt(nextTime[1]), Integer.parseInt(nextTimes[2]));
			}else{
				calendarView.scrollToCalendar(Integer.parseInt(nextTime[0]), Integer.parseInt(nextTime[1]), 1);
			}
			try {
				Date realDate = DateUtils.parseDate(monthText + "-01");
				firstDay = DateUtils2.getMonthStartDate(realDate);
				lastDay = DateUtils2.getMonthEndDate(realDate);
				if ("4".equals(level)) {
					presenter.requestCalendar(stuId, firstDay, lastDay);
				} else {
					presenter.requestCalendarByRange(stuId, firstDay, lastDay);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void showStudentDetails(MelsaBexStudentDetailsBean smallClassCheckBean) {
		List<MelsaBexStudentDetailsBean.DataBean> melsaBexDetailList = smallClassCheckBean.getData();
		// A new adapter is built for each response, and its click listener opens
		// MelsaBexDetailsActivity with the id of the tapped entry.
		MelsaBexDetailAdapter melsaBexDetailAdapter = new MelsaBexDetailAdapter(this, melsaBexDetailList);
		rectView.setAdapter(melsaBexDetailAdapter);
		melsaBexDetailAdapter.setListener(position -> jumpToDetails(melsaBexDetailList, position));
	}

	@Override
	public void showStudentDetailsError(String msg) {
		// The message from the response is not shown, and a fixed text is logged instead.
		ToastUtil.logDebug("暂无晨检数据");
	}

	public final void jumpToDetails(List<MelsaBexStudentDetailsBean.DataBean> melsaBexDetailList, int position) {
		jump(new Intent(this, MelsaBexDetailsActivity.class).
				putExtra("id", melsaBexDetailList.get(position).getId()), false);
	}

}
