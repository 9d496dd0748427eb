/*
 * View contract that receives loaded comment details, on top of BaseView.
 */
package app.homework;

import com.dalderen.family.bean.CommentDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface CommentDetailsView extends BaseView {
    void showCommentDetails(CommentDetailsBean bean);


}
