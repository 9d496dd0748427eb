/*
 * Wraps a list of classes and converts it to SchoolClassBean.DataBean items.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class SchoolClassData(
    val data: List<SchoolClass> = ArrayList()
) : BaseBean2() {
    /**
     * Copies only id and className; the students and icon are dropped.
     */
    fun dataToSchoolClassBean() = data.map { SchoolClassBean.DataBean().apply {
        id = it.id
        className = it.className
    } }
}
