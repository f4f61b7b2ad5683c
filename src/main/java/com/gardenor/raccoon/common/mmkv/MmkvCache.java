/*
 * Caches one PreferencesWrapper per name so repeated lookups reuse the same store. Names are
 * memoized in two separate maps. One is opened with openById and the other with openMultiProcess,
 * so one name can have an entry in each.
 */
package com.gardenor.raccoon.common.mmkv;

import app.prefs.MMKVHelper;
import app.prefs.PreferencesWrapper;

import java.util.HashMap;
import java.util.Map;

class MmkvCache {
	private static Map<String, PreferencesWrapper> plainInstances = new HashMap<>();
	private static Map<String, PreferencesWrapper> cryptInstances = new HashMap<>();

	public static PreferencesWrapper getInstance(String preName) {
		PreferencesWrapper instance;
		// The first call for a name opens and stores the wrapper, and later calls return that same
		// instance.
		if (plainInstances.containsKey(preName)) {
			instance = plainInstances.get(preName);
		} else {
			instance = new PreferencesWrapper(MMKVHelper.openById(preName));
			plainInstances.put(preName, instance);
		}
		return instance;
	}

	public static PreferencesWrapper getEncryptedInstance(String preName) {
		PreferencesWrapper instance;
		if (cryptInstances.containsKey(preName)) {
			instance = cryptInstances.get(preName);
		} else {
			instance = new PreferencesWrapper(MMKVHelper.openMultiProcess(preName));
			cryptInstances.put(preName, instance);
		}
		return instance;
	}
}
