/*
 * Holds the printer protocol's command and reply frames as byte arrays built once at class load,
 * plus volatile status fields shared between threads. Full frames come from frame, which adds
 * header, parameter count, XOR check and tail; head gives only header and command, for matching
 * the start of a reply whose parameters vary. A few arrays are written by hand: prefixes that stop
 * at the length byte, the WiFi search frame with its own header, and the firmware CRC commands.
 */
package com.melbebex.www.jcprintersdk;

/**
 * 打印机通讯指令与应答
 * <p>
 * 一帧：帧头 0x55 0x55，命令字，参数长度，参数，校验（命令字、长度与各参数的异或），帧尾 0xAA 0xAA。
 * 应答的命令字为请求命令字加 0x10（设置类）或加 0x01（打印流程类），参数 1 为成功、0 为拒绝；
 * 查询类（0x40 + 类型）的应答命令字为 0x40 + 类型。以 _HEAD / _HEADER 结尾的只有帧头与命令字。
 */
public class Constant {

    /* ---------- 运行状态 ---------- */

    /** 打印因异常退出 */
    public static volatile boolean isExceptionExitPrint = false;
    /** 点阵（DT）打印机断开方式：0 被动断开，1 主动关闭 */
    public static volatile int DT_PRINTER_CLOSE_TYPE = 0;
    /** 心跳上一次报告的电量、盒盖、忙闲、RFID读取、纸张状态，-1 为未知 */
    public static volatile int lastPowerLevel = -1;
    public static volatile int lastClosingState = -1;
    public static volatile int lastFreeOrBusy = -1;
    public static volatile int lastRfidReadState = -1;
    public static volatile int lastPaperState = -1;

    /* ---------- WiFi 帧头 ---------- */

    public static final byte FRAME_HEADER_WIFI = 0x57;
    /**
     * These two bytes take the place of 0x55 0x55 at the front of SEARCH_PRINTER_DEVICE, whose
     * check is still the XOR of command, length and parameter and whose tail is still 0xAA 0xAA.
     */
    public static final byte FRAME_HEADER_TAIL_WIFI = 0x46;

    /* ---------- 通用应答 ---------- */

    public static final byte[] PRINTER_NOT_SUPPORTED = frame(0x00, 0x01);
    public static final byte[] FIRM_ERRORS = frame(0x00, 0x02);

    /* ---------- 连接 ---------- */

    public static final byte[] CONNECT = frame(0xC1, 0x01);
    /**
     * frame(0xC2, 0x01) gives 55 55 C2 01 01 C2 AA AA, since the check is C2 ^ 01 ^ 01 = C2.
     * DISCONNECT differs only in its parameter 00 and its check C3.
     */
    public static final byte[] CONNECTED = frame(0xC2, 0x01);
    public static final byte[] DISCONNECT = frame(0xC2, 0x00);

    /* ---------- 忙闲 ---------- */

    public static final byte[] PRINTER_FREE = frame(0xA5, 0x01);
    /**
     * Both replies share command 0xA6, one above PRINTER_FREE's 0xA5, and differ only in the
     * parameter: 0 free, 1 busy.
     */
    public static final byte[] PRINTER_IS_FREE = frame(0xA6, 0x00);
    public static final byte[] PRINTER_IS_BUSY = frame(0xA6, 0x01);
    public static final byte[] PRINTER_FREE_RESULT_SUCCESS = head(0xA6);

    /* ---------- 查询（0x40 + 类型） ---------- */

    /** checkPrinterInfo 各类型的应答命令字：浓度、速度、纸张类型、语言、自动关机、打印模式、电量 */
    public static final byte[] GET_PARAMETER_COMMAND_WORD = new byte[]{0x41, 0x42, 0x43, 0x46, 0x47, 0x4E, 0x4A};
    /**
     * These heads cover 0x41 to 0x4D. By the reply rule of 0x40 plus type, the array above stands
     * for types 1, 2, 3, 6, 7, 14 and 10 in its order, while 0x48, 0x49 and 0x4B to 0x4D appear
     * only as heads.
     */
    public static final byte[] GET_PRINTER_DENSITY_SUCCESS_HEAD = head(0x41);
    public static final byte[] GET_PRINTER_SPEED_SUCCESS_HEAD = head(0x42);
    public static final byte[] GET_PRINTER_LABEL_TYPE_SUCCESS_HEAD = head(0x43);
    public static final byte[] GET_PRINTER_LANGUAGE_SUCCESS_HEAD = head(0x46);
    public static final byte[] GET_PRINTER_AUTO_SHUTDOWN_SUCCESS_HEAD = head(0x47);
    public static final byte[] GET_PRINTER_TYPE_SUCCESS_HEAD = head(0x48);
    public static final byte[] GET_PRINTER_SOFTWARE_VERSION_SUCCESS_HEAD = head(0x49);
    public static final byte[] GET_PRINTER_ELECTRICITY_SUCCESS_HEAD = head(0x4A);
    public static final byte[] GET_PRINTER_SERIAL_NUMBER_SUCCESS_HEAD = head(0x4B);
    public static final byte[] GET_PRINTER_HARDWARE_VERSION_SUCCESS_HEAD = head(0x4C);
    public static final byte[] GET_PRINTER_BLUETOOTH_ADDRESS_SUCCESS_HEAD = head(0x4D);

    public static final byte[] GET_PRINTER_INFORMATION = frame(0xAF, 0x01);
    /**
     * Request 0xAF is answered by 0xB0, and the pairs below take the same plus-one step: 0xDC to
     * 0xDD, 0x1A to 0x1B, 0x59 to 0x5A and 0x64 to 0x65.
     */
    public static final byte[] GET_PRINTER_INFORMATION_SUCCESS_HEAD = head(0xB0);
    /** 心跳：取高级参数（电量、盒盖、纸张、RFID） */
    public static final byte[] GET_PRINTER_ADVANCED_PARAMETERS = frame(0xDC, 0x01);
    public static final byte[] GET_PRINTER_ADVANCED_PARAMETERS_SUCCESS_HEAD = head(0xDD);
    public static final byte[] QUERY_RFID_PARAMETER = frame(0x1A, 0x01);
    public static final byte[] QUERY_RFID_SUCCESS_HEAD = head(0x1B);
    public static final byte[] ILLEGAL_RFID_PARAMETER = frame(0x1C, 0x00);
    public static final byte[] GET_PRINTER_RFID_SUCCESS_TIMES = frame(0x59, 0x01);
    public static final byte[] GET_PRINTER_RFID_SUCCESS_TIMES_HEADER = head(0x5A);
    public static final byte[] GET_PRINTER_WIFI_IP = frame(0x64, 0x01);
    public static final byte[] GET_PRINTER_WIFI_IP_RETURN_HEADER = head(0x65);
    public static final byte[] GET_HISTORY_PRINTING_SINGLE_PRINT_DATA_ACQUISITION_HEADER = head(0x62);
    /**
     * Unlike the heads, this prefix also includes the length byte 0x01, so it matches only replies
     * on command 0x63 that carry one parameter.
     */
    public static final byte[] GET_HISTORY_PRINTING_RETURN_PASS_HEADER = new byte[]{0x55, 0x55, 0x63, 0x01};

    /* ---------- 设置（请求命令字 + 0x10） ---------- */

    public static final byte[] SET_PRINT_DENSITY_SUCCESS = frame(0x31, 0x01);
    /**
     * Each success and refuse pair differs in the last parameter and so in the check: frame(0x31,
     * 0x01) ends 01 31 AA AA and frame(0x31, 0x00) ends 00 30 AA AA.
     */
    public static final byte[] SET_PRINT_DENSITY_REFUSE = frame(0x31, 0x00);
    public static final byte[] SET_PRINT_SPEED_SUCCESS = frame(0x32, 0x01);
    public static final byte[] SET_PRINT_SPEED_REFUSE = frame(0x32, 0x00);
    public static final byte[] SET_LABEL_TYPE_SUCCESS = frame(0x33, 0x01);
    public static final byte[] SET_LABEL_TYPE_REFUSE = frame(0x33, 0x00);
    public static final byte[] SET_LANGUAGE_TYPE_SUCCESS = frame(0x36, 0x01);
    public static final byte[] SET_AUTO_SHUT_DOWN_TIME_SUCCESS = frame(0x37, 0x01);
    public static final byte[] SET_AUTO_SHUT_DOWN_TIME_REFUSE = frame(0x37, 0x00);
    public static final byte[] SET_PRINTER_RESET = frame(0x28, 0x01);
    /**
     * The reset request 0x28 is answered on 0x38, the set-reply step of plus 0x10.
     */
    public static final byte[] SET_RESET_SUCCESS = frame(0x38, 0x01);
    public static final byte[] SET_RESET_REFUSE = frame(0x38, 0x00);
    public static final byte[] POSITIONING_CALIBRATION = frame(0x8E, 0x01);
    /**
     * Calibration request 0x8E is answered on 0x8F, one above it.
     */
    public static final byte[] CALIBRATION_SUCCESS = frame(0x8F, 0x01);
    public static final byte[] CALIBRATION_FAIL = frame(0x8F, 0x00);
    /** 配网：帧头与命令字，其后为长度、WiFi名与密码 */
    public static final byte[] SET_PRINTER_WIFI_NAME_AND_PASSWORD_HEADER = head(0x70);
    /**
     * Replies come on 0x71, one above the request, with 1 for success and 0 for failure.
     */
    public static final byte[] SET_PRINTER_WIFI_NAME_AND_PASSWORD_SUCCESS = frame(0x71, 0x01);
    public static final byte[] SET_PRINTER_WIFI_NAME_AND_PASSWORD_FAIL = frame(0x71, 0x00);
    /** WiFi 打印机局域网搜索（UDP 广播） */
    public static final byte[] SEARCH_PRINTER_DEVICE = new byte[]{FRAME_HEADER_WIFI, FRAME_HEADER_TAIL_WIFI, 0x74, 0x01, 0x01, 0x74 ^ 0x01 ^ 0x01, (byte) 0xAA, (byte) 0xAA};

    /* ---------- 打印流程（请求命令字 + 0x01） ---------- */

    public static final byte[] ALLOW_PRINT_CLEAR = frame(0x20, 0x01);
    /**
     * This clear step is answered on 0x30, plus 0x10, even though it sits among the print-flow
     * commands.
     */
    public static final byte[] ALLOW_PRINT_CLEAR_SUCCESS = frame(0x30, 0x01);
    public static final byte[] START_PRINT = frame(0x01, 0x01);
    /**
     * The allow and refuse replies to each print-flow request share its command plus one and
     * differ in the parameter: START_PRINT 0x01 gets 0x02, START_PAGE_PRINT 0x03 gets 0x04.
     */
    public static final byte[] ALLOW_START_PRINT = frame(0x02, 0x01);
    public static final byte[] REFUSE_START_PRINT = frame(0x02, 0x00);
    public static final byte[] START_PAGE_PRINT = frame(0x03, 0x01);
    public static final byte[] ALLOW_PAGE_PRINT = frame(0x04, 0x01);
    public static final byte[] REFUSE_PAGE_PRINT = frame(0x04, 0x00);
    /** 页码（0x05）、页高（0x13）、上边距（0x1E）、份数（0x15）的接收应答 */
    public static final byte[] RECEIVED_PAGE_NUMBER = frame(0x06, 0x01);
    public static final byte[] RECEIVED_PAGE_HEIGHT = frame(0x14, 0x01);
    public static final byte[] RECEIVED_PRINT_QUANTITY = frame(0x16, 0x01);
    public static final byte[] RECEIVED_MARGIN_TOP_HEIGHT = frame(0x1F, 0x01);
    /** 空行数据包（命令字 0x84，长度 3）的前缀 */
    public static final byte[] EMPTY_ROW_DATA_HEADER = new byte[]{0x55, 0x55, (byte) 0x84, 0x03};
    /**
     * Ending a page, 0xE3, and ending the job, 0xF3, are answered on 0xE4 and 0xF4.
     */
    public static final byte[] END_PAGE_PRINT = frame(0xE3, 0x01);
    public static final byte[] ALLOW_END_PAGE_PRINT = frame(0xE4, 0x01);
    public static final byte[] REFUSE_END_PAGE_PRINT = frame(0xE4, 0x00);
    public static final byte[] END_PRINT = frame(0xF3, 0x01);
    public static final byte[] ALLOW_END_PRINT = frame(0xF4, 0x01);
    public static final byte[] REFUSE_END_PRINT = frame(0xF4, 0x00);
    public static final byte[] CANCEL_PRINT_JOB = frame(0xDA, 0x01);
    /**
     * Cancelling, 0xDA, is answered on 0xD0 rather than on the request plus one.
     */
    public static final byte[] ALLOW_CANCEL_PRINT_JOB = frame(0xD0, 0x01);
    public static final byte[] REFUSE_CANCEL_PRINT_JOB = frame(0xD0, 0x00);

    /* ---------- 固件升级（CRC 指令：帧头至参数，不含校验与帧尾） ---------- */

    public static final byte[] REQUEST_CRC = new byte[]{0x55, 0x55, (byte) 0x9A, 0x01, 0x01};
    /**
     * Success and failure forms differ only in the last byte, 01 or 00; none carries a check or
     * tail.
     */
    public static final byte[] CONFIRM_RECEIVE_DATA_SUCCESS_CRC = new byte[]{0x55, 0x55, (byte) 0x9D, 0x01, 0x01};
    public static final byte[] UPDATE_DATA_SEND_COMPLETE_SUCCESS_CRC = new byte[]{0x55, 0x55, (byte) 0x9E, 0x01, 0x01};
    public static final byte[] UPDATE_DATA_SEND_COMPLETE_FAIL_CRC = new byte[]{0x55, 0x55, (byte) 0x9E, 0x01, 0x00};
    public static final byte[] UPDATE_DATA_SEND_COMPLETE_SUCCESS = frame(0xF7, 0x01);
    public static final byte[] UPDATE_DATA_SEND_COMPLETE_FAIL = frame(0xF7, 0x00);

    /**
     * 一帧：帧头、命令字、参数长度、参数、异或校验、帧尾
     */
    private static byte[] frame(int command, int... params) {
        // Seven bytes besides the parameters: two header bytes, command, length, check and two
        // tail bytes, so one parameter gives eight.
        byte[] bytes = new byte[params.length + 7];
        bytes[0] = 0x55;
        bytes[1] = 0x55;
        bytes[2] = (byte) command;
        bytes[3] = (byte) params.length;
        byte check = (byte) (bytes[2] ^ bytes[3]);
        for (int i = 0; i < params.length; i++) {
            // Casting keeps only the low eight bits of each int, so values above 0xFF lose their
            // high bits.
            bytes[4 + i] = (byte) params[i];
            check ^= bytes[4 + i];
        }
        bytes[4 + params.length] = check;
        bytes[5 + params.length] = (byte) 0xAA;
        bytes[6 + params.length] = (byte) 0xAA;
        return bytes;
    }

    private static byte[] head(int command) {
        return new byte[]{0x55, 0x55, (byte) command};
    }
}
