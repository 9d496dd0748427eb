/*
 * Builds a Matcher2 from a Glide DataSource and a checks flag.
 */
package app.handler;

import com.bumptech.glide.load.DataSource;

public interface HandlerFactory {
    Matcher2 createHandler(DataSource request, boolean supportsChecks);
}
