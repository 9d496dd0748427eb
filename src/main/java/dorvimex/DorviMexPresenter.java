/*
 * Fetches a paged member list and a single member's details through ApiRepository, and moves the
 * work off the main thread and back with RxSchedulers.ioMain. Each result goes to the DorviMexView
 * given at construction. Each subscription is handed to addSubscrebe, and LoadingSubscriber
 * receives the view as well.
 */
package dorvimex;

import com.demo.module_yyt_public.bean.small.WebTeacherListBean;
import com.demo.module_yyt_public.bean.small.WebDorviMexDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.api2.ApiRepository;

/**
 * 成员风采
 */

public class DorviMexPresenter extends BasePresenter {
    public DorviMexView view;

    public DorviMexPresenter(DorviMexView view) {
        this.view = view;
    }

    public void loadTeacherList(int schoolId, int pageNum) {
        addSubscrebe(ApiRepository.getInstance().loadRecent(schoolId, pageNum)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                            handleList((WebTeacherListBean) o);
                    }

                    public void handleList(WebTeacherListBean bean) {
                        // Non-empty data goes to showTeacherList. With null or empty data, page 1
                        // shows the empty state, while later pages still pass the bean to
                        // showTeacherList, so the view must handle a bean with no rows.
                        if (bean.getData() != null && bean.getData().getList().size() > 0) {
                            view.showTeacherList(bean);
                        } else {
                            if (pageNum ==1) {
                                view.showEmpty();
                            } else {
                                view.showTeacherList(bean);
                            }
                        }
                    }

                }));
    }

    public void loadDetails(int id) {
        addSubscrebe(ApiRepository.getInstance().loadDeleted(id)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        handleDetails((WebDorviMexDetailsBean) o);
                    }

                    public void handleDetails(WebDorviMexDetailsBean bean) {
                        // The bean is passed through without any checks.
                        view.showTeacherDetails(bean);
                    }

                }));
    }

}
