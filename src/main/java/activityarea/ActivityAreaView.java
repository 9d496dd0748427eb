/*
 * Callback contract through which ActivityAreaPresenter delivers a loaded ActivityAreaDetailsBean.
 */
package activityarea;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.ActivityAreaDetailsBean;

public interface ActivityAreaView extends BaseView {
    /** 展示活动区域详情 */
    void showActivityAreaDetails(ActivityAreaDetailsBean bean);
}
