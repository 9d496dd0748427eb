/*
 * Sends command frames to a printer over a pair of byte streams and waits for the printer's reply,
 * wrapping each exchange in retry and timeout loops. The public getter and setter methods take a
 * frame from InstructionSetWiFi, DataGeneratorWifi, DataGenerator or inline bytes and allocate a
 * fresh reply buffer. They pass both to one of the repeatRequest... loops, and an IOException
 * becomes a default result of -1, false or the buffer itself. Most loops poll
 * InputStream.available() every 10 ms for up to TIME_OUT (50) rounds, about 500 ms per attempt,
 * and resend up to sRepeatRequestCounts times; DataCheckWiFi then sorts the reply into success,
 * refusal, busy, error or other. clearCatchStream runs before most sends to discard stale input,
 * and the static fields sRepeatRequestCounts and sCancelJob are shared by every caller. Each call
 * blocks its thread while it sleeps, and interleaved calls on the same streams would read each
 * other's replies.
 */
package com.melbebex.www.jcprintersdk.data;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.LogFileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * info:WIFI协议发送数据传输处理类
 */

public class DataSendWiFi {
    private static final String TAG = "DataSendWiFi";
    //连接及重复发送次数
    private static int sRepeatRequestCounts = 10;
    //超时次数
    private static final int TIME_OUT = 50;

    /**
     * Shared by all print exchanges. When it is true and a PrintCallback is present, errors are
     * detected with DataProcessWifi.exceptionHanding instead of exceptionHandingWithCallback. An
     * error frame still ends the exchange with -3, but it goes through the path that takes no
     * callback.
     */
    public static boolean sCancelJob = false;


    /**
     * 获取连接打印机返回的数据
     */
    public static byte[] getConnectData(OutputStream outputStream, InputStream inputStream) {
        // The reply is returned without checking its content, so callers must inspect it. After
        // ten silent attempts the buffer is all zeros, unless bytes read before sending held a
        // complete frame and clearCatchStream kept them.
        byte[] buffer = new byte[20];
        try {
            repeatRequestAndTimeoutProcessing(outputStream, inputStream, buffer,
                    InstructionSetWiFi.getInstance().connect());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }


    /**
     * 获取打印机蓝牙地址返回的数据
     */
    public static byte[] getPrinterBluetoothAddress(OutputStream outputStream, InputStream inputStream, byte[] sendData, int arraySize,
                                                    Callback callback, boolean isElectricity) {
        // Uses the single-attempt variant: one send and about 500 ms of polling. The caller's
        // sendData is the reply pattern checked with arraySize, not the bytes sent; the frame
        // actually written comes from DataGenerator.generateGetPrinterInfoType.
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, buffer,
                    DataGenerator.generateGetPrinterInfoType(13),
                    sendData, arraySize, callback, isElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }


    /**
     * 获取打印机是否空闲返回的数据
     */
    public static boolean getPrinterQueryIsFree(OutputStream outputStream, InputStream inputStream) {
        // true only when the reply read into the buffer contains the printer-is-free pattern. A
        // timeout leaves zeros or a kept stale frame, which yields false unless that data happens
        // to match.
        byte[] buffer = new byte[20];
        try {
            repeatRequestAndTimeoutProcessing(outputStream, inputStream, buffer,
                    InstructionSetWiFi.getInstance().getPrinterQueryFree());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return DataCheckWiFi.isContainData(buffer, InstructionSetWiFi.getInstance().getPrinterIsFree());
    }

    /**
     * 查询机器碳带允许打印次数
     */
    public static byte[] getPrinterRfidSuccessTimes(OutputStream outputStream, InputStream inputStream, Callback callback, boolean isElectricity) {
        // Retried up to sRepeatRequestCounts times until DataCheckWiFi.isContainVariableData finds
        // the expected reply header. After the last failed attempt the buffer is zeroed or holds a
        // frame kept by clearCatchStream.
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, buffer,
                    InstructionSetWiFi.getInstance().getPrinterRfidSuccessTimes(), InstructionSetWiFi.getInstance().getPrinterRfidSuccessTimesHeader(), callback, isElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 启动打印结束发送指令集合
     */
    public static int printEndInstructionSend(int time, OutputStream outputStream, InputStream inputStream, PrintCallback printCallback) {
        // time sets the number of send attempts for the end-of-print exchange, while the
        // page-level calls use sRepeatRequestCounts. The result is 0 when ending is allowed, -3 on
        // a printer error frame and -1 when attempts run out or an IOException occurs; a refusal
        // only triggers a retry.
        byte[] buffer = new byte[30];
        try {
            return repeatRequestAndTimeoutWithRefuseAndExceptionProcessing(time, outputStream, inputStream, printCallback, buffer,
                    InstructionSetWiFi.getInstance().endPrint(), InstructionSetWiFi.getInstance().allowEndPrint(), InstructionSetWiFi.getInstance().refuseEndPrint());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 启动打印页结束发送指令集合
     */
    public static int printPageEndInstructionSend(OutputStream outputStream, InputStream inputStream, PrintCallback printCallback) {
        // Same exchange as print end, with the end-page frame and its allow and refuse patterns.
        // Returns 0 on success, -3 on a printer error frame and -1 otherwise.
        byte[] buffer = new byte[30];
        try {
            return repeatRequestAndTimeoutWithRefuseAndExceptionProcessing(sRepeatRequestCounts, outputStream, inputStream, printCallback, buffer,
                    InstructionSetWiFi.getInstance().endPagePrint(), InstructionSetWiFi.getInstance().allowEndPagePrint(), InstructionSetWiFi.getInstance().refuseEndPagePrint());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 发送打印页高度指令集合
     */
    public static int printPageHeightInstructionSend(int pageHeight, OutputStream outputStream, InputStream inputStream, PrintCallback printCallback) {
        // Returns 0 once the page-height acknowledgement arrives, -3 on a printer error frame, and
        // -1 after sRepeatRequestCounts attempts or on an IOException.
        byte[] buffer = new byte[30];
        try {
            // Splits the height into a big-endian pair. For example, 600 gives 600 / 256 = 2 and
            // 600 % 256 = 88, so the frame carries 0x02 0x58. Heights from 0 to 65535 fit exactly.
            byte headerByte = (byte) (pageHeight / 256);
            byte tailByte = (byte) (pageHeight % 256);
            return repeatRequestAndTimeoutProcessing(outputStream, inputStream, printCallback, buffer,
                    InstructionSetWiFi.getInstance().setPageHeight(headerByte, tailByte), InstructionSetWiFi.getInstance().receivedPageHeight());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 发送打印页开始指令集合
     */
    public static int printPageStartInstructionSend(OutputStream outputStream, InputStream inputStream, PrintCallback printCallback) {
        // Page-start exchange: a refusal waits 500 ms and resends, a printer error frame gives -3,
        // an allow reply gives 0, and running out of attempts gives -1.
        byte[] buffer = new byte[30];
        try {
            return repeatRequestAndTimeoutWithRefuseAndExceptionProcessing(sRepeatRequestCounts, outputStream, inputStream, printCallback, buffer,
                    InstructionSetWiFi.getInstance().startPagePrint(), InstructionSetWiFi.getInstance().allowPagePrint(), InstructionSetWiFi.getInstance().refusePagePrint());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 启动打印开始发送指令集合
     */
    public static int printStartInstructionSend(OutputStream outputStream, InputStream inputStream, PrintCallback printCallback) {
        // Return codes come from repeatRequestAndTimeoutWithExceptionProcessing: 0 allowed, -2
        // refused, -3 printer error frame, -4 busy, and -1 after sRepeatRequestCounts attempts
        // without a decisive reply or on an IOException.
        byte[] buffer = new byte[30];
        try {
            return repeatRequestAndTimeoutWithExceptionProcessing(outputStream, inputStream, printCallback, buffer,
                    InstructionSetWiFi.getInstance().startPrint(), InstructionSetWiFi.getInstance().allowStartPrint(), InstructionSetWiFi.getInstance().refuseStartPrint());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 发送打印份数指令集合
     */
    public static int printTimesInstructionSend(int printTimes, OutputStream outputStream, InputStream inputStream, PrintCallback printerCallback) {
        // DataGeneratorWifi builds the quantity frame from printTimes. The result is 0 once the
        // received-quantity acknowledgement is seen, -3 on an error frame, -1 otherwise.
        byte[] buffer = new byte[30];
        try {
            return repeatRequestAndTimeoutProcessing(outputStream, inputStream, printerCallback, buffer,
                    DataGeneratorWifi.generateSendPrintQuantity(printTimes), InstructionSetWiFi.getInstance().receivedPrintQuantity());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 获取打印机自动关机时间
     */
    public static byte[] printerAutoShutDownTimeGetterInstructionSend(OutputStream outputStream, InputStream inputStream, byte[] sendData, int arraySize,
                                                                      Callback printerCallback, boolean isElectricity) {
        // Single-attempt query in which the caller's sendData and arraySize form the expected
        // reply pattern. An unmatched reply or a timeout gives back a zeroed buffer.
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, buffer,
                    DataGeneratorWifi.generateGetPrinterInfoType(7),
                    sendData, arraySize, printerCallback, isElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 设置打印机 关机时间
     */
    public static boolean printerAutoShutDownTimeSetterInstructionSend(int shutDownTime, OutputStream outputStream,
                                                                       InputStream inputStream, Callback printerCallback, boolean isElectricity
    ) {
        // Only the success pattern is checked, and any other reply causes an immediate resend.
        // false therefore means no success reply within sRepeatRequestCounts attempts, or an
        // IOException.
        byte[] setDensityOrder = InstructionSetWiFi.getInstance().setShutDownTime(shutDownTime);
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutProcessing(outputStream, inputStream, buffer,
                    setDensityOrder, InstructionSetWiFi.getInstance().setAutoShutDownTimeSuccess(), printerCallback, isElectricity
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 打印机连接指令集合
     */
    public static int printerConnectInstructionSend(OutputStream outputStream, InputStream inputStream, Callback printerCallback, boolean isElectricity) {
        // The result is 0 when the connected pattern arrives and -3 when the busy pattern arrives.
        // It is -1 when the Disconnect pattern arrives, when attempts run out, or when an
        // IOException occurs, so callers cannot tell a refusal from silence by the value alone.
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutWithRefuseProcessingForConnect(outputStream, inputStream, buffer, InstructionSetWiFi.getInstance().connect(),
                    InstructionSetWiFi.getInstance().connected(), InstructionSetWiFi.getInstance().Disconnect(),
                    InstructionSetWiFi.getInstance().getPrinterIsBusy(), printerCallback, isElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取浓度指令集合
     */
    public static byte[] printerDensityGetterInstructionSend(OutputStream outputStream, InputStream inputStream, byte[] sendData, int arraySize,
                                                             Callback printerCallback, boolean isElectricity) {
        // Single-attempt density query; the returned buffer holds the matched reply, a
        // not-supported or busy frame, or zeros.
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, buffer,
                    DataGeneratorWifi.generateGetPrinterInfoType(1), sendData, arraySize, printerCallback, isElectricity
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 密度浓度设置集合
     */
    public static boolean printerDensitySetterInstructionSend(int density, OutputStream outputStream,
                                                              InputStream inputStream, Callback printerCallback, boolean isElectricity
    ) {
        // true once the success pattern is seen. A refusal returns false at once without further
        // attempts, and false also covers exhausted retries and IOException.
        byte[] setDensityOrder = InstructionSetWiFi.getInstance().setInstructions(density);
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutWithRefuseProcessing(outputStream, inputStream, buffer,
                    setDensityOrder, InstructionSetWiFi.getInstance().setPrinterDensitySuccess(), InstructionSetWiFi.getInstance().setPrinterDensityRefuse(), printerCallback, isElectricity
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取电量指令集合
     */
    public static byte[] printerElectricityGetterInstructionSend(OutputStream outputStream, InputStream inputStream, byte[] sendData, int arraySize,
                                                                 Callback printerCallback, boolean isElectricity) {
        // Single-attempt battery query; with isElectricity set, the reply is also passed to
        // DataProcessWifi.electricityChangeProcess before matching.
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, buffer,
                    DataGeneratorWifi.generateGetPrinterInfoType(10), sendData, arraySize, printerCallback, isElectricity
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 获取打印机硬件版本指令集合
     */
    public static byte[] printerHardWareVersionGetterInstructionSend(OutputStream outputStream, InputStream inputStream, byte[] sendData, int arraySize,
                                                                     Callback printerCallback, boolean isElectricity) {
        // Single-attempt hardware version query with the caller-supplied reply pattern and length.
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, buffer,
                    DataGeneratorWifi.generateGetPrinterInfoType(12),
                    sendData, arraySize, printerCallback, isElectricity
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }


    /**
     * 获取标签纸指令集合
     */
    public static byte[] printerLabelGetterInstructionSend(OutputStream outputStream, InputStream inputStream, byte[] sendData, int arraySize,
                                                           Callback printerCallback, boolean isElectricity) {
        // Single-attempt label query; an unrelated reply is zeroed rather than returned.
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, buffer,
                    DataGeneratorWifi.generateGetPrinterInfoType(3),
                    sendData, arraySize, printerCallback, isElectricity
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }


    /**
     * 定位校准集合
     */
    public static boolean printerLabelPositioningCalibrationSetterInstructionSend(int locateValue, OutputStream outputStream,
                                                                                  InputStream inputStream
    ) {
        // The cast keeps only the low 8 bits of locateValue, so 300 becomes 44. In the check byte,
        // 0xFFFFFF8F truncates to 0x8F, which equals 0x8E ^ 0x01, so the byte is ip ^ command ^
        // length ^ value, the same XOR rule the history frame uses.
        byte value = (byte) locateValue;
        //格式： 57 46 +（ip）+ 8e + 01 +(校准值)+ 校验 + aa aa
        byte[] setLocatePointOrder = {87, 70,
                InstructionSetWiFi.getInstance().getIpByte(),
                (byte) 0x8E, (byte) 0x01, value, (byte) (value ^ 0xFFFFFF8F ^ InstructionSetWiFi.getInstance().getIpByte()),
                (byte) 0xAA, (byte) 0xAA};
        byte[] buffer = new byte[30];
        try {
            // Calls the calibration overload, which waits up to 500 polls (about 5 s) per attempt
            // for ten attempts. A fail reply returns false immediately.
            return repeatRequestAndTimeoutProcessing(outputStream, inputStream, buffer,
                    setLocatePointOrder, InstructionSetWiFi.getInstance().calibrationSuccess(), InstructionSetWiFi.getInstance().calibrationFail()
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 设置标签纸类型指令集合
     */
    public static boolean printerLabelSetterInstructionSend(int labelType, OutputStream outputStream, InputStream inputStream,
                                                            Callback printerCallback, boolean isElectricity) {
        // Returns true on the label-type success pattern and false on a refusal, on exhausted
        // retries or on an IOException.
        byte[] setBT2 = InstructionSetWiFi.getInstance().settingLabelType(labelType);
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutWithRefuseProcessing(outputStream, inputStream, buffer,
                    setBT2, InstructionSetWiFi.getInstance().setLabelTypeSuccess(), InstructionSetWiFi.getInstance().setLabelTypeRefuse(), printerCallback, isElectricity
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取打印机打印历史记录
     */
    public static byte[] printerPrintingHistorySend(OutputStream outputStream, InputStream inputStream, Callback callback, boolean isElectricity) {
        // On an IOException the caller gets this empty array, which is also what the history loop
        // returns when the printer stops answering.
        byte[] buffer = new byte[0];
        try {
            return repeatRequestAndTimeoutProcessingHistory(outputStream, inputStream, callback, isElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }


    /**
     * 获取打印机RFID信息指令集合
     */
    public static byte[] printerRFIDInfoGetterInstructionSend(OutputStream outputStream, InputStream inputStream, Callback printerCallback) {
        // The 80-byte buffer and the forced isElectricity of true mean every reply read is first
        // passed to the battery handler. The buffer is returned once the RFID success header is
        // found by variable-length matching.
        byte[] buffer = new byte[80];
        try {
            return repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, buffer,
                    InstructionSetWiFi.getInstance().getQueryRfidParameter(), InstructionSetWiFi.getInstance().getQueryRfidSuccessHead(), printerCallback, true
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 重置集合
     */
    public static boolean printerResetSetterInstructionSend(OutputStream outputStream, InputStream inputStream, Callback printerCallback, boolean isElectricity) {
        // true on the reset success pattern. A refusal returns false at once and does not retry.
        byte[] resetOrder = InstructionSetWiFi.getInstance().setPrinterReset();
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutWithRefuseProcessing(outputStream, inputStream, buffer,
                    resetOrder, InstructionSetWiFi.getInstance().setResetSuccess(), InstructionSetWiFi.getInstance().setResetRefuse(), printerCallback, isElectricity
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取序列号指令集合
     */
    public static byte[] printerSnGetterInstructionSend(OutputStream outputStream, InputStream inputStream, byte[] sendData, int arraySize,
                                                        Callback printerCallback, boolean isElectricity) {
        // Single-attempt serial number query with the caller's reply pattern.
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, buffer,
                    DataGeneratorWifi.generateGetPrinterInfoType(11),
                    sendData, arraySize, printerCallback, isElectricity
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 获取打印机软件版本指令集合
     */
    public static byte[] printerSoftWareVersionGetterInstructionSend(OutputStream outputStream, InputStream inputStream, byte[] sendData, int arraySize,
                                                                     Callback printerCallback, boolean isElectricity) {
        // Single-attempt software version query with the caller's reply pattern.
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, buffer,
                    DataGeneratorWifi.generateGetPrinterInfoType(9),
                    sendData, arraySize, printerCallback, isElectricity
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 获取打印机类型指令集合
     */
    public static byte[] printerTypeGetterInstructionSend(OutputStream outputStream, InputStream inputStream, byte[] sendData, int arraySize,
                                                          Callback printerCallback, boolean isElectricity) {
        // This query uses the retried overload without arraySize. sendData is matched as a
        // variable-length header, so it gets up to sRepeatRequestCounts attempts instead of one.
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, buffer,
                    DataGeneratorWifi.generateGetPrinterInfoType(8)
                    , sendData, printerCallback, isElectricity
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }


    /**
     * 查询空闲状态指令集合
     */

    public static int queryPrinterIsBusyInstructionSend(OutputStream outputStream, InputStream inputStream, Callback printerCallback, boolean isElectricity) {
        // Returns 0 when free, -3 when busy, and -1 after sRepeatRequestCounts unanswered or
        // unmatched attempts, or on an IOException.
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutProcessing(outputStream, inputStream, buffer,
                    InstructionSetWiFi.getInstance().getPrinterQueryFree(), InstructionSetWiFi.getInstance().getPrinterIsFree()
                    , InstructionSetWiFi.getInstance().getPrinterIsBusy(), printerCallback, isElectricity
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 发送一条获取机器信息指令
     */
    public static byte[] repeatRequestAndTimeoutOrOtherProcessing(OutputStream outputStream, InputStream inputStream, byte[] buffer,
                                                                  byte[] sendData, byte[] getSuccessOrder, int arraySize, Callback printerCallback
            , boolean isElectricity) throws IOException {
        //清空并获取前后指令
        clearCatchStream(inputStream, buffer);
        //发送
        outputStream.write(sendData);
        //监听超时
        int i = 0;
        // Single attempt only: 50 polls at 10 ms, about 500 ms, and the frame is never resent.
        while (i < TIME_OUT) {
            if (inputStream.available() > 0) {
                //获取
                inputStream.read(buffer);
                //电池信息获取
                if (isElectricity) DataProcessWifi.electricityChangeProcess(buffer, printerCallback);
                // Success, not-supported and busy replies are all returned unchanged, so callers
                // must tell them apart by content.
                if (DataCheckWiFi.isContainData(buffer, getSuccessOrder, arraySize)) {
                    LogFileUtils.e(TAG, "SDK-功能测试-接收正常数据:" + ByteUtil.toHexLog(buffer));
                    return buffer;
                } else if (DataCheckWiFi.isContainData(buffer, Constant.PRINTER_NOT_SUPPORTED)) {
                    LogFileUtils.e(TAG, "SDK-功能测试-接收不支持数据:" + ByteUtil.toHexLog(buffer));
                    return buffer;
                } else if (DataCheckWiFi.isContainData(buffer, Constant.PRINTER_IS_BUSY)) {
                    LogFileUtils.e(TAG, "SDK-功能测试-接收忙碌:" + ByteUtil.toHexLog(buffer));
                    return buffer;
                }
                // Any other reply is zeroed and ends the wait, so the caller sees an all-zero
                // buffer instead of an unrelated frame.
                clearCatch(buffer);
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            i++;
        }

        // Reached on timeout; the buffer holds whatever clearCatchStream left, which is zeros
        // unless a complete stale frame was kept.
        return buffer;
    }


    /**
     * 发送一条数据
     */
    public static byte[] repeatRequestAndTimeoutProcessing(OutputStream outputStream, InputStream inputStream, byte[] buffer, byte[] sendData) throws IOException {
        // The first bytes to arrive are accepted whatever they contain; only silence makes it
        // resend.
        for (int j = 0; j < sRepeatRequestCounts; j++) {
            //清空并获取前后指令
            clearCatchStream(inputStream, buffer);
            //发送
            outputStream.write(sendData);
            int i = 0;
            while (i < TIME_OUT) {
                if (inputStream.available() > 0) {
                    //获取
                    inputStream.read(buffer);
                    // read fills at most buffer.length bytes. A longer reply leaves its remainder
                    // in the stream until the next clearCatchStream reads it.
                    return buffer;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
            // Zeroing after a silent attempt means a complete stale frame kept by clearCatchStream
            // is not returned after a full timeout.
            clearCatch(buffer);
        }

        return buffer;
    }

    /**
     * 发送心跳包
     */
    public static byte[] repeatRequestAndTimeoutProcessingForHeart(OutputStream outputStream, InputStream inputStream, byte[] buffer, byte[] sendData) throws IOException {

        //清空并获取前后指令
        clearCatchStream(inputStream, buffer);
        //发送
        outputStream.write(sendData);
        // Heartbeat is a single attempt with no retry, and every frame sent is logged.
        LogFileUtils.e(TAG, "SDK-功能测试-发送心跳：" + ByteUtil.toHexLog(sendData));
        int i = 0;
        while (i < TIME_OUT) {
            if (inputStream.available() > 0) {
                //获取
                inputStream.read(buffer);

                LogFileUtils.d(TAG, "SDK-功能测试-接收心跳：" + ByteUtil.toHexLog(buffer));
                // Any reply counts as the heartbeat answer; matching is left to the caller.
                return buffer;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            i++;
        }

        // An all-zero buffer after about 500 ms of silence is how the caller sees a missed
        // heartbeat.
        clearCatch(buffer);

        return buffer;
    }


    /**
     * 发送一条数据并返回应答
     */
    public static byte[] updateDeviceSoftwareVersionInstructionSend(byte[] sendData, OutputStream outputStream,
                                                                    InputStream inputStream) {
        // Returns the first reply to sendData unchecked, or a zeroed buffer after
        // sRepeatRequestCounts silent attempts.
        byte[] buffer = new byte[20];
        try {
            return repeatRequestAndTimeoutProcessing(outputStream, inputStream, buffer, sendData);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }


    /**
     * 发送一条指令 并返回成功与否
     */
    public static boolean repeatRequestAndTimeoutProcessing(OutputStream outputStream, InputStream inputStream, byte[] buffer,
                                                            byte[] sendData, byte[] getSuccessOrder, Callback printerCallback, boolean isElectricity) throws IOException {
        // Each attempt clears stale input, sends and waits up to about 500 ms. An unmatched reply
        // does not extend the wait; it ends the attempt and the frame is resent.
        for (int j = 0; j < sRepeatRequestCounts; j++) {
            //清空并获取前后指令
            clearCatchStream(inputStream, buffer);
            //发送
            outputStream.write(sendData);
            //监听超时
            int i = 0;
            while (i < TIME_OUT) {
                if (inputStream.available() > 0) {
                    //获取
                    inputStream.read(buffer);
                    //电池信息获取
                    if (isElectricity) DataProcessWifi.electricityChangeProcess(buffer, printerCallback);
                    // Only a success match ends the loop. A refusal from the printer is treated as
                    // noise and retried, so the caller sees false only after all attempts.
                    if (DataCheckWiFi.isContainData(buffer, getSuccessOrder)) {
                        return true;
                    }
                    clearCatch(buffer);
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
        }
        return false;
    }

    /**
     * 发送定位校准指令 并返回校准成功与否
     */
    public static boolean repeatRequestAndTimeoutProcessing(OutputStream outputStream, InputStream inputStream, byte[] buffer,
                                                            byte[] sendData, byte[] getSuccessOrder, byte[] getFailOrder) throws IOException {
        // The attempt count is fixed at ten and does not follow sRepeatRequestCounts.
        for (int j = 0; j < 10; j++) {
            //清空并获取前后指令
            clearCatchStream(inputStream, buffer);
            //发送
            outputStream.write(sendData);
            LogFileUtils.e(TAG, "SDK-功能测试-纸张校准测试发送数据：" + ByteUtil.toHexLog(sendData));
            //监听超时
            int i = 0;
            // 500 polls of 10 ms give each attempt about 5 s, far longer than the usual 500 ms.
            while (i < 500) {
                if (inputStream.available() > 0) {
                    //获取
                    inputStream.read(buffer);
                    LogFileUtils.e(TAG, "SDK-功能测试-纸张校准测试接收数据：" + ByteUtil.toHexLog(buffer));
                    if (DataCheckWiFi.isContainData(buffer, getSuccessOrder)) {
                        return true;
                    }
                    // An explicit fail reply stops at once, while other replies are zeroed and
                    // trigger a resend.
                    if (DataCheckWiFi.isContainData(buffer, getFailOrder)) {
                        return false;
                    }
                    clearCatch(buffer);
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
        }
        return false;
    }

    /**
     * 发送一条指令 并返回空闲(0)、忙碌(-3)或超时(-1)
     */
    public static int repeatRequestAndTimeoutProcessing(OutputStream outputStream, InputStream inputStream, byte[] buffer,
                                                        byte[] sendData, byte[] getSuccessOrder, byte[] getBusyOrder,
                                                        Callback printerCallback, boolean isElectricity) throws IOException {
        // Same loop as the boolean variant, but with a three-way result: 0 free, -3 busy, -1
        // nothing decisive.
        for (int j = 0; j < sRepeatRequestCounts; j++) {
            //清空并获取前后指令
            clearCatchStream(inputStream, buffer);
            //发送
            outputStream.write(sendData);
            //监听超时
            int i = 0;
            while (i < TIME_OUT) {
                if (inputStream.available() > 0) {
                    //获取
                    inputStream.read(buffer);
                    //电池信息获取
                    if (isElectricity) DataProcessWifi.electricityChangeProcess(buffer, printerCallback);
                    if (DataCheckWiFi.isContainData(buffer, getSuccessOrder)) {
                        return 0;
                    }
                    // Busy is checked only after success, so a reply matching both patterns counts
                    // as free.
                    if (DataCheckWiFi.isContainData(buffer, getBusyOrder)) {
                        return -3;
                    }
                    clearCatch(buffer);
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * 发送一条指令 并返回可变长度的应答
     */
    public static byte[] repeatRequestAndTimeoutOrOtherProcessing(OutputStream outputStream, InputStream inputStream, byte[] buffer,
                                                                  byte[] sendData, byte[] getSuccessOrder, Callback printerCallback, boolean isElectricity) throws IOException {

        // Retried counterpart of the single-attempt query, matching with isContainVariableData so
        // replies of varying length can pass.
        for (int j = 0; j < sRepeatRequestCounts; j++) {
            //清空并获取前后指令
            clearCatchStream(inputStream, buffer);
            //发送
            outputStream.write(sendData);
            //监听超时
            int i = 0;
            while (i < TIME_OUT) {
                if (inputStream.available() > 0) {
                    //获取
                    inputStream.read(buffer);
                    //电池信息获取
                    if (isElectricity) DataProcessWifi.electricityChangeProcess(buffer, printerCallback);
                    // The buffer is returned on a header match; otherwise it is zeroed and the
                    // next attempt resends.
                    if (DataCheckWiFi.isContainVariableData(buffer, getSuccessOrder)) return buffer;
                    clearCatch(buffer);
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
        }
        // After the last attempt the buffer is zeroed or holds a frame kept by clearCatchStream,
        // so callers must check the header again.
        return buffer;
    }


    /**
     * 发送一条指令 并返回成功与否
     */
    public static boolean repeatRequestAndTimeoutWithRefuseProcessing(OutputStream outputStream, InputStream inputStream, byte[] buffer,
                                                                      byte[] sendData, byte[] getSuccessOrder, byte[] getRefuseOrder, Callback printerCallback, boolean isElectricity) throws IOException {
        // Like the success-only loop, but a refusal ends it at once with false instead of
        // retrying.
        for (int j = 0; j < sRepeatRequestCounts; j++) {
            //清空并获取前后指令
            clearCatchStream(inputStream, buffer);
            //发送
            outputStream.write(sendData);
            //监听超时
            int i = 0;
            while (i < TIME_OUT) {
                if (inputStream.available() > 0) {
                    //获取
                    inputStream.read(buffer);
                    //电池信息获取
                    if (isElectricity) DataProcessWifi.electricityChangeProcess(buffer, printerCallback);
                    if (DataCheckWiFi.isContainData(buffer, getSuccessOrder)) {
                        return true;
                    }
                    if (DataCheckWiFi.isContainData(buffer, getRefuseOrder)) {
                        return false;
                    }
                    clearCatch(buffer);
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
        }
        return false;
    }

    /**
     * 发送连接指令 并返回成功与否
     */
    public static int repeatRequestAndTimeoutWithRefuseProcessingForConnect(OutputStream outputStream, InputStream inputStream, byte[] buffer,
                                                                            byte[] sendData, byte[] getSuccessOrder, byte[] getNotConnectOrder, byte[] getBusyOrder,
                                                                            Callback printerCallback, boolean isElectricity) throws IOException {
        // Connect loop with logging of each frame sent and received.
        for (int j = 0; j < sRepeatRequestCounts; j++) {
            //清空并获取前后指令
            clearCatchStream(inputStream, buffer);
            //发送
            outputStream.write(sendData);
            LogFileUtils.e(TAG, "SDK-功能测试-发送打印机指令" + ByteUtil.toHexLog(sendData));
            //监听超时
            int i = 0;
            while (i < TIME_OUT) {
                if (inputStream.available() > 0) {
                    //获取
                    inputStream.read(buffer);
                    LogFileUtils.e(TAG, "SDK-功能测试-接收打印机指令" + ByteUtil.toHexLog(buffer));
                    //电池信息获取
                    if (isElectricity) DataProcessWifi.electricityChangeProcess(buffer, printerCallback);
                    // The checks run in a fixed order of connected, busy, then disconnect, so a
                    // reply containing several patterns takes the first match.
                    if (DataCheckWiFi.isContainData(buffer, getSuccessOrder))
                        return 0;
                    if (DataCheckWiFi.isContainData(buffer, getBusyOrder))
                        return -3;
                    // A disconnect reply and a full timeout both give -1.
                    if (DataCheckWiFi.isContainData(buffer, getNotConnectOrder)) return -1;
                    clearCatch(buffer);
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * 发送页开始、页结束或打印结束指令 并返回成功与否
     */
    private static int repeatRequestAndTimeoutWithRefuseAndExceptionProcessing(int time, OutputStream outputStream,
                                                                               InputStream inputStream, PrintCallback printCallback, byte[] buffer,
                                                                               byte[] sendData, byte[] getSuccessOrder, byte[] getRefuseOrder) throws IOException {
        // time is the attempt count. Within each attempt a reply can cause success, an error exit,
        // a 500 ms back-off after a refusal, or a drain of further bytes before the resend.
        for (int j = 0; j < time; j++) {
            // Bytes already waiting before each send, such as a late reply to the previous
            // attempt, are checked first. An acknowledgement that arrived after the last wait
            // ended therefore counts without sending the command again.
            if (inputStream.available() > 0) {
                //获取
                inputStream.read(buffer);
                // With a callback and no cancel, the error is reported through
                // exceptionHandingWithCallback. Otherwise exceptionHanding only detects it, and
                // either way the exchange ends with -3.
                if (printCallback != null) {
                    if (sCancelJob) {
                        if (DataProcessWifi.exceptionHanding(buffer)) {
                            return -3;
                        }
                    } else if (DataProcessWifi.exceptionHandingWithCallback(buffer, printCallback)) {
                        return -3;
                    }
                } else {
                    if (DataProcessWifi.exceptionHanding(buffer)) {
                        return -3;
                    }
                }
                boolean isSuccess = DataCheckWiFi.isContainData(buffer, getSuccessOrder);
                LogFileUtils.e(TAG, "SDK-缓存数据-页开始,页结束,总结束接受数据：" + ByteUtil.toHexLog(buffer) + "是否成功：" + isSuccess);
                if (isSuccess) {
                    return 0;
                }
            }
            // Anything still pending is read and zeroed unless it is a complete frame, so old
            // replies do not get mixed into this attempt's match.
            clearCatchStream(inputStream, buffer);
            //发送
            outputStream.write(sendData);
            // These three checks only pick the log label for the frame kind; they do not affect
            // control flow.
            if (DataCheckWiFi.isContainData(sendData, InstructionSetWiFi.getInstance().startPagePrint()))
                LogFileUtils.e(TAG, "SDK-功能测试-第" + j + "次-发送-页开始-数据:" + ByteUtil.toHexLog(sendData));
            if (DataCheckWiFi.isContainData(sendData, InstructionSetWiFi.getInstance().endPagePrint()))
                LogFileUtils.e(TAG, "SDK-功能测试-第" + j + "次-发送-页结束-数据:" + ByteUtil.toHexLog(sendData));
            if (DataCheckWiFi.isContainData(sendData, InstructionSetWiFi.getInstance().endPrint()))
                LogFileUtils.e(TAG, "SDK-功能测试-第" + j + "次-发送-总结束-数据:" + ByteUtil.toHexLog(sendData));
            //监听超时
            int i = 0;
            while (i < TIME_OUT) {
                if (inputStream.available() > 0) {
                    //获取
                    inputStream.read(buffer);
                    // Logging only; the real decision uses getSuccessOrder and getRefuseOrder
                    // below.
                    if (DataCheckWiFi.isContainData(buffer, InstructionSetWiFi.getInstance().allowPagePrint()))
                        LogFileUtils.e(TAG, "SDK-功能测试-第" + j + "次-接受-页开始-数据:" + ByteUtil.toHexLog(buffer));
                    if (DataCheckWiFi.isContainData(buffer, InstructionSetWiFi.getInstance().allowEndPagePrint()))
                        LogFileUtils.e(TAG, "SDK-功能测试-第" + j + "次-接受-页结束-数据:" + ByteUtil.toHexLog(buffer));
                    if (DataCheckWiFi.isContainData(buffer, InstructionSetWiFi.getInstance().allowEndPrint()))
                        LogFileUtils.e(TAG, "SDK-功能测试-第" + j + "次-接受-总结束-数据:" + ByteUtil.toHexLog(buffer));
                    if (DataCheckWiFi.isContainVariableData(buffer, InstructionSetWiFi.ISERROR_HEAD))
                        LogFileUtils.e(TAG, "SDK-打印出错：" + ByteUtil.toHexLog(buffer));
                    // Errors are checked before success, so a buffer holding both an error frame
                    // and an allow reply returns -3.
                    if (printCallback != null) {
                        if (sCancelJob) {
                            if (DataProcessWifi.exceptionHanding(buffer)) {
                                return -3;
                            }
                        } else if (DataProcessWifi.exceptionHandingWithCallback(buffer, printCallback)) {
                            return -3;
                        }
                    } else {
                        if (DataProcessWifi.exceptionHanding(buffer)) {
                            return -3;
                        }
                    }
                    if (DataCheckWiFi.isContainData(buffer, getSuccessOrder)) return 0;
                    // A refusal clears the buffer and waits 500 ms before breaking out to resend,
                    // giving the printer time before the next request.
                    if (DataCheckWiFi.isContainData(buffer, getRefuseOrder)) {
                        clearCatch(buffer);
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    } else {
                        // For any other reply, up to 50 more polls read the following bytes. A
                        // success there returns 0, and an error frame returns -3.
                        clearCatch(buffer);
                        //是否有缓存数据
                        int k = 0;
                        // k advances on every pass, but the 10 ms sleep happens only when nothing
                        // is available, so continuous input ends the drain after 50 reads.
                        while (k < TIME_OUT) {
                            if (inputStream.available() > 0) {
                                //获取
                                inputStream.read(buffer);
                                if (printCallback != null) {
                                    if (sCancelJob) {
                                        if (DataProcessWifi.exceptionHanding(buffer)) {
                                            return -3;
                                        }
                                    } else if (DataProcessWifi.exceptionHandingWithCallback(buffer, printCallback)) {
                                        return -3;
                                    }
                                } else {
                                    if (DataProcessWifi.exceptionHanding(buffer)) {
                                        return -3;
                                    }
                                }
                                boolean isSuccess2 = DataCheckWiFi.isContainData(buffer, getSuccessOrder);
                                LogFileUtils.e(TAG, "SDK-完成后清理缓存-页开始,页结束,总结束第" + j + "次接受数据：" + ByteUtil.toHexLog(buffer) + "是否成功：" + isSuccess2);
                                if (isSuccess2) {
                                    return 0;
                                }
                            } else {
                                try {
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            k++;
                        }
                        // After the drain the attempt ends and the outer loop resends, starting
                        // with the pre-send check of waiting bytes.
                        break;
                    }
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
            // i reaches TIME_OUT only when no reply arrived at all. The breaks above leave i
            // lower, so this logs true silence only.
            if (i == TIME_OUT) {
                if (DataCheckWiFi.isContainData(sendData, InstructionSetWiFi.getInstance().startPagePrint()))
                    LogFileUtils.e(TAG, "SDK-功能测试-第" + j + "次-发送-页开始-超时退出");
                if (DataCheckWiFi.isContainData(sendData, InstructionSetWiFi.getInstance().endPagePrint()))
                    LogFileUtils.e(TAG, "SDK-功能测试-第" + j + "次-发送-页结束-超时退出");
                if (DataCheckWiFi.isContainData(sendData, InstructionSetWiFi.getInstance().endPrint()))
                    LogFileUtils.e(TAG, "SDK-功能测试-第" + j + "次-发送-总结束-超时退出");
            }
        }
        LogFileUtils.e(TAG, "SDK-功能测试-获取超时退出");
        // -1 means every attempt timed out or ended without success or error.
        return -1;
    }

    /**
     * 发送一条打印启动 并返回成功与否指令集合
     */
    private static int repeatRequestAndTimeoutWithExceptionProcessing(OutputStream outputStream,
                                                                      InputStream inputStream, PrintCallback printCallback, byte[] buffer,
                                                                      byte[] sendData, byte[] getSuccessOrder, byte[] getRefuseOrder) throws IOException {
        // Start-print loop: every reply is first checked for printer errors, then for allow,
        // refuse and busy.
        for (int j = 0; j < sRepeatRequestCounts; j++) {
            //清空并获取前后指令
            clearCatchStream(inputStream, buffer);
            //发送
            outputStream.write(sendData);
            LogFileUtils.e(TAG, "SDK-功能测试-总开始发送：" + ByteUtil.toHexLog(sendData));
            //监听超时
            int i = 0;
            while (i < TIME_OUT) {
                if (inputStream.available() > 0) {
                    //获取
                    inputStream.read(buffer);
                    if (printCallback != null) {
                        if (sCancelJob) {
                            if (DataProcessWifi.exceptionHanding(buffer)) {
                                return -3;
                            }
                        } else if (DataProcessWifi.exceptionHandingWithCallback(buffer, printCallback)) {
                            return -3;
                        }
                    } else {
                        if (DataProcessWifi.exceptionHanding(buffer)) {
                            return -3;
                        }
                    }
                    boolean isSuccess = DataCheckWiFi.isContainData(buffer, getSuccessOrder);
                    LogFileUtils.e(TAG, "SDK-功能测试-总开始接受：" + ByteUtil.toHexLog(buffer) + "--是否成功：" + isSuccess);
                    if (isSuccess) {
                        return 0;
                    } else if (DataCheckWiFi.isContainData(buffer, getRefuseOrder)) {
                        return -2;
                    }

                    if (DataCheckWiFi.isContainData(buffer, InstructionSetWiFi.getInstance().getPrinterIsBusy())) {
                        return -4;
                    }

                    // Other replies end the attempt without clearCatch. The next clearCatchStream
                    // zeroes the buffer unless fresh input holds a complete frame.
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * 发送页高指令 并返回成功与否
     */
    public static int repeatRequestAndTimeoutProcessing(OutputStream outputStream, InputStream inputStream, PrintCallback printCallback, byte[] buffer,
                                                        byte[] sendData, byte[] getSuccessOrder) throws IOException {
        // Each attempt first checks bytes already waiting, then clears, sends the page-height
        // frame and waits about 500 ms. The result is 0 on acknowledgement, -3 on an error frame
        // and -1 after all attempts.
        for (int j = 0; j < sRepeatRequestCounts; j++) {
            //先处理缓存中已有的数据
            if (inputStream.available() > 0) {
                //获取
                inputStream.read(buffer);
                if (printCallback != null) {
                    if (sCancelJob) {
                        if (DataProcessWifi.exceptionHanding(buffer)) {
                            return -3;
                        }
                    } else {
                        if (DataProcessWifi.exceptionHandingWithCallback(buffer, printCallback)) {
                            return -3;
                        }
                    }
                } else {
                    if (DataProcessWifi.exceptionHanding(buffer)) {
                        return -3;
                    }
                }
                // A late acknowledgement from the previous attempt is accepted here without
                // resending.
                boolean isSuccess2 = DataCheckWiFi.isContainData(buffer, getSuccessOrder);
                LogFileUtils.e(TAG, "SDK-缓存清理-页高第" + j + "次接受数据：" + ByteUtil.toHexLog(buffer) + "是否成功：" + isSuccess2);
                if (isSuccess2) {
                    return 0;
                }
            }

            // Anything pending is discarded so that the reply matched below belongs to this send,
            // unless it is a complete frame.
            clearCatchStream(inputStream, buffer);
            //发送
            outputStream.write(sendData);
            LogFileUtils.e(TAG, "SDK-页高第" + j + "次-发送数据：" + ByteUtil.toHexLog(sendData));

            //监听超时
            int i = 0;
            while (i < TIME_OUT) {
                if (inputStream.available() > 0) {
                    //获取
                    inputStream.read(buffer);
                    LogFileUtils.e(TAG, "SDK-页高第" + j + "次接受数据：" + ByteUtil.toHexLog(buffer));
                    if (printCallback != null) {
                        if (sCancelJob) {
                            if (DataProcessWifi.exceptionHanding(buffer)) {
                                return -3;
                            }
                        } else {
                            if (DataProcessWifi.exceptionHandingWithCallback(buffer, printCallback)) {
                                return -3;
                            }
                        }
                    } else {
                        if (DataProcessWifi.exceptionHanding(buffer)) {
                            return -3;
                        }
                    }
                    boolean isSuccess = DataCheckWiFi.isContainData(buffer, getSuccessOrder);
                    LogFileUtils.e(TAG, "SDK-页高第" + j + "次接受数据-是否校验成功：" + isSuccess);
                    if (isSuccess) {
                        return 0;
                    }
                    // An unmatched reply is wiped and the attempt ends, so the frame is sent again
                    // on the next pass.
                    clearCatch(buffer);
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }

        }
        return -1;
    }

    /**
     * 清空缓存，读到的数据同时含帧头和帧尾时保留
     */
    public static void clearCatchStream(InputStream inputStream, byte[] buffer) throws IOException {
        // Performs at most one read of up to buffer.length bytes. Any further pending bytes stay
        // in the stream and may be read as the reply to the next send.
        int bufferSize = buffer.length;
        if (inputStream.available() > 0) {
            inputStream.read(buffer);

            // A kept frame must contain both the WiFi header pair from Constant and the 0xAA 0xAA
            // tail used by the frames this class builds.
            byte[] headArray = {Constant.FRAME_HEADER_WIFI, Constant.FRAME_HEADER_TAIL_WIFI};
            byte[] tailArray = {(byte) 0xAA, (byte) 0xAA};
            // If either marker is missing, the read bytes are wiped. A partial frame is dropped,
            // while a complete late reply stays in the buffer and can still match or be returned.
            if (!DataCheckWiFi.isContainData(buffer, headArray) || !DataCheckWiFi.isContainData(buffer, tailArray)) {
                for (int j = 0; j < bufferSize; j++) {
                    buffer[j] = 0;
                }
            }

        } else {
            // With nothing pending, the buffer is simply zeroed so leftovers from the caller
            // cannot match.
            for (int j = 0; j < bufferSize; j++) {
                buffer[j] = 0;
            }
        }
    }

    /**
     * Zeros the buffer in place. Loops call it after an unmatched reply so those bytes are neither
     * matched later nor returned.
     */
    private static void clearCatch(byte[] buffer) {
        int bufferSize = buffer.length;
        for (int j = 0; j < bufferSize; j++) {
            buffer[j] = 0;
        }
    }


    /**
     * 逐条获取打印历史记录，收到结束帧后拼接返回，否则返回空数组
     */
    public static byte[] repeatRequestAndTimeoutProcessingHistory(OutputStream outputStream, InputStream inputStream, Callback callback, boolean isElectricity) throws IOException {
        // Requests history records one sequence number at a time. Each accepted record advances
        // the number, and a pass frame ends the loop with all received bytes joined in order.
        List<byte[]> list = new ArrayList<>();
        byte[] result = new byte[0];
        // Ten zero bytes: the single-request helper returns an untouched zeroed 20-byte buffer on
        // timeout, and this pattern is used to recognise that case.
        byte[] defaultHistoryReturn = new byte[10];
        // The frame field is filled from getIpByte, the same byte the calibration frame uses.
        byte mac = InstructionSetWiFi.getInstance().getIpByte();
        int count = 0;
        int num = 0;
        // Sequence numbers start at 1. The (byte) cast below wraps them after 255.
        int receiveCount = 1;
        // count is the number of consecutive silent replies for the current sequence number. Two
        // in a row end the loop with the empty result.
        while (count < 2) {
            //按照要求拼接打印历史帧
            //格式： 57 46 +（ip）+ 52 + 01 +(序号)+ 校验(ip^52^序号^01)+ aa aa
            byte[] defaultHistory = new byte[]{87, 70,
                    mac, 0x52,
                    0x01, (byte) receiveCount,
                    (byte) (mac ^ 0x52 ^ receiveCount ^ 0x01),
                    (byte) 0xAA, (byte) 0xAA};
            // For sequence 1 the check byte is mac ^ 0x52 ^ 0x01 ^ 0x01, which reduces to mac ^
            // 0x52.
            byte[] response = repeatRequestAndTimeoutSingleStripProcessingHistory(outputStream, inputStream, defaultHistory, callback, isElectricity);
            LogFileUtils.e(TAG, "SDK-功能测试-获取打印机历史记录-获取完成后返回数据：" + ByteUtil.toHexLog(response));
            // num adds the length of every response, timeouts included, and sizes the joined array
            // built below.
            num = num + response.length;
            //如果收到成功的就放入到返回集合里并且请求加一 然后继续请求下一个，如果没收到那么跳出循环
            if (!DataCheckWiFi.isContainVariableData(response, InstructionSetWiFi.GET_HISTORY_PRINTING_SINGLE_PRINT_DATA_ACQUISITION_HEADER)) {
                // On the pass frame, the list including this frame is copied back to back into one
                // array in request order.
                if (DataCheckWiFi.isContainData(response, InstructionSetWiFi.GET_HISTORY_PRINTING_RETURN_PASS_HEADER)) {
                    list.add(response);
                    int length = 0;
                    byte[] allData = new byte[num];
                    for (int i = 0; i < list.size(); i++) {
                        byte[] temp = list.get(i);
                        int len_array = temp.length;
                        System.arraycopy(list.get(i), 0, allData, length, len_array);
                        length = length + len_array;
                    }
                    return allData;
                }
                // A timeout counts toward the two-strike limit and is not added to the list.
                if (DataCheckWiFi.isContainData(response, defaultHistoryReturn)) {
                    count++;
                    continue;
                }
                // Any other non-record reply is kept, and the same sequence number is requested
                // again without changing count.
                list.add(response);
            } else {
                // A record reply is stored, the silence counter resets, and the next sequence
                // number is requested.
                list.add(response);
                count = 0;
                receiveCount++;
            }
        }
        // Reached only after two consecutive timeouts, so partial history already collected is
        // dropped.
        return result;
    }

    /**
     * 历史打印指令
     */
    public static byte[] repeatRequestAndTimeoutSingleStripProcessingHistory(OutputStream outputStream, InputStream inputStream, byte[] sendData, Callback callback, boolean isElectricity) throws IOException {
        // The input is not cleared before writing, so bytes already waiting are taken as the
        // reply. The 20-byte zeroed buffer is returned only when all sRepeatRequestCounts attempts
        // stay silent.
        byte[] buffer = new byte[20];
        boolean getDataSuccess = false;
        for (int j = 0; j < sRepeatRequestCounts; j++) {
            outputStream.write(sendData);
            LogFileUtils.e(TAG, "SDK-功能测试-获取打印机历史记录-发送数据：" + ByteUtil.toHexLog(sendData));
            int i = 0;
            while (i < TIME_OUT) {
                if (inputStream.available() > 0) {
                    // Polling only detects that data exists; reading happens after the loop so the
                    // array can be sized exactly.
                    getDataSuccess = true;
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
            if (getDataSuccess) {
                // The array takes the count available at this moment. Bytes that arrive later are
                // left for the next request.
                byte[] realBuffer = new byte[inputStream.available()];
                LogFileUtils.e(TAG, "SDK-功能测试-获取打印机历史记录-获取数据：" + ByteUtil.toHexLog(sendData));
                inputStream.read(realBuffer);
                // Battery handling sees the exact reply bytes before they are returned.
                if (isElectricity) DataProcessWifi.electricityChangeProcess(realBuffer, callback);
                return realBuffer;
            }
        }
        // Ten silent attempts of about 500 ms each end here with zeros, which the history loop
        // counts as one timeout.
        return buffer;
    }
}
