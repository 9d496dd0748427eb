/*
 * Shows and edits the signed-in parent's profile (name, description, phone, sex and head picture),
 * filled from Intent extras. The head picture goes round a loop: the picker hands chosen paths to
 * uploadHead, which posts an UploadMediaEvent on the event bus. The upload result comes back
 * through LogBroadcaster to onLog, which stores the returned URL in headUrl and saves the whole
 * form at once through presenter.updateUserInfo. initData and onDestroy pair the LogBroadcaster
 * listener and the ObsUploader client, so both are set up and torn down with the activity.
 */
package com.dalderen.family.ui.main.user.updateusermsg;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.core.MainApplication;
import assistant.GardenAssistantPresenter;
import assistant.GardenAssistantView;
import util.ColorUtils;
import eventbus.EventBusHelper;
import app.support.ImageLoader;
import json.JsonUtilHolder;
import androidx.activity.result.ActivityResultLauncher;
import app.mediapicker.PickRequest;
import app.mediapicker.CropOptions;
import app.mediapicker.PhotoPicker;

import com.dalderen.family.R;
import com.dalderen.family.bean.VacateTypeBean;
import com.dalderen.family.ui.main.index.approval.submitapproval.VacateTypeAdapter;
import com.dalderen.family.ui.main.index.faceid.FaceIDActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult;
import com.dalderen.lib_yyt_commonRes.bean.event.UploadMediaEvent;
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster;
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements GardenAssistantView to receive onUpdateSuccess and showError from the presenter, and
 * LogListener to receive upload results in onLog.
 */
public class UpdateUserMsgActivity extends BaseActivity<GardenAssistantPresenter> implements GardenAssistantView, LogBroadcaster.LogListener {

    public ImageView headImage;
    public TextView sexText;
    public EditText descEdit;
    public GardenAssistantPresenter presenter;
    public EditText nameEdit;
    public EditText phoneEdit;
    public TextView faceButton;
    /**
     * Sex code sent on save: 1 for 男 and 2 for 女 once chosen in showSexDialog; initView takes it
     * from the user_sex extra, defaulting to 1.
     */
    public int sex;
    public int userId;
    /**
     * headFile and headUri are set by uploadHead from the first picked path; the upload itself is
     * driven by the posted event's path list, not by these fields.
     */
    public Uri headUri;
    public File headFile;
    /**
     * URL sent on every save; it starts as the user_pic extra and is replaced in onLog by the
     * first path of a successful upload. It is also given to the picker for its view-current-head
     * button.
     */
    public String headUrl;
    /**
     * imagePicker builds and shows the bottom sheet; mediaHelper, a different PhotoPicker type,
     * supplies the launchers and is passed into it.
     */
    public final PhotoPicker imagePicker = new PhotoPicker();

    public final com.demo.module_yyt_public.web.PhotoPicker mediaHelper = new com.demo.module_yyt_public.web.PhotoPicker();

    /**
     * Created as a field so both launchers exist before showPhotoPicker first runs and passes them
     * to the picker.
     */
    public ActivityResultLauncher<Uri> cropOption = mediaHelper.getCropLauncher(
            this,
            new CropOptions(
                    1,  //1:1 ,
                    1,
                    540,
                    540)
    );
    public ActivityResultLauncher<PickRequest> pickerOption = mediaHelper.getPickMultipleLauncher(this);
    public TextView rightButton;
    public TextView titleView;

    @Override
    public GardenAssistantPresenter initPresenter() {
        // Kept in a field as well as returned to BaseActivity, because onViewClicked and onLog
        // call the presenter directly.
        presenter = new GardenAssistantPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_update_usermsg;
    }

    @Override
    public void initData() {
        // Paired with removeListener in onDestroy; while registered, upload results arrive in
        // onLog.
        LogBroadcaster.INSTANCE.addListener(this);

        // Started in the background here and closed with closeClientAsync in onDestroy.
        ObsUploader.INSTANCE.initClientAsync();

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleView = findViewById(R.id.title_tv);
        rightButton = findViewById(R.id.right_tv);

        headImage = findViewById(R.id.user_head);
        nameEdit = findViewById(R.id.user_name);
        descEdit = findViewById(R.id.user_desc);
        phoneEdit = findViewById(R.id.phone_tv);
        sexText = findViewById(R.id.user_sex);
        faceButton = findViewById(R.id.face_btn);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_head).setOnClickListener(this::onViewClicked);
        findViewById(R.id.name_rl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.update_rl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.sex_rl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.face_btn).setOnClickListener(this::onViewClicked);

        titleView.setText("个人资料");
        titleView.setVisibility(View.VISIBLE);
        rightButton.setText("保存");
        rightButton.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));
        // Hidden from the start; the profile is saved from onLog once a new head upload succeeds.
        rightButton.setVisibility(View.GONE);

        userId = MainApplication.Companion.getInstance().getAppBean().getUser_id();

        //获取当前传递来的家长信息
        String user_pic = getIntent().getStringExtra("user_pic");
        String user_name = getIntent().getStringExtra("user_name");
        String user_desc = getIntent().getStringExtra("user_desc");
        // An absent extra gives 1, so the label below shows 男 unless some other value is passed.
        sex = getIntent().getIntExtra("user_sex", 1);
        String user_phone = getIntent().getStringExtra("user_phone");
        int user_age = getIntent().getIntExtra("user_age", 0);
        nameEdit.setText(StringUtils.nullToEmpty(user_name));
        // A null or empty description shows placeholder text as a hint. The field itself stays
        // empty, so a later save sends an empty description.
        if (user_desc == null || user_desc.isEmpty()) {
            descEdit.setHint(getString(R.string.yyt_fami_desc_empty));
        }
        descEdit.setText(user_desc);
        // Keeps the current picture so a save without a new upload resends it.
        headUrl = user_pic;
        ImageLoader.loadWithDefaultHead(this, user_pic, headImage);

        // Any value other than 1 shows the second label; for example both 0 and 2 show 女.
        if (sex == 1) {
            sexText.setText(StringUtils.nullToEmpty("男"));
        } else {
            sexText.setText(StringUtils.nullToEmpty("女"));

        }
        phoneEdit.setText(user_phone);
    }

    @Override
    public void showError(String error) {
        // Presenter errors are only logged; the form keeps what the user typed.
        ConsoleLogUtils.logDebug(error);
    }

    /**
     * //弹出选择头像的弹窗
     */
    private void showPhotoPicker() {

        // The picker gets both launchers, headUrl for its look button, and a listener whose chosen
        // paths go to uploadHead.
        imagePicker.pickWithLookButton(
                this,
                mediaHelper,
                getString(com.dalderen.lib_yyt_commonRes.R.string.look_head),
                headUrl,
                pickerOption,
                cropOption,
                1,
                imagePicker.getPhotoType(),
                new PhotoPicker.PickListener() {
                    @Override
                    public void onMediaPicked(List<?> paths) {
                        // The listener's list is cast to List<String>; uploadHead reads its first
                        // element as a file path.
                        uploadHead((List<String>) paths);
                    }
                }
        );
        // The sheet is shown at the bottom, anchored to the root layout view.
        View parentView = findViewById(R.id.layout);
        imagePicker.showAtBottom(parentView, true);

    }

    //    上传
    public final void uploadHead(List<String> paths) {
        // Only the first path is used; an empty list makes get(0) throw.
        String head = paths.get(0);
        headFile = new File(head);
        headUri = Uri.fromFile(headFile);
        // The event name is the same one onLog checks, which is where the upload result comes
        // back.
        EventBusHelper.getDefault().post(new UploadMediaEvent("event_parent_head_upload_success", true, paths));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //跳转到刷脸回来,判断是否已经录入了人脸
        if (resultCode != -1) {
            return;
        }
        // 100 is the request code used when FaceIDActivity is started from onViewClicked.
        if (requestCode == 100) {
            faceButton.setText("修改人脸信息");
        }
    }


    @Override
    public void onDestroy() {
        LogBroadcaster.INSTANCE.removeListener(this);

        // The upload client is closed before super.onDestroy, after the listener is removed.
        ObsUploader.INSTANCE.closeClientAsync();

        super.onDestroy();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {//关于保存的操作
            // Sends the current form with text fields trimmed, sex as 1 or 2, and headUrl as the
            // last uploaded or original picture; onLog makes the same call.
            presenter.updateUserInfo(headUrl, descEdit.getText().toString().trim(), sex, phoneEdit.getText().toString().trim(), nameEdit.getText().toString().trim());
        } else if (id == R.id.user_head) {
            //弹出选择图片的弹窗
            showPhotoPicker();

        } else if (id == R.id.face_btn) {
            // Request code 100 is matched in onActivityResult.
            startActivityForResult(new Intent(this, FaceIDActivity.class), 100);
        } else if (id == R.id.sex_rl) {//选择性别
            showSexDialog();
        }
    }

    /**
     * 显示性别选择
     */
    public final void showSexDialog() {
        // A new dialog and list are built on every tap, so no choice state carries over between
        // openings.
        Dialog menuDialog = new Dialog(this, R.style.LoadingDialogStyle);//创建弹出选择菜单
        View inflate = View.inflate(this, R.layout.yyt_fami_item_seletct_dialog, null);//弹出菜单的布局
        menuDialog.setCanceledOnTouchOutside(true);//触摸外部,取消弹出
        menuDialog.setContentView(inflate);
        ListView lvSelect = inflate.findViewById(R.id.lv_select);
        //模拟数据源
        List<VacateTypeBean.DataBean> wChoiceBeans = new ArrayList<>();
        // Each row carries the same text in all three fields; the click handler below reads
        // getDValue.
        wChoiceBeans.add(new VacateTypeBean.DataBean("男", "男", "男"));
        wChoiceBeans.add(new VacateTypeBean.DataBean("女", "女", "女"));
        VacateTypeAdapter wChoiceDialogAdapter = new VacateTypeAdapter(this, wChoiceBeans);
        lvSelect.setAdapter(wChoiceDialogAdapter);
        lvSelect.setOnItemClickListener((parent, view, position, id) -> {
            //显示选中的位置，选择完成后隐藏
            for (int i = 0; i < wChoiceBeans.size(); i++) {
                if (i == position) {
                    wChoiceBeans.get(position).setShow(true);
                } else {
                    wChoiceBeans.get(i).setShow(false);
                }
            }
            wChoiceDialogAdapter.notifyDataSetChanged();
            //选择了哪一项
            if ("男".equals(wChoiceBeans.get(position).getDValue())) {
                sex = 1;
            } else {
                sex = 2;
            }
            sexText.setText(wChoiceBeans.get(position).getDValue());
            menuDialog.dismiss();
        });
        Window window = menuDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full display width, bottom gravity and content height make the dialog sit as a bottom
        // sheet.
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        menuDialog.show();
    }


    @Override
    public void onUpdateSuccess(ResultBean bean) {
        // Notifies other screens in two ways: an EventStatusBean of type success on the event bus,
        // then an event on LogBroadcaster.
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("success");
        EventBusHelper.getDefault().post(eventStatusBean);
        //刷新用户基本信息
        LogBroadcaster.INSTANCE.dispatchLog("event_parent_update_user_info", "");
    }

    @Override
    public void onLog(String event, String log) {
        // Only the head-upload event is handled; other events reaching this listener are ignored.
        if (event.equals("event_parent_head_upload_success")) {

            // An empty payload is treated as a failed upload and is only logged.
            if (log.isEmpty()) {
                ConsoleLogUtils.logDebug("上传错误");
            } else {
                ConsoleLogUtils.logDebug("上传成功");
                // The payload is parsed as a JSON list of WebChoosePhotoResult; only the first
                // item's path is used, and an empty list leaves headUrl unchanged.
                final List<WebChoosePhotoResult> datas = JsonUtilHolder.fromJsonList(log, WebChoosePhotoResult.class);
                if (!datas.isEmpty()) {
                    // headUrl is updated before the save below, so the request carries the new
                    // picture.
                    headUrl = datas.get(0).getPath();
                    ImageLoader.loadWithDefaultHead(this, datas.get(0).getPath(), headImage);
                    //直接调用更新接口
                    presenter.updateUserInfo(headUrl, descEdit.getText().toString().trim(), sex, phoneEdit.getText().toString().trim(), nameEdit.getText().toString().trim());
                }


            }

        }
    }
}
