/*
 * Loads a teacher's details through TeacherLinkmanPresenter from a family-side server that
 * AppRunner starts for the parent account and stops after each test. Success reaches
 * showTeacherDetail and failure reaches showToast, each setting answered. load clears the detail,
 * the toast and the flag, calls the presenter, and hands the flag to AppRunner.awaitAnswer to wait
 * on. The test checks the class teacher's name, class and phone, then that an unknown id yields a
 * toast and no detail.
 */
package teacherlinkman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.dalderen.family.bean.TeacherDetil;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

import com.dalderen.app.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** A teacher of the parent's contacts: the detail by employee id; an unknown id is told. */
@RunWith(RobolectricTestRunner.class)
public class TeacherLinkmanPresenterTest {

    private SchoolServer server;
    private TeacherDetil detail;
    private String toast;
    private boolean answered;

    private final TeacherLinkmanView view = new TeacherLinkmanView() {
        @Override
        public void errorToken(BaseView baseView) {
        }

        @Override
        public void showTeacherDetail(TeacherDetil teacherDetil) {
            detail = teacherDetil;
            answered = true;
        }

        @Override
        public void showToast(String msg) {
            toast = msg;
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    /**
     * All three fields are cleared first, so after the second call assertNull(detail) holds only
     * if that call returned no detail, not because of the first call.
     */
    private void load(String empId) {
        answered = false;
        detail = null;
        toast = null;
        new TeacherLinkmanPresenter(view).getTeacherDetail(empId);
        AppRunner.awaitAnswer(() -> answered);
    }

    @Test
    public void theClassTeacherIsShownAndAnUnknownIdIsTold() throws Exception {
        // The employee id passed is the teacher's user id turned into a string.
        load(String.valueOf(SchoolData.TEACHER_ID));
        assertEquals("李明", detail.getData().getEmpName());
        assertEquals("向日葵班", detail.getData().getClassName());
        assertEquals("13800000001", detail.getData().getMobilePhone());

        // An id the server does not know answers through showToast with the server's message,
        // leaving detail null.
        load("9999");
        assertNull(detail);
        assertEquals("老师不存在", toast);
    }
}
