/*
 * Runs the network-disk screens in Robolectric against a local school server, signed in as the
 * teacher with the school id set. The first test adds a folder from the index and checks that the
 * index gains exactly one row. It then opens the 教案 folder and counts its files. The second test
 * opens a folder directly and feeds back a picked document through a registered content stream. It
 * checks that the upload stores a file whose name ends with the picked document's name. Both tests
 * count rows through the rows helper, which looks only at the screen's own adapter.
 */
package com.demo.module_yyt_public.netdisc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

import app.api2.ApiClient;
import app.core.MainApplication;
import schoolserver.FeesAndDiskEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;
import upload.UploadAddress;

/** The network disk: the school's folders, one added from the index, a folder opened on its files. */
@RunWith(RobolectricTestRunner.class)
public class NetDiskJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        MainApplication.Companion.getInstance().getAppBean().setUser_id(SchoolData.TEACHER_ID);
        // The school id is stored next to the user id, so the app bean carries both before any
        // disk screen is built.
        MainApplication.Companion.getInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    /** The rows of the screen's own adapter (XRecyclerView puts its header and footer around it). */
    private static int rows(RecyclerView list) {
        // Returns -1 while no adapter is set, so a wait loop can compare it without a null check.
        // Otherwise it counts only adapter 1 of the ConcatAdapter, the screen's list between
        // header (0) and footer (2). For example, a header, four folders and a footer give 4. The
        // cast fails if the adapter is not a ConcatAdapter.
        return list.getAdapter() == null ? -1 : ((ConcatAdapter) list.getAdapter()).getAdapters().get(1).getItemCount();
    }

    @Test
    public void aFolderAddedFromTheIndexIsListedAndAFolderOpensOnItsFiles() {
        // The intent /yyt_public/function/NewWorkDiskIndexActivity gives (the module's route table is not built yet).
        NewWorkDiskIndexActivity index = Robolectric.buildActivity(NewWorkDiskIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewWorkDiskIndexActivity.class)).setup().get();
        AppRunner.awaitAnswer(() -> index.recyclerView.getAdapter() != null);
        // The count is read only after the adapter exists, so adding a folder must show as exactly
        // before + 1.
        int before = rows(index.recyclerView);

        index.findViewById(R.id.right_tv).performClick();
        AddTalmeLioFileInfoActivity add = Robolectric.buildActivity(AddTalmeLioFileInfoActivity.class,
                shadowOf(index).getNextStartedActivity()).setup().get();
        add.typeNameTv.setText("家长通知");
        add.findViewById(R.id.submit_btn).performClick();
        AppRunner.awaitAnswer(() -> add.isFinishing() && rows(index.recyclerView) == before + 1);
        assertEquals(before + 1, rows(index.recyclerView));

        // A RecyclerView in a test creates no child views until it is measured and laid out.
        // Without this step getChildCount is zero and no folder row could be found.
        index.recyclerView.measure(0, 0);
        index.recyclerView.layout(0, 0, 1080, 1920);
        android.view.View first = null;
        // The loop stops at the first child whose file text is 教案. If no child matches, first
        // stays null and the click below throws.
        for (int i = 0; i < index.recyclerView.getChildCount() && first == null; i++) {
            TextView name = index.recyclerView.getChildAt(i).findViewById(R.id.file);
            if (name != null && "教案".contentEquals(name.getText())) first = index.recyclerView.getChildAt(i);
        }
        first.performClick();
        TalmeLioFileListActivity files = Robolectric.buildActivity(TalmeLioFileListActivity.class,
                shadowOf(index).getNextStartedActivity()).setup().get();
        AppRunner.awaitAnswer(() -> files.recyclerView.getAdapter() != null);
        // In the seeded data the opened folder holds two files.
        assertEquals(2, rows(files.recyclerView));
    }

    @Test
    public void aPickedPdfIsAddedToTheFolderUnderItsOwnName() throws Exception {
        // Keeps the upload address returned by pointAt, so the address can be set back once the
        // upload has been seen on the server.
        String uploadUrl = UploadAddress.pointAt(server);
        TalmeLioFileListActivity files = Robolectric.buildActivity(TalmeLioFileListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TalmeLioFileListActivity.class).putExtra("id", 1)).setup().get();
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/primary%3ADownload%2Fplan.pdf");
        // Registers the bytes the content resolver returns for the picked URI. The URI's encoded
        // path ends in plan.pdf, and that name is what the stored file must end with.
        shadowOf(files.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("%PDF-1.4".getBytes()));
        files.findViewById(R.id.right_img).performClick();
        // Hands the picker intent's result back as if the user had chosen the document, so the
        // screen receives the URI in its result callback.
        shadowOf(files).receiveResult(shadowOf(files).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        // The folder holds two files before the upload, so a third entry marks the upload as
        // stored.
        AppRunner.awaitAnswer(() -> FeesAndDiskEndpoints.current.files.size() == 3);
        UploadAddress.set(uploadUrl);
        String name = FeesAndDiskEndpoints.current.files.get(2).fileName;
        assertTrue(name, name.endsWith("plan.pdf"));
    }
}
