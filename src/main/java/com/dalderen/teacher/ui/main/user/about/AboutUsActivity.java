/*
 * Shows the about screen with the app version, policy pages and an update flow, plus a hidden logo
 * tap sequence that toggles a stored console flag. On start the presenter is asked for update
 * info; showUpdate stores it in updateData and, when a newer version exists, changes the update
 * label, which the click handler checks before opening the update dialog. The dialog downloads the
 * package with a progress bar and passes the file to installApk, which either launches the system
 * installer or, on newer Android without install permission, opens the unknown-sources settings
 * page, whose result starts a second download.
 */
package com.dalderen.teacher.ui.main.user.about;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.demo.module_yyt_public.web.WebActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.UpdateVersionBean;
import com.dalderen.lib_yyt_commonRes.utils.IteratorUtil;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.VersionCompareUtils;
import com.dalderen.teacher.R;
import com.braveren.base.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import kvstore.KvStore;
import kvstore.KvStoreFactory;
import app.update.UpdatePresenter;
import app.update.UpdateView;

public class AboutUsActivity extends BaseActivity<UpdatePresenter> implements UpdateView {
    public ImageView logoIv;
    public TextView versionsTv;
    public TextView titleTv;
    public TextView updateTv;
    public LinearLayout updateLl;
    public LinearLayout companyLl;

    /**
     * Latest update payload from showUpdate, read by the update click and by onActivityResult; it
     * stays null until a response with data arrives.
     */
    public UpdateVersionBean.DataBean updateData;
    public UpdatePresenter presenter;
    /**
     * Directory chosen for the most recent download, shared by downloadApk and the dialog's
     * download.
     */
    public String downloadDir;

    /**
     * Start of the current three-second tap window on the logo; because it starts at 0, the first
     * tap always opens a new window.
     */
    public long lastClickTime = 0;
    /**
     * Logo taps counted in the current window; a value of 6 before a tap means that tap is the
     * seventh.
     */
    public int clickCount = 0;

    @Override
    public UpdatePresenter initPresenter() {
        presenter = new UpdatePresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_aboutus;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        logoIv = findViewById(R.id.left_img);
        versionsTv = findViewById(R.id.versions_tv);
        updateTv = findViewById(R.id.udapte_tv);
        updateLl = findViewById(R.id.update_ll);
        companyLl = findViewById(R.id.company_ll);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.update_ll).setOnClickListener(this::onViewClicked);
        findViewById(R.id.udapte_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.company_ll).setOnClickListener(this::onViewClicked);
        findViewById(R.id.usage_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.privacy_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.baby_ys_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_logo).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("关于我们");
        versionsTv.setText(IteratorUtil.getVersionName(this));
        // Starts the update check; the reply comes back through showUpdate or showError.
        presenter.checkUpdate(2001);
    }

    @Override
    public void initData() {
    }

    @Override
    public void showUpdate(UpdateVersionBean bean) {
        // Responses without data are ignored and leave updateData unchanged.
        if (bean.getData() != null) {
            updateData = bean.getData();
            if (VersionCompareUtils.hasNewVersion(bean.getData(), this)) {
                // This label text also serves as the flag the click handler tests, so the two
                // strings must stay identical.
                updateTv.setText("立即更新");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by openUnknownSourceSettings, so this runs when the user
        // comes back from the install-permission page; the package is then downloaded again with
        // no progress bar.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // 可安装未知来源应用
            Toast.makeText(this, "安装应用", Toast.LENGTH_SHORT).show();
            downloadApk(StringUtils.nullToEmpty(updateData.getUrl()),null);
            ConsoleLogUtils.logDebug("正在更新");
        }
    }

    @Override
    public void showError(String errorMsg) {
        ConsoleLogUtils.logDebug(errorMsg);
    }

    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_img) {
            finish();
        } else if (viewId == R.id.update_ll || viewId == R.id.udapte_tv) {
            // Opens the dialog only once showUpdate has switched the label to the update text.
            if ("立即更新".equals(updateTv.getText().toString())) {
                showUpdateDialog(updateData);
            }
        } else if (viewId == R.id.company_ll) {
        } else if (viewId == R.id.usage_tv) {
            /**
             * 产品协议
             */
            WebActivity.Companion.start(this, "https://www.edu-portal.example/xy/xbkz-index.html","产品使用协议",true,true,true);
        } else if (viewId == R.id.privacy_tv) {
            /**
             * 隐私条约
             */
            WebActivity.Companion.start(this, "https://www.edu-portal.example/policy/xbkz-index.html", "用户隐私政策",true,true,true);
        } else if (viewId == R.id.baby_ys_tv) {
            /**
             * 少儿隐私条约
             */
            WebActivity.Companion.start(this, "https://www.edu-portal.example/protectionStatement/xbkz-index.html", "儿童隐私保护声明",true,true,true);
        } else if (viewId == R.id.iv_logo) {
            // The window restarts when more than 3000 ms have passed since it began, not since the
            // last tap. For taps at 0, 400, 800, 1200, 1600, 2000 and 2400 ms, the count is 6 on
            // the seventh tap, so that tap flips key_console_status; later taps in the same window
            // count past 6 and do nothing until a new window starts.
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastClickTime > 3000){
                lastClickTime = nowTime;
                clickCount = 0;
            }
            if (clickCount == 6){
                KvStore sp = KvStoreFactory.INSTANCE.open("qlt_data");
                boolean isOpen = sp.getBoolean("key_console_status", false);
                // Stores the inverse of the current value, and the toast below reports the new
                // state.
                sp.putBoolean("key_console_status", !isOpen);
                if (!isOpen){
                    ToastUtil.INSTANCE.showLongToast("已开启 调试模式");
                }else{
                    ToastUtil.INSTANCE.showLongToast("已关闭 调试模式");
                }
            }
            ++clickCount;
        }
    }

    /**
     * Downloads url to a fixed file name and installs it on success; view is cast to a progress
     * bar and may be null, as it is when called from onActivityResult, in which case no progress
     * is shown.
     */
    public final void downloadApk(String url, View view) {
        //获取到是否有sd卡
        ProgressBar progressBar = (ProgressBar) view;
        // The external cache is used when shared storage is mounted or built in; otherwise the
        // app's internal files directory holds the download.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            downloadDir = getExternalCacheDir().getPath();
        } else {
            downloadDir = getFilesDir().getAbsolutePath();
        }
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(downloadDir, "newApp.apk") {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        if (progressBar != null) {
                            progressBar.setProgress((int) progress);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ConsoleLogUtils.logDebug(e.getMessage());
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        installApk(response);
                    }
                });
    }

    //安装应用的意图
    public void installApk(File apk) {
        // A null file does nothing. For any other file the process is killed at the end, even if
        // starting the installer threw, unless the permission branch returns first.
        if (apk != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                int currentapiVersion = Build.VERSION.SDK_INT;
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // 参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
                Uri apkUri = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", apk);
                // The package MIME type makes the system route this view intent to the installer.
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

                // On Android 8 and later without install permission, the settings page is opened
                // and the installer intent is still started; the method then returns without
                // killing the process, so the app stays alive for onActivityResult.
                if (currentapiVersion >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                    openUnknownSourceSettings();
                    startActivity(intent);
                    return;
                }
                // The installer is started only if some activity can handle the intent.
                if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    startActivity(intent);
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Shows a non-cancellable update dialog for data; nothing is shown when data is null or its
     * edition is null or empty.
     */
    public final void showUpdateDialog(UpdateVersionBean.DataBean data) {
        if (data == null || "".equals(StringUtils.nullToEmpty(data.getEdition()))) {
            return;
        }
        Dialog updateDialog = new Dialog(this, R.style.DialogFullscreen);
        updateDialog.setContentView(R.layout.yyt_dialog_update);
        updateDialog.setCancelable(false);

        TextView msgTv = updateDialog.findViewById(R.id.dialog_update_msg);
        TextView sureTv = updateDialog.findViewById(R.id.dialog_update_sure);
        ImageView cancelIv = updateDialog.findViewById(R.id.dialog_update_cancel);
        ProgressBar progressBar = updateDialog.findViewById(R.id.dialog_update_progress_bar);
        progressBar.setMax(100);

        // A non-zero isUpdate hides the close icon, and since the dialog cannot be cancelled,
        // updating is then the only way out of it.
        if (data.getIsUpdate() != 0) {
            cancelIv.setVisibility(View.GONE);
        }

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the button for the progress bar, so the same dialog cannot start a second
                // download while one is running.
                sureTv.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                ConsoleLogUtils.logDebug("正在更新");

                //获取到是否有sd卡
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                        || !Environment.isExternalStorageRemovable()) {
                    downloadDir = getExternalCacheDir().getPath();
                } else {
                    downloadDir = getFilesDir().getAbsolutePath();
                }

                // An empty URL is logged and no request is made.
                if ("".equals(data.getUrl())) {
                    ConsoleLogUtils.logDebug("下载路径无效");
                    return;
                }

                OkHttpUtils
                        .get()
                        .url(StringUtils.nullToEmpty(data.getUrl()))
                        .build()
                        .execute(new FileCallBack(downloadDir, "newApp.apk") {
                            @Override
                            public void inProgress(float progress, long total, int id) {
                                super.inProgress(progress, total, id);
                                // Scaled by 100 to match the bar's max of 100, so a progress of
                                // 0.42 shows as 42.
                                progressBar.setProgress((int) (progress * 100));
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ConsoleLogUtils.logDebug(e.getMessage());
                                // On failure the button comes back so the user can try again.
                                progressBar.setVisibility(View.GONE);
                                sureTv.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                installApk(response);
                            }
                        });
            }
        });
        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
        // The update description is wrapped in a grey font tag and parsed as legacy HTML, so any
        // markup in it is rendered rather than shown as text.
        msgTv.setText(Html.fromHtml(new StringBuffer().append("<font size='13' color='#999999'>").append(data.getUpdateDesc()).append("</font>").toString(),
                Html.FROM_HTML_MODE_LEGACY));
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.show();
    }

    /**
     * Opens the system page for allowing installs from this package; the result returns to
     * onActivityResult under request code 1001.
     */
    public final void openUnknownSourceSettings() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 1001);
    }
}
