package app.bus.location;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.qltbus.bean.LocationListBean;

/**
 * What LocationListPresenter tells the parent's bus trip screen: the stops of the route with the ones
 * already passed, or a message when they could not be had.
 */
public interface LocationListView extends BaseView {

    void showLocationList(LocationListBean bean);
}
