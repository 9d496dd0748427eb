/*
 * Sends a new school-circle post to the server and reports the outcome to an AddCommunityView. The
 * request's subscription is handed to addSubscrebe. The answer's status is checked in order: 20011
 * goes to onTokenFail, 200 to onPublishSuccess, and anything else to onUploadFailed with the
 * server message.
 */
package community;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

import app.api2.ApiRepository;

/** Publishes a school-circle post: text, the classes it goes to (JSON), its type and uploaded pictures. */
public class CommunityPresenter extends BasePresenter {

    private final AddCommunityView view;

    public CommunityPresenter(AddCommunityView view) {
        this.view = view;
    }

    public void publish(int schoolId, String content, String userClass, int type, List<String> fileNames, List<String> urls) {
        // userClass is passed through as given; the pictures are sent as two parallel lists of
        // file names and URLs.
        addSubscrebe(ApiRepository.getInstance().publishCircle(schoolId, content, userClass, type, fileNames, urls)
                .compose(RxSchedulers.applySchedulers())
                .subscribe((ResultBean bean) -> {
                    // 20011 is checked before 200, so the view only hears of success when the
                    // status is exactly 200.
                    if (bean.getStatus() == 20011) {
                        onTokenFail(view);
                    } else if (bean.getStatus() == 200) {
                        view.onPublishSuccess(bean);
                    } else {
                        view.onUploadFailed(bean.getMsg());
                    }
                }, throwable -> view.onUploadFailed(StringUtils.getErrorMessage(throwable))));
    }
}
