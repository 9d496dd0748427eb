/*
 * Runs on a pool thread, blocking on the socket held in the shared PrinterSearchUdpConfig and
 * scanning each received buffer for search reply frames: 0x57 0x46, a type byte 0x18, a length
 * byte, the payload, a check byte and two 0xAA bytes. Each valid frame becomes a PrinterDevice
 * added to the caller's list unless its IP is already present. The loop ends when the config's
 * receive flag is cleared.
 */
package com.melbebex.www.jcprintersdk.search;

import com.melbebex.www.jcprintersdk.bean.PrinterDevice;
import com.melbebex.www.jcprintersdk.data.DataCheckWiFi;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.ArrayList;

/**
 * 功能描述：接收UDP消息线程
 */

public class ReceiveUdpRunnable implements Runnable {


    /**
     * Shared with SendUdpRunnable, which owns the socket and the flags that end this loop.
     */
    private PrinterSearchUdpConfig mPrinterSearchUdpConfig;
    private ArrayList<PrinterDevice> printerDeviceArrayList;

    /**
     * Constructor
     */
    public ReceiveUdpRunnable(PrinterSearchUdpConfig mPrinterSearchUdpConfig,
                       ArrayList<PrinterDevice> printerDeviceArrayList) {
        this.mPrinterSearchUdpConfig = mPrinterSearchUdpConfig;
        this.printerDeviceArrayList = printerDeviceArrayList;
    }

    /**
     * Converting bytes to hexadecimal
     */
    private static String byteToHex(byte b) {
        // Masking with 0xFF drops sign extension, so byte -86 gives "aa" rather than "ffffffaa";
        // single digits such as 0x0A are padded to "0a".
        String s = Integer.toHexString(b & 0xFF);
        if (s.length() < 2)
            s = "0" + s;
        return s;
    }


    /**
     * @param data      original data
     * @param dataLen   original data length
     * @param startFlag start flag position
     * @param frameLen  frame length
     */
    private void getDeviceInfo(byte[] data, int dataLen, int startFlag,
                               int frameLen) {
        if (data[startFlag + 2] == 0x18) {
            // Besides type 0x18, the byte after the payload, at startFlag + 4 + length, must equal
            // the check value DataCheckWiFi derives for the frame.
            if (data[startFlag + 4 + ByteUtil.byte2int(data[startFlag + 3])] == DataCheckWiFi
                    .getCheckData(data, startFlag)) {
                if (ByteUtil.byte2int(data[startFlag + 3]) + startFlag + 4 < dataLen) {
                    PrinterDevice device = getDeviceInfo(data, startFlag,
                            frameLen);
                    // The sender repeats its broadcast, so one printer may reply several times;
                    // repeats are dropped by IP.
                    for (PrinterDevice printerDevice : printerDeviceArrayList) {
                        if (device.getDeviceIp().equals(printerDevice.getDeviceIp())) {
                            return;
                        }
                    }
                    printerDeviceArrayList.add(device);
                }
            }
        }
    }


    /**
     * Get the device information
     *
     * @param data      device UDP returns the original data
     * @param startFlag start flag position
     * @param frameLen  frame length
     * @return printer equipment
     */
    private PrinterDevice getDeviceInfo(byte[] data, int startFlag, int frameLen) {
        PrinterDevice device = new PrinterDevice();
        StringBuilder builder = new StringBuilder();
        // frameLen is i + 7 + length, so 11 for a frame at offset 0 means a 4-byte payload holding
        // only the IP. Fields are read at fixed offsets from 4, not from startFlag.
        if (frameLen == 11) {
            // Short frame: IP address only
            builder.append(ByteUtil.byte2int(data[4]));
            builder.append(".");
            builder.append(ByteUtil.byte2int(data[5]));
            builder.append(".");
            builder.append(ByteUtil.byte2int(data[6]));
            builder.append(".");
            builder.append(ByteUtil.byte2int(data[7]));
            device.setDeviceIp(builder.toString());
            device.setDeviceName("");
            device.setDeviceAddress("");
            return device;
        } else {
            builder.append(ByteUtil.byte2int(data[4]));
            builder.append(".");
            builder.append(ByteUtil.byte2int(data[5]));
            builder.append(".");
            builder.append(ByteUtil.byte2int(data[6]));
            builder.append(".");
            builder.append(ByteUtil.byte2int(data[7]));
            device.setDeviceIp(builder.toString());
            builder.delete(0, builder.length());
            builder.append(byteToHex(data[8]));
            builder.append(":");
            builder.append(byteToHex(data[9]));
            builder.append(":");
            builder.append(byteToHex(data[10]));
            builder.append(":");
            builder.append(byteToHex(data[11]));
            builder.append(":");
            builder.append(byteToHex(data[12]));
            builder.append(":");
            builder.append(byteToHex(data[13]));
            device.setDeviceAddress(builder.toString());
            // The name starts at byte 14 and spans the payload length minus the 10 IP and address
            // bytes, clamped to the buffer and to zero: a length byte of 20 gives bytes 14 to 23.
            int nameLen = Math.min(ByteUtil.byte2int(data[startFlag + 3]) - 10, data.length - 14);
            byte[] name = new byte[Math.max(nameLen, 0)];
            System.arraycopy(data, 14, name, 0, name.length);
            String dd = new String(name);
            device.setDeviceName(dd);
        }
        return device;
    }

    @Override
    public void run() {
        if (mPrinterSearchUdpConfig.getSendDs() == null ||
                mPrinterSearchUdpConfig.getSendDs().isClosed()) {
            return;
        }
        while (mPrinterSearchUdpConfig.isReceviceUdp()) {
            byte[] datas;
            try {
                DatagramSocket getDs = mPrinterSearchUdpConfig.getSendDs();
                if (getDs == null) {
                    mPrinterSearchUdpConfig.setReceviceUdp(false);
                    return;
                }
                // Blocks until a packet arrives; closing the socket makes it throw, and the loop
                // exits once the receive flag is false.
                mPrinterSearchUdpConfig.getSendDs().receive(
                        mPrinterSearchUdpConfig.getReceiveDp());
                if (mPrinterSearchUdpConfig.getReceiveDp().getAddress() != null) {
                    if (mPrinterSearchUdpConfig.getReceiveDp().getAddress()
                            .getAddress() != null) {
                        datas = mPrinterSearchUdpConfig.getReceiveDp()
                                .getData();
                        int datasLen = datas.length;
                        for (int i = 0; i < datasLen; i++) {
                            // size is the index just past a frame starting at i, adding 7 bytes of
                            // header, check and trailer to the payload length: i = 0 with length
                            // 20 gives 27, so bytes 25 and 26 must be 0xAA.
                            int size = i + 7;
                            if (i + 3 >= datasLen) {
                                continue;
                            }
                            size += ByteUtil.byte2int(datas[i + 3]);
                            // A candidate that would run past the buffer ends the scan of this
                            // packet.
                            if (size > datasLen) {
                                break;
                            }
                            // 70 is 0x46 and -86 is 0xAA as signed bytes.
                            if (0x57 == datas[i] && 70 == datas[i + 1]
                                    && -86 == datas[size - 2] && -86 == datas[size - 1]) {
                                getDeviceInfo(datas, datasLen, i, size);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
