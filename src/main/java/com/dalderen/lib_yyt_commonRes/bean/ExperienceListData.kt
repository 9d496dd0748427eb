/*
 * Wraps the list payload under data, defaulting to an empty holder.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ExperienceListData(
    val data: ExperienceListDataInfo = ExperienceListDataInfo()
) : BaseBean2()
