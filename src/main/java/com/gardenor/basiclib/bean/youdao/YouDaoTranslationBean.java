package com.gardenor.basiclib.bean.youdao;

import java.util.ArrayList;

/**
 * Translation response. Check that errorCode is 0 before reading translation, which holds one
 * entry per line of query, for example two lines give two entries.
 */
public class YouDaoTranslationBean {
    /**
     * 原文，示例：
     * <p>
     * "query":"hello\nnice to meet you"
     */
    public String query;

    /**
     * 错误码，值为0时表示成功
     */
    public int errorCode;

    /**
     * 翻译结果
     * [
     * "你好",
     * "很高兴认识你"
     * ]
     */
    public ArrayList<String> translation;

    /**
     * 链接的translation 的index， 从0开始
     * <p>
     * 仅离线翻译时存在
     */
    public ArrayList<Integer> errorIndex;

    /**
     * 底双提示信息
     */
    public String remindMsg;

    /**
     * 每个line 的详细解释
     */
    public ArrayList<TranslateResult> translateResults;

    public static class TranslateResult {
        public String translation;
        public String query;
    }
}
