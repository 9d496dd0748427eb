/*
 * Shows a third static bill-payment layout: it hides the action bar, sets the header title and
 * puts a filter icon into the right-hand image view. initView runs after setContentView, because
 * its findViewById calls need the inflated layout; nothing else happens after creation.
 */
package com.demo.module_yyt_public.bills;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.module_yyt_public.R;

/**
 * 账单缴费ui方案三
 */

public class Payment3Activity extends AppCompatActivity {

    public TextView titleTv;
    public ImageView rightImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment3);
        // getSupportActionBar returns null when the theme has no action bar, so the check avoids a
        // crash on such themes.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initView();
    }

    private void initView() {
        titleTv = findViewById(R.id.title_tv);
        rightImg = findViewById(R.id.right_img);
        titleTv.setText("账单缴费");
        titleTv.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.mipmap.shaixuantiaojian);
    }
}
