/*
 * Wraps the SchoolApi calls behind one shared repository object, so screens get an rx.Observable
 * without touching Retrofit. Each method forwards its arguments, sometimes reordered or padded
 * with fixed values, to a single service call and returns that Observable untouched, so no request
 * is sent until the caller subscribes. Most methods go to getOpenApiService(). The registration
 * key, user name check, role, class management, class binding, schedule and grade methods use
 * getAxlServiceAlt(), and the backlog and system message methods use getAxlService(). Paged calls
 * mostly fix the page size at 10, with 30 for bills and 100 for the backlog.
 */
package app.api;

import com.dalderen.teacher.bean.AddScheduleBean;
import com.dalderen.teacher.bean.GradeSettingBean;
import com.dalderen.teacher.bean.UpdateClassBean;

import java.util.List;

import rx.Observable;

public class TeacherRepository {

    /**
     * Created on first use and never reset. The repository holds no other state, so this instance
     * is only a handle to the service getters.
     */
    public static TeacherRepository instance;

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static TeacherRepository getInstance() {
        if (instance == null) {
            instance = new TeacherRepository();
        }
        return instance;
    }

    public Observable fetchPageByPair(String mobilePhone, String code) {
        return ApiManager.getOpenApiService().validateCode(mobilePhone, code);
    }


    /**
     * The phone, the new password and the SMS code are forwarded in the order the caller gives
     * them.
     */
    public Observable fetchByThreeStrings(String mobilePhone, String password, String code) {
                return ApiManager.getOpenApiService().resetPasswordByCode(mobilePhone, password, code);
    }

    public Observable fetchByTwoNames(String mobilePhone, String password) {
        return ApiManager.getOpenApiService().resetPassword(mobilePhone, password);
    }

    /**
     * sex travels as a plain int and is not checked here.
     */
    public Observable fetchByFive(String headPic, String userSignature, int sex, String mobilePhone, String loginName) {
        return ApiManager.getOpenApiService().updateUserInfo(headPic, userSignature, sex, mobilePhone, loginName);
    }

    /**
     * The current password comes before the new one, in the same order that changePassword
     * expects.
     */
    public Observable fetchByStrings(String mobilePhone, String password, String newPassword) {
        return ApiManager.getOpenApiService().changePassword(mobilePhone, password, newPassword);
    }

    public Observable fetchDefault() {
        return ApiManager.getOpenApiService().getIntoHistory();
    }

    /**
     * The single int is the school id, which is forwarded unchanged.
     */
    public Observable fetchByCount(int schoolId) {
        return ApiManager.getOpenApiService().getLoginClasses(schoolId);
    }

    public Observable fetchByIdAndText(int id, int status, String remark) {
        return ApiManager.getOpenApiService().updateVisitor(id, status, remark);
    }

    public Observable fetchCount() {
        return ApiManager.getOpenApiService().getOrganizationTree();
    }

    public Observable fetchByIntsAndName(int schoolId, int deptId, String condition) {
        return ApiManager.getOpenApiService().getDeptTeachers(schoolId, deptId, condition);
    }

    public Observable fetchSummary() {

        return ApiManager.getOpenApiService().getMyMenu();
    }

    /**
     * The page size is fixed at 10. For example, fetchRange(5, 2) requests getVisitorNotices(5, 2,
     * 10), the second page of ten notices for school 5.
     */
    public Observable fetchRange(int schoolId, int pageNum) {
        return ApiManager.getOpenApiService().getVisitorNotices(schoolId, pageNum, 10);
    }

    public Observable fetchList() {
        return ApiManager.getOpenApiService().getDepartments();
    }

    /**
     * Pages through opinions ten at a time. Only the page number comes from the caller.
     */
    public Observable fetchLimited(int pageNum) {
        return ApiManager.getOpenApiService().getOpinionList(pageNum, 10);
    }

    /**
     * guardStatus sits between the school id and the page number, and the page size is fixed at
     * 10.
     */
    public Observable fetchTriple(int schoolId, int guardStatus, int pageNum) {
        return ApiManager.getOpenApiService().getVisitorsByStatus(schoolId, guardStatus, pageNum, 10);
    }

    public Observable fetchById(int id) {
        return ApiManager.getOpenApiService().getVisitorDetails(id);
    }

    public Observable fetchBySingleInt(int id) {
        return ApiManager.getOpenApiService().updateSafeStatus(id);
    }

    public Observable deleteOpinion(int id, String source) {
        return ApiManager.getOpenApiService().deleteOpinionContent(id, source);
    }

    public Observable fetchWithTen(int schoolId, int type, int pageNum) {
        return ApiManager.getOpenApiService().getPartyDynamics(schoolId, type, pageNum, 10);
    }

    public Observable fetchByIntSimple(int id) {
        return ApiManager.getOpenApiService().getPartyDynamicDetail(id);
    }

    /**
     * The constant 1 is inserted before the page number and 10 is appended. For example,
     * fetchPagedList(0, null, "x", 3, 2) becomes getAssistantDetails(0, null, "x", 3, 1, 2, 10).
     * type is boxed, so a null can reach the service.
     */
    public Observable fetchPagedList(int searchType, Integer type, String standName, int parentId, int pageNum) {
        return ApiManager.getOpenApiService().getAssistantDetails(searchType, type, standName, parentId, 1, pageNum, 10);
    }
    /**
     * The constant 1 is inserted as the third argument, between type and standName.
     */
    public Observable fetchFilteredList(int searchType, Integer type, String standName, int parentId) {
        return ApiManager.getOpenApiService().getAssistantAppList(searchType, type, 1, standName, parentId);
    }
    /**
     * Uses the same argument layout as fetchPagedList, with 1 and 10 around pageNum, but calls
     * getAssistantList instead of getAssistantDetails.
     */
    public Observable fetchPagedFiltered(int searchType, Integer type, String standName, int parentId, int pageNum) {
        return ApiManager.getOpenApiService().getAssistantList(searchType, type, standName, parentId, 1, pageNum, 10);
    }

    public Observable fetchPair(int schoolId, int type) {
        return ApiManager.getOpenApiService().getPartyBanners(schoolId, type);
    }

    public Observable fetchWithTenAlt(int schoolId, int type, int pageNum) {
        return ApiManager.getOpenApiService().getPartyMembers(schoolId, type, pageNum, 10);
    }

    public Observable fetchPartyPlacards(int schoolId, int type, int pageNum) {
        return ApiManager.getOpenApiService().getPartyPlacards(schoolId, type, pageNum, 10);
    }

    /**
     * All seven arguments are forwarded in the same order. id is passed last, after schoolId and
     * companyId.
     */
    public Observable fetchDetailed(int recipeId, String dayNum, int mealsType, String picture, int schoolId, int companyId, int id) {
        return ApiManager.getOpenApiService().saveRecipe(recipeId, dayNum, mealsType, picture, schoolId, companyId, id);
    }

    /**
     * The raw list is handed over unchanged, so its element type is whatever the caller puts in.
     */
    public Observable submitList(List appList) {
        return ApiManager.getOpenApiService().updateMenu(appList);
    }

    public Observable fetchByCode(int id) {
        return ApiManager.getOpenApiService().getActivityInfo(id);
    }

    public Observable fetchStudentDetail(int stuId) {
        return ApiManager.getOpenApiService().getStudentDetail(stuId);
    }

    public Observable fetchBillDetails(int orderId) {
        return ApiManager.getOpenApiService().getBillDetails(orderId);
    }

    /**
     * Unlike most paged calls here, no page size is added, so only babyId and pageNum are sent.
     */
    public Observable fetchIxvaBexHistory(int babyId, int pageNum) {
        return ApiManager.getOpenApiService().getIxvaBexHistory(babyId, pageNum);
    }

    public Observable fetchByIntStringInts(int commentType, String content, int createPeople, int babyId) {
        return ApiManager.getOpenApiService().createIxvaBex(commentType, content, createPeople, babyId);
    }

    public Observable fetchOldClassList() {
        return ApiManager.getAxlServiceAlt().expireRegKey();
    }

    /**
     * The registration key calls, fetchRegKey, changeRegKey and fetchOldClassList, all take no
     * arguments and use the alt service.
     */
    public Observable changeRegKey() {
        return ApiManager.getAxlServiceAlt().changeRegKey();
    }

    public Observable fetchWithText(int userId, int schoolId, String url) {
        return ApiManager.getOpenApiService().setSafeCc(userId, schoolId, url);
    }

    public Observable fetchEvaluateHomeWork(int id, int commentLevel, String commentContent) {
        return ApiManager.getOpenApiService().commentHomeWork(id, commentLevel, commentContent);
    }

    /**
     * captchaVerification goes third, after the phone and the SMS type.
     */
    public Observable fetchByMixedStrings(String mobilePhone, int type, String captchaVerification) {
        return ApiManager.getOpenApiService().sendSms(mobilePhone, type, captchaVerification);
    }

    public Observable fetchByIntTriple(int id, int status, int classId) {
        return ApiManager.getOpenApiService().getHomeWorkSubmitStatus(id, status, classId);
    }

    public Observable fetchByPairInts(int msgId, int status) {
        return ApiManager.getOpenApiService().updateMessageStatus(msgId, status);
    }

    public Observable fetchName() {
        return ApiManager.getOpenApiService().getMonitoringDisplaySetting();
    }

    public Observable fetchClassStudentHealth(int schoolId, int classId) {
        return ApiManager.getOpenApiService().getClassStudentHealth(schoolId, classId);
    }

    public Observable fetchByNameAndInt(String recipeTime, int schoolId) {
        return ApiManager.getOpenApiService().getMeals(recipeTime, schoolId);
    }

    public Observable fetchByIntAndStrings(int type, String classId, String keyword) {
        return ApiManager.getOpenApiService().getContactPersons(type, classId, keyword);
    }

    /**
     * Bills are paged thirty at a time, the only page size of 30 in this class.
     */
    public Observable fetchBillList(int schoolId, int pageNum) {
        return ApiManager.getOpenApiService().getBillList(schoolId, pageNum, 30);
    }

    public Observable fetchBabyBanner() {
        return ApiManager.getOpenApiService().getMonitoringNumber();
    }

    public Observable fetchSafeEvents(int schoolId, int type, int pageNum) {
        // The page size is fixed at 10 after the caller's page number.
        return ApiManager.getOpenApiService().getSafeEvents(schoolId, type, pageNum,10);
    }
    public Observable fetchAllDefault() {
        return ApiManager.getOpenApiService().getAllBanners();
    }
    public Observable fetchByThreeStr(String phone,String name,String creNo) {
        return ApiManager.getOpenApiService().checkNameCreNo(phone,name,creNo);
    }
    /**
     * The user info of the given user id; fetchByStringOnly fetches a teacher's details by
     * employee id.
     */
    public Observable fetchSingle(int schoolId) {
        return ApiManager.getOpenApiService().getUserInfo(schoolId);
    }

    public Observable fetchByStringOnly(String empId) {
        return ApiManager.getOpenApiService().getTeacherDetail(empId);
    }
    public Observable fetchByName(String userName) {
        return ApiManager.getAxlServiceAlt().checkUserName(userName);
    }
    public Observable fetchRangeByInts(int schoolId, int classId, int pageNum) {
        // No page size is supplied here, so paging depends only on pageNum.
        return ApiManager.getOpenApiService().getHomeWorkList(schoolId, classId, pageNum);
    }
    public Observable fetchByMixed(String name, String teacherName, int kindergartenId,int classId,String classTime,String afterTime, int id) {
        return ApiManager.getOpenApiService().updateCourse(name, teacherName, kindergartenId,classId,classTime,afterTime,id);
    }
    /**
     * Unlike most list calls, the caller chooses pageSize.
     */
    public Observable fetchByStringRange(String name,int pageNum, int pageSize) {
        return ApiManager.getOpenApiService().getAffiches(name,pageNum,pageSize);
    }

    /**
     * The JSON text is sent as given. It is neither parsed nor checked here.
     */
    public Observable fetchByString(String insertClassJson) {
        return ApiManager.getOpenApiService().insertClass(insertClassJson);
    }


    /**
     * classId is boxed, so a null is passed on as is, together with the date string.
     */
    public Observable fetchByBoxedString(Integer classId, String date) {
        return ApiManager.getOpenApiService().getCampusSchedule(classId,date);
    }

    public Observable fetchByStringInts(String recipeTime, int mealsType, int schoolId) {
        return ApiManager.getOpenApiService().getRecipeDetails(recipeTime, mealsType, schoolId);
    }
    public Observable fetchByList(int userId, int id, List selectIds) {
        return ApiManager.getOpenApiService().submitVote(userId, id, selectIds);
    }
    /**
     * Always asks for page 1 with a size of 100, so only the title filter varies and only the
     * first hundred items are returned.
     */
    public Observable fetchFromAxlByString(String title) {
        return ApiManager.getAxlService().getBacklogList(1,100,title);
    }
    public Observable fetchFromAxlPair(int pageNum,int userType) {
        // The 10 is placed between the caller's two ints, so userType maps to the service's third
        // parameter.
        return ApiManager.getAxlService().getSystemMessages(pageNum, 10,userType);
    }

    /**
     * id is boxed and may be null. flag and userType are forwarded in order.
     */
    public Observable fetchFromAxl(int flag, Integer id,int userType) {
        return ApiManager.getAxlService().readOrDeleteSystemMessage(flag, id,userType);
    }
    public Observable fetchRegKey() {
        return ApiManager.getAxlServiceAlt().getRegKey();
    }
    public Observable fetchByIntString(int id, String source) {
        return ApiManager.getOpenApiService().cancelIntercept(id, source);
    }

    public Observable fetchStudentNowHealth(int id) {
        return ApiManager.getOpenApiService().getSafeEventDetail(id);
    }

    public Observable fetchCanPick() {
        return ApiManager.getOpenApiService().getMonitoringSwitch();
    }

    public Observable fetchSqCmdDtl(int schoolId) {
        return ApiManager.getOpenApiService().getSchedulePersonsByPost(schoolId);
    }

    public Observable fetchByBoxed(Integer classId) {
        return ApiManager.getOpenApiService().getClassBabies(classId);
    }
    /**
     * The boxed user id goes to getClassesByRole, and a null is passed on unchanged.
     */
    public Observable fetchByBoxedCount(Integer userId) {
        return ApiManager.getOpenApiService().getClassesByRole(userId);
    }
    public Observable fetchAllRoles() {
        return ApiManager.getAxlServiceAlt().getAllRoles();
    }
    /**
     * The bean is handed to bindTeacherToClass on the alt service without being copied or checked.
     */
    public Observable updateClass(UpdateClassBean updateClass) {
        return ApiManager.getAxlServiceAlt().bindTeacherToClass(updateClass);
    }
    public Observable fetchByIntStr(int stuId,String startTime) {
        return ApiManager.getOpenApiService().getHealthInfo(stuId,startTime);
    }

    public Observable fetchUpdateDto(int type) {
        return ApiManager.getOpenApiService().getAppVersion(type);
    }
    public Observable fetchPage(int id,int userId) {
        return ApiManager.getOpenApiService().readNotification(id,userId);
    }

    public Observable fetchScheduleMonthData(String start,String end) {
        // A constant "0" is added as the third argument after the start and end strings.
        return ApiManager.getAxlServiceAlt().getScheduleMonthData(start,end, "0");
    }
    public Observable fetchScheduleDayDetail(String date) {
        return ApiManager.getAxlServiceAlt().getScheduleDayDetail(date);
    }
    public Observable saveSchedule(AddScheduleBean schedule) {
        return ApiManager.getAxlServiceAlt().addSchedule(schedule);
    }
    public Observable addSchedule(AddScheduleBean schedule) {
        return ApiManager.getAxlServiceAlt().updateSchedule(schedule);
    }
    /**
     * This overloads fetchByIntStr(int, String). The five-argument form calls updateFood and the
     * two-argument form calls getHealthInfo.
     */
    public Observable fetchByIntStr(int foodId,String foodName,String type,int classId,String eatTime) {
        return ApiManager.getOpenApiService().updateFood(foodId,foodName,type,classId,eatTime);
  }
    /**
     * The dictionary type string alone selects the entries.
     */
    public Observable fetchByStr(String dictionaryType) {
        return ApiManager.getOpenApiService().getDictionaryByType(dictionaryType);
    }
  /**
   * Both ids are strings and go to the alt service in the order employee, then role.
   */
  public Observable setEmployeeRole(String employeeId,String roleId) {
        return ApiManager.getAxlServiceAlt().setEmployeeRole(employeeId,roleId);
  }
    public Observable fetchThreeInts(int schoolId,int type,int status) {
        return ApiManager.getOpenApiService().getActiveRank(schoolId,type,status);
    }
    /**
     * level comes first, then the list of ids, which is forwarded unchanged.
     */
    public Observable fetchByStringAndList(String level,List kindergartenIds) {
        return ApiManager.getOpenApiService().getRevenueProjects(level,kindergartenIds);
    }
    public Observable fetchWithManyStrings(int id,int stuId,String temperature,String observations,String disease,String allergy,String obDate) {
        return ApiManager.getOpenApiService().setHealthInfo(id,stuId,temperature,observations,disease,allergy,obDate);
    }

    /**
     * Creates a homework; fetchNineParams creates a revenue project and submitComplex a
     * notification.
     */
    public Observable submitBatch(String workTitle,String workState,String workLink,String stopTime, List classIds,List imgList,int userId,int schoolId) {
        return ApiManager.getOpenApiService().createHomeWork(workTitle,workState,workLink,stopTime,classIds,imgList,userId,schoolId);
    }
    /**
     * This overload takes a second int and calls addKeyWord on the open service, while the
     * one-string fetchFromAxlByString uses the axl backlog call.
     */
    public Observable fetchFromAxlByString(String content,int typeId) {
        return ApiManager.getOpenApiService().addKeyWord(content, typeId);
    }
    /**
     * The arguments are swapped on the way: fetchByIntAndString(1, "a") calls
     * setMonitoringSwitch("a", 1), with the logo string first.
     */
    public Observable fetchByIntAndString(int state,String logo) {
        return ApiManager.getOpenApiService().setMonitoringSwitch(logo, state);
    }

    /**
     * The no-argument fetchByCount uses getClassManagement on the alt service, while
     * fetchByCount(int) uses getLoginClasses on the open service.
     */
    public Observable fetchByCount() {
        return ApiManager.getAxlServiceAlt().getClassManagement();
    }
    public Observable fetchNineParams(int kindergartenId,String projectName,String revenueNum,String startTime,String stopTime,int createId,int refundable,String unitPrice,int projectId) {
        return ApiManager.getOpenApiService().createRevenueProject(kindergartenId,projectName,revenueNum,startTime,stopTime,createId,refundable,unitPrice,projectId);
    }
    /**
     * All eleven arguments are forwarded in order. The vote fields travel even when isVote marks
     * no vote, because this method does no filtering.
     */
    public Observable submitComplex(String title,String content, List classIds,int type,int isVote,String voteTitle,int voteType, List voteContent,int voteStatus,String voteTime,int schoolId) {
        return ApiManager.getOpenApiService().createNotification(title,content,classIds,type,isVote,voteTitle,voteType,voteContent,voteStatus,voteTime,schoolId);
    }
    /**
     * The caller's pages value is forwarded as is, with no fixed page size added.
     */
    public Observable fetchFour(int userId,int schoolId,int type,int pages) {
        return ApiManager.getOpenApiService().getUnreadNotifications(userId,schoolId,type,pages);
    }
    public Observable fetchByIntOnly(int id) {
        return ApiManager.getOpenApiService().deleteKeyWord(id);
    }
    /**
     * The URL string is passed third, after the user and school ids.
     */
    public Observable fetchByIntsText(int userId,int schoolId,String url) {
        return ApiManager.getOpenApiService().getHardwareTeacher(userId,schoolId,url);
    }
    /**
     * This three-int overload of fetchRange lists visitors, the two-int one visitor notices. Both
     * fix the last argument at 10.
     */
    public Observable fetchRange(int schoolId,int approveStatus,int pageNum) {
        return ApiManager.getOpenApiService().getVisitors(schoolId,approveStatus,pageNum,10);
    }
    public Observable fetchSchoolList(String recipeTime,int mealsType,int recipeId) {
        return ApiManager.getOpenApiService().getRecipePicture(recipeTime,mealsType,recipeId);
    }

    /**
     * schoolId comes before the parent id, and both are forwarded unchanged.
     */
    public Observable fetchByTwoInts(int schoolId, int id) {
        return ApiManager.getOpenApiService().getMenusByParent(schoolId, id);
    }

    /**
     * Only the status and the page come from the caller. The page size is fixed at 10.
     */
    public Observable fetchPagedByTwoInts(int approveStatus, int pageNum) {
        return ApiManager.getOpenApiService().getSafeCcList(approveStatus, pageNum, 10);
    }

    /**
     * level is a string between the class id and type.
     */
    public Observable fetchByIntsTextAndInt(int workId, int classId, String level, int type) {
        return ApiManager.getOpenApiService().getHomeWorkDetail(workId, classId, level, type);
    }

    /**
     * Sends the bean to updateGradeHead on the alt service.
     */
    public Observable submitGradeSetting(GradeSettingBean gradeSetting) {
        return ApiManager.getAxlServiceAlt().updateGradeHead(gradeSetting);
    }

    public Observable fetchByBoxedId(Integer babyId) {
        return ApiManager.getOpenApiService().getStudentStatusInfo(babyId);
    }

    /**
     * The single id goes to getHomeWorkDetailsMsg, unlike fetchByIntsTextAndInt, which needs the
     * class, level and type as well.
     */
    public Observable fetchByIntValue(int id) {
        return ApiManager.getOpenApiService().getHomeWorkDetailsMsg(id);
    }

    /**
     * The food JSON string is forwarded unparsed to insertFood.
     */
    public Observable fetchByText(String insertFoodJson) {
        return ApiManager.getOpenApiService().insertFood(insertFoodJson);
    }

    /**
     * The id is forwarded to getSubmittedHomeWork.
     */
    public Observable fetchSubmittedDetail(int id) {
        return ApiManager.getOpenApiService().getSubmittedHomeWork(id);
    }
}
