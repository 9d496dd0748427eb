/*
 * Part of the stand-in for the app's school servers: a teacher's
 * salary sheet of a month (SalarySheetActivity's okhttputils call, userId and token as headers),
 * the classes a teacher may open (the campus schedule's and recipe's class list) and the school's
 * public-opinion monitoring set-up: its switches by channel and its keywords by type (built-in ones
 * of school "0" and the school's own, which it adds and deletes), the messages it intercepted
 * (a teacher releases one or deletes its content) with their counts by keyword type, and the garden assistant's
 * items (operation manuals, reports, activities; each item's manual is TeacherFunctionEndpoints') with the
 * home page's banners. Paths and fields are those of
 * SchoolApi (gateway.campus.example) and AppConstants.salaryInfoUrl.
 */
package schoolserver;

import schoolserver.SchoolData.Account;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SalaryAndMonitoringEndpoints implements Endpoints {

    static final String GATEWAY = LoginEndpoints.GATEWAY;

    /** Salary items (name -> amount) by "userId:yyyy-MM". */
    public final Map<String, Map<String, Double>> salaries = new LinkedHashMap<>();

    /** The monitoring switches (MonitoringSwtichBean.DataBean) of the school, 1 on and 0 off. */
    public final Map<String, Integer> switches = new LinkedHashMap<>();

    /** Keywords (SentimentMonitoringTypeBean): built-in ones have schoolId "0". */
    public final List<Map<String, Object>> keywords = new ArrayList<>();
    private int nextKeywordId = 1;

    /** Intercepted messages (MonitoringListDataBean.DataBean.ListBean), newest last; handled ones leave the list. */
    public final List<Map<String, Object>> intercepted = new ArrayList<>();
    private int interceptedCount;

    /** The garden assistant's items (HDBean): type 5 operation manuals, 3 reports, 7 activities. */
    public final List<Map<String, Object>> assistantItems = new ArrayList<>();

    /** The home page's banners (AllBannerBean.DataBean): jumpType 1 opens content of contentType in the app. */
    public final List<Map<String, Object>> banners = new ArrayList<>();
    private SchoolServer server;

    public SalaryAndMonitoringEndpoints() {
        // The teacher's sheets of the current and the previous month.
        YearMonth now = YearMonth.now();
        salaries.put(SchoolData.TEACHER_ID + ":" + now, sheet(3000, 800, 200));
        salaries.put(SchoolData.TEACHER_ID + ":" + now.minusMonths(1), sheet(3000, 650, 200));
        for (String name : new String[]{"allfilter", "dynamic", "communityfilter", "share", "experience", "chat",
                "dynamicComment", "noticefilter", "handbook"}) {
            switches.put(name, 1);
        }
        switches.put("chat", 0);
        addKeyword(1, "体罚", "0");
        addKeyword(2, "食物中毒", "0");
        addKeyword(3, "乱收费", "0");
        addKeyword(4, "旷工", "0");
        addKeyword(6, "投诉", String.valueOf(SchoolData.SCHOOL_ID));
        // What the server holds: TeacherFunctionEndpoints' notice 1, CircleEndpoints' school-circle post 7004 and its comment 7005.
        intercept("NOTICE", 1, "禁止体罚幼儿的通知", "体罚", "2026-12-11 08:30:00", "李明", "教师", "13800000001");
        intercept("COMMUNITY", 7004, "家长投诉食堂", "投诉", "2026-12-12 19:00:00", "王芳", "家长", "13900000002");
        intercept("COMMENTS", 7005, "怀疑食物中毒", "食物中毒", "2026-12-13 12:10:00", "王芳", "家长", "13900000002");
        addItem(11, 5, "幼儿园安全管理规范", "园所安全检查要点", 0, "2026-11-01 09:00:00");
        addItem(12, 5, "卫生保健工作手册", "保健室日常工作", 9.9, "2026-11-01 09:00:00");
        addItem(13, 3, "晨检统计表", "每日晨检汇总", 0, "2021-03-01 09:00:00");
        addItem(14, 7, "亲子运动会方案", "秋季亲子运动会", 0, "2026-11-01 09:00:00");
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("picture", "https://img.campus.example/banner/11.png");
        banner.put("link", "");
        banner.put("jumpType", 1);
        banner.put("contentType", 6);
        banner.put("contentId", "11");
        banners.add(banner);
        banners.add(new LinkedHashMap<>(Map.of("picture", "https://img.campus.example/banner/14.png", "link", "",
                "jumpType", 1, "contentType", 12, "contentId", "14")));
    }

    private void intercept(String source, int outOrderId, String content, String word, String time,
                           String userName, String identity, String phone) {
        Map<String, Object> mapBean = new LinkedHashMap<>();
        mapBean.put("content", content);
        mapBean.put("outOrderId", String.valueOf(outOrderId));
        // the word's keyword category, as the list's labels name types 1 to 6, and the content with the word marked
        String[] categories = {"", "安全类", "饮食安全类", "费用类", "指责类", "通用类", "自定义类"};
        for (Map<String, Object> keyword : keywords) {
            if (keyword.get("word").equals(word)) mapBean.put("sensitiveType", List.of(categories[(Integer) keyword.get("typeId")]));
        }
        mapBean.put("sensitiveWordmark", content.replace(word, "<font color='#FF0000'>" + word + "</font>"));
        // The writer, as the list shows it: "name(identity)".
        mapBean.put("expData", Map.of("userName", userName, "identity", identity, "phone", phone));
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", ++interceptedCount);
        message.put("source", source);
        message.put("schoolId", SchoolData.SCHOOL_ID);
        message.put("createTime", time);
        message.put("mapBean", mapBean);
        message.put("word", word);
        intercepted.add(message);
    }

    private void addItem(int id, int type, String standName, String summary, double price, String createTime) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("type", type);
        item.put("standName", standName);
        item.put("summary", summary);
        item.put("price", price);
        item.put("status", 1);
        item.put("readNum", 0);
        item.put("cover", "https://img.campus.example/assistant/" + id + ".png");
        item.put("createTime", createTime);
        item.put("schoolId", SchoolData.SCHOOL_ID);
        assistantItems.add(item);
    }

    private static Map<String, Double> sheet(double base, double merit, double allowance) {
        Map<String, Double> items = new LinkedHashMap<>();
        items.put("基本工资", base);
        items.put("绩效工资", merit);
        items.put("补贴", allowance);
        return items;
    }

    private void addKeyword(int typeId, String word, String schoolId) {
        Map<String, Object> keyword = new LinkedHashMap<>();
        keyword.put("id", nextKeywordId++);
        keyword.put("typeId", typeId);
        keyword.put("word", word);
        keyword.put("schoolId", schoolId);
        keyword.put("compId", 1);
        keyword.put("isDel", false);
        keywords.add(keyword);
    }

    @Override
    public void register(SchoolServer s) {
        server = s;
        SchoolData data = s.data;
        for (Map<String, Object> banner : banners) banner.put("picture", s.picture((String) banner.get("picture")));
        for (Map<String, Object> item : assistantItems) item.put("cover", s.picture((String) item.get("cover")));
        s.handle(GATEWAY, "GET", "/salary/info", s.signedIn(request -> salary(data, request)));
        s.handle(GATEWAY, "POST", "/api/yey/class/selectByRole", s.signedIn(request -> classesOf(data, request)));
        s.handle(GATEWAY, "GET", "/opinion/setSwitch", s.signedIn(request -> SchoolServer.ok(switches)));
        s.handle(GATEWAY, "POST", "/opinion/setTheSwitch", s.signedIn(this::setSwitch));
        s.handle(GATEWAY, "GET", "/opinion/setTheDisplay", s.signedIn(request -> keywordsByType()));
        s.handle(GATEWAY, "POST", "/opinion/addWord", s.signedIn(this::addWord));
        s.handle(GATEWAY, "POST", "/opinion/delWord", s.signedIn(this::deleteWord));
        s.handle(GATEWAY, "POST", "/opinion/opinionShows", s.signedIn(request -> SchoolServer.okPage(
                intercepted, request.intParam("pageNum", 1), request.intParam("pageSize", 10))));
        s.handle(GATEWAY, "GET", "/opinion/monitoringNumber", s.signedIn(request -> interceptCounts()));
        s.handle(GATEWAY, "POST", "/opinion/cancelInterceptV2", s.signedIn(this::handleIntercepted));
        s.handle(GATEWAY, "POST", "/opinion/deleteContentV2", s.signedIn(this::handleIntercepted));
        s.handle(GATEWAY, "GET", "/api/yey/HomePage/allBanner", s.signedIn(request -> SchoolServer.ok(banners)));
        s.handle(GATEWAY, "GET", "/api/assistant/app/list", s.signedIn(this::assistantIndex));
        s.handle(GATEWAY, "GET", "/api/assistant/list", s.signedIn(this::assistantList));
        s.handle(GATEWAY, "GET", "/api/yey/HomePage/activityInfo", s.signedIn(this::activityArea));
    }

    /** id -> ActivityAreaDetailsBean: the activity item (type 7) of that id as an activity area. */
    private Object activityArea(Request request) {
        for (Map<String, Object> item : assistantItems) {
            if (item.get("type").equals(7) && item.get("id").equals(request.intParam("id", 0))) {
                Map<String, Object> area = new LinkedHashMap<>();
                area.put("id", item.get("id"));
                area.put("status", item.get("status"));
                area.put("type", 1);
                area.put("name", item.get("standName"));
                area.put("pic", item.get("cover"));
                area.put("content", item.get("summary"));
                area.put("introduction", item.get("summary"));
                area.put("createTime", item.get("createTime"));
                area.put("reading", item.get("readNum"));
                return SchoolServer.ok(area);
            }
        }
        return SchoolServer.status(500, "活动不存在", null);
    }

    /**
     * year, month (headers userId, token) -> {data: [{姓名, 月份}, {items…, 实发工资}]}: the caller's
     * sheet; a month without one answers 500 with no data.
     */
    private Object salary(SchoolData data, Request request) {
        Account caller = data.caller(request);
        String month = request.param("year") + "-" + request.param("month");
        Map<String, Double> items = salaries.get(caller.userId + ":" + month);
        if (items == null) return SchoolServer.status(500, "暂无工资条", null);
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("姓名", caller.name);
        head.put("月份", month);
        Map<String, Object> amounts = new LinkedHashMap<>();
        double total = 0;
        for (Map.Entry<String, Double> item : items.entrySet()) {
            amounts.put(item.getKey(), String.format("%.2f", item.getValue()));
            total += item.getValue();
        }
        amounts.put("实发工资", String.format("%.2f", total));
        return SchoolServer.ok(List.of(head, amounts));
    }

    /** userId -> ClassListBean: the classes the user teaches. */
    private Object classesOf(SchoolData data, Request request) {
        Account account = data.accounts.get(request.intParam("userId", 0));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (account != null) {
            for (int classId : account.classIds) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("classId", classId);
                row.put("className", data.classes.get(classId).name);
                rows.add(row);
            }
        }
        return SchoolServer.ok(rows);
    }

    /** logo (a channel, e.g. allFilter, DYNAMIC, dynamic_comment), state -> that switch set. */
    private Object setSwitch(Request request) {
        String logo = request.param("logo", "").replace("_", "");
        for (String name : switches.keySet()) {
            if (name.equalsIgnoreCase(logo)) {
                switches.put(name, request.intParam("state", 0) == 1 ? 1 : 0);
                return SchoolServer.ok(null);
            }
        }
        return SchoolServer.status(500, "没有这个监测项", null);
    }

    /** -> SentimentMonitoringKeyWrodBean: the keywords of types 1, 2, 3, 4 and 6. */
    private Object keywordsByType() {
        Map<String, Object> byType = new LinkedHashMap<>();
        for (int type : new int[]{1, 2, 3, 4, 6}) {
            List<Map<String, Object>> words = new ArrayList<>();
            for (Map<String, Object> keyword : keywords) {
                if ((Integer) keyword.get("typeId") == type) words.add(keyword);
            }
            byType.put("type" + type, words);
        }
        return SchoolServer.ok(byType);
    }

    /** content, typeid -> AddKeyWordBean; a word the type already has is refused. */
    private Object addWord(Request request) {
        String content = request.param("content", "").trim();
        int type = request.intParam("typeid", 0);
        for (Map<String, Object> keyword : keywords) {
            if ((Integer) keyword.get("typeId") == type && keyword.get("word").equals(content)) {
                return SchoolServer.status(500, "关键词已存在", null);
            }
        }
        addKeyword(type, content, String.valueOf(SchoolData.SCHOOL_ID));
        return SchoolServer.ok(null);
    }

    /** id -> deleted; built-in keywords stay. */
    private Object deleteWord(Request request) {
        int id = request.intParam("id", 0);
        for (Map<String, Object> keyword : keywords) {
            if ((Integer) keyword.get("id") == id) {
                if ("0".equals(keyword.get("schoolId"))) return SchoolServer.status(500, "系统关键词不能删除", null);
                keywords.remove(keyword);
                return SchoolServer.ok(null);
            }
        }
        return SchoolServer.status(500, "关键词不存在", null);
    }

    /**
     * The items of a type (any when absent) whose name holds standName (any when absent), each read as often as
     * its manuals (TeacherFunctionEndpoints'), as the menu's searchType picks them: 1 园所热榜 those read, most read first, 2 小育精选
     * the paid ones, 3 2021计划 those made in 2021, 4 限时免费 the free ones, 0 all.
     */
    private List<Map<String, Object>> items(Request request) {
        String type = request.param("type");
        String name = request.param("standName", "");
        int searchType = request.intParam("searchType", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> item : assistantItems) {
            int reads = 0;
            for (Map<String, Object> manual : TeacherFunctionEndpoints.of(server).manuals) {
                if (manual.get("parentId").equals(item.get("id"))) reads += (Integer) manual.get("readNum");
            }
            double price = (Double) item.get("price");
            boolean picked = switch (searchType) {
                case 1 -> reads > 0;
                case 2 -> price > 0;
                case 3 -> ((String) item.get("createTime")).startsWith("2021");
                case 4 -> price == 0;
                default -> true;
            };
            if (picked && (type == null || type.equals(String.valueOf(item.get("type")))) && ((String) item.get("standName")).contains(name)) {
                Map<String, Object> row = new LinkedHashMap<>(item);
                row.put("readNum", reads);
                rows.add(row);
            }
        }
        if (searchType == 1) rows.sort((a, b) -> (Integer) b.get("readNum") - (Integer) a.get("readNum"));
        return rows;
    }

    /** searchType, type, status, standName, parentId -> GardenAssistantIndexBean: the items by kind. */
    private Object assistantIndex(Request request) {
        Map<String, Object> byKind = new LinkedHashMap<>();
        for (Object[] kind : new Object[][]{{"YY", 5}, {"BB", 3}, {"HD", 7}}) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> item : items(request)) {
                if (item.get("type").equals(kind[1])) rows.add(item);
            }
            byKind.put((String) kind[0], rows);
        }
        return SchoolServer.ok(byKind);
    }

    /** searchType, type, standName, parentId, status, pageNum, pageSize -> GardenAssinstantListBean. */
    private Object assistantList(Request request) {
        return SchoolServer.okPage(items(request), request.intParam("pageNum", 1), request.intParam("pageSize", 10));
    }

    /** -> MonitoringNumberBean: the intercepted messages by their word's keyword type, and how many in all. */
    private Object interceptCounts() {
        Map<String, Object> counts = new LinkedHashMap<>();
        String[] names = {"", "securityNum", "dietNum", "costNum", "dutyNum", "politicalNum", "customNum"};
        for (int type = 1; type < names.length; type++) counts.put(names[type], 0);
        for (Map<String, Object> message : intercepted) {
            String word = (String) message.get("word");
            for (Map<String, Object> keyword : keywords) {
                if (keyword.get("word").equals(word)) counts.merge(names[(Integer) keyword.get("typeId")], 1, (a, b) -> (Integer) a + (Integer) b);
            }
        }
        counts.put("pendingNum", interceptedCount);
        return SchoolServer.ok(counts);
    }

    /** id, source -> the message released (cancelInterceptV2) or its content deleted (deleteContentV2): it leaves the list. */
    private Object handleIntercepted(Request request) {
        int id = request.intParam("id", 0);
        for (Map<String, Object> message : intercepted) {
            if ((Integer) message.get("id") == id) {
                if (!message.get("source").equals(request.param("source"))) return SchoolServer.status(500, "来源不符", null);
                intercepted.remove(message);
                return SchoolServer.ok(null);
            }
        }
        return SchoolServer.status(500, "消息不存在", null);
    }
}
