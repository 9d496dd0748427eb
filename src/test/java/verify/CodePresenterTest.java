/*
 * Checks the SMS code step with CodePresenter against a family server started by AppRunner. The
 * view sets answered from any of its result callbacks and stores the result or message. await
 * clears these, runs one request and waits through AppRunner.awaitAnswer. A captcha request first
 * makes the server issue a code, which the test reads from the server's data and then sends wrong
 * and right.
 */
package verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

import com.dalderen.app.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schoolserver.SchoolServer;

/** The code check before registering: the code is sent to the phone, a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class CodePresenterTest {

    private static final String PHONE = "13900000009";

    private SchoolServer server;
    private ResultBean checked;
    private String error;
    private boolean answered;

    private final CodeCheckView view = new CodeCheckView() {
        @Override
        public void errorToken(BaseView baseView) {
        }

        @Override
        public void showCountdown(int countdown) {
        }

        @Override
        public void onCheckSuccess(ResultBean resultBean) {
            checked = resultBean;
            answered = true;
        }

        @Override
        public void showError(String msg) {
            error = msg;
            answered = true;
        }

        @Override
        public void onGetCodeFailed(String msg) {
            error = msg;
            answered = true;
        }

        @Override
        public void showToast(String msg) {
            // A toast counts as an answer but stores nothing, so a request that ends in one leaves
            // both checked and error null.
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(null);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    private void await(Runnable request) {
        answered = false;
        checked = null;
        error = null;
        request.run();
        AppRunner.awaitAnswer(() -> answered);
    }

    @Test
    public void theCodeSentToThePhoneIsTheOneThatPasses() throws Exception {
        CodePresenter presenter = new CodePresenter(view);

        await(() -> presenter.verifyCaptcha(PHONE, 2, "captcha-ok"));
        String code = server.data.smsCode(PHONE);
        assertNotNull(code);

        // The wrong code is picked to differ from the issued one: any issued code other than
        // "000000" is tested against "000000", and "000000" itself against "111111".
        String wrong = code.equals("000000") ? "111111" : "000000";
        await(() -> presenter.checkCode(PHONE, wrong));
        assertNull(checked);
        assertEquals("验证码错误", error);

        await(() -> presenter.checkCode(PHONE, code));
        assertEquals(200, checked.getStatus());
    }
}
