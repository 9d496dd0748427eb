package com.melbebex.www.jcprintersdk.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.test.core.app.ApplicationProvider;

import com.realtek.simpleconfiglib.SCLibrary;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * A Wi-Fi label printer is put on the school's network through the SDK's configDevice. The
 * SimpleConfig profile goes out, the printer in setup mode joins, and the LAN search (UDP 3289)
 * finds it by name among the printers answering there. The package is instrumented so that
 * Robolectric turns the SDK's System.loadLibrary of the vendor's native part into a no-op.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.melbebex.www.jcprintersdk.util")
public class ConfigureWiFiUtilTest {

    private static final String PRINTER = "B21-W 0A5678";

    private Application app;
    private DatagramSocket lan;
    private final ExecutorService phone = Executors.newSingleThreadExecutor();

    @Before
    public void joinSchoolWifi() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("School-Office");
        shadowOf(info).setBSSID("a4:12:42:0b:7c:01");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.0.2.2"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @After
    public void tearDown() {
        SCLibrary.devicesInRange.clear();
        if (lan != null) {
            lan.close();
        }
        phone.shutdownNow();
    }

    @Test
    public void printerTakesTheNetworkAndIsFoundByName() throws Exception {
        HashMap<String, Object> printer = new HashMap<>();
        printer.put("MAC", "e2:15:83:0a:56:78");
        SCLibrary.devicesInRange.add(printer);
        answerSearches("B21-W 0A1111", PRINTER);

        assertEquals(ConfigureWiFiUtil.CONFIGURATION_SUCCESS, configure("Sch00l-pass", "School-Office"));
        assertEquals("School-Office", printer.get("SSID"));
        assertEquals("Sch00l-pass", printer.get("Password"));
    }

    @Test
    public void noPrinterJoinsAndSetupTimesOut() throws Exception {
        assertEquals(ConfigureWiFiUtil.CONFIGURATION_TIMEOUT, configure("Sch00l-pass", "School-Office"));
        // The phone is on another Wi-Fi than the one the user named.
        assertEquals(ConfigureWiFiUtil.CONFIGURATION_DIFFERENT_NAME, configure("Sch00l-pass", "Staff-5G"));
    }

    /** Runs configDevice off the main thread, as an app must, while the main looper handles the library's messages. */
    private int configure(String password, String ssid) throws Exception {
        Future<Integer> result = phone.submit(() -> ConfigureWiFiUtil.getInstance().configDevice(app, password, ssid, PRINTER));
        for (int i = 0; i < 600 && !result.isDone(); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return result.get(1, TimeUnit.SECONDS);
    }

    /** Wi-Fi printers on the LAN: each answers the search broadcast with its IP, MAC and name. */
    private void answerSearches(String... names) throws IOException {
        lan = new DatagramSocket(null);
        lan.setReuseAddress(true);
        lan.bind(new InetSocketAddress(3289));
        Thread printers = new Thread(() -> {
            byte[] buf = new byte[64];
            try {
                while (true) {
                    DatagramPacket search = new DatagramPacket(buf, buf.length);
                    lan.receive(search);
                    if (buf[0] != 0x57 || buf[1] != 0x46 || buf[3] != 0x74) {
                        continue;
                    }
                    for (int i = 0; i < names.length; i++) {
                        byte[] f = deviceFrame(60 + i, names[i]);
                        lan.send(new DatagramPacket(f, f.length, search.getSocketAddress()));
                    }
                }
            } catch (IOException closed) {
                // the test is over
            }
        });
        printers.setDaemon(true);
        printers.start();
    }

    /** 57 46 18 len, IP, MAC, name, XOR of cmd..name, AA AA. */
    private static byte[] deviceFrame(int host, String name) {
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        int len = 10 + n.length;
        byte[] f = new byte[7 + len];
        byte[] head = {0x57, 0x46, 0x18, (byte) len, (byte) 192, 0, 2, (byte) host,
                (byte) 0xE2, 0x15, (byte) 0x83, 0x0A, 0x56, (byte) host};
        System.arraycopy(head, 0, f, 0, head.length);
        System.arraycopy(n, 0, f, 14, n.length);
        for (int i = 2; i < 4 + len; i++) {
            f[4 + len] ^= f[i];
        }
        f[5 + len] = (byte) 0xAA;
        f[6 + len] = (byte) 0xAA;
        return f;
    }
}
