/*
 * Sends setting commands to a printer over a pair of streams and runs a firmware upgrade on a
 * background thread. The level setters clamp or filter their value into fixed ranges, hand it to
 * DataSend and return its result, while four requests answer -2 without touching the streams.
 * setUpdateFirmwareRequest resets progress and starts an UpgradeThread, whose run enters
 * setUpdateFirmwareRequestSync; that picks a CRC handshake for hardware version 2 or above and an
 * XOR-checked path below that. Both paths send the upgrade instruction, then loop: read a request
 * frame, check it, report progress and write the next chunk, until completion, a timeout, a bad
 * frame or a cancel. A static cancel flag read between frames and the per-instance last-progress
 * value are the state shared across these calls.
 */
package com.melbebex.www.jcprintersdk.printer.d11;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.UpDateDeviceSoftWareCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataGenerator;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.heartbeatutil.HeartBeatConstant;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;
import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.List;

public class D11PrinterInfoSetter implements PrinterInfoSetter {

    private final static String TAG = "D11PrinterInfoSetter";

    private final static int TIME_OUT = 100;

    /**
     * Inclusive range setPrinterAutoShutDownTime clamps into: a requested 0 becomes 1 and 9
     * becomes 4, so out-of-range input is pulled to the nearest bound rather than refused.
     */
    private final static int MIN_AUTO_SHUT_DOWN_TIME_LEVEL = 1;
    private final static int MAX_AUTO_SHUT_DOWN_TIME_LEVEL = 4;

    /**
     * The upper bound applies to every hardware version; the lower bound is picked per version in
     * setPrinterDensity.
     */
    private final static int MIN_PRINT_DENSITY_LEVEL = 1;
    private final static int MAX_PRINT_DENSITY_LEVEL = 3;

    /**
     * Lower density bound used in place of MIN_PRINT_DENSITY_LEVEL when the hardware version
     * parses to 3.0 or more; both hold 1, so the two branches clamp alike.
     */
    private static final int RFID_PRINTER_MIN_PRINT_DENSITY_LEVEL = 1;

    /**
     * Inclusive range setPrinterSpeed clamps into, in the same way as the shutdown level.
     */
    private final static int MIN_PRINT_SPEED_LEVEL = 1;
    private final static int MAX_PRINT_SPEED_LEVEL = 3;

    /**
     * Not used as a range: setLabelType accepts only a value equal to one of these, so 1 or 5 are
     * sent and 2, 3 and 4 return -2.
     */
    private final static int MIN_LABEL_TYPE = 1;
    private final static int MAX_LABEL_TYPE = 5;

    /**
     * Static, so a cancel reaches the upgrade run of any instance of this class. The loops read it
     * only between frames.
     */
    private static boolean isCancelUpdate = false;

    /**
     * Last percentage passed to onUpgradeProgress; a new value is reported only when it differs.
     * Reset to 0 before each upgrade, so a first request at 0% produces no progress callback.
     */
    private int mLastUpgradeProgress;

    @Override
    public int setLabelType(int labelType, String hardWareVersion, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // hardWareVersion is not consulted; the DataSend result is returned unchanged.
        if (labelType == MIN_LABEL_TYPE || labelType == MAX_LABEL_TYPE) {
            return DataSend.printerLabelSetterInstructionSend(labelType, outputStream, inputStream, callback, true);
        } else {
            return -2;
        }
    }

    @Override
    public int setPrinterAutoShutDownTime(String hardWareVersion, int labelShutdownTime, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Clamped rather than refused, so this setter always reaches DataSend; hardWareVersion is
        // not read.
        if (labelShutdownTime > MAX_AUTO_SHUT_DOWN_TIME_LEVEL) {
            labelShutdownTime = MAX_AUTO_SHUT_DOWN_TIME_LEVEL;
        }
        if (labelShutdownTime < MIN_AUTO_SHUT_DOWN_TIME_LEVEL) {
            labelShutdownTime = MIN_AUTO_SHUT_DOWN_TIME_LEVEL;
        }
        return DataSend.printerAutoShutDownTimeSetterInstructionSend(labelShutdownTime, outputStream, inputStream, callback, true);
    }

    @Override
    public int setPrinterDensity(String hardWareVersion, int labelDensity, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // The upper clamp runs before the version test so both branches share it. Example: level 7
        // becomes 3 and level -1 becomes 1.
        if (labelDensity > MAX_PRINT_DENSITY_LEVEL) {
            labelDensity = MAX_PRINT_DENSITY_LEVEL;
        }
        // Double.parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for null, so "3.1" works but "3.1.2" fails before anything is sent.
        if (Double.parseDouble(hardWareVersion) >= 3.0) {
            if (labelDensity < RFID_PRINTER_MIN_PRINT_DENSITY_LEVEL) {
                labelDensity = RFID_PRINTER_MIN_PRINT_DENSITY_LEVEL;
            }
            return DataSend.printerDensitySetterInstructionSend(labelDensity, outputStream, inputStream, callback, true);
        } else {
            if (labelDensity < MIN_PRINT_DENSITY_LEVEL) {
                labelDensity = MIN_PRINT_DENSITY_LEVEL;
            }
            return DataSend.printerDensitySetterInstructionSend(labelDensity, outputStream, inputStream, callback, true);
        }
    }

    @Override
    public int setPrinterReset(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // There is no level to check; this is the one sender call here that passes false as its
        // last argument.
        return DataSend.printerResetSetterInstructionSend(outputStream, inputStream, callback, false);
    }

    @Override
    public int setPrinterSpeed(String hardWareVersion, int labelSpeed, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Example: speed 0 becomes 1 and speed 10 becomes 3 before the command is sent.
        if (labelSpeed > MAX_PRINT_SPEED_LEVEL) {
            labelSpeed = MAX_PRINT_SPEED_LEVEL;
        }
        if (labelSpeed < MIN_PRINT_SPEED_LEVEL) {
            labelSpeed = MIN_PRINT_SPEED_LEVEL;
        }
        return DataSend.printerSpeedSetterInstructionSend(labelSpeed, outputStream, inputStream, callback, true);
    }

    @Override
    public void setUpdateFirmwareRequest(String updateDeviceSoftWareVersion, String hardWareVersion, byte[] firmware, String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback) {
        // Reset on the caller's thread before the worker starts, so progress reporting begins
        // fresh for this upgrade.
        mLastUpgradeProgress = 0;
        // Returns at once; the outcome arrives only through the callback, from the new thread,
        // which runs the whole handshake and transfer.
        UpgradeThread upgradeThread = new UpgradeThread(updateDeviceSoftWareVersion, hardWareVersion, firmware, checkValue, outputStream, inputStream, callback);
        upgradeThread.start();
    }

    @Override
    public int setBluetoothDistributionNetwork(String ssid, String password, String hardWareVersion, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Requests this class does not carry out answer -2 with no stream access, the same value
        // setLabelType returns for a refused type.
        return -2;
    }

    @Override
    public int setPrintMode(String fireWareVersion, int printMode, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    @Override
    public int setPrinterLanguage(String hardWareVersion, int labelLanguage, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    @Override
    public int setPositioningCalibration(int labelType, String hardWareVersion, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    /**
     * Worker carrying the upgrade arguments to setUpdateFirmwareRequestSync; each
     * setUpdateFirmwareRequest call creates and starts a new one, and as an inner class it updates
     * the outer instance's progress field.
     */
    public class UpgradeThread extends Thread {

        private final String mUpdateDeviceSoftWareVersion;
        private final String mHardWareVersion;
        private byte[] firmware;
        private final String mCheckValue;
        private final OutputStream mOutputStream;
        private final InputStream mInputStream;
        private final UpDateDeviceSoftWareCallback mUpDateDeviceSoftWareCallback;

        public UpgradeThread(String updateDeviceSoftWareVersion, String hardWareVersion, byte[] firmware,
                             String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback) {

            this.mUpdateDeviceSoftWareVersion = updateDeviceSoftWareVersion;
            this.mHardWareVersion = hardWareVersion;
            this.firmware = firmware;
            this.mCheckValue = checkValue;
            this.mOutputStream = outputStream;
            this.mInputStream = inputStream;
            this.mUpDateDeviceSoftWareCallback = callback;
        }

        @Override
        public void run() {
            super.run();
            // Runs the blocking upgrade on this thread, so every stream read, write and callback
            // of the upgrade happens here and not on the caller's thread.
            setUpdateFirmwareRequestSync(mUpdateDeviceSoftWareVersion, mHardWareVersion, firmware, mCheckValue, mOutputStream,
                    mInputStream, mUpDateDeviceSoftWareCallback);
        }
    }

    private void setUpdateFirmwareRequestSync(String updateDeviceSoftWareVersion, String hardWareVersion, byte[] originalFirmware,
                                              String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback) {
        // Cleared on the worker thread when the run starts, not when the request is made; a cancel
        // set before this line is overwritten and has no effect.
        isCancelUpdate = false;
        // Failures found before any I/O report code 4; both the firmware bytes and a non-null
        // instruction built from the target version are needed.
        if (originalFirmware == null) {
            callback.onUpdateAbnormal(4);
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        byte[] updateFirmwareRequestInstruction = DataGenerator.generateUpdateFirmwareInstruction(updateDeviceSoftWareVersion);
        if (updateFirmwareRequestInstruction == null) {
            callback.onUpdateAbnormal(4);
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        // Version 2 or above takes the CRC handshake and needs a non-empty checkValue, otherwise
        // code 4; below 2 the XOR-check path runs and checkValue is ignored. Example: "1.5" takes
        // the XOR path, "2.0" the CRC path.
        if (Double.parseDouble(hardWareVersion) >= 2) {
            if (checkValue != null && !checkValue.isEmpty()) {
                setUpdateFirmwareRequestWithCyclicRedundancyCheck(checkValue, outputStream, inputStream, callback, originalFirmware, updateFirmwareRequestInstruction);
            } else {
                callback.onUpdateAbnormal(4);
                HeartBeatConstant.getInstance().setBeat(true);
            }
        } else {
            setUpdateFirmwareRequestWithBlockCheckCharacter(outputStream, inputStream, callback, originalFirmware, updateFirmwareRequestInstruction);
        }
    }

    /**
     * BBC校验
     */
    private void setUpdateFirmwareRequestWithBlockCheckCharacter(OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback,
                                                                 byte[] originalFirmware, byte[] updateFirmwareRequestInstruction) {
        // A cancel already set ends the run here with only setBeat(true) and no callback.
        if (isCancelUpdate) {
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        /*
         * 获取第一次发送升级指令的返回结果
         */
        byte[] buffer = DataSend.updateDeviceSoftwareVersionInstructionSend(updateFirmwareRequestInstruction, outputStream, inputStream);
        // A reply containing the check frame built from 0 lets the transfer go on; one built from
        // 1 reports code 5; anything else reports code 6.
        if (DataCheck.isContainData(buffer, DataGenerator.generateUpdateFirmwareInstructionCheck(0))) {
            sendUpdateDeviceSoftWareDateWithBlockCheckCharacter(outputStream, inputStream, callback, originalFirmware, buffer);
        } else if (DataCheck.isContainData(buffer, DataGenerator.generateUpdateFirmwareInstructionCheck(1))) {
            callback.onUpdateAbnormal(5);
            HeartBeatConstant.getInstance().setBeat(true);
        } else {
            callback.onUpdateAbnormal(6);
            HeartBeatConstant.getInstance().setBeat(true);
        }
    }

    private void sendUpdateDeviceSoftWareDateWithBlockCheckCharacter(OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback,
                                                                     byte[] originalFirmware, byte[] buffer) {
        // Loop state: -1 no first request arrived, 3 a reply is in buffer and the loop goes on, 1
        // the device confirmed completion, 2 cancelled, 4 the device reported failure, -2 a reply
        // timed out or a frame failed its check.
        int sendSwitch;
        // Each wait polls available() up to 100 times with 50 ms sleeps, so a reply has about 5
        // seconds to start arriving.
        int maxTimeout = 100;

        List<Byte> SoftFiles;
        byte[] bytes;

        int size = originalFirmware.length;
        try {
            DataSend.clearCatchStream(inputStream, buffer);
            int index = 0;
            // The device's first chunk request is read here; if none comes within the wait,
            // sendSwitch stays -1, the loop is skipped and code 6 is reported.
            if (inputStream.available() > 0) {
                inputStream.read(buffer);
                sendSwitch = 0;
            } else {
                sendSwitch = -1;
                // 等待设备的首个升级请求
                while (index < maxTimeout) {
                    if (inputStream.available() > 0) {
                        inputStream.read(buffer);
                        sendSwitch = 0;
                        break;
                    } else {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        index++;
                    }
                }
            }
            // Each pass handles the request now in buffer and leaves the device's next reply there
            // for the following pass.
            while (sendSwitch != 1 && sendSwitch != -1) {
                if (isCancelUpdate) {
                    sendSwitch = 2;
                } else {
                    /*
                     * 升级请求的处理和下发 0：继续下发升级数据
                     */
                    switch (updateFirmwareRequestProcessingWithBBC(buffer, size, callback)) {
                        case 0:
                            // The processing result is passed on as the flag for the frame
                            // builder, which works from the request in buffer and the whole
                            // firmware; the boxed list is then copied into a byte array for the
                            // write.
                            SoftFiles = DataGenerator.generateSendInstructionWithBbc(buffer, 0, originalFirmware, size);
                            bytes = new byte[SoftFiles.size()];
                            for (int i = 0; i < bytes.length; i++) {
                                bytes[i] = SoftFiles.get(i);
                            }
                            // clearCatchStream is called before the write, so it acts ahead of the
                            // wait for this chunk's reply.
                            DataSend.clearCatchStream(inputStream, buffer);

                            outputStream.write(bytes);
                            // 等待返回数据
                            index = 0;
                            // Any reply is accepted here; it is checked as a request only on the
                            // next pass, where a bad frame becomes -2.
                            if (inputStream.available() > 0) {
                                inputStream.read(buffer);
                                sendSwitch = 3;
                            } else {
                                sendSwitch = -2;
                                while (index < maxTimeout) {
                                    if (inputStream.available() > 0) {
                                        inputStream.read(buffer);
                                        sendSwitch = 3;
                                        break;
                                    } else {
                                        try {
                                            Thread.sleep(50);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        index++;
                                    }
                                }
                            }
                            break;
                        case 1:
                            SoftFiles = DataGenerator.generateSendInstructionWithBbc(buffer, 1, originalFirmware, size);
                            bytes = new byte[SoftFiles.size()];
                            for (int i = 0; i < bytes.length; i++) {
                                bytes[i] = SoftFiles.get(i);
                            }
                            DataSend.clearCatchStream(inputStream, buffer);

                            outputStream.write(bytes);
                            // 等待返回数据
                            index = 0;
                            if (inputStream.available() > 0) {
                                inputStream.read(buffer);
                                // After the final chunk the reply is matched against the
                                // completion constants: success gives 1, failure 4, and any other
                                // reply is treated as a further request on the next pass.
                                if (DataCheck.isContainData(buffer, Constant.UPDATE_DATA_SEND_COMPLETE_SUCCESS)) {
                                    sendSwitch = 1;
                                } else if (DataCheck.isContainData(buffer, Constant.UPDATE_DATA_SEND_COMPLETE_FAIL)) {
                                    sendSwitch = 4;
                                } else {
                                    // 未识别的回复，继续处理
                                    sendSwitch = 3;
                                }
                            } else {
                                sendSwitch = -2;
                                while (index < maxTimeout) {
                                    if (inputStream.available() > 0) {
                                        inputStream.read(buffer);
                                        if (DataCheck.isContainData(buffer, Constant.UPDATE_DATA_SEND_COMPLETE_SUCCESS)) {
                                            sendSwitch = 1;
                                        } else if (DataCheck.isContainData(buffer, Constant.UPDATE_DATA_SEND_COMPLETE_FAIL)) {
                                            sendSwitch = 4;
                                        } else {
                                            // 未识别的回复，继续处理
                                            sendSwitch = 3;
                                        }
                                        break;
                                    } else {
                                        try {
                                            Thread.sleep(50);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        index++;
                                    }
                                }
                            }
                            break;
                        default:
                            sendSwitch = -2;
                            break;
                    }
                }

                // Ends the loop on any final state; only 3 goes on to process the new reply.
                if (sendSwitch == 1 || sendSwitch == 2 || sendSwitch == -2 || sendSwitch == 4) {
                    break;
                }
            }
            // On this path each failure state, a timeout, bad frame, device failure or missing
            // first request, maps to code 6, while a cancel only calls setBeat(true) with no
            // callback.
            switch (sendSwitch) {
                case 1:
                    callback.onUpgradeSuccess();
                    HeartBeatConstant.getInstance().setBeat(true);
                    break;
                case 2:
                    HeartBeatConstant.getInstance().setBeat(true);
                    break;
                case -2:
                case 4:
                    callback.onUpdateAbnormal(6);
                    HeartBeatConstant.getInstance().setBeat(true);
                    break;
                case -1:
                default:
                    callback.onUpdateAbnormal(6);
                    HeartBeatConstant.getInstance().setBeat(true);
                    break;
            }
        } catch (IOException e) {
            callback.onUpdateAbnormal(6);
            HeartBeatConstant.getInstance().setBeat(true);
        }
    }

    /**
     * CRC校验
     */
    private void setUpdateFirmwareRequestWithCyclicRedundancyCheck(String checkValue, OutputStream outputStream, InputStream inputStream,
                                                                   UpDateDeviceSoftWareCallback callback, byte[] originalFirmware, byte[] updateFirmwareRequestInstruction) {
        if (isCancelUpdate) {
            HeartBeatConstant.getInstance().setBeat(true);
        }
        /*
         * 获取第一次发送升级指令的返回结果
         */
        byte[] buffer = DataSend.updateDeviceSoftwareVersionInstructionSend(updateFirmwareRequestInstruction, outputStream, inputStream);
        // Same first-reply test as the XOR path: check frame 0 continues, 1 reports code 5,
        // anything else code 6.
        if (DataCheck.isContainData(buffer, DataGenerator.generateUpdateFirmwareInstructionCheck(0))) {
            sendUpdateDeviceSoftWareDateWithCyclicRedundancyCheck(checkValue, outputStream, inputStream, callback, originalFirmware, buffer);
        } else if (DataCheck.isContainData(buffer, DataGenerator.generateUpdateFirmwareInstructionCheck(1))) {
            callback.onUpdateAbnormal(5);
            HeartBeatConstant.getInstance().setBeat(true);
        } else {
            callback.onUpdateAbnormal(6);
            HeartBeatConstant.getInstance().setBeat(true);
        }
    }

    private void sendUpdateDeviceSoftWareDateWithCyclicRedundancyCheck(String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback,
                                                                       byte[] originalFirmware, byte[] buffer) {
        int sendSwitch;
        List<Byte> SoftFiles;
        byte[] bytes;
        int maxTimeout = 100;

        int size = originalFirmware.length; // 固件中数据长度
        // The locally computed checksum is compared case-insensitively with checkValue before
        // anything more is written; a mismatch reports code 9 and no firmware byte is sent.
        String localCheckValue = DataGenerator.generateCyclicRedundancyCheckValue(originalFirmware); // 文件校验和

        if (!checkValue.equalsIgnoreCase(localCheckValue)) {
            callback.onUpdateAbnormal(9);
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        try {
            DataSend.clearCatchStream(inputStream, buffer);
            int index = 0;
            // The device must first send a frame containing the REQUEST_CRC check, and the
            // expected value is then written back. Any other first reply reports code 6 at once;
            // no reply within about 5 seconds leaves -2, also code 6.
            if (inputStream.available() > 0) {
                inputStream.read(buffer);
                if (DataCheck.isContainData(buffer, DataGenerator.generateCyclicRedundancyCheck(Constant.REQUEST_CRC))) {
                    DataSend.clearCatchStream(inputStream, buffer);
                    outputStream.write(DataGenerator.generateCyclicRedundancyCheckSendInstruction(checkValue));
                    DataSend.clearCatchStream(inputStream, buffer);
                    sendSwitch = 0;
                } else {
                    callback.onUpdateAbnormal(6);
                    HeartBeatConstant.getInstance().setBeat(true);
                    return;
                }
            } else {
                sendSwitch = -2;
                while (index < maxTimeout) {
                    if (inputStream.available() > 0) {
                        inputStream.read(buffer);
                        if (DataCheck.isContainData(buffer, DataGenerator.generateCyclicRedundancyCheck(Constant.REQUEST_CRC))) {
                            DataSend.clearCatchStream(inputStream, buffer);
                            outputStream.write(DataGenerator.generateCyclicRedundancyCheckSendInstruction(checkValue));
                            DataSend.clearCatchStream(inputStream, buffer);
                            sendSwitch = 0;
                        } else {
                            callback.onUpdateAbnormal(6);
                            HeartBeatConstant.getInstance().setBeat(true);
                            return;
                        }
                        break;
                    } else {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        index++;
                    }
                }
            }
            if (sendSwitch == -2) {
                callback.onUpdateAbnormal(6);
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }

            // 等待设备对校验值的回复
            index = 0;
            // The reply to the check value is taken as the first chunk request and stays in buffer
            // for the loop, which is where it is validated.
            sendSwitch = -2;
            while (index < maxTimeout) {
                if (inputStream.available() > 0) {
                    inputStream.read(buffer);
                    sendSwitch = 0;
                    break;
                } else {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    index++;
                }
            }
            if (sendSwitch == -2) {
                callback.onUpdateAbnormal(6);
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }

            // Only 1 is tested here because -1 is never set on this path; the break below ends
            // each other final state.
            while (sendSwitch != 1) {
                if (isCancelUpdate) {
                    sendSwitch = 2;
                } else {
                    /*
                     * 升级请求的处理和下发 0：继续下发升级数据
                     */
                    switch (updateFirmwareRequestProcessingWithCRC(buffer, size, callback)) {
                        case 0:
                            SoftFiles = DataGenerator.generateSendInstructionWithCrc(buffer, 0, originalFirmware, size);
                            bytes = new byte[SoftFiles.size()];
                            for (int i = 0; i < bytes.length; i++) {
                                bytes[i] = SoftFiles.get(i);
                            }
                            DataSend.clearCatchStream(inputStream, buffer);

                            outputStream.write(bytes);
                            //等待返回数据
                            index = 0;
                            if (inputStream.available() > 0) {
                                inputStream.read(buffer);
                                sendSwitch = 3;
                            } else {
                                sendSwitch = -2;
                                while (index < maxTimeout) {
                                    if (inputStream.available() > 0) {
                                        inputStream.read(buffer);
                                        sendSwitch = 3;
                                        break;
                                    } else {
                                        try {
                                            Thread.sleep(50);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        index++;
                                    }
                                }
                            }
                            break;
                        case 1:
                            SoftFiles = DataGenerator.generateSendInstructionWithCrc(buffer, 1, originalFirmware, size);
                            bytes = new byte[SoftFiles.size()];
                            for (int i = 0; i < bytes.length; i++) {
                                bytes[i] = SoftFiles.get(i);
                            }
                            DataSend.clearCatchStream(inputStream, buffer);

                            outputStream.write(bytes);
                            //等待返回数据
                            index = 0;
                            if (inputStream.available() > 0) {
                                inputStream.read(buffer);
                                // On success the confirm frame is written before the loop ends, an
                                // acknowledgement the XOR path does not send.
                                if (DataCheck.isContainData(buffer, DataGenerator.generateCyclicRedundancyCheck(Constant.UPDATE_DATA_SEND_COMPLETE_SUCCESS_CRC))) {
                                    sendSwitch = 1;
                                    DataSend.clearCatchStream(inputStream, buffer);
                                    outputStream.write(DataGenerator.generateCyclicRedundancyCheck(Constant.CONFIRM_RECEIVE_DATA_SUCCESS_CRC));
                                } else if (DataCheck.isContainData(buffer, DataGenerator.generateCyclicRedundancyCheck(Constant.UPDATE_DATA_SEND_COMPLETE_FAIL_CRC))) {
                                    sendSwitch = 4;
                                } else {
                                    // 未识别的回复，继续处理
                                    sendSwitch = 3;
                                }
                            } else {
                                sendSwitch = -2;
                                while (index < maxTimeout) {
                                    if (inputStream.available() > 0) {
                                        inputStream.read(buffer);
                                        if (DataCheck.isContainData(buffer, DataGenerator.generateCyclicRedundancyCheck(Constant.UPDATE_DATA_SEND_COMPLETE_SUCCESS_CRC))) {
                                            sendSwitch = 1;
                                            DataSend.clearCatchStream(inputStream, buffer);
                                            outputStream.write(DataGenerator.generateCyclicRedundancyCheck(Constant.CONFIRM_RECEIVE_DATA_SUCCESS_CRC));
                                        } else if (DataCheck.isContainData(buffer, DataGenerator.generateCyclicRedundancyCheck(Constant.UPDATE_DATA_SEND_COMPLETE_FAIL_CRC))) {
                                            sendSwitch = 4;
                                        } else {
                                            // 未识别的回复，继续处理
                                            sendSwitch = 3;
                                        }
                                        break;
                                    } else {
                                        try {
                                            Thread.sleep(50);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        index++;
                                    }
                                }
                            }
                            break;
                        default:
                            sendSwitch = -2;
                            break;
                    }
                }

                if (sendSwitch == 1 || sendSwitch == 2 || sendSwitch == -2 || sendSwitch == 4) {
                    break;
                }
            }

            // Unlike the XOR path, a device-reported failure (4) and any unexpected state map to
            // code 5, while timeouts and bad frames (-2) map to 6.
            switch (sendSwitch) {
                case 1:
                    callback.onUpgradeSuccess();
                    HeartBeatConstant.getInstance().setBeat(true);
                    break;
                case 2:
                    HeartBeatConstant.getInstance().setBeat(true);
                    break;
                case -2:
                    callback.onUpdateAbnormal(6);
                    HeartBeatConstant.getInstance().setBeat(true);
                    break;
                case 4:
                    callback.onUpdateAbnormal(5);
                    HeartBeatConstant.getInstance().setBeat(true);
                    break;
                case -1:
                default:
                    callback.onUpdateAbnormal(5);
                    HeartBeatConstant.getInstance().setBeat(true);
                    break;
            }
        } catch (IOException e) {
            callback.onUpdateAbnormal(6);
            HeartBeatConstant.getInstance().setBeat(true);
        }
    }

    @Override
    public void cancelUpdateFirmwareRequest() {
        // Only sets the shared flag; the running upgrade sees it between frames, so a wait already
        // under way finishes first, and the run then ends with no failure callback.
        isCancelUpdate = true;
    }

    /**
     * Needs a buffer of at least 10 bytes. The frame must hold 0x55, 0x55, 0x9A at bytes 0 to 2,
     * 0xAA at bytes 8 and 9, and byte 7 equal to the XOR of bytes 2 to 6; otherwise -1 is returned
     * with no progress. Example: bytes 2 to 6 of 0x9A, 0x00, 0x05, 0x00, 0x00 need 0x9F at byte 7.
     */
    private int updateFirmwareRequestProcessingWithBBC(byte[] SerialData, int size, UpDateDeviceSoftWareCallback callback) {
        int result = -1;

        if (SerialData[0] == (byte) 0x55 && SerialData[1] == (byte) 0x55 && SerialData[2] == (byte) 0x9A
                && SerialData[8] == (byte) 0xAA && SerialData[9] == (byte) 0xAA
                && SerialData[7] == (SerialData[2] ^ SerialData[3] ^ SerialData[4] ^ SerialData[5] ^ SerialData[6])) {

            // Bytes 3 and 4 form a high-then-low count. Example: 0x00, 0x05 gives 5, times 200 is
            // 1000; against a 4000-byte firmware that is 0.25, reported as 25, and 0 is returned
            // because 1000 < 4000.
            int highByte = ByteUtil.byte2int(SerialData[3]);
            int lowByte = ByteUtil.byte2int(SerialData[4]);
            int packetCount = highByte * 256 + lowByte;
            int currentSize = packetCount * 200;
            double bbc = (double) currentSize / size;
            DecimalFormat df = new DecimalFormat("#.00");
            df.format(bbc);
            // The cast truncates, so 0.999 reports 99; once the count passes the firmware length
            // the ratio can exceed 1, as 4200 against 4000 reports 105.
            int currentUpdateProgress = (int) (bbc * 100);
            if (mLastUpgradeProgress != currentUpdateProgress) {
                mLastUpgradeProgress = currentUpdateProgress;
                callback.onUpgradeProgress(String.valueOf(currentUpdateProgress));
            }

            // 1 marks a request at or past the end, which selects the final-chunk frame and the
            // completion check in the caller.
            if (currentSize < size) {
                result = 0;
            } else {
                result = 1;
            }
        }

        return result;
    }

    /**
     * Same count and progress rules as the XOR version, on a frame of at least 13 bytes: the same
     * fixed bytes 0 to 2, 0xAA at bytes 11 and 12, and bytes 7 to 10 equal to the four bytes
     * DataGenerator computes over bytes 2 to 6.
     */
    private int updateFirmwareRequestProcessingWithCRC(byte[] SerialData, int size, UpDateDeviceSoftWareCallback callback) {
        int result = -1;
        // The same five bytes the XOR version folds into one check byte; they are gathered before
        // the fixed bytes are tested.
        byte[] crcCheckStart = {SerialData[2], SerialData[3], SerialData[4], SerialData[5], SerialData[6]};
        byte[] crcCheckResult = DataGenerator.generateCyclicRedundancyCheckInstruction(crcCheckStart);
        if (SerialData[0] == (byte) 0x55 && SerialData[1] == (byte) 0x55 && SerialData[2] == (byte) 0x9A &&
                SerialData[11] == (byte) 0xAA && SerialData[12] == (byte) 0xAA &&
                SerialData[7] == crcCheckResult[0] && SerialData[8] == crcCheckResult[1] && SerialData[9] == crcCheckResult[2]
                && SerialData[10] == crcCheckResult[3]) {

            int highByte = ByteUtil.byte2int(SerialData[3]);
            int lowByte = ByteUtil.byte2int(SerialData[4]);
            int packetCount = highByte * 256 + lowByte;
            // Example: count bytes 0x01, 0x2C give 300, so 60000 against a 120000-byte firmware
            // reports 50 and returns 0.
            int currentSize = packetCount * 200;
            double crc = (double) currentSize / size;
            DecimalFormat df = new DecimalFormat("#.00");
            df.format(crc);
            int currentUpdateProgress = (int) (crc * 100);
            if (mLastUpgradeProgress != currentUpdateProgress) {
                mLastUpgradeProgress = currentUpdateProgress;
                callback.onUpgradeProgress(String.valueOf(currentUpdateProgress));
            }

            if (currentSize < size) {
                result = 0;
            } else {
                result = 1;
            }
        }

        return result;
    }
}
