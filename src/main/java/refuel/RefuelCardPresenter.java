/*
 * Loads refuel card data for a RefuelCardView through the ApiFacade singleton. One call sends a
 * single queryFavorite request and hands its ResultBean to showQueryResult. The other loads one
 * page of the rank list and either shows it or switches to the empty state. Both calls compose
 * applySchedulers, subscribe with a LoadingSubscriber tied to the view, and register with
 * addSubscrebe.
 */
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
     * The three ids are passed through unchanged, and the result is not inspected before reaching
     * the view.
     */
    public void loadSummary(int empId, int companyId, int cardId) {
        addSubscrebe(ApiFacade.getInstance()
                .queryFavorite(empId, companyId, cardId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        view.showQueryResult(bean);
                    }
                }));
    }

    /**
     * page is final so the anonymous subscriber can read it when the response arrives.
     */
    public void loadCards(int empId, int companyId, int schoolId, final int page) {
        addSubscrebe(ApiFacade.getInstance()
                .queryRankList(empId, companyId, schoolId, page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<RefuelCardBean>(view) {
                    @Override
                    public void onSuccess(RefuelCardBean cardBean) {
                        // Only page 1 turns an empty list into the empty state. Other pages pass
                        // an empty list on to showRefuelCards. If getData() is null, the empty
                        // check is skipped and the bean is delivered as is.
                        if (page == 1) {
                            // The list sits two levels down, on the inner data object. For
                            // example, page 1 with 0 cards calls showEmpty and returns, so
                            // showRefuelCards is never reached.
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
