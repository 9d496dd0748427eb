/*
 * Fallback for names resolveDeviceType cannot decode; it always returns None and leaves addr
 * unchanged.
 */
package bluetooth;

import bluetooth.BluetoothUtils.DeviceInfo;
import bluetooth.BluetoothUtils.DeviceType;

//无法识别的设备名称的类型解析
public abstract class DeviceTypeFallback {
	
	//试图找到不认知设备的蓝牙连接类型
	public static DeviceType resolveUnknownType(String name, DeviceInfo addr) {
		return DeviceType.None;
	}
	
}
