/*
 * Part of the stand-in for the app's school servers: the public module's scan page (QRActivity)
 * looking a scanned asset code up in the school's warehouses (barcode/listWithErr, QRCodeBean's
 * status/message/errorCode/data envelope, status 1 for success). Paths and fields are those of
 * SchoolApiService on openapi.school-app.example.
 */
package schoolserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WarehouseScanEndpoints implements Endpoints {

    /** One asset of the school, kept in a warehouse (warehouseType 0 main, 1 department, 2 personal, 3 site, 4 scrap). */
    public static final class Stock {
        public final String code;
        public final int productId;
        public final String productName;
        public final String warehouseId;
        public final String warehouseName;
        public final int warehouseType;
        public final String singlePriceYuan;
        public final String createTimeStr;

        Stock(String code, int productId, String productName, String warehouseId, String warehouseName,
              int warehouseType, String singlePriceYuan, String createTimeStr) {
            this.code = code;
            this.productId = productId;
            this.productName = productName;
            this.warehouseId = warehouseId;
            this.warehouseName = warehouseName;
            this.warehouseType = warehouseType;
            this.singlePriceYuan = singlePriceYuan;
            this.createTimeStr = createTimeStr;
        }
    }

    public final List<Stock> stock = new ArrayList<>();

    public WarehouseScanEndpoints() {
        stock.add(new Stock("ZC0001", 11, "投影仪", "1", "总务仓库", 0, "2399.00", "2026-09-01 10:00:00"));
        stock.add(new Stock("ZC0002", 12, "电子琴", "1", "总务仓库", 0, "860.00", "2026-09-02 10:00:00"));
        stock.add(new Stock("ZC0003", 13, "打印机", "2", "教务处仓库", 1, "1299.00", "2026-09-03 10:00:00"));
    }

    @Override
    public void register(SchoolServer s) {
        s.handle(LoginEndpoints.OPEN_API, "GET", "/barcode/listWithErr", request -> lookUp(s.data, request));
    }

    /**
     * whId (absent: any warehouse), code, pageSzie, page -> the assets with that code in that
     * warehouse; an empty list when there is none there. A caller the server doesn't know gets
     * status 0 with errorCode USER_NOT_LOGIN.
     */
    private Object lookUp(SchoolData data, Request request) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (data.caller(request) == null) {
            answer.put("status", 0);
            answer.put("errorCode", "USER_NOT_LOGIN");
            answer.put("message", "请先登录");
            return answer;
        }
        String whId = request.param("whId");
        String code = request.param("code", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Stock item : stock) {
            if (!item.code.equals(code) || (whId != null && !whId.isEmpty() && !item.warehouseId.equals(whId))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("code", item.code);
            row.put("productId", String.valueOf(item.productId));
            row.put("productName", item.productName);
            row.put("singlePriceYuan", item.singlePriceYuan);
            row.put("warehouseId", item.warehouseId);
            row.put("warehouseName", item.warehouseName);
            row.put("warehouseType", item.warehouseType);
            row.put("lockType", 0);
            row.put("createTimeStr", item.createTimeStr);
            rows.add(row);
        }
        int page = request.intParam("page", 1);
        int pageSize = request.intParam("pageSzie", 10);
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("page", page);
        list.put("pageSize", pageSize);
        list.put("totalElements", rows.size());
        list.put("list", SchoolServer.page(rows, page, pageSize));
        answer.put("status", 1);
        answer.put("message", "success");
        answer.put("data", list);
        return answer;
    }
}
