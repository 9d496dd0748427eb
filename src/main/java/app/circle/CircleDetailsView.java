/*
 * Callback contract for CircleDetailsPresenter, with a success method and an error method for each
 * request type. Only the details pair and the result pair are abstract, so a view implements just
 * the groups it uses.
 */
package app.circle;

import com.demo.module_yyt_public.bean.circle.CircleDetailsBean;
import com.demo.module_yyt_public.bean.circle.CommentFragmentBean;
import com.demo.module_yyt_public.bean.circle.ZanFragmentBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface CircleDetailsView {

    void onDetailsLoaded(CircleDetailsBean bean);

    void showDetailsError(String msg);

    /**
     * The defaults are empty, so a response routed here on a view that doesn't override it is
     * silently dropped.
     */
    default void showZanError(String msg) {}

    default void onZanList(ZanFragmentBean bean) {}

    default void showCommentsError(String msg) {}

    default void onCommentList(CommentFragmentBean bean) {}

    void showResultError(String msg);

    void onResultOk(ResultBean bean);

    default void showLikeError(String msg) {}

    default void onLikeSuccess(ResultBean bean) {}

    default void showCommentError(String msg) {}

    default void onCommentSuccess(ResultBean bean) {}
}
