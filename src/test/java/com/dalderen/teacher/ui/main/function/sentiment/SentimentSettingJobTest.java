package com.dalderen.teacher.ui.main.function.sentiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiManager;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Set-up: the monitoring switches and keywords as the school keeps them; a keyword added, a blank one refused. */
@RunWith(RobolectricTestRunner.class)
public class SentimentSettingJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiManager.openApiService = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiManager.openApiService = null;
        server.stop();
    }

    private static SentimentMonitoringSetingActivity open() {
        SentimentMonitoringSetingActivity setting = Robolectric.buildActivity(SentimentMonitoringSetingActivity.class).setup().get();
        AppRunner.awaitAnswer(() -> setting.type6List != null && setting.allSwitch.isChecked());
        // Each switch the answer turns on is sent back and the switches asked again: let that settle.
        long until = System.currentTimeMillis() + 600;
        AppRunner.awaitAnswer(() -> System.currentTimeMillis() > until);
        return setting;
    }

    /** The words of a type's tags, after the add button. */
    private static List<String> words(ViewGroup tags) {
        List<String> words = new ArrayList<>();
        for (int i = 1; i < tags.getChildCount(); i++) words.add(((TextView) tags.getChildAt(i).findViewById(R.id.label_tv)).getText().toString());
        return words;
    }

    private static Dialog addTo(SentimentMonitoringSetingActivity setting, ViewGroup tags, String word) {
        tags.getChildAt(0).findViewById(R.id.add_btn).performClick();
        Dialog dialog = setting.addLabelDialog;
        ((EditText) dialog.findViewById(R.id.tv_content)).setText(word);
        dialog.findViewById(R.id.submit_btn).performClick();
        return dialog;
    }

    @Test
    public void switchesAndKeywordsAreTheSchoolsAndAKeywordIsAdded() {
        SentimentMonitoringSetingActivity setting = open();
        assertFalse(setting.chatSwitch.isChecked());
        assertEquals(List.of("体罚"), words(setting.tagLayout1));
        assertEquals(List.of("投诉"), words(setting.tagLayout6));

        setting.chatSwitch.setChecked(true);
        Dialog dialog = addTo(setting, setting.tagLayout6, "家长投诉");
        assertFalse(dialog.isShowing());
        AppRunner.awaitAnswer(() -> setting.tagLayout6.getChildCount() == 3);
        assertEquals(List.of("投诉", "家长投诉"), words(setting.tagLayout6));

        // A blank keyword: the dialog stays open and nothing is sent.
        assertTrue(addTo(setting, setting.tagLayout6, "   ").isShowing());

        // Opened again, the screen shows what the school now keeps.
        SentimentMonitoringSetingActivity again = open();
        assertTrue(again.chatSwitch.isChecked());
        assertEquals(List.of("投诉", "家长投诉"), words(again.tagLayout6));
    }

    /** Tapping 展开全部 while no keyword list has come (the server unreachable) switches the label and does not crash. */
    @Test
    public void expandingBeforeAnyKeywordsCameIsKept() {
        System.setProperty("xbkz.server", "http://127.0.0.1:9");
        ApiManager.openApiService = null;
        SentimentMonitoringSetingActivity setting = Robolectric.buildActivity(SentimentMonitoringSetingActivity.class).setup().get();
        AppRunner.idle();
        assertEquals(null, setting.type1List);
        setting.findViewById(R.id.tag_show1).performClick();
        assertEquals("收起", setting.tagShow1.getText().toString());
    }

    /** A flow layout at wrap_content takes the size of its rows: three 200-wide tags offered 480 make rows of two and one. */
    @Test
    public void aFlowLayoutAtWrapContentTakesTheSizeOfItsRows() {
        XCFlowLayout flow = new XCFlowLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) flow.addView(new View(flow.getContext()), new ViewGroup.MarginLayoutParams(200, 40));
        flow.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        assertEquals(400, flow.getMeasuredWidth());
        assertEquals(80, flow.getMeasuredHeight());
    }
}
