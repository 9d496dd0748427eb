/*
 * Holds one family contact and builds a masked contact label from it.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class Family(
    val userId: String = "",
    val familyId: String = "",
    val familyName: String = "",
    val mobilePhone: String = "",
    val headPic: String = "",
    val relationship: String = ""
) {
    /**
     * Keeps phone characters 7 to 10, so "13800001234" gives "Mother *1234"; numbers shorter than
     * 11 characters throw.
     */
    fun buildLinkmanText(): String = relationship + " *" + mobilePhone.substring(7, 11)

}
