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

/**
 * Loads the resource lists and downloads files for the resource screens. Every subscription is
 * handed to addSubscrebe.
 */
public class ResourcePresenter extends BasePresenter implements ResourceContract.IPresenter{
    private ResourceContract.IVIew ivIew;

    public ResourcePresenter(ResourceContract.IVIew ivIew) {
        this.ivIew = ivIew;
    }

    @Override
    public void downloadResource(String path, int type,String filePath) {
        // Only subscribeOn(io) is applied, with no observeOn, so the write runs on a background
        // thread and the view calls are posted to the main thread. A failed request
        // is reported through getResourceLeftFail with the download-fail string.
        addSubscrebe(  ApiRepository.getInstance().loadBySearchText(path)
                .subscribeOn(Schedulers.io())
                .subscribe(responseBody -> {
                            // onProgress is ignored. onError only dismisses the loading dialog and
                            // shows no message.
                            FileHelper.INSTANCE.writeResponseToFile(responseBody,filePath, new DownloadCallback() {
                                @Override
                                public void onProgress(int percentage) {
                                }
                                @Override
                                public void onSuccess(String filePath) {
                                    new Handler(Looper.getMainLooper()).post(() -> ivIew.toSaveShareFile(new File(filePath),type));
                                }

                                @Override
                                public void onError() {
                                    new Handler(Looper.getMainLooper()).post(() -> LoadingDialogUtils.dismissLoading());
                                }
                            });
                        },
                        error -> {
                            error.printStackTrace();
                            LogUtils.e("下载失败");
                            new Handler(Looper.getMainLooper()).post(() -> ivIew.getResourceLeftFail(MainApplication.Companion.getContext().getString(R.string.yyt_function_public_download_fail)));
                        }));

    }

    @Override
    public void getResourceLeft() {
        // Status is checked in order. 20011 calls onTokenFail. 2001 only logs and leaves the view
        // unnotified. 200 passes the bean on. 500 sends a message from getSafeErrorMessage. Any
        // other status sends the raw msg.
        addSubscrebe(ApiRepository.getInstance().loadResourceLeft()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(dataBean -> {
                            if (dataBean.getStatus() == 20011) {
                                onTokenFail(ivIew);
                            } else if (dataBean.getStatus() == 2001) {
                                ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(dataBean.getMsg()));
                            } else if (dataBean.getStatus() == 200) {
                                LogUtils.e("==============="+dataBean.toString());
                                ivIew.getResourceLeftSuccess(dataBean);
                            } else if (dataBean.getStatus() == 500) {
                                ivIew.getResourceLeftFail(StringUtils.getSafeErrorMessage(dataBean.getMsg()));
                            } else {
                                ivIew.getResourceLeftFail(dataBean.getMsg());
                            }
                        },
                        error -> {
                            LogUtils.e("===============");
                            ivIew.getResourceLeftFail(StringUtils.getErrorMessage(error));
                        }));
    }

    @Override
    public void getResourceRight(String id) {
        // Status handling follows getResourceLeft, with 200 going to getResourceRightSuccess.
        addSubscrebe(ApiRepository.getInstance().loadResourceRight(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(dataBean -> {
                            if (dataBean.getStatus() == 20011) {
                                onTokenFail(ivIew);
                            } else if (dataBean.getStatus() == 2001) {
                                ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(dataBean.getMsg()));
                            } else if (dataBean.getStatus() == 200) {
                                ivIew.getResourceRightSuccess(dataBean);
                            } else if (dataBean.getStatus() == 500) {
                                ivIew.getResourceRightFail(StringUtils.getSafeErrorMessage(dataBean.getMsg()));
                            } else {
                                ivIew.getResourceRightFail(dataBean.getMsg());
                            }
                        },
                        error -> {
                            LogUtils.e("===============");
                            ivIew.getResourceRightFail(StringUtils.getErrorMessage(error));
                        }));
    }

    @Override
    public void getResourceSearch(String name) {
        // Status handling follows getResourceLeft, with 200 going to getResourceSearchSuccess.
        addSubscrebe(ApiRepository.getInstance().loadResourceSearch(name)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(dataBean -> {
                            if (dataBean.getStatus() == 20011) {
                                onTokenFail(ivIew);
                            } else if (dataBean.getStatus() == 2001) {
                                ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(dataBean.getMsg()));
                            } else if (dataBean.getStatus() == 200) {
                                ivIew.getResourceSearchSuccess(dataBean);
                            } else if (dataBean.getStatus() == 500) {
                                ivIew.getResourceSearchFail(StringUtils.getSafeErrorMessage(dataBean.getMsg()));
                            } else {
                                ivIew.getResourceSearchFail(dataBean.getMsg());
                            }
                        },
                        error -> {
                            LogUtils.e("===============");
                            ivIew.getResourceSearchFail(StringUtils.getErrorMessage(error));
                        }));
    }
}
