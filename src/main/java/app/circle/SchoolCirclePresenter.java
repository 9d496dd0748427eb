/*
 * Issues the school-circle API calls through ApiRepository and reports each outcome to a
 * SchoolCircleView. Every public load or send method subscribes to one repository observable and
 * passes the subscription to addSubscrebe. Each response then goes through the same status
 * dispatch: 20011 goes to onTokenFail, 2001 is only logged, 200 reaches a success callback, and
 * any other status or a thrown error reaches an error callback. The view given to the constructor
 * receives every one of these callbacks.
 */
package app.circle;

import com.demo.module_yyt_public.bean.circle.MySchoolcircleBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

import rx.functions.Action1;

import app.api2.ApiRepository;

/**
 * 校园圈 Presenter
 */
public class SchoolCirclePresenter extends BasePresenter {
    /**
     * Target of all success and error callbacks; set once in the constructor.
     */
    public SchoolCircleView view;

    public SchoolCirclePresenter(SchoolCircleView view) {
        this.view = view;
    }

    /**
     * Posts text for circlesId; a 200 response goes to view.onDeleteResult, while other statuses
     * and throwables go to view.showFailure2.
     */
    public void sendText(String content, int circlesId) {
        addSubscrebe(ApiRepository.getInstance().sendText(content, circlesId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<ResultBean>() {
                    @Override
                    public void call(ResultBean resultBean) {
                        // The checks run in this order and exactly one branch fires per response.
                        if (resultBean.getStatus() == 20011) {
                            onTokenFail(view);
                        } else if (resultBean.getStatus() == 2001) {
                            // Status 2001 is only logged, so no view callback fires for it.
                            ConsoleLogUtils.log(StringUtils.nullToEmpty(resultBean.getMsg()));
                        } else if (resultBean.getStatus() == 200) {
                            view.onDeleteResult(resultBean);
                        } else {
                            view.showFailure2(resultBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showFailure2(StringUtils.getErrorMessage(throwable));
                    }
                }));
    }

    /**
     * Requests loadTriple with the three ids; responses go to handleList and throwables go to
     * handleListError.
     */
    public void loadCircleList(int circlesId, int awesomeId, int createPeople) {
        addSubscrebe(ApiRepository.getInstance().loadTriple(circlesId, awesomeId, createPeople)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleList, throwable -> handleListError(throwable)));
    }

    /**
     * Protected and not final, so a subclass can replace this dispatch; statuses other than 20011,
     * 2001 and 200 go to onRefreshError, while a thrown error takes the separate onLoadError path.
     */
    protected void handleList(ResultBean result) {
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ConsoleLogUtils.log(StringUtils.nullToEmpty(result.getMsg()));
        } else if (result.getStatus() == 200) {
            view.onSaveResult(result);
        } else {
            view.onRefreshError(result.getMsg());
        }
    }

    public final void handleListError(Throwable throwable) {
        view.onLoadError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Fetches loadPackage for circleId; non-200 statuses and throwables both end in
     * view.onLoadError, so the view cannot tell them apart by callback.
     */
    public void loadCircleDetail(int circleId) {
        addSubscrebe(ApiRepository.getInstance().loadPackage(circleId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleDetail, throwable -> handleDetailError(throwable)));
    }

    protected void handleDetail(ResultBean result) {
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ConsoleLogUtils.log(StringUtils.nullToEmpty(result.getMsg()));
        } else if (result.getStatus() == 200) {
            view.onUpdateResult(result);
        } else {
            view.onLoadError(result.getMsg());
        }
    }

    public final void handleDetailError(Throwable throwable) {
        view.onLoadError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Requests loadRangeAll for a type and page number; the response arrives as a
     * MySchoolcircleBean rather than a ResultBean.
     */
    public void loadCircleFeed(int type, int pageNum) {
        addSubscrebe(ApiRepository.getInstance().loadRangeAll(type, pageNum)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleFeed, throwable -> handleFeedError(throwable)));
    }

    public final void handleFeed(MySchoolcircleBean result) {
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ConsoleLogUtils.log(StringUtils.nullToEmpty(result.getMsg()));
        } else if (result.getStatus() == 200) {
            view.onCircleListLoaded(result);
        } else {
            // Non-200 statuses and throwables both surface through showWarning.
            view.showWarning(result.getMsg());
        }
    }

    public final void handleFeedError(Throwable throwable) {
        view.showWarning(StringUtils.getErrorMessage(throwable));
    }

    /**
     * Requests loadLinked with the circle and creator ids; success goes to onSuccess, and failures
     * and throwables go to showError.
     */
    public void loadCircleComments(int circlesId, int createPeople) {
        addSubscrebe(ApiRepository.getInstance().loadLinked(circlesId, createPeople)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<ResultBean>() {
                    @Override
                    public void call(ResultBean resultBean) {
                        if (resultBean.getStatus() == 20011) {
                            onTokenFail(view);
                        } else if (resultBean.getStatus() == 2001) {
                            ConsoleLogUtils.log(StringUtils.nullToEmpty(resultBean.getMsg()));
                        } else if (resultBean.getStatus() == 200) {
                            view.onSuccess(resultBean);
                        } else {
                            view.showError(resultBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showError(StringUtils.getErrorMessage(throwable));
                    }
                }));
    }

    /**
     * Requests loadClassInfo for circlesId; success goes to onCircleLoaded, and failures and
     * throwables go to showToast2.
     */
    public void loadCircleSummary(int circlesId) {
        addSubscrebe(ApiRepository.getInstance().loadClassInfo(circlesId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleSummary, throwable -> handleSummaryError(throwable)));
    }

    public final void handleSummary(MySchoolcircleBean result) {
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ConsoleLogUtils.log(StringUtils.nullToEmpty(result.getMsg()));
        } else if (result.getStatus() == 200) {
            view.onCircleLoaded(result);
        } else {
            view.showToast2(result.getMsg());
        }
    }

    public final void handleSummaryError(Throwable throwable) {
        view.showToast2(StringUtils.getErrorMessage(throwable));
    }

    /**
     * classList is a raw List and is passed unchanged to submitSelection.
     */
    public void publishCircle(int type, List classList, int schoolId, int pageNum) {
        // Sends submitSelection with the type, class list, school id and page; handlePublish
        // delivers a 200 response to onCircleListLoaded, the same callback loadCircleFeed uses, so
        // a view that calls both must tell the results apart itself.
        addSubscrebe(ApiRepository.getInstance().submitSelection(type, classList, schoolId, pageNum)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handlePublish, throwable -> handlePublishError(throwable)));
    }

    public final void handlePublish(MySchoolcircleBean result) {
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ConsoleLogUtils.log(StringUtils.nullToEmpty(result.getMsg()));
        } else if (result.getStatus() == 200) {
            view.onCircleListLoaded(result);
        } else {
            view.showWarning(result.getMsg());
        }
    }

    /**
     * Throwables share showWarning with non-200 statuses, as in the feed path.
     */
    public final void handlePublishError(Throwable throwable) {
        view.showWarning(StringUtils.getErrorMessage(throwable));
    }
}
