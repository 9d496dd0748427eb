/*
 * Callbacks BillsPresenter uses for a bill list page and for one bill's details; showEmpty, which
 * the presenter also calls, comes from BaseView.
 */
package app.bills;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.BillListBean;
import com.dalderen.teacher.bean.BillsDetailsBean;

public interface BillsView extends BaseView {

    void showBillList(BillListBean result);

    void showBillDetails(BillsDetailsBean result);

}
