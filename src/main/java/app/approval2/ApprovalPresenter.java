/*
 * Fetches the details of one approval record through the API facade and hands the reply to an
 * ApprovalView. dispatch starts the request with ioToMainAlt applied and registers the
 * subscription through the base presenter's addSubscrebe. handleDetails receives each reply and
 * branches on its response code. handleError receives failures raised by the stream itself. Most
 * outcomes reach the view as showApprovalDetails or showError, but two codes go to a token handler
 * or a toast instead.
 */
package app.approval2;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.qltbus.bean.ApprovalCardDetailsBean;

import api.client.ApiFacade;

public class ApprovalPresenter extends BasePresenter {
    public ApprovalView view;

    public ApprovalPresenter(ApprovalView view) {
        this.view = view;
    }

    /**
     * All four ids go unchanged to queryVote. The two method references become the stream's
     * success and error callbacks, so the view must still be usable whenever either one fires.
     */
    public void dispatch(int empId, int companyId, int schoolId, int recordId) {
        addSubscrebe(
                ApiFacade.getInstance().queryVote(empId, companyId, schoolId, recordId)
                        .compose(RxSchedulers.ioToMainAlt())
                        .subscribe(
                                this::handleDetails,
                                this::handleError
                        )
        );
    }

    /**
     * Code 20011 goes to onTokenFail, and 2001 only shows a toast, so neither of these reaches the
     * view. Code 200 shows the details. Code 500 filters the message through getSafeErrorMessage,
     * and any other code shows getMsg as it is.
     */
    public final void handleDetails(ApprovalCardDetailsBean data) {
        if (data.getCode() == 20011) {
            onTokenFail(view);
        } else if (data.getCode() == 2001) {
            ToastUtil.show(StringUtils.nullToEmpty(data.getMsg()));
        } else if (data.getCode() == 200) {
            view.showApprovalDetails(data);
        } else if (data.getCode() == 500) {
            String message = StringUtils.getSafeErrorMessage(data.getMsg());
            view.showError(message);
        } else {
            view.showError(data.getMsg());
        }
    }

    /**
     * getErrorMessage turns the throwable into the text that showError displays.
     */
    public final void handleError(Throwable e) {
        String message = StringUtils.getErrorMessage(e);
        view.showError(message);
    }
}
