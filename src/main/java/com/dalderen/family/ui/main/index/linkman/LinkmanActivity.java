/*
 * Shows a screen whose only content is a LinkmanFragment placed in the shared fragment container
 * layout. It adds a back button that closes the screen and a title that the caller passes under
 * AppConstants.extraTitleKey.
 */
package com.dalderen.family.ui.main.index.linkman;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;

import app.support.AppConstants;
import contacts.LinkmanFragment;
import contacts.LinkmanPresenter;

public class LinkmanActivity extends BaseActivityNew {

    public TextView titleView;

    /**
     * Returns no presenter, because this activity only hosts the fragment.
     */
    @Override
    public LinkmanPresenter initPresenter() {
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
        titleView.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));
        // On recreation the fragment manager restores the earlier fragment by itself, so adding
        // only on a fresh start keeps a second copy from stacking over the first.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_fl_not_title, new LinkmanFragment()).commit();
        }
    }

    @Override
    public void initData() {

    }
    
    public void onViewClicked(View view) {
        finish();
    }
}
