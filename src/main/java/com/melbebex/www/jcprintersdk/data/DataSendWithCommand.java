/*
 * Sends text-style commands over a pair of streams and waits for the printer's reply.
 * repeatRequestAndTimeout does the work: it drains stale input, writes the request, polls for a
 * reply and resends up to five times. getPrinterState and setPrintParams call it, then look for a
 * fixed reply marker with DataCheckWithCommand.isContainData. Both catch IOException and report it
 * as false. The two-argument overload only writes and never reads.
 */
package com.melbebex.www.jcprintersdk.data;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.text.Charsets;

/**
 * 发送数据方法类
 */
public class DataSendWithCommand {

    /**
     * Number of polls per attempt; with a 10 ms sleep after each empty poll, one attempt waits
     * roughly half a second before the request is resent.
     */
    private final static int TIME_OUT = 50;
    /**
     * Number of attempts, each one a fresh write of the request.
     */
    private final static int REPEAT_REQUEST_COUNTS = 5;

    /**
     * 清除缓存
     *
     * @param inputStream  输入流
     * @param responseData 读取缓冲区，读取后清零
     * @return 清零后的缓冲区
     * @throws IOException
     */
    private static byte[] clearCatch(InputStream inputStream, byte[] responseData) throws IOException {
        // Reads until nothing is available, zeroing the buffer after each read. Stale bytes are
        // thrown away, and the caller gets back the same array filled with zeros.
        while (inputStream.available() > 0) {
            inputStream.read(responseData);
            int length = responseData.length;
            for (int i = 0; i < length; i++) {
                responseData[i] &= 0x00;
            }
        }
        return responseData;
    }

    /**
     * 获打印机状态
     *
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @return 打印机是否返回成功
     */
    public static boolean getPrinterState(OutputStream outputStream, InputStream inputStream) {
        boolean result = false;
        try {
            byte[] data = repeatRequestAndTimeout(outputStream, inputStream, DataGeneratorWithCommand.Companion.generateGetPrinterStateInstruction());
            // A reply counts as success when it contains the bytes O, K, CR, LF anywhere; on an
            // IOException the result stays false.
            byte[] bytes = "OK\r\n".getBytes(Charsets.UTF_8);
            result = DataCheckWithCommand.Companion.isContainData(data, bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 重复请求和超时
     *
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param data         发送的数据
     * @return 接收到的数据
     * @throws IOException
     */
    public static byte[] repeatRequestAndTimeout(OutputStream outputStream, InputStream inputStream, byte[] data) throws IOException {
        // This buffer is returned when no attempt gets a reply, so a timeout yields 20 zero bytes
        // rather than null or an exception.
        byte[] responseData = new byte[20];
        for (int i = 0; i < REPEAT_REQUEST_COUNTS; i++) {
            // Leftover input is drained before each write so that an earlier reply is not taken as
            // the answer to this request.
            responseData = clearCatch(inputStream, responseData);
            outputStream.write(data);
            for (int j = 0; j < TIME_OUT; j++) {
                try {
                    if (inputStream.available() > 0) {
                        int available = inputStream.available();
                        // Waits in 50 ms steps until the available count stops growing, so a reply
                        // that arrives in pieces is read as one block of that size.
                        while (true) {// 当前循环请求到的数据长度
                            Thread.sleep(50);
                            if (inputStream.available() == available) {

                                responseData = new byte[available];
                                inputStream.read(responseData);
                                return responseData;
                            }
                            available = inputStream.available();
                        }
                    }
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        return responseData;
    }

    /**
     * 设置打印参数
     *
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param data         打印参数指令
     * @return 是否设置成功
     */
    public static boolean setPrintParams(OutputStream outputStream, InputStream inputStream, byte[] data) {
        boolean isSuccess = false;
        try {
            byte[] responseData = repeatRequestAndTimeout(outputStream, inputStream, data);
            // Parameters count as set when the reply contains the bytes '1', space, CR, LF.
            byte[] bytes = "1 \r\n".getBytes(Charsets.UTF_8);
            isSuccess = DataCheckWithCommand.Companion.isContainData(responseData, bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * 发送数据，不等待回复
     *
     * @param outputStream 输出流
     * @param data         发送的数据
     * @throws IOException
     */
    public static void repeatRequestAndTimeout(OutputStream outputStream, byte[] data) throws IOException {
        outputStream.write(data);
    }

}
