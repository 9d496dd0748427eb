package quaredor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.demo.module_yyt_public.bean.QuareDorClassAndStudentBean;
import com.demo.module_yyt_public.bean.ResultFaceBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.api2.ApiClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Dormitory faces (job 77): the school's classes and children with their faces; a face saved, one without a photo refused. */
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
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private QuareDorClassAndStudentBean load(FacePresenter presenter) throws InterruptedException {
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
        assertEquals("", before.getStuInfs().get(1).getFacePath());

        presenter.submitFace(SchoolData.SCHOOL_ID, SchoolData.TEACHER_ID, SchoolData.TEACHER_ID, 1, SchoolData.CLASS_ID, 1,
                null, 5002, "小一班", "2001", "王小乐", "");
        await(() -> error != null);
        assertEquals("请上传人脸照片", error);

        presenter.submitFace(SchoolData.SCHOOL_ID, SchoolData.TEACHER_ID, SchoolData.TEACHER_ID, 1, SchoolData.CLASS_ID, 1,
                null, 5002, "小一班", "2001", "王小乐", "https://files.school-app.example/face/5002.jpg");
        await(() -> saved != null);
        assertEquals(2, saved.getData());

        QuareDorClassAndStudentBean.DataBean after = load(presenter).getData();
        assertEquals(2, after.getStuInfs().get(1).getId());
        assertEquals("https://files.school-app.example/face/5002.jpg", after.getStuInfs().get(1).getFacePath());
    }
}
