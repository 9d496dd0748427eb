/*
 * Holds one page of a recording search reply: an identifier, a status, a match count and a list of
 * matched recordings, each with a type and start and stop times. It is filled from a JSON object
 * by parseFromJSONObj and written back with the same keys by toJSONObj. searchMatchCount is read
 * as sent and is never derived from the list size.
 */
package com.videogo.ezlink.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRecordResultInfo {

	public int seqId = 0;
	public String searchId = "";
	public String searchStatus = "";
	public int searchMatchCount = 0;
	/**
	 * Null until parseFromJSONObj meets a searchMatchRecordList key or copyFrom runs; toJSONObj
	 * and toString dereference it, so it must be set before either is called.
	 */
	public List<RecordItemInfo> searchMatchRecordList;

	public void copyFrom(SearchRecordResultInfo info) {
		this.seqId = info.seqId;
		this.searchId = info.searchId;
		this.searchStatus = info.searchStatus;
		this.searchMatchCount = info.searchMatchCount;
		// A new list is built, but addAll puts the same RecordItemInfo objects into it, so editing
		// an item through one object is seen through the other.
		this.searchMatchRecordList = new ArrayList<RecordItemInfo>();
		this.searchMatchRecordList.addAll(info.searchMatchRecordList);
	}

	public SearchRecordResultInfo parseFromJSONObj(JSONObject jsonObj) {
		JSONArray sub;
		try {
			if (jsonObj.has("seqId"))  { this.seqId = jsonObj.getInt("seqId"); }
			if (jsonObj.has("searchId"))  { this.searchId = jsonObj.getString("searchId"); }
			if (jsonObj.has("searchStatus"))  { this.searchStatus = jsonObj.getString("searchStatus"); }
			if (jsonObj.has("searchMatchCount"))  { this.searchMatchCount = jsonObj.getInt("searchMatchCount"); }
			if (jsonObj.has("searchMatchRecordList"))  {
				sub = jsonObj.getJSONArray("searchMatchRecordList");
				// Created lazily and never cleared, so parsing twice appends the second batch
				// after the first rather than replacing it.
				if (this.searchMatchRecordList == null) {
					this.searchMatchRecordList = new ArrayList<RecordItemInfo>();
				}
				for (int i=0; i<sub.length(); i++) {
					JSONObject subobject = sub.getJSONObject(i);
					// RecordItemInfo is an inner class, so this works only inside an instance
					// method where an enclosing object exists.
					RecordItemInfo searchMatchRecordList = new RecordItemInfo();
					// Missing item keys leave the defaults: an empty type and times of 0.
					if (subobject.has("recordType"))  {
						searchMatchRecordList.recordType = subobject.getString("recordType");
					}
					if (subobject.has("startTime"))  {
						searchMatchRecordList.startTime = subobject.getLong("startTime");
					}
					if (subobject.has("stopTime"))  {
						searchMatchRecordList.stopTime = subobject.getLong("stopTime");
					}
					this.searchMatchRecordList.add(searchMatchRecordList);
				}
			}
		} catch (JSONException e) {
			// If an item fails mid-array, the items appended before it stay in the list.
			e.printStackTrace();
		}
		return this;
	}

	public JSONObject toJSONObj() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("seqId", this.seqId);
			jsonObj.put("searchId", this.searchId);
			jsonObj.put("searchStatus", this.searchStatus);
			jsonObj.put("searchMatchCount", this.searchMatchCount);

			JSONArray searchMatchRecordListJson = new JSONArray();
			// Only JSONException is caught here, so a null list fails outside this handler.
			for(int i=0; i<this.searchMatchRecordList.size(); i++) {
				JSONObject json = new JSONObject();
				json.put("recordType", this.searchMatchRecordList.get(i).recordType);
				json.put("startTime", this.searchMatchRecordList.get(i).startTime);
				json.put("stopTime", this.searchMatchRecordList.get(i).stopTime);
				searchMatchRecordListJson.put(json);
			}

			jsonObj.put("searchMatchRecordList", searchMatchRecordListJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}
	
	@Override
	public String toString() {
		return "SearchRecordResultInfo{" +
				"seqId=" + seqId +
				", searchId=" + searchId +
				", searchStatus=" + searchStatus +
				", searchMatchCount=" + searchMatchCount +
				", searchMatchRecordList=" + searchMatchRecordList.toString() +
				'}';
	}

	/**
	 * Non-static, so every item is tied to an enclosing SearchRecordResultInfo; code outside this
	 * class needs an instance of it to create one.
	 */
	public class RecordItemInfo {
		public String recordType = "";
		public long startTime = 0l;
		public long stopTime = 0l;
	}
}
