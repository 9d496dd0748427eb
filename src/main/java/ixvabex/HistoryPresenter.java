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
     * id and count are passed unchanged to fetchPairZ.
     */
    public void loadBabyHistory(int id, int count) {
        addSubscrebe(TeacherRepository.getInstance().fetchIxvaBexHistory(id, count)
                .compose(RxSchedulers.ioMainLoading())
                .subscribe(new LoadingSubscriber<BabyHistoryBean>(view) {
                    @Override
                    public void onSuccess(BabyHistoryBean bean) {
                        // An empty list calls showEmpty instead. getData() must be non-null.
                        if (bean.getData().size() > 0) {
                            view.showBabyHistory(bean);
                        } else {
                            view.showEmpty();
                        }
                    }
                }));
    }
}
