/*
 * Serves the resource screens: it fetches the category list, the items of one category by id and
 * search results by name, and downloads a file to a given path. Each subscription is handed to
 * addSubscrebe from BasePresenter. The three queries share one status ladder: 20011 calls
 * onTokenFail, 2001 is only logged and reaches no view method, and 200 goes to the success
 * callback. 500 goes to the failure callback through getSafeErrorMessage, and any other status
 * goes there with the raw msg. A failed request reports getErrorMessage of the error.
 */
package com.demo.module_yyt_public.resource;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DownloadCallback;
import com.dalderen.lib_yyt_commonRes.utils.FileHelper;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.api2.ApiRepository;
import app.core.MainApplication;

import java.io.File;

import rx.schedulers.Schedulers;

public class ResourcePresenter extends BasePresenter implements ResourceContract.IPresenter{
    /**
     * The screen that receives every result; the constructor sets it once.
     */
    private ResourceContract.IVIew view;

    public ResourcePresenter(ResourceContract.IVIew view) {
        this.view = view;
    }

    @Override
    public void downloadResource(String url, int type,String filePath) {
        // Only subscribeOn(io) is applied, with no observeOn, so the write runs on a background
        // thread and the view calls are posted to the main thread. A failed request
        // is reported through getResourceLeftFail with the download-fail string.
        addSubscrebe(  ApiRepository.getInstance().loadBySearchText(url)
                .subscribeOn(Schedulers.io())
                .subscribe(responseBody -> {
                            // The body is streamed into filePath on the io thread. The path the
                            // callback receives, not the outer parameter, is the file handed to
                            // the view.
                            FileHelper.INSTANCE.writeResponseToFile(responseBody,filePath, new DownloadCallback() {
                                @Override
                                public void onProgress(int percentage) {
                                }
                                @Override
                                public void onSuccess(String filePath) {
                                    new Handler(Looper.getMainLooper()).post(() -> view.toSaveShareFile(new File(filePath),type));
                                }

                                @Override
                                public void onError() {
                                    new Handler(Looper.getMainLooper()).post(() -> LoadingDialogUtils.dismissLoading());
                                }
                            });
                        },
                        error -> {
                            // The error is printed and logged on the io thread before the view is
                            // told through a main-thread post.
                            error.printStackTrace();
                            LogUtils.e("下载失败");
                            new Handler(Looper.getMainLooper()).post(() -> view.getResourceLeftFail(MainApplication.Companion.getContext().getString(R.string.yyt_function_public_download_fail)));
                        }));

    }

    /**
     * Loads the category list and routes the answer through the status ladder. On 200 the full
     * bean is logged and then passed to getResourceLeftSuccess.
     */
    @Override
    public void getResourceLeft() {
        addSubscrebe(ApiRepository.getInstance().loadResourceLeft()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(dataBean -> {
                            // 20011 is checked first and goes to onTokenFail. 2001 only writes msg
                            // to the debug log, with null turned into an empty string, so the view
                            // gets no callback for it.
                            if (dataBean.getStatus() == 20011) {
                                onTokenFail(view);
                            } else if (dataBean.getStatus() == 2001) {
                                ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(dataBean.getMsg()));
                            } else if (dataBean.getStatus() == 200) {
                                LogUtils.e("==============="+dataBean.toString());
                                view.getResourceLeftSuccess(dataBean);
                            } else if (dataBean.getStatus() == 500) {
                                // 500 passes msg through getSafeErrorMessage, while other statuses
                                // pass msg as it is, which may be null.
                                view.getResourceLeftFail(StringUtils.getSafeErrorMessage(dataBean.getMsg()));
                            } else {
                                view.getResourceLeftFail(dataBean.getMsg());
                            }
                        },
                        error -> {
                            // Any error raised by the request chain is turned into text by
                            // getErrorMessage.
                            LogUtils.e("===============");
                            view.getResourceLeftFail(StringUtils.getErrorMessage(error));
                        }));
    }

    /**
     * Same ladder as getResourceLeft, applied to the items of category id and reported through the
     * right-side callbacks.
     */
    @Override
    public void getResourceRight(String id) {
        addSubscrebe(ApiRepository.getInstance().loadResourceRight(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(dataBean -> {
                            if (dataBean.getStatus() == 20011) {
                                onTokenFail(view);
                            } else if (dataBean.getStatus() == 2001) {
                                ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(dataBean.getMsg()));
                            } else if (dataBean.getStatus() == 200) {
                                view.getResourceRightSuccess(dataBean);
                            } else if (dataBean.getStatus() == 500) {
                                view.getResourceRightFail(StringUtils.getSafeErrorMessage(dataBean.getMsg()));
                            } else {
                                view.getResourceRightFail(dataBean.getMsg());
                            }
                        },
                        error -> {
                            LogUtils.e("===============");
                            view.getResourceRightFail(StringUtils.getErrorMessage(error));
                        }));
    }

    /**
     * Same ladder again for a search by name, reported through the search callbacks; the name is
     * passed on unchanged.
     */
    @Override
    public void getResourceSearch(String name) {
        addSubscrebe(ApiRepository.getInstance().loadResourceSearch(name)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(dataBean -> {
                            if (dataBean.getStatus() == 20011) {
                                onTokenFail(view);
                            } else if (dataBean.getStatus() == 2001) {
                                ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(dataBean.getMsg()));
                            } else if (dataBean.getStatus() == 200) {
                                view.getResourceSearchSuccess(dataBean);
                            } else if (dataBean.getStatus() == 500) {
                                view.getResourceSearchFail(StringUtils.getSafeErrorMessage(dataBean.getMsg()));
                            } else {
                                view.getResourceSearchFail(dataBean.getMsg());
                            }
                        },
                        error -> {
                            LogUtils.e("===============");
                            view.getResourceSearchFail(StringUtils.getErrorMessage(error));
                        }));
    }
}
