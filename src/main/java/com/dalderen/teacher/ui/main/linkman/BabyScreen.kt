package com.dalderen.teacher.ui.main.linkman

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.SchoolClass
import com.dalderen.lib_yyt_commonRes.bean.Student
import com.dalderen.lib_yyt_commonRes.ui.BabyPersonItem
import com.dalderen.lib_yyt_commonRes.ui.classGroupItem
import com.dalderen.lib_yyt_commonRes.ui.common.LinkmanListView

@Composable
fun BabyScreen(
    viewModel: LinkmanViewModel2 = viewModel(),
    toSearch: () -> Unit,
    toLook: (String, String) -> Unit,
    toInfo: (String) -> Unit
) {
    val context: Context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so no state updates arrive in the
    // background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // listData mixes SchoolClass and Student rows; any other item type draws nothing.
    LinkmanListView(
        isRefreshing = { uiState.isRefreshing },
        inputHintRes = R.string.please_input_baby_name,
        toSearch = toSearch,
        onRefresh = { viewModel.refresh() },
        listData = uiState.listData,
        onItemClick = {},
        itemContent = { index, item ->
            when (item) {
                is SchoolClass -> {
                    // The row's index goes with the class so the view model can locate that row
                    // when loading its students.
                    classGroupItem(item.icon, item.className, isExpand = item.isExpand) { viewModel.loadStudents(index, item) }
                }

                is Student -> {
                    BabyPersonItem(item.photoPath, item.stuName, { toLook(item.stuId, item.stuName) }, { toInfo(item.stuId) })
                }

                else -> {}
            }
        },
        extraContent = {}
    )
}
