/*
 * Renders the user profile page: a header image behind a card for the logged-in account and
 * current student, followed by a white menu of card list, invite and settings rows. UserScreen
 * collects the view model's UI state and passes navigation events from both sections to the
 * caller's onAction. ToCache is the one exception, which it turns into viewModel.clearCache().
 * UserBabyInfo reads login data straight from UserInfoStore.loginStateFlow rather than from the
 * view model, so the header and the menu update from two separate flows. UserMenu and UserMenuItem
 * hold no state; they only draw rows and emit events.
 */
package com.dalderen.family.ui.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean.DataBean.UserInfoBean
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore

import com.braveren.base.util.appClickable

import theme.MenuTitleTextStyle
import theme.MenuValueTextStyle
import theme.PageBackground
import theme.TagTextStyle
import theme.TitleTextStyle
import theme.ToolbarBackground

@Composable
fun UserScreen(viewModel: UserViewModel = viewModel(), onAction: (UserNavEvent) -> Unit) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so while
    // the screen is in the background state keeps the last emitted value.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    Box(
        Modifier
            .fillMaxSize()
            .background(PageBackground)
    ) {
        // This image is drawn first and sits outside the scrolling Column, so it stays fixed
        // behind the content, which scrolls and paints over it.
        Image(
            painter = painterResource(id = R.mipmap.bg_index_head_x),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.FillHeight
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // The user info is passed as a lambda so that viewModel.userInfo is read when a row
            // is clicked, not when this is composed.
            UserBabyInfo(
                onAction = onAction,
                userInfo = {
                    viewModel.userInfo
                }
            )
            // A ToCache event is handled here by clearing the cache and never reaches onAction.
            // Every other event is forwarded unchanged.
            UserMenu(
                uiState = state,
                onAction = { event ->
                    if (event == UserNavEvent.ToCache) {
                        viewModel.clearCache()
                    } else {
                        onAction(event)
                    }
                }
            )
        }
    }
}

@Composable
fun UserBabyInfo(
    onAction: (UserNavEvent) -> Unit,
    userInfo: () -> UserInfoBean?
) {
    // The header recomposes whenever the store emits new login state, independently of
    // viewModel.uiState.
    val loginInfo by UserInfoStore.loginStateFlow.collectAsStateWithLifecycle()
    val ctx = LocalContext.current
    // currentStudent may be null. Every student field below is read with ?. and orEmpty, so a
    // missing student yields empty texts and tags and a null image source.
    val student = loginInfo.currentStudent

    Box(
        Modifier
            .statusBarsPadding()
            .padding(top = 10.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The height is derived from the width as width / 2.8625953; on a 360dp-wide screen that
        // gives about 125.8dp.
        Image(
            painter = painterResource(id = R.mipmap.bg_children_info),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.8625953f)
        )
        // The 16dp side padding applies before the aspect ratio. On a 360dp screen the row is
        // therefore 328dp wide and about 328 / 2.9067798 ≈ 112.8dp tall. The Box centers it over
        // the background image.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .aspectRatio(2.9067798f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This 60dp box stacks the account avatar and a 30dp student photo aligned to its
            // bottom end, so the photo covers the avatar's lower-right quarter.
            Box(
                modifier = Modifier
                    .padding(start = 26.dp, end = 12.dp)
                    .size(60.dp)
            ) {
                // The placeholder shows while the image loads and the error drawable replaces it
                // on failure. Clipping comes before the border, so the white ring follows the
                // circle instead of the square bounds.
                AsyncImage(
                    model = ImageRequest.Builder(ctx)
                        .data(loginInfo.headPic)
                        .error(R.drawable.default_head_icon)
                        .placeholder(R.drawable.default_head_icon)
                        .build(),
                    contentDescription = loginInfo.loginName,
                    modifier = Modifier
                        .size(60.dp)
                        .clip(CircleShape)
                        .border(1.dp, Color.White, CircleShape),
                    contentScale = ContentScale.Crop
                )
                AsyncImage(
                    model = ImageRequest.Builder(ctx)
                        .data(student?.photoPath)
                        .error(R.drawable.default_head_icon)
                        .placeholder(R.drawable.default_head_icon)
                        .build(),
                    contentDescription = student?.stuName,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(30.dp)
                        .clip(CircleShape)
                        .border(1.dp, Color.White, CircleShape),
                    contentScale = ContentScale.Crop
                )
            }
            // A Row without weights measures its children in order, so fillMaxWidth here takes
            // only the width left after the avatar box and its padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Row(
                    modifier = Modifier
                        .appClickable {
                            // userInfo() is called only on click. If it returns null, the click
                            // does nothing; otherwise the bean travels inside ToUserInfo.
                            userInfo()?.let { onAction(UserNavEvent.ToUserInfo(it)) }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = loginInfo.loginName,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TitleTextStyle
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_right_gray_666_14),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 10.dp)
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier
                        .appClickable {
                            // The same null check gates this row even though ToBabyInfo carries no
                            // data, so it navigates only once user info is available.
                            userInfo()?.let { onAction(UserNavEvent.ToBabyInfo) }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = student?.stuName.orEmpty(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TitleTextStyle
                    )
                    // The tags are composed even when their text is empty, which leaves a pill of
                    // only the 16dp horizontal padding.
                    UserBabyInfoTag(student?.className.orEmpty())
                    UserBabyInfoTag(student?.age2.orEmpty())
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_right_gray_666_14),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 10.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun UserBabyInfoTag(text: String) {
    // Modifier order matters here. The first padding is outside the background and acts as a gap
    // from the previous item. The second padding is inside the pill and spaces the text from its
    // edges. A 23dp corner radius exceeds half the 18dp height, so the ends render fully round.
    Box(
        Modifier
            .padding(start = 6.dp)
            .wrapContentWidth()
            .height(18.dp)
            .background(ToolbarBackground, RoundedCornerShape(23.dp))
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = TagTextStyle
        )
    }
}

@Composable
fun UserMenu(uiState: UserUiState, onAction: (UserNavEvent) -> Unit) {
    // Padding before the background forms the outer margin; padding after it forms the card's
    // inner inset. spacedBy puts 26dp between rows only, not before the first or after the last.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(horizontal = 16.dp, vertical = 26.dp),
        verticalArrangement = Arrangement.spacedBy(26.dp)
    ) {
        // Only this row shows a value: the card count as text. The other rows use the empty
        // default.
        UserMenuItem(
            icon = R.drawable.ic_user_menu_card,
            title = stringResource(R.string.user_menu_card),
            value = uiState.cardCount.toString(),
            onClick = { onAction(UserNavEvent.ToCardList) }
        )
        UserMenuItem(
            icon = R.drawable.ic_user_menu_invite,
            title = stringResource(R.string.user_menu_invite),
            onClick = { onAction(UserNavEvent.ToInvite) }
        )
        UserMenuItem(
            icon = R.drawable.ic_user_menu_setting,
            title = stringResource(R.string.user_menu_setting),
            onClick = { onAction(UserNavEvent.ToSetting) }
        )
    }
}

@Composable
fun UserMenuItem(
    icon: Int,
    title: String,
    value: String = "",
    onClick: () -> Unit
) {
    // The whole row is the click target, not just the icon or the arrow.
    Row(
        modifier = Modifier
            .appClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = title,
            modifier = Modifier.size(24.dp)
        )
        // weight(1f) lets the title take all leftover width, which pushes the value and the arrow
        // to the right edge. A long value therefore shrinks the title, not the arrow.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
            style = MenuTitleTextStyle
        )
        Text(
            text = value,
            style = MenuValueTextStyle
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_right_gray_bbb_14),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 6.dp)
                .size(14.dp)
        )
    }
}
