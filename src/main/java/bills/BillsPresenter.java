/*
 * Fetches a bill's details or a page of a school's bill list and routes each reply to a BillsView.
 * Both requests are registered with addSubscrebe and split into a success handler, which branches
 * on the reply's status code, and an error handler, which shows a message built from the thrown
 * error.
 */
package bills;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.bean.BillListBean;
import com.dalderen.qltbus.bean.BillsDetailsBean;

import api.client.ApiFacade;

public class BillsPresenter extends BasePresenter {

    public BillsView view;

    public BillsPresenter(BillsView view) {
        this.view = view;
    }

    public void loadDetails(int orderId) {
        // The order id is passed to queryNews and its reply is handled as a BillsDetailsBean.
        addSubscrebe(ApiFacade.getInstance().queryNews(orderId).compose(RxSchedulers.schedulers())
                .subscribe(this::handleDetails, e1 -> this.handleDetailsError(e1)));
    }

    public void loadBillList(int schoolId, int page) {
        // schoolId and page go to queryBanner, whose reply is handled as a BillListBean.
        addSubscrebe(ApiFacade.getInstance().queryBanner(schoolId, page).compose(RxSchedulers.schedulers())
                .subscribe(this::handleBillList, e1 -> this.handleBillListError(e1)));
    }

    public final void handleBillListError(Throwable e) {
        view.showError(StringUtils.getErrorMessage(e));
    }

    public final void handleBillList(BillListBean billListBean) {
        // 20011 goes to onTokenFail, 2001 is only logged so the view is told nothing, only 200
        // reaches showBillList, 500 shows a message through getSafeErrorMessage, and any other
        // code shows the raw msg.
        if (billListBean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (billListBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(billListBean.getMsg()));
        } else if (billListBean.getStatus() == 200) {
            view.showBillList(billListBean);
        } else if (billListBean.getStatus() == 500) {
            view.showError(StringUtils.getSafeErrorMessage(billListBean.getMsg()));
        } else {
            view.showError(billListBean.getMsg());
        }
    }

    public final void handleDetailsError(Throwable e) {
        view.showError(StringUtils.getErrorMessage(e));
    }

    public final void handleDetails(BillsDetailsBean billsDetailsBean){
        // Uses the same status branching as handleBillList, ending in showDetails for 200.
        if (billsDetailsBean.getStatus()==20011){
            onTokenFail(view);
        }else if (billsDetailsBean.getStatus()==2001){
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(billsDetailsBean.getMsg()));
        }else if (billsDetailsBean.getStatus()==200){
            view.showDetails(billsDetailsBean);
        }else if (billsDetailsBean.getStatus()==500){
            view.showError(StringUtils.getSafeErrorMessage(billsDetailsBean.getMsg()));
        }else {
            view.showError(billsDetailsBean.getMsg());
        }

    }

}
