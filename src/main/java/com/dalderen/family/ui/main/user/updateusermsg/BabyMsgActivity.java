/*
 * Edits the app's current baby profile: name, sex, birthday, credential type and number, and head
 * photo, all written into a Student2 built from the app's baby bean. initView fills the views and
 * attaches the watchers and pickers only when a baby exists, and each edit updates student
 * directly; saveBabyInfo submits student through ApiRepository and handleUpdateResult acts on the
 * status. The head picker posts its result as an UploadMediaEvent named
 * event_parent_head_upload_success, and onLog listens for a CommonEventManager log with that name
 * to copy the first path into student and the image. onDestroy releases the subscriptions, the
 * listener and the uploader client set up in initData.
 */
package com.dalderen.family.ui.main.user.updateusermsg;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api2.ApiRepository;
import app.core.MainApplication;
import app.mediapicker.CropOptions;
import app.mediapicker.PhotoPicker;
import app.model.LoginStatusEvent;
import app.support.ImageLoader;

import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.Student2;
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult;
import com.dalderen.lib_yyt_commonRes.bean.event.UploadMediaEvent;
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.braveren.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtilHolder;
import android.net.Uri;
import androidx.activity.result.ActivityResultLauncher;
import app.mediapicker.PickRequest;
import options.OptionPicker;
import options.OptionSource;
import eventbus.EventBusHelper;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 宝宝信息
 */
public class BabyMsgActivity extends BaseActivity implements CommonEventManager.LogListener {
    public TextView titleView;
    public ImageView babyImage;
    public EditText nameEdit;
    public TextView sexView;
    public TextView birthdayView;
    public TextView schoolView;
    public TextView classView;
    /**
     * mediaUploader shows the picker sheet, while webBridge supplies the result launchers it is
     * given.
     */
    public final PhotoPicker mediaUploader = new PhotoPicker();
    public final com.demo.module_yyt_public.web.PhotoPicker webBridge = new com.demo.module_yyt_public.web.PhotoPicker();
    public String photoPath = "";
    public DatePickerDialog datePicker;
    /**
     * Holds save requests so onDestroy can unsubscribe any that are still running.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Stays null when the app has no baby; every edit path and saveBabyInfo work on this object.
     */
    public Student2 student;
    public TextView cardTypeView;
    public EditText cardNumberEdit;
    /**
     * Upper bound for the card number field, kept in step with the credential type by
     * updateCardMaxLength.
     */
    public int cardMaxLength = 18;
    /**
     * Created as field initializers, so both launchers exist when the activity is constructed,
     * before initView or any click uses them.
     */
    public ActivityResultLauncher<Uri> headCropOptions = webBridge.getCropLauncher(this, new CropOptions(1, 1, 540, 540));
    public ActivityResultLauncher<PickRequest> photoPickOptions = webBridge.getPickMultipleLauncher(this);

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_baby_msg;
    }

    @Override
    public void initData() {
        // Removed again in onDestroy; it delivers head upload logs to onLog.
        CommonEventManager.INSTANCE.addListener(this);
        // Closed in onDestroy, so the uploader client lives as long as this screen.
        ObsUploader.INSTANCE.initClientAsync();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        this.titleView = findViewById(R.id.title_tv);
        TextView rightTv = findViewById(R.id.right_tv);
        this.babyImage = findViewById(R.id.baby_iv);
        this.nameEdit = findViewById(R.id.baby_tv);
        this.sexView = findViewById(R.id.sex_tv);
        this.birthdayView = findViewById(R.id.birthday_tv);
        this.schoolView = findViewById(R.id.school_tv);
        this.classView = findViewById(R.id.class_tv);
        this.cardTypeView = findViewById(R.id.tv_card_type);
        this.cardNumberEdit = findViewById(R.id.et_card_number);
        titleView.setText("我的幼儿");
        titleView.setVisibility(View.VISIBLE);
        findViewById(R.id.left_img).setOnClickListener(v -> {
            onViewClicked(v);
        });
        rightTv.setText(getString(R.string.yyt_fami_save));
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(v -> {
            onSaveClick(v);
        });
        // With no baby, none of the listeners below are attached, so only the back and save
        // buttons respond.
        LoginBabyBean.DataBean baby = MainApplication.Companion.getInstance().getAppBean().getBaby();
        if (baby != null) {
            student = Student2.Companion.build(baby);
            nameEdit.setText(baby.getStuName());
            schoolView.setText(baby.getSchoolName());
            classView.setText(baby.getClassName());
            if (!TextUtils.isEmpty(baby.getBirthday())) {
                birthdayView.setText(DateUtils.normalizeDate(baby.getBirthday()));
            }
            ImageLoader.loadWithDefaultHead(this, baby.getPhotoPath(), babyImage);
            // A sex value of 1 shows 男; every other value shows 女.
            if (baby.getSex() == 1) {
                sexView.setText(StringUtils.nullToEmpty("男"));
            } else {
                sexView.setText(StringUtils.nullToEmpty("女"));
            }
            babyImage.setOnClickListener(v -> {
                onHeadClick(v);
            });
            // The range runs from 1970-01-01 00:00 to TimeUtils.getFarFutureDate. A selection is
            // reformatted to yyyy-MM-dd, and the text now shown, not the raw selection, is stored
            // as the birthday.
            datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
                @Override
                public void onDateSelected(String birthdayStr) {
                    birthdayView.setText(DateUtils.convertDateFormat(birthdayStr, "yyyy-MM-dd"));
                    getStudent(BabyMsgActivity.this).setBirthday(birthdayView.getText().toString());
                }
            }, "1970-01-01 00:00", TimeUtils.getFarFutureDate());
            datePicker.setCancelable(false);
            datePicker.setShowTime(true);
            birthdayView.setOnClickListener(v -> {
                onBirthdayClick(v);
            });
            sexView.setOnClickListener(v -> {
                onSexClick(v);
            });
            cardTypeView.setText(OptionSource.credentialTypeLabel(baby.getCredentialsType()));
            // Sets the card number limit from the saved credential type before any edit is checked
            // against it.
            updateCardMaxLength(baby.getCredentialsType());
            cardTypeView.setOnClickListener(v -> {
                onCardTypeClick(v);
            });
            nameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String src = s.toString();
                    // Deleting inside afterTextChanged calls this watcher again, so characters
                    // keep being removed from the end until extractChinese returns a string as
                    // long as the text.
                    String chinese = CommonUtils.INSTANCE.extractChinese(src);
                    int start = s.length();
                    if (chinese.length() < s.length()) {
                        // 如果包含非中文，则删除后面新输入的字符
                        s.delete(start - 1, start);
                    }
                    // s is the live Editable, so the name stored here is the text left after those
                    // nested deletions.
                    Student2 mStudent = getStudent(BabyMsgActivity.this);
                    mStudent.setStuName(s.toString());
                }
            });

            cardNumberEdit.setText(baby.getCredentialsNo());
            cardNumberEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The same re-entry applies: text longer than the current cardMaxLength loses
                    // one trailing character per pass until it fits, and each pass stores the
                    // result as the credential number.
                    if (s.length() > getCardMaxLength(BabyMsgActivity.this)) {
                        s.delete(s.length() - 1, s.length());
                    }
                    Student2 studentNotNull = getStudent(BabyMsgActivity.this);
                    studentNotNull.setCredentialsNo(s.toString());

                }
            });
            // Limits typed entry to ASCII digits and letters.
            cardNumberEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing first stops pending save results from reaching handleUpdateResult after
        // the screen is gone.
        subscriptions.unsubscribe();
        CommonEventManager.INSTANCE.removeListener(this);
        ObsUploader.INSTANCE.closeClientAsync();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        finish();
    }

    public final void onSaveClick(View view) {
        saveBabyInfo();
    }

    /**
     * 弹出头像上传
     */
    public final void onHeadClick(View view) {
        uploadHead();
    }

    /**
     * 事件
     */
    @Override
    public void onLog(@NonNull String name, @NonNull String json) {
        // The name is matched with contains, so any log name holding this text counts. The JSON is
        // parsed as a WebChoosePhotoResult list, and only the first entry's path becomes the
        // student's photo and the shown head.
        if (name.contains("event_parent_head_upload_success") && !json.isEmpty()) {
            ConsoleLogUtils.logDebug("上传成功");
            List<WebChoosePhotoResult> result = JsonUtilHolder.fromJsonList(json, WebChoosePhotoResult.class);
            if (!result.isEmpty()) {
                String path = result.get(0).getPath();
                student.setPhotoPath(path);
                ImageLoader.loadWithDefaultHead(this, path, babyImage);
            }
        }
    }

    public final void onBirthdayClick(View v) {
        // fillTimeOrNow gets the current birthday text and the dialog; a pick comes back through
        // the onDateSelected set up in initView.
        TimeUtils.fillTimeOrNow(birthdayView, datePicker);
    }

    public final void onSexClick(View v) {
        // Type 1 selects the sex options here and the sex branch in applyPickedValue; type 2 does
        // the same for credential type.
        showPickerDialog(1);
    }

    public final void onCardTypeClick(View v) {
        showPickerDialog(2);
    }

    /**
     * 20011 posts a LoginStatusEvent and closes; 200 posts an EventStatusBean of type success,
     * dispatches event_parent_update_baby_info and closes; 500 toasts the message; 2001 and any
     * other status leave the screen open with no toast.
     */
    public final void handleUpdateResult(ResultBean resultBean) {
        if (resultBean.getStatus() == 20011) {
            EventBusHelper.getDefault().post(new LoginStatusEvent());
            finish();
        } else if (resultBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {
            EventStatusBean bean = new EventStatusBean();
            bean.setType("success");
            EventBusHelper.getDefault().post(bean);
            CommonEventManager.INSTANCE.dispatchLog("event_parent_update_baby_info", "");
            ConsoleLogUtils.logDebug("修改成功");
            finish();
        } else if (resultBean.getStatus() == 500) {
            ToastUtil.INSTANCE.showLongToast(resultBean.getMsg());
        }
    }

    /**
     * Only the first id and label are read. A new credential type also clears the stored and shown
     * number and resets the limit; for example, switching from type 0 to type 1 raises the limit
     * from 18 to 25.
     */
    public final void applyPickedValue(int type, List<Integer> ids, List<String> labels, List<Integer> indexes) {
        switch (type) {
            case 1:
                sexView.setText(labels.get(0));
                student.setSex(ids.get(0));
                break;
            case 2:
                cardTypeView.setText(labels.get(0));
                student.setCredentialsType(ids.get(0));
                student.setCredentialsNo("");
                cardNumberEdit.setText("");
                updateCardMaxLength(ids.get(0));
                break;
            default:
                break;
        }
    }

    /**
     * A null student means no baby was loaded, so the screen just closes; an empty name stops the
     * request with a toast.
     */
    public final void saveBabyInfo() {
        Student2 mStudent = student;
        if (mStudent == null) {
            finish();
            return;
        }
        if (mStudent.getStuName().isEmpty()) {
            ToastUtil.INSTANCE.showLongToast(getString(R.string.tip_please_input_student_name));
            return;
        }
        Subscription subscription = ApiRepository.getInstance().submitStudent(student)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(resultBean -> handleUpdateResult(resultBean),
                        throwable -> {
                            // Request errors are logged and shown as a 保存失败 toast, and the screen
                            // stays open so saving can be retried.
                            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(throwable.getMessage()));
                            ToastUtil.INSTANCE.showLongToast("保存失败");
                        }
                );
        subscriptions.add(subscription);
    }

    public final void updateCardMaxLength(int credentialType) {
        // Type 0 allows 18 characters and every other type allows 25.
        cardMaxLength = credentialType == 0 ? 18 : 25;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is returned; this screen calls ApiRepository directly.
        return null;
    }

    /**
     * Static accessors through which the anonymous watchers and the date listener read the current
     * fields.
     */
    public static Student2 getStudent(BabyMsgActivity babyMsgActivity) {
        return babyMsgActivity.student;
    }

    public static int getCardMaxLength(BabyMsgActivity babyMsgActivity) {
        return babyMsgActivity.cardMaxLength;
    }

    /**
     * Builds a one-column option list and preselects the student's current value when it is 0 or
     * more; a negative value or an unknown type passes null, so the picker starts with nothing
     * selected. The picker's three callback lists are forwarded in order to applyPickedValue.
     */
    private void showPickerDialog(final int type) {
        List options = new ArrayList<>();
        int current = -1;
        switch (type) {
            case 1:
                options.add(OptionSource.sexOptions());
                current = student.getSex();
                break;
            case 2:
                options.add(OptionSource.credentialTypes());
                current = student.getCredentialsType();
                break;
            default:
                break;
        }
        List<Integer> currentValues = null;
        if (current >= 0) {
            currentValues = new ArrayList<>();
            currentValues.add(current);
        }
        OptionPicker.show(this, options, currentValues, (selectedOptions, selectedValues, selectedLabels) -> {
            applyPickedValue(type, selectedOptions, selectedValues, selectedLabels);
        });
    }

    /**
     * 上传头像
     */
    private void uploadHead() {
        // Passes the current photo path for the look button, the pick and crop launchers, and the
        // picker's photo type; the picked result is posted as an UploadMediaEvent named
        // event_parent_head_upload_success.
        mediaUploader.pickWithLookButton(this, webBridge, getString(R.string.look_head),
                student.getPhotoPath(), photoPickOptions, headCropOptions, 1,
                mediaUploader.getPhotoType(), new PhotoPicker.PickListener() {
                    @Override
                    public void onMediaPicked(List<?> result) {
                        EventBusHelper.getDefault().post(new UploadMediaEvent("event_parent_head_upload_success", true, (List<String>) result));
                    }
                });
        // The sheet is shown at the bottom, anchored to the layout view.
        mediaUploader.showAtBottom(findViewById(R.id.layout), true);
    }
}
