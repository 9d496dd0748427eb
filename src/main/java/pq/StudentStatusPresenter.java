package pq;

import app.api.TeacherRepository;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.BabyReviewsListBean;

/**
 * Loads the children of one class for the roll screen. An answer that is not 200 goes to
 * showError with its message; an empty class to showEmpty.
 */
public class StudentStatusPresenter extends BasePresenter {

    public StudentClassView view;

    public StudentStatusPresenter(StudentClassView view) {
        this.view = view;
    }

    public void loadStatus(Integer classId) {
        addSubscrebe(TeacherRepository.getInstance().fetchByBoxed(classId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<BabyReviewsListBean>(view) {
                    @Override
                    public void onSuccess(BabyReviewsListBean bean) {
                        if (bean.getStatus() != 200) {
                            view.showError(bean.getMsg());
                        } else if (bean.getData() == null || bean.getData().size() == 0) {
                            view.showEmpty();
                        } else {
                            view.showReviewList(bean);
                        }
                    }
                }));
    }
}
