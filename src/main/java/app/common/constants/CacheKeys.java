/*
 * Holds shared string and int constants: names prefixed PREF_ name preference caches, names
 * prefixed KEY_ name entries stored in them, and a few other values. The class has no methods or
 * state, so every use is a read of a compile-time constant.
 */
package app.common.constants;

/**
 * 存放常量，例如Sp文件的磁盘缓存key
 */

public class CacheKeys {

    /*游戏Sp缓存文件名*/
    public static final String PREF_GAME_SHARE = "game_share";
    /*用户相关*/
    public static final String PREF_USER_INFO = "UserInfo";
    /*通用缓存*/
    public static final String PREF_COMMON = "common";

    /*微信appId*/
    public static final String KEY_WX_APP_ID = "common_wx_app_id";

    /*用户的ID*/
    public static final String KEY_USER_ID = "user_id";
    /*token*/
    public static final String KEY_TALK_TOKEN = "talk_token";

    /*绘本阅读缓存文件名*/
    public static final String PREF_PICTURE_BOOK = "picture_book";
    /*绘本阅读-是否自动翻页*/
    public static final String KEY_PICTURE_BOOK_AUTO_FLIP_PAGE = "picture_book_auto_flip_page";
    /*绘本阅读-是否开启声音评测*/
    public static final String KEY_PICTURE_BOOK_AUTO_AI_CORRECT_TONE = "picture_book_auto_ai_correct_tone";
    /*绘本阅读-评测模式*/
    public static final String KEY_PICTURE_BOOK_EVALUATE_PATTERN = "picture_book_evaluate_pattern";
    /*绘本阅读-发音评测类型*/
    public static final String STAR_TYPE = "STAR";
    /**
     * Each of these two values is spelled exactly like its own constant name in upper case, so any
     * comparison against them must use that exact text.
     */
    public static final String SCORE_TYPE = "SCORE";
    /*绘本阅读-全局配置*/
    public static final String PREF_PICTURE_BOOK_GLOBAL_CONFIG = "picture_book_global_config";
    /**
     * STATE_NONE, STATE_ONE and STATE_TWO are the consecutive ints 0, 1 and 2; if one is changed,
     * keep all three distinct.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    /*记录是否展示过九阴的lottie动画*/
    public static final String KEY_SHOWED_JIU_YIN_LOTTIE = "showed_jiu_yin_lottie";
    public static final String GAME_DATA_TYPE = "GAME_DATA";
    public static final String KEY_GAME_JSON_DATA = "game_json_data";
    /*
    启动缓存
     */
    public static final String PREF_SPLASH_INFO = "splashInfo";
    // 闪屏页广告
    public static final String PREF_SPLASH_AD = "splash_ad";

    public static final int DEFAULT_LIMIT = 20;

}
