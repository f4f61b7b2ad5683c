/*
 * Holds one conversation sentence with its audio source, download state, score and a bit-flag
 * playback state, and offers a static way to colour a sentence by per-word scores. reset clears
 * the five named playback bits and leaves any other bits in flag as they are. setColorResult walks
 * the words in order and finds each one in the lowercased sentence, starting after the previous
 * match. It colours the stretch from one matched word's start up to the next match using the
 * colour from the earlier word's score, and the last colour runs to the end of the text.
 */
package com.gardenor.coursedetail.bean;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.coursedetail.util.TextCheckUtils;

import java.io.File;

public class ConversationBean {

	public int index = 0;
	public String text; // 展示给用户的文字
    public String[] names;
	public String name;
	public String url = "";// 音频地址
	public int audioDuration = -1;// 录音的时间

	// 8:正在播放音频
	// 16:正在播放回放
	// 128:正在等待题目播放完成后在播放范例
	public volatile int flag = 0;
	public static final int FLAG_START_WHEN_DOWNLOAD_SUC = 2;
	public static final int FLAG_PLAYING_AUDIO = 8;
	public static final int FLAG_PLAYING_RECORD = 16;
	public static final int FLAG_REPLAY_WHEN_RECORD_DONE = 32;
	public static final int FLAG_PLAY_SAMPLE_WHEN_RECORD_DONE = 128;

    public boolean wasSingle = false;
    public int score = -1;
    public String pendingScore; // 以前的分数

    public String[] words;

    public String point;      // 是否有单词（卡牌）

    // 下载相关
    public File audioFile;    // 音频文件
    public File myTargetFile; // 暂存点
    public AudioDownloadTask downloadTask;

    // 忽略单词
    private static final String[] IGONRE_WORD_ARRAY = new String[] {"+", "−", "×", "÷", ">", "=", "<", "-", "≈", "/"};

	public void reset() {
		// For example, a flag of 8|16|64 = 88 becomes 64, since 64 is not one of the five cleared
		// bits.
		flag = flag & (~FLAG_START_WHEN_DOWNLOAD_SUC)
                & (~FLAG_PLAYING_AUDIO)
                & (~FLAG_PLAYING_RECORD)
                & (~FLAG_REPLAY_WHEN_RECORD_DONE)
                & (~FLAG_PLAY_SAMPLE_WHEN_RECORD_DONE);
	}

	/**
	 * Uses an exact, case-sensitive comparison against the operator symbols in the array.
	 */
	private static boolean isIgnoreWord(String keyword) {
        for (String i : IGONRE_WORD_ARRAY) {
            if (TextUtils.equals(keyword, i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 修改颜色
     */
    public static void setColorResult(TextView textResult, String question,
                                      String[] words, int[] wordScores) {

        // The span string keeps the original case while matching runs on the lowercased copy, so
        // the indices line up only when lowercasing keeps the length.
        SpannableString spStr = new SpannableString(question);
        question = question.toLowerCase(); // 将要测的文字转成小写
        int startIn = 0, endIn = 0;
        // The colour starts as blank, so text before the first matched word gets the blank colour.
        int color = StudentAudioScoreColor.getColorBlank();
        int score;
        // indexStart is incremented before the empty-word check, so it stays equal to i.
        for (int i = 0, len = words.length, indexStart = -1; i < len; i++) {
            indexStart++;
            if (TextUtils.isEmpty(words[i])) {
                continue;
            }
            String word = words[i].toLowerCase(); // 转小写
            int start = question.indexOf(word, endIn); // 从end开始
            // wordScores must have at least as many entries as words.
            score = wordScores[i];
            if (isIgnoreWord(word)) {
                // Operator symbols get a fixed score of 70 instead of their own.
                score = 70;
            }
            // 如果word在question中不存在继续
            if (start == -1) {
                // An unmatched word is skipped unless it is the last one. For the last word, the
                // current colour runs from startIn to the end of the text and the method returns
                // early.
                if (indexStart < len - 1) {
                    continue;
                } else {
                    // 最后一个单词空格后面的空格都没有标记颜色，后面的颜色跟最后一个单词颜色一致：什么时候跳出来
                    int lastindex = question.length();
                    ForegroundColorSpan foreColorSpand = new ForegroundColorSpan(
                            color);
                    try {
                        spStr.setSpan(foreColorSpand, startIn, lastindex,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    textResult.setText(spStr);
                    return;
                }

            }
            if (start >= startIn) {
                ForegroundColorSpan foreColorSpand = new ForegroundColorSpan(
                        color); // 新颜色
                try {
                    spStr.setSpan(foreColorSpand,
                            startIn, // 上一个颜色结束，新颜色开始
                            start, // 上一个颜色结束，新颜色开始
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A score of -1, or a word the checker says to ignore, counts as good; otherwise the
            // colour comes from the score.
            if (score == -1 || TextCheckUtils.shouldIgnoreScore(word)) {
                color = StudentAudioScoreColor.getColorForGood();
            } else {
                color = StudentAudioScoreColor.getColorForScore(score);
            }
            // The search resumes after this word, so a repeated word matches its next occurrence;
            // for example, the words the, cat, the in "the cat the" match at 0, 4 and 8.
            endIn = start + word.length(); // 下一个单词开始继续查询
            startIn = start; // 记录这个单词的起始位置
        }

        // After the loop, the last matched word's colour runs to the end of the text.
        ForegroundColorSpan foreColorSpand = new ForegroundColorSpan(color); // 新颜色
        try {
            spStr.setSpan(foreColorSpand,
                    startIn, // 上一个颜色结束，新颜色开始
                    question.length(), // 上一个颜色结束，新颜色开始
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textResult.setText(spStr);
    }

}
