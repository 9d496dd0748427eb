/*
 * Describes one note record; each field has a default of -1 or an empty string.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class NoteListDataInfoItem(
    val id: Int = -1,
    val createPeople: Int = -1,
    val title: String = "",
    val content: String = "",
    val photoUrl: String = "",
    val notifyPeopleId: String = "",
    val notifyPeopleName: String = "",
    val createName: String = "",
    val createDate: String = ""
)
