/*
 * Robolectric tests of BabyHarmActivity's injury list against a SchoolServer started through
 * AppRunner. startServer sets ApiManager.openApiService to null and stores a teacher's token and
 * the school id; stopServer clears the property and the service again before stopping the server.
 * The test builds the screen's intent by hand, waits for two reports, and lays the list out to
 * read and click its first row. It then asks the presenter for a further page and checks the
 * no-more-data toast through toastText.
 */
package com.dalderen.teacher.ui.main.function.schoolSafety.babyHarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import app.api.ApiManager;
import app.core.MainApplication;
import app.support.AppConstants;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The school's child-injury reports listed newest first; a report opens on its child; no further page. */
@RunWith(RobolectricTestRunner.class)
public class BabyHarmJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiManager.openApiService = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        MainApplication.Companion.getInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiManager.openApiService = null;
        server.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The latest toast's text (ToastUtils shows it in a view of its own). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        View view = toast.getView();
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        TextView text = view.findViewById(android.R.id.message);
        return text.getText().toString();
    }

    @Test
    public void injuriesAreListedAndOneOpensOnItsChild() {
        // The intent MenuNavigator builds for /yyt_teacher/function/BabyHarmActivity (the route table is not built yet).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabyHarmActivity.class)
                .putExtra(AppConstants.extraTitleKey, "儿童伤害");
        BabyHarmActivity list = Robolectric.buildActivity(BabyHarmActivity.class, intent).setup().get();
        AppRunner.awaitAnswer(() -> list.dataList != null && list.dataList.size() == 2);
        assertEquals("儿童伤害", list.titleTv.getText().toString());

        // Measuring and laying the RecyclerView out at 1080 by 1920 gives it row views that
        // getChildAt can reach.
        list.rectView.measure(0, 0);
        list.rectView.layout(0, 0, 1080, 1920);
        View first = list.rectView.getChildAt(1);   // under the refresh header
        assertEquals("王小乐", text(first, R.id.baby_name));
        assertEquals("碰伤", text(first, R.id.harm_type));
        assertEquals("2026-12-12 15:05:00", text(first, R.id.harm_create_time));
        first.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(BabyHarmDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The first report opens its details page with id 2 and type 1.
        assertEquals(2, opened.getIntExtra("id", 0));
        assertEquals(1, opened.getIntExtra("type", 0));

        // Only one page of reports: loading more keeps the two and says there is no more.
        int toasts = ShadowToast.shownToastCount();
        // page is set to 2 and the presenter is called directly. The server has no reports for
        // that page, so the test waits for a new toast and then checks that the two rows are kept.
        list.page = 2;
        list.presenter.getHarmList(SchoolData.SCHOOL_ID, 1, 2);
        AppRunner.awaitAnswer(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(list.getString(R.string.list_NoMoreData), toastText());
        assertEquals(2, list.dataList.size());
    }
}
