/*
 * Each action calls TeacherRepository, runs through applySchedulers and subscribes a
 * LoadingSubscriber bound to the view, registered with addSubscrebe. Only onSuccess is overridden,
 * so errors stay with LoadingSubscriber. The three calls are independent of one another, and the
 * view decides what follows each answer.
 */
package app.school.visitor;

import app.api.TeacherRepository;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.VisitorsManagerDetailsBean;

/**
 * Loads one visitor, moves it on at the gate (entry, then exit) and saves an approval with its
 * remarks. Each answer reaches the view unchanged; the view checks its status.
 */
public class VisitorsManagerDetailsPresenter extends BasePresenter {

    public VisitorsManagerDetailsView view;

    public VisitorsManagerDetailsPresenter(VisitorsManagerDetailsView view) {
        this.view = view;
    }

    public void loadDetails(int id) {
        addSubscrebe(TeacherRepository.getInstance().fetchById(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<VisitorsManagerDetailsBean>(view) {
                    @Override
                    public void onSuccess(VisitorsManagerDetailsBean bean) {
                        view.showDetails(bean);
                    }
                }));
    }

    /**
     * Only the id is sent, with no target status; the ResultBean goes to the view for it to check.
     */
    public void updateStatus(int id) {
        addSubscrebe(TeacherRepository.getInstance().fetchBySingleInt(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        view.onStatusUpdated(bean);
                    }
                }));
    }

    /**
     * The status and remark travel with the id in one request; the remark is passed as given, null
     * included.
     */
    public void saveRecord(int id, int status, String remark) {
        addSubscrebe(TeacherRepository.getInstance().fetchByIdAndText(id, status, remark)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        view.onRecordSaved(bean);
                    }
                }));
    }
}
