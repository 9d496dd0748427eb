/*
 * Part of the stand-in for the app's school servers: the school bus module (api.client.RetrofitClient,
 * host bus.school.example): the bus routes of the day with their riders, the children's rides, the
 * bus fee orders and their payment vouchers (a voucher never makes an order paid: the school confirms
 * payments, and this stand-in never does), the refuel cards and the applications for them, and the
 * teachers' clock-ins behind the attendance calendar and month summary. Answers carry both code and
 * status (the bus beans read one or the other). Also the organisation (党建) pages' banners, notices and
 * members on the teacher's and the parent's hosts, and the parent's host's view of TeacherFunctionEndpoints' party news.
 */
package schoolserver;

import schoolserver.SchoolData.Account;
import schoolserver.SchoolData.Child;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SchoolBusEndpoints implements Endpoints {

    static final String BUS = "bus.school.example";
    static final int TOKEN_EXPIRED = 20011;

    /** A bus route of the day: the car, its teacher and driver, and the children who ride it. */
    public static final class Route {
        public final int id;
        public final String name;
        public final int carId;
        public final String carName;
        public final String numPlate;
        public final int teacherId;
        public final int driverId;
        public final String driverName;
        public final String driverPhone;
        public final String departure;
        public final String terminus;
        public final String departureTime;
        public final String arrivalTime;
        public final List<Integer> riders = new ArrayList<>();
        public int status;
        /** The bus's own state: 0 in service, 1 under repair (维修中), 2 broken down (故障中). */
        public int carStatus;

        Route(int id, String name, int carId, String carName, String numPlate, int teacherId, int driverId,
              String driverName, String driverPhone, String departure, String terminus, String departureTime,
              String arrivalTime, int status) {
            this.id = id;
            this.name = name;
            this.carId = carId;
            this.carName = carName;
            this.numPlate = numPlate;
            this.teacherId = teacherId;
            this.driverId = driverId;
            this.driverName = driverName;
            this.driverPhone = driverPhone;
            this.departure = departure;
            this.terminus = terminus;
            this.departureTime = departureTime;
            this.arrivalTime = arrivalTime;
            this.status = status;
        }
    }

    /** One ride of a child: boarded at a stop, and (once off) alighted at another. */
    public static final class Ride {
        public final int id;
        public final int childId;
        public final int routeId;
        public final String date;
        public final String boardingSite;
        public final String boardingTime;
        public String alightingSite;
        public String alightingTime;

        Ride(int id, int childId, int routeId, String date, String boardingSite, String boardingTime,
             String alightingSite, String alightingTime) {
            this.id = id;
            this.childId = childId;
            this.routeId = routeId;
            this.date = date;
            this.boardingSite = boardingSite;
            this.boardingTime = boardingTime;
            this.alightingSite = alightingSite;
            this.alightingTime = alightingTime;
        }
    }

    /** A bus fee order of one child: paymentStatus 0 unpaid, 2 voucher sent (waiting for the school), 3 paid. */
    public static final class Order {
        public final int id;
        public final int schoolId;
        public final int childId;
        public final String name;
        public final double amount;
        public int paymentStatus;
        public int paymentMethod;
        public String voucher;

        Order(int id, int schoolId, int childId, String name, double amount, int paymentStatus) {
            this.id = id;
            this.schoolId = schoolId;
            this.childId = childId;
            this.name = name;
            this.amount = amount;
            this.paymentStatus = paymentStatus;
        }
    }

    /** A refuel card: status 1 given out (in use), 0 in the office. */
    public static final class Card {
        public final int id;
        public final int schoolId;
        public final String cardNum;
        public final int type;
        public String holderName;
        public String distributionTime;
        public int status;
        public double money;

        Card(int id, int schoolId, String cardNum, int type, String holderName, String distributionTime, int status,
             double money) {
            this.id = id;
            this.schoolId = schoolId;
            this.cardNum = cardNum;
            this.type = type;
            this.holderName = holderName;
            this.distributionTime = distributionTime;
            this.status = status;
            this.money = money;
        }
    }

    /** An application for a refuel card: status 0 waiting, 1 approved, 2 refused. */
    public static final class Application {
        public final int id;
        public final int empId;
        public final int schoolId;
        public final int carId;
        public final String images;
        public final String refuelTime;
        public final String createTime;
        public int status;

        Application(int id, int empId, int schoolId, int carId, String images, String refuelTime, String createTime) {
            this.id = id;
            this.empId = empId;
            this.schoolId = schoolId;
            this.carId = carId;
            this.images = images;
            this.refuelTime = refuelTime;
            this.createTime = createTime;
        }
    }

    /** A bus alarm: warnType 1 the route left, 2 a child left on board; status 0 open, 1 dealt with. */
    public static final class Alarm {
        public final int id;
        public final int schoolId;
        public final int routeId;
        public final int warnType;
        public final String createTime;
        public int status;
        public String processPerson = "";
        public String processTime = "";
        public String specialReasons = "";

        Alarm(int id, int schoolId, int routeId, int warnType, String createTime, int status) {
            this.id = id;
            this.schoolId = schoolId;
            this.routeId = routeId;
            this.warnType = warnType;
            this.createTime = createTime;
            this.status = status;
        }
    }

    /** A rating of a ride's service by a parent or teacher: 1 to 5 stars and a comment. */
    public static final class Comment {
        public final int historyId;
        public final int empId;
        public final int starLevel;
        public final int type;
        public final String content;
        public final String images;

        Comment(int historyId, int empId, int starLevel, int type, String content, String images) {
            this.historyId = historyId;
            this.empId = empId;
            this.starLevel = starLevel;
            this.type = type;
            this.content = content;
            this.images = images;
        }
    }

    public final List<Route> routes = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    /** The riders' face photos: "teacher:ID" or "child:ID" -> the photo's address. */
    public final Map<String, String> faces = new LinkedHashMap<>();
    public final List<Alarm> alarms = new ArrayList<>();
    public final List<Ride> rides = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<Application> applications = new ArrayList<>();
    /** Cards given back (ApprovalReturnCardHistoryBean's rows), with the employee and school as emp_id and school_id. */
    public final List<Map<String, Object>> cardReturns = new ArrayList<>();
    /** Each teacher's clock-ins by day (yyyy-MM-dd): the first (arrival) and last (leaving) times. */
    public final Map<Integer, Map<String, String[]>> clockIns = new LinkedHashMap<>();

    public SchoolBusEndpoints() {
        Route east = new Route(601, "东线", 701, "1号校车", "粤A·12345", SchoolData.TEACHER_ID, 801, "张师傅",
                "13700000003", "阳光幼儿园", "翠苑小区", "07:30", "08:10", 1);
        east.riders.add(5001);
        east.riders.add(5002);
        routes.add(east);
        routes.add(new Route(602, "西线", 702, "2号校车", "粤A·67890", SchoolData.TEACHER_ID, 802, "刘师傅",
                "13700000004", "阳光幼儿园", "西湖花园", "07:40", "08:20", 0));
        LocalDate today = LocalDate.now();
        rides.add(new Ride(1, 5001, 601, today.minusDays(1).toString(), "翠苑小区", "07:35", "阳光幼儿园", "08:05"));
        rides.add(new Ride(2, 5001, 601, today.toString(), "翠苑小区", "07:36", null, null));
        rides.add(new Ride(3, 5002, 601, today.toString(), "翠苑小区", "07:36", "阳光幼儿园", "08:06"));
        alarms.add(new Alarm(1, SchoolData.SCHOOL_ID, 601, 1, today.minusDays(1) + " 07:48:10", 1));
        alarms.get(0).processPerson = "李明";
        alarms.get(0).processTime = today.minusDays(1) + " 07:55:00";
        alarms.get(0).specialReasons = "道路施工绕行";
        alarms.add(new Alarm(2, SchoolData.SCHOOL_ID, 602, 2, today + " 08:25:30", 0));
        orders.add(new Order(9001, SchoolData.SCHOOL_ID, 5001, "校车费（春季学期）", 1200.00, 0));
        orders.add(new Order(9002, SchoolData.SCHOOL_ID, 5002, "校车费（春季学期）", 1200.00, 3));
        orders.add(new Order(9003, SchoolData.SCHOOL_ID, 5001, "校车费（暑期班）", 300.00, 0));
        cards.add(new Card(1, SchoolData.SCHOOL_ID, "1000113800001234567", 1, "张师傅", today.minusDays(3) + " 09:00:00", 1, 860.50));
        cards.add(new Card(2, SchoolData.SCHOOL_ID, "9030200000007654321", 2, "", "", 0, 1500.00));
        Map<String, String[]> teacherClock = new LinkedHashMap<>();
        for (LocalDate day = today.withDayOfMonth(1); !day.isAfter(today); day = day.plusDays(1)) {
            if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) continue;
            // the third working day of the month late, the others on time
            teacherClock.put(day.toString(), teacherClock.size() == 2
                    ? new String[]{"08:12", "17:05"} : new String[]{"07:52", "17:03"});
        }
        clockIns.put(SchoolData.TEACHER_ID, teacherClock);
    }

    private static final Map<SchoolServer, SchoolBusEndpoints> BY_SERVER = new java.util.WeakHashMap<>();

    /** This part's routes and rides in the given server (the parent's bus screens, ParentHomeEndpoints, read them). */
    public static synchronized SchoolBusEndpoints of(SchoolServer s) {
        return BY_SERVER.get(s);
    }

    @Override
    public void register(SchoolServer s) {
        synchronized (SchoolBusEndpoints.class) {
            BY_SERVER.put(s, this);
        }
        SchoolData data = s.data;
        for (Map<String, Object> banner : partyBanners) banner.put("photoUrl", s.picture((String) banner.get("photoUrl")));
        s.handle(BUS, "GET", "/car/queryTimetable", request -> timetable(data, request));
        s.handle(BUS, "GET", "/car/queryWarningList", request -> alarmList(data, request));
        s.handle(BUS, "GET", "/car/queryMeta", request -> roster(data, request));
        s.handle(BUS, "GET", "/car/queryCertificate", request -> board(data, request));
        s.handle(BUS, "GET", "/car/queryLesson", request -> alight(data, request));
        s.handle(BUS, "POST", "/car/saveRecord", request -> saveFace(data, request));
        s.handle(BUS, "GET", "/car/queryOrder", request -> face(data, request));
        s.handle(BUS, "POST", "/car/submitWork", request -> rate(data, request));
        s.handle(BUS, "GET", "/car/queryTeacherPhone", request -> classStaff(data, request));
        s.handle(BUS, "GET", "/car/queryParentPhone", request -> parents(data, request));
        s.handle(BUS, "GET", "/car/queryCount", request -> stops(data, request));
        s.handle(BUS, "GET", "/car/queryRouteSites", request -> stops(data, request));
        s.handle(BUS, "GET", "/kjw/api/queryGradeClasses", request -> gradeClasses(data, request));
        s.handle(BUS, "GET", "/kjw/api/queryClassStudents", request -> classStudents(data, request));
        s.handle(BUS, "GET", "/car/queryAttendance", request -> rideHistory(data, request));
        s.handle(BUS, "GET", "/account/queryBanner", request -> billList(data, request));
        s.handle(BUS, "GET", "/account/queryNews", request -> billDetails(data, request));
        s.handle(BUS, "GET", "/account/queryTag", request -> orderList(data, request));
        s.handle(BUS, "GET", "/account/queryCategory", request -> orderDetails(data, request));
        s.handle(BUS, "GET", "/kjw/device/queryMessages", request -> collectionAccount(data, request));
        s.handle(BUS, "GET", "/kjw/device/queryRecord", request -> payVoucher(data, request));
        s.handle(BUS, "GET", "/car/queryRankList", request -> cardList(data, request));
        s.handle(BUS, "GET", "/car/queryRoster", request -> driverCar(data, request));
        s.handle(BUS, "POST", "/car/submitRecord", request -> applyCard(data, request));
        s.handle(BUS, "GET", "/car/queryAlbum", request -> applicationList(data, request));
        s.handle(BUS, "GET", "/attendance/teacher/queryUnit", request -> teacherCalendar(data, request));
        s.handle(BUS, "GET", "/attendance/teacher/queryArticle", request -> monthSummary(data, request));
        s.handle(BUS, "GET", "/attendance/teacher/queryAnalysis", request -> teacherAnalysis(data, request));
        s.handle(BUS, "GET", "/attendance/teacher/queryBabyAnalysis", request -> babyAnalysis(data, request));
        // The refuel card to give back and its return, the staff's clock-ins of a day, a teacher's leave and repaired clock-ins.
        s.handle(BUS, "GET", "/car/queryRecommend", request -> cardToReturn(data, request));
        s.handle(BUS, "GET", "/car/queryGradeReport", request -> returnCard(data, request));
        s.handle(BUS, "GET", "/car/queryPlan", request -> returnList(data, request));
        s.handle(BUS, "GET", "/attendance/teacher/queryTeacherTodayClock", request -> staffClockIns(data, request));
        s.handle(BUS, "GET", "/attendance/queryCode", request -> leaveAndRepair(data, request));
        // The organisation (党建, tissue) pages of the three sides: banners, notices and members here; the
        // news (dynamic) is TeacherFunctionEndpoints', which the parent's host answers from the same list.
        for (String host : new String[]{LoginEndpoints.GATEWAY, LoginEndpoints.FAMILY}) {
            s.handle(host, "GET", "/api/yey/party/banner", s.signedIn(request -> partyOf(request, partyBanners, false)));
            s.handle(host, "GET", "/api/yey/party/placard", s.signedIn(request -> partyOf(request, partyPlacards, true)));
            s.handle(host, "GET", "/api/yey/party/member", s.signedIn(request -> partyOf(request, partyMembers, true)));
        }
        TeacherFunctionEndpoints news = TeacherFunctionEndpoints.of(s);
        s.handle(LoginEndpoints.FAMILY, "GET", "/api/yey/party/dynamic", s.signedIn(request -> partyNews(news, request)));
        s.handle(LoginEndpoints.FAMILY, "GET", "/api/yey/party/oneDynamic", s.signedIn(request -> partyNewsItem(news, request)));
    }

    /** The organisation pages' banners (PartyBannerBean), notices (PartyPlacardBean) and members (PartyMemberBean). */
    public final List<Map<String, Object>> partyBanners = new ArrayList<>();
    public final List<Map<String, Object>> partyPlacards = new ArrayList<>();
    public final List<Map<String, Object>> partyMembers = new ArrayList<>();

    {
        partyBanners.add(partyItem(1, "photoUrl", "https://files.school-app.example/party/banner1.jpg"));
        partyBanners.add(partyItem(1, "photoUrl", "https://files.school-app.example/party/banner2.jpg"));
        partyPlacards.add(partyItem(1, "title", "关于开展主题党日活动的通知", "content", "本周五下午两点在会议室集合", "createTime", "2026-12-09 10:00:00"));
        partyPlacards.add(partyItem(1, "title", "党费收缴通知", "content", "请于月底前缴纳本季度党费", "createTime", "2026-12-11 10:00:00"));
        partyPlacards.add(partyItem(2, "title", "支部换届选举公告", "content", "候选人名单见附件", "createTime", "2026-12-12 10:00:00"));
        partyPlacards.add(partyItem(3, "title", "工会会员登记通知", "content", "请新入职教师登记入会", "createTime", "2026-12-13 10:00:00"));
        partyPlacards.add(partyItem(4, "title", "团员年度评议通知", "content", "下周三下午开展评议", "createTime", "2026-12-14 10:00:00"));
        partyMembers.add(partyItem(1, "name", "李明", "position", "支部书记"));
        partyMembers.add(partyItem(1, "name", "张丽", "position", "组织委员"));
        partyMembers.add(partyItem(2, "name", "赵强", "position", "宣传委员"));
        partyMembers.add(partyItem(3, "name", "王芳", "position", "工会主席"));
        partyMembers.add(partyItem(4, "name", "刘洋", "position", "团支部书记"));
    }

    /** An item of the organisation of this type (1 a47 … 4 a51) in school 1001, with an id and the fields given. */
    private Map<String, Object> partyItem(int type, String... fields) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", partyBanners.size() + partyPlacards.size() + partyMembers.size() + 1);
        item.put("schoolId", SchoolData.SCHOOL_ID);
        item.put("type", type);
        for (int i = 0; i < fields.length; i += 2) item.put(fields[i], fields[i + 1]);
        return item;
    }

    /** schoolId, type (pageNum, pageSize for a paged list) -> the items of that organisation. */
    private Object partyOf(Request request, List<Map<String, Object>> items, boolean paged) {
        int schoolId = request.intParam("schoolId", 0);
        int type = request.intParam("type", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if ((int) item.get("schoolId") == schoolId && (int) item.get("type") == type) rows.add(item);
        }
        return paged ? SchoolServer.okPage(rows, request.intParam("pageNum", 1), request.intParam("pageSize", 10)) : SchoolServer.ok(rows);
    }

    /** schoolId, type, pageNum, pageSize -> PartyDynamicBean: TeacherFunctionEndpoints' news of that organisation, newest first. */
    private Object partyNews(TeacherFunctionEndpoints news, Request request) {
        int schoolId = request.intParam("schoolId", 0);
        int type = request.intParam("type", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = news.partyNews.size() - 1; i >= 0; i--) {
            Map<String, Object> item = news.partyNews.get(i);
            if ((int) item.get("schoolId") == schoolId && (int) item.get("type") == type) rows.add(item);
        }
        return SchoolServer.okPage(rows, request.intParam("pageNum", 1), request.intParam("pageSize", 10));
    }

    /** id -> DynamicDetailsBean. */
    private Object partyNewsItem(TeacherFunctionEndpoints news, Request request) {
        int id = request.intParam("id", 0);
        for (Map<String, Object> item : news.partyNews) {
            if ((int) item.get("id") == id) return SchoolServer.ok(item);
        }
        return SchoolServer.status(500, "内容不存在", null);
    }

    /** The envelope of the bus answers: code and status both (the beans read one or the other). */
    static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("status", code);
        answer.put("msg", msg);
        if (data != null) answer.put("data", data);
        return answer;
    }

    static Map<String, Object> expired() {
        return answer(TOKEN_EXPIRED, "登录已过期", null);
    }

    static int intParam(Request request, String name) {
        String value = request.param(name, "0");
        return value.isEmpty() || "null".equals(value) ? 0 : Integer.parseInt(value);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (Math.max(page, 1) - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    Route route(int id) {
        for (Route route : routes) {
            if (route.id == id) return route;
        }
        return null;
    }

    Order order(int id) {
        for (Order order : orders) {
            if (order.id == id) return order;
        }
        return null;
    }

    /** userId, companyId, schoolId, studentId (0: every route) -> BusIndexDataBean: the routes of the day. */
    private Object timetable(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int schoolId = intParam(request, "schoolId");
        if (!data.schools.containsKey(schoolId)) return answer(500, "学校不存在", null);
        int studentId = intParam(request, "studentId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Route route : routes) {
            if (studentId > 0 && !route.riders.contains(studentId)) continue;
            Account teacher = data.accounts.get(route.teacherId);
            int onBoard = 0;
            for (Ride ride : rides) {
                if (ride.routeId == route.id && ride.date.equals(LocalDate.now().toString()) && ride.alightingTime == null) {
                    onBoard++;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("route_id", route.id);
            item.put("route_name", route.name);
            item.put("arr_time", route.arrivalTime);
            item.put("de_time", route.departureTime);
            item.put("departure_station_name", route.departure);
            item.put("terminus_name", route.terminus);
            item.put("type", 1);
            item.put("status", route.status);
            item.put("macid", "BUS" + route.carId);
            item.put("num_plate", route.numPlate);
            item.put("name", route.driverName);
            item.put("phone", route.driverPhone);
            item.put("car_id", route.carId);
            item.put("car_name", route.carName);
            item.put("car_status", route.carStatus);
            item.put("tea_id", route.teacherId);
            item.put("tea_name", teacher == null ? "" : teacher.name);
            item.put("tea_phone", teacher == null ? "" : teacher.phone);
            item.put("dri_id", route.driverId);
            item.put("history_id", route.id * 100 + LocalDate.now().getDayOfMonth());
            item.put("current_statistics", onBoard + "/" + route.riders.size());
            list.add(item);
        }
        return answer(list.isEmpty() ? 2004 : 200, list.isEmpty() ? "暂无校车" : "success", list);
    }

    /** schoolId, page -> WarningListBean: the school's bus alarms, newest first, ten a page. */
    private Object alarmList(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int schoolId = intParam(request, "schoolId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = alarms.size() - 1; i >= 0; i--) {
            Alarm alarm = alarms.get(i);
            if (alarm.schoolId != schoolId) continue;
            Route route = route(alarm.routeId);
            Account teacher = data.accounts.get(route.teacherId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("mongo_id", "alarm-" + alarm.id);
            item.put("mac_id", "BUS" + route.carId);
            item.put("car_name", route.carName);
            item.put("departure_station_name", route.departure);
            item.put("terminus_name", route.terminus);
            item.put("warn_type", (alarm.warnType == 1 ? "偏离路线:" : "学生滞留:") + String.format("%02d", alarm.warnType));
            item.put("status", alarm.status);
            item.put("create_time", alarm.createTime);
            item.put("process_person", alarm.processPerson);
            item.put("process_time", alarm.processTime);
            item.put("special_reasons", alarm.specialReasons);
            item.put("tea_phone", teacher == null ? "" : teacher.phone);
            list.add(item);
        }
        int page = Math.max(1, intParam(request, "page"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("current_page", String.valueOf(page));
        answer.put("total", list.size());
        answer.put("data", page(list, page, 10));
        return answer(200, "success", answer);
    }

    /** A rider's place on today's roster: route * 10000 + child. */
    static int rosterId(int routeId, int childId) {
        return routeId * 10000 + childId;
    }

    /** The child's ride of today on the route that has not ended yet, or null. */
    Ride openRide(int routeId, int childId) {
        for (Ride ride : rides) {
            if (ride.routeId == routeId && ride.childId == childId && ride.date.equals(LocalDate.now().toString())
                    && ride.alightingTime == null) {
                return ride;
            }
        }
        return null;
    }

    boolean rodeToday(int routeId, int childId) {
        for (Ride ride : rides) {
            if (ride.routeId == routeId && ride.childId == childId && ride.date.equals(LocalDate.now().toString())) return true;
        }
        return false;
    }

    /** empId, companyId, routeId, siteId, isStarting, type, status -> LocationStatusBean: the route's riders by class, with who is on board (expected to get off: who got on today). */
    private Object roster(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Route route = route(intParam(request, "routeId"));
        if (route == null) return answer(500, "线路不存在", null);
        Map<Integer, Map<String, Object>> byClass = new LinkedHashMap<>();
        int inCar = 0;
        int offCar = 0;
        for (int childId : route.riders) {
            Child child = data.children.get(childId);
            Map<String, Object> group = byClass.computeIfAbsent(child.classId, id -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("class_id", id);
                g.put("class_name", data.classes.get(id).name);
                g.put("students", new ArrayList<Map<String, Object>>());
                g.put("people_expect_num", 0);
                g.put("people_already_num", 0);
                g.put("people_already_down_num", 0);
                g.put("people_expect_down_num", 0);
                g.put("leave_num", 0);
                return g;
            });
            int status = openRide(route.id, childId) != null ? 1 : rodeToday(route.id, childId) ? 2 : 0;
            Map<String, Object> student = new LinkedHashMap<>();
            student.put("student_id", childId);
            student.put("student_name", child.name);
            student.put("stu_history_id", rosterId(route.id, childId));
            student.put("status", status);
            student.put("card_status", 1);
            student.put("leave_status", 0);
            student.put("student_card_num", "C" + childId);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> students = (List<Map<String, Object>>) group.get("students");
            students.add(student);
            group.put("people_expect_num", (int) group.get("people_expect_num") + 1);
            if (status == 1) {
                group.put("people_already_num", (int) group.get("people_already_num") + 1);
                inCar++;
            }
            if (status == 2) {
                group.put("people_already_down_num", (int) group.get("people_already_down_num") + 1);
                offCar++;
            }
            if (status != 0) group.put("people_expect_down_num", (int) group.get("people_expect_down_num") + 1);
        }
        for (Map<String, Object> group : byClass.values()) {
            group.put("routeTotalStudent", route.riders.size());
            group.put("routeTotalStudentInCar", inCar);
            group.put("routeTotalStudentOffCar", offCar);
        }
        return answer(200, "success", new ArrayList<>(byClass.values()));
    }

    /** empId, companyId, stuHistoryId -> ResultBean: the child gets on (a new ride of today). */
    private Object board(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int rosterId = intParam(request, "stuHistoryId");
        Route route = route(rosterId / 10000);
        int childId = rosterId % 10000;
        if (route == null || !route.riders.contains(childId)) return answer(500, "学生不在该线路", null);
        if (openRide(route.id, childId) != null) return answer(500, "学生已上车", null);
        rides.add(new Ride(rides.size() + 1, childId, route.id, LocalDate.now().toString(), route.terminus,
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm")), null, null));
        return answer(200, "上车成功", null);
    }

    /** empId, companyId, stuHistoryId -> ResultBean: the child gets off (today's ride ends). */
    private Object alight(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int rosterId = intParam(request, "stuHistoryId");
        Route route = route(rosterId / 10000);
        Ride ride = route == null ? null : openRide(route.id, rosterId % 10000);
        if (ride == null) return answer(500, "学生未上车", null);
        ride.alightingSite = route.departure;
        ride.alightingTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
        return answer(200, "下车成功", null);
    }

    /** id (the teacher), phone, facePath, photoId, relationName, relationType, babyId (0: the teacher's own) -> ResultBean. */
    private Object saveFace(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        String facePath = request.param("facePath", "");
        if (facePath.isEmpty()) return answer(500, "请先拍摄人脸照片", null);
        int babyId = intParam(request, "babyId");
        if (babyId > 0 && !data.children.containsKey(babyId)) return answer(500, "学生不存在", null);
        faces.put(babyId > 0 ? "child:" + babyId : "teacher:" + intParam(request, "id"), facePath);
        return answer(200, "人脸已保存", null);
    }

    /** schoolId, flag (1 a teacher, 0 a child), riderId -> getFaceImgBean: the rider's photo ("" when none yet). */
    private Object face(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        String key = (intParam(request, "flag") == 1 ? "teacher:" : "child:") + intParam(request, "riderId");
        return answer(200, "success", Map.of("imagePath", faces.getOrDefault(key, "")));
    }

    /** empId, companyId, schoolId, historyId, starLevel (1-5), type, name, content, images -> ResultBean: the rating kept. */
    private Object rate(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int starLevel = intParam(request, "starLevel");
        if (starLevel < 1 || starLevel > 5) return answer(500, "请选择评分", null);
        String content = request.param("content", "");
        if (content.isEmpty()) return answer(500, "请填写评价内容", null);
        comments.add(new Comment(intParam(request, "historyId"), intParam(request, "empId"), starLevel,
                intParam(request, "type"), content, request.param("images", "")));
        return answer(200, "评价成功", Map.of("count", comments.size()));
    }

    /** classId -> TeacherPhoneBean: the class's teachers, then the drivers of the buses its children ride. */
    private Object classStaff(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int classId = intParam(request, "classId");
        if (!data.classes.containsKey(classId)) return answer(500, "班级不存在", null);
        List<Map<String, Object>> staff = new ArrayList<>();
        for (Account account : data.accounts.values()) {
            if (account.isTeacher() && account.classIds.contains(classId)) {
                staff.add(Map.of("emplName", account.name, "roleName", "老师", "phone", account.phone));
            }
        }
        for (Route route : routes) {
            boolean carriesClass = false;
            for (int childId : route.riders) {
                carriesClass |= data.children.get(childId).classId == classId;
            }
            if (carriesClass) {
                staff.add(Map.of("emplName", route.driverName, "roleName", route.carName + "司机", "phone", route.driverPhone));
            }
        }
        return answer(200, "success", staff);
    }

    /** stuId -> ParentPhoneBean: the child's parents. */
    private Object parents(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Child child = data.children.get(intParam(request, "stuId"));
        if (child == null) return answer(500, "学生不存在", null);
        Account parent = data.accounts.get(child.parentUserId);
        return answer(200, "success", List.of(Map.of("name", parent.name, "typeName", child.relation, "phone", parent.phone)));
    }

    /** The stops of a route, from its departure to its terminus. */
    List<String> stopsOf(Route route) {
        return List.of(route.departure, route.id == 601 ? "文三路口" : "古墩路口", route.terminus);
    }

    /**
     * routeId (and carId; the driver's screen also sends empId and companyId) -> LocationListBean: the
     * route's stops, those passed (status 1) first; a running bus has passed its departure.
     */
    private Object stops(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Route route = route(intParam(request, "routeId"));
        if (route == null) return answer(500, "线路不存在", null);
        List<Map<String, Object>> list = new ArrayList<>();
        List<String> stops = stopsOf(route);
        for (int i = 0; i < stops.size(); i++) {
            boolean passed = route.status == 1 && i == 0;
            Map<String, Object> stop = new LinkedHashMap<>();
            stop.put("id", route.id * 10 + i);
            stop.put("site_history_id", route.id * 10 + i);
            stop.put("site_name", stops.get(i));
            stop.put("status", passed ? 1 : 0);
            stop.put("boarding_status", passed ? 1 : 0);
            stop.put("alighting_status", 0);
            stop.put("boarding_time", passed ? route.departureTime : "");
            stop.put("alighting_time", "");
            stop.put("abnormal_student", 0);
            list.add(stop);
        }
        return answer(200, "success", list);
    }

    /** The school's classes as one grade (中班) numbered 1, 2, ... in the order they stand. */
    List<Integer> gradeClassIds(SchoolData data) {
        return new ArrayList<>(data.classes.keySet());
    }

    /** -> KjwClassBean: the grade with its class numbers, "1,2,...". */
    private Object gradeClasses(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        StringBuilder numbers = new StringBuilder();
        for (int i = 1; i <= gradeClassIds(data).size(); i++) {
            numbers.append(i == 1 ? "" : ",").append(i);
        }
        return answer(200, "success", List.of(Map.of("grade", "2", "gradeName", "中班", "classes", numbers.toString())));
    }

    /** gradeName, classNumber -> KjwStudentBean: the class's children with their ids. */
    private Object classStudents(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int number;
        try {
            number = Integer.parseInt(request.param("classNumber", ""));
        } catch (NumberFormatException e) {
            return answer(500, "班级不存在", null);
        }
        List<Integer> classIds = gradeClassIds(data);
        if (!"中班".equals(request.param("gradeName", "")) || number < 1 || number > classIds.size()) {
            return answer(500, "班级不存在", null);
        }
        List<Map<String, Object>> students = new ArrayList<>();
        for (Child child : data.children.values()) {
            if (child.classId != classIds.get(number - 1)) continue;
            students.add(Map.of("id", child.id, "name", child.name, "sex", child.sex == 1 ? "男" : "女"));
        }
        return answer(200, "success", students);
    }

    /** userId (the school), classId (the child), pageNo, pageSize -> StudentBusHistoryBean: rides grouped by day, newest first. */
    private Object rideHistory(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int childId = intParam(request, "classId");
        Child child = data.children.get(childId);
        if (child == null) return answer(500, "学生不存在", null);
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (int i = rides.size() - 1; i >= 0; i--) {
            Ride ride = rides.get(i);
            if (ride.childId != childId) continue;
            Route route = route(ride.routeId);
            Map<String, Object> split = new LinkedHashMap<>();
            split.put("history_id", ride.id);
            split.put("student_id", childId);
            split.put("student_name", child.name);
            split.put("car_id", route.carId);
            split.put("car_name", route.carName);
            split.put("num_plate", route.numPlate);
            split.put("route_id", route.id);
            split.put("route_name", route.name);
            split.put("departure_station_name", route.departure);
            split.put("terminus_name", route.terminus);
            split.put("de_time", route.departureTime);
            split.put("arr_time", route.arrivalTime);
            split.put("boarding_site", ride.boardingSite);
            split.put("boarding_time", ride.date + " " + ride.boardingTime);
            split.put("alighting_site", ride.alightingSite == null ? "" : ride.alightingSite);
            split.put("alighting_time", ride.alightingTime == null ? "" : ride.date + " " + ride.alightingTime);
            split.put("status", ride.alightingTime == null ? 1 : 2);
            split.put("msg_type", ride.alightingTime == null ? "boarding" : "alighting");
            split.put("msg", child.name + (ride.alightingTime == null ? "已上车" : "已下车"));
            split.put("create_time", ride.date + " " + ride.boardingTime);
            split.put("time", ride.date);
            days.computeIfAbsent(ride.date, d -> new ArrayList<>()).add(split);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (List<Map<String, Object>> splits : days.values()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("split", splits);
            groups.add(group);
        }
        int size = Math.max(1, intParam(request, "pageSize"));
        return answer(200, "success", Map.of("data", page(groups, intParam(request, "pageNo"), size)));
    }

    private Map<String, Object> orderItem(SchoolData data, Order order) {
        Child child = data.children.get(order.childId);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("orderId", order.id);
        item.put("paymentStatus", order.paymentStatus);
        item.put("paidAmount", String.format("%.2f", order.amount));
        item.put("stuName", child == null ? "" : child.name);
        item.put("rpName", order.name);
        return item;
    }

    /** schoolId, page -> BillListBean: the school's bus fee orders, ten a page. */
    private Object billList(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int schoolId = intParam(request, "schoolId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.schoolId == schoolId) list.add(orderItem(data, order));
        }
        return answer(200, "success", page(list, intParam(request, "page"), 10));
    }

    /** orderId -> BillsDetailsBean: the order, its charge items and discounts. */
    private Object billDetails(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Order order = order(intParam(request, "orderId"));
        if (order == null) return answer(500, "账单不存在", null);
        Map<String, Object> details = orderItem(data, order);
        details.put("paymentMethod", order.paymentMethod);
        details.put("paymentTime", order.paymentStatus == 3 ? LocalDate.now() + " 10:00:00" : "");
        details.put("remarks", order.voucher == null ? "" : "已上传支付凭证，待学校确认");
        details.put("sf", List.of(Map.of("id", 1, "rpName", order.name, "unitPrice", String.format("%.2f", order.amount))));
        details.put("yh", List.of());
        return answer(200, "success", details);
    }

    /** schoolId, type (the payment status asked for), userId -> OrderListBean: the orders of the caller's children (a teacher: all). */
    private Object orderList(SchoolData data, Request request) {
        Account caller = data.caller(request);
        if (caller == null) return expired();
        int schoolId = intParam(request, "schoolId");
        int type = intParam(request, "type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order order : orders) {
            Child child = data.children.get(order.childId);
            boolean mine = caller.isTeacher() || (child != null && data.isParentOf(caller, child));
            boolean wanted = type == 1 ? order.paymentStatus >= 2 : order.paymentStatus < 2;
            if (order.schoolId == schoolId && mine && wanted) list.add(orderItem(data, order));
        }
        return answer(200, "success", list);
    }

    /** orderId -> OrderDetailsBean: the order, what it charges and for whom. */
    private Object orderDetails(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Order order = order(intParam(request, "orderId"));
        if (order == null) return answer(500, "订单不存在", null);
        Child child = data.children.get(order.childId);
        Map<String, Object> orderData = new LinkedHashMap<>();
        orderData.put("id", order.id);
        orderData.put("orderCode", "BUS" + order.id);
        orderData.put("babyId", order.childId);
        orderData.put("babyName", child == null ? "" : child.name);
        orderData.put("className", child == null ? "" : data.classes.get(child.classId).name);
        orderData.put("bodyText", order.name);
        orderData.put("amountPayable", order.amount);
        orderData.put("paidAmount", order.paymentStatus == 3 ? order.amount : 0.0);
        orderData.put("paymentMethod", order.paymentMethod);
        orderData.put("paymentStatus", order.paymentStatus);
        orderData.put("paymentTime", "");
        orderData.put("createTime", LocalDate.now().withDayOfMonth(1) + " 09:00:00");
        orderData.put("remarks", order.voucher == null ? "" : "已上传支付凭证，待学校确认");
        orderData.put("transactionId", "");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", 1);
        item.put("orderId", order.id);
        item.put("chargeName", order.name);
        item.put("chargeType", 1);
        item.put("purchaseQuantity", 1);
        item.put("unitPrice", order.amount);
        item.put("totalPrice", order.amount);
        item.put("whetherRefund", 0);
        item.put("createTime", orderData.get("createTime"));
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("orderData", orderData);
        details.put("babyBillOrder", List.of(item));
        details.put("discountProject", List.of());
        return answer(200, "success", details);
    }

    private Map<String, Object> collection(SchoolData data, int schoolId) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("id", schoolId);
        account.put("schoolId", schoolId);
        account.put("corporateName", data.schools.get(schoolId).companyName);
        account.put("bankAccount", "6222020000001234567");
        account.put("openingBank", "工商银行");
        account.put("wxCollectionCode", "");
        account.put("zfbCollectionCode", "");
        account.put("createTime", LocalDate.now().withDayOfMonth(1) + " 09:00:00");
        return account;
    }

    /** deviceId (the school), type (the payment method) -> PayMsgBean: the account the school collects fees on. */
    private Object collectionAccount(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int schoolId = intParam(request, "deviceId");
        if (!data.schools.containsKey(schoolId)) return answer(500, "学校不存在", null);
        return answer(200, "success", collection(data, schoolId));
    }

    /**
     * userId (the order), schoolId (the payment method), status (the voucher's address) -> PayMsgBean. The
     * voucher is kept and the order waits for the school to confirm it (status 2): it is never paid here.
     */
    private Object payVoucher(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Order order = order(intParam(request, "userId"));
        if (order == null) return answer(500, "订单不存在", null);
        String voucher = request.param("status", "");
        if (voucher.isEmpty()) return answer(500, "请上传支付凭证", null);
        if (order.paymentStatus >= 2) return answer(500, "订单已支付", null);
        order.voucher = voucher;
        order.paymentMethod = intParam(request, "schoolId");
        order.paymentStatus = 2;
        return answer(200, "凭证已提交，待学校确认", collection(data, order.schoolId));
    }

    /** The Laravel-style page the card beans read. */
    static Map<String, Object> laravelPage(List<Map<String, Object>> all, int page, int size) {
        int current = Math.max(page, 1);
        List<Map<String, Object>> items = page(all, current, size);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("current_page", current);
        answer.put("last_page", Math.max(1, (all.size() + size - 1) / size));
        answer.put("per_page", size);
        answer.put("total", all.size());
        // Laravel's LengthAwarePaginator gives null for both from and to when the page has no
        // items, and it also adds the page URLs (first_page_url, next_page_url, path and so on).
        // This stub gives from 0 and to (current - 1) * size + items.size(), and sends no URLs.
        // For example, page 3 of an empty list with size 10 gives from 0 and to 20, where Laravel
        // would give null for both.
        answer.put("from", items.isEmpty() ? 0 : (current - 1) * size + 1);
        answer.put("to", (current - 1) * size + items.size());
        answer.put("data", items);
        return answer;
    }

    /** empId, companyId, schoolId, page -> RefuelCardBean: the school's refuel cards. */
    private Object cardList(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int schoolId = intParam(request, "schoolId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Card card : cards) {
            if (card.schoolId != schoolId) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", card.id);
            item.put("card_num", card.cardNum);
            item.put("type", card.type);
            item.put("holder_name", card.holderName);
            item.put("empl_name", card.holderName);
            item.put("distribution_time", card.distributionTime);
            item.put("status", card.status);
            list.add(item);
        }
        return answer(200, "success", laravelPage(list, intParam(request, "page"), 10));
    }

    /** empId, companyId, schoolId -> BridaRexMsgBean: the car the driver drives, for the application form. */
    private Object driverCar(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int schoolId = intParam(request, "schoolId");
        for (Route route : routes) {
            Account teacher = data.accounts.get(route.teacherId);
            if (!data.schools.containsKey(schoolId)) break;
            Map<String, Object> car = new LinkedHashMap<>();
            car.put("id", route.carId);
            car.put("car_name", route.carName);
            car.put("num_plate", route.numPlate);
            car.put("car_brand", "宇通");
            car.put("car_model", "ZK6609");
            car.put("seat_num", 19);
            car.put("school_id", schoolId);
            car.put("driver_id", route.driverId);
            car.put("dri_name", route.driverName);
            car.put("dri_phone", route.driverPhone);
            car.put("teacher_id", route.teacherId);
            car.put("tea_name", teacher == null ? "" : teacher.name);
            car.put("tea_phone", teacher == null ? "" : teacher.phone);
            car.put("status", route.status);
            return answer(200, "success", car);
        }
        return answer(500, "暂无车辆", null);
    }

    /** empId, companyId, schoolId, carId, images, refuelTime -> ResultBean: a new application, waiting. */
    private Object applyCard(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int carId = intParam(request, "carId");
        boolean known = false;
        for (Route route : routes) {
            known |= route.carId == carId;
        }
        if (!known) return answer(500, "请选择车辆", null);
        String refuelTime = request.param("refuelTime", "");
        if (refuelTime.isEmpty()) return answer(500, "请选择加油时间", null);
        Application application = new Application(applications.size() + 1, intParam(request, "empId"),
                intParam(request, "schoolId"), carId, request.param("images", ""), refuelTime,
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        applications.add(application);
        return answer(200, "申请已提交", null);
    }

    /** empId, companyId, schoolId, page -> ApprovalCardListBean: the caller's applications, newest first. */
    private Object applicationList(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        int empId = intParam(request, "empId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = applications.size() - 1; i >= 0; i--) {
            Application application = applications.get(i);
            if (application.empId != empId) continue;
            Route route = null;
            for (Route candidate : routes) {
                if (candidate.carId == application.carId) route = candidate;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", application.id);
            item.put("car_name", route.carName);
            item.put("num_plate", route.numPlate);
            item.put("status", application.status);
            item.put("come_time", application.refuelTime);
            item.put("create_time", application.createTime);
            list.add(item);
        }
        return answer(200, "success", laravelPage(list, intParam(request, "page"), 10));
    }

    /**
     * babyId (the teacher), month (yyyy-MM, or a day of it) -> TeacherCalendarBean: one entry a day of the month
     * from the 1st (the calendar reads entry i as day i + 1): 2 on time, 1 late, -1 a past working day not
     * clocked, 0 none; one clock-in and one clock-out a day.
     */
    private Object teacherCalendar(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        YearMonth month;
        try {
            String value = request.param("month", "");
            month = YearMonth.parse(value.length() > 7 ? value.substring(0, 7) : value);
        } catch (RuntimeException e) {
            return answer(500, "月份格式错误", null);
        }
        return answer(200, "success", monthDays(intParam(request, "babyId"), month));
    }

    /** A teacher's days of a month as both attendance calendars read them (TeacherCalendarBean, TeacherAttendanceDataInfo). */
    List<Map<String, Object>> monthDays(int teacherId, YearMonth month) {
        Map<String, String[]> clocks = clockIns.getOrDefault(teacherId, Map.of());
        List<Map<String, Object>> days = new ArrayList<>();
        for (LocalDate day = month.atDay(1); !day.isAfter(month.atEndOfMonth()); day = day.plusDays(1)) {
            String[] clock = clocks.get(day.toString());
            boolean late = clock != null && clock[0].compareTo("08:00") > 0;
            boolean workday = day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("attendanceDate", day.toString());
            item.put("shouldFirstClockInTime", "08:00");
            item.put("shouldFirstOffTime", "17:00");
            item.put("firstClockInTime", clock == null ? "" : clock[0]);
            item.put("firstOffTime", clock == null ? "" : clock[1]);
            item.put("numberOfClocks", clock == null ? 0 : 1);
            item.put("isFirstClockInTimeLate", late ? 1 : 0);
            item.put("attendanceStatus", clock != null ? (late ? 1 : 2) : workday && day.isBefore(LocalDate.now()) ? -1 : 0);
            item.put("nodeStatus", List.of(late ? 1 : 0, 0));
            days.add(item);
        }
        return days;
    }

    /** teacherId, monthStr (yyyy-MM) -> MonthSummaryBean: working days, days clocked, late days. */
    private Object monthSummary(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        YearMonth month;
        try {
            month = YearMonth.parse(request.param("monthStr", ""));
        } catch (RuntimeException e) {
            return answer(500, "月份格式错误", null);
        }
        LocalDate last = month.atEndOfMonth().isAfter(LocalDate.now()) ? LocalDate.now() : month.atEndOfMonth();
        int required = 0;
        for (LocalDate day = month.atDay(1); !day.isAfter(last); day = day.plusDays(1)) {
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) required++;
        }
        int actual = 0;
        int late = 0;
        for (Map.Entry<String, String[]> day : clockIns.getOrDefault(intParam(request, "teacherId"), Map.of()).entrySet()) {
            if (!YearMonth.from(LocalDate.parse(day.getKey())).equals(month)) continue;
            actual++;
            if (day.getValue()[0].compareTo("08:00") > 0) late++;
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("attendanceRequired", required);
        summary.put("actualAttendance", actual);
        summary.put("normalAttendance", actual - late);
        summary.put("numberOfLateness", late);
        summary.put("numberOfEarlyLeave", 0);
        return answer(200, "success", summary);
    }

    /** type 1 this week, 2 this month, 3 last month -> the first and last day (up to today) of that period. */
    private static LocalDate[] period(int type) {
        LocalDate today = LocalDate.now();
        if (type == 1) return new LocalDate[]{today.with(DayOfWeek.MONDAY), today};
        if (type == 2) return new LocalDate[]{today.withDayOfMonth(1), today};
        YearMonth last = YearMonth.from(today).minusMonths(1);
        return new LocalDate[]{last.atDay(1), last.atEndOfMonth()};
    }

    private static boolean within(String day, LocalDate[] period) {
        LocalDate date = LocalDate.parse(day);
        return !date.isBefore(period[0]) && !date.isAfter(period[1]);
    }

    /** teacherId, type -> AnalyzeShowTeacherBean: days clocked in, late arrivals (after 08:00), each day's clock-ins. */
    private Object teacherAnalysis(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        if (request.param("type", "").isEmpty()) return answer(500, "缺少统计周期", null);
        LocalDate[] period = period(intParam(request, "type"));
        int attended = 0;
        int late = 0;
        List<Map<String, Object>> trend = new ArrayList<>();
        for (Map.Entry<String, String[]> day : clockIns.getOrDefault(intParam(request, "teacherId"), Map.of()).entrySet()) {
            if (!within(day.getKey(), period)) continue;
            attended++;
            if (day.getValue()[0].compareTo("08:00") > 0) late++;
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("statisticalDate", day.getKey());
            point.put("attendanceTimes", day.getValue().length);
            point.put("percentage", "100%");
            trend.add(point);
        }
        Map<String, Object> analysis = new LinkedHashMap<>();
        analysis.put("attendanceNum", attended);
        analysis.put("lateNum", late);
        analysis.put("leaveEarlyNum", 0);
        analysis.put("attendanceTrendAnalysisInfoVOS", trend);
        return answer(200, "success", analysis);
    }

    /** schoolId, type -> AnalyzeShowBabyBean: the school's children, and per day how many came (rode the bus). */
    private Object babyAnalysis(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        LocalDate[] period = period(intParam(request, "type"));
        int schoolId = intParam(request, "schoolId");
        int children = 0;
        for (SchoolData.Child child : data.children.values()) {
            if (data.classes.get(child.classId).schoolId == schoolId) children++;
        }
        Map<String, java.util.Set<Integer>> came = new java.util.TreeMap<>();
        for (Ride ride : rides) {
            if (within(ride.date, period)) came.computeIfAbsent(ride.date, d -> new java.util.HashSet<>()).add(ride.childId);
        }
        int workdays = 0;
        for (LocalDate day = period[0]; !day.isAfter(period[1]); day = day.plusDays(1)) {
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) workdays++;
        }
        int present = 0;
        List<Map<String, Object>> trend = new ArrayList<>();
        for (Map.Entry<String, java.util.Set<Integer>> day : came.entrySet()) {
            present += day.getValue().size();
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("time", day.getKey());
            point.put("total", day.getValue().size());
            trend.add(point);
        }
        Map<String, Object> analysis = new LinkedHashMap<>();
        analysis.put("allBaby", children);
        analysis.put("yingChuQin", children * workdays);
        analysis.put("zhengChang", present);
        analysis.put("bingJia", 0);
        analysis.put("shiJia", 0);
        analysis.put("qiTa", 0);
        analysis.put("babyNum", trend);
        return answer(200, "success", analysis);
    }

    /** empId, companyId, schoolId, cardType -> ApprovalReturnCardMsgBean: the school's card of that type given out, to give back. */
    private Object cardToReturn(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        for (Card card : cards) {
            if (card.schoolId != intParam(request, "schoolId") || card.type != intParam(request, "cardType") || card.status != 1) continue;
            Route car = null;
            for (Route route : routes) {
                if (route.driverName.equals(card.holderName)) car = route;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", card.id);
            item.put("car_name", car == null ? "" : car.carName);
            item.put("num_plate", car == null ? "" : car.numPlate);
            item.put("card_num", card.cardNum);
            item.put("money", String.format("%.2f", card.money));
            return answer(200, "success", item);
        }
        return answer(500, "暂无待归还的卡", null);
    }

    /**
     * The return (ApprovalReturnCardActivity through queryGradeReport's parameters): schoolId the employee,
     * classId the school, subjectType the card type, pageNum the card, pageSize its balance now, userId the
     * photos -> ResultBean: the card is back in the office with that balance.
     */
    private Object returnCard(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        for (Card card : cards) {
            if (card.id != intParam(request, "pageNum") || card.schoolId != intParam(request, "classId")) continue;
            if (card.status != 1) return answer(500, "该卡未领出", null);
            double money;
            try {
                money = Double.parseDouble(request.param("pageSize", ""));
            } catch (NumberFormatException e) {
                return answer(500, "请输入领取后卡上余额", null);
            }
            Route car = null;
            for (Route route : routes) {
                if (route.driverName.equals(card.holderName)) car = route;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", cardReturns.size() + 1);
            item.put("emp_id", intParam(request, "schoolId"));
            item.put("school_id", card.schoolId);
            item.put("car_name", car == null ? "" : car.carName);
            item.put("num_plate", car == null ? "" : car.numPlate);
            item.put("card_no", card.cardNum);
            item.put("bef_money", String.format("%.2f", card.money));
            item.put("use_money", String.format("%.2f", card.money - money));
            item.put("return_money", String.format("%.2f", money));
            item.put("come_time", card.distributionTime);
            item.put("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            item.put("type", card.type);
            item.put("status", 0);
            item.put("audit_status", 1);
            cardReturns.add(0, item);
            card.money = money;
            card.status = 0;
            card.holderName = "";
            card.distributionTime = "";
            return answer(200, "归还成功", null);
        }
        return answer(500, "加油卡不存在", null);
    }

    /**
     * The return history (ApprovalHistoryFragment through queryPlan's parameters): userId the employee, pageNo
     * the school, pageSize the card type (the tab), type the page -> ApprovalReturnCardHistoryBean: newest first.
     */
    private Object returnList(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : cardReturns) {
            if ((Integer) item.get("emp_id") == intParam(request, "userId") && (Integer) item.get("school_id") == intParam(request, "pageNo")
                    && (Integer) item.get("type") == intParam(request, "pageSize")) list.add(item);
        }
        return answer(200, "success", laravelPage(list, intParam(request, "type"), 10));
    }

    /** schoolId, date (yyyy-MM-dd) -> TeacherTodayClockBean: the school's staff (TeacherHomeEndpoints') and who clocked in that day. */
    private Object staffClockIns(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        if (!data.schools.containsKey(intParam(request, "schoolId"))) return answer(500, "学校不存在", null);
        String date = request.param("date", "");
        List<Map<String, Object>> members = new ArrayList<>();
        int clocked = 0;
        for (Object[] person : TeacherHomeEndpoints.STAFF) {
            String[] clock = clockIns.getOrDefault((int) person[0], Map.of()).get(date);
            if (clock != null) clocked++;
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("accountId", person[0]);
            member.put("userName", person[1]);
            member.put("workTime", clock == null ? null : clock[0]);
            member.put("offTime", clock == null ? null : clock[1]);
            member.put("headPortrait", "");
            member.put("isRest", false);
            members.add(member);
        }
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("actualNumberOfPeople", clocked);
        day.put("numberOfPeopleResponding", members.size());
        day.put("attendanceUserMemberInfoVOS", members);
        return answer(200, "success", day);
    }

    /** month (a day, yyyy-MM-dd), schoolId (the teacher) -> LeaveAndRepairBean: the server keeps no teacher leave or repaired clock-ins, so both lists are empty. */
    private Object leaveAndRepair(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("leaveTimeCollectionList", List.of());
        day.put("updateClockRecordList", List.of());
        return answer(200, "success", day);
    }
}
