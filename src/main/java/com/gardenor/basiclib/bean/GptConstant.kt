package com.gardenor.basiclib.bean

import android.util.Base64
import com.alibaba.fastjson.JSONObject

/**
 * Process-wide state of the AI rooms (AIClassActivity, GkidClassActivity, AIGCActivity and the
 * chatgpt engine): the room's platform choices (GPT, ASR, TTS, service), the page and courseware
 * flags, the current sentence being spoken or scored, timers from the room's base config, and the
 * ids of the audio items in play. The room and the engine write it; everything else reads it.
 */
object GptConstant {

    /** Log tag of the Deepgram speech recognition path. */
    const val DEEPGRAM_ASR = "DEEPGRAM_ASR"

    /** Custom data value on a ZEGO message that asks for no event callback. */
    const val NOT_CALLBACK_EVENTS = "NOT_CALLBACK_EVENTS"

    /** 100 ms of 16 kHz 16-bit mono silence, base64, sent to keep the ZEGO audio driver fed. */
    @JvmField
    val BASE64_SILENT_AUDIO_ZEGO: String = Base64.encodeToString(ByteArray(3200), Base64.NO_WRAP)

    /** Sentence-ending marks at which streamed model text is cut into sentences. */
    val punctuations = listOf(".", "!", "?", ";", "。", "！", "？", "；", "…")

    /** Marks that open and close an emotion annotation inside streamed model text. */
    val emotionsBegin = listOf("(", "（", "[", "【")
    val emotionsEnd = listOf(")", "）", "]", "】")

    // ---- platform choices of the current room ----
    // Nothing hands the room a choice yet: it runs the base digital human (Gif) on Dify with
    // Tencent speech recognition and speech.
    var GPT_TYPE: GptType = Gif
    var ASR_TYPE: ASRType = TencentAsr
    var TTS_TYPE: TTSType = TencentTTS
    var TTS_PLATFORM_TYPE: TTSPlatformType? = null
    var SERVICE_TYPE: ServiceType = Dify
    /** Pronunciation scorer: 0 SHENGTONG, 1 GKID, 2 AZURE. */
    var VOICE_RATING_TYPE = 0
    var isBlitz = false
    var isE2ELM = false
    var isE2ELMMicClose = false
    var isE2ELMGKidAudioMute = false
    var isTextTakeover = false
    var isServiceRequestDify = false
    var isDeepgramAsr = false
    var isAsrAlwaysOpen = false
    var isCN = false
    var isTestUI = false
    var isTestUIFull = false

    // ---- credentials and addresses handed over by the room config ----
    var online_secret_id = ""
    var online_secret_key = ""
    /** The Dify app key of the AI teacher's chat (stubs/server serves it as the topic ai-lesson). */
    var server = "app-ai-lesson"
    var reportAddress = ""
    var mAIGCAccessToken: String? = null
    var mAIGCSessionId: String? = null
    var mAIGCSessionToken: String? = null
    var mAIGCSIsStart = false

    // ---- PaiPaiXue rooms ----
    var isPaiPaiXue = false
    var isPaiPaiXuePage = false
    var PAIPAI_URL: String? = ""
    var paiPaiXueType = 0
    var PAIPAI_RESPONSE_JSON: JSONObject? = null

    // ---- timers and thresholds from the room's base config (ms unless named otherwise) ----
    var DELAY_MESSAGE_TIME = 8000L
    var DELAY_USER_DID_TIME = 8000L
    var CHECK_LONG_TIME_SEND_MSG = 30000L
    var ZEGO_HEARTBEAT = 30000L
    var ASR_TEST_SCORE = 0
    var ASR_TEST_SCORE_DESC = ""
    var delaySpeakingSentences: List<String>? = null
    var isDelaySpeakingSentence = false

    // ---- pages and courseware ----
    var h5PageCount = 0
    var nextPageIndex = 0
    var isClassOver = false
    var isAssistantClassOver = false
    var isShowLeadingPage = false
    var isEndPageAction = false
    var isCurEndPageAction = false
    var captureGraphics = false
    var isTCA0001 = false
    var isLCH0003 = false
    var isTDR0007AI = false
    var isTDR0007AIOver = false
    var isPRS0002 = false
    var isPSO0001AI = false
    var isPSO0002AI = false
    var isPSO0003AI = false
    var isTOV0002AI = false
    var isTHV0001AI = false
    var isTrain = false
    var playTrainGoAction = false
    var isDollMachine = false
    var isBubbleDragon = false
    var isCastleBallClass = false
    var isMoveStore = false
    var isTapMouse = false
    var isClickGift = false
    var isMicrophone = false
    var mDrag = 0
    var listenClickEnd = false
    var isBalloonStart = false
    var isBalloonTemplateSendData = false
    var isStamp = false
    var isShowTime = false
    var isShowWordCardUI = false
    var isStopPlaySprite = false
    var mIvShowtimeClothingLocation = IntArray(2)

    // ---- the sentence the student is asked to say, and its scoring ----
    var mCurSayContent = ""
    var mCurSayContentPhonetic: String? = ""
    var mCurSayCallID: String? = ""
    var mCurSayAudioType = -1
    var mCurCoreWord: String? = ""
    var mUserName = ""
    var isASRing = false
    var isAsrRecognize = false
    var isAsrStopPlay = false
    var isAsrCloseAndSendDidMsg = false
    var isSendASRCheck = false
    var isDeepgramAsring = false
    var isDeepgramAsrInterrupt = false
    var sendAsrTextResult: StringBuilder? = StringBuilder()

    // ---- the model's turn and the audio in play ----
    var isCurServerEnd = false
    var isPause = false
    var isDoNothing = false
    var isSendBegin = false
    var isRequestCanceling = false
    var isAIGCBreak = false
    var isAIGCSendData = false
    var runningTextId: Long? = null
    var mOldItemId: String? = null
    var mOldStuItemId: String? = null
    var mInterruptItemId: String? = ""
    var mCheckDataTime = 0
    var realtimeTotalDuration = 0L
    var ZEOGO_INIT_SUCCESS = false
    var ZEOGO_RTC_INIT_SUCCESS = false
    var ZEGO_AUDIOD_RIVERING = false

    // ---- where end-to-end audio of the student and the teacher is kept ----
    var stuE2EAudioFileDir = ""
    var teaE2EAudioFileDir = ""
    var stuE2EAudioFilePageDir = ""
    var teaE2EAudioFilePageDir = ""

    // The engine's Kotlin files also read these flags in the call form (isPause()); each answers
    // its property.
    @JvmName("isLCH0003Call") fun isLCH0003() = isLCH0003
    @JvmName("isTDR0007AICall") fun isTDR0007AI() = isTDR0007AI
    @JvmName("isTestUICall") fun isTestUI() = isTestUI
    @JvmName("isTCA0001Call") fun isTCA0001() = isTCA0001
    @JvmName("isE2ELMCall") fun isE2ELM() = isE2ELM
    @JvmName("isAsrRecognizeCall") fun isAsrRecognize() = isAsrRecognize
    @JvmName("isPauseCall") fun isPause() = isPause
    @JvmName("isPSO0001AICall") fun isPSO0001AI() = isPSO0001AI
    @JvmName("isDollMachineCall") fun isDollMachine() = isDollMachine
    @JvmName("isCurServerEndCall") fun isCurServerEnd() = isCurServerEnd
    @JvmName("isCNCall") fun isCN() = isCN
    @JvmName("isAsrStopPlayCall") fun isAsrStopPlay() = isAsrStopPlay
    @JvmName("isAsrCloseAndSendDidMsgCall") fun isAsrCloseAndSendDidMsg() = isAsrCloseAndSendDidMsg
    @JvmName("isASRingCall") fun isASRing() = isASRing
    @JvmName("isTrainCall") fun isTrain() = isTrain
    @JvmName("isTextTakeoverCall") fun isTextTakeover() = isTextTakeover
    @JvmName("isTOV0002AICall") fun isTOV0002AI() = isTOV0002AI
    @JvmName("isShowLeadingPageCall") fun isShowLeadingPage() = isShowLeadingPage
    @JvmName("isPSO0002AICall") fun isPSO0002AI() = isPSO0002AI
    @JvmName("isPRS0002Call") fun isPRS0002() = isPRS0002
    @JvmName("isEndPageActionCall") fun isEndPageAction() = isEndPageAction
    @JvmName("isClassOverCall") fun isClassOver() = isClassOver
    @JvmName("stuE2EAudioFilePageDirCall") fun getStuE2EAudioFilePageDir() = stuE2EAudioFilePageDir

    // The engine's Kotlin files also read and write these under the names of their Java accessors;
    // each stands for its property.
    var gPT_TYPE: GptType
        @JvmName("gPT_TYPEAlias") get() = GPT_TYPE
        @JvmName("gPT_TYPEAliasSet") set(v) { GPT_TYPE = v }
    var aSR_TYPE: ASRType
        @JvmName("aSR_TYPEAlias") get() = ASR_TYPE
        @JvmName("aSR_TYPEAliasSet") set(v) { ASR_TYPE = v }
    var tTS_TYPE: TTSType
        @JvmName("tTS_TYPEAlias") get() = TTS_TYPE
        @JvmName("tTS_TYPEAliasSet") set(v) { TTS_TYPE = v }
    var sERVICE_TYPE: ServiceType
        @JvmName("sERVICE_TYPEAlias") get() = SERVICE_TYPE
        @JvmName("sERVICE_TYPEAliasSet") set(v) { SERVICE_TYPE = v }
    var vOICE_RATING_TYPE: Int
        @JvmName("vOICE_RATING_TYPEAlias") get() = VOICE_RATING_TYPE
        @JvmName("vOICE_RATING_TYPEAliasSet") set(v) { VOICE_RATING_TYPE = v }
    var dELAY_MESSAGE_TIME: Long
        @JvmName("dELAY_MESSAGE_TIMEAlias") get() = DELAY_MESSAGE_TIME
        @JvmName("dELAY_MESSAGE_TIMEAliasSet") set(v) { DELAY_MESSAGE_TIME = v }
    var dELAY_USER_DID_TIME: Long
        @JvmName("dELAY_USER_DID_TIMEAlias") get() = DELAY_USER_DID_TIME
        @JvmName("dELAY_USER_DID_TIMEAliasSet") set(v) { DELAY_USER_DID_TIME = v }
    var aSR_TEST_SCORE: Int
        @JvmName("aSR_TEST_SCOREAlias") get() = ASR_TEST_SCORE
        @JvmName("aSR_TEST_SCOREAliasSet") set(v) { ASR_TEST_SCORE = v }
    var zEGO_AUDIOD_RIVERING: Boolean
        @JvmName("zEGO_AUDIOD_RIVERINGAlias") get() = ZEGO_AUDIOD_RIVERING
        @JvmName("zEGO_AUDIOD_RIVERINGAliasSet") set(v) { ZEGO_AUDIOD_RIVERING = v }
    var zEOGO_RTC_INIT_SUCCESS: Boolean
        @JvmName("zEOGO_RTC_INIT_SUCCESSAlias") get() = ZEOGO_RTC_INIT_SUCCESS
        @JvmName("zEOGO_RTC_INIT_SUCCESSAliasSet") set(v) { ZEOGO_RTC_INIT_SUCCESS = v }
    var MAIGCAccessToken: String?
        @JvmName("MAIGCAccessTokenAlias") get() = mAIGCAccessToken
        @JvmName("MAIGCAccessTokenAliasSet") set(v) { mAIGCAccessToken = v }
    var MAIGCSessionId: String?
        @JvmName("MAIGCSessionIdAlias") get() = mAIGCSessionId
        @JvmName("MAIGCSessionIdAliasSet") set(v) { mAIGCSessionId = v }
    var MAIGCSIsStart: Boolean
        @JvmName("MAIGCSIsStartAlias") get() = mAIGCSIsStart
        @JvmName("MAIGCSIsStartAliasSet") set(v) { mAIGCSIsStart = v }
    var AIGCBreak: Boolean
        @JvmName("AIGCBreakAlias") get() = isAIGCBreak
        @JvmName("AIGCBreakAliasSet") set(v) { isAIGCBreak = v }
    var AIGCSendData: Boolean
        @JvmName("AIGCSendDataAlias") get() = isAIGCSendData
        @JvmName("AIGCSendDataAliasSet") set(v) { isAIGCSendData = v }
    var ASRing: Boolean
        @JvmName("ASRingAlias") get() = isASRing
        @JvmName("ASRingAliasSet") set(v) { isASRing = v }
    var asrCloseAndSendDidMsg: Boolean
        @JvmName("asrCloseAndSendDidMsgAlias") get() = isAsrCloseAndSendDidMsg
        @JvmName("asrCloseAndSendDidMsgAliasSet") set(v) { isAsrCloseAndSendDidMsg = v }
    var asrRecognize: Boolean
        @JvmName("asrRecognizeAlias") get() = isAsrRecognize
        @JvmName("asrRecognizeAliasSet") set(v) { isAsrRecognize = v }
    var assistantClassOver: Boolean
        @JvmName("assistantClassOverAlias") get() = isAssistantClassOver
        @JvmName("assistantClassOverAliasSet") set(v) { isAssistantClassOver = v }
    var curEndPageAction: Boolean
        @JvmName("curEndPageActionAlias") get() = isCurEndPageAction
        @JvmName("curEndPageActionAliasSet") set(v) { isCurEndPageAction = v }
    var curServerEnd: Boolean
        @JvmName("curServerEndAlias") get() = isCurServerEnd
        @JvmName("curServerEndAliasSet") set(v) { isCurServerEnd = v }
    var doNothing: Boolean
        @JvmName("doNothingAlias") get() = isDoNothing
        @JvmName("doNothingAliasSet") set(v) { isDoNothing = v }
    var endPageAction: Boolean
        @JvmName("endPageActionAlias") get() = isEndPageAction
        @JvmName("endPageActionAliasSet") set(v) { isEndPageAction = v }
    var requestCanceling: Boolean
        @JvmName("requestCancelingAlias") get() = isRequestCanceling
        @JvmName("requestCancelingAliasSet") set(v) { isRequestCanceling = v }
    var sendASRCheck: Boolean
        @JvmName("sendASRCheckAlias") get() = isSendASRCheck
        @JvmName("sendASRCheckAliasSet") set(v) { isSendASRCheck = v }
    var showWordCardUI: Boolean
        @JvmName("showWordCardUIAlias") get() = isShowWordCardUI
        @JvmName("showWordCardUIAliasSet") set(v) { isShowWordCardUI = v }
    var stopPlaySprite: Boolean
        @JvmName("stopPlaySpriteAlias") get() = isStopPlaySprite
        @JvmName("stopPlaySpriteAliasSet") set(v) { isStopPlaySprite = v }
    var tDR0007AIOver: Boolean
        @JvmName("tDR0007AIOverAlias") get() = isTDR0007AIOver
        @JvmName("tDR0007AIOverAliasSet") set(v) { isTDR0007AIOver = v }
    @JvmName("setCurEndPageActionCall") fun setCurEndPageAction(v: Boolean) { isCurEndPageAction = v }
}
