package app.loader2;

import app.request.RequestOptions;

/**
 * Turns a model into another form, given the request options.
 */
public interface ModelConverter
{
    Object convert(Object model, RequestOptions options);
}
