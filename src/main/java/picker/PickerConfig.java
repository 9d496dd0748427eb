package picker;

import android.content.Context;

/** The same options as PickerOptions, under the name the option pickers use. */
public class PickerConfig extends PickerOptions {

    PickerConfig(Context context) {
        super(context);
    }
}
