/*
 * Wraps Student2 records and maps them to LoginBabyBean.DataBean entries.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class MyBabyListData(val data: MutableList<Student2>) : BaseBean2() {

    /**
     * Keeps the same order with one entry per student; empty data gives an empty list.
     */
    fun toBabyBeanList(): ArrayList<LoginBabyBean.DataBean> {
        val list = ArrayList<LoginBabyBean.DataBean>()
        for (student in data) {
            list.add(student.toBabyBean())
        }
        return list
    }
}
