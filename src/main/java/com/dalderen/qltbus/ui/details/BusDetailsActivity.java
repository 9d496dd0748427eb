/*
 * Runs the school bus trip screen. It lists a route's stops and the students for one stop, lets
 * the user depart, confirm arrival, move to the next stop or end the trip, and lets them mark
 * students on or off the bus while counters and two progress rings stay in step. LocationPresenter
 * supplies the data: showLocationList fills the stops and derives the current stop, stationState
 * and the submit label, then requests students, which arrive in showLocationStatus. Socket student
 * events from WebSocketService go through messageHandler and edit the same rows and counters a tap
 * edits, and a Timer polls network state every five seconds to resend the socket request and
 * reload. The submit button's text doubles as trip state and is read by click, socket and save
 * code alike.
 */
package com.dalderen.qltbus.ui.details;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.comm.rely.comm.websokcet.WebSocketInterface;
import com.comm.rely.comm.websokcet.WebSocketMsg;
import com.comm.rely.comm.websokcet.WebSocketService;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.EncodeUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.widget.CircularProgressView;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.BusIndexDataBean;
import com.dalderen.qltbus.bean.LocationListBean;
import com.dalderen.qltbus.bean.LocationStatusBean;
import com.dalderen.qltbus.bean.WebSocketSendBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter2.BusLocationAdapter;
import app.adapter2.StudentAdapter;
import app.bus.student.LocationPresenter;
import app.bus.student.LocationView;
import app.core.MainApplication;
import app.support.AppConstants;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;

/**
 * Presenter callbacks, socket callbacks, the timer and click handlers all share these fields. The
 * timer thread writes reconnectState and isRefreshing directly, and all other UI work is posted to
 * the main thread.
 */
public class BusDetailsActivity extends BaseActivity<LocationPresenter> implements LocationView {
    ImageView leftImg;
    TextView titleTv;
    TextView rightTv;
    ImageView rightImg;
    TextView busNameTv;
    TextView busLicenseTv;
    TextView startLocationTv;
    TextView endLocationTv;
    TextView startTimeTv;
    TextView arriveTimeTv;
    TextView driverNameTv;
    TextView driverPhoneTv;
    TextView teacherNameTv;
    TextView teacherPhoneTv;
    TextView goTypeTv;
    TextView goTypeTv1;

    /**
     * Name of the stop after the current one. showLocationList sets it only when the current stop
     * is not the last, so otherwise it keeps its previous value, which is null before any load.
     */
    String nextSiteName;

    RecyclerView siteRecyclerView;
    TextView stuTypeTv;
    TextView busUpNumTv;
    TextView leaveNumTv;

    TextView submitBtn;
    TextView moreBtn;
    private LocationPresenter presenter;
    /**
     * Route stops in order, replaced on each non-empty list response. Index 0 is the first stop
     * and the last index the terminus, and many checks read the status of those two ends.
     */
    private List<LocationListBean.DataBean> siteList;
    private BusLocationAdapter siteAdapter;
    /**
     * Set when a stop is tapped and appended to the message logged when a student tap is refused.
     */
    private String selectedSiteName;
    /**
     * Reset at the start of each showLocationList and set when any stop has status 1. It then
     * chooses nextSiteId over currentSiteId for the middle-stop student request.
     */
    private boolean hasPendingStudentAtSite;
    /**
     * 当前站、下一站名称 id
     */
    private String currentSiteName;
    private int currentSiteId;

    /**
     * Compared with currentSiteId and nextSiteId to decide whether the bus is at the first stop,
     * the terminus or in between.
     */
    private int firstSiteId, lastSiteId;
    private String firstSiteName;
    private int nextSiteId;

    /**
     * Per-trip record ids of the stops. Arrival, next-stop, boarding and alighting calls send
     * these rather than the stop ids.
     */
    private int currentSiteHistoryId;
    private int nextSiteHistoryId;
    private int firstSiteHistoryId;

    /**
     * Chosen in showLocationList, it decides which student request is sent, which socket events
     * are applied and whether boarding taps are allowed.
     */
    private int stationState = 0; //0 : 中间站，1 ： 起点站，2 ： 终点站
    private int alreadyNum = 0; //已上车人数，往程：上车数量
    private int expectNum = 0; //总人数 往程：总人数
    /**
     * Off-bus figures for the viewed stop, shown as "down/expected" on trips that are not type 0.
     */
    private int alreadyDownNum = 0;
    private int expectDownNum = 0;
    /**
     * Index of the stop the last list load marked current. Student taps are accepted only while
     * runningSiteIndex still equals it. If a load finds no current stop, it keeps its old value,
     * which starts at 0.
     */
    private int currentSiteIndex;
    /**
     * Students for the requested stop, one group per class. Group 0 also carries the stop and
     * route totals that showLocationStatus reads into the counters.
     */
    private List<LocationStatusBean.DataBean> studentGroupList;
    MyRecyclerView babyRecyclerView;
    private StudentAdapter studentAdapter;
    private int empId;
    private int compId;
    private int schoolId;

    /**
     * Trip passed in the launching Intent under "OBJ". getType 0 is labelled 接 and any other value
     * 送, and getStatus 3 disables student edits and hides the submit button.
     */
    private BusIndexDataBean.DataBean busData;
    /**
     * Route-wide totals taken from group 0 on each status response. Taps, socket events and
     * cancels then adjust them locally until the next response overwrites them.
     */
    private int routeTotalStudent;
    private int routeTotalStudentInCar;
    private int routeTotalStudentOffCar;
    LinearLayout studentLinearLayout;
    LinearLayout babyNumLinearLayout;
    TextView stuNumTv;
    TextView locationNameTv;
    CircularProgressView allStudentProgressView;
    TextView allPercentageTv;
    TextView allStudentNumTv;
    CircularProgressView locationProgressView;
    TextView locationPercentageTv;
    TextView locationNumTv;
    TextView progressTitle1Tv;
    TextView progressTitle2Tv;

    LinearLayout errorLayout;
    /**
     * Polling timer created in initView. Its task runs on the timer's own thread.
     */
    private Timer refreshTimer;
    /**
     * Holds the latest value from EncodeUtils.getNetworkState. The timer shows errorLayout when it
     * is 1, and for any other value it resends the socket request and may reload.
     */
    private int reconnectState = 1, lastReconnectState = 1;
    private String numPlate;
    private Dialog dialog;
    /**
     * Taken from the Intent extra "isStart" with a default of 0. When it is 1, a 发车 click only
     * logs and sends nothing.
     */
    private int isStart;
    /**
     * Stops the timer from posting more than one reload while the network state stays non-1. It
     * clears when the state returns to 1. For example, states 0,0,0,1,0 on successive ticks reload
     * on the first and fifth tick only.
     */
    private boolean isRefreshing = false;
    SmartRefreshLayout refreshLayout;
    private ObjectAnimator rotateAnimator;
    ImageView refreshImg;
    TextView refreshBtn;
    TextView progressTitleTv;
    TextView runStatusTv;
    TextView busStudentStatusTv;
    View lineView;
    /**
     * shType is written only by messageHandler and read as this.shType in onStudentClick's non-tap
     * branch.
     */
    private int shType;
    private int groupPosition;
    private int childPosition;

    /**
     * Index of the stop whose students are shown. Each list load sets it to the current stop, the
     * stop listener sets it to the tapped stop, and it is also passed to every new StudentAdapter.
     */
    private int runningSiteIndex;
    /**
     * Applies a socket student event on the thread that built the activity. webSocketBus queues
     * one Message per changed student, carrying the new shType and the group and row indices, and
     * this code indexes into whatever studentGroupList holds when it runs.
     */
    Handler messageHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            // groupPosition and childPosition are shared fields. A click sets them too; a later
            // cancel confirm changes the student it was opened for, not these positions.
            shType = data.getInt("ShType");
            data.getString("SignId");
            groupPosition = data.getInt("tempGroupPosition");
            childPosition =  data.getInt("tempChildPosition");

            // A boarding event (shType 1) is applied on a type 0 trip only at a middle stop
            // (stationState 0), and on other trip types only at the first stop (stationState 1).
            // Every other combination falls through and changes nothing.
            if (shType == 1) {
                if (busData.getType() == 0) {
                    if (stationState == 0) {
                        studentGroupList.get(groupPosition).getStudents().get(childPosition).setStatus(1);
                        studentAdapter.notifyDataSetChanged();
                        alreadyNum++;
                        routeTotalStudentInCar++;
                        busUpNumTv.setText(alreadyNum + "/" + expectNum);
                        updateStatistics();
                        // leave_num comes from group 0 of the last status response. The local edit
                        // above does not change it.
                        leaveNumTv.setText(Integer.toString(studentGroupList.get(0).getLeave_num()));
                        return;
                    }
                } else if (stationState == 1) {
                    studentGroupList.get(groupPosition).getStudents().get(childPosition).setStatus(1);
                    studentAdapter.notifyDataSetChanged();
                    alreadyNum++;
                    routeTotalStudentInCar++;
                    busUpNumTv.setText(alreadyNum + "/" + expectNum);
                    updateStatistics();
                    leaveNumTv.setText(Integer.toString(studentGroupList.get(0).getLeave_num()));
                    return;
                }
            } else if (busData.getType() == 1 && stationState != 1) {
                studentGroupList.get(groupPosition).getStudents().get(childPosition).setStatus(2);
                studentAdapter.notifyDataSetChanged();
                alreadyDownNum++;
                routeTotalStudentOffCar++;
                busUpNumTv.setText(alreadyDownNum + "/" + expectDownNum);
                updateStatistics();
                leaveNumTv.setText(Integer.toString(studentGroupList.get(0).getLeave_num()));
            }
        }
    };


    @Override
    public int getContentView() {
        return R.layout.qlt_bus_act_details;
    }

    @Override
    public void initData() {
        WebSocketService.setOnWebSocketMsgAction(new WebSocketInterface() {
            @Override
            public void websocketopen() {
                // On every open, the student-event request is resent before the banner is hidden
                // and the stops reloaded. The reload then cascades to a fresh student request from
                // showLocationList.
                sendBrushCardRequest();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (errorLayout != null){
                            LogUtils.e("------------------------66666666666666666--------------------");
                            errorLayout.setVisibility(View.GONE);
                        }
                        refreshLayout.autoRefresh();
                        presenter.requestLocationList(empId, compId, busData.getRoute_id(), busData.getCar_id());

                    }
                });
            }

            @Override
            public void webSocketBus(WebSocketMsg value) {
                //① socket收到学生上下车数据
                //② 学生状态未变化时才通知界面更新
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (errorLayout != null){
                            LogUtils.e("------------------------4444444--------------------");
                            errorLayout.setVisibility(View.GONE);
                        }
                    }
                });

                // Events are matched against studentGroupList, so any that arrive before the first
                // status response are dropped, not queued.
                if (studentGroupList == null || studentGroupList.size() == 0 || value.getData() == null) {
                    return;
                }
                LogUtils.e("WebSocket----------------远程WebSocket触发页面更新-------------------");
                // While the button reads 到达站点, socket events are ignored entirely.
                if ("到达站点".equals(submitBtn.getText().toString())) {
                    return;
                }
                // Finds the group by class id, then the row by student id, and searches only the
                // first matching group. For example, an event with classId 7 and babyId 42 scans
                // class 7's group. If row 42 already has status 1 and the event's shType is 1,
                // nothing is queued. If 42 is not in that group, the method returns without
                // checking other groups.
                for (int i = 0; i < studentGroupList.size(); i++) {
                    if (studentGroupList.get(i).getClass_id() == value.getData().getClassId()) {
                        for (int i1 = 0; i1 <studentGroupList.get(i).getStudents().size() ; i1++) {
                            if (value.getData().getBabyId()
                                    == studentGroupList.get(i).getStudents().get(i1).getStudent_id()) {


                                //已上车
                                if ((value.getData().getShType() == 1 && studentGroupList.get(i).getStudents().get(i1).getStatus() != 1) ||
                                        (value.getData().getShType() == 2 && studentGroupList.get(i).getStudents().get(i1).getStatus() != 2)) {

                                    // Only indices travel in the Message, so the handler rereads
                                    // the row on the main thread instead of touching the list from
                                    // this callback.
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("ShType", value.getData().getShType());
                                    bundle.putString("SignId", value.getData().getSignId());
                                    bundle.putInt("tempGroupPosition", i);
                                    bundle.putInt("tempChildPosition", i1);
                                    message.setData(bundle);
                                    messageHandler.sendMessage(message);
                                }
                                //如果为已经上车，或下车的情况，界面底部统计字段不变。
                                return;
                            }
                        }
                        return;
                    }
                }




            }

            @Override
            public void webSocketError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("------------------------n55555555555555--------------------");
                        // The banner stays visible until websocketopen, a bus event or a timer
                        // tick with a non-1 network state hides it.
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void webSocketMsg(WebSocketMsg value) {
                // Any other socket message is passed to presenter.onTokenFail along with this
                // listener, and its value is not read.
                presenter.onTokenFail(this);
            }
        });

    }

    /**
     * Asks the server, over the static WebSocketService client, to push student events for this
     * bus's macid and school. Nothing is sent when macid is empty. A null client skips the send
     * but the request is still logged, and a send exception shows the error banner from the main
     * thread.
     */
    private void sendBrushCardRequest() {
        //发送请求
        if (!TextUtils.isEmpty(busData.getMacid())) {
            WebSocketSendBean webSocketSendBean = new WebSocketSendBean();
            webSocketSendBean.setAction("getStudentsBrushCard");
            webSocketSendBean.setMacid(busData.getMacid());
            webSocketSendBean.setSchoolId(schoolId);
            try {
                // The static field is read once, so the null check and the send use the same
                // reference.
                WebSocketClient client = WebSocketService.client;
                if (client != null) {
                    client.send(new Gson().toJson(webSocketSendBean));
                }
            } catch (Exception e1) {
                LogUtils.e("------------------------" + e1.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (errorLayout != null) {
                            LogUtils.e("------------------------333333333333333--------------------");
                            errorLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            Log.e("JWebSocketClient", "websocket动作-----" + new Gson().toJson(webSocketSendBean));
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds views and click handlers, reads the trip from the Intent, then starts the first
        // stop load, the socket request, the poll and pull-to-refresh. It needs presenter already
        // set by initPresenter, because it requests the stops partway through.
        leftImg = (ImageView) findViewById(R.id.left_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        busNameTv = (TextView) findViewById(R.id.bus_name);
        busLicenseTv = (TextView) findViewById(R.id.bus_license);
        startLocationTv = (TextView) findViewById(R.id.start_location);
        endLocationTv = (TextView) findViewById(R.id.end_location);
        startTimeTv = (TextView) findViewById(R.id.tv_start_time);
        arriveTimeTv = (TextView) findViewById(R.id.tv_arrive_time);
        driverNameTv = (TextView) findViewById(R.id.tv_driver_name);
        driverPhoneTv = (TextView) findViewById(R.id.tv_driver_phone);
        teacherNameTv = (TextView) findViewById(R.id.tv_teacher_name);
        teacherPhoneTv = (TextView) findViewById(R.id.tv_teacher_phone);
        goTypeTv = (TextView) findViewById(R.id.tv_go_type);
        goTypeTv1 = (TextView) findViewById(R.id.tv_go_type1);
        siteRecyclerView = (RecyclerView) findViewById(R.id.rect_view);
        stuTypeTv = (TextView) findViewById(R.id.stu_type_tv);
        busUpNumTv = (TextView) findViewById(R.id.bus_up_num);
        leaveNumTv = (TextView) findViewById(R.id.leave_num);
        submitBtn = (TextView) findViewById(R.id.submit);
        moreBtn = (TextView) findViewById(R.id.more_btn);
        studentLinearLayout = (LinearLayout) findViewById(R.id.student_ll);
        babyNumLinearLayout = (LinearLayout) findViewById(R.id.baby_num_ll);
        stuNumTv = (TextView) findViewById(R.id.stu_num);
        locationNameTv = (TextView) findViewById(R.id.tv_location_name);
        allStudentProgressView = (CircularProgressView) findViewById(R.id.all_student_cp_view);
        allPercentageTv = (TextView) findViewById(R.id.all_percentage_tv);
        allStudentNumTv = (TextView) findViewById(R.id.all_student_num);
        locationProgressView = (CircularProgressView) findViewById(R.id.location_cp_view);
        locationPercentageTv = (TextView) findViewById(R.id.location_percentage_tv);
        locationNumTv = (TextView) findViewById(R.id.location_num);
        progressTitle1Tv = (TextView) findViewById(R.id.progress_title1);
        progressTitle2Tv = (TextView) findViewById(R.id.progress_title2);
        babyRecyclerView = (MyRecyclerView) findViewById(R.id.baby_rect_view);
        errorLayout = (LinearLayout) findViewById(R.id.error_tv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_view);
        refreshImg = (ImageView) findViewById(R.id.refresh_img);
        refreshBtn = (TextView) findViewById(R.id.refresh_btn);
        progressTitleTv = (TextView) findViewById(R.id.progress_title);
        runStatusTv = (TextView) findViewById(R.id.run_status);
        busStudentStatusTv = (TextView) findViewById(R.id.bus_student_status_tv);
        lineView = findViewById(R.id.line);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit).setOnClickListener(this::onViewClicked);
        findViewById(R.id.more_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.refresh_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);
        // Registration lets statusEventBus receive close and updateStu events on the main thread.
        EventBus.getDefault().register(this);

        titleTv.setText("校车行程");
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.icon_refresh);
        titleTv.setVisibility(View.VISIBLE);
        // SpUtils returns an Object, so the stored values must be Integers for this unboxing cast.
        // Both reads default to 0.
        schoolId = (int) SpUtils.getValue("schoolId", 0);
        empId = MainApplication.Companion.getInstance().getAppBean().getEmpId();
        compId = (int) SpUtils.getValue("compId", 0);
        // busData must be present. Nearly every method here dereferences it without a null check.
        busData = (BusIndexDataBean.DataBean) getIntent().getSerializableExtra("OBJ");
        isStart = getIntent().getIntExtra("isStart",0);
        // This layout manager refuses vertical scrolling, so the student list itself never scrolls
        // and scrolling is left to its parent.
        babyRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        //初始请求
        presenter.requestLocationList(empId, compId, busData.getRoute_id(), busData.getCar_id());
        numPlate = busData.getNum_plate();
        busNameTv.setText(busData.getCar_name());
        busLicenseTv.setText("车牌号： " + busData.getNum_plate());
        busLicenseTv.setVisibility(View.VISIBLE);
        driverNameTv.setVisibility(View.VISIBLE);
        driverPhoneTv.setVisibility(View.VISIBLE);


        startLocationTv.setText(busData.getDeparture_station_name());
        endLocationTv.setText(busData.getTerminus_name());
        driverNameTv.setText("司机： " + busData.getName());
        driverPhoneTv.setText("电话： " + busData.getPhone());
        startTimeTv.setText("预计发车时间： " + busData.getDe_time());
        arriveTimeTv.setText("预计到达时间：" + busData.getArr_time());

        // Both rings get the same colours and the same 7dp stroke, converted to pixels for the
        // current density.
        locationProgressView.setBackColor(R.color.color_f2f2f2);
        locationProgressView.setProgColor(R.color.color_47D9D8);
        locationProgressView.setProgWidth(DensityUtils2.dpToPx(this, 7.0F));
        locationProgressView.setBackWidth(DensityUtils2.dpToPx(this, 7.0F));

        allStudentProgressView.setBackColor(R.color.color_f2f2f2);
        allStudentProgressView.setProgColor(R.color.color_47D9D8);
        allStudentProgressView.setProgWidth(DensityUtils2.dpToPx(this, 7.0F));
        allStudentProgressView.setBackWidth(DensityUtils2.dpToPx(this, 7.0F));
        busStudentStatusTv.setText(busData.getCurrent_statistics());
        busStudentStatusTv.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        //2：行驶中；3：已结束
        if (busData.getStatus() == 2) {
            runStatusTv.setText("行驶中");
            runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_4ebbf5_12);
        } else if (busData.getStatus() == 3) {
            runStatusTv.setText("已结束");
            runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_999999_12);
        } else if (busData.getStatus() == 1) {
            runStatusTv.setText("已上车");
            runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
        } else {
            runStatusTv.setText("未行驶");
            runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_f5e94e_12);
        }
        // Type 0 keeps the layout's default count label. Every other type switches it to 应下车人数
        // because the shown count is then off-bus numbers.
        if (busData.getType() == 0) {
            goTypeTv.setText("接送类型： 接");
            goTypeTv1.setText("接");
            goTypeTv1.setTextColor(ContextCompat.getColor(this, R.color.color_F5894E));
            goTypeTv1.setBackgroundResource(R.drawable.qlt_bus_shape_bg_f5e94e_4_line);
        } else {
            goTypeTv.setText("接送类型： 送");
            stuNumTv.setText("应下车人数: ");
            goTypeTv1.setText("送");
            goTypeTv1.setTextColor(ContextCompat.getColor(this, R.color.color_2CBA5E));
            goTypeTv1.setBackgroundResource(R.drawable.qlt_bus_shape_bg_2cba5e_4_line);
        }
        //发送请求
        sendBrushCardRequest();


        // The first tick comes after one second, then every five seconds. Every non-1 tick resends
        // the socket request whatever isRefreshing says, but a reload is posted only when
        // isRefreshing was false.
        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //刷新当前状态
                reconnectState = EncodeUtils.getNetworkState(BusDetailsActivity.this);
                if (reconnectState == 1) {
                    isRefreshing = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            lastReconnectState = reconnectState;
                            errorLayout.setVisibility(View.VISIBLE);
                        }
                    });

                } else {
                    sendBrushCardRequest();
                    if (!isRefreshing) {
                        isRefreshing = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                errorLayout.setVisibility(View.GONE);
                                refreshLayout.autoRefresh();
                                presenter.requestLocationList(empId, compId, busData.getRoute_id(), busData.getCar_id());
                            }
                        });
                    }
                }
            }
        }, 1000, 5000);

        // Pull-to-refresh reloads the stops. The spinner stops only when showLocationList or
        // showLocationError calls finishRefresh.
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                presenter.requestLocationList(empId, compId, busData.getRoute_id(), busData.getCar_id());
            }
        });

    }

    @Override
    public void showLocationError(String message) {
        // Ends the pull-to-refresh spinner even when the stop request fails.
        refreshLayout.finishRefresh();
        ConsoleLogUtils.logDebug(message);
    }

    @Override
    public void showListError(String message) {
        ConsoleLogUtils.logDebug(message);
    }

    @Override
    public void showUpdateFailure(String message) {
        ConsoleLogUtils.logDebug(message);
    }

    @Override
    public void showDeleteError(String message) {
        ConsoleLogUtils.logDebug(message);
    }

    @Override
    public void showAddError(String message) {
        ConsoleLogUtils.logDebug(message);
    }

    @Override
    public void showStatusError(String message) {
        ConsoleLogUtils.logDebug(message);
    }

    @Override
    public void showPageError(String message) {
        ConsoleLogUtils.logDebug(message);
    }

    /**
     * Spins the icon through 360 degrees in 500 ms with one repeat, so it makes two turns lasting
     * about one second, and stores the new animator in the field.
     */
    private void startRotateAnimation(ImageView imageView) {
        rotateAnimator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0f, 360f);
        rotateAnimator.setDuration(500);
        rotateAnimator.setRepeatCount(1);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();

    }

    @Override
    public void onBackPressed() {
        // Posts an "update" event after leaving so subscribers can refresh. The back image, a
        // close event and showPageResult post the same event.
        super.onBackPressed();
        EventStatusBean messageEvent = new EventStatusBean();
        messageEvent.setType("update");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling stays on while stopped and onDestroy releases it. The socket listener, which
        // a screen opened from here replaces, is set again in onRestart.
    }

    @Override
    public void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    public void showLocationStatus(LocationStatusBean mBean) {

//这个系列显示上下车。没有数据的时候要显示为无数据
        if (mBean.getData() == null || mBean.getData().size() == 0) {
            ConsoleLogUtils.logDebug("该站点暂无学生");
            // In the empty case the label shows a bare "0" rather than the "done/expected" form.
            busUpNumTv.setText(Integer.toString(0));
            expectNum = 0;
            alreadyNum = 0;
            alreadyDownNum = 0;
            expectDownNum = 0;
            updateStatistics();
            // studentAdapter exists only after a non-empty response, so this clear runs only when
            // one has come before. The adapter is notified, not rebuilt.
            if (studentGroupList != null) {
                studentGroupList.clear();
                studentAdapter.notifyDataSetChanged();
            }
            return;
        }

        studentLinearLayout.setVisibility(View.VISIBLE);
        if (busData.getStatus() == 3) {
            moreBtn.setVisibility(View.GONE);
        }

        studentGroupList = mBean.getData();
        expectNum = 0;
        alreadyNum = 0;
        alreadyDownNum = 0;
        expectDownNum = 0;
        routeTotalStudent = 0;
        routeTotalStudentInCar = 0;
        routeTotalStudentOffCar = 0;
        // For example, if group 0 reports expect 12 and already 5, a type 0 trip shows 5/12 and
        // its ring shows 41 percent, since 500/12 is truncated.
        expectNum = studentGroupList.get(0).getPeople_expect_num();
        alreadyNum = studentGroupList.get(0).getPeople_already_num();
        alreadyDownNum = studentGroupList.get(0).getPeople_already_down_num();
        expectDownNum = studentGroupList.get(0).getPeople_expect_down_num();
        routeTotalStudent = studentGroupList.get(0).getRouteTotalStudent();
        routeTotalStudentInCar = studentGroupList.get(0).getRouteTotalStudentInCar();
        routeTotalStudentOffCar = studentGroupList.get(0).getRouteTotalStudentOffCar();

        if (busData.getType() == 0) {
            busUpNumTv.setText(alreadyNum + "/" + expectNum);
            updateStatistics();
        } else {

            busUpNumTv.setText(alreadyDownNum + "/" + expectDownNum);
            leaveNumTv.setText(Integer.toString(studentGroupList.get(0).getLeave_num()));
            updateStatistics();
        }

        // The adapter is rebuilt on every response so it picks up the latest stationState, button
        // text and runningSiteIndex.
        studentAdapter = new StudentAdapter(this, studentGroupList, busData.getType(), stationState, submitBtn.getText().toString(), busData.getStatus(), runningSiteIndex);
        babyRecyclerView.setAdapter(studentAdapter);
        studentAdapter.setOnItemClickListener(new StudentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int c, int pos) {

                if (busData.getStatus() == 3) {
                    ConsoleLogUtils.logDebug("当前线路已结束");
                    return;
                }

                // After another stop is tapped, runningSiteIndex differs from currentSiteIndex, so
                // taps only log until the next list load resets it.
                if (currentSiteIndex == runningSiteIndex) {
                    groupPosition = c;
                    childPosition = pos;
                    onStudentClick(groupPosition, childPosition, "", 2);
                } else {
                    ConsoleLogUtils.logDebug("车辆不在此站点，不能操作\n车辆当前位置：" + selectedSiteName);
                }
            }
        });
    }



    /**
     * Redraws both rings and their count labels from the counters, and needs siteList loaded. On
     * type 0 trips, a terminus status of 1 or 2 switches to off-bus figures. On other trips, a
     * first-stop status of 0 switches to on-bus figures. Percentages truncate, so 7 of 9 shows 77
     * percent.
     */
    private void updateStatistics() {
        if (busData.getType() == 0) {
            if (siteList.get(siteList.size() - 1).getStatus() == 1 || siteList.get(siteList.size() - 1).getStatus() == 2) {
                progressTitle1Tv.setText("本站点下车统计");
                progressTitle2Tv.setText("本班次下车统计");
                progressTitleTv.setText("下车统计");
                locationNumTv.setText(Html.fromHtml("<font size='16' color='#3587FF'>" + alreadyDownNum + "</font>" +
                        "<font size='16' color='#666666'>" + "/" + "</font>" +
                        "<font size='10' color='#666666'>" + expectDownNum + "</font>", Html.FROM_HTML_MODE_LEGACY));

                // The division is done in double, so a zero expected count does not throw. 0/0
                // gives NaN, which casts to 0, and a positive count over 0 gives Infinity, which
                // casts to Integer.MAX_VALUE.
                int downP = (int) ((double) alreadyDownNum * 100 / (double) expectDownNum);
                locationPercentageTv.setText(downP + "%");
                locationProgressView.setProgress(downP);

                int downP1 = (int) ((double) routeTotalStudentOffCar * 100 / (double) routeTotalStudent);
                allStudentNumTv.setText(Html.fromHtml("<font size='16' color='#3587FF'>" + routeTotalStudentOffCar + "</font>" +
                        "<font size='16' color='#666666'>" + "/" + "</font>" +
                        "<font size='10' color='#666666'>" + routeTotalStudent + "</font>", Html.FROM_HTML_MODE_LEGACY));

                allPercentageTv.setText(downP1 + "%");
                allStudentProgressView.setProgress(downP1);
            } else {
                progressTitle1Tv.setText("本站点上车统计");
                progressTitle2Tv.setText("本班次上车统计");
                progressTitleTv.setText("上车统计");
                // On an empty status response both counts are 0, so this yields NaN and the ring
                // shows 0 percent.
                int p = (int) ((double) alreadyNum * 100 / (double) expectNum);
                locationPercentageTv.setText(p + "%");
                locationProgressView.setProgress(p);
                int p1 = (int) ((double) routeTotalStudentInCar * 100 / (double) routeTotalStudent);
                locationNumTv.setText(Html.fromHtml("<font size='16' color='#3587FF'>" + alreadyNum + "</font>" +
                        "<font size='16' color='#666666'>" + "/" + "</font>" +
                        "<font size='10' color='#666666'>" + expectNum + "</font>", Html.FROM_HTML_MODE_LEGACY));

                allStudentNumTv.setText(Html.fromHtml("<font size='16' color='#3587FF'>" + routeTotalStudentInCar + "</font>" +
                        "<font size='16' color='#666666'>" + "/" + "</font>" +
                        "<font size='10' color='#666666'>" + routeTotalStudent + "</font>", Html.FROM_HTML_MODE_LEGACY));

                allPercentageTv.setText(p1 + "%");
                allStudentProgressView.setProgress(p1);
            }

        } else {
            // On trips that are not type 0, the first stop's status decides the figures: status 0
            // shows boarding, and any other status shows alighting.
            if (siteList.get(0).getStatus() == 0) {
                progressTitle1Tv.setText("本站点上车统计");
                progressTitle2Tv.setText("本班次上车统计");
                progressTitleTv.setText("上车统计");

                int p = (int) ((double) alreadyNum * 100 / (double) expectNum);
                locationPercentageTv.setText(p + "%");
                locationProgressView.setProgress(p);
                int p1 = (int) ((double) routeTotalStudentInCar * 100 / (double) routeTotalStudent);

                locationNumTv.setText(Html.fromHtml("<font size='16' color='#3587FF'>" + alreadyNum + "</font>" +
                        "<font size='16' color='#666666'>" + "/" + "</font>" +
                        "<font size='10' color='#666666'>" + expectNum + "</font>", Html.FROM_HTML_MODE_LEGACY));

                allStudentNumTv.setText(Html.fromHtml("<font size='16' color='#3587FF'>" + routeTotalStudentInCar + "</font>" +
                        "<font size='16' color='#666666'>" + "/" + "</font>" +
                        "<font size='10' color='#666666'>" + routeTotalStudent + "</font>", Html.FROM_HTML_MODE_LEGACY));

                allPercentageTv.setText(p1 + "%");
                allStudentProgressView.setProgress(p1);
            } else {
                progressTitle1Tv.setText("本站点下车统计");
                progressTitle2Tv.setText("本班次下车统计");
                progressTitleTv.setText("下车统计");
                locationNumTv.setText(Html.fromHtml("<font size='16' color='#3587FF'>" + alreadyDownNum + "</font>" +
                        "<font size='16' color='#666666'>" + "/" + "</font>" +
                        "<font size='10' color='#666666'>" + expectDownNum + "</font>", Html.FROM_HTML_MODE_LEGACY));

                allStudentNumTv.setText(Html.fromHtml("<font size='16' color='#3587FF'>" + routeTotalStudentOffCar + "</font>" +
                        "<font size='16' color='#666666'>" + "/" + "</font>" +
                        "<font size='10' color='#666666'>" + routeTotalStudent + "</font>", Html.FROM_HTML_MODE_LEGACY));

                int p = (int) ((double) alreadyDownNum * 100 / (double) expectDownNum);
                locationPercentageTv.setText(p + "%");
                locationProgressView.setProgress(p);


                int p1 = (int) ((double) routeTotalStudentOffCar * 100 / (double) routeTotalStudent);
                allPercentageTv.setText(p1 + "%");
                allStudentProgressView.setProgress(p1);
            }
        }
    }

    /**
     * Dispatches the five bound views. The submit branch reads submitBtn's text as the trip state:
     * 发车 departs, 到达站点 confirms arrival, 前往下一站 confirms moving on, and 结束行程 ends the trip.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            EventStatusBean messageEvent = new EventStatusBean();
            messageEvent.setType("update");
            EventBus.getDefault().post(messageEvent);
            finish();


        } else if (id == R.id.submit) {
            // siteAdapter is created by the first list load, so submit needs one to have
            // completed.
            siteAdapter.setHighlightCurrent(false);

            if ("发车".equals(submitBtn.getText().toString())) {
                if (isStart == 1){
                    ConsoleLogUtils.logDebug("当前已有车辆行驶，不可发车");
                    return;
                }
                // On trips that are not type 0, a status 0 student in group 0 triggers the dialog
                // 5 prompt before departing. With no status response yet, the trip departs at
                // once, and an empty list or a group 0 without status 0 also departs directly.
                if (busData.getType() != 0) {
                    if (studentGroupList != null) {
                        if (studentGroupList.size() > 0) {
                            for (int i1 = 0; i1 < studentGroupList.get(0).getStudents().size(); i1++) {
                                if (studentGroupList.get(0).getStudents().get(i1).getStatus() == 0) {
                                    showConfirmDialog(5, "当前站点还有未上车学生，是否发车？");
                                    return;
                                }
                            }
                        }
                    } else {
                        LoadingDialogUtils.showLoading(BusDetailsActivity.this, "加载中...");
                        presenter.addItem(schoolId, empId, busData.getType(),
                                busData.getCar_id(), busData.getRoute_id(), busData.getRoute_name(), busData.getHistory_id(), compId, firstSiteId, firstSiteName);
                        return;
                    }

                    LoadingDialogUtils.showLoading(BusDetailsActivity.this, "加载中...");
                    presenter.addItem(schoolId, empId, busData.getType(), busData.getCar_id(), busData.getRoute_id(), busData.getRoute_name(), busData.getHistory_id(), compId, firstSiteId, firstSiteName);
                } else {
                    LoadingDialogUtils.showLoading(BusDetailsActivity.this, "加载中...");
                    presenter.addItem(schoolId, empId, busData.getType(),
                            busData.getCar_id(), busData.getRoute_id(), busData.getRoute_name(), busData.getHistory_id(), compId, firstSiteId, firstSiteName);
                }

            } else if ("到达站点".equals(submitBtn.getText().toString())) {

                // Confirming dialog 3 sends requestStops with the current and next stop record
                // ids.
                showConfirmDialog(3, "请确认是否更换当前到达站点 为" + nextSiteName);
            } else if ("前往下一站".equals(submitBtn.getText().toString())) {
                // Only type 0 trips scan every group for a status 0 student. Finding one changes
                // the prompt wording, but both prompts are dialog 4 and confirm the same call.
                if (studentGroupList != null) {
                    for (int i1 = 0; i1 < studentGroupList.size(); i1++) {
                        if (studentGroupList.get(i1).getStudents() != null) {
                            for (int i2 = 0; i2 < studentGroupList.get(i1).getStudents().size(); i2++) {
                                if (busData.getType() == 0) {
                                    if (studentGroupList.get(i1).getStudents().get(i2).getStatus() == 0) {
                                        showConfirmDialog(4, "当前站点还有学生未上车,是否前往" + nextSiteName);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                showConfirmDialog(4, "请确认下一站是否为" + nextSiteName);
            } else if ("结束行程".equals(submitBtn.getText().toString())) {
                // A type 0 trip opens the student screen with the trip, stop and bus ids. Other
                // types call loadList at once, with no prompt.
                if (busData.getType() == 0) {
                    Intent intent = new Intent(this, AllStudentMsgActivity.class)
                            .putExtra("type", busData.getType())
                            .putExtra("routeId", busData.getRoute_id())
                            .putExtra("siteId", currentSiteId)
                            .putExtra("macId", busData.getMacid());

                    intent.putExtra("carName", siteList.get(siteList.size()-1).getSite_name());
                    intent.putExtra("carId", busData.getCar_id());

                    if (siteList.get(0).getStatus() == 0 && busData.getType() == 1) {
                        //起点站，未开始行驶
                        intent.putExtra("is_starting", 1);
                    }
                    // is_starting 2 is added when the terminus status is 1 or 2.
                    if ((siteList.get(siteList.size() - 1).getStatus() == 1 || siteList.get(siteList.size() - 1).getStatus() == 2) && busData.getType() == 0) {

                        //终点站已到达
                        intent.putExtra("is_starting", 2);
                    }

                    intent.putExtra("siteHistoryId", currentSiteHistoryId);
                    intent.putExtra("historyId", busData.getHistory_id());
                    intent.putExtra("siteLocationName", currentSiteName);
                    jump(intent, false);
                } else {
                    presenter.loadList(empId, compId, busData.getHistory_id(), busData.getRoute_id());
                }

            }
        } else if (id == R.id.more_btn) {
            // A type 0 trip opens the student screen for the current stop with is_starting 2 and
            // the first stop's record id. Other types ask the presenter for the area list instead.
            Intent intent = new Intent(this, AllStudentMsgActivity.class);
            if (busData.getType() == 0) {
                intent.putExtra(AppConstants.extraTitleKey, "下车学生");
                intent.putExtra("siteLocationName", currentSiteName);
                intent.putExtra("routeId", busData.getRoute_id());
                intent.putExtra("siteId", currentSiteId);
                intent.putExtra("type", busData.getType());
                intent.putExtra("is_starting", 2);
                intent.putExtra("carName", siteList.get(siteList.size()-1).getSite_name());
                intent.putExtra("macId", busData.getMacid());
                intent.putExtra("carId", busData.getCar_id());
                intent.putExtra("siteHistoryId", siteList.get(0).getSite_history_id());
                intent.putExtra("historyId", busData.getHistory_id());
                jump(intent, false);
            } else {
                presenter.loadAreaList(empId, compId, schoolId, busData.getRoute_id(), 0, busData.getCar_id(), currentSiteId, busData.getCar_name(),
                        siteList.get(0).getSite_history_id(), busData.getHistory_id());
            }
        } else if (id == R.id.refresh_btn) {
            // The refresh button and the right image do the same thing: spin their own icon, show
            // the refresh header and reload the stops.
            startRotateAnimation(refreshImg);
            refreshLayout.autoRefresh();
            presenter.requestLocationList(empId, compId, busData.getRoute_id(), busData.getCar_id());
        } else if (id == R.id.right_img) {
            startRotateAnimation(rightImg);
            refreshLayout.autoRefresh();
            presenter.requestLocationList(empId, compId, busData.getRoute_id(), busData.getCar_id());
        }
    }

    @Override
    public LocationPresenter initPresenter() {
        // The field is kept as well as returned, because the rest of the class calls presenter
        // directly.
        presenter = new LocationPresenter(this);//网络数据通讯
        return presenter;
    }

    @Override
    public void showStatusResult(ResultBean mBean) {

    }

    @Override
    public void showCommonError(String error) {
        // Closes the loading dialog opened before departing or confirming.
        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug(error);
    }

    @Override
    public void showSaveError(String error) {
        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug(error);
    }

    @Override
    public void showDetailResult(ResultBean mBean) {
        // A detail result only triggers a stop reload, which cascades to the students.
        presenter.requestLocationList(empId, compId, busData.getRoute_id(), busData.getCar_id());
    }

    @Override
    public void showListFailure(String message) {
        ConsoleLogUtils.logDebug(message);

    }

    /**
     * Rebuilds the stops and derives the trip position from their statuses. The first stop's
     * status picks the button label, a scan sets the current and next stop, and the first and last
     * statuses set stationState. It then requests students and sets panel visibility. An empty
     * response only ends the refresh, leaving the previous siteList and adapter in place.
     */
    @Override
    public void showLocationList(LocationListBean mBean) {
        refreshLayout.finishRefresh();
        // Reset here because both the status 3 scan and the current-stop scan below may set it.
        hasPendingStudentAtSite = false;
        List<LocationListBean.DataBean> newSiteList = mBean.getData();
        if (newSiteList == null || newSiteList.size() == 0) {
            ConsoleLogUtils.logDebug("暂无数据");
            return;
        }
        siteList = newSiteList;

        siteAdapter = new BusLocationAdapter(this, siteList);
        siteAdapter.setDirection(busData.getType());
        siteRecyclerView.setAdapter(siteAdapter);
        submitBtn.setVisibility(View.VISIBLE);
        siteAdapter.setHighlightCurrent(false);

        firstSiteId = siteList.get(0).getId();
        firstSiteHistoryId = siteList.get(0).getSite_history_id();
        firstSiteName = siteList.get(0).getSite_name();
        lastSiteId = siteList.get(siteList.size() - 1).getId();

        // First-stop status 0 sets the current stop to the first one and hides the button, whose
        // 发车 text is still read elsewhere. Status 2 shows 到达站点, and status 3 shows 到达站点 if any
        // stop has status 1 and 前往下一站 otherwise. Any other status keeps the previous label.
        if (siteList.get(0).getStatus() == 0) {

            currentSiteId = firstSiteId;
            currentSiteName = siteList.get(0).getSite_name();
            currentSiteHistoryId = siteList.get(0).getSite_history_id();
            submitBtn.setText("发车");
            submitBtn.setVisibility(View.GONE);
        } else if (siteList.get(0).getStatus() == 2) {
            runStatusTv.setText("行驶中");
            runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_4ebbf5_12);
            submitBtn.setText("到达站点");
        } else if (siteList.get(0).getStatus() == 3) {
            runStatusTv.setText("行驶中");
            runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_4ebbf5_12);
            for (int i = 0; i < siteList.size(); i++) {
                if (siteList.get(i).getStatus() == 1) {
                    hasPendingStudentAtSite = true;
                    break;
                }
            }
            if (!hasPendingStudentAtSite) {
                submitBtn.setText("前往下一站");
            } else {
                submitBtn.setText("到达站点");

            }

        }
        // Checked after the label choice so that a finished trip whose terminus has status 2 ends
        // up with 结束行程 and no student panel.
        if (siteList.get(siteList.size() - 1).getStatus() == 2 && busData.getStatus() == 3) {
            submitBtn.setText("结束行程");
            runStatusTv.setText("已结束");
            runStatusTv.setBackgroundResource(R.drawable.qlt_bus_shape_999999_12);
            studentLinearLayout.setVisibility(View.GONE);
        }
        //查找车辆当前所在的站
        for (int i = 0; i < siteList.size(); i++) {
            if (siteList.get(i).getStatus() == 2) {
                currentSiteIndex = i;
                runningSiteIndex = i;
                locationNameTv.setText(siteList.get(i).getSite_name());
                currentSiteId = siteList.get(i).getId();
                currentSiteHistoryId = siteList.get(i).getSite_history_id();
                currentSiteName = siteList.get(i).getSite_name();

                // The next stop is set only when the current one is not the terminus. Otherwise
                // the next values stay as they were.
                if (i != siteList.size() - 1) {
                    nextSiteId = siteList.get(i + 1).getId();
                    nextSiteHistoryId = siteList.get(i + 1).getSite_history_id();
                    nextSiteName = siteList.get(i + 1).getSite_name();
                }
            }
            if (siteList.get(i).getStatus() == 1) {
                hasPendingStudentAtSite = true;
                break;
            }
        }



        // For example, a first stop with status 3, a terminus with status 0 and a current id equal
        // to firstSiteId gives 1. A terminus with status 2 always gives 2, and any other terminus
        // status is judged by nextSiteId instead of currentSiteId.
        if (siteList.get(0).getStatus() == 0) {
            if (currentSiteId == lastSiteId) {
                stationState = 2;
            } else if (currentSiteId == firstSiteId) {
                stationState = 1;
            } else {
                stationState = 0;
            }
        } else if (siteList.get(0).getStatus() == 2) {
            stationState = 0;
        } else {
            if (siteList.get(siteList.size() - 1).getStatus() == 1 || siteList.get(siteList.size() - 1).getStatus() == 0) {
                if (currentSiteId == lastSiteId) {
                    stationState = 2;
                } else if (currentSiteId == firstSiteId) {
                    stationState = 1;
                } else {
                    stationState = 0;
                }
            } else if (siteList.get(siteList.size() - 1).getStatus() == 2) {
                //终点站
                stationState = 2;
            } else {
                if (nextSiteId == lastSiteId) {
                    stationState = 2;
                } else if (nextSiteId == firstSiteId) {
                    stationState = 1;
                } else {
                    stationState = 0;
                }
            }
        }



        // Picks the stop whose students are shown. On a type 1 trip at state 1 it is the first
        // stop. At state 0 it is the next stop if some stop has status 1, and the current stop
        // otherwise. At state 2 it is the current stop. A type 0 trip at state 1 sends no request,
        // so the previous students stay.
        if (stationState == 1 && busData.getType() == 1) {
            presenter.requestLocationStatus(empId, compId, busData.getRoute_id(), firstSiteId, stationState, busData.getType(), 0);
        } else {
            if (stationState == 0) {
                presenter.requestLocationStatus(empId, compId, busData.getRoute_id(), hasPendingStudentAtSite ? nextSiteId : currentSiteId, stationState, busData.getType(), 0);
            } else if (stationState == 2) {
                //终点站  当前站
                presenter.requestLocationStatus(empId, compId, busData.getRoute_id(), currentSiteId, stationState, busData.getType(), 0);
            }
        }


        // Type 0 shows the boarding panel once the first stop has left status 0 and hides it when
        // the terminus has status 2. Other types always show it, titled for boarding before
        // departure and for alighting after.
        if (busData.getType() == 0) {
            if (siteList.get(0).getStatus() != 0) {
                studentLinearLayout.setVisibility(View.VISIBLE);
                stuTypeTv.setText("上车学生");
                if (stationState == 0) {
                    moreBtn.setVisibility(View.GONE);
                } else if (stationState == 2) {
                    moreBtn.setVisibility(View.GONE);
                }
            }

            if (siteList.get(siteList.size() - 1).getStatus() == 2) {
                studentLinearLayout.setVisibility(View.GONE);
            }
        } else {
            studentLinearLayout.setVisibility(View.VISIBLE);

            if (siteList.get(0).getStatus() == 0) {
                stuTypeTv.setText("上车学生");
                moreBtn.setVisibility(View.GONE);
                moreBtn.setText("一键上车 >");
            } else {
                stuTypeTv.setText("下车学生");
                if (stationState == 0) {
                    moreBtn.setVisibility(View.GONE);
                }
            }
        }


        // A finished trip hides the button whatever label was chosen above.
        if (busData.getStatus() == 3) {
            submitBtn.setVisibility(View.GONE);
        }

        //选中站点
        siteAdapter.setListener(position -> {
            runningSiteIndex = position;
            siteAdapter.setHighlightCurrent(true);
            siteList.get(position).setClick(true);
            selectedSiteName = siteList.get(position).getSite_name();
            locationNameTv.setText(selectedSiteName);

            for (int index = 0; index < siteList.size(); index++) {
                if (position != index) {
                    siteList.get(index).setClick(false);
                }
            }
            siteAdapter.notifyDataSetChanged();

            //如果是起点站   --- 请求上车学生列表
            if (position == 0 && busData.getType() == 1) {
                presenter.requestLocationStatus(empId, compId, busData.getRoute_id(), siteList.get(position).getId(), 1, busData.getType(), 0);
            } else if (position == siteList.size() - 1) {
                //终点站   ---  下车学生列表
                presenter.requestLocationStatus(empId, compId, busData.getRoute_id(), siteList.get(position).getId(), 2, busData.getType(), 0);
            } else {
                //中间站   ---  请求上下车学生列表
                presenter.requestLocationStatus(empId, compId, busData.getRoute_id(), siteList.get(position).getId(), 0, busData.getType(), 0);
            }


        });
    }


    @Override
    public void showDeleteResult(ResultBean mBean) {
    }

    @Override
    public void showAreaResult(ResultBean mBean) {
    }

    /**
     * The label is set before reloading, so socket events are ignored until the reload chooses the
     * next label.
     */
    @Override
    public void showVersionResult(ResultBean mBean) {
        LoadingDialogUtils.dismissLoading();
        submitBtn.setText("到达站点");
        presenter.requestLocationList(empId, compId, busData.getRoute_id(), busData.getCar_id());
    }

    @Override
    public void showUpdateResult(ResultBean baseBean) {
    }

    /**
     * The label changes at once, and the reload may replace it based on the new stop statuses.
     */
    @Override
    public void showSaveResult(ResultBean mBean) {
        LoadingDialogUtils.dismissLoading();
        submitBtn.setText("前往下一站");
        presenter.requestLocationList(empId, compId, busData.getRoute_id(), busData.getCar_id());

    }


    /**
     * The result is taken as the trip's end: it posts "update" for subscribers and closes the
     * screen.
     */
    @Override
    public void showPageResult(ResultBean mBean) {
        ConsoleLogUtils.logDebug("行程已结束");
        EventStatusBean messageEvent = new EventStatusBean();
        messageEvent.setType("update");
        EventBus.getDefault().post(messageEvent);
        finish();
    }


    @Override
    public void showVersionError(String error) {
        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug(error);
    }

    @Override
    public void showRouteResult(ResultBean baseBean) {
        LoadingDialogUtils.dismissLoading();
        submitBtn.setText("到达站点");
        presenter.requestLocationList(empId, compId, busData.getRoute_id(), busData.getCar_id());
    }


    /**
     * Builds a modal confirm dialog and keeps it in the dialog field so dismissDialog and
     * onDialogConfirm can close it. Type 2 builds its own HTML text around numPlate, types 3 to 5
     * show content as given, and other types keep the layout's text. The width is the screen width
     * minus 64dp, centred.
     */
    private void showConfirmDialog(int type, String content) {
        dialog = new Dialog(this);
        View v = LayoutInflater.from(this).inflate(R.layout.qlt_bus_dialog_driver, null);
        TextView contentTv = v.findViewById(R.id.tv_content);
        if (type == 2) {
            String cont = "<font size= '16' color='#333333'>" + "该车为" + "</font>" +
                    "<font size= '16' color='#47D9D8'>" + numPlate  + "</font>" +
                    "<font size= '16' color='#333333'>" + ",请确认车辆没有故障" + "</font>";
            contentTv.setText(Html.fromHtml(cont, Html.FROM_HTML_MODE_LEGACY));
        } else if (type == 3) {
            contentTv.setText(content);
        } else if (type == 4) {
            contentTv.setText(content);

        } else if (type == 5) {
            contentTv.setText(content);

        }
        v.findViewById(R.id.clean_btn).setOnClickListener(this::dismissDialog);
        // The lambda captures type, so the confirm button runs the action this dialog was opened
        // for.
        v.findViewById(R.id.submit_btn).setOnClickListener(view -> onDialogConfirm(type, view));

        dialog.setContentView(v);
        // Both flags are off, so only the cancel and confirm buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        lp.width = (getWindowManager().getDefaultDisplay().getWidth() - DensityUtils2.dpToPx(this, 64.0F));
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        dialog.show();

    }

    /**
     * Uses a local Dialog instead of the field and passes it to onCancelStudentConfirm so the
     * confirm can close it. The wording follows the student's current status: 1 asks to cancel
     * boarding, and any other status asks to cancel alighting.
     */
    private void showCancelStudentDialog(int type, LocationStatusBean.DataBean.StudentsBean mBean) {
        Dialog dialog = new Dialog(this);
        View v = LayoutInflater.from(this).inflate(R.layout.qlt_bus_dialog_driver, null);
        TextView contentTv = v.findViewById(R.id.tv_content);
        if (mBean.getStatus() == 1) {
            contentTv.setText("请确认是否取消学生" + mBean.getStudent_name() + "上车?");
        } else {
            contentTv.setText("请确认是否取消学生" + mBean.getStudent_name() + "下车?");

        }
        v.findViewById(R.id.clean_btn).setOnClickListener(view -> dialog.dismiss());
        v.findViewById(R.id.submit_btn).setOnClickListener(view -> onCancelStudentConfirm(mBean, dialog, view));

        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        lp.width = (getWindowManager().getDefaultDisplay().getWidth() - DensityUtils2.dpToPx(this, 64.0F));
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        dialog.show();

    }

    /**
     * A close event reposts the same object as "update" before finishing. This method ignores
     * "update", so the repost does not loop back. An updateStu event reloads students only at the
     * first stop of a type 1 trip or at the terminus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void statusEventBus(EventStatusBean mBean) {
        if (mBean != null) {
            if ("close".equals(mBean.getType())) {
                mBean.setType("update");
                EventBus.getDefault().post(mBean);
                finish();
            } else if ("updateStu".equals(mBean.getType())) {
                if (stationState == 1 && busData.getType() == 1) {
                    presenter.requestLocationStatus(empId, compId, busData.getRoute_id(), firstSiteId, stationState, busData.getType(), 0);
                } else if (stationState == 2) {
                    presenter.requestLocationStatus(empId, compId, busData.getRoute_id(), currentSiteId, stationState, busData.getType(), 0);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer, the listener and the bus registration are released here when the activity
        // is destroyed.
        refreshTimer.cancel();
        WebSocketService.setOnWebSocketMsgAction(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 关闭dialog
     */
    private void dismissDialog(View view) {
        dialog.dismiss();
    }

    /**
     * dialog的确定事件
     *
     * @param dialogType 具体的类型  1 拨打电话 2 发车 3 到达站点 4 前往下一站 5 发车
     */
    private void onDialogConfirm(int dialogType, View view) {
        LoadingDialogUtils.showLoading(BusDetailsActivity.this, "加载中...");
        if (dialogType == 1) {
            //调用手机打电话功能
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "123456"));
            startActivity(dialIntent);
            dialog.dismiss();

        } else if (dialogType == 2) {
            presenter.addItem(schoolId, empId, busData.getType(),
                    busData.getCar_id(), busData.getRoute_id(), busData.getRoute_name(), busData.getHistory_id(), compId, firstSiteId, firstSiteName);

            dialog.dismiss();
        } else if (dialogType == 3) {
            LogUtils.e("BUS--确认到站--上一站记录ID="+currentSiteHistoryId+"----------当前站记录ID="+nextSiteHistoryId);
            // Arrival is recorded as a move from the current stop's record to the next stop's
            // record.
            presenter.requestStops(empId, compId, currentSiteHistoryId, nextSiteHistoryId);
            dialog.dismiss();
        } else if (dialogType == 4) {
            LogUtils.e("BUS----下一站记录ID"+nextSiteHistoryId);
            // Sends the full identity of the next stop (id, name and record id) together with the
            // current stop's record.
            presenter.loadResult(empId, currentSiteHistoryId, compId, nextSiteHistoryId, busData.getType(), busData.getRoute_id(), busData.getRoute_name(),
                    nextSiteId, nextSiteName, busData.getHistory_id(), busData.getCar_id());
            dialog.dismiss();
        } else if (dialogType == 5) {
            // Dialog 5 departs with the same call as dialog 2. It is the prompt shown when
            // students at the first stop have not boarded.
            presenter.addItem(schoolId, empId, busData.getType(),
                    busData.getCar_id(), busData.getRoute_id(), busData.getRoute_name(), busData.getHistory_id(), compId, firstSiteId, firstSiteName);
            dialog.dismiss();

        } else {
            dialog.dismiss();
        }


    }

    /**
     * Counters and the row are rolled back at once, without waiting for the request. The row
     * changed is the student passed in as mBean.
     */
    private void onCancelStudentConfirm(LocationStatusBean.DataBean.StudentsBean mBean, Dialog dialog, View view) {
        startRotateAnimation(rightImg);
        // A status 1 student is undone with deleteItem and returns to status 0. Any other status
        // is treated as alighted, is undone with loadStatus and returns to status 1. For example,
        // with 6/10 on board, a cancel shows 5/10.
        if (mBean.getStatus() == 1) {
            presenter.deleteItem(empId, compId, mBean.getStu_history_id());
            alreadyNum--;
            routeTotalStudentInCar--;
            updateStatistics();
            busUpNumTv.setText(alreadyNum + "/" + expectNum);
            leaveNumTv.setText(Integer.toString(studentGroupList.get(0).getLeave_num()));
            mBean.setStatus(0);
            studentAdapter.notifyDataSetChanged();
        } else {
            //取消已下车的学生
            presenter.loadStatus(empId, compId, mBean.getStu_history_id());
            alreadyDownNum--;
            routeTotalStudentOffCar--;
            updateStatistics();
            busUpNumTv.setText(alreadyDownNum + "/" + expectDownNum);
            leaveNumTv.setText(Integer.toString(studentGroupList.get(0).getLeave_num()));
            mBean.setStatus(1);
            studentAdapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }

    /**
     * Applies one boarding or alighting change, with shType 2 as the tap path. Type 0 trips board
     * status 0 students and ask to cancel for any other status. Other trips do the same before
     * departure (first stop status 0), and afterwards alight status 1 students and ask to cancel
     * for any other status. Boarding branches refuse at the terminus. Every change sends its
     * presenter call, then updates the counters and the row at once.
     */
    private void onStudentClick(int c, int pos, String signId, int shType) {
        LocationStatusBean.DataBean.StudentsBean studentsBean = studentGroupList.get(c).getStudents().get(pos);
        if (shType == 2) {
            if (busData.getType() == 0) {
                //接
                if (studentsBean.getStatus() == 0) {
                    //上车
                    if (stationState == 2) {
                        ConsoleLogUtils.logDebug("当前站是最后一站，不可操作上下车");
                        return;
                    }
                    startRotateAnimation(rightImg);
                    // While the button reads 到达站点, boarding is recorded against the next stop's
                    // id, name and record id instead of the current stop's.
                    presenter.saveItem(empId, shType, signId, compId, schoolId,
                            "到达站点".equals(submitBtn.getText().toString())?nextSiteId:currentSiteId,
                            "到达站点".equals(submitBtn.getText().toString())?nextSiteName:currentSiteName,
                            studentsBean.getStudent_id(), studentsBean.getStudent_name(), studentsBean.getStu_history_id(),
                            "到达站点".equals(submitBtn.getText().toString())?nextSiteHistoryId:currentSiteHistoryId,
                            busData.getHistory_id());

                    alreadyNum++;
                    routeTotalStudentInCar++;
                    updateStatistics();
                    busUpNumTv.setText(alreadyNum + "/" + expectNum);
                    leaveNumTv.setText(Integer.toString(studentGroupList.get(0).getLeave_num()));
                    // The row is written through groupPosition and childPosition, which the tap
                    // listener set to c and pos just before calling.
                    studentGroupList.get(groupPosition).getStudents().get(childPosition).setStatus(1);
                    studentAdapter.notifyDataSetChanged();
                } else {
                    if (stationState == 2) {
                        ConsoleLogUtils.logDebug("当前站是最后一站，不可操作上下车");
                        return;
                    }
                    showCancelStudentDialog(1, studentsBean);
                }
            } else {
                if (siteList.get(0).getStatus() == 0) {
                    if (studentsBean.getStatus() == 0) {
                        //上车
                        if (stationState == 2) {
                            ConsoleLogUtils.logDebug("当前站是最后一站，不可操作上下车");
                            return;
                        }
                        startRotateAnimation(rightImg);
                        // Boarding before a type 1 trip departs is always recorded against the
                        // first stop's record.
                        presenter.saveItem(empId, shType, signId, compId, schoolId, currentSiteId, currentSiteName,
                                studentsBean.getStudent_id(), studentsBean.getStudent_name(), studentsBean.getStu_history_id(),
                                firstSiteHistoryId, busData.getHistory_id());
                        alreadyNum++;
                        routeTotalStudentInCar++;
                        updateStatistics();
                        busUpNumTv.setText(alreadyNum + "/" + expectNum);
                        leaveNumTv.setText(Integer.toString(studentGroupList.get(0).getLeave_num()));
                        studentGroupList.get(groupPosition).getStudents().get(childPosition).setStatus(1);
                        studentAdapter.notifyDataSetChanged();
                    } else {
                        if (stationState == 2) {
                            ConsoleLogUtils.logDebug("当前站是最后一站，不可操作上下车");
                            return;
                        }
                        showCancelStudentDialog(1, studentsBean);
                    }
                } else {
                    if (studentsBean.getStatus() == 1) {
                        //下车
                        startRotateAnimation(rightImg);
                        presenter.updateItem(empId, shType, signId, compId, currentSiteName,
                                studentsBean.getStu_history_id(), currentSiteHistoryId);
                        alreadyDownNum++;
                        routeTotalStudentOffCar++;
                        updateStatistics();
                        busUpNumTv.setText(alreadyDownNum + "/" + expectDownNum);
                        leaveNumTv.setText(Integer.toString(studentGroupList.get(0).getLeave_num()));
                        studentGroupList.get(groupPosition).getStudents().get(childPosition).setStatus(2);
                        studentAdapter.notifyDataSetChanged();
                    } else {
                        showCancelStudentDialog(2, studentsBean);
                    }
                }

            }

            return;
        }
        //上车
        if (this.shType == 1) {
            if (siteList.get(0).getStatus() == 0) {
                presenter.saveItem(empId, shType, signId, compId, schoolId,
                        "到达站点".equals(submitBtn.getText().toString())?nextSiteId:currentSiteId,
                        "到达站点".equals(submitBtn.getText().toString())?nextSiteName:currentSiteName,
                        studentsBean.getStudent_id(), studentsBean.getStudent_name(), studentsBean.getStu_history_id(),
                        firstSiteHistoryId, busData.getHistory_id());
                alreadyNum++;
                routeTotalStudentInCar++;
                updateStatistics();
                busUpNumTv.setText(alreadyNum + "/" + expectNum);
                leaveNumTv.setText(Integer.toString(studentGroupList.get(0).getLeave_num()));
                studentGroupList.get(groupPosition).getStudents().get(childPosition).setStatus(1);
                studentAdapter.notifyDataSetChanged();
            } else {
                presenter.saveItem(empId, shType, signId, compId, schoolId,
                        "到达站点".equals(submitBtn.getText().toString())?nextSiteId:currentSiteId,
                        "到达站点".equals(submitBtn.getText().toString())?nextSiteName:currentSiteName,
                        studentsBean.getStudent_id(), studentsBean.getStudent_name(), studentsBean.getStu_history_id(),
                        "到达站点".equals(submitBtn.getText().toString())?nextSiteHistoryId:currentSiteHistoryId,
                        busData.getHistory_id());
                alreadyNum++;
                routeTotalStudentInCar++;
                updateStatistics();
                busUpNumTv.setText(alreadyNum + "/" + expectNum);
                leaveNumTv.setText(Integer.toString(studentGroupList.get(0).getLeave_num()));
                studentGroupList.get(groupPosition).getStudents().get(childPosition).setStatus(1);
                studentAdapter.notifyDataSetChanged();
            }

        } else {
            //下车
            if (busData.getType() == 1 && "发车".equals(submitBtn.getText().toString())) {
                ConsoleLogUtils.logDebug("此处不可以下车");
                return;
            }

            // Alighting is always recorded at the current stop, whatever the button reads.
            presenter.updateItem(empId, shType, signId, compId, currentSiteName,
                    studentsBean.getStu_history_id(), currentSiteHistoryId);
            alreadyDownNum++;
            routeTotalStudentOffCar++;
            updateStatistics();
            busUpNumTv.setText(alreadyDownNum + "/" + expectDownNum);
            leaveNumTv.setText(Integer.toString(studentGroupList.get(0).getLeave_num()));
            studentGroupList.get(groupPosition).getStudents().get(childPosition).setStatus(2);
            studentAdapter.notifyDataSetChanged();
        }
    }

}
