/*
 * Uploads a head image as a multipart form and submits a profile form, reporting the outcomes to
 * an UploadView. uploadHeadImage posts the file with userId and token headers through OkHttpUtils
 * behind a loading dialog. It calls onUploadSuccess only when the response parses to a non-empty
 * data list. submitForm sends the fields through TeacherRepository.fetchByFive on an io thread and
 * routes the returned ResultBean by status on the main thread. Both paths share loadingManager,
 * whose dialog is dismissed on upload failure and when the submit subscription is unsubscribed.
 */
package upload;

import android.content.Context;

import app.api.TeacherRepository;
import app.support.AppConstants;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class UploadPresenter extends BasePresenter {

    public UploadView view;

    /** The loading dialog over the screen of this presenter's view (an Activity). */
    public final LoadingManager loadingManager = new LoadingManager();

    public class LoadingManager {
        public void showLoading(String hint) {
            // Casts the view to Context, so a view that is not a Context throws ClassCastException
            // here.
            LoadingDialogUtils.showLoading((Context) view, hint);
        }

        public void dismissLoading(Context context) {
            DialogUtils.dismissLoading(context);
        }
    }


    public UploadPresenter(UploadView view) {
        this.view = view;
    }

    /**
     * 上传头像
     */
    public void uploadHeadImage(String filePath) {
        File file = new File(filePath);
        // The upload name joins a prefix, a time string and the full path: "/sdcard/a.jpg" gives
        // "user_head" + time + "&/sdcard/a.jpg".
        String name = "user_head" + TimeUtils.getNowPlusTenMinutes() + "&" + filePath;
        // A missing file returns silently, before any dialog is shown or the view is told.
        if (!file.exists()) {
            return;
        }
        loadingManager.showLoading("修改中");
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // The customer id and token go in request headers, not form fields; params stays empty.
        headers.put("userId", Integer.toString(SpUtils.getCustomerId()));
        headers.put("token", SpUtils.getToken());
        PostFormBuilder post = OkHttpUtils.post().addFile("files", name, file);
        post.url(AppConstants.uploadUrl);
        post.params(params).headers(headers)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ConsoleLogUtils.logDebug("上传出错");
                loadingManager.dismissLoading(null);

            }

            @Override
            public void onResponse(String response, int id) {
                UpLoadImgBean bean;
                try {
                    bean = new Gson().fromJson(response, UpLoadImgBean.class);
                } catch (JsonParseException e) {
                    bean = null;
                }
                // An unparseable or null parse result, or a missing or empty data list, is handled like a transport error.
                if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                    ConsoleLogUtils.logDebug("上传出错");
                    loadingManager.dismissLoading(null);
                } else {
                    // Success leaves the loading dialog showing; in this code it is dismissed only
                    // on failure or by submitForm's unsubscribe hook.
                    view.onUploadSuccess(bean);
                }
            }
        });
    }


    /**
     * Status 200 goes to onResult and 20011 to onTokenFail; 2001 is only logged and reaches no
     * view callback; 500 reports its message through getSafeErrorMessage; any other status reports
     * the raw message.
     */
    private void handleResult(ResultBean data) {
        if (data.getStatus() == 20011) {
            onTokenFail(view);
        } else if (data.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(data.getMsg()));
        } else if (data.getStatus() == 200) {
            view.onResult(data);
        } else if (data.getStatus() == 500) {
            view.onUploadError(StringUtils.getSafeErrorMessage(data.getMsg()));
        } else {
            view.onUploadError(data.getMsg());
        }
    }

    private void handleError(Throwable e) {
        // Stream errors are turned into text by StringUtils.getErrorMessage and reported the same
        // way as a failed status.
        view.onUploadError(StringUtils.getErrorMessage(e));
    }

    /**
     * 提交表单
     */
    public void submitForm(String headPic, String userSignature, int sex, String mobilePhone, String loginName) {
        // The request runs on an io thread because the subscribeOn nearest the source wins; the
        // later subscribeOn(mainThread) only moves the doOnSubscribe action, and observeOn
        // delivers results on the main thread.
        Subscription subscription = TeacherRepository.getInstance().fetchByFive(headPic, userSignature, sex, mobilePhone, loginName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs after the result or error has been handled, because the subscriber
                        // unsubscribes on a terminal event, and also on an early unsubscribe.
                        loadingManager.dismissLoading(null);
                    }
                })
                .subscribe(data -> handleResult((ResultBean) data), e -> handleError((Throwable) e));
        addSubscrebe(subscription);
    }
}
