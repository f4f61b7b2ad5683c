// Stand-in for Tencent Cloud TTS SDK (libqcloudtts) QCloudOfflineAuthInfo, which no registry serves.
package com.tencent.cloud.libqcloudtts.engine.offlineModule.auth;

/** The offline engine's licence answer; the stand-in has no offline engine, so it is refused. */
public class QCloudOfflineAuthInfo {
    public AuthErrorCode error = AuthErrorCode.OFFLINE_AUTH_NOT_SUPPORTED;
    public String expireTime = "";
    public String deviceId = "";
    public String response = "";
    public String voiceAuthList = "";
}
