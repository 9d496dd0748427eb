/*
 * Fetches data for SubmitStatusView through TeacherRepository: one detail message by id, and the
 * student list for a work, type and class. Each request runs through applyResultSchedulers and a
 * LoadingSubscriber built on the view, and is kept with addSubscrebe.
 */
package app.homework2;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.HomeWorkDetailsMsgBean;
import com.dalderen.teacher.bean.HomeWorkSubmitStatusBean;

import app.api.TeacherRepository;

public class SubmitStatusPresenter extends BasePresenter {
    SubmitStatusView view;

    public SubmitStatusPresenter(SubmitStatusView view) {
        this.view = view;
    }

    public void loadDetailsMsg(int id) {
        addSubscrebe(TeacherRepository.getInstance().fetchByIntValue(id)
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingSubscriber<HomeWorkDetailsMsgBean>(view) {
                    @Override
                    public void onSuccess(HomeWorkDetailsMsgBean response) {
                        handleDetailsMsg(response);
                    }

                    public void handleDetailsMsg(HomeWorkDetailsMsgBean result) {
                        // Every detail reply reaches showDetailsMsg unchecked.
                        view.showDetailsMsg(result);
                    }
                }));
    }

    public void loadSubmitStatus(int workId, int type, int classId) {
        // Argument order is workId, type, classId, matching the repository call.
        addSubscrebe(TeacherRepository.getInstance().fetchByIntTriple(workId, type, classId)
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingSubscriber<HomeWorkSubmitStatusBean>(view) {
                    @Override
                    public void onSuccess(HomeWorkSubmitStatusBean response) {
                        handleSubmitStatus(response);
                    }

                    public void handleSubmitStatus(HomeWorkSubmitStatusBean result) {
                        // One or more rows go to showSubmitStatus and zero rows go to showEmpty,
                        // so the fragment never builds an adapter for an empty reply.
                        if (result.getData().size() > 0)
                            view.showSubmitStatus(result);
                        else view.showEmpty();
                    }
                }));
    }
}
