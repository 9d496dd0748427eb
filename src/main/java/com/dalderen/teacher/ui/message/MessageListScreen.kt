/*
 * Shows one mailbox tab as a paged list of message cards from MessageListViewModel.pagingData,
 * with an optional button below the list. The collected LazyPagingItems instance is handed back to
 * the view model once, on first composition. Tapping a card passes that message to
 * toMessageDetail, and tapping its read/unread counts calls toRecipient. The button is shown while
 * isShowNewBtn is true and calls toCreateMessage.
 */
package com.dalderen.teacher.ui.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.dalderen.lib_yyt_commonRes.bean.MessageListDataInfoItem
import com.dalderen.lib_yyt_commonRes.ui.common.ButtonBlueLg
import com.dalderen.lib_yyt_commonRes.ui.common.RefreshListView
import com.dalderen.teacher.R
import com.braveren.base.util.clickModifier
import ui.palette.AppTextStyles

/**
 * 收件箱/发件箱的一页：分页列表，点击条目看详情，点击已读未读数看接收人；发件箱底部可新建通知。
 */
@Composable
fun MessageListScreen(
    viewModel: MessageListViewModel,
    toMessageDetail: (MessageListDataInfoItem) -> Unit,
    toRecipient: () -> Unit,
    toCreateMessage: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Compose remembers this instance across recompositions, so the one handed to setPagingItems
    // stays the one on screen.
    val pagingItems = viewModel.pagingData.collectAsLazyPagingItems()
    // Handed over once, so the events of the view model can refresh this list.
    DisposableEffect(Unit) {
        viewModel.setPagingItems(pagingItems)
        onDispose { }
    }

    Column(Modifier.fillMaxSize()) {
        // Weight 1 lets the list take the height left over by the optional button, which keeps the
        // button at the bottom. Items are keyed by message id, so ids must be unique across all
        // loaded pages.
        RefreshListView(
            modifier = Modifier.weight(1f),
            headerContent = { item { Spacer(Modifier.height(10.dp)) } },
            items = pagingItems,
            itemKey = { it.id },
        ) { _, item ->
            MessageListItem(item, onClick = { toMessageDetail(item) }, onClickRead = toRecipient)
        }
        if (uiState.isShowNewBtn) {
            ButtonBlueLg(
                Modifier.padding(16.dp),
                stringResource(R.string.new_notification),
                onClick = toCreateMessage
            )
        }
    }
}

@Composable
private fun MessageListItem(item: MessageListDataInfoItem, onClick: () -> Unit, onClickRead: () -> Unit) {
    // The outer padding comes before the background, so it forms a gap outside the white card.
    // With 5dp above and below each card, two neighbouring cards are 10dp apart. The 16dp inner
    // padding sits inside the clickable area.
    Column(
        Modifier
            .padding(horizontal = 16.dp, vertical = 5.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .clickModifier { onClick() }
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 未读的红点
            if (item.isUnread) {
                // An 8dp red circle, with a 6dp gap before the title.
                Box(
                    Modifier
                        .padding(end = 6.dp)
                        .size(8.dp)
                        .background(Color(0xFFF5454F), CircleShape)
                )
            }
            // The title takes the width left after the time and ends in an ellipsis on one line,
            // so a long title does not push the time out of the row.
            Text(item.title, style = AppTextStyles.itemTitle(), maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
            Text(item.createtime, style = AppTextStyles.itemDesc())
        }
        Spacer(Modifier.height(8.dp))
        // The content is cut to two lines.
        Text(item.content, style = AppTextStyles.itemDesc(), maxLines = 2, overflow = TextOverflow.Ellipsis)
        Spacer(Modifier.height(8.dp))
        Row {
            Text(item.sendUserName, style = AppTextStyles.itemDesc(), modifier = Modifier.weight(1f))
            // The read and unread counts fill the format string's two arguments. This text has its
            // own click, which handles the tap before the card does, so tapping it opens the
            // recipients instead of the detail.
            Text(
                stringResource(R.string.format_message_read, item.haveread, item.unread),
                style = AppTextStyles.itemDesc(),
                modifier = Modifier.clickModifier { onClickRead() }
            )
        }
    }
}
