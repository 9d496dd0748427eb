/*
 * Loads the chat group list from EvaluationApiClient.fetchBabyEvaluation into the UI state, and
 * keeps a full copy in allChatItems so filterChats can narrow the shown list without fetching
 * again. The view model joins CommonEventManager in init and leaves it in onCleared, and two event
 * tags start a reload. loadChats moves the state to Loading with refreshing on, then to Success
 * with the new list, or to Fail through vmScope's error lambda.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.ChatListDataItem
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.net.EvaluationApiClient
import com.braveren.base.util.vmScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ChatListViewModel :BaseViewModelMVI<ChatListUiState>(ChatListUiState()), CommonEventManager.CommonEventCallback {


    /**
     * Unfiltered list from the last successful load, which filterChats reads; before any load it
     * is empty, so filtering gives an empty list.
     */
    private val allChatItems = mutableListOf<ChatListDataItem>()

    init {
        CommonEventManager.addListener(this)
    }

    override fun onLog(tag: String, data: String) {
        when (tag) {
            "event_teacher_change_school",
            "event_parent_click_nav_chat" -> {
                // Only these two tags reload the list; every other tag is ignored.
                vmScope({ loadChats() })
            }
        }
    }

    fun loadChats() = vmScope({
        _uiState.update {
            it.copy(
                loadState = LoadState.Loading(),
                isRefreshing = true,
            )
        }
        withContext(Dispatchers.IO) {
            val chatList = EvaluationApiClient.fetchBabyEvaluation()
            // Runs only after the fetch returns, so a failed fetch leaves the previous cache in
            // place; clearing first stops repeated reloads from duplicating items.
            allChatItems.clear()
            allChatItems.addAll(chatList.data)
            _uiState.update {
                it.copy(
                    listData = chatList.data,
                    loadState = LoadState.Success(),
                    isRefreshing = false,
                )
            }
        }
    }, {
        _uiState.update {
            it.copy(
                loadState = LoadState.Fail(),
                isRefreshing = false,
            )
        }
    })

    /**
     * 筛选
     */
    fun filterChats(content: String) {
        _uiState.update {
            it.copy(
                listData = if (content.isEmpty()) {
                    // An empty query restores every cached item as a new list copy.
                    allChatItems.toMutableList()
                } else {
                    // Case-sensitive substring match, e.g. "Class" matches "Class 2" but not
                    // "class 2".
                    allChatItems.filter { chat ->
                        chat.groupName.contains(content)
                    }.toMutableList()
                },
                searchValue = content
            )
        }
    }


    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }
}
