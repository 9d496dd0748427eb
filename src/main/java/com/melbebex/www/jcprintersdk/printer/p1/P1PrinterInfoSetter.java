package com.melbebex.www.jcprintersdk.printer.p1;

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
 * P1 printer information setting
 */
public class P1PrinterInfoSetter implements PrinterInfoSetter {

    /**
     * Wait 100 times ~ every time 50ms = 5s,do timeout processing
     */
    private static final int TIME_OUT = 100;
    /**
     * Lowest label type
     */
    private static final int MIN_LABEL_TYPE = 1;
    /**
     * Maximum label type
     */
    private static final int MAX_LABEL_TYPE = 1;
    /**
     * Minimum printer language
     */
    private static final int MIN_LANGUAGE_TYPE = 1;
    /**
     * Maximum printer language
     */
    private static final int MAX_LANGUAGE_TYPE = 2;
    /**
     * Minimum level of printer density
     */
    private static final int MIN_PRINT_DENSITY_LEVEL = 1;
    /**
     * The highest level of printer density
     */
    private static final int MAX_PRINT_DENSITY_LEVEL = 5;
    /**
     * The highest level after printer auto shutdown
     */
    private static final int MAX_AUTO_SHUT_DOWN_TIME_LEVEL = 4;
    /**
     * The lowest level after printer auto shutdown
     */
    private static final int MIN_AUTO_SHUT_DOWN_TIME_LEVEL = 1;

    /**
     * Permissible P1 transparent paper software version
     */
    private static final double ALLOW_SET_TRANSPARENT_PAPER_SOFTWARE_VERSION = 1.11;

    /*******************************************Cyclic redundancy check********************************************/

    /**
     * @param updateDeviceSoftWareVersion update devicesSoftWareVersion
     * @param hardWareVersion             update deviceHardWareVersion
     * @param firmware                    upgrade firmware
     * @param checkValue                  check value
     * @param outputStream                out buffer
     * @param inputStream                 entry stream
     * @param callback                    callback
     */
    @Override
    public void setUpdateFirmwareRequest(String updateDeviceSoftWareVersion, String hardWareVersion, byte[] firmware, String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback) {
        //set default progress
        mLastUpgradeProgress = 0;
        // Runs on a separate thread and returns at once, so all outcomes arrive through the
        // callback on that thread.
        new UpgradeThread(updateDeviceSoftWareVersion, hardWareVersion, firmware, checkValue, outputStream, inputStream, callback).start();
    }

    /**
     * Internal asynchronous class
     */
    public class UpgradeThread extends Thread {

        /*
         * software version
         */
        private final String mUpdateDeviceSoftWareVersion;
        /**
         * hardware version
         */
        private final String mHardWareVersion;
        /**
         * firmware
         */
        private byte[] firmware;
        /**
         * Check value, cyclic redundancy check code
         */
        private final String mCheckValue;
        /*
         * Output stream
         */
        private final OutputStream mOutputStream;
        /*
         * Input stream
         */
        private final InputStream mInputStream;
        /**
         * UpDate DeviceSoftWare callback
         */
        private final UpDateDeviceSoftWareCallback mUpDateDeviceSoftWareCallback;

        /**
         * The firmware array is stored by reference, so changes the caller makes to it during the
         * upgrade affect what is sent.
         */
        public UpgradeThread(String updateDeviceSoftWareVersion, String hardWareVersion, byte[] firmware, String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback) {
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
            // No Runnable is passed to Thread, so this call does nothing before the synchronous
            // upgrade runs.
            super.run();
            setUpdateFirmwareRequestSync(mUpdateDeviceSoftWareVersion, firmware, mCheckValue, mOutputStream, mInputStream, mUpDateDeviceSoftWareCallback);
        }
    }

    /**
     * Cancel flag
     */
    private static boolean isCancelUpdate = false;

    /**
     * Cancel upgrade
     */
    @Override
    public void cancelUpdateFirmwareRequest() {
        // The flag is static, so this stops the send loop of every instance. It is cleared when an
        // upgrade starts, so a cancel issued before the worker thread reaches that point is lost.
        isCancelUpdate = true;
    }

    /**
     * The current transmission progress of the sending data is obtained from the return data of bytes 3 and 4 of the return instruction
     */
    private int mLastUpgradeProgress;

    /**
     * @param updateDeviceSoftWareVersion update devicesSoftWareVersion
     * @param firmware                    upgrade firmware
     * @param checkValue                  check value
     * @param outputStream                out buffer
     * @param inputStream                 entry stream
     * @param callback                    callback
     */
    private void setUpdateFirmwareRequestSync(String updateDeviceSoftWareVersion, byte[] firmware, String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback) {
        // Clears any earlier cancel so a new upgrade is not stopped at once.
        isCancelUpdate = false;
        //upgrade verification
        if (firmware == null) {//fail
            // 4 is reported for missing firmware, for an instruction that could not be built, and
            // for a missing check value.
            callback.onUpdateAbnormal(4);
            return;
        }
        byte[] request = DataGenerator.generateUpdateFirmwareInstruction(updateDeviceSoftWareVersion);
        if (request == null) {//Instruction format error
            callback.onUpdateAbnormal(4);
            return;
        }
        // A check value is required. Without one the upgrade fails with 4 and nothing is written
        // to the printer.
        if (checkValue != null && !checkValue.isEmpty()) {
            setUpdateFirmwareRequestWithCyclicRedundancyCheck(checkValue, outputStream, inputStream, callback, firmware, request);
        } else {
            callback.onUpdateAbnormal(4);
        }
    }

    /**
     * Set up firmware procedure with cyclic redundancy check
     *
     * @param checkValue   cyclic redundancy check
     * @param outputStream out buffer
     * @param inputStream  entry stream
     * @param callback     update callback
     * @param firmware     upgrade firmware
     * @param request      firmware update request instruction
     */
    private void setUpdateFirmwareRequestWithCyclicRedundancyCheck(String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback, byte[] firmware, byte[] request) {
        byte[] instruction = DataSend.updateDeviceSoftwareVersionInstructionSend(request, outputStream, inputStream);
        // An acceptance reply leads to the checked transfer. A rejection reply gives 5, and any
        // other reply gives 6.
        if (DataCheck.isContainData(instruction, DataGenerator.generateUpdateFirmwareInstructionCheck(0))) {
            //Send upgrade with cyclic redundancy check
            sendUpdateDeviceSoftWareDateWithCyclicRedundancyCheck(checkValue, outputStream, inputStream, callback, firmware, instruction);
            return;
        }
        //Instruction irregularities
        if (DataCheck.isContainData(instruction, DataGenerator.generateUpdateFirmwareInstructionCheck(1))) {
            callback.onUpdateAbnormal(5);
            return;
        }
        callback.onUpdateAbnormal(6);
    }

    /**
     * Update the firmware to send data and use a cyclic redundancy check
     *
     * @param outputStream    out buffer
     * @param inputStream     entry stream
     * @param callback        update callback
     * @param firmware        upgrade firmware
     * @param buffer          the return instruction of the upgrade instruction
     * @param softwareVersion expected cyclic redundancy check value of the firmware
     */
    private void sendUpdateDeviceSoftWareDateWithCyclicRedundancyCheck(String softwareVersion, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback, byte[] firmware, byte[] buffer) {
        boolean isSuccess = false;
        int firmwareSize = firmware.length;
        // This parameter holds the expected check value, not a version. It is compared
        // case-insensitively with the value computed over the whole image, and a mismatch fails
        // with 9 before any firmware byte is written.
        if (!softwareVersion.equalsIgnoreCase(DataGenerator.generateCyclicRedundancyCheckValue(firmware))) {
            callback.onUpdateAbnormal(9);
            return;
        }
        try {
            int i = 0;
            DataSend.clearCatchStream(inputStream, buffer);
            // Each wait polls up to TIME_OUT times with 50 ms sleeps, about 5 s in total. An
            // interrupt during the sleep is swallowed and polling continues.
            while (i < TIME_OUT) {
                if (inputStream.available() > 0) {
                    // The same buffer is reused for every reply, so its length sets how many bytes
                    // each read can take.
                    inputStream.read(buffer);
                    //Packet header verification
                    if (!DataCheck.isContainData(buffer, DataGenerator.generateCyclicRedundancyCheck(Constant.REQUEST_CRC))) {
                        callback.onUpdateAbnormal(4);
                        return;
                    }
                    DataSend.clearCatchStream(inputStream, buffer);
                    // After the printer's check request is verified, the expected check value is
                    // sent back to it.
                    outputStream.write(DataGenerator.generateCyclicRedundancyCheckSendInstruction(softwareVersion));
                    DataSend.clearCatchStream(inputStream, buffer);
                    break;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                i++;
            }
            // i reaches TIME_OUT only if no data arrived, because every break leaves it below
            // TIME_OUT.
            if (i >= TIME_OUT) {
                callback.onUpdateAbnormal(6);
                return;
            }
            // The second wait receives the printer's first data request. It is left in buffer for
            // the state parser in the loop below.
            int j = 0;
            while (j < TIME_OUT) {
                if (inputStream.available() > 0) {
                    inputStream.read(buffer);
                    break;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                j++;
            }

            if (j >= TIME_OUT) {
                callback.onUpdateAbnormal(6);
                return;
            }
            /**********************Format and send the update instruction returned by the upgrade package*********************/
            while (true) {
                // Cancellation is checked only here, between packets, so a wait already in
                // progress runs to completion or timeout first. A cancelled upgrade returns
                // without invoking any callback.
                if (isCancelUpdate) {
                    return;
                }
                // 0 means more data is requested, 1 means the requested range reaches the end of
                // the image, and anything else is treated as failure.
                int updateFirmwareState = updateFirmwareRequestProcessingWithCrc(buffer, firmwareSize, callback);
                if (updateFirmwareState == 0) {
                    //Send the data packet requested by the printer
                    List<Byte> sendInstructionBytes = DataGenerator.generateSendInstructionWithCrc(buffer, 0, firmware, firmwareSize);
                    byte[] sendInstruction = new byte[sendInstructionBytes.size()];
                    for (int i1 = 0; i1 < sendInstruction.length; i1++) {
                        sendInstruction[i1] = sendInstructionBytes.get(i1);
                    }
                    DataSend.clearCatchStream(inputStream, buffer);
                    outputStream.write(sendInstruction);
                    // i is reused from the handshake wait, so it must be reset before this timeout
                    // loop.
                    i = 0;
                    while (i < TIME_OUT) {
                        if (inputStream.available() > 0) {
                            inputStream.read(buffer);
                            break;
                        }

                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                        i++;
                    }
                    if (i >= TIME_OUT) {
                        isSuccess = false;
                        break;
                    }
                } else if (updateFirmwareState == 1) {
                    List<Byte> sendInstructions = DataGenerator.generateSendInstructionWithCrc(buffer, 1, firmware, firmwareSize);
                    byte[] sendInstruction = new byte[sendInstructions.size()];
                    for (int i2 = 0; i2 < sendInstruction.length; i2++) {
                        sendInstruction[i2] = sendInstructions.get(i2);
                    }
                    DataSend.clearCatchStream(inputStream, buffer);
                    outputStream.write(sendInstruction);
                    int waits = 0;
                    while (waits < TIME_OUT) {
                        if (inputStream.available() > 0) {
                            inputStream.read(buffer);
                            // On the completion reply a confirmation is written and the loop ends
                            // at the isSuccess check. A reply matching neither pattern is not
                            // treated as failure here: it stays in buffer and is parsed again on
                            // the next pass.
                            if (DataCheck.isContainData(buffer, DataGenerator.generateCyclicRedundancyCheck(Constant.UPDATE_DATA_SEND_COMPLETE_SUCCESS_CRC))) {
                                DataSend.clearCatchStream(inputStream, buffer);
                                outputStream.write(DataGenerator.generateCyclicRedundancyCheck(Constant.CONFIRM_RECEIVE_DATA_SUCCESS_CRC));
                                isSuccess = true;
                            } else if (DataCheck.isContainData(buffer, DataGenerator.generateCyclicRedundancyCheck(Constant.UPDATE_DATA_SEND_COMPLETE_FAIL_CRC))) {
                                callback.onUpdateAbnormal(6);
                                return;
                            }
                            break;
                        }

                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                        waits++;
                    }
                    // As above, only a wait with no reply reaches TIME_OUT. A break after reading
                    // keeps waits lower.
                    if (waits >= TIME_OUT) {
                        isSuccess = false;
                        break;
                    }
                } else {
                    isSuccess = false;
                    break;
                }

                if (isSuccess) {
                    break;
                }
            }
            // Success is reported only after the printer confirms completion. Every other exit
            // from the loop reports 6.
            if (isSuccess) {//finish
                callback.onUpgradeSuccess();
            } else {
                callback.onUpdateAbnormal(6);
            }
        } catch (IOException ex) {
            // Any stream error during the handshake or the transfer is reported as 6.
            callback.onUpdateAbnormal(6);
        }
    }

    /**
     * Update firmware format for generating instructions
     *
     * @param inputBytes     input parameters
     * @param fileDataSize   Instruction data segment
     * @param callback       callback
     * @return returns index of upgrade status
     */
    private int updateFirmwareRequestProcessingWithCrc(byte[] inputBytes, int fileDataSize, UpDateDeviceSoftWareCallback callback) {
        int updateState = -1;
        int updateProgress;
        // inputBytes must hold at least 13 bytes, because indices 0 to 12 are read. Bytes 2 to 6
        // are the input to the checksum compared against bytes 7 to 10.
        byte[] dataByte = new byte[]{inputBytes[2],
                inputBytes[3],
                inputBytes[4],
                inputBytes[5],
                inputBytes[6]};
        byte[] representationBytes = DataGenerator.generateCyclicRedundancyCheckInstruction(dataByte);
        // Header, middle marker, end marker and CRC of the returned instruction must all match
        if (inputBytes[0] != 85 ||
                inputBytes[1] != 85 ||
                inputBytes[2] != -102 ||
                inputBytes[11] != -86 ||
                inputBytes[12] != -86 ||
                inputBytes[7] != representationBytes[0] ||
                inputBytes[8] != representationBytes[1] ||
                inputBytes[9] != representationBytes[2] ||
                inputBytes[10] != representationBytes[3]) {
            updateState = -1;
        } else {
            // Each unit the printer reports counts as 200 firmware bytes. For example,
            // inputBytes[3]=1 and inputBytes[4]=44 give (256+44)*200 = 60000 bytes sent, which is
            // 50 for a 120000-byte image.
            int has_send = (ByteUtil.byte2int(inputBytes[3]) * 256 + ByteUtil.byte2int(inputBytes[4])) * 200;
            double front = (double) has_send / fileDataSize;
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            decimalFormat.format(front);
            // The cast truncates toward zero, so 0.999 becomes 99.
            updateProgress = (int) (front * 100);
            // Progress is reported only when it changes. Since the field starts at 0 for each
            // upgrade, a first computed progress of 0 is never reported.
            if (mLastUpgradeProgress != updateProgress) {
                mLastUpgradeProgress = updateProgress;
                callback.onUpgradeProgress(String.valueOf(updateProgress));
            }
            // Once the reported count reaches the image size, state 1 makes the next packet the
            // final one. State -1 (a malformed reply) ends the send loop with failure 6.
            if (has_send < fileDataSize) {
                updateState = 0;
            } else {
                updateState = 1;
            }
        }
        return updateState;
    }
    /*******************************cyclic redundancy check*****************************/

    /**
     * set label type
     *
     * @param type         label type
     * @param deviceType   Device Type
     * @param outputStream out buffer
     * @param inputStream  entry stream
     * @param callback     callback
     * @return -1 --failure, 0 -- success, -2 -- parameter error
     */
    @Override
    public int setLabelType(int type, String deviceType, OutputStream outputStream, InputStream inputStream, Callback callback) {
        if (type != 6) {//Only label type 6 is accepted, otherwise -2 is returned
            return -2;
        }
        return DataSend.printerLabelSetterInstructionSend(type, outputStream, inputStream, callback, false);
    }

    /**
     * Set the printer print density
     *
     * @param density      print density
     * @param deviceType   Device Type
     * @param outputStream out buffer
     * @param inputStream  entry stream
     * @param callback     callback
     * @return -1 --failure, 0 -- success, -2 -- parameter error
     */
    @Override
    public int setPrinterDensity(String deviceType, int density, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Out-of-range density is clamped rather than rejected. For example, 0 becomes 1 and 9
        // becomes 5.
        int mPrintDensityLevel = density > MAX_PRINT_DENSITY_LEVEL ? MAX_PRINT_DENSITY_LEVEL : density;
        mPrintDensityLevel = mPrintDensityLevel < MIN_PRINT_DENSITY_LEVEL ? MIN_PRINT_DENSITY_LEVEL : mPrintDensityLevel;
        return DataSend.printerDensitySetterInstructionSend(mPrintDensityLevel, outputStream, inputStream, callback, false);
    }

    /**
     * Set the printer speed -- P1 function does not support
     *
     * @param speed        print speed
     * @param deviceType   Device Type
     * @param outputStream out buffer
     * @param inputStream  entry stream
     * @param callback     callback
     * @return -2 (not supported)
     */
    @Override
    public int setPrinterSpeed(String deviceType, int speed, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Unsupported settings return -2 without writing anything or invoking the callback.
        return -2;
    }

    /**
     * Set the printer language
     *
     * @param language     language code
     * @param deviceType   Device Type
     * @param outputStream out buffer
     * @param inputStream  entry stream
     * @param callback     callback
     * @return -1 --failure, 0 -- success, -2 -- parameter error
     */
    @Override
    public int setPrinterLanguage(String deviceType, int language, OutputStream outputStream, InputStream inputStream, Callback callback) {
        if (language < MIN_LANGUAGE_TYPE || language > MAX_LANGUAGE_TYPE) {//If it is not in the range, -2 is returned
            return -2;
        }
        // The language sender returns a boolean, which is mapped to the same 0/-1 codes the other
        // setters return.
        boolean isSuccess = DataSend.printerLanguageSetterInstructionSend(language, outputStream, inputStream, callback, false);
        if (isSuccess) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Reminder tone auto shutdown time setting -- P1 function does not support
     *
     * @param time         time grade
     * @param deviceType   Device Type
     * @param outputStream out buffer
     * @param inputStream  entry stream
     * @param callback     callback
     * @return -2 (not support)
     */
    @Override
    public int setPrinterAutoShutDownTime(String deviceType, int time, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    /**
     * Send P1 reset
     *
     * @param outputStream out buffer
     * @param inputStream  entry stream
     * @param callback     callback
     * @return -1 --failure, 0 -- success, -2 -- parameter error
     */
    @Override
    public int setPrinterReset(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerResetSetterInstructionSend(outputStream, inputStream, callback, false);
    }

    /**
     * Calibration location -- P1 printer function does not support
     *
     * @param model        Device Type
     * @param value        calibration value
     * @param outputStream out buffer
     * @param inputStream  entry stream
     * @param callback     callback
     * @return -2 (not support)
     */
    @Override
    public int setPositioningCalibration(int value, String model, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    /**
     * Print mode -- P1 printer function does not support
     *
     * @param model        Device Type
     * @param value        print mode
     * @param outputStream out buffer
     * @param inputStream  entry stream
     * @param callback     callback
     * @return -2 (not support)
     */
    @Override
    public int setPrintMode(String model, int value, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    /**
     * Bluetooth distribution network -- P1 printer function is not supported
     *
     * @param wifiSsid     wifiName
     * @param wifiPassword wifiPassword
     * @param deviceType   Device Type
     * @param outputStream out buffer
     * @param inputStream  entry stream
     * @param callback     callback
     * @return -2 (not support)
     */
    @Override
    public int setBluetoothDistributionNetwork(String wifiSsid, String wifiPassword, String deviceType, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

}
