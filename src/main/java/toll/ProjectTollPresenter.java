/*
 * Loads fee projects for a level and a list of kindergarten ids through the TeacherRepository
 * singleton with loading schedulers. The subscription is registered with addSubscrebe. On success,
 * a bean with data entries goes to ProjectTollView.showProjectTolls, while an empty data list goes
 * to showEmpty.
 */
package toll;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.ProjectTollBean;

import java.util.List;

import app.api.TeacherRepository;

public class ProjectTollPresenter extends BasePresenter {
    public ProjectTollView view;

    public ProjectTollPresenter(ProjectTollView view) {
        this.view = view;
    }

    /**
     * Sends level together with the whole kindergarten id list in one request.
     */
    public void loadProjectTolls(String level, List<Integer> kindergartenIds) {
        addSubscrebe(TeacherRepository.getInstance()
                .fetchByStringAndList(level, kindergartenIds)
                .compose(RxSchedulers.applyLoadingSchedulers())
                .subscribe(new LoadingSubscriber<ProjectTollBean>(view) {
                    @Override
                    public void onSuccess(ProjectTollBean bean) {
                        handleProjectTolls(bean);
                    }

                    public void handleProjectTolls(ProjectTollBean bean) {
                        // getData() must return a list; it is sized without a null check.
                        if (bean.getData().size() > 0) {
                            view.showProjectTolls(bean);
                        } else {
                            // showEmpty is inherited from BaseView, since ProjectTollView declares
                            // only showProjectTolls.
                            view.showEmpty();
                        }
                    }
                })
        );
    }
}
