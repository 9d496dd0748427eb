package app.support;

/** The title extra under the name some screens read it: the same key as AppConstants.extraTitleKey. */
public abstract class Constants {
    public static final String EXTRA_TITLE = AppConstants.extraTitleKey;
}
