/*
 * Checks and forwards printer setting changes for one printer model, and runs a firmware upgrade
 * over a pair of byte streams. The setters clamp or filter their argument, then pass it to
 * DataSend and return its int result; for settings this class does not handle they return -2
 * without writing anything. A firmware upgrade runs on a new UpgradeThread. The thread picks a
 * block-check-character or a CRC protocol from the hardware version, then loops: read a device
 * frame, report progress, send the next firmware chunk, until a completion frame, a failure or a
 * timeout. Outcomes reach the caller only through UpDateDeviceSoftWareCallback, and the upgrade
 * thread and the caller share the static cancel flag and mLastUpgradeProgress.
 */
package com.melbebex.www.jcprintersdk.printer.d61;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.UpDateDeviceSoftWareCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataGenerator;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Holds no per-call state apart from mLastUpgradeProgress and the static isCancelUpdate flag, and
 * the upgrade thread reads and writes both.
 */
public class D61PrinterInfoSetter implements PrinterInfoSetter {
    //最少级别
    private static final int MIN_LABEL_TYPE = 1;
    /**
     * Lower bounds for the clamping setters: a level below these values is raised to them rather
     * than rejected, so 0 is sent as 1.
     */
    private static final int MIN_PRINT_SPEED_LEVEL = 1;
    private static final int MIN_PRINT_DENSITY_LEVEL = 1;
    private static final int MIN_AUTO_SHUT_DOWN_TIME_LEVEL = 1;
    //最大级别
    private static final int MAX_LABEL_TYPE = 5;
    /**
     * Upper bounds for the clamping setters; a speed or density level of 7 is sent as 3, and a
     * shutdown level of 9 is sent as 4.
     */
    private static final int MAX_PRINT_SPEED_LEVEL = 3;
    private static final int MAX_PRINT_DENSITY_LEVEL = 3;
    private static final int MAX_AUTO_SHUT_DOWN_TIME_LEVEL = 4;

    /**
     * Number of polls for each single wait on the input stream; with a 50 ms sleep after each
     * empty poll, one wait lasts about five seconds plus read time.
     */
    private static final int TIME_OUT = 100;
    /**
     * Last progress value passed to onUpgradeProgress, so repeated frames that give the same
     * percentage produce no extra callback; it is reset to 0 when an upgrade starts.
     */
    private int mLastUpgradeProgress;
    /**
     * Static, so one cancel call reaches an upgrade running in any instance;
     * cancelUpdateFirmwareRequest sets it, and it is cleared when each upgrade thread begins its
     * work.
     */
    private static boolean isCancelUpdate;
    /**
     * Minimum software version, compared as a parsed double, that must be met before label type 5
     * is sent.
     */
    private static final double ALLOW_SET_TRANSPARENT_PAPER_SOFTWARE_VERSION = 1.1;


    /**
     * Accepts only MIN_LABEL_TYPE (1) and MAX_LABEL_TYPE (5); a value between them, such as 3,
     * returns -2 without sending. Type 5 also needs softwareVersion to parse to at least 1.1, so
     * "1.0" gives -2. The version string is parsed only for type 5, and a non-numeric string makes
     * Double.parseDouble throw NumberFormatException.
     */
    @Override
    public int setLabelType(int labelType, String softwareVersion, OutputStream outputStream, InputStream inputStream, Callback callback) {
        if (labelType != MIN_LABEL_TYPE && labelType != MAX_LABEL_TYPE) {
            return -2;
        } else if (labelType == MAX_LABEL_TYPE && Double.parseDouble(softwareVersion) < ALLOW_SET_TRANSPARENT_PAPER_SOFTWARE_VERSION) {
            return -2;
        } else {
            // Reached only for type 1, or for type 5 on a new enough version; DataSend's result is
            // returned unchanged.
            return DataSend.printerLabelSetterInstructionSend(labelType, outputStream, inputStream, callback, true);
        }
    }

    /**
     * Clamps rather than rejects: level 0 becomes 1 and level 9 becomes 3 before sending;
     * hardWareVersion is not consulted.
     */
    @Override
    public int setPrinterSpeed(String hardWareVersion, int level, OutputStream outputStream, InputStream inputStream, Callback callback) {
        if (level > MAX_PRINT_SPEED_LEVEL) {
            level = MAX_PRINT_SPEED_LEVEL;
        }
        if (level < MIN_PRINT_SPEED_LEVEL) {
            level = MIN_PRINT_SPEED_LEVEL;
        }
        return DataSend.printerSpeedSetterInstructionSend(level, outputStream, inputStream, callback, true);
    }

    /**
     * Same clamping into 1 to 3 as the speed setter, then sends the density instruction.
     */
    @Override
    public int setPrinterDensity(String hardWareVersion, int level, OutputStream outputStream, InputStream inputStream, Callback callback) {
        if (level > MAX_PRINT_DENSITY_LEVEL) {
            level = MAX_PRINT_DENSITY_LEVEL;
        }
        if (level < MIN_PRINT_DENSITY_LEVEL) {
            level = MIN_PRINT_DENSITY_LEVEL;
        }
        return DataSend.printerDensitySetterInstructionSend(level, outputStream, inputStream, callback, true);
    }

    /**
     * Clamps into 1 to 4, so a requested level of 10 is sent as 4 and -1 is sent as 1.
     */
    @Override
    public int setPrinterAutoShutDownTime(String hardWareVersion, int level, OutputStream outputStream, InputStream inputStream, Callback callback) {
        if (level > MAX_AUTO_SHUT_DOWN_TIME_LEVEL) {
            level = MAX_AUTO_SHUT_DOWN_TIME_LEVEL;
        }
        if (level < MIN_AUTO_SHUT_DOWN_TIME_LEVEL) {
            level = MIN_AUTO_SHUT_DOWN_TIME_LEVEL;
        }
        return DataSend.printerAutoShutDownTimeSetterInstructionSend(level, outputStream, inputStream, callback, true);
    }

    /**
     * Sends the reset instruction without any checks; unlike the other setters it passes false as
     * the last DataSend argument.
     */
    @Override
    public int setPrinterReset(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerResetSetterInstructionSend(outputStream, inputStream, callback, false);
    }

    /**
     * Not handled for this model: returns -2 and nothing is written to the output stream.
     */
    @Override
    public int setPositioningCalibration(int model, String hardWareVersion, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    /**
     * Returns -2 without touching the streams, as calibration does.
     */
    @Override
    public int setPrintMode(String hardWareVersion, int mode, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    /**
     * Returns -2 without touching the streams.
     */
    @Override
    public int setPrinterLanguage(String hardWareVersion, int language, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    /**
     * Returns -2; ssid and psw are ignored and nothing is sent.
     */
    @Override
    public int setBluetoothDistributionNetwork(String hardWareVersion, String ssid, String psw, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    /**
     * Returns at once. The upgrade runs on a new thread, and every outcome arrives later through
     * the callback: onUpgradeProgress, onUpgradeSuccess or onUpdateAbnormal with a code.
     */
    @Override
    public void setUpdateFirmwareRequest(String updateDeviceSoftWareVersion, String hardWareVersion, byte[] firmware, String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback) {
        // Reset before the thread starts, so any nonzero first progress is reported; a first
        // progress of exactly 0 matches this value and produces no callback.
        mLastUpgradeProgress = 0;
        new UpgradeThread(updateDeviceSoftWareVersion, hardWareVersion, firmware, checkValue, outputStream, inputStream, callback).start();
    }

    /**
     * A non-static inner class, so run can call the enclosing instance's private
     * setUpdateFirmwareRequestSync and share its mLastUpgradeProgress.
     */
    public class UpgradeThread extends Thread {
        private String mUpdateDeviceSoftWareVersion;
        private String mHardWareVersion;
        private byte[] firmware;
        private String mCheckValue;
        private OutputStream mOutputStream;
        private InputStream mInputStream;
        private UpDateDeviceSoftWareCallback mUpDateDeviceSoftWareCallback;


        /**
         * Only stores the arguments; nothing is checked until run executes on the new thread.
         */
        public UpgradeThread(String teUpdateDeviceSoftWareVersion, String tteHardWareVersion, byte[] efirmware, String keckValue, OutputStream toutputStream, InputStream tinputStream, UpDateDeviceSoftWareCallback callback) {
            mUpdateDeviceSoftWareVersion = teUpdateDeviceSoftWareVersion;
            mHardWareVersion = tteHardWareVersion;
            firmware = efirmware;
            mCheckValue = keckValue;
            mOutputStream = toutputStream;
            mInputStream = tinputStream;
            mUpDateDeviceSoftWareCallback = callback;
        }

        @Override
        public void run() {
            super.run();
            // The whole upgrade runs synchronously on this thread, including every sleep and wait
            // on the streams.
            setUpdateFirmwareRequestSync(mUpdateDeviceSoftWareVersion, mHardWareVersion, firmware, mCheckValue, mOutputStream, mInputStream, mUpDateDeviceSoftWareCallback);
        }
    }

    /**
     * 同步的设置固件升级请求
     */
    private void setUpdateFirmwareRequestSync(String updateDeviceSoftWareVersion, String hardWareVersion, byte[] firmware, String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback) {
        // Clearing the flag here means a cancel issued before the thread reaches this line is
        // lost. Next come the checks: missing firmware, or an instruction that cannot be built,
        // reports code 4 before any byte is written.
        isCancelUpdate = false;
        if (firmware == null) {
            callback.onUpdateAbnormal(4);
            return;
        }
        byte[] updateFirmwareInstruction = DataGenerator.generateUpdateFirmwareInstruction(updateDeviceSoftWareVersion);
        if (updateFirmwareInstruction == null) {
            callback.onUpdateAbnormal(4);
            return;
        }
        // The hardware version selects the protocol: "1.5" takes the block-check-character path,
        // while "2" or "2.3" takes the CRC path, which also needs a non-empty checkValue (else
        // code 4). A non-numeric string throws NumberFormatException on the upgrade thread.
        double version = Double.parseDouble(hardWareVersion);
        if (version >= 2) {
            if (checkValue == null || checkValue.isEmpty()) {
                callback.onUpdateAbnormal(4);
                return;
            }
            setUpdateFirmwareRequestWithCyclicRedundancyCheck(checkValue, outputStream, inputStream, callback, firmware, updateFirmwareInstruction);
        } else {
            setUpdateFirmwareRequestWithBlockCheckCharacter(outputStream, inputStream, callback, firmware, updateFirmwareInstruction);
        }
    }

    /**
     * 采用块校验字符固件升级請求
     */
    private void setUpdateFirmwareRequestWithBlockCheckCharacter(OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback, byte[] firmware, byte[] updateFirmwareInstruction) {
        // Cancel is checked once here, before the upgrade instruction goes out; the CRC request
        // method has no matching check.
        if (isCancelUpdate) {
            return;
        }
        // The device reply decides the next step: a reply containing check(0) continues to data
        // transfer, one containing check(1) ends with code 5, and anything else ends with code 6.
        byte[] tempReceiveData = DataSend.updateDeviceSoftwareVersionInstructionSend(updateFirmwareInstruction, outputStream, inputStream);
        if (DataCheck.isContainData(tempReceiveData, DataGenerator.generateUpdateFirmwareInstructionCheck(0))) {
            sendUpdateDeviceSoftWareDateWithBlockCheckCharacter(outputStream, inputStream, callback, firmware, tempReceiveData);
        } else if (DataCheck.isContainData(tempReceiveData, DataGenerator.generateUpdateFirmwareInstructionCheck(1))) {
            callback.onUpdateAbnormal(5);
        } else {
            callback.onUpdateAbnormal(6);
        }
    }

    /**
     * 采用循环冗余校验固件升级数据發送
     */
    private void setUpdateFirmwareRequestWithCyclicRedundancyCheck(String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback, byte[] firmware, byte[] updateFirmwareInstruction) {

        // The instruction reply is handled in the same three ways as on the block-check-character
        // path, but the transfer that follows uses CRC frames and first verifies checkValue.
        byte[] tempReceiveData = DataSend.updateDeviceSoftwareVersionInstructionSend(updateFirmwareInstruction, outputStream, inputStream);

        if (DataCheck.isContainData(tempReceiveData, DataGenerator.generateUpdateFirmwareInstructionCheck(0))) {
            sendUpdateDeviceSoftWareDateWithCyclicRedundancyCheck(checkValue, outputStream, inputStream, callback, firmware, tempReceiveData);
        } else if (DataCheck.isContainData(tempReceiveData, DataGenerator.generateUpdateFirmwareInstructionCheck(1))) {
            callback.onUpdateAbnormal(5);
        } else {
            callback.onUpdateAbnormal(6);
        }
    }


    /**
     * 发送采用块验证字符固件升级数据
     */
    private void sendUpdateDeviceSoftWareDateWithBlockCheckCharacter(OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback, byte[] firmware, byte[] response) {
        // responseByte is the same array the instruction send returned, and every later read fills
        // it in place, so its length caps how many bytes each read takes.
        byte[] responseByte = response;
        try {
            // packAddr is the firmware length: the divisor for progress and the limit that decides
            // when the final chunk is due.
            int packAddr = firmware.length;
            //清除流
            DataSend.clearCatchStream(inputStream, responseByte);
            // Waits for the device's first request frame, polling up to TIME_OUT times 50 ms
            // apart; if the wait runs out, the method reports code 6.
            int num = 0;
            for (; ; ) {
                if (num >= TIME_OUT) {
                    callback.onUpdateAbnormal(6);
                    return;
                }
                if (inputStream.available() > 0) {
                    //读取数据
                    inputStream.read(responseByte);
                    // Result codes for the loop below: 0 keep going, 1 completed, 2 cancelled, 3
                    // bad frame or timeout, 4 the device reported failure.
                    byte uplaodResult = 0;
                    for (; ; ) {
                        if (isCancelUpdate) {
                            uplaodResult = 2;
                            break;
                        }
                        // Each pass handles the frame now in responseByte: 0 means more data is
                        // requested, 1 means the final chunk is due, and -1 means the frame failed
                        // its checks.
                        int processResult = updateFirmwareRequestProcessingWithBBC(responseByte, packAddr, callback);
                        if (processResult == 0) {
                            // Mode 0 builds the next data chunk from the request frame and the
                            // firmware; the List<Byte> is copied into a byte array so it can be
                            // written in one call.
                            List<Byte> sendByte = DataGenerator.generateSendInstructionWithBbc(responseByte, 0, firmware, packAddr);
                            byte[] sendByteArr = new byte[sendByte.size()];
                            for (int i = 0; i < sendByteArr.length; i++) {
                                sendByteArr[i] = sendByte.get(i);
                            }
                            //清除流
                            DataSend.clearCatchStream(inputStream, responseByte);
                            //发送数据
                            outputStream.write(sendByteArr);

                            // After the write, waits up to TIME_OUT polls for the next request
                            // frame, whose read replaces responseByte for the next pass; no reply
                            // sets result 3.
                            int j;
                            for (j = 0; j < TIME_OUT; j++) {
                                if (inputStream.available() > 0) {
                                    inputStream.read(responseByte);
                                    break;
                                } else {
                                    try {
                                        Thread.sleep(50);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (j >= TIME_OUT) {
                                uplaodResult = 3;
                            }

                        } else if (processResult == 1) {
                            // Mode 1 builds the final packet. The device's answer then decides the
                            // outcome: a success frame gives 1, a failure frame gives 4.
                            List<Byte> sendByte = DataGenerator.generateSendInstructionWithBbc(responseByte, 1, firmware, packAddr);
                            byte[] sendByteArr = new byte[sendByte.size()];
                            for (int i = 0; i < sendByteArr.length; i++) {
                                sendByteArr[i] = sendByte.get(i);
                            }
                            //清除流
                            DataSend.clearCatchStream(inputStream, responseByte);
                            //发送数据
                            outputStream.write(sendByteArr);

                            int j = 0;
                            while (true) {
                                if (j < TIME_OUT) {
                                    if (inputStream.available() > 0) {
                                        inputStream.read(responseByte);

                                        // A reply that matches neither frame leaves the result at
                                        // 0, so the outer loop processes that reply again as if it
                                        // were a request frame.
                                        if (DataCheck.isContainData(responseByte, Constant.UPDATE_DATA_SEND_COMPLETE_SUCCESS)) {
                                            uplaodResult = 1;
                                        } else if (DataCheck.isContainData(responseByte, Constant.UPDATE_DATA_SEND_COMPLETE_FAIL)) {
                                            uplaodResult = 4;
                                        }
                                        break;
                                    } else {
                                        try {
                                            Thread.sleep(50);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    j++;
                                } else {
                                    break;
                                }
                            }
                            // j reaches TIME_OUT only when no reply arrived, because the loop
                            // breaks before incrementing once a read happens.
                            if (j >= TIME_OUT) {
                                uplaodResult = 3;
                            }
                        } else {
                            uplaodResult = 3;
                        }
                        // Only results 1, 3 and 4 leave here; a cancel leaves through its own
                        // break with 2.
                        if (uplaodResult == 1 || uplaodResult == 3 || uplaodResult == 4) {
                            break;
                        }
                    }

                    // A cancel (2) gets no callback at all. Every other non-success ends as code
                    // 6, so a device failure frame and a timeout look the same to the caller.
                    if (uplaodResult == 1) {
                        //升级成功
                        callback.onUpgradeSuccess();
                    } else if (uplaodResult != 2) {
                        callback.onUpdateAbnormal(6);
                    }
                    // Returns after handling the first frame, whatever the outcome; the outer poll
                    // loop only covers the wait for that first frame.
                    return;
                } else {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                num++;
            }
        } catch (IOException e) {
            // Any IOException from the streams during the transfer is reported as code 6.
            callback.onUpdateAbnormal(6);
        }

    }

    /**
     * 发送采用循环冗余校验固件升级数据
     */
    private void sendUpdateDeviceSoftWareDateWithCyclicRedundancyCheck(String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback, byte[] firmware, byte[] response) {
        byte[] responseByte = response;
        int packAddr = firmware.length;
        // The CRC computed over the firmware must equal checkValue, ignoring case; a mismatch
        // reports code 4 before anything is read or written.
        if (!checkValue.equalsIgnoreCase(DataGenerator.generateCyclicRedundancyCheckValue(firmware))) {
            callback.onUpdateAbnormal(4);
            return;
        }
        try {
            //清除流
            DataSend.clearCatchStream(inputStream, responseByte);
            // Polls up to TIME_OUT times for the device's first frame. That frame must contain the
            // REQUEST_CRC frame; otherwise the method ends with code 6 at once, without waiting
            // for another frame.
            for (int i = 0; i < TIME_OUT; i++) {
                if (inputStream.available() > 0) {
                    //读取数据
                    inputStream.read(responseByte);

                    // The handshake order is fixed: send the check value, then wait for the first
                    // data request before any firmware is sent.
                    if (DataCheck.isContainData(responseByte, DataGenerator.generateCyclicRedundancyCheck(Constant.REQUEST_CRC))) {
                        //清除流
                        DataSend.clearCatchStream(inputStream, responseByte);
                        //发送CheckValue
                        outputStream.write(DataGenerator.generateCyclicRedundancyCheckSendInstruction(checkValue));

                        //清除流
                        DataSend.clearCatchStream(inputStream, responseByte);

                        //等待设备回应
                        for (int waitCount = 0; waitCount < TIME_OUT; waitCount++) {
                            if (inputStream.available() > 0) {
                                inputStream.read(responseByte);

                                // Same result codes and loop as the block-check-character
                                // transfer, with CRC frames in place of XOR-checked ones.
                                byte uplaodResult = 0;

                                for (; ; ) {
                                    if (isCancelUpdate) {
                                        uplaodResult = 2;
                                        break;
                                    }
                                    // Returns 0, 1 or -1 with the same meaning as the
                                    // block-check-character version, and updates progress the same
                                    // way.
                                    int processResult = updateFirmwareRequestProcessingWithCRC(responseByte, packAddr, callback);
                                    if (processResult == 0) {
                                        // Mode 0 builds the next CRC-framed chunk, which is copied
                                        // into an array for the write.
                                        List<Byte> sendByte = DataGenerator.generateSendInstructionWithCrc(responseByte, 0, firmware, packAddr);
                                        byte[] sendByteArr = new byte[sendByte.size()];
                                        for (int k = 0; k < sendByteArr.length; k++) {
                                            sendByteArr[k] = sendByte.get(k);
                                        }
                                        //清除流
                                        DataSend.clearCatchStream(inputStream, responseByte);
                                        //发送数据
                                        outputStream.write(sendByteArr);

                                        int j;
                                        for (j = 0; j < TIME_OUT; j++) {
                                            if (inputStream.available() > 0) {
                                                inputStream.read(responseByte);
                                                break;
                                            } else {
                                                try {
                                                    Thread.sleep(50);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        if (j >= TIME_OUT) {
                                            uplaodResult = 3;
                                        }

                                    } else if (processResult == 1) {
                                        // Mode 1 builds the final CRC-framed packet after the
                                        // device's frame reports that the firmware length has been
                                        // reached.
                                        List<Byte> sendByte = DataGenerator.generateSendInstructionWithCrc(responseByte, 1, firmware, packAddr);
                                        byte[] sendByteArr = new byte[sendByte.size()];
                                        for (int p = 0; p < sendByteArr.length; p++) {
                                            sendByteArr[p] = sendByte.get(p);
                                        }
                                        //清除流
                                        DataSend.clearCatchStream(inputStream, responseByte);
                                        //发送数据
                                        outputStream.write(sendByteArr);

                                        int q = 0;
                                        while (true) {
                                            if (q < TIME_OUT) {
                                                if (inputStream.available() > 0) {
                                                    inputStream.read(responseByte);

                                                    // On the success frame, a confirmation frame is
                                                    // written back before result 1 is set; on the
                                                    // failure frame nothing more is written.
                                                    if (DataCheck.isContainData(responseByte, DataGenerator.generateCyclicRedundancyCheck(Constant.UPDATE_DATA_SEND_COMPLETE_SUCCESS_CRC))) {
                                                        //清除流
                                                        DataSend.clearCatchStream(inputStream, responseByte);
                                                        //确认接收数据成功
                                                        outputStream.write(DataGenerator.generateCyclicRedundancyCheck(Constant.CONFIRM_RECEIVE_DATA_SUCCESS_CRC));
                                                        uplaodResult = 1;

                                                    } else if (DataCheck.isContainData(responseByte, DataGenerator.generateCyclicRedundancyCheck(Constant.UPDATE_DATA_SEND_COMPLETE_FAIL_CRC))) {
                                                        uplaodResult = 4;
                                                    }
                                                    break;
                                                } else {
                                                    try {
                                                        Thread.sleep(50);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                q++;
                                            } else {
                                                break;
                                            }
                                        }
                                        // q reaches TIME_OUT only if no reply came after the final
                                        // packet, which gives result 3.
                                        if (q >= TIME_OUT) {
                                            uplaodResult = 3;
                                        }

                                    } else {
                                        uplaodResult = 3;
                                    }
                                    if (uplaodResult == 1 || uplaodResult == 3 || uplaodResult == 4) {
                                        break;
                                    }
                                }

                                // As on the other path, a cancel ends silently, and every failure
                                // reaches the caller as code 6.
                                if (uplaodResult == 1) {
                                    //升级成功
                                    callback.onUpgradeSuccess();
                                } else if (uplaodResult != 2) {
                                    callback.onUpdateAbnormal(6);
                                }
                                return;
                            } else {
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Reached when no frame arrived within TIME_OUT polls after the check
                        // value was sent.
                        callback.onUpdateAbnormal(6);
                        return;
                    } else {
                        callback.onUpdateAbnormal(6);
                        return;
                    }
                } else {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached when the device never sent any frame after the instruction reply.
            callback.onUpdateAbnormal(6);
        } catch (IOException e) {
            callback.onUpdateAbnormal(6);
        }

    }

    /**
     * 固件升级请求处理(块校验字符)
     *
     * @return 0: 处理中
     * 1: 处理成功
     * -1: 处理失败
     */
    private int updateFirmwareRequestProcessingWithBBC(byte[] response, int packAddr, UpDateDeviceSoftWareCallback callback) {
        byte[] responseByte = response;
        // Accepts a frame only if bytes 0, 1, 2, 8 and 9 hold the fixed values and byte 7 equals
        // the XOR of bytes 2 to 6; the array must hold at least ten bytes, or indexing throws. Any
        // mismatch returns -1 without a progress callback.
        if (responseByte[0] == 85 && responseByte[1] == 85 && responseByte[2] == -102 && responseByte[8] == -86 && responseByte[9] == -86 &&
                responseByte[7] == (responseByte[2] ^ responseByte[3] ^ responseByte[4] ^ responseByte[5] ^ responseByte[6])) {
            // Bytes 3 and 4 pass through ByteUtil.byte2int and are combined as first*256+second,
            // then multiplied by 200. Example: 2 and 10 give 522, then 104400; with a 208800-byte
            // firmware the fraction is 0.5 and the reported progress is 50.
            int remainBytes = ByteUtil.byte2int(responseByte[3]) * 256 + ByteUtil.byte2int(responseByte[4]);
            int totalRemain = remainBytes * 200;

            double remainProgress = ((double) totalRemain) / packAddr;
            DecimalFormat df = new DecimalFormat("#.00");
            String remainProgressString = df.format(remainProgress);
            int upgradeProgress = (int) (remainProgress * 100);
            // Calls back only when the integer percentage changes, and passes it as a string.
            if (mLastUpgradeProgress != upgradeProgress) {
                mLastUpgradeProgress = upgradeProgress;
                callback.onUpgradeProgress(String.valueOf(upgradeProgress));
            }
            // Returns 0 while the product is below the firmware length and 1 once it reaches or
            // passes it; 208800 against 208800 returns 1, which triggers the final packet.
            if (totalRemain < packAddr) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return -1;
        }
    }

    /**
     * 固件升级请求处理(循环冗余校验)
     *
     * @return 0:处理中 1：处理成功 -1：处理失败
     */
    private int updateFirmwareRequestProcessingWithCRC(byte[] response, int packAddr, UpDateDeviceSoftWareCallback callback) {
        // Computes the CRC over bytes 2 to 6 and compares it with bytes 7 to 10; bytes 0, 1, 2, 11
        // and 12 must hold fixed values, so the frame needs at least thirteen bytes.
        byte[] cRC = DataGenerator.generateCyclicRedundancyCheckInstruction(new byte[]{response[2], response[3], response[4], response[5], response[6]});

        boolean is = response[0] == 85
                && response[1] == 85
                && response[2] == -102
                && response[11] == -86 && response[12] == -86
                && response[7] == cRC[0] && response[8] == cRC[1] && response[9] == cRC[2] && response[10] == cRC[3];

        int totalRemain;
        if (is) {
            // Same progress formula as the block-check-character version: the bytes 3 and 4 value
            // times 200, divided by the firmware length.
            int remainBytes = ByteUtil.byte2int(response[3]) * 256 + ByteUtil.byte2int(response[4]);
            totalRemain = remainBytes * 200;

            double remainProgress = ((double) totalRemain) / packAddr;
            DecimalFormat df = new DecimalFormat("#.00");
            String remainProgressString = df.format(remainProgress);
            int upgradeProgress = (int) (remainProgress * 100);
            if (mLastUpgradeProgress != upgradeProgress) {
                mLastUpgradeProgress = upgradeProgress;
                callback.onUpgradeProgress(String.valueOf(upgradeProgress));
            }
            // 0 asks for another chunk; 1 tells the caller the final packet is due.
            if (totalRemain < packAddr) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Only sets the static flag. A running upgrade sees it the next time its frame loop starts a
     * pass and then ends without any callback; the next upgrade clears it.
     */
    @Override
    public void cancelUpdateFirmwareRequest() {
        isCancelUpdate = true;
    }
}
