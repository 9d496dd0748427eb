/*
 * Opens and tears down a Bluetooth RFCOMM link to a remote device looked up by address, and hands
 * its input and output streams to the printer layer through the AbstractDeviceAttributes methods.
 * A caller constructs it with an address, calls createSocket, then uses the streams or checks
 * hasSocket, and calls closeSocket to release everything. The socket and device fields are static,
 * so every instance shares one connection, and the most recent constructor call decides which
 * device createSocket connects to.
 */
package com.melbebex.www.jcprintersdk.factory.connecttype;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.melbebex.www.jcprintersdk.factory.AbstractDeviceAttributes;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙设备属性 抽象出一些公共常用属性
 */

public class BluetoothDeviceAttributes extends AbstractDeviceAttributes {
    /**
     * @description Tag
     */
    private static final String TAG = "BluetoothDeviceAttribut";

    /**
     * @description 蓝牙套接字
     */
    private static BluetoothSocket mBluetoothSocket = null;

    /**
     * @description 通讯输送流
     */
    private OutputStream mOutputStream;

    /**
     * @description 通讯输入流
     */
    private InputStream mInputStream;

    /**
     * @description 蓝牙设备实例
     */
    private static BluetoothDevice mBluetoothDevice;

    /**
     * @description 默认发现远端设备的全局唯一标识符（uuid）
     * @return UUID
     */
    private static UUID getUuid() {
        // Fixed service UUID passed to createRfcommSocketToServiceRecord; the remote device must
        // advertise a matching service record for connect to succeed.
        return UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    }

    /**
     * @param address 蓝牙通信地址
     * @description 构造方法
     */
    public BluetoothDeviceAttributes(String address) {
        // Overwrites the shared static device, so an earlier instance that has not yet connected
        // will connect to this address instead; getRemoteDevice throws IllegalArgumentException
        // for a malformed address.
        mBluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    /**
     * @description 创建联机通讯
     * @return 是否创建成功
     */
    @Override
    public boolean createSocket() {
        boolean connected;
        try {
            // Only an outgoing socket object is created here; the connect call below blocks until
            // the link is up or throws.
            mBluetoothSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(getUuid());
            /* 连接前短暂等待*/
            Thread.sleep(200);
            mBluetoothSocket.connect();
            connected = mBluetoothSocket.isConnected();
            if (!connected) {
                return false;
            }
            mOutputStream = mBluetoothSocket.getOutputStream();
            mInputStream = mBluetoothSocket.getInputStream();
        } catch (Exception e1) {
            // Any exception from the first attempt leads to exactly one retry on the same socket
            // after another 200 ms pause; a second failure is printed and reported as false.
            try {
                Thread.sleep(200);
                mBluetoothSocket.connect();
                connected = mBluetoothSocket.isConnected();
                if (!connected) {
                    return false;
                }
                mOutputStream = mBluetoothSocket.getOutputStream();
                mInputStream = mBluetoothSocket.getInputStream();
            } catch (Exception e3) {
                e3.printStackTrace();
                return false;
            }

        }

        // True only when both streams are set; an early return above reports false without
        // touching the stream fields.
        return (null != mOutputStream && null != mInputStream);
    }

    /**
     * @description 关闭连接，释放资源
     */
    @Override
    public void closeSocket() {
        // Streams are closed before the socket that owns them; an IOException skips the remaining
        // closes but still reaches the finally block.
        try {
            if (null != mOutputStream) {
                mOutputStream.close();
            }
            if (null != mInputStream) {
                mInputStream.close();
            }
            if (null != mBluetoothSocket) {
                mBluetoothSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // All three references are cleared even when a close throws, so hasSocket reports
            // false afterwards and createSocket must run again before the streams can be used.
            mOutputStream = null;
            mInputStream = null;
            mBluetoothSocket = null;
        }
    }

    /**
     * @description 获取通讯输送流
     * @return 通讯输送流
     */
    @Override
    public OutputStream getOutputStream() {
        // Null until createSocket succeeds and again after closeSocket.
        return mOutputStream;
    }

    /**
     * @description 获取通讯输入流
     * @return 通讯输入流
     */
    @Override
    public InputStream getInputStream() {
        return mInputStream;
    }

    /**
     * @description 是否有联机通讯
     * @return boolean
     */
    @Override
    public boolean hasSocket() {
        // All four conditions must hold; a socket that connected but failed before its streams
        // were stored counts as unavailable.
        return (null != mBluetoothSocket && mBluetoothSocket.isConnected()
                && null != mOutputStream && null != mInputStream);
    }

    /**
     * @description 是否启用
     * @return boolean 是否启用
     */
    @Override
    public boolean isEnabled(Context context) {
        // The context argument is not used; only the default adapter's on/off state decides the
        // result, whether or not a connection exists.
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }
}
