/*
 * Declares every callback that LocationPresenter invokes, all of them abstract, so an implementer
 * must provide each one. Success callbacks take the reply bean and failure callbacks take a
 * message string.
 */
package app.bus.student;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.qltbus.bean.LocationListBean;
import com.dalderen.qltbus.bean.LocationStatusBean;

public interface LocationView {
    /**
     * Called only when the location-list reply has code 200.
     */
    void showLocationList(LocationListBean listBean);
    void showListError(String msg);
    /**
     * Called only when the location-status reply has code 200.
     */
    void showLocationStatus(LocationStatusBean listBean);
    void showVersionError(String error);
    void showVersionResult(ResultBean resultBean);
    void showDetailResult(ResultBean resultBean);
    void showPageResult(ResultBean resultBean);
    void showListFailure(String statusMessage);
    void showStatusError(String statusError);
    void showStatusResult(ResultBean resultBean);
    void showDeleteResult(ResultBean resultBean);
    void showDeleteError(String deleteError);
    void showUpdateResult(ResultBean resultBean);
    void showAddError(String addError);
    void showAreaResult(ResultBean resultBean);
    void showUpdateFailure(String updateFailure);
    void showRouteResult(ResultBean resultBean);
    void showCommonError(String commonError);
    void showSaveResult(ResultBean saveResult);
    void showSaveError(String saveError);
    void showPageError(String commonError);
    void showLocationError(String msg);
}
