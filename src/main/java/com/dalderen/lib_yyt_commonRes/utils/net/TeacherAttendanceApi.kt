/*
 * Retrofit service for teacher attendance: a monthly calendar status and a leave-and-repair
 * record.
 */
package com.dalderen.lib_yyt_commonRes.utils.net

import com.dalderen.lib_yyt_commonRes.bean.TeacherAttendanceData
import com.dalderen.lib_yyt_commonRes.bean.TeacherAttendanceInfoData

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface TeacherAttendanceApi {


    /**
     * This call posts its map as form fields, while getLeaveAndRepair below sends its map in the
     * query string.
     */
    @FormUrlEncoded
    @POST("attendanceStatistics/teacherAttendance/selectMonthCalendarStatus")
    suspend fun getMonthCalendarStatus(@FieldMap map: Map<String, Any?>):TeacherAttendanceData

    @GET("attendanceStatistics/teacherAttendance/leaveAndRepair")
    suspend fun getLeaveAndRepair(@QueryMap params: Map<String, Any?>):TeacherAttendanceInfoData

}
