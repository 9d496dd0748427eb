/*
 * Holds a month-level recording search result for a device and converts it to and from a JSON
 * object using the same key names in both directions. The result is a fixed 31-slot int array, one
 * slot per day of the month. parseFromJSONObj overwrites only the keys present and returns the
 * same instance, so it can be chained after construction.
 */
package com.videogo.ezlink.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRecordByMonthResultInfo {

	public String deviceSerial = "";
	public String subSerial = "";
	public int searchYear = 0;
	public int searchMonth = 0;
	public int seqId = 0;
	/**
	 * Always 31 entries; parsing writes into this array in place and never resizes it.
	 */
	public int[] searchRecordResultList = new int[31];

	/**
	 * Assigns the array reference, not a copy, so afterwards both objects share one array and a
	 * later parse into either changes both.
	 */
	public void copyFrom(SearchRecordByMonthResultInfo info) {
		this.seqId = info.seqId;
		this.deviceSerial = info.deviceSerial;
		this.subSerial = info.subSerial;
		this.searchYear = info.searchYear;
		this.searchMonth = info.searchMonth;
		this.searchRecordResultList = info.searchRecordResultList;
	}

	public SearchRecordByMonthResultInfo parseFromJSONObj(JSONObject jsonObj) {
		JSONArray sub;
		try {
			// Each key is optional; an absent key keeps the field's current value.
			if (jsonObj.has("seqId"))  { this.seqId = jsonObj.getInt("seqId"); }
if (jsonObj.has("deviceSerial"))  { this.deviceSerial = jsonObj.getString("deviceSerial"); }
if (jsonObj.has("subSerial"))  { this.subSerial = jsonObj.getString("subSerial"); }
if (jsonObj.has("searchYear"))  { this.searchYear = jsonObj.getInt("searchYear"); }
if (jsonObj.has("searchMonth"))  { this.searchMonth = jsonObj.getInt("searchMonth"); }
// Copies at most 31 values; for a 28-element array, slots 28 to 30 keep whatever they held before
// (0 on a fresh object), and elements past 31 are ignored.
if (jsonObj.has("searchRecordResultList"))  { sub = jsonObj.getJSONArray("searchRecordResultList"); int count = Math.min(sub.length(), this.searchRecordResultList.length); for (int i=0; i<count; i++) {this.searchRecordResultList[i] = sub.getInt(i); } }
		} catch (JSONException e) {
			// A failure leaves fields set before the bad key updated and the rest unchanged.
			e.printStackTrace();
		}
		return this;
	}

	public JSONObject toJSONObj() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("seqId", this.seqId);
			jsonObj.put("deviceSerial", this.deviceSerial);
			jsonObj.put("subSerial", this.subSerial);
			jsonObj.put("searchYear", this.searchYear);
			jsonObj.put("searchMonth", this.searchMonth);

			JSONArray searchRecordResultListJson = new JSONArray();
			// Always emits all 31 slots, including untouched zeros.
			for (int i=0; i<this.searchRecordResultList.length; i++) {
				searchRecordResultListJson.put(this.searchRecordResultList[i]);
			}
			jsonObj.put("searchRecordResultList", searchRecordResultListJson);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		// Produces text such as "[1, 0, ]", with a trailing separator after the last value.
		for (int i=0; i<this.searchRecordResultList.length; i++) {
			sb.append(this.searchRecordResultList[i] + ", ");
		}
		sb.append("]");
		return "SearchRecordByMonthResultInfo{" +
				"deviceSerial=" + deviceSerial +
				", subSerial=" + subSerial +
				", searchYear=" + searchYear +
				", searchMonth=" + searchMonth +
				", searchRecordResultList=" + sb.toString() +
				'}';
	}
}
