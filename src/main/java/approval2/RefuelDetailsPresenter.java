/*
 * Requests the details of one refuel approval record through ApiFacade.queryTask and reports the
 * outcome to a RefuelDetailsView. The stream is composed with RxSchedulers.ioToMain and registered
 * with addSubscrebe. Replies go to handleResult, which switches on the reply code, and stream
 * errors go to handleError.
 */
package approval2;

import api.client.ApiFacade;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.bean.ApprovalRefuelHistoryDetailsBean;

public class RefuelDetailsPresenter extends BasePresenter {

    public RefuelDetailsView view;

    public RefuelDetailsPresenter(RefuelDetailsView view) {
        this.view = view;
    }

    /**
     * 查询加油审批历史记录详情
     */
    public void requestDetails(int empId, int companyId, int schoolId, int recordId) {

        addSubscrebe(ApiFacade.getInstance().queryTask(empId, companyId, schoolId, recordId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(
                        bean -> handleResult(bean),
                        throwable -> handleError(throwable)
                ));

    }

    public final void handleResult(ApprovalRefuelHistoryDetailsBean bean) {
        int code = bean.getCode();
        // Code 20011 calls onTokenFail, 2001 only logs the message and leaves the view untouched,
        // 200 delivers the bean, 500 shows a message passed through getSafeErrorMessage, and any
        // other code shows getMsg as it is.
        if (code == 20011) {
            onTokenFail(view);
        } else if (code == 2001) {
            String failMsg = StringUtils.nullToEmpty(bean.getMsg());
            ConsoleLogUtils.logDebug(failMsg);

        } else if (code == 200) {
            view.onDetailsLoaded(bean);
        } else if (code == 500) {
            view.showError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showError(bean.getMsg());
        }
    }

    public final void handleError(Throwable throwable) {
        view.showError(StringUtils.getErrorMessage(throwable));
    }
}
