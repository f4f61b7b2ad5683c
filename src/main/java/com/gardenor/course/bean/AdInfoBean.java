/*
 * Parses an ad configuration response into a launch ad, a reserve ad, a list of extended ads and a
 * pay-ad picture, and also writes a display limit into the shared GlobalParams. Each section is
 * read only when its JSON key is present, so a missing section leaves its field unchanged. The
 * launch-ad section comes last because it returns early when "adLaunch" is missing or empty, and
 * any step placed after it would then be skipped.
 */
package com.gardenor.course.bean;

import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.AdsInfo;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class AdInfoBean implements ResParser {

	public AdsInfo splashAds;
	public AdExtendBean appointAdBean = null;// 占位广告
	public List<AdExtendBean> purchaseHintAds;
	public String payAdPic;
	
	@Override
	public void parseRes(JSONObject jsonObject) throws JSONException {
		if(jsonObject == null)return;
		// When the key is missing, the default string "10" gives 10. A non-numeric value makes
		// Integer.parseInt throw NumberFormatException out of parseRes, before any ad is parsed.
		GlobalParams.maxSeconds =  Integer.parseInt(jsonObject.optString("userDisplayLimited", "10"));
		
		JSONArray adIndexbj = jsonObject.optJSONArray("adIndex");
        if (adIndexbj != null && adIndexbj.length() > 0) {
            // The list is created only for a non-empty array, so it stays null rather than empty
            // when there are no ads. Entries that AdExtendBean.parse returns as null are dropped.
            purchaseHintAds = new ArrayList<AdExtendBean>();
            for (int i = 0; i < adIndexbj.length(); i++) {
                AdExtendBean adbj = AdExtendBean.parse(adIndexbj.optJSONObject(i));
                if (adbj != null) {
                    purchaseHintAds.add(adbj);
                }
            }
        }
		
		// 占位广告
		JSONObject appointAdObj = jsonObject.optJSONObject("adReserve");
		if(appointAdObj != null){
			appointAdBean = AdExtendBean.parse(appointAdObj);
			if(appointAdBean != null){
				// The content text is taken from the raw reserve object after parsing, and only
				// when parsing produced a bean.
				appointAdBean.content = appointAdObj.optString("content","");
			}
		}
		
		JSONObject payAdObj = jsonObject.optJSONObject("adPay");
		if(payAdObj != null){
			payAdPic = payAdObj.optString("pic",  "");
		}
		
		// 开机广告
		final JSONArray array = jsonObject.optJSONArray("adLaunch");
		// With no launch entries, splashAds keeps whatever value it already had.
		if(array == null || array.length() <= 0)return;
		AdsInfo info = new AdsInfo();
		// Only the first launch entry is read; any further entries are ignored.
		JSONObject obj = (JSONObject)array.get(0);
		info.adID = obj.optString("id", "");
		info.title = obj.optString("title", "");
		info.link = obj.optString("link", "");
		info.content = obj.optString("snsTitle", "");
		info.thumbnail = obj.optString("snsPic", "");
		info.pic = obj.optString("pic", "");
		info.newPic = obj.optString("newPic", "");
		info.newPicIpad = obj.optString("newPicIpad","");
		info.videoUrl = obj.optString("video_url", "");
		info.videoIpadUrl = obj.optString("video_ipad_url", "");
		// A missing duration falls back to the shared GlobalParams.maxRetryCount.
		info.duration = obj.optInt("duration", GlobalParams.maxRetryCount);
		info.adType = obj.optInt("adType", 0);
		try{
			// A missing endTime is replaced by the fixed default date. A parse failure is printed
			// and swallowed, so timeout keeps its prior value and the launch ad is still stored.
			info.timeout = DateTimeUtils2.parseMillis(obj.optString("endTime", "2000-01-01 00:00:00"), "yyyy-MM-dd HH:mm:ss");
		}catch (Exception e) {
			e.printStackTrace();
		}
		splashAds = info;
	}

}
