/*
 * Response wrapper whose data defaults to an empty GradeHeadDataInfo, so it is never null.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class GradeHeadData(val data: GradeHeadDataInfo = GradeHeadDataInfo()) : BaseBean2() {}
