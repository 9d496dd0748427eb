/*
 * Receives a class's lessons for one day, or the text explaining why none are shown.
 */
package campus;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.CampusScheduleInfoBean;

/**
 * 校园课表详情：某班某天的课程
 */
public interface CampusScheduleInfoView extends BaseView {

    void showScheduleInfo(CampusScheduleInfoBean bean);

    void showError(String msg);
}
