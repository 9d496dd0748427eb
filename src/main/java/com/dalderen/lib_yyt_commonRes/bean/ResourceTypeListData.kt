/*
 * Response holding resource type groups, extending BaseBean2; data defaults to empty.
 */
package com.dalderen.lib_yyt_commonRes.bean

import androidx.annotation.Keep

@Keep
data class ResourceTypeListData(
    val data: MutableList<ResourceTypeListDataGroup> = arrayListOf(),
) : BaseBean2()
