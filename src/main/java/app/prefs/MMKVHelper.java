package app.prefs;

import com.tencent.mmkv.MMKV;

/**
 * Opens MMKV stores by name (MMKV must have been initialized first, see AppGlobals).
 */
public class MMKVHelper {

    public static MMKV openById(String id) {
        return MMKV.mmkvWithID(id);
    }

    public static MMKV openMultiProcess(String id) {
        return MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
    }
}
