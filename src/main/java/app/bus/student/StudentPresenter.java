/*
 * Sends the student screen's requests through ApiFacade and reports each outcome to the
 * LocationListener given to the constructor. Each request method builds one ApiFacade call,
 * composes it with RxSchedulers.ioToMain, and hands the subscription to addSubscrebe from
 * BasePresenter. Each call has its own success and error handler. The success handlers sort the
 * response code in the same order and differ only in which view methods they call. The fragment
 * calls these methods and, for board and status changes, updates its rows without waiting for the
 * replies.
 */
package app.bus.student;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.bean.LocationStatusBean;

import api.client.ApiFacade;

public class StudentPresenter extends BasePresenter {
    /**
     * Receives every result and error; set only by the constructor.
     */
    public LocationListener view;
    
    public StudentPresenter(LocationListener view) {
        this.view = view;
    }
    
    public void unboardStudent(int empId, int companyId, int stuHistoryId) {
        // Calls queryLesson with the student history id. The confirmation dialog uses this for a
        // student whose status is 1.
        addSubscrebe(ApiFacade.getInstance().queryLesson(empId, companyId, stuHistoryId).compose(RxSchedulers.ioToMain()).subscribe(this::onUnboardAck, this::onUnboardError));
    }
    
    /**
     * Code 20011 hands the view to onTokenFail and stops. Code 2001 only logs the message, with
     * null treated as empty, and tells the view nothing. Code 200 reaches showDeleteResult. Code
     * 500 passes the message through getSafeErrorMessage to showDeleteError, and any other code
     * passes the raw message. The other success handlers follow this same order.
     */
    public final void onUnboardAck(ResultBean bean) {
        if (bean.getCode() == 20011) {
            onTokenFail(view);
            return;
        }
        if (bean.getCode() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
            return;
        }
        if (bean.getCode() == 200) view.showDeleteResult(bean);
        else if (bean.getCode() == 500) view.showDeleteError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        else view.showDeleteError(bean.getMsg());
    }
    
    /**
     * Errors signalled by the stream land here, with the text taken from the Throwable by
     * getErrorMessage.
     */
    public final void onUnboardError(Throwable e) {
        view.showDeleteError(StringUtils.getErrorMessage(e));
    }
    
    public void loadStudents(int empId, int companyId, int routeId, int siteId, int isStarting, int type, int status) {
        // queryMeta gets the ids in this method's parameter order. The fragment passes its own
        // status on the first load and on visits, and 0 on an "updateStudent" event.
        addSubscrebe(ApiFacade.getInstance().queryMeta(empId, companyId, routeId, siteId, isStarting, type, status).compose(RxSchedulers.ioToMain()).subscribe(this::onLoadSuccess, this::onLoadError));
    }
    
    /**
     * Only code 200 reaches showLocationStatus, which rebuilds the fragment's list. A 2001 reply
     * leaves the list on screen as it was.
     */
    public final void onLoadSuccess(LocationStatusBean bean) {
        if (bean.getCode() == 20011) {
            onTokenFail(view);
            return;
        }
        if (bean.getCode() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
            return;
        }
        if (bean.getCode() == 200) view.showLocationStatus(bean);
        else if (bean.getCode() == 500) view.showStatusError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        else view.showStatusError(bean.getMsg());
    }
    
    public final void onLoadError(Throwable e) {
        view.showStatusError(StringUtils.getErrorMessage(e));
    }
    
    public void updateBoardRecord(int empId, int type, String state, int companyId, String siteLocationName, int stuHistoryId, int siteHistoryId) {
        // Sends the board record through queryYear. By the time this reply arrives, the fragment
        // has already set the row to 2.
        addSubscrebe(ApiFacade.getInstance().queryYear(empId, type, state, companyId, siteLocationName, stuHistoryId, siteHistoryId).compose(RxSchedulers.ioToMain()).subscribe(this::onRecordResult, this::onRecordError));
    }
    
    public final void onRecordResult(ResultBean bean) {
        if (bean.getCode() == 20011) {
            onTokenFail(view);
            return;
        }
        if (bean.getCode() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
            return;
        }
        // Success goes to showRecordResult, and both failure codes go to showRecordError.
        if (bean.getCode() == 200) view.showRecordResult(bean);
        else if (bean.getCode() == 500) view.showRecordError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        else view.showRecordError(bean.getMsg());
    }
    
    public final void onRecordError(Throwable e) {
        view.showRecordError(StringUtils.getErrorMessage(e));
    }
    
    /**
     * Unlike the other handlers, this one sends code 500 to showListFailure but other failure
     * codes, and stream errors, to showListError.
     */
    public final void onBoardAck(ResultBean bean) {
        if (bean.getCode() == 20011) {
            onTokenFail(view);
            return;
        }
        if (bean.getCode() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
            return;
        }
        if (bean.getCode() == 200) view.showStatusResult(bean);
        else if (bean.getCode() == 500) view.showListFailure(StringUtils.getSafeErrorMessage(bean.getMsg()));
        else view.showListError(bean.getMsg());
    }
    
    public final void onBoardAckError(Throwable e) {
        view.showListError(StringUtils.getErrorMessage(e));
    }
    
    public void updateLeaveRecord(int empId, int type, String state, int companyId, int schoolId, int siteId, String siteLocationName, int studentId, String studentName, int stuHistoryId, int siteHistoryId, int historyId) {
        // submitExam receives all twelve values in parameter order. Success reaches
        // showAreaResult, which is where the fragment sets the row to status 1.
        addSubscrebe(ApiFacade.getInstance().submitExam(empId, type, state, companyId, schoolId, siteId, siteLocationName, studentId, studentName, stuHistoryId, siteHistoryId, historyId).compose(RxSchedulers.ioToMain()).subscribe(this::onLeaveResult, this::onLeaveError));
    }
    
    public final void onLeaveResult(ResultBean bean) {
        if (bean.getCode() == 20011) {
            onTokenFail(view);
            return;
        }
        if (bean.getCode() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
            return;
        }
        if (bean.getCode() == 200) view.showAreaResult(bean);
        else if (bean.getCode() == 500) view.showUpdateFailure(StringUtils.getSafeErrorMessage(bean.getMsg()));
        else view.showUpdateFailure(bean.getMsg());
    }
    
    public final void onLeaveError(Throwable e) {
        view.showUpdateFailure(StringUtils.getErrorMessage(e));
    }
    
    /**
     * The trip history id and the route id are passed on unchanged.
     */
    public void requestStudents(int empId, int companyId, int historyId, int routeId) {
        addSubscrebe(ApiFacade.getInstance().queryWorkList(empId, companyId, historyId, routeId).compose(RxSchedulers.ioToMain()).subscribe(this::onRequestResult, this::onRequestError));
    }
    
    /**
     * Code 200 reaches showPageResult, and every failure, including stream errors, goes to
     * showListFailure.
     */
    public final void onRequestResult(ResultBean bean) {
        if (bean.getCode() == 20011) {
            onTokenFail(view);
            return;
        }
        if (bean.getCode() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
            return;
        }
        if (bean.getCode() == 200) {
            view.showPageResult(bean);
        } else if (bean.getCode() == 500) {
            view.showListFailure(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showListFailure(bean.getMsg());
        }
    }
    
    public final void onRequestError(Throwable e) {
        view.showListFailure(StringUtils.getErrorMessage(e));
    }
    
    public void requestSiteHistory(int empId, int companyId, int schoolId, int routeId, int isStarting, int carId, int siteId, String carName, int siteHistoryId, int historyId) {
        // Passes the car, site and history ids straight to submitReview. Replies go to
        // showRouteResult or showCommonError.
        addSubscrebe(ApiFacade.getInstance().submitReview(empId, companyId, schoolId, routeId, isStarting, carId, siteId, carName, siteHistoryId, historyId).compose(RxSchedulers.ioToMain()).subscribe(this::onSiteResult, this::onSiteError));
    }
    
    public final void onSiteResult(ResultBean bean) {
        if (bean.getCode() == 20011) {
            onTokenFail(view);
            return;
        }
        if (bean.getCode() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
            return;
        }
        if (bean.getCode() == 200) view.showRouteResult(bean);
        else if (bean.getCode() == 500) view.showCommonError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        else view.showCommonError(bean.getMsg());
    }
    
    public final void onSiteError(Throwable e) {
        view.showCommonError(StringUtils.getErrorMessage(e));
    }
    
    public void boardStudent(int empId, int companyId, int stuHistoryId) {
        // Calls queryCertificate and reports through onBoardAck and onBoardAckError. The
        // confirmation dialog uses it for students whose status is not 1.
        addSubscrebe(ApiFacade.getInstance().queryCertificate(empId, companyId, stuHistoryId).compose(RxSchedulers.ioToMain()).subscribe(this::onBoardAck, this::onBoardAckError));
    }
}
