package app.homework;

import com.dalderen.family.bean.HomeWorkListBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

/**
 * Receives only non-empty pages; the presenter routes an empty page to showEmpty instead.
 */
public interface HomeWorkListView extends BaseView {
    void showHomeWorkList(HomeWorkListBean bean);

}
