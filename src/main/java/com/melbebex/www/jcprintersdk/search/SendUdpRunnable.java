/*
 * Drives one timed printer search: opens a UDP socket, builds a PrinterSearchUdpConfig aimed at
 * the Wi-Fi broadcast address and starts a ReceiveUdpRunnable on the shared single-thread pool. It
 * then repeats the search packet every timeout / 10 milliseconds until the slept time reaches
 * timeout. After the last round, or when setStop is called from elsewhere, both flags in the
 * config are cleared and the socket is closed, which also ends the receiver.
 */
package com.melbebex.www.jcprintersdk.search;

import android.text.TextUtils;

import com.melbebex.www.jcprintersdk.bean.PrinterDevice;
import com.melbebex.www.jcprintersdk.util.ThreadUtil;
import com.melbebex.www.jcprintersdk.util.WifiSupport;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;

/**
 * 功能描述：发送UDP搜索
 */

public class SendUdpRunnable implements Runnable {
    /**
     * Kept so setStop can close the socket this runnable created.
     */
    private DatagramSocket sendDs = null;
    private PrinterSearchUdpConfig printerSearchUdpConfig;
    private int timeout;
    private ArrayList<PrinterDevice> deviceSet;

    /**
     * Non-null only once the receiver has been started; setStop uses it to decide whether to clear
     * the receive flag.
     */
    private ReceiveUdpRunnable receiveUdpRunnable;

    private SendUdpRunnable() {
    }

    /**
     * 构造函数
     * Constructor
     *
     * @param timeout   搜索打印机时间 Search printer beating
     * @param deviceSet 返回的打印机集合 Returned printer collection
     */
    public SendUdpRunnable(int timeout, ArrayList<PrinterDevice> deviceSet) {
        this.timeout = timeout;
        this.deviceSet = deviceSet;
    }

    @Override
    public void run() {
        try {
            sendDs = new DatagramSocket();

            String broad = WifiSupport.getBroadcast();
            // Without a broadcast address the search ends before any receiver starts.
            if (broad == null || TextUtils.isEmpty(broad)) {
                return;
            }
            InetAddress broadcastAddress = InetAddress
                    .getByName(broad);
            printerSearchUdpConfig = new PrinterSearchUdpConfig(sendDs,
                    broadcastAddress);
            if (!printerSearchUdpConfig.getSendDs().isClosed()) {
                //打开发送UDP线程状态 Turn on sending UDP thread status
                printerSearchUdpConfig.setSendUdping(true);
                receiveUdpRunnable = new ReceiveUdpRunnable(printerSearchUdpConfig, deviceSet);
                //打开接收UDP线程状态 Turn on receive UDP thread status
                printerSearchUdpConfig.setReceviceUdp(true);
                ThreadUtil.getSingleThreadPool().execute(receiveUdpRunnable);
            }
            int sleepTimes = 0;
            while (printerSearchUdpConfig.isSendUdping()) {
                if (printerSearchUdpConfig.getSendDs() != null
                        && !printerSearchUdpConfig.getSendDs().isClosed())
                    printerSearchUdpConfig.getSendDs().send(
                            printerSearchUdpConfig.getSendDp());
                // With timeout 3000 each sleep is 300 ms, and sleepTimes reaches 3000 after the
                // tenth send, ending the search.
                Thread.sleep(timeout / 10);
                sleepTimes = sleepTimes + timeout / 10;
                if (sleepTimes >= timeout) {
                    printerSearchUdpConfig.setSendUdping(false);
                    //发送完毕关闭线程 Close thread
                    setStop();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (printerSearchUdpConfig != null
                    && printerSearchUdpConfig.getSendDs() != null) {
                // Closing here makes the receiver's blocked receive throw, and nulling the socket
                // makes its next loop pass stop.
                printerSearchUdpConfig.getSendDs().disconnect();
                printerSearchUdpConfig.getSendDs().close();
                printerSearchUdpConfig.setNullSendDs();
            }
        }
    }

    /**
     * Shut down any threads in progress
     */
    public void setStop() {
        if (receiveUdpRunnable != null) {
            printerSearchUdpConfig.setReceviceUdp(false);
        }
        if (printerSearchUdpConfig != null) {
            printerSearchUdpConfig.setSendUdping(false);
        }
        try {
            // Waits 500 ms before closing; the socket is only closed here if connected, which run
            // never does, so otherwise closing falls to the finally block in run.
            Thread.sleep(500L);
            if (sendDs != null && sendDs.isConnected()) {
                sendDs.disconnect();
                sendDs.close();
                sendDs = null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
