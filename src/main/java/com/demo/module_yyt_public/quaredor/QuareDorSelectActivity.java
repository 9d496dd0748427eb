/*
 * Walks through a list of students passed in the Intent, one student at a time, lets the user
 * accept the face-rule consent, then captures or picks a photo, compresses and uploads it, and
 * submits the returned URL through the presenter. Control runs input_face click → openFaceCapture
 * → picker callback or FaceSuccessEvent → loadImagePath → uploadBitmap → uploadFaceFile →
 * presenter.submitFace → showFaceResult or showError. The list and position fields choose the
 * current student for every step, and faceUrl carries the upload result from the worker thread to
 * the UI thread. isWeb switches between browse mode (swipes, prev/next buttons, EventBus
 * broadcast) and web mode (first student only, JSON result returned on exit). The EventBus
 * subscription and upload client are opened in initView and released in onDestroy.
 */
package com.demo.module_yyt_public.quaredor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mediapicker.CropOptions;
import app.mediapicker.PhotoPicker;
import app.mediapicker.PickRequest;
import androidx.activity.result.ActivityResultLauncher;

import app.core.MainApplication;
import app.support.ImageLoader;
import gallery.AbstractImageActivity;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.ResultFaceBean;
import com.demo.module_yyt_public.bean.StuInfsBean;
import com.demo.module_yyt_public.web.WebActivity;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.AppBean;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.event.FaceSuccessEvent;
import com.dalderen.lib_yyt_commonRes.ui.FaceActivity;
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileHelper;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.BitmapCompressor;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import util.ColorUtils;

import quaredor.FacePresenter;
import quaredor.FaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the FaceView for FacePresenter: after submitFace, the presenter is expected to call back
 * either showFaceResult or showError, and both of them dismiss the loading dialog that
 * loadImagePath opened.
 */
public class QuareDorSelectActivity
        extends BaseActivity<FacePresenter>
        implements FaceView {

    /**
     * Holds the last compressed upload file so the UI-thread callback in uploadFaceFile can delete
     * it once an upload URL has been obtained.
     */
    public File compressedFile;
    public Bitmap bitmap;
    public TextView titleTv;
    public TextView lastBtn;
    public TextView nextBtn;
    public TextView temp2;
    public ImageView stuImg;
    public TextView clickShow;
    public ImageView img2;
    public LinearLayout detailLl;
    public TextView inputFace;
    public TextView agreeBtn;
    public TextView fileTv;
    public TextView agreeMsg;
    public LinearLayout successLl;
    public TextView overBtn;
    public TextView nextFace;
    public GestureDetector gestureDetector;
    /**
     * Raw list read from the "list" extra and cast to StuInfsBean at each use; it must hold at
     * least one item, because initView reads index position (browse mode) or 0 (web mode) right
     * away.
     */
    public ArrayList list;
    /**
     * Index of the shown student, taken from the "position" extra and moved by flings and buttons;
     * every move checks against 0 and list.size() - 1 before changing it.
     */
    public int position;
    /**
     * Whether the expanded detail (img2 and detailLl) is open; bindStudent reads it without
     * resetting it, so the choice carries over when moving to another student.
     */
    public boolean look;
    public AppBean appBean;
    /**
     * Written on the upload thread and read later on the UI thread by submitFace, showFaceResult
     * and the FaceResult JSON.
     */
    public String faceUrl;
    public FacePresenter presenter;
    public boolean isWeb;
    /**
     * Stays null until a successful submit in web mode and is returned as the "result" extra with
     * code 1009 on exit.
     */
    public String json;
    /**
     * cropHelper2 shows the source chooser and drives the pick flow, while cropHelper (a separate
     * class) provides the two result launchers that pick() is handed.
     */
    public final PhotoPicker cropHelper2 = new PhotoPicker();
    public final com.demo.module_yyt_public.web.PhotoPicker cropHelper = new com.demo.module_yyt_public.web.PhotoPicker();
    public boolean agree;
    /**
     * Both launchers are registered in field initializers, so registration happens while the
     * activity is being constructed, before it starts; the Activity Result API rejects
     * registrations made once the activity is STARTED.
     */
    public ActivityResultLauncher<android.net.Uri> one = cropHelper.getCropLauncher(this, new CropOptions(1, 1, 300, 300));
    public ActivityResultLauncher<PickRequest> two = cropHelper.getPickMultipleLauncher(this);

    /**
     * Asks the picker for a single item. A picked file path goes straight to loadImagePath; the
     * isFlowHandled callback instead starts FaceActivity, whose captured photo comes back later as
     * a FaceSuccessEvent handled in onEvent.
     */
    private void openFaceCapture() {
        cropHelper2.pick(this, cropHelper, two, one, 1, cropHelper2.getPhotoType(), new PhotoPicker.PickListener() {
            @Override
            public void onMediaPicked(List paths) {
                // Only the first path is used, which matches the count of 1 passed to pick.
                loadImagePath((String) paths.get(0));
            }

            @Override
            public boolean isFlowHandled() {
                FaceActivity.Companion.start(QuareDorSelectActivity.this);
                return true;
            }
        });
        // Anchors the chooser to the layout root view R.id.cl.
        cropHelper2.showAtBottom(findViewById(R.id.cl), true);
    }

    /**
     * A path that cannot be decoded yields a null bitmap and is ignored without any dialog.
     * Otherwise the loading dialog is shown here, and each later failure path in uploadBitmap and
     * uploadFaceFile dismisses it.
     */
    public final void loadImagePath(String path) {
        bitmap = BitmapFactory.decodeFile(path);
        if (null != bitmap) {
            LoadingDialogUtils.showLoading(this, "上传中...");
            uploadBitmap(bitmap);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public FacePresenter initPresenter() {
        // Keeps the presenter in its own field as well, because the runnable in uploadFaceFile
        // calls presenter.submitFace directly.
        return presenter = new FacePresenter(this);
    }

    /**
     * Static forwarder to bindStudent, used by the fling handler and the navigation buttons after
     * they change position.
     */
    public static void showStudent(QuareDorSelectActivity quareDorSelectActivity, StuInfsBean info) {
        quareDorSelectActivity.bindStudent(info);
    }

    /**
     * Resets the panel for one student: it hides the success views, shows the consent controls
     * again, reloads agree from the "face_" + stuId preference (default false), and picks the
     * checked or unchecked box icon to match.
     */
    public final void bindStudent(StuInfsBean stuInfsBean) {
        titleTv.setText(stuInfsBean.getStuName());
        agree = (boolean) SpUtil.getValue("face_" + stuInfsBean.getStuId(), false);
        agreeMsg.setVisibility(View.GONE);
        successLl.setVisibility(View.GONE);
        overBtn.setVisibility(View.GONE);
        nextFace.setVisibility(View.GONE);
        agreeBtn.setVisibility(View.VISIBLE);
        fileTv.setVisibility(View.VISIBLE);
        if (agree) {
            Drawable drawableLeft = getResources().getDrawable(R.drawable.box_select_true);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            agreeBtn.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            Drawable drawableLeft = getResources().getDrawable(R.drawable.box_select_false);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            agreeBtn.setCompoundDrawables(drawableLeft, null, null, null);
        }

        // With no stored face path, sex 0 shows the face_girl placeholder and any other value
        // shows face_boy, and the button reads as first entry. With a path, the remote image is
        // loaded and the button reads as re-upload.
        if (TextUtils.isEmpty(stuInfsBean.getFacePath())) {
            stuImg.setImageResource(stuInfsBean.getSex() == 0 ? R.drawable.face_girl : R.drawable.face_boy);
            img2.setVisibility(View.GONE);
            temp2.setVisibility(View.VISIBLE);
            clickShow.setVisibility(View.GONE);
            stuImg.setVisibility(View.VISIBLE);
            detailLl.setVisibility(View.VISIBLE);

            inputFace.setText("录入人脸");
            inputFace.setTextColor(ColorUtils.getColor(this, R.color.white));
            inputFace.setBackgroundResource(R.drawable.shape_009ee3_color_5);
        } else {
            // The detail placeholder and the arrow icon follow the shared look flag, so they match
            // whatever the user last chose on clickShow.
            if (look) {
                img2.setVisibility(View.VISIBLE);
                img2.setImageResource(stuInfsBean.getSex() == 0 ? R.drawable.face_girl : R.drawable.face_boy);
                detailLl.setVisibility(View.VISIBLE);

                Drawable drawableLeft = getResources().getDrawable(R.drawable.face_look_up);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                clickShow.setCompoundDrawables(null, null, drawableLeft, null);
            } else {
                img2.setVisibility(View.GONE);
                detailLl.setVisibility(View.GONE);

                Drawable drawableLeft = getResources().getDrawable(R.drawable.face_look_drow);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                clickShow.setCompoundDrawables(null, null, drawableLeft, null);
            }

            temp2.setVisibility(View.GONE);
            stuImg.setVisibility(View.VISIBLE);
            inputFace.setTextColor(ColorUtils.getColor(this, R.color.white));
            inputFace.setBackgroundResource(R.drawable.shape_009ee3_color_5);
            inputFace.setText("重新上传");
            clickShow.setVisibility(View.VISIBLE);

            ImageLoader.loadFaceIcon(this, stuInfsBean.getFacePath(), stuImg, stuInfsBean.getSex(), "type");
        }

        // The arrows appear only in browse mode. For a list of 3: position 0 hides last and shows
        // next, position 2 shows last and hides next, and position 1 shows both. For a list of 1,
        // the first branch runs and the size check below then hides next as well.
        if (!isWeb) {
            if (position == 0) {
                lastBtn.setTextColor(ColorUtils.getColor(this, R.color.color_999999));
                lastBtn.setVisibility(View.INVISIBLE);
                nextBtn.setVisibility(View.VISIBLE);
                nextBtn.setTextColor(ColorUtils.getColor(this, R.color.color_009ee3));
            } else if (position == list.size() - 1) {
                nextBtn.setTextColor(ColorUtils.getColor(this, R.color.color_999999));
                lastBtn.setTextColor(ColorUtils.getColor(this, R.color.color_009ee3));

                lastBtn.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.INVISIBLE);
            } else {
                nextBtn.setTextColor(ColorUtils.getColor(this, R.color.color_009ee3));
                lastBtn.setTextColor(ColorUtils.getColor(this, R.color.color_009ee3));

                lastBtn.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.VISIBLE);
            }

            if (list.size() == 1) {
                lastBtn.setVisibility(View.INVISIBLE);
                nextBtn.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A null bitmap, or one that BitmapUtils.validate rejects with null, dismisses the dialog
     * opened in loadImagePath and stops. Otherwise the bitmap is compressed into the crop-photo
     * path and uploaded. Any exception from compression or upload start also dismisses the dialog.
     */
    public final void uploadBitmap(Bitmap bm) {
        if (bm == null || BitmapUtils.validate(bm) == null) {
            LoadingDialogUtils.dismissLoading();
            return;
        }
        try {
            File file = new File(FileHelper.INSTANCE.getCropPhotoPath());
            compressedFile = BitmapCompressor.compress(file, 30, bm);
            uploadFaceFile(compressedFile);
        } catch (Exception e) {
            LoadingDialogUtils.dismissLoading();
            e.getMessage();
        }
    }

    /**
     * The upload blocks on the network, so it runs on a new Thread. Every dialog change and the
     * presenter call are posted back with runOnUiThread.
     */
    public final void uploadFaceFile(File head_image) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    faceUrl = ObsUploader.INSTANCE.uploadFile(head_image);
                    // A null return throws here and falls into the catch below, which dismisses
                    // the loading dialog. An empty string is logged and dismisses it too.
                    if (faceUrl.isEmpty()) {
                        LogUtils.e("人脸照片url不能为空");
                        runOnUiThread(() -> LoadingDialogUtils.dismissLoading());
                    } else {
                        LogUtils.v("人脸照片url:" + faceUrl);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The compressed file is deleted once the URL exists, and any
                                    // deletion error is ignored so the submit still runs.
                                    if (compressedFile != null)
                                        compressedFile.delete();
                                } catch (Exception e) {

                                }
                                // Sends the current student's data with the user id in two
                                // argument positions. An Id of 0 is sent as null, while a nonzero
                                // Id is sent as is. Because showFaceResult stores the returned id
                                // in the list item, a re-upload for the same student sends that
                                // id.
                                presenter.submitFace(appBean.getSchoolId(),
                                        appBean.getUser_id(),
                                        appBean.getUser_id(),
                                        appBean.getCompId(),
                                        ((StuInfsBean) list.get(position)).getClassId(),
                                        ((StuInfsBean) list.get(position)).getGradeId(),
                                        ((StuInfsBean) list.get(position)).getId() == 0 ? null : ((StuInfsBean) list.get(position)).getId(),
                                        ((StuInfsBean) list.get(position)).getStuId(),
                                        ((StuInfsBean) list.get(position)).getClassName(),
                                        ((StuInfsBean) list.get(position)).getClassNo(),
                                        ((StuInfsBean) list.get(position)).getStuName(),
                                        faceUrl);
                            }
                        });
                    }
                } catch (Exception e) {
                    LogUtils.e("上传返回的数据报错了吗---" + e.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogUtils.dismissLoading();
                        }
                    });
                }

            }
        }).start();
    }

    /**
     * On success, it writes the returned id and the new faceUrl into the current list item, so
     * later rebinding shows the new face and a re-upload sends the id. It then swaps the consent
     * and detail views for the success panel and reloads stuImg from faceUrl.
     */
    @Override
    public void showFaceResult(ResultFaceBean resultBean) {
        bitmap = null;
        LoadingDialogUtils.dismissLoading();
        ((StuInfsBean) list.get(position)).setId(resultBean.getData());
        ((StuInfsBean) list.get(position)).setFacePath(faceUrl);
        successLl.setVisibility(View.VISIBLE);
        overBtn.setVisibility(View.VISIBLE);
        nextFace.setVisibility(View.VISIBLE);

        agreeMsg.setVisibility(View.GONE);
        agreeBtn.setVisibility(View.GONE);
        clickShow.setVisibility(View.GONE);
        fileTv.setVisibility(View.GONE);
        detailLl.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);

        inputFace.setTextColor(ColorUtils.getColor(this, R.color.color_009ee3));
        inputFace.setBackgroundResource(R.drawable.shape_009ee3_color_5_line);
        ConsoleLogUtils.logDebug("录入成功");
        ImageLoader.loadFaceIcon(this, faceUrl, stuImg, ((StuInfsBean) list.get(position)).getSex(), "type");
        // In browse mode, an EventStatusBean of type updateClassFragment carries the URL, the list
        // position and the stuId to other subscribers.
        if (!isWeb) {
            EventStatusBean eventStatusBean = new EventStatusBean();
            eventStatusBean.setType("updateClassFragment");
            eventStatusBean.setMsg(faceUrl);
            eventStatusBean.setNum(position);
            eventStatusBean.setItemId(((StuInfsBean) list.get(position)).getStuId());
            EventBus.getDefault().post(eventStatusBean);

            // With a single student there is nobody to move to, so the next-face button is hidden.
            if (list.size() == 1) {
                nextFace.setVisibility(View.GONE);
            }
        } else {
            // In web mode only one student is shown, so next-face is hidden and the result is kept
            // as JSON until the user leaves through left_img or over_btn.
            nextFace.setVisibility(View.GONE);
            FaceResult result = new FaceResult(resultBean.getData(), "ok", faceUrl);
            json = new Gson().toJson(result);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_frg_student_face_select;
    }

    /**
     * Binds views and click handlers first, then reads the extras. isWeb, list and position must
     * be set before bindStudent runs, because bindStudent reads all three.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        lastBtn = findViewById(R.id.last_btn);
        nextBtn = findViewById(R.id.next_btn);
        temp2 = findViewById(R.id.temp2);
        stuImg = findViewById(R.id.stu_img);
        clickShow = findViewById(R.id.click_show);
        img2 = findViewById(R.id.img2);
        detailLl = findViewById(R.id.detail_ll);
        inputFace = findViewById(R.id.input_face);
        agreeBtn = findViewById(R.id.agree_btn);
        fileTv = findViewById(R.id.file_tv);
        agreeMsg = findViewById(R.id.agree_msg);
        successLl = findViewById(R.id.success_ll);
        overBtn = findViewById(R.id.over_btn);
        nextFace = findViewById(R.id.next_face);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.last_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.next_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.click_show).setOnClickListener(this::onViewClicked);
        findViewById(R.id.agree_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.file_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.input_face).setOnClickListener(this::onViewClicked);
        findViewById(R.id.over_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.next_face).setOnClickListener(this::onViewClicked);
        findViewById(R.id.stu_img).setOnClickListener(this::onViewClicked);


        titleTv.setVisibility(View.VISIBLE);
        isWeb = getIntent().getBooleanExtra("IsWeb", false);
        list = getIntent().getParcelableArrayListExtra("list");
        position = getIntent().getIntExtra("position", 0);
        appBean = MainApplication.Companion.getInstance().getAppBean();
        // In browse mode, it binds the student at position and builds the swipe detector. In web
        // mode, it always shows item 0 and hides both arrows, and gestureDetector stays null.
        if (!isWeb) {
            bindStudent(((StuInfsBean) list.get(position)));
            gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent e) {
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Horizontal checks run first, so a diagonal fling that moves more than 50 on
                    // both axes counts as horizontal. For example, a fling from x=300 to x=200
                    // gives 100 > 50 and moves to the next student unless already on the last one.
                    if (e1.getX() - e2.getX() > 50) {//左滑
                        if (position != list.size() - 1) {
                            position++;
                            showStudent(QuareDorSelectActivity.this, ((StuInfsBean) list.get(position)));
                        }
                        return true;
                    } else if (e2.getX() - e1.getX() > 50) {//右滑
                        if (position != 0) {
                            position--;
                            showStudent(QuareDorSelectActivity.this, ((StuInfsBean) list.get(position)));
                        }
                        return true;
                    } else if (e1.getY() - e2.getY() > 50) {//上滑
                        return true;
                    }
                    return e2.getY() - e1.getY() > 50;//下滑
                }
            });
        } else {
            lastBtn.setVisibility(View.INVISIBLE);
            nextBtn.setVisibility(View.INVISIBLE);
            bindStudent(((StuInfsBean) list.get(0)));
        }

        //注册订阅
        EventBus.getDefault().register(this);
        // Paired with closeClientAsync in onDestroy so the upload client lives as long as this
        // screen.
        ObsUploader.INSTANCE.initClientAsync();
    }

    @Override
    public void onDestroy() {
        //用完后释放订阅
        EventBus.getDefault().unregister(this);
        ObsUploader.INSTANCE.closeClientAsync();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so loadImagePath can show the loading dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FaceSuccessEvent event) {
        loadImagePath(event.getFilePath());
    }

    /**
     * gestureDetector is null in web mode, so touches there are not consumed and swiping does
     * nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            return gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.stu_img) {
            // Opens the image viewer with a one-item list starting at index 0; with an empty face
            // path the tap does nothing.
            String httpUrl = ((StuInfsBean) list.get(position)).getFacePath();
            if (!httpUrl.isEmpty()) {
                Intent intent = new Intent(this, AbstractImageActivity.class);
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(httpUrl);
                intent.putStringArrayListExtra("imageList", imgList);
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        } else if (id == R.id.left_img) {
            // Leaving in web mode returns code 1009 with the JSON, which is still null if no
            // submit succeeded.
            if (isWeb) {
                setResult(1009, getIntent().putExtra("result", json));
            }
            finish();
        } else if (id == R.id.next_face) {
            if (position != list.size() - 1) {
                position++;
                showStudent(QuareDorSelectActivity.this, ((StuInfsBean) list.get(position)));
            }
        } else if (id == R.id.last_btn) {
            if (position != 0) {
                position--;
                showStudent(QuareDorSelectActivity.this, ((StuInfsBean) list.get(position)));
            }
        } else if (id == R.id.next_btn) {
            if (position != list.size() - 1) {
                position++;
                showStudent(QuareDorSelectActivity.this, ((StuInfsBean) list.get(position)));
            }
        } else if (id == R.id.click_show) {
            // Toggles the shared look flag together with its arrow icon and the detail views;
            // bindStudent later reapplies the same flag.
            if (!look) {
                look = true;
                Drawable drawableLeft = getResources().getDrawable(R.drawable.face_look_up);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                clickShow.setCompoundDrawables(null, null, drawableLeft, null);

                img2.setVisibility(View.VISIBLE);
                detailLl.setVisibility(View.VISIBLE);
            } else {
                look = false;
                Drawable drawableLeft = getResources().getDrawable(R.drawable.face_look_drow);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                clickShow.setCompoundDrawables(null, null, drawableLeft, null);
                img2.setVisibility(View.GONE);
                detailLl.setVisibility(View.GONE);
            }
        } else if (id == R.id.agree_btn) {
            // Flips consent, hides the warning when consent is given, and stores the new value
            // under "face_" + stuId, so each student keeps their own choice.
            if (!agree) {
                agree = true;
                Drawable drawableLeft = getResources().getDrawable(R.drawable.box_select_true);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                agreeBtn.setCompoundDrawables(drawableLeft, null, null, null);
                agreeMsg.setVisibility(View.GONE);
            } else {
                agree = false;
                Drawable drawableLeft = getResources().getDrawable(R.drawable.box_select_false);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                agreeBtn.setCompoundDrawables(drawableLeft, null, null, null);
            }
            SpUtil.putValue("face_" + ((StuInfsBean) list.get(position)).getStuId(), agree);
        } else if (id == R.id.file_tv) {
            WebActivity.Companion.start(this, "https://faceportal.example/faceRule/xbkz-index.html", "人脸识别服务规则", true,
                    true, true);
        } else if (id == R.id.input_face) {
            // Capture opens only with consent; without it, the warning text is shown instead.
            if (agree) {
                openFaceCapture();
            } else {
                agreeMsg.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.over_btn) {
            if (isWeb) {
                setResult(1009, getIntent().putExtra("result", json));
            }
            finish();
        }
    }

    @Override
    public void showError(String msg) {
        // Called by the presenter on failure; it only closes the dialog and logs, leaving the
        // panel as it was.
        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug(msg);
    }

    // Field names are the JSON keys returned to the web page
    public class FaceResult {
        public int a;
        public String b;
        public String c;

        /**
         * Maps resultId to a, status to b and facePath to c; showFaceResult always passes "ok" as
         * the status.
         */
        public FaceResult(int resultId, String status, String facePath) {
            a = resultId;
            b = status;
            c = facePath;
        }
    }
}
