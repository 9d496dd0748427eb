/*
 * Three calendars hold the state: start and end are fixed when the dialog is built, and
 * selectedCalendar is what every wheel writes and every refresh reads. show(time) and each wheel
 * move both end in clamp and then refreshWheels, which rebuilds all five wheels so each lists only
 * values inside the range given the wheels above it. The flag setters change nothing on screen by
 * themselves, so they must be called before show to shape its first view.
 */
package com.dalderen.lib_yyt_commonRes.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A bottom dialog of wheels (year, month, day, hour, minute) that picks a time between the start
 * and end given as "yyyy-MM-dd HH:mm". Confirm hands the pick to the listener as
 * "yyyy-MM-dd HH:mm:ss", the form its callers parse (the day at 00:00:00 when the time wheels are
 * hidden, only "yyyy-MM-dd" when returnDateOnly).
 */
public class DatePickerDialog extends Dialog {

    public interface OnDateSelectListener {
        void onDateSelected(String time);
    }

    /**
     * Parsed and formatted with Locale.CHINA; formatSelected appends ":ss" for the listener's
     * answer.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final OnDateSelectListener listener;
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    /**
     * Start and end are set only in the constructor; only show and onWheel change the pick.
     */
    private final Calendar selectedCalendar = Calendar.getInstance();
    private final DatePickerView yearView;
    private final DatePickerView monthView;
    private final DatePickerView dayView;
    private final DatePickerView hourView;
    private final DatePickerView minuteView;
    private boolean showDate = true;
    private boolean showTime = true;
    private boolean returnDateOnly;
    private boolean loop = true;
    private boolean scrollLinkage = true;
    private boolean scrollable = true;

    public DatePickerDialog(Context context, OnDateSelectListener listener, String startDate, String endDate) {
        super(context, R.style.dialog);
        this.listener = listener;
        // A bound that parse cannot read becomes the construction time, so a null end caps the
        // range at now.
        startCalendar.setTimeInMillis(parse(startDate));
        endCalendar.setTimeInMillis(parse(endDate));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barButton(context, getContext().getString(R.string.cancel));
        TextView confirm = barButton(context, getContext().getString(R.string.confirm));
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            listener.onDateSelected(formatSelected());
            dismiss();
        });
        // Width 0 with weight 1 splits the bar into equal halves for the two buttons.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        yearView = wheel(context, wheels);
        monthView = wheel(context, wheels);
        dayView = wheel(context, wheels);
        hourView = wheel(context, wheels);
        minuteView = wheel(context, wheels);
        // The wheel row is 200 dp high: at density 3 that is 600 px.
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (200 * context.getResources().getDisplayMetrics().density)));
        setContentView(root);
        // Attached once all five wheels exist; each passes its Calendar field with the chosen
        // label to onWheel.
        yearView.setOnSelectListener(text -> onWheel(Calendar.YEAR, text));
        monthView.setOnSelectListener(text -> onWheel(Calendar.MONTH, text));
        dayView.setOnSelectListener(text -> onWheel(Calendar.DAY_OF_MONTH, text));
        hourView.setOnSelectListener(text -> onWheel(Calendar.HOUR_OF_DAY, text));
        minuteView.setOnSelectListener(text -> onWheel(Calendar.MINUTE, text));
    }

    private static TextView barButton(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 30, 0, 30);
        return view;
    }

    private static DatePickerView wheel(Context context, LinearLayout parent) {
        DatePickerView view = new DatePickerView(context, null);
        // Equal weights share the row; a wheel set to GONE gives its share to the others.
        parent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    /**
     * Tries the full form, then the date alone (midnight of that day), then falls back to now.
     * SimpleDateFormat.parse reads from the start of the string, so the listener's "yyyy-MM-dd
     * HH:mm:ss" answer parses with its seconds ignored.
     */
    private static long parse(String time) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time).getTime();
            } catch (ParseException | NullPointerException e2) {
                return System.currentTimeMillis();
            }
        }
    }

    /**
     * Opens the dialog on the given time ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"), held inside the range.
     */
    public void show(String time) {
        selectedCalendar.setTimeInMillis(parse(time));
        // Clamping before refreshWheels keeps every wheel's selected label among its listed
        // values.
        clamp();
        refreshWheels();
        show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onWheel(int field, String text) {
        // Labels are zero-padded, so "07" parses to 7; months are listed from 1 while Calendar
        // counts from 0.
        int value = Integer.parseInt(text);
        if (field == Calendar.MONTH) {
            value -= 1;
        }
        // This runs even with linkage off: from the 31st, moving to April (3) without it would
        // roll the lenient calendar into the first of May.
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // keep the day inside the new month
            selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        selectedCalendar.set(field, value);
        // Calendar's constants rise from YEAR to MONTH to DAY_OF_MONTH to HOUR_OF_DAY to MINUTE,
        // so field <= MONTH covers year and month. Moving the day wheel to 12 gives the 12th at
        // 00:00.
        if (scrollLinkage) {
            // a wheel moved: the wheels after it start again at their first value
            if (field == Calendar.YEAR) selectedCalendar.set(Calendar.MONTH, 0);
            if (field <= Calendar.MONTH) selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
            if (field != Calendar.MINUTE && field != Calendar.HOUR_OF_DAY) selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
            if (field != Calendar.MINUTE) selectedCalendar.set(Calendar.MINUTE, 0);
        }
        // Resetting later fields can fall below the range: choosing the start's month gives day 1
        // at 00:00, which clamp lifts back to the start time.
        clamp();
        refreshWheels();
    }

    private void clamp() {
        // Zeroed first, as no wheel sets seconds or milliseconds.
        selectedCalendar.set(Calendar.SECOND, 0);
        selectedCalendar.set(Calendar.MILLISECOND, 0);
        if (selectedCalendar.before(startCalendar)) {
            selectedCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
        }
        // End is checked last, so when start lies after end the pick lands on end.
        if (selectedCalendar.after(endCalendar)) {
            selectedCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
        }
    }

    /**
     * A wheel narrows to a bound only while every wheel above it sits on that bound's value. With
     * start at 08:30, picking the start day at hour 08 limits minutes to 30-59; hour 09 opens
     * 00-59.
     */
    private void refreshWheels() {
        Calendar c = selectedCalendar;
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        boolean firstYear = year == startCalendar.get(Calendar.YEAR);
        boolean lastYear = year == endCalendar.get(Calendar.YEAR);
        boolean firstMonth = firstYear && month == startCalendar.get(Calendar.MONTH);
        boolean lastMonth = lastYear && month == endCalendar.get(Calendar.MONTH);
        boolean firstDay = firstMonth && day == startCalendar.get(Calendar.DAY_OF_MONTH);
        boolean lastDay = lastMonth && day == endCalendar.get(Calendar.DAY_OF_MONTH);
        boolean firstHour = firstDay && hour == startCalendar.get(Calendar.HOUR_OF_DAY);
        boolean lastHour = lastDay && hour == endCalendar.get(Calendar.HOUR_OF_DAY);
        fill(yearView, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR), year, 4);
        fill(monthView, firstYear ? startCalendar.get(Calendar.MONTH) + 1 : 1,
                lastYear ? endCalendar.get(Calendar.MONTH) + 1 : 12, month + 1, 2);
        // Away from the end month, days run to the selected month's actual length, 28 or 29 for
        // February.
        fill(dayView, firstMonth ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? endCalendar.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH), day, 2);
        fill(hourView, firstDay ? startCalendar.get(Calendar.HOUR_OF_DAY) : 0,
                lastDay ? endCalendar.get(Calendar.HOUR_OF_DAY) : 23, hour, 2);
        fill(minuteView, firstHour ? startCalendar.get(Calendar.MINUTE) : 0,
                lastHour ? endCalendar.get(Calendar.MINUTE) : 59, c.get(Calendar.MINUTE), 2);
        // Visibility follows showDate and showTime again on every refresh.
        int dateVisibility = showDate ? DatePickerView.VISIBLE : DatePickerView.GONE;
        int timeVisibility = showTime ? DatePickerView.VISIBLE : DatePickerView.GONE;
        yearView.setVisibility(dateVisibility);
        monthView.setVisibility(dateVisibility);
        dayView.setVisibility(dateVisibility);
        hourView.setVisibility(timeVisibility);
        minuteView.setVisibility(timeVisibility);
    }

    private void fill(DatePickerView view, int from, int to, int selected, int width) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Width 2 turns 7 into "07"; years use width 4.
            items.add(String.format(Locale.CHINA, "%0" + width + "d", i));
        }
        // Looping needs more than two items; a wheel scrolls only with more than one item and
        // scrollable set.
        view.setIsLoop(loop && items.size() > 2);
        view.setData(items);
        view.setSelected(String.format(Locale.CHINA, "%0" + width + "d", selected));
        view.setCanScroll(items.size() > 1 && scrollable);
    }

    String formatSelected() {
        // returnDateOnly wins over showTime.
        if (returnDateOnly) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(selectedCalendar.getTime());
        }
        // In the hidden-time pattern the digits are not pattern letters and are copied as text, so
        // the answer reads 00:00:00 whatever hour the calendar holds.
        return new SimpleDateFormat(showTime ? FORMAT + ":ss" : "yyyy-MM-dd 00:00:00", Locale.CHINA).format(selectedCalendar.getTime());
    }

    /** Shows (true) or hides the hour and minute wheels. */
    public void setShowTime(boolean show) {
        showTime = show;
    }

    /**
     * This setter and the five after it only call setShowTime.
     */
    public void showTime(boolean show) {
        setShowTime(show);
    }

    public void setTimeVisible(boolean show) {
        setShowTime(show);
    }

    public void setTimePickable(boolean show) {
        setShowTime(show);
    }

    public void setShowPreciseTime(boolean show) {
        setShowTime(show);
    }

    public void setCanShowPreciseTime(boolean show) {
        setShowTime(show);
    }

    public void setTimeShown(boolean show) {
        setShowTime(show);
    }

    /** Shows (true) or hides the year, month and day wheels. */
    public void setShowDate(boolean show) {
        showDate = show;
    }

    /** There is no seconds wheel: the answer's seconds are always 00. */
    public void setShowSeconds(boolean show) {
    }

    /**
     * Read only by formatSelected; the wheels still show as the other flags say.
     */
    public void setReturnDateOnly(boolean dateOnly) {
        returnDateOnly = dateOnly;
    }

    /** Whether a wheel runs on from its last value to its first. */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * setCyclic, setScrollLoop and setLoopEnabled only call setLoop.
     */
    public void setCyclic(boolean loop) {
        setLoop(loop);
    }

    public void setScrollLoop(boolean loop) {
        setLoop(loop);
    }

    public void setLoopEnabled(boolean loop) {
        setLoop(loop);
    }

    /** true: moving a wheel starts the wheels after it at their first value; false: they keep theirs. */
    public void setScrollLinkage(boolean linkage) {
        // Read only in onWheel, for the fields after the moved one.
        scrollLinkage = linkage;
    }

    /**
     * false stops every wheel from scrolling from the next refresh on.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
