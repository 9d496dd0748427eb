/*
 * Loads one page of a child's comment history from TeacherRepository with the loading transformer.
 * A non-empty result goes to showBabyHistory and an empty one to showEmpty. LoadingSubscriber,
 * bound to the view, handles every other outcome.
 */
package ixvabex;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.BabyHistoryBean;

import app.api.TeacherRepository;

public class HistoryPresenter extends BasePresenter {

    public HistoryView view;

    public HistoryPresenter(HistoryView view) {
        this.view = view;
    }

    /**
     * babyId and pageNum are passed unchanged to fetchIxvaBexHistory.
     */
    public void loadBabyHistory(int babyId, int pageNum) {
        addSubscrebe(TeacherRepository.getInstance().fetchIxvaBexHistory(babyId, pageNum)
                .compose(RxSchedulers.ioMainLoading())
                .subscribe(new LoadingSubscriber<BabyHistoryBean>(view) {
                    @Override
                    public void onSuccess(BabyHistoryBean bean) {
                        // An empty list calls showEmpty instead, so showBabyHistory is only ever
                        // called with at least one entry.
                        if (bean.getData().size() > 0) {
                            view.showBabyHistory(bean);
                        } else {
                            view.showEmpty();
                        }
                    }
                }));
    }
}
