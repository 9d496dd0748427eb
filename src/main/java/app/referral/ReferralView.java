/*
 * View contract that receives a school's referral data once it has loaded.
 */
package app.referral;

import com.demo.module_yyt_public.bean.small.SchoolReferralBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface ReferralView extends BaseView {
    void showReferral(SchoolReferralBean bean);
}
