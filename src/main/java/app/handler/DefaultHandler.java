/*
 * A Matcher2 that rejects every item, plus a factory that ignores its DataSource and flag and
 * returns the single shared instance.
 */
package app.handler;

import com.bumptech.glide.load.DataSource;

public class DefaultHandler implements Matcher2 {
    public static final DefaultHandler INSTANCE = new DefaultHandler();
    public static final HandlerFactory FACTORY = new DefaultHandlerFactory();

    public static HandlerFactory getFactory() {
        return FACTORY;
    }

    @Override
    public boolean matches(Object item, Target context) {
        // Never matches, whatever the item or target.
        return false;
    }

    public static class DefaultHandlerFactory implements HandlerFactory {
        @Override
        public Matcher2 createHandler(DataSource request, boolean supportsChecks) {
            return INSTANCE;
        }
    }
}
