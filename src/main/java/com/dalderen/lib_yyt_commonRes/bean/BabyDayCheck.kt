package com.dalderen.lib_yyt_commonRes.bean

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.braveren.base.util.StringResUtil
import com.dalderen.lib_yyt_commonRes.R

/**
 * One item of a child's morning check as the index screen shows it: an icon and a word, red when
 * the part was found abnormal.
 */
data class BabyDayCheck(
    val iconResId: Int,
    val name: String,
    val nameStyle: TextStyle
) {
    companion object {
        private val normalStyle = TextStyle(fontSize = 13.sp, color = Color(0xFF333333))
        private val exceptionStyle = TextStyle(fontSize = 13.sp, color = Color(0xFFF5454F))

        /**
         * Each state is 1 (normal) or 2 (abnormal); any other value (0, -1: not checked) leaves
         * the item out. The temperature item shows the measured value.
         */
        fun buildCheckUiData(
            tempState: Int,
            tempValue: String,
            eyeState: Int,
            mouthState: Int,
            handState: Int,
            otherState: Int
        ): ArrayList<BabyDayCheck> {
            val list = arrayListOf<BabyDayCheck>()
            if (tempState == 1 || tempState == 2) {
                list.add(check(tempState, R.drawable.ic_check_temp, R.drawable.ic_check_temp_x, "$tempValue℃"))
            }
            add(list, eyeState, R.drawable.ic_check_eye, R.drawable.ic_check_eye_x, R.string.eye_status_normal, R.string.eye_status_exception)
            add(list, mouthState, R.drawable.ic_check_mouth, R.drawable.ic_check_mouth_x, R.string.mouth_status_normal, R.string.mouth_status_exception)
            add(list, handState, R.drawable.ic_check_hand, R.drawable.ic_check_hand_x, R.string.hand_status_normal, R.string.hand_status_exception)
            add(list, otherState, R.drawable.ic_check_other, R.drawable.ic_check_other_x, R.string.other_status_normal, R.string.other_status_exception)
            return list
        }

        private fun add(list: ArrayList<BabyDayCheck>, state: Int, icon: Int, iconException: Int, normal: Int, exception: Int) {
            if (state == 1 || state == 2) {
                list.add(check(state, icon, iconException, StringResUtil.getString2(if (state == 2) exception else normal)))
            }
        }

        private fun check(state: Int, icon: Int, iconException: Int, name: String) =
            if (state == 2) BabyDayCheck(iconException, name, exceptionStyle) else BabyDayCheck(icon, name, normalStyle)
    }
}
