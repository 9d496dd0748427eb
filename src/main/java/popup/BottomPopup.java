package popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A full-width popup that slides up from the bottom of the screen holding the given content
 * view (a chooser: camera, album, cancel). With the dim flag of show, the page behind is
 * darkened until the popup closes.
 */
public class BottomPopup extends PopupWindow {

    private Activity dimmedActivity;

    public BottomPopup(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(android.R.style.Animation_InputMethod);
        super.setOnDismissListener(this::restoreDim);
    }

    /** Shows the popup at the bottom of the window that holds anchor; dim darkens the page. */
    public void show(View anchor, boolean dim) {
        if (dim) {
            dimmedActivity = findActivity(anchor.getContext());
            setWindowAlpha(dimmedActivity, 0.5f);
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void showAt(View anchor, boolean dim) {
        show(anchor, dim);
    }

    public void showAtLocation(View anchor, boolean dim) {
        show(anchor, dim);
    }

    public void showAtBottom(View anchor, boolean dim) {
        show(anchor, dim);
    }

    /** Whether a touch outside the popup closes it. */
    public void setOutsideDismiss(boolean dismiss) {
        setOutsideTouchable(dismiss);
    }

    /** Whether the back key and a touch outside close the popup. */
    public void setCancelable(boolean cancelable) {
        setFocusable(cancelable);
        setOutsideTouchable(cancelable);
    }

    @Override
    public void setOnDismissListener(final OnDismissListener listener) {
        super.setOnDismissListener(() -> {
            restoreDim();
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    private void restoreDim() {
        if (dimmedActivity != null) {
            setWindowAlpha(dimmedActivity, 1f);
            dimmedActivity = null;
        }
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
