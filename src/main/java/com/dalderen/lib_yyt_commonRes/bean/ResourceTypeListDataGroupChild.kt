/*
 * One child entry of a resource type group, with a string id and standName.
 */
package com.dalderen.lib_yyt_commonRes.bean

import androidx.annotation.Keep

@Keep
data class ResourceTypeListDataGroupChild(
    val id: String = "",
    val standName: String = "",
) {
}
