/*
 * Checks the sentiment monitoring list through MonitorPresenter, then through
 * SentimentMonitoringActivity. messages reloads page 1 and reduces each entry to "id source".
 * answer runs a request and returns the newest entry the view appended: a fixed word for a release
 * or delete, or the error text. The server holds three intercepted messages, one per source, so
 * releasing one and deleting another leaves one. The activity test lays out the list, finds each
 * row by its text, checks its category label and follows its click to the started screen.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.app.ScreenText;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.MonitoringListDataBean;
import com.dalderen.teacher.bean.MonitoringNumberBean;
import com.dalderen.teacher.bean.MonitoringSwtichBean;
import com.dalderen.teacher.ui.main.function.sentiment.SentimentMonitoringActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiManager;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The monitoring list, as SentimentMonitoringActivity asks for it: intercepted messages released or deleted; a wrong source refused. */
@RunWith(RobolectricTestRunner.class)
public class MonitorJobTest {

    private SchoolServer server;
    private MonitoringListDataBean list;
    private MonitoringNumberBean counts;
    private final List<String> answers = new ArrayList<>();

    private final MonitorView view = new MonitorView() {
        @Override public void showMonitoringList(MonitoringListDataBean bean) { list = bean; }
        @Override public void showMonitoringNumber(MonitoringNumberBean bean) { counts = bean; }
        @Override public void showModifyKeyWordResult(ResultBean bean) { answers.add("released"); }
        @Override public void showSaveKeyWordResult(ResultBean bean) { answers.add("deleted"); }
        @Override public void showErrorMessage(String text) { answers.add(text); }
        @Override public void showMonitoringSwitch(MonitoringSwtichBean bean) { }
        @Override public void errorToken(BaseView baseView) { }
    };
    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh presenter and
     * fresh captured fields.
     */
    private final MonitorPresenter presenter = new MonitorPresenter(view);

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        // openApiService is cleared so it is created again for this server, and a teacher token is
        // saved for the presenter's requests.
        ApiManager.openApiService = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiManager.openApiService = null;
        server.stop();
    }

    private List<String> messages() {
        // The list is cleared so the wait only ends on the answer to this load.
        list = null;
        presenter.loadMonitoringList(1);
        AppRunner.awaitAnswer(() -> list != null);
        List<String> sources = new ArrayList<>();
        for (MonitoringListDataBean.DataBean.ListBean item : list.getData().getList()) sources.add(item.getId() + " " + item.getSource());
        return sources;
    }

    private String answer(Runnable request) {
        int before = answers.size();
        request.run();
        AppRunner.awaitAnswer(() -> answers.size() > before);
        // Returns the last entry appended, which is this request's answer as long as no other
        // answer arrives during the wait.
        return answers.get(answers.size() - 1);
    }

    @Test
    public void interceptedMessagesAreReleasedOrDeletedAndCounted() {
        assertEquals(List.of("1 NOTICE", "2 COMMUNITY", "3 COMMENTS"), messages());
        presenter.loadMonitoringNumber();
        AppRunner.awaitAnswer(() -> counts != null);
        // Each message counts in one category (security, diet or custom), and all three are
        // pending: 1 + 1 + 1 = 3.
        assertEquals(1, counts.getData().getSecurityNum());
        assertEquals(1, counts.getData().getDietNum());
        assertEquals(1, counts.getData().getCustomNum());
        assertEquals(3, counts.getData().getPendingNum());

        // Message 1 is released with its own source, NOTICE.
        assertEquals("released", answer(() -> presenter.modifyKeyWord(1, "NOTICE")));
        // The message's source is part of the request: another source is refused.
        assertEquals("来源不符", answer(() -> presenter.saveKeyWord(2, "NOTICE")));
        // Message 2 is deleted once its real source is given. The refused request before it
        // removed nothing, so only message 3 remains.
        assertEquals("deleted", answer(() -> presenter.saveKeyWord(2, "COMMUNITY")));
        assertEquals(List.of("3 COMMENTS"), messages());
    }

    /** The list's row that shows the text, the list laid out tall enough for every row. */
    private static View row(RecyclerView list, String text) {
        // Measures at exactly 480 by 4000 px and lays out at that size, so the RecyclerView
        // creates children for all three rows. Without layout it would have no children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Returns the first child whose shown texts include the text, or null if no child does.
        for (int i = 0; i < list.getChildCount(); i++) if (AppRunner.shownTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    /** Each row shows its text with its word's category and opens what the server holds: the notice, the circle's post, the comment under its post. */
    @Test
    public void eachRowOpensWhatItNames() {
        Activity page = Robolectric.buildActivity(SentimentMonitoringActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rect_view);
        // Each triple holds the row's text, the text expected on the screen it opens, and the
        // category label the row shows. The notice opens with its title and body on two lines.
        for (String[] row : new String[][]{{"禁止体罚幼儿的通知", "禁止体罚幼儿的通知\n全体教师不得体罚或变相体罚幼儿", "安全类"},
                {"家长投诉食堂", "家长投诉食堂", "自定义类"}, {"怀疑食物中毒", "怀疑食物中毒", "饮食安全类"}}) {
            // Waits until the list has loaded and the row exists.
            AppRunner.awaitAnswer(() -> row(list, row[0]) != null);
            assertTrue(row[2], AppRunner.shownTexts(row(list, row[0])).contains(row[2]));
            // The row is looked up again because each call to row lays out the list afresh.
            row(list, row[0]).performClick();
            Activity details = AppRunner.started(page);
            AppRunner.awaitAnswer(() -> ScreenText.find(details, row[1]) != null);
            assertNotNull(row[1], ScreenText.find(details, row[1]));
        }
    }
}
