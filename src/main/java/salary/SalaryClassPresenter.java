/*
 * Fetches a class's monthly detail and an attendance analysis result, and reports both to a
 * SalaryDataListener. Both loads follow the same chain: an ApiFacade request, then
 * RxSchedulers.applySchedulers, then registration through addSubscrebe. The response goes to a
 * status-branching Loaded handler, and a Throwable goes to an Error handler that turns it into a
 * message.
 */
package salary;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.bean.salary.SalaryBabyClassBean;

import api.client.ApiFacade;

public class SalaryClassPresenter extends BasePresenter {
    /**
     * Receives every outcome; it is set in the constructor and also handed to onTokenFail when the
     * token has expired.
     */
    public SalaryDataListener view;

    public SalaryClassPresenter(SalaryDataListener view) {
        this.view = view;
    }
    /**
     * 获取几月份的班级详情
     *
     * @param classId
     * @param month
     */
    public void loadSalaryClass(int classId, String month) {
        // The response is cast to SalaryBabyClassBean, so queryMessageList must emit that type.
        addSubscrebe(ApiFacade.getInstance().queryMessageList(classId, month).compose(RxSchedulers.applySchedulers()).subscribe(bean -> {
            onSalaryClassLoaded((SalaryBabyClassBean) bean);
        }, throwable -> {
            onSalaryClassError(throwable);
        }));
    }

    public final void onSalaryClassLoaded(SalaryBabyClassBean result) {

        //20011 token过期
        if (result.getStatus() == 20011) {
            // Of these branches, the 2001 one is the only case that never calls the listener, so
            // nothing on the listener side learns the load ended.
            onTokenFail(view);
        //2001 没有数据
        } else if (result.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
        //200 有数据
        } else if (result.getStatus() == 200) {
            view.onSalaryClassLoaded(result);
        //500 系统异常
        } else if (result.getStatus() == 500) {
            // Only 500 is passed through getSafeErrorMessage; other unexpected codes forward
            // getMsg() unchanged.
            view.onSalaryClassFailed(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.onSalaryClassFailed(result.getMsg());
        }
    }
    public final void onSalaryClassError(Throwable error) {
        view.onSalaryClassFailed(StringUtils.getErrorMessage(error));
    }

    /**
     * 获取考勤统计分析结果
     *
     * @param babyId
     * @param year
     */
    public void loadResult(int babyId, String year) {
        // Calls queryClassInfo with babyId and year, and casts its result to ResultBean before it
        // reaches onResultLoaded.
        addSubscrebe(ApiFacade.getInstance().queryClassInfo(babyId, year).compose(RxSchedulers.applySchedulers()).subscribe(bean -> {
            onResultLoaded((ResultBean) bean);
        }, throwable -> {
            onResultError(throwable);
        }));
    }

    public final void onResultError(Throwable error) {
        view.onResultFailed(StringUtils.getErrorMessage(error));
    }

    public final void onResultLoaded(ResultBean result) {

        // Uses the same status order as onSalaryClassLoaded, but success and failure go to
        // onResultLoaded and onResultFailed instead.
        if (result.getStatus() == 20011) {
            onTokenFail(view);
        } else if (result.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(result.getMsg()));
        } else if (result.getStatus() == 200) {
            view.onResultLoaded(result);
        } else if (result.getStatus() == 500) {
            view.onResultFailed(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.onResultFailed(result.getMsg());
        }
    }

}
