/*
 * Callbacks a bills screen implements to receive an error message, a bill's details or a page of
 * bills.
 */
package bills;

import com.dalderen.qltbus.bean.BillListBean;
import com.dalderen.qltbus.bean.BillsDetailsBean;

public interface BillsView {
    void showError(String error);

    void showDetails(BillsDetailsBean detailsBean);

    void showBillList(BillListBean billListBean);
}
