/*
 * Receives a student's record, or a message when there is none to show.
 */
package studentstatus;

import com.dalderen.family.bean.StudentStatusInfoBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

/**
 * 学籍详情
 */
public interface StudentStatusInfoView extends BaseView {

    void showInfo(StudentStatusInfoBean bean);

    void showError(String msg);
}
