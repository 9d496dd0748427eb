/*
 * Callbacks that EvaluatePresenter uses to deliver results. Every method has a default, so a
 * screen overrides only what it needs: the six result callbacks do nothing, and both message
 * methods just log at debug level through ConsoleLogUtils.
 */
package app.evaluate;

import com.demo.module_yyt_public.bean.EvaluateBean;
import com.demo.module_yyt_public.bean.SemesterBean;
import com.demo.module_yyt_public.bean.StudentTempBean;
import com.demo.module_yyt_public.bean.SyncRonizeBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

public interface EvaluateView extends BaseView {
    default void onEvaluateLoaded(EvaluateBean bean){}
    default void onStudentTempLoaded(StudentTempBean bean){}
    default void onSemesterLoaded(SemesterBean bean){}
    default void onResultSubmitted(ResultBean bean){}
    default void onSyncLoaded(SyncRonizeBean bean){}
    default void onResultSaved(ResultBean bean){}
    default  void showErrorMessage(String msg){ConsoleLogUtils.logDebug(msg);}
    default void showMessage4(String msg){ConsoleLogUtils.logDebug(msg);}
}
