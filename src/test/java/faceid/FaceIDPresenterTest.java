/*
 * Uploads face photo URLs for children through FaceIDPresenter, signed in as the PARENT_ID account
 * on a family server. Each answer is appended to one list, "ok" for a success and the toast text
 * otherwise. The test checks that children 5001 and 5002 are accepted and that 5999 is refused. It
 * then reads the server's childFaces map to confirm that only the two accepted URLs were stored.
 */
package faceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import schoolserver.FamilyAccountEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The parent's face entry (FaceIDActivity after its upload): the uploaded photo is bound to each child; another's child is refused. */
@RunWith(RobolectricTestRunner.class)
public class FaceIDPresenterTest {

    private SchoolServer server;
    /**
     * Holds answers in arrival order; errorToken adds nothing, so a token failure leaves upload
     * waiting until awaitAnswer stops.
     */
    private final List<String> answers = new ArrayList<>();

    private final FaceIDView view = new FaceIDView() {
        @Override public void onUploadSuccess(ResultBean bean) { answers.add("ok"); }
        @Override public void showToast(String msg) { answers.add(msg); }
        @Override public void errorToken(BaseView baseView) { }
    };

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    private String upload(int childId, String url) {
        // The size before the call lets the wait end only on this upload's answer, which is then
        // the last entry.
        int before = answers.size();
        new FaceIDPresenter(view).uploadFace(SchoolData.SCHOOL_ID, childId, url);
        AppRunner.awaitAnswer(() -> answers.size() > before);
        return answers.get(answers.size() - 1);
    }

    @Test
    public void theFaceIsBoundToEachChildAndAnotherChildIsRefused() {
        assertEquals("ok", upload(5001, "https://obs.example/face/5001.jpg"));
        assertEquals("ok", upload(5002, "https://obs.example/face/5002.jpg"));
        assertEquals("学生不存在", upload(5999, "https://obs.example/face/5999.jpg"));
        // Checks server-side state, keyed by child id: 5002 holds its own URL, and only two
        // entries exist, so the refused upload stored nothing.
        assertEquals("https://obs.example/face/5002.jpg", FamilyAccountEndpoints.current.childFaces.get(5002));
        assertEquals(2, FamilyAccountEndpoints.current.childFaces.size());
        assertFalse(FamilyAccountEndpoints.current.childFaces.containsKey(5999));
    }
}
