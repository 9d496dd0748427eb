/*
 * Form for creating a fee project: name, amount, start and end time, unit price, a refundable flag
 * and a note. initView reads the project id from the intent and the kindergarten and user ids from
 * the application bean, then builds two date-time pickers. Submit checks the fields in order and
 * passes them to ResultPresenter.requestPayment. The presenter answers through showResult, which
 * on success returns result code 100 so the screen that started this one can reload.
 */
package com.dalderen.family.ui.main.index.moneynotice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;

import app.core.MainApplication;
import fee.ResultPresenter;
import fee.ResultView;

public class AddProjectTollActivity extends BaseActivityNew<ResultPresenter> implements ResultView {
    public TextView titleView;
    public EditText projectEdit;
    public EditText moneyEdit;
    public TextView startTimeView;
    public TextView endTimeView;
    public EditText priceEdit;
    public CheckBox retreatCheck;
    public EditText causeEdit;
    public ResultPresenter presenter;
    /**
     * First kindergarten in the user's list, set once in initView.
     */
    public int kindergartenId;
    public int userId;
    public int retreatStatus = 2;//是否可以退,1.可以;2不可以；
    /**
     * Read from the "projectId" extra; it is 0 when the caller sends none, as the add button in
     * MoneyDetailListActivity does.
     */
    public int projectId;

    public DatePickerDialog startPicker, endPicker;

    /**
     * Both pickers share the same range and the same rule. A selection that TimeUtils reports as
     * earlier than the current time is dropped with only a debug log, and the view keeps its
     * earlier text. Nothing compares the start time with the end time.
     */
    private void initDatePickers() {
        startPicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                if (TimeUtils.isStartBeforeEnd(selectedDate, TimeUtils.getCurrentDateTime())) {
                    ConsoleLogUtils.logDebug("执行时间小于当前时间，请重新选择");
                } else {
                    startTimeView.setText(selectedDate);
                }
            }
        }, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        startPicker.setCancelable(true);
        startPicker.setShowTime(true);


        endPicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                if (TimeUtils.isStartBeforeEnd(selectedDate, TimeUtils.getCurrentDateTime())) {
                    ConsoleLogUtils.logDebug("执行时间小于当前时间，请重新选择");
                } else {
                    endTimeView.setText(selectedDate);
                }

            }
        }, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        endPicker.setCancelable(true);
        endPicker.setShowTime(true);
    }


    @Override
    public ResultPresenter initPresenter() {
        presenter = new ResultPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_add_project_toll;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        projectEdit = (EditText) findViewById(R.id.project_tv);
        moneyEdit = (EditText) findViewById(R.id.money_tv);
        startTimeView = (TextView) findViewById(R.id.start_time);
        endTimeView = (TextView) findViewById(R.id.end_time);
        priceEdit = (EditText) findViewById(R.id.price_tv);
        retreatCheck = (CheckBox) findViewById(R.id.is_retreat);
        causeEdit = (EditText) findViewById(R.id.cause_et);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.start_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.end_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.is_retreat).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("新建项目");
        projectId = getIntent().getIntExtra("projectId", 0);
        // Needs at least one kindergarten in the user's list, because get(0) throws on an empty
        // list.
        kindergartenId = MainApplication.Companion.requireInstance().getAppBean().getUserKindergartenList().get(0);
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();

        // The pickers are built after the views are found, because their callbacks write into
        // startTimeView and endTimeView.
        initDatePickers();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showResult(ResultBean bean) {
        // A project the school refuses keeps the form open and shows why.
        if (bean.getStatus() != 200) {
            ToastUtil.show(bean.getMsg());
            return;
        }
        // Returns the same intent with action "100" and result code 100. The caller reloads only
        // when both the request code and the result code are 100.
        Intent intent = getIntent();
        intent.setAction(100 + "");
        setResult(100, intent);
        finish();
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.start_time) {
            TimeUtils.fillTimeOrNow(startTimeView, startPicker);

        } else if (id == R.id.end_time) {
            TimeUtils.fillTimeOrNow(endTimeView, endPicker);
        } else if (id == R.id.is_retreat) {
        } else if (id == R.id.submit_btn) {
            //新建项目
            String projectName = StringUtils.nullToEmpty(projectEdit.getText().toString());
            // Each check stops at the first missing field and only writes a debug log, so nothing
            // reaches the presenter until every field passes.
            if (("").equals(projectName)) {
                ConsoleLogUtils.logDebug("请输入项目名称");
                return;
            }
            String money = StringUtils.nullToEmpty(moneyEdit.getText().toString());
            if (("").equals(money)) {
                ConsoleLogUtils.logDebug("请输入收费金额");
                return;
            }
            String startTime = StringUtils.nullToEmpty(startTimeView.getText().toString());
            // The time views are tested against the placeholder text rather than for emptiness.
            if (("请选择").equals(startTime)) {
                ConsoleLogUtils.logDebug("请输入开始时间");
                return;
            }
            String endTime = StringUtils.nullToEmpty(endTimeView.getText().toString());
            if (("请选择").equals(endTime)) {
                ConsoleLogUtils.logDebug("请输入结束时间");
                return;
            }
            String price = StringUtils.nullToEmpty(priceEdit.getText().toString());
            if (("").equals(price)) {
                ConsoleLogUtils.logDebug("请输入单价");
                return;
            }
            String cause = StringUtils.nullToEmpty(causeEdit.getText().toString());
            if (("").equals(cause)) {
                ConsoleLogUtils.logDebug("请输入补充说明");
                return;
            }
            // The flag is read from the checkbox at submit time, so taps on the checkbox need no
            // handling of their own: 1 when checked, 2 when not.
            if (retreatCheck.isChecked()) {
                retreatStatus = 1;
            } else {
                retreatStatus = 2;
            }

            // The name is sent trimmed and the other text as typed. Amount, times and price go as
            // strings, while userId, retreatStatus and projectId go as ints.
            presenter.requestPayment(kindergartenId,
                    projectEdit.getText().toString().trim(),
                    moneyEdit.getText().toString(),
                    startTimeView.getText().toString(),
                    endTimeView.getText().toString(),
                    userId, retreatStatus,
                    priceEdit.getText().toString(),
                    projectId
            );
        }
    }
}
