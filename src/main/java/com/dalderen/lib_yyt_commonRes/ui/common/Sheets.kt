/*
 * Builds bottom-sheet contents and a comment dialog. SheetItem makes one 52dp tappable row with a
 * divider; ActionSheet stacks the caller's label and action pairs in list order, then a spacer
 * band and a cancel row. The three share sheets only choose labels and callbacks for ActionSheet,
 * and BottomSheetView builds the same layout from an arbitrary list with one entry highlighted.
 * The sheets neither show nor hide themselves: the caller hosts them and closes them from the
 * callbacks. CommentDialog is the only composable here with state of its own, the draft text, and
 * it wraps itself in a Dialog.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.dalderen.lib_yyt_commonRes.R

/**
 * The two styles differ only in colour; both centre the label in its row.
 */
private val SheetItemStyle = TextStyle(color = Color(0xFF333333), fontSize = 16.sp, textAlign = TextAlign.Center)
private val SheetCancelStyle = TextStyle(color = Color(0xFF999999), fontSize = 16.sp, textAlign = TextAlign.Center)

/** One full-width row of a bottom sheet. */
@Composable
private fun SheetItem(text: String, style: TextStyle = SheetItemStyle, onClick: () -> Unit) {
    // SheetItem emits the row and its divider as two siblings, so it must be called inside a
    // Column, as ActionSheet and BottomSheetView do, for the divider to sit under the row.
    Box(Modifier.fillMaxWidth().height(52.dp).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Text(text, style = style)
    }
    Box(Modifier.fillMaxWidth().height(0.5.dp).background(Color(0xFFEEEEEE)))
}

/** Sheet content: the given actions, then a cancel row that calls [onCancel]. */
@Composable
private fun ActionSheet(actions: List<Pair<String, () -> Unit>>, onCancel: () -> Unit) {
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        // Rows appear in list order. An empty list leaves only the band and the cancel row.
        actions.forEach { (text, action) -> SheetItem(text, onClick = action) }
        Box(Modifier.fillMaxWidth().height(8.dp).background(Color(0xFFF5F6F8)))
        SheetItem(stringResource(R.string.cancel), SheetCancelStyle, onCancel)
    }
}

/** Share sheet of the web page: WeChat friend, WeChat moments, cancel. */
@Composable
fun ShareBottomSheet(onCancel: () -> Unit, onFriends: () -> Unit, onMoments: () -> Unit) {
    // The same labels and layout as ShareMenu; only the parameter names differ.
    ActionSheet(
        listOf(
            stringResource(R.string.common_share_wechat_friend) to onFriends,
            stringResource(R.string.common_share_wechat_moments) to onMoments,
        ),
        onCancel,
    )
}

/** Share sheet of the invitation: WeChat friend, WeChat moments, cancel. */
@Composable
fun ShareMenu(onCancel: () -> Unit, onFriend: () -> Unit, onTimeline: () -> Unit) {
    ActionSheet(
        listOf(
            stringResource(R.string.common_share_wechat_friend) to onFriend,
            stringResource(R.string.common_share_wechat_moments) to onTimeline,
        ),
        onCancel,
    )
}

/** Sheet of a QR picture: save it, share it, cancel. */
@Composable
fun ShareDialog(onCancel: () -> Unit, onSave: () -> Unit, onShare: () -> Unit) {
    // The second row reuses the WeChat friend label but calls onShare.
    ActionSheet(
        listOf(
            stringResource(R.string.common_save_picture) to onSave,
            stringResource(R.string.common_share_wechat_friend) to onShare,
        ),
        onCancel,
    )
}

/**
 * Sheet listing [emailTypeList] (each shown as its text); the one named [selectEmailType] is
 * marked. A pick calls [onSelect] with the name, then [onDismiss].
 */
@Composable
fun BottomSheetView(
    emailTypeList: List<Any>,
    selectEmailType: String,
    textStyle: TextStyle,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().background(Color.White)) {
        LazyColumn(Modifier.fillMaxWidth()) {
            // The index is ignored; each item is shown through its toString().
            itemsIndexed(emailTypeList) { _, item ->
                val name = item.toString()
                // Matching is by string equality, so every item whose text equals selectEmailType
                // is marked, and none is marked when nothing matches.
                val selected = name == selectEmailType
                // The selected style starts from the caller's textStyle with colour and centring
                // overridden; unselected rows use SheetItemStyle, so textStyle has no effect on
                // them.
                SheetItem(name, if (selected) textStyle.copy(color = Color(0xFF3B7CFF), textAlign = TextAlign.Center) else SheetItemStyle) {
                    // onSelect runs before onDismiss, so the caller gets the name before it closes
                    // the sheet.
                    onSelect(name)
                    onDismiss()
                }
            }
        }
        Box(Modifier.fillMaxWidth().height(8.dp).background(Color(0xFFF5F6F8)))
        // Cancel only dismisses; onSelect is not called.
        SheetItem(stringResource(R.string.cancel), SheetCancelStyle, onDismiss)
    }
}

/**
 * The comment input at the bottom of the class circle. [commentAim] is whom the comment
 * answers (empty: the dynamic itself, [hint] shows); every edit goes to [onInputValueChange],
 * send calls [onSend] when there is text.
 */
@Composable
fun CommentDialog(
    onDismiss: () -> Unit,
    hint: String,
    commentAim: String,
    onInputValueChange: (String) -> Unit,
    onSend: () -> Unit,
) {
    // The draft lives in remember, so it survives recomposition but starts empty each time the
    // dialog enters composition. The caller gets copies through onInputValueChange and cannot set
    // the draft.
    var text by remember { mutableStateOf("") }
    // A dismiss request calls onDismiss only; the caller must stop composing CommentDialog to
    // close it.
    Dialog(onDismissRequest = onDismiss) {
        Row(
            Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp)).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Box(Modifier.weight(1f).background(Color(0xFFF5F6F8), RoundedCornerShape(4.dp)).padding(8.dp)) {
                // The placeholder shows only while the draft is empty: the plain hint when
                // commentAim is empty, otherwise the reply-to resource formatted with commentAim.
                if (text.isEmpty()) {
                    Text(
                        if (commentAim.isEmpty()) hint else stringResource(R.string.common_reply_to, commentAim),
                        style = TextStyle(color = Color(0xFF999999), fontSize = 14.sp),
                    )
                }
                // Local state is updated before the callback, so the field shows the edit even if
                // the caller ignores it.
                BasicTextField(
                    value = text,
                    onValueChange = {
                        text = it
                        onInputValueChange(it)
                    },
                    textStyle = TextStyle(color = Color(0xFF333333), fontSize = 14.sp),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // isBlank treats whitespace as empty. For example, with "  " the hint is hidden but
            // send stays dimmed and disabled. onSend receives no text, so the caller sends what it
            // got from onInputValueChange; the draft is not cleared here.
            Text(
                stringResource(R.string.common_send),
                style = TextStyle(color = if (text.isBlank()) Color(0xFFBBBBBB) else Color(0xFF3B7CFF), fontSize = 15.sp),
                modifier = Modifier.clickable(enabled = text.isNotBlank(), onClick = onSend).padding(6.dp),
            )
        }
    }
}
