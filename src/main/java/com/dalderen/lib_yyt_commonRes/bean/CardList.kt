/*
 * Holds one student's class, identity, status, photo and signature strings with their list of Card
 * entries; every field defaults to empty, so a no-argument instance is possible.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class CardList(
    val className: String = "",
    val id: String = "",
    val classId: String = "",
    val stuName: String = "",
    val sex: String = "",
    val status: String = "",
    val photoPath: String = "",
    val signature: String = "",
    val cardList: List<Card> = mutableListOf()
)
