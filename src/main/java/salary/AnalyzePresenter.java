/*
 * Requests one attendance analysis, either for a teacher by id or for a school's children, passing
 * the period type through unchanged, and routes the answer by its status code. Teacher failures
 * reach showAnalyzeError and child failures reach onAnalyzeFailed, whether they come from the
 * stream or from the server's status.
 */
package salary;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.bean.salary.AnalyzeShowBabyBean;
import com.dalderen.qltbus.bean.salary.AnalyzeShowTeacherBean;

import api.client.ApiFacade;

/**
 * 趋势分析：教师本人或全园幼儿在本周（1）、本月（2）、上月（3）的出勤统计
 */
public class AnalyzePresenter extends BasePresenter {

    public AnalyzeView view;

    public AnalyzePresenter(AnalyzeView view) {
        this.view = view;
    }

    public void loadTeacherAnalysis(int teacherId, int type) {
        addSubscrebe(ApiFacade.getInstance().queryAnalysis(teacherId, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleTeacherAnalysis, e -> view.showAnalyzeError(StringUtils.getErrorMessage(e))));
    }

    public void loadBabyAnalysis(int schoolId, int type) {
        addSubscrebe(ApiFacade.getInstance().queryBabyAnalysis(schoolId, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleBabyAnalysis, e -> view.onAnalyzeFailed(StringUtils.getErrorMessage(e))));
    }

    public final void handleTeacherAnalysis(AnalyzeShowTeacherBean result) {
        // 20011 hands the view to onTokenFail; 2001 is only logged, so the view hears nothing; 200
        // shows the data; any other status shows the server message through getSafeErrorMessage.
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(result.getMsg());
        } else if (result.getStatus() == 200) {
            view.showTeacherAnalysis(result);
        } else {
            view.showAnalyzeError(StringUtils.getSafeErrorMessage(result.getMsg()));
        }
    }

    public final void handleBabyAnalysis(AnalyzeShowBabyBean result) {
        // Same status routing as the teacher handler, but failures go to onAnalyzeFailed.
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(result.getMsg());
        } else if (result.getStatus() == 200) {
            view.showBabyAnalysis(result);
        } else {
            view.onAnalyzeFailed(StringUtils.getSafeErrorMessage(result.getMsg()));
        }
    }
}
