/*
 * Singleton facade whose methods each forward their arguments to the service returned by
 * NetworkClient.getApi() and hand back that Observable untouched. Callers get the facade through
 * getInstance, call one method, then compose schedulers and subscribe themselves. The facade
 * subscribes to nothing and holds no state besides its own instance. getApi() is called afresh on
 * every method call, so the request goes to whatever it returns at that moment. Paged list methods
 * fix the page size at 10, and a few methods reorder arguments or insert constants on the way
 * through.
 */
package app.family.net;

import com.dalderen.family.bean.AddRelationBean;
import com.dalderen.family.bean.ApprovlaNoticeDataBean;
import com.dalderen.family.bean.BabyFamilyListBean;
import com.dalderen.family.bean.BabyHealthDetailsBean;
import com.dalderen.family.bean.BabyHistoryBean;
import com.dalderen.family.bean.BabySchoolBean;
import com.dalderen.family.bean.CommentDetailsBean;
import com.dalderen.family.bean.DynamicDetailsBean;
import com.dalderen.family.bean.FamilyFaceListBean;
import com.dalderen.family.bean.FamilyPhoneBean;
import com.dalderen.family.bean.HealthStudentBean;
import com.dalderen.family.bean.HomeWorkDetailsMsgBean;
import com.dalderen.family.bean.HomeWorkListBean;
import com.dalderen.family.bean.HomeWorkRankBean;
import com.dalderen.family.bean.LinkmanDataBean;
import com.dalderen.family.bean.MsgNotifiactionBean;
import com.dalderen.family.bean.MsgNotificationDetailBean;
import com.dalderen.family.bean.MyApprovalListData;
import com.dalderen.family.bean.MyCardListBean;
import com.dalderen.family.bean.OrderDetailsBean;
import com.dalderen.family.bean.OrderListBean;
import com.dalderen.family.bean.PartyBannerBean;
import com.dalderen.family.bean.PartyDynamicBean;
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
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.qltbus.bean.LoginBean;
import com.dalderen.teacher.bean.ApprovalDetailsBean;
import com.dalderen.teacher.bean.ApprovalPersonBean;
import com.dalderen.teacher.bean.CampusScheduleInfoBean;
import com.dalderen.teacher.bean.ClassListBean;
import com.dalderen.teacher.bean.MealsBean;
import com.dalderen.teacher.bean.PartyMemberBean;
import com.dalderen.teacher.bean.PartyPlacardBean;

import java.util.List;

import rx.Observable;

/**
 * 接口调用门面（单例）：把请求透传给 NetworkClient.getApi()。
 */
public class ApiFacade {

    /**
     * Holds the single facade; it is null until the first getInstance call creates it.
     */
    public static ApiFacade instance;

    /**
     * Creates the facade lazily on the first call and returns that same object on every later
     * call.
     */
    public static ApiFacade getInstance() {
        if (instance == null) {
            instance = new ApiFacade();
        }
        return instance;
    }

    /**
     * Forwards schoolId to getLoginBabyInfo; the facade does not subscribe to the returned
     * Observable, so the caller decides when and on which schedulers it runs.
     */
    public Observable<LoginBabyBean> getDetail(int schoolId) {
        return NetworkClient.getApi().getLoginBabyInfo(schoolId);
    }

    /**
     * prove comes first and schoolId second, the same order relateFamily receives them.
     */
    public Observable<ResultBean> getDetailByKeyAndId(String prove, int schoolId) {
        return NetworkClient.getApi().relateFamily(prove, schoolId);
    }

    /**
     * All four ints pass to readUnread in order; pages is passed as given, with no page size
     * added, unlike the paged methods below.
     */
    public Observable<MsgNotifiactionBean> getDetailByQuad(int userId, int schoolId, int type, int pages) {
        return NetworkClient.getApi().readUnread(userId, schoolId, type, pages);
    }

    public Observable<OrderListBean> getDetailByIds(int schoolId, int type) {
        return NetworkClient.getApi().getOrderList(schoolId, type);
    }

    /**
     * Asks getApprovalNotice for a page of 10 entries; getPage(7, 3) sends (7, 3, 10).
     */
    public Observable<ApprovlaNoticeDataBean> getPage(int userId, int pageNum) {
        return NetworkClient.getApi().getApprovalNotice(userId, pageNum, 10);
    }

    public Observable<FamilyFaceListBean> getInfo(int stuId) {
        return NetworkClient.getApi().familyFace(stuId);
    }

    public Observable<PartyBannerBean> getInfoByIds(int schoolId, int type) {
        return NetworkClient.getApi().partyBanner(schoolId, type);
    }

    /**
     * method is forwarded as a plain int to getPaymentMethod; the same PayMsgBean type also comes
     * back from getDetailByIdsAndKey.
     */
    public Observable<PayMsgBean> getRecordByIds(int schoolId, int method) {
        return NetworkClient.getApi().getPaymentMethod(schoolId, method);
    }

    /**
     * Appends the fixed page size 10 after pageNum: getRecordPage(4, 1, 2) sends (4, 1, 2, 10).
     */
    public Observable<PartyDynamicBean> getRecordPage(int schoolId, int type, int pageNum) {
        return NetworkClient.getApi().partyDynamic(schoolId, type, pageNum, 10);
    }

    public Observable<BabyFamilyListBean> getRecord(int stuId) {
        return NetworkClient.getApi().getBabyFamilyInfo(stuId);
    }

    /**
     * Same shape as getRecordPage but calls partyPlacard, again with the page size 10 after
     * pageNum.
     */
    public Observable<PartyPlacardBean> getItemPage(int schoolId, int type, int pageNum) {
        return NetworkClient.getApi().partyPlacard(schoolId, type, pageNum, 10);
    }

    /**
     * Calls partyMember with the page size 10 appended after pageNum.
     */
    public Observable<PartyMemberBean> getEntryPage(int schoolId, int type, int pageNum) {
        return NetworkClient.getApi().partyMember(schoolId, type, pageNum, 10);
    }

    /**
     * Sends orderId, method and the voucher string in that order to uploadPaymentVoucher.
     */
    public Observable<PayMsgBean> getDetailByIdsAndKey(int orderId, int method, String voucher) {
        return NetworkClient.getApi().uploadPaymentVoucher(orderId, method, voucher);
    }

    public Observable<MsgNotificationDetailBean> getItemByIds(int userId, int id) {
        return NetworkClient.getApi().getMessageDetails(userId, id);
    }

    /**
     * captchaVerification passes through as given; the facade does no checking of any argument.
     */
    public Observable<ResultBean> getDetailByKeys(String mobilePhone, int type, String captchaVerification) {
        return NetworkClient.getApi().sendLoginSms(mobilePhone, type, captchaVerification);
    }

    public Observable<AddRelationBean> getDetailByIdAndKey(int stuId, String relationName) {
        return NetworkClient.getApi().insertRelation(stuId, relationName);
    }

    /**
     * The list is a raw List, so any element type compiles here; it is forwarded unchanged to
     * getRevenueProject after level.
     */
    public Observable<ProjectTollBean> sendListWithKey(String level, List kindergartenIds) {
        return NetworkClient.getApi().getRevenueProject(level, kindergartenIds);
    }

    /**
     * schoolId goes last here, whereas getInfoByKeyAndIds passes recipeId in that slot to
     * getRecipePicture.
     */
    public Observable<RecipeDetailsBean> getDetailByKeyAndIds(String recipeTime, int mealsType, int schoolId) {
        return NetworkClient.getApi().getRecipeDetails(recipeTime, mealsType, schoolId);
    }

    public Observable<SchoolRecipeImgBean> getInfoByKeyAndIds(String recipeTime, int mealsType, int recipeId) {
        return NetworkClient.getApi().getRecipePicture(recipeTime, mealsType, recipeId);
    }

    public Observable<BabySchoolBean> getDetailByKey(String prove) {
        return NetworkClient.getApi().getBabySchool(prove);
    }

    public Observable<ApprovalDetailsBean> getInfoByKey(String processInstanceId) {
        return NetworkClient.getApi().approvalDetail(processInstanceId);
    }

    /**
     * classId is an Integer, so null is passed through as null. The int overloads cannot pass null.
     */
    public Observable<CampusScheduleInfoBean> queryDetailWithKey(Integer classId, String date) {
        return NetworkClient.getApi().selectGrade(classId, date);
    }

    /**
     * Only type is an Integer and may be null. stuId is a primitive int.
     */
    public Observable<SmsInviteListBean> queryInfoWithIds(int stuId, Integer type) {
        return NetworkClient.getApi().queryFamilyNotBinding(stuId, type);
    }

    public Observable<TeacherCircleRankBean> getInfoByIdAndKey(int kindergartenId, String selectTime) {
        return NetworkClient.getApi().getCirclesRank(kindergartenId, selectTime);
    }

    public Observable<StudentCommentBean> getRecordByIdAndKey(int kindergartenId, String selectTime) {
        return NetworkClient.getApi().getCommentStudentRank(kindergartenId, selectTime);
    }

    /**
     * Takes no arguments; getHealthDetails is called with none.
     */
    public Observable<HealthStudentBean> getSummary() {
        return NetworkClient.getApi().getHealthDetails();
    }

    public Observable<VacateTypeBean> getDataByKey(String dType) {
        return NetworkClient.getApi().selectByType(dType);
    }

    /**
     * The raw list is the only argument forwarded to selectStatus.
     */
    public Observable<StudentStatusBean> sendList(List kindergartenIds) {
        return NetworkClient.getApi().selectStatus(kindergartenIds);
    }

    /**
     * userId and id go first and the raw selectId list last, matching submitVote.
     */
    public Observable<ResultBean> sendListWithIds(int userId, int id, List selectId) {
        return NetworkClient.getApi().submitVote(userId, id, selectId);
    }

    /**
     * babyId is an Integer, so a null reaches selectById as null.
     */
    public Observable<StudentStatusInfoBean> queryInfo(Integer babyId) {
        return NetworkClient.getApi().selectById(babyId);
    }

    public Observable<MealsBean> getInfoByKeyAndId(String recipeTime, int schoolId) {
        return NetworkClient.getApi().getMeals(recipeTime, schoolId);
    }

    public Observable<RelevanceGardenBean> getRecordByKey(String code) {
        return NetworkClient.getApi().selectByCode(code);
    }

    /**
     * All nine values keep their positions in createRevenueProject; amounts such as revenueNum and
     * unitPrice travel as strings, not numbers.
     */
    public Observable<ResultBean> submitItem(int kindergartenId, String rpName, String revenueNum, String startTime, String stopTime, int createId,
            int isItRefundable, String unitPrice, int feeProjectId) {
        return NetworkClient.getApi().createRevenueProject(kindergartenId, rpName, revenueNum, startTime, stopTime, createId, isItRefundable, unitPrice, feeProjectId);
    }

    public Observable<ApprovalPersonBean> getEntryByIds(int schoolId, int classId) {
        return NetworkClient.getApi().getProcessPeopleList(schoolId, classId);
    }

    public Observable<PhotoRankBean> getItemByIdAndKey(int kindergartenId, String selectTime) {
        return NetworkClient.getApi().getPhotoRank(kindergartenId, selectTime);
    }

    /**
     * phoneList is a raw List forwarded as the sole argument to sendSms.
     */
    public Observable<ResultBean> sendItems(List phoneList) {
        return NetworkClient.getApi().sendSms(phoneList);
    }

    public Observable<ResultBean> getInfoByKeys(String babyCode, int userId, String relationType) {
        return NetworkClient.getApi().babyApproval(babyCode, userId, relationType);
    }

    public Observable<ResultBean> submitRecord(String code, int classId, int userId, String relationType, String babyName) {
        return NetworkClient.getApi().familyApproval(code, classId, userId, relationType, babyName);
    }

    /**
     * Registration values pass to register in the same order; the password is forwarded as given.
     */
    public Observable<ResultBean> submitForm(String mobilePhone, String password, String loginName, String prove, int schoolId) {
        return NetworkClient.getApi().register(mobilePhone, password, loginName, prove, schoolId);
    }

    public Observable<ResultBean> submitDetail(int userId, String taskId, String approvalStatus, String comment) {
        return NetworkClient.getApi().approvalTask(userId, taskId, approvalStatus, comment);
    }

    /**
     * The type is always the literal "A4", inserted third between code and prove.
     * submitA4("a", "b", "c", 1) sends ("a", "b", "A4", "c", 1).
     */
    public Observable<LoginBean> submitA4(String mobilePhone, String code, String prove, int schoolId) {
        return NetworkClient.getApi().register2(mobilePhone, code, "A4", prove, schoolId);
    }

    /**
     * aId comes first and the raw image list last, matching submitHomeworkInfo.
     */
    public Observable<ResultBean> submitDetailWithList(int aId, String answerTitle, String answers, List imgList) {
        return NetworkClient.getApi().submitHomeworkInfo(aId, answerTitle, answers, imgList);
    }

    /**
     * schoolId, type and status keep their order in activeRank.
     */
    public Observable<StatistisBean> getDetailByTriple(int schoolId, int type, int status) {
        return NetworkClient.getApi().activeRank(schoolId, type, status);
    }

    /**
     * All ten values, ending with the raw photos list, keep their order in submitFlowApplication.
     */
    public Observable<SubmitApprovalBean> submitData(int stuId, String stuName, int classId, String className, int type, String startDate,
            String endDate, String times, String content, List photos) {
        return NetworkClient.getApi().submitFlowApplication(stuId, stuName, classId, className, type, startDate, endDate, times, content,
                photos);
    }

    public Observable<TeacherDetil> getItemByKey(String empId) {
        return NetworkClient.getApi().getTeacherDetil(empId);
    }

    /**
     * mobilePhone, the new password and code go to resetPassword in that order.
     */
    public Observable<ResultBean> getDetailByKeyTriple(String mobilePhone, String password, String code) {
        return NetworkClient.getApi().resetPassword(mobilePhone, password, code);
    }

    /**
     * The order changes on the way through: datasetType goes second, pageNum third, then the page
     * size 10. getDataPage(1, 2, 3) sends (1, 3, 2, 10). Keep this mapping if the parameters are
     * reordered.
     */
    public Observable<MyApprovalListData> getDataPage(int userId, int pageNum, int datasetType) {
        return NetworkClient.getApi().myProcess(userId, datasetType, pageNum, 10);
    }

    public Observable<SecondMenuBeans> getDataByIds(int schoolId, int id) {
        return NetworkClient.getApi().getSecondMenu(schoolId, id);
    }

    /**
     * relationType is an int here, while the relation arguments of getInfoByKeys and submitRecord
     * are strings.
     */
    public Observable<FamilyPhoneBean> getContentByIds(int stuId, int relationType) {
        return NetworkClient.getApi().queryPhone(stuId, relationType);
    }

    /**
     * Five profile values pass to updateUserInfo unchanged; sex is an int.
     */
    public Observable<ResultBean> submitEntry(String headPic, String userSignature, int sex, String mobilePhone, String loginName) {
        return NetworkClient.getApi().updateUserInfo(headPic, userSignature, sex, mobilePhone, loginName);
    }

    public Observable<LinkmanDataBean> getListByIds(int type, int classId) {
        return NetworkClient.getApi().getList(type, classId);
    }

    /**
     * url is the last of the three arguments, after schoolId and studentId.
     */
    public Observable<ResultBean> getInfoByIdsAndKey(int schoolId, int studentId, String url) {
        return NetworkClient.getApi().getBaby(schoolId, studentId, url);
    }

    public Observable<OrderDetailsBean> getItem(int orderId) {
        return NetworkClient.getApi().getBillProject(orderId);
    }

    /**
     * Sends the phone number and code to validateSmsCode in that order.
     */
    public Observable<ResultBean> getDetailByKeyPair(String mobilePhone, String code) {
        return NetworkClient.getApi().validateSmsCode(mobilePhone, code);
    }

    public Observable<BabyHealthDetailsBean> getEntryByIdAndKey(int stuId, String obDate) {
        return NetworkClient.getApi().getBabyHealthDetails(stuId, obDate);
    }

    /**
     * userId is an Integer, so a null passes through to getClassesByRegisterClass.
     */
    public Observable<ClassListBean> queryDetail(Integer userId) {
        return NetworkClient.getApi().getClassesByRegisterClass(userId);
    }

    public Observable<DynamicDetailsBean> getEntry(int id) {
        return NetworkClient.getApi().getOneDynamic(id);
    }

    public Observable<CommentDetailsBean> getData(int id) {
        return NetworkClient.getApi().getCommentHomeworkInfo(id);
    }

    public Observable<MyCardListBean> getContent(int stuId) {
        return NetworkClient.getApi().queryAttendance(stuId);
    }

    public Observable<HomeWorkDetailsMsgBean> getResultByIds(int id, int aId) {
        return NetworkClient.getApi().getHomeWorkInfo(id, aId);
    }

    public Observable<HomeWorkRankBean> getDataByIdAndKey(int kindergartenId, String selectTime) {
        return NetworkClient.getApi().getHomeWokerRank(kindergartenId, selectTime);
    }

    /**
     * aId precedes id here, the reverse of getResultByIds, which sends (id, aId) to
     * getHomeWorkInfo.
     */
    public Observable<ResultBean> getStateByIds(int aId, int id) {
        return NetworkClient.getApi().upDataReadNum(aId, id);
    }

    /**
     * The page size 10 goes in fifth place, before pageNum, not at the end. getContentPage(1, 2,
     * 3, 4, 5) sends (1, 2, 3, 4, 10, 5).
     */
    public Observable<HomeWorkListBean> getContentPage(int schoolId, int stuId, int classId, int workStatus, int pageNum) {
        return NetworkClient.getApi().getHomeWorkList(schoolId, stuId, classId, workStatus, 10, pageNum);
    }

    /**
     * pageNum is forwarded with no page size, so getBabyHistory receives only two values.
     */
    public Observable<BabyHistoryBean> getValueByIds(int babyId, int pageNum) {
        return NetworkClient.getApi().getBabyHistory(babyId, pageNum);
    }
}
