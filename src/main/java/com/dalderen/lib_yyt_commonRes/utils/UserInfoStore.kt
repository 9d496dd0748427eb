package com.dalderen.lib_yyt_commonRes.utils

import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.bean.School
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassData
import com.dalderen.lib_yyt_commonRes.bean.Student2
import com.dalderen.lib_yyt_commonRes.bean.TeacherBean
import com.dalderen.lib_yyt_commonRes.bean.UserInfoLogin
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean
import json.JsonUtilHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The logged-in user as the screens observe it (loginStateFlow) and as the app reads it
 * (MainApplication.appBean): the user info the server sent, the school chosen and the child
 * chosen. The user info is kept in the preferences ("userInfo", with "schoolId" and
 * "student_id"), so loadSchool restores the user after the app restarts.
 */
object UserInfoStore {

    private val state = MutableStateFlow(UserInfoLogin())

    val loginStateFlow: StateFlow<UserInfoLogin> = state

    /** Takes the server's user info: who the user is, their schools and companies, the service phone. */
    @JvmStatic
    fun saveUserInfo(bean: UserInfoMsgBean) {
        val data = bean.data ?: return
        SpUtils.saveUserInfo(JsonUtilHolder.toJson(bean))
        val appBean = MainApplication.getInstance().appBean
        data.userInfo?.let { user ->
            appBean.user_id = user.userId
            appBean.login_name = user.loginName.orEmpty()
            appBean.mobile_phone = user.mobilePhone.orEmpty()
            appBean.head_Pic = user.headPic.orEmpty()
            appBean.user_face = user.userFace.orEmpty()
            appBean.sex = user.sex
            appBean.LEVEL = user.level.orEmpty()
            appBean.position = user.position.orEmpty()
            appBean.departmentName = user.departmentName.orEmpty()
            appBean.empId = user.empId
            appBean.relation = user.relation.toString()
            state.value = state.value.copy(
                userId = user.userId.toString(),
                loginName = user.loginName.orEmpty(),
                headPic = user.headPic.orEmpty(),
                level = user.level.orEmpty(),
                roleName = user.roleName.orEmpty(),
                sex = user.sex,
                age = user.age
            )
        }
        data.schoolList?.let { schools ->
            appBean.schoolList = schools
            appBean.userKindergartenList = schools.map { it.schoolId }
        }
        data.companyList?.let { appBean.companyList = it }
        CommonUtils.servicePhone = data.servicePhone.orEmpty()
    }

    /** Takes the user info and makes the school the one the app works in. */
    @JvmStatic
    fun selectSchool(bean: UserInfoMsgBean, school: UserInfoMsgBean.DataBean.SchoolListBean) {
        saveUserInfo(bean)
        val appBean = MainApplication.getInstance().appBean
        appBean.schoolId = school.schoolId
        appBean.schoolName = school.schoolName.orEmpty()
        appBean.schoolStyle = school.schoolStyle
        appBean.compId = school.companyId
        SpUtils.putValue("schoolId", school.schoolId)
        state.value = state.value.copy(currentSchool = School.build(school))
    }

    /**
     * Restores the stored user in the school of that id (or the first school when the user has
     * none of that id); nothing happens when no user info is stored.
     */
    @JvmStatic
    fun loadSchool(schoolId: Int) {
        val json = SpUtils.getValue("userInfo", "") as String
        if (json.isEmpty()) return
        val bean = JsonUtilHolder.fromJson(json, UserInfoMsgBean::class.java) ?: return
        val schools = bean.data?.schoolList.orEmpty()
        val school = schools.firstOrNull { it.schoolId == schoolId } ?: schools.firstOrNull()
        if (school == null) saveUserInfo(bean) else selectSchool(bean, school)
    }

    /** The teacher's classes in the chosen school (the login classes), as the class screens read them. */
    @JvmStatic
    fun saveClasses(classes: SchoolClassData) {
        val appBean = MainApplication.getInstance().appBean
        appBean.userClass = classes.data.map {
            TeacherBean.DataBean.UserClassBean().apply { classId = it.id; className = it.className; kindergartenId = appBean.schoolId }
        }
    }

    /** The parent's chosen child; remembered ("student_id") for the next start. */
    @JvmStatic
    fun saveStudent(student: Student2) {
        SpUtils.putValue("student_id", student.id)
        state.value = state.value.copy(currentStudent = student)
    }
}
