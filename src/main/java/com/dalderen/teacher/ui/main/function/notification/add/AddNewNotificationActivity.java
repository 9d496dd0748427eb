/*
 * Shows the notice form as a single AddNoticeFragment built with argument 1, placed in the
 * fragment container with no tabs. The title bar matches the tabbed screen: back closes the
 * activity, and send posts an EventStatusBean of type "start" on the event bus, leaving the actual
 * sending to whatever subscribes to it.
 */
package com.dalderen.teacher.ui.main.function.notification.add;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.teacher.R;
import util.ColorUtils;
import eventbus.EventBusHelper;

public class AddNewNotificationActivity extends BaseActivityNew {
    public TextView titleView,rightView;
    public ImageView leftImage;
    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_fragment_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView)findViewById(R.id.title_tv);
        rightView = (TextView)findViewById(R.id.right_tv);
        leftImage = (ImageView)findViewById(R.id.left_img);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        showContent();
        leftImage.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        rightView.setVisibility(View.VISIBLE);
        titleView.setText("新建");
        rightView.setText("发送");
        rightView.setTextColor(ColorUtils.getColor(this, R.color.app_color));
        // replace rather than add swaps out any fragment already in the container, so running
        // initView again does not stack two forms; commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_fl, AddNoticeFragment.newInstance(1))
                .commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            //点击出发EventBus
            EventStatusBean eventStatusBean = new EventStatusBean();
            // The activity only signals; it reads no input itself, so the form data must be
            // handled by the subscriber.
            eventStatusBean.setType("start");
            EventBusHelper.getInstance().post(eventStatusBean);
        }
    }
}
