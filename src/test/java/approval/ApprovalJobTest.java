/*
 * Loads the school's approval menu through ApprovalPresenter against a freshly started school
 * server, logged in as the teacher. The anonymous view turns each group into one line made of its
 * title, a colon and its menu names, and load polls until a line or the empty page arrives. Setup
 * and teardown point the API at the server through a system property and clear the API service
 * fields.
 */
package approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.AppMenuBean;
import com.dalderen.lib_yyt_commonRes.bean.MenuBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.bean.SecondMenuBeans;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The approval screen lists the approval functions of the school, by group; an unknown menu shows the empty page. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalJobTest {

    private SchoolServer server;
    /**
     * One line per group, such as "其他审批: 物品申领" for a group holding one menu.
     */
    private final List<String> shown = new ArrayList<>();
    private boolean empty;

    private final ApprovalView view = new ApprovalView() {
        @Override public void showList(SecondMenuBeans list) {
            for (AppMenuBean group : list.getData()) {
                StringBuilder line = new StringBuilder(group.getTitle()).append(':');
                for (MenuBean menu : group.getData()) line.append(' ').append(menu.getName());
                shown.add(line.toString());
            }
        }
        @Override public void showEmpty() { empty = true; }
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

    private void load(int typeId) throws InterruptedException {
        new ApprovalPresenter(view).loadApprovalList(SchoolData.SCHOOL_ID, typeId);
        // A list with any group, or the empty page, ends the wait.
        BooleanSupplier done = () -> !shown.isEmpty() || empty;
        // At most 250 rounds of 20 ms, about five seconds, each running the main looper's queued
        // tasks so that the view callbacks can run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theApprovalMenuListsItsGroups() throws Exception {
        load(22); // the parent's 审批 a14, by its home menu id
        assertEquals(List.of("请假审批: 学生请假 教师请假", "其他审批: 物品申领"), shown);
    }

    @Test
    public void aMenuWithoutFunctionsShowsTheEmptyPage() throws Exception {
        // Id 0 is a menu without functions, so nothing is listed and the empty page is shown.
        load(0);
        assertTrue(empty);
        assertEquals(List.of(), shown);
    }
}
