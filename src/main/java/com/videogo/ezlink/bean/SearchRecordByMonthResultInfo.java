package com.videogo.ezlink.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Missing JSON keys keep the current field values, so a fresh instance reads back as empty strings
 * and zeros.
 */
public class SearchRecordByMonthResultInfo {

	public String deviceSerial = "";
	public String subSerial = "";
	public int searchYear = 0;
	public int searchMonth = 0;
	public int seqId = 0;
	/**
	 * Always 31 entries. Parsing fills at most this many, and toJSONObj always writes all 31.
	 */
	public int[] searchRecordResultList = new int[31];

	public void copyFrom(SearchRecordByMonthResultInfo info) {
		this.seqId = info.seqId;
		this.deviceSerial = info.deviceSerial;
		this.subSerial = info.subSerial;
		this.searchYear = info.searchYear;
		this.searchMonth = info.searchMonth;
		// The array reference is shared, not copied, so later writes to either object's array show
		// in both.
		this.searchRecordResultList = info.searchRecordResultList;
	}

	/**
	 * Returns this for chaining. On a JSONException, parsing stops and fields set before the bad
	 * key keep their new values.
	 */
	public SearchRecordByMonthResultInfo parseFromJSONObj(JSONObject jSONObject) {
		JSONArray sub;
		try {
			if (jSONObject.has("seqId"))  { this.seqId = jSONObject.getInt("seqId"); }
if (jSONObject.has("deviceSerial"))  { this.deviceSerial = jSONObject.getString("deviceSerial"); }
if (jSONObject.has("subSerial"))  { this.subSerial = jSONObject.getString("subSerial"); }
if (jSONObject.has("searchYear"))  { this.searchYear = jSONObject.getInt("searchYear"); }
if (jSONObject.has("searchMonth"))  { this.searchMonth = jSONObject.getInt("searchMonth"); }
// Extra input entries are dropped. A shorter array leaves the remaining slots untouched, e.g. 28
// values fill indices 0–27 and 28–30 keep their old contents.
if (jSONObject.has("searchRecordResultList"))  { sub = jSONObject.getJSONArray("searchRecordResultList"); int count = Math.min(sub.length(), this.searchRecordResultList.length); for (int i=0; i<count; i++) {this.searchRecordResultList[i] = sub.getInt(i); } }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	public JSONObject toJSONObj() {
		JSONObject jSONObject = new JSONObject();
		try {
			jSONObject.put("seqId", this.seqId);
			jSONObject.put("deviceSerial", this.deviceSerial);
			jSONObject.put("subSerial", this.subSerial);
			jSONObject.put("searchYear", this.searchYear);
			jSONObject.put("searchMonth", this.searchMonth);

			JSONArray searchRecordResultListJson = new JSONArray();
			for (int i=0; i<this.searchRecordResultList.length; i++) {
				searchRecordResultListJson.put(this.searchRecordResultList[i]);
			}
			jSONObject.put("searchRecordResultList", searchRecordResultListJson);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jSONObject;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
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
