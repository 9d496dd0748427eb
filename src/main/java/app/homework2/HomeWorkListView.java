package app.homework2;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.HomeWorkListBean;
import com.dalderen.teacher.bean.HomeWrokDetailsBean;

/**
 * List screen contract. An empty page goes to showEmpty from BaseView, never to showList.
 */
public interface HomeWorkListView extends BaseView {
    void showList(HomeWorkListBean result);

    void showDetails(HomeWrokDetailsBean result);
}
