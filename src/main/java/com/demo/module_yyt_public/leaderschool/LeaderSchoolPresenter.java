/*
 * Loads the school-type tabs and the paged article lists, each through an Rx request whose result
 * is cast and routed to the view. Empty results are split by case. No types, or an empty first
 * page, go to showEmpty. An empty later page still goes to showSchoolList, so the list can stop
 * offering load-more.
 */
package com.demo.module_yyt_public.leaderschool;

import app.api2.ApiRepository;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolBean;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolTypeBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

public class LeaderSchoolPresenter extends BasePresenter {
    public LeaderSchoolView view;

    public LeaderSchoolPresenter(LeaderSchoolView view) {
        this.view = view;
    }

    /**
     * 类型
     */
    public void loadSchoolTypes(int level) {

        // loadTodo is the request for the type list at this level.
        this.addSubscrebe(ApiRepository.getInstance().loadTodo(level)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        this.handleResult((LeaderSchoolTypeBean) o);
                    }

                    public void handleResult(LeaderSchoolTypeBean schoolTypeBean) {
                        // getData() must be non-null here: a non-empty list becomes tabs, and an
                        // empty one shows the empty state.
                        if (schoolTypeBean.getData().size() > 0) {
                            view.showSchoolTypes(schoolTypeBean);
                        } else {
                            view.showEmpty();
                        }
                    }
                })
        );
    }

    public void loadSchools(String typeId, int pageNum) {
        this.addSubscrebe(ApiRepository.getInstance().loadListByType(typeId, pageNum)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        this.handleResult((LeaderSchoolBean) o);
                    }

                    public void handleResult(LeaderSchoolBean schoolBean) {
                        // Null data or an empty list on page 1 shows the empty state. On page 2 or
                        // later the same reply still goes to showSchoolList; for example, page 3
                        // returning nothing makes the fragment stop load-more.
                        if (schoolBean.getData() != null && schoolBean.getData().getList().size() > 0) {
                            view.showSchoolList(schoolBean);
                        } else {
                            if (pageNum == 1) {
                                view.showEmpty();
                            } else {
                                view.showSchoolList(schoolBean);
                            }
                        }

                    }
                })
        );

    }

}
