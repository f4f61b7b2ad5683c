/*
 * Holds process-wide session, user, class, UI and locale state as public static fields that
 * callers read and assign directly, plus a few constants. Some fields are volatile so their writes
 * show up across threads, but no method here synchronizes. The static helpers only derive values
 * from these fields: packing networkType with a parsed versionCode or with sequenceNumber into
 * long codes, reading the language of curLocale, testing flagMap and flagBits, and telling
 * purchase from trial by payState. Nested types hold jump link settings, virtual background
 * support state, a call-busy source enum and string key groups.
 */
package com.gardenor.basiclib.common.global;

import android.text.TextUtils;

import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.utils.ScoreUtils;

import java.util.HashMap;
import java.util.Locale;

public class GlobalParams {
    public static String sessionToken = "";
    public static JumpConfig jumpConfig;
    public static String userName = "";
    public static JumpConfig secondJumpConfig;
    public static String phoneNumber = "";
    public static String mainCode;
    public static String countryCode = "";
    public static String message = "";
    public static String nickName = "";
    public static int loginType;
    public static int loginState;
    public static String title = "";
    public static volatile String className;
    public static String platformCode = "zx";
    public static volatile String courseCode;
    public static String avatar = "";
    public static boolean isLoggedIn;
    public static boolean isOnline;
    public static boolean isTeacherMode;
    public static boolean isVip;
    public static boolean isNetworkOk;
    public static boolean isFirstLaunch;
    public static boolean isHotUpdate;
    public static boolean isDebug;
    public static volatile int cacheVersion;
    public static String deviceId = "";
    public static boolean useNewUi;
    public static boolean autoPlay;
    public static long lastSyncTime;
    /**
     * latitude and longitude start at -1.0 until a location is assigned.
     */
    public static double latitude = -1.0;
    public static volatile ClassInfoItem currentClassInfo;
    public static double longitude = -1.0;
    public static volatile boolean isConnected;
    public static volatile int connectState;
    public static String region;
    public static volatile boolean isRegistered;
    public static volatile String userNick = "";
    public static volatile String lastDeepLink = "";
    public static volatile String teacherName = "";
    public static final int METHOD_SINGLE = 1;
    public static String recordPath = "";
    public static final int METHOD_GROUP = 2;
    public static volatile String userRole = "student";
    public static String classId = "";
    public static volatile String lessonId = "";
    public static String fileUrl = "";
    public static String payState = "";
    public static final String KEY_UNREGISTER_INDEX_SWITCH = "key_unregister_index_switch";
    public static boolean isDownload;
    public static final String KEY_ONCE_LOGGED_IN = "key_once_logged_in";
    public static String reportId = "";
    public static String isTrialOpen;
    public static final String KEY_IN_GKID_CLASS = "KEY_IN_GKID_CLASS";
    public static int position;
    public static int quality;
    public static boolean isMySelf;
    public static int retryCount;
    public static int unreadCount;
    public static String gradeName = "";
    public static int maxRetry;
    public static int hasLeaveClassFlag;
    public static String schoolName = "";
    public static int schoolType;
    public static int scheduleType = 1;
    public static String lastMessage;
    public static int leaveContent;
    public static int reviewCount;
    public static boolean isMute;
    public static final String KEY_IS_JUMP_H5 = "KEY_IS_JUMP_H5";
    public static String lastTopic = "";
    public static boolean isCameraOn;
    public static final Object lock = new Object();
    /**
     * The array is not final and its elements are mutable, so any caller can replace or edit these
     * three values at runtime.
     */
    public static int[] RETRY_INTERVALS = {10, 30, 60};
    public static boolean isInitDone = false;
    public static volatile String userAvatarPath = "";
    public static volatile String versionCode = "";
    /**
     * networkType is the high part of every packed code: it is shifted left by 56 in packUserCode
     * and packSessionCode, and by 27 in packShortCode.
     */
    public static volatile int networkType = 0;
    /**
     * sequenceNumber fills the low bits of packSessionCode, so it must stay below 2^56 or it
     * overlaps the networkType bits.
     */
    public static volatile long sequenceNumber = 0L;
    public static boolean isSplash = false;
    public static volatile boolean isSwitching = false;
    public static volatile boolean isMicOn = false;
    public static volatile boolean isSpeakerOn = false;
    public static int loopIndex = 0;
    public static String lastKey = "";
    public static String teacherRole = "teacher";
    public static int errorCode = 0;
    public static String messageList = "";
    /**
     * isTrialOpen compares against its own literal "y", not this field, so reassigning KEY_YES
     * does not change that check.
     */
    public static String KEY_YES = "y";
    public static boolean isTestMode = false;
    public static String lastRoom = "";
    public static int flagBits = 0;
    public static volatile boolean isUploading = false;
    /**
     * Copied once from FeatureFlags.featureEnabled when this class initializes; later changes to
     * FeatureFlags are not seen here.
     */
    public static boolean featureEnabled = FeatureFlags.featureEnabled;
    public static boolean isAutoPlay = true;
    public static String lastScreen = "";
    public static String lastPage = "";
    public static int lastError = 0;
    public static String deviceModel = "";
    public static String cookieValue = "";
    public static String phoneArea = "";
    public static String reportText = "";
    public static int selectPosition = 0;
    public static String sessionId = "";
    public static String roomId = "";
    public static String semesterDate = "";
    public static int transitionTime = 0;
    public static String appType = "junior_app";
    public static String orderId = "";
    public static String channelName = "";
    public static String recordName = "";
    public static String extraServer = "";
    public static int maxSeconds = 10;
    public static int maxRetryCount = 3;
    public static boolean isLocked = false;
    public static String levelGrade = "A";
    public static boolean isBoundDevice = false;
    public static String extraInfo = "";
    public static String extraData = "";
    /**
     * Read by isFlagEnabled; a name counts as enabled only when it maps to exactly 1.
     */
    public static HashMap<String, Integer> flagMap = new HashMap<>();
    public static boolean isSubscribed = false;
    public static boolean isRetrying = false;
    public static Locale currentLocale = null;
    public static boolean isLocaleForced = false;
    /**
     * Each row pairs a message key with its English text; the tenth and last row is a pair of
     * empty strings, so loops over every row also see that blank pair.
     */
    public static final String[][] DEFAULT_MESSAGES = {
            {"class_msg_common_word0", "Could you write that down?"},
            {"class_msg_common_word1", "How do you spell that?"},
            {"class_msg_common_word2", "Can you repeat that?"},
            {"class_msg_common_word3", "Can you help me with this?"},
            {"class_msg_common_word4", "I don't understand."},
            {"class_msg_common_word5", "What do you mean?"},
            {"class_msg_common_word6", "How do I say that in English?"},
            {"class_msg_common_word7", "Could you give me an example?"},
            {"class_msg_common_word8", "Could you explain that again?"},
            {"",""}
    };
    public static boolean isPermissionGranted = false;
    public static int selectTag = 0;
    public static String tempText = "";
    public static boolean isNotifyOn = true;
    public static int qualityLevel = 1;
    public static boolean isFirstRun = true;
    public static int KEY_0 = 0;
    public static int KEY_MINUS_1 = -1;
    public static int KEY_1 = 1;
    public static int KEY_2 = 2;
    public static int KEY_3 = 3;
    public static int KEY_4 = 4;
    public static int KEY_5 = 5;
    public static int KEY_6 = 6;
    public static String recordTag = "";
    public static String server = "";
    public static String scoreOne = "0";
    public static String scoreTwo = "0";
    public static String scoreThree = "0";
    public static String scoreFour = "0";
    public static String scoreFive = "0";
    public static boolean isRecording = false;
    public static boolean isRecordingPaused = false;
    /**
     * Starts as UNKNOWN until code assigns SUPPORTED or UNSUPPORTED.
     */
    public static VirtualBackgroundSupportState virtualBackgroundSupport = VirtualBackgroundSupportState.UNKNOWN;
    public static boolean isGuestMode = false;

    /**
     * Puts networkType in bits 56 and up, and puts the versionCode string in the low bits after
     * parsing it to a long with 0L passed as the default. For example, networkType 2 and
     * versionCode "105" give 144115188075855872 | 105 = 144115188075855977.
     */
    public static long packUserCode() {
        return ((long) networkType << 56) | ScoreUtils.parseLongOrDefault(versionCode, 0L);
    }

    /**
     * Same layout as packUserCode but with sequenceNumber as the low part; networkType 1 and
     * sequenceNumber 7 give 72057594037927936 | 7 = 72057594037927943.
     */
    public static long packSessionCode() {
        return ((long) networkType << 56) | sequenceNumber;
    }

    // int shift, widened to long only for the OR
    public static long packShortCode() {
        // With networkType 3 and versionCode "12", the int shift gives 402653184, and the OR with
        // 12 gives 402653196.
        return (networkType << 27) | ScoreUtils.parseLongOrDefault(versionCode, 0L);
    }


    public enum VirtualBackgroundSupportState {
        UNKNOWN,
        SUPPORTED,
        UNSUPPORTED
    }



    public interface HomeConfigKeys {
        String HOME_CONFIG_DATA = "home_config_data";
    }


    /**
     * Holds one jump link's settings; isJumpEnabled combines the open flag and the URL into one
     * check.
     */
    public static class JumpConfig {
        public String jumpTitle;
        public String jumpUrl;
        public int jumpType;
        public boolean isOpen;

        /**
         * Sets the open flag, URL and type; jumpTitle stays null until assigned.
         */
        public JumpConfig(boolean isOpen, String jumpUrl, int jumpType) {
            this.jumpUrl = jumpUrl;
            this.jumpType = jumpType;
            this.isOpen = isOpen;
        }

        /**
         * Leaves every field at its default (null strings, 0, false), so isJumpEnabled returns
         * false until isOpen and jumpUrl are set.
         */
        public JumpConfig() {

        }

        /**
         * True only when the link is open and jumpUrl is neither null nor empty; an open config
         * with an empty URL counts as disabled.
         */
        public boolean isJumpEnabled() {
            return isOpen && !TextUtils.isEmpty(jumpUrl);
        }
    }
    /**
     * TextUtils.equals treats two nulls as equal and a single null as different, so the unset
     * isTrialOpen field gives false; only the exact string "y" gives true.
     */
    public static boolean isTrialOpen() {
        return TextUtils.equals(GlobalParams.isTrialOpen, "y");
    }
    /**
     * True only for the exact payState "buy"; the default empty payState, or any other value,
     * means not in buy mode, which isTrialUser reports as trial.
     */
    public static boolean isBuyMode() {
        return TextUtils.equals(GlobalParams.payState, "buy");
    }

    public interface CompetitionKeys {
        String COMPETITION_REFRESH_ACTION = "AC_COMPETITION_REFRESH";
    }

    public enum CallBusySource {
        NONE,
        RONG,
        TENCENT
    }

    public static Locale getLocale() {
        // A null curLocale falls back to a new English Locale on each call. The fallback is
        // never stored back into curLocale.
        return curLocale == null ? new Locale("en", "") : curLocale;
    }

    /**
     * Each language check reads getLocale, so with curLocale unset the language is "en" and only
     * isEnglish returns true.
     */
    public static boolean isArabic() {
        return TextUtils.equals("ar", getLocale().getLanguage());
    }

    public static boolean isChinese() {
        return TextUtils.equals("zh", getLocale().getLanguage());
    }

    public static boolean isEnglish() {
        return TextUtils.equals("en", getLocale().getLanguage());
    }

    public static boolean isIndonesian() {
        // Locale.getLanguage can report Indonesian as the legacy code "in" as well as "id", so
        // both are accepted.
        Locale locale = getLocale();
        return TextUtils.equals("id", locale.getLanguage()) || TextUtils.equals("in", locale.getLanguage());
    }

    /**
     * A null map, a missing name or any value other than 1 all give false; for example {"address":
     * 2} makes isFlagEnabled("address") false, while {"address": 1} makes it true.
     */
    public static boolean isFlagEnabled(String flagName) {
        if (flagMap == null) {
            return false;
        }
        // The null check must come before the comparison, since flagValue == 1 unboxes the
        // Integer.
        Integer flagValue = flagMap.get(flagName);
        return flagValue != null && flagValue == 1;
    }

    public static boolean isThai() {
        return TextUtils.equals("th", getLocale().getLanguage());
    }

    /**
     * Tests only the lowest bit of flagBits: 5 (binary 101) gives true, 4 (binary 100) gives
     * false.
     */
    public static boolean isFlagBit0Set() {
        return (flagBits & 1) != 0;
    }


    // Fields and helpers that callers use (added with the foundation part).
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static String userId = "";
    public static String user_id = "";
    public static String stuId = "";
    public static String appKey = "";
    public static String appChannel = "";
    public static String appVersion = "";
    public static String appointId = "";
    public static String courseId = "";
    public static String teacherId = "";
    public static String classSessionId = "";
    public static String classStartTime = "";
    public static String roomType = "";
    public static String avatarUrl = "";
    public static String userAvatar = "";
    public static String userType = "";
    public static String identity = "";
    public static String pushToken = "";
    public static String pushTagSn = "";
    public static String clientId = "";
    public static String signKey = "";
    public static String T0 = "";
    public static String X0 = "";
    public static String flagYes = "y";
    public static String bannerText = "";
    public static String suitId = "";
    public static String nowLevel;
    public static String currentLevel;
    public static String sourceChannel = "";
    public static String selCourseId = "";
    public static String selCourseName = "";
    public static String jcType = "";
    public static String jcLevel = "";
    public static String enterFrom = "";
    public static String areaCode = "";
    public static String purchaseFlag = "";
    public static String trialOpenSwitch = "";
    public static String pendingUrl = "";
    public static String pendingTitle = "";
    public static String buildTag = "";
    public static String buildTime = "";
    public static String trailCoursePageId = "";
    public static String contactCcUrl = "";
    public static String guideBookUrl = "";
    public static String contactServiceUrl = "";
    public static String filterH5Label = "";
    public static String teaContactJumpUrl = "";
    public static String vipWelfareUrl = "";
    public static String webGamesUrl = "";
    public static String testCustomUrl = "";
    public static String reserveUrl = "";
    public static String reservePageId = "";
    public static String wxMiniAppId = "";
    public static String wxMiniBtnUrl = "";
    public static int tmkChannel = -1;
    public static String tmkWxName = "";
    public static String tmkTips = "";
    public static int selectedIndex;
    public static int currentTab;
    public static int currentTabIndex;
    public static int teacherPageIndex;
    public static int localPageIndex;
    public static int currentPageIndex;
    public static int subPageIndex;
    public static int languageSpokenFlag;
    public static int shareCount;
    public static int testCustomType;
    public static int testCustomMode;
    public static int classType;
    public static int courseFinish;
    public static int supportH5;
    public static int batchCount;
    public static int retryTimes;
    public static int w;
    public static boolean f0;
    public static boolean R;
    public static boolean X;
    public static boolean isPad;
    public static boolean isSyncing;
    public static boolean isFristStart = true;
    public static boolean is24HourFormat;
    public static boolean inClass;
    public static boolean isInClass;
    public static boolean isInCocosClass;
    public static boolean isCocosClass;
    public static boolean isClassLeft;
    public static boolean isLeaving;
    public static boolean isPlayback;
    public static boolean classStarted;
    public static boolean switching;
    public static boolean useSmallScale;
    public static boolean shareEnabled;
    public static boolean multiLanguageEnabled = true;
    public static boolean voipEnabled;
    public static boolean releaseBuild = true;
    public static boolean showFreeCourse = true;
    public static boolean needRefreshSchool;
    public static boolean needRefreshClassInfo;
    public static boolean needsRefresh;
    public static boolean materialChanged;
    public static boolean scheduleChanged;
    public static boolean userInfoChanged;
    public static boolean followSuccess;
    public static boolean isEvaluated;
    public static boolean hasNewEvaluation;
    public static boolean hasNewAppointment;
    public static boolean appointmentDone;
    public static boolean appointSucceeded;
    public static boolean isPaymentDone;
    public static boolean pwdReset;
    public static boolean isAccountSaved;
    public static boolean isTutorialShown;
    public static boolean courseCanceled;
    public static boolean courseCancelled;
    public static boolean cancelRequested;
    public static boolean cancelClassClicked;
    public static boolean reminderConfirmed;
    public static boolean testCustomPending;
    public static boolean studyCenterShowCounted;
    public static boolean studyCenterBannerClosed;
    public static boolean studyCenterDownloadClosed;
    public static boolean studyCenterDownloadCounted;
    public static final Object sessionLock = new Object();
    public static Locale appLocale;
    /**
     * getLocale reads this field alone, so setting currentLocale or appLocale leaves every
     * language check unchanged.
     */
    public static Locale curLocale;
    public static JumpConfig onlineServiceConfig;
    public static JumpConfig onlineServiceRecordConfig;

    /**
     * Parses versionCode, not any appointment field, as a long with 0L passed as the default;
     * getRoomId returns the same value.
     */
    public static long getAppointId() {
        return ScoreUtils.parseLongOrDefault(versionCode, 0L);
    }

    /**
     * Parses lastMessage as a long with 0L passed as the default; getUid returns the same value,
     * and ensureUserInfo copies the same string into userId.
     */
    public static long getUserId() {
        return ScoreUtils.parseLongOrDefault(lastMessage, 0L);
    }

    public static long getUid() {
        return getUserId();
    }

    public static long getRoomId() {
        return getAppointId();
    }

    /**
     * Both getSocketClassId and buildSocketClassId just return packUserCode, so they always agree.
     */
    public static long getSocketClassId() {
        return packUserCode();
    }

    public static long buildSocketClassId() {
        return packUserCode();
    }

    /**
     * isPaidUser and isTrialUser are exact opposites: payState "buy" is paid, and every other
     * value, including empty or null, is trial.
     */
    public static boolean isPaidUser() {
        return isBuyMode();
    }

    public static boolean isTrialUser() {
        return !isBuyMode();
    }

    /**
     * Any language other than "zh" counts as international, including the English fallback when
     * curLocale is null.
     */
    public static boolean isInternational() {
        return !isChinese();
    }

    /**
     * True only when the locale language is "ar".
     */
    public static boolean isLeftRadiusStyle() {
        return isArabic();
    }

    /**
     * Delegates to isFlagEnabled, so the "address" entry in flagMap must be exactly 1.
     */
    public static boolean isAddressEnabled() {
        return isFlagEnabled("address");
    }

    public static boolean isTestEnv() {
        return isTestMode;
    }

    public static boolean isDevMode() {
        return isDebug;
    }

    /**
     * Fills userId and nickName from the login fields when they are still empty.
     */
    public static void ensureUserInfo() {
        // Only an empty or null userId is replaced, so a value set earlier is kept; a null
        // lastMessage becomes an empty string rather than null.
        if (TextUtils.isEmpty(userId)) {
            userId = lastMessage == null ? "" : lastMessage;
        }
        // Same rule for nickName: it is filled from userNick only when empty, and a null userNick
        // becomes an empty string.
        if (TextUtils.isEmpty(nickName)) {
            nickName = userNick == null ? "" : userNick;
        }
    }
}
