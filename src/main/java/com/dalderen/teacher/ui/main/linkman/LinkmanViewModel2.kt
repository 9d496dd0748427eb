/*
 * Keeps the contact screen's state: the class list of the stored school and, for a chosen class,
 * its students. The class list loads once on creation and again whenever the log broadcaster
 * reports a school change. Each class's students are fetched on first request and kept in that
 * class object, so later calls only re-run the list toggle. The broadcaster listener is registered
 * in init and removed in onCleared.
 */
package com.dalderen.teacher.ui.main.linkman

import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.SchoolClass
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.SpUtil
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LinkmanViewModel2 : BaseViewModelMVI<BabyUiState>(BabyUiState()), LogBroadcaster.LogListener {

    init {
        LogBroadcaster.addListener(this)
        loadSchoolClasses()
    }

    override fun onLog(tag: String, data: String) {
        // Any other tag is ignored.
        if (tag == "event_teacher_change_school") {
            loadSchoolClasses()
        }
    }

    /**
     * Each successful call raises refreshListTag by one, e.g. 3 to 4, so the state differs even if
     * the toggled list compares equal.
     */
    fun loadStudents(index: Int, group: SchoolClass): Job {
        return launch({
            // Students of a class are fetched only once and cached in the group
            if (group.stuList.isEmpty()) {
                // If the server returns no students, the list stays empty and the next call
                // fetches again.
                val data = ApiClient.getClassContactPersons(group.id)
                (group.stuList as MutableList<com.dalderen.lib_yyt_commonRes.bean.Student>).addAll(data.data)
            }
            val list = uiState.value.listData.toMutableList()
            _uiState.update {
                it.copy(
                    listData = CommonUtils.toggleSchoolClass(index, group, list),
                    refreshListTag = it.refreshListTag + 1
                )
            }

        }, {})
    }

    fun loadSchoolClasses():Job {
       return launch({
            _uiState.update {
                it.copy(loadState = LoadState.Loading(), isRefreshing = true)
            }
            withContext(Dispatchers.IO) {
                // With no stored school, -1 is used and sent as the string "-1".
                val schoolId = SpUtil.getValue("schoolId", -1) as Int
                val data = ApiClient.getClassBySchool(schoolId.toString())
                _uiState.update {
                    it.copy(
                        loadState = LoadState.Success(),
                        isRefreshing = false,
                        listData = data.data.toMutableList()
                    )
                }
            }
        }, {
            // On failure, listData keeps its previous value; only the load flags change.
            _uiState.update {
                it.copy(loadState = LoadState.Fail(), isRefreshing = false)
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the registration made in init, so the broadcaster stops calling this view model
        // once it is cleared.
        LogBroadcaster.removeListener(this)
    }
}
