package app.homework2;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.HomeWorkListBean;
import com.dalderen.teacher.bean.HomeWrokDetailsBean;

import app.api.TeacherRepository;

public class HomeWorkPresenter extends BasePresenter {
    HomeWorkListView view;

    public HomeWorkPresenter(HomeWorkListView view) {
        this.view = view;
    }

    /**
     * Every page with its list, an empty one too, goes to showList, which ends the refresh or
     * load-more, stops paging below ten rows and, on a refresh, drops the old rows. Only an answer
     * without a list goes to showEmpty.
     */
    public void loadList(int schoolId, int classId, int page) {
        addSubscrebe(TeacherRepository.getInstance().fetchRangeByInts(schoolId, classId, page)
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingSubscriber<HomeWorkListBean>(view) {
                    @Override
                    public void onSuccess(HomeWorkListBean response) {
                        handleList(response);
                    }

                    public void handleList(HomeWorkListBean result) {
                        if (result.getData() != null){
                            view.showList(result);
                        }else view.showEmpty();
                    }
                }));

    }

    /**
     * The four arguments pass straight through, and the result reaches showDetails with no empty
     * check.
     */
    public void loadDetails(int workId, int classId, String level, int type) {
        addSubscrebe(TeacherRepository.getInstance().fetchByIntsTextAndInt(workId,classId,level,type)
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingSubscriber<HomeWrokDetailsBean>(view) {
                    @Override
                    public void onSuccess(HomeWrokDetailsBean response) {
                        showDetailsResult(response);
                    }

                    public void showDetailsResult(HomeWrokDetailsBean result) {
                        view.showDetails(result);
                    }
                }));

    }
}
