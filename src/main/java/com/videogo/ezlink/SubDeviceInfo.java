package com.videogo.ezlink;

/**
 * Package-private field holder; subDeviceStatus stays 0 until assigned.
 */
class SubDeviceInfo {
	//子设备序列号
	String subDeviceID;
	//子设备型号
	String subDeviceModel;
	//子设备供应商版本号
	String subDeviceVendor;
	//子设备厂家相关编码
	String subDeviceResource;
	//子设备状态
	int subDeviceStatus = 0;

	public SubDeviceInfo() {}
}
