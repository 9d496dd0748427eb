/*
 * Lets the user choose which school classes a homework is published to. The classes come from the
 * app-wide bean, not from a presenter, and each entry's click flag is cleared before
 * ClassSelectAdapter shows them. Tapping a row flips that entry's flag through toggleItem. The
 * select-all control sets or clears every flag, and the header row shows or hides the list. On
 * confirm, the ids of the flagged classes and a votStatus are packed into a bundle and returned
 * with result code 100. Every path that changes flags calls notifyDataSetChanged so the rows
 * redraw.
 */
package com.dalderen.teacher.ui.main.function.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.teacher.R;
import util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择班级
 */
public class SelectClassActivity extends BaseActivityNew {

    public TextView leftTv;
    public ImageView leftImg;
    public TextView titleTv;
    public TextView rightTv;
    public ImageView rightImg;
    public ImageView rightImg1;
    public View baseLine;
    public RelativeLayout titleRl;
    public ImageView selectAllImg2;
    public RelativeLayout btnLl2;
    public ImageView selectAllImg1;
    public RelativeLayout btnLl1;
    public RecyclerView recyclerView;

    /**
     * Holds the state of the select-all control; each tap of select_all2 or btn_ll2 flips it, and
     * on confirm it picks votStatus 2 when true and 1 when false.
     */
    public boolean selectAll = false;
    public ClassSelectAdapter adapter;
    public List<SchoolClassBean.DataBean> classList;
    /**
     * Because this starts false, the first tap on btn_ll1 sets it true and makes the list visible.
     */
    public boolean expanded = false;      //班级列表是否展开

    @Override
    public int getContentView() {
        return R.layout.yyt_act_select_class;

    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is needed, because all data comes from the application bean.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftTv = (TextView) findViewById(R.id.left_tv);
        leftImg = (ImageView) findViewById(R.id.left_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        rightImg1 = (ImageView) findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleRl = (RelativeLayout) findViewById(R.id.title_rl);
        selectAllImg2 = (ImageView) findViewById(R.id.select_all2);
        btnLl2 = (RelativeLayout) findViewById(R.id.btn_ll2);
        selectAllImg1 = (ImageView) findViewById(R.id.select_all1);
        btnLl1 = (RelativeLayout) findViewById(R.id.btn_ll1);
        recyclerView = (RecyclerView) findViewById(R.id.recye_view1);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_all1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_ll1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_all2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_ll2).setOnClickListener(this::onViewClicked);
        //====获取数据===///
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("选择发布对象");
        rightTv.setText("确定");
        rightTv.setTextColor(ColorUtils.getColor(this, R.color.app_color));
        rightTv.setVisibility(View.VISIBLE);
        classList = MainApplication.Companion.requireInstance().getAppBean().getSchoolClassList();
        // A null list shows the empty state and returns before the adapter is created. An empty
        // but non-null list still calls showContent and shows zero rows.
        if (classList == null) {
            showEmpty();
            ConsoleLogUtils.logDebug("暂无班级");
            return;
        } else {
            showContent();
            // Clears any flags left over, so every class starts unselected each time the screen
            // opens.
            for (int i = 0; i < classList.size(); i++) {
                classList.get(i).setClick(false);
            }

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new ClassSelectAdapter(this, classList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void initData() {
        // Uses the adapter created in initView, and routes each row tap's position to toggleItem.
        adapter.setListener(this::toggleItem);


    }

    /**
     * The position must be a valid index into classList; the whole list is redrawn, not just the
     * one row.
     */
    public final void toggleItem(int position) {
        SchoolClassBean.DataBean item = classList.get(position);
        if (item.isClick()) {
            item.setClick(false);
        } else {
            item.setClick(true);
        }
        adapter.notifyDataSetChanged();
    }


    public void onViewClicked(View v) {
        if (v.getId() == R.id.left_img) {//关闭界面
            finish();
        } else if (v.getId() == R.id.right_tv) {
            // For example, with three classes where the first and third are flagged, the list
            // holds those two ids in list order.
            ArrayList<Integer> classIds = new ArrayList<>();
            for (int i = 0; i < classList.size(); i++) {
                if (classList.get(i).isClick()) {
                    classIds.add(classList.get(i).getId());
                }
            }
            // Reuses the launching intent as the result, so its original extras go back too, with
            // the new bundle under the key classList.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("classList", classIds);
            if (selectAll) {
                bundle.putInt("votStatus", 2);
            } else {
                bundle.putInt("votStatus", 1);
            }
            intent.putExtra("classList", bundle);
            // Callers must check for result code 100; leaving through left_img finishes without
            // setting a result.
            setResult(100, intent);
            finish();
        } else if (v.getId() == R.id.select_all2 || v.getId() == R.id.btn_ll2) {
            if (!selectAll) {
                selectAll = true;
                selectAllImg2.setImageResource(R.drawable.select_check_box_icon);
                for (int i = 0; i < classList.size(); i++) {
                    classList.get(i).setClick(true);
                }
            } else {
                selectAll = false;
                selectAllImg2.setImageResource(R.drawable.unselect_check_box_icon);
                for (int i = 0; i < classList.size(); i++) {
                    classList.get(i).setClick(false);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.btn_ll1) {
            if (expanded) {
                expanded = false;
                recyclerView.setVisibility(View.GONE);
            } else {
                expanded = true;
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
