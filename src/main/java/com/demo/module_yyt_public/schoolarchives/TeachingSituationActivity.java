/*
 * Edits part 3 of a school archive record, which holds the teaching section, subject, weekly hours
 * and four yes/no fields. The screen loads the saved part, shows it, lets the user change fields
 * and submits the changes through SchoolArchivesPresenter. initData builds postJson with the user,
 * company, school and part ids. onPartInfoLoaded fills the views but copies only the record id
 * into postJson. Picker choices, plus the subject and hours at submit time, are written into
 * postJson, which submitUserMsg sends; onResultLoaded then closes the screen.
 */
package com.demo.module_yyt_public.schoolarchives;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.TextBean;
import com.demo.module_yyt_public.bean.post.SubmitUserMsgPostJson;
import com.demo.module_yyt_public.bean.scholarchives.PartInfoBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.ColorUtils;
import app.core.MainApplication;
import options.OptionSource;
import picker.OnPickListener;
import picker.PickerDialog;
import picker.PickerOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeachingSituationActivity extends BaseActivity<SchoolArchivesPresenter> implements SchoolArchivesView, OnRefreshListener {
    public TextView titleTv;
    public TextView rightTv;
    public TextView phaseTv;
    public EditText subjectEt;
    public EditText weekHourEt;
    public TextView fullTimeSelect;
    public TextView freeSelect;
    public TextView specialSelect;
    public TextView trainSelect;
    public TextView approvalErrorTv;
    public RelativeLayout errorLayout;
    public SmartRefreshLayout smartRefreshLayout;
    public SchoolArchivesPresenter presenter;
    /**
     * Request body shared by initData, the picker callback, onPartInfoLoaded and the submit click.
     * It is created only in initData, so initData must run before any of the others use it.
     */
    public SubmitUserMsgPostJson postJson;

    /**
     * Common look for every picker: the same colour for cancel and confirm, with fixed button
     * labels.
     */
    private PickerOptions.Builder buildPickerOptions(Context context) {
        return PickerOptions.builder(context)

                .setCancelColor(Color.parseColor("#47D9D8"))
                .setConfirmColor(Color.parseColor("#47D9D8"))
                .setCancelText("取消")
                .setConfirmText("确定");
    }

    /**
     * type selects the option list and which view and postJson field the pick updates. Type 1 uses
     * the phase list from getPhaseOptions, and types 2 to 5 share OptionSource.yesNoOptions for
     * the four yes/no fields; any other type adds no list.
     */
    private void showPicker(int type) {
        // Holds a single option list, passed as the dialog's second-level items while the
        // first-level items are null.
        List options2Items = new ArrayList<>();
        switch (type) {
            case 1:
                options2Items.add(getPhaseOptions());
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                options2Items.add(OptionSource.yesNoOptions());
                break;
            default:
                break;
        }
        PickerDialog.show(TeachingSituationActivity.this
                , null, options2Items
                , buildPickerOptions(TeachingSituationActivity.this)
                .setVisibleItemCount(6)
                .build(), new OnPickListener() {
            @Override
            public void onPicked(List opt1, List opt2, List opt3) {
                switch (type) {
                    case 1:
                        phaseTv.setText((CharSequence) opt2.get(0));
                        //学段
                        postJson.setTeachingSection(((TextBean) opt3.get(0)).getValue() + "");
                        break;
                    case 2:
                        fullTimeSelect.setText((CharSequence) opt2.get(0));
                        // Integer.toString gives the same string form as the phase case, so value
                        // 1 is stored as "1", matching the "0"/"1" cases in onPartInfoLoaded.
                        postJson.setIsQrzsflzyby(Integer.toString(((TextBean) opt3.get(0)).getValue()));
                        break;
                    case 3:
                        freeSelect.setText((CharSequence) opt2.get(0));
                        postJson.setIsSymfsfs(Integer.toString(((TextBean) opt3.get(0)).getValue()));
                        break;
                    case 4:
                        specialSelect.setText((CharSequence) opt2.get(0));
                        postJson.setIsSytgjs(Integer.toString(((TextBean) opt3.get(0)).getValue()));
                        break;
                    case 5:
                        trainSelect.setText((CharSequence) opt2.get(0));
                        postJson.setIsJsgtsjyzypx(Integer.toString(((TextBean) opt3.get(0)).getValue()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Codes run 1 to 11 in list order. The switch in onPartInfoLoaded uses the same code-to-label
     * pairs, so adding or renumbering an entry means changing both places.
     */
    public final List<TextBean> getPhaseOptions() {
        List<TextBean> options3Items = new ArrayList<>();
        options3Items.add(new TextBean("学前教育", 1));
        options3Items.add(new TextBean("小学", 2));
        options3Items.add(new TextBean("普通初中", 3));
        options3Items.add(new TextBean("普通高中", 4));
        options3Items.add(new TextBean("职业初中", 5));
        options3Items.add(new TextBean("职业高中", 6));
        options3Items.add(new TextBean("成人中等专业学校", 7));
        options3Items.add(new TextBean("成人中学", 8));
        options3Items.add(new TextBean("特殊教育", 9));
        options3Items.add(new TextBean("其他", 10));
        options3Items.add(new TextBean("无", 11));
        return options3Items;
    }

    @Override
    public SchoolArchivesPresenter initPresenter() {
        presenter = new SchoolArchivesPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_teaching_situation;
    }

    @Override
    public void initData() {
        postJson = new SubmitUserMsgPostJson();
        postJson.setUserId(MainApplication.Companion.getInstance().getAppBean().getUser_id());
        // The company id is read from SpUtil under "compId" with 0 as the default and cast to
        // Integer.
        postJson.setCompanyId((Integer) SpUtil.getValue("compId", 0));
        postJson.setSchoolId(MainApplication.Companion.getInstance().getAppBean().getSchoolId());
        // Part id 3 matches the id passed to loadPartInfo, so the submit targets the same part
        // that was loaded.
        postJson.setPartId(3);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        phaseTv = findViewById(R.id.phase_of_studying_tv);
        subjectEt = findViewById(R.id.subjuct_et);
        weekHourEt = findViewById(R.id.week_hour_et);
        fullTimeSelect = findViewById(R.id.full_time_select);
        freeSelect = findViewById(R.id.free_select);
        specialSelect = findViewById(R.id.special_select);
        trainSelect = findViewById(R.id.train_select);
        approvalErrorTv = findViewById(R.id.approval_error_tv);
        errorLayout = findViewById(R.id.error_rl);
        smartRefreshLayout = findViewById(R.id.smart_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.phase_of_studying_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.full_time_select).setOnClickListener(this::onViewClicked);
        findViewById(R.id.free_select).setOnClickListener(this::onViewClicked);
        findViewById(R.id.special_select).setOnClickListener(this::onViewClicked);
        findViewById(R.id.train_select).setOnClickListener(this::onViewClicked);
        findViewById(R.id.close_msg).setOnClickListener(this::onViewClicked);
        titleTv.setText("任教情况");
        rightTv.setText("提交");
        rightTv.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));
        titleTv.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.VISIBLE);
        smartRefreshLayout.setOnRefreshListener(this);
        // First load of part 3; onRefresh repeats it on pull.
        presenter.loadPartInfo(3);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadPartInfo(3);
    }

    @Override
    public void onPartInfoLoaded(PartInfoBean partInfoBean) {
        smartRefreshLayout.finishRefresh();
        SubmitUserMsgPostJson data = partInfoBean.getData();
        // Only the id is copied into postJson, so a later submit refers to this record. The other
        // loaded values go only to the views; postJson gets a field only when the user picks it
        // or, for subject and hours, at submit time.
        postJson.setId(data.getId());
        //审核
        if (data.getStatus() == 3) {
            // Status 3 opens the banner with the review remarks. Other statuses leave the banner's
            // visibility unchanged, and only close_msg hides it.
            errorLayout.setVisibility(View.VISIBLE);
            approvalErrorTv.setText("审核备注：" + data.getRemarks());
        }
        // A code outside "1" to "11" leaves the phase text unchanged.
        switch (data.getTeachingSection()) {
            case "1":
                phaseTv.setText("学前教育");
                break;
            case "2":
                phaseTv.setText("小学");
                break;
            case "3":
                phaseTv.setText("普通初中");
                break;
            case "4":
                phaseTv.setText("普通高中");
                break;
            case "5":
                phaseTv.setText("职业初中");
                break;
            case "6":
                phaseTv.setText("职业高中");
                break;
            case "7":
                phaseTv.setText("成人中等专业学校");
                break;
            case "8":
                phaseTv.setText("成人中学");
                break;
            case "9":
                phaseTv.setText("特殊教育");
                break;
            case "10":
                phaseTv.setText("其他");
                break;
            case "11":
                phaseTv.setText("无");
                break;
            default:
                break;
        }
        // Each yes/no field maps "0" and "1" to labels; any other value leaves its view as it was.
        switch (data.getIsQrzsflzyby()) {
            case "0":
                fullTimeSelect.setText("否");
                break;
            case "1":
                fullTimeSelect.setText("是");
                break;
            default:
                break;
        }
        switch (data.getIsSymfsfs()) {
            case "0":
                freeSelect.setText("否");
                break;
            case "1":
                freeSelect.setText("是");
                break;
            default:
                break;
        }
        switch (data.getIsSytgjs()) {
            case "0":
                specialSelect.setText("否");
                break;
            case "1":
                specialSelect.setText("是");
                break;
            default:
                break;
        }
        switch (data.getIsJsgtsjyzypx()) {
            case "0":
                trainSelect.setText("否");
                break;
            case "1":
                trainSelect.setText("是");
                break;
            default:
                break;
        }
        subjectEt.setText(data.getTeachingSubject());
        // Converted to text because setText with a plain int would be treated as a resource id.
        weekHourEt.setText(Integer.toString(data.getWeekClassHours()));
    }

    @Override
    public void onPartInfoError(String e) {
        smartRefreshLayout.finishRefresh();
        // The views and postJson keep their previous contents; only the message is passed on.
        ToastUtil.logDebug(e);
    }

    @Override
    public void onResultLoaded(ResultBean resultBean) {
        // Closes the screen after submitting; SchoolArchivesActivity reloads its approval status
        // in onRestart when it is shown again.
        ToastUtil.logDebug("提交成功");
        finish();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            // The subject is taken exactly as typed, including empty text.
            postJson.setTeachingSubject(subjectEt.getText().toString());
            // An empty hours field leaves weekClassHours as postJson already holds it, instead of
            // parsing an empty string.
            if (!TextUtils.isEmpty(weekHourEt.getText().toString()))
                postJson.setWeekClassHours(Integer.parseInt(weekHourEt.getText().toString()));
            // Sent even if some pickers were never used; those fields keep whatever postJson
            // already held.
            presenter.submitUserMsg(postJson);
        } else if (id == R.id.phase_of_studying_tv) {
            showPicker(1);
        } else if (id == R.id.full_time_select) {
            showPicker(2);
        } else if (id == R.id.free_select) {
            showPicker(3);
        } else if (id == R.id.special_select) {
            showPicker(4);
        } else if (id == R.id.train_select) {
            showPicker(5);
        } else if (id == R.id.close_msg) {
            // Only the banner is hidden; the loaded status and postJson are unchanged.
            errorLayout.setVisibility(View.GONE);
        }
    }
}
