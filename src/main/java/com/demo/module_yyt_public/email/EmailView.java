/*
 * Callback interface through which EmailPresenter delivers results to a screen. Every method has
 * an empty default, so each screen overrides only what it needs. EmailActivity overrides the mail
 * list, read and error callbacks, and EmailReceiverActivity overrides the receiver callbacks.
 */
package com.demo.module_yyt_public.email;

import com.demo.module_yyt_public.bean.EmailListBean;
import com.demo.module_yyt_public.bean.EmailReciverBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface  EmailView {
    default void onReceiverRequestError(String error) {
    }

    default void onReceiversLoaded(EmailReciverBean emailReciverBean) {
    }

    default void onEmailsLoaded(EmailListBean emailListBean) {
    }

    default void onEmailRequestError(String error) {
    }

    default void onResultSaved(ResultBean resultBean) {
    }

    default void onEmailsRefreshed(EmailListBean emailListBean) {
    }

    default void showMessage3(String message) {
    }

    default void onEmailRead(ResultBean resultBean) {
    }

    default void onTipShown(String message) {
    }

    default void onEmailFailed(String message) {
    }
}
