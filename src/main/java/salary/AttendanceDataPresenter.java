/*
 * Loads three kinds of attendance data and reports them to an AttendanceView. Each load method
 * starts an ApiFacade request, applies RxSchedulers.applySchedulers and registers the subscription
 * with BasePresenter.addSubscrebe. It then routes the response to a matching Loaded handler, or
 * the Throwable to a matching Error handler. Each Loaded handler branches on the response status:
 * token expiry goes to BasePresenter.onTokenFail and the no-data code is only logged. Success
 * hands the bean to the view, and every other code reports the message to the view's matching
 * error callback.
 */
package salary;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.bean.salary.BabyMonthBean;
import com.dalderen.qltbus.bean.salary.LeaveAndRepairBean;
import com.dalderen.qltbus.bean.salary.TeacherCalendarBean;

import api.client.ApiFacade;

public class AttendanceDataPresenter extends BasePresenter {

    /**
     * Set once in the constructor; every handler calls it directly, so it must be non-null before
     * any response arrives.
     */
    public AttendanceView view;

    public AttendanceDataPresenter(AttendanceView view) {
        this.view = view;
    }

    public void loadBabyMonth(int babyId, String month, String timeType) {
        // The emitted value is cast to BabyMonthBean before reaching onBabyMonthLoaded, while the
        // other two loads pass their value on as emitted.
        addSubscrebe(ApiFacade.getInstance().queryHistory(babyId, month, timeType).compose(RxSchedulers.applySchedulers()).subscribe(bean -> {
            onBabyMonthLoaded((BabyMonthBean) bean);
        }, throwable -> {
            onBabyMonthError(throwable);
        }));
    }

    public void loadTeacherCalendar(int babyId, String month) {
        addSubscrebe(ApiFacade.getInstance().queryUnit(babyId, month)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    onTeacherCalendarLoaded(data);
                }, throwable -> {
                    onTeacherCalendarError(throwable);
                }));
    }

    public void loadLeaveAndRepair(String month, int schoolId) {
        addSubscrebe(ApiFacade.getInstance().queryCode(month,schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> {
                    onLeaveAndRepairLoaded(data);
                }, throwable -> {
                    onLeaveAndRepairError(throwable);
                }));
    }

    //婴儿的考勤月份信息
    public final void onBabyMonthLoaded(BabyMonthBean result) {

        //20011 token过期
        if (result.getStatus() == 20011) {
            // The status checks run in this order; a code matching none of 20011, 2001, 200 or 500
            // falls to the final branch with the raw message.
            onTokenFail(view);
            //2001 没有数据
        } else if (result.getStatus() == 2001) {
            // No view callback fires for this code, so the view keeps whatever it showed before.
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
            //200 有数据
        } else if (result.getStatus() == 200) {
            view.onBabyMonthLoaded(result);
            //500 系统异常
        } else if (result.getStatus() == 500) {
            // Only the 500 branch passes the message through StringUtils.getSafeErrorMessage; the
            // other failure codes forward getMsg() unchanged.
            view.onBabyMonthError(StringUtils.getSafeErrorMessage(result.getMsg()));
            //其他异常
        } else {
            view.onBabyMonthError(result.getMsg());
        }

    }

    public final void onBabyMonthError(Throwable error) {
        // Errors raised by the request stream reach the same view error callback as failing status
        // codes, after StringUtils.getErrorMessage turns them into text.
        view.onBabyMonthError(StringUtils.getErrorMessage(error));
    }

    // 老师单个用户一个月内的考勤信息
    public final void onTeacherCalendarLoaded(TeacherCalendarBean data) {
        //20011 token过期
        if (data.getStatus() == 20011) {
            onTokenFail(view);
            //2001 没有数据
        } else if (data.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(data.getMsg()));
            //200 有数据
        } else if (data.getStatus() == 200) {
            view.onTeacherCalendarLoaded(data);
            //500 系统异常
        } else if (data.getStatus() == 500) {
            view.onTeacherCalendarError(StringUtils.getSafeErrorMessage(data.getMsg()));
            //其他异常
        } else {
            view.onTeacherCalendarError(data.getMsg());
        }
    }

    public final void onTeacherCalendarError(Throwable error) {
        view.onTeacherCalendarError(StringUtils.getErrorMessage(error));
    }

    // 考勤 请假、补卡
    public final void onLeaveAndRepairLoaded(LeaveAndRepairBean data) {
        //20011 token过期
        if (data.getStatus() == 20011) {
            onTokenFail(view);
            //2001 没有数据
        } else if (data.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(data.getMsg()));
            //200 有数据
        } else if (data.getStatus() == 200) {
            view.onLeaveAndRepairLoaded(data);
            //500 系统异常
        } else if (data.getStatus() == 500) {
            view.onLeaveAndRepairError(StringUtils.getSafeErrorMessage(data.getMsg()));
            //其他异常
        } else {
            view.onLeaveAndRepairError(data.getMsg());
        }
    }

    /**
     * Under AttendanceView's default, this message is only logged unless the view overrides
     * onLeaveAndRepairError.
     */
    public final void onLeaveAndRepairError(Throwable error) {
        view.onLeaveAndRepairError(StringUtils.getErrorMessage(error));
    }
}
