/*
 * Shows an account entry screen. It hides the action bar and sets the header title, and keeps the
 * confirm button in a field. No click listener is attached, so pressing confirm does nothing here.
 */
package com.demo.module_yyt_public.bills;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.module_yyt_public.R;

public class ZfbAccountActivity extends AppCompatActivity {
    public TextView titleTv;
    public Button confirmBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfb_account);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initView();
    }

    private void initView() {
        titleTv = findViewById(R.id.title_tv);
        // The button is kept in a field, but no handler is set on it here.
        confirmBtn = findViewById(R.id.btn_confirm);
        titleTv.setText("支付宝账号");
        titleTv.setVisibility(View.VISIBLE);
    }
}
