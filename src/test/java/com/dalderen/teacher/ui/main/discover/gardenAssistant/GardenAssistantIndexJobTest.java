/*
 * Drives the garden assistant's index page and its more-list page in Robolectric against a local
 * school server, which startServer brings up for each test with a teacher token and stopServer
 * takes down afterwards. shownRow is the shared check that a row is really on screen: it finds the
 * row by its title text, asserts it is shown with a size, and hands it back for clicking. The
 * first test follows each way out of the index in turn: a manual row, a "more" button, an activity
 * row and its catalogue tab, the two menu buttons, and a banner page. The second test hands the
 * presenter a refused later page directly and checks that the first page's rows survive.
 */
package com.dalderen.teacher.ui.main.discover.gardenAssistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.GardenAssinstantListBean;
import com.dalderen.teacher.ui.main.discover.ActivityAreaDetailsActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.Gson;

import app.api.ApiManager;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The garden assistant's manuals, reports and activities; a manual opens on its item; "more" lists a kind. */
@RunWith(RobolectricTestRunner.class)
public class GardenAssistantIndexJobTest {

    /**
     * Kept so the seeded accounts can be read when issuing the token, and so stopServer can stop
     * the same instance.
     */
    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        // Cleared before the test and again in stopServer, so no test begins with the static
        // service another test left behind.
        ApiManager.openApiService = null;
        // The saved token belongs to the seeded teacher account, so every screen below loads as
        // that teacher.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        // Cleared so the property cannot reach a later test once this server is stopped.
        System.clearProperty("xbkz.server");
        ApiManager.openApiService = null;
        server.stop();
    }

    /** The row of the list whose title shows the text, laid out on the screen as the user sees it. */
    private static View shownRow(RecyclerView list, String text) {
        // Pending work runs first, so the children read below reflect the latest answer.
        AppRunner.idle();
        // Only attached children are searched, so a row that exists in the adapter but was never
        // laid out counts as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_title);
            if (title != null && text.equals(title.getText().toString())) {
                // A row that matches but is hidden or has zero width or height fails here, with
                // the text as the failure message.
                assertTrue(text, title.isShown() && title.getWidth() > 0 && title.getHeight() > 0);
                return list.getChildAt(i);
            }
        }
        // Reached only when no attached row's item_title equals the text.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void theItemsAreListedByKindAndAManualOpensOnItsItem() {
        // setup() takes the page through create, start and resume, as a launch would.
        GardenAssistantActivity index = Robolectric.buildActivity(GardenAssistantActivity.class).setup().get();
        // The adapter is only set once the index answer has arrived, so the rows cannot be checked
        // before this wait.
        AppRunner.awaitAnswer(() -> index.operationAdapter != null);
        shownRow(index.operationRecyclerView, "幼儿园安全管理规范");
        // The manual row is kept so it can be clicked once all four lists are checked.
        View manualRow = shownRow(index.operationRecyclerView, "卫生保健工作手册");
        shownRow(index.reportRecyclerView, "晨检统计表");
        shownRow(index.activityRecyclerView, "亲子运动会方案");

        // The click is read back as the intent it started, so nothing is launched yet.
        manualRow.performClick();
        Intent manual = shadowOf(index).getNextStartedActivity();
        assertEquals(OperationManualActivity.class.getName(), manual.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails these checks as well as a wrong
        // one: the manual is item 12 with type 5.
        assertEquals(12, manual.getIntExtra("ID", 0));
        assertEquals(5, manual.getIntExtra("type", 0));

        // The third "more" button asks for kind 3, which the list built next shows as the reports
        // (晨检统计表).
        index.findViewById(R.id.more_btn3).performClick();
        Intent more = shadowOf(index).getNextStartedActivity();
        assertEquals(3, more.getIntExtra("type", 0));
        // The more list is built from the very intent the button started, so the type extra
        // reaches it as in the app.
        GardenMoreListActivity reports = Robolectric.buildActivity(GardenMoreListActivity.class, more).setup().get();
        RecyclerView list = reports.findViewById(R.id.rect_view);
        // Rows can only be searched once the list's first answer has set its adapter.
        AppRunner.awaitAnswer(() -> list.getAdapter() != null);
        shownRow(list, "晨检统计表");

        // Each listed item opens: the activity (14) as its manual, and as the activity area its banner opens.
        shownRow(index.activityRecyclerView, "亲子运动会方案").performClick();
        // The activity row's click is launched as a manual page, to show that item 14 also opens
        // as a manual.
        OperationManualActivity activity = Robolectric.buildActivity(OperationManualActivity.class,
                shadowOf(index).getNextStartedActivity()).setup().get();
        TextView name = activity.findViewById(R.id.school_title_tv);
        // The title only fills once the details answer arrives.
        AppRunner.awaitAnswer(() -> name.getText().length() > 0);
        assertEquals("亲子运动会方案", name.getText().toString());
        // Its 目录 tab lists the item's manuals.
        ((ViewPager) activity.findViewById(R.id.tab_layout_vp)).setCurrentItem(1);
        // Idling after the tab switch lets the second page lay out before the window's texts are
        // collected.
        AppRunner.idle();
        // The catalogue entry's line joins its publish-time label and the time with three spaces,
        // and it is searched across the whole window.
        assertTrue(AppRunner.shownTexts(activity.getWindow().getDecorView()).contains("发布时间   2026-11-01 09:00:00"));

        // The menu's lists are those its searchType picks: 限时免费 the free manual, 小育精选 the paid one.
        for (int[] menu : new int[][]{{R.id.free, 0}, {R.id.featured, 1}}) {
            // Each pair holds a menu button and the index in manuals of the only manual its list
            // may show: free gives 0 and featured gives 1.
            index.findViewById(menu[0]).performClick();
            // The page the click just started supplies the window whose texts are read.
            View lists = AppRunner.started(index).getWindow().getDecorView();
            String[] manuals = {"幼儿园安全管理规范", "卫生保健工作手册"};
            // The wait ends as soon as the picked manual appears among the shown texts.
            AppRunner.awaitAnswer(() -> AppRunner.shownTexts(lists).contains(manuals[menu[1]]));
            // Only shown texts that are manual names are kept, so the result must be exactly the
            // picked one; for featured, that is a list holding just 卫生保健工作手册.
            assertEquals(List.of(manuals[menu[1]]), AppRunner.shownTexts(lists).stream().filter(List.of(manuals)::contains).collect(java.util.stream.Collectors.toList()));
        }

        // The banner view's first child is its pager.
        ViewPager banners = (ViewPager) index.bannerView.getChildAt(0);
        banners.setCurrentItem(1, false);
        // Measuring and laying the pager out at 1080 by 400 gives it attached page children, which
        // the click below needs.
        banners.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banners.layout(0, 0, 1080, 400);
        // The click goes to the pager's second child, after jumping to page 1 without animation.
        banners.getChildAt(1).performClick();
        Intent area = shadowOf(index).getNextStartedActivity();
        // The banner opens the activity area with id 14, the same item the activity list showed.
        assertEquals(14, area.getIntExtra("id", 0));
        ActivityAreaDetailsActivity details = Robolectric.buildActivity(ActivityAreaDetailsActivity.class, area).setup().get();
        TextView title = details.findViewById(R.id.item_title);
        // The details title fills only after that page's own answer arrives.
        AppRunner.awaitAnswer(() -> title.getText().length() > 0);
        assertEquals("亲子运动会方案", title.getText().toString());
    }

    /** A later page whose answer carries no data object (the server's refusal) ends the load-more and keeps the rows shown. */
    @Test
    public void aLaterPageWithoutDataKeepsTheRowsShown() {
        // The reports list (type 3) is opened directly, without going through the index.
        GardenMoreListActivity reports = Robolectric.buildActivity(GardenMoreListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GardenMoreListActivity.class).putExtra("type", 3)).setup().get();
        RecyclerView list = reports.findViewById(R.id.rect_view);
        AppRunner.awaitAnswer(() -> list.getAdapter() != null);
        shownRow(list, "晨检统计表");

        ReflectionHelpers.setField(reports, "page", 2);   // the list was scrolled on to page 2
        // The parsed bean carries only status and msg, so its data is null; it is handed straight
        // to handleList as page 2's answer.
        new GardenAssistantPresenter(reports).handleList(
                new Gson().fromJson("{\"status\":500,\"msg\":\"系统繁忙\"}", GardenAssinstantListBean.class), 2);
        // The first page's row must still be listed and laid out after the refused page.
        shownRow(list, "晨检统计表");
    }
}
