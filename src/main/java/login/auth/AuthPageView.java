/*
 * Base for the authorization page variants used with UMVerifyHelper. create maps each listed
 * PopupType to its concrete subclass and returns null for any other value. Instances keep the
 * activity, its application context and the helper. updateDimensions stores the screen size in dp
 * for a requested orientation, with the shorter side as width in portrait. createSwitchView builds
 * a centered text view, and releaseListeners clears the helper's listeners and the view and XML
 * configs registered on it.
 */
package login.auth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.push.PopupType;

import com.dalderen.lib_yyt_commonRes.R;
import com.umeng.umverify.UMVerifyHelper;

import display.DisplayUtils;

public abstract class AuthPageView implements AuthPage {

	public Activity activity;
	public Context appContext;
	public UMVerifyHelper verifyHelper;
	/**
	 * Only written by setEnabled; it starts false.
	 */
	public boolean enabled = false;
	public int widthDp;
	public int heightDp;

	public AuthPageView(Activity activity, UMVerifyHelper verifyHelper) {
		this.activity = activity;
		// The application context is used for dp and pixel conversion and for createSwitchView,
		// while the activity supplies rotation and requested orientation.
		this.appContext = activity.getApplicationContext();
		this.verifyHelper = verifyHelper;
	}

	public static AuthPageView create(PopupType popupType, Activity activity, UMVerifyHelper verifyHelper) {
		switch (popupType) {
			case FULL_PORT:
				return new FullPortAuthPageView(activity, verifyHelper);
			case FULL_LAND:
				return new FullLandAuthPageView(activity, verifyHelper);
			case DIALOG_PORT:
				return new DialogPortAuthPageView(activity, verifyHelper);
			case DIALOG_LAND:
				return new DialogLandAuthPageView(activity, verifyHelper);
			case DIALOG_BOTTOM:
				return new DialogBottomAuthPageView(activity, verifyHelper);
			case CUSTOM_VIEW:
				return new CustomViewAuthPageView(activity, verifyHelper);
			case CUSTOM_XML:
				return new CustomXmlAuthPageView(activity, verifyHelper);
			case CUSTOM_GIF:
				return new CustomGifAuthPageView(activity, verifyHelper);
			case CUSTOM_MOV:
				return new CustomMovAuthPageView(activity, verifyHelper);
			case CUSTOM_PIC:
				return new CustomPicAuthPageView(activity, verifyHelper);
			case FULL_PORT_PRIVACY:
				return new FullPortPrivacyAuthPageView(activity, verifyHelper);
			case FULL_LAND_PRIVACY:
				return new FullLandPrivacyAuthPageView(activity, verifyHelper);
			case FULL_PORT_PRIVACY_XML:
				return new FullPortPrivacyXmlAuthPageView(activity, verifyHelper);
			case FULL_PORT_PRIVACY_VIEW:
				return new FullPortPrivacyViewAuthPageView(activity, verifyHelper);
		}
		// Reached only for enum values without a case, so callers must handle a null page; a null
		// popupType throws in the switch itself.
		return null;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void updateDimensions(int screenOrientation) {
		// Both sizes are in dp.
		int screenWidth = DisplayUtils.pxToDp(appContext, DisplayUtils.screenWidth(appContext));
		int screenHeight = DisplayUtils.pxToDp(appContext, DisplayUtils.screenHeight(appContext));

		// The current display rotation is the default. It is replaced only when the orientation
		// below is a fixed landscape or portrait constant, so values such as SENSOR keep the real
		// rotation.
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		// BEHIND is first replaced by the activity's own requested orientation, which then goes
		// through the same mapping.
		if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
			screenOrientation = activity.getRequestedOrientation();
		}

		switch (screenOrientation) {
			case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
			case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
			case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
				rotation = Surface.ROTATION_90;
				break;
			case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
			case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
			case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
				// Portrait constants map to ROTATION_180, which the next switch handles like
				// ROTATION_0.
				rotation = Surface.ROTATION_180;
				break;
		}

		// At ROTATION_0 and ROTATION_180 the shorter side is used as the width. At
		// ROTATION_90 and ROTATION_270 they are kept as is: a 780×360 dp screen gives widthDp 780
		// and heightDp 360.
		switch (rotation) {
			case Surface.ROTATION_0:
			case Surface.ROTATION_180:
				// For example, a 360×780 dp screen, or one reported as 780×360 while portrait,
				// gives widthDp 360 and heightDp 780.
				widthDp = Math.min(screenWidth, screenHeight);
				heightDp = Math.max(screenWidth, screenHeight);
				break;
			case Surface.ROTATION_90:
			case Surface.ROTATION_270:
				widthDp = screenWidth;
				heightDp = screenHeight;
				break;
		}
	}

	public View createSwitchView(int bottomOffset) {
		TextView textView = new TextView(appContext);
		// The width wraps the text and the height is fixed at 50 dp, converted to pixels.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
				, DisplayUtils.dpToPx(appContext, 50));
		// bottomOffset is given in dp and applied as the top margin, which pushes the view down
		// from the top of its RelativeLayout parent.
		lp.setMargins(0, DisplayUtils.dpToPx(appContext, bottomOffset), 0, 0);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		textView.setText(R.string.switch_msg);
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
		textView.setLayoutParams(lp);
		return textView;
	}

	public void releaseListeners() {
		// Clears every listener and removes the custom view and XML configs registered on the
		// shared helper, so page callbacks and views are not kept after this page is done.
		verifyHelper.releasePreLoginResultListener();
		verifyHelper.setAuthListener(null);
		verifyHelper.setUIClickListener(null);
		verifyHelper.removeAuthRegisterViewConfig();
		verifyHelper.removeAuthRegisterXmlConfig();
	}

}
