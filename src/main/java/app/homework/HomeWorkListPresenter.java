package app.homework;

import com.dalderen.family.bean.HomeWorkListBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.family.net.ApiFacade;

public class HomeWorkListPresenter extends BasePresenter {
    private HomeWorkListView view;

    public HomeWorkListPresenter(HomeWorkListView view) {
        this.view = view;
    }

    /**
     * An empty page, even during load-more, goes to showEmpty, which leaves the fragment's list
     * and its no-more flag unchanged.
     */
    public void loadHomeWorkList(int schoolId, int babyId, int classId, int type, int pageIndex) {
        addSubscrebe(ApiFacade.getInstance().getContentPage(schoolId, babyId, classId, type, pageIndex)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<HomeWorkListBean>(view) {
                    @Override
                    public void onNext(HomeWorkListBean homeWorkListBean) {
                        // getData must be non-null here.
                        if (homeWorkListBean.getData().size() > 0) {
                            view.showHomeWorkList(homeWorkListBean);
                        } else {
                            view.showEmpty();

                        }
                    }

                }));
    }

    /**
     * Fire-and-forget call: the result is discarded and the view is not notified on success.
     */
    public void updateHomeWorkStatus(int aId, int id) {

        addSubscrebe(ApiFacade.getInstance().getStateByIds(aId, id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onNext(ResultBean resultBean) {
                    }
                }));


    }
}
