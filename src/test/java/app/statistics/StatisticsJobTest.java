/*
 * Drives the statistics presenter, the review presenter and the statistics screens against a
 * school server started fresh for each test, and checks what they show. Before each test the
 * server's address goes into a system property, the API service fields are cleared and a teacher's
 * token is saved; after it the property is cleared and the server stopped. The two anonymous views
 * record presenter callbacks into shared fields, and rank and await poll those fields while
 * running the main looper, so a request's fields must be reset before it is made. Several tests
 * set NetworkClient.api to null before and after building screens.
 */
package app.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.family.ui.main.index.stauisuics.StatisticsDetailActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.StatistisBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import app.core.MainApplication;
import app.family.net.NetworkClient;
import com.dalderen.family.ui.main.index.stauisuics.StatistisActivity;
import ixvabex.ReviewPresenter;
import ixvabex.ReviewView;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The school's activity ranking counts what its teachers did; nobody active gives the empty page; the page's entries open the rankings. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobTest {

    private SchoolServer server;
    /**
     * Each ranked row as its login name, a space and its activity count, such as "李明 4"; counts()
     * parses the number back out of this form.
     */
    private final List<String> ranking = new ArrayList<>();
    private final List<ResultBean> results = new ArrayList<>();
    /**
     * Set by showEmpty; rank resets it together with ranking so that either one ends the wait.
     */
    private boolean empty;

    private final StatisticsView view = new StatisticsView() {
        @Override public void showStatistics(StatistisBean bean) {
            for (StatistisBean.DataBean row : bean.getData()) ranking.add(row.getLoginName() + " " + row.getActiveSum());
        }
        @Override public void showEmpty() { empty = true; }
        @Override public void errorToken(BaseView baseView) { }
    };

    private final ReviewView reviewView = new ReviewView() {
        // Every submitted review's answer is appended, so a caller compares sizes before and after
        // to know that its own answer has come.
        @Override public void onCommentResult(ResultBean result) { results.add(result); }
        @Override public void errorToken(BaseView baseView) { }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        // All three are nulled after the address property is set, so a service held from an
        // earlier test isn't left in place for this one.
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        // The server's data issues a token for the teacher's account and it is saved, so each test
        // starts logged in as the teacher unless it saves another token.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        // Cleared before the server stops, so a later test can't pick up this server's address.
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /**
     * Polls done up to 250 times, sleeping 20 ms and then running every task queued on the main
     * looper so callbacks posted there are delivered, about five seconds in all. On timeout it
     * returns quietly and leaves the following assertion to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A period's ranking (type 1 上月, 2 本月, 3 本周) of the teachers (status 1) or the parents (2). */
    private void rank(int type, int status) throws InterruptedException {
        // Both outcomes are reset first, or a result left from the previous call would end the
        // wait at once.
        ranking.clear();
        empty = false;
        new StatisticsPresenter(view).loadStatistics(SchoolData.SCHOOL_ID, type, status);
        // Either a ranking with rows or the empty page ends the wait.
        await(() -> !ranking.isEmpty() || empty);
    }

    /** 李明's count in each period: 上月, 本月, 本周 (0 where he is not ranked). */
    private List<Integer> counts() throws InterruptedException {
        List<Integer> counts = new ArrayList<>();
        // Types 1 to 3 in order, so the list's indexes 0, 1 and 2 are 上月, 本月 and 本周.
        for (int type = 1; type <= 3; type++) {
            rank(type, 1);
            // The prefix is two characters and a space, so substring(3) leaves just the count: "李明
            // 4" gives 4. Rows for the name are summed, and no row gives 0.
            counts.add(ranking.stream().filter(row -> row.startsWith("李明 ")).mapToInt(row -> Integer.parseInt(row.substring(3))).sum());
        }
        return counts;
    }

    @Test
    public void theRankingCountsWhatTheTeacherDid() throws Exception {
        // Baseline counts, so the check below measures only what the two reviews add: a baseline
        // of [0, 3, 1] must become [0, 5, 3].
        List<Integer> was = counts();
        for (int babyId : new int[]{5001, 5002}) {
            // Taken before each submit, so the wait ends only once this review's own answer has
            // arrived.
            int before = results.size();
            new ReviewPresenter(reviewView).submitComment(1, "表现很好", SchoolData.TEACHER_ID, babyId);
            await(() -> results.size() > before);
        }
        // the two reviews written today count in 本周 and 本月, not in 上月
        assertEquals(List.of(was.get(0), was.get(1) + 2, was.get(2) + 2), counts());

        // the parent's ranking page (openapi.family.example) ranks the parents (status 2): the teacher is not among them
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
        // Set before the screen is built, together with the client reset below.
        MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
        NetworkClient.api = null;
        StatistisActivity page = Robolectric.buildActivity(StatistisActivity.class).setup().get();
        // A condition that never holds makes await run all 250 rounds, about five seconds of
        // sleeping and looper idling, so the screen's request has had time to answer before the
        // check that no top entry appeared.
        await(() -> false);
        // Null means the screen holds no view with the first-place name id, so no ranked row was
        // drawn.
        assertNull(page.findViewById(com.dalderen.family.R.id.top1_name));
        NetworkClient.api = null;
    }

    @Test
    public void nobodyActiveIsTheEmptyPage() throws Exception {
        // Type 2 with status 2 is this month's parents' ranking, where nobody is active.
        rank(2, 2);
        assertTrue(empty);
    }

    @Test
    public void eachEntryOfTheStatisticsPageOpensItsRanking() {
        // the teacher's kindergartens, as login leaves them
        MainApplication.Companion.requireInstance().getAppBean().setUserKindergartenList(List.of(SchoolData.SCHOOL_ID));
        // A plain Activity serves only as the place the route is started from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity statistics = AppRunner.openPath(home, "/yyt_teacher/function/StatisticsActivity");
        // Entry ids and expected titles pair by index: tv1 must open 教师圈子 and tv4 must open 学生点评.
        int[] entries = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4};
        String[] titles = {"教师圈子", "班级相册", "亲子作业", "学生点评"};
        for (int i = 0; i < entries.length; i++) {
            statistics.findViewById(entries[i]).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each round reads
            // the one that its own click started.
            Intent next = shadowOf(statistics).getNextStartedActivity();
            assertEquals(StatisticsDetailActivity.class.getName(), next.getComponent().getClassName());
            // The detail screen is built from that very intent, so the title checked is the one
            // its extras produce.
            Activity detail = Robolectric.buildActivity(StatisticsDetailActivity.class, next).setup().get();
            assertEquals(titles[i], ((TextView) detail.findViewById(R.id.title_tv)).getText().toString());
        }
    }

    @Test
    public void theAlbumRankingShowsEachClassWithItsPhotos() {
        MainApplication.Companion.requireInstance().getAppBean().setUserKindergartenList(List.of(SchoolData.SCHOOL_ID));
        NetworkClient.api = null;
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Activity statistics = AppRunner.openPath(home, "/yyt_teacher/function/StatisticsActivity");
        // tv2 is the 班级相册 entry, as the previous test pairs it.
        statistics.findViewById(R.id.tv2).performClick();
        StatisticsDetailActivity detail = (StatisticsDetailActivity) AppRunner.started(statistics);
        // the seed's album holds three photos of 向日葵班's children
        AppRunner.awaitAnswer(() -> AppRunner.shownTexts(detail.recycler).contains("向日葵班"));
        // Row texts in order: rank 1, the class name, then its photo count of 3.
        assertEquals(List.of("1", "向日葵班", "3"), AppRunner.shownTexts(detail.recycler));
        // under the album's column headers alone
        assertEquals(List.of("排名", "班级", "照片数"), AppRunner.shownTexts(detail.temp1));
        // The second header holds no text at all.
        assertEquals(List.of(), AppRunner.shownTexts(detail.temp2));
        NetworkClient.api = null;
    }

    @Test
    public void theParentsStatisticsPageHasItsTitleBarAtTheTop() {
        StatistisActivity page = Robolectric.buildActivity(StatistisActivity.class).setup().get();
        View title = page.findViewById(R.id.title_tv);
        // Each array receives x at index 0 and y at index 1, in window coordinates.
        int[] titleAt = new int[2], back = new int[2], entry = new int[2];
        title.getLocationInWindow(titleAt);
        page.findViewById(R.id.left_img).getLocationInWindow(back);
        page.findViewById(R.id.tv1).getLocationInWindow(entry);
        // Only the y values are compared: the title and the back image must both sit higher than
        // the first entry.
        assertTrue(titleAt[1] < entry[1] && back[1] < entry[1]);
        // the white title stands on the status bar's colour
        assertEquals(0xFF47D9D8, ((ColorDrawable) ((View) title.getParent()).getBackground()).getColor());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")   // the launcher's phone screen
    public void theParentsTopThreeStandSideBySideWithinTheWindow() throws Exception {
        StatistisActivity page = parentsMonthRanking();
        // Waits until the first-place name view exists, then idles once more so that pending work
        // runs before positions are read.
        await(() -> page.findViewById(com.dalderen.family.R.id.top1_name) != null);
        shadowOf(Looper.getMainLooper()).idle();
        int[] first = new int[2], second = new int[2], third = new int[2], level = new int[2];
        page.findViewById(com.dalderen.family.R.id.top1_img).getLocationInWindow(first);
        page.findViewById(com.dalderen.family.R.id.top2_img).getLocationInWindow(second);
        page.findViewById(com.dalderen.family.R.id.top3_img).getLocationInWindow(third);
        View firstLevel = page.findViewById(com.dalderen.family.R.id.top1_level);
        firstLevel.getLocationInWindow(level);
        // The three avatars share one y and run left to right: first, second, third.
        assertTrue(first[1] == second[1] && second[1] == third[1] && first[0] < second[0] && second[0] < third[0]);
        // The first place's level view must end by the window's bottom edge.
        assertTrue(level[1] + firstLevel.getHeight() <= page.getWindow().getDecorView().getHeight());
        NetworkClient.api = null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")   // the launcher's phone screen
    public void theParentsRankedRowStandsOnOneLine() throws Exception {
        StatistisActivity page = parentsMonthRanking();
        // The list of the fragment at position 1, matching the index extra of 1 that the helper
        // passes.
        View month = ((app.family.rank.StatisticsFragment) page.fragments.get(1)).listView;
        await(() -> month.findViewById(com.dalderen.family.R.id.item_name) != null);
        shadowOf(Looper.getMainLooper()).idle();
        int[] ids = {com.dalderen.family.R.id.item_head_bg, com.dalderen.family.R.id.item_head, com.dalderen.family.R.id.item_name, com.dalderen.family.R.id.item_num};
        int[][] at = new int[ids.length][2];
        for (int i = 0; i < ids.length; i++) {
            View item = month.findViewById(ids[i]);
            item.getLocationInWindow(at[i]);
            // Turns each stored y into the view's vertical centre; a view at y 300 that is 40 high
            // gives 320.
            at[i][1] += item.getHeight() / 2;   // the item's vertical centre
            // Each view must start right of the one before, and its centre may differ from the
            // head background's centre by at most one pixel.
            if (i > 0) assertTrue(at[i][0] > at[i - 1][0] && Math.abs(at[i][1] - at[0][1]) <= 1);   // right of the one before, same centre
        }
        assertEquals("王芳", ((TextView) month.findViewById(com.dalderen.family.R.id.item_name)).getText().toString());
        // the separator under the row; the seed ranks one parent, and three rows of its height fit in the window
        View line = month.findViewById(com.dalderen.family.R.id.line), row = (View) line.getParent();
        int[] lineAt = new int[2], rowAt = new int[2];
        line.getLocationInWindow(lineAt);
        row.getLocationInWindow(rowAt);
        // The separator lies below the row's centre and has been laid out with a width.
        assertTrue(lineAt[1] > at[0][1] && line.getWidth() > 0);
        // Three rows of this height, counted from the row's top, must end within the window.
        assertTrue(rowAt[1] + 3 * row.getHeight() <= page.getWindow().getDecorView().getHeight());
        NetworkClient.api = null;
    }

    /** The seed's one parent, active this month, opens the parent's 统计 on its 本月 ranking. */
    private StatistisActivity parentsMonthRanking() throws Exception {
        // Each test gets a new instance, so results is empty here and its first entry is this
        // review's answer.
        new ReviewPresenter(reviewView).submitComment(1, "表现很好", SchoolData.PARENT_ID, 5001);
        await(() -> !results.isEmpty());
        // The saved token switches to the parent's only after the review is answered.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
        MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
        NetworkClient.api = null;
        // Built with the index extra of 1, then set up through resume.
        return Robolectric.buildActivity(StatistisActivity.class, new Intent().putExtra("index", 1)).setup().get();
    }
}
