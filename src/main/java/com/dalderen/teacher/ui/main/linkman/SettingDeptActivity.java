/*
 * Picks a grade-group leader from the school's staff. initData loads the staff list and reads the
 * current leader's name and the grade index from the intent. showDeptPersons marks matching names
 * and shows a selectable list, and typing in the search box reloads it with the text as the
 * keyword. Choosing a row saves a GradeSettingBean through the presenter; onGradeSaved then marks
 * that person, returns the name to the caller with result code 200 and closes the screen.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.bean.DeptPersonBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.GradeSettingBean;

import java.util.List;

/**
 * 年级组长设置
 */
public class SettingDeptActivity extends BaseActivityNew<LinkDeptPresenter> implements LinkDeptView, TextWatcher {

    public TextView titleText;
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public LinkDeptPresenter presenter;
    public int schoolId;
    public DeptPersonAdapter2 adapter;
    public List<DeptPersonBean.DataBean> personList;
    /**
     * selectedEmpName and currentSelect come from the launching intent. groupLeaderIndex is the
     * row chosen last and is read again in onGradeSaved.
     */
    public String selectedEmpName;
    public int currentSelect;
    public int groupLeaderIndex;

    @Override
    public LinkDeptPresenter initPresenter() {
        presenter = new LinkDeptPresenter(this);
        return presenter;
    }

    @Override
    public void showDeptPersons(DeptPersonBean deptPersonBean) {
        personList = deptPersonBean.getData();
        for (int i = 0; i < personList.size(); i++) {
            // Every entry whose name equals selectedEmpName is marked, so duplicate names are all
            // marked, and a null selectedEmpName marks none.
            if (personList.get(i).getEmpName().equals(selectedEmpName)){
                personList.get(i).setSelect(true);
            }
        }
        adapter = new DeptPersonAdapter2(this, personList,0);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnPersonSelectListener(new DeptPersonAdapter2.OnPersonSelectListener() {
            @Override
            public void onSelect(int position) {
                groupLeaderIndex = position;
                LogUtils.e("============设置组长：" + personList.get(groupLeaderIndex).getEmpName() + "   " + personList.get(groupLeaderIndex).getEmpId());
                // The saved setting pairs the chosen employee's id with the currentSelect value
                // taken from the intent.
                GradeSettingBean gradeSettingBean=new GradeSettingBean(personList.get(groupLeaderIndex).getEmpId(),currentSelect);
                presenter.saveGradeSetting(gradeSettingBean);

            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        presenter.loadDeptPersons(schoolId, 0,s.toString());
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search_dept;
    }

    @Override
    public void initData() {
        schoolId = (int) SpUtils.getValue("schoolId", 0);
        presenter.loadDeptPersons(schoolId, 0,"");
        Intent intent = getIntent();
         // showDeptPersons compares each name against this value when it marks the current leader.
         selectedEmpName = intent.getStringExtra("empName");
         currentSelect=intent.getIntExtra("currentSelect",0);
        LogUtils.e("=============:"+selectedEmpName+"     "+currentSelect);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.title_tv);
        searchEdit = (EditText) findViewById(R.id.search_edit_tv);
        recyclerView = (RecyclerView) findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleText.setText("年级组长设置");
        titleText.setVisibility(View.VISIBLE);
        searchEdit.setHint("请输入教职工姓名");
        searchEdit.addTextChangedListener(this);
    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onGradeSaved() {
        // groupLeaderIndex is a position in personList as it stands when the save completes.
        personList.get(groupLeaderIndex).setSelect(true);
        adapter.notifyDataSetChanged();
        LogUtils.e("================"+personList.get(groupLeaderIndex).getEmpName());
        // The launching intent is reused as the result, so it carries empName back along with its
        // original extras. The result code is 200, not RESULT_OK (-1), so the caller must check
        // for 200.
        Intent intent = getIntent();
        //数据存入intent
        intent.putExtra("empName",personList.get(groupLeaderIndex).getEmpName());
        //设置返回
        setResult(200,intent);
        finish();
    }
}
