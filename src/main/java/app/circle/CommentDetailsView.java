/*
 * Callbacks for CommentDetailsPresenter: one for loaded details and one for any message to show.
 */
package app.circle;

import com.demo.module_yyt_public.bean.circle.CircleCommenteDetailsBean;

public interface CommentDetailsView {

    void showCommentDetails(CircleCommenteDetailsBean commenteDetailsBean);

    void showMessage2(String msg);


}
