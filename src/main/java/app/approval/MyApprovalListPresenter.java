/*
 * Loads one page of the user's approvals through ApiFacade, applying the shared RxSchedulers
 * transformer and tracking the subscription with addSubscrebe. On success it tells the view either
 * to show the page or to show its empty state.
 */
package app.approval;

import app.family.net.ApiFacade;

import com.dalderen.family.bean.MyApprovalListData;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

/**
 * 我的审批列表Presenter层
 */
public class MyApprovalListPresenter extends BasePresenter {

    public MyApprovalListView view;

    public MyApprovalListPresenter(MyApprovalListView view){
        this.view=view;
    }

    public void loadMyApprovals(int userId, int page) {
        // userId and page pass through unchanged, alongside the fixed dataset type 1501.
        addSubscrebe(ApiFacade.getInstance().getDataPage(userId, page, 1501)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<MyApprovalListData>(view) {

                    @Override
                    public void onSuccess(MyApprovalListData myApprovalListData) {
                        // A page with at least one entry goes to showMyApprovals, while a page
                        // with zero entries calls showEmpty instead, so the view never gets an
                        // empty list to draw.
                        if (myApprovalListData.getData().size()>0) {
                            view.showMyApprovals(myApprovalListData);
                        }else{
                            view.showEmpty();
                        }
                    }
                }));

    }
}
