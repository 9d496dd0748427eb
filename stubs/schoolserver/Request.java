/*
 * Part of the stand-in for the app's school servers: one request as an endpoint sees it (the
 * server meant, the path on it, query, form fields, JSON body, headers).
 */
package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    public final String method;
    /** The server the app meant, e.g. openapi.school-app.example. */
    public final String host;
    /** The path on that server, starting with '/'. */
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    /** The values of {name} segments of the registered path. */
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public final String contentType;
    public final byte[] body;
    private JsonElement json;

    Request(String method, String host, String path, String rawQuery, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.contentType = headers.getOrDefault("content-type", "");
        this.query = parseUrlEncoded(rawQuery);
        this.form = contentType.startsWith("application/x-www-form-urlencoded")
                ? parseUrlEncoded(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
    }

    /** The JSON body, or null when the body is not JSON. */
    public JsonElement json() {
        if (json == null && contentType.contains("json") && body.length > 0) {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }
        return json;
    }

    public <T> T json(Class<T> type) {
        return SchoolServer.GSON.fromJson(json(), type);
    }

    /** A named value from the form fields, else the query, else the JSON object's top level, else null. */
    public String param(String name) {
        if (form.containsKey(name)) return form.get(name);
        if (query.containsKey(name)) return query.get(name);
        JsonElement element = json();
        if (element != null && element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            JsonElement value = object.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
        }
        return null;
    }

    /** param(name), or the fallback when it is missing or empty. */
    public String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** param(name, fallback) as an int. */
    public int intParam(String name, int fallback) {
        return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    private static Map<String, String> parseUrlEncoded(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
