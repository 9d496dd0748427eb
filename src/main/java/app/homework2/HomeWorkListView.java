package app.homework2;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.HomeWorkListBean;
import com.dalderen.teacher.bean.HomeWrokDetailsBean;

/**
 * List screen contract. Every page with its list, an empty one too, goes to showList; an answer
 * without a list goes to showEmpty from BaseView.
 */
public interface HomeWorkListView extends BaseView {
    void showList(HomeWorkListBean result);

    void showDetails(HomeWrokDetailsBean result);
}
