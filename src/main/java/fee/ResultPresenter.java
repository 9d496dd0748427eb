/*
 * Submits a fee item's fields to the server and hands the reply to a ResultView. Loading and
 * errors go through LoadingSubscriber, and onNext casts each emission to ResultBean before passing
 * it on unchanged.
 */
package fee;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.family.net.ApiFacade;

public class ResultPresenter extends BasePresenter {
    public ResultView view;

    public ResultPresenter(ResultView view) {
        this.view = view;
    }


    /**
     * Sends the record fields through submitItem. Each emission is passed to the view, and
     * errors are left to LoadingSubscriber.
     */
    public void requestPayment(int kindergartenId,String rpName,String revenueNum,String startTime,String stopTime,int createId,int isItRefundable,String unitPrice,int projectId){
        addSubscrebe(ApiFacade.getInstance().submitItem(kindergartenId,rpName,revenueNum,startTime,stopTime,createId,isItRefundable,unitPrice,projectId).compose(RxSchedulers.schedulersAlt())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        // The emission arrives as Object, so a reply that is not a ResultBean
                        // throws ClassCastException here.
                        handleResult((ResultBean) o);
                    }
                }));
    }

    private void handleResult(ResultBean resultBean){
        view.showResult(resultBean);
    }

}
