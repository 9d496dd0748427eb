/*
 * Holds the workbench home data: schedule, notices, common menu icons, carousel slides, to-do
 * items and messages, each defaulting to empty when not supplied.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class WorkDataInfo(
    val schedule: List<ScheduleBean> = ArrayList(), // 我的日程
    val newAffiche: List<NewAfficheBean> = ArrayList(), // 通知公告
    val myMenu: List<MenuBean> = ArrayList(), // 常用图标
    val viewpager: List<ViewpagerBean> = ArrayList(), // 轮播图
    val commission: List<BackLogBean> = ArrayList(), // 我的待办
    val message: MessageBean = MessageBean() // 我的消息
)
