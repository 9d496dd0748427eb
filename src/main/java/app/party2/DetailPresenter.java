/*
 * Issues two independent requests through TeacherRepository. One is keyed by school and org and
 * yields a banner; the other is keyed by school alone and yields a detail record. Each request is
 * scheduled with RxSchedulers, registered through addSubscrebe, and answered through the
 * DetailsView given to the constructor. The two calls can be made in either order, and each
 * reports to its own pair of view methods.
 */
package app.party2;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.bean.DynamicDetailsBean;
import com.dalderen.teacher.bean.PartyBannerBean;

import app.api.TeacherRepository;

/**
 * Loads one detail record and one banner. Both beans reach the view unchanged, with no null
 * checks; a failed request's message goes to showError or showBannerError.
 */
public class DetailPresenter extends BasePresenter {

    /**
     * Set once in the constructor and used by both callbacks; each LoadingSubscriber is also
     * handed it.
     */
    public DetailsView view;

    public DetailPresenter(DetailsView view) {
        this.view = view;
    }

    public void loadBanner(int schoolId, int orgId) {
        // Errors call super.onError first, so the base subscriber's own handling runs before
        // showBannerError gets the message.
        addSubscrebe(TeacherRepository.getInstance()
                .fetchPair(schoolId, orgId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<PartyBannerBean>(view) {
                    @Override
                    public void onSuccess(PartyBannerBean itemsBean) {
                        view.showBanner(itemsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showBannerError(StringUtils.getErrorMessage(e));
                    }
                }));
    }

    public void loadDetails(int schoolId) {
        // Follows the same flow as loadBanner but with only the school id. Failures reach
        // showError, which DetailsView leaves empty unless an implementer overrides it.
        addSubscrebe(TeacherRepository.getInstance()
                .fetchByIntSimple(schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<DynamicDetailsBean>(view) {
                    @Override
                    public void onSuccess(DynamicDetailsBean itemsBean) {
                        view.showDetails(itemsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError(StringUtils.getErrorMessage(e));
                    }
                }));
    }
}
