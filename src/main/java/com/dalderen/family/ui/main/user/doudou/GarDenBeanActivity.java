/*
 * Shows a bean count passed in through the launching intent, under a fixed title and unit label,
 * and wires four click targets to one handler. The back image closes the screen; the add button
 * and the two rows only write a debug log. The presenter is built for the base class, but the
 * shown code never calls it, and initData is empty.
 */
package com.dalderen.family.ui.main.user.doudou;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import dialog.presenter.DialogPresenter;
import dialog.presenter.GardenBeanView;

public class GarDenBeanActivity extends BaseActivity<DialogPresenter> implements GardenBeanView {

    /**
     * Assigned in initPresenter, which returns the same instance to the base class.
     */
    public DialogPresenter presenter;

    public TextView titleTv;
    public TextView rightTv;
    public TextView beanNumTv;
    public RelativeLayout giftMsgLayout;

    @Override
    public DialogPresenter initPresenter() {
        presenter = new DialogPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_garden_bean;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        beanNumTv = findViewById(R.id.bean_num);
        giftMsgLayout = findViewById(R.id.gift_msg_rl);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_bean_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.bean_log_rl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.gift_msg_rl).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.VISIBLE);
        titleTv.setText("我的园豆");
        rightTv.setText("单位 ： 个");
        // A missing "beanNum" extra falls back to 0, so the count shows "0" rather than staying
        // blank.
        int beanNum = getIntent().getIntExtra("beanNum", 0);
        beanNumTv.setText(Integer.toString(beanNum));
    }

    @Override
    public void initData() {

    }

    /**
     * Shared by all four listeners set in initView; any other id does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.add_bean_btn || id == R.id.bean_log_rl || id == R.id.gift_msg_rl) {
            ConsoleLogUtils.logDebug("开发中");
        }
    }

}
