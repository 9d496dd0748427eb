/*
 * Fetches one child's record from TeacherRepository on the schedulers from RxSchedulers and routes
 * the answer to the view. The subscription is registered through addSubscrebe, and
 * LoadingSubscriber is built around the view.
 */
package pq;

import app.api.TeacherRepository;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.StudentStatusInfoBean;

/**
 * Loads one child's roll record. An answer that is not 200, or one without a record, goes to
 * showError with the server's message.
 */
public class StudentStatusInfoPresenter extends BasePresenter {

    public StudentStatusInfoView view;

    public StudentStatusInfoPresenter(StudentStatusInfoView view) {
        this.view = view;
    }

    public void loadInfo(int id) {
        addSubscrebe(TeacherRepository.getInstance().fetchByBoxedId(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<StudentStatusInfoBean>(view) {
                    @Override
                    public void onSuccess(StudentStatusInfoBean bean) {
                        // All three checks must pass, so status 200 with an empty data list still
                        // goes to showError.
                        if (bean.getStatus() == 200 && bean.getData() != null && bean.getData().size() > 0) {
                            view.showStudentInfo(bean);
                        } else {
                            view.showError(bean.getMsg());
                        }
                    }
                }));
    }
}
