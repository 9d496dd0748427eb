/*
 * Part of the stand-in for the app's school servers (the real ones can't be had): one part's
 * endpoints. Each part writes its own class, e.g. HomeworkEndpoints, and names it in PARTS below.
 */
package schoolserver;

import java.util.List;
import java.util.function.Supplier;

public interface Endpoints {

    /** Registers this part's endpoints with s.handle(host, method, path, request -> answer). */
    void register(SchoolServer s);

    /** Every part's endpoints, registered in this order when the server starts. */
    List<Supplier<Endpoints>> PARTS = List.of(
            LoginEndpoints::new,
            TeacherHomeEndpoints::new,
            FamilyAccountEndpoints::new,
            ParentHomeEndpoints::new,
            AccountEndpoints::new,
            TeacherFunctionEndpoints::new,
            SalaryAndMonitoringEndpoints::new,
            SchoolBusEndpoints::new,
            FeesAndDiskEndpoints::new,
            WarehouseScanEndpoints::new,
            CommonScreenEndpoints::new,
            PublicModuleEndpoints::new,
            CircleEndpoints::new
    );
}
