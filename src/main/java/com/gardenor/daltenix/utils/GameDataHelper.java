/*
 * Stores one game-data JSON string in the "picture_book" MMKV group and parses it back into a
 * GameBean with the shared Gson instance. Saving goes through the singleton, while reading is
 * static and needs no instance.
 */
package com.gardenor.daltenix.utils;

import com.gardenor.raccoon.common.bean.GameBean;
import com.gardenor.raccoon.common.mmkv.MmkvHelper;
import com.gardenor.raccoon.common.utils.JsonUtils;
import com.gardenor.raccoon.common.utils.RaccoonLog;

public class GameDataHelper {

    private static final String TAG = "GameDataHelper";
    private static final String MMKV_GROUP = "picture_book";
    private static final String GAME_DATA_KEY = "GAME_DATA";

    private static volatile GameDataHelper instance;

    public static GameDataHelper getInstance() {
        if (instance == null) {
            synchronized (GameDataHelper.class) {
                if (instance == null) {
                    instance = new GameDataHelper();
                }
            }
        }
        return instance;
    }

    public void saveGameData(String data) {
        MmkvHelper.putString2(MMKV_GROUP, GAME_DATA_KEY, data);
    }

    public static GameBean getGameData() {
        RaccoonLog.warnTagged(TAG, "getGameData");

        // When nothing is saved the default is an empty string, which Gson parses to null, and
        // malformed JSON is logged and also yields null, so callers must handle a null bean.
        String gameDataValue = MmkvHelper.getString2(MMKV_GROUP, GAME_DATA_KEY, "");
        GameBean gameBean = null;
        try {
            gameBean = JsonUtils.getInstance().getGson().fromJson(gameDataValue, GameBean.class);
        } catch (Exception e) {
            RaccoonLog.infoTagged(TAG, "getGameDataValue error :" + e.getMessage());
        }

        return gameBean;
    }
}
