/*
 * Reads the school's child-injury reports through HarmPresenter as the TEACHER_ID account. Page 1
 * holds two reports and page 2 holds none. Report 1 carries its child's name, class and hurt type.
 * An unknown report still comes through showDetails, with a message and null data. Setup clears
 * ApiManager's three static service fields and sets the server property. The view only stores
 * results, so await polls a condition instead of a flag.
 */
package harm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.bean.BabyHarmBean;
import com.dalderen.teacher.bean.BabyHarmDetailsBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The school's child-injury reports, a page of them and one report. */
@RunWith(RobolectricTestRunner.class)
public class HarmJobTest {

    private SchoolServer server;
    private BabyHarmBean page;
    private BabyHarmDetailsBean details;

    private final HarmView view = new HarmView() {
        @Override public void showList(BabyHarmBean bean) { page = bean; }
        @Override public void showDetails(BabyHarmDetailsBean bean) { details = bean; }
        @Override public void errorToken(BaseView baseView) { }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /**
     * Up to 250 rounds of 20 ms, about 5 seconds, idling the main looper; it returns on timeout
     * without failing.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void injuriesAreListedAndOneIsShownWithItsChild() throws Exception {
        new HarmPresenter(view).getHarmList(SchoolData.SCHOOL_ID, 1, 1);
        await(() -> page != null);
        assertEquals(2, page.getData().getList().size());
        // Cleared so the next wait ends on page 2's answer, not the page 1 answer already stored.
        page = null;
        new HarmPresenter(view).getHarmList(SchoolData.SCHOOL_ID, 1, 2);
        await(() -> page != null);
        assertEquals(0, page.getData().getList().size());

        new HarmPresenter(view).getHarmDetails(1);
        await(() -> details != null);
        assertEquals("王小雨", details.getData().getStuName());
        assertEquals("向日葵班", details.getData().getClassName());
        assertEquals("擦伤", details.getData().getHurtTypeChinese());
    }

    @Test
    public void anUnknownReportHasNoData() throws Exception {
        // No other callback is used, so the wait ends because the refusal is delivered through
        // showDetails.
        new HarmPresenter(view).getHarmDetails(99);
        await(() -> details != null);
        assertEquals("记录不存在", details.getMsg());
        assertNull(details.getData());
    }
}
