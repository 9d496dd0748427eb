package refuel;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.qltbus.bean.RefuelCardBean;

import api.client.ApiFacade;

public class RefuelCardPresenter extends BasePresenter {
    public RefuelCardView view;

    public RefuelCardPresenter(RefuelCardView view) {
        this.view = view;
    }

    /**
     * Despite the method name, this calls queryFavorite. The result goes to showQueryResult
     * unchanged.
     */
    public void loadSummary(int schoolId, int year, int month) {
        addSubscrebe(ApiFacade.getInstance()
                .queryFavorite(schoolId, year, month)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        // The callback reads the public view field when the result arrives, so
                        // reassigning that field redirects pending results.
                        view.showQueryResult(bean);
                    }
                }));
    }

    public void loadCards(int schoolId, int year, int month, final int type) {
        addSubscrebe(ApiFacade.getInstance()
                .queryRankList(schoolId, year, month, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<RefuelCardBean>(view) {
                    @Override
                    public void onSuccess(RefuelCardBean cardBean) {
                        // Only type 1 turns an empty list into the empty state. Other types pass
                        // an empty list on to showRefuelCards. If getData() is null, the empty
                        // check is skipped and the bean is delivered as is.
                        if (type == 1) {
                            if (cardBean.getData() != null && cardBean.getData().getData().size() == 0) {
                                view.showEmpty();
                                return;
                            }
                        }
                        view.showRefuelCards(cardBean);
                    }
                }));
    }
}
