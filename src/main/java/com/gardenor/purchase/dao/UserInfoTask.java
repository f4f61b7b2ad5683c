/*
 * Runs the course service's user-info fetch for GlobalParams.lastMessage on a background thread,
 * printing and dropping a JSONException rather than reporting it.
 */
package com.gardenor.purchase.dao;

import android.os.AsyncTask;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.global.GlobalParams;

import org.json.JSONException;

class UserInfoTask extends AsyncTask<Void, String, Void> {

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// 通过课程服务获取用户信息
			PageRouterUtil.getCourseService().getUserInfoSample(GlobalParams.lastMessage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
