/*
 * Drives label printers over Bluetooth or Wi-Fi through one facade that picks a backend at connect
 * time and then routes every draw, print and settings call to it. Bluetooth names matching the
 * isDtPrinter patterns go through LabelPrinterApi as type 99, and names matching patternB3 go
 * through AwPrinter as type 52993. RF-BHS names get a raw socket with type 255, and all other
 * devices get a socket handshake, a type query and an AbstractFactory whose print task, getter and
 * setter speak the printer protocol. A print runs startJob, startPage, the draw calls, endPage,
 * commitJob and endJob; on the two library paths pages are drawn locally with CommonDraw in pixels
 * from mm2Pix, then trimmed and sent as one bitmap per copy. The calls branch on sAbstractFactory
 * and sPrinterType, and factory getters and setters clear the HeartBeatConstant beat flag during
 * their exchange and set it again afterwards.
 */
package com.melbebex.www.jcprintersdk.printer;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataCheckWiFi;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.data.DataSendWiFi;
import com.melbebex.www.jcprintersdk.data.DataSendWithCommand;
import com.melbebex.www.jcprintersdk.data.InstructionSetWiFi;
import com.melbebex.www.jcprintersdk.factory.AbstractDeviceAttributes;
import com.melbebex.www.jcprintersdk.factory.AbstractFactory;
import com.melbebex.www.jcprintersdk.factory.connecttype.BluetoothDeviceAttributes;
import com.melbebex.www.jcprintersdk.factory.connecttype.WiFiDeviceAttributes;
import com.melbebex.www.jcprintersdk.factory.printerfactory.B3SFactory;
import com.melbebex.www.jcprintersdk.factory.printerfactory.D11Factory;
import com.melbebex.www.jcprintersdk.factory.printerfactory.D61Factory;
import com.melbebex.www.jcprintersdk.factory.printerfactory.P1Factory;
import com.melbebex.www.jcprintersdk.factory.printerfactory.TSCFactory;
import com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory.b21c2.B21C2BFactory;
import com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory.b21c2.B21C2WFactory;
import com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory.b21c3.B21C3BFactory;
import com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory.b21c3.B21C3WFactory;
import com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory.b21l2.B21L2BFactory;
import com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory.b21l2.B21L2WFactory;
import com.melbebex.www.jcprintersdk.heartbeatutil.HeartBeatConstant;
import com.melbebex.www.jcprintersdk.heartbeatutil.HeartbeatThread;
import com.melbebex.www.jcprintersdk.util.BarCodeUtil;
import com.melbebex.www.jcprintersdk.util.BitmapFileUtils;
import com.melbebex.www.jcprintersdk.util.CommonDraw;
import com.melbebex.www.jcprintersdk.util.LogFileUtils;
import com.melbebex.www.jcprintersdk.util.ThreadUtil;
import com.melbebex.www.jcprintersdk.util.WifiSupport;

import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Pattern;

import labelprinter.LabelPrinterApi;
import app.printer.Printer;
import zpprinter.AwPrinter;

/**
 * Type code, connection flag, dots-per-mm, cached printer info and heartbeat thread are static and
 * shared by every instance, while the factory, the connection attributes, the library handles and
 * the job state belong to one instance even where the name carries an s prefix.
 */
public class JCPrinter {
    private static final String TAG = "JCPrinter";
    /**
     * Type code of the live connection: -1 means none, 99 is the LabelPrinterApi path and 52993
     * the AwPrinter path. The connect paths set 255 and 256 directly, and checkPrinterConnect
     * replaces the value with the code the printer reports. getPrinterFactory picks a factory from
     * it.
     */
    private static volatile int sPrinterType = -1;
    /**
     * Printer details shared by all instances; connecting, failing and cleaning call refreshData
     * on it, and the version getters fill it lazily on first use.
     */
    public static PrinterInfo sPrinterInfo = new PrinterInfo();
    /**
     * Sentinel the version getters compare against: a cached version equal to this value, or to
     * "-3", is fetched again instead of being returned.
     */
    private static String sPrinterDefaultHardwareAndSoftwareVersion = "-1";
    /**
     * True while a link is believed live. The connect paths, the library state callback and
     * createBeatThread write it, and the library connect loop polls it from another thread, which
     * is why it is volatile.
     */
    private static volatile boolean sConnectionStatus = false;
    /**
     * Dots per millimetre used by mm2Pix and pix2Mm: 8 for 203 dpi and 12 for 300 dpi. The library
     * state callback, the AwPrinter connect path and getMultiple set it.
     */
    private static int sMultiple = 8;
    /**
     * Set once AwPrinter reports a successful connect; the close paths call disconnect only while
     * it is true.
     */
    private static boolean mZpConnectionStatus = false;
    /**
     * Latch that lets only the first LabelPrinterApi failure of a job reach onAbnormalResponse;
     * startJob sets it again for type 99, and each report clears it.
     */
    private static boolean sAllowReportException = true;
    /**
     * Created once by initLPAPI and reused for every later connect, print and query on the type 99
     * path.
     */
    private LabelPrinterApi mLPAPI = null;
    /**
     * Created once by initZPAPI with a null argument and reused for connect, density, print and
     * disconnect on the type 52993 path.
     */
    private AwPrinter mZpBluetoothPrinter = null;
    /**
     * Handler of the current job, stored by commitJob; the library progress callback reports to
     * it, and endJob and cancelJob on the factory path require it to be non-null.
     */
    private PrintCallback mPrintCallback;
    private Callback mCallback;
    private LabelPrinterApi.PrinterCallback mLPAPICallback;
    /**
     * isCancelJob asks the copy loops to stop, and mAllowCancel tells the waiting cancelJob that
     * they have stopped. isPrintFirstPage makes only the first commitJob of a factory job check
     * the link and send label type and density.
     */
    private boolean isCancelJob, mAllowCancel, isPrintFirstPage;
    private int mOrientation = 0;
    /**
     * mTotalPrintCopies sums the quantities committed in a type 99 job, and printCopies counts
     * finished copies there. For type 52993, printCopies counts copies queued so far so the worker
     * can number them.
     */
    private int mTotalPrintCopies, printCopies;
    /**
     * Page width and height in printer pixels, set by startJob through mm2Pix for the two library
     * paths and used by CommonDraw and trimming.
     */
    private int mWidth = 0, mHeight = 0;
    /**
     * Margins in printer pixels for the library paths; commitJob checks them with
     * CommonDraw.marginError and passes them to the trimming step.
     */
    int mMarginTop, mMarginLeft, mMarginBottom, mMarginRight;
    private volatile String sDeviceName;
    /**
     * Canvas from startJob; every page and draw call is a no-op while it is null, so nothing can
     * be drawn before the first startJob.
     */
    private Canvas mCanvas;
    /**
     * Last page rendered by endPage on the library paths, later trimmed by commitJob, the
     * AwPrinter worker or getPreviewBitmap before use.
     */
    private Bitmap mPageBitmap;
    /**
     * 0 for Bluetooth and 1 for Wi-Fi. It selects DataSend or DataSendWiFi in isConnection and the
     * flag cleared in commitJob, and it is reported through onConnectSuccess.
     */
    private static int sConnectType;
    /**
     * Address of the current connection, handed to onConnectSuccess and reset to an empty string
     * by both close paths.
     */
    private String mDeviceAddress = "";
    /**
     * Assigned only by the Wi-Fi connect path, so isInitForConnectSuccess reads a non-null value
     * as a Wi-Fi link and checks it through the attributes object rather than the Bluetooth
     * adapter.
     */
    private Context mContext;

    //--------添加标签类型-------
    /**
     * D11支持标签类型设置的起始软件版本号
     */
    private static final double D11_ADD_LABEL_SOFTWARE_VERSION_START = 2.0;

    /**
     * D11支持标签类型设置的软件版本号
     */
    private static final double D11_ADD_LABEL_SOFTWARE_VERSION = 2.1;

    /**
     * D11初始硬件版本（使用D11初始版本则无标签设置功能只有间隙纸设置功能）
     */
    private static final String D11_START_HARDWARE_VERSION = "1";

    /**
     * D11、D61支持标签类型设置的硬件版本号
     */
    private static final double D11_D61_ADD_LABEL_HARDWARE_VERSION = 2.0;

    /**
     * D61支持标签类型设置的起始软件版本号
     */
    private static final double D61_ADD_LABEL_SOFTWARE_VERSION_START = 1.0;

    /**
     * D61支持标签类型设置的软件版本号
     */
    private static final double D61_ADD_LABEL_SOFTWARE_VERSION = 1.1;

    //--------添加出纸类型-------
    /**
     * 设置标签类型，间隙纸
     */
    private static final int GAP_GAP = 1;

    /**
     * 设置标签类型，透明纸
     */
    private static final int GAP_TRANSPARENT = 5;

    /**
     * Protocol factory for socket printers. It stays null on the two library paths, and that null
     * is how the draw, page and print calls choose local drawing over the factory's print task.
     */
    private volatile AbstractFactory sAbstractFactory;
    /**
     * 连接数据结构
     */
    private volatile AbstractDeviceAttributes sAbsDeviceAttributesConnect;

    /**
     * Cached Bluetooth address read from the printer; null, "-1" or "-2" make
     * getPrinterBluetoothAddress fetch it again.
     */
    private volatile String sBluetoothAddress = "-1";

    /**
     * Cached serial number; null, "-1", "-2" or "-3" make getPrinterSn fetch it again.
     */
    private volatile String sPrinterSn = "-1";

    /**
     * Heartbeat runnable of the current socket link. It is static, so close and switchClose on any
     * instance can pass it a false connection status before dropping the reference.
     */
    private static HeartbeatThread mHeartBeatThread;

    //旋转角度
    private static final int ROTATION_ANGLE_0 = 0;
    /**
     * Angles checkRotate lets through; any other value is replaced by ROTATION_ANGLE_0.
     */
    private static final int ROTATION_ANGLE_90 = 90;
    private static final int ROTATION_ANGLE_180 = 180;
    private static final int ROTATION_ANGLE_270 = 270;
    /**
     * DPI values the library reports. 203 dpi maps to 8 dots per mm and 300 dpi to 12, since an
     * inch is 25.4 mm (203 / 25.4 ≈ 8, 300 / 25.4 ≈ 11.8).
     */
    private static final int PRINTER_ACCURACY_203 = 203;
    private static final int PRINTER_ACCURACY_300 = 300;

    /**
     * JCPrinter
     *
     * @param callback 回调接口
     */
    public JCPrinter(Callback callback) {
        // The callback is stored before the library handles are created because the
        // LabelPrinterApi callback built in initLPAPI reports connect and disconnect events
        // through it.
        this.mCallback = callback;
        initLPAPI();
        initZPAPI();
    }

    /**
     * Builds the LabelPrinterApi callback and creates the library handle around it. mPrintCallback
     * is still null when the constructor calls this, so the callback is always built then, and the
     * handle is created only if none exists yet.
     */
    private void initLPAPI() {
        if (mPrintCallback == null) {
            mLPAPICallback = new LabelPrinterApi.PrinterCallback() {
                @Override
                public void onPrinterDiscovery(Printer.PrinterAddress address, Printer.PrinterNfcInfo nfcInfo) {
                }

                @Override
                public void onStateChange(Printer.PrinterAddress address, Printer.ConnectionState state) {

                    // Only the connected states and Disconnected change anything; every other
                    // state is ignored.
                    switch (state) {
                        case Connected:
                        case Connected2:
                            // A library connection drops any factory so the draw and print calls
                            // take the local bitmap path, and the type becomes 99 whichever
                            // connect path started it.
                            sAbstractFactory = null;
                            sPrinterType = 99;
                            Printer.PrinterNfcInfo nfcInfo = mLPAPI.getPrinterInfo();
                            // A DPI other than 203 or 300 leaves sMultiple at its previous value,
                            // so mm2Pix keeps using the old scale.
                            int printerAccuracy = nfcInfo.deviceDPI;
                            String bluetoothAddress = nfcInfo.deviceAddress;
                            if (PRINTER_ACCURACY_203 == printerAccuracy) {
                                sMultiple = 8;
                            } else if (PRINTER_ACCURACY_300 == printerAccuracy) {
                                sMultiple = 12;
                            }
                            mDeviceAddress = bluetoothAddress;
                            // onConnectSuccess runs before sConnectionStatus becomes true, so the
                            // polling loop in openPrinterByAddress sees the connection only after
                            // the app's callback has returned.
                            mCallback.onConnectSuccess(mDeviceAddress, sConnectType);
                            sDeviceName = nfcInfo.deviceName;
                            sConnectionStatus = true;
                            break;

                        case Disconnected:
                            // switchClose sets DT_PRINTER_CLOSE_TYPE to 1 before an internal
                            // close, so that disconnect is swallowed here and the flag reset. A
                            // close by the user, the device or close() leaves it at 0, and the app
                            // hears onDisConnect.
                            if (Constant.DT_PRINTER_CLOSE_TYPE == 0) {
                                mCallback.onDisConnect();
                            } else {
                                Constant.DT_PRINTER_CLOSE_TYPE = 0;
                            }
                            sConnectionStatus = false;
                            break;
                        default:
                            break;
                    }

                }

                @Override
                public void onPrintProgress(Printer.PrinterAddress address, Object jobID, Printer.DataTransferState state, Object value) {
                    // Each library job carries one copy, so every Success adds one to printCopies;
                    // when the count reaches mTotalPrintCopies the whole job is done and
                    // completion is reported.
                    switch (state) {
                        case Success:
                            // While a cancel is pending, an event only signals cancelJob through
                            // mAllowCancel and is neither counted nor reported.
                            if (isCancelJob) {
                                mAllowCancel = true;
                                return;
                            }
                            printCopies++;
                            if (mPrintCallback != null) {
                                mPrintCallback.onPrintProgress(printCopies);
                                if (printCopies == mTotalPrintCopies) {
                                    try {
                                        // The 500 ms pause blocks the thread that delivered this
                                        // event before onPrintPageCompleted is called.
                                        Thread.sleep(500);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    mPrintCallback.onPrintPageCompleted();
                                }
                            }
                            break;
                        case Failed:
                            if (isCancelJob) {
                                mAllowCancel = true;
                                return;
                            }
                            if (mPrintCallback != null) {
                                // Maps the library's failure name to an abnormal-response code.
                                // Each case reports only while sAllowReportException is set and
                                // then clears it, so a job reports one failure. For example,
                                // "No_Paper" sends 1 and a later "CoverOpened" in the same job is
                                // dropped. "Other" and unknown names send 17, and both ribbon
                                // used-up names send 15.
                                switch (value.toString()) {
                                    case "CoverOpened":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(0);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "No_Paper":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(1);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "No_Ribbon":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(13);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "Usedup_Ribbon":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(15);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "Unmatched_Ribbon":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(14);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "TphTooHot":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(6);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "IsPrinting":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(8);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "IsRotating":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(9);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "TphNotFound":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(10);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "TphOpened":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(12);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "VolTooLow":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(2);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "VolTooHigh":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(3);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "TphTooCold":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(11);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "Cancelled":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(4);
                                            sAllowReportException = false;
                                            // A reported cancel also marks the job cancelled, so
                                            // the copy loop in commitJob stops starting jobs and
                                            // later events only set mAllowCancel.
                                            isCancelJob = true;
                                        }
                                        break;
                                    case "Usedup_Ribbon2":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(15);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "Timeout":
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(16);
                                            sAllowReportException = false;
                                        }
                                        break;
                                    case "Other":
                                    default:
                                        if (sAllowReportException) {
                                            mPrintCallback.onAbnormalResponse(17);
                                            sAllowReportException = false;
                                        }
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onProgressInfo(Printer.AdapterState adapterState, Object progressInfoObject) {
                }
            };
        }
        // Creating the handle only when it is null keeps one library instance for the object's
        // lifetime.
        if (mLPAPI == null) {
            mLPAPI = LabelPrinterApi.Factory.create(mLPAPICallback);
        }
    }

    /**
     * Creates the AwPrinter handle once; its connect state is later read by zpPrinterIsConnection
     * and its disconnect is used by both close paths.
     */
    private void initZPAPI() {
        if (mZpBluetoothPrinter == null) {
            mZpBluetoothPrinter = new AwPrinter(null);
        }
    }

    /**
     * Sends a label type to a socket printer and returns the setter's result, -2 when the path or
     * type is unsupported and -1 when there is no usable link. For type 512, transparent labels
     * (5) need hardware 2.0 or above and software at least 1.1, and gap labels (1) on hardware
     * strings starting with "1" succeed without being sent. Every other case reaches the generic
     * setter call at the end.
     */
    private int setLabelTypeInternal(int labelType) {
        if (sPrinterType == 99 || sPrinterType == 52993) {
            return -2;
        }
        // Without a factory or a live socket the beat flag is set again before -1 is returned,
        // like on every other exit.
        if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            HeartBeatConstant.getInstance().setBeat(true);
            return -1;
        }
        HeartBeatConstant.getInstance().setBeat(false);
        // Both versions are loaded into sPrinterInfo first because the type 512 branches read them
        // and every setter call receives the software version.
        getPrinterHardWareVersion();
        getPrinterSoftWareVersion();
        if (sPrinterType == 512) {
            if (labelType == GAP_TRANSPARENT) {
                //先判断硬件版本号是否支持标签纸
                if (sPrinterInfo.getPrinterHardwareVersionNumber() >= D11_D61_ADD_LABEL_HARDWARE_VERSION) {
                    //判断软件版本号是否支持标签纸透明纸设置
                    if (Double.parseDouble(sPrinterInfo.getPrinterSoftwareVersion()) >= D61_ADD_LABEL_SOFTWARE_VERSION_START &&
                            Double.parseDouble(sPrinterInfo.getPrinterSoftwareVersion()) >= D61_ADD_LABEL_SOFTWARE_VERSION) {
                        // Software "1.0" fails this test (1.0 < 1.1) and the next (1.0 < 2.1), so
                        // -2 is returned; "1.2" passes and the type is sent. The cached version
                        // must parse as a decimal, otherwise Double.parseDouble throws
                        // NumberFormatException.
                        int setLabelType = sAbstractFactory.getPrinterSetter().setLabelType(labelType, sPrinterInfo.getPrinterSoftwareVersion(), sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
                        HeartBeatConstant.getInstance().setBeat(true);
                        return setLabelType;
                    } else if (Double.parseDouble(sPrinterInfo.getPrinterSoftwareVersion()) >= D11_ADD_LABEL_SOFTWARE_VERSION_START &&
                            Double.parseDouble(sPrinterInfo.getPrinterSoftwareVersion()) >= D11_ADD_LABEL_SOFTWARE_VERSION) {
                        int setLabelType = sAbstractFactory.getPrinterSetter().setLabelType(labelType, sPrinterInfo.getPrinterSoftwareVersion(), sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
                        HeartBeatConstant.getInstance().setBeat(true);
                        return setLabelType;
                    }
                }
                // Hardware below 2.0, or software below the thresholds above, cannot take
                // transparent labels, so the caller gets -2.
                HeartBeatConstant.getInstance().setBeat(true);
                return -2;
            } else if (labelType == GAP_GAP) {
                // Hardware strings starting with "1" only take gap labels, so 0 is returned
                // without contacting the printer.
                if (sPrinterInfo.getPrinterHardwareVersion().startsWith(D11_START_HARDWARE_VERSION)) {
                    //初始硬件版本只有间隙纸，无需设置
                    HeartBeatConstant.getInstance().setBeat(true);
                    return 0;
                } else if (sPrinterInfo.getPrinterHardwareVersionNumber() >= D11_D61_ADD_LABEL_HARDWARE_VERSION) {
                    int setLabelType = sAbstractFactory.getPrinterSetter().setLabelType(labelType, sPrinterInfo.getPrinterSoftwareVersion(), sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
                    HeartBeatConstant.getInstance().setBeat(true);
                    return setLabelType;
                }
            }
        }
        // Type codes other than 512, and type 512 with any other label type or with a hardware
        // version that matched neither test above, go straight to the factory setter.
        int setLabelType = sAbstractFactory.getPrinterSetter().setLabelType(labelType, sPrinterInfo.getPrinterSoftwareVersion(), sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        HeartBeatConstant.getInstance().setBeat(true);
        return setLabelType;
    }


    /**
     * 根据设备名称获取打印机细分类型
     *
     * @param deviceName 设备名称
     */
    private int getDeTonggerDeviceType(String deviceName) {
        // Refines type 99 into a sub-code from the device name. Tests run in order and the first
        // match wins; a name that matches none returns the current sPrinterType unchanged. For
        // example, "S2A-12345678" gives 51459 and "T7-123456789" gives 51716, while "B50-12345678"
        // stops at 51713 before the W-optional pattern that would also match. The number part
        // needs 8 to 12 digits, so a 7-digit name keeps 99.
        int printerType = sPrinterType;
        if (deviceName.matches("^S[1][a-zA-Z]?-\\d{8,12}$")) {
            printerType = 51458;
        } else if (deviceName.matches("^S[2][a-zA-Z]?-\\d{8,12}$")) {
            printerType = 51459;
        } else if (deviceName.matches("^S[3][a-zA-Z]?-\\d{8,12}$")) {
            printerType = 51460;
        } else if (deviceName.matches("^B[5][0]-\\d{8,12}$")) {
            printerType = 51713;
        } else if (deviceName.matches("^B[5][0][W]?-\\d{8,12}$")) {
            printerType = 51714;
        } else if (deviceName.matches("^B[1]{2}[a-zA-Z]?-\\d{8,12}$")) {
            printerType = 51457;
        } else if (deviceName.matches("^[T][6]-\\d{8,12}$")) {
            printerType = 51715;
        } else if (deviceName.matches("^[T][7]-\\d{8,12}$")) {
            printerType = 51716;
        } else if (deviceName.matches("^[T][8]-\\d{8,12}$")) {
            printerType = 51717;
        } else if (deviceName.matches("^JC-M[9][0]-\\d{8,12}$")) {
            printerType = 51461;
        }

        return printerType;
    }

    //region Socket 连接

    /**
     * 根据地址打开打印机
     *
     * @param bluetoothAddress 蓝牙地址
     * @return 连接结果
     */
    private int openPrinterByAddress(final String bluetoothAddress) {
        // Connects by Bluetooth address, choosing the backend from the device name:
        // LabelPrinterApi for isDtPrinter names, AwPrinter for patternB3 names, a raw socket with
        // type 255 for patternRfBhs names, and a socket plus checkPrinterConnect for the rest. It
        // returns 0 on success and -1 on failure, and the last path can also return -3.
        mDeviceAddress = bluetoothAddress;
        int connectResult = 0;
        sConnectionStatus = false;
        // A malformed address makes getRemoteDevice throw IllegalArgumentException to the caller.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice connectDevice = adapter.getRemoteDevice(bluetoothAddress);
        //判断该设备是否配对
        boolean isPaired = connectDevice.getBondState() != BluetoothDevice.BOND_NONE;
        String deviceName = connectDevice.getName();
        // Only bonded devices are accepted; an unpaired device gets onDisConnect and -1 without
        // any connect attempt.
        if (!isPaired) {
            sConnectionStatus = false;
            mCallback.onDisConnect();
            return -1;
        }
        // getName can return null, and TextUtils.isEmpty covers null as well as an empty name.
        if (TextUtils.isEmpty(deviceName)) {
            mCallback.onDisConnect();
            return -1;
        }

        // The isDtPrinter patterns ignore case: patternB11 and patternB50 take an optional letter,
        // patternU two digits and an optional letter, patternST one of two letters and a digit,
        // and patternM90 a fixed prefix. Each is followed by a dash and 8 to 12 digits, and two
        // fixed name prefixes also qualify. For example, "b11a-12345678" matches patternB11.
        Pattern patternB11 = Pattern.compile("^B[1]{2}[a-zA-Z]?-\\d{8,12}$", Pattern.CASE_INSENSITIVE);
        Pattern patternB50 = Pattern.compile("^B[5][0][a-zA-Z]?-\\d{8,12}$", Pattern.CASE_INSENSITIVE);
        Pattern patternU = Pattern.compile("^U\\d{2}[a-zA-Z]?-\\d{8,12}$", Pattern.CASE_INSENSITIVE);
        Pattern patternST = Pattern.compile("^[ST]\\d-\\d{8,12}$", Pattern.CASE_INSENSITIVE);
        Pattern patternM90 = Pattern.compile("^JC-M[9][0]-\\d{8,12}$", Pattern.CASE_INSENSITIVE);
        boolean isDtPrinter = patternB11.matcher(deviceName).matches() || patternB50.matcher(deviceName).matches()
                || patternU.matcher(deviceName).matches() || patternST.matcher(deviceName).matches()
                || patternM90.matcher(deviceName).matches()
                || deviceName.startsWith("DT60S") || deviceName.startsWith("DP30S");
        // patternB3 uses an underscore and 4 to 6 digits instead of the dash form above, so the
        // two groups cannot both match one name.
        Pattern patternB3 = Pattern.compile("^B[3]_\\d{4,6}$", Pattern.CASE_INSENSITIVE);
        boolean isB3 = patternB3.matcher(deviceName).matches();
        Pattern patternRfBhs = Pattern.compile("^RF-BHS", Pattern.CASE_INSENSITIVE);
        boolean isRfBhs = patternRfBhs.matcher(deviceName).matches();
        if (isDtPrinter) {
            // The trimming width that commitJob and getPreviewBitmap use for type 99 is 72 for
            // names with this prefix and 48 for the rest; it is static, so it keeps the value of
            // the latest such connect.
            if (deviceName.startsWith("DP30S")) {
                BitmapFileUtils.MAX_LABEL_WIDTH_B11_B50 = 72;
            } else {
                BitmapFileUtils.MAX_LABEL_WIDTH_B11_B50 = 48;
            }
            // An existing live link is closed first, and switchClose raises the close flag so the
            // resulting library Disconnected event does not reach onDisConnect.
            if (isConnection() == 0) {
                sConnectType = 0;
                switchClose();
                mDeviceAddress = bluetoothAddress;
                // openPrinter's own result is stored first, and the state callback can set the
                // flag later. The loop polls every 100 ms up to 50 times, about 5 s, before giving
                // up.
                sConnectionStatus = mLPAPI.openPrinter(deviceName);
                sPrinterType = 99;
                int loopCount = 0;
                try {
                    while (loopCount < 50 && !sConnectionStatus) {
                        Thread.sleep(100);
                        loopCount++;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // On timeout the type is already 99, so switchClose takes its library branch,
                // closes the printer and resets the type; the method then returns -1.
                if (!sConnectionStatus) {
                    sAbstractFactory = null;
                    switchClose();
                } else {
                    // 设置打印机类型
                    sPrinterType = 99;
                    mDeviceAddress = bluetoothAddress;
                    sDeviceName = deviceName;
                }
            } else {
                // Same sequence without the prior close, used when isConnection found no live
                // link.
                sConnectType = 0;
                sConnectionStatus = mLPAPI.openPrinter(deviceName);
                sPrinterType = 99;
                int loopCount = 0;
                try {
                    while (loopCount < 50 && !sConnectionStatus) {
                        Thread.sleep(100);
                        loopCount++;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!sConnectionStatus) {
                    sAbstractFactory = null;
                    switchClose();
                } else {
                    // 设置打印机类型
                    sPrinterType = 99;
                    sDeviceName = deviceName;
                    mDeviceAddress = bluetoothAddress;
                }
            }
        } else if (isB3) { //ZP打印机通讯协议
            // AwPrinter reports the outcome as a boolean; success sets type 52993, 8 dots per mm
            // and the connect flags, and calls onConnectSuccess here because no state callback is
            // registered for this backend.
            if (isConnection() == 0) {
                sConnectType = 0;
                switchClose();
                boolean connectType = mZpBluetoothPrinter.connect(bluetoothAddress);
                if (connectType) {
                    sAbstractFactory = null;
                    mDeviceAddress = bluetoothAddress;
                    mZpConnectionStatus = true;
                    sConnectionStatus = true;
                    sPrinterType = 52993;
                    sDeviceName = deviceName;
                    sMultiple = 8;
                    mCallback.onConnectSuccess(mDeviceAddress, sConnectType);
                } else {
                    sAbstractFactory = null;
                    switchClose();
                }
            } else {
                sConnectType = 0;
                boolean connectType = mZpBluetoothPrinter.connect(bluetoothAddress);
                // The type is set to 52993 before the result is known, so after a failed connect
                // switchClose takes the AwPrinter branch, which calls disconnect only while
                // mZpConnectionStatus is set.
                sPrinterType = 52993;
                if (connectType) {
                    sAbstractFactory = null;
                    mDeviceAddress = bluetoothAddress;
                    mZpConnectionStatus = true;
                    sConnectionStatus = true;
                    sPrinterType = 52993;
                    sDeviceName = deviceName;
                    sMultiple = 8;
                    mCallback.onConnectSuccess(mDeviceAddress, sConnectType);
                } else {
                    sAbstractFactory = null;
                    switchClose();
                }
            }
        } else if (isRfBhs) {
            // Any socket left in the attributes field is closed, a new Bluetooth socket is opened
            // and the type is fixed at 255 without a handshake; getPrinterFactory then returns the
            // factory for that code, which ignores the connection type.
            sConnectType = 0;
            try {
                if (sAbsDeviceAttributesConnect != null) {
                    sAbsDeviceAttributesConnect.closeSocket();
                }
                sAbsDeviceAttributesConnect = new BluetoothDeviceAttributes(bluetoothAddress);
                sAbsDeviceAttributesConnect.createSocket();
                sConnectionStatus = true;
                sPrinterType = 255;
                sAbstractFactory = getPrinterFactory(sPrinterType, mCallback);
                if (sAbstractFactory == null) {
                    switchClose();
                    mCallback.onDisConnect();
                    return -1;
                }
                sConnectionStatus = true;
                mDeviceAddress = bluetoothAddress;
                sDeviceName = deviceName;
                mCallback.onConnectSuccess(mDeviceAddress, sConnectType);
            } catch (Exception e) {
                // If any step throws, the whole sequence is tried once more; a second failure is
                // only printed, and the return value then follows whatever sConnectionStatus
                // holds.
                sConnectType = 0;
                try {
                    if (sAbsDeviceAttributesConnect != null) {
                        sAbsDeviceAttributesConnect.closeSocket();
                    }
                    sAbsDeviceAttributesConnect = new BluetoothDeviceAttributes(bluetoothAddress);
                    sAbsDeviceAttributesConnect.createSocket();
                    sPrinterType = 255;
                    sAbstractFactory = getPrinterFactory(sPrinterType, mCallback);
                    if (sAbstractFactory == null) {
                        switchClose();
                        mCallback.onDisConnect();
                        return -1;
                    }
                    sConnectionStatus = true;
                    mDeviceAddress = bluetoothAddress;
                    sDeviceName = deviceName;
                    mCallback.onConnectSuccess(mDeviceAddress, sConnectType);
                } catch (Exception g) {
                    g.printStackTrace();
                }
            }
        } else {
            // The previous link is closed, a socket is opened under the provisional type 256, and
            // checkPrinterConnect replaces that code with the one the printer reports.
            switchClose();
            sConnectType = 0;
            mDeviceAddress = bluetoothAddress;
            sAbsDeviceAttributesConnect = new BluetoothDeviceAttributes(bluetoothAddress);
            sPrinterType = 256;
            sDeviceName = deviceName;
            boolean createSocket = sAbsDeviceAttributesConnect.createSocket();
            if (createSocket) {
                return checkPrinterConnect(0);
            } else {
                sConnectionStatus = false;
                mCallback.onDisConnect();
                return -1;
            }
        }
        // On the library, AwPrinter and RF-BHS paths the result comes from sConnectionStatus: 0
        // when set (connectResult is never changed), otherwise -1.
        return sConnectionStatus ? connectResult : -1;
    }

    /**
     * 根据IP打开Wi-Fi打印机
     *
     * @param wiFiAddress Wi-Fi地址
     * @return 连接结果
     */
    private int openPrinterByAddress(final String wiFiAddress, final Application application) {
        // Connects to a network printer. It closes any previous link, keeps the Application as
        // mContext so isInitForConnectSuccess treats the link as Wi-Fi, requires Wi-Fi to be
        // switched on, opens the socket and runs checkPrinterConnect(1), whose 0, -1 or -3 it
        // returns.
        switchClose();
        sConnectType = 1;
        mDeviceAddress = wiFiAddress;
        sConnectionStatus = false;
        // An empty address or a null Application ends the attempt before any attributes object is
        // made.
        if (TextUtils.isEmpty(wiFiAddress) || application == null) {
            mCallback.onDisConnect();
            return -1;
        }
        WiFiDeviceAttributes wiFiDeviceAttributes = new WiFiDeviceAttributes(wiFiAddress);
        sAbsDeviceAttributesConnect = wiFiDeviceAttributes;
        mContext = application;
        if (!WifiSupport.isOpenWifi(application)) {
            mCallback.onDisConnect();
            return -1;
        }
        if (wiFiDeviceAttributes.getSocket() != null) {
            if (wiFiDeviceAttributes.getSocket().isConnected()) {
                wiFiDeviceAttributes.closeSocket();
            }
        }
        boolean createSocket = wiFiDeviceAttributes.createSocket();
        if (createSocket) {
            // setIpEnd on the shared Wi-Fi instruction set runs after the socket opens and before
            // any Wi-Fi command is built.
            InstructionSetWiFi.getInstance().setIpEnd();
            int defaultPrinterType = checkPrinterConnect(1);
            // The flag is set from the handshake result too, so a -3 result leaves it false.
            sConnectionStatus = defaultPrinterType == 0;
            return defaultPrinterType;
        } else {
            mCallback.onDisConnect();
            return -1;
        }
    }

    /**
     * 检查打印机是否连接
     *
     * @param connectType 打印机连接类型
     * @return 打印机连接状态
     */
    private int checkPrinterConnect(int connectType) {
        // Finishes a socket connection by handshake. The reply gives 0 when it contains the
        // connected marker, -3 when it starts with the printer-free success header, -4 over
        // Bluetooth when it contains the firmware-error marker, and -1 otherwise. 0 and -4 go on
        // to query the type, choose a factory, reset sPrinterInfo and report onConnectSuccess,
        // returning 0. -1 and -3 close the socket and are returned.
        int defaultPrinterType;
        if (!isInitForConnectSuccess()) {
            mCallback.onDisConnect();
            return -1;
        }
        if (1 == connectType) {
            byte[] buffer = DataSendWiFi.getConnectData(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream());
            //判断是否包含头
            boolean isHadPrinterHead = DataCheckWiFi.isContainData(buffer, InstructionSetWiFi.getInstance().connected());
            if (!isHadPrinterHead) {
                isHadPrinterHead = DataCheckWiFi.isContainDataHead(buffer, InstructionSetWiFi.getInstance().getPrinterFreeResultSuccess(), 8);
                defaultPrinterType = isHadPrinterHead ? -3 : -1;
            } else {
                defaultPrinterType = 0;
            }
        } else {
            byte[] buffer = DataSend.getConnectData(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream());
            //判断是否包含头
            boolean isHadPrinterHead = DataCheck.isContainData(buffer, Constant.CONNECTED);
            if (!isHadPrinterHead) {
                isHadPrinterHead = DataCheck.isContainDataHead(buffer, Constant.PRINTER_FREE_RESULT_SUCCESS, 8);
                if (isHadPrinterHead) {
                    defaultPrinterType = -3;
                } else {
                    defaultPrinterType = DataCheck.isContainData(buffer, Constant.FIRM_ERRORS) ? -4 : -1;
                }
            } else {
                defaultPrinterType = 0;
            }
        }
        //连接成功
        if (defaultPrinterType == 0 || defaultPrinterType == -4) {
            sConnectionStatus = true;
            sPrinterType = getPrinterType(connectType);
            // -1 means the type query found no type-success header in the reply.
            if (sPrinterType == -1) {
                sConnectionStatus = false;
                connectFailClose();
                return -1;
            }
            // Passing the connection type lets getPrinterFactory refuse Wi-Fi for codes that work
            // only over Bluetooth and start the matching heartbeat; a null factory ends in
            // onDisConnect and -1.
            sAbstractFactory = getPrinterFactory(connectType, mCallback);
            if (sAbstractFactory == null) {
                switchClose();
                mCallback.onDisConnect();
                return -1;
            }
            // Cached details are reset so the version and info getters read fresh values from the
            // newly connected printer.
            sPrinterInfo.refreshData();
            // 返回连接成功
            mCallback.onConnectSuccess(mDeviceAddress, sConnectType);
            return 0;
        } else if (-1 == defaultPrinterType) {
            connectFailClose();
            return -1;
        }
        LogFileUtils.e(TAG, "SDK-功能测试-打印机忙碌-退出连接");
        connectFailClose();
        return -3;
    }

    /**
     * 连接失败关闭连接
     */
    private void connectFailClose() {
        // Without a socket nothing is closed and no onDisConnect is sent; otherwise the socket is
        // closed, cached info reset, mContext cleared and the app told. Both callers run after
        // isInitForConnectSuccess, so the attributes object is non-null here.
        if (!sAbsDeviceAttributesConnect.hasSocket()) {
            sConnectionStatus = false;
            return;
        }
        sAbsDeviceAttributesConnect.closeSocket();
        sPrinterInfo.refreshData();
        sConnectionStatus = false;
        mContext = null;
        mCallback.onDisConnect();
    }

    /**
     * 关闭连接
     */
    private void switchClose() {
        // Silent teardown used before and after connect attempts; unlike close it never calls
        // onDisConnect. The library branch raises DT_PRINTER_CLOSE_TYPE so the library's
        // Disconnected event is swallowed too, and the socket branch stops the heartbeat and drops
        // the attributes object only when it still held a socket.
        mDeviceAddress = "";
        if (sPrinterType == 99) {
            Constant.DT_PRINTER_CLOSE_TYPE = 1;
            mLPAPI.closePrinter();
            // The library and AwPrinter branches reset only the type and identity fields;
            // sConnectionStatus and sPrinterInfo keep their values here.
            sPrinterType = -1;
            sDeviceName = "";
            sBluetoothAddress = "-1";
            sPrinterSn = "-1";
        } else if (sPrinterType == 52993) {
            if (mZpConnectionStatus) {
                mZpBluetoothPrinter.disconnect();
            }
            sPrinterType = -1;
            sDeviceName = "";
            sBluetoothAddress = "-1";
            sPrinterSn = "-1";
        } else if (sAbsDeviceAttributesConnect == null) {
            cleanLocalData();
        } else {
            //关闭心跳线程
            if (mHeartBeatThread != null) {
                mHeartBeatThread.setConnectionStatus(false);
                mHeartBeatThread = null;
            }
            if (sAbsDeviceAttributesConnect.hasSocket()) {
                sAbsDeviceAttributesConnect.closeSocket();
                sAbsDeviceAttributesConnect = null;
            }
            if (sAbstractFactory != null) {
                sAbstractFactory = null;
            }
            cleanLocalData();
        }
    }

    /**
     * 清理本地数据
     */
    private void cleanLocalData() {
        // Resets the connection fields to their not-connected values: empty name and address, type
        // -1, "-1" for the cached address and serial, refreshed sPrinterInfo and a false flag.
        // mContext is cleared so a later Bluetooth link is not checked as Wi-Fi.
        sDeviceName = "";
        mDeviceAddress = "";
        sPrinterInfo.refreshData();
        sPrinterType = -1;
        mContext = null;
        sConnectionStatus = false;
        sBluetoothAddress = "-1";
        sPrinterSn = "-1";
    }


    /**
     * 判断连接是否可用
     *
     * @return 是否可用
     */
    private boolean isInitForConnectSuccess() {
        // Tells whether the socket path can talk to the printer: an attributes object with a
        // socket and both streams, plus an enabled radio, checked through the attributes and
        // mContext for Wi-Fi or through the default adapter for Bluetooth. Failing the socket
        // tests logs the state and clears sConnectionStatus; a switched-off radio only returns
        // false.
        if (sAbsDeviceAttributesConnect == null) {
            return false;
        }
        if (sAbsDeviceAttributesConnect.hasSocket()) {
            if (sAbsDeviceAttributesConnect.getOutputStream() != null && sAbsDeviceAttributesConnect.getInputStream() != null) {
                if (mContext != null) {
                    return sAbsDeviceAttributesConnect.isEnabled(mContext);
                }
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                return bluetoothAdapter.isEnabled();
            }
        }
        LogFileUtils.e(TAG, "SDK-功能测试-socket连接状态为未连接；" + "socket状态:" + sAbsDeviceAttributesConnect.hasSocket()
                + "socketOutput状态:" + sAbsDeviceAttributesConnect.getOutputStream()
                + "socketInput状态:" + sAbsDeviceAttributesConnect.getInputStream());
        sConnectionStatus = false;
        return false;
    }

    /**
     * 根据连接类型判断打印机类型
     */
    private int getPrinterType(int connectType) {
        // Sends the type query in the protocol of the connection type, keeps the part of the reply
        // after the type-success header and decodes it with DataCheck.checkPrinterType for both
        // protocols; a reply without the header gives -1.
        byte[] buffer;
        if (1 == connectType) {
            byte[] buffer1 = DataSendWiFi.printerTypeGetterInstructionSend(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(),
                    InstructionSetWiFi.getInstance().getPrinterTypeSuccessHead(), 8, mCallback, false);
            buffer = DataCheckWiFi.parseContainHeadData(buffer1, InstructionSetWiFi.getInstance().getPrinterTypeSuccessHead());
        } else {
            byte[] buffer1 = DataSend.printerTypeGetterInstructionSend(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream()
                    , Constant.GET_PRINTER_TYPE_SUCCESS_HEAD, 8, mCallback, false);
            buffer = DataCheck.parseContainHeadData(buffer1, Constant.GET_PRINTER_TYPE_SUCCESS_HEAD);
        }
        if (buffer == null) {
            return -1;
        }
        return DataCheck.checkPrinterType(buffer);
    }

    /**
     * 根据打印机类型获取打印机工厂
     *
     * @param connectType 连接类型
     * @return 打印机工厂
     */
    private AbstractFactory getPrinterFactory(int connectType, Callback mForFactoryCallback) {
        // Maps sPrinterType to a protocol factory, starting a heartbeat for 512, 768 to 774 and
        // 1024 and setting sConnectType to match. Over Wi-Fi, 768, 769, 771 and 773 get null, so
        // checkPrinterConnect closes and reports onDisConnect; 770, 772 and 774 accept both and
        // use the Wi-Fi parameter command. Unknown codes get null. For example, 772 over Wi-Fi
        // sets sConnectType to 1, starts the Wi-Fi heartbeat and returns B21C2WFactory(1).
        switch (sPrinterType) {
            case 255:
                return new TSCFactory();
            case 256:
            case 257:
            case 258:
                return new B3SFactory();
            case 512:
                createBeatThread(sAbsDeviceAttributesConnect, mForFactoryCallback,
                        Constant.GET_PRINTER_ADVANCED_PARAMETERS, sPrinterType, connectType);
                return new D11Factory();
            case 1536:
                return new D61Factory();
            case 768:
            case 769:
                if (connectType == 1) {
                    return null;
                }
                sConnectType = 0;
                createBeatThread(sAbsDeviceAttributesConnect, mForFactoryCallback,
                        Constant.GET_PRINTER_ADVANCED_PARAMETERS, sPrinterType, connectType);
                return new B21L2BFactory();
            case 770:
                if (connectType == 1) {
                    sConnectType = 1;
                    createBeatThread(sAbsDeviceAttributesConnect, mForFactoryCallback,
                            InstructionSetWiFi.getInstance().getPrinterAdvancedParameters()
                            , sPrinterType, connectType);
                } else {
                    sConnectType = 0;
                    createBeatThread(sAbsDeviceAttributesConnect, mForFactoryCallback,
                            Constant.GET_PRINTER_ADVANCED_PARAMETERS, sPrinterType, connectType);
                }
                return new B21L2WFactory(connectType);
            case 771:
                if (connectType == 1) {
                    return null;
                }
                sConnectType = 0;
                createBeatThread(sAbsDeviceAttributesConnect, mForFactoryCallback,
                        Constant.GET_PRINTER_ADVANCED_PARAMETERS, sPrinterType, connectType);
                return new B21C2BFactory();
            case 772:
                if (connectType == 1) {
                    sConnectType = 1;
                    createBeatThread(sAbsDeviceAttributesConnect, mForFactoryCallback,
                            InstructionSetWiFi.getInstance().getPrinterAdvancedParameters()
                            , sPrinterType, connectType);
                } else {
                    sConnectType = 0;
                    createBeatThread(sAbsDeviceAttributesConnect, mForFactoryCallback,
                            Constant.GET_PRINTER_ADVANCED_PARAMETERS, sPrinterType, connectType);
                }
                return new B21C2WFactory(connectType);
            case 773:
                if (connectType == 1) {
                    return null;
                }
                sConnectType = 0;
                createBeatThread(sAbsDeviceAttributesConnect, mForFactoryCallback,
                        Constant.GET_PRINTER_ADVANCED_PARAMETERS, sPrinterType, connectType);
                return new B21C3BFactory();
            case 774:
                if (connectType == 1) {
                    sConnectType = 1;
                    createBeatThread(sAbsDeviceAttributesConnect, mForFactoryCallback,
                            InstructionSetWiFi.getInstance().getPrinterAdvancedParameters()
                            , sPrinterType, connectType);
                } else {
                    sConnectType = 0;
                    createBeatThread(sAbsDeviceAttributesConnect, mForFactoryCallback,
                            Constant.GET_PRINTER_ADVANCED_PARAMETERS, sPrinterType, connectType);
                }
                return new B21C3WFactory(connectType);
            case 1024:
                createBeatThread(sAbsDeviceAttributesConnect, mForFactoryCallback,
                        Constant.GET_PRINTER_ADVANCED_PARAMETERS, sPrinterType, connectType);
                return new P1Factory();
            default:
                return null;
        }
    }

    /**
     * 根据连接类型和设备类型开启打印机心跳
     *
     * @param absDeviceAttributesConnect 连接属性类
     * @param handler                    心跳消息回调
     * @param instructions               心跳指令
     * @param printerType                打印机类型
     * @param connectType                连接类型
     */
    private void createBeatThread(AbstractDeviceAttributes absDeviceAttributesConnect
            , Callback handler, byte[] instructions, int printerType, int connectType) {
        // Starts heartbeat polling with the given command on the single-thread pool. The
        // Constant.last* values are set to -1 first so no remembered power, lid, busy, RFID or
        // paper value from an earlier connection carries over.
        if (mHeartBeatThread != null) {
            sConnectionStatus = false;
            mHeartBeatThread = null;
        }
        Constant.lastPowerLevel = -1;
        Constant.lastClosingState = -1;
        Constant.lastFreeOrBusy = -1;
        Constant.lastRfidReadState = -1;
        Constant.lastPaperState = -1;
        mHeartBeatThread = new HeartbeatThread(absDeviceAttributesConnect, handler, instructions, printerType, connectType);
        // The link flag and the beat flag are both set here, before the factory is returned to the
        // connect path.
        sConnectionStatus = true;
        mHeartBeatThread.setConnectionStatus(sConnectionStatus);
        HeartBeatConstant.getInstance().setBeat(true);
        ThreadUtil.getSingleThreadPool().execute(mHeartBeatThread);

    }

    /**
     * False when the library handle was never created; otherwise the library's own open state
     * decides.
     */
    private boolean dtPrinterIsConnection() {
        if (mLPAPI == null) {
            return false;
        }
        return mLPAPI.isPrinterOpened();
    }

    /**
     * Only AwPrinter connection state 3 counts as connected; any other state is reported as not
     * connected by isConnection.
     */
    private boolean zpPrinterIsConnection() {
        return mZpBluetoothPrinter.getConnectState() == 3;
    }

    /**
     * Builds the option bundle for a library commit; a negative gap type or density leaves its key
     * out. For example, (2, 7) gives GAP_TYPE 2 and PRINT_DENSITY 7, and (-1, 7) gives only
     * PRINT_DENSITY.
     */
    private Bundle getPrintQuantityParam(int gapType, int density) {
        Bundle bundle = new Bundle();
        if (gapType >= 0) {
            bundle.putInt("GAP_TYPE", gapType);
        }
        if (density >= 0) {
            bundle.putInt("PRINT_DENSITY", density);
        }
        return bundle;
    }

    //endregion

    //region Public

    /**
     * 重新连接回调
     */
    public void setCallBack(Callback callBack) {
        // A null argument is ignored, so the connect and state callbacks always keep a target.
        if (callBack != null) {
            this.mCallback = callBack;
        }
    }

    /**
     * 根据地址和App上下文连接
     *
     * @param context 上下文
     * @param address 蓝牙地址或 IP地址
     * @return 结果码
     */
    public synchronized int openPrinterByAddress(Application context, final String address, int connectType) {
        // 0 selects Bluetooth and 1 Wi-Fi, where the Application is used; any other value returns
        // -1. synchronized serialises connects on one instance only, while the type and link flag
        // are static and shared.
        switch (connectType) {
            case 0:
                return openPrinterByAddress(address);
            case 1:
                return openPrinterByAddress(address, context);
            default:
                return -1;
        }
    }

    /**
     * 获取打印机类型，DT连接时、连接名称可区分打印机细分类型
     */
    public int getPrinterType() {
        // On the library path the sub-code comes from the device name; other paths return the
        // stored code, which is -1 after a close.
        if (sPrinterType == 99) {
            if (!TextUtils.isEmpty(sDeviceName)) {
                return getDeTonggerDeviceType(sDeviceName);
            }
        }
        return sPrinterType;
    }

    /**
     * 关闭打印机
     */
    public synchronized void close() {
        // User close: stops the heartbeat, closes whichever backend is active and resets shared
        // state. For type 99 the close flag stays as it is, so at 0 onDisConnect arrives through
        // the library's Disconnected event; the other branches call onDisConnect directly. Unlike
        // switchClose, the socket branch keeps the attributes object.
        mDeviceAddress = "";
        //关闭心跳线程
        if (mHeartBeatThread != null) {
            mHeartBeatThread.setConnectionStatus(false);
            mHeartBeatThread = null;
        }
        if (sPrinterType == 99) {
            mLPAPI.closePrinter();
            cleanLocalData();
        } else if (sPrinterType == 52993) {
            if (mZpConnectionStatus) {
                mZpBluetoothPrinter.disconnect();
            }
            cleanLocalData();
            mCallback.onDisConnect();
        } else if (sAbsDeviceAttributesConnect == null) {
            cleanLocalData();
            mCallback.onDisConnect();
        } else {
            if (sAbsDeviceAttributesConnect.hasSocket()) {
                sAbsDeviceAttributesConnect.closeSocket();
            }
            if (sAbstractFactory != null) {
                sAbstractFactory = null;
            }
            cleanLocalData();
            mCallback.onDisConnect();
        }

    }

    /**
     * 判断打印机是否已连接
     *
     * @return -1未连接 0已连接
     */
    public int isConnection() {
        // Returns 0 when connected and -1 when not on the library paths and when
        // isInitForConnectSuccess fails. Type 255 checks with a state command; other socket types
        // send the connect instruction and pass its code through, which commitJob also tests for
        // -3.
        if (sPrinterType == 99) {
            if (dtPrinterIsConnection()) {
                return 0;
            } else {
                return -1;
            }
        } else if (sPrinterType == 52993) {
            if (zpPrinterIsConnection()) {
                return 0;
            } else {
                return -1;
            }
        }
        int defaultPrinterType;
        if (isInitForConnectSuccess()) {
            // Type 255 uses the command-language state query instead of the connect instruction,
            // matching the RF-BHS path that skipped the handshake.
            if (sPrinterType == 255) {
                boolean printerConnect = DataSendWithCommand.getPrinterState(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream());
                if (printerConnect) {
                    defaultPrinterType = 0;
                } else {
                    defaultPrinterType = -1;
                }
            } else {
                if (sConnectType == 1) {
                    defaultPrinterType = DataSendWiFi.printerConnectInstructionSend(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback, false);
                } else {
                    defaultPrinterType = DataSend.printerConnectInstructionSend(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback, false);
                }
            }
            return defaultPrinterType;
        } else {
            return -1;
        }
    }

    /**
     * 是否有RFID盲区
     */
    public boolean isHasRFIDBlindZone() {
        // True only for codes 768 to 1023, the range isB21Printer checks.
        return isB21Printer();
    }

    /**
     * 校验条码内容
     *
     * @param content     条码内容
     * @param barcodeType 条码类型
     * @return 校验结果
     */
    public int checkBarcodeContent(String content, int barcodeType) {
        // Null or whitespace-only content gives 4, and a barcode type outside 20 to 28 gives -1
        // before any format check. For example, (" ", 20) gives 4 and ("123", 29) gives -1; a
        // supported pair is judged by BarCodeUtil.
        if (content != null && !"".equals(content.trim())) {
            if (barcodeType != 20 && barcodeType != 25 && barcodeType != 26 && barcodeType != 22 && barcodeType != 27
                    && barcodeType != 28 && barcodeType != 21 && barcodeType != 24 && barcodeType != 23) {
                return -1;
            }
            return BarCodeUtil.barcodeFormatCheck(barcodeType, content);
        }
        return 4;
    }

    //endregion

    //region 打印Api

    /**
     * 开始根据宽高 页边距 方向创建job
     *
     * @param pageWidth  打印宽度
     * @param pageHeight 打印高度
     */
    public void startJob(double pageWidth, double pageHeight, int mOrientation, double pageMarginTop, double pageMarginLeft,
                         double pageMarginBottom, double pageMarginRight) {
        // A factory gets the millimetre values and does its own setup. Types 99 and 52993 store
        // page and margins in pixels for CommonDraw and reset their job counters. With no factory
        // and neither library type, nothing is prepared and the canvas keeps its previous state.
        if (sAbstractFactory != null) {
            // isPrintFirstPage is set here so the first commitJob of this job checks the link and
            // sends label type and density.
            Constant.isExceptionExitPrint = false;
            isPrintFirstPage = true;
            mCanvas = new Canvas();
            this.mOrientation = mOrientation;
            sAbstractFactory.getPrintTask().startJob(pageWidth, pageHeight, mOrientation,
                    pageMarginTop, pageMarginLeft, pageMarginBottom, pageMarginRight);
        } else if (sPrinterType == 99) {
            sAllowReportException = true;
            isCancelJob = false;
            mCanvas = new Canvas();
            // mm2Pix rounds up: at 8 dots per mm a 50 mm width becomes 400 px and 40.1 mm becomes
            // 321 px (320.8 rounded up).
            mWidth = mm2Pix(pageWidth);
            mHeight = mm2Pix(pageHeight);
            mMarginTop = mm2Pix(pageMarginTop);
            mMarginLeft = mm2Pix(pageMarginLeft);
            mMarginBottom = mm2Pix(pageMarginBottom);
            mMarginRight = mm2Pix(pageMarginRight);
            this.mOrientation = mOrientation;
            // The total starts at 0 and grows with each commitJob, so the Success callback knows
            // when the job's last copy has printed.
            mTotalPrintCopies = 0;
            printCopies = 0;
        } else if (sPrinterType == 52993) {
            // The AwPrinter path leaves sAllowReportException alone; its worker reports failures
            // to the handler directly.
            isCancelJob = false;
            mAllowCancel = false;
            mCanvas = new Canvas();
            mWidth = mm2Pix(pageWidth);
            mHeight = mm2Pix(pageHeight);
            mMarginTop = mm2Pix(pageMarginTop);
            mMarginLeft = mm2Pix(pageMarginLeft);
            mMarginBottom = mm2Pix(pageMarginBottom);
            mMarginRight = mm2Pix(pageMarginRight);
            this.mOrientation = mOrientation;
            // printCopies starts from 0 so the worker's running copy numbers restart with each
            // job.
            printCopies = 0;
        }
    }


    /**
     * 开启一页
     */
    public void startPage() {
        // The library paths size the page on the canvas from the stored pixel dimensions and
        // orientation.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().startPage(mCanvas, mOrientation);
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                CommonDraw.startPage(mCanvas, mWidth, mHeight, mOrientation);
            }
        }
    }

    /**
     * 结束一页
     */
    public void endPage() {
        // On the library paths the finished page replaces mPageBitmap, so commitJob and
        // getPreviewBitmap use whichever page ended last.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().endPage(mOrientation);
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                mPageBitmap = CommonDraw.endPage(mWidth, mHeight, mOrientation);
            }
        }
    }

    //在startJob和endJob内进行以下操作

    /**
     * 绘制图片
     *
     * @param xStart          图片左上角的x坐标,单位：毫米
     * @param yStart          图片左上角的y坐标,单位：毫米
     * @param widthRectangle  图片框的宽度,单位：毫米
     * @param heightRectangle 图片框的高度,单位：毫米
     * @param rotateAngle     旋转角度
     */
    public void drawBitmap(Bitmap bitmap, double xStart,
                           double yStart, double widthRectangle, double heightRectangle,
                           int rotateAngle) {
        // The factory receives millimetres and a normalised angle. The library paths convert each
        // length to pixels first: at 8 dots per mm a 10 × 5 mm box at (2.5, 1) becomes 80 × 40 px
        // at (20, 8).
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawBitmap(mCanvas, bitmap, xStart, yStart, widthRectangle, heightRectangle, checkRotate(rotateAngle));
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                xStart = mm2Pix(xStart);
                yStart = mm2Pix(yStart);
                widthRectangle = mm2Pix(widthRectangle);
                heightRectangle = mm2Pix(heightRectangle);
                CommonDraw.drawBitmap(mCanvas, bitmap, xStart, yStart, widthRectangle, heightRectangle, checkRotate(rotateAngle));
            }
        }
    }

    /**
     * 绘制条形码
     *
     * @param content          内容，文本
     * @param xStart           条形码的左上角 所在位置的坐标,单位：毫米
     * @param yStart           条形码的左上角 所在位置的坐标,单位：毫米
     * @param widthRectangle   条形码框的宽度,单位：毫米
     * @param heightRectangle  条形码框的高度,单位：毫米
     * @param widthBarcode     条形码条与条之间的基础宽度,单位：毫米
     * @param fontSize         字体大小,单位：毫米
     * @param barcodeDirection 旋转角度
     * @param textPosition     文字位置
     */

    public void drawBarCode(String content, int barcodeName, double xStart, double yStart,
                            double widthRectangle, double heightRectangle, double widthBarcode, double fontSize,
                            int textPosition, int barcodeDirection) {
        // Height, font size and bar width are raised to their minimums of 8.5, 3.5 and 2 before
        // either path sees them. For example, a height of 6 becomes 8.5, which is 68 px at 8 dots
        // per mm.
        if (mCanvas != null) {
            //高度不能小于8.5
            if (heightRectangle < 8.5) {
                heightRectangle = 8.5;
            }

            //字号不能小于3.5
            if (fontSize < 3.5) {
                fontSize = 3.5;
            }
            //条码条与条之间的基础宽度不能小于2
            if (widthBarcode < 2) {
                widthBarcode = 2;
            }
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawBarCode(mCanvas, content, barcodeName, xStart, yStart,
                        widthRectangle, heightRectangle, widthBarcode, fontSize, textPosition,
                        checkRotate(barcodeDirection));
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                // Unlike the other shapes, the local path passes the barcode direction without
                // checkRotate and adds the page size in pixels.
                xStart = mm2Pix(xStart);
                yStart = mm2Pix(yStart);
                widthRectangle = mm2Pix(widthRectangle);
                heightRectangle = mm2Pix(heightRectangle);
                widthBarcode = mm2Pix(widthBarcode);
                fontSize = mm2Pix(fontSize);
                CommonDraw.drawBarCode(mCanvas, content, barcodeName, xStart, yStart, widthRectangle, heightRectangle, widthBarcode,
                        fontSize, textPosition, barcodeDirection, mWidth, mHeight);
            }
        }
    }

    /**
     * 绘制二维码
     *
     * @param content        内容，文本
     * @param xStart         二维码的左上角 所在位置的坐标,单位：毫米
     * @param yStart         二维码的左上角 所在位置的坐标,单位：毫米
     * @param widthQrCode    二维码的宽度 ,单位：毫米
     * @param qrCodeRotation 二维码旋转角度
     */
    public void drawQrCode(String content, double xStart, double yStart, double widthQrCode,
                           int qrCodeRotation) {
        // The local path converts position and width to pixels and normalises the rotation; the
        // content string passes unchanged.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawQrCode(mCanvas, content, xStart, yStart, widthQrCode,
                        checkRotate(qrCodeRotation));
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                xStart = mm2Pix(xStart);
                yStart = mm2Pix(yStart);
                widthQrCode = mm2Pix(widthQrCode);
                CommonDraw.drawQrCode(mCanvas, content, xStart, yStart, widthQrCode, checkRotate(qrCodeRotation));
            }
        }
    }

    /**
     * 绘制线段
     *
     * @param horizontalStart   起始位置的x坐标,单位：毫米
     * @param verticalStart     起始位置的y坐标,单位：毫米
     * @param horizontalRectEnd 终了位置的x坐标,单位：毫米
     * @param verticalRectEnd   终了位置的y坐标,单位：毫米
     * @param thickness         线段的粗细,单位：毫米
     * @param lineStyle         线段的风格
     */
    public void drawLine(double horizontalStart, double verticalStart, double horizontalRectEnd,
                         double verticalRectEnd, double thickness, double dotWidth, double dotHeight, int lineStyle, boolean drawSmallPoint) {
        // Dotted-line form: the dot width and height are converted to pixels along with the end
        // points and thickness, and the style passes through.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawLine(mCanvas, horizontalStart, verticalStart,
                        horizontalRectEnd, verticalRectEnd, thickness, dotWidth, dotHeight, lineStyle);
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                horizontalStart = mm2Pix(horizontalStart);
                verticalStart = mm2Pix(verticalStart);
                horizontalRectEnd = mm2Pix(horizontalRectEnd);
                verticalRectEnd = mm2Pix(verticalRectEnd);
                thickness = mm2Pix(thickness);
                dotWidth = mm2Pix(dotWidth);
                dotHeight = mm2Pix(dotHeight);
                CommonDraw.drawLine(mCanvas, horizontalStart, verticalStart, horizontalRectEnd, verticalRectEnd, thickness,
                        dotWidth, dotHeight, lineStyle);
            }
        }
    }

    /**
     * 绘制线段
     *
     * @param horizontalStart   起始位置的x坐标,单位：毫米
     * @param verticalStart     起始位置的y坐标,单位：毫米
     * @param horizontalRectEnd 终了位置的x坐标,单位：毫米
     * @param verticalRectEnd   终了位置的y坐标,单位：毫米
     * @param thickness         线段的粗细,单位：毫米
     * @param lineStyle         线段的风格
     */
    public void drawLine(double horizontalStart, double verticalStart, double horizontalRectEnd,
                         double verticalRectEnd, double thickness, int lineStyle) {
        // Same as the dotted form without dot sizes; the line style is forwarded unchanged on both
        // paths.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawLine(mCanvas, horizontalStart, verticalStart,
                        horizontalRectEnd, verticalRectEnd, thickness, lineStyle);
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                horizontalStart = mm2Pix(horizontalStart);
                verticalStart = mm2Pix(verticalStart);
                horizontalRectEnd = mm2Pix(horizontalRectEnd);
                verticalRectEnd = mm2Pix(verticalRectEnd);
                thickness = mm2Pix(thickness);
                CommonDraw.drawLine(mCanvas, horizontalStart, verticalStart, horizontalRectEnd, verticalRectEnd, thickness,
                        lineStyle);
            }
        }
    }

    /**
     * 绘制椭圆
     *
     * @param xStart          起点的x坐标,单位：毫米
     * @param yStart          起点的y坐标,单位：毫米
     * @param widthRectangle  椭圆外围的宽,单位：毫米
     * @param heightRectangle 椭圆外围的高,单位：毫米
     * @param borderThickness 椭圆边框的粗细,单位：毫米
     */
    public void drawOval(double xStart, double yStart, double widthRectangle, double heightRectangle,
                         double borderThickness, int ovalRotation, int objectFillState) {
        // The border thickness is converted like the box, the rotation is normalised on both paths
        // and the fill state passes through.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawOval(mCanvas, xStart, yStart, widthRectangle,
                        heightRectangle, borderThickness, checkRotate(ovalRotation), objectFillState);
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                xStart = mm2Pix(xStart);
                yStart = mm2Pix(yStart);
                widthRectangle = mm2Pix(widthRectangle);
                heightRectangle = mm2Pix(heightRectangle);
                borderThickness = mm2Pix(borderThickness);
                CommonDraw.drawOval(mCanvas, xStart, yStart, widthRectangle, heightRectangle, borderThickness,
                        checkRotate(ovalRotation), objectFillState);
            }
        }
    }

    /**
     * 绘制圆
     *
     * @param xStart          起点的x坐标,单位：毫米
     * @param yStart          起点的y坐标,单位：毫米
     * @param widthRectangle  圆外围的宽,单位：毫米
     * @param heightRectangle 圆外围的高,单位：毫米
     * @param borderThickness 圆边框的粗细,单位：毫米
     */
    public void drawCircle(double xStart, double yStart, double widthRectangle, double heightRectangle,
                           double borderThickness, double borderDistance, int objectFillState) {
        // The factory form takes no rotation; borderDistance is a length and is converted along
        // with the box on the local path.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawCircle(mCanvas, xStart, yStart, widthRectangle,
                        heightRectangle, borderThickness, borderDistance, objectFillState);
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                xStart = mm2Pix(xStart);
                yStart = mm2Pix(yStart);
                widthRectangle = mm2Pix(widthRectangle);
                heightRectangle = mm2Pix(heightRectangle);
                borderThickness = mm2Pix(borderThickness);
                borderDistance = mm2Pix(borderDistance);
                CommonDraw.drawCircle(mCanvas, xStart, yStart, widthRectangle, heightRectangle, borderThickness,
                        borderDistance, objectFillState);
            }
        }
    }

    /**
     * 绘制圆
     *
     * @param xStart         起点的x坐标,单位：毫米
     * @param yStart         起点的y坐标,单位：毫米
     * @param circleDiameter 圆的直径,单位：毫米
     * @param lineWidth      圆框线的宽度,单位：毫米
     */
    public void drawCircle(double xStart, double yStart, double circleDiameter, double lineWidth, int objectFillState) {
        // Diameter form: the local path converts diameter and line width, so a 12 mm diameter
        // becomes 96 px at 8 dots per mm or 144 px at 12.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawCircle(mCanvas, xStart, yStart, circleDiameter,
                        lineWidth, objectFillState);
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                xStart = mm2Pix(xStart);
                yStart = mm2Pix(yStart);
                circleDiameter = mm2Pix(circleDiameter);
                lineWidth = mm2Pix(lineWidth);
                CommonDraw.drawCircle(mCanvas, xStart, yStart, circleDiameter, lineWidth, objectFillState);
            }
        }
    }

    /**
     * 绘制矩形
     *
     * @param xStart                      起始位置的x坐标,单位：毫米
     * @param yStart                      起始位置的y坐标,单位：毫米
     * @param widthRectangle              矩形框的宽,单位：毫米
     * @param heightRectangle             矩形框的高,单位：毫米
     * @param lineWidth                   矩形框线的宽度,单位：毫米
     * @param verticalHorizontalDirection 旋转角度
     */
    public void drawRectangle(double xStart, double yStart, double widthRectangle, double heightRectangle, double lineWidth,
                              double barcodeLength, double borderDistance, int verticalHorizontalDirection, int objectFillState) {
        // barcodeLength and borderDistance are lengths too, so the local path converts them with
        // the box before drawing.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawRectangle(mCanvas, xStart, yStart, widthRectangle, heightRectangle, lineWidth,
                        barcodeLength, borderDistance, checkRotate(verticalHorizontalDirection), objectFillState);
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                xStart = mm2Pix(xStart);
                yStart = mm2Pix(yStart);
                widthRectangle = mm2Pix(widthRectangle);
                heightRectangle = mm2Pix(heightRectangle);
                lineWidth = mm2Pix(lineWidth);
                barcodeLength = mm2Pix(barcodeLength);
                borderDistance = mm2Pix(borderDistance);
                CommonDraw.drawRectangle(mCanvas, xStart, yStart, widthRectangle, heightRectangle, lineWidth,
                        barcodeLength, borderDistance, checkRotate(verticalHorizontalDirection), objectFillState);
            }
        }
    }

    /**
     * 绘制矩形
     *
     * @param xStart                      起始位置的x坐标,单位：毫米
     * @param yStart                      起始位置的y坐标,单位：毫米
     * @param widthRectangle              矩形框的宽,单位：毫米
     * @param heightRectangle             矩形框的高,单位：毫米
     * @param lineWidth                   矩形框线的宽度,单位：毫米
     * @param verticalHorizontalDirection 旋转角度
     */
    public void drawRectangle(double xStart, double yStart, double widthRectangle, double heightRectangle, double lineWidth,
                              int verticalHorizontalDirection, int objectFillState) {
        // Plain rectangle form: only position, size and line width are converted, and the rotation
        // is normalised.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawRectangle(mCanvas, xStart, yStart, widthRectangle, heightRectangle, lineWidth,
                        checkRotate(verticalHorizontalDirection), objectFillState);
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                xStart = mm2Pix(xStart);
                yStart = mm2Pix(yStart);
                widthRectangle = mm2Pix(widthRectangle);
                heightRectangle = mm2Pix(heightRectangle);
                lineWidth = mm2Pix(lineWidth);
                CommonDraw.drawRectangle(mCanvas, xStart, yStart, widthRectangle, heightRectangle, lineWidth,
                        checkRotate(verticalHorizontalDirection), objectFillState);
            }
        }
    }

    /**
     * 绘制圆角矩形
     *
     * @param horizontalStart 起始位置的x坐标,单位：毫米
     * @param verticalStart   起始位置的y坐标,单位：毫米
     * @param widthRectangle  圆角矩形框的宽,单位：毫米
     * @param heightRectangle 圆角矩形框的高,单位：毫米
     * @param lineWidth       圆角矩形框线的宽度,单位：毫米
     * @param radiusRect      圆角半径,单位：毫米
     */
    public void drawRoundRect(double horizontalStart, double verticalStart, double widthRectangle, double heightRectangle, double lineWidth,
                              double barcodeLength, double borderDistance, double radiusRect, int verticalHorizontalDirection, int objectFillState) {
        // The factory receives all values in millimetres; the local path converts every length,
        // including the radius.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawRoundRect(mCanvas, horizontalStart, verticalStart, widthRectangle, heightRectangle, lineWidth,
                        barcodeLength, borderDistance, radiusRect, checkRotate(verticalHorizontalDirection), objectFillState);
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                horizontalStart = mm2Pix(horizontalStart);
                verticalStart = mm2Pix(verticalStart);
                widthRectangle = mm2Pix(widthRectangle);
                heightRectangle = mm2Pix(heightRectangle);
                lineWidth = mm2Pix(lineWidth);
                barcodeLength = mm2Pix(barcodeLength);
                borderDistance = mm2Pix(borderDistance);
                // At 8 dots per mm a 1.5 mm corner radius becomes 12 px.
                radiusRect = mm2Pix(radiusRect);
                CommonDraw.drawRoundRect(mCanvas, horizontalStart, verticalStart, widthRectangle, heightRectangle, lineWidth,
                        barcodeLength, borderDistance, radiusRect, checkRotate(verticalHorizontalDirection), objectFillState);
            }
        }
    }

    /**
     * 绘制圆角矩形
     *
     * @param horizontalStart 起始位置的x坐标,单位：毫米
     * @param verticalStart   起始位置的y坐标,单位：毫米
     * @param widthRectangle  圆角矩形框的宽,单位：毫米
     * @param heightRectangle 圆角矩形框的高,单位：毫米
     * @param lineWidth       圆角矩形框线的宽度,单位：毫米
     */
    public void drawRoundRect(double horizontalStart, double verticalStart, double widthRectangle, double heightRectangle, double lineWidth,
                              double borderDistance, int verticalHorizontalDirection, int objectFillState) {
        // Form without barcode length or radius; borderDistance is converted as a length on the
        // local path.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawRoundRect(mCanvas, horizontalStart, verticalStart, widthRectangle, heightRectangle, lineWidth,
                        borderDistance, checkRotate(verticalHorizontalDirection), objectFillState);
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                horizontalStart = mm2Pix(horizontalStart);
                verticalStart = mm2Pix(verticalStart);
                widthRectangle = mm2Pix(widthRectangle);
                heightRectangle = mm2Pix(heightRectangle);
                lineWidth = mm2Pix(lineWidth);
                borderDistance = mm2Pix(borderDistance);
                CommonDraw.drawRoundRect(mCanvas, horizontalStart, verticalStart, widthRectangle, heightRectangle, lineWidth,
                        borderDistance, checkRotate(verticalHorizontalDirection), objectFillState);
            }
        }
    }

    /**
     * 绘制文字
     *
     * @param content    内容，文本
     * @param xStart     起始位置的x坐标,单位：毫米
     * @param yStart     起始位置的y坐标,单位：毫米
     * @param lineWidth  文本框的宽度,单位：毫米
     * @param lineHeight 文本框的高度,单位：毫米
     * @param baseWidth  单位：毫米
     * @param baseHeight 单位：毫米
     * @param angle      旋转方向,角度值
     */
    public void drawText(String content, double xStart, double yStart, double lineWidth, double lineHeight, double
            baseWidth, double baseHeight, float space, byte fontName, int alignment, int angle, boolean boldOrNot,
                         String direction) {
        // This form converts the base width and height as lengths but passes the float spacing,
        // font code, alignment and direction string unchanged.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawText(mCanvas, content, xStart, yStart, lineWidth, lineHeight,
                        baseWidth, baseHeight, space, fontName, alignment, checkRotate(angle), boldOrNot, direction);
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                xStart = mm2Pix(xStart);
                yStart = mm2Pix(yStart);
                lineWidth = mm2Pix(lineWidth);
                lineHeight = mm2Pix(lineHeight);
                baseWidth = mm2Pix(baseWidth);
                baseHeight = mm2Pix(baseHeight);
                CommonDraw.drawText(mCanvas, content, xStart, yStart, lineWidth, lineHeight, baseWidth, baseHeight, space,
                        fontName, alignment, checkRotate(angle), boldOrNot, direction);
            }
        }
    }

    /**
     * 绘制文字
     *
     * @param content     内容，文本
     * @param xStart      起始位置的x坐标,单位：毫米
     * @param yStart      起始位置的y坐标,单位：毫米
     * @param lineWidth   文本框的宽度,单位：毫米
     * @param lineHeight  文本框的高度,单位：毫米
     * @param lineSpacing 行距,单位：毫米
     * @param wordSpacing 字距,单位：毫米
     * @param angle       旋转方向,角度值
     */
    public void drawText(String content, double xStart, double yStart, double lineWidth, double lineHeight,
                         double lineSpacing, double wordSpacing, float fontSize, byte fontName, int alignment, int angle, boolean boldOrNot,
                         Typeface typeface) {
        // This form converts line and word spacing but passes fontSize unchanged, so the font size
        // is not scaled by mm2Pix.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawText(mCanvas, content, xStart, yStart, lineWidth, lineHeight,
                        lineSpacing, wordSpacing, fontSize, fontName, alignment, checkRotate(angle), boldOrNot, typeface);
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                xStart = mm2Pix(xStart);
                yStart = mm2Pix(yStart);
                lineWidth = mm2Pix(lineWidth);
                lineHeight = mm2Pix(lineHeight);
                // Spacing values follow the same round-up rule as positions, e.g. 0.3 mm becomes 3
                // px at 8 dots per mm (2.4 rounded up).
                lineSpacing = mm2Pix(lineSpacing);
                wordSpacing = mm2Pix(wordSpacing);
                CommonDraw.drawText(mCanvas, content, xStart, yStart, lineWidth, lineHeight, lineSpacing,
                        wordSpacing, fontSize, fontName, alignment, checkRotate(angle), boldOrNot, typeface);
            }
        }
    }

    //在startJob和endJob内进行以上操作

    /**
     * 结束job，提交job到打印缓存
     */
    public boolean endJob() {
        LogFileUtils.d(TAG, "SDK-功能测试-调用endJob方法");
        // The factory path sends the job only with a factory, a live socket and the handler stored
        // by commitJob, and sets the beat flag again only when the task reports success.
        if (sAbstractFactory != null && isInitForConnectSuccess() && mPrintCallback != null) {
            LogFileUtils.d(TAG,
                    "SDK-" + "调用endJob方法指令发送前：心跳状态：" + HeartBeatConstant.getInstance().isBeat());
            HeartBeatConstant.getInstance().setBeat(false);
            boolean endPage = sAbstractFactory.getPrintTask().endJob(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mPrintCallback);
            LogFileUtils.d(TAG,
                    "SDK-" + "调用endJob方法指令发送完成：心跳状态：" + HeartBeatConstant.getInstance().isBeat());
            if (endPage) {
                HeartBeatConstant.getInstance().setBeat(true);
            }
            return endPage;
        }
        // The library paths already sent their data in commitJob, so they return true; any other
        // state returns false.
        return sPrinterType == 99 || sPrinterType == 52993;
    }

    /**
     * 取消Job
     */
    public boolean cancelJob() {
        LogFileUtils.d(TAG, "SDK-功能测试-调用cancelJob方法");
        // Library path: asks the library to cancel, then polls mAllowCancel every 10 ms up to 300
        // times, about 3 s, until the progress callback or the copy loop sets it. A second call
        // while a cancel is pending returns false.
        if (sPrinterType == 99) {
            if (isCancelJob) {
                HeartBeatConstant.getInstance().setBeat(true);
                return false;
            }
            isCancelJob = true;
            mLPAPI.cancel();
            int outTimeTime = 300;
            while (outTimeTime > 0) {
                if (mAllowCancel) {
                    return true;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                outTimeTime--;
            }
            return false;
        } else if (sPrinterType == 52993) {
            // AwPrinter path: there is no library cancel call; the worker checks isCancelJob
            // between copies and sets mAllowCancel when it stops.
            if (isCancelJob) {
                return false;
            }
            isCancelJob = true;
            int outTimeTime = 300;
            while (outTimeTime > 0) {
                if (mAllowCancel) {
                    return true;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                outTimeTime--;
            }
            return false;
        } else {
            // With no usable socket there is nothing to cancel, so the call succeeds; with a link
            // but no factory or handler it fails.
            if (sAbsDeviceAttributesConnect == null ||
                    !sAbsDeviceAttributesConnect.hasSocket() ||
                    sAbsDeviceAttributesConnect.getOutputStream() == null || sAbsDeviceAttributesConnect.getInputStream() == null) {
                return true;
            }
            if (sAbstractFactory == null || mPrintCallback == null) {
                return false;
            }
            boolean endPage = sAbstractFactory.getPrintTask().cancelJob(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mPrintCallback);
            if (endPage) {
                HeartBeatConstant.getInstance().setBeat(true);
            }
            return endPage;
        }
    }

    //endregion

    //region 打印进程

    /**
     * 打印提交job
     *
     * @param quantity     打印份数（连续打印份数）
     * @param printDensity 设置打印浓度
     * @param printHandler 打印回调
     */
    public void commitJob(int quantity, int labelType, int printDensity, PrintCallback printHandler) {
        //是否允许显示信息类型异常
        if (1 == sConnectType) {
            // The exception flag of the data layer matching sConnectType is cleared at the start
            // of each commit.
            DataCheckWiFi.sAllowReportException = false;
        } else {
            DataCheck.sAllowReportException = false;

        }
        // Only the first commit of a job checks the link: -1 reports 19 and -3 reports 22, and
        // both return with the beat flag set.
        if (isPrintFirstPage) {
            int connectionStatus = isConnection();
            if (connectionStatus == -1) {
                LogFileUtils.e(TAG, "SDK-功能测试-打印提交检查打印机是否连接-打印机断开连接");
                printHandler.onAbnormalResponse(19);
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            } else if (connectionStatus == -3) {
                //打印机忙
                printHandler.onAbnormalResponse(22);
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }
        }
        // Stored before any branch so endJob, cancelJob and the library progress callback report
        // to the handler of this commit.
        mPrintCallback = printHandler;
        if (sAbstractFactory != null) {
            if (isPrintFirstPage) {
                // A -2 stops the job: DataSend.sCancelJob is set and 21 reported. A -1 for a
                // missing link does not stop it here.
                int setLabel = setLabelTypeInternal(labelType);
                if (setLabel == -2) {
                    //不支持该标签纸
                    DataSend.sCancelJob = true;
                    printHandler.onAbnormalResponse(21);
                    return;
                }
                int depth;
                // An RFID printer keeps the requested density only while the tag reports fewer
                // used metres than total; a missing map, missing values or a used-up roll pass -1.
                // For example, total 100 and used 40 keeps density 3, while used 100 sends -1.
                if (isSupportRFID()) {
                    HashMap<String, Object> rdifParameters = getPrinterRfidParameter();
                    if (rdifParameters != null) {
                        Integer allPaperMetres = (Integer) rdifParameters.get("RfidAllPaperMetres");
                        Integer usedPaperMetres = (Integer) rdifParameters.get("RfidUsedPaperMetres");
                        if (allPaperMetres != null && usedPaperMetres != null) {
                            if (usedPaperMetres < allPaperMetres) {
                                depth = printDensity;
                            } else {
                                depth = -1;
                            }
                        } else {
                            depth = -1;
                        }
                    } else {
                        depth = -1;
                    }
                } else {
                    depth = printDensity;
                }
                setPrinterDensity(depth);
            }
            // Quantities below 1 are sent as 1, e.g. 0 or -3 print one copy.
            int number = quantity;
            if (number < 1) {
                number = 1;
            }
            // The hardware version is loaded because the print task receives it with every commit.
            getPrinterHardWareVersion();
            if (isPrintFirstPage) {
                // The first commit passes true so the task can treat it as the start of the job;
                // the flag is cleared after that, and later commits pass false.
                sAbstractFactory.getPrintTask().commitJob(isPrintFirstPage, number, mOrientation, sPrinterInfo.getPrinterHardwareVersion(),
                        sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), printHandler);
                isPrintFirstPage = false;
            } else {
                sAbstractFactory.getPrintTask().commitJob(isPrintFirstPage, number, mOrientation,
                        sPrinterInfo.getPrinterHardwareVersion(),
                        sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), printHandler);
            }
        } else if (sPrinterType == 99) {
            // Margins rejected by CommonDraw.marginError report 24 and set mAllowCancel so a
            // waiting cancelJob returns.
            if (CommonDraw.marginError(mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mWidth, mHeight)) {
                mAllowCancel = true;
                printHandler.onAbnormalResponse(24);
                return;
            }
            // A cancel from an earlier commit of this job ends this one at once and releases
            // cancelJob.
            if (isCancelJob) {
                mAllowCancel = true;
                return;
            }
            mAllowCancel = false;
            if (quantity < 1) {
                quantity = 1;
            }
            // The total grows across commits of one job, so commits of 2 and 3 copies make the
            // Success callback complete the job at copy 5.
            mTotalPrintCopies += quantity;
            int labelMode;
            // Label types 1, 2 and 3 map to library gap modes 2, 3 and 0; any other type reports
            // 21 and prints nothing.
            switch (labelType) {
                case 1:
                    labelMode = 2;
                    break;
                case 2:
                    labelMode = 3;
                    break;
                case 3:
                    labelMode = 0;
                    break;
                default:
                    printHandler.onAbnormalResponse(21);
                    return;
            }
            // Density is clamped to 1..15 and sent as 0..14: 20 becomes 14, 0 becomes 0, and 8
            // becomes 7.
            if (printDensity > 15) {
                printDensity = 15;
            }
            if (printDensity < 1) {
                printDensity = 1;
            }
            printDensity = printDensity - 1;
            // The page is trimmed to the connect-time width limit, cutting on the left; a null
            // result reports 5 once through the latch below.
            mPageBitmap = BitmapFileUtils.getTrimmingData(mOrientation, mWidth, mHeight, mPageBitmap,
                    mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, getMultiple(), BitmapFileUtils.MAX_LABEL_WIDTH_B11_B50, BitmapFileUtils.CUTTING_POSITION_LEFT);
            if (mPageBitmap != null) {
                int mPageWidth, mPageHeight;
                // At 90 or 270 degrees the page's width and height swap, so a 400 × 240 px page at
                // 90 is sent 240 px wide and 400 px high.
                if (mOrientation == 90 || mOrientation == 270) {
                    mPageWidth = mHeight;
                    mPageHeight = mWidth;
                } else {
                    mPageWidth = mWidth;
                    mPageHeight = mHeight;
                }
                boolean isPrint;
                for (int i = 0; i < quantity; i++) {
                    if (isCancelJob) {
                        mAllowCancel = true;
                        return;
                    }
                    // mAllowCancel is set only for the last copy; during earlier copies a cancel
                    // is seen at the top of the next iteration.
                    mAllowCancel = i == quantity - 1;
                    // Each copy is its own library job. The page width sent never exceeds the
                    // trimming width set at connect.
                    mLPAPI.startJob(pix2Mm(mPageWidth) > BitmapFileUtils.MAX_LABEL_WIDTH_B11_B50 ? BitmapFileUtils.MAX_LABEL_WIDTH_B11_B50 : pix2Mm(mPageWidth), pix2Mm(mPageHeight), 0);
                    // The bitmap fills the job from the origin at its full size in millimetres,
                    // converted back with pix2Mm, so 400 px at 8 dots per mm is 50 mm.
                    mLPAPI.drawBitmap(mPageBitmap, 0, 0, pix2Mm(mPageWidth), pix2Mm(mPageHeight));
                    isPrint = mLPAPI.commitJob(getPrintQuantityParam(labelMode, printDensity));
                    // A false commit result ends the loop without calling the handler.
                    if (!isPrint) {
                        //未发起打印
                        return;
                    }

                }
            } else {
                if (sAllowReportException) {
                    printHandler.onAbnormalResponse(5);
                    sAllowReportException = false;
                }
            }
        } else if (sPrinterType == 52993) {
            // printCopies is raised by the quantity before the worker starts, which lets the
            // worker number each copy across commits.
            if (CommonDraw.marginError(mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mWidth, mHeight)) {
                mAllowCancel = true;
                printHandler.onAbnormalResponse(24);
                return;
            }
            if (quantity < 1) {
                quantity = 1;
            }
            printCopies += quantity;
            if (isCancelJob) {
                mAllowCancel = true;
                return;
            }
            mAllowCancel = false;

            // Printing runs on a new thread, so commitJob returns at once, and progress,
            // completion and errors reach the handler from that thread.
            B3CommitJobThreadWithSetLabelAndPrintDensity thread = new B3CommitJobThreadWithSetLabelAndPrintDensity(quantity,
                    labelType, printDensity
                    , printHandler);
            thread.start();
        } else {
            // No factory and neither library type: the commit reports 17 and sends nothing.
            printHandler.onAbnormalResponse(17);
            HeartBeatConstant.getInstance().setBeat(true);
        }
    }

    /**
     * 设置打印总份数
     *
     * @param quantity 是startJob到endJob内的“quantity”
     */
    public void setTotalQuantityOfPrints(int quantity) {
        // Only the factory path uses the total, and it needs the canvas from startJob.
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().setTotalQuantityOfPrints(quantity);
            }
        }
    }

    /**
     * 获取预览图
     */
    public Bitmap getPreviewBitmap() {
        // The factory path asks its print task. The library paths trim the last endPage bitmap
        // with their own width limit and cutting side, right for AwPrinter and left for
        // LabelPrinterApi, and any other state uses the socket width limit.
        if (sAbstractFactory != null) {
            return sAbstractFactory.getPrintTask().getPreview();
        }
        if (sPrinterType == 52993) {
            return BitmapFileUtils.getTrimmingData(mOrientation, mWidth, mHeight, mPageBitmap, mMarginTop, mMarginLeft,
                    mMarginBottom, mMarginRight, getMultiple(), BitmapFileUtils.MAX_LABEL_WIDTH_B3,
                    BitmapFileUtils.CUTTING_POSITION_RIGHT);
        }
        if (sPrinterType == 99) {
            return BitmapFileUtils.getTrimmingData(mOrientation, mWidth, mHeight, mPageBitmap, mMarginTop, mMarginLeft,
                    mMarginBottom, mMarginRight, getMultiple(), BitmapFileUtils.MAX_LABEL_WIDTH_B11_B50,
                    BitmapFileUtils.CUTTING_POSITION_LEFT);
        }
        return BitmapFileUtils.getTrimmingData(mOrientation, mWidth, mHeight, mPageBitmap, mMarginTop, mMarginLeft,
                mMarginBottom, mMarginRight, getMultiple(), BitmapFileUtils.MAX_LABEL_WIDTH_B3S,
                BitmapFileUtils.CUTTING_POSITION_RIGHT);
    }

    //endregion

    //region 打印机设置和打印机信息

    /**
     * Get Printer SoftWare Version
     *
     * @return value
     */
    public synchronized String getPrinterSoftWareVersion() {

        // Returns "-2" for AwPrinter and a cached value unless it is "-1" or "-3". Otherwise the
        // library info or the printer is asked: when getPrinterInformation reports support flag -2
        // only the software version is read, else the whole info object is copied into
        // sPrinterInfo.
        if (sPrinterType == 52993) {
            return "-2";
        }
        if (!sPrinterInfo.getPrinterSoftwareVersion().equals(sPrinterDefaultHardwareAndSoftwareVersion)
                && !sPrinterInfo.getPrinterSoftwareVersion().equals("-3")) {
            return sPrinterInfo.getPrinterSoftwareVersion();
        }
        // An empty library version leaves the cached value as it was, so the next call asks again.
        if (sPrinterType == 99) {
            Printer.PrinterNfcInfo nfcInfo = mLPAPI.getPrinterInfo();
            String softwareVersion = nfcInfo.softwareVersion;
            if (!TextUtils.isEmpty(softwareVersion)) {
                sPrinterInfo.setPrinterSoftwareVersion(softwareVersion);
            }

        } else if (sAbstractFactory != null && isInitForConnectSuccess()) {
            HeartBeatConstant.getInstance().setBeat(false);
            //添加支持新版本查询版本号
            PrinterInfo printerInformation = getPrinterInformation();
            // The info request and the version request both use the streams while the beat flag is
            // off.
            if (printerInformation.getIsSupportGetPrinterInfo() == -2) {
                String printerSoftWareVersion = sAbstractFactory.getPrinterGetter().getPrinterSoftWareVersion(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
                sPrinterInfo.setPrinterSoftwareVersion(printerSoftWareVersion);
            } else {
                sPrinterInfo.setData(printerInformation);
            }
        }
        HeartBeatConstant.getInstance().setBeat(true);
        return sPrinterInfo.getPrinterSoftwareVersion();
    }

    /**
     * Get Printer HardWare Version
     */
    public synchronized String getPrinterHardWareVersion() {
        if (sPrinterType == 52993) {
            return "-2";
        }
        // Same caching rule as the software version; unlike that getter, the beat flag is set
        // again only on the socket branch.
        if (sPrinterInfo.getPrinterHardwareVersion().equals(sPrinterDefaultHardwareAndSoftwareVersion)
                || sPrinterInfo.getPrinterHardwareVersion().equals("-3")) {
            if (sPrinterType == 99) {
                Printer.PrinterNfcInfo nfcInfo = mLPAPI.getPrinterInfo();
                String printerFirmwareVersion = nfcInfo.deviceVersion;
                if (!TextUtils.isEmpty(printerFirmwareVersion)) {
                    sPrinterInfo.setPrinterHardwareVersion(printerFirmwareVersion);
                }
            } else if (sAbstractFactory != null && isInitForConnectSuccess()) {
                HeartBeatConstant.getInstance().setBeat(false);
                //添加支持新版本查询版本号
                PrinterInfo printerInformation = getPrinterInformation();
                if (printerInformation.getIsSupportGetPrinterInfo() == -2) {
                    String hardWareVersion = sAbstractFactory.getPrinterGetter().getPrinterHardWareVersion(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
                    sPrinterInfo.setPrinterHardwareVersion(hardWareVersion);
                } else {
                    sPrinterInfo.setData(printerInformation);
                }
                HeartBeatConstant.getInstance().setBeat(true);
            }
        }
        return sPrinterInfo.getPrinterHardwareVersion();
    }

    /**
     * 获取打印机支持语言
     *
     * @return 结果
     */
    public int getPrinterLanguage() {
        // -2 for the library paths and -1 without a factory or live socket; otherwise the language
        // is read with the beat flag off.
        if (sPrinterType == 99 || sPrinterType == 52993) {
            return -2;
        } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            return -1;
        }
        HeartBeatConstant.getInstance().setBeat(false);
        int printerLanguage = sAbstractFactory.getPrinterGetter().getPrinterLanguage(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        HeartBeatConstant.getInstance().setBeat(true);
        return printerLanguage;
    }


    /**
     * 设置打印机支持语言
     *
     * @param printerLanguage 语言类型
     * @return 结果
     */
    public int setPrintLanguage(int printerLanguage) {
        // Unlike getPrinterLanguage, a missing link also returns -2; the setter receives the
        // software version with the language.
        if (sPrinterType == 99 || sPrinterType == 52993) {
            return -2;
        } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            return -2;
        }
        HeartBeatConstant.getInstance().setBeat(false);
        int setPrinterLanguage = sAbstractFactory.getPrinterSetter().setPrinterLanguage(getPrinterSoftWareVersion(), printerLanguage, sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        HeartBeatConstant.getInstance().setBeat(true);
        return setPrinterLanguage;
    }


    /**
     * 获取打印纸标签类型
     *
     * @return 获取纸张类型
     * @throws IOException 异常信息
     */
    public int getLabelType() throws IOException {
        // Type 512 reports gap labels (1) without asking when the hardware string starts with "1",
        // asks the printer when the hardware is 2.0 or above, and returns -1 for any other
        // version.
        if (sPrinterType == 99 || sPrinterType == 52993) {
            return -2;
        } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            HeartBeatConstant.getInstance().setBeat(true);
            return -1;
        }
        HeartBeatConstant.getInstance().setBeat(false);
        if (sPrinterType == 512) {
            //根据D11 硬件版本，此处只有D11使用。
            getPrinterHardWareVersion();
            if (sPrinterInfo.getPrinterHardwareVersion().startsWith(D11_START_HARDWARE_VERSION)) {
                HeartBeatConstant.getInstance().setBeat(true);
                return GAP_GAP;
            } else if (sPrinterInfo.getPrinterHardwareVersionNumber() >= D11_D61_ADD_LABEL_HARDWARE_VERSION) {
                HeartBeatConstant.getInstance().setBeat(false);
                int labelType = sAbstractFactory.getPrinterGetter().getLabelType(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
                HeartBeatConstant.getInstance().setBeat(true);
                return labelType;
            }
            HeartBeatConstant.getInstance().setBeat(true);
            return -1;
        }
        int labelType = sAbstractFactory.getPrinterGetter().getLabelType(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        HeartBeatConstant.getInstance().setBeat(true);
        return labelType;
    }

    /**
     * Same guards as the other setters; the software version is loaded into sPrinterInfo first and
     * passed to the setter with the calibration value.
     */
    public int setPositioningCalibration(int calibration) {
        if (sPrinterType == 99 || sPrinterType == 52993) {
            return -2;
        } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            HeartBeatConstant.getInstance().setBeat(true);
            return -1;
        }
        HeartBeatConstant.getInstance().setBeat(false);
        getPrinterSoftWareVersion();
        int setLabelType = sAbstractFactory.getPrinterSetter().setPositioningCalibration(calibration, sPrinterInfo.getPrinterSoftwareVersion(), sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        HeartBeatConstant.getInstance().setBeat(true);
        return setLabelType;
    }

    /**
     * 设置打印纸标签类型
     *
     * @param labelType 设置纸张类型
     * @return -2不支持该功能，-1未连接，其他为设置结果
     */
    public int setLabelType(int labelType) {
        // Public wrapper; the version and type rules are in setLabelTypeInternal.
        return setLabelTypeInternal(labelType);
    }

    /**
     * 获取打印机打印浓度
     *
     * @throws IOException inputstream IOException
     */
    public int getPrinterDensity() throws IOException {
        // Returns -2 for the library paths, -1 without a link and otherwise the getter's value,
        // logging each stage.
        LogFileUtils.d(TAG, "SDK-功能测试-方法名:getPrinterDensity-打印机类型: " + sPrinterType);
        if (sPrinterType == 99 || sPrinterType == 52993) {
            return -2;
        }
        LogFileUtils.d(TAG, "SDK-功能测试-方法名:getPrinterDensity-开始判断工厂类是否实例化以及蓝牙socket是否连接");

        if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            HeartBeatConstant.getInstance().setBeat(true);
            return -1;
        }
        LogFileUtils.d(TAG, "SDK-功能测试-方法名:getPrinterDensity-工厂类已实例化以及蓝牙socket已连接-开始暂停心跳");
        HeartBeatConstant.getInstance().setBeat(false);
        LogFileUtils.d(TAG, "SDK-功能测试-方法名:getPrinterDensity-心跳已暂停-进入子类获取打印浓度");
        int density = sAbstractFactory.getPrinterGetter().getPrinterDensity(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        LogFileUtils.d(TAG, "SDK-功能测试-方法名:getPrinterDensity-心跳已暂停-获取打印浓度完成-开启心跳");
        HeartBeatConstant.getInstance().setBeat(true);
        LogFileUtils.d(TAG, "SDK-功能测试-方法名:getPrinterDensity-向接口调用方返回浓度-浓度为:" + density);
        return density;

    }

    /**
     * 设置打印浓度
     *
     * @param density 浓度
     */
    public int setPrinterDensity(int density) {
        // Type 99 gets -2 because commitJob sends density with each library job. AwPrinter clamps
        // to 1..5 (9 becomes 5) and returns 0. Socket printers receive the hardware version with
        // the value.
        if (sPrinterType == 99) {
            return -2;
        } else if (sPrinterType == 52993) {
            if (density > 5) {
                density = 5;
            }
            if (density < 1) {
                density = 1;
            }
            mZpBluetoothPrinter.setDensity(density);
            return 0;
        } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            HeartBeatConstant.getInstance().setBeat(true);
            return -1;
        }
        // The hardware version is loaded before the beat flag is cleared, since its query can
        // switch the flag on again.
        getPrinterHardWareVersion();
        HeartBeatConstant.getInstance().setBeat(false);
        int printerDensity = sAbstractFactory.getPrinterSetter().setPrinterDensity(sPrinterInfo.getPrinterHardwareVersion(), density, sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        HeartBeatConstant.getInstance().setBeat(true);
        return printerDensity;
    }

    /**
     * 设置打印速度
     *
     * @param printerSpeed 打印速度档次
     * @return -2不支持该功能，-1未连接，其他为设置结果
     * @throws IOException          IO错误
     * @throws InterruptedException 异常
     */
    public int setPrinterSpeed(int printerSpeed) throws IOException, InterruptedException {
        // -2 for the library paths, -1 without a link; the setter receives the software version
        // with the speed level.
        if (sPrinterType == 99 || sPrinterType == 52993) {
            return -2;
        } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            HeartBeatConstant.getInstance().setBeat(true);
            return -1;
        }
        HeartBeatConstant.getInstance().setBeat(false);
        int printSpeed = sAbstractFactory.getPrinterSetter().setPrinterSpeed(getPrinterSoftWareVersion(), printerSpeed, sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        HeartBeatConstant.getInstance().setBeat(true);
        return printSpeed;
    }

    /**
     * 获取打印速度
     *
     * @return -2不支持该功能，-1未连接，其他为获取值
     * @throws IOException IO错误
     */
    public int getPrinterSpeed() throws IOException {
        // -2 for the library paths, -1 without a link; otherwise the speed is read with the beat
        // flag off.
        if (sPrinterType == 99 || sPrinterType == 52993) {
            return -2;
        } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            HeartBeatConstant.getInstance().setBeat(true);
            return -1;
        }
        HeartBeatConstant.getInstance().setBeat(false);
        int printerSpeed = sAbstractFactory.getPrinterGetter().getPrinterSpeed(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        HeartBeatConstant.getInstance().setBeat(true);
        return printerSpeed;
    }

    /**
     * 获取打印机电量
     *
     * @return value
     */
    public int getPrinterElectricity() {
        // -2 for the library paths, -1 without a link; the beat flag is left unchanged on both
        // early returns.
        if (sPrinterType == 99 || sPrinterType == 52993) {
            return -2;
        } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            return -1;
        }
        HeartBeatConstant.getInstance().setBeat(false);
        int printerElectricity = sAbstractFactory.getPrinterGetter().getPrinterElectricity(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        HeartBeatConstant.getInstance().setBeat(true);
        return printerElectricity;
    }

    /**
     * 对于DT无效
     * 获取打印机自动关机的间隔时间，分钟为单位
     *
     * @return value
     */
    public int getAutoShutDownTime() {
        // Same guards as the battery getter; the value is read in minutes with the beat flag off.
        if (sPrinterType == 99 || sPrinterType == 52993) {
            return -2;
        } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            return -1;
        }
        HeartBeatConstant.getInstance().setBeat(false);
        int autoShutDownTime = sAbstractFactory.getPrinterGetter().getAutoShutDownTime(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        HeartBeatConstant.getInstance().setBeat(true);
        return autoShutDownTime;
    }

    /**
     * 设置打印机自动关机的间隔时间，分钟为单位
     *
     * @param minute 间隔分钟时间
     * @return -2不支持该功能，-1未连接，其他为设置结果
     */
    public int setPrinterAutoShutdownTime(int minute) {
        // Same guards; the setter receives the software version with the minute value.
        if (sPrinterType == 99 || sPrinterType == 52993) {
            return -2;
        } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            return -1;
        }
        HeartBeatConstant.getInstance().setBeat(false);
        int printerAutoShutDownTime = sAbstractFactory.getPrinterSetter().setPrinterAutoShutDownTime(getPrinterSoftWareVersion(), minute, sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        HeartBeatConstant.getInstance().setBeat(true);
        return printerAutoShutDownTime;
    }

    /**
     * 获取打印机的蓝牙地址
     *
     * @return value
     */
    public String getPrinterBluetoothAddress() {
        // Returns "-2" for AwPrinter and the cache unless it is null, "-1" or "-2". Otherwise the
        // library path reads the address from the library info, socket printers are queried with
        // the beat flag off, and no link gives "-1".
        if (sPrinterType == 52993) {
            return "-2";
        }
        if (sBluetoothAddress == null || sBluetoothAddress.equals("-2") || sBluetoothAddress.equals("-1")) {
            if (sPrinterType == 99) {
                Printer.PrinterNfcInfo nfcInfo = mLPAPI.getPrinterInfo();
                sBluetoothAddress = nfcInfo.deviceAddress;
                return sBluetoothAddress;
            } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
                return "-1";
            }
            HeartBeatConstant.getInstance().setBeat(false);
            sBluetoothAddress = sAbstractFactory.getPrinterGetter().getPrinterBluetoothAddress(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
            HeartBeatConstant.getInstance().setBeat(true);
            return sBluetoothAddress;
        }
        return sBluetoothAddress;
    }

    /**
     * 获取打印机的序列号
     *
     * @return 字符串序列号
     */
    public String getPrinterSn() {
        // The cache is set to "-2" first, so with no link the caller gets "-2". The library path
        // returns the device name from the library info without caching it. Socket printers need
        // the version cache loaded and a non-empty hardware version, otherwise "-1" comes back and
        // the cache stays "-2".
        if (sPrinterType == 52993) {
            return "-2";
        }
        if (sPrinterSn == null || "-3".equals(sPrinterSn) ||
                "-1".equals(sPrinterSn) || "-2".equals(sPrinterSn)) {
            sPrinterSn = "-2";
            // Leaving the cache at "-2" means each call on the library path reads the library info
            // again.
            if (sPrinterType == 99) {
                Printer.PrinterNfcInfo nfcInfo = mLPAPI.getPrinterInfo();
                return nfcInfo.deviceName;
            } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
                return sPrinterSn;
            }
            // Loading the versions fills sPrinterInfo, whose hardware version must be non-empty
            // before the serial is requested.
            getPrinterSoftWareVersion();
            if (TextUtils.isEmpty(sPrinterInfo.getPrinterHardwareVersion())) {
                return "-1";
            }
            HeartBeatConstant.getInstance().setBeat(false);
            sPrinterSn = sAbstractFactory.getPrinterGetter().getPrinterSn(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
            HeartBeatConstant.getInstance().setBeat(true);
        }
        return sPrinterSn;
    }

    /**
     * 查询打印机当前打印模式
     */
    public int getPrinterMode() throws IOException {
        // -2 for the library paths, -1 without a link; otherwise the mode is read with the beat
        // flag off.
        if (sPrinterType == 99 || sPrinterType == 52993) {
            return -2;
        } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            return -1;
        }
        HeartBeatConstant.getInstance().setBeat(false);
        int printMode = sAbstractFactory.getPrinterGetter().getPrintMode(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        HeartBeatConstant.getInstance().setBeat(true);
        return printMode;
    }

    /**
     * 设置打印机的打印模式
     */
    public int setPrinterMode(int printMode) throws IOException {
        // Same guards as getPrinterMode; the setter receives the software version with the mode.
        if (sPrinterType == 99 || sPrinterType == 52993) {
            return -2;
        } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            return -1;
        }
        HeartBeatConstant.getInstance().setBeat(false);
        int setPrintMode = sAbstractFactory.getPrinterSetter().setPrintMode(getPrinterSoftWareVersion(), printMode, sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        HeartBeatConstant.getInstance().setBeat(true);
        return setPrintMode;
    }

    /**
     * 打印机重置
     */
    public int setPrinterReset() throws IOException {
        // Same guards; the reset command is sent with the beat flag off and the setter's code
        // returned.
        if (sPrinterType == 99 || sPrinterType == 52993) {
            return -2;
        } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            return -1;
        }
        HeartBeatConstant.getInstance().setBeat(false);
        int printerReset = sAbstractFactory.getPrinterSetter().setPrinterReset(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback);
        HeartBeatConstant.getInstance().setBeat(true);
        return printerReset;
    }

    /**
     * 是否支持RFID
     */
    private boolean isSupportRFID() {
        // Type 512 supports RFID from hardware 3.0. For codes 768 to 1023 the cached RFID flag
        // decides when the info support flag is 0, and any other support value counts as
        // supported; 1024 always does.
        boolean isSupport = false;
        if (512 == sPrinterType) {
            //D11V3以上支持RFID
            //查询硬件版本
            getPrinterHardWareVersion();
            isSupport = sPrinterInfo.getPrinterHardwareVersionNumber() >= 3.0;
        } else if (isB21Printer()) {
            if (sPrinterInfo.getIsSupportGetPrinterInfo() == 0) {
                isSupport = sPrinterInfo.isSupportRfid();
            } else {
                isSupport = true;
            }
        } else if (1024 == sPrinterType) {
            isSupport = true;
        }
        return isSupport;
    }

    /**
     * 从打印机读取打印机信息
     */
    private PrinterInfo getPrinterInformation() {
        // Needs a factory and an attributes object; both callers check them with
        // isInitForConnectSuccess first.
        return sAbstractFactory.getPrinterGetter().getPrinterInformation(sAbsDeviceAttributesConnect.getOutputStream(),
                sAbsDeviceAttributesConnect.getInputStream(), mCallback);
    }

    /**
     * RFID的相关参数获取
     */
    public HashMap<String, Object> getPrinterRfidParameter() {
        // Returns a seven-key map. The library paths fill the numbers with -2 and the strings with
        // "", no link fills -1, and a connected socket printer returns the getter's map. The beat
        // flag is cleared on entry, cleared again after the version query and set before
        // returning.
        HeartBeatConstant.getInstance().setBeat(false);
        HashMap<String, Object> hashMap = new HashMap<>(7);
        if (sPrinterType == 99 || sPrinterType == 52993) {
            hashMap.put("RfidUuid", "");
            hashMap.put("RfidBarCode", "");
            hashMap.put("RfidBatchSerialNumber", "");
            hashMap.put("RfidAllPaperMetres", -2);
            hashMap.put("RfidUsedPaperMetres", -2);
            hashMap.put("RfidConsumablesType", -2);
            hashMap.put("RfidDefaultState", -2);
        } else if (sAbstractFactory == null || !isInitForConnectSuccess()) {
            hashMap.put("RfidUuid", "");
            hashMap.put("RfidBarCode", "");
            hashMap.put("RfidBatchSerialNumber", "");
            hashMap.put("RfidAllPaperMetres", -1);
            hashMap.put("RfidUsedPaperMetres", -1);
            hashMap.put("RfidConsumablesType", -1);
            hashMap.put("RfidDefaultState", -1);
        } else {
            // The getter receives the hardware version, so it is loaded first.
            getPrinterHardWareVersion();
            HeartBeatConstant.getInstance().setBeat(false);
            hashMap = sAbstractFactory.getPrinterGetter().getPrinterRfidParameter(sAbsDeviceAttributesConnect.getOutputStream(), sAbsDeviceAttributesConnect.getInputStream(), mCallback, sPrinterInfo.getPrinterHardwareVersion());
        }

        HeartBeatConstant.getInstance().setBeat(true);
        return hashMap;
    }

    /**
     * 获取像素点放大倍数
     *
     * @return 像素点放大倍数
     */
    public int getMultiple() {
        //8点打印机，12点打印机
        if (sPrinterType == 256 ||
                sPrinterType == 258 ||
                sPrinterType == 257 ||
                sPrinterType == 512 ||
                sPrinterType == 1536) {

            // Socket types 256 to 258, 512 and 1536 use 8 and 1024 uses 12; other codes keep the
            // value set at connect, such as the one from the library's DPI. The result also
            // updates sMultiple for mm2Pix and pix2Mm.
            sMultiple = 8;
        } else if (sPrinterType == 1024) {
            sMultiple = 12;
        }
        return sMultiple;
    }

    //endregion

    //region CommonDraw

    private int checkRotate(int orientation) {
        // Only 0, 90, 180 and 270 pass; 45 or -90 become 0.
        int mOrientation;
        switch (orientation) {
            case ROTATION_ANGLE_0:
                mOrientation = ROTATION_ANGLE_0;
                break;
            case ROTATION_ANGLE_90:
                mOrientation = ROTATION_ANGLE_90;
                break;
            case ROTATION_ANGLE_180:
                mOrientation = ROTATION_ANGLE_180;
                break;
            case ROTATION_ANGLE_270:
                mOrientation = ROTATION_ANGLE_270;
                break;
            default:
                mOrientation = ROTATION_ANGLE_0;
                break;
        }
        return mOrientation;
    }

    /**
     * Nine-argument oval: on the library paths all seven lengths become pixels, the angle is
     * normalised and method passes through unchanged.
     */
    public void drawOval(double sx, double sy, double ex, double ey, double lw, double ox, double oy, int o, int method) {
        if (mCanvas != null) {
            if (sAbstractFactory != null) {
                sAbstractFactory.getPrintTask().drawOval(mCanvas, sx, sy, ex, ey, lw, ox, oy, checkRotate(o), method);
            } else if (sPrinterType == 99 || sPrinterType == 52993) {
                sx = mm2Pix(sx);
                sy = mm2Pix(sy);
                ex = mm2Pix(ex);
                ey = mm2Pix(ey);
                lw = mm2Pix(lw);
                ox = mm2Pix(ox);
                oy = mm2Pix(oy);
                CommonDraw.drawOval(mCanvas, sx, sy, ex, ey, lw, ox, oy, checkRotate(o), method);
            }
        }
    }

    /**
     * Barcode types 20 to 28, the same set checkBarcodeContent accepts, get a placeholder from
     * CommonDraw. Any other type gets a blank ARGB_8888 bitmap of width by height;
     * Bitmap.createBitmap throws IllegalArgumentException when either is 0 or less.
     */
    public Bitmap createEmptyDataBarCode(String content, String size, int barcodeStyleStatus, int width, int height,
                                         int sizew, int hw, int hh) {
        Bitmap bitmap;
        if (barcodeStyleStatus == 20
                || barcodeStyleStatus == 25
                || barcodeStyleStatus == 26
                || barcodeStyleStatus == 22
                || barcodeStyleStatus == 27
                || barcodeStyleStatus == 28
                || barcodeStyleStatus == 21
                || barcodeStyleStatus == 24
                || barcodeStyleStatus == 23
        ) {
            bitmap = CommonDraw.generateEmptyBarCode(content, size, barcodeStyleStatus, width, height, sizew, hw, hh);
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }


    /**
     * Worker for the AwPrinter path; it captures the commit arguments so commitJob can return
     * while copies print.
     */
    public class B3CommitJobThreadWithSetLabelAndPrintDensity extends Thread {
        private int mQuantity, mLabelType, mPrintDensity;
        private PrintCallback mPrintCallback;

        public B3CommitJobThreadWithSetLabelAndPrintDensity(int quantity, int labelType, int printDensity,
                                                            PrintCallback printCallback) {
            this.mQuantity = quantity;
            this.mLabelType = labelType;
            this.mPrintDensity = printDensity;
            this.mPrintCallback = printCallback;
        }

        /**
         * super.run does nothing for a Thread made without a Runnable; the work is the synchronous
         * helper it calls.
         */
        @Override
        public void run() {
            super.run();
            b3CommitJobSyncWithSetLabelAndPrintDensity(mQuantity, mLabelType, mPrintDensity, mPrintCallback);
        }
    }

    //endregion

    private void b3CommitJobSyncWithSetLabelAndPrintDensity(int quantity, int labelType, int printDensity,
                                                            PrintCallback printHandler) {
        // Runs on the worker thread. A cancel before it starts only releases cancelJob, and a null
        // page reports 5. The density is sent before the label type is checked, so an unknown type
        // reports 21 after that.
        if (isCancelJob) {
            mAllowCancel = true;
            return;
        }
        if (mPageBitmap != null) {
            setPrinterDensity(printDensity);
            int labelMode;
            // Label types 1, 2, 3 and 4 map to AwPrinter modes 1, 5, 0 and 4; this table differs
            // from the type 99 mapping in commitJob.
            switch (labelType) {
                case 1:
                    labelMode = 1;
                    break;
                case 2:
                    labelMode = 5;
                    break;
                case 3:
                    labelMode = 0;
                    break;
                case 4:
                    labelMode = 4;
                    break;
                default:
                    printHandler.onAbnormalResponse(21);
                    return;
            }
            // Trimmed to the AwPrinter width limit, cutting on the right, while the untrimmed
            // mWidth by mHeight is passed to printBitmap.
            mPageBitmap = BitmapFileUtils.getTrimmingData(mOrientation, mWidth, mHeight, mPageBitmap,
                    mMarginTop, mMarginLeft, mMarginBottom, mMarginRight,
                    getMultiple(), BitmapFileUtils.MAX_LABEL_WIDTH_B3, BitmapFileUtils.CUTTING_POSITION_RIGHT);
            boolean isPrint = true;
            for (int i = 0; i < quantity; i++) {
                isPrint = mZpBluetoothPrinter.printBitmap(mPageBitmap, 0, 0, mWidth, mHeight, 0,
                        labelMode);
                if (isPrint) {
                    // Numbers run across commits: after commits of 2 and 3 copies printCopies is
                    // 5, so this worker reports 3, 4 and 5.
                    printHandler.onPrintProgress(printCopies - quantity + i + 1);
                }
                // mAllowCancel is true only after the last copy, so a cancel during earlier copies
                // is confirmed by the isCancelJob check below.
                mAllowCancel = i == quantity - 1;
                if (isCancelJob) {
                    mAllowCancel = true;
                    return;
                }
                if (!isPrint) {
                    break;
                } else {
                    try {
                        // Waits 4 ms per pixel row of page height after each good copy, so a 240
                        // px page (30 mm at 8 dots per mm) waits 960 ms.
                        Thread.sleep(mHeight * 4);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Completion is reported only when the last print call succeeded and no cancel
            // arrived; a failed copy ends the loop and reports 20.
            if (isPrint) {
                if (isCancelJob) {
                    mAllowCancel = true;
                    return;
                }
                printHandler.onPrintPageCompleted();
            } else {
                printHandler.onAbnormalResponse(20);
            }
        } else {
            printHandler.onAbnormalResponse(5);
        }
    }

    //region UnitConversion
    public int mm2Pix(double mm) {
        // Multiplies by sMultiple and rounds any fraction larger than 1e-10 up to the next pixel.
        // At 8 dots per mm, 12.5 mm gives exactly 100 px, while 12.51 mm gives 100.08 and so 101
        // px.
        double v = (mm * sMultiple);
        if ((v - Math.floor(v)) < 0.0000000001) {
            return (int) v;
        } else {
            // 非整数像素向上取整
            return (int) v + 1;
        }
    }

    private double pix2Mm(int pix) {
        // Plain division with no rounding, so 401 px at 8 dots per mm is 50.125 mm.
        return (double) pix / (double) sMultiple;

    }
    //endregion

    private boolean isB21Printer() {
        // Integer division groups codes in blocks of 256: 768 to 1023 give 3, e.g. 772 / 256 = 3,
        // while 1024 gives 4.
        return sPrinterType / 256 == 3;
    }
}
