/*
 * Contract for turning one image model type into another before it is loaded.
 */
package app.loader2;

import coil.request.Options;

public interface ModelConverter
{
    Object convert(Object model, Options options);
}
