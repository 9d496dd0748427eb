package dialog.presenter;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;

/**
 * The garden bean screen's presenter; it holds the screen and sends no request.
 */
public class DialogPresenter extends BasePresenter {
    public GardenBeanView view;

    public DialogPresenter(GardenBeanView view) {
        this.view = view;
    }
}
