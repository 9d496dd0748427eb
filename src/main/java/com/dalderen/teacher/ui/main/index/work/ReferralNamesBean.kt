package com.dalderen.teacher.ui.main.index.work

/**
 * 资讯分类的名字（首次加载时由 [ReferralsViewModel.referralNames] 保存），交给资讯搜索。
 */
typealias ReferralNamesBean = List<String>
