/*
 * Maps a feature configuration between JSON and a tree of objects: each ResourceTypeNode holds a
 * resource type and a list of DomainNode entries, and each DomainNode holds a domain and a list of
 * identifier strings. parseFromJSONObj fills this object from a JSONObject and returns it for
 * chaining, toJSONObj builds the same shape back, and toString prints that JSON text.
 */
package com.videogo.ezlink.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatureConfigInfo {
	public String deviceSerial ="";
	public String featureVersion ="";
	public String capcities ="";
	public ArrayList<ResourceTypeNode> resourceNodeList;

	/**
	 * Only keys that are present overwrite fields, so absent keys keep their current values, and a
	 * present resourceNodeList replaces any earlier list. For
	 * {"resourceNodeList":[{"resourceType":"r","domainList":[{"domain":"d","identifierList":["a","b"]}]}]}
	 * the result is one node holding one domain with identifiers a and b.
	 */
	public FeatureConfigInfo parseFromJSONObj(JSONObject jsonObj){
		try {
			if(jsonObj.has("deviceSerial")){
				deviceSerial = jsonObj.getString("deviceSerial");
			}
			if(jsonObj.has("featureVersion")){
				featureVersion = jsonObj.getString("featureVersion");
			}
			if(jsonObj.has("capcities")){
				capcities = jsonObj.getString("capcities");
			}
            if(jsonObj.has("resourceNodeList")){
                // The list is assigned before it is filled, so a JSONException in a later element
                // leaves the nodes read so far in place. The exception is only printed, and this
                // object is still returned.
                resourceNodeList = new ArrayList<>();
                JSONArray repeats = jsonObj.getJSONArray("resourceNodeList");
                for(int index=0; index < repeats.length(); index++){
                    JSONObject repeat = repeats.getJSONObject(index);
                    ResourceTypeNode node = new ResourceTypeNode();
                    if(repeat.has("resourceType")){
                        node.resourceType = repeat.getString("resourceType");
                    }
                    if(repeat.has("domainList")){
                        node.domainList = new ArrayList<>();
                        JSONArray domainList = repeat.getJSONArray("domainList");
                        for(int j=0; j < domainList.length(); j++){
                            JSONObject domainRepeat = domainList.getJSONObject(j);
                            DomainNode domainNode = new DomainNode();
                            if(domainRepeat.has("domain")){
                                domainNode.domain = domainRepeat.getString("domain");
                            }
                            if(domainRepeat.has("identifierList")){
                                domainNode.identifierList = new ArrayList<>();
                                JSONArray identifierList = domainRepeat.getJSONArray("identifierList");
                                for(int k=0; k < identifierList.length(); k++){
                                    String identifier = identifierList.getString(k);
                                    domainNode.identifierList.add(identifier);
                                }
                            }
                            node.domainList.add(domainNode);
                        }
                    }
                    resourceNodeList.add(node);
                }
            }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * Always writes all four top-level keys. A null resourceNodeList, domainList or identifierList
	 * becomes an empty array, while a null resourceType or domain is left out, since
	 * JSONObject.put with a null value removes the key.
	 */
	public JSONObject toJSONObj() {
		JSONObject jsonObj = new JSONObject();
		try {
            JSONArray jsonArray = new JSONArray();
            // The null checks sit in the loop conditions, so a null list ends the loop at once and
            // yields an empty array instead of throwing.
            for(int i=0; resourceNodeList != null && i<resourceNodeList.size(); i++){
                JSONObject jo = new JSONObject();
                JSONArray ja = new JSONArray();
                for(int j=0; resourceNodeList.get(i).domainList != null && j<resourceNodeList.get(i).domainList.size(); j++){
                    JSONObject jos = new JSONObject();
                    DomainNode node = resourceNodeList.get(i).domainList.get(j);
                    JSONArray ja1 = new JSONArray();
                    for(int k=0; node.identifierList != null && k<node.identifierList.size(); k++){
                        ja1.put(resourceNodeList.get(i).domainList.get(j).identifierList.get(k));
                    }
                    jos.put("domain", node.domain);
                    jos.put("identifierList", ja1);
                    ja.put(jos);
                }
                jo.put("resourceType", resourceNodeList.get(i).resourceType);
                jo.put("domainList", ja);
                jsonArray.put(jo);
            }
            jsonObj.put("deviceSerial", deviceSerial);
            jsonObj.put("featureVersion", featureVersion);
            jsonObj.put("capcities", capcities);
			jsonObj.put("resourceNodeList", jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}

	@Override
	public String toString(){
		return toJSONObj().toString();
	}
}
