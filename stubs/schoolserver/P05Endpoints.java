/*
 * Part of the stand-in for the app's school servers: the teacher's homework (publish to classes,
 * the list by class, who has and hasn't submitted, one submission and its comment) and visitor
 * management (approval, the gate's entry and exit), children's health records by day and the
 * teacher's reviews of a child, notifications and votes (publish to classes, the list with what
 * is unread, one notification read, a vote cast). Paths and fields are those of SchoolApi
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

public class P05Endpoints implements Endpoints {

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
     * One visitor of a school (VisitorListBean / VisitorsManagerDetailsBean). status: 1 waiting for
     * approval, 2 passed (waiting at the gate), 3 refused, 4 in the school, 5 left.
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
        public int status;
        String passingTime = "";
        String admissionTime = "";
        String departureTime = "";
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
        String title;
        String content;
        int type;
        String createtime;
        List<Integer> classIds = new ArrayList<>();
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
    }

    public final List<Notice> notices = new ArrayList<>();
    public final List<HealthRecord> healthRecords = new ArrayList<>();
    public final List<Review> reviews = new ArrayList<>();
    final List<HomeWork> homeWorks = new ArrayList<>();
    final List<Submission> submissions = new ArrayList<>();
    private int nextHomeWorkId = 1;
    private int nextSubmissionId = 1;

    public P05Endpoints() {
        addVisitor("张伟", "13700000011", "送教具", 1);
        addVisitor("刘洋", "13700000012", "家长会", 1);
        addVisitor("陈静", "13700000013", "维修空调", 2);
        addVisitor("赵磊", "13700000014", "参观", 4);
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
        if (status >= 2 && status != 3) visitor.passingTime = "2026-12-14 09:30:00";
        if (status >= 4) visitor.admissionTime = "2026-12-14 10:00:00";
        visitors.add(visitor);
    }

    private static final Map<SchoolServer, P05Endpoints> BY_SERVER = new WeakHashMap<>();

    /** This part's state in the given server (to hand in a child's work as the parent's side would). */
    public static synchronized P05Endpoints of(SchoolServer s) {
        return BY_SERVER.get(s);
    }

    @Override
    public void register(SchoolServer s) {
        synchronized (P05Endpoints.class) {
            BY_SERVER.put(s, this);
        }
        SchoolData data = s.data;
        s.handle(GATEWAY, "POST", HOMEWORK + "createHomeWork", request -> create(data, request));
        s.handle(GATEWAY, "GET", HOMEWORK + "getHomeWorkList", request -> list(data, request));
        s.handle(GATEWAY, "GET", HOMEWORK + "getHomeWorkInfo", request -> info(data, request));
        s.handle(GATEWAY, "GET", HOMEWORK + "getHomeWorkSubmitStatus", request -> submitStatus(data, request));
        s.handle(GATEWAY, "GET", HOMEWORK + "getSubmitHomeWorkInfo", request -> submitted(data, request));
        s.handle(GATEWAY, "POST", HOMEWORK + "commentHomeWork", request -> comment(data, request));
        s.handle(GATEWAY, "POST", "/api/yey/nmessage/createNMessage", request -> publishNotice(data, request));
        s.handle(GATEWAY, "POST", "/api/yey/nmessage/readUnread", request -> noticeList(data, request));
        s.handle(GATEWAY, "POST", "/api/yey/nmessage/readNMessage", request -> readNotice(data, request));
        s.handle(GATEWAY, "POST", "/api/yey/nmessage/selectVote", request -> vote(data, request));
        s.handle(GATEWAY, "GET", "/api/yey/baseClass/getClassStuInfo", request -> classChildren(data, request));
        s.handle(GATEWAY, "GET", "/api/yey/health/selectHealthInfo", request -> healthOfDay(data, request));
        s.handle(GATEWAY, "POST", "/api/yey/health/setHealthInfo", request -> saveHealth(data, request));
        s.handle(GATEWAY, "POST", "/api/yey/ixvabex/comment", request -> review(data, request));
        s.handle(GATEWAY, "POST", "/api/yey/ixvabex/commentHistory", request -> reviewHistory(data, request));
        s.handle(GATEWAY, "GET", "/api/yey/safe/selectVisitor", request -> visitorsByApproval(data, request));
        s.handle(GATEWAY, "GET", "/api/yey/safe/selectStatusVisitor", request -> visitorsAtGate(data, request));
        s.handle(GATEWAY, "GET", "/api/yey/safe/selectOneVisitor", request -> visitor(data, request));
        s.handle(GATEWAY, "POST", "/api/yey/safe/updateBaoAnStatus", request -> passGate(data, request));
        s.handle(GATEWAY, "POST", "/api/yey/safe/updateVisitor", request -> approve(data, request));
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
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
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
            work.schoolId = Integer.parseInt(request.param("schoolId", "0"));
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
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        int schoolId = Integer.parseInt(request.param("schoolId", "0"));
        int classId = Integer.parseInt(request.param("classId", "0"));
        int pageNum = Integer.parseInt(request.param("pageNum", "1"));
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
        int from = Math.min(rows.size(), Math.max(0, (pageNum - 1) * PAGE_SIZE));
        return SchoolServer.ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
    }

    /** id -> HomeWorkDetailsMsgBean: the homework as published. */
    private Object info(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        HomeWork work = homeWork(Integer.parseInt(request.param("id", "0")));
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

    /** id (the homework), status (1 handed in, 0 not yet), classId -> HomeWorkSubmitStatusBean: those children. */
    private Object submitStatus(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        int workId = Integer.parseInt(request.param("id", "0"));
        int status = Integer.parseInt(request.param("status", "0"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Submission submission : submissionsOf(workId)) {
            if (submission.workStatus != status) continue;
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
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        int id = Integer.parseInt(request.param("id", "0"));
        for (Submission submission : submissions) {
            if (submission.id == id) return SchoolServer.ok(submittedBean(data, submission));
        }
        return SchoolServer.status(500, "提交记录不存在", null);
    }

    /** id (a submission), commentLevel (1-5 stars), commentContent -> ResultBean; only handed-in work can be commented. */
    private Object comment(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        int id = Integer.parseInt(request.param("id", "0"));
        int level = Integer.parseInt(request.param("commentLevel", "0"));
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
        bean.put("approveStatus", visitor.status == 1 ? 1 : visitor.status == 3 ? 3 : 2);
        bean.put("passingTime", visitor.passingTime);
        bean.put("admissionTime", visitor.admissionTime);
        bean.put("departureTime", visitor.departureTime);
        bean.put("endVisitTime", visitor.departureTime);
        bean.put("accessNotes", visitor.remark);
        bean.put("isDel", 0);
        return bean;
    }

    private Object visitorPage(SchoolData data, Request request, java.util.function.Predicate<Visitor> shown) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        int schoolId = Integer.parseInt(request.param("schoolId", "0"));
        int pageNum = Integer.parseInt(request.param("pageNum", "1"));
        int pageSize = Integer.parseInt(request.param("pageSize", "10"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Visitor visitor : visitors) {
            if (visitor.schoolId == schoolId && shown.test(visitor)) rows.add(visitorBean(data, visitor));
        }
        int from = Math.min(rows.size(), Math.max(0, (pageNum - 1) * pageSize));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        page.put("total", rows.size());
        return SchoolServer.ok(page);
    }

    /** schoolId, approveStatus (1 waiting, 2 passed, 3 refused), pageNum, pageSize -> VisitorListBean. */
    private Object visitorsByApproval(SchoolData data, Request request) {
        int approveStatus = Integer.parseInt(request.param("approveStatus", "1"));
        return visitorPage(data, request, visitor ->
                approveStatus == 1 ? visitor.status == 1 : approveStatus == 3 ? visitor.status == 3 : visitor.status != 1 && visitor.status != 3);
    }

    /** schoolId, guardStatus (2 waiting at the gate, 4 in the school, 5 left, 6 refused), pageNum, pageSize -> VisitorListBean. */
    private Object visitorsAtGate(SchoolData data, Request request) {
        int guardStatus = Integer.parseInt(request.param("guardStatus", "2"));
        return visitorPage(data, request, visitor -> guardStatus == 6 ? visitor.status == 3 : visitor.status == guardStatus);
    }

    private Visitor visitorById(Request request) {
        int id = Integer.parseInt(request.param("id", "0"));
        for (Visitor visitor : visitors) if (visitor.id == id) return visitor;
        return null;
    }

    /** id -> VisitorsManagerDetailsBean. */
    private Object visitor(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        Visitor visitor = visitorById(request);
        if (visitor == null) return SchoolServer.status(500, "访客不存在", null);
        return SchoolServer.ok(visitorBean(data, visitor));
    }

    /** id -> ResultBean: a passed visitor enters, one in the school leaves; any other is refused. */
    private Object passGate(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        Visitor visitor = visitorById(request);
        if (visitor == null) return SchoolServer.status(500, "访客不存在", null);
        if (visitor.status == 2) {
            visitor.status = 4;
            visitor.admissionTime = now();
        } else if (visitor.status == 4) {
            visitor.status = 5;
            visitor.departureTime = now();
        } else {
            return SchoolServer.status(500, "该访客未通过审批或已离园", null);
        }
        return SchoolServer.ok(null);
    }

    /** id, status (2 pass, 3 refuse), beiZhu -> ResultBean: only a visitor waiting for approval is decided. */
    private Object approve(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        Visitor visitor = visitorById(request);
        if (visitor == null) return SchoolServer.status(500, "访客不存在", null);
        int status = Integer.parseInt(request.param("status", "0"));
        if (status != 2 && status != 3) return SchoolServer.status(500, "审批状态错误", null);
        if (visitor.status != 1) return SchoolServer.status(500, "该访客已审批", null);
        visitor.status = status;
        visitor.remark = request.param("beiZhu", "");
        if (status == 2) visitor.passingTime = now();
        return SchoolServer.ok(null);
    }

    /** schoolId, classId -> HealthStudentBean: the class's children. */
    private Object classChildren(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        int schoolId = Integer.parseInt(request.param("schoolId", "0"));
        int classId = Integer.parseInt(request.param("classId", "0"));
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

    /** stuId, startTime (the day, yyyy-MM-dd) -> BabyHealthDetailsBean: that day's record, or an empty one. */
    private Object healthOfDay(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        int stuId = Integer.parseInt(request.param("stuId", "0"));
        if (!data.children.containsKey(stuId)) return SchoolServer.status(500, "学生不存在", null);
        String day = request.param("startTime", "");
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
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        int stuId = Integer.parseInt(request.param("stuId", "0"));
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
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        int babyId = Integer.parseInt(request.param("babyId", "0"));
        if (!data.children.containsKey(babyId)) return SchoolServer.status(500, "学生不存在", null);
        String content = request.param("content", "");
        if (content.isEmpty()) return SchoolServer.status(500, "请输入点评内容", null);
        Review review = new Review();
        review.id = reviews.size() + 1;
        review.babyId = babyId;
        review.commentType = Integer.parseInt(request.param("commentType", "0"));
        review.content = content;
        review.createPeople = Integer.parseInt(request.param("createPeople", "0"));
        review.createTime = now();
        reviews.add(0, review);
        return SchoolServer.ok(null);
    }

    /** babyId, pageNum -> BabyHistoryBean: the child's reviews, newest first, 10 a page. */
    private Object reviewHistory(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        int babyId = Integer.parseInt(request.param("babyId", "0"));
        int pageNum = Integer.parseInt(request.param("pageNum", "1"));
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
        int from = Math.min(rows.size(), Math.max(0, (pageNum - 1) * PAGE_SIZE));
        return SchoolServer.ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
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
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        String title = request.param("title", "");
        if (title.isEmpty()) return SchoolServer.status(500, "请输入标题", null);
        List<String> classIds = formValues(request, "classId");
        if (classIds.isEmpty()) return SchoolServer.status(500, "请选择发送对象", null);
        Notice notice = new Notice();
        notice.isvote = Integer.parseInt(request.param("isvote", "0"));
        if (notice.isvote == 1) {
            notice.votetitle = request.param("votetitle", "");
            for (String choice : formValues(request, "votecontent")) if (!choice.trim().isEmpty()) notice.choices.add(choice.trim());
            if (notice.votetitle.isEmpty() || notice.choices.size() < 2) return SchoolServer.status(500, "投票至少需要标题和两个选项", null);
            notice.votetype = Integer.parseInt(request.param("votetype", "1"));
            notice.votestatus = Integer.parseInt(request.param("votestatus", "0"));
            notice.votetime = request.param("votetime", "");
        }
        notice.id = notices.size() + 1;
        notice.schoolId = Integer.parseInt(request.param("schoolId", "0"));
        notice.createid = account.userId;
        notice.title = title;
        notice.content = request.param("content", "");
        notice.type = Integer.parseInt(request.param("type", "1"));
        notice.createtime = now();
        for (String classId : classIds) notice.classIds.add(Integer.parseInt(classId.trim()));
        notices.add(0, notice);
        return SchoolServer.ok(null);
    }

    private Map<String, Object> noticeRow(SchoolData data, Notice notice, int userId) {
        Account sender = data.accounts.get(notice.createid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", notice.id);
        row.put("title", notice.title);
        row.put("content", notice.content);
        row.put("type", notice.type);
        row.put("createid", notice.createid);
        row.put("createtime", notice.createtime);
        row.put("kindergartenId", notice.schoolId);
        row.put("login_name", sender == null ? "" : sender.name);
        row.put("sendUserName", sender == null ? "" : sender.name);
        row.put("sendUserPic", "");
        row.put("haveread", notice.readers.size());
        row.put("unread", notice.readers.contains(userId) ? 0 : 1);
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
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        int userId = Integer.parseInt(request.param("user_id", "0"));
        int schoolId = Integer.parseInt(request.param("schoolId", "0"));
        int type = Integer.parseInt(request.param("type", "1"));
        int page = Integer.parseInt(request.param("Pages", "1"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Notice notice : notices) {
            if (notice.schoolId == schoolId && notice.type == type) rows.add(noticeRow(data, notice, userId));
        }
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * PAGE_SIZE));
        return SchoolServer.ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
    }

    private Map<String, Object> noticeDetail(SchoolData data, Notice notice, int userId) {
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
        Account sender = data.accounts.get(notice.createid);
        Map<String, Object> auser = new LinkedHashMap<>();
        auser.put("userId", notice.createid);
        auser.put("loginName", sender == null ? "" : sender.name);
        auser.put("headPic", "");
        bean.put("auser", auser);
        return bean;
    }

    /** id, user_id -> MsgNotificationDetailBean: the notification, now read by that user, with its vote's counts. */
    private Object readNotice(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        Notice notice = notice(Integer.parseInt(request.param("id", "0")));
        if (notice == null) return SchoolServer.status(500, "通知不存在", null);
        int userId = Integer.parseInt(request.param("user_id", "0"));
        notice.readers.add(userId);
        return SchoolServer.ok(noticeDetail(data, notice, userId));
    }

    /** user_id, id, selectId (repeated) -> ResultBean: one vote a user; a single-choice vote takes one choice. */
    private Object vote(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        Notice notice = notice(Integer.parseInt(request.param("id", "0")));
        if (notice == null || notice.isvote != 1) return SchoolServer.status(500, "投票不存在", null);
        int userId = Integer.parseInt(request.param("user_id", "0"));
        if (notice.votes.containsKey(userId)) return SchoolServer.status(500, "您已投过票", null);
        List<Integer> selected = new ArrayList<>();
        for (String value : formValues(request, "selectId")) {
            int choiceId = Integer.parseInt(value.trim());
            if (choiceId < 1 || choiceId > notice.choices.size()) return SchoolServer.status(500, "选项不存在", null);
            selected.add(choiceId);
        }
        if (selected.isEmpty()) return SchoolServer.status(500, "请选择投票选项", null);
        if (notice.votetype != 2 && selected.size() > 1) return SchoolServer.status(500, "该投票为单选", null);
        notice.votes.put(userId, selected);
        return SchoolServer.ok(null);
    }
}
