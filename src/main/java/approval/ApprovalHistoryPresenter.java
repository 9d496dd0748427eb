/*
 * Loads paged approval data for a view and routes each answer to the matching view callback. Each
 * loader builds an ApiFacade request from the ids and page, applies the shared schedulers, and
 * subscribes with a LoadingSubscriber bound to the view. It then registers the subscription
 * through addSubscrebe. On success the result is cast to the expected bean and sent to the view's
 * show method, or to showEmpty for an empty first page.
 */
package approval;

import api.client.ApiFacade;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.qltbus.bean.ApprovalCardListBean;
import com.dalderen.qltbus.bean.ApprovalReturnCardHistoryBean;

public class ApprovalHistoryPresenter extends BasePresenter {
    private ApprovalHistoryView view;
    /**
     * The view is kept for the presenter's lifetime and receives every callback from both loaders.
     */
    public ApprovalHistoryPresenter(ApprovalHistoryView view) {
        this.view = view;
    }

    /**
     * page is captured by the subscriber, so the empty-page check uses the page this request asked
     * for, not a later one.
     */
    public void loadCardList(int empId,int companyId,int schoolId,int page){
        this.addSubscrebe(ApiFacade.getInstance().queryAlbum(empId,companyId,schoolId,page).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view){
                    @Override
                    public void onSuccess(Object o) { handleCardList((ApprovalCardListBean) o);
                    }
                    public void handleCardList(ApprovalCardListBean bean){
                        // Non-empty data is shown. An empty first page shows the empty state, and
                        // an empty later page is still passed on to showApprovalList; one whose
                        // answer carries no data object goes as an empty page.
                        if(bean.getData() != null && bean.getData().getData().size()>0){
                            view.showApprovalList(bean);
                        }else{
                            if (page == 1){
                                view.showEmpty();
                            }else{
                                if (bean.getData() == null){
                                    bean.setData(new ApprovalCardListBean.DataBeanX());
                                }
                                view.showApprovalList(bean);
                            }
                        }
                    }
                }));
    }

    /**
     * Same flow as loadCardList but for return-card history, with type passed through to the
     * query.
     */
    public void loadReturnHistory(int empId,int companyId,int schoolId,int type,int page){
        this.addSubscrebe(ApiFacade.getInstance().queryPlan(empId,companyId,schoolId,type,page).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view){
                    @Override
                    public void onSuccess(Object o) { handleReturnHistory((ApprovalReturnCardHistoryBean) o);
                    }
                    public void handleReturnHistory(ApprovalReturnCardHistoryBean bean){
                        // E.g. page 1 with zero records calls showEmpty and never reaches
                        // showReturnCardHistory; page 3 with no data object gets a new DataBeanX,
                        // and the fragment treats its missing or empty record list as no more
                        // data.
                        if(bean.getData() != null && bean.getData().getData().size()>0){
                            view.showReturnCardHistory(bean);
                        }else{
                            if (page == 1){
                                view.showEmpty();
                            }else{
                                if (bean.getData() == null){
                                    bean.setData(new ApprovalReturnCardHistoryBean.DataBeanX());
                                }
                                view.showReturnCardHistory(bean);
                            }
                        }
                    }
                }));
    }
}
