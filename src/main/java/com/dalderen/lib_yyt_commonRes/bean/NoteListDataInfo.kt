/*
 * Holds the home-school notes list records, which default to an empty list.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class NoteListDataInfo(
    val records: MutableList<NoteListDataInfoItem> = mutableListOf()
)
