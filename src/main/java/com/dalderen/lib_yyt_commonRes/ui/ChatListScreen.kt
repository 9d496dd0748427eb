/*
 * Draws the contacts page's list of chat groups in Compose from the view model's uiState. The
 * screen loads chats once, passes each change of the search text to filterChats, and builds its
 * rows from the state's listData. ChatRow lays out one group, with an unread badge over a
 * clickable picture.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.dalderen.lib_yyt_commonRes.bean.ChatListDataItem
import com.dalderen.lib_yyt_commonRes.ui.common.EmptyPageView
import com.dalderen.lib_yyt_commonRes.ui.common.LineView
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.SearchInput

private val GroupNameStyle = TextStyle(color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold)
private val ContentStyle = TextStyle(color = Color(0xFF999999), fontSize = 13.sp)
private val BadgeStyle = TextStyle(color = Color.White, fontSize = 10.sp)

/**
 * The chat groups of the contacts page: a search field that filters them by name, then one row
 * per group (picture, name, last message and time, unread count); tapping the picture hands its
 * address to [onItemImageClick].
 */
@Composable
fun ChatListScreen(
    onItemImageClick: (String) -> Unit,
    viewModel: ChatListViewModel = viewModel(),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // list stops updating while the screen is off.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The effect is keyed on the view model, so loadChats runs when the screen enters composition
    // and again only if a different view model is passed in. Recomposition alone never reloads.
    LaunchedEffect(viewModel) { viewModel.loadChats() }
    // The typed text lives only in this composition, not in the view model, so it is lost when the
    // screen leaves composition.
    var search by androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
    Column(Modifier.fillMaxSize().background(Color(0xFFF5F6F8))) {
        SearchInput(
            text = search,
            onValueChanged = {
                search = it
                viewModel.filterChats(it)
            },
            onClean = {},
        )
        // listData may hold other kinds of items, and filterIsInstance keeps only
        // ChatListDataItem.
        val chats = uiState.listData.filterIsInstance<ChatListDataItem>()
        // The empty page needs both no chats and no refresh in progress. During a refresh an empty
        // LazyColumn shows instead, so the empty page does not flash before data arrives.
        if (chats.isEmpty() && !uiState.isRefreshing) {
            Box(Modifier.fillMaxSize()) { EmptyPageView() }
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                items(chats) { chat -> ChatRow(chat, onItemImageClick) }
            }
        }
    }
    LoadingView(uiState.loadState)
}

@Composable
private fun ChatRow(chat: ChatListDataItem, onImageClick: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Box {
                AsyncImage(
                    model = chat.imgUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(46.dp).clip(RoundedCornerShape(6.dp)).background(Color(0xFFE8F0FF))
                        .clickable { onImageClick(chat.imgUrl) },
                )
                // The badge appears only for a positive count. Its text comes from unreadCountTip
                // rather than newNoticeNum, so the item decides how a count is written.
                if (chat.newNoticeNum > 0) {
                    Text(
                        chat.unreadCountTip,
                        style = BadgeStyle,
                        modifier = Modifier.align(Alignment.TopEnd).background(Color(0xFFFF4D4F), CircleShape).padding(horizontal = 4.dp),
                    )
                }
            }
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the name whatever space the time leaves and cuts it with an
                    // ellipsis, so a long name never pushes the time off the row.
                    Text(chat.groupName, style = GroupNameStyle, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(chat.lastTime, style = ContentStyle)
                }
                Text(chat.content, style = ContentStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        // The 73dp inset is 15dp of row padding, plus the 46dp picture, plus the 12dp gap, so the
        // divider starts under the text, not under the picture.
        LineView(Modifier.padding(start = 73.dp))
    }
}
