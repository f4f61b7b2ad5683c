/*
 * Parses a link once with android.net.Uri, keeps its scheme, host and path, and answers questions
 * about it: whether it uses the app51picturebook scheme, which target type its host maps to, and
 * what its query parameters are. getTargetType and isShareTarget both check that scheme first, so
 * a link with any other scheme yields TYPE_NONE and false. Query parameters are read from the
 * stored Uri on each call and are not cached.
 */
package com.gardenor.raccoon.common.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

/**
 * 功能描述: app scheme 协议解析
 */
public class AppSchemeUri {

    public static final int TYPE_NONE = -1; //none
    public static final int TYPE_MINI_PROGRAM = 1; //小程序
    public static final int TYPE_SHARE_WX = 2; //微信分享
    public static final int TYPE_SHARE_WX_FRIEND = 3; //朋友圈分享

    private String scheme;
    private String host;
    private String path;
    private LinkedList<String[]> queryParams;
    private Uri uri;

    public AppSchemeUri(String link) {
        // A null link throws NullPointerException from Uri.parse.
        Uri uri = Uri.parse(link);
        scheme = uri.getScheme();
        host = uri.getHost();
        path = uri.getPath();
        this.uri = uri;
    }

    /**
     * 功能描述: 判断是否是http的网页协议
     */
    private boolean isHttp() {
        return TextUtils.equals("http", scheme);
    }

    /**
     * 功能描述: 获取协议host
     */
    public String getHost() {
        return host;
    }

    /**
     * 功能描述: 获取协议的目标类型
     */
    public int getTargetType() {
        if (!isApp51DalteNix()) return TYPE_NONE;
        if ("miniProgram".equals(host)) return TYPE_MINI_PROGRAM;
        else if ("share_wx".equals(host)) return TYPE_SHARE_WX;
        else if ("share_wxf".equals(host)) return TYPE_SHARE_WX_FRIEND;
        return TYPE_NONE;

    }

    /**
     * 功能描述: 获取参数列表，先解析到一个集合中
     */
    public List<String[]> getQueryParams() {
        if (uri == null) return null;
        List<String[]> mQueryParams = new LinkedList<>();
        String query = uri.getQuery();
        if (query != null) {
            String[] splitArr = query.split("&");
            if (splitArr != null) {
                for (int i = 0; i < splitArr.length; i++) {
                    if (TextUtils.isEmpty(splitArr[i])) {
                        continue;
                    }
                    // A pair is kept only when it has exactly one '=' and a non-empty value. "a=1"
                    // gives {"a","1"}, but "a", "a=" (split drops the trailing empty string,
                    // leaving length 1) and "a=b=c" (length 3) are skipped.
                    String[] vEntry = splitArr[i].split("=");
                    if (vEntry != null && vEntry.length == 2) {
                        try {
                            // The value is URL-decoded in place, so '+' becomes a space. A
                            // malformed percent escape throws, which drops only that pair. Keys
                            // are not decoded.
                            vEntry[1] = URLDecoder.decode(vEntry[1]);
                        } catch (IllegalArgumentException e) {
                            continue;
                        }
                        mQueryParams.add(vEntry);
                    }
                }
            }
        }
        return mQueryParams;
    }

    /**
     * 功能描述: 根据key值查找value值
     *
     * @param key key值
     * @return
     */
    public String getQueryParameter(String key) {
        if (key == null) return null;
        // Unlike getQueryParams, this uses Uri's own lookup and turns a missing key into an empty
        // string, so callers cannot tell an absent key from an empty one. A null key returns null.
        String ans = uri.getQueryParameter(key);
        if (ans == null) ans = "";
        return ans;
    }

    /**
     * 功能描述: 判断是否是 app51picturebook scheme
     *
     */
    public boolean isApp51DalteNix() {
        return "app51picturebook".equals(scheme);
    }

    /**
     * 功能描述: 是否是微信分享
     *
     */
    public boolean isShareTarget() {
        int type = getTargetType();
        // True only for app51picturebook links whose host is share_wx or share_wxf.
        return isApp51DalteNix() && (type == TYPE_SHARE_WX || type == TYPE_SHARE_WX_FRIEND);
    }

}
