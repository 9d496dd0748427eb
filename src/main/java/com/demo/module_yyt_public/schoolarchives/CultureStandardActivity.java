/*
 * Edits the education part (part 1) of a staff record. initView binds the form and requests part
 * 1, and onPartInfoLoaded fills the fixed fields and replaces the education-history list with
 * entries decoded from the JSON in the loaded data. Option pickers opened by showOptions and date
 * pickers opened through the adapter callbacks write their choices into submitData, or into the
 * history entry at currentIndex, which each adapter callback sets before it opens a picker.
 * Submitting copies the text fields into submitData, serialises the history list to JSON and sends
 * it; onResultLoaded then closes the page. Pull-to-refresh reloads part 1.
 */
package com.demo.module_yyt_public.schoolarchives;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.MainApplication;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.TextBean;
import com.demo.module_yyt_public.bean.post.EduInfo;
import com.demo.module_yyt_public.bean.post.SubmitUserMsgPostJson;
import com.demo.module_yyt_public.bean.scholarchives.PartInfoBean;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import picker.OptionPicker;
import options.OptionSource;
import util.ColorUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 文化程度Page
 */
public class CultureStandardActivity extends BaseActivity<SchoolArchivesPresenter> implements SchoolArchivesView, OnRefreshListener {
    public SchoolArchivesPresenter presenter;
    public TextView title, submit, approvalError, highEducation,
            provinceTeacherTrainingEducation, provinceTeacherTrainingDegree,
            firstEducation, mandarinLevel, addExperience,highDegree;
    public RelativeLayout errorLayout;
    public EditText highestDegreeMajor,//最高学历专业
            topEducationalInstitution,//最高教育机构
            topDegreeInstitution,//最高学位机构
            firstEducationSpecialty,//第一学历专业
            educationTechCertificate,//教育技术能力证书
            englishLevel,//英语等级
            languageCategory,//二外语种
            languageLevel;//二外等级

    public MyRecyclerView eduHistoryList;
    public DatePickerDialog startDatePicker, endDatePicker;

    /**
     * Request payload built once in initData and filled in stages: picker callbacks set the coded
     * fields as choices are made, and submit adds the text fields and the history JSON.
     */
    public SubmitUserMsgPostJson submitData;
    public SmartRefreshLayout refreshLayout;
    public EduInfoAdapter eduAdapter;
    /**
     * Education-history entries held as EduInfo objects; the same list instance is passed to
     * eduAdapter, and changes here are followed by notifyDataSetChanged to redraw.
     */
    public List eduList;
    /**
     * Row index of the history entry being edited; each adapter callback sets it before opening a
     * picker, and the picker callbacks read it to find the tapped row.
     */
    public int currentIndex;


    @Override
    public SchoolArchivesPresenter initPresenter() {
        return presenter = new SchoolArchivesPresenter(this);
    }

    @Override
    public void initData() {
        // 初始化然后后期更改
        submitData = new SubmitUserMsgPostJson();
        // User, company and school identify the record; compId falls back to 0 when nothing is
        // stored, and part 1 marks this as the education section.
        submitData.setUserId(MainApplication.Companion.requireInstance().getAppBean().getUser_id());
        submitData.setCompanyId((Integer) SpUtil.getValue("compId", 0));
        submitData.setSchoolId(MainApplication.Companion.requireInstance().getAppBean().getSchoolId());
        submitData.setPartId(1);
        eduList = new ArrayList();
        // eduHistoryList must already be bound by initView at this point, because the adapter is
        // attached to it immediately.
        eduAdapter = new EduInfoAdapter(this, (ArrayList) eduList);
        eduHistoryList.setAdapter(eduAdapter);
        eduAdapter.setListener(new EduInfoAdapter.EduActionListener() {
            @Override
            public void onStartTimeClick(int index, TextView tv) {
                currentIndex = index;
                // Hands the row's text view and the start picker to TimeUtils.fillTimeOrNow; the
                // chosen date is then handled by the listener built in initDatePickers.
                TimeUtils.fillTimeOrNow(tv,startDatePicker);
            }

            @Override
            public void onEndTimeClick(int index, TextView tv) {
                currentIndex = index;
                TimeUtils.fillTimeOrNow(tv,endDatePicker);
            }

            @Override
            public void onEducationClick(int index, TextView tv) {
                currentIndex = index;
                // Option set 4 with b true sends the chosen education code to the row at
                // currentIndex instead of the first-education field.
                showOptions(4,true);
            }

            @Override
            public void onDeleteItem(int index) {
                // Removes by position, so the rows after index each move up one place.
                eduList.remove(index);
                eduAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_culture_standard;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        title = findViewById(R.id.title_tv);
        submit = findViewById(R.id.right_tv);
        approvalError = findViewById(R.id.approval_error_tv);
        errorLayout = findViewById(R.id.error_rl);
        highestDegreeMajor = findViewById(R.id.highest_degree_major_et);
        topEducationalInstitution = findViewById(R.id.top_educational_institution_et);
        topDegreeInstitution = findViewById(R.id.top_degree_institution_et);
        firstEducationSpecialty = findViewById(R.id.first_education_specialty_et);
        educationTechCertificate = findViewById(R.id.certificate_of_educational_technology_competence_et);
        englishLevel = findViewById(R.id.english_level_et);
        languageCategory = findViewById(R.id.language_category_et);
        languageLevel = findViewById(R.id.language_level);
        eduHistoryList = findViewById(R.id.education_history_rv);

        highEducation = findViewById(R.id.high_education_tv);
        provinceTeacherTrainingEducation = findViewById(R.id.province_teacher_training_education_tv);
        provinceTeacherTrainingDegree = findViewById(R.id.province_teacher_training_degree_tv);
        firstEducation = findViewById(R.id.first_education_tv);
        mandarinLevel = findViewById(R.id.mandarin_level_tv);
        addExperience = findViewById(R.id.add_experience);
        highDegree = findViewById(R.id.high_degree_tv);
        refreshLayout = findViewById(R.id.smart_view);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.close_msg).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_experience).setOnClickListener(this::onViewClicked);
        findViewById(R.id.high_degree_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.high_education_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.province_teacher_training_education_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.province_teacher_training_degree_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.first_education_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.mandarin_level_tv).setOnClickListener(this::onViewClicked);


        title.setText("文化程度");
        submit.setText("提交");
        submit.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));
        title.setVisibility(View.VISIBLE);
        submit.setVisibility(View.VISIBLE);

        initDatePickers();
        refreshLayout.setOnRefreshListener(this);
        // Pickers and the refresh listener are ready before this request; the response arrives in
        // onPartInfoLoaded, or in onPartInfoError on failure.
        presenter.loadPartInfo(1);
    }

    private void initDatePickers() {
        (startDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String timeStr) {
                // When the row already has an end time, the new start is checked against it;
                // without an end time any start date is accepted.
                if(!TextUtils.isEmpty(((EduInfo)eduList.get(currentIndex)).getEndTime())){
                    // The stored end is passed first and the picked date second; a true result is
                    // treated as the end lying before the new start, so the row's start time is
                    // cleared instead of set.
                    if (TimeUtils.isStartBeforeEndFormat(((EduInfo)eduList.get(currentIndex)).getEndTime(),timeStr,"yyyy-MM-dd")) {
                        ConsoleLogUtils.logDebug("开始时间大于结束时间");
                        ((EduInfo)eduList.get(currentIndex)).setStartTime("");
                        return;
                    }else {
                        ((EduInfo)eduList.get(currentIndex)).setStartTime(DateUtils.convertDateFormat(timeStr,"yyyy-MM-dd"));
                        eduAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                ((EduInfo)eduList.get(currentIndex)).setStartTime(DateUtils.convertDateFormat(timeStr,"yyyy-MM-dd"));
                eduAdapter.notifyDataSetChanged();
            }
        }, "1970-01-01 00:00", TimeUtils.getFarFutureDate())).showTime(false);
        startDatePicker.setLoop(true);

        (endDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String timeStr) {

                // An end date is accepted only after the row has a start time; otherwise the pick
                // is ignored and only a debug line is logged.
                if (TextUtils.isEmpty(((EduInfo)eduList.get(currentIndex)).getStartTime())) {
                    ConsoleLogUtils.logDebug("请选择开始时间");
                    return;
                }else {
                    // Picked end date first, stored start second; a true result is treated as the
                    // end lying before the start, which clears the row's end time and redraws the
                    // list.
                    if (TimeUtils.isStartBeforeEndFormat(timeStr,((EduInfo)eduList.get(currentIndex)).getStartTime(),"yyyy-MM-dd")) {
                        ConsoleLogUtils.logDebug("结束时间小于开始时间");
                        ((EduInfo)eduList.get(currentIndex)).setEndTime("");
                        eduAdapter.notifyDataSetChanged();
                        return;
                    }

                    ((EduInfo)eduList.get(currentIndex)).setEndTime(DateUtils.convertDateFormat(timeStr,"yyyy-MM-dd"));
                    eduAdapter.notifyDataSetChanged();
                }
            }
        }, "1970-01-01 00:00", TimeUtils.getFarFutureDate())).showTime(false);
        endDatePicker.setLoop(true);
    }

    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            // The text fields are read only at submit time, so typing does not change submitData
            // until then.
            submitData.setMaxMajor(highestDegreeMajor.getText().toString());
            submitData.setSchool(topEducationalInstitution.getText().toString());
            submitData.setSchool2(topDegreeInstitution.getText().toString());
            submitData.setMajor(firstEducationSpecialty.getText().toString());
            submitData.setCetc(educationTechCertificate.getText().toString());
            submitData.setEnglishLevel(englishLevel.getText().toString());
            submitData.setSecondForeignLanguage(languageCategory.getText().toString());
            submitData.setSecondForeignLanguageLevel(languageLevel.getText().toString());
            if (eduList.size() > 0){
                for (int i = 0; i < eduList.size(); i++) {
                }
            }
            Gson gson = new Gson();
            // The whole history list is sent as one JSON string in eduInfo; an empty list
            // serialises to [].
            String json = gson.toJson(eduList);
            submitData.setEduInfo(json);
            // Success comes back through onResultLoaded, which closes the page.
            presenter.submitUserMsg(submitData);
        } else if (id == R.id.high_education_tv) {
            // Each option field passes its own code to showOptions; b is false here, so code 4
            // writes to the first-education field rather than to a history row.
            showOptions(1,false);
        } else if (id == R.id.province_teacher_training_education_tv) {
            showOptions(2,false);
        } else if (id == R.id.province_teacher_training_degree_tv) {
            showOptions(3,false);
        } else if (id == R.id.first_education_tv) {
            showOptions(4,false);
        } else if (id == R.id.mandarin_level_tv) {
            showOptions(5,false);
        } else if (id == R.id.high_degree_tv) {
            showOptions(6,false);
        } else if (id == R.id.close_msg) {
            errorLayout.setVisibility(View.GONE);
        } else if (id == R.id.add_experience) {
            // Appends a blank entry and scrolls to it; with three existing rows the new one sits
            // at index 3, which is what size() - 1 gives.
            eduList.add(new EduInfo());
            eduAdapter.notifyDataSetChanged();
            eduHistoryList.scrollToPosition(eduList.size() - 1);
        }
    }

    public final void showOptions(int id,boolean b) {
        // One option column per picker, so the callback reads the choice at position 0 of idList,
        // labelList and beanList; a code outside 1 to 6 leaves the list empty.
        List sources = new ArrayList<>();
        switch (id){
            case 1:
            case 4:
                sources.add(OptionSource.educationOptions());
                break;
            case 2:
            case 3:
                sources.add(OptionSource.yesNoOptions());
                break;
            case 5:
                sources.add(OptionSource.mandarinLevelOptions());
                break;
            case 6:
                sources.add(OptionSource.degreeOptions());
                break;
        }

        // The callback captures id and b, so it knows which field to fill when the user confirms.
        OptionPicker.show(this, sources, (idList, labelList, beanList) -> {
            switch (id){
                case 1:
                    highEducation.setText((CharSequence) labelList.get(0));
                    // The label goes to the screen while the numeric option id is stored as a
                    // string, e.g. id 3 becomes "3".
                    submitData.setMaxEduLevel(Integer.toString((Integer) idList.get(0)));
                    break;
                case 2:
                    provinceTeacherTrainingEducation.setText((CharSequence) labelList.get(0));
                    // Yes/no options carry their value on the TextBean, so the bean rather than
                    // idList supplies the stored code.
                    submitData.setIsNormalUniversity(Integer.toString(((TextBean)beanList.get(0)).getValue()));
                    break;
                case 3:
                    provinceTeacherTrainingDegree.setText((CharSequence) labelList.get(0));
                    submitData.setIsNormalUniversity2(Integer.toString(((TextBean)beanList.get(0)).getValue()));
                    break;
                case 4:
                    if (b){
                        ((EduInfo)eduList.get(currentIndex)).setEducation(Integer.toString((Integer)idList.get(0)));
                        eduAdapter.notifyDataSetChanged();
                    }else {
                        firstEducation.setText((CharSequence) labelList.get(0));
                        submitData.setEduLevel(Integer.toString((Integer)idList.get(0)));
                    }
                    break;
                case 5:
                    mandarinLevel.setText((CharSequence) labelList.get(0));
                    submitData.setPutonghuaLevel(Integer.toString((Integer)idList.get(0)));
                    break;
                case 6:
                    highDegree.setText((CharSequence) labelList.get(0));
                    submitData.setMaxEduDegree(Integer.toString((Integer)idList.get(0)));
                    break;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout item) {
        presenter.loadPartInfo(1);
    }

    @Override
    public void onPartInfoLoaded(PartInfoBean data) {
        // The refresh animation is stopped first, so it ends whatever the data holds.
        refreshLayout.finishRefresh();
        SubmitUserMsgPostJson basisMsgBean = data.getData();
        // Carries this record's id into the submit payload.
        submitData.setId(basisMsgBean.getId());
        // Status 3 reveals the error banner with the returned remarks; close_msg hides it again.
        if (basisMsgBean.getStatus() == 3) {
            errorLayout.setVisibility(View.VISIBLE);
            approvalError.setText("审核备注：" + basisMsgBean.getRemarks());
        }
        firstEducationSpecialty.setText(basisMsgBean.getMajor());
        // Education codes are turned into labels by OptionSource.educationLabel, the source that
        // also supplies the picker's education options.
        highEducation.setText(OptionSource.educationLabel(basisMsgBean.getMaxEduLevel()));
        // Codes outside the listed cases leave the previous text; a null code throws a
        // NullPointerException, since a String switch dereferences it.
        switch (basisMsgBean.getIsNormalUniversity()) {
            case "0":
                provinceTeacherTrainingEducation.setText("否");
                break;
            case "1":
                provinceTeacherTrainingEducation.setText("是");
                break;
        }
        switch (basisMsgBean.getIsNormalUniversity2()) {
            case "0":
                provinceTeacherTrainingDegree.setText("否");
                break;
            case "1":
                provinceTeacherTrainingDegree.setText("是");
                break;
        }
        firstEducation.setText(OptionSource.educationLabel(basisMsgBean.getEduLevel()));
        // Codes 1 to 6 map to the six Mandarin levels shown; any other code leaves the text as it
        // was.
        switch (basisMsgBean.getPutonghuaLevel()) {
            case "1":
                mandarinLevel.setText("一级甲等");
                break;
            case "2":
                mandarinLevel.setText("一级乙等");
                break;
            case "3":
                mandarinLevel.setText("二级甲等");
                break;
            case "4":
                mandarinLevel.setText("二级乙等");
                break;
            case "5":
                mandarinLevel.setText("三级甲等");
                break;
            case "6":
                mandarinLevel.setText("三级乙等");
                break;
        }
        switch (basisMsgBean.getMaxEduDegree()){
            case "0":
                highDegree.setText("学士");
                break;
            case "1":
                highDegree.setText("硕士");
                break;
            case "2":
                highDegree.setText("博士");
                break;
        }
        highestDegreeMajor.setText(basisMsgBean.getMaxMajor());
        topEducationalInstitution.setText(basisMsgBean.getSchool());
        topDegreeInstitution.setText(basisMsgBean.getSchool2());
        educationTechCertificate.setText(basisMsgBean.getCetc());
        englishLevel.setText(basisMsgBean.getEnglishLevel());
        languageCategory.setText(basisMsgBean.getSecondForeignLanguage());
        languageLevel.setText(basisMsgBean.getSecondForeignLanguageLevel());

        Gson gson = new Gson();
        // Gson returns null for a null or empty eduInfo string, and in that case the current list
        // is kept unchanged.
        List list = gson.fromJson(basisMsgBean.getEduInfo(),new TypeToken<List<EduInfo>>(){}.getType());
        if (list != null) {
            // a reload replaces the entries instead of appending them again
            eduList.clear();
            eduList.addAll(list);
            eduAdapter.notifyDataSetChanged();
        }
        submitData.setId(basisMsgBean.getId());
    }

    @Override
    public void onResultLoaded(ResultBean result) {
        ConsoleLogUtils.logDebug("提交成功");
        this.finish();
    }

    @Override
    public void onPartInfoError(String msg) {
        refreshLayout.finishRefresh();
        ConsoleLogUtils.logDebug(msg);
    }
}
