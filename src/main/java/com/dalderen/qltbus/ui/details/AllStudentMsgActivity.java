/*
 * Shows the students of one route stop on three tabbed pages, with two circular progress rings
 * giving done/expected counts for the stop and for the whole route. Student data arrives two ways.
 * The presenter's loadStudents call comes back through showLocationStatus, which stores dataList
 * and the counters. A WebSocket listener installed by initData matches incoming card events to
 * dataList by student id and passes the group and child indexes to messageHandler. messageHandler
 * updates the student, the counters and the fragments, then posts an update_count EventBus event
 * that statusEventBus turns into get-off counter increments. A repeating timer and the socket
 * open/error callbacks switch the error layout and trigger reloads, while onStop and onRestart
 * remove and reinstall the socket listener.
 */
package com.dalderen.qltbus.ui.details;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.comm.rely.comm.websokcet.WebSocketInterface;
import com.comm.rely.comm.websokcet.WebSocketMsg;
import com.comm.rely.comm.websokcet.WebSocketService;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.EncodeUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.widget.CircularProgressView;
import com.dalderen.lib_yyt_commonRes.widget.MyViewPager;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.LocationStatusBean;
import com.dalderen.qltbus.bean.WebSocketSendBean;

import app.bus.student.AllStudentFragment;
import app.bus.student.LocationListener;
import app.bus.student.StudentPresenter;
import app.callback.IndexCallback;
import app.core.MainApplication;
import app.support.AppConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import util.ColorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: initPresenter builds the presenter with this activity, and the
 * presenter's results come back through the show... callbacks below.
 */
public class AllStudentMsgActivity extends BaseActivity<StudentPresenter> implements LocationListener {

    public TextView titleTv;
    public ImageView rightImg;
    public TextView rightTv;
    public SlidingTabLayout tabLayout;
    public MyViewPager msgViewPager;
    public TextView overRouteBtn;
    public TextView progressTitle1;
    public CircularProgressView locationProgress;
    public TextView locationPercentageTv;
    public TextView locationNumTv;//人数
    public TextView progressTitle2;
    public CircularProgressView allStudentProgress;//全部学生进度
    public TextView allPercentageTv;
    public TextView allStudentCountTv;
    public LinearLayout errorLayout;
    public ImageView refreshImg;
    public TextView refreshBtn;
    public TextView progressTitle;

    public int type;//0-下车，1-上车
    public int routeId;
    public int siteId;
    public int isStarting;
    public int schoolId;
    public int empId;
    public int companyId;
    public int carId;
    public String carName;
    public int historyId;
    public int siteHistoryId;
    public String siteLocationName;
    /**
     * When null or empty, sendBrushCardQuery sends nothing, so the screen then depends only on
     * loadStudents.
     */
    public String macId;

    /**
     * downTitles is used for type 0 and upTitles otherwise. The chosen array also sets the
     * offscreen page limit and the adapter's page titles, so its length has to match the three
     * fragments.
     */
    public String[] upTitles = {"全部", "未上车", "已上车"};
    public String[] downTitles = {"全部", "未下车", "已下车"};
    /**
     * Filled once in initView in page order; the raw List is cast back to Fragment in the
     * adapter's getItem.
     */
    public List fragments;
    public AllStudentFragment allFragment;
    public AllStudentFragment boardedFragment;
    public AllStudentFragment unboardedFragment;


    public StudentPresenter presenter;
    /**
     * Groups of students from the latest showLocationStatus. The socket listener searches it by
     * student id, and messageHandler changes a student's status in place through the group and
     * child indexes found there. While it is null or empty, webSocketBus ignores every message.
     */
    public List<LocationStatusBean.DataBean> dataList;
    /**
     * These three only carry values from the message bundle to the lines of handleMessage that use
     * them.
     */
    public int shType;
    public int tempGroupPosition;
    public int tempChildPosition;
    /**
     * Copied from the first data group on each load and then raised locally by messageHandler and
     * statusEventBus between loads; the next load overwrites those local increments with the
     * server values.
     */
    public int peopleExpectNum;
    public int peopleAlreadyNum;
    public int peopleAlreadyDownNum;
    public int peopleExpectDownNum;
    public int routeTotalStudent;
    public int routeTotalStudentInCar;
    public int routeTotalStudentOffCar;
    /**
     * Holds the most recently started rotation; each startRotateAnimation call replaces it.
     */
    public ObjectAnimator rotateAnimator;


    @Override
    public int getContentView() {
        return R.layout.qlt_bus_act_all_status;
    }

    @Override
    public void initData() {

        // A new listener is built on every call, and initData also runs from onRestart. The
        // instance that onStop and onDestroy compare against is therefore always the latest one
        // registered.
        socketAction = new WebSocketInterface() {
            @Override
            public void webSocketMsg(WebSocketMsg msg) {
                presenter.onTokenFail(this);
            }

            @Override
            public void websocketopen() {
                // Sent straight from the callback, ahead of the reload that is queued on the UI
                // thread.
                sendBrushCardQuery();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check lets this run even if the views have not been bound yet.
                        if (errorLayout != null) {
                            errorLayout.setVisibility(View.GONE);
                        }
                        presenter.loadStudents(empId, companyId, routeId, siteId, isStarting, type, 0);
                    }
                });
            }

            @Override
            public void webSocketError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void webSocketBus(WebSocketMsg msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        errorLayout.setVisibility(View.GONE);
                    }
                });
                // Messages that arrive before the first load, or after an empty one, are dropped
                // because there is nothing to match them against.
                if (dataList == null || dataList.size() == 0) {
                    return;
                }
                if (msg.getData() == null) {
                    return;
                }
                LogUtils.e("WebSocket----------------远程WebSocket触发页面更新-------------------");

                // Scans every group and student, comparing the message's babyId with each
                // student_id. A matching student already at status 2 is skipped and the scan goes
                // on. A shType of 1 on any other match ends the whole scan without posting.
                // Otherwise one message is posted per matching group and the inner loop breaks, so
                // an id found in two groups yields two messages. Example: a match in group 0 at
                // index 3 with status 0 and shType 2 posts group 0, child 3.
                for (int i = 0; i < dataList.size(); i++) {
                    for (int j = 0; j < dataList.get(i).getStudents().size(); j++) {
                        if (msg.getData().getBabyId() == dataList.get(i).getStudents().get(j).getStudent_id()) {
                            if (dataList.get(i).getStudents().get(j).getStatus() == 2) {
                                continue;
                            }
                            if (msg.getData().getShType() == 1) {
                                return;
                            }
                            // Posting through messageHandler moves the status change and view
                            // updates onto the main thread; the bundle carries indexes so the
                            // handler looks the student up in dataList itself.
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putInt("ShType", msg.getData().getShType());
                            bundle.putString("SignId", msg.getData().getSignId());
                            bundle.putInt("tempGroupPosition", i);
                            bundle.putInt("tempChildPosition", j);
                            message.setData(bundle);
                            messageHandler.sendMessage(message);
                            break;
                        }
                    }
                }

            }
        };
        // Replaces whatever listener the service held; onStop and onDestroy clear it only while it
        // is still this one.
        WebSocketService.setOnWebSocketMsgAction(socketAction);
    }

    /**
     * currentStatus is written by the timer thread on each tick. previousStatus remembers the last
     * value acted on, so a reload happens only when the status moves away from it. Both start at
     * 0.
     */
    public int currentStatus;
    public int previousStatus;
    private WebSocketInterface socketAction;

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        int rightTvId = R.id.right_tv;
        rightTv = (TextView) findViewById(rightTvId);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        msgViewPager = (MyViewPager) findViewById(R.id.msg_vp);
        int overRouteBtnId = R.id.over_route_btn;
        overRouteBtn = (TextView) findViewById(overRouteBtnId);
        progressTitle1 = (TextView) findViewById(R.id.progress_title1);
        locationProgress = (CircularProgressView) findViewById(R.id.location_cp_view);
        locationPercentageTv = (TextView) findViewById(R.id.location_percentage_tv);
        locationNumTv = (TextView) findViewById(R.id.location_num);
        progressTitle2 = (TextView) findViewById(R.id.progress_title2);
        allStudentProgress = (CircularProgressView) findViewById(R.id.all_student_cp_view);
        int allPercentageTvId = R.id.all_percentage_tv;
        allPercentageTv = (TextView) findViewById(allPercentageTvId);
        allStudentCountTv = (TextView) findViewById(R.id.all_student_num);
        errorLayout = (LinearLayout) findViewById(R.id.error_tv);
        refreshImg = (ImageView) findViewById(R.id.refresh_img);
        int refreshBtnId = R.id.refresh_btn;
        refreshBtn = (TextView) findViewById(refreshBtnId);
        progressTitle = (TextView) findViewById(R.id.progress_title);
        // All four clickable views go to onViewClicked, which dispatches on the view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(rightTvId).setOnClickListener(this::onViewClicked);
        findViewById(overRouteBtnId).setOnClickListener(this::onViewClicked);
        findViewById(refreshBtnId).setOnClickListener(this::onViewClicked);
        // Must stay registered until onDestroy for statusEventBus to receive update_count and
        // loading events.
        EventBus.getDefault().register(this);

        // Missing int extras default to 0, which makes type the get-off mode.
        type = getIntent().getIntExtra("type", 0);
        routeId = getIntent().getIntExtra("routeId", 0);
        siteId = getIntent().getIntExtra("siteId", 0);
        isStarting = getIntent().getIntExtra("is_starting", 0);
        historyId = getIntent().getIntExtra("historyId", 0);
        siteHistoryId = getIntent().getIntExtra("siteHistoryId", 0);
        siteLocationName = getIntent().getStringExtra("siteLocationName");
        macId = getIntent().getStringExtra("macId");
        carId = getIntent().getIntExtra("carId", 0);
        carName = getIntent().getStringExtra("carName");
        // companyId always comes from the first company of the logged-in user; an empty company
        // list would make get(0) throw.
        MainApplication.Companion companion = MainApplication.Companion;
        empId = companion.getInstance().getAppBean().getEmpId();
        schoolId = companion.getInstance().getAppBean().getSchoolId();
        companyId = companion.getInstance().getAppBean().getCompanyList().get(0).getId();
        titleTv.setVisibility(View.VISIBLE);
        // The intent title is set and then replaced by the fixed text on the next line, so the
        // fixed text is what shows.
        titleTv.setText(StringUtils.nullToEmpty(getIntent().getStringExtra(AppConstants.extraTitleKey)));
        titleTv.setText("下车学生");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));

        // presenter must already be set by initPresenter; the result arrives in
        // showLocationStatus.
        presenter.loadStudents(empId, companyId, routeId, siteId, isStarting, type, 0);
        locationProgress.setBackColor(R.color.color_f2f2f2);
        locationProgress.setProgColor(R.color.color_47D9D8);
        locationProgress.setProgWidth(DensityUtils2.dp2px(this, 7.0F));
        locationProgress.setBackWidth(DensityUtils2.dp2px(this, 7.0F));
        allStudentProgress.setBackColor(R.color.color_f2f2f2);
        allStudentProgress.setProgColor(R.color.color_47D9D8);
        allStudentProgress.setProgWidth(DensityUtils2.dp2px(this, 7.0F));
        allStudentProgress.setBackWidth(DensityUtils2.dp2px(this, 7.0F));
        // Only the get-off mode (type 0) shows the end-route button.
        if (type == 0) {
            rightTv.setText("全部下车");

            overRouteBtn.setVisibility(View.VISIBLE);
        } else {
            rightTv.setText("全部上车");
        }

        // Built only once per activity instance. The second argument differs per fragment (0, 1,
        // 2) and matches its position in the list.
        if (fragments == null) {
            fragments = new ArrayList<>();
            allFragment = AllStudentFragment.newInstance(type, 0, routeId, siteId, this.isStarting, siteHistoryId, historyId, siteLocationName, macId);
            boardedFragment = AllStudentFragment.newInstance(type, 1, routeId, siteId, this.isStarting, siteHistoryId, historyId, siteLocationName, macId);
            unboardedFragment = AllStudentFragment.newInstance(type, 2, routeId, siteId, this.isStarting, siteHistoryId, historyId, siteLocationName, macId);
            fragments.add(allFragment);
            fragments.add(boardedFragment);
            fragments.add(unboardedFragment);
        }
        msgViewPager.setAdapter(new StudentPagerAdapter(getSupportFragmentManager()));
        msgViewPager.setCurrentItem(0);
        // The limit equals the page count of three, so no page is torn down while swiping between
        // tabs.
        msgViewPager.setOffscreenPageLimit(type == 0 ? downTitles.length : upTitles.length);
        tabLayout.m(msgViewPager, type == 0 ? downTitles : upTitles);
        tabLayout.setCurrentTab(0);
        // The right button is hidden on the third page (position 2) and shown on the others.
        msgViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    rightTv.setVisibility(View.GONE);
                } else {
                    rightTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The same visibility rule is wired to this callback's onItemRemoved, and onItemSelected
        // does nothing.
        tabLayout.setOnTabSelectListener(new IndexCallback() {
            @Override
            public void onItemSelected(int position) {
            }

            @Override
            public void onItemRemoved(int position) {
                if (position == 2) {
                    rightTv.setVisibility(View.GONE);
                } else {
                    rightTv.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sent once at start-up as well as in websocketopen, so a socket that is already open also
        // gets the query.
        sendBrushCardQuery();

        // 创建定时器
        java.util.Timer timerexit = new java.util.Timer();
        // Runs on the Timer's own background thread, first after 1 s and then every 5 s. Status 1
        // shows the error layout on every tick. Any other status that differs from previousStatus
        // hides the layout, reloads the students and resends the card query. Example: ticks
        // reading 1, 1, 0, 0 show the error twice, reload once, then do nothing.
        timerexit.schedule(new TimerTask() {
            @Override
            public void run() {
                currentStatus = EncodeUtils.getStatus(AllStudentMsgActivity.this);
                if (currentStatus == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            previousStatus = currentStatus;
                            errorLayout.setVisibility(View.VISIBLE);
                        }
                    });
                } else if (currentStatus != previousStatus) {
                    // Updated on the timer thread before the UI work runs, so the next tick with
                    // the same status does not reload again.
                    previousStatus = currentStatus;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (errorLayout != null) {
                                errorLayout.setVisibility(View.GONE);
                            }
                            presenter.loadStudents(empId, companyId, routeId, siteId, isStarting, type, 0);
                            sendBrushCardQuery();
                        }
                    });
                }
            }
            // 1s延时，5s间隔
        }, 1000L, 5000L);
    }

    @Override
    public StudentPresenter initPresenter() {
        // Kept in a field so the socket callbacks, the timer and the click handler can all reach
        // it.
        presenter = new StudentPresenter(this);
        return presenter;
    }


    /**
     * The dialog can't be closed with back or an outside touch, only with its two buttons. It is
     * centred, its height wraps the content, and its width is the display width minus 64 dp.
     */
    public final void showEndRouteDialog() {

        Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.qlt_bus_dialog_driver, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText("请确定是否全部学生已下车， 此次行程结束");

        view.findViewById(R.id.clean_btn).setOnClickListener(view1 -> dialog.dismiss());
        view.findViewById(R.id.submit_btn).setOnClickListener(view1 -> submitEndRoute(dialog, view1));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        window.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // Example: a 1080 px display at 3x density gives 1080 - 192 = 888 px.
        attributes.width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils2.dp2px(this, 64f);
        attributes.gravity = Gravity.CENTER;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        dialog.show();
    }

    public final void sendBrushCardQuery() {
        // Any exception thrown by the send shows the error layout, and the log line below runs
        // either way.
        if (!TextUtils.isEmpty(macId)) {
            WebSocketSendBean sendBean = new WebSocketSendBean();
            sendBean.setAction("getStudentsBrushCard");
            sendBean.setMacid(macId);
            sendBean.setSchoolId(schoolId);
            try {
                WebSocketService.client.send(new Gson().toJson(sendBean));
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
            Log.e("JWebSocketClient", "websocket动作-----" + new Gson().toJson(sendBean));
        }
    }

    /**
     * Asks the presenter to end the trip and closes the dialog at once, without waiting for the
     * result.
     */
    public final void submitEndRoute(Dialog dialog, View view) {
        presenter.requestStudents(empId, companyId, historyId, routeId);
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback, while still this screen's, is cleared here and in onStop, so socket
        // updates stop once the screen is no longer visible.
        if (WebSocketService.onWebSocketMsgAction == socketAction) {
            WebSocketService.setOnWebSocketMsgAction(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * initData builds and registers a fresh socket listener here, putting back the one that onStop
     * removed.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing only when it is still ours leaves in place any listener that another screen
        // installed meanwhile.
        if (WebSocketService.onWebSocketMsgAction == socketAction) {
            WebSocketService.setOnWebSocketMsgAction(null);
        }
    }

    /**
     * Get-off mode (type 0) passes 1 to requestSiteHistory and boarding mode passes 0, the reverse
     * of the type value. Refresh spins the refresh icon and reloads without touching the socket.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            this.finish();
        } else if (id == R.id.right_tv) {
            if (type == 0) {
                ConsoleLogUtils.logDebug("下车操作");
                presenter.requestSiteHistory(empId, companyId, schoolId, routeId, 1, carId, siteId, carName, siteHistoryId, historyId);
            } else {
                ConsoleLogUtils.logDebug("上车操作");
                presenter.requestSiteHistory(empId, companyId, schoolId, routeId, 0, carId, siteId, carName, siteHistoryId, historyId);
            }
        } else if (id == R.id.over_route_btn) {
            showEndRouteDialog();
        } else if (id == R.id.refresh_btn) {
            startRotateAnimation(refreshImg);
            presenter.loadStudents(empId, companyId, routeId, siteId, isStarting, type, 0);
        }
    }

    /**
     * Precondition: the response holds at least one group, because every counter is read from the
     * first one and get(0) on an empty list throws. Replacing dataList also discards any status
     * changes messageHandler made in place.
     */
    @Override
    public void showLocationStatus(LocationStatusBean locationStatusBean) {//请求学生状态接口
        dataList = locationStatusBean.getData();
        peopleExpectNum = 0;
        peopleAlreadyNum = 0;
        peopleAlreadyDownNum = 0;
        peopleExpectDownNum = 0;
        routeTotalStudent = 0;
        routeTotalStudentInCar = 0;
        routeTotalStudentOffCar = 0;
        peopleExpectNum = dataList.get(0).getPeople_expect_num();
        peopleAlreadyNum = dataList.get(0).getPeople_already_num();
        peopleAlreadyDownNum = dataList.get(0).getPeople_already_down_num();
        peopleExpectDownNum = dataList.get(0).getPeople_expect_down_num();
        routeTotalStudent = dataList.get(0).getRouteTotalStudent();
        routeTotalStudentInCar = dataList.get(0).getRouteTotalStudentInCar();
        routeTotalStudentOffCar = dataList.get(0).getRouteTotalStudentOffCar();
        updateStatistics();
    }

    @Override
    public void showPageResult(ResultBean result) {
        ConsoleLogUtils.logDebug("结束行程");

        // Other subscribers get a close event before finishing; this activity's own statusEventBus
        // ignores the close type.
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("close");
        EventBus.getDefault().post(eventStatusBean);
        this.finish();
    }

    /**
     * Failures are only logged, and the view is left as it was.
     */
    @Override
    public void showListFailure(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void showCommonError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void showRouteResult(ResultBean result) {
        ConsoleLogUtils.logDebug("操作成功");
        // Reloads so the counters reflect the change. The posted plain String does not reach
        // statusEventBus, which takes only EventStatusBean.
        presenter.loadStudents(empId, companyId, routeId, siteId, isStarting, type, 0);

        EventBus.getDefault().post("updateStudent");
    }

    /**
     * Created during field initialisation with no Looper argument, so it binds to the looper of
     * the thread building the activity, the main thread. handleMessage therefore changes dataList
     * and the views on that thread.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle mBundle = msg.getData();
            shType = mBundle.getInt("ShType");
            mBundle.getString("SignId");
            tempGroupPosition = mBundle.getInt("tempGroupPosition");
            tempChildPosition = mBundle.getInt("tempChildPosition");
            // shType 1 sets status 1 and raises the boarded counters. Any other value sets status
            // 2, refreshes the labels and passes the same indexes to all three fragments through
            // markStudentBoarded.
            if (shType == 1) {
                dataList.get(tempGroupPosition).getStudents().get(tempChildPosition).setStatus(1);
                peopleAlreadyNum += 1;
                routeTotalStudentInCar += 1;
                updateStatistics();
            } else {
                dataList.get(tempGroupPosition).getStudents().get(tempChildPosition).setStatus(2);
                updateCountLabels();
                updateStatistics();
                allFragment.markStudentBoarded(tempGroupPosition, tempChildPosition);
                boardedFragment.markStudentBoarded(tempGroupPosition, tempChildPosition);
                unboardedFragment.markStudentBoarded(tempGroupPosition, tempChildPosition);
            }
            // Posted on the main thread, so EventBus calls statusEventBus (ThreadMode.MAIN) before
            // post returns, adding one to both get-off counters and refreshing again. Example: 3/8
            // at the stop becomes 4/8, or 50%.
            EventStatusBean eventStatusBean = new EventStatusBean();
            eventStatusBean.setType("update_count");
            EventBus.getDefault().post(eventStatusBean);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean eventBus) {
        // update_count adds one to the stop and route get-off counts, and loading spins rightImg;
        // any other type, such as close, is ignored.
        if (eventBus != null) {
            if ("update_count".equals(eventBus.getType())) {
                routeTotalStudentOffCar = routeTotalStudentOffCar + 1;
                peopleAlreadyDownNum += 1;
                updateStatistics();
            } else if ("loading".equals(eventBus.getType())) {//开始旋转
                startRotateAnimation(rightImg);
            }
        }
    }

    public final void updateCountLabels() {
        // Shows done/expected with the done count in blue and the slash and expected count in
        // grey; counts 4 and 8 render as 4/8.
        locationNumTv.setText(Html.fromHtml("<font size='16' color='#3587FF'>" + peopleAlreadyDownNum +
                "</font><font size='16' color='#666666'>/</font><font size='10' color='#666666'>" + peopleExpectDownNum + "</font>", Html.FROM_HTML_MODE_LEGACY));
        allStudentCountTv.setText(Html.fromHtml("<font size='16' color='#3587FF'>" + routeTotalStudentOffCar +
                "</font><font size='16' color='#666666'>/</font><font size='10' color='#666666'>" + routeTotalStudent + "</font>", Html.FROM_HTML_MODE_LEGACY));
    }

    /**
     * In every mode the titles and both rings use the get-off counters.
     */
    public final void updateStatistics() {//更新统计信息
        progressTitle1.setText("本站点下车统计");
        progressTitle2.setText("本班次下车统计");
        progressTitle.setText("下车统计");
        updateCountLabels();
        // The percent is truncated: 3 of 8 gives 300/8 = 37.5, shown as 37%. A zero expected count
        // makes the double division infinite, which casts to Integer.MAX_VALUE, or NaN when the
        // numerator is also zero, which casts to 0.
        int classPercent = (int) ((peopleAlreadyDownNum * 100.00) / peopleExpectDownNum);
        locationPercentageTv.setText(classPercent + "%");
        locationProgress.setProgress(classPercent);
        int routePercent = (int) ((routeTotalStudentOffCar * 100.00) / routeTotalStudent);
        allPercentageTv.setText(routePercent + "%");
        allStudentProgress.setProgress(routePercent);
    }

    public final void startRotateAnimation(ImageView imageView) {
        // A repeat count of 1 plays the 500 ms turn twice, so the icon makes two full turns in one
        // second.
        rotateAnimator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0f, 360f);
        rotateAnimator.setDuration(500);
        rotateAnimator.setRepeatCount(1);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    /**
     * Returns the prebuilt fragments in list order, and its page titles follow the same type
     * switch as the tab layout, so the title arrays and fragment list must stay the same length.
     */
    public class StudentPagerAdapter extends FragmentPagerAdapter {

        public StudentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return type == 0 ? downTitles[position] : upTitles[position];
        }
    }
}
