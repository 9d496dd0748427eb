/*
 * Drives a BLE printer link as a state machine whose onStateEvent routes each event, by current
 * state code, to a handler method. connect enters the connecting states and hands connectGatt to a
 * posted ConnectTask. GATT callbacks are dropped unless they come from the current handle, and are
 * otherwise posted back. The connect sequence runs link-up, service discovery with characteristic
 * selection, descriptor writes that enable notifications, then MTU requests. Once connected,
 * notifications feed a PackageReader, and write() sends data in packetSize chunks with one buffer
 * allowed to wait behind the active one.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.printer.Printer;
import app.util.AppMonitor;
import app.util.MutableInt;
import app.util.ByteHex;
import app.util.Logger;
import app.util.StateMachine;
import app.util.StringUtils;
import task.TaskDispatcher;
import packet.Packet;

public abstract class BluetoothPrinter extends StateMachine {

    public static final  Logger                                      LOG2                      = Logger.getInstance("Printer.BluetoothBLE");
    /**
     * Standard Client Characteristic Configuration descriptor UUID; handleDescriptorEvent queues
     * this descriptor of each notifying characteristic ahead of all others.
     */
    public static        UUID                                        CLIENT_CONFIG_UUID        = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
    /**
     * Values passed directly to requestMtu, tried in array order from index pendingFlags; a failed
     * or timed-out request moves to the next entry, and passing the last one ends negotiation.
     */
    public static        int[]                                       MTU_INDEXES               = {0x99, 0x3F, 0x17};

    public final         Context                                     context;
    /**
     * Upper bound in bytes for each characteristic write; ConnectResultTask sets it to 20 on each
     * non-null connect result. It also sizes the per-packet timeout and the pause between packets
     * in 538968576.
     */
    public               int                                         packetSize                = 20;
    public               BluetoothDevice                             device;
    /**
     * Current connection handle; isCurrentGatt compares callbacks against it, and disconnect nulls
     * it before the old one is closed by a posted task.
     */
    public               BluetoothGatt                               gatt;
    /**
     * Characteristic every data packet goes to, always in write-without-response mode;
     * setupCharacteristics picks it and disconnect clears it.
     */
    public               BluetoothGattCharacteristic                 writeCharacteristic;
    /**
     * Holds every notifying characteristic from the filtered services, with writeCharacteristic
     * first when it can notify; handleDescriptorEvent enables notifications through their
     * descriptors.
     */
    public               List<BluetoothGattCharacteristic>           writeCharacteristics;
    /**
     * Descriptors still to be written, consumed from index 0; non-null only between entering and
     * leaving the descriptor state.
     */
    public               List<BluetoothGattDescriptor>               pendingDescriptors;
    /**
     * Reader fed with incoming notification bytes; created on entering 536870912 and nulled on
     * leaving it, which is what isConnected reports.
     */
    public               PackageReader                               stateHandler;
    /**
     * Held here so a reader built later on connect starts with the most recently set parser.
     */
    public               PackageReader.PackageParser                 parser;
    /**
     * Active transfer: writeBuffer is non-null while one is in progress, writeOffset is the next
     * byte to send and writeRemaining the bytes left; both move by each packet's count.
     */
    public               byte[]                                      writeBuffer;
    public               int                                         writeOffset;
    public               int                                         writeRemaining;
    /**
     * A single queued transfer, promoted to the active one once the active data runs out; a
     * write() arriving while this is set is refused.
     */
    public               byte[]                                      pendingWriteData;
    public               int                                         pendingOffset;
    public               int                                         pendingRemaining;

    public BluetoothPrinter(Context context) {
        super("DzPrinter.BluetoothBLE");

        // Uses the application context from AppMonitor when none is given.
        this.context = context == null ? AppMonitor.getContext() : context;
        setState(16777216);
    }

    /**
     * Called from writeFinished with the outcome of the whole transfer, before the state changes
     * to 537919744.
     */
    public abstract void onWriteFinished(boolean success);

    public abstract void onPrinterStatus(Packet status);

    public abstract void onConnectionStateChanged(BluetoothDevice device, Printer.ConnectionState state);

    public abstract void onError(String msg);

    /**
     * Called by handleRssiEvent with each negative RSSI value from a successful read.
     */
    public abstract void removeStateMessages(int type);

    /**
     * 分层状态机：16777216 为断开状态，268435456 及其子状态为连接流程，536870912 及其子状态为已连接。
     * 事件 2130706673/2130706674 为进入/退出状态，2130706675、2130706676、2130706678 为定时器触发。
     */
    @Override
    public final int onStateEvent(int type, int arg1, int arg2, Object arg) {
        switch (type) {
            // 断开状态：进入时关闭当前连接
            case 16777216: {
                // Entering the disconnected state closes whatever GATT is still held; disconnect
                // does nothing when gatt is already null.
                if (arg1 == 2130706673) {
                    disconnect();
                }
                return 0;
            }
            // 连接中
            case 268435456: {
                switch (arg1) {
                    case 2130706673:
                        onConnectionStateChanged(device, Printer.ConnectionState.Connecting);
                        // 10 s deadline for the whole connecting phase, on top of the per-step
                        // limits each substate arms; it is cancelled on exit.
                        sendFourthDelayed(10000L);
                        break;
                    case 2130706674:
                        removeFourthState();
                        break;
                    case 2130706678:
                        // The phase deadline fired while still connecting, so give up.
                        setState(16777216);
                        return 1;
                    default:
                        break;
                }
                return 0;
            }
            // The four connecting substates run in this order: link-up, service discovery,
            // descriptor writes, MTU. Each handler advances with setState, and the first three
            // drop to 16777216 on failure.
            case 269484032: {
                return handleConnectionEvent(arg1, arg2);
            }
            case 270532608: {
                return handleServiceEvent(arg1, arg2);
            }
            case 271581184: {
                return handleDescriptorEvent(arg1);
            }
            case 272629760: {
                return handleMtuEvent(arg1, arg2);
            }
            // 已连接
            case 536870912: {
                return handleDataEvent(arg1, arg);
            }
            // 已连接，空闲
            case 537919488: {
                // Event 513 comes from write() and starts sending in 538968320. Event 514 comes
                // from setFlowControl: a nonzero argument starts RSSI polling in 537920512, zero
                // is consumed with no change.
                if (arg1 != 513) {
                    if (arg1 != 514) {
                        return 0;
                    }
                    if (arg2 != 0) {
                        setState(537920512);
                    }
                    return 1;
                }
                setState(538968320);
                return 1;
            }
            case 537920512: {
                return handleRssiEvent(arg1, arg2, arg);
            }
            // 数据传输
            case 538968064: {
                switch (arg1) {
                    case 257:
                        // Event 257 carries a write status in arg2; any nonzero status ends an
                        // active transfer as failed.
                        if (writeBuffer != null && arg2 != 0) {
                            writeFinished(false);
                        }
                        return 1;
                    case 2130706673:
                        if (LOG2.isDebugEnabled()) {
                            LOG2.debug("mBluetoothGatt.writeCharacteristic() start " + writeRemaining
                                    + (writeRemaining >= 2 ? ", command " + MutableInt.toHexString(writeBuffer[writeOffset + 1], false) : ""));
                        }
                        // Deadline for the whole transfer grows with its size: 3 ms per byte plus
                        // 3 s, so 1000 bytes gives 1000 * 3 + 3000 = 6000 ms.
                        sendFourthDelayed(writeRemaining * 3 + 3000);
                        break;
                    case 2130706674:
                        if (LOG2.isDebugEnabled()) {
                            LOG2.debug("mBluetoothGatt.writeCharacteristic() finished.");
                        }
                        // Leaving the transfer state discards both the active and any queued
                        // buffer and cancels the deadline.
                        pendingWriteData = null;
                        writeBuffer = null;
                        removeFourthState();
                        break;
                    case 2130706678:
                        // The whole-transfer deadline passed; report failure, which also moves the
                        // state on.
                        writeFinished(false);
                        return 1;
                    default:
                        break;
                }
                return 0;
            }
            case 538968320: {
                return handleWriteEvent(arg1);
            }
            // 等待数据包写入完成
            case 538968576: {
                if (arg1 != 257) {
                    switch (arg1) {
                        case 2130706673:
                            // Waits for this packet's write result up to 3 ms per byte of
                            // packetSize plus 2 s, e.g. 20 * 3 + 2000 = 2060 ms.
                            sendFirstDelayed(packetSize * 3 + 2000);
                            break;
                        case 2130706674:
                            removeFirstState();
                            break;
                        case 2130706675:
                            // No result in time: go back to sending. The offsets were already
                            // advanced, so the next packet follows rather than a resend.
                            setState(538968320);
                            return 1;
                        default:
                            break;
                    }
                    return 0;
                }
                // 写入成功，稍后发送下一包
                if (writeBuffer != null && arg2 == BluetoothGatt.GATT_SUCCESS) {
                    // Successful packet: pause before the next one, 4 ms when packetSize is at
                    // most 20 and 2 ms for larger packets, after which the 2130706675 case returns
                    // to 538968320.
                    sendFirstDelayed(packetSize <= 0x14 ? 4L : 2L);
                }
                return 0;
            }
        }
        return 0;
    }

    /**
     * Handles the connected state 536870912: 258 delivers received bytes to the reader, entry
     * builds a GattPackageReader with the stored parser and reports Connected, exit drops the
     * reader so isConnected turns false.
     */
    public final int handleDataEvent(int pendingCode, Object pendingObject) {
        switch (pendingCode) {
            case 258: {
                byte[] response = (byte[]) pendingObject;
                PackageReader reader = stateHandler;
                reader.feed(response);
                return 1;
            }
            case 2130706673: {
                synchronized (this) {
                    // Reader and parser are set under the same lock setParser uses, so a parser
                    // set concurrently is not missed.
                    stateHandler = new GattPackageReader(this);
                    stateHandler.setParser(parser);
                }
                onConnectionStateChanged(device, Printer.ConnectionState.Connected);
                break;
            }
            case 2130706674: {
                synchronized (this) {
                    stateHandler = null;
                }
                break;
            }
        }
        return 0;
    }

    /**
     * 连接一个蓝牙打印机
     */
    public final boolean connect(String address) {
        // Rejects a null or empty address before any Bluetooth call.
        if (TextUtils.isEmpty(address)) {
            return false;
        }

        // 1.蓝牙已开启
        if (!AppMonitor.isBluetoothEnabled()) {
            return false;
        }

        // 2.关闭当前连接
        ensureHandler();
        // Any previous connection is detached first; its close and Disconnected report come later
        // through CloseTask.
        disconnect();

        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // 3.获取远程设备
            BluetoothDevice remote = adapter.getRemoteDevice(address);
            if (remote == null) {
                return false;
            }

            // 4.开始连接
            setState(269484032);
            // Entering 269484032 arms its 10 s limit; connectGatt then runs inside the posted
            // ConnectTask.
            TaskDispatcher.getInstance().post(new ConnectTask(this, remote));
        }
        catch (Throwable t) {
            // An invalid address makes getRemoteDevice throw IllegalArgumentException, which ends
            // up here as a false result.
            t.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 关闭当前连接(如果存在的话)
     */
    public final void disconnect() {
        // The old handle and device are copied before the fields are cleared, so CloseTask closes
        // and reports the right connection.
        BluetoothGatt oldGatt = gatt;
        if (oldGatt == null) {
            return;
        }

        BluetoothDevice oldDevice = device;

        // 1.清除连接信息
        synchronized (this) {
            // Nulling gatt under the lock makes isCurrentGatt reject any callback still arriving
            // from the old handle.
            device = null;
            gatt = null;
            writeCharacteristic = null;
            writeCharacteristics = null;
        }

        // 2.关闭GATT连接
        TaskDispatcher.getInstance().post(new CloseTask(this, oldGatt, oldDevice));
    }

    /**
     * 开始(true)或停止(false)读取RSSI
     */
    public final boolean setFlowControl(boolean resume) {
        if (!isConnected()) {
            return false;
        }

        // Event 514 is taken by the idle connected state, where nonzero starts polling, and by the
        // polling state, where zero stops it.
        int ret = handleStateEvent(514, resume ? 1 : 0, null);
        return ret != 0;
    }

    /**
     * 向打印机发送数据，返回值表示数据是否已提交或加入等待
     */
    public final boolean write(byte[] buf, int offset, int length) {
        // Null or empty input, or a length beyond the whole array, is refused before any state is
        // touched.
        if (buf == null || length <= 0) {
            return false;
        }
        if (length > buf.length) {
            return false;
        }

        if (!isConnected()) {
            return false;
        }

        // 当前有写操作
        if (writeBuffer != null) {
            // At most one transfer may wait behind the active one; a further write is refused
            // until that slot is free.
            if (pendingWriteData != null) {
                return false;
            }

            // 等待下次写操作
            pendingWriteData = buf;
            // The caller's array is held by reference, so its contents must stay unchanged until
            // the data has been sent.
            pendingOffset = offset;
            pendingRemaining = length;

            // 返回
            if (LOG2.isInfoEnabled()) {
                LOG2.info("BluetoothBLE.write(" + length + ") is pending successfully");
            }
            return true;
        }

        // 开始写操作
        writeBuffer = buf;
        writeOffset = offset;
        writeRemaining = length;

        // 返回
        int ret = handleStateEvent(513, 0, null);
        // A zero result from event 513 is treated as refusal, so the active slot is freed again.
        if (ret == 0) {
            writeBuffer = null;
            return false;
        }
        if (LOG2.isInfoEnabled()) {
            LOG2.info("BluetoothBLE.write(" + length + ") is submitted successfully");
        }
        return true;
    }

    /**
     * 处理连接事件
     */
    public final int handleConnectionEvent(int eventCode, int eventField) {
        // Handles the link-up substate: entry arms a 10 s limit, event 1 reports a connection
        // state change, and the timeout drops to disconnected.
        switch (eventCode) {
            case 1: {
                // Only STATE_CONNECTED acts; any other reported state is consumed and the attempt
                // is left to the timeouts.
                if (eventField == BluetoothProfile.STATE_CONNECTED) {
                    // 1.连接完毕，进行下一步
                    try {
                        // A failure to raise the connection priority is logged and ignored;
                        // discovery still starts.
                        gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    }
                    catch (Throwable t) {
                        t.printStackTrace();
                    }
                    // 2.根据Services解析结果，进行状态切换
                    try {
                        if (gatt.discoverServices()) {
                            setState(270532608);
                            return 1;
                        }
                    }
                    catch (Throwable t) {
                        t.printStackTrace();
                    }
                    // discoverServices returned false or threw, so the connection is abandoned.
                    setState(16777216);
                }
                return 1;
            }
            case 2130706673: {
                sendFirstDelayed(10000L);
                break;
            }
            case 2130706674: {
                removeFirstState();
                break;
            }
            // 连接超时
            case 2130706675: {
                setState(16777216);
                return 1;
            }
        }
        return 0;
    }

    /**
     * 处理RSSI读取事件
     */
    public final int handleRssiEvent(int eventCode, int eventField, Object eventObject) {
        // Handles the RSSI polling substate 537920512: reads start 10 ms after entry, each result
        // schedules the next read 300 ms later, and a request that cannot be issued is retried
        // after 3 s.
        switch (eventCode) {
            case 5: {
                // Status and value only decide the report; the next poll is scheduled even after a
                // failed read.
                if (eventField == BluetoothGatt.GATT_SUCCESS) {
                    if (eventObject instanceof Integer) {
                        int rssi = (Integer) eventObject;
                        if (rssi < 0) {
                            removeStateMessages(rssi);
                        }
                    }
                }
                sendFirstDelayed(300L);
                return 1;
            }
            case 514: {
                if (eventField == 0) {
                    setState(537919744);
                }
                break;
            }
            case 2130706673: {
                sendFirstDelayed(10L);
                break;
            }
            case 2130706674: {
                removeFirstState();
                break;
            }
            case 2130706675: {
                try {
                    // An accepted read sets no timer; the next poll is scheduled when its result
                    // event arrives.
                    if (gatt.readRemoteRssi()) {
                        return 1;
                    }
                }
                catch (Throwable t) {
                    t.printStackTrace();
                }
                sendFirstDelayed(3000L);
                return 1;
            }
        }
        return 0;
    }

    /**
     * 分包写入数据
     */
    public final int handleWriteEvent(int eventCode) {
        // Handles 538968320, the per-packet send step: each timer event sends one packet and moves
        // to 538968576 to await its result, promotes the queued buffer, or finishes the transfer.
        switch (eventCode) {
            case 2130706673: {
                sendFirstDelayed(0L);
                break;
            }
            case 2130706674: {
                removeFirstState();
                break;
            }
            case 2130706675: {
                int remaining = writeRemaining;
                byte[] send = null;
                // Nothing left of the active buffer: continue with the queued one in this same
                // state, or end the transfer successfully.
                if (remaining <= 0) {
                    // 当前数据已写完，继续写入等待中的数据
                    byte[] pending = pendingWriteData;
                    if (pending != null) {
                        writeBuffer = pending;
                        writeOffset = pendingOffset;
                        writeRemaining = pendingRemaining;
                        pendingWriteData = null;
                        if (LOG2.isInfoEnabled()) {
                            LOG2.info("BluetoothBLE.write(" + writeRemaining + ") for pending data");
                        }
                        // The queued data starts 1 ms later through the same timer, without a
                        // state change.
                        sendFirstDelayed(1L);
                    } else {
                        writeFinished(true);
                    }
                } else {
                    try {
                        // 1.计算下一包大小
                        int count = Math.min(remaining, packetSize);

                        // 2.提取数据包
                        byte[] buffer = writeBuffer;
                        // Packet size is the smaller of bytes left and packetSize: 50 bytes with
                        // packetSize 20 go out as 20, 20, then 10.
                        int start = writeOffset;
                        int limit = start + count;
                        // An out-of-range offset leaves send null; a limit past the array end is
                        // cut back, so the last packet can be shorter than count.
                        if (buffer != null && start >= 0 && limit >= 0 && start < limit && start < buffer.length) {
                            if (limit > buffer.length) {
                                limit = buffer.length;
                            }
                            send = new byte[limit - start];
                            ByteHex.copyBytesRange(send, 0, buffer, start, limit);
                        }
                        // 日志
                        if (LOG2.isDebugEnabled()) {
                            LOG2.debug("mBluetoothGatt.writeCharacteristic() count = " + count);
                        }
                        // 将数据包写入特征
                        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                        // Writes use no-response mode; completion is still tracked through the
                        // write-result event in 538968576.
                        if (writeCharacteristic.setValue(send) && gatt.writeCharacteristic (writeCharacteristic)) {
                            // 3.更新偏移和剩余量
                            writeOffset += count;
                            // Offset and remaining advance only once the write was accepted; a
                            // rejected or throwing write falls through to writeFinished(false).
                            writeRemaining -= count;
                            // 4.等待写入完成
                            setState(538968576);
                            return 1;
                        }
                    }
                    catch (Throwable t) {
                        t.printStackTrace();
                    }
                    // 5.写入包失败，退出状态
                    writeFinished(false);
                }
                return 1;
            }
        }
        return 0;
    }

    /**
     * 结束写入和返回状态机
     */
    public final void writeFinished(boolean success) {
        // Clears only the active buffer; pendingWriteData is cleared on exit from 538968064.
        writeBuffer = null;
        if (success) {
            LOG2.info("BluetoothBLE.writeFinished() success.");
        } else {
            LOG2.warn("BluetoothBLE.writeFinished() failed.");
        }
        onWriteFinished(success);
        setState(537919744);
    }

    /**
     * 设置读取处理程序的解析器
     */
    /**
     * 解析器在数据通道建立后交给读取处理程序
     */
    public final void setParser(PackageReader.PackageParser parser) {
        // Stored and pushed into the live reader under one lock, so a reader created at the same
        // moment still gets this parser.
        synchronized (this) {
            this.parser = parser;
            if (stateHandler != null) {
                stateHandler.setParser(parser);
            }
        }
    }

    public final void enqueueCommand(PackageReader.PackageParser parser) {
        // Changes only the live reader's parser, not the stored one, so a later reconnect goes
        // back to the parser from setParser.
        PackageReader reader = stateHandler;
        reader.setParser(parser);
    }

    /**
     * 是否已建立数据通道
     */
    public final boolean isConnected() {
        // True from entering the connected state 536870912 until leaving it, since only then is
        // stateHandler set.
        boolean connected;
        synchronized (this) {
            connected = stateHandler != null;
        }
        return connected;
    }

    /**
     * 处理SERVICE发现事件
     */
    public final int handleServiceEvent(int eventCode, int eventField) {
        // Handles service discovery: entry reports Connected2 and arms a 10 s limit; event 2
        // carries the discovery status and leads to descriptor setup or disconnect.
        switch (eventCode) {
            case 2: {
                // 1.解析Services中的特征
                try {
                    // Both a GATT_SUCCESS status and a usable characteristic set are needed to go
                    // on.
                    if (eventField == BluetoothGatt.GATT_SUCCESS
                             && setupCharacteristics(gatt.getServices())) {
                        setState(271581184);
                        return 1;
                    }
                }
                catch (Throwable t) {
                    t.printStackTrace();
                }
                // 2.发现失败，退出
                setState(16777216);
                return 1;
            }
            case 2130706673: {
                onConnectionStateChanged(device, Printer.ConnectionState.Connected2);
                sendFirstDelayed(10000L);
                break;
            }
            case 2130706674: {
                removeFirstState();
                break;
            }
            // 超时
            case 2130706675: {
                setState(16777216);
                return 1;
            }
        }
        return 0;
    }

    /**
     * 过滤掉标准服务和FFC0服务，返回其余服务的特征列表
     */
    public static List<BluetoothGattCharacteristic> filterCharacteristics(BluetoothGattService service) {
        // 格式：0000XXXX-0000-1000-8000-00805F9B34FB
        String uuid = service.getUuid().toString();
        // UUID.toString gives lower-case hex, so upper-casing is needed for the upper-case
        // comparisons below.
        uuid = StringUtils.toUpper(uuid);

        // 标准格式的服务
        boolean starts = uuid.startsWith("0000");
        boolean ends  = uuid.endsWith("-0000-1000-8000-00805F9B34FB");
        // Any UUID on the standard base, such as 00001800-0000-1000-8000-00805F9B34FB, is skipped.
        if (starts && ends) {
            return null;
        }

        String flag = StringUtils.sliceHeader(uuid, 4, 8);
        if ("FFC0".equals(flag)) {
            return null;
        }

        // 短格式
        if (uuid.length() <= 4) {
            // 0x1800 - 0x2AFF
            if (uuid.compareTo("1800") >= 0
                     && uuid.compareTo("2AFF") <= 0) {
                return null;
            }
            if ("FFC0".equals(uuid)) {
                return null;
            }
        }

        // 仅返回有特征的服务
        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
        // A service without characteristics is treated the same as a filtered one.
        if (characteristics == null || characteristics.size() <= 0) {
            return null;
        }

        return characteristics;
    }

    /**
     * 在服务发现事件中设置写入特征和通知特征
     */
    public final boolean setupCharacteristics(List<BluetoothGattService> serviceList) {
        // 1.没有服务列表，退出
        if (serviceList == null || serviceList.size() <= 0) {
            // An empty or absent service list gives false, and service discovery then drops to
            // disconnected.
            return false;
        }
        // 2.有服务列表，但断开了
        if (gatt == null) {
            // gatt is null once disconnect has run, so there is nothing to configure.
            return false;
        }
        // 3.查找同时支持通知和无响应写入的特征
        for (BluetoothGattService service : serviceList) {
            // First pass: take the first characteristic, service by service, that has both notify
            // and write-without-response and whose notification can be enabled locally; a failed
            // enable tries the next candidate.
            if (writeCharacteristic != null) {
                break;
            }
            // 过滤服务
            List<BluetoothGattCharacteristic> characteristics = filterCharacteristics(service);
            if (characteristics == null) {
                continue;
            }
            for (BluetoothGattCharacteristic it : characteristics) {
                if ((it.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
                    || (it.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) == 0) {
                    continue;
                }
                // 注册通知
                try {
                    if (gatt.setCharacteristicNotification(it, true)) {
                        writeCharacteristic = it;
                    } else {
                        continue;
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    continue;
                }
                break;
            }
        }
        // 4.否则在同一服务中分别查找写入特征和通知特征
        for (BluetoothGattService service : serviceList) {
            // Second pass, reached only if the first found nothing: within one service, pair the
            // first write-without-response characteristic with the first notifier whose
            // notification can be enabled.
            if (writeCharacteristic != null) {
                break;
            }
            List<BluetoothGattCharacteristic> characteristics = filterCharacteristics(service);
            if (characteristics == null) {
                continue;
            }
            BluetoothGattCharacteristic writeOnly = null;
            for (BluetoothGattCharacteristic it : characteristics) {
                if ((it.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                    writeOnly = it;
                    break;
                }
            }
            if (writeOnly == null) {
                continue;
            }
            for (int index=0; index < characteristics.size(); index++) {
                BluetoothGattCharacteristic it = characteristics.get(index);
                if ((it.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
                    continue;
                }
                // 注册通知，成功后使用写入特征
                try {
                    if (gatt.setCharacteristicNotification(it, true)) {
                        // The notifier itself is not stored; the collection step below puts it
                        // into writeCharacteristics.
                        writeCharacteristic = writeOnly;
                    } else {
                        continue;
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    continue;
                }
                break;
            }
        }
        // 5.没有找到特征，退出
        if (writeCharacteristic == null) {
            return false;
        }
        // 6.收集所有通知特征
        writeCharacteristics = new ArrayList<>();
        // writeCharacteristic goes first when it notifies, and is skipped in the scan below so it
        // is not listed twice.
        if ((writeCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            writeCharacteristics.add(writeCharacteristic);
        }
        for (int serviceIndex=0; serviceIndex < serviceList.size(); serviceIndex++) {
            BluetoothGattService service = serviceList.get(serviceIndex);
            List<BluetoothGattCharacteristic> characteristicList = filterCharacteristics(service);
            if (characteristicList == null) {
                continue;
            }
            for (int charIndex=0; charIndex < characteristicList.size(); charIndex++) {
                BluetoothGattCharacteristic it = characteristicList.get(charIndex);
                // 已在前面添加
                if (it == writeCharacteristic) {
                    continue;
                }
                if ((it.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
                    continue;
                }
                // 添加
                writeCharacteristics.add(it);
            }
        }
        return !writeCharacteristics.isEmpty();
    }

    /**
     * 逐个写入描述符以启用通知
     */
    public final int handleDescriptorEvent(int eventCode) {
        // Handles the descriptor substate: entry queues descriptors and schedules the first write;
        // each write result or retry event writes the next one, and an empty queue moves on to MTU
        // negotiation.
        switch (eventCode) {
            case 2130706673: {
                // For each collected characteristic, its client configuration descriptor joins the
                // queue directly while its other descriptors go to common, so all configuration
                // descriptors are written before any other.
                List<BluetoothGattDescriptor> common = new ArrayList<>();
                pendingDescriptors = new ArrayList<>();
                for (BluetoothGattCharacteristic characteristic : writeCharacteristics) {
                    List<BluetoothGattDescriptor> descriptors = characteristic.getDescriptors();
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
                    // 客户端配置描述符优先
                    if (descriptor != null) {
                        pendingDescriptors.add(descriptor);
                        common.addAll(descriptors);
                        common.remove(descriptor);
                    } else {
                        common.addAll(descriptors);
                    }
                }
                pendingDescriptors.addAll(common);
                // 3 s limit for the first write, which itself starts 10 ms later.
                sendFirstDelayed(3000L);
                sendSecondDelayed(10L);
                return 0;
            }
            case 2130706674: {
                pendingDescriptors = null;
                removeFirstState();
                removeSecondState();
                return 0;
            }
            // 超时
            case 2130706675: {
                setState(16777216);
                return 1;
            }
            // 描述符写入完成或重试
            case 3:
            case 2130706676: {
                // Event 3 is a descriptor-write result; its status is not examined, so any result
                // advances to the next descriptor.
                List<BluetoothGattDescriptor> descriptors = pendingDescriptors;
                if (descriptors != null && !descriptors.isEmpty()) {
                    BluetoothGattDescriptor descriptor = pendingDescriptors.get(0);
                    pendingDescriptors.remove(0);
                    try {
                        // Every queued descriptor, configuration or not, is written with
                        // ENABLE_NOTIFICATION_VALUE.
                        if (descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                                 && gatt.writeDescriptor(descriptor)) {
                            // Submitted: arm a 3 s limit while waiting for this write's result
                            // event.
                            sendFirstDelayed(3000L);
                            return 1;
                        }
                    }
                    catch (Throwable t) {
                        t.printStackTrace();
                    }
                    // 跳过，处理下一个
                    sendSecondDelayed(10L);
                } else {
                    // 全部完成
                    setState(272629760);
                }
                return 1;
            }
        }
        return 0;
    }

    /**
     * 处理MTU设置事件
     */
    public final int handleMtuEvent(int eventCode, int eventField) {
        // Handles the MTU substate: entry picks the starting index, a timer sends each request,
        // and success, timeout or a failed result decide between finishing and trying the next
        // value.
        switch (eventCode) {
            // Entry starts at index 1 when Build.MANUFACTURER equals LeMobile ignoring case,
            // otherwise at 0, and sends the first request 1 ms later.
            case 2130706673: {
                // LeMobile设备从较小的MTU开始尝试
                pendingFlags = StringUtils.equalsIgnoreCaseValue(Build.MANUFACTURER, "LeMobile") ? 1 : 0;
                sendSecondDelayed(1L);
                return 0;
            }
            case 2130706674: {
                removeFirstState();
                removeSecondState();
                return 0;
            }
            case 2130706676: {
                // 请求MTU变更
                try {
                    // A submitted request waits up to 3 s for its result; a request that cannot be
                    // made skips the rest of negotiation and goes on to 537919744.
                    if (gatt.requestMtu(MTU_INDEXES[pendingFlags])) {
                        sendFirstDelayed(3000L);
                        return 1;
                    }
                }
                catch (Throwable t) {
                    t.printStackTrace();
                }
                setState(537919744);
                return 1;
            }
            // 超时
            case 2130706675:
            // MTU变更完成
            case 4: {
                // 成功或者已尝试所有值时，进入连接状态；否则尝试下一个值
                if (eventCode == 4 && eventField == BluetoothGatt.GATT_SUCCESS || ++pendingFlags >= MTU_INDEXES.length) {
                    // Event 4 with GATT_SUCCESS finishes without touching the index. Otherwise the
                    // index advances: starting at 0, a timeout makes it 1 and the next value is
                    // requested; a failure at index 2 makes it 3, equal to the array length, which
                    // also finishes.
                    setState(537919744);
                } else {
                    sendSecondDelayed(1L);
                }
                return 1;
            }
        }
        return 0;
    }

    /**
     * 判断回调是否来自当前的GATT连接
     */
    public final boolean isCurrentGatt(BluetoothGatt gatt) {
        // Compares references under the lock; once disconnect nulls gatt, every callback from the
        // old handle returns false here.
        boolean matches;
        synchronized (this) {
            matches = gatt == this.gatt;
        }
        return matches;
    }

    /**
     * Each callback is dropped if it comes from a stale connection and is otherwise forwarded
     * through post. No state is changed on the callback thread.
     */
    public final class GattCallback extends BluetoothGattCallback {
        public final BluetoothPrinter printer = BluetoothPrinter.this;


        @Override
        public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            if (!isCurrentGatt(gatt)) {
                return;
            }
            if (LOG2.isDebugEnabled()) {
                LOG2.debug("MyBluetoothGattCallback.onConnectionStateChange(" + gatt.getDevice() + ", " + status + ", " + newState + ")");
            }

            post(new GattConnectTask(this, gatt, status, newState));
        }

        @Override
        public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);

            if (!isCurrentGatt(gatt)) {
                return;
            }
            if (LOG2.isDebugEnabled()) {
                LOG2.debug("MyBluetoothGattCallback.onServicesDiscovered(" + gatt.getDevice() + ", " + status + ")");
            }

            post(new GattNotifyTask(this, gatt, status));
        }

        @Override
        public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);

            if (!isCurrentGatt(gatt)) {
                return;
            }
            if (LOG2.isVerboseEnabled()) {
                LOG2.verbose("MyBluetoothGattCallback.onCharacteristicWrite(" + gatt.getDevice() + ", " + status + ")");
            }

            post(new GattWriteResultTask(this, gatt, status));
        }

        @Override
        public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            if (!isCurrentGatt(gatt)) {
                return;
            }

            byte[] response = characteristic.getValue();
            if (response != null && response.length > 0) {
                if (LOG2.isVerboseEnabled()) {
                    LOG2.verbose("MyBluetoothGattCallback.onCharacteristicChanged(" + gatt.getDevice() + ", " + response.length + ")");
                }
                post(new GattWriteDataTask(this, gatt, response));
            }
        }

        @Override
        public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);

            if (!isCurrentGatt(gatt)) {
                return;
            }
            if (LOG2.isDebugEnabled()) {
                LOG2.debug("MyBluetoothGattCallback.onDescriptorWrite(" + gatt.getDevice() + ", " + status + ")");
            }

            post(new GattIndicateTask(this, gatt, status));
        }

        @Override
        public final void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);

            if (!isCurrentGatt(gatt)) {
                return;
            }
            if (LOG2.isDebugEnabled()) {
                LOG2.debug("MyBluetoothGattCallback.onReadRemoteRssi(" + gatt.getDevice() + ", " + rssi + ", " + status + ")");
            }

            post(new GattChangedTask(this, gatt, status, rssi));
        }

    }

}
