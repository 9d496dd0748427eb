/*
 * Loads, shows and edits a staff member's job-position archive record (archive part 4), then
 * submits it through SchoolArchivesPresenter. initData builds the shared submitData with user,
 * company and school ids. initView binds the views, asks the presenter for part 4, builds the date
 * pickers and starts a one-time background load of province/city/area data. Date, option and
 * region pickers write each choice into both its view and submitData, while the free-text
 * EditTexts are copied into submitData only when the submit button is pressed. onPartInfoLoaded
 * fills the views from the server record, and a pull-to-refresh repeats that load.
 */
package com.demo.module_yyt_public.schoolarchives;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.JsonBean;
import com.demo.module_yyt_public.bean.post.SubmitUserMsgPostJson;
import com.demo.module_yyt_public.bean.scholarchives.PartInfoBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback2.ViewIntListener;
import app.core.MainApplication;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import util.ColorUtils;
import options.OptionSource;

import picker.OnPickListener;
import picker.PickerDialog;
import picker.PickerOptions;
import wheelbuilder.LinkagePickerBuilder;
import wheelview.LinkagePicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import com.google.gson.Gson;

/**
 * 岗位情况
 */
public class JobPositionActivity extends BaseActivity<SchoolArchivesPresenter> implements SchoolArchivesView, OnRefreshListener {

    public TextView titleTv, rightTv, startWorkTimeTv, startTeacherTimeTv, workAgeTv, teachingAgeTv,
            notTeacherAgeTv, intoSchoolTimeTv, fromRegionTv, contractStatusTv, certificateTimeTv,
            approvalErrorTv;
    public EditText intoSchoolTypeEt, nowPositionEt, fromRegionTypeEt, postLevelEt, positionCertificateEt,
            certificateNumEt;
    public RelativeLayout errorLayout;
    public SmartRefreshLayout refreshLayout;
    /**
     * Set in initPresenter and used for both loading part 4 and submitting; initView calls
     * loadPartInfo on it, so it must be assigned before initView runs.
     */
    public SchoolArchivesPresenter presenter;
    /**
     * Each one is built once in initDatePickers and reopened on every click of its field through
     * TimeUtils.fillTimeOrNow.
     */
    public DatePickerDialog workStartPicker, teacherStartPicker, entryTimePicker,
            certificateTimePicker;


    /**
     * The single request body that is built up during the screen's life; picker callbacks and the
     * submit click write into it, and the region, contract and date fields reach it only through
     * those paths.
     */
    public SubmitUserMsgPostJson submitData;
    /**
     * Stays null until the first message 1 arrives, so the region data is loaded by at most one
     * thread per activity instance.
     */
    public Thread loadThread;
    /**
     * The three lists are index-aligned: provinces.get(p) has city names cities.get(p) and area
     * lists areas.get(p), with areas.get(p).get(c) holding the areas of city c. They are empty
     * until the background load swaps in the filled lists.
     */
    public List<JsonBean> provinces = new ArrayList<>();
    public ArrayList<ArrayList<String>> cities = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, which
     * is the main thread; loadProvinceData relies on this to move its results back to the UI
     * thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 1：在子线程中加载省市区数据，只加载一次
            if (msg.what == 1) {
                // Guards against a second message 1 starting a second parse of the same asset.
                if (loadThread == null) {
                    loadThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs off the main thread because it reads and parses the whole
                            // province asset.
                            loadProvinceData();
                        }
                    });
                    loadThread.start();
                }
            }
        }
    };

    /**
     * 创建选择器的通用样式
     */
    private PickerOptions.Builder createPickerBuilder(Context context) {
        // Shared colours and button labels for the option dialogs, so every choice dialog on this
        // screen looks the same; callers add their own settings such as visible item count before
        // build().
        return PickerOptions.builder(context)
                .setCancelColor(Color.parseColor("#47D9D8"))
                .setConfirmColor(Color.parseColor("#47D9D8"))
                .setCancelText("取消")
                .setConfirmText("确定");
    }

    /**
     * Reads province.json from assets, parses it into JsonBean entries, and flattens each province
     * into a list of city names and a list of per-city area lists. New local lists are filled and
     * then swapped in as a whole, so the picker never sees a half-built list.
     */
    private void loadProvinceData() {
        // If the asset cannot be parsed, parseProvinceJson returns an empty list and both loops
        // below do nothing, leaving the published lists empty.
        String json = new AssetTextReader().readAssetText(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseProvinceJson(json);
        ArrayList<ArrayList<String>> cityLists = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areaLists = new ArrayList<>();

        for (int x = 0; x < jsonBean.size(); x++) {
            ArrayList<String> cityListItem = new ArrayList<>();
            ArrayList<ArrayList<String>> areaListItem = new ArrayList<>();
            // For each city, the name goes into cityListItem and its areas into a new list at the
            // same index of areaListItem, keeping the city and area indices aligned.
            for (int x_c = 0; x_c < jsonBean.get(x).getCityList().size(); x_c++) {
                cityListItem.add(jsonBean.get(x).getCityList().get(x_c).getName());
                ArrayList<String> areaList = new ArrayList<>();
                // The areas are copied into a fresh list rather than holding on to the bean's own
                // list.
                areaList.addAll(jsonBean.get(x).getCityList().get(x_c).getArea());
                areaListItem.add(areaList);
            }
            cityLists.add(cityListItem);
            areaLists.add(areaListItem);
        }

        // The filled lists are handed over on the main thread, where the picker reads them.
        handler.post(() -> {
            provinces = jsonBean;
            cities = cityLists;
            areas = areaLists;
        });
        handler.sendEmptyMessage(2);
    }

    /**
     * 加载时间选择器的参数
     */
    private void initDatePickers() {
        // Work start date: when a teaching start date already exists, the two are checked against
        // each other before the choice is kept.
        workStartPicker = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        // A teaching date that TimeUtils reports as starting before the chosen
                        // work date rejects the choice, clearing the work date, the work age and
                        // submitData's start-job time.
                        if (!TextUtils.isEmpty(startTeacherTimeTv.getText().toString())) {

                            //若从教时间小于工作时间-->设置时间无效
                            if (TimeUtils.isStartBeforeEndFormat(startTeacherTimeTv.getText().toString(), date, "yyyy-MM-dd")) {
                                ConsoleLogUtils.logDebug("参加工作年月大于从教年月");
                                startWorkTimeTv.setText("");
                                workAgeTv.setText("");
                                submitData.setStartJobTime("");
                                return;

                            }

                            // The view text is set first because the age calculation below parses
                            // it back.
                            startWorkTimeTv.setText(DateUtils.convertDateFormat(date, "yyyy-MM-dd"));
                            submitData.setStartJobTime(DateUtils.convertDateFormat(date, "yyyy-MM-dd"));
                            // Work age is the current year minus the start year, taken from the
                            // text before the first '-'; only years count, so a current year of
                            // 2020 and a start year of 2011 give 9, whatever the months.
                            // Integer.parseInt throws NumberFormatException if either part is not
                            // a number.
                            int workAge = Integer.parseInt(DateUtils.currentDateTime().split("-")[0])
                                    - Integer.parseInt(startWorkTimeTv.getText().toString().split("-")[0]);
                            //计算工龄
                            workAgeTv.setText(Integer.toString(workAge));


                        } else {

                            startWorkTimeTv.setText(DateUtils.convertDateFormat(date, "yyyy-MM-dd"));
                            submitData.setStartJobTime(DateUtils.convertDateFormat(date, "yyyy-MM-dd"));
                            int workAge = Integer.parseInt(DateUtils.currentDateTime().split("-")[0])
                                    - Integer.parseInt(startWorkTimeTv.getText().toString().split("-")[0]);
                            //计算工龄
                            workAgeTv.setText(Integer.toString(workAge));

                        }
                    }
                },
                "1970-01-01 00:00",
                TimeUtils.getFarFutureDate()
        );
        workStartPicker.setShowTime(false);
        workStartPicker.setLoop(true);


        // Teaching start date: refused until a work start date exists, and cleared when it comes
        // before that date.
        teacherStartPicker = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        // With no work date there is nothing to compare against, so the choice is
                        // dropped and nothing is set.
                        if (TextUtils.isEmpty(startWorkTimeTv.getText().toString())) {
                            ConsoleLogUtils.logDebug("请选择参加工作年月");
                            return;
                        }
                        // Here the chosen date is passed as the start and the work date as the
                        // end, the reverse of the check in workStartPicker.
                        if (TimeUtils.isStartBeforeEndFormat(date, startWorkTimeTv.getText().toString(), "yyyy-MM-dd")) {
                            ConsoleLogUtils.logDebug("从教年月小于参加工作年月");
                            startTeacherTimeTv.setText("");
                            teachingAgeTv.setText("");
                            submitData.setStartTeachingTime("");
                            return;
                        }


                        startTeacherTimeTv.setText(DateUtils.convertDateFormat(date, "yyyy-MM-dd"));
                        submitData.setStartTeachingTime(DateUtils.convertDateFormat(date, "yyyy-MM-dd"));
                        // Same year-only subtraction as the work age, applied to the teaching
                        // start date.
                        int teachingAge = Integer.parseInt(DateUtils.currentDateTime().split("-")[0])
                                - Integer.parseInt(startTeacherTimeTv.getText().toString().split("-")[0]);
                        //计算教龄
                        teachingAgeTv.setText(Integer.toString(teachingAge));


                    }
                },
                "1970-01-01 00:00",
                TimeUtils.getFarFutureDate()

        );
        teacherStartPicker.setShowTime(false);
        teacherStartPicker.setLoop(true);

        // Entry date and certificate date have no cross-checks; each choice is reformatted to
        // yyyy-MM-dd and written to its view and to submitData.
        entryTimePicker = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        intoSchoolTimeTv.setText(DateUtils.convertDateFormat(date, "yyyy-MM-dd"));
                        submitData.setEntryTime(DateUtils.convertDateFormat(date, "yyyy-MM-dd"));

                    }

                },
                "1970-01-01 00:00",
                TimeUtils.getFarFutureDate()

        );
        entryTimePicker.setShowTime(false);
        entryTimePicker.setLoop(true);

        certificateTimePicker = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        certificateTimeTv.setText(DateUtils.convertDateFormat(date, "yyyy-MM-dd"));
                        submitData.setGwzgzsbfTime(DateUtils.convertDateFormat(date, "yyyy-MM-dd"));

                    }

                },
                "1970-01-01 00:00",
                TimeUtils.getFarFutureDate()

        );
        certificateTimePicker.setShowTime(false);
        certificateTimePicker.setLoop(true);
    }

    /**
     * 显示自定义选择器
     */
    private void showChoiceDialog(final int type) {
        // Type 1 fills the list with the options for non-teaching years, and type 2 with the
        // contract-type options; any other type leaves the option list empty.
        List optionLeft = new ArrayList<>();
        switch (type) {
            case 1:
                optionLeft.add(OptionSource.notTeachingAgeOptions());
                break;
            case 2:
                optionLeft.add(OptionSource.contractTypeOptions());
                break;
        }
        // The dialog has one column, so only index 0 of the picked lists is read below.
        PickerDialog.show(this, null, optionLeft,
                createPickerBuilder(this)
                        .setVisibleItemCount(6)
                        .build(),
                new OnPickListener() {
                    @Override
                    public void onPicked(List options1, List optionsText1, List optionsText2) {

                        switch (type) {
                            case 1:
                                // The first list holds a displayed text and a value cast to
                                // Integer; the text goes to the view and the value is stored as a
                                // string in submitData.
                                notTeacherAgeTv.setText((CharSequence) optionsText1.get(0));
                                submitData.setBdrjsns(Integer.toString((Integer) options1.get(0)));
                                break;
                            case 2:
                                contractStatusTv.setText((CharSequence) optionsText1.get(0));
                                submitData.setSignType(Integer.toString((Integer) options1.get(0)));
                                break;

                        }


                    }
                });
    }

    @Override
    public void onPartInfoLoaded(PartInfoBean data) {
        // Called on both success and error, so the pull-to-refresh spinner always stops.
        refreshLayout.finishRefresh();
        SubmitUserMsgPostJson submitUserMsgPostJson = data.getData();
        // Status 3 shows the banner with the review remarks; nothing here hides it again, only the
        // close_msg button does.
        if (submitUserMsgPostJson.getStatus() == 3) {
            errorLayout.setVisibility(View.VISIBLE);
            approvalErrorTv.setText("审核备注：" + submitUserMsgPostJson.getRemarks());
        }
        // Only the id is copied into submitData; the other loaded values go to the views alone.
        submitData.setId(submitUserMsgPostJson.getId());
        // Sign type "0" shows the part-time contract label and "1" the labour contract label; any
        // other value leaves the view's current text.
        switch (submitUserMsgPostJson.getSignType()) {
            case "0":
                contractStatusTv.setText("兼职合同");
                break;
            case "1":
                contractStatusTv.setText("劳动合同");
                break;
        }

        // Dates from the server are shown as given; the ages below parse the year from this text,
        // so it must start with a numeric year.
        startWorkTimeTv.setText(submitUserMsgPostJson.getStartJobTime());
        startTeacherTimeTv.setText(submitUserMsgPostJson.getStartTeachingTime());

        // An empty or null start time skips the calculation and leaves the age view unchanged.
        if (!TextUtils.isEmpty(submitUserMsgPostJson.getStartJobTime())) {
            int workAge = Integer.parseInt(DateUtils.currentDateTime().split("-")[0])
                    - Integer.parseInt(startWorkTimeTv.getText().toString().split("-")[0]);
            //计算工龄
            workAgeTv.setText(Integer.toString(workAge));
        }

        if (!TextUtils.isEmpty(submitUserMsgPostJson.getStartTeachingTime())) {
            int teachingAge = Integer.parseInt(DateUtils.currentDateTime().split("-")[0])
                    - Integer.parseInt(startTeacherTimeTv.getText().toString().split("-")[0]);
            //计算教龄
            teachingAgeTv.setText(Integer.toString(teachingAge));
        }


        notTeacherAgeTv.setText(submitUserMsgPostJson.getBdrjsns());

        intoSchoolTimeTv.setText(submitUserMsgPostJson.getEntryTime());
        intoSchoolTypeEt.setText(submitUserMsgPostJson.getJxfs());

        // The province, city and area strings are joined with no separator to match the text the
        // address picker writes.
        fromRegionTv.setText(submitUserMsgPostJson.getSourceProv() + submitUserMsgPostJson.getSourceCity() + submitUserMsgPostJson.getPlaceArea());
        fromRegionTypeEt.setText(submitUserMsgPostJson.getSourceType());

        nowPositionEt.setText(submitUserMsgPostJson.getZgrzjg());
        postLevelEt.setText(submitUserMsgPostJson.getRoleLevel());

        positionCertificateEt.setText(submitUserMsgPostJson.getGwzgzs());
        certificateNumEt.setText(submitUserMsgPostJson.getGwzgzsbm());
        certificateTimeTv.setText(submitUserMsgPostJson.getGwzgzsbfTime());


    }

    @Override
    public void onPartInfoError(String error) {
        // The error is only logged; the views keep whatever they showed before.
        refreshLayout.finishRefresh();
        ConsoleLogUtils.logDebug(error);
    }

    @Override
    public SchoolArchivesPresenter initPresenter() {
        presenter = new SchoolArchivesPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_job_position;
    }

    @Override
    public void initData() {
        // Sets the fixed identity fields of the request: the user and school from the application
        // bean, the company from saved preferences under "compId" with 0 as the default, and part
        // 4 to match loadPartInfo(4).
        submitData = new SubmitUserMsgPostJson();
        submitData.setUserId(MainApplication.Companion.requireInstance().getAppBean().getUser_id());
        submitData.setCompanyId((Integer) SpUtils.getValue("compId", 0));
        submitData.setSchoolId(MainApplication.Companion.requireInstance().getAppBean().getSchoolId());
        submitData.setPartId(4);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);

        startWorkTimeTv = findViewById(R.id.start_work_time_tv);
        startTeacherTimeTv = findViewById(R.id.start_teacher_time_tv);
        workAgeTv = findViewById(R.id.work_age_tv);
        teachingAgeTv = findViewById(R.id.teaching_age_tv);
        notTeacherAgeTv = findViewById(R.id.not_teacher_age_tv);
        intoSchoolTimeTv = findViewById(R.id.into_school_time_tv);
        intoSchoolTypeEt = findViewById(R.id.into_school_type_tv);
        fromRegionTv = findViewById(R.id.from_region_tv);
        fromRegionTypeEt = findViewById(R.id.from_region_type_tv);
        nowPositionEt = findViewById(R.id.now_position_et);
        postLevelEt = findViewById(R.id.post_level_et);
        contractStatusTv = findViewById(R.id.contract_status_tv);
        positionCertificateEt = findViewById(R.id.position_certificate_et);
        certificateNumEt = findViewById(R.id.certificate_num_et);
        certificateTimeTv = findViewById(R.id.certificate_time_tv);
        approvalErrorTv = findViewById(R.id.approval_error_tv);
        errorLayout = findViewById(R.id.error_rl);
        refreshLayout = findViewById(R.id.smart_view);

        // Every clickable field shares onViewClicked, which dispatches on the view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.start_work_time_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.start_teacher_time_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.not_teacher_age_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.into_school_time_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.from_region_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.contract_status_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.certificate_time_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.close_msg).setOnClickListener(this::onViewClicked);
        titleTv.setText("工作岗位情况");
        rightTv.setText("提交");
        rightTv.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));

        titleTv.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.VISIBLE);


        // The activity itself is the refresh listener; onRefresh reloads the same part.
        refreshLayout.setOnRefreshListener(this);

        // The request goes out before the pickers exist, so picker setup does not wait on the
        // network.
        presenter.loadPartInfo(4);
        initDatePickers();

        // Starts the background region load through the handler, so the thread is created on the
        // handler's thread.
        handler.sendEmptyMessage(1);

    }

    @Override
    public void onResultLoaded(ResultBean resultBean) {
        ConsoleLogUtils.logDebug("提交成功");
        // Closes the screen once the presenter reports a result.
        finish();

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();

        } else if (id == R.id.right_tv) {
            // The text fields are copied only here, because nothing syncs them into submitData
            // while the user types.
            submitData.setJxfs(intoSchoolTypeEt.getText().toString());
            submitData.setSourceType(fromRegionTypeEt.getText().toString());
            submitData.setZgrzjg(nowPositionEt.getText().toString());
            submitData.setRoleLevel(postLevelEt.getText().toString());
            submitData.setGwzgzs(positionCertificateEt.getText().toString());
            submitData.setGwzgzsbm(certificateNumEt.getText().toString());

            // The presenter sends the whole submitData, and onResultLoaded then closes the screen.
            presenter.submitUserMsg(submitData);

        } else if (id == R.id.start_work_time_tv) {
            // Each date picker is opened through TimeUtils.fillTimeOrNow with a TextView and the
            // picker.
            TimeUtils.fillTimeOrNow(startWorkTimeTv, workStartPicker);

        } else if (id == R.id.start_teacher_time_tv) {
            TimeUtils.fillTimeOrNow(startWorkTimeTv, teacherStartPicker);

        } else if (id == R.id.not_teacher_age_tv) {
            showChoiceDialog(1);

        } else if (id == R.id.into_school_time_tv) {
            TimeUtils.fillTimeOrNow(intoSchoolTimeTv, entryTimePicker);

        } else if (id == R.id.from_region_tv) {
            showAddressPicker();

        } else if (id == R.id.contract_status_tv) {
            showChoiceDialog(2);

        } else if (id == R.id.certificate_time_tv) {
            TimeUtils.fillTimeOrNow(certificateTimeTv, certificateTimePicker);

        } else if (id == R.id.close_msg) {
            errorLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Each element of the JSON array is turned into a JsonBean by Gson. On any exception the stack
     * trace is printed, message 3 is sent to the handler, and the entries parsed so far are
     * returned.
     */
    public ArrayList<JsonBean> parseProvinceJson(String result) {
        ArrayList<JsonBean> jsonBean = new ArrayList<>();

        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and calling
                // toString on that throws, which ends in the catch.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                jsonBean.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }

        return jsonBean;
    }

    public final void showAddressPicker() {
        LinkagePicker pvOptions = new LinkagePickerBuilder(this, new ViewIntListener() {
            @Override
            public void onViewEvent(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String city_text = "";
                String country_text = "";

                // The picker returns three indices into the aligned lists; each level is read only
                // when its list is non-empty, so an empty level gives an empty string instead of
                // an index error.
                String province_text = provinces.size() > 0 ?

                        provinces.get(options1).getPickerViewText() : "";

                if (cities.size() > 0 && cities.get(options1).size() > 0) {
                    city_text = cities.get(options1).get(options2);
                }

                if (cities.size() > 0 && areas.get(options1).size() > 0 && areas.get(options1).get(options2).size() > 0) {
                    country_text = areas.get(options1).get(options2).get(options3);
                }

                String address = province_text + city_text + country_text;
                // The three parts are stored separately in submitData, and the view shows them
                // joined.
                submitData.setSourceProv(province_text);
                submitData.setSourceCity(city_text);
                submitData.setSourceArea(country_text);

                fromRegionTv.setText(address);

            }
        }).setTitle("")

                .setDividerColor(Color.BLACK)

                .setCenterTextColor(Color.BLACK)

                .setTextSize(20)

                .build();

        // Uses whatever lists are present when the picker opens; before the background load
        // finishes they are the initial empty lists.
        pvOptions.setOptions(provinces, cities, areas);//三级选择器

        pvOptions.show();
    }

    @Override
    public void onRefresh(RefreshLayout item) {
        // Reloads part 4; the result returns through onPartInfoLoaded or onPartInfoError, and both
        // stop the refresh.
        presenter.loadPartInfo(4);
    }

}
