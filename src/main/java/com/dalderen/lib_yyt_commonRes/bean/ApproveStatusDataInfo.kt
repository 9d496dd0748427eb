/*
 * Holds six pack status codes, each -1 unless given; the value 1 is named STATUS_IN_REVIEW.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ApproveStatusDataInfo(
    val pack1: Int = -1,
    val pack2: Int = -1,
    val pack3: Int = -1,
    val pack4: Int = -1,
    val pack5: Int = -1,
    val pack6: Int = -1
){
    companion object{
        const val STATUS_IN_REVIEW = 1
    }
}
