/*
 * A menu screen for money collection and refunds, with a back button and six tiles. Each tile
 * opens the same MoneyDetailListActivity, and the only thing that sets the tiles apart is the
 * "title" string and the "type" number (1 to 6) sent as extras. The back button closes the screen.
 * There is no presenter and nothing is loaded, so the screen is fully static.
 */
package com.dalderen.family.ui.main.index.moneynotice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;

/**
 * 收退费页面
 */
public class RetreatMoneyActivity extends BaseActivityNew {
    //显示页面标题
    TextView titleTv;

    @Override
    public BasePresenter initPresenter() {
        // No presenter is built; initData is empty as well, so this screen never fetches data.
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_retreat_money;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        // All seven clickable views share one handler, onViewClicked, which tells them apart by
        // view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.rl_btn1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.rl_btn2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.rl_btn3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.rl_btn4).setOnClickListener(this::onViewClicked);
        findViewById(R.id.rl_btn5).setOnClickListener(this::onViewClicked);
        findViewById(R.id.rl_btn6).setOnClickListener(this::onViewClicked);
        showContent();
        titleTv.setText("收退费");
        titleTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
    }

    /**
     * 统一点击事件处理
     */
    public void onViewClicked(View v) {
        // The intent stays null for the back button and for any id not matched, so the null check
        // before jump skips navigation and finish() acts alone.
        Intent intent = null;
        if (v.getId() == R.id.left_img) {
            finish();
        } else if (v.getId() == R.id.rl_btn1) {
            // Each tile branch builds the same target and differs only in its extras; for example
            // rl_btn3 sends type 3 with its own title. The receiving screen must read the "title"
            // and "type" keys exactly as spelled here.
            intent = new Intent(this, MoneyDetailListActivity.class);
            intent.putExtra("title", "收费项目管理");
            intent.putExtra("type", 1);
        } else if (v.getId() == R.id.rl_btn2) {
            intent = new Intent(this, MoneyDetailListActivity.class);
            intent.putExtra("title", "收费宝宝列表");
            intent.putExtra("type", 2);
        } else if (v.getId() == R.id.rl_btn3) {
            intent = new Intent(this, MoneyDetailListActivity.class);
            intent.putExtra("title", "收费账单列表");
            intent.putExtra("type", 3);
        } else if (v.getId() == R.id.rl_btn4) {
            intent = new Intent(this, MoneyDetailListActivity.class);
            intent.putExtra("title", "退费宝宝列表");
            intent.putExtra("type", 4);
        } else if (v.getId() == R.id.rl_btn5) {
            intent = new Intent(this, MoneyDetailListActivity.class);
            intent.putExtra("title", "退费账单列表");
            intent.putExtra("type", 5);
        } else if (v.getId() == R.id.rl_btn6) {
            intent = new Intent(this, MoneyDetailListActivity.class);
            intent.putExtra("title", "流水记事本");
            intent.putExtra("type", 6);
        }
        // Only a tile branch assigns an intent, so this single call covers all six tiles.
        if (intent != null) {
            jump(intent, false);
        }
    }

}
