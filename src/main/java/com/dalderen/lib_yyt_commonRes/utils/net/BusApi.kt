/*
 * Retrofit service for school-bus data: two GETs load the bus list and bus history from query
 * parameters, and two form-encoded POSTs mark one bus message, or all of them, as read.
 */
package com.dalderen.lib_yyt_commonRes.utils.net

import com.dalderen.lib_yyt_commonRes.bean.BaseBean2
import com.dalderen.lib_yyt_commonRes.bean.BusHistoryListData
import com.dalderen.lib_yyt_commonRes.bean.BusListData

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Keeps wildcards out of the Java signatures, since Retrofit rejects wildcard map types.
 */
@JvmSuppressWildcards
interface BusApi {



    @GET("api/getParentSchoolBusList")
    suspend fun getParentSchoolBusList(@QueryMap params: Map<String, Any?>):BusListData

    @GET("api/getByBusList")
    suspend fun getBusHistoryList(@QueryMap params: Map<String, Any?>):BusHistoryListData



    /**
     *单个已读
     */
    @FormUrlEncoded
    @POST("api/byBusMsgRead")
    suspend fun markBusMsgRead(@FieldMap map: Map<String, Any?>):BaseBean2
    /**
     *全部已读
     */
    @FormUrlEncoded
    @POST("api/byBusMsgReadAll")
    suspend fun markAllBusMsgRead(@FieldMap map: Map<String, Any?>):BaseBean2

}
