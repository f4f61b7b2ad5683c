/*
 * Holds the app's shared constants in one interface: URL path strings, a few absolute addresses,
 * key and value strings, numeric codes, millisecond durations, and small groups of state codes in
 * nested interfaces. There are no methods and no mutable state, because every field of an
 * interface is implicitly public, static and final, and every nested interface is implicitly
 * static. Code reads a constant either qualified, as AppConstants.name or
 * AppConstants.ExtraKeys.name, or unqualified after implementing the interface. String and
 * primitive fields with constant initializers are inlined into the code that reads them when that
 * code is compiled, so a changed value takes effect only after that code is recompiled.
 */
package com.gardenor.basiclib.common.global;

import com.gardenor.basiclib.R;

/**
 * Implementing this interface brings every top-level constant into scope unqualified. Inside a
 * nested interface below, a field with the same simple name as an outer one hides the outer one,
 * so the short name can mean different strings depending on where it is written.
 */
public interface AppConstants {

    // 常量
    String pathUser = "/User";
    String pathTeacher = "/Teacher";
    String pathReserve = "/Reserve";
    String pathFreeTrail = "/FreeTrail";
    String pathGetTop = "/getTop";
    String pathWelcome = "/welcome";
    String pathWelService = "/WelService";
    /**
     * Already includes the /Reserve segment, so it must not be appended after pathReserve, which
     * would give /Reserve/Reserve/getRecommenTeacher/. The trailing slash lets an identifier be
     * appended directly as the next segment, e.g. appending 7 gives /Reserve/getRecommenTeacher/7.
     */
    String pathGetRecommenTeacher = "/Reserve/getRecommenTeacher/";
    /**
     * An absolute address ending in a slash, so a file name appended directly becomes its last
     * path segment; prefixing it with another host would produce an invalid address.
     */
    String pathUploadTalkPic = "https://www.learnhub.example/upload/talk_pic/";
    /**
     * Joined after pathTeacher it gives /Teacher/getTeacherDetailInfo, the same text as
     * urlGetTeacherDetailInfo further down.
     */
    String pathTeacherDetailInfo = "/getTeacherDetailInfo";
    /**
     * Like pathGetRecommenTeacher it already contains its /Reserve prefix and ends in a slash, so
     * an identifier is appended straight after it.
     */
    String pathGetUserOftenTime = "/Reserve/getUserOftenTime/";
    String pathTop = "/Top";
    String pathUserLogin = "/userLogin";
    /**
     * These single-segment values compose with pathUser: "/User" + "/userAutoLogin" gives
     * "/User/userAutoLogin", which equals urlUserAutoLogin, and "/User" + "/userLogin" gives
     * "/User/userLogin".
     */
    String pathUserAutoLogin = "/userAutoLogin";
    String flagPDF = "pdf_urls";
    /**
     * Both file names have no directory part, so whoever opens them has to choose the directory.
     * The same name used under two different directories refers to two different files.
     */
    String fileUserName = "UserName.txt";
    String fileGeTuiClientId = "GeTuiCliendId.txt";
    String keyDate = "date";
    String keyTime = "time";
    /**
     * Holds the same text as valueUserName further down, so a value written under either constant
     * lands in the same slot.
     */
    String keyUserName = "user_name";
    String keyLangCode = "langcode";
    /**
     * Differs from keyAppointIdCamel ("appointId"), so data stored under one cannot be read back
     * with the other.
     */
    String keyAppointId = "key_appoint_id";
    String keyTitle = "key_title";
    String keyToken = "token";
    /**
     * Three teacher-id keys hold three different strings: this one, keyTeaIdCamel ("teaId") and
     * ExtraKeys.keyTeacherId ("teacher_id"). Reader and writer must use the same one.
     */
    String keyTeaId = "tea_id";
    String keyTeaName = "teaName";
    String keyTeaPic = "teaPic";
    String keyType = "type";
    String keyLessionTime = "lessionTime";
    String keyTeaIdCamel = "teaId";
    String keyAppointIdCamel = "appointId";
    String keyTeaType = "teaType";
    String keyTeaTimes = "tea_times";
    String keyIsLogin = "isLogin";
    String keyFrom = "from";
    String keyPhoneType = "phoneType";
    String keyPt = "pt";
    String keyPh = "ph";
    String keyGkidHomeTip = "gkid_home_tip";
    String keyTmkWeChatHome = "tmkWeChatHome";
    String keyTmkWeChatBeSpoke = "tmkWeChatBeSpoke";
    String keyEa = "ea";
    /**
     * Not interchangeable with keyCurrentLevel, which spells "currentLevel" in camel case, and the
     * two strings never compare equal.
     */
    String keyCurrentLevelAlt = "current_level";
    /**
     * Holds the same string as keyUserId on the next line, so either name reaches the same entry.
     * keyUserIdCache is a separate key.
     */
    String keyUserIdAlt = "user_id";
    String keyUserId = "user_id";
    String keyMobileNum = "mobile_num";
    String keyFromId = "key_from_id";
    String keySpGuide = "sp_guide";
    String keyShowEvaluate = "key_show_evaluate";
    String keyNowLevel = "now_level";
    String keyAdSucessUrl = "key_ad_sucess_url";
    String keyAdSucessTitle = "key_ad_sucess_title";
    String keyAdSucessLink = "key_ad_sucess_link";
    String keyRadioList = "radio_list";
    String keyAppInfo = "appInfo";
    String keyNextGuideStep = "next_guide_step";
    String keyCardSquare = "card_square";
    String keyScrollIndex = "scroll_index";
    String keyH5Support = "h5_support";
    String keyForceClasses = "force_classes";
    String keyUserIsCheck = "userIsCheck";
    String keyUserIsBuy = "userIsBuy";
    /**
     * Has two %s slots filled in order by String.format, e.g. format(formatTeacherInfo, "42",
     * "intro") gives "teacher_id=42&info=intro". String.format does no URL encoding, so an '&' or
     * '=' inside a value would change how the pairs split.
     */
    String formatTeacherInfo = "teacher_id=%s&info=%s";
    String valueSquare = "square";
    String valueExperience = "experience";
    String valuePhone = "4000-00-00-00";
    String teacherH5Source = "Teacher_H5";
    String valueSc = "sc";
    String valuePth = "pth";
    String valueLogin = "login";
    String valueAdSucess = "ad_sucess";
    String H5ClassInfoPage = "H5ClassInfo";
    String keyIsTrail = "isTrail";
    String keyIsSal = "isSal";
    String keyCurrentLevel = "currentLevel";
    String keyLevelDes = "levelDes";
    String keyWhichFrag = "whichFrag";
    String keyIsQq = "isQQ";
    String keyIsWechat = "isWechat";
    String keyNewuserGuide = "newuser_guide";
    String keyNewuserGuideBtn = "newuser_guide_btn";
    String keyNewuserGuideMore = "newuser_guide_more";
    String valueSplashToGide = "splashtogide";
    String loginTypeQq = "QQ";
    String loginTypeSkype = "Skype";
    String valueIm = "im";
    String keyUserInfoTag = "UserInfo";
    /**
     * Ends with '?', so query parameters are appended directly without adding another '?'; the
     * second and later pairs need '&' between them.
     */
    String URL_APPRAISE = "https://www.learnhub.example/app/appraise.php?";
    String valueElfHome = "ElfHome";
    String valueUser = "User";
    String valueFree = "free";
    int valuePage = 1;
    int valueTwoThird = 2;
    String valueBuy = "buy";
    String valueCourse = "Course";

    // 应用名称
    String appNameTalk51 = "applearnhub";
    /**
     * "applearnhub" is a prefix of "applearnhubkid", so a startsWith or contains test for the
     * first also matches the second. Telling the two apart needs equals. appNameTalk51Alt further
     * down repeats the first value.
     */
    String appNameTalk51Kid = "applearnhubkid";
    String keyTalk51Kid = "learnhub_kid";

    // URL 链接
    String urlContinueClass = "/User/continueClass";
    String urlSearchTeacher = "/Teacher/searchTeacher";
    String urlTagTeachers = "/Teacher/tagTeachers";
    String urlGetCourserTop = "/User/getCourserTop";
    String urlSearchTeacherByName = "/Teacher/searchTeacherByName";
    String urlGetCourser = "/User/getCourser";
    String urlAddStuBestList = "/Teacher/addStuBestList";
    String urlDelStuBestList = "/Teacher/delStuBestList";
    String urlMergeReserve = "/Reserve/mergeReserve";
    String urlSetNewPassword = "/UserCenter/setNewPassword";
    String urlSendCode = "/UserCenter/sendCode";
    String urlCheckCodeByUid = "/UserCenter/checkCodeByUid";
    String urlNewEditPassword = "/UserCenter/newEditPassword";
    String urlCheckVerificationCode = "/UserCenter/checkVerificationCode";
    String urlTopNavigation = "/OpenClass/TopNavigation";
    String urlFollowOpenClass = "/OpenClass/follow";
    String urlOpenClassRecommend = "/OpenClass/classRecommend";
    String urlGetTeacherGoodClass = "/Teacher/getTeacherGoodClass";
    String urlGetClassPreferencesConfig = "/User/getClassPreferencesConfig";
    String urlGetAppoint = "/User/getAppoint";
    String urlSendCodeUser = "/User/sendCode";
    String urlGetCommentInfo = "/Teacher/getCommentInfo";
    String urlGetLevels = "/UnitKnowledge/getLevels";
    String urlGetLevelUnit = "/UnitKnowledge/getLevelUnit";
    String urlGetCommentList = "/Teacher/getCommentList";
    String urlReserveMessage = "/Reserve/reserveMessage";
    String urlSearchTeacherCourseList = "/Teacher/searchTeacherCourseList";
    String urlGetTeacherDetailInfo = "/Teacher/getTeacherDetailInfo";
    String urlGetClassType = "/User/getClassType";
    String urlGetInviteInfo = "/Friends/getInviteInfo";
    String urlGetWeekGoal = "/UserCenter/getWeekGoal";
    String urlSetWeekGoal = "/UserCenter/setWeekGoal";
    String urlGetUserCouponInfo = "/UserCenter/getUserCouponInfo";
    String urlGetLanguageList = "/Conf/getLanguageList";
    String urlGetCriticalCommentList = "/Teacher/getCriticalCommentList";
    String urlGetOtherCommentList = "/Teacher/getOtherCommentList";
    String urlGetVoipInfoByUserId = "/Conf/getVoipInfoByVoipUserId";
    String urlCheckRelationCancelReserved = "/User/checkRelationCancelReserved";
    String urlCancelReserved = "/User/cancelReserved";
    String urlGetUnsatisfiedComment = "/Teacher/getUnsatisfiedComment";
    String urlAddUserTeacherGrading = "/User/addUserTeacherGrading";
    String urlImLoginRoom = "/Im/login_room";
    /**
     * Uses a lowercase "classes" segment while other entries use "/Classes/". The two are
     * different strings wherever paths are compared as text.
     */
    String urlGetEnterClassRoomInfo = "/classes/getEnterClassRoomInfo";
    String urlGetEnterClassRoomInfoUr = "/Ur/getEnterClassRoomInfo";
    String urlGuideCheck = "/Guide/check";
    /**
     * Has no leading slash, so with plain concatenation the base must end in '/': a base ending
     * "x/" gives "x/game/v1/gasha/get_reward", whereas slash-led entries need a base without the
     * trailing slash.
     */
    String urlGetRewardGasha = "game/v1/gasha/get_reward";
    String urlCnCancelClass = "/CnPreviewCourse/cancelClass";
    String urlGuideConfirm = "/Guide/confirm";
    String urlIndexScheduleCalendarList = "/Index/scheduleCalendarList";
    String urlIndexScheduleCalendarV2 = "/Index/scheduleCalendarV2List";
    String urlRefreshToken = "/Login/refreshToken";
    String urlGetClassConfig = "/Teacher/getClassConfig";
    String urlCalendarSchedule = "/Index/calendarSchedule";
    String urlPracticeComplete = "talkplatform_ai_stage/api/practice/complete";
    String urlCheckDevice = "/Tool/checkDevice";
    String urlGetInstructList = "/Conf/getInstructList";
    String urlUnregisteredHomePage = "/unregisteredHomePage/index";
    String urlEcstudyEntrance = "/ecstudy/entrance/entrance_fragment";
    String urlQueryLessonDetailListening = "userprofile/v1/listening_fm/front/query_lesson_detail";
    String urlUpdatePlaySession = "userprofile/v1/listening_fm/front/update_play_session";
    String urlUpdatePlayRecord = "userprofile/v1/listening_fm/front/update_play_record";
    String urlCyveNixLists = "/resources/Api/Gift_Package/lists";
    String urlGiftResourceLists = "/resources/Api/Gift_Resource/lists";
    String urlDownReport = "/resources/Api/Gift_Resource/downReport";
    String urlUploadFile = "/Common/uploadFile";
    String urlDomainTextbookList = "midplatform_textbook/front/lesson/materials/domain_list";
    String urlGetGkidCourse = "textbook/gkid_book/query_gkid_course";
    String urlGetResourceList = "midplatform_textbook/front/lesson/materials/get_resource_list";
    String urlAddUserEventLog = "midplatform_user_learning/user_event_log/add";
    String urlCustomAddUserEventLog = "midplatform_user_learning/user_event_log/custom_add";
    String urlQueryUserPicbookDetail = "userprofile/user_picbook/v1/query_user_picbook_detail";
    String urlQueryRecommendPicbookList = "userprofile/user_picbook/v1/query_recommend_list";
    String urlReceiveTrail = "userprofile/user_picbook/v1/receive_trail";
    String urlOpenPicbook = "userprofile/user_picbook/v1/open_picbook";
    String urlUpdatePicbookCompleted = "userprofile/user_picbook/v1/update_completed";
    String urlQueryUnlockPicbookList = "userprofile/user_picbook/v1/query_unlock_picbook_list";
    String urlSensiwordFilter = "text/sensiword/v2/filter";
    String urlPendingAchievement = "achievement/user/achievement/pending";
    String urlShareAchievement = "achievement/user/achievement/share";
    String urlUpdateAchievementDisplay = "achievement/user/achievement/display/update";
    String urlQueryLearningSchedule = "userprofile/v1/student/learning_plan/query_schedule";
    String urlUpdateCompletedTimetable = "timetable/v2/student/aikid/front/schedule/update_completed";
    String urlGetShangtangToken = "talkplatform_ai_teacher/callback/shangtang/get_token";
    String urlUpdateOnceTips = "userprofile/v1/student/front/tips/update_once_tips_by_type";
    String urlUpdateFirstTipsReaded = "userprofile/v1/student/front/aikid/update_first_tips_readed";
    String urlGetChildrenSongs = "/User/getChildrenSongs";
    String urlPlanDetail = "userprofile/study_plan/detail";
    String urlHistoryTaskList = "userprofile/study_plan/history_task_list";
    String urlSubmitPlan = "userprofile/study_plan/submit_plan";
    String urlSelectPlan = "userprofile/study_plan/select_plan";
    String urlReceiveAwardPlan = "userprofile/study_plan/receive_award";
    String urlCheckResetPlan = "userprofile/study_plan/check_reset_plan";
    String urlClosePlan = "userprofile/study_plan/close";
    String urlTrialCourseSwitch = "/Experience/trialCourseSwitch";
    String urlUploadVersion = "userprofile/v1/student/front/app/upload_version";
    String urlGetStuStarNum = "/ClassRoom/getStuStarNum";
    String urlGetVoipToken = "/Conf/getVoipToken";
    String urlGetDownloadUrl = "/CanaryRelease/getDownLoadUrl";
    String urlGetRemeberWord = "/User/getRemeberWord";
    /**
     * Holds the same string as urlUpdateNewWordTime further down.
     */
    String urlUpdateMyNewWordTime = "/User/updateMyNewWordTime";
    String urlAddNewWord = "/User/addNewWord";
    String urlGetNewAppoint = "/Classes/getNewAppoint";
    String urlUpdateMobile = "/Settings/updateMobile";
    String urlGetMoreMyLessons = "/Schedule/getMoreMyLessons";
    String urlGetTeacherScheduleInfo = "/Teacher/getTeacherScheduleInfo";
    String urlCountryCodes = "/Conf/countryCodes";
    String urlGetWonderfulMoment = "/Appoint/getWonderfulMoment";
    String urlGetWonderfulDialog = "/User/getWonderfulDialog";
    String urlAdsCallback = "/Ads/adsCallback";
    String urlHomepageSchedule = "/Homepage/schedule";
    String urlAddCreditShare = "/Credit/addShare";
    String urlGetAvailableActivity = "/User/getAvailableActivity";
    String urlGetCreditInfo = "/Credit/getCreditInfo";
    String urlGetDateAndTime = "/ReportQuestion/getDateAndTime";
    String urlServiceCallback = "/ReportQuestion/serviceCallBack";
    String urlUserAutoLogin = "/User/userAutoLogin";
    String urlGetCourseHomework = "/CourseRelationsHomework/getCourseHomework";
    String urlAddShare = "/CourseRelationsHomework/addShare";
    String urlBeforeResult = "/CourseRelationsHomework/beforeResult";
    String urlUpCourseExecute = "/User/upCourseExecute";
    String urlAfterResult = "/CourseRelationsHomework/afterResult";
    String urlGetExamUrl = "/DailyVoice/getExamUrl";
    String urlGetActivities = "/User/getActivities";
    String urlGetClassTime = "/FreeTrail/getClassTime";
    /**
     * The free and non-free variants differ only by the extra "/free" segment before the action
     * name; the same holds for urlQueryFreePackage against urlQueryPackage.
     */
    String urlQueryTimetable = "userprofile/v1/ai_package/front/query_timetable";
    String urlQueryFreeTimetable = "userprofile/v1/ai_package/front/free/query_timetable";
    String urlQueryPackage = "userprofile/v1/ai_package/front/query_package";
    String urlQueryFreePackage = "userprofile/v1/ai_package/front/free/query_package";
    String urlQueryMatchPaper = "userprofile/v1/lang_test/query_match_paper";
    String urlQueryCatalogPaper = "userprofile/v1/lang_test/query_catalog_paper";
    String urlQueryLangCatalogTree = "userprofile/v1/lang_test/query_catalog_tree";
    String urlQueryPaperDetail = "userprofile/v1/lang_test/query_paper_detail";
    String urlUploadAnswerResult = "userprofile/v1/lang_test/upload_answer_result";
    String urlAiPackageUpdateCompleted = "userprofile/v1/ai_package/front/update_completed";
    String urlReportReviewVideoStatus = "/User/reportReviewVideoStatus";
    /**
     * urlAddBindAlt and urlQueryTeacherTimeAlt further down repeat this value and the next one
     * exactly.
     */
    String urlAddBind = "userprofile/v1/teacher_bind/front/add_bind";
    String urlQueryTeacherTime = "userprofile/v1/teacher_bind/front/query_teacher_time";
    String urlSearchFixTeacher = "/Teacher/searchFixTeacher";
    String urlQueryStuFixList = "userprofile/v1/teacher_bind/front/query_stu_fix_list";
    String urlFreeTailTeacherInfo = "/Teacher/freeTailTeacherInfo";
    String urlUpdateExtInfoGlobal = "/Experience/updateExtInfoGlobal";
    String urlGetPreviewOrReview = "/SpiritIsland/getPreviewOrReview";
    String urlPayHomepageSchedule = "/PayHomepage/schedule";
    String urlAttendCheck = "/Attend/check";
    String urlAttendConfirm = "/Attend/confirm";
    String urlCloseLearningPlan = "userprofile/v1/student/learning_plan/close_plan";
    String urlClassRoomPopUp = "/ClassRoom/classRoomPopUp";
    String urlUpdateEmail = "/EmailCollection/updateEmail";
    String urlHarmonyTimetableV2 = "timetable/v2/student/harmony/front/query_timetable_v2";
    String urlSearchClassTimeList = "/Search/getClassTimeList";
    /**
     * Absolute address with its own host, unlike the relative paths around it, so it must not be
     * prefixed with a base. urlAjaxTrans is the single-item form on the same host.
     */
    String urlAjaxTransBatch = "https://acisg.learnhub.example/ApiTrans/ajaxTransBatch";
    /**
     * Same string as urlClassesAssess further down, so either constant reaches the same path.
     */
    String urlAssessClasses = "/Classes/assess";
    String urlCancelClassRoom = "/ClassRoom/cancelClass";
    String urlGetModuleList = "/PayHomepage/getModuleList";
    String urlGetUserInfo = "/UserCenter/getUserInfo";
    String urlGetUrClassInfo = "/Ur/getUrClassInfo";
    String urlGetCheckCode = "/User/getCheckCode";
    String urlSetCheckCode = "/User/setCheckCode";
    String urlSetUserInfo = "/UserCenter/setUserInfo";
    String urlPullMsg = "/MessageBox/pullMsg";
    String urlAddUserComplaint = "/User/addUserComplaint";
    /**
     * Another absolute address; urlOpenUpload and urlGetCertificateList below are absolute as well
     * and are used as they stand.
     */
    String urlGetFuncConfig = "https://armory.learnhub.example/api/get_func_config";
    String urlSetPushSet = "/UserCenter/setPushSet";
    String urlGetPushSet = "/UserCenter/getPushSet";
    String urlVisitConfig = "/Tool/visitConfig";
    String urlAjaxTrans = "https://acisg.learnhub.example/ApiTrans/ajaxTrans";
    String urlOpenUpload = "https://pbm.learnhub.example/api/file/open_upload";
    String urlConfirmOrder = "/Api/Pay/confirmOrder";
    String urlUrClassGetAppoint = "/UrClass/getAppoint";
    String urlGetPostsInfo = "/Bbs/getPostsInfo";
    String urlGetDalteNix = "/SpiritIsland/getDalteNix";
    String urlClassesGetAppoint = "/Classes/getAppoint";
    String urlGetClass = "/ClassRecommend/getClass";
    String urlIdentityGlobal = "/Experience/identityGlobal";
    String urlGetTrailEvaluate = "/User/getTrailEvaluate";
    String urlGetCourseListExp = "/Experience/getCourseList";
    String urlGetPurposeList = "/Experience/getPurposeList";
    String urlGetOccupList = "/Experience/getOccupList";
    String urlGetShareCourseInfo = "/Experience/getShareCourseInfo";
    String urlGetTmkWxConf = "/Experience/getTmkWxConf";
    String urlGetAppointList = "/OpenClass/getAppointList";
    String urlGetMiniClassList = "/MiniClass/getMiniClassList";
    String urlMiniClassReserve = "/MiniClass/reserve";
    String urlCheckAppoint = "/OpenClass/checkAppoint";
    String urlMiniClassGetAppoint = "/MiniClass/getAppoint";
    String urlMiniClassCancelReserved = "/MiniClass/cancelReserved";
    String urlTroubleTips = "/ReportQuestion/troubleTips";
    /**
     * Spells "classRoom" with a lowercase c, unlike the "/ClassRoom/" entries, so text comparisons
     * treat it as a different segment.
     */
    String urlGetAcpVideo = "/classRoom/getAcpVideo";
    String urlGetRecommendTeacher = "/Teacher/getRecommendTeacher";
    String urlGetOpenClassList = "/OpenClass/getList";
    String urlGetLanguageSpokenList = "/Conf/getLanguageSpokenList";
    String urlGetPositionAds = "/Ads/getPositionAds";
    String urlGetServiceType = "/User/serviceType";
    String urlRecommendTeacherCarousel = "/HomeCarousel/RecommendTeacher";
    String urlHongbaoPick = "/Hongbao/pick";
    String urlGetAppointStar = "/User/getAppointStar";
    String urlActivityTypeList = "/Teacher/activityTypeList";
    String urlGetSubstituteData = "/ClassRoom/getSubstituteData";
    String urlSetSubstitute = "/ClassRoom/setSubstitute";
    String urlClassesAssess = "/Classes/assess";
    String urlGlobalConfig = "/Conf/globalConfig";
    String urlOpenClassInfo = "/OpenClass/classInfo";
    String urlSuccessPageBanner = "/successPage/banner";
    String urlGetLessonsRecords = "/Schedule/getLessonsRecords";
    String urlGetOffStatus = "/User/getOffStatus";
    String urlClassRoomDetail = "/ClassRoom/detail";
    String urlCancelClassUr = "/Ur/cancelClass";
    String urlGetClassroomInfo = "/CnPreviewCourse/getClassroomInfo";
    String urlFreeTailTeachers = "/Teacher/freeTailTeachers";
    String urlGetExtInfoFake = "/FreeTrail/getExtInfofake";
    String urlGetUserTeachingTag = "/User/getUserTeachingTag";
    String urlSaveUserTeachingTag = "/User/saveUserTeachingTag";
    String urlGetClassDetail = "/OpenClass/classDetail";
    String urlSendVerificationCode = "/UserCenter/sendVerificationCode";
    String urlUpdateNewWordTime = "/User/updateMyNewWordTime";
    String urlGetClassTeacher = "/OpenClass/classTeacher";
    String urlHomeCarouselLists = "/HomeCarousel/lists";
    String urlGetEvaluationInfo = "/Evaluation/getEvaluationInfo";
    String urlGetEvaluationOptions = "/Evaluation/getEvaluationOptions";
    String urlAddEvaluation = "/Evaluation/addEvaluation";
    String urlGetFreeTrailPrevInfo = "/FreeTrail/getFreeTrailPrevInfo";
    String urlExperienceSchedule = "/Experience/schedule";
    String urlGetFreeTrailLevel = "/FreeTrail/getFreeTrailLevel";
    String urlGetLessonDetailReserved = "/User/getLessonDetailReserved";
    String urlGetLessonIntroduce = "/User/getLessonIntroduce";
    String urlSetAgreeUserAgreement = "/UserCenter/setAgreeUserAgreement";
    String urlGetEnglishNames = "/User/getEnglishNames";
    String urlGetDomainList = "/Tool/getDomainList";
    String urlGetUserRecommendStats = "/User/getUserRecommendStats";
    String urlGetComplaintType = "/User/getUserComplaintType";
    String urlGetExtInfo = "/FreeTrail/getExtInfo";
    String urlUpdateExtInfo = "/FreeTrail/updateExtInfo";
    String urlIndexModuleList = "/Index/getModuleList";
    String urlHomepageFreeCourseList = "/Homepage/getFreeCourseList";
    String urlHomepagePayCourseList = "/Homepage/getPayCourseList";
    String urlFamilyMembers = "/FamilyAccount/members";
    String urlFamilySwitchLogin = "/FamilyAccount/switchLogin";
    String urlGetEntryToastInfo = "/Index/getEntryToastInfo";
    String urlReceiveAwardLearningPlan = "userprofile/v1/student/learning_plan/receive_award";
    String urlQueryTeacherTimeAlt = "userprofile/v1/teacher_bind/front/query_teacher_time";
    String urlAddBindAlt = "userprofile/v1/teacher_bind/front/add_bind";
    String urlCloseHomeRecommend = "userprofile/v1/student/learning_plan/close_home_recommend";
    String urlQueryHomeCardInfo = "userprofile/v1/student/learning_plan/query_home_card_info";
    String urlQueryPlan = "userprofile/v1/student/learning_plan/query_plan";
    String urlUpdatePlan = "userprofile/v1/student/learning_plan/update_plan";
    String urlQueryAppointShowStyle = "userprofile/v1/student/learning_plan/query_appoint_show_style";
    String urlUpdateWeekTipsStatus = "userprofile/v1/student/learning_plan/update_week_tips_status";
    String urlPetIndex = "/Pet/index";
    String urlQueryUserTypeInfo = "userprofile/v1/student/learning_plan/query_user_type_info";
    String urlSchoolIndex = "/Bbs/schoolIndex";
    String urlDoTreasureChest = "/SpiritIsland/doTreasureChest";
    String urlUsernameLogin = "/Login/usernameLogin";
    String urlLoginWeixin = "/Login/weixin";
    String urlLoginBind = "/Login/bind";
    String urlLoginRegister = "/Login/register";
    String urlMobileRegister = "/Login/mobileRegister";
    String urlSendLoginCode = "/Login/sendCode";
    String urlUnitTaskExam = "/SpiritIsland/getUnitTaskExam";
    String urlDoReserveBatch = "/Reserve/doReserveBatch";
    String urlConfirmReserveBatch = "/Reserve/confirmReserveBatch";
    String urlDelNewWord = "/User/delNewWord";
    String urlReadWords = "/User/readWords";
    String urlCourseDescList = "/User/courseDescList";
    String urlDoReserve = "/Reserve/doReserve";
    String urlGetBookLevelList = "/SpiritIsland/getBookLevelList";
    String urlGetReview = "/SpiritIsland/getReview";
    String urlGetReviewResult = "/SpiritIsland/getReviewResult";
    String urlOcSlotLists = "/OcSlot/lists";
    String urlGetUnitTest = "/SpiritIsland/getUnitTest";
    String urlGetLevelTest = "/SpiritIsland/getLevelTest";
    String urlGetMyAssets = "/User/getMyAssets";
    String urlGetUnitTask = "/SpiritIsland/getUnitTask";
    String urlHarmonyTimetable = "timetable/v2/student/harmony/front/query_timetable";
    String urlAddAdvice = "/User/addAdvice";
    String urlSetTeachType = "/User/setTeachType";
    String urlSetAppointTeachType = "/User/setAppointTeachType";
    String urlGetUnitList = "/SpiritIsland/getUnitList";
    String urlGetTeachType = "/Reserve/getTeachType";
    String urlGetCourseInfo = "/Schedule/getCourseInfo";
    String urlGetFreeTrailLesson = "/FreeTrail/getFreeTrailLesson";
    String urlGetMyLessons = "/Schedule/getMyLessons";
    String urlGetMyAssetsDetail = "/Assets/getMyAssetsDetail";
    String urlSaveSubstituteData = "/ClassRoom/saveSubstituteData";
    String urlGetBeans = "/CourseRelationsHomework/getBeans";
    String urlSpiritIslandIndex = "/SpiritIsland/Index";
    String urlSendStarsToPerson = "/ClassRoom/sendStarsToPerson";
    String urlGetMyOrder = "/Pay/myOrder";
    String urlTaskIndex = "/Task/index";
    String urlSetClassLog = "/Log/setClassLog";
    String urlStudiousAwardIndex = "/StudiousAward/index";
    String urlStudiousAwardHistory = "/StudiousAward/historyList";
    String urlMyOrde = "/Pay/myOrde";
    /**
     * Absolute address on its own host; joining a base in front of it would break it.
     */
    String urlGetCertificateList = "https://junior.learnhub.example/Mobile/Certificate/getCertificateList";
    String urlGetCollectedTeacher = "/Teacher/getCollectedTeacher";
    String urlGetCreditDetail = "/Credit/getCreditDetail";
    String urlGetMessageNotice = "/FeedBack/getMessageNotice";
    String urlGetClassHistoryList = "/FeedBack/getClassHistoryList";
    String urlApplyClasses = "/Classes/apply";
    String urlDoAssess = "/Classes/doAssess";
    String urlGetUserInfoSample = "/User/getUserInfoSample";
    String urlApplyOff = "/User/applyOff";
    String urlReportQuestions = "/ReportQuestion/reportQuestions";
    String urlGetExperDataInfo = "/FreeTrail/getExperDataInfo";
    String urlGetCourseDetail = "/CnPreviewCourse/getCourseDetail";
    String urlConfirmOrderPort = "/Pay/confirmOrderPort";
    String urlAddComment = "evaluate/stu_experience_comment/add_comment";
    String urlSetCalendarStatus = "/Log/setCalendarStatus";
    String urlCourseDesc = "/User/courseDesc";
    String urlUploadQues = "/CourseRelationsHomework/uploadQues";
    String urlGetClassQuestionOptions = "/ReportQuestion/getClassQuestionOptions";
    String urlGetCoursePrevInfo = "/User/getCoursePrevInfo";
    String urlGetTopBannerData = "/Index/getTopBannerData";
    String urlGetTopBannerPayHome = "/PayHomepage/getTopBannerData";
    String urlChangeBookTypeToPdf = "/Appoint/changeBookTypeToPdf";
    String urlSaveUserCdnProbe = "midplatform_user_learning/student/user_cdn_probe/save";
    String urlListCourseStar = "/User/listCourseStar";
    String urlQueryTeacherGradingLabelList = "evaluate/v2/teacher_grading_label/query_teacher_grading_label_list";
    String urlQueryCommentDetail = "evaluate/stu_experience_comment/query_comment_detail";
    String urlSearchFixStartTime = "teacher/v1/1v1/appoint_search_fix_start_time";
    String urlSendStar = "/User/sendStar";
    String urlUpdateRecordAuthModal = "/User/updateRecordAuthModal";
    String urlGetRecommenCourse = "/Reserve/getRecommenCourse";
    String urlSetUserAvatar = "/UserCenter/setUserAvatar";
    String urlSetLanguageSpoken = "/User/setLanguageSpoken";
    String urlQueryLessonMemoLink = "evaluate/front/lesson_memo/query_lesson_memo_link";
    String urlUseCoupon = "/UserCenter/useCoupon";
    String urlIndexSchedule = "/Index/schedule";
    String urlAddCommentV1 = "evaluate/v1/1vn/student/add_comment";
    String urlIndexLessonList = "/Index/lessonList";
    String urlUserRegister = "/User/userRegister";
    String urlGetTeacherGroup = "/Teacher/getTeacherGroup";
    String urlGetShowAchieveAlt = "/Achieve/showAchieve";
    String urlGetAchieveAlt = "/Achieve/userAchieve";
    /**
     * Uses "/userCenter/" with a lowercase u, while most profile endpoints use "/UserCenter/".
     * urlSetUserAddress further down follows the lowercase form.
     */
    String urlGetUserAddress = "/userCenter/getUserAddress";

    String urlUserLoginOut = "/User/userLoginOut";
    String urlHarmonyClassTimetableAlt = "timetable/v2/student/harmony/front/query_class_timetable";
    String urlHarmonyAiTimetableAlt = "timetable/v2/student/harmony/front/query_ai_timetable";
    String urlHarmonyCoachingTimetableAlt = "timetable/v2/student/harmony/front/query_coaching_timetable";
    /**
     * Despite the path prefix in its name it has no leading slash, like the other slash-less
     * relative entries.
     */
    String pathImageTempToken = "user/image/get_temp_token";
    String urlOpenClassUnfollow = "/OpenClass/unfollow";
    String urlGetClassMemberInfo = "/ClassChat/getClassMemberInfo";
    String urlFinishShare = "/cert/finishShare";
    // 微信相关
    String urlWeixinBindDeal = "/WeixinBind/deal";
    /**
     * Already carries a query string whose value is a whole address, so extra parameters must be
     * joined with '&'. Adding a second '?' would make that extra pair part of the nested address.
     */
    String appBindUrl = "https://appi.learnhubglobal.example/User/userAutoLogin?link=https://junior.learnhub.example/Mobile/WXService/appBind";
    String urlUnfollowClass = "/UrClass/unfollow";
    /**
     * These int codes are compile-time constants, so they can serve as switch case labels. Two
     * fields holding the same number cannot both label cases in one switch; the compiler rejects
     * duplicate labels.
     */
    int codeNetworkError = 60000;
    int codeCustom1001 = 1001;
    int codeCustom1002 = 1002;
    int codeCustom1003 = 1003;

    int codeCustom102 = 102;
    int codeCustom100100 = 100100;
    int codeCustom3018 = 3018;

    int codeCustom10001 = 10001;
    int codeCustom10002 = 10002;

    /**
     * codeNetworkError, codeLoginExpired and codeAuthFailed are three consecutive numbers, so a
     * range test over them would also catch any later code given the next number.
     */
    int codeLoginExpired = 60001;
    int codeAuthFailed = 60002;

    String keyIsFilterReady = "is_filter_ready";

    String keyPostId = "post_id";
    /**
     * Holds an Android style resource id read from the module's generated R class, not a style
     * object. It is an int to pass wherever a style resource id is expected.
     */
    int shareDialogStyle = R.style.share_dialog;
    /**
     * Several names here hold equal values: valueOne and valueOneAlt are both 1, and valueTwo,
     * valueTwoAlt and valueTwoExtra are all 2. Equality tests cannot tell them apart, and they
     * collide as case labels in one switch.
     */
    int valueOne = 1;
    int valueTwo = 2;
    int valueOneAlt = 1;
    int valueTwoAlt = 2;
    int valueTwoExtra = 2;
    int valueThree = 3;
    int valueThreeAlt = 3;
    int valueFour = 4;
    int valueFourAlt = 4;
    int valueFive = 5;
    /**
     * 1000 × 60 × 60 = 3,600,000 milliseconds.
     */
    int msPerHour = 1000 * 60 * 60; // 每小时的毫秒数
    /**
     * Derived from msPerHour, so it follows any change there: 3,600,000 × 2 = 7,200,000
     * milliseconds.
     */
    int msPerTwoHours = msPerHour * 2;  // 两小时的毫秒数
    /**
     * 1000 × 60 × 10 = 600,000 milliseconds.
     */
    int msTenMinutes = 1000 * 60 * 10;
    /**
     * 1000 × 60 × 60 × 24 × 7 = 604,800,000, within int's maximum of 2,147,483,647. Three weeks
     * (1,814,400,000) still fits, but 4 × msOneWeek overflows int arithmetic to a negative number,
     * so larger multiples need long math such as 4L * msOneWeek.
     */
    int msOneWeek = 1000 * 60 * 60 * 24 * 7;
    /**
     * 1000 × 60 × 3 = 180,000 milliseconds.
     */
    int msThreeMinutes = 1000 * 60 * 3;
    int valueTenThousand = 10000;
    int valueMinusOne = -1;
    String valueNa = "na";
    /**
     * Matches 6 to 20 ASCII letters or digits. With String.matches, which needs the whole input to
     * match, "abc123" passes while "abc12" (5 characters) and "abc_123" (underscore) fail. The
     * pattern has no anchors, so Matcher.find would accept any input that merely contains such a
     * run.
     */
    String regexAccount = "[A-Za-z0-9]{6,20}";

    int valueOne_Zero = 1;
    int valueTwo_Zero = 2;

    /**
     * valueZero, flagOff, valueZeroB and valueZeroInt2 all hold 0 and are indistinguishable at run
     * time.
     */
    int valueZero = 0;
    String valueY = "y";
    String valueClose = "close";
    int flagOff = 0;
    /**
     * These are strings, not numbers: "1".equals(valueOne) is false, because the int boxes to an
     * Integer. Compare against a number's text form or parse the string first. valueZeroStr and
     * valueZeroStr2 hold the same text.
     */
    String valueOneStr = "1";
    String valueZeroStr = "0";
    String valueZeroStr2 = "0";

    int valueZeroB = 0;
    int valueFourB = 4;

    String keyExtraH5Params = "extra_h5_params";

    String keyLessonType = "key_lesson_type";
    String keyLessonSubType = "key_lesson_sub_type";

    String keyRongyunToken = "rongyun_token";
    String keyTalkToken = "talk_token";
    String keyCollTeaId = "coll_tea_id";

    String keyBabyShareExtra = "baby_share_extra";

    String keyAndrKg = "andrKG";

    String emptyString = "";

    String keyDeviceDetectDone = "device_detect_is_done";

    String keyDeviceDetectGuide = "device_detect_guide";

    String keyNetWeakTimes = "net_weak_times";

    String weakNetString = "weak_net";

    String keyAgreementUpdateTime = "agreement_update_time";

    /**
     * Slash-less relative path, like the other entries with the same leading segment.
     */
    String urlAiStageStsRequest = "talkplatform_ai_stage/conversation/front/sts";
    String urlChangeTeacher = "appoint/1v1/v2/appoint/change_teacher";
    String urlIndexScheduleList = "/Index/scheduleList";
    String urlBatchFetch = "/frontend/api/batch_fetch";

    String isOneKeyLoginFail = "isOneKeyLoginFail";
    String keyOpenClassAbTest = "isOpenClassAbTest";

    String urlUploadWxAvatarExp = "/Experience/uploadWxAvatar";

    String urlLanguageLastModify = "/frontend/api/language/last_modify";

    String keySchool = "school";
    String keySchoolLastTime = "school_lastTime";
    String urlSetUserAddress = "/userCenter/setUserAddress";
    String keyPrivacyAgreed = "privacy_agreed";
    String keyUserInfoBean = "user_info_bean";
    String keyCommonClassroomInstructionsCompleted = "common_classroom_instructions_completed";
    String keyIsPrivacyAgreed = "is_privacy_agreed";
    String keyUserAvatar = "user_avatar";
    String keyUserPassword = "user_password";

    /**
     * These value strings equal keyUserName and keyUserAvatar character for character, so they are
     * interchangeable wherever only the text matters.
     */
    String valueUserType = "user_type";
    String valueUserName = "user_name";
    String valueUserAvatar = "user_avatar";

    String keyCourseId = "key_course_id";
    String keyPreviewCourseCompletedAppointId = "preview_course_completed_appoint_id";

    String keyHasShowAppointGuide = "key_has_show_appoint_guide";

    String urlConfirmPurposeInfo = "/Experience/confirmPurposeInfo";

    String keyUserRoleInClass = "UserRoleInClass";
    String keyLegacyCk = "CK_QJCVSTDBG";
    int valueZeroInt2 = 0;

    String urlOpenClassOrder = "/Pay/openClassOrder";

    String keyVersionCode = "version_code";
    String urlCourseCostData = "/Index/courseCostData";
    String keyIsSkip = "is_skip";

    String urlPickHongbaoList = "/Hongbao/pickList";
    String urlDoApplyClasses = "/Classes/doApply";
    String keySmallClassBookId = "ct_small_class_book_id";
    String urlOpenClassPickHongbao = "/Hongbao/openClassPick";

    String urlGetWxAuthUser = "/User/getWxAuthUser";
    String keyUserStage = "userstage";
    String urlQueryCommentMode = "evaluate/stu_experience_comment/query_comment_mode";
    String urlChangeTime = "/Reserve/changeTime";
    String urlTaskReceiveReward = "/Task/receiveReward";
    String urlAddOpinion = "/User/addOpinion";
    /**
     * Ends with "/users/", so a user identifier is appended directly as the next segment.
     */
    String urlOauthLoginAbTest = "abtest/api/v1/assignments/appi_app_oauth_login/users/";
    String keyLevelDesNew = "levelDesNew";
    String urlGetExerciseList = "/Efl/getExerciseList";
    String keyDeviceId = "device_id";
    String urlVoipAppActionLog = "/Conf/voipAppActionLog";
    String urlSignAppointFlag = "/User/signAppointFlag";
    String urlCertViewed = "/cert/viewed";
    String urlGetComboInfo = "/User/getComboInfo";
    String keyGptConversationId = "gpt_conversation_id";
    String keyShouldGoHomeToShowTmk = "should_go_home_to_show_tmk";
    /**
     * Same string as keyUserInfoTag near the top.
     */
    String keyUserInfo = "UserInfo";
    /**
     * urlAiStageConversationFront further down holds this exact string, while
     * urlAiStageConversationTopic and urlAiStageStsRequest extend it with one more segment.
     */
    String urlAiStageConversation = "talkplatform_ai_stage/conversation/front";
    String urlAskVaca = "/UserCenter/askVaca";
    String urlTencentImCredential = "talk_midplatform_blackbird_business/app/tencent_im/credential";
    String urlAgreementConfig = "/Agreement/config";
    String urlAiStageConversationTopic = "talkplatform_ai_stage/conversation/front/topic";
    /**
     * keyCourseIdCapsAlt further down holds the same "courseID". It differs from keyCourseId,
     * whose text is "key_course_id".
     */
    String keyCourseIdCaps = "courseID";
    String urlAiStageConversationFront = "talkplatform_ai_stage/conversation/front";
    String keyVersion = "version";
    String appNameTalk51Alt = "applearnhub";
    String keyChannel = "channel";
    String pathOpenClass = "/OpenClass";
    /**
     * A URI scheme prefix that already includes "://", so a route is appended directly; adding
     * another "://" would double it.
     */
    String appScheme = "learnhub://";
    String urlGetNewVsClassPoint = "/Classes/getNewVsClassPoint";
    String urlPageRouterVersion = "talkplatform_page_router/v1/router/version";
    String keyCourseType = "key_course_type";
    String keyGkidLogin = "gkid_login";
    /**
     * The numeric id is part of the path itself, so a different configuration needs a different
     * string rather than an added parameter.
     */
    String urlPageRouterConfigs = "talkplatform_page_router/v1/router/configs/356059233571045376";
    String urlAiStageDialogues = "talkplatform_ai_stage/api/scenarios/dialogues";
    String keyLoginLastTime = "login_last_time";
    String valueAr1v1 = "ar_1v1";
    String keyAiFirstLoading = "ai_first_loading";
    String urlEntranceStrategySuccess = "/EntranceStrategy/success";
    String keySpSpiritObj = "SP_SPIRIT_OBJ";
    String urlGetClassTimeList = "/FreeTrail/getClassTimeList";
    String urlGetSearchOptions = "/OpenClass/getSearchOptions";
    String urlGuideReward = "/Guide/reward";
    String urlEditPassword = "/UserCenter/editPassword";
    String keyAcOrigin = "AC_ORIGIN";
    String urlGetVacationNote = "/UserCenter/getVacationNote";
    String urlAttendMyRecord = "/Attend/myRecord";
    String urlSubmitData = "/Tool/submitData";
    String urlGetClassTools = "/Reserve/getClassTools";
    String keyCourseIdCapsAlt = "courseID";
    String keyLessonId = "lessonId";
    /**
     * Already carries an id query parameter, so any further parameter must start with '&'.
     * urlPageRouterConfigAlt has the same shape with a different id.
     */
    String urlPageRouterConfig = "pagerouter/v1/router/config?id=340024976046292992";
    String urlGetCreditList = "/Credit/getCreditList";
    String urlGetProductsList = "/Product/getProductsList";
    String keyData = "data";
    String urlSaveCollectRecord = "/User/saveCollectRecord";
    String urlCreditAdd = "/Credit/add";
    String keyNotiInfo = "notiInfo";
    String keyVc = "key_vc";
    String keyCourseTag = "key_course_tag";
    String urlHongbaoDrop = "/Hongbao/drop";
    String urlGetUserTeacherGrading = "/User/getUserTeacherGrading";
    String keyNotifyFromVender = "notify_from_vender";
    String urlShowTeacherListByStuType = "/BeiMeiTeacher/showTeacherListByStuType";
    /**
     * A bare host with no scheme or path. It can only be compared with a host already extracted
     * from an address, not with a full address string.
     */
    String hostBokecc = "union.bokecc.com";
    String urlPageRouterConfigAlt = "pagerouter/v1/router/config?id=340027524035641344";
    String keyUserIdCache = "user_id_cache";
    String urlGrabHongbao = "/Hongbao/grabHongbao";

    /**
     * Three debug key strings grouped so they are reached as H5DebugKeys.name; the nested
     * interface is implicitly static and its fields are implicitly public static final.
     */
    interface H5DebugKeys {
        String debugH5Key = "debug_h5_key";
        String controllerKey = "h5DebugController";
        String sourceKey = "h5DebugSource";
    }

    /**
     * String codes "1" to "3" compare with equals, not ==, and never equal the int constants
     * elsewhere: "1".equals(1) is false.
     */
    interface StringStateCodes {
        String one = "1";
        String two = "2";
        String three = "3";
    }

    /**
     * Same values as the first two entries of ThreeStateCodes; only the enclosing name
     * distinguishes them.
     */
    interface TwoStateCodes {
        int one = 1;
        int two = 2;
    }

    /**
     * The order of declaration has no effect: two, one and zero are still 2, 1 and 0.
     */
    interface DescendingStateCodes {
        int two = 2;
        int one = 1;
        int zero = 0;
    }

    /**
     * off equals the outer flagOff; on equals valueOne.
     */
    interface BinaryFlags {
        int off = 0;
        int on = 1;
    }

    /**
     * Event names as plain strings, so a match must be exact, including the underscores in
     * "hand_ani_dis".
     */
    interface PageEvent {
        String eventRelease = "release";
        String eventResume = "resume";
        String eventHandAniDis = "hand_ani_dis";
    }

    /**
     * Declared out of order, but each value from 0 through 7 appears exactly once, so no two names
     * here compare equal.
     */
    interface EightStateCodes {
        int zero = 0;
        int two = 2;
        int four = 4;
        int five = 5;
        int six = 6;
        int one = 1;
        int three = 3;
        int seven = 7;
    }

    /**
     * Starts at zero, while ThreeStateCodes starts at one, so 0 is a valid value here but not
     * there.
     */
    interface FiveStateCodes {
        int zero = 0;
        int one = 1;
        int two = 2;
        int three = 3;
        int four = 4;
    }

    interface ThreeStateCodes {
        int one = 1;
        int two = 2;
        int three = 3;
    }

    /**
     * Differences from the outer constants matter here: keyType is the same "type" as the outer
     * keyType, but keyCourseType is "course_type" while the outer one is "key_course_type", and
     * keyTeacherId is "teacher_id" while the outer keyTeaId is "tea_id".
     */
    interface ExtraKeys {
        String keyIsGoPurchase = "is_go_purchase";
        /**
         * Inside ExtraKeys the simple name keyCourseType means this field. Outside it,
         * AppConstants.keyCourseType means the outer "key_course_type", so the two must be
         * qualified to tell them apart.
         */
        String keyCourseType = "course_type";
        String keyImgUrl = "img_url";
        String keyRecTeaParam = "rec_tea_param";
        String keyAeestId = "aeest_id";
        String keyOrderDetail = "order_detail";
        String keyTeacherId = "teacher_id";
        String keyType = "type";
        /**
         * A key string only; what is stored under it is up to the code that uses it.
         */
        String keyAgreementData = "agreement_data";
    }
}
