/*
 * Lazily created singleton that loads the current user's profile by parsing the string SpUtil
 * returns from the user_info_bean store, using GlobalParams.lastMessage as the key. It answers
 * profile queries with fallbacks ("", false or -1) when no profile is held. A separate static
 * UserCacheEntry pairs that user id with a country code and is replaced on construction and on
 * each setUserSample, so getCacheIfUser works without creating the singleton. Getters read
 * userSample live.
 */
package com.gardenor.basiclib.common.global;

import android.text.TextUtils;

import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.network.utils.JsonHelper;

import java.util.Objects;

public class UserInfoHolder {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile UserInfoHolder instance;
    private UserSampleRep userSample;

    private static volatile UserCacheEntry userCache;

    private UserInfoHolder() {
        String currentUserId = GlobalParams.lastMessage;
        String userInfoJson = SpUtil.getString("user_info_bean", currentUserId);
        userSample = JsonHelper.parseBean(userInfoJson, UserSampleRep.class);
        // getCountryCode already sees the parsed profile here, so the cache gets "" when parsing
        // yields null.
        userCache = new UserCacheEntry(currentUserId, getCountryCode());
    }

    public static UserInfoHolder getInstance() {
        // The outer check skips locking once the instance exists; the inner check, under the lock,
        // stops two threads from both constructing it.
        if (instance == null) {
            synchronized (UserInfoHolder.class) {
                if (instance == null) {
                    instance = new UserInfoHolder();
                }
            }
        }
        return instance;
    }

    public static UserCacheEntry getCacheIfUser(String userId) {
        UserCacheEntry cache = userCache;
        // Returns null unless the cached id equals userId; Objects.equals also matches two null
        // ids.
        return (cache != null && Objects.equals(cache.userId, userId)) ? cache : null;
    }

    public String getCountryCode() {
        return userSample == null ? "" : userSample.countryCode;
    }

    public String getOnlineServiceUrl() {
        return userSample == null ? "" : userSample.onlineServiceUrl;
    }

    public String getNickName(){
        return userSample == null ? "" : userSample.nickName;
    }

    public String getSex(){
        return userSample == null ? "" : userSample.sex;
    }

    public boolean isFinishMonthConsumption() {
        return userSample == null ? false : userSample.isFinishMonthConsumption;
    }

    /**
     * 是否弹应用评价页判断
     */
    public boolean isPopAppReview() {
        return userSample == null ? false :  userSample.isPopAppReview;
    }

    /**
     * 是否弹录音弹窗页判断
     */
    public boolean isPopRecordAuthModal() {
        return userSample == null ? false : userSample.isPopRecordAuthModal;
    }

    /**
     * 是否为女生
     */
    public boolean isFemale() {
        if (userSample == null || TextUtils.isEmpty(userSample.sex)) {
            return false;
        }
        // Only the exact lowercase "woman" counts; "Woman" or any other value gives false.
        return TextUtils.equals("woman", userSample.sex);
    }

    /**
     * 后台开关状态
     */
    public boolean isBackendSwitchOn() {
        // Only a backendSwitch of exactly 1 counts as on; 0, 2 or negative values read as off.
        return userSample == null ? false : userSample.backendSwitch == 1;
    }

    public int getSpiritIsland() {
        return userSample == null ? -1 : userSample.spiritIsland;
    }

    public void setUserSample(UserSampleRep userSampleRep) {
        String currentUserId = GlobalParams.lastMessage;
        this.userSample = userSampleRep;
        // Reads lastMessage at call time, so the cache follows whichever user id is current; a
        // null profile stores "".
        userCache = new UserCacheEntry(currentUserId, userSampleRep==null?"":userSampleRep.countryCode);
    }

    public void setPopRecordAuthModal(boolean isPopRecordAuthModal){
        // With no profile loaded, the change is dropped; otherwise it only changes the in-memory
        // object.
        if (userSample == null) return;
        userSample.isPopRecordAuthModal = isPopRecordAuthModal;
    }

    public static final class UserCacheEntry {
        public final String userId;
        public final String countryCode;

        private UserCacheEntry(String userId, String countryCore) {
            this.userId = userId;
            this.countryCode = countryCore;
        }
    }
}
