package com.melbebex.www.jcprintersdk.util;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 配网（SimpleConfig）过程状态：当前要配置的 WiFi 与已应答的设备
 */
public class SCCtlOps {

    /** 手机当前连接的 WiFi 名称、BSSID 与要下发给打印机的密码 */
    public static String ConnectedSSID;
    public static String ConnectedBSSID;
    public static String ConnectedPasswd;

    /** 最近一次发现应答是否来自一台新设备 */
    public static boolean DiscoveredNew = false;

    private static final Set<String> sDiscoveredDevices = new LinkedHashSet<>();

    private SCCtlOps() {
    }

    /**
     * 处理设备的发现应答：应答前 6 个字节为设备 MAC，此前未应答过的设备记为新设备
     */
    public static synchronized void handle_discover_ack(byte[] packet) {
        if (packet == null || packet.length < 6) {
            DiscoveredNew = false;
            return;
        }
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                mac.append(':');
            }
            mac.append(ByteUtil.toHex(packet[i]));
        }
        DiscoveredNew = sDiscoveredDevices.add(mac.toString());
    }

    /**
     * 新一轮配网开始前清除上一轮的发现结果
     */
    public static synchronized void exceptionAction() {
        sDiscoveredDevices.clear();
        DiscoveredNew = false;
    }
}
