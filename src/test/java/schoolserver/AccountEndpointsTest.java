/*
 * Exercises the server's account endpoints with a real OkHttp client: WeChat login, binding and
 * unbinding, password reset by SMS code, password change by old password, and binding a WeChat id
 * during code login. Each test starts a fresh SchoolServer and puts its base URL in the
 * xbkz.server property, and every request URL is passed through ServerUrls.host before use. Tokens
 * come from password logins and travel in a token header. Every response is parsed as a JSON
 * object; some endpoints report their outcome in status and others in code, so each assert reads
 * the field that endpoint uses.
 */
package schoolserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

/** The stand-in server's rules for WeChat binding and passwords, over real HTTP on loopback. */
public class AccountEndpointsTest {

    /**
     * Fixed prefix that each endpoint path is appended to; the joined URL is then handed to
     * ServerUrls.host.
     */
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
    public void wechatLogsInOnlyOnceBoundAndUnbindingEndsIt() throws Exception {
        // A code with no bound account answers status 600 with the WeChat id derived from the
        // code, the same value AccountEndpoints.wechatId gives for it.
        JsonObject unbound = post("api/login/park/wx/app/zxjy", null, "code", "abc", "type", "A4");
        assertEquals(600, unbound.get("status").getAsInt());
        assertEquals(AccountEndpoints.wechatId("abc"), unbound.getAsJsonObject("data").get("thdId").getAsString());

        String token = passwordLogin("13800000001", "teacher123");
        // Binding with the teacher's token ties the id from code "abc" to the teacher; the login
        // list then shows it under the WECHAT key, and a WeChat login with that code returns the
        // teacher's user id.
        assertEquals(200, post("api/login/park/wx/app/zxjy/bind", token, "code", "abc").get("code").getAsInt());
        JsonObject list = get("api/login/park/acount/thdLoginList", token);
        assertEquals(AccountEndpoints.wechatId("abc"), list.getAsJsonObject("data").get(AccountEndpoints.WECHAT).getAsString());

        JsonObject login = post("api/login/park/wx/app/zxjy", null, "code", "abc", "type", "A4");
        assertEquals(SchoolData.TEACHER_ID, login.getAsJsonObject("data").get("userId").getAsInt());

        String parent = passwordLogin("13900000002", "parent123");
        // A second account binding the same code is refused with code 500 while the teacher still
        // holds it.
        assertEquals(500, post("api/login/park/wx/app/zxjy/bind", parent, "code", "abc").get("code").getAsInt());

        // After unbinding by the id, the list no longer has the WECHAT key and a WeChat login with
        // the code answers 600 again.
        assertEquals(200, post("api/login/park/acount/unbindThdId", token, "thdId", AccountEndpoints.wechatId("abc")).get("code").getAsInt());
        assertFalse(get("api/login/park/acount/thdLoginList", token).getAsJsonObject("data").has(AccountEndpoints.WECHAT));
        assertEquals(600, post("api/login/park/wx/app/zxjy", null, "code", "abc", "type", "A4").get("status").getAsInt());
    }

    @Test
    public void aForgottenPasswordIsReplacedOnlyWithTheCodeSent() throws Exception {
        // The voice SMS request makes the server hold a code for the phone; the test reads it back
        // straight from server.data.
        post("api/login/park/login/sendSmsCallByVoice", null, "phones", "13800000001");
        String code = server.data.smsCode("13800000001");
        // otherCode always differs from the sent code: "000001" when the sent one is "000000",
        // otherwise "000000".
        String otherCode = code.equals("000000") ? "000001" : "000000";
        String hash = SchoolData.md5("teacher456");

        // The wrong code is refused by message; the sent code then replaces the password with the
        // new hash.
        assertEquals("验证码错误", post("api/login/park/login/updatePasswordByCode", null,
                "mobilePhone", "13800000001", "password", hash, "code", otherCode).get("msg").getAsString());
        assertEquals(200, post("api/login/park/login/updatePasswordByCode", null,
                "mobilePhone", "13800000001", "password", hash, "code", code).get("status").getAsInt());

        // The old password now fails by message while the new one logs in and yields the token
        // used below.
        assertEquals("密码错误", post("api/login/park/login/auth", null, "mobilePhone", "13800000001",
                "password", SchoolData.md5("teacher123"), "type", "A4").get("msg").getAsString());
        String token = passwordLogin("13800000001", "teacher456");
        // Changing by old password needs the current hash: the superseded one is refused, the
        // current one succeeds, and the final login confirms the newest password took effect.
        assertEquals("原密码错误", post("api/login/park/acount/updatePasswordByOldPass", token, "mobilePhone", "13800000001",
                "password", SchoolData.md5("teacher123"), "newPassword", SchoolData.md5("x")).get("msg").getAsString());
        assertEquals(200, post("api/login/park/acount/updatePasswordByOldPass", token, "mobilePhone", "13800000001",
                "password", hash, "newPassword", SchoolData.md5("teacher789")).get("status").getAsInt());
        passwordLogin("13800000001", "teacher789");
    }

    @Test
    public void aCodeLoginWithAWechatIdBindsIt() throws Exception {
        // Asks for the WeChat id of code "xyz" while it is unbound, then passes it as thdId to the
        // parent's code login; the later WeChat login with the same code returns the parent's id,
        // showing the login bound it.
        String thdId = post("api/login/park/wx/app/zxjy", null, "code", "xyz", "type", "A2")
                .getAsJsonObject("data").get("thdId").getAsString();
        post("api/login/park/login/sendSms", null, "mobilePhone", "13900000002", "type", "1");
        JsonObject login = post("api/login/park/login/phoneCode", null, "mobilePhone", "13900000002",
                "code", server.data.smsCode("13900000002"), "thdId", thdId, "type", "A2");
        assertEquals(200, login.get("status").getAsInt());

        JsonObject wechat = post("api/login/park/wx/app/zxjy", null, "code", "xyz", "type", "A2");
        assertEquals(SchoolData.PARENT_ID, wechat.getAsJsonObject("data").get("userId").getAsInt());
    }

    /**
     * Sends the md5 of the plain password with type A4 and returns the token from data; a failed
     * login has no data object, so the chained call throws and fails the test.
     */
    private String passwordLogin(String phone, String password) throws Exception {
        JsonObject login = post("api/login/park/login/auth", null, "mobilePhone", phone,
                "password", SchoolData.md5(password), "type", "A4");
        return login.getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * fields alternate name and value, so an odd count throws an index error; a null token sends
     * no header, as needed for calls made before login.
     */
    private JsonObject post(String path, String token, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request.Builder request = new Request.Builder().url(ServerUrls.host(API + path)).post(form.build());
        if (token != null) request.header("token", token);
        return call(request.build());
    }

    private JsonObject get(String path, String token) throws Exception {
        // Always sets the token header, so unlike post this needs a non-null token.
        return call(new Request.Builder().url(ServerUrls.host(API + path)).header("token", token).build());
    }

    /**
     * The response is closed by try-with-resources after its body is read; a body that is not a
     * JSON object makes the parse throw.
     */
    private JsonObject call(Request request) throws Exception {
        try (Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
