/*
 * Connects an app to the native ezlink libraries, which pair with devices on the local network,
 * send commands to them and search their recordings, all through one lazily created instance.
 * Public request methods either call a native function directly or queue it on a single worker
 * thread. Most of them store a result callback in a map, keyed by device serial or by a string
 * built from a shared sequence counter, and set a timeout on a main-thread handler. Native results
 * come back through the EzLinkCallBack methods, which rebuild the same key, deliver on the main
 * thread and remove the entry. The paired-device list is kept in memory and mirrored as a JSON
 * array under local_device_list in EzlinkDataCache. startEzlink must succeed before messages can
 * be sent, and the pair module must be initialized before pairing or unpairing.
 */
package com.videogo.ezlink;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.videogo.ezlink.bean.FeatureConfigInfo;
import com.videogo.ezlink.bean.OtapMessageInfo;
import com.videogo.ezlink.bean.PairDeviceInfo;
import com.videogo.ezlink.bean.SearchRecordByMonthResultInfo;
import com.videogo.ezlink.bean.SearchRecordResultInfo;
import com.videogo.ezlink.callback.EzLinkCallBack;
import com.videogo.ezlink.local.EzlinkDataCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The EzLinkCallBack methods below are the entry points for results and events from the native
 * side, and each hands listener calls to the main thread through uiHandler.
 */
public class EzLinkManager implements EzLinkCallBack {
    private static final String TAG = "EzLinkManager";
    /**
     * Message type codes passed as msgType to the native send functions; sendMsgDoAction,
     * sendMsgReadAttr and sendMsgSetAttr pair them with the method names below.
     */
    public static final int CMD_EVENT = 0;
    public static final int CMD_ATTR = 1;
    public static final int CMD_OPERATION = 2;
    /**
     * Method names sent with the type codes: CMD_ATTR goes with get or set, and CMD_OPERATION goes
     * with operate.
     */
    public static final String CMD_GET_ATTR = "get";
    public static final String CMD_SET_ATTR = "set";
    public static final String CMD_ACTION = "operate";
    /**
     * Both flags are volatile because stopEzlink and stopEzlinkPair clear them on the worker
     * thread while other methods read them on the caller's thread. startFlag gates message sending
     * and debug logging; pairModelInit gates pairing and unpairing.
     */
    private volatile boolean startFlag = false;
    private volatile boolean pairModelInit = false;
    private Handler uiHandler;
    /**
     * Single worker thread that runs message sends, releases and topology requests one at a time
     * in the order submitted, so a stop queued after a send runs only once that send's loop has
     * finished.
     */
    private ExecutorService singleThreadPool;
    /**
     * Feature results keyed as the serial plus _feature, for example ABC_feature. An entry is
     * added only when a feature query was waiting, and queryDeviceFeatureInfo reads it as a cache
     * that nothing here clears.
     */
    private Map<String, FeatureConfigInfo> deviceConfigMap;
    /**
     * This map and the next keep listeners as WeakHashMap keys with a placeholder value, so a
     * registered listener stays only while something else still references it.
     */
    private Map<DeviceStateChangeCallBack, Object> statusChangeCallBackMap;
    private Map<PairDeviceListCallBack, Object> queryPairDeviceCallBackMap;
    /**
     * Pending one-shot callbacks. An entry is removed by its result or by its timeout, and a
     * second request with the same key replaces the earlier callback.
     */
    private Map<String, PairDeviceResultCallBack> pairDeviceCallBackMap;
    private Map<String, UnPairDeviceResultCallBack> unpairDeviceCallBackMap;
    private Map<String, OnMessageResultCallBack> msgResultCallBackMap;
    private Map<String, OnDeviceFeatureInfoCallBack> deviceFeatureInfoResultCallBackMap;
    private Map<String, OnSearchRecordResultCallBack> searchRecordResultCallBackMap;
    private Map<String, OnSearchRecordByMonthResultCallBack> searchRecordByMonthResultCallBackMap;
    /**
     * Paired devices, loaded from local_device_list and kept in step with it. The same list object
     * is returned by getLocalPairedDevices and passed to state listeners, so they see later
     * in-place changes.
     */
    private List<PairDeviceInfo> cachePairedDeviceList;
    /**
     * Devices found by discovery, pairing or loading, keyed by serial, and written from both
     * callbacks and public methods. sendCmdBeforePair takes a device's IP from here, while
     * sendMsg2Ezlink uses the paired list.
     */
    private Map<String, PairDeviceInfo> queryPairedDeviceInfoMap;
    /**
     * One counter, starting at 1, numbers messages and both kinds of record search, so keys stay
     * distinct across request kinds until the int wraps.
     */
    private AtomicInteger seqId;

    private static EzLinkManager INSTANCE;
    /**
     * Loads the shared C++ runtime and the two ezlink libraries before any native method here can
     * be called, then creates the executor, the main-looper handler and every map. Runs once, from
     * getInstance.
     */
    private EzLinkManager() {
        System.loadLibrary("c++_shared");
        System.loadLibrary("ezlinkapp");
        System.loadLibrary("ezlinksdk");

        singleThreadPool = Executors.newSingleThreadExecutor();
        uiHandler = new Handler(Looper.getMainLooper());
        deviceConfigMap = new HashMap<>();
        statusChangeCallBackMap = new WeakHashMap<>();
        queryPairDeviceCallBackMap = new WeakHashMap<>();
        pairDeviceCallBackMap = new WeakHashMap<>();
        unpairDeviceCallBackMap = new WeakHashMap<>();
        msgResultCallBackMap = new WeakHashMap<>();
        deviceFeatureInfoResultCallBackMap = new WeakHashMap<>();
        searchRecordResultCallBackMap = new WeakHashMap<>();
        searchRecordByMonthResultCallBackMap = new WeakHashMap<>();
        cachePairedDeviceList = new ArrayList<>();
        queryPairedDeviceInfoMap = new ConcurrentHashMap<>();
        seqId = new AtomicInteger(1);
    }

    /**
     * Adds or updates one device by serial and rewrites the whole stored list. An existing entry
     * with the same toString is left alone and nothing is written. A differing entry is updated in
     * place with copyFrom, so anyone holding that object sees the change, and an unknown serial is
     * appended. Null input or an empty serial is ignored.
     */
    private void addOrUpdatePairedDeviceInfo(PairDeviceInfo deviceInfo) {
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.deviceSerial)) {
            return;
        }

        boolean existFlag = false;
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            if (TextUtils.equals(cachePairedDeviceList.get(i).deviceSerial, deviceInfo.deviceSerial)) {
                existFlag = true;
                if (deviceInfo.toString().equals(cachePairedDeviceList.get(i).toString())) {
                    return;
                } else {
                    cachePairedDeviceList.get(i).copyFrom(deviceInfo);
                    break;
                }
            }
        }
        if (!existFlag) {
            cachePairedDeviceList.add(deviceInfo);
        }

        // The full list is serialized each time, so the stored JSON mirrors cachePairedDeviceList
        // after every change.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            jsonArray.put(cachePairedDeviceList.get(i).toJSONObj());
        }
        xlog("EzLinkManager: addOrUpdate device list: " + jsonArray.toString());
        EzlinkDataCache.getInstance().putString("local_device_list", jsonArray.toString());
    }

    /**
     * The unlocked check returns an existing instance without locking; the re-check under the
     * class lock keeps two threads that arrive together from both running the constructor.
     */
    public static EzLinkManager getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        }

        synchronized (EzLinkManager.class) {
            if (INSTANCE == null) {
                INSTANCE = new EzLinkManager();
            }
        }
        return INSTANCE;
    }

    /**
     * Linear scan by serial that returns the cached object itself, not a copy, or null when no
     * paired device matches.
     */
    private PairDeviceInfo getLocalPairDeviceInfo(String deviceSerial) {
        PairDeviceInfo deviceInfo = null;
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            if (TextUtils.equals(deviceSerial, cachePairedDeviceList.get(i).deviceSerial)) {
                deviceInfo = cachePairedDeviceList.get(i);
                break;
            }
        }
        return deviceInfo;
    }

    /**
     * 判断是否是WIFI连接
     * @param context
     * @return
     */
    public static boolean isWifiConnected(Context context) {
        // Asks ConnectivityManager for the Wi-Fi NetworkInfo and reports whether it is connected;
        // the context must be non-null.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        //获取WIFI连接的信息
        NetworkInfo wifiNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Changes only the stored IP of a device that is already paired, then saves the list. It
     * returns without writing when the serial or IP is empty, when the serial is not paired, or
     * when the IP is unchanged, so a device reported again at the same address causes no write.
     */
    private void onlyUpdatePairedDeviceIp(String deviceSerial, String ipAddr) {
        if (TextUtils.isEmpty(deviceSerial)) {
            return;
        }
        if (TextUtils.isEmpty(ipAddr)) {
            return;
        }

        boolean existFlag = false;
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            if (TextUtils.equals(cachePairedDeviceList.get(i).deviceSerial, deviceSerial)) {
                existFlag = true;
                if (ipAddr.equals(cachePairedDeviceList.get(i).deviceIP)) {
                    return;
                } else {
                    cachePairedDeviceList.get(i).deviceIP = ipAddr;
                    break;
                }
            }
        }
        if (!existFlag) {
            return;
        }

        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            jsonArray.put(cachePairedDeviceList.get(i).toJSONObj());
        }
        xlog("EzLinkManager: addOrUpdate device list: " + jsonArray.toString());
        EzlinkDataCache.getInstance().putString("local_device_list", jsonArray.toString());
    }

    /**
     * One pass finds the matching index and also collects every other device into the JSON array,
     * which is then saved. The list is rewritten even when the serial is absent, with its contents
     * unchanged.
     */
    private void removePairedDeviceInfo(String deviceSerial) {
        if (TextUtils.isEmpty(deviceSerial)) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        int matchIndex = -1;
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            if (TextUtils.equals(cachePairedDeviceList.get(i).deviceSerial, deviceSerial)) {
                matchIndex = i;
            } else {
                jsonArray.put(cachePairedDeviceList.get(i).toJSONObj());
            }
        }
        if (matchIndex != -1) {
            cachePairedDeviceList.remove(matchIndex);
        }

        xlog("EzLinkManager: save device list: " + jsonArray.toString());
        EzlinkDataCache.getInstance().putString("local_device_list", jsonArray.toString());
    }

    /**
     * Drops every discovery listener at once, while removeQueryPairDeviceCallBack removes only
     * one.
     */
    public void clearQueryPairDeviceCallBack() {
        queryPairDeviceCallBackMap.clear();
    }

    /**
     * 配对设备
     *
     * @param deviceInfo     从queryDevicesCallback中获取的deviceInfo
     * @param pairCode       设备配对码
     * @param pairDeviceResultCallBack  配对结果回调
     * @return
     *      0： 配对成功
     *      6804： 配对模块未初始化
     *      6899： 参数错误
     *      其他： 配对失败
     */
    public int doPairDevice( PairDeviceInfo deviceInfo,  String pairCode,  final PairDeviceResultCallBack pairDeviceResultCallBack) {
        // The callback is called synchronously on the caller's thread in every branch, before the
        // code is returned, so it must be non-null.
        if (!pairModelInit) {
            pairDeviceResultCallBack.onPairDeviceResult(6804, null);
            return 6804;
        }

        // Serial, IP and random value come from a discovered device. If any of them, or the pair
        // code, is empty, the result is 6899 and no native code runs.
        if (!TextUtils.isEmpty(pairCode) && deviceInfo != null
                && !TextUtils.isEmpty(deviceInfo.deviceSerial)
                && !TextUtils.isEmpty(deviceInfo.deviceIP)
                && !TextUtils.isEmpty(deviceInfo.deviceRand)) {
            // Native pairing runs synchronously. A zero result records the device as both
            // discovered and paired (and saves it) before reporting success.
            int result = doEzLinkPair(deviceInfo.deviceSerial, deviceInfo.deviceIP, deviceInfo.deviceRand, pairCode);
            if (result == 0) {
                queryPairedDeviceInfoMap.put(deviceInfo.deviceSerial, deviceInfo);
                addOrUpdatePairedDeviceInfo(deviceInfo);

                pairDeviceResultCallBack.onPairDeviceResult(0, deviceInfo);
            } else {
                pairDeviceResultCallBack.onPairDeviceResult(result, deviceInfo);
            }

            return result;
        } else {
            pairDeviceResultCallBack.onPairDeviceResult(6899, null);
            return 6899;
        }
    }

    /**
     * 获取手机已绑定设备信息
     *
     * @param context
     * @return 手机已绑定设备，在线状态初始为离线
     */
    public List<PairDeviceInfo> getLocalPairedDevices( Context context) {
        // Initializes the local data cache with the given context if needed, so this method also
        // works before startEzlink.
        if (EzlinkDataCache.getInstance().hasNotInit()){
            //初始化手机本地存储的缓存数据
            EzlinkDataCache.getInstance().initDataCache(context);
        }

        String strPairDevices = EzlinkDataCache.getInstance().getString("local_device_list");
        xlog("EzLinkManager: local saved data: " + strPairDevices);
        // Rebuilds the in-memory list from storage and replaces whatever was cached. Every loaded
        // device starts offline until onDeviceStatusChanged reports it online.
        cachePairedDeviceList.clear();
        List<String> deviceSerialList = new ArrayList<>();
        if (!TextUtils.isEmpty(strPairDevices)) {
            try {
                JSONArray jsonArray = new JSONArray(strPairDevices);
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i) == null) {
                        break;
                    }
                    // Entries that repeat an earlier serial are skipped, so the first one wins: a
                    // stored array with A, A, B loads as A then B.
                    if (!deviceSerialList.contains(jsonArray.getJSONObject(i).getString("deviceSerial"))) {
                        PairDeviceInfo pairDeviceInfo = new PairDeviceInfo();
                        pairDeviceInfo.parseFromJSONObj(jsonArray.getJSONObject(i));
                        pairDeviceInfo.isDeviceOnline = false;
                        deviceSerialList.add(pairDeviceInfo.deviceSerial);
                        cachePairedDeviceList.add(pairDeviceInfo);
                        // Loaded devices are also put in the discovered map, so sendCmdBeforePair
                        // can reach them before a new discovery runs.
                        queryPairedDeviceInfoMap.put(pairDeviceInfo.deviceSerial, pairDeviceInfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Returns the internal list itself rather than a copy.
        return cachePairedDeviceList;
    }

    /**
     * 启动ezlink配对请求sdk
     *
     * @return
     */
    public int initEzlinkPair() {
        // Returns 6800 if already initialized. Otherwise the flag is set only when the native
        // result is 0, so a failed attempt can be retried.
        if (pairModelInit) {
            Log.d("start", "已经完成初始化，无需再执行初始化");
            return 6800;
        }
        int result = initEzLinkPair();
        pairModelInit = result == 0;
        return result;
    }

    private native int initStreamModule();
    /**
     * Starts the native stream module and discards its result code.
     */
    public void initStreamNativeModule(){
        initStreamModule();
    }

    /**
     * 设备在线状态
     *
     * @param deviceSerial 设备sn
     * @return
     */
    public boolean isDeviceLinked( String deviceSerial) {
        // Reads the cached online flag; an unknown serial reports false.
        boolean isOnline = false;
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            if (TextUtils.equals(cachePairedDeviceList.get(i).deviceSerial, deviceSerial)) {
                isOnline = cachePairedDeviceList.get(i).isDeviceOnline;
                break;
            }
        }
        return isOnline;
    }

    /**
     * 判断局域网在线设备是否在休眠状态（需设备在线，且在与app相同局域网）
     *
     * @param deviceSerial 设备sn
     * @return
     *      true, 休眠或离线
     *      false, 非休眠
     */
    public boolean isDeviceSleep( String deviceSerial) {
        // Unknown or offline devices count as asleep without a native call. For an online device
        // the native check gets the cached IP, and a result of 1 means asleep while any other
        // value means awake.
        PairDeviceInfo deviceInfo = getLocalPairDeviceInfo(deviceSerial);
        boolean isSleep = true;
        if (deviceInfo != null && deviceInfo.isDeviceOnline) {
            isSleep = isDeviceWeakup(deviceInfo.deviceSerial, deviceInfo.deviceIP) == 1;
        }
        return isSleep;
    }

    private native int openDebugLog();

    @Override
    public void onDeviceFeatureResult( final FeatureConfigInfo featureInfo) {
        // Text over 2000 characters is logged in 2000-character slices. For a length of 4500 the
        // loop logs 0–2000 and 2000–4000, and the final call logs the last 500 characters.
        int length = featureInfo.toString().length();
        if (length > 2000) {
            Log.d(TAG, "length: " + length);
            int start = 0;
            int end = 0;
            while (end + 2000 < length) {
                end = start + 2000;
                Log.d(TAG, "onDeviceFeatureResult: " + featureInfo.toString().substring(start, end));
                start += 2000;
            }
            Log.d(TAG, "onDeviceFeatureResult : " + featureInfo.toString().substring(start));
        } else {
            Log.d(TAG, "onDeviceFeatureResult: " + featureInfo);
        }

        // Lookup, caching and delivery run on the main thread, like the 15 s timeout in
        // queryDeviceFeatureInfo, so whichever runs first removes the entry and the other does
        // nothing. A result with no waiting callback is neither delivered nor cached.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                String strKey = featureInfo.deviceSerial;
                OnDeviceFeatureInfoCallBack callBack = deviceFeatureInfoResultCallBackMap.get(strKey);
                if (callBack != null) {
                    deviceConfigMap.put(strKey + "_feature", featureInfo);
                    callBack.onDeviceFeatureInfoResult(0, featureInfo);
                    deviceFeatureInfoResultCallBackMap.remove(strKey);
                }
            }
        });
    }

    @Override
    public void onDeviceIpChanged(String deviceSerial, String ipAddr) {
        // IP changes are ignored for devices that are not paired. For a paired device the new IP
        // is saved, and then every state listener receives the full paired list on the main
        // thread.
        PairDeviceInfo deviceInfo = getLocalPairDeviceInfo(deviceSerial);
        if (deviceInfo != null) {
            xlog("EzLinkManager: onDeviceIpChanged: " + deviceSerial + " ipAddr： " + ipAddr);
            onlyUpdatePairedDeviceIp(deviceSerial, ipAddr);
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Iterator<DeviceStateChangeCallBack> iterator = statusChangeCallBackMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        DeviceStateChangeCallBack deviceStateChangeCallBack = iterator.next();
                        deviceStateChangeCallBack.onDeviceStateChanged(cachePairedDeviceList);
                    }
                }
            });
        }
    }

    @Override
    public void onDeviceStatusChanged(String deviceSerial, int status) {
        // Status 1 means online; every other value means offline.
        boolean isOnline = false;
        if (status == 1) {
            isOnline = true;
        } else {
            isOnline = false;
        }

        PairDeviceInfo deviceInfo = getLocalPairDeviceInfo(deviceSerial);
        // Listeners are told only when the online flag actually flips. The flag lives in memory
        // only and is not written to storage.
        if (deviceInfo != null && deviceInfo.isDeviceOnline != isOnline) {
            xlog("EzLinkManager: onDeviceStatusChanged: " + deviceSerial + " isOnline： " + isOnline);
            deviceInfo.isDeviceOnline = isOnline;
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Iterator<DeviceStateChangeCallBack> iterator = statusChangeCallBackMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        DeviceStateChangeCallBack deviceStateChangeCallBack = iterator.next();
                        deviceStateChangeCallBack.onDeviceStateChanged(cachePairedDeviceList);
                    }
                }
            });
        }
    }

    @Override
    public void onMessageResult( final OtapMessageInfo msgInfo) {
        // Results are matched to the key domain_identifier_seq built by the send methods. When
        // both domain and identifier are present the key is built directly: domain a, identifier b
        // and seq 7 give a_b_7.
        String strKey = "";
        if (!TextUtils.isEmpty(msgInfo.domain) && !TextUtils.isEmpty(msgInfo.identifier)) {
            // domain 和 identifier 都有值时，由下方直接拼接 key
        } else {
            // 按 key 中的 msgSeq 查找对应回调
            Iterator<String> iterator = msgResultCallBackMap.keySet().iterator();
            // Without a domain or identifier, the pending keys are searched for one whose third
            // underscore-separated part equals the sequence number; key a_b_7 splits into a, b and
            // 7, so msgSeq 7 matches it.
            while (iterator.hasNext()) {
                String key = iterator.next();
                String[] splitArray = key.split("_");
                if (splitArray[2].equals("" + msgInfo.msgSeq)) {
                    strKey = key;
                    break;
                }
            }
        }
        // If no pending key matched, the directly built key is used for the lookup.
        if (TextUtils.isEmpty(strKey)) {
            strKey = msgInfo.domain + "_" + msgInfo.identifier + "_" + msgInfo.msgSeq;
        }
        xlog("EzLinkManager: onMessageResult: " + strKey);
        final OnMessageResultCallBack onMessageResultCallBack = msgResultCallBackMap.get(strKey);
        if (onMessageResultCallBack != null) {
            final String msgKey = strKey;
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // verifyFlag 0 delivers the message with code 0; any other value delivers 6810
                    // with no message. Removing the entry afterwards also stops the resend loop in
                    // sendCmdBeforePair.
                    if (msgInfo.verifyFlag == 0) {
                        onMessageResultCallBack.onMessageResult(0, msgInfo);
                    } else {
                        onMessageResultCallBack.onMessageResult(6810, null);
                    }
                    msgResultCallBackMap.remove(msgKey);
                }
            });
        }
    }

    @Override
    public void onPairResult( final PairDeviceInfo pairInfo) {
        xlog("EzLinkManager: onReceivePairDevice: " + pairInfo);
        // Only a pairResult of 0 records the device as discovered and paired. The waiting callback
        // is still called with code 0 and the full pairInfo, whose pairResult field carries the
        // outcome.
        if (pairInfo.pairResult == 0) {
            queryPairedDeviceInfoMap.put(pairInfo.deviceSerial, pairInfo);
            addOrUpdatePairedDeviceInfo(pairInfo);
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                PairDeviceResultCallBack deviceResultCallBack = pairDeviceCallBackMap.get(pairInfo.deviceSerial);
                if (deviceResultCallBack != null) {
                    deviceResultCallBack.onPairDeviceResult(0, pairInfo);
                    pairDeviceCallBackMap.remove(pairInfo.deviceSerial);
                }
            }
        });
    }

    @Override
    public void onQueryDeviceCallback( PairDeviceInfo deviceInfo) {
        xlog("EzLinkManager: onQueryDeviceCallback: " + deviceInfo.deviceSerial);
        boolean needUpdateFlag = true;
        // A repeat report with the same IP and random value as the stored entry is dropped, so
        // listeners hear only about new or changed devices.
        if (queryPairedDeviceInfoMap.containsKey(deviceInfo.deviceSerial)) {
            PairDeviceInfo queryDeviceInfo = queryPairedDeviceInfoMap.get(deviceInfo.deviceSerial);
            if (TextUtils.equals(queryDeviceInfo.deviceIP, deviceInfo.deviceIP) && TextUtils.equals(queryDeviceInfo.deviceRand, deviceInfo.deviceRand)) {
                needUpdateFlag = false;
            }
        }
        if (!needUpdateFlag) {
            return;
        }

        // Stores the newer report and updates the IP of a matching paired device, if there is one.
        // Each discovery listener then gets its own copy of all discovered devices.
        queryPairedDeviceInfoMap.put(deviceInfo.deviceSerial, deviceInfo);
        onlyUpdatePairedDeviceIp(deviceInfo.deviceSerial, deviceInfo.deviceIP);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<PairDeviceListCallBack> iterator = queryPairDeviceCallBackMap.keySet().iterator();
                while (iterator.hasNext()) {
                    final PairDeviceListCallBack pairDeviceListCallBack = iterator.next();
                    pairDeviceListCallBack.onQueryPairDeviceChanged(new ArrayList<PairDeviceInfo>(queryPairedDeviceInfoMap.values()));
                }
            }
        });
    }

    @Override
    public void onSearchRecordByMonthResult( final SearchRecordByMonthResultInfo msgInfo) {
        Log.d(TAG, "onSearchRecordByMonthResult: " + msgInfo);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Rebuilds the key year_month_seqId used by queryRecordByMonth. Only a result
                // whose three fields equal a pending query's is delivered, and delivery removes
                // the entry so the 5 s timeout then does nothing.
                String msgKey = msgInfo.searchYear + "_" + msgInfo.searchMonth + "_" + msgInfo.seqId;
                xlog("EzLinkManager: msgKey: " + msgKey);
                xlog("EzLinkManager: searchRecordByMonthResultCallBackMap: " + searchRecordByMonthResultCallBackMap);
                OnSearchRecordByMonthResultCallBack onSearchRecordByMonthResultCallBack = searchRecordByMonthResultCallBackMap.get(msgKey);
                if (onSearchRecordByMonthResultCallBack != null) {
                    onSearchRecordByMonthResultCallBack.onSearchRecordByMonthResult(0, msgInfo);
                    searchRecordByMonthResultCallBackMap.remove(msgKey);
                }
            }
        });
    }

    @Override
    public void onSearchRecordResult( final SearchRecordResultInfo msgInfo) {
        Log.d(TAG, "onSearchRecordResult: " + msgInfo);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the same key format as queryRecordByTime, for example RecordByTime_5 for
                // sequence 5.
                String msgKey = "RecordByTime_" + msgInfo.seqId;
                xlog("EzLinkManager: msgKey: " + msgKey);
                xlog("EzLinkManager: searchRecordResultCallBackMap: " + searchRecordResultCallBackMap);
                OnSearchRecordResultCallBack onSearchRecordResultCallBack = searchRecordResultCallBackMap.get(msgKey);
                if (onSearchRecordResultCallBack != null) {
                    onSearchRecordResultCallBack.onSearchRecordResult(0, msgInfo);
                    searchRecordResultCallBackMap.remove(msgKey);
                }
            }
        });
    }

    @Override
    public void onUnpairResult( final String deviceSerial) {
        // Notes whether the device was known before removing it from both the discovered map and
        // the saved paired list. The waiting callback gets that flag, so an unknown serial reports
        // false.
        final boolean isExist = queryPairedDeviceInfoMap.containsKey(deviceSerial);
        queryPairedDeviceInfoMap.remove(deviceSerial);
        removePairedDeviceInfo(deviceSerial);

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                UnPairDeviceResultCallBack unPairDeviceResultCallBack = unpairDeviceCallBackMap.get(deviceSerial);
                if (unPairDeviceResultCallBack != null) {
                    unPairDeviceResultCallBack.onUnPairDeviceResult(isExist);
                    unpairDeviceCallBackMap.remove(deviceSerial);
                }
            }
        });
    }

    public void openEzlinkDebugLog() {
        // Native debug logging can be turned on only after startEzlink has succeeded; otherwise
        // the call does nothing.
        if (startFlag) {
            openDebugLog();
        }
    }

    /**
     * 查询设备能力集
     *
     * @param deviceSerial 设备SN
     * @param callBack     不能为空
     * @return
     *      6899： 参数传入错误
     *      0： 命中缓存，已直接回调
     *      其他： feature请求的发送结果
     *      设备15s内未回复时回调 6808
     */
    public int queryDeviceFeatureInfo( final String deviceSerial, OnDeviceFeatureInfoCallBack callBack) {
        // callBack is called synchronously on the error path and the cache-hit path, so it must be
        // non-null.
        if (TextUtils.isEmpty(deviceSerial)) {
            callBack.onDeviceFeatureInfoResult(6899, null);
            return 6899;
        }
        // A cached feature result is returned at once with code 0, and no native request is made.
        if (deviceConfigMap.containsKey(deviceSerial + "_feature")) {
            FeatureConfigInfo featureConfigInfo = deviceConfigMap.get(deviceSerial + "_feature");
            Log.d(TAG, "cache feature data: " + featureConfigInfo);
            int length = featureConfigInfo.toString().length();
            if (length > 2000) {
                Log.d(TAG, "length: " + length);
                int start = 0;
                int end = 0;
                while (end + 2000 < length) {
                    end = start + 2000;
                    Log.d(TAG, "onDeviceFeatureResult: " + featureConfigInfo.toString().substring(start, end));
                    start += 2000;
                }
                Log.d(TAG, "onDeviceFeatureResult : " + featureConfigInfo.toString().substring(start));
            } else {
                Log.d(TAG, "onDeviceFeatureResult: " + featureConfigInfo);
            }

            callBack.onDeviceFeatureInfoResult(0, featureConfigInfo);
            return 0;
        }
        // The callback is stored before the native request so a fast reply finds it. If nothing
        // removes it within 15000 ms, the timeout delivers 6808.
        deviceFeatureInfoResultCallBackMap.put(deviceSerial, callBack);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OnDeviceFeatureInfoCallBack onDeviceResultCallback = deviceFeatureInfoResultCallBackMap.get(deviceSerial);
                if (onDeviceResultCallback != null) {
                    Log.d(TAG, "queryDeviceFeatureInfo 超时回调：map key: " + deviceSerial);
                    onDeviceResultCallback.onDeviceFeatureInfoResult(6808, null);
                    deviceFeatureInfoResultCallBackMap.remove(deviceSerial);
                }
            }
        },15000);
        // Returns the native send result; the features arrive later through onDeviceFeatureResult.
        return getDeviceFeatureInfo(deviceSerial);
    }

    /**
     * ezlink配对查询设备
     * @return 启动配对查询的结果，查询结果见 {@linkplain #onQueryDeviceCallback(PairDeviceInfo)}
     */
    public int queryDevices() {
        // Clearing the discovered map first makes every device reported by the new query count as
        // changed in onQueryDeviceCallback, so listeners hear about all of them again.
        queryPairedDeviceInfoMap.clear();
        return startEzLinkPairQuery();
    }

    public void queryRecordByMonth( final String deviceSerial,
                                    final int year,
                                    final int month,
                                    OnSearchRecordByMonthResultCallBack callBack) {
        // The key uses a fresh sequence number: month 3 with counter value 5 gives a key ending in
        // _3_5. It is stored before the native search starts, the native call's return code is not
        // checked, and a reply that never comes shows up only as the 5 s timeout code 6808.
        final String msgKey = year + "_" + month + "_" + seqId.getAndIncrement();
        xlog("EzLinkManager: queryRecordByMonth add key: " + msgKey);
        searchRecordByMonthResultCallBackMap.put(msgKey, callBack);
        searchRecordsByMonth(deviceSerial, year, month);

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OnSearchRecordByMonthResultCallBack onSearchRecordByMonthResultCallBack = searchRecordByMonthResultCallBackMap.get(msgKey);
                if (onSearchRecordByMonthResultCallBack != null) {
                    xlog("EzLinkManager: queryRecordByMonth 超时回调：map key: " + msgKey);
                    onSearchRecordByMonthResultCallBack.onSearchRecordByMonthResult(6808, null);
                    searchRecordByMonthResultCallBackMap.remove(msgKey);
                }
            }
        },5000);
    }

    public void queryRecordByTime( String deviceSerial,  final String startTime,  final String endTime, OnSearchRecordResultCallBack callBack) {
        // Works like the month search: the callback is stored under RecordByTime_ plus a fresh
        // sequence number before the native search, and 6808 is delivered if no result removes it
        // within 5000 ms.
        final int seqIDVal = seqId.getAndIncrement();
        final String msgKey = "RecordByTime_" + seqIDVal;
        searchRecordResultCallBackMap.put(msgKey, callBack);
        xlog("EzLinkManager: searchRecordResultCallBackMap add key: " + msgKey);
        searchRecordsByTime(deviceSerial, startTime, endTime);

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OnSearchRecordResultCallBack onSearchRecordResultCallBack = searchRecordResultCallBackMap.get(msgKey);
                if (onSearchRecordResultCallBack != null) {
                    xlog("EzLinkManager: queryRecordByTime 超时回调");
                    onSearchRecordResultCallBack.onSearchRecordResult(6808, null);
                    searchRecordResultCallBackMap.remove(msgKey);
                }
            }
        },5000);
    }

    /**
     * The map value is only a placeholder; the listener is held weakly as a key and gets every
     * later discovery update while it is still referenced.
     */
    public void registerQueryPairDeviceCallBack( PairDeviceListCallBack callBack) {
        queryPairDeviceCallBackMap.put(callBack, this);
    }

    /**
     * The same weak registration, used for online and IP change notices.
     */
    public void registerStatusChangeCallBack( DeviceStateChangeCallBack deviceStateChangeCallBack) {
        statusChangeCallBackMap.put(deviceStateChangeCallBack, this);
    }

    public void removeQueryPairDeviceCallBack( PairDeviceListCallBack pairDeviceListCallBack) {
        queryPairDeviceCallBackMap.remove(pairDeviceListCallBack);
    }

    /**
     *
     * 功能：在ezlink配对查询的基础上（信息获取完成）发送需要配对码验证的指令
     *
     * @param pairCode 设备配对码
     * @param cmdMsg 要发送的消息体，设备 ip 从配对查询到的设备信息中获取，不使用消息体cmdMsg的deviceIP
     * @param callback 消息结果回调 {@link OnMessageResultCallBack#onMessageResult(int, OtapMessageInfo)}，
     *             可以为空
     * @param timeout 等待回调结果的超时时间（毫秒）
     * @param msgType 消息类型：
     *     {@link #CMD_EVENT} 事件型消息,
     *     {@link #CMD_ATTR} 属性读取或写入型消息,
     *     {@link #CMD_OPERATION} 动作触发型消息,
     * @param methodName 调用方法名：
     *     {@link #CMD_GET_ATTR} 属性读取,
     *     {@link #CMD_SET_ATTR} 属性写入,
     *     {@link #CMD_ACTION} 动作触发,
     */
    public void sendCmdBeforePair( String pairCode,  final OtapMessageInfo cmdMsg,  final OnMessageResultCallBack callback,  final long timeout,  final int msgType,  final String methodName) {
        // Needs a successful startEzlink but not a paired device. The target IP comes from the
        // discovered map, which discovery, pairing or getLocalPairedDevices fill; if the device is
        // missing there, the result is 6805.
        if (!startFlag) {
            if (callback != null) {
                callback.onMessageResult(6806, null);
            }
            return;
        }

        xlog("EzLinkManager: sendCmdBeforePair: " + queryPairedDeviceInfoMap.toString());
        final PairDeviceInfo deviceInfo = queryPairedDeviceInfoMap.get(cmdMsg.deviceSerial);
        if (deviceInfo == null) {
            if (callback != null) {
                callback.onMessageResult(6805, null);
            }
            return;
        }
        // The rest runs on the worker thread, so this method returns at once and every later
        // result code arrives through the callback.
        final String verifyCode = pairCode;
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // msgSeq 不使用外部定义的值，使用内部递增序列号
                    int msgSeq = seqId.getAndIncrement();
                    // The caller's message object is changed: its msgSeq is replaced by the
                    // internal counter value.
                    cmdMsg.msgSeq = msgSeq;
                    Log.d(TAG, "cmdMsg: " + cmdMsg.toString());

                    final String msgKey = cmdMsg.domain + "_" + cmdMsg.identifier + "_" + msgSeq;
                    // Stored before the first send so a reply to any attempt is matched. With a
                    // null callback the entry holds null, and the early stop below never triggers.
                    msgResultCallBackMap.put(msgKey, callback);
                    int errCode = -1;
                    // 最多发送5次，回调已返回则停止发送
                    for (int i = 0; i < 5; i++) {
                        // Sends up to five times. From the second attempt on, if a reply has
                        // already removed the entry, the method returns without arming a timeout.
                        // errCode holds the result of the last attempt made.
                        if (i > 0 && callback != null && msgResultCallBackMap.get(msgKey) == null) {
                            xlog("EzLinkManager: 回调为空，" + msgKey +" 发送成功, 并且回调已返回， 不继续发送");
                            return;
                        }
                        xlog("EzLinkManager: sendCmdBeforePair with msgKey: " + msgKey);
                        errCode = sendMsgBeforePair(verifyCode, cmdMsg.deviceSerial, cmdMsg.subDeviceSerial, deviceInfo.deviceIP, cmdMsg.resourceId,
                                cmdMsg.resourceType, cmdMsg.domain, cmdMsg.identifier, cmdMsg.body, msgSeq, msgType, methodName);
                        // Five 400 ms sleeps mean the timeout below is armed only after about 2000
                        // ms, so the total wait is about 2 s plus timeout.
                        Thread.sleep(400);
                    }
                    if (callback == null) {
                        Log.d(TAG, "sendCmdBeforePair without callback");
                        return;
                    }

                    Log.d(TAG, "sendCmdBeforePair result ： " + errCode);
                    // A successful last send arms a timeout that delivers 6808 if no reply came. A
                    // failed one passes the native error code to the callback on the main thread.
                    if (errCode == 0) {
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                OnMessageResultCallBack onDeviceResultCallback = msgResultCallBackMap.get(msgKey);
                                if (onDeviceResultCallback != null) {
                                    xlog("EzLinkManager: sendCmdBeforePair 超时回调：map key: " + msgKey);
                                    onDeviceResultCallback.onMessageResult(6808, null);
                                    msgResultCallBackMap.remove(msgKey);
                                }
                            }
                        },timeout);
                    } else {
                        final int resultCode = errCode;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onMessageResult(resultCode, null);
                                }
                            }
                        });
                    }
                } catch (Throwable throwable) {
                    // Any throwable from the native sends or the sleep is reported as 6888.
                    throwable.printStackTrace();
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onMessageResult(6888, null);
                            }
                        }
                    });
                }
            }
        });

    }

    public void registerOtapPushListener( final OtapMessageInfo cmdMsg,  final OnMessageResultCallBack callback,  final long timeout,  final int msgType,  final String methodName){
    }

    /**
     * 发送消息
     *
     * 未启动ezlink时回调 6806，未找到已配对设备时回调 6805，
     * 发送失败时回调发送结果，发送成功后超时未回复时回调 6808，
     * 设备验证失败时回调 6810，验证成功时回调 0。
     *
     * @param cmdMsg 要发送的消息体，设备 ip 从已配对设备信息中获取，不使用消息体cmdMsg的deviceIP
     * @param callback 消息结果回调 {@link OnMessageResultCallBack#onMessageResult(int, OtapMessageInfo)}，
     *             可以为空
     * @param timeout 等待回调结果的超时时间（毫秒）
     * @param msgType 消息类型：
     *     {@link #CMD_EVENT} 事件型消息,
     *     {@link #CMD_ATTR} 属性读取或写入型消息,
     *     {@link #CMD_OPERATION} 动作触发型消息,
     * @param methodName 调用方法名：
     *     {@link #CMD_GET_ATTR} 属性读取,
     *     {@link #CMD_SET_ATTR} 属性写入,
     *     {@link #CMD_ACTION} 动作触发,
     *
     */
    public void sendMsg2Ezlink( final OtapMessageInfo cmdMsg,  final OnMessageResultCallBack callback,  final long timeout,  final int msgType,  final String methodName) {
        // Same entry checks as sendCmdBeforePair, except the device must be in the paired list.
        // Its cached IP is used, not any IP in cmdMsg.
        if (!startFlag) {
            if (callback != null) {
                callback.onMessageResult(6806, null);
            }
            return;
        }

        final PairDeviceInfo deviceInfo = getLocalPairDeviceInfo(cmdMsg.deviceSerial);
        if (deviceInfo == null) {
            if (callback != null) {
                callback.onMessageResult(6805, null);
            }
            return;
        }

        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // msgSeq 不使用外部定义的值，使用内部递增序列号
                    int msgSeq = seqId.getAndIncrement();

                    // The key is domain_identifier_seq, as onMessageResult rebuilds it.
                    // cmdMsg.msgSeq is left as it is here, and the number goes only to the native
                    // call.
                    final String msgKey = cmdMsg.domain + "_" + cmdMsg.identifier + "_" + msgSeq;
                    xlog("EzLinkManager: sendMsg2Ezlink with msgKey: " + msgKey);
                    // A single native send on the worker thread, with no retries.
                    final int errCode = sendMsg(cmdMsg.deviceSerial, cmdMsg.subDeviceSerial, deviceInfo.deviceIP, cmdMsg.resourceId,
                            cmdMsg.resourceType, cmdMsg.domain, cmdMsg.identifier, cmdMsg.body, msgSeq, msgType, methodName);
                    if (callback == null) {
                        Log.d(TAG, "send without callback");
                        return;
                    }

                    Log.d(TAG, "send result: " + errCode + ", timeout: " + timeout);
                    if (errCode == 0) {
                        // The callback is stored only after a successful send. On failure it gets
                        // the native error code instead, and no timeout is armed.
                        msgResultCallBackMap.put(msgKey, callback);
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                OnMessageResultCallBack onDeviceResultCallback = msgResultCallBackMap.get(msgKey);
                                if (onDeviceResultCallback != null) {
                                    xlog("EzLinkManager: sendMsg2Ezlink 超时回调：map key: " + msgKey);
                                    onDeviceResultCallback.onMessageResult(6808, null);
                                    msgResultCallBackMap.remove(msgKey);
                                }
                            }
                        },timeout);
                    } else {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onMessageResult(errCode, null);
                                }
                            }
                        });
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onMessageResult(6888, null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 触发动作
     *
     * @param cmdMsg 要发送的消息体
     * @param callback 消息结果回调，可以为空
     * @param timeout 等待回调结果的超时时间（毫秒）
     */
    public void sendMsgDoAction( final OtapMessageInfo cmdMsg,  final OnMessageResultCallBack callback,  final long timeout) {
        // Sends an operate call as an operation-type message.
        sendMsg2Ezlink(cmdMsg, callback, timeout, CMD_OPERATION, CMD_ACTION);
    }

    /**
     * 读取属性
     *
     * @param cmdMsg 要发送的消息体
     * @param callback 消息结果回调，可以为空
     * @param timeout 等待回调结果的超时时间（毫秒）
     */
    public void sendMsgReadAttr( final OtapMessageInfo cmdMsg,  final OnMessageResultCallBack callback,  final long timeout) {
        // Reads an attribute with a get call as an attribute-type message.
        sendMsg2Ezlink(cmdMsg, callback, timeout, CMD_ATTR, CMD_GET_ATTR);
    }

    /**
     * 设置属性
     *
     * @param cmdMsg 要发送的消息体
     * @param callback 消息结果回调，可以为空
     * @param timeout 等待回调结果的超时时间（毫秒）
     */
    public void sendMsgSetAttr( final OtapMessageInfo cmdMsg,  final OnMessageResultCallBack callback,  final long timeout) {
        // Writes an attribute with a set call as an attribute-type message.
        sendMsg2Ezlink(cmdMsg, callback, timeout, CMD_ATTR, CMD_SET_ATTR);
    }

    /**
     * 启动ezlink数据传输请求sdk
     *
     * @param context ctx
     * @param ezlinkProductId 产品id
     * @param appKey 开发者key
     * @param appSecret 开发者秘钥
     * @return
     *      6800: 已经完成初始化
     *      6888: 初始化异常
     *      其他： 配对模块未初始化时返回配对初始化结果，否则返回初始化结果
     */
    public int startEzlink( final Context context,  final String ezlinkProductId,  final String appKey,  final String appSecret) {
        // Returns 6800 if already started. Otherwise native init gets the app's external files
        // directory as its config path along with the device manufacturer, and the paired list is
        // then loaded from storage.
        if (startFlag) {
            Log.d("start", "已经完成初始化，无需再执行初始化");
            return 6800;
        }
        try {
            String ezlinkConfigPath = context.getExternalFilesDir("").getAbsolutePath();
            Log.d("start", "ezlinkConfigPath： " + ezlinkConfigPath);
            int startResult = initEzLink(appKey, appSecret, Build.MANUFACTURER, ezlinkProductId, ezlinkConfigPath);
            startFlag = startResult == 0;
            Log.d("start", "初始化结果： " + startResult);
            getLocalPairedDevices(context);
            // If the pair module is not yet up it is initialized here, and the return value is
            // then the pairing result rather than the start result.
            if (!pairModelInit) {
                int pairResult = initEzlinkPair();
                pairModelInit = pairResult == 0;
                Log.d("start", "初始化配对结果： " + pairResult);
                return pairResult;
            }
            return startResult;
        } catch (Throwable throwable) {
            // Any throwable during start, including one from the context calls, yields 6888.
            throwable.printStackTrace();
            return 6888;
        }
    }

    /**
     * 释放ezlink及配对模块
     */
    public void stopEzlink() {
        // Queued on the worker thread, so it runs after earlier sends finish. The pair module is
        // released before the main module, and startFlag is cleared even if a release throws.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (startFlag) {
                    try {
                        if (pairModelInit) {
                            releaseEzLinkPair();
                            pairModelInit = false;
                        }
                        releaseEzLink();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    startFlag = false;
                }
            }
        });

    }

    public void stopEzlinkPair() {
        // Releases only the pair module, on the worker thread; pairModelInit ends up false either
        // way.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (pairModelInit) {
                    releaseEzLinkPair();
                }
                pairModelInit = false;
            }
        });
    }

    /**
     * 解除配对，5s内未收到结果时回调 false
     *
     * @param deviceSerial 设备SN
     * @param callBack     解除配对结果回调
     * @return 6804： 配对模块未初始化；其他： 解绑请求的发送结果
     */
    public int unPairDevice( final String deviceSerial,  UnPairDeviceResultCallBack callBack) {
        // Without the pair module, the callback gets false synchronously and 6804 is returned.
        if (!pairModelInit) {
            callBack.onUnPairDeviceResult(false);
            return 6804;
        }
        // Stored by serial before the native unbind so onUnpairResult can find it. If no result
        // removes it within 5000 ms, false is delivered.
        unpairDeviceCallBackMap.put(deviceSerial, callBack);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UnPairDeviceResultCallBack unPairDeviceResultCallBack = unpairDeviceCallBackMap.get(deviceSerial);
                if (unPairDeviceResultCallBack != null) {
                    Log.d(TAG, "unPairDevice 超时回调：map key: " + deviceSerial);
                    unPairDeviceResultCallBack.onUnPairDeviceResult(false);
                    unpairDeviceCallBackMap.remove(deviceSerial);
                }
            }
        },5000);
        return unBindEzLink(deviceSerial);
    }

    public void updateTopology() {
        // Requests topology from native code on the worker thread; the result code is dropped and
        // any throwable is only printed.
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    requestTopology();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    /**
     * Gets code 0 with features, 6899 for an empty serial, or 6808 with null after the 15 s
     * timeout.
     */
    public static interface OnDeviceFeatureInfoCallBack {
        void onDeviceFeatureInfoResult(int resultCode,  FeatureConfigInfo featureConfigInfo);
    }

    /**
     * Called on the main thread with the live paired list after an IP change or an online flip.
     */
    public static interface DeviceStateChangeCallBack {
        /**
         * 设备状态改变回调
         *
         * @param deviceList  已配对设备列表
         */
        void onDeviceStateChanged(List< PairDeviceInfo> deviceList);
    }

    /**
     * Called on the main thread with a fresh copy of all discovered devices each time a new or
     * changed device is reported.
     */
    public static interface PairDeviceListCallBack {
        /**
         * @param deviceList  查询到的设备列表
         */
        void onQueryPairDeviceChanged(List< PairDeviceInfo> deviceList);
    }

    /**
     * doPairDevice calls it synchronously with 0, 6804, 6899 or the native code; onPairResult
     * calls it on the main thread with 0.
     */
    public static interface PairDeviceResultCallBack {
        /**
         * @param resultCode  配对结果
         * @param deviceInfo  返回的设备信息
         */
        void onPairDeviceResult(int resultCode,  PairDeviceInfo deviceInfo);
    }

    /**
     * Gets true only when onUnpairResult finds the device in the discovered map; it gets false on
     * timeout, when the pair module is missing, or for an unknown serial.
     */
    public static interface UnPairDeviceResultCallBack {
        void onUnPairDeviceResult(boolean isExist);
    }

    /**
     * Codes delivered here are 0, 6805, 6806, 6808, 6810, 6888, or a native send error.
     */
    public static interface OnMessageResultCallBack {
        /**
         * @param resultCode  消息结果码，0 为成功
         * @param msgInfo  成功时返回的消息
         */
        void onMessageResult(int resultCode,  OtapMessageInfo msgInfo);
    }

    /**
     * Called with 0 and the result, or with 6808 and null after the 5 s timeout.
     */
    public static interface OnSearchRecordResultCallBack {
        void onSearchRecordResult(int resultCode,  SearchRecordResultInfo searchRecordResultInfo);
    }

    /**
     * Called with 0 and the result, or with 6808 and null after the 5 s timeout.
     */
    public static interface OnSearchRecordByMonthResultCallBack {
        void onSearchRecordByMonthResult(int resultCode,  SearchRecordByMonthResultInfo searchRecordResultInfo);
    }

    /**
     * Called only by startEzlink, where a zero return sets startFlag.
     */
    private native int initEzLink( String appKey,  String appKeySecret,  String deviceManufacturer,  String ezlinkProductId,  String ezlinkConfigPath);

    /**
     * Synchronous pairing used by doPairDevice; 0 means paired.
     */
    private native int doEzLinkPair( String sn,  String ip,  String randomNumber,  String pairCode);

    /**
     * 初始化手机app的局域网配对能力
     * @return 0 成功
     */
    private native int initEzLinkPair();

    private native int releaseEzLink();

    private native int releaseEzLinkPair();

    /**
     * Starts discovery; each device found arrives later through onQueryDeviceCallback.
     */
    private native int startEzLinkPairQuery();

    /**
     * Starts the unbind; the outcome arrives through onUnpairResult.
     */
    private native int unBindEzLink( String sn);

    /**
     * Starts a feature request that is answered through onDeviceFeatureResult.
     */
    private native int getDeviceFeatureInfo( String deviceSerial);

    /**
     *
     * @param pairCode  设备配对码
     * @param deviceSerial 设备序列号
     * @param subDeviceSerial 子设备序列号
     * @param deviceIP   设备ip
     * @param resourceId 资源标识
     * @param resourceType 资源类型
     * @param domain 消息domain
     * @param identifier 消息identifier
     * @param body       消息body
     * @param msgSeq     命令发送序列号
     * @param msgType     消息类型：
     *                    0： 事件型消息
     *                    1： 属性读取或写入型消息,
     *                    2： 动作触发型消息,
     * @param methodName
     *                   方法名：
     *                    get： 属性读取
     *                    set： 属性写入
     *                    operate： 动作触发
     * @return 0 发送成功
     */
    private native int sendMsgBeforePair( String pairCode,  String deviceSerial,  String subDeviceSerial,  String deviceIP,  String resourceId,  String resourceType,  String domain,  String identifier,  String body,  int msgSeq,  int msgType,  String methodName);

    /**
     * Takes the same parameters as sendMsgBeforePair without the pair code; sendMsg2Ezlink uses it
     * for paired devices.
     */
    private native int sendMsg( String deviceSerial,  String subDeviceSerial,  String deviceIP,  String resourceId,  String resourceType,  String domain,  String identifier,  String body,  int msgSeq,  int msgType,  String methodName);

    /**
     * Native log output used for most of the tracing in this class.
     */
    private native void xlog(String xlogMessage);

    /**
     * Answered through onSearchRecordResult; queryRecordByTime ignores the return code.
     */
    private native int searchRecordsByTime( String deviceSerial,  final String startTime,  final String endTime);

    /**
     * Answered through onSearchRecordByMonthResult; queryRecordByMonth ignores the return code.
     */
    private native int searchRecordsByMonth( String deviceSerial,  final int year,  final int month);

    /**
     * isDeviceSleep treats a return of 1 as asleep.
     */
    private native int isDeviceWeakup( String deviceSerial,  String ipAddr);

    /**
     * Called only from updateTopology on the worker thread.
     */
    private native int requestTopology();

}
