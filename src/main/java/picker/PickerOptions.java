/*
 * Holds a picker's look as package-visible fields with defaults, filled through a Builder and read
 * directly by PickerHelper. newBuilder and builder are the same factory. The builder creates one
 * instance and fills it in place, and build hands out that very instance, so a setter called after
 * build still changes it.
 */
package picker;

import android.content.Context;
import android.graphics.Color;

/** The look of a picker: button words and colours, title, padding, visible rows. */
public class PickerOptions {

    final Context context;
    int cancelColor = Color.parseColor("#999999");
    int submitColor = Color.parseColor("#3B7CFF");
    String cancelText = "取消";
    String submitText = "确定";
    String titleText = "";
    int titleColor = Color.parseColor("#333333");
    /**
     * Zero means keep the default title size, since PickerHelper applies titleSize only when it is
     * above 0.
     */
    int titleSize = 0;
    /**
     * Both paddings are in pixels and are applied above and below the wheel view.
     */
    int topPadding = 0;
    int bottomPadding = 0;
    int visibleItemCount = 5;

    PickerOptions(Context context) {
        this.context = context;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final PickerOptions options;

        /**
         * Each builder owns exactly one options object from the moment it is made.
         */
        Builder(Context context) {
            options = new PickerOptions(context);
        }

        public Builder setCancelColor(int color) {
            options.cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            options.submitColor = color;
            return this;
        }

        /**
         * Writes the same field as setSubmitColor, so whichever of the two is called last wins.
         */
        public Builder setConfirmColor(int color) {
            return setSubmitColor(color);
        }

        public Builder setCancelText(String text) {
            options.cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            options.submitText = text;
            return this;
        }

        /**
         * Writes the same field as setSubmitText, so whichever of the two is called last wins.
         */
        public Builder setConfirmText(String text) {
            return setSubmitText(text);
        }

        public Builder setTitleText(String text) {
            options.titleText = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            options.titleColor = color;
            return this;
        }

        /** The title size in pixels. */
        public Builder setTitleSize(int size) {
            options.titleSize = size;
            return this;
        }

        /** Space above the wheels, in pixels. */
        public Builder setTopPadding(int padding) {
            options.topPadding = padding;
            return this;
        }

        /** Space below the wheels, in pixels. */
        public Builder setBottomPadding(int padding) {
            options.bottomPadding = padding;
            return this;
        }

        public Builder setVisibleItemCount(int count) {
            options.visibleItemCount = count;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so two build calls give the same
         * object.
         */
        public PickerOptions build() {
            return options;
        }
    }
}
