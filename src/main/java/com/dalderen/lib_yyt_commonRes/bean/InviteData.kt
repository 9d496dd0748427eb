/*
 * Response wrapper whose data defaults to an empty InviteDataInfo, so it is never null.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class InviteData(
    val data: InviteDataInfo = InviteDataInfo()

) : BaseBean2() {
}
