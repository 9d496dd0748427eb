package com.dalderen.lib_yyt_commonRes.bean

/**
 * The parent index page's menu entries and banners.
 */
data class ParentIndexMenuData(
    val data: ParentIndexMenuDataInfo = ParentIndexMenuDataInfo()
) : BaseBean2()

data class ParentIndexMenuDataInfo(
    val menu: List<MenuBean> = arrayListOf(),
    val banner: List<ParentIndexBanner> = arrayListOf()
)
