/*
 * Holds the resource ids under which the printer library's settings are stored as strings; callers
 * read the value through Resources2.getString, as PrinterSettings does for DEBUG_MODE.
 */
package app.printer;

import com.quavenix.xbkz.R;

/**
 * 打印库的配置项：各项为字符串资源，值在 res/values/label_printer.xml
 */
public final class ConfigKeys {

    /** 调试模式：本地认识的设备名称不经名称规则即可连接 */
    public static final int DEBUG_MODE = R.string.printer_debug_mode;
    /** 连接意外断开后，应用回到前台时重连 */
    public static final int RECONNECT_ON_LOSS = R.string.printer_reconnect_on_loss;
    /** 双模（经典与低功耗）设备的地址前缀 */
    public static final int DUAL_ADDRESS_PREFIX = R.string.printer_dual_address_prefix;
    /** 允许压缩点阵数据 */
    public static final int COMPRESSION = R.string.printer_compression;
    /** 本地认识的设备名称，以逗号或空白分隔 */
    public static final int KNOWN_NAMES = R.string.printer_known_names;
    /** 允许的设备名称前缀，空为全部允许 */
    public static final int NAME_FILTERS = R.string.printer_name_filters;

    /**
     * Holds static constants only, so it is never instantiated.
     */
    private ConfigKeys() {
    }
}
