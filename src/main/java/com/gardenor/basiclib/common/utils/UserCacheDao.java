/*
 * Keeps avatar strings in the "login" preferences file. One is stored under a fixed key, and
 * others under that key suffixed with a uid, which getUserAvatar reads back.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardenor.basiclib.common.global.GlobalParams;

/**
 * 功能描述:用户缓存数据对象
 */
public class UserCacheDao {
    private static final String TAG = "UserCacheDao";

    /**
     * 方法名 saveAvatar:保存当前用户缓存数据
     * 功能描述: 缓存当前用户数据
     * 参数值  context
     * 参数值  avatar
     * 返回值： 无
     */
    public static void saveAvatar(Context context, String avatar) {
        SharedPreferences sp = context.getSharedPreferences("login",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("user_avatar", avatar);
        // commit writes synchronously, unlike the apply in saveUserAvatar.
        edit.commit();
    }

    /**
     * 方法名 saveUserAvatar:存储当前用户的数据
     * 功能描述: 以uid为key值存储当前用户的头像
     * 参数值  context
     * 参数值  avatar
     * 参数值  uid
     * 返回值： 无
     */
    public static void saveUserAvatar(Context context, String avatar, String uid) {
        SharedPreferences sp = context.getSharedPreferences("login",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("user_avatar" + uid, avatar);
        // apply persists in the background, but the in-memory value is visible to getUserAvatar at
        // once.
        edit.apply();
        // Also mirrors the avatar into GlobalParams.lastRoom.
        GlobalParams.lastRoom = avatar;
    }

    public static String getUserAvatar(Context context, String uid) {
        SharedPreferences sp = context.getSharedPreferences("login",
                Context.MODE_PRIVATE);
        // Returns "" when nothing was saved for this uid.
        String avartar = sp.getString("user_avatar" + uid, "");
        return avartar;
    }
}
