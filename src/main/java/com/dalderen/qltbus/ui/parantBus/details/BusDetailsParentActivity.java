/*
 * Shows one bus trip to a parent. initView binds every view, reads the user, school and child ids
 * from the application bean, and then uses the "type" extra to decide which bean class to cast the
 * "OBJ" extra to. It fills the header from that bean and asks locationListPresenter for the
 * route's stops, passing the school, route, car and child ids. The presenter answers through
 * showLocationList, which hands the stops to a BusLocationAdapter on locationRv, or through
 * showMessage, which only logs. Both branches share the same view setup and the same
 * status-to-label mapping.
 */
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
 * for the route's location list, which it shows in locationRv.
 */
public class BusDetailsParentActivity extends BaseActivity<LocationListPresenter> implements LocationListView {
    /**
     * Header and detail views are public fields that only initView sets, so they are null until it
     * has run.
     */
    public TextView busNameTv;
    public TextView sendTagTv;
    public TextView startLocationTv;
    public ImageView oriView;
    public TextView endLocationTv;
    public RelativeLayout locationRl;
    public TextView startTimeTv;
    public TextView arriveTimeTv;
    public TextView driverNameTv;
    public TextView driverPhoneTv;
    public TextView teacherNameTv;
    public TextView teacherPhoneTv;
    public TextView busLicenseTv;
    public TextView pickUpTagTv;
    public View lineView;
    public TextView studentStatusTv;
    public TextView btnTv;
    public TextView driverUpBtn;
    public TextView driverOverBtn;
    public TextView runStatusTv;
    public TextView commentBtn;

    @Override
    public LocationListPresenter initPresenter() {
        // locationListPresenter is set here and used by initView for loadLocationList, so this must
        // run before initView.
        locationListPresenter = new LocationListPresenter(this);
        return locationListPresenter;
    }

    /**
     * Holds the raw list from the last presenter response and is replaced on every
     * showLocationList call.
     */
    public List locationList;
    public LocationListPresenter locationListPresenter;
    public TextView leftTv;
    public ImageView backImage;
    public TextView rightTv;
    public ImageView rightImg;
    public ImageView rightImg1;
    public View baseLine;
    public RelativeLayout titleRl;
    public int userId;
    /**
     * Read in initView from SpUtils under "compId", falling back to 0 when nothing is stored.
     */
    public int compId;
    public TextView titleTv;
    /**
     * Bound to R.id.rect_view; showLocationList sets a fresh adapter on it for each non-empty
     * result.
     */
    public RecyclerView locationRv;

    @Override
    public void showLocationList(LocationListBean bean) {
        locationList = bean.getData();
        // Null or empty data only logs and returns. No adapter is set, so whatever locationRv
        // already showed stays on screen.
        if (locationList == null || locationList.size() == 0) {
            ConsoleLogUtils.logDebug("暂无数据");
            return;
        }
        // A new adapter is built per response instead of updating an old one, so each non-empty
        // callback fully replaces the rows shown.
        BusLocationAdapter adapter = new BusLocationAdapter(this, locationList);
        locationRv.setAdapter(adapter);
    }

    @Override
    public int getContentView() {
        // This layout must contain every id that initView looks up; an id it lacks makes
        // findViewById return null, and the first call on that view then fails.
        return R.layout.qlt_bus_act_details_s;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftTv = (TextView) findViewById(R.id.left_tv);
        backImage = (ImageView) findViewById(R.id.left_img);

        titleTv = ((TextView) findViewById(R.id.title_tv));
        rightTv = ((TextView) findViewById(R.id.right_tv));
        rightImg = ((ImageView) findViewById(R.id.right_img));
        rightImg1 = ((ImageView) findViewById(R.id.right_img1));
        baseLine = findViewById(R.id.base_line);
        titleRl = (RelativeLayout) findViewById(R.id.title_rl);
        busNameTv = (TextView) findViewById(R.id.bus_name);
        runStatusTv = (TextView) findViewById(R.id.run_status);


        sendTagTv = (TextView) findViewById(R.id.tv_go_type1);
        startLocationTv = (TextView) findViewById(R.id.start_location);
        oriView = (ImageView) findViewById(R.id.ori_view);
        endLocationTv = (TextView) findViewById(R.id.end_location);
        locationRl = (RelativeLayout) findViewById(R.id.location_rl);

        startTimeTv = (TextView) findViewById(R.id.tv_start_time);

        arriveTimeTv = (TextView) findViewById(R.id.tv_arrive_time);
        driverNameTv = (TextView) findViewById(R.id.tv_driver_name);

        driverPhoneTv = (TextView) findViewById(R.id.tv_driver_phone);
        teacherNameTv = (TextView) findViewById(R.id.tv_teacher_name);
        teacherPhoneTv = (TextView) findViewById(R.id.tv_teacher_phone);
        busLicenseTv = (TextView) findViewById(R.id.bus_license);


        pickUpTagTv = (TextView) findViewById(R.id.tv_go_type);
        lineView = findViewById(R.id.line);
        studentStatusTv = (TextView) findViewById(R.id.bus_student_status_tv);
        btnTv = (TextView) findViewById(R.id.tv_btn);
        driverUpBtn = (TextView) findViewById(R.id.driver_up_btn);
        driverOverBtn = (TextView) findViewById(R.id.driver_over_btn);
        commentBtn = (TextView) findViewById(R.id.comment_btn);
        locationRv = (RecyclerView) findViewById(R.id.rect_view);


        // Only the back arrow is wired, and onViewClicked finishes the screen whichever view it is
        // given.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        titleTv.setText("校车行程");
        titleTv.setVisibility(View.VISIBLE);

        // These ids are read before the type branch because both branches send schoolId and babyId
        // to loadLocationList.
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();

        compId = (int) SpUtils.getValue("compId", 0);

        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();

        babyId = MainApplication.Companion.requireInstance().getAppBean().getBaby().getId();

        //请求网络 获取详细row 0 首页 获取详细 1 查看更多-》历史乘车
        int type = getIntent().getIntExtra("type", 0);
        // The send and pick-up tags get the same text, colour and outline in both branches, so
        // they are styled once, before the type check.
        sendTagTv.setText("送");
        sendTagTv.setTextColor(ContextCompat.getColor(this, R.color.color_2CBA5E));
        sendTagTv.setBackgroundResource(R.drawable.qlt_bus_shape_bg_2cba5e_4_line);
        pickUpTagTv.setText("接");
        pickUpTagTv.setTextColor(ContextCompat.getColor(this, R.color.color_F5894E));
        pickUpTagTv.setBackgroundResource(R.drawable.qlt_bus_shape_bg_f5e94e_4_line);


        //bean 显示详情 bean1 显示历史
        if (type == 0) {

            // For type 0 the extra must be a BusIndexDataBean.DataBean; any other class makes this
            // cast throw ClassCastException.
            BusIndexDataBean.DataBean bean = (BusIndexDataBean.DataBean) getIntent().getSerializableExtra("OBJ");

            // The request is sent only after locationRv is bound above, so showLocationList always
            // has a RecyclerView to fill, even if the presenter answers at once.
            locationListPresenter.loadLocationList(schoolId, bean.getRoute_id(), bean.getCar_id(), babyId);

            busNameTv.setText(bean.getCar_name());

            busLicenseTv.setText("车牌号： " + bean.getNum_plate());

            startTimeTv.setText("发车时间： " + bean.getDe_time());
            arriveTimeTv.setText("预计到达时间：" + bean.getArr_time());
            startLocationTv.setText(bean.getDeparture_station_name());
            endLocationTv.setText(bean.getTerminus_name());

            // Both branches apply the same visibility: the driver button, teacher name and phone
            // and the licence plate are shown, and the divider and student status are hidden.
            driverUpBtn.setVisibility(View.VISIBLE);
            teacherNameTv.setVisibility(View.VISIBLE);
            teacherPhoneTv.setVisibility(View.VISIBLE);
            busLicenseTv.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
            studentStatusTv.setVisibility(View.GONE);
            teacherNameTv.setText("跟车老师： " + bean.getTea_name());
            teacherPhoneTv.setText("电话： " + bean.getTea_phone());


            // Status 2 shows "行驶中" on the blue shape and 3 shows "已结束" on the grey one. Status 1
            // shows "已上车", and every other value shows "未行驶"; these last two share one background.
            // For example, status 0 or 5 both display "未行驶".
            if (bean.getStatus() == 2) {
                runStatusTv.setText("行驶中");
                runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_4ebbf5_12);
            } else if (bean.getStatus() == 3) {
                runStatusTv.setText("已结束");
                runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_999999_12);
            } else if (bean.getStatus() == 1) {
                runStatusTv.setText("已上车");
                runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
            } else {
                runStatusTv.setText("未行驶");
                runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
            }

        } else {

            // Any type other than 0 lands here, not only 1, and the extra must then be a history
            // SplitBean or the cast throws.
            StudentBusHistoryBean.DataBean.DataBeanX.SplitBean bean1 = (StudentBusHistoryBean.DataBean.DataBeanX.SplitBean) getIntent().getSerializableExtra("OBJ");

            locationListPresenter.loadLocationList(schoolId, bean1.getRoute_id(), bean1.getCar_id(), babyId);

            busNameTv.setText(bean1.getCar_name());

            busLicenseTv.setText("车牌号： " + bean1.getNum_plate());

            startTimeTv.setText("发车时间： " + bean1.getDe_time());
            arriveTimeTv.setText("预计到达时间：" + bean1.getArr_time());
            startLocationTv.setText(bean1.getDeparture_station_name());
            endLocationTv.setText(bean1.getTerminus_name());

            driverUpBtn.setVisibility(View.VISIBLE);
            teacherNameTv.setVisibility(View.VISIBLE);
            teacherPhoneTv.setVisibility(View.VISIBLE);
            busLicenseTv.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
            studentStatusTv.setVisibility(View.GONE);
            teacherNameTv.setText("跟车老师： " + bean1.getTea_name());
            teacherPhoneTv.setText("电话： " + bean1.getTea_phone());


            // Same mapping as the type-0 branch: 2 running, 3 ended, 1 boarded, anything else not
            // running.
            if (bean1.getStatus() == 2) {
                runStatusTv.setText("行驶中");
                runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_4ebbf5_12);
            } else if (bean1.getStatus() == 3) {
                runStatusTv.setText("已结束");
                runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_999999_12);
            } else if (bean1.getStatus() == 1) {
                runStatusTv.setText("已上车");
                runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
            } else {
                runStatusTv.setText("未行驶");
                runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
            }
        }

    }

    /**
     * Set in initView before the loadLocationList call that sends them.
     */
    public int schoolId;
    public int babyId;


    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Ignores which view was clicked and always finishes the activity.
     */
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // Presenter messages are only written to the debug log; nothing is shown on screen.
        ConsoleLogUtils.logDebug(msg);
    }
}
