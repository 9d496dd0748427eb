package com.dalderen.lib_yyt_commonRes.bean.event

/**
 * UpdateBabyInfoEvent
 * .
 * 描述  宝贝信息更新事件
 * .
 */
class UpdateBabyInfoEvent {
}
