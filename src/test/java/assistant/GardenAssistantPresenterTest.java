/*
 * Saves the parent's profile through GardenAssistantPresenter against a family server started for
 * the parent, and reads back what the server holds in FamilyAccountEndpoints.current.profiles. The
 * view records either the saved result or the error text and then sets answered, which save waits
 * on through AppRunner.awaitAnswer.
 */
package assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

import com.dalderen.app.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import schoolserver.FamilyAccountEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Updating the parent's profile (user centre): the server keeps what was saved; an empty name is refused. */
@RunWith(RobolectricTestRunner.class)
public class GardenAssistantPresenterTest {

    private SchoolServer server;
    private ResultBean saved;
    private String error;
    private boolean answered;

    private final GardenAssistantView view = new GardenAssistantView() {
        @Override
        public void errorToken(BaseView baseView) {
        }

        @Override
        public void onUpdateSuccess(ResultBean bean) {
            saved = bean;
            answered = true;
        }

        @Override
        public void showError(String msg) {
            error = msg;
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    private void save(String name) {
        // All three are reset, so the second save can't end its wait on the first one's answer or
        // be checked against its result.
        answered = false;
        saved = null;
        error = null;
        // The arguments as the assertions read them back: signature 爱生活, sex 2, and the name last.
        new GardenAssistantPresenter(view).updateUserInfo("head/4001.jpg", "爱生活", 2, "13900000002", name);
        AppRunner.awaitAnswer(() -> answered);
    }

    @Test
    public void theSavedProfileIsHeldAndAnEmptyNameIsRefused() throws Exception {
        save("");
        assertEquals("姓名不能为空", error);
        // The save was refused before anything was stored, so the server holds no profile for the
        // parent.
        assertFalse(FamilyAccountEndpoints.current.profiles.containsKey(SchoolData.PARENT_ID));

        save("王芳芳");
        assertEquals(200, saved.getStatus());
        Map<String, String> profile = FamilyAccountEndpoints.current.profiles.get(SchoolData.PARENT_ID);
        assertEquals("王芳芳", profile.get("loginName"));
        // The int sex 2 is held as the string "2".
        assertEquals("2", profile.get("sex"));
        assertEquals("爱生活", profile.get("userSignature"));
    }
}
