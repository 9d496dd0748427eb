/*
 * Shows the to-do list as a paged, pull-to-refresh list under a title bar with back and search
 * actions. Items come from the view model's paging flow. The same LazyPagingItems object is handed
 * back to the view model so that it can refresh the list when an event arrives. Each row is drawn
 * as a white card slice, and the slices join into one rounded block.
 */
package backlog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import ui.palette.ColorPalette
import com.dalderen.lib_yyt_commonRes.bean.BackLogBean
import com.dalderen.lib_yyt_commonRes.ui.common.RefreshListView
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarBackIcon
import com.dalderen.teacher.R
import com.dalderen.teacher.ui.main.index.work.WorkbenchCommissionItem

/**
 * 待办列表 Compose 版
 *
 */
@Composable
fun BacklogListScreen(
    viewModel: BacklogListViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    back: () -> Unit,
    toBacklog: (BackLogBean) -> Unit,
    toSearchBacklog: () -> Unit
) {
    // The collected items feed both the list and the view model's refresh hook, so both act on the
    // same paging state.
    val lazyItems = viewModel.pages.collectAsLazyPagingItems()

    // Hands the paging items to the view model so it can refresh them on events
    DisposableEffect(Unit) {
        // The effect is keyed on Unit, so this assignment runs once, when the screen first enters
        // composition.
        viewModel.pagingItems = lazyItems
        onDispose {}
    }

    Column(modifier = Modifier.fillMaxSize()) {
        TitleBarBackIcon(
            title = stringResource(R.string.backlog),
            leftRightIcon = R.drawable.ic_search_title_bar,
            onBack = back,
            onLeftIconClick = { toSearchBacklog() }
        )
        // A 16dp spacer is placed as the header above the first row. Rows are keyed by bean id, so
        // they keep their identity when a refresh reorders or reloads pages.
        RefreshListView(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette.Swatch64),
            items = lazyItems,
            itemsContent = { index, bean ->
                BacklogListItem(
                    bean,
                    isFirst = { index == 0 },
                    isLast = { index == lazyItems.itemCount - 1 },
                    onClick = {
                        toBacklog.invoke(bean)
                    }
                )
            },
            itemKey = { it.id },
            headerContent = {
                item { Spacer(modifier = Modifier.height(16.dp)) }
            }
        )
    }
}

/**
 * Draws one row as the commission item inset 16dp on each side. Its background shape depends on
 * where the row sits in the list.
 */
@Composable
fun BacklogListItem(
    item: BackLogBean,
    isFirst: () -> Boolean,
    isLast: () -> Boolean,
    onClick: (BackLogBean) -> Unit
) {
    // The position checks are lambdas and run here, during composition. With 5 items, index 0 gets
    // rounded top corners, index 4 gets rounded bottom corners, and indexes 1 to 3 stay square.
    // With a single item, index 0 matches the first branch, so only its top corners are rounded.
    val firstLastShape: Shape = when {
        isFirst() -> RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )

        isLast() -> RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomStart = 10.dp,
            bottomEnd = 10.dp
        )

        else -> RectangleShape
    }
    Column(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center
    ) {
        // The shape is applied as the background's clip, so the stacked white slices read as one
        // card.
        WorkbenchCommissionItem(
            modifier = Modifier.background(Color.White, firstLastShape),
            backLogBean = item,
            onClick = onClick,
        )
    }
}
