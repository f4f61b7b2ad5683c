/*
 * Fetches one post's details over HTTP and parses the JSON reply into a PostInfoBean.
 */
package com.gardenor.community.dao;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.community.data.PostInfoBean;

import httputil.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityDao {
	private  static final String TAG = "CommunityDao";
	/**
	 * One client instance shared by every call.
	 */
	static  HttpClientUtil util = new HttpClientUtil();
	public static PostInfoBean getPostDetailModel(String postsId) throws JSONException {
		Map<String,String> map = new HashMap<>();
		map.put("talk_token", TokenUtils.getToken(AppDeviceInfo.getAppContext()));
		map.put("userId", GlobalParams.lastMessage);
		map.put("postsId", postsId);
		// The token, user id and post id go as request parameters to /Bbs/getPostsInfo under
		// ApiConfig.baseUrl.
		String result = util.post3(ApiConfig.baseUrl+"/Bbs/getPostsInfo", map);
		// A reply that is not a JSON object raises JSONException to the caller.
		JSONObject obj = new JSONObject(result);
		PostInfoBean bean = PostInfoBean.parse(obj);
		return bean;
	}
}
