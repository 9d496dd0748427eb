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
     * All nine arguments go to fetchNineParams in this order. Several share a type, so a
     * reordering compiles and swaps values silently. The result reaches showAddResult with its
     * status unchecked.
     */
    public void addProject(int stuid, String tpid, String cank, String userid, String order_sn, int trdid, int qlteaId, String credit, int fee) {
        addSubscrebe(TeacherRepository.getInstance()
                .fetchNineParams(stuid, tpid, cank, userid, order_sn, trdid, qlteaId, credit, fee)
                .compose(RxSchedulers.applyLoadingSchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        handleResult(resultBean);
                    }

                    public void handleResult(ResultBean resultBean) {
                        view.showAddResult(resultBean);
                    }
                })
        );
    }
}
