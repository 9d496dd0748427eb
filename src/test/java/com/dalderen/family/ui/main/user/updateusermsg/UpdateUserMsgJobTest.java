/*
 * Checks the parent's own profile form and its face button against a local server. The profile is
 * saved only when the form gets a head upload result through its log callback; the test calls
 * onLog directly, first with an empty result, which must save nothing, then with one path after
 * changing sex through the dialog list. A second test leaves out the description extra and expects
 * an empty signature. A third relabels the face button only when the face activity returns after
 * an upload, not on a cancelled result.
 */
package com.dalderen.family.ui.main.user.updateusermsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.dalderen.app.AppRunner;
import com.dalderen.family.R;
import com.dalderen.family.ui.main.index.faceid.FaceIDActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import schoolserver.FamilyAccountEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** User centre: the parent picks a sex; the uploaded head picture saves the profile; an empty upload result saves nothing. */
@RunWith(RobolectricTestRunner.class)
public class UpdateUserMsgJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    @Test
    public void aNewHeadPictureSavesTheProfile() {
        // Sex 2 shows as 女; the other extras fill the name, description and phone.
        UpdateUserMsgActivity form = Robolectric.buildActivity(UpdateUserMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateUserMsgActivity.class)
                        .putExtra("user_name", "王芳").putExtra("user_desc", "").putExtra("user_sex", 2)
                        .putExtra("user_phone", "13900000002")).setup().get();
        assertEquals("女", form.sexText.getText().toString());

        // An empty upload result must not save: after idling the server still has no profile for
        // the parent.
        form.onLog("event_parent_head_upload_success", "");
        AppRunner.idle();
        assertFalse(FamilyAccountEndpoints.current.profiles.containsKey(SchoolData.PARENT_ID));

        form.findViewById(R.id.sex_rl).performClick();
        // The sex picker is the latest dialog; choosing its first item shows 男 and is saved later
        // as sex 1.
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select);
        choices.performItemClick(null, 0, 0);
        assertEquals("男", form.sexText.getText().toString());

        // The launcher's upload of the picked head answers as it dispatches a finished upload.
        form.onLog("event_parent_head_upload_success", "[{\"path\":\"https://obs.example/head/4001.jpg\"}]");
        // The save follows the upload answer, so the test waits until the server holds the
        // parent's profile, then checks the name from the intent, the sex from the dialog and the
        // uploaded path as headPic.
        AppRunner.awaitAnswer(() -> FamilyAccountEndpoints.current.profiles.containsKey(SchoolData.PARENT_ID));
        Map<String, String> saved = FamilyAccountEndpoints.current.profiles.get(SchoolData.PARENT_ID);
        assertEquals("王芳", saved.get("loginName"));
        assertEquals("1", saved.get("sex"));
        assertEquals("https://obs.example/head/4001.jpg", saved.get("headPic"));
    }

    @Test
    public void aHeadPictureWithoutDescriptionSavesNoPlaceholder() {
        // No description extra at all; the saved signature must still be an empty string.
        UpdateUserMsgActivity form = Robolectric.buildActivity(UpdateUserMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateUserMsgActivity.class)
                        .putExtra("user_name", "王芳").putExtra("user_sex", 2)
                        .putExtra("user_phone", "13900000002")).setup().get();
        form.onLog("event_parent_head_upload_success", "[{\"path\":\"https://obs.example/head/4001.jpg\"}]");
        AppRunner.awaitAnswer(() -> FamilyAccountEndpoints.current.profiles.containsKey(SchoolData.PARENT_ID));
        assertEquals("", FamilyAccountEndpoints.current.profiles.get(SchoolData.PARENT_ID).get("userSignature"));
    }

    @Test
    public void onlyAFinishedFaceEnrollmentRelabelsTheFaceButton() {
        UpdateUserMsgActivity form = Robolectric.buildActivity(UpdateUserMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdateUserMsgActivity.class)
                        .putExtra("user_name", "王芳")).setup().get();
        // The label before any enrollment, compared after a cancel to show that a cancelled result
        // leaves it unchanged.
        String label = form.faceButton.getText().toString();
        form.findViewById(R.id.face_btn).performClick();
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        // A cancelled result with no data must not relabel the button.
        shadowOf(form).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals(label, form.faceButton.getText().toString());

        form.findViewById(R.id.face_btn).performClick();
        started = shadowOf(form).getNextStartedActivityForResult().intent;
        // The face activity is built from the very intent the form started, and its result code
        // and data after an upload are handed back to the form.
        FaceIDActivity face = Robolectric.buildActivity(FaceIDActivity.class, started).setup().get();
        face.onUploadSuccess(null);
        shadowOf(form).receiveResult(started, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        assertEquals("修改人脸信息", form.faceButton.getText().toString());
    }
}
