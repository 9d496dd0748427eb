/*
 * Gives the public module's screens one lazily created object through which every call reaches the
 * service; it keeps no state of its own, so each call looks up the current service from ApiClient.
 * Methods are grouped by feature under the headings, and most only rename the endpoint; a few fill
 * in fixed values, reorder arguments, unpack a bean into fields or turn one into JSON before
 * forwarding. Nothing subscribes here, so no request is sent until the caller subscribes to the
 * returned Observable.
 */
package app.api2;

import com.demo.module_yyt_public.bean.AddAlveLorToUsBean;
import com.demo.module_yyt_public.bean.AlveLorListBean;
import com.demo.module_yyt_public.bean.BillBean;
import com.demo.module_yyt_public.bean.post.AddAlveLorPostBean;
import com.demo.module_yyt_public.bean.Charges1Bean;
import com.demo.module_yyt_public.bean.ChargesBean;
import com.demo.module_yyt_public.bean.ClassRefundListBean;
import com.demo.module_yyt_public.bean.ClassStudentBean;
import com.demo.module_yyt_public.bean.GetZFBPayUrlBean;
import com.demo.module_yyt_public.bean.MelsaBexCalendarDataBean;
import com.demo.module_yyt_public.bean.MelsaBexClassListBean;
import com.demo.module_yyt_public.bean.MelsaBexDetailsBean;
import com.demo.module_yyt_public.bean.MelsaBexStudentDetailsBean;
import com.demo.module_yyt_public.bean.MemorandumBean;
import com.demo.module_yyt_public.bean.register.RegisterFilesBean;
import com.demo.module_yyt_public.bean.MemorandumInfoBean;
import com.demo.module_yyt_public.bean.MonthAndWeekBean;
import com.demo.module_yyt_public.bean.OlderStatusBean;
import com.demo.module_yyt_public.bean.PaymentBean;
import com.demo.module_yyt_public.bean.QRCodeBean;
import com.demo.module_yyt_public.bean.QuareDorClassAndStudentBean;
import com.demo.module_yyt_public.bean.RefundDetailsTeacherBean;
import com.demo.module_yyt_public.bean.RefundTeacherClassListBean;
import com.demo.module_yyt_public.bean.ResultFaceBean;
import com.demo.module_yyt_public.bean.SchoolClassListBean;
import com.demo.module_yyt_public.bean.SchoolYearsBean;
import com.demo.module_yyt_public.bean.StatusBean;
import com.demo.module_yyt_public.bean.TalmeLioFileBean;
import com.demo.module_yyt_public.bean.TalmeLioFilesBean;
import com.demo.module_yyt_public.bean.post.PayUrlPostJson;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

import com.demo.module_yyt_public.bean.EmailListBean;
import com.demo.module_yyt_public.bean.EmailReciverBean;
import com.demo.module_yyt_public.bean.EvaluateBean;
import com.demo.module_yyt_public.bean.GradeTimeBean;
import com.demo.module_yyt_public.bean.GradeTypeBean;
import com.demo.module_yyt_public.bean.MedicineDrugInfoBean;
import com.demo.module_yyt_public.bean.PerformanceClassDataBean;
import com.demo.module_yyt_public.bean.PerformanceStudentDataByStuIdBean;
import com.demo.module_yyt_public.bean.RefundFamilyListBean;
import com.demo.module_yyt_public.bean.SchoolYearMsgBean;
import com.demo.module_yyt_public.bean.StuPerformanceBean;
import com.demo.module_yyt_public.bean.MedicineListBean;
import com.demo.module_yyt_public.bean.MedicineManagerListDetailsBean;
import com.demo.module_yyt_public.bean.MedicineManagerTeacherClassListBean;
import com.demo.module_yyt_public.bean.MedicineTeacherStudentListBean;
import com.demo.module_yyt_public.bean.SemesterBean;
import com.demo.module_yyt_public.bean.StudentTempBean;
import com.demo.module_yyt_public.bean.SyncRonizeBean;
import com.demo.module_yyt_public.bean.post.SubmitUserMsgPostJson;
import com.demo.module_yyt_public.bean.scholarchives.ApprovalStatusBean;
import com.demo.module_yyt_public.bean.scholarchives.PartInfoBean;
import com.demo.module_yyt_public.bean.small.NewsDetailsBean;
import com.demo.module_yyt_public.bean.small.PhoneDetailsBean;
import com.demo.module_yyt_public.bean.small.PhotoTypeBean;
import com.demo.module_yyt_public.bean.small.SchoolReferralBean;
import com.demo.module_yyt_public.bean.small.SmallWebIndexBean;
import com.demo.module_yyt_public.bean.small.SmallWebNewsBean;
import com.demo.module_yyt_public.bean.small.WebDorviMexDetailsBean;
import com.demo.module_yyt_public.bean.small.WebTeacherListBean;
import com.demo.module_yyt_public.bean.circle.CircleCommenteDetailsBean;
import com.demo.module_yyt_public.bean.circle.CircleDetailsBean;
import com.demo.module_yyt_public.bean.circle.CommentFragmentBean;
import com.demo.module_yyt_public.bean.circle.MySchoolcircleBean;
import com.demo.module_yyt_public.bean.circle.ZanFragmentBean;
import com.demo.module_yyt_public.resource.ResourceLeftBean;
import com.demo.module_yyt_public.resource.ResourceRightBean;
import com.demo.module_yyt_public.resource.ResourceSearchBean;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolBean;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolDetailBean;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolTypeBean;
import com.dalderen.lib_yyt_commonRes.base.LinkDeptBean;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import rx.Observable;

import java.util.List;

/**
 * Each method forwards its arguments to one SchoolApiService call (ApiClient.getAxlService) and
 * returns that Observable unchanged. Lists the screens page through ask PAGE_SIZE rows a page.
 */
public class ApiRepository {

    /**
     * Rows per page for every paged list here except loadGroup, which takes the size from its
     * caller, and the mail receiver, circle comment, like and feed lists, which send only a page
     * number.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Created on the first getInstance call and reused; it holds no fields, so every caller gets
     * the same object with nothing to keep in step.
     */
    private static ApiRepository instance;

    public static ApiRepository getInstance() {
        if (instance == null) {
            instance = new ApiRepository();
        }
        return instance;
    }

    /**
     * Looked up on every call instead of cached, so after ApiClient.resetClient the next request
     * goes through the rebuilt service.
     */
    private SchoolApiService service() {
        return ApiClient.getAxlService();
    }

    // 注册
    public Observable<RegisterFilesBean> loadRegisterFields() {
        return service().getH5FormFields();
    }

    // 备忘录
    public Observable<MemorandumBean> loadOne(Integer userId) {
        // userId is an Integer here, while updateItem takes an int, so this call can forward a
        // null user.
        return service().selectBook(userId);
    }

    public Observable<MemorandumInfoBean> loadAchievement(int id) {
        return service().selectById(id);
    }

    public Observable<ResultBean> updateItem(int userId, String title, String content) {
        // Calls insertBook, so it adds a new memo for the user; updateRecord below changes an
        // existing one, found by its id.
        return service().insertBook(userId, title, content);
    }

    public Observable<ResultBean> updateRecord(Integer id, String title, String content) {
        return service().updateBook(id, title, content);
    }

    // 心得
    public Observable<AddAlveLorToUsBean> loadUnfinishedExperience() {
        return service().getNotFinishExperience();
    }

    public Observable<ResultBean> saveExperience(AddAlveLorPostBean postBean) {
        // The whole post bean goes as it is; how it is encoded is set on saveOrUpdateExperience.
        return service().saveOrUpdateExperience(postBean);
    }

    public Observable<AlveLorListBean> loadExperiences(int flag, int current) {
        // current is sent as the page number, followed by PAGE_SIZE; flag goes through unchanged.
        return service().receiveAndRelease(flag, current, PAGE_SIZE);
    }

    // 缴费
    public Observable<BillBean> loadBillIndex() {
        return service().appPay();
    }

    public Observable<PaymentBean> loadPayments(int pageNum, int type) {
        // The service takes the page first and the type last, so loadPayments(2, 1) sends
        // getStuCharge(2, 10, 1).
        return service().getStuCharge(pageNum, PAGE_SIZE, type);
    }

    public Observable<Charges1Bean> loadChargeInfo(int id) {
        return service().getChargeInfo(id);
    }

    public Observable<ChargesBean> loadCharges(int classId, int pageNum, Integer basicStatus, Integer paymentStatus,
                                               Integer termNum, Integer termYear, Integer stuId) {
        // The five Integer filters are forwarded as given, null included; PAGE_SIZE goes between
        // pageNum and basicStatus.
        return service().getChargeList(classId, pageNum, PAGE_SIZE, basicStatus, paymentStatus, termNum, termYear, stuId);
    }

    public Observable<GetZFBPayUrlBean> requestPayUrl(PayUrlPostJson payUrlPostJson) {
        // Like saveExperience, the post bean is handed over whole rather than split into fields.
        return service().payOnLine(payUrlPostJson);
    }

    public Observable<OlderStatusBean> loadParkList(String orderNum) {
        return service().queryOrderStatus(orderNum);
    }

    // 退费
    public Observable<ResultBean> loadLabeled(int id, String reviewOpinion, int status) {
        // Sends a review of refund item id: the opinion text and then the status value.
        return service().review(id, reviewOpinion, status);
    }

    public Observable<RefundDetailsTeacherBean> loadPlan(int id) {
        return service().familyItemInfo(id);
    }

    public Observable<RefundDetailsTeacherBean> loadMessages(int id) {
        // Returns the same RefundDetailsTeacherBean as loadPlan but fetched by
        // getPerFormanceTeacher, so callers can parse either result the same way.
        return service().getPerFormanceTeacher(id);
    }

    /**
     * The family's own refund items; reviewInfo 0 asks for all of them.
     */
    public Observable<ClassRefundListBean> loadFilteredPage(Integer month, Integer refundStatus, int schoolId, Integer stuId,
                                                            Integer termYear, Integer termNum, int pageNum) {
        // The fixed 0 is sent just before pageNum, so callers cannot narrow by review state here;
        // filterList and loadFullFilter take reviewInfo as an argument instead.
        return service().getMyRefundClassLev(month, refundStatus, schoolId, stuId, termYear, termNum, 0, pageNum, PAGE_SIZE);
    }

    public Observable<ClassRefundListBean> filterList(Integer classId, Integer month, Integer stuId, Integer refundStatus,
                                                      Integer refundStyle, Integer reviewInfo, Integer termYear, Integer termNum,
                                                      int pageNum) {
        // Same argument order as the service, with PAGE_SIZE added last.
        return service().getTeacherRefundClassLev(classId, month, stuId, refundStatus, refundStyle, reviewInfo, termYear, termNum,
                pageNum, PAGE_SIZE);
    }

    public Observable<ClassRefundListBean> loadFullFilter(Integer classId, Integer schoolId, Integer stuId, Integer month,
                                                          Integer termYear, Integer termNum, Integer refundStatus,
                                                          Integer refundStyle, int approvalStatus, Integer reviewInfo,
                                                          int pageNum) {
        // approvalStatus is the one int filter, so it is always sent; every other filter is an
        // Integer that callers may leave null.
        return service().getTeacherRefundApproveLev(classId, schoolId, stuId, month, termYear, termNum, refundStatus, refundStyle,
                approvalStatus, reviewInfo, pageNum, PAGE_SIZE);
    }

    public Observable<SchoolClassListBean> getCurrentOrDefault() {
        return service().getGradeClassAll();
    }

    public Observable<MonthAndWeekBean> loadPaged(int schoolYear, int termType) {
        // schoolYear and termType are forwarded as given; no page size is sent, as this list is
        // not paged here.
        return service().getMonthAndWeek(schoolYear, termType);
    }

    public Observable<SchoolYearsBean> loadLast() {
        return service().getSchoolYears();
    }

    public Observable<ClassStudentBean> loadItem(int classId) {
        return service().getClassStudents(classId);
    }

    public Observable<RefundTeacherClassListBean> loadBySearch(String date) {
        // date is forwarded as the string the caller built; no parsing or format check happens
        // here.
        return service().queryRefundItem(date);
    }

    // 扫码
    public Observable<QRCodeBean> loadAccount(String whId, String code) {
        // Adds PAGE_SIZE and a fixed 1 after the scanned code, so callers pass only whId and the
        // code.
        return service().barcode(whId, code, PAGE_SIZE, 1);
    }

    public Observable<StatusBean> loadResourceById(String key) {
        return service().authLoginKey(key);
    }

    // 晨检
    public Observable<MelsaBexClassListBean> loadSubscribe(String date) {
        return service().queryMorningTeaDrug(date);
    }

    public Observable<MelsaBexClassListBean> loadByStatus(String date, int classId) {
        // Same date as loadSubscribe plus one classId, and the same bean type comes back.
        return service().queryClass(date, classId);
    }

    public Observable<MelsaBexCalendarDataBean> loadByKey(int stuId, String startDate, String endDate) {
        return service().morningTop(stuId, startDate, endDate);
    }

    public Observable<MelsaBexCalendarDataBean> loadByCategory(int stuId, String startDate, String endDate) {
        // Same arguments and bean as loadByKey, but sent to morningTopTeacher.
        return service().morningTopTeacher(stuId, startDate, endDate);
    }

    public Observable<MelsaBexStudentDetailsBean> loadByLabel(int stuId, String date) {
        // One child's morning check for one date; loadByKey and loadByCategory cover a
        // start-to-end range instead.
        return service().morningUnder(stuId, date);
    }

    public Observable<MelsaBexStudentDetailsBean> loadByLabelText(int stuId, String date) {
        // Like loadByLabel but sent to morningUnderFamily; both return MelsaBexStudentDetailsBean.
        return service().morningUnderFamily(stuId, date);
    }

    public Observable<MelsaBexDetailsBean> loadRecordDetail(int id) {
        // Looks up one record by its own id, not by child or date.
        return service().morningPhoto(id);
    }

    // 网盘
    public Observable<TalmeLioFileBean> loadAttachments(int schoolId) {
        return service().getFolder(schoolId);
    }

    public Observable<TalmeLioFilesBean> loadRangeByIds(Integer fileType, Integer schoolId) {
        // Both filters are Integer and forwarded as given, null included.
        return service().getFiles(fileType, schoolId);
    }

    public Observable<ResultBean> loadByQuery(String typeName, int schoolId, int typeId) {
        // Calls addFolder with typeName, schoolId and typeId; only a ResultBean comes back, not
        // the new folder.
        return service().addFolder(typeName, schoolId, typeId);
    }

    public Observable<ResultBean> loadFilteredList(int fileType, String fileName, String fileUrl, int createPeople, int schoolId) {
        // Sends addFile the file's type, name, URL, creating user and school; no file content
        // passes through this call.
        return service().addFile(fileType, fileName, fileUrl, createPeople, schoolId);
    }

    /** A parent's changes to a child's profile. */
    public Observable<ResultBean> submitStudent(com.dalderen.lib_yyt_commonRes.bean.Student2 student) {
        // Unpacks seven fields of the Student2 in service order: id, photo path, name, sex,
        // birthday, credentials type and number; nothing else from the bean is sent.
        return service().updateStuInfo(student.getId(), student.getPhotoPath(), student.getStuName(), student.getSex(),
                student.getBirthday(), student.getCredentialsType(), student.getCredentialsNo());
    }

    // 宿舍人脸
    public Observable<QuareDorClassAndStudentBean> loadClassFaces(int schoolId) {
        return service().getClassBabyListFaceInfo(schoolId);
    }

    public Observable<ResultFaceBean> submitResourceForm(int schoolId, int alterPeople, int createPeople, int compId, int classId,
                                                         int gradeId, Integer id, int stuId, String className, String classNo,
                                                         String faceOwnerName, String facePath) {
        // The twelve values go through in the same order; id is the only Integer, so it alone can
        // be null.
        return service().faceStudentsInfo(schoolId, alterPeople, createPeople, compId, classId, gradeId, id, stuId, className,
                classNo, faceOwnerName, facePath);
    }

    // 网页分享
    public Observable<ResultBean> loadHistory(int id) {
        return service().shareActivity(id);
    }

    // 个人信息
    public Observable<UserInfoMsgBean> loadStatus(int schoolId) {
        return service().getUserInfo(schoolId);
    }

    // 用药
    public Observable<MedicineListBean> queryByDate(String startTime, String endTime, Integer status, int stuId) {
        // status is the only Integer, so a null passes through; the dates are strings the caller
        // formats.
        return service().familyDrug(startTime, endTime, status, stuId);
    }

    public Observable<ResultBean> loadByTag(int id, String course) {
        return service().revokeApply(id, course);
    }

    public Observable<ResultBean> loadByName(String infos) {
        // infos is one string handed to updateDrugInfo unchanged; submitHealthCheck also carries
        // an infos string among its fields.
        return service().updateDrugInfo(infos);
    }

    public Observable<ResultBean> submitHealthCheck(int stuId, String stuName, double age, String date, int classId,
                                                    String className, String caseImg, String company, String drugName,
                                                    String drugsImg, int timeNum, String infos, String firstTime,
                                                    int frequency, String remark, String useDose, int useMethod, int useType) {
        // All eighteen values are forwarded in the order received, age as a double.
        return service().insertFamilyDrug(stuId, stuName, age, date, classId, className, caseImg, company, drugName,
                drugsImg, timeNum, infos, firstTime, frequency, remark, useDose, useMethod, useType);
    }

    public Observable<ResultBean> loadSummaryById(int drugId) {
        // Sends only the drug record id to updateStatus; the new status is not chosen by the
        // caller.
        return service().updateStatus(drugId);
    }

    public Observable<MedicineManagerListDetailsBean> loadDetail(int id) {
        return service().familyDrugInfo(id);
    }

    public Observable<MedicineManagerTeacherClassListBean> loadByCode(String date) {
        return service().queryTeaDrug(date);
    }

    public Observable<MedicineTeacherStudentListBean> loadWithType(String date, int classId) {
        // Narrows loadByCode's date query to one class, returning MedicineTeacherStudentListBean
        // rather than the class list bean.
        return service().queryClassInfo(date, classId);
    }

    public Observable<MedicineDrugInfoBean> loadById(int id) {
        return service().queryDrugInfo(id);
    }

    // 邮件: the receiver has no parent account (receiveUserParent 0)
    public Observable<ResultBean> submitForm(int mailType, int sendUser, int receiveStuId, String mailTitle,
                                             String mailContent, int receiveUser, String receiveUserName) {
        // Arguments keep the service order, with the fixed 0 appended after receiveUserName.
        return service().sendMailV2(mailType, sendUser, receiveStuId, mailTitle, mailContent, receiveUser,
                receiveUserName, 0);
    }

    public Observable<EmailListBean> loadPagedByDate(int mailType, int type, int pageNum) {
        // The service wants the page before the type, so the two swap places: loadPagedByDate(1,
        // 2, 3) sends getMyReceiveMail(1, 3, 2, 10).
        return service().getMyReceiveMail(mailType, pageNum, type, PAGE_SIZE);
    }

    public Observable<EmailReciverBean> loadRecords(int schoolId, int pageNum) {
        // No page size is sent with this list.
        return service().getRecivePeople(schoolId, pageNum);
    }

    public Observable<EmailListBean> loadByPage(int mailType, int pageNum) {
        // Unlike loadPagedByDate there is no type; mailType, page and PAGE_SIZE go in that order.
        return service().getMySendMail(mailType, pageNum, PAGE_SIZE);
    }

    public Observable<ResultBean> readMail(int mailId) {
        // Sends readMail with the mail id alone; the result is only a ResultBean.
        return service().readMail(mailId);
    }

    // 选择人员
    public Observable<LinkDeptBean> loadConfig() {
        return service().getOrganizationTree();
    }

    public Observable<ResultBean> loadAllResources(String userName) {
        return service().getUserName(userName);
    }

    // 教学资源
    public Observable<ResponseBody> loadBySearchText(String url) {
        // Returns the raw body of the file at url, so the subscriber must read and close the
        // ResponseBody itself to free the connection.
        return service().downloadFile(url);
    }

    public Observable<ResourceLeftBean> loadResourceLeft() {
        return service().getResourceLeft();
    }

    public Observable<ResourceRightBean> loadResourceRight(String parentId) {
        return service().getResourceRight(parentId);
    }

    public Observable<ResourceSearchBean> loadResourceSearch(String standName) {
        return service().getResourceSearch(standName);
    }

    // 园长学院
    public Observable<LeaderSchoolTypeBean> loadTodo(int level) {
        return service().getLeaderSchoolTitle(level);
    }

    public Observable<LeaderSchoolBean> loadListByType(String id, int pageNum) {
        return service().getLeaderSchoolCollege(id, pageNum, PAGE_SIZE);
    }

    public Observable<LeaderSchoolDetailBean> loadByCodeText(String id) {
        return service().getLeaderSchoolCourse(id);
    }

    // 课程表
    public Observable<GradeTypeBean> loadAll() {
        return service().getWork();
    }

    public Observable<GradeTimeBean> loadGradeTimes(int workId) {
        return service().getWorkFlow(workId);
    }

    // 教职工档案
    public Observable<ApprovalStatusBean> loadLatest() {
        return service().getApproveStatus();
    }

    public Observable<PartInfoBean> loadLevel(int partId) {
        return service().getPartInfo(partId);
    }

    public Observable<ResultBean> submitUserMessage(SubmitUserMsgPostJson employee) {
        // The bean is turned into a JSON string with a new Gson, which by default leaves out null
        // fields, and that string is what the service sends.
        return service().approveEmployee(new Gson().toJson(employee));
    }

    // 学期评价
    public Observable<EvaluateBean> loadHome() {
        return service().appEvaluationList();
    }

    public Observable<StudentTempBean> loadWithRange(int classId, int titleId) {
        // classId and titleId are the same pair that loadFiltered and loadScoped take.
        return service().selectStuInfo(classId, titleId);
    }

    public Observable<SemesterBean> loadSummary(int stuId) {
        // Only stuId is sent; no class or title narrows it.
        return service().transformation(stuId);
    }

    public Observable<ResultBean> loadAlternative(String list) {
        // list is already a serialized string; unlike submitUserMessage no conversion happens
        // here.
        return service().evaluateSave(list);
    }

    public Observable<ResultBean> loadFiltered(int classId, int titleId, String stuIds, int type) {
        return service().promptMessage(classId, titleId, stuIds, type);
    }

    public Observable<SyncRonizeBean> loadScoped(int classId, int titleId, String stuIds) {
        // Same class, title and stuIds as loadFiltered but without type, and the answer is a
        // SyncRonizeBean.
        return service().synchronize(classId, titleId, stuIds);
    }

    // 微官网
    public Observable<NewsDetailsBean> loadTask(int id) {
        return service().getOneNews(id);
    }

    public Observable<SmallWebIndexBean> loadCount(int schoolId) {
        return service().getSmallWebIndex(schoolId);
    }

    public Observable<SmallWebNewsBean> loadGroup(int schoolId, int pageNum, int pageSize) {
        // The one paged call here whose page size comes from the caller instead of PAGE_SIZE.
        return service().getshowNews(schoolId, pageNum, pageSize);
    }

    public Observable<SchoolReferralBean> getSchoolReferral(int schoolId) {
        return service().getTitleStyle(schoolId);
    }

    public Observable<WebTeacherListBean> loadRecent(int schoolId, int pageNum) {
        // Teachers are paged PAGE_SIZE at a time, like loadPhotoAlbums and loadAlbumPhotos below.
        return service().getshowTeachers(schoolId, pageNum, PAGE_SIZE);
    }

    public Observable<PhotoTypeBean> loadPhotoAlbums(int schoolId, int pageNum) {
        return service().getPhoto(schoolId, pageNum, PAGE_SIZE);
    }

    public Observable<PhoneDetailsBean> loadAlbumPhotos(int id, int pageNum) {
        // id picks the album whose photos are paged, PAGE_SIZE at a time.
        return service().getPhotoDD(id, pageNum, PAGE_SIZE);
    }

    public Observable<WebDorviMexDetailsBean> loadDeleted(int id) {
        return service().getTeacherById(id);
    }

    // 幼儿表现
    public Observable<PerformanceClassDataBean> loadClassPerformance(String startDate, int classId) {
        return service().getPerformanceStuById(startDate, classId);
    }

    public Observable<PerformanceClassDataBean> loadAllPerformance(String startDate) {
        // Same bean as loadClassPerformance, but with no class id, so it covers whatever
        // getAllPerformance returns for the date.
        return service().getAllPerformance(startDate);
    }

    public Observable<PerformanceStudentDataByStuIdBean> loadChildPerformance(int stuId, String startDate, String endDate) {
        // A range from startDate to endDate for one child, where the class queries above take only
        // a start date.
        return service().getPerformanceByStuId(stuId, startDate, endDate);
    }

    public Observable<ResultBean> submitPerformance(int classId, int emotionPark, int expressionPark, int handsOnAbilityPark,
                                                    int languagePark, int learningInterestPark, int politenessPark,
                                                    int selfCarePark, int schoolYear, int stuId, String teacherComment,
                                                    int termType, int weekEndMonth, int weekStartMonth, int weekNum) {
        // The fourteen ints and the comment go through in parameter order; the seven Park scores
        // sit between classId and schoolYear.
        return service().teacherSubmit(classId, emotionPark, expressionPark, handsOnAbilityPark, languagePark,
                learningInterestPark, politenessPark, selfCarePark, schoolYear, stuId, teacherComment, termType,
                weekEndMonth, weekStartMonth, weekNum);
    }

    public Observable<SchoolYearMsgBean> loadSchoolYear(String datetime) {
        return service().getYear(datetime);
    }

    public Observable<RefundFamilyListBean> loadUnreplied(int stuId) {
        return service().getNoReply(stuId);
    }

    public Observable<StuPerformanceBean> loadStuPerformance(String selectDate, int stuId, int pageNum) {
        // selectDate, stuId, pageNum and PAGE_SIZE go in that order.
        return service().getStuPerformance(selectDate, stuId, pageNum, PAGE_SIZE);
    }

    public Observable<ResultBean> submitReply(int id, int status, int communicationHome, int emotionHome,
                                              int learningInterestHome, int parentChildHome, int politenessHome,
                                              int selfCareHome, String familyAdvice, int familyId) {
        // The six Home scores and the advice go through in order, with familyId last.
        return service().response(id, status, communicationHome, emotionHome, learningInterestHome, parentChildHome,
                politenessHome, selfCareHome, familyAdvice, familyId);
    }

    // 微校圈
    public Observable<ResultBean> sendText(String content, int circlesId) {
        // Content is sent before circlesId, the order the service takes.
        return service().add(content, circlesId);
    }

    public Observable<CommentFragmentBean> loadRange(int circlesId, int pageNum) {
        // Comments are paged by pageNum alone; no size is sent.
        return service().comment(circlesId, pageNum);
    }

    public Observable<ResultBean> loadPackage(int circlesId) {
        return service().awesomeAdd(circlesId);
    }

    public Observable<ResultBean> loadTriple(int circlesId, int awesomeId, int createPeople) {
        // Cancelling a like needs the awesomeId and createPeople, while loadPackage adds one with
        // circlesId alone.
        return service().awesomeCancel(circlesId, awesomeId, createPeople);
    }

    public Observable<ZanFragmentBean> loadPair(int circlesId, int pageNum) {
        // Likes are paged like comments, by pageNum only.
        return service().awesome(circlesId, pageNum);
    }

    public Observable<ResultBean> loadRangeThree(int commentId, int createPeople) {
        // Mirror of loadEntry: cancelling a comment like also sends createPeople.
        return service().commentlikeCancel(commentId, createPeople);
    }

    public Observable<ResultBean> loadEntry(int commentId) {
        return service().commentlikeAdd(commentId);
    }

    public Observable<ResultBean> loadLinked(int circlesId, int createPeople) {
        // createPeople goes with the circle id, as in the cancel calls above.
        return service().circlesDelete(circlesId, createPeople);
    }

    public Observable<ResultBean> publishCircle(int schoolId, String content, String userClass, int type,
                                                List<String> fileNames, List<String> urls) {
        // Both lists are forwarded as they are, after schoolId, content, userClass and type.
        return service().circlesAdd(schoolId, content, userClass, type, fileNames, urls);
    }

    public Observable<MySchoolcircleBean> loadRangeAll(int type, int pageNum) {
        // Sends type and page number only; no page size.
        return service().getMyCircles(type, pageNum);
    }

    public Observable<CircleCommenteDetailsBean> loadSetting(int id) {
        return service().queryCommentInfo(id);
    }

    public Observable<CircleDetailsBean> loadByTypeId(int circlesId) {
        return service().showTeacherIntegratedCirclesById(circlesId);
    }

    public Observable<MySchoolcircleBean> loadClassInfo(int circlesId) {
        // Same circlesId as loadByTypeId but calls showMyCirclesById and yields a
        // MySchoolcircleBean, the bean of the feed lists.
        return service().showMyCirclesById(circlesId);
    }

    public Observable<MySchoolcircleBean> submitSelection(int type, List classList, int schoolId, int pageNum) {
        // classList is a raw List and goes unchanged into the request alongside type, schoolId and
        // page.
        return service().showTeacherIntegratedCircles(type, classList, schoolId, pageNum);
    }
}
