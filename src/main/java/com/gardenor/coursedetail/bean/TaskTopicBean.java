/*
 * Models one exercise question whose text can carry color markers: pairs of '^' around the parts
 * to highlight. Each marked setter, on the topic's sections and on the ContentBean and EgsBean
 * fields, first records the marker positions with sumColorFlag and then stores the text stripped
 * by removeColorFlag. Getters therefore return plain text, and the color arrays hold start and end
 * offsets into that text, in pairs. Setters must receive the raw marked text, since the markers
 * are gone once it is stripped.
 */
package com.gardenor.coursedetail.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 一道题目的Bean
 */
public class TaskTopicBean implements Serializable {
    public String id;
    public String type;
    public String title;
    public String notice;
    public String answer;
    /** 是否做过 */
    public String isDone;
    public int index;
    public ContentBean content;
    // 颜色段的数组
    public int[][] colorSection;
    // 去掉颜色标志后的段落
    private String[] section;
    public static final char ColorFlag = '^';

    public String[] getSection() {
        return section;
    }
    public void setSection(String[] section) {
        // Null or empty input leaves section and colorSection unchanged. Otherwise the passed
        // array itself is kept, and each entry is overwritten in place with its stripped text.
        // colorSection[i] is null for an entry with no marker pair.
        if(section == null) return;
        int len = section.length;
        if(len == 0) return;
        colorSection = new int[len][];
        this.section = section;
        for(int i = this.section.length - 1; i > -1; i --) {
            String src = this.section[i];
            // 获取到颜色标志！
            colorSection[i] = sumColorFlag(src);
            // 格式化文章内容
            this.section[i] = removeColorFlag(src);
        }
    }

    public static class ContentBean {
        public String value;
        public String audio;
        // 具体到某道题的颜色标志！
        public int[] colorArticle;
        public int[] colorWord;
        public int[] colorExplain;
        public ArrayList<EgsBean> egs;

        public String ask;
        /* 听力，文章模块 */
        private String article;

        private String explain;

        private String word;

        public String picture;

        public String getArticle() {
            return article;
        }

        public String getExplain() {
            return explain;
        }

        public String getWord() {
            return word;
        }

        public void setArticle(String article) {
            colorArticle = sumColorFlag(article);
            this.article = TaskTopicBean.removeColorFlag(article);
        }

        public void setExplain(String explain) {
            colorExplain = sumColorFlag(explain);
            //解析颜色的
            this.explain = TaskTopicBean.removeColorFlag(explain);
        }

        public void setWord(String word) {
            colorWord = sumColorFlag(word);
            this.word = TaskTopicBean.removeColorFlag(word);
        }
    }

    public static class EgsBean {
        public String name;
        public String audio;
        private String explain;
        public String word;
        public int[] colorExplain;

        public String avatar;
        public String picture;
        public String pictureWord;
        public String sid;
        /** 模块，句型 */
        public String say;
        private String sentence;
        public int[] colorSentence;

        public String getExplain() {
            return explain;
        }

        public String getSentence() {
            return sentence;
        }

        public void setExplain(String explain) {
            colorExplain = sumColorFlag(explain);
            this.explain = TaskTopicBean.removeColorFlag(explain);
        }

        public void setSentence(String sentence) {
            colorSentence = sumColorFlag(sentence);
            this.sentence = TaskTopicBean.removeColorFlag(sentence);
        }
    }

    /**
     * 去除颜色标志
     */
    public static String removeColorFlag(String value) {
        if(TextUtils.isEmpty(value)) return "";
        // Strips the literal "^" rather than ColorFlag, so the two must change together; null or
        // empty input becomes an empty string.
        return value.replace("^", "");
    }

    /** 计算颜色标志在去掉标志后文本中的位置，标志成对出现 ^p^p*/
    public static int[] sumColorFlag(String src) {
        if(TextUtils.isEmpty(src)) return null;
        int signNum = -1, ts = 0;
        // The first pass counts every marker. An odd count drops the last one: its position is not
        // recorded, although removeColorFlag still strips it.
        while((signNum = src.indexOf(ColorFlag, signNum + 1)) > -1) {
            ts ++;
        }
        if((ts & 1) == 1) {
            ts --;
        }
        if(ts == 0) return null;
        int[] sum = new int[ts];
        signNum = -1;
        for(int i = 0; i < ts; i ++) {
            signNum = src.indexOf(ColorFlag, signNum + 1);
            if(signNum > -1) {
                // Subtracting i shifts each position left by the number of markers before it. For
                // a^bc^d the markers sit at 1 and 4, giving [1, 3], the start and end of bc in
                // abcd.
                sum[i] = signNum - i;
            } else {
                break;
            }
        }
        return sum;
    }

}
