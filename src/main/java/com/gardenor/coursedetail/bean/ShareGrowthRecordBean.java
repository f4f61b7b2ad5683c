/*
 * Parses the growth-record share reply into display text and a share payload. parseRes copies the
 * plain strings, then builds four styled texts: a title with its second segment colored, and word,
 * sentence and chat totals. Each total is a localized label, a line break, the number in bold at
 * 1.8 times size, and a localized unit. Last it fills a ShareBean, whose title and content fall
 * back to localized strings when the reply leaves them empty.
 */
package com.gardenor.coursedetail.bean;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 成长记录分享数据
 */
@NBSInstrumented
public class ShareGrowthRecordBean implements Serializable, ResParser {

	public String avatar;			// 头像
	public SpannableStringBuilder title;  // 标题
	public String coursName;  // 课程名字
	public String wordTitle;   // 认知了
	public String words;    // 个单字
	public String sentenceTitle;   // 巩固了
	public String sentences;  // 巩固了多少句
	public SpannableStringBuilder chatTotal;    // 总的聊了多少分钟
	public SpannableStringBuilder wordTotal;    // 总的单词数量！
	public SpannableStringBuilder sentenceTotal;// 句型的总数！
	public int isShareAvatar;	  // 是否显示头像
	
	public ShareBean shareBean;   // 分享的对象
	
	/**
	 * build title
	 */
	private void handleBuildTitle(JSONArray jsonTitle) {
		int size = (jsonTitle == null) ? 0 : jsonTitle.length();
		title = new SpannableStringBuilder();
		String str = null;
		int index = 0;
		int start = 0;
		int end = 0;
		for(int i = 0; i < size; i ++) {
			str = jsonTitle.optString(i);
			// Only the second array element is colored. With fewer than two items, start and end
			// stay 0 and the span is empty. For ["Chatted ", "30", " min"], index is 8 when i is
			// 1, so the span covers 8 to 10.
			if(i == 1) {
				start = index;
				end = start + str.length();
			}
			index += str.length();
			title.append(str);
		}
		try {
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFEE6051);
			title.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * build word
	 */
	private void handleBuildWord(String jsonWordTotal) {
		if(!TextUtils.isEmpty(jsonWordTotal)) {
			wordTotal = new SpannableStringBuilder(ResourceUtil.getLocalizedString("attend_card_word_sum_split"));		// 总共认知了
			wordTotal.append("\n");
			// index is taken after the label and newline, so the span starts at the first digit.
			// With a 5-character label, index is 6 and a total of "120" gives end 9, leaving the
			// unit unstyled.
			int index = wordTotal.length();
			wordTotal.append(jsonWordTotal);
			wordTotal.append(ResourceUtil.getLocalizedString("attend_card_individual"));		// 个单词
			int end = index + jsonWordTotal.length();
			try {
				StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
				wordTotal.setSpan(styleSpan, index, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				RelativeSizeSpan rSizeSpan = new RelativeSizeSpan(1.8f);
				wordTotal.setSpan(rSizeSpan, index, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * build sentences
	 */
	private void handleBuildSentences(String jsonSentenceTotal) {
		// Unlike the word and chat totals, a total of "0" is skipped as well as an empty one; in
		// that case sentenceTotal keeps its earlier value, null on a new object.
		if(!TextUtils.isEmpty(jsonSentenceTotal) && !TextUtils.equals("0", jsonSentenceTotal)) {
			sentenceTotal = new SpannableStringBuilder(ResourceUtil.getLocalizedString("share_growth_sentence_sum"));		// 总共巩固了
			sentenceTotal.append("\n");
			int index = sentenceTotal.length();
			sentenceTotal.append(jsonSentenceTotal);
			sentenceTotal.append(ResourceUtil.getLocalizedString("attend_card_individual"));     // 个句型
			int end = index + jsonSentenceTotal.length();
			try {
				StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
				sentenceTotal.setSpan(styleSpan, index, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				RelativeSizeSpan rSizeSpan = new RelativeSizeSpan(1.8f);
				sentenceTotal.setSpan(rSizeSpan, index, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * build chat total
	 */
	private void handleBuildChat(String jsonChatTotal) {
		if(!TextUtils.isEmpty(jsonChatTotal)) {
			chatTotal = new SpannableStringBuilder(ResourceUtil.getLocalizedString("share_growth_talk_sum"));		// 总共聊了
			chatTotal.append("\n");
			int index = chatTotal.length();
			chatTotal.append(jsonChatTotal);
			chatTotal.append(ResourceUtil.getLocalizedString("attend_card_minute"));    	// 分钟
			int end2 = index + jsonChatTotal.length();
			try {
				StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
				chatTotal.setSpan(styleSpan, index, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				RelativeSizeSpan rSizeSpan = new RelativeSizeSpan(1.8f);
				chatTotal.setSpan(rSizeSpan, index, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	@Override
	public void parseRes(JSONObject rawJson) throws JSONException {
		// A null reply leaves every field untouched. Missing keys come back from optString as
		// empty strings, which the build helpers treat as absent.
		if(rawJson == null) return;
		avatar = rawJson.optString("avatar");
		coursName = rawJson.optString("courseName");
		handleBuildTitle(rawJson.optJSONArray("title"));
		wordTitle = rawJson.optString("wordTitle");
		words = rawJson.optString("words");
		sentenceTitle = rawJson.optString("sentenceTitle");
		sentences = rawJson.optString("sentences");
		// 总计单词和句型以及聊天的时间
		String wts = rawJson.optString("wordTotal");
		handleBuildWord(wts);
		
		// These locals shadow the sentenceTotal and chatTotal fields, so later lines in this
		// method see the raw strings, not the styled ones.
		String sentenceTotal = rawJson.optString("sentenceTotal");
		handleBuildSentences(sentenceTotal);
		String chatTotal =  rawJson.optString("chatTotal");
		
		handleBuildChat(chatTotal);
		isShareAvatar = rawJson.optInt("isShareAvatar", 0);

		shareBean = new ShareBean();
		shareBean.type = 0;
		shareBean.url = rawJson.optString("shareUrl");   // 分享链接
		String shareTitle = rawJson.optString("shareTitle");
		shareBean.title = TextUtils.isEmpty(shareTitle) ?
				ResourceUtil.getLocalizedString("share_growth_record_share_tips") : shareTitle;
		shareBean.imageUrl = rawJson.optString("sharePic"); // 分享图片
		// Decodes the icon_for_share drawable into a bitmap on every parse, using the application
		// context's resources.
		shareBean.bitmap = NBSBitmapFactoryInstrumentation.decodeResource(AppDeviceInfo.getAppContext().getResources(), R.drawable.icon_for_share);
		String shareContent = rawJson.optString("shareContent");
		// Without shareContent, the text is formatted from the styled title field, the raw local
		// chat total and the raw word total wts. The StringBuilder round trip turns the result
		// into a String.
		shareBean.content = TextUtils.isEmpty(shareContent)
				? new StringBuilder(ResourceUtil.formatString("coursedetail_share_growth_record_title", title, chatTotal, wts)).toString()
				: shareContent;
	}
}
