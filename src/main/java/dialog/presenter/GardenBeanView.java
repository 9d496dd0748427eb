package dialog.presenter;

import com.dalderen.lib_yyt_commonRes.base.BaseView;

/**
 * The garden bean screen: it shows the count it was opened with and asks nothing of the server.
 */
public interface GardenBeanView extends BaseView {
}
