/*
 * Receives the reply that lists the classes of one user.
 */
package campus;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.ClassListBean;

/**
 * 校园课表：班级列表
 */
public interface CampusScheduleView extends BaseView {

    void showClassList(ClassListBean bean);
}
