/*
 * Callback through which a read-status load delivers its MsgReadBean result.
 */
package app.notify;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.MsgReadBean;

public interface MsgReadView extends BaseView {
    void showReadResult(MsgReadBean bean);
}
