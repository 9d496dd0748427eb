/*
 * Shows one web page in an X5 WebView and links it to the signed-in user. initData reads the
 * intent, stores the clock-in extras in the static fields and loads loadUrl. The client set in
 * initView writes token and userInfo into localStorage as each same-host page starts, calls
 * getFormAndroid once, and sends tel:, QR and other-host http(s) links out of the WebView. The
 * page reaches native code through WebJsBridge; picked media flows through mediaLauncher into
 * onMediaChosen, which copies on a worker thread and uploads through the bridge. webBean builds
 * the user JSON for localStorage, getFormAndroid and getUserMsg.
 */
package com.demo.module_yyt_public.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.PhotoToH5Bean;
import com.dalderen.lib_yyt_commonRes.bean.WebDownloadPdfData;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileHelper;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader;
import com.dalderen.lib_yyt_commonRes.utils.PhoneUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.WebBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.core.MainApplication;
import app.model.LoginStatusEvent;
import eventbus.EventBusHelper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The X5 web page of the menus (Router /webs/acts/X5WebActivity): loads "loadUrl" under the title
 * "urlTitle" (title bar hidden with isHead 0), hands the page the user's data (getFormAndroid, and
 * "userInfo" in localStorage) and answers its calls on "app" through {@link WebJsBridge}. The
 * clock-in extras stay in the static fields the other web pages read.
 */
public class X5WebActivity extends BaseActivity {
    /**
     * Overwritten by initData on every launch, so these hold the extras of the most recently
     * opened page, also for code outside this instance.
     */
    public static String clickInTime;
    public static int clockInTimeLate;
    public static String shouldClockInTime;
    public static String time;

    WebView webView;
    TextView titleView;
    private String loadUrl;
    private int source;
    private int cardType;
    /**
     * Set after the first getFormAndroid call, so the user data goes to the page once per screen
     * even when later pages finish loading.
     */
    private boolean dataSent;
    WebJsBridge jsBridge;
    /** The page's "choose photos or videos": the system picker, answering content Uris. */
    private final ActivityResultLauncher<String> mediaLauncher =
            registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), this::onMediaChosen);

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_show_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.act_web_webview);
        titleView = findViewById(R.id.act_web_title_title);
        findViewById(R.id.left_img).setOnClickListener(view -> finish());
        WebSettings settings = webView.getSettings();
        // The app's default header is appended to the stock user agent string rather than
        // replacing it.
        settings.setUserAgentString(settings.getUserAgentString() + " " + CommonUtils.INSTANCE.getDefaultHeader());
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pages are always fetched from the network, never from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A fixed zoom of 100 keeps page text at its designed size whatever the system font scale.
        settings.setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Pages of other hosts get no token or user data in their storage.
                if (!isOwnSite(url)) {
                    return;
                }
                // Runs at each start of a same-host page, so every navigation inside the site
                // writes the token and the userInfo JSON again.
                view.evaluateJavascript("javascript:window.localStorage.setItem('token','" + SpUtils.getToken() + "');"
                        + "window.localStorage.setItem('userInfo','" + new Gson().toJson(webBean()) + "');", null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the loading dialog on every finished page, including the one opened in
                // initData.
                LoadingDialogUtils.dismissLoading();
                if (!dataSent) {
                    // Calls the page's global getFormAndroid with the user JSON as a single-quoted
                    // string argument.
                    view.loadUrl("javascript:getFormAndroid('" + new Gson().toJson(webBean()) + "')");
                    dataSent = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Checks run in this order and the first match wins: a url containing tel:
                // anywhere is dialled with every tel: removed, a QR request opens the scanner, and
                // an http(s) url of another host opens outside the app. Returning false lets the
                // WebView load everything else itself, which covers same-host pages and other
                // schemes.
                if (url.contains("tel:")) {
                    PhoneUtils.dial(X5WebActivity.this, url.replace("tel:", ""));
                    return true;
                } else if (url.contains("app:url=QRCode")) {
                    jump(new Intent("QRActivity_XBKZ").putExtra("autoEnlarged", true), false);
                    return true;
                } else if ((url.startsWith("http://") || url.startsWith("https://")) && !isOwnSite(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }
        });
        // Every download link is handed to the system viewer; when no app can open it the error is
        // only printed.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (android.content.ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        jsBridge = new WebJsBridge(this, webView);
        webView.addJavascriptInterface(jsBridge, "app");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Missing extras leave the clock-in strings null and the numbers 0; source defaults to 2
        // and isHead to 1, which keeps the title bar shown.
        clickInTime = intent.getStringExtra("clickInTime");
        shouldClockInTime = intent.getStringExtra("shouldClockInTime");
        clockInTimeLate = intent.getIntExtra("clockInTimeLate", 0);
        time = intent.getStringExtra("time");
        cardType = intent.getIntExtra("cardType", 0);
        source = intent.getIntExtra("source", 2);
        WebViewHelper.INSTANCE.updateLayoutVisibility(intent.getIntExtra("isHead", 1) == 1, findViewById(R.id.title_rl), this);
        titleView.setText(StringUtils.nullToEmpty(intent.getStringExtra("urlTitle")));
        loadUrl = intent.getStringExtra("loadUrl");
        // With no url the screen logs and closes without loading anything or showing the dialog.
        if (StringUtils.isEmpty(loadUrl)) {
            ConsoleLogUtils.logDebug("找不到网址");
            finish();
        } else {
            LoadingDialogUtils.showLoading(this, null);
            webView.loadUrl(loadUrl);
        }
    }

    /** Whether the url is on the same host as the page this screen was opened with. */
    private boolean isOwnSite(String url) {
        // Compares hosts ignoring case; a url without a host, such as tel:, or a missing loadUrl
        // gives false.
        String host = Uri.parse(url).getHost();
        return host != null && loadUrl != null && host.equalsIgnoreCase(Uri.parse(loadUrl).getHost());
    }

    /** The signed-in user as the pages read it (userType 1 teacher, 0 parent with the child's class). */
    WebBean webBean() {
        com.dalderen.lib_yyt_commonRes.bean.AppBean appBean = MainApplication.Companion.requireInstance().getAppBean();
        WebBean bean = new WebBean();
        bean.setApp(true);
        // The first company's id, or 0 when the user has none.
        bean.setCompanyId(appBean.getCompanyList().size() > 0 ? appBean.getCompanyList().get(0).getId() : 0);
        bean.setUserId(appBean.getUser_id());
        bean.setSchoolId(appBean.getSchoolId());
        bean.setSchoolName(appBean.getSchoolName());
        bean.setUserName(appBean.getLogin_name());
        bean.setPhone(appBean.getMobile_phone());
        bean.setHeadPic(appBean.getHead_Pic());
        bean.setLevel(appBean.getLEVEL());
        bean.setSource(source);
        bean.setCardType(cardType);
        bean.setClickInTime(clickInTime);
        bean.setClockInTimeLate(clockInTimeLate);
        bean.setShouldClockInTime(shouldClockInTime);
        bean.setTime(time);
        bean.setSchoolType(1);
        bean.setToken(SpUtils.getToken());
        // When CommonUserType is YYTTeacherRole the userType is 1; otherwise a user with a child
        // gets 0 plus the child's class and id, and a user with neither keeps WebBean's default
        // userType.
        if ("YYTTeacherRole".equals(SpUtils.getValue("CommonUserType", ""))) {
            bean.setUserType(1);
        } else if (appBean.getBaby() != null) {
            bean.setUserType(0);
            bean.setClassId(appBean.getBaby().getClassId());
            bean.setStuId(appBean.getBaby().getId());
        }
        return bean;
    }

    /** Copies the chosen photos into the app's tempPhoto folder and uploads them together. */
    void onMediaChosen(List<Uri> uris) {
        // An empty or null answer, as when the picker is closed, uploads nothing.
        if (uris == null || uris.isEmpty()) {
            return;
        }
        LoadingDialogUtils.showLoading(this, "上传中，请稍后...");
        // Copying and uploading block, so they run on a worker thread and report back through the
        // bridge on the UI thread.
        new Thread(() -> {
            List<File> files = new ArrayList<>();
            List<PhotoToH5Bean> beans = new ArrayList<>();
            // Cleared first so paths from an earlier pick are not uploaded again.
            jsBridge.videoPaths.clear();
            for (Uri uri : uris) {
                String type = getContentResolver().getType(uri);
                // Videos, known by their content type, are copied as .mp4 and kept apart in
                // videoPaths; every other uri, including one with no known type, is copied as a
                // photo.
                if (type != null && type.startsWith("video/")) {
                    File video = jsBridge.copyToTemp(uri, "mp4");
                    if (video != null) {
                        jsBridge.videoPaths.add(video.getPath());
                    }
                    continue;
                }
                File copy = jsBridge.copyToTemp(uri, "jpg");
                // A uri that could not be copied is skipped, so files and beans stay the same
                // length and paired by index.
                if (copy != null) {
                    PhotoToH5Bean bean = new PhotoToH5Bean();
                    bean.setSuffix("jpg");
                    bean.setSize(copy.length());
                    files.add(copy);
                    beans.add(bean);
                }
            }
            // With any video, the first one is handed on with the photo lists to
            // prepareVideoUpload; with photos only they upload at once.
            if (jsBridge.videoPaths.size() > 0) {
                jsBridge.prepareVideoUpload((String) jsBridge.videoPaths.get(0), files, beans);
            } else {
                jsBridge.uploadFiles(beans, files);
            }
        }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and leaves the screen only when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * What the page calls on "app": the user, closing, an expired login, choosing photos (and videos) to upload,
     * and downloading a file to share.
     */
    public static class WebJsBridge {
        public final X5WebActivity hostActivity;
        public final WebView webView;

        public WebJsBridge(X5WebActivity hostActivity, WebView webView) {
            this.hostActivity = hostActivity;
            this.webView = webView;
        }

        @JavascriptInterface
        public String getUserMsg() {
            // Answers synchronously with the same user JSON that getFormAndroid receives.
            return new Gson().toJson(hostActivity.webBean());
        }

        @JavascriptInterface
        public void closeActivity() {
            hostActivity.finish();
        }

        @JavascriptInterface
        public void tokenInvalidateOut() {
            // Posts a LoginStatusEvent for subscribers elsewhere, then closes this screen.
            EventBusHelper.getDefault().post(new LoginStatusEvent());
            hostActivity.finish();
        }

        /** [count, type]: opens the picker, for photos, or photos and videos with type 2 or 3. */
        @JavascriptInterface
        public void uploadPhotoActivity(String content) {
            // content is a JSON array of integers: "[9,2]" gives type 2 and opens the picker on
            // all types, while "[9]" or "[9,1]" opens it on images only.
            List<Integer> params = new Gson().fromJson(content, new TypeToken<List<Integer>>() {
            }.getType());
            boolean videos = params != null && params.size() > 1 && (params.get(1) == 2 || params.get(1) == 3);
            hostActivity.runOnUiThread(() -> hostActivity.mediaLauncher.launch(videos ? "*/*" : "image/*"));
        }

        /** {"url", "fileName"}: downloads into the cache and shares it under its name. */
        @JavascriptInterface
        public void downloadFile(String json) {
            WebDownloadPdfData data = new Gson().fromJson(json, WebDownloadPdfData.class);
            // A missing url or file name logs and returns before any dialog or download starts.
            if (TextUtils.isEmpty(data.getUrl()) || TextUtils.isEmpty(data.getFileName())) {
                ConsoleLogUtils.logDebug("下载失败");
                return;
            }
            // Only the last path part is kept: a fileName of a/b.pdf is saved as b.pdf directly in
            // the cache folder.
            String name = new File(data.getFileName()).getName();
            hostActivity.runOnUiThread(() -> LoadingDialogUtils.showLoading(hostActivity, "下载中..."));
            new Thread(() -> {
                UploadCallback callback = new UploadCallback(this, name);
                // try-with-resources closes the response on every path; a non-2xx status, a
                // missing body or any thrown error ends in callback.onError on the UI thread.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(data.getUrl()).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        hostActivity.runOnUiThread(callback::onError);
                        return;
                    }
                    String path = FileHelper.INSTANCE.writeResponseToFile(response.body(), FileHelper.INSTANCE.getCachePath() + "/" + name, null);
                    hostActivity.runOnUiThread(() -> callback.onSuccess(path));
                } catch (Exception e) {
                    hostActivity.runOnUiThread(callback::onError);
                }
            }).start();
        }

        File copyToTemp(Uri uri, String suffix) {
            // Files land in tempPhoto under the app's private files folder; mkdirs does nothing
            // when the folder already exists.
            File dir = new File(hostActivity.getFilesDir(), "tempPhoto");
            dir.mkdirs();
            File copy = new File(dir, timeName() + "." + suffix);
            try (InputStream in = hostActivity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[64 * 1024];
                int len;
                // Copies in 64 KiB chunks until read reports the end.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                return copy;
            } catch (Exception e) {
                LogUtils.e("复制文件出错" + e);
                return null;
            }
        }

        private static String timeName() {
            // Strips the dashes, spaces and colons from the pattern's output, leaving only digits
            // in the order yyyyMMddHHmmssSSS.
            return DateUtils.currentTimeWithPattern("yyyy-MM-dd HH:mm:ss SSS").replace("-", "").replace(" ", "").replace(":", "");
        }

        /** Uploads the files in order, each bean taking its file's path, and hands the beans to the page. */
        void uploadFiles(List beans, List files) {
            // beans must hold at least as many entries as files: entry i takes the uploaded path
            // of file i after replaceDomain. Uploads run one after another on the calling thread.
            try {
                for (int i = 0; i < files.size(); i++) {
                    String url = ObsUploader.INSTANCE.uploadFile((File) files.get(i));
                    ((PhotoToH5Bean) beans.get(i)).setPaht(ObsUploader.INSTANCE.replaceDomain(url));
                }
                // The page's getFormAndroidUploadResource receives the bean list as a JSON array,
                // only after every file has uploaded.
                String js = "javascript:getFormAndroidUploadResource('" + new Gson().toJson(beans) + "')";
                hostActivity.runOnUiThread(() -> {
                    LoadingDialogUtils.dismissLoading();
                    webView.loadUrl(js);
                });
            } catch (Exception e) {
                hostActivity.runOnUiThread(() -> {
                    LoadingDialogUtils.dismissLoading();
                    ConsoleLogUtils.logDebug("上传出错了");
                });
            }
        }

        void shareFile(File file, String title) {
            // The authority, the package name plus .fileProvider, must match the FileProvider
            // declared for the app, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(hostActivity, hostActivity.getPackageName() + ".fileProvider", file);
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            // The type comes from the extension: b.pdf gives pdf and application/pdf, and an
            // unknown extension falls back to application/octet-stream.
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // The read grant lets the chosen app open the content uri.
            Intent send = new Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .setType(mime != null ? mime : "application/octet-stream")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            hostActivity.startActivity(Intent.createChooser(send, title));
        }

        public static void shareFileNow(WebJsBridge bridge, File file, String title) {
            bridge.shareFile(file, title);
        }

        /** The videos chosen and not yet compressed, the head first; the temp dir and file of the current step. */
        final List videoPaths = new ArrayList();
        String tempDir;
        File tempFile;

        /** Compresses the video into a new temp .mp4 on a worker, which then takes the next one or uploads all. */
        void prepareVideoUpload(String videoPath, List videoFiles, List videoBeans) {
            // tempDir first names the tempPhoto folder so it can be created, then has the
            // timestamped .mp4 name appended, leaving it equal to tempFile's path.
            tempDir = hostActivity.getFilesDir().getAbsolutePath() + "/tempPhoto";
            new File(tempDir).mkdirs();
            tempDir += "/" + timeName() + ".mp4";
            tempFile = new File(tempDir);
            // The task gets this bridge, the video path, a fresh bean for that video and the photo
            // lists that are uploaded along with it.
            new Thread(new VideoCompressUploadTask(this, videoPath, new PhotoToH5Bean(), videoFiles, videoBeans)).start();
        }

        /** The video's first frame. */
        Bitmap getVideoThumbnail(String path) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // An error from setDataSource or getFrameAtTime reaches the caller, while the
                // finally block still releases the retriever and only logs a failing release.
                retriever.setDataSource(path);
                return retriever.getFrameAtTime();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    LogUtils.e("视频首帧" + e);
                }
            }
        }

        /** Uploads the video's first-frame image and keeps its path in the video's bean. */
        static void uploadFirstPicNow(WebJsBridge bridge, PhotoToH5Bean photo, File file) {
            try {
                // On failure the error is logged and swallowed, leaving firstPic unset.
                photo.setFirstPic(ObsUploader.INSTANCE.replaceDomain(ObsUploader.INSTANCE.uploadFile(file)));
            } catch (Exception e) {
                LogUtils.e("上传返回的数据首图上传报错了吗---" + e);
            }
        }

        static void uploadVideosNow(WebJsBridge bridge, List beans, List files) {
            bridge.uploadFiles(beans, files);
        }

        static X5WebActivity getActivity(WebJsBridge bridge) {
            return bridge.hostActivity;
        }

        static List getVideoPaths(WebJsBridge bridge) {
            return bridge.videoPaths;
        }

        static String getTempDir(WebJsBridge bridge) {
            return bridge.tempDir;
        }

        static void setTempDir(WebJsBridge bridge, String tempDir) {
            bridge.tempDir = tempDir;
        }

        static File getTempFile(WebJsBridge bridge) {
            return bridge.tempFile;
        }

        static void setTempFile(WebJsBridge bridge, File tempFile) {
            bridge.tempFile = tempFile;
        }
    }
}
