/*
 * Response wrapper carrying an ApproveStatusDataInfo, defaulting to a default-constructed one.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ApproveStatusData(
    val data: ApproveStatusDataInfo = ApproveStatusDataInfo()
) : BaseBean2()
