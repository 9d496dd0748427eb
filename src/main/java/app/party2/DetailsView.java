package app.party2;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.DynamicDetailsBean;
import com.dalderen.teacher.bean.PartyBannerBean;

/**
 * Receives the detail and banner beans exactly as fetched.
 */
public interface DetailsView extends BaseView {
    void showDetails(DynamicDetailsBean item);
    void showBanner(PartyBannerBean item);

    /** The message of a details request that failed. */
    default void showError(String msg) {
    }

    /** The message of a banner request that failed. */
    default void showBannerError(String msg) {
    }
}
