/*
 * Runs two requests through ApiFacade. Each is composed with RxSchedulers.applySchedulers,
 * subscribed with a LoadingSubscriber bound to the view, and passed to addSubscrebe. onSuccess
 * hands the bean to the view unchanged: the grade and class list to onClassesLoaded, and one
 * class's students to onStudentsLoaded. Failures are left to LoadingSubscriber, so the view gets
 * no callback of its own for them.
 */
package facecollection;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.qltbus.bean.kjwStudent.KjwClassBean;
import com.dalderen.qltbus.bean.kjwStudent.KjwStudentBean;

import api.client.ApiFacade;

/**
 * Loads what batch face collection lists: the school's grades and classes, and the students of one
 * class (by its grade and class number).
 */
public class BatchCollectionPresenter extends BasePresenter {

    public BatchCollectionView view;

    public BatchCollectionPresenter(BatchCollectionView view) {
        this.view = view;
    }

    public void loadClasses() {
        addSubscrebe(ApiFacade.getInstance().queryGradeClasses()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<KjwClassBean>(view) {
                    @Override
                    public void onSuccess(KjwClassBean classBean) {
                        view.onClassesLoaded(classBean);
                    }
                }));
    }

    /**
     * Both arguments go to queryClassStudents as given, with no check here for null or empty
     * values.
     */
    public void loadStudents(String gradeName, String classNumber) {
        addSubscrebe(ApiFacade.getInstance().queryClassStudents(gradeName, classNumber)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<KjwStudentBean>(view) {
                    @Override
                    public void onSuccess(KjwStudentBean studentBean) {
                        view.onStudentsLoaded(studentBean);
                    }
                }));
    }
}
