package com.dalderen.lib_yyt_commonRes.ui.experience

import com.dalderen.lib_yyt_commonRes.bean.ExperienceListDataInfoItem

/**
 * 经验列表页意图密封类
 *
 * 封装用户在经验列表页面的所有交互行为，便于统一分发和处理。
 * 内部消化意图由 ViewModel.dispatch 自主处理，外部通过回调接收。
 *
 * @property OpenComment 打开评论输入框
 * @property ToggleLike 切换点赞状态
 * @property ShowDeleteTip 显示删除提示
 * @property OpenUrl 打开外部页面
 */
sealed class ExperienceIntent {
    /**
     * Only this intent reaches the callbackAction given to dispatch; the ViewModel handles the
     * other three itself.
     */
    class OpenUrl(val url: String) : ExperienceIntent()
    class OpenComment(val dynamic: ExperienceListDataInfoItem) : ExperienceIntent()
    class ToggleLike(val dynamic: ExperienceListDataInfoItem) : ExperienceIntent()
    class ShowDeleteTip(val dynamic: ExperienceListDataInfoItem) : ExperienceIntent()
}
