/*
 * Wraps one private SharedPreferences file as a process-wide singleton with typed get and put
 * helpers and a few key constants. initDataCache must run with a Context before any other method,
 * because every accessor uses the preferences and editor it sets; hasNotInit lets callers check
 * this first. Each write commits at once, so each put, remove or clear is one synchronous disk
 * write.
 */
package com.videogo.ezlink.local;

import android.content.Context;
import android.content.SharedPreferences;

public class EzlinkDataCache {
	private static EzlinkDataCache instance;
	private SharedPreferences share;
	private SharedPreferences.Editor editor;
	/**
	 * Name of the preferences file; all keys of this class live in it.
	 */
	private String SHARED_NAME = "ezlink_cache";


	public static final String LOCAL_DEVICE_ID = "local_device_id";
	public static final String LOCAL_ONE_LOCAL_KEY = "local_one_local_key";
	public static final String LOCAL_GROUP_ID = "local_group_id";

	public static final String LOCAL_DEVICE_LIST = "local_device_list";

	private EzlinkDataCache () {

	}

	/**
	 * Double-checked locking means only the first caller enters the synchronized block.
	 */
	public static EzlinkDataCache getInstance() {
		if (instance == null) {
			synchronized (EzlinkDataCache.class) {
				if (instance == null) {
					instance = new EzlinkDataCache();
				}
			}
		}
		return instance;
	}

	/**
	 * Calling this again replaces both the preferences and the editor; it is needed once before
	 * any put or get.
	 */
	public void initDataCache(Context context){
		share = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
		editor = share.edit();
	}

	public void putInt(String key, int value){
		editor.putInt(key, value);
		// commit writes synchronously and blocks the calling thread until the file is saved.
		editor.commit();
	}
	
	public int getInt(String key, int defValue){
		return share.getInt(key, defValue);
	}
	
	public void putString(String key, String value){
		editor.putString(key, value);
		editor.commit();
	}
	
	public String getString(String key, String defValue){
		return share.getString(key, defValue);
	}
	
	/**
	 * Returns an empty string when the key is absent.
	 */
	public String getString(String key){
		return share.getString(key, "");
	}
	
	public void putBoolean(String key, boolean value){
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public boolean getBoolean(String key, boolean defValue){
		return share.getBoolean(key, defValue);
	}
	
	public void putLong(String key, long value){
		editor.putLong(key, value);
		editor.commit();
	}
	
	public long getLong(String key, long defValue){
		return share.getLong(key, defValue);
	}
	
	public void putFloat(String key, float value){
		editor.putFloat(key, value);
		editor.commit();
	}
	
	public float getFloat(String key, float defValue){
		return share.getFloat(key, defValue);
	}
	
	public boolean contains(String key){
		return share.contains(key);
	}
	
	public void remove(String key){
		editor.remove(key);
		editor.commit();
	}
	
	public void clear(){
		// Removes every key in this preferences file, not only those named by the constants above.
		editor.clear();
		editor.commit();
	}

	/**
	 * True until initDataCache has run; the accessors do no check of their own.
	 */
	public boolean hasNotInit() {
		return share == null || editor == null;
	}
}
