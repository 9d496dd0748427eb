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
            P04Endpoints::new,
            P06Endpoints::new,
            P07Endpoints::new,
            P03Endpoints::new,
            P05Endpoints::new,
            P05mEndpoints::new,
            P08Endpoints::new,
            P09Endpoints::new,
            P09sEndpoints::new,
            F3bEndpoints::new,
            P10Endpoints::new,
            P10cEndpoints::new
    );
}
