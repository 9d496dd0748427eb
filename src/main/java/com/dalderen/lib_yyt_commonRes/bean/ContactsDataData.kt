/*
 * Holds the top-level Dept list for ContactsData, empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ContactsDataData(
    val data: List<Dept> = ArrayList(),
)
