/*
 * Loads the babies for a school through getDetail and hands the whole response to a BabyListView.
 * The stream applies ioToMain and subscribes with a LoadingSubscriber built on the view, and the
 * subscription is passed to addSubscrebe.
 */
package app.family2;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.family.net.ApiFacade;

public class BabyListPresenter extends BasePresenter {
    public BabyListView view;

    public BabyListPresenter(BabyListView view) {
        this.view = view;
    }

    /**
     * 获取宝贝信息
     */
    public void loadBabies(int schoolId) {
        // Unlike the history and bill presenters, this one applies no empty check, so an empty
        // list still goes to showBabies.
        addSubscrebe(ApiFacade.getInstance().getDetail(schoolId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber<LoginBabyBean>(view) {
                    @Override
                    public void onNext(LoginBabyBean data) {
                        handleBabies(data);
                    }

                    private void handleBabies(LoginBabyBean data) {
                        view.showBabies(data);
                    }
                })
        );
    }
}
