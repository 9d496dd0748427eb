/*
 * Shows a fourth static bill-payment layout. It only inflates the layout and leaves the action bar
 * as the theme sets it.
 */
package com.demo.module_yyt_public.bills;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.module_yyt_public.R;

/**
 * 账单缴费ui方案四
 */

public class Payment4Activity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment4);
    }
}
