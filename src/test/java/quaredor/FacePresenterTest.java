/*
 * Tests the dormitory face presenter and screen against a local school server. Setup points
 * xbkz.server at the server, resets ApiClient and saves a teacher token, and the FaceView
 * callbacks store the latest classes, save result or error in fields that await polls while idling
 * the main looper. One test loads the classes, has a submission with an empty photo address
 * refused, uploads a photo and submits again, then reloads to see the face stored. The other two
 * open QuareDorIndexActivity: its filter hides a child who already has a face, and a list opened
 * with no children fills after a pull to refresh.
 */
package quaredor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dalderen.app.ScreenText;

import com.demo.module_yyt_public.bean.QuareDorClassAndStudentBean;
import com.demo.module_yyt_public.bean.ResultFaceBean;
import com.demo.module_yyt_public.quaredor.QuareDorIndexActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.api2.ApiClient;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Dormitory faces: the school's classes and children with their faces; a face saved, one without a photo refused. */
@RunWith(RobolectricTestRunner.class)
public class FacePresenterTest {

    private SchoolServer server;
    private QuareDorClassAndStudentBean classes;
    private ResultFaceBean saved;
    private String error;

    private final FaceView view = new FaceView() {
        @Override
        public void showClassData(QuareDorClassAndStudentBean data) {
            classes = data;
        }

        @Override
        public void showFaceResult(ResultFaceBean bean) {
            saved = bean;
        }

        @Override
        public void showError(String message) {
            error = message;
        }

        @Override
        public void errorToken(BaseView baseView) {
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        // resetClient drops any earlier client so the next one is built for this address; teardown
        // resets again after clearing the property.
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 polls of 20 ms, about 4 s, before giving up quietly.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private QuareDorClassAndStudentBean load(FacePresenter presenter) throws InterruptedException {
        // Cleared first so await waits for this load's answer and not an earlier one.
        classes = null;
        presenter.loadClasses(SchoolData.SCHOOL_ID);
        await(() -> classes != null);
        return classes;
    }

    @Test
    public void aChildsFaceIsSavedAndAFaceWithoutAPhotoIsRefused() throws Exception {
        FacePresenter presenter = new FacePresenter(view);
        QuareDorClassAndStudentBean.DataBean before = load(presenter).getData();
        assertEquals(1, before.getClassIds().size());
        assertEquals(2, before.getStuInfs().size());
        // The second child has no face yet, so facePath is empty.
        assertEquals("", before.getStuInfs().get(1).getFacePath());

        presenter.submitFace(SchoolData.SCHOOL_ID, SchoolData.TEACHER_ID, SchoolData.TEACHER_ID, 1, SchoolData.CLASS_ID, 1,
                null, 5002, "小一班", "2001", "王小乐", "");
        await(() -> error != null);
        assertEquals("请上传人脸照片", error);

        // a photo uploaded as QuareDorSelectActivity does; the address handed back answers its bytes at the stand-in
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7});
        // uploadFile returns a URL whose contents must equal the file's bytes.
        String url = ObsUploader.INSTANCE.uploadFile(photo);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), new URL(url).openStream().readAllBytes());   // answered at once
        presenter.submitFace(SchoolData.SCHOOL_ID, SchoolData.TEACHER_ID, SchoolData.TEACHER_ID, 1, SchoolData.CLASS_ID, 1,
                null, 5002, "小一班", "2001", "王小乐", url);
        await(() -> saved != null);
        // The save answers 2, which the reloaded second child then carries as its id.
        assertEquals(2, saved.getData());

        QuareDorClassAndStudentBean.DataBean after = load(presenter).getData();
        assertEquals(2, after.getStuInfs().get(1).getId());
        assertEquals(url, after.getStuInfs().get(1).getFacePath());
    }

    @Test
    public void theFilterShowsOnlyTheChildrenWithoutAFace() throws Exception {
        MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
        QuareDorIndexActivity screen = Robolectric.buildActivity(QuareDorIndexActivity.class).setup().get();
        await(() -> ScreenText.find(screen, "王小雨") != null);
        TextView filter = ScreenText.find(screen, "只显示未录入人脸的学生");
        // The filter must be shown, have a height and end within the first 800 px of the screen.
        assertTrue(filter.isShown() && filter.getHeight() > 0 && filter.getBottom() <= 800);
        filter.performClick();
        // After the click 王小雨, who has a face, disappears, while 王小乐, who has none, stays.
        await(() -> ScreenText.find(screen, "王小雨") == null);
        assertNull(ScreenText.find(screen, "王小雨"));
        assertEquals("王小乐", ScreenText.find(screen, "王小乐").getText().toString());
    }

    @Test
    public void aClassListOpenedWithoutChildrenShowsThemAfterAPullToRefresh() throws Exception {
        MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
        // The children are copied and then cleared, so the screen opens with an empty list; putAll
        // restores them before the refresh.
        Map<Integer, SchoolData.Child> children = new LinkedHashMap<>(server.data.children);
        server.data.children.clear();
        QuareDorIndexActivity screen = Robolectric.buildActivity(QuareDorIndexActivity.class).setup().get();
        await(() -> screen.findViewById(R.id.rect_view) != null);
        // The refresh alone must bring the restored children onto the list.
        server.data.children.putAll(children);
        ((XRecyclerView) screen.findViewById(R.id.rect_view)).refresh();
        await(() -> ScreenText.find(screen, "王小雨") != null);
        assertEquals("王小乐", ScreenText.find(screen, "王小乐").getText().toString());
    }
}
