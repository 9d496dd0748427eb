/*
 * Part of the stand-in for the app's school servers: the teacher's home (workbench), the function
 * menu and its set-up, the schedule, the backlog (待办) and its search, and changing a password; the
 * teacher's profile and the upload service that stores its pictures. Paths and fields are those of SchoolApi
 * (gateway.campus.example, service.campus.example) and YeyApi (openapi.school-app.example).
 */
package schoolserver;

import schoolserver.SchoolData.Account;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TeacherHomeEndpoints implements Endpoints {

    static final String OPEN_API = LoginEndpoints.OPEN_API;
    static final String GATEWAY = LoginEndpoints.GATEWAY;
    static final String SERVICE = "service.campus.example";
    static final String PARK = "api.school.example";

    /** One function of the menu catalogue. */
    static final class Menu {
        final int id;
        final String group;
        final String name;
        final String url;

        Menu(int id, String group, String name, String url) {
            this.id = id;
            this.group = group;
            this.name = name;
            this.url = url;
        }
    }

    /** One schedule entry (AddScheduleBean / ScheduleDayMessgeBean.DataBean). */
    static final class Schedule {
        int id;
        int publishUserId;
        String publishUserName;
        String date;
        String start;
        String end;
        String title;
        String scheduleContent;
        String scheduleType;
        String site;
        int scope;
        int isRemind;
        List<Integer> userList = new ArrayList<>();
    }

    /** The catalogue, in group order. */
    final List<Menu> menus = new ArrayList<>();
    /** Each user's own menus (ids, in the order chosen); a user not here has the default. */
    final Map<Integer, List<Integer>> myMenus = new LinkedHashMap<>();
    final List<Schedule> schedules = new ArrayList<>();
    /** The backlog (待办) of each user, newest first. */
    final Map<Integer, List<Map<String, Object>>> backlogs = new LinkedHashMap<>();
    /** School notices and news (NewAfficheBean), newest first, with their categories (referrals). */
    final List<Map<String, Object>> news = new ArrayList<>();
    final List<String> newsCategories = List.of("园所新闻", "家园共育");
    /** Children's growth records recommended to the teacher (看吧, LooKListDataInfoData). */
    final List<Map<String, Object>> looks = new ArrayList<>();
    /** Home-school notes (NoteListDataInfoItem) with their sender and receivers. */
    final List<Map<String, Object>> notes = new ArrayList<>();
    /** Teaching resources: type groups (name, child ids) and the resources under each child id. */
    final List<Map<String, Object>> resourceGroups = new ArrayList<>();
    final Map<String, List<Map<String, Object>>> resources = new LinkedHashMap<>();
    /** The identity card number of each account holder, and those who proved theirs (may set a password once). */
    final Map<Integer, String> identityNumbers = new LinkedHashMap<>(Map.of(SchoolData.TEACHER_ID, "110101199001011234"));
    final java.util.Set<Integer> verified = new java.util.HashSet<>();
    private int nextScheduleId = 1;

    /** The teacher's catalogue: code, name, group. */
    static final String[][] TEACHER_MENUS = {
            {"a2", "作业", "教学管理"}, {"a6", "食谱", "教学管理"}, {"a15", "考勤签到", "教学管理"},
            {"a1", "课程表", "教学管理"}, {"a4", "统计", "教学管理"}, {"a8", "健康管理", "教学管理"},
            {"a9", "入园录入", "教学管理"}, {"a27", "学生状态", "教学管理"}, {"a45", "教育教学", "教学管理"},
            {"a72", "学生表现", "教学管理"}, {"a73", "晨检", "教学管理"}, {"a76", "幼儿喂药", "教学管理"},
            {"a86", "学期综合评价", "教学管理"}, {"a94", "教学经验", "教学管理"},
            {"a16", "通知", "家园互动"}, {"a43", "宝贝点评", "家园互动"}, {"a11", "校长信箱", "家园互动"},
            {"a26", "人脸录入", "家园互动"}, {"a71", "家长端下载", "家园互动"}, {"a81", "通讯录", "家园互动"},
            {"a87", "班级相册", "家园互动"}, {"a90", "家校笔记", "家园互动"}, {"a93", "班级圈", "家园互动"},
            {"a3", "校园视频", "园所管理"}, {"a69", "校园视频", "园所管理"}, {"a5", "园所", "园所管理"},
            {"a28", "备忘录", "园所管理"}, {"a29", "微官网", "园所管理"}, {"a41", "网盘", "园所管理"},
            {"a12", "天气", "园所管理"}, {"a42", "人人通", "园所管理"}, {"a83", "人人通", "园所管理"},
            {"a84", "扫一扫", "园所管理"}, {"a89", "相册回收站", "园所管理"}, {"a74", "人脸采集", "园所管理"},
            {"a88", "学生人脸库", "园所管理"},
            {"a66", "访客管理", "安全管理"}, {"a70", "访客管理", "安全管理"}, {"a67", "幼儿伤害", "安全管理"},
            {"a68", "安全事故", "安全管理"}, {"a85", "舆情监测", "安全管理"},
            {"a14", "审批", "行政办公"}, {"a44", "审批", "行政办公"}, {"a61", "审批", "行政办公"},
            {"a65", "审批", "行政办公"}, {"a79", "审批", "行政办公"}, {"a80", "审批", "行政办公"},
            {"a64", "工资条", "行政办公"}, {"a30", "收费账单", "行政办公"}, {"a31", "缴费通知", "行政办公"},
            {"a52", "收费账单", "行政办公"}, {"a75", "退费账单", "行政办公"},
            {"a7", "校车安全", "校车"}, {"a13", "校车安全", "校车"}, {"a62", "申请加油", "校车"},
            {"a63", "申请归还", "校车"},
            {"a47", "党建", "党建"}, {"a48", "党建", "党建"}, {"a49", "党建", "党建"}, {"a50", "党建", "党建"},
            {"a51", "党建", "党建"},
    };

    public TeacherHomeEndpoints() {
        // Every code MenuNavigator.handleMenuClick opens for a teacher, named after the screen it opens; a menu's id is
        // its group's place (from 1) times 100 plus its place in the group (作业 101, 通知 201).
        List<String> groups = new ArrayList<>();
        for (String[] row : TEACHER_MENUS) {
            if (!groups.contains(row[2])) groups.add(row[2]);
            int id = (groups.indexOf(row[2]) + 1) * 100 + (int) menus.stream().filter(m -> m.group.equals(row[2])).count() + 1;
            menus.add(new Menu(id, row[2], row[1], row[0]));
        }
        // id 1, notice 1 of TeacherFunctionEndpoints: 去处理 opens its details
        addBacklog(SchoolData.TEACHER_ID, "通知确认：禁止体罚幼儿的通知", "请在周五前确认已阅读", "zxjy://teacher_news");
        addBacklog(SchoolData.TEACHER_ID, "请假审批：王小雨", "王小雨妈妈提交了请假申请", "https://service.campus.example/approval/1");
        addNews("六一儿童节活动通知", "园所新闻", "六一当天上午举行亲子游园会", "2026-05-28 09:00:00");
        addNews("春季传染病预防", "家园共育", "请家长注意孩子的手部卫生", "2026-04-02 10:30:00");
        addNews("新学期开学安排", "园所新闻", "九月一日正式开学", "2026-08-25 08:00:00");
        addLook(5001, "王小雨", "阅读习惯观察", 3, "张园长");
        addLook(5002, "王小乐", "户外活动记录", 2, "张园长");
        addNote(SchoolData.PARENT_ID, "王芳", SchoolData.TEACHER_ID, "小雨今天有点咳嗽", "请老师多让她喝水");
        addNote(SchoolData.TEACHER_ID, "李明", SchoolData.PARENT_ID, "小雨今天午睡很好", "下午画了一幅画");
        addNote(SchoolData.TEACHER_ID, "李明", SchoolData.PARENT_ID, "小乐学会了系鞋带", "在家也请多鼓励");
        addResourceGroup("教案", 1, "小班教案", "中班教案");
        addResourceGroup("课件", 2, "绘本课件");
        addResource("小班教案", "认识颜色", "小班美术活动教案", 1);
        addResource("小班教案", "我爱洗手", "小班健康活动教案", 2);
        addResource("中班教案", "数字宝宝", "中班数学活动教案", 1);
        addResource("绘本课件", "好饿的毛毛虫", "绘本阅读课件", 3);
    }

    /** A notice or news item (NewAfficheBean) of a category. */
    public Map<String, Object> addNews(String name, String category, String introduction, String releaseTime) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", String.valueOf(news.size() + 1));
        item.put("name", name);
        item.put("category", category);
        item.put("url", "https://openapi.school-app.example/news/" + (news.size() + 1));
        item.put("pic", "https://img.campus.example/news/" + (news.size() + 1) + ".png");
        item.put("schoolName", "阳光幼儿园");
        item.put("introduction", introduction);
        item.put("releaseTime", releaseTime);
        news.add(0, item);
        return item;
    }

    /** A child's record recommended to the teachers (LooKListDataInfoData). */
    public Map<String, Object> addLook(int stuId, String stuName, String templateName, int quality, String recommUserName) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", looks.size() + 1);
        item.put("stuId", stuId);
        item.put("schoolId", SchoolData.SCHOOL_ID);
        item.put("classId", SchoolData.CLASS_ID);
        item.put("stuName", stuName);
        item.put("className", "向日葵班");
        item.put("templateName", templateName);
        item.put("quality", quality);
        item.put("qualityFromUserName", "李明");
        item.put("recommUserName", recommUserName);
        item.put("recommTime", LocalDate.now().toString());
        looks.add(0, item);
        return item;
    }

    /** A home-school note from one user to another (NoteListDataInfoItem). */
    public Map<String, Object> addNote(int fromUserId, String fromName, int toUserId, String title, String content) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", notes.stream().mapToInt(n -> (int) n.get("id")).max().orElse(0) + 1);
        item.put("createPeople", fromUserId);
        item.put("createName", fromName);
        item.put("title", title);
        item.put("content", content);
        item.put("photoUrl", "");
        item.put("notifyPeopleId", String.valueOf(toUserId));
        item.put("createDate", LocalDate.now() + " 16:00:00");
        notes.add(0, item);
        return item;
    }

    /** A resource type with its sub-types (ResourceTypeListDataGroup); a sub-type's id is its name. */
    private void addResourceGroup(String name, int type, String... children) {
        List<Map<String, Object>> child = new ArrayList<>();
        for (String standName : children) {
            child.add(new LinkedHashMap<>(Map.of("id", standName, "standName", standName)));
        }
        resourceGroups.add(new LinkedHashMap<>(Map.of("name", name, "type", type, "child", child)));
    }

    /** A resource (ResourceListDataInfo) under a sub-type, with one file of the type (1 pdf, 2 word, 3 xlsx; its fileList at register). */
    private void addResource(String childId, String standName, String summary, int fileType) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", 1 + resources.values().stream().mapToInt(List::size).sum());
        item.put("standName", standName);
        item.put("summary", summary);
        item.put("readNum", 0);
        item.put("downloadNum", 0);
        item.put("schoolId", SchoolData.SCHOOL_ID);
        item.put("fileType", fileType);
        resources.computeIfAbsent(childId, id -> new ArrayList<>()).add(item);
    }

    /** The page the request asks for (numName from 1, sizeName a page), through the server's paging. */
    static <T> List<T> page(List<T> all, Request request, String numName, String sizeName) {
        return SchoolServer.page(all, request.intParam(numName, 1), request.intParam(sizeName, 10));
    }

    /** pageNum, pageSize, name (a part of it; empty gives all) -> NewsListData: notices and the categories. */
    private Object affiche(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        String name = request.param("name", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : news) {
            if (((String) item.get("name")).contains(name)) found.add(item);
        }
        List<Map<String, Object>> referrals = new ArrayList<>();
        for (String category : newsCategories) referrals.add(Map.of("name", category, "url", ""));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("activity", page(found, request, "pageNum", "pageSize"));
        answer.put("referrals", referrals);
        return SchoolServer.ok(answer);
    }

    /** pageNum, pageSize -> LooKListData: the records recommended to the teacher. */
    private Object recommendList(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        if (!account.isTeacher()) return SchoolServer.status(500, "无权限", null);
        return SchoolServer.ok(Map.of("list", page(looks, request, "pageNum", "pageSize")));
    }

    /** schoolId -> SchoolClassData: the classes the caller has in that school. */
    private Object loginClasses(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        String schoolId = request.param("schoolId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (SchoolData.SchoolClass schoolClass : data.classesOf(account)) {
            if (schoolId.isEmpty() || schoolId.equals(String.valueOf(schoolClass.schoolId))) {
                list.add(Map.of("id", schoolClass.id, "className", schoolClass.name, "icon", ""));
            }
        }
        return SchoolServer.ok(list);
    }

    /** type (2 received, 1 sent), Pages, pageSize -> MessageListData: the caller's notices (TeacherFunctionEndpoints', which 新建通知 adds to). */
    private Object messageList(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        boolean received = "2".equals(request.param("type", "2"));
        TeacherFunctionEndpoints notices = TeacherFunctionEndpoints.of(server);
        List<Map<String, Object>> found = new ArrayList<>();
        for (TeacherFunctionEndpoints.Notice notice : notices.notices) {
            if (received ? receives(data, account, notice) : notice.createid == account.userId) {
                found.add(notices.noticeRow(data, notice, account.userId));
            }
        }
        return SchoolServer.ok(Map.of("list", page(found, request, "Pages", "pageSize")));
    }

    /** Whether a notice of someone else was sent to a class of the account (its own or its children's) or to its department. */
    static boolean receives(SchoolData data, Account account, TeacherFunctionEndpoints.Notice notice) {
        if (notice.createid == account.userId) return false;
        for (SchoolData.SchoolClass schoolClass : data.classesOf(account)) {
            if (notice.classIds.contains(schoolClass.id)) return true;
        }
        for (Object[] person : STAFF) {
            if ((int) person[0] == account.userId && notice.classIds.contains((Integer) person[2])) return true;
        }
        return false;
    }

    /** Who a notice reaches: the accounts that receive it and the staff of its departments, its sender left out. */
    static java.util.Set<Integer> recipients(SchoolData data, TeacherFunctionEndpoints.Notice notice) {
        java.util.Set<Integer> ids = new java.util.LinkedHashSet<>();
        for (Account account : data.accounts.values()) {
            if (receives(data, account, notice)) ids.add(account.userId);
        }
        for (Object[] person : STAFF) {
            if ((int) person[0] != notice.createid && notice.classIds.contains((Integer) person[2])) ids.add((int) person[0]);
        }
        return ids;
    }

    /** type (1 received, 2 sent), pageNum, pageSize -> NoteListData: the caller's notes. */
    private Object noteList(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        boolean received = "1".equals(request.param("type", "1"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : notes) {
            boolean mine = received
                    ? item.get("notifyPeopleId").equals(String.valueOf(account.userId))
                    : (int) item.get("createPeople") == account.userId;
            if (mine) found.add(item);
        }
        return SchoolServer.ok(Map.of("records", page(found, request, "pageNum", "pageSize")));
    }

    /** id -> the caller's own note is deleted. */
    private Object deleteNote(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        String id = request.param("id", "");
        for (Map<String, Object> item : notes) {
            if (String.valueOf(item.get("id")).equals(id)) {
                if ((int) item.get("createPeople") != account.userId) return SchoolServer.status(500, "只能删除自己发出的笔记", null);
                notes.remove(item);
                return SchoolServer.ok(null);
            }
        }
        return SchoolServer.status(500, "笔记不存在", null);
    }

    /** -> ResourceTypeListData: the resource types with their sub-types. */
    private Object resourceTypes(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        return SchoolServer.ok(resourceGroups);
    }

    /** parentId (a sub-type) -> ResourceListData: its resources. */
    private Object resourceList(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        return SchoolServer.ok(resources.getOrDefault(request.param("parentId", ""), List.of()));
    }

    /** The file name of a resource's file (id.extension). */
    private static String fileName(Map<String, Object> item) {
        return item.get("id") + "." + TeacherFunctionEndpoints.FILE_EXTENSIONS[(Integer) item.get("fileType")];
    }

    /** name (resource id.extension) -> the resource's file, made from its name and summary. */
    private Object resourceFile(String name) {
        for (List<Map<String, Object>> list : resources.values()) {
            for (Map<String, Object> item : list) {
                if (name.equals(fileName(item))) return TeacherFunctionEndpoints.file((Integer) item.get("fileType"), item.get("standName"), item.get("summary"), item.get("summary"));
            }
        }
        return new Reply(404, "text/plain", new byte[0]);
    }

    @Override
    public void register(SchoolServer s) {
        current = this;
        server = s;
        SchoolData data = s.data;
        for (Map<String, Object> item : news) item.put("pic", s.picture((String) item.get("pic")));
        resources.values().forEach(list -> list.forEach(item -> item.put("fileList", List.of(Map.of("fileType", item.get("fileType"),
                "fileUrl", s.url(PARK, "/files/resource/" + fileName(item)))))));
        profiles = data.profiles;
        for (String host : new String[]{OPEN_API, GATEWAY}) {
            s.handle(host, "GET", "/api/yey/HomePage/myMenu", request -> myMenu(data, request));
            s.handle(host, "POST", "/api/yey/HomePage/updateMenu", request -> updateMenu(data, request));
        }
        s.handle(OPEN_API, "GET", "/api/yey/HomePage/workBench", request -> workBench(data, request));
        s.handle(SERVICE, "GET", "/park/schedule/app/calendar/getScheduleData", request -> scheduleDays(data, request));
        s.handle(SERVICE, "GET", "/park/schedule/app/calendar/detail", request -> scheduleDetail(data, request));
        s.handle(SERVICE, "POST", "/park/schedule/calendar", request -> addSchedule(data, request));
        s.handle(SERVICE, "POST", "/park/schedule/app/updateCalendar", request -> updateSchedule(data, request));
        for (String host : new String[]{SERVICE, OPEN_API}) {
            s.handle(host, "GET", "/messageCenter/notify/getNotifyList", request -> backlogList(data, request));
        }
        for (String host : new String[]{OPEN_API, GATEWAY}) {
            s.handle(host, "GET", "/api/yey/HomePage/affiche", request -> affiche(data, request));
        }
        s.handle(OPEN_API, "GET", "/api/yey/baseClass/getLoginClass", request -> loginClasses(data, request));
        s.handle(OPEN_API, "POST", "/api/yey/nmessage/readUnreadPager", request -> messageList(data, request));
        s.handle(OPEN_API, "GET", "/dynamic/experience/receiveAndRelease", request -> noteList(data, request));
        s.handle(OPEN_API, "POST", "/dynamic/experience/delete", request -> deleteNote(data, request));
        s.handle(PARK, "GET", "/park/bj/recommendList", request -> recommendList(data, request));
        s.handle(PARK, "GET", "/standard/new/classifytree2", request -> resourceTypes(data, request));
        s.handle(PARK, "GET", "/standard/new/classifyandfiletree", request -> resourceList(data, request));
        s.handle(PARK, "GET", "/files/resource/{name}", request -> resourceFile(request.pathParams.get("name")));
        s.handle(GATEWAY, "POST", "/api/login/park/acount/updatePasswordByOldPass", request -> changePassword(data, request));
        s.handle(GATEWAY, "POST", "/api/login/park/login/updatePasswordByCode", request -> resetPassword(data, request));
        s.handle(GATEWAY, "GET", "/api/user/park/emp/checkNameCreNo", request -> checkIdentity(data, request));
        s.handle(GATEWAY, "GET", "/api/user/park/dept/getOrganizationTree2", request -> organizationTree(data, request));
        s.handle(SERVICE, "GET", "/park/php/getRole", request -> staffByRole(data, request));
        s.handle(GATEWAY, "POST", "/api/user/park/park/anon/updatePassword", request -> setPassword(data, request));
        s.handle(GATEWAY, "GET", "/api/yey/baseClass/getLoginClass", request -> loginClasses(data, request));
        s.handle(GATEWAY, "POST", "/api/login/park/acount/updateUserInfo", s.signedIn(request -> updateProfile(data, request)));
        SchoolServer.Handler signedUpload = s.signedIn(request -> upload(s, request));
        // The add recipe page (AddSchoolRecipeActivity) sends its pictures with a JSESSIONID cookie in place of a token.
        s.handle(GATEWAY, "POST", "/file/upload", request -> request.header("cookie") != null && request.header("cookie").startsWith("JSESSIONID=")
                ? upload(s, request) : signedUpload.answer(request));
        s.handle(GATEWAY, "POST", "/api/yey/hardWare/getTeacher", s.signedIn(request -> bindFace(data, request)));
        s.handle(LoginEndpoints.FAMILY, "POST", "/api/yey/file/upload", s.signedIn(request -> upload(s, request)));
    }

    /** The instance the last started server registered (for tests to read what was saved). */
    public static TeacherHomeEndpoints current;
    /** A teacher's profile as last saved (headPic, userSignature, sex, mobilePhone, loginName), by user id. */
    public Map<Integer, Map<String, String>> profiles;
    private SchoolServer server;
    /** The files stored by the upload service, by the address it answered. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();

    private Object updateProfile(SchoolData data, Request request) {
        if (request.param("loginName", "").isEmpty()) return SchoolServer.status(500, "姓名不能为空", null);
        Map<String, String> profile = new LinkedHashMap<>();
        for (String key : new String[]{"headPic", "userSignature", "sex", "mobilePhone", "loginName"}) {
            profile.put(key, request.param(key, ""));
        }
        profiles.put(data.caller(request).userId, profile);
        return SchoolServer.ok(null);
    }

    /** The face photo of each account, as the face ID page last saved it. */
    public final Map<Integer, String> faces = new LinkedHashMap<>();

    /** userId, schoolId, url -> the photo kept as the face of the caller's own account, in a school it teaches at. */
    private Object bindFace(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (request.intParam("userId", 0) != account.userId) return SchoolServer.status(500, "只能录入本人的人脸", null);
        int schoolId = request.intParam("schoolId", 0);
        if (account.classIds.stream().noneMatch(id -> data.classes.get(id).schoolId == schoolId)) return SchoolServer.status(500, "不是本校老师", null);
        if (request.param("url", "").isEmpty()) return SchoolServer.status(500, "请上传人脸照片", null);
        faces.put(account.userId, request.param("url", ""));
        return SchoolServer.ok(null);
    }

    /** multipart "files" -> UpLoadImgBean: one address per file part (on this server, answering the file), each file kept under it. */
    private Object upload(SchoolServer s, Request request) {
        String type = request.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) return SchoolServer.status(500, "没有文件", null);
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        List<Map<String, Object>> stored = new ArrayList<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int name = part.indexOf("filename=\"");
            int start = part.indexOf("\r\n\r\n");
            if (name < 0 || start < 0 || !part.endsWith("\r\n")) continue;
            String fileName = new String(part.substring(name + 10, part.indexOf('"', name + 10)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] bytes = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String url = s.picture("https://files.campus.example/upload/" + (uploads.size() + 1) + ".jpg", bytes);
            uploads.put(url, bytes);
            stored.add(new LinkedHashMap<>(Map.of("url", url, "fileName", fileName)));
        }
        if (stored.isEmpty()) return SchoolServer.status(500, "没有文件", null);
        return SchoolServer.ok(stored);
    }

    /** A backlog item for the user (BackLogBean). */
    public Map<String, Object> addBacklog(int userId, String title, String content, String url) {
        List<Map<String, Object>> list = backlogs.computeIfAbsent(userId, id -> new ArrayList<>());
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", 1 + backlogs.values().stream().mapToInt(List::size).sum());
        item.put("readAudit", 0);
        item.put("messageTitle", title);
        item.put("messageContent", content);
        item.put("messageUrl", url);
        item.put("createDate", LocalDate.now() + " 08:00:00");
        item.put("messageType", "1");
        list.add(0, item);
        return item;
    }

    /** pageNum, pageSize, title (a part of it; empty gives all) -> BackLogListBean: the caller's items. */
    private Object backlogList(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        String title = request.param("title", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : backlogs.getOrDefault(account.userId, List.of())) {
            if (((String) item.get("messageTitle")).contains(title)) found.add(item);
        }
        return SchoolServer.okPage(found, request.intParam("pageNum", 1), request.intParam("pageSize", 10));
    }

    /** mobilePhone, password (new, md5), code (the SMS code last sent, used up) -> ResultBean. */
    private Object resetPassword(SchoolData data, Request request) {
        String phone = request.param("mobilePhone", "");
        Account account = data.accountByPhone(phone);
        if (account == null) return SchoolServer.status(500, "账号不存在", null);
        if (!data.checkSmsCode(phone, request.param("code"))) return SchoolServer.status(500, "验证码错误", null);
        String password = request.param("password", "");
        if (password.isEmpty()) return SchoolServer.status(500, "请输入新密码", null);
        data.useSmsCode(phone);
        data.setPasswordHash(account, password);
        return SchoolServer.ok(null);
    }

    /** The school's staff besides the seed teacher: user id, name, department (教学部 10, 后勤部 11), role. */
    static final Object[][] STAFF = {
            {SchoolData.TEACHER_ID, "李明", 10, "教师"},
            {3002, "张园长", 10, "园长"},
            {3003, "陈老师", 10, "教师"},
            {3004, "刘阿姨", 11, "保育员"},
    };

    static String staffName(SchoolData data, int userId) {
        for (Object[] person : STAFF) {
            if ((int) person[0] == userId) return (String) person[1];
        }
        Account account = data.accounts.get(userId);
        return account == null ? "" : account.name;
    }

    /** -> LinkDeptBean: the school and its departments (type 2) and their people (type 1), as a tree. */
    private Object organizationTree(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        List<Map<String, Object>> departments = new ArrayList<>();
        String[][] names = {{"10", "教学部"}, {"11", "后勤部"}};
        for (String[] department : names) {
            int id = Integer.parseInt(department[0]);
            List<Map<String, Object>> people = new ArrayList<>();
            for (Object[] person : STAFF) {
                if ((int) person[2] != id) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", person[0]);
                item.put("name", person[1]);
                item.put("type", 1);
                item.put("departmentId", id);
                item.put("departmentName", department[1]);
                item.put("rolename", person[3]);
                item.put("emplId", person[0]);
                people.add(item);
            }
            departments.add(new LinkedHashMap<>(Map.of("id", id, "name", department[1], "type", 2, "deptPid", 1,
                    "emcount", people.size(), "children", people)));
        }
        return SchoolServer.ok(List.of(new LinkedHashMap<>(Map.of("id", 1, "name", "阳光幼儿园", "type", 2, "deptPid", 0,
                "emcount", STAFF.length, "children", departments))));
    }

    /** schoolId -> SchedulePersonByPostBean: the staff grouped by role (roleNum people, num of them ticked: none). */
    private Object staffByRole(SchoolData data, Request request) {
        if (data.caller(request) == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        Map<String, List<Map<String, Object>>> roles = new LinkedHashMap<>();
        for (Object[] person : STAFF) {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", person[0]);
            user.put("empId", person[0]);
            user.put("loginName", person[1]);
            user.put("deptId", person[2]);
            roles.computeIfAbsent((String) person[3], role -> new ArrayList<>()).add(user);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        roles.forEach((role, users) -> list.add(new LinkedHashMap<>(Map.of("roleId", list.size() + 1, "roleName", role,
                "num", 0, "roleNum", users.size(), "schoolId", SchoolData.SCHOOL_ID, "tusers", users))));
        return SchoolServer.ok(list);
    }

    /** phone, name, creNo (identity card number) -> ResultBean: whether they are the account holder's. */
    private Object checkIdentity(SchoolData data, Request request) {
        Account account = data.accountByPhone(request.param("phone", ""));
        if (account == null) return SchoolServer.status(500, "账号不存在", null);
        String creNo = identityNumbers.get(account.userId);
        if (!account.name.equals(request.param("name", "").trim()) || creNo == null
                || !creNo.equalsIgnoreCase(request.param("creNo", "").trim())) {
            return SchoolServer.status(500, "姓名或证件号码不正确", null);
        }
        verified.add(account.userId);
        return SchoolServer.ok(null);
    }

    /** mobilePhone, password (md5) -> ResultBean: the password of an account whose holder was just verified. */
    private Object setPassword(SchoolData data, Request request) {
        Account account = data.accountByPhone(request.param("mobilePhone", ""));
        if (account == null) return SchoolServer.status(500, "账号不存在", null);
        if (!verified.remove(account.userId)) return SchoolServer.status(500, "请先完成身份验证", null);
        String password = request.param("password", "");
        if (password.isEmpty()) return SchoolServer.status(500, "请输入密码", null);
        data.setPasswordHash(account, password);
        return SchoolServer.ok(null);
    }

    /** mobilePhone, password (old, md5), newPassword (md5) -> ResultBean. */
    private Object changePassword(SchoolData data, Request request) {
        Account account = data.accountByPhone(request.param("mobilePhone", ""));
        if (account == null) return SchoolServer.status(500, "账号不存在", null);
        if (!data.passwordHash(account).equalsIgnoreCase(request.param("password", ""))) {
            return SchoolServer.status(500, "原密码错误", null);
        }
        String newPassword = request.param("newPassword", "");
        if (newPassword.isEmpty()) return SchoolServer.status(500, "请输入新密码", null);
        data.setPasswordHash(account, newPassword);
        return SchoolServer.ok(null);
    }

    private List<Integer> myMenuIds(Account account) {
        return myMenus.computeIfAbsent(account.userId, id -> new ArrayList<>(List.of(101, 201)));
    }

    private static Map<String, Object> menuBean(Menu menu) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", menu.id);
        item.put("status", 1);
        item.put("name", menu.name);
        item.put("url", menu.url);
        item.put("menuUrl", menu.url);
        item.put("photoUrl", "");
        return item;
    }

    private Menu menu(int id) {
        for (Menu menu : menus) {
            if (menu.id == id) return menu;
        }
        return null;
    }

    private List<Map<String, Object>> myMenuBeans(Account account) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : myMenuIds(account)) list.add(menuBean(menu(id)));
        return list;
    }

    /** -> MoreMenuListBean / MenuListData: the caller's menus, and the whole catalogue by group (the screens hide the caller's). */
    private Object myMenu(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Menu menu : menus) {
            groups.computeIfAbsent(menu.group, g -> new ArrayList<>()).add(menuBean(menu));
        }
        List<Map<String, Object>> otherMenu = new ArrayList<>();
        groups.forEach((title, list) -> {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("title", title);
            group.put("data", list);
            otherMenu.add(group);
        });
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("myMenu", myMenuBeans(account));
        answer.put("otherMenu", otherMenu);
        return SchoolServer.ok(answer);
    }

    /** appList (repeated form field, menu ids in order) -> the caller's menus become these. */
    private Object updateMenu(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        List<Integer> ids = new ArrayList<>();
        for (String value : repeatedFormField(request, "appList")) {
            int id = Integer.parseInt(value.trim());
            if (menu(id) == null) return SchoolServer.status(500, "应用不存在", null);
            if (!ids.contains(id)) ids.add(id);
        }
        myMenus.put(account.userId, ids);
        return SchoolServer.ok(null);
    }

    /** -> WorkData: this week's schedule days, the caller's menus and message counts. */
    private Object workBench(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String day = today.plusDays(i).toString();
            List<Map<String, Object>> dtos = new ArrayList<>();
            for (Schedule schedule : schedulesOf(account, day)) {
                Map<String, Object> dto = new LinkedHashMap<>();
                dto.put("scheduleName", schedule.title);
                dto.put("scheduleContent", schedule.scheduleContent);
                dto.put("site", schedule.site);
                dto.put("scheduleType", schedule.scheduleType);
                dto.put("startTime", schedule.start);
                dto.put("endTime", schedule.end);
                dtos.add(dto);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("isHave", dtos.isEmpty() ? 0 : 1);
            item.put("days", day);
            item.put("scheduleDTOList", dtos);
            days.add(item);
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("total", 0);
        message.put("systemMessage", 0);
        message.put("notifyMessage", TeacherFunctionEndpoints.of(server).notices.stream()
                .filter(notice -> receives(data, account, notice) && !notice.readers.contains(account.userId)).count());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("schedule", days);
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Map<String, Object> item : news) {
            if (banners.size() < 3) banners.add(Map.of("id", item.get("id"), "name", item.get("name"), "pic", item.get("pic"), "url", item.get("url")));
        }
        answer.put("newAffiche", news);
        answer.put("myMenu", myMenuBeans(account));
        answer.put("viewpager", banners);
        answer.put("commission", backlogs.getOrDefault(account.userId, List.of()));
        answer.put("message", message);
        return SchoolServer.ok(answer);
    }

    /** The schedules on the day that the account published or takes part in. */
    private List<Schedule> schedulesOf(Account account, String day) {
        List<Schedule> list = new ArrayList<>();
        for (Schedule schedule : schedules) {
            if (schedule.date.equals(day)
                    && (schedule.publishUserId == account.userId || schedule.userList.contains(account.userId))) {
                list.add(schedule);
            }
        }
        return list;
    }

    /** start, end (yyyy-MM-dd), userType -> ScheduleMonthDataByTimesBean: each day, whether it has a schedule. */
    private Object scheduleDays(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        LocalDate start = LocalDate.parse(day(request.param("start", "")));
        LocalDate end = LocalDate.parse(day(request.param("end", "")));
        if (end.isBefore(start)) return SchoolServer.status(500, "结束日期不能早于开始日期", null);
        List<Map<String, Object>> days = new ArrayList<>();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("days", d.toString());
            item.put("isHave", schedulesOf(account, d.toString()).isEmpty() ? 0 : 1);
            days.add(item);
        }
        return SchoolServer.ok(days);
    }

    /** date (yyyy-MM-dd) -> ScheduleDayMessgeBean: the caller's schedules on that day. */
    private Object scheduleDetail(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Schedule schedule : schedulesOf(account, day(request.param("date", "")))) {
            list.add(scheduleBean(data, schedule));
        }
        return SchoolServer.ok(list);
    }

    private static Map<String, Object> scheduleBean(SchoolData data, Schedule schedule) {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int userId : schedule.userList) {
            ids.add(String.valueOf(userId));
            names.add(staffName(data, userId));
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", schedule.id);
        item.put("title", schedule.title);
        item.put("scheduleContent", schedule.scheduleContent);
        item.put("scheduleType", schedule.scheduleType);
        item.put("site", schedule.site);
        item.put("start", schedule.start);
        item.put("end", schedule.end);
        item.put("scope", schedule.scope);
        item.put("isRemind", schedule.isRemind);
        item.put("publishUserId", schedule.publishUserId);
        item.put("publishUserName", schedule.publishUserName);
        item.put("partUserId", String.join(",", ids));
        item.put("partUserName", String.join(",", names));
        String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        item.put("scheduleStatus", now.compareTo(schedule.start) < 0 ? 1 : now.compareTo(schedule.end) > 0 ? 2 : 0);
        item.put("status", 0);
        item.put("photoUrlList", new ArrayList<>());
        return item;
    }

    /** AddScheduleBean (JSON) -> a new schedule of the caller. */
    private Object addSchedule(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        Schedule schedule = new Schedule();
        String error = fill(schedule, request);
        if (error != null) return SchoolServer.status(500, error, null);
        schedule.id = nextScheduleId++;
        schedule.publishUserId = account.userId;
        schedule.publishUserName = account.name;
        schedules.add(schedule);
        return SchoolServer.ok(schedule.id);
    }

    /** AddScheduleBean (JSON) with the id of one of the caller's schedules -> that schedule changed. */
    private Object updateSchedule(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        int id = Integer.parseInt(request.param("id", "0"));
        for (Schedule schedule : schedules) {
            if (schedule.id == id && schedule.publishUserId == account.userId) {
                Schedule changed = new Schedule();
                String error = fill(changed, request);
                if (error != null) return SchoolServer.status(500, error, null);
                fill(schedule, request);
                return SchoolServer.ok(schedule.id);
            }
        }
        return SchoolServer.status(500, "日程不存在", null);
    }

    /** Copies the AddScheduleBean fields into the schedule; the reason it can't be kept, or null. */
    private static String fill(Schedule schedule, Request request) {
        schedule.title = request.param("title", "");
        schedule.start = request.param("start", "");
        schedule.end = request.param("end", "");
        schedule.date = request.param("date", day(schedule.start));
        schedule.scheduleContent = request.param("scheduleContent", "");
        schedule.scheduleType = request.param("scheduleType", "");
        schedule.site = request.param("site", "");
        schedule.scope = Integer.parseInt(request.param("scope", "0"));
        schedule.isRemind = Integer.parseInt(request.param("isRemind", "0"));
        schedule.userList = new ArrayList<>();
        String users = request.param("userList", "[]");
        for (String userId : users.replaceAll("[\\[\\]\\s\"]", "").split(",")) {
            if (!userId.isEmpty()) schedule.userList.add((int) Double.parseDouble(userId));
        }
        if (schedule.title.isEmpty()) return "请输入日程标题";
        if (schedule.start.isEmpty() || schedule.end.isEmpty()) return "请选择日程时间";
        if (schedule.end.compareTo(schedule.start) < 0) return "结束时间不能早于开始时间";
        return null;
    }

    /** The yyyy-MM-dd day of a date or date-time text (the app also sends "2027-1-5"). */
    private static String day(String text) {
        String day = text.split(" ")[0];
        return day.isEmpty() ? day : LocalDate.parse(day, java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d")).toString();
    }

    /** Every value of a form field sent more than once (Request.form keeps the last one only). */
    private static List<String> repeatedFormField(Request request, String name) {
        List<String> values = new ArrayList<>();
        String body = new String(request.body, StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8).equals(name)) {
                values.add(URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }
}
