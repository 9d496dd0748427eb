/*
 * Turns one day's check record into UI rows by reducing each section to a status code passed to
 * BabyDayCheck.buildCheckUiData.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class CheckDayDataInfo(
    val id:Int = -1,
    val tempStatus: Int = -1,
    val temp : Float = 0f,
    val handAbnormal:List<Int> = mutableListOf(),
    val mouthAbnormal:List<Int> = mutableListOf(),
    val eyesAbnormal:List<Int> = mutableListOf(),
    val otherAbnormal:List<Int> = mutableListOf(),
){
    fun buildCheckUiData():ArrayList<BabyDayCheck>{
        val one = 1;val two = 2;val three= 3;val four =4
        val five = 5;val six = 6;val seven = 7
        // This is 0 when temp is 0f or tempStatus is -1, 1 when tempStatus is 0, and 2 otherwise;
        // temp 37.5 with tempStatus 1 gives 2.
        val temperatureEnable = if (temp == 0f) 0 else if (tempStatus == -1) 0 else if (tempStatus == 0) 1 else 2
        val temperatureValue = temp.toString()
        // Each section gives 2 if it holds a listed code and 1 if not: eyes check 1, mouth 1-4,
        // hands 1-7, other 1-6; any other code leaves 1.
        val eyeEnable = if (eyesAbnormal.contains(one)) 2 else 1
        val mouthEnable = if (mouthAbnormal.contains(one) || mouthAbnormal.contains(two) || mouthAbnormal.contains(three) || mouthAbnormal.contains(four)) 2 else 1
        val handEnable = if (handAbnormal.contains(one) || handAbnormal.contains(two) || handAbnormal.contains(three) || handAbnormal.contains(four) || handAbnormal.contains(five)|| handAbnormal.contains(six)|| handAbnormal.contains(seven)) 2 else 1
        val otherEnable = if (otherAbnormal.contains(one) || otherAbnormal.contains(two) || otherAbnormal.contains(three) || otherAbnormal.contains(four) || otherAbnormal.contains(five)|| otherAbnormal.contains(six)) 2 else 1
        return BabyDayCheck.buildCheckUiData(temperatureEnable,temperatureValue, eyeEnable, mouthEnable,handEnable,otherEnable)
    }
}
