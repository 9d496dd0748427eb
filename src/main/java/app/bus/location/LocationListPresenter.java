/*
 * Fetches the stops of one bus route for a given school, route, car and child, and passes the
 * result to a LocationListView. loadLocationList starts the request and registers its subscription
 * with the base presenter. Replies go to handleLocationList, which chooses by result code, and
 * failures go to handleLocationError.
 */
package app.bus.location;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.bean.LocationListBean;

import api.client.ApiFacade;

/**
 * Loads the stops of a bus route for a parent following the bus (BusDetailsParentActivity).
 */
public class LocationListPresenter extends BasePresenter {

    /**
     * Public and set once in the constructor, and every handler writes to it, so it must not be
     * null.
     */
    public LocationListView view;

    public LocationListPresenter(LocationListView view) {
        this.view = view;
    }

    /**
     * All four ids go to queryRouteSites unchanged. The subscription goes through addSubscrebe, so
     * the base presenter keeps track of it.
     */
    public void loadLocationList(int schoolId, int routeId, int carId, int babyId) {
        addSubscrebe(ApiFacade.getInstance().queryRouteSites(schoolId, routeId, carId, babyId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleLocationList, this::handleLocationError));
    }

    /** 20011 ends the session, 2001 is only logged, 200 shows the stops, others their message. */
    public final void handleLocationList(LocationListBean bean) {
        // Here 20011 is handed to the base presenter's onTokenFail with the view. Nothing is shown
        // from this presenter.
        if (bean.getCode() == 20011) {
            onTokenFail(view);
        } else if (bean.getCode() == 2001) {
            // Code 2001 shows nothing to the user. The message is only written to the debug log,
            // and null becomes an empty string first.
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
        } else if (bean.getCode() == 200) {
            view.showLocationList(bean);
        } else if (bean.getCode() == 500) {
            // Only code 500 passes its message through getSafeErrorMessage. Any other unknown code
            // shows its raw message, which may be null.
            view.showMessage(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.showMessage(bean.getMsg());
        }
    }

    /**
     * Transport or parsing failures arrive here in place of a bean, and are turned into text by
     * getErrorMessage.
     */
    public final void handleLocationError(Throwable throwable) {
        view.showMessage(StringUtils.getErrorMessage(throwable));
    }
}
