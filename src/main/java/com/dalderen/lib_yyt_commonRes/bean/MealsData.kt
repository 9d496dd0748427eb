/*
 * Turns a list of meal keys into display items, pairing each key with a localized label read from
 * string resources.
 */
package com.dalderen.lib_yyt_commonRes.bean

import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.getString2

data class MealsData(
    val data: MutableList<String> = ArrayList()
) : BaseBean2() {
    private fun getUiName(key: String): String {
        // Keys "1" through "6" map to resource strings; any other key gets an empty label instead
        // of failing.
        return when (key) {
            "1" -> getString2(R.string.meals_key_1)
            "2" -> getString2(R.string.meals_key_2)
            "3" -> getString2(R.string.meals_key_3)
            "4" -> getString2(R.string.meals_key_4)
            "5" -> getString2(R.string.meals_key_5)
            "6" -> getString2(R.string.meals_key_6)
            else -> ""
        }
    }

    fun buildUiData(): ArrayList<MealsUi> {
        return java.util.ArrayList<MealsUi>().apply {
            // Keeps input order and size: one MealsUi per key, duplicates included.
            data.forEach { add(MealsUi(it, getUiName(it))) }
        }
    }
}
