/*
 * Shows the experience feed as a paged, refreshable list of cards and routes every card action to
 * the view model as an ExperienceIntent. The view model's uiState drives what the paged data alone
 * cannot: changed copies of cards, cards marked deleted, and whether the comment box, the delete
 * tip and the loading view show. The paging items collected here are also handed to the view
 * model, so it holds the same list the screen renders.
 */
package com.dalderen.lib_yyt_commonRes.ui.experience

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.ExperienceListDataInfoItem
import com.dalderen.lib_yyt_commonRes.ui.common.CommentDialog
import com.dalderen.lib_yyt_commonRes.ui.common.ConfirmDialog
import com.dalderen.lib_yyt_commonRes.ui.common.EmptyPageView
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBarView
import com.dalderen.lib_yyt_commonRes.ui.common.RefreshListView
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWithBack
import statusbar.StatusBarEffect
import theme.pageBackground

/**
 * Card text styles are built once at file level rather than on each recomposition; the liked and
 * delete styles differ from the plain action style only by colour.
 */
private val AuthorStyle = TextStyle(color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold)
private val TimeStyle = TextStyle(color = Color(0xFF999999), fontSize = 12.sp)
private val TitleStyle = TextStyle(color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold)
private val SummaryStyle = TextStyle(color = Color(0xFF666666), fontSize = 14.sp)
private val ActionStyle = TextStyle(color = Color(0xFF666666), fontSize = 13.sp)
private val LikedStyle = TextStyle(color = Color(0xFF3B7CFF), fontSize = 13.sp)
private val DeleteStyle = TextStyle(color = Color(0xFFFF4D4F), fontSize = 13.sp)

/**
 * The teachers' shared experiences: a paged list of cards to like, comment on and (own ones, or
 * for a principal) delete; the title bar action opens the release page.
 */
@Composable
fun ExperienceListScreen(
    popIfLoggedIn: () -> Unit,
    onReleaseExperienceClick: () -> Unit,
    viewModel: ExperienceViewModel = viewModel(),
) {
    StatusBarEffect(true)
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val items = viewModel.getFlow().collectAsLazyPagingItems()
    // This is set again on each recomposition, so the view model holds the same items instance the
    // list below renders.
    viewModel.pagingItems = items

    Column(Modifier.fillMaxSize().background(pageBackground)) {
        TitleBarWithBack(
            stringResource(R.string.title_experience_list),
            stringResource(R.string.release_experience),
            onBack = popIfLoggedIn,
            onRightClick = onReleaseExperienceClick,
        )
        // Cards are keyed by circlesId, so each one keeps its identity as pages load.
        RefreshListView(
            modifier = Modifier.weight(1f),
            items = items,
            itemKey = { it.circlesId },
            emptyContent = { EmptyPageView() },
        ) { _, item ->
            // A liked or commented card is shown from its changed copy until the list reloads; the
            // copy is the same object changed in place, so refreshTag rebuilds the card.
            key(item.circlesId, uiState.refreshTag) {
                val shown = uiState.modifiedItems[item.circlesId] ?: item
                // A deleted card stays in the paged data but draws nothing, so it disappears
                // without reloading the pages.
                if (!shown.deleteDynamic) {
                    // The dispatch callback is empty; the outcome reaches the card only through
                    // uiState.
                    ExperienceCard(shown) { intent -> viewModel.dispatch(intent) {} }
                }
            }
        }
        NavigationBarView()
    }
    // The comment box shows while uiState asks for it. Each edit goes to the view model, and
    // dismissing resets the comment state.
    if (uiState.showCommentInput) {
        CommentDialog(
            onDismiss = viewModel::resetComment,
            hint = uiState.commentInputHint,
            commentAim = "",
            onInputValueChange = viewModel::setCommentInput,
            onSend = { viewModel.submitComment() },
        )
    }
    // Confirm deletes through the view model; dismissing calls refreshUiState instead.
    if (uiState.showDeleteDynamicTip) {
        ConfirmDialog(
            tip = stringResource(R.string.tip_delete_dynamic),
            confirmText = stringResource(R.string.delete),
            onDismiss = viewModel::refreshUiState,
            onConfirm = { viewModel.deleteDynamic() },
        )
    }
    // The loading view is driven by loadState from uiState alone.
    LoadingView(uiState.loadState)
}

/**
 * One experience card. It only reads item and reports taps as intents, leaving every change to the
 * caller.
 */
@Composable
private fun ExperienceCard(item: ExperienceListDataInfoItem, onIntent: (ExperienceIntent) -> Unit) {
    // The first padding is the gap around the white card and the second the space inside it;
    // spacedBy puts 8 dp between its rows.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp)
            .background(Color.White, RoundedCornerShape(8.dp)).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The avatar is cropped into a 36 dp circle, with a pale blue fill behind it that
            // shows while there is no picture.
            AsyncImage(
                model = item.headPic,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(36.dp).clip(CircleShape).background(Color(0xFFE8F0FF)),
            )
            Column(Modifier.padding(start = 10.dp)) {
                Text(item.loginName, style = AuthorStyle)
                Text(item.createTime, style = TimeStyle)
            }
        }
        Text(item.title, style = TitleStyle)
        // The summary is cut to four lines.
        Text(item.summary, style = SummaryStyle, maxLines = 4)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The like count turns blue when isLike is true. The tap sends ToggleLike with the
            // item shown, which may be the changed copy.
            Text(
                "${stringResource(R.string.experience_like)} ${item.circlesLike}",
                style = if (item.isLike) LikedStyle else ActionStyle,
                modifier = Modifier.clickable { onIntent(ExperienceIntent.ToggleLike(item)) }.padding(end = 20.dp),
            )
            Text(
                "${stringResource(R.string.comment)} ${item.commentNum}",
                style = ActionStyle,
                modifier = Modifier.clickable { onIntent(ExperienceIntent.OpenComment(item)) },
            )
            // The spacer pushes the delete action to the right end of the row.
            Spacer(Modifier.weight(1f))
            // canDelete decides the delete action for each item.
            if (item.canDelete) {
                Text(
                    stringResource(R.string.delete),
                    style = DeleteStyle,
                    modifier = Modifier.clickable { onIntent(ExperienceIntent.ShowDeleteTip(item)) },
                )
            }
        }
        // Together with the 8 dp spacing, this leaves 10 dp under the action row.
        Spacer(Modifier.height(2.dp))
    }
}
