/*
 * Both suspend calls send an empty mutable map through the ChatListApi service and check the reply
 * before returning it. The list call is judged by its status field, the manager call by its code
 * field.
 */
package com.dalderen.lib_yyt_commonRes.utils.net

import com.dalderen.lib_yyt_commonRes.bean.BaseBean
import com.dalderen.lib_yyt_commonRes.bean.BaseBean2
import com.dalderen.lib_yyt_commonRes.utils.ErrorHandler
import network.BaseNetworkApi
import okhttp3.OkHttpClient

/**
 * 群聊列表客户端：教师的群聊列表和其是否为群管理员。
 */
object EvaluationApiClient : BaseNetworkApi<ChatListApi>() {

    override fun baseUrl(): String = app.common.ServerUrls.host("https://gateway.campus.example/")

    override fun serviceClass() = ChatListApi::class.java

    override fun configureClient(builder: OkHttpClient.Builder) {
        super.configureClient(builder)
        builder.addInterceptor(NetworkAvailabilityInterceptor())
        builder.addInterceptor(HeaderInterceptor())
    }

    private fun <T : BaseBean2> checkResponse(bean: T): T =
        if (bean.status == 200) bean else ErrorHandler.throwApiException(bean.status, bean.msg)

    /**
     * BaseBean replies carry code and message rather than status and msg, so they need this second
     * check; 200 still means success.
     */
    private fun <T : BaseBean> checkCode(bean: T): T =
        if (bean.code == 200) bean else ErrorHandler.throwApiException(bean.code, bean.message)

    /** 群聊列表 */
    suspend fun fetchBabyEvaluation() = checkResponse(service().searchChatList(mutableMapOf()))

    /** 是否为群管理员 */
    suspend fun getEvaluationSummary() = checkCode(service().getChatGroupManager(mutableMapOf()))
}
