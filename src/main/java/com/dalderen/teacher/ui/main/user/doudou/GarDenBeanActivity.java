/*
 * Shows a bean count passed in by the launching Intent and handles taps on the screen's controls.
 * The presenter is created in initPresenter and kept in a field. initView binds the title bar,
 * makes both header texts visible and fills the count from the "beanNum" extra. initData does no
 * loading.
 */
package com.dalderen.teacher.ui.main.user.doudou;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.teacher.R;

import gardenbean.GardenBeanPresenter;
import gardenbean.GardenBeanView;

public class GarDenBeanActivity extends BaseActivity<GardenBeanPresenter> implements GardenBeanView {

    public TextView title;
    public TextView rightTv;
    public TextView beanNumTv;
    public RelativeLayout giftMsgRl;

    /**
     * The same instance that initPresenter returns to BaseActivity, kept here for direct use.
     */
    public GardenBeanPresenter presenter;

    @Override
    public GardenBeanPresenter initPresenter() {
        presenter = new GardenBeanPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_garden_bean;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

         title= findViewById(R.id.title_tv);
         rightTv=findViewById(R.id.right_tv);
         beanNumTv=findViewById(R.id.bean_num);
         giftMsgRl=findViewById(R.id.gift_msg_rl);

         // All four tappable views share onViewClicked, which tells them apart by view id.
         findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
         findViewById(R.id.add_bean_btn).setOnClickListener(this::onViewClicked);
         findViewById(R.id.bean_log_rl).setOnClickListener(this::onViewClicked);
         findViewById(R.id.gift_msg_rl).setOnClickListener(this::onViewClicked);

         title.setVisibility(View.VISIBLE);
         rightTv.setVisibility(View.VISIBLE);

         title.setText("我的园豆");
         rightTv.setText("单位 ： 个");
         // A missing "beanNum" extra falls back to 0, so the count then reads "0".
         int beanNum= getIntent().getIntExtra("beanNum",0);
         beanNumTv.setText(Integer.toString(beanNum));
    }

    @Override
    public void initData() {
    }

    /**
     * Only the back image closes the screen; the add, log and gift rows just write a debug log
     * line, and any other id is ignored.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_img) {
            finish();
        } else if (viewId == R.id.add_bean_btn) {
            ConsoleLogUtils.logDebug("开发中");
        } else if (viewId==R.id.bean_log_rl){
            ConsoleLogUtils.logDebug("开发中");
        } else if (viewId==R.id.gift_msg_rl){
            ConsoleLogUtils.logDebug("开发中");
        }
    }


}
