/*
 * Carries one message as public fields and converts it to and from a flat JSONObject.
 * parseFromJSONObj overwrites only the fields whose keys are present and returns this object.
 * toJSONObj writes msgSeq plus the twelve string fields, and toString gives a readable dump that
 * is not JSON.
 */
package com.videogo.ezlink.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class OtapMessageInfo {
	/**
	 * 加密 1 不加密 0
	 */
	public int verifyFlag = 0;
	public int msgSeq = 0;
	public String modelType = "";
	public String methodType ="";
	/**
	 * The defaults iot, 1 and model stay in place when parsed JSON lacks the key, and they are
	 * written out as they are by toJSONObj.
	 */
	public String sceneType = "iot";
	public String resourceId ="1";
	public String resourceType="";
	public String domain = "";
	public String identifier = "";

	/**
	 * 设备序列号
	 */
	public String deviceSerial = "";
	/**
	 * 子设备序列号
	 */
    public String subDeviceSerial = "";
	public String businessType= "model";
	public String businessId= "";
	public String body ="";

	/**
	 * Fields are read in a fixed order, so a value that getInt or getString cannot convert throws
	 * JSONException, which is printed, and every key after it keeps its earlier value. getInt
	 * accepts numeric strings, so a msgSeq of "7" gives 7.
	 */
	public OtapMessageInfo parseFromJSONObj(JSONObject jsonObj){
		try {
			if(jsonObj.has("msgSeq")){
				msgSeq = jsonObj.getInt("msgSeq");
			}
			if(jsonObj.has("modelType")){
				modelType = jsonObj.getString("modelType");
			}
			if(jsonObj.has("methodType")){
				methodType = jsonObj.getString("methodType");
			}
			if(jsonObj.has("sceneType")){
				sceneType = jsonObj.getString("sceneType");
			}
			if(jsonObj.has("resourceId")){
				resourceId = jsonObj.getString("resourceId");
			}

			if(jsonObj.has("resourceType")){
				resourceType = jsonObj.getString("resourceType");
			}
			if(jsonObj.has("domain")){
				domain = jsonObj.getString("domain");
			}
			if(jsonObj.has("identifier")){
				identifier = jsonObj.getString("identifier");
			}
			if(jsonObj.has("deviceSerial")){
				deviceSerial = jsonObj.getString("deviceSerial");
			}
			if(jsonObj.has("subDeviceSerial")){
                subDeviceSerial = jsonObj.getString("subDeviceSerial");
			}

			if(jsonObj.has("businessType")){
				businessType = jsonObj.getString("businessType");
			}
			if(jsonObj.has("businessId")){
				businessId = jsonObj.getString("businessId");
			}
			if(jsonObj.has("body")){
				body = jsonObj.getString("body");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * Every key is written on each call, empty strings included, so the output has thirteen keys
	 * whatever was parsed. Only a field set to null would lose its key, because put with null
	 * removes it.
	 */
	public JSONObject toJSONObj() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("msgSeq", msgSeq);
			jsonObj.put("modelType", modelType);
			jsonObj.put("methodType", methodType);
			jsonObj.put("sceneType", sceneType);
			jsonObj.put("resourceId", resourceId);
			jsonObj.put("resourceType", resourceType);
			jsonObj.put("domain", domain);
			jsonObj.put("identifier", identifier);
			jsonObj.put("deviceSerial", deviceSerial);
			jsonObj.put("subDeviceSerial", subDeviceSerial);
			jsonObj.put("businessType", businessType);
			jsonObj.put("businessId", businessId);
			jsonObj.put("body", body);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}

	@Override
	public String toString() {
		return "OtapMessageInfo{" +
				"msgSeq='" + msgSeq + '\'' +
				"modelType='" + modelType + '\'' +
				", methodType='" + methodType + '\'' +
				", sceneType='" + sceneType + '\'' +
				", resourceId='" + resourceId + '\'' +
				", resourceType='" + resourceType + '\'' +
				", domain='" + domain + '\'' +
				", identifier='" + identifier + '\'' +
				", deviceSerial='" + deviceSerial + '\'' +
				", subDeviceSerial='" + subDeviceSerial + '\'' +
				", businessType='" + businessType + '\'' +
				", businessId='" + businessId + '\'' +
				", body='" + body + '\'' +
				'}';
	}
}
