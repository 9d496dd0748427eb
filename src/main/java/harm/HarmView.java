package harm;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.BabyHarmBean;
import com.dalderen.teacher.bean.BabyHarmDetailsBean;

/**
 * The child-injury (type 1) and accident screens: a page of records, and one record. Each screen
 * implements the one it shows.
 */
public interface HarmView extends BaseView {

    default void showList(BabyHarmBean bean) {
    }

    default void showDetails(BabyHarmDetailsBean bean) {
    }
}
