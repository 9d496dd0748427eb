/*
 * Sends refund requests through the ApiRepository singleton and turns each response into a
 * RefundView callback. Lambda-subscribed requests pass through a handler for each bean type, which
 * dispatches on the bean's status code. A paired Throwable handler sends transport failures to the
 * same view method that receives that request's server errors. The paged list requests instead
 * subscribe with a LoadingSubscriber built on the view and share one empty-page rule keyed on
 * pageNum. Every subscription is passed to addSubscrebe from BasePresenter, and all callbacks go
 * through the one view field.
 */
package app.refund;

import com.demo.module_yyt_public.bean.ClassRefundListBean;
import com.demo.module_yyt_public.bean.ClassStudentBean;
import com.demo.module_yyt_public.bean.MonthAndWeekBean;
import com.demo.module_yyt_public.bean.RefundDetailsTeacherBean;
import com.demo.module_yyt_public.bean.RefundTeacherClassListBean;
import com.demo.module_yyt_public.bean.SchoolClassListBean;
import com.demo.module_yyt_public.bean.SchoolYearsBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import app.api2.ApiRepository;

public class RefundPresenter extends BasePresenter {
     /**
      * Public and not final. The lambda handlers and each onSuccess read this field when the
      * response arrives, while a LoadingSubscriber is given the value current when the request is
      * made.
      */
     public RefundView view;

    public RefundPresenter(RefundView view) {
        this.view = view;
    }

    /**
     * Every bean handler here uses this status dispatch. 20011 goes to onTokenFail. 2001 is only
     * written to the debug log and reaches no view method. 200 delivers the bean. 500 passes the
     * message through getSafeErrorMessage. Any other code sends the raw msg. For example, status
     * 403 with msg "denied" calls showRequestError("denied").
     */
    private void onResultLoaded(ResultBean resultBean) {
        if (resultBean.getStatus() == 20011) onTokenFail(view);
        else if (resultBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(resultBean.getMsg()));
        } else if (resultBean.getStatus() == 200)
            view.onResultLoaded(resultBean);
        else if (resultBean.getStatus() == 500)
            view.showRequestError(StringUtils.getSafeErrorMessage(resultBean.getMsg()));
        else view.showRequestError(resultBean.getMsg());
    }

    /**
     * Same dispatch, but failures go to showNotice, which onOperationError also uses, so server
     * and transport errors for month and week data reach one view method.
     */
    private void onMonthAndWeekReceived(MonthAndWeekBean monthAndWeekBean) {
        if (monthAndWeekBean.getStatus() == 20011) onTokenFail(view);
        else if (monthAndWeekBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(monthAndWeekBean.getMsg()));
        } else if (monthAndWeekBean.getStatus() == 200)
            view.onMonthAndWeekLoaded(monthAndWeekBean);
        else if (monthAndWeekBean.getStatus() == 500)
            view.showNotice(StringUtils.getSafeErrorMessage(monthAndWeekBean.getMsg()));
        else view.showNotice(monthAndWeekBean.getMsg());
    }

    /**
     * Same dispatch; failures use showLoadError, shared with onSchoolYearsError.
     */
    private void onSchoolYearsReceived(SchoolYearsBean schoolYearsBean) {
        if (schoolYearsBean.getStatus() == 20011) onTokenFail(view);
        else if (schoolYearsBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(schoolYearsBean.getMsg()));
        } else if (schoolYearsBean.getStatus() == 200)
            view.onSchoolYearsLoaded(schoolYearsBean);
        else if (schoolYearsBean.getStatus() == 500)
            view.showLoadError(StringUtils.getSafeErrorMessage(schoolYearsBean.getMsg()));
        else view.showLoadError(schoolYearsBean.getMsg());
    }

    /**
     * Same dispatch; failures use showClassListError, shared with onDataLoadError.
     */
    private void onSchoolClassListReceived(SchoolClassListBean schoolClassListBean) {
        if (schoolClassListBean.getStatus() == 20011) onTokenFail(view);
        else if (schoolClassListBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(schoolClassListBean.getMsg()));
        } else if (schoolClassListBean.getStatus() == 200)
            view.onSchoolClassesLoaded(schoolClassListBean);
        else if (schoolClassListBean.getStatus() == 500)
            view.showClassListError(StringUtils.getSafeErrorMessage(schoolClassListBean.getMsg()));
        else view.showClassListError(schoolClassListBean.getMsg());
    }

    /**
     * Same dispatch; failures use showWarning, shared with onSecondaryError.
     */
    private void onClassStudentListReceived(ClassStudentBean classStudentBean) {
        if (classStudentBean.getStatus() == 20011) onTokenFail(view);
        else if (classStudentBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(classStudentBean.getMsg()));
        } else if (classStudentBean.getStatus() == 200)
            view.onClassStudentsLoaded(classStudentBean);
        else if (classStudentBean.getStatus() == 500)
            view.showWarning(StringUtils.getSafeErrorMessage(classStudentBean.getMsg()));
        else view.showWarning(classStudentBean.getMsg());
    }

    /**
     * Serves both loadRefundDetail and loadTeacherRefundDetail, so onRefundDetailsLoaded cannot
     * tell from its argument which request produced the bean; failures use showErrorMessage.
     */
    private void onRefundDetailsReceived(RefundDetailsTeacherBean refundDetailsTeacherBean) {
        if (refundDetailsTeacherBean.getStatus() == 20011) onTokenFail(view);
        else if (refundDetailsTeacherBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(refundDetailsTeacherBean.getMsg()));
        } else if (refundDetailsTeacherBean.getStatus() == 200)
            view.onRefundDetailsLoaded(refundDetailsTeacherBean);
        else if (refundDetailsTeacherBean.getStatus() == 500)
            view.showErrorMessage(StringUtils.getSafeErrorMessage(refundDetailsTeacherBean.getMsg()));
        else view.showErrorMessage(refundDetailsTeacherBean.getMsg());
    }

    /**
     * Transport failure of loadRefunds: getErrorMessage turns the Throwable into text for the same
     * showRequestError method that onResultLoaded uses for bad statuses.
     */
    private void onSubscribeError(Throwable e) {
        view.showRequestError(StringUtils.getErrorMessage(e));
    }

    /**
     * Pairs with onSchoolYearsReceived for loadSchoolYears.
     */
    private void onSchoolYearsError(Throwable e) {
        view.showLoadError(StringUtils.getErrorMessage(e));
    }

    /**
     * Pairs with onMonthAndWeekReceived for loadMonthAndWeek.
     */
    private void onOperationError(Throwable e) {
        view.showNotice(StringUtils.getErrorMessage(e));
    }

    /**
     * Pairs with onSchoolClassListReceived for loadSchoolClasses.
     */
    private void onDataLoadError(Throwable e) {
        view.showClassListError(StringUtils.getErrorMessage(e));
    }

    /**
     * Pairs with onClassStudentListReceived for loadClassStudents.
     */
    private void onSecondaryError(Throwable e) {
        view.showWarning(StringUtils.getErrorMessage(e));
    }

    /**
     * Used by both detail loaders, matching onRefundDetailsReceived.
     */
    private void onRefundDetailsError(Throwable e) {
        view.showErrorMessage(StringUtils.getErrorMessage(e));
    }

    /**
     * Arguments go to loadLabeled in the order refundId, reviewOpinion, status, and the result is
     * routed through onResultLoaded.
     */
    public void loadRefunds(int refundId, String reviewOpinion, int status) {
        // Uses applySchedulers and checks the status in onResultLoaded; the LoadingSubscriber
        // loaders use applyResultSchedulers and check no status code in this class, overriding
        // only onSuccess.
        addSubscrebe(ApiRepository.getInstance().loadLabeled(refundId, reviewOpinion, status).compose(RxSchedulers.applySchedulers()).subscribe(resultBean -> onResultLoaded(resultBean), e -> onSubscribeError(e)));
    }

    public void loadRefundDetail(int sensId) {
        // Looks up details by sensId through loadPlan; loadTeacherRefundDetail sends the same id
        // through loadMessages into the same handlers.
        addSubscrebe(ApiRepository.getInstance().loadPlan(sensId).compose(RxSchedulers.applySchedulers()).subscribe(refundDetailsTeacherBean -> onRefundDetailsReceived(refundDetailsTeacherBean), e -> onRefundDetailsError(e)));
    }

    public void loadClassRefundList(Integer month, Integer refundStatus, int schoolId, Integer stuId, Integer termYear, Integer termNum, int pageNum) {
        // The seven arguments go to loadFilteredPage in this order; boxed filters such as month or
        // stuId may be null, while schoolId and pageNum are primitives and cannot be.
        addSubscrebe(ApiRepository.getInstance().loadFilteredPage(month, refundStatus, schoolId, stuId, termYear, termNum, pageNum).compose(RxSchedulers.applyResultSchedulers()).subscribe(new LoadingSubscriber<ClassRefundListBean>(view) {
            @Override
            public void onSuccess(ClassRefundListBean classRefundListBean) {
                // A non-empty list is always delivered. With null data or an empty list, page 1
                // shows the empty state, but a later page still delivers the bean. For example,
                // pageNum 3 returning zero rows reaches onRefundListLoaded with an empty list or
                // null data.
                if (classRefundListBean.getData() != null && classRefundListBean.getData().getList().size() > 0) {
                    view.onRefundListLoaded(classRefundListBean);
                } else {
                    if (pageNum == 1) view.showEmpty();
                    else view.onRefundListLoaded(classRefundListBean);
                }
            }
        }));
    }

    /**
     * approvalStatus and reviewInfo are both forwarded to loadFullFilter in these positions. The Integer
     * filters are boxed and may be passed as null.
     */
    public void loadFilteredRefundList(Integer classId, Integer schoolId, Integer stuId, Integer month, Integer termYear, Integer termNum, Integer refundStatus, Integer refundStyle, int approvalStatus, Integer reviewInfo, int pageNum) {
        addSubscrebe(ApiRepository.getInstance().loadFullFilter(classId, schoolId, stuId, month, termYear, termNum, refundStatus, refundStyle, approvalStatus, reviewInfo, pageNum).compose(RxSchedulers.applyResultSchedulers()).subscribe(new LoadingSubscriber<ClassRefundListBean>(view) {
            @Override
            public void onSuccess(ClassRefundListBean classRefundListBean) {
                // Same page rule as loadClassRefundList: pageNum 1 with zero rows calls showEmpty
                // and never onRefundListLoaded, while pageNum 2 with zero rows passes the bean on.
                if (classRefundListBean.getData() != null && classRefundListBean.getData().getList().size() > 0) {
                    view.onRefundListLoaded(classRefundListBean);
                } else {
                    if (pageNum == 1) view.showEmpty();
                    else view.onRefundListLoaded(classRefundListBean);
                }
            }
        }));
    }

    /**
     * 获取班级列表
     */
    public void loadSchoolClasses() {
        // Sends no parameters; the class list reaches onSchoolClassListReceived and failures reach
        // showClassListError.
        addSubscrebe(ApiRepository.getInstance().getCurrentOrDefault().compose(RxSchedulers.applySchedulers()).subscribe(schoolClassListBean -> onSchoolClassListReceived(schoolClassListBean), e -> onDataLoadError(e)));
    }

    public void loadMonthAndWeek(int schoolYear, int termType) {
        // schoolYear and termType go to loadPaged in that order; transport failures reach
        // showNotice through onOperationError.
        addSubscrebe(ApiRepository.getInstance().loadPaged(schoolYear, termType).compose(RxSchedulers.applySchedulers()).subscribe(monthAndWeekBean -> onMonthAndWeekReceived(monthAndWeekBean), e -> onOperationError(e)));
    }

    public void loadSchoolYears() {
        // Takes no arguments; results and failures go through the school-year handlers.
        addSubscrebe(ApiRepository.getInstance().loadLast().compose(RxSchedulers.applySchedulers()).subscribe(schoolYearsBean -> onSchoolYearsReceived(schoolYearsBean), e -> onSchoolYearsError(e)));
    }

    /**
     * 获取学生列表
     */
    public void loadClassStudents(int classId) {
        // classId goes to loadItem; students arrive through onClassStudentsLoaded, failures
        // through showWarning.
        addSubscrebe(ApiRepository.getInstance().loadItem(classId).compose(RxSchedulers.applySchedulers()).subscribe(classStudentBean -> onClassStudentListReceived(classStudentBean), e -> onSecondaryError(e)));
    }

    public void loadTeacherClassList(String title) {
        // title is passed unchanged to loadBySearch. Unlike the refund list loaders, there is no
        // empty check here, so an empty result still reaches onTeacherClassListLoaded and
        // showEmpty is never called.
        addSubscrebe(ApiRepository.getInstance().loadBySearch(title).compose(RxSchedulers.applyResultSchedulers()).subscribe(new LoadingSubscriber<RefundTeacherClassListBean>(view) {
            @Override
            public void onSuccess(RefundTeacherClassListBean refundTeacherClassListBean) {
                view.onTeacherClassListLoaded(refundTeacherClassListBean);
            }
        }));
    }

    public void loadTeacherRefundDetail(int sensId) {
        // Same handlers as loadRefundDetail, but the request goes through loadMessages.
        addSubscrebe(ApiRepository.getInstance().loadMessages(sensId).compose(RxSchedulers.applySchedulers()).subscribe(refundDetailsTeacherBean -> onRefundDetailsReceived(refundDetailsTeacherBean), e -> onRefundDetailsError(e)));
    }

    /**
     * Takes no page size, only pageNum. The empty-page rule is the same as the other list
     * loaders.
     */
    public void loadRefundListByStatus(Integer classId, Integer month, Integer stuId, Integer refundStatus, Integer refundStyle, Integer reviewInfo, Integer termYear, Integer termNum, int pageNum) {
        // The nine arguments go to filterList in this order, which differs from
        // loadFilteredRefundList: month follows classId, and there is no schoolId or
        // approvalStatus.
        addSubscrebe(ApiRepository.getInstance().filterList(classId, month, stuId, refundStatus, refundStyle, reviewInfo, termYear, termNum, pageNum).compose(RxSchedulers.applyResultSchedulers()).subscribe(new LoadingSubscriber<ClassRefundListBean>(view) {
            @Override
            public void onSuccess(ClassRefundListBean classRefundListBean) {
                if (classRefundListBean.getData() != null && classRefundListBean.getData().getList().size() > 0) {
                    view.onRefundListLoaded(classRefundListBean);
                } else {
                    // On later pages the view receives the bean even when getData() is null, so
                    // onRefundListLoaded must cope with null data.
                    if (pageNum == 1) view.showEmpty();
                    else view.onRefundListLoaded(classRefundListBean);
                }
            }
        }));
    }

}
