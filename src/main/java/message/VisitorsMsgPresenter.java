/*
 * Requests one page of a school's visitor notices from TeacherRepository and passes the result to
 * the view. A LoadingSubscriber bound to the view receives the answer, and only its onSuccess is
 * overridden here.
 */
package message;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.VisitorsMsgBean;

import app.api.TeacherRepository;

/** The visitor notices of a school, 10 a page. */
public class VisitorsMsgPresenter extends BasePresenter {

    public VisitorsMsgView view;

    public VisitorsMsgPresenter(VisitorsMsgView view) {
        this.view = view;
    }

    public void loadVisitorsMsg(int schoolId, int page) {
        addSubscrebe(TeacherRepository.getInstance().fetchRange(schoolId, page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<VisitorsMsgBean>(view) {
                    // Passes the page on without checking a status field.
                    @Override
                    public void onSuccess(VisitorsMsgBean bean) {
                        view.showVisitorsMsg(bean);
                    }
                }));
    }
}
