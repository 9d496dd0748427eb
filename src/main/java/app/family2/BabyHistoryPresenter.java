/*
 * Fetches one page of a baby's comment history through getValueByIds and hands it to a
 * BabyHistoryView. The stream applies ioToMain and subscribes with a LoadingSubscriber built on
 * the view, and the subscription is passed to addSubscrebe. Only onNext is overridden, so errors
 * follow LoadingSubscriber's handling.
 */
package app.family2;

import com.dalderen.family.bean.BabyHistoryBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.family.net.ApiFacade;

public class BabyHistoryPresenter extends BasePresenter {
    public BabyHistoryView view;

    public BabyHistoryPresenter(BabyHistoryView view) {
        this.view = view;
    }

    /**
     * babyId and page go straight to getValueByIds, and the caller tracks which page comes next.
     */
    public void loadHistory(int babyId, int page) {
        addSubscrebe(ApiFacade.getInstance().getValueByIds(babyId, page)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber<BabyHistoryBean>(view) {
                    @Override
                    public void onNext(BabyHistoryBean historyBean) {
                        handleHistory(historyBean);
                    }

                    private void handleHistory(BabyHistoryBean result) {
                        // A list with at least one entry shows the page, and an empty list calls
                        // showEmpty, even on a page past the end. getData must not be null.
                        if (result.getData().size() > 0){
                            view.showBabyHistory(result);
                        } else {
                            view.showEmpty();
                        }
                    }
                })
        );
    }
}
