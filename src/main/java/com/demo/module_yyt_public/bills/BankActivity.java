/*
 * Shows a screen whose only runtime setup is hiding the action bar when present and making the
 * title text visible with a fixed label.
 */
package com.demo.module_yyt_public.bills;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.module_yyt_public.R;

/**
 * @description : 银行账户
 */
public class BankActivity extends AppCompatActivity {

    public TextView titleTv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initView();
    }

    private void initView() {
        // The title view must exist in this layout, since the next lines call methods on the
        // result without a check.
        titleTv = findViewById(R.id.title_tv);
        titleTv.setText("银行账户");
        titleTv.setVisibility(View.VISIBLE);
    }
}
