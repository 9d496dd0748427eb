/*
 * Builds a dialog in code that the user cannot close: a vertical box with a rounded, translucent
 * dark background, a spinner and a white message line, shown over a transparent window.
 * show(message) sets the message or hides it, and shows the dialog only if it is not already
 * showing. Calling it again while the dialog is open just changes the text. dismiss(after) closes
 * the dialog if it is open and then runs the follow-up either way.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal box with a spinner and a message, shown while a request runs (sending,
 * publishing, loading).
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Back presses and touches outside do not close it, so only the code's dismiss calls end
        // it.
        setCancelable(false);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = dp(context, 20);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // The 0xCC alpha is 204 of 255, which is black at about 80% opacity.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setPadding(0, dp(context, 10), 0, 0);
        box.addView(messageView);
        setContentView(box);
        // With the window background made transparent, the rounded box's own background is the
        // only visible frame.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /** Shows the dialog with the message (none when empty). */
    public void show(String message) {
        messageView.setText(message);
        // GONE takes no space, so for null or "" the box shrinks around the spinner alone.
        messageView.setVisibility(message == null || message.isEmpty() ? TextView.GONE : TextView.VISIBLE);
        if (!isShowing()) {
            show();
        }
    }

    /** Closes the dialog, then runs after (if given). */
    public void dismiss(Runnable after) {
        // The follow-up still runs when the dialog was already closed.
        if (isShowing()) {
            dismiss();
        }
        if (after != null) {
            after.run();
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates: at density 2.75, 20 dp gives
     * 55 px and 10 dp gives 27 (from 27.5).
     */
    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
