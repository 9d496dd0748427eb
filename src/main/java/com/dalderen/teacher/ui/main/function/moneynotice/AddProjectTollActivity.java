/*
 * Presents a form for creating a fee project and submits it through AddProjectPresenter. initView
 * binds the fields and reads projectId from the launching intent. It reads the user id and the
 * first kindergarten id from the application's stored login data, then builds the two date-time
 * pickers. The submit click checks the fields in a fixed order and then calls
 * presenter.addProject. The presenter answers through showAddResult, which either shows the server
 * message or returns result code 100 and closes the screen.
 */
package com.dalderen.teacher.ui.main.function.moneynotice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.teacher.R;

import app.core.MainApplication;

import toll.AddProjectPresenter;
import toll.AddProjectView;

public class AddProjectTollActivity extends BaseActivityNew<AddProjectPresenter> implements AddProjectView {

    public TextView titleTv;
    public EditText projectNameEt;
    public EditText moneyEt;
    public TextView startTimeTv;
    public TextView endTimeTv;
    public EditText priceEt;
    public CheckBox retreatCheckBox;
    public EditText causeEt;


    public AddProjectPresenter presenter;
    public int kindergartenId;
    public int userId;
    /**
     * Sent as the refund flag: 1 when the refund checkbox is checked, 2 otherwise. It is
     * recomputed on every submit, so the initial 2 only matters before the first submit.
     */
    public int retreatType = 2;
    public DatePickerDialog startTimePicker;
    public DatePickerDialog endTimePicker;
    /**
     * Defaults to 0 when the intent has no "projectId" extra, as with the launch from
     * MoneyDetailListActivity's add button, and is passed unchanged to addProject.
     */
    public int projectId;//收退费项目id

    @Override
    public AddProjectPresenter initPresenter() {
        presenter = new AddProjectPresenter(this);
        return presenter;
    }


    /**
     * Called with the school's answer. A success returns result code 100 and closes, matching
     * request code 100 in MoneyDetailListActivity; a refusal keeps the form open and shows why.
     */
    @Override
    public void showAddResult(ResultBean resultBean) {
        // Any status other than 200 counts as a refusal.
        if (resultBean.getStatus() != 200) {
            ToastUtil.show(resultBean.getMsg());
            return;
        }
        // The launching intent is reused as the result data, tagged with action "100".
        Intent intent = getIntent();
        intent.setAction("100");
        setResult(100, intent);
        finish();

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_add_project_toll;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        projectNameEt = (EditText) findViewById(R.id.project_tv);
        moneyEt = (EditText) findViewById(R.id.money_tv);
        startTimeTv = (TextView) findViewById(R.id.start_time);
        endTimeTv = (TextView) findViewById(R.id.end_time);
        priceEt = (EditText) findViewById(R.id.price_tv);
        retreatCheckBox = (CheckBox) findViewById(R.id.is_retreat);
        causeEt = (EditText) findViewById(R.id.cause_et);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.start_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.end_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.is_retreat).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("新建项目");
        projectId =  getIntent().getIntExtra("projectId", 0);
        // Takes the first entry of the user's kindergarten list, so an empty list throws here.
        kindergartenId = MainApplication.Companion.requireInstance().getAppBean().getUserKindergartenList().get(0);
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        // Must run inside initView so that both pickers exist before onViewClicked can pass them
        // to TimeUtils.fillTimeOrNow.
        initTimePickers();
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.start_time) {
            TimeUtils.fillTimeOrNow(startTimeTv, startTimePicker);
        } else if (id == R.id.end_time) {
            TimeUtils.fillTimeOrNow(endTimeTv, endTimePicker);
        } else if (id == R.id.submit_btn) {
            // Fields are checked in a fixed order. The first empty one only writes a debug log and
            // stops the submit, so the user sees no on-screen message.
            if ("".equals(StringUtils.nullToEmpty(projectNameEt.getText().toString()))) {
                ConsoleLogUtils.logDebug("请输入项目名称");
                return;
            }
            if ("".equals(StringUtils.nullToEmpty(moneyEt.getText().toString()))) {
                ConsoleLogUtils.logDebug("请输入收费金额");
                return;
            }
            // An unset time is recognised by the placeholder text 请选择, not by an empty string.
            if ("请选择".equals(StringUtils.nullToEmpty(startTimeTv.getText().toString()))) {
                ConsoleLogUtils.logDebug("请输入开始时间");
                return;
            }
            if ("请选择".equals(StringUtils.nullToEmpty(endTimeTv.getText().toString()))) {
                ConsoleLogUtils.logDebug("请输入结束时间");
                return;
            }
            if ("".equals(StringUtils.nullToEmpty(priceEt.getText().toString()))) {
                ConsoleLogUtils.logDebug("请输入单价");
                return;
            }
            if ("".equals(StringUtils.nullToEmpty(causeEt.getText().toString()))) {
                ConsoleLogUtils.logDebug("请输入补充说明");
                return;
            }
            // The checkbox is read only at submit time, so toggling it has no effect until the
            // next submit.
            if (retreatCheckBox.isChecked()) {
                retreatType = 1;
            } else {
                retreatType = 2;
            }
            // Only the project name is trimmed; the amount, price and times go to the presenter
            // exactly as displayed.
            presenter.addProject(kindergartenId, projectNameEt.getText().toString().trim(), moneyEt.getText().toString(), startTimeTv.getText().toString(), endTimeTv.getText().toString()
                    , userId, retreatType, priceEt.getText().toString(), projectId);
        }
    }

    private void initTimePickers() {
        startTimePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String dateTime) {
                // isStartBeforeEnd(chosen, now) returns true when the chosen time is earlier than
                // the current time. In that case the choice is only logged and the label keeps its
                // previous value.
                if (TimeUtils.isStartBeforeEnd(dateTime, TimeUtils.getCurrentDateTime())) {
                    ConsoleLogUtils.logDebug("执行时间小于当前时间，请重新选择");
                } else {
                    startTimeTv.setText(dateTime);
                }
            }
        }, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        startTimePicker.setShowTime(true);
        startTimePicker.setLoop(true);

        endTimePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String dateTime) {
                // Applies the same past-time rule as the start picker, but writes an accepted
                // value to endTimeTv.
                if (TimeUtils.isStartBeforeEnd(dateTime, TimeUtils.getCurrentDateTime())) {
                    ConsoleLogUtils.logDebug("执行时间小于当前时间，请重新选择");
                } else {
                    endTimeTv.setText(dateTime);
                }
            }
        }, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        endTimePicker.setShowTime(true);
        endTimePicker.setLoop(true);
    }

}
