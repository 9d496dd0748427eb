/*
 * Fetches one news item by id through ApiRepository.loadTask and hands the result to its
 * NewsDetailView. The subscription is registered with addSubscrebe from BasePresenter.
 */
package app.news;

import com.demo.module_yyt_public.bean.small.NewsDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.api2.ApiRepository;

public class NewsDetailPresenter extends BasePresenter {
    public NewsDetailView view;

    public NewsDetailPresenter(NewsDetailView view) {
        this.view = view;
    }

    public void loadNewsDetail(int id) {
        addSubscrebe(ApiRepository.getInstance().loadTask(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        // The untyped result is cast to NewsDetailsBean, so loadTask must emit
                        // that type or the cast throws ClassCastException.
                        NewsDetailsBean newsObj = (NewsDetailsBean) o;
                        showDetail(newsObj);
                    }
                })
        );
    }

    private void showDetail(NewsDetailsBean newsBean) {
        view.showNewsDetail(newsBean);
    }
}
