/*
 * Lets a teacher record when each drug of one feeding plan was given, then submit the times.
 * initView reads medicineId from the intent and asks the presenter for the plan's drugs.
 * onDrugInfoLoaded keeps the list, marks entries that already have a time and binds
 * MedicineEatListAdapter, whose time clicks go to showTimePicker. showTimePicker stores the row
 * position; the picker callback then writes the chosen time into that row and redraws it. Confirm
 * serialises the whole list with Gson and sends it through presenter.searchMedicine, and onResult
 * closes the screen.
 */
package com.demo.module_yyt_public.medicine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MedicineDrugInfoBean;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;

import java.util.List;

import compat.ContextColors;

/**
 * 完成喂药
 */
public class OverMedicineActivity extends BaseActivity<MedicinePresenter> implements MedicineView {

    private TextView titleView;
    private TextView rightView;
    private RecyclerView recyclerView;
    private int medicineId;//喂药计划Id

    private DatePickerDialog timePicker;//时间选择器

    private MedicineEatListAdapter adapter;
    private MedicinePresenter presenter;

    /**
     * The row being edited; showTimePicker must set it before the picker callback reads it.
     */
    private int position;//菜单位置
    /**
     * A raw list of MedicineDrugInfoBean.DataBean, filled by onDrugInfoLoaded and edited in place
     * by the picker callback.
     */
    private List drugList;//药详情

    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_recycler_layout;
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
        recyclerView = findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("完成喂药");
        rightView.setTextColor(ContextColors.getColor(this, R.color.color_47D9D8));
        rightView.setText("确定");
        rightView.setVisibility(View.VISIBLE);

        medicineId = getIntent().getIntExtra("medicineId", 0);//喂药计划Id
        initTimePicker();//初始化时间选择器
        presenter.loadDrugInfo(medicineId);//获取药信息
    }

    @Override
    public void initData() {

    }

    private void initTimePicker() {
        timePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date) {
                // 转为yyyy-MM-dd HH:mm:ss的格式
                date = DateUtils.toTimeOfDay(date, "yyyy-MM-dd HH:mm:ss");
                ((MedicineDrugInfoBean.DataBean) drugList.get(position)).setTime(date);
                // Only the edited row is bound again.
                adapter.notifyItemChanged(position);
            }
        }, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        // A time-only picker: the date is hidden, hours and minutes are shown, and seconds are
        // hidden.
        timePicker.setShowTime(true);
        timePicker.setShowDate(false);
        timePicker.setShowSeconds(false);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            // Sends the whole list as JSON, including any edited times and every other field of
            // each entry, such as isTimeNull.
            presenter.searchMedicine(new Gson().toJson(drugList));
        }
    }

    @Override
    public void onDrugInfoLoaded(MedicineDrugInfoBean mBean) {
        drugList = mBean.getData();
        for (MedicineDrugInfoBean.DataBean bean : (List<MedicineDrugInfoBean.DataBean>) drugList) {
            // Entries that arrive with a time get isTimeNull set to 1; entries without one keep
            // the value they arrived with.
            if (!TextUtils.isEmpty(bean.getTime())) {
                bean.setIsTimeNull(1);
            }
        }
        adapter = new MedicineEatListAdapter(this, drugList);
        recyclerView.setAdapter(adapter);
        //点击时间回调
        adapter.setListener(new MedicineEatListAdapter.EatTimeClickListener() {
            @Override
            public void onEatTimeClick(int position) {
                showTimePicker(position);
            }
        });
    }

    /**
     * 确定完成用药结果提交成功返回
     *
     * @param rBean
     */
    @Override
    public void onResult(ResultBean rBean) {
        ConsoleLogUtils.logDebug("提交成功");
        finish();
    }

    /**
     * 显示时间选择器
     *
     * @param position 菜单位置
     */
    private void showTimePicker(int position) {
        // Stored before the picker is used so that the callback writes into this row.
        OverMedicineActivity.this.position = position;
        TimeUtils.setNowTime(timePicker);
    }
}
