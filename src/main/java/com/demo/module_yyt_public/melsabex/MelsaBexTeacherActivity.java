/*
 * Asks the presenter for one day's check statistics, and the result comes back through
 * showClassList or showClassListError. The summary rate and counts fill the header, and the
 * entries fill the list through MelsaBexClassAdapter or StudentListAdapter, depending on classId.
 * The date starts as today, or as the passed date when a classId is given, and after that changes
 * only through the date picker. initView, pull-to-refresh and the picker all send the same request
 * for the current date and classId, so every screen update comes from the presenter's response.
 */
package com.demo.module_yyt_public.melsabex;

import app.melsabex.MelsaBexPresenter;
import app.melsabex.MelsaBexView;
import app.support.AppConstants;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MelsaBexClassListBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils2;
import com.dalderen.lib_yyt_commonRes.utils.NumberFormatUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.List;

/**
 * One screen serves two modes, chosen by the "classId" extra. A value of 0 lists every class for a
 * day; any other value lists that class's students for the "date" extra. Class rows reopen this
 * activity with a classId, and student rows open MelsaBexFamilyActivity.
 */
public class MelsaBexTeacherActivity extends BaseActivity<MelsaBexPresenter> implements MelsaBexView {

	public TextView titleTv;
	public TextView rightTv;
	public TextView timeTv;
	public TextView weekTv;
	public TextView percentageTv;
	public TextView normalNum;
	public TextView abnormalNum;
	public TextView leaveNum;
	public TextView notCheckNum;
	public TextView className;
	public LinearLayout stuTitle;
	public RecyclerView rectView;
	public SmartRefreshLayout smartRefresh;
	public DatePickerDialog datePicker;
	/**
	 * This holds the day as yyyy-MM-dd, and every request uses it.
	 */
	public String date;
	/**
	 * A value of 0 selects the all-classes mode, and it is set once in initView from the intent.
	 */
	public int classId;
	/**
	 * The class name comes from the intent and is shown in the student-mode header.
	 */
	public String className2;
	public LinearLayout emptyLayout;

	public MelsaBexPresenter presenter;

	@Override
	public MelsaBexPresenter initPresenter() {
		presenter = new MelsaBexPresenter(this);
		return presenter;
	}

	@Override
	public void showClassList(MelsaBexClassListBean melsaBexClassListBean) {
		// The refresh indicator is stopped on every response, whether it came from a pull, from
		// initView or from the picker.
		smartRefresh.finishRefresh();

		MelsaBexClassListBean.DataBean data = melsaBexClassListBean.getData();
		List<MelsaBexClassListBean.DataBean.InfosBean> infos = data.getInfos();
		// The rate goes through NumberFormatUtils and gets a "%" sign appended.
		percentageTv.setText(NumberFormatUtils.formatAmount(data.getEndRate()) + "%");
		normalNum.setText(Integer.toString(data.getNormalPeople()));
		abnormalNum.setText(Integer.toString(data.getErrorPeople()));
		leaveNum.setText(Integer.toString(data.getLeavePeople()));
		notCheckNum.setText(Integer.toString(data.getNotInspectPeople()));

		rightTv.setText(data.getTermInfoStr());

		//班级传0
		if (classId == 0) {
			// Both branches wrap the same infos entries, and only the adapter, the list background
			// and the click target differ.
			MelsaBexClassAdapter melsaBexClassAdapter = new MelsaBexClassAdapter(this, infos);
			if (infos.size() > 0) {
				emptyLayout.setVisibility(View.GONE);
				rectView.setVisibility(View.VISIBLE);
				rectView.setAdapter(melsaBexClassAdapter);
				//设置默认背景
				rectView.setBackgroundColor(Color.TRANSPARENT);
				melsaBexClassAdapter.setOnItemClickListener(position -> jumpToClassStats(infos, position));
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				rectView.setVisibility(View.GONE);
			}

		} else {
			StudentListAdapter studentAdapter = new StudentListAdapter(this, infos);
			if (infos.size() > 0) {
				emptyLayout.setVisibility(View.GONE);
				rectView.setVisibility(View.VISIBLE);
				rectView.setAdapter(studentAdapter);
				// Student mode gives the list a drawable background in place of the transparent
				// one.
				rectView.setBackgroundResource(R.drawable.shape_ffffff__bottom_5);
				studentAdapter.setListener(position -> jumpToStudentStats(infos, position));
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				rectView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void showClassListError(String msg) {
		smartRefresh.finishRefresh();
		// The term text is cleared so that text from an earlier response does not stay after a
		// failure.
		rightTv.setText("");
		ToastUtil.logDebug(msg);
		emptyLayout.setVisibility(View.VISIBLE);
		rectView.setVisibility(View.GONE);
	}

	/**
	 * 班级统计  0的话就要进班级统计
	 * 学生统计  不为0的话进学生统计
	 *
	 * @param melsaBexClassListBean
	 * @param position
	 */
	public final void jumpToClassStats(List<MelsaBexClassListBean.DataBean.InfosBean> melsaBexClassListBean, int position) {
		// This reopens this activity in student mode for the tapped class and passes on the
		// current date, so both screens show the same day.
		jump(new Intent(this, MelsaBexTeacherActivity.class)
				.putExtra("date", date)
				.putExtra(AppConstants.extraTitleKey, "晨检统计")
				.putExtra("classId", melsaBexClassListBean.get(position).getClassId())
				.putExtra("className", melsaBexClassListBean.get(position).getClassName()), false);
	}

	public final void jumpToStudentStats(List<MelsaBexClassListBean.DataBean.InfosBean> melsaBexClassListBean, int position) {
		// MelsaBexFamilyActivity splits "date" into year, month and day, so it must be
		// yyyy-MM-dd.
		jump(new Intent(this, MelsaBexFamilyActivity.class)
				.putExtra("date", date)
				.putExtra("stuId", melsaBexClassListBean.get(position).getStuId())
				.putExtra("stuName", melsaBexClassListBean.get(position).getStuName()), false);
	}

	@Override
	public int getContentView() {
		return R.layout.yyt_function_act_morning_check_teacher;
	}

	@Override
	public void initData() {
		// Both modes reload the current date, so a date picked in the dialog is kept.
		smartRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Student mode also sets the class header and the date texts again before asking
				// for that class.
				if (classId != 0) {
					stuTitle.setVisibility(View.VISIBLE);
					className.setText(className2);
					timeTv.setText(date);
					weekTv.setText(DateUtils2.getChineseWeekday(date));
					presenter.requestClassListForDay(date, classId);
				} else {
					presenter.requestClassList(date);
					weekTv.setText(DateUtils2.getChineseWeekday(date));
					timeTv.setText(date);
				}
			}
		});
	}

	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.left_img) {
			finish();
		} else if (id == R.id.temp1) {
			// timeTv and the picker are handed to TimeUtils.fillTimeOrNow, and a date chosen in
			// the picker reaches onDateSelected.
			TimeUtils.fillTimeOrNow(timeTv, datePicker);
		}
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		titleTv = findViewById(R.id.title_tv);
		rightTv = findViewById(R.id.right_tv);
		timeTv = findViewById(R.id.time_tv);
		weekTv = findViewById(R.id.week_tv);
		percentageTv = findViewById(R.id.percentage_tv);
		normalNum = findViewById(R.id.normal_num);
		abnormalNum = findViewById(R.id.abnormal_num);
		leaveNum = findViewById(R.id.leave_num);
		notCheckNum = findViewById(R.id.not_check_num);
		className = findViewById(R.id.class_name);
		stuTitle = findViewById(R.id.stu_title);
		rectView = findViewById(R.id.rect_view);
		smartRefresh = findViewById(R.id.smart_view);
		emptyLayout = findViewById(R.id.empty_ll);

		findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
		findViewById(R.id.temp1).setOnClickListener(this::onViewClicked);

		setTranslucentStatus();
		titleTv.setVisibility(View.VISIBLE);
		titleTv.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));

		// Today is the default, and student mode replaces it with the date the caller passed.
		date = DateUtils.currentDate();
		className2 = getIntent().getStringExtra("className");
		classId = getIntent().getIntExtra("classId", 0);
		//班级传0
		if (classId != 0) {
			stuTitle.setVisibility(View.VISIBLE);
			className.setText(className2);
			// This date comes from the class list screen, so the student list shows the same day.
			date = getIntent().getStringExtra("date");
			timeTv.setText(date);
			weekTv.setText(DateUtils2.getChineseWeekday(date));
			//按照班级看每个人的考勤信息
			presenter.requestClassListForDay(date, classId);
		} else {
			presenter.requestClassList(date);
			weekTv.setText(DateUtils2.getChineseWeekday(date));
			timeTv.setText(date);
		}

		initDatePicker();
	}

	/**
	 * 时间段选择器
	 * <p>
	 * 定制时间起点和终点
	 */
	private void initDatePicker() {
		//时间选择器 ，自定义时间范围为2020-01-01 00:00-今天
		datePicker = new DatePickerDialog(this, timestamp -> {
			// The picker returns a timestamp string, and onDateSelected turns it into yyyy-MM-dd.
			onDateSelected(timestamp);
		}, "2020-01-01 00:00", TimeUtils.formatCalendar(Calendar.getInstance()));

		//控制滑动效果  true为联动 false为依次滚动
		datePicker.setScrollLinkage(false);
		//隐藏时间
		datePicker.setTimeVisible(false);
	}

	private void onDateSelected(String timestamp) {
		// The picker's string is converted to yyyy-MM-dd, the form that the requests and
		// getChineseWeekday receive, and the list is reloaded for the current mode.
		date = DateUtils.convertDateFormat(timestamp, "yyyy-MM-dd");
		timeTv.setText(date);
		weekTv.setText(DateUtils2.getChineseWeekday(date));
		//班级传0
		if (classId != 0) {
			presenter.requestClassListForDay(date, classId);
		} else {
			presenter.requestClassList(date);
		}
	}
}
