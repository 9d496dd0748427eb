/*
 * Sends an approval url for a user and school through TeacherRepository and hands the server
 * result to a BrinoNexView.
 */
package brinonex;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.api.TeacherRepository;

public class BrinoNexPresenter extends BasePresenter {
    private BrinoNexView view;

    public BrinoNexPresenter(BrinoNexView view) {
        this.view = view;
    }

    /**
     * Sends the url for userId and schoolId. Every successful response is cast to ResultBean
     * and passed to showResult without being checked.
     */
    public void submitApproval(int userId, int schoolId,String url){
        // Runs the request with the shared schedulers under a LoadingSubscriber tied to the view,
        // and registers the subscription with the base presenter through addSubscrebe.
        this.addSubscrebe(TeacherRepository.getInstance().fetchWithText(userId,schoolId,url).compose(RxSchedulers.applySchedulers())
                        .subscribe(new LoadingSubscriber(view) {
                            @Override
                            public void onSuccess(Object o) {
                                handleResult((ResultBean) o);
                            }

                            public void handleResult(ResultBean bean) {
                                view.showResult(bean);
                            }

                        }));

    }
}
