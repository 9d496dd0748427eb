/*
 * Each suspend call builds a map of request keys, sends it through the service built from BusApi
 * and returns the reply only once checkResponse accepts it. The paging call mixes Int page numbers
 * with String ids in one map, and the single-read call forwards historyId and msgType of any type
 * unchanged.
 */
package com.dalderen.lib_yyt_commonRes.utils.net

import com.dalderen.lib_yyt_commonRes.bean.BaseBean2
import com.dalderen.lib_yyt_commonRes.utils.ErrorHandler
import network.BaseNetworkApi
import okhttp3.OkHttpClient

/**
 * 校车业务客户端：家长看到的校车列表、乘车记录和它们的已读标记。
 */
object CarApiClient : BaseNetworkApi<BusApi>() {

    /**
     * The base URL is whatever ServerUrls.host returns for the string it is given.
     */
    override fun baseUrl(): String = app.common.ServerUrls.host("https://bus.school.example/")

    override fun serviceClass() = BusApi::class.java

    override fun configureClient(builder: OkHttpClient.Builder) {
        super.configureClient(builder)
        // Added after the offline check, so the token header is only built for calls that go
        // ahead.
        builder.addInterceptor(NetworkAvailabilityInterceptor())
        builder.addInterceptor(HeaderInterceptor())
    }

    /**
     * A status of 200 returns the bean unchanged; any other status hands the status and msg to
     * ErrorHandler.throwApiException in place of returning the reply.
     */
    private fun <T : BaseBean2> checkResponse(bean: T): T =
        if (bean.status == 200) bean else ErrorHandler.throwApiException(bean.status, bean.msg)

    /** 校车列表 */
    suspend fun fetchCompanyInfo(studentId: String, userId: String, companyId: String, schoolId: String) =
        checkResponse(service().getParentSchoolBusList(mapOf("stuId" to studentId, "userId" to userId, "companyId" to companyId, "schoolId" to schoolId)))

    /** 乘车记录分页 */
    suspend fun fetchStudentPage(studentId: String, pageNum: Int, pageSize: Int, companyId: String) =
        checkResponse(service().getBusHistoryList(mapOf("stuId" to studentId, "pageNum" to pageNum, "pageSize" to pageSize, "companyId" to companyId)))

    /** 全部已读 */
    suspend fun fetchStudentSchool(studentId: String, schoolId: String) =
        checkResponse(service().markAllBusMsgRead(mapOf("stuId" to studentId, "schoolId" to schoolId)))

    /** 单个已读 */
    suspend fun fetchMessageHistory(historyId: Any, msgType: Any, schoolId: String) =
        checkResponse(service().markBusMsgRead(mapOf("historyId" to historyId, "msgType" to msgType, "schoolId" to schoolId)))
}
