/*
 * Requests one article's detail by id and passes the parsed result to the detail view.
 */
package com.demo.module_yyt_public.leaderschool;

import app.api2.ApiRepository;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolDetailBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

public class LeaderSchoolDetailPresenter extends BasePresenter {
    public LeaderSchoolDetailView view;


    public LeaderSchoolDetailPresenter(LeaderSchoolDetailView view) {
        this.view = view;
    }

    /**
     * The subscription is registered through addSubscrebe. On success, the untyped result is cast
     * to LeaderSchoolDetailBean and handed to showDetail.
     */
    public void loadDetail(String id) {
        this.addSubscrebe(ApiRepository.getInstance().loadByCodeText(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        this.handleResult((LeaderSchoolDetailBean) o);
                    }

                    public void handleResult(LeaderSchoolDetailBean leaderSchoolDetailBean) {
                     view.showDetail(leaderSchoolDetailBean);
                    }
                })
        );
    }
}
