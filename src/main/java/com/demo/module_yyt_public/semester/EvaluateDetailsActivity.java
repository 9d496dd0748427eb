/*
 * Shows one evaluation entry as a tab per student, each tab an EvaluateFragment, and relays photos
 * and sync results between those pages and the server. Start-up reads the entry from the intent
 * and asks EvaluatePresenter for the students; the presenter answers through the EvaluateView
 * callbacks, which rebuild the tabs. Incoming EventBus messages drive the rest: a "cramer" message
 * opens the photo popup and records four indices, the pick, shoot and crop results chain through
 * onActivityResult into an upload, and the upload posts "showPhoto" with those same indices. The
 * refresh button starts a sync whose outcome may open a dialog that saves in one of two modes.
 */
package com.demo.module_yyt_public.semester;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.EvaluateBean;
import com.demo.module_yyt_public.bean.StudentTempBean;
import com.demo.module_yyt_public.bean.SyncRonizeBean;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.lib_yyt_commonRes.ui.MainNavigator;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.PhotoUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.flycotablayout.SlidingTabLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.api2.ApiClient;
import app.core.MainApplication;
import app.evaluate.EvaluateFragment;
import app.evaluate.EvaluatePresenter;
import app.evaluate.EvaluateView;
import app.evaluate.EventMessage;
import app.support.AppConstants;
import app.support.HttpClientHolder;

import popup.BottomPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评价详情
 */
public class EvaluateDetailsActivity extends BaseActivity<EvaluatePresenter> implements EvaluateView {
    public TextView titleView;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Rebuilt on each non-empty student load; the pager adapter takes its page count from this
     * list, which holds one entry per student.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Source of the ids and names for the pages; replaced by each student load.
     */
    public List<StudentTempBean.DataBeanX.DataBean> students;
    public StudentPagerAdapter pagerAdapter;
    public EvaluatePresenter presenter;
    /**
     * Tab labels, indexed the same way as students.
     */
    public String[] titles;
    public EvaluateBean.DataBean dataBean;
    /**
     * Comma-joined ids of the loaded students, sent by the refresh button's sync; stays null until
     * a non-empty load.
     */
    public StringBuffer studentIds;
    /**
     * syncMode picks what onResultSaved does (1 reloads students, 0 only hides loading); the four
     * rect fields hold indices from the last "cramer" message and are sent back unchanged in
     * "showPhoto"; itemPosition is the entry's index in the index screen's list, used to pick the
     * same entry after a reload.
     */
    public int syncMode, rectLeft, rectTop, rectRight, rectBottom, itemPosition;
    public BottomPopup popupWindow;
    /**
     * photoFile and photoUri are the crop output for the current pick; cropSourceUri is the camera
     * output kept from onCameraClick until the 161 result arrives.
     */
    public File photoFile;
    public Uri photoUri, cropSourceUri;
    /**
     * Tab to reopen after the tabs are rebuilt; set from a "submitTest" message and 0 until then.
     */
    public int currentTab;

    @Override
    public EvaluatePresenter initPresenter() {
        presenter = new EvaluatePresenter(this);
        return presenter;
    }

    /**
     * 拍照dialog
     */
    private void showPopup() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.yyt_pop_select_img, null);
        TextView camera = (TextView) contentView.findViewById(R.id.pop_select_head_img_camera);
        TextView gallery = (TextView) contentView.findViewById(R.id.pop_select_head_img_gallery);
        TextView cancel = (TextView) contentView.findViewById(R.id.pop_select_head_img_cancel);
        popupWindow = new BottomPopup(contentView);
        // The popup is anchored to the temp_ll view; each of its three buttons dismisses it after
        // acting.
        popupWindow.show(findViewById(R.id.temp_ll), true);
        popupWindow.setOutsideTouchable(true);// 设置点击popup外部关闭popup
        camera.setOnClickListener(v -> onCameraClick(v));
        gallery.setOnClickListener(v -> onGalleryClick(v));
        cancel.setOnClickListener(v -> onCancelClick(v));
    }

    public final void onCameraClick(View view) {
        // The URI returned here is where the camera writes, and the 161 result crops from it, so
        // it must be kept.
        cropSourceUri = PhotoUtils.takePhoto(this);
        popupWindow.dismiss();
    }

    public final void onGalleryClick(View view) {
        PhotoUtils.pickImage(this);
        popupWindow.dismiss();
    }

    public final void onCancelClick(View view) {
        popupWindow.dismiss();
    }

    @Override
    public void onEvaluateLoaded(EvaluateBean result) {
        // Runs after a "submitTest" reload: the entry at itemPosition in the fresh list replaces
        // the held one, so the list order must match what the index screen showed; then the
        // students reload so the tabs show saved data.
        dataBean = result.getData().get(itemPosition);
        presenter.loadStudentTemp(dataBean.getClassId(), dataBean.getId());
    }

    @Override
    public void onSyncLoaded(SyncRonizeBean result) {
        SyncRonizeBean.DataBeanX.DataBean bean = result.getData().getData();
        // An empty value from get学生id means no choice is needed, so the tabs simply reload;
        // otherwise the user must choose how to save through the dialog.
        if (TextUtils.isEmpty(bean.get学生id())) {
            presenter.loadStudentTemp(dataBean.getClassId(), dataBean.getId());
        } else {
            Dialog dialog = new Dialog(this);
            View dialogLayout = LayoutInflater.from(this).inflate(R.layout.yyt_function_dialog_sync_student, null);
            TextView content = dialogLayout.findViewById(R.id.tv_content);
            StringBuffer stringBuffer = new StringBuffer();
            // Joins the prompt lines with "<br>" so each shows on its own line; for ["a", "b",
            // "c"] the text is "a<br>b<br>c", with no trailing break.
            for (int i = 0; i < bean.get提示().size(); i++) {
                if (i == bean.get提示().size() - 1) {
                    stringBuffer.append(bean.get提示().get(i));
                } else {
                    stringBuffer.append(bean.get提示().get(i));
                    stringBuffer.append("<br>");
                }
            }
            content.setText(Html.fromHtml("<font size= '14' color='#333333'>" + stringBuffer.toString() + "</font>", Html.FROM_HTML_MODE_LEGACY));
            // Both buttons call saveEvaluate with the same ids and differ only in syncMode, which
            // decides the follow-up in onResultSaved.
            dialogLayout.findViewById(R.id.clean_btn).setOnClickListener(v -> onCleanClick(bean, dialog, v));
            dialogLayout.findViewById(R.id.submit_btn).setOnClickListener(v -> onRetryClick(bean, dialog, v));
            dialog.setContentView(dialogLayout);
            dialog.setCanceledOnTouchOutside(false);// 设置Dialog以外不可点击
            dialog.setCancelable(false);//设置返回键不消失
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();// 获取Dialog布局参数
            window.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));// 透明背景
            // Width is the screen width less 64 dp; a 1080 px screen at density 3 gives 1080 - 192
            // = 888 px.
            params.width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils2.dp2px(this, 64.0F);// 设置dialog宽度
            params.gravity = Gravity.CENTER;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            dialog.show();
        }
    }

    @Override
    public void onStudentTempLoaded(StudentTempBean result) {
        // Also ends the loading shown by the refresh button, since a sync that reloads students
        // finishes here.
        LoadingDialogUtils.dismissLoading();
         students = result.getData().getData();
        // With no students the old tabs, titles and studentIds are left as they were and only a
        // log line is written.
        if (students.size() > 0) {
            titles = new String[students.size()];
            fragments.clear();
            studentIds = new StringBuffer();
            for (int i = 0; i < students.size(); i++) {
                // Builds the id string without a leading comma: ids 5, 8 and 9 give "5,8,9".
                if (i == 0) {
                    studentIds.append(students.get(i).getId());
                } else {
                    studentIds.append(",")
                            .append(students.get(i).getId());
                }
                titles[i] = students.get(i).getStuName();
                fragments.add(EvaluateFragment.newInstance(students.get(i).getId(),
                        dataBean,students.get(i).getStuName(),i));
            }
            // A new adapter is set on every load so the pager picks up the new page count and
            // titles.
            pagerAdapter = new StudentPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(1);
            tabLayout.setViewPager(viewPager, titles);
            // Restores the tab chosen before a "submitTest" reload; currentTab must be below the
            // student count.
            viewPager.setCurrentItem(currentTab);
            tabLayout.setCurrentTab(currentTab);
            // Tells listeners that the tabs were rebuilt.
            EventMessage eventMessage = new EventMessage();
            eventMessage.setAction("updateOver");
            EventBus.getDefault().post(eventMessage);
        } else {
            ConsoleLogUtils.logDebug("暂无数据");
        }
    }

    @Override
    public void onResultSaved(ResultBean bean) {
        ConsoleLogUtils.logDebug("同步成功");
        // Mode 1 (clean button) reloads the students, whose callback hides the loading; mode 0
        // (retry button) only hides it here.
        if (syncMode == 1) {
            presenter.loadStudentTemp(dataBean.getClassId(), dataBean.getId());
        } else {
            LoadingDialogUtils.dismissLoading();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_evaluate_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.tab_layout_vp);
        // All three header buttons share onViewClicked, which switches on the view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.refresh_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.high_start_btn).setOnClickListener(this::onViewClicked);
        // Registered here and unregistered in onDestroy, so statusEventBus receives messages only
        // while this screen exists.
        EventBus.getDefault().register(this);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));
        tabLayout.setTabSpaceEqual(false);
        // The "bundle", "OBJ" and "itemPosition" extras are the ones EvaluateIndexActivity puts
        // when an entry is tapped.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        itemPosition = getIntent().getIntExtra("itemPosition", 0);
        dataBean = (EvaluateBean.DataBean) bundle.getSerializable("OBJ");
        // Without an entry nothing is loaded and the pager stays empty.
        if (dataBean != null) {
            int classId = dataBean.getClassId();
            presenter.loadStudentTemp(classId, dataBean.getId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the photo flow just ends.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 160://选择照片之后
                    // The crop writes to a new file named by the current milliseconds plus
                    // "crop_photo.jpg" in the external storage root, so each pick gets its own
                    // file; nothing happens if storage is not mounted.
                    if (isSdCardMounted()) {
                        long time = System.currentTimeMillis();
                        photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + time + "crop_photo.jpg");
                        photoUri = Uri.fromFile(photoFile);
                        Uri uri = Uri.parse(ImageCropUtils.getImageAbsolutePath(this, data.getData()));
                        // The picked image's path is turned into a FileProvider URI; if that
                        // throws, the plain file URI is kept.
                        try {
                            uri = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", new File(uri.getPath()));
                        } catch (Exception e) {
                        }
                        // The crop result comes back with request code 162.
                        ImageCropUtils.cropImage(this, uri, photoUri, 3, 4, 540, 960, 162);
                    }
                    break;
                case 161://拍照之后
                    // Same target naming as the gallery case, but cropped from the camera output
                    // saved in cropSourceUri by onCameraClick.
                    long time = System.currentTimeMillis();
                    photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + time + "crop_photo.jpg");
                    photoUri = Uri.fromFile(photoFile);
                    ImageCropUtils.cropImage(this, cropSourceUri, photoUri, 3, 4, 540, 960, 162);
                    break;
                case 162:
                    Log.e("TAG", "裁剪之前的数据" + photoUri.getEncodedPath());
                    // Reads the cropped file back; if decoding gives null nothing is uploaded.
                    Bitmap bitmap = ImageCropUtils.decodeUriAsBitmap(photoUri, this);
                    if (bitmap != null) {
                        Uri uri;
                        // The compressed bitmap is preferred; if compression gives null the
                        // original bitmap is inserted instead.
                        Bitmap resizeImage = BitmapUtils.compressImage(bitmap);
                        if (resizeImage != null) {
                            uri = null;
                            try {
                                // Inserting into the media store gives a content URI to upload; if
                                // insertion throws or gives nothing, the crop file's own URI is
                                // uploaded.
                                uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), resizeImage, null, null));
                            } catch (Exception ignored) {
                            }
                            if (uri != null) {
                                uploadImage(uri.toString());
                            } else {
                                uploadImage(photoUri.toString());
                            }
                        } else {
                            uri = null;
                            try {
                                uri = Uri.parse(
                                        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                            } catch (Exception ignored) {
                            }
                            if (uri != null) {
                                uploadImage(uri.toString());
                            } else {
                                uploadImage(photoUri.toString());
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 判断内存卡是否可用
     */
    public static boolean isSdCardMounted() {
        //判断当前状态
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 上传图片
     */
    public final void uploadImage(String path) {
        Map<String, String> paramss = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("userId", Integer.toString(SpUtils.getUserId()));
        headers.put("token", SpUtils.getToken());
        // Sends the file under form field "files", named "medicine" plus the current time, with
        // the stored user id and token as headers; the params map is empty.
        OkHttpUtils.post()
                .addFile("files", "medicine" + TimeUtils.getCurrentTime() + ".jpg", new File(FileUtils.getPath(this, Uri.parse(path))))
                .url(AppConstants.uploadUrl)
                .params(paramss)
                .headers(headers)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        UpLoadImgBean bean = new Gson().fromJson(response, UpLoadImgBean.class);
                        // A response that doesn't parse to a bean is only logged.
                        if (bean == null) {
                            ConsoleLogUtils.logDebug("上传失败");
                        } else if (bean.getStatus() == 200 && bean.getData().size() > 0) {
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.setAction("showPhoto");
                            eventMessage.setOuterIndex(rectLeft);
                            eventMessage.setMiddleIndex(rectTop);
                            eventMessage.setPicIndex(rectRight);
                            eventMessage.setItemIndex(rectBottom);
                            eventMessage.setPhotoPath(bean.getData().get(0).getUrl());
                            EventBus.getDefault().post(eventMessage);
                        } else if (bean.getStatus() == 20011) {
                            ConsoleLogUtils.logDebug("用户已过期，请重新登陆");
                            Activity activity = EvaluateDetailsActivity.this != null ? EvaluateDetailsActivity.this : null;
                            if (activity != null) {
                                SpUtils.setUserId(0);
                                SpUtils.setToken("");
                                HttpClientHolder.resetClients();
                                ApiClient.resetClient();
                                MainNavigator.Companion.launchLogin(activity);
                                MainApplication.Companion.getInstance().finishActivities();
                                activity.finish();
                            }
                        } else {
                            ConsoleLogUtils.logDebug(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ConsoleLogUtils.logDebug("上传错误" + e.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void onCleanClick(SyncRonizeBean.DataBeanX.DataBean bean, Dialog dialog, View view) {
        // Mode 1 makes onResultSaved reload the students after saving.
        syncMode = 1;
        presenter.saveEvaluate(dataBean.getClassId(), dataBean.getId(), bean.get学生id(), syncMode);
        dialog.dismiss();
    }

    public final void onRetryClick(SyncRonizeBean.DataBeanX.DataBean bean, Dialog dialog, View view) {
        // Mode 0 makes onResultSaved only hide the loading.
        syncMode = 0;
        presenter.saveEvaluate(dataBean.getClassId(), dataBean.getId(), bean.get学生id(), syncMode);
        dialog.dismiss();
    }

    /**
     * Runs on the main thread, so it can open the popup and call the presenter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventMessage msg) {
        if ("cramer".equals(msg.getAction())) {
            showPopup();
            // The indices are kept for uploadImage, which echoes them in "showPhoto"; they are set
            // before any picker result can arrive.
            rectLeft = msg.getOuterIndex();
            rectTop = msg.getMiddleIndex();
            rectRight = msg.getPicIndex();
            rectBottom = msg.getItemIndex();
        } else if ("submitTest".equals(msg.getAction())) {
            // Reloads the entry list; onEvaluateLoaded then reloads students and the rebuilt pager
            // opens the tab at currentTab, taken from the message's pic index.
            presenter.loadEvaluate();
            currentTab = msg.getPicIndex();
        }
    }


    /**
     * Pages come from students, the count from fragments and labels from titles;
     * onStudentTempLoaded fills all three together, so they stay the same length.
     */
    public class StudentPagerAdapter extends FragmentStatePagerAdapter {

        public StudentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // Each call builds a fresh EvaluateFragment for the student at that position; as a
            // FragmentStatePagerAdapter it may ask again after a page has been destroyed.
            return EvaluateFragment.newInstance(students.get(position).getId(),
                    dataBean,students.get(position).getStuName(),position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }


    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_img) {
            finish();
        } else if (i == R.id.refresh_btn) {
            // The loading is dismissed in onStudentTempLoaded, or in onResultSaved after a retry.
            // studentIds must already be set by a non-empty student load.
            LoadingDialogUtils.showLoading(this, null);
            presenter.syncEvaluate(dataBean.getClassId(), dataBean.getId(), studentIds.toString());
        } else if (i == R.id.high_start_btn) {
            // Broadcasts "star" with no data; what happens is up to its listeners.
            EventMessage eventMessage = new EventMessage();
            eventMessage.setAction("star");
            EventBus.getDefault().post(eventMessage);
        }
    }
}
