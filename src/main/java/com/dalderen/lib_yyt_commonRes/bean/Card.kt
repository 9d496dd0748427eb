/*
 * Holds one card record; the companion object lists the string codes its status field uses.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class Card(
	val attendanceId: String = "",
	val attendanceOutId: String = "",
	val dateStr: String = "",
	/**状态：0正常；1锁定；2挂失；*/
	val status: String = "",
	val faceImg: String = "",
) {
	companion object {
		val StatusNor = "0"
		val StatusLocked = "1"
		val StatusLoss = "2"
	}
}
