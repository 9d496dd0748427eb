/*
 * Receives the students of the given kindergartens, or the server's message on failure.
 */
package studentstatus;

import com.dalderen.family.bean.StudentStatusBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

/**
 * 学籍管理：用户所在各园的学生
 */
public interface StudentStatusView extends BaseView {

    void showStudentStatus(StudentStatusBean bean);

    void showError(String msg);
}
