/*
 * Sends eleven server requests through ApiFacade and turns each reply into a call on the
 * LocationView held in listener. Each request method composes its observable with
 * RxSchedulers.applySchedulers, subscribes a result handler and an error handler, and passes the
 * subscription to addSubscrebe from BasePresenter. Each result handler tests the reply code in the
 * same order: 20011 goes to onTokenFail, 2001 only shows a toast, 200 reaches the success
 * callback, 500 sends a message passed through getSafeErrorMessage, and any other code sends the
 * raw message. A throwable from the stream is turned into text by getErrorMessage and reaches the
 * same failure callback as the non-200 codes.
 */
package app.bus.student;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.qltbus.bean.LocationListBean;
import com.dalderen.qltbus.bean.LocationStatusBean;

import api.client.ApiFacade;

public class LocationPresenter extends BasePresenter {
    /**
     * Public and assigned here only in the constructor; it receives every callback and is also the
     * argument given to onTokenFail.
     */
    public LocationView listener;

    public LocationPresenter(LocationView listener) {
        this.listener = listener;
    }

    /**
     * Calls queryWorkList with the four ids in parameter order; the reply goes to handleListResult
     * and stream errors go to handleListError.
     */
    public void loadList(int empId, int companyId, int historyId, int routeId) {
        addSubscrebe(
                ApiFacade.getInstance().queryWorkList(empId, companyId, historyId,  routeId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(resultBean ->
                                        handleListResult(resultBean)
                                , throwable ->
                                        handleListError(throwable)));
    }

    /**
     * Success goes to showPageResult and failures go to showListFailure. For example, code 2001
     * shows a toast of nullToEmpty(msg) and calls no view method at all, while code 403 passes
     * getMsg unchanged to showListFailure, skipping the getSafeErrorMessage step that code 500
     * gets. Public and final, so subclasses cannot change this dispatch.
     */
    public final void handleListResult(ResultBean resultBean) {
        if (resultBean.getCode()==20011){
            onTokenFail(listener);
        }else if (resultBean.getCode()==2001){
            ToastUtil.show(StringUtils.nullToEmpty(resultBean.getMsg()));
        }else if (resultBean.getCode()==200){
            listener.showPageResult(resultBean);
        }else if (resultBean.getCode()==500){
            listener.showListFailure(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        }else {
            listener.showListFailure(resultBean.getMsg());
        }

    }

    /**
     * Covers errors thrown by the stream; the text from getErrorMessage reaches the same
     * showListFailure as a failed code.
     */
    public final void handleListError(Throwable throwable) {
        listener.showListFailure(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Calls queryCertificate with the three ids; the reply goes to handleStatusResult and errors
     * go to handleStatusError.
     */
    public void loadStatus(int empId, int companyId, int stuHistoryId) {
        addSubscrebe(
                ApiFacade.getInstance().queryCertificate(empId, companyId, stuHistoryId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(resultBean ->
                                        handleStatusResult(resultBean)
                                , throwable ->
                                        handleStatusError(throwable)));
    }

    /**
     * Success reaches showStatusResult while failures are reported through showListError, so a
     * view must watch showListError for this request as well.
     */
    public final void handleStatusResult(ResultBean resultBean) {
        if (resultBean.getCode()==20011){
            onTokenFail(listener);
        }else if (resultBean.getCode()==2001){
            ToastUtil.show(StringUtils.nullToEmpty(resultBean.getMsg()));
        }else if (resultBean.getCode()==200){
            listener.showStatusResult(resultBean);
        }else if (resultBean.getCode()==500){
            listener.showListError(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        }else {
            listener.showListError(resultBean.getMsg());
        }

    }

    /**
     * Thrown errors also land on showListError.
     */
    public final void handleStatusError(Throwable throwable) {
        listener.showListError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Calls queryLesson with the three ids; the reply is dispatched by handleDeleteResult.
     */
    public void deleteItem(int empId, int companyId, int stuHistoryId) {
        addSubscrebe(
                ApiFacade.getInstance().queryLesson(empId, companyId, stuHistoryId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(resultBean ->
                                        handleDeleteResult(resultBean)
                                , throwable ->
                                        handleDeleteError(throwable)));
    }

    /**
     * Code 200 goes to showDeleteResult. Code 500, any other code and, through handleDeleteError,
     * thrown errors all go to showDeleteError.
     */
    public final void handleDeleteResult(ResultBean resultBean) {
        if (resultBean.getCode()==20011){
            onTokenFail(listener);
        }else if (resultBean.getCode()==2001){
            ToastUtil.show(StringUtils.nullToEmpty(resultBean.getMsg()));
        }else if (resultBean.getCode()==200){
            listener.showDeleteResult(resultBean);
        }else if (resultBean.getCode()==500){
            listener.showDeleteError(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        }else {
            listener.showDeleteError(resultBean.getMsg());
        }
    }

    public final void handleDeleteError(Throwable throwable) {
        listener.showDeleteError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Calls queryYear with the seven arguments in parameter order; state and siteLocationName are
     * passed through as strings unchanged.
     */
    public void updateItem(int empId, int type, String state, int companyId, String siteLocationName, int stuHistoryId, int siteHistoryId) {
        addSubscrebe(
                ApiFacade.getInstance().queryYear( empId, type, state, companyId, siteLocationName, stuHistoryId, siteHistoryId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(resultBean ->
                                        handleUpdateResult(resultBean)
                                , throwable ->
                                        handleUpdateError(throwable)));
    }

    /**
     * Code 200 reaches showUpdateResult, while every failure branch reports through showAddError.
     */
    public final void handleUpdateResult(ResultBean resultBean) {
        if (resultBean.getCode()==20011){
            onTokenFail(listener);
        }else if (resultBean.getCode()==2001){
            ToastUtil.show(StringUtils.nullToEmpty(resultBean.getMsg()));
        }else if (resultBean.getCode()==200){
            listener.showUpdateResult(resultBean);
        }else if (resultBean.getCode()==500){
            listener.showAddError(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        }else {
            listener.showAddError(resultBean.getMsg());
        }
    }

    /**
     * Keeps the same pairing: thrown errors also go to showAddError.
     */
    public final void handleUpdateError(Throwable throwable) {
        listener.showAddError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Calls submitExam with all twelve arguments in parameter order and dispatches the reply
     * through handleAreaResult.
     */
    public void saveItem(int empId, int type, String state, int companyId, int schoolId, int siteId, String siteLocationName, int studentId, String studentName, int stuHistoryId, int siteHistoryId, int historyId) {
        addSubscrebe(
                ApiFacade.getInstance().submitExam( empId,  type,  state,  companyId,  schoolId,  siteId,  siteLocationName,  studentId,  studentName,  stuHistoryId,  siteHistoryId,  historyId)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(resultBean ->
                                        handleAreaResult(resultBean)
                                , throwable ->
                                        handleAreaError(throwable)));
    }

    /**
     * Success goes to showAreaResult and failures go to showUpdateFailure.
     */
    public final void handleAreaResult(ResultBean resultBean) {
        if (resultBean.getCode()==20011){
            onTokenFail(listener);
        }else if (resultBean.getCode()==2001){
            ToastUtil.show(StringUtils.nullToEmpty(resultBean.getMsg()));
        }else if (resultBean.getCode()==200){
            listener.showAreaResult(resultBean);
        }else if (resultBean.getCode()==500){
            listener.showUpdateFailure(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        }else {
            listener.showUpdateFailure(resultBean.getMsg());
        }
    }

    /**
     * Thrown errors share the showUpdateFailure callback.
     */
    public final void handleAreaError(Throwable throwable) {
        listener.showUpdateFailure(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Calls submitSurvey with the ten arguments in parameter order and dispatches the reply
     * through handleCommonResult.
     */
    public void addItem(int orgId, int userId, int rank, int total, int use, String final0, int code, int start, int end, String role) {
        addSubscrebe(
                ApiFacade.getInstance().submitSurvey(orgId, userId, rank, total, use, final0, code, start, end, role)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(resultBean ->
                                        handleCommonResult(resultBean)
                                , throwable ->
                                        handleCommonError(throwable)));
    }

    /**
     * Code 200 calls showVersionResult and every failure branch calls showVersionError.
     */
    public final void handleCommonResult(ResultBean resultBean) {
        if (resultBean.getCode()==20011){
            onTokenFail(listener);
        }else if (resultBean.getCode()==2001){
            ToastUtil.show(StringUtils.nullToEmpty(resultBean.getMsg()));
        }else if (resultBean.getCode()==200){
            listener.showVersionResult(resultBean);
        }else if (resultBean.getCode()==500){
            listener.showVersionError(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        }else {
            listener.showVersionError(resultBean.getMsg());
        }
    }

    /**
     * Thrown errors also go to showVersionError.
     */
    public final void handleCommonError(Throwable throwable) {
        listener.showVersionError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Calls submitReview with the eleven arguments in parameter order; replies go to
     * handleTrackDetail.
     */
    public void loadResult(int is, int code, int isRead, int status, int isRat, int rat, String msg, int is2, String code2, int rat2, int status2) {
        addSubscrebe(ApiFacade.getInstance().submitReview(is, code, isRead, status, isRat, rat, msg, is2, code2, rat2, status2)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        bean -> handleTrackDetail(bean),
                        throwable -> handleTrackDetailError(throwable)));
    }

    /**
     * Success reaches showRouteResult and failures reach showCommonError.
     */
    public final void handleTrackDetail(ResultBean bean) {
        if (bean.getCode()==20011){
            onTokenFail(listener);
        }else if (bean.getCode()==2001){
            ToastUtil.show(StringUtils.nullToEmpty(bean.getMsg()));
        }else if (bean.getCode()==200){
            listener.showRouteResult(bean);
        }else if (bean.getCode()==500){
            listener.showCommonError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        }else {
            listener.showCommonError(bean.getMsg());
        }
    }

    /**
     * Thrown errors use showCommonError too.
     */
    public final void handleTrackDetailError(Throwable throwable) {
        listener.showCommonError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Calls queryGroup, passing the current and then the next site-history id after empId and
     * companyId.
     */
    public void requestStops(int empId, int companyId, int currentSiteHistoryId, int nextSiteHistoryId) {
        addSubscrebe(ApiFacade.getInstance().queryGroup(empId, companyId, currentSiteHistoryId, nextSiteHistoryId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> handleSaveResult(bean), throwable -> handleSaveError(throwable)));
    }

    /**
     * Success reaches showSaveResult and failures reach showSaveError.
     */
    public final void handleSaveResult(ResultBean bean) {
        if (bean.getCode()==20011){
            onTokenFail(listener);
        }else if (bean.getCode()==2001){
            ToastUtil.show(StringUtils.nullToEmpty(bean.getMsg()));
        }else if (bean.getCode()==200){
            listener.showSaveResult(bean);
        }else if (bean.getCode()==500){
            listener.showSaveError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        }else {
            listener.showSaveError(bean.getMsg());
        }
    }

    /**
     * Thrown errors go to showSaveError.
     */
    public final void handleSaveError(Throwable throwable) {
        listener.showSaveError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Unlike most requests here, the reply is typed as LocationListBean rather than ResultBean, so
     * handleLocationList reads getCode and getMsg from that bean.
     */
    public void requestLocationList(int empId, int companyId, int routeId, int carId) {
        addSubscrebe(ApiFacade.getInstance().queryCount(empId, companyId, routeId, carId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> handleLocationList(bean), throwable -> handleLocationListError(throwable)));
    }

    /**
     * Uses the same code order as the ResultBean handlers; on code 200 the whole bean is passed to
     * showLocationList.
     */
    public final void handleLocationList(LocationListBean bean) {
        if (bean.getCode()==20011){
            onTokenFail(listener);
        }else if (bean.getCode()==2001){
            ToastUtil.show(StringUtils.nullToEmpty(bean.getMsg()));
        }else if (bean.getCode()==200){
            listener.showLocationList(bean);
        }else if (bean.getCode()==500){
            listener.showLocationError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        }else {
            listener.showLocationError(bean.getMsg());
        }
    }

    /**
     * Thrown errors go to showLocationError.
     */
    public final void handleLocationListError(Throwable throwable) {
        listener.showLocationError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Calls queryMeta; isStarting, type and status are ints passed through unchanged, and the
     * reply arrives as a LocationStatusBean.
     */
    public void requestLocationStatus(int empId, int companyId, int routeId, int siteId, int isStarting, int type, int status) {
        addSubscrebe(ApiFacade.getInstance().queryMeta(empId, companyId, routeId, siteId, isStarting, type, status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> handleLocationStatus(bean), throwable -> handleLocationStatusError(throwable)));
    }
    /**
     * On code 200 the bean reaches showLocationStatus; failures go to showStatusError.
     */
    public final void handleLocationStatus(LocationStatusBean bean) {
        if (bean.getCode()==20011){
            onTokenFail(listener);
        }else if (bean.getCode()==2001){
            ToastUtil.show(StringUtils.nullToEmpty(bean.getMsg()));
        }else if (bean.getCode()==200){
            listener.showLocationStatus(bean);
        }else if (bean.getCode()==500){
            listener.showStatusError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        }else {
            listener.showStatusError(bean.getMsg());
        }
    }

    /**
     * Thrown errors also go to showStatusError.
     */
    public final void handleLocationStatusError(Throwable throwable) {
        listener.showStatusError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Passes the ten arguments to queryExamResult in parameter order; msg is the only string among
     * them.
     */
    public void loadAreaList(int status, int status1, int status2, int status3, int status4, int status5, int status6, String msg, int status7, int status8) {
        addSubscrebe(ApiFacade.getInstance().queryExamResult(status, status1, status2, status3, status4, status5, status6, msg, status7, status8)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> handleVersionResult(bean), throwable -> handleVersionError(throwable)));
    }
    /**
     * Success goes to showDetailResult and failures go to showPageError.
     */
    public final void handleVersionResult(ResultBean bean) {
        if (bean.getCode()==20011){
            onTokenFail(listener);
        }else if (bean.getCode()==2001){
            ToastUtil.show(StringUtils.nullToEmpty(bean.getMsg()));
        }else if (bean.getCode()==200){
            listener.showDetailResult(bean);
        }else if (bean.getCode()==500){
            listener.showPageError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        }else {
            listener.showPageError(bean.getMsg());
        }
    }

    /**
     * Thrown errors go to showPageError, the same callback as failed codes.
     */
    public final void handleVersionError(Throwable throwable) {
        listener.showPageError(StringUtils.getErrorMessage(throwable));
    }
}
