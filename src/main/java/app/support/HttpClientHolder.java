package app.support;

import java.lang.reflect.InvocationTargetException;

/**
 * After a logout or a refused token the cached HTTP clients are rebuilt, so the next request
 * carries the new session's headers: ApiManager's shared client (initHttpClient) and
 * NetworkClient's client with its header bean (resetClient). The two are looked up by name
 * because they belong to the teacher and parent modules, which this library does not depend on;
 * one that is not in the app is skipped.
 */
public final class HttpClientHolder {

    private static final String[][] CLIENTS = {
            {"app.api.ApiManager", "initHttpClient"},
            {"app.family.net.NetworkClient", "resetClient"},
    };

    private HttpClientHolder() {
    }

    public static void resetClients() {
        for (String[] client : CLIENTS) {
            try {
                Class.forName(client[0]).getMethod(client[1]).invoke(null);
            } catch (ClassNotFoundException e) {
                // That module is not part of this app.
            } catch (NoSuchMethodException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
    }
}
