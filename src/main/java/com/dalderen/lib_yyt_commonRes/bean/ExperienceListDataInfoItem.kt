/*
 * Holds one list entry; brokenTitle, brokenSummary and canDelete keep their defaults until
 * doBrokenText and doCanDelete are called.
 */
package com.dalderen.lib_yyt_commonRes.bean

import app.core.MainApplication

data class ExperienceListDataInfoItem(
    val circlesId: String = "",
    val createTime: String = "",
    val createPepole: String = "",
    val loginName: String = "",
    val headPic: String = "",
    val title: String = "",
    val summary: String = "",
    var thumbsUped: Int = 0,
    var circlesLike: Int = 0,
    var commentNum: Int = 0,
    val myAwesome: ExperienceListDataInfoItemMyAwesome = ExperienceListDataInfoItemMyAwesome(),
    var canDelete: Boolean = false, //是否允许删除
    var deleteDynamic: Boolean = false, //是否已删除
    var brokenTitle: String = "", //断行标题
    var brokenSummary: String = "", //断行内容
) {

    /**
     * Only a thumbsUped value of 1 counts as liked.
     */
    val isLike: Boolean get() = thumbsUped == 1

    fun doBrokenText() {
        brokenSummary = summary.chunked(1).joinToString(separator = "\u200B")
        brokenTitle = title.chunked(1).joinToString(separator = "\u200B")
    }

    fun doCanDelete() {
        // True when the app's LEVEL is "4" or createPepole equals the current user_id as a string.
        canDelete =
            MainApplication.getInstance().appBean.LEVEL == "4" || createPepole == MainApplication.getInstance().appBean.user_id.toString()
    }
}
