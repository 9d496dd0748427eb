package login.auth;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.umeng.umverify.UMVerifyHelper;

/** The one-key login page as full screen, landscape, with the privacy terms. */
class FullLandPrivacyAuthPageView extends AuthPageView {

    FullLandPrivacyAuthPageView(Activity activity, UMVerifyHelper verifyHelper) {
        super(activity, verifyHelper);
    }

    @Override
    public void show() {
        updateDimensions(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        verifyHelper.setAuthPageUseDayLight(false);
    }
}
