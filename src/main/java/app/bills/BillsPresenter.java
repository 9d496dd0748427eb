/*
 * Loads either one bill's details or a school's paged bill list from TeacherRepository and passes
 * the result to a BillsView. Both requests apply ioToMain and subscribe with a LoadingSubscriber
 * built on the view, and the subscription is handed to addSubscrebe. Only onNext is overridden
 * here, so errors and completion follow LoadingSubscriber's own handling.
 */
package app.bills;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.BillListBean;
import com.dalderen.teacher.bean.BillsDetailsBean;

import app.api.TeacherRepository;

public class BillsPresenter extends BasePresenter {
    public BillsView view;

    public BillsPresenter(BillsView view) {
        this.view = view;
    }

    /**
     * The result is forwarded as it is, with no code or emptiness check.
     */
    public void loadBillDetails(int orderId) {

        addSubscrebe(TeacherRepository.getInstance().fetchBillDetails(orderId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber<BillsDetailsBean>(view) {
                    @Override
                    public void onNext(BillsDetailsBean result) {
                        handleDetails(result);
                    }

                    private void handleDetails(BillsDetailsBean result) {
                        view.showBillDetails(result);
                    }
                })
        );

    }

    /**
     * schoolId and pageNum are passed through unchanged, so paging is driven entirely by the
     * caller.
     */
    public void loadBillList(int schoolId, int pageNum) {

        addSubscrebe(TeacherRepository.getInstance().fetchBillList(schoolId, pageNum)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber<BillListBean>(view) {
                    @Override
                    public void onNext(BillListBean result) {
                        handleBillList(result);
                    }

                    private void handleBillList(BillListBean result) {
                        // A list with at least one entry shows the page, and zero entries call
                        // showEmpty, even on a later page. The response must carry a list, because
                        // getData is read without a null check.
                        if (result.getData().size() > 0){
                            view.showBillList(result);
                        } else {
                            view.showEmpty();
                        }
                    }
                })
        );

    }
}
