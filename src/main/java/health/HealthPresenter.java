/*
 * Loads and submits child health data for two sides: the teacher side goes through the
 * TeacherRepository singleton and the parent side through the ApiFacade singleton. Each method
 * builds one request, composes it with RxSchedulers.applySchedulers(), and subscribes with a
 * LoadingSubscriber bound to the view. The subscription is then handed to addSubscrebe. onSuccess
 * passes the result to exactly one HealthView callback. The view field is the only state shared,
 * and no call order between the methods is required.
 */
package health;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.BabyHealthDetailsBean;
import com.dalderen.teacher.bean.HealthStudentBean;

import app.api.TeacherRepository;
import app.family.net.ApiFacade;

public class HealthPresenter extends BasePresenter {
    /**
     * The single receiver of results, set once in the constructor. It is also given to every
     * LoadingSubscriber built here.
     */
    public HealthView view;

    public HealthPresenter(HealthView view) {
        this.view = view;
    }

    /**
     * babyId and the day string are forwarded unchanged to fetchByIntStr, and the result goes only
     * to showBabyDetails.
     */
    public void loadBabyDetails(int babyId, String currentStringDay) {
        addSubscrebe(TeacherRepository
                .getInstance().fetchByIntStr(babyId, currentStringDay)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<BabyHealthDetailsBean>(view) {
                    @Override
                    public void onSuccess(BabyHealthDetailsBean bean) {
                        view.showBabyDetails(bean);
                    }
                }));

    }

    public void loadStudents(int schoolId, int classId) {
        addSubscrebe(TeacherRepository
                .getInstance().fetchClassStudentHealth(schoolId, classId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<HealthStudentBean>(view) {
                    @Override
                    public void onSuccess(HealthStudentBean bean) {
                        // A data list of size 0 switches the view to its empty state. Any nonempty
                        // list, for example 3 students, is delivered whole to showStudents.
                        if (bean.getData().size() > 0) {
                            view.showStudents(bean);
                        } else {
                            view.showEmpty();
                        }
                    }
                }));

    }

    /**
     * All seven values are forwarded in this order to fetchWithManyStrings. Measurements arrive as
     * strings and are not checked here, and the server's ResultBean is shown as is.
     */
    public void submitHealthRecord(int babyId,
                                   int teacherId, String bodyTemperature,
                                   String weights,
                                   String medicalCase,
                                   String allergies,
                                   String date) {
        addSubscrebe(TeacherRepository.
                getInstance().fetchWithManyStrings(babyId,
                        teacherId, bodyTemperature,
                        weights,
                        medicalCase,
                        allergies,
                        date)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean bean) {
                        view.showSubmitResult(bean);
                    }
                }));
    }

    /** The parent side: the caller's children for health management. */
    public void loadStudents() {
        // Takes no school or class ids and, unlike the teacher overload, makes no empty check, so
        // an empty list still reaches showStudents.
        addSubscrebe(ApiFacade.getInstance().getSummary()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<com.dalderen.family.bean.HealthStudentBean>(view) {
                    @Override
                    public void onSuccess(com.dalderen.family.bean.HealthStudentBean bean) {
                        view.showStudents(bean);
                    }
                }));
    }

    /** The parent side: one child's health record of a day (yyyy-MM-dd). */
    public void loadBabyHealth(Integer babyId, String date) {
        // The boxed babyId and the date string are forwarded unchanged to getEntryByIdAndKey.
        addSubscrebe(ApiFacade.getInstance().getEntryByIdAndKey(babyId, date)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<com.dalderen.family.bean.BabyHealthDetailsBean>(view) {
                    @Override
                    public void onSuccess(com.dalderen.family.bean.BabyHealthDetailsBean bean) {
                        view.showBabyHealth(bean);
                    }
                }));
    }
}
