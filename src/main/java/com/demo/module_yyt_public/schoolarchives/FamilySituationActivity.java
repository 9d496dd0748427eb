/*
 * Lets a user edit and submit the family-member section (part 5) of a school archive record. On
 * start it loads the saved part through SchoolArchivesPresenter, fills familyInfoList from its
 * JSON and shows it through FamilyMemberAdapter. The adapter's item callbacks record
 * selectedPosition before opening address, hukou or photo pickers, and those pickers later write
 * back into the member at that position. Province, city and area lists are parsed from a bundled
 * asset on a background thread and swapped in on the main thread. Photos reach a member either
 * through the picker plus an upload event delivered to onLog, or through the crop flow in
 * onActivityResult plus a direct multipart upload. Submit serializes the whole list to JSON and
 * sends it with the record id from the last load.
 */
package com.demo.module_yyt_public.schoolarchives;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.mediapicker.CropOptions;
import app.mediapicker.PhotoPicker;
import app.mediapicker.PickRequest;
import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.JsonBean;
import com.demo.module_yyt_public.bean.TextBean;
import com.demo.module_yyt_public.bean.post.FamilyInfoBean;
import com.demo.module_yyt_public.bean.post.ImageLoadList;
import com.demo.module_yyt_public.bean.post.SubmitUserMsgPostJson;
import com.demo.module_yyt_public.bean.scholarchives.PartInfoBean;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult;
import com.dalderen.lib_yyt_commonRes.bean.event.ShowChoosePhotoDialogEvent;
import com.dalderen.lib_yyt_commonRes.bean.event.UploadMediaEvent;
import com.dalderen.lib_yyt_commonRes.ui.MainNavigator;
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import app.core.MainApplication;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.support.AppConstants;
import app.support.HttpClientHolder;
import app.callback2.ViewIntListener;
import eventbus.EventBusHelper;
import json.JsonUtilHolder;
import picker.OptionPicker;
import options.OptionSource;
import com.google.gson.reflect.TypeToken;
import wheelbuilder.LinkagePickerBuilder;
import util.ColorUtils;
import wheelview.LinkagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;

/**
 * Acts as the presenter's view, the pull-to-refresh listener and a CommonEventManager listener;
 * the listener registration made in initView is undone in onDestroy.
 */
public class FamilySituationActivity extends BaseActivity<SchoolArchivesPresenter> implements CommonEventManager.LogListener, SchoolArchivesView, OnRefreshListener {

    /**
     * Same instance that initPresenter returns; initView calls loadPartInfo on it, so it has to be
     * set before initView runs.
     */
    private SchoolArchivesPresenter presenter;
    /**
     * One request body reused for every submit: the user, company, school and part ids are set
     * once in initData, the record id is replaced by each load, and familyInfo is filled just
     * before sending.
     */
    private SubmitUserMsgPostJson submitMsg;

    /**
     * When true, marking any member as emergency contact is refused, even if no member in the list
     * carries the flag.
     */
    private boolean hasEmergencyContact;
    /**
     * Shared by the adapter and every picker and upload callback; a load clears and refills it in
     * place rather than reassigning it.
     */
    private List<FamilyInfoBean> familyInfoList;

    /**
     * The three picker levels are indexed in parallel: cityList.get(p) holds the city names of
     * provinceList.get(p), and areaList.get(p).get(c) holds the areas of that city. All three stay
     * empty until the background parse swaps in complete lists.
     */
    private List<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();

    private TextView titleView;
    private TextView rightView;
    private RecyclerView familyRecyclerView;
    private FamilyMemberAdapter familyAdapter;
    private SmartRefreshLayout refreshLayout;
    private TextView approvalErrorView;
    private RelativeLayout errorLayout;
    /**
     * Index of the member that the open picker or pending upload writes to. Each adapter callback
     * sets it, so clicking another row before an upload finishes redirects that upload to the new
     * row.
     */
    private int selectedPosition;
    private final PhotoPicker photoChooser = new PhotoPicker();
    private final com.demo.module_yyt_public.web.PhotoPicker mediaPermissionHelper = new com.demo.module_yyt_public.web.PhotoPicker();
    /**
     * Selects the member's image list for an upload: 1 means the first list, any other value means
     * the second.
     */
    private int uploadSlot;
    /**
     * Crop output target, recreated on each crop start; tempImageUri is read back when the result
     * for request code 162 arrives.
     */
    private File tempImageFile;
    private Uri tempImageUri;

    /**
     * Message 1 starts the province parse at most once per activity instance, because dataThread
     * is assigned only here. This handler also runs the runnable that publishes the parsed lists.
     */
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    if (dataThread == null) {
                        dataThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadProvinceData();//解析数据
                            }
                        });
                        dataThread.start();//子线程中解析省市区数据
                    }
                    break;
            }
        }
    };
    /**
     * Both launchers are created in field initializers, so they exist while the activity is still
     * being constructed, before any lifecycle callback runs.
     */
    private ActivityResultLauncher<Uri> cropLauncher = mediaPermissionHelper.getCropLauncher(this, new CropOptions(243, 153, 960, 540));
    private ActivityResultLauncher<PickRequest> pickLauncher = mediaPermissionHelper.getPickMultipleLauncher(this);
    /**
     * Source image cropped when a result with request code 161 arrives.
     */
    private Uri cropSourceUri;
    /**
     * Non-null once the parse has started; this is what stops a second message 1 from starting
     * another thread.
     */
    private Thread dataThread;

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_family_situation;
    }

    @Override
    public void initData() {
        // The identity fields are filled once here; the record id arrives later in
        // onPartInfoLoaded.
        submitMsg = new SubmitUserMsgPostJson();
        submitMsg.setUserId(MainApplication.Companion.requireInstance().getAppBean().getUser_id());
        submitMsg.setCompanyId((Integer) SpUtils.get("compId", 0));
        submitMsg.setSchoolId(MainApplication.Companion.requireInstance().getAppBean().getSchoolId());
        // The part id 5 must match the one passed to loadPartInfo in initView and onRefresh.
        submitMsg.setPartId(5);
        familyInfoList = new ArrayList<>();
        // Binding to familyRecyclerView relies on initView having already assigned that field.
        familyAdapter = new FamilyMemberAdapter(this, familyInfoList);
        familyRecyclerView.setAdapter(familyAdapter);
        familyAdapter.setListener(new FamilyMemberAdapter.OnFamilyItemListener(){
            @Override
            public void onImageClick(int position, int tag) {
                // The tag picks the image slot and the position picks the member; both are read
                // only when the upload finishes.
                uploadSlot = tag;
                selectedPosition = position;
                showPhotoChooser();
            }

            @Override
            public void onNativePlaceClick(int position) {
                selectedPosition = position;
                // 1 writes the native-place fields; any other value writes the home-address
                // fields.
                showAddressPicker(1);
            }

            @Override
            public void onHouseholdTypeClick(int position) {
                selectedPosition = position;
                showHukouPicker(1);
            }

            @Override
            public void onPresentAddressClick(int position) {
                selectedPosition = position;
                showAddressPicker(2);
            }

            @Override
            public void onEmergencyContactClick(int position) {
                FamilyInfoBean bean = familyInfoList.get(position);
                // Clicking a flagged member always clears its flag. Setting the flag is refused
                // while any member already holds it or hasEmergencyContact is true, so a click
                // never adds a second flagged member. For example, with flags [0,1,0], clicking
                // index 0 only logs the prompt, while clicking index 1 gives [0,0,0].
                if (bean.getJjcontactID() == 1) {
                    bean.setJjcontactID(0);
                } else {
                    for (int i = 0; i < familyInfoList.size(); i++) {
                        if (familyInfoList.get(i).getJjcontactID() == 1) {
                            ConsoleLogUtils.logDebug("只可设置一个紧急联系人，请取消其他紧急联系人");
                            return;
                        }
                    }
                    if (hasEmergencyContact) {
                        ConsoleLogUtils.logDebug("只可设置一个紧急联系人，请取消其他紧急联系人");
                        return;
                    }
                    bean.setJjcontactID(1);
                }
                familyAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public SchoolArchivesPresenter initPresenter() {
        presenter = new SchoolArchivesPresenter(this);
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        rightView = findViewById(R.id.right_tv);
        familyRecyclerView = findViewById(R.id.family_rect_view);
        approvalErrorView = findViewById(R.id.approval_error_tv);
        errorLayout = findViewById(R.id.error_rl);
        refreshLayout = findViewById(R.id.smart_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_family).setOnClickListener(this::onViewClicked);
        findViewById(R.id.close_msg).setOnClickListener(this::onViewClicked);
        titleView.setText("家庭情况");
        rightView.setText("提交");
        rightView.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));
        titleView.setVisibility(View.VISIBLE);
        rightView.setVisibility(View.VISIBLE);
        // Loads asynchronously through the presenter; onPartInfoLoaded or onPartInfoError ends the
        // refresh state.
        presenter.loadPartInfo(5);
        refreshLayout.setOnRefreshListener(this);
        // The message is only queued, so the background parse starts after initView returns, on a
        // later main-loop turn.
        mainHandler.sendEmptyMessage(1);
        // Removed again in onDestroy, so upload events stop reaching this activity once it is
        // destroyed.
        CommonEventManager.INSTANCE.addListener(this);
        // Started asynchronously here and paired with closeClientAsync in onDestroy.
        ObsUploader.INSTANCE.initClientAsync();
    }

    @Override
    public void onDestroy() {
        CommonEventManager.INSTANCE.removeListener(this);
        ObsUploader.INSTANCE.closeClientAsync();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            // Members are checked in order and the check stops at the first empty relation, name
            // or phone, so only one prompt is logged. For example, if member 0 is complete and
            // member 1 has no name, the name prompt is logged and nothing is sent. An empty list
            // skips the check and submits an empty JSON array.
            if (familyInfoList.size() > 0) {
                for (int i = 0; i < familyInfoList.size(); i++) {
                    if (TextUtils.isEmpty(familyInfoList.get(i).getFamilyRelation())) {
                        ConsoleLogUtils.logDebug("请输入关系");
                        return;
                    }
                    if (TextUtils.isEmpty(familyInfoList.get(i).getFamilyName())) {
                        ConsoleLogUtils.logDebug("请输入姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(familyInfoList.get(i).getFamilyPhone())) {
                        ConsoleLogUtils.logDebug("请输入联系电话");
                        return;
                    }
                }
            }
            // Gson serializes every member's fields into a single string placed in familyInfo.
            submitMsg.setFamilyInfo(new Gson().toJson(familyInfoList));
            presenter.submitUserMsg(submitMsg);
        } else if (id == R.id.add_family) {
            // A blank member is appended; scrolling to size - 1 brings it into view, e.g. a third
            // member lands at index 2.
            familyInfoList.add(new FamilyInfoBean());
            familyAdapter.notifyDataSetChanged();
            familyRecyclerView.scrollToPosition(familyInfoList.size() - 1);
        } else if (id == R.id.close_msg) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    // 弹出户口类型选择框
    private void showHukouPicker(int from) {
        // Only from == 1 adds options; any other value opens the picker with an empty list.
        List res = new ArrayList<>();
        if (from == 1) {
            res.add(OptionSource.hukouOptions());
        }
        OptionPicker.show(this, res, ((options1, options2, options3) -> onHukouPicked(from, options1, options2, options3)));
    }

    private void onHukouPicked(int from, List options1, List options2, List options3) {
        switch (from) {
            case 1:
                // The stored code is the first entry of the third callback list, turned into text
                // by concatenating it with an empty string.
                familyInfoList.get(selectedPosition).setHklxCode("" + ((TextBean) options3.get(0)).getValue());
                familyAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void showAddressPicker(int from) {
        LinkagePicker pvAddress = new LinkagePickerBuilder(this, new ViewIntListener() {
            @Override
            public void onViewEvent(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = provinceList.size() > 0 ? provinceList.get(options1).getPickerViewText() : "";
                String opt2tx = cityList.size() > 0
                        && cityList.get(options1).size() > 0
                        ? cityList.get(options1).get(options2) : "";
                String opt3tx = cityList.size() > 0
                        && areaList.get(options1).size() > 0
                        && areaList.get(options1).get(options2).size() > 0
                        ? areaList.get(options1).get(options2).get(options3) : "";
                // 1 fills the native-place fields; every other value fills the home-address
                // fields.
                switch (from) {
                    case 1:
                        familyInfoList.get(selectedPosition).setNativePlaceProv(opt1tx);
                        familyInfoList.get(selectedPosition).setNativePlaceCity(opt2tx);
                        familyInfoList.get(selectedPosition).setNativePlaceArea(opt3tx);
                        break;
                    default:
                        familyInfoList.get(selectedPosition).setHomeAddrProv(opt1tx);
                        familyInfoList.get(selectedPosition).setHomeAddrCity(opt2tx);
                        familyInfoList.get(selectedPosition).setHomeAddrArea(opt3tx);
                        break;
                }
                familyAdapter.notifyDataSetChanged();
            }
        })
                .setTitle("").setDividerColor(Color.BLACK).setCenterTextColor(Color.BLACK)
                .setTextSize(20).build();
        // The lists are read when the picker opens, so if the parse is still running the picker
        // can show no provinces.
        pvAddress.setOptions(provinceList, cityList, areaList);
        pvAddress.show();
    }

    private void loadProvinceData() {
        // Runs on the background thread and builds only local lists. The fields are assigned later
        // on the main thread, so the picker never reads lists that are still being built.
        String JsonData = new AssetTextReader().readAssetText(this, "province.json");//省市区城市数据
        List<JsonBean> provinces = parseProvinceJson(JsonData);
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
        //添加省份数据
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<String> cityName = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> area = new ArrayList<>();//该省所有城市的地区列表
            for (int j = 0; j < provinces.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                cityName.add(provinces.get(i).getCityList().get(j).getName());//添加城市
                ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                cityAreaList.addAll(provinces.get(i).getCityList().get(j).getArea());
                area.add(cityAreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            cities.add(cityName);
            /**
             * 添加地区数据
             */
            areas.add(area);
        }
        // Posting the swap to the main handler makes the three fields change together between
        // main-thread tasks, never in the middle of a picker callback.
        mainHandler.post(() -> {
            provinceList = provinces;
            cityList = cities;
            areaList = areas;
        });
        mainHandler.sendEmptyMessage(2);
    }

    public ArrayList<JsonBean> parseProvinceJson(String result) {
        // Returns every element parsed before a failure. Text that is not a JSON array gives an
        // empty list. A failing element, including a non-object one whose null optJSONObject
        // throws on toString, stops the loop but keeps the earlier entries; any failure also
        // queues message 3.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mainHandler.sendEmptyMessage(3);
        }
        return detail;
    }

    @Override
    public void onLog(String type, String value) {
        // Matches the type string posted with UploadMediaEvent in showPhotoChooser; every other
        // event type is ignored.
        if (type.equals("event_teacher_family_upload_success")) {
            handleUploadResult(value);
        }
    }

    private void handleUploadResult(String value) {
        // An empty value counts as failure; otherwise the value is a JSON list of results and only
        // the first path is used.
        if (!value.isEmpty()) {
            ConsoleLogUtils.logDebug("上传成功");
            List<WebChoosePhotoResult> result = JsonUtilHolder.fromJsonList(value, WebChoosePhotoResult.class);
            if (!result.isEmpty()) {
                String imgUrl = result.get(0).getPath();
                // Each slot holds one image: an existing list is cleared and refilled and a
                // missing list is created, so a second upload replaces the first.
                if (uploadSlot == 1) {
                    if (familyInfoList.get(selectedPosition).getUploadListImg1() == null) {
                        List<ImageLoadList> imgList = new ArrayList<>();
                        imgList.add(new ImageLoadList(imgUrl));
                        familyInfoList.get(selectedPosition).setUploadListImg1(imgList);
                    } else {
                        familyInfoList.get(selectedPosition).getUploadListImg1().clear();
                        familyInfoList.get(selectedPosition).getUploadListImg1().add(new ImageLoadList(imgUrl));
                    }
                } else {
                    if (familyInfoList.get(selectedPosition).getUploadListImg2() == null) {
                        List<ImageLoadList> imgList = new ArrayList<>();
                        imgList.add(new ImageLoadList(imgUrl));
                        familyInfoList.get(selectedPosition).setUploadListImg2(imgList);
                    } else {
                        familyInfoList.get(selectedPosition).getUploadListImg2().clear();
                        familyInfoList.get(selectedPosition).getUploadListImg2().add(new ImageLoadList(imgUrl));
                    }
                }
                familyAdapter.notifyDataSetChanged();
            }
        } else {
            ConsoleLogUtils.logDebug("上传失败");
        }
    }

    @Override
    public void onPartInfoLoaded(PartInfoBean bean) {
        refreshLayout.finishRefresh();
        // Copying the loaded id means the next submit carries this record's id.
        SubmitUserMsgPostJson dataJson = bean.getData();
        submitMsg.setId(dataJson.getId());
        // The reviewer-remarks banner is shown only for status 3; nothing here hides it again,
        // only the close_msg click does.
        if (dataJson.getStatus() == 3) {
            errorLayout.setVisibility(View.VISIBLE);
            approvalErrorView.setText("审核备注：" + dataJson.getRemarks());
        }
        // Gson returns null for a null or empty familyInfo string, and the list is then left
        // empty.
        List<FamilyInfoBean> result = new Gson().fromJson(dataJson.getFamilyInfo(), new TypeToken<List<FamilyInfoBean>>() {
        }.getType());
        familyInfoList.clear();
        if (result != null) {
            familyInfoList.addAll(result);
        }
        familyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPartInfoError(String error) {
        refreshLayout.finishRefresh();
        ConsoleLogUtils.logDebug(error);
    }

    @Override
    public void onResultLoaded(ResultBean bean) {
        // A successful submit closes the screen.
        ConsoleLogUtils.logDebug("提交成功");
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout item) {
        presenter.loadPartInfo(5);
    }

    private void showPhotoChooser() {
        // The picked media is not uploaded here; it is posted on the event bus with the tag that
        // onLog listens for.
        photoChooser.pickWithDialogType(this, mediaPermissionHelper, pickLauncher, cropLauncher, 1, ShowChoosePhotoDialogEvent.Companion.getMDialogTypePhoto(), new PhotoPicker.PickListener() {
            @Override
            public void onMediaPicked(List pickedMedia) {
                EventBusHelper.getDefault().post(new UploadMediaEvent("event_teacher_family_upload_success", true, pickedMedia));
            }
        });
        photoChooser.showAtBottom(getWindow().getDecorView(), true);
    }

    public static boolean isSdCardMounted() {
        // True only for the fully mounted state, so a read-only mount returns false.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * 拍照返回
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode为回传的标记
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 160://相册
                    // Without mounted external storage, a gallery result is dropped silently.
                    if (isSdCardMounted()) {
                        long currentTimeMillis = System.currentTimeMillis(); // 指获取当前的时间
                        // The timestamped name gives each crop its own file in the external
                        // storage root.
                        tempImageFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + currentTimeMillis + "crop_photo.jpg");
                        tempImageUri = Uri.fromFile(tempImageFile); // 将File类型的路径转为Uri类型
                        // 调用系统的裁剪功能（参数依次为：数据源图片路径，目标存储路径，宽高，裁剪后宽高，请求码）
                        Uri uri = Uri.parse(ImageCropUtils.getPathFromUri(this, data.getData()));
                        // If wrapping the path in a FileProvider URI fails, the crop still starts
                        // with the plain path URI.
                        try {
                            uri = FileProvider.getUriForFile(this, "com.sample.campus.fileProvider", new File(uri.getPath()));
                        } catch (Exception e) {
                            LogUtils.e("相册返回图片路径" + e.getMessage());
                        }
                        ImageCropUtils.startCrop(this, uri,
                                tempImageUri, 243, 153, 540, 960, 162);
                    }
                    break;
                case 161:
                    long currentTimeMillis1 = System.currentTimeMillis(); // 指获取当前的时间
                    tempImageFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + currentTimeMillis1 + "crop_photo.jpg");
                    tempImageUri = Uri.fromFile(tempImageFile);
                    // Crops cropSourceUri into a new temp file; the return that follows ends the
                    // method just as a break would.
                    ImageCropUtils.startCrop(this, cropSourceUri, tempImageUri, 243, 153, 540, 960, 162);
                    Log.e("TAG", "裁剪之前的数据" + cropSourceUri.getEncodedPath());
                    return;
                case 162:
                    Log.e("TAG", "裁剪之前的数据" + tempImageUri.getEncodedPath());
                    // Reads the crop written to tempImageUri by the 160 or 161 path; a null bitmap
                    // ends the flow without any upload.
                    Bitmap photo = ImageCropUtils.decodeBitmap(tempImageUri, this);
                    if (photo != null) {
                        // The compressed bitmap is preferred; if compress returns null, the
                        // uncompressed crop is inserted instead.
                        Bitmap bitmap = BitmapUtils.compress(photo);
                        if (bitmap != null) {

                            // 压缩后 返回本地图片URI
                            Uri insert = null;
                            // Any failure while inserting or parsing leaves insert null, and the
                            // upload then falls back to the cropped file's URI.
                            try {
                                insert = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                            } catch (Exception e) {

                            }
                            if (insert != null) {
                                uploadImage(insert);
                            } else {
                                uploadImage(tempImageUri);
                            }
                        } else {
                            Uri insert = null;
                            try {
                                insert = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), photo, null, null));
                            } catch (Exception e) {

                            }
                            if (insert != null) {

                                uploadImage(insert);
                            } else {

                                uploadImage(tempImageUri);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The parameter shadows the field of the same name; the file sent is the local path resolved
     * from whichever URI is passed in.
     */
    private void uploadImage(Uri tempImageUri) {
        HashMap<String, String> map = new HashMap<>();
        Map<String, String> header = new HashMap<>();

        // User id and token travel in headers, and the form params map stays empty.
        header.put("userId", Integer.toString(SpUtils.getUserId()));
        header.put("token", SpUtils.getToken());

        PostFormBuilder postBuilder = OkHttpUtils.post();
        // Sends one multipart part named files, with a timestamped file name.
        postBuilder.addFile("files", "card_img" + TimeUtils.getTimeStamp() + ".jpg", new File(FileUtils.getPath(this, tempImageUri)));

        postBuilder.url(AppConstants.uploadUrl).params(map).headers(header).build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                // A response that Gson maps to null, such as an empty body, is reported as
                // failure.
                UpLoadImgBean upLoadImgBean = new Gson().fromJson(response, UpLoadImgBean.class);
                if (upLoadImgBean == null) {
                    ConsoleLogUtils.logDebug("上传失败");
                    return;
                }
                // On 200, only the first returned URL is stored, replacing that slot's image in
                // the same way as handleUploadResult, at the position selected when the response
                // arrives.
                if (upLoadImgBean.getStatus() == 200) {
                    if (uploadSlot == 1) {
                        if (familyInfoList.get(selectedPosition).getUploadListImg1() == null) {
                            List<ImageLoadList> imgList = new ArrayList<>();
                            imgList.add(new ImageLoadList(upLoadImgBean.getData().get(0).getUrl()));
                            familyInfoList.get(selectedPosition).setUploadListImg1(imgList);
                        } else {
                            familyInfoList.get(selectedPosition).getUploadListImg1().clear();
                            familyInfoList.get(selectedPosition).getUploadListImg1().add(new ImageLoadList(upLoadImgBean.getData().get(0).getUrl()));
                        }
                    } else {
                        if (familyInfoList.get(selectedPosition).getUploadListImg2() == null) {
                            List<ImageLoadList> imgList = new ArrayList<>();
                            imgList.add(new ImageLoadList(upLoadImgBean.getData().get(0).getUrl()));
                            familyInfoList.get(selectedPosition).setUploadListImg2(imgList);
                        } else {
                            familyInfoList.get(selectedPosition).getUploadListImg2().clear();
                            familyInfoList.get(selectedPosition).getUploadListImg2().add(new ImageLoadList(upLoadImgBean.getData().get(0).getUrl()));
                        }
                    }
                    familyAdapter.notifyDataSetChanged();
                } else if (upLoadImgBean.getStatus() == 20011) {
                    Activity context = (FamilySituationActivity.this != null) ? FamilySituationActivity.this : null;
                    if (context != null) {
                        SpUtils.saveUserId(0);
                        SpUtils.saveToken("");
                        SpUtils.saveUserInfo("");
                        HttpClientHolder.resetClients();
                        MainNavigator.Companion.launchLogin(context);
                        MainApplication.Companion.requireInstance().finishActivities();
                        context.finish();
                    }
                    SpUtils.put("IsLogin", false);
                } else {
                    ConsoleLogUtils.logDebug(upLoadImgBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ConsoleLogUtils.logDebug("上传错误" + e.getMessage());
            }
        });
    }

}
