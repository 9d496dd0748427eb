/*
 * Fetches visitor lists and submits visitor actions through TeacherRepository, passing the results
 * to a VisitorListView. Each method subscribes with a LoadingSubscriber tied to the view and
 * registers the subscription with addSubscrebe from BasePresenter. The three list loads share one
 * rule on success: a non-empty list is shown, an empty or missing list on page 1 shows the empty
 * state, and on later pages the bean is passed on even when it is empty.
 */
package app.school.visitor;

import app.api.TeacherRepository;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.VisitorListBean;

public class VisitorListPresenter extends BasePresenter {

    public VisitorListView view;

    public VisitorListPresenter(VisitorListView view) {
        this.view = view;
    }

    /**
     * Page 1 is the only page that can lead to showEmpty.
     */
    public void loadVisitors(int approveStatus,int page) {
        addSubscrebe(TeacherRepository.getInstance().fetchPagedByTwoInts(approveStatus,page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<VisitorListBean>(view) {
                    @Override
                    public void onSuccess(VisitorListBean bean) {
                        // Example: page 1 with zero items calls showEmpty, while page 3 with zero
                        // items still calls showVisitorListAdapter, leaving the view to handle an
                        // empty later page.
                        if (bean.getData() != null && bean.getData().getList().size() > 0) {
                            view.showVisitorListAdapter(bean);
                        } else {
                            if (page == 1) {
                                view.showEmpty();
                            } else {
                                view.showVisitorListAdapter(bean);
                            }
                        }
                    }
                }));
    }

    /**
     * Same flow as loadVisitors, but it takes a school id and a status and sends results to
     * showVisitorListByDate rather than showVisitorListAdapter.
     */
    public void loadVisitorsByDate(int schoolId, int status, int page) {
        addSubscrebe(TeacherRepository.getInstance().fetchTriple(schoolId, status, page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<VisitorListBean>(view) {
                    @Override
                    public void onSuccess(VisitorListBean bean) {
                        if (bean.getData() != null && bean.getData().getList().size() > 0) {
                            view.showVisitorListByDate(bean);
                        } else {
                            if (page == 1) {
                                view.showEmpty();
                            } else {
                                view.showVisitorListByDate(bean);
                            }
                        }
                    }
                }));
    }

    /**
     * Same arguments as loadVisitorsByDate, fetched through fetchRange, with results going to
     * showVisitorListAdapter as in loadVisitors.
     */
    public void loadVisitorsByTime(int schoolId, int status, int page) {
        addSubscrebe(TeacherRepository.getInstance().fetchRange(schoolId, status, page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<VisitorListBean>(view) {
                    @Override
                    public void onSuccess(VisitorListBean bean) {
                        if (bean.getData() != null && bean.getData().getList().size() > 0) {
                            view.showVisitorListAdapter(bean);
                        } else {
                            if (page == 1) {
                                view.showEmpty();
                            } else {
                                view.showVisitorListAdapter(bean);
                            }
                        }
                    }
                }));
    }

    /**
     * Sends one visitor id and hands the ResultBean unchanged to onSubmitResult; only success is
     * handled here.
     */
    public void submitVisitorAction(int id) {
        addSubscrebe(TeacherRepository.getInstance().fetchBySingleInt(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        view.onSubmitResult(bean);
                    }
                }));
    }
}
