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

    public static ApiFacade instance;

    /**
     * Created on the first call and kept in instance, so every later call returns the same object.
     * The facade holds no state of its own.
     */
    public static ApiFacade getInstance() {
        if (instance == null) {
            instance = new ApiFacade();
        }
        return instance;
    }

    /**
     * Each method passes its arguments on in the order received and returns the Observable from
     * NetworkClient.getApi() unchanged. No scheduling or error handling is added here, and
     * getApi() is looked up again on every call.
     */
    public Observable<LoginBabyBean> getDetail(int number) {
        return NetworkClient.getApi().getLoginBabyInfo(number);
    }

    public Observable<ResultBean> getDetailByKeyAndId(String text, int number) {
        return NetworkClient.getApi().relateFamily(text, number);
    }

    public Observable<MsgNotifiactionBean> getDetailByQuad(int number1, int number2, int number3, int number4) {
        return NetworkClient.getApi().readUnread(number1, number2, number3, number4);
    }

    public Observable<OrderListBean> getDetailByIds(int number1, int number2) {
        return NetworkClient.getApi().getOrderList(number1, number2);
    }

    /**
     * The page size is fixed at 10 and sent as the last argument. For example, getPage(1, 2) sends
     * (1, 2, 10).
     */
    public Observable<ApprovlaNoticeDataBean> getPage(int number1, int number2) {
        return NetworkClient.getApi().getApprovalNotice(number1, number2, 10);
    }

    public Observable<FamilyFaceListBean> getInfo(int number) {
        return NetworkClient.getApi().familyFace(number);
    }

    public Observable<PartyBannerBean> getInfoByIds(int number1, int number2) {
        return NetworkClient.getApi().partyBanner(number1, number2);
    }

    public Observable<PayMsgBean> getRecordByIds(int number1, int number2) {
        return NetworkClient.getApi().getPaymentMethod(number1, number2);
    }

    /**
     * The fixed page size 10 is appended after the three caller values, so getRecordPage(1, 2, 3)
     * sends (1, 2, 3, 10).
     */
    public Observable<PartyDynamicBean> getRecordPage(int number1, int number2, int number3) {
        return NetworkClient.getApi().partyDynamic(number1, number2, number3, 10);
    }

    public Observable<BabyFamilyListBean> getRecord(int number) {
        return NetworkClient.getApi().getBabyFamilyInfo(number);
    }

    /**
     * The page size 10 is appended as the fourth argument.
     */
    public Observable<PartyPlacardBean> getItemPage(int number1, int number2, int number3) {
        return NetworkClient.getApi().partyPlacard(number1, number2, number3, 10);
    }

    /**
     * The page size 10 is appended as the fourth argument.
     */
    public Observable<PartyMemberBean> getEntryPage(int number1, int number2, int number3) {
        return NetworkClient.getApi().partyMember(number1, number2, number3, 10);
    }

    public Observable<PayMsgBean> getDetailByIdsAndKey(int number1, int number2, String text) {
        return NetworkClient.getApi().uploadPaymentVoucher(number1, number2, text);
    }

    public Observable<MsgNotificationDetailBean> getItemByIds(int number1, int number2) {
        return NetworkClient.getApi().getMessageDetails(number1, number2);
    }

    public Observable<ResultBean> getDetailByKeys(String text1, int number, String text2) {
        return NetworkClient.getApi().sendLoginSms(text1, number, text2);
    }

    public Observable<AddRelationBean> getDetailByIdAndKey(int number, String text) {
        return NetworkClient.getApi().insertRelation(number, text);
    }

    public Observable<ProjectTollBean> sendListWithKey(String text, List list) {
        return NetworkClient.getApi().getRevenueProject(text, list);
    }

    public Observable<RecipeDetailsBean> getDetailByKeyAndIds(String text, int number1, int number2) {
        return NetworkClient.getApi().getRecipeDetails(text, number1, number2);
    }

    public Observable<SchoolRecipeImgBean> getInfoByKeyAndIds(String text, int number1, int number2) {
        return NetworkClient.getApi().getRecipePicture(text, number1, number2);
    }

    public Observable<BabySchoolBean> getDetailByKey(String text) {
        return NetworkClient.getApi().getBabySchool(text);
    }

    public Observable<ApprovalDetailsBean> getInfoByKey(String text) {
        return NetworkClient.getApi().approvalDetail(text);
    }

    /**
     * number is an Integer, so null is passed through as null. The int overloads cannot pass null.
     */
    public Observable<CampusScheduleInfoBean> queryDetailWithKey(Integer number, String text) {
        return NetworkClient.getApi().selectGrade(number, text);
    }

    /**
     * Only number2 is an Integer and may be null. number1 is a primitive int.
     */
    public Observable<SmsInviteListBean> queryInfoWithIds(int number1, Integer number2) {
        return NetworkClient.getApi().queryFamilyNotBinding(number1, number2);
    }

    public Observable<TeacherCircleRankBean> getInfoByIdAndKey(int number, String text) {
        return NetworkClient.getApi().getCirclesRank(number, text);
    }

    public Observable<StudentCommentBean> getRecordByIdAndKey(int number, String text) {
        return NetworkClient.getApi().getCommentStudentRank(number, text);
    }

    public Observable<HealthStudentBean> getSummary() {
        return NetworkClient.getApi().getHealthDetails();
    }

    public Observable<VacateTypeBean> getDataByKey(String text) {
        return NetworkClient.getApi().selectByType(text);
    }

    public Observable<StudentStatusBean> sendList(List list) {
        return NetworkClient.getApi().selectStatus(list);
    }

    public Observable<ResultBean> sendListWithIds(int number1, int number2, List list) {
        return NetworkClient.getApi().submitVote(number1, number2, list);
    }

    public Observable<StudentStatusInfoBean> queryInfo(Integer number) {
        return NetworkClient.getApi().selectById(number);
    }

    public Observable<MealsBean> getInfoByKeyAndId(String text, int number) {
        return NetworkClient.getApi().getMeals(text, number);
    }

    public Observable<RelevanceGardenBean> getRecordByKey(String text) {
        return NetworkClient.getApi().selectByCode(text);
    }

    /**
     * The nine values are forwarded by position. Several of them share the types String and int,
     * so swapping two of them still compiles.
     */
    public Observable<ResultBean> submitItem(int number1, String text1, String text2, String text3, String text4, int number2,
            int number3, String text5, int number4) {
        return NetworkClient.getApi().createRevenueProject(number1, text1, text2, text3, text4, number2, number3, text5, number4);
    }

    public Observable<ApprovalPersonBean> getEntryByIds(int number1, int number2) {
        return NetworkClient.getApi().getProcessPeopleList(number1, number2);
    }

    public Observable<PhotoRankBean> getItemByIdAndKey(int number, String text) {
        return NetworkClient.getApi().getPhotoRank(number, text);
    }

    public Observable<ResultBean> sendItems(List list) {
        return NetworkClient.getApi().sendSms(list);
    }

    public Observable<ResultBean> getInfoByKeys(String text1, int number, String text2) {
        return NetworkClient.getApi().babyApproval(text1, number, text2);
    }

    public Observable<ResultBean> submitRecord(String text1, int number1, int number2, String text2, String text3) {
        return NetworkClient.getApi().familyApproval(text1, number1, number2, text2, text3);
    }

    public Observable<ResultBean> submitForm(String text1, String text2, String text3, String text4, int number) {
        return NetworkClient.getApi().register(text1, text2, text3, text4, number);
    }

    public Observable<ResultBean> submitDetail(int number, String text1, String text2, String text3) {
        return NetworkClient.getApi().approvalTask(number, text1, text2, text3);
    }

    /**
     * The paper size is always the literal "A4", inserted third between text2 and text3.
     * submitA4("a", "b", "c", 1) sends ("a", "b", "A4", "c", 1).
     */
    public Observable<LoginBean> submitA4(String text1, String text2, String text3, int number) {
        return NetworkClient.getApi().register2(text1, text2, "A4", text3, number);
    }

    public Observable<ResultBean> submitDetailWithList(int number, String text1, String text2, List list) {
        return NetworkClient.getApi().submitHomeworkInfo(number, text1, text2, list);
    }

    public Observable<StatistisBean> getDetailByTriple(int number1, int number2, int number3) {
        return NetworkClient.getApi().activeRank(number1, number2, number3);
    }

    /**
     * The ten values are forwarded by position, and the list goes last.
     */
    public Observable<SubmitApprovalBean> submitData(int number1, String text1, int number2, String text2, int number3, String text3,
            String text4, String text5, String text6, List list) {
        return NetworkClient.getApi().submitFlowApplication(number1, text1, number2, text2, number3, text3, text4, text5, text6,
                list);
    }

    public Observable<TeacherDetil> getItemByKey(String text) {
        return NetworkClient.getApi().getTeacherDetil(text);
    }

    public Observable<ResultBean> getDetailByKeyTriple(String text1, String text2, String text3) {
        return NetworkClient.getApi().resetPassword(text1, text2, text3);
    }

    /**
     * The order changes on the way through: number3 goes second, number2 third, then the page size
     * 10. getDataPage(1, 2, 3) sends (1, 3, 2, 10). Keep this mapping if the parameters are
     * reordered.
     */
    public Observable<MyApprovalListData> getDataPage(int number1, int number2, int number3) {
        return NetworkClient.getApi().myProcess(number1, number3, number2, 10);
    }

    public Observable<SecondMenuBeans> getDataByIds(int number1, int number2) {
        return NetworkClient.getApi().getSecondMenu(number1, number2);
    }

    public Observable<FamilyPhoneBean> getContentByIds(int number1, int number2) {
        return NetworkClient.getApi().queryPhone(number1, number2);
    }

    public Observable<ResultBean> submitEntry(String text1, String text2, int number, String text3, String text4) {
        return NetworkClient.getApi().updateUserInfo(text1, text2, number, text3, text4);
    }

    public Observable<LinkmanDataBean> getListByIds(int number1, int number2) {
        return NetworkClient.getApi().getList(number1, number2);
    }

    public Observable<ResultBean> getInfoByIdsAndKey(int number1, int number2, String text) {
        return NetworkClient.getApi().getBaby(number1, number2, text);
    }

    public Observable<OrderDetailsBean> getItem(int number) {
        return NetworkClient.getApi().getBillProject(number);
    }

    public Observable<ResultBean> getDetailByKeyPair(String text1, String text2) {
        return NetworkClient.getApi().validateSmsCode(text1, text2);
    }

    public Observable<BabyHealthDetailsBean> getEntryByIdAndKey(int number, String text) {
        return NetworkClient.getApi().getBabyHealthDetails(number, text);
    }

    public Observable<ClassListBean> queryDetail(Integer number) {
        return NetworkClient.getApi().getClassesByRegisterClass(number);
    }

    public Observable<DynamicDetailsBean> getEntry(int number) {
        return NetworkClient.getApi().getOneDynamic(number);
    }

    public Observable<CommentDetailsBean> getData(int number) {
        return NetworkClient.getApi().getCommentHomeworkInfo(number);
    }

    public Observable<MyCardListBean> getContent(int number) {
        return NetworkClient.getApi().queryAttendance(number);
    }

    public Observable<HomeWorkDetailsMsgBean> getResultByIds(int number1, int number2) {
        return NetworkClient.getApi().getHomeWorkInfo(number1, number2);
    }

    public Observable<HomeWorkRankBean> getDataByIdAndKey(int number, String text) {
        return NetworkClient.getApi().getHomeWokerRank(number, text);
    }

    public Observable<ResultBean> getStateByIds(int number1, int number2) {
        return NetworkClient.getApi().upDataReadNum(number1, number2);
    }

    /**
     * The page size 10 goes in fifth place, before number5, not at the end. getContentPage(1, 2,
     * 3, 4, 5) sends (1, 2, 3, 4, 10, 5).
     */
    public Observable<HomeWorkListBean> getContentPage(int number1, int number2, int number3, int number4, int number5) {
        return NetworkClient.getApi().getHomeWorkList(number1, number2, number3, number4, 10, number5);
    }

    public Observable<BabyHistoryBean> getValueByIds(int number1, int number2) {
        return NetworkClient.getApi().getBabyHistory(number1, number2);
    }
}
