package support;

/** The same image loader under the package some screens import: app.support.ImageLoader. */
public class ImageLoader extends app.support.ImageLoader {
}
