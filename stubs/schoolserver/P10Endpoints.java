/*
 * Part of the stand-in for the app's school servers: the public module's internal email (receivers,
 * sending and reading, on the letters F3bEndpoints keeps and lists), medicine requests (a request's details, a parent's cancel, a
 * teacher's recall), teaching resources (classification tree, files, search), the leader-school
 * courses and the class timetable. Paths, fields and envelopes are those of SchoolApiService
 * (ApiClient, openapi.school-app.example).
 */
package schoolserver;

import schoolserver.SchoolData.Account;
import schoolserver.SchoolData.Child;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class P10Endpoints implements Endpoints {

    static final String OPEN_API = LoginEndpoints.OPEN_API;

    /** The instance the running server registered (tests look at its records). */
    public static P10Endpoints current;

    /** One medicine request of a parent: billStatus 1 open, 0 done, 2 cancelled or recalled. */
    public static final class Drug {
        public final int id;
        public final Child child;
        public final String drugName;
        public final String useDose;
        public final String company;
        public final String remark;
        public final String createTime;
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
        }
    }

    public final List<Drug> drugs = new ArrayList<>();
    private SchoolData data;

    @Override
    public void register(SchoolServer s) {
        current = this;
        data = s.data;
        seed();
        s.handle(OPEN_API, "GET", "/api/yey/mail/getRecivePeopleV2", this::receivers);
        s.handle(OPEN_API, "POST", "/api/yey/mail/sendMailV2", this::sendMail);
        s.handle(OPEN_API, "POST", "/api/yey/mail/readMail", this::readMail);
        s.handle(OPEN_API, "GET", "/api/yey/familyDrug/drugInfo", this::drugInfo);
        s.handle(OPEN_API, "POST", "/api/yey/familyDrug/updateStatus", request -> endDrug(request, false));
        s.handle(OPEN_API, "POST", "/api/yey/teaDrug/revokeApply", request -> endDrug(request, true));
        s.handle(OPEN_API, "GET", "/standard/new/classifytree2", request -> SchoolServer.ok(resourceTree()));
        s.handle(OPEN_API, "GET", "/standard/new/classifyandfiletree", this::resourceFiles);
        s.handle(OPEN_API, "GET", "/standard/new/search", this::resourceSearch);
        s.handle(OPEN_API, "GET", "/cms/api/yey/HomePage/title", request -> SchoolServer.ok(List.of(
                course("1", "园所管理", null), course("2", "保育教学", null))));
        s.handle(OPEN_API, "GET", "/cms/api/yey/HomePage/college", this::courses);
        s.handle(OPEN_API, "GET", "/cms/api/yey/HomePage/course", this::courseContent);
        s.handle(OPEN_API, "GET", "/api/user/park/bj/work", request -> SchoolServer.ok(List.of(
                gradeType(1, "小班"), gradeType(2, "中班"))));
        s.handle(OPEN_API, "GET", "/api/user/park/bj/work/content", this::timetable);
    }

    private void seed() {
        drugs.add(new Drug(1, data.children.get(5001), "小儿感冒颗粒", "1", "袋", "饭后服用", "2026-09-15 07:50:00"));
        Drug done = new Drug(2, data.children.get(5002), "益生菌", "2", "粒", "", "2026-09-14 07:40:00");
        done.billStatus = 0;
        drugs.add(done);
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
        return SchoolServer.ok(P08Endpoints.page(list, number(request, "pageNum"), 20));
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
        List<F3bEndpoints.Mail> mails = F3bEndpoints.current.mails;
        int id = mails.isEmpty() ? 1 : mails.get(mails.size() - 1).id + 1;
        mails.add(new F3bEndpoints.Mail(id, account.userId, number(request, "receiveUser"), number(request, "receiveStuId"),
                String.valueOf(mailType), title, request.param("mailContent", ""), now()));
        return SchoolServer.ok(null);
    }

    private Object readMail(Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        for (F3bEndpoints.Mail mail : F3bEndpoints.current.mails) {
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
        item.put("useMethod", 1);
        item.put("useType", 1);
        item.put("remark", drug.remark);
        item.put("useDate", drug.createTime.substring(0, 10));
        item.put("createTime", drug.createTime);
        item.put("billStatus", drug.billStatus);
        item.put("cancelCause", drug.cancelCause);
        item.put("cancelName", drug.cancelName);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("drug", item);
        answer.put("drugInfo", List.of("12:00"));
        answer.put("timeInfo", List.of(Map.of("name", "午饭后", "time", "12:00")));
        return SchoolServer.ok(answer);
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
            // group, classification id, classification, file name, file type (1 pdf, 2 excel)
            {"教案", "11", "语言", "春天来了.pdf", "1"},
            {"教案", "11", "语言", "小蝌蚪找妈妈.pdf", "1"},
            {"教案", "12", "科学", "会变的颜色.pdf", "1"},
            {"课件", "21", "音乐", "歌曲《小星星》.xlsx", "2"},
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
                "fileUrl", "https://" + OPEN_API + "/files/resource/" + row[1] + "/" + row[3])));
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
        return SchoolServer.ok(Map.of("list", P08Endpoints.page(list, number(request, "pageNum"), number(request, "pageSize"))));
    }

    private Object courseContent(Request request) {
        String id = request.param("id", "");
        if (!id.matches("101|102|201")) return SchoolServer.status(500, "课程不存在", null);
        return SchoolServer.ok(Map.of("content", "第一节\n课程 " + id + " 的内容"));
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
}
