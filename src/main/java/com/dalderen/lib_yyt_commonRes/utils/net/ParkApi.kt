/*
 * Retrofit service for school-side calls: resource classification trees, recommendations,
 * registration keys, attendance cards and face-to-card binding for students and teachers, grade
 * heads, the app menu, and a file download. The registration-key and lookup calls are GETs with
 * query maps. Every card change is a form-encoded POST returning BaseBean. The download returns
 * the body unparsed as a ResponseBody.
 */
package com.dalderen.lib_yyt_commonRes.utils.net

import com.dalderen.lib_yyt_commonRes.bean.BaseBean
import com.dalderen.lib_yyt_commonRes.bean.CardListData
import com.dalderen.lib_yyt_commonRes.bean.CardListTeacherData
import com.dalderen.lib_yyt_commonRes.bean.GradeHeadData
import com.dalderen.lib_yyt_commonRes.bean.InviteData
import com.dalderen.lib_yyt_commonRes.bean.LooKListData
import com.dalderen.lib_yyt_commonRes.bean.ResourceListData
import com.dalderen.lib_yyt_commonRes.bean.ResourceTypeListData
import com.dalderen.lib_yyt_commonRes.bean.SpeakData

import okhttp3.ResponseBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

@JvmSuppressWildcards
interface ParkApi {


    /**
     * 获取学校二级学科
     */
    @GET("standard/new/classifyandfiletree")
    suspend fun getClassifyAndFileTree(@QueryMap params: Map<String, Any?>): ResourceListData

    @GET("park/bj/recommendList")
    suspend fun getRecommendList(@QueryMap params: Map<String, Any?>): LooKListData

    /**
     * 获取学校资源分类一级一级树
     */
    @GET("standard/new/classifytree2")
    suspend fun getClassifyTree(@QueryMap params: Map<String, Any?>): ResourceTypeListData


    /**
     * 切换注册秘钥
     */
    @GET("park/emp/changeRegKey")
    suspend fun changeRegKey(@QueryMap params: Map<String, Any?>): InviteData

    /**
     * 获取注册秘钥
     */
    @GET("park/emp/getRegKey")
    suspend fun getRegKey(@QueryMap params: Map<String, Any?>): InviteData
    /**
     * This call and the four student-card POSTs right below take Map<String, Any>, so the compiler
     * keeps null values out; Retrofit throws on a null map value in any case.
     */
    @GET("park/emp/expireRegKey")
    suspend fun expireRegKey(@QueryMap params: Map<String, Any>): InviteData

    /**
     * 更换学生绑定考勤卡
     */
    @FormUrlEncoded
    @POST("park/device/bind-kq-card")
    suspend fun bindKqCard(@FieldMap map: Map<String, Any>): BaseBean
    /**
     * 绑定人脸和学生考勤卡之间的关系
     */
    @FormUrlEncoded
    @POST("park/device/bindFaceImgOnStuCard")
    suspend fun bindFaceImgOnStuCard(@FieldMap map: Map<String, Any>): BaseBean
    /**
     * 更换学生对应的考勤卡
     */
    @FormUrlEncoded
    @POST("park/device/unbind-kq-card")
    suspend fun unbindKqCard(@FieldMap map: Map<String, Any>): BaseBean
    /**
     * 挂失学生考勤卡
     */
    @FormUrlEncoded
    @POST("park/device/loss-kq-card")
    suspend fun lossKqCard(@FieldMap map: Map<String, Any>): BaseBean

    @GET("park/device/stu-kq-info")
    suspend fun getStuKqInfo(@QueryMap params: Map<String,Any?>):CardListData

    /**
     * 获取老师考勤信息
     */
    @GET("park/device/teacher-kq-info")
    suspend fun getTeacherKqInfo(@QueryMap params: Map<String,Any?>):CardListTeacherData

    @GET("park/ClassManagements/gradeHeadList")
    suspend fun getGradeHeadList(@QueryMap params: Map<String, Any?>):GradeHeadData


    /**
     * 新增与修改教师自己考勤机绑定考勤卡
     */
    @FormUrlEncoded
    @POST("park/device/insertTeacherKqCardSelf")
    suspend fun insertTeacherKqCardSelf(@FieldMap map: Map<String, Any?>):BaseBean


    /**
     * 获取老师的app常用菜单
     */
    @GET("park/menu/get-app-menu-scored")
    suspend fun getAppMenuScored(@QueryMap params: Map<String, Any?>):SpeakData

    /**
     * 删除老师自己考勤机绑定考勤卡
     */
    @FormUrlEncoded
    @POST("park/device/unbindTeacherKqCardSelf")
    suspend fun unbindTeacherKqCardSelf(@FieldMap map: Map<String, Any?>):BaseBean

    /**
     * 绑定教师人脸和考勤卡之间的关系
     */
    @FormUrlEncoded
    @POST("park/device/bindFaceImgOnTeacherCard")
    suspend fun bindFaceImgOnTeacherCard(@FieldMap map: Map<String, Any?>):BaseBean

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody

}
