/*
 * Retrofit service for charge calls: it checks the lock status, loads the bill list and marks an
 * order read, each a GET whose map entries become query parameters.
 */
package com.dalderen.lib_yyt_commonRes.utils.net

import com.dalderen.lib_yyt_commonRes.bean.BaseBean2
import com.dalderen.lib_yyt_commonRes.bean.BillListData
import com.dalderen.lib_yyt_commonRes.bean.UnpaidOrdersData

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Without it Retrofit sees wildcard map types and fails.
 */
@JvmSuppressWildcards
interface ChargeApi {




    /**
     * 校验锁定锁定状态
     */
    @GET("appCharge/lockCheck")
    suspend fun checkLockStatus(@QueryMap params: Map<String, Any>): UnpaidOrdersData


    /**
     *获取账单列表
     */
    @GET("appCharge/chargeList")
    suspend fun getBillList(@QueryMap params: Map<String, Any>): BillListData

    /**
     * 消息已读
     */
    @GET("appCharge/orderRead")
    suspend fun markOrderRead(@QueryMap params: Map<String, Any>): BaseBean2
}
