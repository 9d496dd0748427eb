/*
 * Gives the app one entry point for its HTTP calls. Each method picks one service interface from
 * RetrofitClient (car, open API, Kjw API, Kjw device, teacher attendance, attendance or account)
 * and returns that service's RxJava 1 Observable without subscribing, so nothing is sent until a
 * caller subscribes and chooses its schedulers. Most methods forward their arguments in order,
 * while some append or insert fixed constants the caller cannot set. Five methods choose the
 * service from the user type stored under the CommonUserType preference, which is read again on
 * every call. The facade keeps no state beyond its shared instance.
 */
package api.client;

import com.dalderen.qltbus.bean.ApprovalCardDetailsBean;
import com.dalderen.qltbus.bean.ApprovalCardListBean;
import com.dalderen.qltbus.bean.ApprovalRefuelHistoryDetailsBean;
import com.dalderen.qltbus.bean.ApprovalReturnCardHistoryBean;
import com.dalderen.qltbus.bean.ApprovalReturnCardMsgBean;
import com.dalderen.qltbus.bean.salary.BabyMonthBean;
import com.dalderen.qltbus.bean.salary.BabyTodayClockBean;
import com.dalderen.qltbus.bean.BillListBean;
import com.dalderen.qltbus.bean.BillsDetailsBean;
import com.dalderen.qltbus.bean.BridaRexMsgBean;
import com.dalderen.qltbus.bean.BusIndexDataBean;
import com.dalderen.qltbus.bean.kjwStudent.KjwClassBean;
import com.dalderen.qltbus.bean.kjwStudent.KjwStudentBean;
import com.dalderen.qltbus.bean.salary.LeaveAndRepairBean;
import com.dalderen.qltbus.bean.LocationListBean;
import com.dalderen.qltbus.bean.LocationStatusBean;
import com.dalderen.qltbus.bean.salary.MonthSummaryBean;
import com.dalderen.qltbus.bean.OrderDetailsBean;
import com.dalderen.qltbus.bean.OrderListBean;
import com.dalderen.qltbus.bean.ParentPhoneBean;
import com.dalderen.qltbus.bean.PayMsgBean;
import com.dalderen.qltbus.bean.RefuelCardBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.qltbus.bean.salary.SalaryBabyClassBean;
import com.dalderen.qltbus.bean.salary.SalaryLeaveDetailsBean;
import com.dalderen.qltbus.bean.StudentBusHistoryBean;
import com.dalderen.qltbus.bean.salary.TeacherCalendarBean;
import com.dalderen.qltbus.bean.TeacherPhoneBean;
import com.dalderen.qltbus.bean.salary.TeacherTodayClockBean;
import com.dalderen.qltbus.bean.WarningListBean;
import com.dalderen.qltbus.bean.getFaceImgBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import rx.Observable;

public class ApiFacade {
    /**
     * Shared instance used by getInstance. Being public and non-final, it can also be read or
     * replaced directly, and getInstance only builds a new one while it is null.
     */
    public static ApiFacade instance;

    /**
     * Creates the facade on the first call that finds the field null and returns that same object
     * afterwards. Since the class holds no other state, any instance behaves the same.
     */
    public static ApiFacade getInstance() {
        if (instance == null) {
            instance = new ApiFacade();
        }
        return instance;
    }

    /**
     * Forwards all four arguments unchanged to the car service. The raw Observable type means
     * subscribers must cast what it emits.
     */
    public Observable queryHomeList(
            int userId,
            int schoolId,
            int pageNo,
            int pageSize) {
        return RetrofitClient.getCarService().queryHomeList(userId, schoolId, pageNo, pageSize);
    }

    /**
     * Passes the school and page straight to the open API service, with no extra constant.
     */
    public Observable queryNotice(
            int schoolId,
            int pageNo) {
        return RetrofitClient.getOpenApiService().queryNotice(schoolId, pageNo);
    }

    /**
     * Sends the caller's pageSize and then the constant 10 as a fourth argument. For example,
     * queryClassList(7, 2, 20) becomes queryClassList(7, 2, 20, 10) on the open API service.
     */
    public Observable queryClassList(
            int schoolId,
            int pageNo,
            int pageSize) {
        return RetrofitClient.getOpenApiService().queryClassList(schoolId, pageNo, pageSize, 10);
    }

    public Observable queryDetail(int id) {
        return RetrofitClient.getOpenApiService().queryDetail(id);
    }

    /**
     * Appends the constant 10 after pageNo, so the service always receives four arguments while
     * callers supply three.
     */
    public Observable queryScore(
            int userId,
            int schoolId,
            int pageNo) {
        return RetrofitClient.getOpenApiService().queryScore(userId, schoolId, pageNo, 10);
    }

    public Observable queryRank(
            int userId,
            int schoolId,
            int id) {
        // As in queryScore, the constant 10 is appended after the caller's id.
        return RetrofitClient.getOpenApiService().queryRank(userId, schoolId, id, 10);
    }

    /**
     * One of two Kjw device calls typed as PayMsgBean (queryMessages is the other). The status
     * text is forwarded as given.
     */
    public Observable<PayMsgBean> queryRecord(
            int userId,
            int schoolId,
            String status) {
        return RetrofitClient.getKjwDeviceService().queryRecord(userId, schoolId, status);
    }

    public Observable<PayMsgBean> queryMessages(
            int deviceId,
            int type) {
        return RetrofitClient.getKjwDeviceService().queryMessages(deviceId, type);
    }

    /**
     * The single argument, named schoolId here, is the only value sent. The result is typed as
     * SalaryLeaveDetailsBean.
     */
    public Observable<SalaryLeaveDetailsBean> queryById(int schoolId) {
        return RetrofitClient.getOpenApiService().queryById(schoolId);
    }

    public Observable<ApprovalRefuelHistoryDetailsBean> queryTask(
            int userId,
            int classId,
            int pageNum,
            int pageSize) {
        return RetrofitClient.getCarService().queryTask(userId, classId, pageNum, pageSize);
    }

    /**
     * Forwards five caller values and appends the constant 10. For example, queryPlan(1, 2, 3, 20,
     * 0) reaches the car service as (1, 2, 3, 20, 0, 10).
     */
    public Observable<ApprovalReturnCardHistoryBean> queryPlan(
            int userId,
            int classId,
            int pageNo,
            int pageSize,
            int type) {
        return RetrofitClient.getCarService().queryPlan(userId, classId, pageNo, pageSize, type, 10);
    }

    /**
     * The preference value is cast to String, so a non-String stored under that key fails with
     * ClassCastException. The comparison is exact and case-sensitive. Any other value, including
     * an unset key that falls back to the default, routes to the Kjw API service.
     */
    public Observable queryUserDetail(int userId) {
        // YYT teachers use the open API service, everyone else the Kjw API service
        String userType = (String) SpUtils.get("CommonUserType", "  ");
        if (userType.equals("YYTTeacherRole")) {
            return RetrofitClient.getOpenApiService().queryUserDetail(userId);
        } else {
            return RetrofitClient.getKjwApiService().queryUserDetail(userId);
        }
    }

    public Observable<StudentBusHistoryBean> queryAttendance(
            int userId,
            int classId,
            int pageNo) {
        // Callers cannot choose the trailing argument: the constant 5 is always appended after
        // pageNo.
        return RetrofitClient.getCarService().queryAttendance(userId, classId, pageNo, 5);
    }

    public Observable queryAccount(
            String openId,
            String phone) {
        return RetrofitClient.getTeacherAttendanceService().queryAccount(openId, phone);
    }

    public Observable queryReport(
            int userId,
            String classId,
            String openId) {
        return RetrofitClient.getOpenApiService().queryReport(userId, classId, openId);
    }

    /**
     * Unlike queryUserDetail, the fallback here is the open API service. YYT teachers, unknown
     * roles and an unset preference all go there, and only the two Kjw role names match.
     */
    public Observable<SalaryBabyClassBean> queryMessageList(
            int userId,
            String paperId) {
        // Kjw roles use the Kjw API service
        String userType = (String) SpUtils.get("CommonUserType", "");
        if (userType.equals("KjwTeacherRole") || userType.equals("KjwParentRole")) {
            return RetrofitClient.getKjwApiService().queryMessageList(userId, paperId);
        } else {
            return RetrofitClient.getOpenApiService().queryMessageList(userId, paperId);
        }
    }

    /**
     * Uses the same two-role test as queryMessageList, so both methods always reach the same
     * service for a given stored user type.
     */
    public Observable<BabyTodayClockBean> queryFeedback(
            int userId,
            String paperId) {
        // Kjw roles use the Kjw API service
        String userType = (String) SpUtils.get("CommonUserType", "");
        if (userType.equals("KjwTeacherRole") || userType.equals("KjwParentRole")) {
            return RetrofitClient.getKjwApiService().queryFeedback(userId, paperId);
        } else {
            return RetrofitClient.getOpenApiService().queryFeedback(userId, paperId);
        }
    }

    public Observable queryTeacherRecord(
            int userId,
            String keywords) {
        return RetrofitClient.getTeacherAttendanceService().queryTeacherRecord(userId, keywords);
    }

    public Observable queryStats(
            int userId,
            int schoolId) {
        // The constant 10 is appended after schoolId.
        return RetrofitClient.getCarService().queryStats(userId, schoolId, 10);
    }

    /**
     * The eleven-parameter overload, in which phone is a long. The overload taking ten values is
     * picked by argument count and types. All values are forwarded in their declared order.
     */
    public Observable<ResultBean> queryExamResult(
            int userId,
            int schoolId,
            int classId,
            int openId,
            int score,
            int type,
            String year,
            long phone,
            String keywords,
            int pageNo,
            int pageSize) {
        return RetrofitClient.getCarService().queryExamResult(userId, schoolId, classId, openId, score, type, year, phone, keywords, pageNo, pageSize);
    }

    public Observable<ResultBean> queryWorkList(
            int userId,
            int classId,
            int pageNo,
            int pageSize) {
        return RetrofitClient.getCarService().queryWorkList(userId, classId, pageNo, pageSize);
    }

    public Observable<ResultBean> queryCourseDetail(
            int schoolId,
            int classId) {
        return RetrofitClient.getCarService().queryCourseDetail(schoolId, classId);
    }

    public Observable<ResultBean> queryTopic(
            int userId,
            int classId,
            String year) {
        return RetrofitClient.getCarService().queryTopic(userId, classId, year);
    }

    public Observable<ResultBean> queryClassInfo(
            int id,
            String type) {
        return RetrofitClient.getOpenApiService().queryClassInfo(id, type);
    }

    /**
     * Here pageSize and userId are Strings while pageNum is an int. The service receives them in
     * exactly these types.
     */
    public Observable<ResultBean> queryGradeReport(
            int schoolId,
            int studentId,
            int classId,
            int subjectType,
            int pageNum,
            String pageSize,
            String userId) {
        return RetrofitClient.getCarService().queryGradeReport(schoolId, studentId, classId, subjectType, pageNum, pageSize, userId);
    }

    /**
     * Follows the same Kjw-role routing as queryMessageList and queryFeedback, with every other
     * user type going to the open API service.
     */
    public Observable<BabyMonthBean> queryHistory(
            int paperId,
            String openId,
            String userId) {
        // Kjw roles use the Kjw API service
        String userType = (String) SpUtils.get("CommonUserType", "");
        if (userType.equals("KjwTeacherRole") || userType.equals("KjwParentRole")) {
            return RetrofitClient.getKjwApiService().queryHistory(paperId, openId, userId);
        } else {
            return RetrofitClient.getOpenApiService().queryHistory(paperId, openId, userId);
        }
    }

    /**
     * The start and end dates are passed as plain Strings. This method does no parsing or format
     * checking.
     */
    public Observable queryFilteredList(
            int userId,
            int schoolId,
            int classId,
            int pageNo,
            int pageSize,
            int type,
            String status,
            String startDate,
            String endDate) {
        return RetrofitClient.getCarService().queryFilteredList(userId, schoolId, classId, pageNo, pageSize, type, status, startDate, endDate);
    }

    public Observable queryTeacherStatus(
            int userId,
            String hasQr) {
        return RetrofitClient.getTeacherAttendanceService().queryTeacherStatus(userId, hasQr);
    }

    /**
     * Both boxed values are unboxed for the comparison, so a null schoolId or phone throws
     * NullPointerException. Only when both are non-zero is the school-scoped endpoint used. For
     * example, schoolId 3 with phone 0 falls through to queryActivities, which drops schoolId and
     * phone.
     */
    public Observable querySchoolActivities(
            Integer schoolId, String openId, String activity, Long phone, String status, int year, int pageSize) {
        if (schoolId != 0 && phone != 0) {
            return RetrofitClient.getOpenApiService().querySchoolActivities(schoolId, openId, activity, phone, status, year, pageSize);
        } else {
            return RetrofitClient.getOpenApiService().queryActivities(openId, activity, status, year, pageSize);
        }
    }

    public Observable queryTeacherDetail(
            int userId,
            String hasQr) {
        return RetrofitClient.getTeacherAttendanceService().queryTeacherDetail(userId, hasQr);
    }

    /**
     * Always uses the school-scoped form with a primitive phone, unlike querySchoolActivities,
     * which may drop the school and phone.
     */
    public Observable queryActivityDetail(
            int schoolId,
            String openId,
            String activity,
            long phone,
            String status) {
        return RetrofitClient.getOpenApiService().queryActivityDetail(schoolId, openId, activity, phone, status);
    }

    public Observable queryRemind(
            int schoolId,
            int userId,
            int remind) {
        return RetrofitClient.getCarService().queryRemind(schoolId, userId, remind);
    }

    public Observable queryDiaryList(
            int userId,
            int classId,
            int pageNo,
            int pageSize,
            int diaryId,
            int type,
            int status,
            String openId,
            int total,
            int percent) {
        return RetrofitClient.getCarService().queryDiaryList(userId, classId, pageNo, pageSize, diaryId, type, status, openId, total, percent);
    }

    public Observable queryLinkInfo(
            int schoolId,
            int userId,
            int hdcId) {
        return RetrofitClient.getCarService().queryLinkInfo(schoolId, userId, hdcId);
    }

    public Observable queryLinkRecords(
            int userId,
            int hdcId,
            int type,
            int count,
            String start,
            String end) {
        // The service method takes its arguments in a different order than this facade: type, then
        // end, then start, then count last. For example, (1, 2, 0, 5, "a", "b") is sent as (1, 2,
        // 0, "b", "a", 5).
        return RetrofitClient.getCarService().queryLinkRecords(userId, hdcId, type, end, start, count);
    }

    public Observable queryCommentList(
            int userId,
            int classId,
            String keywords,
            int type,
            String date,
            int pageNo,
            int pageSize) {
        return RetrofitClient.getCarService().queryCommentList(userId, classId, keywords, type, date, pageNo, pageSize);
    }

    public Observable queryAnswerList(
            int schoolId,
            int userId,
            int paperId,
            int type) {
        return RetrofitClient.getCarService().queryAnswerList(schoolId, userId, paperId, type);
    }

    public Observable queryExamList(
            int userId,
            int schoolId,
            String name,
            int classId,
            int examId,
            int subjectId,
            String startTime,
            int status,
            String endTime,
            int type,
            int pageNo,
            int pageSize) {
        return RetrofitClient.getCarService().queryExamList(userId, schoolId, name, classId, examId, subjectId, startTime, status, endTime, type, pageNo, pageSize);
    }

    public Observable queryDayRecords(
            int userId,
            int hdcId,
            int type,
            int pageNo) {
        return RetrofitClient.getCarService().queryDayRecords(userId, hdcId, type, pageNo);
    }

    public Observable queryScoreList(
            int userId,
            int schoolId,
            int classId,
            int examId,
            int subjectId,
            String name,
            int type,
            int pageNo,
            int pageSize,
            String keywords) {
        return RetrofitClient.getCarService().queryScoreList(userId, schoolId, classId, examId, subjectId, name, type, pageNo, pageSize, keywords);
    }

    public Observable queryYearList(
            int classId,
            int openId,
            int type,
            int pageNo) {
        // The constant 10 is appended after pageNo.
        return RetrofitClient.getCarService().queryYearList(classId, openId, type, pageNo, 10);
    }

    public Observable queryClassStats(
            int userId,
            int schoolId,
            int classId,
            int type,
            int pageNo,
            int pageSize) {
        return RetrofitClient.getCarService().queryClassStats(userId, schoolId, classId, type, pageNo, pageSize);
    }

    public Observable queryDeviceInfo(
            int deviceId) {
        return RetrofitClient.getKjwDeviceService().queryDeviceInfo(deviceId);
    }

    public Observable queryDeviceHistory(
            int deviceId,
            int pageNo) {
        // The constant 30 is appended, so callers control only the device and the page.
        return RetrofitClient.getKjwDeviceService().queryDeviceHistory(deviceId, pageNo, 30);
    }

    /**
     * The boxed type may be null and is forwarded unchanged, with no unboxing in this method.
     */
    public Observable searchList(
            int schoolId,
            int userId,
            int pageNo,
            Integer type,
            int pageSize) {
        return RetrofitClient.getCarService().searchList(schoolId, userId, pageNo, type, pageSize);
    }

    public Observable queryContentList(
            int schoolId,
            int classId,
            int contentId,
            int pageNo,
            int pageSize) {
        // Inserts the constant 1 between classId and contentId, so the car service gets six
        // arguments for the caller's five.
        return RetrofitClient.getCarService().queryContentList(schoolId, classId, 1, contentId, pageNo, pageSize);
    }

    public Observable queryTeamList(
            int userId,
            int classId,
            int pageNo) {
        return RetrofitClient.getCarService().queryTeamList(userId, classId, pageNo);
    }

    public Observable queryPercentList(
            int userId,
            int classId,
            int pageNo,
            int pageSize) {
        return RetrofitClient.getCarService().queryPercentList(userId, classId, pageNo, pageSize);
    }

    /**
     * Uses the same YYT-teacher test as queryUserDetail, so an unset or unknown user type goes to
     * the Kjw API service.
     */
    public Observable queryParentDetail(
            int openId) {
        // YYT teachers use the open API service, everyone else the Kjw API service
        String userType = (String) SpUtils.get("CommonUserType", "  ");
        if (userType.equals("YYTTeacherRole")) {
            return RetrofitClient.getOpenApiService().queryParentDetail(openId);
        } else {
            return RetrofitClient.getKjwApiService().queryParentDetail(openId);
        }
    }

    public Observable queryAttendanceRecords(
            int schoolId,
            int classId,
            int userId) {
        // Uses the attendance service, which is a separate RetrofitClient getter from the teacher
        // attendance service used by queryTeacherRecord and related calls.
        return RetrofitClient.getAttendanceService().queryAttendanceRecords(schoolId, classId, userId);
    }

    public Observable queryAccountInfo() {
        // Takes no arguments. Any identification must come from how RetrofitClient builds the
        // account service.
        return RetrofitClient.getAccountService().queryAccountInfo();
    }

    public Observable queryAccountBinding(
            String openId,
            String code) {
        return RetrofitClient.getAccountService().queryAccountBinding(openId, code);
    }

    public Observable queryTeacherList(
            String keywords,
            int pageNo) {
        return RetrofitClient.getTeacherAttendanceService().queryTeacherList(keywords, pageNo);
    }

    public Observable queryGroupList(
            int userId,
            int classId,
            int team,
            int pageNo) {
        return RetrofitClient.getCarService().queryGroupList(userId, classId, team, pageNo);
    }

    public Observable queryNetworkList(
            int userId,
            int schoolId,
            int classId,
            int networkId,
            int type,
            int pageNo,
            int pageSize) {
        return RetrofitClient.getCarService().queryNetworkList(userId, schoolId, classId, networkId, type, pageNo, pageSize);
    }

    public Observable queryBindInfo(
            int schoolId,
            int classId,
            int userId) {
        return RetrofitClient.getCarService().queryBindInfo(schoolId, classId, userId);
    }

    public Observable queryPagedRecords(
            int schoolId,
            int classId,
            int userId,
            int pageNo) {
        // The constant 10 is appended after pageNo.
        return RetrofitClient.getCarService().queryPagedRecords(schoolId, classId, userId, pageNo, 10);
    }

    public Observable queryDeviceStatus(
            int deviceId) {
        return RetrofitClient.getKjwDeviceService().queryDeviceStatus(deviceId);
    }

    public Observable queryDeviceList(
            int schoolId,
            int userId,
            int hasQr) {
        return RetrofitClient.getKjwDeviceService().queryDeviceList(schoolId, userId, hasQr);
    }

    // Bus module calls (added with RetrofitClient)
    public Observable<BusIndexDataBean> queryTimetable(int userId, int companyId, int schoolId, Integer aBoolean, int studentId) {
        // The Integer argument is forwarded boxed, so a null reaches the service unchanged.
        return RetrofitClient.getCarService().queryTimetable(userId, companyId, schoolId, aBoolean, studentId);
    }

    public Observable<ApprovalCardDetailsBean> queryVote(int workId, int state, int page, int size) {
        return RetrofitClient.getCarService().queryVote(workId, state, page, size);
    }

    public Observable<ApprovalCardListBean> queryAlbum(int empId, int companyId, int schoolId, int page) {
        return RetrofitClient.getCarService().queryAlbum(empId, companyId, schoolId, page);
    }

    public Observable<OrderDetailsBean> queryCategory(int orderId) {
        // queryCategory and queryNews both send only an orderId to the account service but are
        // typed to different result beans.
        return RetrofitClient.getAccountService().queryCategory(orderId);
    }

    public Observable<OrderListBean> queryTag(int schoolId, int type, int userId) {
        return RetrofitClient.getAccountService().queryTag(schoolId, type, userId);
    }

    public Observable<ResultBean> submitWork(int empId, int companyId, int schoolId, int historyId, int starLevel, int type, String name, String content, String images) {
        // Images are passed as one String, not as a list.
        return RetrofitClient.getCarService().submitWork(empId, companyId, schoolId, historyId, starLevel, type, name, content, images);
    }

    public Observable<BillsDetailsBean> queryNews(int orderId) {
        return RetrofitClient.getAccountService().queryNews(orderId);
    }

    public Observable<BillListBean> queryBanner(int schoolId, int page) {
        return RetrofitClient.getAccountService().queryBanner(schoolId, page);
    }

    public Observable<ResultBean> submitRecord(int empId, int companyId, int schoolId, int carId, String images, String refuelTime) {
        return RetrofitClient.getCarService().submitRecord(empId, companyId, schoolId, carId, images, refuelTime);
    }

    public Observable<ApprovalReturnCardMsgBean> queryRecommend(int empId, int companyId, int schoolId, int cardType) {
        return RetrofitClient.getCarService().queryRecommend(empId, companyId, schoolId, cardType);
    }

    public Observable<BridaRexMsgBean> queryRoster(int empId, int companyId, int schoolId) {
        return RetrofitClient.getCarService().queryRoster(empId, companyId, schoolId);
    }

    public Observable<ResultBean> queryExamResult(int status, int status1, int status2, int status3, int status4, int status5, int status6, String msg, int status7, int status8) {
        // The ten-value overload of queryExamResult. The compiler tells it apart from the
        // eleven-parameter version by argument count, and it forwards every value in order.
        return RetrofitClient.getCarService().queryExamResult(status, status1, status2, status3, status4, status5, status6, msg, status7, status8);
    }

    public Observable<ResultBean> saveRecord(Integer id, String phone, String facePath, Integer photoId, String relationName, int relationType, int babyId) {
        // The boxed id and photoId may be null and are passed on as-is, while relationType and
        // babyId must be primitives.
        return RetrofitClient.getCarService().saveRecord(id, phone, facePath, photoId, relationName, relationType, babyId);
    }

    public Observable<getFaceImgBean> queryOrder(int schoolId, int flag, int riderId) {
        return RetrofitClient.getCarService().queryOrder(schoolId, flag, riderId);
    }

    public Observable<ResultBean> queryFavorite(int empId, int companyId, int cardId) {
        return RetrofitClient.getCarService().queryFavorite(empId, companyId, cardId);
    }

    public Observable<RefuelCardBean> queryRankList(int empId, int companyId, int schoolId, int page) {
        return RetrofitClient.getCarService().queryRankList(empId, companyId, schoolId, page);
    }

    public Observable<MonthSummaryBean> queryArticle(int teacherId, String monthStr) {
        return RetrofitClient.getTeacherAttendanceService().queryArticle(teacherId, monthStr);
    }

    public Observable<ResultBean> submitAnswer(int teacherId, String time, String beizhu, int type, String base64) {
        // The image data goes as a single base64 String argument together with the time and remark
        // text.
        return RetrofitClient.getTeacherAttendanceService().submitAnswer(teacherId, time, beizhu, type, base64);
    }

    public Observable<TeacherTodayClockBean> queryTeacherTodayClock(int schoolId, String date) {
        return RetrofitClient.getTeacherAttendanceService().queryTeacherTodayClock(schoolId, date);
    }

    public Observable<TeacherCalendarBean> queryUnit(int babyId, String month) {
        return RetrofitClient.getTeacherAttendanceService().queryUnit(babyId, month);
    }

    public Observable<LeaveAndRepairBean> queryCode(String month, int schoolId) {
        // Sends the month string before the school, which is the reverse of the order used by
        // queryTeacherTodayClock.
        return RetrofitClient.getAttendanceService().queryCode(month, schoolId);
    }

    public Observable<ResultBean> queryCertificate(int empId, int companyId, int stuHistoryId) {
        return RetrofitClient.getCarService().queryCertificate(empId, companyId, stuHistoryId);
    }

    public Observable<ResultBean> queryLesson(int empId, int companyId, int stuHistoryId) {
        return RetrofitClient.getCarService().queryLesson(empId, companyId, stuHistoryId);
    }

    public Observable<LocationStatusBean> queryMeta(int empId, int companyId, int routeId, int siteId, int isStarting, int type, int status) {
        return RetrofitClient.getCarService().queryMeta(empId, companyId, routeId, siteId, isStarting, type, status);
    }

    public Observable<ResultBean> queryYear(int empId, int type, String state, int companyId, String siteLocationName, int stuHistoryId, int siteHistoryId) {
        return RetrofitClient.getCarService().queryYear(empId, type, state, companyId, siteLocationName, stuHistoryId, siteHistoryId);
    }

    public Observable<ResultBean> submitExam(int empId, int type, String state, int companyId, int schoolId, int siteId, String siteLocationName, int studentId, String studentName, int stuHistoryId, int siteHistoryId, int historyId) {
        return RetrofitClient.getCarService().submitExam(empId, type, state, companyId, schoolId, siteId, siteLocationName, studentId, studentName, stuHistoryId, siteHistoryId, historyId);
    }

    public Observable<ResultBean> submitReview(int empId, int companyId, int longitude, int siteId, int isStarting, int type, int status, String macId, int schoolId, int companyId2) {
        // The ten-parameter submitReview overload. It forwards companyId and companyId2 as
        // separate values and sends longitude as an int.
        return RetrofitClient.getCarService().submitReview(empId, companyId, longitude, siteId, isStarting, type, status, macId, schoolId, companyId2);
    }

    public Observable<ResultBean> submitReview(int is, int code, int isRead, int status, int isRat, int rat, String msg, int is2, String code2, int rat2, int status2) {
        // The eleven-parameter submitReview overload, chosen over the ten-parameter one by
        // argument count. It uses the same car service method name with a different signature.
        return RetrofitClient.getCarService().submitReview(is, code, isRead, status, isRat, rat, msg, is2, code2, rat2, status2);
    }

    public Observable<ResultBean> submitSurvey(int orgId, int userId, int rank, int total, int use, String final0, int code, int start, int end, String role) {
        return RetrofitClient.getCarService().submitSurvey(orgId, userId, rank, total, use, final0, code, start, end, role);
    }

    public Observable<ResultBean> queryGroup(int isRead, int isRat, int rat, int status) {
        return RetrofitClient.getCarService().queryGroup(isRead, isRat, rat, status);
    }

    public Observable<LocationListBean> queryCount(int empId, int companyId, int routeId, int carId) {
        return RetrofitClient.getCarService().queryCount(empId, companyId, routeId, carId);
    }

    public Observable<LocationListBean> queryRouteSites(int type, int routeId, int carId, int direction) {
        // The route, car and direction are forwarded unchanged, and the result is typed with the
        // same LocationListBean as queryCount.
        return RetrofitClient.getCarService().queryRouteSites(type, routeId, carId, direction);
    }

    public Observable<WarningListBean> queryWarningList(int schoolId, int page) {
        return RetrofitClient.getCarService().queryWarningList(schoolId, page);
    }

    public Observable<KjwClassBean> queryGradeClasses() {
        // Takes no arguments and calls the Kjw API service directly, without the role check used
        // by queryUserDetail.
        return RetrofitClient.getKjwApiService().queryGradeClasses();
    }

    public Observable<KjwStudentBean> queryClassStudents(String gradeName, String classNumber) {
        // The grade name and class number are both Strings, forwarded in that order.
        return RetrofitClient.getKjwApiService().queryClassStudents(gradeName, classNumber);
    }

    public Observable<TeacherPhoneBean> queryTeacherPhone(int classId) {
        return RetrofitClient.getCarService().queryTeacherPhone(classId);
    }

    public Observable<ParentPhoneBean> queryParentPhone(int stuId) {
        return RetrofitClient.getCarService().queryParentPhone(stuId);
    }

    public Observable<com.dalderen.qltbus.bean.salary.AnalyzeShowTeacherBean> queryAnalysis(int teacherId, int type) {
        // The result bean is named with its full package because it is not among the imports.
        return RetrofitClient.getTeacherAttendanceService().queryAnalysis(teacherId, type);
    }

    public Observable<com.dalderen.qltbus.bean.salary.AnalyzeShowBabyBean> queryBabyAnalysis(int schoolId, int type) {
        // Like queryAnalysis, this uses a fully qualified result type. It sends schoolId and type
        // to the teacher attendance service.
        return RetrofitClient.getTeacherAttendanceService().queryBabyAnalysis(schoolId, type);
    }
}
