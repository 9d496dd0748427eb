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
     * Every page with its list, an empty one too, goes to showHomeWorkList, which ends the refresh
     * or load-more, stops paging below ten rows and, on a refresh, drops the old rows. Only an
     * answer without a list goes to showEmpty.
     */
    public void loadHomeWorkList(int schoolId, int babyId, int classId, int type, int pageIndex) {
        addSubscrebe(ApiFacade.getInstance().getContentPage(schoolId, babyId, classId, type, pageIndex)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<HomeWorkListBean>(view) {
                    @Override
                    public void onNext(HomeWorkListBean homeWorkListBean) {
                        if (homeWorkListBean.getData() != null) {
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
