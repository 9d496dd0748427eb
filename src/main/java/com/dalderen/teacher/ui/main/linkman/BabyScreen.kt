/*
 * Shows one refreshable, searchable list that mixes class headers and students, redrawn from the
 * state flow of LinkmanViewModel2. Pulling to refresh reloads the classes. Tapping a class asks
 * the view model to load that class's students at its list position. Student rows pass the student
 * id to the navigation callbacks.
 */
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
import com.dalderen.lib_yyt_commonRes.ui.ClassGroupItem
import com.dalderen.lib_yyt_commonRes.ui.common.LinkmanListView

@Composable
fun BabyScreen(
    viewModel: LinkmanViewModel2 = viewModel(),
    toSearch: () -> Unit,
    toLook: (String, String) -> Unit,
    toInfo: (String) -> Unit
) {
    val context: Context = LocalContext.current
    // The state is collected only while the lifecycle is at least STARTED, so updates stop while
    // the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Item keys carry a type prefix, so class id 5 ("class5") and student id 5 ("student5") never
    // clash; any other item type falls back to its hashCode.
    LinkmanListView(
        isRefreshing = { uiState.isRefreshing },
        searchHint = R.string.please_input_baby_name,
        onSearchClick = toSearch,
        onRefresh = { viewModel.loadSchoolClasses() },
        listData = uiState.listData,
        itemKey = { item ->
            when (item) {
                is SchoolClass -> "class" + item.id
                is Student -> "student" + item.stuId
                else -> item.hashCode()
            }
        },
        itemsContent = { index, item ->
            when (item) {
                is SchoolClass -> {
                    // The index is passed along so the view model knows where this class sits in
                    // listData, while the expand arrow reflects the item's own isExpand flag.
                    ClassGroupItem(item.icon, item.className, expand = item.isExpand) { viewModel.loadStudents(index, item) }
                }

                is Student -> {
                    // Ids are turned into strings for the callbacks; the first handler also gets
                    // the name, the second only the id.
                    BabyPersonItem(item.photoPath, item.stuName, { toLook(item.stuId.toString(), item.stuName) }, { toInfo(item.stuId.toString()) })
                }

                else -> {}
            }
        },
        content = {}
    )
}
