package approval;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.SecondMenuBeans;

/**
 * The approval screen: the groups of approval functions (leave and the others) under one menu.
 */
public interface ApprovalView extends BaseView {

    void showList(SecondMenuBeans list);
}
