/*
 * Shows one resource type as a page: a horizontal row of sub-category tabs, a vertical list of
 * resources for the chosen tab, and a loading indicator from the same state. Each page gets its
 * own ResourceListViewModel, keyed by the page number and built with a function that fetches that
 * page's sub-categories. Tab taps go to loadResourcesByIndex, and the layout is drawn from
 * uiState's typeChildList, currentTypeIndex, resourceList and loadState.
 */
package com.dalderen.teacher.ui.resource

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.lib_yyt_commonRes.bean.ResourceListDataInfo
import com.dalderen.lib_yyt_commonRes.bean.ResourceTypeListDataGroupChild
import com.dalderen.lib_yyt_commonRes.ui.common.EmptyViewTip
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.teacher.R
import com.braveren.base.util.clickableNoIndication
import androidx.compose.ui.res.stringResource
import ui.palette.AppTextStyles

/**
 * 资源库的一页（一个资源类型）：子分类标签和所选子分类的资源。每页一个 [ResourceListViewModel]。
 *
 * @param page 资源类型的序号
 * @param getChildren 取该类型的子分类
 * @param toResourceDetail 资源详情（资源及其文件）
 */
@Composable
fun ResourceListScreen(
    page: Int,
    getChildren: (Int) -> List<ResourceTypeListDataGroupChild>?,
    toResourceDetail: (ResourceListDataInfo) -> Unit
) {
    // The key, such as "resource_list_2" for page 2, keeps one view model per page in the same
    // store; without it, every page would get the same instance. The factory runs only when no
    // view model exists yet for that key.
    val vm: ResourceListViewModel = viewModel(key = "resource_list_$page") {
        // getChildren is wrapped in a lambda, so the children are read whenever the view model
        // calls it. A null result becomes an empty list.
        ResourceListViewModel { getChildren(page).orEmpty() }
    }
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    Column(Modifier.fillMaxSize()) {
        LazyRow(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
            // The tab whose index equals currentTypeIndex gets the selected style; the others get
            // the normal style.
            itemsIndexed(uiState.typeChildList) { index, child ->
                Text(
                    text = child.standName,
                    style = if (index == uiState.currentTypeIndex) AppTextStyles.selectedTab() else AppTextStyles.normalTab(),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clickableNoIndication { vm.loadResourcesByIndex(index) }
                )
            }
        }
        // The tip is placed above the list rather than replacing it, so the list below then holds
        // only its bottom spacer.
        if (uiState.resourceList.isEmpty()) {
            EmptyViewTip(tip = stringResource(R.string.no_resource))
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Items are keyed by resource id, so ids must be unique within resourceList because
            // LazyColumn rejects duplicate keys.
            items(uiState.resourceList, key = { it.id }) { item ->
                ResourceItem(item) { toResourceDetail(item) }
            }
            // Leaves 16dp of space after the last card.
            item { Spacer(Modifier.height(16.dp)) }
        }
    }
    // Emitted after the Column rather than inside it, so the caller's enclosing layout places it.
    LoadingView(uiState.loadState)
}

@Composable
private fun ResourceItem(item: ResourceListDataInfo, onClick: () -> Unit) {
    // Same card pattern as a message card: the outer padding spaces the cards apart, and the inner
    // padding sits inside the clickable area.
    Column(
        Modifier
            .padding(horizontal = 16.dp, vertical = 5.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .clickableNoIndication { onClick() }
            .padding(16.dp)
    ) {
        Text(item.standName, style = AppTextStyles.itemTitle(), maxLines = 1, overflow = TextOverflow.Ellipsis)
        Spacer(Modifier.height(6.dp))
        Text(item.summary, style = AppTextStyles.itemDesc(), maxLines = 2, overflow = TextOverflow.Ellipsis)
        Spacer(Modifier.height(6.dp))
        Row {
            Text(item.typeString, style = AppTextStyles.itemDesc(), modifier = Modifier.weight(1f))
            // The read and download counts fill the format string's two arguments.
            Text(stringResource(R.string.format_resource_read, item.readNum, item.downloadNum), style = AppTextStyles.itemDesc())
        }
    }
}
