/*
 * Runs a Bluetooth printer client on its own message thread. Public calls such as connect,
 * printBitmap, bondDevice and cancel only post messages, and processMessage feeds those messages
 * to two state machines. mainFsm takes a link through pairing, an SPP or BLE connect and reading
 * printer parameters into pendingParams until it reaches a ready state; it then runs print and
 * data-send jobs with flow control based on buffer room. bondFsm turns the adapter on, pairs
 * devices and runs discovery. Printer replies are parsed on the reader thread into pendingParams,
 * lastCommand and bytesSent and are posted back as messages. Messages that a state cannot take yet
 * are kept in pendingMessages and replayed later.
 */
package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.AppMonitor;
import app.util.ByteHex;
import app.util.CountingSemaphore;
import app.util.Logger;
import app.util.MutableInt;
import app.util.StateMachine;
import app.util.StringUtils;
import app.util.WorkThread;
import barcode.BarcodeWriter;
import bluetooth.BluetoothUtils;
import bluetooth.PackageReader;
import bluetooth.PackageSocketReader;
import packet.Packet;
import packet.PacketBuffer;
import packet.PacketDefaults;

/**
 * 蓝牙打印服务执行线程
 */
public class BluetoothPrinter extends WorkThread implements PrinterModel, PrinterModel.PrinterEventListener {
	/**
	 * Shared instance, created lazily. getInstance builds it under the class lock, and quit clears
	 * it only while it still points at this object.
	 */
	public static BluetoothPrinter instance;
	public static final Logger log = Logger.getInstance("Bluetooth.Printer");
	/**
	 * Read once when the class loads. When true, the packet-format state sends a lone -128 command
	 * and waits for a -128 reply before reading parameters.
	 */
	public static boolean debugMode = BarcodeWriter.getBoolean(ConfigKeys.DEBUG_MODE, false);
	/**
	 * When true, monitorHandler is built, the connected state starts AppMonitor watching it, and
	 * the ready state moves to the background state once the app is not visible.
	 */
	public static boolean reconnectOnLoss = BarcodeWriter.getBoolean(ConfigKeys.RECONNECT_ON_LOSS, true);
	/**
	 * Upper-case prefix for dual-mode addresses. resolveConnection and parseAddressInfo replace
	 * the same number of leading characters of a MAC with it and keep the rest of the address.
	 */
	public static String dualAddressPrefix = StringUtils.toUpper(BarcodeWriter.getStringOr(ConfigKeys.DUAL_ADDRESS_PREFIX, "00:13:04"));
	/** 搜索中收到过低功耗（BLE）设备 */
	public static boolean busy = false;
	public static boolean optionDefaultOff = false;
	public static boolean optionDefaultOn = true;
	/** 断线后重连的等待时间（秒） */
	public static long[] reconnectDelays = { 2L, 5L, 11L, 23L, 47L };

	/**
	 * Receiver that startDiscovery(false) registers for classic discovery results.
	 * stopDiscovery(false) unregisters it, and cancels discovery only while this field is
	 * non-null.
	 */
	public BroadcastReceiver discoveryReceiver;
	/**
	 * Callback given to startLeScan. It is kept so that stopLeScan receives the same object.
	 */
	public BluetoothAdapter.LeScanCallback leScanCallback;
	/** 最近收到的数据包 */
	public Packet readPackage;
	/** 最近一次请求连接的设备 */
	public Printer.PrinterAddress lastDevice;
	/**
	 * Request that bondFsm's idle state takes from message 65536. The pairing state matches
	 * incoming bond events against its device address, and isBondingCurrentDevice compares it with
	 * connectedDevice.
	 */
	public DeviceRequest bondRequest;
	/**
	 * Copies of messages that a state answered with 2. processMessage creates the list on first
	 * use, and removePendingMessages and cancelPendingMessages set it back to null once it is
	 * empty, so null means nothing is waiting.
	 */
	public ArrayList pendingMessages;
	/**
	 * Thread that makes one SPP connect attempt; handleSppConnectState sets and clears it under
	 * lock.
	 */
	public Thread workerThread;
	/**
	 * SPP socket. It is stored together with its streams only when both streams could be obtained,
	 * and closeSocket clears all of them.
	 */
	public BluetoothSocket socket;
	public InputStream inputStream;
	public OutputStream outputStream;
	/**
	 * Reader on the SPP input stream. Reader callbacks are compared with this field, so callbacks
	 * from a reader that was replaced or closed are ignored.
	 */
	public PackageSocketReader transport;
	/**
	 * BLE connection. While it is set, writePackage writes through it instead of outputStream, and
	 * the send states wait for event 10485760 instead of scheduling the next packet at once.
	 */
	public bluetooth.BluetoothPrinter session;
	/**
	 * The object being printed. For a PrintRequest this is the Bitmap, and only a Bitmap is packed
	 * into printData.
	 */
	public Object currentJob;
	public Bundle printOptions;
	/**
	 * Packet chain of the current job. For each further copy, sending restarts from its head.
	 */
	public PacketBuffer.BufferChain printData;
	/**
	 * Next packet to send. Null means the whole chain has gone out.
	 */
	public PacketBuffer.BufferChainNode currentPacket;
	/**
	 * Requested number of copies, never below 1 once a print starts.
	 */
	public int copiesTotal;
	/**
	 * Finished copies. A value of -n marks copy n as queued but not started; the send state flips
	 * it to n with the first packet. For example, -2 becomes 2 and StartCopy 2 is reported.
	 */
	public int copiesDone;
	/**
	 * Application context set by init. isInitialized treats null as not initialized, and onFini
	 * clears it.
	 */
	public Context context;
	/**
	 * Listener from init. It is never this object, so the forwarding callbacks cannot call
	 * themselves.
	 */
	public Printer.PrinterListener listener;
	/**
	 * Machine for connection and job states. onInit creates it and starts it in 16777216;
	 * processMessage feeds it events.
	 */
	public StateMachine mainFsm;
	/**
	 * Machine for the adapter-on, pairing and discovery states that handleBondFsmEvent drives.
	 */
	public StateMachine bondFsm;
	/**
	 * Reason value of message 131072. When (discoveryMode & 3) equals 1, discovery starts with a
	 * classic search; otherwise it starts with a BLE scan.
	 */
	public int discoveryMode;
	/**
	 * Receives adapter state, bond state and pairing request broadcasts. It is registered in
	 * onInit and unregistered in onFini.
	 */
	public BroadcastReceiver bondStateReceiver;
	/**
	 * Exists only when reconnectOnLoss is set. The connected state hands it to AppMonitor.watch,
	 * and the unconnected state and onFini remove it.
	 */
	public Handler monitorHandler = !reconnectOnLoss ? null : new PrinterMessageHandler(this);
	/** 打印机可用的缓冲区大小，每发送一个数据包就减去其长度 */
	public int bytesSent = 0;
	/** 最近一次查询到的打印状态 */
	public byte lastCommand = 0;
	/** 重连的次数 */
	public int retryCount = 0;
	/** 读取参数时 121 指令应答的序号 */
	public byte packetState = 0;
	/**
	 * Held while a print, data-send or parameter job runs. acquireWakeLock creates it once, and
	 * scheduleReleaseWakeLock releases it.
	 */
	public PowerManager.WakeLock wakeLock = null;
	/**
	 * Delayed release posted by scheduleReleaseWakeLock. Each schedule removes the previous one
	 * first, so at most one is pending.
	 */
	public Runnable wakeLockRelease = null;
	/** 外部提出的取消标志 */
	public int cancelMask = 0;
	/**
	 * Read and written under lock. getState returns it, and setConnectionState decides from it
	 * whether a change is reported.
	 */
	public Printer.ConnectionState connectionState = Printer.ConnectionState.Disconnected;
	/**
	 * onStateChange releases it on every report, which wakes waitForState so it can check getState
	 * again.
	 */
	public CountingSemaphore stateWaiter = new CountingSemaphore();
	/**
	 * Transport chosen by resolveConnection and stored by startConnect. The pairing state uses it
	 * to pick between turning the adapter on (BLE) and pairing (SPP).
	 */
	public Printer.ConnectionType connectionType = Printer.ConnectionType.SPP;
	/** 当前已经连接或正在连接的设备 */
	public Printer.PrinterAddress connectedDevice = null;
	/**
	 * The 120 reply fills state from the high 16 bits of the model word and reserved from bits 8
	 * to 15. reserved then selects the packet format, the set of init commands and the content of
	 * the status query.
	 */
	public BluetoothUtils.DeviceInfo deviceInfo = new BluetoothUtils.DeviceInfo();
	/** 连接上的打印机参数 */
	public PrinterParam pmParams = PacketDefaults.buildConfig(null);
	/** 正在读取中的打印机参数 */
	public PrinterParam pendingParams = PacketDefaults.buildConfig(null);

	public static boolean isDebugMode() {
		return debugMode;
	}

	public static void reset() {}

	public static int getDefaultStatus() {
		return 0;
	}

	/** 从广播信息中读取 RSSI 信息 */
	public static Integer getRssi(Intent intent) {
		try {
			// The RSSI extra is read as a short and only negative values are returned. A missing
			// extra reads as 0 and gives null, and a missing extras bundle throws inside the try
			// and also gives null.
			final short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
			return rssi < 0 ? (int)rssi : null;
		}
		catch (Throwable ex) {
			return null;
		}
	}

	public static PrinterModel getInstance() {
		BluetoothPrinter printer;
		// Creation and read happen under the class lock, so concurrent callers receive the same
		// object; after quit the next call builds a new one.
		synchronized (BluetoothPrinter.class) {
			if (instance == null) {
				instance = new BluetoothPrinter();
				log.debug("DzPrinter.getInstance() created.");
			}
			printer = instance;
		}
		return printer;
	}

	/**
	 * Returns the WorkThread lock, the same object returned by waiterOf and lockOf. It guards
	 * connectionState, connectedDevice, pmParams and the other fields read inside synchronized
	 * (lock).
	 */
	public static CountingSemaphore handlerOf(BluetoothPrinter printer) {
		return printer.lock;
	}

	/**
	 * Turns a requested address into a ConnectRequest with a concrete transport. It returns null
	 * when the address is missing, when BLE is needed but absent, or when the type is not SPP, BLE
	 * or DUAL.
	 */
	public static ConnectRequest resolveConnection(Printer.PrinterAddress device, Printer.PrinterMarker marker) {
		if (device == null || !device.hasMacAddress()) {
			return null;
		}

		Printer.ConnectionType connectType = device.addressType;
		// Upper-casing lets the prefix test and the bond-state lookup work with lower-case input.
		String addressValue = StringUtils.toUpper(device.macAddress);
		switch (device.addressType) {
			case SPP:
				break;
			case BLE:
				if (!AppMonitor.hasBle()) {
					return null;
				}
				break;
			// Dual mode: an address that is already bonded stays on SPP; an address that already
			// starts with dualAddressPrefix needs BLE or is refused; otherwise BLE is used when
			// the adapter supports it, with the address rewritten, and SPP is used when it does
			// not.
			case DUAL:
				if (BluetoothUtils.getBondStateDefault(addressValue) == BluetoothDevice.BOND_BONDED) {
					connectType = Printer.ConnectionType.SPP;
				}
				else if (addressValue.startsWith(dualAddressPrefix)) {
					if (!AppMonitor.hasBle()) {
						return null;
					}
					connectType = Printer.ConnectionType.BLE;
				}
				else if (isBleSupported()) {
					connectType = Printer.ConnectionType.BLE;
					// Example: with an 8-character prefix, AA:BB:CC:DD:EE:FF keeps substring(8),
					// ":DD:EE:FF", and the prefix is put in front of it.
					addressValue = dualAddressPrefix + addressValue.substring(dualAddressPrefix.length());
				}
				else {
					connectType = Printer.ConnectionType.SPP;
				}
				break;
			default:
				return null;
		}
		final Printer.PrinterAddress realDevice = new Printer.PrinterAddress(device, addressValue);
		return new ConnectRequest(connectType, realDevice, marker);
	}

	public static boolean isBleSupported() {
		return AppMonitor.hasBle();
	}

	/**
	 * Replaces the device name with the system's name for that address when bCanExist is set or no
	 * name is shown. If the system has no name, the same input object is returned.
	 */
	public static Printer.PrinterAddress resolveName(Printer.PrinterAddress device, boolean bCanExist) {
		if (device == null) {
			return null;
		}

		if (bCanExist || TextUtils.isEmpty(device.shownName)) {
			final String deviceName = BluetoothUtils.getDefaultDeviceName(device.macAddress);
			if (!TextUtils.isEmpty(deviceName)) {
				return new Printer.PrinterAddress(deviceName, device.macAddress, device.addressType);
			}
		}
		return device;
	}

	/**
	 * Builds a discovery result from a system device. It returns null for unsupported devices, for
	 * unknown kinds, and for BLE devices when BLE is unavailable.
	 */
	public static PrinterModel.PrinterAddress toDeviceInfo(BluetoothDevice device, Integer rssi) {
		if (!BluetoothUtils.isSupportedDevice(device)) {
			return null;
		}

		final Printer.ConnectionType type = BluetoothUtils.getDeviceKind(device);
		if (type == null) {
			return null;
		}

		if (type == Printer.ConnectionType.BLE && !AppMonitor.hasBle()) {
			return null;
		}

		final Printer.PrinterAddress realDevice = resolveName(new Printer.PrinterAddress(
				device.getName(), BluetoothUtils.getAddress(device), type), false);

		if (realDevice == null) {
			return null;
		}
		return new PrinterModel.PrinterAddress(realDevice, type, rssi);
	}

	/**
	 * Reports only whether init has already succeeded; it starts nothing.
	 */
	@Override
	public boolean initialize() {
		return isInitialized();
	}

	public static CountingSemaphore waiterOf(BluetoothPrinter printer) {
		return printer.lock;
	}

	public static CountingSemaphore lockOf(BluetoothPrinter printer) {
		return printer.lock;
	}

	/**
	 * Takes each posted message. Special kinds are handled first, and everything else goes to
	 * mainFsm. Its return code decides whether the message is deferred.
	 */
	@Override
	public final boolean processMessage(Message message) {
		Logger logger = log;
		if (logger.isVerboseEnabled()) {
			logger.verboseFormat("handleMessage(0x%08X, %s)", message.what, message.toString());
		}
		int what = message.what;
		dispatch: {
			if (what != 2) {
				// Message 32 carries an NFC intent. Device types 1 to 63 are reported through
				// PrinterDiscoveryNotifier after 600 ms, and the message never reaches the state
				// machine.
				if (what == 32) {
					Object obj = message.obj;
					if (obj instanceof Intent) {
						Printer.PrinterNfcInfo info = Printer.PrinterNfcInfo.fromIntent((Intent) obj);
						if (info != null) {
							int type = info.deviceType;
							if (type > 0 && type <= 63) {
								postDelayed(new PrinterDiscoveryNotifier(this, info), 600L);
							}
						}
					}
					return true;
				}
				// Every other message except a read packet is dropped through onCancelMessage
				// while its bit is set in cancelMask. For example, a print (256) queued before
				// cancel() posts message 2 is dropped here.
				if (what != 536870912) {
					synchronized (lock) {
						if ((cancelMask & message.what) == 0) {
							break dispatch;
						}
					}
					onCancelMessage(message, Printer.ProgressState.Cancelled);
					return true;
				}
				// Message 536870912 comes from dispatchPrinterMessage. Storing it in readPackage
				// lets states check readPackage.type while they handle the event.
				Object obj = message.obj;
				if (obj instanceof Packet) {
					readPackage = (Packet) obj;
				} else {
					logger.error("Invalid WhatOnReadDataPackage message!");
				}
			} else {
				// Message 2 comes from cancelOperations. The cancelMask collected so far moves
				// into arg1 and is cleared, so states see which operations to abort and later
				// messages pass again.
				synchronized (lock) {
					message.arg1 |= cancelMask;
					cancelMask = 0;
				}
			}
		}
		// Result 2 means the state defers the message: a copy is kept and removePendingMessages
		// replays it later. Result 0 for a connect result (8388608) means no state took the
		// socket, so it is closed.
		int result = mainFsm.handleStateEvent(message.what, message.arg1, message.obj);
		if (result == 2) {
			// 当前状态无法处理，暂存起来以后再分发
			Message copy = ByteHex.copyMessage(message);
			if (copy != null) {
				if (pendingMessages == null) {
					pendingMessages = new ArrayList<>();
				}
				pendingMessages.add(copy);
			}
		} else if (result == 0 && message.what == 8388608) {
			Object obj = message.obj;
			if (obj instanceof BluetoothSocket) {
				BluetoothUtils.closeSocket((BluetoothSocket) obj);
			}
		}
		return true;
	}

	/**
	 * 连接后读取打印机版本信息
	 */
	public final int handleInitializeState(int eventType) {
		// Used when reserved is 16. The first case clones pmParams into pendingParams and arms a 6
		// s and a 10 ms timer. Case 2130706676 sends only command 120, whose long reply posts
		// 268435456.
		if (eventType != 268435456) {
			switch (eventType) {
				case 2130706673:
					synchronized (lock) {
						pendingParams = pmParams.clone();
					}
					mainFsm.sendFirstDelayed(6000L);
					mainFsm.sendSecondDelayed(10L);
					break;
				case 2130706674:
					mainFsm.removeFirstState();
					mainFsm.removeSecondState();
					break;
				case 2130706675:
					mainFsm.setState(16777216);
					return 1;
				case 2130706676:
					if (!sendInitCommands(0)) {
						mainFsm.setState(16777216);
					}
					return 1;
				default:
					break;
			}
			return 0;
		}
		// On 268435456 an invalid deviceInfo drops the link, reserved 0 moves on to the full
		// parameter read, and any other value applies the values read and makes the link ready.
		if (!deviceInfo.isValid()) {
			mainFsm.setState(16777216);
		} else if (deviceInfo.reserved == 0) {
			mainFsm.setState(272629760);
		} else {
			applyPendingParams();
			onPrintState(Printer.ProgressState.Success, connectedDevice);
			resetSocketForState(536936448);
		}
		return 1;
	}

	@Override
	public final void onInit() {
		super.onInit();
		mainFsm = new PrinterEventHandler(this, "DzPrinter.MainFsm");
		bondFsm = new PrinterStatusHandler(this, "DzPrinter.BondFsm");
		mainFsm.setState(16777216);
		bondFsm.setState(16777216);

		bondStateReceiver = new AdapterStateReceiver(this);

		IntentFilter bondFilter = new IntentFilter();
		bondFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
		bondFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
		bondFilter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");

		BarcodeWriter.registerReceiver(context, bondStateReceiver, bondFilter);
	}

	/**
	 * 连接后读取打印机的全部参数
	 */
	public final int handleReadyState(int eventType) {
		// Same flow as handleInitializeState, but sendInitCommands(1) asks for the full parameter
		// set ending with 119. The 119 reply posts 268435456, and checksums are switched off
		// first.
		if (eventType != 268435456) {
			switch (eventType) {
				case 2130706673:
					Packet.withChecksum = false;
					synchronized (lock) {
						pendingParams = pmParams.clone();
					}
					mainFsm.sendFirstDelayed(6000L);
					mainFsm.sendSecondDelayed(10L);
					break;
				case 2130706674:
					mainFsm.removeFirstState();
					mainFsm.removeSecondState();
					break;
				case 2130706675:
					mainFsm.setState(16777216);
					return 1;
				case 2130706676:
					if (!sendInitCommands(1)) {
						mainFsm.setState(16777216);
					}
					return 1;
				default:
					break;
			}
			return 0;
		}
		// With the default marker the extended parameters are read next in 273678336; otherwise
		// the read ends here.
		if (Packet.hasDefaultMarker()) {
			mainFsm.setState(273678336);
		} else {
			applyPendingParams();
			onPrintState(Printer.ProgressState.Success, connectedDevice);
			resetSocketForState(536936448);
		}
		return 1;
	}

	/** 允许重复调用 */
	@Override
	public final void onFini() {
		// Each field is nulled once it has been stopped, so a repeat call finds nothing left and
		// skips it. Both machines are set to state 0 before they are dropped.
		StateMachine bondFsm = this.bondFsm;
		if (bondFsm != null) {
			bondFsm.setState(0);
			this.bondFsm = null;
		}

		StateMachine mainFsm = this.mainFsm;
		if (mainFsm != null) {
			mainFsm.setState(0);
			this.mainFsm = null;
		}

		BroadcastReceiver bondStateReceiver = this.bondStateReceiver;
		if (bondStateReceiver != null) {
			BarcodeWriter.unregisterReceiver(context, bondStateReceiver);
			this.bondStateReceiver = null;
		}

		Handler handler = monitorHandler;
		if (handler != null) {
			AppMonitor.dispatcher.removeHandler(handler);
		}

		// Clearing context makes isInitialized false, and the public request methods then refuse
		// to post.
		synchronized (lock) {
			connectionState = Printer.ConnectionState.Disconnected;
			context = null;
			listener = null;
		}

		super.onFini();
	}

	/**
	 * Handler of the main machine, selected by state. It returns 0 when a state ignores the event
	 * and 2 to defer the message, which processMessage then queues; 1, 3 and 4 are other outcomes
	 * that processMessage does not treat specially. States pair sendFirstDelayed with a failure or
	 * timeout in case 2130706675 and sendSecondDelayed with work in case 2130706676, and
	 * 2130706674 removes the timers a state armed.
	 */
	public final int dispatchFsmEvent(int baseState, int eventType, int eventReason, Object eventObj) {
		switch (baseState) {
			case 16777216: {
				// 未连接
				if (eventType != 4 && eventType != 16) {
					// Without a link, print (256) and set-parameter (1024) requests fail at once
					// through the callbacks, and 2048 is refused with 4.
					if (eventType != 256) {
						if (eventType != 1024) {
							if (eventType != 2048) {
								if (eventType != 2130706676) {
									switch (eventType) {
										// The first case clears the connection bookkeeping. After
										// 10 ms case 2130706676 replays every deferred message
										// whose what lies in the low 16 bits, so a connect
										// deferred by another state is taken here.
										case 2130706673:
											AppMonitor.dispatcher.removeHandler(monitorHandler);
											setConnectionState(Printer.ConnectionState.Disconnected);
											connectedDevice = null;
											retryCount = 0;
											mainFsm.sendSecondDelayed(10L);
											break;
										case 2130706674:
											mainFsm.removeSecondState();
											break;
										default:
											break;
									}
									return 0;
								}
								removePendingMessages(65535, true);
								return 1;
							}
							return 4;
						}
						Printer.PrinterAddress device = connectedDevice;
						if (device != null) {
							onDeviceEvent(device, Printer.ProgressState.Failed);
						}
						return 4;
					}
					Printer.PrinterAddress device = connectedDevice;
					if (device != null && eventObj instanceof PrintRequest) {
						onPrintProgress(device, ((PrintRequest) eventObj).target, Printer.DataTransferState.Failed, Printer.PrintStatus.Other);
					}
					return 4;
				}
				// Connect (4) and reconnect (16) requests start a connection. A reconnect whose
				// arg1 is non-zero is an automatic attempt and becomes reconnectFlag 1.
				if (eventObj instanceof ConnectRequest) {
					startConnect((ConnectRequest) eventObj, eventType == 16 && eventReason != 0 ? 1 : 0);
					break;
				}
				return 4;
			}
			case 33554432:
				return handleDisconnectState(eventType, eventReason, eventObj);
			case 268435456:
				return handleConnectState(eventType, eventReason, eventObj);
			case 268500992: {
				// 连接前配对
				if (eventType != 5242880) {
					switch (eventType) {
						case 2130706673:
							// BLE goes through bondFsm's adapter-on state with next state
							// 33554432, which answers this machine with 5242880; SPP asks for
							// pairing through bondDevice. Either way the attempt has 65 s.
							if (connectionType == Printer.ConnectionType.BLE) {
								bondFsm.performTransition(16777216, 0, Printer.ProgressState.Cancelled);
								bondFsm.transitionTo(33554432, 33554432);
							} else {
								bondDevice(connectedDevice.macAddress);
							}
							mainFsm.sendFirstDelayed(65000L);
							break;
						case 2130706674:
							mainFsm.removeFirstState();
							if (isBondingCurrentDevice()) {
								bondFsm.setState(16777216);
							}
							break;
						case 2130706675:
							onPrintState(Printer.ProgressState.Timeout, connectedDevice);
							mainFsm.setState(33554432);
							return 1;
						default:
							break;
					}
					return 0;
				}
				// 5242880 with a non-zero reason means the adapter or pairing step succeeded.
				// deviceInfo is rebuilt from the device name, then the transport's connect state
				// follows. Reason 0 sends the link to the reconnect wait.
				if (eventReason != 0) {
					BluetoothUtils.DeviceInfo info = deviceInfo = new BluetoothUtils.DeviceInfo();
					BluetoothUtils.resolveDeviceType(connectedDevice.shownName, info);
					if (connectionType == Printer.ConnectionType.BLE) {
						mainFsm.setState(269484032);
					} else {
						mainFsm.setState(268566528);
					}
				} else {
					mainFsm.setState(33554432);
				}
				return 1;
			}
			case 268566528:
				return handleSppConnectState(eventType, eventObj);
			case 269484032:
				return handleBleConnectState(eventType, eventObj);
			case 270532608: {
				// 连接后确定数据包格式
				if (eventType != 536870912) {
					switch (eventType) {
						case 2130706673:
							mainFsm.sendFirstDelayed(6000L);
							mainFsm.sendSecondDelayed(10L);
							// bytesSent starts at 0, so no print data goes out before the printer
							// reports buffer room.
							bytesSent = 0;
							break;
						case 2130706674:
							mainFsm.removeFirstState();
							mainFsm.removeSecondState();
							break;
						case 2130706675:
							mainFsm.setState(16777216);
							return 1;
						// reserved 16 selects checksummed packets and the short read. debugMode
						// sends a lone -128 command and waits here for a -128 reply. In every
						// other case packets go without checksum to the full read.
						case 2130706676: {
							if (deviceInfo.reserved == 16) {
								Packet.resetMarkers();
								Packet.withChecksum = true;
								mainFsm.setState(271581184);
							} else {
								if (debugMode) {
									Packet.remaining();
									Packet.withChecksum = false;
									final PacketBuffer writeBuffer = new PacketBuffer();
									if (!(writeBuffer.writeByte((byte) -128) && writePackage(writeBuffer))) {
										mainFsm.setState(16777216);
									}
									return 1;
								}
								Packet.resetMarkers();
								Packet.withChecksum = false;
								mainFsm.setState(272629760);
							}
							return 1;
						}
						default:
							break;
					}
				} else if (readPackage.type == -128) {
					mainFsm.setState(272629760);
					return 1;
				}
				return 0;
			}
			case 271581184:
				return handleInitializeState(eventType);
			case 272629760:
				return handleReadyState(eventType);
			case 273678336: {
				// 读取扩展参数
				if (eventType != 268435456) {
					switch (eventType) {
						case 2130706673:
							mainFsm.sendFirstDelayed(6000L);
							mainFsm.sendSecondDelayed(10L);
							break;
						case 2130706674:
							mainFsm.removeFirstState();
							mainFsm.removeSecondState();
							break;
						// On timeout the extended read is abandoned, but what has arrived is still
						// applied and the link becomes ready without a success report.
						case 2130706675:
							applyPendingParams();
							resetSocketForState(536936448);
							return 1;
						case 2130706676:
							// sendInitCommands(2) asks only for the extended block. A write
							// failure sends the machine to 536936448 directly.
							if (!sendInitCommands(2)) {
								mainFsm.setState(536936448);
							}
							return 1;
						default:
							break;
					}
					return 0;
				}
				applyPendingParams();
				onPrintState(Printer.ProgressState.Success, connectedDevice);
				resetSocketForState(536936448);
				return 1;
			}
			case 536870912: {
				// 已连接
				if (eventType != 4) {
					if (eventType != 8) {
						// A reconnect request while connected drops to unconnected and returns 2,
						// so the request is queued and replayed by the unconnected state.
						if (eventType == 16) {
							mainFsm.setState(16777216);
							return 2;
						}
						if (eventType != 3145728) {
							if (eventType != 9437184) {
								switch (eventType) {
									// The first case reports Connected, resets retryCount and,
									// with reconnectOnLoss, starts AppMonitor watching
									// monitorHandler; case 2130706674 closes the socket.
									case 2130706673:
										setConnectionState(Printer.ConnectionState.Connected);
										retryCount = 0;
										if (reconnectOnLoss) {
											AppMonitor.watch(monitorHandler);
										}
										break;
									case 2130706674:
										closeSocket();
										break;
									default:
										// Task requests, whose what uses only bits within 0xff00
										// (256, 512, 1024, 2048 ...), are deferred with 2.
										if ((eventType & 0xff00) == eventType) {
											return 2;
										}
										break;
								}
							} else if (isCurrentDevice(eventObj)) {
								mainFsm.setState(33554432);
								return 1;
							}
							return 0;
						}
					}
					mainFsm.setState(16777216);
				}
				return 1;
			}
			case 536936448: {
				// 就绪，等待任务
				if (eventType != 4) {
					if (eventType != 805306368) {
						if (eventType != 2130706676) {
							switch (eventType) {
								case 2130706673:
									setConnectionState(Printer.ConnectionState.Connected);
									mainFsm.sendSecondDelayed(10L);
									break;
								case 2130706674:
									mainFsm.removeSecondState();
									break;
								default:
									// A task message enters the status-query state 537919744 with
									// its what as reason. The message itself is deferred until
									// that query finishes.
									if ((eventType & 0xff00) == eventType) {
										mainFsm.transitionTo(537919744, eventType);
										return 2;
									}
									break;
							}
							return 0;
						}
						// Once a second the ready state replays all deferred messages. When none
						// were waiting it checks, like 805306368, whether the app is no longer
						// visible and then moves to the background state.
						mainFsm.sendSecondDelayed(1000L);
						if (removePendingMessages(65535, true) > 0) {
							return 1;
						}
					}
					if (reconnectOnLoss && AppMonitor.getVisibility() != AppMonitor.Visibility.Visible) {
						mainFsm.setState(537001984);
					}
					return 1;
				}
				// A connect request for the device already connected is checked again through the
				// status query with reason 4, which ends in a Connected2 report. A request for
				// another device drops the link, and the request is replayed once the machine is
				// unconnected.
				if (eventObj instanceof ConnectRequest) {
					Request request = (ConnectRequest) eventObj;
					Printer.PrinterAddress device = getConnectedDevice();
					if (device != null) {
						if (device.equals((Printer.PrinterAddress) request.target)) {
							mainFsm.transitionTo(537919744, eventType);
							break;
						}
						mainFsm.setState(16777216);
						return 2;
					}
				}
				return 4;
			}
			case 537001984: {
				// 程序在后台
				if (eventType != 4 && eventType != 16) {
					if (eventType != 9437184) {
						if (eventType != 805306368) {
							if (eventType != 2130706673) {
								// In the background a task message causes a reconnect to
								// lastDevice and is deferred, so it is replayed after the machine
								// leaves this state.
								if ((eventType & 0xff00) == eventType) {
									mainFsm.setState(16777216);
									reconnect();
									return 2;
								}
							} else {
								// Entering the background closes the socket and reports
								// Disconnected.
								closeSocket();
								setConnectionState(Printer.ConnectionState.Disconnected);
							}
							return 0;
						}
						// Visibility events reconnect only once the app is visible again.
						if (AppMonitor.getVisibility() == AppMonitor.Visibility.Visible) {
							mainFsm.setState(16777216);
							reconnect();
						}
					}
					return 1;
				}
				mainFsm.setState(16777216);
				return 2;
			}
			case 537919744: {
				// 执行任务前查询打印机状态
				if (eventType != 268435456) {
					switch (eventType) {
						case 2130706673:
							// pendingFlags keeps the reason: the task's what, or 4 for a connect
							// check. After the reply it decides what comes next.
							mainFsm.pendingFlags = eventReason;
							if (!sendStatusQuery(false)) {
								mainFsm.setState(33554432);
								break;
							}
							mainFsm.sendFirstDelayed(6000L);
							break;
						case 2130706674:
							mainFsm.removeFirstState();
							break;
						case 2130706675:
							mainFsm.setState(33554432);
							return 1;
						default:
							if ((eventType & 0xff00) == eventType) {
								return 2;
							}
							break;
					}
					return 0;
				}
				// After the reply a connect check reports Connected2. Otherwise one deferred
				// message is replayed into the dispatch state, or the machine goes back to ready.
				if (mainFsm.pendingFlags == 4) {
					setConnectionState(Printer.ConnectionState.Connected2);
				} else if (removePendingMessages(65535, false) > 0) {
					mainFsm.setState(537920000);
					return 1;
				}
				mainFsm.setState(536936448);
				return 1;
			}
			case 537920000: {
				// 分发挂起的任务
				if (eventType != 256) {
					// Each task kind has its own state: 256 print (537985280), 512
					// handlePrintFinish (539033600), 1024 set parameters (539099136) and 2048 data
					// send (538120448). If no task arrives within 100 ms the machine returns to
					// ready.
					if (eventType != 512) {
						if (eventType != 1024) {
							if (eventType != 2048) {
								switch (eventType) {
									case 2130706673:
										mainFsm.sendFirstDelayed(100L);
										break;
									case 2130706674:
										mainFsm.removeFirstState();
										break;
									case 2130706675:
										mainFsm.setState(536936448);
										return 1;
									default:
										break;
								}
								return 0;
							}
							mainFsm.performTransition(538120448, eventReason, eventObj);
							return 1;
						}
						mainFsm.performTransition(539099136, eventReason, eventObj);
						return 1;
					}
					mainFsm.performTransition(539033600, eventReason, eventObj);
					return 1;
				}
				mainFsm.performTransition(537985280, eventReason, eventObj);
				return 1;
			}
			case 537985024: {
				// 打印
				if (eventType != 2) {
					// A disconnect (8), or 3145728, which onAdapterStateChanged raises when the
					// adapter turns off, fails the job as Cancelled and leaves the machine
					// unconnected.
					if (eventType == 8 || eventType == 3145728) {
						notifyPrintError(Printer.PrintStatus.Cancelled, eventType);
						return 1;
					}
					if (eventType == 9437184) {
						if (isCurrentDevice(eventObj)) {
							notifyPrintError(Printer.PrintStatus.Other, eventType);
						}
						return 1;
					}
					switch (eventType) {
						// Entering the print parent sets Printing and holds a wake lock. Printers
						// whose version or name meets the listed tests are refused at once with
						// Cancelled and reason 8, which sends the machine to unconnected.
						case 2130706673:
							setConnectionState(Printer.ConnectionState.Printing);
							acquireWakeLock();
							if (!pmParams.deviceVersion.equals("2.4") && !pmParams.deviceVersion.equals("2.5")
									&& !StringUtils.toUpper(pmParams.deviceName).startsWith("MP58L-")
									&& pmParams.deviceName.indexOf("-2018") <= 0) {
								break;
							}
							notifyPrintError(Printer.PrintStatus.Cancelled, 8);
							break;
						case 2130706674:
							// On leaving, Failed goes to onPrintState, the wake-lock release is
							// scheduled and every job field is cleared.
							onPrintState(Printer.ProgressState.Failed, currentJob);
							scheduleReleaseWakeLock(false);
							currentJob = null;
							printData = null;
							currentPacket = null;
							copiesTotal = 0;
							break;
						default:
							break;
					}
				} else if ((eventReason & 0x100) != 0) {
					notifyPrintError(Printer.PrintStatus.Cancelled, eventType);
					return 1;
				}
				return 0;
			}
			case 537985280: {
				// 开始打印
				if (eventType != 268435456) {
					switch (eventType) {
						case 2130706673:
							// Only a Bitmap is packed into printData. A null or empty chain, or a
							// status query that cannot be written, fails the job as Other.
							if (eventObj instanceof PrintRequest) {
								PrintRequest request = (PrintRequest) eventObj;
								Object job = currentJob = request.target;
								Bundle options = request.options;
								onPrintState(Printer.ProgressState.Start, job);
								Printer.PrinterAddress device = connectedDevice;
								onPrintProgress(device, currentJob, Printer.DataTransferState.Connected, device);
								if (currentJob instanceof Bitmap) {
									BitmapPackage builder = new BitmapPackage(deviceInfo, pmParams);
									builder.pack((Bitmap) currentJob, options);
									printData = builder.getBuffer();
								} else {
									printData = null;
								}
								PacketBuffer.BufferChain data = printData;
								if (data != null && !data.isEmpty() && (currentPacket = printData.getHead()) != null) {
									int copies;
									if (options == null) {
										copies = 1;
									} else {
										// PRINT_COPIES of 0 or less counts as 1. copiesDone -1
										// marks copy 1 as not yet started.
										copies = options.getInt("PRINT_COPIES", 1);
									}
									copiesTotal = copies;
									if (copies <= 0) {
										copiesTotal = 1;
									}
									copiesDone = -1;
									if (sendStatusQuery(false)) {
										mainFsm.sendFirstDelayed(5000L);
										break;
									}
								}
							}
							notifyPrintError(Printer.PrintStatus.Other, 0);
							break;
						case 2130706674:
							mainFsm.removeFirstState();
							mainFsm.removeSecondState();
							break;
						case 2130706675:
							notifyPrintError(Printer.PrintStatus.Timeout, 0);
							return 1;
						case 2130706676:
							// This second timer is only armed after a 30, 33 or 39 status. The
							// latest status then decides: a mapped error is reported through
							// handlePrinterError, otherwise the job fails as Other.
							if (!handlePrinterError(lastCommand)) {
								notifyPrintError(Printer.PrintStatus.Other, 0);
							}
							return 1;
						default:
							break;
					}
					return 0;
				}
				// Statuses 30, 33 and 39, which handlePrinterError maps to VolTooLow, TphTooHot
				// and TphTooCold, are polled again instead of failing. Other statuses above 11
				// fail the job, and the rest start sending.
				byte status = lastCommand;
				if (status != 30 && status != 33 && status != 39) {
					if (!handlePrinterError(status)) {
						mainFsm.setState(537989632);
					}
				} else if (!sendStatusQuery(false)) {
					notifyPrintError(Printer.PrintStatus.Other, 0);
				} else {
					mainFsm.sendFirstDelayed(5000L);
					if (!mainFsm.hasSecondState()) {
						mainFsm.sendSecondDelayed(5000L);
					}
				}
				return 1;
			}
			case 537989376: {
				// 发送打印数据
				switch (eventType) {
					// With a BLE session the next packet is sent after event 10485760 with a
					// non-zero reason; reason 0 fails the job.
					case 10485760:
						if (eventReason != 0) {
							mainFsm.sendSecondDelayed(0L);
						} else {
							notifyPrintError(Printer.PrintStatus.Other, 0);
						}
						return 1;
					case 2130706673:
					case 2130706676: {
						PacketBuffer.BufferChainNode packet = currentPacket;
						if (packet == null) {
							mainFsm.setState(537993472);
							return 1;
						}
						// A packet goes out only while bytesSent covers its size. Example:
						// bytesSent 2000 with 800-byte packets allows two sends (1200 left, then
						// 400), after which the machine waits for buffer room.
						if (bytesSent >= packet.size()) {
							int copy = copiesDone;
							if (copy < 0) {
								int current = copiesDone = -copy;
								onPrintProgress(connectedDevice, currentJob, Printer.DataTransferState.StartCopy, current);
							}
							if (!writePackage(currentPacket)) {
								notifyPrintError(Printer.PrintStatus.Other, 0);
								return 1;
							}
							bytesSent -= currentPacket.size();
							currentPacket = currentPacket.getNext();
							// Over SPP the next packet is scheduled at once; a BLE session waits
							// for 10485760 instead.
							if (session == null) {
								mainFsm.sendSecondDelayed(0L);
							}
							return 1;
						}
						mainFsm.setState(537989632);
						return 1;
					}
					case 2130706674:
						mainFsm.removeSecondState();
						break;
					default:
						break;
				}
				return 0;
			}
			case 537989632: {
				// 等待打印机缓冲区可用
				if (eventType != 268435456) {
					switch (eventType) {
						case 2130706673:
							break;
						case 2130706674:
							mainFsm.removeFirstState();
							mainFsm.removeSecondState();
							return 0;
						case 2130706675:
							notifyPrintError(Printer.PrintStatus.Timeout, 0);
							return 1;
						// Polls with a status query every 1300 ms. When the query includes 119,
						// its reply refreshes bytesSent before posting 268435456.
						case 2130706676:
							if (!sendStatusQuery(false)) {
								notifyPrintError(Printer.PrintStatus.Other, 0);
							} else {
								mainFsm.sendSecondDelayed(1300L);
							}
							return 1;
						default:
							return 0;
					}
				}
				// When skipBufferCheck holds, bytesSent is set to 50000 on every reply, so packets
				// do not wait for reported room.
				if (skipBufferCheck()) {
					bytesSent = 50000;
				}
				if (bytesSent >= currentPacket.size()) {
					mainFsm.setState(537989376);
				} else {
					// Not enough room: another query in 100 ms, and the job fails as Timeout if
					// the 5 s timer expires.
					mainFsm.sendSecondDelayed(100L);
					mainFsm.sendFirstDelayed(5000L);
				}
				return 0;
			}
			case 537993472: {
				// 等待打印结束
				if (eventType != 268435456) {
					switch (eventType) {
						case 2130706673:
							// Entering reports Info and DataEnded with the copy number, then
							// starts polling after 100 ms with a 5 s limit.
							onPrintState(Printer.ProgressState.Info, currentJob);
							onPrintProgress(connectedDevice, currentJob, Printer.DataTransferState.DataEnded, copiesDone);
							mainFsm.sendSecondDelayed(100L);
							mainFsm.sendFirstDelayed(5000L);
							break;
						case 2130706674:
							mainFsm.removeFirstState();
							mainFsm.removeSecondState();
							mainFsm.removeThirdState();
							break;
						case 2130706675:
							notifyPrintError(Printer.PrintStatus.Timeout, 0);
							return 1;
						case 2130706676:
							if (!sendStatusQuery(false)) {
								notifyPrintError(Printer.PrintStatus.Other, 0);
							} else {
								mainFsm.sendSecondDelayed(1300L);
							}
							return 1;
						// 2130706677 pairs with sendThirdDelayed. After 10 s of statuses 30, 33 or
						// 39 the job ends as a success if all copies are done; otherwise it fails
						// with the mapped status.
						case 2130706677:
							if (copiesDone >= copiesTotal) {
								onPrintState(Printer.ProgressState.Success, currentJob);
								onPrintProgress(connectedDevice, currentJob, Printer.DataTransferState.Success, copiesDone);
								mainFsm.setState(536936448);
							} else if (!handlePrinterError(lastCommand)) {
								notifyPrintError(Printer.PrintStatus.Other, 0);
							}
							return 1;
						default:
							break;
					}
					return 0;
				}
				byte status = lastCommand;
				// Statuses 1 and 2 keep polling every 200 ms and drop the third timer. Statuses
				// 30, 33 and 39 keep polling and arm the 10 s third timer once.
				if (status != 1 && status != 2) {
					if (status != 30 && status != 33 && status != 39) {
						// Any other status that is not an error completes the current copy. When
						// all copies are done, a deferred print is replayed or the machine goes
						// ready. Otherwise the chain restarts at its head with copiesDone -(n+1),
						// so 1 becomes -2.
						if (!handlePrinterError(status)) {
							onPrintState(Printer.ProgressState.Success, currentJob);
							onPrintProgress(connectedDevice, currentJob, Printer.DataTransferState.Success, copiesDone);
							if (copiesDone >= copiesTotal) {
								if (removePendingMessages(256, false) <= 0) {
									mainFsm.setState(536936448);
									return 1;
								}
								mainFsm.setState(537920000);
							} else {
								if ((currentPacket = printData.getHead()) == null) {
									notifyPrintError(Printer.PrintStatus.Other, 0);
									return 1;
								}
								copiesDone = -(copiesDone + 1);
								mainFsm.setState(537989632);
							}
						}
					} else {
						mainFsm.removeFirstState();
						mainFsm.sendSecondDelayed(200L);
						if (!mainFsm.hasThirdState()) {
							mainFsm.sendThirdDelayed(10000L);
						}
					}
				} else {
					mainFsm.removeFirstState();
					mainFsm.sendSecondDelayed(200L);
					mainFsm.removeThirdState();
				}
				return 1;
			}
			case 538116096: {
				// 发送数据
				if (eventType != 2) {
					// The data-send parent mirrors the print parent but reports through
					// onPrintEvent with printData, and it is cancelled by bit 0x800.
					if (eventType == 8 || eventType == 3145728) {
						Printer.ProgressState state = Printer.ProgressState.Cancelled;
						onPrintState(state, printData);
						onPrintEvent(printData, state);
						mainFsm.setState(16777216);
						return 1;
					}
					if (eventType == 9437184) {
						if (isCurrentDevice(eventObj)) {
							Printer.ProgressState state = Printer.ProgressState.Failed;
							onPrintState(state, printData);
							onPrintEvent(printData, state);
						}
						mainFsm.setState(33554432);
						return 1;
					}
					switch (eventType) {
						case 2130706673:
							setConnectionState(Printer.ConnectionState.Working);
							acquireWakeLock();
							break;
						case 2130706674:
							onPrintState(Printer.ProgressState.Failed, printData);
							scheduleReleaseWakeLock(false);
							printData = null;
							currentPacket = null;
							break;
						default:
							break;
					}
				} else if ((eventReason & 0x800) != 0) {
					Printer.ProgressState state = Printer.ProgressState.Cancelled;
					onPrintState(state, printData);
					onPrintEvent(printData, state);
					mainFsm.setState(536936448);
					return 1;
				}
				return 0;
			}
			// Sends a packet chain for a 2048 request. It reports Start before the head packet and
			// Success once currentPacket is null; when the buffer is short it moves to 538120704.
			case 538120448: {
				switch (eventType) {
					case 10485760:
						if (eventReason != 0) {
							mainFsm.sendSecondDelayed(0L);
						} else {
							Printer.ProgressState state = Printer.ProgressState.Failed;
							onPrintState(state, printData);
							onPrintEvent(printData, state);
							mainFsm.setState(536936448);
						}
						return 1;
					case 2130706673:
						printData = null;
						currentPacket = null;
						mainFsm.setState(536936448);
						break;
					case 2130706674:
						mainFsm.removeSecondState();
						break;
					case 2130706676: {
						PacketBuffer.BufferChainNode packet = currentPacket;
						Printer.ProgressState result;
						if (packet == null) {
							onPrintState(Printer.ProgressState.Info, printData);
							result = Printer.ProgressState.Success;
						} else {
							// The same flow-control rule as the print path: a packet waits until
							// bytesSent covers its size.
							if (bytesSent < packet.size()) {
								mainFsm.setState(538120704);
								return 1;
							}
							if (currentPacket == printData.getHead()) {
								Printer.ProgressState state = Printer.ProgressState.Start;
								onPrintState(state, printData);
								onPrintEvent(printData, state);
							}
							if (writePackage(currentPacket)) {
								currentPacket = currentPacket.getNext();
								if (session == null) {
									mainFsm.sendSecondDelayed(0L);
								}
								return 1;
							}
							result = Printer.ProgressState.Failed;
						}
						onPrintState(result, printData);
						onPrintEvent(printData, result);
						mainFsm.setState(536936448);
						return 1;
					}
					default:
						break;
				}
				return 0;
			}
			// Buffer wait for the data-send path. It polls with a lone 119 command every 1300 ms
			// and gives up after 60 s without enough room.
			case 538120704: {
				if (eventType != 268435456) {
					switch (eventType) {
						case 2130706673:
							break;
						case 2130706674:
							mainFsm.removeFirstState();
							mainFsm.removeSecondState();
							return 0;
						case 2130706675: {
							Printer.ProgressState state = Printer.ProgressState.Timeout;
							onPrintState(state, printData);
							onPrintEvent(printData, state);
							mainFsm.setState(536936448);
							return 1;
						}
						case 2130706676: {
							final PacketBuffer writeBuffer = new PacketBuffer();
							if (!(writeBuffer.writeByte((byte) 119) && writePackage(writeBuffer))) {
								Printer.ProgressState state = Printer.ProgressState.Failed;
								onPrintState(state, printData);
								onPrintEvent(printData, state);
								mainFsm.setState(536936448);
							} else {
								mainFsm.sendSecondDelayed(1300L);
							}
							return 1;
						}
						default:
							return 0;
					}
				}
				if (skipBufferCheck()) {
					bytesSent = 50000;
				}
				if (bytesSent >= currentPacket.size()) {
					mainFsm.setState(538120448);
				} else {
					mainFsm.sendSecondDelayed(100L);
					mainFsm.sendFirstDelayed(60000L);
				}
				return 1;
			}
			// Waits up to 5 s for any read packet. A packet whose type is not -128 ends the data
			// send as a success.
			case 538120960: {
				if (eventType != 536870912) {
					switch (eventType) {
						case 2130706673:
							mainFsm.sendFirstDelayed(5000L);
							break;
						case 2130706674:
							mainFsm.removeFirstState();
							break;
						case 2130706675: {
							Printer.ProgressState state = Printer.ProgressState.Timeout;
							onPrintState(state, printData);
							onPrintEvent(printData, state);
							mainFsm.setState(536936448);
							return 1;
						}
						default:
							break;
					}
					return 0;
				}
				if (readPackage.type != -128) {
					Printer.ProgressState state = Printer.ProgressState.Success;
					onPrintState(state, printData);
					onPrintEvent(printData, state);
					mainFsm.setState(536936448);
				}
				return 1;
			}
			case 539033600:
				return handlePrintFinish(eventType, eventReason);
			case 539099136: {
				// 设置参数
				if (eventType != 2) {
					if (eventType == 8 || eventType == 3145728) {
						Printer.ProgressState state = Printer.ProgressState.Cancelled;
						onPrintState(state, printOptions);
						onDeviceEvent(connectedDevice, state);
						mainFsm.setState(16777216);
						return 1;
					}
					if (eventType == 9437184) {
						if (isCurrentDevice(eventObj)) {
							Printer.ProgressState state = Printer.ProgressState.Failed;
							onPrintState(state, printOptions);
							onDeviceEvent(connectedDevice, state);
						}
						mainFsm.setState(33554432);
						return 1;
					}
					// 268435456 ends the set step as a success and moves to 539033600, so pmParams
					// is read back from the printer.
					if (eventType == 268435456) {
						Printer.ProgressState state = Printer.ProgressState.Success;
						onPrintState(state, printOptions);
						onDeviceEvent(connectedDevice, state);
						mainFsm.setState(539033600);
						return 1;
					}
					switch (eventType) {
						case 2130706673:
							mainFsm.setState(536936448);
							break;
						case 2130706674:
							onPrintState(Printer.ProgressState.Failed, printOptions);
							scheduleReleaseWakeLock(false);
							mainFsm.removeFirstState();
							printOptions = null;
							break;
						case 2130706675: {
							Printer.ProgressState state = Printer.ProgressState.Timeout;
							onPrintState(state, printOptions);
							onDeviceEvent(connectedDevice, state);
							mainFsm.setState(536936448);
							return 1;
						}
						default:
							break;
					}
				} else {
					// A cancel with bit 0x400 reports Cancelled but stays in this state.
					if ((eventReason & 0x400) != 0) {
						Printer.ProgressState state = Printer.ProgressState.Cancelled;
						onPrintState(state, printOptions);
						onDeviceEvent(connectedDevice, state);
						return 1;
					}
				}
				return 0;
			}
			default:
				return 0;
		}
		// States that break out of their switch return 3.
		return 3;
	}

	/**
	 * 重新分发挂起的消息，返回分发的个数
	 */
	public final int removePendingMessages(int eventType, boolean bAllPending) {
		ArrayList list = pendingMessages;
		int removeCount = 0;
		if (list == null) {
			return 0;
		}
		// With bAllPending false only the first match is re-posted. The loop breaks right after
		// the removal, so the iterator is not used after the list has changed.
		if (!bAllPending) {
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				Message message = (Message) iterator.next();
				if ((message.what & eventType) != 0) {
					pendingMessages.remove(message);
					sendFront(message);
					removeCount = 1;
					break;
				}
			}
		}
		else {
			// Walking from the end keeps remove(i) from shifting entries that are still to be
			// visited.
			for (int i = list.size() - 1; i >= 0; i--) {
				Message message = (Message) pendingMessages.get(i);
				if ((message.what & eventType) != 0) {
					pendingMessages.remove(i);
					sendFront(message);
					removeCount++;
				}
			}
		}

		if (pendingMessages.size() <= 0) {
			pendingMessages = null;
		}

		return removeCount;
	}

	/**
	 * Writes a batch of one-byte query commands as one packet. Each command has a case in
	 * dispatchPrinterMessage that stores its reply in pendingParams. paramType 0 sends only 120;
	 * bit 1 adds the basic set and bit 2 the extended set. Except for type 0, the batch ends with
	 * 119, whose reply posts 268435456.
	 */
	public final boolean sendInitCommands(int paramType) {

		final PacketBuffer writeBuffer = new PacketBuffer();
		// Type 0 relies on the long 120 reply, which posts 268435456 itself.
		if (paramType == 0) {
			if (!writeBuffer.writeByte((byte) 120)) {
				return false;
			}
			return writePackage(writeBuffer);
		}

		int readInfo = paramType & 1;
		if (readInfo != 0) {
			if (!writeBuffer.writeByte((byte) 120)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 121)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 122)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 124)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 125)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 113)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 114)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 117)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 67)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 68)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 66)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 69)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 71)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 72)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 73)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 82)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 87)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 89)) {
				return false;
			}
		}

		int readExtra = paramType & 2;
		if (readExtra != 0) {
			if (!writeBuffer.writeTwoBytes((byte) 121, (byte) 83)) {
				return false;
			}
			if (!writeBuffer.writeTwoBytes((byte) 121, (byte) 68)) {
				return false;
			}
			if (!writeBuffer.writeTwoBytes((byte) -128, (byte) 127)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) -125)) {
				return false;
			}
			if (!writeBuffer.writeTwoBytes((byte) -124, (byte) 0)) {
				return false;
			}
			if (!writeBuffer.writeTwoBytes((byte) -128, (byte) 0)) {
				return false;
			}
		}

		if (!writeBuffer.writeByte((byte) 119)) {
			return false;
		}

		// packetState tells case 121 which field each successive 121 reply fills: from 1
		// deviceName, then seriesName, then devIntName. Type 1 reads only deviceName, type 2
		// starts at seriesName for its two 121 sub-commands, and type 3 or 255 reads all three.
		if (readInfo != 0) {
			packetState = 1;
		}
		else if (readExtra != 0) {
			packetState = 2;
		}
		else {
			packetState = 0;
		}

		return writePackage(writeBuffer);
	}

	/**
	 * Returns the pmParams object as last applied, shared and not copied.
	 */
	public PrinterParam getParams() {
		PrinterParam params;
		synchronized (lock) {
			params = pmParams;
		}
		return params;
	}

	public final Printer.PrinterAddress findDevice(String address) {
		return createDeviceRef(null, address);
	}

	/**
	 * Returns null before init and after onFini, even if a listener was stored.
	 */
	public final Printer.PrinterListener getListener() {
		Printer.PrinterListener listener;
		synchronized (lock) {
			if (!isInitialized()) {
				return null;
			}
			listener = this.listener;
		}
		return listener;
	}

	/**
	 * 根据蓝牙设备地址及显示名称创建设备实例对象
	 * @param name      默认的蓝牙设备显示名称
	 * @param address   蓝牙设备 MAC 地址
	 */
	public final Printer.PrinterAddress createDeviceRef(String name, String address) {
		return resolveDevice(name, address, Printer.ConnectionType.SPP);
	}

	/**
	 * The device reference is taken before the socket is closed so that 9437184 can carry it;
	 * states compare it with connectedDevice. A BLE session is disconnected as well but posts no
	 * event here.
	 */
	public final void closeSocket() {
		synchronized (lock) {
			BluetoothSocket currentSocket = socket;
			if (currentSocket != null) {
				Printer.PrinterAddress connectTarget = createDeviceRef(null, BluetoothUtils.getAddress(currentSocket.getRemoteDevice()));
				BluetoothUtils.closeSocket(socket);
				socket = null;
				inputStream = null;
				outputStream = null;
				transport = null;
				sendObj(9437184, connectTarget);
			}
			bluetooth.BluetoothPrinter connection = session;
			if (connection != null) {
				connection.disconnect();
				session = null;
			}
		}
	}

	/**
	 * Reuses the connectedDevice or lastDevice object when the address matches, so equals checks
	 * against them succeed. Otherwise it builds a new address with the system name.
	 */
	public final Printer.PrinterAddress resolveDevice(String name, String address, Printer.ConnectionType deviceType) {
		synchronized (lock) {
			Printer.PrinterAddress device = connectedDevice;
			if (device != null && device.matchesName(address)) {
				return connectedDevice;
			}
			Printer.PrinterAddress last = lastDevice;
			if (last != null && last.matchesName(address)) {
				return lastDevice;
			}
		}
		return resolveName(new Printer.PrinterAddress(name, address, deviceType), false);
	}

	/** 待连接的设备 */
	public final Printer.PrinterAddress getConnectedDevice() {
		Printer.PrinterAddress device;
		synchronized (lock) {
			device = connectedDevice;
		}
		return device;
	}

	/** 读取到的参数与当前参数不同时生效并通知 */
	public final boolean applyPendingParams() {

		PrinterParam oldParam;
		PrinterParam newParam;

		synchronized (lock) {
			if (connectedDevice == null) {
				return false;
			}

			PrinterParam params = pendingParams;
			if (params == null) {
				return false;
			}

			if (pmParams.equals(params)) {
				return false;
			}

			// pendingParams becomes a fresh clone of the new values, so later replies never change
			// the object that is now in pmParams. The callback then runs outside the lock.
			oldParam = pmParams;
			newParam = pendingParams;
			pmParams = newParam;
			pendingParams = newParam.clone();
		}

		onParamsUpdated(connectedDevice, oldParam, newParam);
		return true;
	}

	/**
	 * A parser is attached only when reserved is 513; otherwise setParser receives null.
	 */
	public final PackageReader.PackageParser createPrintCallback() {
		if (deviceInfo.reserved != 513) {
			return null;
		}
		return new PrintPackageParser(this);
	}

	/**
	 * Works like toDeviceInfo but starts from an address. It rejects unsupported names and BLE
	 * devices when BLE is missing.
	 */
	public final PrinterModel.PrinterAddress createDeviceResultByAddress(String address, Integer rssi) {
		final Printer.PrinterAddress deviceRef = createDeviceRef(null, address);
		if (deviceRef == null) {
			return null;
		}

		if (!BluetoothUtils.isSupportedName(deviceRef.shownName)) {
			return null;
		}

		if (deviceRef.addressType == Printer.ConnectionType.BLE && !AppMonitor.hasBle()) {
			return null;
		}
		return new PrinterModel.PrinterAddress(deviceRef, deviceRef.addressType, rssi);
	}

	/** 正在配对的设备是否为当前连接的设备 */
	public final boolean isBondingCurrentDevice() {
		boolean equals;
		synchronized (lock) {
			Printer.PrinterAddress device = connectedDevice;
			if (device == null) {
				return false;
			}
			DeviceRequest request = bondRequest;
			if (request == null) {
				return false;
			}
			equals = device.equals(request.device);
		}
		return equals;
	}

	/**
	 * Like removePendingMessages with all matches, but the messages are reported through
	 * onCancelMessage with the given state instead of being replayed.
	 */
	public final void cancelPendingMessages(int eventType, Printer.ProgressState state) {
		ArrayList list = pendingMessages;
		if (list != null) {
			for (int i = list.size() - 1; i >= 0; i--) {
				Message message = (Message) pendingMessages.get(i);
				if ((message.what & eventType) != 0) {
					pendingMessages.remove(i);
					onCancelMessage(message, state);
				}
			}
			if (pendingMessages.size() <= 0) {
				pendingMessages = null;
			}
		}
	}

	/** 不需要检查打印机缓冲区大小 */
	public final boolean skipBufferCheck() {
		Printer.PrinterAddress device = connectedDevice;
		// True only when the connected device has a Bluetooth type and bit 0 of attributeFlags,
		// taken from the 120 reply, is set.
		return (device == null ? false : Printer.ConnectionType.isBluetooth(device.addressType)) && (pmParams.attributeFlags & 1) != 0;
	}

	/**
	 * Value 10000 is routed as pairing request event 7340032. The platform bond states become
	 * 6291456 (none), 4194304 (bonding) and 5242880 (bonded) for the machines.
	 */
	public final void onBondStateChanged(BluetoothDevice device, int bondState) {
		if (bondState != 10000) {
			switch (bondState) {
				case BluetoothDevice.BOND_NONE: {
					// Both machines always receive the unbond event, and the listener hears of it
					// when either handles it.
					boolean handled = mainFsm.handleStateEvent(6291456, 0, device) != 0;
					if (bondFsm.handleStateEvent(6291456, 0, device) != 0 || handled) {
						onProgressInfo(Printer.AdapterState.DeviceUnbonded, createDeviceRef(device.getName(), BluetoothUtils.getAddress(device)));
					}
					break;
				}
				case BluetoothDevice.BOND_BONDING:
					if (bondFsm.handleStateEvent(4194304, 0, device) != 0) {
						onProgressInfo(Printer.AdapterState.DeviceBonding, createDeviceRef(device.getName(), BluetoothUtils.getAddress(device)));
					}
					return;
				case BluetoothDevice.BOND_BONDED:
					if (bondFsm.handleStateEvent(5242880, 0, device) != 0) {
						onProgressInfo(Printer.AdapterState.DeviceBonded, createDeviceRef(device.getName(), BluetoothUtils.getAddress(device)));
					}
					return;
				default:
					break;
			}
			return;
		}
		// 配对请求
		bondFsm.handleStateEvent(7340032, 0, device);
	}

	/**
	 * The lock is created once. Acquiring again while it is held only cancels the pending delayed
	 * release, so back-to-back jobs keep one lock.
	 */
	public final void acquireWakeLock() {
		synchronized (lock) {
			if (wakeLock == null) {
				try {
					(wakeLock = ((PowerManager) context.getSystemService("power")).newWakeLock(536870922, log.tag)).acquire();
				} catch (Throwable ex) {
					ex.printStackTrace();
				}
			} else {
				Runnable runnable = wakeLockRelease;
				if (runnable != null) {
					removeCallbacks(runnable);
					wakeLockRelease = null;
				}
			}
		}
	}

	/**
	 * Reports a cancelled or dropped message to the matching callback. Connect requests are
	 * reported as Disconnected, print requests as Failed with Cancelled, set-parameter requests as
	 * a device event, bond requests as a connection event, and 131072 or 262144 through onNotify.
	 * 2048 and any other kind are dropped without a report.
	 */
	public final void onCancelMessage(Message message, Printer.ProgressState state) {
		Logger logger = log;
		if (logger.isVerboseEnabled()) {
			logger.verboseFormat("DzPrinter.onCancelMessage(%s)", message.toString());
		}
		int what = message.what;
		if (what != 4 && what != 16) {
			if (what != 256) {
				if (what != 1024) {
					if (what != 2048) {
						if (what != 65536) {
							if (what != 131072 && what != 262144) {
								return;
							}
							onNotify(state, null);
							return;
						}
						Object obj = message.obj;
						if (!(obj instanceof DeviceRequest)) {
							return;
						}
						onConnectionEvent(((DeviceRequest) obj).device, state);
					}
					return;
				}
				Printer.PrinterAddress device = connectedDevice;
				if (device != null) {
					onDeviceEvent(device, state);
					return;
				}
			} else {
				Printer.PrinterAddress device = connectedDevice;
				if (device != null) {
					Object obj = message.obj;
					if (obj instanceof PrintRequest) {
						onPrintProgress(device, ((PrintRequest) obj).target, Printer.DataTransferState.Failed, Printer.PrintStatus.Cancelled);
						return;
					}
				}
			}
		} else {
			Object obj = message.obj;
			if (obj instanceof ConnectRequest) {
				onStateChange(resolveName((Printer.PrinterAddress) ((ConnectRequest) obj).target, false), Printer.ConnectionState.Disconnected);
			}
		}
	}

	/**
	 * Only queues the job as message 256. False means the job was not queued, not that printing
	 * failed. A prior connect call must have set lastDevice.
	 */
	public boolean printBitmap(Bitmap bitmap, Bundle bundle, Printer.PrinterMarker marker) {
		if (bitmap == null) {
			return false;
		}
		synchronized (lock) {
			if (!isInitialized()) {
				return false;
			}
			if (lastDevice == null) {
				return false;
			}
		}
		return sendObj(256, new PrintRequest(bitmap, bundle, marker));
	}

	/**
	 * 在读取线程中调用
	 */
	public final void handleSessionLost(PackageSocketReader transport) {
		// Callbacks from a reader that is no longer this.transport are ignored.
		if (isActiveSession(transport)) {
			closeSocket();
		}
	}

	/**
	 * Each bitmap becomes its own 256 message. The first refusal stops the loop, and bitmaps
	 * queued before it stay queued.
	 */
	public boolean printImageList(PrintImageList images, Bundle bundle, Printer.PrinterMarker marker) {
		if (images == null) {
			return false;
		}
		synchronized (lock) {
			if (!isInitialized()) {
				return false;
			}
			if (lastDevice == null) {
				return false;
			}
		}
		List list = images.getBitmaps();
		if (list != null && list.size() > 0) {
			for (Bitmap bitmap : (List<Bitmap>) list) {
				if (!printBitmap(bitmap, bundle, marker)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * 在读取线程中调用
	 */
	public final void handleSessionError(PackageSocketReader transport, String message) {
		// The error is not acted on, and the result of isActiveSession is discarded.
		isActiveSession(transport);
	}

	/**
	 * Polls getState in slices of at most 100 ms on stateWaiter, which onStateChange releases; a
	 * negative timeout waits without limit. Example: 4500 sets a deadline 4.5 s ahead, and the
	 * last slice is shortened to the remaining time.
	 */
	public boolean waitForState(Printer.ConnectionState state, long timeout) {
		if (timeout >= 0L) {
			timeout += SystemClock.uptimeMillis();
		}
		while (state != getState()) {
			long waitTime = 100L;
			if (timeout >= 0L) {
				long remaining = timeout - SystemClock.uptimeMillis();
				if (remaining < 0L) {
					return false;
				}
				if (remaining == 0L) {
					waitTime = 1L;
				} else if (remaining <= 100L) {
					waitTime = remaining;
				}
			}
			stateWaiter.acquireTimeout(waitTime);
		}
		return true;
	}

	/**
	 * 在读取线程中调用
	 */
	public final void handleSessionData(PackageSocketReader transport, Packet packet) {
		if (isActiveSession(transport)) {
			dispatchPrinterMessage(packet);
		}
	}

	/**
	 * 解析打印机应答的数据包
	 */
	public final void dispatchPrinterMessage(Packet packet) {
		Packet.PacketReader reader = packet.reader();
		// Replies fill only pendingParams; pmParams changes later through applyPendingParams on
		// the worker thread.
		switch (packet.type) {
			case -128:
				// A -128 reply whose first byte is -127 resets the packet markers.
				if (reader.readByte() == -127) {
					Packet.resetMarkers();
					Logger logger = log;
					if (logger.isVerboseEnabled()) {
						logger.verbose("This printer supported command package start char is "
								+ MutableInt.toHexStringStyled(Packet.startMarker, true, ByteHex.HexStyle.WithOx));
					}
				}
				break;
			case 82:
				pendingParams.setSupportedGapTypes(reader.readUnsignedBytes());
				break;
			case 87:
				pendingParams.setSupportedMotorModes(reader.readUnsignedBytes());
				break;
			case 89:
				pendingParams.setSupportedLanguages(reader.readUnsignedBytes());
				break;
			case 117:
				pendingParams.manufacturer = reader.readDefaultString();
				break;
			case -125:
				pendingParams.peripheralFlags = reader.readByte() & 0xff;
				break;
			case -124:
				pendingParams.hardwareFlags = reader.readInt();
				// A shorter reply derives softwareFlags from hardware bits 0x30 plus bit 0. For
				// example, hardwareFlags 0x35 gives 0x31.
				if (reader.remaining() >= 4) {
					pendingParams.softwareFlags = reader.readInt();
				} else {
					PrinterParam params = pendingParams;
					params.softwareFlags = params.hardwareFlags & 0x30 | 1;
				}
				break;
			case 124:
				pendingParams.softwareVersion = reader.readDefaultString();
				break;
			case 125:
				parseAddressInfo(packet);
				break;
			case 66:
				pendingParams.printDarkness = reader.readByte() & 0xff;
				break;
			case 67:
				pendingParams.printSpeed = reader.readByte() & 0xff;
				break;
			case 68:
				pendingParams.gapType = reader.readByte() & 0xff;
				break;
			case 69:
				pendingParams.gapLength = reader.readShort();
				break;
			case 71:
				pendingParams.motorMode = reader.readByte() & 0xff;
				break;
			case 72:
				pendingParams.autoPowerOffMins = reader.readShort();
				break;
			case 73:
				pendingParams.language = reader.readByte() & 0xff;
				break;
			case 112:
				// 112 stores the status. Only for reserved 16, where the query is 112 alone, does
				// this reply post 268435456.
				lastCommand = reader.readByte();
				if (deviceInfo.reserved != 16) {
					break;
				}
				sendWhatOnly(268435456);
				break;
			case 113:
				pendingParams.printerDPI = reader.readShort();
				deviceInfo.timeout = pendingParams.printerDPI;
				break;
			case 114:
				pendingParams.printerWidth = reader.readShort();
				break;
			case 119: {
				// Buffer room arrives in units of 500 bytes; a value of 4 gives bytesSent 2000 and
				// replaces any earlier count.
				bytesSent = (reader.readShort() & 0xffff) * 500;
				Logger logger = log;
				if (logger.isErrorEnabled() && (packet.length() >= 2 && packet.payload[1] != 0
						|| packet.length() >= 3 && packet.payload[2] != 0)) {
					logger.error("CMD_BUFFER_SIZE with ERROR: " + ByteHex.toHex(packet.payload));
				}
				// Returns early, so a 119 reply is not posted as a 536870912 packet event.
				sendWhatOnly(268435456);
				return;
			}
			case 120:
				// A reply longer than 10 bytes is the full device record; a shorter one carries
				// only deviceType.
				if (packet.length() > 10) {
					try {
						pendingParams.deviceType = reader.readByte() & 0xff;
						reader.readShort();
						int infoVersion = reader.readByte() & 0xff;
						if (infoVersion >= 2) {
							pendingParams.attributeFlags = reader.readInt();
						} else {
							pendingParams.attributeFlags = reader.readShort();
						}
						String charset;
						// Attribute bit 1 selects GBK, otherwise UTF-8, for the strings in this
						// record.
						if ((pendingParams.attributeFlags & 2) != 0) {
							charset = "GBK";
						} else {
							charset = "UTF-8";
						}
						MutableInt model = new MutableInt(reader.readInt());
						BluetoothUtils.DeviceInfo info = deviceInfo;
						int modelValue = model.value;
						// Example: model word 0x00021000 gives state 2 and reserved 16. reserved
						// is sign-extended from a byte.
						info.state = (short) (modelValue >>> 16);
						info.reserved = (short) (byte) (modelValue >>> 8);
						pendingParams.manufacturer = reader.readString(charset);
						pendingParams.deviceName = reader.readString(charset);
						pendingParams.deviceAddrType = reader.readByte();
						pendingParams.deviceAddress = StringUtils.formatMacBytes(reader.readSixBytes(6));
						pendingParams.printerDPI = reader.readShort() & 0xffff;
						BluetoothUtils.DeviceInfo currentInfo = deviceInfo;
						PrinterParam params = pendingParams;
						currentInfo.timeout = params.printerDPI;
						params.printerWidth = 0xffff & reader.readShort();
						String versionText = MutableInt.toHexString(reader.readByte(), true);
						// The hex text of the version byte is split after its first character, so
						// "24" becomes "2.4", the form the print state compares against.
						pendingParams.deviceVersion = versionText.substring(0, 1) + "." + versionText.substring(1);
						pendingParams.softwareVersion = reader.readString(charset);
						pendingParams.darknessCount = reader.readByte() & 0xff;
						if (infoVersion >= 2) {
							pendingParams.darknessMinSuggested = reader.readByte() & 0xff;
							pendingParams.speedCount = reader.readByte() & 0xff;
						} else {
							PrinterParam target = pendingParams;
							target.darknessMinSuggested = 0;
							target.speedCount = 0;
						}
						PrinterParam current = pendingParams;
						int flags = current.attributeFlags;
						// softwareFlags always has 0x400, plus 256 when attribute bit 0 is set.
						// Attribute bits 0xf0 are copied in and set hardware bit 0x10. Example:
						// attributes 0x31 give 0x530.
						int capabilities = current.softwareFlags = ((flags & 1) != 0 ? 256 : 0) | 0x400;
						if ((flags & 0xf0) != 0) {
							current.softwareFlags = flags & 0xf0 | capabilities;
							current.hardwareFlags |= 0x10;
						}
						// DPI under 96, width under 16 or any parse error sets deviceInfo.state to
						// 0.
						if (current.printerDPI < 96 || current.printerWidth < 16) {
							deviceInfo.state = 0;
						}
					} catch (Throwable ex) {
						ex.printStackTrace();
						deviceInfo.state = 0;
					}
					sendWhatOnly(268435456);
					break;
				}
				pendingParams.deviceType = reader.readByte() & 0xff;
				break;
			case 121: {
				byte step = packetState;
				if (step != 1) {
					if (step != 2) {
						if (step != 3) {
							break;
						}
						pendingParams.devIntName = reader.readDefaultString();
						PrinterParam params = pendingParams;
						params.devIntName = StringUtils.normalize(params.devIntName);
						packetState++;
						break;
					}
					pendingParams.seriesName = reader.readDefaultString();
					PrinterParam params = pendingParams;
					params.seriesName = StringUtils.normalize(params.seriesName);
					packetState++;
					break;
				}
				pendingParams.deviceName = reader.readDefaultString();
				packetState++;
				break;
			}
			case 122: {
				String versionText = MutableInt.toHexString(reader.readByte(), true);
				pendingParams.deviceVersion = versionText.substring(0, 1) + "." + versionText.substring(1);
				break;
			}
			default:
				break;
		}
		// Every parsed packet except 119 is also posted as 536870912, so states can inspect
		// readPackage.
		sendObj(536870912, packet);
	}

	/**
	 * Under lock, sets connectionType and connectedDevice and resets pmParams to the defaults for
	 * that device. It then enters the pairing state 268500992 for SPP or BLE only.
	 */
	public final void startConnect(ConnectRequest request, int reconnectFlag) {
		Printer.ConnectionType type;
		synchronized (lock) {
			type = connectionType = request.connectionType;
			pmParams = PacketDefaults.buildConfig(connectedDevice = resolveName((Printer.PrinterAddress) request.target, false));
		}
		switch (type) {
			case SPP:
			case BLE:
				mainFsm.transitionTo(268500992, reconnectFlag);
				return;
			default:
				return;
		}
	}

	public final void onPrintState(Printer.ProgressState state, Object marker) {}

	/**
	 * Reports the failure, then picks the next state from eventType: 8 or 3145728 go to
	 * unconnected, 9437184 goes to the reconnect wait, and anything else goes back to ready.
	 */
	public final void notifyPrintError(Printer.PrintStatus status, int eventType) {
		onPrintState(Printer.ProgressState.Failed, currentJob);
		onPrintProgress(connectedDevice, currentJob, Printer.DataTransferState.Failed, status);
		if (eventType != 8 && eventType != 3145728) {
			if (eventType != 9437184) {
				mainFsm.setState(536936448);
				return;
			}
			mainFsm.setState(33554432);
			return;
		}
		mainFsm.setState(16777216);
	}

	/**
	 * Connected2 is stored as Connected but always reported with the value Connected2, so a
	 * repeated connect is announced. An unchanged state reports nothing. When the listener is not
	 * a PrinterEventListener, changes within the same group() are not reported either.
	 */
	public final void setConnectionState(Printer.ConnectionState state) {
		Printer.PrinterAddress device;
		synchronized (lock) {
			Printer.ConnectionState previous = connectionState;
			if (state == Printer.ConnectionState.Connected2) {
				connectionState = Printer.ConnectionState.Connected;
				device = connectedDevice;
			} else if (previous != state) {
				connectionState = state;
				device = connectedDevice;
			} else {
				device = null;
			}
			if (!(listener instanceof PrinterModel.PrinterEventListener) && previous.group() == state.group()) {
				return;
			}
		}
		if (device != null) {
			onStateChange(device, state);
		}
	}

	@Override
	public boolean connect(Printer.PrinterAddress device) {
		return connectWithMarker(device, null);
	}

	/**
	 * bNow releases the lock at once. Otherwise one release runnable is posted again for 15 s, so
	 * each call restarts the countdown.
	 */
	public final void scheduleReleaseWakeLock(boolean bNow) {
		synchronized (lock) {
			if (wakeLock != null) {
				Runnable runnable = wakeLockRelease;
				if (runnable != null) {
					removeCallbacks(runnable);
				}
				if (bNow) {
					wakeLock.release();
					wakeLock = null;
					wakeLockRelease = null;
				} else {
					if (wakeLockRelease == null) {
						wakeLockRelease = new ScanStarter(this);
					}
					postDelayed(wakeLockRelease, 15000L);
				}
			}
		}
	}

	public boolean connectAddress(String address) {
		return connectAddressWithMarker(address, null);
	}

	/**
	 * Statuses up to 11 are not errors, including the -1 that sendStatusQuery leaves until a reply
	 * arrives. 12 maps to Cancelled, 30 to 41 to named statuses, and any other value to Other.
	 * True means notifyPrintError has already moved the machine.
	 */
	public final boolean handlePrinterError(byte status) {
		if (status <= 11) {
			return false;
		}
		Printer.PrintStatus printStatus;
		if (status != 12) {
			switch (status) {
				case 30:
					printStatus = Printer.PrintStatus.VolTooLow;
					break;
				case 31:
					printStatus = Printer.PrintStatus.VolTooHigh;
					break;
				case 32:
					printStatus = Printer.PrintStatus.TphNotFound;
					break;
				case 33:
					printStatus = Printer.PrintStatus.TphTooHot;
					break;
				case 34:
					printStatus = Printer.PrintStatus.CoverOpened;
					break;
				case 35:
					printStatus = Printer.PrintStatus.No_Paper;
					break;
				case 36:
					printStatus = Printer.PrintStatus.TphOpened;
					break;
				case 37:
					printStatus = Printer.PrintStatus.No_Ribbon;
					break;
				case 38:
					printStatus = Printer.PrintStatus.Unmatched_Ribbon;
					break;
				case 39:
					printStatus = Printer.PrintStatus.TphTooCold;
					break;
				case 40:
					printStatus = Printer.PrintStatus.Usedup_Ribbon;
					break;
				case 41:
					printStatus = Printer.PrintStatus.Usedup_Ribbon2;
					break;
				default:
					printStatus = Printer.PrintStatus.Other;
					break;
			}
		} else {
			printStatus = Printer.PrintStatus.Cancelled;
		}
		if (printStatus == null) {
			return false;
		}
		notifyPrintError(printStatus, 0);
		return true;
	}

	/**
	 * Logs failures and timeouts as warnings, then forwards only to listeners that implement
	 * PrinterEventListener.
	 */
	@Override
	public void onDeviceEvent(Printer.PrinterAddress device, Printer.ProgressState state) {
		Logger logger = log;
		if (logger.isInfoEnabled()) {
			switch (state) {
				case Failed:
				case Timeout:
					logger.warnFormat("onDeviceEvent(%s, %s)", device, state);
					break;
				default:
					logger.infoFormat("onDeviceEvent(%s, %s)", device, state);
					break;
			}
		}

		Printer.PrinterListener listener = getListener();
		if (listener != null && listener instanceof PrinterModel.PrinterEventListener) {
			((PrinterModel.PrinterEventListener) listener).onDeviceEvent(device, state);
		}
	}

	/**
	 * False for null and for any object that is not a PrinterAddress.
	 */
	public final boolean isCurrentDevice(Object deviceObj) {
		if (!(deviceObj instanceof Printer.PrinterAddress)) {
			return false;
		}

		return ((Printer.PrinterAddress) deviceObj).equals(getConnectedDevice());
	}

	/**
	 * Bit 256 drops queued prints and cancels a running print state.
	 */
	@Override
	public void cancel() {
		cancelOperations(256);
	}

	@Override
	public Printer.PrinterNfcInfo getNfcInfo() {
		PrinterParam params = getParams();
		return new Printer.PrinterNfcInfo(params.deviceType, params.deviceName, params.deviceVersion, params.softwareVersion,
				params.deviceAddress, params.deviceAddrType, params.printerDPI, params.printerWidth, params.manufacturer,
				params.seriesName, params.devIntName, params.peripheralFlags, params.hardwareFlags, params.softwareFlags);
	}

	/**
	 * A BLE session, when present, takes precedence over the SPP stream. The stream is read under
	 * lock but written and flushed outside it, and an IOException returns false.
	 */
	public final boolean writePackage(PacketBuffer writeBuffer) {
		try {
			Logger logger = log;
			if (logger.isVerboseEnabled()) {
				logger.verbose("DzPrinter.writePackage start writeSize:" + writeBuffer.size());
			}
			bluetooth.BluetoothPrinter connection = session;
			if (connection != null) {
				if (!connection.write(writeBuffer.data, 0, writeBuffer.size())) {
					return false;
				}
			} else {
				OutputStream stream;
				synchronized (lock) {
					stream = outputStream;
				}
				if (stream == null) {
					return false;
				}
				stream.write(writeBuffer.data, 0, writeBuffer.size());
				stream.flush();
			}
			if (logger.isVerboseEnabled()) {
				logger.verbose("DzPrinter.writePackage end");
			}
			return true;
		} catch (IOException ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Mask 65300 (0xFF14) cancels connect and reconnect requests (4 and 16) and every task bit in
	 * 0xFF00 before disconnect message 8 is posted.
	 */
	@Override
	public void disconnect() {
		if (!isInitialized()) {
			return;
		}
		log.verbose("DzPrinter.disconnect()");
		cancelOperations(65300);
		sendWhatOnly(8);
	}

	/**
	 * If the printer is still Disconnected, no device address has been read and no discovery is
	 * running, it returns false. Otherwise it falls through to waiting up to 4.5 s for Connected.
	 */
	public boolean reconnectSync() {
		if (!reconnect()) {
			return false;
		}
		switch (getState()) {
			case Disconnected:
				if (TextUtils.isEmpty(getNfcInfo().deviceAddress) && !bondFsm.isFlagSet(134217728)) {
					return false;
				}
			case Connecting:
				if (!waitForState(Printer.ConnectionState.Connected, 4500L)) {
					return false;
				}
				break;
			default:
				break;
		}
		return true;
	}

	/**
	 * Reconnects to lastDevice as message 16. arg1 1 marks an automatic attempt from the reconnect
	 * wait, which startConnect turns into reconnectFlag 1, so the connecting state does not report
	 * Connecting.
	 */
	public final boolean connectSocket(boolean bAutoReconnect, Printer.PrinterMarker marker) {
		if (!isInitialized()) {
			return false;
		}
		Printer.PrinterAddress device;
		synchronized (lock) {
			device = lastDevice;
			if (device == null) {
				return false;
			}
		}
		Request request = resolveConnection(device, marker);
		if (request == null) {
			return false;
		}
		Printer.PrinterAddress target = (Printer.PrinterAddress) request.target;
		Logger logger = log;
		if (logger.isVerboseEnabled()) {
			logger.verbose("DzPrinter.reconnect(" + target + ", " + bAutoReconnect + ")");
		}
		return sendWhat(16, bAutoReconnect ? 1 : 0, request);
	}

	/**
	 * Logs, then forwards to PrinterEventListener listeners only.
	 */
	@Override
	public void onParamsUpdated(Printer.PrinterAddress device, PrinterParam oldParam, PrinterParam newParam) {
		Logger logger = log;
		if (logger.isInfoEnabled()) {
			logger.infoFormat("onParamsUpdated(%s, %s, %s)", device, oldParam, newParam);
		}

		Printer.PrinterListener listener = getListener();
		if (listener != null && listener instanceof PrinterModel.PrinterEventListener) {
			((PrinterModel.PrinterEventListener) listener).onParamsUpdated(device, oldParam, newParam);
		}
	}

	/**
	 * 设置参数后重新读取打印机参数
	 */
	public final int handlePrintFinish(int eventType, int eventReason) {
		if (eventType != 2) {
			if (eventType == 268435456) {
				applyPendingParams();
				mainFsm.setState(536936448);
				return 1;
			}
			switch (eventType) {
				case 2130706673:
					synchronized (lock) {
						pendingParams = pmParams.clone();
					}
					// Printers with non-zero reserved are read back with command 120 only.
					// Otherwise the full set is read, plus the extended block when the default
					// marker is in use, since 255 sets both bits.
					if (deviceInfo.reserved != 0) {
						if (!sendInitCommands(0)) {
							mainFsm.setState(536936448);
							return 1;
						}
					}
					else if (!sendInitCommands(Packet.hasDefaultMarker() ? 255 : 1)) {
						mainFsm.setState(536936448);
						return 1;
					}
					setConnectionState(Printer.ConnectionState.Working);
					acquireWakeLock();
					mainFsm.sendFirstDelayed(5000L);
					break;
				case 2130706674:
					scheduleReleaseWakeLock(false);
					mainFsm.removeFirstState();
					break;
				case 2130706675:
					mainFsm.setState(536936448);
					return 1;
				default:
					break;
			}
		} else if ((eventReason & 0x200) != 0) {
			mainFsm.setState(536936448);
			return 1;
		}
		return 0;
	}

	@Override
	public boolean init(Context context, Printer.PrinterListener listener) {
		// A null context falls back to AppMonitor's. Context and listener are replaced even when
		// already initialized, so a second call only swaps them. A first call starts the thread
		// and posts message 1; if the thread fails to start, onFini undoes the setup.
		if (context == null) {
			context = AppMonitor.getContext();
			if (context == null) {
				return false;
			}
		}
		synchronized (lock) {
			this.context = context.getApplicationContext();
			this.listener = listener == this ? null : listener;
		}
		if (isInitialized()) {
			return true;
		}
		if (!start(8)) {
			log.error("DzPrinter.init() start thread failed!");
			onFini();
			return false;
		}
		log.verbose("DzPrinter.init() success.");
		return sendWhatOnly(1);
	}

	/**
	 * 配对及搜索状态机的处理程序
	 */
	public final int handleBondFsmEvent(int baseState, int eventType, int eventReason, Object eventObj) {
		// States, named by their own comments: 16777216 idle, 33554432 adapter on, 50331648
		// pairing, 134217728 discovery. The adapter-on state keeps its follow-up state in
		// pendingFlags. A follow-up of 33554432 means the main machine asked, and the result goes
		// back to it as 5242880.
		if (baseState != 16777216) {
			if (baseState != 33554432) {
				if (baseState != 50331648) {
					if (baseState != 134217728) {
						return 0;
					}
					// 搜索设备
					if (eventType != 2) {
						// A second discovery request during discovery is absorbed.
						if (eventType == 131072) {
							return 1;
						}
						if (eventType != 3145728) {
							// Event 1073741824 starts the BLE and classic alternation once, moving
							// pendingFlags from 0 to 1.
							if (eventType != 1073741824) {
								switch (eventType) {
									case 2130706673: {
										StateMachine fsm = bondFsm;
										fsm.pendingFlags = 0;
										fsm.sendSecondDelayed(10L);
										return 0;
									}
									case 2130706674: {
										bondFsm.removeFirstState();
										bondFsm.removeSecondState();
										stopDiscovery(true);
										stopDiscovery(false);
										if (eventObj instanceof Printer.ProgressState) {
											Printer.ProgressState state = (Printer.ProgressState) eventObj;
											onNotify(state, null);
											onPrintState(state, null);
										}
										return 0;
									}
									case 2130706675:
										bondFsm.performTransition(16777216, 0, Printer.ProgressState.Timeout);
										return 1;
									case 2130706676: {
										// 交替进行 BLE 扫描和经典蓝牙搜索
										int step = bondFsm.pendingFlags;
										// Step 0 starts the first search with a 60 s limit. Then
										// step 1 stops BLE, step 2 runs classic search for 5 s,
										// step 3 stops it, and step 4 runs BLE for 2 s before
										// looping back to 1; there are 50 ms between a stop and
										// the next start.
										if (step != 0) {
											if (step != 1) {
												if (step == 2) {
													startDiscovery(false);
													StateMachine fsm = bondFsm;
													fsm.pendingFlags = 3;
													fsm.sendSecondDelayed(5000L);
													return 1;
												}
												if (step != 3) {
													if (step != 4) {
														return 1;
													}
													startDiscovery(true);
													StateMachine fsm = bondFsm;
													fsm.pendingFlags = 1;
													fsm.sendSecondDelayed(2000L);
													return 1;
												}
												stopDiscovery(false);
												bondFsm.pendingFlags = 4;
											} else {
												stopDiscovery(true);
												bondFsm.pendingFlags = 2;
											}
											bondFsm.sendSecondDelayed(50L);
										} else if (startDiscovery((discoveryMode & 3) != 1)) {
											Printer.ProgressState state = Printer.ProgressState.Start;
											onNotify(state, null);
											onPrintState(state, null);
											bondFsm.sendFirstDelayed(60000L);
										} else {
											bondFsm.performTransition(16777216, 0, Printer.ProgressState.Failed);
										}
										return 1;
									}
									default:
										// Another bond-machine request, with bits within 0xf0000,
										// cancels discovery and is deferred.
										if ((eventType & 0xf0000) == eventType) {
											bondFsm.performTransition(16777216, 0, Printer.ProgressState.Cancelled);
											return 2;
										}
										return 0;
								}
							}
							StateMachine fsm = bondFsm;
							if (fsm.pendingFlags == 0) {
								fsm.pendingFlags = 1;
								fsm.sendSecondDelayed(1L);
							}
							return 1;
						}
					} else if ((0x60000 & eventReason) == 0) {
						return 0;
					}
					bondFsm.performTransition(16777216, 0, Printer.ProgressState.Cancelled);
					return 1;
				}
				// 配对设备
				if (eventType != 2) {
					// A second request for the same device is absorbed; a request for another
					// device cancels this pairing and is deferred.
					if (eventType == 65536) {
						if (eventObj instanceof DeviceRequest) {
							if (((DeviceRequest) eventObj).device.equals(bondRequest.device)) {
								return 1;
							}
							bondFsm.performTransition(16777216, 0, Printer.ProgressState.Cancelled);
							return 2;
						}
						return 4;
					}
					if (eventType == 1048576) {
						return 1;
					}
					if (eventType != 3145728) {
						if (eventType != 4194304) {
							if (eventType != 5242880) {
								if (eventType != 6291456) {
									if (eventType != 7340032) {
										switch (eventType) {
											case 2130706673:
												bondFsm.sendSecondDelayed(10L);
												return 0;
											case 2130706674: {
												bondFsm.removeFirstState();
												bondFsm.removeSecondState();
												if (eventObj instanceof Printer.ProgressState) {
													Printer.ProgressState state = (Printer.ProgressState) eventObj;
													// Leaving with a result reports it and passes it to
													// the main machine as 5242880 with the same reason,
													// which is 1 on success.
													onConnectionEvent(bondRequest.device, state);
													mainFsm.sendStateMessage(5242880, eventReason, eventObj);
												}
												return 0;
											}
											case 2130706675:
												bondFsm.performTransition(16777216, 0, Printer.ProgressState.Timeout);
												return 1;
											case 2130706676: {
												BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
												if (defaultAdapter != null) {
													BluetoothDevice device = BluetoothUtils.getRemoteDevice(defaultAdapter, bondRequest.device.macAddress);
													if (device != null) {
														int bondState = device.getBondState();
														// 11 and 12 are BOND_BONDING and BOND_BONDED. A bond
														// in progress gets 60 s more; an existing bond ends
														// at once with Success2 and reason 1.
														if (bondState == 11) {
															bondFsm.sendFirstDelayed(60000L);
															return 1;
														}
														if (bondState == 12) {
															bondFsm.performTransition(16777216, 1, Printer.ProgressState.Success2);
															return 1;
														}
														// The PIN is set before pairDevice.
														if (!TextUtils.isEmpty(bondRequest.pin)) {
															BluetoothUtils.setPin(device, bondRequest.pin);
														}
														if (BluetoothUtils.pairDevice(device)) {
															onConnectionEvent(bondRequest.device, Printer.ProgressState.Start);
															bondFsm.sendFirstDelayed(60000L);
															return 1;
														}
													}
												}
												bondFsm.performTransition(16777216, 0, Printer.ProgressState.Failed);
												return 1;
											}
											default:
												if ((eventType & 0xf0000) == eventType) {
													bondFsm.performTransition(16777216, 0, Printer.ProgressState.Cancelled);
													return 2;
												}
												return 0;
										}
									}
									// A pairing request for the requested device is handled by
									// PrinterConnectTask after 100 ms.
									if (eventObj instanceof BluetoothDevice) {
										BluetoothDevice device = (BluetoothDevice) eventObj;
										if (bondRequest.device.matchesName(device.getAddress())) {
											postDelayed(new PrinterConnectTask(this, device), 100L);
											return 1;
										}
									}
									return 0;
								}
								if (eventObj instanceof BluetoothDevice) {
									BluetoothDevice device = (BluetoothDevice) eventObj;
									// An unbond for the requested device ends pairing as Failed.
									if (bondRequest.device.matchesName(device.getAddress())) {
										bondFsm.performTransition(16777216, 0, Printer.ProgressState.Failed);
										return 1;
									}
								}
								return 0;
							}
							if (eventObj instanceof BluetoothDevice) {
								BluetoothDevice device = (BluetoothDevice) eventObj;
								if (bondRequest.device.matchesName(device.getAddress())) {
									// A bond for the requested device is handed to
									// PrinterSuccessNotifier after 100 ms.
									postDelayed(new PrinterSuccessNotifier(this), 100L);
									return 1;
								}
							}
							return 0;
						}
						if (!(eventObj instanceof BluetoothDevice)) {
							return 0;
						}
						BluetoothDevice device = (BluetoothDevice) eventObj;
						if (!bondRequest.device.matchesName(device.getAddress())) {
							return 0;
						}
						return 1;
					}
				} else if ((0x10000 & eventReason) == 0) {
					return 0;
				}
				bondFsm.performTransition(16777216, 0, Printer.ProgressState.Cancelled);
				return 1;
			}
			// 打开蓝牙
			if (eventType != 2) {
				if (eventType != 2097152) {
					switch (eventType) {
						case 2130706673: {
							StateMachine fsm = bondFsm;
							// pendingFlags receives the state to enter once the adapter is on.
							fsm.pendingFlags = eventReason;
							fsm.sendSecondDelayed(10L);
							break;
						}
						case 2130706674: {
							bondFsm.removeFirstState();
							bondFsm.removeSecondState();
							// On leaving with a result, a main-machine request is answered with
							// 5242880. Otherwise the leave is passed to the follow-up state's
							// handler so that state can report it.
							if (eventObj instanceof Printer.ProgressState) {
								int nextState = bondFsm.pendingFlags;
								if (33554432 == nextState) {
									mainFsm.sendStateMessage(5242880, eventReason, eventObj);
									break;
								}
								handleBondFsmEvent(nextState, 2130706674, eventReason, eventObj);
							}
							break;
						}
						case 2130706675:
							bondFsm.performTransition(16777216, 0, Printer.ProgressState.Timeout);
							return 1;
						case 2130706676: {
							BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
							if (defaultAdapter != null) {
								// Discovery is cancelled before the adapter is checked.
								BluetoothUtils.cancelDiscovery();
								if (defaultAdapter.isEnabled()) {
									StateMachine fsm = bondFsm;
									int nextState = fsm.pendingFlags;
									if (33554432 == nextState) {
										fsm.performTransition(16777216, 1, Printer.ProgressState.Success2);
										return 1;
									}
									fsm.setState(nextState);
									return 1;
								}
								// After enable() the state waits up to 15 s for 2097152, which
								// onAdapterStateChanged raises once the adapter is on.
								if (defaultAdapter.enable()) {
									bondFsm.sendFirstDelayed(15000L);
									return 1;
								}
							}
							bondFsm.performTransition(16777216, 0, Printer.ProgressState.Failed);
							return 1;
						}
						default: {
							// A bond-machine request cancels a main-machine adapter request;
							// otherwise the follow-up state's handler decides.
							if ((eventType & 0xf0000) == eventType) {
								StateMachine fsm = bondFsm;
								int nextState = fsm.pendingFlags;
								if (33554432 == nextState) {
									fsm.performTransition(16777216, 0, Printer.ProgressState.Cancelled);
									return 1;
								}
								return handleBondFsmEvent(nextState, eventType, eventReason, eventObj);
							}
							break;
						}
					}
					return 0;
				}
				StateMachine fsm = bondFsm;
				int nextState = fsm.pendingFlags;
				if (33554432 == nextState) {
					fsm.performTransition(16777216, 1, Printer.ProgressState.Success);
				} else {
					fsm.setState(nextState);
				}
				return 1;
			}
			// A cancel aborts a main-machine adapter request; otherwise it goes to the follow-up
			// state's handler.
			StateMachine fsm = bondFsm;
			int nextState = fsm.pendingFlags;
			if (33554432 == nextState) {
				fsm.performTransition(16777216, 0, Printer.ProgressState.Cancelled);
				return 1;
			}
			return handleBondFsmEvent(nextState, eventType, eventReason, eventObj);
		}
		// 空闲
		switch (eventType) {
			// Idle takes bond and discovery requests. Both first go through the adapter-on state,
			// with the target state as reason.
			case 65536:
				if (eventObj instanceof DeviceRequest) {
					bondRequest = (DeviceRequest) eventObj;
					bondFsm.transitionTo(33554432, 50331648);
					return 1;
				}
				return 4;
			case 131072:
				discoveryMode = eventReason;
				bondFsm.transitionTo(33554432, 134217728);
				return 1;
			case 2130706673:
				bondRequest = null;
				bondFsm.sendSecondDelayed(10L);
				break;
			case 2130706674:
				bondFsm.removeSecondState();
				break;
			// Replays one deferred bond-machine message (mask 0xF0000).
			case 2130706676:
				removePendingMessages(983040, false);
				return 1;
			default:
				break;
		}
		return 0;
	}

	/**
	 * Logs, then forwards to PrinterEventListener listeners only.
	 */
	@Override
	public void onPrintEvent(PacketBuffer.BufferChain data, Printer.ProgressState state) {
		Logger logger = log;
		if (logger.isInfoEnabled()) {
			switch (state) {
				case Failed:
				case Timeout:
					logger.warnFormat("onPrintEvent(%d, %s)", System.identityHashCode(data), state);
					break;
				default:
					logger.infoFormat("onPrintEvent(%d, %s)", System.identityHashCode(data), state);
					break;
			}
		}

		Printer.PrinterListener listener = getListener();
		if (listener != null && listener instanceof PrinterModel.PrinterEventListener) {
			((PrinterModel.PrinterEventListener) listener).onPrintEvent(data, state);
		}
	}

	/**
	 * Passes bond-machine requests (bits within 0xf0000) to bondFsm. For a cancel (2) it first
	 * drops deferred messages matching the mask and forwards only when the mask has bond-machine
	 * bits.
	 */
	public final int dispatchToBondFsm(int eventType, int eventReason, Object eventObj) {
		if (eventType != 2) {
			if ((eventType & 0xf0000) == eventType) {
				bondFsm.handleStateEvent(eventType, eventReason, eventObj);
			}
		} else {
			cancelPendingMessages(eventReason, Printer.ProgressState.Cancelled);
			if ((eventReason & 0xf0000) != 0) {
				bondFsm.handleStateEvent(eventType, eventReason, eventObj);
			}
		}
		return 0;
	}

	/**
	 * Logs, then forwards to PrinterEventListener listeners only.
	 */
	@Override
	public void onNotify(Printer.ProgressState state, Object device) {
		Logger logger = log;
		if (logger.isInfoEnabled()) {
			logger.infoFormat("onNotify(%s, %s)", state, device);
		}

		Printer.PrinterListener listener = getListener();
		if (listener != null && listener instanceof PrinterModel.PrinterEventListener) {
			((PrinterModel.PrinterEventListener) listener).onNotify(state, device);
		}
	}

	/**
	 * SPP 方式连接
	 */
	public final int handleSppConnectState(int eventType, Object eventObj) {
		// Connecting runs on its own thread with a 10 s limit; the result comes back as 8388608
		// carrying the socket.
		OutputStream writerStream = null;
		if (eventType != 8388608) {
			switch (eventType) {
				case 2130706673:
					mainFsm.sendSecondDelayed(10L);
					break;
				case 2130706674:
					mainFsm.removeFirstState();
					mainFsm.removeSecondState();
					synchronized (lock) {
						workerThread = null;
					}
					break;
				case 2130706675:
					onPrintState(Printer.ProgressState.Timeout, connectedDevice);
					mainFsm.setState(33554432);
					return 1;
				case 2130706676: {
					Thread connectTask = new Thread(new RfcommConnector(this));
					synchronized (lock) {
						workerThread = connectTask;
					}
					connectTask.start();
					mainFsm.sendFirstDelayed(10000L);
					return 1;
				}
				default:
					break;
			}
			return 0;
		}
		if (eventObj instanceof BluetoothSocket) {
			BluetoothSocket deviceSocket = (BluetoothSocket) eventObj;
			InputStream readStream = null;
			try {
				readStream = deviceSocket.getInputStream();
				writerStream = deviceSocket.getOutputStream();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			if (readStream != null && writerStream != null) {
				// Both streams are needed to continue. The link then waits for its first buffer
				// report with bytesSent 0, and a new reader replaces the old one under lock.
				socket = deviceSocket;
				inputStream = readStream;
				outputStream = writerStream;
				bytesSent = 0;
				synchronized (lock) {
					(transport = new PrinterStreamReader(this, inputStream)).setParser(createPrintCallback());
				}
				mainFsm.setState(270532608);
			} else {
				mainFsm.setState(33554432);
			}
		} else {
			mainFsm.setState(33554432);
		}
		return 1;
	}

	/**
	 * Same waiting rule as reconnectSync, after a fresh connect request.
	 */
	public boolean connectSync(Printer.PrinterAddress device) {
		if (!connect(device)) {
			return false;
		}
		switch (getState()) {
			case Disconnected:
				if (TextUtils.isEmpty(getNfcInfo().deviceAddress) && !bondFsm.isFlagSet(134217728)) {
					return false;
				}
			case Connecting:
				if (!waitForState(Printer.ConnectionState.Connected, 4500L)) {
					return false;
				}
				break;
			default:
				break;
		}
		return true;
	}

	/**
	 * cancelMask becomes all of the low 20 bits except 8, so every queued request is dropped while
	 * the disconnect message 8 posted next still runs. The wake lock is released at once.
	 */
	@Override
	public void quit() {
		synchronized (lock) {
			listener = null;
		}
		synchronized (BluetoothPrinter.class) {
			if (this == instance) {
				instance = null;
			}
		}
		if (isInitialized()) {
			removeAll();
			synchronized (lock) {
				cancelMask = (cancelMask | 0xfffff) & ~8;
			}
			scheduleReleaseWakeLock(true);
			sendWhatOnly(8);
			log.verbose("DzPrinter.quit() ...");
		}
		super.quit();
	}

	/**
	 * 解析打印机应答的地址信息，每 7 个字节为一组：类型 + MAC 地址
	 */
	public final void parseAddressInfo(Packet packet) {
		// Example: a 14-byte payload holds two groups at offsets 0 and 7. The first group with a
		// non-zero type and a valid MAC wins, and the method returns.
		if (packet != null) {
			byte[] data = packet.payload;
			if (data.length > 1) {
				PrinterParam params = pendingParams;
				params.deviceAddrType = 0;
				int count = data.length / 7;
				for (int i = 0; i < count; i++) {
					byte[] bytes = packet.payload;
					int offset = i * 7;
					int type = bytes[offset] & 0xff;
					String address = StringUtils.formatMacAt(bytes, offset + 1);
					if (type != 0 && StringUtils.isValidMac(address)) {
						// When the printer's type disagrees with the kind implied by the stored
						// device name, the name-based type is used.
						BluetoothUtils.DeviceType mode = BluetoothUtils.getDeviceType(pendingParams.deviceName);
						if (mode != BluetoothUtils.DeviceType.None) {
							Printer.ConnectionType current = PrinterModel.PrinterTypeCodes.fromCode(type);
							switch (mode) {
								case LSPP:
								case SPP: {
									Printer.ConnectionType expected = Printer.ConnectionType.SPP;
									if (current != expected) {
										type = PrinterModel.PrinterTypeCodes.toCode(expected);
									}
									break;
								}
								case BLE: {
									Printer.ConnectionType expected = Printer.ConnectionType.BLE;
									if (current != expected) {
										type = PrinterModel.PrinterTypeCodes.toCode(expected);
									}
									break;
								}
								case Dual: {
									Printer.ConnectionType expected = Printer.ConnectionType.DUAL;
									if (current != expected) {
										type = PrinterModel.PrinterTypeCodes.toCode(expected);
									}
									break;
								}
								default:
									break;
							}
						}
						PrinterParam target = pendingParams;
						target.deviceAddrType = type;
						// With a BLE session, a dual printer's address gets dualAddressPrefix in
						// the same way as in resolveConnection.
						if (mode == BluetoothUtils.DeviceType.Dual && session != null) {
							target.deviceAddress = dualAddressPrefix + address.substring(dualAddressPrefix.length());
							return;
						}
						target.deviceAddress = address;
						return;
					}
				}
			}
		}
	}

	public boolean printImages(PrintImageList images, Bundle bundle) {
		return printImageList(images, bundle, null);
	}

	/**
	 * Compares the reader with the current transport under lock.
	 */
	public final boolean isActiveSession(PackageSocketReader transport) {
		boolean active;
		synchronized (lock) {
			active = transport == this.transport;
		}
		return active;
	}

	public boolean connectSyncByAddress(String address) {
		return connectSync(findDevice(address));
	}

	/**
	 * 查询打印状态及缓冲区大小
	 */
	public final boolean sendStatusQuery(boolean bUnbond) {

		// lastCommand is -1 until the reply arrives, which handlePrinterError treats as no error.
		// reserved 16 printers get 112 alone; others also get the extended query and 119, so
		// buffer room is refreshed.
		lastCommand = -1;

		final PacketBuffer writeBuffer = new PacketBuffer();
		if (!writeBuffer.writeByte((byte) 112)) {
			return false;
		}

		if (deviceInfo.reserved != 16) {
			if (!writeBuffer.writeTwoBytes((byte) -128, (byte) 127)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) -125)) {
				return false;
			}
			if (!writeBuffer.writeTwoBytes((byte) -124, (byte) 0)) {
				return false;
			}
			if (!writeBuffer.writeTwoBytes((byte) -128, (byte) 0)) {
				return false;
			}
			if (!writeBuffer.writeByte((byte) 119)) {
				return false;
			}
		}
		return writePackage(writeBuffer);
	}

	/**
	 * Logs, then forwards to PrinterEventListener listeners only.
	 */
	@Override
	public void onConnectionEvent(Printer.PrinterAddress device, Printer.ProgressState state) {
		Logger logger = log;
		if (logger.isInfoEnabled()) {
			switch (state) {
				case Failed:
				case Timeout:
					logger.warnFormat("onConnectionEvent(%s, %s)", device, state);
					break;
				default:
					logger.infoFormat("onConnectionEvent(%s, %s)", device, state);
					break;
			}
		}

		Printer.PrinterListener listener = getListener();
		if (listener != null && listener instanceof PrinterModel.PrinterEventListener) {
			((PrinterModel.PrinterEventListener) listener).onConnectionEvent(device, state);
		}
	}

	public boolean bondDevice(String address) {
		return bondDeviceWithPin(address, null);
	}

	@Override
	public Printer.ConnectionState getState() {
		Printer.ConnectionState state;
		synchronized (lock) {
			state = connectionState;
		}
		return state;
	}

	/**
	 * Posts message 65536. An empty PIN is filled by DeviceRequest from the device name.
	 */
	public boolean bondDeviceWithPin(String address, String pin) {
		if (TextUtils.isEmpty(address)) {
			return false;
		}
		if (!isInitialized()) {
			return false;
		}
		return sendObj(65536, new DeviceRequest(address, pin));
	}

	@Override
	public void onPrintProgress(Printer.PrinterAddress device, Object job, Printer.DataTransferState progress, Object info) {
		Logger logger = log;
		if (logger.isInfoEnabled()) {
			if (progress == Printer.DataTransferState.Failed) {
				logger.warnFormat("onPrintProgress(%s, %s, %s, %s)", device, job, progress, info);
			} else {
				logger.infoFormat("onPrintProgress(%s, %s, %s, %s)", device, job, progress, info);
			}
		}
		Printer.PrinterListener listener = getListener();
		if (listener != null) {
			listener.onPrintProgress(device, job, progress, info);
		}
	}

	@Override
	public void onPrinterDiscovery(Printer.PrinterAddress device, Printer.PrinterNfcInfo info) {
		Logger logger = log;
		if (logger.isInfoEnabled()) {
			logger.infoFormat("onPrinterDiscovery(%s, %s)", device, info);
		}
		Printer.PrinterListener listener = getListener();
		if (listener != null) {
			listener.onPrinterDiscovery(device, info);
		}
	}

	@Override
	public void onProgressInfo(Printer.AdapterState info, Object target) {
		Logger logger = log;
		if (logger.isInfoEnabled()) {
			logger.infoFormat("onProgressInfo(%s, %s)", info, target);
		}
		Printer.PrinterListener listener = getListener();
		if (listener != null) {
			listener.onProgressInfo(info, target);
		}
	}

	/**
	 * stateWaiter is released before the listener is looked up, so waitForState wakes even when no
	 * listener is set.
	 */
	@Override
	public void onStateChange(Printer.PrinterAddress device, Printer.ConnectionState state) {
		Logger logger = log;
		if (logger.isInfoEnabled()) {
			logger.infoFormat("onStateChange(%s, %s)", device, state);
		}
		stateWaiter.release();
		Printer.PrinterListener listener = getListener();
		if (listener != null) {
			listener.onStateChange(device, state);
		}
	}

	/**
	 * Both the context from init and the thread's handler must exist.
	 */
	public final boolean isInitialized() {
		boolean initialized;
		synchronized (lock) {
			initialized = context != null && handler != null;
		}
		return initialized;
	}

	/**
	 * 断线后等待重连
	 */
	public final int handleDisconnectState(int eventType, int eventReason, Object eventObj) {
		// An explicit disconnect (8), or the adapter turning off (3145728), leaves for
		// unconnected. New connect or reconnect requests start a fresh attempt.
		if (eventType != 2) {
			if (eventType != 4) {
				if (eventType == 8) {
					mainFsm.setState(16777216);
					return 3;
				}
				if (eventType != 16) {
					if (eventType != 3145728) {
						if (eventType != 2130706676) {
							switch (eventType) {
								// If tasks are waiting, one quick retry is made after 500 ms. On
								// the next entry those tasks fail with Timeout and another retry
								// follows. With no tasks waiting, the delay comes from
								// reconnectDelays.
								case 2130706673: {
									AppMonitor.checkVisibility();
									setConnectionState(Printer.ConnectionState.Disconnected);
									ArrayList list = pendingMessages;
									if (list != null) {
										for (int i = list.size() - 1; i >= 0; i--) {
											if ((((Message) pendingMessages.get(i)).what & 0xff00) != 0) {
												if (retryCount <= 0) {
													mainFsm.sendSecondDelayed(500L);
													retryCount++;
													return 0;
												}
												cancelPendingMessages(65280, Printer.ProgressState.Timeout);
												mainFsm.sendSecondDelayed(500L);
												retryCount = 0;
												return 0;
											}
										}
									}
									// retryCount indexes reconnectDelays in seconds: 2, 5, 11, 23,
									// then 47. After four entries the fifth waits 47 s, and from
									// the sixth no attempt is scheduled.
									int count = retryCount;
									long[] delays = reconnectDelays;
									if (count < delays.length) {
										mainFsm.sendSecondDelayed(delays[count] * 1000L);
										retryCount++;
									}
									return 0;
								}
								case 2130706674:
									mainFsm.removeSecondState();
									return 0;
								default: {
									// A task arriving while waiting triggers a reconnect to
									// lastDevice and is deferred. Without lastDevice the task
									// fails at once.
									if ((0xff00 & eventType) == eventType) {
										synchronized (lock) {
											if (lastDevice != null && reconnect()) {
												return 2;
											}
										}
										Printer.PrinterAddress device = getConnectedDevice();
										if (device != null) {
											if (eventType != 256) {
												if (eventType == 1024) {
													onDeviceEvent(device, Printer.ProgressState.Failed);
												}
											} else if (eventObj instanceof PrintRequest) {
												onPrintProgress(device, ((PrintRequest) eventObj).target, Printer.DataTransferState.Failed,
														Printer.PrintStatus.Other);
											}
										}
										return 4;
									}
									return 0;
								}
							}
						}
						// The retry runs only when no discovery is active and the app is visible;
						// otherwise it is tried again in 500 ms.
						if (!bondFsm.isFlagSet(134217728) && !BluetoothAdapter.getDefaultAdapter().isDiscovering()
								&& AppMonitor.getVisibility() == AppMonitor.Visibility.Visible) {
							connectSocket(true, null);
						} else {
							mainFsm.sendSecondDelayed(500L);
						}
						return 1;
					}
					mainFsm.setState(16777216);
					return 3;
				}
			}
			if (eventObj instanceof ConnectRequest) {
				startConnect((ConnectRequest) eventObj, eventType == 16 && eventReason != 0 ? 1 : 0);
				return 3;
			}
			return 4;
		}
		// A cancel carrying bits 4 or 16 aborts the wait.
		if ((eventReason & 0x14) != 0) {
			mainFsm.setState(16777216);
			return 3;
		}
		return 0;
	}

	/**
	 * BLE 方式连接
	 */
	public final int handleBleConnectState(int eventType, Object eventObj) {
		// Connects through a new BLE session with a 10 s limit. 8388608 carrying the current
		// device moves on to the packet-format state.
		if (eventType != 8388608) {
			switch (eventType) {
				case 2130706673:
					mainFsm.sendSecondDelayed(10L);
					break;
				case 2130706674:
					mainFsm.removeFirstState();
					mainFsm.removeSecondState();
					break;
				case 2130706675:
					onPrintState(Printer.ProgressState.Timeout, connectedDevice);
					mainFsm.setState(33554432);
					return 1;
				case 2130706676: {
					String address;
					synchronized (lock) {
						Printer.PrinterAddress device = connectedDevice;
						address = device != null ? device.macAddress : null;
					}
					(session = new PrinterConnectionListener(this, context)).setParser(createPrintCallback());
					if (session.connect(address)) {
						mainFsm.sendFirstDelayed(10000L);
					} else {
						onPrintState(Printer.ProgressState.Failed, connectedDevice);
						mainFsm.setState(33554432);
					}
					return 1;
				}
				default:
					break;
			}
			return 0;
		}
		if (isCurrentDevice(eventObj)) {
			mainFsm.setState(270532608);
		}
		return 1;
	}

	/**
	 * Connected states share group 2.
	 */
	@Override
	public boolean isConnected() {
		return getState().group() == 2;
	}

	@Override
	public boolean isConnectedTo(Printer.PrinterAddress addr) {
		return addr != null && isConnected() && addr.equals(getConnectedDevice());
	}

	/**
	 * 连接名称在列表中的第一台已配对打印机
	 */
	@Override
	public boolean connectByName(String devicesNameList) {
		// Connects to the first printer that listPrinters returns; an empty list returns false.
		List printers = Printer.PrinterUtils.listPrinters(devicesNameList);
		if (printers.isEmpty()) {
			return false;
		}
		return connect((Printer.PrinterAddress) printers.get(0));
	}

	/**
	 * 连接 NFC 标签上写明的打印机
	 */
	@Override
	public boolean connectFromNfc(NfcResult result, Bundle extras) {
		// bCanExist true prefers the system's name for the address read from the tag.
		if (result == null) {
			return false;
		}
		Printer.PrinterNfcInfo info = Printer.PrinterNfcInfo.fromIntent(result.intent);
		if (info == null) {
			return false;
		}
		return connect(resolveName(info.toPrinterAddress(), true));
	}

	/**
	 * True when resolveConnection can build a request for the address.
	 */
	@Override
	public boolean checkAddressSupported(String btAddress) {
		return resolveConnection(findDevice(btAddress), null) != null;
	}

	@Override
	public boolean reconnect() {
		return connectSocket(false, null);
	}

	/**
	 * bondFsm is evaluated before the ||, and mainHandled is computed first, so both machines
	 * always see the event.
	 */
	public final void onAdapterStateChanged(int adapterState) {
		switch (adapterState) {
			case BluetoothAdapter.STATE_TURNING_ON: {
				boolean mainHandled = mainFsm.stateEventDefault(1048576) != 0;
				boolean handled = bondFsm.stateEventDefault(1048576) != 0 || mainHandled;
				onProgressInfo(Printer.AdapterState.AdapterEnabling, handled);
				return;
			}
			case BluetoothAdapter.STATE_ON: {
				boolean mainHandled = mainFsm.stateEventDefault(2097152) != 0;
				boolean handled = bondFsm.stateEventDefault(2097152) != 0 || mainHandled;
				onProgressInfo(Printer.AdapterState.AdapterEnabled, handled);
				return;
			}
			case BluetoothAdapter.STATE_TURNING_OFF: {
				boolean mainHandled = mainFsm.stateEventDefault(3145728) != 0;
				boolean handled = bondFsm.stateEventDefault(3145728) != 0 || mainHandled;
				onProgressInfo(Printer.AdapterState.AdapterDisabled, handled);
				return;
			}
			default:
				return;
		}
	}

	/**
	 * A BLE scan turns the session's flow control off until stopDiscovery(true). A classic search
	 * registers its receiver before starting. A failed start or an exception returns false.
	 */
	public final boolean startDiscovery(boolean bBle) {
		if (bBle) {
			try {
				leScanCallback = new LeScanListener(this);
				if (BluetoothAdapter.getDefaultAdapter().startLeScan(leScanCallback)) {
					bluetooth.BluetoothPrinter connection = session;
					if (connection != null) {
						connection.setFlowControl(false);
					}
					return true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			try {
				discoveryReceiver = new DeviceFoundReceiver(this);
				IntentFilter filter = new IntentFilter();
				filter.addAction("android.bluetooth.device.action.FOUND");
				filter.addAction("android.bluetooth.device.action.NAME_CHANGED");
				BarcodeWriter.registerReceiver(context, discoveryReceiver, filter);
				if (BluetoothAdapter.getDefaultAdapter().startDiscovery()) {
					return true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Adds the mask, then posts 2 with it. Until processMessage handles that message, queued
	 * messages sharing a bit with cancelMask are dropped through onCancelMessage.
	 */
	public void cancelOperations(int mask) {
		synchronized (lock) {
			if (!isInitialized()) {
				return;
			}
			synchronized (lock) {
				cancelMask |= mask;
			}
			sendEmpty(2, mask);
		}
	}

	public boolean connectAddressWithMarker(String address, Printer.PrinterMarker marker) {
		return connectWithMarker(findDevice(address), null);
	}

	/**
	 * pmParams is reset to defaults unless lastDevice is known and the target matches the saved
	 * address. lastDevice is updated, and connect message 4 is posted.
	 */
	public boolean connectWithMarker(Printer.PrinterAddress device, Printer.PrinterMarker marker) {
		if (!isInitialized()) {
			return false;
		}
		Request request = resolveConnection(device, marker);
		if (request == null) {
			return false;
		}
		Printer.PrinterAddress target = (Printer.PrinterAddress) request.target;
		synchronized (lock) {
			if (lastDevice == null || !target.matchesName(pmParams.deviceAddress)) {
				pmParams = PacketDefaults.buildConfig(target);
			}
			lastDevice = target;
		}
		Logger logger = log;
		if (logger.isVerboseEnabled()) {
			logger.verbose("DzPrinter.connect(" + target + ")");
		}
		return sendObj(4, request);
	}

	/**
	 * 连接中的父状态
	 */
	public final int handleConnectState(int eventType, int eventReason, Object eventObj) {
		// Parent of the connecting states. On entry, reason 1 marks an automatic attempt and skips
		// the Connecting report. On leaving, the socket is closed.
		if (eventType != 2) {
			if (eventType != 4) {
				if (eventType != 8 && eventType != 3145728) {
					if (eventType != 9437184) {
						switch (eventType) {
							case 2130706673:
								synchronized (lock) {
									if (!connectedDevice.matchesName(pmParams.deviceAddress)) {
										pmParams = PacketDefaults.buildConfig(connectedDevice);
									}
								}
								if (eventReason != 1) {
									setConnectionState(Printer.ConnectionState.Connecting);
									onPrintState(Printer.ProgressState.Start, connectedDevice);
								}
								break;
							case 2130706674:
								closeSocket();
								onPrintState(Printer.ProgressState.Failed, connectedDevice);
								break;
							default:
								if ((0xff00 & eventType) == eventType) {
									return 2;
								}
								if ((0xf0000 & eventReason) != 0) {
									mainFsm.setState(33554432);
									return 1;
								}
								break;
						}
					} else if (isCurrentDevice(eventObj)) {
						mainFsm.setState(33554432);
						return 1;
					}
					return 0;
				}
				mainFsm.setState(16777216);
				return 1;
			}
			// A repeat request for the same device reports Connecting again. A request for another
			// device goes to the reconnect wait and is deferred.
			if (eventObj instanceof ConnectRequest) {
				Request request = (ConnectRequest) eventObj;
				synchronized (lock) {
					if (connectedDevice.equals((Printer.PrinterAddress) request.target)) {
						onPrintState(Printer.ProgressState.Success2, connectedDevice);
						setConnectionState(Printer.ConnectionState.Connecting);
						onPrintState(Printer.ProgressState.Start, connectedDevice);
						return 3;
					}
				}
				mainFsm.setState(33554432);
				return 2;
			}
			return 4;
		}
		if ((eventReason & 0x14) != 0) {
			mainFsm.setState(16777216);
			onPrintState(Printer.ProgressState.Cancelled, connectedDevice);
		}
		return 1;
	}

	/**
	 * 切换到就绪状态，切换期间保留当前连接不被关闭
	 */
	public final void resetSocketForState(int state) {
		// Leaving the connecting states runs closeSocket. Hiding socket and session during
		// setState keeps the link open, and both are restored afterwards.
		BluetoothSocket currentSocket = socket;
		socket = null;
		bluetooth.BluetoothPrinter connection = session;
		session = null;
		mainFsm.setState(536936448);
		socket = currentSocket;
		session = connection;
	}

	/**
	 * Stopping BLE restores the session's flow control.
	 */
	public final void stopDiscovery(boolean bBle) {
		if (bBle) {
			bluetooth.BluetoothPrinter connection = session;
			if (connection != null) {
				connection.setFlowControl(true);
			}
			try {
				if (leScanCallback != null) {
					BluetoothAdapter.getDefaultAdapter().stopLeScan(leScanCallback);
				}
			} catch (Throwable ex) {
				ex.printStackTrace();
			}
			leScanCallback = null;
			return;
		}
		BroadcastReceiver receiver = discoveryReceiver;
		if (receiver != null) {
			BarcodeWriter.unregisterReceiver(context, receiver);
			discoveryReceiver = null;
			BluetoothUtils.cancelDiscovery();
		}
	}

	/**
	 * Base of queued requests; target holds the object the request acts on.
	 */
	public abstract static class Request {
		public final Object target;

		public Request(Object target, Printer.PrinterMarker marker) {
			this.target = target;
		}
	}

	/**
	 * The constructor that takes only an address assumes SPP. An empty PIN is taken from
	 * resolveDeviceType on the device name.
	 */
	public final class DeviceRequest {
		public final Printer.PrinterAddress device;
		public final String pin;

		public DeviceRequest(String address, String pin) {
			this(new Printer.PrinterAddress(address, Printer.ConnectionType.SPP), pin);
		}

		public DeviceRequest(Printer.PrinterAddress device, String pin) {
			if (TextUtils.isEmpty(pin)) {
				BluetoothUtils.DeviceInfo info = new BluetoothUtils.DeviceInfo();
				BluetoothUtils.resolveDeviceType(device.shownName, info);
				pin = info.pin;
			}
			this.device = device;
			this.pin = pin;
		}
	}

	/**
	 * target is the Bitmap; options may be null, which the print state treats as one copy.
	 */
	public static final class PrintRequest extends Request {
		public final Bundle options;

		public PrintRequest(Bitmap bitmap, Bundle options, Printer.PrinterMarker marker) {
			super(bitmap, marker);
			this.options = options;
		}
	}

	/**
	 * Carries the transport resolved by resolveConnection.
	 */
	public static final class ConnectRequest extends Request {
		public final Printer.ConnectionType connectionType;

		public ConnectRequest(Printer.ConnectionType connectionType, Printer.PrinterAddress device, Printer.PrinterMarker marker) {
			super(device, marker);
			this.connectionType = connectionType;
		}
	}
}
