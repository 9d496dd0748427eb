/*
 * Sends phone, password and code through ApiFacade.getDetailByKeyTriple, with threading from
 * RxSchedulers.applySchedulers. The subscription is registered through the base presenter's
 * addSubscrebe. The response status decides the outcome: 200 goes to onResult, 2001 is only
 * logged, and 500 or any other status goes to onError. Errors in the stream itself reach onError
 * as the text from StringUtils.getErrorMessage.
 */
package app.presenter;

import app.family.net.ApiFacade;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

public class ResultPresenter extends BasePresenter {
    public ResultView view;

    public ResultPresenter(ResultView view) {
        this.view = view;
    }


    public void submit(String mobilePhone, String password, String code) {
        addSubscrebe(ApiFacade.getInstance().getDetailByKeyTriple(mobilePhone, password, code).compose(RxSchedulers.applySchedulers())
                .subscribe(resultBean -> handleResult(resultBean),
                        throwable -> handleError(throwable)));
    }

    public final void handleResult(ResultBean resultBean) {
        // Status 2001 reaches neither view callback, so the view gets no signal for it.
        if (resultBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
            return;
        } else if (resultBean.getStatus() == 200) {
            view.onResult(resultBean);
        } else if (resultBean.getStatus() == 500) {
            // Only status 500 passes its message through getSafeErrorMessage; other failing
            // statuses pass msg to the view unchanged.
            String safeErrorMessage = StringUtils.getSafeErrorMessage(resultBean.getMsg());
            view.onError(safeErrorMessage);
            return;
        } else {
            view.onError(resultBean.getMsg());
        }
    }

    public final void handleError(Throwable throwable) {
        view.onError(StringUtils.getErrorMessage(throwable));
    }


}
