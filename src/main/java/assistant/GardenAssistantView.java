package assistant;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

/**
 * The parent's profile screen, told how saving the profile went.
 */
public interface GardenAssistantView extends BaseView {
    /**
     * Called by GardenAssistantPresenter only on status 200.
     */
    void onUpdateSuccess(ResultBean bean);

    void showError(String error);
}
