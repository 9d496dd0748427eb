/*
 * Holds one shared default printer parameter set and builds per-device parameters by cloning it
 * and overlaying the address, address type and name of a discovered printer.
 */
package packet;

import app.printer.Printer;
import app.printer.PrinterModel;

import bluetooth.BluetoothUtils;

/**
 * Factory for default printer configuration parameters and printing presets.
 */
public abstract class PacketDefaults {

    /**
     * These three arrays are handed to the defaults constructor below, so they must be initialized
     * before defaults, which their declaration order ensures.
     */
    public static int[] presetTags = {2, 3, 0};
    public static int[] presetEmpty = {};
    public static int[] presetCodes = {0x11, 1};
    public static PrinterModel.PrinterParam defaults =
            new PrinterModel.PrinterParam(
                    0x02, "", "2.0", "", "",
                    0, 203, 384,
                    0x05, 0x0F, 0x05, 2,
                    0x05, 2, 300, 0,
                    0x0F, 17, presetTags, presetEmpty, presetCodes, "",
                    "", "", 0, 0, 0, 0);

    /**
     * Builds printer parameters from a discovered device address.
     */
    public static PrinterModel.PrinterParam buildConfig(Printer.PrinterAddress deviceAddress) {
        PrinterModel.PrinterParam param = defaults.clone();
        // A null address returns the clone with default values only.
        if (deviceAddress != null) {
            param.deviceAddress = deviceAddress.macAddress;
            param.deviceAddrType = PrinterModel.PrinterTypeCodes.toCode(deviceAddress.addressType);
            param.deviceName = deviceAddress.shownName;
            BluetoothUtils.DeviceInfo deviceInfo = new BluetoothUtils.DeviceInfo();
            // The device type is resolved from the name copied just above, so that assignment must
            // come first.
            BluetoothUtils.resolveDeviceType(param.deviceName, deviceInfo);
            param.printerDPI = deviceInfo.timeout;
        }
        return param;
    }
}
