/*
 * Carries a flat record of device attributes as public fields and moves it between JSON, other
 * instances and a printable string. parseFromJSONObj reads up to 23 named keys into matching
 * fields and returns this object, and toJSONObj writes those same 23 keys back. copyFrom assigns
 * that same set of fields from another instance. isPaired, mainUserVerifyState, isDeviceOnline and
 * oneLocalKey sit outside that set, so none of those three methods reads or writes them.
 */
package com.videogo.ezlink.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class PairDeviceInfo {
	/**
	 * Int fields default to 0 and most string fields to empty, so reads see 0 or an empty string
	 * rather than null when the JSON omitted a key.
	 */
	public int pairResult = 0;
	public int deviceType = 0;
	public int deviceEncType = 0;
	public int isLowPower = 0;
	public int deviceSdkVersion = 0;
	public int isPaired = 0; //+设备的绑定状态：1-已绑定，0-未绑定
	public String deviceSerial = "";
	public String deviceModel = "";
	public String deviceVendor = "";
	public String deviceVerifyCode = "";
	public String deviceCategory = "";
	public String deviceGroupID = "";
	public String deviceIP = "";
	public String deviceLocalKey =""; //+ 设备本地通信密钥
	public String deviceOneLocalKey =""; //+ 设备一级本地通信密钥
	public String mainUserVerifyState = ""; //+主用户状态   0:未认证  1:认证中  2:已认证
	public int deviceRoleType = 0;
	public int deviceMaxActLimit = 0;
	/**
	 * isDeviceOnline starts true and is changed by none of the methods here; only toString reports
	 * it.
	 */
	public boolean isDeviceOnline = true;

	/**
	 * deviceVersion, deviceRand, deviceMac and deviceNetSeg start as null, so toJSONObj leaves
	 * their keys out until they are set, and toString prints them as null.
	 */
	public String deviceVersion;

	//扫码获取
	public String deviceRand;
	public String deviceMac;
	public String deviceNetSeg;

	public String oneLocalKey = "";  //UDP加密使用的参数
	public int version = 0;   //UDP加密使用的参数
	public int timeInSec = 0; //UDP加密使用的参数
	public int timeInMill = 0;//UDP加密使用的参数

	/**
	 * Copies the same 23 fields that the JSON methods handle, by plain assignment, so both objects
	 * then hold the same String references; the argument must not be null. isPaired,
	 * mainUserVerifyState, isDeviceOnline and oneLocalKey keep this object's own values.
	 */
	public void copyFrom(PairDeviceInfo otherPairDeviveInfo){
		this.pairResult = otherPairDeviveInfo.pairResult;
		this.deviceSerial = otherPairDeviveInfo.deviceSerial;
		this.deviceGroupID = otherPairDeviveInfo.deviceGroupID;
		this.deviceRoleType = otherPairDeviveInfo.deviceRoleType;
		this.deviceType = otherPairDeviveInfo.deviceType;
		this.deviceEncType = otherPairDeviveInfo.deviceEncType;
		this.isLowPower = otherPairDeviveInfo.isLowPower;
		this.deviceMaxActLimit = otherPairDeviveInfo.deviceMaxActLimit;
		this.deviceIP = otherPairDeviveInfo.deviceIP;
		this.deviceLocalKey = otherPairDeviveInfo.deviceLocalKey;
		this.deviceModel = otherPairDeviveInfo.deviceModel;
		this.deviceVendor = otherPairDeviveInfo.deviceVendor;
		this.deviceVerifyCode = otherPairDeviveInfo.deviceVerifyCode;
		this.deviceCategory = otherPairDeviveInfo.deviceCategory;
		this.deviceVersion = otherPairDeviveInfo.deviceVersion;
		this.deviceOneLocalKey = otherPairDeviveInfo.deviceOneLocalKey;
		this.deviceMac = otherPairDeviveInfo.deviceMac;
		this.deviceRand = otherPairDeviveInfo.deviceRand;
		this.deviceNetSeg = otherPairDeviveInfo.deviceNetSeg;
		this.deviceSdkVersion = otherPairDeviveInfo.deviceSdkVersion;
		this.version = otherPairDeviveInfo.version;
		this.timeInSec = otherPairDeviveInfo.timeInSec;
		this.timeInMill = otherPairDeviveInfo.timeInMill;
	}

	/**
	 * Each key present overwrites its field and absent keys leave fields alone, so parsing a
	 * partial object onto an existing instance merges into it. getInt accepts numeric strings, so
	 * "1" for isLowPower yields 1. A value that cannot convert throws JSONException, which is
	 * printed, and all keys after it in this order are skipped.
	 */
	public PairDeviceInfo parseFromJSONObj(JSONObject jsonObj){
		try {
			if(jsonObj.has("pairResult")){
				pairResult = jsonObj.getInt("pairResult");
			}
			if(jsonObj.has("deviceSerial")){
				deviceSerial = jsonObj.getString("deviceSerial");
			}
			if(jsonObj.has("deviceGroupID")){
				deviceGroupID = jsonObj.getString("deviceGroupID");
			}
			if(jsonObj.has("deviceRoleType")){
				deviceRoleType = jsonObj.getInt("deviceRoleType");
			}
			if(jsonObj.has("deviceType")){
				deviceType = jsonObj.getInt("deviceType");
			}
			if(jsonObj.has("deviceEncType")){
				deviceEncType = jsonObj.getInt("deviceEncType");
			}
			if(jsonObj.has("isLowPower")){
				isLowPower = jsonObj.getInt("isLowPower");
			}
			if(jsonObj.has("deviceMaxActLimit")){
				deviceMaxActLimit = jsonObj.getInt("deviceMaxActLimit");
			}
			if(jsonObj.has("deviceIP")){
				deviceIP = jsonObj.getString("deviceIP");
			}
			if(jsonObj.has("deviceLocalKey")){
				deviceLocalKey = jsonObj.getString("deviceLocalKey");
			}
			if(jsonObj.has("deviceModel")){
				deviceModel = jsonObj.getString("deviceModel");
			}
			if(jsonObj.has("deviceVendor")){
				deviceVendor = jsonObj.getString("deviceVendor");
			}
			if(jsonObj.has("deviceVerifyCode")){
				deviceVerifyCode = jsonObj.getString("deviceVerifyCode");
			}
			if(jsonObj.has("deviceCategory")){
				deviceCategory = jsonObj.getString("deviceCategory");
			}
			if(jsonObj.has("deviceVersion")){
				deviceVersion = jsonObj.getString("deviceVersion");
			}

			if(jsonObj.has("deviceOneLocalKey")){
				deviceOneLocalKey = jsonObj.getString("deviceOneLocalKey");
			}

			if(jsonObj.has("deviceMac")){
				deviceMac = jsonObj.getString("deviceMac");
			}
			if(jsonObj.has("deviceRand")){
				deviceRand = jsonObj.getString("deviceRand");
			}
			if(jsonObj.has("deviceNetSeg")){
				deviceNetSeg = jsonObj.getString("deviceNetSeg");
			}
			if(jsonObj.has("deviceSdkVersion")){
				deviceSdkVersion = jsonObj.getInt("deviceSdkVersion");
			}
			if(jsonObj.has("version")){
				version = jsonObj.getInt("version");
			}
			if(jsonObj.has("timeInSec")){
				timeInSec = jsonObj.getInt("timeInSec");
			}
			if(jsonObj.has("timeInMill")){
				timeInMill = jsonObj.getInt("timeInMill");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * Writes the fixed set of 23 keys whatever was parsed, so zeros and empty strings appear as
	 * real values. Passing the result back through parseFromJSONObj restores the same fields.
	 */
	public JSONObject toJSONObj() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("pairResult", pairResult);
			jsonObj.put("deviceSerial", deviceSerial);
			jsonObj.put("deviceGroupID", deviceGroupID);
			jsonObj.put("deviceRoleType", deviceRoleType);
			jsonObj.put("deviceType", deviceType);
			jsonObj.put("deviceEncType", deviceEncType);
			jsonObj.put("isLowPower", isLowPower);
			jsonObj.put("deviceMaxActLimit", deviceMaxActLimit);
			jsonObj.put("deviceIP", deviceIP);
			jsonObj.put("deviceLocalKey", deviceLocalKey);
			jsonObj.put("deviceModel", deviceModel);
			jsonObj.put("deviceVendor", deviceVendor);
			jsonObj.put("deviceVerifyCode", deviceVerifyCode);
			jsonObj.put("deviceCategory", deviceCategory);
			jsonObj.put("deviceVersion", deviceVersion);
			jsonObj.put("deviceOneLocalKey", deviceOneLocalKey);
			jsonObj.put("deviceMac", deviceMac);
			jsonObj.put("deviceSdkVersion", deviceSdkVersion);
			jsonObj.put("deviceRand", deviceRand);
			jsonObj.put("deviceNetSeg", deviceNetSeg);
			jsonObj.put("version", version);
			jsonObj.put("timeInSec", timeInSec);
			jsonObj.put("timeInMill", timeInMill);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}

	/**
	 * Prints most fields, including isDeviceOnline but not isPaired, mainUserVerifyState or
	 * oneLocalKey. Ints such as pairResult and version appear in quotes here, unlike in the JSON.
	 */
	@Override
	public String toString() {
		return "PairDeviceInfo{" +
				"deviceType=" + deviceType +
				", deviceEncType=" + deviceEncType +
				", isLowPower=" + isLowPower +
				", deviceSdkVersion=" + deviceSdkVersion +
				", pairResult='" + pairResult + '\'' +
				", deviceSerial='" + deviceSerial + '\'' +
				", deviceModel='" + deviceModel + '\'' +
				", deviceVendor='" + deviceVendor + '\'' +
				", deviceVerifyCode='" + deviceVerifyCode + '\'' +
				", deviceCategory='" + deviceCategory + '\'' +
				", deviceGroupID='" + deviceGroupID + '\'' +
				", deviceIP='" + deviceIP + '\'' +
				", deviceLocalKey='" + deviceLocalKey + '\'' +
				", deviceOneLocalKey='" + deviceOneLocalKey + '\'' +
				", deviceRoleType=" + deviceRoleType +
				", deviceMaxActLimit=" + deviceMaxActLimit +
				", isDeviceOnline=" + isDeviceOnline +
				", deviceVersion='" + deviceVersion + '\'' +
				", deviceRand='" + deviceRand + '\'' +
				", deviceMac='" + deviceMac + '\'' +
				", deviceNetSeg='" + deviceNetSeg + '\'' +
				", version='" + version + '\'' +
				", timeInSec='" + timeInSec + '\'' +
				", timeInMill='" + timeInMill + '\'' +
				'}';
	}
}
