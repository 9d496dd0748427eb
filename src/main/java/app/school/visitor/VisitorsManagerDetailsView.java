package app.school.visitor;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.teacher.bean.VisitorsManagerDetailsBean;

/**
 * One visitor's record, and the answers to the guard's entry/exit and to a refusal with remarks.
 */
public interface VisitorsManagerDetailsView extends BaseView {

    void showDetails(VisitorsManagerDetailsBean visitorsManagerDetailsBean);

    void onStatusUpdated(ResultBean resultBean);

    void onRecordSaved(ResultBean resultBean);
}
