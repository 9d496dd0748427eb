/*
 * Transport contract with no state of its own: createSocket reports success as a boolean, and the
 * stream getters return the OutputStream and InputStream types that the PrintTask and printer info
 * methods take as arguments.
 */
package com.melbebex.www.jcprintersdk.factory;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 连接方式（蓝牙、WiFi）的公共属性：建立与关闭通讯，取通讯流
 */
public abstract class AbstractDeviceAttributes {

    public abstract boolean createSocket();

    public abstract void closeSocket();

    public abstract OutputStream getOutputStream();

    public abstract InputStream getInputStream();

    public abstract boolean hasSocket();

    public abstract boolean isEnabled(Context context);
}
