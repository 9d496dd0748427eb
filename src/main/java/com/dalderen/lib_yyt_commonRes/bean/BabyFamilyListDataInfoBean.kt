package com.dalderen.lib_yyt_commonRes.bean

/**
 * One family member of a child. relationType 1 and 2 are the parents; 0 (also the picker's
 * "other" entry) is any other relative. bindingUser is the bound app user (0: none), isInvalid 2 an
 * invitation that ran out, parentController 1 the member who manages the family.
 */
data class BabyFamilyListDataInfoBean(
    val id: Int = 0,
    val stuId: Int = 0,
    val userId: Int = 0,
    val relationType: Int = 0,
    val bindingUser: Int = 0,
    val isInvalid: Int = 0,
    val parentController: Int = 0,
    val sex: Int = 0,
    val schoolId: Int = 0,
    val classId: Int = 0,
    val status: Int = 0,
    val sort: Int = 0,
    val relationName: String = "",
    val headImg: String = "",
    val phone: String = ""
) {
    val isOther get() = relationType == 0
}
