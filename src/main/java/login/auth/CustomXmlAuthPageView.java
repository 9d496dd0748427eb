package login.auth;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.umeng.umverify.UMVerifyHelper;

/** The one-key login page as full screen with a layout of the app. */
class CustomXmlAuthPageView extends AuthPageView {

    CustomXmlAuthPageView(Activity activity, UMVerifyHelper verifyHelper) {
        super(activity, verifyHelper);
    }

    @Override
    public void show() {
        updateDimensions(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        verifyHelper.setAuthPageUseDayLight(false);
    }
}
