/*
 * Singleton Retrofit client for the charge service: it supplies the base URL and ChargeApi as the
 * service class, and adds two interceptors to the OkHttp builder after the base configuration.
 * Each public fetch method casts getService() to ChargeApi, builds a parameter map through
 * buildParams, calls one ChargeApi method and passes the bean through checkResponse. Callers
 * therefore receive only beans whose status is 200, and any other status reaches them as a thrown
 * exception.
 */
package com.dalderen.lib_yyt_commonRes.utils.net

import com.dalderen.lib_yyt_commonRes.bean.BaseBean2
import com.dalderen.lib_yyt_commonRes.bean.BillListData
import com.dalderen.lib_yyt_commonRes.bean.UnpaidOrdersData
import com.dalderen.lib_yyt_commonRes.utils.ErrorHandler
import network.BaseRetrofitClient
import okhttp3.OkHttpClient

/**
 * 缴费业务客户端。
 * 覆盖缴费单查询等。
 */
object ParkApiClient : BaseRetrofitClient() {

    override fun getBaseUrl(): String = app.common.ServerUrls.host("https://finance-api.school.example/park/")

    override fun getServiceClass(): Class<*> = ChargeApi::class.java

    override fun configureClient(builder: OkHttpClient.Builder) {
        // Base configuration runs first. OkHttp runs application interceptors in the order they
        // are added, so the availability interceptor runs before HeaderInterceptor.
        super.configureClient(builder)
        builder.addInterceptor(NetworkAvailabilityInterceptor())
        builder.addInterceptor(HeaderInterceptor())
    }

    /**
     * Status 200 returns the bean as is; any other status is passed with msg to
     * ErrorHandler.throwApiException, which throws it as an ApiException.
     */
    private fun <T : BaseBean2> checkResponse(bean: T): T {
        if (bean.status == 200) return bean
        // No return follows, so this compiles only because throwApiException never returns
        // normally.
        ErrorHandler.throwApiException(bean.status, bean.msg)
    }

    /** 拉取缴费单分页列表 */
    suspend fun fetchBillList(
        pageNum: Int, pageSize: Int,
        classId: String?, stuId: String?,
        basicStatus: String?, paymentStatus: String?,
        termNum: String?, termYear: String?
    ): BillListData {
        val api = getService() as ChargeApi
        // Null filters are dropped, so with classId = null the map has no "classId" key and the
        // server sees the filter as unset.
        val params = buildParams(
            "pageNum" to pageNum, "pageSize" to pageSize,
            "classId" to classId, "stuId" to stuId,
            "basicStatus" to basicStatus, "paymentStatus" to paymentStatus,
            "termNum" to termNum, "termYear" to termYear
        )
        return checkResponse(api.getBillList(params))
    }

    /**
     * Returns the bare BaseBean2. A null orderId yields an empty parameter map.
     */
    suspend fun fetchOrderDetail(orderId: String?): BaseBean2 {
        val api = getService() as ChargeApi
        val params = buildParams("orderId" to orderId)
        return checkResponse(api.markOrderRead(params))
    }

    suspend fun fetchBaseInfo(): UnpaidOrdersData {
        val api = getService() as ChargeApi
        // No parameters are set, so the call sends an empty map.
        val params = buildParams()
        return checkResponse(api.checkLockStatus(params))
    }

    /** 拼装请求参数; a filter left empty (null) is not sent, as Retrofit takes no null map value. */
    private fun buildParams(vararg params: Pair<String, Any?>): Map<String, Any> =
        params.filter { it.second != null }.associate { it.first to it.second!! }
}
