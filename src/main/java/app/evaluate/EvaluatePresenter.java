/*
 * Runs the evaluation screen's network calls and hands each result to an EvaluateView. Every
 * method follows one pattern: it takes an observable from ApiRepository's singleton, moves it onto
 * the IO and main schedulers with RxSchedulers.ioToMain, subscribes a LoadingSubscriber built on
 * the same view, and registers the subscription with addSubscrebe from BasePresenter. Each success
 * goes to one view callback. loadSemester first routes empty data to showEmpty, and submitResult
 * is the only call that also reports errors to the view itself.
 */
package app.evaluate;

import app.api2.ApiRepository;

import com.demo.module_yyt_public.bean.EvaluateBean;
import com.demo.module_yyt_public.bean.SemesterBean;
import com.demo.module_yyt_public.bean.StudentTempBean;
import com.demo.module_yyt_public.bean.SyncRonizeBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

public class EvaluatePresenter extends BasePresenter {
    /**
     * The view is both the target of results and the argument given to every LoadingSubscriber.
     */
    public EvaluateView view;

    public EvaluatePresenter(EvaluateView view) {
        this.view = view;
    }

    /**
     * Requests the evaluation items and passes the whole bean to onEvaluateLoaded without checks.
     */
    public void loadEvaluate() {
        addSubscrebe(ApiRepository.getInstance().loadHome()
                .compose(RxSchedulers.<EvaluateBean>ioToMain())
                .subscribe(new LoadingSubscriber<EvaluateBean>(view) {
                    @Override
                    public void onSuccess(EvaluateBean evaluateBean) {
                        handleEvaluate(evaluateBean);
                    }

                    public void handleEvaluate(EvaluateBean bean) {
                        view.onEvaluateLoaded(bean);
                    }
                })
        );

    }

    /**
     * classId and titleId go to the repository unchanged, and the result goes to
     * onStudentTempLoaded.
     */
    public void loadStudentTemp(int classId, int titleId) {
        addSubscrebe(ApiRepository.getInstance().loadWithRange(classId, titleId)
                .compose(RxSchedulers.<StudentTempBean>ioToMain())
                .subscribe(new LoadingSubscriber<StudentTempBean>(view) {
                    @Override
                    public void onSuccess(StudentTempBean bean) {
                        handleStudentTemp(bean);
                    }

                    public void handleStudentTemp(StudentTempBean bean) {
                        view.onStudentTempLoaded(bean);
                    }
                }));
    }


    public void loadSemester(int stuId) {
        addSubscrebe(ApiRepository.getInstance().loadSummary(stuId)
                .compose(RxSchedulers.<SemesterBean>ioToMain())
                .subscribe(new LoadingSubscriber<SemesterBean>(view) {
                    @Override
                    public void onSuccess(SemesterBean bean) {
                        handleSemester(bean);
                    }

                    public void handleSemester(SemesterBean bean) {
                        // Data counts as present only when the outer data object exists and its
                        // inner list has at least one record; otherwise the view switches to its
                        // empty state and gets a fixed "no data yet" message.
                        if (bean.getData() != null && bean.getData().getData().size() > 0) {
                            view.onSemesterLoaded(bean);
                        } else {
                            view.showEmpty();
                            view.showMessage4("暂无数据");
                        }
                    }
                }));
    }


    /**
     * The list argument is a string passed to the repository unchanged.
     */
    public void submitResult(String list) {
        addSubscrebe(ApiRepository.getInstance().loadAlternative(list)
                .compose(RxSchedulers.<ResultBean>ioToMain())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        handleResult(bean);
                    }

                    public void handleResult(ResultBean bean) {
                        view.onResultSubmitted(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError runs first, so LoadingSubscriber's own error handling
                        // still happens; the view then receives the exception message, which can
                        // be null.
                        super.onError(throwable);
                        view.showErrorMessage(throwable.getMessage());
                    }
                }));
    }

    public void saveEvaluate(int classId, int titleId, String stuIds, int type) {
        // All arguments are passed to the repository unchanged. stuIds is sent as a string.
        addSubscrebe(ApiRepository.getInstance().loadFiltered(classId, titleId, stuIds, type)
                .compose(RxSchedulers.<ResultBean>ioToMain())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        handleResult(bean);
                    }

                    public void handleResult(ResultBean bean) {
                        // Success is reported through onResultSaved, separately from
                        // submitResult's onResultSubmitted.
                        view.onResultSaved(bean);
                    }
                }));
    }

    /**
     * stuIds is passed to the repository as given, with no parsing or checks here.
     */
    public void syncEvaluate(int classId, int titleId, String stuIds) {
        addSubscrebe(ApiRepository.getInstance().loadScoped(classId, titleId, stuIds)
                .compose(RxSchedulers.<SyncRonizeBean>ioToMain())
                .subscribe(new LoadingSubscriber<SyncRonizeBean>(view) {
                    @Override
                    public void onSuccess(SyncRonizeBean bean) {
                        handleSync(bean);
                    }

                    public void handleSync(SyncRonizeBean bean) {
                        // The sync bean reaches the view unchanged.
                        view.onSyncLoaded(bean);
                    }
                }));
    }
}
