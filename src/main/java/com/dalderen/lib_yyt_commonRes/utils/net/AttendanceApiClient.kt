/*
 * Each suspend call puts the teacher id and date into a map, sends it through the service that
 * BaseNetworkApi builds from serviceClass and baseUrl, and returns the reply only after
 * checkResponse accepts it. The client's OkHttp stack adds the offline check and the token header
 * to every call.
 */
package com.dalderen.lib_yyt_commonRes.utils.net

import com.dalderen.lib_yyt_commonRes.bean.BaseBean2
import com.dalderen.lib_yyt_commonRes.utils.ErrorHandler
import network.BaseNetworkApi
import okhttp3.OkHttpClient

/**
 * 教师考勤客户端：一个月每天的考勤状态和一天的打卡、请假、补卡。
 */
object AttendanceApiClient : BaseNetworkApi<TeacherAttendanceApi>() {

    override fun baseUrl(): String = app.common.ServerUrls.host("https://gateway.campus.example/")

    override fun serviceClass() = TeacherAttendanceApi::class.java

    override fun configureClient(builder: OkHttpClient.Builder) {
        super.configureClient(builder)
        // Interceptors run in the order they are added, so a call made offline is refused before
        // the token header is built.
        builder.addInterceptor(NetworkAvailabilityInterceptor())
        builder.addInterceptor(HeaderInterceptor())
    }

    private fun <T : BaseBean2> checkResponse(bean: T): T =
        if (bean.status == 200) bean else ErrorHandler.throwApiException(bean.status, bean.msg)

    /** 一个月的考勤日历 */
    suspend fun fetchMonthlyAttendance(teacherId: String, date: String) =
        checkResponse(service().getMonthCalendarStatus(mapOf("teacherId" to teacherId, "date" to date)))

    /** 一天的打卡、请假与补卡 */
    suspend fun fetchAttendance(teacherId: String, date: String) =
        checkResponse(service().getLeaveAndRepair(mapOf("teacherId" to teacherId, "date" to date)))
}
