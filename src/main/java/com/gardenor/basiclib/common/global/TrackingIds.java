/*
 * Event name strings for analytics tracking, held as interface constants so any class can read
 * them. Every name starting with page carries a value prefixed PG_, and every name starting with
 * click carries CK_. The live-class audio evaluation events and the video error event use no such
 * prefix. Values are matched as written, so case and underscores matter: PG_training_camp and
 * PG_TRAINING_CAMP are different strings.
 */
package com.gardenor.basiclib.common.global;

/**
 * @Description: 埋点所用
 */
public interface TrackingIds {
    // 公开课列表页
    String pageClassSplendid = "PG_CLASS_SPLENDID";
    /**
     * The share click and the detail share-type click both extend the CLASS_SPLENDID stem used by
     * the page event above.
     */
    String clickClassSplendidShare = "CK_CLASS_SPLENDID_SHARE";
    String clickClassSplendidDetailShareType = "CK_CLASS_SPLENDID_DETAIL_SHARETYPE";

    /**
     * Click and page events for one screen often share a stem and differ only in the CK_ or PG_
     * prefix, as here with CLASS_WORK.
     */
    String clickClassWork = "CK_CLASS_WORK";
    String pageClassWork = "PG_CLASS_WORK";

    String clickClassSituationalExercise = "CK_CLASS_SITUATIONAL_EXERCISE";
    /**
     * Clicks on the account area all use the CK_ACCOUNT_ stem.
     */
    String clickAccountTelephone = "CK_ACCOUNT_TELEPHONE";
    // 客服主页
    String pageAccountService = "PG_ACCOUNT_SERVICE_SUBMIT";
    /**
     * Its value extends the CK_ACCOUNT_ stem with SHUT_DOWN.
     */
    String clickAccountShutDown = "CK_ACCOUNT_SHUT_DOWN";
    String clickAccountAgreedTest = "CK_ACCOUNT_AGREED_TEST";

    String clickHomeOc = "CK_HOME_OC";
    // 升级页
    String pageUpgrade = "PG_UPGRADE";
    /**
     * Its value extends the CK_HOMEPAGE_ stem, not the CK_HOME_ stem used just above.
     */
    String clickHomepageCourseRecommend = "CK_HOMEPAGE_COURSE_RECOMMEND";
    // 同意升级页
    String pageUpgradeAgreed = "PG_UPGRADE_AGREED";
    // 不同意升级页
    String pageUpgradeNo = "PG_UPGRADE_NO";

    /**
     * The lowercase parts of this value are kept exactly, unlike most uppercase event values.
     */
    String pageTrainingCamp = "PG_training_camp";
    String clickTrainingCamp = "CK_training_camp";

    /**
     * The AP confirm, next and success events share the AP_ stem across page and click prefixes.
     */
    String pageApConfirm = "PG_AP_CONFIRM";
    String clickApConfirm = "CK_AP_CONFIRM";
    String clickApNext = "CK_AP_NEXT";
    String pageApSuccess = "PG_AP_SUCCESS";

    // ------------------------   直播间测评事件埋点  ------------------------------
    // 测评开始
    String unitAudioRecordBegin = "UNIT_AUDIO_RECORD_BEGIN";
    // 测评结束
    String unitAudioRecordEnd = "UNIT_AUDIO_RECORD_END";
    // 音频上传完成
    String unitAudioRecordAudioFileUploaded = "UNIT_AUDIO_RECORD_AUDIO_FILE_UPLOADED";
    // 评测结束
    String unitAudioRecordEvaluateEnd = "UNIT_AUDIO_RECORD_EVALUATE_END";

    // ------------------------   直播间测评事件结束埋点  ------------------------------


    // ------------------------   直播间视频回放事件埋点  ------------------------------
    String pageClassRecordAudio = "PG_CLASS_RECORD_AUDIO";
    /**
     * This value follows the same PG_CLASS_ stem as the record audio page.
     */
    String pageClassComment = "PG_CLASS_COMMENT";
    String clickClassVideoReplay = "CK_CLASS_VIDEO_REPLAY";

    /**
     * Carries no PG_ or CK_ prefix, like the UNIT_AUDIO_RECORD events above.
     */
    String videoIjkError = "VIDEO_IJK_ERROR";
    // ------------------------  直播间视频回放事件埋点结束  ------------------------------

    // 我的--首页
    String pageAccount = "PG_ACCOUNT";
    /**
     * Each page inside the account area shares the PG_ACCOUNT_ stem, followed by the section name.
     */
    String pageAccountBuy = "PG_ACCOUNT_BUY";
    String pageAccountComment = "PG_ACCOUNT_COMMENT";
    String pageAccountCommentDetail = "PG_ACCOUNT_COMMENT_DETAIL";
    String pageAccountGift = "PG_ACCOUNT_GIFT";
    String pageAccountTimer = "PG_ACCOUNT_TIMER";
    String pageAccountUnit = "PG_ACCOUNT_UNIT";
    String clickAccountUnit = "CK_ACCOUNT_UNIT";
    String pageAccountWordbook = "PG_ACCOUNT_WORDBOOK";
    /**
     * Its value ends in WORD, while the matching page above ends in WORDBOOK.
     */
    String clickAccountWord = "CK_ACCOUNT_WORD";
    String pageAccountWordResume = "PG_ACCOUNT_WORD_RESUME";
    String pageMail = "PG_MAIL";

    // 微信新用户绑定手机号登陆页
    String pageLoginWechatBinding = "PG_LOGIN_WECHAT_BINDING";
    /**
     * Login page events use the PG_LOGIN_ stem, except pageKeyLogIn, whose value is PG_KEY_LOG_IN.
     */
    String pageLoginStart = "PG_LOGIN_START";
    // 微信安装提示页面
    String pageLoginInstallWechat = "PG_LOGIN_INSTALL_WECHAT";
    // 微信登陆授权失败页
    String pageLoginNotSuccess = "PG_LOGIN_NOT_SUCCESS";
    String pageKeyLogIn = "PG_KEY_LOG_IN";

    // 登陆流程中点击微信登陆按钮
    String clickLoginWechat = "CK_LOGIN_WECHAT";
    /**
     * Login clicks mirror the page values with the CK_ prefix in place of PG_.
     */
    String clickLoginStart = "CK_LOGIN_START";
    String clickKeyLogIn = "CK_KEY_LOG_IN";


    // 验证码
    String clickLoginVerificationCode = "CK_LOGIN_VERIFICATION_CODE";
    String clickLoginPhone = "CK_LOGIN_PHONE";
    String clickLoginAccount = "CK_LOGIN_ACCOUNT";
    String clickLoginLogin = "CK_LOGIN_LOGIN";
    String clickLoginWechatBinding = "CK_LOGIN_WECHAT_BINDING";
    String pageLoginPhoneLogin = "PG_LOGIN_PHONE_LOGIN";


    /**
     * These extend CK_KEY_LOG_IN with the chosen method, PHONE or WECHAT.
     */
    String clickKeyLogInPhone = "CK_KEY_LOG_IN_PHONE";
    String clickKeyLogInWechat = "CK_KEY_LOG_IN_WECHAT";

    /**
     * The four substitute-in-classroom values mix upper and lower case and must be matched exactly
     * as written.
     */
    String clickAllowSubstituteInClassroom = "CK_Allow_substitute_in_classroom";// 允许替补进教室
    String clickDisallowedSubstituteInClassroom = "CK_disallowed_substitute_in_classroom"; // 不允许替补进教室
    String clickCheckedSubstituteInClassroom = "CK_checked_substitute_in_classroom";
    String clickDeselectSubstituteInClassroom = "CK_deselect__substitute_in_classroom";
    String pageClassHistory = "PG_CLASS_HISTORY";// 历史课堂
    String pageClassDetail = "PG_CLASS_DETAIL";

    /**
     * PH and EU stay uppercase inside otherwise mixed-case values.
     */
    String pageReservePhTeacher = "PG_reserve_PH_Teacher"; // 预约菲律宾老师
    String clickReservePhTeacher = "CK_reserve_PH_Teacher";// 确定预约菲律宾老师

    String pageReserveEuTeacher = "PG_reserve_EU_Teacher"; // 预约欧洲老师
    String clickReserveEuTeacher = "CK_reserve_EU_Teacher";// 确定预约欧洲老师

    // 课程预览
    String pageClassPreview = "PG_CLASS_PREVIEW";
    // 课程预览--单词
    String clickClassPreviewWord = "CK_CLASS_PREVIEW_WORD";
    // 课程预览--语法
    String clickClassPreviewGrammer = "CK_CLASS_PREVIEW_GRAMMER";
    // 课程预览--句式
    String clickClassPreviewsSentence = "CK_CLASS_PREVIEWS_SENTENCE";
    /**
     * This value adds the JUNIOR suffix to the CK_CLASS_PREVIEW_ stem.
     */
    String clickClassPreviewJunior = "CK_CLASS_PREVIEW_JUNIOR";

    /**
     * The value joins the words as LEVELEDREADERS with no underscore between them.
     */
    String pageLeveledReadersHp = "PG_LEVELEDREADERS_HP";
    String clickLeveledReadersHp = "CK_LEVELEDREADERS_HP";

    /**
     * The FT variants insert FT between LEVELEDREADERS and HP.
     */
    String pageLeveledReadersFtHp = "PG_LEVELEDREADERS_FT_HP";
    String clickLeveledReadersFtHp = "CK_LEVELEDREADERS_FT_HP";

    String pagePublicClassDetail = "PG_PUBLIC_CLASS_DETAIL";

    // 礼物点击详情
    String clickAccountGiftDetail = "CK_ACCOUNT_GIFT_DETAIL";

    String pageBanner = "PG_BANNER";

    // 点击Banner活动跳转链接
    String clickBannerActivity = "CK_BANNER_ACTIVITY";


    /**
     * Its value uses the REC_TEACHER stem, unlike the TEACHER_DETAIL stem used further down.
     */
    String clickRecTeacherAudioPlay = "CK_REC_TEACHER_AUDIO_PLAY";

    // 选择教材
    String clickChooseMaterial = "CK_CHOOSE_MATERIAL";
    String pageChooseMaterial = "PG_CHOOSE_MATERIAL";

    String pageTeacherDetail = "PG_TEACHER_DETAIL";
    // 教师详情
    // 音频播放
    String clickTeacherDetailAudioPlay = "CK_TEACHER_DETAIL_AUDIO_PLAY";
    String clickTeacherDetailMaster = "CK_TEACHER_DETAIL_MASTER";
    // 添加收藏
    String clickTeacherAddFavor = "CK_TEACHER_ADD_FAVOR";
    // 取消收藏
    String clickTeacherCancelFavor = "CK_TEACHER_CANCEL_FAVOR";
    /**
     * These certification clicks carry no TEACHER_ stem, unlike the favor clicks above.
     */
    String clickTesolCertification = "CK_TESOL_CERTIFICATION";
    String clickTesolExplanation = "CK_TESOL_EXPLANATION";
    String clickEducationCertification = "CK_EDUCATION_CERTIFICATION";


    //------------------老师的评论列表页埋点
    // 进入教师评论列表
    String pageTeacherDetailComment = "PG_TEACHER_DETAIL_COMMENT";
    // 点击评论列表中的有用按钮
    String clickTeacherDetailCommentGood = "CK_TEACHER_DETAIL_COMMENT_GOOD";
    // 点击评论列表中的无用按钮
    String clickTeacherDetailCommentBad = "CK_TEACHER_DETAIL_COMMENT_BAD";
    /**
     * Its value extends the TEACHER_DETAIL stem with STU_COMMENT.
     */
    String clickTeacherDetailStuComment = "CK_TEACHER_DETAIL_STU_COMMENT";

    String pageFavorTeacher = "PG_FAVOR_TEACHER";
    String pageStart = "PG_START";


    /**
     * The lowercase value is kept exactly as written.
     */
    String clickRegisterBackOut = "CK_register_back_out";


    String clickMagicTask = "CK_MAGIC_TASK";
    String clickMagicWeekTask = "CK_MAGIC_WEEK_TASK";
    String clickMagicMonthTask = "CK_MAGIC_MONTH_TASK";

    // 更换教材
    String clickChangeTextbook = "CK_CHANGETEXTBOOK";

    /**
     * The value joins ADULT and CONFIRMATION with no separator.
     */
    String clickAdultConfirmation = "CK_ADULTCONFIRMATION";
    String clickAdultConfirmationReminder = "CK_ADULTCONFIRMATION_REMINDER";

    // 身份认证点击
    String clickIdentification = "CK_IDENTIFICATION";
    // 身份认证页面浏览
    String pageIdentification = "PG_IDENTIFICATION";
    String clickMailActivity = "CK_MAIL_ACTIVITY";


    // 绘本
    String clickDalteNix = "CK_PICTURE_BOOK";
    String clickAccountActivityIcon = "CK_ACCOUNT_ACTIVITY_ICON";
    String clickAccountFinishListDalteNix = "CK_ACCOUNT_FINISH_LIST_PICTURE_BOOK";
    String clickAccountDalteNix = "CK_ACCOUNT_PICTURE_BOOK";
    String clickAccountDalteNixDownload = "CK_ACCOUNT_PICTURE_BOOK_DOWNLOAD";
    String clickAccountDalteNixPlay = "CK_ACCOUNT_PICTURE_BOOK_PLAY";
    String clickAccountDalteNixDownloadFinish = "CK_ACCOUNT_PICTURE_BOOK_DOWNLOAD_FINISH";

    /**
     * 我的页面
     */
    String clickMypageMyshare = "CK_MYPAGE_MYSHARE";
    /**
     * My-page clicks share the CK_MYPAGE_ stem.
     */
    String clickMypageMypa = "CK_MYPAGE_MYPA";
    String clickMypageExpress = "CK_MYPAGE_EXPRESS";
    String clickMypageWelfareCenter = "CK_MYPAGE_WELFARECENTER"; // 点击进入福利中心的次数

    /**
     * 找回密码
     */
    String pageLoginForgotPassword = "PG_LOGIN_FORGOT_PASSWORD";
    String pageLoginNewPassword = "PG_LOGIN_NEW PASSWORD";
    String clickLoginForgotPassword = "CK_LOGIN_FORGOT_PASSWORD";
    String clickLoginNewPasswordConfirm = "CK_LOGIN_NEW_PASSWORD_CONFIRM";

    /**
     * These three values share the CK_ACCOUNT_ stem with the account clicks above.
     */
    String clickAccountWechat = "CK_ACCOUNT_WECHAT";
    String clickAccountUkr = "CK_ACCOUNT_UKR";
    String clickAccountService = "CK_ACCOUNT_SERVICE";
}
