/*
 * Receives the presenter's results, and every method has a default so an implementer overrides
 * only what it needs. By default the approval and part-info errors are logged, while all other
 * callbacks do nothing.
 */
package com.demo.module_yyt_public.schoolarchives;

import com.demo.module_yyt_public.bean.scholarchives.ApprovalStatusBean;
import com.demo.module_yyt_public.bean.scholarchives.PartInfoBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

public interface SchoolArchivesView {
    default void onPartInfoLoaded(PartInfoBean partInfoBean) {
    }
    default void onApprovalLoaded(ApprovalStatusBean approvalStatusBean) {
    }
    default void onResultLoaded(ResultBean resultBean) {
    }
    default void onApprovalError(String error) {
        ConsoleLogUtils.logDebug(error);
    }
    default void onPartInfoError(String error) {
        ConsoleLogUtils.logDebug(error);
    }
    /**
     * Unlike the approval and part-info errors, the user-info and submit errors are silently
     * dropped unless overridden.
     */
    default void onUserInfoError(String error) {
    }

    default void onResultError(String error) {
    }
    default void onUserInfoLoaded(UserInfoMsgBean userInfoMsgBean) {
    }
}
