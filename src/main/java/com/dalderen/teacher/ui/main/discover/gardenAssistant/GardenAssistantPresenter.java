/*
 * Fetches banner, detail, index and paged-list data for the garden assistant screen and passes
 * each result to a GardenAssistantView. Each load method follows the same path: a
 * TeacherRepository request goes through RxSchedulers.applySchedulers(), is subscribed with a
 * LoadingSubscriber built on the view, and is registered with addSubscrebe. On success the result
 * is cast to the expected bean type and handed to a protected handle method that forwards it to
 * the view. A subclass can override those handle methods to change what reaches the view.
 */
package com.dalderen.teacher.ui.main.discover.gardenAssistant;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.AllBannerBean;
import com.dalderen.teacher.bean.GardenAssinstantDetailsBean;
import com.dalderen.teacher.bean.GardenAssinstantListBean;
import com.dalderen.teacher.bean.GardenAssistantIndexBean;

import java.util.ArrayList;

import app.api.TeacherRepository;

public class GardenAssistantPresenter extends BasePresenter {

    /**
     * Set once by the constructor; the same instance receives the results and backs every
     * LoadingSubscriber created below.
     */
    public GardenAssistantView view;

    public GardenAssistantPresenter(GardenAssistantView view) {
        this.view = view;
    }


    //接口
    public void loadBanner() {
        addSubscrebe(TeacherRepository.getInstance().fetchAllDefault().compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        // The cast assumes fetchAllDefault emits an AllBannerBean; any other type
                        // throws ClassCastException inside onSuccess.
                        handleBanner((AllBannerBean) o);
                    }
                }));
    }

    protected void handleBanner(AllBannerBean allBannerBean) {
        view.showBanner(allBannerBean);
    }


    /**
     * siteId is boxed, so null is accepted and passed to the repository unchanged.
     */
    public void loadDetails(int assistantId, Integer siteId, String keyword, int pageSize, int pageNum) {
        addSubscrebe(TeacherRepository.getInstance().fetchPagedList(assistantId, siteId, keyword,pageSize,pageNum).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        handleDetails((GardenAssinstantDetailsBean) o);
                    }
                }));
    }

    protected void handleDetails(GardenAssinstantDetailsBean gardenAssinstantDetailsBean) {
        view.showDetails(gardenAssinstantDetailsBean);
    }

    public void loadIndex(int assistantId, Integer siteId, String keyword, int typeId) {
        addSubscrebe(TeacherRepository.getInstance().fetchFilteredList(assistantId, siteId, keyword, typeId).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        handleIndex((GardenAssistantIndexBean) o);
                    }
                }));
    }

    protected void handleIndex(GardenAssistantIndexBean gardenAssistantIndexBean) {
        view.showIndex(gardenAssistantIndexBean);
    }


    public void loadList(int assistantId, Integer siteId, String keyword, int pageSize, int pageNum) {
        addSubscrebe(TeacherRepository.getInstance().fetchPagedFiltered(assistantId, siteId, keyword, pageSize,pageNum).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        // pageNum is captured from this call, so handleList judges the answer by
                        // the page that was requested, even if another load has started since.
                        handleList((GardenAssinstantListBean) o, pageNum);
                    }
                }));
    }

    /**
     * An empty or missing first page shows the empty state instead of a list. A later page goes to
     * showList even when empty; one whose answer carries no data object goes as an empty page.
     * getList() is assumed non-null whenever getData() is.
     */
    protected void handleList(GardenAssinstantListBean listBean, int pageNum) {
        // The null check short-circuits, so getList() is read only when a data object exists; e.g.
        // page 1 with three items shows the list, page 2 with zero items still reaches showList.
        if (listBean.getData() != null && listBean.getData().getList().size() > 0) {
            view.showList(listBean);
        } else if (pageNum == 1) {
            view.showEmpty();
        } else {
            if (listBean.getData() == null) {
                listBean.setData(new GardenAssinstantListBean.DataBean());
                listBean.getData().setList(new ArrayList<>());
            }
            view.showList(listBean);
        }
    }
}
