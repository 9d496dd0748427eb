/*
 * Parses server answers into ResultBean with a plain Gson. A success keeps status, msg and data,
 * where an object payload becomes a Map whose numbers are doubles, so id 7 reads back as 7.0. An
 * error answer keeps status 500 with null data, or code 20011 with status left at 0 when the
 * answer has no status field.
 */
package com.dalderen.lib_yyt_commonRes.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.Map;

public class ResultBeanTest {

    private final Gson gson = new Gson();

    @Test
    public void successAnswerKeepsStatusMessageAndData() {
        ResultBean bean = gson.fromJson("{\"status\":200,\"msg\":\"ok\",\"data\":{\"id\":7}}", ResultBean.class);

        assertEquals(200, bean.getStatus());
        assertEquals("ok", bean.getMsg());
        assertTrue(bean.getData() instanceof Map);
        assertEquals(7.0, ((Map<?, ?>) bean.getData()).get("id"));
    }

    @Test
    public void errorAnswersCarryTheirStatusOrCode() {
        ResultBean serverError = gson.fromJson("{\"status\":500,\"msg\":\"server busy\"}", ResultBean.class);
        ResultBean tokenRefused = gson.fromJson("{\"code\":20011,\"msg\":\"login again\"}", ResultBean.class);

        assertEquals(500, serverError.getStatus());
        assertEquals("server busy", serverError.getMsg());
        assertNull(serverError.getData());
        assertEquals(20011, tokenRefused.getCode());
        assertEquals(0, tokenRefused.getStatus());
    }
}
