/*
 * Android screen that adds, edits or shows one schedule entry, chosen by the "type" intent extra,
 * and prefills its fields from an optional "data" parcel. The pickers write both the visible text
 * and backing fields: scheduleType, scope, startTime, endTime, checked and the participant lists.
 * The submit button reads those fields, not the text views, to build an AddScheduleBean. It passes
 * the bean to SchedulePresenter, which answers through onResult or onRequestFailed. The end-time
 * picker only exists once a start time has been picked, because its lower bound is that start.
 * Saving, cancelling or pressing back posts an "isRefresh" EventBus event so that other screens
 * can reload.
 */
package com.dalderen.teacher.ui.main.index.work.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.bean.TextBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.AddScheduleBean;
import com.dalderen.teacher.bean.ScheduleDayMessgeBean;

import app.core.MainApplication;

import picker.OnOptionsSelectListener;
import picker.PickerHelper;
import picker.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class AddScheduleActivity extends BaseActivity<SchedulePresenter> implements ScheduleView {
    /**
     * Screen mode from the "type" extra: 1 edits, 2 shows read-only details, and any other value
     * adds a new schedule.
     */
    public int type = 0;
    public TextView titleTv;
    public TextView leftTv;
    public ImageView leftImg;
    public TextView rightTv;
    public EditText scheduleTitleEt;
    public TextView scheduleTypeTv;
    public EditText scheduleEt;
    public TextView contentNumTv;
    public TextView startTimeTv;
    public TextView endTimeTv;
    public EditText scheduleAddressEt;
    public TextView scheduleScopeTv;
    public TextView personTv;
    public Switch switchRl;
    public RelativeLayout personLl;
    public ImageView selectPersonBtn;
    /**
     * The same instance returned by initPresenter, kept so the click handler can call it directly.
     */
    public SchedulePresenter presenter;
    /**
     * Built in initView, and rebuilt by neither picker.
     */
    public DatePickerDialog startPicker;
    /**
     * Stays null until a start time is selected, and is then rebuilt on each start selection with
     * that start as its lower bound.
     */
    public DatePickerDialog endPicker;
    /**
     * Starts true for a new schedule, and an opened one takes its isRemind; switchRl.setChecked
     * below runs before the listener is attached and so never updates this field itself.
     */
    public boolean checked = true;
    /**
     * Position picked in the scope picker: 0 is public and shows the participant row; 1 limits the
     * schedule to the current user.
     */
    public int scope;
    /**
     * Full picker string, sent on submit; startTimeTv shows it shortened to "yyyy-MM-dd HH:mm".
     */
    public String startTime;
    /**
     * Set only by an accepted end-time selection or by loaded data, and reset to null when a
     * selection is rejected.
     */
    public String endTime;
    /**
     * Picker position as a string: "0", "1" or "2", in the same order as getScheduleTypeOptions.
     */
    public String scheduleType;
    /**
     * Participant ids sent on submit; the person picker's result or a private scope replaces its
     * contents.
     */
    public ArrayList userIds;
    public ArrayList userNames;
    public ScheduleDayMessgeBean.DataBean dataBean;


    @Override
    public SchedulePresenter initPresenter() {
        presenter = new SchedulePresenter(AddScheduleActivity.this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_add_schedule;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        leftTv = findViewById(R.id.left_tv);
        leftImg = findViewById(R.id.left_img);
        rightTv = findViewById(R.id.right_tv);
        scheduleTitleEt = findViewById(R.id.schedule_title_et);
        scheduleTypeTv = findViewById(R.id.schedule_type_tv);
        scheduleEt = findViewById(R.id.schedule_et);
        contentNumTv = findViewById(R.id.content_num_tv);
        startTimeTv = findViewById(R.id.start_time_tv);
        endTimeTv = findViewById(R.id.end_time_tv);
        scheduleAddressEt = findViewById(R.id.schedule_address_et);
        scheduleScopeTv = findViewById(R.id.schedule_scope_tv);
        personTv = findViewById(R.id.person_tv);
        switchRl = findViewById(R.id.switch_rl);
        personLl = findViewById(R.id.person_ll);
        selectPersonBtn = findViewById(R.id.select_person_btn);
        findViewById(R.id.left_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.title_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_type_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.schedule_type_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_start_time_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.start_time_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_end_time_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.end_time_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_scope_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.schedule_scope_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_person_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.person_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        showContent();
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        rightTv.setText("完成");
        titleTv.setVisibility(View.VISIBLE);
        //设置color
        rightTv.setTextColor(getColor(R.color.app_color));
        leftImg.setVisibility(View.GONE);
        leftTv.setText("取消");
        leftTv.setPadding(DensityUtils2.dpToPx(this, 15.0F), 0, 0, 0);
        leftTv.setVisibility(View.VISIBLE);
        dataBean = intent.getParcelableExtra("data");
        // Mode 2 disables every input so the loaded schedule can only be viewed, and swaps the
        // cancel text for the back image.
        if (type == 1) {
            titleTv.setText("编辑日程");
            rightTv.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            titleTv.setText("日程详情");
            leftImg.setVisibility(View.VISIBLE);
            leftTv.setVisibility(View.GONE);
            scheduleEt.setEnabled(false);
            scheduleTitleEt.setEnabled(false);
            scheduleAddressEt.setEnabled(false);
            startTimeTv.setEnabled(false);
            endTimeTv.setEnabled(false);
            scheduleTypeTv.setEnabled(false);
            scheduleScopeTv.setEnabled(false);
            selectPersonBtn.setEnabled(false);
            switchRl.setEnabled(false);
            personTv.setEnabled(false);
        } else {
            titleTv.setText("添加日程");
            rightTv.setVisibility(View.VISIBLE);
        }
        if (dataBean != null) {
            scheduleTitleEt.setText(dataBean.getTitle());
            // Type codes map as "0" to 会议 and "1" to 活动, and any other value, null included, to
            // 培训.
            scheduleTypeTv.setText("0".equals(dataBean.getScheduleType()) ? "会议" : "1".equals(dataBean.getScheduleType()) ? "活动" : "培训");
            scheduleEt.setText(dataBean.getScheduleContent());
            startTimeTv.setText(dataBean.getStart());
            endTimeTv.setText(dataBean.getEnd());
            scheduleAddressEt.setText(dataBean.getSite());
            scheduleScopeTv.setText(dataBean.getScope() == 0 ? "公开" : "仅对自己可见");
            // The participant row is shown only for public schedules (scope 0), as in the scope
            // picker callback.
            personLl.setVisibility(dataBean.getScope() == 0 ? View.VISIBLE : View.GONE);
            switchRl.setChecked(dataBean.getIsRemind() == 0);
            checked = dataBean.getIsRemind() == 0;
            scope = dataBean.getScope();
            startTime = dataBean.getStart();
            endTime = dataBean.getEnd();
            scheduleType = dataBean.getScheduleType();
            // Long name lists are shortened: "A,B,C,D" shows "A,B,C等4人", while three or fewer
            // names are shown unchanged.
            String[] split = dataBean.getPartUserName().split(",");
            if (split.length > 3) {
                personTv.setText(split[0] + "," + split[1] + "," + split[2] + "等" + split.length + "人");
            } else {
                personTv.setText(dataBean.getPartUserName());
            }
        }
        // Only the start picker is created here, so with loaded data the end time cannot be
        // re-picked until a start is chosen again.
        showStartTimePicker();
        userIds = new ArrayList();
        userNames = new ArrayList();
        if (dataBean == null) {
            userNames.add("我");
            // A new schedule's participant list starts with the current user, shown as "我".
            userIds.add(MainApplication.Companion.getInstance().getAppBean().getUser_id());
            personTv.setText("我");
        } else {
            // An opened schedule keeps its loaded participants, so saving it sends them again.
            for (String id : dataBean.getPartUserId().split(",")) {
                // Empty segments are skipped, so "3,,5" gives [3, 5]; a non-numeric segment makes
                // Integer.valueOf throw NumberFormatException.
                if (!id.isEmpty()) userIds.add(Integer.valueOf(id));
            }
            for (String name : dataBean.getPartUserName().split(",")) {
                if (!name.isEmpty()) userNames.add(name);
            }
        }
        scheduleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100, so 42 characters display "42/100".
                contentNumTv.setText(s.length() + "/100");
            }
        });
        switchRl.setChecked(checked);
        switchRl.setShowText(true);
        switchRl.setSwitchTextAppearance(this, R.style.s_false);
        // Each toggle swaps the text style and mirrors the state into checked, which the submit
        // turns into isRemind.
        switchRl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchRl.setSwitchTextAppearance(AddScheduleActivity.this, R.style.s_true);
                } else {
                    switchRl.setSwitchTextAppearance(AddScheduleActivity.this, R.style.s_false);
                }
                checked = isChecked;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // 101 is the request code used when the person picker is launched from onViewClicked.
            if (requestCode == 101) {
                Bundle bundle = data.getBundleExtra("bundle");
                // The returned lists replace the current ones outright, so deselected people drop
                // out of the next submit.
                userIds = bundle.getIntegerArrayList("ids");
                userNames = bundle.getStringArrayList("names");
                LogUtils.e("==============" + userIds);
                LogUtils.e("==============" + userNames);
                // ArrayList.toString joins with ", ", so [A, B] shows "A, B"; an empty result
                // leaves the previous label in place.
                if (userNames.size() > 0 && userNames.size() <= 3) {
                    personTv.setText(userNames.toString().replace("[", "").replace("]", ""));
                } else if (userNames.size() > 3) {
                    // Five names A to E show "A, B, C等5人": the first three are joined and their
                    // brackets trimmed with substring.
                    personTv.setText(userNames.subList(0, 3).toString().substring(1, userNames.subList(0, 3).toString().length() - 1) + "等" + userNames.size() + "人");
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 点击返回
     */
    @Override
    public void onBackPressed() {
        // The refresh event is posted after the default back handling has already started
        // finishing the screen.
        super.onBackPressed();
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("isRefresh");
        org.greenrobot.eventbus.EventBus.getDefault().post(eventStatusBean);
    }

    public void onViewClicked(View v) {
        // Cancel posts the refresh event; the back image used in detail mode below finishes
        // without posting anything.
        if (v.getId() == R.id.left_tv) {
            EventStatusBean eventStatusBean = new EventStatusBean();
            eventStatusBean.setType("isRefresh");
            org.greenrobot.eventbus.EventBus.getDefault().post(eventStatusBean);
            finish();
        } else if (v.getId() == R.id.left_img) {
            finish();
        } else if (v.getId() == R.id.right_tv) {
            // The checks read the visible text only; a failed check is logged and the method
            // returns with nothing sent.
            if (TextUtils.isEmpty(scheduleTitleEt.getText().toString().trim())) {
                ConsoleLogUtils.logDebug("请输入日程名称");
                return;
            }
            if (TextUtils.isEmpty(scheduleTypeTv.getText())) {
                ConsoleLogUtils.logDebug("请选择日程类型");
                return;
            }
            if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
                ConsoleLogUtils.logDebug("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(endTimeTv.getText().toString())) {
                ConsoleLogUtils.logDebug("请选择结束时间");
                return;
            }
            if (TextUtils.isEmpty(scheduleScopeTv.getText().toString())) {
                ConsoleLogUtils.logDebug("请选择公开范围");
                return;
            }
            AddScheduleBean addScheduleBean = new AddScheduleBean();
            // startTime and endTime carry the full picker strings rather than the shortened text
            // shown on screen.
            addScheduleBean.setStart(startTime);
            addScheduleBean.setEnd(endTime);
            // The request's date is the day part of startTime.
            addScheduleBean.setDate(DateUtils.reformatDate(startTime, "yyyy-MM-dd"));
            addScheduleBean.setScheduleContent(scheduleEt.getText().toString());
            addScheduleBean.setTitle(scheduleTitleEt.getText().toString());
            addScheduleBean.setScheduleType(scheduleType);
            addScheduleBean.setScope(scope);
            addScheduleBean.setSite(scheduleAddressEt.getText().toString());
            // The switch is inverted into the request: on sends isRemind 0, off sends 1.
            addScheduleBean.setIsRemind(checked ? 0 : 1);
            // A private schedule drops every selected participant and sends only the current
            // user's id, and the field itself is cleared too.
            if (scope == 1) {
                userIds.clear();
                userIds.add(MainApplication.Companion.getInstance().getAppBean().getUser_id());
            }
            addScheduleBean.setUserList(userIds);
            // The loading dialog stays up until onResult or onRequestFailed dismisses it.
            LoadingDialogUtils.showLoading(this, null);
            // Only edit mode attaches the loaded id and calls addSchedule; every other mode calls
            // createSchedule.
            if (type == 1) {
                addScheduleBean.setId(dataBean.getId());
                presenter.addSchedule(addScheduleBean);
            } else {
                presenter.createSchedule(addScheduleBean);
            }
        } else if (v.getId() == R.id.select_type_btn || v.getId() == R.id.schedule_type_tv) {
            List options = new ArrayList();
            options.add(getScheduleTypeOptions());
            PickerHelper.showOptionsPicker(this, null, options, buildPickerOptions(this)
                    .setVisibleItemCount(5)
                    .build(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(List positions, List options1, List options2) {
                    scheduleTypeTv.setText((CharSequence) options1.get(0));
                    // The chosen position becomes the type code, so 活动 at position 1 gives "1",
                    // matching the mapping used when loading.
                    scheduleType = "" + positions.get(0);
                }
            });
        } else if (v.getId() == R.id.select_start_time_btn || v.getId() == R.id.start_time_tv) {
            DialogUtils.hideKeyboard(this);
            TimeUtils.fillTimeOrNow(startTimeTv, startPicker);
        } else if (v.getId() == R.id.select_end_time_btn || v.getId() == R.id.end_time_tv) {
            DialogUtils.hideKeyboard(this);
            // Without a chosen start there is no end picker yet, so the tap is only logged.
            if (endPicker == null) {
                ConsoleLogUtils.logDebug("请选择开始时间");
                return;
            }
            TimeUtils.fillTimeOrNow(endTimeTv, endPicker);
            if (TextUtils.isEmpty(endTimeTv.getText().toString())) {
                // When the end is still empty, the picker opens five minutes after the start: 1000
                // * 60 * 5 = 300000 ms added to the parsed start.
                String format = DateUtils.formatMillis(DateUtils.parseMillis(startTime, "yyyy-MM-dd HH:mm:ss") + 1000 * 60 * 5, "yyyy-MM-dd HH:mm:ss");
                endPicker.show(format);
            }
        } else if (v.getId() == R.id.select_scope_btn || v.getId() == R.id.schedule_scope_tv) {
            List options = new ArrayList();
            options.add(getScopeOptions());
            PickerHelper.showOptionsPicker(this, null, options, buildPickerOptions(this)
                    .setVisibleItemCount(5)
                    .build(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(List positions, List options1, List options2) {
                    scheduleScopeTv.setText((CharSequence) options1.get(0));
                    // The position is also the scope code: 0 shows the participant row and 1 hides
                    // it.
                    scope = (Integer) positions.get(0);
                    if (scope == 0) {
                        personLl.setVisibility(View.VISIBLE);
                    } else {
                        personLl.setVisibility(View.GONE);
                    }
                }
            });
        } else if (v.getId() == R.id.select_person_btn || v.getId() == R.id.person_tv) {
            Intent intent = new Intent(AddScheduleActivity.this, SelectePersonActivity.class);
            // The current selection goes to the picker so it can start from it; the answer arrives
            // in onActivityResult under code 101.
            intent.putIntegerArrayListExtra("allUserIds", userIds);
            intent.putStringArrayListExtra("allNames", userNames);
            startActivityForResult(intent, 101);

        }
    }

    /**
     * Shared look for both option pickers; each caller adds its visible item count and builds.
     */
    private PickerOptions.Builder buildPickerOptions(Context context) {
        PickerOptions.Builder opt = PickerOptions.newBuilder(context)
                .setCancelColor(context.getColor(R.color.color_000000_45))
                .setSubmitColor(context.getColor(R.color.app_color))
                .setCancelText("取消")
                .setSubmitText("确定");
        return opt;
    }

    /**
     * 获取公开范围
     */
    public final List<TextBean> getScopeOptions() {
        List<TextBean> list = new ArrayList();
        list.add(new TextBean("公开", 0));
        list.add(new TextBean("仅对自己可见", 1));
        return list;
    }

    /**
     * 获取日程类型
     */
    public final List<TextBean> getScheduleTypeOptions() {
        List<TextBean> list = new ArrayList();
        list.add(new TextBean("会议", 0));
        list.add(new TextBean("活动", 1));
        list.add(new TextBean("培训", 2));
        return list;
    }

    /**
     * Builds the start picker with time columns and without wrapping, so scrolling stops at the
     * range ends.
     */
    private void showStartTimePicker() {
        startPicker = new DatePickerDialog(AddScheduleActivity.this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String timeIso) {
                if (!StringUtils.isEmpty(endTime)) {
                    // A start that TimeUtils.isStartBeforeEnd(endTime, timeIso) rejects against
                    // the existing end clears that end; either way the new start is taken.
                    if (TimeUtils.isStartBeforeEnd(endTime, timeIso)) {
                        ConsoleLogUtils.logDebug("开始时间大于结束时间");
                        endTimeTv.setText("");
                        endTime = null;
                    }
                    startTime = timeIso;
                    startTimeTv.setText(DateUtils.convertDateFormat(timeIso, "yyyy-MM-dd HH:mm"));
                } else {
                    startTime = timeIso;
                    startTimeTv.setText(DateUtils.convertDateFormat(timeIso, "yyyy-MM-dd HH:mm"));
                }
                // The end picker is rebuilt from each new start so that start becomes its lower
                // bound.
                showEndTimePicker(timeIso);
            }
        }, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        startPicker.showTime(true);
        startPicker.setLoop(false);

    }

    /**
     * The parameter shadows the field, so the callback reads the field through
     * AddScheduleActivity.this to compare against the latest start.
     */
    public final void showEndTimePicker(String startTime) {
        endPicker = new DatePickerDialog(AddScheduleActivity.this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String timeToString) {
                // Guards a picker that outlives a cleared start; in this class startTime is never
                // cleared once set, so this path only logs.
                if (TextUtils.isEmpty(AddScheduleActivity.this.startTime)) {
                    ConsoleLogUtils.logDebug("请选择开始时间");
                    return;
                }
                // An end that TimeUtils.isStartBeforeEnd(end, start) flags is refused and logged
                // instead of being stored.
                if (TimeUtils.isStartBeforeEnd(timeToString, AddScheduleActivity.this.startTime)) {
                    ConsoleLogUtils.logDebug("结束时间小于开始时间");
                    // A rejected end clears the text and endTime, so the submit asks for an end time again.
                    endTimeTv.setText("");
                    endTime = null;
                } else {
                    endTime = timeToString;
                    // endTime keeps the full picker string, and only the label is shortened.
                    endTimeTv.setText(DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm"));
                }
            }
        }, startTime, TimeUtils.getFarFutureDate());
        endPicker.showTime(true);
        endPicker.setLoop(false);
    }


    /**
     * @param result 1修改成功，0添加成功
     */
    @Override
    public void onResult(ResultBean data, int result) {
        LoadingDialogUtils.dismissLoading();
        // result 1 comes from an edit and any other value from an add; both paths then refresh and
        // close the screen.
        if (result == 1) {
            ConsoleLogUtils.logDebug("修改成功");
        } else {
            ConsoleLogUtils.logDebug("添加成功");
        }
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("isRefresh");
        org.greenrobot.eventbus.EventBus.getDefault().post(eventStatusBean);
        finish();
    }

    @Override
    public void onRequestFailed(String msg) {
        // The screen stays open with its inputs intact, so the user can submit again.
        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug(msg);
    }
}
