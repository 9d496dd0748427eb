package teacher;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.CampusScheduleInfoBean;

/**
 * 校园日志、食谱
 */
public interface CampusScheduleView extends BaseView {
    /**
     * 数据请求成功，Ui显示
     *
     * @param scheduleInfoBean 校园日志、食谱 实体类
     */
    void onScheduleLoaded(CampusScheduleInfoBean scheduleInfoBean);
}
