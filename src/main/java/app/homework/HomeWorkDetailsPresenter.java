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
     * aId and sId go to loadReviews in that order, and the result goes straight to the view.
     */
    public void loadHomeWorkDetails(int aId,int sId) {
        addSubscrebe(ApiFacade.getInstance().getResultByIds(aId,sId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<HomeWorkDetailsMsgBean>(view) {
                    @Override
                    public void onNext(HomeWorkDetailsMsgBean homeWorkDetailsBean) {
                        view.showHomeWorkDetails(homeWorkDetailsBean);
                    }
                }));

    }

    /**
     * The server result is ignored and the view is never told that the update succeeded.
     */
    public void updateHomeWorkStatus(int sId,int status){
        addSubscrebe(ApiFacade.getInstance().getStateByIds(sId,status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                    }
                }));

    }
}
