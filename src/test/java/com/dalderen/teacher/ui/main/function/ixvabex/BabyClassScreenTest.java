/*
 * Robolectric tests of BabyClassActivity's class list, opened the way the menu opens it. tapClass
 * routes to the screen through Router with a title and a pageType, builds the screen from the
 * intent the home activity started, clicks a class row and returns whatever the screen started
 * next. The first test fills the app bean's cached class list and starts no server. The second
 * empties that list, points the app at a SchoolServer with a teacher's token and the school id,
 * and needs a refresh to fill the screen.
 */
package com.dalderen.teacher.ui.main.function.ixvabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalderen.app.AppRunner;
import com.dalderen.app.ScreenText;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.teacher.ui.main.function.student.StudentStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import api.client.RetrofitClient;
import app.core.MainApplication;
import app.support.AppConstants;
import app.task.Router;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The class list of the reviews menu opens a class's children; as the roll menu (pageType 2) it opens the class's roll. */
@RunWith(RobolectricTestRunner.class)
public class BabyClassScreenTest {

    /**
     * The plain Activity serves only as a place to navigate from. Robolectric records the intent
     * it starts instead of opening it, so the screen is built from that intent by hand. The intent
     * the click starts is read back the same way, and is null if the click starts nothing.
     */
    private static Intent tapClass(int pageType, String name) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/yyt_teacher/function/BabyClassActivity").putString(AppConstants.extraTitleKey, "幼儿点评")
                .putInt("pageType", pageType).navigation(home);
        BabyClassActivity screen = Robolectric.buildActivity(BabyClassActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("幼儿点评", screen.titleTv.getText().toString());
        ScreenText.row(ScreenText.find(screen, name)).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aClassOpensItsChildrenOrItsRoll() {
        List<SchoolClassBean.DataBean> classes = new ArrayList<>();
        for (Object[] row : new Object[][]{{SchoolData.CLASS_ID, "向日葵班"}, {2002, "月亮班"}}) {
            SchoolClassBean.DataBean bean = new SchoolClassBean.DataBean();
            bean.setId((int) row[0]);
            bean.setClassName((String) row[1]);
            classes.add(bean);
        }
        MainApplication.Companion.requireInstance().getAppBean().setSchoolClassList(classes);

        // pageType 0 leads to BabyListActivity with the class under the extra classId. pageType 2
        // leads to StudentStatusActivity with the class under id, so each check reads its own key.
        Intent children = tapClass(0, "月亮班");
        assertEquals(BabyListActivity.class.getName(), children.getComponent().getClassName());
        assertEquals(2002, children.getIntExtra("classId", 0));
        Intent roll = tapClass(2, "向日葵班");
        assertEquals(StudentStatusActivity.class.getName(), roll.getComponent().getClassName());
        assertEquals(SchoolData.CLASS_ID, roll.getIntExtra("id", 0));
    }

    @Test
    public void withNoCachedClassesAPullToRefreshListsTheSchoolsClasses() {
        SchoolServer server = AppRunner.startServer();
        try {
            RetrofitClient.resetClient();
            SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
            MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
            // An empty cache leaves the screen nothing to show until refresh loads the school's
            // classes from the server.
            MainApplication.Companion.requireInstance().getAppBean().setSchoolClassList(new ArrayList<>());
            BabyClassActivity screen = Robolectric.buildActivity(BabyClassActivity.class).setup().get();
            screen.classList.refresh();
            AppRunner.awaitAnswer(() -> ScreenText.find(screen, "向日葵班") != null);
            assertNotNull(ScreenText.find(screen, "向日葵班"));
        } finally {
            // The finally block clears the server property, resets the client and stops the server
            // even when the wait or the assertion fails.
            System.clearProperty("xbkz.server");
            RetrofitClient.resetClient();
            server.stop();
        }
    }
}
