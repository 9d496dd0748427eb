/*
 * Shows a withdrawal form screen. It hides the action bar, binds the form fields and sets the
 * header title. Two labels get a red leading asterisk through a color span, which marks them as
 * required. No input is read or checked in this activity, so the EditText fields only hold what
 * the user types.
 */
package com.demo.module_yyt_public.bills;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.module_yyt_public.R;

public class WithdrawActivity extends AppCompatActivity {
    public TextView title1;
    public EditText ed1;
    public TextView title3;
    public TextView text1;
    public EditText ed2;
    public TextView tv2;
    public EditText ed3;
    public TextView titleTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initView();
    }

    private void initView() {
        title1 = findViewById(R.id.title1);
        ed1 = findViewById(R.id.ed1);
        title3 = findViewById(R.id.title3);
        text1 = findViewById(R.id.text1);
        ed2 = findViewById(R.id.ed2);
        tv2 = findViewById(R.id.tv2);
        ed3 = findViewById(R.id.ed3);
        titleTv = findViewById(R.id.title_tv);
        titleTv.setText("撤销申请");
        titleTv.setVisibility(View.VISIBLE);

        // The span covers characters 0 to 1, which is only the leading asterisk, so the rest of
        // the label keeps the TextView's normal color. Flag 0 gives default span behavior.
        SpannableStringBuilder builder = new SpannableStringBuilder("*报销金额（元）");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(foregroundColorSpan, 0, 1, 0);
        title1.setText(builder);
        // A separate span object is made for the second label, with the same 0 to 1 range, so only
        // its asterisk turns red.
        SpannableStringBuilder builder2 = new SpannableStringBuilder("*报销类型");
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.RED);
        builder2.setSpan(foregroundColorSpan2, 0, 1, 0);
        text1.setText(builder2);
    }
}
