/*
 * Holds one dynamic-feed entry and derives its display fields. buildTimeDesc, doCanDelete and
 * doCanComment fill createTimeDesc, canDelete and canComment from createTime and the current
 * user's role, id, baby and level held in MainApplication's appBean, so they must run before those
 * fields are read. The like state switches between 0 and 1.
 */
package com.dalderen.lib_yyt_commonRes.bean

import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.braveren.base.util.StringResUtil

data class DynamicListDataInfo(
    val id: String = "",
    val loveNum: Int = 0,
    val shareNum: Int = 0,
    val source: Int = 0,
    val title: String = "",
    val content: String = "",
    val userId: String = "",
    val userName: String = "",
    val userPhoto: String = "",
    val createTime: String = "",//时间
    val stuId: String = "",//宝贝id
    val photoPathList: MutableList<DynamicListDataInfoPhoto> = mutableListOf(),
    val loveInfoList: MutableList<UserInfo> = mutableListOf(),//点赞用户信息
    val shareInfoList: MutableList<UserInfo> = mutableListOf(),//分享用户信息
    val list: MutableList<DynamicListDataInfoComment> = mutableListOf(),
    var state: Int = 0,//0 未点赞  1 点赞了
    val url: String = "",
    val marking: String = "",
    var userType: Int = 0,//类型 0老师 1家长
    val classIds: String = "",//班级id
    var canDelete: Boolean = false,
    var canComment: Boolean = false,
    var deleteDynamic: Boolean = false,//是否已删除
    //时间描述
    var createTimeDesc: String = "",
    var showClass: String = "",
    ) {
    private var userTypeTeacher = 0
    private val userTypeParent = 1
    /**
     * The role is read once, on first use, so this object does not see later role changes.
     */
    private val isParentApp: Boolean by lazy { CommonUtils.isParentRole() }

    fun buildTimeDesc() {
        createTimeDesc = CommonUtils.formatRelativeTime(createTime)
    }

    /**
     * In the parent app, only a parent's post by this user for the current baby can be deleted.
     * For example, userType 1 with a matching user_id and stuId equal to the baby's id gives true;
     * with no baby, stuId is compared with "".
     */
    fun doCanDelete() {
        canDelete = if (isParentApp) {
            userType == userTypeParent
                    //家长发的 && userId是本人 && 宝贝id是当前宝贝
                    && userId == MainApplication.requireInstance().appBean.user_id.toString()
                    && stuId == (MainApplication.requireInstance().appBean.baby?.id ?: "").toString()
        } else {
            // Level "4" can delete any post, level "2" any teacher post, and other levels only
            // their own teacher posts.
            val level = MainApplication.requireInstance().appBean.LEVEL
            //level==4 可删除所有动态
            level == "4" ||
                    //老师发的 && (本人发的 || level==2)
                    (userType == userTypeTeacher
                            && (userId == MainApplication.requireInstance().appBean.user_id.toString()
                            || level == "2"))
        }
    }

    /**
     * In the parent app, teacher posts are always open to comments, parent posts only for the
     * current baby, and other types never; the other app always allows comments.
     */
    fun doCanComment() {
        canComment = if (isParentApp) {
            when (userType) {
                userTypeTeacher -> true
                userTypeParent -> stuId == (MainApplication.requireInstance().appBean.baby?.id ?: "").toString()
                else -> false
            }
        } else {
            true
        }
    }

    /**
     * Returns a new list of picture URLs in photoPathList order, or an empty list when there are
     * no photos.
     */
    fun getImageUrlList(): ArrayList<String> {
        val list = ArrayList<String>()
        list.addAll(photoPathList.map { it.picUrl })
        return list
    }

    fun getShareTitle(): String {
        // Only source 1 with an empty title gets the formatted default. Otherwise the title is
        // returned as it is, even when it is empty.
        if (source == 1 && title.isEmpty()) {
            // 无标题时用用户名生成默认分享标题
            return StringResUtil.getFormattedString(R.string.format_share_dynamic_title, userName)
        }
        return title
    }

    fun isLike(): Boolean {
        return state == 1
    }

    /**
     * Any state other than 1 becomes 1, and 1 becomes 0.
     */
    fun changeLikeStatus() {
        state = if (!isLike()) 1 else 0
    }
}
