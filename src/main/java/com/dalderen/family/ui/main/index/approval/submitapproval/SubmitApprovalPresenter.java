/*
 * Sends a filled-in approval form to the server through ApiFacade.submitData and hands the
 * SubmitApprovalBean reply to SubmitApprovalView.showSubmitResult. The request runs through
 * RxSchedulers.applySchedulers and a LoadingSubscriber bound to the view. The subscription is kept
 * through addSubscrebe from BasePresenter.
 */
package com.dalderen.family.ui.main.index.approval.submitapproval;

import app.family.net.ApiFacade;

import com.dalderen.family.bean.SubmitApprovalBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import java.util.List;

public class SubmitApprovalPresenter extends BasePresenter {
    public SubmitApprovalView view;

    public SubmitApprovalPresenter(SubmitApprovalView view){
        this.view = view;
    }

    /**
     * Passes every form field and the picture list to submitData in this exact order. The
     * reply is cast and handed to the view without further checks.
     */
    public void submitApproval(int dataSetTypeId,String stuName,int  classId,
                               String className,int type,String startDate,String endDate,
                               String times,String content,List photos){
        addSubscrebe(ApiFacade.getInstance().submitData(dataSetTypeId, stuName, classId, className, type, startDate, endDate, times, content, photos)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        // Only onSuccess is overridden here, so what happens when a request fails
                        // is up to LoadingSubscriber.
                        SubmitApprovalBean applyBean = (SubmitApprovalBean)o;
                        view.showSubmitResult(applyBean);
                    }
                })
        );
    }
}
