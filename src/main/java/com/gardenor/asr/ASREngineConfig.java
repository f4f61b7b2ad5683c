/*
 * A mutable holder that the caller fills before ASREngine.initialize. With the plain constructor
 * every field is at its Java default, so the engine type is 0 unless it is set;
 * getDefaultCloudSetting differs only in setting the engine type. isEnableVad has no field of its
 * own and is worked out from vadSeek on each call.
 */
package com.gardenor.asr;

/**
 * Settings handed to ASREngine.initialize; ASREngineImpl copies them into ASRCoreConfig.
 */
public class ASREngineConfig {

    private String userId;
    private String sessionId;
    private String logPath;
    private String clientVer;
    private boolean inSession;
    private boolean showRawText;
    /**
     * Chooses the manager: type 1 is the Blitz manager and type 2 is SkEgn.
     */
    private int engineType;
    private int sceneType;
    private int sdkId;
    /** Both in units of 10 ms; a vadSeek above 0 turns VAD on. */
    private int vadSeek;
    /**
     * SkEgnManager passes this value unchanged to the wrapper's startEngine, with no unit
     * conversion.
     */
    private int vadRefLength;

    /**
     * Cloud scoring through SkEgn (engine type 2).
     */
    public static ASREngineConfig getDefaultCloudSetting() {
        ASREngineConfig config = new ASREngineConfig();
        config.engineType = Constant.TYPE_SKEGN;
        return config;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public String getClientVer() {
        return clientVer;
    }

    public void setClientVer(String clientVer) {
        this.clientVer = clientVer;
    }

    public boolean isInSession() {
        return inSession;
    }

    public void setInSession(boolean inSession) {
        this.inSession = inSession;
    }

    public boolean isShowRawText() {
        return showRawText;
    }

    public void setShowRawText(boolean showRawText) {
        this.showRawText = showRawText;
    }

    public int getEngineType() {
        return engineType;
    }

    public void setEngineType(int engineType) {
        this.engineType = engineType;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getSdkId() {
        return sdkId;
    }

    /**
     * Example: vadSeek 150 (1.5 s) gives true; 0 or any negative value gives false.
     */
    public boolean isEnableVad() {
        return vadSeek > 0;
    }

    public int getVadSeek() {
        return vadSeek;
    }

    public void setVadSeek(int vadSeek) {
        this.vadSeek = vadSeek;
    }

    public int getVadRefLength() {
        return vadRefLength;
    }

    public void setVadRefLength(int vadRefLength) {
        this.vadRefLength = vadRefLength;
    }
}
