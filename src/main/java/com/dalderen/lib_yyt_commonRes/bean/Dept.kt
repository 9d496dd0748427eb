/*
 * Describes one node in a tree of departments, members and classes: type selects the kind, and
 * children holds nested Dept nodes. getParentId chooses which parent id field applies.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class Dept(
    val name: String    = "",
    val photoPath: String="",
    val mobilephone: String="",
    val rolename: String="",
    val icon: String="",
    val id: Int=-1,

    //0 部门  1 成员  2 班级
    val type: Int   = -1,
    val children: List<Dept> = ArrayList(),
    val emcount: Int=0,
    val emplId: Int=0,
    val departmentId: Int =0,
    val deptPid: Int=0,
    var isExpand:Boolean=false
) {

    /**获取部门/班级父id
     *
     * @param isClass true 班级  false
     */
    fun getParentId(isClass: Boolean): Int {
        // Class lookups and class nodes (type 2) use deptPid; any other node, such as a member
        // (type 1), uses departmentId.
        if (isClass)
            return deptPid
        if (type == 2)
            return deptPid
        return departmentId
    }

}
