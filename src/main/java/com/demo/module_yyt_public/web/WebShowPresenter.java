/*
 * Presenter for the web screen. fetchItem loads the history entry for a share id on the
 * RxSchedulers threads and passes the response to checkTokenStatus, which calls onTokenFail on the
 * view when the status is 20011. Errors are discarded.
 */
package com.demo.module_yyt_public.web;

import app.api2.ApiRepository;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

public class WebShowPresenter extends BasePresenter {
    public WebShowView view;

    public WebShowPresenter(WebShowView view) {
        this.view = view;
    }

    /**
     * 检测Token的有效性
     *
     * @param serviceBaseResponse
     */
    public final void checkTokenStatus(ResultBean serviceBaseResponse) {
        // Only status 20011 triggers onTokenFail; every other status, success included, gets no
        // action.
        if (serviceBaseResponse.getStatus() == 20011) {
            onTokenFail(view);
        }
    }

    public void fetchItem(int shareId) {
        addSubscrebe(ApiRepository.getInstance().loadHistory(shareId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(serviceBaseResponse -> {
                            checkTokenStatus(serviceBaseResponse);

                        },
                        throwable -> {

                        }));
    }

}
