/*
 * Records a teacher's scoring of one student for a given observation time. The screen is opened
 * with `time`, `classId` and `stuId` extras. It asks the presenter for the school-year data
 * matching `time` and, once that returns, shows the year, term and week. The user picks one of
 * three levels in each of seven radio groups, which fill `choice1`..`choice7` through
 * `onCheckedChanged`. Tapping the right title button submits the seven scores, the remark and the
 * school-year fields to the presenter, but only once all seven are chosen and a school year has
 * arrived.
 */
package com.demo.module_yyt_public.studentperformance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.performance.PerformanceView;
import app.performance.StudentPerformancePresenter;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.SchoolYearMsgBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

/**这个界面是用来打分
 */
public class AddStudentPerformanceActivity extends BaseActivity<StudentPerformancePresenter> implements PerformanceView, RadioGroup.OnCheckedChangeListener {
    public RelativeLayout titleRl;
    public TextView dayTime;
    public TextView yearTimeTv;
    public TextView weekNumView;
    public EditText remarkView;
    public TextView wordCountView;
    public RadioGroup rg1;
    public RadioGroup rg2;
    public RadioGroup rg3;
    public RadioGroup rg4;

    public LinearLayout yearTimeLayout;
    public RadioGroup rg5;
    public RadioGroup rg6;
    public RadioGroup rg7;
    public StudentPerformancePresenter presenter;
    /**
     * Stays 0 until `onSchoolYearLoaded` receives non-null data. Submission treats 0 as "time not
     * inside a set term".
     */
    public int schoolYear;
    public int termType;
    /**
     * Each `choiceN` holds 1, 2 or 3 for the selected button in `rgN`. The value 0 means nothing
     * has been picked yet.
     */
    public int choice1;
    public int choice2;
    public int choice3;
    public int choice4;
    public int choice5;
    public int choice6;
    public int choice7;
    public int classId;
    public int stuId;
    public String time;
    public int monthNum;
    public int weekNum;


    @Override
    public StudentPerformancePresenter initPresenter() {
        presenter = new StudentPerformancePresenter(this);
        return presenter;
    }

    @Override
    public void onSchoolYearLoaded(SchoolYearMsgBean bean) {
        SchoolYearMsgBean.DataBean data = bean.getData();
        // With null data nothing is stored and the year row stays as laid out, so `schoolYear`
        // stays 0 and submission is refused.
        if(data != null){
            schoolYear = data.getSchoolYear();
            termType = data.getTermType();
            monthNum = data.getMonthNum();
            weekNum = data.getWeekNum();
            yearTimeLayout.setVisibility(View.VISIBLE);
            // The year label spans two years: a school year N is shown as "N-(N+1)".
            int year_time2 = data.getSchoolYear()+1;
            int termType = data.getTermType();
            String term;
            // A `termType` of 2 shows the second-term label, and any other value shows the
            // first-term label.
            term = termType == 2 ? "第二学期" : "第一学期";
            yearTimeTv.setText(data.getSchoolYear()+"-"+year_time2+"学年       " + term + "      第");
            weekNumView.setText(Integer.toString(data.getWeekNum()));
        }

    }

    @Override
    public void onDeleteResult(ResultBean bean) {
        ConsoleLogUtils.logDebug("发布成功");
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_add_stu_performance;
    }

    @Override
    public void initData() {
        // Listeners are attached here, so `initView` must already have bound `remarkView` and
        // `wordCountView`.
        remarkView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() >= 0) {
                    // Shows the current length against 100. For example, 37 characters shows
                    // "37/100". The watcher only displays the count and does not cut the text.
                    wordCountView.setText(s.length() + "/" + 100);
                }
            }
        });
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        titleRl = findViewById(R.id.title_rl);
        dayTime = findViewById(R.id.day_time);
        yearTimeTv = findViewById(R.id.year_time_tv);
        weekNumView = findViewById(R.id.week_num);
        remarkView = findViewById(R.id.remark_tv);
        wordCountView = findViewById(R.id.tv_num);
        yearTimeLayout = findViewById(R.id.year_time_ll);
        rg1 = findViewById(R.id.rg1);
        rg2 = findViewById(R.id.rg2);
        rg3 = findViewById(R.id.rg3);
        rg4 = findViewById(R.id.rg4);
        rg5 = findViewById(R.id.rg5);
        rg6 = findViewById(R.id.rg6);
        rg7 = findViewById(R.id.rg7);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        int statusBarHeight1 = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        }
        // The title bar is given the status-bar height as its own height and as its top margin. It
        // is then shown under a translucent status bar.
        ViewGroup.MarginLayoutParams layoutP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight1);
        layoutP.setMargins(0, statusBarHeight1, 0, 0);
        titleRl.setLayoutParams(layoutP);
        setTranslucentStatus();

        rg1.setOnCheckedChangeListener(this);
        rg2.setOnCheckedChangeListener(this);
        rg3.setOnCheckedChangeListener(this);
        rg4.setOnCheckedChangeListener(this);
        rg5.setOnCheckedChangeListener(this);
        rg6.setOnCheckedChangeListener(this);
        rg7.setOnCheckedChangeListener(this);
        Intent intent = getIntent();
        time = intent.getStringExtra("time");
        dayTime.setText(time);
        // The school-year request is sent for the observation time taken from the intent. The
        // result comes back later through `onSchoolYearLoaded`.
        presenter.getSchoolYearMsg(time);
        // Missing class or student extras default to 0. They are sent unchanged with the
        // submission.
        classId = getIntent().getIntExtra("classId", 0);
        stuId = getIntent().getIntExtra("stuId", 0);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
     // One listener serves all seven groups. The checked button's id alone decides which `choiceN`
     // is set and to which level, so each group must use its own `rgN_rb1..rb3` ids. An id that
     // matches none leaves every choice unchanged.
     if(checkedId==R.id.rg1_rb1){
         choice1=1;
     }else if(checkedId==R.id.rg1_rb2){
         choice1=2;

     }else if(checkedId==R.id.rg1_rb3){
         choice1=3;
     }else if(checkedId==R.id.rg2_rb1){
         choice2=1;
     }else if(checkedId==R.id.rg2_rb2){
         choice2=2;
     }else if(checkedId==R.id.rg2_rb3){
         choice2=3;
     }else if(checkedId==R.id.rg3_rb1){
         choice3=1;
     }else if(checkedId==R.id.rg3_rb2){
         choice3=2;
     }else if(checkedId==R.id.rg3_rb3){
         choice3=3;
     }else if(checkedId==R.id.rg4_rb1){
         choice4=1;
     }else if(checkedId==R.id.rg4_rb2){
         choice4=2;
     }else if(checkedId==R.id.rg4_rb3){
         choice4=3;
     }else if(checkedId==R.id.rg5_rb1){
         choice5=1;
     }else if(checkedId==R.id.rg5_rb2){
         choice5=2;
     }else if(checkedId==R.id.rg5_rb3){
         choice5=3;
     }else if(checkedId==R.id.rg6_rb1){
         choice6=1;
     }else if(checkedId==R.id.rg6_rb2){
         choice6=2;
     }else if(checkedId==R.id.rg6_rb3){
         choice6=3;
     }else if(checkedId==R.id.rg7_rb1){
         choice7=1;
     }else if(checkedId==R.id.rg7_rb2){
         choice7=2;
     }else if(checkedId==R.id.rg7_rb3){
         choice7=3;
     }
    }

    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.left_img) {
            finish();
        } else if(id == R.id.right_tv){
            // All seven groups must have a selection, checked through their non-zero choices.
            // Otherwise the press only logs a prompt.
            if(choice1!=0&&choice2!=0&&choice3!=0&&choice4!=0&&choice5!=0&&choice6!=0&&choice7!=0){
                if(schoolYear!=0){
                    // The scores are passed in the presenter's parameter order, not in 1..7 order.
                    // For example, `choice4` goes first and `choice1` sixth, so the argument
                    // positions must stay matched to that signature.
                    presenter.addStudentPerformance(classId, choice4, choice7, choice2, choice6, choice5, choice1, choice3, schoolYear, stuId, remarkView.getText().toString().trim(), termType, monthNum, monthNum, weekNum);

                }else {

                    // `schoolYear` is 0 here when the year data was null or has not arrived yet.
                    // The press is then only logged.
                    ConsoleLogUtils.logDebug("观察时间不在设置学期内");
                }
            }else {
                ConsoleLogUtils.logDebug("请选择幼儿情况");
            }
        }

    }




}
