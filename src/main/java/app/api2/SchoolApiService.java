/*
 * Declares a Retrofit HTTP API in which each method describes one server request and returns an
 * RxJava 1 Observable of the converted response. Retrofit generates the implementation. The base
 * URL, converter and call adapter come from whichever Retrofit instance builds it, and subscribing
 * to a returned Observable is what sends the request. Arguments reach the server in four ways:
 * @Query values go into the URL, @Field values go into a form-encoded body, @Body objects are
 * serialized by the converter with JSON headers, and @Path or @Url values shape the URL itself.
 * The interface holds no state, so calls are independent of each other and the code imposes no
 * order among them.
 */
package app.api2;

import com.demo.module_yyt_public.bean.AddAlveLorToUsBean;
import com.demo.module_yyt_public.bean.BillBean;
import com.demo.module_yyt_public.bean.Charges1Bean;
import com.demo.module_yyt_public.bean.ChargesBean;
import com.demo.module_yyt_public.bean.ClassRefundListBean;
import com.demo.module_yyt_public.bean.ClassStudentBean;
import com.demo.module_yyt_public.bean.EmailListBean;
import com.demo.module_yyt_public.bean.EmailReciverBean;
import com.demo.module_yyt_public.bean.AlveLorListBean;
import com.demo.module_yyt_public.bean.EvaluateBean;
import com.demo.module_yyt_public.bean.QuareDorClassAndStudentBean;
import com.demo.module_yyt_public.bean.GetZFBPayUrlBean;
import com.demo.module_yyt_public.bean.GradeTimeBean;
import com.demo.module_yyt_public.bean.GradeTypeBean;
import com.demo.module_yyt_public.bean.MedicineDrugInfoBean;
import com.demo.module_yyt_public.bean.MedicineListBean;
import com.demo.module_yyt_public.bean.MedicineManagerListDetailsBean;
import com.demo.module_yyt_public.bean.MedicineManagerTeacherClassListBean;
import com.demo.module_yyt_public.bean.MedicineTeacherStudentListBean;
import com.demo.module_yyt_public.bean.MemorandumBean;
import com.demo.module_yyt_public.bean.MemorandumInfoBean;
import com.demo.module_yyt_public.bean.MonthAndWeekBean;
import com.demo.module_yyt_public.bean.MelsaBexCalendarDataBean;
import com.demo.module_yyt_public.bean.MelsaBexClassListBean;
import com.demo.module_yyt_public.bean.MelsaBexDetailsBean;
import com.demo.module_yyt_public.bean.MelsaBexStudentDetailsBean;
import com.demo.module_yyt_public.bean.OlderStatusBean;
import com.demo.module_yyt_public.bean.PaymentBean;
import com.demo.module_yyt_public.bean.PerformanceClassDataBean;
import com.demo.module_yyt_public.bean.PerformanceStudentDataByStuIdBean;
import com.demo.module_yyt_public.bean.QRCodeBean;
import com.demo.module_yyt_public.bean.RefundDetailsTeacherBean;
import com.demo.module_yyt_public.bean.RefundFamilyListBean;
import com.demo.module_yyt_public.bean.RefundTeacherClassListBean;
import com.demo.module_yyt_public.bean.ResultFaceBean;
import com.demo.module_yyt_public.bean.SchedulePersonByPostBean;
import com.demo.module_yyt_public.bean.SchoolClassListBean;
import com.demo.module_yyt_public.bean.SchoolYearMsgBean;
import com.demo.module_yyt_public.bean.SchoolYearsBean;
import com.demo.module_yyt_public.bean.SemesterBean;
import com.demo.module_yyt_public.bean.StatusBean;
import com.demo.module_yyt_public.bean.StuPerformanceBean;
import com.demo.module_yyt_public.bean.StudentTempBean;
import com.demo.module_yyt_public.bean.SyncRonizeBean;
import com.demo.module_yyt_public.bean.TalmeLioFileBean;
import com.demo.module_yyt_public.bean.TalmeLioFilesBean;
import com.demo.module_yyt_public.bean.circle.CircleCommenteDetailsBean;
import com.demo.module_yyt_public.bean.circle.CircleDetailsBean;
import com.demo.module_yyt_public.bean.circle.CommentFragmentBean;
import com.demo.module_yyt_public.bean.circle.MySchoolcircleBean;
import com.demo.module_yyt_public.bean.circle.ZanFragmentBean;
import com.demo.module_yyt_public.bean.post.AddAlveLorPostBean;
import com.demo.module_yyt_public.bean.post.PayUrlPostJson;
import com.demo.module_yyt_public.bean.post.ShardToDynamicPostBean;
import com.demo.module_yyt_public.bean.register.RegisterFilesBean;
import com.demo.module_yyt_public.bean.scholarchives.ApprovalStatusBean;
import com.demo.module_yyt_public.bean.scholarchives.PartInfoBean;
import com.demo.module_yyt_public.bean.small.NewsDetailsBean;
import com.demo.module_yyt_public.bean.small.PhoneDetailsBean;
import com.demo.module_yyt_public.bean.small.PhotoTypeBean;
import com.demo.module_yyt_public.bean.small.SchoolReferralBean;
import com.demo.module_yyt_public.bean.small.SmallWebIndexBean;
import com.demo.module_yyt_public.bean.small.SmallWebNewsBean;
import com.demo.module_yyt_public.bean.small.WebTeacherListBean;
import com.demo.module_yyt_public.bean.small.WebDorviMexDetailsBean;
import com.demo.module_yyt_public.resource.ResourceLeftBean;
import com.demo.module_yyt_public.resource.ResourceRightBean;
import com.demo.module_yyt_public.resource.ResourceSearchBean;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolBean;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolDetailBean;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolTypeBean;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

import rx.Observable;

public interface SchoolApiService {

    /**
     * With no parameters, the request is the bare path resolved against the base URL, and the
     * converter maps the response onto BillBean.
     */
    @GET("appCharge/appPay")
    Observable<BillBean> appPay();

    /**
     * All three arguments are primitive ints, so each is always sent, 0 included. For example,
     * getStuCharge(1, 20, 0) requests appCharge/stuCharge?pageNum=1&pageSize=20&type=0.
     */
    @GET("appCharge/stuCharge")
    Observable<PaymentBean> getStuCharge(@Query("pageNum") int pageNum,
                                         @Query("pageSize") int pageSize,
                                         @Query("type") int type);

    /**
     * The id becomes a single query parameter, so getChargeInfo(42) requests
     * appCharge/chargeInfo?id=42.
     */
    @GET("appCharge/chargeInfo")
    Observable<Charges1Bean> getChargeInfo(@Query("id") int id);

    /**
     * The parameters mix int and Integer. classId, pageNum and pageSize are always sent, while
     * each boxed filter is dropped from the URL when null, which is how a caller leaves it unset.
     * Traced: getChargeList(5, 1, 10, null, 2, null, null, null) yields
     * classId=5&pageNum=1&pageSize=10&paymentStatus=2, in parameter order.
     */
    @GET("appCharge/chargeList")
    Observable<ChargesBean> getChargeList(@Query("classId") int classId,
                                          @Query("pageNum") int pageNum,
                                          @Query("pageSize") int pageSize,
                                          @Query("basicStatus") Integer basicStatus,
                                          @Query("paymentStatus") Integer paymentStatus,
                                          @Query("termNum") Integer termNum,
                                          @Query("termYear") Integer termYear,
                                          @Query("stuId") Integer stuId);

    /**
     * The PayUrlPostJson object becomes the request body through the Retrofit converter, and the
     * fixed Content-Type and Accept headers declare JSON in both directions. Because the
     * Observable is cold, subscribing twice or retrying posts this request twice.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("charge/payOnLine")
    Observable<GetZFBPayUrlBean> payOnLine(@Body PayUrlPostJson payUrlPostJson);

    /**
     * The order number travels as a query value, so Retrofit percent-encodes any reserved
     * characters in it, and a null string omits the parameter entirely.
     */
    @GET("charge/queryOrderStatus")
    Observable<OlderStatusBean> queryOrderStatus(@Query("orderNum") String orderNum);

    /**
     * Both parameters are ints and therefore always present in the URL; nothing here checks their
     * range.
     */
    @GET("api/user/park/bj/term/monthAndWeek")
    Observable<MonthAndWeekBean> getMonthAndWeek(@Query("schoolYear") int schoolYear,
                                                 @Query("termType") int termType);

    //查询年级
    @GET("api/user/park/bj/work")
    Observable<GradeTypeBean> getWork();

    /**
     * The datetime string is sent as given apart from URL encoding. Its format is set by the
     * caller, because the interface does no date conversion.
     */
    @GET("api/user/park/bj/term/info")
    Observable<SchoolYearMsgBean> getYear(@Query("datetime") String datetime);

    /**
     * This is a parameterless GET, and the converter builds SchoolYearsBean entirely from the
     * response body.
     */
    @GET("api/user/park/bj/school/year")
    Observable<SchoolYearsBean> getSchoolYears();

    //查询普通内容
    @GET("api/user/park/bj/work/content")
    Observable<GradeTimeBean> getWorkFlow(@Query("workId") int workId);

    //查询班级学生
    @GET("api/user/park/common/school/class/student")
    Observable<ClassStudentBean> getClassStudents(@Query("classId") int classId);

    //查询全部年级班级
    @GET("api/user/park/common/school/class")
    Observable<SchoolClassListBean> getGradeClassAll();

    //查询学生进行的功课
    @GET("api/user/park/bj/app/stu/performance/stu")
    Observable<PerformanceClassDataBean> getPerformanceStuById(@Query("startDate") String startDate, @Query("classId") int classId);

    /**
     * stuId is always sent, while the two date strings are omitted when null. Passing null for
     * endDate, for example, sends only stuId and startDate.
     */
    @GET("api/user/park/bj/app/stu/performance")
    Observable<PerformanceStudentDataByStuIdBean> getPerformanceByStuId(@Query("stuId") int stuId,
                                                                         @Query("startDate") String startDate,
                                                                         @Query("endDate") String endDate);

    //查询早检情况(老师端)
    @GET("api/yey/teaMorning/queryClass")
    Observable<MelsaBexClassListBean> queryClass(@Query("date") String date, @Query("classId") int classId);

    /**
     * This call shares MelsaBexClassListBean with queryClass, so a change to that bean affects
     * both responses.
     */
    @GET("api/yey/teaMorning/queryTeaDrug")
    Observable<MelsaBexClassListBean> queryMorningTeaDrug(@Query("date") String date);

    //查询早检详情(老师)
    @GET("api/yey/teaMorning/morningUnder")
    Observable<MelsaBexStudentDetailsBean> morningUnder(@Query("stuId") int stuId, @Query("date") String date);

    //查询早检详情(家长)
    @GET("api/yey/familyMorning/morningUnder")
    Observable<MelsaBexStudentDetailsBean> morningUnderFamily(@Query("stuId") int stuId, @Query("date") String date);

    //查询日历(家长)
    @GET("api/yey/familyMorning/morningTop")
    Observable<MelsaBexCalendarDataBean> morningTop(@Query("stuId") int stuId,
                                                        @Query("startDate") String startDate,
                                                        @Query("endDate") String endDate);

    //查询日历（老师）
    @GET("api/yey/teaMorning/morningTop")
    Observable<MelsaBexCalendarDataBean> morningTopTeacher(@Query("stuId") int stuId,
                                                               @Query("startDate") String startDate,
                                                               @Query("endDate") String endDate);

    //查询待提交，待审核(家长)
    @GET("api/yey/familyRefund/familyItem")
    Observable<ClassRefundListBean> getMyRefundClassLev(@Query("month") Integer month,
                                                        @Query("refundStatus") Integer refundStatus,
                                                        @Query("schoolId") int schoolId,
                                                        @Query("stuId") Integer stuId,
                                                        @Query("termYear") Integer termYear,
                                                        @Query("termNum") Integer termNum,
                                                        @Query("reviewInfo") int reviewInfo,
                                                        @Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize);

    //查询待提交，待审核(老师)
    @GET("api/yey/teaRefund/queryClass")
    Observable<ClassRefundListBean> getTeacherRefundClassLev(
            @Query("classId") Integer classId,
            @Query("month") Integer month,
            @Query("stuId") Integer stuId,
            @Query("refundStatus") Integer refundStatus,
            @Query("refundStyle") Integer refundStyle,
            @Query("reviewInfo") Integer reviewInfo,
            @Query("termYear") Integer termYear,
            @Query("termNum") Integer termNum,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    //查询待审批
    @GET("api/yey/teaRefund/queryApproval")
    Observable<ClassRefundListBean> getTeacherRefundApproveLev(
            @Query("classId") Integer classId,
            @Query("schoolId") Integer schoolId,
            @Query("stuId") Integer stuId,
            @Query("month") Integer month,
            @Query("termYear") Integer termYear,
            @Query("termNum") Integer termNum,
            @Query("refundStatus") Integer refundStatus,
            @Query("refundStyle") Integer refundStyle,
            @Query("approvalStatus") int approvalStatus,
            @Query("reviewInfo") Integer reviewInfo,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    /**
     * This follows the same date convention as the other queries here: the string is sent verbatim
     * after URL encoding, and null drops the parameter.
     */
    @GET("api/yey/teaRefund/queryItem")
    Observable<RefundTeacherClassListBean> queryRefundItem(@Query("date") String date);

    //老师查询学生活动
    @GET("api/user/park/bj/app/stu/performance/class")
    Observable<PerformanceClassDataBean> getAllPerformance(@Query("startDate") String queryWeekTime);

    //老师查询详情
    @GET("api/yey/teaRefund/teaReviewInfo")
    Observable<RefundDetailsTeacherBean> getPerFormanceTeacher(@Query("id") int id);

    //未批复
    @GET("api/user/park/bj/app/stu/performance/not/reply")
    Observable<RefundFamilyListBean> getNoReply(@Query("stuId") int stuId);

    //批复
    @FormUrlEncoded
    @POST("api/user/park/bj/stu/performance/response")
    Observable<ResultBean> response(@Field("id") int id,
                                    @Field("status") int status,
                                    @Field("communicationHome") int communicationHome,
                                    @Field("emotionHome") int emotionHome,
                                    @Field("learningInterestHome") int learningInterestHome,
                                    @Field("parentChildHome") int parentChildHome,
                                    @Field("politenessHome") int politenessHome,
                                    @Field("selfCareHome") int selfCareHome,
                                    @Field("familyAdvice") String familyAdvice,
                                    @Field("familyId") int familyId);

    //提交
    @FormUrlEncoded
    @POST("api/user/park/bj/stu/performance")
    Observable<ResultBean> teacherSubmit(@Field("classId") int classId,
                                         @Field("emotionPark") int emotionPark,
                                         @Field("expressionPark") int expressionPark,
                                         @Field("handsOnAbilityPark") int handsOnAbilityPark,
                                         @Field("languagePark") int languagePark,
                                         @Field("learningInterestPark") int learningInterestPark,
                                         @Field("politenessPark") int politenessPark,
                                         @Field("selfCarePark") int selfCarePark,
                                         @Field("schoolYear") int schoolYear,
                                         @Field("stuId") int stuId,
                                         @Field("teacherComment") String teacherComment,
                                         @Field("termType") int termType,
                                         @Field("weekEndMonth") int weekEndMonth,
                                         @Field("weekStartMonth") int weekStartMonth,
                                         @Field("weekNum") int weekNum);

    //老师查询已审批
    @GET("api/user/park/bj/stu/performance")
    Observable<StuPerformanceBean> getStuPerformance(@Query("selectDate") String selectDate,
                                                     @Query("stuId") int stuId,
                                                     @Query("pageNum") int pageNum,
                                                     @Query("pageSize") int pageSize);


    /* 公共账号信息 */
    @FormUrlEncoded
    @POST("park/login/app/authLoginKey")
    Observable<StatusBean> authLoginKey(@Field("key") String key);

    /**
     * schoolId is an int, so even 0 goes out as schoolId=0. The response maps onto UserInfoMsgBean
     * from the commonRes library rather than onto a module bean.
     */
    @GET("api/login/park/login/getUserInfo")
    Observable<UserInfoMsgBean> getUserInfo(@Query("schoolId") int schoolId);

    /**
     * This is a parameterless GET whose whole result comes from the converter as
     * ApprovalStatusBean.
     */
    @GET("api/user/park/emp/approveStatus")
    Observable<ApprovalStatusBean> getApproveStatus();

    /**
     * The only field carries a caller-built string, which Retrofit form-encodes as one value
     * without interpreting its contents.
     */
    @FormUrlEncoded
    @POST("api/user/park/emp/approve2")
    Observable<ResultBean> approveEmployee(@Field("employee") String employee);

    /**
     * partId replaces the {partId} placeholder, so getPartInfo(7) requests
     * api/user/park/emp/partInfo/7. Retrofit URL-encodes path values, and the int type means the
     * segment can never be missing.
     */
    @GET("api/user/park/emp/partInfo/{partId}")
    Observable<PartInfoBean> getPartInfo(@Path("partId") int partId);

    /**
     * Every field is a reference type, so any null argument is left out of the form body. Passing
     * null for sex and birthday, for example, sends neither. Note that id is a String here,
     * although most ids in this interface are ints.
     */
    @FormUrlEncoded
    @POST("api/yey/student/updateStuInfo")
    Observable<ResultBean> updateStuInfo(@Field("id") String id,
                                         @Field("photoPath") String photoPath,
                                         @Field("stuName") String stuName,
                                         @Field("sex") Integer sex,
                                         @Field("birthday") String birthday,
                                         @Field("credentialsType") Integer credentialsType,
                                         @Field("credentialsNo") String credentialsNo);

    @POST("h5/getH5FormFields")
    Observable<RegisterFilesBean> getH5FormFields();

    /**
     * The list field carries one pre-serialized string built by the caller, and Retrofit only
     * form-encodes it.
     */
    @FormUrlEncoded
    @POST("opinion/evaluate/evaluateSave")
    Observable<ResultBean> evaluateSave(@Field("list") String list);

    /**
     * This is a parameterless GET, with the response converted into EvaluateBean.
     */
    @GET("opinion/evaluate/appEvaluationList")
    Observable<EvaluateBean> appEvaluationList();

    /**
     * stuIds is a single String, not a List. Several ids therefore reach the server only as the
     * one string the caller builds, sent as one stuIds field, while classId and titleId are always
     * present.
     */
    @FormUrlEncoded
    @POST("opinion/evaluate/synchronize2")
    Observable<SyncRonizeBean> synchronize(@Field("classId") int classId,
                                           @Field("titleId") int titleId,
                                           @Field("stuIds") String stuIds);

    /**
     * This takes the same classId, titleId and stuIds fields as synchronize, plus an int type, and
     * all three ints are always sent.
     */
    @FormUrlEncoded
    @POST("opinion/evaluate/promptMessage")
    Observable<ResultBean> promptMessage(@Field("classId") int classId,
                                         @Field("titleId") int titleId,
                                         @Field("stuIds") String stuIds,
                                         @Field("type") int type);

    /**
     * stuId is always sent, so transformation(12) requests
     * opinion/evaluate/transformation2?stuId=12.
     */
    @GET("opinion/evaluate/transformation2")
    Observable<SemesterBean> transformation(
            @Query("stuId") int stuId);

    /**
     * Both ids are ints and always sent, and they appear in the URL in parameter order: classId,
     * then titleId.
     */
    @GET("opinion/evaluate/selectStuInfo")
    Observable<StudentTempBean> selectStuInfo(
            @Query("classId") int classId,
            @Query("titleId") int titleId
    );

    /**
     * 根据schoolId查询 精美相册类型接口
     */
    @FormUrlEncoded
    @POST("api/yey/microsite/photo")
    Observable<PhotoTypeBean> getPhoto(@Field("schoolId") int schoolId,
                                       @Field("pageNum") int pageNum,
                                       @Field("pageSize") int pageSize);

    /**
     * 根据id查询 相册详情接口
     */
    @FormUrlEncoded
    @POST("api/yey/microsite/photoInfo")
    Observable<PhoneDetailsBean> getPhotoDD(@Field("id") int id,
                                            @Field("pageNum") int pageNum,
                                            @Field("pageSize") int pageSize);


    /**
     * 根据schoolId查询 微网站首页接口
     */
    @FormUrlEncoded
    @POST("api/yey/microsite/title")
    Observable<SmallWebIndexBean> getSmallWebIndex(@Field("schoolId") int schoolId);

    /**
     * 根据schoolId查询 老师风采接口
     */
    @FormUrlEncoded
    @POST("api/yey/microsite/teacherStyle")
    Observable<WebTeacherListBean> getshowTeachers(@Field("schoolId") int schoolId,
                                                   @Field("pageNum") int pageNum,
                                                   @Field("pageSize") int pageSize);

    /**
     * 根据id查询 老师风采详情接口
     */
    @FormUrlEncoded
    @POST("api/yey/microsite/oneTeacherStyle")
    Observable<WebDorviMexDetailsBean> getTeacherById(@Field("id") int id);

    /**
     * 根据schoolId查询 学校新闻接口
     */
    @FormUrlEncoded
    @POST("api/yey/microsite/news")
    Observable<SmallWebNewsBean> getshowNews(@Field("schoolId") int schoolId,
                                             @Field("pageNum") int pageNum,
                                             @Field("pageSize") int pageSize);

    /**
     *根据schoolId 查询 学校转介
     */
    @FormUrlEncoded
    @POST("api/yey/microsite/titleStyle")
    Observable<SchoolReferralBean> getTitleStyle(@Field("schoolId") int schoolId);

    /**
     *根据id 检索 学校新闻 详情
     */
    @FormUrlEncoded
    @POST("api/yey/microsite/oneNews")
    Observable<NewsDetailsBean> getOneNews(@Field("id") int id);


    /**
     * Although it returns data, this is a form-encoded POST, so schoolId travels in the request
     * body, not in the URL.
     */
    @FormUrlEncoded
    @POST("api/yey/baseClass/getClassBabyListFaceInfo")
    Observable<QuareDorClassAndStudentBean> getClassBabyListFaceInfo(@Field("schoolId") int schoolId);

    /**
     * Of the twelve fields, the ints are always written, 0 included. id is the only boxed number,
     * and it is dropped when null, as are any of the four strings.
     */
    @FormUrlEncoded
    @POST("obs/faceStudentsInfo")
    Observable<ResultFaceBean> faceStudentsInfo(@Field("schoolId") int schoolId,
                                                @Field("alterPeople") int alterPeople,
                                                @Field("createPeople") int createPeople,
                                                @Field("compId") int compId,
                                                @Field("classId") int classId,
                                                @Field("gradeId") int gradeId,
                                                @Field("id") Integer id,
                                                @Field("stuId") int stuId,
                                                @Field("className") String className,
                                                @Field("classNo") String classNo,
                                                @Field("faceOwnerName") String faceOwnerName,
                                                @Field("facePath") String facePath);

    /**
     * userId is an Integer and Retrofit skips null fields, so selectBook(null) posts a form body
     * with no fields at all.
     */
    @FormUrlEncoded
    @POST("api/yey/notebook/selectBook")
    Observable<MemorandumBean> selectBook(@Field("userId") Integer userId);

    /**
     * A null id drops the only field and leaves an empty form body, while a non-null id is posted
     * as id=<value>.
     */
    @FormUrlEncoded
    @POST("api/yey/notebook/selectById")
    Observable<MemorandumInfoBean> selectById(@Field("id") Integer id);

    /**
     * A null title or content is omitted from the form rather than sent empty. Non-null strings
     * are percent-encoded, so line breaks and non-ASCII text pass through intact.
     */
    @FormUrlEncoded
    @POST("api/yey/notebook/insertBook")
    Observable<ResultBean> insertBook(@Field("userId") Integer userId,
                                      @Field("title") String title,
                                      @Field("content") String content);

    /**
     * This takes the same fields as insertBook except that id replaces userId, and null values are
     * omitted in the same way.
     */
    @FormUrlEncoded
    @POST("api/yey/notebook/updateBook")
    Observable<ResultBean> updateBook(@Field("id") Integer id,
                                      @Field("title") String title,
                                      @Field("content") String content);

    /**
     * schoolId is an int query value and always present, e.g. schedulePersonByPost(9) requests
     * park/php/getRole?schoolId=9.
     */
    @GET("park/php/getRole")
    Observable<SchedulePersonByPostBean> schedulePersonByPost(@Query("schoolId") int schoolId);

    /**
     * id is always sent, so familyDrugInfo(3) requests api/yey/familyDrug/drugInfo?id=3.
     */
    @GET("api/yey/familyDrug/drugInfo")
    Observable<MedicineManagerListDetailsBean> familyDrugInfo(@Query("id") int id);

    //邮件
    @GET("api/yey/mail/getRecivePeopleV2")
    Observable<EmailReciverBean> getRecivePeople(@Query("schoolId") int schoolId,
                                                 @Query("pageNum") int pageNum);

    /**
     * Five of the eight fields are ints and always sent, even as 0. The three strings are dropped
     * when null and otherwise percent-encoded.
     */
    @FormUrlEncoded
    @POST("api/yey/mail/sendMailV2")
    Observable<ResultBean> sendMailV2(@Field("mailType") int mailType,
                                      @Field("sendUser") int sendUser,
                                      @Field("receiveStuId") int receiveStuId,
                                      @Field("mailTitle") String mailTitle,
                                      @Field("mailContent") String mailContent,
                                      @Field("receiveUser") int receiveUser,
                                      @Field("receiveUserName") String receiveUserName,
                                      @Field("receiveUserParent") int receiveUserParent);

    /**
     * This form-encoded POST has one int field, and each new subscription repeats the request.
     */
    @FormUrlEncoded
    @POST("api/yey/mail/readMail")
    Observable<ResultBean> readMail(@Field("mailId") int mailId);

    /**
     * userName is URL-encoded into the query string, and the reply uses the generic ResultBean
     * rather than a dedicated bean.
     */
    @GET("park/anon/dept/getUserName")
    Observable<ResultBean> getUserName(@Query("userName") String userName);

    /**
     * All three parameters are ints and always sent, so getMySendMail(1, 2, 20) gives
     * mailType=1&pageNum=2&pageSize=20.
     */
    @GET("api/yey/mail/getMySendMailInfoV2")
    Observable<EmailListBean> getMySendMail(@Query("mailType") int mailType,
                                            @Query("pageNum") int pageNum,
                                            @Query("pageSize") int pageSize);

    /**
     * This shares EmailListBean with getMySendMail, so a change to that bean affects both. The
     * query follows parameter order, placing type between pageNum and pageSize.
     */
    @GET("api/yey/mail/getMyReceiveMailInfoV2")
    Observable<EmailListBean> getMyReceiveMail(@Query("mailType") int mailType,
                                               @Query("pageNum") int pageNum,
                                               @Query("type") int type,
                                               @Query("pageSize") int pageSize);

    /**
     * status is boxed, so null leaves it out and the query carries only the dates and stuId.
     * Either date string is also dropped if null, while stuId always stays.
     */
    @GET("api/yey/familyDrug/queryDrug")
    Observable<MedicineListBean> familyDrug(@Query("startTime") String startTime,
                                            @Query("endTime") String endTime,
                                            @Query("status") Integer status,
                                            @Query("stuId") int stuId);


    /**
     * This takes one int query parameter, which is always sent.
     */
    @GET("api/yey/teaDrug/queryDrugInfo")
    Observable<MedicineDrugInfoBean> queryDrugInfo(@Query("id") int id);

    /**
     * The date string is passed through as given, and null omits it, leaving the bare path.
     */
    @GET("api/yey/teaDrug/queryTeaDrug")
    Observable<MedicineManagerTeacherClassListBean> queryTeaDrug(@Query("date") String date);

    /**
     * infos is a single caller-built string sent as one form field, because the interface does not
     * serialize structured data for it.
     */
    @FormUrlEncoded
    @POST("api/yey/teaDrug/updateDrugInfo")
    Observable<ResultBean> updateDrugInfo(@Field("infos") String infos);

    /**
     * date is a String that disappears from the URL when null, while classId, an int, is always
     * present.
     */
    @GET("api/yey/teaDrug/queryClassInfo")
    Observable<MedicineTeacherStudentListBean> queryClassInfo(@Query("date") String date,
                                                              @Query("classId") int classId);

    /**
     * id is always sent, and a null course drops that field, leaving only id in the body.
     */
    @FormUrlEncoded
    @POST("api/yey/teaDrug/revokeApply")
    Observable<ResultBean> revokeApply(@Field("id") int id,
                                       @Field("course") String course);


    /**
     * This returns RefundDetailsTeacherBean, the same bean as getPerFormanceTeacher, so both calls
     * depend on one response shape.
     */
    @GET("api/yey/familyRefund/familyItemInfo")
    Observable<RefundDetailsTeacherBean> familyItemInfo(@Query("id") int id);

    /**
     * Of the three fields, id and status are ints and always present, while a null reviewOpinion
     * is left out.
     */
    @FormUrlEncoded
    @POST("api/yey/teaRefund/review")
    Observable<ResultBean> review(@Field("id") int id,
                                  @Field("reviewOpinion") String reviewOpinion,
                                  @Field("status") int status);


    /**
     * With eighteen fields, this has the most parameters of any method here. The ints are always
     * sent and null strings are skipped. age is a double written through String.valueOf, so 3.5 is
     * sent as "3.5" and 4 as "4.0".
     */
    @FormUrlEncoded
    @POST("api/yey/familyDrug/insertDrug")
    Observable<ResultBean> insertFamilyDrug(@Field("stuId") int stuId,
                                            @Field("stuName") String stuName,
                                            @Field("age") double age,
                                            @Field("date") String date,
                                            @Field("classId") int classId,
                                            @Field("className") String className,
                                            @Field("caseImg") String caseImg,
                                            @Field("company") String company,
                                            @Field("drugName") String drugName,
                                            @Field("drugsImg") String drugsImg,
                                            @Field("timeNum") int timeNum,
                                            @Field("infos") String infos,
                                            @Field("firstTime") String firstTime,
                                            @Field("frequency") int frequency,
                                            @Field("remark") String remark,
                                            @Field("useDose") String useDose,
                                            @Field("useMethod") int useMethod,
                                            @Field("useType") int useType
                                            );

    /**
     * The Java parameter is drugId but the form field is named id, so updateStatus(8) posts id=8.
     */
    @FormUrlEncoded
    @POST("api/yey/familyDrug/updateStatus")
    Observable<ResultBean> updateStatus(
            @Field("id") int drugId
    );

    /**
     * id is an int and always present in the query string.
     */
    @GET("api/yey/familyMorning/morningPhoto")
    Observable<MelsaBexDetailsBean> morningPhoto(@Query("id") int id);

    /**
     * fileType is boxed, so getFiles(null, 9) posts only schoolId=9, while a non-null fileType is
     * sent alongside schoolId.
     */
    @FormUrlEncoded
    @POST("api/yey/yunpan/getFiles")
    Observable<TalmeLioFilesBean> getFiles(@Field("fileType") Integer fileType,
                                            @Field("schoolId") int schoolId);

    /**
     * Here fileType is a primitive int and always sent, unlike in getFiles where it may be
     * omitted. The two strings are dropped when null.
     */
    @FormUrlEncoded
    @POST("api/yey/yunpan/addFile")
    Observable<ResultBean> addFile(@Field("fileType") int fileType,
                                            @Field("fileName") String fileName,
                                            @Field("fileUrl") String fileUrl,
                                            @Field("createPeople") int createPeople,
                                            @Field("schoolId") int schoolId);

    /**
     * This takes a single int field, and because the Observable is cold, each subscription posts
     * again.
     */
    @FormUrlEncoded
    @POST("api/yey/HomePage/shareActivity")
    Observable<ResultBean> shareActivity(@Field("id") int id);

    /**
     * This form-encoded POST puts schoolId in the body, where it is always present.
     */
    @FormUrlEncoded
    @POST("api/yey/yunpan/getFolder")
    Observable<TalmeLioFileBean> getFolder(@Field("schoolId") int schoolId);

    /**
     * typeId is boxed and omitted when null, so addFolder(name, 9, null) posts only typeName and
     * schoolId.
     */
    @FormUrlEncoded
    @POST("api/yey/yunpan/addFolder")
    Observable<ResultBean> addFolder(@Field("typeName") String typeName,
                                  @Field("schoolId") int schoolId,
                                  @Field("typeId") Integer typeId);




    //获取流式响应下载文件,参数url是文件下载地址
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);


    /**
     * Paging here uses the names pageSzie and page, both ints and always sent. whId and code are
     * Strings and are dropped when null.
     */
    @GET("barcode/listWithErr")
    Observable<QRCodeBean> barcode(@Query("whId") String whId,
                                      @Query("code") String code,
                                      @Query("pageSzie") int pageSzie,
                                      @Query("page") int page);

    //组织架构

    @GET("api/user/park/dept/getOrganizationTree2")
    Observable<LinkDeptBean> getOrganizationTree();


//微校圈
    @FormUrlEncoded
    @POST("api/yey/comment/add")
    Observable<ResultBean> add(@Field("content") String content,
                               @Field("circlesId") int circlesId);

    /**
     * circlesId and pageNum are both ints and always present in the form body.
     */
    @FormUrlEncoded
    @POST("api/yey/comment/show")
    Observable<CommentFragmentBean> comment(@Field("circlesId") int circlesId,
                                            @Field("pageNum") int pageNum);

    /**
     * This takes one int field in the form body, and re-subscribing posts it again.
     */
    @FormUrlEncoded
    @POST("api/yey/awesome/add")
    Observable<ResultBean> awesomeAdd(@Field("circlesId") int circlesId);

    /**
     * All three fields are ints, so every call sends circlesId, awesomeId and createPeople, even
     * when a value is 0.
     */
    @FormUrlEncoded
    @POST("api/yey/awesome/cancel")
    Observable<ResultBean> awesomeCancel(@Field("circlesId") int circlesId,
                                         @Field("awesomeId") int awesomeId,
                                         @Field("createPeople") int createPeople);

    /**
     * This returns ZanFragmentBean and is paged by pageNum alone; there is no page-size field.
     */
    @FormUrlEncoded
    @POST("api/yey/awesome/show")
    Observable<ZanFragmentBean> awesome(@Field("circlesId") int circlesId,
                                        @Field("pageNum") int pageNum);

    /**
     * Both fields are ints and always sent in the form body.
     */
    @FormUrlEncoded
    @POST("api/yey/commentlike/cancel")
    Observable<ResultBean> commentlikeCancel(@Field("commentId") int commentId,
                                             @Field("createPeople") int createPeople);

    /**
     * Only commentId is posted, and retrying the Observable posts it again.
     */
    @FormUrlEncoded
    @POST("api/yey/commentlike/add")
    Observable<ResultBean> commentlikeAdd(@Field("commentId") int commentId);

    /**
     * Both int fields are always sent, including 0 values.
     */
    @FormUrlEncoded
    @POST("api/yey/circles/delete")
    Observable<ResultBean> circlesDelete(@Field("circlesId") int circlesId,
                                         @Field("createPeople") int createPeople);

    /**
     * Retrofit expands each List into repeated form entries, one per element, so fileNames [a.jpg,
     * b.jpg] becomes fileNames=a.jpg&fileNames=b.jpg. An empty or null list adds nothing, and null
     * elements are skipped. The two lists are sent independently, so nothing here ties an element
     * of one to the same position in the other.
     */
    @FormUrlEncoded
    @POST("api/yey/circles/add")
    Observable<ResultBean> circlesAdd(@Field("schoolId") int schoolId,
                                      @Field("content") String content,
                                      @Field("userClass") String userClass,
                                      @Field("type") int type,
                                      @Field("fileNames") List<String> fileNames,
                                      @Field("urls") List<String> urls
    );

    /**
     * type and pageNum are ints, so both are always present in the body.
     */
    @FormUrlEncoded
    @POST("api/yey/circles/showMyCircles")
    Observable<MySchoolcircleBean> getMyCircles(@Field("type") int type,
                                                @Field("pageNum") int pageNum);

    /**
     * This GET takes one int query value, and its path sits under api/user/park rather than the
     * api/yey prefix the other circle calls use.
     */
    @GET("api/user/park/circles/queryCommentInfo")
    Observable<CircleCommenteDetailsBean> queryCommentInfo(@Query("id") int id);

    /**
     * circlesId goes into the query string here, unlike showMyCirclesById, which posts the same
     * name as a form field.
     */
    @GET("api/yey/circles/showTeacherIntegratedCirclesById")
    Observable<CircleDetailsBean> showTeacherIntegratedCirclesById(@Query("circlesId") int circlesId);

    /**
     * This returns MySchoolcircleBean, the same bean as the paged getMyCircles and
     * showTeacherIntegratedCircles lists, so all three share one response shape.
     */
    @FormUrlEncoded
    @POST("api/yey/circles/showCirclesById")
    Observable<MySchoolcircleBean> showMyCirclesById(@Field("circlesId") int circlesId);

    /**
     * classList expands to one classList query parameter per element, so [3, 4] gives
     * classList=3&classList=4. An empty or null list sends none, while type, schoolId and pageNum
     * are always present.
     */
    @GET("api/yey/circles/integrated/show")
    Observable<MySchoolcircleBean> showTeacherIntegratedCircles(@Query("type") int type,
                                                                @Query("classList") List<Integer> classList,
                                                                @Query("schoolId") int schoolId,
                                                                @Query("pageNum") int pageNum);

    /**
     * This and the next two paths start with cms/, so they resolve under the same base URL one
     * segment deeper; level is always sent.
     */
    @GET("cms/api/yey/HomePage/title")
    Observable<LeaderSchoolTypeBean> getLeaderSchoolTitle(@Query("level") int level);

    /**
     * id is a String here, so null omits it, while pageNum and pageSize are ints and always sent.
     */
    @GET("cms/api/yey/HomePage/college")
    Observable<LeaderSchoolBean> getLeaderSchoolCollege(@Query("id") String id,
                                                        @Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize);

    /**
     * This takes a single String id, and passing null leaves the query string empty.
     */
    @GET("cms/api/yey/HomePage/course")
    Observable<LeaderSchoolDetailBean> getLeaderSchoolCourse(@Query("id") String id);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * segments in the base URL, so a base URL ending in /api/ contributes no api/ here. The same
     * holds for the other /dynamic/experience calls below.
     */
    @GET("/dynamic/experience/getNotFinishExperience")
    Observable<AddAlveLorToUsBean> getNotFinishExperience();

    /**
     * Paging uses current and size instead of the pageNum and pageSize names used elsewhere, and
     * all three ints are always sent.
     */
    @GET("/dynamic/experience/receiveAndRelease")
    Observable<AlveLorListBean> receiveAndRelease(@Query("flag") int flag,
                                                      @Query("current") int current,
                                                      @Query("size") int size);

    /**
     * The post object is serialized into the body by the converter, and, as in payOnLine, the JSON
     * headers are fixed on the method.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/dynamic/experience/share")
    Observable<ResultBean> shareToDynamic(@Body ShardToDynamicPostBean shardToDynamicPostBean);

    /**
     * This is form-encoded, unlike its JSON neighbours. delReason is dropped when null, while id
     * is always sent.
     */
    @FormUrlEncoded
    @POST("/dynamic/experience/delete")
    Observable<ResultBean> deleteExperience(@Field("id") int id,
                                            @Field("delReason") String delReason);

    /**
     * This follows the same JSON-body pattern as shareToDynamic, and re-subscribing resends the
     * whole object.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/dynamic/experience/saveOrUpdate")
    Observable<ResultBean> saveOrUpdateExperience(@Body AddAlveLorPostBean addAlveLorPostBean);

    /**
     * The path has no leading slash, so it is appended to the base URL's path, unlike the /dynamic
     * calls above.
     */
    @GET("standard/new/classifytree2")
    Observable<ResourceLeftBean> getResourceLeft();

    /**
     * parentId is a String, so null omits it and the bare path is requested.
     */
    @GET("standard/new/classifyandfiletree")
    Observable<ResourceRightBean> getResourceRight(@Query("parentId") String parentId);

    /**
     * Retrofit percent-encodes the search text into standName, so spaces and non-ASCII characters
     * can be passed as they are; encoding them first would encode them twice.
     */
    @GET("standard/new/search")
    Observable<ResourceSearchBean> getResourceSearch(@Query("standName") String standName);
}
