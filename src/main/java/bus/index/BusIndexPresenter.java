/*
 * Runs the bus screen's network requests and sends each result to the view. Each load method
 * subscribes to an ApiFacade call through RxSchedulers.ioMain and registers the subscription with
 * addSubscrebe. Every response handler sorts by result code the same way: 20011 goes to
 * onTokenFail, 2001 is only logged and the view hears nothing, 200 and 2004 count as success, 500
 * is an error with a safe message, and any other code is an error with the raw message. A thrown
 * error goes to the matching error callback.
 */
package bus.index;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.bean.BusIndexDataBean;
import com.dalderen.qltbus.bean.StudentBusHistoryBean;

import api.client.ApiFacade;

public class BusIndexPresenter extends BasePresenter {
    /**
     * Gets every callback. It is set once by the constructor.
     */
    public BusIndexView view;

    public BusIndexPresenter(BusIndexView view) {
        this.view = view;
    }

    /**
     * The Integer argument may be null, and the fragment always passes null; it is forwarded
     * unchanged.
     */
    public void loadBusIndex(int userId, int companyId, int schoolId, Integer aBoolean, int studentId) {
        addSubscrebe(ApiFacade.getInstance().queryTimetable(userId, companyId, schoolId,  aBoolean,  studentId)
                .compose(RxSchedulers.ioMain())
                .subscribe(this::handleIndexResponse, this::handleIndexError));

    }


    public void loadStudentHistory(int schoolId, int studentId, int page) {
        addSubscrebe(ApiFacade.getInstance().queryAttendance(schoolId, studentId, page)
                .compose(RxSchedulers.ioMain())
                .subscribe(this::handleHistoryResponse, this::handleHistoryError));

    }

    /**
     * For example, code 2004 reaches onIndexLoaded just like 200, while 2001 reaches neither
     * onIndexLoaded nor onIndexError.
     */
    public final void handleIndexResponse(BusIndexDataBean result) {
        switch (result.getCode()) {
            case 20011:
                onTokenFail(view);
                break;
            case 2001:
                ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
                break;
            case 200:
            case 2004:
                view.onIndexLoaded(result);
                break;
            case 500:
                view.onIndexError(StringUtils.getSafeErrorMessage(result.getMsg()));
                break;
            default:
                view.onIndexError(result.getMsg());
                break;

        }
    }

    /**
     * Handles transport or parsing failures, which produce no result code.
     */
    public final void handleIndexError(Throwable throwable) {
        view.onIndexError(StringUtils.getErrorMessage(throwable));

    }

    /**
     * Uses the same code routing as the index, but sends the result to the history callbacks.
     */
    public final void handleHistoryResponse(StudentBusHistoryBean result) {
        switch (result.getCode()) {
            case 20011:
                onTokenFail(view);
                break;
            case 2001:
                ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
                break;
            case 200:
            case 2004:
                view.onHistoryLoaded(result);
                break;
            case 500:
                view.onHistoryError(StringUtils.getSafeErrorMessage(result.getMsg()));
                break;
            default:
                view.onHistoryError(result.getMsg());
                break;

        }
    }

    public final void handleHistoryError(Throwable throwable) {
        view.onHistoryError(StringUtils.getErrorMessage(throwable));

    }


    /**
     * Delivers to onFirstResultLoaded and onFirstResultError. The view interface gives these empty
     * defaults, so an implementer that does not override them ignores the result.
     */
    public final void handleFirstResponse(ResultBean result) {
        switch (result.getCode()) {
            case 20011:
                onTokenFail(view);
                break;
            case 2001:
                ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
                break;
            case 200:
            case 2004:
                view.onFirstResultLoaded(result);
                break;
            case 500:
                view.onFirstResultError(StringUtils.getSafeErrorMessage(result.getMsg()));
                break;
            default:
                view.onFirstResultError(result.getMsg());
                break;

        }
    }


    public final void handleFirstError(Throwable throwable) {
        view.onFirstResultError(StringUtils.getErrorMessage(throwable));
    }

    public final void handleSecondResponse(ResultBean result) {
        switch (result.getCode()) {
            case 20011:
                onTokenFail(view);
                break;
            case 2001:
                ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
                break;
            case 200:
            case 2004:

                view.onSecondResultLoaded(result);
                break;
            case 500:
                view.onSecondResultError(StringUtils.getSafeErrorMessage(result.getMsg()));
                break;
            default:
                view.onSecondResultError(result.getMsg());
                break;

        }
    }

    public final void handleSecondError(Throwable throwable) {
        view.onSecondResultError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Requests course detail and routes the result through handleFirstResponse and
     * handleFirstError.
     */
    public void loadFirstResult(int schoolId, int studentId) {
        addSubscrebe(ApiFacade.getInstance().queryCourseDetail(schoolId, studentId)
                .compose(RxSchedulers.ioMain())
                .subscribe(this::handleFirstResponse, this::handleFirstError));
    }

    /**
     * Passes msgType through unchanged to the topic query.
     */
    public void loadSecondResult(int schoolId, int historyId, String msgType) {
        addSubscrebe(ApiFacade.getInstance().queryTopic(schoolId, historyId, msgType)
                .compose(RxSchedulers.ioMain())
                .subscribe(this::handleSecondResponse, this::handleSecondError));
    }

}
