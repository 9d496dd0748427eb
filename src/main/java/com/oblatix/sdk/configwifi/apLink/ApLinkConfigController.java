/*
 * Runs one AP-link Wi-Fi provisioning session at a time through a process-wide singleton. Start
 * records the phone's current BSSID and network id and can join the device hotspot through a
 * connector. It then runs attempts on a single-thread executor: bind the process to Wi-Fi, start
 * EzLink, search for devices, pair with the one whose serial contains the target serial, and send
 * it the SSID, password and BSSID as a JSON attribute message. Each failed step unbinds, may
 * resume a paused connector and queues another attempt 5 s later on the main looper. A
 * CountDownTimer bounds the session; expiry, stop or a successful send marks it timed out and
 * shuts the executor.
 */
package com.oblatix.sdk.configwifi.apLink;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.oblatix.sdk.configwifi.Config;
import com.oblatix.sdk.configwifi.EZConfigWifiErrorEnum;
import com.oblatix.sdk.configwifi.EZConfigWifiInfoEnum;
import com.oblatix.sdk.configwifi.ap.WiFiConnectResultListener;
import com.oblatix.sdk.configwifi.ap.WiFiConnectorAbstract;
import com.oblatix.sdk.configwifi.ap.WiFiConnectorManager;
import com.oblatix.sdk.configwifi.common.EZConfigWifiCallback;
import com.oblatix.utils.AppUtil;
import com.google.gson.Gson;
import com.videogo.ezlink.EzLinkManager;
import com.videogo.ezlink.bean.OtapMessageInfo;
import com.videogo.ezlink.bean.PairDeviceInfo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * A new start tears down the previous session's timer, executor and connector before it sets up
 * its own.
 */
@SuppressLint("MissingPermission")
public class ApLinkConfigController {
    /**
     * Created lazily by getInstance and kept for the life of the process, together with the last
     * Context it was given.
     */
    @SuppressLint("StaticFieldLeak")
    private static ApLinkConfigController mLinkWifiConfig;
    private static final String TAG = "APLinkWifiConfig";
    private Context mContext;
    private String mDeviceSerial;
    /*内部callback */
    private EZConfigWifiCallback mLinkConfigCallback;
    private String mPassword;
    private String mSSID;
    /**
     * BSSID captured at start and sent to the device as macAddress, or as the text undefined when
     * empty.
     */
    private String mTargetWifiMacAddress;
    /**
     * Network id captured at start, re-enabled below Android Q once the device accepts the
     * configuration.
     */
    private int mTargetWifiNetId;
    private String mVerifyCode;
    private WifiManager mWifiManager;

    /**
     * Set this before starting, or timeout and progress reports are dropped; stop does not clear
     * it.
     */
    public void setApLinkConfigCallback(EZConfigWifiCallback callback) {
        mLinkConfigCallback = callback;
    }

    /**
     * Empty hotspot id and password select the OBLATIX_ defaults, and the device hotspot is joined
     * automatically.
     */
    public void startAPLinkConfigWifiWithSsid(Context context, String ssid, String password, String deviceSerial, String verifyCode) {
        startAPLinkConfigWifiWithSsid(context, ssid, password, deviceSerial, verifyCode
                , "", "", true);
    }

    /**
     * Called by callers, by the timer's onFinish and after a successful send. It unbinds only when
     * the phone is still on the device hotspot.
     */
    public void stopAPLinkConfigWifiWithSsid() {
        Log.i(TAG, "stopAPLinkConfigWifiWithSsid");
        EzLinkManager.getInstance().stopEzlink();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Each attempt checks this first, so an attempt still queued when the executor shuts down
        // returns without doing anything.
        isTimeOut = true;
        /* 判断当前连接的是否是设备热点 */
        if (isConnectedToDeviceWifi()) {
            recoveryAppToNormalNetwork();
        }
        // After shutdown, queued tasks still run but isShutdown is true, which stops
        // connectFailedHandler from resubmitting and makes the next start build a new executor.
        cachedThreadPool.shutdown();
        if (mWiFiConnector != null) {
            mWiFiConnector.stop();
        }
    }

    /**
     * 开始配网
     *
     * @param context         上下文Context
     * @param ssid            需要配置的SSID，即当前WIFI热点SSID
     * @param password        需要配置的WIFI wifi密码
     * @param deviceSerial    设备序列号
     * @param verifyCode      设备验证码
     * @param deviceHotspotId 设备热点id(apLinkWithSSID情况下会自动连接到设备热点，如果保持默认值即为EZVIZ_${deviceSerial})
     * @param deviceHotspotPwd 设备热点密码
     * @param autoConnectDeviceWiFi 是否自动连接到设备热点
     */
    public void startAPLinkConfigWifiWithSsid(Context context, String ssid, String password, String deviceSerial, String verifyCode, String deviceHotspotId, String deviceHotspotPwd, boolean autoConnectDeviceWiFi) {
        Log.i(TAG, "startAPLinkConfigWifiWithSsid");
        mContext = context;
        isAutoConnectDeviceHotSpot = autoConnectDeviceWiFi;

        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Ends any earlier session the way stop does, but leaves EzLink running and the process
        // binding alone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isTimeOut = true;
        cachedThreadPool.shutdown();
        if (mWiFiConnector != null) {
            mWiFiConnector.stop();
        }
        // Always true right after the shutdown above, so every start gets a fresh single-thread
        // executor.
        if (cachedThreadPool.isShutdown()) {
            cachedThreadPool = Executors.newSingleThreadExecutor();
        }
        // Deadline comes from mTimeOutSecond; for example, 60 gives 60000 ms. The timer ticks each
        // second, but only onFinish acts.
        countDownTimer = new CountDownTimer(mTimeOutSecond * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // CONFIG_TIMEOUT is reported before stop runs, and stop then clears the timer
                // field.
                isTimeOut = true;
                if (mLinkConfigCallback != null) {
                    mLinkConfigCallback.reportError(EZConfigWifiErrorEnum.CONFIG_TIMEOUT);
                }
                stopAPLinkConfigWifiWithSsid();
            }
        };
        countDownTimer.start();
        // Read before any switch to the hotspot, so BSSID and network id describe the network the
        // phone was on.
        WifiInfo connectionInfo = mWifiManager.getConnectionInfo();
        // Cleared only after the old session is torn down and the new timer is armed, so this
        // session's attempts can run.
        isTimeOut = false;

        this.mSSID = ssid;
        this.mPassword = password;
        this.mDeviceSerial = deviceSerial;
        this.mVerifyCode = verifyCode;
        mTargetWifiMacAddress = connectionInfo.getBSSID();
        mTargetWifiNetId = connectionInfo.getNetworkId();
        // 如果不自动连接，则不需要连接设备热点
        if(!isAutoConnectDeviceHotSpot) {
            // Without auto-connect, the first attempt starts at once on the current connection.
            cachedThreadPool.submit(mTryToPaireDeviceAndConfigWifiTask);
            return;
        }

        // Defaults derive from the device: serial ABC123 gives hotspot OBLATIX_ABC123, and verify
        // code XYZ gives password OBLATIX_XYZ.
        mDeviceWifiSSID = TextUtils.isEmpty(deviceHotspotId)? "OBLATIX_" + deviceSerial : deviceHotspotId;
        String finalDeviceHotspotPwd = TextUtils.isEmpty(deviceHotspotPwd)? "OBLATIX_" + verifyCode : deviceHotspotPwd;

        // 自动连接设备热点
        mWiFiConnector = WiFiConnectorManager.getWiFiConnectorByOsVersion(mContext,mDeviceWifiSSID, finalDeviceHotspotPwd);
        mWiFiConnector.setListener(new WiFiConnectResultListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "WiFiConnecter onSuccess");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cachedThreadPool.submit(mTryToPaireDeviceAndConfigWifiTask);
                    }
                }, 5000);
            }

            @Override
            public void onFailure(int reason) {
                Log.d(TAG, "WiFiConnecter onFailure " + reason);
                mLinkConfigCallback.onError(reason, null);
            }
        });
        mWiFiConnector.start();
    }

    /**
     * One pairing attempt. It is resubmitted after every failure until stop or the timeout shuts
     * the executor, and its helpers share the controller's fields.
     */
    private Runnable mTryToPaireDeviceAndConfigWifiTask = new Runnable() {

        @Override
        public void run() {
            if (isTimeOut) {
                return;
            }

            /*绑定到 wifi 网络*/
            bindAppToTargetDeviceNetwork();

            // The terminal id must have at least 10 characters, or substring throws.
            String clientID = AppUtil.getInstance(mContext).getTerminalId().substring(0, 10);

            /* 加载c++库 */
            System.loadLibrary("c++_shared");
            EzLinkManager.getInstance();
            if (Config.LOGGING) {
                EzLinkManager.getInstance().openEzlinkDebugLog();
            }
            int startRes = -1;
            startRes = EzLinkManager.getInstance().startEzlink(mContext, "", clientID, Build.MANUFACTURER);
            Log.v(TAG, "startEzlink return state : " + startRes);
            // Any code other than 0 or 6800 counts as a failure and schedules a retry.
            if (startRes != 0 && startRes != 6800) {
                Log.e(TAG, "start ezlink failed");
                connectFailedHandler();
                return;
            }
            // The search timeout runs on the main looper and is posted only when queryDevices
            // succeeds.
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable overTime = new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "ezlink search device overtime");
                    connectFailedHandler();
                }
            };
            // A retry that gets 6800 registers no callback, so the one registered first must
            // cancel this attempt's timeout, not its own.
            mSearchHandler = handler;
            mSearchOverTime = overTime;
            if (startRes == 0) {
                // EzLinkManager keeps its listeners weakly, so this field keeps the callback alive.
                mPairDeviceListCallBack = new EzLinkManager.PairDeviceListCallBack() {
                    @Override
                    public void onQueryPairDeviceChanged(List<PairDeviceInfo> list) {
                        Log.v(TAG, "onQueryPairDeviceChanged:" + new Gson().toJson(list));
                        // An empty or null list is handled like a timeout: the timeout is
                        // cancelled and a retry is scheduled.
                        if (list == null || list.size() == 0) {
                            mSearchHandler.removeCallbacks(mSearchOverTime);
                            connectFailedHandler();
                        } else {
                            /* 移除超时 任务 */
                            mSearchHandler.removeCallbacks(mSearchOverTime);
                            /* 进入配网 */
                            doPaireDevice(list);
                        }
                    }
                };
                EzLinkManager.getInstance().registerQueryPairDeviceCallBack(mPairDeviceListCallBack);
            }

            // Results arrive through the pair-list callback; if none comes within 10 s, overTime
            // fires.
            int res = EzLinkManager.getInstance().queryDevices();
            if (res == 0) {
                /* 投递超时任务 */
                handler.postDelayed(overTime, 10000);
                Log.v(TAG, "registerQueryPairDeviceCallBack succerss:" + res);
            } else {
                Log.e(TAG, "registerQueryPairDeviceCallBack failed:" + res);
                connectFailedHandler();
            }
        }

        // Takes the first device whose serial contains the target serial, so target AB matches
        // XAB1. It then pairs using the verify code and sends the Wi-Fi configuration from the
        // pair-result callback. A 10 s main-looper timeout covers only the pair step.
        private void doPaireDevice(List<PairDeviceInfo> list) {
            PairDeviceInfo paireDevInfo = null;
            for (PairDeviceInfo info : list) {
                if (info.deviceSerial.contains(mDeviceSerial)) {
                    paireDevInfo = info;
                    break;
                }
            }
            if (paireDevInfo == null) {
                connectFailedHandler();
                return;
            }
            /* 处理 超时任务 */
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable overTime = new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "ezlink doPairDevice overtime");
                    connectFailedHandler();
                }
            };
            int res = EzLinkManager.getInstance().doPairDevice(paireDevInfo, mVerifyCode, new EzLinkManager.PairDeviceResultCallBack() {
                @Override
                public void onPairDeviceResult(final int code, PairDeviceInfo pairDeviceInfo) {
                    Log.d(TAG, "doPairDevice result: " + code);
                    // The pair code is not checked here, so any result cancels the timeout and the
                    // configuration is sent.
                    handler.removeCallbacks(overTime);

                    EzLinkManager.OnMessageResultCallBack onMessageResultCallBack = new EzLinkManager.OnMessageResultCallBack() {
                        @Override
                        public void onMessageResult(int resultCode, OtapMessageInfo otapMessageInfo) {
                            Log.d(TAG, "ezlink device receive wifi info, start connect to wifi");

                            /* 有的设备不给provison 结果 直接当做成功 */
                            if (code != 6808 && getStatusCode(otapMessageInfo) != 200) {
                                connectFailedHandler();
                            } else {
                                Log.w(TAG, "config wifi success");
                                //连接手机的WiFi
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    // Only below Android Q is the phone pointed back at the
                                    // network captured at start.
                                    Log.w(TAG, "connect to target wifi : " + mWifiManager.enableNetwork(mTargetWifiNetId, true));
                                }
                                // Cancelling the timer here means a successful session never
                                // reports CONFIG_TIMEOUT.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }

                                if (mLinkConfigCallback != null) {
                                    mLinkConfigCallback.reportInfo(EZConfigWifiInfoEnum.CONNECTING_SENT_CONFIGURATION_TO_DEVICE);
                                }
                                /* 给设备发送完配网消息后就注销pair列表 */

                                EzLinkManager.getInstance().unPairDevice(mDeviceSerial, new EzLinkManager.UnPairDeviceResultCallBack() {
                                    @Override
                                    public void onUnPairDeviceResult(boolean isSuccess) {
                                        Log.d(TAG, "ezlink unPairDevice:" + mDeviceSerial + ", result:" + isSuccess);
                                    }
                                });

                                // Stop marks the session timed out and shuts the executor, so no
                                // further retry runs.
                                stopAPLinkConfigWifiWithSsid();
                            }
                        }
                    };

                    sendWifiConfig(onMessageResultCallBack);
                }
            });
            Log.v(TAG, "doPairDevice return code : " + res);
            if (res == 0) {
                Log.v(TAG, "doPairDevice succerss:" + res);
                handler.postDelayed(overTime, 10 * 1000);
            } else {
                Log.e(TAG, "doPairDevice failed");
                connectFailedHandler();
            }
        }

        // Returns the body's integer status, 0 if the field is missing or not numeric (optInt),
        // and -1 for a null message or a body that does not parse.
        private int getStatusCode(OtapMessageInfo otapMessageInfo) {
            if (otapMessageInfo != null) {
                try {
                    JSONObject jsonObject = new JSONObject(otapMessageInfo.body);
                    return jsonObject.optInt("status");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }

        // For SSID home, password pw and BSSID aa:bb, the body is
        // {"data":{"Value":[{"SSID":"home","wirelessSecurity":{"securityMode":"WPA-personal"},"password":"pw","macAddress":"aa:bb"}]}}.
        private void sendWifiConfig(EzLinkManager.OnMessageResultCallBack onMessageResultCallBack) {
            String template = "{\"data\":{\"Value\":[{\"SSID\":%s,\"wirelessSecurity\":{\"securityMode\":\"%s\"},\"password\":%s,\"macAddress\":\"%s\"}]}}";
            String securityMode = "disable";
            // An empty password means an open network (disable); any non-empty password selects
            // WPA-personal.
            if (mPassword.length() > 0) {
                securityMode = "WPA-personal";
            }
            String macAddressStr = !TextUtils.isEmpty(mTargetWifiMacAddress) ? mTargetWifiMacAddress : "undefined";
            // SSID and password go in as JSON strings, so a quote or backslash in them stays part of the value.
            String formatWifiBody = String.format(template, JSONObject.quote(mSSID), securityMode, JSONObject.quote(mPassword), macAddressStr);
            // Sent as a set-attribute on WIFIMgr/WirelessConfigList of the device's Global
            // resource 1, with 5000 passed as the send timeout.
            OtapMessageInfo otapMessageInfo = new OtapMessageInfo();
            otapMessageInfo.deviceSerial = mDeviceSerial;
            otapMessageInfo.subDeviceSerial = "";
            otapMessageInfo.resourceId = "1";
            otapMessageInfo.resourceType = "Global";
            otapMessageInfo.domain = "WIFIMgr";
            otapMessageInfo.identifier = "WirelessConfigList";
            otapMessageInfo.body = formatWifiBody;
            Log.d("sendMsgSetAttr", "OtapMessageInfo: " + otapMessageInfo.toString());

            EzLinkManager.getInstance().sendMsgSetAttr(otapMessageInfo, onMessageResultCallBack, 5000);
        }

        // Unbinds the process from Wi-Fi and resumes a paused hotspot connector. 5 s later it
        // queues another attempt, unless stop or timeout has shut the executor down by then.
        private void connectFailedHandler() {
            Log.v(TAG, "connectFailedHandler");
            recoveryAppToNormalNetwork();

            /* wifi链接设备热点失败重试 */
            if(isAutoConnectDeviceHotSpot) {
                /* 没有连接到设备热点或者已经暂停 自动重连。 */
                if(!isConnectedToDeviceWifi() && mWiFiConnector != null && mWiFiConnector.isPaused()){
                    Log.v(TAG, "not connected to device wifi, try to connect again!");
                    mWiFiConnector.resume();
                }
            }

            // The timeouts call this on the main looper, so the 5 s wait is a delayed post there,
            // not a sleep of the calling thread.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!cachedThreadPool.isShutdown()) {
                        /* 失败重试 */
                        cachedThreadPool.submit(mTryToPaireDeviceAndConfigWifiTask);
                    }
                }
            }, 5000);
        }
    };

    /**
     * Hotspot connector, created only by auto-connect starts; both start and stop stop it.
     */
    private WiFiConnectorAbstract mWiFiConnector;
    /**
     * Session timer, cancelled and set to null by start, stop and a successful send.
     */
    private CountDownTimer countDownTimer;
    // The search timeout of the latest attempt, which the pair-list callback cancels.
    private volatile Handler mSearchHandler;
    private volatile Runnable mSearchOverTime;
    private EzLinkManager.PairDeviceListCallBack mPairDeviceListCallBack;
    /**
     * Read once when the singleton is built, so later changes to Config.mTimeoutSecond do not
     * apply.
     */
    private int mTimeOutSecond = Config.mTimeoutSecond;
    /**
     * Volatile because start, stop and the timer write it on their thread while attempts read it
     * on the executor.
     */
    private volatile boolean isTimeOut;
    /**
     * Single-threaded, so attempts never overlap; a new one replaces it after each shutdown.
     */
    private ExecutorService cachedThreadPool;
    /**
     * Set only by auto-connect starts, and matched as a substring of the current SSID.
     */
    private String mDeviceWifiSSID = null;

    /**
     * Decides whether start joins the hotspot and whether a failure resumes a paused connector.
     */
    private boolean isAutoConnectDeviceHotSpot = false;

    /**
     * The first executor is made here; each start then replaces it.
     */
    private ApLinkConfigController() {
        cachedThreadPool = Executors.newSingleThreadExecutor();
    }

    public static ApLinkConfigController getInstance() {
        if (mLinkWifiConfig == null) {
            mLinkWifiConfig = new ApLinkConfigController();
        }
        return mLinkWifiConfig;
    }

    /**
     * Binds process traffic to a Wi-Fi network; if several Wi-Fi networks exist, the last one
     * bound wins. Exceptions are logged, and any binding already made stays.
     */
    private void bindAppToTargetDeviceNetwork() {
        try {
            ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) return;
            Network[] networks = manager.getAllNetworks();
            boolean found = false;
            for (Network network : networks) {
                NetworkInfo networkInfo = manager.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    found = true;
                    manager.bindProcessToNetwork(network);
                }
            }
            Log.d(TAG, "the result of binding app net traffic to wifi is: " + found);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*判断当前连接的wifi是否是设备热点*/
    private boolean isConnectedToDeviceWifi() {
        boolean isConnectedDeviceWifi = false;
        if (mWifiManager != null && mWifiManager.getConnectionInfo() != null && mWifiManager.getConnectionInfo().getSSID() != null) {
            String connectedDeviceWifiSSID = mWifiManager.getConnectionInfo().getSSID();
            Log.v(TAG, "deviceWifiSSID: " + mDeviceWifiSSID);
            Log.v(TAG, "currentWifiSSID: " + connectedDeviceWifiSSID);
            if (connectedDeviceWifiSSID != null && mDeviceWifiSSID != null) {
                isConnectedDeviceWifi = connectedDeviceWifiSSID.contains(mDeviceWifiSSID);
            }
        }
        Log.e(TAG, "isConnectedToDeviceWifi: " + isConnectedDeviceWifi);
        return isConnectedDeviceWifi;
    }

    @SuppressLint("NewApi")
    private void recoveryAppToNormalNetwork() {
        try {
            ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) return;
            manager.bindProcessToNetwork(null);
            Log.d(TAG, "binding app net traffic to null (recovery normal)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
