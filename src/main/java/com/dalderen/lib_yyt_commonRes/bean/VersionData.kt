package com.dalderen.lib_yyt_commonRes.bean

/**
 * <p>版本升级的class</p>
 */

class VersionData(
        val data: Version
) : BaseBean2()
