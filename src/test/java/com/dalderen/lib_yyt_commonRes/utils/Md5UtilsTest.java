package com.dalderen.lib_yyt_commonRes.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Passwords are sent as the lower-case hex MD5 of their UTF-8 bytes. */
public class Md5UtilsTest {

    @Test
    public void passwordDigest() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Utils.md5("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.md5(null));
        assertEquals(Md5Utils.md5("密码Ab1"), Md5Utils.md5("密码Ab1"));
        assertEquals(32, Md5Utils.md5("密码Ab1").length());
    }
}
