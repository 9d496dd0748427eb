package com.dalderen.lib_yyt_commonRes.bean

/**
 * The logged-in user the whole app reads (MainApplication.appBean): who they are, the school
 * chosen and its classes, the parent's children and the child chosen, and the unread counts.
 * Login and the school or child switch fill it; a new login starts from an empty one.
 */
class AppBean {
    var user_id: Int = 0
    var token: String = ""
    var login_name: String = ""
    var mobile_phone: String = ""
    var head_Pic: String = ""
    var user_face: String = ""
    var sex: Int = 0

    /** The teacher's level ("4" is the school's head). */
    var LEVEL: String = ""
    var position: String = ""
    var departmentName: String = ""
    var empId: Int = 0
    var compId: Int = 0

    /** The parent's relation to the chosen child ("第一联系人" is the first contact). */
    var relation: String = ""

    var schoolId: Int = 0
    var schoolName: String = ""
    var schoolStyle: Int = 0
    var schoolList: List<UserInfoMsgBean.DataBean.SchoolListBean> = ArrayList()
    var companyList: List<UserInfoMsgBean.DataBean.CompanyListBean> = ArrayList()
    var schoolClassList: List<SchoolClassBean.DataBean> = ArrayList()
    var classIdList: List<Int> = ArrayList()
    var userClassList: List<Int> = ArrayList()
    var userClass: List<TeacherBean.DataBean.UserClassBean> = ArrayList()
    var userKindergartenList: List<Int> = ArrayList()

    var baby: LoginBabyBean.DataBean = LoginBabyBean.DataBean()
    var babyList: List<LoginBabyBean.DataBean> = ArrayList()

    var systemMsgNum: Int = 0
    var noticeMessage: Int = 0
}
