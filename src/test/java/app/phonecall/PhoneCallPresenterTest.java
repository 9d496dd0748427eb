/*
 * Loads phone contacts through PhoneCallPresenter against a local school server, signed in as the
 * teacher: a class's staff and a student's parents. The stub view stores each reply and raises
 * answered, and await lowers it again, so every presenter call is followed by exactly one await.
 */
package app.phonecall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.bean.ParentPhoneBean;
import com.dalderen.qltbus.bean.TeacherPhoneBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.client.RetrofitClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Calling from the bus (CallPhoneActivity): a class's teacher and bus driver, a child's parent. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCallPresenterTest {

    private SchoolServer server;
    private TeacherPhoneBean staff;
    private ParentPhoneBean parents;
    private String error;
    /**
     * Shared by all three callbacks; await clears it after each reply.
     */
    private boolean answered;

    private final PhoneCallView view = new PhoneCallView() {
        @Override
        public void showParentPhone(ParentPhoneBean bean) {
            parents = bean;
            answered = true;
        }

        @Override
        public void showTeacherPhone(TeacherPhoneBean bean) {
            staff = bean;
            answered = true;
        }

        @Override
        public void showError(String body) {
            error = body;
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        // The client is reset after the address is set, so it is built again for this server.
        RetrofitClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        RetrofitClient.resetClient();
        server.stop();
    }

    /**
     * Up to 200 rounds of 20 ms, about 4 seconds; answered is cleared even on timeout.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        answered = false;
    }

    @Test
    public void theClassStaffWithTheDriverAndAChildsParent() throws Exception {
        PhoneCallPresenter presenter = new PhoneCallPresenter(view);
        presenter.loadTeacherPhone(SchoolData.CLASS_ID);
        await();
        // Two staff for the class: the first is checked by name, the second by phone.
        assertEquals(2, staff.getData().size());
        assertEquals("李明", staff.getData().get(0).getEmplName());
        assertEquals("13700000003", staff.getData().get(1).getPhone());

        // Student 5002's first parent comes with a phone and a relation name.
        presenter.loadParentPhone(5002);
        await();
        assertEquals("13900000002", parents.getData().get(0).getPhone());
        assertEquals("妈妈", parents.getData().get(0).getTypeName());

        // An unknown student id goes to showError with the server's message.
        presenter.loadParentPhone(777);
        await();
        assertEquals("学生不存在", error);
    }
}
