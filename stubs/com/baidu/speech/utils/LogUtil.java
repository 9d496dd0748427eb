// Stand-in for the Baidu speech SDK (bdasr, vendor, not served): the SDK's own log level setting.
package com.baidu.speech.utils;

public class LogUtil {
    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
