/*
 * Tests the teacher's and the parent's face pages against a school server started for each test,
 * with the upload address pointed at that server and the teacher's user and school ids set on the
 * app bean. await() idles the main looper for up to about five seconds and returns without
 * failing, so each test asserts afterwards. The upload test writes a blank 60 by 80 JPEG as the
 * crop and replays the crop result twice, cancelled then accepted, checking the server's uploads
 * and faces and the app bean's face URL. The remaining tests check the parent page's back button
 * and that a stored 3:4 face is drawn whole on both pages.
 */
package com.dalderen.teacher.ui.main.function.faceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import app.core.MainApplication;
import schoolserver.TeacherHomeEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;
import upload.UploadAddress;

/** The teacher's face photo: the cropped picture is uploaded and saved as the account's face. */
@RunWith(RobolectricTestRunner.class)
public class FaceIdJobTest {

    private SchoolServer server;
    private String uploadUrl;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
        // Whatever pointAt returns is kept in uploadUrl, and stopServer sets it back through
        // UploadAddress.set.
        uploadUrl = UploadAddress.pointAt(server);
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.openApiService = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        // The user and school ids are set before the page exists, so the upload and the face saved
        // with the account use them.
        MainApplication.Companion.requireInstance().getAppBean().setUser_id(SchoolData.TEACHER_ID);
        MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() throws Exception {
        UploadAddress.set(uploadUrl);
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /**
     * It polls at most 250 times, 20 ms apart, idling the main looper each round, and simply
     * returns when time runs out.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCroppedPhotoIsUploadedAsTheFaceAndACancelledCropSendsNothing() throws Exception {
        // A temp file stands in for the picture the crop step writes.
        File crop = File.createTempFile("crop_photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(crop)) {
            // The content is a blank 60 by 80 bitmap compressed as JPEG at quality 90, a 3:4
            // shape.
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FaceIDActivity face = Robolectric.buildActivity(FaceIDActivity.class).setup().get();
        assertTrue(face.findViewById(R.id.face_img).getHeight() > 200);   // the face, not a strip
        face.cropUri = Uri.fromFile(crop);   // where the crop step wrote its picture

        // Both results use the same request code; only the result code differs between the
        // cancelled crop and the accepted one.
        face.onActivityResult(162, Activity.RESULT_CANCELED, null);
        // Since the condition never becomes true, this runs the full wait, so an upload that
        // arrived late would still be seen before checking that there are none.
        await(() -> false);
        assertTrue(TeacherHomeEndpoints.current.uploads.isEmpty());
        assertFalse(face.isFinishing());

        face.onActivityResult(162, Activity.RESULT_OK, null);
        // The page finishes once the upload and the face save are done, so that is the end of the
        // wait.
        await(face::isFinishing);
        assertEquals(1, TeacherHomeEndpoints.current.uploads.size());
        // With exactly one upload, its key is the uploaded picture's URL.
        String url = TeacherHomeEndpoints.current.uploads.keySet().iterator().next();
        assertEquals(url, MainApplication.Companion.requireInstance().getAppBean().getUser_face());
        assertEquals(url, TeacherHomeEndpoints.current.faces.get(SchoolData.TEACHER_ID));   // the server keeps it with the account
        // Deleting the temp file also checks that it still exists.
        assertTrue(crop.delete());
    }

    @Test
    public void theParentsFacePageShowsItsBackButton() {
        // This is the family side's face page, a different class from the teacher's one used
        // above.
        com.dalderen.family.ui.main.index.faceid.FaceIDActivity face =
                Robolectric.buildActivity(com.dalderen.family.ui.main.index.faceid.FaceIDActivity.class).setup().get();
        ImageView back = face.findViewById(R.id.left_img);
        // The back button must have an image set.
        assertNotNull(back.getDrawable());
        back.performClick();
        assertTrue(face.isFinishing());
    }

    @Test
    public void theStoredFaceShowsWhole() throws Exception {
        File stored = File.createTempFile("face", ".jpg");
        try (FileOutputStream out = new FileOutputStream(stored)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The app bean's face points at a local 60 by 80 file.
        MainApplication.Companion.requireInstance().getAppBean().setUser_face(stored.getPath());   // a 3:4 face
        // Both face pages are checked with the same stored face.
        for (Class<? extends Activity> page : List.of(FaceIDActivity.class, com.dalderen.family.ui.main.index.faceid.FaceIDActivity.class)) {
            ImageView face = Robolectric.buildActivity(page).setup().get().findViewById(R.id.face_img);
            // The drawable appears only after the image has loaded.
            await(() -> face.getDrawable() != null);
            // the drawn picture keeps the face's 3:4: the rounded crop cuts none of it
            assertEquals(0.75, face.getDrawable().getIntrinsicWidth() / (double) face.getDrawable().getIntrinsicHeight(), 0.02);
        }
        // The temp file is removed and its existence checked.
        assertTrue(stored.delete());
    }
}
