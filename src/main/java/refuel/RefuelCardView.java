/*
 * Callbacks for refuel cards: one for a page of cards, one for a single query's result.
 */
package refuel;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.qltbus.bean.RefuelCardBean;

public interface RefuelCardView extends BaseView {
    void showRefuelCards(RefuelCardBean bean);

    void showQueryResult(ResultBean result);
}
