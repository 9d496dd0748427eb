/*
 * Static helpers that read the device's network and location state and switch radios on, through
 * Android system services and java.net interface enumeration. Methods that take a Context or
 * Application ask for the connectivity, Wi-Fi or location service and mostly return null or false
 * when it is missing, while isWifiEnable and isWifi5G do not check for it. The two address methods
 * walk the network interfaces in enumeration order and return the first match, so their answer
 * depends on that order. No state is kept between calls.
 */
package com.melbebex.www.jcprintersdk.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Objects;

public class WifiSupport {

    /**
     * Returns the active network info of the specified context, or null.
     */
    public static NetworkInfo getActiveNetwork(Context context) {
        // A null context and a missing service both give null, as does a device with no active
        // network.
        if (context == null) {
            return null;
        }

        final ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connManager == null) {
            return null;
        }

        return connManager.getActiveNetworkInfo();
    }

    /**
     * Finds the broadcast addresses and uses the first one it finds…
     *
     * @return the first broadcast address of a non-loopback interface, or null
     * @throws SocketException if the network interfaces cannot be listed
     */
    public static String getBroadcast() throws SocketException {
        // Sets a JVM-wide property that stays for the rest of the process, before the interfaces
        // are listed.
        System.setProperty("java.net.preferIPv4Stack", "true");
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

        while (interfaces.hasMoreElements()) {
            NetworkInterface networkInterface = interfaces.nextElement();

            if (networkInterface.isLoopback()) {
                continue;
            }
            // Only IPv4 interface addresses carry a broadcast address; IPv6 entries return null
            // and are skipped.
            for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                InetAddress broadcast = interfaceAddress.getBroadcast();
                if (broadcast == null) {
                    continue;
                }
                return interfaceAddress.getBroadcast().toString().substring(1);
            }
        }
        return null;
    }

    /**
     * 获取ip地址
     */
    public static String getIpAddressString() {
        try {
            // Unlike getBroadcast, whole interfaces are not skipped here; loopback is filtered per
            // address instead.
            Enumeration enNetI = NetworkInterface.getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = (NetworkInterface) enNetI.nextElement();

                Enumeration<InetAddress> inetAddresses = netI.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Also returned when listing the interfaces fails, so a caller cannot tell an error from a
        // device with no IPv4 address.
        return "0.0.0.0";
    }

    public static boolean isGpsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Either provider counts, so location that is on through the network provider alone still
        // gives true.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return gps || network;
    }

    /**
     * 查看wifi 是否开启
     */
    public static boolean isOpenWifi(Application mApplication) {
        WifiManager wifiManager = (WifiManager) mApplication.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return false;
        }
        return wifiManager.isWifiEnabled();
    }

    /**
     * 判断当前的Wifi在哪一个频率范围
     */
    public static boolean isWifi5G(Context context) {
        boolean is5G = false;
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiMgr.getConnectionInfo();
        int wifi = info.getFrequency();
        // The frequency is in MHz and both bounds are exclusive: 5180 gives true, 2412 gives
        // false, and exactly 5900 gives false.
        if (wifi > 4900 && wifi < 5900) {
            is5G = true;
        }
        return is5G;
    }

    public static boolean isWifiEnable(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Throws NullPointerException when no Wi-Fi service is available, where isOpenWifi returns
        // false instead.
        return Objects.requireNonNull(wifiManager).isWifiEnabled();
    }

    public static void openGps(Context context) {
        Intent gpsIntent = new Intent();
        // Opens the system location settings screen, where the user has to turn location on.
        gpsIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(gpsIntent);
    }

    /**
     * 打开wifi
     */
    public static void openWifi(Context mApplication) {
        WifiManager wifiManager = (WifiManager) mApplication.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return;
        }
        // Asks to enable Wi-Fi only when it is currently off; the boolean returned by
        // setWifiEnabled is not passed back to the caller.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }
}
