/*
 * Sends command packets to a printer over a paired output and input stream and waits for the
 * replies, with one public method per printer query, setting or print-job step. The command
 * methods build or pick a packet, allocate a reply buffer and hand both to a repeat-request
 * helper. That helper clears stale input with clearCatchStream, writes the packet, polls
 * available() with 10 ms sleeps up to TIME_OUT times and resends up to sRepeatRequestCounts times
 * or a fixed count. The helpers differ in how they classify a reply: the raw first reply, the
 * expected pattern only, or codes for success, refusal, not supported, busy or printer exception.
 * The print-job helpers read the shared sCancelJob flag to decide whether printer exceptions reach
 * the PrintCallback. Each helper treats whatever bytes arrive after its write as the answer to it,
 * so calls on one stream pair need to run one at a time.
 */
package com.melbebex.www.jcprintersdk.data;

import android.text.TextUtils;
import android.util.Log;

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
 * 数据发送处理类
 */
public class DataSend {

    /**
     * Shared through volatile because other threads set it; this class only reads it. When true,
     * the print-job helpers still detect printer exceptions with DataProcess.exceptionHanding and
     * return -3, but they skip exceptionHandingWithCallback, so a silent cancellation raises no
     * error callbacks on the PrintCallback.
     */
    public static volatile boolean sCancelJob = false;
    private static final String TAG = "DataSend";
    /**
     * Number of polls per attempt, each followed by a 10 ms sleep, so one attempt waits about 500
     * ms for a reply before the command is resent. In the while-loop helpers only polls that find
     * no data are counted, so a read ends the wait through a return or break rather than through
     * this counter.
     */
    private static final int TIME_OUT = 50;
    //重复请求的次数
    private static int sRepeatRequestCounts = 10;

    /**
     * 发送允许打印清除指令
     *
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @param pageCallback 打印页回调接口
     * @return 发送结果
     */
    public static int allowPrintClearInstructionSend(final OutputStream outputStream, final InputStream inputStream, final PrintCallback pageCallback) {
        // Twenty-byte reply buffer for the PrintCallback overload. That overload first drains any
        // reply already waiting and returns 0 at once if it acknowledges; otherwise it sends and
        // waits. The result is 0 when acknowledged, -3 when exception handling reports a printer
        // exception, and -1 after all attempts or on IOException.
        byte[] dataBuffer = new byte[20];
        try {
            return repeatRequestAndTimeoutProcessing(outputStream, inputStream, pageCallback, dataBuffer, Constant.ALLOW_PRINT_CLEAR, Constant.ALLOW_PRINT_CLEAR_SUCCESS);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when the helper threw IOException: the stack trace is printed and the
        // failure is folded into the same -1 that a timeout produces, so callers cannot tell the
        // two apart.
        return -1;
    }

    /**
     * 发送取消打印任务指令
     *
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @return 发送结果
     */
    public static int cancelPrintInstructionSend(final OutputStream outputStream, final InputStream inputStream) {
        // Passes sRepeatRequestCounts as the attempt count and a null callback, so printer
        // exceptions in the reply are detected with exceptionHanding alone and no PrintCallback is
        // invoked. A refusal reply makes the helper wait 500 ms and resend rather than return, so
        // a printer that keeps refusing ends as -1.
        byte[] dataBuffer = new byte[30];
        try {
            return repeatRequestAndTimeoutWithRefuseAndExceptionProcessing(sRepeatRequestCounts, outputStream, inputStream, null, dataBuffer, Constant.CANCEL_PRINT_JOB,
                    Constant.ALLOW_CANCEL_PRINT_JOB, Constant.REFUSE_CANCEL_PRINT_JOB);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 清除缓冲区
     *
     * @param dataBuffer 缓冲区数据
     */
    private static void clearCatch(byte[] dataBuffer) {
        // Zeroes the array in place without touching the stream. Helpers call it after an
        // unmatched reply so that the rejected bytes are not tested again on the next attempt, and
        // after a timed-out attempt so that the caller does not get stale bytes back.
        int bufferLength = dataBuffer.length;
        for (int i = 0; i < bufferLength; i++) {
            dataBuffer[i] = 0x00;
        }
    }

    /**
     * 清除缓冲区
     *
     * @param inputStream 输入流
     * @param dataBuffer  缓冲区数据
     * @throws IOException 抛出读取输入流异常
     */
    public static void clearCatchStream(final InputStream inputStream, byte[] dataBuffer) throws IOException {
        // Called before each write so that bytes left over from an earlier exchange are not taken
        // as the reply to this one. If input is waiting, it does one read of up to the array
        // length and keeps the array only when DataCheck.isContainData finds both the 0x55 0x55
        // start marker and the 0xAA 0xAA end marker. Otherwise, or when nothing is waiting, the
        // array is zeroed. Bytes beyond the array length stay in the stream.
        int bufferLength = dataBuffer.length;
        int availableLength = inputStream.available();
        if (availableLength > 0) {
            // The read count is ignored: a short read leaves the tail of the array with its
            // earlier contents, and those are tested together with the new bytes by the marker
            // checks below.
            inputStream.read(dataBuffer);
            byte[] headerData = new byte[]{(byte) 0x55, (byte) 0x55};
            boolean isContainHeaderData = DataCheck.isContainData(dataBuffer, headerData);
            byte[] lastData = new byte[]{(byte) 0xAA, (byte) 0xAA};
            boolean isLastData = DataCheck.isContainData(dataBuffer, lastData);
            // Both markers must be present; a buffer holding only the start or only the end of a
            // packet is wiped, so that a later pattern check cannot match a fragment.
            if (!isContainHeaderData || !isLastData) {
                for (int i = 0; i < bufferLength; i++) {
                    dataBuffer[i] = 0x00;
                }
            }
        } else {
            for (int i = 0; i < bufferLength; i++) {
                dataBuffer[i] = 0x00;
            }
        }
    }

    /**
     * 链接方法
     *
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @return 返回结果
     */
    public static byte[] getConnectData(final OutputStream outputStream, final InputStream inputStream) {
        // Uses the raw-reply helper, so the first bytes that arrive after the connect command are
        // returned whatever they hold. After sRepeatRequestCounts silent attempts (about 10 × 500
        // ms) the result is the zeroed 20-byte buffer. On IOException it is the same array, as the
        // helper last left it.
        byte[] dataBuffer = new byte[20];
        try {
            dataBuffer = repeatRequestAndTimeoutProcessing(outputStream, inputStream, dataBuffer, Constant.CONNECT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 获取打印机的蓝牙地址
     *
     * @param outputStream             与打印机交互的通道
     * @param inputStream              与打印机交互的通道
     * @param returnData               查询到的数据类型
     * @param returnDataStartIndexPosi 返回的有效数据的起始位置索引
     * @param callback                 实时电量回调接口
     * @param isOpenElectricity        是否开启电量
     * @return 返回结果
     */
    public static byte[] getPrinterBluetoothAddress(final OutputStream outputStream, final InputStream inputStream, final byte[] returnData, final int returnDataStartIndexPosi, final Callback callback, boolean isOpenElectricity) {
        // The query comes from DataGenerator.generateGetPrinterInfoType(13) and goes through the
        // 15-attempt helper. That helper returns early on a reply matching returnData at
        // returnDataStartIndexPosi, a not-supported reply or a busy reply, so the caller must
        // inspect the returned bytes to tell these outcomes apart.
        byte[] dataBuffer = new byte[20];
        try {
            byte[] queryBluetoothAddress = DataGenerator.generateGetPrinterInfoType(13);
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, queryBluetoothAddress, returnData, returnDataStartIndexPosi, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 获取打印机信息
     *
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param callback          实时电量回调接口
     * @param isOpenElectricity 是否开启电量
     * @return 返回结果
     */
    public static byte[] getPrinterInformation(final OutputStream outputStream, final InputStream inputStream, final Callback callback, boolean isOpenElectricity) {
        // Uses an 80-byte buffer with the variable-length helper, which gathers reads until one
        // complete framed packet is present. The packet is accepted if it holds
        // GET_PRINTER_INFORMATION_SUCCESS_HEAD, a not-supported pattern or a busy pattern;
        // otherwise the command is resent. The whole packet must fit in the 80 bytes to be
        // recognized at all.
        byte[] dataBuffer = new byte[80];
        try {
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, Constant.GET_PRINTER_INFORMATION, Constant.GET_PRINTER_INFORMATION_SUCCESS_HEAD, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 获取打印机的打印模式
     *
     * @param outputStream             与打印机交互的通道
     * @param inputStream              与打印机交互的通道
     * @param returnData               查询到数据
     * @param returnDataStartIndexPosi 返回的有效数据的起始位置索引
     * @param callback                 实时电量回调接口
     * @param isOpenElectricity        是否开启电量
     * @return 返回结果
     */
    public static byte[] getPrinterPrintMode(final OutputStream outputStream, final InputStream inputStream, final byte[] returnData, final int returnDataStartIndexPosi, final Callback callback, boolean isOpenElectricity) {
        // Same path as the Bluetooth address query but with info type 14. It makes up to 15 sends,
        // each waiting about 500 ms, and returns the first reply that matches returnData at the
        // given offset, or a not-supported or busy reply, as raw bytes.
        byte[] dataBuffer = new byte[20];
        try {
            byte[] queryChangeCable = DataGenerator.generateGetPrinterInfoType(14);
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, queryChangeCable, returnData, returnDataStartIndexPosi, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 询问打印机是否空闲
     *
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @return 返回结果
     */
    public static boolean getPrinterQueryIsFree(final OutputStream outputStream, final InputStream inputStream) {
        // Any first reply ends the raw helper, so the boolean is just whether that reply contains
        // PRINTER_IS_FREE. A busy reply, an unrelated packet, silence through every attempt and an
        // IOException all give false.
        byte[] dataBuffer = new byte[30];
        try {
            dataBuffer = repeatRequestAndTimeoutProcessing(outputStream, inputStream, dataBuffer, Constant.PRINTER_FREE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return DataCheck.isContainData(dataBuffer, Constant.PRINTER_IS_FREE);
    }

    /**
     * rfid的打印成功次数
     *
     * @param outputStream             与打印机交互的通道
     * @param inputStream              与打印机交互的通道
     * @param callback                 实时电量回调接口
     * @param isOpenElectricity        是否开启电量
     * @return 返回结果
     */
    public static byte[] getPrinterRfidSuccessTimes(final OutputStream outputStream, final InputStream inputStream, final Callback callback, boolean isOpenElectricity) {
        // Uses the variable-length helper with a 20-byte buffer, so a reply is recognized only
        // when the whole packet, from the start marker to the end marker, fits inside those 20
        // bytes.
        byte[] dataBuffer = new byte[20];
        try {
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, Constant.GET_PRINTER_RFID_SUCCESS_TIMES, Constant.GET_PRINTER_RFID_SUCCESS_TIMES_HEADER, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 发送结束打印指令
     *
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @param pageShow     重复请求的次数
     * @param pageCallback 打印页回调接口
     * @return 发送结束打印指令结果
     */
    public static int printEndInstructionSend(final int pageShow, final OutputStream outputStream, final InputStream inputStream, final PrintCallback pageCallback) {
        // Here pageShow is the attempt count, so a value of 0 sends nothing and returns -1. The
        // helper returns 0 once END_PRINT is acknowledged and -3 when exception handling reports a
        // printer exception. After REFUSE_END_PRINT it waits 500 ms and resends instead of
        // returning.
        byte[] dataBuffer = new byte[30];
        try {
            return repeatRequestAndTimeoutWithRefuseAndExceptionProcessing(pageShow, outputStream, inputStream, pageCallback, dataBuffer, Constant.END_PRINT,
                    Constant.ALLOW_END_PRINT, Constant.REFUSE_END_PRINT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 发送上边距指令
     *
     * @param marginTop    上边距
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @param pageCallback 打印页回调接口
     * @return 发送上边距指令结果
     */
    public static int printMarginTopInstructionSend(final int marginTop, final OutputStream outputStream, final InputStream inputStream, final PrintCallback pageCallback) {
        byte[] dataBuffer = new byte[30];
        try {
            // Worked example with marginTop 300: high = 300 / 256 = 1, low = 300 % 256 = 44, and
            // the check = 30 ^ 2 ^ 1 ^ 44 = 49 (0x31). The split covers 0 to 65535; the byte casts
            // drop any higher bits.
            byte dataHigh = (byte) (marginTop / 256);
            byte dataLow = (byte) (marginTop % 256);
            // The check byte is the XOR of the command byte 0x1E (30), the length byte 2 and both
            // data bytes. The packet is the 0x55 0x55 start, command, length, data, check and 0xAA
            // 0xAA end. Changing the command or length byte in the array requires the same change
            // in this XOR.
            byte checkNo = (byte) (30 ^ 2 ^ dataHigh ^ dataLow);
            byte[] sendByteData = new byte[]{(byte) 0x55, (byte) 0x55, (byte) 0x1E, (byte) 0x02, dataHigh, dataLow, checkNo, (byte) 0xAA, (byte) 0xAA};
            // Goes through the PrintCallback overload: any waiting input is checked first, then
            // the packet is sent, and the reply must contain RECEIVED_MARGIN_TOP_HEIGHT for a
            // result of 0. A not-supported reply is only logged there and leads to a resend.
            return repeatRequestAndTimeoutProcessing(outputStream, inputStream, pageCallback, dataBuffer, sendByteData, Constant.RECEIVED_MARGIN_TOP_HEIGHT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 发送页结束指令
     *
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @param pageShow     重复请求的次数
     * @param pageCallback 打印页回调接口
     * @return 发送页结束指令结果
     */
    public static int printPageEndInstructionSend(final int pageShow, final OutputStream outputStream, final InputStream inputStream, final PrintCallback pageCallback) {
        // Same helper as the end-of-job command, with pageShow as the attempt count. A refused
        // page end waits 500 ms and resends. A reply that is neither acknowledgement, refusal nor
        // exception opens a further listening window of about 500 ms before the resend.
        byte[] dataBuffer = new byte[30];
        try {
            return repeatRequestAndTimeoutWithRefuseAndExceptionProcessing(pageShow, outputStream, inputStream, pageCallback, dataBuffer, Constant.END_PAGE_PRINT,
                    Constant.ALLOW_END_PAGE_PRINT, Constant.REFUSE_END_PAGE_PRINT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 发送打印页高指令
     *
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @param pageHeight   页高
     * @param pageCallback 打印页回调接口
     * @return 发送打印页高指令结果
     */
    public static int printPageHeightInstructionSend(final int pageHeight, final OutputStream outputStream, final InputStream inputStream, final PrintCallback pageCallback) {
        byte[] dataBuffer = new byte[30];
        try {
            // Same layout as the margin packet with command 0x13 (19). With pageHeight 600: high
            // 2, low 88, and the check = 19 ^ 2 ^ 2 ^ 88 = 75 (0x4B).
            byte dataHigh = (byte) (pageHeight / 256);
            byte dataLow = (byte) (pageHeight % 256);
            byte checkNo = (byte) (19 ^ 2 ^ dataHigh ^ dataLow);
            byte[] sendByteData = new byte[]{(byte) 0x55, (byte) 0x55, (byte) 0x13, (byte) 0x02, dataHigh, dataLow, checkNo, (byte) 0xAA, (byte) 0xAA};
            return repeatRequestAndTimeoutProcessing(outputStream, inputStream, pageCallback, dataBuffer, sendByteData, Constant.RECEIVED_PAGE_HEIGHT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 发送打印页数
     *
     * @param pagePrint    打印页数
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @param pageCallback 打印页回调接口
     * @return 发送打印页数指令结果
     */
    public static int printPageNumberInstructionSend(final int pagePrint, final OutputStream outputStream, final InputStream inputStream, final PrintCallback pageCallback) {
        byte[] dataBuffer = new byte[30];
        try {
            // Command 0x05 (5) with a two-byte count. With pagePrint 1: high 0, low 1, and the
            // check = 5 ^ 2 ^ 0 ^ 1 = 6. Counts above 65535 lose their high bits in the casts.
            byte dataHigh = (byte) (pagePrint / 256);
            byte dataLow = (byte) (pagePrint % 256);
            byte checkNo = (byte) (5 ^ 2 ^ dataHigh ^ dataLow);
            byte[] sendByteData = new byte[]{(byte) 0x55, (byte) 0x55, (byte) 0x05, (byte) 0x02, dataHigh, dataLow, checkNo, (byte) 0xAA, (byte) 0xAA};
            return repeatRequestAndTimeoutProcessing(outputStream, inputStream, pageCallback, dataBuffer, sendByteData, Constant.RECEIVED_PAGE_NUMBER);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 发送页开始指令
     *
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @param pageCallback 打印页回调接口
     * @return 发送页开始指令结果
     */
    public static int printPageStartInstructionSend(final OutputStream outputStream, final InputStream inputStream, final PrintCallback pageCallback) {
        // Uses the fixed sRepeatRequestCounts as the attempt count rather than a caller value. The
        // results are the same as for the other job-step commands: 0 when acknowledged, -3 on a
        // reported exception, -1 when attempts run out.
        byte[] dataBuffer = new byte[30];
        try {
            return repeatRequestAndTimeoutWithRefuseAndExceptionProcessing(sRepeatRequestCounts, outputStream, inputStream, pageCallback, dataBuffer, Constant.START_PAGE_PRINT,
                    Constant.ALLOW_PAGE_PRINT, Constant.REFUSE_PAGE_PRINT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 发送开始打印指令
     *
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @param pageCallback 打印页回调接口
     * @return 发送开始打印指令结果
     */
    public static int printStartInstructionSend(final OutputStream outputStream, final InputStream inputStream, final PrintCallback pageCallback) {
        // Unlike the page commands, a refusal is returned as -2 and a busy reply as -4 instead of
        // causing a resend, and input already waiting is not checked before sending. -3 still
        // means exception handling reported a printer exception; -1 means no matching reply or an
        // IOException.
        byte[] dataBuffer = new byte[30];
        try {
            return repeatRequestAndTimeoutWithExceptionProcessing(outputStream, inputStream, pageCallback, dataBuffer, Constant.START_PRINT,
                    Constant.ALLOW_START_PRINT, Constant.REFUSE_START_PRINT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 发送打印次数
     *
     * @param printTimes   打印次数
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @param pageCallback 打印页回调接口
     * @return 发送打印次数结果
     */
    public static int printTimesInstructionSend(final int printTimes, final OutputStream outputStream, final InputStream inputStream, final PrintCallback pageCallback) {
        byte[] dataBuffer = new byte[30];
        try {
            // The packet comes from DataGenerator.generateSendPrintQuantity. The acknowledgement
            // pattern is RECEIVED_PRINT_QUANTITY, checked through the PrintCallback overload with
            // leftover draining and exception handling.
            byte[] sendByteData = DataGenerator.generateSendPrintQuantity(printTimes);
            return repeatRequestAndTimeoutProcessing(outputStream, inputStream, pageCallback, dataBuffer, sendByteData, Constant.RECEIVED_PRINT_QUANTITY);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取打印机的自动关机状态
     *
     * @param outputStream             与打印机交互的通道
     * @param inputStream              与打印机交互的通道
     * @param returnData               返回数据的数据类型
     * @param returnDataStartIndexPosi 返回的有效数据的起始位置索引
     * @param callback                 实时电量回调接口
     * @param isOpenElectricity        是否开启电量
     * @return 返回结果
     */
    public static byte[] printerAutoShutDownTimeGetterInstructionSend(final OutputStream outputStream, final InputStream inputStream, final byte[] returnData, final int returnDataStartIndexPosi, final Callback callback, boolean isOpenElectricity) {
        // Info type 7 through the 15-attempt helper; the raw buffer is returned, and the caller
        // must read the value at its own offset and check for not-supported or busy bytes.
        byte[] dataBuffer = new byte[20];
        try {
            byte[] queryChangeCable = DataGenerator.generateGetPrinterInfoType(7);
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, queryChangeCable, returnData, returnDataStartIndexPosi, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 设置打印机的自动关机状态
     *
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param autoShutDownTime  自动关机时间
     * @param callback          实时电量回调接口
     * @param isOpenElectricity 是否开启电量
     * @return 设置结果
     */
    public static int printerAutoShutDownTimeSetterInstructionSend(final int autoShutDownTime, final OutputStream outputStream, final InputStream inputStream, final Callback callback, boolean isOpenElectricity) {
        // The int is cut to one byte. 38 is the command 0x27 (39) XORed with the length 1, so
        // checkNum equals the XOR of command, length and value: a value of 2 gives 38 ^ 2 = 36.
        // The results are 0 for success, -1 for refusal, timeout or IOException, -2 for not
        // supported and -3 for busy.
        byte type = (byte) autoShutDownTime;
        byte checkNum = (byte) (38 ^ type);
        byte[] getDataBuffer = new byte[]{(byte) 0x55, (byte) 0x55, (byte) 0x27, (byte) 0x01, type, checkNum, (byte) 0xAA, (byte) 0xAA};
        byte[] dataBuffer = new byte[20];
        try {
            return repeatRequestAndTimeoutWithRefuseProcessing(outputStream, inputStream, dataBuffer, getDataBuffer, Constant.SET_AUTO_SHUT_DOWN_TIME_SUCCESS, Constant.SET_AUTO_SHUT_DOWN_TIME_REFUSE, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 打印机链接状态
     *
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param callback          实时电量回调接口
     * @param isOpenElectricity 是否开启电量
     * @return 设置结果
     */
    public static int printerConnectInstructionSend(final OutputStream outputStream, final InputStream inputStream, final Callback callback, boolean isOpenElectricity) {
        // The connect helper returns 0 when CONNECTED or FIRM_ERRORS is in the reply and -3 for a
        // busy reply. It returns -1 for DISCONNECT or when attempts run out; this method's own
        // catch also returns -1 on IOException.
        byte[] dataBuffer = new byte[20];
        try {
            return repeatRequestAndTimeoutWithRefuseProcessingForConnect(outputStream, inputStream, dataBuffer, Constant.CONNECT, Constant.CONNECTED, Constant.DISCONNECT, Constant.PRINTER_IS_BUSY, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取打印机的打印浓度信息
     *
     * @param outputStream             与打印机交互的通道
     * @param inputStream              与打印机交互的通道
     * @param returnData               返回数据的数据类型
     * @param returnDataStartIndexPosi 返回的有效数据的起始位置索引
     * @param callback                 实时电量回调接口
     * @param isOpenElectricity        是否开启电量
     * @return 返回结果
     */
    public static int printerDensityGetterInstructionSend(final OutputStream outputStream, final InputStream inputStream, final byte[] returnData, final int returnDataStartIndexPosi, final Callback callback, boolean isOpenElectricity) {
        byte[] dataBuffer = new byte[20];
        try {
            byte[] queryChangeCable = DataGenerator.generateGetPrinterInfoType(1);
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, queryChangeCable, returnData, returnDataStartIndexPosi, callback, isOpenElectricity);
            // The parsed reply goes to DataCheck.checkPrinterInfo with selector 0; the speed
            // getter uses 1 and the label getter uses 2. The -1 in this method's catch means only
            // an IOException; any other value comes from checkPrinterInfo.
            return DataCheck.checkPrinterInfo(0, dataBuffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置打印机的浓度
     *
     * @param density           浓度
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param callback          实时电量回调接口
     * @param isOpenElectricity 是否开启电量
     * @return 设置结果
     */
    public static int printerDensitySetterInstructionSend(final int density, final OutputStream outputStream, final InputStream inputStream, final Callback callback, boolean isOpenElectricity) {
        // Negative densities are shifted by 256 before the byte cast. For -1 to -256 this gives
        // the same byte as a plain cast: -1 becomes 255, which casts to 0xFF.
        byte densityChange;
        if (density < 0) {
            densityChange = (byte) (density + 256);
        } else {
            densityChange = (byte) density;
        }
        // 32 is the command 0x21 (33) XORed with the length 1. A density of 3 gives checkNum 32 ^
        // 3 = 35.
        byte checkNum = (byte) (32 ^ densityChange);
        byte[] getDataBuffer = new byte[]{(byte) 0x55, (byte) 0x55, (byte) 0x21, (byte) 0x01, densityChange, checkNum, (byte) 0xAA, (byte) 0xAA};

        byte[] dataBuffer = new byte[20];
        try {
            return repeatRequestAndTimeoutWithRefuseProcessing(outputStream, inputStream, dataBuffer, getDataBuffer, Constant.SET_PRINT_DENSITY_SUCCESS, Constant.SET_PRINT_DENSITY_REFUSE, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取打印电量
     *
     * @param outputStream             与打印机交互的通道
     * @param inputStream              与打印机交互的通道
     * @param returnData               查询到的数据类型
     * @param returnDataStartIndexPosi 返回的有效数据的起始位置索引
     * @param callback                 实时电量回调接口
     * @param isOpenElectricity        是否开启电量
     * @return 返回结果
     */
    public static byte[] printerElectricityGetterInstructionSend(final OutputStream outputStream, final InputStream inputStream, final byte[] returnData, final int returnDataStartIndexPosi, final Callback callback, boolean isOpenElectricity) {
        byte[] dataBuffer = new byte[20];
        try {
            // Info type 10 through the 15-attempt helper; the raw reply is returned for the caller
            // to decode the electricity value.
            byte[] queryChangeCable = DataGenerator.generateGetPrinterInfoType(10);
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, queryChangeCable, returnData, returnDataStartIndexPosi, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 获取打印硬件版本号
     *
     * @param outputStream             与打印机交互的通道
     * @param inputStream              与打印机交互的通道
     * @param returnData               查询到的数据类型
     * @param returnDataStartIndexPosi 返回的有效数据的起始位置索引
     * @param callback                 实时电量回调接口
     * @param isOpenElectricity        是否开启电量
     * @return 返回结果
     */
    public static byte[] printerHardWareVersionGetterInstructionSend(final OutputStream outputStream, final InputStream inputStream, final byte[] returnData, final int returnDataStartIndexPosi, final Callback callback, boolean isOpenElectricity) {
        byte[] dataBuffer = new byte[20];
        try {
            // Info type 12 through the 15-attempt helper, returning the raw buffer.
            byte[] queryHardWareVersion = DataGenerator.generateGetPrinterInfoType(12);
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, queryHardWareVersion, returnData, returnDataStartIndexPosi, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 获取打印机的标签纸类型
     *
     * @param outputStream             与打印机交互的通道
     * @param inputStream              与打印机交互的通道
     * @param returnData               返回数据的数据类型
     * @param returnDataStartIndexPosi 返回的有效数据的起始位置索引
     * @param callback                 实时电量回调接口
     * @param isOpenElectricity        是否开启电量
     * @return 返回结果
     */
    public static int printerLabelGetterInstructionSend(final OutputStream outputStream, final InputStream inputStream, final byte[] returnData, final int returnDataStartIndexPosi, final Callback callback, boolean isOpenElectricity) {
        byte[] dataBuffer = new byte[20];
        try {
            byte[] queryChangeCable = DataGenerator.generateGetPrinterInfoType(3);
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, queryChangeCable, returnData, returnDataStartIndexPosi, callback, isOpenElectricity);
            // Selector 2 tells checkPrinterInfo which field to take from the info-type-3 reply; -1
            // from the catch here signals only an IOException.
            return DataCheck.checkPrinterInfo(2, dataBuffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置打印机的标签纸距离类型
     *
     * @param labelChange       标签距离校准类型
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param callback          实时电量回调接口
     * @param isOpenElectricity 是否开启电量
     * @return 设置结果
     */
    public static int printerLabelPositioningCalibrationSetterInstructionSend(final int labelChange, final OutputStream outputStream, final InputStream inputStream, final Callback callback, boolean isOpenElectricity) {
        // 143 is the command 0x8E (142) XORed with the length 1. The buffer is 30 bytes here.
        // CALIBRATION_FAIL maps to -1 in the refusal helper, so a failed calibration and a timeout
        // share the same result.
        byte type = (byte) labelChange;
        byte checkNum = (byte) (143 ^ type);
        byte[] getDataBuffer = new byte[]{(byte) 0x55, (byte) 0x55, (byte) 0x8E, (byte) 0x01, type, checkNum, (byte) 0xAA, (byte) 0xAA};
        byte[] dataBuffer = new byte[30];
        try {
            return repeatRequestAndTimeoutWithRefuseProcessing(outputStream, inputStream, dataBuffer, getDataBuffer, Constant.CALIBRATION_SUCCESS, Constant.CALIBRATION_FAIL, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置打印机的标签纸类型
     *
     * @param labelChange       标签类型
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param callback          实时电量回调接口
     * @param isOpenElectricity 是否开启电量
     * @return 设置结果
     */
    public static int printerLabelSetterInstructionSend(final int labelChange, final OutputStream outputStream, final InputStream inputStream, final Callback callback, boolean isOpenElectricity) {
        // 34 is the command 0x23 (35) XORed with the length 1, so labelChange 1 gives checkNum 35.
        // The results are 0, -1, -2 or -3 as in the other setters.
        byte type = (byte) labelChange;
        byte checkNum = (byte) (34 ^ type);
        byte[] getDataBuffer = new byte[]{(byte) 0x55, (byte) 0x55, (byte) 0x23, (byte) 0x01, type, checkNum, (byte) 0xAA, (byte) 0xAA};
        byte[] dataBuffer = new byte[20];
        try {
            return repeatRequestAndTimeoutWithRefuseProcessing(outputStream, inputStream, dataBuffer, getDataBuffer, Constant.SET_LABEL_TYPE_SUCCESS, Constant.SET_LABEL_TYPE_REFUSE, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取打印机的语言类型
     *
     * @param outputStream             与打印机交互的通道
     * @param inputStream              与打印机交互的通道
     * @param returnData               返回数据的数据类型
     * @param returnDataStartIndexPosi 返回的有效数据的起始位置索引
     * @param callback                 实时电量回调接口
     * @param isOpenElectricity        是否开启电量
     * @return 返回结果
     */
    public static byte[] printerLanguageGetterInstructionSend(final OutputStream outputStream, final InputStream inputStream, final byte[] returnData, final int returnDataStartIndexPosi, final Callback callback, boolean isOpenElectricity) {
        // Info type 6 through the 15-attempt helper, returning the raw reply buffer.
        byte[] dataBuffer = new byte[20];
        try {
            byte[] queryChangeCable = DataGenerator.generateGetPrinterInfoType(6);
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, queryChangeCable, returnData, returnDataStartIndexPosi, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 设置打印机的语言类型
     *
     * @param language          语言类型
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param callback          实时电量回调接口
     * @param isOpenElectricity 是否开启电量
     * @return 返回结果
     */
    public static boolean printerLanguageSetterInstructionSend(final int language, final OutputStream outputStream, final InputStream inputStream, final Callback callback, boolean isOpenElectricity) {
        // 39 is the command 0x26 (38) XORed with the length 1. The boolean helper counts only
        // SET_LANGUAGE_TYPE_SUCCESS, so refusal, not-supported and busy replies all cause resends
        // and end as false.
        byte type = (byte) language;
        byte checkNum = (byte) (type ^ 39);
        byte[] getDataBuffer = new byte[]{(byte) 0x55, (byte) 0x55, (byte) 0x26, (byte) 0x01, type, checkNum, (byte) 0xAA, (byte) 0xAA};
        byte[] dataBuffer = new byte[20];
        try {
            return repeatRequestAndTimeoutProcessing(outputStream, inputStream, dataBuffer, getDataBuffer, Constant.SET_LANGUAGE_TYPE_SUCCESS, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 打印机打印历史记录
     *
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param callback          实时电量回调接口
     * @param isOpenElectricity 是否开启电量
     * @return 返回结果
     */
    public static byte[] printerPrintingHistorySend(final OutputStream outputStream, final InputStream inputStream, final Callback callback, boolean isOpenElectricity) {
        // The empty array is returned only on IOException; the history helper itself returns a
        // not-supported or busy reply as it stands, or an empty array after two empty page
        // results.
        byte[] dataBuffer = new byte[0];
        try {
            return repeatRequestAndTimeoutProcessingHistory(outputStream, inputStream, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 查询打印机的RFID参数
     *
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param callback          实时电量回调接口
     * @param isOpenElectricity 是否开启电量
     * @return 返回结果
     */
    public static byte[] printerRFIDInfoGetterInstructionSend(final OutputStream outputStream, final InputStream inputStream, final Callback callback, boolean isOpenElectricity) {
        // A fixed command, Constant.QUERY_RFID_PARAMETER, goes through the variable-length helper
        // with an 80-byte buffer, accepting a packet that holds QUERY_RFID_SUCCESS_HEAD, not
        // supported or busy.
        byte[] dataBuffer = new byte[80];
        byte[] queryRFIDInfo = Constant.QUERY_RFID_PARAMETER;
        try {
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, queryRFIDInfo, Constant.QUERY_RFID_SUCCESS_HEAD, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 设置打印机复位
     *
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param callback          实时电量回调接口
     * @param isOpenElectricity 是否开启电量
     * @return 返回结果
     */
    public static int printerResetSetterInstructionSend(final OutputStream outputStream, final InputStream inputStream, final Callback callback, boolean isOpenElectricity) {
        byte[] dataBuffer = new byte[20];
        // The reset command is a constant; SET_RESET_REFUSE maps to -1, the same result as a
        // timeout or an IOException.
        byte[] sendData = Constant.SET_PRINTER_RESET;
        try {
            return repeatRequestAndTimeoutWithRefuseProcessing(outputStream, inputStream, dataBuffer, sendData, Constant.SET_RESET_SUCCESS, Constant.SET_RESET_REFUSE, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Configures the printer's network in two stages. It sends the name and password packet, and
     * once that is acknowledged it waits 5 s and polls with the Wi-Fi helper for a non-zero IP
     * address. It returns 0 only when an address is reported. The codes -2 (not supported) and -3
     * (busy) from the first stage are passed through. Refusal, timeout, no address, interruption
     * and IOException all give -1.
     */
    public static int printerSetterWifiNameAndWifiPasswordSend(final OutputStream outputStream, final InputStream inputStream, final String wifiName, final String wifiPassword, final Callback refuseProcessingBack, boolean electricityChangeCallBack) {
        byte[] dataBuffer = new byte[40];
        byte[] sendDataBuffer;
        // A null or empty name returns -1 before any bytes are written. A null or empty password
        // is allowed and selects the packet form without a password.
        if (wifiName == null || wifiName.isEmpty()) {
            return -1;
        }
        try {
            sendDataBuffer = generateVariableInstructionData(Constant.SET_PRINTER_WIFI_NAME_AND_PASSWORD_HEADER, wifiName, wifiPassword);
            //指令中包含wifi密码，只记录长度
            LogFileUtils.e(TAG, "SDK-功能测试-生成发送打印机配网指令长度：" + sendDataBuffer.length);
            final int result = repeatRequestAndTimeoutWithRefuseProcessing(outputStream, inputStream, dataBuffer, sendDataBuffer, Constant.SET_PRINTER_WIFI_NAME_AND_PASSWORD_SUCCESS, Constant.SET_PRINTER_WIFI_NAME_AND_PASSWORD_FAIL, refuseProcessingBack, electricityChangeCallBack);
            // The 5000 ms pause comes before the first IP query. An interrupt during it returns -1
            // without querying.
            int waitTimeConnectWifi = 5000;
            if (result == 0) {
                try {
                    Thread.sleep(waitTimeConnectWifi);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return -1;
                }
                // The Wi-Fi helper allocates its own array for each reply, so this 40-byte buffer
                // only serves as the target of the first stale-input clearing; the boolean alone
                // decides the result.
                boolean ipResult = repeatRequestAndTimeoutWithRefuseProcessingToWifi(outputStream, inputStream, true, dataBuffer, Constant.GET_PRINTER_WIFI_IP, Constant.GET_PRINTER_WIFI_IP_RETURN_HEADER, refuseProcessingBack, electricityChangeCallBack);
                if (ipResult) {
                    return 0;
                }
            } else if (result == -2) {
                return -2;
            } else if (result == -3) {
                return -3;
            }
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取打印机的SN号
     *
     * @param outputStream             与打印机交互的通道
     * @param inputStream              与打印机交互的通道
     * @param returnData               查询到的数据类型
     * @param returnDataStartIndexPosi 返回的有效数据的起始位置索引
     * @param callback                 实时电量回调接口
     * @param isOpenElectricity        是否开启电量
     * @return 返回结果
     */
    public static byte[] printerSnGetterInstructionSend(final OutputStream outputStream, final InputStream inputStream, final byte[] returnData, final int returnDataStartIndexPosi, final Callback callback, boolean isOpenElectricity) {
        // Info type 11 through the 15-attempt helper; the raw reply buffer is returned for the
        // caller to extract the serial bytes.
        byte[] dataBuffer = new byte[20];
        try {
            byte[] queryChangeCable = DataGenerator.generateGetPrinterInfoType(11);
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, queryChangeCable, returnData, returnDataStartIndexPosi, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 获取打印软件版本号
     *
     * @param outputStream             与打印机交互的通道
     * @param inputStream              与打印机交互的通道
     * @param returnData               查询到的数据类型
     * @param returnDataStartIndexPosi 返回的有效数据的起始位置索引
     * @param callback                 实时电量回调接口
     * @param isOpenElectricity        是否开启电量
     * @return 返回结果
     */
    public static byte[] printerSoftWareVersionGetterInstructionSend(final OutputStream outputStream, final InputStream inputStream, final byte[] returnData, final int returnDataStartIndexPosi, final Callback callback, boolean isOpenElectricity) {
        byte[] dataBuffer = new byte[20];
        try {
            // Info type 9 through the 15-attempt helper, returning the raw reply buffer.
            byte[] queryChangeCable = DataGenerator.generateGetPrinterInfoType(9);
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, queryChangeCable, returnData, returnDataStartIndexPosi, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 获取打印机的打印速度
     *
     * @param outputStream             与打印机交互的通道
     * @param inputStream              与打印机交互的通道
     * @param returnData               返回数据的数据类型
     * @param returnDataStartIndexPosi 返回的有效数据的起始位置索引
     * @param callback                 实时电量回调接口
     * @param isOpenElectricity        是否开启电量
     * @return 返回结果
     */
    public static int printerSpeedGetterInstructionSend(final OutputStream outputStream, final InputStream inputStream, final byte[] returnData, final int returnDataStartIndexPosi, final Callback callback, boolean isOpenElectricity) {
        byte[] dataBuffer = new byte[20];
        try {
            byte[] queryChangeCable = DataGenerator.generateGetPrinterInfoType(2);
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, queryChangeCable, returnData, returnDataStartIndexPosi, callback, isOpenElectricity);
            // Selector 1 tells checkPrinterInfo which field to take from the info-type-2 reply; -1
            // from the catch here signals only an IOException.
            return DataCheck.checkPrinterInfo(1, dataBuffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置打印机的打印速度
     *
     * @param speed             速度
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param callback          实时电量回调接口
     * @param isOpenElectricity 是否开启电量
     * @return 设置结果
     */
    public static int printerSpeedSetterInstructionSend(final int speed, final OutputStream outputStream, final InputStream inputStream, final Callback callback, boolean isOpenElectricity) {
        // 35 is the command 0x22 (34) XORed with the length 1, so a speed of 1 gives checkNum 34.
        // Results follow the refusal helper: 0, -1, -2 or -3.
        byte type = (byte) speed;
        byte checkNum = (byte) (type ^ 35);
        byte[] getDataBuffer = new byte[]{(byte) 0x55, (byte) 0x55, (byte) 0x22, (byte) 0x01, type, checkNum, (byte) 0xAA, (byte) 0xAA};

        byte[] dataBuffer = new byte[20];
        try {
            return repeatRequestAndTimeoutWithRefuseProcessing(outputStream, inputStream, dataBuffer, getDataBuffer, Constant.SET_PRINT_SPEED_SUCCESS, Constant.SET_PRINT_SPEED_REFUSE, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取打印机的型号
     *
     * @param outputStream             与打印机交互的通道
     * @param inputStream              与打印机交互的通道
     * @param returnData               查询到的数据类型
     * @param returnDataStartIndexPosi 未使用
     * @param callback                 实时电量回调接口
     * @param isOpenElectricity        是否开启电量
     * @return 返回结果
     */
    public static byte[] printerTypeGetterInstructionSend(final OutputStream outputStream, final InputStream inputStream, final byte[] returnData, final int returnDataStartIndexPosi, final Callback callback, boolean isOpenElectricity) {
        byte[] dataBuffer = new byte[20];
        try {
            // Info type 8 goes to the variable-length overload, which takes no offset, so
            // returnDataStartIndexPosi is not used and returnData may appear anywhere in the
            // framed packet. The 20-byte buffer limits the packet size that can be recognized.
            byte[] queryChangeCable = DataGenerator.generateGetPrinterInfoType(8);
            dataBuffer = repeatRequestAndTimeoutOrOtherProcessing(outputStream, inputStream, dataBuffer, queryChangeCable, returnData, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 发送查询打印机是否忙碌
     *
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param callback          实时电量回调接口
     * @param isOpenElectricity 是否开启电量
     * @return 发送查询打印机是否忙碌指令结果
     */
    public static int queryPrinterIsBusyInstructionSend(final OutputStream outputStream, final InputStream inputStream, final Callback callback, boolean isOpenElectricity) {
        byte[] dataBuffer = new byte[20];
        try {
            // Uses the positive/negative helper: 0 when PRINTER_IS_FREE is found and -3 when
            // PRINTER_IS_BUSY is found. Anything else causes a resend, ending in -1; here -3 means
            // busy, not an exception.
            return repeatRequestAndTimeoutProcessing(outputStream, inputStream, dataBuffer, Constant.PRINTER_FREE, Constant.PRINTER_IS_FREE, Constant.PRINTER_IS_BUSY, callback, isOpenElectricity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 循环请求处理-超时-或者不支持、忙碌等返回数据的处理
     *
     * @param outputStream        与打印机交互的通道
     * @param inputStream         与打印机交互的通道
     * @param bufferData          接受数据的字节数组
     * @param buffData            写入的数据
     * @param bytesContainData    返回的包含有效内容
     * @param bytesStartContainer 返回包含的有效数据开始的位置
     * @param callback            设置回调
     * @param isOpenElectricity   是否开启电量
     * @return 接收到的数据
     * @throws IOException IO读写异常
     */
    public static byte[] repeatRequestAndTimeoutOrOtherProcessing(final OutputStream outputStream, final InputStream inputStream, byte[] bufferData,
                                                                  final byte[] buffData, final byte[] bytesContainData, final int bytesStartContainer, final Callback callback, boolean isOpenElectricity) throws IOException {
//遍历循环发送数据,最多15次
        for (int i = 0; i < 15; i++) {
//每一次重复请求之前都需要清除一次缓冲区
            clearCatchStream(inputStream, bufferData);
//向打印机发送请求数据
            outputStream.write(buffData);
            // Attempts are fixed at 15 here rather than sRepeatRequestCounts, so a silent printer
            // costs about 15 × 500 ms = 7.5 s before the method gives up.
            LogFileUtils.e(TAG, "SDK-功能测试-发送数据:" + ByteUtil.toHexLog(buffData));
//超时循环设置
            int timeoutWait = 0;
            // Each pass polls available() once. Only empty polls sleep 10 ms and count toward
            // TIME_OUT, so any data ends the wait in the same pass through a return or break.
            while (timeoutWait < TIME_OUT) {
                if (inputStream.available() > 0) {
                    // A single read of up to the buffer length, with the count ignored. A reply
                    // split across two reads is judged on its first part only; if that part does
                    // not match, it is cleared and the command resent.
                    inputStream.read(bufferData);
//电量阈值改变回调
                    if (isOpenElectricity) {
                        // Runs before the pattern checks, so the electricity callback can fire on
                        // any reply, including one that is rejected below.
                        DataProcess.electricityChangeProcess(bufferData, callback);
                    }
                    // The expected data is tested at the given start offset. Not-supported and
                    // busy replies are also returned unchanged, so the caller gets raw bytes in
                    // all three cases and must tell them apart.
                    if (DataCheck.isContainData(bufferData, bytesContainData, bytesStartContainer)) {
                        LogFileUtils.e(TAG, "SDK-功能测试-接收正常数据:" + ByteUtil.toHexLog(bufferData));
                        return bufferData;
                    } else if (DataCheck.isContainData(bufferData, Constant.PRINTER_NOT_SUPPORTED)) {
                        LogFileUtils.e(TAG, "SDK-功能测试-接收不支持数据:" + ByteUtil.toHexLog(bufferData));
                        return bufferData;
                    } else if (DataCheck.isContainData(bufferData, Constant.PRINTER_IS_BUSY)) {
                        LogFileUtils.e(TAG, "SDK-功能测试-接收忙碌:" + ByteUtil.toHexLog(bufferData));
                        return bufferData;
                    } else {
                        // Unmatched reply: the array is zeroed and the wait loop left at once, so
                        // the command is resent immediately instead of waiting out the rest of the
                        // 500 ms.
                        clearCatch(bufferData);
                        break;
                    }
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //超时判断
                    timeoutWait = timeoutWait + 1;
                }
            }
        }
        // After all attempts the array holds what the last attempt left: zeros after a rejected
        // reply, or after a silent attempt whatever clearCatchStream kept.
        return bufferData;
    }

    /**
     * 循环请求处理,返回不确定长度的数据,需要找出完整的数据包(0x55 0x55 开头, 0xAA 0xAA 结尾)
     *
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param bufferData        接受数据的字节数组
     * @param buffData          写入的数据
     * @param bytesContainData  返回的包含有效内容
     * @param callback          设置回调
     * @param isOpenElectricity 是否开启电量
     * @return 接收到的数据
     * @throws IOException IO读写异常
     */
    public static byte[] repeatRequestAndTimeoutOrOtherProcessing(final OutputStream outputStream, final InputStream inputStream, byte[] bufferData,
                                                                  final byte[] buffData, final byte[] bytesContainData, final Callback callback, boolean isOpenElectricity) throws IOException {
//遍历循环发送数据,当循环次数等于最初设定值时候，退出循环
        for (int i = 0; i < sRepeatRequestCounts; i++) {
//每一次重复请求之前都需要清除一次缓冲区
            clearCatchStream(inputStream, bufferData);
//向打印机发送请求数据
            outputStream.write(buffData);
            LogFileUtils.e(TAG, "SDK-功能测试-返回不确定数据长度数据-打印机发送指令：" + ByteUtil.toHexLog(buffData));
            // postIndex is the fill level of bufferData across the reads of one attempt, so a
            // packet that arrives in pieces is assembled in place. It restarts at 0 with each
            // resend.
            int bufferDataLength = bufferData.length;
            int postIndex = 0;
            boolean isHadData = false;
            int dataLength = 0;
//超时循环设置
            for (int timeoutWait = 0; timeoutWait < TIME_OUT; timeoutWait++) {
                // Unlike the other helpers, this loop counts every pass with or without data, so
                // an attempt ends after 50 passes even while bytes keep arriving.
                if (inputStream.available() > 0) {
//读取数据-追加到已读取数据之后
                    postIndex = postIndex + inputStream.read(bufferData, postIndex, bufferDataLength - postIndex);
                    // Rescans the whole array after each read for a complete packet: the start
                    // marker 0x55 0x55 at j, a length byte at j + 3, dataLength data bytes from j
                    // + 4, a check byte at j + 4 + dataLength and 0xAA 0xAA after it, dataLength +
                    // 7 bytes in all.
                    for (int j = 0; j < bufferDataLength; j++) {
                        int dataStart = j + 4;
                        // Ends the scan when fewer than four bytes remain from j, which also keeps
                        // the reads at j + 1 and j + 3 inside the array.
                        if (dataStart > bufferDataLength) {
                            break;
                        }
//数据头,取出数据长度
                        if (bufferData[j] == 0x55 && bufferData[j + 1] == 0x55) {
                            // dataLength changes only at a start marker and otherwise keeps its
                            // previous value, so positions after a header are tested against that
                            // header's length; before any header it is 0.
                            dataLength = ByteUtil.byte2int(bufferData[j + 3]);
                        }
                        // Worked example with j = 0 and dataLength 3: the packet spans indexes 0
                        // to 9, and 3 + 7 + 0 = 10 fits a 20-byte buffer, so the end marker is
                        // checked at 8 and 9. A packet that would run past the array end stops the
                        // scan for this read.
                        if (dataLength + 7 + j > bufferDataLength) {
                            break;
                        }
//校验位之后的两位结束位
                        int checkIndex = dataStart + dataLength;
                        // checkIndex first points at the check byte; the two tests look at the
                        // bytes right after it, checkIndex + 1 and then checkIndex + 2.
                        if (bufferData[checkIndex + 1] == (byte) 0xAA) {
                            checkIndex += 2;
                            if (bufferData[checkIndex] == (byte) 0xAA) {
                                isHadData = true;
                                break;
                            }
                        }
                    }
//判断有效数据存在
                    if (isHadData) {
                        break;
                    }
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The electricity callback and the pattern checks run only once a framed packet was
            // found. An attempt that times out is simply followed by the next one, which starts
            // with clearCatchStream.
            if (isHadData) {
                LogFileUtils.e(TAG, "SDK-功能测试-返回不确定数据长度数据-获取数据：" + ByteUtil.toHexLog(bufferData));
//电量阈值改变回调
                if (isOpenElectricity) {
                    DataProcess.electricityChangeProcess(bufferData, callback);
                }
                // Uses isContainVariableData rather than isContainData. A packet holding the
                // expected data, the not-supported pattern or the busy pattern is returned
                // unchanged for the caller to classify.
                if (DataCheck.isContainVariableData(bufferData, bytesContainData) || DataCheck.isContainVariableData(bufferData, Constant.PRINTER_NOT_SUPPORTED)
                        || DataCheck.isContainVariableData(bufferData, Constant.PRINTER_IS_BUSY)) {
                    return bufferData;
                }
                // Wrong packet: zero and resend. If the last attempt times out instead, the array
                // is returned as it stands and may hold a partial packet.
                clearCatch(bufferData);
            }
        }
        return bufferData;
    }

    /**
     * 循环请求处理,收到数据即返回
     *
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @param bufferData   缓冲数据
     * @param buffData     发送的数据
     * @return 接收到的数据
     * @throws IOException IO异常
     */
    public static byte[] repeatRequestAndTimeoutProcessing(final OutputStream outputStream, final InputStream inputStream, byte[] bufferData,
                                                           final byte[] buffData) throws IOException {
        // Accepts the first bytes that arrive after a write whatever they contain, so its callers
        // judge validity themselves. Silence for about 500 ms clears the array and resends, up to
        // sRepeatRequestCounts times.
        for (int i = 0; i < sRepeatRequestCounts; i++) {
//每一次重复请求之前都需要清除一次缓冲区
            clearCatchStream(inputStream, bufferData);
//向打印机发送请求数据
            outputStream.write(buffData);
            LogFileUtils.e(TAG, "SDK-功能测试-发送数据:" + ByteUtil.toHexLog(buffData));
            for (int j = 0; j < TIME_OUT; j++) {
                if (inputStream.available() > 0) {
                    // One read of up to the buffer length; a longer reply is cut, and the rest
                    // stays in the stream until the next clearCatchStream.
                    inputStream.read(bufferData);
                    LogFileUtils.e(TAG, "SDK-功能测试-接受数据:" + ByteUtil.toHexLog(bufferData));
                    return bufferData;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            LogFileUtils.e(TAG, "SDK-功能测试-未接受数据:" + ByteUtil.toHexLog(bufferData));
            // Because each silent attempt ends here, a caller that gets the array back after every
            // attempt timed out sees only zeros.
            clearCatch(bufferData);
        }
        return bufferData;
    }

    /**
     * 发送心跳,只发送一次
     *
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @param bufferData   缓冲数据
     * @param buffData     发送的数据
     * @return 接收到的数据
     * @throws IOException IO异常
     */
    public static byte[] repeatRequestAndTimeoutProcessingForHeart(final OutputStream outputStream, final InputStream inputStream, byte[] bufferData,
                                                                   final byte[] buffData) throws IOException {
        // A single send with no resend: one clear, one write and up to 50 polls of 10 ms. The
        // caller gets the first reply bytes or, after about 500 ms of silence, the zeroed array.
        clearCatchStream(inputStream, bufferData);
        outputStream.write(buffData);
        LogFileUtils.e(TAG, "SDK-功能测试-发送心跳：" + ByteUtil.toHexLog(buffData));
        for (int j = 0; j < TIME_OUT; j++) {
            if (inputStream.available() > 0) {
                inputStream.read(bufferData);
                LogFileUtils.d(TAG, "SDK-功能测试-接收心跳：" + ByteUtil.toHexLog(bufferData));
                return bufferData;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        clearCatch(bufferData);
        return bufferData;
    }

    /**
     * 循环的指令下发处理,只判断是否包含有效数据
     *
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param bufferData        缓冲数据
     * @param buffData          发送的数据
     * @param bytesContainData  返回包含的有效数据
     * @param callback          设置回调
     * @param isOpenElectricity 是否开启电量
     * @return 是否成功
     * @throws IOException IO异常
     */
    public static boolean repeatRequestAndTimeoutProcessing(final OutputStream outputStream, final InputStream inputStream, byte[] bufferData,
                                                            final byte[] buffData, final byte[] bytesContainData, final Callback callback, boolean isOpenElectricity) throws IOException {
        // Only bytesContainData counts as success. Any other reply, including busy or not
        // supported, is cleared and the command resent at once, so such replies use up attempts
        // and end as false.
        for (int i = 0; i < sRepeatRequestCounts; i++) {
//每一次重复请求之前都需要清除一次缓冲区
            clearCatchStream(inputStream, bufferData);
//向打印机发送请求数据
            outputStream.write(buffData);
//超时循环设置
            int timeoutWait = 0;
            while (timeoutWait < TIME_OUT) {
                if (inputStream.available() > 0) {
                    inputStream.read(bufferData);
//电量阈值改变回调
                    if (isOpenElectricity) {
                        DataProcess.electricityChangeProcess(bufferData, callback);
                    }
                    if (DataCheck.isContainData(bufferData, bytesContainData)) {
                        return true;
                    } else {
                        clearCatch(bufferData);
                        break;
                    }
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //超时判断
                    timeoutWait = timeoutWait + 1;
                }
            }
        }
        return false;
    }

    /**
     * 发送纸张标定数据
     *
     * @param outputStream      与打印机交互的通道
     * @param inputStream       与打印机交互的通道
     * @param bufferData        缓冲数据
     * @param buffData          发送的数据
     * @param bytesContainData  返回包含的有效数据
     * @param bytesFailData     返回包含的失败数据
     * @return 是否成功
     * @throws IOException IO异常
     */
    public static boolean repeatRequestAndTimeoutProcessing(final OutputStream outputStream, final InputStream inputStream, byte[] bufferData,
                                                            final byte[] buffData, final byte[] bytesContainData, final byte[] bytesFailData) throws IOException {
        // Ten attempts are fixed here. Each polls up to 500 times with 10 ms sleeps, about 5 s per
        // attempt instead of the 500 ms used elsewhere, and j counts every pass. This helper has
        // no electricity callback.
        for (int i = 0; i < 10; i++) {
//每一次重复请求之前都需要清除一次缓冲区
            clearCatchStream(inputStream, bufferData);
//向打印机发送请求数据
            outputStream.write(buffData);
            LogFileUtils.e(TAG, "SDK-功能测试-发送纸张标定数据：" + ByteUtil.toHexLog(buffData));
//超时循环设置
            for (int j = 0; j < 500; j++) {
//数据是否准备好
                int availableNum = inputStream.available();
                if (availableNum > 0) {
                    inputStream.read(bufferData);
                    LogFileUtils.e(TAG, "SDK-功能测试-发送纸张标定数据_返回参数：" + ByteUtil.toHexLog(bufferData));
                    // Returns true on bytesContainData and false on bytesFailData. Anything else
                    // is cleared and resent; after ten attempts false also stands for a timeout,
                    // so a caller cannot tell failure from silence.
                    if (DataCheck.isContainData(bufferData, bytesContainData)) {
                        return true;
                    } else if (DataCheck.isContainData(bufferData, bytesFailData)) {
                        return false;
                    } else {
                        clearCatch(bufferData);
                        break;
                    }
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    /**
     * 循环的指令下发处理,这个是不处理异常情况的
     *
     * @param outputStream        与打印机交互的通道
     * @param inputStream         与打印机交互的通道
     * @param bufferData          缓冲数据
     * @param buffData            发送的数据
     * @param bytesContainData    返回包含的有效数据
     * @param bytesNegativeData   返回包含的否定数据
     * @param callback            设置回调
     * @param isOpenElectricity   是否开启电量
     * @return 情况分析如下:
     * 0：包含有效数据
     * -1：表示数据发送失败
     * -3：包含否定数据
     * @throws IOException io异常
     */
    public static int repeatRequestAndTimeoutProcessing(final OutputStream outputStream, final InputStream inputStream, byte[] bufferData,
                                                        final byte[] buffData, final byte[] bytesContainData, final byte[] bytesNegativeData, final Callback callback, boolean isOpenElectricity) throws IOException {
//遍历循环发送数据,当循环次数等于最初设定值时候，退出循环
        for (int i = 0; i < sRepeatRequestCounts; i++) {
//每一次重复请求之前都需要清除一次缓冲区
            clearCatchStream(inputStream, bufferData);
//向打印机发送请求数据
            outputStream.write(buffData);
//超时循环设置
            int timeoutWait = 0;
//判断数据是否接受完成，判断的次数依据是设定超时时间内可接受的响应时间
            while (timeoutWait < TIME_OUT) {
//如果有可用数据
                if (inputStream.available() > 0) {
                    inputStream.read(bufferData);
//电量阈值改变回调
                    if (isOpenElectricity) {
                        DataProcess.electricityChangeProcess(bufferData, callback);
                    }
                    // The positive pattern is checked before the negative one, so a reply
                    // containing both yields 0. Not-supported and busy patterns are not checked
                    // here: they count as unmatched and cause a resend, ending in -1.
                    if (DataCheck.isContainData(bufferData, bytesContainData)) {
                        return 0;
                    } else if (DataCheck.isContainData(bufferData, bytesNegativeData)) {
                        return -3;
                    } else {
                        clearCatch(bufferData);
                        break;
                    }
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //超时判断
                    timeoutWait = timeoutWait + 1;
                }
            }
        }
        return -1;
    }

    /**
     * 发送页高或者打印次数,包含异常处理
     *
     * @param outputStream     与打印机交互的通道
     * @param inputStream      与打印机交互的通道
     * @param pageCallback     打印页回调接口
     * @param bufferData       缓冲数据
     * @param buffData         发送的数据
     * @param bytesContainData 返回包含的有效数据
     * @return 0：成功，-1：失败，-3：异常
     * @throws IOException IO异常
     */
    public static int repeatRequestAndTimeoutProcessing(final OutputStream outputStream, final InputStream inputStream, final PrintCallback pageCallback,
                                                        byte[] bufferData, final byte[] buffData, final byte[] bytesContainData) throws IOException {
        // Before each send, any reply already waiting is read and checked, so an acknowledgement
        // that arrived late for the previous send is accepted without sending the packet again.
        for (int i = 0; i < sRepeatRequestCounts; i++) {
//发送前先处理残留的返回数据
            if (inputStream.available() > 0) {
                inputStream.read(bufferData);
                // Exception check first. With a PrintCallback and no silent cancel,
                // exceptionHandingWithCallback both detects and reports; when sCancelJob is set or
                // no callback exists, exceptionHanding only detects. In either case a detected
                // exception returns -3 before any acknowledgement is considered.
                if (pageCallback != null) {
//如果是静默取消的则异常处理不回调
                    if (sCancelJob) {
                        if (DataProcess.exceptionHanding(bufferData)) {
                            return -3;
                        }
                    } else {
                        if (DataProcess.exceptionHandingWithCallback(bufferData, pageCallback)) {
                            return -3;
                        }
                    }
                } else {
                    if (DataProcess.exceptionHanding(bufferData)) {
                        return -3;
                    }
                }
                // Waiting bytes that are neither an exception nor the acknowledgement get no
                // further handling; clearCatchStream below then wipes or overwrites the array
                // before the packet is sent.
                if (DataCheck.isContainData(bufferData, bytesContainData)) {
                    return 0;
                }
            }
            clearCatchStream(inputStream, bufferData);
            outputStream.write(buffData);
            LogFileUtils.e(TAG, "SDK-功能测试-发送页高-或者打印次数：" + ByteUtil.toHexLog(buffData));
//超时循环设置
            int timeoutWait = 0;
            while (timeoutWait < TIME_OUT) {
                if (inputStream.available() > 0) {
                    inputStream.read(bufferData);
                    if (pageCallback != null) {
//如果是静默取消的则异常处理不回调
                        if (sCancelJob) {
                            if (DataProcess.exceptionHanding(bufferData)) {
                                return -3;
                            }
                        } else {
                            if (DataProcess.exceptionHandingWithCallback(bufferData, pageCallback)) {
                                return -3;
                            }
                        }
                    } else {
                        if (DataProcess.exceptionHanding(bufferData)) {
                            return -3;
                        }
                    }
                    LogFileUtils.e(TAG, "SDK-功能测试-发送页高-或者打印次数-接收数据：" + ByteUtil.toHexLog(bufferData));
                    boolean isContainData = DataCheck.isContainData(bufferData, bytesContainData);
                    // A not-supported reply is only logged; it lacks the acknowledgement, so it is
                    // cleared and the packet resent like any other unmatched reply.
                    if (DataCheck.isContainData(bufferData, Constant.PRINTER_NOT_SUPPORTED)) {
                        LogFileUtils.e(TAG, "SDK-功能测试接数据为不支持");
                    }
                    if (isContainData) {
                        return 0;
                    } else {
                        clearCatch(bufferData);
                        break;
                    }
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //超时判断
                    timeoutWait = timeoutWait + 1;
                }
            }
        }
        return -1;
    }

    /**
     * 包含异常和拒绝的处理
     *
     * @param outputStream            与打印机交互的通道
     * @param inputStream             与打印机交互的通道
     * @param callback                打印回调接口
     * @param bufferData              缓冲数据
     * @param buffData                发送的数据
     * @param bytesContainData        返回包含的有效数据
     * @param bytesContainRrefuseData 返回包含的拒绝数据
     * @return 0：成功，-1：失败，-2：拒绝，-3：异常，-4：忙碌
     * @throws IOException IO异常
     */
    private static int repeatRequestAndTimeoutWithExceptionProcessing(final OutputStream outputStream, final InputStream inputStream, final PrintCallback callback,
                                                                      byte[] bufferData, final byte[] buffData, final byte[] bytesContainData,
                                                                      final byte[] bytesContainRrefuseData) throws IOException {
//遍历循环发送数据,当循环次数等于最初设定值时候，退出循环
        for (int i = 0; i < sRepeatRequestCounts; i++) {

//每一次重复请求之前都需要清除一次缓冲区
            clearCatchStream(inputStream, bufferData);
//向打印机发送请求数据
            outputStream.write(buffData);
            // Unlike the page-step helper, this one does not drain leftover input before the
            // write, and it never resends after a refusal.
            LogFileUtils.e(TAG, "SDK-功能测试-总开始：" + ByteUtil.toHexLog(buffData));
//超时循环设置
            int timeoutWait = 0;
//判断数据是否接受完成，判断的次数依据是设定超时时间内可接受的响应时间
            while (timeoutWait < TIME_OUT) {
//如果有可用数据
                int availableNum = inputStream.available();
                if (availableNum > 0) {
//读取数据
                    inputStream.read(bufferData);
                    LogFileUtils.e(TAG, "SDK-功能测试-总开始-接收数据：" + ByteUtil.toHexLog(bufferData));
//回调数据
                    if (callback != null) {
                        //静默模式则匹配异常
                        if (sCancelJob) {
                            if (DataProcess.exceptionHanding(bufferData)) {
                                return -3;
                            }
                        } else {
                            if (DataProcess.exceptionHandingWithCallback(bufferData, callback)) {
                                return -3;
                            }
                        }
                    } else {
                        if (DataProcess.exceptionHanding(bufferData)) {
                            return -3;
                        }
                    }
                    // The order matters: exceptions first (-3), then acknowledgement 0, refusal -2
                    // and busy -4. An unmatched reply breaks out without clearing; the next
                    // attempt's clearCatchStream handles the array before resending.
                    if (DataCheck.isContainData(bufferData, bytesContainData)) {
                        return 0;
                    } else if (DataCheck.isContainData(bufferData, bytesContainRrefuseData)) {
                        return -2;
                    } else if (DataCheck.isContainData(bufferData, Constant.PRINTER_IS_BUSY)) {
                        return -4;
                    } else {
                        break;
                    }
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //超时判断
                    timeoutWait = timeoutWait + 1;
                }

            }
        }
        return -1;
    }

    /**
     * 包含拒绝和异常的处理,拒绝时等待后重发
     *
     * @param pageShow               重复请求的次数
     * @param outputStream           与打印机交互的通道
     * @param inputStream            与打印机交互的通道
     * @param pageCallback           打印页回调接口
     * @param bufferData             缓冲数据
     * @param startData              发送的数据
     * @param bytesContainData       返回包含的有效数据
     * @param bytesContainRefuseData 返回包含的拒绝数据
     * @return 0：成功，-1：失败，-3：异常
     * @throws IOException IO异常
     */
    private static int repeatRequestAndTimeoutWithRefuseAndExceptionProcessing(final int pageShow, final OutputStream outputStream, final InputStream inputStream, final PrintCallback pageCallback,
                                                                               byte[] bufferData, final byte[] startData, final byte[] bytesContainData, final byte[] bytesContainRefuseData) throws IOException {
//遍历循环发送数据,当循环次数等于设定值时候，退出循环
        for (int i = 0; i < pageShow; i++) {
//发送前先处理残留的返回数据
            int availableNum = inputStream.available();
            // Leftover handling as in the PrintCallback overload: read what is waiting, return -3
            // on a detected printer exception, and return 0 if it already acknowledges startData,
            // so a late acknowledgement ends the exchange without another send.
            if (availableNum > 0) {
//读取数据
                inputStream.read(bufferData);
                // These checks compare startData, the packet being sent, with the known job-step
                // commands only to label the log lines; they do not change control flow.
                if (DataCheck.isContainData(startData, Constant.END_PAGE_PRINT)) {
                    LogFileUtils.e(TAG, "SDK-功能测试-清除缓存-页结束收到指令:" + ByteUtil.toHexLog(bufferData));
                }
                if (DataCheck.isContainData(startData, Constant.END_PRINT)) {
                    LogFileUtils.e(TAG, "SDK-功能测试--清除缓存-总结束收到指令:" + ByteUtil.toHexLog(bufferData));
                }
                if (DataCheck.isContainData(startData, Constant.START_PAGE_PRINT)) {
                    LogFileUtils.e(TAG, "SDK-功能测试-清除缓存-页开始收到指令:" + ByteUtil.toHexLog(bufferData));
                }
                if (DataCheck.isContainData(startData, Constant.CANCEL_PRINT_JOB)) {
                    LogFileUtils.e(TAG, "SDK-功能测试-清除缓存-取消打印任务收到指令:" + ByteUtil.toHexLog(bufferData));
                }
//异常处理
                if (pageCallback != null) {
//如果是静默取消的则异常处理不回调
                    if (sCancelJob) {
                        if (DataProcess.exceptionHanding(bufferData)) {
                            return -3;
                        }
                    } else {
                        if (DataProcess.exceptionHandingWithCallback(bufferData, pageCallback)) {
                            return -3;
                        }
                    }
                } else {
                    if (DataProcess.exceptionHanding(bufferData)) {
                        return -3;
                    }
                }
                if (DataCheck.isContainData(bufferData, bytesContainData)) {
                    return 0;
                }
            }
            clearCatchStream(inputStream, bufferData);
            outputStream.write(startData);
            if (DataCheck.isContainData(startData, Constant.END_PRINT)) {
                LogFileUtils.e(TAG, "SDK-功能测试-第" + i + "次发送总结束指令:" + ByteUtil.toHexLog(startData));
            }
            if (DataCheck.isContainData(startData, Constant.START_PAGE_PRINT)) {
                LogFileUtils.e(TAG, "SDK-功能测试-第" + i + "次页开始发送指令:" + ByteUtil.toHexLog(startData));
            }
            if (DataCheck.isContainData(startData, Constant.END_PAGE_PRINT)) {
                LogFileUtils.e(TAG, "SDK-功能测试-第" + i + "次页结束发送指令:" + ByteUtil.toHexLog(startData));
            }
            if (DataCheck.isContainData(startData, Constant.CANCEL_PRINT_JOB)) {
                LogFileUtils.e(TAG, "SDK-功能测试-第" + i + "次取消任务发送指令:" + ByteUtil.toHexLog(startData));
            }
//超时循环设置
            int timeoutWait = 0;
//判断数据是否接受完成，判断的次数依据是设定超时时间内可接受的响应时间
            while (timeoutWait < TIME_OUT) {
//如果有可用数据
                availableNum = inputStream.available();
                if (availableNum > 0) {
//读取数据
                    inputStream.read(bufferData);
                    if (DataCheck.isContainData(startData, Constant.END_PAGE_PRINT)) {
                        LogFileUtils.e(TAG, "SDK-功能测试-第" + i + "次-页结束收到指令:" + ByteUtil.toHexLog(bufferData));
                    }
                    if (DataCheck.isContainData(startData, Constant.END_PRINT)) {
                        LogFileUtils.e(TAG, "SDK-功能测试-第" + i + "次收到总结束指令:" + ByteUtil.toHexLog(bufferData));
                    }
                    if (DataCheck.isContainData(startData, Constant.START_PAGE_PRINT)) {
                        LogFileUtils.e(TAG, "SDK-功能测试-第" + i + "次收页开始指令:" + ByteUtil.toHexLog(bufferData));
                    }
                    if (DataCheck.isContainData(startData, Constant.CANCEL_PRINT_JOB)) {
                        LogFileUtils.e(TAG, "SDK-功能测试-第" + i + "次取消任务收到指令:" + ByteUtil.toHexLog(bufferData));
                    }
//异常处理--当有这些错误的时候，直接退出循环跳出异常
                    if (pageCallback != null) {
//如果是静默取消的则异常处理不回调
                        if (sCancelJob) {
                            if (DataProcess.exceptionHanding(bufferData)) {
                                return -3;
                            }
                        } else {
                            if (DataProcess.exceptionHandingWithCallback(bufferData, pageCallback)) {
                                return -3;
                            }
                        }
                    } else {
                        if (DataProcess.exceptionHanding(bufferData)) {
                            return -3;
                        }
                    }
                    // The acknowledgement test comes only after exception handling, so an
                    // exception reply returns -3 even if it also contains bytesContainData.
                    boolean isContainData = DataCheck.isContainData(bufferData, bytesContainData);
                    LogFileUtils.d(TAG, "SDK-功能测试-比对数据：\n收到的数据：" + ByteUtil.toHexLog(bufferData) + "\n比对数据：" + ByteUtil.toHexLog(bytesContainData) + "\n是否通过：" + isContainData);
                    if (isContainData) {
                        return 0;
                    } else if (DataCheck.isContainData(bufferData, bytesContainRefuseData)) {
                        //被拒绝,等待后重发
                        clearCatch(bufferData);
                        try {
                            // A refusal waits 10 × 50 = 500 ms and then breaks out to resend.
                            // Refusals never end the method, so they use up attempts until the
                            // count runs out and -1 is returned.
                            Thread.sleep(10 * 50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        //重置
                        clearCatch(bufferData);
                        // Unmatched reply: keep listening for 50 more polls, about 500 ms when
                        // nothing arrives. Return 0 if a later read brings the acknowledgement or
                        // -3 on an exception; otherwise fall through to the break below and
                        // resend.
                        for (int j = 0; j < 50; j++) {
                            //如果有可用数据
                            int availableNumFor = inputStream.available();
                            if (availableNumFor > 0) {
                                inputStream.read(bufferData);
                                if (DataCheck.isContainData(startData, Constant.END_PAGE_PRINT)) {
                                    LogFileUtils.e(TAG, "SDK-功能测试-第" + i + "次-页结束收到指令:" + ByteUtil.toHexLog(bufferData));
                                }
                                if (DataCheck.isContainData(startData, Constant.END_PRINT)) {
                                    LogFileUtils.e(TAG, "SDK-功能测试-第" + i + "次收到总结束指令:" + ByteUtil.toHexLog(bufferData));
                                }
                                if (DataCheck.isContainData(startData, Constant.START_PAGE_PRINT)) {
                                    LogFileUtils.e(TAG, "SDK-功能测试-第" + i + "次收到页开始指令:" + ByteUtil.toHexLog(bufferData));
                                }
                                if (DataCheck.isContainData(startData, Constant.CANCEL_PRINT_JOB)) {
                                    LogFileUtils.e(TAG, "SDK-功能测试-第" + i + "次取消任务收到指令:" + ByteUtil.toHexLog(bufferData));
                                }
//异常处理
                                if (pageCallback != null) {
//如果是静默取消的则异常处理不回调
                                    if (sCancelJob) {
                                        if (DataProcess.exceptionHanding(bufferData)) {
                                            return -3;
                                        }
                                    } else {
                                        if (DataProcess.exceptionHandingWithCallback(bufferData, pageCallback)) {
                                            return -3;
                                        }
                                    }
                                } else {
                                    if (DataProcess.exceptionHanding(bufferData)) {
                                        return -3;
                                    }
                                }
                                isContainData = DataCheck.isContainData(bufferData, bytesContainData);
                                LogFileUtils.d(TAG, "SDK-功能测试-比对数据：\n收到的数据：" + ByteUtil.toHexLog(bufferData) + "\n比对数据：" + ByteUtil.toHexLog(bytesContainData) + "\n是否通过：" + isContainData);
                                if (isContainData) {
                                    return 0;
                                }
                            } else {
                                try {
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Reached after a refusal wait or the extra listening window; it leaves the
                    // wait loop so that the next attempt clears input and resends.
                    break;
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //超时判断
                    timeoutWait = timeoutWait + 1;
                }

            }
        }
        return -1;
    }

    /**
     * 循环的指令下发处理
     *
     * @param outputStream  与打印机交互的通道
     * @param inputStream   与打印机交互的通道
     * @param bufferData    缓冲数据
     * @param buffData      发送的数据
     * @param bytesContainData    返回包含的有效数据
     * @param bytesRefuseContainData 返回拒绝包含的数据
     * @param callback      设置回调
     * @param isOpenElectricity 是否开启电量
     * @return 0：成功，-1：拒绝或失败，-2：不支持，-3：忙碌
     * @throws IOException io异常
     */
    public static int repeatRequestAndTimeoutWithRefuseProcessing(final OutputStream outputStream, final InputStream inputStream, byte[] bufferData,
                                                                     final byte[] buffData, final byte[] bytesContainData, final byte[] bytesRefuseContainData, final Callback callback, boolean isOpenElectricity) throws IOException {
        // Used by the printer setting commands. The order is success 0, refusal -1, not supported
        // -2, busy -3, and an unmatched reply is cleared and resent. -1 also comes from running
        // out of attempts, so a refusal and a timeout look the same to callers.
        for (int i = 0; i < sRepeatRequestCounts; i++) {
            //清除缓存数据
            clearCatchStream(inputStream, bufferData);
            outputStream.write(buffData);
            String stringData = ByteUtil.toHexLog(buffData);
            LogFileUtils.e(TAG, "SDK-功能测试-发送打印机指令：" + stringData);
            //超时循环设置
            int timeoutWait = 0;
            while (timeoutWait < TIME_OUT) {
                int availableNum = inputStream.available();
                if (availableNum > 0) {
                    inputStream.read(bufferData);
                    LogFileUtils.e(TAG, "SDK-功能测试-打印机指令发送后接收数据：" + ByteUtil.toHexLog(bufferData));
                    //电量阈值改变回调
                    if (isOpenElectricity) {
                        DataProcess.electricityChangeProcess(bufferData, callback);
                    }
                    if (DataCheck.isContainData(bufferData, bytesContainData)) {
                        return 0;
                    } else if (DataCheck.isContainData(bufferData, bytesRefuseContainData)) {
                        return -1;
                    } else if (DataCheck.isContainData(bufferData, Constant.PRINTER_NOT_SUPPORTED)) {
                        return -2;
                    } else if (DataCheck.isContainData(bufferData, Constant.PRINTER_IS_BUSY)) {
                        return -3;
                    } else {
                        clearCatch(bufferData);
                        break;
                    }
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //超时判断
                    timeoutWait = timeoutWait + 1;
                }
            }
        }
        return -1;
    }

    /**
     * 链接指令的下发处理
     *
     * @param outputStream  与打印机交互的通道
     * @param inputStream   与打印机交互的通道
     * @param bufferData    缓冲数据
     * @param buffData      发送的数据
     * @param bytesContainData    返回包含的有效数据
     * @param bytesDiscontainData 返回包含的断开数据
     * @param bytesBusyContainData 返回包含的忙碌数据
     * @param callback      设置回调
     * @param isOpenElectricity 是否开启电量
     * @return 0：成功，-1：失败，-3：忙碌
     * @throws IOException io异常
     */
    public static int repeatRequestAndTimeoutWithRefuseProcessingForConnect(final OutputStream outputStream, final InputStream inputStream, byte[] bufferData,
                                                                     final byte[] buffData, final byte[] bytesContainData, final byte[] bytesDiscontainData,
                                                                     final byte[] bytesBusyContainData, final Callback callback, boolean isOpenElectricity) throws IOException {
        for (int i = 0; i < sRepeatRequestCounts; i++) {
            //清除缓存数据
            clearCatchStream(inputStream, bufferData);
            outputStream.write(buffData);
            String stringData = ByteUtil.toHexLog(buffData);
            // Logs the connect exchange through android.util.Log rather than LogFileUtils, which
            // the other helpers use.
            Log.i(TAG, "SDK-功能测试-发送链接指令: " + stringData);
            //超时循环设置
            int timeoutWait = 0;
            while (timeoutWait < TIME_OUT) {
                int availableNum = inputStream.available();
                if (availableNum > 0) {
                    inputStream.read(bufferData);
                    stringData = ByteUtil.toHexLog(bufferData);
                    Log.i(TAG, "SDK-功能测试-接收链接指令: " + stringData);
                    //电量阈值改变回调
                    if (isOpenElectricity) {
                        DataProcess.electricityChangeProcess(bufferData, callback);
                    }
                    // Checked in order: connected 0, busy -3, disconnect -1, then FIRM_ERRORS,
                    // also 0. A reply containing both the busy and the disconnect pattern
                    // therefore yields -3. Unmatched replies are cleared and resent.
                    if (DataCheck.isContainData(bufferData, bytesContainData)) {
                        return 0;
                    } else if (DataCheck.isContainData(bufferData, bytesBusyContainData)) {
                        return -3;
                    } else if (DataCheck.isContainData(bufferData, bytesDiscontainData)) {
                        return -1;
                    } else if (DataCheck.isContainData(bufferData, Constant.FIRM_ERRORS)) {
                        return 0;
                    } else {
                        clearCatch(bufferData);
                        break;
                    }
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    //超时判断
                    timeoutWait = timeoutWait + 1;
                }
            }
        }
        return -1;
    }

    /**
     * 发送查询打印机是否配网成功
     *
     * @param outputStream         与打印机交互的通道
     * @param inputStream          与打印机交互的通道
     * @param isConfigurationWifi  是否处于配网流程
     * @param returnResultData     返回结果数据
     * @param bytesData            发送的数据
     * @param isContainData        返回结果数据包裹
     * @param callback             实时电量回调接口
     * @param isOpenElectricity    是否开启电量
     * @return 是否配网成功
     */
    public static boolean repeatRequestAndTimeoutWithRefuseProcessingToWifi(final OutputStream outputStream, final InputStream inputStream, boolean isConfigurationWifi, byte[] returnResultData,
                                                                            final byte[] bytesData, final byte[] isContainData, final Callback callback, boolean isOpenElectricity) throws IOException {
        // While configuring, up to 30 attempts instead of sRepeatRequestCounts. Each has a 500 ms
        // wait and, when the printer reports no address yet, a further 500 ms pause, so polling
        // can last about 30 s.
        int loopNumber = sRepeatRequestCounts;
        if (isConfigurationWifi) {
            loopNumber = 30;
        }
        for (int i = 0; i < loopNumber; i++) {
            //清除缓存数据
            clearCatchStream(inputStream, returnResultData);
            String stringData = ByteUtil.toHexLog(bytesData);
            Log.d(TAG, stringData);
            outputStream.write(bytesData);
            LogFileUtils.e(TAG, "SDK-功能测试-查询打印机是否配网：" + ByteUtil.toHexLog(bytesData));
            //超时循环设置
            int timeoutWait = 0;
            boolean isGetData = false;
            while (timeoutWait < TIME_OUT) {
                int availableNum = inputStream.available();
                if (availableNum > 0) {
                    // The array is reallocated to the available byte count so that the reply is
                    // read in one go. The reassignment is local: the caller's array is not filled,
                    // and the next attempt's clearCatchStream works on this new array.
                    returnResultData = new byte[inputStream.available()];
                    isGetData = true;
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //超时判断
                timeoutWait = timeoutWait + 1;
            }
            if (isGetData) {
                // Reads into the array sized by the earlier available() call; bytes that arrive
                // after that call stay in the stream for the next clearCatchStream.
                inputStream.read(returnResultData);
                LogFileUtils.e(TAG, "SDK-功能测试-接受打印机配网状态：" + ByteUtil.toHexLog(returnResultData));
                //电量阈值改变回调
                if (isOpenElectricity) {
                    DataProcess.electricityChangeProcess(returnResultData, callback);
                }
                //检验数据是否包含在其中
                boolean isContainDataVariable = DataCheck.isContainVariableData(returnResultData, isContainData);
                LogFileUtils.e(TAG, "SDK-功能测试-校验数据是否通过：" + isContainDataVariable);
                if (isContainDataVariable) {
                    byte[] ipInfo = DataCheck.parseContainHeadData(returnResultData, isContainData);
                    if (ipInfo != null) {
                        String stringIP = new String(ipInfo);
                        LogFileUtils.e(TAG, "SDK-功能测试-获取的ip地址:" + stringIP);
                        if (!stringIP.equals("0.0.0.0") && !TextUtils.isEmpty(stringIP) && ipInfo[0] != 0x00) {
                            return true;
                        }
                        //0.0.0.0或者是""，是ip地址未配网成功
                        LogFileUtils.e(TAG, "SDK-功能测试-是否配网状态:" + isConfigurationWifi);
                        // Outside configuration a missing address is a final false; during
                        // configuration the method sleeps 500 ms and queries again.
                        if (!isConfigurationWifi) {
                            return false;
                        }
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Clears the array before the next attempt; a reply without the expected header
                // also ends up here and is queried again.
                clearCatch(returnResultData);
            }
        }
        return false;
    }

    /**
     * 发送页高和页宽
     *
     * @param pageHeight   页高
     * @param pageWidth    页宽
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @param pageCallback 打印页回调接口
     * @return 发送结果
     */
    public static int sendPageHeightWidth(final int pageHeight, final int pageWidth, final OutputStream outputStream, final InputStream inputStream, final PrintCallback pageCallback) {
        byte[] dataBuffer = new byte[30];
        try {
            byte heightHigh = (byte) (pageHeight / 256);
            byte heightLow = (byte) (pageHeight % 256);
            byte widthHigh = (byte) (pageWidth / 256);
            byte widthLow = (byte) (pageWidth % 256);
            // Four data bytes, so the length byte is 4 and the check is 19 ^ 4 ^ each data byte.
            // Height 600 and width 384 give bytes 2, 88, 1 and 128 and a check of 204 (0xCC). The
            // acknowledgement is the same RECEIVED_PAGE_HEIGHT as for the height-only packet.
            byte checkNo = (byte) (19 ^ 4 ^ heightHigh ^ heightLow ^ widthHigh ^ widthLow);
            byte[] sendByteData = new byte[]{(byte) 0x55, (byte) 0x55, (byte) 0x13, (byte) 0x04, heightHigh, heightLow, widthHigh, widthLow, checkNo, (byte) 0xAA, (byte) 0xAA};
            return repeatRequestAndTimeoutProcessing(outputStream, inputStream, pageCallback, dataBuffer, sendByteData, Constant.RECEIVED_PAGE_HEIGHT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 发送设备软件升级指令
     *
     * @param sendData     发送的数据
     * @param outputStream 与打印机交互的通道
     * @param inputStream  与打印机交互的通道
     * @return 返回结果
     */
    public static byte[] updateDeviceSoftwareVersionInstructionSend(final byte[] sendData, final OutputStream outputStream, final InputStream inputStream) {
        // Upgrade packets are sent as given, and the first reply is returned whatever it holds for
        // the caller to judge; a silent printer yields the zeroed 20-byte buffer after all
        // attempts.
        byte[] dataBuffer = new byte[20];
        try {
            dataBuffer = repeatRequestAndTimeoutProcessing(outputStream, inputStream, dataBuffer, sendData);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dataBuffer;
    }

    /**
     * 生成设置打印机wifi名称和密码的指令
     *
     * @param dataHeader   指令头
     * @param wifiName     wifi名称
     * @param wifiPassword wifi密码
     * @return 生成的指令数据
     */
    private static byte[] generateVariableInstructionData(final byte[] dataHeader, String wifiName, String wifiPassword) {
        // Builds the header, a total-length byte, the name length, the name bytes, optionally the
        // password length and password bytes, then a check byte and 0xAA 0xAA. Example with name
        // "ab" and password "xyz": the total-length byte is 2 + 2 + 3 = 7 and the array is the
        // header length + 11.
        byte[] returnByteData;
        // getBytes uses the platform default charset, so the byte count, not the character count,
        // sets the length fields.
        byte[] byteWifiName = wifiName.getBytes();
        boolean isNotWeb = false;
        // An empty password is treated like null: the password length byte and password bytes are
        // left out of the packet.
        if (wifiPassword != null && !wifiPassword.isEmpty()) {
            isNotWeb = true;
        }
        byte[] byteWifiPassword = new byte[0];
        int dataHeaderLength = dataHeader.length;
        int wifiNameLength = byteWifiName.length;
        // The header's third byte seeds the check, which then XORs every byte written after the
        // header up to, but not including, the check byte itself.
        byte dataHeaderSendCheckByte = dataHeader[2];
        int wifiPasswordLength = 0;
        if (isNotWeb) {
            byteWifiPassword = wifiPassword.getBytes();
            wifiPasswordLength = byteWifiPassword.length;
            // Size = header + total-length byte + name-length byte + name + password-length byte +
            // password + check + two end bytes; without a password the middle pair is dropped,
            // giving the header + 2 + name + 3.
            returnByteData = new byte[(dataHeaderLength + 2 + wifiNameLength + 1 + wifiPasswordLength + 3)];
        } else {
            returnByteData = new byte[(dataHeaderLength + 2 + wifiNameLength + 3)];
        }
// 复制指令头
        System.arraycopy(dataHeader, 0, returnByteData, 0, dataHeader.length);
        int sendDataLength = 0;
        if (isNotWeb) {
            sendDataLength = wifiNameLength + 2 + wifiPasswordLength;
            // The total length counts the name-length byte and the name and, with a password, its
            // length byte and bytes. Like the name and password lengths, it must stay within 255
            // to survive the byte cast.
            returnByteData[dataHeaderLength] = (byte) sendDataLength;
        } else {
            sendDataLength = wifiNameLength + 1;
            returnByteData[dataHeaderLength] = (byte) sendDataLength;
        }
        dataHeaderLength = dataHeaderLength + 1;
//发送指令计算
        int sendNum = dataHeaderSendCheckByte ^ returnByteData[dataHeaderLength - 1];
//wifi名称的总长度
        returnByteData[dataHeaderLength] = (byte) wifiNameLength;
        sendNum = sendNum ^ returnByteData[dataHeaderLength];
        dataHeaderLength = dataHeaderLength + 1;
//填入wifi名称的内容
        for (byte genus : byteWifiName) {
            returnByteData[dataHeaderLength] = genus;
//发送计算
            sendNum = sendNum ^ returnByteData[dataHeaderLength];
            dataHeaderLength = dataHeaderLength + 1;
        }
        if (isNotWeb) {
//wifi密码名称总长度
            returnByteData[dataHeaderLength] = (byte) wifiPasswordLength;
            sendNum = sendNum ^ returnByteData[dataHeaderLength];
            dataHeaderLength = dataHeaderLength + 1;
//填入wifi密码内容
            for (byte genus : byteWifiPassword) {
                returnByteData[dataHeaderLength] = genus;
//发送计算
                sendNum = sendNum ^ returnByteData[dataHeaderLength];
                dataHeaderLength = dataHeaderLength + 1;
            }
        }
//校验位
        returnByteData[dataHeaderLength] = (byte) sendNum;
        dataHeaderLength = dataHeaderLength + 1;
//结束位+2-设置截位数据
        returnByteData[dataHeaderLength] = (byte) 0xAA;
        dataHeaderLength = dataHeaderLength + 1;
        returnByteData[dataHeaderLength] = (byte) 0xAA;
        return returnByteData;
    }

    /**
     * Pages through the printer's print history, requesting page 1, 2 and so on and collecting the
     * replies. A not-supported or busy reply is returned at once. A reply matching the pass header
     * ends the loop with all collected replies joined. Two empty results before the next
     * single-record page return an empty array.
     */
    public static byte[] repeatRequestAndTimeoutProcessingHistory(final OutputStream outputStream, final InputStream inputStream, final Callback callback, boolean isOpenElectricity) throws IOException {
        int doubConfirmFlow = 0;
        int pagePirnter = 1;
        int length = 0;
        byte[] historyData = new byte[0];
        List<byte[]> dataList = new ArrayList<>();
        // A 10-byte zero pattern compared with each reply to recognize the empty result of a page
        // request.
        byte[] stopData = new byte[10];
        while (doubConfirmFlow < 2) {
            // The page number is the single data byte and the check is 0x52 ^ 0x01 ^ page; page
            // numbers above 255 wrap in the byte cast.
            byte[] dataBuffer = new byte[]{(byte) 0x55, (byte) 0x55, (byte) 0x52, (byte) 0x01, (byte) pagePirnter, (byte) (0x52 ^ 0x01 ^ pagePirnter), (byte) 0xAA, (byte) 0xAA};
//获取历史打印记录的数据
            byte[] returnHistoryData = repeatRequestAndTimeoutSingleStripProcessingHistory(outputStream, inputStream, dataBuffer, callback, isOpenElectricity);
            boolean isMistakeEquipment = DataCheck.isContainData(returnHistoryData, Constant.PRINTER_NOT_SUPPORTED);
            boolean isBusyEquipment = DataCheck.isContainData(returnHistoryData, Constant.PRINTER_IS_BUSY);
            if (isMistakeEquipment || isBusyEquipment) {
                return returnHistoryData;
            }
            // The running total is added before the reply is classified, and it sizes the final
            // joined array.
            length = length + returnHistoryData.length;
            boolean isPrinterHistoryGetter = DataCheck.isContainVariableData(returnHistoryData, Constant.GET_HISTORY_PRINTING_SINGLE_PRINT_DATA_ACQUISITION_HEADER);
            // A single-record page is stored, the next page is requested, and the empty-result
            // counter is reset.
            if (isPrinterHistoryGetter) {
                dataList.add(returnHistoryData);
                pagePirnter = pagePirnter + 1;
                doubConfirmFlow = 0;
            } else {
//判断最后一个数据包是否符合规则
                boolean isPrinterHistoryLatestPass = DataCheck.isContainData(returnHistoryData, Constant.GET_HISTORY_PRINTING_RETURN_PASS_HEADER);
                // The last page is stored too, then every stored reply is copied in order into one
                // array of the running total size.
                if (isPrinterHistoryLatestPass) {
                    dataList.add(returnHistoryData);
                    byte[] allHistoryData = new byte[length];
                    int writeStart = 0;
//拷贝数据到最终存储保存到一位数组中
                    for (int i = 0; i < dataList.size(); i++) {
                        int singleLength = dataList.get(i).length;
                        System.arraycopy(dataList.get(i), 0, allHistoryData, writeStart, singleLength);
                        writeStart = writeStart + singleLength;
                    }
                    return allHistoryData;
                } else {
                    // A reply matching stopData raises the counter without advancing the page, so
                    // the same page is requested again. Any other reply is stored and the same
                    // page is also requested again.
                    boolean isSuccess = DataCheck.isContainData(returnHistoryData, stopData);
                    if (isSuccess) {
                        doubConfirmFlow = doubConfirmFlow + 1;
                    } else {
                        dataList.add(returnHistoryData);
                    }
                }
            }
        }
        // Reached only after two empty results, and returns the empty array.
        return historyData;
    }

    /**
     * Requests one history page. It does not clear stale input before writing; it makes up to
     * sRepeatRequestCounts sends, each waiting about 500 ms for the first byte.
     */
    private static byte[] repeatRequestAndTimeoutSingleStripProcessingHistory(final OutputStream outputStream, final InputStream inputStream, final byte[] sendData, final Callback callback, boolean isOpenElectricity) throws IOException {
        byte[] historyData = new byte[20];
        //遍历循环发送数据,当循环次数等于最初设定值时候，退出循环
        for (int i = 0; i < sRepeatRequestCounts; i++) {
            //向打印机发送请求数据
            outputStream.write(sendData);
            LogFileUtils.d(TAG, "SDK-功能测试-获取历史记录:" + ByteUtil.toHexLog(sendData));
            //超时循环设置
            int timeoutWait = 0;
            boolean isGetData = false;
            //判断数据是否接受完成，判断的次数依据是设定超时时间内可接受的响应时间
            while (timeoutWait < TIME_OUT) {
                //如果有可用数据
                int availableNum = inputStream.available();
                if (availableNum > 0) {
                    isGetData = true;
                    break;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //超时判断
                timeoutWait = timeoutWait + 1;
            }
            //如果发送不正常则直接重发
            if (isGetData) {
                // Once data starts arriving, the full reply is read only after the count of
                // waiting bytes stops growing, since the page length is not known in advance.
                int lastAvailable = 0;
                int reachNumber = 0;
//收到数据稳定的计数
                int doubConfirmationNumber = 5;
                //等待可读数据量不再变化
                do {
                    // Exits when available() returns the same count on six straight 10 ms checks
                    // after the last change. For readings 12, 30, 30, 30, 30, 30, 30, 30,
                    // lastAvailable ends at 30 after the six equal readings.
                    if (lastAvailable == inputStream.available()) {
                        reachNumber = reachNumber + 1;
                    } else {
                        lastAvailable = inputStream.available();
                        reachNumber = 0;
                    }
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } while (reachNumber <= doubConfirmationNumber);
                // The array is sized to the stable count and filled by one read; bytes that arrive
                // later stay in the stream.
                historyData = new byte[lastAvailable];
//读取数据
                inputStream.read(historyData);
                LogFileUtils.e(TAG, "SDK-功能测试-获取历史记录: " + ByteUtil.toHexLog(historyData));
                if (isOpenElectricity) {
                    DataProcess.electricityChangeProcess(historyData, callback);
                }
                return historyData;
            }
        }
        // If no attempt saw data, the untouched 20-byte zero array is returned, which the caller
        // treats as an empty result.
        return historyData;
    }
}
