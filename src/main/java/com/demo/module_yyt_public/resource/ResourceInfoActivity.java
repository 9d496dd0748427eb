/*
 * Shows a resource as a PDF on screen and lets the user hand its PDF, Word or Excel version to
 * another app. initView reads the URLs and the title from the Intent, shows one button per format
 * named in the "type" extra, and starts showPdfThread. That thread reuses a cached copy or
 * downloads one, then posts seePdf to the main looper. A button click stores the format in
 * downType, which the permission steps and doDownloadFile read to pick the URL and later the MIME
 * type. Before Android Q, DownloadManager saves into public Downloads; from Q on, the presenter
 * writes into the FileHelper cache path and calls back toSaveShareFile.
 */
package com.demo.module_yyt_public.resource;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.FileHelper;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SdkVersionUtils;
import com.tencent.smtt.sdk.WebView;

import androidx.activity.result.contract.ActivityResultContracts;
import dialog.confirm.ConfirmDialog;
import androidx.activity.result.ActivityResultLauncher;
import util.ColorUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ResourceInfoActivity extends BaseActivityNew<ResourcePresenter> implements ResourceContract.IVIew {

    com.tencent.smtt.sdk.WebView mWebview;
    TextView titleTv;
    TextView tv_xlsx;
    TextView tv_pdf;
    TextView tv_word;

    private PDFView webPdf;
    /**
     * Format chosen by the last button click: 1 is Excel, 2 is PDF, 3 is Word. Any other value
     * makes the download dispatch and the MIME choice do nothing.
     */
    private int downType;
    /**
     * URLs taken from the Intent extras fileUrl, fileWordUrl and fileExcelUrl. mPdfUrl also feeds
     * the on-screen preview, and a missing or empty one stops initView before any button is shown.
     */
    private String mPdfUrl;
    private String fileWordUrl;
    private String fileExcelUrl;
    /**
     * Name and full path of the latest share download. doDownloadFile or oldDownloadFile sets them
     * and the createDocument callback reads them back, so each new download replaces what an
     * earlier one left here.
     */
    private String mDownloadFilePath = "";
    private String mDownloadFileName = "";
    /**
     * Every runnable this screen posts to handler is kept here so that onDestroy can remove any
     * that are still waiting. The showPdfThread runnable is added too, although it runs on its own
     * thread, so removeCallbacks finds nothing for it.
     */
    private ArrayList<Runnable> runnableList = new ArrayList<>();
    private volatile boolean isStop = false;
    private String cacheUrl = "";
    /**
     * Last path segment of mPdfUrl, used as the cache file name: a URL ending in /docs/a.pdf gives
     * "a.pdf". Two URLs that end in the same segment therefore map to one cache file.
     */
    private String pdfName = "error";

    /**
     * Created on the main looper the first time a PDF is to be shown. onDestroy sets it back to
     * null.
     */
    private Handler handler = null;
    /**
     * Title from the Intent. It is also passed to FileHelper.buildFileName to name downloads from
     * Android Q on.
     */
    private String standName = "";
    /**
     * Waits for the DownloadManager download started before Android Q; onDestroy unregisters it
     * if the download has not finished.
     */
    private BroadcastReceiver downloadReceiver;


    /**
     * The presenter keeps this activity as its view and calls toSaveShareFile on it once a
     * download is written.
     */
    @Override
    public ResourcePresenter initPresenter() {
        return new ResourcePresenter(this);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_activity_resource_info;
    }

    /**
     * Runs DownloadPdfAndShow off the main thread. Interrupting it in onDestroy does not reach an
     * OkHttp call it has already enqueued, because that call runs on OkHttp's own threads.
     */
    private Thread showPdfThread;

    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        mWebview = findViewById(R.id.act_web_webview);
        tv_xlsx = findViewById(R.id.tv_xlsx);
        tv_pdf = findViewById(R.id.tv_pdf);
        tv_word = findViewById(R.id.tv_word);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_xlsx).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_pdf).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_word).setOnClickListener(this::onViewClicked);
        showContent();
        titleTv.setVisibility(View.VISIBLE);
        String type = null;
        try {
            standName = getIntent().getStringExtra("standName");
            mPdfUrl = getIntent().getStringExtra("fileUrl");
            fileWordUrl = getIntent().getStringExtra("fileWordUrl");
            fileExcelUrl = getIntent().getStringExtra("fileExcelUrl");
            LogUtils.e("展示文件：pdf:" + mPdfUrl);
            LogUtils.e("展示文件：word:" + fileWordUrl);
            LogUtils.e("展示文件：excel:" + fileExcelUrl);
            type = getIntent().getStringExtra("type");
            titleTv.setText(standName);
            // With no PDF URL this return leaves initView at once: no format button is shown, and
            // neither the loading dialog nor the thread is started.
            if (mPdfUrl == null || mPdfUrl.equals("")) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Formats are matched by substring, so a type such as "PDF,WORD" shows both the PDF and
        // the Word buttons.
        if (type.contains("PDF")) {
            tv_pdf.setVisibility(View.VISIBLE);
        }
        if (type.contains("WORD")) {
            tv_word.setVisibility(View.VISIBLE);
        }
        if (type.contains("XLSX")) {
            tv_xlsx.setVisibility(View.VISIBLE);
        }

        // seePdf dismisses this dialog when the file is shown; onFailure, an error answer and a
        // download cut short dismiss it too.
        LoadingDialogUtils.showLoading(this, "加载中...");
        Runnable r = new Runnable() {
            @Override
            public void run() {
                DownloadPdfAndShow();
            }
        };
        showPdfThread = new Thread(r);
        runnableList.add(r);
        showPdfThread.start();
    }

    //下载PDF并显示
    private void DownloadPdfAndShow() {
        //下载到APP的缓存目录
        cacheUrl = getCacheDir().getAbsolutePath();
        pdfName = mPdfUrl.substring(mPdfUrl.lastIndexOf("/") + 1);
        File dest = new File(cacheUrl, pdfName);
        LogUtils.e("缓存路径：" + cacheUrl);
        LogUtils.e("缓存路径：" + "名称：" + pdfName);
        // A file already in the cache is shown without any network request, posted to the main
        // looper like a finished download, since this runs on showPdfThread.
        if (dest.exists()) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    seePdf(dest);
                }
            };
            handler.post(runnable);
            runnableList.add(runnable);
        } else {
            // enqueue hands the call to OkHttp's threads and returns at once, so showPdfThread
            // ends here and onResponse runs elsewhere.
            Request request = new Request.Builder().url(mPdfUrl).build();
            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // An error answer is not written to the cache file, which every later open
                    // would show in place of the PDF without asking again.
                    if (!response.isSuccessful()) {
                        response.close();
                        LoadingDialogUtils.dismissLoading();
                        return;
                    }
                    BufferedSink bufferedSink = null;
                    try {
                        // Okio.sink opens the file for writing from its start, so any old content
                        // is replaced rather than appended to.
                        if (!dest.exists()) {
                            dest.createNewFile();
                        }
                        bufferedSink = Okio.buffer(Okio.sink(dest));
                        Source source = response.body().source();
                        // writeAll copies the whole body before the preview is posted, so seePdf
                        // only ever receives a fully written file.
                        bufferedSink.writeAll(source);
                        bufferedSink.close();
                        // handler is bound to the main looper explicitly, so creating it here on
                        // an OkHttp thread still runs seePdf on the UI thread.
                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                        }
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                seePdf(dest);
                            }
                        };
                        handler.post(runnable);
                        runnableList.add(runnable);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A download cut short is not kept as the cached copy either, and the
                        // dialog is closed as for a failed request.
                        dest.delete();
                        LoadingDialogUtils.dismissLoading();
                    } finally {
                        if (bufferedSink != null) {
                            bufferedSink.close();
                        }
                    }
                }
            });
        }

    }

    /**
     * Before Android Q, a grant of either storage permission is enough to start the download. With
     * neither granted, both are requested under code 4, which onRequestPermissionsResult handles.
     * From Q on, no permission is checked and the download starts directly.
     */
    private void autoObtainStoragePermission() {
        if (!SdkVersionUtils.INSTANCE.isAndroidQOrLater()) {
            int readReadStorage = ColorUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeReadStorage = ColorUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (readReadStorage == PackageManager.PERMISSION_GRANTED || writeReadStorage == PackageManager.PERMISSION_GRANTED) {
                if (downType == 1) {
                    doDownloadFile(fileExcelUrl, 1);
                } else if (downType == 2) {
                    doDownloadFile(mPdfUrl, 2);
                } else if (downType == 3) {
                    doDownloadFile(fileWordUrl, 3);
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 4);
            }
        } else {
            if (downType == 1) {
                doDownloadFile(fileExcelUrl, 1);
            } else if (downType == 2) {
                doDownloadFile(mPdfUrl, 2);
            } else if (downType == 3) {
                doDownloadFile(fileWordUrl, 3);
            }
        }
    }

    /**
     * Lets the user pick a destination document of any type. For a non-null Uri, a new thread
     * copies the file at mDownloadFilePath into it and then opens the share chooser with the
     * current downType. A cancelled pick gives null and does nothing.
     */
    private final ActivityResultLauncher<String> createDocument = registerForActivityResult(
            new ActivityResultContracts.CreateDocument("*/*"),
            uri -> {
                if (uri == null) return;

                new Thread(() -> {
                    // 复制文件
                    FileHelper.INSTANCE.copyFileToUri(mDownloadFilePath, uri);
                    toShareFile(new File(mDownloadFilePath), downType);
                }).start();
            }
    );


    /**
     * Shows the loading dialog, which toShareFile or a failure path closes. From Android Q on, the
     * saved name is built from the URL's file name and standName and placed in the FileHelper
     * cache path. The presenter downloads to that path and calls toSaveShareFile on success.
     */
    private void doDownloadFile(String path, int type) {
        LoadingDialogUtils.showLoading(this, "下载中...");
        if (!SdkVersionUtils.INSTANCE.isAndroidQOrLater()) {
            oldDownloadFile(path, type);
            return;
        }
        String originalName = FileHelper.INSTANCE.getFileNameFromUrl(path);
        mDownloadFileName = FileHelper.INSTANCE.buildFileName(originalName, standName);
        mDownloadFilePath = FileHelper.INSTANCE.getCachePath() + "/" + mDownloadFileName;
        File localFile = new File(mDownloadFilePath);
        // 启动网络下载
        mPresenter.downloadResource(path, type, mDownloadFilePath);
    }


    /**
     * Used before Android Q. It downloads into public Downloads through the system
     * DownloadManager and shares the file when the download completes. A file with the same name
     * that already exists is shared at once, without downloading it again.
     */
    private void oldDownloadFile(String url, int type) {
        String originalName = FileHelper.INSTANCE.getFileNameFromUrl(url);
        mDownloadFileName = originalName;
        // Only the URL's file name is used here, without standName, so this name differs from the
        // one doDownloadFile builds on Android Q.
        mDownloadFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + mDownloadFileName;
        File downloadFile = new File(mDownloadFilePath);
        LogUtils.e("缓存路径：" + "名称：" + downloadFile.getPath() + "    " + downloadFile.exists());
        if (downloadFile.exists()) {
            toShareFile(downloadFile, type);
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mDownloadFileName);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = downloadManager.enqueue(request);
        // The file is shared once the DownloadManager reports this download complete, and only if
        // it succeeded; a failed download just closes the dialog.
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // ACTION_DOWNLOAD_COMPLETE is sent for every download, so broadcasts for other ids
                // are ignored and the receiver stays registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistering and clearing the field here keeps onDestroy from unregistering the
                // same receiver a second time.
                unregisterReceiver(this);
                downloadReceiver = null;
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = downloadManager.query(query);
                // A download that ends without STATUS_SUCCESSFUL, or whose row is gone, also sends
                // the broadcast; that case ends here by only closing the dialog.
                if (cursor != null && cursor.moveToFirst()
                        && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    toShareFile(downloadFile, type);
                } else {
                    LoadingDialogUtils.dismissLoading();
                }
            }
        };
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Only explains why storage access is needed. Both buttons just close the dialog and no new
     * request is made, so the user has to tap a format again.
     */
    private void requestPermission() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, R.style.dialog_style);
        confirmDialog.setDescText("为了向您提供优质服务，本应用可能需要获取存储权限，系统将弹框提示，建议您允许获取相关权限")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setCancelListener(dialog -> {
                    ((ConfirmDialog) dialog).dismiss();
                })
                .setConfirmListener(dialog -> {
                    ((ConfirmDialog) dialog).dismiss();
                })
                .show();
    }

    /**
     * recycle frees the PDF view's resources, and removing queued runnables keeps seePdf from
     * running on a finished screen. The receiver is unregistered only while a download is still
     * pending, because onReceive clears the field once that download is done.
     */
    @Override
    public void onDestroy() {
        if (webPdf != null) {
            webPdf.recycle();
        }
        webPdf = null;

        if (handler != null) {
            for (Runnable runnable : runnableList) {
                handler.removeCallbacks(runnable);
            }
        }
        handler = null;
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
        if (showPdfThread != null) {
            showPdfThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Has to run on the main thread, which is why both callers post it through handler. It closes
     * the loading dialog before loading, and exceptions thrown while setting up the view are only
     * printed.
     */
    private void seePdf(File file) {
        LoadingDialogUtils.dismissLoading();
        try {
            // 加载 PDF 文件
            webPdf = findViewById(R.id.pdfview); // 在布局中定义一个 PDFView
            webPdf
                    .fromFile(file) // 使用下载后的本地文件
                    .defaultPage(0)
                    .enableSwipe(true)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the local file into a content Uri through FileProvider. getUriForFile throws
     * IllegalArgumentException when the file lies outside the paths configured for that authority.
     */
    private void toShareFile(File file, int type) {
        LoadingDialogUtils.dismissLoading();
        Uri fileUri = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", file);
        toShareFile(fileUri, type);
    }


    /**
     * Only the first result is checked; it belongs to WRITE_EXTERNAL_STORAGE, the first permission
     * requested in autoObtainStoragePermission. An empty array means the request was cancelled and
     * is treated like a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 4) {
            // 如果请求被取消，结果数组是空的
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (downType == 1) {
                    doDownloadFile(fileExcelUrl, 1);
                } else if (downType == 2) {
                    doDownloadFile(mPdfUrl, 2);
                } else if (downType == 3) {
                    doDownloadFile(fileWordUrl, 3);
                }
            } else {
                // 权限被拒绝，弹框说明需要存储权限
                requestPermission();
            }
        } else {
            // 如果是处理其他请求的结果
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Back closes the screen. Each format button stores its downType before the permission check
     * so that the later steps know which URL to fetch.
     */
    public void onViewClicked(View v) {
        int resourceId = v.getId();
        if (resourceId == R.id.left_img) {
            finish();
        } else if (resourceId == R.id.tv_xlsx) {
            LogUtils.e("开始下载：xlsx:" + fileExcelUrl);
            downType = 1;
            autoObtainStoragePermission();
        } else if (resourceId == R.id.tv_pdf) {
            LogUtils.e("开始下载：pdf:" + mPdfUrl);
            downType = 2;
            autoObtainStoragePermission();
        } else if (resourceId == R.id.tv_word) {
            LogUtils.e("开始下载：word:" + fileWordUrl);
            downType = 3;
            autoObtainStoragePermission();
        }

    }

    /**
     * Called by the presenter on the main looper once the file at its path is fully written.
     */
    @Override
    public void toSaveShareFile(File file, int type) {
        toShareFile(file, type);
    }

    //使用其他 APP 打开
    private void toShareFile(Uri uri, int type) {
        Intent intent2 = new Intent(Intent.ACTION_SEND);
        intent2.putExtra(Intent.EXTRA_STREAM, uri);
        if (type == 1) {
            intent2.setType("application/xlsx");
        } else if (type == 2) {
            intent2.setType("application/pdf");
        } else if (type == 3) {
            intent2.setType("application/doc");
        }
        startActivity(Intent.createChooser(intent2, "share"));
    }


}
