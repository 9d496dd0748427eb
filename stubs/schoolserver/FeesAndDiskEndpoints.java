/*
 * Part of the stand-in for the app's school servers: the public module's memo book and school
 * fees (the pay overview, a class's charges, one charge, a family's receipts, online pay orders and
 * their state), class refunds and their review, the network disk's folders and files, the teacher's view of the day's morning checks, and the dormitory's face photos. Paths, fields and envelopes are those of SchoolApiService (ApiClient,
 * openapi.school-app.example). Paying itself never happens here: an order stays unpaid (state 2)
 * unless a test marks it paid through pay().
 */
package schoolserver;

import schoolserver.SchoolData.Account;
import schoolserver.SchoolData.Child;
import schoolserver.SchoolData.SchoolClass;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps memos, charges, pay orders, refunds, disk folders and files, face photos, essays and trial
 * registrations in in-memory lists and maps, seeds them in the constructor, and serves them as
 * JSON replies. register() must run before any request: it sets the static current and the server
 * that payOnLine and classFaces read, passes the seeded face paths through the server's picture(),
 * and binds each path to a handler. Most handlers are wrapped in signedIn, find the caller through
 * data.caller, filter the lists and build replies through SchoolServer.ok, okPage or status. The
 * morning-check overview reads ParentHomeEndpoints.current, so that instance must be registered
 * too. A charge goes from unpaid (2) to paid (3) through pay(), and a refund can be reviewed once:
 * its refundReviewId becomes its own id, and turning it down sets refundStatus to 6.
 */
public class FeesAndDiskEndpoints implements Endpoints {

    static final String OPEN_API = LoginEndpoints.OPEN_API;
    static final int PAGE_SIZE = 10;
    /** The host of the school's web pages (H5). */
    public static final String H5 = "h5.campus.example";

    /** A memo of one user. */
    public static final class Memo {
        public final int id;
        public final int userId;
        public String title;
        public String content;
        public final String createTime;

        Memo(int id, int userId, String title, String content, String createTime) {
            this.id = id;
            this.userId = userId;
            this.title = title;
            this.content = content;
            this.createTime = createTime;
        }
    }

    /** A charge of one child: paymentStatus 2 unpaid, 3 paid, 4 refunded; isPayOverdue 1 may still be paid after its end. */
    public static final class Charge {
        public final int id;
        public final int childId;
        public final String revenueOrder;
        public final String chargeName;
        public final double amountReceivable;
        public final double discountAmount;
        public final int termYear;
        public final int termNum;
        public final String endDate;
        public final String endTime;
        public final int isPayOverdue;
        public final String generateTime;
        public int paymentStatus;
        public String paymentTime = "";

        Charge(int id, int childId, String revenueOrder, String chargeName, double amountReceivable, double discountAmount,
               int termYear, int termNum, String endDate, String endTime, int isPayOverdue, String generateTime,
               int paymentStatus) {
            this.id = id;
            this.childId = childId;
            this.revenueOrder = revenueOrder;
            this.chargeName = chargeName;
            this.amountReceivable = amountReceivable;
            this.discountAmount = discountAmount;
            this.termYear = termYear;
            this.termNum = termNum;
            this.endDate = endDate;
            this.endTime = endTime;
            this.isPayOverdue = isPayOverdue;
            this.generateTime = generateTime;
            this.paymentStatus = paymentStatus;
        }
    }


    /** A class refund of one child: refundStatus 1 to refund, 2 refunded, 6 turned down; refundReviewId -1 until reviewed. */
    public static final class Refund {
        public final int id;
        public final int childId;
        public final String refundOrder;
        public final String generateDate;
        public final int month;
        public final int termYear;
        public final int termNum;
        public final int refundStyle;
        public final int absenceDays;
        public final double amount;
        public int refundStatus = 1;
        public int refundReviewId = -1;
        public String reviewOpinion = "";
        public String reviewTime = "";
        public String reviewName = "";

        Refund(int id, int childId, String refundOrder, String generateDate, int month, int termYear, int termNum,
               int refundStyle, int absenceDays, double amount) {
            this.id = id;
            this.childId = childId;
            this.refundOrder = refundOrder;
            this.generateDate = generateDate;
            this.month = month;
            this.termYear = termYear;
            this.termNum = termNum;
            this.refundStyle = refundStyle;
            this.absenceDays = absenceDays;
            this.amount = amount;
        }
    }

    /** A folder of the school's network disk. */
    public static final class Folder {
        public final int typeId;
        public final int schoolId;
        public String typeName;
        public final int createPeople;
        public final String createTime;

        Folder(int typeId, int schoolId, String typeName, int createPeople, String createTime) {
            this.typeId = typeId;
            this.schoolId = schoolId;
            this.typeName = typeName;
            this.createPeople = createPeople;
            this.createTime = createTime;
        }
    }

    /** A file in one folder (fileType is the folder's typeId). */
    public static final class DiskFile {
        public final int fileId;
        public final int fileType;
        public final int schoolId;
        public final String fileName;
        public final String fileUrl;
        public final int createPeople;
        public final String createTime;

        DiskFile(int fileId, int fileType, int schoolId, String fileName, String fileUrl, int createPeople, String createTime) {
            this.fileId = fileId;
            this.fileType = fileType;
            this.schoolId = schoolId;
            this.fileName = fileName;
            this.fileUrl = fileUrl;
            this.createPeople = createPeople;
            this.createTime = createTime;
        }
    }

    public static FeesAndDiskEndpoints current;

    /** What SchoolApiService's root paths ("/dynamic/experience/...") arrive under. */
    static final String ESSAYS = "dynamic";
    /** The essays (心得, AlveLorListBean's records): drafts (isRelease 0) and those released to their receivers. */
    public final List<Map<String, Object>> essays = new ArrayList<>();

    private Map<String, Object> addEssay(int from, String fromName, String title, String content, String to, String toNames, int isRelease, String date) {
        Map<String, Object> essay = new LinkedHashMap<>();
        essay.put("id", essays.stream().mapToInt(e -> (int) e.get("id")).max().orElse(0) + 1);
        essay.put("schoolId", SchoolData.SCHOOL_ID);
        essay.put("createPeople", from);
        essay.put("createName", fromName);
        essay.put("title", title);
        essay.put("content", content);
        essay.put("photoUrl", "");
        essay.put("notifyPeopleId", to);
        essay.put("notifyPeopleName", toNames);
        essay.put("isRelease", isRelease);
        essay.put("createDate", date);
        essays.add(0, essay);
        return essay;
    }

    /** -> AddAlveLorToUsBean: the caller's newest draft, no data when there is none. */
    private Object essayDraft(SchoolData data, Request request) {
        int caller = data.caller(request).userId;
        for (Map<String, Object> essay : essays) {
            if ((int) essay.get("createPeople") == caller && (int) essay.get("isRelease") == 0) return SchoolServer.ok(essay);
        }
        return SchoolServer.ok(null);
    }

    /** flag (1 received, 2 released by the caller), current, size -> AlveLorListBean: {records}, newest first. */
    private Object essayList(SchoolData data, Request request) {
        int caller = data.caller(request).userId;
        boolean received = request.intParam("flag", 1) == 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> essay : essays) {
            if ((int) essay.get("isRelease") != 1) continue;
            boolean mine = received
                    ? List.of(((String) essay.get("notifyPeopleId")).split(",")).contains(String.valueOf(caller))
                    : (int) essay.get("createPeople") == caller;
            if (mine) rows.add(essay);
        }
        return SchoolServer.ok(Map.of("records", SchoolServer.page(rows, request.intParam("current", 1), request.intParam("size", PAGE_SIZE))));
    }

    /**
     * AddAlveLorPostBean (id, title, content, photoUrl, notifyPeopleId, isRelease) -> ResultBean: the
     * caller's essay with that id changed, or a new one; a released essay needs a title and receivers.
     */
    private Object saveEssay(SchoolData data, Request request) {
        Account caller = data.caller(request);
        int isRelease = request.intParam("isRelease", 0);
        String to = request.param("notifyPeopleId", "");
        if (isRelease == 1 && (request.param("title", "").isEmpty() || to.isEmpty())) {
            return SchoolServer.status(500, "请填写标题和接收人", null);
        }
        List<String> names = new ArrayList<>();
        for (String id : to.split(",")) {
            Account account = id.isEmpty() ? null : data.accounts.get(Integer.parseInt(id));
            if (account != null) names.add(account.name);
        }
        Map<String, Object> essay = null;
        for (Map<String, Object> e : essays) {
            if (String.valueOf(e.get("id")).equals(request.param("id", "")) && (int) e.get("createPeople") == caller.userId) essay = e;
        }
        if (essay == null) {
            essay = addEssay(caller.userId, caller.name, "", "", "", "", 0, LocalDate.now() + " 09:00:00");
        }
        essay.put("title", request.param("title", ""));
        essay.put("content", request.param("content", ""));
        essay.put("photoUrl", request.param("photoUrl", ""));
        essay.put("notifyPeopleId", to);
        essay.put("notifyPeopleName", String.join(",", names));
        essay.put("isRelease", isRelease);
        return SchoolServer.ok(null);
    }

    public final List<Memo> memos = new ArrayList<>();
    public final List<Charge> charges = new ArrayList<>();
    /** Pay orders asked for: order number -> pay channel. */
    public final Map<String, String> payOrders = new LinkedHashMap<>();
    public final List<Refund> refunds = new ArrayList<>();
    public final List<Folder> folders = new ArrayList<>();
    public final List<DiskFile> files = new ArrayList<>();
    /** Dormitory face photos: child id -> {face record id, photo path}. */
    public final Map<Integer, String[]> faces = new LinkedHashMap<>();
    private SchoolServer server;
    private int nextMemoId = 1;

    public FeesAndDiskEndpoints() {
        memos.add(new Memo(nextMemoId++, SchoolData.TEACHER_ID, "家长会准备", "周五下午三点，打印签到表。", "2026-09-01 08:30:00"));
        memos.add(new Memo(nextMemoId++, SchoolData.TEACHER_ID, "春游物品", "水壶、帽子、纸巾。", "2026-09-03 17:10:00"));
        String today = LocalDate.now().toString();
        String nextMonth = LocalDate.now().plusMonths(1).toString();
        String lastMonth = LocalDate.now().minusMonths(1).toString();
        charges.add(new Charge(1, 5001, "SF202609010001", "保育费", 1200.0, 100.0, 2026, 1, nextMonth, "18:00", 2, today + " 09:00:00", 3));
        charges.add(new Charge(2, 5002, "SF202609010002", "保育费", 1200.0, 0.0, 2026, 1, nextMonth, "18:00", 2, today + " 09:00:00", 2));
        charges.add(new Charge(3, 5001, "SF202609010003", "伙食费", 450.5, 0.0, 2026, 1, lastMonth, "18:00", 1, lastMonth + " 09:00:00", 2));
        charges.get(0).paymentTime = today + " 10:15:00";
        refunds.add(new Refund(1, 5001, "TF202609150001", today + " 08:00:00", 9, 2026, 1, 1, 3, 90.0));
        folders.add(new Folder(1, SchoolData.SCHOOL_ID, "教案", SchoolData.TEACHER_ID, "2026-09-01 08:00:00"));
        folders.add(new Folder(2, SchoolData.SCHOOL_ID, "活动照片", SchoolData.TEACHER_ID, "2026-09-02 08:00:00"));
        files.add(new DiskFile(1, 1, SchoolData.SCHOOL_ID, "小班语言教案.docx", "https://files.school-app.example/disk/1.docx", SchoolData.TEACHER_ID, "2026-09-01 09:00:00"));
        files.add(new DiskFile(2, 1, SchoolData.SCHOOL_ID, "小班数学教案.pdf", "https://files.school-app.example/disk/2.pdf", SchoolData.TEACHER_ID, "2026-09-01 09:30:00"));
        faces.put(5001, new String[]{"1", "https://files.school-app.example/face/5001.jpg"});
        refunds.add(new Refund(2, 5002, "TF202609150002", today + " 08:05:00", 9, 2026, 1, 1, 5, 150.0));
        addEssay(3002, "张园长", "晨间活动的观察", "孩子们在户外活动中更愿意合作。", "3001,3003", "李明,陈老师", 1, "2026-12-01 17:00:00");
        addEssay(3003, "陈老师", "绘本阅读心得", "提问比讲述更能引起孩子的兴趣。", "3001", "李明", 1, "2026-12-05 17:30:00");
        addEssay(3002, "张园长", "家长会小结", "家长最关心孩子的午睡。", "3003", "陈老师", 1, "2026-12-08 16:00:00");
    }

    @Override
    public void register(SchoolServer s) {
        current = this;
        server = s;
        SchoolData data = s.data;
        for (String[] face : faces.values()) face[1] = s.picture(face[1]);
        // SchoolApiService's essay paths start with "/", so they resolve from the address's root and
        // reach this server with "dynamic" where the host stands.
        s.handle(ESSAYS, "GET", "/experience/getNotFinishExperience", s.signedIn(request -> essayDraft(data, request)));
        s.handle(ESSAYS, "GET", "/experience/receiveAndRelease", s.signedIn(request -> essayList(data, request)));
        s.handle(ESSAYS, "POST", "/experience/saveOrUpdate", s.signedIn(request -> saveEssay(data, request)));
        s.handle(OPEN_API, "POST", "/api/yey/notebook/selectBook", s.signedIn(request -> memoList(data, request)));
        s.handle(OPEN_API, "POST", "/api/yey/notebook/selectById", s.signedIn(request -> memoDetail(data, request)));
        s.handle(OPEN_API, "POST", "/api/yey/notebook/insertBook", s.signedIn(request -> addMemo(data, request)));
        s.handle(OPEN_API, "POST", "/api/yey/notebook/updateBook", s.signedIn(request -> updateMemo(data, request)));
        s.handle(OPEN_API, "GET", "/appCharge/appPay", s.signedIn(request -> payOverview(data, request)));
        s.handle(OPEN_API, "GET", "/appCharge/chargeList", s.signedIn(request -> classCharges(data, request)));
        s.handle(OPEN_API, "GET", "/appCharge/chargeInfo", s.signedIn(request -> chargeInfo(data, request)));
        s.handle(OPEN_API, "GET", "/appCharge/stuCharge", s.signedIn(request -> receipts(data, request)));
        s.handle(OPEN_API, "POST", "/charge/payOnLine", s.signedIn(request -> payOnLine(data, request)));
        s.handle(OPEN_API, "GET", "/charge/queryOrderStatus", s.signedIn(request -> orderState(data, request)));
        s.handle(OPEN_API, "GET", "/api/user/park/common/school/class/student", s.signedIn(request -> classStudents(data, request)));
        s.handle(OPEN_API, "GET", "/api/yey/familyRefund/familyItem", s.signedIn(request -> familyRefunds(data, request)));
        s.handle(OPEN_API, "GET", "/api/yey/teaRefund/queryClass", s.signedIn(request -> classRefunds(data, request, null)));
        s.handle(OPEN_API, "GET", "/api/yey/teaRefund/queryApproval", s.signedIn(request -> classRefunds(data, request, request.param("approvalStatus"))));
        s.handle(OPEN_API, "GET", "/api/yey/teaRefund/queryItem", s.signedIn(request -> refundSummary(data, request)));
        s.handle(OPEN_API, "GET", "/api/yey/teaRefund/teaReviewInfo", s.signedIn(request -> refundDetail(data, request)));
        s.handle(OPEN_API, "GET", "/api/yey/familyRefund/familyItemInfo", s.signedIn(request -> refundDetail(data, request)));
        s.handle(OPEN_API, "POST", "/api/yey/teaRefund/review", s.signedIn(request -> reviewRefund(data, request)));
        s.handle(OPEN_API, "POST", "/api/yey/yunpan/getFolder", s.signedIn(request -> folderList(data, request)));
        s.handle(OPEN_API, "POST", "/api/yey/yunpan/getFiles", s.signedIn(request -> fileList(data, request)));
        s.handle(OPEN_API, "POST", "/api/yey/yunpan/addFolder", s.signedIn(request -> saveFolder(data, request)));
        s.handle(OPEN_API, "POST", "/api/yey/yunpan/addFile", s.signedIn(request -> addFile(data, request)));
        s.handle(OPEN_API, "GET", "/api/yey/teaMorning/queryTeaDrug", s.signedIn(request -> morningOverview(data, request, null)));
        s.handle(OPEN_API, "GET", "/api/yey/teaMorning/queryClass", s.signedIn(request -> morningOverview(data, request, request.param("classId"))));
        s.handle(OPEN_API, "POST", "/api/yey/baseClass/getClassBabyListFaceInfo", s.signedIn(request -> classFaces(data, request)));
        s.handle(OPEN_API, "POST", "/obs/faceStudentsInfo", s.signedIn(request -> saveFace(data, request)));
        s.handle(H5, "GET", "/files/{name}", request -> document(request.pathParams.get("name")));
        s.handle(OPEN_API, "POST", "/h5/getH5FormFields", request -> SchoolServer.code(200, "success", REGISTER_FIELDS));
        s.handle(LoginEndpoints.GATEWAY, "POST", "/h5/addCustomerFromH5", this::register);
    }

    /** The registration form's fields: what the app shows them as, and the names it posts them under. */
    private static final Map<String, String> REGISTER_FIELDS = Map.of(
            "联系人", "contact", "手机号", "mobile", "园所名称", "parkName", "token", "register-form");
    /** Trial registrations: contact, mobile, park name. */
    public final List<String[]> registrations = new ArrayList<>();

    /** contact, mobile, parkName (under the form's field names), token -> recorded; a known mobile is refused. */
    private Object register(Request request) {
        if (!"register-form".equals(request.param("token"))) return SchoolServer.code(401, "表单已失效", null);
        String mobile = request.param("mobile", "");
        for (String[] known : registrations) {
            if (known[1].equals(mobile)) return SchoolServer.code(500, "该手机号已登记", null);
        }
        registrations.add(new String[]{request.param("contact", ""), mobile, request.param("parkName", "")});
        return SchoolServer.code(200, "success", null);
    }

    /** The documents the school's web pages offer to download (name to content). */
    public final Map<String, String> documents = new LinkedHashMap<>(Map.of(
            "calendar.pdf", "%PDF-1.4\n2026秋季学期校历：9月1日开学，10月1日至7日国庆放假。\n%%EOF\n",
            "fees.pdf", "%PDF-1.4\n2026秋季学期收费说明：保育费、伙食费按月收取。\n%%EOF\n"));

    private Object document(String name) {
        String content = documents.get(name);
        return content == null ? new Reply(404, "text/plain", new byte[0])
                : Reply.file("application/pdf", content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static Integer optionalInt(Request request, String name) {
        String value = request.param(name);
        return value == null || value.isEmpty() ? null : Integer.valueOf(value);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // 备忘录

    private static Map<String, Object> memoItem(Memo memo) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", memo.id);
        item.put("userId", memo.userId);
        item.put("title", memo.title);
        item.put("content", memo.content);
        item.put("createTime", memo.createTime);
        return item;
    }

    /** userId -> the caller's memos, newest first. */
    private Object memoList(SchoolData data, Request request) {
        Account account = data.caller(request);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = memos.size() - 1; i >= 0; i--) {
            if (memos.get(i).userId == account.userId) list.add(memoItem(memos.get(i)));
        }
        return SchoolServer.ok(list);
    }

    private Memo memoOf(Account account, String id) {
        for (Memo memo : memos) {
            if (String.valueOf(memo.id).equals(id) && memo.userId == account.userId) return memo;
        }
        return null;
    }

    private Object memoDetail(SchoolData data, Request request) {
        Account account = data.caller(request);
        Memo memo = memoOf(account, request.param("id"));
        if (memo == null) return SchoolServer.status(500, "备忘录不存在", null);
        return SchoolServer.ok(memoItem(memo));
    }

    /** userId, title, content -> a new memo of the caller; a title is needed. */
    private Object addMemo(SchoolData data, Request request) {
        Account account = data.caller(request);
        String title = request.param("title", "").trim();
        if (title.isEmpty()) return SchoolServer.status(500, "请输入标题", null);
        memos.add(new Memo(nextMemoId++, account.userId, title, request.param("content", ""), now()));
        return SchoolServer.ok(null);
    }

    /** id, title, content -> that memo of the caller says this now. */
    private Object updateMemo(SchoolData data, Request request) {
        Account account = data.caller(request);
        Memo memo = memoOf(account, request.param("id"));
        if (memo == null) return SchoolServer.status(500, "备忘录不存在", null);
        String title = request.param("title", "").trim();
        if (title.isEmpty()) return SchoolServer.status(500, "请输入标题", null);
        memo.title = title;
        memo.content = request.param("content", "");
        return SchoolServer.ok(null);
    }

    // 缴费

    static boolean overdue(Charge charge) {
        return LocalDateTime.parse(charge.endDate + "T" + charge.endTime).isBefore(LocalDateTime.now());
    }

    private Map<String, Object> chargeItem(SchoolData data, Charge charge) {
        Child child = data.children.get(charge.childId);
        SchoolClass schoolClass = child == null ? null : data.classes.get(child.classId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", charge.id);
        item.put("revenueOrder", charge.revenueOrder);
        item.put("chargeName", charge.chargeName);
        item.put("classId", child == null ? 0 : child.classId);
        item.put("className", schoolClass == null ? "" : schoolClass.name);
        item.put("stuName", child == null ? "" : child.name);
        item.put("endDate", charge.endDate);
        item.put("endTime", charge.endTime);
        item.put("amountReceivable", charge.amountReceivable);
        item.put("discountAmount", charge.discountAmount);
        item.put("refundAmount", charge.paymentStatus == 4 ? charge.amountReceivable - charge.discountAmount : 0.0);
        item.put("revenueAmount", charge.paymentStatus == 3 ? charge.amountReceivable - charge.discountAmount : 0.0);
        item.put("generateTime", charge.generateTime);
        item.put("paymentTime", charge.paymentTime);
        item.put("paymentStatus", charge.paymentStatus);
        item.put("isPayOverdue", charge.isPayOverdue);
        item.put("termYear", charge.termYear);
        item.put("termNum", charge.termNum);
        item.put("remark", "");
        return item;
    }

    private int classOf(SchoolData data, Charge charge) {
        Child child = data.children.get(charge.childId);
        return child == null ? 0 : child.classId;
    }

    /** -> today's and this month's payments, what stays unpaid and overdue, and the same by class. */
    private Object payOverview(SchoolData data, Request request) {
        Account account = data.caller(request);
        String today = LocalDate.now().toString();
        String month = today.substring(0, 7);
        int dayNum = 0, monthNum = 0, stayNum = 0, overNum = 0;
        double dayAmount = 0, monthAmount = 0, stayAmount = 0, overAmount = 0;
        Map<Integer, Map<String, Object>> byClass = new LinkedHashMap<>();
        for (SchoolClass schoolClass : data.classesOf(account)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("classId", schoolClass.id);
            item.put("className", schoolClass.name);
            item.put("dayPayAmount", 0.0);
            item.put("sumAlreadyPayCharge", 0);
            item.put("sumNotPayCharge", 0);
            item.put("stayPayTotalAmount", 0.0);
            byClass.put(schoolClass.id, item);
        }
        for (Charge charge : charges) {
            Map<String, Object> item = byClass.get(classOf(data, charge));
            if (item == null) continue;
            double due = charge.amountReceivable - charge.discountAmount;
            if (charge.paymentStatus == 3) {
                item.put("sumAlreadyPayCharge", (int) item.get("sumAlreadyPayCharge") + 1);
                if (charge.paymentTime.startsWith(today)) {
                    dayNum++;
                    dayAmount += due;
                    item.put("dayPayAmount", (double) item.get("dayPayAmount") + due);
                }
                if (charge.paymentTime.startsWith(month)) {
                    monthNum++;
                    monthAmount += due;
                }
            } else if (charge.paymentStatus == 2) {
                item.put("sumNotPayCharge", (int) item.get("sumNotPayCharge") + 1);
                item.put("stayPayTotalAmount", (double) item.get("stayPayTotalAmount") + due);
                stayNum++;
                stayAmount += due;
                if (overdue(charge)) {
                    overNum++;
                    overAmount += due;
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("daPayNum", dayNum);
        answer.put("dayPayAmount", dayAmount);
        answer.put("monthPayNum", monthNum);
        answer.put("monthPayAmount", monthAmount);
        answer.put("stayPayTotalNum", stayNum);
        answer.put("stayPayTotalAmount", stayAmount);
        answer.put("overStayPayTotalNum", overNum);
        answer.put("overStayPayTotalAmount", overAmount);
        answer.put("payClass", new ArrayList<>(byClass.values()));
        return SchoolServer.ok(answer);
    }

    /** classId, pageNum, pageSize, and optional paymentStatus, termNum, termYear, stuId -> that class's charges. */
    private Object classCharges(SchoolData data, Request request) {
        int classId = request.intParam("classId", 0);
        Integer paymentStatus = optionalInt(request, "paymentStatus");
        Integer termNum = optionalInt(request, "termNum");
        Integer termYear = optionalInt(request, "termYear");
        Integer stuId = optionalInt(request, "stuId");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Charge charge : charges) {
            if (classId != 0 && classOf(data, charge) != classId) continue;
            if (paymentStatus != null && charge.paymentStatus != paymentStatus) continue;
            if (termNum != null && charge.termNum != termNum) continue;
            if (termYear != null && charge.termYear != termYear) continue;
            if (stuId != null && charge.childId != stuId) continue;
            all.add(chargeItem(data, charge));
        }
        return SchoolServer.okPage(all, request.intParam("pageNum", 1), request.intParam("pageSize", PAGE_SIZE));
    }

    private Charge charge(String id) {
        for (Charge charge : charges) {
            if (String.valueOf(charge.id).equals(id)) return charge;
        }
        return null;
    }

    /** id -> one charge in full, with its fee and discount items. */
    private Object chargeInfo(SchoolData data, Request request) {
        Charge charge = charge(request.param("id"));
        if (charge == null) return SchoolServer.status(500, "账单不存在", null);
        Map<String, Object> item = chargeItem(data, charge);
        List<Map<String, Object>> revenue = new ArrayList<>();
        Map<String, Object> fee = new LinkedHashMap<>();
        fee.put("id", 1);
        fee.put("name", charge.chargeName);
        fee.put("amount", charge.amountReceivable);
        fee.put("num", 1);
        fee.put("sumAmount", charge.amountReceivable);
        revenue.add(fee);
        List<Map<String, Object>> discount = new ArrayList<>();
        if (charge.discountAmount > 0) {
            Map<String, Object> off = new LinkedHashMap<>();
            off.put("id", 2);
            off.put("name", "优惠");
            off.put("amount", charge.discountAmount);
            off.put("num", 1);
            off.put("sumAmount", charge.discountAmount);
            discount.add(off);
        }
        item.put("revenueItem", revenue);
        item.put("discountItem", discount);
        item.put("refundItem", new ArrayList<>());
        return SchoolServer.ok(item);
    }

    /** pageNum, pageSize, type (the payment status asked for) -> the charges of the caller's children. */
    private Object receipts(SchoolData data, Request request) {
        Account account = data.caller(request);
        int type = request.intParam("type", 0);
        List<Integer> childIds = new ArrayList<>();
        for (Child child : data.childrenOf(account)) childIds.add(child.id);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Charge charge : charges) {
            if (!account.isTeacher() && !childIds.contains(charge.childId)) continue;
            if (type != 0 && charge.paymentStatus != type) continue;
            all.add(chargeItem(data, charge));
        }
        return SchoolServer.okPage(all, request.intParam("pageNum", 1), request.intParam("pageSize", PAGE_SIZE));
    }

    private Charge chargeByOrder(String orderNum) {
        for (Charge charge : charges) {
            if (charge.revenueOrder.equals(orderNum)) return charge;
        }
        return null;
    }

    /** {orderNum, schoolId, payType} -> the pay page of an unpaid order (paid or closed orders are refused). */
    private Object payOnLine(SchoolData data, Request request) {
        JsonObject body = request.json().getAsJsonObject();
        String orderNum = body.has("orderNum") ? body.get("orderNum").getAsString() : "";
        String payType = body.has("payType") ? body.get("payType").getAsString() : "";
        Charge charge = chargeByOrder(orderNum);
        if (charge == null) return SchoolServer.status(500, "订单不存在", null);
        if (charge.paymentStatus != 2) return SchoolServer.status(500, "订单已支付", null);
        if (overdue(charge) && charge.isPayOverdue != 1) return SchoolServer.status(500, "订单已过期", null);
        if (!"WX_H5".equals(payType) && !"ALI_WAP".equals(payType)) return SchoolServer.status(500, "不支持的支付方式", null);
        payOrders.put(orderNum, payType);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("payOrderId", "P" + charge.revenueOrder);
        answer.put("mchOrderNo", charge.revenueOrder);
        answer.put("orderState", 1);
        answer.put("payDataType", "payurl");
        answer.put("payData", server.baseUrl() + "/" + OPEN_API + "/cashier?orderNum=" + orderNum + "&payType=" + payType);
        return SchoolServer.ok(answer);
    }

    /** orderNum -> 2 while the order is unpaid, 3 once paid. */
    private Object orderState(SchoolData data, Request request) {
        Charge charge = chargeByOrder(request.param("orderNum", ""));
        if (charge == null) return SchoolServer.status(500, "订单不存在", null);
        return SchoolServer.ok(charge.paymentStatus);
    }

    /** Marks an order paid, as the pay platform would report it; only a test calls this. */
    public void pay(String orderNum) {
        Charge charge = chargeByOrder(orderNum);
        charge.paymentStatus = 3;
        charge.paymentTime = now();
    }

    // 退费

    private Map<String, Object> refundItem(SchoolData data, Refund refund) {
        Child child = data.children.get(refund.childId);
        SchoolClass schoolClass = child == null ? null : data.classes.get(child.classId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", refund.id);
        item.put("refundOrder", refund.refundOrder);
        item.put("generateDate", refund.generateDate);
        item.put("className", schoolClass == null ? "" : schoolClass.name);
        item.put("stuName", child == null ? "" : child.name);
        item.put("amount", refund.amount);
        item.put("refundStyle", refund.refundStyle);
        item.put("refundStatus", refund.refundStatus);
        item.put("refundReviewId", refund.refundReviewId);
        return item;
    }

    private static boolean matches(Request request, String name, int value) {
        Integer wanted = optionalInt(request, name);
        return wanted == null || wanted == 0 || wanted == value;
    }

    private boolean matchesFilters(SchoolData data, Request request, Refund refund) {
        Child child = data.children.get(refund.childId);
        return matches(request, "month", refund.month) && matches(request, "refundStatus", refund.refundStatus)
                && matches(request, "stuId", refund.childId) && matches(request, "termYear", refund.termYear)
                && matches(request, "termNum", refund.termNum) && matches(request, "refundStyle", refund.refundStyle)
                && matches(request, "classId", child == null ? 0 : child.classId);
    }

    /** The filters month, refundStatus, stuId, termYear, termNum -> the refunds of the caller's children. */
    private Object familyRefunds(SchoolData data, Request request) {
        Account account = data.caller(request);
        List<Integer> childIds = new ArrayList<>();
        for (Child child : data.childrenOf(account)) childIds.add(child.id);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Refund refund : refunds) {
            if (childIds.contains(refund.childId) && matchesFilters(data, request, refund)) all.add(refundItem(data, refund));
        }
        return SchoolServer.okPage(all, request.intParam("pageNum", 1), request.intParam("pageSize", PAGE_SIZE));
    }

    /** The filters (and approvalStatus 1 waiting for review, 2 reviewed) -> the refunds of the teacher's classes. */
    private Object classRefunds(SchoolData data, Request request, String approvalStatus) {
        Account account = data.caller(request);
        List<Integer> classIds = new ArrayList<>();
        for (SchoolClass schoolClass : data.classesOf(account)) classIds.add(schoolClass.id);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Refund refund : refunds) {
            Child child = data.children.get(refund.childId);
            if (child == null || !classIds.contains(child.classId) || !matchesFilters(data, request, refund)) continue;
            if ("1".equals(approvalStatus) && refund.refundReviewId != -1) continue;
            if ("2".equals(approvalStatus) && refund.refundReviewId == -1) continue;
            all.add(refundItem(data, refund));
        }
        return SchoolServer.okPage(all, request.intParam("pageNum", 1), request.intParam("pageSize", PAGE_SIZE));
    }

    /** date -> the refunds of the teacher's classes: those waiting for review, today's and all, by class. */
    private Object refundSummary(SchoolData data, Request request) {
        Account account = data.caller(request);
        String date = request.param("date", LocalDate.now().toString());
        int approvalNum = 0, dayAddPeople = 0, dayAlreadyPeople = 0, allPeople = 0;
        double dayAddAmount = 0, dayAlreadyAmount = 0, allAmount = 0;
        List<Map<String, Object>> byClass = new ArrayList<>();
        for (SchoolClass schoolClass : data.classesOf(account)) {
            double classDay = 0, classAll = 0;
            for (Refund refund : refunds) {
                Child child = data.children.get(refund.childId);
                if (child == null || child.classId != schoolClass.id) continue;
                if (refund.refundReviewId == -1) approvalNum++;
                allPeople++;
                allAmount += refund.amount;
                classAll += refund.amount;
                if (refund.generateDate.startsWith(date)) {
                    dayAddPeople++;
                    dayAddAmount += refund.amount;
                    classDay += refund.amount;
                }
                if (refund.refundStatus == 2 && refund.reviewTime.startsWith(date)) {
                    dayAlreadyPeople++;
                    dayAlreadyAmount += refund.amount;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("classId", schoolClass.id);
            item.put("className", schoolClass.name);
            item.put("dayAmount", classDay);
            item.put("allRefundAmount", classAll);
            byClass.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("approvalNum", approvalNum);
        answer.put("dayAddAmount", dayAddAmount);
        answer.put("dayAddPeople", dayAddPeople);
        answer.put("dayAlreadyAmount", dayAlreadyAmount);
        answer.put("dayAlreadyPeople", dayAlreadyPeople);
        answer.put("refundAllAmount", allAmount);
        answer.put("refundAllPeople", allPeople);
        answer.put("teaItemClass", byClass);
        return SchoolServer.ok(answer);
    }

    private Refund refund(String id) {
        for (Refund refund : refunds) {
            if (String.valueOf(refund.id).equals(id)) return refund;
        }
        return null;
    }

    /** id -> one refund with its days off, amount and review. */
    private Object refundDetail(SchoolData data, Request request) {
        Refund refund = refund(request.param("id"));
        if (refund == null) return SchoolServer.status(500, "退费单不存在", null);
        Map<String, Object> item = refundItem(data, refund);
        item.put("absenceDays", String.valueOf(refund.absenceDays));
        item.put("attendanceMonth", refund.month);
        item.put("shouldAmount", refund.amount);
        item.put("retiredAmount", refund.refundStatus == 2 ? refund.amount : 0.0);
        item.put("notAmount", refund.refundStatus == 2 ? 0.0 : refund.amount);
        item.put("termYear", refund.termYear);
        item.put("termNum", refund.termNum);
        List<Map<String, Object>> info = new ArrayList<>();
        if (refund.refundReviewId != -1) {
            Map<String, Object> review = new LinkedHashMap<>();
            review.put("name", "班主任审核");
            review.put("reviewName", refund.reviewName);
            review.put("reviewOpinion", refund.reviewOpinion);
            review.put("reviewTime", refund.reviewTime);
            review.put("status", refund.refundStatus == 6 ? 2 : 1);
            info.add(review);
        }
        item.put("info", info);
        Map<String, Object> days = new LinkedHashMap<>();
        days.put("name", "保育费（按天退）");
        days.put("amount", refund.amount);
        days.put("status", refund.refundStatus);
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(days);
        item.put("items", items);
        return SchoolServer.ok(item);
    }

    /** id, reviewOpinion, status (1 approve, 2 turn down) -> the refund is reviewed; a reviewed one is refused. */
    private Object reviewRefund(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (!account.isTeacher()) return SchoolServer.status(500, "无审核权限", null);
        Refund refund = refund(request.param("id"));
        if (refund == null) return SchoolServer.status(500, "退费单不存在", null);
        if (refund.refundReviewId != -1) return SchoolServer.status(500, "该退费单已审核", null);
        int status = request.intParam("status", 0);
        if (status != 1 && status != 2) return SchoolServer.status(500, "审核状态不正确", null);
        refund.refundReviewId = refund.id;
        refund.reviewOpinion = request.param("reviewOpinion", "");
        refund.reviewName = account.name;
        refund.reviewTime = now();
        if (status == 2) refund.refundStatus = 6;
        return SchoolServer.ok(null);
    }

    // 网盘

    /** schoolId -> the school's folders. */
    private Object folderList(SchoolData data, Request request) {
        int schoolId = request.intParam("schoolId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Folder folder : folders) {
            if (folder.schoolId != schoolId) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("typeId", folder.typeId);
            item.put("typeName", folder.typeName);
            item.put("kindergartenId", folder.schoolId);
            item.put("createPeople", folder.createPeople);
            item.put("createTime", folder.createTime);
            item.put("isDel", 0);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    /** fileType (a folder), schoolId -> the files in that folder. */
    private Object fileList(SchoolData data, Request request) {
        int schoolId = request.intParam("schoolId", 0);
        Integer folder = optionalInt(request, "fileType");
        List<Map<String, Object>> list = new ArrayList<>();
        for (DiskFile file : files) {
            if (file.schoolId != schoolId || (folder != null && file.fileType != folder)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("fileId", file.fileId);
            item.put("fileName", file.fileName);
            item.put("fileType", String.valueOf(file.fileType));
            item.put("fileUrl", file.fileUrl);
            item.put("kindergartenId", file.schoolId);
            item.put("createPeople", file.createPeople);
            item.put("createTime", file.createTime);
            item.put("isDel", 0);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    /** typeName, schoolId, typeId (0 or none: a new folder, else renames it) -> saved; a name is needed and not taken. */
    private Object saveFolder(SchoolData data, Request request) {
        Account account = data.caller(request);
        String name = request.param("typeName", "").trim();
        int schoolId = request.intParam("schoolId", 0);
        int typeId = request.intParam("typeId", 0);
        if (name.isEmpty()) return SchoolServer.status(500, "请输入文件夹名称", null);
        Folder renamed = null;
        for (Folder folder : folders) {
            if (folder.schoolId == schoolId && folder.typeName.equals(name) && folder.typeId != typeId) {
                return SchoolServer.status(500, "文件夹已存在", null);
            }
            if (folder.typeId == typeId) renamed = folder;
        }
        if (typeId != 0) {
            if (renamed == null) return SchoolServer.status(500, "文件夹不存在", null);
            renamed.typeName = name;
            return SchoolServer.ok(null);
        }
        int id = 1;
        for (Folder folder : folders) id = Math.max(id, folder.typeId + 1);
        folders.add(new Folder(id, schoolId, name, account.userId, now()));
        return SchoolServer.ok(null);
    }

    /** fileType (a folder), fileName, fileUrl, createPeople, schoolId -> the file is in that folder. */
    private Object addFile(SchoolData data, Request request) {
        Account account = data.caller(request);
        int folderId = request.intParam("fileType", 0);
        boolean known = false;
        for (Folder folder : folders) known |= folder.typeId == folderId;
        if (!known) return SchoolServer.status(500, "文件夹不存在", null);
        int id = 1;
        for (DiskFile file : files) id = Math.max(id, file.fileId + 1);
        files.add(new DiskFile(id, folderId, request.intParam("schoolId", 0), request.param("fileName", ""),
                request.param("fileUrl", ""), account.userId, now()));
        return SchoolServer.ok(null);
    }

    // 晨检（老师）

    /** The morning check of one child on one day (kept by ParentHomeEndpoints), or null. */
    private static ParentHomeEndpoints.MorningCheck checkOn(int childId, String date) {
        for (ParentHomeEndpoints.MorningCheck check : ParentHomeEndpoints.current.checks) {
            if (check.childId == childId && check.date.equals(date)) return check;
        }
        return null;
    }

    /**
     * date (and classId) -> the day's morning checks of the teacher's classes: the counts and a row a
     * class, or for one class a row a child (status 0 not checked, 1 normal, 2 abnormal).
     */
    private Object morningOverview(SchoolData data, Request request, String classId) {
        Account account = data.caller(request);
        String date = request.param("date", LocalDate.now().toString());
        int normal = 0, error = 0, notChecked = 0;
        List<Map<String, Object>> infos = new ArrayList<>();
        for (SchoolClass schoolClass : data.classesOf(account)) {
            if (classId != null && !classId.equals(String.valueOf(schoolClass.id))) continue;
            int classNormal = 0, classError = 0, classNot = 0;
            for (Child child : data.children.values()) {
                if (child.classId != schoolClass.id) continue;
                ParentHomeEndpoints.MorningCheck check = checkOn(child.id, date);
                int status = check == null ? 0 : check.status();
                if (status == 1) classNormal++;
                else if (status == 2) classError++;
                else classNot++;
                if (classId != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("classId", schoolClass.id);
                    row.put("className", schoolClass.name);
                    row.put("stuId", child.id);
                    row.put("stuName", child.name);
                    row.put("date", date);
                    row.put("status", status);
                    infos.add(row);
                }
            }
            normal += classNormal;
            error += classError;
            notChecked += classNot;
            if (classId == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("classId", schoolClass.id);
                row.put("className", schoolClass.name);
                row.put("date", date);
                row.put("normalPeople", classNormal);
                row.put("errorPeople", classError);
                row.put("leavePeople", 0);
                row.put("notInspectPeople", classNot);
                infos.add(row);
            }
        }
        int all = normal + error + notChecked;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("endRate", all == 0 ? 0.0 : (normal + error) * 100.0 / all);
        answer.put("normalPeople", normal);
        answer.put("errorPeople", error);
        answer.put("leavePeople", 0);
        answer.put("notInspectPeople", notChecked);
        answer.put("termInfoStr", "");
        answer.put("infos", infos);
        return SchoolServer.ok(answer);
    }

    // 宿舍人脸

    /** schoolId -> the school's classes and every child with its face photo (id 0 and no path when none). */
    private Object classFaces(SchoolData data, Request request) {
        int schoolId = request.intParam("schoolId", 0);
        List<Map<String, Object>> classIds = new ArrayList<>();
        List<Map<String, Object>> stuInfs = new ArrayList<>();
        for (SchoolClass schoolClass : data.classes.values()) {
            if (schoolClass.schoolId != schoolId) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", schoolClass.id);
            item.put("className", schoolClass.name);
            classIds.add(item);
            for (Child child : data.children.values()) {
                if (child.classId != schoolClass.id) continue;
                String[] face = faces.get(child.id);
                Map<String, Object> stu = new LinkedHashMap<>();
                stu.put("classId", schoolClass.id);
                stu.put("gradeId", 1);
                stu.put("stuId", child.id);
                stu.put("sex", child.sex);
                stu.put("classNo", String.valueOf(schoolClass.id));
                stu.put("className", schoolClass.name);
                stu.put("id", face == null ? 0 : Integer.parseInt(face[0]));
                stu.put("stuName", child.name);
                stu.put("facePath", face == null ? "" : server.picture(face[1]));
                stuInfs.add(stu);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("classIds", classIds);
        answer.put("stuInfs", stuInfs);
        return SchoolServer.ok(answer);
    }

    /** stuId, facePath (and id of the face it replaces) -> the child's face record id; a photo is needed. */
    private Object saveFace(SchoolData data, Request request) {
        int stuId = request.intParam("stuId", 0);
        if (!data.children.containsKey(stuId)) return SchoolServer.status(500, "学生不存在", null);
        String facePath = request.param("facePath", "");
        if (facePath.isEmpty()) return SchoolServer.status(500, "请上传人脸照片", null);
        String[] face = faces.get(stuId);
        int id;
        if (face != null) {
            id = Integer.parseInt(face[0]);
        } else {
            id = 1;
            for (String[] other : faces.values()) id = Math.max(id, Integer.parseInt(other[0]) + 1);
        }
        faces.put(stuId, new String[]{String.valueOf(id), facePath});
        return SchoolServer.ok(id);
    }

    /** classId -> the students of that class. */
    private Object classStudents(SchoolData data, Request request) {
        int classId = request.intParam("classId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Child child : data.children.values()) {
            if (child.classId != classId) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", child.id);
            item.put("stuName", child.name);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }
}
