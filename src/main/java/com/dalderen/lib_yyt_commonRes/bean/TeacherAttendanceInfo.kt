/*
 * Holds a teacher's leave periods, clock-in change records and approval histories keyed by node
 * number, and turns a list of per-node statuses into display entries. initStatus appends to
 * statusList without clearing it, so a second call adds a second set of entries. Records and
 * approvals are looked up through findUpdateRecord and getApproveList.
 */
package com.dalderen.lib_yyt_commonRes.bean

import androidx.compose.ui.graphics.Color
import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.StringResUtil
import ui.palette.ColorPalette

data class TeacherAttendanceInfo(
    val leaveTimeCollectionList: MutableList<TeacherAttendanceInfoLeave> = mutableListOf(),
    val updateClockRecordList: MutableList<TeacherAttendanceInfoUpdate> = mutableListOf(),
    val updateClockApproveMap: Map<String, List<TeacherAttendanceInfoApprove>> = hashMapOf(),
) {
    val statusList: MutableList<TeacherAttendanceStatus> = mutableListOf()

    fun findUpdateRecord(number: Int): TeacherAttendanceInfoUpdate? = updateClockRecordList.find { it.updateClockInTimeNode == number }

    fun getApproveList(node: Int): List<TeacherAttendanceInfoApprove> {
        // Takes a 0-based node index and shifts it to the 1-based map key, so node 0 reads key
        // "1"; a missing key gives an empty list.
        return updateClockApproveMap.getOrDefault((node + 1).toString(), emptyList())
    }

    // Builds one status entry per clock-in node; approval map keys are 1-based node numbers
    fun initStatus(nodeStatus: MutableList<Int>, isTeacherSelf: Boolean) {
        nodeStatus.forEachIndexed { index, status ->
            val nodeNumber = index + 1
            // A status of 0 picks Swatch37 as the time colour; any other value picks Swatch31.
            val isDrawableBackgroundRed = status == 0
            val backgroundColor = if (isDrawableBackgroundRed) {
                ColorPalette.Swatch37
            } else ColorPalette.Swatch31

            var tip = ""
            var color = Color.Black
            val lastApprove = updateClockApproveMap[nodeNumber.toString()]?.lastOrNull()
            lastApprove?.let {
                val isUpdate = it.approveStatus == 2
                tip = StringResUtil.getString(if (isUpdate) R.string.attendance_status_update else R.string.attendance_status_apply)
                color = if (isUpdate) ColorPalette.Swatch33 else ColorPalette.Swatch30
            }
            // The button shows for a non-zero status on the teacher's own record unless the latest
            // approval status is 1 or 2. For example, status 1 with a last approval status of 0
            // shows it and replaces the tip and colour set above.
            val showUpdateButton = !isDrawableBackgroundRed && isTeacherSelf &&
                    (lastApprove == null ||
                            lastApprove.approveStatus == -2 ||
                            lastApprove.approveStatus == -3 ||
                            (lastApprove.approveStatus != 1 && lastApprove.approveStatus != 2))
            if (showUpdateButton) {
                tip = StringResUtil.getString(R.string.attendance_status_update_button)
                color = ColorPalette.Swatch98
            }

            statusList.add(TeacherAttendanceStatus(name = tip, color = color, timeColor = backgroundColor, isClickUpdate = showUpdateButton))
        }
    }
}
