package pickerbuilder;

import android.app.Activity;

import app.callback2.IntTripleListener;
import app.callback2.ViewIntListener;
import pickerdialog.OptionPickerDialog;

/** Builds a one-column option picker: confirm hands the picked index to the select listener. */
public class PickerBuilder {

    private final Activity activity;
    private final ViewIntListener selectListener;
    private boolean cancelable;
    private boolean dialogStyle;
    private int selectOption;
    private IntTripleListener changeListener;

    public PickerBuilder(Activity activity, ViewIntListener selectListener) {
        this.activity = activity;
        this.selectListener = selectListener;
    }

    /** Whether a touch outside the picker closes it. */
    public PickerBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** True: a centred dialog; false: pinned to the bottom of the screen. */
    public PickerBuilder setDialogStyle(boolean dialogStyle) {
        this.dialogStyle = dialogStyle;
        return this;
    }

    /** The index picked when the picker opens. */
    public PickerBuilder setSelectOption(int selectOption) {
        this.selectOption = selectOption;
        return this;
    }

    /** Told the index each time the wheel stops on another option. */
    public PickerBuilder setOptionChangeListener(IntTripleListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    public OptionPickerDialog build() {
        return new OptionPickerDialog(activity, selectListener, cancelable, dialogStyle, selectOption, changeListener);
    }
}
