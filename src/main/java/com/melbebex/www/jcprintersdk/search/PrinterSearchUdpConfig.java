package com.melbebex.www.jcprintersdk.search;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.data.InstructionSetWiFi;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * 功能描述：UDP搜索配置封装类
 */

/**
 * UDP发送参数配置类
 * UDP sends parameter configuration class
 */
public class PrinterSearchUdpConfig {
    private InetAddress mInetAddress;

    private volatile boolean sendUdping;

    private volatile boolean receviceUdp;

    private DatagramPacket receiveDp;

    private DatagramSocket sendDs = null;

    private DatagramPacket sendDp;

    private PrinterSearchUdpConfig() {
    }

    /**
     * Get the InetAddress for broadcasting
     */
    public InetAddress getInetAddress() {
        return mInetAddress;
    }

    /**
     * Get the received message of UDP
     */
    public DatagramPacket getReceiveDp() {
        return receiveDp;
    }

    /**
     * Get the message data of udp to be sent
     */
    public DatagramPacket getSendDp() {
        return sendDp;
    }

    /**
     * Get UDPjaveSocket
     */
    public DatagramSocket getSendDs() {
        return sendDs;
    }

    /**
     * Get the status of receiving UDP threads
     */
    public boolean isReceviceUdp() {
        return receviceUdp;
    }

    /**
     * Get the status of sending UDP threads
     */
    public boolean isSendUdping() {
        return sendUdping;
    }

    /**
     * Reset UDPjaveSocket object
     */
    public void setNullSendDs() {
        this.sendDs = null;
    }

    /**
     * Set the status of receiving UDP threads
     */
    public void setReceviceUdp(boolean receviceUdp) {
        this.receviceUdp = receviceUdp;
    }

    /**
     * Set the status of sending UDP threads
     */
    public void setSendUdping(boolean sendUdping) {
        this.sendUdping = sendUdping;
    }

    /**
     * Constructor
     *
     * @param sendDs         send the UDP object
     * @param InetAddress    InetAddress for broadcast
     */
    public PrinterSearchUdpConfig(DatagramSocket sendDs, InetAddress InetAddress) {
        this.sendDs = sendDs;
        this.mInetAddress = InetAddress;
        // Set the status of sending UDP threads
        setSendUdping(true);
        // Buffer for received UDP replies
        byte[] receBuf = new byte[50];
        byte[] datas = InstructionSetWiFi.insertIpData(Constant.SEARCH_PRINTER_DEVICE,
                (InstructionSetWiFi.getInstance().setIpEnd()));
        this.sendDp = new DatagramPacket(datas, datas.length, mInetAddress,
                3289);
        this.receiveDp = new DatagramPacket(receBuf, receBuf.length);
    }
}
