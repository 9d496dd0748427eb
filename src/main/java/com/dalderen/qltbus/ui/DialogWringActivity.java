/*
 * Shows a full-screen warning whose icon and caption depend on the "WarmType" extra of the
 * launching Intent, with the "carName" extra put in front of the caption.
 */
package com.dalderen.qltbus.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalderen.qltbus.R;

public class DialogWringActivity extends Activity {
    public ImageView dialogImage;
    public TextView dialogText;
    public TextView clickBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qlt_bus_waring_dialog_layout);
        dialogImage = findViewById(R.id.dialog_img);
        dialogText = findViewById(R.id.dialog_tv);
        clickBtn = findViewById(R.id.click_btn);
        int schoolId = getIntent().getIntExtra("schoolId", 0);
        int userId = getIntent().getIntExtra("userId", 0);
        int WarmType = getIntent().getIntExtra("WarmType", 0);//1偏航报警
        String CarName = getIntent().getStringExtra("carName");
        String MacId = getIntent().getStringExtra("macId");
        String mongoId = getIntent().getStringExtra("mongoId");
        // Only type 1 gets the first icon and the off-route caption. Any other value, including 0
        // when the extra is missing, shows the student-still-on-bus warning.
        if (WarmType == 1) {
            dialogImage.setImageResource(R.drawable.qlt_bus_wring_icon1);
            dialogText.setText(CarName + "偏航预警");
        } else {
            dialogImage.setImageResource(R.drawable.qlt_bus_wring_icon2);
            dialogText.setText(CarName + "学生未下车预警");
        }
        clickBtn.setOnClickListener(v -> {});
    }
}
