/*
 * Fee and refund menu with a back button and six entries. Each entry opens MoneyDetailListActivity
 * with a title and a type code from 1 to 6. The screen uses no presenter; initView wires the
 * clicks, sets the title and calls showContent.
 */
package com.dalderen.teacher.ui.main.function.moneynotice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.teacher.R;

/**
 * 收退费
 */
public class RetreatMoneyActivity extends BaseActivityNew {

    public TextView titleTv;


    @Override
    public BasePresenter initPresenter() {
        // Returning null means this screen has no presenter, and nothing here calls one.
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_retreat_money;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.rl_btn1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.rl_btn2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.rl_btn3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.rl_btn4).setOnClickListener(this::onViewClicked);
        findViewById(R.id.rl_btn5).setOnClickListener(this::onViewClicked);
        findViewById(R.id.rl_btn6).setOnClickListener(this::onViewClicked);
        titleTv.setText("收退费");
        titleTv.setVisibility(View.VISIBLE);
        // Called last, after every click listener and the title are in place.
        showContent();
    }

    @Override
    public void initData() {

    }


    public void onViewClicked(View view) {
        // The intent stays null for the back button, so the jump at the end is skipped after
        // finish().
        Intent intent = null;
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.rl_btn1) {
            // Each entry pairs a title with the type that MoneyDetailListActivity switches on. For
            // example, rl_btn1 sends type 1, which loads projects from the server.
            intent = new Intent(this, MoneyDetailListActivity.class);
            intent.putExtra("title","收费项目管理");
            intent.putExtra("type",1);
        } else if (id == R.id.rl_btn2) {
            intent = new Intent(this, MoneyDetailListActivity.class);
            intent.putExtra("title","收费宝宝列表");
            intent.putExtra("type",2);
        } else if (id == R.id.rl_btn3) {
            intent = new Intent(this, MoneyDetailListActivity.class);
            intent.putExtra("title","收费账单列表");
            intent.putExtra("type",3);
        } else if (id == R.id.rl_btn4) {
            intent = new Intent(this, MoneyDetailListActivity.class);
            intent.putExtra("title","退费宝宝列表");
            intent.putExtra("type",4);
        } else if (id == R.id.rl_btn5) {
            intent = new Intent(this, MoneyDetailListActivity.class);
            intent.putExtra("title","退费账单列表");
            intent.putExtra("type",5);
        } else if (id == R.id.rl_btn6) {
            intent = new Intent(this, MoneyDetailListActivity.class);
            intent.putExtra("type",6);
            intent.putExtra("title","流水记事本");
        }
        // At most one branch runs per click, so each click opens at most one screen.
        if (intent != null) {
            jump(intent, false);
        }
    }
}
