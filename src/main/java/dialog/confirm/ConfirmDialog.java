/*
 * Builds a white dialog in code: a description line above a right-aligned row with a grey cancel
 * button and a teal confirm button, each a padded TextView. The setters return the dialog, so text
 * and listeners can be chained before show. A click goes to that button's listener, if one is set,
 * with this dialog passed so the listener decides whether to close it. With no listener the button
 * just dismisses. Listeners are read at click time, so setting one after show still takes effect.
 */
package dialog.confirm;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question with a cancel and a confirm button; each button calls its listener with this dialog
 * (the listener decides whether to dismiss it).
 */
public class ConfirmDialog extends Dialog {

    public interface OnButtonClickListener {
        void onClick(Dialog dialog);
    }

    private final TextView descText;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private OnButtonClickListener cancelListener;
    private OnButtonClickListener confirmListener;

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        // This is 16 dp in pixels, truncated; at density 3 it gives 48. It pads both the box and
        // each button.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        content.setPadding(padding, padding, padding, padding);
        descText = new TextView(context);
        descText.setTextColor(0xFF333333);
        content.addView(descText);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        // These are the default labels; setCancelText and setConfirmText replace them.
        cancelButton = button(context, "取消", 0xFF999999, padding);
        confirmButton = button(context, "确定", 0xFF47D9D8, padding);
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        content.addView(buttons);
        setContentView(content);
        // The field is read when the button is clicked, not when this lambda is built.
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onClick(this);
            else dismiss();
        });
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onClick(this);
            else dismiss();
        });
    }

    /**
     * A button has no bottom padding, so the row ends on the box's own bottom padding.
     */
    private static TextView button(Context context, String text, int color, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setPadding(padding, padding, padding, 0);
        return button;
    }

    public ConfirmDialog setDescText(String text) {
        descText.setText(text);
        return this;
    }

    public ConfirmDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public ConfirmDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    /**
     * Passing null restores the default of dismissing on click.
     */
    public ConfirmDialog setCancelListener(OnButtonClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public ConfirmDialog setConfirmListener(OnButtonClickListener listener) {
        confirmListener = listener;
        return this;
    }
}
