/*
 * Shows one harm or accident record: the intent's "type" picks the wording (1 for harm, anything
 * else for accident), and its "id" picks the record. initView requests that record from the
 * presenter once every view is bound. The result arrives in showDetails, which writes labelled
 * text into the views and picks some fields and labels by type. Three header rows each toggle a
 * collapsible section, with one boolean per section recording its state. Age is not read from the
 * record; it is passed in through the intent and shown unchanged.
 */
package com.dalderen.teacher.ui.main.function.schoolSafety.babyHarm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BabyHarmDetailsBean;

import harm.HarmPresenter;
import harm.HarmView;

public class BabyHarmDetailsActivity extends BaseActivityNew<HarmPresenter> implements HarmView {

    public TextView titleTv;
    public ImageView showImg1;
    public RelativeLayout babyMsgRl;

    public ImageView showImg2;
    public RelativeLayout harmRl;

    public ImageView showImg3;
    public RelativeLayout cureMsgRl;

    public TextView className;
    public TextView babyName;
    public TextView babySex;
    public TextView babyBirthTime;
    public TextView babyAge;

    public TextView harmCreateTime;
    public TextView dutyPerson;
    public TextView harmType;
    public TextView harmNature;
    public TextView harmPart;
    public TextView createLocation;
    public TextView createActivity;
    public TextView correlationPerson;

    public TextView disposeWay;
    public TextView resultStatus;
    public TextView accidentNature;
    public TextView diagnoseOpinion;

    public TextView gardenOpinion;

    public LinearLayout babyMsgContent;
    public LinearLayout harmContent;
    public LinearLayout cureMsgContent;

    /**
     * All three flags start true, so the first tap on a header collapses its section and swaps its
     * arrow icon.
     */
    public boolean babyMsgExpanded = true; //宝贝信息内容展开标志
    public boolean harmExpanded = true; //伤害信息内容展开标志
    public boolean cureExpanded = true; //处理信息内容展开标志
    /**
     * A value of 1 selects harm wording and fields, and any other value selects the accident ones.
     */
    public int type;
    /**
     * Age text from the caller, joined as given into the age label.
     */
    public String age;
    public HarmPresenter presenter;


    @Override
    public HarmPresenter initPresenter() {
        presenter = new HarmPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_baby_harm_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        showImg1 = findViewById(R.id.show_img1);
        babyMsgRl = findViewById(R.id.baby_msg_rl);
        className = findViewById(R.id.class_name);
        babyName = findViewById(R.id.baby_name);
        babySex = findViewById(R.id.baby_sex);
        babyBirthTime = findViewById(R.id.baby_birth_time);
        babyAge = findViewById(R.id.baby_age);
        showImg2 = findViewById(R.id.show_img2);
        harmRl = findViewById(R.id.harm_rl);
        harmCreateTime = findViewById(R.id.harm_create_time);
        dutyPerson = findViewById(R.id.duty_person);
        harmType = findViewById(R.id.harm_type);
        harmNature = findViewById(R.id.harm_nature);
        harmPart = findViewById(R.id.harm_part);
        createLocation = findViewById(R.id.create_location);
        createActivity = findViewById(R.id.create_activity);
        correlationPerson = findViewById(R.id.correlation_person);
        showImg3 = findViewById(R.id.show_img3);
        cureMsgRl = findViewById(R.id.cure_msg_rl);
        disposeWay = findViewById(R.id.dispose_way);
        resultStatus = findViewById(R.id.result_status);
        accidentNature = findViewById(R.id.accident_nature);
        diagnoseOpinion = findViewById(R.id.diagnose_opinion);
        gardenOpinion = findViewById(R.id.garden_opinion);
        babyMsgContent = findViewById(R.id.baby_msg_content);
        harmContent = findViewById(R.id.harm_content);
        cureMsgContent = findViewById(R.id.cure_msg_content);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        babyMsgRl.setOnClickListener(this::onViewClicked);
        harmRl.setOnClickListener(this::onViewClicked);
        cureMsgRl.setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        age = getIntent().getStringExtra("age");
        type = getIntent().getIntExtra("type", 1);
        titleTv.setText(type == 1 ? "儿童伤害详情" : "儿童事故详情");

        // Defaults to 0 when the extra is missing, and the id is passed on without checks.
        int id = getIntent().getIntExtra("id", 0);
        // Requested last, after all views are found, because showDetails writes into them.
        presenter.getHarmDetails(id);
    }

    @Override
    public void initData() {

    }

    /**
     * Handles the back image and the three section headers. Each header flips its own flag, hides
     * or shows its content layout, and sets its arrow to item_up_icon when expanded or
     * item_drwo_icon when collapsed.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.baby_msg_rl) {
            //处理宝贝信息布局点击事件
            if (babyMsgExpanded) {
                //布局展开时收起布局
                babyMsgExpanded = false;
                //修改箭头图标
                showImg1.setImageResource(R.drawable.item_drwo_icon);
                //修改显示状态
                babyMsgContent.setVisibility(View.GONE);
            } else {
                //布局收起时展开布局
                babyMsgExpanded = true;
                //修改箭头图标
                showImg1.setImageResource(R.drawable.item_up_icon);
                //修改显示状态
                babyMsgContent.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.harm_rl) {
            //处理伤害信息布局点击事件
            if (harmExpanded) {
                //布局展开时收起布局
                harmExpanded = false;
                //修改箭头图标
                showImg2.setImageResource(R.drawable.item_drwo_icon);
                //修改显示状态
                harmContent.setVisibility(View.GONE);
            } else {
                //布局收起时展开布局
                harmExpanded = true;
                //修改箭头图标
                showImg2.setImageResource(R.drawable.item_up_icon);
                //修改显示状态
                harmContent.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.cure_msg_rl) {
            //处理处理信息布局点击事件
            if (cureExpanded) {
                //布局展开时收起布局
                cureExpanded = false;
                //修改箭头图标
                showImg3.setImageResource(R.drawable.item_drwo_icon);
                //修改显示状态
                cureMsgContent.setVisibility(View.GONE);
            } else {
                //布局收起时展开布局
                cureExpanded = true;
                //修改显示状态
                cureMsgContent.setVisibility(View.VISIBLE);
                //修改箭头图标
                showImg3.setImageResource(R.drawable.item_up_icon);
            }
        } else if (id == R.id.left_img) {
            finish();
        }
    }

    @Override
    public void showDetails(BabyHarmDetailsBean bean) {

        // Without data nothing is written, so every label keeps its layout text.
        if (bean.getData() != null) {
            BabyHarmDetailsBean.DataBean data = bean.getData();
            className.setText("班级： " + data.getClassName());
            babyName.setText("姓名： " + data.getStuName());
            // 0 is shown as female, and every other value, including unknown codes, is shown as
            // male.
            babySex.setText(data.getSex() == 0 ? "性别： 女" : "性别： 男");

            // Keeps the text before the first space, dropping a time part, so "D T" becomes "D". A
            // value with no space is shown whole, and a null birthday throws inside the try, so
            // the catch prints it as "null".
            try {
                String birthday = data.getBirthday().split(" ")[0];
                babyBirthTime.setText("出生日期： " + birthday);
            } catch (Exception e) {
                babyBirthTime.setText("出生日期： " + data.getBirthday());
            }

            // Uses the age from the intent, not a value from data.
            babyAge.setText("年龄： " + age + "岁");

            harmCreateTime.setText("发生时间： " + data.getHappenTime());
            dutyPerson.setText("当班责任人： " + data.getPrincipal());

            // Type 1 shows the hurt type under a harm label, and any other type shows the thing
            // type under an accident label.
            harmType.setText(type == 1 ? "伤害类型： " + data.getHurtTypeChinese() : "事故类型： " + data.getThingTypeChinese());
            // The nature row is made visible only for type 1, and for other types its visibility
            // stays as the layout sets it.
            if (type == 1) {
                harmNature.setVisibility(View.VISIBLE);
                harmNature.setText("伤害性质： " + data.getHurtNatureChinese());
            }
            harmPart.setText("损伤部位： " + data.getMarPlaceChinese());
            createLocation.setText("发生地点： " + data.getOccurAddressChinese());
            createActivity.setText("发生时活动： " + data.getOccurDoingChinese());

            // These treatment and outcome rows are filled the same way for both types.
            disposeWay.setText("受伤后处理方式：" + data.getHurtStyleChinese());
            resultStatus.setText("愈后：" + data.getGetWellChinese());

            diagnoseOpinion.setText("诊断意见： " + data.getDiagnoseSay());
            gardenOpinion.setText("园所领导意见： " + data.getLeaderSay());

            // The same two views carry different content by type. For harm they show who was
            // present and the counting standard; otherwise they show a description of what
            // happened and the accident nature.
            if (type == 1) {
                correlationPerson.setText("发生时和谁在一起: " + data.getOccurTogetherChinese());
                accidentNature.setText("伤害统计标准： " + data.getHurtCountChinese());
            } else {
                correlationPerson.setText("简述发生经过： " + data.getOccurAfter());
                accidentNature.setText("事故性质： " + data.getThingNatureChinese());
            }
        }
    }
}
