/*
 * Drives ForgetPwdPresenter against a fresh SchoolServer to check that a password reset needs the
 * SMS code just issued and that the code serves only once. Setup puts the server's address in the
 * xbkz.server property and then clears ApiManager.openApiService. The view stores either the error
 * message or the success result and sets answered. reset clears those fields, calls the presenter
 * and polls until an answer arrives.
 */
package sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiManager;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Resetting a forgotten password with the SMS code: a wrong code is refused, the right one sets it once. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdPresenterTest {

    private static final String PHONE = "13800000001";

    private SchoolServer server;
    private ResultBean success;
    private String error;
    private boolean answered;

    private final ForgetPwdView view = new ForgetPwdView() {
        @Override
        public void showError(String msg) {
            error = msg;
            answered = true;
        }

        @Override
        public void onResetSuccess(ResultBean result) {
            success = result;
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        // Cleared after the property is set, in the same setup, so any later use of the field
        // cannot take one left from an earlier test.
        ApiManager.openApiService = null;
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /**
     * All three fields are cleared first so each assert sees only this call's outcome; the poll
     * runs up to 200 times at 20 ms, idling the main looper, and does not fail on timeout.
     */
    private void reset(String code) throws InterruptedException {
        answered = false;
        success = null;
        error = null;
        new ForgetPwdPresenter(view).resetPassword(PHONE, SchoolData.md5("newpass456"), code);
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theCodeSentIsNeededAndServesOnce() throws Exception {
        // sendSmsCode issues a code for the phone on the server and returns it, so no request is
        // needed to get one.
        String code = server.data.sendSmsCode(PHONE);
        // wrong always differs from the issued code: "000000" unless that is the issued code, then
        // "111111".
        String wrong = code.equals("000000") ? "111111" : "000000";

        reset(wrong);
        assertEquals("验证码错误", error);

        reset(code);
        assertEquals(200, success.getStatus());
        assertNull(error);

        // The same code a second time is refused with the same message a wrong code gets.
        reset(code);
        assertEquals("验证码错误", error);
    }
}
