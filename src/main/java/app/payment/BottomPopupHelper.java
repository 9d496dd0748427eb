/*
 * Shows a full-width popup at the bottom of an Activity's window and fades the window's alpha
 * while the popup is open. show builds the popup and calls showPopup, which displays it and starts
 * the fade down. The dismiss listener fades the alpha back up. The context must be an Activity,
 * because both the fade and the anchor view come from casting it.
 */
package app.payment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.demo.module_yyt_public.R;

public class BottomPopupHelper {
    public Context context;
    public String [] items;
    public PopupWindow popupWindow;
    public BottomPopupHelper(Context context) {
        this.context = context;
    }
    public void setItems(String... items) {
        this.items = items;
    }


    /**
     * Animates the window's alpha over 400 ms, from 1.0 to 0.5 when flag is true and from 0.5 back
     * to 1.0 when it is false, writing the attributes on every frame.
     */
    public void dimBackground(boolean flag) {
        Window window = ((Activity) context).getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        // FLAG_DIM_BEHIND is set on both the fade down and the fade up; only the alpha value
        // changes direction.
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        ValueAnimator valueAnimator;
        if (flag) {
            valueAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0.5f, 1.0f);
        }

        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                layoutParams.alpha = value;
                window.setAttributes(layoutParams);
            }
        });
        valueAnimator.start();
    }
    public final void showPopup(View view){
        // The popup is shown only if it exists and is not already showing, but dimBackground(true)
        // runs either way.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        dimBackground(true);
    }
    /**
     * Builds a new popup on every call and shows it over the Activity's window (the popup's own
     * view has no window token yet). Closing it any way runs the dismiss listener, which undims
     * the window.
     */
    public void show(){
        View view = LayoutInflater.from(context).inflate(R.layout.basetools_popup_bottom, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background together with outside-touchable lets a touch outside the popup dismiss it,
        // which in turn runs the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the popup take key input, so the back key closes it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dimBackground(false);
            }
        });
        showPopup(((Activity) context).getWindow().getDecorView());
    }
}
