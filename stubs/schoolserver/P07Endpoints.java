/*
 * Part of the stand-in for the app's school servers: the parent side's home and function screens
 * (bills and school years, medicine requests, morning health checks). Paths, fields and envelopes
 * are those of ChargeApi/ParkApiClient (finance-api.school.example/park) and YeyApi/ApiClient
 * (openapi.school-app.example). The records below start from a small seed for the two seed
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

public class P07Endpoints implements Endpoints {

    static final String OPEN_API = LoginEndpoints.OPEN_API;
    static final String FINANCE = "finance-api.school.example";

    /** A bill of one child: paymentStatus 0 free, 1 screenshot uploading, 2 to pay, 3 paid. */
    public static final class Bill {
        public final int id;
        public final int childId;
        public final String revenueOrder;
        public final String termYear;
        public final String termNum;
        public final double amountReceivable;
        public final int basicStatus;
        public int paymentStatus;
        public final String endDate;

        Bill(int id, int childId, String revenueOrder, String termYear, String termNum, double amountReceivable,
             int basicStatus, int paymentStatus, String endDate) {
            this.id = id;
            this.childId = childId;
            this.revenueOrder = revenueOrder;
            this.termYear = termYear;
            this.termNum = termNum;
            this.amountReceivable = amountReceivable;
            this.basicStatus = basicStatus;
            this.paymentStatus = paymentStatus;
            this.endDate = endDate;
        }
    }

    /** A medicine request: billStatus 0 waiting, 1 given, 2 refused. */
    public static final class Medicine {
        public final int id;
        public final int childId;
        public final String drugName;
        public final String date;
        public int billStatus;

        Medicine(int id, int childId, String drugName, String date, int billStatus) {
            this.id = id;
            this.childId = childId;
            this.drugName = drugName;
            this.date = date;
            this.billStatus = billStatus;
        }
    }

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

    public final List<Map<String, String>> schoolYears = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    public final List<Medicine> medicines = new ArrayList<>();
    public final List<MorningCheck> checks = new ArrayList<>();

    /** The instance the running server registered (tests read and change its records). */
    public static P07Endpoints current;

    public P07Endpoints() {
        schoolYears.add(year("2025", "2025学年"));
        schoolYears.add(year("2026", "2026学年"));
        bills.add(new Bill(1, 5001, "B202609001", "2026", "1", 1200.0, 1, 2, "2026-09-30"));
        bills.add(new Bill(2, 5001, "B202603001", "2025", "2", 980.5, 1, 3, "2026-03-31"));
        bills.add(new Bill(3, 5001, "B202609002", "2026", "1", 150.0, 0, 0, "2026-09-30"));
        bills.add(new Bill(4, 5002, "B202609003", "2026", "1", 1100.0, 1, 2, "2026-09-30"));
        LocalDate today = LocalDate.now();
        medicines.add(new Medicine(1, 5001, "小儿感冒颗粒", today.minusDays(2).toString(), 1));
        medicines.add(new Medicine(2, 5001, "布洛芬混悬液", today.minusDays(1).toString(), 0));
        medicines.add(new Medicine(3, 5001, "维生素D滴剂", today.toString(), 2));
        medicines.add(new Medicine(4, 5002, "益生菌", today.toString(), 0));
        MorningCheck first = new MorningCheck(1, 5001, today.withDayOfMonth(1).toString(), 36.5f);
        MorningCheck fever = new MorningCheck(2, 5001, today.toString(), 37.8f);
        fever.mouthAbnormal.add(2);
        checks.add(first);
        checks.add(fever);
        checks.add(new MorningCheck(3, 5002, today.toString(), 36.6f));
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
        SchoolData data = s.data;
        s.handle(OPEN_API, "GET", "/api/user/park/bj/school/year", request -> schoolYears(data, request));
        s.handle(FINANCE, "GET", "/park/appCharge/chargeList", request -> billList(data, request));
        s.handle(OPEN_API, "GET", "/api/yey/familyDrug/queryDrug", request -> medicineList(data, request));
        s.handle(OPEN_API, "GET", "/api/yey/familyMorning/morningTop", request -> morningMonth(data, request));
        s.handle(OPEN_API, "GET", "/api/yey/familyMorning/morningUnder", request -> morningDay(data, request));
    }

    /** The caller's child named by the key, or null when the caller is no parent of it. */
    private static Child childOf(SchoolData data, Request request, String key) {
        Account account = data.caller(request);
        if (account == null) return null;
        String id = request.param(key, "");
        if (!id.matches("\\d+")) return null;
        Child child = data.children.get(Integer.parseInt(id));
        return child != null && child.parentUserId == account.userId ? child : null;
    }

    private static Object expired() {
        return SchoolServer.status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
    }

    private Object schoolYears(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        return SchoolServer.ok(schoolYears);
    }

    /**
     * pageNum, pageSize, classId, stuId and the filters basicStatus, paymentStatus, termYear,
     * termNum (empty: any) -> BillListData {data: {list: [...]}}, one page.
     */
    private Object billList(SchoolData data, Request request) {
        if (data.caller(request) == null) return expired();
        Child child = childOf(data, request, "stuId");
        if (child == null) return SchoolServer.status(500, "学生不存在", null);
        int pageNum = Integer.parseInt(request.param("pageNum", "1"));
        int pageSize = Integer.parseInt(request.param("pageSize", "10"));
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Bill bill : bills) {
            if (bill.childId != child.id) continue;
            if (!matches(request, "basicStatus", String.valueOf(bill.basicStatus))) continue;
            if (!matches(request, "paymentStatus", String.valueOf(bill.paymentStatus))) continue;
            if (!matches(request, "termYear", bill.termYear)) continue;
            if (!matches(request, "termNum", bill.termNum)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", bill.id);
            item.put("revenueOrder", bill.revenueOrder);
            item.put("generateTime", bill.termYear + "-09-01 08:00:00");
            item.put("classId", String.valueOf(child.classId));
            item.put("className", data.classes.get(child.classId).name);
            item.put("stuName", child.name);
            item.put("endDate", bill.endDate);
            item.put("endTime", "23:59:59");
            item.put("amountReceivable", bill.amountReceivable);
            item.put("basicStatus", bill.basicStatus);
            item.put("paymentStatus", bill.paymentStatus);
            matching.add(item);
        }
        int from = Math.min(matching.size(), Math.max(0, (pageNum - 1) * pageSize));
        int to = Math.min(matching.size(), from + pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(matching.subList(from, to)));
        page.put("total", matching.size());
        return SchoolServer.ok(page);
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
        for (Medicine medicine : medicines) {
            if (medicine.childId != child.id) continue;
            if (!start.isEmpty() && medicine.date.compareTo(start.substring(0, Math.min(10, start.length()))) < 0) continue;
            if (!end.isEmpty() && medicine.date.compareTo(end.substring(0, Math.min(10, end.length()))) > 0) continue;
            if (!matches(request, "status", String.valueOf(medicine.billStatus))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(medicine.id));
            item.put("drugName", medicine.drugName);
            item.put("date", medicine.date);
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

    private MorningCheck checkOn(int childId, String date) {
        for (MorningCheck check : checks) {
            if (check.childId == childId && check.date.equals(date)) return check;
        }
        return null;
    }
}
