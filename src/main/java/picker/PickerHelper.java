/*
 * Builds bottom dialogs for picking options from columns or a time of day. showColumns and
 * showTimePicker each build their own wheel view and a confirm action. They pass both to the
 * private show, which puts the view under a bar of cancel, title and confirm and pins the dialog
 * to the bottom at full width. The wheels are read only when confirm is tapped, and cancel just
 * closes the dialog. OptionPicker, PickerDialog and showOptionsPicker all go through showColumns,
 * so they differ only in how they order the three lists for their listeners.
 */
package picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import datetime.PickedDateTime;

/**
 * Bottom pickers: one wheel per option column, or an hour/minute wheel. The bar on top holds
 * cancel, the title and confirm; confirm hands the picked values to the listener.
 */
public final class PickerHelper {

    /** Receives the picked indexes, labels and items of every column. */
    interface Picked {
        /**
         * Each list has one entry per non-empty column, in column order, so the three lists stay
         * aligned by index.
         */
        void onPicked(List<Integer> indexes, List<String> labels, List<Object> items);
    }

    private PickerHelper() {
    }

    /**
     * Shows one wheel per list in columns (each item shown by its text); title, when not null,
     * replaces the options' title.
     */
    public static void showOptionsPicker(Activity activity, String title, List columns, PickerOptions options,
                                         OnOptionsSelectListener listener) {
        // The listener's three-list method has the same shape as Picked, so a method reference
        // adapts it and passes indexes, labels and items in that order.
        showColumns(activity, title, columns, options, listener::onOptionsSelect);
    }

    /** Shows an hour and minute wheel starting at initial; confirm gives the picked time of that day. */
    public static void showTimePicker(Activity activity, Date initial, PickerOptions options, OnTimeSelectListener listener) {
        // With a null initial the wheels start at the current hour and minute, and the result
        // keeps this calendar's date part.
        final Calendar calendar = Calendar.getInstance();
        if (initial != null) {
            calendar.setTime(initial);
        }
        final TimePicker timePicker = new TimePicker(activity);
        // The 24-hour view makes the hour wheel match HOUR_OF_DAY, from 0 to 23.
        timePicker.setIs24HourView(true);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        show(activity, null, options, timePicker, () -> {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            calendar.set(Calendar.MINUTE, timePicker.getMinute());
            // Seconds and milliseconds are zeroed, so picking 09:30 gives exactly 09:30:00.000 on
            // initial's day.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            listener.onTimeSelect(new PickedDateTime(calendar.getTimeInMillis()));
        });
    }

    /**
     * Every element of columns must be a List, or the cast throws ClassCastException. pickers
     * matches columns position by position, and the confirm action relies on that.
     */
    static void showColumns(Activity activity, String title, List columns, PickerOptions options, Picked picked) {
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        final List<NumberPicker> pickers = new ArrayList<>();
        for (Object column : columns) {
            List<?> items = (List<?>) column;
            NumberPicker picker = new NumberPicker(activity);
            // Blocking focus on descendants keeps the wheel's inner text field from taking focus.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            // An empty column gets no range and no labels, so it still shows a wheel but is
            // skipped at confirm.
            if (!items.isEmpty()) {
                picker.setMinValue(0);
                // For three items the range is 0 to 2, the same as the list indexes, so getValue
                // can index the column directly.
                picker.setMaxValue(items.size() - 1);
                picker.setDisplayedValues(labelsOf(items));
            }
            pickers.add(picker);
            // Zero width with weight 1 splits the row evenly among the columns.
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        show(activity, title, options, wheels, () -> {
            List<Integer> indexes = new ArrayList<>();
            List<String> labels = new ArrayList<>();
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < pickers.size(); i++) {
                // columns is read again here at the same positions as pickers, so it must not
                // change while the dialog is open.
                List<?> column = (List<?>) columns.get(i);
                if (column.isEmpty()) {
                    continue;
                }
                int index = pickers.get(i).getValue();
                indexes.add(index);
                // The label is the item's String.valueOf text, which is the same text labelsOf put
                // on the wheel.
                labels.add(String.valueOf(column.get(index)));
                items.add(column.get(index));
            }
            // A picker with nothing to choose hands nothing on.
            if (!items.isEmpty()) {
                picked.onPicked(indexes, labels, items);
            }
        });
    }

    /**
     * String.valueOf turns a null item into the text "null" rather than failing.
     */
    static String[] labelsOf(List<?> items) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    /**
     * A non-null title overrides options.titleText, and onConfirm runs only after the dialog has
     * been dismissed.
     */
    private static void show(Activity activity, String title, PickerOptions options, View wheels, Runnable onConfirm) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(activity, 15);
        TextView cancel = barText(activity, options.cancelText, options.cancelColor, pad);
        TextView titleView = barText(activity, title != null ? title : options.titleText, options.titleColor, pad);
        titleView.setGravity(Gravity.CENTER);
        // A titleSize of 0 or less keeps barText's 16sp, while a positive value is taken as
        // pixels.
        if (options.titleSize > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, options.titleSize);
        }
        TextView confirm = barText(activity, options.submitText, options.submitColor, pad);
        bar.addView(cancel);
        // The weighted title takes the bar's spare width, which pushes cancel to the left edge and
        // confirm to the right edge.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar);

        // Only the top and bottom come from options, and this call sets the left and right padding
        // to zero.
        wheels.setPadding(0, options.topPadding, 0, options.bottomPadding);
        root.addView(wheels);

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            // The dialog is dismissed first, and the action then reads the wheels, whose views
            // still hold their values.
            dialog.dismiss();
            onConfirm.run();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // When getWindow returns null, placement is skipped and the dialog shows where Dialog puts
        // it by default.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static TextView barText(Activity activity, String text, int color, int pad) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static int dp(Activity activity, int value) {
        // Converts dp to pixels for this display, so 15dp at a density of 2 gives 30px, truncated
        // by the cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
