/*
 * Edits the signed-in user's profile record. The presenter loads the current record into the form,
 * pickers and text fields change it, and saving sends one request object back through the
 * presenter. Edits collect in userMsg, which initData creates. Picker callbacks write into it at
 * once, while text fields and cached codes are copied in only when save is tapped. The address
 * picker reads province, city and area lists that a background thread builds from a bundled JSON
 * asset; a handler message starts that thread. The head-image upload result comes back through the
 * log broadcaster under a fixed tag.
 */
package com.demo.module_yyt_public.schoolarchives;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mediapicker.CropOptions;
import app.mediapicker.PhotoPicker;
import app.mediapicker.PickRequest;
import androidx.activity.result.ActivityResultLauncher;
import app.core.MainApplication;
import app.callback2.ViewIntListener;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.JsonBean;
import com.demo.module_yyt_public.bean.post.SubmitUserMsgPostJson;
import com.demo.module_yyt_public.bean.scholarchives.PartInfoBean;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult;
import com.dalderen.lib_yyt_commonRes.bean.event.UploadMediaEvent;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateConvertUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster;
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DateSelectDialog;

import json.JsonUtilHolder;
import picker.OptionSelectListener;
import picker.OptionPicker;
import picker.PickerConfig;
import options.OptionSource;
import events.EventBusHelper;
import app.support.ImageLoader;
import util.ColorUtils;
import wheelbuilder.LinkagePickerBuilder;
import wheelview.LinkagePicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Serves as the presenter's view, receiving both the loaded record and the save result, and as a
 * log listener for upload results.
 */
public class UserMassageActivity extends BaseActivity<SchoolArchivesPresenter>
        implements SchoolArchivesView, LogBroadcaster.LogListener {

    /**
     * Type value of the status event posted after a successful save.
     */
    private static final String MSG_TYPE_SUCCESS = "success";
    /**
     * Tag dispatched with empty data after a successful save.
     */
    private static final String EVENT_REFRESH_PART_INFO = "event_teacher_update_user_info";
    /**
     * The same tag is used for the upload event posted in pickHeadImage and matched in onLog, so
     * the upload result reaches handleUploadResult.
     */
    private static final String EVENT_HEAD_UPLOAD_SUCCESS = "event_teacher_head_upload_success";

    /**
     * Option-picker kinds. showOptionPicker switches on them as the literals 1 to 7, so adding a
     * kind needs a case in both of its switches.
     */
    private static final int TYPE_GENDER = 1;
    private static final int TYPE_MARITAL = 2;
    private static final int TYPE_NATION = 3;
    private static final int TYPE_HKLX = 4;
    private static final int TYPE_LOCATION = 5;
    private static final int TYPE_POLITICS = 6;
    private static final int TYPE_IDENTITY = 7;
    /**
     * Address-picker kinds form a separate range read by showAddressPicker. They reuse 1 and 2, so
     * passing them to showOptionPicker would open the gender or marital picker instead.
     */
    private static final int TYPE_NATIVE_PLACE = 1;
    private static final int TYPE_CURRENT_ADDR = 2;

    /**
     * Shows the pick sheet and reports the picked files. The launchers it is given come from the
     * web helper below.
     */
    public final PhotoPicker uploadHelper = new PhotoPicker();
    public final com.demo.module_yyt_public.web.PhotoPicker webHelper = new com.demo.module_yyt_public.web.PhotoPicker();

    /**
     * Address data, replaced in one step on the main thread by loadProvinceData.
     * cityNameList.get(i) holds the city names of province i, and areaNameList.get(i).get(j) holds
     * the area names of city j in that province. Until loading ends, all three lists are empty.
     */
    public List provinceList = new ArrayList<>();
    public ArrayList cityNameList = new ArrayList<>();
    public ArrayList areaNameList = new ArrayList<>();

    /**
     * Starts the address data load when initData sends message 1.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The null check stops repeated messages from starting a second loading thread in the
            // same activity.
            if (msg.what == 1 && dataLoadThread == null) {
                dataLoadThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        loadProvinceData();
                    }
                });
                dataLoadThread.start();
            }
        }
    };

    /**
     * Views bound in initView. The TextViews open pickers when tapped; the EditTexts are read only
     * on save.
     */
    public TextView titleTv;
    public TextView rightTv;
    public ImageView headImage;
    public EditText nameEdit;
    public TextView sexTv;
    public EditText phoneEdit;
    public TextView birthdayTv;
    public EditText cardNumEdit;
    public ImageView moreImage;
    public TextView maritalStatusTv;
    public TextView nationTv;
    public TextView hklxTv;
    public TextView localtionTv;
    public TextView nativePlaceTv;
    public EditText nativePlaceEdit;
    public TextView currentAddressTv;
    public EditText currentAddressEdit;
    public TextView politicsTv;
    public TextView identityTv;
    public LinearLayout moreMsgLayout;

    public SchoolArchivesPresenter presenter;
    public DateSelectDialog datePicker;
    public SubmitUserMsgPostJson userMsg;
    /**
     * Set once by the handler; a non-null value means address loading has already started.
     */
    public Thread dataLoadThread;

    /**
     * Codes are held as the index strings the pickers produce, or as loaded from the server.
     * Saving copies them into userMsg, so a field the user never touched is resent with its loaded
     * value.
     */
    public String sexCode;
    public String maritalCode;
    public String hklxCode;
    public String localtionCode;
    public String politicalCode;
    public String identityCode;
    public String uploadedPhotoPath;
    /**
     * Whether the extra-details section is visible; the more row toggles it.
     */
    public boolean moreExpanded;

    /**
     * Both launchers are built in field initializers while the activity is being constructed, then
     * handed to uploadHelper when the head image is tapped.
     */
    public ActivityResultLauncher<Uri> cropLauncher = webHelper.getCropLauncher(this, new CropOptions(1, 1, 300, 300));
    public ActivityResultLauncher<PickRequest> pickLauncher = webHelper.getPickMultipleLauncher(this);

    /**
     * Shared style for option pickers: both buttons use the same accent color as the save text,
     * and the cancel and confirm labels are fixed.
     */
    private PickerConfig.Builder createPickerBuilder(Context context) {
        return PickerConfig.builder(context)
                .setCancelColor(Color.parseColor("#47D9D8"))
                .setSubmitColor(Color.parseColor("#47D9D8"))
                .setCancelText("\u53d6\u6d88")
                .setSubmitText("\u786e\u5b9a");
    }

    /**
     * Runs on the loading thread. It reads and parses the asset, then builds the nested name lists
     * the linkage picker needs. For example, a province with two cities, where the second city has
     * three areas, yields a cities list of size 2 and an areaGroups.get(1) of size 3.
     */
    private void loadProvinceData() {
        String json = new AssetTextReader().readAssetText(this, "province.json");
        ArrayList provinceData = parseProvinceJson(json);
        ArrayList cityLists = new ArrayList();
        ArrayList areaLists = new ArrayList();

        for (int i = 0; i < provinceData.size(); i++) {
            ArrayList cities = new ArrayList();
            ArrayList areaGroups = new ArrayList();
            for (int j = 0; j < ((JsonBean) provinceData.get(i)).getCityList().size(); j++) {
                String cityName = ((JsonBean) provinceData.get(i)).getCityList().get(j).getName();
                cities.add(cityName);
                ArrayList areas = new ArrayList();
                // The areas are copied into a fresh list instead of sharing the bean's list.
                areas.addAll(((JsonBean) provinceData.get(i)).getCityList().get(j).getArea());
                areaGroups.add(areas);
            }
            cityLists.add(cities);
            areaLists.add(areaGroups);
        }
        // The filled lists are handed over on the main thread, where the picker reads them.
        handler.post(() -> {
            provinceList = provinceData;
            cityNameList = cityLists;
            areaNameList = areaLists;
        });
        handler.sendEmptyMessage(2);
    }

    /**
     * Builds the birthday dialog once. It allows dates from 1970 up to TimeUtils' far-future date,
     * hides the time columns and loops the wheels.
     */
    private void initDatePicker() {
        String startDate = "1970-01-01 00:00";
        String endDate = TimeUtils.getFarFutureDate();
        datePicker = new DateSelectDialog(this, new DateSelectDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date) {
                // The picked date is reformatted to yyyy-MM-dd for both the label and the request.
                // Saving reads the label back, so the two values stay in step.
                birthdayTv.setText(DateConvertUtils.convertDateFormat(date, "yyyy-MM-dd"));
                userMsg.setBirthday1(DateConvertUtils.convertDateFormat(date, "yyyy-MM-dd"));
            }
        }, startDate, endDate);
        datePicker.showTime(false);
        datePicker.setLoop(true);
    }

    /**
     * Opens the pick sheet with a view option for the current photo path, a one-file limit and the
     * crop launcher. Picked files go out as an upload event whose tag brings the result back to
     * onLog.
     */
    public final void pickHeadImage() {
        uploadHelper.pickWithLookButton(this, webHelper,
                getString(com.dalderen.lib_yyt_commonRes.R.string.look_head), userMsg.getPhotoPath(),
                pickLauncher, cropLauncher, 1, uploadHelper.getPhotoType(), new PhotoPicker.PickListener() {
            @Override
            public void onMediaPicked(List files) {
                EventBusHelper.getDefault().post(new UploadMediaEvent(EVENT_HEAD_UPLOAD_SUCCESS, true, files));
            }
        });
        // The sheet is anchored to the bottom of the root layout.
        uploadHelper.showAtBottom(findViewById(R.id.ll), true);
    }

    /**
     * Takes the JSON list reported for the upload. An empty string counts as failure and changes
     * nothing. Otherwise the first result's path becomes both the shown head image and the
     * request's photo path, and any further results are not used.
     */
    private void handleUploadResult(String json) {
        if (!json.isEmpty()) {
            ConsoleLogUtils.logDebug("\u4e0a\u4f20\u6210\u529f");
            List results = JsonUtilHolder.fromJsonList(json, WebChoosePhotoResult.class);
            if (!results.isEmpty()) {
                uploadedPhotoPath = ((WebChoosePhotoResult) results.get(0)).getPath();
                ImageLoader.loadWithDefaultHead(this, uploadedPhotoPath, headImage);
                userMsg.setPhotoPath(uploadedPhotoPath);
            }
        } else {
            ConsoleLogUtils.logDebug("\u4e0a\u4f20\u5931\u8d25");
        }
    }

    /**
     * Shows a single-column picker for the kind given by type, from 1 to 7; the listener turns the
     * chosen row into label text and request fields. A code is the row index as a string, so
     * picking the third row stores "2". Nation stores the label instead, while the hklx and
     * political kinds store both code and label.
     */
    private void showOptionPicker(final int type) {
        PickerConfig.Builder builder = createPickerBuilder(this);
        List options = new ArrayList();
        OptionSelectListener listener = new OptionSelectListener() {
            @Override
            public void onOptionsSelected(List optionIndexes, List selectedOptions, List selectedLabels) {
                switch (type) {
                    case 1:
                        sexTv.setText((CharSequence) selectedLabels.get(0));
                        sexCode = Integer.toString(((Integer) optionIndexes.get(0)).intValue());
                        userMsg.setSex(Integer.toString(((Integer) optionIndexes.get(0)).intValue()));
                        break;
                    case 2:
                        maritalStatusTv.setText((CharSequence) selectedLabels.get(0));
                        maritalCode = Integer.toString(((Integer) optionIndexes.get(0)).intValue());
                        userMsg.setIsMarry(Integer.toString(((Integer) optionIndexes.get(0)).intValue()));
                        break;
                    case 3:
                        nationTv.setText((CharSequence) selectedLabels.get(0));
                        userMsg.setNation((String) selectedLabels.get(0));
                        break;
                    case 4:
                        hklxTv.setText((CharSequence) selectedLabels.get(0));
                        hklxCode = Integer.toString(((Integer) optionIndexes.get(0)).intValue());
                        userMsg.setHklxCode(Integer.toString(((Integer) optionIndexes.get(0)).intValue()));
                        userMsg.setHklxName((String) selectedLabels.get(0));
                        break;
                    case 5:
                        localtionTv.setText((CharSequence) selectedLabels.get(0));
                        localtionCode = Integer.toString(((Integer) optionIndexes.get(0)).intValue());
                        userMsg.setLocaltion(Integer.toString(((Integer) optionIndexes.get(0)).intValue()));
                        break;
                    case 6:
                        politicsTv.setText((CharSequence) selectedLabels.get(0));
                        politicalCode = Integer.toString(((Integer) optionIndexes.get(0)).intValue());
                        userMsg.setPoliticalCode(Integer.toString(((Integer) optionIndexes.get(0)).intValue()));
                        userMsg.setPoliticalName((String) selectedLabels.get(0));
                        break;
                    case 7:
                        identityTv.setText((CharSequence) selectedLabels.get(0));
                        identityCode = Integer.toString(((Integer) optionIndexes.get(0)).intValue());
                        userMsg.setIdentity(Integer.toString(((Integer) optionIndexes.get(0)).intValue()));
                        break;
                }
            }
        };
        // An unknown type adds no option list.
        switch (type) {
            case 1:
                options.add(OptionSource.staffSexOptions());
                break;
            case 2:
                options.add(OptionSource.maritalOptions());
                break;
            case 3:
                options.add(OptionSource.nationOptions());
                break;
            case 4:
                options.add(OptionSource.hklxOptions());
                break;
            case 5:
                options.add(OptionSource.locationOptions());
                break;
            case 6:
                options.add(OptionSource.politicalOptions());
                break;
            case 7:
                options.add(OptionSource.identityOptions());
                break;
        }

        // Six rows are visible at a time.
        OptionPicker.show(this, null, options, builder.setVisibleItemCount(6).build(), listener);
    }

    /**
     * Shows a three-level province, city and area picker over the loaded lists. Type 1 writes the
     * native-place fields and type 2 writes the current-address fields.
     */
    private void showAddressPicker(final int type) {
        ViewIntListener listener = new ViewIntListener() {
            @Override
            public void onViewEvent(int provinceIndex, int cityIndex, int areaIndex, View view) {
                String cityName;
                String areaName;
                // Each level falls back to an empty string when its list is empty, so a province
                // with no cities gives only the province name.
                String provText = provinceList.size() > 0
                        ? ((JsonBean) provinceList.get(provinceIndex)).getPickerViewText()
                        : "";
                if (cityNameList.size() > 0 && ((ArrayList) cityNameList.get(provinceIndex)).size() > 0) {
                    cityName = (String) ((ArrayList) cityNameList.get(provinceIndex)).get(cityIndex);
                } else {
                    cityName = "";
                }
                if (cityNameList.size() > 0
                        && ((ArrayList) areaNameList.get(provinceIndex)).size() > 0
                        && ((ArrayList) ((ArrayList) areaNameList.get(provinceIndex)).get(cityIndex)).size() > 0) {
                    areaName = (String) ((ArrayList) ((ArrayList) areaNameList.get(provinceIndex)).get(cityIndex))
                            .get(areaIndex);
                } else {
                    areaName = "";
                }
                // Example: province P, city C and an empty area list give the label "PC", while
                // the three parts are stored separately in the request.
                String combined = provText + cityName + areaName;

                switch (type) {
                    case 1:
                        nativePlaceTv.setText(combined);
                        userMsg.setNativePlaceProv(provText);
                        userMsg.setNativePlaceCity(cityName);
                        userMsg.setNativePlaceArea(areaName);
                        break;
                    case 2:
                        currentAddressTv.setText(combined);
                        userMsg.setPlaceProv(provText);
                        userMsg.setPlaceCity(cityName);
                        userMsg.setPlaceArea(areaName);
                        break;
                }
            }
        };
        LinkagePicker picker = new LinkagePickerBuilder(this, listener)
                .setTitle("")
                .setDividerColor(-16777216)
                .setCenterTextColor(-16777216)
                .setTextSize(20)
                .build();
        // The picker receives the current list objects. loadProvinceData later replaces the fields
        // with new lists rather than filling these ones, so a picker opened before loading ends
        // keeps the empty lists.
        picker.setOptions(provinceList, cityNameList, areaNameList);
        picker.show();
    }

    /**
     * Fills the form from the loaded record. The id and photo go straight into userMsg, which must
     * already exist; codes go into the cached fields, and each label is chosen by its code.
     */
    @Override
    public void onPartInfoLoaded(PartInfoBean bean) {
        SubmitUserMsgPostJson msg = bean.getData();
        userMsg.setId(msg.getId());
        userMsg.setPhotoPath(msg.getPhotoPath());
        ImageLoader.loadWithDefaultHead(this, msg.getPhotoPath(), headImage);
        nameEdit.setText(msg.getEmplName());
        sexCode = msg.getSex();
        // Code "0" picks one label and any other value, null included, picks the other; identity
        // below follows the same rule.
        sexTv.setText("0".equals(msg.getSex()) ? "\u5973" : "\u7537");
        phoneEdit.setText(msg.getPhone());
        birthdayTv.setText(msg.getBirthday1());
        cardNumEdit.setText(msg.getCardId());
        maritalCode = msg.getIsMarry();
        // A String switch needs a non-null code. Codes outside the listed cases leave the label as
        // it was.
        switch (msg.getIsMarry()) {
            case "0":
                maritalStatusTv.setText("\u672a\u5a5a");
                break;
            case "1":
                maritalStatusTv.setText("\u5df2\u5a5a");
                break;
            case "2":
                maritalStatusTv.setText("\u79bb\u5f02");
                break;
            case "3":
                maritalStatusTv.setText("\u4e27\u5076");
                break;
        }
        hklxCode = msg.getHklxCode();
        switch (msg.getHklxCode()) {
            case "0":
                hklxTv.setText("\u5916\u961c\u519c\u529b");
                break;
            case "1":
                hklxTv.setText("\u5916\u961c\u57ce\u9547");
                break;
            case "2":
                hklxTv.setText("\u672c\u5e02\u519c\u529b");
                break;
            case "3":
                hklxTv.setText("\u672c\u5e02\u57ce\u9547");
                break;
        }
        localtionCode = msg.getLocaltion();
        switch (msg.getLocaltion()) {
            case "0":
                localtionTv.setText("\u672c\u7247");
                break;
            case "1":
                localtionTv.setText("\u672c\u533a\u5916\u7247");
                break;
            case "2":
                localtionTv.setText("\u672c\u5e02\u5916\u533a");
                break;
            case "3":
                localtionTv.setText("\u5916\u961c");
                break;
            case "4":
                localtionTv.setText("\u6e2f\u6fb3\u53f0");
                break;
            case "5":
                localtionTv.setText("\u5916\u7c4d");
                break;
        }
        politicalCode = msg.getPoliticalCode();
        switch (msg.getPoliticalCode()) {
            case "0":
                politicsTv.setText("\u5171\u4ea7\u515a\u5458");
                break;
            case "1":
                politicsTv.setText("\u5171\u9752\u56e2\u5458");
                break;
            case "2":
                politicsTv.setText("\u6c11\u4e3b\u515a\u6d3e");
                break;
            case "3":
                politicsTv.setText("\u534e\u4fa8");
                break;
            case "4":
                politicsTv.setText("\u6e2f\u6fb3\u53f0\u80de");
                break;
            case "5":
                politicsTv.setText("\u7fa4\u4f17");
                break;
        }
        identityCode = msg.getIdentity();
        identityTv.setText("0".equals(msg.getIdentity()) ? "\u5de5\u4eba" : "\u5e72\u90e8");
        nationTv.setText(msg.getNation());
        // Address labels are the three parts joined with no separator, the same form
        // showAddressPicker builds.
        nativePlaceTv.setText(msg.getNativePlaceProv() + msg.getNativePlaceCity() + msg.getNativePlaceArea());
        nativePlaceEdit.setText(msg.getNativePlace());
        currentAddressTv.setText(msg.getPlaceProv() + msg.getPlaceCity() + msg.getPlaceArea());
        currentAddressEdit.setText(msg.getPlace());
    }

    /**
     * Logs under any other tag are not handled here. The data for the upload tag is the result
     * JSON.
     */
    @Override
    public void onLog(String tag, String data) {
        if (tag.equals(EVENT_HEAD_UPLOAD_SUCCESS)) {
            handleUploadResult(data);
        }
    }

    /**
     * The presenter is also kept in a field because the click and load code calls it directly.
     */
    @Override
    public SchoolArchivesPresenter initPresenter() {
        presenter = new SchoolArchivesPresenter(this);
        return presenter;
    }

    /**
     * Turns each array element into a JsonBean by serializing the element back to text and letting
     * Gson map it. On any failure parsing stops and the beans read so far are returned, possibly
     * none. That includes a non-object element, where optJSONObject returns null.
     */
    public ArrayList parseProvinceJson(String json) {
        ArrayList result = new ArrayList();
        try {
            JSONArray arr = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < arr.length(); i++) {
                String cityJson = arr.optJSONObject(i).toString();
                result.add(gson.fromJson(cityJson, JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return result;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_user_massage;
    }

    /**
     * Creates the request object and fills in ids from the app and the preferences. The company id
     * defaults to 0 when none is stored, and the part id is set to 0.
     */
    @Override
    public void initData() {
        userMsg = new SubmitUserMsgPostJson();
        MainApplication.Companion companion = MainApplication.Companion;
        userMsg.setUserId(companion.getInstance().getAppBean().getUser_id());
        userMsg.setCompanyId((Integer) SpUtils.getValue("compId", 0));
        userMsg.setSchoolId(companion.getInstance().getAppBean().getSchoolId());
        userMsg.setPartId(0);
        // Queues the address data load on the handler.
        handler.sendEmptyMessage(1);
    }

    /**
     * Binds the views and routes each clickable view to onViewClicked. It then prepares the date
     * dialog, requests the existing record and registers for upload logs.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        headImage = findViewById(R.id.user_head_iv);
        nameEdit = findViewById(R.id.user_name_et);
        sexTv = findViewById(R.id.user_sex_tv);
        phoneEdit = findViewById(R.id.user_phone_et);
        birthdayTv = findViewById(R.id.user_birthday_tv);
        cardNumEdit = findViewById(R.id.user_card_num_et);
        moreImage = findViewById(R.id.more_img);
        maritalStatusTv = findViewById(R.id.user_marital_status_tv);
        nationTv = findViewById(R.id.user_nation_tv);
        hklxTv = findViewById(R.id.user_account_tv);
        localtionTv = findViewById(R.id.user_account_location_tv);
        nativePlaceTv = findViewById(R.id.user_native_place_tv);
        nativePlaceEdit = findViewById(R.id.user_native_place_et);
        currentAddressTv = findViewById(R.id.user_current_address_tv);
        currentAddressEdit = findViewById(R.id.user_current_address_et);
        politicsTv = findViewById(R.id.user_politics_status_tv);
        identityTv = findViewById(R.id.user_identity_tv);
        moreMsgLayout = findViewById(R.id.more_msg_ll);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_head_iv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_sex_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_birthday_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.more_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.more_ll).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_marital_status_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_nation_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_account_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_account_location_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_native_place_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_current_address_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_politics_status_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_identity_tv).setOnClickListener(this::onViewClicked);

        titleTv.setText("\u7f16\u8f91\u8d44\u6599");
        rightTv.setText("\u4fdd\u5b58");
        titleTv.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));

        initDatePicker();
        // The loaded record arrives in onPartInfoLoaded, which writes into userMsg.
        presenter.loadPartInfo(0);

        // The listener is removed in onDestroy, and the uploader client started here is closed
        // there too.
        LogBroadcaster.INSTANCE.addListener(this);
        ObsUploader.INSTANCE.initClientAsync();
    }

    /**
     * Called after a successful save. It notifies other screens with a success status event and a
     * refresh log, then closes this screen.
     */
    @Override
    public void onResultLoaded(ResultBean result) {
        ConsoleLogUtils.logDebug("\u4fdd\u5b58\u6210\u529f");
        EventStatusBean statusEvent = new EventStatusBean();
        statusEvent.setType(MSG_TYPE_SUCCESS);
        EventBusHelper.getDefault().post(statusEvent);
        LogBroadcaster.INSTANCE.dispatchLog(EVENT_REFRESH_PART_INFO, "");
        finish();
    }

    /**
     * Undoes the listener registration and the uploader setup done in initView.
     */
    @Override
    public void onDestroy() {
        LogBroadcaster.INSTANCE.removeListener(this);
        ObsUploader.INSTANCE.closeClientAsync();
        super.onDestroy();
    }

    /**
     * Dispatches clicks by view id. Each branch returns, so at most one action runs per click.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
            return;
        }
        // Save: text fields, label texts and cached codes are copied into userMsg here. The photo,
        // id and address parts were set earlier by callbacks and are sent as they stand.
        if (id == R.id.right_tv) {
            userMsg.setEmplName(nameEdit.getText().toString());
            userMsg.setSex(sexCode);
            userMsg.setPhone(phoneEdit.getText().toString());
            userMsg.setBirthday1(birthdayTv.getText().toString());
            userMsg.setCardId(cardNumEdit.getText().toString());
            userMsg.setIsMarry(maritalCode);
            userMsg.setHklxCode(hklxCode);
            userMsg.setHklxName(hklxTv.getText().toString());
            userMsg.setLocaltion(localtionCode);
            userMsg.setPoliticalCode(politicalCode);
            userMsg.setPoliticalName(politicsTv.getText().toString());
            userMsg.setIdentity(identityCode);
            userMsg.setNation(nationTv.getText().toString());
            userMsg.setNativePlace(nativePlaceEdit.getText().toString());
            userMsg.setPlace(currentAddressEdit.getText().toString());
            presenter.submitUserMsg(userMsg);
            return;
        }
        if (id == R.id.user_head_iv) {
            pickHeadImage();
            return;
        }
        if (id == R.id.user_sex_tv) {
            showOptionPicker(TYPE_GENDER);
            return;
        }
        if (id == R.id.user_birthday_tv) {
            TimeUtils.fillTimeOrNow(birthdayTv, datePicker);
            return;
        }
        // Toggles the extra section after hiding the keyboard; the arrow icon changes with it.
        if (id == R.id.more_ll) {
            DialogUtils.hideKeyboard(this);
            if (!moreExpanded) {
                moreExpanded = true;
                moreMsgLayout.setVisibility(View.VISIBLE);
                moreImage.setImageResource(R.drawable.item_up_icon);
            } else {
                moreExpanded = false;
                moreMsgLayout.setVisibility(View.GONE);
                moreImage.setImageResource(R.drawable.item_drwo_icon);
            }
            return;
        }
        if (id == R.id.user_marital_status_tv) {
            showOptionPicker(TYPE_MARITAL);
            return;
        }
        if (id == R.id.user_nation_tv) {
            showOptionPicker(TYPE_NATION);
            return;
        }
        if (id == R.id.user_account_tv) {
            showOptionPicker(TYPE_HKLX);
            return;
        }
        if (id == R.id.user_account_location_tv) {
            showOptionPicker(TYPE_LOCATION);
            return;
        }
        if (id == R.id.user_native_place_tv) {
            showAddressPicker(TYPE_NATIVE_PLACE);
            return;
        }
        if (id == R.id.user_current_address_tv) {
            showAddressPicker(TYPE_CURRENT_ADDR);
            return;
        }
        if (id == R.id.user_politics_status_tv) {
            showOptionPicker(TYPE_POLITICS);
            return;
        }
        if (id == R.id.user_identity_tv) {
            showOptionPicker(TYPE_IDENTITY);
        }
    }
}
