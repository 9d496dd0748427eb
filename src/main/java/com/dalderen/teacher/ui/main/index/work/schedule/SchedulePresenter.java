/*
 * Loads and submits schedule data for a ScheduleView: departments, people grouped by role, one
 * day's schedules, month data for a date range, and add, create and remove requests. Each request
 * method builds an Rx stream from TeacherRepository or ApiManager, applies
 * RxSchedulers.applySchedulers, and hands the subscription to addSubscrebe from BasePresenter.
 * Each result handler routes on the body's status. 20011 goes to onTokenFail, 2001 only to a debug
 * log, 200 to the view's success callback, 500 to a message passed through getSafeErrorMessage,
 * and anything else to the raw message, with the variations noted per handler. Stream errors go
 * through getErrorMessage to the same view method as that request's failures.
 */
package com.dalderen.teacher.ui.main.index.work.schedule;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.bean.AddScheduleBean;
import com.dalderen.teacher.bean.ScheduleDayMessgeBean;
import com.dalderen.teacher.bean.ScheduleMonthDataByTimesBean;
import com.dalderen.teacher.bean.SchedulePersonByPostBean;

import app.api.ApiManager;
import app.api.TeacherRepository;

public class SchedulePresenter extends BasePresenter {

    /**
     * Receives every callback. It is set once in the constructor and never cleared here.
     */
    public ScheduleView view;
    public SchedulePresenter(ScheduleView ui) {
        this.view = ui;
    }

    public void loadDepartments() {
        addSubscrebe(TeacherRepository.getInstance().fetchCount().compose(RxSchedulers.applySchedulers()).subscribe(result -> onDepartmentsResult((LinkDeptBean) result), t -> onDepartmentsError((Throwable) t)));
    }

    /**
     * Unlike the other handlers, there is no separate 500 branch here. Every status other than
     * 20011, 2001 and 200 is cleaned by getSafeErrorMessage and shown with showWarning.
     */
    public final void onDepartmentsResult(LinkDeptBean linkDeptBean) {
        if (linkDeptBean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (linkDeptBean.getStatus() == 2001) {
            // Status 2001 is only logged, so the view receives no callback at all for it; the same
            // holds in every handler below.
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(linkDeptBean.getMsg()));
        } else if (linkDeptBean.getStatus() == 200) {
            view.onLinkDeptLoaded(linkDeptBean);
        } else {
            view.showWarning(StringUtils.getSafeErrorMessage(linkDeptBean.getMsg()));
        }
    }

    public final void onDepartmentsError(Throwable throwable) {
        view.showWarning(StringUtils.getErrorMessage(throwable));
    }

    public void loadPersonsByPost(int schoolId){
        // The ApiManager stream passes results straight to the handlers by method reference, while
        // the repository calls elsewhere cast each result inside a lambda.
        addSubscrebe(ApiManager.getAxlServiceAlt().getSchedulePersonsByPost(schoolId).compose(RxSchedulers.applySchedulers()).subscribe(this::onPersonsByPostResult, this::onPersonsByPostError));
    }

    /**
     * This handler has no 20011 branch, so that status reaches onFailure with the raw message
     * instead of onTokenFail. Every failure of this request, stream errors included, ends in
     * onFailure.
     */
    public final void onPersonsByPostResult(SchedulePersonByPostBean schedulePersonByPostBean) {

        if (schedulePersonByPostBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(schedulePersonByPostBean.getMsg()));
        } else if (schedulePersonByPostBean.getStatus() == 200) {
            view.onPersonByPost(schedulePersonByPostBean);
        }else if (schedulePersonByPostBean.getStatus() == 500){
            //加载错误提示
            view.onFailure(StringUtils.getSafeErrorMessage(schedulePersonByPostBean.getMsg()));
        }else {
            view.onFailure(schedulePersonByPostBean.getMsg());
        }
    }

    private void onPersonsByPostError(Throwable throwable) {
        view.onFailure(StringUtils.getErrorMessage(throwable));
    }

    /**
     * The date string goes unchanged to the repository. Results arrive through onDayMessage, and
     * every failure, stream errors included, through showTip.
     */
    public void loadDayMessages(String date) {
        addSubscrebe(TeacherRepository.getInstance().fetchScheduleDayDetail(date).compose(RxSchedulers.applySchedulers()).subscribe(result -> onDayMessageResult((ScheduleDayMessgeBean) result), t -> onDayMessageError((Throwable) t)));
    }

    public final void onDayMessageResult(ScheduleDayMessgeBean scheduleDayMessgeBean) {
        if (scheduleDayMessgeBean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (scheduleDayMessgeBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(scheduleDayMessgeBean.getMsg()));
        } else if (scheduleDayMessgeBean.getStatus() == 200) {
            view.onDayMessage(scheduleDayMessgeBean);
        } else if (scheduleDayMessgeBean.getStatus() == 500) {
            view.showTip(StringUtils.getSafeErrorMessage(scheduleDayMessgeBean.getMsg()));
        } else {
            view.showTip(scheduleDayMessgeBean.getMsg());
        }
    }

    public final void onDayMessageError(Throwable throwable) {
        view.showTip(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Both bounds go unchanged to fetchScheduleMonthData, and all failures surface through
     * showError.
     */
    public void loadMonthData(String startDate,String endDate) {
        addSubscrebe(TeacherRepository.getInstance().fetchScheduleMonthData(startDate, endDate).compose(RxSchedulers.applySchedulers()).subscribe(scheduleMonthDataBeans -> onMonthDataResult((ScheduleMonthDataByTimesBean) scheduleMonthDataBeans),throwable -> onMonthDataError((Throwable) throwable)));
    }

    public final void onMonthDataResult(ScheduleMonthDataByTimesBean scheduleMonthDataBeans) {
        if (scheduleMonthDataBeans.getStatus() == 20011) {
            onTokenFail(view);
        } else if (scheduleMonthDataBeans.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(scheduleMonthDataBeans.getMsg()));
        } else if (scheduleMonthDataBeans.getStatus() == 200) {
            view.onMonthData(scheduleMonthDataBeans);
        } else if (scheduleMonthDataBeans.getStatus() == 500) {
            view.showError(StringUtils.getSafeErrorMessage(scheduleMonthDataBeans.getMsg()));
        } else {
            view.showError(scheduleMonthDataBeans.getMsg());
        }
    }

    public final void onMonthDataError(Throwable throwable) {
        view.showError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Shares onResult and onRequestFailed with createSchedule. The second argument to onResult
     * tells them apart: 1 for add, 0 for create.
     */
    public void addSchedule(AddScheduleBean addScheduleBean){
        addSubscrebe(TeacherRepository.getInstance().addSchedule(addScheduleBean).compose(RxSchedulers.applySchedulers()).subscribe(result -> onAddResult((ResultBean) result), t -> onAddError((Throwable) t)));
    }

    public final void onAddResult(ResultBean resultBean) {
        if (resultBean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {
            view.onResult(resultBean,1);
        } else if (resultBean.getStatus() == 500) {
            view.onRequestFailed(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {
            view.onRequestFailed(resultBean.getMsg());
        }
    }

    public final void onAddError(Throwable throwable) {
        view.onRequestFailed(StringUtils.getErrorMessage(throwable));
    }

    public void removeSchedule(String scheduleId){
        // The schedule id goes through the repository's fetchByName call. Success is reported by
        // onSubmitResult and failures by onMessage.
        addSubscrebe(TeacherRepository.getInstance().fetchByName(scheduleId).compose(RxSchedulers.applySchedulers()).subscribe(resultBean -> onRemoveResult((ResultBean) resultBean), throwable -> onRemoveError((Throwable) throwable)));
    }

    public final void onRemoveResult(ResultBean resultBean) {
        if (resultBean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {
            view.onSubmitResult(resultBean);
        } else if (resultBean.getStatus() == 500) {
            view.onMessage(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {
            view.onMessage(resultBean.getMsg());
        }
    }

    public final void onRemoveError(Throwable throwable) {
        view.onMessage(StringUtils.getErrorMessage(throwable));
    }
    public void createSchedule(AddScheduleBean addScheduleBean){
        // The bean's toString is written at error log level before the request is sent.
        LogUtils.e(addScheduleBean.toString());
        addSubscrebe(TeacherRepository.getInstance().saveSchedule(addScheduleBean).compose(RxSchedulers.applySchedulers()).subscribe(resultBean -> onCreateResult((ResultBean) resultBean),throwable -> onCreateError((Throwable) throwable)));
    }

    public final void onCreateResult(ResultBean resultBean) {
        if (resultBean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (resultBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200) {
            // 0 marks a create, in contrast to the 1 passed from onAddResult.
            view.onResult(resultBean,0);
        } else if (resultBean.getStatus() == 500) {
            view.onRequestFailed(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        } else {
            view.onRequestFailed(resultBean.getMsg());
        }
    }

    public final void onCreateError(Throwable throwable) {
        view.onRequestFailed(StringUtils.getErrorMessage(throwable));
    }
}
