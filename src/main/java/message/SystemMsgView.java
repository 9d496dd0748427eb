package message;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.teacher.bean.MessageListBean;

/**
 * A page of system messages, the answer to marking read or deleting (op is null when it applied
 * to all messages), and a failure of either.
 */
public interface SystemMsgView extends BaseView {

    void showMessageList(MessageListBean bean);

    default void onOperateResult(ResultBean bean, Integer op) {
    }

    void showError(String msg);
}
