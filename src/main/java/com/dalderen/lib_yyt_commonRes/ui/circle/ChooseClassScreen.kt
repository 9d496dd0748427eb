/*
 * Shows a paged list of classes with a select-all row and a submit button that shows the count,
 * all run by ChooseClassViewModel. The view model's paging flow is collected into LazyPagingItems,
 * which are handed back to the view model as classAdapter on every composition. Taps go to
 * toggleSelectAll, toggleItemChecked and submitChecked. Each tick is kept on its SchoolClass item,
 * while uiState holds isAllChecked and checkedCount; these drive the header checkbox, the submit
 * label and the redrawing of rows.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.SchoolClass
import com.dalderen.lib_yyt_commonRes.ui.common.EmptyPageView
import com.dalderen.lib_yyt_commonRes.ui.common.LineView
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBarView
import com.dalderen.lib_yyt_commonRes.ui.common.RefreshListView
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWithBack
import statusbar.StatusBarEffect
import theme.pageBackground

/**
 * Used for both the select-all label and each class name, so the two always look the same.
 */
private val ClassNameStyle = TextStyle(color = Color(0xFF333333), fontSize = 15.sp)

/**
 * The classes a dynamic is shown to (route zxjy://teacher_choose_class?id=…, the ids already
 * chosen): tick classes one by one or all at once; submit hands the ticked ones back and leaves.
 */
@Composable
fun ChooseClassScreen(
    popIfLoggedIn: () -> Unit,
    viewModel: ChooseClassViewModel = viewModel(),
) {
    StatusBarEffect(true)
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val classes = viewModel.pagingFlow.collectAsLazyPagingItems()
    // Assigned on every recomposition, so classAdapter always refers to the LazyPagingItems
    // collected last.
    viewModel.classAdapter = classes

    Column(Modifier.fillMaxSize().background(pageBackground)) {
        TitleBarWithBack(title = stringResource(R.string.title_choose_class), back = popIfLoggedIn)
        // A tap on the whole row and a tap on its checkbox both call toggleSelectAll.
        Row(
            Modifier.fillMaxWidth().background(Color.White).clickable { viewModel.toggleSelectAll() }.padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.all_school_class), style = ClassNameStyle, modifier = Modifier.weight(1f))
            Checkbox(checked = uiState.isAllChecked, onCheckedChange = { viewModel.toggleSelectAll() })
        }
        LineView()
        // Rows are keyed by class id, and EmptyPageView shows when the list has no items.
        RefreshListView(
            modifier = Modifier.weight(1f),
            items = classes,
            itemKey = { it.id },
            emptyContent = { EmptyPageView() },
        ) { _, item ->
            // The ticks live on the items; the count read here recomposes the rows when one flips.
            ClassRow(item, uiState.checkedCount) { viewModel.toggleItemChecked(item) }
        }
        Box(Modifier.fillMaxWidth().background(Color.White).padding(15.dp)) {
            // submitChecked gets popIfLoggedIn as its callback. The label puts the count in
            // brackets, for example the submit text followed by "(3)" when checkedCount is 3.
            Box(
                Modifier.fillMaxWidth().height(44.dp).background(Color(0xFF3B7CFF), RoundedCornerShape(22.dp))
                    .clickable { viewModel.submitChecked(popIfLoggedIn) },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "${stringResource(R.string.submit)} (${uiState.checkedCount})",
                    style = TextStyle(color = Color.White, fontSize = 16.sp),
                )
            }
        }
        NavigationBarView()
    }
    // Placed after the column and driven by uiState.loadState.
    LoadingView(uiState.loadState)
}

/**
 * One class row: its name, a checkbox, and a divider under it.
 */
@Composable
private fun ClassRow(item: SchoolClass, checkedCount: Int, onToggle: () -> Unit) {
    // A tap on the whole row and a tap on its checkbox both run onToggle.
    Column(Modifier.fillMaxWidth().background(Color.White).clickable(onClick = onToggle)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 15.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(item.className, style = ClassNameStyle, modifier = Modifier.weight(1f))
            // For any count of 0 or more, the tick is simply item.isChecked.
            Checkbox(checked = checkedCount >= 0 && item.isChecked, onCheckedChange = { onToggle() })
        }
        // The divider starts 15dp in, level with the class name text.
        LineView(Modifier.padding(start = 15.dp))
    }
}
