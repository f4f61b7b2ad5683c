/*
 * Collects the request path strings the app sends to its servers, grouped by prefix. Login and
 * user-centre paths hang off APP_BASE_PATH, while the study, frame and resource services each have
 * their own base that later constants append to. Alongside the paths it holds plain key strings,
 * such as token and user id names, and several fixed image addresses, so not every constant is a
 * path. All values are compile-time String constants built only by concatenation, so changing a
 * base changes every constant built from it.
 */
package com.gardenor.raccoon.common.global;

/**
 * API 路径常量
 */
public interface ApiPaths {
    /**
     * Prefix for the login, user and user-centre paths below; LOGIN_SEND_CODE, for example,
     * resolves to this prefix followed by /Login/sendCode.
     */
    String APP_BASE_PATH = "/appkidi";
    // 发送验证码接口路径
    String LOGIN_SEND_CODE = APP_BASE_PATH + "/Login/sendCode";

    // 登录注册接口路径
    String REGISTER = APP_BASE_PATH + "/Login/register";
    String MOBILE_REGISTER = APP_BASE_PATH + "/Login/mobileRegister";

    /**
     * Uses the same sendCode endpoint name as LOGIN_SEND_CODE but sits under /User rather than
     * /Login, so the two strings differ.
     */
    String SEND_CODE = APP_BASE_PATH  + "/User/sendCode";

    // 头像上传路径
    String SET_USER_AVATAR = "/UserCenter/setUserAvatar";
    // 设置用户信息路径
    String SET_USER_INFO = APP_BASE_PATH + "/UserCenter/setUserInfo";
    /**
     * Concatenates to exactly the same string as SET_USER_INFO, so requests built from either
     * constant target one path.
     */
    String SET_USER_INFO_2 = APP_BASE_PATH + "/UserCenter/setUserInfo";

    String OFF_STATUS = APP_BASE_PATH + "/User/getOffStatus";
    String APPLY_OFF = APP_BASE_PATH + "/User/applyOff";
    /*配置接口*/
    String GLOBAL_CONFIG = APP_BASE_PATH + "/Conf/globalConfig";

    /**
     * Roots for the study, frame and resource services; each path constant below appends its route
     * to one of these three.
     */
    String STUDY_API_BASE = "/talkplatform_pbook_study/api";
    String FRAME_API_BASE = "/talkplatform_pbook_frame/api";
    String RESOURCE_API_BASE = "/talkplatform_pbook_resource/api";

    String LATEST_BOOK = STUDY_API_BASE + "/course_package/v1/front/latest_book";//学习页：首页/获取上次学习的绘本
    String GLOBAL_CONFIG_LIST = STUDY_API_BASE + "/global_config/front/list";
    String PAGE_USER_WORK = STUDY_API_BASE + "/reading_report/front/page_user_work";
    /**
     * This path and the next use no service base, and the next also lacks a leading slash, so each
     * value is exactly the literal shown.
     */
    String QUERY_USER_ACCOUNT = "/assets/user_account/query_user_account";
    String QUERY_PBOOK_ACTIVITY = "marketing/marketing/promotion/activity/v2/front/query_user_involved_pbook_activity";

    String SPLASH_INFO = FRAME_API_BASE + "/splash/front/info";
    String MINE_MODULE_DATA = FRAME_API_BASE + "/user/front/get_mine_module_data";
    String OPERATIONAL_ACTIVITY_LIST = FRAME_API_BASE + "/operational_activity/front/list";
    String OPERATIONAL_ACTIVITY_LIST_V2 = FRAME_API_BASE + "/operational_activity/front/v2/list";
    String EVALUATION_QUESTIONS = FRAME_API_BASE + "/user/front/get_evaluation_questions";
    String SUBMIT_EVALUATION_RESULT = FRAME_API_BASE + "/user/front/submit_evaluation_result";
    String LOGIN_USER_INFO = FRAME_API_BASE + "/user/front/get_login_user_info";
    String UPDATE_USER_INFO = FRAME_API_BASE + "/user/front/update_user_info";
    String VIDEO_CATEGORY = FRAME_API_BASE + "/time_limit/front/get_video_category";
    String PAGE_VIDEO = FRAME_API_BASE + "/time_limit/front/page_video";

    String USER_PATH = "/User";
    //登录
    String WITH_LOGIN = FRAME_API_BASE + "/user/front/with_login";

    String AUTO_LOGIN_PATH = "/userAutoLogin";

    // 获取课程包详情
    String COURSE_PACKAGE_DETAILS = STUDY_API_BASE + "/course_package/v1/front/details";


    /**
     * Built from two other constants, so it reads /User/userAutoLogin.
     */
    String USER_AUTO_LOGIN_PATH = USER_PATH + AUTO_LOGIN_PATH;


    //首页内容
    String COURSE_PACKAGE_HOME = STUDY_API_BASE+ "/course_package/v1/front/home_page";

    /**
     * Constants ending in _KEY, and also KEY_TITLE and KEY_NOTI_INFO, are plain name strings
     * rather than request paths, even though they are interleaved with the path constants.
     */
    String TALK_TOKEN_KEY = "talk_token";
    String STUDY_STATE = STUDY_API_BASE +"/course_package/v1/front/study_state";//学习页：学习状态设置
    String LOGIN_KEY = "login";

    // trackdata/log采集
    String TRACKING = STUDY_API_BASE + "/course_package/v1/front/tracking";

    String IS_LOGIN_KEY = "isLogin";
    String PRACTICE_SCORE = STUDY_API_BASE + "/user_practice/v2/front/practice_score";// 实践评分
    String USER_ID_KEY = "user_id";
    String PRACTICE_FILE = STUDY_API_BASE + "/user_practice/v1/front/practice_file";// 保存实践文件
    String USER_NAME_KEY = "user_name";

    String PICTURE_BOOK_RESOURCES = STUDY_API_BASE + "/picture_book/v1/front/resources";// 课例-资源集合
    String TOKEN_KEY = "token";
    String READING_REPORT_DETAIL = STUDY_API_BASE + "/reading_report/front/detail";// 阅读报告-详情
    String APP_INFO_KEY = "appInfo";
    String READING_SETTING_UPDATE = STUDY_API_BASE + "/reading_setting/front/update";// 阅读设置-修改
    String VERSION_KEY = "version";
    String READING_SETTING_DETAIL = STUDY_API_BASE + "/reading_setting/front/detail";// 阅读设置-详情
    String VERSION_CODE_KEY = "version_code";
    String UPLOAD_PICTURE = STUDY_API_BASE + "/challenge_adventure/front/upload_picture";// 上传图片


    String CHANNEL_KEY = "channel";
    String WEEKLY_CALENDAR = STUDY_API_BASE + "/report/front/weekly/calendar/v1";// 报告-周报-日历


    String USER_INFO_KEY = "UserInfo";
    String LEVEL_LIST = RESOURCE_API_BASE + "/level/front/list";// 课例-分级-列表
    String USER_IS_BUY_KEY = "userIsBuy";
    String CORRECTION_LIST = RESOURCE_API_BASE + "/correction/v1/front/list";//修正-列表
    String KEY_TITLE = "key_title";
    String LIBRARY_FILTERS = RESOURCE_API_BASE + "/library/front/filters";// 绘本库-筛选列表
    String KEY_NOTI_INFO = "key_notiInfo";
    String LIBRARY_PAGE = RESOURCE_API_BASE + "/library/front/page";// 绘本库-分页列表
    String PRIVACY_AGREED_KEY = "privacy_agreed";
    String PICTURE_BOOK_TRANSLATE = STUDY_API_BASE + "/picture_book/v1/front/translate";// 课例-课例翻译
    String IS_PRIVACY_AGREED_KEY = "is_privacy_agreed";
    String LIBRARY_DETAIL = RESOURCE_API_BASE + "/library/front/detail";// 绘本库-绘本-详情
    /**
     * The image constants carry their own scheme and host, unlike the relative paths above.
     */
    String IMPROVE_MOBILE_IMAGE = "https://img.edu-platform.example/client_img/app/syImproveMobile.jpg";
    /**
     * A service base plus a single segment, with no further route, for the temporary key request.
     */
    String STS_PATH = STUDY_API_BASE + "/sts/front";// 获取临时密钥
    String IMPROVE_PAD_IMAGE = "https://img.edu-platform.example/client_img/app/syImprovePad.jpg";
    String ABOUT_IMAGE = "https://img.edu-platform.example/client_img/app/about.png";
    String START_BOTTOM_IMAGE = "https://img.edu-platform.example/client_img/app/startBottom.png";

}
