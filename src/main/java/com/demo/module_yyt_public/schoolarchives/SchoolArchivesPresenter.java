/*
 * Runs the school-archives network calls and reports each outcome to a SchoolArchivesView. Each
 * load method subscribes through addSubscrebe, and its result handler sorts the response by
 * status. A status of 20011 goes to onTokenFail, 200 to the view's loaded callback, 500 to a
 * sanitized message, and anything else to the raw message. Thrown errors go to the matching error
 * callback. A submitting flag stops a second submit from starting while one is still open.
 */
package com.demo.module_yyt_public.schoolarchives;

import com.demo.module_yyt_public.bean.post.SubmitUserMsgPostJson;
import com.demo.module_yyt_public.bean.scholarchives.ApprovalStatusBean;
import com.demo.module_yyt_public.bean.scholarchives.PartInfoBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.api2.ApiRepository;

public class SchoolArchivesPresenter extends BasePresenter {
    public SchoolArchivesView view;
    /**
     * Set when a submit starts and cleared on every non-200 result and on a thrown error. After a
     * 200 result it stays true, so later submitUserMsg calls are ignored.
     */
    public boolean submitting = false;

    public SchoolArchivesPresenter(SchoolArchivesView view) {
        this.view = view;
    }

    public void loadApprovalStatus() {
        addSubscrebe(ApiRepository.getInstance().loadLatest().compose(RxSchedulers.ioToMainTransformer())
                .subscribe(this::handleApprovalStatus, this::handleApprovalError)
        );
    }

    /**
     * Checks the status codes in order and returns on the first match. For example, status 404
     * skips all three checks and sends getMsg() unchanged to onApprovalError.
     */
    public final void handleApprovalStatus(ApprovalStatusBean approvalStatusBean) {
        if (approvalStatusBean.getStatus() == 20011) {
            onTokenFail(view);
            return;
        }
        if (approvalStatusBean.getStatus() == 200) {
            view.onApprovalLoaded(approvalStatusBean);
            return;
        }
        if (approvalStatusBean.getStatus() == 500) {
            view.onApprovalError(StringUtils.getSafeErrorMessage(approvalStatusBean.getMsg()));
            return;
        }
        view.onApprovalError(approvalStatusBean.getMsg());
    }

    public final void handleApprovalError(Throwable throwable) {
        view.onApprovalError(StringUtils.getErrorMessage(throwable));
    }

    public void loadPartInfo(int partId) {
        addSubscrebe(ApiRepository.getInstance().loadLevel(partId).compose(RxSchedulers.ioToMainTransformer())
                .subscribe(this::handlePartInfo, this::handlePartInfoError)
        );
    }

    /**
     * Uses the same status order as handleApprovalStatus, reporting to the part-info callbacks.
     */
    public final void handlePartInfo(PartInfoBean partInfoBean) {
        if (partInfoBean.getStatus() == 20011) {
            onTokenFail(view);
            return;
        }
        if (partInfoBean.getStatus() == 200) {
            view.onPartInfoLoaded(partInfoBean);
            return;
        }
        if (partInfoBean.getStatus() == 500) {
            view.onPartInfoError(StringUtils.getSafeErrorMessage(partInfoBean.getMsg()));
            return;
        }
        view.onPartInfoError(partInfoBean.getMsg());
    }

    public final void handlePartInfoError(Throwable throwable) {
        view.onPartInfoError(StringUtils.getErrorMessage(throwable));
    }


    /**
     * Uses ioToMainTransformerAlt, unlike the other three requests.
     */
    public void loadUserInfo(int schoolId) {
        addSubscrebe(ApiRepository.getInstance().loadStatus(schoolId).compose(RxSchedulers.ioToMainTransformerAlt())
                .subscribe(this::handleUserInfo, this::handleUserInfoError));
    }

    public final void handleUserInfo(UserInfoMsgBean userInfoMsgBean) {
        if (userInfoMsgBean.getStatus() == 20011) {
            onTokenFail(view);
            return;
        }
        // Checks 500 before 200, unlike the other handlers. The codes are distinct, so the outcome
        // is the same.
        if (userInfoMsgBean.getStatus() == 500) {
            view.onUserInfoError(StringUtils.getSafeErrorMessage(userInfoMsgBean.getMsg()));
            return;
        }
        if (userInfoMsgBean.getStatus() == 200) {
            view.onUserInfoLoaded(userInfoMsgBean);
            return;
        }
        view.onUserInfoError(userInfoMsgBean.getMsg());
    }

    public final void handleUserInfoError(Throwable throwable) {
        view.onUserInfoError(StringUtils.getErrorMessage(throwable));
    }


    public void submitUserMsg(SubmitUserMsgPostJson json) {
        // Drops the call while an earlier submit has not yet been cleared by handleResult or
        // handleResultError.
        if (submitting) return;
        submitting = true;
        addSubscrebe(ApiRepository.getInstance().submitUserMessage(json).compose(RxSchedulers.ioToMainTransformer())
                .subscribe(this::handleResult, this::handleResultError));
    }

    public final void handleResult(ResultBean resultBean) {
        if (resultBean.getStatus() == 20011) {
            onTokenFail(view);
            submitting = false;
            return;
        }
        // The flag is not cleared on success.
        if (resultBean.getStatus() == 200) {
            view.onResultLoaded(resultBean);
            return;
        }
        if (resultBean.getStatus() == 500) {
            view.onResultError(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
            submitting = false;
            return;
        }
        view.onResultError(resultBean.getMsg());
        submitting = false;
    }

    /**
     * A thrown error clears the flag so the user can submit again.
     */
    public final void handleResultError(Throwable throwable) {
        view.onResultError(StringUtils.getErrorMessage(throwable));
        submitting = false;
    }


}
