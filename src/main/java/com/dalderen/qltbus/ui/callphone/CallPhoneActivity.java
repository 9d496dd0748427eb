/*
 * Lists contact phone numbers in one RecyclerView, loading either teacher numbers for a class or
 * parent numbers for a student, as chosen by the "type" extra. initView picks the query and asks
 * the presenter. The presenter answers through showTeacherPhone, showParentPhone or showError.
 * Each successful answer puts a fresh adapter on the list.
 */
package com.dalderen.qltbus.ui.callphone;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.PhoneListAdapter;
import adapters.TeacherPhoneAdapter;
import app.phonecall.PhoneCallPresenter;
import app.phonecall.PhoneCallView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.ParentPhoneBean;
import com.dalderen.qltbus.bean.TeacherPhoneBean;

public class CallPhoneActivity extends BaseActivity<PhoneCallPresenter> implements PhoneCallView {
    public TextView titleText;
    public RecyclerView recyclerView;
    public int stuId, classId;
    public int callType;
    public PhoneCallPresenter presenter;

    /**
     * The presenter is returned to BaseActivity and also kept in the field, because initView makes
     * its load call through that field.
     */
    @Override
    public PhoneCallPresenter initPresenter() {
        presenter = new PhoneCallPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_recycler_layout;
    }

    @Override
    public void showParentPhone(ParentPhoneBean bean) {
        // A null response, a null list and an empty list all end in a no-data toast. Whatever
        // adapter the list already had is left in place.
        if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
            ToastUtil.show("暂无数据");
            return;
        }
        PhoneListAdapter adapter = new PhoneListAdapter(this,bean.getData());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showTeacherPhone(TeacherPhoneBean bean) {
        if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
            ToastUtil.show("暂无数据");
            return;
        }
        TeacherPhoneAdapter adapter = new TeacherPhoneAdapter(this,bean.getData());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("联系人");
        stuId = getIntent().getIntExtra("stuId", 0);
        classId = getIntent().getIntExtra("classId", 0);
        callType = getIntent().getIntExtra("type", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Type 0, which is also the default when the extra is missing, loads teachers by classId.
        // Any other value loads parents by stuId. Missing ID extras are sent as 0.
        if (callType == 0) {
            presenter.loadTeacherPhone(classId);
        } else {
            presenter.loadParentPhone(stuId);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void showError(String body) {
        ToastUtil.show(body);
    }

    public void onViewClicked(View view) {
        finish();
    }
}
