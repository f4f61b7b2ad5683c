package cn.rongcloud.callplus.api;

import cn.rongcloud.calllib.api.RCCallPlusOrder;
import cn.rongcloud.callplus.api.callback.IRCCallPlusAudioFrameListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusEventListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusResultListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusStatusReportListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusVideoFrameListener;
import cn.rongcloud.callplus.impl.CallPlusClientImpl;

import java.util.List;

/**
 * CallPlus client. Entry point for starting, joining and controlling calls.
 */
public abstract class RCCallPlusClient {

    /**
     * Delegates to CallPlusClientImpl.getInstance(). Every call below runs on the object returned
     * there.
     */
    public static RCCallPlusClient getInstance() {
        return CallPlusClientImpl.getInstance();
    }

    /**
     * A literal, identical to BuildConfig.VERSION_NAME. Change both together so they keep
     * reporting the same version.
     */
    public static String getVersion() {
        return "2.1.8";
    }

    /**
     * RTC initialization
     *
     * @param config RTC initialization configuration information
     * @return code initialisation result
     */
    public abstract RCCallPlusResultCode init(RCCallPlusConfig config);

    /**
     * RTC release is initialised.
     */
    public abstract void unInit();


    //--------------------------------Connect Start----------------------------------


    /**
     * Initiate a phone call.
     *
     * @param userIds   The user ID of the connection party.
     * @param type      Call type.
     * @param mediaType Media type.
     * @see RCCallPlusType
     * @see RCCallPlusMediaType
     */
    public abstract void startCall(List<String> userIds, RCCallPlusType type, RCCallPlusMediaType mediaType);

    /**
     * Initiate a phone call.
     *
     * @param userIds    The user ID of the connection party.
     * @param type       Call type.
     * @param mediaType  Media type.
     * @param callPlusOption callPlusOption object.
     * @see RCCallPlusType
     * @see RCCallPlusMediaType
     */
    public abstract void startCall(List<String> userIds, RCCallPlusType type, RCCallPlusMediaType mediaType, RCCallPlusOption callPlusOption);

    /**
     * Initiate a phone call.
     *
     * @param userIds     The user ID of the connection party.
     * @param type        Call type.
     * @param mediaType   Media type.
     * @param pushConfig  Push configuration.
     * @param extraInfo   Additional information.
     */
    public abstract void startCall(List<String> userIds, RCCallPlusType type, RCCallPlusMediaType mediaType, RCCallPlusPushConfig pushConfig, String extraInfo);

    /**
     * Invites other users to join a group video call or group audio call.
     *
     * @param userIds The ID of the user to invite.
     */
    public abstract void invite(List<String> userIds);

    /**
     * Invites other users to join a group video call or group audio call.
     *
     * @param userIds   A list of inviting user IDs.
     * @param pushConfig Push configuration.
     * @param extraInfo   Additional information.
     */
    public abstract void invite(List<String> userIds, RCCallPlusPushConfig pushConfig, String extraInfo);

    /**
     * Hang up the current call.
     */
    public abstract void hangup();

    /**
     * Hang up the call.
     *
     * @param callId Call ID.
     */
    public abstract void hangup(String callId);

    /**
     * Hang up the call.
     *
     * @param callId       Call ID.
     * @param pushConfig Configuration parameters for call termination.
     */
    public abstract void hangup(String callId, RCCallPlusPushConfig pushConfig);

    /**
     * Invoke this method to join an ongoing call.
     *
     * @param callId Call ID.
     */
    public abstract void joinCall(String callId);

    /**
     * Invoke this method to get the current call session.
     *
     * @return Call session.
     */
    public abstract RCCallPlusSession getCurrentCallSession();

    /**
     * The called party.
     * Accept the call
     *
     * @param callId Call ID.
     */
    public abstract void accept(String callId);

    /**
     * Request to change the media type of the current call.
     *
     */
    public abstract void requestChangeMediaType(RCCallPlusMediaType mediaType);

    /**
     * 同意或拒绝音频视频切换
     *
     * @param callId 呼叫id
     * @param agree  同意或拒绝
     */
    public abstract void replyChangeMediaType(String callId, boolean agree);


    /**
     * Counterpart of requestChangeMediaType. It takes the ID of the call whose media type change
     * is cancelled.
     */
    public abstract void cancelChangeMediaType(String callId);

    //--------------------------------Connect End----------------------------------


    //-------------------------------callLog---------------------------------------

    /**
     * Method to request for the latest call records from server
     *
     */
    public abstract void getAvailableCallRecordsFromServer();


    /**
     * Method to get the call records from server
     *
     * @param startTime the start timestamp of the the call history records to be obtained from a certain period of time
     * @param recordNumber the number of call history records to be returned
     */
    public abstract void getCallRecordsFromServer(long startTime, int recordNumber);
    /**
     * Method to get the call records from server
     *
     * @param startTime the start timestamp of the the call history records to be obtained from a certain period of time
     * @param recordNumber the number of call history records to be returned
     */
    public abstract void getCallRecordsFromServer(long startTime, int recordNumber, RCCallPlusOrder order);

    /**
     * Method to delete all the call records from server.
     */
    public abstract void deleteAllCallRecordsFromServer();

    /**
     * Method to delete the call records from server.
     * @param callIds Batch delete specified call ID
     */
    public abstract void deleteCallRecordsFromServer(List<String> callIds);

    /**
     * Find out if the microphone is enabled
     *
     * @return true means the microphone is enabled.
     */
    public abstract boolean isMicrophoneEnabled();

    /**
     * Turn on or off the microphone
     *
     * @param enabled Whether the microphone is enabled
     */
    public abstract RCCallPlusResultCode enableMicrophone(boolean enabled);

    /**
     * Determine whether the speakerphone is enabled
     *
     * @return true means the speakerphone is enabled.
     */
    public abstract boolean isSpeakerphoneEnabled();

    /**
     * Turn on or off the speakerphone
     *
     * @param enable true means the speakerphone is enabled.
     */
    public abstract void enableSpeaker(boolean enable);

    /**
     * Remove the video.
     *
     * @param userIds IDs of the users whose video views are removed
     */
    public abstract void removeVideoView(List<String> userIds);

    /**
     * @param view Video container
     */
    public abstract void setVideoView(RCCallPlusLocalVideoView view);

    /**
     * @param view Video container
     */
    public abstract void setVideoView(List<RCCallPlusRemoteVideoView> view);


    /**
     * Starts the local camera using the implementation's own defaults.
     */
    public abstract void startCamera();

    public abstract void startCamera(int width, boolean height);

    /**
     * Stops the capture started by either startCamera overload.
     */
    public abstract void stopCamera();

    /**
     * 前后摄像头切换
     */
    public abstract void switchCamera();

    /**
     * 前后摄像头切换
     */
    public abstract void switchCamera(int height, boolean width);


    //--------------------------------api config Start---------------------------------

    /**
     * 设置视频配置信息
     *
     * @param config 视频配置
     */

    public abstract RCCallPlusResultCode setVideoConfig(RCCallPlusVideoConfig config);

    /**
     * 设置通话相关的音频配置
     *
     * @param config 音频配置
     * @see RCCallPlusAudioConfig
     */
    public abstract RCCallPlusResultCode setAudioConfig(RCCallPlusAudioConfig config);


    //--------------------------------api config End---------------------------------

    public abstract void setAudioFrameListener(IRCCallPlusAudioFrameListener listener);

    /**
     * startCall, invite, hangup, accept and similar methods return void, so any outcome they
     * report reaches the caller through the listeners set here.
     */
    public abstract void setVideoFrameListener(IRCCallPlusVideoFrameListener listener);

    public abstract void setCallPlusEventListener(IRCCallPlusEventListener listener);

    public abstract void setCallPlusResultListener(IRCCallPlusResultListener listener);

    /**
     * Each setter takes a single listener object for its kind of callback.
     */
    public abstract void setCallPlusStatusReportListener(IRCCallPlusStatusReportListener listener);

    /**
     * 音频播放的时候，是否需要静音
     */
    public abstract void muteAllRemoteAudio(boolean mute);


}
