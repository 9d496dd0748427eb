package picker;

import android.app.Activity;

import java.util.List;

/** The option wheel picker of the teaching forms. */
public final class PickerDialog {

    private PickerDialog() {
    }

    public static void show(Activity activity, String title, List columns, PickerOptions options, OnPickListener listener) {
        PickerHelper.showColumns(activity, title, columns, options, listener::onPicked);
    }
}
