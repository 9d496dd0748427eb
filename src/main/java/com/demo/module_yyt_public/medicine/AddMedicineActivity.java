/*
 * Builds and submits a medication request for the child passed in the "Baby" intent extra.
 * initView binds the views, routes every click to onViewClicked, and fills the child header. It
 * also prepares the date picker and the medicine-name suggestions, joins LogBroadcaster and starts
 * the uploader client. initData must run after initView because it attaches TimeAdapter to time_rv
 * and to the shared medicineTimeList. Picker callbacks write the chosen values into fields, and
 * the submit branch checks those fields before handing them to MedicinePresenter.addMedicinePlan.
 * Photo picks are posted as an upload event, and the resulting path comes back through onLog,
 * where pickTarget decides which image slot receives it.
 */
package com.demo.module_yyt_public.medicine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.core.MainApplication;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MedicineNameBean;
import com.demo.module_yyt_public.bean.TextBean;
import com.demo.module_yyt_public.bean.infos;
import com.demo.module_yyt_public.web.PhotoPicker;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult;
import com.dalderen.lib_yyt_commonRes.bean.event.UploadMediaEvent;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;

import util.ColorUtils;
import datetime.PickedDateTime;
import eventbus.EventBusHelper;
import app.support.ImageLoader;
import json.JsonUtilHolder;
import androidx.activity.result.ActivityResultLauncher;
import app.mediapicker.PickRequest;
import app.mediapicker.CropOptions;
import picker.OnOptionsSelectListener;
import picker.OnTimeSelectListener;
import picker.PickerHelper;
import picker.PickerOptions;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddMedicineActivity extends BaseActivity<MedicinePresenter> implements MedicineView, LogBroadcaster.LogListener {
    /**
     * Assigned in initPresenter and used only by the submit branch to send the plan.
     */
    public MedicinePresenter presenter;
    public TextView title_tv;
    public ImageView baby_pic;
    public TextView stu_name, class_name, user_name;
    /**
     * Supplies the header text and the id, name, age and class values sent with the plan; it is
     * read without a null check, so the "Baby" extra must be present.
     */
    public LoginBabyBean.DataBean baby;
    public TextView time_tv;
    public AutoCompleteTextView medicine_name;
    public TextView use_type1, use_type2;
    public TextView time_type1, time_type2;
    public TextView first_medicine_time;
    public TextView medicine_num;
    public MyRecyclerView time_rv;
    public TextView medicine_dose;
    public ImageView case_img;
    public ImageView medicine_img;
    public EditText remark_tv;
    public TextView submit_btn;
    public LinearLayout medicine_num_ll;
    public TimeAdapter infosAdapter;
    /**
     * Shared by reference with TimeAdapter, so every change here is followed by
     * notifyDataSetChanged; it holds the point-mode time entries and is serialized to JSON on
     * submit. The 2 is only an initial capacity.
     */
    public List<infos> medicineTimeList = new ArrayList<>(2);
    /**
     * Hours between doses, 1 to 25, from the interval picker; 0 means nothing was chosen, and
     * interval-mode submit rejects that.
     */
    public int intervalValue;
    /**
     * Total number of doses, 1 to 25, set together with intervalValue.
     */
    public int countValue;
    /**
     * Kept as a string because the amount options include fractions such as "1/3".
     */
    public String doseAmount;
    /**
     * The unit label itself, not a code; submit requires it to be non-empty, which also means a
     * dose was picked.
     */
    public String doseUnit;
    /**
     * Storage paths returned by the upload; either may still be null at submit time if no photo
     * was uploaded.
     */
    public String medicinePicPath;
    public String casePicPath;
    /**
     * 0 = not chosen, 1 = fixed time points, 2 = interval mode; submit validates differently for
     * each.
     */
    public int timeType;
    /**
     * use_type1 sets 2 and use_type2 sets 1; 0 means unset and blocks submit.
     */
    public int usageMethod;//使用方法
    /**
     * Stored as "HH:mm:ss" for the request, while the view shows only "HH:mm".
     */
    public String firstMedicineTime;
    /**
     * Raw list of MedicineNameBean parsed from the asset; only the names are handed to the
     * adapter.
     */
    public List medicineNames;

    public DatePickerDialog timePicker;
    /**
     * Seeds the time wheel and is updated in place, so reopening the wheel starts at the last
     * pick.
     */
    public Date selectedTime = new Date(); //选中的时间

    public Uri sourceUri;
    public File cropFile;
    public Uri cropUri;

    /**
     * Drives the pick UI, while imagePicker below supplies the launchers it uses.
     */
    public final app.mediapicker.PhotoPicker photoHelper = new app.mediapicker.PhotoPicker();
    public final PhotoPicker imagePicker = new PhotoPicker();
    /**
     * 1 means the next upload result fills the case image; any other value fills the medicine
     * image.
     */
    public int pickTarget;
    //注册相机 裁剪图片回调
    public ActivityResultLauncher<Uri> cameraLauncher = imagePicker.getCropLauncher(this,
            new CropOptions(3, 4, 540, 960));
    //注册相册回调
    public ActivityResultLauncher<PickRequest> albumLauncher = imagePicker.getPickMultipleLauncher(this);

    /**
     * Builds a new SimpleDateFormat in the default locale on each call; formatting an epoch-millis
     * long at 8:05:30 with "HH:mm" gives "08:05". A formatting exception is printed and yields "".
     */
    public static String formatTime(long timeMillis, String pattern) {
        Format format = new SimpleDateFormat(pattern);
        try {
            return format.format(timeMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only the gallery branch of onActivityResult checks this; when storage is not mounted, that
     * branch does nothing.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Common colours and button texts for every picker; callers add a visible count or title
     * before build().
     */
    public final PickerOptions.Builder createPickerOptions(Context context) {
        return PickerOptions.newBuilder(context)
                .setCancelColor(Color.parseColor("#47D9D8"))
                .setSubmitColor(Color.parseColor("#47D9D8"))
                .setCancelText("取消")
                .setSubmitText("确定");
    }

    /**
     * First column of the time-point picker: each label carries a meal code 1 to 6, which becomes
     * the second field of an infos entry.
     */
    public final List buildMealTimeOptions() {
        List list = new ArrayList();
        list.add(new TextBean("早餐前", 1));
        list.add(new TextBean("早餐后", 2));
        list.add(new TextBean("午餐前", 3));
        list.add(new TextBean("午餐后", 4));
        list.add(new TextBean("晚餐前", 5));
        list.add(new TextBean("晚餐后", 6));
        return list;
    }

    /**
     * Second column of the time-point picker: an offset in minutes from 5 to 30, which becomes the
     * third field of an infos entry.
     */
    public final List buildIntervalMinuteOptions() {
        List list = new ArrayList();
        list.add(new TextBean("5分钟", 5));
        list.add(new TextBean("10分钟", 10));
        list.add(new TextBean("15分钟", 15));
        list.add(new TextBean("20分钟", 20));
        list.add(new TextBean("25分钟", 25));
        list.add(new TextBean("30分钟", 30));
        return list;
    }

    /**
     * Label and value are the same string, so doseAmount receives exactly the text shown.
     */
    public final List buildDoseAmountOptions() {
        List list = new ArrayList();
        list.add(new com.demo.module_yyt_public.bean.Text1Bean("1/3", "1/3"));
        list.add(new com.demo.module_yyt_public.bean.Text1Bean("0.5", "0.5"));
        list.add(new com.demo.module_yyt_public.bean.Text1Bean("1", "1"));
        list.add(new com.demo.module_yyt_public.bean.Text1Bean("1.5", "1.5"));
        list.add(new com.demo.module_yyt_public.bean.Text1Bean("2", "2"));
        list.add(new com.demo.module_yyt_public.bean.Text1Bean("2.5", "2.5"));
        list.add(new com.demo.module_yyt_public.bean.Text1Bean("3", "3"));
        list.add(new com.demo.module_yyt_public.bean.Text1Bean("4", "4"));
        list.add(new com.demo.module_yyt_public.bean.Text1Bean("5", "5"));
        return list;
    }

    /**
     * Label-only beans; the unit is later read back from the picker's label list, not from a bean
     * value.
     */
    public final List buildDoseUnitOptions() {
        List list = new ArrayList();
        list.add(new TextBean("片"));
        list.add(new TextBean("袋"));
        list.add(new TextBean("粒"));
        list.add(new TextBean("瓶"));
        list.add(new TextBean("瓶盖"));
        return list;
    }

    /**
     * Index i maps to i + 1, giving 25 entries from 1 to 25; for example, i = 2 yields "3小时/次"
     * with value 3.
     */
    public final List buildIntervalHourOptions() {
        List arrayList = new ArrayList();
        for (int i = 0; i < 25; i++) {
            arrayList.add(new TextBean((i + 1) + "小时/次", i + 1));
        }
        return arrayList;
    }

    /**
     * Same 1 to 25 mapping as the hour list, used for the total dose count.
     */
    public final List buildCountOptions() {
        List arrayList = new ArrayList();
        for (int i = 0; i < 25; i++) {
            arrayList.add(new TextBean("共需" + (i + 1) + "次", i + 1));
        }
        return arrayList;
    }

    /**
     * Reads medicineName.json line by line into one string, dropping newlines, which JSON does not
     * need. On IOException the trace is printed and whatever was read is parsed. Gson then builds
     * MedicineNameBean objects, whose names feed the autocomplete adapter.
     */
    public final void loadMedicineNames() {
        AssetManager am = getAssets();
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(am.open("medicineName.json")));
            while ((line = reader.readLine()) != null) sb.append(line);
        } catch (IOException e) {
            e.printStackTrace();
        }
        medicineNames = new com.google.gson.Gson().fromJson(sb.toString(),
                new TypeToken<List<MedicineNameBean>>() {
                }.getType());

        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < medicineNames.size(); i++) {
            nameList.add(((MedicineNameBean) medicineNames.get(i)).getName());
        }
        MedicineNameAdapter adapter = new MedicineNameAdapter(this, nameList);
        medicine_name.setAdapter(adapter);
        //设置只有一个字也提示
        medicine_name.setThreshold(1);
        //实现删除 和 选中接口
        adapter.setListener(new MedicineNameAdapter.MedicineNameListener() {
            @Override
            public void onDelete() {
                medicine_name.dismissDropDown();
            }

            @Override
            public void onSelect(String name) {
                medicine_name.setText(name);
                medicine_name.dismissDropDown();
            }
        });
    }

    /**
     * Limits the date picker to the range from midnight today to TimeUtils' far-future date. Only
     * the date is shown and returned, and it is normalised to "yyyy-MM-dd" in time_tv, which
     * submit requires to be non-empty.
     */
    public final void initTimePicker() {
        String beginTime = DateUtils.currentDate() + " 00:00";
        timePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String s) {
                String format = DateUtils.convertDateFormat(s, "yyyy-MM-dd");
                time_tv.setText(format);
            }
        }, beginTime, TimeUtils.getFarFutureDate());
        timePicker.setShowTime(false);
        timePicker.setReturnDateOnly(true);
    }

    @Override
    public MedicinePresenter initPresenter() {
        // Kept in a field as well as returned, so the submit branch can call the presenter
        // directly.
        presenter = new MedicinePresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_add_medicine;
    }

    /**
     * Links the time-point list to its RecyclerView and handles the adapter's row actions: delete
     * removes by position, and add opens the same two-column picker as selecting time_type1.
     */
    @Override
    public void initData() {
        //设置列表数据
        infosAdapter = new TimeAdapter(this, medicineTimeList);
        time_rv.setAdapter(infosAdapter);

        //设置删除和添加的回调
        infosAdapter.setListener(new TimeAdapter.OnTimeActionListener() {
            @Override
            public void onDelete(int position) {
                // Removing by position and then doing a full refresh keeps the adapter's positions
                // in step with the list.
                medicineTimeList.remove(position);
                infosAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAdd(int position) {
                List options = new ArrayList();
                options.add(buildMealTimeOptions());
                options.add(buildIntervalMinuteOptions());

                PickerOptions.Builder builder = createPickerOptions(AddMedicineActivity.this);
                builder.setVisibleItemCount(6);
                PickerOptions op = builder.build();
                PickerHelper.showOptionsPicker(AddMedicineActivity.this, null, options, op,
                        (option1, option2, option3) -> addTimePoint(option1, option2, option3));
            }

            // Concatenates the picked labels, for example "早餐前" and "10分钟" into "早餐前10分钟". It
            // reads the meal code and minute offset from the chosen beans in option3, giving
            // infos(label, 1, 10).
            public final void addTimePoint(List option1, List option2, List option3) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < option2.size(); i++) {
                    stringBuffer.append(option2.get(i));
                }
                medicineTimeList.add(new infos(stringBuffer.toString(),
                        ((TextBean) option3.get(0)).getValue(),
                        ((TextBean) option3.get(1)).getValue()));
                infosAdapter.notifyDataSetChanged();
            }
        });

        //通知列表数据刷新
        infosAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_tv = findViewById(R.id.title_tv);
        baby_pic = findViewById(R.id.baby_pic);
        stu_name = findViewById(R.id.stu_name);
        class_name = findViewById(R.id.class_name);
        user_name = findViewById(R.id.user_name);
        time_tv = findViewById(R.id.time_tv);
        medicine_name = findViewById(R.id.medicine_name);
        use_type1 = findViewById(R.id.use_type1);
        use_type2 = findViewById(R.id.use_type2);
        time_type1 = findViewById(R.id.time_type1);
        time_type2 = findViewById(R.id.time_type2);
        time_rv = findViewById(R.id.time_rv);
        medicine_dose = findViewById(R.id.medicine_dose);
        case_img = findViewById(R.id.case_img);
        medicine_img = findViewById(R.id.medicine_img);
        remark_tv = findViewById(R.id.remark_tv);
        submit_btn = findViewById(R.id.submit_btn);
        medicine_num_ll = findViewById(R.id.medicine_num_ll);
        first_medicine_time = findViewById(R.id.first_medicine_time);
        medicine_num = findViewById(R.id.medicine_num);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.time_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.medicine_name).setOnClickListener(this::onViewClicked);
        findViewById(R.id.use_type1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.use_type2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.time_type1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.time_type2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.medicine_dose).setOnClickListener(this::onViewClicked);
        findViewById(R.id.case_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.medicine_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.first_medicine_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.medicine_num).setOnClickListener(this::onViewClicked);
        title_tv.setText("新建喂药申请");
        title_tv.setVisibility(View.VISIBLE);
        // The child record must arrive as a Serializable extra named "Baby"; every header line
        // below and the submit call depend on it.
        baby = (LoginBabyBean.DataBean) getIntent().getSerializableExtra("Baby");
        stu_name.setText(baby.getStuName());
        class_name.setText(baby.getClassName());
        user_name.setText(MainApplication.Companion.getInstance().getAppBean().getLogin_name());
        ImageLoader.loadDefaultHead(this, baby.getPhotoPath(), baby_pic, baby.getSex());
        initTimePicker();
        loadMedicineNames();
        //监听图片上传
        LogBroadcaster.INSTANCE.addListener(this);
        //初始化OBS上传工具类
        ObsUploader.INSTANCE.initClientAsync();
    }


    /**
     * Allows one photo and posts it as an UploadMediaEvent tagged with the same event name that
     * onLog handles. The uploaded path therefore returns asynchronously, and pickTarget must
     * already be set by the caller.
     */
    private void openPhotoPicker() {
        photoHelper.pick(
                this,
                imagePicker,
                albumLauncher,
                cameraLauncher,
                1,//最大选择多少
                photoHelper.getPhotoType(),
                new app.mediapicker.PhotoPicker.PickListener() {
                    @Override
                    public void onMediaPicked(List<?> result) {
                        EventBusHelper.getDefault().post(new UploadMediaEvent("event_parent_add_medicine_upload_success", true, (List<String>) result));
                    }


                }
        );
        // The pick sheet is anchored to the temp_ll view.
        photoHelper.showAtBottom(findViewById(R.id.temp_ll), true);
    }

    /**
     * Acts only on RESULT_OK. Request 160 is the gallery and 161 the camera, and both start a crop
     * with request code 162 into a new file in the external-storage root.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 160://相册
                    if (isExternalStorageMounted()) {
                        //拿到截取图片的uri
                        long l_time = System.currentTimeMillis();
                        // The file name is the current millis plus a suffix, so at 123 ms the file
                        // is "<root>/123crop_photo.jpg" and each crop gets a distinct file.
                        cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + l_time + "crop_photo.jpg");
                        cropUri = Uri.fromFile(cropFile);
                        // The gallery URI is turned into a file path and then wrapped with
                        // FileProvider; if wrapping throws, the error is logged and the plain path
                        // URI is used for the crop.
                        Uri outputUri = Uri.parse(ImageCropUtils.getPathFromUri(this, data.getData()));
                        try {
                            outputUri = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", new File(outputUri.getPath()));
                        } catch (Exception e) {
                            LogUtils.e("相册返回图片路径" + e.getMessage());
                        }
                        ImageCropUtils.startCrop(this, outputUri, cropUri, 3, 4, 540, 960, 162);
                    }
                    break;
                case 161://拍摄
                    //拿到截取图片的uri
                    long l_time = System.currentTimeMillis();
                    cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + l_time + "crop_photo.jpg");
                    cropUri = Uri.fromFile(cropFile);
                    //开启Activity待返回
                    ImageCropUtils.startCrop(this, sourceUri, cropUri, 3, 4, 540, 960, 162);
                    Log.e("TAG", "裁剪之前的数据" + sourceUri.getEncodedPath());
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onAddPlanSuccess(ResultBean result) {
        ConsoleLogUtils.logDebug("添加成功");
        //发送事件
        LogBroadcaster.INSTANCE.dispatchLog("event_parent_add_medicine_success", "");
        finish();
    }

    @Override
    public void onDestroy() {
        //移除事件监听
        LogBroadcaster.INSTANCE.removeListener(this);
        ObsUploader.INSTANCE.closeClientAsync();
        super.onDestroy();
    }

    /**
     * Empty data is treated as a failed upload and only logged. Otherwise the JSON list is parsed
     * and only its first entry is used: pickTarget 1 puts it in the case image, and anything else
     * puts it in the medicine image. An empty parsed list changes nothing.
     */
    private void handleUploadResult(String data) {
        if (!data.isEmpty()) {
            ConsoleLogUtils.logDebug("上传成功");
            List mrs = JsonUtilHolder.fromJsonList(data, WebChoosePhotoResult.class);
            if (!mrs.isEmpty()) {
                if (this.pickTarget == 1) {
                    this.casePicPath = ((WebChoosePhotoResult) mrs.get(0)).getPath();
                    ImageLoader.loadForActivity(this, this.casePicPath, R.drawable.img_default, this.case_img);
                    return;
                }
                this.medicinePicPath = ((WebChoosePhotoResult) mrs.get(0)).getPath();
                ImageLoader.loadForActivity(this, this.medicinePicPath, R.drawable.img_default, this.medicine_img);
                return;
            }
            return;
        }
        ConsoleLogUtils.logDebug("上传失败");
    }

    /**
     * Only the upload event is handled; other event names, including the success event this screen
     * sends, are ignored.
     */
    @Override
    public void onLog(String eventName, String data) {
        //处理上传图片
        switch (eventName) {
            case "event_parent_add_medicine_upload_success":
                handleUploadResult(data);
                break;
        }
    }

    /**
     * Single click handler for every view wired in initView, chosen by view id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.time_tv) {
            //选择时间
            TimeUtils.fillTimeOrNow(time_tv, timePicker);

        } else if (id == R.id.use_type1) {
            // Highlights the tapped option and greys the other; note that use_type1 maps to
            // usageMethod 2.
            use_type1.setBackgroundResource(R.drawable.shape_round_4_fef6ed);
            use_type2.setBackgroundResource(R.drawable.shape_round_4_f5f5f5);
            use_type1.setTextColor(ColorUtils.getColor(this, R.color.color_F8A34F));
            use_type2.setTextColor(ColorUtils.getColor(this, R.color.color_666666));
            usageMethod = 2;

        } else if (id == R.id.use_type2) {
            // Mirror of the use_type1 branch; use_type2 maps to usageMethod 1.
            use_type2.setBackgroundResource(R.drawable.shape_round_4_fef6ed);
            use_type1.setBackgroundResource(R.drawable.shape_round_4_f5f5f5);
            use_type2.setTextColor(ColorUtils.getColor(this, R.color.color_F8A34F));
            use_type1.setTextColor(ColorUtils.getColor(this, R.color.color_666666));
            usageMethod = 1;

        } else if (id == R.id.time_type1) {
            //按服药时间点
            if (timeType != 1) {
                medicineTimeList.clear();
                timeType = 1;
            }
            // Point mode hides the interval/count row and immediately opens the picker, whose
            // result goes to addMedicineTime.
            medicine_num_ll.setVisibility(View.GONE);
            infosAdapter.notifyDataSetChanged();
            time_type1.setBackgroundResource(R.drawable.shape_round_4_fef6ed);
            time_type2.setBackgroundResource(R.drawable.shape_round_4_f5f5f5);
            time_type1.setTextColor(ColorUtils.getColor(this, R.color.color_F8A34F));
            time_type2.setTextColor(ColorUtils.getColor(this, R.color.color_666666));
            List options = new ArrayList();
            options.add(buildMealTimeOptions());
            options.add(buildIntervalMinuteOptions());
            PickerOptions.Builder builder = createPickerOptions(this);
            builder.setVisibleItemCount(6);
            PickerOptions op = builder.build();
            PickerHelper.showOptionsPicker(this, null, options, op, (option1, option2, option3) -> addMedicineTime(option1, option2, option3));
        } else if (id == R.id.time_type2) {
            //按服药间隔时间
            if (timeType != 2) {
                medicineTimeList.clear();
                timeType = 2;
            }
            medicine_num_ll.setVisibility(View.VISIBLE);
            infosAdapter.notifyDataSetChanged();
            time_type2.setBackgroundResource(R.drawable.shape_round_4_fef6ed);
            time_type1.setBackgroundResource(R.drawable.shape_round_4_f5f5f5);
            time_type2.setTextColor(ColorUtils.getColor(this, R.color.color_F8A34F));
            time_type1.setTextColor(ColorUtils.getColor(this, R.color.color_666666));
        } else if (id == R.id.first_medicine_time) {
            //滚动轮选时间
            PickerOptions.Builder builder = createPickerOptions(this);
            PickerOptions op = builder.setTitleText("请选择首次喂药时间")
                    .setTitleColor(Color.parseColor("#333333"))
                    .setTitleSize(48)
                    .setTopPadding(100)
                    .setBottomPadding(100)
                    .build();
            PickerHelper.showTimePicker(this, selectedTime, op, new OnTimeSelectListener() {

                @Override
                public void onTimeSelect(PickedDateTime date) {
                    selectedTime.setTime(date.getTime());
                    firstMedicineTime = formatTime(date.getTime(), "HH:mm:ss");
                    first_medicine_time.setText(formatTime(date.getTime(), "HH:mm"));
                }
            });
        } else if (id == R.id.medicine_num) {
            // Two columns: hours between doses and total count.
            List options = new ArrayList();
            options.add(buildIntervalHourOptions());
            options.add(buildCountOptions());
            PickerOptions.Builder builder = createPickerOptions(this);
            builder.setVisibleItemCount(6);
            PickerOptions op = builder.build();
            PickerHelper.showOptionsPicker(this, null, options, op, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(List option1, List option2, List option3) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // Values come from the chosen beans; the text is rebuilt from the labels.
                    // Picking 3 hours and 4 doses gives "间隔次数" + "3小时" + "共需4次".
                    intervalValue = ((TextBean) option3.get(0)).getValue();
                    countValue = ((TextBean) option3.get(1)).getValue();
                    stringBuffer.append("间隔次数").append(((String) option2.get(0)).replace("/次", ""))
                            .append((String) option2.get(1));

                    medicine_num.setText(stringBuffer.toString());
                }
            });
        } else if (id == R.id.medicine_dose) {
            List options = new ArrayList();
            options.add(buildDoseAmountOptions());
            options.add(buildDoseUnitOptions());
            PickerOptions.Builder builder = createPickerOptions(this);
            builder.setVisibleItemCount(6);
            PickerOptions op = builder.build();
            PickerHelper.showOptionsPicker(this, null, options, op, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(List option1, List option2, List option3) {
                    // Picking "0.5" and "片" sets doseAmount "0.5" and doseUnit "片", and displays
                    // "0.5片".
                    doseAmount = ((com.demo.module_yyt_public.bean.Text1Bean) option3.get(0)).getValue();
                    doseUnit = (String) option2.get(1);
                    medicine_dose.setText((String) option2.get(0) + doseUnit);
                }
            });
        } else if (id == R.id.case_img) {
            //案例图片
            pickTarget = 1;
            openPhotoPicker();
        } else if (id == R.id.medicine_img) {
            //药品图片
            pickTarget = 2;
            openPhotoPicker();
        } else if (id == R.id.submit_btn) {
            // Checks run in a fixed order: date, name, usage method, mode, then the mode-specific
            // fields, then dose. Each failure only logs a message and returns, leaving every
            // entered value in place.
            if (TextUtils.isEmpty(time_tv.getText().toString())) {
                ConsoleLogUtils.logDebug("请选择服药日期");
                return;
            }
            if (TextUtils.isEmpty(medicine_name.getText().toString())) {
                ConsoleLogUtils.logDebug("请选择药品名称");
                return;
            }
            if (usageMethod == 0) {
                ConsoleLogUtils.logDebug("请选择使用方法");
                return;
            } else if (timeType == 0) {
                ConsoleLogUtils.logDebug("请选择使用类型");
                return;
            } else if (timeType == 2) {
                // Interval mode needs a first dose time and a non-zero interval.
                if (TextUtils.isEmpty(firstMedicineTime)) {
                    ConsoleLogUtils.logDebug("请选择首次喂药时间");
                    return;
                }
                if (intervalValue == 0) {
                    ConsoleLogUtils.logDebug("请选择喂药间隔时间及次数");
                    return;
                }
            } else {
                // Point mode needs at least one entry in medicineTimeList.
                if (timeType == 1) {
                    if (timeType == 1 && medicineTimeList.size() == 0) {
                        ConsoleLogUtils.logDebug("请至少添加一个服药时间点");
                        return;
                    }
                }
            }
            if (TextUtils.isEmpty(doseUnit)) {
                ConsoleLogUtils.logDebug("请选择服药剂量");
                return;
            }
            // Values from the other mode are not reset when switching, so they are sent as they
            // stand. The time-point list is sent as a JSON string, which is "[]" when it is empty.
            presenter.addMedicinePlan(baby.getId(), baby.getStuName(), baby.getAge(), time_tv.getText().toString(), baby.getClassId(), baby.getClassName(), casePicPath, doseUnit, medicine_name.getText().toString(), medicinePicPath, intervalValue, new com.google.gson.Gson().toJson(medicineTimeList), firstMedicineTime, countValue, remark_tv.getText().toString(), doseAmount, usageMethod, timeType);
        }
    }

    /**
     * Same construction as addTimePoint in initData; for example, "午餐后" with "15分钟" gives
     * infos("午餐后15分钟", 4, 15) and refreshes the list.
     */
    public final void addMedicineTime(List option1, List option2, List option3) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < option2.size(); i++) {
            stringBuffer.append(option2.get(i));
        }
        medicineTimeList.add(new infos(stringBuffer.toString(),
                ((TextBean) option3.get(0)).getValue(),
                ((TextBean) option3.get(1)).getValue()));
        infosAdapter.notifyDataSetChanged();
    }


}
