/*
 * Callbacks for the analysis screens: one success method each for teacher and baby results, plus
 * two methods that receive a failure message.
 */
package salary;

import com.dalderen.qltbus.bean.salary.AnalyzeShowBabyBean;
import com.dalderen.qltbus.bean.salary.AnalyzeShowTeacherBean;

public interface AnalyzeView {


    void onAnalyzeFailed(String msg);

    void showTeacherAnalysis(AnalyzeShowTeacherBean result);

    void showBabyAnalysis(AnalyzeShowBabyBean result);

    void showAnalyzeError(String msg);
}
