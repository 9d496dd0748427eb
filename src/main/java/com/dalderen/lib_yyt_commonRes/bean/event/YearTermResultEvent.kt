package com.dalderen.lib_yyt_commonRes.bean.event

/**
 * YearTermResultEvent
 * .
 * 描述  年级学期处理完毕事件
 * .
 */
class YearTermResultEvent constructor(val yearTerm: String)
