/*
 * Part of the stand-in for the app's school servers: the teacher's homework (publish to classes,
 * the list by class, who has and hasn't submitted, one submission and its comment). Paths and
 * fields are those of SchoolApi (gateway.campus.example).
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

    final List<HomeWork> homeWorks = new ArrayList<>();
    final List<Submission> submissions = new ArrayList<>();
    private int nextHomeWorkId = 1;
    private int nextSubmissionId = 1;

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
}
