/*
 * Polls a printer with a heartbeat instruction every two seconds and reports loss of contact
 * through Callback. Each pass sends mInstruction, scans the reply for frames whose header and
 * trailing bytes match the instruction, and hands status frames to a parser. The loop ends on an
 * I/O or interrupt exception, on setConnectionStatus(false), or after repeated all-zero replies.
 */
package com.melbebex.www.jcprintersdk.heartbeatutil;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataCheckWiFi;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.data.DataSendWiFi;
import com.melbebex.www.jcprintersdk.factory.AbstractDeviceAttributes;
import com.melbebex.www.jcprintersdk.util.LogFileUtils;

import java.io.IOException;

/**
 * Describe：打印机心跳包
 */

public class HeartbeatThread extends Thread {

    private final static String TAG = "HeartbeatThread";
    private boolean isConnectionStatus;
    private Callback mCallback;
    private AbstractDeviceAttributes mAbstractDeviceAttributes;
    private byte[] mInstruction;
    private int mPrinterType;
    private int mConnectType;

    /**
     * Counts unmatched replies. Any matching frame or any non-zero reply resets it, and it is
     * compared with 5 after each unmatched reply.
     */
    private int count=0;

    public HeartbeatThread(AbstractDeviceAttributes abstractDeviceAttributes, Callback callback, byte[] mInstruction, int printerType,int connectType) {
        this.mCallback = callback;
        this.mAbstractDeviceAttributes = abstractDeviceAttributes;
        this.mInstruction = mInstruction;
        this.mPrinterType = printerType;
        this.mConnectType=connectType;
    }

    private void createHeartBeatSocket(Callback callback) {
        try {
            isConnectionStatus = true;
            sendHeartBeat(callback);
        } catch (IOException | InterruptedException e) {
            callback.onDisConnect();
        }
    }

    private void sendHeartBeat(Callback callback) throws IOException, InterruptedException {
        boolean isError;
        while (isConnectionStatus) {
            if (HeartBeatConstant.getInstance().isBeat()) {
                if (!mAbstractDeviceAttributes.hasSocket()) {
                    // Clearing the flag ends the loop after this pass; the send below still runs
                    // in this pass.
                    isConnectionStatus = false;
                    callback.onDisConnect();
                }

                byte[] buffer = new byte[40];
                byte[] bytes;
                // 0=spp,1=wifi
                if (mConnectType==0) {
                    bytes = DataSend.repeatRequestAndTimeoutProcessingForHeart(mAbstractDeviceAttributes.getOutputStream(), mAbstractDeviceAttributes.getInputStream(), buffer, mInstruction);
                }else {
                    bytes = DataSendWiFi.repeatRequestAndTimeoutProcessingForHeart(mAbstractDeviceAttributes.getOutputStream(), mAbstractDeviceAttributes.getInputStream(), buffer, mInstruction);
                }
                // 没有匹配到任何应答指令时视为异常
                isError = true;
                int streamLen=bytes.length;
                for (int index = 0; index < streamLen; index++) {
                    if ((index+3)>=streamLen)
                        break;

                    // 指令尾部位置，由长度字节计算
                    int tail = index + 3 + bytes[index + 3] + 3;
                    int cmdstart = index;

                    // A frame that would end past the reply stops the scan, so a truncated final
                    // frame is ignored.
                    if (tail >= streamLen)
                        break;

                    if (mInstruction[0] == bytes[index] && mInstruction[1] == bytes[index + 1]  && //Header check.
                            mInstruction[mInstruction.length-1] == bytes[tail] && // Tail check.
                            mInstruction[mInstruction.length-2] == bytes[tail - 1]  // CRC check
                    ) {
                        count=0;
                        byte action = bytes[index + 2];//收到来自打印机本体的指令
                        if (action == (byte) 0xdd) // get current printer status
                        {
                            if (mConnectType==0) {
                                DataCheck.parsePrinterAdvancedData(mPrinterType, cmdstart, bytes, callback);
                            }else {
                                DataCheckWiFi.parsePrinterAdvancedData(mPrinterType, cmdstart, bytes, callback);
                            }
                        } else if (action == (byte) 0xc4) {
                            if (Constant.lastFreeOrBusy!=0) {
                                Constant.lastFreeOrBusy = 0;
                            }
                        }
                        isError = false;
                    }
                }

                /** 心跳包应答全为0x00时累计次数，连续多次则判定设备断开*/
                if (isError) {
                    // An unmatched reply with any non-zero byte resets the counter and adds a
                    // 2-second wait; the count++ below then leaves it at 1.
                    for (byte item : bytes)
                        if (item != (byte) 0x00) {
                            count=0;
                            Thread.sleep(2000);
                            break;
                        }
                    // The counter reads 0 through 5 before each check of successive all-zero
                    // replies, so the sixth in a row triggers onHeartDisConnect. An empty reply
                    // counts as all-zero.
                    if (count==5) {
                        isConnectionStatus = false;
                        LogFileUtils.d(TAG,"SDK-功能测试-心跳断开");
                        mCallback.onHeartDisConnect();
                    }
                    count++;
                }
            }
            Thread.sleep(2000);
        }
    }

    @Override
    public void run() {
        // Without a socket at start, the thread returns at once and makes no callback.
        if (mAbstractDeviceAttributes.hasSocket()){
            createHeartBeatSocket(mCallback);
        }
    }

    /**
     * Read at the top of each loop pass; false ends the loop after the current pass without a
     * callback.
     */
    public void setConnectionStatus(boolean connectionStatus) {
        isConnectionStatus = connectionStatus;
    }
}
