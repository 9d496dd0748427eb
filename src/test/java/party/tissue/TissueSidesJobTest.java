/*
 * Drives the organisation column and news screens of the bus, teacher and parent apps against a
 * local school server under Robolectric. Before each test the server starts for the teacher
 * account and the cached ApiManager services are nulled so they are rebuilt for it. open starts a
 * screen, and AppRunner.awaitAnswer waits for loaded data. The tests check banner counts, tab
 * rows, one item's title and body, a page that stays due after a failed request, a refresh that
 * empties a column, and how the parent side handles a missing item and a no-data answer.
 */
package party.tissue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.qltbus.ui.tissue.TissueIndexActivity;
import com.dalderen.qltbus.ui.tissue.TissueNewsActivity;
import com.dalderen.teacher.bean.PartyPlacardBean;
import com.quavenix.xbkz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiManager;
import app.core.MainApplication;
import app.family.net.AppPaths;
import app.party2.TissueFragment;
import cn.bingoogolapple.bgabanner.BGABanner;
import schoolserver.SchoolBusEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/**
 * The organisation (党建) pages on the bus, teacher and parent sides: a column's banners and its news,
 * notices and members in tabs, one news item; an item that isn't there leaves the page empty.
 */
@RunWith(RobolectricTestRunner.class)
public class TissueSidesJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.TEACHER_ID);
        // The three service fields are nulled so the next request builds clients for this server
        // instead of reusing ones from an earlier test.
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        // The school id goes into both the preferences and the application bean before any screen
        // opens.
        SpUtil.putValue("schoolId", SchoolData.SCHOOL_ID);
        MainApplication.Companion.getInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
        // Nulling again after the server stops keeps clients bound to it out of the next test.
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        // setup takes the activity through to resumed, using an intent for that screen that
        // carries the given extras, and AppRunner.idle runs once before the activity is returned.
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)).setup().get();
        AppRunner.idle();
        return activity;
    }

    private static int banners(Activity activity) {
        BGABanner banner = activity.findViewById(R.id.bga_banner);
        // The banner's first child is a ViewPager; waiting for its adapter means the banner data
        // has arrived, and a banner that isn't visible counts as zero even if its adapter holds
        // pages.
        AppRunner.awaitAnswer(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        return banner.getVisibility() == View.VISIBLE ? ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() : 0;
    }

    @Test
    public void theBusAndTeacherSidesShowAColumnAndOneItem() {
        // What /bus/index/TissueIndexActivity's params carry.
        TissueIndexActivity bus = open(TissueIndexActivity.class, new Intent().putExtra("title", "党支部").putExtra("type", "a47"));
        // Column a47 on the bus side has two banners, while a48 on the teacher side shows none.
        assertEquals(2, banners(bus));
        // Fragment 0 is the news tab and fragment 1 the notices tab, as the second test indexes
        // them too.
        TissueFragment news = (TissueFragment) bus.fragments.get(0);
        AppRunner.awaitAnswer(() -> news.dynamicItems != null && news.dynamicItems.size() == 2);
        assertEquals(2, news.dynamicItems.size());
        // The first tab's title is the column title followed by 动态.
        assertEquals("党支部动态", bus.tabTitles[0]);

        com.dalderen.teacher.ui.main.function.tissue.TissueIndexActivity teacher = open(
                com.dalderen.teacher.ui.main.function.tissue.TissueIndexActivity.class,
                new Intent().putExtra(app.support.Constants.EXTRA_TITLE, "党支部").putExtra("type", "a48"));
        assertEquals(0, banners(teacher));

        // Item id 3 must show its title and, after trimming, its body text.
        TissueNewsActivity item = open(TissueNewsActivity.class, new Intent().putExtra("id", 3));
        AppRunner.awaitAnswer(() -> ((TextView) item.findViewById(R.id.title)).length() > 0);
        assertEquals("支部主题党日活动", ((TextView) item.findViewById(R.id.title)).getText().toString());
        assertEquals("走进社区开展志愿服务", item.contentView.getText().toString().trim());
    }

    @Test
    public void aNextPageThatFailsIsAskedAgainAndAColumnEmptiedDropsItsRows() {
        TissueIndexActivity bus = open(TissueIndexActivity.class, new Intent().putExtra("title", "党支部").putExtra("type", "a47"));
        TissueFragment news = (TissueFragment) bus.fragments.get(0);
        TissueFragment notices = (TissueFragment) bus.fragments.get(1);
        AppRunner.awaitAnswer(() -> news.dynamicItems.size() == 2 && notices.placardItems.size() == 2);
        // The server can't be reached for the next page: that page is the one asked for next time.
        System.setProperty("xbkz.server", "http://127.0.0.1:1");
        ApiManager.openApiService = null;
        // A scroll that settles at idle asks for the next page, and after the failure page stays
        // 1, so that same page is asked for next time.
        news.listView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppRunner.awaitAnswer(() -> news.page == 1);
        assertEquals(1, news.page);
        // The real address comes back and the client is rebuilt again so later requests reach the
        // server.
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.openApiService = null;

        // Every notice of the column is gone: a refresh drops the rows shown.
        SchoolBusEndpoints.of(server).partyPlacards.removeIf(item -> (int) item.get("type") == 1);
        notices.listView.refresh();
        // The refresh must clear the two rows shown, not keep them when the answer is empty.
        AppRunner.awaitAnswer(() -> notices.placardItems.isEmpty());
        assertEquals(0, notices.placardItems.size());
    }

    @Test
    public void theParentSideShowsAColumnAndAnItemThatIsGoneLeavesThePageEmpty() {
        com.dalderen.family.ui.main.index.tissue.TissueIndexActivity column = open(
                com.dalderen.family.ui.main.index.tissue.TissueIndexActivity.class,
                new Intent().putExtra(AppPaths.extraTitleKey, "党支部").putExtra("type", "a47"));
        assertEquals(2, banners(column));
        // On the parent side fragment 1 is a PartyListFragment whose placards hold the notices.
        PartyListFragment notices = (PartyListFragment) column.mFragments.get(1);
        AppRunner.awaitAnswer(() -> notices.placards != null && notices.placards.size() == 2);
        assertEquals(2, notices.placards.size());

        com.dalderen.family.ui.main.index.tissue.TissueNewsActivity gone = open(
                com.dalderen.family.ui.main.index.tissue.TissueNewsActivity.class, new Intent().putExtra("id", 99));
        AppRunner.idle();
        assertTrue(((TextView) gone.findViewById(R.id.title)).getText().toString().isEmpty());
    }

    @Test
    public void aNoDataAnswerEndsTheParentSidesRefreshAndLoadMore() {
        com.dalderen.family.ui.main.index.tissue.TissueIndexActivity column = open(
                com.dalderen.family.ui.main.index.tissue.TissueIndexActivity.class,
                new Intent().putExtra(AppPaths.extraTitleKey, "党支部").putExtra("type", "a47"));
        PartyListFragment notices = (PartyListFragment) column.mFragments.get(1);
        AppRunner.awaitAnswer(() -> notices.placards != null && notices.placards.size() == 2);
        // The server answers the next requests with 2001, no data.
        PartyPlacardBean noData = new PartyPlacardBean();
        noData.setStatus(2001);
        noData.setMsg("暂无数据");
        // Swapping in this presenter makes every load answer at once with status 2001 instead of
        // calling the server.
        notices.presenter = new PartyPresenter(notices) {
            @Override
            public void loadPlacards(int schoolId, int type, int page) {
                handlePlacards(noData);
            }
        };

        notices.recyclerView.refresh();
        // After the no-data refresh the refresh header's first child is GONE, showing the refresh
        // has ended.
        assertEquals(View.GONE, notices.recyclerView.getDefaultRefreshHeaderView().getChildAt(0).getVisibility());
        notices.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Load-more got no data either: page stays 1 and the two rows already shown remain.
        assertEquals(1, notices.page);
        assertEquals(2, notices.placards.size());
    }
}
