/*
 * Shows one mail taken entirely from intent extras and offers reply or forward, each of which
 * opens AddEmailActivity with "type" set to 1 or 2. This screen has no presenter and makes no
 * requests. Missing string extras are shown as empty, sendStuId falls back to -1, and sendId falls
 * back to 0. EmailActivity does not put "mainType" or "sendStuId", so when opened from the list
 * these hold null and -1 and are passed on as such.
 */
package com.demo.module_yyt_public.email;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.support.ImageLoader;

import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

/**
 * 邮箱的详情界面
 */
public class EmailDetailsActivity extends BaseActivity {

    private TextView emailTitle;
    private ImageView userImg;
    private TextView nameTv;
    private TextView careteTime;
    private TextView emailContent;
    private LinearLayout btn1;
    private LinearLayout btn2;
    private TextView leftTv;
    private ImageView leftImg;
    private TextView titleTv;
    private TextView rightTv;
    private ImageView rightImg;
    private ImageView rightImg1;
    private View baseLine;
    private RelativeLayout titleRl;
    /**
     * The title, content, mainType, sender ids and userName are kept as fields because the reply
     * and forward handlers send them on to the compose screen.
     */
    private String title;
    private String content;
    private String mainType;
    private int sendId;
    private int sendStuId;
    private String userName;

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_email_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        emailTitle = findViewById(R.id.email_title);
        userImg = findViewById(R.id.user_img);
        nameTv = findViewById(R.id.name_tv);
        careteTime = findViewById(R.id.carete_time);
        emailContent = findViewById(R.id.email_content);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        leftTv = findViewById(R.id.left_tv);
        leftImg = findViewById(R.id.left_img);
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        rightImg = findViewById(R.id.right_img);
        rightImg1 = findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleRl = findViewById(R.id.title_rl);
        View lineBottom = findViewById(R.id.line_bottom);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn2).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("邮件详情");

        // The keys must match the ones used by the sender of this intent. EmailActivity puts
        // title, content, time, sendId, pic, sex and name.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        String careteTimeStr = getIntent().getStringExtra("time");
        String pic= getIntent().getStringExtra("pic");
        int sex= getIntent().getIntExtra("sex", 0);
        userName = getIntent().getStringExtra("name");
        sendStuId = getIntent().getIntExtra("sendStuId",-1);
        mainType = getIntent().getStringExtra("mainType");
        sendId = getIntent().getIntExtra("sendId",0);

        emailTitle.setText(StringUtils.nullToEmpty(title));//标题
        emailContent.setText(StringUtils.nullToEmpty(content));
        nameTv.setText(StringUtils.nullToEmpty(userName));
        careteTime.setText(StringUtils.nullToEmpty(careteTimeStr));
        ImageLoader.loadWithDefaultHead(this, pic, userImg);
        // Only the reply button is made visible here, so the forward button's visibility is
        // whatever the layout sets.
        btn1.setVisibility(View.VISIBLE);
        lineBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public EmailPresenter initPresenter() {
        // No presenter: everything shown comes from the extras.
        return null;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        } else if (view.getId() == R.id.btn1) {//回复
            Intent intent = new Intent(this,AddEmailActivity.class);
            intent.putExtra("type",1);
            intent.putExtra("sendId",sendId);
            intent.putExtra("mainType",mainType);
            intent.putExtra("title",title);
            intent.putExtra("userName",userName);
            intent.putExtra("sendStuId",sendStuId);
            jump(intent,false);
        }else if (view.getId() == R.id.btn2){//转发
            Intent intent = new Intent(this,AddEmailActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("title",title);
            intent.putExtra("mainType",mainType);
            intent.putExtra("content",content);
            intent.putExtra("sendStuId",sendStuId);
            jump(intent,false);
        }
    }
}
