/*
 * Builds a one-wheel option dialog with a cancel and confirm bar once, in the constructor, and
 * keeps it for reuse across shows. setOptions gives the wheel its range and labels and must be
 * called before show. Confirm dismisses the dialog and passes the wheel's index, two zeros and the
 * tapped view to the select listener. A change listener, when given, gets each new index followed
 * by two zeros.
 */
package pickerdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

import app.callback2.IntTripleListener;
import app.callback2.ViewIntListener;

/** A one-column option wheel under a cancel / confirm bar (made by pickerbuilder.PickerBuilder). */
public class OptionPickerDialog {

    private final Dialog dialog;
    private final NumberPicker wheel;
    /**
     * This is the starting index, and setOptions clamps it to the last option each time it runs.
     */
    private final int selectOption;

    public OptionPickerDialog(Activity activity, ViewIntListener selectListener, boolean cancelable, boolean dialogStyle,
                              int selectOption, IntTripleListener changeListener) {
        this.selectOption = selectOption;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This governs only touches outside the dialog, and the back key still cancels by Dialog's
        // default.
        dialog.setCanceledOnTouchOutside(cancelable);
        wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (changeListener != null) {
            // This fires on every value change while scrolling and passes on only the new value.
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> changeListener.onIndexChanged(newValue, 0, 0));
        }
        TextView cancel = barButton(activity, "取消");
        TextView confirm = barButton(activity, "确定");
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            selectListener.onViewEvent(wheel.getValue(), 0, 0, v);
        });
        LinearLayout bar = new LinearLayout(activity);
        // The weighted cancel takes the spare width, so confirm sits at the right end of the bar.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheel);
        dialog.setContentView(root);
        // In dialog style the window keeps Dialog's default centred placement and size.
        if (!dialogStyle) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView barButton(Activity activity, String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        // setTextSize(float) is in sp, while the padding values are raw pixels and are not scaled
        // by density.
        view.setTextSize(16);
        view.setPadding(40, 30, 40, 30);
        return view;
    }

    /** The options shown, by their text; the wheel starts on the builder's select option. */
    public void setOptions(List<String> options) {
        // Clearing the old labels first means they never have to cover the new range while the
        // range is being set.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // An empty list still gets the range 0 to 0 with no labels, so the wheel shows the number
        // 0.
        wheel.setMaxValue(Math.max(0, options.size() - 1));
        wheel.setDisplayedValues(options.isEmpty() ? null : options.toArray(new String[0]));
        // For example, selectOption 7 with 4 options starts on index 3, and NumberPicker raises a
        // negative value to the minimum.
        wheel.setValue(Math.min(selectOption, wheel.getMaxValue()));
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }
}
