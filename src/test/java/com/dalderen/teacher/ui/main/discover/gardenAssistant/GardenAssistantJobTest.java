/*
 * Checks the garden assistant's manual details two ways against a school server started for each
 * test: through the presenter alone with a stub view, and through the manual page's catalogue into
 * the file preview. startServer publishes the server's address in a system property, clears the
 * three static ApiManager services, and saves a teacher token; stopServer removes the property and
 * stops the server. read() asks the presenter for one item and waits for the stub's showDetails,
 * so the tests get back the bean exactly as a view would receive it.
 */
package com.dalderen.teacher.ui.main.discover.gardenAssistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.bean.GardenAssinstantDetailsBean;
import com.demo.module_yyt_public.web.DownFileX5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The garden assistant's manual of an item, as OperationManualActivity asks for it; each read is counted; a 目录 entry opens its file. */
@RunWith(RobolectricTestRunner.class)
public class GardenAssistantJobTest {

    private SchoolServer server;
    /**
     * Filled by the stub view's showDetails; read() sets it back to null before each request.
     */
    private GardenAssinstantDetailsBean details;

    /**
     * Only showDetails keeps what it is given; a token error is ignored and shows up as a read
     * that returns null.
     */
    private final GardenAssistantView view = new GardenAssistantView() {
        @Override public void showDetails(GardenAssinstantDetailsBean bean) { details = bean; }
        @Override public void errorToken(BaseView baseView) { }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        // All three services are cleared, so none that another test left in place starts this one.
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    private GardenAssinstantDetailsBean read(int itemId) throws InterruptedException {
        // Resetting first keeps an earlier answer from being taken as this request's answer.
        details = null;
        // Only the item id changes between reads; the other arguments stay fixed.
        new GardenAssistantPresenter(view).loadDetails(0, 1, null, itemId, 0);
        BooleanSupplier done = () -> details != null;
        // It polls at most 250 times, 20 ms apart (about five seconds), idling the main looper
        // each round so answers posted there get delivered.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null when no answer came in time, which then fails the caller when it reads getData().
        return details;
    }

    @Test
    public void anItemsManualIsShownAndItsReadsCounted() throws Exception {
        assertEquals("卫生保健工作手册", read(12).getData().getStandName());
        // Item 12 is read a second time and reports 2, so each read raises the server's count.
        assertEquals(2, read(12).getData().getReadNum());
        assertEquals("幼儿园安全管理规范", read(11).getData().getStandName());
    }

    @Test
    public void aCatalogueEntryOpensItsFileInThePreview() throws Exception {
        // The page is opened with only the ID extra, here item 13.
        OperationManualActivity manual = Robolectric.buildActivity(OperationManualActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OperationManualActivity.class).putExtra("ID", 13)).setup().get();
        // A one-slot array lets the lambda below record the list it finds.
        RecyclerView[] catalogue = new RecyclerView[1];
        AppRunner.awaitAnswer(() -> {
            // Every fragment is treated as a SchoolDetailFragment, and the catalogue is whichever
            // one has a bound first row.
            for (Fragment page : manual.getSupportFragmentManager().getFragments()) {
                RecyclerView list = ((SchoolDetailFragment) page).recyclerView;
                if (list.findViewHolderForAdapterPosition(0) != null) catalogue[0] = list;
            }
            return catalogue[0] != null;
        });
        // The catalogue's first entry is tapped.
        catalogue[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        // the preview is asked for the entry's xls, which the server answers from the manual's text
        Intent next = shadowOf(manual).getNextStartedActivity();
        assertEquals(DownFileX5Activity.class.getName(), next.getComponent().getClassName());
        // The preview is asked to open the entry as an xls file.
        assertEquals("xls", next.getStringExtra("type"));
        DownFileX5Activity preview = Robolectric.buildActivity(DownFileX5Activity.class, next).setup().get();
        AppRunner.awaitAnswer(() -> preview.readerView != null);   // downloaded and handed to the file reader
        // The downloaded file is read as UTF-8 and must contain the manual's text.
        assertTrue(new String(java.nio.file.Files.readAllBytes(preview.file.toPath()), StandardCharsets.UTF_8).contains("按班级汇总每日晨检"));
    }

    @Test
    public void anItemWithoutManualIsTheServersMessage() throws Exception {
        // Item 99 has no manual, so the bean's message is the server's 暂无内容.
        assertEquals("暂无内容", read(99).getMsg());
    }
}
