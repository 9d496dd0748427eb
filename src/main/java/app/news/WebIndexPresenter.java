/*
 * Loads two things for a school page through ApiRepository: summary data via loadCount and a page
 * of news via loadGroup. Each request runs on its own, is registered with addSubscrebe, and sends
 * its cast result straight to the matching WebIndexView method, with no empty-list check.
 */
package app.news;

import com.demo.module_yyt_public.bean.small.SmallWebIndexBean;
import com.demo.module_yyt_public.bean.small.SmallWebNewsBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.api2.ApiRepository;

public class WebIndexPresenter extends BasePresenter {
    public WebIndexView view;

    public WebIndexPresenter(WebIndexView view) {
        this.view = view;
    }

    public void loadWebIndex(int schoolId) {
        addSubscrebe(ApiRepository.getInstance().loadCount(schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        // The cast is unchecked, so loadCount must emit SmallWebIndexBean.
                        SmallWebIndexBean indexObj = (SmallWebIndexBean) o;
                        showIndex(indexObj);
                    }

                })
        );
    }

    private void showIndex(SmallWebIndexBean bean) {
        view.showWebIndex(bean);
    }

    /**
     * Same request as WebNewsPresenter.loadWebNews, but the result goes to showWebNews even when
     * empty, and pageNum is only passed through.
     */
    public void loadWebNews(int schoolId, final int pageNum, int pageSize) {

        addSubscrebe(ApiRepository.getInstance().loadGroup(schoolId, pageNum, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        // loadGroup must emit SmallWebNewsBean.
                        SmallWebNewsBean newsObj = (SmallWebNewsBean) o;
                        showNews(newsObj);
                    }

                })
        );
    }

    private void showNews(SmallWebNewsBean newsBean) {
        view.showWebNews(newsBean);
    }
}
