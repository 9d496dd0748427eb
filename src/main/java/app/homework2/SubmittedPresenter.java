/*
 * Loads one submitted homework by id and sends a comment with its level. Each goes through
 * TeacherRepository, applyResultSchedulers and a LoadingSubscriber built on SubmittedView, and is
 * kept with addSubscrebe. Both replies go to the view unchanged: the detail to showSubmitted and
 * the send outcome to showResult.
 */
package app.homework2;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.SubmittedBean;

import app.api.TeacherRepository;

public class SubmittedPresenter extends BasePresenter {
    SubmittedView view;

    public SubmittedPresenter(SubmittedView view) {
        this.view = view;
    }

    /**
     * The id goes to the repository as given; no check happens here.
     */
    public void loadSubmitted(int id) {
        addSubscrebe(TeacherRepository.getInstance().fetchSubmittedDetail(id)
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingSubscriber<SubmittedBean>(view) {
                    @Override
                    public void onSuccess(SubmittedBean response) {
                        handleSubmitted(response);
                    }

                    public void handleSubmitted(SubmittedBean result) {
                        // The detail reaches the view with no null or content check.
                        view.showSubmitted(result);
                    }
                }));
    }

    /**
     * Sends one comment with its level. The whole ResultBean goes to showResult without
     * its code being examined, unlike SendPresenter, which branches on it.
     */
    public void submitContent(int id, int commentLevel, String commentContent) {
        addSubscrebe(TeacherRepository.getInstance().fetchEvaluateHomeWork(id, commentLevel, commentContent)
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean response) {
                        handleResult(response);
                    }

                    public void handleResult(ResultBean result) {
                        view.showResult(result);
                    }
                }));
    }
}
