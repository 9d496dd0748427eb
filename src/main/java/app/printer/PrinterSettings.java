/*
 * Reads library flags from string resources: isDebugMode hands the DEBUG_MODE string, null when
 * unavailable, to LenientBoolean.parseFlag with false as default.
 */
package app.printer;

import app.res.Resources2;
import app.util.LenientBoolean;

/**
 * 打印库设置
 */
public final class PrinterSettings {

    private PrinterSettings() {
    }

    public static boolean isDebugMode() {
        return LenientBoolean.parseFlag(Resources2.getString(ConfigKeys.DEBUG_MODE), false);
    }
}
