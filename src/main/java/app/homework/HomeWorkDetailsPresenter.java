/*
 * Presenter for one homework's detail screen: it fetches the details by two ids and passes them to
 * HomeWorkDetailsView, and it sends a status update whose reply is dropped. Both requests go
 * through RxSchedulers.applySchedulers and a LoadingSubscriber bound to the view, and each
 * subscription is registered through addSubscrebe.
 */
package app.homework;

import com.dalderen.family.bean.HomeWorkDetailsMsgBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.family.net.ApiFacade;

public class HomeWorkDetailsPresenter extends BasePresenter {
    private HomeWorkDetailsView view;
    public HomeWorkDetailsPresenter(HomeWorkDetailsView view) {
    this.view=view;
    }

    /**
     * id and aId go to getResultByIds in that order, and the result goes straight to the view.
     */
    public void loadHomeWorkDetails(int id,int aId) {
        addSubscrebe(ApiFacade.getInstance().getResultByIds(id,aId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<HomeWorkDetailsMsgBean>(view) {
                    @Override
                    public void onNext(HomeWorkDetailsMsgBean homeWorkDetailsBean) {
                        view.showHomeWorkDetails(homeWorkDetailsBean);
                    }
                }));

    }

    /**
     * Parameters come as aId then id, the reverse of loadHomeWorkDetails, and reach getStateByIds
     * in that same order, so aId 5 and id 12 become getStateByIds(5, 12).
     */
    public void updateHomeWorkStatus(int aId,int id){
        addSubscrebe(ApiFacade.getInstance().getStateByIds(aId,id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    // The reply is ignored and the view is not told of the result.
                    @Override
                    public void onNext(ResultBean resultBean) {
                    }
                }));

    }
}
