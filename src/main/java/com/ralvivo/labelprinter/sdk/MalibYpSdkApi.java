/*
 * Wraps a Bluetooth label-printer manager in a singleton that is created on first use and forwards
 * connection events, status bytes and print jobs to one YPCallback supplied by the app. init
 * registers three inner listener objects with BluetoothSdkManager. They turn the manager's events
 * and received bytes into PrinterConState and PrinterState values, and record the latest
 * connection state in mPrinterConState. Discovery, paired-device lookup and connect requests go to
 * the manager after a Bluetooth-support check, and openPrinterByAddress records the chosen
 * PrinterInfo in mConnetedPrinter for later callbacks. Printing flattens the bitmap onto white,
 * snaps its rotation to 90-degree steps and scales it to a width in 8-dot units. It then applies
 * the stored PrinterParams, sends the raster through PrinterHelper and advances the page.
 */
package com.ralvivo.labelprinter.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.ralvivo.labelprinter.printer.listener.DiscoveryDevicesListener;
import com.ralvivo.labelprinter.printer.listener.IReceiveDataListener;
import com.ralvivo.labelprinter.printer.listener.PrinterConnectListener;
import com.ralvivo.labelprinter.printer.listener.PrinterStateListener;
import com.ralvivo.labelprinter.printer.manager.BluetoothSdkManager;
import com.ralvivo.labelprinter.printer.util.PrinterHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MalibYpSdkApi {
    
    /**
     * White, anti-aliased fill paint that createBitmap uses when it copies the source image onto
     * its white canvas.
     */
    private Paint mFramePaint;
    private YPCallback mYPCallBack;
    private BluetoothState bluetoothState;
    private BluetoothSdkManager mBluetoothSdkManager;
    private PrinterConnect printerConnect;
    /**
     * Set by openPrinterByAddress when a connect starts and handed to the connection callbacks. It
     * is cleared on disconnect or failure, and getPrinterInfo exposes it only while the manager
     * reports a connection.
     */
    private PrinterInfo mConnetedPrinter;
    private ReceiveData receiveData;
    /**
     * Starts as a default instance and is replaced by the public setPrintParams. The private
     * setPrintParams reads it at the start of every print.
     */
    private PrinterParams mPrinterParams = new PrinterParams();
    /**
     * Holds the last connection state reported to the callback. It starts as NONE, and the
     * listeners change it only when a callback is registered.
     */
    private PrinterConState mPrinterConState = PrinterConState.NONE;

    private static final String TAG = "MalibYpSdkApi";
    private static MalibYpSdkApi mMalibYpSdkApi;


    /**
     * The first call creates the instance with that call's context. Later calls return the same
     * object and ignore their context argument.
     */
    public static MalibYpSdkApi getInstance(Context context) {
        if (mMalibYpSdkApi == null) {
            mMalibYpSdkApi = new MalibYpSdkApi(context);
        }
        return mMalibYpSdkApi;
    }

    private MalibYpSdkApi(Context context) {
        init(context);
    }

    /**
     * Each manager event type is wired to one inner listener: connect results, service-state
     * changes and received data. As a result, every state change reaches the app only through this
     * class.
     */
    private void init(Context context) {
        mBluetoothSdkManager = BluetoothSdkManager.getINSTANCE();
        mBluetoothSdkManager.init(context);
        printerConnect = new PrinterConnect();
        bluetoothState = new BluetoothState();
        receiveData = new ReceiveData();
        mBluetoothSdkManager.setBluetoothConnectListener(printerConnect);
        mBluetoothSdkManager.setBlueStateListener(bluetoothState);
        mBluetoothSdkManager.setReceiveDataListener(receiveData);
        mFramePaint = new Paint();
        mFramePaint.setAntiAlias(true);
        mFramePaint.setStyle(Paint.Style.FILL);
        mFramePaint.setColor(Color.WHITE);
    }

    /**
     * Turns the manager's connect, disconnect and connect-failure events into PrinterConState
     * values for the callback.
     */
    public class PrinterConnect implements PrinterConnectListener {

        private PrinterConnect() {
        }

        @Override
        public void onBTDeviceConnected(String address, String name) {
            if (mYPCallBack != null) {
                PrinterConState printerConState = PrinterConState.Connected;
                // Reports whatever openPrinterByAddress stored. With the String overload this is
                // null if the address matched no paired printer.
                mYPCallBack.onPrinterConState(printerConState, mConnetedPrinter);
                mPrinterConState = printerConState;
            }
        }

        @Override
        public void onBTDeviceDisconnected() {
            if (mYPCallBack != null) {
                PrinterConState printerConState = PrinterConState.Disconnected;
                // The callback receives the printer before it is cleared below, so the listener
                // can still tell which printer dropped.
                mYPCallBack.onPrinterConState(printerConState, mConnetedPrinter);
                mPrinterConState = printerConState;
            }
            // Cleared even when no callback is set, so getPrinterInfo and later callbacks no
            // longer see the old printer.
            mConnetedPrinter = null;
        }

        @Override
        public void onBTDeviceConnectFailed() {
            if (mYPCallBack != null) {
                PrinterConState printerConState = PrinterConState.Failed;
                mYPCallBack.onPrinterConState(printerConState, mConnetedPrinter);
                mPrinterConState = printerConState;
            }
            mConnetedPrinter = null;
        }
    }

    /**
     * Maps the manager's service-state integers to the early connection states. NONE and LISTENER
     * are reported without a printer, and CONNECTING is reported with the pending one.
     */
    public class BluetoothState implements PrinterStateListener {

        private BluetoothState() {
        }

        @Override
        public void onConnectStateChanged(int state) {
            switch (state) {
                case BluetoothSdkManager.STATE_NONE:
                    if (mYPCallBack != null) {
                        PrinterConState printerConState = PrinterConState.NONE;
                        mYPCallBack.onPrinterConState(printerConState, null);
                        mPrinterConState = printerConState;
                    }
                    return;
                case BluetoothSdkManager.STATE_LISTEN:
                    if (mYPCallBack != null) {
                        PrinterConState printerConState = PrinterConState.LISTENER;
                        mYPCallBack.onPrinterConState(printerConState, null);
                        mPrinterConState = printerConState;
                    }
                    return;
                case BluetoothSdkManager.STATE_CONNECTING:
                    if (mYPCallBack != null) {
                        PrinterConState printerConState = PrinterConState.CONNECTING;
                        mYPCallBack.onPrinterConState(printerConState, mConnetedPrinter);
                        mPrinterConState = printerConState;
                        return;
                    }
                    return;
                // Any other state value is ignored here. Connected, Disconnected and Failed reach
                // the callback only through PrinterConnect.
                default:
                    return;
            }

        }
    }

    /**
     * Turns the first byte of each received packet into a pushed PrinterState and ignores the rest
     * of the array.
     */
    public class ReceiveData implements IReceiveDataListener {

        private ReceiveData() {
        }

        @Override
        public void onReceiveData(byte[] data) {
            // status codes are unsigned bytes
            int dataCode = data[0] & 0xFF;
            // The mask gives 0 to 255, so a byte read as -24 becomes 232 (0xe8) and matches its
            // case label. Codes with no case label produce no callback.
            switch (dataCode) {
                // Two distinct codes report READY, and further down two distinct codes report
                // BoxError.
                case 0x11:
                case 0xe8:
                    if (mYPCallBack != null) mYPCallBack.onPrinterState(PrinterState.READY);
                    break;
                case 0x13:
                    if (mYPCallBack != null) mYPCallBack.onPrinterState(PrinterState.Working);
                    break;
                case 0xf0:
                    if (mYPCallBack != null) mYPCallBack.onPrinterState(PrinterState.Printed);
                    break;
                case 0xe1:
                    if (mYPCallBack != null) mYPCallBack.onPrinterState(PrinterState.CutError);
                    break;
                case 0xe2:
                    if (mYPCallBack != null) mYPCallBack.onPrinterState(PrinterState.CoverOpen);
                    break;
                case 0xe3:
                    if (mYPCallBack != null) mYPCallBack.onPrinterState(PrinterState.PrintError);
                    break;
                case 0xe4:
                case 0xe6:
                    if (mYPCallBack != null) mYPCallBack.onPrinterState(PrinterState.BoxError);
                    break;
                case 0xe5:
                    if (mYPCallBack != null) mYPCallBack.onPrinterState(PrinterState.TimeOut);
                    break;
                case 0xe7:
                    if (mYPCallBack != null) mYPCallBack.onPrinterState(PrinterState.NoPage);
                    break;
                case 0xe9:
                    if (mYPCallBack != null) mYPCallBack.onPrinterState(PrinterState.Cancel);
                    break;
            }
        }
    }

    /**
     * Returns null rather than an empty list when there is no manager or Bluetooth is unsupported,
     * so callers must null-check.
     */
    public List<PrinterInfo> getAllBondPrinters() {
        if (null == mBluetoothSdkManager
                || !mBluetoothSdkManager.isBluetoothSupported()) {
            return null;
        } else {
            return this.mBluetoothSdkManager.getPairedPrinterDevices();
        }
    }

    /**
     * The same callback is stored here and given to the manager. The listeners in this class skip
     * their notification, and leave mPrinterConState unchanged, until this has been called.
     */
    public void setCallBack(YPCallback callBack) {
        this.mYPCallBack = callBack;
        this.mBluetoothSdkManager.setCallback(callBack);
    }

    /**
     * Does nothing without a manager. The service it starts is what the connect calls below rely
     * on.
     */
    public void startBTService() {
        if (null != mBluetoothSdkManager) {
            mBluetoothSdkManager.setupService();
        }
    }

    public void closeBTService() {
        if (null != mBluetoothSdkManager) {
            mBluetoothSdkManager.stopService();
        }
    }

    public boolean isBluetoothEnabled() {
        if (null == mBluetoothSdkManager
                || !mBluetoothSdkManager.isBluetoothSupported()) {
            return false;
        } else {
            return mBluetoothSdkManager.isBluetoothEnabled();
        }
    }

    /**
     * Calls the platform BluetoothAdapter directly. On Android, enable and disable return before
     * the adapter has actually changed state, so isBluetoothEnabled may not reflect the change
     * right away.
     */
    public void setBluetoothEnabled(boolean enabled) {
        if (null != mBluetoothSdkManager) {
            if (mBluetoothSdkManager.isBluetoothSupported()) {
                if (enabled) {
                    mBluetoothSdkManager.getBluetoothAdapter().enable();
                } else {
                    mBluetoothSdkManager.getBluetoothAdapter().disable();
                }
            }
        }
    }

    public boolean isBluetoothSupported() {
        return mBluetoothSdkManager != null ? this.mBluetoothSdkManager.isBluetoothSupported() : false;
    }

    public void startDiscovery() {
        if (null != mBluetoothSdkManager) {
            if (mBluetoothSdkManager.isBluetoothSupported()) {
                mBluetoothSdkManager.startDiscovery();
            }
        }
    }

    public void setDiscoveryDevicesListener(DiscoveryDevicesListener discoveryDevicesListener) {
        if (null != mBluetoothSdkManager) {
            if (mBluetoothSdkManager.isBluetoothSupported()) {
                mBluetoothSdkManager.setDiscoveryDeviceListener(discoveryDevicesListener);
            }
        }
    }

    /**
     * Returns false when Bluetooth is unsupported, as well as when no scan is running.
     */
    public boolean isDiscoverying() {
        if (null != mBluetoothSdkManager) {
            if (mBluetoothSdkManager.isBluetoothSupported()) {
                return mBluetoothSdkManager.isDiscoverying();
            }
        }
        return false;
    }

    public void cancelDiscovery() {
        if (null != mBluetoothSdkManager) {
            if (mBluetoothSdkManager.isBluetoothSupported()) {
                mBluetoothSdkManager.cancelDiscovery();
            }
        }
    }

    /**
     * Returns null for a null address, an unsupported adapter or no match. Otherwise it returns
     * the first paired printer whose address equals the argument exactly.
     */
    public PrinterInfo getBondPrinterByAddress(String address) {
        if (null == mBluetoothSdkManager
                || !mBluetoothSdkManager.isBluetoothSupported()) {
            return null;
        }
        List<PrinterInfo> printerInfoList = this.mBluetoothSdkManager.getPairedPrinterDevices();
        if (null == address) {
            return null;
        }
        if (null != printerInfoList) {
            List<PrinterInfo> tmpList = new ArrayList<PrinterInfo>();
            for (PrinterInfo info : printerInfoList) {
                if (info.address.equals(address)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * A null name returns the whole paired list unfiltered. Otherwise it keeps the printers whose
     * name matches exactly and case-sensitively, and returns an empty list when none match.
     */
    public List<PrinterInfo> getBondPrintersByName(String name) {
        if (null == mBluetoothSdkManager
                || !mBluetoothSdkManager.isBluetoothSupported()) {
            return null;
        }
        List<PrinterInfo> printerInfoList = this.mBluetoothSdkManager.getPairedPrinterDevices();
        if (null == name) {
            return printerInfoList;
        }
        if (null != printerInfoList) {
            List<PrinterInfo> tmpList = new ArrayList<>();
            for (PrinterInfo info : printerInfoList) {
                if (info.name.equals(name)) {
                    tmpList.add(info);
                }
            }
            return tmpList;
        }
        return null;
    }

    /**
     * If a different address is connected, it disconnects and then connects to the new one. If the
     * same address is connected, it does nothing. If nothing is connected and no connect is in
     * progress, it connects. While a connect is in progress, the request is dropped.
     */
    public void openPrinterByAddress(String address) {
        if (null == address) return;
        if (null == mBluetoothSdkManager || !mBluetoothSdkManager.isBluetoothSupported()) return;
        if (this.mBluetoothSdkManager != null) {
            if (this.mBluetoothSdkManager.getConnectDeviceAddress() != null) {
                if (!this.mBluetoothSdkManager.getConnectDeviceAddress().equals(address)) {
                    this.mBluetoothSdkManager.disconnect();
                    this.mBluetoothSdkManager.connect(address);
                    List<PrinterInfo> bondPrinters = getAllBondPrinters();
                    // Looks up the paired record so that callbacks get full printer info. When
                    // several entries share the address, the last one wins. When none match,
                    // mConnetedPrinter keeps its previous value.
                    for (PrinterInfo tmpInfo : bondPrinters) {
                        if (address.equals(tmpInfo.address)) {
                            mConnetedPrinter = tmpInfo;
                        }
                    }
                }
            } else if (this.mBluetoothSdkManager.getServiceState() != BluetoothSdkManager.STATE_CONNECTING) {
                this.mBluetoothSdkManager.connect(address);
                List<PrinterInfo> bondPrinters = getAllBondPrinters();
                for (PrinterInfo tmpInfo : bondPrinters) {
                    if (address.equals(tmpInfo.address)) {
                        mConnetedPrinter = tmpInfo;
                    }
                }
            }
        }
    }

    /**
     * Follows the same decision path as the String overload, but stores the given PrinterInfo
     * directly without checking it against the paired list.
     */
    public void openPrinterByAddress(PrinterInfo printerInfo) {
        if (null == printerInfo) return;
        if (null == mBluetoothSdkManager || !mBluetoothSdkManager.isBluetoothSupported()) return;
        if (this.mBluetoothSdkManager != null) {
            if (this.mBluetoothSdkManager.getConnectDeviceAddress() != null) {
                if (!this.mBluetoothSdkManager.getConnectDeviceAddress().equals(printerInfo.address)) {
                    this.mBluetoothSdkManager.disconnect();
                    this.mBluetoothSdkManager.connect(printerInfo.address);
                    mConnetedPrinter = printerInfo;
                }
            } else if (this.mBluetoothSdkManager.getServiceState() != BluetoothSdkManager.STATE_CONNECTING) {
                this.mBluetoothSdkManager.connect(printerInfo.address);
                mConnetedPrinter = printerInfo;
            }
        }
    }

    /**
     * Disconnects only when the manager reports a live connection, so calling it while
     * disconnected has no effect.
     */
    public void closePrinter() {
        if (null == mBluetoothSdkManager) return;
        if (isPrinterOpened()) {
            mBluetoothSdkManager.disconnect();
        }
    }

    public boolean isPrinterOpened() {
        if (mBluetoothSdkManager != null) {
            return mBluetoothSdkManager.isConnected();
        }
        return false;
    }

    /**
     * Returns null when disconnected or when the model query throws, so callers cannot tell these
     * cases apart.
     */
    public String getPrinterModel() {
        if (isPrinterOpened()) {
            try {
                return PrinterHelper.getRDPrinterModel();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Page types other than 0 to 4 are ignored without any log or error.
     */
    private void setPrinterPageType(int pPageType) {
        if (isPrinterOpened()) {
            if (pPageType == 0 || pPageType == 1 || pPageType == 2 || pPageType == 3 || pPageType == 4) {
                try {
                    PrinterHelper.setPrinterPageType(pPageType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clamps to the range 0 to 255 before sending, so -5 becomes 0 and 300 becomes 255. Unlike the
     * other setters, it logs an error when no printer is connected.
     */
    private void setPrinterSpace(int pSpace) {
        if (isPrinterOpened()) {
            if (pSpace < 0) pSpace = 0;
            if (pSpace > 255) pSpace = 255;
            try {
                PrinterHelper.setPrinterSpace(pSpace);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "未连接打印机");
        }
    }

    private void setPrinterPageRun(int pPageRun) {
        if (isPrinterOpened()) {
            if (pPageRun < 0) pPageRun = 0;
            if (pPageRun > 255) pPageRun = 255;
            try {
                PrinterHelper.setPrinterPageRun(pPageRun);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clamps to the range 0 to 16, so a value of 20 is sent as 16.
     */
    private void setPrinterChroma(int pChroma) {
        if (isPrinterOpened()) {
            if (pChroma < 0) pChroma = 0;
            if (pChroma > 16) pChroma = 16;
            try {
                PrinterHelper.setPrinterChroma(pChroma);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setPrinterPageRunNext() {
        if (isPrinterOpened()) {
            try {
                PrinterHelper.setPrinterPageRunNext();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setPrinterPageRunNextFix() {
        if (isPrinterOpened()) {
            try {
                PrinterHelper.setPrinterPageRunNextFix();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The flag and offset go to the printer unchanged. The private setPrintParams works out the
     * flag from the sign of the stored offset.
     */
    private void setSetPrinterOffsetH(int pFlag, int pOffset) {
        if (isPrinterOpened()) {
            try {
                PrinterHelper.setSetPrinterOffsetH(pFlag, pOffset);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setSetPrinterOffsetV(int pFlag, int pOffset) {
        if (isPrinterOpened()) {
            try {
                PrinterHelper.setSetPrinterOffsetV(pFlag, pOffset);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setSetPrinterBarCodeRotation(int pRotation) {
        if (isPrinterOpened()) {
            try {
                PrinterHelper.setSetPrinterBarCodeRotation(pRotation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Has no connection check of its own. It is called only from the private printBitmap, which
     * has already checked the connection.
     */
    private void setPrinterLabelParam(int pWidth, int pHigh, int pGap, int pLRTB) {
        try {
            PrinterHelper.setPrinterLabelParam(pWidth, pHigh, pGap, pLRTB);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recycles the input bitmap, so callers must not use bm after this call. Scaling uses
     * nearest-neighbour sampling because filtering is off.
     */
    private Bitmap scaleImage(Bitmap bm, int newWidth, int newHeight) {
        if (bm == null) {
            return null;
        }
        Bitmap newbm = Bitmap.createScaledBitmap(bm, newWidth, newHeight, false);
        if (!bm.isRecycled()) {
            bm.recycle();
        }
        return newbm;
    }

    /**
     * Draws the image onto an opaque white ARGB_8888 canvas of the same size, so transparent
     * pixels print as white. It then recycles the original.
     */
    private Bitmap createBitmap(Bitmap originalBitmap) {
        Bitmap bmOverlay = null;
        if (originalBitmap != null) {
            bmOverlay = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, this.mFramePaint);
        }
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        return bmOverlay;
    }

    /**
     * Draws dstBitmap onto srcBitmap in place at the given offset and returns srcBitmap, so
     * srcBitmap must be mutable. The overlay is rotated about its centre only when pRotation % 360
     * is positive, so -90 is drawn unrotated. If the rotation throws, the unrotated overlay is
     * drawn.
     */
    public Bitmap drawImage(Bitmap srcBitmap, Bitmap dstBitmap, double xStart, double yStart, double width, double height, int pRotation) {
        if (srcBitmap == null || dstBitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(srcBitmap);
        if (pRotation % 360 > 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate((float) pRotation, (float) (dstBitmap.getWidth() / 2), (float) (dstBitmap.getHeight() / 2));
            try {
                dstBitmap = Bitmap.createBitmap(dstBitmap, 0, 0, dstBitmap.getWidth(), dstBitmap.getHeight(), matrix, false);
            } catch (Exception e) {
            }
        }
        canvas.drawBitmap(dstBitmap, (float) xStart, (float) yStart, null);
        return srcBitmap;
    }

    public enum PrinterConState {
        NONE, LISTENER, CONNECTING, Connected, Disconnected, Failed;
        private PrinterConState() {
        }
    }

    /**
     * Shared by the status pushed from ReceiveData and printBitmap and by the status polled
     * through getPrinterState. Each source uses only some of the values.
     */
    public enum PrinterState {
        HavePage, NoPage, CoverOpen, CoverClose, CutOK, CutError, CutUp, CutDown, PageTypeOK, PageTypeError, RunningOK, RunningError, READY, Printing, Printed, Cancel, PrintError, TimeOut, BoxError, Working;
        private PrinterState() {
        }
    }

    public enum BTState {
        AdapterEnabling, AdapterEnabled, AdapterDisabling, AdapterDisabled, DeviceBonding, DeviceBonded,
        DeviceUnbonded;
        private BTState() {
        }
    }

    /**
     * Returns null whenever the manager reports no connection, even if a pending printer has
     * already been recorded.
     */
    public PrinterInfo getPrinterInfo() {
        if (isPrinterOpened()) {
            return mConnetedPrinter;
        } else {
            return null;
        }
    }

    /**
     * Returns the cached value only and does not query the manager.
     */
    public PrinterConState getConnState() {
        return mPrinterConState;
    }

    /**
     * Takes effect at the next print, when the private setPrintParams sends each field to the
     * printer.
     */
    public void setPrintParams(PrinterParams pPrinterParams) {
        mPrinterParams = pPrinterParams;
    }

    /**
     * The fixed-advance command is sent before the plain advance, and each step is skipped if the
     * printer is not connected.
     */
    public void setPrinterRunNext() {
        setPrinterPageRunNextFix();
        setPrinterPageRunNext();
    }

    /**
     * Polls the printer and maps status codes 0 to 10 to states. Any other code, an exception, or
     * no connection all return RunningError, so a code of 11 and a dropped link give the same
     * result.
     */
    public PrinterState getPrinterState() {
        if (isPrinterOpened()) {
            try {
                int state = PrinterHelper.getRDPrinterStatus();
                if (state == 0) {
                    return PrinterState.HavePage;
                }
                if (state == 1) {
                    return PrinterState.NoPage;
                }
                if (state == 2) {
                    return PrinterState.CoverOpen;
                }
                if (state == 3) {
                    return PrinterState.CoverClose;
                }
                if (state == 4) {
                    return PrinterState.CutOK;
                }
                if (state == 5) {
                    return PrinterState.CutError;
                }
                if (state == 6) {
                    return PrinterState.CutUp;
                }
                if (state == 7) {
                    return PrinterState.CutDown;
                }
                if (state == 8) {
                    return PrinterState.PageTypeOK;
                }
                if (state == 9) {
                    return PrinterState.PageTypeError;
                }
                if (state == 10) {
                    return PrinterState.RunningOK;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return PrinterState.RunningError;
    }

    /**
     * Sends chroma, spacing, page type and both offsets in that order, each clamped or filtered by
     * its setter. The offset direction flag comes from the sign: offsetH -3 is sent as (0, 3), and
     * offsetV 5 is sent as (0, 5), because the vertical flag is inverted.
     */
    private void setPrintParams() {
        setPrinterChroma(mPrinterParams.chroma);
        setPrinterSpace(mPrinterParams.space);
        setPrinterPageType(mPrinterParams.pageType);
        setSetPrinterOffsetH(mPrinterParams.offsetH > 0 ? 1 : 0, Math.abs(mPrinterParams.offsetH));
        setSetPrinterOffsetV(mPrinterParams.offsetV > 0 ? 0 : 1, Math.abs(mPrinterParams.offsetV));
    }

    /**
     * If BitmapFactory cannot decode the file it returns null, and the Bitmap overload then
     * returns without printing or logging.
     */
    public void printBitmap(String FileName, double xStart, double yStart, int rotation) {
        if (FileName == null) {
            return;
        }
        File _file = new File(FileName);
        if (_file.exists()) {
            printBitmap(BitmapFactory.decodeFile(FileName), xStart, yStart, rotation);
        } else {
            Log.e(TAG, "file not exists");
        }
    }

    /**
     * xStart and yStart are clamped to be non-negative. Further down they serve as the label's
     * width and height.
     */
    public void printBitmap(Bitmap pBitmap, double xStart, double yStart, int rotation) {
        if (pBitmap == null) return;
        if (xStart < 0.0d) xStart = 0.0d;
        if (yStart < 0.0d) yStart = 0.0d;
        int rotate = 0;
        // Negative rotations leave rotate at 0. Other values are reduced modulo 360 and rounded
        // down to a quarter turn, so 200 becomes 180, 450 becomes 90 and 45 becomes 0.
        if (rotation >= 0) {
            // snap the rotation down to a multiple of 90 degrees
            rotation %= 360;
            if (rotation >= 90 && rotation < 180) {
                rotation = 90;
            } else if (rotation >= 180 && rotation < 270) {
                rotation = 180;
            } else if (rotation >= 270 && rotation < 360) {
                rotation = 270;
            } else {
                rotation = 0;
            }
            rotate = rotation;
        }
        // createBitmap recycles pBitmap, so the caller's bitmap is unusable after a print.
        Bitmap _bmp = createBitmap(pBitmap);
        if (rotate > 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate((float) rotate);
            // If the rotation throws, printing continues with the unrotated white-backed copy.
            try {
                _bmp = Bitmap.createBitmap(_bmp, 0, 0, _bmp.getWidth(), _bmp.getHeight(), matrix, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A quarter turn swaps the image's width and height, so the two label dimensions are
        // swapped to match.
        if (rotate == 90 || rotate == 270) {
            printBitmap(_bmp, yStart, xStart);
        } else {
            printBitmap(_bmp, xStart, yStart);
        }
    }

    private void printBitmap(Bitmap bitmap, double xStart, double yStart) {
        if (isPrinterOpened()) {
            setPrintParams();
            // The width is truncated to an int and capped at 48, then multiplied by 8 dots. The
            // height is scaled by the same ratio and rounded down before the multiplication by 8.
            // For example, 40 by 30 gives 320 by 240, and 60 by 40 gives 384 by 256.
            int printLabelWidth = (int) xStart;
            if (printLabelWidth >= 48) {
                printLabelWidth = 48;
            }
            int realWidth = printLabelWidth * 8;
            int realHeight = ((int) (printLabelWidth * yStart / xStart)) * 8;
            try {
                Bitmap fitBitmap = scaleImage(bitmap, realWidth, realHeight);
                // scaleImage has already recycled the incoming bitmap, so the recycle check
                // further down normally skips it.
                byte[] _bytes = PrinterHelper.getByteArray(PrinterHelper.getBitmapData_Y(fitBitmap));
                int bmpWidth = fitBitmap.getWidth();
                int bmpHeight = fitBitmap.getHeight();
                if (mYPCallBack != null) {
                    mYPCallBack.onPrinterState(PrinterState.Printing);
                }
                PrinterHelper.setPrinterForAndroid();
                // Bytes per raster row round up to hold a partial byte, so a width of 385 gives
                // 49.
                int realByteLength = bmpWidth / 8;
                if (bmpWidth % 8 != 0) {
                    realByteLength++;
                }
                byte[] targetData = PrinterHelper.getTargetPrintData(_bytes, bmpHeight, realByteLength);
                // The label size is sent as the truncated sizes times 10, with the bitmap height
                // plus one as the third argument. For 40 by 30 this gives 400, 300 and 241.
                setPrinterLabelParam(((int) xStart) * 10, ((int) yStart) * 10, bmpHeight + 1, 0);
                PrinterHelper.WriteData(targetData);
                if (!(bitmap == null || bitmap.isRecycled())) {
                    bitmap.recycle();
                }
                if (!fitBitmap.isRecycled()) {
                    fitBitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs outside the try block, so the page advances even when building or sending the
            // data threw.
            setPrinterRunNext();
            return;
        }
        Log.e(TAG, "未连接到打印机");
    }
}
