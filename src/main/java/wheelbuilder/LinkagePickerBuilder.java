package wheelbuilder;

import android.content.Context;

import app.callback2.ViewIntListener;
import wheelview.LinkagePicker;

/** Builds a LinkagePicker: its title, divider and centre text colours, text size, and who gets the picked positions. */
public class LinkagePickerBuilder {

    private final LinkagePicker picker;

    public LinkagePickerBuilder(Context context, ViewIntListener listener) {
        picker = new LinkagePicker(context, listener);
    }

    public LinkagePickerBuilder setTitle(String title) {
        picker.title = title;
        return this;
    }

    public LinkagePickerBuilder setDividerColor(int color) {
        picker.dividerColor = color;
        return this;
    }

    public LinkagePickerBuilder setCenterTextColor(int color) {
        picker.textColor = color;
        return this;
    }

    /** In sp. */
    public LinkagePickerBuilder setTextSize(int size) {
        picker.textSize = size;
        return this;
    }

    public LinkagePicker build() {
        return picker;
    }
}
