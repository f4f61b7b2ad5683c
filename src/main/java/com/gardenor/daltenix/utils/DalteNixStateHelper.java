/*
 * Tracks, in memory only, which book codes have been listened to or read, using one static map
 * shared across the process; nothing is saved, so the state is lost when the process ends.
 */
package com.gardenor.daltenix.utils;

import java.util.HashMap;
import java.util.Map;

public class DalteNixStateHelper {

    public static Map<String, Boolean> stateMap = new HashMap<>();

    public static final String LISTEN_TAG = "DalteNixListen";
    public static final String READ_TAG = "DalteNixRead";

    /**
     * The key for "B1" is "DalteNixListen_123_B1". The different prefixes keep the listen and
     * read states apart for the same book code.
     */
    public static String listenKey(String bookCode){
        return LISTEN_TAG + "_123_" + bookCode;
    }

    public static String readKey(String bookCode){
        return READ_TAG + "_123_" + bookCode;
    }

    /**
     * Presence of the key is what counts: a stored false would still return true, though the mark
     * methods only store true.
     */
    public static boolean isListened(String bookCode){
        Boolean b = stateMap.get(listenKey(bookCode));
        if(b == null ) {
           return false;
        }else{
           return true;
        }
    }

    public static boolean isRead(String bookCode){
        Boolean b = stateMap.get(readKey(bookCode));
        if(b == null ) {
            return false;
        }else{
            return true;
        }
    }

    public static void markListened(String bookCode){
        stateMap.put(listenKey(bookCode),true);
    }


    public static void markRead(String bookCode){
        stateMap.put(readKey(bookCode),true);
    }


}
