/*
 * Sends six requests through ApiFacade and routes each outcome to the matching InviteView
 * callback. Each request method applies RxSchedulers.applySchedulers, registers the subscription
 * with addSubscrebe and hands the response bean to a handler that branches on its status. Every
 * handler uses the same table: 20011 calls onTokenFail, 2001 only logs, 200 passes the bean to the
 * view's success callback, 500 shows a message filtered by getSafeErrorMessage, and any other
 * status shows the raw message. Errors raised by a request go to a paired handler that shows
 * StringUtils.getErrorMessage of the throwable.
 */
package com.dalderen.family.ui.main.user.invite;

import app.family.net.ApiFacade;

import com.dalderen.family.bean.AddRelationBean;
import com.dalderen.family.bean.BabyFamilyListBean;
import com.dalderen.family.bean.FamilyFaceListBean;
import com.dalderen.family.bean.FamilyPhoneBean;
import com.dalderen.family.bean.SmsInviteListBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

public class InvitePresenter extends BasePresenter {
    /**
     * Target of every success and error callback; set once by the constructor.
     */
    public InviteView view;

    public InvitePresenter(InviteView view) {
        this.view = view;
    }

    /**
     * 短信列表回调
     *
     * @param smsInviteListBean 结果
     */
    public final void handleSmsInviteList(SmsInviteListBean smsInviteListBean) {
        // Branches are tried top to bottom and the first match wins. For example, status 500 with
        // msg "x" reaches showSmsError with getSafeErrorMessage("x"), while status 404 with the
        // same msg shows "x" unchanged.
        if (smsInviteListBean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (smsInviteListBean.getStatus() == 2001) {
            // For 2001 the view gets no callback at all, neither data nor an error.
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(smsInviteListBean.getMsg()));
        } else if (smsInviteListBean.getStatus() == 200) {
            view.onSmsListLoaded(smsInviteListBean);
        } else if (smsInviteListBean.getStatus() == 500) {
            view.showSmsError(StringUtils.getSafeErrorMessage(smsInviteListBean.getMsg()));
        } else {
            view.showSmsError(smsInviteListBean.getMsg());
        }
    }

    /**
     * Handles requests that fail before any bean exists; it reuses showSmsError, so the view has
     * one error path for both kinds of failure.
     */
    public final void handleSmsInviteError(Throwable throwable) {
        view.showSmsError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * 发送短信
     */
    public void submitSmsInvites(List phoneList) {
        // phoneList is an untyped List passed unchanged to sendItems; outcomes reach
        // handleSubmitResult or handleSubmitError.
        this.addSubscrebe(ApiFacade.getInstance().sendItems(phoneList)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleSubmitResult,
                        this::handleSubmitError));
    }

    /**
     * Same status table as the SMS list handler, mapped onto the submit callbacks; only 200
     * reaches onSubmitSuccess.
     */
    public final void handleSubmitResult(ResultBean resultBean) {
        if (resultBean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {
            view.onSubmitSuccess(resultBean);
        } else if (resultBean.getStatus() == 500) {
            view.showSubmitError(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {
            view.showSubmitError(resultBean.getMsg());
        }
    }

    /**
     * Request errors for the submit call end in showSubmitError, like non-200 bean statuses.
     */
    public final void handleSubmitError(Throwable throwable) {
        view.showSubmitError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * 添加关系
     */
    public void addRelation(int stuId, String relationName) {
        // stuId and relationName are forwarded unchanged, and the result reaches
        // handleAddRelation.
        this.addSubscrebe(ApiFacade.getInstance().getDetailByIdAndKey(stuId, relationName)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleAddRelation,
                        this::handleAddRelationError));
    }

    /**
     * Outcome of addRelation; 200 hands the bean to onRelationAdded, while 500 and unmatched
     * statuses report through showRelationError.
     */
    public final void handleAddRelation(AddRelationBean addRelationBean) {
        if (addRelationBean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (addRelationBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(addRelationBean.getMsg()));
        } else if (addRelationBean.getStatus() == 200) {
            view.onRelationAdded(addRelationBean);
        } else if (addRelationBean.getStatus() == 500) {
            view.showRelationError(StringUtils.getSafeErrorMessage(addRelationBean.getMsg()));
        } else {
            view.showRelationError(addRelationBean.getMsg());
        }
    }

    public final void handleAddRelationError(Throwable throwable) {
        view.showRelationError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * 获取家庭圈人脸列表
     */
    public void loadFamilyFaces(int id) {
        // id goes unchanged to getInfo; the face list and its errors are routed to
        // handleFamilyFaces and handleFamilyFacesError.
        this.addSubscrebe(ApiFacade.getInstance().getInfo(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleFamilyFaces, this::handleFamilyFacesError));

    }

    /**
     * Only 200 delivers the face list to onFaceListLoaded; 500 and other unmatched statuses end in
     * showFaceError.
     */
    public final void handleFamilyFaces(FamilyFaceListBean result) {
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
        } else if (result.getStatus() == 200) {
            view.onFaceListLoaded(result);
        } else if (result.getStatus() == 500) {
            view.showFaceError(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.showFaceError(result.getMsg());
        }
    }

    public final void handleFamilyFacesError(Throwable throwable) {
        view.showFaceError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * 获取亲属宝宝信息
     */
    public void loadBabyFamilyList(int id) {
        // id goes unchanged to getRecord; results and errors route to the baby list handlers.
        this.addSubscrebe(ApiFacade.getInstance().getRecord(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleBabyFamilyList,
                        this::handleBabyFamilyListError));
    }

    /**
     * Only 200 reaches onBabyListLoaded; 500 and other unmatched statuses end in showBabyError.
     */
    public final void handleBabyFamilyList(BabyFamilyListBean babyFamilyListBean) {
        if (babyFamilyListBean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (babyFamilyListBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(babyFamilyListBean.getMsg()));
        } else if (babyFamilyListBean.getStatus() == 200) {
            view.onBabyListLoaded(babyFamilyListBean);
        } else if (babyFamilyListBean.getStatus() == 500) {
            view.showBabyError(StringUtils.getSafeErrorMessage(babyFamilyListBean.getMsg()));
        } else {
            view.showBabyError(babyFamilyListBean.getMsg());
        }
    }

    public final void handleBabyFamilyListError(Throwable throwable) {
        view.showBabyError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * 获取亲属手机号码
     */
    public void loadFamilyPhones(int stuId, int relationType) {
        // stuId and relationType are forwarded as given.
        this.addSubscrebe(ApiFacade.getInstance().getContentByIds(stuId, relationType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleFamilyPhones,
                        this::handleFamilyPhonesError));
    }

    /**
     * Only 200 reaches onPhoneListLoaded; 500 and other unmatched statuses end in showPhoneError.
     */
    public final void handleFamilyPhones(FamilyPhoneBean familyPhoneBean) {
        if (familyPhoneBean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (familyPhoneBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(familyPhoneBean.getMsg()));
        } else if (familyPhoneBean.getStatus() == 200) {
            view.onPhoneListLoaded(familyPhoneBean);
        } else if (familyPhoneBean.getStatus() == 500) {
            view.showPhoneError(StringUtils.getSafeErrorMessage(familyPhoneBean.getMsg()));
        } else {
            view.showPhoneError(familyPhoneBean.getMsg());
        }
    }

    /**
     * Request errors for the phone lookup share showPhoneError with bad bean statuses.
     */
    public final void handleFamilyPhonesError(Throwable throwable) {
        view.showPhoneError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * 短信邀请记录
     */
    public void loadSmsInviteList(int stuId, Integer type) {
        // type may be null and is forwarded as is. Results share handleSmsInviteList and
        // handleSmsInviteError.
        this.addSubscrebe(ApiFacade.getInstance().queryInfoWithIds(stuId, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleSmsInviteList,
                        this::handleSmsInviteError));
    }

}
