/*
 * Tests batch face collection as the TEACHER_ID account, at two levels. At the presenter level it
 * loads the school's classes, then the children of the first class of the first grade, checking
 * the count, names, ids and sexes. At the screen level it opens the batch activity by route and
 * waits for a grade-class label to be visible. The child's name must stay hidden until that row is
 * clicked, and then appear. The presenter test follows the same answered-flag, looper-polling and
 * server-property pattern as the face image test.
 */
package facecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.app.ScreenText;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.bean.kjwStudent.KjwClassBean;
import com.dalderen.qltbus.bean.kjwStudent.KjwStudentBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.client.RetrofitClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Batch face collection: the school's classes, then one class's children to photograph. */
@RunWith(RobolectricTestRunner.class)
public class BatchCollectionPresenterTest {

    private SchoolServer server;
    private KjwClassBean classes;
    private KjwStudentBean students;
    private boolean answered;

    private final BatchCollectionView view = new BatchCollectionView() {
        @Override
        public void onClassesLoaded(KjwClassBean classBean) {
            classes = classBean;
            answered = true;
        }

        @Override
        public void onStudentsLoaded(KjwStudentBean studentBean) {
            students = studentBean;
            answered = true;
        }

        @Override
        public void errorToken(BaseView baseView) {
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        RetrofitClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        RetrofitClient.resetClient();
        server.stop();
    }

    /**
     * Up to 200 rounds of 20 ms; answered is lowered afterwards so the second request at 191 is
     * not satisfied by the first answer.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        answered = false;
    }

    @Test
    public void theClassesAndThenAClassesChildren() throws Exception {
        BatchCollectionPresenter presenter = new BatchCollectionPresenter(view);
        presenter.loadClasses();
        await();
        KjwClassBean.DataBean grade = classes.getData().get(0);
        assertEquals("1", grade.getClasses());

        // getClasses holds comma-separated class names; the first is taken, here "1", since the
        // grade has just that one.
        presenter.loadStudents(grade.getGradeName(), grade.getClasses().split(",")[0]);
        await();
        assertEquals(2, students.getData().size());
        assertEquals("王小雨", students.getData().get(0).getName());
        assertEquals(5001, students.getData().get(0).getId());
        assertEquals("男", students.getData().get(0).getSex());
        assertEquals("女", students.getData().get(1).getSex());
    }

    /** The text as a user sees it: laid out, shown and of some size; null when not. */
    private static TextView shown(Activity activity, String text) {
        TextView view = ScreenText.find(activity, text);
        // A view counts only if it exists, reports isShown and has been laid out to a positive
        // width and height. So a row that exists but is collapsed or unmeasured gives null, which
        // is what the assertNull at 212 relies on.
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 ? view : null;
    }

    @Test
    public void theScreenListsTheClassesAndAClassUnfoldsToItsChildren() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Activity batch = AppRunner.openPath(from, "/bus/FaceBatchCollectionActivity");
        // The list fills asynchronously, so the test waits until the label is actually visible
        // before asserting.
        AppRunner.awaitAnswer(() -> shown(batch, "2年级1班") != null);
        assertNotNull(shown(batch, "2年级1班"));
        assertNull(shown(batch, "王小雨"));

        // Clicks the whole row that holds the label rather than the text view, which unfolds that
        // class's children.
        ScreenText.row(shown(batch, "2年级1班")).performClick();
        AppRunner.awaitAnswer(() -> shown(batch, "王小雨") != null);
        assertNotNull(shown(batch, "王小雨"));
    }
}
