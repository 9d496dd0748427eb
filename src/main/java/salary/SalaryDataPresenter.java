/*
 * Starts five API requests: a clock submission, leave details, a class's list of children, and
 * today's clock records for children and for teachers. Each reply is routed to a SalaryCallback.
 * Each load method composes the call with the shared scheduler transformer, subscribes a success
 * handler and an error handler, and registers the subscription with the base presenter. Every
 * success handler checks the status in the same way, but each request reports failures through its
 * own callback method, so a view must watch the right one for each request.
 */
package salary;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.event.YearTermResultEvent;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.bean.salary.BabyTodayClockBean;
import com.dalderen.qltbus.bean.salary.SalaryBabyClassBean;
import com.dalderen.qltbus.bean.salary.SalaryLeaveDetailsBean;
import com.dalderen.qltbus.bean.salary.TeacherTodayClockBean;

import eventbus.EventBusHelper;
import rx.Subscription;

import api.client.ApiFacade;

public class SalaryDataPresenter extends BasePresenter {

    public SalaryCallback view;

    public SalaryDataPresenter(SalaryCallback view) {
        this.view = view;
    }

    /**
     * Static accessor that the teacher-clock error lambda uses to reach the view.
     */
    public static SalaryCallback getView(SalaryDataPresenter presenter) {
        return presenter.view;
    }


    /**
     * The parameters go to submitAnswer in the same order. A reply or an error ends in onResult or
     * showToast5.
     */
    public void submitClock(int classId, String remark, String photoUrl, int stuId, String dateTime) {
        Subscription subscrebe = ApiFacade.getInstance()
                .submitAnswer(classId, remark, photoUrl, stuId,dateTime).compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleSubmitResult, this::handleSubmitError);
        addSubscrebe(subscrebe);
    }

    /**
     * Thrown errors and non-200 replies of submitClock both end in showToast5, so the view cannot
     * tell them apart by callback.
     */
    public final void handleSubmitError(Throwable e) {
        view.showToast5(StringUtils.getErrorMessage(e));
    }

    public final void handleSubmitResult(ResultBean result) {
        // Status 20011 goes to onTokenFail and 2001 is only logged; both return before the view
        // sees a result. Status 200 delivers the bean, 500 sends the message through
        // getSafeErrorMessage, and any other code shows the raw message. The handlers below repeat
        // this order with their own callbacks.
        if (result.getStatus() == 20011 ){
            onTokenFail(view);
            return ;
        }
        if (result.getStatus() == 2001 ){
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
            return ;
        }
        if (result.getStatus() == 200 ){
            view.onResult(result);
        } else if (result.getStatus() == 500 ){
            view.showToast5(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.showToast5(result.getMsg());
        }
    }

    /**
     * Failures for this request, whether from a status code or a thrown error, reach showMessage7.
     */
    public void loadLeaveDetails(int leaveId) {
        Subscription subscrebe = ApiFacade.getInstance()
                .queryById(leaveId).compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleLeaveDetails, this::handleLeaveDetailsError);
        addSubscrebe(subscrebe);
    }

    public final void handleLeaveDetails(SalaryLeaveDetailsBean result) {
        if (result.getStatus() == 20011 ){
            onTokenFail(view);
            return ;
        }
        if (result.getStatus() == 2001 ){
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
            return ;
        }
        if (result.getStatus() == 200 ){
            view.onSalaryLeaveDetails(result);
        } else if (result.getStatus() == 500 ){
            view.showMessage7(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.showMessage7(result.getMsg());
        }
    }

    public final void handleLeaveDetailsError(Throwable e) {
        view.showMessage7(StringUtils.getErrorMessage(e));
    }

    /**
     * Results arrive through onSalaryBabyClass, and failures through onFailure.
     */
    public void loadBabyClass(int classId, String date) {
        Subscription subscrebe = ApiFacade.getInstance()
                .queryMessageList(classId, date).compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleBabyClass, this::handleBabyClassError);
        addSubscrebe(subscrebe);
    }

    public final void handleBabyClass(SalaryBabyClassBean result) {
        if (result.getStatus() == 20011 ){
            onTokenFail(view);
            return ;
        }
        if (result.getStatus() == 2001 ){
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
            return ;
        }
        if (result.getStatus() == 200 ){
            view.onSalaryBabyClass(result);
        } else if (result.getStatus() == 500 ){
            view.onFailure(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.onFailure(result.getMsg());
        }
    }

    public final void handleBabyClassError(Throwable e) {
        view.onFailure(StringUtils.getErrorMessage(e));
    }

    /**
     * Besides calling onBabyTodayClock or onNotice, the handler also broadcasts the term info
     * string on the event bus.
     */
    public void loadBabyTodayClock(int schoolId, String date) {
        Subscription subscrebe = ApiFacade.getInstance()
                .queryFeedback(schoolId, date).compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleBabyTodayClock, this::handleBabyTodayClockError);
        addSubscrebe(subscrebe);
    }

    public final void handleBabyTodayClock(BabyTodayClockBean result) {
        if (result.getStatus() == 20011 ){
            onTokenFail(view);
            return ;
        }
        if (result.getStatus() == 2001 ){
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
            return ;
        }
        if (result.getStatus() == 200 ){
            view.onBabyTodayClock(result);
        } else if (result.getStatus() == 500 ){
            view.onNotice(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.onNotice(result.getMsg());
        }
        // The event is posted for every status that gets past the two early returns, error
        // statuses included. With no data it carries an empty string, so subscribers still get an
        // update.
        if(result.getData()!=null) {
            EventBusHelper.getDefault().post(new YearTermResultEvent(result.getData().getTermInfoStr()));
        }
        else {
            EventBusHelper.getDefault().post( new YearTermResultEvent(""));
        }
    }

    /**
     * Thrown errors go only to onNotice; unlike the success path, no term event is posted.
     */
    public final void handleBabyTodayClockError(Throwable e) {
        view.onNotice(StringUtils.getErrorMessage(e));
    }

    /**
     * Errors thrown by this call go to onWarning through getView, the same method that non-200
     * replies use.
     */
    public void loadTeacherTodayClock(int schoolId, String date) {

        Subscription subscrebe = ApiFacade.getInstance()
                .queryTeacherTodayClock(schoolId, date).compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleTeacherTodayClock, e -> getView(SalaryDataPresenter.this).onWarning(StringUtils.getErrorMessage(e)));
        addSubscrebe(subscrebe);
    }

    public final void handleTeacherTodayClock(TeacherTodayClockBean result) {
        if (result.getStatus() == 20011 ){
            onTokenFail(view);
            return ;
        }
        if (result.getStatus() == 2001 ){
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
            return ;
        }
        if (result.getStatus() == 200 ){
            view.onTeacherTodayClock(result);
        } else if (result.getStatus() == 500 ){
            view.onWarning(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.onWarning(result.getMsg());
        }
    }
}
