/*
 * Holds one bus trip record with empty-string and -1 defaults, and derives from its two status
 * codes whether the bus has departed and which localized status label to show.
 */
package com.dalderen.lib_yyt_commonRes.bean

import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.StringResUtil

data class BusListDataInfo(
    val car_id: String = "",
    val departure_station_name: String = "",
    val terminus_name: String = "",
    val de_time: String = "",
    val route_id: String = "",
    val car_name: String = "",
    val num_plate: String = "",
    val dri_id: String = "",
    val tea_id: String = "",
    val name: String = "",
    val phone: String = "",
    val tea_name: String = "",
    val tea_phone: String = "",
    val arr_time: String = "",
    val history_id: String = "",
    /**车辆状态，1、2 时优先显示车辆状态*/
    val car_status: Int = -1,
    val type: Int =-1,
    /**运营状态：1、2、3 表示已发车*/
    val status :Int =-1
) {
    /**
     * True only when status is 1, 2 or 3, so the default -1 reads as not departed.
     */
    val isBusStatusStarted get() =  listOf(1, 2, 3).contains(status)
    /**
     * A car_status of 1 or 2 overrides the operating status, so car_status 2 with status 3 still
     * shows the car-status-2 text.
     */
    val busStatusName get() = when (car_status) {
        1 -> StringResUtil.getString2(R.string.bus_car_status_1)
        2 -> StringResUtil.getString2(R.string.bus_car_status_2)
        else -> when (status) {
            1 -> StringResUtil.getString2(R.string.bus_run_status_1)
            2 -> StringResUtil.getString2(R.string.bus_run_status_2)
            3 -> StringResUtil.getString2(R.string.bus_run_status_3)
            else -> StringResUtil.getString2(R.string.bus_run_status_0)
        }
    }
}
