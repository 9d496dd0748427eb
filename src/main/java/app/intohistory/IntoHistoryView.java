/*
 * View contract for the history screen; showHistory does nothing unless an implementer overrides
 * it.
 */
package app.intohistory;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.IntoHistoryBean;

public interface IntoHistoryView extends BaseView {

    default void showHistory(IntoHistoryBean result){

    }

}
