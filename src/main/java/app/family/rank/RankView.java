/*
 * Callbacks that RankPresenter drives for the ranking detail screen, with one success and one
 * error method per ranking.
 */
package app.family.rank;

import com.dalderen.family.bean.HomeWorkRankBean;
import com.dalderen.family.bean.PhotoRankBean;
import com.dalderen.family.bean.StudentCommentBean;
import com.dalderen.family.bean.TeacherCircleRankBean;

/**
 * 描述:家长角色-排行详细
 */
public interface RankView {
    void showTeacherCircleRank(TeacherCircleRankBean teacherCircleRankBean);

    void showHomeWorkRank(HomeWorkRankBean homeWorkRankBean);

    void showPhotoRank(PhotoRankBean photoRankBean);

    void showStudentCommentRank(StudentCommentBean studentCommentBean);

    /**
     * Error methods get a message either from a throwable or from a status other than 200, 20011
     * and 2001.
     */
    void showTeacherCircleError(String errorMessage);

    void showHomeWorkError(String errorMessage);

    void showPhotoError(String errorMessage);

    void showStudentCommentError(String errorMessage);
}
