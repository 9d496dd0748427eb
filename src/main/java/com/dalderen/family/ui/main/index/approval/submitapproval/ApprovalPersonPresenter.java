/*
 * Fetches approvers for a school and class through ApiFacade and forwards the reply to
 * ApprovalPersonView. The call goes through RxSchedulers.applySchedulers and a LoadingSubscriber
 * tied to the view. The subscription is registered with addSubscrebe from BasePresenter.
 */
package com.dalderen.family.ui.main.index.approval.submitapproval;

import app.family.net.ApiFacade;

import com.dalderen.teacher.bean.ApprovalPersonBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

public class ApprovalPersonPresenter extends BasePresenter{
    public ApprovalPersonView view;

    public ApprovalPersonPresenter(ApprovalPersonView view){
        this.view = view;
    }
    /**
     * Loads approvers for the given school and class. An empty result ends the refresh with an
     * empty list and shows the empty state.
     */
    public void loadPersons(int schoolId,int classId){
        addSubscrebe(ApiFacade.getInstance().getEntryByIds(schoolId,classId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        ApprovalPersonBean personBean = (ApprovalPersonBean)o;
                        // showPersons runs in both branches because that is where the view ends
                        // its refresh and sets its adapter; only the else branch adds showEmpty.
                        if (personBean.getData().size() > 0){
                            view.showPersons(personBean);
                        }else {
                            view.showPersons(personBean);
                            view.showEmpty();
                        }
                    }
                })
        );
    }

}
