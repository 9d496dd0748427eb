package com.dalderen.lib_yyt_commonRes.widget;

import android.content.Context;

/**
 * The date picker dialog under the name the archive screens use.
 */
public class DateSelectDialog extends DatePickerDialog {

    public DateSelectDialog(Context context, OnDateSelectListener listener, String startDate, String endDate) {
        super(context, listener, startDate, endDate);
    }
}
