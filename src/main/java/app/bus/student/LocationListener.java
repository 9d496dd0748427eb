/*
 * Declares UI callbacks for list, status, add, update, delete, page, detail, record and route
 * replies, each taking either a message string or a ResultBean. Every method except
 * showLocationStatus has an empty default body, so an implementer needs to write only that one and
 * overrides just the callbacks it uses.
 */
package app.bus.student;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.qltbus.bean.LocationStatusBean;

public interface LocationListener {
    default void showListError(String error){}
    default void showStatusError(String error){}
    default void showAddError(String error){}
    default void showDeleteError(String error){}
    default void showUpdateFailure(String error){}
    default void showListFailure(String error){}
    default void showPageError(String error){}
    default void showUpdateResult(ResultBean resultBean){}
    default void showAreaResult(ResultBean resultBean){}
    default void showStatusResult(ResultBean resultBean){}
    default void showDeleteResult(ResultBean resultBean){}
    default void showPageResult(ResultBean resultBean){}
    default void showDetailResult(ResultBean stopsBean){}
    default void showRecordResult(ResultBean resultBean){}
    default void showRecordError(String error){}
    default void showRouteResult(ResultBean resultBean){}
    default void showCommonError(String error){}
    /**
     * This is the only abstract method, which makes the interface a single-method type that a
     * lambda can implement.
     */
    void showLocationStatus(LocationStatusBean locationStatusBean);
}
