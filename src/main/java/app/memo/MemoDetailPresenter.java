/*
 * Loads a memo's detail and saves new or edited memos through ApiRepository. Each request uses
 * RxSchedulers.applySchedulers, is subscribed with a LoadingSubscriber tied to the view, and is
 * registered through addSubscrebe. On success the result is cast to the expected type and handed
 * to the view: showSaveResult for both save calls and showMemoDetail for loading.
 */
package app.memo;

import com.demo.module_yyt_public.bean.MemorandumInfoBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.api2.ApiRepository;

public class MemoDetailPresenter extends BasePresenter {
    public MemoDetailView view;

    public MemoDetailPresenter(MemoDetailView view) {
        this.view = view;

    }

    /**
     * Saves a new memo through updateItem with the user id. onSuccess casts the result, so the
     * response must be a ResultBean.
     */
    public void addMemo(int userId, String title, String content) {
        addSubscrebe(ApiRepository.getInstance().updateItem(userId, title, content)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object data) {
                        handleResult((ResultBean) data);
                    }

                    public void handleResult(ResultBean data) {
                            view.showSaveResult(data);
                    }
                }));
    }

    /**
     * Saves changes to an existing memo through updateRecord with its id; the result goes to the
     * same showSaveResult as addMemo.
     */
    public void editMemo(Integer memoId, String title, String content) {
        addSubscrebe(ApiRepository.getInstance().updateRecord(memoId,title,content)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object data) {
                        handleResult((ResultBean) data);
                    }

                    public void handleResult(ResultBean data) {
                        view.showSaveResult(data);
                    }
                }));
    }

    /**
     * Fetches through loadAchievement; the response must be a MemorandumInfoBean, because
     * onSuccess casts it.
     */
    public void loadMemoDetail(int id) {
        addSubscrebe(ApiRepository.getInstance().loadAchievement(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object data) {
                        handleResult((MemorandumInfoBean) data);
                    }

                    public void handleResult(MemorandumInfoBean data) {
                        view.showMemoDetail(data);
                    }
                }));
    }
}
