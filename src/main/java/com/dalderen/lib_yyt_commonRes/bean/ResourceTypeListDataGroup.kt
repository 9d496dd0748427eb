/*
 * A named resource type group with its children; type defaults to -1 when not supplied.
 */
package com.dalderen.lib_yyt_commonRes.bean

import androidx.annotation.Keep

@Keep
data class ResourceTypeListDataGroup(
    val name: String = "",
    val type: Int = -1,
    val child: MutableList<ResourceTypeListDataGroupChild> = arrayListOf(),
) {

}
