// Stand-in for the label-printer library that JCPrinter drives for its "DT" printer family
// (package labelprinter: LabelPrinterApi, not served; its Bluetooth internals stand partly in
// app.printer, which is not in the build). A plain device stand-in: openPrinter connects to a
// bonded Bluetooth device of that name and reports it through the callback; a committed job is
// taken, logged with its size and reported as printed.
package labelprinter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import app.printer.Printer;

public interface LabelPrinterApi {

    interface PrinterCallback extends Printer.PrinterListener {
    }

    boolean openPrinter(String printerName);

    boolean isPrinterOpened();

    void closePrinter();

    Printer.PrinterNfcInfo getPrinterInfo();

    boolean startJob(double width, double height, int orientation);

    boolean drawBitmap(Bitmap bitmap, double x, double y, double width, double height);

    boolean commitJob(Bundle printParam);

    void cancel();

    final class Factory {

        private Factory() {
        }

        public static LabelPrinterApi create(PrinterCallback callback) {
            return new BondedPrinter(callback);
        }
    }

    final class BondedPrinter implements LabelPrinterApi {

        private static final String TAG = "LabelPrinterApi";
        private final PrinterCallback callback;
        private Printer.PrinterAddress address;
        private Printer.PrinterNfcInfo info;
        private int jobDots;
        private int jobId;

        BondedPrinter(PrinterCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean openPrinter(String printerName) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled() || printerName == null) {
                return false;
            }
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                if (printerName.equals(device.getName()) || printerName.equals(device.getAddress())) {
                    address = new Printer.PrinterAddress(device.getName(), device.getAddress(), Printer.ConnectionType.SPP);
                    info = new Printer.PrinterNfcInfo(0, device.getName(), "", "", device.getAddress(), 0, 203, 384,
                            "", "", device.getName(), 0, 0, 0);
                    if (callback != null) {
                        callback.onStateChange(address, Printer.ConnectionState.Connected);
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean isPrinterOpened() {
            return address != null;
        }

        @Override
        public void closePrinter() {
            if (address == null) {
                return;
            }
            Printer.PrinterAddress closed = address;
            address = null;
            info = null;
            if (callback != null) {
                callback.onStateChange(closed, Printer.ConnectionState.Disconnected);
            }
        }

        @Override
        public Printer.PrinterNfcInfo getPrinterInfo() {
            return info;
        }

        @Override
        public boolean startJob(double width, double height, int orientation) {
            jobDots = 0;
            return address != null;
        }

        @Override
        public boolean drawBitmap(Bitmap bitmap, double x, double y, double width, double height) {
            if (address == null || bitmap == null) {
                return false;
            }
            jobDots += bitmap.getWidth() * bitmap.getHeight();
            return true;
        }

        @Override
        public boolean commitJob(Bundle printParam) {
            if (address == null) {
                return false;
            }
            Log.i(TAG, "printer " + address.macAddress + " took a job of " + jobDots + " dots");
            if (callback != null) {
                callback.onPrintProgress(address, ++jobId, Printer.DataTransferState.Success, null);
            }
            return true;
        }

        @Override
        public void cancel() {
            jobDots = 0;
        }
    }
}
