/*
 * Part of the stand-in for the app's school servers: the teacher's homework (publish to classes,
 * the list by class, who has and hasn't submitted, one submission and its comment) and visitor
 * management (approval, the gate's entry and exit), children's health records by day and the
 * teacher's reviews of a child, notifications and votes (publish to classes, the list with what
 * is unread, one notification read, a vote cast), the approval menu's functions and arrivals in
 * the school (a parent scans the teacher's code; the teacher's history lists them) and the
 * school's safety events (child injuries, accidents), the children of a class with their roll
 * records, fee projects with the bills they make for each child, and the classes' lessons of a
 * day (the campus schedule and its class watch), and the activity ranking of a school's teachers
 * or parents, the school's party-building news and the garden assistant's manuals, and a
 * teacher's invitation key (ParkApi, api.school.example), and the contacts: the children of the
 * teacher's classes, a staff member's card and the staff's roles, a user's system messages (read
 * one or all, delete all; service.campus.example), the school's visitor notices and its
 * departments. Paths and fields are those of SchoolApi
 * (gateway.campus.example).
 */
package schoolserver;

import schoolserver.SchoolData.Account;
import schoolserver.SchoolData.Child;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class TeacherFunctionEndpoints implements Endpoints {

    static final String GATEWAY = LoginEndpoints.GATEWAY;
    static final String HOMEWORK = "/api/yey/newHomeWork/";
    static final int PAGE_SIZE = 10;

    /** One homework as published to one class (HomeWorkListBean.DataBean). */
    static final class HomeWork {
        int id;
        int classId;
        int schoolId;
        int userId;
        String title;
        String content;
        String link;
        String stopTime;
        String createTime;
        List<String> images = new ArrayList<>();
    }

    /** One child's work on one homework (HomeWorkSubmitStatusBean.DataBean, SubmittedBean.DataBean). */
    public static final class Submission {
        public int id;
        int workId;
        int childId;
        int workStatus;
        String answers = "";
        String submitTime = "";
        int commentStatus;
        int commentLevel;
        String commentContent = "";
        String commentTime = "";
    }

    /**
     * One visitor of a school (VisitorListBean / VisitorsManagerDetailsBean). status, the visit: 1 waiting for
     * approval, 2 passed (waiting at the gate), 3 visiting (访问中), 4 visit ended (waiting to leave), 5 left,
     * 6 refused; its approveStatus beside it: 1 waiting, 2 passed, 3 refused.
     */
    public static final class Visitor {
        public int id;
        int schoolId;
        String name;
        String phone;
        String credentialsNo;
        String cause;
        int visitUser;
        String applyTime;
        /** Written last by each change, so one who sees a new status also sees its note and times. */
        public volatile int status;
        String passingTime = "";
        String admissionTime = "";
        String departureTime = "";
        public String endVisitTime = "";
        public String remark = "";
    }

    public final List<Visitor> visitors = new ArrayList<>();

    /** One day's health record of a child (BabyHealthDetailsBean.DataBean). */
    public static final class HealthRecord {
        public int id;
        public int stuId;
        public String obDate;
        public String temperature;
        public String observations;
        public String disease;
        public String allergy;
    }

    /** One review of a child by a teacher (BabyHistoryBean.DataBean). */
    public static final class Review {
        public int id;
        public int babyId;
        public int commentType;
        public String content;
        public int createPeople;
        public String createTime;
    }

    /** One notification (MsgNotifiactionBean.DataBean), with its vote if isvote is 1. */
    public static final class Notice {
        public int id;
        int schoolId;
        int createid;
        public String title;
        String content;
        int type;
        String createtime;
        public final List<Integer> classIds = new ArrayList<>();
        int isvote;
        String votetitle = "";
        int votetype;
        int votestatus;
        String votetime = "";
        /** The choices, in order; a choice's id is its index + 1. */
        List<String> choices = new ArrayList<>();
        /** Who read it, and each voter's choices. */
        public final java.util.Set<Integer> readers = new java.util.LinkedHashSet<>();
        public final Map<Integer, List<Integer>> votes = new LinkedHashMap<>();
        /** When each voter voted. */
        final Map<Integer, String> voteTimes = new LinkedHashMap<>();
    }

    public final List<Notice> notices = new ArrayList<>();

    /** A system message to one user (MessageListBean.DataBean.ListBean). */
    public static final class SystemMessage {
        public int id;
        int userId;
        String title;
        String content;
        String createDate;
        public int isRead;
    }

    public final List<SystemMessage> systemMessages = new ArrayList<>();

    /** The school's departments (DeptBean.DataBean): id, name, parent id (0 at the top). */
    static final Object[][] DEPARTMENTS = {{10, "教学部", 0}, {11, "后勤部", 0}, {12, "小班教研组", 10}};
    /** A child's arrival, scanned at a teacher's code (IntoHistoryBean.DataBean). */
    public static final class Arrival {
        public int id;
        public int stuId;
        public int emplId;
        public String createTime;
    }

    public final List<Arrival> arrivals = new ArrayList<>();

    /** The garden assistant's manuals (GardenAssinstantDetailsBean.DataBean), one under each item (parentId). */
    public final List<Map<String, Object>> manuals = new ArrayList<>();

    /** The school's party-building news (PartyDynamicBean.DataBean.ListBean / DynamicDetailsBean), by type (column). */
    public final List<Map<String, Object>> partyNews = new ArrayList<>();

    /** Lessons (CampusScheduleInfoBean.DataBean), each on the day its classTime starts with. */
    public final List<Map<String, Object>> lessons = new ArrayList<>();

    /** Fee projects (ProjectTollBean.DataBean) and the bills each makes, one a child of the school (BillListBean.DataBean). */
    public final List<Map<String, Object>> feeProjects = new ArrayList<>();
    public final List<Map<String, Object>> bills = new ArrayList<>();

    /** The school's safety events (BabyHarmDetailsBean.DataBean): type 1 a child's injury, 2 an accident. */
    public final List<Map<String, Object>> safeEvents = new ArrayList<>();
    public final List<HealthRecord> healthRecords = new ArrayList<>();
    public final List<Review> reviews = new ArrayList<>();
    final List<HomeWork> homeWorks = new ArrayList<>();
    final List<Submission> submissions = new ArrayList<>();
    private int nextHomeWorkId = 1;
    private int nextSubmissionId = 1;

    public TeacherFunctionEndpoints() {
        addSystemMessage("系统升级通知", "今晚22:00系统升级", "2026-12-12 09:00:00", 1);
        addSystemMessage("账号安全提醒", "请定期修改密码", "2026-12-13 09:00:00", 0);
        addSystemMessage("新功能上线", "作业可以附带链接了", "2026-12-14 09:00:00", 0);
        addVisitor("张伟", "13700000011", "送教具", 1);
        addVisitor("刘洋", "13700000012", "家长会", 1);
        addVisitor("陈静", "13700000013", "维修空调", 2);
        addVisitor("赵磊", "13700000014", "参观", 4);
        addManual(11, 1, "幼儿园安全管理规范", "园所安全检查要点", "<h1>安全管理</h1><p>每日晨检、午检。</p>", 36, 1);
        addManual(12, 1, "卫生保健工作手册", "保健室日常工作", "<h1>卫生保健</h1><p>定期消毒。</p>", 0, 2);
        addManual(13, 1, "晨检统计表", "每日晨检汇总", "<h1>晨检统计</h1><p>按班级汇总每日晨检。</p>", 12, 3);
        addManual(14, 1, "亲子运动会方案", "秋季亲子运动会", "<h1>亲子运动会</h1><p>十月中旬在操场举行。</p>", 0, 1);
        addPartyNews(1, "学习新思想 做好接班人", "党员教师集中学习", "2026-12-01 09:00:00");
        addPartyNews(1, "党员先锋岗挂牌", "设立党员先锋岗三个", "2026-12-08 09:00:00");
        addPartyNews(2, "支部主题党日活动", "走进社区开展志愿服务", "2026-12-10 14:00:00");
        addPartyNews(3, "工会教职工趣味运动会", "教职工分组参赛", "2026-12-11 15:00:00");
        addPartyNews(4, "团员青年读书分享会", "青年教师分享读书心得", "2026-12-12 16:00:00");
        addSafeEvent(1, 5001, "2026-12-10 10:20:00", "擦伤", "户外活动", "操场", "膝盖", "清洗消毒");
        addSafeEvent(1, 5002, "2026-12-12 15:05:00", "碰伤", "自由活动", "教室", "额头", "冰敷");
        addSafeEvent(2, 5001, "2026-12-13 09:40:00", "滑倒", "晨间活动", "走廊", "手肘", "观察");
        addNotice(SchoolData.TEACHER_ID, "禁止体罚幼儿的通知", "全体教师不得体罚或变相体罚幼儿", "2026-12-11 08:30:00", 10);
        addNotice(3002, "教研会议通知", "周三下午三点在会议室开教研会", "2026-12-14 09:00:00", 10);
        addNotice(3002, "安全检查", "请各班检查教室插座和门窗", "2026-12-14 09:10:00", 10);
        addNotice(SchoolData.TEACHER_ID, "明天带雨具", "明天有雨，请给孩子带好雨具", "2026-12-14 16:00:00", SchoolData.CLASS_ID);
        addNotice(SchoolData.TEACHER_ID, "秋季开学通知", "9月1日正式开学，请按时送孩子入园。", "2026-08-28 09:00:00", SchoolData.CLASS_ID);
        addNotice(SchoolData.TEACHER_ID, "体检安排", "本周五上午进行年度体检，请勿迟到。", "2026-09-10 10:30:00", SchoolData.CLASS_ID);
        addReview(5001, 1, "今天主动帮助小朋友收拾玩具，真棒！", "2026-09-15 17:00:00");
        addReview(5001, 2, "午睡时间能安静入睡。", "2026-09-16 17:00:00");
        addReview(5002, 1, "画画很认真。", "2026-09-16 17:10:00");
    }

    /** A notice of school 1001 (type 1) sent to classes or departments, placed by its time (newest first). */
    private void addNotice(int createid, String title, String content, String createtime, int... to) {
        Notice notice = new Notice();
        notice.id = notices.size() + 1;
        notice.schoolId = SchoolData.SCHOOL_ID;
        notice.createid = createid;
        notice.title = title;
        notice.content = content;
        notice.type = 1;
        notice.createtime = createtime;
        for (int id : to) notice.classIds.add(id);
        int at = 0;
        while (at < notices.size() && notices.get(at).createtime.compareTo(createtime) > 0) at++;
        notices.add(at, notice);
    }

    /** A review by teacher 3001, newer than those before it. */
    private void addReview(int babyId, int commentType, String content, String createTime) {
        Review review = new Review();
        review.id = reviews.size() + 1;
        review.babyId = babyId;
        review.commentType = commentType;
        review.content = content;
        review.createPeople = SchoolData.TEACHER_ID;
        review.createTime = createTime;
        reviews.add(0, review);
    }

    /** fileType: the manual's file, 1 pdf, 2 doc, 3 xls (FILE_EXTENSIONS). */
    private void addManual(int parentId, int type, String standName, String summary, String content, int readNum, int fileType) {
        Map<String, Object> manual = new LinkedHashMap<>();
        manual.put("id", manuals.size() + 1);
        manual.put("parentId", parentId);
        manual.put("type", type);
        manual.put("standName", standName);
        manual.put("summary", summary);
        manual.put("content", content);
        manual.put("status", 1);
        manual.put("readNum", readNum);
        manual.put("downloadNum", 0);
        manual.put("createTime", "2026-11-01 09:00:00");
        manual.put("alterTime", "2026-11-01 09:00:00");
        manual.put("schoolId", SchoolData.SCHOOL_ID);
        manual.put("fileType", fileType);
        manuals.add(manual);
    }

    private void addPartyNews(int type, String title, String summary, String time) {
        Map<String, Object> news = new LinkedHashMap<>();
        news.put("id", partyNews.size() + 1);
        news.put("schoolId", SchoolData.SCHOOL_ID);
        news.put("type", type);
        news.put("title", title);
        news.put("summary", summary);
        news.put("content", "<p>" + summary + "</p>");
        news.put("cover", "");
        news.put("releaseTime", time);
        news.put("createTime", time);
        news.put("createPeople", SchoolData.TEACHER_ID);
        partyNews.add(news);
    }

    private void addSafeEvent(int type, int stuId, String happenTime, String kind, String doing, String place, String part, String handling) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("id", safeEvents.size() + 1);
        event.put("type", type);
        event.put("schoolId", SchoolData.SCHOOL_ID);
        event.put("stuId", stuId);
        event.put("happenTime", happenTime);
        event.put(type == 1 ? "hurtTypeChinese" : "thingTypeChinese", kind);
        event.put("hurtNatureChinese", "轻微");
        event.put("occurDoingChinese", doing);
        event.put("occurAddressChinese", place);
        event.put("marPlaceChinese", part);
        event.put("hurtStyleChinese", handling);
        event.put("getWellChinese", "良好");
        event.put("principal", "李明");
        event.put("diagnoseSay", "无大碍");
        event.put("leaderSay", "加强看护");
        event.put("createTime", happenTime);
        safeEvents.add(event);
    }

    private void addSystemMessage(String title, String content, String createDate, int isRead) {
        SystemMessage message = new SystemMessage();
        message.id = systemMessages.size() + 1;
        message.userId = SchoolData.TEACHER_ID;
        message.title = title;
        message.content = content;
        message.createDate = createDate;
        message.isRead = isRead;
        systemMessages.add(message);
    }

    private void addVisitor(String name, String phone, String cause, int status) {
        Visitor visitor = new Visitor();
        visitor.id = visitors.size() + 1;
        visitor.schoolId = SchoolData.SCHOOL_ID;
        visitor.name = name;
        visitor.phone = phone;
        visitor.credentialsNo = "11010119900101" + String.format("%04d", visitor.id);
        visitor.cause = cause;
        visitor.visitUser = SchoolData.TEACHER_ID;
        visitor.applyTime = "2026-12-14 09:0" + visitor.id + ":00";
        visitor.status = status;
        if (status >= 2) visitor.passingTime = "2026-12-14 09:30:00";
        if (status >= 3) visitor.admissionTime = "2026-12-14 10:00:00";
        if (status >= 4) visitor.endVisitTime = "2026-12-14 11:00:00";
        visitors.add(visitor);
    }

    private static final Map<SchoolServer, TeacherFunctionEndpoints> BY_SERVER = new WeakHashMap<>();

    /** This part's state in the given server (to hand in a child's work as the parent's side would). */
    public static synchronized TeacherFunctionEndpoints of(SchoolServer s) {
        return BY_SERVER.get(s);
    }

    @Override
    public void register(SchoolServer s) {
        synchronized (TeacherFunctionEndpoints.class) {
            BY_SERVER.put(s, this);
        }
        SchoolData data = s.data;
        s.handle(GATEWAY, "POST", HOMEWORK + "createHomeWork", s.signedIn(request -> create(data, request)));
        s.handle(GATEWAY, "GET", HOMEWORK + "getHomeWorkList", s.signedIn(request -> list(data, request)));
        s.handle(GATEWAY, "GET", HOMEWORK + "getHomeWorkInfo", s.signedIn(request -> info(data, request)));
        s.handle(GATEWAY, "GET", HOMEWORK + "getHomeWorkSubmitStatus", s.signedIn(request -> submitStatus(data, request)));
        s.handle(GATEWAY, "GET", HOMEWORK + "getSubmitHomeWorkInfo", s.signedIn(request -> submitted(data, request)));
        s.handle(GATEWAY, "POST", HOMEWORK + "commentHomeWork", s.signedIn(request -> comment(data, request)));
        s.handle("saoma.campus.example", "GET", "/", request -> scanArrival(data, request));
        s.handle(GATEWAY, "GET", "/api/assistant/detail/app", s.signedIn(request -> manual(s, request)));
        s.handle(GATEWAY, "GET", "/files/assistant/{name}", request -> manualFile(request.pathParams.get("name")));
        s.handle(GATEWAY, "GET", "/api/yey/party/dynamic", s.signedIn(request -> partyNewsPage(data, request)));
        s.handle(GATEWAY, "GET", "/api/yey/party/oneDynamic", s.signedIn(request -> partyNewsItem(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/activeCount/activeRank", s.signedIn(request -> activeRank(data, request)));
        s.handle(LoginEndpoints.FAMILY, "POST", "/api/yey/activeCount/getCirclesRank", s.signedIn(request -> circlesRank(data, request)));
        s.handle(LoginEndpoints.FAMILY, "POST", "/api/yey/activeCount/getPhotoRank", s.signedIn(request -> photoRank(data, request)));
        s.handle(LoginEndpoints.FAMILY, "POST", "/api/yey/activeCount/getHomeWokerRank", s.signedIn(request -> homeWorkRank(data, request)));
        s.handle(LoginEndpoints.FAMILY, "POST", "/api/yey/activeCount/getCommentStudentRank", s.signedIn(request -> commentRank(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/class/updateByCourseId", s.signedIn(request -> saveLesson(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/class/insertByClass", s.signedIn(request -> addLessons(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/class/selectGrade", s.signedIn(request -> lessonsOfDay(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/finances/createRevenueProject", s.signedIn(request -> createFeeProject(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/finances/getRevenueProject", s.signedIn(request -> feeProjectList(data, request)));
        s.handle(GATEWAY, "GET", "/api/yey/chargeOrder/getBillProject", s.signedIn(request -> billPage(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/ixvabex/getClassBaby", s.signedIn(request -> classBabies(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/student/selectById", s.signedIn(request -> rollRecord(data, request)));
        s.handle(GATEWAY, "GET", "/api/yey/safe/selectSafeEvent", s.signedIn(request -> safeEventPage(data, request)));
        s.handle(GATEWAY, "GET", "/api/yey/safe/selectOneSafeEvent", s.signedIn(request -> safeEvent(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/fast/selectByUserId", request -> arrivalHistory(data, request));
        s.handle(GATEWAY, "GET", "/api/yey/menu/findByParentId", s.signedIn(request -> subMenus(data, TeacherHomeEndpoints.current, ParentHomeEndpoints.current, request)));
        s.handle(GATEWAY, "POST", "/api/yey/nmessage/createNMessage", s.signedIn(request -> publishNotice(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/nmessage/readUnread", s.signedIn(request -> noticeList(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/nmessage/readNMessage", s.signedIn(request -> readNotice(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/nmessage/selectVote", s.signedIn(request -> vote(data, request)));
        // The parent's vote on a notice of the same list (ParentHomeEndpoints answers the parent's list and details).
        s.handle(LoginEndpoints.FAMILY, "POST", "/api/yey/nmessage/selectVote", s.signedIn(request -> vote(data, request)));
        s.handle(GATEWAY, "GET", "/api/yey/baseClass/getClassStuInfo", s.signedIn(request -> classChildren(data, request)));
        s.handle(GATEWAY, "GET", "/api/yey/health/selectHealthInfo", s.signedIn(request -> healthOfDay(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/health/setHealthInfo", s.signedIn(request -> saveHealth(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/ixvabex/comment", s.signedIn(request -> review(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/ixvabex/commentHistory", s.signedIn(request -> reviewHistory(data, request)));
        s.handle(GATEWAY, "GET", "/api/yey/safe/selectVisitor", s.signedIn(request -> visitorsByApproval(data, request)));
        s.handle(GATEWAY, "GET", "/api/yey/safe/selectStatusVisitor", s.signedIn(request -> visitorsAtGate(data, request)));
        s.handle(GATEWAY, "GET", "/api/yey/safe/selectOneVisitor", s.signedIn(request -> visitor(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/safe/updateBaoAnStatus", s.signedIn(request -> passGate(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/safe/updateVisitor", s.signedIn(request -> approve(data, request)));
        s.handle(LoginEndpoints.OPEN_API, "POST", "/api/yey/contact/persons/students", s.signedIn(request -> studentCard(data, request)));
        s.handle(SERVICE, "GET", "/messageCenter/system_message/findSystemMessage", s.signedIn(request -> systemMessagePage(data, request)));
        s.handle(SERVICE, "POST", "/messageCenter/system_message/readOrDel", s.signedIn(request -> readOrDelete(data, request)));
        s.handle(GATEWAY, "GET", "/api/yey/safe/selectNotice", s.signedIn(request -> visitorNotices(data, request)));
        s.handle(GATEWAY, "GET", "/api/yey/dept/queryDept", s.signedIn(request -> departmentTree(data, request)));
        s.handle(PARK, "GET", "/park/emp/getRegKey", s.signedIn(request -> inviteKey(data, request, false)));
        s.handle(PARK, "GET", "/park/emp/changeRegKey", s.signedIn(request -> inviteKey(data, request, true)));
        s.handle(PARK, "GET", "/park/emp/expireRegKey", s.signedIn(request -> inviteTime(data, request)));
        String service = TeacherHomeEndpoints.SERVICE;
        s.handle(service, "GET", "/park/emp/getRegKey", s.signedIn(request -> inviteKey(data, request, false)));
        s.handle(service, "GET", "/park/emp/changeRegKey", s.signedIn(request -> inviteKey(data, request, true)));
        s.handle(service, "GET", "/park/emp/expireRegKey", s.signedIn(request -> inviteTime(data, request)));
        s.handle(service, "GET", "/park/roles/all", s.signedIn(request -> SchoolServer.ok(roles())));
        s.handle(service, "POST", "/park/emp/setRole", s.signedIn(request -> setRole(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/contact/persons/students", s.signedIn(request -> studentCard(data, request)));
        s.handle(GATEWAY, "GET", "/api/yey/contact/persons", s.signedIn(request -> contactChildren(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/contact/persons/teachers", s.signedIn(request -> staffCard(data, request)));
        for (Object[] person : TeacherHomeEndpoints.STAFF) {
            for (Object[] role : ROLES) {
                if (role[1].equals(person[3])) staffRoles.put((Integer) person[0], (Integer) role[0]);
            }
        }
    }

    /** The staff's roles: id, name, may change staff roles (beManager), may change classes (classManager). */
    static final Object[][] ROLES = {{1, "园长", 1, 1}, {2, "教师", 0, 1}, {3, "保育员", 0, 0}};
    /** Each staff member's role id, by user id (TeacherHomeEndpoints.STAFF at the start). */
    public final Map<Integer, Integer> staffRoles = new LinkedHashMap<>();

    private static Object[] role(int roleId) {
        for (Object[] role : ROLES) {
            if ((int) role[0] == roleId) return role;
        }
        return null;
    }

    /** -> TeacherDepBean.data: every role. */
    private static List<Map<String, Object>> roles() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] role : ROLES) {
            list.add(new LinkedHashMap<>(Map.of("roleId", role[0], "roleName", role[1], "beManager", role[2],
                    "classManager", role[3], "schoolId", SchoolData.SCHOOL_ID, "status", 1)));
        }
        return list;
    }

    /** emplId, roleId -> StatusBean: only a caller whose role manages staff changes one's role. */
    private Object setRole(SchoolData data, Request request) {
        Object[] own = role(staffRoles.getOrDefault(data.caller(request).userId, 0));
        if (own == null || (int) own[2] != 1) return SchoolServer.status(500, "没有教职工管理权限", null);
        int emplId = request.intParam("emplId", 0);
        Object[] role = role(request.intParam("roleId", 0));
        if (!staffRoles.containsKey(emplId) || role == null) return SchoolServer.status(500, "人员或岗位不存在", null);
        staffRoles.put(emplId, (Integer) role[0]);
        return SchoolServer.ok(null);
    }

    /** type, classId (none: all the teacher's classes), kw (part of a name) -> LinkmanClassBabyListBean: the children. */
    private Object contactChildren(SchoolData data, Request request) {
        Account account = data.caller(request);
        String classId = request.param("classId", "");
        String keyword = request.param("kw", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Child child : data.children.values()) {
            if (!data.classesOf(account).contains(data.classes.get(child.classId)) || !child.name.contains(keyword)) continue;
            if (!classId.isEmpty() && !classId.equals(String.valueOf(child.classId))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("stuId", child.id);
            item.put("stuName", child.name);
            item.put("photoPath", "");
            item.put("className", data.classes.get(child.classId).name);
            found.add(item);
        }
        return SchoolServer.ok(found);
    }

    /** empId -> TeacherDetil: a staff member, and what the caller's role may change (beManager, classManager). */
    private Object staffCard(SchoolData data, Request request) {
        int empId = request.intParam("empId", 0);
        Object[] person = null;
        for (Object[] staff : TeacherHomeEndpoints.STAFF) {
            if ((int) staff[0] == empId) person = staff;
        }
        if (person == null) return SchoolServer.status(500, "老师不存在", null);
        Account account = data.accounts.get(empId);
        Object[] own = role(staffRoles.getOrDefault(data.caller(request).userId, 0));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("empId", empId);
        item.put("empName", person[1]);
        item.put("sex", "1");
        item.put("mobilePhone", account == null ? "" : account.phone);
        boolean hasClass = account != null && !account.classIds.isEmpty();
        item.put("classId", hasClass ? String.valueOf(account.classIds.get(0)) : "");
        item.put("className", hasClass ? data.classes.get(account.classIds.get(0)).name : "");
        item.put("roleName", role(staffRoles.get(empId))[1]);
        item.put("beManager", own == null ? 0 : own[2]);
        item.put("classManager", own == null ? 0 : own[3]);
        return SchoolServer.ok(item);
    }

    /**
     * stuId -> StudentInfoLinkmanData: the child, its family as the card reads it (the parent it was registered
     * under as the emergency contact, then FamilyAccountEndpoints' father and mother), and its roll and health pages (the H5 pages
     * the card shows in tabs).
     */
    private Object studentCard(SchoolData data, Request request) {
        Child child = data.children.get(request.intParam("stuId", 0));
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        Map<String, Object> student = new LinkedHashMap<>();
        student.put("stuId", child.id);
        student.put("stuNo", "S" + child.id);
        student.put("stuName", child.name);
        student.put("photoPath", "");
        student.put("className", data.classes.get(child.classId).name);
        student.put("sex", child.sex);
        List<Map<String, Object>> family = new ArrayList<>();
        Account parent = data.accounts.get(child.parentUserId);
        if (parent != null) {
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("userId", String.valueOf(parent.userId));
            member.put("familyId", String.valueOf(parent.userId));
            member.put("familyName", parent.name);
            member.put("mobilePhone", parent.phone);
            member.put("headPic", "");
            member.put("relationship", child.relation);
            family.add(member);
        }
        for (int type = 1; type <= 2; type++) {
            Map<String, Object> member = new LinkedHashMap<>();
            for (FamilyAccountEndpoints.Relation relation : data.relations) {
                if (relation.stuId != child.id || relation.relationType != type) continue;
                Account bound = data.accounts.get(relation.bindingUser);
                member.put("userId", relation.bindingUser);
                member.put("familyId", relation.id);
                member.put("familyName", bound == null ? relation.relationName : bound.name);
                member.put("mobilePhone", relation.phone);
                member.put("headPic", relation.photoUrl);
                member.put("relationship", relation.relationName);
                break;
            }
            family.add(member);
        }
        List<Map<String, Object>> pages = new ArrayList<>();
        pages.add(Map.of("title", "学籍", "url", "https://h5.campus.example/#/studentStatus?stuId=" + child.id));
        pages.add(Map.of("title", "健康", "url", "https://h5.campus.example/#/health?stuId=" + child.id));
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("studentInfo", student);
        card.put("familyInfo", family);
        card.put("moreInfoUrls", pages);
        return SchoolServer.ok(card);
    }

    static final String PARK = "api.school.example";
    static final String SERVICE = "service.campus.example";

    /** pageNum, pageSize -> MessageListBean: the caller's system messages, newest first. */
    private Object systemMessagePage(SchoolData data, Request request) {
        int userId = data.caller(request).userId;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = systemMessages.size() - 1; i >= 0; i--) {
            SystemMessage message = systemMessages.get(i);
            if (message.userId != userId) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(message.id));
            row.put("title", message.title);
            row.put("content", message.content);
            row.put("createDate", message.createDate);
            row.put("isRead", message.isRead);
            rows.add(row);
        }
        return SchoolServer.okPage(rows, request.intParam("pageNum", 1), request.intParam("pageSize", PAGE_SIZE));
    }

    /** flag (1 read, 0 delete), id (none: all of the caller's) -> ResultBean. */
    private Object readOrDelete(SchoolData data, Request request) {
        int userId = data.caller(request).userId;
        int flag = request.intParam("flag", -1);
        int id = request.intParam("id", 0);
        if (flag != 0 && flag != 1) return SchoolServer.status(500, "操作类型错误", null);
        int changed = 0;
        for (SystemMessage message : new ArrayList<>(systemMessages)) {
            if (message.userId != userId || (id != 0 && message.id != id)) continue;
            if (flag == 1) message.isRead = 1;
            else systemMessages.remove(message);
            changed++;
        }
        if (id != 0 && changed == 0) return SchoolServer.status(500, "消息不存在", null);
        return SchoolServer.ok(null);
    }

    /** schoolId, pageNum, pageSize -> VisitorsMsgBean: the school's visitor applications, newest first. */
    private Object visitorNotices(SchoolData data, Request request) {
        int schoolId = request.intParam("schoolId", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = visitors.size() - 1; i >= 0; i--) {
            Visitor visitor = visitors.get(i);
            if (visitor.schoolId != schoolId) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", visitor.id);
            row.put("visiName", visitor.name);
            row.put("applyTime", visitor.applyTime);
            row.put("status", visitor.status);
            row.put("approveStatus", visitor.status == 1 ? 0 : 1);
            rows.add(row);
        }
        return SchoolServer.okPage(rows, request.intParam("pageNum", 1), request.intParam("pageSize", PAGE_SIZE));
    }

    /** -> DeptBean: the caller's school's departments, each with its sub-departments. */
    private Object departmentTree(SchoolData data, Request request) {
        return SchoolServer.ok(departments(0));
    }

    private List<Map<String, Object>> departments(int parentId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] department : DEPARTMENTS) {
            if ((int) department[2] != parentId) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("deptId", department[0]);
            row.put("deptName", department[1]);
            row.put("deptPid", department[2]);
            row.put("schoolId", SchoolData.SCHOOL_ID);
            row.put("children", departments((int) department[0]));
            list.add(row);
        }
        return list;
    }
    static final int INVITE_DAYS = 7;

    /** A teacher's invitation: the registration key its QR code and link carry, and when it runs out. */
    public final Map<Integer, String[]> invites = new LinkedHashMap<>();

    private Map<String, Object> inviteBean(String[] invite) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("key", invite[0]);
        bean.put("timeout", invite[1]);
        return bean;
    }

    private static String inviteTimeout() {
        return LocalDateTime.now().plusDays(INVITE_DAYS).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** -> InviteData: the caller's invitation (made on first ask); renew makes a new key, and the old one stops working. */
    private Object inviteKey(SchoolData data, Request request, boolean renew) {
        Account account = data.caller(request);
        String[] invite = invites.get(account.userId);
        if (invite == null || renew) {
            invite = new String[] {java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 12), inviteTimeout()};
            invites.put(account.userId, invite);
        }
        return SchoolServer.ok(inviteBean(invite));
    }

    /** -> InviteData: the caller's invitation, valid again for INVITE_DAYS from now; there must be one. */
    private Object inviteTime(SchoolData data, Request request) {
        String[] invite = invites.get(data.caller(request).userId);
        if (invite == null) return SchoolServer.status(500, "请先生成邀请码", null);
        invite[1] = inviteTimeout();
        return SchoolServer.ok(inviteBean(invite));
    }

    /** Every value of a repeated form field (Retrofit sends a @Field List as name=a&name=b). */
    static List<String> formValues(Request request, String name) {
        List<String> values = new ArrayList<>();
        String body = new String(request.body, StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** workTitle, workState, workLink, stopTime, classIds, imgList, userId, schoolId -> ResultBean; one homework per class, a to-do for each child. */
    private Object create(SchoolData data, Request request) {
        Account account = data.caller(request);
        String title = request.param("workTitle", "");
        if (title.isEmpty()) return SchoolServer.status(500, "请输入作业标题", null);
        List<String> classIds = formValues(request, "classIds");
        if (classIds.isEmpty()) return SchoolServer.status(500, "请选择班级", null);
        for (String value : classIds) {
            int classId = Integer.parseInt(value.trim());
            if (!data.classes.containsKey(classId)) return SchoolServer.status(500, "班级不存在", null);
        }
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (String value : classIds) {
            HomeWork work = new HomeWork();
            work.id = nextHomeWorkId++;
            work.classId = Integer.parseInt(value.trim());
            work.schoolId = request.intParam("schoolId", 0);
            work.userId = account.userId;
            work.title = title;
            work.content = request.param("workState", "");
            work.link = request.param("workLink", "");
            work.stopTime = request.param("stopTime", "");
            work.createTime = now;
            work.images.addAll(formValues(request, "imgList"));
            homeWorks.add(0, work);
            for (Child child : data.children.values()) {
                if (child.classId != work.classId) continue;
                Submission submission = new Submission();
                submission.id = nextSubmissionId++;
                submission.workId = work.id;
                submission.childId = child.id;
                submissions.add(submission);
            }
        }
        return SchoolServer.ok(null);
    }

    /** A child hands in its work (what the parent's side sends); used by the stand-in's callers and tests. */
    public Submission submit(int workId, int childId, String answers) {
        for (Submission submission : submissions) {
            if (submission.workId == workId && submission.childId == childId) {
                submission.workStatus = 1;
                submission.answers = answers;
                submission.submitTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                return submission;
            }
        }
        return null;
    }

    private List<Submission> submissionsOf(int workId) {
        List<Submission> list = new ArrayList<>();
        for (Submission submission : submissions) if (submission.workId == workId) list.add(submission);
        return list;
    }

    private HomeWork homeWork(int id) {
        for (HomeWork work : homeWorks) if (work.id == id) return work;
        return null;
    }

    /** schoolId, classId (0: every class), pageNum -> HomeWorkListBean: newest first, 10 a page. */
    private Object list(SchoolData data, Request request) {
        int schoolId = request.intParam("schoolId", 0);
        int classId = request.intParam("classId", 0);
        int pageNum = request.intParam("pageNum", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (HomeWork work : homeWorks) {
            if (work.schoolId != schoolId || (classId > 0 && work.classId != classId)) continue;
            List<Submission> all = submissionsOf(work.id);
            int submitted = 0;
            int unRead = 0;
            for (Submission submission : all) {
                if (submission.workStatus == 1) submitted++;
                if (submission.workStatus == 1 && submission.commentStatus == 0) unRead++;
            }
            Account teacher = data.accounts.get(work.userId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", work.id);
            row.put("classId", work.classId);
            row.put("className", data.classes.get(work.classId).name);
            row.put("workTitle", work.title);
            row.put("emplName", teacher == null ? "" : teacher.name);
            row.put("createTime", work.createTime);
            row.put("submitted", submitted);
            row.put("totalSubmitted", all.size());
            row.put("unRead", unRead);
            row.put("photoPath", "");
            rows.add(row);
        }
        return SchoolServer.ok(SchoolServer.page(rows, pageNum, PAGE_SIZE));
    }

    /** id -> HomeWorkDetailsMsgBean: the homework as published. */
    private Object info(SchoolData data, Request request) {
        HomeWork work = homeWork(request.intParam("id", 0));
        if (work == null) return SchoolServer.status(500, "作业不存在", null);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", work.id);
        bean.put("workTitle", work.title);
        bean.put("workState", work.content);
        bean.put("workLink", work.link);
        bean.put("stopTime", work.stopTime);
        bean.put("createTime", work.createTime);
        bean.put("className", data.classes.get(work.classId).name);
        List<Map<String, Object>> images = new ArrayList<>();
        for (String url : work.images) images.add(Map.of("imgUrl", url, "type", 1));
        bean.put("imgList", images);
        return SchoolServer.ok(bean);
    }

    /** id (the homework), status (1 handed in, 2 not yet: the submit-status screen's tabs), classId -> HomeWorkSubmitStatusBean: those children. */
    private Object submitStatus(SchoolData data, Request request) {
        int workId = request.intParam("id", 0);
        int status = request.intParam("status", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Submission submission : submissionsOf(workId)) {
            if ((submission.workStatus == 1) != (status == 1)) continue;
            Child child = data.children.get(submission.childId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", submission.id);
            row.put("stuName", child.name);
            row.put("sex", child.sex);
            row.put("workStatus", submission.workStatus);
            row.put("commentStatus", submission.commentStatus);
            row.put("photoPath", "");
            rows.add(row);
        }
        return SchoolServer.ok(rows);
    }

    private Map<String, Object> submittedBean(SchoolData data, Submission submission) {
        Child child = data.children.get(submission.childId);
        HomeWork work = homeWork(submission.workId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", submission.id);
        bean.put("stuName", child.name);
        bean.put("sex", child.sex);
        bean.put("answerTitle", work == null ? "" : work.title);
        bean.put("answers", submission.answers);
        bean.put("submitTime", submission.submitTime);
        bean.put("commentStatus", submission.commentStatus);
        bean.put("commentLevel", submission.commentLevel);
        bean.put("commentContent", submission.commentContent);
        bean.put("commentTime", submission.commentTime);
        bean.put("imgList", new ArrayList<>());
        return bean;
    }

    /** id (a submission) -> SubmittedBean: what the child handed in and its comment. */
    private Object submitted(SchoolData data, Request request) {
        int id = request.intParam("id", 0);
        for (Submission submission : submissions) {
            if (submission.id == id) return SchoolServer.ok(submittedBean(data, submission));
        }
        return SchoolServer.status(500, "提交记录不存在", null);
    }

    /** id (a submission), commentLevel (1-5 stars), commentContent -> ResultBean; only handed-in work can be commented. */
    private Object comment(SchoolData data, Request request) {
        int id = request.intParam("id", 0);
        int level = request.intParam("commentLevel", 0);
        if (level < 1 || level > 5) return SchoolServer.status(500, "请选择评分", null);
        for (Submission submission : submissions) {
            if (submission.id != id) continue;
            if (submission.workStatus != 1) return SchoolServer.status(500, "作业尚未提交", null);
            submission.commentStatus = 1;
            submission.commentLevel = level;
            submission.commentContent = request.param("commentContent", "");
            submission.commentTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            return SchoolServer.ok(null);
        }
        return SchoolServer.status(500, "提交记录不存在", null);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private Map<String, Object> visitorBean(SchoolData data, Visitor visitor) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", visitor.id);
        bean.put("schoolId", visitor.schoolId);
        bean.put("visiName", visitor.name);
        bean.put("phone", visitor.phone);
        bean.put("credentialsNo", visitor.credentialsNo);
        bean.put("cause", visitor.cause);
        bean.put("type", 1);
        bean.put("typeChinese", "访客");
        bean.put("visitUser", visitor.visitUser);
        Account host = data.accounts.get(visitor.visitUser);
        bean.put("visitUserName", host == null ? "" : host.name);
        bean.put("applyTime", visitor.applyTime);
        bean.put("status", visitor.status);
        bean.put("approveStatus", approveStatus(visitor));
        bean.put("passingTime", visitor.passingTime);
        bean.put("admissionTime", visitor.admissionTime);
        bean.put("departureTime", visitor.departureTime);
        bean.put("endVisitTime", visitor.endVisitTime);
        bean.put("accessNotes", visitor.remark);
        bean.put("isDel", 0);
        return bean;
    }

    private Object visitorPage(SchoolData data, Request request, java.util.function.Predicate<Visitor> shown) {
        int schoolId = request.intParam("schoolId", 0);
        int pageNum = request.intParam("pageNum", 1);
        int pageSize = request.intParam("pageSize", 10);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Visitor visitor : visitors) {
            if (visitor.schoolId == schoolId && shown.test(visitor)) rows.add(visitorBean(data, visitor));
        }
        return SchoolServer.okPage(rows, pageNum, pageSize);
    }

    /** schoolId, approveStatus (1 waiting, 2 passed, 3 refused), pageNum, pageSize -> VisitorListBean. */
    private Object visitorsByApproval(SchoolData data, Request request) {
        int approveStatus = request.intParam("approveStatus", 1);
        return visitorPage(data, request, visitor -> approveStatus(visitor) == approveStatus);
    }

    private static int approveStatus(Visitor visitor) {
        return visitor.status == 1 ? 1 : visitor.status == 6 ? 3 : 2;
    }

    /** schoolId, guardStatus (2 waiting at the gate, 4 visit ended, waiting to leave, 5 left, 6 refused), pageNum, pageSize -> VisitorListBean. */
    private Object visitorsAtGate(SchoolData data, Request request) {
        int guardStatus = request.intParam("guardStatus", 2);
        return visitorPage(data, request, visitor -> visitor.status == guardStatus);
    }

    private Visitor visitorById(Request request) {
        int id = request.intParam("id", 0);
        for (Visitor visitor : visitors) if (visitor.id == id) return visitor;
        return null;
    }

    /** id -> VisitorsManagerDetailsBean. */
    private Object visitor(SchoolData data, Request request) {
        Visitor visitor = visitorById(request);
        if (visitor == null) return SchoolServer.status(500, "访客不存在", null);
        return SchoolServer.ok(visitorBean(data, visitor));
    }

    /** id -> ResultBean: a passed visitor enters (visiting), one whose visit has ended leaves; any other is refused. */
    private Object passGate(SchoolData data, Request request) {
        Visitor visitor = visitorById(request);
        if (visitor == null) return SchoolServer.status(500, "访客不存在", null);
        if (visitor.status == 2) {
            visitor.admissionTime = now();
            visitor.status = 3;
        } else if (visitor.status == 4) {
            visitor.departureTime = now();
            visitor.status = 5;
        } else {
            return SchoolServer.status(500, "该访客未通过审批或已离园", null);
        }
        return SchoolServer.ok(null);
    }

    /**
     * id, status (1 pass, 2 refuse, 3 end the visit: the details page's codes), beiZhu -> ResultBean: only a
     * visitor waiting for approval is decided; only one visiting has the visit ended, at this time, with the note.
     */
    private Object approve(SchoolData data, Request request) {
        Visitor visitor = visitorById(request);
        if (visitor == null) return SchoolServer.status(500, "访客不存在", null);
        int status = request.intParam("status", 0);
        if (status == 3) {
            if (visitor.status != 3) return SchoolServer.status(500, "该访客不在访问中", null);
            visitor.endVisitTime = now();
            visitor.remark = request.param("beiZhu", "");
            visitor.status = 4;
            return SchoolServer.ok(null);
        }
        if (status != 1 && status != 2) return SchoolServer.status(500, "审批状态错误", null);
        if (visitor.status != 1) return SchoolServer.status(500, "该访客已审批", null);
        visitor.remark = request.param("beiZhu", "");
        if (status == 1) visitor.passingTime = now();
        visitor.status = status == 1 ? 2 : 6;
        return SchoolServer.ok(null);
    }

    /** schoolId, classId -> HealthStudentBean: the class's children. */
    private Object classChildren(SchoolData data, Request request) {
        int schoolId = request.intParam("schoolId", 0);
        int classId = request.intParam("classId", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        SchoolData.SchoolClass schoolClass = data.classes.get(classId);
        if (schoolClass != null && schoolClass.schoolId == schoolId) {
            for (Child child : data.children.values()) {
                if (child.classId != classId) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", child.id);
                row.put("stuName", child.name);
                row.put("sex", child.sex);
                row.put("photoPath", "");
                rows.add(row);
            }
        }
        return SchoolServer.ok(rows);
    }

    private HealthRecord healthRecord(int stuId, String day) {
        for (HealthRecord record : healthRecords) {
            if (record.stuId == stuId && record.obDate.equals(day)) return record;
        }
        return null;
    }

    /** stuId, startTime (the day, yyyy-MM-dd, or the date picker's yyyy-MM-dd HH:mm:ss) -> BabyHealthDetailsBean: that day's record, or an empty one. */
    private Object healthOfDay(SchoolData data, Request request) {
        int stuId = request.intParam("stuId", 0);
        if (!data.children.containsKey(stuId)) return SchoolServer.status(500, "学生不存在", null);
        String day = request.param("startTime", "").split(" ")[0];
        HealthRecord record = healthRecord(stuId, day);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", record == null ? 0 : record.id);
        bean.put("stuId", stuId);
        bean.put("obDate", day);
        bean.put("temperature", record == null ? "" : record.temperature);
        bean.put("observations", record == null ? "" : record.observations);
        bean.put("disease", record == null ? "" : record.disease);
        bean.put("allergy", record == null ? "" : record.allergy);
        return SchoolServer.ok(bean);
    }

    /** id (0 for a new day), stuId, temperature (°C, 34-43), observations, disease, allergy, obDate -> ResultBean. */
    private Object saveHealth(SchoolData data, Request request) {
        int stuId = request.intParam("stuId", 0);
        if (!data.children.containsKey(stuId)) return SchoolServer.status(500, "学生不存在", null);
        String temperature = request.param("temperature", "");
        if (!temperature.isEmpty()) {
            double degrees;
            try {
                degrees = Double.parseDouble(temperature);
            } catch (NumberFormatException e) {
                return SchoolServer.status(500, "体温格式不正确", null);
            }
            if (degrees < 34 || degrees > 43) return SchoolServer.status(500, "体温格式不正确", null);
        }
        String day = request.param("obDate", "");
        if (day.isEmpty()) return SchoolServer.status(500, "请选择日期", null);
        HealthRecord record = healthRecord(stuId, day);
        if (record == null) {
            record = new HealthRecord();
            record.id = healthRecords.size() + 1;
            record.stuId = stuId;
            record.obDate = day;
            healthRecords.add(record);
        }
        record.temperature = temperature;
        record.observations = request.param("observations", "");
        record.disease = request.param("disease", "");
        record.allergy = request.param("allergy", "");
        return SchoolServer.ok(null);
    }

    /** commentType, content, createPeople, babyId -> ResultBean: a review of the child; empty content is refused. */
    private Object review(SchoolData data, Request request) {
        int babyId = request.intParam("babyId", 0);
        if (!data.children.containsKey(babyId)) return SchoolServer.status(500, "学生不存在", null);
        String content = request.param("content", "");
        if (content.isEmpty()) return SchoolServer.status(500, "请输入点评内容", null);
        Review review = new Review();
        review.id = reviews.size() + 1;
        review.babyId = babyId;
        review.commentType = request.intParam("commentType", 0);
        review.content = content;
        review.createPeople = request.intParam("createPeople", 0);
        review.createTime = now();
        reviews.add(0, review);
        return SchoolServer.ok(null);
    }

    /** babyId, pageNum -> BabyHistoryBean: the child's reviews, newest first, 10 a page. */
    private Object reviewHistory(SchoolData data, Request request) {
        int babyId = request.intParam("babyId", 0);
        int pageNum = request.intParam("pageNum", 1);
        Child child = data.children.get(babyId);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Review review : reviews) {
            if (review.babyId != babyId) continue;
            Account teacher = data.accounts.get(review.createPeople);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("commentId", review.id);
            row.put("babyId", babyId);
            row.put("babyName", child.name);
            row.put("sex", child.sex);
            row.put("userName", teacher == null ? "" : teacher.name);
            row.put("headPic", "");
            row.put("commentType", review.commentType);
            row.put("content", review.content);
            row.put("createPeople", review.createPeople);
            row.put("createTime", review.createTime);
            row.put("isDel", 0);
            rows.add(row);
        }
        return SchoolServer.ok(SchoolServer.page(rows, pageNum, PAGE_SIZE));
    }

    private Notice notice(int id) {
        for (Notice notice : notices) if (notice.id == id) return notice;
        return null;
    }

    /**
     * title, content, classId (repeated), type, isvote, votetitle, votetype, votecontent (repeated),
     * votestatus, votetime, schoolId -> ResultBean. A vote needs a title and at least two choices.
     */
    private Object publishNotice(SchoolData data, Request request) {
        Account account = data.caller(request);
        String title = request.param("title", "");
        if (title.isEmpty()) return SchoolServer.status(500, "请输入标题", null);
        List<String> classIds = formValues(request, "classId");
        if (classIds.isEmpty()) return SchoolServer.status(500, "请选择发送对象", null);
        Notice notice = new Notice();
        notice.isvote = request.intParam("isvote", 0);
        if (notice.isvote == 1) {
            notice.votetitle = request.param("votetitle", "");
            for (String choice : formValues(request, "votecontent")) if (!choice.trim().isEmpty()) notice.choices.add(choice.trim());
            if (notice.votetitle.isEmpty() || notice.choices.size() < 2) return SchoolServer.status(500, "投票至少需要标题和两个选项", null);
            notice.votetype = request.intParam("votetype", 1);
            notice.votestatus = request.intParam("votestatus", 0);
            notice.votetime = request.param("votetime", "");
        }
        notice.id = notices.size() + 1;
        notice.schoolId = request.intParam("schoolId", 0);
        notice.createid = account.userId;
        notice.title = title;
        notice.content = request.param("content", "");
        notice.type = request.intParam("type", 1);
        notice.createtime = now();
        for (String classId : classIds) notice.classIds.add(Integer.parseInt(classId.trim()));
        notices.add(0, notice);
        return SchoolServer.ok(null);
    }

    Map<String, Object> noticeRow(SchoolData data, Notice notice, int userId) {
        String sender = TeacherHomeEndpoints.staffName(data, notice.createid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", notice.id);
        row.put("title", notice.title);
        row.put("content", notice.content);
        row.put("type", notice.type);
        row.put("createid", notice.createid);
        row.put("createtime", notice.createtime);
        row.put("kindergartenId", notice.schoolId);
        row.put("login_name", sender);
        row.put("sendUserName", sender);
        row.put("sendUserPic", "");
        row.put("haveread", notice.readers.size());
        row.put("unread", (int) TeacherHomeEndpoints.recipients(data, notice).stream().filter(id -> !notice.readers.contains(id)).count());
        row.put("status", notice.readers.contains(userId) || notice.createid == userId ? 1 : 0);
        row.put("isvote", notice.isvote);
        row.put("votetitle", notice.votetitle);
        row.put("votetype", notice.votetype);
        row.put("votestatus", notice.votestatus);
        row.put("votetime", notice.votetime);
        row.put("votenum", notice.votes.size());
        return row;
    }

    /** user_id, schoolId, type, Pages -> MsgNotifiactionBean: the school's notifications of that type, newest first, 10 a page. */
    private Object noticeList(SchoolData data, Request request) {
        int userId = request.intParam("user_id", 0);
        int schoolId = request.intParam("schoolId", 0);
        int type = request.intParam("type", 1);
        int page = request.intParam("Pages", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Notice notice : notices) {
            if (notice.schoolId == schoolId && notice.type == type) rows.add(noticeRow(data, notice, userId));
        }
        return SchoolServer.ok(SchoolServer.page(rows, page, PAGE_SIZE));
    }

    Map<String, Object> noticeDetail(SchoolData data, Notice notice, int userId) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("funNmessage", noticeRow(data, notice, userId));
        Map<String, Object> read = new LinkedHashMap<>();
        read.put("id", notice.id);
        read.put("mid", notice.id);
        read.put("status", 1);
        read.put("userid", userId);
        bean.put("funNmessageRead", read);
        List<Map<String, Object>> choices = new ArrayList<>();
        for (int i = 0; i < notice.choices.size(); i++) {
            int choiceId = i + 1;
            Map<String, Object> choice = new LinkedHashMap<>();
            choice.put("id", choiceId);
            choice.put("mid", notice.id);
            choice.put("votecontent", notice.choices.get(i));
            choice.put("selectnum", (int) notice.votes.values().stream().filter(list -> list.contains(choiceId)).count());
            choices.add(choice);
        }
        bean.put("funNmessageSelect", choices);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (int choiceId : notice.votes.getOrDefault(userId, List.of())) {
            Map<String, Object> selected = new LinkedHashMap<>();
            selected.put("id", choiceId);
            selected.put("mid", notice.id);
            selected.put("selectid", choiceId);
            selected.put("userid", userId);
            mine.add(selected);
        }
        bean.put("funNmessageSelectUser", mine);
        bean.put("guoQi", false);
        Map<String, Object> auser = new LinkedHashMap<>();
        auser.put("userId", notice.createid);
        auser.put("loginName", TeacherHomeEndpoints.staffName(data, notice.createid));
        auser.put("headPic", "");
        bean.put("auser", auser);
        return bean;
    }

    /** id, user_id -> MsgNotificationDetailBean: the notification, now read by that user, with its vote's counts. */
    private Object readNotice(SchoolData data, Request request) {
        Notice notice = notice(request.intParam("id", 0));
        if (notice == null) return SchoolServer.status(500, "通知不存在", null);
        int userId = request.intParam("user_id", 0);
        notice.readers.add(userId);
        return SchoolServer.ok(noticeDetail(data, notice, userId));
    }

    /** user_id, id, selectId (repeated) -> ResultBean: one vote a user; a single-choice vote (votetype 1) takes one choice. */
    private Object vote(SchoolData data, Request request) {
        Notice notice = notice(request.intParam("id", 0));
        if (notice == null || notice.isvote != 1) return SchoolServer.status(500, "投票不存在", null);
        int userId = request.intParam("user_id", 0);
        if (notice.votes.containsKey(userId)) return SchoolServer.status(500, "您已投过票", null);
        List<Integer> selected = new ArrayList<>();
        for (String value : formValues(request, "selectId")) {
            int choiceId = Integer.parseInt(value.trim());
            if (choiceId < 1 || choiceId > notice.choices.size()) return SchoolServer.status(500, "选项不存在", null);
            selected.add(choiceId);
        }
        if (selected.isEmpty()) return SchoolServer.status(500, "请选择投票选项", null);
        if (notice.votetype == 1 && selected.size() > 1) return SchoolServer.status(500, "该投票为单选", null);
        notice.votes.put(userId, selected);
        notice.voteTimes.put(userId, now());
        return SchoolServer.ok(null);
    }

    /**
     * Whether id is a catalogue menu that opens ApprovalActivity with its id as TypeId: a teacher's 审批 but the first
     * (a14 opens a web page there), or the parent's 审批 a14 (a home menu's id is its place from 1).
     */
    private static boolean approvalMenu(TeacherHomeEndpoints teacher, ParentHomeEndpoints parent, int id) {
        for (TeacherHomeEndpoints.Menu menu : teacher.menus) {
            if (menu.id == id && menu.name.equals("审批") && !menu.url.equals("a14")) return true;
        }
        return new ArrayList<>(parent.parentMenu.keySet()).indexOf("a14") + 1 == id;
    }

    /** A function under the approval menu parentId: a MenuBean. */
    private static Map<String, Object> menu(int parentId, int id, String name, String url) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", id);
        bean.put("parentId", parentId);
        bean.put("status", 1);
        bean.put("name", name);
        bean.put("menuUrl", url);
        bean.put("url", url);
        return bean;
    }

    /** schoolId, id (a menu) -> SecondMenuBeans: the groups of functions under that menu for a known school. */
    private Object subMenus(SchoolData data, TeacherHomeEndpoints teacher, ParentHomeEndpoints parent, Request request) {
        int schoolId = request.intParam("schoolId", 0);
        int id = request.intParam("id", 0);
        List<Map<String, Object>> groups = new ArrayList<>();
        if (data.schools.containsKey(schoolId) && approvalMenu(teacher, parent, id)) {
            Map<String, Object> leave = new LinkedHashMap<>();
            leave.put("title", "请假审批");
            leave.put("data", List.of(menu(id, 301, "学生请假", "https://service.campus.example/approval/leave"),
                    menu(id, 302, "教师请假", "https://service.campus.example/approval/teacherLeave")));
            Map<String, Object> other = new LinkedHashMap<>();
            other.put("title", "其他审批");
            other.put("data", List.of(menu(id, 303, "物品申领", "https://service.campus.example/approval/goods")));
            groups.add(leave);
            groups.add(other);
        }
        return SchoolServer.ok(groups);
    }

    /**
     * The page a parent's phone opens from the teacher's code: schoolId, emplId -> ResultBean; each of the
     * calling parent's children in that school arrives, once a day.
     */
    private Object scanArrival(SchoolData data, Request request) {
        Account parent = data.caller(request);
        if (parent == null) return SchoolServer.expired();
        int schoolId = request.intParam("schoolId", 0);
        int emplId = request.intParam("emplId", 0);
        Account teacher = data.accounts.get(emplId);
        if (!data.schools.containsKey(schoolId) || teacher == null) return SchoolServer.status(500, "二维码无效", null);
        String today = LocalDateTime.now().toLocalDate().toString();
        int arrived = 0;
        for (Child child : data.childrenOf(parent)) {
            SchoolData.SchoolClass schoolClass = data.classes.get(child.classId);
            if (schoolClass == null || schoolClass.schoolId != schoolId) continue;
            boolean already = false;
            for (Arrival arrival : arrivals) {
                if (arrival.stuId == child.id && arrival.createTime.startsWith(today)) already = true;
            }
            if (already) continue;
            Arrival arrival = new Arrival();
            arrival.id = arrivals.size() + 1;
            arrival.stuId = child.id;
            arrival.emplId = emplId;
            arrival.createTime = now();
            arrivals.add(0, arrival);
            arrived++;
        }
        if (arrived == 0) return SchoolServer.status(500, "今日已入园", null);
        return SchoolServer.ok(null);
    }

    /** -> IntoHistoryBean: the arrivals scanned at the calling teacher's code, newest first. */
    private Object arrivalHistory(SchoolData data, Request request) {
        Account teacher = data.caller(request);
        if (teacher == null) return SchoolServer.expired();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Arrival arrival : arrivals) {
            if (arrival.emplId != teacher.userId) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", arrival.id);
            row.put("stuName", data.children.get(arrival.stuId).name);
            row.put("createTime", arrival.createTime);
            rows.add(row);
        }
        return SchoolServer.ok(rows);
    }

    /** A safety event with its child's name, class, sex, birthday and age in years. */
    private Map<String, Object> safeEventBean(SchoolData data, Map<String, Object> event) {
        Map<String, Object> bean = new LinkedHashMap<>(event);
        Child child = data.children.get((Integer) event.get("stuId"));
        bean.put("stuName", child.name);
        bean.put("sex", child.sex);
        bean.put("birthday", child.birthday + " 00:00:00");
        bean.put("age", java.time.Period.between(java.time.LocalDate.parse(child.birthday), java.time.LocalDate.now()).getYears());
        bean.put("classId", child.classId);
        bean.put("className", data.classes.get(child.classId).name);
        return bean;
    }

    /** schoolId, type, pageNum, pageSize -> BabyHarmBean: that type's events, newest first. */
    private Object safeEventPage(SchoolData data, Request request) {
        int schoolId = request.intParam("schoolId", 0);
        int type = request.intParam("type", 1);
        int pageNum = request.intParam("pageNum", 1);
        int pageSize = request.intParam("pageSize", 10);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = safeEvents.size() - 1; i >= 0; i--) {
            Map<String, Object> event = safeEvents.get(i);
            if ((Integer) event.get("schoolId") == schoolId && (Integer) event.get("type") == type) rows.add(safeEventBean(data, event));
        }
        return SchoolServer.okPage(rows, pageNum, pageSize);
    }

    /** id -> BabyHarmDetailsBean. */
    private Object safeEvent(SchoolData data, Request request) {
        int id = request.intParam("id", 0);
        for (Map<String, Object> event : safeEvents) {
            if ((Integer) event.get("id") == id) return SchoolServer.ok(safeEventBean(data, event));
        }
        return SchoolServer.status(500, "记录不存在", null);
    }

    /** classId -> BabyReviewsListBean: the class's children, with the health notes kept for them. */
    private Object classBabies(SchoolData data, Request request) {
        int classId = request.intParam("classId", 0);
        SchoolData.SchoolClass schoolClass = data.classes.get(classId);
        if (schoolClass == null) return SchoolServer.status(500, "班级不存在", null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Child child : data.children.values()) {
            if (child.classId != classId) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("stuId", child.id);
            row.put("stuName", child.name);
            row.put("classId", classId);
            row.put("className", schoolClass.name);
            row.put("photoPath", "");
            String allergy = "";
            String disease = "";
            for (HealthRecord record : healthRecords) {
                if (record.stuId == child.id) {
                    allergy = record.allergy;
                    disease = record.disease;
                }
            }
            row.put("allergy", allergy);
            row.put("disease", disease);
            rows.add(row);
        }
        return SchoolServer.ok(rows);
    }

    /** babyId -> StudentStatusInfoBean: the child's roll record (name, sex, age, class, birthday). */
    private Object rollRecord(SchoolData data, Request request) {
        Child child = data.children.get(request.intParam("babyId", 0));
        if (child == null) return SchoolServer.status(500, "暂无学籍信息", null);
        SchoolData.SchoolClass schoolClass = data.classes.get(child.classId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("baby_id", child.id);
        row.put("baby_name", child.name);
        row.put("sex", child.sex);
        row.put("birthday_date", child.birthday);
        row.put("age", java.time.Period.between(java.time.LocalDate.parse(child.birthday), LocalDateTime.now().toLocalDate()).getYears());
        row.put("class_id", child.classId);
        row.put("class_name", schoolClass == null ? "" : schoolClass.name);
        row.put("kindergarten_id", schoolClass == null ? 0 : schoolClass.schoolId);
        row.put("Admission_date", "2023-09-01");
        row.put("come_date", "2023-09-01");
        row.put("head_pic", "");
        row.put("is_del", 0);
        return SchoolServer.ok(List.of(row));
    }

    /**
     * kindergarten_id, rp_name, revenue_num (the amount), start_time, stop_time, create_id,
     * isitrefundable, unitprice, projectId -> ResultBean: a project of the school and an unpaid
     * bill of the amount for each of its children.
     */
    private Object createFeeProject(SchoolData data, Request request) {
        int schoolId = request.intParam("kindergarten_id", 0);
        if (!data.schools.containsKey(schoolId)) return SchoolServer.status(500, "学校不存在", null);
        String name = request.param("rp_name", "");
        if (name.isEmpty()) return SchoolServer.status(500, "请输入项目名称", null);
        double amount;
        try {
            amount = Double.parseDouble(request.param("revenue_num", ""));
        } catch (NumberFormatException e) {
            return SchoolServer.status(500, "请输入正确的金额", null);
        }
        if (amount <= 0) return SchoolServer.status(500, "请输入正确的金额", null);
        String start = request.param("start_time", "");
        String stop = request.param("stop_time", "");
        if (start.isEmpty() || stop.isEmpty() || start.compareTo(stop) > 0) return SchoolServer.status(500, "结束时间不能早于开始时间", null);
        Map<String, Object> project = new LinkedHashMap<>();
        project.put("id", feeProjects.size() + 1);
        project.put("code", "RP" + (1000 + feeProjects.size() + 1));
        project.put("rp_name", name);
        project.put("revenue_num", amount);
        project.put("unitprice", Double.parseDouble(request.param("unitprice", "0")));
        project.put("start_time", start);
        project.put("stop_time", stop);
        project.put("create_id", request.intParam("create_id", 0));
        project.put("create_time", now());
        project.put("isitrefundable", request.intParam("isitrefundable", 2));
        project.put("kindergarten_id", schoolId);
        project.put("kindergarten_name", data.schools.get(schoolId).name);
        feeProjects.add(0, project);
        for (Child child : data.children.values()) {
            SchoolData.SchoolClass schoolClass = data.classes.get(child.classId);
            if (schoolClass == null || schoolClass.schoolId != schoolId) continue;
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("orderId", bills.size() + 1);
            bill.put("schoolId", schoolId);
            bill.put("stuName", child.name);
            bill.put("rpName", name);
            bill.put("paidAmount", String.format("%.2f", amount));
            bill.put("paymentStatus", 1);
            bills.add(0, bill);
        }
        return SchoolServer.ok(null);
    }

    /** level, kindergartenId (repeated) -> ProjectTollBean: the projects of those schools, newest first. */
    private Object feeProjectList(SchoolData data, Request request) {
        List<Integer> schools = new ArrayList<>();
        for (String value : formValues(request, "kindergartenId")) schools.add(Integer.parseInt(value.trim()));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> project : feeProjects) {
            if (schools.contains((Integer) project.get("kindergarten_id"))) rows.add(project);
        }
        return SchoolServer.ok(rows);
    }

    /** schoolId, pageNum, pageSize -> BillListBean: the school's bills, newest first. */
    private Object billPage(SchoolData data, Request request) {
        int schoolId = request.intParam("schoolId", 0);
        int pageNum = request.intParam("pageNum", 1);
        int pageSize = request.intParam("pageSize", 10);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> bill : bills) {
            if ((Integer) bill.get("schoolId") == schoolId) rows.add(bill);
        }
        return SchoolServer.ok(SchoolServer.page(rows, pageNum, pageSize));
    }

    /** name, teacher_name, kindergarten_id, classId, classTime, afterTime, id (0 for a new one) -> ResultBean. */
    private Object saveLesson(SchoolData data, Request request) {
        String name = request.param("name", "");
        if (name.isEmpty()) return SchoolServer.status(500, "请输入课程名称", null);
        int classId = request.intParam("classId", 0);
        if (!data.classes.containsKey(classId)) return SchoolServer.status(500, "班级不存在", null);
        String classTime = request.param("classTime", "");
        if (classTime.isEmpty()) return SchoolServer.status(500, "请选择上课时间", null);
        int id = request.intParam("id", 0);
        Map<String, Object> lesson = null;
        for (Map<String, Object> existing : lessons) if ((Integer) existing.get("id") == id) lesson = existing;
        if (lesson == null) {
            if (id != 0) return SchoolServer.status(500, "课程不存在", null);
            lesson = new LinkedHashMap<>();
            lesson.put("id", lessons.size() + 1);
            lessons.add(lesson);
        }
        lesson.put("name", name);
        lesson.put("teacherName", request.param("teacher_name", ""));
        lesson.put("kindergartenId", request.intParam("kindergarten_id", 0));
        lesson.put("classId", classId);
        lesson.put("classTime", classTime);
        lesson.put("afterTime", request.param("afterTime", classTime));
        return SchoolServer.ok(null);
    }

    /** insertClassJson (ClassWatchBean rows: name, Teachername, classId, kindergartenId, afterTime) -> ResultBean: all rows added, or none. */
    private Object addLessons(SchoolData data, Request request) {
        com.google.gson.JsonArray rows = com.google.gson.JsonParser.parseString(request.param("insertClassJson", "[]")).getAsJsonArray();
        if (rows.size() == 0) return SchoolServer.status(500, "请添加课程", null);
        for (com.google.gson.JsonElement element : rows) {
            com.google.gson.JsonObject row = element.getAsJsonObject();
            if (!row.has("name") || row.get("name").getAsString().isEmpty()) return SchoolServer.status(500, "请输入课程名称", null);
            if (!row.has("classId") || !data.classes.containsKey(row.get("classId").getAsInt())) return SchoolServer.status(500, "班级不存在", null);
            if (!row.has("afterTime") || ParentHomeEndpoints.day(row.get("afterTime").getAsString().split(" ")[0]) == null) return SchoolServer.status(500, "请选择上课时间", null);
        }
        for (com.google.gson.JsonElement element : rows) {
            com.google.gson.JsonObject row = element.getAsJsonObject();
            Map<String, Object> lesson = new LinkedHashMap<>();
            lesson.put("id", lessons.size() + 1);
            lesson.put("name", row.get("name").getAsString());
            lesson.put("teacherName", row.has("Teachername") ? row.get("Teachername").getAsString() : "");
            lesson.put("kindergartenId", row.has("kindergartenId") ? row.get("kindergartenId").getAsInt() : 0);
            lesson.put("classId", row.get("classId").getAsInt());
            lesson.put("classTime", row.get("afterTime").getAsString());
            lesson.put("afterTime", row.get("afterTime").getAsString());
            lessons.add(lesson);
        }
        return SchoolServer.ok(null);
    }

    /** classId, date (yyyy-MM-dd, or unpadded as the calendar sends it) -> CampusScheduleInfoBean: the class's lessons that day, by time. */
    private Object lessonsOfDay(SchoolData data, Request request) {
        int classId = request.intParam("classId", 0);
        java.time.LocalDate day = ParentHomeEndpoints.day(request.param("date", ""));
        if (day == null) return SchoolServer.status(500, "日期格式不正确", null);
        String date = day.toString();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> lesson : lessons) {
            if ((Integer) lesson.get("classId") == classId && ((String) lesson.get("classTime")).startsWith(date)) rows.add(lesson);
        }
        rows.sort(java.util.Comparator.comparing(lesson -> (String) lesson.get("classTime")));
        return SchoolServer.ok(rows);
    }

    /** What an account has done here within period (its first day, the day after it): homework and notices published, reviews written, votes cast. */
    private int activity(Account account, String[] period) {
        int sum = 0;
        for (HomeWork work : homeWorks) if (work.userId == account.userId && within(work.createTime, period)) sum++;
        for (Notice notice : notices) {
            if (notice.createid == account.userId && within(notice.createtime, period)) sum++;
            if (within(notice.voteTimes.get(account.userId), period)) sum++;
        }
        for (Review review : reviews) if (review.createPeople == account.userId && within(review.createTime, period)) sum++;
        return sum;
    }

    /** The period of a type (the screens' tabs) as its first day and the day after it: 1 last month, 2 this month, 3 this week from Monday. */
    private static String[] period(int type) {
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate month = today.withDayOfMonth(1);
        if (type == 1) return new String[]{month.minusMonths(1).toString(), month.toString()};
        if (type == 2) return new String[]{month.toString(), month.plusMonths(1).toString()};
        java.time.LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        return new String[]{monday.toString(), monday.plusDays(7).toString()};
    }

    private static boolean within(String time, String[] period) {
        return time != null && time.compareTo(period[0]) >= 0 && time.compareTo(period[1]) < 0;
    }

    /**
     * schoolId, type (the period: 1 last month, 2 this month, 3 this week), status (1 teachers, 2 parents) ->
     * StatistisBean: the school's accounts of that kind who did something in that period, most active first.
     */
    private Object activeRank(SchoolData data, Request request) {
        int schoolId = request.intParam("schoolId", 0);
        int status = request.intParam("status", 1);
        String[] period = period(request.intParam("type", 3));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account account : data.accounts.values()) {
            boolean teacher = SchoolData.TEACHER_ROLE.equals(account.role);
            if (status == 1 ? !teacher : teacher) continue;
            boolean inSchool = false;
            for (SchoolData.School school : data.schoolsOf(account)) if (school.id == schoolId) inSchool = true;
            if (!inSchool) continue;
            int sum = activity(account, period);
            if (sum == 0) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", account.userId);
            row.put("loginName", account.name);
            row.put("headPic", "");
            row.put("activeSum", sum);
            rows.add(row);
        }
        rows.sort((a, b) -> (Integer) b.get("activeSum") - (Integer) a.get("activeSum"));
        return SchoolServer.ok(rows);
    }

    /** A ranking row for a class of the school. */
    private static Map<String, Object> classRow(SchoolData.SchoolClass schoolClass) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("classId", schoolClass.id);
        row.put("className", schoolClass.name);
        return row;
    }

    /** The rows by the count under key, most first; those counting none are left out. */
    private static Object ranked(List<Map<String, Object>> rows, String key) {
        rows.removeIf(row -> (Integer) row.get(key) == 0);
        rows.sort((a, b) -> (Integer) b.get(key) - (Integer) a.get(key));
        return SchoolServer.ok(rows);
    }

    /** kindergartenId, selectTime (yyyy-MM) -> TeacherCircleRankBean: each class's circle dynamics that its teachers posted that month, their likes. */
    private Object circlesRank(SchoolData data, Request request) {
        int schoolId = request.intParam("kindergartenId", 0);
        String month = request.param("selectTime", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SchoolData.SchoolClass schoolClass : data.classes.values()) {
            if (schoolClass.schoolId != schoolId) continue;
            int posts = 0;
            int likes = 0;
            for (CommonScreenEndpoints.Dynamic dynamic : CommonScreenEndpoints.current.dynamics) {
                Account author = data.accounts.get(dynamic.userId);
                if (dynamic.deleted || author == null || !author.isTeacher() || !dynamic.classIds.contains(schoolClass.id)
                        || !dynamic.createTime.startsWith(month)) continue;
                posts++;
                likes += dynamic.likes.size();
            }
            Map<String, Object> row = classRow(schoolClass);
            row.put("circlesNum", posts);
            row.put("circlesLike", likes);
            row.put("commentNum", 0);
            rows.add(row);
        }
        return ranked(rows, "circlesNum");
    }

    /** kindergartenId, selectTime -> PhotoRankBean: each class's album photos (the album keeps no dates: every month counts them all). */
    private Object photoRank(SchoolData data, Request request) {
        int schoolId = request.intParam("kindergartenId", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SchoolData.SchoolClass schoolClass : data.classes.values()) {
            if (schoolClass.schoolId != schoolId) continue;
            int photos = 0;
            for (Object[] photo : ParentHomeEndpoints.current.albumPhotos) {
                Child child = data.children.get((Integer) photo[0]);
                if (child != null && child.classId == schoolClass.id) photos++;
            }
            Map<String, Object> row = classRow(schoolClass);
            row.put("photoSum", photos);
            rows.add(row);
        }
        return ranked(rows, "photoSum");
    }

    /** kindergartenId, selectTime -> HomeWorkRankBean: each class's homework published that month, the share handed in and of those commented. */
    private Object homeWorkRank(SchoolData data, Request request) {
        int schoolId = request.intParam("kindergartenId", 0);
        String month = request.param("selectTime", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SchoolData.SchoolClass schoolClass : data.classes.values()) {
            if (schoolClass.schoolId != schoolId) continue;
            int published = 0;
            int all = 0;
            int handedIn = 0;
            int commented = 0;
            for (HomeWork work : homeWorks) {
                if (work.classId != schoolClass.id || work.schoolId != schoolId || !work.createTime.startsWith(month)) continue;
                published++;
                for (Submission submission : submissionsOf(work.id)) {
                    all++;
                    if (submission.workStatus == 1) handedIn++;
                    if (submission.commentStatus == 1) commented++;
                }
            }
            Map<String, Object> row = classRow(schoolClass);
            row.put("publishNum", published);
            row.put("submitRate", (all == 0 ? 0 : handedIn * 100 / all) + "%");
            row.put("commentRate", (handedIn == 0 ? 0 : commented * 100 / handedIn) + "%");
            rows.add(row);
        }
        return ranked(rows, "publishNum");
    }

    /** kindergartenId, selectTime -> StudentCommentBean: the reviews each child of the school had that month. */
    private Object commentRank(SchoolData data, Request request) {
        int schoolId = request.intParam("kindergartenId", 0);
        String month = request.param("selectTime", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Child child : data.children.values()) {
            SchoolData.SchoolClass schoolClass = data.classes.get(child.classId);
            if (schoolClass == null || schoolClass.schoolId != schoolId) continue;
            int sum = 0;
            for (Review review : reviews) if (review.babyId == child.id && review.createTime.startsWith(month)) sum++;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("babyId", child.id);
            row.put("babyName", child.name);
            row.put("classId", String.valueOf(schoolClass.id));
            row.put("className", schoolClass.name);
            row.put("commentSum", sum);
            rows.add(row);
        }
        return ranked(rows, "commentSum");
    }

    /** schoolId, type (the column), pageNum, pageSize -> PartyDynamicBean: newest first. */
    private Object partyNewsPage(SchoolData data, Request request) {
        int schoolId = request.intParam("schoolId", 0);
        int type = request.intParam("type", 1);
        int pageNum = request.intParam("pageNum", 1);
        int pageSize = request.intParam("pageSize", 10);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = partyNews.size() - 1; i >= 0; i--) {
            Map<String, Object> news = partyNews.get(i);
            if ((Integer) news.get("schoolId") == schoolId && (Integer) news.get("type") == type) rows.add(news);
        }
        return SchoolServer.okPage(rows, pageNum, pageSize);
    }

    /** id -> DynamicDetailsBean. */
    private Object partyNewsItem(SchoolData data, Request request) {
        int id = request.intParam("id", 0);
        for (Map<String, Object> news : partyNews) {
            if ((Integer) news.get("id") == id) return SchoolServer.ok(news);
        }
        return SchoolServer.status(500, "内容不存在", null);
    }

    /**
     * searchType, type, standName, parentId (the item), status, pageNum, pageSize ->
     * GardenAssinstantDetailsBean: the item's manual, counted as read once more, with the item's
     * manuals as its catalogue (infoList, the 目录 tab), each with its file at this server.
     */
    private Object manual(SchoolServer s, Request request) {
        int parentId = request.intParam("parentId", 0);
        Map<String, Object> manual = null;
        List<Map<String, Object>> catalogue = new ArrayList<>();
        for (Map<String, Object> held : manuals) {
            if ((Integer) held.get("parentId") != parentId) continue;
            if (manual == null) manual = held;
            Map<String, Object> entry = new LinkedHashMap<>(held);
            String extension = "." + FILE_EXTENSIONS[(Integer) held.get("fileType")];
            entry.put("fileList", List.of(Map.of("id", held.get("id"), "fileName", held.get("standName") + extension,
                    "fileType", held.get("fileType"), "fileUrl", s.url(GATEWAY, "/files/assistant/" + held.get("id") + extension))));
            catalogue.add(entry);
        }
        if (manual == null) return SchoolServer.status(500, "暂无内容", null);
        manual.put("readNum", (Integer) manual.get("readNum") + 1);
        catalogue.get(0).put("readNum", manual.get("readNum"));
        Map<String, Object> answer = new LinkedHashMap<>(manual);
        answer.put("infoList", catalogue);
        return SchoolServer.ok(answer);
    }

    /** The manual files' extensions and types by fileType (1 pdf, 2 doc, 3 xls). */
    static final String[] FILE_EXTENSIONS = {"", "pdf", "doc", "xls"};
    private static final String[] FILE_CONTENT_TYPES = {"", "application/pdf", "application/msword", "application/vnd.ms-excel"};

    /**
     * name (manual id.extension) -> the manual's file, made from its own text: a PDF of its name and summary, or
     * its content as the HTML that Word and Excel open.
     */
    private Object manualFile(String name) {
        for (Map<String, Object> held : manuals) {
            int fileType = (Integer) held.get("fileType");
            if (!name.equals(held.get("id") + "." + FILE_EXTENSIONS[fileType])) continue;
            return file(fileType, held.get("standName"), held.get("summary"), held.get("content"));
        }
        return new Reply(404, "text/plain", new byte[0]);
    }

    /** A file of fileType (1 pdf, 2 doc, 3 xls): a PDF of the name and summary, or the content as the HTML that Word and Excel open. */
    static Reply file(int fileType, Object name, Object summary, Object content) {
        String text = fileType == 1 ? "%PDF-1.4\n" + name + "\n" + summary + "\n%%EOF\n"
                : "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>" + content + "</body></html>";
        return Reply.file(FILE_CONTENT_TYPES[fileType], text.getBytes(StandardCharsets.UTF_8));
    }
}
