/*
 * Drives the child profile form against a local server. Setup resets the API client, saves a token
 * the server issues for the parent and stores a full baby record in the app bean, which the form
 * is expected to show. The test first saves with an empty name and checks the form stays open and
 * the server keeps the old name, then edits name, sex, card type and birthday through the real
 * pickers and saves. It ends by fetching the login's children through the network API and checking
 * each saved field.
 */
package com.dalderen.family.ui.main.user.updateusermsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


import app.api2.ApiClient;
import app.core.MainApplication;
import app.family.net.NetworkClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** User centre: the parent changes the child's name, sex (from the option picker), card type and birthday and saves, and the login's children answer them; an empty name is refused on the screen. */
@RunWith(RobolectricTestRunner.class)
public class BabyMsgJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
        // Reset before the token is saved and again in teardown, so one client does not carry over
        // between tests.
        ApiClient.resetClient();
        // The token comes from the server's own data for the parent account, so both the save and
        // the later fetch run as that parent.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
        LoginBabyBean.DataBean baby = new LoginBabyBean.DataBean();
        baby.setId(5001);
        baby.setStuName("王小雨");
        baby.setSex(1);
        baby.setSchoolName("阳光幼儿园");
        baby.setClassName("向日葵班");
        baby.setBirthday("2020-03-15");
        baby.setCredentialsType(1);
        baby.setCredentialsNo("110101202003150011");
        baby.setPhotoPath("");
        baby.setAge2("6岁");
        MainApplication.Companion.getInstance().getAppBean().setBaby(baby);
    }

    @After
    public void stopServer() {
        MainApplication.Companion.getInstance().getAppBean().setBaby(new LoginBabyBean.DataBean());
        ApiClient.resetClient();
        AppRunner.stopFamilyServer(server);
    }

    /**
     * Clicks every item of the latest alert dialog whose label equals the given text; a label that
     * is not offered clicks nothing, and the test then fails on the view's text.
     */
    private static void pick(String label) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (items[i].toString().equals(label)) shadowOf(dialog).clickOnItem(i);
        }
    }

    @Test
    public void theParentSavesTheChildsProfile() {
        BabyMsgActivity form = Robolectric.buildActivity(BabyMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BabyMsgActivity.class)).setup().get();
        assertEquals("王小雨", form.nameEdit.getText().toString());
        assertEquals("身份证", form.cardTypeView.getText().toString());

        form.nameEdit.setText("");
        // Saving with an empty name: after idling, the form must still be open and the server must
        // still hold the old name for child 5001.
        form.onSaveClick(null);
        AppRunner.idle();
        assertFalse(form.isFinishing());
        assertEquals("王小雨", server.data.children.get(5001).name);

        form.nameEdit.setText("王小雨点");
        form.sexView.performClick();
        pick("女");
        assertEquals("女", form.sexView.getText().toString());
        form.cardTypeView.performClick();
        pick("出生证");
        // Switching the card type to 出生证 clears the card number field.
        assertEquals("", form.cardNumberEdit.getText().toString());
        form.birthdayView.performClick();
        // The picker is shown with a preset time, then the second view in the first row of its
        // content view is clicked to confirm it, giving the 2020-04-01 checked at the end.
        form.datePicker.show("2020-04-01 00:00");
        ViewGroup picker = (ViewGroup) ((ViewGroup) form.datePicker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        form.onSaveClick(null);
        // The form finishing is the sign that the save went through.
        AppRunner.awaitAnswer(form::isFinishing);

        // the login's children (what 我的 and the app bean reload after the save) answer what was saved
        LoginBabyBean.DataBean saved = NetworkClient.getApi().getLoginBabyInfo(SchoolData.SCHOOL_ID).toBlocking().first().getData().get(0);
        assertEquals("王小雨点", saved.getStuName());
        // Sex shown as 女 is saved as 0 and 出生证 as card type 2, whereas setup had sex 1 and type 1
        // shown as 身份证.
        assertEquals(0, saved.getSex());
        assertEquals(2, saved.getCredentialsType());
        // Only the first ten characters are compared, as the stored birthday may carry a time
        // after the date.
        assertEquals("2020-04-01", saved.getBirthday().substring(0, 10));
    }
}
