package com.dalderen.lib_yyt_commonRes.bean

/**
 * 家校本首页列表
 * */
data class NoteListData(
    val data: NoteListDataInfo = NoteListDataInfo()
) : BaseBean2()
