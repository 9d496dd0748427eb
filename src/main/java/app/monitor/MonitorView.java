/*
 * These are the callbacks MonitorPresenter drives: one success method for each request, plus
 * showErrorMessage for every failure. All but showMonitoringSwitch have default bodies, so a
 * screen overrides only what it displays. The success defaults do nothing, and the default
 * showErrorMessage only writes the text to the debug log.
 */
package app.monitor;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.teacher.bean.AddKeyWordBean;
import com.dalderen.teacher.bean.MonitoringListDataBean;
import com.dalderen.teacher.bean.MonitoringNumberBean;
import com.dalderen.teacher.bean.MonitoringSwtichBean;
import com.dalderen.teacher.bean.SentimentMonitoringKeyWrodBean;

public interface MonitorView extends BaseView {

    default void showMonitoringNumber(MonitoringNumberBean resultBean) {}

    default void showMonitoringList(MonitoringListDataBean resultBean) {}

    default void showModifyKeyWordResult(ResultBean resultBean) {}

    default void showSearchResult(ResultBean resultBean) {}

    default void showAddKeyWordResult(AddKeyWordBean resultBean) {}

    default void showKeyWordList(SentimentMonitoringKeyWrodBean resultBean) {}

    default void showRemoveKeyWordResult(ResultBean resultBean) {}

    default void showErrorMessage(String text) { ConsoleLogUtils.logDebug(text); }

    default void showSaveKeyWordResult(ResultBean resultBean) {}

    /**
     * With no default here, every implementing view has to handle the switch result.
     */
    void showMonitoringSwitch(MonitoringSwtichBean resultBean);

}
