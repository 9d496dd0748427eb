/*
 * Submits a detail request with a list through the family ApiFacade and forwards a successful
 * ResultBean to the ResultView given at construction.
 */
package result;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import java.util.List;

import app.family.net.ApiFacade;

public class ResultPresenter extends BasePresenter {
    public ResultView view;

    public ResultPresenter(ResultView view) {
        this.view = view;
    }
    /**
     * Uses applySubscriberSchedulers and a LoadingSubscriber built with the view; only onSuccess
     * is overridden, so every other outcome is left to that subscriber.
     */
    public void loadResult(int  is, String code, String first, List second) {
        addSubscrebe(ApiFacade.getInstance().submitDetailWithList(is, code, first,  second)
                .compose(RxSchedulers.applySubscriberSchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        view.showResult(resultBean);
                    }
                }));
    }
}
