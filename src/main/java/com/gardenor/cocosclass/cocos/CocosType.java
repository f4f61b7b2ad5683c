package com.gardenor.cocosclass.cocos;

/**
 * Message type strings for the bridge; each value must equal the string used on the Cocos side, so
 * constants can be renamed but values must not change. cocos2nativeAppendOssLog is answered with
 * native2cocosAppendOssLogResult carrying requestId and success as 0 or 1. The video player event
 * value starts with an uppercase N and is used exactly as written.
 */
public interface CocosType {
    // =========================
    // Cocos -> Native
    // =========================

    /**
     * Cocos 通知 Native 退出。
     */
    String TYPE_COCOS2NATIVE_EXIT_COCOS = "cocos2nativeExitCocos";

    /**
     * Cocos 通知 Native 更新麦克风。
     */
    String TYPE_COCOS2NATIVE_UPDATE_MIC = "cocos2nativeUpdateMic";

    /**
     * Cocos 通知 Native 设置语音状态。
     */
    String TYPE_COCOS2NATIVE_VOICE_STATE_SET = "cocos2nativeVoiceStateSet";

    /**
     * Cocos 通知 Native 开始语音打分。
     */
    String TYPE_COCOS2NATIVE_START_VOICE_SCORING = "cocos2nativeStartVoiceScoring";

    /**
     * Cocos 通知 Native 结束语音打分。
     */
    String TYPE_COCOS2NATIVE_STOP_VOICE_SCORING = "cocos2nativeStopVoiceScoring";

    /**
     * Cocos 通知 Native 播放音频。
     */
    String TYPE_COCOS2NATIVE_PLAY_AUDIO_BY_SDK = "cocos2nativePlayAudio";
    /**
     * Cocos 通知 Native 停止全部音频
     */
    String TYPE_COCOS2NATIVE_STOP_ALL_AUDIO_BY_SDK = "cocos2nativeStopAllAudio";
    /**
     * Cocos 通知 Native 停止音频
     */
    String TYPE_COCOS2NATIVE_STOP_AUDIO_BY_SDK = "cocos2nativeStopAudio";

    /**
     * Cocos 通知 Native 关闭视频
     */
    String TYPE_COCOS2NATIVE_CLOSE_VIDEO_SHOW = "cocos2nativeCloseVideoShow";

    /**
     * Cocos 通知 Native 控制视频播放
     */
    String TYPE_COCOS2NATIVE_VIDEO_PLAYER_COMMAND = "cocos2nativeVideoPlayerCommand";

    /**
     * Cocos 通知 Native 设置视频
     */
    String TYPE_COCOS2NATIVE_VIDEO_SET = "cocos2nativeVideoSet";
    /**
     * Cocos 通知native 追加上传 OSS 日志
     */
    String TYPE_COCOS2NATIVE_APPEND_OSS_LOG = "cocos2nativeAppendOssLog";
    /**
     * Cocos 通知native 日志打印
     */
    String TYPE_COCOS2NATIVE_LOG = "cocos2nativeLog";
    /**
     * Cocos 通知native 获取课程信息
     */
    String TYPE_COCOS2NATIVE_GET_COURSE_INFO = "cocos2nativeGetCourseInfo";

    // =========================
    // Native -> Cocos
    // =========================

    /**
     * 原生通知 Cocos 退出。
     */
    String TYPE_NATIVE2COCOS_EXIT_COCOS = "native2cocosExitCocos";

    /**
     * 原生通知 Cocos 语音状态。
     */
    String TYPE_NATIVE2COCOS_VOICE_STATE = "native2cocosVoiceState";

    /**
     * 原生通知 Cocos 语音评分结果。
     */
    String TYPE_NATIVE2COCOS_VOICE_SCORE = "native2cocosVoiceScore";

    /**
     * 原生通知 Cocos 本次Audio 结束
     */
    String TYPE_NATIVE2COCOS_PLAY_AUDIO_END = "native2cocosPlayAudioEnd";

    /**
     * 原生通知 Cocos 播放器事件
     */
    String TYPE_NATIVE2COCOS_VIDEO_PLAYER_EVENT = "Native2cocosVideoPlayerEvent";
    /**
     * 原生通知 Cocos 日志上传结果
     */
    String TYPE_NATIVE2COCOS_APPEND_OSS_LOG = "native2cocosAppendOssLogResult";
    /**
     * 原生通知 Cocos 课程信息
     */
    String TYPE_NATIVE2COCOS_COURSE_INFO = "native2cocosCourseInfo";

}
