/*
 * Splits a marked-up sentence into words with optional annotations and extra data. Outside markup,
 * spaces separate words. [word#annotation] and {word#extra} group text, spaces included, into one
 * word and send the text after '#' to the annotation or extra buffer, and the two forms may nest.
 * parse drives a character loop that hands bracket and brace runs to two mutually recursive
 * helpers sharing the same builders and index. flushWord appends each finished word to three
 * parallel lists, which collectWords and the getters read.
 */
package com.gardenor.coursedetail.util;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;

import java.util.ArrayList;
import java.util.List;

public class SentenceParser {
    private String sourceText; // 原始句子
    /**
     * Scratch buffers for the word being read. Every flushWord call empties them.
     */
    private StringBuilder wordBuilder = new StringBuilder(32);
    private StringBuilder annotationBuilder = new StringBuilder(32);
    private StringBuilder extraBuilder = new StringBuilder(64);

    // 作为输出保存
    private ArrayList<String> words = new ArrayList<String>(); // 单词
    /**
     * words, annotations and extras stay index-aligned: one entry each per word, with null where
     * that word had no annotation or extra.
     */
    private ArrayList<String> annotations = new ArrayList<String>(); // 注释
    private ArrayList<String> extras = new ArrayList<String>(); // 额外数据

    /**
     * 转存到words, annotations, extras
     */
    private void flushWord() {
        // Annotation or extra text gathered without any word text is dropped, because nothing is
        // added and the buffers are still cleared.
        if (wordBuilder.length() > 0) {
            words.add(wordBuilder.toString());
            annotations.add(annotationBuilder.length() > 0 ? annotationBuilder
                    .toString() : null);
            extras
                    .add(extraBuilder.length() > 0 ? extraBuilder.toString()
                            : null);
        }
        wordBuilder.setLength(0);
        annotationBuilder.setLength(0);
        extraBuilder.setLength(0);
    }

    /**
     * 读取方括号
     *
     * @param chars     char array
     * @param index     当前读取位置
     * @return 返回结束的位置
     */
    private int parseBracket(char[] chars, int index) {
        char currentChar;
        int length = chars.length;
        // Text before '#' goes to the word and text after it to the annotation. Each call starts
        // on the word buffer.
        StringBuilder builder = this.wordBuilder;
        for (index++; index < length; index++) {
            currentChar = chars[index];
            switch (currentChar) {
                case '[':
                    continue;
                case ']':
                    // 遇到右方括号结束读取
                    length = 0;
                    continue;
                case '#':
                    builder = annotationBuilder;
                    break;
                case '{':
                    // 句子中含{...}
                    index = parseBrace(chars, index);
                    break;
                case '}':
                    continue;
                default:
                    builder.append(currentChar);
                    break;
            }
        }
        // If the input ends without ']', index equals the length and the method returns the last
        // position.
        return --index;
    }

    /**
     * 读取花括号
     *
     * @param chars     char array
     * @param index     当前读取位置
     * @return 返回结束的位置
     */
    private int parseBrace(char[] chars, int index) {
        char currentChar;
        int length = chars.length;
        // Text after '#' goes to extraBuilder. For "{[via#by way of]#prep}" the word is via, the
        // annotation is "by way of" and the extra is prep.
        StringBuilder builder = this.wordBuilder;
        for (index++; index < length; index++) {
            currentChar = chars[index];
            switch (currentChar) {
                case '{':
                    continue;
                case '}':
                    // 遇到右花括号结束读取
                    length = 0;
                    continue;
                case '#':
                    builder = extraBuilder;
                    break;
                case '[':
                    // 花括号内可嵌有[xxx]，如 {[via]}
                    index = parseBracket(chars, index);
                    break;
                case ']':
                    continue;
                default:
                    builder.append(currentChar);
                    break;
            }
        }
        return --index;
    }

    public void parse(String sentence) {
        // An empty or null sentence returns before reset, so the results of the previous parse
        // remain.
        if (TextUtils.isEmpty(sentence)) {
            AppLog.info("calc 方法传入的字符串为空 ");
            return;
        }
        LevelLogger.logFileOnly("SentenceParser", "原始数据 : " + sentence);
        reset();
        this.sourceText = sentence;
        char[] chars = sentence.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            char currentChar = chars[i];
            switch (currentChar) {
                case ' ':
                    flushWord(); // 空格是分隔符，在其后要立即保存当前已读单词
                    break;
                case '[':
                    i = parseBracket(chars, i);
                    break;
                case '{':
                    i = parseBrace(chars, i);
                    break;
                // Stray closing marks outside markup are skipped and not kept in a word.
                case '}':
                case ']':
                    break;
                default:
                    wordBuilder.append(currentChar);
                    break;
            }
        }
        // Saves the last word, which has no trailing space after it.
        flushWord();
    }

    /**
     * 重置状态
     */
    public void reset() {
        wordBuilder.setLength(0);
        annotationBuilder.setLength(0);
        extraBuilder.setLength(0);
        words.clear();
        annotations.clear();
        extras.clear();
        sourceText = "";
    }

    /**
     * 将带注释的单词及其注释保存起来
     *
     * @param outWords        输出保存单词
     * @param outAnnotations  输出保存单词对应的注释
     * @param ignoreSymbols   是否去掉单词中的标点符号
     */
    public void collectWords(List<String> outWords,
                             List<String> outAnnotations, boolean ignoreSymbols) {
        String annotation;
        for (int i = 0; i < words.size(); i++) {
            annotation = annotations.get(i);
            // Only words with a non-empty annotation are copied. Results are appended to the
            // caller's lists, which are not cleared first.
            if (annotation == null || annotation.length() <= 0) {
                continue;
            }
            String word = words.get(i);
            // ignoreSymbols removes commas, periods, colons, semicolons, question marks,
            // exclamation marks and double quotes, so "cat," becomes "cat". Apostrophes and
            // hyphens stay.
            if (ignoreSymbols) {
                // 考虑去掉标点
                word = word.replaceAll("[,.:;?!\"]", "");
            }
            outWords.add(word);
            outAnnotations.add(annotation);
        }
    }

    // 获取结果数据
    public String getSourceText() {
        return sourceText;
    }

    public String[] getAnnotations() {
        return ArrayUtils.toStringArray(annotations);
    }

    public String[] getWords() {
        return ArrayUtils.toStringArray(words);
    }

    public String[] getExtras() {
        return ArrayUtils.toStringArray(extras);
    }

}
