/*
 * Pages through a school's news via ApiRepository.loadGroup and decides whether the WebNewsView
 * shows the list or an empty state. The requested page number is kept in the callback so that
 * showResult can tell the first page from later ones.
 */
package app.news;

import com.demo.module_yyt_public.bean.small.SmallWebNewsBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.api2.ApiRepository;

public class WebNewsPresenter extends BasePresenter {
    public WebNewsView view;

    public WebNewsPresenter(WebNewsView view) {
        this.view = view;
    }

    public void loadWebNews(int schoolId, final int pageNum, int pageSize) {

        addSubscrebe(ApiRepository.getInstance().loadGroup(schoolId, pageNum, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        SmallWebNewsBean newsObj = (SmallWebNewsBean) o;
                        showResult(newsObj, pageNum);
                    }

                })
        );
    }

    private void showResult(SmallWebNewsBean newsBean, int page) {
        // Counts as empty when data is null or its list has no items; getList is only called once
        // data is known to be non-null.
        if (newsBean.getData() != null && newsBean.getData().getList().size() > 0) {
            view.showWebNews(newsBean);
        } else {
            // 非首页时空列表也交给界面处理，首页才显示空视图
            if (page>1){
                view.showWebNews(newsBean);
            }else {
                view.showEmpty();
            }

        }

    }

}
