/*
 * Collects the string keys used as user-event names, as constants in five nested interfaces, with
 * no methods, so nothing here sends, checks or stores an event. Each field is an interface field,
 * so it is implicitly public, static and final. Its literal initializer makes it a compile-time
 * constant, which javac copies into every class that reads it, so a changed value reaches a caller
 * only after that caller is recompiled. A constant's name and its value often differ in case,
 * prefix or wording, and a few values are shared by two names, so the value alone is what a
 * receiver of the event sees. Groups do not follow prefixes: names starting with CK_, PG_ and ST_
 * each appear in more than one interface.
 */
package com.gardenor.basiclib.logsdk.userevent;

/**
 * Description：埋点事件常量类<br>
 */
public class PGEventAction {
    /**
     * Every value in this group starts with ST_, but ST_ keys also live in OCAction, such as
     * ST_SCHEDULE_CONSUME and the ST_PTHCP_ set, so callers must reference the interface that
     * actually declares the key; a member interface is implicitly static, so the modifier here
     * changes nothing.
     */
    public static interface STAction {

        String ST_BLUETOOTH = "ST_BLUETOOTH";
        String ST_GET_VOIP_TOKEN_FAILED = "ST_GET_VOIP_TOKEN_FAILED";//voip 获取 token 失败
        String ST_ONLINE_TIME = "ST_ONLINE_TIME";
        /**
         * The failure key's value matches its constant name, but the success key below does not,
         * so the two outcomes of the same step are not a simple _FAILED/_SUCCESS pair in the event
         * data.
         */
        String ST_VOSDKINIT_FAILED = "ST_VOSDKINIT_FAILED";//voip sdk 初始化失败
        /**
         * The value sent is ST_VOSDKINIT_SUCC, shorter than the constant name, so any query or
         * comparison against the literal text ST_VOSDKINIT_SUCCESS finds nothing; compare against
         * this constant rather than retyping its name.
         */
        String ST_VOSDKINIT_SUCCESS = "ST_VOSDKINIT_SUCC";  //voip sdk 初始化成功
    }

    /**
     * Every value in this group starts with Class_system_message_ and none equals its constant
     * name, so the names are only handles for code; OCAction.CK_MESSAGE_BACK carries the same stem
     * after a CK_ prefix, so a prefix match on Class_system_message_ does not pick it up.
     */
    public static interface ToastAction {

        /**
         * The name says LOGINNING while the value says logging_in; code comparing received strings
         * must use the value, and String.equals is case- and spelling-exact, so a hand-written
         * variant will not match.
         */
        String TOAST_LOGINNING = "Class_system_message_logging_in";// 系统消息，登陆中
        String TOAST_LOGIN_FAIL = "Class_system_message_log_in_failed"; // 系统消息，登陆失败
        String TOAST_LOGIN_SUCESS = "Class_system_message_log_in_success"; // 系统消息，登陆成功
        String TOAST_TEACHER_LOGIN_IN = "Class_system_message_teacher_log_in"; // 系统消息，老师登陆成功
        String TOAST_TEACHER_NOT_IN = "Class_system_message_teacher_not_online"; // 系统消息，老师未登陆
        String TOAST_TEACHER_LOGINOUT = "Class_system_message_teacher_log_out"; // 系统消息，老师已下线
        /**
         * This key is separate from OCAction.CK_DOWNLOAD_TEXTBOOK and from the three SYS_ textbook
         * keys in APPAction, so each textbook step is counted under its own string and totals need
         * all of them.
         */
        String TOAST_CHANGE_TEXTBOOK = "Class_system_message_change_textbook"; // 系统消息，教材更换为
        String TOAST_ANSWER_END = "Class_system_message_answer_ended"; // 系统消息，答题结束
        /**
         * The value mixes an upper-case SDK segment into an otherwise lower-case tail; because
         * Java string equality is case-sensitive, a lower-cased copy of this text would be a
         * different key.
         */
        String TOAST_SDK_INIT_FAIL = "Class_system_message_initialization_SDK_failed"; // 系统消息 SDK初始化失败

    }

    /**
     * Values here mix a lower-case snake_case key, a mixed-case CK_Start_APP and upper-case SYS_
     * prefixes with lower-case tails; since String.equals is case-sensitive, CK_Start_APP and a
     * string like CK_START_APP are two different keys.
     */
    public static interface APPAction {
        /**
         * This value differs from OCAction.SYSTEM_NOTIFICATION_PERMISSION_STATUS only by the
         * leading system_ segment, so the two are counted apart and neither can stand in for the
         * other.
         */
        String NOTIFICATION_PERMISSION_STATUS = "notification_permission_status";// 通知权限
        String CK_START_APP = "CK_Start_APP"; // 在系统通知栏点击应用
        /**
         * The success and failure keys are separate strings, so anything counting the outcome of a
         * textbook switch has to read both, plus SYS_RECIVED_CHANGE_TEXTBOOK for the received
         * step.
         */
        String SYS_CHANGE_TEXTBOOK_SUCCESS = "SYS_change_textbook_success"; // 系统消息，切换教材成功
        String SYS_CHANGE_TEXTBOOK_FAIL = "SYS_change_textbook_fail"; // 系统消息，切换教材失败
        String SYS_RECIVED_CHANGE_TEXTBOOK = "SYS_recived_change_textbook"; // 系统消息，收到切换教材
    }

    /**
     * The largest group, holding CK_ keys together with PG_, ST_, SC_, OPT_, REGISTRATION_, app_,
     * click_, ck_ and unprefixed values, so the interface a constant sits in says nothing reliable
     * about the shape of its value; order of declaration has no effect on any value.
     */
    public static interface OCAction {
        /**
         * The password flow is split across groups: this resend key and
         * CK_CHANGE_PASSWORD_GET_CODE and _SUBMIT are here, while the send, verify and final
         * result keys are in PVAction, so code covering the whole flow references both interfaces.
         */
        String CHANGE_PASSWORD_CODE_SEND_AGAIN = "CHANGE_PASSWORD_CODE_SEND_AGAIN"; // 忘记密码再次发送验证码
        String CK_ACCOUNT_ADVISER = "CK_ACCOUNT_ADVISER";
        String CK_ACCOUNT_GIFT_DETAIL = "CK_ACCOUNT_GIFT_DETAIL"; // 礼物详情item
        String CK_ACCOUNT_GIFT_DETAIL_BACK = "CK_ACCOUNT_GIFT_DETAIL_BACK"; // 礼物详情返回
        String CK_ACCOUNT_GIFT_DETAIL_ID = "CK_ACCOUNT_GIFT_DETAIL_ID"; // id复制
        String CK_ACCOUNT_GIFT_LIST_BACK = "CK_ACCOUNT_GIFT_LIST_BACK";  // 礼物order列表返回
        String CK_ACCOUNT_MSG_TO_TEA = "CK_ACCOUNT_MSG_TO_TEA";
        String CK_ACCOUNT_MY_BOOKS = "CK_ACCOUNT_MY_BOOKS";
        String CK_ACCOUNT_POINT_DETAIL = "CK_ACCOUNT_POINT_DETAIL"; // 收入详情
        String CK_ACCOUNT_REFERRALCODE = "CK_ACCOUNT_REFERRALCODE";
        String CK_ACCOUNT_SET_CANCEL = "CK_ACCOUNT_SET_CANCEL";
        String CK_ACCOUNT_SET_CANCEL_SERVICE = "CK_ACCOUNT_SET_CANCEL_SERVICE";  // 客服
        String CK_ACCOUNT_SET_IMPOWER = "CK_ACCOUNT_SET_IMPOWER";
        String CK_ACCOUNT_SET_IMPOWER_SETTING = "CK_ACCOUNT_SET_IMPOWER_SETTING";  // 开启权限
        String CK_ACCOUNT_SWITCH_LANGUAGE = "CK_ACCOUNT_SWITCH_LANGUAGE";  // 切换语言
        String CK_ACCOUNT_SWITCH_LANGUAGE_FINISH = "CK_ACCOUNT_SWITCH_LANGUAGE_FINISH";  // 切换语言完成
        String CK_ACCOUNT_TEST_CENTER = "CK_ACCOUNT_TEST_CENTER";
        /**
         * Pairs with PVAction.PG_ACCOUNT_TIMER_SHARE; the share click and the chosen channel below
         * are two separate keys, so the channel is not a field of the click event but its own
         * event.
         */
        String CK_ACCOUNT_TIMER_SHARE = "CK_ACCOUNT_TIMER_SHARE";//点击分享
        String CK_ACCOUNT_TIMER_SHARE_TYPE = "CK_ACCOUNT_TIMER_SHARE_TYPE";//分享弹窗具体的分享渠道
        String CK_ACCOUNT_WEEK_GOAL = "CK_ACCOUNT_WEEK_GOAL";
        String CK_ACCOUN_GIFT_DETAIL_DOWN = "CK_ACCOUN_GIFT_DETAIL_DOWN";  // 礼物详情保存图片
        /**
         * The four achievement values keep a mixed-case Achievement segment while the names are
         * upper case, matching the mixed-case PVAction.PG_ACHIEVEMENT_POP_UP value; comparisons
         * must use the constant, since an upper-cased string will not be equal.
         */
        String CK_ACHIEVEMENT_POP_CLOSE = "CK_Achievement_POP_CLOSE";    // 学习成就分享弹窗 -- 关闭
        String CK_ACHIEVEMENT_POP_REWARD_GO = "CK_Achievement_POP_REWARD_GO";  // 学习成就分享奖励弹窗--立刻加入
        String CK_ACHIEVEMENT_POP_UP_SHARE = "CK_Achievement_POP_UP_SHARE";  // 学习成就分享弹窗 -- 分享
        String CK_ACHIEVEMENT_POP_UP_SHARE_CHANNEL = "CK_Achievement_POP_UP_SHARE_CHANNEL";  // 学习成就分享弹窗 -- 分享渠道
        String CK_AD_ACCOUNT_POPUP = "CK_AD_ACCOUNT_POPUP";
        String CK_AD_ACCOUNT_POPUP_CLOSE = "CK_AD_ACCOUNT_POPUP_CLOSE";
        /**
         * The checkbox key and the popup key below are distinct, so agreeing and merely seeing the
         * agreement dialog are recorded separately.
         */
        String CK_AGREEMENT_CHECKMARK = "CK_AGREEMENT_CHECKMARK";//  选中用户协议
        String CK_AGREEMENT_POPUP = "CK_AGREEMENT_POPUP";// 弹出用户协议弹框
        String CK_AICOURESE_EXCHENGE_BANNER = "CK_AICOURESE_EXCHENGE_BANNER";   // Banner兑换AI课程的点击
        String CK_AICT_DONE_BEFORE = "CK_AICT_DONE_BEFORE";
        String CK_AICT_EC_DONE_BEFORE = "CK_AICT_EC_DONE_BEFORE";// 完成课程，结束后浮层点击返回首页
        String CK_AICT_EC_ENTRANCE_AFTER = "CK_AICT_EC_ENTRANCE_AFTER";
        /**
         * The BEFORE and AFTER forms of the same entrance are distinct strings, and the choice
         * between them is made wherever the event is raised, not here; the EC forms are separate
         * again from the plain AICT forms.
         */
        String CK_AICT_EC_ENTRANCE_BEFORE = "CK_AICT_EC_ENTRANCE_BEFORE";// 推荐体验课AICT入口
        String CK_AICT_EC_QUIT_BEFORE = "CK_AICT_EC_QUIT_BEFORE";// 免费AICT课程，点击返回，弹出弹窗，点击确定（退出课程）
        String CK_AICT_ENTRANCE_AFTER = "CK_AICT_ENTRANCE_AFTER";
        String CK_AICT_ENTRANCE_BEFORE = "CK_AICT_ENTRANCE_BEFORE";
        String CK_AICT_QUIT_BEFORE = "CK_AICT_QUIT_BEFORE";
        String CK_AILETTERS_LIST = "CK_AILETTERS_LIST";
        String CK_AILETTERS_MP_ENTRANCE = "CK_AILETTERS_MP_ENTRANCE";
        String CK_AI_CLASS_ATTEND = "CK_AI_CLASS_ATTEND";
        String CK_AI_CLASS_VISIT = "CK_AI_CLASS_VISIT";
        String CK_APPLOGIN_GETSERVICE = "CK_APPLOGIN_GETSERVICE";  // 登录弹框点击人工服务
        /**
         * The value sent is CK_APP_ASSISTANT_WINDOW_ADD, which does not contain the word GET from
         * the name; anything matching received events must use the value or this constant.
         */
        String CK_APP_ASSISTANT_GET = "CK_APP_ASSISTANT_WINDOW_ADD";
        String CK_APP_ASSISTANT_HOME = "CK_APP_ASSISTANT_HOME";
        String CK_APP_ASSISTANT_WINDOW_CLOSE = "CK_APP_ASSISTANT_WINDOW_CLOSE";
        /**
         * Has the same trailing comment as PG_APP_BEGIN near the end of this group, yet the two
         * values differ in prefix, so cold start is reported under two different keys depending on
         * which constant a caller picks.
         */
        String CK_APP_BEGIN = "CK_APP_BEGIN";    //APP冷启动
        String CK_APP_CALLPOPUP_CANCEL = "CK_APP_CALLPOPUP_CANCEL";
        String CK_APP_CALLPOPUP_ENTER = "CK_APP_CALLPOPUP_ENTER";
        String CK_APP_DIALBUTTON = "CK_APP_DIALBUTTON";
        /**
         * The app_email_ values are lower case with no CK_ prefix even though the names carry one,
         * and each trailing comment only repeats the value, so a changed value needs its comment
         * changed with it.
         */
        String CK_APP_EMAIL_BANNER_BIND_FAILED = "app_email_banner_bind_failed"; //app_email_banner_bind_failed
        String CK_APP_EMAIL_BANNER_BIND_SUCCESS = "app_email_banner_bind_success"; //app_email_banner_bind_success
        String CK_APP_EMAIL_BANNER_HIDDEN = "app_email_banner_hidden"; //app_email_banner_hidden
        String CK_APP_EMAIL_BANNER_INPUT_FOCUSED = "app_email_banner_input_focused"; //app_email_banner_input_focused
        String CK_APP_EMAIL_BANNER_SUBMIT_CLICKED = "app_email_banner_submit_clicked"; //app_email_banner_submit_clicked
        String CK_APP_EMAIL_BANNER_SUGGESTION_CLICKED = "app_email_banner_suggestion_clicked"; //app_email_banner_suggestion_clicked
        /**
         * The banner keys above differ from these only by the banner_ segment, for example
         * app_email_bind_failed here against app_email_banner_bind_failed, so bind results from
         * the two places are counted under separate keys and must be summed to get a total.
         */
        String CK_APP_EMAIL_BIND_FAILED = "app_email_bind_failed"; //app_email_bind_failed
        String CK_APP_EMAIL_BIND_SKIP_CLICKED = "app_email_bind_skip_clicked"; //app_email_bind_skip_clicked
        String CK_APP_EMAIL_BIND_SUBMIT_CLICKED = "app_email_bind_submit_clicked"; //app_email_bind_submit_clicked
        String CK_APP_EMAIL_BIND_SUCCESS = "app_email_bind_success"; //app_email_bind_success
        String CK_APP_EMAIL_INPUT_FOCUSED = "app_email_input_focused"; //app_email_input_focused
        String CK_APP_EMAIL_SUFFIX_SUGGESTION_CLICKED = "app_email_suffix_suggestion_clicked"; //app_email_suffix_suggestion_clicked
        String CK_APP_HANGUPBUTTON = "CK_APP_HANGUPBUTTON";
        String CK_APP_MESSAGE = "CK_APP_MESSAGE";
        String CK_APP_MESSAGEPOPUP = "CK_APP_MESSAGEPOPUP";
        /**
         * Differs from CK_APP_MESSAGE only by the trailing underscore; String.equals treats the
         * two as different keys, so both can appear as case labels in one switch without clashing.
         */
        String CK_APP_MESSAGE_ = "CK_APP_MESSAGE_";
        String CK_APP_POPUP_CLOSE = "CK_APP_POPUP_CLOSE";
        String CK_APP_POPUP_HOME = "CK_APP_POPUP_HOME";
        String CK_APP_REJECTBUTTON = "CK_APP_REJECTBUTTON";
        String CK_APP_TAB_IM = "CK_APP_TAB_IM";
        /**
         * The third-party bind keys are a third family next to the plain and banner email bind
         * keys, again lower case without the CK_ prefix the names carry.
         */
        String CK_APP_THIRD_PARTY_EMAIL_BIND_CLICKED = "app_third_party_email_bind_clicked"; //app_third_party_email_bind_clicked
        String CK_APP_THIRD_PARTY_EMAIL_BIND_FAILED = "app_third_party_email_bind_failed"; //app_third_party_email_bind_failed
        String CK_APP_THIRD_PARTY_EMAIL_BIND_SUCCESS = "app_third_party_email_bind_success"; //app_third_party_email_bind_success
        String CK_AP_AUTORESERVATION = "CK_AP_AUTORESERVATION"; //点击课表自动练习图标
        String CK_BABY_GROWTH_CARD_SHARE = "CK_BABY_GROWTH_CARD_SHARE";// 成长卡分享按钮
        String CK_BABY_GROWTH_CARD_SHARE_TYPE = "CK_BABY_GROWTH_CARD_SHARE_TYPE";// 成长卡分享类型分享渠道
        String CK_BANNER_ACTIVITY = "CK_BANNER_ACTIVITY";    // banner活动banner点击
        String CK_BANNER_UNREGISTER = "CK_BANNER_UNREGISTER";  // Banner 点击数
        String CK_BOOKTUTOR_BUTTON = "CK_BOOKTUTOR_BUTTON";//主页面预约外教按钮
        String CK_BOOK_CLICK = "CK_BOOK_CLICK"; // 未付费用户首页预约电子书
        String CK_BOOK_EXPERCLASS = "CK_BOOK_EXPERCLASS"; // 未付费用户首页预约体验课
        String CK_BOX_ISLAND = "CK_BOX_ISLAND";
        /**
         * The five calendar values put a lower-case tail after an upper-case CK_, for example
         * CK_calendar_sync, so an upper-cased form of the name is not the key that is sent.
         */
        String CK_CALENDAR_AGREEGET = "CK_calendar_agreeget"; // 日历授权，同意授权
        String CK_CALENDAR_CTCONCEL = "CK_calendar_ctconcel"; // 日历授权，取消同步
        String CK_CALENDAR_CTOPEN = "CK_calendar_ctopen"; // 日历授权，开启同步
        String CK_CALENDAR_DISAGREEGET = "CK_calendar_disagreeget"; // 日历授权，不同意授权
        String CK_CALENDAR_SYNC = "CK_calendar_sync"; // 同步到日历
        String CK_CAMERAON__USERFMANUAL = "CK_CAMERAON__USERFMANUAL";
        String CK_CAMERA_AUTHORIZATION_STATUS = "CK_CAMERA_AUTHORIZATION_STATUS";
        String CK_CAMERA_USE = "CK_CAMERA_USE";
        String CK_CANCELCOURSE_COURSELIST = "CK_CANCELCOURSE_COURSELIST";  //-- 销课列表点击销课按钮
        String CK_CANCELCOURSE_SUBMIT = "CK_CANCELCOURSE_SUBMIT";  //-- 销课页面点击提交
        /**
         * Like the achievement keys, these values keep a mixed-case Certificate segment;
         * PVAction.PG_CERTIFICATE_POP_UP is the matching popup key with the same casing.
         */
        String CK_CERTIFICATE_POP_UP_OK = "CK_Certificate_POP_UP_OK";    // 证书分享弹窗 -- ok
        String CK_CERTIFICATE_POP_UP_SHARE = "CK_Certificate_POP_UP_SHARE";  // 证书分享弹窗 -- 分享
        String CK_CERTIFICATE_POP_UP_SHARE_CHANNEL = "CK_Certificate_POP_UP_SHARE_CHANNEL";   // 证书分享弹窗 -- 分享渠道
        String CK_CHALLENGE_ISLAND = "CK_CHALLENGE_ISLAND";  // 点击闯关岛
        String CK_CHANGETEACHER_COURSELIST = "CK_CHANGETEACHER_COURSELIST";  //-- 换老师列表点击换老师按钮
        String CK_CHANGETEACHER_SUBMIT = "CK_CHANGETEACHER_SUBMIT";  //-- 换老师页面点击提交
        String CK_CHANGETIME_COURSELIST = "CK_CHANGETIME_COURSELIST";  //-- 改时间列表点击改时间按钮
        /**
         * The failure key of the change-time flow has no counterpart for success in this group;
         * the list and submit keys around it mark the other steps.
         */
        String CK_CHANGETIME_FAIL = "CK_CHANGETIME_FAIL";
        String CK_CHANGETIME_SUBMIT = "CK_CHANGETIME_SUBMIT";  //-- 改时间页面点击提交
        String CK_CHANGE_PASSWORD_GET_CODE = "CK_CHANGE_PASSWORD_GET_CODE";
        String CK_CHANGE_PASSWORD_SUBMIT = "CK_CHANGE_PASSWORD_SUBMIT"; // 设置新密码
        String CK_CLASS_CANCELTHEBOOKING_YES = "CK_CLASS_CANCELTHEBOOKING_YES";
        String CK_CLASS_DETAIL_GACHAPON = "CK_CLASS_DETAIL_GACHAPON";
        String CK_CLASS_DETAIL_TCH_MSG = "CK_CLASS_DETAIL_TCH_MSG";
        String CK_CLASS_DETECT_ENTER = "CK_CLASS_DETECT_ENTER"; // 上课页面 - 点击设备检测
        String CK_CLASS_END_REWARD_GO = "CK_CLASS_END_REWARD_GO";//在课中获得奖励弹窗，点击前往福利区按钮；
        String CK_CLASS_END_STAR_CLOSE = "CK_CLASS_END_STAR_CLOSE";//在课中获得星星弹窗，点击关闭按钮；
        String CK_CLASS_END_STAR_GO = "CK_CLASS_END_STAR_GO";//在课中获得星星弹窗，点击前往福利区按钮；
        String CK_CLASS_ERRO_TIPS_CLOSE = "CK_CLASS_ERRO_TIPS_CLOSE";  // 课里提示关闭按钮
        String CK_CLASS_ERRO_TIPS_QUIT = "CK_CLASS_ERRO_TIPS_QUIT";  // 课里提示退出
        String CK_CLASS_ERRO_TIPS_RE = "CK_CLASS_ERRO_TIPS_RE";  // 课里提示重新进入
        /**
         * The four feedback values are lower case after CK_, matching the lower-case
         * PVAction.PG_CLASS_FEEDBACK_PAGE and PG_CLASS_FEEDBACK_RESULT values that name the pages
         * these clicks happen on.
         */
        String CK_CLASS_FEEDBACK_CALL = "CK_class_feedback_call";  // 点击下课反馈页点击打电话
        String CK_CLASS_FEEDBACK_NOWCALL = "CK_class_feedback_nowcall";  // 点击下课反馈页点击立即打电话
        String CK_CLASS_FEEDBACK_RECALL = "CK_class_feedback_recall";  // 点击下课反馈页向家长反馈
        String CK_CLASS_FEEDBACK_TIMECALL = "CK_class_feedback_timecall";  // 点击下课反馈页点击预约打电话
        String CK_CLASS_POPUP = "CK_CLASS_POPUP";  // 上课提醒弹窗
        String CK_CLASS_PREVIEW_VIDEO = "CK_CLASS_PREVIEW_VIDEO";    // 上课提醒预习
        String CK_CLASS_REWARD_SKIP = "CK_CLASS_REWARD_SKIP"; //在课中获得奖励弹窗，点击忽略按钮；
        String CK_CLASS_SPLENDID_SHARE_BUTTON = "CK_CLASS_SPLENDID_SHARE_BUTTON";
        /**
         * The value is CK_CLASS_SPLENDID_DETAIL_SHARETYPE, which adds DETAIL and drops an
         * underscore compared with the name, so the share-type key cannot be found by searching
         * for the constant name.
         */
        String CK_CLASS_SPLENDID_SHARE_TYPE = "CK_CLASS_SPLENDID_DETAIL_SHARETYPE";
        String CK_CLASS_TIPS_RECORD_NO = "CK_CLASS_TIPS_RECORD_NO";
        String CK_CLASS_TIPS_RECORD_OK = "CK_CLASS_TIPS_RECORD_OK";
        /**
         * The name has a double underscore but the value has a single one,
         * CK_CLASS_REWARD_END_NEXT, so the name is not a safe guide to the string that is sent.
         */
        String CK_CLASS__REWARD_END_NEXT = "CK_CLASS_REWARD_END_NEXT";// 课中学习成就下课弹窗
        String CK_COCOS_DOWNLOAD_FINISH = "CK_COCOS_DOWNLOAD_FINISH";
        /**
         * Four add-to-schedule keys cross two options, order plus versus teacher-list plus, with
         * two pages, COURSE_ versus FINISH_ further down, so each combination is its own string.
         */
        String CK_COURSE_ORDER_ADD = "CK_COURSE_ORDER_ADD";  //添加课表 - 点击确认订单的加号，支付完成的页面
        String CK_COURSE_TEACHER_ADD = "CK_COURSE_TEACHER_ADD";  //添加课表 - 点击老师列表的加号，支付完成的页面
        String CK_CTPPREVIEW_ATTENDED = "CK_CTPPREVIEW_ATTENDED";
        String CK_CTPPREVIEW_CANCELED = "CK_CTPPREVIEW_CANCELED";
        String CK_CTP_1ON1APPOINTED = "CK_CTP_1ON1APPOINTED";
        String CK_CTP_CLASSOUT = "CK_CTP_CLASSOUT";  //点击已上课
        String CK_CTP_HOMEPAGE = "CK_CTP_HOMEPAGE";
        String CK_CTP_INAPPMESSAGE = "CK_CTP_INAPPMESSAGE";
        String CK_CTP_REVIEWED = "CK_CTP_REVIEWED";
        String CK_DETAIL_CANCEL_CLASS = "CK_DETAIL_CANCEL_CLASS";    //点击销课按钮
        String CK_DETAIL_CANCEL_CLASS_POPUP = "CK_DETAIL_CANCEL_CLASS_POPUP";    //弹窗里面点击确定
        String CK_DETECT_DEVICE_ALL_AGAIN = "CK_DETECT_DEVICE_ALL_AGAIN";// 点击全体重新检查
        String CK_DETECT_DEVICE_ALL_BACK = "CK_DETECT_DEVICE_ALL_BACK"; // 点击全体返回
        String CK_DETECT_DEVICE_RESULT_AGAIN = "CK_DETECT_DEVICE_RESULT_AGAIN"; // 检测结果页重新检查
        /**
         * The manual device-check clicks pair with the PVAction page keys PG_DETECT_DEVICE_START,
         * PG_DETECT_DEVICE_RESULT and PG_DETECT_DEVICE_TIP_BACK, which mark the screens these
         * buttons sit on.
         */
        String CK_DETECT_DEVICE_START = "CK_DETECT_DEVICE_START"; // 手动设备检测页面 - 点击开始
        String CK_DETECT_DEVICE_TIP_BACK_NO = "CK_DETECT_DEVICE_TIP_BACK_NO"; // 检测返回弹窗,点击否
        String CK_DETECT_DEVICE_TIP_BACK_YES = "CK_DETECT_DEVICE_TIP_BACK_YES"; // 检测返回弹窗,点击是
        String CK_DETECT_DEVICE_TOP_BACK = "CK_DETECT_DEVICE_TOP_BACK"; // 手动设备检测页面 - 点击顶部返回
        String CK_DETETC_DEVICE_NET_AGAIN = "CK_DETETC_DEVICE_NET_AGAIN"; // 检测网络页面重新检查
        String CK_DETETC_DEVICE_NET_CONTINUE = "CK_DETETC_DEVICE_NET_CONTINUE"; // 检测网络页面继续
        String CK_DETETC_DEVICE_SET = "CK_DETETC_DEVICE_SET"; // 检测网络页面去设置
        String CK_DIALOGUE_END = "CK_DIALOGUE_END";  // 点击对话AICT结束对话
        String CK_DIA_ISLAND = "CK_DIA_ISLAND";  // 点击日咖岛
        String CK_DOWNLOAD_TEXTBOOK = "CK_DOWNLOAD_TEXTBOOK"; // 领取教材,立即下载
        String CK_ELFMISSON_CLICK = "CK_ELFMISSON_CLICK"; // 点击精灵任务
        String CK_ELF_ISLAND = "CK_ELF_ISLAND";  // 点击头部精灵岛
        /**
         * The value is CK_PLAZA_BANNER, the same as the constant CK_PLAZA_BANNER further down;
         * both fields hold the same interned string, so events raised with either arrive as one
         * key, and the two cannot be case labels in the same switch.
         */
        String CK_EMAIL_OTP = "CK_PLAZA_BANNER";
        String CK_ENTER_UPLOAD_WRITING = "CK_ENTER_UPLOAD_WRITING";    // 在首页点击上传听写
        String CK_ERROR_CLASS_TIPS_BACK = "CK_ERROR_CLASS_TIPS_BACK";
        String CK_EVALUATE_BUTTON = "CK_EVALUATE_BUTTON";  // 点击去评价按钮
        String CK_EXPERIENCE_EVALUATION = "CK_EXPERIENCE_EVALUATION";   // 点击进入体验课评价页面
        String CK_EXPERIENCE_EVALUATION_SUBMIT = "CK_EXPERIENCE_EVALUATION_SUBMIT";  // 评价页面点击提交
        String CK_FAMILY_ACCOUNT = "CK_FAMILY_ACCOUNT";
        String CK_FINISH_ORDER_ADD = "CK_FINISH_ORDER_ADD";  //添加课表 - 点击确认订单的加号，点击完成的页面
        String CK_FINISH_TEACHER_ADD = "CK_FINISH_TEACHER_ADD";  //添加课表 - 点击老师列表的加号，点击完成的页面
        String CK_FM_AUDIO_PLAY_END = "CK_FM_AUDIO_PLAY_END";    // 播放结束，音频自动播放完毕
        String CK_FM_AUDIO_PLAY_START = "CK_FM_AUDIO_PLAY_START";    // 点击播放
        /**
         * Most CK_FREEHOME_ keys here have a PVAction partner with an _A suffix, such as
         * CK_FREEHOME_BOOKING_A; the suffixed and plain forms are distinct strings and are counted
         * apart.
         */
        String CK_FREECLASS_BOOK = "CK_FREECLASS_BOOK";       //首页弹窗-预约体验课程
        String CK_FREEHOME_AFTER_CLASS = "CK_FREEHOME_AFTER_CLASS";      //点击课后反馈
        String CK_FREEHOME_APPOINTMENT = "CK_FREEHOME_APPOINTMENT";      //点击时段选择
        String CK_FREEHOME_BOOKING = "CK_FREEHOME_BOOKING";      //点击预约课程
        String CK_FREEHOME_CONFIGURATION = "CK_FREEHOME_CONFIGURATION";      //点击预约配置
        String CK_FREEHOME_DOWNLOAD = "CK_FREEHOME_DOWNLOAD";      //点击下载教材
        String CK_FREEHOME_GRADING_REPORT = "CK_FREEHOME_GRADING_REPORT";      //点击评价报告
        String CK_FREEHOME_HISTORY_SCHEDULE = "CK_FREEHOME_HISTORY_SCHEDULE";      //点击历史课表
        String CK_FREEHOME_INSTRUCTION = "CK_FREEHOME_INSTRUCTION";      //点击教学目标说明
        String CK_FREEHOME_LEARNING = "CK_FREEHOME_LEARNING";      //点击学习目标
        String CK_FREEHOME_MAGIC = "CK_FREEHOME_MAGIC";      //指令
        String CK_FREEHOME_PREPARE = "CK_FREEHOME_PREPARE";      //点击上课准备
        String CK_FREEHOME_SCHEDULE = "CK_FREEHOME_SCHEDULE";      //点击课表
        String CK_FREEHOME_SELLING = "CK_FREEHOME_SELLING";      //点击销售区
        String CK_FREEHOME_SRVICE_ON = "CK_FREEHOME_SRVICE_ON";   //点击服务已开通
        /**
         * The FSP clicks pair with the PVAction FSP page keys, such as PG_FSP_DATE_NEW and
         * PG_FSP_TEACHER_LIST, and with PG_FSP_NEW_SUCCESS and PG_FSP_NEW_FAIL for the save
         * result.
         */
        String CK_FSP_DATE_NEW_BACK = "CK_FSP_DATE_NEW_BACK";  // 添加新装点击返回
        String CK_FSP_DATE_NEW_OK = "CK_FSP_DATE_NEW_OK";  //  点击保存新装
        String CK_FSP_FAIL_SS = "CK_FSP_FAIL_SS";
        String CK_FSP_LIST_TEACHER = "CK_FSP_LIST_TEACHER";
        String CK_FSP_LIST_TIME = "CK_FSP_LIST_TIME";
        String CK_FSP_TEACHER_DETAIL_FIX = "CK_FSP_TEACHER_DETAIL_FIX";    // 弹窗中保存替换教师
        String CK_FSP_TEACHER_LIST_FIX = "CK_FSP_TEACHER_LIST_FIX";    // 保存替换老师
        String CK_FSP_TIME_LIST_OK = "CK_FSP_TIME_LIST_OK";
        String CK_GBQJCVSL = "CK_GBQJCVSL";
        /**
         * The value keeps a mixed-case ChangePN ending that the upper-case name does not show,
         * while the two constants after it carry the mixed case in their names as well.
         */
        String CK_GNAPP_CHANGEPN = "CK_GNAPP_ChangePN";
        String CK_GNAPP_ChangeNewPNCB = "CK_GNAPP_ChangeNewPNCB";// 同意修改新手机号
        String CK_GNAPP_ChangeNewPNFB = "CK_GNAPP_ChangeNewPNFB";// 放弃修改新手机号

        // 高光时刻 -- 分享弹窗
        String CK_HIGHLIGHT_SHARE_DONE_CTA = "CK_HIGHLIGHT_SHARE_DONE_CTA";
        /**
         * CK_HIGHLIGHT_SHARE_LATER_POPUP and CK_HIGHLIGHT_SHARE_POPUP_LATER differ only in word
         * order and are separate keys, so swapping them moves counts between two events; the
         * popups themselves are PVAction.PG_HIGHLIGHT_SHARE_POPUP and
         * PG_HIGHLIGHT_SHARE_POPUP_SHARE_DONE.
         */
        String CK_HIGHLIGHT_SHARE_DONE_UPLOAD_LATER = "CK_HIGHLIGHT_SHARE_DONE_UPLOAD_LATER";
        String CK_HIGHLIGHT_SHARE_LATER_POPUP = "CK_HIGHLIGHT_SHARE_LATER_POPUP";
        String CK_HIGHLIGHT_SHARE_POPUP_LATER = "CK_HIGHLIGHT_SHARE_POPUP_LATER";
        String CK_HIGHLIGHT_SHARE_POPUP_SHARE = "CK_HIGHLIGHT_SHARE_POPUP_SHARE";

        String CK_HOMEPAGE_BROADCAST = "CK_HOMEPAGE_BROADCAST";//我的课表广播文案埋点
        String CK_HOME_BLUE_BAR_CLICK = "CK_HOME_BLUE_BAR_CLICK";
        String CK_HOME_BOOKED_BTN_CLICK = "CK_HOME_BOOKED_BTN_CLICK";//已预约页面的立即上课按钮
        String CK_HOME_BRAND_CLICK = "CK_HOME_BRAND_CLICK";
        /**
         * The value is CK_HOME_LEARNING_CLICK, the same string as the constant
         * CK_HOME_LEARNING_CLICK below, so events sent with either name cannot be told apart by
         * the receiver.
         */
        String CK_HOME_BRAND_VIDEO_PLAY = "CK_HOME_LEARNING_CLICK";
        String CK_HOME_COMPLETED_REPORT_CLICK = "CK_HOME_COMPLETED_REPORT_CLICK";
        String CK_HOME_DIBULIANXI = "CK_HOME_DIBULIANXI";
        //游戏专区
        String CK_HOME_GAME_ITEM_CLICK = "CK_HOME_GAME_ITEM_CLICK";
        String CK_HOME_GAME_MORE_CLICK = "CK_HOME_GAME_MORE_CLICK";
        //点击学习目标
        String CK_HOME_LEARNING_CLICK = "CK_HOME_LEARNING_CLICK";
        String CK_HOME_LEARNING_TASK = "CK_HOME_LEARNING_TASK";
        String CK_HOME_MAIN = "CK_HOME_MAIN";
        String CK_HOME_MISSED_AGENT_CLICK = "CK_HOME_MISSED_AGENT_CLICK";//错过课程页面的代理家长入口按钮
        String CK_HOME_MISSED_REBOOK_CLICK = "CK_HOME_MISSED_REBOOK_CLICK";//错过课程页面的重新预约按钮
        String CK_HOME_PAID_BOOK_CLICK = "CK_HOME_PAID_BOOK_CLICK";
        String CK_HOME_PREP_COMMAND_CLICK = "CK_HOME_PREP_COMMAND_CLICK";
        String CK_HOME_PREP_DEVICE_CLICK = "CK_HOME_PREP_DEVICE_CLICK";
        String CK_HOME_PREP_PREVIEW_CLICK = "CK_HOME_PREP_PREVIEW_CLICK";
        /**
         * Four keys cover two popups, first and second, times two answers; the popups themselves
         * are PVAction.PG_HOME_PROTOCOL_UPDATES and PG_HOME_PROTOCOL_UPDATES_AGAIN.
         */
        String CK_HOME_PROTOCOL_UPDATES_AGAIN_AGREE = "CK_HOME_PROTOCOL_UPDATES_AGAIN_AGREE";//  二次弹窗协议升级弹框，点击同意
        String CK_HOME_PROTOCOL_UPDATES_AGAIN_REFUSED = "CK_HOME_PROTOCOL_UPDATES_AGAIN_REFUSED";//  二次弹窗协议升级弹框，点击拒绝
        String CK_HOME_PROTOCOL_UPDATES_AGREE = "CK_HOME_PROTOCOL_UPDATES_AGREE";//  首页协议升级弹框，点击同意
        String CK_HOME_PROTOCOL_UPDATES_REFUSED = "CK_HOME_PROTOCOL_UPDATES_REFUSED";//  首页协议升级弹框，点击拒绝
        //推荐课表
        String CK_HOME_RECOMMAND = "CK_HOME_RECOMMAND";
        String CK_HOME_RECOMMANDSETTING = "CK_HOME_RECOMMANDSETTING";
        //学习资源
        String CK_HOME_RESOURCE_ITEM_CLICK = "CK_HOME_RESOURCE_ITEM_CLICK";
        String CK_HOME_RESOURCE_MORE_CLICK = "CK_HOME_RESOURCE_MORE_CLICK";
        String CK_HOME_SCHEDULE_ENTRY_CLICK = "CK_HOME_SCHEDULE_ENTRY_CLICK";//点击课表
        String CK_HOME_SCREEN_GUIDE_CLICK = "CK_HOME_SCREEN_GUIDE_CLICK";
        String CK_HOME_SCREEN_PAD_GOT_CLICK = "CK_HOME_SCREEN_PAD_GOT_CLICK";
        String CK_HOME_SCREEN_PC_COPY_CLICK = "CK_HOME_SCREEN_PC_COPY_CLICK";
        String CK_HOME_TOP_FAIRY = "CK_HOME_TOP_FAIRY";//点击妖精
        String CK_HOME_TRIAL_BOOK_CLICK = "CK_HOME_TRIAL_BOOK_CLICK";//点击预约精品课
        //点击帮助中心
        String CK_HOME_VIP_SERVICE_CLICK = "CK_HOME_VIP_SERVICE_CLICK";
        /**
         * The five values keep mixed-case tails such as EnglishLevel that the names upper-case;
         * the page for this flow is PVAction.PG_HWAPPFT_FRONTPAGE, whose value is also mixed case.
         */
        String CK_HWAPPFT_ENGLISHLEVEL = "CK_HWAPPFT_EnglishLevel"; // 帮帮微信版本测 -- 留存英语水平指引
        String CK_HWAPPFT_LEARNPURPOSE = "CK_HWAPPFT_LearnPurpose";   // 帮帮微信版本测 -- 留存学习目的
        String CK_HWAPPFT_NEXTCHOSETIME = "CK_HWAPPFT_NextChosetime"; // 帮帮微信版本测 -- 选择时间选择老师
        String CK_HWAPPFT_SELECTAGE = "CK_HWAPPFT_SelectAge"; // 帮帮微信版本测 -- 选择孩子年龄
        String CK_HWAPPFT_SKIP = "CK_HWAPPFT_Skip"; // 帮帮微信版本测 -- 跳过
        String CK_HYK_SHOUYE_RUKOU = "CK_HYK_shouye_rukou";
        String CK_IM_GRUOP_CHAT_SENT = "CK_IM_GRUOP_CHAT_SENT";
        String CK_IM_QUICK_ACCESS = "CK_IM_Quick_Access";// 班级版块快捷入口（原面对面）
        String CK_IM_SEND_MORE = "CK_IM_SEND_MORE";
        /**
         * The call events form their own set, separate from the CK_APP_DIALBUTTON,
         * CK_APP_HANGUPBUTTON and CK_APP_REJECTBUTTON keys and from the OFFPUSH and ONPUSH button
         * keys, so call totals depend on which set a screen uses.
         */
        String CK_IM_SEND_MORE_CALL = "CK_IM_SEND_MORE_CALL";
        String CK_IM_SEND_MORE_CALL_ANSWER = "CK_IM_SEND_MORE_CALL_ANSWER";
        String CK_IM_SEND_MORE_CALL_END = "CK_IM_SEND_MORE_CALL_END";
        String CK_IM_SEND_MORE_CALL_INITIATE = "CK_IM_SEND_MORE_CALL_INITIATE";
        String CK_JXTEACHER_XIANGQING = "CK_JXTEACHER_XIANGQING";//外教首页 - 点击查看详情
        String CK_LESSON_SETTING = "CK_LESSON_SETTING";// 课堂设置
        String CK_LINESERVICE = "CK_LINESERVICE";// 点击进入在线客服
        String CK_LIVE_ACTIVITY = "CK_LIVE_ACTIVITY";//点击活动
        String CK_LIVE_HOMEWORK = "CK_LIVE_HOMEWORK";//点击作业
        String CK_LIVE_PREVIEW = "CK_LIVE_PREVIEW";//点击预习
        String CK_LIVE_REPALY = "CK_LIVE_REPALY";  //点击回顾
        /**
         * The login keys sit with OPT_LOGIN_FAIL and PG_LOGIN_IN near the end of this group, while
         * the login page keys PG_LOGIN and PG_LOGIN_PHONE are in PVAction.
         */
        String CK_LOGIN_CHOSE_LANGUAGE = "CK_LOGIN_CHOSE_LANGUAGE";   	    //点击登录自动切换
        String CK_LOGIN_FORGOT_PASSWORD_CONFIRM = "CK_LOGIN_FORGOT_PASSWORD_CONFIRM";      //忘记密码填写后点击完成
        String CK_LOGIN_GET_VERICODE = "CK_LOGIN_GET_VERICODE";   	        //获取登录邮箱验证码
        String CK_LOGIN_SELECT_AREACODE = "CK_LOGIN_SELECT_AREACODE";      //点击选择手机国际码
        String CK_LOGIN_SWITCH_LANGUAGE = "CK_LOGIN_SWITCH_LANGUAGE";       //登录切换语言
        String CK_LOGIN_VERIFICATIONCODE = "CK_LOGIN_VERIFICATIONCODE";   	//验证登录邮箱验证码
        String CK_LT_ENTRANCE = "CK_LT_ENTRANCE";
        String CK_LT_ENTRANCE_COURSE_DETAILS = "CK_LT_ENTRANCE_COURSE_DETAILS";
        String CK_MAIL_PUSHOPEN = "CK_MAIL_PUSHOPEN";
        /**
         * The value is CK_Class_system_message_back, which shares its stem with the ToastAction
         * values, so a text search for Class_system_message_ will find this click among them.
         */
        String CK_MESSAGE_BACK = "CK_Class_system_message_back";    // 点击返回按钮
        String CK_MISSION_CLOSE = "CK_MISSION_CLOSE";  // 点击任务弹框关闭按钮
        String CK_MISSION_PERSONAL = "CK_MISSION_PERSONAL";  // 点击任务弹框个人信息
        String CK_MISSION_POPUP = "CK_MISSION_POPUP";  // 点击对话AICT任务弹窗按钮
        /**
         * The value drops the CK_ prefix the name has, so it is MOVE_HOME_RECOMMAND_TOTHEEND on
         * the wire.
         */
        String CK_MOVE_HOME_RECOMMAND_TOTHEEND = "MOVE_HOME_RECOMMAND_TOTHEEND";// 推荐卡片滑动
        String CK_MSG_TAG = "CK_MSG_TAG";
        /**
         * CK_MSG_TO_TEA_MODIFY below holds the same value as this constant, so the two names
         * produce one key; OCAction.CK_ACCOUNT_MSG_TO_TEA is a different string.
         */
        String CK_MSG_TO_TEA = "CK_MSG_TO_TEA";
        String CK_MSG_TO_TEACHER_SUBMIT = "CK_MSG_TO_TEACHER_SUBMIT";  //-- 点击提交信息给老师
        /**
         * Same interned string as CK_MSG_TO_TEA, so the receiver cannot separate the two uses, and
         * using both as labels in one switch does not compile.
         */
        String CK_MSG_TO_TEA_MODIFY = "CK_MSG_TO_TEA";
        String CK_MY_CERTIFICATES = "CK_MY_CERTIFICATES"; //点击我的证书菜单
        String CK_NEWSTUDYPLAN_BEANS = "CK_NEWSTUDYPLAN_BEANS"; // 右上角帮帮豆
        String CK_NEWSTUDYPLAN_BOOKCOURSE = "CK_NEWSTUDYPLAN_BOOKCOURSE";
        String CK_NEWSTUDYPLAN_BUBBLEAWARD = "CK_NEWSTUDYPLAN_BUBBLEAWARD"; // 点击行业营气泡领取奖励
        String CK_NEWSTUDYPLAN_CLASSTEACHER = "CK_NEWSTUDYPLAN_CLASSTEACHER"; // 行业营课表点击进入班级老师聊天
        String CK_NEWSTUDYPLAN_CLOSE = "CK_NEWSTUDYPLAN_CLOSE"; // 退出行业营
        String CK_NEWSTUDYPLAN_CLOSR_CONCEL = "CK_NEWSTUDYPLAN_CLOSR_CONCEL"; // 取消退出行业营
        String CK_NEWSTUDYPLAN_CLOSR_OK = "CK_NEWSTUDYPLAN_CLOSR_OK"; // 确定退出行业营
        String CK_NEWSTUDYPLAN_DAILYCARD = "CK_NEWSTUDYPLAN_DAILYCARD";
        String CK_NEWSTUDYPLAN_DETAIL_CLASSTEACHER = "CK_NEWSTUDYPLAN_DETAIL_CLASSTEACHER"; // 查看详情里面的班级老师
        String CK_NEWSTUDYPLAN_DILIGENTAWARD = "CK_NEWSTUDYPLAN_DILIGENTAWARD"; // 行业营勤奋奖
        String CK_NEWSTUDYPLAN_ELVES = "CK_NEWSTUDYPLAN_ELVES"; // 点击行业营精灵
        /**
         * The plan group here pairs with the PVAction PG_NEWSTUDYPLAN_ page keys, such as
         * PG_NEWSTUDYPLAN_HOMEPAGE and PG_NEWSTUDYPLAN_DETAILPAGE, which mark the screens these
         * clicks belong to.
         */
        String CK_NEWSTUDYPLAN_ENTRANCE = "CK_NEWSTUDYPLAN_ENTRANCE";  // click entrance tab
        String CK_NEWSTUDYPLAN_GOALQUESTION_NEXTBT = "CK_NEWSTUDYPLAN_GOALQUESTION_NEXTBT"; // 行业营目标问题点击下一步
        String CK_NEWSTUDYPLAN_HOSTORYTASK = "CK_NEWSTUDYPLAN_HOSTORYTASK"; // 进入行业营已完成任务列表
        String CK_NEWSTUDYPLAN_INVITEFRIEND = "CK_NEWSTUDYPLAN_INVITEFRIEND";  // invite friend
        String CK_NEWSTUDYPLAN_LEARNABOUTIT = "CK_NEWSTUDYPLAN_LEARNABOUTIT"; // 行业营了解更多
        String CK_NEWSTUDYPLAN_MONTHTASK = "CK_NEWSTUDYPLAN_MONTHTASK"; // 进入行业营本月任务
        String CK_NEWSTUDYPLAN_MORESET = "CK_NEWSTUDYPLAN_MORESET"; // 三点菜单行业营入口
        String CK_NEWSTUDYPLAN_MYPARK = "CK_NEWSTUDYPLAN_MYPARK"; // 点击行业营入口进入行业营首页
        String CK_NEWSTUDYPLAN_PROGRESSLIST = "CK_NEWSTUDYPLAN_PROGRESSLIST"; // 进度排行榜按钮
        String CK_NEWSTUDYPLAN_REACHTIME_NEXTBT = "CK_NEWSTUDYPLAN_REACHTIME_NEXTBT"; // 预约上课时间页点击下一步
        String CK_NEWSTUDYPLAN_REMADE = "CK_NEWSTUDYPLAN_REMADE";
        String CK_NEWSTUDYPLAN_RULES = "CK_NEWSTUDYPLAN_RULES"; // 查看规则
        String CK_NEWSTUDYPLAN_SCHEDULE = "CK_NEWSTUDYPLAN_SCHEDULE"; // 进入行业营的课表
        String CK_NEWSTUDYPLAN_STARTPLAN = "CK_NEWSTUDYPLAN_STARTPLAN"; // 点击开启计划按钮
        String CK_NEWSTUDYPLAN_TASKBUTTON = "CK_NEWSTUDYPLAN_TASKBUTTON"; // 完成任务按钮
        String CK_NEWSTUDYPLAN_TOPLIST = "CK_NEWSTUDYPLAN_TOPLIST"; // 完成任务后点击排行榜
        String CK_NEWSTUDYPLAN_VIEWDETAIL = "CK_NEWSTUDYPLAN_VIEWDETAIL"; // 计划列表点击查看按钮
        String CK_NEWSTUDYPLAN_WEEKTASK = "CK_NEWSTUDYPLAN_WEEKTASK"; // 进入行业营本周任务
        /**
         * The ten NEW_PREPARE keys and the six OLD_PREPARE keys below are parallel but unequal
         * sets, only the old set having COLLECTION and PLAY, and their entry pages are
         * PVAction.PG_NEW_PREPARE_IMMEDIATELY and PG_OLD_PREPARE_IMMEDIATELY.
         */
        String CK_NEW_PREPARE_COMPLETE = "CK_NEW_PREPARE_COMPLETE"; // 点击切题完成
        String CK_NEW_PREPARE_CONTINUE = "CK_NEW_PREPARE_CONTINUE"; // 点击再练一次
        String CK_NEW_PREPARE_DEMONSTRATION = "CK_NEW_PREPARE_DEMONSTRATION"; // 点击示范音频
        String CK_NEW_PREPARE_NEXT_QUESTION = "CK_NEW_PREPARE_NEXT_QUESTION"; // 点击下一题
        String CK_NEW_PREPARE_ON_A_TOPIC = "CK_NEW_PREPARE_ON_A_TOPIC"; // 点击切题
        String CK_NEW_PREPARE_PLAYBACK = "CK_NEW_PREPARE_PLAYBACK"; // 点击回放录音
        String CK_NEW_PREPARE_RECORDING = "CK_NEW_PREPARE_RECORDING"; // 点击录音
        String CK_NEW_PREPARE_RETURN = "CK_NEW_PREPARE_RETURN"; // 点击返回
        String CK_NEW_PREPARE_RETURN_LEAVE = "CK_NEW_PREPARE_RETURN_LEAVE"; // 点击返回离开
        String CK_NEW_PREPARE_SHARE = "CK_NEW_PREPARE_SHARE"; // 点击分享
        String CK_NOTREGISTER_LOGIN = "CK_NOTREGISTER_LOGIN";  // 未注册端的立即登录
        String CK_NOTREGISTER_SIGNIN = "CK_NOTREGISTER_SIGNIN";  // 未注册端的立即注册
        String CK_NPC_AUDIO_PLAY = "CK_NPC_AUDIO_PLAY";
        /**
         * The OFFPUSH and ONPUSH button keys are four distinct strings; the matching PVAction keys
         * are PG_OFFPUSH_INTERFACE_SUCC, PG_ONPUSH_INTERFACE_SUCC and PG_ONPUSH_CALLING.
         */
        String CK_OFFPUSH_ANSBUTTON = "CK_OFFPUSH_ANSBUTTON";//点击离线接听按钮
        String CK_OFFPUSH_HANGUPBUTTON = "CK_OFFPUSH_HANGUPBUTTON";//点击离线挂断按钮
        String CK_OLD_PREPARE_COLLECTION = "CK_OLD_PREPARE_COLLECTION"; // 点击收藏
        String CK_OLD_PREPARE_DEMONSTRATION = "CK_OLD_PREPARE_DEMONSTRATION"; // 点击音频
        String CK_OLD_PREPARE_PLAY = "CK_OLD_PREPARE_PLAY"; // 点击播放
        String CK_OLD_PREPARE_PLAYBACK = "CK_OLD_PREPARE_PLAYBACK"; // 点击回放录音
        String CK_OLD_PREPARE_RECORDING = "CK_OLD_PREPARE_RECORDING"; // 点击录音
        String CK_OLD_PREPARE_RETURN = "CK_OLD_PREPARE_RETURN"; // 点击返回
        String CK_ONPUSH_ANSBUTTON = "CK_ONPUSH_ANSBUTTON";//点击通话接听按钮
        String CK_ONPUSH_HANGUPBUTTON = "CK_ONPUSH_HANGUPBUTTON";//点击通话挂断按钮
        /**
         * Several CK_PAYHOME_ keys have a PG_PAYHOME_ partner with the same suffix in PVAction,
         * such as CK_PAYHOME_UNITTEST and PG_PAYHOME_UNITTEST, but LEARNING, MAGIC, MESSAGE,
         * TIMATABLE and the two HISTORY keys here have none.
         */
        String CK_PAYHOME_CLASSREVIEW = "CK_PAYHOME_CLASSREVIEW"; //  留存整体去评价点击
        String CK_PAYHOME_HEADTEACHER_EVALUATION_POP = "CK_PAYHOME_HEADTEACHER_EVALUATION_POP"; //  留存整体整体评价弹窗点击
        String CK_PAYHOME_HISTORY_SCHEDULE = " CK_PAYHOME_HISTORY_SCHEDULE"; //  留存整体历史课表点击
        /**
         * Distinct from the HISTORY_SCHEDULE key beside it, so history clicks can arrive under
         * either string.
         */
        String CK_PAYHOME_HISTORY_TIMATABLE = "CK_PAYHOME_HISTORY_TIMATABLE";
        String CK_PAYHOME_LEARNING = "CK_PAYHOME_LEARNING"; //  留存整体学习目标点击
        String CK_PAYHOME_MAGIC = "CK_PAYHOME_MAGIC"; //  留存整体指令点击
        String CK_PAYHOME_MESSAGE = "CK_PAYHOME_MESSAGE";//  留存整体消息点击
        String CK_PAYHOME_OPENALASS = "CK_PAYHOME_OPENALASS"; //  留存整体公开课点击
        String CK_PAYHOME_RECOMMENDCLASS = "CK_PAYHOME_RECOMMENDCLASS"; //  留存整体老师广播点击
        String CK_PAYHOME_RECOMMENDIUR = "CK_PAYHOME_RECOMMENDIUR"; //  留存整体研习社点击
        String CK_PAYHOME_TEACHER_EVALUATION_POP = "CK_PAYHOME_TEACHER_EVALUATION_POP"; //  留存整体老师评价弹窗点击
        String CK_PAYHOME_TIMATABLE = "CK_PAYHOME_TIMATABLE"; //  留存整体课表点击
        String CK_PAYHOME_UNITTEST = "CK_PAYHOME_UNITTEST"; //  留存整体单元测试点击
        String CK_PAYHOME_UNITTEST_POP = "CK_PAYHOME_UNITTEST_POP"; //  留存整体单元测试弹窗点击
        String CK_PAYHOME_WEBCHATSBINDING_POP = "CK_PAYHOME_WEBCHATSBINDING_POP";
        String CK_PAYHOME_WEBCHATS_POP = "CK_PAYHOME_WEBCHATS_POP"; //  留存整体外教微信弹窗点击
        /**
         * The tip acknowledgement for this game, CK_PETGAME_TIPS_ISEE, is declared in PVAction,
         * not next to this key.
         */
        String CK_PETGAME_ENTER = "CK_PETGAME_ENTER";
        /**
         * The PICTURE_ clicks pair with the PVAction PG_PICTURE_ page keys, and with
         * PG_PICTURE_RECORDED_FAILURE for a failed recording.
         */
        String CK_PICTURE_FREE_COURSE_DETAILS = "CK_PICTURE_FREE_COURSE_DETAILS";
        String CK_PICTURE_IUR_SHARE = "CK_PICTURE_IUR_SHARE";
        String CK_PICTURE_RECORDED_COURSE_DETAILS = "CK_PICTURE_RECORDED_COURSE_DETAILS";
        String CK_PICTURE_RECORDED_COURSE_DETAILS_AGAIN = "CK_PICTURE_RECORDED_COURSE_DETAILS_AGAIN";
        String CK_PICTURE_RECORDED_HOME = "CK_PICTURE_RECORDED_HOME";
        String CK_PICTURE_RECORDED_PUSH = "CK_PICTURE_RECORDED_PUSH";
        String CK_PICTURE_RECORDED_SAVE_CANCEL = "CK_PICTURE_RECORDED_SAVE_CANCEL";
        String CK_PLAN_RANK_WEEK = "CK_PLAN_RANK_WEEK";//点击进入【排行榜】
        /**
         * The value is CK_play_Unit_knowledge_, mixed case with a trailing underscore, and differs
         * from PVAction.PG_UNIT_KNOWLEDGE_LIST in both prefix and tail.
         */
        String CK_PLAY_UNIT_KNOWLEDGE = "CK_play_Unit_knowledge_";  // 学生点击试听反馈中回顾知识
        /**
         * Shares its value with CK_EMAIL_OTP above, so both constants refer to the same interned
         * string and one key.
         */
        String CK_PLAZA_BANNER = "CK_PLAZA_BANNER";
        String CK_PRE_ISLAND = "CK_PRE_ISLAND";  // 点击切题岛
        /**
         * CK_SET_PRIVACY_POLICY further down is a different string from this key, and the privacy
         * pages are the PVAction PG_PRIVACY_ keys, so privacy events are spread over several keys.
         */
        String CK_PRIVACY_POLICY = "CK_PRIVACY_POLICY"; // 个人信息安全保护指引
        String CK_PRIVACY_UPDATE = "CK_PRIVACY_UPDATE";
        String CK_PRIVACY_UPDATE_SURE = "CK_PRIVACY_UPDATE_SURE";// 隐私政策升级确定
        String CK_PROFILE_PICTURE = "CK_PROFILE_PICTURE";  // 点击设置头像 个人中心-头像
        /**
         * The CK_PTHCP_ clicks here, the ST_PTHCP_ results near the end of this group and
         * PVAction.PG_PTHCP_SELECT_GROUP together make up that flow's keys, spread over two
         * interfaces.
         */
        String CK_PTHCP_BACK = "CK_PTHCP_BACK";
        String CK_PTHCP_BACK_CANCEL = "CK_PTHCP_BACK_CANCEL";
        String CK_PTHCP_BACK_CONFIRM = "CK_PTHCP_BACK_CONFIRM";
        String CK_PTHCP_FULLPLAYSAMPLE = "CK_PTHCP_FULLPLAYSAMPLE";
        String CK_PTHCP_FULLPLAYTIPS = "CK_PTHCP_FULLPLAYTIPS";
        String CK_PTHCP_GENERATEREPORT = "CK_PTHCP_GENERATEREPORT";
        String CK_PTHCP_NEXT = "CK_PTHCP_NEXT";
        String CK_PTHCP_PALYSAMPLE = "CK_PTHCP_PALYSAMPLE";
        String CK_PTHCP_PAUSESAMPLE = "CK_PTHCP_PAUSESAMPLE";
        String CK_PTHCP_PLAYBACK = "CK_PTHCP_PLAYBACK";
        String CK_PTHCP_RECORDING = "CK_PTHCP_RECORDING";
        String CK_PTHCP_RECORDING_AUTOEND = "CK_PTHCP_RECORDING_AUTOEND";
        String CK_PTHCP_RECORDING_MANUALEND = "CK_PTHCP_RECORDING_MANUALEND";
        String CK_PTHCP_REPORT_DETAIL = "CK_PTHCP_REPORT_DETAIL";
        String CK_PTHCP_RERECORD = "CK_PTHCP_RERECORD";
        String CK_PTHCP_SELECT_GROUP = "CK_PTHCP_SELECT_GROUP";
        String CK_PTHCP_SELECT_TEST = "CK_PTHCP_SELECT_TEST";
        String CK_PTHCP_START1 = "CK_PTHCP_START1";
        String CK_PTHCP_START2 = "CK_PTHCP_START2";
        /**
         * The public-class clicks pair with PVAction.PG_PUBLIC_CLASS; the share channel and share
         * type keys below are separate strings, and the per-channel CK_SHARE_OPEN_CLASS_ keys are
         * yet another set.
         */
        String CK_PUBLIC_CLASS = "CK_PUBLIC_CLASS"; // 公开课
        String CK_PUBLIC_CLASSFILTER = "CK_PUBLIC_CLASSFILTER"; // 公开课筛选
        String CK_PUBLIC_CLASSFILTER_CONFIRM = "CK_PUBLIC_CLASSFILTER_CONFIRM"; // 公开课筛选确定
        String CK_PUBLIC_CLASS_APPOINT = "CK_PUBLIC_CLASS_APPOINT"; // 公开课预约
        String CK_PUBLIC_CLASS_APPOINT_CANCEL = "CK_PUBLIC_CLASS_APPOINT_CANCEL"; // 公开课取消预约
        String CK_PUBLIC_CLASS_APPOINT_CONFIRM = "CK_PUBLIC_CLASS_APPOINT_CONFIRM"; // 公开课预约确认
        String CK_PUBLIC_CLASS_APPOINT_CONFIRM_CANCEL = "CK_PUBLIC_CLASS_APPOINT_CONFIRM_CANCEL"; // 公开课取消预约确认
        String CK_PUBLIC_CLASS_SHARE = "CK_PUBLIC_CLASS_SHARE"; // 公开课分享
        String CK_PUBLIC_CLASS_SHARE_CHANNEL = "CK_PUBLIC_CLASS_SHARE_CHANNEL"; // 公开课具体的分享渠道
        String CK_PUBLIC_CLASS_SHARE_TYPE = "CK_PUBLIC_CLASS_SHARE_TYPE";
        String CK_PUBLIC_CLASS_TEACHER = "CK_PUBLIC_CLASS_TEACHER";
        /**
         * The three push values differ from their names, CK_PUSH, CK_OPEN_CLASS_PUSH and
         * CK_TOP_PUSH_POPUPCLOSE, so searches by constant name will not find them in event data.
         */
        String CK_PUSH_MESSAGE = "CK_PUSH";   // 点击进入消息页面tab
        String CK_PUSH_OPEN_CLASS = "CK_OPEN_CLASS_PUSH";    // 点击推送悬浮窗跳转公开课
        String CK_PUSH_PICTURE_BOOK = "CK_PUSH_PICTURE_BOOK";
        String CK_PUSH_PICTURE_BOOK_POP = "CK_PUSH_PICTURE_BOOK_POP";
        String CK_PUSH_POPUP = "CK_PUSH_POPUP";  // 推送悬浮弹窗
        String CK_PUSH_POPUP_CLOSE = "CK_TOP_PUSH_POPUPCLOSE";  // 首页推送内容点击关闭按钮
        String CK_Personal_QRcode_Share_QQ = "\u70b9\u51fb\u5206\u4eab\u4e8c\u7ef4\u7801\u7ed9QQ\u597d\u53cb";
        String CK_Personal_QRcode_Share_WXHY = "\u70b9\u51fb\u5206\u4eab\u4e8c\u7ef4\u7801\u7ed9\u5fae\u4fe1\u597d\u53cb";
        String CK_Personal_QRcode_Share_WXPYQ = "\u70b9\u51fb\u5206\u4eab\u4e8c\u7ef4\u7801\u5230\u5fae\u4fe1\u670b\u53cb\u5708";
        String CK_Personal_QRcode_Share_Weibo = "\u70b9\u51fb\u5206\u4eab\u4e8c\u7ef4\u7801\u7ed9\u5fae\u535a\u597d\u53cb";
        String CK_Personal_QRcode_save_photo = "\u70b9\u51fb\u4fdd\u5b58\u4e8c\u7ef4\u7801\u5230\u76f8\u518c";
        String CK_QJCVJLWC = "CK_QJCVJLWC";
        String CK_QJCVSLWCBGV = "CK_QJCVSLWCBGV";
        String CK_QJCVSLWCY = "CK_QJCVSLWCY";
        String CK_QJCVSLXLY = "CK_QJCVSLXLY";
        String CK_QJCVSTD = "CK_QJCVSTD";
        String CK_QJCVSTDBG = "CK_QJCVSTDBG";
        String CK_QJCVSTKP = "CK_QJCVSTKP";
        String CK_QRGBQJCVSL = "CK_QRGBQJCVSL";
        /**
         * The quit confirmation is a separate key from the in-class error-tip keys
         * CK_CLASS_ERRO_TIPS_QUIT and CK_ERROR_CLASS_TIPS_BACK.
         */
        String CK_QUIT_CLASS_CONFIRM = "CK_QUIT_CLASS_CONFIRM"; // 点击是弹窗,点击确定
        String CK_QXGBQJCVSL = "CK_QXGBQJCVSL";
        String CK_QXJCVJLWC = "CK_QXJCVJLWC";
        String CK_QXJ_ADDSS = "CK_QXJ_ADDSS";
        String CK_QXJ_HISTORY = "CK_QXJ_HISTORY";
        String CK_QXJ_MAKEAPPOINT = "CK_QXJ_MAKEAPPOINT";
        String CK_QXJ_OTHER = "CK_QXJ_OTHER";
        String CK_QXJ_QUESTION = "CK_QXJ_QUESTION";
        String CK_QXJ_VIEWDETAIL = "CK_QXJ_VIEWDETAIL";
        String CK_QXJ_VIEWRELEASE = "CK_QXJ_VIEWRELEASE";
        String CK_RANKINGS_CLICK = "CK_RANKINGS_CLICK";  // 点击(关卡)排行榜
        String CK_REARRANGE_TEXTBOOK_CLOSE = "CK_REARRANGE_TEXTBOOK_CLOSE";
        String CK_REARRANGE_TEXTBOOK_OPEN = "CK_REARRANGE_TEXTBOOK_OPEN";
        String CK_RECORD_PLAY = "CK_RECORD_PLAY";
        String CK_RECORD_RE = "CK_RECORD_RE";
        String CK_REPORT_BUTTON = "CK_REPORT_BUTTON"; // 点击年度报告
        /**
         * CK_RESERVE_TEACHER_SOUND below sends CK_reserve_teacher_list_sound, and
         * CK_TEACHER_PAGE_SOUND sends CK_teacher_page_sound, both lower-case tails that the names
         * do not show.
         */
        String CK_RESERVE_CONFIRM_APPOINTMENT = "CK_RESERVE_CONFIRM_APPOINTMENT"; //预约成功后确认客服按钮
        String CK_RESERVE_NEXTSTEP_CHOSETIME = "CK_RESERVE_NEXTSTEP_CHOSETIME";
        String CK_RESERVE_TEACHER_SOUND = "CK_reserve_teacher_list_sound";
        /**
         * Three island keys split review clicks: the island itself, the latest content and the
         * last review, each counted under its own string.
         */
        String CK_REVIEW_BUTTON = "CK_REVIEW_BUTTON";  // 点击复习按钮
        String CK_REVIEW_ISLAND = "CK_REVIEW_ISLAND";  // 点击回顾岛
        String CK_REVIEW_ISLAND1 = "CK_REVIEW_ISLAND1";  // 点击最新学习内容
        String CK_REVIEW_ISLAND2 = "CK_REVIEW_ISLAND2";  // 点击上次复习内容
        /**
         * CK_SCHEDULE_CALENDAR_REVIEW and ST_SCHEDULE_CALENDAR_REVIEW carry the same trailing
         * comment yet differ in prefix, so they are two keys, not one.
         */
        String CK_SCHEDULE_CALENDARTAB = "CK_SCHEDULE_CALENDARTAB";  // 课表切换按钮
        String CK_SCHEDULE_CALENDAR_BOOKING = "CK_SCHEDULE_CALENDAR_BOOKING";  // 预约课程
        String CK_SCHEDULE_CALENDAR_CHANGEVIEW = "CK_SCHEDULE_CALENDAR_CHANGEVIEW";  // 切换月周视图
        String CK_SCHEDULE_CALENDAR_DATE = "CK_SCHEDULE_CALENDAR_DATE";  // 时间点击
        String CK_SCHEDULE_CALENDAR_PREVIEW = "CK_SCHEDULE_CALENDAR_PREVIEW";  // 预习课程
        String CK_SCHEDULE_CALENDAR_RETURNDAY = "CK_SCHEDULE_CALENDAR_RETURNDAY";  // 今天跳转按钮
        String CK_SCHEDULE_CALENDAR_REVIEW = "CK_SCHEDULE_CALENDAR_REVIEW";  // 回顾课程
        String CK_SCHEDULE_CALENDAR_SLOT = "CK_SCHEDULE_CALENDAR_SLOT";  // 预约课表日期的时间段
        String CK_SCHEDULE_HISTORY = "CK_SCHEDULE_HISTORY";  // 历史课表
        String CK_SCHEDULE_SOONTAB = "CK_SCHEDULE_SOONTAB";  // 点击课表显示最近的一天
        String CK_SEARCH_H5TEACHER = "CK_SEARCH_H5TEACHER"; //搜索更多
        String CK_SELF_ODER_CLASS_ENTRY = "CK_SELF_ODER_CLASS_ENTRY";
        String CK_SELF_ODER_MAIN_ENTRY = "CK_SELF_ODER_MAIN_ENTRY";
        String CK_SETTING_DETECT_ENTER = "CK_SETTING_DETECT_ENTER"; // 课堂设置页面 - 点击设备检测
        String CK_SET_ABOUT = "CK_SET_ABOUT";
        String CK_SET_PRIVACY_POLICY = "CK_SET_PRIVACY_POLICY";
        String CK_SET_PUSHOPEN = "CK_SET_PUSHOPEN";  //设置页面-消息推送开关
        /**
         * The four share values are mixed case and end with an underscore, for example
         * CK_ShareOPenClass_QQ_, so the names give no sign of the text that is sent.
         */
        String CK_SHARE_OPEN_CLASS_QQ = "CK_ShareOPenClass_QQ_";  // 点击公开课分享QQ
        String CK_SHARE_OPEN_CLASS_WEIBO = "CK_ShareOPenClass_Weibo_";  // 点击公开课分享微博
        String CK_SHARE_OPEN_CLASS_WXHY = "CK_ShareOPenClass_WXHY_";  // 点击公开课分享微信好友
        String CK_SHARE_OPEN_CLASS_WXPYQ = "CK_ShareOPenClass_WXPYQ_";  // 点击公开课分享微信朋友圈
        String CK_SHOUYE_FASTENTRANCE = "CK_SHOUYE_FASTENTRANCE";    //首页顶部浮窗--点击快捷入口
        String CK_SHOUYE_SUBTOP = "CK_SHOUYE_SUBTOP";    //首页顶部浮窗--点击立即下载/更新
        String CK_SINGLE_TIME = "CK_SINGLE_TIME";    //添加课表 -点击单次上课，支付完成的页面
        String CK_SQUARE_ADVERTISING = "CK_SQUARE_ADVERTISING";    //广场广告位
        String CK_SQUARE_ICON = "CK_SQUARE_ICON";    //点击广场创建入口
        /**
         * The value is fully lower case, ck_startpage_option_click, like
         * PVAction.PG_APP_STARTPAGE, so case-sensitive matches against an upper-case string fail.
         */
        String CK_STABSENCE_CONTACT_CUSTOMER = "CK_STABSENCE_CONTACT_CUSTOMER";  // 提示可以联系到老师
        String CK_STARTPAGE_OPTION_CLICK = "ck_startpage_option_click";//app欢迎页
        /**
         * The study-plan clicks pair with the PVAction PG_STUDYPLAN_ page keys, such as
         * PG_STUDYPLAN_HOMEPAGE and PG_STUDYPLAN_CTP, which share the prefix but are separate
         * strings.
         */
        String CK_STUDYPLAN_CTP = "CK_STUDYPLAN_CTP"; //点击进入cTp
        String CK_STUDYPLAN_ENTRANCE_AFTERUSE = "CK_STUDYPLAN_ENTRANCE_AFTERUSE"; // 计划入口点已使用过计划
        String CK_STUDYPLAN_ENTRANCE_BEFOREUSE = "CK_STUDYPLAN_ENTRANCE_BEFOREUSE"; // 计划入口点未使用过计划
        String CK_STUDYPLAN_ENTRANCE_CLOSED = "CK_STUDYPLAN_ENTRANCE_CLOSED";
        String CK_STUDYPLAN_IUR = "CK_STUDYPLAN_IUR"; // IUR 游戏Icon
        String CK_STUDYPLAN_ONEONONE_ENTRANCE = "CK_STUDYPLAN_ONEONONE_ENTRANCE";
        String CK_STUDYPLAN_QUIT = "CK_STUDYPLAN_QUIT";
        String CK_SWITCH_CLICK = "CK_SWITCH_CLICK";       //首页更多里面的切换点击
        String CK_S_EVALUATIONG_DETAILS = "CK_S_EVALUATIONG_DETAILS";
        String CK_S_EVALUATIONG_HISTORY = "CK_S_EVALUATIONG_HISTORY";
        String CK_S_EVALUATIONG_HOME_HISTORY = "CK_S_EVALUATIONG_HOME_HISTORY";
        String CK_S_EVALUATIONG_HOME_MESSAGE = "CK_S_EVALUATIONG_HOME_MESSAGE";
        /**
         * The tag-page keys go with PVAction.PG_TAGSELECTION and PG_TAGSELECTION_FAIL.
         */
        String CK_TAGSELECTION_CLOSED = "CK_TAGSELECTION_CLOSED";//标签页关闭
        String CK_TAGSELECTION_LANGUAGE = "CK_TAGSELECTION_LANGUAGE"; // 标签页，语言选择
        String CK_TEACHERCARD_BOOK = "CK_TEACHERCARD_BOOK";
        String CK_TEACHERDETAIL_SECRET = "CK_TEACHERDETAIL_SECRET";
        String CK_TEACHER_DETAIL_SHARE = "CK_TEACHER_DETAIL_SHARE";
        String CK_TEACHER_DETAIL_SHARE_TYPE = "CK_TEACHER_DETAIL_SHARE_TYPE";//分享老师具体的分享渠道
        String CK_TEACHER_PAGE_SOUND = "CK_teacher_page_sound";
        String CK_TEACHER_SHARE_TEACHER = "CK_TEACHER_SHARE_TEACHER";// 分享老师
        String CK_TEAEVALUATION_HOMEPAGE = "CK_TEAEVALUATION_HOMEPAGE";
        String CK_TOP_NOTICE_TIPS = "CK_TOP_NOTICE_TIPS";    // 点击通知栏顶部悬浮文案提示的各个按钮或其他区域做跳转
        String CK_TRANSLATION_TOGGLE = "CK_TRANSLATION_TOGGLE"; // 上课界面自由模式 翻译弹窗开关
        String CK_TRIALHOME_MAIN = "CK_TRIALHOME_MAIN";// 点击首页主体各个tab
        String CK_TRIALHOME_TOP_FAIRY = "CK_TRIALHOME_TOP_FAIRY";// 点击首页顶部精灵
        String CK_Teacher_Page_Share = "\u8001\u5e08\u4e3b\u9875\u5206\u4eab";
        String CK_UNITTEST_CLICK = "CK_UNITTEST_CLICK";// 学生点击单元测试的tab按钮
        /**
         * The value is CK_Unit_report_, mixed case and ending in an underscore, so it is a
         * different string from any upper-case spelling.
         */
        String CK_UNIT_REPORT = "CK_Unit_report_";  // 学生习题完成后的结果报告点击
        String CK_UPGRADETEST_CLICK = "CK_UPGRADETEST_CLICK";
        String CK_USE_LOOP_PLAY = "CK_use_loop_play";//  点击循环播放
        String CK_VIDEO_PLAY = "CK_VIDEO_PLAY";    //视频播放
        /**
         * The three values keep a mixed-case VoiceTask segment, CK_VoiceTask_Card and so on, while
         * the names are upper case.
         */
        String CK_VOICETASK_CARD = "CK_VoiceTask_Card";  // 点击任务卡片
        String CK_VOICETASK_DETAILS = "CK_VoiceTask_Details";  // 点击作业详情
        String CK_VOICETASK_STARTRECORD = "CK_VoiceTask_StartRecord";  // 点击开始录音
        String CK_WINDOW_PUSHOPEN = "CK_WINDOW_PUSHOPEN"; // 消息推送悬浮窗--确定打开
        /**
         * The QR and QX keys are separate answers after the LJGD click; a failure is reported
         * through PVAction.PG_YK_SUCCESS_LJGD_FAILURE_REASON.
         */
        String CK_YK_SUCCESS_LJGD = "CK_YK_SUCCESS_LJGD"; // 运营活页面- 立即更多
        String CK_YK_SUCCESS_LJGD_QR = "CK_YK_SUCCESS_LJGD_QR"; // 运营活页面- 立即更多确认
        String CK_YK_SUCCESS_LJGD_QX = "CK_YK_SUCCESS_LJGD_QX"; // 运营活页面- 立即更多取消
        /**
         * The value is lower case with no prefix, click_virtual_background, unlike the CK_ keys
         * around it.
         */
        String CLICK_VIRTUAL_BACKGROUND = "click_virtual_background"; // 点击虚拟背景
        String OPT_LOGIN_FAIL = "OPT_LOGIN_FAIL";	    //登录失败的埋点
        /**
         * Declared here rather than in PVAction, and distinct from CK_APP_BEGIN earlier in this
         * group despite the same trailing comment.
         */
        String PG_APP_BEGIN = "PG_APP_BEGIN";    //APP冷启动
        String PG_APP_POPUP_HOME = "PG_APP_POPUP_HOME";
        String PG_COURSE_SCHEDULE_ENTER = "PG_COURSE_SCHEDULE_ENTER";
        String PG_FINSHC_CLASS = "PG_FINSHC_CLASS";
        String PG_LOGIN_IN = "PG_LOGIN_IN";
        String PG_SCHEDULE_HOME = "PG_SCHEDULE_HOME";
        /**
         * The two registration results are unprefixed keys; the registration page is
         * PVAction.PG_REGISTERED, whose value uses a hyphen, PG-registered.
         */
        String REGISTRATION_FAIL_STATUS = "REGISTRATION_FAIL_STATUS";
        String REGISTRATION_SUCCESS_STATUS = "REGISTRATION_SUCCESS_STATUS";
        /**
         * SC_SCHEDULE_CONSUME and ST_SCHEDULE_CONSUME further down share the same trailing comment
         * but differ in their first two letters, so they are distinct keys.
         */
        String SC_SCHEDULE_CONSUME = "SC_SCHEDULE_CONSUME";//上课消课
        /**
         * The ST_PTHCP_ result keys come mostly as success and failure pairs, for ANALYZE,
         * LOCAL_RECORD, SELECT_QUESTION, SELECT_TEST and UPLOAD; the last two use _S and _F
         * endings instead of whole words.
         */
        String ST_PTHCP_ANALYZE_FAIL = "ST_PTHCP_ANALYZE_FAIL";
        String ST_PTHCP_ANALYZE_SESSION_ID = "ST_PTHCP_ANALYZE_SESSION_ID";
        String ST_PTHCP_ANALYZE_SUCCESS = "ST_PTHCP_ANALYZE_SUCCESS";
        String ST_PTHCP_IFLYTEK_CREATE_FAIL = "ST_PTHCP_IFLYTEK_CREATE_FAIL";
        String ST_PTHCP_LOCAL_RECORD_FAIL = "ST_PTHCP_LOCAL_RECORD_FAIL";
        String ST_PTHCP_LOCAL_RECORD_SUCCESS = "ST_PTHCP_LOCAL_RECORD_SUCCESS";
        String ST_PTHCP_PICFAILED = "ST_PTHCP_PICFAILED";
        String ST_PTHCP_SELECT_QUESTION_F = "ST_PTHCP_SELECT_QUESTION_F";
        String ST_PTHCP_SELECT_QUESTION_S = "ST_PTHCP_SELECT_QUESTION_S";
        String ST_PTHCP_SELECT_TEST_F = "ST_PTHCP_SELECT_TEST_F";
        String ST_PTHCP_SELECT_TEST_S = "ST_PTHCP_SELECT_TEST_S";
        String ST_PTHCP_UPLOAD_FAIL = "ST_PTHCP_UPLOAD_FAIL";
        String ST_PTHCP_UPLOAD_SUCCESS = "ST_PTHCP_UPLOAD_SUCCESS";
        String ST_SCHEDULE_CALENDAR_CLASSINFO = "ST_SCHEDULE_CALENDAR_CLASSINFO";  // 点击预约课表日期菜单
        String ST_SCHEDULE_CALENDAR_REVIEW = "ST_SCHEDULE_CALENDAR_REVIEW";  // 回顾课程
        String ST_SCHEDULE_CONSUME = "ST_SCHEDULE_CONSUME"; // 上课消课
        /**
         * The camera-off results pair with OCAction.CK_CAMERA_USE and
         * CK_CAMERA_AUTHORIZATION_STATUS, which are separate keys.
         */
        String ST_USERCAMERAOFF_FAILED = "ST_USERCAMERAOFF_FAILED";  // 关闭本地视频失败
        String ST_USERCAMERAOFF_SUCCESS = "ST_USERCAMERAOFF_SUCCESS";  // 关闭本地视频成功
        /**
         * Differs from APPAction.NOTIFICATION_PERMISSION_STATUS only by the system_ segment, so
         * the two permission keys are counted separately.
         */
        String SYSTEM_NOTIFICATION_PERMISSION_STATUS = "system_notification_permission_status";// 系统通知权限
    }

    /**
     * Besides PG_ keys this group holds CK_ keys, CHANGE_PASSWORD_ results, Class_, open_class_,
     * pop_up_, Special_, UNITY_ and app_ values, so membership here does not imply a PG_ value.
     */
    public static interface PVAction {
        /**
         * The three results here pair with the OCAction clicks CK_CHANGE_PASSWORD_GET_CODE,
         * CK_CHANGE_PASSWORD_SUBMIT and CHANGE_PASSWORD_CODE_SEND_AGAIN.
         */
        String CHANGE_PASSWORD_CODE_SEND_RESULT = "CHANGE_PASSWORD_CODE_SEND_RESULT";
        String CHANGE_PASSWORD_CODE_VERIFY_RESULT = "CHANGE_PASSWORD_CODE_VERIFY_RESULT";  //  修改密码-验证验证码结果
        String CHANGE_PASSWORD_RESULT = "CHANGE_PASSWORD_RESULT";  //  修改密码结果
        /**
         * The _A keys in this group, such as CK_FREEHOME_BOOKING_A, are distinct from their
         * unsuffixed OCAction partners, so the two variants are counted apart.
         */
        String CK_BANNER_ACTIVITY_A = "CK_BANNER_ACTIVITY_A";
        String CK_CHANGE_MATERIAL_CANCEL = "CK_CHANGE_MATERIAL_CANCEL";    // 重新安排教材页面 点击取消
        String CK_CHANGE_MATERIAL_CONFIRM = "CK_CHANGE_MATERIAL_CONFIRM";    // 重新安排教材页面 点击确定
        /**
         * The value is CK_CLOSENOTIFICATION, with no underscore between CLOSE and NOTIFICATION.
         */
        String CK_CLOSE_NOTIFICATION = "CK_CLOSENOTIFICATION";
        String CK_FREEHOME_APPOINTMENT_A = "CK_FREEHOME_APPOINTMENT_A";
        String CK_FREEHOME_BOOKING_A = "CK_FREEHOME_BOOKING_A";
        String CK_FREEHOME_GRADING_REPORT_A = "CK_FREEHOME_GRADING_REPORT_A";
        String CK_FREEHOME_GUIDE_A = "CK_FREEHOME_GUIDE_A";
        String CK_FREEHOME_HISTORY_SCHEDULE_A = "CK_FREEHOME_HISTORY_SCHEDULE_A";
        String CK_FREEHOME_LEARNING_A = "CK_FREEHOME_LEARNING_A";
        String CK_FREEHOME_SCHEDULE_A = "CK_FREEHOME_SCHEDULE_A";
        String CK_FREEHOME_SELLING_A = "CK_FREEHOME_SELLING_A";
        /**
         * The six learning-center values are lower case after a CK_ prefix, for example
         * CK_learning_center_download.
         */
        String CK_LEARNING_CENTER_DOWNLOAD = "CK_learning_center_download";
        String CK_LEARNING_CENTER_DOWNLOAD_BEFORE_CLASS = "CK_learning_center_download_before_class";
        String CK_LEARNING_CENTER_DOWNLOAD_CLOSE = "CK_learning_center_download_close";
        String CK_LEARNING_CENTER_DOWNLOAD_GUIDE_RETURN = "CK_learning_center_download_guide_return";
        String CK_LEARNING_CENTER_JOIN_CLOSED_BETA_DOWNLOAD = "CK_learning_center_join_closed_beta_download";
        String CK_LEARNING_CENTER_QUESTIONNAIRE = "CK_learning_center_questionnaire";
        String CK_LEVELEDREADERS_CD = "CK_LEVELEDREADERS_CD";
        /**
         * Distinct from OCAction.CK_LINESERVICE, so online service is reported under two keys
         * depending on which constant a caller uses.
         */
        String CK_ONLINE_SERVICE = "CK_ONLINE_SERVICE";  //  网页跳转到云客
        String CK_PETGAME_TIPS_ISEE = "CK_PETGAME_TIPS_ISEE";
        String CK_TEACHERLIST_BANBANWEIXIN = "CK_TEACHERLIST_BANBANWEIXIN";  //  绑定老师列表点击学管二维码
        String CK_TEACHERLIST_BANBANWEIXIN_CLOSE = "CK_TEACHERLIST_BANBANWEIXIN_CLOSE";  //  绑定老师列表关闭学管二维码
        /**
         * The click key CK_youhuiquan and the page key PG_youhuiquan further down share a
         * lower-case tail and differ only in prefix.
         */
        String CK_YOUHUIQUAN = "CK_youhuiquan";  // 点击优惠券按钮
        String CLASS_1V1_ADULT = "Class_1v1_adult";
        String CLASS_1V1_KIDS = "Class_1v1_kids";
        /**
         * LIVE_ACTIVITY_CREATE and DISMISS_LIVE_ACTIVITY are unprefixed and separate from
         * OCAction.CK_LIVE_ACTIVITY and PVAction.PG_LIVE_ACTIVITY.
         */
        String DISMISS_LIVE_ACTIVITY = "DISMISS_LIVE_ACTIVITY";
        String LIVE_ACTIVITY_CREATE = "LIVE_ACTIVITY_CREATE";
        String OPEN_CLASS_FULL_SCREEN = "open_class_full_screen";
        String OPEN_CLASS_HALF_SCREEN = "open_class_half_screen";
        /**
         * The value is PG_about, lower case, and OCAction.CK_SET_ABOUT is its click counterpart
         * under a different prefix.
         */
        String PG_ABOUT = "PG_about";  // 关于
        /**
         * PG_XUEDOU_MALL near the end of this group sends PG_xuedou_mall, a different string from
         * PG_ACCOUNT_GIFT.
         */
        String PG_ACCOUNT_GIFT = "PG_ACCOUNT_GIFT"; // 学豆商城
        String PG_ACCOUNT_GIFT_LIST = "PG_ACCOUNT_GIFT_LIST";
        String PG_ACCOUNT_ORDER = "PG_ACCOUNT_ORDER";
        String PG_ACCOUNT_POINT = "PG_ACCOUNT_POINT"; // 学豆收入
        String PG_ACCOUNT_POINT_DETAIL = "PG_ACCOUNT_POINT_DETAIL";
        String PG_ACCOUNT_SET_CANCEL = "PG_ACCOUNT_SET_CANCEL";
        String PG_ACCOUNT_SET_IMPOWER = "PG_ACCOUNT_SET_IMPOWER";  // 权限管理
        String PG_ACCOUNT_TIMER_SHARE = "PG_ACCOUNT_TIMER_SHARE";//进入分享弹窗页
        String PG_ACHIEVEMENT_POP_UP = "PG_Achievement_POP_UP";   // 学习成就分享弹窗
        String PG_AD_ACCOUNT_POPUP = "PG_AD_ACCOUNT_POPUP";
        String PG_AFER_CLASS_TEACHER_SHARE = "PG_Afer_class_teacher_share";
        String PG_AFTER_CLASS_EXERCISE_LIST = "PG_After_class_Exercise_list";
        String PG_AICOURESE_LIST = "PG_AICOURESE_LIST";   // 进入AICourse二级页面
        String PG_AICT_EC_ENTRANCE = "PG_AICT_EC_ENTRANCE";// 推荐体验课浮层弹窗
        String PG_AICT_EC_LOADINGTIME = "PG_AICT_EC_LOADINGTIME";
        String PG_AICT_ENTRANCE = "PG_AICT_ENTRANCE";
        String PG_AICT_LOADINGTIME = "PG_AICT_LOADINGTIME";
        /**
         * The three statistical error keys, for AIGC, ASR and RATING, are separate strings, so an
         * error total has to add all three.
         */
        String PG_AIGC_STATISTICAL_ERROR = "PG_AIGC_STATISTICAL_ERROR";
        String PG_AILETTERS_LIST = "PG_AILETTERS_LIST";
        String PG_ANDROID_HELP = "PG_Android_help";  // 帮助详情
        String PG_APPOINTMENT_IMMEDIATELY = "PG_appointment_immediately";
        String PG_APP_ASSISTANT_HOME = "PG_APP_ASSISTANT_HOME";
        String PG_APP_EMAIL_BANNER_VIEWED = "app_email_banner_viewed"; //app_email_banner_viewed
        String PG_APP_EMAIL_BIND_PAGE_VIEW = "app_email_bind_page_view"; //app_email_bind_page_view
        String PG_APP_MESSAGEPAG = "PG_APP_MESSAGEPAG";
        String PG_APP_MESSAGEPOPUP = "PG_APP_MESSAGEPOPUP";
        /**
         * The value is pg_app_startpage, fully lower case, which sets it apart from the PG_
         * upper-case keys.
         */
        String PG_APP_STARTPAGE = "pg_app_startpage";    //APP启动页pv
        String PG_AP_AUTORESERVATION = "PG_AP_AUTORESERVATION";
        String PG_ASR_STATISTICAL_ERROR = "PG_ASR_STATISTICAL_ERROR";   // ASR转化错误次数
        String PG_BABY_GROWTH_CARD = "PG_BABY_GROWTH_CARD";
        String PG_BANNER = "PG_BANNER";  //首页里面的Banner
        String PG_BANNER_UNREGISTER = "PG_BANNER_UNREGISTER";
        String PG_BEFORE_FT = "PG_before_FT";// 预约页面浏览
        String PG_BEFORE_GIVING_LV = "PG_before_giving_LV";
        String PG_BOOKTUTOR_GUIDE = "PG_BOOKTUTOR_GUIDE";
        String PG_BUTTON_VB = "PG_BUTTON_VB";   // 进入vb二级页面
        String PG_BUY_COURSE = "PG_buy_course";// 购买课程pv
        String PG_BUY_COURSE_LIST = "PG_buy_course_list";
        String PG_BUY_RESULT = "PG_buy_result";
        String PG_CANCLE_COLECTION = "PG_cancel_collection";
        String PG_CERTIFICATE_POP_UP = "PG_Certificate_POP_UP";  // 证书分享弹窗
        /**
         * PG_CHANGE_PASSWORD sends PG_change_Password, and PG_CHANGE_PASSWORD_PAGE and
         * PG_CHANGE_PASSWORD_SET_PAGE are two more keys, so password pages appear under three
         * strings.
         */
        String PG_CHANGE_BIRTHDAY = "PG_change_birthday";
        String PG_CHANGE_GENDER = "PG_change_gender";
        String PG_CHANGE_LEAVE = "PG_change_leave";
        String PG_CHANGE_MATERIAL = "PG_CHANGE_MATERIAL";    //重新安排教材页面
        String PG_CHANGE_PASSWORD = "PG_change_Password";
        String PG_CHANGE_PASSWORD_PAGE = "PG_CHANGE_PASSWORD_PAGE";
        String PG_CHANGE_PASSWORD_SET_PAGE = "PG_CHANGE_PASSWORD_SET_PAGE"; //修改密码设置页
        String PG_CHOOSE_ABILITY = "PG_CHOOSE_ABILITY";
        String PG_CHOOSE_FT_TIME = "PG_choose_FT_time";// 选择FT时间页面
        String PG_CHOOSE_FT_WAY = "PG_choose_FT_way"; // 选择FT方式页面
        String PG_CHOOSE_GRADE = "PG_CHOOSE_GRADE";
        String PG_CHOOSE_IDENTITY = "PG_CHOOSE_IDENTITY";
        String PG_CHOOSE_SCHOOL_AGE = "PG_CHOOSE_SCHOOL_AGE";
        String PG_CHOOSE_TARGET = "PG_CHOOSE_TARGET";
        String PG_CHOOSE_TEACHING_MATERIALS = "PG_choose_Teaching_materials"; // 选择教材页
        String PG_CLASS_APPOINT_FINISH = "PG_CLASS_APPOINT_FINISH"; // 预约结束页
        String PG_CLASS_CHAT_RECORDING = "PG_class_chat_recording"; // 上课界面自由模式
        String PG_CLASS_END_CONTROL_CLASS = "PG_CLASS_END_CONTROL_CLASS";
        String PG_CLASS_END_REWARD = "PG_CLASS_END_REWARD";
        String PG_CLASS_END_REWARD_NUM = "PG_CLASS_END_REWARD_NUM";
        String PG_CLASS_END_STAR = "PG_CLASS_END_STAR";
        String PG_CLASS_ENTER = "PG_CLASS_ENTER";
        String PG_CLASS_FEEDBACK_PAGE = "PG_class_feedback_page";
        String PG_CLASS_FEEDBACK_RESULT = "PG_class_feedback_result";  // 点击下课反馈的结果页
        String PG_CLASS_POP = "PG_CLASS_POP";
        String PG_CLASS_POPUP = "PG_CLASS_POPUP";
        String PG_CLASS_PREVIEW_VIDEO_END = "PG_CLASS_PREVIEW_VIDEO_END";
        String PG_CLASS_SETTING_ACTIVITY = "PG_CLASS_SETTING_ACTIVITY";
        String PG_CLASS_START_CONTROL_CLASS = "PG_CLASS_START_CONTROL_CLASS";
        String PG_CLASS_TIPS_RECORD = "PG_CLASS_TIPS_RECORD";
        String PG_CLASS_WAY = "PG_Class_way";
        String PG_CLASS_WEAK_NET_HINT = "PG_CLASS_WEAK_NET_HINT";
        /**
         * The value adds CORE to the name, PG_COCOS_DOWNLOAD_CORE_RESOURCE; the unzip step and
         * OCAction.CK_COCOS_DOWNLOAD_FINISH are separate keys.
         */
        String PG_COCOS_DOWNLOAD_RESOURCE = "PG_COCOS_DOWNLOAD_CORE_RESOURCE";
        String PG_COCOS_DOWNLOAD_UNZIP_RESOURCE = "PG_COCOS_DOWNLOAD_UNZIP_RESOURCE";
        String PG_COLLECTION = "PG_collection";
        String PG_COMMUNITY_LIST1 = "PG_community_list1";
        String PG_COMMUNITY_LIST2 = "PG_community_list2";
        String PG_COMMUNITY_LIST3 = "PG_community_list3";
        String PG_CONFIRM_BUY = "PG_confirm_buy";
        String PG_CONFIRM_RESERVE = "PG_confirm_reserve";// 选择预约确认成功页面
        String PG_COURSE_EVALUATION = "PG_Course_Evaluation";
        String PG_COURSE_INTRODUCTION = "PG_Course_Introduction";
        String PG_COURSE_MANAGEMENT = "PG_Course_Management";
        String PG_COURSE_REVIEW = "PG_Course_Review";
        String PG_CTP_1ON1APPOINTED = "PG_CTP_1ON1APPOINTED";  //点击预约成功跳转页面
        String PG_CTP_HOMEPAGE = "PG_CTP_HOMEPAGE";  // 首页
        String PG_CTP_INAPPMESSAGE = "PG_CTP_INAPPMESSAGE";  // 消息页 pv
        String PG_CURRICULUM = "PG_curriculum";
        String PG_CUSTOMIZE_SCHEDULE = "PG_Customize_schedule";
        String PG_DETECT_DEVICE_RESULT = "PG_DETECT_DEVICE_RESULT";
        String PG_DETECT_DEVICE_START = "PG_DETECT_DEVICE_START"; // 手动设备检测页面
        String PG_DETECT_DEVICE_TIP_BACK = "PG_DETECT_DEVICE_TIP_BACK";
        String PG_DIA_ISLAND = "PG_DIA_ISLAND";  // 浏览日咖岛
        /**
         * The value is PG_dmp_device_info, which does not contain the DEVICEID from the name.
         */
        String PG_DMP_DEVICEID = "PG_dmp_device_info";
        String PG_ELF_ISLAND = "PG_ELF_ISLAND";
        String PG_ELF_SHOW = "PG_ELF_SHOW";  // 对话AICT首次出现手机端
        /**
         * Distinct from OCAction.CK_EMAIL_OTP, whose value is CK_PLAZA_BANNER, so the email OTP
         * page and click do not share a stem in the event data.
         */
        String PG_EMAIL_OTP = "PG_EMAIL_OTP";
        String PG_ENGLISH_NAME = "PG_English_name";  // 英文名
        String PG_ERROR_CLASS_TIPS = "PG_ERROR_CLASS_TIPS";
        String PG_EXPERIENCE_EVALUATION = "PG_EXPERIENCE_EVALUATION";   // 体验课评价页面浏览
        String PG_EXPERIENCE_EVALUATION_RESULTS = "PG_EXPERIENCE_EVALUATION_RESULTS";   // 体验课评价结果页面
        String PG_FAMILY_ACCOUNT = "PG_FAMILY_ACCOUNT";
        String PG_FIND_PASSWORD = "PG_find_password";
        String PG_FM_FULL_PLAYER = "PG_FM_FULL_PLAYER";    // 全屏播放页 图文显示
        String PG_FM_OUTSIDE_CC_POPUP = "PG_FM_OUTSIDE_CC_POPUP";
        String PG_FM_PLAYLIST = "PG_FM_PLAYLIST";    // 播单页 tab的显示
        String PG_FREECLASS_BOOK_POP = "PG_FREECLASS_BOOK _POP";//首页编辑预约体验
        String PG_FREEHOME = "PG_FREEHOME";            // 进入免费课首页的埋点
        String PG_FREEHOME_A = "PG_FREEHOME_A";
        String PG_FREEHOME_HISTORY_SCHEDULE = "PG_FREEHOME_HISTORY_SCHEDULE";   // 进入免费课历史课表
        String PG_FREEHOME_MODEL_TYPE_A = "PG_FREEHOME_MODEL_TYPE_A";
        String PG_FREEHOME_SCHEDULE = "PG_FREEHOME_SCHEDULE";   // 进入免费课课表
        String PG_FSP_DATE_NEW = "PG_FSP_DATE_NEW";
        String PG_FSP_LIST = "PG_FSP_LIST";
        String PG_FSP_NEW_FAIL = "PG_FSP_NEW_FAIL";
        String PG_FSP_NEW_SUCCESS = "PG_FSP_NEW_SUCCESS";
        String PG_FSP_TEACHER_DETAIL = "PG_FSP_TEACHER_DETAIL";  // 弹出选择固定老师页
        String PG_FSP_TEACHER_LIST = "PG_FSP_TEACHER_LIST";  // 替换老师页面
        String PG_FSP_TIME_LIST = "PG_FSP_TIME_LIST";
        String PG_FT_GUIDE = "PG_FT_guide";            // 成长报告指引
        String PG_FT_REPORT = "PG_FT_report";
        String PG_GDSD = "PG_GDSD";
        String PG_GENERATE_SCHEDULE = "PG_generate_schedule";
        String PG_GET_COURSE = "PG_GET_COURSE";// 领课pv
        String PG_GET_FT = "PG_get_FT";// 领取FT页面
        String PG_GET_FT_SUCCESS = "PG_get_FT_success";
        /**
         * The three guide page values use a hyphen after PG, as in PG-guide_page1, as do
         * PG_REGISTERED and PG_USER_AGREEMENT, so an underscore-based prefix match on PG_ skips
         * them.
         */
        String PG_GUIDE_PAGE1 = "PG-guide_page1";
        String PG_GUIDE_PAGE2 = "PG-guide_page2";
        String PG_GUIDE_PAGE3 = "PG-guide_page3";
        String PG_GUIDE_TAB_MESSAGE = "PG_GUIDE_TAB_MESSAGE";
        String PG_HIGHLIGHT_SHARE_POPUP = "PG_HIGHLIGHT_SHARE_POPUP";
        String PG_HIGHLIGHT_SHARE_POPUP_SHARE_DONE = "PG_HIGHLIGHT_SHARE_POPUP_SHARE_DONE";
        String PG_HOMEWORK_RESULT = "PG_HomeWork_Result";// 点击立即做任务跳转页面
        String PG_HOME_BLUE_BAR_VIEW = "PG_HOME_BLUE_BAR_VIEW";
        String PG_HOME_BOOKED_CARD_VIEW = "PG_HOME_BOOKED_CARD_VIEW"; //  * (1)已预约待上课，完成报告之后的全部用户
        String PG_HOME_BRAND_VIEW = "PG_HOME_BRAND_VIEW";
        String PG_HOME_COMPLETED_CARD_VIEW = "PG_HOME_COMPLETED_CARD_VIEW";
        String PG_HOME_DIBULIANX = "PG_HOME_DIBULIANX";
        String PG_HOME_GAME_AREA_VIEW = "PG_HOME_GAME_AREA_VIEW";
        String PG_HOME_LEARNING_TASK = "PG_HOME_LEARNING_TASK";
        String PG_HOME_LEARNING_TASK_VIEW = "PG_HOME_LEARNING_TASK_VIEW";
        /**
         * Load and stay times are separate keys; PG_NOTREGISTER_STAYTIME and
         * PG_STUDYPLAN_HOMEPAGE_STAYTIME write STAYTIME without the underscore used here.
         */
        String PG_HOME_LOAD_TIME = "PG_HOME_LOAD_TIME";
        String PG_HOME_MISSED_CARD_VIEW = "PG_HOME_MISSED_CARD_VIEW"; //  * (1)超过24小时未进教室，完成报告之后的全部用户
        String PG_HOME_PAID_EMPTY_CARD_VIEW = "PG_HOME_PAID_EMPTY_CARD_VIEW"; //  * (1)已购买无课表，完成报告之后的全部用户
        String PG_HOME_PREP_CARD_VIEW = "PG_HOME_PREP_CARD_VIEW"; //  * (1)未完成首次ctp测评，完成报告之后的全部用户，或已预约待上课的行为用户
        String PG_HOME_PROTOCOL_UPDATES = "PG_HOME_PROTOCOL_UPDATES";
        String PG_HOME_PROTOCOL_UPDATES_AGAIN = "PG_HOME_PROTOCOL_UPDATES_AGAIN";//  弹窗页显示
        String PG_HOME_RECOMMEND_EXPO = "PG_HOME_RECOMMEND_EXPO";    // 如果没有推荐课表，不显示卡片 也不显示按钮
        String PG_HOME_RESOURCE_AREA_VIEW = "PG_HOME_RESOURCE_AREA_VIEW";
        String PG_HOME_SCREEN_GUIDE_VIEW = "PG_HOME_SCREEN_GUIDE_VIEW";
        String PG_HOME_STAY_TIME = "PG_HOME_STAY_TIME";
        String PG_HOME_TRIAL_CARD_VIEW = "PG_HOME_TRIAL_CARD_VIEW";
        String PG_HOME_VIP_SERVICE_VIEW = "PG_HOME_VIP_SERVICE_VIEW";
        String PG_HONGBAO_GET_LIST = "PG_hongbao_get_list";
        String PG_HWAPPFT_FRONTPAGE = "PG_HWAPPFT_FrontPage";  // 帮帮微信版本测
        String PG_IM_GRUOP_CHAT = "PG_IM_GRUOP_CHAT";
        String PG_IM_GRUOP_LIST = "PG_IM_GRUOP_LIST";
        String PG_JXTEACHER_HOMEENTRANCE = "PG_JXTEACHER_HOMEENTRANCE";
        String PG_JXTEACHER_KEBIAOENTRANCE = "PG_JXTEACHER_KEBIAOENTRANCE";
        String PG_LEARNING_ACHIEVEMENT = "PG_Learning_achievement";
        String PG_LEARNING_CENTER_DOWNLOAD_GUIDE_RETURN_JOIN = "PG_learning_center_download_guide_return_join";
        String PG_LEARNING_CENTER_DOWNLOAD_GUIDE_RETURN_SURE = "PG_learning_center_download_guide_return_sure";
        String PG_LEARNING_RESULT = "PG_learning_result";
        String PG_LEAVE_MSG_TO_TEACHER = "PG_leave_msg_to_teacher";
        String PG_LESSON_MEMO = "PG_lesson_memo";
        String PG_LESSON_MEMO_LIST = "PG_lesson_memo_list";
        String PG_LEVELEDREADERS_CD = "PG_LEVELEDREADERS_CD";
        String PG_LEVELEDREADERS_FT_CD = "PG_LEVELEDREADERS_FT_CD";
        String PG_LEVELEDREADERS_FT_CD_GOT = "PG_LEVELEDREADERS_FT_CD_GOT";
        String PG_LIKE_TEACHER = "PG_like_teacher";
        String PG_LIVE_ACTIVITY = "PG_LIVE_ACTIVITY";
        String PG_LIVE_HOMEWORK = "PG_LIVE_HOMEWORK";
        String PG_LIVE_PREVIEW = "PG_LIVE_PREVIEW";
        String PG_LIVE_REPALY = "PG_LIVE_REPALY";
        String PG_LOGIN = "PG_login";// 登录页
        String PG_LOGIN_PHONE = "PG_LOGIN_PHONE";
        String PG_LT_ENTRANCE = "PG_LT_ENTRANCE";
        String PG_LT_ENTRANCE_COURSE_DETAILS = "PG_LT_ENTRANCE_COURSE_DETAILS";
        String PG_MAIL_PUSHOPEN = "PG_MAIL_PUSHOPEN";
        String PG_MESSAGE_BANNER = "PG_message_banner";
        String PG_MISSION_POPUP = "PG_MISSION_POPUP";
        String PG_MOBILE_FAIL = "PG_MOBILE_FAIL";
        String PG_MONTHLY_LEAVE = "PG_Monthly_leave";
        String PG_MORE_RECOMMENDED = "PG_More_recommended";
        String PG_MY_LEVEL = "PG_my_level";
        String PG_NEWSTUDYPLAN_DETAILPAGE = "PG_NEWSTUDYPLAN_DETAILPAGE"; // 行业营详情页
        String PG_NEWSTUDYPLAN_GOALQUESTION = "PG_NEWSTUDYPLAN_GOALQUESTION"; // 行业营目标问题
        String PG_NEWSTUDYPLAN_HISTORY = "PG_NEWSTUDYPLAN_HISTORY"; // 完课历史页
        String PG_NEWSTUDYPLAN_HOMEPAGE = "PG_NEWSTUDYPLAN_HOMEPAGE"; // 行业营首页pv
        String PG_NEWSTUDYPLAN_PALNINTRODUCTIO = "PG_NEWSTUDYPLAN_PALNINTRODUCTIO"; // 计划介绍页
        String PG_NEWSTUDYPLAN_REACHTIME = "PG_NEWSTUDYPLAN_REACHTIME"; // 预约上课时间页
        /**
         * The new and old prepare entry pages share one trailing comment but are different keys.
         */
        String PG_NEW_PREPARE_COMPLETE = "PG_NEW_PREPARE_COMPLETE";  // 切题完成
        String PG_NEW_PREPARE_IMMEDIATELY = "PG_NEW_PREPARE_IMMEDIATELY";  // 进入切题
        String PG_NOTREGISTER_HOMEPAGE = "PG_NOTREGISTER_HOMEPAGE";  // 未注册端的首页浏览
        String PG_NOTREGISTER_STAYTIME = "PG_NOTREGISTER_STAYTIME";  // 未注册端的首页停留时长
        String PG_NO_ACCESS_POPUP = "PG_NO_ACCESS_POPUP";
        String PG_NO_LEVEL_POPUP = "PG_NO_LEVEL_POPUP";
        String PG_NPS = "PG_NPS";  //NPS弹窗
        String PG_OFFPUSH_INTERFACE_SUCC = "PG_OFFPUSH_INTERFACE_SUCC";//音视频通话页面离线变在线接口成功
        String PG_OLD_PREPARE_IMMEDIATELY = "PG_OLD_PREPARE_IMMEDIATELY";  // 进入切题
        String PG_ONPUSH_CALLING = "PG_ONPUSH_CALLING";//视频通话接通后，音视频通话页面停留时长
        String PG_ONPUSH_INTERFACE_SUCC = "PG_ONPUSH_INTERFACE_SUCC";//前端页面请求老师接口成功
        String PG_OUTSTANDING_CLASSMATES_LIST = "PG_Outstanding_classmates_list";
        /**
         * PG_PAYHOME has no suffix, while the keys after it name individual parts of the page and
         * pair with OCAction CK_PAYHOME_ clicks.
         */
        String PG_PAYHOME = "PG_PAYHOME"; // 留存首页改造过后的进入页面的标记pv
        String PG_PAYHOME_CLASSREVIEW = "PG_PAYHOME_CLASSREVIEW";
        String PG_PAYHOME_HEADTEACHER_EVALUATION_POP = "PG_PAYHOME_HEADTEACHER_EVALUATION_POP";
        String PG_PAYHOME_OPENALASS = "PG_PAYHOME_OPENALASS";
        String PG_PAYHOME_RECOMMENDCLASS = "PG_PAYHOME_RECOMMENDCLASS";
        String PG_PAYHOME_RECOMMENDIUR = "PG_PAYHOME_RECOMMENDIUR";
        String PG_PAYHOME_TEACHER_EVALUATION_POP = "PG_PAYHOME_TEACHER_EVALUATION_POP";
        String PG_PAYHOME_UNITTEST = "PG_PAYHOME_UNITTEST";
        String PG_PAYHOME_UNITTEST_POP = "PG_PAYHOME_UNITTEST_POP";
        String PG_PAYHOME_WEBCHATBINDING_POP = "PG_PAYHOME_WEBCHATBINDING_POP";
        String PG_PAYHOME_WEBCHAT_POP = "PG_PAYHOME_WEBCHAT_POP";
        String PG_PERSONAL_INFORMATION = "PG_personal_information";
        String PG_PICTURE_FREE_COURSE_DETAILS = "PG_PICTURE_FREE_COURSE_DETAILS";
        String PG_PICTURE_RECORDED_COURSE_DETAILS = "PG_PICTURE_RECORDED_COURSE_DETAILS";
        String PG_PICTURE_RECORDED_FAILURE = "PG_PICTURE_RECORDED_FAILURE";
        String PG_PICTURE_RECORDED_HOME = "PG_PICTURE_RECORDED_HOME";
        String PG_POST_DETAILS = "PG_Post_details";
        String PG_PRE_ISLAND = "PG_PRE_ISLAND";  // 浏览切题岛
        String PG_PRIVACY_POLICY = "PG_PRIVACY_POLICY";
        String PG_PRIVACY_POLICY_DETAILS = "PG_PRIVACY_POLICY_DETAILS";
        String PG_PRIVACY_UPDATE = "PG_PRIVACY_UPDATE";// 隐私政策升级
        String PG_PRIVACY_UPDATE_SURE = "PG_PRIVACY_UPDATE_SURE";//  隐私政策升级确定页面
        String PG_PTHCP_SELECT_GROUP = "PG_PTHCP_SELECT_GROUP";
        String PG_PUBLIC_CLASS = "PG_PUBLIC_CLASS"; // 公开课
        String PG_PUSH_PICTURE_BOOK_POP = "PG_PUSH_PICTURE_BOOK_POP";
        String PG_PUSH_POPUP = "PG_PUSH_POPUP";    //首页悬浮弹窗pv
        String PG_PUSH_POPUP_ERROR = "PG_PUSH_POPUP_ERROR";    //首页悬浮弹窗错误信息上报
        String PG_QJCVZT = "PG_QJCVZT";
        String PG_QXJ_DETAILPAGE = "PG_QXJ_DETAILPAGE";
        String PG_QXJ_HISTORYPAGE = "PG_QXJ_HISTORYPAGE";
        String PG_QXJ_HOMEPAGE = "PG_QXJ_HOMEPAGE";
        String PG_RATING_STATISTICAL_ERROR = "PG_RATING_STATISTICAL_ERROR";
        String PG_REAL_NAME = "PG_real_name";    // 真实姓名
        String PG_RECORD_END = "PG_RECORD_END"; // 聊天录音链接
        /**
         * Uses a hyphen after PG, so it differs from underscore-based PG_ keys in any prefix
         * match.
         */
        String PG_REGISTERED = "PG-registered";// 注册页
        String PG_RESERVATION_END = "PG_reservation_End";
        String PG_RESERVATION_UNDO = "PG_reservation_Undo";
        String PG_RESERVE_EU_TEACHER = "PG_reserve_EU_Teacher";// 欧美老外师页面
        String PG_RESERVE_NA_TEACHER = "PG_reserve_NA_Teacher";// 北美老外页面
        String PG_RESERVE_PH_TEACHER = "PG_reserve_PH_Teacher";// 菲律宾老师页面
        String PG_RESERVE_SMALL_CLASS = "PG_reserve_Small_class";// 幼少儿精品班页面
        String PG_RESERVE_SUCCESS = "PG_reserve_success";
        String PG_REVIEW_FLOW_REQUEST = "PG_REVIEW_FLOW_REQUEST";
        String PG_REVIEW_ISLAND = "PG_REVIEW_ISLAND";  // 浏览回顾岛
        String PG_SCHEDULE_RESULT = "PG_schedule_result"; // PC课表界面
        String PG_SCHOOL = "PG_school";  // 学校
        String PG_SCHOOL_NOTICE = "PG_school_notice";  //  学校通知
        String PG_SCORE_ME_ON_APPSTORE = "PG_score_me_on_appstore";
        String PG_SERVICE_CENTER = "PG_Service_Center";  // 服务中心
        String PG_SET = "PG_Set";
        String PG_SET_NOTICE = "PG_set_notice";
        String PG_SET_PUSHOPEN = "PG_SET_PUSHOPEN";  //进入消息推送开关页面
        String PG_SHOUYE_SUBTOP = "PG_SHOUYE_SUBTOP";    //首页顶部浮窗的pv
        String PG_SPECIAL_CLASS_INTRODUCTION = "PG_Special_Class_Introduction";
        String PG_SPECIAL_CLASS_MAKE_UP_CLASSES = "PG_Special_class_Make_up_classes";
        /**
         * The square page keys pair with the OCAction clicks CK_SQUARE_ICON and
         * CK_SQUARE_ADVERTISING.
         */
        String PG_SQUARE = "PG_SQUARE";    //广场pv
        String PG_SQUARE_ADVERTISING = "PG_SQUARE_ADVERTISING";    //广场广告位pv
        String PG_STUDYPLAN_ACHIEVED = "PG_STUDYPLAN_ACHIEVED";
        String PG_STUDYPLAN_CTP = "PG_STUDYPLAN_CTP"; // 完成ctp测试
        String PG_STUDYPLAN_ENTRANCE_AFTREUSE = "PG_STUDYPLAN_ENTRANCE_AFTREUSE";
        String PG_STUDYPLAN_ENTRANCE_BEFOREUSE = "PG_STUDYPLAN_ENTRANCE_BEFOREUSE";
        String PG_STUDYPLAN_HOMEPAGE = "PG_STUDYPLAN_HOMEPAGE";
        String PG_STUDYPLAN_HOMEPAGE_STAYTIME = "PG_STUDYPLAN_HOMEPAGE_STAYTIME";
        String PG_STUDYPLAN_IUR = "PG_STUDYPLAN_IUR";
        String PG_STUDYPLAN_WEEKDONE = "PG_STUDYPLAN_WEEKDONE";
        String PG_SUPPER_NEW_STAR_LIST = "PG_supper_new_star_list";
        String PG_S_EVALUATIONG_EXP0SURE = "PG_S_EVALUATIONG_EXP0SURE";
        String PG_TAGSELECTION = "PG_TAGSELECTION"; // 标签页
        String PG_TAGSELECTION_FAIL = "PG_TAGSELECTION_FAIL"; // 标签页，语言选择失败
        String PG_TEACHERTIME_PAGE = "PG_teachertime_page";
        String PG_TEACHER_FILTER = "PG_teacher_filter";
        String PG_TEACHER_OPEN_SLOT = "PG_Teacher_open_slot";
        String PG_TEACHER_PAGE = "PG_teacher_page";
        String PG_TEAEVALUATION_HOMEPAGE = "PG_TEAEVALUATION_HOMEPAGE";
        String PG_THE_FASTEST_UPGRADE_LIST = "PG_The_fastest_upgrade_list";
        String PG_THE_PROGRESS_RAPIDLY_LIST = "PG_The_Progress_rapidly_list";
        String PG_TODAY_LEARN_TYRANTS_LIST = "PG_today_Learn_tyrants_list";
        /**
         * Pairs with OCAction.CK_TOP_NOTICE_TIPS, the click key for the same notice.
         */
        String PG_TOP_NOTICE_TIPS = "PG_TOP_NOTICE_TIPS";
        String PG_TUANDUI = "PG_tuandui";
        String PG_UNIT_KNOWLEDGE_LIST = "PG_Unit_knowledge_list";
        /**
         * The value is PG_Unit_Test_PDF_, mixed case and ending in an underscore.
         */
        String PG_UNIT_TEST_PDF = "PG_Unit_Test_PDF_";   // 学生查看是否有单元测试pdf传送
        String PG_USER_AGREEMENT = "PG-User_Agreement";  // 用户协议
        String PG_VERIFY_PHONE_NUMBER = "PG_Verify_Phone_Number";// 完善手机页面
        String PG_VIEW_TEACHING_MATERIALS = "PG_view_Teaching_materials"; // 词汇听写页点击查看教材
        /**
         * The value is PG_WINDOW_PUSHOPEN, without the doubled prefix in the name;
         * OCAction.CK_WINDOW_PUSHOPEN is the matching click key.
         */
        String PG_WINDOWPG_WINDOW_PUSHOPEN = "PG_WINDOW_PUSHOPEN";
        String PG_WORDBOOK = "PG_Wordbook";
        String PG_WORDBOOK_REMEMBERED = "PG_Wordbook_remembered";  //单词已经记住
        String PG_WORK_SHEET = "PG_work_sheet";
        String PG_XUEDOU_MALL = "PG_xuedou_mall";//学豆商店
        String PG_YK_SUCCESS_LJGD_FAILURE_REASON = "PG_YK_SUCCESS_LJGD_FAILURE_REASON";  // 运营活页面-失败原因
        String PG_YOUHUIQUAN = "PG_youhuiquan";  // 进入优惠券页面
        /**
         * The value is lower case with no PG_ prefix, and it differs from PG_HONGBAO_GET_LIST
         * earlier in this group.
         */
        String POP_UP_HONGBAO = "pop_up_hongbao";  // 直接弹出红包弹窗
        /**
         * Special_class_playback is separate from the PG_SPECIAL_CLASS_ page keys, so playback is
         * not counted under them.
         */
        String SPECIAL_CLASS_PLAYBACK = "Special_class_playback";  // 特殊课程标识回放
        String UNITY_RECORD_ERROR = "UNITY_RECORD_ERROR";
    }

}
