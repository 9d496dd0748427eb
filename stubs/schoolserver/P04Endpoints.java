/*
 * Part of the stand-in for the app's school servers: the teacher's home (workbench), the function
 * menu and its set-up, the schedule, the backlog (待办) and its search, and changing a password. Paths and fields are those of SchoolApi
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

public class P04Endpoints implements Endpoints {

    static final String OPEN_API = LoginEndpoints.OPEN_API;
    static final String GATEWAY = LoginEndpoints.GATEWAY;
    static final String SERVICE = "service.campus.example";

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
    private int nextScheduleId = 1;

    public P04Endpoints() {
        menus.add(new Menu(101, "教学管理", "作业", "/yyt_teacher/function/HomeWorkActivity"));
        menus.add(new Menu(102, "教学管理", "食谱", "/yyt_teacher/function/SchoolRecipeActivity"));
        menus.add(new Menu(103, "教学管理", "日程", "/yyt_teacher/function/ScheduleIndexActivity"));
        menus.add(new Menu(201, "家园互动", "通知", "zxjy://teacher_news"));
        menus.add(new Menu(202, "家园互动", "关于我们", "/yyt_teacher/function/AboutUsActivity"));
        addBacklog(SchoolData.TEACHER_ID, "通知确认：六一活动安排", "请在周五前确认班级节目", "zxjy://teacher_news");
        addBacklog(SchoolData.TEACHER_ID, "请假审批：王小雨", "王小雨妈妈提交了请假申请", "https://service.campus.example/approval/1");
    }

    @Override
    public void register(SchoolServer s) {
        SchoolData data = s.data;
        for (String host : new String[]{OPEN_API, GATEWAY}) {
            s.handle(host, "GET", "/api/yey/HomePage/myMenu", request -> myMenu(data, request));
            s.handle(host, "POST", "/api/yey/HomePage/updateMenu", request -> updateMenu(data, request));
        }
        s.handle(OPEN_API, "GET", "/api/yey/HomePage/workBench", request -> workBench(data, request));
        s.handle(SERVICE, "GET", "/park/schedule/app/calendar/getScheduleData", request -> scheduleDays(data, request));
        s.handle(SERVICE, "GET", "/park/schedule/app/calendar/detail", request -> scheduleDetail(data, request));
        s.handle(SERVICE, "POST", "/park/schedule/calendar", request -> addSchedule(data, request));
        s.handle(SERVICE, "POST", "/park/schedule/app/updateCalendar", request -> updateSchedule(data, request));
        s.handle(SERVICE, "GET", "/messageCenter/notify/getNotifyList", request -> backlogList(data, request));
        s.handle(GATEWAY, "POST", "/api/login/park/acount/updatePasswordByOldPass", request -> changePassword(data, request));
        s.handle(GATEWAY, "POST", "/api/login/park/login/updatePasswordByCode", request -> resetPassword(data, request));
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
        int pageNum = Integer.parseInt(request.param("pageNum", "1"));
        int pageSize = Integer.parseInt(request.param("pageSize", "10"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : backlogs.getOrDefault(account.userId, List.of())) {
            if (((String) item.get("messageTitle")).contains(title)) found.add(item);
        }
        int from = Math.min(found.size(), Math.max(0, (pageNum - 1) * pageSize));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", found.subList(from, Math.min(found.size(), from + pageSize)));
        page.put("total", found.size());
        return SchoolServer.ok(page);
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

    /** -> MoreMenuListBean / MenuListData: the caller's menus, and the others by group. */
    private Object myMenu(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
        List<Integer> mine = myMenuIds(account);
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Menu menu : menus) {
            if (!mine.contains(menu.id)) {
                groups.computeIfAbsent(menu.group, g -> new ArrayList<>()).add(menuBean(menu));
            }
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
        message.put("notifyMessage", 0);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("schedule", days);
        answer.put("newAffiche", new ArrayList<>());
        answer.put("myMenu", myMenuBeans(account));
        answer.put("viewpager", new ArrayList<>());
        answer.put("commission", new ArrayList<>());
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
            Account user = data.accounts.get(userId);
            ids.add(String.valueOf(userId));
            names.add(user == null ? "" : user.name);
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
        item.put("scheduleStatus", 0);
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

    /** The yyyy-MM-dd day of a date or date-time text. */
    private static String day(String text) {
        return text.length() > 10 ? text.substring(0, 10) : text;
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
