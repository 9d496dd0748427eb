/*
 * Loads one circle comment's details through ApiRepository.loadSetting and reports the result to a
 * CommentDetailsView. Status 20011 goes to onTokenFail and 2001 is only logged. Status 200
 * delivers the bean to showCommentDetails, 500 shows a getSafeErrorMessage text, and any other
 * status shows the raw message through showMessage2.
 */
package app.circle;

import com.demo.module_yyt_public.bean.circle.CircleCommenteDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import rx.Subscription;
import rx.functions.Action1;

import app.api2.ApiRepository;

public class CommentDetailsPresenter extends BasePresenter {

    private CommentDetailsView view;

    public CommentDetailsPresenter(CommentDetailsView view) {
        this.view = view;
    }

    public void loadCommentDetails(int circlesCommentId) {
        Subscription subscription = ApiRepository.getInstance().loadSetting(circlesCommentId).compose(RxSchedulers.applySchedulers()).subscribe(new Action1<CircleCommenteDetailsBean>() {
            @Override
            public void call(CircleCommenteDetailsBean commenteDetailsBean) {
                if (commenteDetailsBean.getStatus() == 20011) {
                    onTokenFail(view);
                } else if (commenteDetailsBean.getStatus() == 2001) {
                    ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(commenteDetailsBean.getMsg()));
                } else if (commenteDetailsBean.getStatus() == 200) {
                    view.showCommentDetails(commenteDetailsBean);
                } else if (commenteDetailsBean.getStatus() == 500) {
                    view.showMessage2(StringUtils.getSafeErrorMessage(commenteDetailsBean.getMsg()));
                } else {
                    view.showMessage2(commenteDetailsBean.getMsg());
                }
            }


        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Stream failures also go to showMessage2, using the throwable's own getMessage.
                view.showMessage2(throwable.getMessage());
            }
        });
        addSubscrebe(subscription);
    }


}
