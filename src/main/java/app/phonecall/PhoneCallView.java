package app.phonecall;

import com.dalderen.qltbus.bean.ParentPhoneBean;
import com.dalderen.qltbus.bean.TeacherPhoneBean;

/**
 * What PhoneCallPresenter tells the contact screen: a child's parents, a class's staff, or why they
 * could not be had.
 */
public interface PhoneCallView {

    void showParentPhone(ParentPhoneBean bean);

    void showTeacherPhone(TeacherPhoneBean bean);

    void showError(String body);
}
