/*
 * Asks TeacherRepository for the menu entries of a school and menu type, switches threads through
 * the shared schedulers, and lets a LoadingSubscriber bound to the view deliver the answer.
 */
package approval;

import app.api.TeacherRepository;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.SecondMenuBeans;

/**
 * Loads the school's functions under the approval menu typeId. A list with no group shows the
 * empty page.
 */
public class ApprovalPresenter extends BasePresenter {

    public ApprovalView view;

    public ApprovalPresenter(ApprovalView view) {
        this.view = view;
    }

    public void loadApprovalList(int schoolId, int typeId) {
        // addSubscrebe hands the subscription to BasePresenter's bookkeeping.
        addSubscrebe(TeacherRepository.getInstance().fetchByTwoInts(schoolId, typeId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<SecondMenuBeans>(view) {
                    @Override
                    public void onSuccess(SecondMenuBeans bean) {
                        // A null data list and an empty one both lead to showEmpty.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            view.showList(bean);
                        } else {
                            view.showEmpty();
                        }
                    }
                }));
    }
}
