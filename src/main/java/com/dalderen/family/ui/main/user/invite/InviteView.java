/*
 * Defines the callbacks InvitePresenter uses to report to the invite screen, one success method
 * and one error method for each request type. Every method has a default body: success callbacks
 * do nothing and error callbacks only write the message to the debug log, so an implementer
 * overrides just the pairs its screen uses.
 */
package com.dalderen.family.ui.main.user.invite;

import com.dalderen.family.bean.AddRelationBean;
import com.dalderen.family.bean.BabyFamilyListBean;
import com.dalderen.family.bean.FamilyFaceListBean;
import com.dalderen.family.bean.FamilyPhoneBean;
import com.dalderen.family.bean.SmsInviteListBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

public interface InviteView {


    /**
     * 加载短信列表信息
     */
    default void onSmsListLoaded(SmsInviteListBean smsInviteListBean) {

    }

    /**
     * Receives the message the presenter built, whether filtered or raw; the default only logs it,
     * so the user sees nothing unless this is overridden.
     */
    default void showSmsError(String nullToEmpty) {
        ConsoleLogUtils.logDebug(nullToEmpty);
    }


    /**
     * 提交短信邀请结果
     */
    default void onSubmitSuccess(ResultBean resultBean) {

    }

    default void showSubmitError(String nullToEmpty) {
        ConsoleLogUtils.logDebug(nullToEmpty);
    }


    /**
     * 获取亲属手机号
     */
    default void onPhoneListLoaded(FamilyPhoneBean familyPhoneBean) {

    }

    default void showPhoneError(String nullToEmpty) {
        ConsoleLogUtils.logDebug(nullToEmpty);
    }

    /**
     * 获取亲属信息
     */
    default void onBabyListLoaded(BabyFamilyListBean babyFamilyListBean) {

    }

    default void showBabyError(String nullToEmpty) {
        ConsoleLogUtils.logDebug(nullToEmpty);
    }

    /**
     * 加载家庭圈列表
     */
    default void onFaceListLoaded(FamilyFaceListBean familyFaceListBean) {

    }

    default void showFaceError(String s) {
        ConsoleLogUtils.logDebug(s);
    }

    /**
     * 添加关系
     */
    default void onRelationAdded(AddRelationBean addRelationBean) {

    }

    default void showRelationError(String s) {
        ConsoleLogUtils.logDebug(s);
    }


}
