/*
 * Closed set of UI events: the data objects carry no payload, while the classes wrap a URL, a
 * Student2 or a PayOrder.
 */
package com.dalderen.family.ui.main

import com.dalderen.lib_yyt_commonRes.bean.PayOrder
import com.dalderen.lib_yyt_commonRes.bean.Student2

sealed class UiEvent {

    data object ToInvite : UiEvent()
    data object ToSearch : UiEvent()

    /**
     * This is a plain class, not a data class, so two events with the same url are still unequal.
     */
    class OpenUrl(val url: String): UiEvent()


    //学生管理=============================================

    //添加新宝宝
    data object AddBaby: UiEvent()
    data object ToEditStuInfo : UiEvent()
    class StudentSelected(val student: Student2): UiEvent()

    //订单==================================================
    class OrderSelected(val order: PayOrder): UiEvent()
    data object ToOrder : UiEvent()
}
