/*
 * Part of the stand-in for the app's school servers: the parent side's home and function screens
 * (the home page's menu, unread count and album, bills and school years, medicine requests, morning
 * health checks, arrival and leaving by month,
 * notifications, homework,
 * the child's school buses and bus messages (on SchoolBusEndpoints' routes and rides),
 * fee orders and their payment vouchers, unpaid-bill reminders, child reviews, leave requests).
 * Paths, fields and envelopes are those of ChargeApi/ParkApiClient (finance-api.school.example/park),
 * YeyApi/ApiClient (openapi.school-app.example) and FamilyApi (openapi.family.example). The records below start from a small seed for the two seed
 * children and are computed from on each request.
 */
package schoolserver;

import schoolserver.SchoolData.Account;
import schoolserver.SchoolData.Child;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParentHomeEndpoints implements Endpoints {

    static final String OPEN_API = LoginEndpoints.OPEN_API;
    static final String FINANCE = "finance-api.school.example";
    static final String FAMILY = LoginEndpoints.FAMILY;
    static final int PAGE_SIZE = 10;

    /** A morning check of one child on one day: status 1 normal, 2 abnormal. */
    public static final class MorningCheck {
        public final int id;
        public final int childId;
        public final String date;
        public final float temp;
        public final List<Integer> handAbnormal = new ArrayList<>();
        public final List<Integer> mouthAbnormal = new ArrayList<>();
        public final List<Integer> eyesAbnormal = new ArrayList<>();
        public final List<Integer> otherAbnormal = new ArrayList<>();

        MorningCheck(int id, int childId, String date, float temp) {
            this.id = id;
            this.childId = childId;
            this.date = date;
            this.temp = temp;
        }

        boolean abnormal() {
            return temp >= 37.3f || !handAbnormal.isEmpty() || !mouthAbnormal.isEmpty()
                    || !eyesAbnormal.isEmpty() || !otherAbnormal.isEmpty();
        }

        int status() {
            return abnormal() ? 2 : 1;
        }
    }

    /** A child's arrival and leaving on one day (HH:mm, empty when not signed) and their photos. */
    public static final class SignRecord {
        public final int childId;
        public final String date;
        public final String in;
        public final String out;
        public final String inPhoto;
        public final String outPhoto;

        SignRecord(int childId, String date, String in, String out, String inPhoto, String outPhoto) {
            this.childId = childId;
            this.date = date;
            this.in = in;
            this.out = out;
            this.inPhoto = inPhoto;
            this.outPhoto = outPhoto;
        }

        /** 1 arrived and left, 2 only one of them signed. */
        int status() {
            return !in.isEmpty() && !out.isEmpty() ? 1 : 2;
        }
    }

    public final List<SignRecord> signs = new ArrayList<>();
    /** The bus messages the parent has read: "rideId/msgType". */
    public final java.util.Set<String> readBusMessages = new java.util.LinkedHashSet<>();

    /** A homework of a class and one child's answer to it (aId: the answer's id). */
    public static final class Homework {
        public final int id;
        public final int aId;
        public final int childId;
        public final int classId;
        public final String workTitle;
        public final String workState;
        public final String createTime;
        /** 1 to do, 2 submitted (the app's two tabs). */
        public int workStatus = 1;
        /** 0 not reviewed, 1 reviewed. */
        public int commentStatus;
        public boolean read;
        public String answerTitle = "";
        public String answers = "";
        public final List<String> imgList = new ArrayList<>();

        Homework(int id, int aId, int childId, int classId, String workTitle, String workState, String createTime) {
            this.id = id;
            this.aId = aId;
            this.childId = childId;
            this.classId = classId;
            this.workTitle = workTitle;
            this.workState = workState;
            this.createTime = createTime;
        }
    }

    /** A fee order of one child: paymentStatus 0 unpaid, 2 voucher uploaded (waiting for the school), 3 paid. */
    public static final class Order {
        public final int id;
        public final int childId;
        public final String orderCode;
        public final String rpName;
        public final double amountPayable;
        public final List<Object[]> items = new ArrayList<>();
        public int paymentStatus;
        public int paymentMethod;
        public String voucher = "";
        public String paymentTime = "";
        /** The FeesAndDiskEndpoints charge (bill) this order pays, 0 for none. */
        public int chargeId;

        Order(int id, int childId, String orderCode, String rpName, double amountPayable, int paymentStatus) {
            this.id = id;
            this.childId = childId;
            this.orderCode = orderCode;
            this.rpName = rpName;
            this.amountPayable = amountPayable;
            this.paymentStatus = paymentStatus;
        }
    }

    /** A leave request a parent sent for a child: processStatus 0 waiting, 1 agreed, 2 refused. */
    public static final class Leave {
        public final int id;
        public final int childId;
        public final int userId;
        public final int type;
        public final String startDate;
        public final String endDate;
        public final String times;
        public final String content;
        public final List<String> photos = new ArrayList<>();
        public final String createTime;
        public int processStatus;

        Leave(int id, int childId, int userId, int type, String startDate, String endDate, String times,
              String content, String createTime) {
            this.id = id;
            this.childId = childId;
            this.userId = userId;
            this.type = type;
            this.startDate = startDate;
            this.endDate = endDate;
            this.times = times;
            this.content = content;
            this.createTime = createTime;
        }
    }

    /** The kinds of leave (dictionary type "holiday_type"): the id the app sends (dId) and name. */
    public final Map<Integer, String> leaveTypes = new LinkedHashMap<>();
    /** A kind's dictionary key (dKey), which an approval's details carry as holidayType. */
    public final Map<Integer, String> leaveCodes = new LinkedHashMap<>();
    /** A school's Alipay collection link, shown to parents as a QR picture. */
    public final Map<Integer, String> alipayCodes = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Leave> leaves = new ArrayList<>();
    public final List<Homework> homework = new ArrayList<>();
    /** The parent home page's menu: name and the menu code the app opens it by. */
    public final Map<String, String> parentMenu = new LinkedHashMap<>();
    /** Class photos shown in the home page's album, newest last: child id and address. */
    public final List<Object[]> albumPhotos = new ArrayList<>();
    public final List<Map<String, String>> schoolYears = new ArrayList<>();
    /** Bills whose reminder the parent has read (they are no longer reminded unless locked). */
    public final List<Integer> readBillReminders = new ArrayList<>();
    public final List<MorningCheck> checks = new ArrayList<>();

    /** The instance the running server registered (tests read and change its records). */
    public static ParentHomeEndpoints current;

    static final String PHOTOS = "photos.campus.example";
    private SchoolServer server;

    /**
     * The parent home page's menu: code and name; the six first, then, by group, every other code that
     * MenuNavigator.handleMenuClick opens for a parent, named after the screen it opens.
     */
    static final String[][] PARENT_MENUS = {
            {"a2", "家庭作业"}, {"a16", "通知消息"}, {"a31", "缴费"}, {"a43", "宝贝点评"}, {"a4", "统计"}, {"a13", "校车"},
            // 宝宝
            {"a6", "校园食谱"}, {"a15", "考勤签到"}, {"a73", "晨检"}, {"a76", "幼儿喂药"}, {"a72", "学生表现"},
            {"a86", "学期综合评价"}, {"a87", "宝宝相册"}, {"a91", "过敏登记"}, {"a7", "校车安全"},
            // 人脸
            {"a26", "人脸录入"}, {"a74", "人脸采集"}, {"a88", "学生人脸库"},
            // 缴费
            {"a30", "收费账单"}, {"a75", "退费"},
            // 请假与审批
            {"a22", "请假"}, {"a14", "审批"}, {"a44", "审批"}, {"a61", "审批"}, {"a65", "审批"}, {"a79", "审批"},
            {"a80", "审批"},
            // 联系
            {"a81", "通讯录"}, {"a11", "校长信箱"},
    };

    public ParentHomeEndpoints() {
        schoolYears.add(year("2025", "2025学年"));
        schoolYears.add(year("2026", "2026学年"));
        LocalDate today = LocalDate.now();
        MorningCheck first = new MorningCheck(1, 5001, today.withDayOfMonth(1).toString(), 36.5f);
        MorningCheck fever = new MorningCheck(2, 5001, today.toString(), 37.8f);
        fever.mouthAbnormal.add(2);
        signs.add(new SignRecord(5001, today.withDayOfMonth(1).toString(), "08:05", "16:30", "", ""));
        signs.add(new SignRecord(5001, today.toString(), "08:12", "", "", ""));
        signs.add(new SignRecord(5002, today.toString(), "08:20", "16:40", "", ""));
        checks.add(first);
        checks.add(fever);
        checks.add(new MorningCheck(3, 5002, today.toString(), 36.6f));
        Order tuition = new Order(1, 5001, "DD202609001", "2026秋季保育费", 1200.0, 0);
        tuition.items.add(new Object[]{"保育费", 1, 1000.0});
        tuition.items.add(new Object[]{"餐费", 1, 200.0});
        Order books = new Order(2, 5001, "DD202609002", "2026秋季教材费", 150.0, 3);
        books.items.add(new Object[]{"教材费", 1, 150.0});
        books.paymentMethod = 1;
        books.paymentTime = "2026-09-02 10:00:00";
        orders.add(tuition);
        orders.add(books);
        orders.add(new Order(3, 5002, "DD202609003", "2026秋季保育费", 1100.0, 0));
        for (String[] row : PARENT_MENUS) parentMenu.put(row[0], row[1]);
        albumPhotos.add(new Object[]{5001, "/album/5001-1.png"});
        albumPhotos.add(new Object[]{5001, "/album/5001-2.png"});
        albumPhotos.add(new Object[]{5002, "/album/5002-1.png"});
        leaveTypes.put(1, "事假");
        leaveTypes.put(2, "病假");
        leaveTypes.put(7, "其他假");
        leaveCodes.put(1, "101");
        leaveCodes.put(2, "103");
        leaveCodes.put(7, "107");
        alipayCodes.put(SchoolData.SCHOOL_ID, "https://qr.alipay.com/fkx1001");
        homework.add(new Homework(1, 101, 5001, SchoolData.CLASS_ID, "画一幅秋天的画", "用蜡笔画出你眼中的秋天。", "2026-09-12 16:00:00"));
        homework.add(new Homework(2, 102, 5001, SchoolData.CLASS_ID, "亲子阅读打卡", "和爸爸妈妈一起读一本绘本。", "2026-09-13 16:00:00"));
        homework.add(new Homework(2, 103, 5002, SchoolData.CLASS_ID, "亲子阅读打卡", "和爸爸妈妈一起读一本绘本。", "2026-09-13 16:00:00"));
    }

    private static Map<String, String> year(String key, String value) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("key", key);
        item.put("value", value);
        return item;
    }

    @Override
    public void register(SchoolServer s) {
        current = this;
        server = s;
        SchoolData data = s.data;
        s.handle(OPEN_API, "GET", "/api/user/park/bj/school/year", request -> schoolYears(data, request));
        s.handle(FINANCE, "GET", "/park/appCharge/chargeList", request -> billList(data, request));
        s.handle(FINANCE, "GET", "/park/appCharge/lockCheck", request -> unpaidBills(data, request));
        s.handle(FINANCE, "GET", "/park/appCharge/orderRead", request -> readBillReminder(data, request));
        s.handle(OPEN_API, "GET", "/api/yey/familyDrug/queryDrug", request -> medicineList(data, request));
        s.handle(OPEN_API, "POST", "/api/yey/babyAttendance/selectMonthStatus", request -> attendanceMonth(data, request, "babyId", "startTime", "dayStartTime"));
        s.handle(OPEN_API, "POST", "/api/yey/babyAttendance/get-one-week", request -> attendanceWeek(data, request));
        s.handle(OPEN_API, "GET", "/api/yey/familyHomePage/homePageMenuV2", request -> homeMenu(data, request));
        s.handle(OPEN_API, "GET", "/api/yey/familyHomePage/messageInfo", request -> unreadCount(data, TeacherFunctionEndpoints.of(s), request));
        s.handle(OPEN_API, "GET", "/api/yey/albumPhoto/selectOneStuPhoto", request -> album(data, request));
        s.handle(PHOTOS, "GET", "/album/{file}", request -> photo(request));
        s.handle(PHOTOS, "GET", "/pay/{file}", request -> alipayCode(request));
        s.handle(OPEN_API, "GET", "/api/yey/familyMorning/morningTop", request -> morningMonth(data, request));
        s.handle(OPEN_API, "GET", "/api/yey/familyMorning/morningUnder", request -> morningDay(data, request));
        s.handle(OPEN_API, "GET", "/api/yey/familyMorning/morningPhoto", request -> morningRecord(data, request));
        s.handle(FAMILY, "POST", "/api/yey/nmessage/readUnread", request -> notificationPage(data, TeacherFunctionEndpoints.of(s), request));
        s.handle(FAMILY, "POST", "/api/yey/nmessage/readNMessage", request -> notificationDetail(data, TeacherFunctionEndpoints.of(s), request));
        s.handle(FAMILY, "GET", "/api/yey/newHomeWork/getHomeWorkList", request -> homeworkPage(data, request));
        s.handle(FAMILY, "GET", "/api/yey/newHomeWork/getHomeWorkInfo", request -> homeworkDetail(data, request));
        s.handle(FAMILY, "POST", "/api/yey/newHomeWork/submitHomeworkInfo", request -> submitHomework(data, request));
        s.handle(FAMILY, "POST", "/api/yey/newHomeWork/upDataReadNum", request -> readHomework(data, request));
        s.handle(FAMILY, "GET", "/api/yey/chargeOrder/getJzBillProject", request -> orderList(data, request));
        s.handle(FAMILY, "POST", "/api/yey/chargeOrder/getBillProject", request -> orderDetail(data, request));
        s.handle(FAMILY, "GET", "/api/yey/chargeOrder/getPaymentMethod", request -> paymentMethod(data, request));
        s.handle(FAMILY, "POST", "/api/yey/chargeOrder/uploadPaymentVoucher", request -> uploadVoucher(data, request));
        s.handle(FAMILY, "POST", "/api/yey/ixvabex/commentHistory", request -> reviewPage(data, TeacherFunctionEndpoints.of(s).reviews, request));
        s.handle(FAMILY, "POST", "/api/yey/dictionary/selectByType", request -> leaveTypeList(data, request));
        s.handle(FAMILY, "POST", "/api/yey/babyAttendance/addApproval", request -> submitLeave(data, request));
        s.handle(FAMILY, "POST", "/api/shenpi/approval/myProcess", request -> myLeaves(data, request));
        s.handle(FAMILY, "POST", "/api/shenpi/approval/approvalDetail", request -> leaveDetail(data, request));
        s.handle(FAMILY, "POST", "/api/shenpi/approval/getProcessPeopleList", request -> approvers(data, request));
        s.handle(FAMILY, "POST", "/api/yey/class/selectByRole", request -> classesOfParent(data, request));
        s.handle(FAMILY, "POST", "/api/yey/class/selectGrade", request -> lessonsOfClass(s, request));
        s.handle(FAMILY, "POST", "/api/yey/student/selectStatus", request -> rollOfSchools(data, request));
        s.handle(FAMILY, "POST", "/api/yey/student/selectById", request -> rollRecord(data, request));
        s.handle(FAMILY, "GET", "/api/yey/health/selectStuInfo", request -> healthChildren(data, request));
        s.handle(FAMILY, "GET", "/api/yey/health/selectStuInfoHealth", request -> healthOfDay(s, request));
        s.handle(FAMILY, "GET", "/api/yey/pc/recipeInfo/meals", request -> recipeMeals(data, request));
        s.handle(FAMILY, "GET", "/api/yey/pc/recipeInfos", request -> recipeDishes(data, request));
        s.handle(FAMILY, "GET", "/api/yey/pc/recipe/picture", request -> recipePicture(data, request));
        s.handle(FAMILY, "POST", "/api/yey/notice/getApprovalNotice", request -> approvalNotices(data, request));
        s.handle(SchoolBusEndpoints.BUS, "GET", "/api/getParentSchoolBusList", request -> busList(s, request));
        s.handle(SchoolBusEndpoints.BUS, "GET", "/api/getByBusList", request -> busMessages(s, request));
        s.handle(SchoolBusEndpoints.BUS, "POST", "/api/byBusMsgRead", request -> readBusMessage(s, request));
        s.handle(SchoolBusEndpoints.BUS, "POST", "/api/byBusMsgReadAll", request -> readAllBusMessages(s, request));
        // The teachers' views of a child's month: the staff attendance calendars (bus host's openapi/queryHistory:
        // paperId the child, openId the month's first day, userId the chosen day) and the morning checks.
        s.handle(SchoolBusEndpoints.BUS, "GET", "/openapi/queryHistory", request -> attendanceMonth(data, request, "paperId", "openId", "userId"));
        // A class's day (queryMessageList: userId the class, paperId the day) and a child's 补签 of a day (queryClassInfo: id, type the day).
        s.handle(SchoolBusEndpoints.BUS, "GET", "/openapi/queryMessageList", request -> classDay(data, request));
        s.handle(SchoolBusEndpoints.BUS, "GET", "/openapi/queryClassInfo", request -> replenish(data, request));
        s.handle(OPEN_API, "GET", "/api/yey/teaMorning/morningTop", request -> morningMonth(data, request));
        s.handle(OPEN_API, "GET", "/api/yey/teaMorning/morningUnder", request -> morningDay(data, request));
    }

    /** The caller's child named by the key (a teacher's: a child of their classes), or null when it is neither. */
    private static Child childOf(SchoolData data, Request request, String key) {
        Account account = data.caller(request);
        if (account == null) return null;
        String id = request.param(key, "");
        if (!id.matches("\\d+")) return null;
        Child child = data.children.get(Integer.parseInt(id));
        return child != null && (data.isParentOf(account, child) || account.classIds.contains(child.classId)) ? child : null;
    }

    private static Object expired() {
        return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
    }

    private Object schoolYears(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        return SchoolServer.ok(schoolYears);
    }

    /**
     * pageNum, pageSize, classId, stuId and the filters basicStatus (1 in time, 3 unpaid past its
     * end), paymentStatus, termYear, termNum (empty: any) -> BillListData {data: {list: [...]}}, one
     * page: the child's charges of FeesAndDiskEndpoints, whose chargeInfo opens each of them.
     */
    private Object billList(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Child child = childOf(data, request, "stuId");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        int pageNum = Integer.parseInt(request.param("pageNum", "1"));
        int pageSize = Integer.parseInt(request.param("pageSize", "10"));
        List<Map<String, Object>> matching = new ArrayList<>();
        for (FeesAndDiskEndpoints.Charge charge : FeesAndDiskEndpoints.current.charges) {
            if (charge.childId != child.id) continue;
            int basicStatus = charge.paymentStatus == 2 && FeesAndDiskEndpoints.overdue(charge) ? 3 : 1;
            if (!matches(request, "basicStatus", String.valueOf(basicStatus))) continue;
            if (!matches(request, "paymentStatus", String.valueOf(charge.paymentStatus))) continue;
            if (!matches(request, "termYear", String.valueOf(charge.termYear))) continue;
            if (!matches(request, "termNum", String.valueOf(charge.termNum))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", charge.id);
            item.put("revenueOrder", charge.revenueOrder);
            item.put("generateTime", charge.generateTime);
            item.put("classId", String.valueOf(child.classId));
            item.put("className", data.classes.get(child.classId).name);
            item.put("stuName", child.name);
            item.put("endDate", charge.endDate);
            item.put("endTime", charge.endTime);
            item.put("amountReceivable", charge.amountReceivable);
            item.put("basicStatus", basicStatus);
            item.put("paymentStatus", charge.paymentStatus);
            matching.add(item);
        }
        int from = Math.min(matching.size(), Math.max(0, (pageNum - 1) * pageSize));
        int to = Math.min(matching.size(), from + pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(matching.subList(from, to)));
        page.put("total", matching.size());
        return SchoolServer.ok(page);
    }

    /**
     * -> UnpaidOrdersData: the caller's children's charges still to pay, as PayOrder reminders
     * naming the order that pays each (made from the charge the first time). A charge past its end
     * locks the child (lockAndAllowPay); the others are plain reminders (noLockAndAllowPay), left
     * out once read.
     */
    private Object unpaidBills(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        List<Map<String, Object>> locked = new ArrayList<>();
        List<Map<String, Object>> open = new ArrayList<>();
        for (FeesAndDiskEndpoints.Charge charge : FeesAndDiskEndpoints.current.charges) {
            Child child = data.children.get(charge.childId);
            if (!data.isParentOf(account, child) || charge.paymentStatus != 2) continue;
            boolean overdue = FeesAndDiskEndpoints.overdue(charge);
            if (!overdue && readBillReminders.contains(charge.id)) continue;
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", String.valueOf(orderFor(charge).id));
            order.put("stuName", child.name);
            order.put("tipMessage", child.name + " " + charge.revenueOrder + " " + charge.amountReceivable);
            (overdue ? locked : open).add(order);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("lockAndNotAllowPay", new ArrayList<>());
        info.put("noLockAndNotAllowPay", new ArrayList<>());
        info.put("lockAndAllowPay", locked);
        info.put("noLockAndAllowPay", open);
        return SchoolServer.ok(info);
    }

    /** The order that pays the charge: the one kept, or a new unpaid order of the charge's amount. */
    private Order orderFor(FeesAndDiskEndpoints.Charge charge) {
        int id = 0;
        for (Order order : orders) {
            if (order.chargeId == charge.id) return order;
            id = Math.max(id, order.id);
        }
        double amount = charge.amountReceivable - charge.discountAmount;
        Order order = new Order(id + 1, charge.childId, charge.revenueOrder, charge.chargeName, amount, 0);
        order.items.add(new Object[]{charge.chargeName, 1, amount});
        order.chargeId = charge.id;
        orders.add(order);
        return order;
    }

    /** orderId (a reminder's) -> the reminder of the bill that order pays counts as read. */
    private Object readBillReminder(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        Order order = orderOf(data, account, request.param("orderId"));
        if (order == null || order.chargeId == 0) return SchoolServer.status(500, "订单不存在", null);
        if (!readBillReminders.contains(order.chargeId)) readBillReminders.add(order.chargeId);
        return SchoolServer.ok(null);
    }

    private static boolean matches(Request request, String key, String value) {
        String wanted = request.param(key, "");
        return wanted.isEmpty() || wanted.equals(value);
    }

    /** stuId, startTime, endTime (yyyy-MM-dd, empty: open), status (empty: any) -> MedicineListData. */
    private Object medicineList(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Child child = childOf(data, request, "stuId");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        String start = request.param("startTime", "");
        String end = request.param("endTime", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (PublicModuleEndpoints.Drug medicine : PublicModuleEndpoints.current.drugs) {   // PublicModuleEndpoints' requests, which the teacher's pages read
            if (medicine.child.id != child.id) continue;
            if (!start.isEmpty() && medicine.useDate.compareTo(start.substring(0, Math.min(10, start.length()))) < 0) continue;
            if (!end.isEmpty() && medicine.useDate.compareTo(end.substring(0, Math.min(10, end.length()))) > 0) continue;
            if (!matches(request, "status", String.valueOf(medicine.billStatus))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(medicine.id));
            item.put("drugName", medicine.drugName);
            item.put("date", medicine.useDate);
            item.put("billStatus", medicine.billStatus);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    /**
     * stuId, startDate, endDate -> CheckMonthData: the child, the counts of the checked, normal and
     * abnormal days, and one status a day from startDate to endDate (0 none, 1 normal, 2 abnormal).
     */
    private Object morningMonth(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Child child = childOf(data, request, "stuId");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(request.param("startDate", ""));
            end = LocalDate.parse(request.param("endDate", ""));
        } catch (RuntimeException e) {
            return SchoolServer.status(500, "日期格式错误", null);
        }
        int num = 0;
        int normal = 0;
        int error = 0;
        List<Map<String, Object>> dateModel = new ArrayList<>();
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            MorningCheck check = checkOn(child.id, day.toString());
            int status = check == null ? 0 : check.status();
            if (status != 0) num++;
            if (status == 1) normal++;
            if (status == 2) error++;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("status", status);
            dateModel.add(item);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("stuName", child.name);
        info.put("className", data.classes.get(child.classId).name);
        info.put("photoPath", "");
        info.put("num", num);
        info.put("normal", normal);
        info.put("error", error);
        info.put("sex", child.sex);
        info.put("dateModel", dateModel);
        return SchoolServer.ok(info);
    }

    /**
     * babyId, startTime (the month's first day), dayStartTime (the chosen day) ->
     * BabyAttendanceMonthData: the child, one status a day of that month in the baby calendars'
     * codes (0 none, 6 normal: arrived and left, 2 one of them missing), and the chosen day's sign times, photos and hours in school.
     */
    private Object attendanceMonth(SchoolData data, Request request, String babyId, String startTime, String dayStartTime) {
        if (data.caller(request) == null) return expired();
        Child child = childOf(data, request, babyId);
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        LocalDate start;
        LocalDate day;
        try {
            // a date, or a date and time (yyyy-MM-dd HH:mm[:ss]): its day
            start = LocalDate.parse(request.param(startTime, "").split(" ")[0]).withDayOfMonth(1);
            day = LocalDate.parse(request.param(dayStartTime, "").split(" ")[0]);
        } catch (RuntimeException e) {
            return SchoolServer.status(500, "日期格式错误", null);
        }
        List<Map<String, Object>> allStatus = new ArrayList<>();
        for (LocalDate d = start; d.getMonth() == start.getMonth(); d = d.plusDays(1)) {
            SignRecord record = signOn(child.id, d.toString());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("status", record == null ? 0 : record.status() == 1 ? 6 : 2);
            allStatus.add(item);
        }
        SignRecord chosen = signOn(child.id, day.toString());
        Map<String, Object> twoTime = new LinkedHashMap<>();
        twoTime.put("workingTime", chosen == null ? "" : chosen.in);
        twoTime.put("offTime", chosen == null ? "" : chosen.out);
        twoTime.put("firstPhoto", chosen == null ? "" : chosen.inPhoto);
        twoTime.put("lastPhoto", chosen == null ? "" : chosen.outPhoto);
        twoTime.put("workingStatus", chosen == null || chosen.in.isEmpty() ? 0 : 1);
        twoTime.put("offStatus", chosen == null || chosen.out.isEmpty() ? 0 : 1);
        String hours = "";
        if (chosen != null && chosen.status() == 1) {
            long minutes = java.time.Duration.between(java.time.LocalTime.parse(chosen.in),
                    java.time.LocalTime.parse(chosen.out)).toMinutes();
            hours = (minutes / 60) + "小时" + (minutes % 60) + "分";
        }
        Map<String, Object> stuInfo = new LinkedHashMap<>();
        stuInfo.put("id", String.valueOf(child.id));
        stuInfo.put("classId", String.valueOf(child.classId));
        stuInfo.put("schoolId", String.valueOf(data.classes.get(child.classId).schoolId));
        stuInfo.put("stuName", child.name);
        stuInfo.put("className", data.classes.get(child.classId).name);
        stuInfo.put("photoPath", "");
        stuInfo.put("sex", child.sex);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("stuInfo", stuInfo);
        info.put("Hours", hours);
        info.put("allStatus", allStatus);
        info.put("twoTime", twoTime);
        return SchoolServer.ok(info);
    }

    /**
     * userId (the class), paperId (the day, with or without a time) -> SalaryBabyClassBean: the class's
     * children with that day's sign-ins (status 6 signed in, 0 none: the page offers 补签) and the counts.
     */
    private Object classDay(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        int classId = request.intParam("userId", 0);
        if (!account.classIds.contains(classId)) return SchoolServer.status(500, "班级不存在", null);
        String day;
        try {
            day = LocalDate.parse(request.param("paperId", "").split(" ")[0]).toString();
        } catch (RuntimeException e) {
            return SchoolServer.status(500, "日期格式错误", null);
        }
        List<Map<String, Object>> babies = new ArrayList<>();
        int come = 0;
        int signOut = 0;
        for (Child child : data.children.values()) {
            if (child.classId != classId) continue;
            SignRecord sign = signOn(child.id, day);
            boolean in = sign != null;
            boolean out = sign != null && !sign.out.isEmpty();
            if (in) come++;
            if (out) signOut++;
            Map<String, Object> baby = new LinkedHashMap<>();
            baby.put("id", child.id);
            baby.put("classId", String.valueOf(classId));
            baby.put("studentName", child.name);
            baby.put("sex", child.sex);
            baby.put("photoPath", "");
            baby.put("status", in ? 6 : 0);
            baby.put("workingTime", in ? sign.in : null);
            baby.put("workingStatus", in ? 1 : 0);
            baby.put("offTime", out ? sign.out : null);
            baby.put("offStatus", out ? 1 : 0);
            babies.add(baby);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("className", data.classes.get(classId).name);
        info.put("allClassBaby", babies.size());
        info.put("comeClassBaby", come);
        info.put("notCome", babies.size() - come);
        info.put("signOut", signOut);
        info.put("jia", 0);
        info.put("attendance", babies.isEmpty() ? "0.0" : String.valueOf(come * 1000 / babies.size() / 10.0));
        info.put("babyList", babies);
        return SchoolServer.ok(info);
    }

    /** id (a child of the caller's classes), type (the day) -> a 补签: the child signed in that day, now. */
    private Object replenish(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Child child = childOf(data, request, "id");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        String day;
        try {
            day = LocalDate.parse(request.param("type", "").split(" ")[0]).toString();
        } catch (RuntimeException e) {
            return SchoolServer.status(500, "日期格式错误", null);
        }
        if (signOn(child.id, day) == null) {
            signs.add(new SignRecord(child.id, day, java.time.LocalTime.now().withSecond(0).withNano(0).toString(), "", "", ""));
        }
        return SchoolServer.ok(null);
    }

    /** -> ParentIndexMenuData: the home page's menu (url holds the menu code) and its banner. */
    private Object homeMenu(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        List<Map<String, Object>> menu = new ArrayList<>();
        int id = 1;
        for (Map.Entry<String, String> entry : parentMenu.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("weights", id++);
            item.put("status", 1);
            item.put("name", entry.getValue());
            item.put("url", entry.getKey());
            item.put("menuUrl", entry.getKey());
            item.put("photoUrl", "");
            menu.add(item);
        }
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("picture", "");
        banner.put("link", "https://h5.campus.example/notice/1");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("menu", menu);
        info.put("banner", List.of(banner));
        return SchoolServer.ok(info);
    }

    /** -> ParentMessageCountData: how many of the notices that reach the caller (TeacherFunctionEndpoints') it has not read. */
    private Object unreadCount(SchoolData data, TeacherFunctionEndpoints notices, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        int unread = 0;
        for (TeacherFunctionEndpoints.Notice notice : notices.notices) {
            if (TeacherHomeEndpoints.receives(data, account, notice) && !notice.readers.contains(account.userId)) unread++;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("unreadNum", unread);
        return SchoolServer.ok(info);
    }

    /** -> ParentIndexAlbumData: the class photos of the caller's children. */
    private Object album(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        List<Integer> mine = childIdsOf(data, account);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] photo : albumPhotos) {
            if (!mine.contains((Integer) photo[0])) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("photoUrl", server.url(PHOTOS, (String) photo[1]));
            item.put("firstPic", server.url(PHOTOS, (String) photo[1]));
            item.put("videoUrl", "");
            item.put("suffix", "png");
            item.put("lengthTime", 0);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    /** A held album photo: a small plain picture standing for it. */
    private Object photo(Request request) {
        for (Object[] photo : albumPhotos) {
            if (((String) photo[1]).endsWith("/" + request.pathParams.get("file"))) {
                return Reply.file("image/png", PLAIN_PICTURE);
            }
        }
        return Reply.json(404, SchoolServer.status(404, "文件不存在", null));
    }

    /** The school's Alipay collection code: a QR picture of its collection link. */
    private Object alipayCode(Request request) throws Exception {
        String link = alipayCodes.get(Integer.parseInt(request.pathParams.get("file").replaceAll("\\D", "")));
        if (link == null) return Reply.json(404, SchoolServer.status(404, "文件不存在", null));
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(link, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        java.io.ByteArrayOutputStream rows = new java.io.ByteArrayOutputStream();
        for (int y = 0; y < code.getHeight(); y++) {
            rows.write(0);
            for (int x = 0; x < code.getWidth(); x++) rows.write(code.get(x, y) ? 0 : 255);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        pngChunk(png, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(code.getWidth()).putInt(code.getHeight())
                .put((byte) 8).put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 0).array());
        java.io.ByteArrayOutputStream pixels = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream deflate = new java.util.zip.DeflaterOutputStream(pixels)) {
            deflate.write(rows.toByteArray());
        }
        pngChunk(png, "IDAT", pixels.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return Reply.file("image/png", png.toByteArray());
    }

    /** A 1x1 light-blue PNG. */
    static final byte[] PLAIN_PICTURE = plainPng(0xd6, 0xe8, 0xfd);

    private static byte[] plainPng(int red, int green, int blue) {
        try {
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(1).putInt(1)
                    .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            pngChunk(png, "IHDR", header.array());
            java.io.ByteArrayOutputStream pixels = new java.io.ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream deflate = new java.util.zip.DeflaterOutputStream(pixels)) {
                deflate.write(new byte[]{0, (byte) red, (byte) green, (byte) blue});
            }
            pngChunk(png, "IDAT", pixels.toByteArray());
            pngChunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static void pngChunk(java.io.ByteArrayOutputStream png, String type, byte[] body) throws java.io.IOException {
        byte[] typeBytes = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        png.write(java.nio.ByteBuffer.allocate(4).putInt(body.length).array());
        png.write(typeBytes);
        png.write(body);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(typeBytes);
        crc.update(body);
        png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /**
     * babyId -> BabyAttendanceCheckWeekData: this week, Monday to Sunday, each day's arrival and
     * leaving (status 0 none, 1 both, 2 one of them) and morning check (1 normal, 2 abnormal, -1 none).
     */
    private Object attendanceWeek(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Child child = childOf(data, request, "babyId");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        String[] names = {"一", "二", "三", "四", "五", "六", "日"};
        LocalDate today = LocalDate.now();
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        List<Map<String, Object>> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            SignRecord sign = signOn(child.id, day.toString());
            MorningCheck check = checkOn(child.id, day.toString());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("weekDayName", names[i]);
            item.put("monthDay", String.valueOf(day.getDayOfMonth()));
            item.put("selected", day.equals(today) ? 1 : 0);
            item.put("status", sign == null ? 0 : sign.status());
            item.put("checkIn", sign == null ? "" : sign.in);
            item.put("checkOut", sign == null ? "" : sign.out);
            item.put("checkInImg", sign == null ? "" : sign.inPhoto);
            item.put("checkOutImg", sign == null ? "" : sign.outPhoto);
            item.put("tempStatus", check == null ? -1 : check.temp >= 37.3f ? 2 : 1);
            item.put("temp", check == null ? "" : String.valueOf(check.temp));
            item.put("eyeStatus", check == null ? -1 : check.eyesAbnormal.isEmpty() ? 1 : 2);
            item.put("handStatus", check == null ? -1 : check.handAbnormal.isEmpty() ? 1 : 2);
            item.put("mouthStatus", check == null ? -1 : check.mouthAbnormal.isEmpty() ? 1 : 2);
            item.put("otherStatus", check == null ? -1 : check.otherAbnormal.isEmpty() ? 1 : 2);
            week.add(item);
        }
        return SchoolServer.ok(week);
    }

    private SignRecord signOn(int childId, String date) {
        for (SignRecord record : signs) {
            if (record.childId == childId && record.date.equals(date)) return record;
        }
        return null;
    }

    /** stuId, date -> CheckDayData: that day's check, if any, as a list of at most one. */
    private Object morningDay(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Child child = childOf(data, request, "stuId");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        List<Map<String, Object>> list = new ArrayList<>();
        MorningCheck check = checkOn(child.id, request.param("date", ""));
        if (check != null) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", check.id);
            item.put("temp", check.temp);
            item.put("tempStatus", check.temp >= 37.3f ? 1 : 0);
            item.put("handAbnormal", check.handAbnormal);
            item.put("mouthAbnormal", check.mouthAbnormal);
            item.put("eyesAbnormal", check.eyesAbnormal);
            item.put("otherAbnormal", check.otherAbnormal);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    /** id (a check morningUnder named) -> MelsaBexDetailsBean: that check of a child of the caller's (or of a teacher's classes). */
    private Object morningRecord(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        for (MorningCheck check : checks) {
            Child child = data.children.get(check.childId);
            if (!String.valueOf(check.id).equals(request.param("id", ""))) continue;
            if (!data.isParentOf(account, child) && !account.classIds.contains(child.classId)) break;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("stuName", child.name);
            item.put("className", data.classes.get(child.classId).name);
            item.put("morningTime", check.date);
            item.put("temp", check.temp);
            item.put("tempStatus", check.temp >= 37.3f ? 1 : 0);
            item.put("handAbnormal", check.handAbnormal);
            item.put("mouthAbnormal", check.mouthAbnormal);
            item.put("eyesAbnormal", check.eyesAbnormal);
            item.put("otherAbnormal", check.otherAbnormal);
            return SchoolServer.ok(item);
        }
        return SchoolServer.status(500, "晨检记录不存在", null);
    }

    /**
     * user_id, schoolId, type, Pages (from 1) -> MsgNotifiactionBean: the school's notices (TeacherFunctionEndpoints', which 新建通知 adds
     * to) that reach the caller, newest first, 10 a page.
     */
    private Object notificationPage(SchoolData data, TeacherFunctionEndpoints notices, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        int page = Math.max(1, Integer.parseInt(request.param("Pages", "1")));
        int schoolId = Integer.parseInt(request.param("schoolId", "0"));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (TeacherFunctionEndpoints.Notice notice : notices.notices) {
            if (notice.schoolId == schoolId && TeacherHomeEndpoints.receives(data, account, notice)) mine.add(notices.noticeRow(data, notice, account.userId));
        }
        return SchoolServer.ok(SchoolServer.page(mine, page, PAGE_SIZE));
    }

    /** user_id, id -> MsgNotificationDetailBean: a notice that reaches the caller, read by it from then on. */
    private Object notificationDetail(SchoolData data, TeacherFunctionEndpoints notices, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        int id = Integer.parseInt(request.param("id", "0"));
        for (TeacherFunctionEndpoints.Notice notice : notices.notices) {
            if (notice.id != id || !TeacherHomeEndpoints.receives(data, account, notice)) continue;
            notice.readers.add(account.userId);
            return SchoolServer.ok(notices.noticeDetail(data, notice, account.userId));
        }
        return SchoolServer.status(500, "通知不存在", null);
    }

    /**
     * schoolId, stuId, classId, workStatus (1 to do, 2 submitted; -1 or empty: all), pageSize,
     * pageNum -> HomeWorkListBean: the child's homework, newest first.
     */
    private Object homeworkPage(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Child child = childOf(data, request, "stuId");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        String status = request.param("workStatus", "");
        int pageNum = Math.max(1, Integer.parseInt(request.param("pageNum", "1")));
        int pageSize = Integer.parseInt(request.param("pageSize", String.valueOf(PAGE_SIZE)));
        List<Homework> mine = new ArrayList<>();
        for (Homework work : homework) {
            if (work.childId != child.id) continue;
            if (!status.isEmpty() && !"-1".equals(status) && !status.equals(String.valueOf(work.workStatus))) continue;
            mine.add(0, work);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
            Homework work = mine.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", work.id);
            item.put("aid", work.aId);
            item.put("workTitle", work.workTitle);
            item.put("className", data.classes.get(work.classId).name);
            item.put("createTime", work.createTime);
            item.put("commentStatus", work.commentStatus);
            item.put("unRead", work.read ? 0 : 1);
            item.put("sex", child.sex);
            item.put("photoPath", "");
            item.put("emplName", data.accounts.get(SchoolData.TEACHER_ID).name);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    private Homework homeworkByAnswer(SchoolData data, Request request) {
        Account account = data.caller(request);
        int aId = Integer.parseInt(request.param("aId", "0"));
        for (Homework work : homework) {
            if (work.aId == aId && data.isParentOf(account, data.children.get(work.childId))) return work;
        }
        return null;
    }

    /** id, aId -> HomeWorkDetailsMsgBean of that child's answer. */
    private Object homeworkDetail(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Homework work = homeworkByAnswer(data, request);
        if (work == null) return SchoolServer.status(500, "作业不存在", null);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", work.id);
        detail.put("workTitle", work.workTitle);
        detail.put("workState", work.workState);
        detail.put("workStatus", work.workStatus);
        detail.put("commentStatus", work.commentStatus);
        detail.put("workLink", "");
        List<Map<String, Object>> images = new ArrayList<>();
        for (String url : work.imgList) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("imgUrl", url);
            images.add(image);
        }
        detail.put("imgList", images);
        return SchoolServer.ok(detail);
    }

    /** aId, answerTitle, answers, imgList -> the answer is kept and the homework is submitted. */
    private Object submitHomework(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Homework work = homeworkByAnswer(data, request);
        if (work == null) return SchoolServer.status(500, "作业不存在", null);
        String answers = request.param("answers", "");
        if (answers.trim().isEmpty()) return SchoolServer.status(500, "请填写作业内容", null);
        work.answerTitle = request.param("answerTitle", "");
        work.answers = answers;
        work.imgList.clear();
        // A list field comes as one imgList=... pair per item; Request keeps only the last one.
        for (String pair : new String(request.body, java.nio.charset.StandardCharsets.UTF_8).split("&")) {
            if (pair.startsWith("imgList=") && pair.length() > "imgList=".length()) {
                work.imgList.add(java.net.URLDecoder.decode(pair.substring("imgList=".length()),
                        java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        work.workStatus = 2;
        return SchoolServer.ok(null);
    }

    /** aId, id -> the child's homework counts as read. */
    private Object readHomework(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Homework work = homeworkByAnswer(data, request);
        if (work == null) return SchoolServer.status(500, "作业不存在", null);
        work.read = true;
        return SchoolServer.ok(null);
    }

    /** The caller's children's ids. */
    private static List<Integer> childIdsOf(SchoolData data, Account account) {
        List<Integer> ids = new ArrayList<>();
        for (Child child : data.childrenOf(account)) ids.add(child.id);
        return ids;
    }

    /** schoolId, type (0 the unpaid tab, 1 the paid one) -> OrderListBean: the orders of the caller's children at that school. */
    private Object orderList(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        int schoolId = Integer.parseInt(request.param("schoolId", "0"));
        List<Integer> mine = childIdsOf(data, account);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order order : orders) {
            Child child = data.children.get(order.childId);
            if (!mine.contains(order.childId) || data.classes.get(child.classId).schoolId != schoolId) continue;
            if (!(order.paymentStatus >= 2 ? "1" : "0").equals(request.param("type", "0"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("orderId", order.id);
            item.put("rpName", order.rpName);
            item.put("stuName", child.name);
            item.put("paidAmount", String.valueOf(order.amountPayable));
            item.put("paymentStatus", order.paymentStatus);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    private Order orderOf(SchoolData data, Account account, String id) {
        if (id == null || !id.matches("\\d+")) return null;
        for (Order order : orders) {
            if (order.id == Integer.parseInt(id) && childIdsOf(data, account).contains(order.childId)) return order;
        }
        return null;
    }

    /** orderId -> OrderDetailsBean: the order, its items and (none here) discounts. */
    private Object orderDetail(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        Order order = orderOf(data, account, request.param("orderId"));
        if (order == null) return SchoolServer.status(500, "订单不存在", null);
        Child child = data.children.get(order.childId);
        Map<String, Object> orderData = new LinkedHashMap<>();
        orderData.put("id", order.id);
        orderData.put("orderCode", order.orderCode);
        orderData.put("babyId", child.id);
        orderData.put("babyName", child.name);
        orderData.put("className", data.classes.get(child.classId).name);
        orderData.put("bodyText", order.rpName);
        orderData.put("amountPayable", order.amountPayable);
        orderData.put("paidAmount", order.paymentStatus == 3 ? order.amountPayable : 0.0);
        orderData.put("paymentStatus", order.paymentStatus);
        orderData.put("paymentMethod", order.paymentMethod);
        orderData.put("paymentTime", order.paymentTime);
        orderData.put("createTime", "2026-09-01 08:00:00");
        orderData.put("remarks", "");
        orderData.put("transactionId", "");
        List<Map<String, Object>> items = new ArrayList<>();
        int itemId = 1;
        for (Object[] line : order.items) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", order.id * 100 + itemId++);
            item.put("orderId", order.id);
            item.put("chargeName", line[0]);
            item.put("purchaseQuantity", line[1]);
            item.put("unitPrice", line[2]);
            item.put("totalPrice", ((Integer) line[1]) * (Double) line[2]);
            item.put("whetherRefund", 0);
            items.add(item);
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("orderData", orderData);
        detail.put("babyBillOrder", items);
        detail.put("discountProject", new ArrayList<>());
        return SchoolServer.ok(detail);
    }

    /** schoolId, method (1 WeChat, 2 Alipay) -> PayMsgBean: the school's collection account and codes. */
    private Object paymentMethod(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int schoolId = Integer.parseInt(request.param("schoolId", "0"));
        SchoolData.School school = data.schools.get(schoolId);
        if (school == null) return SchoolServer.status(500, "学校不存在", null);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", 1);
        info.put("schoolId", school.id);
        info.put("corporateName", school.companyName);
        info.put("bankAccount", "6222000000000001");
        info.put("openingBank", "示例银行");
        info.put("wxCollectionCode", "");
        info.put("zfbCollectionCode", alipayCodes.containsKey(school.id) ? server.url(PHOTOS, "/pay/" + school.id + "-alipay.png") : "");
        return SchoolServer.ok(info);
    }

    /**
     * orderId, method, voucher (the uploaded screenshot's address) -> the order waits for the
     * school to confirm it (status 2); a paid order or an empty voucher is refused.
     */
    private Object uploadVoucher(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        Order order = orderOf(data, account, request.param("orderId"));
        if (order == null) return SchoolServer.status(500, "订单不存在", null);
        if (order.paymentStatus >= 2) return SchoolServer.status(500, "订单已支付", null);
        String voucher = request.param("voucher", "");
        if (voucher.isEmpty()) return SchoolServer.status(500, "请上传支付凭证", null);
        order.voucher = voucher;
        order.paymentMethod = Integer.parseInt(request.param("method", "0"));
        order.paymentStatus = 2;
        return SchoolServer.ok(null);
    }

    /** babyId, pageNum -> BabyHistoryBean: the teachers' reviews (TeacherFunctionEndpoints') of the caller's child, newest first, 10 a page. */
    private Object reviewPage(SchoolData data, List<TeacherFunctionEndpoints.Review> reviews, Request request) {
        if (data.caller(request) == null) return expired();
        Child child = childOf(data, request, "babyId");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        int page = Math.max(1, Integer.parseInt(request.param("pageNum", "1")));
        List<TeacherFunctionEndpoints.Review> mine = new ArrayList<>();
        for (TeacherFunctionEndpoints.Review review : reviews) {
            if (review.babyId == child.id) mine.add(review);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            TeacherFunctionEndpoints.Review review = mine.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("commentId", review.id);
            item.put("babyId", child.id);
            item.put("babyName", child.name);
            item.put("commentType", review.commentType);
            item.put("content", review.content);
            item.put("createTime", review.createTime);
            Account teacher = data.accounts.get(review.createPeople);
            item.put("createPeople", review.createPeople);
            item.put("userName", teacher == null ? "" : teacher.name);
            item.put("headPic", "");
            item.put("isDel", 0);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    /** dType -> VacateTypeBean: the dictionary entries of that type (only the leave kinds here). */
    private Object leaveTypeList(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        List<Map<String, Object>> list = new ArrayList<>();
        String type = request.param("dType", "");
        for (Map.Entry<Integer, String> entry : leaveTypes.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("dId", entry.getKey());
            item.put("dType", type);
            item.put("dKey", leaveCodes.get(entry.getKey()));
            item.put("dValue", entry.getValue());
            item.put("dDesc", "");
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    /**
     * stuId, stuName, classId, className, type, startDate, endDate, times, content, photos -> the
     * leave request is kept, waiting for the class teacher. Refused: another's child, an unknown
     * kind, an end before the start, an empty reason.
     */
    private Object submitLeave(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        Child child = childOf(data, request, "stuId");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        String typeText = request.param("type", "");
        if (!typeText.matches("\\d+") || !leaveTypes.containsKey(Integer.parseInt(typeText))) {
            return SchoolServer.status(500, "请选择请假类型", null);
        }
        String start = request.param("startDate", "");
        String end = request.param("endDate", "");
        if (start.isEmpty() || end.isEmpty() || end.compareTo(start) < 0) {
            return SchoolServer.status(500, "请假时间有误", null);
        }
        String content = request.param("content", "");
        if (content.trim().isEmpty()) return SchoolServer.status(500, "请填写请假事由", null);
        Leave leave = new Leave(leaves.size() + 1, child.id, account.userId, Integer.parseInt(typeText), start, end,
                request.param("times", ""), content, LocalDate.now() + " 08:00:00");
        for (String pair : new String(request.body, java.nio.charset.StandardCharsets.UTF_8).split("&")) {
            if (pair.startsWith("photos=") && pair.length() > "photos=".length()) {
                leave.photos.add(java.net.URLDecoder.decode(pair.substring("photos=".length()),
                        java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        leaves.add(leave);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", leave.id);
        return SchoolServer.ok(answer);
    }

    /**
     * userId, datasetType, pageNum, pageSize -> MyApprovalListData: the caller's leave requests,
     * newest first, each of the kind "请假" with its leave type, dates and reason.
     */
    private Object myLeaves(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        int pageNum = Math.max(1, Integer.parseInt(request.param("pageNum", "1")));
        int pageSize = Integer.parseInt(request.param("pageSize", String.valueOf(PAGE_SIZE)));
        List<Leave> mine = new ArrayList<>();
        for (Leave leave : leaves) {
            if (leave.userId == account.userId) mine.add(0, leave);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
            Leave leave = mine.get(i);
            Child child = data.children.get(leave.childId);
            Map<String, Object> process = new LinkedHashMap<>();
            process.put("kindergartenId", data.classes.get(child.classId).schoolId);
            process.put("classId", child.classId);
            process.put("userId", account.userId);
            process.put("userName", child.name);
            process.put("creator", account.name);
            process.put("className", data.classes.get(child.classId).name);
            process.put("holidayType", leaveTypes.get(leave.type));
            process.put("startTime", leave.startDate);
            process.put("endTime", leave.endDate);
            process.put("dayNum", leave.times);
            process.put("holidayDesc", leave.content);
            process.put("datasetType", "请假");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", leave.id);
            item.put("datasetType", "请假");
            item.put("datasetName", "请假");
            item.put("procInstId", String.valueOf(leave.id));
            item.put("processStatus", String.valueOf(leave.processStatus));
            item.put("creator", account.name);
            item.put("createTime", leave.createTime);
            item.put("processData", process);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    /**
     * processInstanceId (the leave's id) -> ApprovalDetailsBean: the caller's leave request,
     * its kind as the dictionary key, its state, and the class teachers who approve it.
     */
    private Object leaveDetail(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        for (Leave leave : leaves) {
            if (leave.userId != account.userId || !String.valueOf(leave.id).equals(request.param("processInstanceId", ""))) continue;
            Child child = data.children.get(leave.childId);
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("classId", child.classId);
            apply.put("kindergartenId", data.classes.get(child.classId).schoolId);
            apply.put("userId", account.userId);
            apply.put("datasetType", "请假");
            apply.put("creator", account.name);
            apply.put("creatorHeadPic", "");
            apply.put("className", data.classes.get(child.classId).name);
            apply.put("kindergartenName", data.schools.get(data.classes.get(child.classId).schoolId).name);
            apply.put("userName", child.name);
            apply.put("procInstId", String.valueOf(leave.id));
            apply.put("urls", leave.photos);
            apply.put("startTime", leave.startDate);
            apply.put("endTime", leave.endDate);
            apply.put("holidayType", leaveCodes.get(leave.type));
            apply.put("holidayDesc", leave.content);
            apply.put("dayNum", leave.times);
            List<Map<String, Object>> assignees = new ArrayList<>();
            for (Account teacher : data.accounts.values()) {
                if (teacher.isTeacher() && teacher.classIds.contains(child.classId)) {
                    assignees.add(Map.of("userId", teacher.userId, "loginName", teacher.name, "headPic", ""));
                }
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("applyData", apply);
            detail.put("processStatus", leave.processStatus == 1 ? "审批通过" : leave.processStatus == 2 ? "审批驳回" : "审批中");
            detail.put("noticePeople", new ArrayList<>());
            detail.put("process", new ArrayList<>());
            detail.put("assigneePeople", assignees);
            return SchoolServer.ok(detail);
        }
        return SchoolServer.status(500, "审批不存在", null);
    }

    /** schoolId, classId -> ApprovalPersonBean: the class's teachers, who approve its leave requests. */
    private Object approvers(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int classId = request.intParam("classId", 0);
        List<Map<String, Object>> people = new ArrayList<>();
        for (Account teacher : data.accounts.values()) {
            if (teacher.isTeacher() && teacher.classIds.contains(classId)) {
                people.add(Map.of("userId", teacher.userId, "loginName", teacher.name, "nickName", teacher.name,
                        "classId", classId, "kindergartenId", request.intParam("schoolId", 0), "headPic", ""));
            }
        }
        return SchoolServer.ok(people);
    }

    private MorningCheck checkOn(int childId, String date) {
        for (MorningCheck check : checks) {
            if (check.childId == childId && check.date.equals(date)) return check;
        }
        return null;
    }

    /** userId -> ClassListBean: the classes of the caller's children. */
    private Object classesOfParent(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        Map<Integer, Map<String, Object>> classes = new LinkedHashMap<>();
        for (Child child : data.childrenOf(account)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("classId", child.classId);
            item.put("className", data.classes.get(child.classId).name);
            classes.put(child.classId, item);
        }
        return SchoolServer.ok(new ArrayList<>(classes.values()));
    }

    /** classId, date (yyyy-MM-dd) -> CampusScheduleInfoBean: the lessons teachers set for that class and day, by time. */
    private Object lessonsOfClass(SchoolServer s, Request request) {
        if (s.data.caller(request) == null) return expired();
        int classId = request.intParam("classId", 0);
        LocalDate day = day(request.param("date", ""));
        if (day == null) return SchoolServer.status(500, "日期格式不正确", null);
        String date = day.toString();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> lesson : TeacherFunctionEndpoints.of(s).lessons) {
            if ((Integer) lesson.get("classId") == classId && ((String) lesson.get("classTime")).startsWith(date)) rows.add(lesson);
        }
        rows.sort(java.util.Comparator.comparing(lesson -> (String) lesson.get("classTime")));
        return SchoolServer.ok(rows);
    }

    /** kid (one or more school ids) -> StudentStatusBean: the caller's children in those schools. */
    private Object rollOfSchools(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        List<String> schools = new ArrayList<>();
        for (String pair : new String(request.body, java.nio.charset.StandardCharsets.UTF_8).split("&")) {
            if (pair.startsWith("kid=")) schools.add(pair.substring("kid=".length()));
        }
        if (schools.isEmpty()) return SchoolServer.status(500, "请先关联幼儿园", null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Child child : data.childrenOf(account)) {
            int schoolId = data.classes.get(child.classId).schoolId;
            if (!schools.contains(String.valueOf(schoolId))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("babyId", child.id);
            item.put("babyName", child.name);
            item.put("sex", child.sex);
            item.put("classId", child.classId);
            item.put("kindergartenId", schoolId);
            item.put("birthdayDate", child.birthday);
            item.put("headPic", "");
            rows.add(item);
        }
        return SchoolServer.ok(rows);
    }

    /** babyId -> StudentStatusInfoBean: the caller's child's roll record, its age in whole years today. */
    private Object rollRecord(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Child child = childOf(data, request, "babyId");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("baby_id", child.id);
        item.put("baby_name", child.name);
        item.put("sex", child.sex);
        item.put("age", java.time.Period.between(LocalDate.parse(child.birthday), LocalDate.now()).getYears());
        item.put("class_id", child.classId);
        item.put("class_name", data.classes.get(child.classId).name);
        item.put("birthday_date", child.birthday);
        item.put("come_date", LocalDate.parse(child.birthday).plusYears(3).withMonth(9).withDayOfMonth(1).toString());
        return SchoolServer.ok(List.of(item));
    }

    /** -> HealthStudentBean: the caller's children. */
    private Object healthChildren(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Child child : data.childrenOf(account)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("stuId", child.id);
            item.put("stuName", child.name);
            item.put("sex", child.sex);
            item.put("photoPath", "");
            rows.add(item);
        }
        return SchoolServer.ok(rows);
    }

    /** stuId, ObDate (yyyy-MM-dd) -> BabyHealthDetailsBean: the record teachers kept that day, no data without one. */
    private Object healthOfDay(SchoolServer s, Request request) {
        if (s.data.caller(request) == null) return expired();
        Child child = childOf(s.data, request, "stuId");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        LocalDate date = day(request.param("ObDate", ""));
        String day = date == null ? "" : date.toString();
        for (TeacherFunctionEndpoints.HealthRecord record : TeacherFunctionEndpoints.of(s).healthRecords) {
            if (record.stuId != child.id || !record.obDate.equals(day)) continue;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", record.id);
            bean.put("stuId", record.stuId);
            bean.put("obDate", day);
            bean.put("temperature", record.temperature);
            bean.put("observations", record.observations);
            bean.put("disease", record.disease);
            bean.put("allergy", record.allergy);
            return SchoolServer.ok(bean);
        }
        return SchoolServer.ok(null);
    }

    /** A date as the screens send it, with or without zero padding (2026-12-5), or null. */
    static LocalDate day(String text) {
        try {
            return LocalDate.parse(text, java.time.format.DateTimeFormatter.ofPattern("y-M-d"));
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** The weekday 1 (Monday) to 7 of a date read by day(), or 0 for one that couldn't be read (null). */
    static int weekday(LocalDate date) {
        return date == null ? 0 : date.getDayOfWeek().getValue();
    }

    /** recipeTime, schoolId -> MealsBean: the meals of the school recipe (CommonScreenEndpoints') served that day. */
    private Object recipeMeals(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        return SchoolServer.ok(new ArrayList<>(CommonScreenEndpoints.current.menu(day(request.param("recipeTime", ""))).keySet()));
    }

    /** recipeTime, mealsType, schoolId -> RecipeDetailsBean: the meal's dishes; the recipe id is weekday and meal as a number. */
    private Object recipeDishes(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        LocalDate date = day(request.param("recipeTime", ""));
        int day = weekday(date);
        String meal = request.param("mealsType", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (String name : CommonScreenEndpoints.current.menu(date).getOrDefault(meal, List.of())) {
            Map<String, Object> dish = new LinkedHashMap<>();
            dish.put("recipeId", Integer.parseInt(day + meal));
            dish.put("cuisineName", name);
            dish.put("mealsType", Integer.parseInt(meal));
            dish.put("dayNum", day);
            found.add(dish);
        }
        return SchoolServer.ok(found);
    }

    /** recipeTime, mealsType, recipeId -> SchoolRecipeImgBean: the picture a teacher set for that meal, if any. */
    private Object recipePicture(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        String picture = CommonScreenEndpoints.current.pictures.get("R" + request.param("recipeId", "") + "/" + request.param("mealsType", ""));
        if (picture == null) return SchoolServer.ok(null);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("picture", server.picture(picture));
        return SchoolServer.ok(bean);
    }

    /**
     * userId, pageNum, pageSize -> ApprovlaNoticeDataBean: a notice for each of the caller's leave
     * requests, newest first, with the approval's state as its result.
     */
    private Object approvalNotices(SchoolData data, Request request) {
        Account account = data.caller(request);
        if (account == null) return expired();
        List<Map<String, Object>> notices = new ArrayList<>();
        for (Leave leave : leaves) {
            if (leave.userId != account.userId) continue;
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("noticeId", leave.id);
            notice.put("noticeTitle", data.children.get(leave.childId).name + "的" + leaveTypes.get(leave.type) + "申请");
            notice.put("noticeType", "审批");
            notice.put("noticeResult", leave.processStatus == 1 ? "已同意" : leave.processStatus == 2 ? "已拒绝" : "审批中");
            notice.put("sendTime", leave.createTime);
            notice.put("readStatus", 0);
            notice.put("procInstId", String.valueOf(leave.id));
            notice.put("taskId", leave.id);
            notice.put("datasetType", "请假");
            notices.add(0, notice);
        }
        return SchoolServer.ok(SchoolServer.page(notices, request.intParam("pageNum", 1), request.intParam("pageSize", PAGE_SIZE)));
    }

    /**
     * stuId (userId, companyId, schoolId) -> BusListData: the school buses (SchoolBusEndpoints' routes) the child
     * rides, each with its teacher and driver, its run status and the child's ride of today.
     */
    private Object busList(SchoolServer s, Request request) {
        SchoolData data = s.data;
        if (data.caller(request) == null) return expired();
        Child child = childOf(data, request, "stuId");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        List<Map<String, Object>> list = new ArrayList<>();
        SchoolBusEndpoints bus = SchoolBusEndpoints.of(s);
        for (SchoolBusEndpoints.Route route : bus.routes) {
            if (!route.riders.contains(child.id)) continue;
            Account teacher = data.accounts.get(route.teacherId);
            String rideToday = "";
            for (SchoolBusEndpoints.Ride ride : bus.rides) {
                if (ride.childId == child.id && ride.routeId == route.id && ride.date.equals(LocalDate.now().toString())) {
                    rideToday = String.valueOf(ride.id);
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("car_id", route.carId);
            item.put("route_id", route.id);
            item.put("car_name", route.carName);
            item.put("num_plate", route.numPlate);
            item.put("departure_station_name", route.departure);
            item.put("terminus_name", route.terminus);
            item.put("de_time", route.departureTime);
            item.put("arr_time", route.arrivalTime);
            item.put("dri_id", route.driverId);
            item.put("name", route.driverName);
            item.put("phone", route.driverPhone);
            item.put("tea_id", route.teacherId);
            item.put("tea_name", teacher == null ? "" : teacher.name);
            item.put("tea_phone", teacher == null ? "" : teacher.phone);
            item.put("history_id", rideToday);
            item.put("car_status", route.carStatus);
            item.put("type", 1);
            item.put("status", route.status);
            list.add(item);
        }
        return SchoolServer.ok(list);
    }

    /** The child's bus messages, newest first, by day: one a ride, "boarding" until the child got off. */
    private static List<List<Map<String, Object>>> busMessagesOf(SchoolBusEndpoints bus, int childId, java.util.Set<String> read) {
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (int i = bus.rides.size() - 1; i >= 0; i--) {
            SchoolBusEndpoints.Ride ride = bus.rides.get(i);
            if (ride.childId != childId) continue;
            String type = ride.alightingTime == null ? "boarding" : "alighting";
            Map<String, Object> split = new LinkedHashMap<>();
            split.put("history_id", String.valueOf(ride.id));
            split.put("msg_type", type);
            split.put("isRead", read.contains(ride.id + "/" + type) ? 1 : 0);
            days.computeIfAbsent(ride.date, d -> new ArrayList<>()).add(split);
        }
        return new ArrayList<>(days.values());
    }

    /** stuId, pageNum, pageSize (companyId) -> BusHistoryListData: {data: [{split: [...]}, ...]}, a day an entry. */
    private Object busMessages(SchoolServer s, Request request) {
        if (s.data.caller(request) == null) return expired();
        Child child = childOf(s.data, request, "stuId");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        List<Map<String, Object>> days = new ArrayList<>();
        for (List<Map<String, Object>> splits : busMessagesOf(SchoolBusEndpoints.of(s), child.id, readBusMessages)) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("split", splits);
            days.add(day);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("data", SchoolServer.page(days, request.intParam("pageNum", 1), request.intParam("pageSize", PAGE_SIZE)));
        return SchoolServer.ok(info);
    }

    /** historyId, msgType (schoolId) -> one bus message of a child of the caller read. */
    private Object readBusMessage(SchoolServer s, Request request) {
        Account account = s.data.caller(request);
        if (account == null) return expired();
        for (SchoolBusEndpoints.Ride ride : SchoolBusEndpoints.of(s).rides) {
            Child child = s.data.children.get(ride.childId);
            if (String.valueOf(ride.id).equals(request.param("historyId", "")) && child != null
                    && s.data.isParentOf(account, child)) {
                readBusMessages.add(ride.id + "/" + request.param("msgType", ""));
                return SchoolServer.ok(null);
            }
        }
        return SchoolServer.status(500, "消息不存在", null);
    }

    /** stuId (schoolId) -> every bus message of the child read. */
    private Object readAllBusMessages(SchoolServer s, Request request) {
        if (s.data.caller(request) == null) return expired();
        Child child = childOf(s.data, request, "stuId");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        for (List<Map<String, Object>> splits : busMessagesOf(SchoolBusEndpoints.of(s), child.id, readBusMessages)) {
            for (Map<String, Object> split : splits) readBusMessages.add(split.get("history_id") + "/" + split.get("msg_type"));
        }
        return SchoolServer.ok(null);
    }
}
