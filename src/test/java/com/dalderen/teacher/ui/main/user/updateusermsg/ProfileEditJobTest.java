/*
 * Edits the teacher's profile through UpdateUserMsgActivity against a server started directly. The
 * upload address is pointed at the same server, so both the profile save and the picture upload
 * land in TeacherHomeEndpoints.current. `open` fills the form from intent extras, as the profile
 * screen would. `await` polls the main looper until a condition holds or about five seconds pass.
 * An empty name must leave the activity open and store nothing. A valid save must store every
 * profile field and be returned by the user-info request. A new picture must be uploaded first and
 * its URL saved as headPic.
 */
package com.dalderen.teacher.ui.main.user.updateusermsg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import app.api.TeacherRepository;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import schoolserver.TeacherHomeEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;
import upload.UploadAddress;

/** The teacher edits the profile (name, gender, signature) and its picture, which is uploaded first. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditJobTest {

    private SchoolServer server;
    /**
     * This keeps the value UploadAddress.pointAt returned, so teardown can hand it back to
     * UploadAddress.set.
     */
    private String uploadUrl;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
        uploadUrl = UploadAddress.pointAt(server);
        // The app's requests go to the base URL held in this system property, so it must be set
        // before any activity is built.
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.openApiService = null;
        // Saving the teacher's token here means every request in both tests is made as the
        // teacher.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() throws Exception {
        // Teardown reverses the setup: it restores the upload address, clears the property, and
        // then stops the server.
        UploadAddress.set(uploadUrl);
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /**
     * This runs at most 250 rounds of 20 ms, which is about 5 s, idling the main looper each time.
     * It returns silently on timeout, so the assertions that follow decide whether the test fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The extras seed the form. For example, user_sex 1 and the old picture URL are what an
     * unchanged save sends back.
     */
    private static UpdateUserMsgActivity open() {
        return Robolectric.buildActivity(UpdateUserMsgActivity.class, new Intent()
                .putExtra("user_pic", "https://files.campus.example/old.jpg").putExtra("user_name", "李明")
                .putExtra("user_desc", "向日葵班老师").putExtra("user_sex", 1).putExtra("user_phone", "13800000001")).setup().get();
    }

    /**
     * This returns null until a save has reached the server for the teacher.
     */
    private Map<String, String> profile() {
        return TeacherHomeEndpoints.current.profiles.get(SchoolData.TEACHER_ID);
    }

    @Test
    public void theNameAndGenderAreSavedAndAnEmptyNameIsRefused() throws Exception {
        UpdateUserMsgActivity edit = open();
        ((EditText) edit.findViewById(R.id.user_name)).setText("");
        edit.findViewById(R.id.right_tv).performClick();
        // A condition that is never met makes the wait run for the full ~5 s, so any request the
        // empty name had started would have arrived by now.
        await(() -> false);
        assertFalse(edit.isFinishing());
        // The null profile shows that the refused save never reached the server.
        assertEquals(null, profile());

        ((EditText) edit.findViewById(R.id.user_name)).setText("李明明");
        edit.findViewById(R.id.user_sex).performClick();
        ListView genders = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select);
        // Item 1 of the gender dialog's list is chosen, and the field must then read 女.
        shadowOf(genders).performItemClick(1);
        assertEquals("女", ((TextView) edit.findViewById(R.id.user_sex)).getText().toString());
        edit.findViewById(R.id.right_tv).performClick();
        await(edit::isFinishing);
        // The saved "sex" is "2" after choosing list item 1. The untouched fields are sent
        // unchanged from the extras, and loginName carries the new name.
        assertEquals(Map.of("headPic", "https://files.campus.example/old.jpg", "userSignature", "向日葵班老师", "sex", "2",
                "mobilePhone", "13800000001", "loginName", "李明明"), profile());
        // The user info the app loads after login answers with the saved profile.
        UserInfoMsgBean info = (UserInfoMsgBean) TeacherRepository.getInstance().fetchSingle(SchoolData.SCHOOL_ID).toBlocking().first();
        assertEquals("李明明", info.getData().getUserInfo().getLoginName());
        // The sex saved as the string "2" comes back as the int 2.
        assertEquals(2, info.getData().getUserInfo().getSex());
    }

    @Test
    public void aNewPictureIsUploadedAndSavedAsTheProfilePicture() throws Exception {
        // A real 30×30 JPEG is written, so the upload carries actual image bytes.
        File picture = File.createTempFile("crop", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        UpdateUserMsgActivity edit = open();
        edit.filePath = picture.getPath();   // as the crop's result leaves it
        edit.findViewById(R.id.right_tv).performClick();
        await(edit::isFinishing);
        Map<String, byte[]> uploads = TeacherHomeEndpoints.current.uploads;
        // Exactly one upload is expected, keyed by the URL the server gave it.
        assertEquals(1, uploads.size());
        String url = uploads.keySet().iterator().next();
        // The server must hold the file's bytes exactly as written.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), uploads.get(url));
        assertArrayEquals(uploads.get(url), new java.net.URL(url).openStream().readAllBytes());   // the new head is shown from it
        // The profile's headPic is the upload URL, not the old picture passed in the extras.
        assertEquals(url, profile().get("headPic"));
        // The temporary file is deleted, and the test asserts that the delete succeeded.
        assertTrue(picture.delete());
    }
}
