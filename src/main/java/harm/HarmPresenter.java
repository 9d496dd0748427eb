/*
 * Runs two requests through TeacherRepository. Each is composed with applySchedulers, subscribed
 * with a LoadingSubscriber bound to the view, and passed to addSubscrebe. getHarmList fetches one
 * page of a school's events of the given type and passes the bean to showList whether or not it
 * holds records. getHarmDetails fetches one record by id for showDetails. HarmView gives both
 * callbacks empty defaults, so a screen that overrides one of them silently ignores the other.
 */
package harm;

import app.api.TeacherRepository;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.BabyHarmBean;
import com.dalderen.teacher.bean.BabyHarmDetailsBean;

/**
 * Loads the school's safety events of one type, 10 a page, and one event. The list screen sorts
 * out empty pages itself, so every page reaches showList.
 */
public class HarmPresenter extends BasePresenter {

    public HarmView view;

    public HarmPresenter(HarmView view) {
        this.view = view;
    }

    public void getHarmList(int schoolId, int type, int page) {
        addSubscrebe(TeacherRepository.getInstance().fetchSafeEvents(schoolId, type, page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<BabyHarmBean>(view) {
                    @Override
                    public void onSuccess(BabyHarmBean bean) {
                        view.showList(bean);
                    }
                }));
    }

    /**
     * This calls fetchStudentNowHealth with the id, and the answer is delivered as a
     * BabyHarmDetailsBean.
     */
    public void getHarmDetails(int id) {
        addSubscrebe(TeacherRepository.getInstance().fetchStudentNowHealth(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<BabyHarmDetailsBean>(view) {
                    @Override
                    public void onSuccess(BabyHarmDetailsBean bean) {
                        view.showDetails(bean);
                    }
                }));
    }
}
