/*
 * Wraps one command as a plain event object: an integer code in cmd, an optional payload in data
 * and optional text in msg. The constants name the codes, and the three constructors fill one, two
 * or three of those fields. Any field a constructor does not set keeps its Java default, and
 * userId can only be filled by assigning the public field.
 */
package com.gardenor.chatgpt.data;

public class AIClassEvent {

    /**
     * Command code, set by every constructor; the constants below name its values.
     */
    public int cmd;
    /**
     * Untyped payload that the one-argument constructor leaves null, so code reading it has to
     * check for null and cast it itself.
     */
    public Object data;
    /**
     * Optional text that only the three-argument constructor sets; it is null otherwise.
     */
    public String msg;
    /**
     * No constructor sets this; it stays null unless assigned directly on the instance.
     */
    public String userId;

    /**
     * The codes cover every number from 1 to 90 except 56, plus 500 and 501, and no two constants
     * share a value. A new code needs an unused number, or events of the two kinds could not be
     * told apart by cmd.
     */
    public static final int TYPE_RTC_AUDIO_VOLUME = 23;

    public static final int TYPE_SPRITE_LEADING_PAGE_START = 24; //开启雪碧图引导页
    public static final int TYPE_SPRITE_LEADING_PAGE_SPEAK = 25; //开启雪碧图提问
    public static final int TYPE_SPRITE_LEADING_PAGE_END = 26;//雪碧图引导页结束
    public static final int PLAY_COMPLETED = 30;
    public static final int TYPE_PLAY_GEM = 34;
    public static final int TYPE_PLAY_THREE_GEM = 36;
    public static final int TYPE_SEND_GKID_ACTION = 11; //上传学生
    public static final int TYPE_PLAY_BOX_ANIMATION = 37; //播放宝箱动画
    public static final int TYPE_SHOW_ERROR_DIALOG = 62; //展示错误弹窗
    public static final int TYPE_UPLOAD_FUNCTION_ID = 72; //上报 functionCallName 和 callID
    public static final int TYPE_UPLOAD_TRUNCATED = 73; // 上报能知连接断开通知

    /**
     * CLEAR_ZEGO_QUEUE (76) and TYPE_CLEAR_ZEGO_QUEUE (90) have similar names but are different
     * codes, so a match on one never matches the other.
     */
    public static final int CANCEL_TTS_QUEUE = 46;
    public static final int CHECK_QUEUE_NEW_DATA = 69;
    public static final int CLEAR_QUEUE = 31;
    public static final int CLEAR_ZEGO_QUEUE = 76;
    public static final int PAGE_CHANGE = 18;
    public static final int TYPE_ACTION = 5;
    public static final int TYPE_AIGC_LOGIN = 19;
    public static final int TYPE_AIGC_LOGIN_SUCCESS = 20;
    public static final int TYPE_AIGC_STATISTICAL_ERROR = 58;
    public static final int TYPE_AIGC_TIME = 12;
    public static final int TYPE_APP_CLOSE_NAME_CARD = 83;
    public static final int TYPE_ASR_START_UI = 8;
    public static final int TYPE_ASR_STATISTICAL_ERROR = 60;
    public static final int TYPE_ASR_STOP = 16;
    public static final int TYPE_ASR_STOP_UI = 9;
    public static final int TYPE_ASR_VOLUME = 35;
    public static final int TYPE_CHECK_BALLOON_CLOSE = 55;
    public static final int TYPE_CLASS_OVER = 33;
    public static final int TYPE_CLEAR_NOT_SPEAKER = 54;
    public static final int TYPE_CLEAR_SILENCE_COUNTDOWN = 80;
    public static final int TYPE_CLEAR_ZEGO_QUEUE = 90;
    public static final int TYPE_CLOSE_MIC = 81;
    public static final int TYPE_COMPLETE_EVENT = 68;
    public static final int TYPE_DEEPGRAM_MSG = 49;
    public static final int TYPE_DELAY_DID_MSG = 32;
    public static final int TYPE_DISMISS_WORD_CARD_UI = 71;
    public static final int TYPE_END_PAGE = 39;
    public static final int TYPE_EXECUTE_HUMAN_ACTION = 78;
    public static final int TYPE_EXECUTE_IMMEDIATELY = 77;
    public static final int TYPE_INIT_AIGC = 50;
    public static final int TYPE_INIT_GEM_NUM = 82;
    public static final int TYPE_INIT_SERVICE = 42;
    public static final int TYPE_INTERRUPT_CLEAR_ZEGO_QUEUE = 85;
    public static final int TYPE_LOG_UPDATE = 43;
    public static final int TYPE_MOTIVATIONAL_ANIMATION = 44;
    public static final int TYPE_MSG_SELF = 3;
    public static final int TYPE_MSG_TEACHER = 4;
    public static final int TYPE_PAI_PAI_VOLUME = 67;
    public static final int TYPE_PAI_PAI_XUE_DISPLAY_WORD = 66;
    public static final int TYPE_PAUSE_AUDIO = 41;
    public static final int TYPE_PLAY = 1;
    public static final int TYPE_PLAY_AIGC_COMMAND_QUICK = 51;
    public static final int TYPE_PLAY_ASR = 57;
    public static final int TYPE_PLAY_AUDIO = 40;
    public static final int TYPE_PLAY_BEAR_ANIMATION = 74;
    public static final int TYPE_PLAY_CONTINUE_PLAYING = 6;
    public static final int TYPE_PLAY_END = 27;
    public static final int TYPE_PLAY_PAUSE = 7;
    public static final int TYPE_PLAY_TROPHY_ANIMATION = 75;
    public static final int TYPE_QUESTIONS = 13;
    public static final int TYPE_RATING_STATISTICAL_ERROR = 59;
    public static final int TYPE_RESET_SHOW_TIME = 53;
    public static final int TYPE_RTC_INIT = 21;
    public static final int TYPE_RTC_USER_JOINED = 22;
    public static final int TYPE_SAVE_ASR_RECORD_FILE = 86;
    public static final int TYPE_SDEEPGREEM_ASR_CHECK_TIME_OUT = 52;
    public static final int TYPE_SEND_INTERRUPT_TEXT = 45;
    public static final int TYPE_SEND_MSG = 15;
    public static final int TYPE_SEND_NO_SPEAK = 87;
    public static final int TYPE_SEND_REALTIME_AUDIO_DATA = 88;
    public static final int TYPE_SEND_SERVER_CHANGE_PAGE = 48;
    public static final int TYPE_SEND_SILENCE_COUNTDOWN = 79;
    public static final int TYPE_SHOW_TIME = 29;
    public static final int TYPE_START_ASR = 14;
    public static final int TYPE_STOP = 2;
    public static final int TYPE_STOP_AIGC_CLOSE = 17;
    public static final int TYPE_STOP_REALTIME_MIC = 89;
    public static final int TYPE_SUCCESSFULLY_ENTERED_CLASSROOM = 61;
    public static final int TYPE_TEACHER_VOLUME_ANIMATION = 38;
    /**
     * These two codes sit apart from the 1 to 90 block that the rest of the constants fill.
     */
    public static final int TYPE_TEST_ASR = 500;
    public static final int TYPE_TEST_MSG = 501;
    public static final int TYPE_TRAIN_END = 10;
    public static final int TYPE_UNITY_BASE64_DATA = 64;
    public static final int TYPE_UNITY_BASE64_START = 63;
    public static final int TYPE_UNITY_BASE64_STOP = 65;
    public static final int TYPE_UPDATE_GEM_NUM = 28;
    public static final int TYPE_UPDATE_WORD_CARD_UI = 70;
    public static final int TYPE_UPLOAD_MSGID = 47;
    public static final int TYPE_ZEGO_ACTION_LISTEN = 84;

    public AIClassEvent(int cmd) {
        this.cmd = cmd;
    }

    public AIClassEvent(int cmd, Object data) {
        this.cmd = cmd;
        this.data = data;
    }

    /**
     * Passing null for data and msg gives the same state as the one-argument constructor.
     */
    public AIClassEvent(int cmd, Object data, String msg) {
        this.cmd = cmd;
        this.data = data;
        this.msg = msg;
    }

}
