/*
 * Runs a staff-invite screen. The presenter supplies the current registration key, and the screen
 * shows the key's timeout, the invite link (a fixed base URL plus the key) and a 500 by 500 QR
 * code of that link. Link sharing opens a bottom popup directly. QR sharing first needs storage
 * permission, then writes the QR bitmap to a file and records its path in imagePath before opening
 * the same popup. The popup's two buttons send a webpage or image message through the WeChat SDK,
 * either to a chat or to the timeline.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.LogUtils;
import com.google.zxing.WriterException;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.BarcodeUtils;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.NavBarUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.RegkeyBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;

import app.core.MainApplication;
import dialog.confirm.ConfirmDialog;
import permission.PermissionUtils;

public class TeacheerInviteActivity extends BaseActivityNew<LinkmanPresenter> implements TeacherLinkmanView {

    public TextView titleView;
    public TextView timeView;
    public ImageView codeImageView;
    public TextView linkView;
    public LinearLayout resLayout;
    public LinearLayout timeLayout;
    public LinearLayout shareCodeLayout;
    public LinearLayout shareLinkLayout;
    public LinkmanPresenter presenter;

    /**
     * Key taken from the presenter callbacks; it stays null until onRegkeyFetched or
     * onRegkeyChecked runs, and it is appended to inviteUrl wherever the link is built.
     */
    public String regKey;
    /**
     * Every link and QR code is this string with regKey concatenated, so a null regKey puts the
     * literal text null at the end.
     */
    public String inviteUrl;
    /**
     * QR image of the current link, replaced on each key callback; shareQrImage compresses it into
     * the temp file.
     */
    public Bitmap qrBitmap;
    /**
     * Null means no popup is built; both the close button and the dismiss listener set it back to
     * null, so the next showSharePopup builds a new one.
     */
    public PopupWindow popupWindow;
    /**
     * Set only by shareQrImage after the file write, and read by the image branch of
     * shareToWeChat.
     */
    public String imagePath;


    @Override
    public LinkmanPresenter initPresenter() {
        presenter = new LinkmanPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_teacher_invite;
    }

    @Override
    public void initData() {
        // The answer arrives through one of the view callbacks below, which fill regKey, the texts
        // and the QR code.
        presenter.loadRegkeyStatus();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        timeView = (TextView) findViewById(R.id.tv_time);
        codeImageView = (ImageView) findViewById(R.id.iv_code);
        linkView = (TextView) findViewById(R.id.tv_link);
        resLayout = (LinearLayout) findViewById(R.id.ll_res);
        timeLayout = (LinearLayout) findViewById(R.id.ll_time);
        shareCodeLayout = (LinearLayout) findViewById(R.id.ll_share_code);
        shareLinkLayout = (LinearLayout) findViewById(R.id.ll_share_link);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_res).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_share_code).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_share_link).setOnClickListener(this::onViewClicked);
        titleView.setText("邀请新员工");
        titleView.setVisibility(View.VISIBLE);

        inviteUrl = "https://h5.example/register/register.html?regKey=";
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.ll_res) {
            // The button labelled with the confirm text is wired as the cancel listener and is the
            // one that asks the presenter for a new key; the other button only closes the dialog.
            new ConfirmDialog(this, R.style.dialog_style).setDescText("注意:原来的链接地址将生效，确定要重新生成吗？").setCancelText("确定").setConfirmText("取消").setCancelListener(dialog -> {
                //重新生成密钥
                presenter.loadRegkey();
                ((ConfirmDialog) dialog).dismiss();
            }).setConfirmListener(dialog -> {
                ((ConfirmDialog) dialog).dismiss();
            }).show();
        } else if (id == R.id.ll_time) {//获取生效时间
            // Nothing on screen changes here; the text is only updated when a presenter callback
            // arrives.
            presenter.loadParentRegkey();


        } else if (id == R.id.ll_share_code) {
            // The QR image must be on external storage before it can be shared, so this goes
            // through the permission check, which calls shareQrImage at once when access is
            // already held.
            autoObtainStoragePermission();

        } else if (id == R.id.ll_share_link) {
            String realname = SpUtil.getUserName();
            String schoolName = (String) SpUtil.getValue("schoolName", "");
            LogUtils.e("================" + realname + "  " + schoolName);
            // Type 1 selects the webpage branch; the school name falls back to an empty string, so
            // user A with no stored school gives the title A邀请您加入.
            showSharePopup(realname + "邀请您加入" + schoolName, "邀请新员工", inviteUrl + regKey, 1);
        }
    }

    @Override
    public void onRegkeyFetched(RegkeyBean regkeyBean) {
        // The key is stored before the text and QR are built, so later share clicks use this key.
        regKey = regkeyBean.getData().getKey();
        String expires = regkeyBean.getData().getTimeout();
        timeView.setText("有效时间：" + expires);
        linkView.setText("链接\n" + inviteUrl + regKey);
        LogUtils.e("================" + regKey + "     " + expires);
        try {
            // A generation failure is caught and printed, which leaves the previous qrBitmap and
            // image in place.
            qrBitmap = BarcodeUtils.generateQrCode(inviteUrl + regKey, 500, 500);
            codeImageView.setImageBitmap(qrBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onRegkeyChecked(RegkeyBean regkeyBean) {
        // Handled the same way as onRegkeyFetched: the key, timeout text, link text and QR code
        // are all refreshed from this response.
        regKey = regkeyBean.getData().getKey();
        String expires = regkeyBean.getData().getTimeout();
        timeView.setText("有效时间：" + expires);
        linkView.setText("链接\n" + inviteUrl + regKey);
        LogUtils.e("================" + regKey + "     " + expires);
        try {
            qrBitmap = BarcodeUtils.generateQrCode(inviteUrl + regKey, 500, 500);
            codeImageView.setImageBitmap(qrBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRegkeyCreated(RegkeyBean regkeyBean) {

        // Only the timeout text changes here; regKey, the link and the QR keep their earlier
        // values, so the log shows the previous key.
        String expires = regkeyBean.getData().getTimeout();
        timeView.setText("有效时间：" + expires);
        LogUtils.e("================" + regKey + "     " + expires);
    }


    /**
     * Shown after the storage request is refused; both buttons only dismiss the dialog, so sharing
     * is not retried.
     */
    private void requestPermission() {
        new ConfirmDialog(this, R.style.dialog_style).setDescText("为了向您提供优质服务，本应用可能需要获取存储权限，系统将弹框提示，建议您允许获取相关权限").setCancelText("确定").setConfirmText("取消").setCancelListener(dialog -> {
            ((ConfirmDialog) dialog).dismiss();
        }).setConfirmListener(dialog -> {
            ((ConfirmDialog) dialog).dismiss();
        }).show();
    }

    public void shareQrImage() {

        try {
            //获取bitmap
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG at quality 100 is lossless; a null qrBitmap (no key yet, or a failed generation)
            // throws here, and the catch below then skips the popup.
            qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();

            Date date = new Date(System.currentTimeMillis());
            String filePath = Environment.getExternalStorageDirectory().getPath() + "/download/temp/";
            File file = new File(filePath);
            if (!file.exists()) file.mkdirs();
            // The file name is fixed, so each share overwrites the previous image; the bytes
            // written are PNG-encoded whatever the extension.
            File myCaptureFile = new File(file, "temp.jpg");
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bos.write(bytes, 0, bytes.length);
            //必须close()
            bos.close();
            // fromFile followed by getPath gives back the plain file system path, which
            // shareToWeChat passes to the image object and to decodeFile.
            imagePath = Uri.fromFile(myCaptureFile).getPath();
            LogUtils.e("==================分享图片:" + imagePath);
            String realname = SpUtil.getUserName();
            String schoolName = (String) SpUtil.getValue("schoolName", "");
            LogUtils.e("================" + realname + "  " + schoolName);
            // Type 2 selects the image branch, which does not read the title, content or url
            // passed with it.
            showSharePopup(realname + "邀请您加入" + schoolName, "邀请新员工", inviteUrl + regKey, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type chooses what is shared (1 for the webpage link, anything else for the saved image) and
     * is captured by both share buttons along with title, content and url.
     */
    public final void showSharePopup(String title, String content, String url, int type) {
        // When the keyboard is visible, the popup is raised by the navigation bar height instead
        // of sitting at the very bottom.
        boolean isShowKey = MainApplication.isKeyboardVisible(this);
        View view = View.inflate(this, R.layout.yyt_function_pop_shard, null);
        //分享
        view.findViewById(R.id.shard_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Argument 1 selects the chat session; dismissing afterwards fires the dismiss
                    // listener, which clears popupWindow.
                    shareToWeChat(title, content, url, 1, type);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                popupWindow.dismiss();
            }
        });
        //分享朋友圈
        view.findViewById(R.id.shard_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Argument 2 selects the timeline scene.
                    shareToWeChat(title, content, url, 2, type);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                popupWindow.dismiss();
            }
        });
        //关闭弹窗
        view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });
        // An existing popup is shown as it is, keeping the view and listeners it was built with;
        // only a null field receives the newly inflated view.
        if (popupWindow == null) {
            //参数分别是item 的View 宽度 高度 是否可获取焦点
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // Turning off clipping lets the full-screen window extend past the screen bounds.
            popupWindow.setClippingEnabled(false);
            popupWindow.setFocusable(true);
        }
        //判断是否弹出
        if (!popupWindow.isShowing()) {
            if (!isShowKey) {
                //进行弹出，第一个参数是整个界面的控件
                popupWindow.showAtLocation((View) findViewById(R.id.act_web_layout), Gravity.BOTTOM, 0, 0);//设置显示的位置
            } else {
                int navbarheight = NavBarUtils.getNavigationBarHeight(this);
                popupWindow.showAtLocation((View) findViewById(R.id.act_web_layout), Gravity.BOTTOM, 0, navbarheight);//设置显示的位置
            }
        }
        //窗口消失事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                // Nulling the field here, whichever way the popup was closed, makes the next call
                // build a new popup with the current arguments.
                popupWindow = null;
            }
        });
    }

    //微信分享
    public final void shareToWeChat(String title, String content, String url, int shareType, int type) throws UnsupportedEncodingException, WriterException {
        // Nothing is sent unless the com.tencent.mm package is installed; otherwise the only
        // effect is a debug log.
        if (CommonUtils.isPackageInstalled(this, "com.tencent.mm")) {
            if (type == 1) {
                // Any empty field stops the share with just a log; a url coming from this activity
                // always starts with inviteUrl, so it is never empty.
                if (TextUtils.isEmpty(title)) {
                    ConsoleLogUtils.logDebug("分享标题为空");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ConsoleLogUtils.logDebug("分享内容为空");

                    return;
                }

                if (TextUtils.isEmpty(url)) {
                    ConsoleLogUtils.logDebug("分享链接为空");
                    return;
                }
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;

                Bitmap iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.shard_bg_icon);
                msg.thumbData = BitmapUtils.compressThumb(iconBitmap, false);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // shareType 1 goes to a chat session; any other value, including 2, goes to the
                // timeline.
                req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                // Sent through the API object held by the application instance; the return value
                // of sendReq is not checked.
                MainApplication.Companion.getInstance().getWxApi().sendReq(req);
            } else {

                WXImageObject imageObject = new WXImageObject();
                WXMediaMessage msg = new WXMediaMessage();

                imageObject.setImagePath(imagePath);
                msg.mediaObject = imageObject;

                //设置缩略图
                Bitmap bmp = BitmapFactory.decodeFile(imagePath);
                // A 100 by 100 copy is made for the thumbnail before the full-size bitmap is
                // recycled.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                msg.setThumbImage(thumbBmp);
                bmp.recycle();
                Bitmap iconBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_code);
                // This runs after setThumbImage, so the compressed ic_code drawable is the
                // thumbData the request carries.
                msg.thumbData = BitmapUtils.compressThumb(iconBitmap, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                MainApplication.Companion.getInstance().getWxApi().sendReq(req);
            }


        } else {
            ConsoleLogUtils.logDebug("未安装微信");

        }
    }


    /**
     * Both storage permissions are requested only when neither is granted; if either is already
     * held, the code goes straight to shareQrImage. Request code 4 is matched in
     * onRequestPermissionsResult.
     */
    public final void autoObtainStoragePermission() {
        if (PermissionUtils.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && PermissionUtils.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 4);
            return;
        }
        shareQrImage();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 4) {
            // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE given the order of
            // the request array; a grant resumes the QR share, and a refusal shows the explanation
            // dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareQrImage();
            } else requestPermission();

        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
