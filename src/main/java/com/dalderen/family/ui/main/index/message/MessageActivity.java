/*
 * Hosts MessageFragment in the shared fragment container under a fixed title, with a back button
 * that closes the screen and no presenter.
 */
package com.dalderen.family.ui.main.index.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;

import notice.MessageFragment;

public class MessageActivity extends BaseActivityNew {

    public TextView titleView;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_not_title_act_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        showContent();
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("消息");
        // Checking the container instead of the saved state adds the fragment only when none is
        // already there, so recreation does not stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_fl_not_title) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_fl_not_title, new MessageFragment()).commit();
        }
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        finish();
    }
}
