/*
 * Carries a grade id and employee name, compared by value.
 */
package com.dalderen.teacher.bean.event

data class ToSetGradeLeaderEvent(
                val gradeId:Int,
                val empName:String

)
