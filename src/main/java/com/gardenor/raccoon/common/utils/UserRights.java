/*
 * Stores and reads one boolean flag through MmkvHelper in the "general" group, using a lazily
 * created singleton. The key is "user_rights", or "user_rights_" plus GlobalParams.lastMessage
 * when that is non-empty, so a stored value is only read back while lastMessage holds the same
 * value.
 */
package com.gardenor.raccoon.common.utils;

import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.raccoon.common.mmkv.MmkvHelper;

public class UserRights {

	public static final String GENERAL_GROUP = "general";

	public static final String USER_RIGHTS_KEY = "user_rights";

	//存取数据
	public static final String DEVICE_UUID_KEY = "device_uuid";
	private static  volatile UserRights instance;

	public static UserRights getInstance() {
		if (instance==null){
			synchronized (UserRights.class){
				if(instance==null){
					instance = new UserRights();
				}
			}
		}
		return instance;
	}

	//保存用户协议状态
	public void setUserRights(boolean hasRight){
		MmkvHelper.putBoolean2(GENERAL_GROUP,
				USER_RIGHTS_KEY + (TextUtils.isEmpty(GlobalParams.lastMessage) ? "" : ("_" + GlobalParams.lastMessage)), hasRight);
	}
	public boolean  hasUserRights(){
		// Passes true as the default value for the current key.
		boolean hasRights =MmkvHelper.getBoolean2(GENERAL_GROUP,
				USER_RIGHTS_KEY + (TextUtils.isEmpty(GlobalParams.lastMessage) ? "" : ("_" + GlobalParams.lastMessage)), true);
		return hasRights;
	}

}
