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
     * Every empty page, whatever its number, goes to showEmpty. showList always gets at least one
     * row.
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
                        // getData() must not be null; a null list throws here before the view is
                        // told anything.
                        if (result.getData().size() > 0){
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
