/*
 * Renders a settings page with Jetpack Compose. SettingScreen collects SettingUiState from
 * SettingViewModel and stacks a title bar with a back button, a scrollable card of menu rows and a
 * bottom button. SettingMenu builds seven fixed rows with SettingMenuItem, picks each icon by
 * whether uiState.isParent holds, and turns each row tap into a SettingAction. SettingScreen
 * routes ToCache and OpenRobot to view-model calls and forwards the other five actions to its own
 * onAction, so the caller never receives those two. Because the screen reads state from the view
 * model's uiState flow, a new emission, such as a changed cacheSize, recomposes the rows.
 */
package com.dalderen.lib_yyt_commonRes.ui.setting

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWithBack
import com.braveren.base.util.baseClickable
import ui.palette.cardBorderColor
import ui.palette.itemTitleStyle
import ui.palette.itemValueStyle
import ui.palette.parentButtonStyle
import ui.palette.swatch96
import ui.palette.teacherButtonStyle
import ui.system.SystemBarEffect

/**
 * The default viewModel() comes from the nearest ViewModelStoreOwner, so screens under the same
 * owner share one SettingViewModel; back goes to the title bar unchanged.
 */
@Composable
fun SettingScreen(
    viewModel: SettingViewModel = viewModel(),
    back: () -> Unit,
    onAction: (SettingAction) -> Unit,
) {
    SystemBarEffect(true)
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // by delegate makes every later read of uiState return the current value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(swatch96),
    ) {
        TitleBarWithBack(title = stringResource(R.string.setting), onBack = back)
        // Only this inner column scrolls, so the title bar stays fixed while the menu and the
        // bottom button scroll beneath it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            SettingMenu(
                uiState = uiState,
                // Cache and robot actions are handled by the view model; the rest go to the caller.
                onAction = { action ->
                    when (action) {
                        SettingAction.ToCache -> viewModel.clearCache()
                        SettingAction.OpenRobot -> viewModel.showRobotIcon()
                        else -> onAction(action)
                    }
                },
            )
            // Modifier order shapes this box: the 16dp padding is applied before fillMaxWidth, so
            // the white box is inset 16dp on each side. Background and border share the 10dp
            // shape, so the border follows the rounded corners.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .border(0.5.dp, cardBorderColor, RoundedCornerShape(10.dp))
                    .baseClickable { viewModel.refreshRobotState() },
                contentAlignment = Alignment.Center,
            ) {
                // The label style switches on isParent, in step with the parent and teacher icon
                // sets in the menu.
                Text(
                    text = stringResource(R.string.logout),
                    style = if (uiState.isParent) parentButtonStyle() else teacherButtonStyle(),
                )
            }
        }
    }
}

/**
 * Holds no state of its own: it only reads uiState and reports taps through onAction, so any
 * handler can be passed in.
 */
@Composable
fun SettingMenu(
    uiState: SettingUiState,
    onAction: (SettingAction) -> Unit,
) {
    // The first padding lies outside the white background, giving 16dp margins with none at the
    // bottom; the second lies inside it. With spacedBy(26dp), the seven rows get six 26dp gaps
    // plus 26dp of inner padding at the top and bottom.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(horizontal = 16.dp, vertical = 26.dp),
        verticalArrangement = Arrangement.spacedBy(26.dp),
    ) {
        SettingMenuItem(
            icon = if (uiState.isParent) R.drawable.ic_user_menu_password else R.drawable.ic_user_menu_password_teacher,
            title = stringResource(R.string.user_menu_password),
            onClick = { onAction(SettingAction.ToPassword) },
        )
        SettingMenuItem(
            icon = if (uiState.isParent) R.drawable.ic_user_menu_about else R.drawable.ic_user_menu_about_teacher,
            title = stringResource(R.string.user_menu_about),
            onClick = { onAction(SettingAction.ToAbout) },
        )
        // This is the only row that passes a subtitle, and it shows whatever string the view model
        // currently holds in cacheSize.
        SettingMenuItem(
            icon = if (uiState.isParent) R.drawable.ic_user_menu_cache else R.drawable.ic_user_menu_cache_teacher,
            title = stringResource(R.string.user_menu_cache),
            subtitle = uiState.cacheSize,
            onClick = { onAction(SettingAction.ToCache) },
        )
        SettingMenuItem(
            icon = if (uiState.isParent) R.drawable.ic_user_menu_robot else R.drawable.ic_user_menu_robot_teacher,
            title = stringResource(R.string.user_menu_robot),
            onClick = { onAction(SettingAction.OpenRobot) },
        )
        SettingMenuItem(
            icon = if (uiState.isParent) R.drawable.ic_user_menu_icp else R.drawable.ic_user_menu_icp_teacher,
            title = stringResource(R.string.user_menu_filing),
            onClick = { onAction(SettingAction.ToFiling) },
        )
        SettingMenuItem(
            icon = if (uiState.isParent) R.drawable.ic_user_menu_off else R.drawable.ic_user_menu_off_teacher,
            title = stringResource(R.string.user_menu_off),
            onClick = { onAction(SettingAction.ToOff) },
        )
        SettingMenuItem(
            icon = if (uiState.isParent) R.drawable.ic_user_menu_bind else R.drawable.ic_user_menu_bind_teacher,
            title = stringResource(R.string.user_menu_bind),
            onClick = { onAction(SettingAction.ToBind) },
        )
    }
}

/**
 * Lays out one row: a 24dp icon, the title, an optional subtitle and a 14dp trailing arrow, with
 * the whole row clickable.
 */
@Composable
fun SettingMenuItem(
    @DrawableRes icon: Int,
    title: String,
    subtitle: String = "",
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .baseClickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title doubles as the icon's content description so screen readers announce the row;
        // the arrow passes null because it is only decoration.
        Image(
            painter = painterResource(icon),
            contentDescription = title,
            modifier = Modifier.size(24.dp),
        )
        // Row measures unweighted children first, so the subtitle and arrow get their width before
        // the weighted title. The title then fills what is left, which pushes both to the end, and
        // a long title is squeezed rather than the trailing items.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
            style = itemTitleStyle(),
        )
        Text(
            text = subtitle,
            style = itemValueStyle(),
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_right_gray_bbb_14),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 6.dp)
                .size(14.dp),
        )
    }
}
