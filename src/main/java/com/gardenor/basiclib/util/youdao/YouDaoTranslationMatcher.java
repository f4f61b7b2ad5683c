/*
 * Finds runs of Chinese text in a string, sends them to the YouDao service through
 * TranslationRepository, and writes each translation back into the original string in place of its
 * run. The result goes to an optional TextView and DataCallBack. parseKey builds a YouDaoKeyBean
 * holding the source text (srcQuery), the list of runs, and those runs joined by newlines. The
 * request methods then call translateWithYouDao or translateBatchWithYouDao and pair the reply's
 * pieces with the runs by index. replaceFirstMatch applies each pair in order. Successful results
 * are posted with activity.runOnUiThread; failures reach onError with "" or the repository's
 * message.
 */
package com.gardenor.basiclib.util.youdao;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.bean.youdao.YouDaoKeyBean;
import com.gardenor.basiclib.bean.youdao.YouDaoTranslationBean;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.dao.TranslationRepository;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.language.LocalManageUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 有道翻译
 */
public class YouDaoTranslationMatcher {

    /**
     * When set, logMatcher returns at once; every log call in the class goes through logMatcher,
     * so this one static flag silences all of them.
     */
    public static boolean logDisabled;

    public  static final String NEWLINE = "\n";

    /**
     * Matches one or more consecutive CJK unified ideographs, so each find() yields one maximal
     * run of Chinese characters.
     */
    private static final String CHINESE_PATTERN = "[\\u4e00-\\u9fa5]+";
    /**
     * Same ideograph range plus a fixed set of punctuation code points, so punctuation next to
     * Chinese text stays inside the same run instead of splitting it.
     */
    private static final String CHINESE_SYMBOL_PATTERN = "[\\u4e00-\\u9fa5\\u3002\\uff1f\\uff01\\uff0c\\u3001\\uff1b\\uff1a\\u201c\\u201d\\u2018\\u2019\\uff08\\uff09\\u300a\\u300b\\u3010\\u3011\\u007e\\u2026\\u2014\\u00b7\\uff0e\\u3008\\u3009]+";

    public final static boolean DEBUG = true;

    public static void logMatcher(String str) {
        if (logDisabled) {
            return;
        }
        AppLog.info("matcherChinese", str);
    }

    public static void youDaoTranslationStub(final Activity activity, final TextView iv_watermark, final String text) {
    }

    public static void youDaoTranslationStubWithCallback(final Activity activity, final TextView iv_watermark, final String text, final DataCallBack<String> callBack) {
    }

    /**
     * 批量翻译：提取每条文本中的中文，一次请求翻译后再替换回各自的原文
     */
    public static void youDaoBatchTranslation(final Activity activity, final String[] texts, final DataCallBack<String[]> callBack) {
        // Null or empty input returns without calling the callback, so the caller gets neither
        // onSuc nor onError.
        if (texts == null || texts.length == 0) {
            return;
        }
        ArrayList<YouDaoKeyBean> keyBeanList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        try {
            YouDaoKeyBean youDaoKeyBean;
            // words[i] holds the newline-joined runs of texts[i]; its index matches keyBeanList,
            // so the overload can pair translateResults.get(i) with the i-th bean.
            String[] words = new String[texts.length];
            for (int i = 0; i < texts.length; i++) {
                youDaoKeyBean = parseKeyWithSymbols(texts[i]);
                // parseKey returns null only for empty text; a placeholder bean with an empty list
                // keeps the indexes aligned, and the empty list later makes the overload return
                // srcQuery unchanged.
                if (youDaoKeyBean == null) {
                    youDaoKeyBean = new YouDaoKeyBean();
                    youDaoKeyBean.srcQuery = texts[i];
                    youDaoKeyBean.list = new ArrayList<>();
                    youDaoKeyBean.translatedWords = "";
                }
                words[i] = youDaoKeyBean.translatedWords;
                keyBeanList.add(youDaoKeyBean);
            }
            logMatcher("sb.toString()=" + sb.toString());
            // Serialized as a JSON array of strings, e.g. texts {"你好 a 世界", "abc"} become
            // ["你好\n世界", ""], one entry per input text.
            youDaoBatchTranslation(activity, JsonHelper.toJsonString(words), keyBeanList, callBack);
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 有道翻译接口
     * 将提取出的中文以换行拼接后一次翻译，再逐条替换原文
     */
    private static void youDaoTranslationPlanA(Activity activity, TextView iv_watermark, YouDaoKeyBean youDaoKeyBean, DataCallBack<String> callBack) {
        // Sends all runs as one newline-joined string; youDaoTranslationPlanEx splits the reply
        // back on newlines to pair each piece with its run.
        youDaoTranslationPlanEx(activity, iv_watermark, youDaoKeyBean.translatedWords, youDaoKeyBean, callBack);
    }

    /**
     * 有道翻译接口
     * 将提取出的中文列表批量翻译，再逐条替换原文
     */
    private static void youDaoTranslationPlanB(Activity activity, TextView iv_watermark, YouDaoKeyBean youDaoKeyBean, DataCallBack<String> callBack) {
        logMatcher("youDaoTranslationMatcher youDaoTranslationPlanB JsonTree.toJSONString(list)=" + JsonHelper.toJsonString(youDaoKeyBean.list));
        // Sends the run list as a JSON array so each run comes back as its own translateResult,
        // which youDaoTranslationMulti matches by count against list.
        youDaoTranslationMulti(activity, iv_watermark, JsonHelper.toJsonString(youDaoKeyBean.list), youDaoKeyBean, callBack);
    }

    /**
     * 有道翻译接口
     * 将单个文本按批量翻译的方式处理，取第一个结果
     */
    private static void youDaoTranslationPlanC(final Activity activity, final TextView iv_waterMark, final YouDaoKeyBean youDaoKeyBean, final DataCallBack<String> callBack) {
        // Wraps the single bean in a one-element list so the batch path and its count check can be
        // reused; on success the returned array holds just this bean's rewritten text.
        ArrayList<YouDaoKeyBean> youDaoKeyBeans = new ArrayList<>();
        youDaoKeyBeans.add(youDaoKeyBean);
        String[] words = new String[1];
        words[0] = youDaoKeyBean.translatedWords;
        logMatcher("youDaoTranslationMatcher youDaoTranslationPlanC JsonTree.toJSONString(list)=" + JsonHelper.toJsonString(words));
        youDaoBatchTranslation(activity, JsonHelper.toJsonString(words), youDaoKeyBeans, new DataCallBack<String[]>() {
            @Override
            public void onSuc(String[] strings) {
                // strings is sized from youDaoKeyBeans in the batch path, so index 0 is this
                // bean's result; if the check fails, neither callback fires.
                if (youDaoKeyBeans != null && youDaoKeyBeans.size() != 0 && youDaoKeyBeans.size() == strings.length) {
                    if (iv_waterMark != null) {
                        iv_waterMark.setText(strings[0]);
                    }
                    if (callBack != null) {
                        callBack.onSuc(strings[0]);
                    }
                }
            }

            @Override
            public void onError(String s) {
                if (callBack != null) {
                    callBack.onError(s);
                }
            }
        });
    }

    /**
     * Uses the single-text endpoint: the reply's query echoes the sent text and translation.get(0)
     * holds its translation. Both are split on newlines and paired by index, then substituted into
     * srcQuery. Example: srcQuery "你好 a 世界", query "你好\n世界", translation "Hello\nWorld" gives "
     * Hello  a  World " outside Chinese locales.
     */
    public static void youDaoTranslationPlanEx(final Activity activity, final TextView iv_watermark, String text, final YouDaoKeyBean youDaoKeyBean, final DataCallBack<String> callBack) {
        logMatcher("youDaoTranslation q=" + text);
        TranslationRepository.getInstance().translateWithYouDao(text, new DataCallBack<YouDaoTranslationBean>() {
            @Override
            public void onSuc(final YouDaoTranslationBean bean) {
                // Without an Activity the result can't be posted to the UI thread, so this case is
                // reported as onError("").
                if (activity != null && bean != null && bean.translation != null && bean.translation.size() != 0) {
                    // Posted to the UI thread because the result may be written into a TextView.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (youDaoKeyBean == null) {
                                if (callBack != null) {
                                    callBack.onError("");
                                }
                                return;
                            }
                            String replaceStr = youDaoKeyBean.srcQuery;
                            // String.split drops trailing empty strings, so a trailing newline in
                            // either reply field changes its count and leads to the mismatch
                            // branch below.
                            String[] sources = bean.query.split(NEWLINE);
                            if (bean.translation == null || bean.translation.size() == 0) {
                                logMatcher("有道翻译后的数组数据有问题1");
                                if (callBack != null) {
                                    callBack.onError("");
                                }
                                return;
                            }
                            String[] trans = bean.translation.get(0).split(NEWLINE);
                            // Counts must agree; a reply that merges or splits lines yields
                            // onError("") rather than a partly replaced string.
                            if (sources != null && sources.length != 0 && bean.translation != null && trans.length != 0 && sources.length == trans.length) {
                                for (int i = 0; i < sources.length; i++) {
                                    // Order matters: each call replaces the first remaining
                                    // occurrence, so a run that appears twice is consumed left to
                                    // right by successive pairs.
                                    replaceStr = replaceFirstMatch(sources[i], trans[i], replaceStr);
                                }
                                if (iv_watermark != null) {
                                    iv_watermark.setText(replaceStr);
                                }
                                if (callBack != null) {
                                    callBack.onSuc(replaceStr);
                                }
                            } else {
                                logMatcher("有道翻译后的数组数据和源翻译数组对比后有问题");
                                if (callBack != null) {
                                    callBack.onError("");
                                }
                                return;
                            }
                        }
                    });
                } else {
                    if (callBack != null) {
                        callBack.onError("");
                    }
                }
            }

            @Override
            public void onError(String s) {
                if (callBack != null) {
                    callBack.onError(s);
                }
            }
        });
    }

    /**
     * Batch variant for one bean: the text is a JSON array of runs, and the reply must have
     * exactly one translateResult per run in youDaoKeyBean.list.
     */
    public static void youDaoTranslationMulti(final Activity activity, final TextView iv_watermark, String text, final YouDaoKeyBean youDaoKeyBean, final DataCallBack<String> callBack) {
        logMatcher("youDaoTranslation q=" + text);
        TranslationRepository.getInstance().translateBatchWithYouDao(text, new DataCallBack<YouDaoTranslationBean>() {
            @Override
            public void onSuc(final YouDaoTranslationBean bean) {
                int listStringCount = 0;
                int resultCount = 0;
                // A missing bean leaves the count at zero, which forces the error branch below.
                if (youDaoKeyBean == null) {
                    listStringCount = 0;
                } else {
                    listStringCount = youDaoKeyBean.list.size();
                }
                if (bean != null && bean.translateResults != null) {
                    resultCount = bean.translateResults.size();
                }
                // Needs an Activity and a non-zero result count equal to the number of runs sent;
                // any other case is reported as onError("").
                if (activity != null && resultCount != 0 && listStringCount != 0 && listStringCount == bean.translateResults.size()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String replaceStr = replaceChineseList(youDaoKeyBean, bean.translateResults);
                            // replaceChineseWithResults returns "" for missing data or a count
                            // mismatch, so an empty string is treated as failure.
                            if (TextUtils.isEmpty(replaceStr)) {
                                //翻译数组数据有问题
                                if (callBack != null) {
                                    callBack.onError("");
                                }
                                return;
                            }
                            if (iv_watermark != null) {
                                iv_watermark.setText(replaceStr);
                            }
                            if (callBack != null) {
                                callBack.onSuc(replaceStr);
                            }
                        }
                    });
                } else {
                    //翻译数组数据有问题
                    if (callBack != null) {
                        callBack.onError("");
                    }
                }
            }

            @Override
            public void onError(String s) {
                if (callBack != null) {
                    callBack.onError(s);
                }
            }
        });
    }

    /**
     * Used for a bean whose runs were sent as one newline-joined entry, so its single result still
     * has to be split per run.
     */
    static String replaceChineseSingle(YouDaoKeyBean youDaoKeyBean, YouDaoTranslationBean.TranslateResult result) {
        return replaceChineseWithResult(youDaoKeyBean, result);
    }

    static String replaceChineseList(YouDaoKeyBean youDaoKeyBean, ArrayList<YouDaoTranslationBean.TranslateResult> translateResults) {
        return replaceChineseWithResults(youDaoKeyBean, translateResults);
    }

    private static String replaceChineseWithResult(YouDaoKeyBean youDaoKeyBean, YouDaoTranslationBean.TranslateResult translateResult) {
        // Returning "" marks failure for null inputs or an empty translation; callers test for
        // emptiness.
        if (youDaoKeyBean == null || translateResult == null || TextUtils.isEmpty(translateResult.translation)) {
            //有道翻译后的数组数据有问题
            logMatcher("有道翻译后的数组数据有问题");
            return "";
        }
        logMatcher("matcherChinese youDaoKeyBean.srcQuery=" + youDaoKeyBean.srcQuery);
        String replaceStr = youDaoKeyBean.srcQuery;
        // Splits the result's query and translation on newlines and pairs the pieces by index, as
        // youDaoTranslationPlanEx does for the single-text endpoint.
        String[] sources = translateResult.query.split(NEWLINE);
        String[] trans = translateResult.translation.split(NEWLINE);
        if (sources != null && sources.length != 0 && !TextUtils.isEmpty(translateResult.translation) && trans.length != 0 && sources.length == trans.length) {
            for (int i = 0; i < sources.length; i++) {
                replaceStr = replaceFirstMatch(sources[i], trans[i], replaceStr);
            }
            logMatcher("matcherChinese replaceStr=" + replaceStr);
        } else {
            logMatcher("有道翻译后的数组数据和源翻译数组对比后有问题");
            return "";
        }
        return replaceStr;
    }

    /**
     * @param youDaoKeyBean 单元素对应的srcQuery查询字符串
     * @param results       单元素对应的多个结果集合
     */
    private static String replaceChineseWithResults(YouDaoKeyBean youDaoKeyBean, ArrayList<YouDaoTranslationBean.TranslateResult> results) {
        // Each result here covers exactly one run, so its query and translation are used whole
        // rather than split on newlines.
        if (youDaoKeyBean == null || CollectionUtils.isEmpty(results)) {
            logMatcher("有道翻译后的数组数据有问题");
            return "";
        }
        logMatcher("matcherChinese youDaoKeyBean.srcQuery=" + youDaoKeyBean.srcQuery);
        String replaceStr = youDaoKeyBean.srcQuery;
        int length = results.size();
        String[] sourceQueries = new String[length];
        String[] translations = new String[results.size()];
        YouDaoTranslationBean.TranslateResult result;
        for (int i = 0; i < results.size(); i++) {
            result = results.get(i);
            if (result != null) {
                sourceQueries[i] = result.query;
                translations[i] = result.translation;
            }
        }
        if (sourceQueries != null && sourceQueries.length != 0 && translations != null && translations.length != 0 && sourceQueries.length == translations.length) {
            for (int i = 0; i < sourceQueries.length; i++) {
                // Applied in result order, which matches the order the runs were found in
                // srcQuery.
                replaceStr = replaceFirstMatch(sourceQueries[i], translations[i], replaceStr);
            }
            logMatcher("matcherChinese replaceStr=" + replaceStr);
        } else {
            logMatcher("有道翻译后的数组数据和源翻译数组对比后有问题");
            return "";
        }
        return replaceStr;
    }


    private static YouDaoKeyBean parseKeyWithSymbols(String text) {
        // Uses the pattern that keeps punctuation inside runs.
        return parseKey(text, true);
    }

    /**
     * Returns null only for null or empty text; text with no match still gets a bean with an empty
     * list, key "" and translatedWords "". Example: "价格10元" gives list ["价格", "元"], key "价格元" and
     * translatedWords "价格\n元".
     */
    public static YouDaoKeyBean parseKey(String text, boolean containsSymbol) {
        ArrayList<String> key = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Compiled on every call; containsSymbol chooses between the plain ideograph pattern and
        // the punctuation-inclusive one.
        Pattern p = Pattern.compile(containsSymbol ? CHINESE_SYMBOL_PATTERN : CHINESE_PATTERN);
        Matcher m = p.matcher(text);
        while (m.find()) {
            logMatcher("m.group()=" + m.group());
            key.add(m.group());
            sb.append(m.group());
        }
        StringBuilder sb2 = new StringBuilder();
        for (String str : key) {
            sb2.append(str);
        }
        YouDaoKeyBean youDaoKeyBean = new YouDaoKeyBean();
        // key is the runs concatenated with no separator, while translatedWords below keeps them
        // apart with newlines.
        youDaoKeyBean.key = sb2.toString();
        youDaoKeyBean.list = key;
        youDaoKeyBean.srcQuery = text;
        StringBuilder sb3 = new StringBuilder();
        // A newline goes only between runs, never after the last. Neither pattern matches a
        // newline, so splitting translatedWords on "\n" gives back exactly list.size() pieces.
        for (int i = 0; i < youDaoKeyBean.list.size(); i++) {
            if (i > 0) {
                sb3.append("\n");
            }
            sb3.append(youDaoKeyBean.list.get(i));
        }
        youDaoKeyBean.translatedWords = sb3.toString();
        logMatcher("matcherChinese sb=" + sb.toString());
        return youDaoKeyBean;
    }

    /**
     * Replaces the first literal occurrence of query in replaceStr with translation; an empty
     * replaceStr returns "", which callers treat as failure.
     */
    public static String replaceFirstMatch(String query, String translation, String replaceStr) {
        if (TextUtils.isEmpty(replaceStr)) {
            return "";
        }
        // 按字面文本替换，避免原文或译文中的正则特殊字符
        String regex = Pattern.quote(query);
        String replacement = translation;
        // Outside simplified and traditional Chinese locales, the translation is padded with a
        // space on each side to separate it from the text around it; e.g. "买apple" with "买"→"buy"
        // becomes " buy apple".
        if (!LocalManageUtil.isSimplifiedChinese() && !LocalManageUtil.isTraditionalChinese()) {
            replacement = " " + replacement + " ";
        }
        // quoteReplacement keeps "$" and "\" in the translation literal instead of treating them
        // as group references.
        replaceStr = replaceStr.replaceFirst(regex, Matcher.quoteReplacement(replacement));
        return replaceStr;
    }

    /**
     * Translates the whole query as one JSON array entry, with no Chinese extraction or
     * substitution; an empty query is reported as onError("") straight away.
     */
    public static void translateAndShow(final Activity activity, final TextView textView, final String query, final DataCallBack<String> callBack) {
        if (TextUtils.isEmpty(query)) {
            if (callBack != null) {
                callBack.onError("");
            }
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(query);
        String q = JsonHelper.toJsonString(list);
        translateFirstResult(activity, textView, q, callBack);
    }

    /**
     * 批量翻译后按顺序将每条结果替换回对应的源文本
     */
    public static void youDaoBatchTranslation(final Activity activity, final String query, final ArrayList<YouDaoKeyBean> youDaoKeyBeans, final DataCallBack<String[]> callBack) {
        logMatcher("youDaoTranslation q=" + query);
        TranslationRepository.getInstance().translateBatchWithYouDao(query, new DataCallBack<YouDaoTranslationBean>() {
            @Override
            public void onSuc(final YouDaoTranslationBean bean) {
                if (activity != null && bean != null && bean.translateResults != null && bean.translateResults.size() != 0 && youDaoKeyBeans != null && youDaoKeyBeans.size() != 0 && youDaoKeyBeans.size() == bean.translateResults.size()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String[] srcQueries = new String[youDaoKeyBeans.size()];
                            YouDaoKeyBean youDaoKeyBean;
                            for (int i = 0; i < youDaoKeyBeans.size(); i++) {
                                youDaoKeyBean = youDaoKeyBeans.get(i);
                                // A bean with no runs passes srcQuery through unchanged. A bean
                                // whose result does not line up gets "" at its index, and the rest
                                // of the batch still succeeds.
                                if (youDaoKeyBean != null && youDaoKeyBean.list != null && youDaoKeyBean.list.isEmpty()) {
                                    srcQueries[i] = youDaoKeyBean.srcQuery;
                                } else {
                                    srcQueries[i] = replaceChineseSingle(youDaoKeyBean, bean.translateResults.get(i));
                                }
                            }
                            if (callBack != null) {
                                callBack.onSuc(srcQueries);
                            }
                        }
                    });
                } else {
                    //翻译数组数据有问题
                    if (callBack != null) {
                        callBack.onError("");
                    }
                }
            }

            @Override
            public void onError(String s) {
                if (callBack != null) {
                    callBack.onError(s);
                }
            }
        });
    }

    /**
     * Uses only the first translateResult and shows its translation as returned, without
     * substitution; a null first result is reported as onError("").
     */
    public static void translateFirstResult(final Activity activity, final TextView textView, String query, final DataCallBack<String> callBack) {
        logMatcher("youDaoTranslation q=" + query);
        TranslationRepository.getInstance().translateBatchWithYouDao(query, new DataCallBack<YouDaoTranslationBean>() {
            @Override
            public void onSuc(final YouDaoTranslationBean bean) {
                if (activity != null && bean != null && bean.translateResults != null && bean.translateResults.size() != 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            YouDaoTranslationBean.TranslateResult result = bean.translateResults.get(0);
                            if (result == null) {
                                if (callBack != null) {
                                    callBack.onError("");
                                }
                                return;
                            }
                            if (textView != null) {
                                textView.setText(result.translation);
                            }
                            if (callBack != null) {
                                callBack.onSuc(result.translation);
                            }
                        }
                    });
                } else {
                    if (callBack != null) {
                        callBack.onError("");
                    }
                }
            }

            @Override
            public void onError(String s) {
                if (callBack != null) {
                    callBack.onError(s);
                }
            }
        });
    }

    /**
     * Single-text endpoint: shows bean.translation.get(0) as is, with no newline splitting or
     * substitution into a source string.
     */
    public static void translateFirstTranslation(final Activity activity, final TextView textView, String query, final DataCallBack<String> callBack) {
        logMatcher("youDaoTranslation q=" + query);
        TranslationRepository.getInstance().translateWithYouDao(query, new DataCallBack<YouDaoTranslationBean>() {
            @Override
            public void onSuc(final YouDaoTranslationBean bean) {
                if (activity != null && bean != null && bean.translation != null && bean.translation.size() != 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String text = bean.translation.get(0);
                            if (textView != null) {
                                textView.setText(text);
                            }
                            if (callBack != null) {
                                callBack.onSuc(text);
                            }
                        }
                    });
                } else {
                    if (callBack != null) {
                        callBack.onError("");
                    }
                }
            }

            @Override
            public void onError(String s) {
                if (callBack != null) {
                    callBack.onError(s);
                }
            }
        });
    }
}
