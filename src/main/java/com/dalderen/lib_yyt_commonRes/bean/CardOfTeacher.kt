/*
 * Holds a teacher's attendance ids, face image and bind time, and turns them into a Card.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class CardOfTeacher(
    val id: String = "",
    val attendanceId: String = "",
    val attendanceOutId: String = "",
    val faceImg: String = "",
    val bindTime: String = ""
) {
    /**
     * Passes attendanceId, attendanceOutId, bindTime, Card.StatusNor and faceImg in that order, so
     * the status is always StatusNor and id is not carried over.
     */
    fun toCard(): Card {
        return Card(attendanceId, attendanceOutId, bindTime, Card.StatusNor, faceImg)
    }
}
