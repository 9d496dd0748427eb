/*
 * Loads the fee items for a level and a set of kindergartens and tells a TollView whether there is
 * anything to show.
 */
package fee;

import com.dalderen.family.bean.ProjectTollBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.family.net.ApiFacade;

import java.util.List;

public class TollPresenter extends BasePresenter {

    public TollView view;

    public TollPresenter(TollView view) {
        this.view = view;
    }

    /**
     * Submits level and kindergartenIds through sendListWithKey. Each emission must be a
     * ProjectTollBean or the cast throws.
     */
    public void loadTolls(String level, List kindergartenIds){
        addSubscrebe(ApiFacade.getInstance().sendListWithKey(level,kindergartenIds)
                .compose(RxSchedulers.schedulersAlt())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        handleTolls((ProjectTollBean) o);
                    }
                }));
    }

    private void handleTolls(ProjectTollBean projectTollBean) {
        // A reply whose data list is empty goes to showEmpty instead of showTolls, so the view
        // never receives an empty ProjectTollBean; getData() must not be null.
        if (projectTollBean.getData().size()>0){
            view.showTolls(projectTollBean);
        }else {
            view.showEmpty();
        }
    }

}
