package app.family.net;

import com.dalderen.family.bean.AddRelationBean;
import com.dalderen.family.bean.ApprovalDetailsBean;
import com.dalderen.family.bean.ApprovalPersonBean;
import com.dalderen.family.bean.ApprovlaNoticeDataBean;
import com.dalderen.family.bean.BabyFamilyListBean;
import com.dalderen.family.bean.BabyHealthDetailsBean;
import com.dalderen.family.bean.BabyHistoryBean;
import com.dalderen.family.bean.BabySchoolBean;
import com.dalderen.family.bean.CampusScheduleInfoBean;
import com.dalderen.family.bean.ClassListBean;
import com.dalderen.family.bean.CommentDetailsBean;
import com.dalderen.family.bean.DynamicDetailsBean;
import com.dalderen.family.bean.FamilyFaceListBean;
import com.dalderen.family.bean.FamilyPhoneBean;
import com.dalderen.family.bean.HealthStudentBean;
import com.dalderen.family.bean.HomeWorkDetailsMsgBean;
import com.dalderen.family.bean.HomeWorkListBean;
import com.dalderen.family.bean.HomeWorkRankBean;
import com.dalderen.family.bean.MealsBean;
import com.dalderen.family.bean.MsgNotifiactionBean;
import com.dalderen.family.bean.MsgNotificationDetailBean;
import com.dalderen.family.bean.MyApprovalListData;
import com.dalderen.family.bean.MyCardListBean;
import com.dalderen.family.bean.OrderDetailsBean;
import com.dalderen.family.bean.OrderListBean;
import com.dalderen.family.bean.PartyBannerBean;
import com.dalderen.family.bean.PartyDynamicBean;
import com.dalderen.family.bean.PartyMemberBean;
import com.dalderen.family.bean.PartyPlacardBean;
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
import com.dalderen.lib_yyt_commonRes.bean.LinkmanClassBabyListBean;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

import java.util.List;

import nx.c_2;
import nx.f_2;
import nx.o;
import nx.t_2;

import rx.Observable;

/**
 * Each method describes one request relative to the base URL set in NetworkClient. Paths have no
 * leading slash, so Retrofit resolves them under that base. The quoted key strings decide what the
 * server receives, not the Java parameter names. Parameters may be renamed, but the keys must
 * stay. Instances come from NetworkClient.getApi().
 */
public interface FamilyApi {

    /**
     * Only a school id is passed here; no student or user id is part of this request.
     */
    @f_2("api/yey/baseClass/getLoginStuInfo")
    Observable<LoginBabyBean> getLoginBabyInfo(@t_2("schoolId")int schoolId);

    /**
     * 获取宝贝列表
     */
    @f_2("api/login/park/login/get/school")
    Observable<BabySchoolBean> getBabySchool(@t_2("prove")String prove);

    /**
     * passwrod is sent under the key password. This returns a plain ResultBean, whereas register2
     * returns a LoginBean.
     */
    @nx.e_2
    @o("api/login/park/login/register")
    Observable<ResultBean> register(@c_2("mobilePhone")String mobilePhone,
                                    @c_2("password")String passwrod,
                                    @c_2("loginName")String loginName,
                                    @c_2("prove")String prove,
                                    @c_2("schoolId")int schoolId);

    /**
     * Takes an SMS code and a type instead of a password. type is a String here, while
     * sendLoginSms takes type as an int.
     */
    @nx.e_2
    @o("api/login/park/login/register2")
    Observable<LoginBean> register2(@c_2("mobilePhone")String mobilePhone,
                                    @c_2("code")String code,
                                    @c_2("type")String type,
                                    @c_2("prove")String prove,
                                    @c_2("schoolId")int schoolId);

    /**
     * 前台发送短信接口
     */
    @nx.e_2
    @o("api/login/park/login/sendSms")
    Observable<ResultBean> sendLoginSms(@c_2("mobilePhone")String mobilePhone,
                                        @c_2("type")int type,
                                        @c_2("captchaVerification")String captchaVerification);

    /**
     * Uses the same mobilePhone and code keys as resetPassword, which sends the code again
     * alongside the new password.
     */
    @nx.e_2
    @o("api/login/park/login/validate/code")
    Observable<ResultBean> validateSmsCode(@c_2("mobilePhone")String mobilePhone,
                                           @c_2("code")String code);

    /**
     * passwrod is sent under the key password, and the SMS code travels in the same request.
     */
    @nx.e_2
    @o("api/login/park/login/updatePasswordByCode")
    Observable<ResultBean> resetPassword(@c_2("mobilePhone")String mobilePhone,
                                         @c_2("password")String passwrod,
                                         @c_2("code")String code);

    /**
     * userId goes out under user_id in snake case, while most other methods send userId. The vote
     * id is an int, but selectId holds strings.
     */
    @nx.e_2
    @o("api/yey/nmessage/selectVote")
    Observable<ResultBean> submitVote(@c_2("user_id")int userId,
                                      @c_2("id")int id,
                                      @c_2("selectId")List<String> selectId);


    /**
     * Takes every profile field in one call, so each call must supply all five values. sex is an
     * int and the other four are strings.
     */
    @nx.e_2
    @o("api/login/park/acount/updateUserInfo")
    Observable<ResultBean> updateUserInfo(@c_2("headPic")String headPic,
                                          @c_2("userSignature")String userSignature,
                                          @c_2("sex")int sex,
                                          @c_2("mobilePhone")String mobilePhone,
                                          @c_2("loginName")String loginName);
    /**
     * Sends the same prove and schoolId pair that register sends; getBabySchool takes prove alone.
     */
    @nx.e_2
    @o("api/yey/fast/relatedFamily")
    Observable<ResultBean> relateFamily(@c_2("prove")String prove,
                                        @c_2("schoolId")int schoolId);


    /**
     * 生成缴费项目
     */
    @nx.e_2
    @o("api/yey/finances/createRevenueProject")
    Observable<ResultBean> createRevenueProject(@c_2("kindergarten_id")int  kindergarten_id,
                                                @c_2("rp_name")String rp_name,
                                                @c_2("revenue_num")String  revenue_num,
                                                @c_2("start_time")String  start_time,
                                                @c_2("stop_time")String  stop_time,
                                                @c_2("create_id")int create_id,
                                                @c_2("isitrefundable")int isitrefundable,
                                                @c_2("unitprice")String unitprice,
                                                @c_2("projectId")int feeProjectId);

/**
 * 获取流水列表
 * **/
    @f_2("api/yey/chargeOrder/getJzBillProject")
    Observable<OrderListBean> getOrderList(@t_2("schoolId")int schoolId,@t_2("type")int type);

    /**
     * 获取缴费项目
     */
    @nx.e_2
    @o("api/yey/finances/getRevenueProject")
    Observable<ProjectTollBean> getRevenueProject(@c_2("level")String level,
                                            @c_2("kindergartenId")List<Integer> kindergartenId);

    /**
     * 订单详情接口
     */
    @nx.e_2
    @o("api/yey/chargeOrder/getBillProject")
    Observable<OrderDetailsBean> getBillProject(@c_2("orderId")int  orderId);

    /**
     * userId is a boxed Integer, so callers can pass null here, unlike the int parameters
     * elsewhere.
     */
    @nx.e_2
    @o("api/yey/class/selectByRole")
    Observable<ClassListBean> getClassesByRegisterClass(@c_2("userId")Integer userId);

    /**
     * 插入家庭成员信息
     */
    @f_2("api/yey/relation/insertRelation")
    Observable<AddRelationBean> insertRelation(@t_2("stuId")int schoolId, @t_2("relationName")String relationType);


    /**
     * 获取未绑定成员
     */
    @f_2("api/yey/relation/queryNotBinding")
    Observable<SmsInviteListBean> queryFamilyNotBinding(@t_2("stuId")int userId,@t_2("type")Integer type);

    /**
     * 班级圈动态明细
     */
    @f_2("api/yey/party/dynamic")
    Observable<PartyDynamicBean> partyDynamic(@t_2("schoolId")int userId, @t_2("type")int type,
                                              @t_2("pageNum")int pageNum, @t_2("pageSize")int pageSize);

    /**
     * 获取动态详情
     */
    @f_2("api/yey/party/oneDynamic")
    Observable<DynamicDetailsBean> getOneDynamic(@t_2("id")int userId);


    /**
     * The userId parameter is sent under the key schoolId, as in partyDynamic, partyPlacard and
     * partyMember.
     */
    @f_2("api/yey/party/banner")
    Observable<PartyBannerBean> partyBanner(@t_2("schoolId")int userId, @t_2("type")int type);

    /**
     * userId goes out as schoolId. Paging order is pageNum then pageSize, but getHomeWorkList
     * takes them in the reverse order. Both are ints, so a swap still compiles.
     */
    @f_2("api/yey/party/placard")
    Observable<PartyPlacardBean> partyPlacard(@t_2("schoolId")int userId, @t_2("type")int type,
                                              @t_2("pageNum")int pageNum, @t_2("pageSize")int pageSize);


    /**通过id获取评论接口
     */
    @f_2("api/yey/newHomeWork/getCommentHomeworkInfo")
    Observable<CommentDetailsBean> getCommentHomeworkInfo(@t_2("id")int userId);



    /**
     * Same key mapping and paging order as partyPlacard: userId under schoolId, then pageNum, then
     * pageSize.
     */
    @f_2("api/yey/party/member")
    Observable<PartyMemberBean> partyMember(@t_2("schoolId")int userId, @t_2("type")int type,
                                            @t_2("pageNum")int pageNum, @t_2("pageSize")int pageSize);

    /**
     * method is sent under the same key that uploadPaymentVoucher uses.
     */
    @f_2("api/yey/chargeOrder/getPaymentMethod")
    Observable<PayMsgBean> getPaymentMethod(@t_2("schoolId")int schoolId,@t_2("method")int method);

    /**
     * Returns a PayMsgBean like getPaymentMethod rather than a ResultBean. voucher is a single
     * string.
     */
    @nx.e_2
    @o("api/yey/chargeOrder/uploadPaymentVoucher")
    Observable<PayMsgBean> uploadPaymentVoucher(@c_2("orderId")int orderId,
                                                @c_2("method")int method,
                                                @c_2("voucher")String voucher);


    /**
     * 获取宝贝通知详情
     */
    @nx.e_2
    @o("api/yey/nmessage/readNMessage")
    Observable<MsgNotificationDetailBean> getMessageDetails(@c_2("user_id")int user_id,
                                                            @c_2("id")int id);


    /**
     * 获取通知列表
     */
    @nx.e_2
    @o("api/yey/nmessage/readUnread")
    Observable<MsgNotifiactionBean> readUnread(@c_2("user_id")int user_id,
                                               @c_2("schoolId")int schoolId,
                                               @c_2("type")int type,
                                               @c_2("Pages")int Pages);






    /**
     * 查询系统待办通知
     */
    @nx.e_2
    @o("api/yey/notice/getApprovalNotice")
    Observable<ApprovlaNoticeDataBean> getApprovalNotice(@c_2("userId")int userId,
                                                         @c_2("pageNum")int pageNum, @c_2("pageSize")int pageSize);


    /**
     * 查询流程详情
     */
    @nx.e_2
    @o("api/shenpi/approval/approvalDetail")
    Observable<ApprovalDetailsBean> approvalDetail(@c_2("processInstanceId")String processInstanceId);

    /**
     * 查询流程
     */
    @nx.e_2
    @o("api/shenpi/approval/myProcess")
    Observable<MyApprovalListData> myProcess(@c_2("userId")int userId,
                                             @c_2("datasetType")int datasetType,@c_2("pageNum")int pageNum, @c_2("pageSize")int pageSize);

    /**
     * 提交请假申请
     */
    @nx.e_2
    @o("api/yey/babyAttendance/addApproval")
    Observable<SubmitApprovalBean> submitFlowApplication(@c_2("stuId")int stuId,
                                                         @c_2("stuName")String stuName,
                                                         @c_2("classId")int classId,
                                                         @c_2("className")String className,
                                                         @c_2("type")int type,
                                                         @c_2("startDate")String startDate,
                                                         @c_2("endDate")String endDate,
                                                         @c_2("times")String times,
                                                         @c_2("content")String content,
                                                         @c_2("photos")List<String> photos
    );

    /**
     * 获取审批人
     */
    @nx.e_2
    @o("api/shenpi/approval/getProcessPeopleList")
    Observable<ApprovalPersonBean> getProcessPeopleList(@c_2("schoolId")int userId,
                                                        @c_2("classId")int classId);

    /**
     * 处理审批人审批
     */
    @nx.e_2
    @o("api/shenpi/approval/approvalTask")
    Observable<ResultBean> approvalTask(@c_2("userId")int userId,@c_2("taskId")String taskId, @c_2("approvalStatus")String approvalStatus, @c_2("comment")String comment);


    /**
     * 班级圈互动/点赞排行
     */
    @nx.e_2
    @o("api/yey/activeCount/activeRank")
    Observable<StatistisBean> activeRank(@c_2("schoolId")int schoolId,
                                                         @c_2("type")int type,
                                                         @c_2("status")int status);
    /**
     * 教师圈内容排行
     */
    @nx.e_2
    @o("api/yey/activeCount/getCirclesRank")
    Observable<TeacherCircleRankBean> getCirclesRank(@c_2("kindergartenId")int bkeyCode,
                                                         @c_2("selectTime")String selectTime);
    /**
     * 家长圈评论排行
     */
    @nx.e_2
    @o("api/yey/activeCount/getCommentStudentRank")
    Observable<StudentCommentBean> getCommentStudentRank(@c_2("kindergartenId")int bkeyCode,
                                                         @c_2("selectTime")String selectTime);


    /**
     * 照片排行
     */
    @nx.e_2
    @o("api/yey/activeCount/getPhotoRank")
    Observable<PhotoRankBean> getPhotoRank(@c_2("kindergartenId")int bkeyCode,
                                           @c_2("selectTime")String selectTime);

    /**
     * 学生考勤接口
     */
    @nx.e_2
    @o("api/yey/student/selectStatus")
    Observable<StudentStatusBean> selectStatus(@c_2("kid")List<Integer> bkeyCode);
    /**
     * 学生考勤详情接口
     */
    @nx.e_2
    @o("api/yey/student/selectById")
    Observable<StudentStatusInfoBean> selectById(@c_2("babyId")Integer babyId);
    /**
     * 软件绑定接口
     */
    @nx.e_2
    @o("api/yey/hardWare/getBaby")
    Observable<ResultBean> getBaby(@c_2("schoolId")int schoolId,@c_2("studentId")int studentId,@c_2("url")String url);

    /**
     * 宝贝审批接口
     */
    @nx.e_2
    @o("api/yey/familyAttendance/babyApproval")
    Observable<ResultBean> babyApproval(@c_2("babyCode")String babyCode,@c_2("userId")int userId,@c_2("relationType")String relationType);

    /**
     * 标签查询
     */
    @nx.e_2
    @o("api/yey/dictionary/selectByType")
    Observable<VacateTypeBean> selectByType(@c_2("dType")String dType);

    /**
     * 通过家庭标识码查询学校，班级列表
     */
    @nx.e_2
    @o("api/yey/class/selectByCode")
    Observable<RelevanceGardenBean> selectByCode(@c_2("code")String code);

    /**
     * 成员审批接口
     */
    @nx.e_2
    @o("api/yey/familyAttendance/approval")
    Observable<ResultBean> familyApproval(@c_2("code")String code,
                                              @c_2("classId")int classId,
                                              @c_2("userId")int userId,
                                              @c_2("relationType")String relationType,
                                              @c_2("babyName")String babyName);


    /**
     * 首页快捷入口
     * 传入菜单id
     */
    @f_2("api/yey/menu/findByParentId")
    Observable<SecondMenuBeans> getSecondMenu(@t_2("schoolId")int schoolId,
                                              @t_2("id")int id);


    /**
    * 获取某个班级课程三级层级接口
    */
    @nx.e_2
    @o("api/yey/class/selectGrade")
    Observable<CampusScheduleInfoBean> selectGrade(@c_2("classId")Integer classId,
                                                   @c_2("date")String day);


    /**
     *  查询家庭成员（手机号）
     */
    @f_2("api/yey/relation/queryPhone")
    Observable<FamilyPhoneBean> queryPhone(@t_2("stuId")int stuId,
                                           @t_2("relationType")int relationType);


    /**
     *  查询联系人列表
     */
    @f_2("api/yey/contact/persons")
    Observable<LinkmanClassBabyListBean> getList(@t_2("type")int stuId,
                                                   @t_2("classId")int relationType);


    /**
     *  查询联系人详情
     */
    @nx.e_2
    @o("api/yey/contact/persons/teachers")
    Observable<TeacherDetil> getTeacherDetil(@c_2("empId")String relationType);

    /**
     *  宝贝家庭人脸列表
     */
    @f_2("api/yey/relation/familyFace")
    Observable<FamilyFaceListBean> familyFace(@t_2("stuId")int stuId);

    /**
     *  查询宝贝考勤记录
     */
    @f_2("api/yey/familyHomePage/queryAttendance")
    Observable<MyCardListBean> queryAttendance(@t_2("stuId")int stuId);

    /**
     *  获取食谱
     */
    @f_2("api/yey/pc/recipeInfos")
    Observable<RecipeDetailsBean> getRecipeDetails(@t_2("recipeTime")String recipeTime,
                                                   @t_2("mealsType")int mealsType,
                                                   @t_2("schoolId")int schoolId);

    /**
     *  获取食谱图片
     */
    @f_2("api/yey/pc/recipe/picture")
    Observable<SchoolRecipeImgBean> getRecipePicture(@t_2("recipeTime")String recipeTime,
                                                     @t_2("mealsType")int mealsType,
                                                     @t_2("recipeId")int recipeId);
    /**
     *  家庭成员发送短信
     */
    @f_2("api/yey/relation/sendSms")
    Observable<ResultBean> sendSms(@t_2("phoneList")List<String> phoneList);

    /**
     *  获取幼儿健康通
     */
    @f_2("api/yey/health/selectStuInfo")
    Observable<HealthStudentBean> getHealthDetails();
    /**根据时间查询学生健康详情
     */
    @f_2("api/yey/health/selectStuInfoHealth")
    Observable<BabyHealthDetailsBean> getBabyHealthDetails( @t_2("stuId") int stuId, @t_2("ObDate") String ObDate);

    /**获取作业列表
     */
    @f_2("api/yey/newHomeWork/getHomeWorkList")
    Observable<HomeWorkListBean> getHomeWorkList(@t_2("schoolId") int schoolId, @t_2("stuId") int stuId, @t_2("classId") int classId, @t_2("workStatus") int workStatus, @t_2("pageSize") int pageSize, @t_2("pageNum") int pageNum);

    /**
     * Takes id before aId, while upDataReadNum takes aId before id. Both are ints, so passing them
     * in the wrong order compiles and sends swapped values.
     */
    @f_2("api/yey/newHomeWork/getHomeWorkInfo")
    Observable<HomeWorkDetailsMsgBean> getHomeWorkInfo(@t_2("id") int id, @t_2("aId") int aId);

    /**
     * answers is one string, while images go out as a list of strings under imgList.
     */
    @nx.e_2
    @o("api/yey/newHomeWork/submitHomeworkInfo")
    Observable<ResultBean> submitHomeworkInfo(@c_2("aId") int aId, @c_2("answerTitle") String answerTitle, @c_2("answers") String answers, @c_2("imgList") List<String> imgList);
    /**
     * aId comes first here, the reverse of getHomeWorkInfo.
     */
    @nx.e_2
    @o("api/yey/newHomeWork/upDataReadNum")
    Observable<ResultBean> upDataReadNum(@c_2("aId") int aId, @c_2("id") int id );

    /**
     * Uses the same recipeTime and schoolId keys as getRecipeDetails, without mealsType.
     * recipeTime is a string, so its format is set by the caller.
     */
    @f_2("api/yey/pc/recipeInfo/meals")
    Observable<MealsBean> getMeals(@t_2("recipeTime") String recipeTime, @t_2("schoolId") int schoolId);
    /**
     *  查询宝贝家庭成员关系
     */
    @f_2("api/yey/relation/queryRelation")
    Observable<BabyFamilyListBean> getBabyFamilyInfo(@t_2("stuId")int stuId);

    /**
     * 获取宝贝评论历史列表
     */
    @nx.e_2
    @o("api/yey/ixvabex/commentHistory")
    Observable<BabyHistoryBean> getBabyHistory(@c_2("babyId") int babyId, @c_2("pageNum") int pageNum);

    /**
     *  获取作业排行榜列表
     */
    @nx.e_2
    @o("api/yey/activeCount/getHomeWokerRank")
    Observable<HomeWorkRankBean> getHomeWokerRank(@c_2("kindergartenId") int kindergartenId, @c_2("selectTime") String selectTime);
}
