/*
 * Screen contract for the class list; empty results use BaseView's showEmpty.
 */
package teacher;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.ClassListBean;

/**
 * 班级列表
 */
public interface ClassListView extends BaseView {

    void onClassListLoaded(ClassListBean classListBean);
}
