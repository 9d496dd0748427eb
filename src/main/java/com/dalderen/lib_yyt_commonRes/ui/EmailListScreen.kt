/*
 * Shows a paged, refreshable list of mail entries, each drawn as a white rounded card with an
 * avatar, sender name, category tag, send time and title. EmailListScreen turns the view model's
 * pagedFlow into LazyPagingItems, passes that same object back to the view model once, and hands
 * it to RefreshListView with each item keyed by mailId. Every item is rendered by EmailListItem,
 * and a click on its card calls toEmail with that item.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.EmailListDataInfoItem
import com.dalderen.lib_yyt_commonRes.ui.common.RefreshListView
import com.braveren.base.util.clickable
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

/**
 * The view model defaults to the one that viewModel() resolves for the current owner, but callers
 * can pass another instance instead.
 */
@Composable
fun EmailListScreen(
    viewModel: EmailListViewModel = viewModel(),
    toEmail: (EmailListDataInfoItem) -> Unit
) {
    // collectAsLazyPagingItems remembers the LazyPagingItems for this flow, so recompositions
    // reuse the same object rather than creating a new one.
    val pagingItems = viewModel.pagedFlow.collectAsLazyPagingItems()
    // Keyed on Unit, this effect runs once when the screen enters composition, not on every
    // recomposition. The empty onDispose means nothing is undone when the screen leaves
    // composition.
    DisposableEffect(Unit) {
        viewModel.setPagingItems(pagingItems)
        onDispose { }
    }
    // Items are identified by their mailId, and the row content ignores the first argument of the
    // item lambda.
    RefreshListView(
        modifier = Modifier.fillMaxSize(),
        items = pagingItems,
        itemKey = { item -> item.mailId },
    ) { _, item ->
        EmailListItem(item) { toEmail(item) }
    }
}

@Composable
fun EmailListItem(item: EmailListDataInfoItem, onClick: () -> Unit) {
    // The same size is used for the avatar box and the height of the text column, so the two text
    // lines sit within the avatar's 48dp height.
    val iconSize = 48.dp
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Modifier order matters here. The first padding lies outside the white background,
        // leaving 16dp gaps at the sides and above each card. The second padding lies inside the
        // background and insets the content by 16dp.
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(16.dp)
                .clickable { onClick() }
        ) {
            Box(
                modifier = Modifier.size(iconSize)
            ) {
                // Coil shows ic_chat_head_def while headPic is loading, and also when it fails to
                // load.
                val avatarRequest = ImageRequest.Builder(context)
                    .data(item.headPic)
                    .placeholder(R.drawable.ic_chat_head_def)
                    .error(R.drawable.ic_chat_head_def)
                    .build()
                // RoundedCornerShape(50) sets the corners to 50 percent, so the 48dp square is
                // clipped to a circle. Crop fills that circle without leaving empty bands.
                AsyncImage(
                    model = avatarRequest,
                    contentDescription = item.sendUserName,
                    modifier = Modifier
                        .size(iconSize)
                        .clip(RoundedCornerShape(50)),
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left after the 48dp avatar and the
            // 12dp spacer.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(iconSize),
            ) {
                Row(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the name-and-tag group take the remaining width, while the
                    // send time keeps its natural width at the end of the row.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f, false) lets the name shrink and ellipsize when space runs
                        // short, but it does not stretch when the name is short, so the tag stays
                        // right after the name. For example, a very long name is cut with an
                        // ellipsis and the tag still shows.
                        Text(
                            modifier = Modifier
                                .weight(1f, false)
                                .padding(end = 5.dp),
                            text = item.sendUserName,
                            style = AppTextStyles.userName(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // Category tag; unknown mail types show no tag
                        when (item.mailType) {
                            "1" -> {
                                // Each tag is a pill with 20dp corners and the same padding. Only
                                // the label and background swatch differ between the three types;
                                // type "1" uses the complain label on Swatch11.
                                Text(
                                    text = stringResource(R.string.email_type_complain),
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .background(ColorPalette.Swatch11, RoundedCornerShape(20.dp))
                                        .padding(horizontal = 8.dp, vertical = 1.dp),
                                    style = AppTextStyles.tag(),
                                )
                            }

                            "2" -> {
                                // Type "2" uses the suggest label on Swatch41.
                                Text(
                                    text = stringResource(R.string.email_type_suggest),
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .background(ColorPalette.Swatch41, RoundedCornerShape(20.dp))
                                        .padding(horizontal = 8.dp, vertical = 1.dp),
                                    style = AppTextStyles.tag(),
                                )
                            }

                            "3" -> {
                                // Type "3" uses the other label on Swatch30.
                                Text(
                                    text = stringResource(R.string.email_type_other),
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .background(ColorPalette.Swatch30, RoundedCornerShape(20.dp))
                                        .padding(horizontal = 8.dp, vertical = 1.dp),
                                    style = AppTextStyles.tag(),
                                )
                            }

                            else -> {
                            }
                        }
                    }
                    Spacer(modifier = Modifier.width(5.dp))
                    // The time is not weighted, so the Row measures it before the weighted group,
                    // and a long name cannot squeeze it.
                    Text(
                        text = item.sendTime,
                        style = AppTextStyles.time(),
                    )
                }
                // The title is held to one line with an ellipsis, so both text lines fit in the
                // fixed 48dp column.
                Text(
                    text = item.mailTitle,
                    style = AppTextStyles.mailTitle(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
