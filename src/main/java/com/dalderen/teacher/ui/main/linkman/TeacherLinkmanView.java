/*
 * Callbacks a presenter uses to deliver teacher, baby, department, class and registration-key
 * results to the screen. Every method has an empty default body, so an implementer overrides only
 * the results it needs and ignores the rest.
 */
package com.dalderen.teacher.ui.main.linkman;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.BabyDetailsBean;
import com.dalderen.teacher.bean.ClassAllBean;
import com.dalderen.teacher.bean.RegkeyBean;
import com.dalderen.teacher.bean.StatusBean;
import com.dalderen.teacher.bean.TeacherDepBean;
import com.dalderen.teacher.bean.TeacherDetil;

public interface TeacherLinkmanView extends BaseView {

    default void onTextResult(String text) {
    }

    default void onTeacherDetailLoaded(TeacherDetil bean) {
    }

    default void onStatusResult(StatusBean bean) {
    }

    default void onBabyDetailsLoaded(BabyDetailsBean bean) {
    }

    default void onTeacherDepartmentLoaded(TeacherDepBean bean) {
    }

    default void onMessageResult(String text) {
    }

    default void onRegkeyFetched(RegkeyBean bean) {
    }

    default void onStatusUpdated(StatusBean bean) {
    }

    default void onRegkeyCreated(RegkeyBean bean) {
    }

    default void onRegkeyChecked(RegkeyBean bean) {
    }

    /**
     * ClassAllBean is the type whose nested ListDTO items ClassUpdateAdapter displays.
     */
    default void onClassListLoaded(ClassAllBean bean) {
    }

}
