package app.school.visitor;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.teacher.bean.VisitorListBean;

/**
 * One tab of visitors. A first page with no rows goes to showEmpty; a later empty page still
 * arrives, so the list can stop paging.
 */
public interface VisitorListView extends BaseView {

    void showVisitorListAdapter(VisitorListBean bean);

    void showVisitorListByDate(VisitorListBean bean);

    void onSubmitResult(ResultBean bean);
}
