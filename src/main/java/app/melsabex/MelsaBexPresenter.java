/*
 * Sends the screen's network requests through ApiRepository and passes each outcome to the
 * MelsaBexView held in view. The class-list requests use LoadingSubscriber callbacks. The
 * calendar, detail and student requests subscribe two method references: a handler that branches
 * on the bean's status code, and an error handler that turns a thrown Throwable into a message.
 * The view is the only shared state and is set at construction. Several requests share one pair of
 * view callbacks, so the view cannot tell which call produced a given result.
 */
package app.melsabex;

import com.demo.module_yyt_public.bean.MelsaBexCalendarDataBean;
import com.demo.module_yyt_public.bean.MelsaBexClassListBean;
import com.demo.module_yyt_public.bean.MelsaBexDetailsBean;
import com.demo.module_yyt_public.bean.MelsaBexStudentDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

import app.api2.ApiRepository;

/**
 * Each request is registered through addSubscrebe. Each result status is routed to a matching
 * MelsaBexView callback.
 */
public class MelsaBexPresenter extends BasePresenter {
    /**
     * Receives every result and error callback, and is also passed to LoadingSubscriber and
     * onTokenFail.
     */
    public MelsaBexView view;

    public MelsaBexPresenter(MelsaBexView view) {
        this.view = view;
    }

    /**
     * The result goes to showClassList and the exception's raw message goes to showClassListError;
     * this method does not branch on the bean's status itself.
     */
    public void requestClassList(String date) {
        addSubscrebe(ApiRepository.getInstance().loadSubscribe(date)
                .compose(RxSchedulers.applySubscriberSchedulers())
                .subscribe(new LoadingSubscriber<MelsaBexClassListBean>(view) {
                    @Override
                    public void onSuccess(MelsaBexClassListBean result) {
                        MelsaBexPresenter.this.view.showClassList(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MelsaBexPresenter.this.view.showClassListError(e.getMessage());
                    }
                }));
    }

    /**
     * Reports through the same showClassList callback as requestClassList, so the view handles
     * both responses alike; only onSuccess is overridden here.
     */
    public void requestClassListForDay(String date, int classId) {
        addSubscrebe(ApiRepository.getInstance().loadByStatus(date, classId)
                .compose(RxSchedulers.applySubscriberSchedulers())
                .subscribe(new LoadingSubscriber<MelsaBexClassListBean>(view) {
                    @Override
                    public void onSuccess(MelsaBexClassListBean result) {
                        MelsaBexPresenter.this.view.showClassList(result);
                    }
                }));
    }

    /**
     * The result runs through handleCalendar on the schedulers chosen by applySchedulers, and
     * errors raised on the stream go to handleCalendarError instead.
     */
    public void requestCalendar(int stuId, String startDate, String endDate) {
        addSubscrebe(ApiRepository.getInstance().loadByKey(stuId, startDate, endDate)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleCalendar, this::handleCalendarError));
    }

    /**
     * Checks the status in a fixed order: 20011 calls onTokenFail, 2001 only toasts the message,
     * 200 passes the whole bean to showCalendar, 500 passes the message through
     * getSafeErrorMessage, and any other status sends the raw message to showCalendarError. For
     * example, a bean with status 2001 reaches neither view callback, so the view shows no error
     * state for it.
     */
    public final void handleCalendar(MelsaBexCalendarDataBean result) {
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ToastUtil.show(StringUtils.nullToEmpty(result.getMsg()));
        } else if (result.getStatus() == 200) {
            view.showCalendar(result);
        } else if (result.getStatus() == 500) {
            view.showCalendarError(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.showCalendarError(result.getMsg());
        }
    }

    /**
     * Handles failures of the stream itself, as opposed to a response that arrives with a status
     * other than 200.
     */
    public final void handleCalendarError(Throwable throwable) {
        view.showCalendarError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Follows the same pattern as requestCalendar: handleDetails branches on the status and
     * handleDetailsError maps errors thrown on the stream.
     */
    public void requestDetails(int id) {
        addSubscrebe(ApiRepository.getInstance().loadRecordDetail(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleDetails, this::handleDetailsError));
    }

    /**
     * Uses the same status branches as handleCalendar. Because the view's default showDetailsError
     * toasts, a 500 or unknown status reaches the user even when the view does not override it.
     */
    public final void handleDetails(MelsaBexDetailsBean result) {
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ToastUtil.show(StringUtils.nullToEmpty(result.getMsg()));
        } else if (result.getStatus() == 200) {
            view.showDetails(result);
        } else if (result.getStatus() == 500) {
            view.showDetailsError(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.showDetailsError(result.getMsg());
        }
    }

    public final void handleDetailsError(Throwable throwable) {
        view.showDetailsError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Feeds showStudentDetails, the same callback as requestStudentDetails, although it calls
     * loadByLabel rather than loadByLabelText.
     */
    public void requestStudentInfo(int stuId, String date) {
        addSubscrebe(ApiRepository.getInstance().loadByLabel(stuId, date)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleStudentInfo, this::handleStudentInfoError));
    }

    /**
     * Uses the same status routing as handleCalendar and ends in showStudentDetails or
     * showStudentDetailsError.
     */
    public final void handleStudentInfo(MelsaBexStudentDetailsBean result) {
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ToastUtil.show(StringUtils.nullToEmpty(result.getMsg()));
        } else if (result.getStatus() == 200) {
            view.showStudentDetails(result);
        } else if (result.getStatus() == 500) {
            view.showStudentDetailsError(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.showStudentDetailsError(result.getMsg());
        }
    }

    public final void handleStudentInfoError(Throwable throwable) {
        view.showStudentDetailsError(StringUtils.getErrorMessage(throwable));
    }


    public void requestStudentDetails(int stuId, String date) {
        addSubscrebe(ApiRepository.getInstance().loadByLabelText(stuId, date)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleStudentDetails, this::handleStudentDetailsError));
    }

    public final void handleStudentDetails(MelsaBexStudentDetailsBean result) {
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ToastUtil.show(StringUtils.nullToEmpty(result.getMsg()));
        } else if (result.getStatus() == 200) {
            view.showStudentDetails(result);
        } else if (result.getStatus() == 500) {
            view.showStudentDetailsError(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.showStudentDetailsError(result.getMsg());
        }
    }

    public final void handleStudentDetailsError(Throwable throwable) {
        view.showStudentDetailsError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Calls loadByCategory with the same arguments as requestCalendar and reports through
     * showCalendar and showCalendarError, so a view that issues both requests sees their responses
     * the same way.
     */
    public void requestCalendarByRange(int stuId, String startDate, String endDate) {
        addSubscrebe(ApiRepository.getInstance().loadByCategory(stuId, startDate, endDate)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleCalendarByRange, this::handleCalendarByRangeError));
    }

    public final void handleCalendarByRange(MelsaBexCalendarDataBean result) {
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ToastUtil.show(StringUtils.nullToEmpty(result.getMsg()));
        } else if (result.getStatus() == 200) {
            view.showCalendar(result);
        } else if (result.getStatus() == 500) {
            view.showCalendarError(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.showCalendarError(result.getMsg());
        }
    }

    public final void handleCalendarByRangeError(Throwable throwable) {
        view.showCalendarError(StringUtils.getErrorMessage(throwable));
    }
}
