/*
 * Callbacks the presenter uses to report results. Every method has a default, so an implementer
 * overrides only what it needs, and unhandled errors are only logged at debug level.
 */
package com.demo.module_yyt_public.selectperson;

import com.demo.module_yyt_public.bean.SchedulePersonByPostBean;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

public interface SelectPersonView  {

     default void showError(String msg) {
         ConsoleLogUtils.logDebug(msg);
    }

     /**
      * SelectPersonFragment overrides this one to build its tree.
      */
     default void onDeptLoaded(LinkDeptBean loadConfig) {
    }

    default void onScheduleLoaded(SchedulePersonByPostBean bean) {
    }

    default void onScheduleError(String safeErrorMessage) {
    }

    default void onResultLoaded(ResultBean beans) {
    }

    default void onResultError(String safeErrorMessage) {
    }

}
