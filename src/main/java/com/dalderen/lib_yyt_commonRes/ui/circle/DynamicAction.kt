package com.dalderen.lib_yyt_commonRes.ui.circle

import com.dalderen.lib_yyt_commonRes.bean.DynamicListDataInfo
import com.dalderen.lib_yyt_commonRes.bean.DynamicListDataInfoComment

/**
 * 动态相关的用户交互意图 (MVI)
 */
sealed class DynamicAction {
    /** 进入添加/编辑动态页面 */
    data object ToAddDynamic : DynamicAction()

    /** 点击某用户 */
    class ClickUser(val userId: String, val userName: String) : DynamicAction()

    /** 查看图片 */
    class ShowImages(val urlListJson: String) : DynamicAction()

    /** 从动态中查看图片 */
    class ClickImage(val item: DynamicListDataInfo, val position: Int) : DynamicAction()

    /** 点击动态 */
    class ClickDynamic(val dynamic: DynamicListDataInfo) : DynamicAction()

    /** 点击评论 */
    class ClickComment(val dynamic: DynamicListDataInfo, val comment: DynamicListDataInfoComment) : DynamicAction()

    /** 删除动态 */
    class ClickDelete(val dynamic: DynamicListDataInfo) : DynamicAction()

    /** 编辑动态 */
    class ClickEdit(val dynamic: DynamicListDataInfo) : DynamicAction()

    /** 分享动态 */
    class ClickShare(val dynamic: DynamicListDataInfo) : DynamicAction()

    /** 查看动态所属班级 */
    class ClickShowClass(val dynamic: DynamicListDataInfo) : DynamicAction()

    /** 回复评论 */
    class ClickReply(val dynamic: DynamicListDataInfo, val comment: DynamicListDataInfoComment) : DynamicAction()

    /** 点赞动态 */
    class ClickLike(val dynamic: DynamicListDataInfo) : DynamicAction()

    /** 点击头部切换图片 */
    data object ClickChangeCover : DynamicAction()
}
