/*
 * Submits a piece of work through ApiFacade and maps the reply code onto SendView. It subscribes
 * with two lambdas instead of a LoadingSubscriber, so stream failures go to handleError and every
 * reply is sorted by handleResult.
 */
package app.send;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import api.client.ApiFacade;

public class SendPresenter extends BasePresenter {

    private SendView view;

    public SendPresenter(SendView view) {
        this.view = view;
    }

    public void submit(int empId, int companyId, int schoolId, int historyId,
                       int starLevel, int type, String name, String content, String images) {
        addSubscrebe(ApiFacade.getInstance().submitWork(empId, companyId, schoolId, historyId,
                starLevel, type, name, content, images)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> handleResult(bean)
                        , e -> handleError(e)));
    }

    private void handleResult(ResultBean result) {
        // 20011: token no longer valid
        if (result.getCode() == 20011) {
            onTokenFail(view);
            return;
        }
        // Code 2001 is only logged; the view gets no callback at all.
        if (result.getCode() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
            return;
        }
        if (result.getCode() == 200) {
            // Only code 200 reaches onSuccess.
            view.onSuccess(result);
            return;
        }
        if (result.getCode() == 500) {
            view.onError(StringUtils.getSafeErrorMessage(result.getMsg()));
            return;
        }
        // Any unlisted code, e.g. 404, passes the raw message on, unlike 500, whose message goes
        // through getSafeErrorMessage first.
        view.onError(result.getMsg());
    }

    private void handleError(Throwable e) {
        view.onError(StringUtils.getErrorMessage(e));
    }
}
