package facecollection;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.qltbus.bean.kjwStudent.KjwClassBean;
import com.dalderen.qltbus.bean.kjwStudent.KjwStudentBean;

/**
 * What BatchCollectionPresenter tells the batch face collection screen: the school's classes, then
 * the students of one class at a time.
 */
public interface BatchCollectionView extends BaseView {

    void onClassesLoaded(KjwClassBean classBean);

    void onStudentsLoaded(KjwStudentBean studentBean);
}
