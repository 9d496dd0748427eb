package teacherlinkman;

import com.dalderen.family.bean.TeacherDetil;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface TeacherLinkmanView extends BaseView {
    /**
     * Called by TeacherLinkmanPresenter only on status 200.
     */
    void showTeacherDetail(TeacherDetil teacherDetil);
}
