/*
 * Word, word detail and audio values for a single word's pronunciation.
 */
package com.gardenor.daltenix.bean.pop;

import com.gardenor.raccoon.common.bean.RaccoonBean;

/**
 * 单词发音
 */
public class WordDetailBean extends RaccoonBean {
    public String word_en;
    public String word_en_detail;
    public String audio;
}
