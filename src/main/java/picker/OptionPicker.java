package picker;

import android.app.Activity;

import java.util.List;

/** The option wheel picker of the archive forms. */
public final class OptionPicker {

    private OptionPicker() {
    }

    public static void show(Activity activity, String title, List columns, PickerOptions options, OptionSelectListener listener) {
        PickerHelper.showColumns(activity, title, columns, options,
                (indexes, labels, items) -> listener.onOptionsSelected(indexes, items, labels));
    }
}
