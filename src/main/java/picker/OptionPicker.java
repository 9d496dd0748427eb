package picker;

import android.app.Activity;

import java.util.List;

/** The option wheel picker of the archive forms. */
public final class OptionPicker {

    private OptionPicker() {
    }

    /** One wheel per column with the default look; the listener gets indexes, labels and items. */
    public static void show(Activity activity, List columns, OnPickListener listener) {
        PickerHelper.showColumns(activity, null, columns, PickerOptions.builder(activity).build(), listener::onPicked);
    }

    public static void show(Activity activity, String title, List columns, PickerOptions options, OptionSelectListener listener) {
        PickerHelper.showColumns(activity, title, columns, options,
                (indexes, labels, items) -> listener.onOptionsSelected(indexes, items, labels));
    }
}
