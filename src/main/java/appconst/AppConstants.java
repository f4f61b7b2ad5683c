/*
 * Holds the app's shared constants: config keys that start with "common_", router paths, small
 * integer flags for modes, data source and on/off state, book and game type names, and keys for
 * passing values between activities. None of it has behavior, and the sender and reader of a value
 * must use the same constant. Most fields are static final. WELCOME_SERVICE_ROUTE and
 * WELCOME_ROUTE are plain static fields, so they can be reassigned at runtime and every later
 * reader sees the new value.
 */
package appconst;

/**
 * app参数常量
 */
public class AppConstants {
    /**
     * Module name; every config key below begins with this text followed by an underscore.
     */
    public static final String COMMON_MODULE = "common";

    /**
     * 离开应用的提示界面展示限制值
     */
    public static final String BREAK_REMINDER_VIEW_SHOW_LIMIT = "common_break_reminder_view_show_limit";

    /**
     * Keys for a reading time limit and the reading time itself; they are key strings, not the
     * values.
     */
    public static final String READ_TIME_LIMIT = "common_read_time_limit";
    public static final String READ_TIME = "common_read_time";
    /**
     * 是否使用5G网络下载
     */
    public static final String BOOK_USE_5G_DOWNLOAD = "common_book_use_5g_download";
    /**
     * 是否播放音频的翻译
     */
    public static final String BOOK_LISTEN_TRANSLATION = "common_book_listen_translation";
    /**
     * 绘本听音频模式的特技是否可用
     */
    public static final String BOOK_AUDIO_TRICK_CAN_USE = "common_book_audio_trick_can_use";
    /**
     * 绘本付费跳转连接
     */
    public static final String BOOK_PAY_URL = "common_book_pay_url";
    /**
     * 绘本存钱罐分类跳转连接
     */
    public static final String BOOK_MONEY_BOX_URL = "common_book_money_box_url";
    /**
     * Keys under which the adviser, adviser VIP and user VIP level links are stored.
     */
    public static final String ADVISER_URL = "common_adviser_url";
    public static final String ADVISER_VIP_URL = "common_adviser_vip_url";
    public static final String USER_VIP_LEVEL_URL = "common_user_vip_level_url";
    /**
     * 句子倒计时的比例
     */
    public static final String SENTENCE_COUNT_DOWN_RATE = "common_sentence_count_down_rat";
    /**
     * 切换单词进行倒计时的比例
     */
    public static final String WORD_COUNT_DOWN_RATE = "common_word_count_down_rat";
    /**
     * 纠正阈值
     */
    public static final String CORRECTION_THRESHOLD_VALUE = "common_correction_threshold_value";

    /**
     * Three mode values numbered 0 to 2; keep them distinct if a mode is added.
     */
    public static final int MODE_PRIMARY = 0;
    public static final int MODE_SECONDARY = 1;
    public static final int MODE_TERTIARY = 2;


    /**
     * 获取启动页数据的路由
     */
    public static String WELCOME_SERVICE_ROUTE = "/WelService";
    /**
     * 跳转启动页的路由
     */
    public static String WELCOME_ROUTE = "/welcome";

    /**
     * Both "my" routes share the /my prefix, and the works page nests under it.
     */
    public static final String MY_ROUTE = "/my";

    public static final String MY_WORKS_ROUTE = "/my/myWorks";

    public static final String EXPAND_ACTIVITY_ROUTE = "/expand/entrance/activity";

    public static final String LIBRARY_HOME_ROUTE = "/library/home/activity";

    //数据类型
    public static final int SOURCE_LOCAL = 0;
    /**
     * The numbers 0 and 1 are reused by STATE_* and PLAY_MODE_*, so a value only has meaning next
     * to the constant group it was set from.
     */
    public static final int SOURCE_REMOTE = 1;
    //on off
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    //服务电话
    public static final String SERVICE_PHONE = "4000-00-00-00";
    //绘本书类型
    public static final String BOOK_TYPE_PICTURE     = "PICTURE_BOOK";
    /**
     * Book types are upper-case strings in the same form as the game type names below, and are
     * matched exactly.
     */
    public static final String BOOK_TYPE_GAME        = "GAME";
    //绘本游戏类型
    public static final String GAME_LOOK_PICTURE_SELECT_WORD  = "LOOK_PICTURE_SELECT_WORD";
    public static final String GAME_LOOK_SENTENCE_SELECT_AUDIO  = "LOOK_SENTENCE_SELECT_AUDIO";
    public static final String GAME_LISTEN_SELECT_PICTURE  = "LISTEN_SELECT_PICTURE";

    /**
     * Unlike the config keys, these keys have no "common_" prefix.
     */
    public static final String USER_KEY = "user";
    public static final String LOGIN_KEY = "login";
    public static final String IS_LOGIN_KEY = "is_login";
    /**
     * Fields of a nested interface are implicitly public static final, so the key is read as
     * AppConstants.DeviceInfo2.CDID_KEY.
     */
    public interface DeviceInfo2 {
        String CDID_KEY = "cdid";
    }

    /**
     * 绘本
     */
    public static final String ROUTE_BOOK_DETAIL = "/daltenix/BookDetailActivity";//绘本详情
    /**
     * The listen and read routes share the /daltenix prefix with the detail and settlement pages.
     */
    public static final String ROUTE_LISTEN_PICTURE_BOOK = "/daltenix/ListenDalteNixActivity";//绘本听
    public static final String ROUTE_READ_PICTURE_BOOK = "/daltenix/ReadDalteNixActivity";//绘本读
    /**
     * Listen and read play modes are 0 and 1, the same numbers as SOURCE_* and STATE_*.
     */
    public static final int PLAY_MODE_LISTEN = 0; // 播放模式-听音频
    public static final int PLAY_MODE_READ = 1; // 播放模式-跟读


    public static final String ROUTE_CHOICE_SKIN = "/changeskin/ChoiceSkinActivity"; // 换肤

    public static final String ROUTE_SETTLEMENT_PAGE = "/daltenix/SettlementPageActivity";//结算页面


    /**
     * Activity传值
     */
    public static final String LISTEN_PLAY_TYPE_KEY = "listen_play_type";
    /**
     * Listen and read play types are passed under separate keys, so a reader must use the key that
     * matches the route it was opened by.
     */
    public static final String READ_PLAY_TYPE_KEY = "read_play_type";
    public static final String FROM_KEY = "from";
    /**
     * Unlike the other keys, this one is mixed case and must be matched exactly.
     */
    public static final String BOOK_DETAIL_BEAN_KEY = "BookDetailBean";
    public static final String PICTURE_BOOK_OUTSIDE_LIST_KEY = "picture_book_outside_list";
	public static final String PICTURE_BOOK_GALLERY_KEY = "picture_book_gallery";
}
