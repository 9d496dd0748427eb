/*
 * Lets the user write a community post, attach up to nine cropped images and publish it. Tapping
 * the trailing add slot asks for permission, then opens a camera/gallery popup. The picked or
 * captured picture is cropped, and the crop result is stored through addImageAt at the slot
 * remembered in selectedIndex. imageList (what the adapter draws, including the add placeholder)
 * and imageUris (only real images) are kept index-aligned. On publish, the text is validated, any
 * images are uploaded as one multipart request, and presenter.publish runs with the returned names
 * and URLs, or with empty lists when there are no images.
 */
package com.demo.module_yyt_public.circle.add;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ImageListBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.PhotoUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import app.core.MainApplication;
import app.support.AppConstants;
import popup.BottomPopup;
import dialog.LoadingDialog;
import event.EventBusHelper;
import community.AddCommunityView;
import community.CommunityPresenter;
import kotlin.Unit;

public class AddCommunityActivity extends BaseActivity<CommunityPresenter> implements AddCommunityView {
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public LoadingDialog loadingDialog;
    /**
     * Read from the launching intent's "type" extra, defaulting to 0; types 1 and 3 require a
     * non-empty class list before publishing.
     */
    public int type;
    public RecyclerView imageRecycler;
    public BottomPopup popup;
    public AddImageAdapter imageAdapter;
    public EditText contentEdit;
    public TextView rightTextView;
    public TextView leftTextView;
    public int schoolId;
    /**
     * Class list from the app bean; sent to publish serialized as a JSON string.
     */
    public List classList;
    //图片显示集合
    public List<ImageListBean> imageList;
    //裁剪后的uri
    public Uri cropUri;
    /**
     * Slot the user tapped, set by openPicker and read by addImageAt when the crop result arrives
     * later, so it must not change between picking and cropping.
     */
    public int selectedIndex;
    //源图片的uri
    public Uri sourceUri;
    public CommunityPresenter presenter;
    public int userId;
    //上传图片后返回的集合
    public List<String> uploadedUrls;
    public List<String> fileNames;
    /**
     * Holds one Uri per real image, in the same order as the real images at the front of
     * imageList, so a delete can remove the same index from both lists.
     */
    public ArrayList<Uri> imageUris = new ArrayList<Uri>();

    /**
     * 初始化底部弹窗
     */
    private void initPickerPopup() {
        // A fresh popup is built on every call and anchored to the activity's root layout.
        View inflate = LayoutInflater.from(this).inflate(R.layout.yyt_pop_select_img, null);
        TextView mBtnCamera = inflate.findViewById(R.id.pop_select_head_img_camera);
        TextView mBtnGallery = inflate.findViewById(R.id.pop_select_head_img_gallery);
        TextView mBtnCancel = inflate.findViewById(R.id.pop_select_head_img_cancel);
        popup = new BottomPopup(inflate);
        popup.showAt(findViewById(R.id.act_addcommunity), true);
        popup.setOutsideTouchable(true);
        mBtnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera branch keeps the returned Uri in sourceUri because the request-161
                // result crops from it.
                sourceUri = PhotoUtils.takePhoto(AddCommunityActivity.this);
                popup.dismiss();
            }
        });

        mBtnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoUtils.pickImage(AddCommunityActivity.this);
                popup.dismiss();
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

    }

    /**
     * Turns the placeholder at selectedIndex into a real image and appends a new placeholder after
     * it, except at index 8, so the list never holds more than nine images. Example: imageList
     * [img, +] and imageUris [u0]; tapping + sets selectedIndex 1, giving [img, img, +], and since
     * imageUris.size() is 1 the uri is added, making [u0, u1]. A null bitmap leaves both lists
     * unchanged.
     */
    private void addImageAt(Uri uri, Bitmap headImg) {
        if (headImg != null) {
            switch (selectedIndex) {
                case 0:
                    imageList.set(0, new ImageListBean(headImg, true));
                    imageList.add(1, new ImageListBean(headImg, false));
                    //直接添加状态如果选择了第一张图片 集合中没有任何数据时
                    if (imageUris.size() == 0) {
                        imageUris.add(0, uri);
                    } else {
                        imageUris.set(0, uri);
                    }
                    break;
                case 1:
                    imageList.set(1, new ImageListBean(headImg, true));
                    imageList.add(2, new ImageListBean(headImg, false));
                    //UriList中已有成员情况下
                    if (imageUris.size() == 1) {
                        imageUris.add(1, uri);
                    } else {
                        imageUris.set(1, uri);
                    }
                    break;
                case 2:
                    imageList.set(2, new ImageListBean(headImg, true));
                    imageList.add(3, new ImageListBean(headImg, false));
                    if (imageUris.size() == 2) {
                        imageUris.add(2, uri);
                    } else {
                        imageUris.set(2, uri);
                    }
                    break;
                case 3:
                    imageList.set(3, new ImageListBean(headImg, true));
                    imageList.add(4, new ImageListBean(headImg, false));
                    if (imageUris.size() == 3) {
                        imageUris.add(3, uri);
                    } else {
                        imageUris.set(3, uri);
                    }
                    break;
                case 4:
                    imageList.set(4, new ImageListBean(headImg, true));
                    imageList.add(5, new ImageListBean(headImg, false));
                    if (imageUris.size() == 4) {
                        imageUris.add(4, uri);
                    } else {
                        imageUris.set(4, uri);
                    }
                    break;
                case 5:
                    imageList.set(5, new ImageListBean(headImg, true));
                    imageList.add(6, new ImageListBean(headImg, false));
                    if (imageUris.size() == 5) {
                        imageUris.add(5, uri);
                    } else {
                        imageUris.set(5, uri);
                    }
                    break;
                case 6:
                    imageList.set(6, new ImageListBean(headImg, true));
                    imageList.add(7, new ImageListBean(headImg, false));
                    if (imageUris.size() == 6) {
                        imageUris.add(6, uri);
                    } else {
                        imageUris.set(6, uri);
                    }
                    break;
                case 7:
                    imageList.set(7, new ImageListBean(headImg, true));
                    imageList.add(8, new ImageListBean(headImg, false));
                    if (imageUris.size() == 7) {
                        imageUris.add(7, uri);
                    } else {
                        imageUris.set(7, uri);
                    }
                    break;
                // Ninth slot: no placeholder is appended, so the add button disappears until an
                // image is deleted.
                case 8:
                    imageList.set(8, new ImageListBean(headImg, true));
                    if (imageUris.size() == 8) {
                        imageUris.add(8, uri);
                    } else {
                        imageUris.set(8, uri);
                    }
                    break;
            }
            // Full refresh is needed because each bound item captures its position in its click
            // listeners.
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public CommunityPresenter initPresenter() {
        presenter = new CommunityPresenter(this);
        return presenter;
    }

    /**
     * 这个是一个多图片一起上传的，如果只做单张上传，删除这个for循环，调用上传图片接口
     *
     * @param mImagePaths 图片文件集合
     */
    public final void uploadImages(List<Uri> mImagePaths) {
        List<File> fileList = new ArrayList<>();
        List<String> fileNameList = new ArrayList<>();
        for (int i = 0; i < mImagePaths.size(); i++) {
            // FileUtils resolves each content Uri to a file path; the resulting File objects are
            // sent as the multipart parts.
            File file = new File(FileUtils.getFilePath(this, mImagePaths.get(i)));
            fileList.add(file);
            // The index i keeps the part names distinct within one upload even though they share
            // the same time text.
            fileNameList.add("circle_img" + i + TimeUtils.getNowPlusTenMinutes() + ".jpg");
        }
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();//这里可以放入公共参数
        // Authentication travels in headers (customer id and token); params stays empty.
        headers.put("userId", Integer.toString(SpUtil.getCustomerId()));
        headers.put("token", SpUtil.getToken());
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        for (int i = 0; i < fileList.size(); i++) {
            // Every file goes under the same form field "files", in the same order as imageUris.
            postFormBuilder.addFile("files", fileNameList.get(i), fileList.get(i));
        }
        String uploadURL = AppConstants.uploadUrl;
        ((PostFormBuilder) postFormBuilder.url(uploadURL)).params(params).headers(headers).build().
                execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                loadingDialog.dismiss(null);
                                ToastUtil.showToast("上传错误");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Gson returns null for an empty body, which is handled as an
                                // upload error below.
                                UpLoadImgBean uploadBean = new Gson().fromJson(response, UpLoadImgBean.class);
                                Log.e("DEV", "----" + response);
                                if (uploadBean == null) {
                                    loadingDialog.dismiss(null);
                                    ToastUtil.showToast("上传错误");
                                    return;
                                }
                                if (uploadBean.getStatus() == 200) {
                                    // The lists are cleared rather than appended to, so a second
                                    // publish attempt does not carry URLs from an earlier one.
                                    if (uploadedUrls == null) {
                                        uploadedUrls = new ArrayList<>();
                                        fileNames = new ArrayList<>();
                                    } else {
                                        uploadedUrls.clear();
                                        fileNames.clear();
                                    }
                                    // fileNames and uploadedUrls are filled in parallel, so their
                                    // indices match for publish.
                                    for (int i = 0; i < uploadBean.getData().size(); i++) {
                                        uploadedUrls.add(uploadBean.getData().get(i).getUrl());
                                        fileNames.add(uploadBean.getData().get(i).getFileName());
                                    }
                                    // Publishing is chained here, so with images the post is only
                                    // sent after a successful upload; the loading dialog stays up
                                    // until onPublishSuccess or onUploadFailed.
                                    presenter.publish(schoolId, contentEdit.getText().toString(), new Gson().toJson(classList),
                                            type, fileNames, uploadedUrls);
                                } else if (uploadBean.getStatus() == 20011) {
                                    errorToken();
                                } else {
                                    loadingDialog.dismiss(null);
                                    ToastUtil.showToast(uploadBean.getMsg());
                                }
                            }
                        }
                );
    }

    @Override
    public void onUploadFailed(String error) {
        ToastUtil.showToast("上传错误");
        loadingDialog.dismiss(null);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_addcommunity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftTextView = findViewById(R.id.left_tv);
        rightTextView = findViewById(R.id.right_tv);
        contentEdit = findViewById(R.id.community_tv);
        imageRecycler = findViewById(R.id.img_recycler);
        this.findViewById(R.id.left_tv).setOnClickListener(this::onViewClicked);
        this.findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        this.findViewById(R.id.community_tv).setOnClickListener(this::onViewClicked);
        // App-bean values are read once at creation and are not refreshed while the screen is
        // open.
        type = getIntent().getIntExtra("type", 0);
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        classList = MainApplication.Companion.requireInstance().getAppBean().getSchoolClassList();
        loadingDialog = new LoadingDialog(this);
        imageList = new ArrayList<>();
        // The list starts with a single empty entry, which the adapter draws as the add button.
        imageList.add(new ImageListBean(null, false));
        imageAdapter = new AddImageAdapter(this, imageList);
        //给适配器填充数据
        imageRecycler.setAdapter(imageAdapter);

        //设置点击事件
        imageAdapter.setListener(new AddImageAdapter.OnImageActionListener() {
            @Override
            public void onItemClick(int position) {
                // Only empty (add) slots open the picker; tapping a filled image does nothing.
                if (!imageList.get(position).isHave()) {
                    DialogUtils.showPermissionTip(AddCommunityActivity.this);
                    // On grant, openPicker runs with the tapped position; the deny callback does
                    // nothing.
                    CommonUtils.INSTANCE.getRepository().requestPermission(AddCommunityActivity.this,
                            () -> openPicker(position), () -> null);
                }
            }

            @Override
            public void onItemDelete(int position) {
                //删除条目
                if (imageList.size() == 9) {
                    if (imageList.get(8).isHave()) {
                        imageList.add(new ImageListBean(null, false));
                    }
                }
                // The same index is removed from both lists, relying on real images sitting at the
                // front of imageList and matching imageUris.
                imageList.remove(position);
                imageUris.remove(position);
                imageAdapter.notifyDataSetChanged();
            }

            // Returns null only to satisfy the Unit return type of the permission callback.
            public final Unit openPicker(int position) {
                selectedIndex = position;
                //打开选择框
                initPickerPopup();
                return null;
            }
        });
    }

    @Override
    public void onPublishSuccess(ResultBean resultBean) {
        loadingDialog.dismiss(null);
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("Add");
        // Posts an "Add" status event through the event bus for other screens, before closing.
        EventBusHelper.getInstance().post(eventStatusBean);
        // Blocks the calling thread for 500 ms before the activity finishes.
        SystemClock.sleep(500);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // Cancelled or failed results fall through without changing anything.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 160://相册返回
                    if (isSdCardMounted()) {
                        long now = System.currentTimeMillis();
                        // Each crop writes to a new file named by the current milliseconds under
                        // external storage, so earlier crops are not overwritten.
                        cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/"
                                + now + "crop_photo.jpg"));
                        Uri photoUri = Uri.parse(ImageCropUtils.getRealPath(this, data.getData()));
                        try {
                            // Tries to wrap the resolved file path in a FileProvider content Uri;
                            // if that throws, the plain path Uri from the line above is used for
                            // cropping.
                            photoUri = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", new File(photoUri.getPath()));
                        } catch (Exception e) {
                            LogUtils.e("相册返回图片路径" + e.getMessage());
                        }
                        //进行裁剪
                        ImageCropUtils.cropImage(this, photoUri, cropUri, 3, 4, 540, 960, 162);
                    }
                    break;
                case 161: {//拍照返回 ->裁剪
                    long now = System.currentTimeMillis();
                    cropUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/"
                            + now + "crop_photo.jpg"));
                    // Crops the photo the camera wrote to sourceUri; nothing is done when that Uri
                    // is missing.
                    ImageCropUtils.cropImage(this, sourceUri, cropUri, 3, 4, 540, 960, 162);
                    return;
                }
                case 162://裁剪返回
                    //sourceUri是源图片的uri
                    Log.e("TAG", "裁剪之前的数据" + cropUri.getEncodedPath());
                    // If the cropped file cannot be decoded, no slot is filled and the placeholder
                    // stays.
                    bitmap = ImageCropUtils.loadBitmap(cropUri, this);
                    if (bitmap != null) {
                        Bitmap compressed = BitmapUtils.compressBitmap(bitmap);
                        if (compressed != null) {
                            Uri insertedUri = null;
                            try {
                                // insertImage can return null, and Uri.parse(null) throws; the
                                // empty catch turns that into a null insertedUri so the cropUri
                                // fallback below is used.
                                insertedUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), compressed, null, null));
                            } catch (Exception e) {
                            }
                            if (insertedUri != null) {
                                addImageAt(insertedUri, compressed);
                            } else {
                                addImageAt(cropUri, bitmap);
                            }
                        } else {
                            // Compression failed, so the uncompressed bitmap is inserted into the
                            // media store instead.
                            String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                            Uri insertedUri = inserted != null ? Uri.parse(inserted) : null;
                            if (insertedUri != null) {
                                addImageAt(insertedUri, compressed);
                            } else {
                                addImageAt(cropUri, bitmap);
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Handles the title-bar buttons: the left one closes the screen, the right one validates and
     * publishes.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_tv) {
            finish();
        } else if (id == R.id.right_tv) {//发布
            if (StringUtils.isEmpty(contentEdit.getText().toString())) {
                ToastUtil.showToast("请填写内容");
                return;
            }
            if (contentEdit.getText().toString().length() < 1) {
                ToastUtil.showToast("内容不能少于1个字");
                return;
            }
            // Types 3 and 1 need at least one class; every other type publishes without checking.
            if (type == 3) {
                if (classList == null || classList.size() == 0) {
                    ToastUtil.showToast("暂无班级");
                    return;
                }
            } else if (type == 1) {
                if (classList == null || classList.size() == 0) {
                    ToastUtil.showToast("暂无班级");
                    return;
                }
            }
            loadingDialog.show("发布中...");
            // With images, publishing waits for the upload callback; without images, it is sent at
            // once with empty name and URL lists.
            if (imageUris != null && imageUris.size() > 0) {
                uploadImages(imageUris);
            } else {
                presenter.publish(schoolId, contentEdit.getText().toString(), new Gson().toJson(classList),
                        type, new ArrayList<String>(), new ArrayList<String>());
            }
        }
    }
}
