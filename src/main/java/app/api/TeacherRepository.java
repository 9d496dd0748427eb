package app.api;

import com.dalderen.teacher.bean.AddScheduleBean;
import com.dalderen.teacher.bean.GradeSettingBean;
import com.dalderen.teacher.bean.UpdateClassBean;

import java.util.List;

import rx.Observable;

/**
 * Each method forwards its arguments to one ApiManager service and returns that Observable
 * unchanged. Most calls go to the open API gateway, and those using getAxlService or
 * getAxlServiceAlt go to the other base URL.
 */
public class TeacherRepository {

    public static TeacherRepository instance;

    /**
     * The instance is created on the first call. The field is public and not final, so this
     * returns whatever was last assigned to it.
     */
    public static TeacherRepository getInstance() {
        if (instance == null) {
            instance = new TeacherRepository();
        }
        return instance;
    }

    /**
     * Each method looks up its service through ApiManager on every call, so the first call to a
     * given getter also triggers that getter's lazy setup.
     */
    public Observable fetchPageByPair(String first, String second) {
        return ApiManager.getOpenApiService().validateCode(first, second);
    }


    public Observable fetchByThreeStrings(String first, String second, String third) {
                return ApiManager.getOpenApiService().resetPasswordByCode(first, second, third);
    }

    public Observable fetchByTwoNames(String first, String second) {
        return ApiManager.getOpenApiService().resetPassword(first, second);
    }

    public Observable fetchByFive(String first, String second, int third, String fourth, String fifth) {
        return ApiManager.getOpenApiService().updateUserInfo(first, second, third, fourth, fifth);
    }

    public Observable fetchByStrings(String first, String second, String third) {
        return ApiManager.getOpenApiService().changePassword(first, second, third);
    }

    public Observable fetchDefault() {
        return ApiManager.getOpenApiService().getIntoHistory();
    }

    public Observable fetchByCount(int first) {
        return ApiManager.getOpenApiService().getLoginClasses(first);
    }

    public Observable fetchByIdAndText(int first, int second, String third) {
        return ApiManager.getOpenApiService().updateVisitor(first, second, third);
    }

    public Observable fetchCount() {
        return ApiManager.getOpenApiService().getOrganizationTree();
    }

    public Observable fetchByIntsAndName(int first, int second, String third) {
        return ApiManager.getOpenApiService().getDeptTeachers(first, second, third);
    }

    public Observable fetchSummary() {

        return ApiManager.getOpenApiService().getMyMenu();
    }

    public Observable fetchRange(int first, int second) {
        // The third argument is fixed at 10 and callers cannot change it. The same fixed 10 is the
        // last argument in fetchLimited, fetchTriple, fetchWithTen and several calls below.
        return ApiManager.getOpenApiService().getVisitorNotices(first, second, 10);
    }

    public Observable fetchList() {
        return ApiManager.getOpenApiService().getDepartments();
    }

    public Observable fetchLimited(int first) {
        return ApiManager.getOpenApiService().getOpinionList(first, 10);
    }

    public Observable fetchTriple(int first, int second, int third) {
        return ApiManager.getOpenApiService().getVisitorsByStatus(first, second, third, 10);
    }

    public Observable fetchById(int first) {
        return ApiManager.getOpenApiService().getVisitorDetails(first);
    }

    public Observable fetchBySingleInt(int first) {
        return ApiManager.getOpenApiService().updateSafeStatus(first);
    }

    public Observable deleteOpinion(int first, String second) {
        return ApiManager.getOpenApiService().deleteOpinionContent(first, second);
    }

    public Observable fetchWithTen(int first, int second, int third) {
        return ApiManager.getOpenApiService().getPartyDynamics(first, second, third, 10);
    }

    public Observable fetchByIntSimple(int first) {
        return ApiManager.getOpenApiService().getPartyDynamicDetail(first);
    }

    /**
     * The constant 1 goes in as the fifth argument and 10 as the last, so callers supply five of
     * the seven values. fetchPagedFiltered uses the same layout.
     */
    public Observable fetchPagedList(int first, Integer boxed, String second, int third, int fourth) {
        return ApiManager.getOpenApiService().getAssistantDetails(first, boxed, second, third, 1, fourth, 10);
    }
    /**
     * The constant 1 is inserted as the third argument, between boxed and second.
     */
    public Observable fetchFilteredList(int first, Integer boxed, String second, int third) {
        return ApiManager.getOpenApiService().getAssistantAppList(first, boxed, 1, second, third);
    }
    public Observable fetchPagedFiltered(int first, Integer boxed, String second, int third, int fourth) {
        return ApiManager.getOpenApiService().getAssistantList(first, boxed, second, third, 1, fourth, 10);
    }

    public Observable fetchPair(int first, int second) {
        return ApiManager.getOpenApiService().getPartyBanners(first, second);
    }

    public Observable fetchWithTenAlt(int first, int second, int third) {
        return ApiManager.getOpenApiService().getPartyMembers(first, second, third, 10);
    }

    public Observable fetchPartyPlacards(int first, int second, int third) {
        return ApiManager.getOpenApiService().getPartyPlacards(first, second, third, 10);
    }

    public Observable fetchDetailed(int first, String second, int third, String fourth, int fifth, int sixth, int seventh) {
        return ApiManager.getOpenApiService().saveRecipe(first, second, third, fourth, fifth, sixth, seventh);
    }

    /**
     * The raw List is passed as is, and its element type is not checked here. The same applies to
     * fetchByList and fetchByStringAndList.
     */
    public Observable submitList(List list) {
        return ApiManager.getOpenApiService().updateMenu(list);
    }

    public Observable fetchByCode(int first) {
        return ApiManager.getOpenApiService().getActivityInfo(first);
    }

    public Observable fetchStudentDetail(int first) {
        return ApiManager.getOpenApiService().getStudentDetail(first);
    }

    public Observable fetchBillDetails(int first) {
        return ApiManager.getOpenApiService().getBillDetails(first);
    }

    public Observable fetchIxvaBexHistory(int first, int second) {
        return ApiManager.getOpenApiService().getIxvaBexHistory(first, second);
    }

    public Observable fetchByIntStringInts(int first, String second, int third, int fourth) {
        return ApiManager.getOpenApiService().createIxvaBex(first, second, third, fourth);
    }

    public Observable fetchOldClassList() {
        // This uses the alternate instance rather than getAxlService, even though both share a
        // base URL.
        return ApiManager.getAxlServiceAlt().expireRegKey();
    }

    public Observable changeRegKey() {
        return ApiManager.getAxlServiceAlt().changeRegKey();
    }

    public Observable fetchWithText(int first, int second, String third) {
        return ApiManager.getOpenApiService().setSafeCc(first, second, third);
    }

    public Observable fetchEvaluateHomeWork(int first, int second, String third) {
        return ApiManager.getOpenApiService().commentHomeWork(first, second, third);
    }

    public Observable fetchByMixedStrings(String first, int second, String third) {
        return ApiManager.getOpenApiService().sendSms(first, second, third);
    }

    public Observable fetchByIntTriple(int first, int second, int third) {
        return ApiManager.getOpenApiService().getHomeWorkSubmitStatus(first, second, third);
    }

    public Observable fetchByPairInts(int first, int second) {
        return ApiManager.getOpenApiService().updateMessageStatus(first, second);
    }

    public Observable fetchName() {
        return ApiManager.getOpenApiService().getMonitoringDisplaySetting();
    }

    public Observable fetchClassStudentHealth(int first, int second) {
        return ApiManager.getOpenApiService().getClassStudentHealth(first, second);
    }

    public Observable fetchByNameAndInt(String first, int second) {
        return ApiManager.getOpenApiService().getMeals(first, second);
    }

    public Observable fetchByIntAndStrings(int first, String second, String third) {
        return ApiManager.getOpenApiService().getContactPersons(first, second, third);
    }

    public Observable fetchBillList(int first, int second) {
        // The last argument is fixed at 30 here, unlike the 10 used by most other list calls.
        return ApiManager.getOpenApiService().getBillList(first, second, 30);
    }

    public Observable fetchBabyBanner() {
        return ApiManager.getOpenApiService().getMonitoringNumber();
    }

    public Observable fetchSafeEvents(int first, int second, int third) {
        return ApiManager.getOpenApiService().getSafeEvents(first, second, third,10);
    }
    public Observable fetchAllDefault() {
        return ApiManager.getOpenApiService().getAllBanners();
    }
    public Observable fetchByThreeStr(String first,String second,String third) {
        return ApiManager.getOpenApiService().checkNameCreNo(first,second,third);
    }
    /**
     * The user info of the given user id; fetchByStringOnly fetches a teacher's details by
     * employee id.
     */
    public Observable fetchSingle(int first) {
        return ApiManager.getOpenApiService().getUserInfo(first);
    }

    public Observable fetchByStringOnly(String first) {
        return ApiManager.getOpenApiService().getTeacherDetail(first);
    }
    public Observable fetchByName(String first) {
        return ApiManager.getAxlServiceAlt().checkUserName(first);
    }
    public Observable fetchRangeByInts(int first, int second, int third) {
        return ApiManager.getOpenApiService().getHomeWorkList(first, second, third);
    }
    public Observable fetchByMixed(String first, String second, int third,int fourth,String fifth,String sixth, int seventh) {
        return ApiManager.getOpenApiService().updateCourse(first, second, third,fourth,fifth,sixth,seventh);
    }
    public Observable fetchByStringRange(String first,int second, int third) {
        return ApiManager.getOpenApiService().getAffiches(first,second,third);
    }

    public Observable fetchByString(String first) {
        return ApiManager.getOpenApiService().insertClass(first);
    }


    /**
     * The boxed Integer lets callers pass null straight through to the service.
     */
    public Observable fetchByBoxedString(Integer boxed, String second) {
        return ApiManager.getOpenApiService().getCampusSchedule(boxed,second);
    }

    public Observable fetchByStringInts(String first, int second, int third) {
        return ApiManager.getOpenApiService().getRecipeDetails(first, second, third);
    }
    public Observable fetchByList(int first, int second, List list) {
        return ApiManager.getOpenApiService().submitVote(first, second, list);
    }
    public Observable fetchFromAxlByString(String first) {
        // The values 1 and 100 are fixed, and only the String comes from the caller.
        return ApiManager.getAxlService().getBacklogList(1,100,first);
    }
    public Observable fetchFromAxlPair(int first,int second) {
        // The 10 is placed between the caller's two ints, so second maps to the service's third
        // parameter.
        return ApiManager.getAxlService().getSystemMessages(first, 10,second);
    }

    public Observable fetchFromAxl(int first, Integer boxed,int second) {
        return ApiManager.getAxlService().readOrDeleteSystemMessage(first, boxed,second);
    }
    public Observable fetchRegKey() {
        return ApiManager.getAxlServiceAlt().getRegKey();
    }
    public Observable fetchByIntString(int first, String second) {
        return ApiManager.getOpenApiService().cancelIntercept(first, second);
    }

    public Observable fetchStudentNowHealth(int first) {
        return ApiManager.getOpenApiService().getSafeEventDetail(first);
    }

    public Observable fetchCanPick() {
        return ApiManager.getOpenApiService().getMonitoringSwitch();
    }

    public Observable fetchSqCmdDtl(int first) {
        return ApiManager.getOpenApiService().getSchedulePersonsByPost(first);
    }

    public Observable fetchByBoxed(Integer boxed) {
        return ApiManager.getOpenApiService().getClassBabies(boxed);
    }
    public Observable fetchByBoxedCount(Integer boxed) {
        return ApiManager.getOpenApiService().getClassesByRole(boxed);
    }
    public Observable fetchAllRoles() {
        return ApiManager.getAxlServiceAlt().getAllRoles();
    }
    public Observable updateClass(UpdateClassBean updateClassBean) {
        return ApiManager.getAxlServiceAlt().bindTeacherToClass(updateClassBean);
    }
    public Observable fetchByIntStr(int first,String second) {
        return ApiManager.getOpenApiService().getHealthInfo(first,second);
    }

    public Observable fetchUpdateDto(int first) {
        return ApiManager.getOpenApiService().getAppVersion(first);
    }
    public Observable fetchPage(int first,int second) {
        return ApiManager.getOpenApiService().readNotification(first,second);
    }

    public Observable fetchScheduleMonthData(String first,String second) {
        // The third argument is always the string "0".
        return ApiManager.getAxlServiceAlt().getScheduleMonthData(first,second, "0");
    }
    public Observable fetchScheduleDayDetail(String first) {
        return ApiManager.getAxlServiceAlt().getScheduleDayDetail(first);
    }
    /**
     * This maps to the service's addSchedule. The repository's addSchedule below maps to
     * updateSchedule instead.
     */
    public Observable saveSchedule(AddScheduleBean addScheduleBean) {
        return ApiManager.getAxlServiceAlt().addSchedule(addScheduleBean);
    }
    /**
     * This maps to updateSchedule, not addSchedule.
     */
    public Observable addSchedule(AddScheduleBean addScheduleBean) {
        return ApiManager.getAxlServiceAlt().updateSchedule(addScheduleBean);
    }
    /**
     * This overloads fetchByIntStr(int, String). The five-argument form calls updateFood and the
     * two-argument form calls getHealthInfo.
     */
    public Observable fetchByIntStr(int first,String second,String third,int fourth,String fifth) {
        return ApiManager.getOpenApiService().updateFood(first,second,third,fourth,fifth);
  }
    public Observable fetchByStr(String first) {
        return ApiManager.getOpenApiService().getDictionaryByType(first);
    }
  public Observable setEmployeeRole(String first,String second) {
        return ApiManager.getAxlServiceAlt().setEmployeeRole(first,second);
  }
    public Observable fetchThreeInts(int first,int second,int third) {
        return ApiManager.getOpenApiService().getActiveRank(first,second,third);
    }
    public Observable fetchByStringAndList(String first,List list) {
        return ApiManager.getOpenApiService().getRevenueProjects(first,list);
    }
    public Observable fetchWithManyStrings(int first,int second,String third,String fourth,String fifth,String six,String seven) {
        return ApiManager.getOpenApiService().setHealthInfo(first,second,third,fourth,fifth,six,seven);
    }

    /**
     * Creates a homework; fetchNineParams creates a revenue project and submitComplex a
     * notification.
     */
    public Observable submitBatch(String first,String second,String third,String fourth, List list,List list2,int fifth,int six) {
        return ApiManager.getOpenApiService().createHomeWork(first,second,third,fourth,list,list2,fifth,six);
    }
    /**
     * This overloads the one-argument fetchFromAxlByString but goes to the open API service, not
     * getAxlService.
     */
    public Observable fetchFromAxlByString(String first,int second) {
        return ApiManager.getOpenApiService().addKeyWord(first, second);
    }
    public Observable fetchByIntAndString(int first,String second) {
        // The argument order is swapped: the String is passed first and the int second.
        return ApiManager.getOpenApiService().setMonitoringSwitch(second, first);
    }

    /**
     * This no-argument overload goes to the alternate service, while fetchByCount(int) uses the
     * open API.
     */
    public Observable fetchByCount() {
        return ApiManager.getAxlServiceAlt().getClassManagement();
    }
    public Observable fetchNineParams(int first,String second,String third,String fourth,String fifth,int sixth,int seven,String eight,int nine) {
        return ApiManager.getOpenApiService().createRevenueProject(first,second,third,fourth,fifth,sixth,seven,eight,nine);
    }
    public Observable submitComplex(String first,String second, List list,int third,int fourth,String fifth,int six, List seven,int eight,String nine,int ten) {
        return ApiManager.getOpenApiService().createNotification(first,second,list,third,fourth,fifth,six,seven,eight,nine,ten);
    }
    public Observable fetchFour(int first,int second,int third,int fourth) {
        return ApiManager.getOpenApiService().getUnreadNotifications(first,second,third,fourth);
    }
    public Observable fetchByIntOnly(int first) {
        return ApiManager.getOpenApiService().deleteKeyWord(first);
    }
    public Observable fetchByIntsText(int first,int second,String third) {
        return ApiManager.getOpenApiService().getHardwareTeacher(first,second,third);
    }
    /**
     * This three-int overload of fetchRange lists visitors, the two-int one visitor notices. Both
     * fix the last argument at 10.
     */
    public Observable fetchRange(int first,int second,int third) {
        return ApiManager.getOpenApiService().getVisitors(first,second,third,10);
    }
    public Observable fetchSchoolList(String first,int second,int third) {
        return ApiManager.getOpenApiService().getRecipePicture(first,second,third);
    }

    public Observable fetchByTwoInts(int first, int second) {
        return ApiManager.getOpenApiService().getMenusByParent(first, second);
    }

    public Observable fetchPagedByTwoInts(int first, int second) {
        return ApiManager.getOpenApiService().getSafeCcList(first, second, 10);
    }

    public Observable fetchByIntsTextAndInt(int first, int second, String third, int fourth) {
        return ApiManager.getOpenApiService().getHomeWorkDetail(first, second, third, fourth);
    }

    public Observable submitGradeSetting(GradeSettingBean gradeSettingBean) {
        return ApiManager.getAxlServiceAlt().updateGradeHead(gradeSettingBean);
    }

    public Observable fetchByBoxedId(Integer boxed) {
        return ApiManager.getOpenApiService().getStudentStatusInfo(boxed);
    }

    public Observable fetchByIntValue(int first) {
        return ApiManager.getOpenApiService().getHomeWorkDetailsMsg(first);
    }

    public Observable fetchByText(String first) {
        return ApiManager.getOpenApiService().insertFood(first);
    }

    public Observable fetchSubmittedDetail(int first) {
        return ApiManager.getOpenApiService().getSubmittedHomeWork(first);
    }
}
