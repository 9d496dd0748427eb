/*
 * Part of the stand-in for the app's school servers: what the common Compose screens
 * call: the school's cameras and the live-view token (school video), the principal's mailbox
 * (letters received and sent, by type), and the contacts behind the contact search (a child's class
 * teachers; a teacher's pupils). Paths and fields are those of YeyApi (openapi.school-app.example):
 * SchoolVideoListData/SchoolVideo, SchoolVideoTokenData, EmailListData/EmailListDataInfoItem,
 * SearchContactsData/SearchContactsDataInfo, StudentData/Student; the school recipe of a weekday (MealsData,
 * RecipeDetailsData, RecipeImgData): breakfast and lunch from Monday to Friday, none at the weekend, and the meal
 * pictures teachers upload; a teacher's attendance calendar (TeacherAttendanceData, TeacherAttendanceInfoData on the
 * gateway): the days of a month from SchoolBusEndpoints' clock-ins (the codes TeacherAttendanceDataInfo reads); the class circle (DynamicListData, DynamicLikeData, DynamicUserCoverData):
 * the dynamics of the caller's classes or of one user, newest first, paged after the last id seen, liked and unliked,
 * posted and deleted; the teachers' shared experiences (ExperienceListData, type 2 of the integrated circle list):
 * a school's experiences newest first, liked (an awesome record each) and unliked, commented, and deleted by their
 * author (other circle posts are CircleEndpoints'). The records start from a small seed and every answer is computed from them and the
 * request.
 */
package schoolserver;

import schoolserver.SchoolData.Account;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CommonScreenEndpoints implements Endpoints {

    /** A school camera: status 1 online, 0 offline. */
    public static final class Camera {
        public final int id;
        public final int schoolId;
        public final String deviceId;
        public final int channelNo;
        public final String name;
        public int status;

        Camera(int id, int schoolId, String deviceId, int channelNo, String name, int status) {
            this.id = id;
            this.schoolId = schoolId;
            this.deviceId = deviceId;
            this.channelNo = channelNo;
            this.name = name;
            this.status = status;
        }
    }

    /** A letter to or from the principal: mailType 1 complaint, 2 suggestion, 3 other. */
    public static final class Mail {
        public final int id;
        public final int fromUserId;
        public final int toUserId;
        public final int stuId;
        public final String mailType;
        public final String title;
        public final String content;
        public final String sendTime;

        Mail(int id, int fromUserId, int toUserId, int stuId, String mailType, String title, String content, String sendTime) {
            this.id = id;
            this.fromUserId = fromUserId;
            this.toUserId = toUserId;
            this.stuId = stuId;
            this.mailType = mailType;
            this.title = title;
            this.content = content;
            this.sendTime = sendTime;
        }
    }

    /** The instance the running server registered (PublicModuleEndpoints' send and read act on its letters). */
    public static CommonScreenEndpoints current;

    public final List<Camera> cameras = new ArrayList<>();
    public final List<Mail> mails = new ArrayList<>();
    /** The dishes of each meal (1 breakfast, 3 lunch) on a school day; the recipe id is R + weekday + meal. */
    public final Map<String, List<String>> dishes = new LinkedHashMap<>();
    /** The dishes teachers added (insertFood): day -> meal -> dish names. */
    public final Map<java.time.LocalDate, Map<String, List<String>>> addedDishes = new LinkedHashMap<>();
    /** The meals' dictionary (type 14, the codes MealsBean reads). */
    public final Map<String, String> mealNames = new TreeMap<>(Map.of("1", "早餐", "2", "加餐", "3", "午餐", "4", "午点", "5", "晚餐", "6", "晚点"));
    /** Meal pictures by recipe id and meal. */
    public final Map<String, String> pictures = new LinkedHashMap<>();

    /** A class-circle dynamic; likes are the user ids that liked it. */
    public static final class Dynamic {
        public final int id;
        public final int userId;
        public final List<Integer> classIds;
        public final String content;
        public final String createTime;
        public final List<Integer> likes = new ArrayList<>();
        public boolean deleted;

        Dynamic(int id, int userId, List<Integer> classIds, String content, String createTime) {
            this.id = id;
            this.userId = userId;
            this.classIds = classIds;
            this.content = content;
            this.createTime = createTime;
        }
    }

    /** Newest last. */
    public final List<Dynamic> dynamics = new ArrayList<>();

    /** A shared experience of a school's teacher; likes map awesome ids to the user who liked. */
    public static final class Experience {
        public final int id;
        public final int schoolId;
        public final int authorId;
        public final String authorName;
        public final String title;
        public final String summary;
        public final String createTime;
        public final Map<String, Integer> likes = new LinkedHashMap<>();
        public final List<String> comments = new ArrayList<>();
        public boolean deleted;

        Experience(int id, int schoolId, int authorId, String authorName, String title, String summary, String createTime) {
            this.id = id;
            this.schoolId = schoolId;
            this.authorId = authorId;
            this.authorName = authorName;
            this.title = title;
            this.summary = summary;
            this.createTime = createTime;
        }
    }

    /** Newest last. */
    public final List<Experience> experiences = new ArrayList<>();
    private int awesomeIds;

    public CommonScreenEndpoints() {
        cameras.add(new Camera(1, 1001, "D10010001", 1, "大门", 1));
        cameras.add(new Camera(2, 1001, "D10010001", 2, "向日葵班教室", 1));
        cameras.add(new Camera(3, 1001, "D10010002", 1, "操场", 0));
        mails.add(new Mail(1, 4001, 3001, 5001, "2", "午睡时间", "希望午睡时间能再长一点。", "2026-12-01 09:30:00"));
        mails.add(new Mail(2, 4001, 3001, 5002, "1", "校车晚点", "这周校车两次晚到二十分钟。", "2026-12-03 17:45:00"));
        mails.add(new Mail(3, 4001, 3001, 5001, "3", "家长开放日", "开放日能否安排在周末？", "2026-12-05 08:10:00"));
        mails.add(new Mail(4, 3001, 4001, 5001, "3", "回复：家长开放日", "开放日定在周六上午。", "2026-12-06 10:00:00"));
        dishes.put("1", List.of("小米粥", "鸡蛋", "花卷"));
        dishes.put("3", List.of("番茄炒蛋", "青菜", "米饭"));
        dynamics.add(new Dynamic(9001, 4001, List.of(2001), "孩子回家讲了恐龙的故事", "2026-12-08 19:30:00"));
        dynamics.add(new Dynamic(9002, 3001, List.of(2001), "今天的手工课做了纸风车", "2026-12-10 10:00:00"));
        experiences.add(new Experience(7201, 1001, 3002, "张老师", "午睡前的安抚", "午睡前讲一个短故事，孩子更快安静下来。", "2026-12-02 13:00:00"));
        experiences.add(new Experience(7202, 1001, 3001, "李明", "雨天的室内游戏", "用纸杯搭塔，孩子们轮流数数。", "2026-12-09 16:20:00"));
    }

    @Override
    public void register(SchoolServer s) {
        current = this;
        SchoolData data = s.data;
        String api = LoginEndpoints.OPEN_API;
        s.handle(api, "GET", "/api/yey/videoInfo/getAccessToken", request -> accessToken(data, request));
        s.handle(api, "POST", "/api/yey/videoInfo/getVideoList", request -> videoList(data, request));
        s.handle(api, "GET", "/api/yey/mail/getMyReceiveMailInfoV2", request -> mailPage(data, request, true));
        s.handle(api, "GET", "/api/yey/mail/getMySendMailInfoV2", request -> mailPage(data, request, false));
        s.handle(api, "GET", "/api/user/park/dept/classLinksByStuId", request -> classLinks(data, request));
        s.handle(api, "GET", "/api/yey/contact/persons", request -> contactPersons(data, request));
        s.handle(api, "GET", "/api/yey/pc/recipeInfo/meals", request -> recipeMeals(data, request));
        s.handle(api, "GET", "/api/yey/pc/recipeInfos", request -> recipeDishes(data, request));
        s.handle(api, "GET", "/api/yey/pc/recipe/picture", request -> recipePicture(s, request));
        s.handle(api, "POST", "/api/yey/pc/recipeInfo", request -> saveRecipePicture(data, request));
        s.handle(LoginEndpoints.GATEWAY, "POST", "/api/yey/class/insertFood", request -> insertFood(data, request));
        s.handle(LoginEndpoints.GATEWAY, "POST", "/api/yey/dictionary/selectByType", request -> mealTypes(request));
        s.handle(api, "GET", "/dynamic/content/search", request -> dynamicPage(data, request, false));
        s.handle(api, "GET", "/dynamic/content/searchMine", request -> dynamicPage(data, request, true));
        s.handle(api, "GET", "/dynamic/cover/getUserCover", request -> userCover(data, request));
        s.handle(api, "POST", "/dynamic/content/loveContent", request -> likeDynamic(data, request));
        s.handle(api, "POST", "/dynamic/content/save", request -> saveDynamic(data, request));
        s.handle(api, "POST", "/dynamic/content/deleteContent", request -> deleteDynamic(data, request));
        s.handle(api, "GET", "/api/yey/circles/integrated/show", request -> experiencePage(data, request));
        s.handle(api, "POST", "/api/yey/awesome/add", request -> likeExperience(data, request));
        s.handle(api, "POST", "/api/yey/awesome/cancel", request -> unlikeExperience(data, request));
        s.handle(api, "POST", "/api/yey/comment/add", request -> commentExperience(data, request));
        s.handle(api, "POST", "/api/yey/circles/delete", request -> deleteExperience(data, request));
        String gateway = LoginEndpoints.GATEWAY;
        s.handle(gateway, "POST", "/attendanceStatistics/teacherAttendance/selectMonthCalendarStatus", request -> attendanceMonth(s, data, request));
        s.handle(gateway, "GET", "/attendanceStatistics/teacherAttendance/leaveAndRepair", request -> attendanceDay(data, request));
    }

    /** The classes whose dynamics the account sees: a teacher's own, a parent's children's. */
    private static List<Integer> circleClasses(SchoolData data, Account account) {
        List<Integer> classIds = new ArrayList<>(account.classIds);
        for (SchoolData.Child child : data.childrenOf(account)) classIds.add(child.classId);
        return classIds;
    }

    private static Map<String, Object> userInfo(SchoolData data, int userId) {
        Account user = data.accounts.get(userId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", String.valueOf(userId));
        info.put("userName", user == null ? "" : user.name);
        info.put("userPhoto", "");
        return info;
    }

    private Map<String, Object> dynamicItem(SchoolData data, Account caller, Dynamic dynamic) {
        Map<String, Object> item = new LinkedHashMap<>(userInfo(data, dynamic.userId));
        Account author = data.accounts.get(dynamic.userId);
        item.put("id", String.valueOf(dynamic.id));
        item.put("content", dynamic.content);
        item.put("createTime", dynamic.createTime);
        item.put("userType", author != null && author.isTeacher() ? 0 : 1);
        item.put("classIds", dynamic.classIds.stream().map(String::valueOf).collect(java.util.stream.Collectors.joining(",")));
        item.put("loveNum", dynamic.likes.size());
        item.put("state", dynamic.likes.contains(caller.userId) ? 1 : 0);
        List<Map<String, Object>> loves = new ArrayList<>();
        for (int userId : dynamic.likes) loves.add(userInfo(data, userId));
        item.put("loveInfoList", loves);
        return item;
    }

    /** userId, size, id (the last id seen), classId: a page of dynamics, newest first; mine: only the user's own. */
    private Object dynamicPage(SchoolData data, Request request, boolean mine) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        int userId = intParam(request, "userId", -1);
        int after = intParam(request, "id", Integer.MAX_VALUE);
        int classId = intParam(request, "classId", -1);
        int size = Math.max(1, intParam(request, "size", 10));
        List<Integer> classIds = circleClasses(data, caller);
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = dynamics.size() - 1; i >= 0 && page.size() < size; i--) {
            Dynamic dynamic = dynamics.get(i);
            if (dynamic.deleted || dynamic.id >= after) continue;
            if (mine || userId > 0 ? dynamic.userId != (mine ? caller.userId : userId) : classId > 0
                    ? !dynamic.classIds.contains(classId) : dynamic.classIds.stream().noneMatch(classIds::contains)) continue;
            page.add(dynamicItem(data, caller, dynamic));
        }
        return SchoolServer.ok(page);
    }

    /** userId (empty: the caller): the user's circle cover. */
    private Object userCover(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Map<String, Object> cover = userInfo(data, intParam(request, "userId", caller.userId));
        cover.put("photoPath", "");
        return SchoolServer.ok(cover);
    }

    /** id, type (the caller's like state before the tap: 0 likes, 1 takes the like back): the likes after it. */
    private Object likeDynamic(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Dynamic dynamic = dynamics.stream().filter(d -> d.id == intParam(request, "id", -1) && !d.deleted).findFirst().orElse(null);
        if (dynamic == null) return SchoolServer.status(500, "动态已删除", null);
        dynamic.likes.remove(Integer.valueOf(caller.userId));
        if (intParam(request, "type", 0) == 0) dynamic.likes.add(caller.userId);
        List<Map<String, Object>> loves = new ArrayList<>();
        for (int userId : dynamic.likes) loves.add(userInfo(data, userId));
        return SchoolServer.ok(Map.of("loveInfo", loves));
    }

    /** content, photoPath, classIds: a new dynamic of the caller in those classes (the caller's own when none). */
    private Object saveDynamic(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        List<Integer> classIds = new ArrayList<>();
        for (String id : request.param("classIds", "").split(",")) {
            if (!id.isBlank()) classIds.add(Integer.parseInt(id.trim()));
        }
        if (classIds.isEmpty()) classIds.addAll(circleClasses(data, caller));
        int id = dynamics.stream().mapToInt(d -> d.id).max().orElse(9000) + 1;
        dynamics.add(new Dynamic(id, caller.userId, classIds, request.param("content", ""),
                java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
        return SchoolServer.ok(null);
    }

    /** id: the caller deletes their own dynamic. */
    private Object deleteDynamic(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Dynamic dynamic = dynamics.stream().filter(d -> d.id == intParam(request, "id", -1)).findFirst().orElse(null);
        if (dynamic == null || dynamic.userId != caller.userId) return SchoolServer.status(500, "不能删除这条动态", null);
        dynamic.deleted = true;
        return SchoolServer.ok(null);
    }

    /** type (2: experiences), schoolId (one of the caller's), pageNum: a page of ten of that school's experiences, newest first. */
    private Object experiencePage(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        // The Compose list (ExperienceListData, with its classList); the public module's list (no classList) is CircleEndpoints'.
        if (intParam(request, "type", 0) != 2 || request.param("classList") == null) return SchoolServer.PASS;
        int schoolId = intParam(request, "schoolId", -1);
        if (data.schoolsOf(caller).stream().noneMatch(school -> school.id == schoolId)) return SchoolServer.status(500, "不是本校用户", null);
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = experiences.size() - 1; i >= 0; i--) {
            Experience experience = experiences.get(i);
            if (experience.deleted || experience.schoolId != schoolId) continue;
            String awesomeId = experience.likes.entrySet().stream().filter(e -> e.getValue() == caller.userId)
                    .map(Map.Entry::getKey).findFirst().orElse("");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("circlesId", String.valueOf(experience.id));
            item.put("createTime", experience.createTime);
            item.put("createPepole", String.valueOf(experience.authorId));
            item.put("loginName", experience.authorName);
            item.put("headPic", "");
            item.put("title", experience.title);
            item.put("summary", experience.summary);
            item.put("thumbsUped", awesomeId.isEmpty() ? 0 : 1);
            item.put("circlesLike", experience.likes.size());
            item.put("commentNum", experience.comments.size());
            item.put("myAwesome", Map.of("awesomeId", awesomeId, "createPeople", String.valueOf(caller.userId),
                    "circlesId", String.valueOf(experience.id), "status", awesomeId.isEmpty() ? 0 : 1));
            found.add(item);
        }
        return SchoolServer.okPage(found, Math.max(1, intParam(request, "pageNum", 1)), 10);
    }

    private Experience experience(Request request) {
        return experiences.stream().filter(e -> e.id == intParam(request, "circlesId", -1) && !e.deleted).findFirst().orElse(null);
    }

    /** circlesId: the caller likes the experience (once). */
    private Object likeExperience(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Experience experience = experience(request);
        if (experience == null) return SchoolServer.PASS;
        if (experience.likes.containsValue(caller.userId)) return SchoolServer.status(500, "已经点过赞", null);
        experience.likes.put("A" + ++awesomeIds, caller.userId);
        return SchoolServer.ok(null);
    }

    /** circlesId, awesomeId, createPeople: the caller takes back their like. */
    private Object unlikeExperience(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Experience experience = experience(request);
        if (experience == null) return SchoolServer.PASS;
        Integer liker = experience.likes.get(request.param("awesomeId", ""));
        if (liker == null || liker != caller.userId) return SchoolServer.status(500, "没有这个赞", null);
        experience.likes.remove(request.param("awesomeId", ""));
        return SchoolServer.ok(null);
    }

    /** circlesId, content: a comment on the experience. */
    private Object commentExperience(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Experience experience = experience(request);
        if (experience == null) return SchoolServer.PASS;
        if (request.param("content", "").isEmpty()) return SchoolServer.status(500, "评论内容为空", null);
        experience.comments.add(request.param("content", ""));
        return SchoolServer.ok(null);
    }

    /** circlesId, createPeople (the author): the author deletes the experience. */
    private Object deleteExperience(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        Experience experience = experience(request);
        if (experience == null) return SchoolServer.PASS;
        if (!String.valueOf(experience.authorId).equals(request.param("createPeople", ""))) {
            return SchoolServer.status(500, "没有这条经验", null);
        }
        if (experience.authorId != caller.userId) return SchoolServer.status(500, "不能删除别人的经验", null);
        experience.deleted = true;
        return SchoolServer.ok(null);
    }

    /** teacherId, date (yyyy-MM-dd): the teacher's days of that month, 1st first, from the bus side's clock-ins (SchoolBusEndpoints'). */
    private Object attendanceMonth(SchoolServer s, SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Account teacher = data.accounts.get(intParam(request, "teacherId", -1));
        if (teacher == null || !teacher.isTeacher()) return SchoolServer.status(500, "没有这个老师", null);
        java.time.YearMonth month;
        try {
            month = java.time.YearMonth.from(java.time.LocalDate.parse(request.param("date", "")));
        } catch (java.time.format.DateTimeParseException e) {
            return SchoolServer.status(500, "日期格式不对", null);
        }
        return SchoolServer.ok(SchoolBusEndpoints.of(s).monthDays(teacher.userId, month));
    }

    /** teacherId, date: the day's leaves, clock repairs and their approvals (none in the seed). */
    private Object attendanceDay(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("leaveTimeCollectionList", List.of());
        info.put("updateClockRecordList", List.of());
        info.put("updateClockApproveMap", Map.of());
        return SchoolServer.ok(info);
    }

    /** A day's meals and their dishes: a school day's (none at the weekend), then those teachers added for it. */
    public Map<String, List<String>> menu(java.time.LocalDate day) {
        Map<String, List<String>> menu = new TreeMap<>();
        if (day == null) return menu;
        if (day.getDayOfWeek().getValue() <= 5) dishes.forEach((meal, names) -> menu.put(meal, new ArrayList<>(names)));
        addedDishes.getOrDefault(day, Map.of()).forEach((meal, names) -> menu.computeIfAbsent(meal, m -> new ArrayList<>()).addAll(names));
        return menu;
    }

    /** recipeTime, schoolId: the meals served that day (none at the weekend, unless dishes were added). */
    private Object recipeMeals(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        return SchoolServer.ok(new ArrayList<>(menu(ParentHomeEndpoints.day(request.param("recipeTime", ""))).keySet()));
    }

    /** recipeTime, schoolId, mealsType: the dishes of that meal. */
    private Object recipeDishes(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        java.time.LocalDate date = ParentHomeEndpoints.day(request.param("recipeTime", ""));
        int day = ParentHomeEndpoints.weekday(date);
        String meal = request.param("mealsType", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (String name : menu(date).getOrDefault(meal, List.of())) {
            Map<String, Object> dish = new LinkedHashMap<>();
            dish.put("recipeId", recipeId(day, meal));
            dish.put("cuisineName", name);
            dish.put("mealsType", meal);
            dish.put("dayNum", String.valueOf(day));
            found.add(dish);
        }
        return SchoolServer.ok(found);
    }

    /** The recipe id of a weekday's meal, as the dishes carry it and a meal's picture is stored under it. */
    private static String recipeId(int weekday, String meal) {
        return "R" + weekday + meal;
    }

    /** recipeId, mealsType: the meal's picture, at this server (empty before one is uploaded). */
    private Object recipePicture(SchoolServer s, Request request) {
        if (s.data.caller(request) == null) return expired();
        String key = request.param("recipeId", "") + "/" + request.param("mealsType", "");
        Map<String, Object> picture = new LinkedHashMap<>();
        picture.put("id", pictures.containsKey(key) ? key : "");
        picture.put("picture", s.picture(pictures.getOrDefault(key, "")));
        return SchoolServer.ok(picture);
    }

    /** dayNum, recipeId, mealsType, picture, schoolId, companyId, id: a teacher sets the meal's picture. */
    private Object saveRecipePicture(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        if (!account.isTeacher()) return SchoolServer.status(500, "只有老师可以上传", null);
        pictures.put(request.param("recipeId", "") + "/" + request.param("mealsType", ""), request.param("picture", ""));
        return SchoolServer.ok(null);
    }

    /**
     * insertFoodJson (AddSchoolRecipeBean rows: eatTime the day, typeKey the meal, foodName, urls): a teacher adds
     * dishes; a dish's first photo becomes its meal's picture, as one the teacher sets on the recipe page.
     */
    private Object insertFood(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        if (!account.isTeacher()) return SchoolServer.status(500, "只有老师可以添加", null);
        for (Map<?, ?> food : SchoolServer.GSON.fromJson(request.param("insertFoodJson", "[]"), Map[].class)) {
            java.time.LocalDate day = ParentHomeEndpoints.day((String) food.get("eatTime"));
            if (day == null) return SchoolServer.status(500, "请输入吃饭时间", null);
            addedDishes.computeIfAbsent(day, d -> new LinkedHashMap<>())
                    .computeIfAbsent((String) food.get("typeKey"), meal -> new ArrayList<>()).add((String) food.get("foodName"));
            List<?> urls = (List<?>) food.get("urls");
            if (urls != null && !urls.isEmpty()) {
                pictures.put(recipeId(ParentHomeEndpoints.weekday(day), (String) food.get("typeKey")) + "/" + food.get("typeKey"), (String) urls.get(0));
            }
        }
        return SchoolServer.ok(null);
    }

    /** dType 14 -> the meals' dictionary (VacateTypeBean); other types are ParentHomeEndpoints'. */
    private Object mealTypes(Request request) {
        if (!"14".equals(request.param("dType"))) return SchoolServer.PASS;
        List<Map<String, Object>> list = new ArrayList<>();
        mealNames.forEach((key, name) -> list.add(Map.of("dId", Integer.parseInt(key), "dType", "14", "dKey", key, "dValue", name)));
        return SchoolServer.ok(list);
    }

    /** stuId: the teachers of that child's class, for the child's parent (SearchContactsData, code envelope). */
    private Object classLinks(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.code(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        SchoolData.Child child = data.children.get(intParam(request, "stuId", -1));
        if (child == null || !data.isParentOf(account, child)) {
            return SchoolServer.code(500, "没有这个宝宝", null);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Account teacher : data.accounts.values()) {
            if (!teacher.isTeacher() || !teacher.classIds.contains(child.classId)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("userId", String.valueOf(teacher.userId));
            item.put("empId", String.valueOf(teacher.userId));
            item.put("empName", teacher.name);
            item.put("headPic", "");
            item.put("mobilePhone", teacher.phone);
            item.put("sex", "");
            item.put("roleName", "老师");
            item.put("type", "1");
            item.put("departmentId", String.valueOf(child.classId));
            found.add(item);
        }
        return SchoolServer.okCode(found);
    }

    /** type 2: the pupils of the calling teacher's classes (StudentData). */
    private Object contactPersons(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        List<Map<String, Object>> found = new ArrayList<>();
        for (SchoolData.Child child : data.children.values()) {
            if (!account.classIds.contains(child.classId)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("stuId", child.id);
            item.put("stuNo", "S" + child.id);
            item.put("stuName", child.name);
            item.put("photoPath", "");
            SchoolData.SchoolClass schoolClass = data.classes.get(child.classId);
            item.put("className", schoolClass == null ? "" : schoolClass.name);
            item.put("sex", child.sex);
            found.add(item);
        }
        return SchoolServer.ok(found);
    }

    private static Object expired() {
        return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
    }

    private static int intParam(Request request, String name, int fallback) {
        try {
            return Integer.parseInt(request.param(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The live-view token of the caller's session (SchoolVideoToken.AccessToken). */
    private Object accessToken(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("AccessToken", "at." + account.userId + "." + Integer.toHexString(String.valueOf(request.header("token")).hashCode()));
        return SchoolServer.ok(token);
    }

    /** pageNum, pageSize, sort (1 the online cameras, 0 the offline ones: the app's two tabs): one page of the caller's schools' cameras. */
    private Object videoList(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        int pageNum = Math.max(1, intParam(request, "pageNum", 1));
        int pageSize = Math.max(1, intParam(request, "pageSize", 10));
        int status = intParam(request, "sort", 1);
        List<Integer> schoolIds = new ArrayList<>();
        data.schoolsOf(account).forEach(school -> schoolIds.add(school.id));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Camera camera : cameras) {
            if (!schoolIds.contains(camera.schoolId) || camera.status != status) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(camera.id));
            item.put("device_id", camera.deviceId);
            item.put("channelNo", String.valueOf(camera.channelNo));
            item.put("channelName", camera.name);
            item.put("ezopen", "ezopen://open.ys7.example/" + camera.deviceId + "/" + camera.channelNo + ".live");
            item.put("cameraName", camera.name);
            item.put("picUrl", "");
            item.put("status", camera.status);
            item.put("isEncrypt", 0);
            found.add(item);
        }
        return SchoolServer.ok(page(found, pageNum, pageSize));
    }

    /** pageNum, pageSize, mailType ("0" all): one page of the caller's letters received or sent, newest first. */
    private Object mailPage(SchoolData data, Request request, boolean received) {
        Account account = data.caller(request);
        if (account == null) return expired();
        int pageNum = Math.max(1, intParam(request, "pageNum", 1));
        int pageSize = Math.max(1, intParam(request, "pageSize", 10));
        String mailType = request.param("mailType", "0");
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = mails.size() - 1; i >= 0; i--) {
            Mail mail = mails.get(i);
            int owner = received ? mail.toUserId : mail.fromUserId;
            if (owner != account.userId) continue;
            if (!"0".equals(mailType) && !mailType.equals(mail.mailType)) continue;
            Account sender = data.accounts.get(mail.fromUserId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("mailId", mail.id);
            item.put("sendUser", mail.fromUserId);
            item.put("sex", 2);
            item.put("sendStuId", mail.stuId);
            item.put("mailType", mail.mailType);
            item.put("sendUserName", sender == null ? "" : sender.name);
            item.put("mailTitle", mail.title);
            item.put("mailContent", mail.content);
            item.put("sendTime", mail.sendTime);
            item.put("headPic", "");
            found.add(item);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("list", page(found, pageNum, pageSize));
        return SchoolServer.ok(list);
    }

    private static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return new ArrayList<>(all.subList(from, to));
    }
}
