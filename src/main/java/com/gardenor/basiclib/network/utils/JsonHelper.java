/*
 * Offers static helpers that convert objects and strings to and from fastjson values, returning
 * null or a caller default instead of throwing. It also provides an instance wrapper around one
 * JSONObject. Instance reads walk a key path through resolvePath, which leaves the last key in the
 * shared key field for the getter to read right after. Writes create the root object on demand and
 * return this for chaining. Because key is instance state, overlapping reads on one helper
 * overwrite each other's key.
 */
package com.gardenor.basiclib.network.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

/**
 * json工具类
 */
public class JsonHelper {
	/**
	 * Root object for instance reads and writes; null until set, parsed or created by a write, and
	 * null again after a failed parse.
	 */
	public JSONObject json;

	public JsonHelper() {
	}

	public JsonHelper(JSONObject json) {
		this.json = json;
	}

	public static String toJsonString(Object obj) {
		if (obj != null) {
			try {
				// JSON values such as JSONObject and JSONArray render themselves; other objects
				// are serialized by fastjson. A null argument or a serialization failure yields
				// null.
				if (obj instanceof JSON) {
					return obj.toString();
				} else {
					return JSON.toJSONString(obj);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}


    public static JSONArray newJsonArray(Object... values) {
        JSONArray arr = new JSONArray();
        for (Object v : values) {
            arr.add(v);
        }
        return arr;
    }

	/**
	 * Builds an object from alternating keys and values, k0 being the first key:
	 * newJsonObject("a", 1, "b", 2) gives {a:1, b:2}. A non-String where a key is expected stops
	 * the build and returns the pairs so far, and a trailing key with no value is dropped.
	 */
	public static JSONObject newJsonObject(String k0, Object... kv) {
		JSONObject obj = new JSONObject();
		String key = k0;
		for (Object o : kv) {
			if (key != null) {
				obj.put(key, o);
				key = null;
			} else {
				if (o instanceof String) {
					key = (String) o;
				} else {
					return obj;
				}
			}
		}
		return obj;
	}
	
	public static <T> ArrayList<T> parseList(String data, Class<T> clazz) {
		// Empty text and parse failures both give null, so callers cannot tell them apart.
		if (TextUtils.isEmpty(data)) {
            return null;
        }

		try {
			return (ArrayList<T>) JSON.parseArray(data, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return null;
	}
	
	public static  int getIntFromObject(JSONObject jsonObject,String key,int defaultValue){
		Object object = jsonObject.get(key);
		if (object==null) {
			return defaultValue;
		}

        // Numbers are truncated toward zero by intValue; any other value is parsed from its text
        // as a double, so "3.7" gives 3 and "abc" gives the default.
        if (object instanceof Number) {
            return ((Number) object).intValue();
        }

        try {
            double v = Double.parseDouble(object.toString());
            return (int) v;
        } catch (Exception e) {
            return defaultValue;
        }
	}
	
	public static JSONArray parseJsonArray(String data) {
		if (TextUtils.isEmpty(data)) {
            return null;
        }

        try {
            return JSON.parseArray(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
	}
	
	public static <T> T parseBean(String data, Class<T> clazz) {
		if (TextUtils.isEmpty(data)) {
            return null;
        }

		try {
			return JSON.parseObject(data, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return null;
	}
	
	public static <T> T fromJson(String data, Class<T> clazz) {
		return parseBean(data, clazz);
	}

	public static int parseIntOrDefault(String data, String key, int defaultVal) {
		if (TextUtils.isEmpty(data)) {
			return defaultVal;
		}
		
		try {
			JSONObject json = JSON.parseObject(data);
			// A missing key makes getInteger return null, and unboxing it throws, which the catch
			// turns into the default.
			return json != null ? json.getInteger(key) : defaultVal;
		} catch (Exception e) {
			e.printStackTrace();
		}
        return defaultVal;
	}
	
	public static long parseLongOrDefault(String data, String key, int defaultVal) {
		if (TextUtils.isEmpty(data)) {
			return defaultVal;
		}
		
		try {
			JSONObject json = JSON.parseObject(data);
			// Same handling as the int variant, with the int default widened to long.
			return json != null ? json.getLong(key) : defaultVal;
		} catch (Exception e) {
			e.printStackTrace();
		}
        return defaultVal;
	}
	
	public static String parseStringValue(String data, String key) {
		if (TextUtils.isEmpty(data)) {
			return null;
		}
		
		try {
			JSONObject json = JSON.parseObject(data);
			return json != null ? json.getString(key) : null;
		} catch (Exception e) {
			e.printStackTrace();
		}
        return null;
	}

	/**
	 * 沿路径逐层取子对象，返回最后一个键所在的对象，并把最后一个键存入key
	 */
	public JSONObject resolvePath(String... path) {
		// Example: path ("a", "b", "c") descends into a, then b, and returns b with key set to
		// "c"; a single key returns the root. An empty path, a null root or a missing intermediate
		// object returns null and leaves key from the previous call.
		JSONObject obj = json;
		if (obj == null) {
            return null;
        }
		int deep = path.length;
		for (String key : path) {
			if (--deep == 0) {
				this.key = key;
				return obj;
			} else {
				obj = obj.getJSONObject(key);
				if (obj == null) {
                    return null;
                }
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return toJsonString(json);
	}

	/**
	 * Last path key found by resolvePath; each getter reads it immediately after calling
	 * resolvePath.
	 */
	public String key;

	public JsonHelper putPath(Object value, String... path) {
		if (json == null) {
            json = new JSONObject();
        }
		JSONObject obj = json;
		// Every key but the last names a nested object, created when absent: putPath(5, "a", "b")
		// on an empty helper yields {a:{b:5}}.
		for (int i = 0; i < path.length - 1; i++) {
			JSONObject jsonObject = obj.getJSONObject(path[i]);
			if (jsonObject == null) {
				jsonObject = new JSONObject();
				obj.put(path[i], jsonObject);
			}
			obj = jsonObject;
		}
		obj.put(path[path.length - 1], value);
		return this;
	}

	public JsonHelper put(String path, Object value) {
		if (json == null) {
            json = new JSONObject();
        }
		json.put(path, value);
		return this;
	}

	public JsonHelper remove(String path) {
		if (json == null) {
            json = new JSONObject();
        }
		json.remove(path);
		return this;
	}

	public JSONArray getJsonArray(String key) {
		try {
			// With no root loaded the call throws, and null is returned.
			return json.getJSONArray(key);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public JSONObject getJsonObject(String... path) {
		JSONObject obj = resolvePath(path);
		if (obj != null && key != null) {
			return obj.getJSONObject(key);
		}
		return null;
	}

	public JsonHelper setJson(JSONObject json) {
		this.json = json;
		return this;
	}

	public JsonHelper reset() {
		this.json = new JSONObject();
		return this;
	}

	public JsonHelper parseJsonBytes(byte[] bytes) {
		// Bytes are decoded with the platform default charset.
		return parseJsonString(new String(bytes));
	}

	public JsonHelper parseJsonString(String jsonString) {
		try {
			json = JSON.parseObject(jsonString);
		} catch (Exception e) {
			e.printStackTrace();
			// A failed parse clears the root, so later getters return their defaults.
			json = null;
		}
		return this;
	}

    public <T> ArrayList<T> getList(Class<T> clazz, String... path) {
        // The value at the path is read as text and reparsed as a list of clazz; a missing value
        // or a parse failure gives null.
        String data = getString(path);
        ArrayList<T> list = null;
        if (data != null) {
			try {
				list = (ArrayList<T>) JSON.parseArray(data, clazz);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		return list;
	}

	public <T> T getBean(Class<T> clazz, String... path) {
		JSONObject obj = resolvePath(path);
		if (obj != null && key != null) {
			try {
				// The value is reparsed from its text into clazz; failures give null.
				return JSON.parseObject(obj.getString(key), clazz);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        return null;
	}

	public String getString(String... path) {
		JSONObject obj = resolvePath(path);
		return obj != null && key != null ? obj.getString(key) : null;
	}

	public int getInt(int defaultVal, String... path) {
		JSONObject obj = resolvePath(path);
		if (obj != null && key != null) {
			// Missing or null values fall back to defaultVal, as in the other typed getters below.
			Integer value = obj.getInteger(key);
			return value != null ? value : defaultVal;
		}
		return defaultVal;
	}

	public boolean getBoolean(boolean defaultVal, String... path) {
		JSONObject obj = resolvePath(path);
		if (obj != null && key != null) {
			Boolean value = obj.getBoolean(key);
			return value != null ? value : defaultVal;
		}
		return defaultVal;
	}

	public long getLong(long defaultVal, String... path) {
		JSONObject obj = resolvePath(path);
		if (obj != null && key != null) {
			Long value = obj.getLong(key);
			return value != null ? value : defaultVal;
		}
		return defaultVal;
	}

	public double getDouble(double defaultVal, String... path) {
		JSONObject obj = resolvePath(path);
		if (obj != null && key != null) {
			Double value = obj.getDouble(key);
			return value != null ? value : defaultVal;
		}
		return defaultVal;
	}

}
