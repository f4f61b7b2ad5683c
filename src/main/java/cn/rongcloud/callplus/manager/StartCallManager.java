/*
 * Validates a call request and routes it to the single-user or multi-user start path of
 * RCRTCCallClient, converting the client's callbacks into CallPlus codes and user objects.
 * startCall is the only public entry: it checks the service, type and media, then dispatches by
 * call type. Each failure goes to two places: the shared result listener gets onStartCall with an
 * empty call id and user list, or an error report through CallReportUtil when that listener is
 * null, and the per-call start listener gets onFailed. The result listener's success comes only
 * from the busy-line callback.
 */
package cn.rongcloud.callplus.manager;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCTargetInfo;
import cn.rongcloud.calllib.api.RCTargetType;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCStartCallResultDataCallback;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.api.RCCallPlusEncryption;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusOption;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusUser;
import cn.rongcloud.callplus.impl.CallPlusOptionImpl;
import cn.rongcloud.callplus.impl.CallPlusResultListenerImpl;
import cn.rongcloud.callplus.impl.CallPlusStartListener;
import cn.rongcloud.callplus.impl.CallPlusUserImpl;
import cn.rongcloud.callplus.utils.CallPlusUtils;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.ArrayList;
import java.util.List;

public final class StartCallManager {

    /**
     * May be null; every path checks it and falls back to CallReportUtil.appError when it is
     * missing.
     */
    private final CallPlusResultListenerImpl mResultListener;

    public StartCallManager(CallPlusResultListenerImpl plusResultListener) {
        this.mResultListener = plusResultListener;
    }

    /**
     * Needs exactly one callee: a null, empty or longer list fails with
     * SINGLE_CALL_NOT_SUPPORT_MULTI_PERSON. callExtension must be non-null because it is read
     * without a check.
     */
    private void startSingleCall(
            List<String> callPlusUserDataList,
            RCRTCMediaType mediaType,
            RCRTCAudioStreamConfig audioStreamConfig,
            CallExtension callExtension,
            CallPlusStartListener listener) {
        if (callPlusUserDataList == null || callPlusUserDataList.isEmpty() || callPlusUserDataList.size() > 1) {
            if (mResultListener != null) {
                mResultListener.onStartCall(RCCallPlusCode.SINGLE_CALL_NOT_SUPPORT_MULTI_PERSON, "", new ArrayList<>(0));
            } else {
                CallReportUtil.appError("(CallPlus)startCall", "desc", "startSingleCall()->callPlusUserDataList is empty");
            }
            if (listener != null) {
                listener.onFailed(RCCallPlusCode.SINGLE_CALL_NOT_SUPPORT_MULTI_PERSON);
            }
            return;
        }
        String userId = callPlusUserDataList.get(0);
        // An empty id fails with USER_ID_INVALID before the client is called.
        if (TextUtils.isEmpty(userId)) {
            if (mResultListener != null) {
                mResultListener.onStartCall(RCCallPlusCode.USER_ID_INVALID, "", new ArrayList<>(0));
            } else {
                CallReportUtil.appError("(CallPlus)startCall", "desc", "startSingleCall()->userId is empty");
            }
            if (listener != null) {
                listener.onFailed(RCCallPlusCode.USER_ID_INVALID);
            }
            return;
        }
        //固定值
        RCTargetInfo targetInfo = new RCTargetInfo("", RCTargetType.PERSONAL);
        // The same target info object is passed to the client on its own and also inside the user
        // data.
        RCUserData userData = new RCUserData(userId, targetInfo, "");
        RCSecretChat rcSecretChat;
        // The option is cast to CallPlusOptionImpl, so any other RCCallPlusOption implementation
        // would throw ClassCastException here.
        RCCallPlusOption callPlusOption = callExtension.getCallPlusOption();
        RCCallPlusEncryption rcCallPlusEncryption = null;
        if (callPlusOption != null) {
            rcCallPlusEncryption = ((CallPlusOptionImpl) callPlusOption).getCallPlusEncryption();
        }
        // Without encryption settings, the secret chat is off; otherwise it carries the encryption
        // flag and message.
        if (rcCallPlusEncryption == null) {
            rcSecretChat = new RCSecretChat(false, "");
        } else {
            rcSecretChat = new RCSecretChat(rcCallPlusEncryption.isEncrypted(), rcCallPlusEncryption.getEncryptedMessage());
        }
        // One flag drives both audio and video encryption and matches the secret-chat flag. For
        // example, an encryption object whose isEncrypted is false gives a disabled secret chat
        // and no media encryption.
        boolean enableEncrypt = rcCallPlusEncryption != null && rcCallPlusEncryption.isEncrypted();
        //固定值
        RCCallConfig callConfig = RCCallConfig.Builder.create()
                .setAudioConfig(audioStreamConfig)
                .setMediaType(mediaType)
                .setJoinType(RCRTCJoinType.KICK)
                .enableAudioEncryption(enableEncrypt)
                .enableVideoEncryption(enableEncrypt)
                .build();
        // The outcome arrives asynchronously through the callback below; this method returns as
        // soon as the request is handed over.
        RCRTCCallClient.getInstance().startSingleCall(
                targetInfo,
                userData,
                callConfig,
                rcSecretChat,
                callExtension,
                new IRCStartCallResultDataCallback() {
                    // Only the per-call listener hears onSuccess; the result listener is not
                    // called here.
                    @Override
                    public void onSuccess(RCRTCRongCallSession session) {
                        if (listener != null) {
                            listener.onSuccess(session.getCallId());
                        }
                    }

                    // Each RCCallUser is wrapped in a CallPlusUserImpl, and the result listener
                    // then gets SUCCESS with the call id and that list. users is read without a
                    // null check.
                    @Override
                    public void OnBusyLineUsers(String callId, List<RCCallUser> users){
                        List<RCCallPlusUser> usersList = new ArrayList<>(users.size());
                        for (int i = 0; i < users.size(); i++) {
                            CallPlusUserImpl callPlusUser = new CallPlusUserImpl(users.get(i));
                            usersList.add(callPlusUser);
                        }
                        if (listener != null) {
                            listener.OnBusyLineUsers(callId, usersList);
                        }
                        if (mResultListener == null) {
                            CallReportUtil.appError("(CallPlus)startCall", "desc", "startSingleCall()->OnBusyLineUsers->IRCCallPlusResultListener is empty");
                        } else {
                            mResultListener.onStartCall(RCCallPlusCode.SUCCESS, callId, usersList);
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        // The client's CallErrorCode is converted once, and the same code goes to
                        // both listeners.
                        RCCallPlusCode code = CallPlusUtils.getPlusCode(errorCode);
                        if (listener != null) {
                            listener.onFailed(code);
                        }
                        if (mResultListener == null) {
                            CallReportUtil.appError("(CallPlus)startCall", "desc", "startSingleCall()->onFailed->IRCCallPlusResultListener is empty");
                        } else {
                            mResultListener.onStartCall(code, "", new ArrayList<>(0));
                        }
                    }

                    @Override
                    public void onBlacklisted(CallErrorCode errorCode, String inviteeId) {
                        // The default handling runs first, then the per-call listener is told; the
                        // result listener never hears about blacklisting.
                        super.onBlacklisted(errorCode, inviteeId);
                        if (listener != null) {
                            listener.onBlacklisted(errorCode, inviteeId);
                        }
                    }
                });
    }

    /**
     * Accepts any non-empty list with no upper bound. A null or empty list fails with the same
     * code the single path uses for a wrong callee count.
     */
    private void startMultiCall(
            List<String> callPlusUserDataList,
            RCRTCMediaType mediaType,
            RCRTCAudioStreamConfig audioStreamConfig,
            CallExtension callExtension,
            CallPlusStartListener listener) {
        if (callPlusUserDataList == null || callPlusUserDataList.isEmpty()) {
            if (mResultListener != null) {
                mResultListener.onStartCall(RCCallPlusCode.SINGLE_CALL_NOT_SUPPORT_MULTI_PERSON, "", new ArrayList<>(0));
            } else {
                CallReportUtil.appError("(CallPlus)startCall", "desc", "startMultiCall()->callPlusUserDataList is empty");
            }
            if (listener != null) {
                listener.onFailed(RCCallPlusCode.SINGLE_CALL_NOT_SUPPORT_MULTI_PERSON);
            }
            return;
        }
        // Ids are wrapped with no emptiness check and no target info, unlike the single path, so
        // an empty id reaches the client as is.
        List<RCUserData> mUserData = new ArrayList<>(callPlusUserDataList.size());
        for (int i = 0; i < callPlusUserDataList.size(); i++) {
            String userId = callPlusUserDataList.get(i);
            RCUserData userData = new RCUserData(userId, null, "");
            mUserData.add(userData);
        }
        // Built with defaults only; no per-call values are applied.
        RCStartCallConfig startCallConfig = RCStartCallConfig.Builder.create().build();
        RCSecretChat rcSecretChat;
        RCCallPlusOption callPlusOption = callExtension.getCallPlusOption();
        RCCallPlusEncryption rcCallPlusEncryption = null;
        if (callPlusOption != null) {
            // Same cast as the single path, with the same ClassCastException risk for other option
            // implementations.
            rcCallPlusEncryption = ((CallPlusOptionImpl) callPlusOption).getCallPlusEncryption();
        }
        if (rcCallPlusEncryption == null) {
            rcSecretChat = new RCSecretChat(false, "");
        } else {
            rcSecretChat = new RCSecretChat(rcCallPlusEncryption.isEncrypted(), rcCallPlusEncryption.getEncryptedMessage());
        }
        // As in the single path, one flag controls both audio and video encryption.
        boolean enableEncrypt = rcCallPlusEncryption != null && rcCallPlusEncryption.isEncrypted();
        //固定值
        RCCallConfig callConfig = RCCallConfig.Builder.create()
                .setAudioConfig(audioStreamConfig)
                .setMediaType(mediaType)
                .setJoinType(RCRTCJoinType.KICK)
                .enableVideoEncryption(enableEncrypt)
                .enableAudioEncryption(enableEncrypt)
                .build();
        // This callback does not override onBlacklisted, so blacklisting gets only the callback
        // type's default handling.
        RCRTCCallClient.getInstance().startMultiCall(
                startCallConfig,
                mUserData,
                callConfig,
                callExtension,
                new IRCStartCallResultDataCallback() {
                    @Override
                    public void onSuccess(RCRTCRongCallSession session) {
                        if (listener != null) {
                            listener.onSuccess(session.getCallId());
                        }
                    }

                    // Wraps the busy users and reports SUCCESS to the result listener, the same
                    // way the single path does.
                    @Override
                    public void OnBusyLineUsers(String callId, List<RCCallUser> users){
                        List<RCCallPlusUser> usersList = new ArrayList<>(users.size());
                        for (int i = 0; i < users.size(); i++) {
                            CallPlusUserImpl callPlusUser = new CallPlusUserImpl(users.get(i));
                            usersList.add(callPlusUser);
                        }
                        if (listener != null) {
                            listener.OnBusyLineUsers(callId, usersList);
                        }
                        if (mResultListener == null) {
                            CallReportUtil.appError("(CallPlus)startCall", "desc", "startMultiCall()->OnBusyLineUsers->IRCCallPlusResultListener is empty");
                        } else {
                            mResultListener.onStartCall(RCCallPlusCode.SUCCESS, callId, usersList);
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        // Converted once, then sent to the per-call listener and to the result
                        // listener, or to an error report when that listener is null.
                        RCCallPlusCode code = CallPlusUtils.getPlusCode(errorCode);
                        if (listener != null) {
                            listener.onFailed(code);
                        }
                        if (mResultListener == null) {
                            CallReportUtil.appError("(CallPlus)startCall", "desc", "startMultiCall()->onFailed->IRCCallPlusResultListener is empty");
                        } else {
                            mResultListener.onStartCall(code, "", new ArrayList<>(0));
                        }
                    }
                });
    }

    public void startCall(
            List<String> userDataList,
            RCCallPlusType callType,
            RCCallPlusMediaType mediaMode,
            RCRTCAudioStreamConfig audioStreamConfig,
            CallExtension callExtension,
            CallPlusStartListener listener) {
        // The service check runs first, so a disabled service reports RTC_SERVICE_UNAVAILABLE even
        // when the type or media is also null.
        if (!CallPlusUtils.checkCallServiceEnabled()) {
            if (mResultListener != null) {
                mResultListener.onStartCall(RCCallPlusCode.RTC_SERVICE_UNAVAILABLE, "", new ArrayList<>(0));
            } else {
                CallReportUtil.appError("(CallPlus)startCall", "desc", "RCCallPlusStartConfig is empty");
            }
            if (listener != null) {
                listener.onFailed(RCCallPlusCode.RTC_SERVICE_UNAVAILABLE);
            }
            return;
        }
        // A missing type or media mode fails as INTERNAL_ERROR before any user list is checked.
        if (callType == null || mediaMode == null) {
            if (mResultListener != null) {
                mResultListener.onStartCall(RCCallPlusCode.INTERNAL_ERROR, "", new ArrayList<>(0));
            } else {
                CallReportUtil.appError("(CallPlus)startCall", "desc", "RCCallPlusStartConfig is empty");
            }
            if (listener != null) {
                listener.onFailed(RCCallPlusCode.INTERNAL_ERROR);
            }
            return;
        }
        // The CallPlus media mode is mapped to the RTC media type through its numeric value.
        RCRTCMediaType mediaType = RCRTCMediaType.getMediaType(mediaMode.getValue());
        switch (callType) {
            case MULTI:
                startMultiCall(userDataList, mediaType, audioStreamConfig, callExtension, listener);
                break;
            case PRIVATE:
                startSingleCall(userDataList, mediaType, audioStreamConfig, callExtension, listener);
                break;
            // Any other call type returns without starting a call and without notifying either
            // listener.
            default:
                break;
        }
    }
}
