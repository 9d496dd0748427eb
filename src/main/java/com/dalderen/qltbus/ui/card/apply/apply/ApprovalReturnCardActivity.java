/*
 * Builds a form for returning a card of one of two types: it fills the form with card details
 * fetched through a BusPresenter, collects cropped photos and submits a return record. Choosing a
 * type in the bottom dialog sets cardType, shows or hides the vehicle rows and fetches the card
 * again, while showApprovalCard stores cardId and fills the read-only fields. Photos sit in a list
 * whose last entry is always an empty placeholder, and each picked image is inserted just before
 * it. On submit the input is checked, the photos are uploaded as a multipart form, and the
 * returned URLs are joined with commas and passed to submitRecord; showResultSuccess then closes
 * the screen.
 */
package com.dalderen.qltbus.ui.card.apply.apply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.mediapicker.CropOptions;
import app.mediapicker.PhotoPicker;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.bean.VacateTypeBean;
import com.dalderen.lib_yyt_commonRes.ui.MainNavigator;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.widget.MyGridView;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.ApprovalReturnCardMsgBean;
import com.dalderen.qltbus.bean.BridaRexMsgBean;
import com.dalderen.qltbus.bean.PhotoBean;
import com.dalderen.qltbus.ui.card.apply.history.CardHistoryReturnActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import app.task.Router;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import app.adapter2.PhotoGridAdapter;

import bridarex.BusPresenter;
import bridarex.BusView;

import api.client.RetrofitClient;

import app.adapter.VacateTypeAdapter;

import app.core.MainApplication;

import app.support.AppConstants;

import androidx.activity.result.ActivityResultLauncher;
import app.mediapicker.PickRequest;

import util.ColorUtils;

/**
 * Acts as the BusView for its own presenter; only showApprovalCard, showResultSuccess and
 * showPresenceError act on what they receive, and the other view callbacks are left empty.
 */
public class ApprovalReturnCardActivity extends BaseActivity<BusPresenter> implements BusView {

    private TextView titleTv, rightTv, returnTypeTv;//申请类型弹框
    private EditText nameEt;//归还人
    private TextView busNameTv, busLicenseTv, cardNumTv, cardMoneyUpTv;
    private EditText cardMoneyLaterEt;//领取后余额
    /**
     * schoolId, empId and companyId are read from the application bean in initView and sent with
     * every fetch and submit call below.
     */
    private int schoolId;
    private int empId;
    private int companyId;//公司id

    private Dialog typeDialog;
    private MyGridView gridView;

    private PhotoGridAdapter photoAdapter;
    /**
     * Raw list of PhotoBean; the last element is the add-photo placeholder, so real photos occupy
     * indices 0 to size-2 and a size of 1 means no photo has been added yet.
     */
    private ArrayList photos = new ArrayList();

    /**
     * Starts at 1, matching the first dialog entry; validateInput and the row visibility both
     * branch on it, and a value other than 1 or 2 skips the card-field checks entirely.
     */
    private int cardType = 1;//归还类型
    /**
     * Set only by showApprovalCard and sent as the card id with submitRecord.
     */
    private int cardId;//卡id
    private LinearLayout busLicenseLl, busNameLl;//车牌与车辆名称


    private BusPresenter presenter;

    /**
     * cropUri is where a crop is written and what the 162 branch reads back; the album and camera
     * branches and the picker callback each overwrite it before a crop is finished.
     */
    private File cropFile;
    private Uri cropUri;
    private Uri sourceUri;


    private final PhotoPicker imagePicker = new PhotoPicker();//用于从相册或拍照获取图片
    private final com.demo.module_yyt_public.web.PhotoPicker launcherHelper = new com.demo.module_yyt_public.web.PhotoPicker();
    /**
     * Both launchers are registered in field initializers, during construction, which meets the
     * Activity Result API rule that registration happen before the activity starts; they are only
     * handed on to imagePicker.pick.
     */
    private ActivityResultLauncher<Uri> pickImageLauncher = launcherHelper.getCropLauncher(this, new CropOptions(4, 3, 960, 540));
    private ActivityResultLauncher<PickRequest> takePhotoLauncher = launcherHelper.getPickMultipleLauncher(this);

    @Override
    public int getContentView() {
        return R.layout.qlt_bus_act_approval_return_card;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        returnTypeTv = findViewById(R.id.return_type);
        nameEt = findViewById(R.id.tv_name);
        busNameTv = findViewById(R.id.bus_name);
        busLicenseTv = findViewById(R.id.bus_license);
        cardNumTv = findViewById(R.id.card_num);
        cardMoneyUpTv = findViewById(R.id.card_money_up);
        cardMoneyLaterEt = findViewById(R.id.card_money_later);
        gridView = findViewById(R.id.grid_view);
        busLicenseLl = findViewById(R.id.bus_license_ll);
        busNameLl = findViewById(R.id.bus_name_ll);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.return_type).setOnClickListener(this::onViewClicked);
        findViewById(R.id.bus_name).setOnClickListener(this::onViewClicked);
        findViewById(R.id.card_num).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit).setOnClickListener(this::onViewClicked);

        Router.getInstance().inject(this);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("申请归还");
        rightTv.setText("归还记录");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));

        showTypeDialog();
        // getCompanyList().get(0) needs at least one company, and that first company's id is used
        // for every request.
        empId = MainApplication.Companion.requireInstance().getAppBean().getEmpId();
        companyId = MainApplication.Companion.requireInstance().getAppBean().getCompanyList().get(0).getId();
        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        // Fetches the card for the default type 1 before any choice is made in the dialog;
        // presenter must already be set by initPresenter.
        presenter.fetchApprovalCards(empId, companyId, schoolId, cardType);

        //显示照片
        photos.add(new PhotoBean());
        // The placeholder added just above must stay last: inserts use size()-1, and both
        // uploadPhotos and validateInput count it out.
        photoAdapter = new PhotoGridAdapter(this, photos);
        gridView.setAdapter(photoAdapter);
        gridView.setOnItemClickListener(this::onPhotoItemClick);
    }

    public void onViewClicked(View v) {
        int viewId = v.getId();
        if (viewId == R.id.left_img) {
            finish();
        } else if (viewId == R.id.right_tv) {
            jump(new Intent(this, CardHistoryReturnActivity.class).putExtra("type", 1).putExtra(AppConstants.extraTitleKey, "归还记录"), false);
        } else if (viewId == R.id.return_type) {
            // The same row toggles the dialog open or closed; it is built once in showTypeDialog.
            if (typeDialog.isShowing()) {
                typeDialog.dismiss();
            } else {
                typeDialog.show();
            }
        } else if (viewId == R.id.bus_name || viewId == R.id.card_num) {

        } else if (viewId == R.id.submit) {
            // With at least one real photo the upload runs first and submitRecord is called from
            // its callback once the URLs come back.
            if (validateInput()) {
                if (photos.size() > 1) {
                    uploadPhotos(photos);
                } else {
                    presenter.submitRecord(empId, companyId, schoolId, cardType, cardId, cardMoneyLaterEt.getText().toString().trim(), "");
                }
            }
        }
    }


    private void onPhotoItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any cell, placeholder or existing photo, opens the picker, so tapping a photo adds
        // another one rather than replacing it.
        DialogUtils.showLoading(this);
        openImagePicker();
    }

    private void openImagePicker() {
        imagePicker.pick(this, launcherHelper, takePhotoLauncher, pickImageLauncher, 1, imagePicker.getPhotoType(), new PhotoPicker.PickListener() {
            @Override
            public void onMediaPicked(List list) {
                // The picker hands back the photo it took or picked, already cropped, and it is
                // added as a finished crop (162).
                cropUri = Uri.fromFile(new File((String) list.get(0)));
                // The 162 branch reads only cropUri, never data, so passing null is enough.
                onActivityResult(162, RESULT_OK, null);
            }
        });
        imagePicker.showAtBottom(findViewById(R.id.ll), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled crop, are dropped without touching
        // photos.
        if (resultCode == RESULT_OK) {
            long nowTime;
            String path;
            switch (requestCode) {
                // The album return resolves the chosen image to a path, wraps it in a FileProvider
                // Uri and crops it into a new file, with the result coming back as 162; nothing
                // happens when external storage is not mounted.
                case 160:
                    //相册
                    if (isSdCardMounted()) {
                        Uri albumUri;
                        nowTime = System.currentTimeMillis();
                        // A millisecond timestamp in the name gives each crop its own file at the
                        // external storage root.
                        cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + nowTime + "crop_photo.jpg");
                        cropUri = Uri.fromFile(cropFile);
                        Uri imageUri = data.getData();
                        //将获取的地址转换成URI
                        path = ImageCropUtils.getPathFromUri(this, imageUri);
                        albumUri = Uri.parse(path);
                        try {
                            // If the FileProvider conversion throws, albumUri keeps the plain
                            // parsed path and the crop still runs with it.
                            albumUri = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", new File(albumUri.getPath()));
                        } catch (Exception e) {
                            LogUtils.e("相册返回图片路径" + e.getMessage());
                        }
                        ImageCropUtils.cropImage(this, albumUri, cropUri, 3, 4, 150, 150, 162);
                    }
                    break;
                // The camera return crops sourceUri into a fresh timestamped file, which is again
                // answered with request code 162.
                case 161:
                    //相机
                    long nowTime2 = System.currentTimeMillis();
                    cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + nowTime2 + "crop_photo.jpg");
                    cropUri = Uri.fromFile(cropFile);
                    ImageCropUtils.cropImage(this, sourceUri, cropUri, 3, 4, 150, 150, 162);
                    Log.e("TAG", "裁剪之前的数据" + sourceUri.getEncodedPath());
                    break;
                // Loads the crop and tries a compressed copy, then registers whichever bitmap it
                // keeps in MediaStore so the bean gets a content Uri, falling back to the crop
                // file's own Uri. Either way the bean goes in before the placeholder; a null
                // bitmap adds nothing.
                case 162:
                    Log.e("TAG", "裁剪之前的数据" + cropUri.getEncodedPath());
                    //裁剪完成
                    Bitmap bitmap = ImageCropUtils.loadBitmap(cropUri, this);
                    if (bitmap != null) {
                        Bitmap bt = BitmapUtils.compress(bitmap);
                        if (bt != null) {
                            Uri u = null;
                            try {
                                // Any exception here, including a failed insert, leaves u null and
                                // falls through to the cropUri branch.
                                u = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bt, null, null));
                            } catch (Exception ignored) {

                            }
                            if (u != null) {
                                PhotoBean pb = new PhotoBean();
                                pb.setBitmap(bt);
                                pb.setName(bt.toString() + ".jpg");
                                pb.setUri(u);
                                // Inserting at size()-1 keeps the placeholder last: with
                                // [placeholder] the new bean goes to index 0, giving [photo,
                                // placeholder].
                                photos.add(photos.size() - 1, pb);
                            } else {
                                PhotoBean pb = new PhotoBean();
                                pb.setBitmap(bitmap);
                                pb.setName(bitmap.toString() + ".jpg");
                                pb.setUri(cropUri);
                                photos.add(photos.size() - 1, pb);
                            }

                        } else {
                            Uri u = null;
                            try {
                                u = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                            } catch (Exception ignored) {

                            }
                            if (u != null) {
                                PhotoBean pb = new PhotoBean();
                                pb.setBitmap(bitmap);
                                pb.setName(bitmap.toString() + ".jpg");
                                pb.setUri(u);
                                photos.add(photos.size() - 1, pb);
                            } else {
                                PhotoBean pb = new PhotoBean();
                                pb.setBitmap(bitmap);
                                pb.setName(bitmap.toString() + ".jpg");
                                pb.setUri(cropUri);
                                photos.add(photos.size() - 1, pb);
                            }
                        }
                        // The grid is refreshed only when a bean was actually added, that is, when
                        // the bitmap loaded.
                        photoAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadPhotos(List pbs) {

        List<File> files = new ArrayList<>();
        List fileNames = new ArrayList<>();
        // The loop stops before the last element to skip the placeholder; with [p1, p2,
        // placeholder] it reads indices 0 and 1.
        for (int i = 0; i < pbs.size() - 1; i++) {

            // Each bean's Uri, from MediaStore or the crop file, is resolved back to a filesystem
            // path for the multipart body.
            File file = new File(FileUtils.getFilePath(this, ((PhotoBean) pbs.get(i)).getUri()));

            files.add(file);
            fileNames.add(((PhotoBean) pbs.get(i)).getName());
        }

        HashMap<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // The userId header carries the stored customer id as decimal text, next to the token
        // header.
        headers.put("userId", "" + Integer.toString(SpUtils.getCustomerId()));
        headers.put("token", SpUtils.getToken());
        PostFormBuilder postFormBuilder =
                OkHttpUtils.post();
        for (int i = 0; i < files.size(); i++) {
            // Every file goes under the same part name "files" and is paired with its bean's name
            // by index.
            postFormBuilder.addFile("files", (String) fileNames.get(i), files.get(i));
        }
        // The upload runs asynchronously; the record is submitted only from onResponse, and an
        // error is just logged.
        postFormBuilder.url(AppConstants.uploadUrl).params(params).headers(headers).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ConsoleLogUtils.logDebug("上传错误" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                //解析上传文件返回成功的数据
                UpLoadImgBean upLoadImgBean = new Gson().fromJson(response, UpLoadImgBean.class);
                // Gson's fromJson returns null for an empty body, which is the only null case
                // handled here.
                if (upLoadImgBean == null) {
                    ConsoleLogUtils.logDebug("上传失败");
                    return;
                }
                if (upLoadImgBean.getStatus() == 200) {
                    //获取上传成功后的url,多张图以逗号分隔
                    StringBuffer ur = new StringBuffer();
                    // URLs are joined in response order, e.g. data [a, b] gives "a,b" and a single
                    // entry gives just "a".
                    for (int k = 0; k < upLoadImgBean.getData().size(); k++) {
                        if (k == 0) {
                            ur.append(upLoadImgBean.getData().get(k).getUrl());
                        } else {
                            ur.append("," + upLoadImgBean.getData().get(k).getUrl());
                        }
                    }
                    presenter.submitRecord(empId, companyId, schoolId, cardType, cardId, cardMoneyLaterEt.getText().toString().trim(), ur.toString());

                } else if (upLoadImgBean.getStatus() == 20011) {
                    // Status 20011 signs the user out: customer id, token and session are cleared,
                    // the Retrofit client is reset, login is launched, open activities are
                    // finished and IsLogin is stored as false.
                    Activity act = ApprovalReturnCardActivity.this!=null?ApprovalReturnCardActivity.this:null;
                    if (act!=null){
                        SpUtils.setCustomerId(0);
                        SpUtils.saveToken("");
                        SpUtils.setSession("");
                        RetrofitClient.resetClient();
                        MainNavigator.Companion.launchLogin(act);
                        MainApplication.Companion.requireInstance().finishActivities();
                        act.finish();
                    }
                    SpUtils.putValue("IsLogin", false);
                } else {
                    // Any other status only logs the server message and submits nothing.
                    ConsoleLogUtils.logDebug(upLoadImgBean.getMsg());
                }
            }
        });
    }

    /**
     * Type 1 needs vehicle name, plate and card number, and type 2 only the card number, all of
     * which showApprovalCard fills. The balance must be non-empty and at least one real photo must
     * exist; each failure only logs and returns false.
     */
    private boolean validateInput() {
        if (cardType == 1) {
            if (!TextUtils.isEmpty(busNameTv.getText().toString().trim())
                    && !TextUtils.isEmpty(busLicenseTv.getText().toString().trim())
                    && !TextUtils.isEmpty(cardNumTv.getText().toString().trim())
            ) {

            } else {
                ConsoleLogUtils.logDebug("未查询到车辆信息");
                return false;
            }

        } else if (cardType == 2) {
            if (TextUtils.isEmpty(cardNumTv.getText().toString().trim())) {
                ConsoleLogUtils.logDebug("未查询到加油卡信息");
                return false;
            }
        }
        if (TextUtils.isEmpty(cardMoneyLaterEt.getText().toString())) {
            ConsoleLogUtils.logDebug("请输入领取后卡上余额");
            return false;
        }
        if (photos.size() == 1) {
            ConsoleLogUtils.logDebug("请添加图片");
            return false;
        }
        return true;
    }


    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    @Override
    public BusPresenter initPresenter() {
        // Keeps its own reference so the screen can call the fetch and submit methods directly.
        presenter = new BusPresenter(this);
        return presenter;
    }

    @Override
    public void showResultSuccess(ResultBean data) {
        ConsoleLogUtils.logDebug("提交成功");
        // Blocks the calling thread for 500 ms before the screen closes.
        SystemClock.sleep(500);
        finish();
    }

    @Override
    public void showBusResult(ResultBean data) {

    }

    @Override
    public void showApprovalCard(ApprovalReturnCardMsgBean data) {
        // Stores the card id for submission and fills the fields that validateInput later
        // requires, with the card money shown as returned.
        ApprovalReturnCardMsgBean.DataBean bean = data.getData();
        cardId = bean.getId();
        busNameTv.setText(bean.getCar_name());
        busLicenseTv.setText(bean.getNum_plate());
        cardNumTv.setText(bean.getCard_num());
        cardMoneyUpTv.setText(bean.getMoney());
    }

    @Override
    public void showBridaRexMsg(BridaRexMsgBean msg) {

    }

    @Override
    public void showDriverError(String error) {

    }

    @Override
    public void showPresenceError(String error) {
        ConsoleLogUtils.logDebug(error);
    }

    @Override
    public void showError(String error) {

    }

    //归还类型选择弹框
    private void showTypeDialog() {
        // The dialog is built once here and is only shown or hidden afterwards.
        typeDialog = new Dialog(this, R.style.LoadingDialogStyle);
        View v = View.inflate(this, R.layout.yyt_item_seletct_dialog, null);
        typeDialog.setCanceledOnTouchOutside(true);//点击外部区域可关闭
        typeDialog.setContentView(v);//设置布局

        ListView lvSelect = (ListView) v.findViewById(R.id.lv_select);
        List<VacateTypeBean.DataBean> datas = new ArrayList<>();


        // Each entry's key becomes cardType: the first entry gives 1 and the second gives 2.
        datas.add(new VacateTypeBean.DataBean("加油", 1));
        datas.add(new VacateTypeBean.DataBean("充值", 2));


        VacateTypeAdapter vacateTypeAdapter = new VacateTypeAdapter(this, datas);
        lvSelect.setAdapter(vacateTypeAdapter);
        lvSelect.setOnItemClickListener((parent, view, position, id) -> {
            vacateTypeAdapter.notifyDataSetChanged();
            returnTypeTv.setText(datas.get(position).getdValue());

            cardType = datas.get(position).getKey();
            // Only type 1 shows the plate and vehicle-name rows, matching the fields validateInput
            // checks for that type.
            if (cardType==1){
                busLicenseLl.setVisibility(View.VISIBLE);
                busNameLl.setVisibility(View.VISIBLE);
            }else {
                busLicenseLl.setVisibility(View.GONE);
                busNameLl.setVisibility(View.GONE);
            }
            // Each selection fetches the card again, so the displayed card can follow the new
            // type.
            presenter.fetchApprovalCards(empId, companyId, schoolId, cardType);
            typeDialog.dismiss();
        });
        Window dialogWindow = typeDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog spans the full display width, anchors to the bottom and sizes its height to
        // the list.
        lp.width = getWindowManager().getDefaultDisplay().getWidth(); // 宽度
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

}
