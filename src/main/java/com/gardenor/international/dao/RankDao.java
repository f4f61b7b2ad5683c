/*
 * Fetches a leaderboard by posting the session token, user id and rank type to the getTop
 * endpoint, then builds a RankListBean from the caller's own standing in myInfo and the entries in
 * list. A null result means the code was not 1, or res or myInfo was absent. Request and JSON
 * parse errors propagate to the caller as exceptions.
 */
package com.gardenor.international.dao;

import android.content.Context;

import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.international.bean.RankBean;
import com.gardenor.international.bean.RankListBean;

import httputil.HttpClientUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankDao{
	private static final String	TAG		= "b";
	static HttpClientUtil	requester		= new HttpClientUtil();
	/**
	 * 获取排行榜信息
	 * @param context
	 * @param userId
	 * @param type
	 * @return
	 * @throws IOException 
	 * @throws JSONException 
	 */
	public static RankListBean getRankList(final Context context, final String userId,int type) throws IOException, JSONException{
		final String url = ApiConfig.baseUrl + "/Top/getTop";
		Map<String,String> params = new HashMap<String,String>();
		String talkToken = TokenUtil.getToken(context);
		params.put("talk_token", talkToken);
		params.put("userId", userId);
		params.put("type", type+"");
		params.put("talk_token", talkToken);
		String response = requester.post3(url, params);
		RankListBean rankListBean = null;
		LevelLogger.logInfo(TAG, "返回的排行榜信息:" + response);
        JSONObject data = new JSONObject(response);
        // A missing code defaults to 0, so only an explicit 1 is treated as success; any other
        // value leaves rankListBean null.
        int code = data.optInt("code", 0);
        if (code == 1) {
        	JSONObject res = data.optJSONObject("res");
        	// Without res or without myInfo there is nothing to show, so null is returned rather
        	// than a partly filled bean.
        	if(res == null) {
        		return null;
        	}
        	String desc = res.optString("desc", "");
        	JSONObject myInfo = res.optJSONObject("myInfo");
			if(myInfo == null) {
				return null;
			}
			String isOn = myInfo.optString("isOn", "");
			String rank = myInfo.optString("rank", "");
			String headPic = myInfo.optString("headPic", "");
			String name = myInfo.optString("userName", "");
			String notOnMsg = myInfo.optString("notOnMsg", "");
			String value = myInfo.optString("value", "");
			String shareUrl = myInfo.optString("shareUrl", "");

			JSONArray jsonArray = res.optJSONArray("list");

			// rankList stays null when the reply has no list array, and the bean is built with
			// that null; an empty array gives an empty list instead.
			List<RankBean> rankList = null;
			if (jsonArray != null) {
				int len = jsonArray.length();
				rankList = new ArrayList<RankBean>(len);
				for (int i = 0; i < len; i++) {
					// getJSONObject throws JSONException if an element is not an object, which
					// aborts the whole call.
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					String userId1 = jsonObject.optString("userId", "");
					String userName = jsonObject.optString("userName", "");
					String headPic1 = jsonObject.optString("headPic", "");
					String value1 = jsonObject.optString("value", "");
					// The zero-based array index is passed as the last argument, so the server's
					// list order decides it: the first element gets 0, the third gets 2.
					rankList.add(new RankBean(userId1, userName, headPic1, value1,i));
				}
			}
			rankListBean = new RankListBean(desc, isOn, rank, headPic, name, notOnMsg, value,rankList);
			// shareUrl is not a constructor argument, so it is set on the field after
			// construction.
			rankListBean.shareUrl = shareUrl;
        }
        return rankListBean;
	}

}
