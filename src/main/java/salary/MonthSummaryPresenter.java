/*
 * Fetches one teacher's month summary through the API facade and routes the reply to a
 * MonthSummaryCallback. loadMonthSummary starts the request and registers its subscription with
 * the base presenter. The success handler sorts the reply by status code, and the error handler
 * turns a thrown error into a message. The view hears back through onMonthSummary or
 * onMonthSummaryError, except on the two status codes that return early.
 */
package salary;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.bean.salary.MonthSummaryBean;

import api.client.ApiFacade;
import rx.Subscription;

public class MonthSummaryPresenter extends BasePresenter {

    public MonthSummaryCallback view;

    public MonthSummaryPresenter(MonthSummaryCallback callback) {
        view = callback;
    }

    public void loadMonthSummary(int teacherId, String monthStr) {
        Subscription subscrebe = ApiFacade.getInstance()
                .queryArticle(teacherId, monthStr).compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleMonthSummary, this::handleMonthSummaryError);
        addSubscrebe(subscrebe);
    }

    public final void handleMonthSummary(MonthSummaryBean result) {
        // Status 20011 hands the view to the base presenter's onTokenFail, and 2001 is only
        // logged; neither reaches the callback.
        if (result.getStatus() == 20011 ){
            onTokenFail(view);
            return ;
        }
        if (result.getStatus() == 2001 ){
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
            return ;
        }
        if (result.getStatus() == 200 ){
            view.onMonthSummary(result);
        } else if (result.getStatus() == 500 ){
            view.onMonthSummaryError(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.onMonthSummaryError(result.getMsg());
        }
    }

    public final void handleMonthSummaryError(Throwable e) {
        view.onMonthSummaryError(StringUtils.getErrorMessage(e));
    }
}
