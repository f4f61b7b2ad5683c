/*
 * Joins an RTC room of call type as one blocking attempt for the retry framework, handing the room
 * to the caller on success. The constructor builds the room configuration once, and onCall passes
 * it with the room id to RTCManager, then waits in awaitCallback until a callback sets mDone and
 * unparks the thread. Retryable errors are stored in the RetryResults; final errors, and the
 * joined room, go to mResultDataCallback.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.RCRTCRoomConfig;
import cn.rongcloud.rtc.base.RCRTCRoomType;

import java.util.concurrent.locks.LockSupport;

public class JoinRTCRoomWork extends RetryWork {
    private static final String TAG = "JoinRTCRoomWork";
    private final IRCCallResultDataCallback<RCRTCRoom> mResultDataCallback;
    private final String mRoomId;
    private final RetryResults mResults;
    private boolean mNeedRetry;
    private final RCRTCRoomConfig mRoomConfig;

    public JoinRTCRoomWork(String roomId, RCCallConfig callConfig, IRCCallResultDataCallback<RCRTCRoom> resultDataCallback) {
        // The room id doubles as the base id given to RetryWork.
        super(roomId, TAG);
        this.mResultDataCallback = resultDataCallback;
        this.mRoomId = roomId;
        this.mResults = new RetryResults();
        // Built in the constructor, so later changes to callConfig do not reach retries; join type
        // and audio and video encryption come from callConfig, while the room type is always CALL.
        this.mRoomConfig = RCRTCRoomConfig.Builder.create()
                .setRoomType(RCRTCRoomType.CALL)
                .setJoinType(callConfig.getJoinType())
                .enableVideoEncryption(callConfig.isVideoEncryptionEnable())
                .enableAudioEncryption(callConfig.isAudioEncryptionEnable())
                .build();
    }

    @Override
    public RetryResults onCall() {
        Thread currentThread = Thread.currentThread();
        RTCManager.getInstance().joinRoom(mRoomId, mRoomConfig,
                new IRCCallResultDataCallback<RCRTCRoom>() {
            @Override
            public void onSuccess(RCRTCRoom room) {
                mResults.setNeedRetry(false);
                mDone = true;
                // The waiter is released before the room is handed over, so the retry side can
                // finish while the caller is still using it.
                LockSupport.unpark(currentThread);
                mResultDataCallback.onSuccess(room);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog",
                        "roomId|code|needRetry|desc", new Object[]{mRoomId, errorCode.getValue(), mNeedRetry, TAG});
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    mResults.setObject(errorCode);
                } else {
                    mResultDataCallback.onFailed(errorCode);
                }
                mDone = true;
                LockSupport.unpark(currentThread);
            }
        });
        awaitCallback();
        return mResults;
    }
}
