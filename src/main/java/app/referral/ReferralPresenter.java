/*
 * Loads a school's referral data for a ReferralView. The repository request runs on the schedulers
 * from RxSchedulers and is subscribed with a LoadingSubscriber bound to the view. The subscription
 * is registered through addSubscrebe. Only the success result is handled here, and it goes to
 * showReferral.
 */
package app.referral;

import com.demo.module_yyt_public.bean.small.SchoolReferralBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.api2.ApiRepository;

public class ReferralPresenter extends BasePresenter {

    public ReferralView view;
    public ReferralPresenter(ReferralView view){
        this.view = view;
    }

    public void loadReferral(int schoolId) {
        addSubscrebe(ApiRepository.getInstance().getSchoolReferral(schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber<SchoolReferralBean>(view){
                    @Override
                    public void onSuccess(SchoolReferralBean bean) {

                        view.showReferral(bean);

                    }
                })
        );
    }
}
