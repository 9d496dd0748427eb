/*
 * Event pairing a Version object with an isCancel flag; no behavior.
 */
package com.dalderen.lib_yyt_commonRes.bean.event

import com.dalderen.lib_yyt_commonRes.bean.Version

class UpdateEvent constructor(
    val version: Version,
    val isCancel: Boolean,
) {

}
