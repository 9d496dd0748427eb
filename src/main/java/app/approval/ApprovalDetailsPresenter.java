package app.approval;

import app.family.net.ApiFacade;

import com.dalderen.teacher.bean.ApprovalDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

public class ApprovalDetailsPresenter extends BasePresenter {

    public ApprovalDetailsView view;

    public ApprovalDetailsPresenter(ApprovalDetailsView view){
        this.view=view;
    }

    /**
     * The four arguments go to submitDetail unchanged; only onSuccess is overridden, so the
     * view hears back here only on success.
     */
    public void submitApproval(int userId, String taskId, String approvalStatus, String comment) {
        addSubscrebe(
                ApiFacade.getInstance().submitDetail(userId, taskId, approvalStatus, comment)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {


                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        view.showResult(resultBean);
                    }
                }));
    }

    /**
     * Details for one process id come from getInfoByKey and reach the view as the same bean,
     * unmodified.
     */
    public void loadApprovalDetails(String processInstanceId) {
        addSubscrebe(
                ApiFacade.getInstance().getInfoByKey(processInstanceId)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new LoadingSubscriber<ApprovalDetailsBean>(view) {
            @Override
            public void onSuccess(ApprovalDetailsBean approvalDetailsbean) {
                view.showApprovalDetails(approvalDetailsbean);
            }
        }));
    }
}
