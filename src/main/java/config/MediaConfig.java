/*
 * Holds the options for the media picker, set through a chained Builder. The Builder owns one
 * MediaConfig and returns that same object from build. Later setter calls keep changing it, and a
 * second build returns the same instance. Values are stored as given, with no range or cross-field
 * checks between minCount and maxCount. Some setters use names that differ from their fields:
 * checkedIcon, uncheckedIcon and columnCount write checkIconResource, unCheckIconResource and
 * listSpanCount. Fields not set keep the defaults declared here or Java's zero, false or null.
 */
package config;

import mediatype.MediaType;

/**
 * 相册选择配置
 */
public class MediaConfig {
    public boolean multiSelect;
    /**
     * Both counts default to 1, so a picker that is never configured allows exactly one item.
     */
    public int maxCount = 1;
    public int minCount = 1;
    public int checkIconResource;
    public int unCheckIconResource;
    public int checkedColor;
    /**
     * Defaults to 3 columns; set through columnCount.
     */
    public int listSpanCount = 3;
    public boolean enablePreview;
    /**
     * Defaults to PHOTO unless mediaType is called.
     */
    public MediaType mediaType = MediaType.PHOTO;
    public String defaultText;
    public int bottomBarColor;
    public int bottomBarHeight;
    public String title;
    public int titleColor;
    public int titleBarColor;
    public String confirmText;
    public int confirmColor;
    public int buttonBackground;
    public int buttonTextColor;
    public String cachePath;
    public boolean compress;
    public boolean quickLoadVideoThumb;

    public static class Builder {
        /**
         * Every setter writes into this one instance, so the builder is not meant to be reused for
         * a second, independent config.
         */
        private final MediaConfig config = new MediaConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder maxCount(int maxCount) {
            config.maxCount = maxCount;
            return this;
        }

        public Builder minCount(int minCount) {
            config.minCount = minCount;
            return this;
        }

        /**
         * Stores the value in checkIconResource; the field name differs from the setter.
         */
        public Builder checkedIcon(int checkedIcon) {
            config.checkIconResource = checkedIcon;
            return this;
        }

        public Builder uncheckedIcon(int uncheckedIcon) {
            config.unCheckIconResource = uncheckedIcon;
            return this;
        }

        public Builder checkedColor(int checkedColor) {
            config.checkedColor = checkedColor;
            return this;
        }

        /**
         * columnCount is stored in listSpanCount, the number of columns in the grid.
         */
        public Builder columnCount(int columnCount) {
            config.listSpanCount = columnCount;
            return this;
        }

        public Builder enablePreview(boolean enablePreview) {
            config.enablePreview = enablePreview;
            return this;
        }

        public Builder mediaType(MediaType mediaType) {
            config.mediaType = mediaType;
            return this;
        }

        public Builder defaultText(String defaultText) {
            config.defaultText = defaultText;
            return this;
        }

        public Builder bottomBarColor(int bottomBarColor) {
            config.bottomBarColor = bottomBarColor;
            return this;
        }

        public Builder bottomBarHeight(int bottomBarHeight) {
            config.bottomBarHeight = bottomBarHeight;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            config.titleColor = titleColor;
            return this;
        }

        public Builder titleBarColor(int titleBarColor) {
            config.titleBarColor = titleBarColor;
            return this;
        }

        public Builder confirmText(String confirmText) {
            config.confirmText = confirmText;
            return this;
        }

        public Builder confirmColor(int confirmColor) {
            config.confirmColor = confirmColor;
            return this;
        }

        public Builder buttonBackground(int buttonBackground) {
            config.buttonBackground = buttonBackground;
            return this;
        }

        public Builder buttonTextColor(int buttonTextColor) {
            config.buttonTextColor = buttonTextColor;
            return this;
        }

        public Builder cachePath(String cachePath) {
            config.cachePath = cachePath;
            return this;
        }

        public Builder compress(boolean compress) {
            config.compress = compress;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy.
         */
        public MediaConfig build() {
            return config;
        }
    }
}
