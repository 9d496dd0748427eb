/*
 * Opens and tears down a TCP connection to a network printer at a given IP on port 9100, exposing
 * the socket's streams through the AbstractDeviceAttributes methods. createSocket builds the
 * connection, hasSocket and isEnabled probe it, and closeSocket releases it; the stream fields
 * stay null until a connect succeeds. The socket is static and shared by every instance, while the
 * IP, port, timeout and streams belong to each instance, so createSocket, setsSocket or
 * closeSocket on one instance changes the socket the others see.
 */
package com.melbebex.www.jcprintersdk.factory.connecttype;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.melbebex.www.jcprintersdk.factory.AbstractDeviceAttributes;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * @description 无线网络设备属性 抽象出一些公共常用属性
 */

public class WiFiDeviceAttributes extends AbstractDeviceAttributes {

    /**
     * @description 默认请求连接超时时间
     */
    private static final int DEFAULT_TIMEOUT = 6000;

    /**
     * @description 默认端口
     * **/
    private static final int DEFAULT_PORT = 9100;

    /**
     * @description 请求连接超时时间
     */
    private int mTimeOut;

    /**
     * @description 无线网络设备端口
     */
    private int mPort;

    /**
     * @description 目标网络打印机套接字
     */
    private static Socket mSocket = null;

    /**
     * @description 目标网络打印机IP
     */
    private String mDeviceIp;

    /**
     * @description 通讯输送流
     */
    private OutputStream mOutputStream;

    /**
     * @description 通讯输入流
     */
    private InputStream mInputStream;

    /**
     * @description 构造方法 设置连接超时为6s，端口默认为 9100
     */
    public WiFiDeviceAttributes(String deviceIp) {
        // Port 9100 and the 6000 ms connect timeout are set here for every instance, and this
        // class offers no way to change them later.
        this.mDeviceIp = deviceIp;
        mPort = DEFAULT_PORT;
        mTimeOut = DEFAULT_TIMEOUT;
    }

    /**
     * @description 关闭连接，释放资源
     */
    @Override
    public void closeSocket() {
        // Each reference is nulled right after its own close succeeds, so an IOException leaves
        // the failing stream and everything after it still assigned.
        try {
            if (null != mOutputStream) {
                mOutputStream.close();
                mOutputStream = null;
            }
            if (null != mInputStream) {
                mInputStream.close();
                mInputStream = null;
            }
            if (null != mSocket) {
                mSocket.close();
                mSocket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @description 创建联机通讯
     * @return 是否创建成功
     */
    @Override
    public boolean createSocket() {
        // An open, connected socket, possibly created by another instance, makes this return false
        // without reconnecting; a closed or never-connected one is simply replaced.
        if ( null != mSocket && !mSocket.isClosed()) {
            if (mSocket.isConnected()){
                return false;
            }
        }
        mSocket = new Socket();
        try {
            // Binding to null picks an ephemeral local port on any local address before
            // connecting.
            mSocket.bind(null);
            // Disabling Nagle's algorithm sends small command writes immediately instead of
            // buffering them.
            mSocket.setTcpNoDelay(true);
            // Waits at most mTimeOut milliseconds, for example 6000 ms, then throws
            // SocketTimeoutException, which the IOException handler below catches.
            mSocket.connect(new InetSocketAddress(mDeviceIp, mPort), mTimeOut);
            if (!mSocket.isConnected()) {
                return false;
            }
            mInputStream = mSocket.getInputStream();
            mOutputStream = mSocket.getOutputStream();
        } catch (IOException e) {
            // A failed connect is only printed; the result then rests on whether the stream fields
            // hold values.
            e.printStackTrace();
        }
        return (null != mOutputStream && null != mInputStream);
    }

    /**
     * @description 获取通讯输送流
     * @return OutputStream
     */
    @Override
    public OutputStream getOutputStream() {
        return mOutputStream;
    }

    /**
     * @description 获取通讯输入流
     * @return InputStream
     */
    @Override
    public InputStream getInputStream() {
        return mInputStream;
    }

    /**
     * @description 获取Socket
     * @return Socket
     */
    public Socket getSocket() {
        // Returns the static socket shared by all instances, which may belong to another
        // instance's connection.
        return mSocket;
    }

    /**
     * @description 设置 Socket
     * @param socket Socket
     */
    public void setsSocket(Socket socket) {
        // Only the shared socket is replaced; the stream fields are left as createSocket last
        // stored them.
        mSocket = socket;
    }

    /**
     * @description 是否有联机通讯
     * @return boolean
     */
    @Override
    public boolean hasSocket() {
        boolean available = false;
        // A java.net.Socket keeps reporting isConnected as true after being closed, so the
        // keep-alive query below serves as the check that the socket is still open.
        if (null != mSocket && mSocket.isConnected() && null != mOutputStream && null != mInputStream) {
            try {
                // getKeepAlive 抛出异常时视为连接不可用
                mSocket.getKeepAlive();
                available = true;
                return available;
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return available;
    }

    /**
     * @return boolean
     * @description 是否启用
     */
    @Override
    public boolean isEnabled(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Unlike the Bluetooth variant, Wi-Fi being switched on is not enough: a missing
        // WifiManager gives false, and a live connection with both streams is also required.
        return !(manager == null) && manager.isWifiEnabled() && hasSocket();
    }
}
