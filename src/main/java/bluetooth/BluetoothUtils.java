/*
 * Decides from a Bluetooth device name whether the device is a supported printer and which link
 * type it uses, and wraps Android adapter calls for pairing, bond state, device lookup, discovery
 * and socket closing. resolveDeviceType does the name parsing. isSupportedName, getDeviceType,
 * getDeviceKindForName, getDeviceTypeByName, isSupportedDevice and getPairedDevices all go through
 * it. It consults isAllowed and isKnownName, which build the static nameFilters and knownNames
 * maps from configuration strings on first use. Helpers such as getBondState, getRemoteDevice and
 * getDeviceName catch failures and return null, false, an empty value or BOND_NONE instead of
 * throwing.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import app.printer.ConfigKeys;
import app.printer.Printer;
import app.printer.PrinterSettings;
import app.res.Resources2;
import app.util.Logger;
import app.util.StringUtils;

//蓝牙相关工具
public abstract class BluetoothUtils {
	
	//解析设备名称，从设备名称中动态变更蓝牙可配置的选项值
	public static final class DeviceInfo implements Cloneable {
		/**
		 * resolveDeviceType fills this together with prefix, timeout and bit 0x1000 of flags; pin,
		 * state and reserved keep their defaults there.
		 */
		public DeviceType type;									//蓝牙设备类型
		public String prefix;									//设备名称前缀
		public String pin = "0000";								//配对PIN码
		public short state = DEFAULT_STATE;						//可用状态
		public short reserved = 0;								//保留无用
		public int flags = 0;									//各选项开关值
		public int timeout = DEFAULT_TIMEOUT;					//响应超时时间
		
		/**
		 * A new instance is valid because DEFAULT_STATE is nonzero; only a state of 0 marks it
		 * invalid.
		 */
		public final boolean isValid() { return state != 0; }
		
		/**
		 * Field-by-field shallow copy; every field is a primitive, an enum or a String, so the
		 * copy shares nothing mutable. The catch yields null.
		 */
		public final DeviceInfo copy() {
			try {
				return (DeviceInfo)super.clone();
			}catch(CloneNotSupportedException ex) {
				ex.printStackTrace();
				return null;
			}
		}
		/**
		 * Returns copy()'s result, so both names produce the same kind of copy.
		 */
		@Override
		public final Object clone() { return copy(); }
	}
	
	//蓝牙设备类型
	public static enum DeviceType { None, LSPP, SPP, BLE, Dual };
	
	//完全解析出一个蓝牙设备，将结果记录到addr中
	public static DeviceType resolveDeviceType(String name, DeviceInfo addr) {
		return resolveDeviceType(name, true, addr);
	}
	
	//完全解析出一个蓝牙设备，将结果记录到addr中
	public static DeviceType resolveDeviceType(String name, boolean trusted, DeviceInfo addr) {
		// Null or empty names give None at once. The debug shortcut below returns LSPP for a known
		// name only when no name filters are configured, because isAllowed rejects an empty prefix
		// whenever filters exist.
		if (TextUtils.isEmpty(name)) return DeviceType.None;
		//如果为调试模式且名称在本地认识列表中，返回为LSPP
		if (PrinterSettings.isDebugMode() && isKnownName(name) && isAllowed("")) 
			return DeviceType.LSPP;
		//去除最右侧的额外信息段
		int index = name.lastIndexOf('-');
		// The '-' may not be first and must be followed by at least 8 characters: for
		// "AB-12345678", index 2 plus 8 is 10, below the length 11, so parsing continues.
		if (index <= 0 || index + 8 >= name.length())
			return DeviceTypeFallback.resolveUnknownType(name, addr);
		// Every later rejection passes the whole name, not the suffix, to the fallback.
		final String fullName = name;
		name = name.substring(index + 1);	//截取附加信息段
		//检查附加信息格式
		if (!Pattern.matches("^[A-Z]{0,2}[0-9]{4,5}[0-9A-Z]{2,3}[0-9]{2}$", name))
			return DeviceTypeFallback.resolveUnknownType(fullName, addr);
		
		String prefix = "";	//局部变量，蓝牙类型前缀
		int sum = 0;		//局部变量，校验和
		// digit is taken before the prefix is cut, so it is true only for suffixes with no
		// letters; it chooses digit values over raw character codes in the checksum. The pattern
		// allows at most two leading letters, so a letter at index 1 means a two-letter prefix and
		// a letter only at index 0 means one. Prefix letters seed sum with weights 11 and 13, or
		// 17.
		boolean digit = TextUtils.isDigitsOnly(name);
		//截取非数字的前缀
		if (!Character.isDigit(name.charAt(1))) {
			prefix = name.substring(0, 2);
			name = name.substring(2);
			sum = (11 * prefix.charAt(0)) + (13 * prefix.charAt(1));
		}else if (!Character.isDigit(name.charAt(0))) {
			prefix = name.substring(0, 1);
			name = name.substring(1);
			sum = 17 * prefix.charAt(0);
		}
		// The body left after the prefix must be at least 8 characters long, and the prefix must
		// then pass the name filters.
		if (name.length() < 8)
			return DeviceTypeFallback.resolveUnknownType(fullName, addr);
		//检查黑、白名单，拒绝屏蔽设备的访问
		if (!isAllowed(prefix))
			return DeviceTypeFallback.resolveUnknownType(fullName, addr);
		//检查校验和
		if (digit && name.length() < 9 && name.charAt(3) == '0') {}
		else {
			// An all-digit body of exactly 8 characters whose fourth character is '0' skips the
			// checksum. Otherwise positions 0 to 2 are weighted 2, 3 and 5, position 3 holds the
			// check character, and positions from 4 on alternate weight 7 at even and 9 at odd
			// indexes.
			if (digit) {
				sum += ((name.charAt(0) - '0') << 1) + ((name.charAt(1) - '0') * 3) + ((name.charAt(2) - '0') * 5);
				for(int i = 4; i < name.length(); ++i)
					sum += ((name.charAt(i) - '0') * ((i & 1) == 0? 7 : 9));
			}else {
				sum += (name.charAt(0) << 1) + (name.charAt(1) * 3) + (name.charAt(2) * 5);
				for(int i = 4; i < name.length(); ++i)
					sum += (name.charAt(i) * ((i & 1) == 0? 7 : 9));
			}
			// The check character must equal the entry of the fixed ten-character table at sum
			// modulo 10.
			if ("5682904137".charAt(sum % 10) != name.charAt(3))
				return DeviceTypeFallback.resolveUnknownType(fullName, addr);
		}
		//检查蓝牙连接类型
		DeviceType type = DeviceType.None;
		// The pattern guarantees body positions 0 to 3 are digits, so parseInt cannot fail here.
		// Digits 1 and 2 divided by 20 pick the type: "07" gives 0 and SPP, "25" gives 1 and Dual,
		// "47" gives 2 and BLE, and 60 or more falls back.
		switch(Integer.parseInt(name.substring(1, 3)) / 20) {
		case 0: type = DeviceType.SPP; break;		//蓝牙经典协议(SPP)
		case 1: type = DeviceType.Dual; break;		//蓝牙双模协议(SPP+LE)
		case 2: type = DeviceType.BLE; break;		//低功耗协议(LE)
		default: return DeviceTypeFallback.resolveUnknownType(fullName, addr);
		}
		// With a null addr only the type is returned; otherwise the fields below are overwritten.
		if (addr != null) {
			//检查超时时间
			if (name.length() >= 9 && Character.isDigit(name.charAt(4))) {
				// Digits 5 to 9 set flag bit 0x1000 and 0 to 4 clear it, and the digit modulo 5
				// picks the timeout. For example, 7 sets the bit and gives DEFAULT_TIMEOUT, and 4
				// clears it and gives 600.
				final int n = name.charAt(4) - '0';
				addr.flags = (n >= 5)? (addr.flags | 0x1000) 
						: (addr.flags & ~0x1000);
				switch(n % 5) {
				case 0: addr.timeout = 360; break;
				case 1: addr.timeout = 180; break;
				case 2: addr.timeout = DEFAULT_TIMEOUT; break;
				case 3: addr.timeout = 300; break;
				case 4: addr.timeout = 600; break;
				}
			}else {
				// Without that digit the bit is cleared, and the timeout is DEFAULT_TIMEOUT for
				// unprefixed names or 300 for prefixed ones.
				addr.flags &= ~0x1000;
				addr.timeout = prefix.isEmpty()? DEFAULT_TIMEOUT : 300;
			}
			addr.type = type;
			addr.prefix = prefix;
		}
		return type;
	}
	
	//检查是否允许的设备名称为会接受类型
	public static boolean isSupportedName(String name) {
		return resolveDeviceType(name, true, null) != DeviceType.None;
	}
	
	//取得已配对且允许连接的设备
	public static Set getPairedDevices() {
		// Keeps only bonded devices whose names resolveDeviceType accepts. The result is never
		// null, even when no set comes back.
		Set devices = getBondedDevices(), result = new HashSet();
		if (devices != null) {
			Iterator it = devices.iterator();
			while(it.hasNext()) {
				BluetoothDevice device = (BluetoothDevice) it.next();
				if (isSupportedDevice(device))
					result.add(device);
			}
		}
		return result;
	}
	
	//检查是否允许的设备为会接受类型
	public static boolean isSupportedDevice(BluetoothDevice device) {
		return getDeviceTypeByName(device) != DeviceType.None;
	}
	
	//关闭一个连接
	public static void closeSocket(BluetoothSocket s) {
		// Each stream and the socket are closed in separate try blocks, so a failure on one does
		// not stop the others; a null socket is ignored.
		if (s != null) {
			try {
				s.getInputStream().close();
			}catch(Throwable ignored) {}
			try {
				s.getOutputStream().close();
			}catch(Throwable ignored) {}
			try { s.close(); }catch(Throwable ignored) {}
		}
	}
	
	//根据蓝牙名称分析并返回该设备的类型
	public static DeviceType getDeviceType(String name) {
		return resolveDeviceType(name, true, null);
	}
	
	//将蓝牙名称转化为内部协议类型
	public static Printer.ConnectionType getDeviceKindForName(String name) {
		// LSPP and SPP both map to the SPP connection; None yields null.
		switch(resolveDeviceType(name, true, null)){
		case LSPP:
		case SPP: return Printer.ConnectionType.SPP;
		case BLE: return Printer.ConnectionType.BLE;
		case Dual: return Printer.ConnectionType.DUAL;
		}
		return null;
	}
	
	//尝试发起配对
	public static boolean pairDevice(BluetoothDevice device) {
		try {
			// createBond is looked up and invoked by reflection; any failure, including a missing
			// method, gives false.
			Method m = device.getClass().getMethod("createBond");
			return ((Boolean)m.invoke(device)).booleanValue();
		}catch(Throwable ex) {
			ex.printStackTrace();
		}
		return false;
	}
	
	//设置配对PIN码
	public static boolean setPin(BluetoothDevice device, String pin) {
		try {
			// A null pin or an encoding failure is caught and gives false.
			return setPinBytes(device, pin.getBytes("UTF-8"));
		}catch(Throwable ex) {
			return false;
		}
	}
	
	//以字节形式设置配对PIN码
	public static boolean setPinBytes(BluetoothDevice device, byte[] bytes) {
		try {
			Method m = device.getClass().getMethod("setPin", new Class[]{byte[].class});
			return ((Boolean)m.invoke(device, bytes)).booleanValue();
		}catch(Throwable ex) {
			ex.printStackTrace();
			return false;
		}
	}
	
	//依据设备地址取得设备的名称
	public static String getDefaultDeviceName(String address) {
		return getDeviceName(BluetoothAdapter.getDefaultAdapter(), address);
	}
	
	//依据设备地址取得设备的名称
	public static String getDeviceName(BluetoothAdapter adapter, String address) {
		try {
			BluetoothDevice device = getRemoteDevice(adapter, address);
			// "" when there is no adapter or device, or when the lookup throws.
			return (device == null)? "" : device.getName();
		}catch(Throwable ex) {}
		return "";
	}
	
	//取得已配对的蓝牙设备对象
	public static Set getBondedDevices() {
		try {
			BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
			// Falls back to a new empty set when there is no default adapter or the call throws.
			if (ba != null) return ba.getBondedDevices();
		}catch(Throwable ex) {
			log.errorFormat("BluetoothUtils.getBondedDevices() failed for %s", ex.toString());
		}
		return new HashSet();
	}
	
	//取得蓝牙设备地址
	public static String getAddress(BluetoothDevice device) {
		if (device == null) return null;
		try {
			// Returned upper-cased; null for a null device or when the call throws.
			return StringUtils.toUpper(device.getAddress());
		}catch(Throwable ex) { ex.printStackTrace(); }
		return null;
	}
	
	//将蓝牙地址转化为蓝牙设备
	public static BluetoothDevice getRemoteDeviceDefault(String address) {
		try {
			BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
			return (ba != null)? getRemoteDevice(ba, address) : null;
		}catch(Throwable ex) {
			log.errorFormat("BluetoothUtils.getRemoteDevice(%s) failed for %s", address, ex.toString());
		}
		return null;
	}
	
	//配对状态：None, Bonding, Bonded
	public static int getBondStateDefault(String address) {
		return getBondState(BluetoothAdapter.getDefaultAdapter(), address);
	}
	
	//配对状态：None, Bonding, Bonded
	public static int getBondState(BluetoothAdapter adapter, String address) {
		try {
			BluetoothDevice device = getRemoteDevice(adapter, address);
			// BOND_NONE covers a missing adapter, an unresolvable address and any exception.
			return (device == null)? BluetoothDevice.BOND_NONE : device.getBondState();
		}catch(Throwable ex) {
			return BluetoothDevice.BOND_NONE;
		}
	}
	
	public static void cancelDiscovery() {
		try {
			BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
			if (ba != null && ba.isDiscovering())
				ba.cancelDiscovery();
		}catch(Throwable ex) {
			ex.printStackTrace();
		}
	}
	
	//蓝牙设备转换设备类型
	public static Printer.ConnectionType getDeviceKind(BluetoothDevice device) {
		if (device == null) return null;
		// Uses the type the platform reports rather than the name; classic and unknown types map
		// to SPP.
		switch(device.getType()){
		case BluetoothDevice.DEVICE_TYPE_LE:
			return Printer.ConnectionType.BLE;
		case BluetoothDevice.DEVICE_TYPE_DUAL:
			return Printer.ConnectionType.DUAL;
		default:
			return Printer.ConnectionType.SPP;
		}
	}
	
	//蓝牙设备转换设备类型
	public static DeviceType getDeviceTypeByName(BluetoothDevice device) {
		if (device == null) return DeviceType.None;
		// Name-based, unlike getDeviceKind; a null device gives None.
		return resolveDeviceType(device.getName(), true, null);
	}
	
	//按地址或名称在已配对的打印机列表中查找设备
	public static Printer.PrinterAddress findDeviceModel(String name) {
		List devices = Printer.PrinterUtils.listPairedPrinters();
		Printer.PrinterAddress result = null;
		// Null is returned when no paired list is available or the name is empty.
		if (devices == null || TextUtils.isEmpty(name))
			return result;
		// A ':' after the first character marks a MAC address, matched ignoring case; with no
		// match, null is returned without trying names.
		if (name.indexOf(':') > 0) {
			Iterator it = devices.iterator();
			while(it.hasNext()) {
				Printer.PrinterAddress cur = (Printer.PrinterAddress) it.next();
				if (name.equalsIgnoreCase(cur.macAddress))
					return cur;
			}
			return null;
		}
		// Each token is tried against shownName with and without its suffix. The break only ends
		// the scan for that token, so the last matching token wins: if tokens A and B both match,
		// B's printer is returned.
		String[] a = StringUtils.splitTokens(name);
		for(int i = 0; i < a.length; ++i) {
			name = a[i];
			if (TextUtils.isEmpty(name)) continue;
			Iterator it = devices.iterator();
			while(it.hasNext()) {
				Printer.PrinterAddress cur = (Printer.PrinterAddress) it.next();
				if (name.equalsIgnoreCase(cur.shownName) || name.equalsIgnoreCase(stripSuffix(cur.shownName))) {
					result = cur;
					break;
				}
			}
		}
		return result;
	}
	
	//去除蓝牙名称(类型ID)的附加信息后缀
	public static String stripSuffix(String name) {
		if (TextUtils.isEmpty(name)) return name;
		int index = name.lastIndexOf('-');
		// "AB-12" gives "AB"; a name starting with '-' or containing none is returned unchanged.
		return (index > 0)? name.substring(0, index) : name;
	}
	
	//检查是否在本地认识列表中
	public static boolean isKnownName(String name) {
		// Built once from the KNOWN_NAMES configuration string; keys and looked-up names are both
		// upper-cased, so matching ignores case.
		if (knownNames == null) {
			synchronized(BluetoothUtils.class) {
				HashMap map = new HashMap();
				String[] a = StringUtils.splitTokens(Resources2.getString(ConfigKeys.KNOWN_NAMES));
				for(int i = 0; a != null && i < a.length; ++i) {
					String sz = StringUtils.nullToEmpty(a[i]).trim();
					if (!TextUtils.isEmpty(sz))
						map.put(StringUtils.toUpper(sz), Boolean.TRUE);
				}
				knownNames = map;
			}
		}
		return knownNames.containsKey(StringUtils.toUpper(name));
	}
	
	//检查并分析是否某个蓝牙设备名称可允许访问
	public static boolean isAllowed(String prefix) {
		// An empty prefix is denied once any filter exists, and D and O always pass. With tokens
		// +A and -B, A is allowed, B denied, and C denied because an allow rule exists; with only
		// -B, C is allowed.
		if (nameFilters == null) parseFilters(Resources2.getString(ConfigKeys.NAME_FILTERS));
		if (nameFilters.isEmpty()) return true;	//未做配置，接受所有设备
		if (TextUtils.isEmpty(prefix))
			return false;
		//D、O前缀始终允许
		if ("D".equals(prefix) || "O".equals(prefix))
			return true;
		if (nameFilters.containsKey(prefix))
			return ((Boolean)nameFilters.get(prefix)).booleanValue();
		return !hasAllowRules;
	}
	
	//解析黑白名单
	public static synchronized void parseFilters(String filters) {
		// Tokens are trimmed and upper-cased; a leading '+' or no sign adds an allow entry, '-' a
		// deny entry, and a bare sign is skipped. A repeated prefix keeps its last rule, and
		// nameFilters is assigned only after the map is fully built.
		HashMap map = new HashMap();
		boolean allowOthers = false;
		String[] a = StringUtils.splitTokens(filters);
		for(int i = 0; a != null && i < a.length; ++i) {
			String sz = StringUtils.nullToEmpty(a[i]).trim();
			sz = StringUtils.toUpper(sz);
			if (TextUtils.isEmpty(sz)) continue;
			switch(sz.charAt(0)){
			case '+':
				sz = sz.substring(1).trim();
				if (!TextUtils.isEmpty(sz)) {
					allowOthers = true;
					map.put(sz, Boolean.TRUE);
				}
				break;
			case '-':
				sz = sz.substring(1).trim();
				if (!TextUtils.isEmpty(sz))
					map.put(sz, Boolean.FALSE);
				break;
			default:
				allowOthers = true;
				map.put(sz, Boolean.TRUE);
				break;
			}
		}
		hasAllowRules = allowOthers;
		nameFilters = map;
	}
	
	public static BluetoothDevice getRemoteDevice(BluetoothAdapter adapter, String address) {
		BluetoothDevice device = null;
		// Null when the adapter is null or getRemoteDevice throws for the address.
		if (adapter == null) return device;
		try {
			device = adapter.getRemoteDevice(address);
		}catch(Throwable ex) {
			log.errorFormat("BluetoothUtils.getRemoteDevice(.., %s) failed for %s", address, ex.toString());
		}
		return device;
	}
	
	public static Logger log = Logger.getInstance("Bluetooth.Utils");
	
	/**
	 * The standard Serial Port Profile service UUID.
	 */
	public static final java.util.UUID SPP_UUID =
			UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	/**
	 * Nonzero, so a default DeviceInfo reports isValid() true.
	 */
	private static final short DEFAULT_STATE = (short)0x9999;
	private static final int DEFAULT_TIMEOUT = 203;
	/**
	 * Null until isKnownName first builds it.
	 */
	public static HashMap knownNames = null;
	public static HashMap nameFilters = null;	//蓝牙黑白名单映射表
	/**
	 * When true, prefixes absent from nameFilters are denied; when false, they are allowed.
	 */
	public static boolean hasAllowRules = false;	//是否存在允许规则
	
}
