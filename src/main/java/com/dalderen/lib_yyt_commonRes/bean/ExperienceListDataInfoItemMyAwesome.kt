/*
 * Links an awesome record to an entry by circlesId; status defaults to -1.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ExperienceListDataInfoItemMyAwesome(
    val awesomeId: String = "",
    val createTime: String = "",
    val createPeople: String = "",
    val circlesId: String = "",
    val status: Int = -1
)
