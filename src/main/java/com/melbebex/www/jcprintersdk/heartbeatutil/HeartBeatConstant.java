/*
 * Holds a lazily created shared switch, read by the heartbeat loop on each pass, that pauses or
 * resumes sending while the thread keeps running.
 */
package com.melbebex.www.jcprintersdk.heartbeatutil;

/**
 * Describe：发送心跳包使用
 */
public class HeartBeatConstant {

    private volatile boolean isBeat = true;

    private static HeartBeatConstant INSTANCE;

    public static HeartBeatConstant getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new HeartBeatConstant();
        }
        return INSTANCE;
    }

    public boolean isBeat() {
        return isBeat;
    }

    public void setBeat(boolean beat) {
        isBeat = beat;
    }
}
