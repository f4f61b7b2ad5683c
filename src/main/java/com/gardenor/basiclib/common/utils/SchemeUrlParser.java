/*
 * Parses a URL string once into scheme, host and path, then maps them to the integer action
 * constants below. getActionType covers the two app schemes: it checks the square, open-class and
 * IM routes first, then matches the host against a fixed table. getHttpActionType and
 * getLegacyHttpActionType cover plain http, where any unlisted host becomes WEBVIEW. Query values
 * come from two separate sources. getQueryParams and getQueryParameter read the real query of the
 * parsed Uri. parseQueryList splits the path into queryList, which getQueryParamFromList reads and
 * which stays null until parseQueryList or hasQueryParam has run.
 */
package com.gardenor.basiclib.common.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

/**
 * 解析 Url 及特殊 action 动作
 *
 */
public class SchemeUrlParser {

    public static String PLAY_STORE_HOST = "play.google.com";

    /**
     * Stays null when parsing throws, in which case getQueryParams returns null.
     */
    private Uri uri;
    private String scheme;
    private String host;
    private String path;
    /**
     * Built lazily from the path by parseQueryList, not from the query string. Each entry is one
     * path segment split on '=', so it may hold one, two or more elements.
     */
    private LinkedList<String[]> queryList;

    public static final int TEACHER_HOME = 0;// 老师主页面
    public static final int TEACHER_COLLECT_LIST = 1;// 收藏老师列表
    public static final int EXPERIENCE_COURSE = 2;// 去试听页
    public static final int BBS = 3;// 论坛首页
    public static final int BANKE_BUY = 4;// 购课
    public static final int LESSON_SCHEDULE = 5;// 课表
    public static final int OPEN_CLASS_ROOM = 6;// 准备上课
    public static final int WEBVIEW = 7;// 通用网页
    public static final int ALL_PRODUCTS = 8;// 全部课程
    public static final int NA_BUY_LIST = 9;// 外教领课
    public static final int SHARE_QQ = 10;// 分享到QQ
    public static final int SHARE_WX = 11;// 分享到微信
    public static final int SHARE_WXF = 12;// 分享到微信朋友圈
    public static final int SHARE_SINA = 13;// 分享到新浪微博
    public static final int HOME_PAGE = 14;// 首页
    public static final int BESPOKE_LIST = 15;// 预约列表页
    public static final int ORDER_LIST = 16;// 订单列表页

    public static final int TEACHER_REC_LIST = 17;// 随机推荐老师页

    public static final int COURSE_HISTORY = 18;// 历史已购课程
    public static final int MAGIC_TASK = 19;// 魔力任务

    public static final int KNOWLEDGE = 20;// 成人课程科普
    public static final int TIMETABLE = 21;// 周计划
    public static final int MY_GIFT_PACKAGE = 22;// 积分兑换页
    public static final int SHARE_FACEBOOK = 23;// 分享到facebook
    public static final int SHARE_WHATSAPP = 24;// 分享到WhatsApp
    public static final int SHARE_LINE = 25;// 分享到line
    /**
     * No constant uses the value 26.
     */
    public static final int OPEN_FACEBOOK = 27;// 打开facebook
    public static final int OPEN_LINE = 28;// 打开line
    public static final int MY_ASSETS = 29;// 积分页
    public static final int LEARN_REWARD_DETAIL = 30;// 直播学力奖励页
    public static final int LOGIN = 31;// 登陆页面
    public static final int REGISTER = 32; // 注册页面
    public static final int STUDY_PLAN_REASON = 33;// 学习计划理由页
    public static final int STUDY_PLAN_DETAIL = 34;// 学习计划计划页
    public static final int STUDY_PLAN_DESCRIPTION = 35;// 学习计划描述页
    public static final int OPEN_OTHER_APP = 36; // 打开其他的app
    public static final int OPEN_HORIZONTAL_WEB = 37; //新开一个横屏的WebView
    public static final int OPEN_RATING_VIEW = 38; //开启评星的客户端UI

    public static final int ACCOUNT_TAB = 39; // "我的" Tab页

    public static final int ONLINE_SERVICE = 40; // 智能客服
    public static final int COMPETITION = 41; // 心跳互动赛
    public static final int COURSE_DETAIL = 42; //课程详情页
    public static final int SHARE_SNAPCHAT = 43;// 分享到Snapchat
    public static final int SHARE_INSTAGRAM = 44;// 分享到Instagram
    public static final int SHARE_TIKTOK = 45;// 分享到Tiktok
    public static final int ELF_RANK_TO_ELF = 46;//来自小精灵排行榜 返回跳出小精灵房间
    public static final int SET_HORIZONTAL_WEB = 47;// 修改页面横屏
    public static final int SET_VERTICAL_WEB = 48;// 修改页面竖屏
    public static final int SHARE_TWITTER = 49;// 分享到Twitter
    public static final int SHARE_ZALO = 50;// 分享到Zalo
    public static final int PICTURE_BOOK_HOME_PAGE = 51; //绘本阅读首页
    public static final int AI_COURSE_PACKAGE = 52; //选择不同产品
    public static final int OPEN_CHANGE_PASSWORD = 53; // 修改密码页面
    public static final int IM_ACTION = 54; // 打开IM单聊页
    public static final int COURSE_ACTION = 55; // 打开课程页面
    public static final int SQUARE_ACTION = 56; // 打开广场页面
    public static final int CARD_SQUARE_ACTION = 57; // 打开广场动态详情页面
    /**
     * Returned by every matcher whenever no route applies, including for unrecognised schemes.
     */
    public static final int NO_ACTION = -1; // 不跳转


    /**
     * If parsing throws, every field keeps its null default. All scheme checks then fail,
     * getActionType and getHttpActionType give NO_ACTION, and getQueryParams returns null.
     */
    public SchemeUrlParser(String url) {
        try {
            Uri uri = Uri.parse(url);
            this.scheme = uri.getScheme();
            this.host = uri.getHost();
            this.path = uri.getPath();
            this.uri = uri;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exact, case-sensitive match on 'http' alone. An 'https' URL fails here, so both http
     * matchers return NO_ACTION for it, while an http URL with an unlisted host ends as WEBVIEW.
     */
    private boolean isHttpScheme() {
        return TextUtils.equals("http", scheme);
    }

    /**
     * All three parts must match exactly, including case, and the path must keep its leading
     * slash.
     */
    private boolean isOpenClassScheme() {
        return TextUtils.equals("app51talkkid", scheme)
                && TextUtils.equals("Course", host)
                && TextUtils.equals("/OpenClass", path);
    }

    /**
     * Accepts either app scheme with host 'square'; getActionType handles host card_square before
     * reaching this check.
     */
    private boolean isSquareScheme() {
        return (TextUtils.equals("app51talk", scheme)
                || TextUtils.equals("app51talkkid", scheme))
                && TextUtils.equals("square", host);
    }

    private boolean isImScheme() {
        return TextUtils.equals("app51talk", scheme)
                && TextUtils.equals("im", host);
    }

    /** 获取 host */
    public String getHost() {
        return host;
    }

    /**
     * 获取动作
     */
    public int getActionType() {
        // Every non-app scheme stops here, http included; http links are mapped by
        // getHttpActionType instead.
        if (!isAppScheme())
            return NO_ACTION;

        // Checked first, and only with the scheme that isImScheme also requires. With the other
        // app scheme, host card_square passes none of the checks below, finds no entry in the host
        // table and ends as NO_ACTION.
        if (TextUtils.equals("app51talk", scheme) && TextUtils.equals("card_square", host)) {
            return CARD_SQUARE_ACTION;
        }

        if (isSquareScheme()) {
            return SQUARE_ACTION;
        }

        // Checked before the host table, so host 'Course' with any other path falls through to the
        // table, which has no entry for it and returns NO_ACTION.
        if (isOpenClassScheme()) {
            return COURSE_ACTION;
        }

        if (isImScheme()) {
            return IM_ACTION;
        }

        // Guards the host.equals calls below; past this point host.equals and TextUtils.equals
        // behave the same.
        if (host == null)
            return NO_ACTION;
        // Matching is exact and case-sensitive, and the first hit wins. Both bbs and post map to
        // BBS. The dotted magic-task host here is also matched by getHttpActionType, so it yields
        // MAGIC_TASK under both the app scheme and http.
        if (host.equals("teacher_home"))
            return TEACHER_HOME;
        else if (host.equals("teacher_collect_list"))
            return TEACHER_COLLECT_LIST;// 收藏老师列表

        else if (host.equals("experiencecourse"))
            return EXPERIENCE_COURSE;// 去试听页
        else if (host.equals("lessonSchedule"))
            return LESSON_SCHEDULE; // 课表
        else if (host.equals("bbs"))
            return BBS; // 论坛首页
        else if (host.equals("bankeBuy"))
            return BANKE_BUY;// 购课
        else if (host.equals("all_products"))
            return ALL_PRODUCTS;// 课程列表
        else if (host.equals("na_buy_list"))
            return NA_BUY_LIST;// 外教领课
        else if (host.equals("share_qq"))
            return SHARE_QQ;// 分享到QQ
        else if (host.equals("share_wx"))
            return SHARE_WX;// 分享到微信
        else if (host.equals("share_wxf"))
            return SHARE_WXF;// 分享到微信朋友圈
        else if (host.equals("share_sina"))
            return SHARE_SINA;// 分享到新浪微博
        else if (host.equals("share_facebook"))
            return SHARE_FACEBOOK;// 分享到facebook
        else if (host.equals("share_whatsapp"))
            return SHARE_WHATSAPP;// 分享到whatsapp
        else if (host.equals("share_snapchat"))
            return SHARE_SNAPCHAT;// 分享到snapchat
        else if (host.equals("share_zalo"))
            return SHARE_ZALO;// 分享到Zalo
        else if (host.equals("share_instagram"))
            return SHARE_INSTAGRAM;// 分享到instagram
        else if (host.equals("share_tiktok"))
            return SHARE_TIKTOK;// 分享到tiktok
        else if (host.equals("share_twitter"))
            return SHARE_TWITTER;// 分享到Twitter
        else if (host.equals("post"))
            return BBS;// 跳转到论坛

        else if (host.equals("openClassRoom"))
            return OPEN_CLASS_ROOM;// 准备上课
        else if (host.equals("home_page"))
            return HOME_PAGE;// 首页
        else if (host.equals("bespoke_list"))
            return BESPOKE_LIST;// 预约列表页
        else if (host.equals("order_list"))
            return ORDER_LIST;// 订单列表页
        else if (host.equals("timetable"))
            return TIMETABLE;// 周计划

        else if (TextUtils.equals(host, "my_cyvenix"))
            return MY_GIFT_PACKAGE;// 积分兑换页
        else if (host.equals("share_line"))
            return SHARE_LINE;// 分享到line
        else if (TextUtils.equals(host, "open_facebook"))
            return OPEN_FACEBOOK;// 打开facebook
        else if (TextUtils.equals(host, "open_line"))
            return OPEN_LINE;// 打开line
        else if (TextUtils.equals(host, "open_other_app"))
            return OPEN_OTHER_APP;// 打开其他的app
        else if (TextUtils.equals(host, "my_assets"))
            return MY_ASSETS;// 积分页
        else if (TextUtils.equals(host, "learnRewardDetail"))
            return LEARN_REWARD_DETAIL;// 直播学力奖励页
        else if (TextUtils.equals(host, "login"))
            return LOGIN;// 登陆页面
        else if (TextUtils.equals(host, "register"))
            return REGISTER;// 注册页面

        else if (host.equals("app51talk.magicTask.com"))
            return MAGIC_TASK;// 魔力任务

        else if (TextUtils.equals(host, "studyPlanReason"))
            return STUDY_PLAN_REASON;// 学习计划理由页
        else if (TextUtils.equals(host, "studyPlanDetail"))
            return STUDY_PLAN_DETAIL;// 学习计划计划页
        else if (TextUtils.equals(host, "studyPlanDescription"))
            return STUDY_PLAN_DESCRIPTION;// 学习计划描述页
        else if (TextUtils.equals(host, "ai_course_package"))
            return AI_COURSE_PACKAGE;// 选择不同产品
        else if (TextUtils.equals(host, "openHorizontalWeb"))
            return OPEN_HORIZONTAL_WEB;// 新开一个横屏的WebView
        else if (TextUtils.equals(host, "openRatingView"))
            return OPEN_RATING_VIEW; //开启评星的客户端UI
        else if (TextUtils.equals(host, "accounttab"))
            return ACCOUNT_TAB; //开启我的Tab页
        else if (TextUtils.equals(host, "onlineservice"))
            return ONLINE_SERVICE;//智能客服

        else if (TextUtils.equals(host, "competition"))
            return COMPETITION;//心跳互动赛

        else if (TextUtils.equals(host, "course_detail"))
            return COURSE_DETAIL;//课程详情页

        else if (TextUtils.equals(host, "webview"))
            return WEBVIEW;//活动跳链

        else if (TextUtils.equals(host, "elfRank_to_elf"))//小精灵
            return ELF_RANK_TO_ELF;
        else if (TextUtils.equals(host, "setHorizontalWeb"))// 修改页面横屏
            return SET_HORIZONTAL_WEB;
        else if (TextUtils.equals(host, "setVerticalWeb"))// 修改页面竖屏
            return SET_VERTICAL_WEB;
        else if (TextUtils.equals(host, "picture_book_home_page"))// 绘本阅读首页
            return PICTURE_BOOK_HOME_PAGE;
        else if (TextUtils.equals(host, "openChangePassword"))// 修改密码页面
            return OPEN_CHANGE_PASSWORD;
        else
            return NO_ACTION;


    }

    /**
     * http行为匹配
     */
    public int getHttpActionType() {

        // Only the exact scheme 'http' is handled. The four hosts below get their own actions, and
        // every other host is passed on to getLegacyHttpActionType.
        if (!isHttpScheme())
            return NO_ACTION;

        if (host.equals("app51talk.teacherRecList.com"))
            return TEACHER_REC_LIST;// 随机推荐老师页
        else if (host.equals("app51talk.magicTask.com"))
            return MAGIC_TASK;// 魔力任务
        else if (host.equals("app51talk.courseHistory.com"))
            return COURSE_HISTORY; // 历史已购课程
        else if (host.equals("app51talk.knowledge.com"))
            return KNOWLEDGE; // 成人课程科普
        else
            return getLegacyHttpActionType();
    }

    /**
     * 对之前的老url进行兼容
     */
    public int getLegacyHttpActionType() {
        if (!isHttpScheme())
            return NO_ACTION;

        // Because the constant comes first in each equals, a null host matches nothing and reaches
        // WEBVIEW.
        if ("app51talk.bankeBuy.com".equals(host)) {
            return BANKE_BUY;
        } else if ("app51talk.lessonSchedule.com".equals(host)) {
            return LESSON_SCHEDULE;
        } else if ("app51talk.openclass.com".equals(host)) {
            return OPEN_CLASS_ROOM;
        } else if ("app51talk.bbs.com".equals(host)) {
            return BBS;
        } else { // 其他链接全部使用webView打开
            // Every other http host maps to WEBVIEW, so once the scheme check passes this method
            // never returns NO_ACTION.
            return WEBVIEW;
        }
    }

    /**
     * 获取"?" 后面的带等号 参数对 "name=value"
     */
    public List<String[]> getQueryParams() {
        // Returns null only when parsing failed; a Uri without a query gives an empty list.
        if(this.uri == null) {
            return null;
        }
        List<String[]> list = new LinkedList<String[]>();
        String query = this.uri.getEncodedQuery();
        if(query != null) {
            // Empty segments from '&&' or a trailing '&' are skipped. A segment is kept only if
            // splitting on '=' gives exactly two parts. So 'c' and 'a=b=c' are dropped, and 'k='
            // is dropped too because split discards the trailing empty string. Example:
            // 'a=1&&b=x%20y&c' gives [a, 1] and [b, x y].
            String[] queries = query.split("&");
            if(queries != null) {
                for(String q : queries) {
                    if(!TextUtils.isEmpty(q)) {
                        String[] params = q.split("=");
                        if(params != null && params.length == 2) {
                            // Only the value is decoded, with the platform default charset and '+'
                            // read as a space; the key keeps its encoded form.
                            params[1] = URLDecoder.decode(params[1]);
                            list.add(params);
                        }
                    }
                }
            }
        }
        return list;
    }

    public Uri getUri() {
        return this.uri;
    }

    /**
     * A null key gives null, but a key absent from the query gives the empty string. The lookup
     * reads the Uri query, not queryList, and needs a successfully parsed uri.
     */
    public String getQueryParameter(String key) {
        if(key == null) {
            return null;
        }
        String q = this.uri.getQueryParameter(key);
        return q == null ? "" : q;
    }

    /**
     * 根据key查找queryList里面的值
     *
     */
    public String getQueryParamFromList(String key) {
        // Null until parseQueryList has run, and it stays null when the path was empty.
        if (queryList == null)
            return null;

        for (String[] array : queryList) {
            // The key match ignores case and the first match wins. Entries without '=' are
            // skipped, and for a segment 'a=b=c' the value returned is 'b'.
            if (array.length > 1 && key.equalsIgnoreCase(array[0])) {
                return array[1];
            }
        }
        return null;
    }

    /**
     * 判断传入scheme是否是app协议
     */
    public boolean isAppScheme() {
        return TextUtils.equals("app51talk", scheme)
                || TextUtils.equals("app51talkkid", scheme);
    }

    /**
     * 通用Scheme url uri中的query 是否包含 key 等于 value
     */
    public boolean hasQueryParam(String key, String value) {
        // An empty key or value is rejected before any parsing.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
            return false;

        // Fills queryList and trims the path only as a side effect. The comparison below reads the
        // Uri query through getQueryParameter, so a key missing there compares '' with a non-empty
        // value and gives false.
        parseQueryList();

        return TextUtils.equals(getQueryParameter(key), value);
    }

    /**
     * 是否是海外链接
     */
    public boolean isInternationalApp() {
        // True only when the host is exactly play.google.com and the query has
        // id=com.gardenor.international.
        return PLAY_STORE_HOST.equals(host)
                && hasQueryParam("id", "com.gardenor.international");
    }

    /**
     * 是否是分享的跳转动作
     */
    public boolean isShareAction() {
        // Each of the twelve SHARE_ constants counts; host share_line, for example, maps to
        // SHARE_LINE and gives true.
        int action = getActionType();
        return isAppScheme()
                && (action == SHARE_QQ || action == SHARE_WX
                || action == SHARE_WXF || action == SHARE_SINA
                || action == SHARE_FACEBOOK || action == SHARE_WHATSAPP
                || action == SHARE_LINE || action == SHARE_SNAPCHAT
                || action == SHARE_TIKTOK || action == SHARE_INSTAGRAM
                || action == SHARE_TWITTER || action == SHARE_ZALO);
    }

    /**
     * 封装path 根据key 查找value过程
     */
    public void parseQueryList() {
        // A null or empty path leaves queryList null, so getQueryParamFromList keeps returning
        // null.
        if (TextUtils.isEmpty(path))
            return;

        // Runs at most once per instance; later calls reuse the existing list.
        if (queryList == null) {
            queryList = new LinkedList<String[]>();
            // Drops the first character, normally the leading '/', and overwrites the path field,
            // so later reads of path see the trimmed text. Example: '/a=1&b' becomes 'a=1&b',
            // giving entries [a, 1] and [b].
            path = path.substring(1);
            String[] params = path.split("&");
            for (String p : params) {
                if (!TextUtils.isEmpty(p)) {
                    String[] ps = p.split("=");
                    queryList.add(ps);
                }
            }
        }
    }
}
