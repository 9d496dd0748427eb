/*
 * Shows the files inside one netdisk entry, given by the "id" extra, and lets the user upload a
 * new one. The upload icon launches a system picker, and onActivityResult copies the chosen
 * content into app-private storage under a timestamped name. uploadFile then posts that copy as
 * multipart form data, and on a 200 status the returned URL is registered through
 * presenter.addFile. When the presenter reports that result, onResultReceived reloads the page
 * with loadFilesPage, whose data arrives in onFilesLoaded and replaces the list adapter.
 * Pull-to-refresh is disabled, so these calls are the only way the list changes.
 */
package com.demo.module_yyt_public.netdisc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import talmelio.TalmeLioFileView;
import talmelio.TalmeLioFilesAdapter;
import talmelio.TalmeLioFilesPresenter;

import app.core.MainApplication;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.TalmeLioFilesBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.support.AppConstants;

import okhttp3.Call;

public class TalmeLioFileListActivity extends BaseActivityNew<TalmeLioFilesPresenter> implements TalmeLioFileView {


    public TalmeLioFilesPresenter presenter;
    /**
     * Current user's id from the app bean, passed to addFile along with the uploaded file's URL.
     */
    public int userId;


    public XRecyclerView recyclerView;
    public TextView titleTv;
    public ImageView leftImg;
    public TextView rightTv;
    public ImageView rightImg;
    public Integer schoolId;
    /**
     * Entry whose contents are shown; it defaults to 0 when the "id" extra is absent and is the
     * parent id for both listing and addFile.
     */
    public int fileId;

    @Override
    public TalmeLioFilesPresenter initPresenter() {
        presenter = new TalmeLioFilesPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleTv = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.rect_view);
        leftImg = findViewById(R.id.left_img);
        rightTv = findViewById(R.id.right_tv);
        rightImg = findViewById(R.id.right_img);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);

        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(this));
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();

        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        fileId = getIntent().getIntExtra("id", 0);
        titleTv.setText("网盘档案");
        titleTv.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.drawable.fileshangchuan);
        rightImg.setVisibility(View.VISIBLE);
        // The first load happens only here, after schoolId and fileId are set, since loadFilesPage
        // needs both.
        presenter.loadFilesPage(fileId, schoolId);
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {


        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_img) {
            pickFile();
        }

    }

    public void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        try {
            // The picked file comes back through onActivityResult, sent with request code 200.
            startActivityForResult(intent, 200);
        } catch (Exception e) {
            ConsoleLogUtils.logDebug("请安装文件管理器");
        }
    }

    public final void uploadFile(final File file) {
        // The multipart filename sent is "file&" plus the local name, e.g. "file&1000photo.png",
        // while addFile later receives the plain name "1000photo.png".
        String file_name = "file&" + file.getName();
        if (!file.exists()) {
            // Stops silently when the local copy does not exist, as when opening the picked
            // content returned no stream.
            return;
        }
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // Auth headers come from SpUtil, not from the app bean ids used for the presenter calls.
        headers.put("userId", Integer.toString(SpUtil.getCustomerId()));
        headers.put("token", SpUtil.getToken());
        String address = AppConstants.uploadUrl;
        PostFormBuilder builder = OkHttpUtils.post()
                .addFile("files", file_name, file)
                .url(address);

        // The request runs asynchronously, so this method returns before either callback fires.
        builder.params(params).headers(headers).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ConsoleLogUtils.logDebug("上传错误" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                ConsoleLogUtils.logDebug("上传成功");
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Gson returns null for an empty body, which the following check covers.
                UpLoadImgBean upLoadImgBean = gson.fromJson(response, UpLoadImgBean.class);
                if (upLoadImgBean != null) {
                    // The status field in the JSON body, not the HTTP code, gates registration;
                    // the first element of data holds the URL for this single-file upload.
                    if (upLoadImgBean.getStatus() == 200) {
                        //上传成功
                        presenter.addFile(fileId, file.getName(), upLoadImgBean.getData().get(0).getUrl(), userId, schoolId);
                    }
                }
            }

        });
    }

    @Override
    public void onResultReceived(ResultBean resultBean) {
        ConsoleLogUtils.logDebug("上传成功");
        // Reloads the same entry so the newly added file shows up in the list.
        presenter.loadFilesPage(fileId, schoolId);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so a cancelled picker skips copying and uploading entirely.
        if (resultCode == Activity.RESULT_OK) {
            // The picked URI is copied to a local file first because the upload call takes a File,
            // not a content URI.
            String path = copyUriToLocalPath(this, data.getData());
            File file = new File(path);
            LogUtils.e("DEV--------" + file.getPath());
            uploadFile(file);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final String copyUriToLocalPath(Context context, Uri srcUri) {
        // Destination is the app's private files directory, which needs no storage permission.
        File dstDir = context.getFilesDir();
        String name = buildFileName(srcUri);
        if (!TextUtils.isEmpty(name)) {
            // Example: a path ending in "/photo.png", picked at millisecond 1000, is stored as
            // "1000photo.png".
            File dstFile = new File(dstDir + File.separator + name);
            copyUriToFile(context, srcUri, dstFile);
            return dstFile.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Prefixes the URI path's last segment with the current time in milliseconds, so picking the
     * same file twice gives two distinct names; returns null for a null URI.
     */
    public final String buildFileName(Uri srcUri) {
        if (srcUri == null) {
            return null;
        }
        String name = null;
        String path = srcUri.getPath();
        int idx = path.lastIndexOf('/');
        if (idx != -1) {
            idx += 1;
            name = path.substring(idx);
        }
        long cur = System.currentTimeMillis();
        name = cur + name;
        return name;
    }

    public final void copyUriToFile(Context context, Uri srcUri, File dstFile) {
        try {
            // Opened through the content resolver so content URIs from the picker can be read; any
            // exception is printed, not thrown, leaving the destination missing or partial.
            InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
            if (inputStream == null) {
                return;
            }
            OutputStream outputStream = new FileOutputStream(dstFile);
            // copyStream closes both streams itself, because closing the buffered wrappers also
            // closes the streams they wrap.
            copyStream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int copyStream(InputStream input, OutputStream output)
            throws IOException {
        // With a 2 KB buffer, a 5000-byte input is read as 2048, 2048 and 904 bytes, then -1 ends
        // the loop and 5000 is returned.
        int BUFFER_SIZE = 1024 * 2;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return count;
    }

    @Override
    public void onFilesLoaded(TalmeLioFilesBean messageNewsBean) {
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        List<TalmeLioFilesBean.DataBean> dataBeans = messageNewsBean.getData();
        // Rebuilt on every load with the latest data list, so an added file appears after the
        // reload in onResultReceived.
        TalmeLioFilesAdapter filesAdapter = new TalmeLioFilesAdapter(this, dataBeans);
        recyclerView.setAdapter(filesAdapter);
    }
}
