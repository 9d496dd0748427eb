/*
 * Declares the Retrofit service for the family-side backend, where each method maps to one
 * relative endpoint path and returns an RxJava 1 Observable of a bean parsed by Gson.
 * NetworkClient.getApi builds the implementation against its base URL and its OkHttp client, whose
 * interceptor adds the common headers and the stored token to every call made through here. GET
 * methods send their arguments as URL query parameters, while methods marked FormUrlEncoded post
 * them as a form body. No request is sent until the returned Observable is subscribed, and each
 * subscription sends a request of its own.
 */
package app.family.net;

import com.dalderen.family.bean.AddRelationBean;
import com.dalderen.teacher.bean.ApprovalDetailsBean;
import com.dalderen.teacher.bean.ApprovalPersonBean;
import com.dalderen.family.bean.ApprovlaNoticeDataBean;
import com.dalderen.family.bean.BabyFamilyListBean;
import com.dalderen.family.bean.BabyHealthDetailsBean;
import com.dalderen.family.bean.BabyHistoryBean;
import com.dalderen.family.bean.BabySchoolBean;
import com.dalderen.teacher.bean.CampusScheduleInfoBean;
import com.dalderen.teacher.bean.ClassListBean;
import com.dalderen.family.bean.CommentDetailsBean;
import com.dalderen.family.bean.DynamicDetailsBean;
import com.dalderen.family.bean.FamilyFaceListBean;
import com.dalderen.family.bean.FamilyPhoneBean;
import com.dalderen.family.bean.HealthStudentBean;
import com.dalderen.family.bean.HomeWorkDetailsMsgBean;
import com.dalderen.family.bean.HomeWorkListBean;
import com.dalderen.family.bean.HomeWorkRankBean;
import com.dalderen.teacher.bean.MealsBean;
import com.dalderen.family.bean.LinkmanDataBean;
import com.dalderen.family.bean.MsgNotifiactionBean;
import com.dalderen.family.bean.MsgNotificationDetailBean;
import com.dalderen.family.bean.MyApprovalListData;
import com.dalderen.family.bean.MyCardListBean;
import com.dalderen.family.bean.OrderDetailsBean;
import com.dalderen.family.bean.OrderListBean;
import com.dalderen.family.bean.PartyBannerBean;
import com.dalderen.family.bean.PartyDynamicBean;
import com.dalderen.teacher.bean.PartyMemberBean;
import com.dalderen.teacher.bean.PartyPlacardBean;
import com.dalderen.family.bean.PayMsgBean;
import com.dalderen.family.bean.PhotoRankBean;
import com.dalderen.family.bean.ProjectTollBean;
import com.dalderen.family.bean.RecipeDetailsBean;
import com.dalderen.family.bean.RelevanceGardenBean;
import com.dalderen.family.bean.SchoolRecipeImgBean;
import com.dalderen.family.bean.SecondMenuBeans;
import com.dalderen.family.bean.SmsInviteListBean;
import com.dalderen.family.bean.StatistisBean;
import com.dalderen.family.bean.StudentCommentBean;
import com.dalderen.family.bean.StudentStatusBean;
import com.dalderen.family.bean.StudentStatusInfoBean;
import com.dalderen.family.bean.SubmitApprovalBean;
import com.dalderen.family.bean.TeacherCircleRankBean;
import com.dalderen.family.bean.TeacherDetil;
import com.dalderen.family.bean.VacateTypeBean;
import com.dalderen.qltbus.bean.LoginBean;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The relative paths have no leading slash, so Retrofit appends them to the path of the base URL
 * set in NetworkClient rather than replacing it. A List parameter annotated Field or Query goes
 * out as one repeated key per element, so an empty list sends no pair for that key. A null String
 * or boxed Integer argument is likewise left out of the request rather than sent as text.
 */
public interface FamilyApi {

    /**
     * Fetches the logged-in student's details for one school as a GET with a schoolId query
     * parameter. Because schoolId is a primitive int it is always sent, so 0 still goes out as
     * schoolId=0 rather than being left off. The response is parsed into LoginBabyBean from the
     * common resource package, not from the family bean package.
     */
    @GET("api/yey/baseClass/getLoginStuInfo")
    Observable<LoginBabyBean> getLoginBabyInfo(@Query("schoolId")int schoolId);

    /**
     * 获取宝贝列表
     */
    @GET("api/login/park/login/get/school")
    Observable<BabySchoolBean> getBabySchool(@Query("prove")String prove);

    /**
     * This returns a plain ResultBean, whereas register2 returns a LoginBean.
     */
    @FormUrlEncoded
    @POST("api/login/park/login/register")
    Observable<ResultBean> register(@Field("mobilePhone")String mobilePhone,
                                    @Field("password")String password,
                                    @Field("loginName")String loginName,
                                    @Field("prove")String prove,
                                    @Field("schoolId")int schoolId);

    /**
     * Unlike register, this variant carries an SMS code and a type instead of a password and a
     * login name, and its response is parsed as a LoginBean. The type field is a String here,
     * while sendLoginSms sends its type as an int. Both end up as text in the form body, so 1 and
     * "1" produce the same pair type=1.
     */
    @FormUrlEncoded
    @POST("api/login/park/login/register2")
    Observable<LoginBean> register2(@Field("mobilePhone")String mobilePhone,
                                    @Field("code")String code,
                                    @Field("type")String type,
                                    @Field("prove")String prove,
                                    @Field("schoolId")int schoolId);

    /**
     * 前台发送短信接口
     */
    @FormUrlEncoded
    @POST("api/login/park/login/sendSms")
    Observable<ResultBean> sendLoginSms(@Field("mobilePhone")String mobilePhone,
                                        @Field("type")int type,
                                        @Field("captchaVerification")String captchaVerification);

    /**
     * Posts only the phone number and the code, and returns a plain ResultBean. resetPassword
     * sends the code again together with the new password under the same mobilePhone key. A caller
     * that checks the code here first must therefore keep it for that second request.
     */
    @FormUrlEncoded
    @POST("api/login/park/login/validate/code")
    Observable<ResultBean> validateSmsCode(@Field("mobilePhone")String mobilePhone,
                                           @Field("code")String code);

    /**
     * The SMS code travels in the same request as the new password.
     */
    @FormUrlEncoded
    @POST("api/login/park/login/updatePasswordByCode")
    Observable<ResultBean> resetPassword(@Field("mobilePhone")String mobilePhone,
                                         @Field("password")String password,
                                         @Field("code")String code);

    /**
     * Sends the chosen options as a repeated selectId field, one pair per list element. A list
     * holding "3" and "7" becomes selectId=3&selectId=7, and an empty list sends no selectId at
     * all. The user key is user_id in snake case, as in getMessageDetails and readUnread, not the
     * userId used by most other endpoints.
     */
    @FormUrlEncoded
    @POST("api/yey/nmessage/selectVote")
    Observable<ResultBean> submitVote(@Field("user_id")int userId,
                                      @Field("id")int id,
                                      @Field("selectId")List<String> selectId);


    /**
     * Posts all five profile fields in one form body. A null headPic, userSignature, mobilePhone
     * or loginName is dropped from the body. sex is a primitive int and is always present, so
     * every call sets it; passing 0, for example, sends sex=0.
     */
    @FormUrlEncoded
    @POST("api/login/park/acount/updateUserInfo")
    Observable<ResultBean> updateUserInfo(@Field("headPic")String headPic,
                                          @Field("userSignature")String userSignature,
                                          @Field("sex")int sex,
                                          @Field("mobilePhone")String mobilePhone,
                                          @Field("loginName")String loginName);
    /**
     * Posts prove together with schoolId, the same two keys that register and register2 send.
     * getBabySchool sends prove alone, and as a query parameter rather than a form field.
     */
    @FormUrlEncoded
    @POST("api/yey/fast/relatedFamily")
    Observable<ResultBean> relateFamily(@Field("prove")String prove,
                                        @Field("schoolId")int schoolId);


    /**
     * 生成缴费项目
     */
    @FormUrlEncoded
    @POST("api/yey/finances/createRevenueProject")
    Observable<ResultBean> createRevenueProject(@Field("kindergarten_id")int  kindergarten_id,
                                                @Field("rp_name")String rp_name,
                                                @Field("revenue_num")String  revenue_num,
                                                @Field("start_time")String  start_time,
                                                @Field("stop_time")String  stop_time,
                                                @Field("create_id")int create_id,
                                                @Field("isitrefundable")int isitrefundable,
                                                @Field("unitprice")String unitprice,
                                                @Field("projectId")int feeProjectId);

/**
 * 获取流水列表
 * **/
    @GET("api/yey/chargeOrder/getJzBillProject")
    Observable<OrderListBean> getOrderList(@Query("schoolId")int schoolId,@Query("type")int type);

    /**
     * 获取缴费项目
     */
    @FormUrlEncoded
    @POST("api/yey/finances/getRevenueProject")
    Observable<ProjectTollBean> getRevenueProject(@Field("level")String level,
                                            @Field("kindergartenId")List<Integer> kindergartenId);

    /**
     * 订单详情接口
     */
    @FormUrlEncoded
    @POST("api/yey/chargeOrder/getBillProject")
    Observable<OrderDetailsBean> getBillProject(@Field("orderId")int  orderId);

    /**
     * userId is a boxed Integer, so passing null leaves the userId pair out of the form instead of
     * sending a number. selectById's babyId and selectGrade's classId are boxed the same way.
     * queryFamilyNotBinding's type is a boxed query parameter and is likewise omitted on null.
     */
    @FormUrlEncoded
    @POST("api/yey/class/selectByRole")
    Observable<ClassListBean> getClassesByRegisterClass(@Field("userId")Integer userId);

    /**
     * 插入家庭成员信息
     */
    @GET("api/yey/relation/insertRelation")
    Observable<AddRelationBean> insertRelation(@Query("stuId")int stuId, @Query("relationName")String relationName);


    /**
     * 获取未绑定成员
     */
    @GET("api/yey/relation/queryNotBinding")
    Observable<SmsInviteListBean> queryFamilyNotBinding(@Query("stuId")int stuId,@Query("type")Integer type);

    /**
     * 班级圈动态明细
     */
    @GET("api/yey/party/dynamic")
    Observable<PartyDynamicBean> partyDynamic(@Query("schoolId")int schoolId, @Query("type")int type,
                                              @Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    /**
     * 获取动态详情
     */
    @GET("api/yey/party/oneDynamic")
    Observable<DynamicDetailsBean> getOneDynamic(@Query("id")int id);


    /**
     * Sends schoolId under the same key as partyDynamic, partyPlacard and partyMember.
     */
    @GET("api/yey/party/banner")
    Observable<PartyBannerBean> partyBanner(@Query("schoolId")int schoolId, @Query("type")int type);

    /**
     * Paging order is pageNum then pageSize, but getHomeWorkList
     * takes them in the reverse order. Both are ints, so a swap still compiles.
     */
    @GET("api/yey/party/placard")
    Observable<PartyPlacardBean> partyPlacard(@Query("schoolId")int schoolId, @Query("type")int type,
                                              @Query("pageNum")int pageNum, @Query("pageSize")int pageSize);


    /**通过id获取评论接口
     */
    @GET("api/yey/newHomeWork/getCommentHomeworkInfo")
    Observable<CommentDetailsBean> getCommentHomeworkInfo(@Query("id")int id);



    /**
     * Same keys and paging order as partyPlacard: schoolId, then pageNum, then pageSize.
     */
    @GET("api/yey/party/member")
    Observable<PartyMemberBean> partyMember(@Query("schoolId")int schoolId, @Query("type")int type,
                                            @Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

    /**
     * A GET that sends schoolId and a numeric method code. uploadPaymentVoucher posts a method
     * field of the same int type and also parses its response into PayMsgBean, so one bean type
     * serves both the lookup and the upload result.
     */
    @GET("api/yey/chargeOrder/getPaymentMethod")
    Observable<PayMsgBean> getPaymentMethod(@Query("schoolId")int schoolId,@Query("method")int method);

    /**
     * Form-posts the order id, the method code and the voucher. The voucher is one String field,
     * not a multipart file part, so whatever the caller holds must already be text. Form encoding
     * percent-escapes the value, so characters such as & or = inside it do not split the field.
     */
    @FormUrlEncoded
    @POST("api/yey/chargeOrder/uploadPaymentVoucher")
    Observable<PayMsgBean> uploadPaymentVoucher(@Field("orderId")int orderId,
                                                @Field("method")int method,
                                                @Field("voucher")String voucher);


    /**
     * 获取宝贝通知详情
     */
    @FormUrlEncoded
    @POST("api/yey/nmessage/readNMessage")
    Observable<MsgNotificationDetailBean> getMessageDetails(@Field("user_id")int user_id,
                                                            @Field("id")int id);


    /**
     * 获取通知列表
     */
    @FormUrlEncoded
    @POST("api/yey/nmessage/readUnread")
    Observable<MsgNotifiactionBean> readUnread(@Field("user_id")int user_id,
                                               @Field("schoolId")int schoolId,
                                               @Field("type")int type,
                                               @Field("Pages")int Pages);






    /**
     * 查询系统待办通知
     */
    @FormUrlEncoded
    @POST("api/yey/notice/getApprovalNotice")
    Observable<ApprovlaNoticeDataBean> getApprovalNotice(@Field("userId")int userId,
                                                         @Field("pageNum")int pageNum, @Field("pageSize")int pageSize);


    /**
     * 查询流程详情
     */
    @FormUrlEncoded
    @POST("api/shenpi/approval/approvalDetail")
    Observable<ApprovalDetailsBean> approvalDetail(@Field("processInstanceId")String processInstanceId);

    /**
     * 查询流程
     */
    @FormUrlEncoded
    @POST("api/shenpi/approval/myProcess")
    Observable<MyApprovalListData> myProcess(@Field("userId")int userId,
                                             @Field("datasetType")int datasetType,@Field("pageNum")int pageNum, @Field("pageSize")int pageSize);

    /**
     * 提交请假申请
     */
    @FormUrlEncoded
    @POST("api/yey/babyAttendance/addApproval")
    Observable<SubmitApprovalBean> submitFlowApplication(@Field("stuId")int stuId,
                                                         @Field("stuName")String stuName,
                                                         @Field("classId")int classId,
                                                         @Field("className")String className,
                                                         @Field("type")int type,
                                                         @Field("startDate")String startDate,
                                                         @Field("endDate")String endDate,
                                                         @Field("times")String times,
                                                         @Field("content")String content,
                                                         @Field("photos")List<String> photos
    );

    /**
     * 获取审批人
     */
    @FormUrlEncoded
    @POST("api/shenpi/approval/getProcessPeopleList")
    Observable<ApprovalPersonBean> getProcessPeopleList(@Field("schoolId")int schoolId,
                                                        @Field("classId")int classId);

    /**
     * 处理审批人审批
     */
    @FormUrlEncoded
    @POST("api/shenpi/approval/approvalTask")
    Observable<ResultBean> approvalTask(@Field("userId")int userId,@Field("taskId")String taskId, @Field("approvalStatus")String approvalStatus, @Field("comment")String comment);


    /**
     * 班级圈互动/点赞排行
     */
    @FormUrlEncoded
    @POST("api/yey/activeCount/activeRank")
    Observable<StatistisBean> activeRank(@Field("schoolId")int schoolId,
                                                         @Field("type")int type,
                                                         @Field("status")int status);
    /**
     * 教师圈内容排行
     */
    @FormUrlEncoded
    @POST("api/yey/activeCount/getCirclesRank")
    Observable<TeacherCircleRankBean> getCirclesRank(@Field("kindergartenId")int kindergartenId,
                                                         @Field("selectTime")String selectTime);
    /**
     * 家长圈评论排行
     */
    @FormUrlEncoded
    @POST("api/yey/activeCount/getCommentStudentRank")
    Observable<StudentCommentBean> getCommentStudentRank(@Field("kindergartenId")int kindergartenId,
                                                         @Field("selectTime")String selectTime);


    /**
     * 照片排行
     */
    @FormUrlEncoded
    @POST("api/yey/activeCount/getPhotoRank")
    Observable<PhotoRankBean> getPhotoRank(@Field("kindergartenId")int kindergartenId,
                                           @Field("selectTime")String selectTime);

    /**
     * 学生考勤接口
     */
    @FormUrlEncoded
    @POST("api/yey/student/selectStatus")
    Observable<StudentStatusBean> selectStatus(@Field("kid")List<Integer> kindergartenIds);
    /**
     * 学生考勤详情接口
     */
    @FormUrlEncoded
    @POST("api/yey/student/selectById")
    Observable<StudentStatusInfoBean> selectById(@Field("babyId")Integer babyId);
    /**
     * 软件绑定接口
     */
    @FormUrlEncoded
    @POST("api/yey/hardWare/getBaby")
    Observable<ResultBean> getBaby(@Field("schoolId")int schoolId,@Field("studentId")int studentId,@Field("url")String url);

    /**
     * 宝贝审批接口
     */
    @FormUrlEncoded
    @POST("api/yey/familyAttendance/babyApproval")
    Observable<ResultBean> babyApproval(@Field("babyCode")String babyCode,@Field("userId")int userId,@Field("relationType")String relationType);

    /**
     * 标签查询
     */
    @FormUrlEncoded
    @POST("api/yey/dictionary/selectByType")
    Observable<VacateTypeBean> selectByType(@Field("dType")String dType);

    /**
     * 通过家庭标识码查询学校，班级列表
     */
    @FormUrlEncoded
    @POST("api/yey/class/selectByCode")
    Observable<RelevanceGardenBean> selectByCode(@Field("code")String code);

    /**
     * 成员审批接口
     */
    @FormUrlEncoded
    @POST("api/yey/familyAttendance/approval")
    Observable<ResultBean> familyApproval(@Field("code")String code,
                                              @Field("classId")int classId,
                                              @Field("userId")int userId,
                                              @Field("relationType")String relationType,
                                              @Field("babyName")String babyName);


    /**
     * 首页快捷入口
     * 传入菜单id
     */
    @GET("api/yey/menu/findByParentId")
    Observable<SecondMenuBeans> getSecondMenu(@Query("schoolId")int schoolId,
                                              @Query("id")int id);


    /**
    * 获取某个班级课程三级层级接口
    */
    @FormUrlEncoded
    @POST("api/yey/class/selectGrade")
    Observable<CampusScheduleInfoBean> selectGrade(@Field("classId")Integer classId,
                                                   @Field("date")String day);


    /**
     *  查询家庭成员（手机号）
     */
    @GET("api/yey/relation/queryPhone")
    Observable<FamilyPhoneBean> queryPhone(@Query("stuId")int stuId,
                                           @Query("relationType")int relationType);


    /**
     *  查询联系人列表
     */
    @GET("api/yey/contact/persons")
    Observable<LinkmanDataBean> getList(@Query("type")int type,
                                                   @Query("classId")int classId);


    /**
     *  查询联系人详情
     */
    @FormUrlEncoded
    @POST("api/yey/contact/persons/teachers")
    Observable<TeacherDetil> getTeacherDetil(@Field("empId")String empId);

    /**
     *  宝贝家庭人脸列表
     */
    @GET("api/yey/relation/familyFace")
    Observable<FamilyFaceListBean> familyFace(@Query("stuId")int stuId);

    /**
     *  查询宝贝考勤记录
     */
    @GET("api/yey/familyHomePage/queryAttendance")
    Observable<MyCardListBean> queryAttendance(@Query("stuId")int stuId);

    /**
     *  获取食谱
     */
    @GET("api/yey/pc/recipeInfos")
    Observable<RecipeDetailsBean> getRecipeDetails(@Query("recipeTime")String recipeTime,
                                                   @Query("mealsType")int mealsType,
                                                   @Query("schoolId")int schoolId);

    /**
     *  获取食谱图片
     */
    @GET("api/yey/pc/recipe/picture")
    Observable<SchoolRecipeImgBean> getRecipePicture(@Query("recipeTime")String recipeTime,
                                                     @Query("mealsType")int mealsType,
                                                     @Query("recipeId")int recipeId);
    /**
     *  家庭成员发送短信
     */
    @GET("api/yey/relation/sendSms")
    Observable<ResultBean> sendSms(@Query("phoneList")List<String> phoneList);

    /**
     *  获取幼儿健康通
     */
    @GET("api/yey/health/selectStuInfo")
    Observable<HealthStudentBean> getHealthDetails();
    /**根据时间查询学生健康详情
     */
    @GET("api/yey/health/selectStuInfoHealth")
    Observable<BabyHealthDetailsBean> getBabyHealthDetails( @Query("stuId") int stuId, @Query("ObDate") String ObDate);

    /**获取作业列表
     */
    @GET("api/yey/newHomeWork/getHomeWorkList")
    Observable<HomeWorkListBean> getHomeWorkList(@Query("schoolId") int schoolId, @Query("stuId") int stuId, @Query("classId") int classId, @Query("workStatus") int workStatus, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * Fetches one homework item by two ints, id and aId, sent as query parameters in that order.
     * upDataReadNum posts the same two values but takes aId first, and submitHomeworkInfo needs
     * only aId.
     */
    @GET("api/yey/newHomeWork/getHomeWorkInfo")
    Observable<HomeWorkDetailsMsgBean> getHomeWorkInfo(@Query("id") int id, @Query("aId") int aId);

    /**
     * answers is a single String field, while imgList is sent as repeated imgList pairs. With two
     * images the body holds imgList=a&imgList=b; with an empty list it holds only aId, answerTitle
     * and answers.
     */
    @FormUrlEncoded
    @POST("api/yey/newHomeWork/submitHomeworkInfo")
    Observable<ResultBean> submitHomeworkInfo(@Field("aId") int aId, @Field("answerTitle") String answerTitle, @Field("answers") String answers, @Field("imgList") List<String> imgList);
    /**
     * Takes aId then id, the reverse of getHomeWorkInfo's parameter order. Both are ints, so
     * swapped arguments compile without warning, and callers must match the values by name, not by
     * position.
     */
    @FormUrlEncoded
    @POST("api/yey/newHomeWork/upDataReadNum")
    Observable<ResultBean> upDataReadNum(@Field("aId") int aId, @Field("id") int id );

    /**
     * A GET for one date's meals at a school. recipeTime is a plain String, so the caller decides
     * its format. getRecipeDetails and getRecipePicture send a date under the same recipeTime key,
     * and this is the only one of the three without a mealsType.
     */
    @GET("api/yey/pc/recipeInfo/meals")
    Observable<MealsBean> getMeals(@Query("recipeTime") String recipeTime, @Query("schoolId") int schoolId);
    /**
     *  查询宝贝家庭成员关系
     */
    @GET("api/yey/relation/queryRelation")
    Observable<BabyFamilyListBean> getBabyFamilyInfo(@Query("stuId")int stuId);

    /**
     * 获取宝贝评论历史列表
     */
    @FormUrlEncoded
    @POST("api/yey/ixvabex/commentHistory")
    Observable<BabyHistoryBean> getBabyHistory(@Field("babyId") int babyId, @Field("pageNum") int pageNum);

    /**
     *  获取作业排行榜列表
     */
    @FormUrlEncoded
    @POST("api/yey/activeCount/getHomeWokerRank")
    Observable<HomeWorkRankBean> getHomeWokerRank(@Field("kindergartenId") int kindergartenId, @Field("selectTime") String selectTime);
}
