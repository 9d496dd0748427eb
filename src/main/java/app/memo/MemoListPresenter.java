/*
 * Fetches the memo list through ApiRepository.loadOne with the same scheduler and subscriber setup
 * as the detail requests. A non-empty list goes to showMemoList; an empty list goes to showEmpty.
 */
package app.memo;

import com.demo.module_yyt_public.bean.MemorandumBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.api2.ApiRepository;

public class MemoListPresenter extends BasePresenter {
    public MemoListView view;
    public MemoListPresenter(MemoListView view) {
        this.view = view;
    }

    public void loadMemoList(Integer id) {
        addSubscrebe(ApiRepository.getInstance().loadOne(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object data) {
                        handleResult((MemorandumBean) data);
                    }

                    public void handleResult(MemorandumBean data) {
                            // getData() must be non-null; a size of 0 leads to showEmpty.
                            if(data.getData().size() > 0){
                                view.showMemoList(data);
                            }else{
                                view.showEmpty();
                            }
                    }
                }));
    }
}
