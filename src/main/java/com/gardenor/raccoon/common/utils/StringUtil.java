/*
 * Small string helpers: defaults for null or blank text, the part of a URL after its authority,
 * and trimming non-word characters from both ends.
 */
package com.gardenor.raccoon.common.utils;

import android.text.TextUtils;

import java.net.URL;

public class StringUtil {

    public static String nullToEmpty(String s) {
        // null, "" and the literal "null" all become "".
        return defaultIfBlank(s, "");
    }

    public static String defaultIfBlank(String cs, String defaultString) {
        return isBlankOrNull(cs) ? defaultString : cs;
    }

    public static String getUrlPath(String url){
        try{
            if(TextUtils.isEmpty(url)){
                return "";
            }
            URL u = new URL(url);
            String host = u.getAuthority();
            int index = url.indexOf(host);
            return url.substring(index + host.length() + 1);
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 判断字符串是否为null、空字符串或"null"
     *
     * @param text 要判断的字符序列
     * @return boolean
     */
    public static boolean isBlankOrNull(CharSequence text) {
        try {
            // equals against a String literal matches only String instances, so a StringBuilder
            // holding "null" is not blank. Whitespace-only text is not treated as blank.
            return text == null || text.equals("") || text.equals("null");
        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * 去除边界非单词字符
     * @param source 原字符串
     * @return 去除首尾非单词字符后的字符串
     */
    public static String stripNonWordEdges(String source) {
        // \W is any character other than a letter, digit or underscore, so "--abc!!" becomes "abc"
        // and "_x_" is unchanged. A null source throws NullPointerException.
        return source.replaceAll("^\\W+|\\W+$", "");
    }
}
