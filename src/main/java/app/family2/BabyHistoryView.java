/*
 * Callback that receives one page of comment history; showEmpty comes from BaseView.
 */
package app.family2;

import com.dalderen.family.bean.BabyHistoryBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface BabyHistoryView extends BaseView {

    void showBabyHistory(BabyHistoryBean result);

}
