/*
 * Presenter that loads one comment's details through ApiFacade and hands them to its
 * CommentDetailsView. The request runs on the schedulers from RxSchedulers.applySchedulers, and
 * its subscription is registered with BasePresenter through addSubscrebe.
 */
package app.homework;

import com.dalderen.family.bean.CommentDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.family.net.ApiFacade;

public class CommentDetailsPresenter extends BasePresenter {
    private CommentDetailsView view;
    public CommentDetailsPresenter(CommentDetailsView view) {
        this.view = view;
    }
    /**
     * Fetches details for commentId through getData and registers the subscription with the
     * base presenter via addSubscrebe.
     */
    public void loadCommentDetails(int commentId) {
        addSubscrebe(ApiFacade.getInstance().getData(commentId).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<CommentDetailsBean>(view) {
                    // Only onNext is overridden here, so any error or completion handling comes
                    // from LoadingSubscriber, which is also given the view.
                    @Override
                    public void onNext(CommentDetailsBean commentDetailsBean) {
                        view.showCommentDetails(commentDetailsBean);

                    }
                }));
    }
}
