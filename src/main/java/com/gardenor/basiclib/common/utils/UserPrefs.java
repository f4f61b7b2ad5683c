/*
 * Reads and writes user state kept in SharedPreferences, mostly through SpUtil, and mirrors parts
 * of it into GlobalParams. loadUserInfo copies stored login data into GlobalParams at startup. The
 * boolean helpers then answer either from those fields or straight from storage.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;

/**
 * 获取本地数据存储信息
 */
public class UserPrefs {

	public static String getHotlineNumber() {
		// Checked in order: userType "Na" first, then junior, otherwise the adults entry. Each
		// falls back to the same default number.
		if (isNaUserType()) {
			return SpUtil.getString("hotline", "oumei", "4000-51-51-51");
		} else if (isJunior()) {
			return SpUtil.getString("hotline", "kids", "4000-51-51-51");
		} else {
			return SpUtil.getString("hotline", "adults", "4000-51-51-51");
		}
	}

	/**
	 * 加载本地用户信息
	 *
	 * @param context :上下文
	 */
	public static void loadUserInfo(Context context) {
		SharedPreferences spLoginPrefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences spUserStage = context.getSharedPreferences("userstage", Context.MODE_PRIVATE);
		final boolean isLogin = spLoginPrefs.getBoolean("isLogin", false); //-------------------------------加载是否登录的标识
		SharedPreferences user_info = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		if (isLogin) {
			// lastMessage and userId both get the same stored id.
			GlobalParams.lastMessage = GlobalParams.userId = spLoginPrefs.getString("user_id", "");
			GlobalParams.userRole = spLoginPrefs.getString("user_name", "");
			final String payState = spUserStage.getString("userIsBuy", "");
			final String roomId = spUserStage.getString("userIsCheck", "");
			GlobalParams.payState = payState;
			GlobalParams.roomId = roomId;
			//增加用户当前等级和目标等级的标识
			GlobalParams.pushToken = user_info.getString("now_level", "");
			GlobalParams.sourceChannel = user_info.getString("current_level", "");
		}
		// Set even when not logged in; the other GlobalParams fields are then left as they were.
		GlobalParams.isSyncing = isLogin;
	}

	public static int getUserRole() {
		// The key includes the current GlobalParams.lastMessage, so the role is stored per user;
		// the result is 0 when absent.
		return SpUtil.getInt("User", "UserRoleInClass" + GlobalParams.lastMessage, 0);
	}

	public static boolean hasExtFlag() {
		String flag = SpUtil.getString("UserInfo", "ext", "n");
		return TextUtils.equals(flag,"y");
	}


	public static boolean isBuy() {
		return TextUtils.equals("buy", GlobalParams.payState);
	}

	public static boolean isFree() {
		return TextUtils.equals("free", GlobalParams.payState);
	}

	public static boolean isJunior() {
		String junior = SpUtil.readString("UserInfo", "isJunior");
		return TextUtils.equals(junior, "1");
	}

	public static boolean isJuniorLenient() {
		// Unlike isJunior, a missing value counts as junior through the default "1", and "true" in
		// any letter case is accepted too.
		String junior = SpUtil.getString("UserInfo", "isJunior", "1");
		return TextUtils.equals(junior, "1") || "true".equalsIgnoreCase(junior);
	}

	public static boolean isNewClassUser() {
		return SpUtil.readInt("UserInfo", "newClassUser") == 1;
	}

	public static boolean isNaUserType() {
		String userType = SpUtil.readString("UserInfo", "userType");
		return TextUtils.equals("Na", userType);
	}

	public static boolean isPrivacyAgreed() {
		return SpUtil.readInt("privacy_agreed", "is_privacy_agreed") == 1;
	}

	/**
	 * Writes the same UserInfo keys that loadUserInfo reads, so these values come back into
	 * GlobalParams.pushToken and sourceChannel on the next load.
	 */
	public static void saveLevels(String fromLevel, String currentLevel) {
		GlobalParams.pushToken = fromLevel;
		GlobalParams.sourceChannel = currentLevel;
		SpUtil.putString("UserInfo", "now_level", fromLevel);
		SpUtil.putString("UserInfo", "current_level", currentLevel);
	}

}
