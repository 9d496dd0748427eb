/*
 * Builds the "mine" page as a four-column grid: a full-width header, then one cell per menu entry,
 * then a full-width trailing item. The header takes name, photo and current school from
 * UserInfoStore's login state, and the school list from UserViewModel, so it follows both sources.
 * Taps on entries, the photo, the name and the edit text become UserNavEvent values for the
 * caller. Picking a school from the dropdown is sent to selectSchool with that school's index in
 * schoolList.
 */
package com.dalderen.teacher.ui.main.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore
import com.dalderen.teacher.R
import com.braveren.base.util.clickModifier
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

/**
 * 我的：头像与姓名、当前学校（可切换）、功能入口。入口点击交给 [onAction]，切换学校交给 [viewModel]。
 */
@Composable
fun UserScreen(viewModel: UserViewModel = viewModel(), onAction: (UserNavEvent) -> Unit) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Collected beside the view model's state because name, photo and current school come from the
    // login store, not from uiState.
    val loginState by UserInfoStore.loginStateFlow.collectAsStateWithLifecycle()
    // 校长信箱只对 level 为 "2" 的用户显示
    val menus = buildList {
        add(UserMenu(R.drawable.ic_user_dynamic, R.string.user_menu_dynamic, UserNavEvent.ToDynamic))
        add(UserMenu(R.drawable.ic_user_card, R.string.user_menu_card, UserNavEvent.ToCardList))
        add(UserMenu(R.drawable.ic_user_order, R.string.user_menu_order, UserNavEvent.ToOrder))
        // The list is rebuilt on every recomposition, so changing showPrincipalEmail adds or drops
        // this entry. With it there are six entries (one row of four, then two cells); without it
        // there are five (four, then one).
        if (uiState.showPrincipalEmail) {
            add(UserMenu(R.drawable.ic_user_email, R.string.user_menu_principal_email, UserNavEvent.ToPrincipalEmail))
        }
        add(UserMenu(R.drawable.ic_user_help, R.string.user_menu_help, UserNavEvent.ToHelp))
        add(UserMenu(R.drawable.ic_user_setting, R.string.user_menu_setting, UserNavEvent.ToSetting))
    }

    // Fixed(4) gives four equal columns. spacedBy puts 16dp between every pair of rows, including
    // the gap after the header.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.Swatch64),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Spanning maxLineSpan makes the header take a whole row instead of one of the four cells.
        item(span = { GridItemSpan(maxLineSpan) }) {
            // The school name falls back to an empty string when the login state has no current
            // school.
            UserHeader(
                name = loginState.loginName,
                headPic = loginState.headPic,
                schoolName = loginState.currentSchool?.schoolName.orEmpty(),
                schoolList = uiState.schoolList,
                onAction = onAction,
                onSelectSchool = { viewModel.selectSchool(it) }
            )
        }
        // Entries appear in the order they were added, and each cell sends its own menu's event.
        items(menus) { menu ->
            UserMenuItem(menu) { onAction(menu.event) }
        }
        // The trailing item also spans the full row; its content is a lambda held in
        // UserScreenSingletons rather than created here.
        item(span = { GridItemSpan(maxLineSpan) }, content = UserScreenSingletons.itemSpacerLambda)
    }
}

/**
 * Holds resource ids, a drawable for the icon and a string for the title, which are resolved only
 * when the cell is drawn.
 */
private class UserMenu(val icon: Int, val title: Int, val event: UserNavEvent)

/**
 * Header row: the avatar and name both send ToUserInfo, the school name opens a picker of schools,
 * and the edit text sends ToEditUserInfo.
 */
@Composable
private fun UserHeader(
    name: String,
    headPic: String,
    schoolName: String,
    schoolList: List<String>,
    onAction: (UserNavEvent) -> Unit,
    onSelectSchool: (Int) -> Unit
) {
    /**
     * Open state of the school dropdown. It is kept only in this composition, so it starts closed
     * again if the header leaves composition.
     */
    var showSchools by remember { mutableStateOf(false) }
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .statusBarsPadding()
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = headPic,
                contentDescription = name,
                placeholder = painterResource(R.drawable.default_head_icon),
                error = painterResource(R.drawable.default_head_icon),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .clickModifier { onAction(UserNavEvent.ToUserInfo) }
            )
            Column(
                Modifier
                    .padding(start = 12.dp)
                    .weight(1f)
            ) {
                Text(name, style = AppTextStyles.titleStyle, modifier = Modifier.clickModifier { onAction(UserNavEvent.ToUserInfo) })
                Spacer(Modifier.height(6.dp))
                Box {
                    // The tap opens the dropdown only when there is more than one school; with
                    // zero or one school the name behaves as plain text.
                    Text(
                        schoolName,
                        style = AppTextStyles.itemDesc(),
                        modifier = Modifier.clickModifier { if (schoolList.size > 1) showSchools = true }
                    )
                    // Tapping outside the menu closes it without a selection.
                    DropdownMenu(expanded = showSchools, onDismissRequest = { showSchools = false }) {
                        // Each item closes the menu first, then passes its position, so picking
                        // the second school calls onSelectSchool(1).
                        schoolList.forEachIndexed { index, school ->
                            DropdownMenuItem(
                                text = { Text(school) },
                                onClick = {
                                    showSchools = false
                                    onSelectSchool(index)
                                }
                            )
                        }
                    }
                }
            }
            // Placed after the weighted column, so it keeps its own width at the row's end.
            Text(
                stringResource(R.string.edit_user_info),
                style = AppTextStyles.itemDesc(),
                modifier = Modifier.clickModifier { onAction(UserNavEvent.ToEditUserInfo) }
            )
        }
    }
}

@Composable
private fun UserMenuItem(menu: UserMenu, onClick: () -> Unit) {
    // fillMaxWidth fills the grid cell, so the icon and title center within a quarter of the
    // screen width.
    Column(
        Modifier
            .fillMaxWidth()
            .clickModifier { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(menu.icon), contentDescription = null, modifier = Modifier.size(32.dp))
        Spacer(Modifier.height(6.dp))
        Text(stringResource(menu.title), style = AppTextStyles.menuItemStyle)
    }
}
