/*
 * Loads a page of read-status records through the shared repository and reports the outcome to a
 * MsgReadView. The request runs on RxSchedulers' schedulers inside a LoadingSubscriber bound to
 * the view.
 */
package app.notify;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.MsgReadBean;

import app.api.TeacherRepository;

public class ReadStatusPresenter extends BasePresenter {

    public MsgReadView view;

    public ReadStatusPresenter(MsgReadView view) {
        this.view = view;
    }

    public void loadReadStatus(int page, int limit, int type) {
        addSubscrebe(TeacherRepository.getInstance().fetchByPairInts(page,limit)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view){

                    @Override
                    public void onSuccess(Object t) {
                        handleResult((MsgReadBean) t);
                    }
                    public void handleResult(MsgReadBean r) {
                        // Results with at least one entry go to showReadResult; an empty data list
                        // calls showEmpty instead.
                        if(r.getData().size() > 0) {
                            view.showReadResult(r);
                        } else {
                            view.showEmpty();
                        }
                    }
                }));
    }
}
