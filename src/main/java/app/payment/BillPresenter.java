/*
 * Fetches billing data through ApiRepository and passes each response to the view. Each loader
 * subscribes with RxSchedulers.applySchedulers and registers the subscription with addSubscrebe. A
 * thrown error goes through StringUtils.getErrorMessage to one view error method, and the matching
 * handle method then branches on the response status. Each pair uses its own error callback:
 * onFeeError for the overview, onSaveError for charges, onPaymentError for one charge's details,
 * onQueryError for receipts, and onLoadError for both students and school years.
 */
package app.payment;

import com.demo.module_yyt_public.bean.BillBean;
import com.demo.module_yyt_public.bean.Charges1Bean;
import com.demo.module_yyt_public.bean.ChargesBean;
import com.demo.module_yyt_public.bean.ClassStudentBean;
import com.demo.module_yyt_public.bean.PaymentBean;
import com.demo.module_yyt_public.bean.SchoolYearsBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.api2.ApiRepository;

/**
 * Bills of the school: the pay overview, a class's charges, one charge, a family's receipts, and
 * the school years and students the charge list filters by. Status codes: 20011 hands off to
 * onTokenFail, 2001 is only logged, 200 goes to the view, 500 shows a sanitised message and any
 * other status the message as sent.
 */
public class BillPresenter extends BasePresenter {

    /**
     * Set by the constructor; every callback below reports to it.
     */
    public BillingView view;

    public BillPresenter(BillingView view) {
        this.view = view;
    }

    public void getBillIndex() {
        addSubscrebe(ApiRepository.getInstance().loadBillIndex()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleBillIndex, e -> view.onFeeError(StringUtils.getErrorMessage(e))));
    }

    public final void handleBillIndex(BillBean bean) {
        // Only the first matching status acts, and a 2001 response never reaches the view: it
        // produces only a debug log of its message.
        if (bean.getStatus() == 20011) onTokenFail(view);
        else if (bean.getStatus() == 2001) ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        else if (bean.getStatus() == 200) view.onBillLoaded(bean);
        else if (bean.getStatus() == 500) view.onFeeError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        else view.onFeeError(bean.getMsg());
    }

    /**
     * The Integer filters may be null and are handed to loadCharges unchanged.
     */
    public void getCharges(int classId, int pageIndex, Integer billStatus, Integer payStatus, Integer semester,
                           Integer schoolYearId, Integer studentId) {
        // Both a thrown error and a failing status from this request reach onSaveError.
        addSubscrebe(ApiRepository.getInstance().loadCharges(classId, pageIndex, billStatus, payStatus, semester, schoolYearId, studentId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleCharges, e -> view.onSaveError(StringUtils.getErrorMessage(e))));
    }

    /**
     * The same status ladder as handleBillIndex, with 200 going to onChargesLoaded.
     */
    public final void handleCharges(ChargesBean bean) {
        if (bean.getStatus() == 20011) onTokenFail(view);
        else if (bean.getStatus() == 2001) ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        else if (bean.getStatus() == 200) view.onChargesLoaded(bean);
        else if (bean.getStatus() == 500) view.onSaveError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        else view.onSaveError(bean.getMsg());
    }

    /**
     * Loads a single charge by id through loadChargeInfo. A 200 answer reaches
     * onChargeDetailLoaded.
     */
    public void loadBillDetails(int id) {
        addSubscrebe(ApiRepository.getInstance().loadChargeInfo(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleBillDetails, e -> view.onPaymentError(StringUtils.getErrorMessage(e))));
    }

    /**
     * For status 500 the message passes through getSafeErrorMessage before onPaymentError. Any
     * other unmatched status shows the message as received.
     */
    public final void handleBillDetails(Charges1Bean bean) {
        if (bean.getStatus() == 20011) onTokenFail(view);
        else if (bean.getStatus() == 2001) ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        else if (bean.getStatus() == 200) view.onChargeDetailLoaded(bean);
        else if (bean.getStatus() == 500) view.onPaymentError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        else view.onPaymentError(bean.getMsg());
    }

    /**
     * page and type go straight to loadPayments, and failures of either kind reach onQueryError.
     */
    public void loadPayments(int page, int type) {
        addSubscrebe(ApiRepository.getInstance().loadPayments(page, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handlePayments, e -> view.onQueryError(StringUtils.getErrorMessage(e))));
    }

    /**
     * A 200 answer goes to onPaymentLoaded. A 20011 status goes to onTokenFail instead of any
     * error callback.
     */
    public final void handlePayments(PaymentBean bean) {
        if (bean.getStatus() == 20011) onTokenFail(view);
        else if (bean.getStatus() == 2001) ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        else if (bean.getStatus() == 200) view.onPaymentLoaded(bean);
        else if (bean.getStatus() == 500) view.onQueryError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        else view.onQueryError(bean.getMsg());
    }

    /**
     * The students of one class come from loadItem and reach onClassStudentsLoaded.
     */
    public void getClassStudents(int classId) {
        addSubscrebe(ApiRepository.getInstance().loadItem(classId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleClassStudents, e -> view.onLoadError(StringUtils.getErrorMessage(e))));
    }

    /**
     * Same ladder as the other handlers, reporting failures through onLoadError.
     */
    public final void handleClassStudents(ClassStudentBean bean) {
        if (bean.getStatus() == 20011) onTokenFail(view);
        else if (bean.getStatus() == 2001) ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        else if (bean.getStatus() == 200) view.onClassStudentsLoaded(bean);
        else if (bean.getStatus() == 500) view.onLoadError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        else view.onLoadError(bean.getMsg());
    }

    /**
     * School years come from loadLast. Failures share onLoadError with getClassStudents.
     */
    public void getSchoolYears() {
        addSubscrebe(ApiRepository.getInstance().loadLast()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleSchoolYears, e -> view.onLoadError(StringUtils.getErrorMessage(e))));
    }

    /**
     * A 200 answer goes to onSchoolYearsLoaded. 500 shows the sanitised message, and any other
     * status shows the message as sent.
     */
    public final void handleSchoolYears(SchoolYearsBean bean) {
        if (bean.getStatus() == 20011) onTokenFail(view);
        else if (bean.getStatus() == 2001) ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        else if (bean.getStatus() == 200) view.onSchoolYearsLoaded(bean);
        else if (bean.getStatus() == 500) view.onLoadError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        else view.onLoadError(bean.getMsg());
    }
}
