/*
 * Requests grade types or grade times from ApiRepository and passes each result to its
 * ClassTimeView. Each request runs on the schedulers from RxSchedulers, is registered through
 * addSubscrebe, and delivers its result through a LoadingSubscriber built with the view.
 */
package app.classtime;

import app.api2.ApiRepository;

import com.demo.module_yyt_public.bean.GradeTimeBean;
import com.demo.module_yyt_public.bean.GradeTypeBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

public class ClassTimePresenter extends BasePresenter {
    public ClassTimeView view;

    public ClassTimePresenter(ClassTimeView view) {
        this.view = view;
    }

    public void loadGradeTypes() {
        addSubscrebe(ApiRepository.getInstance().loadAll()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<GradeTypeBean>(view){
                    @Override
                    public void onSuccess(GradeTypeBean info) {
                        handleGradeTypes(info);
                    }
                }));
    }
    public void loadGradeTimes(int workId) {
        addSubscrebe(ApiRepository.getInstance().loadGradeTimes(workId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<GradeTimeBean>(view){
                    @Override
                    public void onSuccess(GradeTimeBean info) {
                        handleGradeTimes(info);
                    }
                }));
    }

    protected void handleGradeTypes(GradeTypeBean bean) {
        view.showGradeTypes(bean);
    }
    protected void handleGradeTimes(GradeTimeBean bean) {
        // Chooses the view callback by list size: a list of three entries goes to showGradeTimes,
        // and an empty list goes to showEmpty. getData must not return null here.
        if (bean.getData().size() > 0) {
            view.showGradeTimes(bean);
        }else{
            view.showEmpty();
        }
    }
}
