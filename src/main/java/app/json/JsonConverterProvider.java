/*
 * Shared holder whose createConverter returns a new GsonJsonConverter on every call, never a
 * cached one.
 */
package app.json;

public final class JsonConverterProvider {

    public static final JsonConverterProvider instance = new JsonConverterProvider();

    public final JsonConverter createConverter() {
        return new GsonJsonConverter();
    }

}
