/*
 * View contract for the history screen. showEmpty, which HistoryPresenter also calls, comes from
 * BaseView.
 */
package ixvabex;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.BabyHistoryBean;

public interface HistoryView extends BaseView {

    // 加载婴幼儿点评历史成功
    void showBabyHistory(BabyHistoryBean bean);
}
