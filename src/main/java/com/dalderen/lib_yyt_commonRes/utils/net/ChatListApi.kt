/*
 * Retrofit service with two GET calls under chat-list/, one for group managers and one for search,
 * each sending its map as the query string.
 */
package com.dalderen.lib_yyt_commonRes.utils.net

import com.dalderen.lib_yyt_commonRes.bean.ChatGroupManagerData
import com.dalderen.lib_yyt_commonRes.bean.ChatListData

import retrofit2.http.GET
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface ChatListApi {


    @GET("chat-list/chatgroupmanager")
    suspend fun getChatGroupManager(@QueryMap params: MutableMap<String, Any>):ChatGroupManagerData

    @GET("chat-list/search")
    suspend fun searchChatList(@QueryMap params: MutableMap<String, Any>):ChatListData

}
