/*
 * Exercises parent registration and binding through FamilyPresenter on a family server started
 * with no account. One test finds the child's school from an ID number, registers a phone, then
 * checks the second registration with the same phone is refused. Another shows that an unknown ID
 * number finds no school and creates no account. The third binds a new phone with an SMS code and
 * then, using the returned token, binds a second child by ID number. Callbacks store their
 * argument and raise answered; await resets it and runs the request.
 */
package family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;


import com.dalderen.family.bean.BabySchoolBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.bean.LoginBean;

import com.dalderen.app.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schoolserver.FamilyAccountEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Registering a parent with a child's ID number: the child's school, an account made once, binding by SMS code or as a logged-in parent. */
@RunWith(RobolectricTestRunner.class)
public class FamilyPresenterTest {

    /**
     * The child ID number used to find the school, register and bind; its school has exactly one
     * entry.
     */
    private static final String ID_NUMBER = "110101202107020022";

    private SchoolServer server;
    private boolean answered;
    private BabySchoolBean schools;
    private ResultBean registered;
    private String error;
    private LoginBean loggedIn;
    private ResultBean bound;

    private final FamilyView view = new FamilyView() {
        @Override
        public void showLoginError(String msg) {
            error = msg;
            answered = true;
        }

        @Override
        public void showSuccess(ResultBean mode) {
            registered = mode;
            answered = true;
        }

        @Override
        public void showCardError(String msg) {
            error = msg;
            answered = true;
        }

        // This callback and showUserInfo do not raise answered, so a request answered only through
        // them would keep await waiting until awaitAnswer gives up.
        @Override
        public void showUserInfoError(String msg) {
        }

        @Override
        public void showResult(ResultBean mode) {
            bound = mode;
            answered = true;
        }

        @Override
        public void showError(String msg) {
            error = msg;
            answered = true;
        }

        @Override
        public void showLogin(LoginBean mode) {
            loggedIn = mode;
            answered = true;
        }

        @Override
        public void showBabySchool(BabySchoolBean schoolBean) {
            schools = schoolBean;
            answered = true;
        }

        @Override
        public void showBabySchoolError(String msg) {
            error = msg;
            answered = true;
        }

        @Override
        public void showUserInfo(UserInfoMsgBean infoMsgBean) {
        }
    };

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(null);
    }

    @After
    public void stopServer() {
        AppRunner.stopFamilyServer(server);
    }

    /**
     * Only answered, registered and error are reset; schools, loggedIn and bound keep earlier
     * values, so each is read just after the request that sets it.
     */
    private void await(Runnable request) {
        answered = false;
        registered = null;
        error = null;
        request.run();
        AppRunner.awaitAnswer(() -> answered);
    }

    @Test
    public void theChildsSchoolIsFoundAndThePhoneRegistersOnce() throws Exception {
        FamilyPresenter presenter = new FamilyPresenter(view);

        await(() -> presenter.requestSchool(ID_NUMBER));
        assertEquals(1, schools.getData().size());
        int schoolId = schools.getData().get(0).getSchoolId();
        assertEquals("阳光幼儿园", schools.getData().get(0).getSchoolName());

        // The password is sent as SchoolData.md5 of the plain text, and the schoolId comes from
        // the lookup above.
        await(() -> presenter.requestUpdate("13900000007", SchoolData.md5("pass1234"), "王强", ID_NUMBER, schoolId));
        assertEquals(200, registered.getStatus());
        assertNotNull(server.data.accountByPhone("13900000007"));
        assertEquals("王强", server.data.accountByPhone("13900000007").name);

        // The same phone a second time: registered stays null from the reset in await and the
        // refusal comes as the error text.
        await(() -> presenter.requestUpdate("13900000007", SchoolData.md5("pass1234"), "王强", ID_NUMBER, schoolId));
        assertNull(registered);
        assertEquals("该手机号已注册", error);
    }

    @Test
    public void anUnknownIdNumberFindsNoSchoolAndRegistersNobody() throws Exception {
        FamilyPresenter presenter = new FamilyPresenter(view);

        await(() -> presenter.requestSchool("110101200001010000"));
        assertEquals(0, schools.getData().size());

        await(() -> presenter.requestUpdate("13900000008", SchoolData.md5("pass1234"), "王强", "110101200001010000", SchoolData.SCHOOL_ID));
        assertEquals("未找到该幼儿", error);
        assertNull(server.data.accountByPhone("13900000008"));
    }

    @Test
    public void aNewPhoneBindsWithTheSmsCodeAndALoggedInParentBindsByIdNumber() throws Exception {
        FamilyPresenter presenter = new FamilyPresenter(view);
        String code = server.data.sendSmsCode("13900000006");
        // Picks a code that surely differs from the real one: "111111" if the sent code is
        // "000000", otherwise "000000".
        String wrong = code.equals("000000") ? "111111" : "000000";

        await(() -> presenter.requestBind("13900000006", wrong, ID_NUMBER, SchoolData.SCHOOL_ID));
        assertEquals("验证码错误", error);
        assertNull(server.data.accountByPhone("13900000006"));

        await(() -> presenter.requestBind("13900000006", code, ID_NUMBER, SchoolData.SCHOOL_ID));
        assertEquals(server.data.accountByPhone("13900000006").userId, loggedIn.getData().getUserId());

        // Stores the new parent's token so the following requestLogin runs as that parent.
        SpUtils.putValue("token", loggedIn.getData().getToken());
        await(() -> presenter.requestLogin("110101202003150011", SchoolData.SCHOOL_ID));
        assertEquals(200, bound.getStatus());
        // Two relations are expected for the new user, one from the SMS bind with ID_NUMBER and
        // one from the logged-in bind with the second ID number.
        assertEquals(2, FamilyAccountEndpoints.current.relations.stream()
                .filter(r -> r.bindingUser == loggedIn.getData().getUserId()).count());
    }
}
