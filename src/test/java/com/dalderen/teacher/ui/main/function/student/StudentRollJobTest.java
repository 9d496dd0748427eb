/*
 * Runs the teacher's class list, a class's children and a child's record screens under Robolectric
 * against a local school server. Before each test the server starts, a teacher token is saved, and
 * the application's class list is set to two classes: SchoolData.CLASS_ID as 向日葵班 and class 2999
 * as 空班. After each test the class list is emptied and the server stops. rows lays a list out on a
 * fixed frame and keeps only the children between its first and last, and openClass taps one class
 * row, builds the screen that tap asked for and waits for its adapter.
 */
package com.dalderen.teacher.ui.main.function.student;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.bean.TeacherBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiManager;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The teacher's classes, a class's children and a child's roll record opened; a class without children shows none. */
@RunWith(RobolectricTestRunner.class)
public class StudentRollJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        // The service field is emptied here and again in stopServer, so no test begins with the
        // one an earlier test left behind.
        ApiManager.openApiService = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        List<TeacherBean.DataBean.UserClassBean> classes = new ArrayList<>();
        // Only SchoolData.CLASS_ID gets the name 向日葵班; 2999 becomes 空班, the class the test expects
        // to show no children.
        for (int id : new int[]{SchoolData.CLASS_ID, 2999}) {
            TeacherBean.DataBean.UserClassBean bean = new TeacherBean.DataBean.UserClassBean();
            bean.setClassId(id);
            bean.setClassName(id == SchoolData.CLASS_ID ? "向日葵班" : "空班");
            classes.add(bean);
        }
        MainApplication.Companion.getInstance().getAppBean().setUserClass(classes);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiManager.openApiService = null;
        // An empty class list, so later tests do not see these two classes.
        MainApplication.Companion.getInstance().getAppBean().setUserClass(new ArrayList<>());
        server.stop();
    }

    /** The screen's rows under XRecyclerView's refresh header. */
    private static List<View> rows(RecyclerView list) {
        // measure(0, 0) passes an unspecified spec; the layout at 1080x1920 then binds the rows
        // that fit. With a header, two class rows and a last child, getChildCount is 4 and i runs
        // over 1 and 2.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 1; i < list.getChildCount() - 1; i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private StudentStatusActivity openClass(StudentClassActivity classes, int row) {
        rows(classes.rectView).get(row).performClick();
        // Robolectric records the started intent without launching it, so the screen is built by
        // hand from that intent to keep its extras.
        Intent opened = shadowOf(classes).getNextStartedActivity();
        StudentStatusActivity children = Robolectric.buildActivity(StudentStatusActivity.class, opened).setup().get();
        AppRunner.awaitAnswer(() -> children.rectView.getAdapter() != null);
        return children;
    }

    @Test
    public void aClassOpensOnItsChildrenAndAChildOnItsRecord() {
        StudentClassActivity classes = Robolectric.buildActivity(StudentClassActivity.class).setup().get();
        List<View> classRows = rows(classes.rectView);
        assertEquals("向日葵班", text(classRows.get(0), R.id.class_name));
        assertEquals("空班", text(classRows.get(1), R.id.class_name));

        StudentStatusActivity children = openClass(classes, 0);
        List<View> childRows = rows(children.rectView);
        assertEquals(2, childRows.size());
        assertEquals("王小雨", text(childRows.get(0), R.id.item_name));
        childRows.get(0).performClick();
        Intent record = shadowOf(children).getNextStartedActivity();
        assertEquals(StudentStatusInfoActivity.class.getName(), record.getComponent().getClassName());
        // 5001 is the id the record intent carries for 王小雨, the first child row.
        assertEquals(5001, record.getIntExtra("id", 0));

        // A class with no children: the list stays empty.
        StudentStatusActivity none = openClass(classes, 1);
        // Class 2999 leaves nothing between the header and the last child, so rows returns an
        // empty list.
        assertEquals(0, rows(none.rectView).size());
    }
}
