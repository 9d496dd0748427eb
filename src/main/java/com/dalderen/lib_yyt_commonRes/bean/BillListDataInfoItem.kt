/*
 * Holds one bill row and turns it into display text: the due date and time as a formatted string,
 * and a status label picked from paymentStatus. For status 2, the label also depends on whether
 * the due moment has already passed.
 */
package com.dalderen.lib_yyt_commonRes.bean

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.utils.DateUtils
import com.braveren.base.util.StringResUtil

data class BillListDataInfoItem(
    //主键ID
    val id:Int=-1,
    //订单编号
    val revenueOrder:String="",
    //生成时间
    val generateTime:String="",
    //年级ID
    val gradeId:String="",
    //班级ID
    val classId:String="",
    //班级名称
    val className:String="",
    //学生姓名
    val stuName:String="",
    //到期日
    val endDate:String="",
    //到期时间
    val endTime:String="",
    //应收金额
    val amountReceivable:Double=0.0,
    //是否基础数
    val basicStatus:Int=-1,
    //收费状态:0.免费.1.截图上传中,2.待支付,3.已支付,4.自己处理
    val paymentStatus:Int=-1,
) {

    //给外部调用的信息
    fun getEndDateTime():String{
        // Both parts must be non-empty, so an empty string is returned rather than a half-filled
        // format.
        return if (endDate.isNullOrEmpty()||endTime.isNullOrEmpty())
            ""
        else
            StringResUtil.getFormattedString(R.string.format_bill_end_time,"$endDate $endTime")
    }

    fun getBasicStatusName():String{
        when(paymentStatus){
            2->{
                if (endDate.isNullOrEmpty()||endTime.isNullOrEmpty())
                    return StringResUtil.getString(R.string.bill_basic_status_1)
                // Date and time are joined with one space to fit the yyyy-MM-dd HH:mm pattern.
                val endMillis=DateUtils.parseMillis("$endDate $endTime", "yyyy-MM-dd HH:mm")
                // A due moment strictly before now gives bill_basic_status_3. A due moment equal
                // to or after now gives bill_basic_status_1.
                return if (System.currentTimeMillis()-endMillis>0)
                    StringResUtil.getString(R.string.bill_basic_status_3)
                else
                    StringResUtil.getString(R.string.bill_basic_status_1)
            }
            3->return StringResUtil.getString(R.string.bill_basic_status_1)
            4->return StringResUtil.getString(R.string.bill_basic_status_3)
            else->return ""
        }
    }
}
