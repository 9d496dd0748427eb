/*
 * Changes one account's password through UpdatePwdPresenter against a fresh SchoolServer, with a
 * view that stores whichever callback answers. update clears the previous outcome, sends MD5
 * hashes of both passwords and polls the main looper until a callback sets answered. The test runs
 * four changes in a row on the same server, so each depends on the password left by the one
 * before.
 */
package updatepwd;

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

/** Changing the teacher's password: the old one must match, and the new one then stands in its place. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePwdPresenterTest {

    private static final String PHONE = "13800000001";

    private SchoolServer server;
    private ResultBean success;
    private String failure;
    /**
     * Set by either callback, so the wait ends on success and failure alike.
     */
    private boolean answered;

    private final UpdatePwdView view = new UpdatePwdView() {
        @Override
        public void onUpdateSuccess(ResultBean bean) {
            success = bean;
            answered = true;
        }

        @Override
        public void onUpdateFail(String msg) {
            failure = msg;
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.openApiService = null;
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    private void update(String oldPassword, String newPassword) throws InterruptedException {
        answered = false;
        success = null;
        failure = null;
        new UpdatePwdPresenter(view).updatePwd(PHONE, SchoolData.md5(oldPassword), SchoolData.md5(newPassword));
        // At most 200 tries of 20 ms, about 4 s; a timeout leaves success and failure null for the
        // assertions to catch.
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theOldPasswordMustMatchAndTheNewOneThenStands() throws Exception {
        update("wrong-old", "newpass456");
        assertEquals("原密码错误", failure);
        assertNull(success);

        update("teacher123", "newpass456");
        assertEquals(200, success.getStatus());

        // teacher123 no longer matches once newpass456 took its place, so this change is refused
        // the same way as the wrong one.
        update("teacher123", "third789");
        assertEquals("原密码错误", failure);

        update("newpass456", "third789");
        assertEquals(200, success.getStatus());
    }
}
