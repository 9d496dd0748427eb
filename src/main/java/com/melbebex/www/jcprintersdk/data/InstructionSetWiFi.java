/*
 * Builds the byte frames sent to a printer over WiFi and the short prefixes used to recognise its
 * replies. Frames start with 0x57 0x46, end with 0xAA 0xAA and carry an XOR checksum just before
 * the tail. Most outgoing commands pass through bytesDataProcessing, which inserts the last octet
 * of the address from WifiSupport after the header and folds it into the checksum. generateData
 * only restamps the header and tail on a Constant template. The octet is static and is read when
 * getInstance first creates the singleton, so a later address change is seen only after setIpEnd
 * runs again.
 */
package com.melbebex.www.jcprintersdk.data;

import android.text.TextUtils;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.util.WifiSupport;

/**
 * 获得打印指令集
 */
public class InstructionSetWiFi {

    /**
     * The decimal literals 87 and 70 used below are these two header bytes.
     */
    public static final byte FRAME_HEADER = 0x57;
    public static final byte FRAME_HEADER_TAIL = 0x46;
    public static final byte FRAME_END = (byte) 0xAA;
    public static final byte FRAME_END_TAIL = (byte) 0xAA;

    /**
     * IP最后一段
     */
    private static byte ipByte;


    /**
     * Prefix of an error report from the printer; 0xDB is the code byte that DataProcessWifi
     * checks at offset 2.
     */
    public static final byte[] ISERROR_HEAD = new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, (byte) 0xDB};
    public static final byte[] GET_HISTORY_PRINTING_SINGLE_PRINT_DATA_ACQUISITION_HEADER = new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, (byte) 0x62,};
    public static final byte[] GET_HISTORY_PRINTING_RETURN_PASS_HEADER = new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, (byte) 0x63, 0x01};
    private static InstructionSetWiFi singleton = null;

    private InstructionSetWiFi() {
    }

    /**
     * 生成带一个参数的指令数据
     *
     * @param b     参数值
     * @param mode  指令码
     * @return byte[]
     */
    private byte[] createModeBytes(int b, byte mode) {
        // Builds an eight-byte frame: header, mode, length 1, value, checksum, tail. The checksum
        // XORs value, length and mode, so value 3 with mode 0x27 gives 3 ^ 0x01 ^ 0x27 = 0x25.
        return new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, mode, 0x01, (byte) b, (byte) (b ^ 0x01 ^ mode), FRAME_END, FRAME_END_TAIL};
    }

    /**
     * 生成固定指令集
     * @param data 指令数据
     * @return byte[]
     */
    private byte[] generateData(byte[] data) {
        // Works on a copy so the Constant template is not altered. Bytes between the first two and
        // the last two are kept as they are, and the input needs at least two bytes.
        byte[] b = new byte[data.length];
        System.arraycopy(data, 0, b, 0, b.length);
        b[0] = FRAME_HEADER;
        b[1] = FRAME_HEADER_TAIL;
        b[b.length - 2] = FRAME_END;
        b[b.length - 1] = FRAME_END_TAIL;
        return b;
    }

    /**
     * The IP octet is read only when the instance is first created.
     */
    public static InstructionSetWiFi getInstance() {
        if (null == singleton) {
            singleton = new InstructionSetWiFi();
            singleton.setIpEnd();
        }
        return singleton;
    }

    private byte getIpEndByte() {
        return ipByte;
    }

    /**
     * 在帧头后插入IP最后一段，并将其计入校验位
     */
    public static byte[] insertIpData(byte[] b, byte i) {
        // The output is one byte longer: the two header bytes, then i, then the rest shifted by
        // one. Index length - 2 of the result is the byte just before the two tail bytes, where
        // the checksum sits. An 8-byte frame with checksum 0x25 and i = 0x0A becomes a 9-byte
        // frame with checksum 0x25 ^ 0x0A = 0x2F.
        int length = b.length;
        byte[] result = new byte[length + 1];
        System.arraycopy(b, 0, result, 0, 2);
        result[2] = i;
        System.arraycopy(b, 2, result, 3, b.length - 2);
        result[length - 2] ^= i;
        return result;
    }

    /**
     * 断开连接
     *
     * @return byte[]
     */
    public byte[] Disconnect() {
        return generateData(Constant.DISCONNECT);
    }


    /**
     * 允许结束页打印
     *
     * @return byte[]
     */
    public byte[] allowEndPagePrint() {
        return generateData(Constant.ALLOW_END_PAGE_PRINT);
    }

    /**
     * 允许结束打印
     *
     * @return byte[]
     */
    public byte[] allowEndPrint() {
        return generateData(Constant.ALLOW_END_PRINT);
    }

    /**
     * 允许打印
     *
     * @return byte[]
     */
    public byte[] allowPagePrint() {
        return generateData(Constant.ALLOW_PAGE_PRINT);
    }

    /**
     * 允许开始打印
     *
     * @return byte[]
     */
    public byte[] allowStartPrint() {
        return generateData(Constant.ALLOW_START_PRINT);
    }

    /**
     * 指令集数据进行处理，插入IP并替换头尾
     * @param data 指令数据
     * @return byte[]
     */
    public byte[] bytesDataProcessing(byte[] data) {
        // Copies the template, inserts the IP octet and its checksum share, then stamps the header
        // and tail on the longer frame.
        byte[] b = new byte[data.length];
        System.arraycopy(data, 0, b, 0, b.length);
        b = insertIpData(b, getIpEndByte());
        b[0] = FRAME_HEADER;
        b[1] = FRAME_HEADER_TAIL;
        b[b.length - 2] = FRAME_END;
        b[b.length - 1] = FRAME_END_TAIL;
        return b;
    }

    /**
     * 标定失败
     *
     * @return byte[]
     */
    public byte[] calibrationFail() {
        return generateData(Constant.CALIBRATION_FAIL);
    }

    /**
     * 定标成功
     *
     * @return byte[]
     */
    public byte[] calibrationSuccess() {
        return generateData(Constant.CALIBRATION_SUCCESS);
    }

    /**
     * 应答打印机发送校验成功的回复
     * @return byte[]
     */
    public byte[] confirmReceiveDataSuccessCrc() {
        // Built without bytesDataProcessing: the IP octet goes straight into offset 2 and no
        // checksum is computed.
        return new byte[]{87, 70, getIpEndByte(), (byte) 0x92, 0, 0, 0x01, 0x01};
    }

    /**
     * 连接
     *
     * @return byte[]
     */
    public byte[] connect() {
        return bytesDataProcessing(Constant.CONNECT);
    }

    /**
     * 连接成功
     *
     * @return byte[]
     */
    public byte[] connected() {
        return generateData(Constant.CONNECTED);
    }

    /**
     * 结束页打印
     *
     * @return byte[]
     */
    public byte[] endPagePrint() {
        return bytesDataProcessing(Constant.END_PAGE_PRINT);
    }

    /**
     * 结束打印
     *
     * @return byte[]
     */
    public byte[] endPrint() {
        return bytesDataProcessing(Constant.END_PRINT);
    }

    /**
     * Returns the same static octet as getIpEndByte.
     */
    public byte getIpByte() {
        return ipByte;
    }

    public byte[] getPrinterAdvancedParameters() {
        return bytesDataProcessing(Constant.GET_PRINTER_ADVANCED_PARAMETERS);
    }

    /**
     * These reply prefixes pair the frame header with the code byte expected in a reply; they
     * contain no IP octet.
     */
    public byte[] getPrinterAdvancedParametersSuccessHead() {
        return new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, (byte) 0xDD};
    }

    public byte[] getPrinterAutoShutdownSuccessHead() {
        return new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, (byte) 0x47};
    }

    public byte[] getPrinterDensitySuccessHead() {
        return new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, 0x41};
    }

    public byte[] getPrinterElectricitySuccessHead() {
        return new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, (byte) 0x4A};
    }

    public byte[] getPrinterFreeResultSuccess() {
        return new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, (byte) 0xC4};
    }

    public byte[] getPrinterHardwareVersionSuccessHead() {
        return new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, (byte) 0x4C};
    }

    public byte[] getPrinterIsBusy() {
        return generateData(Constant.PRINTER_IS_BUSY);
    }

    public byte[] getPrinterIsFree() {
        return generateData(Constant.PRINTER_IS_FREE);
    }

    public byte[] getPrinterLabelTypeSuccessHead() {
        return new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, (byte) 0x43};
    }

    /**
     * 查询打印机是否空闲
     *
     * @return byte[]
     */
    public byte[] getPrinterQueryFree() {
        return bytesDataProcessing(Constant.PRINTER_FREE);
    }

    public byte[] getPrinterRfidSuccessTimes() {
        return bytesDataProcessing(Constant.GET_PRINTER_RFID_SUCCESS_TIMES);
    }

    public byte[] getPrinterRfidSuccessTimesHeader() {
        return new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, (byte) 0x64};
    }

    public byte[] getPrinterSerialNumberSuccessHead() {
        return new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, (byte) 0x4B};
    }

    public byte[] getPrinterSoftwareVersionSuccessHead() {
        return new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, (byte) 0x49};
    }

    public byte[] getPrinterTypeSuccessHead() {
        return new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, (byte) 0x48};
    }

    /**
     * 获取Rfid
     *
     * @return byte[]
     */
    public byte[] getQueryRfidParameter() {
        return bytesDataProcessing(Constant.QUERY_RFID_PARAMETER);
    }

    public byte[] getQueryRfidSuccessHead() {
        return new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, (byte) 0x1B};
    }

    public byte[] getprinterNotSupported() {
        return generateData(Constant.PRINTER_NOT_SUPPORTED);
    }

    /**
     * 非法的Rfid参数
     *
     * @return byte[]
     */
    public byte[] illegalRfidParameter() {
        return generateData(Constant.ILLEGAL_RFID_PARAMETER);
    }

    /**
     * 位置定标
     *
     * @return byte[]
     */
    public byte[] positioningCalibration() {
        return bytesDataProcessing(Constant.POSITIONING_CALIBRATION);
    }

    /**
     * 已收到页面长度
     *
     * @return byte[]
     */
    public byte[] receivedPageHeight() {
        return generateData(Constant.RECEIVED_PAGE_HEIGHT);
    }

    public byte[] receivedPrintQuantity() {
        return generateData(Constant.RECEIVED_PRINT_QUANTITY);
    }

    /**
     * 拒绝结束页打印
     *
     * @return byte[]
     */
    public byte[] refuseEndPagePrint() {
        return generateData(Constant.REFUSE_PAGE_PRINT);
    }

    /**
     * 拒绝停止打印
     *
     * @return byte[]
     */
    public byte[] refuseEndPrint() {
        return generateData(Constant.REFUSE_PAGE_PRINT);
    }

    /**
     * 拒绝打印
     *
     * @return byte[]
     */
    public byte[] refusePagePrint() {
        return generateData(Constant.REFUSE_PAGE_PRINT);
    }

    /**
     * 拒绝开始打印
     *
     * @return byte[]
     */
    public byte[] refuseStartPrint() {
        return generateData(Constant.REFUSE_START_PRINT);
    }

    /**
     * 请求打印机发送CRC的回复
     * @return byte[]
     */
    public byte[] requestCrc() {
        // Same layout as confirmReceiveDataSuccessCrc, with code 0x90 instead of 0x92.
        return new byte[]{87, 70, getIpEndByte(), (byte) 0x90, 0, 0, 0x01, 0x01};
    }

    /**
     * 自动设置关机时间成功
     *
     * @return byte[]
     */
    public byte[] setAutoShutDownTimeSuccess() {
        return generateData(Constant.SET_AUTO_SHUT_DOWN_TIME_SUCCESS);
    }

    /**
     * 生成带参数值的0x21指令
     *
     * @param b 参数值，负数按无符号字节处理
     * @return byte[]
     */
    public byte[] setInstructions(int b) {

        // Negative arguments are mapped to their unsigned byte value, so -1 becomes 255 before the
        // cast.
        if (b < 0){
            b += 0x100;
        }

        // The IP is already at offset 2, so the checksum ip ^ 0x20 ^ b covers it together with
        // command 0x21 and length 0x01 (0x21 ^ 0x01 = 0x20). With ip 0x0A and b = 5 the checksum
        // is 0x2F.
        return new byte[]{87, 70, ipByte, 0x21, 0x01, (byte) b, (byte) (ipByte ^ 0x20 ^ b), FRAME_END, FRAME_END_TAIL};
    }

    public byte setIpEnd() {
        // The last dot-separated part of the address becomes the octet. Integer.parseInt throws
        // NumberFormatException if that part is not a decimal number. Values above 127 are stored
        // as negative bytes, so 200 is held as 0xC8.
        String ipString = WifiSupport.getIpAddressString();
        if (!TextUtils.isEmpty(ipString)) {
            String[] split = ipString.split("\\.");
            ipByte = (byte) Integer.parseInt(split[split.length - 1]);
        } else {
            // With no address, the octet falls back to 0xff.
            ipByte = (byte) 0xff;
        }
        return ipByte;
    }

    /**
     * 设置标签类型失败
     *
     * @return byte[]
     */
    public byte[] setLabelTypeRefuse() {
        return generateData(Constant.SET_LABEL_TYPE_REFUSE);
    }

    /**
     * 设置标签类型成功
     *
     * @return byte[]
     */
    public byte[] setLabelTypeSuccess() {
        return generateData(Constant.SET_LABEL_TYPE_SUCCESS);
    }

    /**
     * 设置页面高度
     *
     * @return byte[]
     */
    public byte[] setPageHeight(byte b0, byte b1) {
        // 0x11 is command 0x13 XOR length 0x02, so the template checksum also covers both height
        // bytes. bytesDataProcessing then inserts the IP and XORs it into that checksum, giving a
        // 10-byte frame.
        return bytesDataProcessing(new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, 0x13, 0x02, b0, b1, (byte) (0x11 ^ b0 ^ b1), FRAME_END, FRAME_END_TAIL});
    }

    public byte[] setPrinterDensityRefuse() {
        return generateData(Constant.SET_PRINT_DENSITY_REFUSE);
    }

    public byte[] setPrinterDensitySuccess() {
        return generateData(Constant.SET_PRINT_DENSITY_SUCCESS);
    }

    public byte[] setPrinterReset() {
        // The checksum ip ^ 0x28 equals ip ^ 0x28 ^ 0x01 ^ 0x01, because the length and value
        // bytes cancel each other.
        return new byte[]{FRAME_HEADER, FRAME_HEADER_TAIL, ipByte, 0x28, 0x01, 0x01, (byte) (ipByte ^ 0x28), FRAME_END, FRAME_END_TAIL};
    }

    public byte[] setResetRefuse() {
        return generateData(Constant.SET_RESET_REFUSE);
    }

    public byte[] setResetSuccess() {
        return generateData(Constant.SET_RESET_SUCCESS);
    }

    public byte[] setShutDownTime(int b) {
        // Builds a mode 0x27 frame with createModeBytes, then inserts the IP; settingLabelType
        // does the same with mode 0x23.
        return bytesDataProcessing(createModeBytes(b, (byte) 0x27));
    }

    public byte[] settingLabelType(int b) {
        return bytesDataProcessing(createModeBytes(b, (byte) 0x23));
    }

    /**
     * 开始页打印
     *
     * @return byte[]
     */
    public byte[] startPagePrint() {
        return bytesDataProcessing(Constant.START_PAGE_PRINT);
    }

    /**
     * 开始打印
     *
     * @return byte[]
     */
    public byte[] startPrint() {
        return bytesDataProcessing(Constant.START_PRINT);
    }

    /**
     * 数据更新发送完成crc校验值错误
     * @return byte[]
     */
    public byte[] updateDataSendCompleteFailCrc() {
        // Only the last byte differs from updateDataSendCompleteSuccessCrc: 0x00 here, 0x01 there.
        return new byte[]{87, 70, getIpEndByte(), (byte) 0x9d, 0, 0, 0x01, 0x00};
    }

    /**
     * 数据更新发送完成crc校验值正确
     * @return byte[]
     */
    public byte[] updateDataSendCompleteSuccessCrc() {
        return new byte[]{87, 70, getIpEndByte(), (byte) 0x9d, 0, 0, 0x01, 0x01};
    }
}
