/*
 * Parses an attendance card reply and builds three styled texts from it. The title highlights the
 * appointment count in a fixed colour, and in the word and chat totals the number is enlarged. The
 * word and chat texts are built only when their values are non-empty, so either field can stay
 * null.
 */
package com.gardenor.coursedetail.bean;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.gardenor.basiclib.util.ResUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class CardListBean implements ResParser {


    public String remindMsg;
    public String status;

    public String nikeName;
    public String avatar;

    public String courseName;
    public String appointNums;

    public String month;


    public SpannableStringBuilder title;

    public SpannableStringBuilder wordTotal;
    public SpannableStringBuilder chatTotal;

    public Long leftTime;

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        remindMsg = jsonObject.optString("remindMsg");
        status = jsonObject.optString("status");
        nikeName = jsonObject.optString("nikeName");
        avatar = jsonObject.optString("avatar");
        courseName = jsonObject.optString("courseName");
        appointNums = jsonObject.optString("appointNums");

        // Runs after nikeName is read, because the title's localized prefix is formatted with it.
        handleBuildTitle(appointNums);
        String word = jsonObject.optString("wordTotal");
        handleBuildWord(word);
        String chat = jsonObject.optString("chatTotal");
        handleBuildChat(chat);
        // optLong returns a primitive that is boxed here, so after parsing leftTime is never null
        // and is 0 when the key is missing.
        leftTime = jsonObject.optLong("leftTime", 0L);
        // month defaults to an empty string when the key is missing.
        month = jsonObject.optString("month", "");
    }

    // title字符串
    private void handleBuildTitle(String appointNums) {
        // 载入 强调的颜色内容
        String textPre1 = ResUtils.formatString("attend_card_complete_before", nikeName);
        title = new SpannableStringBuilder(textPre1);
        // 强调课程部分
        int begin = title.length();
        title.append(appointNums);
        // begin and end bracket exactly the appended count; for example, a 10-character prefix
        // followed by "12" gives a span from 10 to 12.
        int end = title.length();

        String textAfter1 = ResUtils.getLocalizedString("attend_card_complete_after");

        title.append(textAfter1);
        try {
            // The span is applied after the suffix is appended, and because the indices were taken
            // earlier they still cover only the count; the colour is an opaque ARGB value.
            title.setSpan(new ForegroundColorSpan(0xffee6051),
                    begin, end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 单词总数部分
    private void handleBuildWord(String wordTotal) {

        // A null or empty total skips the whole block and leaves the field null.
        if (!TextUtils.isEmpty(wordTotal)) {
            String textPre11 = ResUtils.getLocalizedString("attend_card_word_sum_split");
            this.wordTotal = new SpannableStringBuilder(textPre11);
            // 载入单词数字换行
            this.wordTotal.append("\n");
            // 强调课程部分
            int begin = this.wordTotal.length();
            this.wordTotal.append(wordTotal);
            // end is computed from the number's length, which matches the builder length at this
            // point. For example, a 5-character prefix plus the newline puts begin at 6, and a
            // total of "120" gives an end of 9.
            int end = begin + wordTotal.length();

            String textAfter1 = ResUtils.getLocalizedString("attend_card_individual");
            this.wordTotal.append(textAfter1);

            try {
                // The text grows to 1.8 times the surrounding size, and only the digits are
                // enlarged, not the unit suffix.
                this.wordTotal.setSpan(new RelativeSizeSpan(1.8f),
                        begin,
                        end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // 聊天时长部分
    private void handleBuildChat(String chatTotal) {

        // Follows the same steps as the word total but appends the minute suffix.
        if (!TextUtils.isEmpty(chatTotal)) {
            String textPre11 = ResUtils.getLocalizedString("attend_card_talk_sum_split");
            this.chatTotal = new SpannableStringBuilder(textPre11);
            // 数字前换行
            this.chatTotal.append("\n");
            // 强调课程部分
            int begin = this.chatTotal.length();
            this.chatTotal.append(chatTotal);
            int end = begin + chatTotal.length();

            String textAfter1 = ResUtils.getLocalizedString("attend_card_minute");
            this.chatTotal.append(textAfter1);

            try {
                this.chatTotal.setSpan(new RelativeSizeSpan(1.8f),
                        begin,
                        end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


}
