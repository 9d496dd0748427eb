package com.dalderen.lib_yyt_commonRes.bean

/**
 * Ids and sex default to -1 and text fields to empty, so no field is ever null.
 */
data class EmailListDataInfoItem(
    val mailId : Int = -1, //邮件id
    val sendUser : Int = -1, //发送人ID
    val sex : Int = -1, //性别
    val sendStuId : Int = -1, //学生id
    val mailType : String = "", //邮件类型
    val sendUserName : String = "", //发送人
    val mailTitle : String = "", //标题
    val mailContent : String = "", //邮件内容
    val sendTime : String = "", //发送时间
    val headPic : String = "", //头像
)
