/*
 * Parses a guide-banner list response by hand into OCGuideBannerItem objects; the JSONField
 * annotations use the same keys, so fastjson binding fills the same fields. Each item adapts
 * itself to the banner widget's BannerItem2 interface, which decides from its text fields whether
 * the banner is drawn with text.
 */
package com.gardenor.bespoke.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class OCGuideListResp implements ResParser {

	@JSONField(name = "total")
	public int total;

	@JSONField(name = "list")
	public List<OCGuideBannerItem> mList;

	@Override
	public void parseRes(JSONObject jsonObject) throws JSONException {
		total = jsonObject.optInt("total");
		JSONArray result = jsonObject.optJSONArray("list");

		int length = (result == null) ? 0 : result.length();
		for (int i = 0; i < length; i++) {
			if (mList == null) {
				mList = new ArrayList<OCGuideBannerItem>();
			}

			// optJSONObject gives null for a non-object element, and such slots are skipped rather
			// than failing the parse.
			JSONObject itemObj = result.optJSONObject(i);
			if (itemObj != null) {
				OCGuideBannerItem bannerItem = new OCGuideBannerItem();
				bannerItem.cover = itemObj.optString("cover");
				bannerItem.type = itemObj.optInt("type");
				bannerItem.business_type = itemObj.optInt("business_type");
				// The JSON key "webview_url" is stored in url, which is what getJumpUri returns.
				bannerItem.url = itemObj.optString("webview_url");
				bannerItem.title = itemObj.optString("title");
				bannerItem.content = itemObj.optString("sub_title");
				bannerItem.titleImg = itemObj.optString("title_img");
				bannerItem.clickEventKey = itemObj.optString("click_event_key");
				bannerItem.clickEventValue = itemObj.optString("click_event_value");
				mList.add(bannerItem);
			}
		}
	}

	public static class OCGuideBannerItem implements AutoScrollViewBanner.BannerItem2 {
		@JSONField(name = "cover")
		public String cover;

		@JSONField(name = "webview_url")
		public String url;

		@JSONField(name = "title")
		public String title;

		@JSONField(name = "sub_title")
		public String content;

		@JSONField(name = "type")
		public int type;

		@JSONField(name = "title_img")
		public String titleImg;

		@JSONField(name = "click_event_key")
		public String clickEventKey;

		@JSONField(name = "click_event_value")
		public String clickEventValue;

		@JSONField(name = "business_type")
		public int business_type;

		/**
		 * True only for business_type 2; a missing key parses as 0 and so is false.
		 */
		public boolean isUnitReviewBusinessType(){
			return business_type == 2;
		}
		@Override
		public String getUrl() {
			return cover;
		}

		@Override
		public String getTitle() {
			return title;
		}

		@Override
		public String getContent() {
			return content;
		}

		@Override
		public String getId() {
			return null;
		}

		@Override
		public String getIcon() {
			return titleImg;
		}

		@Override
		public String getJumpUri() {
			return url;
		}

		@Override
		public String getUrlPad() {
			return "";
		}

		/**
		 * Returns 1 when any of title, titleImg or content is non-empty, otherwise 0. Because
		 * optString defaults to "", an item with only a cover gives 0, while adding {"title":"Hi"}
		 * gives 1.
		 */
		@Override
		public int getBannerType() {
			if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(titleImg)
					|| !TextUtils.isEmpty(content)) {
				return 1; // 带文本内容
			}
			return 0;
		}
	}
}
