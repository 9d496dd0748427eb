package com.ralvivo.labelprinter.printer.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralvivo.labelprinter.printer.listener.DiscoveryDevicesListener;
import com.ralvivo.labelprinter.printer.listener.IReceiveDataListener;
import com.ralvivo.labelprinter.printer.listener.PrinterConnectListener;
import com.ralvivo.labelprinter.printer.listener.PrinterStateListener;
import com.ralvivo.labelprinter.sdk.MalibYpSdkApi;
import com.ralvivo.labelprinter.sdk.PrinterInfo;
import com.ralvivo.labelprinter.sdk.YPCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 蓝牙打印机连接服务：已配对打印机、搜索、SPP 连接与收发
 * <p>
 * 服务状态 0 未连接，1 监听（服务已开启），2 连接中，3 已连接。连接在后台线程上建立；连上后
 * 读线程把打印机上报的数据交给 IReceiveDataListener，同时留给 {@link #read} 的同步查询。
 */
public class BluetoothSdkManager {

    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static volatile BluetoothSdkManager INSTANCE;

    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private PrinterConnectListener connectListener;
    private PrinterStateListener stateListener;
    private IReceiveDataListener receiveDataListener;
    private DiscoveryDevicesListener discoveryDevicesListener;
    private YPCallback callback;
    private volatile int serviceState = STATE_NONE;
    private volatile String connectDeviceAddress;
    private volatile BluetoothSocket socket;
    private volatile OutputStream outputStream;
    private final LinkedBlockingQueue<byte[]> received = new LinkedBlockingQueue<>();
    private boolean receiverRegistered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (discoveryDevicesListener != null && device != null) {
                    discoveryDevicesListener.onDeviceFound(PrinterInfo.convertToPrinterinfo(device));
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                if (discoveryDevicesListener != null) {
                    discoveryDevicesListener.onDiscoveryFinished();
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                MalibYpSdkApi.BTState state;
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        state = MalibYpSdkApi.BTState.AdapterEnabling;
                        break;
                    case BluetoothAdapter.STATE_ON:
                        state = MalibYpSdkApi.BTState.AdapterEnabled;
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        state = MalibYpSdkApi.BTState.AdapterDisabling;
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        state = MalibYpSdkApi.BTState.AdapterDisabled;
                        disconnect();
                        break;
                    default:
                        return;
                }
                if (callback != null) {
                    callback.onPrinterBTState(state, null);
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                MalibYpSdkApi.BTState state;
                switch (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)) {
                    case BluetoothDevice.BOND_BONDING:
                        state = MalibYpSdkApi.BTState.DeviceBonding;
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        state = MalibYpSdkApi.BTState.DeviceBonded;
                        break;
                    case BluetoothDevice.BOND_NONE:
                        state = MalibYpSdkApi.BTState.DeviceUnbonded;
                        break;
                    default:
                        return;
                }
                if (callback != null) {
                    callback.onPrinterBTState(state, PrinterInfo.convertToPrinterinfo(device));
                }
            }
        }
    };

    private BluetoothSdkManager() {
    }

    public static BluetoothSdkManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (BluetoothSdkManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BluetoothSdkManager();
                }
            }
        }
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public void setBluetoothConnectListener(PrinterConnectListener listener) {
        this.connectListener = listener;
    }

    public void setBlueStateListener(PrinterStateListener listener) {
        this.stateListener = listener;
    }

    public void setReceiveDataListener(IReceiveDataListener listener) {
        this.receiveDataListener = listener;
    }

    public void setDiscoveryDeviceListener(DiscoveryDevicesListener listener) {
        this.discoveryDevicesListener = listener;
    }

    public void setCallback(YPCallback callback) {
        this.callback = callback;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public boolean isBluetoothSupported() {
        return bluetoothAdapter != null;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * 开启服务：登记蓝牙状态、配对与搜索广播，进入监听状态
     */
    public synchronized void setupService() {
        if (context != null && !receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            context.registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
        if (serviceState == STATE_NONE) {
            setState(STATE_LISTEN);
        }
    }

    public synchronized void stopService() {
        disconnect();
        if (context != null && receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        setState(STATE_NONE);
    }

    public List<PrinterInfo> getPairedPrinterDevices() {
        List<PrinterInfo> printers = new ArrayList<>();
        if (bluetoothAdapter == null) {
            return printers;
        }
        Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
        if (devices != null) {
            for (BluetoothDevice device : devices) {
                printers.add(PrinterInfo.convertToPrinterinfo(device));
            }
        }
        return printers;
    }

    public void startDiscovery() {
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            bluetoothAdapter.startDiscovery();
        }
    }

    public boolean isDiscoverying() {
        return bluetoothAdapter != null && bluetoothAdapter.isDiscovering();
    }

    public void cancelDiscovery() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    public int getServiceState() {
        return serviceState;
    }

    public String getConnectDeviceAddress() {
        return connectDeviceAddress;
    }

    public boolean isConnected() {
        return serviceState == STATE_CONNECTED;
    }

    /**
     * 在后台线程上连接打印机的 SPP 服务；结果经 PrinterConnectListener 报告
     */
    public synchronized void connect(final String address) {
        if (bluetoothAdapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            if (connectListener != null) {
                connectListener.onBTDeviceConnectFailed();
            }
            return;
        }
        disconnect();
        connectDeviceAddress = address;
        setState(STATE_CONNECTING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                connectSync(address);
            }
        }, "printer-connect").start();
    }

    private void connectSync(String address) {
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        bluetoothAdapter.cancelDiscovery();
        try {
            BluetoothSocket newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            newSocket.connect();
            socket = newSocket;
            outputStream = newSocket.getOutputStream();
            received.clear();
            setState(STATE_CONNECTED);
            if (connectListener != null) {
                connectListener.onBTDeviceConnected(address, device.getName());
            }
            readLoop(newSocket.getInputStream(), newSocket);
        } catch (IOException e) {
            connectDeviceAddress = null;
            setState(STATE_LISTEN);
            if (connectListener != null) {
                connectListener.onBTDeviceConnectFailed();
            }
        }
    }

    private void readLoop(InputStream inputStream, BluetoothSocket ownSocket) {
        byte[] buffer = new byte[256];
        try {
            while (true) {
                int length = inputStream.read(buffer);
                if (length < 0) {
                    break;
                }
                if (length == 0) {
                    continue;
                }
                byte[] data = Arrays.copyOf(buffer, length);
                received.offer(data);
                if (receiveDataListener != null) {
                    receiveDataListener.onReceiveData(data);
                }
            }
        } catch (IOException e) {
            // The link dropped or was closed.
        }
        if (socket == ownSocket) {
            connectionLost();
        }
    }

    private synchronized void connectionLost() {
        closeSocket();
        setState(STATE_LISTEN);
        if (connectListener != null) {
            connectListener.onBTDeviceDisconnected();
        }
    }

    public synchronized void disconnect() {
        if (socket == null) {
            return;
        }
        closeSocket();
        setState(STATE_LISTEN);
        if (connectListener != null) {
            connectListener.onBTDeviceDisconnected();
        }
    }

    private void closeSocket() {
        BluetoothSocket old = socket;
        socket = null;
        outputStream = null;
        connectDeviceAddress = null;
        if (old != null) {
            try {
                old.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 向已连接的打印机写数据
     */
    public void write(byte[] data) throws IOException {
        OutputStream out = outputStream;
        if (out == null) {
            throw new IOException("printer not connected");
        }
        out.write(data);
        out.flush();
    }

    /**
     * 取打印机上报的下一段数据，超时返回 null
     */
    public byte[] read(long timeoutMs) throws IOException {
        try {
            return received.poll(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /**
     * 丢弃尚未取走的上报数据，使下一次查询只读到它自己的应答
     */
    public void clearReceived() {
        received.clear();
    }

    private void setState(int state) {
        serviceState = state;
        if (stateListener != null) {
            stateListener.onConnectStateChanged(state);
        }
    }
}
