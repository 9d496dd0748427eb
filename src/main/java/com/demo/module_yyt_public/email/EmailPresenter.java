/*
 * Drives the mail screens. Each public load or send method starts an ApiRepository request,
 * applies RxSchedulers.applySchedulers, passes the subscription to addSubscrebe and routes the
 * response to one of the handle methods. Every result handler checks the same status codes in the
 * same order: 20011 goes to onTokenFail, 2001 is only logged, 200 is delivered as data, 500 has
 * its message passed through getSafeErrorMessage, and any other code shows the server message
 * unchanged. Transport errors go to the same view method that the matching non-200 result uses, so
 * each request has a single error channel on EmailView.
 */
package com.demo.module_yyt_public.email;

import com.demo.module_yyt_public.bean.EmailListBean;
import com.demo.module_yyt_public.bean.EmailReciverBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import rx.functions.Action1;

import app.api2.ApiRepository;

public class EmailPresenter extends BasePresenter {
    /**
     * Set once in the constructor; every handler calls back into it.
     */
    public EmailView view;

    public EmailPresenter(EmailView view) {
        this.view = view;
    }

    // 提交表单数据
    public void sendEmail(int mailType, int sendUser, int receiveStuId, String mailTitle, String mailContent, int receiveUser, String receiveUserName) {
        // A rejected submission and a network failure both end in showMessage3.
        addSubscrebe(ApiRepository.getInstance().submitForm(mailType, sendUser, receiveStuId, mailTitle, mailContent, receiveUser, receiveUserName)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleSendResult, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showMessage3(StringUtils.getErrorMessage(throwable));
                    }
                }));
    }

    // 加载邮件列表
    public void loadEmailList(int mailType, int type, int pageNum) {
        // Results go to onEmailsRefreshed and failures to onEmailFailed, unlike loadSentEmails,
        // which reports through onEmailsLoaded and onEmailRequestError.
        addSubscrebe(ApiRepository.getInstance()
                .loadPagedByDate(mailType, type, pageNum)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleEmailListResult, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.onEmailFailed(StringUtils.getErrorMessage(throwable));
                    }
                }));
    }

    //获取审批人员
    public void loadReceivers(int schoolId, int pageNum) {
        // Receivers arrive in onReceiversLoaded, and failures of either kind go to
        // onReceiverRequestError.
        addSubscrebe(ApiRepository.getInstance()
                .loadRecords(schoolId, pageNum)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleReceiverResult, this::handleReceiverError));
    }

    public void loadSentEmails(int mailType, int pageNum) {
        addSubscrebe(ApiRepository.getInstance()
                .loadByPage(mailType, pageNum)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleSentListResult, this::handleSentListError));
    }

    public final void handleSendResult(ResultBean resultBean) {
        // 20011 is checked before the success code, and on it the view gets only onTokenFail and
        // no data callback.
        if (resultBean.getStatus() == 20011) {
            //token失效
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {
            // For 2001 the message is only written to the debug log and no EmailView method is
            // called, so the screen gets neither data nor an error.
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else {
            if (resultBean.getStatus() == 200) {
                view.onResultSaved(resultBean);//结果
            } else if (resultBean.getStatus() == 500) {
                // Only status 500 goes through getSafeErrorMessage; other codes pass the server
                // text unchanged, so status 400 with msg bad calls showMessage3 with bad.
                view.showMessage3(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
            } else {
                view.showMessage3(resultBean.getMsg());
            }
        }
    }

    /**
     * Uses the same status order as handleSendResult, for the list requested by loadEmailList.
     */
    public final void handleEmailListResult(EmailListBean infoBean) {
        if (infoBean.getStatus() == 20011) {
            //token失效
            onTokenFail(view);
        } else if (infoBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(infoBean.getMsg()));
        } else {
            if (infoBean.getStatus() == 200) {
                view.onEmailsRefreshed(infoBean);//申请记录
            } else if (infoBean.getStatus() == 500) {
                view.onEmailFailed(StringUtils.getSafeErrorMessage(infoBean.getMsg()));
            } else {
                view.onEmailFailed(infoBean.getMsg());
            }
        }
    }

    /**
     * Uses the same status order, delivering the receivers to onReceiversLoaded.
     */
    public final void handleReceiverResult(EmailReciverBean infoBean) {
        if (infoBean.getStatus() == 20011) {
            //token失效
            onTokenFail(view);
        } else if (infoBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(infoBean.getMsg()));
        } else {
            if (infoBean.getStatus() == 200) {
                view.onReceiversLoaded(infoBean);//审批人信息
            } else if (infoBean.getStatus() == 500) {
                view.onReceiverRequestError(StringUtils.getSafeErrorMessage(infoBean.getMsg()));
            } else {
                view.onReceiverRequestError(infoBean.getMsg());
            }
        }
    }

    public final void handleReceiverError(Throwable throwable) {
        view.onReceiverRequestError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Handles loadSentEmails; the list goes to onEmailsLoaded, not onEmailsRefreshed.
     */
    public final void handleSentListResult(EmailListBean infoBean) {
        if (infoBean.getStatus() == 20011) {
            //token失效
            onTokenFail(view);
        } else if (infoBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(infoBean.getMsg()));
        } else {
            if (infoBean.getStatus() == 200) {
                view.onEmailsLoaded(infoBean);//申请记录
            } else if (infoBean.getStatus() == 500) {
                view.onEmailRequestError(StringUtils.getSafeErrorMessage(infoBean.getMsg()));
            } else {
                view.onEmailRequestError(infoBean.getMsg());
            }
        }
    }

    public final void handleSentListError(Throwable throwable) {
        view.onEmailRequestError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Handles the readMail response from loadDetail; both error paths show a tip through
     * onTipShown instead of an error callback.
     */
    public final void handleDetailResult(ResultBean resultBean) {
        if (resultBean.getStatus() == 20011) {
            //token失效
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else {
            if (resultBean.getStatus() == 200) {
                view.onEmailRead(resultBean);//详情信息
            } else if (resultBean.getStatus() == 500) {
                view.onTipShown(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
            } else {
                view.onTipShown(resultBean.getMsg());
            }
        }
    }

    public final void handleDetailError(Throwable throwable) {
        view.onTipShown(StringUtils.getErrorMessage(throwable));
    }

    /**
     * The response is typed only as ResultBean, so onEmailRead gets the generic bean.
     */
    public void loadDetail(int id) {
        addSubscrebe(ApiRepository.getInstance()
                .readMail(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleDetailResult, this::handleDetailError));
    }
}
