package message;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.VisitorsMsgBean;

/** A page of the school's visitor notices. */
public interface VisitorsMsgView extends BaseView {

    void showVisitorsMsg(VisitorsMsgBean bean);
}
