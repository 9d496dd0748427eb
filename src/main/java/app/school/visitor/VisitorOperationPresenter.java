/*
 * Submits an id, a status and a reason text for one visitor record through TeacherRepository and
 * passes the returned ResultBean to the view's showOperationResult. The subscription goes through
 * a LoadingSubscriber tied to the view and is registered with addSubscrebe.
 */
package app.school.visitor;

import app.api.TeacherRepository;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

public class VisitorOperationPresenter extends BasePresenter {

    public VisitorOperationView view;

    public VisitorOperationPresenter(VisitorOperationView view) {
        this.view = view;
    }

    public void submitVisitorRecord(int id,int status,String reason) {
        addSubscrebe(TeacherRepository.getInstance().fetchByIdAndText(id,status,reason)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        view.showOperationResult(bean);
                    }
                }));
    }
}
