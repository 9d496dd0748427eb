/*
 * Checks the server's login endpoints over real HTTP: password login against the hashes the server
 * holds, user info and the student list for an issued token, the expired status for a token it
 * never issued, and SMS code login that accepts only the latest code and only once. Each test
 * starts a fresh SchoolServer, puts its base URL in the xbkz.server property, and passes each
 * request URL through ServerUrls.host. post never sends a token, while get always does. Responses
 * are parsed as JSON objects.
 */
package schoolserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.common.ServerUrls;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in server's login rules, through real HTTP on loopback at the addresses the app's setting gives. */
public class LoginEndpointsTest {

    private static final String API = "https://openapi.school-app.example/";

    private SchoolServer server;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    @Test
    public void passwordLoginChecksThePasswordTheServerHolds() throws Exception {
        // A wrong hash for a known phone gives status 500 with a message, and an unknown phone is
        // told apart by a different message.
        JsonObject wrong = post("api/login/park/login/auth", "mobilePhone", "13800000001",
                "password", SchoolData.md5("teacher124"), "type", "A4");
        assertEquals(500, wrong.get("status").getAsInt());
        assertEquals("密码错误", wrong.get("msg").getAsString());

        JsonObject unknown = post("api/login/park/login/auth", "mobilePhone", "13700000000",
                "password", SchoolData.md5("teacher123"), "type", "A4");
        assertEquals("账号不存在", unknown.get("msg").getAsString());

        // The parent logs in with type A2; the token from this login drives the two GET checks
        // below.
        JsonObject login = post("api/login/park/login/auth", "mobilePhone", "13900000002",
                "password", SchoolData.md5("parent123"), "type", "A2");
        assertEquals(200, login.get("status").getAsInt());
        assertEquals(SchoolData.PARENT_ID, login.getAsJsonObject("data").get("userId").getAsInt());
        String token = login.getAsJsonObject("data").get("token").getAsString();

        JsonObject info = get("api/login/park/login/getUserInfo", token);
        assertEquals(SchoolData.SCHOOL_ID, info.getAsJsonObject("data").getAsJsonArray("schoolList")
                .get(0).getAsJsonObject().get("schoolId").getAsInt());
        // The parent's token lists two students from the school's data.
        assertEquals(2, get("api/yey/baseClass/getLoginStuInfo", token).getAsJsonArray("data").size());
        // A token the server never issued, such as "stale", answers with
        // LoginEndpoints.TOKEN_EXPIRED as its status.
        assertEquals(LoginEndpoints.TOKEN_EXPIRED, get("api/login/park/login/getUserInfo", "stale").get("status").getAsInt());
    }

    @Test
    public void codeLoginTakesOnlyTheCodeLastSentAndOnlyOnce() throws Exception {
        // The request carries the captcha fields with placeholder values; the code the server then
        // holds is read from server.data.
        assertEquals(200, post("api/login/park/login/sendSms", "mobilePhone", "13800000001",
                "captchaVerification", "ok", "dualVerificationToken", "", "type", "1").get("status").getAsInt());
        String code = server.data.smsCode("13800000001");
        // otherCode always differs from the sent code: "000001" when the sent one is "000000",
        // otherwise "000000".
        String otherCode = code.equals("000000") ? "000001" : "000000";

        assertNotEquals(200, codeLogin(otherCode).get("status").getAsInt());
        JsonObject login = codeLogin(code);
        assertEquals(200, login.get("status").getAsInt());
        assertEquals(SchoolData.TEACHER_ID, login.getAsJsonObject("data").get("userId").getAsInt());
        // Reusing a code that already logged in is refused, with a message that mentions the code.
        assertTrue(codeLogin(code).get("msg").getAsString().contains("验证码"));
    }

    /**
     * Always logs in the teacher's phone with type A4 and an empty thdId, so no WeChat id is bound
     * along the way.
     */
    private JsonObject codeLogin(String code) throws Exception {
        return post("api/login/park/login/phoneCode", "mobilePhone", "13800000001", "code", code,
                "thdId", "", "dualVerificationToken", "", "type", "A4");
    }

    /**
     * fields alternate name and value, so an odd count throws an index error.
     */
    private JsonObject post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        return call(new Request.Builder().url(ServerUrls.host(API + path)).post(form.build()).build());
    }

    private JsonObject get(String path, String token) throws Exception {
        return call(new Request.Builder().url(ServerUrls.host(API + path)).header("token", token).build());
    }

    private JsonObject call(Request request) throws Exception {
        try (Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
