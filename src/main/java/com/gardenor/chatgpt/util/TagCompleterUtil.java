/*
 * Balances tag markup in text. completeTags repairs a single string for any tag name with a stack,
 * while completeTags1 handles a stream of chunks limited to six emotion tags. completeTags1 keeps
 * the last tag it added in two static fields, so each call depends on the one before, and a chunk
 * containing "<" clears that memory first. Both return the input unchanged when it is null or
 * empty.
 */
package com.gardenor.chatgpt.util;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.log.LogUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TagCompleterUtil {



    /**
     * Group 1 is "/" for a closing tag or empty for an opening one; group 2 is the name, matched
     * case-insensitively.
     */
    private static final Pattern tagPattern = Pattern.compile("<(/?)(friendly|excited|sad|cheerful|shouting|hopeful)>", Pattern.CASE_INSENSITIVE);
    private static final String TAG_PATTERN = "<(/?)(friendly|excited|sad|cheerful|shouting|hopeful)>";
    private static String mRecordStartTag = "";
    private static String mRecordEndTag = "";

    /**
     * Example: "hi</sad>" has no open tag, so "<sad>" goes in at 0, insertPos becomes 8 + 5 = 13
     * and nothing is left to search, giving "<sad>hi</sad>".
     */
    public static String completeTags(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        StringBuilder result = new StringBuilder(input);
        // Matches any name of word characters, with attributes allowed before ">".
        Pattern pattern = Pattern.compile("<(/?)(\\w+)[^>]*>");
        Matcher matcher = pattern.matcher(result);
        Map<String, Integer> tagCount = new HashMap<>();
        Stack<AzureBean> stack = new Stack<>();
        Stack<String> tempStack = new Stack<>();
        int insertPos = 0; // 记录下一次插入标签的位置
        while (matcher.find()) {
            String tagName = matcher.group(2);
            boolean isOpening = matcher.group(1).isEmpty();
            tagCount.put(tagName, tagCount.getOrDefault(tagName, 0) + 1);
            if (isOpening) {
                stack.push(new AzureBean(tagName, matcher.start()));
            } else {
                if(stack.isEmpty()){
                    // 如果栈为空，在指定位置补上开始标签
                    String openTag = "<" + tagName + ">";
                    result.insert(insertPos, openTag);
                    insertPos = matcher.end() + openTag.length();
                    // region also resets the matcher, so searching resumes in the grown builder
                    // just after the shifted close tag.
                    matcher.region(insertPos, result.length());
                }else {
                    if (!stack.isEmpty() && stack.peek().tag.equals(tagName)) {
                        stack.pop(); // 匹配到开始标签
                        insertPos = matcher.end(); // 更新下一次插入位置
                    } else {
                        // Only the name is kept; its open tag is added at the start later.
                        tempStack.push(tagName); // 暂存未匹配的结束标签名
                    }
                }
            }
        }
        // 如果栈不为空，为未闭合的开始标签补上结束标签
        int stackSize = stack.size();
        // Tags pop innermost first: the first close is appended at the end and each later one is
        // inserted where the previously popped tag opened. Example: "<a>x<b>y" becomes
        // "<a>x<b>y</b>" and then "<a>x</a><b>y</b>".
        for(int i=0;i<stackSize;i++){
            AzureBean azureBean = stack.pop();
            if(i == 0){
                result.append("</" + azureBean.tag +">");
            }else {
                result.insert(insertPos, ("</" + azureBean.tag +">"));
            }
            insertPos = azureBean.index;
        }
        // Pops newest first but each goes to position 0, so the added open tags end up in the
        // order their close tags appeared.
        while (!tempStack.isEmpty()) {
            result.insert(0, "<" + tempStack.pop() + ">"); // 将暂存的标签名作为开始标签补在字符串开头
        }
        LogUtil.h("completeTags"+" input="+input+", result="+result.toString());
        return result.toString();
    }


    /**
     * Example: "<sad>hello" gets "</sad>" appended and remembers it; a next chunk "world" receives
     * "</sad>", counts -1 and returns "<sad>world</sad>", remembering "<sad>" for the chunk after.
     */
    public static String completeTags1(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        if(input.contains("<")){
            mRecordStartTag = "";
            mRecordEndTag = "";
        }
        StringBuilder builder = new StringBuilder(input);
        // Only one remembered tag is applied per call, and the start tag wins when both are set.
        if(!TextUtils.isEmpty(mRecordStartTag)){
            LogUtil.h("mRecordTag  mRecordStartTag="+mRecordStartTag);
            builder.insert(0, mRecordStartTag);
            mRecordStartTag = "";
        } else if(!TextUtils.isEmpty(mRecordEndTag)){
            LogUtil.h("mRecordTag mRecordEndTag="+mRecordEndTag);
            builder.append(mRecordEndTag);
            mRecordEndTag = "";
        }
        Matcher matcher = tagPattern.matcher(builder);
        Map<String, Integer> tagCount = new HashMap<>();
        // 统计每个标签的出现次数
        while (matcher.find()) {
            // Names are lowercased in the map, so "<Sad>" and "</sad>" are counted together.
            String tagName = matcher.group(2).toLowerCase(Locale.ROOT);
            boolean isOpening = matcher.group(1).equals("/") ? false : true;
            int count = tagCount.getOrDefault(tagName, 0);
            // Each name ends with a net count: opens add 1 and closes subtract 1.
            tagCount.put(tagName, count + (isOpening ? 1 : -1));
        }
        // When several tags are unbalanced, the remembered tag comes from whichever is handled
        // last in HashMap order, and every added tag uses the lowercased name.
        for (String tagName : tagCount.keySet()) {
            // 补全未匹配的开始标签和结束标签
            int diff = tagCount.get(tagName);
            if (diff > 0) {
                // 补全结束标签
                for (int i = 0; i < diff; i++) {
                    String closeTag = "</" + tagName + ">";
                    mRecordEndTag = closeTag;
                    builder.append(closeTag);
                }
            } else if (diff < 0) {
                // 补全开始标签
                for (int i = 0; i < -diff; i++) {
                    String openTag = "<" + tagName + ">";
                    mRecordStartTag = openTag;
                    builder.insert(0, "<" + tagName + ">");
                }
            }
        }
        return builder.toString();
    }

    private static boolean hasMatchingCloseTag(Matcher matcher, String tagName, int startIndex) {
        matcher.region(startIndex, matcher.regionEnd());
        while (matcher.find()) {
            if (matcher.group(1).equals("</") && matcher.group(2).equals(tagName)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasMatchingOpenTag(Matcher matcher, String tagName, int startIndex) {
        matcher.region(startIndex, matcher.regionEnd());
        while (matcher.find()) {
            if (matcher.group(1).equals("<") && matcher.group(2).equals(tagName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs a tag name with the offset where its opening tag matched in completeTags.
     */
    public static class AzureBean{
        public String tag;
        public int index;

        AzureBean(String tag, int index){
            this.tag = tag;
            this.index = index;
        }
    }

}
