package app.homework;

import com.dalderen.family.bean.HomeWorkListBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

/**
 * Receives every page with its list, an empty one too; the presenter routes an answer without a
 * list to showEmpty instead.
 */
public interface HomeWorkListView extends BaseView {
    void showHomeWorkList(HomeWorkListBean bean);

}
