package contract;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import java.util.List;

import app.api.TeacherRepository;

/**
 * Publishes a homework to the chosen classes: title, content, link, deadline and the image URLs
 * already uploaded. An answer whose status is not 200 is shown as its message.
 */
public class HomeWorkPresenter extends BasePresenter {
    HomeWorkPublishView view;

    public HomeWorkPresenter(HomeWorkPublishView view) {
        this.view = view;
    }

    public void publishHomework(String title, String content, String link, String stopTime,
                                List<Integer> classIds, List<String> imgList, int userId, int schoolId) {
        addSubscrebe(TeacherRepository.getInstance().submitBatch(title, content, link, stopTime, classIds, imgList, userId, schoolId)
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean response) {
                        if (response.getStatus() == 200) {
                            view.onPublishSuccess(response);
                        } else {
                            view.showMessage(response.getMsg());
                        }
                    }
                }));
    }
}
