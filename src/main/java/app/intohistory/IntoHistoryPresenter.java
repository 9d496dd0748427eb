/*
 * Fetches the history through TeacherRepository and routes the result to the view it was built
 * with. loadHistory registers the subscription with addSubscrebe, and the LoadingSubscriber
 * receives the same view.
 */
package app.intohistory;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.IntoHistoryBean;

import app.api.TeacherRepository;

public class IntoHistoryPresenter extends BasePresenter{

    public IntoHistoryView view;

    public IntoHistoryPresenter(IntoHistoryView view) {
        this.view = view;
    }

    public void loadHistory(){
        addSubscrebe(TeacherRepository.getInstance()
                .fetchDefault()
                .compose(RxSchedulers.<IntoHistoryBean>ioToMain())
                .subscribe(new LoadingSubscriber<IntoHistoryBean>(view) {
                    @Override
                    public void onSuccess(IntoHistoryBean intoHistoryBean) {
                        // An empty data list, size 0, goes to showEmpty; any other size passes the
                        // whole bean to showHistory.
                        if (intoHistoryBean.getData().size() == 0) {
                            view.showEmpty();
                        } else {
                            view.showHistory(intoHistoryBean);
                        }
                    }
                }));
    }

}
