/*
 * Shows the details of one student-status record, chosen by the "id" intent extra. initView binds
 * the text views and asks the presenter to load the record. The presenter replies through
 * showInfo, which fills the fields from the first entry of the returned data, or through
 * showError, which only reveals the error text view.
 */
package com.dalderen.family.ui.main.index.student;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalderen.family.R;
import com.dalderen.family.bean.StudentStatusInfoBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;

import java.util.List;

import studentstatus.StudentStatusInfoPresenter;
import studentstatus.StudentStatusInfoView;

public class StudentStatusInfoActivity extends BaseActivity<StudentStatusInfoPresenter> implements StudentStatusInfoView{

    public TextView errorMsg;
    public TextView userName;
    public TextView sex;
    public TextView age;
    public TextView className;
    public TextView rx;
    public StudentStatusInfoPresenter presenter;
    @Override
    public StudentStatusInfoPresenter initPresenter() {
        presenter = new StudentStatusInfoPresenter(this);
        return presenter;
    }

    @Override
    public void showError(String str) {
        errorMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_xuejiguanli_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        errorMsg = (TextView) findViewById(R.id.errorMsg);
        userName = (TextView) findViewById(R.id.user_name);
        sex = (TextView) findViewById(R.id.sex);
        age = (TextView) findViewById(R.id.nl);
        className = (TextView) findViewById(R.id.class_name);
        rx = (TextView) findViewById(R.id.rx);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        // A missing "id" extra reads as 0, and that 0 is passed to the presenter unchanged.
        int id = getIntent().getIntExtra("id",0);
        System.out.println("--------------------"+id);
        presenter.loadInfo(id);
    }

    @Override
    public void showInfo(StudentStatusInfoBean studentStatusInfoBean) {
        List<StudentStatusInfoBean.DataBean> data = studentStatusInfoBean.getData();
        // Only the first entry is displayed, and any further entries in the list are ignored.
        StudentStatusInfoBean.DataBean dataBean = data.get(0);
        userName.setText(dataBean.getBaby_name());
        int sexCode = dataBean.getSex();
        // Sex code 1 shows 男 (male), and every other value, including 0, shows 女 (female).
        sex.setText(sexCode==1?"男":"女");
        // Appending an empty string turns the int age into text. Passing the int directly to
        // setText would be taken as a string resource ID.
        age.setText(dataBean.getAge()+"");
        className.setText(dataBean.getClass_name());
        rx.setText(dataBean.getCome_date());
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        finish();
    }
}
