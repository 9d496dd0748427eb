/*
 * A leave request screen. The parent picks a child, a leave type, start and end dates, up to three
 * photos, and approvers chosen on another screen, then submits the request. Date picks keep
 * mStartTime and mEndTime in order and fill in the day count. Photo picks go through
 * handleImagePath into addImageToList, which keeps imageList and uriList aligned slot by slot. On
 * submit, validateForm runs first. If photos were chosen, only a successful uploadImages reply
 * calls the presenter, and showSubmitResult then closes the page.
 */
package com.dalderen.family.ui.main.index.approval.submitapproval;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;
import app.family.net.AppPaths;
import app.mediapicker.CropOptions;
import app.mediapicker.PhotoPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalderen.family.R;
import com.dalderen.teacher.bean.ApprovalPersonBean;
import com.dalderen.family.bean.SubmitApprovalBean;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.family.bean.VacateTypeBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.ImageListBean;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.ErrorHandler;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import androidx.activity.result.ActivityResultLauncher;
import app.mediapicker.PickRequest;

import app.task.Router;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 请假审批页面
 */
public class ApprovalVacateActivity extends BaseActivityNew<SubmitApprovalPresenter> implements SubmitApprovalView {

    ImageView leftImg;
    TextView titleTv;
    TextView vacateTypeTv;
    TextView startTime;
    TextView endTime;
    EditText vacateNumEt;
    EditText vacateCauseEt;
    RecyclerView imgRectView;
    TextView addTv1;
    TextView addTv2;
    TextView submitBtn;
    TextView rightTv;
    ImageView rightImg;
    ImageView rightImg1;
    View baseLine;
    RelativeLayout titleRl;
    TextView temp;
    TextView vacateCauseTitle;
    TextView vacatePhoto;
    TextView tv1;
    TextView selectTv;
    RecyclerView listApprovalPerson1;
    TextView tv2;
    TextView selectTv1;
    RecyclerView listApprovalPerson2;
    TextView selectBaby;
    /**
     * This is the same instance that initPresenter returns. The upload callback and the submit
     * click call it directly.
     */
    private SubmitApprovalPresenter presenter;
    /**
     * The leave type dialog is built once in initView through showVacateTypeDialog. The
     * vacate_type_tv click toggles it and onVacateTypeSelected dismisses it, so initView must run
     * before that click.
     */
    private Dialog mCenterDialog;
    private int userId;
    private int babyClassId;
    private DatePickerDialog startDatePickerDialog;
    private DatePickerDialog endDatePickerDialog;
    /**
     * These are the raw strings the date pickers deliver, kept apart from the yyyy-MM-dd text on
     * screen. The presenter receives these raw values. A null value means no accepted date has
     * been chosen on that side.
     */
    private String mStartTime;
    private String mEndTime;
    private Uri uri;
    /**
     * Uri i belongs to image slot i in imageList. The list's size is the number of files that
     * uploadImages sends.
     */
    private ArrayList<Uri> uriList = new ArrayList<>();
    /**
     * Server file names from the last successful upload, rebuilt at the same time as urls.
     */
    private List<String> fileNames;
    private ImageAdapter imageAdapter;
    /**
     * Reused for the baby dialog entries. showBabyDialog refills it in the same order as the app's
     * baby list, so onBabySelected can use one position for both lists.
     */
    private List<VacateTypeBean.DataBean> list;
    //选择的宝宝
    private int vacateTypeId;
    private String stuName;
    private String className;
    /**
     * Class of the chosen baby. It stays 0 until onBabySelected runs, and the approver buttons
     * treat 0 as no baby chosen.
     */
    private int classId;
    /**
     * One of the fixed ids in the leave type list built in initView, set by onVacateTypeSelected.
     */
    private int leaveTypeId;
    /**
     * Approvers parsed in onActivityResult: the first list from result code 101, the second from
     * 102.
     */
    private List<ApprovalPersonBean.DataBean> approvalPersons1;
    private List<ApprovalPersonBean.DataBean> approvalPersons2;


    private final PhotoPicker photoHelper = new PhotoPicker();
    private final com.demo.module_yyt_public.web.PhotoPicker pickerHelper = new com.demo.module_yyt_public.web.PhotoPicker();

    /**
     * Both launchers are created as field initializers, so they already exist before
     * openPhotoSelector hands them to photoHelper.pick.
     */
    private ActivityResultLauncher<Uri> cropLauncher = pickerHelper.getCropLauncher(this,new CropOptions(4,3,960, 540));   // 裁剪
    private ActivityResultLauncher<PickRequest> pickLauncher = pickerHelper.getPickMultipleLauncher(this);

    private File currentPhotoFile;

    /**
     * Turns a picked file path into an image slot. It reads the bitmap, compresses it and tries to
     * save it to MediaStore so a content Uri can be stored. If the bitmap cannot be read, nothing
     * is added.
     */
    private void handleImagePath(String path) {
        currentPhotoFile = new File(path);
        uri = Uri.fromFile(currentPhotoFile);
        Log.e("TAG", "裁剪之前的数据" + uri.getEncodedPath());
        Bitmap cropbitmap = ImageCropUtils.getBitmap(uri, this);
        Bitmap compressed;
        if (cropbitmap != null) {
            compressed = BitmapUtils.compress(cropbitmap);
            Uri imageUri;
            if (compressed != null) {
                try {
                    // insertImage returns null when the save fails, and Uri.parse(null) then
                    // throws. The catch turns either failure into a null imageUri.
                    imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), compressed, null, null));
                } catch (Exception e) {
                    e.printStackTrace();
                    imageUri = null;
                }
                if (imageUri != null) {
                    addImageToList(imageUri, compressed);
                } else {
                    // The fallback keeps the original file Uri together with the uncompressed
                    // bitmap.
                    addImageToList(uri, cropbitmap);
                }
            } else {
                try {
                    imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), cropbitmap, null, null));
                } catch (Exception e) {
                    e.printStackTrace();
                    imageUri = null;
                }
                if (imageUri != null) {
                    addImageToList(imageUri, compressed);
                } else {
                    addImageToList(uri, cropbitmap);
                }
            }


        }
    }

    /**
     * The slot the user tapped last, 0 to 2. onImageClicked sets it before the picker opens, so
     * addImageToList knows which slot to fill.
     */
    private int imgIndex = 0;

    /**
     * Both pickers show dates only and allow 2020-01-01 00:00 up to the current time. Each
     * callback rejects a choice that would put the end before the start, clearing that side and
     * the day count.
     */
    private void initDatePickers() {
        // 开始时间选择器
        startDatePickerDialog = new DatePickerDialog(this,
                start -> {
                    // If an end is already chosen and the new start is later, the start is
                    // rejected. Otherwise the day count is recomputed from the pair.
                    if (!StringUtils.isEmpty(mEndTime)) {
                        if (TimeUtils.isBefore(mEndTime, start)) {
                            ConsoleLogUtils.show("开始时间大于结束时间");
                            vacateNumEt.setText("");
                            startTime.setText("请选择");
                            mStartTime = null;
                        } else {
                            mStartTime = start;
                            startTime.setText(DateUtils.convertDateFormat(start, "yyyy-MM-dd"));
                            //计算请假天数
                            String timestr=DateUtils.formatDurationWithDays(mEndTime, mStartTime);
                            vacateNumEt.setText(timestr);
                        }
                    } else {
                        mStartTime = start;
                        startTime.setText(DateUtils.convertDateFormat(start, "yyyy-MM-dd"));
                    }

                }, "2020-01-01 00:00", TimeUtils.getCurrentTime());
        startDatePickerDialog.setShowTime(false);
        startDatePickerDialog.setLoop(true);
        // 结束时间选择器
        endDatePickerDialog = new DatePickerDialog(this,
                end -> {
                    // The end picker needs a start first. Without one, the choice is dropped and
                    // only a hint is shown.
                    if (!StringUtils.isEmpty(mStartTime)) {
                        if (TimeUtils.isBefore(end, mStartTime)) {
                            ConsoleLogUtils.show("结束时间小于开始时间");
                            vacateNumEt.setText("");
                            endTime.setText("请选择");
                            mEndTime = null;
                        } else {
                            mEndTime = end;
                            endTime.setText(DateUtils.convertDateFormat(end, "yyyy-MM-dd"));
                            //计算请假天数
                            String timestr;
                            // Equal raw strings mean a single day, so 1天 is written directly
                            // instead of computing a duration.
                            if (mStartTime.equals(mEndTime)) {
                                timestr = "1天";
                            } else {
                                timestr = DateUtils.formatDurationWithDays(mEndTime, mStartTime);
                            }
                            vacateNumEt.setText(StringUtils.format(timestr));
                        }
                    } else {
                        ConsoleLogUtils.show("请选择开始时间");
                    }

                }, "2020-01-01 00:00", TimeUtils.getCurrentTime());
        endDatePickerDialog.setShowTime(false);
        endDatePickerDialog.setLoop(true);
    }

    /**
     * Asks for one item of the current photo type and passes the first result, cast to a String
     * path, to handleImagePath. The chooser is shown at the bottom of the page's root layout.
     */
    private void openPhotoSelector() {
        photoHelper.pick(ApprovalVacateActivity.this, pickerHelper, pickLauncher, cropLauncher, 1, photoHelper.getPhotoType(),
                new PhotoPicker.PickListener() {
                    @Override
                    public void onMediaPicked(List<?> results) {
                        handleImagePath((String) results.get(0));
                    }
                });
        photoHelper.showAtBottom(findViewById(R.id.approval_vacate), true);
    }

    /**
     * Slots shown by imageAdapter: chosen images with isHave true, then one empty add tile while
     * fewer than three images are chosen.
     */
    private ArrayList<ImageListBean> imageList;

    /**
     * Fills slot imgIndex with the bitmap and puts the Uri at the same index in uriList. A null
     * bitmap leaves both lists untouched. Example: from [tile], choosing into slot 0 inserts a new
     * tile at 1 and then replaces slot 0, giving [image, tile] and uriList [uri]. Choosing into
     * slot 0 again only replaces both entries.
     */
    private void addImageToList(Uri uri, Bitmap compressed) {
        if (null != compressed) {
            switch (imgIndex) {
                case 0:
                    if (!imageList.get(0).isHave()) {
                        // Filling the trailing tile pushes a fresh isHave false entry one place
                        // right, so an add tile stays at the end.
                        imageList.add(1, new ImageListBean(compressed, false));
                    }
                    imageList.set(0, new ImageListBean(compressed, true));
                    // uriList grows only when the slot is new. Picking again for a filled slot
                    // overwrites its old Uri.
                    if (uriList.size() == 0) {
                        uriList.add(0,uri);
                    } else {

                        uriList.set(0,uri);
                    }
                    break;
                case 1:
                    if (!imageList.get(1).isHave()) {
                        imageList.add(2, new ImageListBean(compressed, false));
                    }
                    imageList.set(1, new ImageListBean(compressed, true));
                    if (uriList.size() == 1) {
                        uriList.add(1,uri);
                    } else {
                        uriList.set(1,uri);
                    }
                    break;
                // The third slot adds no new tile, which caps the form at three photos.
                case 2:
                    imageList.set(2, new ImageListBean(compressed, true));
                    if (uriList.size() == 2) {
                        uriList.add(2,uri);
                    } else {
                        uriList.set(2, uri);
                    }
                    break;
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public SubmitApprovalPresenter initPresenter() {
        presenter = new SubmitApprovalPresenter(this);
        return presenter;
    }

    /**
     * 成功提交申请后的回调。
     * 当presenter成功将申请数据提交到后台服务器后，会回调此方法，并传递服务器返回的响应数据。
     *
     * @param submitApprovalBean 包含服务器返回数据的SubmitApprovalBean对象。
     */
    @Override
    public void showSubmitResult(SubmitApprovalBean submitApprovalBean) {
        // Closes the loading dialog the submit click opened. It stays up through the upload and
        // the presenter call.
        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.show("请假申请提交成功");
        finish();

    }

    /**
     * Server URLs from the last successful upload, in reply order, which go to submitApproval.
     */
    private List<String> urls;

    /**
     * 图片上传逻辑
     */
    public final void uploadImages(List<Uri> uploadFiles) {
        // Resolves each Uri to a file through FileUtils.getPath, then sends every file in one
        // multipart POST under the part name files, with userId and token headers. Only a status
        // 200 reply goes on to submitApproval.
        List<File> fileList = new ArrayList<>();
        List<String> fileNameList = new ArrayList<>();
        for (int i = 0; i < uploadFiles.size(); i++) {
            File file = new File(FileUtils.getPath(this, uploadFiles.get(i)));
            fileList.add(file);
            // Each name joins the list index with a timestamp. For example, the second photo gets
            // vacate_img1, then the timestamp, then .jpg.
            fileNameList.add("vacate_img" + i + TimeUtils.getTimestamp() + ".jpg");
        }
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("userId", Integer.toString(SpUtils.getUserId()));
        header.put("token", SpUtils.getToken());
        PostFormBuilder builder = OkHttpUtils.post();
        for (int i = 0; i < fileList.size(); i++) {
            builder.addFile("files", fileNameList.get(i), fileList.get(i));
        }
        builder
                .url(AppPaths.uploadUrl)
                .params(params)
                .headers(header)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingDialogUtils.dismissLoading();
                        ConsoleLogUtils.show("上传错误" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        UpLoadImgBean upLoadImgBean = gson.fromJson(response, UpLoadImgBean.class);
                        //服务器上存储图片的地址
                        if (upLoadImgBean == null) {
                            LoadingDialogUtils.dismissLoading();
                            ConsoleLogUtils.show("上传失败");
                            return;
                        }
                        // On status 200, urls and fileNames are emptied or created, then refilled
                        // in the order of the returned data. The loading dialog stays open until
                        // the presenter answers.
                        if (upLoadImgBean.getStatus() == 200) {
                            if (urls == null || fileNames == null) {
                                urls = new ArrayList<>();
                                fileNames = new ArrayList<>();
                            } else {
                                urls.clear();
                                fileNames.clear();
                            }
                            for (int i = 0; i < upLoadImgBean.getData().size(); i++) {
                                urls.add(upLoadImgBean.getData().get(i).getUrl());
                                fileNames.add(upLoadImgBean.getData().get(i).getFileName());
                            }
                            presenter.submitApproval(vacateTypeId, stuName, classId, className, leaveTypeId, mStartTime, mEndTime, vacateNumEt.getText().toString().trim(), vacateCauseEt.getText().toString().trim(), urls);
                        } else if (upLoadImgBean.getStatus() == 20011) {
                            LoadingDialogUtils.dismissLoading();
                            ErrorHandler.Companion.startMainActivity(ApprovalVacateActivity.this);
                        } else {
                            LoadingDialogUtils.dismissLoading();
                            ConsoleLogUtils.show(upLoadImgBean.getMsg());
                        }


                    }
                });
    }

    /**
     * 验证表单是否填写完整。
     * 检查宝宝信息、请假类型、请假开始/结束时间的有效性。
     *
     * @return boolean 表单填写完整且有效则返回true，否则返回false。
     */

    public final boolean validateForm() {
        // Each of the four choices counts as unset while its text is empty or still the 请选择
        // placeholder. The first unset one shows a hint and ends validation with false.
        if ("请选择".equals(selectBaby.getText().toString()) || TextUtils.isEmpty(selectBaby.getText().toString())) {
            ConsoleLogUtils.show("请选择宝宝");
            return false;
        }
        if ("请选择".equals(vacateTypeTv.getText().toString()) || TextUtils.isEmpty(vacateTypeTv.getText().toString())) {
            ConsoleLogUtils.show("请选择请假类型");
            return false;
        }
        if ("请选择".equals(startTime.getText().toString()) || TextUtils.isEmpty(startTime.getText().toString())) {
            ConsoleLogUtils.show("请选择开始时间");
            return false;
        }
        if ("请选择".equals(endTime.getText().toString()) || TextUtils.isEmpty(endTime.getText().toString())) {
            ConsoleLogUtils.show("请选择结束时间");
            return false;
        }
        // 时间比较 将String类型的时间转换为Date类型
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date fromDate = sdf.parse(startTime.getText().toString());
            Date toDate = sdf.parse(endTime.getText().toString());
            // A start that is not strictly earlier than the end fails validation without showing a
            // hint.
            if (fromDate.getTime() >= toDate.getTime()) {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(vacateNumEt.getText().toString().trim())) {
            ConsoleLogUtils.show("请输入请假天数");
            return false;
        }
        if (TextUtils.isEmpty(vacateCauseEt.getText().toString().trim())) {
            ConsoleLogUtils.show("请输入请假事由");
            return false;
        }
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_approval_vacate;
    }
    /**
     * 当用户从选择宝宝的对话框中点击某个宝宝选项时调用。
     * 该方法根据用户选择的宝宝，更新显示的宝宝名称，并保存其姓名、班级等信息。
     *
     * @param babyList 用户的宝宝列表对象，包含所有宝宝的信息。
     * @param dialog 用于展示宝宝选择的对话框，方法会在完成选择后对其进行处理。
     * @param parent 通常用于事件回调的参数，此处未使用，保留以符合回调接口要求。
     * @param view 通常用于事件回调的参数，此处未使用，保留以符合回调接口要求。
     * @param position 用户点击的选项在列表中的位置索引，用于确定用户选择的是哪个宝宝。
     * @param rowId 通常用于事件回调的参数，此处未使用，保留以符合回调接口要求。
     */
    public final void onBabySelected(List<LoginBabyBean.DataBean> babyList, Dialog dialog, AdapterView<?> parent, View view, int position, long rowId) {
        // The shown name and vacateTypeId come from the entry of list at position. Name and class
        // come from babyList at the same position. Both match because showBabyDialog builds list
        // from babyList in order.
        selectBaby.setText(list.get(position).getDValue());
        vacateTypeId = list.get(position).getDId();
        stuName = babyList.get(position).getStuName();
        className = babyList.get(position).getClassName();
        // Both class fields get the same id. classId also unlocks the approver buttons in
        // onViewClicked.
        babyClassId = babyList.get(position).getClassId();
        classId = babyList.get(position).getClassId();
        dialog.dismiss();
    }
    /**
     * 当用户选择请假类型时的回调函数。
     * 该函数在用户从请假类型选择列表中选择了一项后被调用。
     * 它使用户选择的请假类型显示在UI上，并关闭选择对话框。
     * 同时，保存用户选择的请假类型ID，供后续操作使用。
     *
     * @param list     包含所有请假类型选项的列表。
     * @param parent   事件的源，本例中为未使用。
     * @param view     事件的具体视图，本例中为未使用。
     * @param position 被点击的选项的位置索引。
     * @param rowId    被点击的选项的行ID，本例中为未使用。
     */
    public final void onVacateTypeSelected(List<VacateTypeBean.DataBean> list, AdapterView<?> parent, View view, int position, long rowId) {
        // Reads from the list passed to showVacateTypeDialog, so leaveTypeId is one of the fixed
        // ids from initView.
        vacateTypeTv.setText(list.get(position).getDValue());
        leaveTypeId = list.get(position).getDId();
        mCenterDialog.dismiss();
    }

    /**
     * 选择宝宝弹窗
     */
    public final void showBabyDialog() {
        // Builds a new bottom dialog on every call. It shows the application app bean's baby list
        // as names through VacateTypeAdapter.
        final Dialog centerDialog = new Dialog(this, R.style.LoadingDialogStyle);
        View centerDialogView = View.inflate(this, R.layout.yyt_fami_item_seletct_dialog, null);
        centerDialog.setCanceledOnTouchOutside(true);
        centerDialog.setContentView(centerDialogView);
        ListView lv_select = (ListView) centerDialogView.findViewById(R.id.lv_select);
        // The shared list is cleared rather than replaced, then rebuilt in baby list order. This
        // keeps dialog positions equal to positions in dataBeanList.
        if (list == null) {
            list = new ArrayList<VacateTypeBean.DataBean>();
        } else {
            list.clear();
        }
        List<LoginBabyBean.DataBean> dataBeanList = MainApplication.Companion.getInstance().getAppBean().getBabyList();
        for (int i = 0; i < dataBeanList.size(); i++) {
            VacateTypeBean.DataBean bean = new VacateTypeBean.DataBean(dataBeanList.get(i).getStuName(), dataBeanList.get(i).getId());
            list.add(bean);
        }

        VacateTypeAdapter adapter = new VacateTypeAdapter(this, list);
        lv_select.setAdapter(adapter);
        lv_select.setOnItemClickListener((parent, view, position, rowId) -> {
            onBabySelected(dataBeanList, centerDialog, parent, view, position, rowId);
        });
        //设置
        Window w = centerDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Full display width, bottom gravity and wrapped height make a bottom sheet, the same
        // setup the leave type dialog uses.
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
        if (centerDialog.isShowing()) {
            centerDialog.dismiss();
        } else {
            centerDialog.show();
        }

    }

    /**
     * 选择类型弹窗
     */
    public final void showVacateTypeDialog(List<VacateTypeBean.DataBean> list) {

        // Only builds and configures mCenterDialog, replacing any earlier one. The vacate_type_tv
        // click shows it later.
        mCenterDialog = new Dialog(this, R.style.LoadingDialogStyle);
        View centerDialogView = View.inflate(this, R.layout.yyt_fami_item_seletct_dialog, null);
        mCenterDialog.setCanceledOnTouchOutside(true);
        mCenterDialog.setContentView(centerDialogView);
        ListView lv_select = (ListView) centerDialogView.findViewById(R.id.lv_select);

        VacateTypeAdapter adapter = new VacateTypeAdapter(this, list);
        lv_select.setAdapter(adapter);
        lv_select.setOnItemClickListener((parent, view, position, rowId) -> {
            onVacateTypeSelected(list, parent, view, position, rowId);
        });
        //设置
        Window w = mCenterDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are bound before the listeners and pickers that use them. Every button click goes
        // through onViewClicked.
        leftImg = (ImageView) findViewById(R.id.left_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        vacateTypeTv = (TextView) findViewById(R.id.vacate_type_tv);
        startTime = (TextView) findViewById(R.id.start_time);
        endTime = (TextView) findViewById(R.id.end_time);
        vacateNumEt = (EditText) findViewById(R.id.vacate_num_et);
        vacateCauseEt = (EditText) findViewById(R.id.vacate_cause_et);
        imgRectView = (RecyclerView) findViewById(R.id.img_rect_view);
        addTv1 = (TextView) findViewById(R.id.add_tv1);
        addTv2 = (TextView) findViewById(R.id.add_tv2);
        submitBtn = (TextView) findViewById(R.id.submit_btn);
        rightTv = (TextView) findViewById(R.id.right_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        rightImg1 = (ImageView) findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleRl = (RelativeLayout) findViewById(R.id.title_rl);
        temp = (TextView) findViewById(R.id.temp);
        vacateCauseTitle = (TextView) findViewById(R.id.vacate_cause_title);
        vacatePhoto = (TextView) findViewById(R.id.vacate_photo);
        tv1 = (TextView) findViewById(R.id.tv1);
        selectTv = (TextView) findViewById(R.id.select_tv);
        listApprovalPerson1 = (RecyclerView) findViewById(R.id.list_approval_person1);
        tv2 = (TextView) findViewById(R.id.tv2);
        selectTv1 = (TextView) findViewById(R.id.select_tv1);
        listApprovalPerson2 = (RecyclerView) findViewById(R.id.list_approval_person2);
        selectBaby = findViewById(R.id.select_baby);

        leftImg.setOnClickListener(this::onViewClicked);
        vacateTypeTv.setOnClickListener(this::onViewClicked);
        startTime.setOnClickListener(this::onViewClicked);
        endTime.setOnClickListener(this::onViewClicked);
        addTv1.setOnClickListener(this::onViewClicked);
        addTv2.setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn1).setOnClickListener(this::onViewClicked);
        selectBaby.setOnClickListener(this::onViewClicked);
        rightTv.setOnClickListener(this::onViewClicked);

        showContent();
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("请假");
        rightTv.setText("请假记录");
        rightTv.setVisibility(View.VISIBLE);
        // The pickers are created here, so start_time and end_time clicks depend on initView
        // having run.
        initDatePickers();

        userId = MainApplication.Companion.getInstance().getAppBean().getUser_id();
        // Leave types are a fixed list of label and id pairs. The id is sent to the presenter as
        // leaveTypeId.
        List<VacateTypeBean.DataBean> leaveTypesList = new ArrayList<>();
        leaveTypesList.add(new VacateTypeBean.DataBean("病假", 2));
        leaveTypesList.add(new VacateTypeBean.DataBean("事假", 1));
        leaveTypesList.add(new VacateTypeBean.DataBean("其他假", 7));
        showVacateTypeDialog(leaveTypesList);
        // Approver lists scroll horizontally. onActivityResult sets their adapters later.
        listApprovalPerson1.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        listApprovalPerson2.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        // The slot list starts with a single empty add tile.
        imageList = new ArrayList<>();
        imageList.add(new ImageListBean(null, false));
        imageAdapter = new ImageAdapter(this, imageList);
        imgRectView.setAdapter(imageAdapter);
        imageAdapter.setListener(new ImageAdapter.OnImageActionListener() {
            @Override
            public void onImageClicked(int position) {
                // 处理点击事件
                DialogUtils.closeAll(ApprovalVacateActivity.this);
                // Records which slot was tapped, so the picked image fills or replaces that slot.
                imgIndex = position;

                openPhotoSelector();
            }

            // Removes the slot and its Uri together, then puts an add tile back if every remaining
            // entry is an image. Example: deleting 0 from [a, b, c] gives [b, c], then a tile at
            // 2. Deleting 0 from [a, tile] gives [tile], and nothing is added.
            @Override
            public void onDeleteClicked(int position) {
                // 处理删除事件
                switch (position) {
                    case 0:
                        uriList.remove(0);
                        imageList.remove(0);
                        if (imageList.size() == 2 && imageList.get(1).isHave()) {
                            imageList.add(2, new ImageListBean(null, false));
                        }else if (imageList.size() == 1 && imageList.get(0).isHave()) {
                            imageList.add(1, new ImageListBean(null, false));
                        }
                        break;
                    case 1:
                        uriList.remove(1);
                        imageList.remove(1);
                        if (imageList.size() == 2 && imageList.get(1).isHave()) {
                            imageList.add(2, new ImageListBean(null, false));
                        }
                        break;
                    case 2:
                        uriList.remove(2);
                        imageList.remove(2);
                        // Deleting the third image always leaves two images, so a tile is added
                        // back without checking.
                        imageList.add(2, new ImageListBean(null, false));
                        break;
                }

                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Approver choices are told apart by resultCode 101 or 102, not by requestCode. The data extra
     * holds a JSON array that Gson turns into ApprovalPersonBean.DataBean objects for the first or
     * second list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
        }else if (resultCode == 101){
            String approList = data.getStringExtra("data");
            if (approvalPersons1 != null) {
                approvalPersons1.clear();
            }
            approvalPersons1 = new Gson().fromJson(approList, new TypeToken<List<ApprovalPersonBean.DataBean>>() {
            }.getType());
            // A null or empty result returns before the adapter is replaced.
            if (approvalPersons1 == null || approvalPersons1.size() == 0) {
                return;
            }
            PersonAdapter adapter = new PersonAdapter(this, approvalPersons1);
            listApprovalPerson1.setAdapter(adapter);

        }else if (resultCode == 102){
            String approList = data.getStringExtra("data");
            if (approvalPersons2 != null) {
                approvalPersons2.clear();
            }
            approvalPersons2 = new Gson().fromJson(approList, new TypeToken<List<ApprovalPersonBean.DataBean>>() {
            }.getType());
            if (approvalPersons2 == null || approvalPersons2.size() == 0) {
                return;
            }
            PersonAdapter adapter = new PersonAdapter(this, approvalPersons2);
            listApprovalPerson2.setAdapter(adapter);

        }
    }

    @Override
    public void initData() {
    }

    /**
     * The single click handler wired in initView. It dispatches on the view id.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        } else if (view.getId() == R.id.select_baby) {
            showBabyDialog();
        } else if (view.getId() == R.id.vacate_type_tv) {
            // mCenterDialog was built in initView, and this click toggles whether it is visible.
            if (mCenterDialog.isShowing()) {
                mCenterDialog.dismiss();

            } else {
                mCenterDialog.show();
            }
        } else if (view.getId() == R.id.start_time) {
            TimeUtils.showDatePicker(startTime, startDatePickerDialog);
        } else if (view.getId() == R.id.end_time) {
            // The end picker opens only after a start date is shown, matching the end picker's own
            // check.
            if ("请选择".equals(startTime.getText().toString())) {
                ConsoleLogUtils.show("请选择请假开始时间");
                return;
            }
            TimeUtils.showDatePicker(startTime, endDatePickerDialog);
        } else if (view.getId() == R.id.add_tv1) {
            // classId stays 0 until a baby is picked, and it is sent to ApprovalPersonActivity as
            // the classId extra.
            if (classId==0){
                ConsoleLogUtils.show("请选择宝宝");
                return;
            }
            Intent intent = new Intent(this, ApprovalPersonActivity.class);
            intent.setAction("code");
            intent.putExtra("classId",classId);
            // Action code with request 101, and action code1 with request 102, start the same
            // screen for the first or second approver list.
            startActivityForResult(intent, 101);
        } else if (view.getId() == R.id.add_tv2) {
            if (classId==0){
                ConsoleLogUtils.show("请选择宝宝");
                return;
            }
            Intent intent = new Intent(this, ApprovalPersonActivity.class);
            intent.setAction("code1");
            intent.putExtra("classId",classId);
            startActivityForResult(intent, 102);
        } else if (view.getId() == R.id.submit_btn1) {
            if (validateForm()) {
                // The loading dialog stays up until showSubmitResult or an upload failure branch
                // dismisses it.
                LoadingDialogUtils.showLoadingDialog(this);
                // With photos, the presenter is called only from the upload callback, with server
                // URLs. Without photos it is called right away with null URLs.
                if (uriList != null && uriList.size() > 0) {
                    uploadImages(uriList);
                } else {
                    presenter.submitApproval(vacateTypeId, stuName, classId, className, leaveTypeId, mStartTime, mEndTime, vacateNumEt.getText().toString().trim(), vacateCauseEt.getText().toString().trim(), null);
                }


            }
        } else if (view.getId() == R.id.right_tv) {
            //跳转我的审批
            Router.getInstance()
                    .build("/myapproval/FromMeApprovalActivity")
                    .putInt("approvalType", 1501)
                    .navigation(this);
        }
    }
}
