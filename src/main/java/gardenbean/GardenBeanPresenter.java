package gardenbean;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;

/**
 * Presenter of the garden-bean screen. The screen shows the count it is given and loads nothing.
 */
public class GardenBeanPresenter extends BasePresenter {

    public GardenBeanView view;

    public GardenBeanPresenter(GardenBeanView view) {
        this.view = view;
    }
}
