/*
 * Static typed wrappers that store, read and remove values in one private SharedPreferences file.
 * The public constants are the key names used by callers. Each save or remove commits immediately,
 * and each read returns the caller's default when the key is absent.
 */
package cn.syvilix.sport.dv.sth;

import android.content.Context;

public class PreferencesUtils {

	/**
	 * Every method opens this same preferences file in MODE_PRIVATE, so all keys share one
	 * namespace.
	 */
	private static final String config = "LiveDV";
	public static final String UUID_APK = "uuid_apk";
	//ad
	public static final String AD_SHOW_TIME = "AD_SHOW_TIME";
	public static final String ALBUM_AD_SHOW_TIME = "ALBUM_AD_SHOW_TIME";
	/**
	 * A sentinel stored under ALBUM_AD_SHOW_TIME in place of a real time; being negative, it
	 * cannot be confused with a normal timestamp.
	 */
	public static final long ALBUM_AD_SHOW_TIME_NEVER = -100;//不再次展示
	public static final String AD_USAGE_COUNT = "AD_USAGE_COUNT";
	public static final String AD_DISPLAY_INFO = "AD_DISPLAY_INFO";
	public static final String RECORD_START_TIME = "RECORD_START_TIME";//录制开始时间
	public static final String CONNECTED_DEVICE_DATA = "CONNECTED_DEVICE_DATA";//上次连接的设备存储
	/**
	 * commit() writes to disk synchronously on the calling thread; its boolean success result is
	 * discarded.
	 */
	public static void saveValue(Context mContext, String key, String value) {
		mContext.getSharedPreferences(config, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static void saveValue(Context mContext, String key, boolean value) {
		mContext.getSharedPreferences(config, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}

	public static void saveValue(Context mContext, String key, float value) {
		mContext.getSharedPreferences(config, Context.MODE_PRIVATE).edit().putFloat(key, value).commit();
	}

	public static void saveValue(Context mContext, String key, int value) {
		mContext.getSharedPreferences(config, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	public static void saveValue(Context mContext, String key, long value) {
		mContext.getSharedPreferences(config, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
	}

	/**
	 * The getter must match the type the key was saved with, since SharedPreferences throws
	 * ClassCastException when a key holds a value of another type.
	 */
	public static long getValue(Context mContext, String key, long defaultValue) {
		return mContext.getSharedPreferences(config, Context.MODE_PRIVATE).getLong(key, defaultValue);
	}

	public static boolean getValue(Context mContext, String key, boolean defaultValue) {
		return mContext.getSharedPreferences(config, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
	}

	public static float getValue(Context mContext, String key, float defaultValue) {
		return mContext.getSharedPreferences(config, Context.MODE_PRIVATE).getFloat(key, defaultValue);
	}

	public static int getValue(Context mContext, String key, int defaultValue) {
		return mContext.getSharedPreferences(config, Context.MODE_PRIVATE).getInt(key, defaultValue);
	}

	public static String getValue(Context mContext, String key, String defaultValue) {
		return mContext.getSharedPreferences(config, Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	/**
	 * Removing a missing key still commits and leaves the file unchanged.
	 */
	public static void removeKey(Context mContext, String key) {
		mContext.getSharedPreferences(config, Context.MODE_PRIVATE).edit().remove(key).commit();
	}
}
