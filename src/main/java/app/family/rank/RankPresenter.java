/*
 * Loads the four class rankings for a school and selected time and routes each result to RankView.
 * Each load method calls its own ApiFacade endpoint, runs the work on io with delivery on the main
 * thread via RxSchedulers.ioToMain, and registers the subscription through addSubscrebe from
 * BasePresenter. Handlers branch on status: 20011 goes to onTokenFail, 2001 only shows a toast,
 * 200 passes the bean to the view, 500 reports getSafeErrorMessage, and any other status reports
 * the raw msg. Transport failures reach the matching error method with text from getErrorMessage.
 * The four rankings are independent and may load together.
 */
package app.family.rank;

import app.family.net.ApiFacade;
import com.dalderen.family.bean.HomeWorkRankBean;
import com.dalderen.family.bean.PhotoRankBean;
import com.dalderen.family.bean.StudentCommentBean;
import com.dalderen.family.bean.TeacherCircleRankBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

/**
 * 描述:家长角色-排行详细
 */
public class RankPresenter extends BasePresenter {

    /**
     * Receives every result; set once in the constructor and called from main-thread callbacks.
     */
    public RankView view;

    public RankPresenter(RankView view) {
        this.view = view;
    }

    /**
     * The teacher circle ranking comes from getInfoByIdAndKey. Homework, photo and student
     * comments use getDataByIdAndKey, getItemByIdAndKey and getRecordByIdAndKey respectively.
     */
    public void loadTeacherCircleRank(int schoolId, String selectTime) {
        addSubscrebe(ApiFacade.getInstance().getInfoByIdAndKey(schoolId, selectTime)
                .compose(RxSchedulers.ioToMain())
                .subscribe(teacherCircleRankBean -> onTeacherCircleRank(teacherCircleRankBean), error -> onTeacherCircleError(error)));
    }

    public void loadHomeWorkRank(int schoolId, String selectTime) {
        addSubscrebe(ApiFacade.getInstance().getDataByIdAndKey(schoolId, selectTime)
                .compose(RxSchedulers.ioToMain())
                .subscribe(homeWorkRankBean -> onHomeWorkRank(homeWorkRankBean), error -> onHomeWorkError(error)));
    }

    public void loadPhotoRank(int schoolId, String selectTime) {
        addSubscrebe(ApiFacade.getInstance().getItemByIdAndKey(schoolId, selectTime)
                .compose(RxSchedulers.ioToMain())
                .subscribe(photoRankBean -> onPhotoRank(photoRankBean), error -> onPhotoError(error)));
    }

    public void loadStudentComments(int schoolId, String selectTime) {
        addSubscrebe(ApiFacade.getInstance().getRecordByIdAndKey(schoolId, selectTime)
                .compose(RxSchedulers.ioToMain())
                .subscribe(studentCommentBean -> onStudentCommentRank(studentCommentBean), error -> onStudentCommentError(error)));
    }

    public final void onTeacherCircleRank(TeacherCircleRankBean response) {
        // For 20011 and 2001 no view method is called, so the screen receives neither data nor an
        // error message.
        if (response.getStatus()==20011) {
            onTokenFail(view);
            return;
        }else if (response.getStatus()==2001) {
            ToastUtil.show(StringUtils.nullToEmpty(response.getMsg()));
            return;
        }else if (response.getStatus()== 200) {
            view.showTeacherCircleRank(response);
        } else if (response.getStatus()== 500) {
            // For example, status 500 with msg m shows getSafeErrorMessage(m), while status 404
            // with msg m shows m unchanged, without nullToEmpty.
            view.showTeacherCircleError(StringUtils.getSafeErrorMessage(response.getMsg()));
        } else {
            view.showTeacherCircleError(response.getMsg());
        }
    }

    /**
     * Network or parsing failures arrive here instead of onTeacherCircleRank.
     */
    public final void onTeacherCircleError(Throwable errorMessage) {
        view.showTeacherCircleError(StringUtils.getErrorMessage(errorMessage));
    }

    /**
     * Same status branching as onTeacherCircleRank, ending in the homework view methods.
     */
    public final void onHomeWorkRank(HomeWorkRankBean response) {
        if (response.getStatus()==20011) {
            onTokenFail(view);
            return;
        }else if (response.getStatus()==2001) {
            ToastUtil.show(StringUtils.nullToEmpty(response.getMsg()));
            return;
        }else if (response.getStatus()== 200) {
            view.showHomeWorkRank(response);
        } else if (response.getStatus()==500) {
            view.showHomeWorkError(StringUtils.getSafeErrorMessage(response.getMsg()));
        } else {
            view.showHomeWorkError(response.getMsg());
        }
    }

    public final void onHomeWorkError(Throwable errorMessage) {
        view.showHomeWorkError(StringUtils.getErrorMessage(errorMessage));
    }

    /**
     * Same status branching as onTeacherCircleRank, ending in the photo view methods.
     */
    public final void onPhotoRank(PhotoRankBean response) {
        if (response.getStatus()==20011) {
            onTokenFail(view);
            return;
        }else if (response.getStatus()==2001) {
            ToastUtil.show(StringUtils.nullToEmpty(response.getMsg()));
            return;
        }else if (response.getStatus()== 200) {
            view.showPhotoRank(response);
        } else if (response.getStatus()==500) {
            view.showPhotoError(StringUtils.getSafeErrorMessage(response.getMsg()));
        } else {
            view.showPhotoError(response.getMsg());
        }
    }

    public final void onPhotoError(Throwable errorMessage) {
        view.showPhotoError(StringUtils.getErrorMessage(errorMessage));
    }

    /**
     * Same status branching as onTeacherCircleRank, ending in the student comment view methods.
     */
    public final void onStudentCommentRank(StudentCommentBean response) {
        if (response.getStatus()==20011) {
            onTokenFail(view);
            return;
        }else if (response.getStatus()==2001) {
            ToastUtil.show(StringUtils.nullToEmpty(response.getMsg()));
            return;
        }else if (response.getStatus()== 200) {
            view.showStudentCommentRank(response);
        } else if (response.getStatus()==500) {
            view.showStudentCommentError(StringUtils.getSafeErrorMessage(response.getMsg()));
        } else {
            view.showStudentCommentError(response.getMsg());
        }
    }

    public final void onStudentCommentError(Throwable errorMessage) {
        view.showStudentCommentError(StringUtils.getErrorMessage(errorMessage));
    }
}
