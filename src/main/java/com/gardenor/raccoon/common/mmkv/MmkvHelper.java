package com.gardenor.raccoon.common.mmkv;

import android.text.TextUtils;

import app.prefs.MMKVHelper;
import app.prefs.PreferencesWrapper;

import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * MMKV使用帮助类
 */
public class MmkvHelper {

	/**
	 * 获取key
	 */
	public static String[] getAllKeys(String pre) {
		MMKV mmkv = MMKVHelper.openById(pre);
		return mmkv.allKeys();
	}

	/**
	 * 将缓存数据 提交文件IO操作
	 */
	public static void flush(String pre) {
		MmkvCache.getInstance(pre).apply();
	}

	/**
	 * 清空所有缓存数据
	 *
	 * @return 成功true或者失败false
	 */
	public static boolean clearAll(String pre) {
		return MmkvCache.getInstance(pre).clear().commit();
	}

	/**
	 * 是否包含指定key的缓存信息
	 */
	public static boolean containsKey(String pre, String key) {
		return MmkvCache.getInstance(pre).contains(key);
	}

	/**
	 * 读取缓存数据
	 *
	 * @param pre          偏好文件
	 * @param key          缓存信息存储key
	 * @param defaultValue 默认值
	 */
	public static boolean getBoolean2(String pre, String key, boolean defaultValue) {
		PreferencesWrapper prefs = MmkvCache.getInstance(pre);
		return prefs.getBoolean(key, defaultValue);
	}

	/**
	 * 读取缓存数据
	 *
	 * @param pre          偏好文件
	 * @param key          缓存信息存储key
	 * @param defaultValue 默认值
	 */
	public static float getFloat2(String pre, String key, float defaultValue) {
		PreferencesWrapper prefs = MmkvCache.getInstance(pre);
		return prefs.getFloat(key, defaultValue);
	}

	/**
	 * 读取缓存数据
	 *
	 * @param pre          偏好文件
	 * @param key          缓存信息存储key
	 * @param defaultValue 默认值
	 */
	public static int getInt2(String pre, String key, int defaultValue) {
		PreferencesWrapper prefs = MmkvCache.getInstance(pre);
		return prefs.getInt(key, defaultValue);
	}

	/**
	 * 读取缓存数据
	 *
	 * @param pre          偏好文件
	 * @param key          缓存信息存储key
	 * @param defaultValue 默认值
	 */
	public static long getLong2(String pre, String key, long defaultValue) {
		PreferencesWrapper prefs = MmkvCache.getInstance(pre);
		return prefs.getLong(key, defaultValue);
	}

	public static Object getValue(String pre, String key) {
		MMKV mmkv = MMKVHelper.openById(pre);
		String result = mmkv.decodeString(key);
		if (!TextUtils.isEmpty(result)) {
			if (result.charAt(0) != '\u0001') {
//				String 类型
				return result;
			} else {
//				Set<String> 类型
				return mmkv.decodeStringSet(key);
			}
		}

		Set<String> strSet = mmkv.decodeStringSet(key);
		if (strSet != null && strSet.size() == 0) {
			float f = mmkv.decodeFloat(key);
			Float floatValue = f;
			Double doubleValue = mmkv.decodeDouble(key);
			boolean floatType = Float.compare(f, 0) != 0 && Float.compare(f, Float.NaN) != 0;
			if (floatType) {
//				float类型
				return floatValue;
			}
//			double类型
			return doubleValue;
		}

		int i = mmkv.decodeInt(key);
		long l = mmkv.decodeLong(key);
		boolean intType = i != l;
		if (intType) {
//			long类型
			return l;
		}
//		int类型
		return i;
	}

	/**
	 * 读取缓存数据
	 *
	 * @param pre          偏好文件
	 * @param key          缓存信息存储key
	 * @param defaultValue 默认值
	 */
	public static String getString2(String pre, String key, String defaultValue) {
		PreferencesWrapper prefs = MmkvCache.getInstance(pre);
		return prefs.getString(key, defaultValue);
	}

	/**
	 * 修改缓存数据
	 *
	 * @return 成功true或者失败false
	 */
	public static boolean putBoolean2(String pre, String key, boolean value) {
		PreferencesWrapper prefs = MmkvCache.getInstance(pre);
		return prefs.putBoolean(key, value).commit();
	}

	/**
	 * 修改缓存数据
	 *
	 * @return 成功true或者失败false
	 */
	public static boolean putFloat2(String pre, String key, float value) {
		PreferencesWrapper prefs = MmkvCache.getInstance(pre);
		return prefs.putFloat(key, value).commit();
	}

	/**
	 * 修改缓存数据
	 *
	 * @return 成功true或者失败false
	 */
	public static boolean putInt2(String pre, String key, int value) {
		PreferencesWrapper prefs = MmkvCache.getInstance(pre);
		return prefs.putInt(key, value).commit();
	}

	/**
	 * 修改缓存数据
	 *
	 * @return 成功true或者失败false
	 */
	public static boolean putLong2(String pre, String key, long value) {
		PreferencesWrapper prefs = MmkvCache.getInstance(pre);
		return prefs.putLong(key, value).commit();
	}

	/**
	 * 修改缓存数据
	 *
	 * @return 成功true或者失败false
	 */
	public static boolean putString2(String pre, String key, String value) {
		PreferencesWrapper prefs = MmkvCache.getInstance(pre);
		return prefs.putString(key, value).commit();
	}

	/**
	 * 删除指定key的缓存信息
	 */
	public static boolean removeKey(String pre, String key) {
		return MmkvCache.getInstance(pre).remove(key).commit();
	}
}
