/*
 * Keeps one process-wide set of engine settings in static fields, so every manager reads the same
 * values without a reference being passed to it. The private constructor means the class is only
 * used through its static accessors.
 */
package com.gardenor.asr;

/**
 * The settings of the running engine, copied from ASREngineConfig at init and read by the
 * managers.
 */
final class ASRCoreConfig {

    private static String userId;
    private static String sessionId;
    private static String logPath;
    private static String clientVer;
    private static boolean inSession;
    private static boolean enableVad;
    private static boolean showRawText;
    /**
     * Until a value is set, the engine type is SkEgn; every other field starts at its Java
     * default: null, false or 0.
     */
    private static int engineType = Constant.TYPE_SKEGN;
    private static int sceneType;
    private static int sdkId;
    private static int vadSeek;
    private static int vadRefLength;

    private ASRCoreConfig() {
    }

    static String getUserId() { return userId; }
    static void setUserId(String value) { userId = value; }
    static String getSessionId() { return sessionId; }
    static void setSessionId(String value) { sessionId = value; }
    static String getLogPath() { return logPath; }
    static void setLogPath(String value) { logPath = value; }
    static String getClientVer() { return clientVer; }
    static void setClientVer(String value) { clientVer = value; }
    static boolean isInSession() { return inSession; }
    static void setInSession(boolean value) { inSession = value; }
    /**
     * Kept as a flag of its own here, while ASREngineConfig derives it from vadSeek > 0;
     * SkEgnManager checks this flag before it builds a VAD config.
     */
    static boolean isEnableVad() { return enableVad; }
    static void setEnableVad(boolean value) { enableVad = value; }
    static boolean isShowRawText() { return showRawText; }
    static void setShowRawText(boolean value) { showRawText = value; }
    static int getEngineType() { return engineType; }
    static void setEngineType(int value) { engineType = value; }
    static int getSceneType() { return sceneType; }
    static void setSceneType(int value) { sceneType = value; }
    static int getSdkId() { return sdkId; }
    static void setSdkId(int value) { sdkId = value; }
    /**
     * vadSeek and vadRefLength keep ASREngineConfig's 10 ms units; SkEgnManager multiplies vadSeek
     * by 10 to get milliseconds.
     */
    static int getVadSeek() { return vadSeek; }
    static void setVadSeek(int value) { vadSeek = value; }
    static int getVadRefLength() { return vadRefLength; }
    static void setVadRefLength(int value) { vadRefLength = value; }
}
