package com.dalderen.qltbus.ui.parantBus.details;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.BusLocationAdapter;
import app.bus.location.LocationListPresenter;
import app.bus.location.LocationListView;
import app.core.MainApplication;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.BusIndexDataBean;
import com.dalderen.qltbus.bean.LocationListBean;
import com.dalderen.qltbus.bean.StudentBusHistoryBean;

import java.util.List;

/**
 * Parent screen for one bus trip. It fills the header from the intent bean and asks the presenter
 * for the route's location list, which it shows in cl3.
 */
public class BusDetailsParentActivity extends BaseActivity<LocationListPresenter> implements LocationListView {
    public TextView cl2;
    public TextView clockInTime;
    public TextView clockInLog1;
    public ImageView clockOutTime;
    public TextView clockOutLog;
    public RelativeLayout makeCardIn;
    public TextView makeCardOut;
    public TextView cl2ClockInTime;
    public TextView cl2ClockInLog1;
    public TextView cl2ClockOutTime;
    public TextView cl2ClockOutLog;
    public TextView cl2MakeCardIn;
    public TextView cl2MakeCardOut;
    public TextView cl3ClockInTime;
    public View cl3ClockInLog1;
    public TextView cl3ClockOutTime;
    public TextView cl3ClockOutLog;
    public TextView cl3MakeCardIn;
    public TextView cl3MakeCardOut;
    public TextView temp2;
    public TextView commentBtn;

    @Override
    public LocationListPresenter initPresenter() {
        // smartView is set here and used by initView for loadLocationList, so this must run before
        // initView.
        smartView = new LocationListPresenter(this);
        return smartView;
    }

    public List leaveHistoryLl;
    public LocationListPresenter smartView;
    public TextView title;
    public ImageView rightTv;
    public TextView teacherNameTv;
    public ImageView teacherClassTv;
    public ImageView dateTv;
    public View calendarView;
    public RelativeLayout salaryTv;
    public int leaveRv;
    public int cardMsgLl;
    public TextView teacherHead;
    public RecyclerView cl3;

    @Override
    public void showLocationList(LocationListBean bean) {
        leaveHistoryLl = bean.getData();
        // Null or empty data only logs and returns. No adapter is set, so whatever cl3 already
        // showed stays on screen.
        if (leaveHistoryLl == null || leaveHistoryLl.size() == 0) {
            ConsoleLogUtils.logDebug("暂无数据");
            return;
        }
        BusLocationAdapter adapter = new BusLocationAdapter(this, leaveHistoryLl);
        cl3.setAdapter(adapter);
    }

    @Override
    public int getContentView() {
        return R.layout.qlt_bus_act_details_s;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = (TextView) findViewById(R.id.left_tv);
        rightTv = (ImageView) findViewById(R.id.left_img);

        teacherHead = ((TextView) findViewById(R.id.title_tv));
        teacherNameTv = ((TextView) findViewById(R.id.right_tv));
        teacherClassTv = ((ImageView) findViewById(R.id.right_img));
        dateTv = ((ImageView) findViewById(R.id.right_img1));
        calendarView = (View) findViewById(R.id.base_line);
        salaryTv = (RelativeLayout) findViewById(R.id.title_rl);
        cl2 = (TextView) findViewById(R.id.bus_name);
        temp2 = (TextView) findViewById(R.id.run_status);


        clockInTime = (TextView) findViewById(R.id.tv_go_type1);
        clockInLog1 = (TextView) findViewById(R.id.start_location);
        clockOutTime = (ImageView) findViewById(R.id.ori_view);
        clockOutLog = (TextView) findViewById(R.id.end_location);
        makeCardIn = (RelativeLayout) findViewById(R.id.location_rl);

        makeCardOut = (TextView) findViewById(R.id.tv_start_time);

        cl2ClockInTime = (TextView) findViewById(R.id.tv_arrive_time);
        cl2ClockInLog1 = (TextView) findViewById(R.id.tv_driver_name);

        cl2ClockOutTime = (TextView) findViewById(R.id.tv_driver_phone);
        cl2ClockOutLog = (TextView) findViewById(R.id.tv_teacher_name);
        cl2MakeCardIn = (TextView) findViewById(R.id.tv_teacher_phone);
        cl2MakeCardOut = (TextView) findViewById(R.id.bus_license);


        cl3ClockInTime = (TextView) findViewById(R.id.tv_go_type);
        cl3ClockInLog1 = (View) findViewById(R.id.line);
        cl3ClockOutTime = (TextView) findViewById(R.id.bus_student_status_tv);
        cl3ClockOutLog = (TextView) findViewById(R.id.tv_btn);
        cl3MakeCardIn = (TextView) findViewById(R.id.driver_up_btn);
        cl3MakeCardOut = (TextView) findViewById(R.id.driver_over_btn);
        commentBtn = (TextView) findViewById(R.id.comment_btn);
        cl3 = (RecyclerView) findViewById(R.id.rect_view);


        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        teacherHead.setText("校车行程");
        teacherHead.setVisibility(View.VISIBLE);

        // These app-wide ids (user, school, child) are read once when the screen is built. Later
        // changes to the logged-in user are not picked up while the screen stays open.
        leaveRv = MainApplication.Companion.requireInstance().getAppBean().getUser_id();

        cardMsgLl = (int) SpUtils.getValue("compId", 0);

        tagTv1 = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();

        tagTv2 = MainApplication.Companion.requireInstance().getAppBean().getBaby().getId();

        //请求网络 获取详细row 0 首页 获取详细 1 查看更多-》历史乘车
        int type = getIntent().getIntExtra("type", 0);
        // The two tags 送 and 接 are filled the same way for both entry types. Only the trip fields
        // below depend on the type.
        clockInTime.setText("送");
        clockInTime.setTextColor(ContextCompat.getColor(this, R.color.color_2CBA5E));
        clockInTime.setBackgroundResource(R.drawable.qlt_bus_shape_bg_2cba5e_4_line);
        cl3ClockInTime.setText("接");
        cl3ClockInTime.setTextColor(ContextCompat.getColor(this, R.color.color_F5894E));
        cl3ClockInTime.setBackgroundResource(R.drawable.qlt_bus_shape_bg_f5e94e_4_line);


        //bean 显示详情 bean1 显示历史
        if (type == 0) {

            // The "OBJ" extra must match the type flag: a SplitBean sent with type 0 fails this
            // cast, and a missing extra gives null and fails at bean.getRoute_id().
            BusIndexDataBean.DataBean bean = (BusIndexDataBean.DataBean) getIntent().getSerializableExtra("OBJ");

            // The request is sent only after cl3 is bound above, so showLocationList always has a
            // RecyclerView to fill, even if the presenter answers at once.
            smartView.loadLocationList(tagTv1, bean.getRoute_id(), bean.getCar_id(), tagTv2);

            cl2.setText(bean.getCar_name());

            cl2MakeCardOut.setText("车牌号： " + bean.getNum_plate());

            makeCardOut.setText("发车时间： " + bean.getDe_time());
            cl2ClockInTime.setText("预计到达时间：" + bean.getArr_time());
            clockInLog1.setText(bean.getDeparture_station_name());
            clockOutLog.setText(bean.getTerminus_name());

            // Both entry types show the teacher name, phone and plate rows and hide the divider
            // and student status row.
            cl3MakeCardIn.setVisibility(View.VISIBLE);
            cl2ClockOutLog.setVisibility(View.VISIBLE);
            cl2MakeCardIn.setVisibility(View.VISIBLE);
            cl2MakeCardOut.setVisibility(View.VISIBLE);
            cl3ClockInLog1.setVisibility(View.GONE);
            cl3ClockOutTime.setVisibility(View.GONE);
            cl2ClockOutLog.setText("跟车老师： " + bean.getTea_name());
            cl2MakeCardIn.setText("电话： " + bean.getTea_phone());


            // Status mapping: 2 is shown as 行驶中 on blue, 3 as 已结束 on grey, 1 as 已上车. Any other
            // value, including 0, falls through to 未行驶. Statuses 1 and the fallback share one
            // background.
            if (bean.getStatus() == 2) {
                temp2.setText("行驶中");
                temp2.setBackgroundResource(R.drawable.qlt_bus_shape_4ebbf5_12);
            } else if (bean.getStatus() == 3) {
                temp2.setText("已结束");
                temp2.setBackgroundResource(R.drawable.qlt_bus_shape_999999_12);
            } else if (bean.getStatus() == 1) {
                temp2.setText("已上车");
                temp2.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
            } else {
                temp2.setText("未行驶");
                temp2.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
            }

        } else {

            // Same layout filling as the type 0 branch, but read from a history SplitBean. Any
            // change to labels, visibility or status colours must be made in both branches.
            StudentBusHistoryBean.DataBean.DataBeanX.SplitBean bean1 = (StudentBusHistoryBean.DataBean.DataBeanX.SplitBean) getIntent().getSerializableExtra("OBJ");

            smartView.loadLocationList(tagTv1, bean1.getRoute_id(), bean1.getCar_id(), tagTv2);

            cl2.setText(bean1.getCar_name());

            cl2MakeCardOut.setText("车牌号： " + bean1.getNum_plate());

            makeCardOut.setText("发车时间： " + bean1.getDe_time());
            cl2ClockInTime.setText("预计到达时间：" + bean1.getArr_time());
            clockInLog1.setText(bean1.getDeparture_station_name());
            clockOutLog.setText(bean1.getTerminus_name());

            cl3MakeCardIn.setVisibility(View.VISIBLE);
            cl2ClockOutLog.setVisibility(View.VISIBLE);
            cl2MakeCardIn.setVisibility(View.VISIBLE);
            cl2MakeCardOut.setVisibility(View.VISIBLE);
            cl3ClockInLog1.setVisibility(View.GONE);
            cl3ClockOutTime.setVisibility(View.GONE);
            cl2ClockOutLog.setText("跟车老师： " + bean1.getTea_name());
            cl2MakeCardIn.setText("电话： " + bean1.getTea_phone());


            if (bean1.getStatus() == 2) {
                temp2.setText("行驶中");
                temp2.setBackgroundResource(R.drawable.qlt_bus_shape_4ebbf5_12);
            } else if (bean1.getStatus() == 3) {
                temp2.setText("已结束");
                temp2.setBackgroundResource(R.drawable.qlt_bus_shape_999999_12);
            } else if (bean1.getStatus() == 1) {
                temp2.setText("已上车");
                temp2.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
            } else {
                temp2.setText("未行驶");
                temp2.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
            }
        }

    }

    public int tagTv1;
    public int tagTv2;


    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The only listener wired in initView is the back image, so any click here closes the screen.
     */
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showMessage(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }
}
