/*
 * Runs the staff-archive screens in Robolectric against a local school server, signed in as the
 * teacher with the school id set. Each test fills one part of the archive: teaching, family,
 * other, profile, political status, address picker, or the card and member rows. Most tests check
 * what the server stored for the teacher, a JSON object per part number: 0 for the profile, 3 for
 * teaching, 5 for family, 6 for other. They then build the screen again to see the saved values
 * loaded back. The row helper lays the whole window out tall, so any row's view holder can be
 * reached before its fields are edited or removed.
 */
package com.demo.module_yyt_public.schoolarchives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.bean.AppBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.post.CardInfo;
import com.demo.module_yyt_public.bean.post.FamilyInfoBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.api2.ApiClient;
import app.core.MainApplication;
import schoolserver.CircleEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** A teacher fills the staff archive (teaching, family, other, profile); a sent part waits for approval and the index keeps it shut. */
@RunWith(RobolectricTestRunner.class)
public class SchoolArchivesJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        // requireInstance gives the same app bean the screens read, so the user and school ids are
        // in place before any screen is built.
        AppBean me = MainApplication.Companion.requireInstance().getAppBean();
        me.setUser_id(SchoolData.TEACHER_ID);
        me.setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    /**
     * Fills the subject and weekly hours, then presses the right-hand text to send. The wait ends
     * when the presenter is no longer submitting or the screen finishes. So the helper returns
     * both for a form refused before sending and for one the server accepted.
     */
    private static void submit(TeachingSituationActivity screen, String subject, String hours) {
        ((EditText) screen.findViewById(R.id.subjuct_et)).setText(subject);
        ((EditText) screen.findViewById(R.id.week_hour_et)).setText(hours);
        screen.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(() -> !screen.presenter.submitting || screen.isFinishing());
    }

    @Test
    public void theTeachingPartNeedsItsSubjectAndThenWaitsForApproval() {
        TeachingSituationActivity teaching = Robolectric.buildActivity(TeachingSituationActivity.class).setup().get();
        // With an empty subject the screen stays open, and the teacher's part 3 is still null on
        // the server.
        submit(teaching, "", "12");
        assertFalse(teaching.isFinishing());
        assertNull(CircleEndpoints.current.archives.get(SchoolData.TEACHER_ID).get(3));
        submit(teaching, "数学", "12");
        assertTrue(teaching.isFinishing());
        // The hours typed as the text "12" are stored as the number 12 in weekClassHours.
        assertEquals(12, CircleEndpoints.current.archives.get(SchoolData.TEACHER_ID).get(3).get("weekClassHours").getAsInt());

        // The index screen shows the teaching part waiting and keeps it shut; the family part still opens.
        SchoolArchivesActivity index = Robolectric.buildActivity(SchoolArchivesActivity.class).setup().get();
        // The idle call inside the predicate drives the main looper on every poll. dataBean is set
        // once the index's answer is bound.
        AppRunner.awaitAnswer(() -> { AppRunner.idle(); return index.dataBean != null; });
        // Only the part sent above waits for approval, so the teaching status shows and the family
        // status stays invisible.
        assertEquals(View.VISIBLE, index.teachingSituationStatus.getVisibility());
        assertEquals(View.INVISIBLE, index.familySituationStatus.getVisibility());
        index.findViewById(R.id.teaching_situation_rl).performClick();
        // Tapping a part that waits for approval starts no screen.
        assertNull(shadowOf(index).getNextStartedActivity());
        index.findViewById(R.id.family_situation_rl).performClick();
        assertEquals(FamilySituationActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        // 在职信息 and 工作岗位 were never sent: they open to be filled.
        index.findViewById(R.id.job_title_rl).performClick();
        assertEquals(JobMsgActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        index.findViewById(R.id.job_position_rl).performClick();
        assertEquals(JobPositionActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        // 基础信息 shows what the school holds for 3001.
        index.findViewById(R.id.basis_rl).performClick();
        // The screen started by the 基础信息 click is built here, so its fields can be read.
        Activity basis = AppRunner.started(index);
        TextView authorized = basis.findViewById(R.id.authorized_authorized_tv);
        // The authorized field is used as the sign that the answer is bound, and then all six
        // fields are compared in one list.
        AppRunner.awaitAnswer(() -> { AppRunner.idle(); return authorized.length() > 0; });
        assertEquals(List.of("T3001", "教学部", "教师", "正式工", "2020-08-20", "在编"), List.of(text(basis, R.id.num_tv),
                text(basis, R.id.main_department_name_tv), text(basis, R.id.main_job_name_tv), text(basis, R.id.work_status_tv),
                text(basis, R.id.entry_time_tv), authorized.getText().toString()));
    }

    /**
     * Assumes the view with that id is a TextView. Otherwise the cast throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static FamilyMemberAdapter familyOf(FamilySituationActivity screen) {
        // Assumes the family list's adapter is a FamilyMemberAdapter, which gives the test its
        // items and listener.
        return (FamilyMemberAdapter) ((RecyclerView) screen.findViewById(R.id.family_rect_view)).getAdapter();
    }

    @Test
    public void theFamilyPartIsSentWithOneEmergencyContactAndShownAgain() {
        FamilySituationActivity family = Robolectric.buildActivity(FamilySituationActivity.class).setup().get();
        family.findViewById(R.id.add_family).performClick();
        family.findViewById(R.id.add_family).performClick();
        // Two empty member rows must be refused, so the screen stays open.
        family.findViewById(R.id.right_tv).performClick();
        assertFalse(family.isFinishing());
        FamilyMemberAdapter rows = familyOf(family);
        String[][] members = {{"妻子", "张丽", "13800000011"}, {"儿子", "李小明", "13800000012"}};
        for (int i = 0; i < 2; i++) {
            FamilyInfoBean row = rows.items.get(i);
            row.setFamilyRelation(members[i][0]);
            row.setFamilyName(members[i][1]);
            row.setFamilyPhone(members[i][2]);
        }
        // After both clicks the stored array holds row 0 with jjcontactID 1 and row 1 with 0. So
        // only one member is sent as the emergency contact, even though both rows were clicked.
        rows.listener.onEmergencyContactClick(0);
        rows.listener.onEmergencyContactClick(1);
        family.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(family::isFinishing);
        assertTrue(family.isFinishing());
        // familyInfo is stored as a JSON string inside part 5, so it is parsed again into an
        // array.
        JsonArray sent = JsonParser.parseString(CircleEndpoints.current.archives.get(SchoolData.TEACHER_ID).get(5).get("familyInfo").getAsString()).getAsJsonArray();
        assertEquals(2, sent.size());
        assertEquals(1, sent.get(0).getAsJsonObject().get("jjcontactID").getAsInt());
        assertEquals(0, sent.get(1).getAsJsonObject().get("jjcontactID").getAsInt());

        // A new screen loads the family part back from the server. The wait ends when both members
        // are in its adapter.
        FamilyMemberAdapter shown = familyOf(Robolectric.buildActivity(FamilySituationActivity.class).setup().get());
        AppRunner.awaitAnswer(() -> { AppRunner.idle(); return shown.getItemCount() == 2; });
        assertEquals("李小明", shown.items.get(1).getFamilyName());
    }

    @Test
    public void theOtherPartNeedsEachCardsKindAndNameAndIsShownAgain() {
        OtherMsgActivity other = Robolectric.buildActivity(OtherMsgActivity.class).setup().get();
        ((EditText) other.findViewById(R.id.user_record_number_et)).setText("DA2024001");
        other.findViewById(R.id.add_experience).performClick();
        other.findViewById(R.id.add_experience).performClick();
        String[] names = {"教师资格证", "健康证"};
        // Both cards get names, but only the first gets a type, so the first send must be refused.
        for (int i = 0; i < 2; i++) ((CardInfo) other.cardList.get(i)).setZjName(names[i]);
        ((CardInfo) other.cardList.get(0)).setZjType("2");
        other.findViewById(R.id.right_tv).performClick();
        assertFalse(other.isFinishing());
        ((CardInfo) other.cardList.get(1)).setZjType("5");
        other.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(other::isFinishing);
        assertTrue(other.isFinishing());
        assertEquals("DA2024001", CircleEndpoints.current.archives.get(SchoolData.TEACHER_ID).get(6).get("fileNumber").getAsString());

        OtherMsgActivity again = Robolectric.buildActivity(OtherMsgActivity.class).setup().get();
        AppRunner.awaitAnswer(() -> { AppRunner.idle(); return again.cardList.size() == 2; });
        assertEquals("DA2024001", ((EditText) again.findViewById(R.id.user_record_number_et)).getText().toString());
        assertEquals("健康证", ((CardInfo) again.cardList.get(1)).getZjName());

        // a pull to refresh shows the saved form again, each card once
        EditText fileNumber = again.findViewById(R.id.user_record_number_et);
        // The field is cleared first, so its refill shows that the refresh reloaded the saved
        // form.
        fileNumber.setText("");
        again.onRefresh(again.refreshLayout);
        AppRunner.awaitAnswer(() -> fileNumber.length() > 0);
        assertEquals("DA2024001", fileNumber.getText().toString());
        // After the refresh the list still holds two cards, so the reload replaces the cards
        // rather than appending them again.
        assertEquals(2, again.cardList.size());
    }

    @Test
    public void theProfileIsSavedAndShownAgain() {
        UserMassageActivity profile = Robolectric.buildActivity(UserMassageActivity.class).setup().get();
        // Lets the work posted during setup run before the fields are filled.
        AppRunner.idle();
        ((EditText) profile.findViewById(R.id.user_name_et)).setText("李明");
        ((EditText) profile.findViewById(R.id.user_card_num_et)).setText("110101199001010011");
        ((EditText) profile.findViewById(R.id.user_current_address_et)).setText("幸福路1号");
        profile.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(profile::isFinishing);
        assertTrue(profile.isFinishing());
        assertEquals("李明", CircleEndpoints.current.archives.get(SchoolData.TEACHER_ID).get(0).get("emplName").getAsString());

        UserMassageActivity again = Robolectric.buildActivity(UserMassageActivity.class).setup().get();
        EditText card = again.findViewById(R.id.user_card_num_et);
        AppRunner.awaitAnswer(() -> { AppRunner.idle(); return card.length() > 0; });
        assertEquals("110101199001010011", card.getText().toString());
        assertEquals("幸福路1号", ((EditText) again.findViewById(R.id.user_current_address_et)).getText().toString());
    }

    @Test
    public void aPickedPoliticalStatusIsSavedByItsNameAndShownAgain() {
        UserMassageActivity profile = Robolectric.buildActivity(UserMassageActivity.class).setup().get();
        AppRunner.idle();
        profile.findViewById(R.id.user_politics_status_tv).performClick();
        // the picker's bar (cancel, title, confirm) over its one wheel
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(2);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        profile.findViewById(R.id.right_tv).performClick();
        AppRunner.awaitAnswer(profile::isFinishing);
        JsonObject sent = CircleEndpoints.current.archives.get(SchoolData.TEACHER_ID).get(0);
        assertEquals("2", sent.get("politicalCode").getAsString());
        assertEquals("民主党派", sent.get("politicalName").getAsString());

        UserMassageActivity again = Robolectric.buildActivity(UserMassageActivity.class).setup().get();
        TextView politics = again.findViewById(R.id.user_politics_status_tv);
        AppRunner.awaitAnswer(() -> { AppRunner.idle(); return politics.length() > 0; });
        assertEquals("民主党派", politics.getText().toString());
    }

    @Test
    public void theAddressPickerHasTheProvincesCitiesAndAreasOfTheAppsData() {
        JobPositionActivity position = Robolectric.buildActivity(JobPositionActivity.class).setup().get();
        // The picker data is loaded when the screen starts, and three provinces mark it as
        // complete. Province 1 is 广东省, and area 1 of its city 1 is 南山区.
        AppRunner.awaitAnswer(() -> position.provinces.size() == 3);
        assertEquals("广东省", position.provinces.get(1).getPickerViewText());
        assertEquals("南山区", position.provinces.get(1).getCityList().get(1).getArea().get(1));
    }

    /** The row at that position, with the screen laid out tall enough to show every row. */
    private static View row(Activity screen, RecyclerView list, int position) {
        // The window is measured and laid out at exactly 1080×8000, so every row gets a view
        // holder. Rows left off-screen would return null from findViewHolderForAdapterPosition.
        View content = screen.getWindow().getDecorView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aCardRemovedAndOneAddedLeaveTheOtherCardsNames() {
        OtherMsgActivity other = Robolectric.buildActivity(OtherMsgActivity.class).setup().get();
        AppRunner.idle();
        for (int i = 0; i < 3; i++) other.findViewById(R.id.add_experience).performClick();
        // The three cards are named 证书0, 证书1 and 证书2 through their rows' text fields.
        for (int i = 0; i < 3; i++) ((EditText) row(other, other.cardRecyclerView, i).findViewById(R.id.card_name)).setText("证书" + i);
        row(other, other.cardRecyclerView, 1).findViewById(R.id.close_item).performClick();
        other.findViewById(R.id.add_experience).performClick();
        // Removing row 1 leaves 证书0 and 证书2, and adding a card gives an empty third row. Laying
        // out position 2 binds that new row, after which index 1 must still read 证书2.
        row(other, other.cardRecyclerView, 2);
        assertEquals("证书2", ((CardInfo) other.cardList.get(1)).getZjName());
    }

    @Test
    public void aMemberRemovedAndOneAddedLeaveTheOtherMembersNames() {
        FamilySituationActivity family = Robolectric.buildActivity(FamilySituationActivity.class).setup().get();
        AppRunner.idle();
        RecyclerView list = family.findViewById(R.id.family_rect_view);
        for (int i = 0; i < 3; i++) family.findViewById(R.id.add_family).performClick();
        for (int i = 0; i < 3; i++) ((EditText) row(family, list, i).findViewById(R.id.item_name_et)).setText("成员" + i);
        // Removing member 1 leaves 成员0 and 成员2. Laying out position 2 after the add binds the new
        // empty row.
        row(family, list, 1).findViewById(R.id.close_item).performClick();
        family.findViewById(R.id.add_family).performClick();
        row(family, list, 2);
        List<FamilyInfoBean> members = familyOf(family).items;
        // The remaining two members must keep their own names, in order, after the removal and the
        // rebind.
        assertEquals(List.of("成员0", "成员2"), List.of(members.get(0).getFamilyName(), members.get(1).getFamilyName()));
    }
}
