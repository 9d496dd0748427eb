package com.dalderen.lib_yyt_commonRes.bean

/** A school year or term to pick, under the name the bill list keeps them by. */
typealias SchoolTermYearList = SchoolTermYearListDataInfo
