package com.dalderen.lib_yyt_commonRes.utils

import com.dalderen.lib_yyt_commonRes.bean.Dept
import org.junit.Assert.assertEquals
import org.junit.Test

/** The contacts' department tree, flattened into the list the screens show. */
class DeptTreeTest {

    @Test
    fun openingAndClosingADepartment() {
        val teacher = Dept(name = "王老师", type = 1)
        val group = Dept(name = "小班组", type = 0, children = listOf(teacher))
        val office = Dept(name = "教务处", type = 0, children = listOf(group, Dept(name = "李老师", type = 1)))
        val other = Dept(name = "后勤", type = 0)
        val list = mutableListOf<Any?>(office, other)

        CommonUtils.toggleDept(true, 0, office, list)
        assertEquals(listOf("教务处", "小班组", "李老师", "后勤"), list.map { (it as Dept).name })
        CommonUtils.toggleDept(true, 1, group, list)
        assertEquals(listOf("教务处", "小班组", "王老师", "李老师", "后勤"), list.map { (it as Dept).name })

        // closing the office takes its whole open subtree out, and the group is closed with it
        CommonUtils.toggleDept(true, 0, office, list)
        assertEquals(listOf("教务处", "后勤"), list.map { (it as Dept).name })
        CommonUtils.toggleDept(true, 0, office, list)
        assertEquals(listOf("教务处", "小班组", "李老师", "后勤"), list.map { (it as Dept).name })
    }
}
