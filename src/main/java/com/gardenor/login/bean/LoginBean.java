/*
 * Maps the login response into public fields through fastjson names, and save() writes them to
 * SpUtil preference groups and GlobalParams. save() always sets the login flag and stores the user
 * id and the three stage strings. Everything after that, including the token, the global fields
 * and the optional extra user state, runs only when talk_token is non-empty. refreshToken writes
 * only a new token, under the same key pair that save() uses.
 */
package com.gardenor.login.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.SpUtil;

public class LoginBean {
	public boolean isSuccess;

	public int code;

	@JSONField(name = "remindMsg")
	public String remindMsg;

	@JSONField(name = "userId")
	public String userId;

	@JSONField(name = "talkToken")
	public String talk_token;

	@JSONField(name = "need_collect")
	public boolean needCollect;

	// 为 true 时 save() 额外保存用户状态
	public boolean applyExtraUserState;

	@JSONField(name = "isRegister")
	public boolean isRegister; // 是否是新用户

	@JSONField(name = "landingPage")
	public String landingPage; // 落地页

	@JSONField(name = "show_skip")
	public boolean showSkip;

	@JSONField(name = "isEmploy")
	public String isEmploy;

	@JSONField(name = "isBuy")
	public String userIsBy;// 是否购买

	@JSONField(name = "isCheck")
	public String userIsCheck;

	@JSONField(name = "isTrail") // 是否在体验期
	public String isTrail;

	@JSONField(name = "isJunior")
	public String isJunior;

	@JSONField(name = "newClassUser")
	public int newClassUser;

	@JSONField(name = "occup")
	public String occup;

	/**
	 * Uses the same "token"/"talk_token" pair as save(), so both paths write the one stored token;
	 * null or empty input writes nothing.
	 */
	public static void refreshToken(String talkToken) {
		if (TextUtils.isEmpty(talkToken)) {
			return;
		}

		SpUtil.putString("token", "talk_token", talkToken);
	}

	/**
	 * 缓存登录返回的数据
	 */
	public void save() {
		SpUtil.putBoolean("login", "isLogin", Boolean.TRUE);
		SpUtil.putString("login", "user_id", userId);
		SpUtil.putString("login", "user_id_cache", userId);
		// 缓存状态信息
		SpUtil.putString("userstage", "userIsBuy", userIsBy);
		SpUtil.putString("userstage", "userIsCheck", userIsCheck);
		SpUtil.putString("userstage", "isTrail", isTrail);
		// A missing token ends save() here: the preferences above are already written, but
		// GlobalParams and the extra user state stay unchanged.
		if (TextUtils.isEmpty(talk_token)) {
			return;
		}
		SpUtil.putString("token", "talk_token", talk_token);
		// The chained assignment puts userId into both userId and lastMessage; retryCount grows by
		// one on each save() that gets this far.
		GlobalParams.lastMessage = GlobalParams.userId = userId;
		GlobalParams.isSyncing = true;
		GlobalParams.retryCount++;
		GlobalParams.payState = userIsBy;
		GlobalParams.roomId = userIsCheck;

		GlobalParams.isAccountSaved = true;
		// The caller sets this before save(); when false, the UserInfo group and these globals are
		// left as they were. Null isEmploy and occup become "", null isJunior becomes "0", and the
		// two booleans are true only for the exact string "y", so "Y" gives false.
		if (applyExtraUserState) {
			GlobalParams.flagYes = isEmploy == null ? "" : isEmploy;
			GlobalParams.isOnline = TextUtils.equals(userIsCheck, "y") ? true : false;
			GlobalParams.isLoggedIn = TextUtils.equals(isTrail, "y") ? true : false;
			SpUtil.putString("UserInfo", "isJunior", isJunior == null ? "0" : isJunior);
			SpUtil.putInt("UserInfo", "newClassUser", newClassUser);
			GlobalParams.channelName = occup == null ? "" : occup;
		}
	}
}
