/*
 * Part of the stand-in for the app's school servers: an answer that is not JSON (a file to
 * download), or JSON with another HTTP status.
 */
package schoolserver;

import java.nio.charset.StandardCharsets;

public final class Reply {
    public final int httpStatus;
    public final String contentType;
    public final byte[] body;

    public Reply(int httpStatus, String contentType, byte[] body) {
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply file(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    static Reply json(int httpStatus, Object answer) {
        return new Reply(httpStatus, "application/json; charset=utf-8",
                SchoolServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }
}
