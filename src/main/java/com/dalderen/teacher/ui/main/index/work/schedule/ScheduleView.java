/*
 * Callback interface that DeptTreeFragment implements and passes to SchedulePresenter. Every
 * method has a default, so an implementer overrides only what it needs. onRequestFailed, showTip,
 * showError and showWarning log their text at debug level, and the rest do nothing.
 */
package com.dalderen.teacher.ui.main.index.work.schedule;

import com.dalderen.lib_yyt_commonRes.base.LinkDeptBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.teacher.bean.ScheduleDayMessgeBean;
import com.dalderen.teacher.bean.ScheduleMonthDataByTimesBean;
import com.dalderen.teacher.bean.SchedulePersonByPostBean;

public interface ScheduleView {

    /**
     * Failure texts are only logged by default, so an implementer that does not override this
     * shows the user nothing.
     */
    default void onRequestFailed(String message) {
        ConsoleLogUtils.logDebug(message);
    }

    default void onSubmitResult(ResultBean resultBean) {

    }

    default void onResult(ResultBean resultBean,int type) {

    }

    default void onMonthData(ScheduleMonthDataByTimesBean scheduleMonthDataByTimesBean) {

    }

    default void onDayMessage(ScheduleDayMessgeBean scheduleDayMessgeBean) {

    }

    default void onPersonByPost(SchedulePersonByPostBean schedulePersonBean) {

    }

    default void onLinkDeptLoaded(LinkDeptBean linkDeptBean) {

    }

    default void onFailure(String message) {

    }

    default void showTip(String text) {
        ConsoleLogUtils.logDebug(text);
    }

    default void showError(String text) {
        ConsoleLogUtils.logDebug(text);
    }

    default void showToast7(String text) {

    }

    default void showWarning(String text) {
        ConsoleLogUtils.logDebug(text);
    }

    default void onMessage(String message) {

    }
}
