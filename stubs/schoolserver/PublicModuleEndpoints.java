/*
 * Part of the stand-in for the app's school servers: the public module's internal email (receivers,
 * sending and reading, on the letters CommonScreenEndpoints keeps and lists), medicine requests (the day's
 * requests of a teacher's classes, a request's details, a parent's cancel, a teacher's recall), teaching resources (classification tree, files, search), the leader-school
 * courses, the class timetable, the children's weekly performance records and the school mini-site (news, teachers, photo albums, publicity). Paths, fields and envelopes are those of SchoolApiService
 * (ApiClient, openapi.school-app.example).
 */
package schoolserver;

import schoolserver.SchoolData.Account;
import schoolserver.SchoolData.Child;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PublicModuleEndpoints implements Endpoints {

    static final String OPEN_API = LoginEndpoints.OPEN_API;

    /** The instance the running server registered (tests look at its records). */
    public static PublicModuleEndpoints current;

    /** One medicine request of a parent: billStatus 1 open, 0 done, 2 cancelled or recalled. */
    public static final class Drug {
        public final int id;
        public final Child child;
        public final String drugName;
        public final String useDose;
        public final String company;
        public final String remark;
        public final String createTime;
        /** The day of the doses (the parent's pick), 内服 1 or 外用 2, 按时间点 1 or 按小时 2, the pictures. */
        public String useDate;
        public int useMethod = 1;
        public int useType = 2;
        public String caseImg = "";
        public String drugsImg = "";
        /** The planned times: the time points as the parent named them, or from the first time every timeNum hours. */
        public final List<String> times = new ArrayList<>();
        public int billStatus = 1;
        public String cancelCause = "";
        public String cancelName = "";

        Drug(int id, Child child, String drugName, String useDose, String company, String remark, String createTime) {
            this.id = id;
            this.child = child;
            this.drugName = drugName;
            this.useDose = useDose;
            this.company = company;
            this.remark = remark;
            this.createTime = createTime;
            this.useDate = createTime.substring(0, 10);
        }
    }

    public final List<Drug> drugs = new ArrayList<>();

    /** A teacher's weekly record of a child's performance; replied once the family answered it. */
    public static final class Performance {
        public final int stuId;
        public final LocalDate date;
        public final String teacherComment;
        public boolean replied;
        /** The seven ratings in the park (emotionPark … selfCarePark, 1 to 3), the teacher and the term, as sent; the family's reply (six home ratings, familyAdvice). */
        public final Map<String, Object> fields = new LinkedHashMap<>();

        Performance(int stuId, LocalDate date, String teacherComment) {
            this.stuId = stuId;
            this.date = date;
            this.teacherComment = teacherComment;
        }
    }

    public final List<Performance> performances = new ArrayList<>();
    private SchoolData data;
    private SchoolServer server;

    @Override
    public void register(SchoolServer s) {
        current = this;
        data = s.data;
        server = s;
        seed();
        s.handle(OPEN_API, "GET", "/api/yey/mail/getRecivePeopleV2", this::receivers);
        s.handle(OPEN_API, "POST", "/api/yey/mail/sendMailV2", this::sendMail);
        s.handle(OPEN_API, "POST", "/api/yey/mail/readMail", this::readMail);
        s.handle(OPEN_API, "GET", "/api/yey/familyDrug/drugInfo", this::drugInfo);
        s.handle(OPEN_API, "POST", "/api/yey/familyDrug/insertDrug", this::insertDrug);
        s.handle(OPEN_API, "POST", "/api/yey/familyDrug/updateStatus", request -> endDrug(request, false));
        s.handle(OPEN_API, "POST", "/api/yey/teaDrug/revokeApply", request -> endDrug(request, true));
        s.handle(OPEN_API, "GET", "/api/yey/teaDrug/queryTeaDrug", this::classDrugs);
        s.handle(OPEN_API, "GET", "/api/yey/teaDrug/queryClassInfo", this::classDrugs);
        s.handle(OPEN_API, "GET", "/standard/new/classifytree2", request -> SchoolServer.ok(resourceTree()));
        s.handle(OPEN_API, "GET", "/standard/new/classifyandfiletree", this::resourceFiles);
        s.handle(OPEN_API, "GET", "/standard/new/search", this::resourceSearch);
        s.handle(OPEN_API, "GET", "/files/resource/{id}/{name}", this::resourceDownload);
        s.handle(OPEN_API, "GET", "/cms/api/yey/HomePage/title", request -> SchoolServer.ok(List.of(
                course("1", "园所管理", null), course("2", "保育教学", null))));
        s.handle(OPEN_API, "GET", "/cms/api/yey/HomePage/college", this::courses);
        s.handle(OPEN_API, "GET", "/cms/api/yey/HomePage/course", this::courseContent);
        s.handle(OPEN_API, "GET", "/api/user/park/bj/work", request -> SchoolServer.ok(List.of(
                gradeType(1, "小班"), gradeType(2, "中班"))));
        s.handle(OPEN_API, "GET", "/api/user/park/bj/work/content", this::timetable);
        s.handle(OPEN_API, "GET", "/api/user/park/bj/app/stu/performance/class", request -> weekPerformance(request, false));
        s.handle(OPEN_API, "GET", "/api/user/park/bj/app/stu/performance/stu", request -> weekPerformance(request, true));
        s.handle(OPEN_API, "POST", "/api/user/park/bj/stu/performance", this::addPerformance);
        s.handle(OPEN_API, "GET", "/api/user/park/bj/term/info", this::termOf);
        s.handle(OPEN_API, "GET", "/api/user/park/bj/app/stu/performance", this::childMonthPerformance);
        s.handle(OPEN_API, "GET", "/api/user/park/bj/stu/performance", this::childWeekPerformance);
        s.handle(OPEN_API, "GET", "/api/user/park/bj/app/stu/performance/not/reply", this::notReplied);
        s.handle(OPEN_API, "POST", "/api/user/park/bj/stu/performance/response", this::reply);
        s.handle(OPEN_API, "GET", "/api/yey/teaDrug/queryDrugInfo", this::doses);
        s.handle(OPEN_API, "POST", "/api/yey/teaDrug/updateDrugInfo", this::giveDoses);
        s.handle(OPEN_API, "POST", "/api/yey/microsite/title", request -> site(request, () -> Map.of("id", 1,
                "schoolId", SchoolData.SCHOOL_ID, "type", 1, "phone", "0571-88886666", "pictureUrl", "",
                "brief", "阳光幼儿园", "simple", "<p>一所有花园的幼儿园。</p>")));
        s.handle(OPEN_API, "POST", "/api/yey/microsite/news", request -> site(request, () -> pageOf(NEWS, request)));
        s.handle(OPEN_API, "POST", "/api/yey/microsite/oneNews", request -> one(NEWS, request));
        s.handle(OPEN_API, "POST", "/api/yey/microsite/titleStyle", request -> site(request, () -> Map.of("brief", "阳光幼儿园",
                "phone", "0571-88886666", "picture", "", "simple", "<p>一所有花园的幼儿园。</p>",
                "style", List.of(Map.of("introDuction", "大操场", "picUrl", ""), Map.of("introDuction", "图书角", "picUrl", "")))));
        s.handle(OPEN_API, "POST", "/api/yey/microsite/teacherStyle", request -> site(request, () -> pageOf(TEACHERS, request)));
        s.handle(OPEN_API, "POST", "/api/yey/microsite/oneTeacherStyle", request -> one(TEACHERS, request));
        s.handle(OPEN_API, "POST", "/api/yey/microsite/photo", request -> site(request, () -> pageOf(ALBUMS, request)));
        s.handle(OPEN_API, "POST", "/api/yey/microsite/photoInfo", request -> albumPhotos(s, request));
    }

    private void seed() {
        String today = LocalDate.now().toString();
        drugs.add(new Drug(1, data.children.get(5001), "小儿感冒颗粒", "1", "袋", "饭后服用", today + " 07:50:00"));
        Drug done = new Drug(2, data.children.get(5002), "益生菌", "2", "粒", "", today + " 07:40:00");
        done.billStatus = 0;
        drugs.add(done);
        Drug before = new Drug(3, data.children.get(5001), "布洛芬混悬液", "5", "毫升", "", LocalDate.now().minusDays(1) + " 08:00:00");
        before.billStatus = 0;
        drugs.add(before);
        String teacher = data.accounts.get(SchoolData.TEACHER_ID).name;
        for (Drug drug : drugs) {
            drug.times.add("12:00");
            if (drug.billStatus == 0) givenDoses.put(drug.id * 10, new String[]{"12:00", teacher, drug.useDate + " 12:00:00"});
        }
        Performance shared = new Performance(5001, LocalDate.now(), "本周能主动和小朋友分享玩具。");
        Map<String, Object> term = term(LocalDate.now());
        for (String name : new String[]{"schoolYear", "termType", "weekNum"}) shared.fields.put(name, term.get(name));
        shared.fields.put("weekStartMonth", term.get("monthNum"));
        shared.fields.put("weekEndMonth", term.get("monthNum"));
        shared.fields.put("teacherName", teacher);
        performances.add(shared);
    }

    private static Object expired() {
        return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
    }

    private static int number(Request request, String name) {
        String value = request.param(name, "0");
        return "null".equals(value) ? 0 : Integer.parseInt(value);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // 邮件

    /** Who the caller can write to: a parent the school's teachers, a teacher the parents of the classes' children. */
    private Object receivers(Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Child child : data.children.values()) {
            Account other = account.isTeacher() ? data.accounts.get(child.parentUserId) : null;
            if (account.isTeacher() && account.classIds.contains(child.classId) && other != null) {
                list.add(receiver(other, child.id));
            }
        }
        if (!account.isTeacher()) {
            for (Account other : data.accounts.values()) {
                if (other.isTeacher()) list.add(receiver(other, -1));
            }
        }
        return SchoolServer.ok(SchoolBusEndpoints.page(list, number(request, "pageNum"), 20));
    }

    private static Map<String, Object> receiver(Account account, int stuId) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("userId", account.userId);
        item.put("loginName", account.name);
        item.put("headPic", "");
        item.put("sendStuId", stuId);
        return item;
    }

    /** A mail from the caller to receiveUser: a known receiver, a title and a type 1-3 are needed. */
    private Object sendMail(Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        int mailType = number(request, "mailType");
        String title = request.param("mailTitle", "").trim();
        if (!data.accounts.containsKey(number(request, "receiveUser"))) return SchoolServer.status(500, "收件人不存在", null);
        if (title.isEmpty()) return SchoolServer.status(500, "请输入主题", null);
        if (mailType < 1 || mailType > 3) return SchoolServer.status(500, "请选择类型", null);
        List<CommonScreenEndpoints.Mail> mails = CommonScreenEndpoints.current.mails;
        int id = mails.isEmpty() ? 1 : mails.get(mails.size() - 1).id + 1;
        mails.add(new CommonScreenEndpoints.Mail(id, account.userId, number(request, "receiveUser"), number(request, "receiveStuId"),
                String.valueOf(mailType), title, request.param("mailContent", ""), now()));
        return SchoolServer.ok(null);
    }

    private Object readMail(Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        for (CommonScreenEndpoints.Mail mail : CommonScreenEndpoints.current.mails) {
            if (mail.id == number(request, "mailId") && mail.toUserId == account.userId) return SchoolServer.ok(null);
        }
        return SchoolServer.status(500, "邮件不存在", null);
    }

    // 用药

    private Drug drug(Request request) {
        for (Drug drug : drugs) {
            if (drug.id == number(request, "id")) return drug;
        }
        return null;
    }

    private Object drugInfo(Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        Drug drug = drug(request);
        if (drug == null) return SchoolServer.status(500, "喂药记录不存在", null);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", drug.id);
        item.put("stuId", drug.child.id);
        item.put("stuName", drug.child.name);
        item.put("classId", drug.child.classId);
        item.put("className", data.classes.get(drug.child.classId).name);
        item.put("loginName", data.accounts.get(drug.child.parentUserId).name);
        item.put("drugName", drug.drugName);
        item.put("useDose", drug.useDose);
        item.put("company", drug.company);
        item.put("useMethod", drug.useMethod);
        item.put("useType", drug.useType);
        item.put("caseImg", drug.caseImg);
        item.put("drugsImg", drug.drugsImg);
        item.put("remark", drug.remark);
        item.put("useDate", drug.useDate);
        item.put("createTime", drug.createTime);
        item.put("billStatus", drug.billStatus);
        item.put("cancelCause", drug.cancelCause);
        item.put("cancelName", drug.cancelName);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("drug", item);
        answer.put("drugInfo", drug.times);
        List<Map<String, Object>> given = new ArrayList<>();
        for (int i = 0; i < drug.times.size(); i++) {
            String[] dose = givenDoses.get(drug.id * 10 + i);
            if (dose != null) given.add(Map.of("name", dose[1], "time", dose[0]));
        }
        answer.put("timeInfo", given);
        return SchoolServer.ok(answer);
    }

    /** A parent's request for their child (insertDrug's form): open, on the day picked, with its planned times. */
    private Object insertDrug(Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        Child child = data.children.get(number(request, "stuId"));
        if (child == null || !data.isParentOf(account, child)) return SchoolServer.status(500, "学生不存在", null);
        Drug drug = new Drug(drugs.isEmpty() ? 1 : drugs.get(drugs.size() - 1).id + 1, child, request.param("drugName", ""),
                request.param("useDose", ""), request.param("company", ""), request.param("remark", ""), now());
        drug.useDate = request.param("date", drug.useDate);
        drug.useMethod = number(request, "useMethod");
        drug.useType = number(request, "useType");
        drug.caseImg = request.param("caseImg", "");
        drug.drugsImg = request.param("drugsImg", "");
        try {
            if (drug.useType == 1) {
                for (com.google.gson.JsonElement point : com.google.gson.JsonParser.parseString(request.param("infos", "")).getAsJsonArray()) {
                    drug.times.add(point.getAsJsonObject().get("msg").getAsString());
                }
            } else {
                java.time.LocalTime first = java.time.LocalTime.parse(request.param("firstTime", ""));
                for (int i = 0; i < number(request, "frequency"); i++) drug.times.add(first.plusHours((long) i * number(request, "timeNum")).toString());
            }
        } catch (RuntimeException e) {
            return SchoolServer.status(500, "喂药时间有误", null);
        }
        drugs.add(drug);
        return SchoolServer.ok(null);
    }

    /** date (and classId) -> the day's requests of the teacher's classes: counts per class, or one class's pupils. */
    private Object classDrugs(Request request) {
        Account account = data.caller(request);
        if (account == null || !account.isTeacher()) return expired();
        String date = request.param("date", "");
        int onlyClass = number(request, "classId");
        Map<String, Object> total = counts(new LinkedHashMap<>(), List.of());
        List<Map<String, Object>> classes = new ArrayList<>();
        List<Drug> all = new ArrayList<>();
        for (int classId : account.classIds) {
            if (onlyClass != 0 && classId != onlyClass) continue;
            List<Drug> ofClass = new ArrayList<>();
            for (Drug drug : drugs) {
                if (drug.child.classId == classId && drug.useDate.startsWith(date)) ofClass.add(drug);
            }
            Map<String, Object> item = counts(new LinkedHashMap<>(), ofClass);
            item.put("classId", classId);
            item.put("className", data.classes.get(classId).name);
            if (!ofClass.isEmpty()) classes.add(item);
            all.addAll(ofClass);
        }
        counts(total, all);
        if (onlyClass == 0) {
            total.put("drugClass", classes);
        } else {
            List<Map<String, Object>> pupils = new ArrayList<>();
            for (Drug drug : all) {
                pupils.add(Map.of("id", drug.id, "stuId", drug.child.id, "stuName", drug.child.name,
                        "drugName", drug.drugName, "billStatus", drug.billStatus, "createTime", drug.createTime));
            }
            total.put("stuInfo", pupils);
        }
        return SchoolServer.ok(total);
    }

    private static Map<String, Object> counts(Map<String, Object> into, List<Drug> list) {
        long processed = list.stream().filter(drug -> drug.billStatus != 1).count();
        into.put("applyNum", list.size());
        into.put("processedNum", processed);
        into.put("pendingNum", list.size() - processed);
        into.put("endRate", list.isEmpty() ? 0.0 : processed * 100.0 / list.size());
        return into;
    }

    /** A parent cancels (updateStatus) or a teacher recalls with a reason (revokeApply) an open request. */
    private Object endDrug(Request request, boolean recall) {
        Account account = data.caller(request);
        if (account == null) return expired();
        Drug drug = drug(request);
        if (drug == null) return SchoolServer.status(500, "喂药记录不存在", null);
        if (drug.billStatus != 1) return SchoolServer.status(500, "该喂药已结束", null);
        if (recall && request.param("course", "").trim().isEmpty()) return SchoolServer.status(500, "请输入撤回原因", null);
        drug.billStatus = 2;
        drug.cancelName = account.name;
        drug.cancelCause = recall ? request.param("course") : "家长取消";
        return SchoolServer.ok(null);
    }

    // 教学资源

    private static final String[][] RESOURCES = {
            // group, classification id, classification, file name, file type (1 pdf, 3 excel)
            {"教案", "11", "语言", "春天来了.pdf", "1"},
            {"教案", "11", "语言", "小蝌蚪找妈妈.pdf", "1"},
            {"教案", "12", "科学", "会变的颜色.pdf", "1"},
            {"课件", "21", "音乐", "歌曲《小星星》.xlsx", "3"},
    };

    private List<Map<String, Object>> resourceTree() {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (String[] row : RESOURCES) {
            List<Map<String, Object>> children = groups.computeIfAbsent(row[0], g -> new ArrayList<>());
            if (children.stream().noneMatch(child -> child.get("id").equals(Integer.parseInt(row[1])))) {
                Map<String, Object> child = new LinkedHashMap<>();
                child.put("id", Integer.parseInt(row[1]));
                child.put("standName", row[2]);
                children.add(child);
            }
        }
        List<Map<String, Object>> tree = new ArrayList<>();
        groups.forEach((name, children) -> tree.add(Map.of("name", name, "type", 1, "child", children)));
        return tree;
    }

    private Map<String, Object> resourceFile(String[] row) {
        return Map.of("standName", row[3], "fileList", List.of(Map.of("fileType", Integer.parseInt(row[4]),
                "fileUrl", server.url(OPEN_API, "/files/resource/" + row[1] + "/" + row[3]))));
    }

    /** classification id, file name -> the resource's file, made from its row: its name, group and classification. */
    private Object resourceDownload(Request request) {
        for (String[] row : RESOURCES) {
            if (row[1].equals(request.pathParams.get("id")) && row[3].equals(request.pathParams.get("name"))) {
                return TeacherFunctionEndpoints.file(Integer.parseInt(row[4]), row[3], row[0] + " " + row[2], row[0] + " " + row[2]);
            }
        }
        return new Reply(404, "text/plain", new byte[0]);
    }

    private Object resourceFiles(Request request) {
        List<Map<String, Object>> files = new ArrayList<>();
        for (String[] row : RESOURCES) {
            if (row[1].equals(request.param("parentId"))) files.add(resourceFile(row));
        }
        return SchoolServer.ok(files);
    }

    private Object resourceSearch(Request request) {
        String name = request.param("standName", "").trim();
        List<Map<String, Object>> files = new ArrayList<>();
        for (String[] row : RESOURCES) {
            if (!name.isEmpty() && row[3].contains(name)) files.add(resourceFile(row));
        }
        return SchoolServer.ok(Map.of("list", files));
    }

    // 园长学院

    private static Map<String, Object> course(String id, String name, String title) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put(title == null ? "name" : "title", title == null ? name : title);
        item.put("imagePath", "");
        return item;
    }

    private Object courses(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        String type = request.param("id", "");
        String[][] all = {{"1", "101", "新学期园所安全检查要点"}, {"1", "102", "家园沟通的五个技巧"}, {"2", "201", "小班幼儿午睡照护"}};
        for (String[] row : all) {
            if (row[0].equals(type)) {
                Map<String, Object> item = course(row[1], null, row[2]);
                item.put("clicks", 12);
                item.put("schoolName", "阳光幼儿园");
                item.put("createTime", "2026-09-01 10:00:00");
                list.add(item);
            }
        }
        return SchoolServer.ok(Map.of("list", SchoolBusEndpoints.page(list, number(request, "pageNum"), number(request, "pageSize"))));
    }

    private Object courseContent(Request request) {
        String id = request.param("id", "");
        if (!id.matches("101|102|201")) return SchoolServer.status(500, "课程不存在", null);
        return SchoolServer.ok(Map.of("content", "第一节\n课程 " + id + " 的内容"));
    }

    // 微官网: the seed school's news, teachers and photo albums

    private static final List<Map<String, Object>> NEWS = List.of(
            Map.of("id", 1, "title", "秋季运动会圆满结束", "summary", "孩子们在操场上奔跑。", "introduction", "<p>运动会共有十个项目。</p>",
                    "releaseTime", "2026-09-10", "pictureUrl", "", "pageViews", 30),
            Map.of("id", 2, "title", "中秋节手工活动", "summary", "一起做月饼。", "introduction", "<p>每个班做了一盘月饼。</p>",
                    "releaseTime", "2026-09-12", "pictureUrl", "", "pageViews", 18));
    private static final List<Map<String, Object>> TEACHERS = List.of(
            Map.of("id", 1, "teacherName", "李明", "teacherPicture", "", "teacherPost", "班主任", "seniority", "8",
                    "teacherIdea", "让每个孩子被看见", "teacherSimple", "向日葵班班主任"),
            Map.of("id", 2, "teacherName", "赵敏", "teacherPicture", "", "teacherPost", "保育员", "seniority", "5",
                    "teacherIdea", "细心照顾", "teacherSimple", "向日葵班保育员"));
    private static final List<Map<String, Object>> ALBUMS = List.of(
            Map.of("id", 1, "pictureName", "运动会", "pictureUrl", "", "num", 2),
            Map.of("id", 2, "pictureName", "中秋节", "pictureUrl", "", "num", 1));

    /** Answers for the seed school only. */
    private Object site(Request request, java.util.function.Supplier<Object> answer) {
        if (number(request, "schoolId") != SchoolData.SCHOOL_ID) return SchoolServer.status(500, "学校不存在", null);
        return SchoolServer.ok(answer.get());
    }

    private static Map<String, Object> pageOf(List<Map<String, Object>> all, Request request) {
        int pageSize = Math.max(1, number(request, "pageSize"));
        return Map.of("total", all.size(), "pageNum", number(request, "pageNum"),
                "list", SchoolBusEndpoints.page(all, number(request, "pageNum"), pageSize));
    }

    private static Object one(List<Map<String, Object>> all, Request request) {
        for (Map<String, Object> item : all) {
            if (item.get("id").equals(number(request, "id"))) return SchoolServer.ok(item);
        }
        return SchoolServer.status(500, "内容不存在", null);
    }

    private Object albumPhotos(SchoolServer s, Request request) {
        int album = number(request, "id");
        int count = album == 1 ? 2 : album == 2 ? 1 : 0;
        List<Map<String, Object>> photos = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            photos.add(Map.of("id", album * 10 + i, "photoId", album, "pictureUrl", s.picture("https://" + OPEN_API + "/files/photo/" + album + "/" + i + ".jpg")));
        }
        return SchoolServer.ok(pageOf(photos, request));
    }

    // 幼儿表现

    /** startDate (and classId) -> the records of the week from startDate: per class, or per child of one class. */
    private Object weekPerformance(Request request, boolean perChild) {
        Account account = data.caller(request);
        if (account == null || !account.isTeacher()) return expired();
        LocalDate start = LocalDate.parse(request.param("startDate", LocalDate.now().toString()));
        List<Map<String, Object>> info = new ArrayList<>();
        int published = 0;
        int replied = 0;
        for (int classId : account.classIds) {
            if (perChild && classId != number(request, "classId")) continue;
            Map<String, Object> classRow = null;
            for (Child child : data.children.values()) {
                if (child.classId != classId) continue;
                int sum = 0;
                int reply = 0;
                for (Performance record : performances) {
                    if (record.stuId == child.id && !record.date.isBefore(start) && record.date.isBefore(start.plusDays(7))) {
                        sum++;
                        if (record.replied) reply++;
                    }
                }
                published += sum;
                replied += reply;
                if (perChild) {
                    info.add(performanceRow(classId, sum, reply, child));
                } else {
                    if (classRow == null) info.add(classRow = performanceRow(classId, 0, 0, null));
                    classRow.merge("publishSum", sum, (a, b) -> (int) a + (int) b);
                    classRow.merge("reply", reply, (a, b) -> (int) a + (int) b);
                    classRow.merge("notReply", sum - reply, (a, b) -> (int) a + (int) b);
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("publishSum", published);
        answer.put("reply", replied);
        answer.put("notReply", published - replied);
        answer.put("completionRate", published == 0 ? "0" : String.valueOf(replied * 100 / published));
        answer.put("info", info);
        return SchoolServer.ok(answer);
    }

    private Map<String, Object> performanceRow(int classId, int sum, int reply, Child child) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("classId", classId);
        row.put("className", data.classes.get(classId).name);
        row.put("publishSum", sum);
        row.put("reply", reply);
        row.put("notReply", sum - reply);
        if (child != null) {
            row.put("stuId", child.id);
            row.put("stuName", child.name);
        }
        return row;
    }

    /** A teacher's record of a child of one of the teacher's classes; a comment is needed. */
    private Object addPerformance(Request request) {
        Account account = data.caller(request);
        if (account == null || !account.isTeacher()) return expired();
        Child child = data.children.get(number(request, "stuId"));
        if (child == null || !account.classIds.contains(child.classId)) return SchoolServer.status(500, "学生不存在", null);
        String comment = request.param("teacherComment", "").trim();
        if (comment.isEmpty()) return SchoolServer.status(500, "请输入评语", null);
        Performance record = new Performance(child.id, LocalDate.now(), comment);
        for (String name : RATINGS) record.fields.put(name, request.param(name, ""));
        for (String name : new String[]{"classId", "schoolYear", "termType", "weekNum", "weekStartMonth", "weekEndMonth"}) {
            record.fields.put(name, number(request, name));
        }
        record.fields.put("teacherName", account.name);
        performances.add(record);
        return SchoolServer.ok(null);
    }

    // 课程表

    private static Map<String, Object> gradeType(int id, String name) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", name);
        item.put("schoolId", SchoolData.SCHOOL_ID);
        item.put("isDefault", id == 1 ? 1 : 0);
        return item;
    }

    private Object timetable(Request request) {
        int workId = number(request, "workId");
        if (workId < 1 || workId > 2) return SchoolServer.ok(List.of());
        String[][] slots = {{"08:00", "08:30", "入园晨检"}, {"09:00", "09:30", workId == 1 ? "儿歌" : "绘本阅读"},
                {"11:30", "12:00", "午餐"}};
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < slots.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", workId * 10 + i);
            item.put("workId", workId);
            item.put("beginTime", slots[i][0]);
            item.put("endTime", slots[i][1]);
            item.put("contentLinkName", slots[i][2]);
            item.put("timeSlot", i < 2 ? 1 : 2);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    // 学生表现: the term of a day, a child's records by day and by week; 用药: a request's doses and giving them

    static final String[] RATINGS = {"emotionPark", "expressionPark", "handsOnAbilityPark", "languagePark",
            "learningInterestPark", "politenessPark", "selfCarePark"};

    /**
     * datetime (yyyy-MM-dd) -> SchoolYearMsgBean: the school year (one of ParentHomeEndpoints' school years, from September),
     * the term (1 September to January, 2 February to August), the month and the week of the term; no data
     * for a day outside the school's years.
     */
    private Object termOf(Request request) {
        if (data.caller(request) == null) return expired();
        LocalDate day;
        try {
            day = LocalDate.parse(request.param("datetime", ""));
        } catch (RuntimeException e) {
            return SchoolServer.status(500, "日期格式错误", null);
        }
        Map<String, Object> term = term(day);
        boolean known = false;
        for (Map<String, String> year : ParentHomeEndpoints.current.schoolYears) {
            known |= year.get("key").equals(String.valueOf(term.get("schoolYear")));
        }
        return SchoolServer.ok(known ? term : null);
    }

    /** The school year, term, month and week of the term of a day. */
    static Map<String, Object> term(LocalDate day) {
        int schoolYear = day.getMonthValue() >= 9 ? day.getYear() : day.getYear() - 1;
        int termType = day.getMonthValue() >= 9 || day.getMonthValue() == 1 ? 1 : 2;
        LocalDate termStart = termType == 1 ? LocalDate.of(schoolYear, 9, 1) : LocalDate.of(schoolYear + 1, 2, 1);
        Map<String, Object> term = new LinkedHashMap<>();
        term.put("schoolYear", schoolYear);
        term.put("termType", termType);
        term.put("monthNum", day.getMonthValue());
        term.put("weekNum", java.time.temporal.ChronoUnit.WEEKS.between(
                termStart.with(java.time.DayOfWeek.MONDAY), day.with(java.time.DayOfWeek.MONDAY)) + 1);
        return term;
    }

    /** The child of a teacher's class or of the parent, else null. */
    private Child childOf(Account account, int stuId) {
        Child child = data.children.get(stuId);
        return child != null && (account.classIds.contains(child.classId) || data.isParentOf(account, child)) ? child : null;
    }

    /**
     * stuId, startDate, endDate -> PerformanceStudentDataByStuIdBean: the records of those days and how many
     * were replied, and each day's count (status 1: one of them waits for the family's reply).
     */
    private Object childMonthPerformance(Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        Child child = childOf(account, number(request, "stuId"));
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(request.param("startDate", ""));
            end = LocalDate.parse(request.param("endDate", ""));
        } catch (RuntimeException e) {
            return SchoolServer.status(500, "日期格式错误", null);
        }
        int published = 0;
        int replied = 0;
        List<Map<String, Object>> info = new ArrayList<>();
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            int count = 0;
            int waiting = 0;
            for (Performance record : performances) {
                if (record.stuId != child.id || !record.date.equals(day)) continue;
                count++;
                if (!record.replied) waiting++;
            }
            published += count;
            replied += count - waiting;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("workDays", day.toString());
            item.put("messageNum", count);
            item.put("status", waiting > 0 ? 1 : 0);
            info.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("publishSum", published);
        answer.put("reply", replied);
        answer.put("info", info);
        return SchoolServer.ok(answer);
    }

    /** selectDate, stuId, pageNum, pageSize -> StuPerformanceBean: the child's records of that day's week (Monday to Sunday). */
    private Object childWeekPerformance(Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        Child child = childOf(account, number(request, "stuId"));
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        LocalDate monday;
        try {
            monday = LocalDate.parse(request.param("selectDate", "")).with(java.time.DayOfWeek.MONDAY);
        } catch (RuntimeException e) {
            return SchoolServer.status(500, "日期格式错误", null);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Performance record : performances) {
            if (record.stuId != child.id || record.date.isBefore(monday) || !record.date.isBefore(monday.plusDays(7))) continue;
            list.add(recordRow(record, child));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", SchoolServer.page(list, number(request, "pageNum"), Math.max(1, number(request, "pageSize"))));
        return SchoolServer.ok(page);
    }

    /** A record as PerformanceDetailsBean reads it: id (its place in the list from 1), the park's ratings and, once replied, the home's. */
    private Map<String, Object> recordRow(Performance record, Child child) {
        Map<String, Object> item = new LinkedHashMap<>(record.fields);
        item.put("id", performances.indexOf(record) + 1);
        item.put("stuId", child.id);
        item.put("stuName", child.name);
        item.put("classId", child.classId);
        item.put("className", data.classes.get(child.classId).name);
        item.put("teacherComment", record.teacherComment);
        item.put("status", record.replied ? 1 : 0);
        item.put("createTime", record.date + " 00:00:00");
        return item;
    }

    /** stuId -> RefundFamilyListBean: the parent's child's records not yet replied, newest first. */
    private Object notReplied(Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        Child child = data.children.get(number(request, "stuId"));
        if (child == null || !data.isParentOf(account, child)) return SchoolServer.status(500, "学生不存在", null);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Performance record : performances) {
            if (record.stuId == child.id && !record.replied) list.add(0, recordRow(record, child));
        }
        return SchoolServer.ok(list);
    }

    static final String[] HOME_RATINGS = {"communicationHome", "emotionHome", "learningInterestHome", "parentChildHome",
            "politenessHome", "selfCareHome"};

    /** id, status, the six home ratings (1 to 3), familyAdvice, familyId: the parent's reply to a record of their child, once. */
    private Object reply(Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        int id = number(request, "id");
        Performance record = id < 1 || id > performances.size() ? null : performances.get(id - 1);
        if (record == null || !data.isParentOf(account, data.children.get(record.stuId))) return SchoolServer.status(500, "记录不存在", null);
        if (record.replied) return SchoolServer.status(500, "已回复", null);
        for (String name : HOME_RATINGS) {
            int rating = number(request, name);
            if (rating < 1 || rating > 3) return SchoolServer.status(500, "请对幼儿各状态做出评价", null);
            record.fields.put(name, String.valueOf(rating));
        }
        record.fields.put("familyAdvice", request.param("familyAdvice", ""));
        record.fields.put("familyId", number(request, "familyId"));
        record.replied = number(request, "status") == 1;
        return SchoolServer.ok(null);
    }

    /** Doses given, by dose id (a request's id * 10 + its planned time's index): the time, who gave it, when it was recorded. */
    final Map<Integer, String[]> givenDoses = new LinkedHashMap<>();
    /** id -> MedicineDrugInfoBean: the request's doses, one a planned time, with the time each was given. */
    private Object doses(Request request) {
        Account account = data.caller(request);
        if (account == null || !account.isTeacher()) return expired();
        Drug drug = drug(request);
        if (drug == null || !account.classIds.contains(drug.child.classId)) return SchoolServer.status(500, "喂药记录不存在", null);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < drug.times.size(); i++) {
            String[] given = givenDoses.get(drug.id * 10 + i);
            Map<String, Object> dose = new LinkedHashMap<>();
            dose.put("id", drug.id * 10 + i);
            dose.put("drugId", drug.id);
            dose.put("drugName", drug.drugName);
            dose.put("planTime", drug.times.get(i));
            dose.put("time", given == null ? "" : given[0]);
            dose.put("drugUser", given == null ? "" : given[1]);
            dose.put("alterTime", given == null ? "" : given[2]);
            list.add(dose);
        }
        return SchoolServer.ok(list);
    }

    /**
     * infos (the doses as JSON, MedicineDrugInfoBean.DataBean) -> ResultBean: each dose given at its time (one the
     * teacher didn't pick: now, the time the screen showed); a request whose doses are all given is done.
     */
    private Object giveDoses(Request request) {
        Account account = data.caller(request);
        if (account == null || !account.isTeacher()) return expired();
        com.google.gson.JsonArray infos;
        try {
            infos = com.google.gson.JsonParser.parseString(request.param("infos", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return SchoolServer.status(500, "喂药信息有误", null);
        }
        if (infos.size() == 0) return SchoolServer.status(500, "喂药信息有误", null);
        for (com.google.gson.JsonElement element : infos) {
            com.google.gson.JsonObject dose = element.getAsJsonObject();
            Drug drug = null;
            for (Drug candidate : drugs) {
                if (dose.has("drugId") && candidate.id == dose.get("drugId").getAsInt()) drug = candidate;
            }
            if (drug == null || !account.classIds.contains(drug.child.classId)) return SchoolServer.status(500, "喂药记录不存在", null);
            if (drug.billStatus != 1) return SchoolServer.status(500, "该喂药已结束", null);
        }
        for (com.google.gson.JsonElement element : infos) {
            com.google.gson.JsonObject dose = element.getAsJsonObject();
            String time = dose.has("time") ? dose.get("time").getAsString() : "";
            givenDoses.put(dose.get("id").getAsInt(), new String[]{time.isEmpty()
                    ? LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm")) : time, account.name, now()});
        }
        for (Drug drug : drugs) {
            boolean all = drug.billStatus == 1;
            for (int i = 0; i < drug.times.size(); i++) all &= givenDoses.containsKey(drug.id * 10 + i);
            if (all) drug.billStatus = 0;
        }
        return SchoolServer.ok(null);
    }
}
