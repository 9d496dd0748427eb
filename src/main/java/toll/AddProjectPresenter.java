/*
 * Submits project fields through the TeacherRepository singleton with loading schedulers,
 * registers the subscription via addSubscrebe, and hands the returned ResultBean to
 * AddProjectView.showAddResult.
 */
package toll;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import app.api.TeacherRepository;

public class AddProjectPresenter extends BasePresenter {
    public AddProjectView view;

    public AddProjectPresenter(AddProjectView view) {
        this.view = view;
    }

    /**
     * All nine arguments go to fetchNineParams in the declared order, so swapping same-typed ones,
     * such as startTime and stopTime or createId and refundable, still compiles but sends the
     * values in each other's places.
     */
    public void addProject(int kindergartenId, String projectName, String revenueNum, String startTime, String stopTime, int createId, int refundable, String unitPrice, int projectId) {
        addSubscrebe(TeacherRepository.getInstance()
                .fetchNineParams(kindergartenId, projectName, revenueNum, startTime, stopTime, createId, refundable, unitPrice, projectId)
                .compose(RxSchedulers.applyLoadingSchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        handleResult(resultBean);
                    }

                    // No status check happens here; the view decides what each status means.
                    public void handleResult(ResultBean resultBean) {
                        view.showAddResult(resultBean);
                    }
                })
        );
    }
}
