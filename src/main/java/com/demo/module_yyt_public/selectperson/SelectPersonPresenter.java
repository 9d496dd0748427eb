/*
 * Fetches three kinds of data and routes each response to SelectPersonView by its status code.
 * Each load method subscribes through RxSchedulers.applySchedulers and registers the subscription
 * with addSubscrebe; results go to a handle method and failures to its error counterpart. The
 * success handlers share one scheme: status 2001 is only logged, 200 passes the bean to the view,
 * 500 sends a message from getSafeErrorMessage, and any other status sends the raw message.
 */
package com.demo.module_yyt_public.selectperson;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.bean.SchedulePersonByPostBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.api2.ApiClient;
import app.api2.ApiRepository;

public class SelectPersonPresenter extends BasePresenter {

    public SelectPersonView view;

    public SelectPersonPresenter(SelectPersonView view) {
        this.view = view;
    }

    /**
     * The result goes to handleDepts, which calls onDeptLoaded only on status 200.
     */
    public void loadDepts() {
        addSubscrebe(ApiRepository.getInstance()
                .loadConfig()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleDepts, this::handleDeptError));
    }
    /**
     * schoolId is passed straight to the service call.
     */
    public void loadSchedule(int schoolId) {
        addSubscrebe(ApiClient.getAxlService()
                .schedulePersonByPost(schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleSchedule, this::handleScheduleError));
    }

    public void loadResult(String loginName) {
       addSubscrebe(ApiRepository.getInstance()
                .loadAllResources(loginName)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleResult, this::handleResultError));
    }


    public final void handleDepts(LinkDeptBean beans) {
        // 20011 calls onTokenFail instead of showing an error message.
        if (beans.getStatus() == 20011) {
            onTokenFail(view);
        } else if (beans.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(beans.getMsg()));
        } else if (beans.getStatus() == 200) {
            LogUtils.e("===============");
            view.onDeptLoaded(beans);
        } else if (beans.getStatus() == 500) {
            view.showError(StringUtils.getSafeErrorMessage(beans.getMsg()));
        } else {
            view.showError(beans.getMsg());
        }
    }

    /**
     * Request or parsing failures reach the view through showError, with the text built by
     * getErrorMessage.
     */
    public final void handleDeptError(Throwable throwable) {
        LogUtils.e("===============");
        view.showError(StringUtils.getErrorMessage(throwable));

    }public final void handleSchedule(SchedulePersonByPostBean beans) {
            // There is no 20011 branch here, so that status falls into the final else and reaches
            // onScheduleError with the raw message.
            if (beans.getStatus() == 2001) {
                ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(beans.getMsg()));
            } else if (beans.getStatus() == 200) {
                view.onScheduleLoaded(beans);
            } else if (beans.getStatus() == 500) {
                view.onScheduleError(StringUtils.getSafeErrorMessage(beans.getMsg()));
            } else {
                view.onScheduleError(beans.getMsg());
            }
        }

        public final void handleScheduleError(Throwable throwable) {
            view.onScheduleError(StringUtils.getErrorMessage(throwable));

        }
    /**
     * Mirrors handleDepts, but reports through onResultLoaded and onResultError.
     */
    public final void handleResult(ResultBean beans) {
        if (beans.getStatus() == 20011) {
            onTokenFail(view);
        } else if (beans.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(beans.getMsg()));
        } else if (beans.getStatus() == 200) {
            view.onResultLoaded(beans);
        } else if (beans.getStatus() == 500) {
            view.onResultError(StringUtils.getSafeErrorMessage(beans.getMsg()));
        } else {
            view.onResultError(beans.getMsg());
        }
    }

    public final void handleResultError(Throwable throwable) {
        view.onResultError(StringUtils.getErrorMessage(throwable));

    }
}
