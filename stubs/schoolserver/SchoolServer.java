/*
 * Stand-in for the app's school servers (gateway, open API, family API, card and park services),
 * which can't be had: one plain JDK HTTP server on 127.0.0.1 with its data in memory (SchoolData).
 * The app reaches it through app.common.ServerUrls.host(url), which maps
 * https://HOST/path to http://127.0.0.1:PORT/HOST/path while the system property xbkz.server
 * holds this server's baseUrl(). Each part registers the endpoints its jobs call (Endpoints.PARTS).
 */
package schoolserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class SchoolServer {

    /** Computes the answer to one request: a JSON-able object (Gson), or a Reply. */
    public interface Handler {
        Object answer(Request request) throws Exception;
    }

    public static final Gson GSON = new Gson();

    /** The seed and the shared state every part's endpoints read and change. */
    public final SchoolData data = new SchoolData();

    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    /** What an endpoint answers to leave a request to the next one registered for the same path. */
    public static final Object PASS = new Object();
    /** The pictures the data names, by host and path: an upload's (or a PUT object's) bytes, or null for one plain picture. */
    private final Map<String, byte[]> pictures = new LinkedHashMap<>();

    private SchoolServer(HttpServer http, ExecutorService executor) {
        this.http = http;
        this.executor = executor;
    }

    /** Starts a server on a free loopback port with the seed data and every part's endpoints. */
    public static SchoolServer start() {
        return start(0);
    }

    /**
     * The same on the given loopback port (0 a free one): a test's server where an address fixed
     * when its class first loaded (AppConstants) still points.
     */
    public static SchoolServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "school-server");
                thread.setDaemon(true);
                return thread;
            });
            SchoolServer server = new SchoolServer(http, executor);
            for (Supplier<Endpoints> part : Endpoints.PARTS) {
                part.get().register(server);
            }
            http.createContext("/", server::serve);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** http://127.0.0.1:PORT, the value for the system property xbkz.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The address at which this server answers for https://host/path (for links it hands out). */
    public String url(String host, String path) {
        return baseUrl() + "/" + host + path;
    }

    /**
     * The address at which this server answers the picture https://HOST/path that the data names:
     * with bytes (an upload's) those bytes, without them one plain picture. An address of this
     * server, or none, stays as it is.
     */
    public String picture(String address, byte[] bytes) {
        if (address == null || !address.matches("https?://.+") || address.startsWith(baseUrl())) return address;
        String hostPath = address.substring(address.indexOf("://") + 3);
        synchronized (pictures) {
            if (bytes != null || !pictures.containsKey(hostPath)) pictures.put(hostPath, bytes);
        }
        return baseUrl() + "/" + hostPath;
    }

    public String picture(String address) {
        return picture(address, null);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Answers method requests to path on host. A path segment written {name} matches any one
     * segment, whose value the handler finds in request.pathParams.
     */
    public void handle(String host, String method, String path, Handler handler) {
        synchronized (routes) {
            routes.add(new Route(host, method, path.split("/"), handler));
        }
    }

    /** The handler, run only for a caller whose token the server knows; any other gets expired(). */
    public Handler signedIn(Handler handler) {
        return request -> data.caller(request) == null ? expired() : handler.answer(request);
    }

    /** The status/msg/data envelope (ResultBean, BaseBean2 and the like) with status 200. */
    public static Map<String, Object> ok(Object data) {
        return status(200, "success", data);
    }

    public static Map<String, Object> status(int status, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("msg", msg);
        if (data != null) answer.put("data", data);
        return answer;
    }

    /** The answer to a request whose login token the server doesn't know (LoginEndpoints.TOKEN_EXPIRED). */
    public static Map<String, Object> expired() {
        return status(LoginEndpoints.TOKEN_EXPIRED, "登录已过期", null);
    }

    /** The rows of page pageNum (from 1), pageSize a page; empty past the end. */
    public static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        int from = Math.min(rows.size(), Math.max(0, (pageNum - 1) * pageSize));
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    /** ok({list: page pageNum of rows, total: the number of rows}), the paged-list answer. */
    public static Map<String, Object> okPage(List<?> rows, int pageNum, int pageSize) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", page(rows, pageNum, pageSize));
        page.put("total", rows.size());
        return ok(page);
    }

    /** The code/message/data envelope (BaseBean) with code 200. */
    public static Map<String, Object> okCode(Object data) {
        return code(200, "success", data);
    }

    public static Map<String, Object> code(int code, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        if (data != null) answer.put("data", data);
        return answer;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            System.err.println("[schoolserver] " + exchange.getRequestURI() + ": " + e);
            reply = Reply.json(500, status(500, String.valueOf(e.getMessage()), null));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.httpStatus, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String fullPath = exchange.getRequestURI().getPath();
        // The first segment names the server the app meant; the rest is the path on it.
        int slash = fullPath.indexOf('/', 1);
        String host = slash < 0 ? fullPath.substring(1) : fullPath.substring(1, slash);
        String path = slash < 0 ? "/" : fullPath.substring(slash);
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Request request = new Request(exchange.getRequestMethod(), host, path,
                exchange.getRequestURI().getRawQuery(), headers, body);
        Object answer = PASS;
        // One request at a time, so the endpoints share the in-memory state without locks.
        synchronized (data) {
            for (Route route : find(request)) {
                answer = route.handler.answer(request);
                if (answer != PASS) break;
            }
        }
        if (answer == PASS && request.method.equals("GET")) {
            synchronized (pictures) {
                if (pictures.containsKey(host + path)) {
                    byte[] picture = pictures.get(host + path);
                    if (picture == null) return Reply.file("image/png", ParentHomeEndpoints.PLAIN_PICTURE);
                    return Reply.file(picture.length > 0 && picture[0] == (byte) 0x89 ? "image/png" : "image/jpeg", picture);
                }
            }
        }
        if (answer == PASS && request.method.equals("PUT") && host.contains(".obs.")) {
            // An object put in a cloud storage bucket (<bucket>.obs.<region>…, the OBS stand-in's): its address answers these bytes.
            picture("https://" + host + path, body);
            return Reply.file("text/plain", new byte[0]);
        }
        if (answer == PASS) {
            System.err.println("[schoolserver] no endpoint for " + request.method + " " + host + path);
            return Reply.json(404, status(404, "no such endpoint: " + request.method + " " + host + path, null));
        }
        return answer instanceof Reply ? (Reply) answer : Reply.json(200, answer);
    }

    /**
     * The endpoints for the request, in the order they were registered: those of its host, then the
     * same path on the other hosts, which are fronts of the one school server and its one data.
     */
    private List<Route> find(Request request) {
        String[] segments = request.path.split("/");
        List<Route> found = new ArrayList<>();
        List<Route> elsewhere = new ArrayList<>();
        synchronized (routes) {
            for (Route route : routes) {
                if (route.method.equalsIgnoreCase(request.method) && route.matches(segments, request.pathParams)) {
                    (route.host.equals(request.host) ? found : elsewhere).add(route);
                }
            }
        }
        found.addAll(elsewhere);
        return found;
    }

    private static final class Route {
        final String host;
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String host, String method, String[] segments, Handler handler) {
            this.host = host;
            this.method = method;
            this.segments = segments;
            this.handler = handler;
        }

        boolean matches(String[] path, Map<String, String> pathParams) {
            if (path.length != segments.length) return false;
            Map<String, String> values = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    values.put(segment.substring(1, segment.length() - 1), path[i]);
                } else if (!segment.equals(path[i])) {
                    return false;
                }
            }
            pathParams.putAll(values);
            return true;
        }
    }
}
