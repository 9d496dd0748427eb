/*
 * Response wrapper carrying a BabyFamilyListDataInfoBean, defaulting to a default-constructed one.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class AddRelationData(
    val data: BabyFamilyListDataInfoBean = BabyFamilyListDataInfoBean()
) : BaseBean2()
