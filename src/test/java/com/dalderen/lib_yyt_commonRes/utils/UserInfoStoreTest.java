/*
 * Parses a fixed login reply with the app's JSON helper, hands it to UserInfoStore with one of its
 * schools, then reads the result from the application's AppBean, the preferences, CommonUtils and
 * the login-state flow. The restart test swaps in an empty AppBean, as a new process would start
 * with, and checks that loadSchool rebuilds it from what selectSchool stored.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import static org.junit.Assert.assertEquals;

import com.dalderen.lib_yyt_commonRes.bean.AppBean;
import com.dalderen.lib_yyt_commonRes.bean.Student2;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.MainApplication;
import json.JsonUtilHolder;

/**
 * The login-state store: the user info the server sends after login fills the app's user and the
 * school chosen, and a restarted app gets them back.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoStoreTest {

    /**
     * Two schools of one company with ids 11 and 12, so each test can tell which one was chosen;
     * only the second has a schoolStyle.
     */
    private static final String USER_INFO = "{\"status\":200,\"data\":{"
            + "\"servicePhone\":\"400-100-2000\","
            + "\"userInfo\":{\"userId\":7,\"loginName\":\"王老师\",\"mobilePhone\":\"13800000001\",\"level\":\"4\",\"sex\":1},"
            + "\"schoolList\":[{\"schoolId\":11,\"schoolName\":\"一园\",\"companyId\":3},"
            + "{\"schoolId\":12,\"schoolName\":\"二园\",\"companyId\":3,\"schoolStyle\":2}],"
            + "\"companyList\":[{\"id\":3}]}}";

    @Test
    public void loginFillsTheUserAndTheChosenSchool() {
        UserInfoMsgBean bean = JsonUtilHolder.fromJson(USER_INFO, UserInfoMsgBean.class);
        // Index 1 chooses the school with id 12.
        UserInfoStore.selectSchool(bean, bean.getData().getSchoolList().get(1));

        AppBean appBean = MainApplication.getInstance().getAppBean();
        assertEquals(7, appBean.getUser_id());
        assertEquals("王老师", appBean.getLogin_name());
        assertEquals("4", appBean.getLEVEL());
        assertEquals(12, appBean.getSchoolId());
        assertEquals("二园", appBean.getSchoolName());
        assertEquals(3, appBean.getCompanyList().get(0).getId());
        // The chosen id is also kept in preferences under schoolId.
        assertEquals(12, SpUtils.getValue("schoolId", 0));
        assertEquals("400-100-2000", CommonUtils.INSTANCE.getServicePhone());
        // The flow exposes ids as strings, "7" and "12", while AppBean holds them as ints.
        assertEquals("7", UserInfoStore.INSTANCE.getLoginStateFlow().getValue().getUserId());
        assertEquals("12", UserInfoStore.INSTANCE.getLoginStateFlow().getValue().getCurrentSchool().getSchoolId());
    }

    @Test
    public void restartedAppGetsTheStoredUserBack() {
        UserInfoMsgBean bean = JsonUtilHolder.fromJson(USER_INFO, UserInfoMsgBean.class);
        UserInfoStore.selectSchool(bean, bean.getData().getSchoolList().get(0));
        // The student is stored separately; its id ends up in preferences under student_id.
        UserInfoStore.saveStudent(JsonUtilHolder.fromJson("{\"id\":\"s-5\"}", Student2.class));

        // A blank AppBean clears the in-memory user, so the values below can only come from
        // storage.
        MainApplication.getInstance().setAppBean(new AppBean());
        // Asking for 12 after 11 was selected shows loadSchool takes the requested school from the
        // stored list, not the last one selected.
        UserInfoStore.loadSchool(12);
        assertEquals(7, MainApplication.getInstance().getAppBean().getUser_id());
        assertEquals(12, MainApplication.getInstance().getAppBean().getSchoolId());
        assertEquals("s-5", SpUtils.getValue("student_id", ""));

        // a school the user doesn't have falls back to their first
        UserInfoStore.loadSchool(99);
        // 99 is not in the list, so the first stored school, 11, is used.
        assertEquals(11, MainApplication.getInstance().getAppBean().getSchoolId());
    }

    @Test
    public void nothingStoredNothingRestored() {
        UserInfoStore.loadSchool(12);
        // With no login saved, loadSchool leaves the school id at its default of 0.
        assertEquals(0, MainApplication.getInstance().getAppBean().getSchoolId());
    }
}
