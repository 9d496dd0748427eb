/*
 * Shows a teacher's weekly performance report for one child to a parent and collects the parent's
 * reply. The report arrives as a PerformanceDetailsBean in the launching intent. initView binds
 * the views, writes today's date into the header and maps the bean's seven status codes to labels.
 * onViewClicked lets the parent pick one to three stars in each of six rows, storing each choice
 * in a rating field. The confirm button checks that all six are set and hands them, with the
 * remark and user id, to the presenter. The presenter reports success through onSaveResult, which
 * closes the screen.
 */
package com.demo.module_yyt_public.studentperformance;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.PerformanceDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils2;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

import app.core.MainApplication;
import app.performance.PerformanceView;
import app.performance.StudentPerformancePresenter;

/**
 * Implements PerformanceView so the presenter can call back into this screen; onSaveResult is the
 * only callback handled here, and initData does nothing because all setup happens in initView.
 */
public class ReplyPerformanceActivity extends BaseActivity<StudentPerformancePresenter> implements PerformanceView {

    public TextView leftTv;
    public ImageView leftImg;
    public TextView titleTv;
    public TextView rightTv;
    public ImageView rightImg;
    public ImageView rightImg1;
    public View baseLine;
    public RelativeLayout titleLayout;
    /**
     * Header line holding today's date and weekday, built in initView.
     */
    public TextView timeTv;
    public TextView title1Tv;
    public TextView title2Tv;
    public TextView title3Tv;
    public TextView title4Tv;
    public TextView title5Tv;
    public TextView title6Tv;
    public TextView title7Tv;
    /**
     * statusTv1 to statusTv7 show the teacher's seven read-only ratings as labels, one per code
     * returned by the bean's getters.
     */
    public TextView statusTv1;
    public TextView statusTv2;
    public TextView statusTv3;
    public TextView statusTv4;
    public TextView statusTv5;
    public TextView statusTv6;
    public TextView statusTv7;
    public TextView teacherRemarkTv;
    public TextView teacherName;
    /**
     * Star rows follow the pattern starNkImg for row N (1 to 6) and star k (1 to 3), with startTvN
     * showing the label of the row's current choice; each row drives the matching ratingN field.
     */
    public ImageView star11Img;
    public ImageView star12Img;
    public ImageView star13Img;
    public TextView startTv1;
    public ImageView star21Img;
    public ImageView star22Img;
    public ImageView star23Img;
    public TextView startTv2;
    public ImageView star31Img;
    public ImageView star32Img;
    public ImageView star33Img;
    public TextView startTv3;
    public ImageView star41Img;
    public ImageView star42Img;
    public ImageView star43Img;
    public TextView startTv4;
    public ImageView star51Img;
    public ImageView star52Img;
    public ImageView star53Img;
    public TextView startTv5;
    public ImageView star61Img;
    public ImageView star62Img;
    public ImageView star63Img;
    public TextView startTv6;
    public LinearLayout homePerformanceLl;
    public TextView parentRemarkTv;
    /**
     * Parent's free-text remark; it is optional, and is trimmed before submission.
     */
    public EditText remarkEt;
    public TextView weekNumTv;

    /**
     * The same instance that initPresenter returns, kept so onViewClicked can call submitReply on
     * it.
     */
    public StudentPerformancePresenter presenter;
    /**
     * Read from the intent extra "bean" in initView and dereferenced there at once, so the screen
     * must be started with that extra set; its id identifies the report in the reply.
     */
    public PerformanceDetailsBean performanceBean;
    // Ratings: 1 = good, 2 = fairly good, 3 = average; 0 means not rated yet
    public int rating1, rating2, rating3, rating4, rating5, rating6;
    /**
     * Taken from the application's user bean and passed as the last argument of submitReply.
     */
    public int userId;

    @Override
    public StudentPerformancePresenter initPresenter() {
        // Passing this activity lets the presenter deliver results to onSaveResult.
        presenter = new StudentPerformancePresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_reply_performance;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftTv = (TextView) findViewById(R.id.left_tv);
        leftImg = (ImageView) findViewById(R.id.left_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        rightImg1 = (ImageView) findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleLayout = (RelativeLayout) findViewById(R.id.title_rl);
        timeTv = (TextView) findViewById(R.id.time_tv);
        title1Tv = (TextView) findViewById(R.id.title1);
        title2Tv = (TextView) findViewById(R.id.title2);
        title3Tv = (TextView) findViewById(R.id.title3);
        title4Tv = (TextView) findViewById(R.id.title4);
        title5Tv = (TextView) findViewById(R.id.title5);
        title6Tv = (TextView) findViewById(R.id.title6);
        title7Tv = (TextView) findViewById(R.id.title7);
        statusTv1 = (TextView) findViewById(R.id.status_tv1);
        statusTv2 = (TextView) findViewById(R.id.status_tv2);
        statusTv3 = (TextView) findViewById(R.id.status_tv3);
        statusTv4 = (TextView) findViewById(R.id.status_tv4);
        statusTv5 = (TextView) findViewById(R.id.status_tv5);
        statusTv6 = (TextView) findViewById(R.id.status_tv6);
        statusTv7 = (TextView) findViewById(R.id.status_tv7);
        teacherRemarkTv = (TextView) findViewById(R.id.teacher_remark_tv);
        teacherName = (TextView) findViewById(R.id.teacher_name);
        star11Img = (ImageView) findViewById(R.id.star_1_1);
        star12Img = (ImageView) findViewById(R.id.star_1_2);
        star13Img = (ImageView) findViewById(R.id.star_1_3);
        startTv1 = (TextView) findViewById(R.id.start_tv1);
        star21Img = (ImageView) findViewById(R.id.star_2_1);
        star22Img = (ImageView) findViewById(R.id.star_2_2);
        star23Img = (ImageView) findViewById(R.id.star_2_3);
        startTv2 = (TextView) findViewById(R.id.start_tv2);
        star31Img = (ImageView) findViewById(R.id.star_3_1);
        star32Img = (ImageView) findViewById(R.id.star_3_2);
        star33Img = (ImageView) findViewById(R.id.star_3_3);
        startTv3 = (TextView) findViewById(R.id.start_tv3);
        star41Img = (ImageView) findViewById(R.id.star_4_1);
        star42Img = (ImageView) findViewById(R.id.star_4_2);
        star43Img = (ImageView) findViewById(R.id.star_4_3);
        startTv4 = (TextView) findViewById(R.id.start_tv4);
        star51Img = (ImageView) findViewById(R.id.star_5_1);
        star52Img = (ImageView) findViewById(R.id.star_5_2);
        star53Img = (ImageView) findViewById(R.id.star_5_3);
        startTv5 = (TextView) findViewById(R.id.start_tv5);
        star61Img = (ImageView) findViewById(R.id.star_6_1);
        star62Img = (ImageView) findViewById(R.id.star_6_2);
        star63Img = (ImageView) findViewById(R.id.star_6_3);
        startTv6 = (TextView) findViewById(R.id.start_tv6);
        homePerformanceLl = (LinearLayout) findViewById(R.id.home_performance_ll);
        parentRemarkTv = (TextView) findViewById(R.id.parent_remark_tv);
        weekNumTv = (TextView) findViewById(R.id.week_num);
        remarkEt = (EditText) findViewById(R.id.remark_tv);
        // Every star plus the back image and the confirm text route to one handler, which tells
        // them apart by view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_1_1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_1_2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_1_3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_2_1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_2_2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_2_3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_3_1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_3_2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_3_3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_4_1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_4_2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_4_3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_5_1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_5_2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_5_3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_6_1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_6_2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_6_3).setOnClickListener(this::onViewClicked);
        titleTv.setVisibility(View.VISIBLE);
        // The title reads "parent reply" and the right-hand text "confirm".
        titleTv.setText("家长回复");
        rightTv.setText("确定");
        // DateUtils.currentDate must return at least three dash-separated parts (year, month,
        // day), or indexing the split array throws ArrayIndexOutOfBoundsException.
        String currentDate = DateUtils.currentDate();
        String[] currentDateSplit = currentDate.split("-");
        String chineseWeekday = DateUtils2.getChineseWeekday(currentDate);
        StringBuffer currentDay  = new StringBuffer();
        // The parts are rebuilt with the Chinese year, month and day markers, then five spaces and
        // the weekday name that DateUtils2 derives from the same date string.
        currentDay.append(currentDateSplit[0]).append("年")
                .append(currentDateSplit[1]).append("月")
                .append(currentDateSplit[2]).append("日     ")
                .append(chineseWeekday);
        timeTv.setText(currentDay.toString());
        rightTv.setVisibility(View.VISIBLE);
        performanceBean = (PerformanceDetailsBean) getIntent().getSerializableExtra("bean");
        // Resolved once here rather than at submit time, so a user change later in the screen's
        // life is not picked up.
        userId = MainApplication.Companion.getInstance().getAppBean().getUser_id();

        // Makes the section holding the six parent star rows visible.
        homePerformanceLl.setVisibility(View.VISIBLE);
        // Concatenating with "" hands setText a CharSequence whatever type getWeekNum returns; an
        // int passed alone would go to setText(int) and be looked up as a resource id.
        weekNumTv.setText("" + performanceBean.getWeekNum());
        // Code "1" maps to "good", "2" to "fairly good", and any other value, including null, to
        // "average"; calling equals on the literal keeps a null code from throwing.
        if("1".equals(performanceBean.getPolitenessPark())){
            statusTv1.setText("好");
        }else if("2".equals(performanceBean.getPolitenessPark())){
            statusTv1.setText("较好");
        }else {
            statusTv1.setText("一般");
        }
        // Same three-way mapping for the second status; each of the seven blocks differs only in
        // the getter and target view.
        if("1".equals(performanceBean.getHandsOnAbilityPark())){
            statusTv2.setText("好");
        }else  if("2".equals(performanceBean.getHandsOnAbilityPark())){
            statusTv2.setText("较好");
        }else {
            statusTv2.setText("一般");
        }
        if("1".equals(performanceBean.getSelfCarePark())){
            statusTv3.setText("好");
        }else  if("2".equals(performanceBean.getSelfCarePark())){
            statusTv3.setText("较好");
        }else {
            statusTv3.setText("一般");
        }
        if("1".equals(performanceBean.getEmotionPark())){
            statusTv4.setText("好");
        }else  if("2".equals(performanceBean.getEmotionPark())){
            statusTv4.setText("较好");
        }else {
            statusTv4.setText("一般");
        }
        if("1".equals(performanceBean.getLearningInterestPark())){
            statusTv5.setText("好");
        }else  if("2".equals(performanceBean.getLearningInterestPark())){
            statusTv5.setText("较好");
        }else {
            statusTv5.setText("一般");
        }
        if("1".equals(performanceBean.getLanguagePark())){
            statusTv6.setText("好");
        }else  if("2".equals(performanceBean.getLanguagePark())){
            statusTv6.setText("较好");
        }else {
            statusTv6.setText("一般");
        }
        // The seventh status has no matching parent star row; the parent rates only six items.
        if("1".equals(performanceBean.getExpressionPark())){
            statusTv7.setText("好");
        }else  if("2".equals(performanceBean.getExpressionPark())){
            statusTv7.setText("较好");
        }else {
            statusTv7.setText("一般");
        }
        // The teacher's comment and name are shown as given, the name after a "Teacher:" prefix.
        teacherRemarkTv.setText(performanceBean.getTeacherComment());
        teacherName.setText("老师：" + performanceBean.getTeacherName());
    }

    /**
     * Left empty; nothing is loaded here because the report comes fully in the intent.
     */
    @Override
    public void initData() {
    }

    /**
     * Called by the presenter when the reply has been saved; it shows "reply succeeded" and closes
     * the screen without reading the result bean.
     */
    @Override
    public void onSaveResult(ResultBean bean) {
        ToastUtil.logDebug("回复成功");
        finish();
    }

    /**
     * Dispatches on view id with an if/else chain, which works whether or not the R ids are
     * compile-time constants that a switch would need.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        // The back image closes the screen without submitting, so any stars chosen are discarded.
        if (id == R.id.left_img) {
            finish();
        }else if (id == R.id.right_tv) {
            // A rating field left at its default 0 means that row was never tapped; if any row is
            // unrated the parent gets "please rate each status of the child" and nothing is sent.
            if(rating1 == 0|| rating6 == 0|| rating5 == 0|| rating2 == 0|| rating3 == 0|| rating4 == 0 ){
                ToastUtil.logDebug("请对幼儿各状态做出评价");
                return;
            }
            // The ratings go in the order 1, 6, 5, 2, 3, 4 rather than row order; the presenter's
            // parameter order decides which slot means what, so keep this order if the rows
            // change. The constant 1 and userId are passed unchanged, and an empty remark is
            // allowed.
            presenter.submitReply(performanceBean.getId(), 1, rating1, rating6, rating5, rating2, rating3, rating4, remarkEt.getText().toString().trim(), userId);
        } else if (id == R.id.star_1_1) {
            star11Img.setImageResource(R.drawable.click_star_icon);
            star12Img.setImageResource(R.drawable.not_click_star_icon);
            star13Img.setImageResource(R.drawable.not_click_star_icon);
            startTv1.setText("一般");
            rating1 = 3;
        } else if (id == R.id.star_1_2) {
            star11Img.setImageResource(R.drawable.click_star_icon);
            star12Img.setImageResource(R.drawable.click_star_icon);
            star13Img.setImageResource(R.drawable.not_click_star_icon);
            startTv1.setText("较好");
            rating1 = 2;
        } else if (id == R.id.star_1_3) {
            star11Img.setImageResource(R.drawable.click_star_icon);
            star12Img.setImageResource(R.drawable.click_star_icon);
            star13Img.setImageResource(R.drawable.click_star_icon);
            startTv1.setText("好");
            rating1 = 1;
        } else if (id == R.id.star_2_1) {
            star21Img.setImageResource(R.drawable.click_star_icon);
            star22Img.setImageResource(R.drawable.not_click_star_icon);
            star23Img.setImageResource(R.drawable.not_click_star_icon);
            startTv2.setText("一般");
            rating2 = 3;
        } else if (id == R.id.star_2_2) {
            star21Img.setImageResource(R.drawable.click_star_icon);
            star22Img.setImageResource(R.drawable.click_star_icon);
            star23Img.setImageResource(R.drawable.not_click_star_icon);
            startTv2.setText("较好");
            rating2 = 2;
        } else if (id == R.id.star_2_3) {
            star21Img.setImageResource(R.drawable.click_star_icon);
            star22Img.setImageResource(R.drawable.click_star_icon);
            star23Img.setImageResource(R.drawable.click_star_icon);
            startTv2.setText("好");
            rating2 = 1;
        } else if (id == R.id.star_3_1) {
            star31Img.setImageResource(R.drawable.click_star_icon);
            star32Img.setImageResource(R.drawable.not_click_star_icon);
            star33Img.setImageResource(R.drawable.not_click_star_icon);
            startTv3.setText("一般");
            rating3 = 3;
        } else if (id == R.id.star_3_2) {
            star31Img.setImageResource(R.drawable.click_star_icon);
            star32Img.setImageResource(R.drawable.click_star_icon);
            star33Img.setImageResource(R.drawable.not_click_star_icon);
            startTv3.setText("较好");
            rating3 = 2;
        } else if (id == R.id.star_3_3) {
            star31Img.setImageResource(R.drawable.click_star_icon);
            star32Img.setImageResource(R.drawable.click_star_icon);
            star33Img.setImageResource(R.drawable.click_star_icon);
            startTv3.setText("好");
            rating3 = 1;
        } else if (id == R.id.star_4_1) {
            star41Img.setImageResource(R.drawable.click_star_icon);
            star42Img.setImageResource(R.drawable.not_click_star_icon);
            star43Img.setImageResource(R.drawable.not_click_star_icon);
            startTv4.setText("一般");
            rating4 = 3;
        } else if (id == R.id.star_4_2) {
            star41Img.setImageResource(R.drawable.click_star_icon);
            star42Img.setImageResource(R.drawable.click_star_icon);
            star43Img.setImageResource(R.drawable.not_click_star_icon);
            startTv4.setText("较好");
            rating4 = 2;
        } else if (id == R.id.star_4_3) {
            star41Img.setImageResource(R.drawable.click_star_icon);
            star42Img.setImageResource(R.drawable.click_star_icon);
            star43Img.setImageResource(R.drawable.click_star_icon);
            startTv4.setText("好");
            rating4 = 1;
        } else if (id == R.id.star_5_1) {
            star51Img.setImageResource(R.drawable.click_star_icon);
            star52Img.setImageResource(R.drawable.not_click_star_icon);
            star53Img.setImageResource(R.drawable.not_click_star_icon);
            startTv5.setText("一般");
            rating5 = 3;
        } else if (id == R.id.star_5_2) {
            star51Img.setImageResource(R.drawable.click_star_icon);
            star52Img.setImageResource(R.drawable.click_star_icon);
            star53Img.setImageResource(R.drawable.not_click_star_icon);
            startTv5.setText("较好");
            rating5 = 2;
        } else if (id == R.id.star_5_3) {
            star51Img.setImageResource(R.drawable.click_star_icon);
            star52Img.setImageResource(R.drawable.click_star_icon);
            star53Img.setImageResource(R.drawable.click_star_icon);
            startTv5.setText("好");
            rating5 = 1;
        } else if (id == R.id.star_6_1) {
            star61Img.setImageResource(R.drawable.click_star_icon);
            star62Img.setImageResource(R.drawable.not_click_star_icon);
            star63Img.setImageResource(R.drawable.not_click_star_icon);
            startTv6.setText("一般");
            rating6 = 3;
        } else if (id == R.id.star_6_2) {
            star61Img.setImageResource(R.drawable.click_star_icon);
            star62Img.setImageResource(R.drawable.click_star_icon);
            star63Img.setImageResource(R.drawable.not_click_star_icon);
            startTv6.setText("较好");
            rating6 = 2;
        } else if (id == R.id.star_6_3) {
            star61Img.setImageResource(R.drawable.click_star_icon);
            star62Img.setImageResource(R.drawable.click_star_icon);
            star63Img.setImageResource(R.drawable.click_star_icon);
            startTv6.setText("好");
            rating6 = 1;
        }
    }
}
