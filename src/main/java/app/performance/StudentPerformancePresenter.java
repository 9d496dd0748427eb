package app.performance;

import com.demo.module_yyt_public.bean.PerformanceClassDataBean;
import com.demo.module_yyt_public.bean.PerformanceStudentDataByStuIdBean;
import com.demo.module_yyt_public.bean.RefundFamilyListBean;
import com.demo.module_yyt_public.bean.SchoolYearMsgBean;
import com.demo.module_yyt_public.bean.StuPerformanceBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.api2.ApiRepository;
import rx.functions.Action1;

/**
 * Student performance: the week's records of a class or a child, a teacher's new record, a
 * family's reply. Each answer goes to its PerformanceView callback when its status is 200;
 * 20011 ends the login, any other status or a failed request goes to the matching error callback.
 */
public class StudentPerformancePresenter extends BasePresenter {

    public PerformanceView view;

    public StudentPerformancePresenter(PerformanceView view) {
        this.view = view;
    }

    private void handle(int status, String msg, Action1<String> error, Runnable success) {
        if (status == 20011) {
            onTokenFail(view);
        } else if (status == 200) {
            success.run();
        } else {
            error.call(StringUtils.nullToEmpty(msg));
        }
    }

    /** One class's children and their records of the week starting at date. */
    public void loadStudentPerformance(String date, int classId) {
        addSubscrebe(ApiRepository.getInstance().loadClassPerformance(date, classId).compose(RxSchedulers.ioToMain())
                .subscribe(bean -> handle(bean.getStatus(), bean.getMsg(), view::showClassError,
                        () -> view.onClassPerformanceLoaded(bean)),
                        e -> view.showClassError(StringUtils.getErrorMessage(e))));
    }

    /** The teacher's classes and how many records each has for the week starting at date. */
    public void loadClassPerformance(String date) {
        addSubscrebe(ApiRepository.getInstance().loadAllPerformance(date).compose(RxSchedulers.ioToMain())
                .subscribe(bean -> handle(bean.getStatus(), bean.getMsg(), view::showClassError,
                        () -> view.onClassPerformanceLoaded(bean)),
                        e -> view.showClassError(StringUtils.getErrorMessage(e))));
    }

    public void getStudentDataByStuId(int stuId, String startDate, String endDate) {
        addSubscrebe(ApiRepository.getInstance().loadChildPerformance(stuId, startDate, endDate).compose(RxSchedulers.ioToMain())
                .subscribe(bean -> handle(bean.getStatus(), bean.getMsg(), view::showStudentError,
                        () -> view.onStudentPerformanceLoaded(bean)),
                        e -> view.showStudentError(StringUtils.getErrorMessage(e))));
    }

    /** The teacher's record of a child for a week: seven ratings, a comment and the week's place in the term. */
    public void addStudentPerformance(int classId, int emotionPark, int expressionPark, int handsOnAbilityPark,
                                      int languagePark, int learningInterestPark, int politenessPark, int selfCarePark,
                                      int schoolYear, int stuId, String teacherComment, int termType, int weekEndMonth,
                                      int weekStartMonth, int weekNum) {
        addSubscrebe(ApiRepository.getInstance().submitPerformance(classId, emotionPark, expressionPark, handsOnAbilityPark,
                        languagePark, learningInterestPark, politenessPark, selfCarePark, schoolYear, stuId, teacherComment,
                        termType, weekEndMonth, weekStartMonth, weekNum).compose(RxSchedulers.ioToMain())
                .subscribe(bean -> handle(bean.getStatus(), bean.getMsg(), view::showResultError,
                        () -> view.onDeleteResult(bean)),
                        e -> view.showResultError(StringUtils.getErrorMessage(e))));
    }

    /** The term, school year and week the date falls in. */
    public void getSchoolYearMsg(String datetime) {
        addSubscrebe(ApiRepository.getInstance().loadSchoolYear(datetime).compose(RxSchedulers.ioToMain())
                .subscribe(bean -> handle(bean.getStatus(), bean.getMsg(), view::showSchoolYearError,
                        () -> view.onSchoolYearLoaded(bean)),
                        e -> view.showSchoolYearError(StringUtils.getErrorMessage(e))));
    }

    /** A child's records the family has not replied to yet. */
    public void getRefundFamilyList(int stuId) {
        addSubscrebe(ApiRepository.getInstance().loadUnreplied(stuId).compose(RxSchedulers.ioToMain())
                .subscribe(bean -> handle(bean.getStatus(), bean.getMsg(), view::showRefundError,
                        () -> view.onRefundFamilyLoaded(bean)),
                        e -> view.showRefundError(StringUtils.getErrorMessage(e))));
    }

    /** A child's records of the week of selectDate, the first page. */
    public void getStuPerformance(String selectDate, int stuId) {
        addSubscrebe(ApiRepository.getInstance().loadStuPerformance(selectDate, stuId, 1).compose(RxSchedulers.ioToMain())
                .subscribe(bean -> handle(bean.getStatus(), bean.getMsg(), view::showPerformanceError,
                        () -> view.onStuPerformanceLoaded(bean)),
                        e -> view.showPerformanceError(StringUtils.getErrorMessage(e))));
    }

    /** The family's reply to a record: six ratings at home and an advice. */
    public void submitReply(int id, int status, int communicationHome, int emotionHome, int learningInterestHome,
                            int parentChildHome, int politenessHome, int selfCareHome, String familyAdvice, int familyId) {
        addSubscrebe(ApiRepository.getInstance().submitReply(id, status, communicationHome, emotionHome, learningInterestHome,
                        parentChildHome, politenessHome, selfCareHome, familyAdvice, familyId).compose(RxSchedulers.ioToMain())
                .subscribe(bean -> handle(bean.getStatus(), bean.getMsg(), view::showResultError,
                        () -> view.onSaveResult(bean)),
                        e -> view.showResultError(StringUtils.getErrorMessage(e))));
    }
}
