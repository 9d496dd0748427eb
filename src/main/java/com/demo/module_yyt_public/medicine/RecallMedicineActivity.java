/*
 * Cancels a feeding plan. The screen shows the current time and the logged-in user's name as the
 * person cancelling, and collects a reason. On confirm it sends medicineId and the reason text to
 * presenter.saveMedicineRecord, and onSaveSuccess closes the screen. A text watcher keeps a
 * character counter in step with the reason field.
 */
package com.demo.module_yyt_public.medicine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;

import app.core.MainApplication;

import compat.ContextColors;

/**
 * 取消喂药
 */
public class RecallMedicineActivity extends BaseActivity<MedicinePresenter> implements MedicineView {
    private TextView titleView;
    private TextView rightView;
    private TextView timeView;
    private TextView nameView;
    private EditText remarkEdit;//取消原因
    private TextView countView;//字数
    private int medicineId;//喂药计划Id
    MedicinePresenter presenter;

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_medicine_recall;
    }

    @Override
    public MedicinePresenter initPresenter() {
        presenter = new MedicinePresenter(this);//presenter初始化
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);//标题
        rightView = findViewById(R.id.right_tv);//右边
        timeView = findViewById(R.id.item_time);//时间
        nameView = findViewById(R.id.item_name);//姓名
        remarkEdit = findViewById(R.id.remark_tv);//取消原因
        countView = findViewById(R.id.tv_num);//字数
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("取消喂药");
        rightView.setVisibility(View.VISIBLE);
        rightView.setTextColor(ContextColors.getColor(this, R.color.color_47D9D8));
        rightView.setText("确定");
        // The time and name are for display only; they are not passed to saveMedicineRecord.
        timeView.setText(DateUtils.currentDateTime());//取消时间
        nameView.setText(MainApplication.Companion.getInstance().getAppBean().getLogin_name());// 取消人姓名

        // Defaults to 0 when the extra is absent; the value is sent as it is.
        medicineId = getIntent().getIntExtra("medicineId", 0);//喂药计划Id
        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts the whole text after each change; for example, 12 characters shows
                // "12/100". The 100 is fixed text.
                countView.setText(s.toString().length() + "/" + "100");
            }
        });
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            // The reason is sent as typed, so an empty field sends an empty string.
            presenter.saveMedicineRecord(medicineId, remarkEdit.getText().toString());

        }
    }

    @Override
    public void onSaveSuccess(ResultBean rBean) {
        ConsoleLogUtils.logDebug("取消成功");
        finish();
    }
}
