package pq;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.StudentStatusInfoBean;

/**
 * One child's roll record, or the server's message when it has none.
 */
public interface StudentStatusInfoView extends BaseView {

    void showError(String msg);

    void showStudentInfo(StudentStatusInfoBean bsb);
}
