/*
 * Downloads a remote file and previews it inside the activity with the X5 TbsReaderView. initView
 * finds the title and container views, sets the title and calls downloadFile with url; fileExt
 * names the saved file and tells the reader which format to open. On success the file is saved in
 * a tempFile folder under the app's files directory, and a reader view is added to the container
 * and opened on that path. On failure a debug message is shown and the loading dialog is closed.
 * onDestroy stops the reader if one was created.
 */
package com.demo.module_yyt_public.web;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.tencent.smtt.sdk.TbsReaderView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import app.task.Router;
import okhttp3.Call;

public class DownFileX5Activity extends BaseActivity implements TbsReaderView.ReaderCallback {

    public TextView titleTv;
    public String fileExt;
    public LinearLayout container;
    public TbsReaderView readerView;
    public String url;
    public File file;

    public void onViewClicked(View view) {
        finish();
    }

    public void downloadFile(String url) {
        LoadingDialogUtils.showLoading(this,null);
        // The file is saved as <current millis>.<fileExt> in filesDir/tempFile, so with fileExt
        // pdf a name looks like 1712345678901.pdf and each download gets its own file.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(getApplicationContext().getFilesDir().getAbsolutePath() + "/tempFile", System.currentTimeMillis() + "." + fileExt) {
            @Override
            public void onResponse(File file, int id) {
                LoadingDialogUtils.dismissLoading();
                LogUtils.e(file.getPath());
                DownFileX5Activity.this.file = file;
                // 加载文件
                readerView = new TbsReaderView(DownFileX5Activity.this, DownFileX5Activity.this);
                container.addView(readerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                // 显示文件
                Bundle localBundle = new Bundle();
                localBundle.putString("filePath", file.getPath());
                localBundle.putString("tempPath", getApplicationContext().getFilesDir().getAbsolutePath() + "/tempFile");
                // preOpen is asked about the extension first; if it says the format cannot be
                // opened, nothing is shown and the downloaded file stays on disk.
                if (readerView.preOpen(fileExt, false)) {
                    readerView.openFile(localBundle);
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.logDebug("下载失败");
                LoadingDialogUtils.dismissLoading();
            }
        });
    }
    @Override
    public void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.web_activity_load;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection runs before downloadFile below reads url and fileExt, so both must be set by
        // then.
        Router.getInstance().inject(this);
        titleTv = findViewById(R.id.title_tv);
        container = findViewById(R.id.ll);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("文件预览");
        downloadFile(url);
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // readerView stays null unless a download succeeded, so the check skips onStop when no
        // reader was ever built.
        if (readerView != null) {
            readerView.onStop();
        }
    }
}
