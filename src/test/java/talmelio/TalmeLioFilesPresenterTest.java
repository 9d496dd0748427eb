/*
 * Drives TalmeLioFilesPresenter against a fresh SchoolServer with a saved teacher token: it lists
 * the school's folders, makes a folder, has a taken name refused, sees the new folder empty, then
 * adds a file and lists it. The view callbacks only store what arrives and there is no shared
 * answered flag, so each step clears the field it waits on and await polls a condition on it. That
 * is why folders is nulled before the reload and result before each submit.
 */
package talmelio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.demo.module_yyt_public.bean.TalmeLioFileBean;
import com.demo.module_yyt_public.bean.TalmeLioFilesBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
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

/** The network disk: the school's folders, a new one (a taken name refused), and a file put into it. */
@RunWith(RobolectricTestRunner.class)
public class TalmeLioFilesPresenterTest {

    private SchoolServer server;
    private TalmeLioFileBean folders;
    private TalmeLioFilesBean files;
    private ResultBean result;
    /**
     * Set by showEmpty and never cleared; once true it stays true for the rest of the test.
     */
    private boolean empty;

    private final TalmeLioFileView view = new TalmeLioFileView() {
        @Override
        public void onFileLoaded(TalmeLioFileBean bean) {
            folders = bean;
        }

        @Override
        public void onFilesLoaded(TalmeLioFilesBean bean) {
            files = bean;
        }

        @Override
        public void onResultReceived(ResultBean bean) {
            result = bean;
        }

        @Override
        public void showEmpty() {
            empty = true;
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

    /**
     * Polls the condition up to 200 times, 20 ms apart, idling the main looper so posted callbacks
     * run; a timeout does not fail here.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * result is nulled first so the wait ends only on this submit's answer; the folder is created
     * for the school with 0 as the last argument.
     */
    private ResultBean newFolder(TalmeLioFilesPresenter presenter, String name) throws InterruptedException {
        result = null;
        presenter.submitFile(name, SchoolData.SCHOOL_ID, 0);
        await(() -> result != null);
        return result;
    }

    @Test
    public void aNewFolderTakesAFileAndATakenNameIsRefused() throws Exception {
        TalmeLioFilesPresenter presenter = new TalmeLioFilesPresenter(view);
        presenter.loadFileList(SchoolData.SCHOOL_ID);
        await(() -> folders != null);
        // The school starts with two folders; after one new folder the list holds three, and the
        // new one is taken from index 2, so it must come back last.
        assertEquals(2, folders.getData().size());

        assertEquals(200, newFolder(presenter, "会议记录").getStatus());
        // A name already present in the school answers status 500 with the server's message.
        ResultBean taken = newFolder(presenter, "教案");
        assertEquals(500, taken.getStatus());
        assertEquals("文件夹已存在", taken.getMsg());

        folders = null;
        presenter.loadFileList(SchoolData.SCHOOL_ID);
        await(() -> folders != null);
        assertEquals(3, folders.getData().size());
        int folderId = folders.getData().get(2).getTypeId();

        presenter.loadFilesPage(folderId, SchoolData.SCHOOL_ID);
        // A folder with no files answers through showEmpty instead of onFilesLoaded, so the wait
        // accepts either.
        await(() -> files != null || empty);
        assertEquals(true, empty);

        result = null;
        // Only the arrival of the add's answer is awaited, not its status; files is still null
        // from the empty listing, so the next wait lasts until real data comes.
        presenter.addFile(folderId, "九月会议.pdf", "https://files.school-app.example/disk/9.pdf", SchoolData.TEACHER_ID, SchoolData.SCHOOL_ID);
        await(() -> result != null);
        presenter.loadFilesPage(folderId, SchoolData.SCHOOL_ID);
        await(() -> files != null);
        assertEquals(1, files.getData().size());
        assertEquals("九月会议.pdf", files.getData().get(0).getFileName());
    }
}
