/*
 * Events that bus screens raise: open one bus's details, or go to history.
 */
package com.dalderen.family.ui.bus

import com.dalderen.lib_yyt_commonRes.bean.BusListDataInfo

sealed class BusEvent {

    class OpenBusDetail(val busInfo: BusListDataInfo) : BusEvent()

    data object ToBusHistory : BusEvent()
}
