/*
 * Keeps a pool of remote video views supplied by the app and uses it to subscribe to each remote
 * user's streams in a group call. GroupCallListenerImpl is registered with the call client and
 * forwards room events here: join success, remote publish and server-approved media changes. For
 * each remote user, a view is taken from the current call session or the pool, bound to that
 * user's "RongCloudRTC"-tagged video stream, and subscribed together with the user's audio. Users
 * without a view get audio only. setVoIPCallListener must run before setCallEventListener, because
 * the latter uses the group listener it creates. Views added before joining stay pooled until
 * onJoinRoomSuccess runs sub().
 */
package cn.rongcloud.callplus.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallTimeStampListener;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallTimeStampManager;
import cn.rongcloud.calllib.utils.lifecy.CallEventLifecycleUtils;
import cn.rongcloud.callplus.api.RCCallPlusRemoteVideoView;
import cn.rongcloud.callplus.api.callback.IRCCallPlusEventListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusStatusReportListener;
import cn.rongcloud.callplus.impl.CallPlusEventListenerImpl;
import cn.rongcloud.callplus.impl.GroupCallListenerImpl;
import cn.rongcloud.callplus.impl.GroupCallReceivedListenerImpl;
import cn.rongcloud.callplus.impl.IRCCallUserExceptionStateListener;
import cn.rongcloud.callplus.impl.StatusReportListenerWrapper;
import cn.rongcloud.rtc.api.RCRTCBaseRoom;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStreamType;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single shared instance. The pool and the listener fields are state shared by every caller, and
 * the methods that change the pool are synchronized on this instance.
 */
public final class GroupCallEventManager implements IRTCRoomEventListener {

    /**
     * Suffix added to warning and error reports when the room or its remote user list is missing.
     */
    private final String ROOM_REMOTE_USERS_EMPTY = ".RCRTCRoom or RemoteUsers is empty";
    /**
     * Views the app has handed in but that are not yet bound. An entry leaves when
     * removeRemoteVideoView binds it to a user who has a tagged video stream, or on
     * removeVideoView, clearRemoteVideoView or unInit. Copy-on-write iteration works on a
     * snapshot, so removeVideoView can remove entries while it loops.
     */
    private final CopyOnWriteArrayList<RCCallPlusRemoteVideoView> mRemoteVideoViewCopyOnWriteArrayList = new CopyOnWriteArrayList<>();
    /**
     * Only read in onJoinRoomSuccess, so a value cached before joining is applied once the room
     * exists.
     */
    private boolean mIsMuteAllRemoteAudio = false;
    private GroupCallReceivedListenerImpl mGroupCallReceivedListener;
    /**
     * Wraps the app's event listener. It is shared with the group listener, the status report
     * wrapper and the timestamp callbacks.
     */
    private CallPlusEventListenerImpl mCallPlusEventListenerImpl;
    /**
     * Created at most once, by whichever listener setter runs first, and registered with the call
     * client at that point. Later calls only swap what it forwards to.
     */
    private StatusReportListenerWrapper mStatusReportListenerWrapper;
    private GroupCallListenerImpl mGroupCallListener;


    /**
     * Holder class: class loading creates the instance lazily, on the first getInstance call.
     */
    private static class Holder {
        static GroupCallEventManager manager = new GroupCallEventManager();
    }

    public static GroupCallEventManager getInstance() {
        return Holder.manager;
    }

    /**
     * Read only in setVoIPCallListener, so it must be set before that first call to reach the
     * group listener.
     */
    private IRCCallUserExceptionStateListener mCallUserExceptionStateListener;

    @Override
    public void onJoinRoomSuccess(RCRTCMediaType mediaType) {
        // Logs the pool before sub() takes entries out of it, so the report shows what was waiting
        // at join time.
        remoteViewPoolPrint("(CallPlus)setVideoView", true);
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        if (room != null) {
            // Applies the mute flag cached by cacheMuteAllRemoteAudio, because no room existed
            // when it was set.
            room.muteAllRemoteAudio(mIsMuteAllRemoteAudio);
        }
        if (mStatusReportListenerWrapper != null) {
            RCRTCCallClient.getInstance().registerStatusReportListener(mStatusReportListenerWrapper);
        }
        // Binds pooled views and subscribes to every remote user already in the room at join time.
        sub("onJoinRoomSuccess");
    }

    @Override
    public void onRemoteUserPublish(String userId, List<RCRTCInputStream> streams) {
        onRemoteUserPublishInner(userId, streams, "onRemoteUserPublish");
    }

    /**
     * Resolves one view per remote user. The session's view comes first; if there is none, the
     * first pool entry whose userId matches is used. The view is written back to the session so
     * later lookups find it there. Returns a map from userId to view, where the view may be null,
     * and reports one JSON summary for the whole batch.
     */
    private HashMap<String, RCCallPlusRemoteVideoView> removeRemoteVideoView(List<RCRTCRemoteUser> remoteUserList) {
        HashMap<String, RCCallPlusRemoteVideoView> hashMap = new HashMap<>();
        JSONArray jsonArray = new JSONArray();
        RCRTCRongCallSession currentCallSession = RCRTCCallClient.getInstance().getCurrentCallSession();
        for (RCRTCRemoteUser remoteUser : remoteUserList) {
            // A null entry can come from getRemoteUser in onRemoteUserPublishInner when the user
            // is unknown.
            if (remoteUser == null) {
                Log.e("setVideoView", "removeRemoteVideoView()->>remoteUser is empty");
                continue;
            }
            String userId = remoteUser.getUserId();
            RCCallPlusRemoteVideoView rcCallPlusRemoteVideoView = null;
            if (currentCallSession != null) {
                rcCallPlusRemoteVideoView = (RCCallPlusRemoteVideoView) currentCallSession.
                        getVideoView(userId);
                Log.w("GroupCallEventManager", "uid: " + userId + ", removeRemoteVideoView--currentCallSession-->VideoView: " + (rcCallPlusRemoteVideoView == null ? "null" : rcCallPlusRemoteVideoView.hashCode()));
            } else {
                Log.e("setVideoView", "removeRemoteVideoView()->> currentCallSession is empty +uid : " + userId);
            }
            JSONObject jsonObject = new JSONObject();
            List<RCRTCInputStream> inputStreamList = remoteUser.getStreams();
            // Stays at -1 when the view came from the session or no pool entry matched, so nothing
            // is removed from the pool.
            int index = -1;
            for (int i = 0; i < mRemoteVideoViewCopyOnWriteArrayList.size(); i++) {
                // Once a match sets the view, this check fails, so later entries are ignored and
                // the first match wins.
                if (rcCallPlusRemoteVideoView == null) {
                    RCCallPlusRemoteVideoView remoteVideoView = mRemoteVideoViewCopyOnWriteArrayList.get(i);
                    if (remoteVideoView == null) {
                        Log.e("setVideoView", "removeRemoteVideoView()->>remoteVideoView is empty uid : " + userId);
                        continue;
                    }
                    if (TextUtils.equals(remoteVideoView.getUserId(), userId)) {
                        index = i;
                        rcCallPlusRemoteVideoView = remoteVideoView;
                    }
                }

            }
            StringBuilder builder = new StringBuilder().append("[ ");
            // True only if at least one VIDEO stream carries the "RongCloudRTC" tag. Custom-tagged
            // video does not count.
            boolean isExpendVideoStream = false;
            if (inputStreamList != null && inputStreamList.size() > 0) {
                for (RCRTCInputStream inputStream : inputStreamList) {
                    if (inputStream == null) {
                        builder.append("null").append(", ");
                        continue;
                    }
                    builder.append(inputStream.getStreamId()).append("_").append(inputStream.getMediaType() == null ? "null" : inputStream.getMediaType().name()).append(", ");
                    if (inputStream.getMediaType() == RCRTCMediaType.VIDEO) {
                        if (!TextUtils.equals(inputStream.getTag(), "RongCloudRTC")) {
                            continue;
                        }
                        isExpendVideoStream = true;
                    }
                }
            }
            builder.append(" ]");
            // A pooled view is removed only once its user has a tagged video stream. Example: a
            // user with only audio keeps the view in the pool; when a later publish adds tagged
            // video, the view is removed and bound.
            if (index != -1 && isExpendVideoStream) {
                RCCallPlusRemoteVideoView removeVideoView = mRemoteVideoViewCopyOnWriteArrayList.remove(index);
                if (removeVideoView != null) {
                    Log.e("setVideoView", "removeRemoteVideoView().remove.uid: " + removeVideoView.getUserId() + " code: " + removeVideoView.hashCode());
                }
            }
            // Storing the view in the session lets the next call find it there, even after it has
            // left the pool.
            if (currentCallSession != null && rcCallPlusRemoteVideoView != null) {
                currentCallSession.setVideoView(userId, rcCallPlusRemoteVideoView);
            }
            try {
                jsonObject.putOpt("userId", userId);
                jsonObject.putOpt("expend", isExpendVideoStream);
                jsonObject.putOpt("videoViewCode", rcCallPlusRemoteVideoView == null ? "null" : rcCallPlusRemoteVideoView.hashCode());
                jsonObject.putOpt("inputStreamList", builder.toString());
            } catch (Exception e) {
            }
            // Users with no view are still put in the map with a null value, so callers fall back
            // to audio-only subscription.
            hashMap.put(userId, rcCallPlusRemoteVideoView);
            jsonArray.put(jsonObject);
        }
        CallReportUtil.libStatus("(CallPlus)setVideoView", "viewBindingInfo", jsonArray.toString());
        return hashMap;
    }

    /**
     * Handles one user's new streams. The lifecycle helper can end handling early. A publish with
     * no "RongCloudRTC"-tagged stream is reported and ignored. Otherwise, tagged video is bound to
     * the resolved view and subscribed along with audio; with no view, only audio is subscribed.
     */
    private synchronized void onRemoteUserPublishInner(String userId, List<RCRTCInputStream> streams, String callSourceMethod) {
        boolean onCompleted = CallEventLifecycleUtils.getInstance().onRemoteUserPublishCompleted(userId, streams, callSourceMethod);
        // When the lifecycle helper returns true, this publish event is dropped before any view
        // lookup or subscription.
        if (onCompleted) {
            Log.d("GroupCallEventManager", "---onRemoteUserPublish----return---");
            return;
        }
        // Starts true and becomes false on the first stream of any media type tagged
        // "RongCloudRTC". Example: [audio tagged "RongCloudRTC", video tagged "screen"] sets it to
        // false, so handling continues.
        boolean isHasCustomVideoStream = true;
        StringBuilder builder = new StringBuilder().append("[ ");
        for (RCRTCInputStream inputStream : streams) {
            builder.append(inputStream.getStreamId()).append("_").append(inputStream.getMediaType() == null ? "null" : inputStream.getMediaType().name()).append(", ");
            if (TextUtils.equals(inputStream.getTag(), "RongCloudRTC")) {
                isHasCustomVideoStream = false;
            }
        }
        builder.append(" ]");
        if (isHasCustomVideoStream) {
            CallReportUtil.libError("(CallPlus)setVideoView", "desc|streams", "only Custom Video Streams Exist", builder.toString());
            return;
        }
        List<RCRTCInputStream> subscribeInputStreamList = new ArrayList(streams.size());
        List<RCRTCRemoteUser> remoteUserList = new ArrayList<>();
        // With no room the list stays empty, the map stays empty, and the audio-only branch below
        // is taken.
        if (RCRTCEngine.getInstance().getRoom() != null) {
            remoteUserList.add(RCRTCEngine.getInstance().getRoom().getRemoteUser(userId));
        }
        HashMap<String, RCCallPlusRemoteVideoView> hashMap = removeRemoteVideoView(remoteUserList);
        // Null when neither the session nor the pool holds a view for this user.
        RCCallPlusRemoteVideoView rcCallPlusRemoteVideoView = hashMap.get(userId);

        //--------------------------setVideoView---------------------------------
        if (rcCallPlusRemoteVideoView != null) {
            for (RCRTCInputStream inputStream : streams) {
                if (inputStream == null) {
                    continue;
                }
                // Cast relies on VIDEO streams being video input streams. Stream type follows the
                // view: TINY when the view is marked tiny, otherwise NORMAL.
                if (inputStream.getMediaType() == RCRTCMediaType.VIDEO && TextUtils.equals(inputStream.getTag(), "RongCloudRTC")) {
                    ((RCRTCVideoInputStream) inputStream).setVideoView(rcCallPlusRemoteVideoView);
                    ((RCRTCVideoInputStream) inputStream).setStreamType(rcCallPlusRemoteVideoView.isTiny() ? RCRTCStreamType.TINY : RCRTCStreamType.NORMAL);
                    subscribeInputStreamList.add(inputStream);
                } else {
                    if (inputStream.getMediaType() == RCRTCMediaType.AUDIO) {
                        subscribeInputStreamList.add(inputStream);
                    }
                }
            }
        } else {
            //获取当前远端流所属用户，订阅他的音频流
            for (RCRTCInputStream inputStream : streams) {
                if (inputStream == null) {
                    continue;
                }
                // Only audio is added here. Neither tagged nor untagged video is subscribed
                // without a view.
                if (inputStream.getMediaType() != RCRTCMediaType.VIDEO || !TextUtils.equals(inputStream.getTag(), "RongCloudRTC")) {
                    if (inputStream.getMediaType() == RCRTCMediaType.AUDIO) {
                        subscribeInputStreamList.add(inputStream);
                    }
                }
            }
        }
        // Both outcomes go back to the lifecycle helper with the same list: 0 on success,
        // otherwise the error code's value.
        RCRTCCallClient.getInstance().subscribeStreams(subscribeInputStreamList, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                CallEventLifecycleUtils.getInstance().onSubCompleted(0, subscribeInputStreamList, callSourceMethod);
            }

            @Override
            public void onFailed(CallErrorCode code) {
                CallEventLifecycleUtils.getInstance().onSubCompleted(code.getValue(), subscribeInputStreamList, callSourceMethod);
            }
        });
    }

    /**
     * Unsubscribes first, while the room's remote users still list the streams. Then it clears
     * each user's session binding and drops every pool entry for that user. A null or empty list
     * only logs the pool, and unSub reports the error.
     */
    public synchronized void removeVideoView(List<String> userIds) {
        unSub(userIds);
        if (userIds == null || userIds.isEmpty()) {
            remoteViewPoolPrint("(CallPlus)removeVideoView", false);
            return;
        }
        for (String userId : userIds) {
            RCRTCRongCallSession rcrtcRongCallSession = RCRTCCallClient.getInstance().getCurrentCallSession();
            if (rcrtcRongCallSession != null) {
                rcrtcRongCallSession.setVideoView(userId, null);
            }
            // Every matching entry is removed, not just the first, because the loop walks a
            // snapshot and keeps going after each removal.
            for (RCCallPlusRemoteVideoView rcCallPlusRemoteVideoView : mRemoteVideoViewCopyOnWriteArrayList) {
                if (TextUtils.equals(rcCallPlusRemoteVideoView.getUserId(), userId)) {
                    mRemoteVideoViewCopyOnWriteArrayList.remove(rcCallPlusRemoteVideoView);
                }
            }
        }
        remoteViewPoolPrint("(CallPlus)removeVideoView", false);

    }

    /**
     * For each listed user, finds the tagged video streams, detaches their views and unsubscribes
     * them in one call. Audio and custom-tagged video stay subscribed.
     */
    private void unSub(List<String> userIds) {
        if (userIds == null || userIds.isEmpty()) {
            CallReportUtil.libError("(CallPlus)removeVideoView", "desc", "unSub().userIds is empty");
            return;
        }
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null || room.getRemoteUsers() == null || room.getRemoteUsers().isEmpty()) {
            CallReportUtil.appError("(CallPlus)removeVideoView", "desc", "unSub().RCRTCRoom or RemoteUsers is empty");
            return;
        }
        List<RCRTCRemoteUser> remoteUsers = room.getRemoteUsers();
        List<RCRTCInputStream> list = new ArrayList<>();
        for (String userId : userIds) {
            for (RCRTCRemoteUser remoteUser : remoteUsers) {
                if (!TextUtils.equals(userId, remoteUser.getUserId())) {
                    continue;
                }
                List<RCRTCInputStream> inputStreamList = remoteUser.getStreams();
                // Users whose id matches no remote user add nothing. The unsubscribe call still
                // runs, possibly with an empty list.
                for (RCRTCInputStream inputStream : inputStreamList) {
                    if (inputStream.getMediaType() == RCRTCMediaType.VIDEO) {
                        if (!TextUtils.equals(inputStream.getTag(), "RongCloudRTC")) {
                            continue;
                        }
                        ((RCRTCVideoInputStream) inputStream).setVideoView(null);
                        list.add(inputStream);
                    }
                }
            }
        }
        // No callback is passed, so the result of the unsubscribe is not observed here.
        RCRTCCallClient.getInstance().unsubscribeStreams(list, null);
    }

    /**
     * A null listener unhooks the received-call listener and releases the current wrapper. A
     * non-null listener builds a new wrapper and wires it into the group listener, the
     * received-call listener, the status wrapper and the timestamp manager. Both branches use
     * mGroupCallListener, so setVoIPCallListener must already have run.
     */
    @SuppressLint("LongLogTag")
    public void setCallEventListener(IRCCallPlusEventListener listener) {
        if (listener == null) {
            RCRTCCallClient.getInstance().setReceivedCallListener(null);
            if (mCallPlusEventListenerImpl != null) {
                mCallPlusEventListenerImpl.release();
            }
            mGroupCallListener.setCallPlusEventListenerImpl(null);
            mCallPlusEventListenerImpl = null;
            // The status wrapper stays registered but has nothing to forward to until a new
            // listener is set.
            mGroupCallReceivedListener = null;
            if (mStatusReportListenerWrapper != null) {
                mStatusReportListenerWrapper.setCallPlusEventListenerImpl(null);
            }

        } else {
            mCallPlusEventListenerImpl = new CallPlusEventListenerImpl(listener);
            mGroupCallListener.setCallPlusEventListenerImpl(mCallPlusEventListenerImpl);
            mGroupCallReceivedListener = new GroupCallReceivedListenerImpl(mCallPlusEventListenerImpl);
            RCRTCCallClient.getInstance().setReceivedCallListener(mGroupCallReceivedListener);

            // Reuses the registered wrapper if one exists, so the call client never gets a second
            // one from this path.
            if (mStatusReportListenerWrapper != null) {
                mStatusReportListenerWrapper.setCallPlusEventListenerImpl(mCallPlusEventListenerImpl);
            } else {
                mStatusReportListenerWrapper = new StatusReportListenerWrapper();
                mStatusReportListenerWrapper.setCallPlusEventListenerImpl(mCallPlusEventListenerImpl);
                RCRTCCallClient.getInstance().registerStatusReportListener(mStatusReportListenerWrapper);
            }
            // The callbacks read the field each time they fire. They follow later listener
            // replacements and do nothing once the field is null, even though a null listener
            // leaves them installed.
            CallTimeStampManager.getInstance().setCallDurationListener(new IRCCallTimeStampListener() {
                @Override
                public void onCallFirstFrameTimeFromServer(long firstFrameTime) {
                    if (mCallPlusEventListenerImpl != null) {
                        mCallPlusEventListenerImpl.onCallFirstFrameTimeFromServer(firstFrameTime);
                    }
                }

                @Override
                public void onCallStartTimeFromServer(long startTime) {
                    if (mCallPlusEventListenerImpl != null) {
                        mCallPlusEventListenerImpl.onCallStartTimeFromServer(startTime);
                    }
                }
            });
        }
        // The listener is reported only while connected. Otherwise it is only written to the local
        // log.
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus = RongCoreClient.getInstance().getCurrentConnectionStatus();
        if (connectionStatus == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            CallReportUtil.appStatus("(CallPlus)setCallPlusEventListener", "listener", listener);
        } else {
            Log.d("GroupCallEventManager", "listener: " + listener + " ,connectionStatus : " + connectionStatus.name());
        }
    }

    /**
     * A null listener calls destroy() and then clears the wrapper's listener, but the wrapper
     * stays in the field and stays registered. A later non-null listener reuses it instead of
     * registering a new one.
     */
    public void setCallPlusStatusReportListener(IRCCallPlusStatusReportListener listener) {
        if (listener == null) {
            if (mStatusReportListenerWrapper != null) {
                mStatusReportListenerWrapper.destroy();
                mStatusReportListenerWrapper.setStatusReportListener(null);
            }
        } else {
            if (mStatusReportListenerWrapper != null) {
                mStatusReportListenerWrapper.setStatusReportListener(listener);
            } else {
                mStatusReportListenerWrapper = new StatusReportListenerWrapper();
                mStatusReportListenerWrapper.setStatusReportListener(listener);
                RCRTCCallClient.getInstance().registerStatusReportListener(mStatusReportListenerWrapper);
            }
        }
    }

    /**
     * Only the first call creates and registers the group listener, with this manager as its room
     * event sink. The exception state listener is captured at that moment.
     */
    public void setVoIPCallListener() {
        if (mGroupCallListener != null) {
            return;///防止重复
        }
        mGroupCallListener = new GroupCallListenerImpl();
        mGroupCallListener.setRoomEventListener(this);
        mGroupCallListener.setUserExceptionStateListener(mCallUserExceptionStateListener);
        RCRTCCallClient.getInstance().setVoIPCallListener(mGroupCallListener);
    }

    /**
     * Resolves views for all remote users in one batch, then builds a single subscribe list. Users
     * without a view contribute audio only. Users with a view contribute tagged video bound to
     * that view plus audio. The list is subscribed even if it ends up empty.
     */
    private synchronized void sub(String callSourceMethod) {
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        // Before joining, or when nobody else is in the room, nothing is subscribed and pooled
        // views wait for a later call.
        if (room == null || room.getRemoteUsers() == null || room.getRemoteUsers().isEmpty()) {
            CallReportUtil.libWarn("(CallPlus)setVideoView", "desc", "sub()" + ROOM_REMOTE_USERS_EMPTY);
            return;
        }
        List<RCRTCRemoteUser> remoteUserList = room.getRemoteUsers();
        List<RCRTCInputStream> subscribeInputStreamList = new ArrayList<>();

        HashMap<String, RCCallPlusRemoteVideoView> hashMap = removeRemoteVideoView(remoteUserList);

        for (RCRTCRemoteUser remoteUser : remoteUserList) {
            if (remoteUser == null) {
                continue;
            }
            String userId = remoteUser.getUserId();
            RCCallPlusRemoteVideoView rcCallPlusRemoteVideoView = hashMap.get(userId);
            if (rcCallPlusRemoteVideoView == null) {
                //暂时没有绑定view
                for (RCRTCInputStream inputStream : remoteUser.getStreams()) {
                    if (inputStream == null) {
                        continue;
                    }
                    if (inputStream.getMediaType() == RCRTCMediaType.VIDEO && TextUtils.equals(inputStream.getTag(), "RongCloudRTC")) {
                        continue;
                    }
                    if (inputStream.getMediaType() == RCRTCMediaType.AUDIO) {
                        subscribeInputStreamList.add(inputStream);
                    }
                }
            } else {
                List<RCRTCInputStream> inputStreamList = remoteUser.getStreams();
                for (RCRTCInputStream inputStream : inputStreamList) {
                    if (inputStream == null) {
                        continue;
                    }
                    if (inputStream.getMediaType() == RCRTCMediaType.VIDEO && TextUtils.equals(inputStream.getTag(), "RongCloudRTC")) {
                        RCRTCVideoView rcrtcVideoView = ((RCRTCVideoInputStream) inputStream).getVideoView();
                        if (rcrtcVideoView != null) {
                            // Skips a stream already rendering into this same view, so it is not
                            // re-subscribed. Example: calling setRemoteVideoView twice for a user
                            // already bound leaves that stream alone the second time.
                            if (rcCallPlusRemoteVideoView == rcrtcVideoView) {
                                Log.d("GroupCallEventManager", "uid: " + userId + ", currentVideoView: " + rcrtcVideoView.hashCode() + " ,rcCallPlusRemoteVideoView: " + rcCallPlusRemoteVideoView.hashCode());
                                continue;
                            }
                        }
                        ((RCRTCVideoInputStream) inputStream).setVideoView(rcCallPlusRemoteVideoView);
                        ((RCRTCVideoInputStream) inputStream).setStreamType(rcCallPlusRemoteVideoView.isTiny() ? RCRTCStreamType.TINY : RCRTCStreamType.NORMAL);
                        subscribeInputStreamList.add(inputStream);
                    } else {
                        if (inputStream.getMediaType() == RCRTCMediaType.AUDIO) {
                            subscribeInputStreamList.add(inputStream);
                        }
                    }
                }
            }
        }
        RCRTCCallClient.getInstance().subscribeStreams(subscribeInputStreamList, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                CallEventLifecycleUtils.getInstance().onSubCompleted(0, subscribeInputStreamList, callSourceMethod);
            }

            @Override
            public void onFailed(CallErrorCode code) {
                CallEventLifecycleUtils.getInstance().onSubCompleted(code.getValue(), subscribeInputStreamList, callSourceMethod);
            }
        });
    }

    /**
     * Only stores the flag. The current room is untouched until the next onJoinRoomSuccess.
     */
    public void cacheMuteAllRemoteAudio(boolean muteAllRemoteAudio) {
        this.mIsMuteAllRemoteAudio = muteAllRemoteAudio;
    }

    /**
     * Appends the views, without removing duplicates, and runs sub() right away. In a room they
     * are bound at once; before joining they wait in the pool. A null or empty list changes
     * nothing and does not subscribe.
     */
    public synchronized void setRemoteVideoView(List<RCCallPlusRemoteVideoView> remoteVideoViewList) {
        if (remoteVideoViewList == null || remoteVideoViewList.size() == 0) {
            return;
        }

        if (mRemoteVideoViewCopyOnWriteArrayList != null) {
            mRemoteVideoViewCopyOnWriteArrayList.addAll(remoteVideoViewList);
            remoteViewPoolPrint("(CallPlus)setVideoView", false);
        } else {
            CallReportUtil.libError("(CallPlus)setVideoView", "desc", "mRemoteVideoViewCopyOnWriteArrayList is empty");
        }
        sub("setRemoteVideoView");
    }

    /**
     * Formats the pool as "[ userId+hashCode , ... ]". isLib picks the library status channel
     * instead of the app channel.
     */
    private void remoteViewPoolPrint(String CallApi, boolean isLib) {
        StringBuilder builder = new StringBuilder().append("[ ");
        for (RCCallPlusRemoteVideoView remoteVideoView : mRemoteVideoViewCopyOnWriteArrayList) {
            if (remoteVideoView == null) {
                builder.append("null").append(" , ");
                continue;
            }
            builder.append(remoteVideoView.getUserId()).append("+").append(remoteVideoView.hashCode()).append(" , ");
        }
        builder.append(" ]");
        if (isLib) {
            CallReportUtil.libStatus(CallApi, "remoteViewPool", builder.toString());
        } else {
            CallReportUtil.appStatus(CallApi, "remoteViewPool", builder.toString());
        }

    }


    /**
     * Looks in the pool first and returns the first entry for userId. Otherwise it scans the
     * room's remote user with that id and returns the view bound to its tagged video stream; if
     * several have views, the last one wins. Returns null when neither source has a view.
     */
    public synchronized RCCallPlusRemoteVideoView getRemoteUserVideoView(String userId) {
        RCCallPlusRemoteVideoView temp = null;
        if (mRemoteVideoViewCopyOnWriteArrayList != null && mRemoteVideoViewCopyOnWriteArrayList.size() != 0) {
            for (RCCallPlusRemoteVideoView remoteVideoView : mRemoteVideoViewCopyOnWriteArrayList) {
                if (remoteVideoView == null) {
                    continue;
                }
                if (remoteVideoView.getUserId().equals(userId)) {
                    temp = remoteVideoView;
                    break;
                }
            }
            if (temp != null) {
                // Example: a view pooled for "u1" but not yet bound is returned without looking at
                // the room.
                CallReportUtil.libRes("(CallPlus)getRemoteVideoView", "userId|videoView|desc", userId, temp.hashCode(), "Data in mRemoteVideoViewCopyOnWriteArrayList");
                return temp;
            }
        }
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();

        if (room != null && room.getRemoteUsers() != null && room.getRemoteUsers().size() > 0) {
            for (RCRTCRemoteUser user : room.getRemoteUsers()) {
                if (user == null) {
                    continue;
                }
                if (TextUtils.equals(user.getUserId(), userId)) {
                    for (RCRTCInputStream rcrtcInputStream : user.getStreams()) {
                        if (rcrtcInputStream == null) {
                            continue;
                        }
                        if (rcrtcInputStream.getMediaType() == RCRTCMediaType.VIDEO) {
                            if (TextUtils.equals(rcrtcInputStream.getTag(), "RongCloudRTC")) {
                                if (((RCRTCVideoInputStream) rcrtcInputStream).getVideoView() != null) {
                                    // The cast assumes every view bound here is a
                                    // RCCallPlusRemoteVideoView, which holds for views attached by
                                    // this class.
                                    temp = (RCCallPlusRemoteVideoView) ((RCRTCVideoInputStream) rcrtcInputStream).getVideoView();
                                }
                            }
                        }
                    }
                }
            }
        }
        CallReportUtil.libRes("(CallPlus)getRemoteVideoView", "userId|videoView", userId, temp == null ? "null" : temp.hashCode());
        return temp;
    }

    /**
     * Only empties the pool. Views already bound to sessions or streams stay where they are.
     */
    public synchronized void clearRemoteVideoView() {
        if (mRemoteVideoViewCopyOnWriteArrayList == null || mRemoteVideoViewCopyOnWriteArrayList.isEmpty()) {
            CallReportUtil.libStatus("(CallPlus)setVideoView", "desc", "mRemoteVideoViewCopyOnWriteArrayList.clear().list is empty");

            return;
        }
        mRemoteVideoViewCopyOnWriteArrayList.clear();
        CallReportUtil.libStatus("(CallPlus)setVideoView", "desc", "mRemoteVideoViewCopyOnWriteArrayList.clear");

    }

    /**
     * Switching to audio: views held by the session's call users are moved back into the pool,
     * local video is unpublished, and every non-audio remote stream is unsubscribed. The pool step
     * runs even when no room exists.
     */
    private void mediaChangeToAudio() {
        RCRTCRongCallSession rongCallSession = RCRTCCallClient.getInstance().getCurrentCallSession();
        if (rongCallSession != null && rongCallSession.getCallUsers() != null && rongCallSession.getCallUsers().size() > 0) {
            List<RCCallUser> rcCallUserList = rongCallSession.getCallUsers();

            //----------setVideoView------------------
            for (RCCallUser rcCallUser : rcCallUserList) {
                if (rcCallUser.getVideoView() == null) {
                    continue;
                }
                // addIfAbsent keeps one copy of each view, so a later switch to video lets sub()
                // bind them again.
                mRemoteVideoViewCopyOnWriteArrayList.addIfAbsent((RCCallPlusRemoteVideoView) rcCallUser.getVideoView());
            }
            remoteViewPoolPrint("(CallPlus)setVideoView", true);
        }
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            CallReportUtil.libWarn("onServerAllowMediaChange", "desc", "mediaChangeToAudio().RCRTCRoom is empty");
            return;
        }
        //----------取消发布视频流------------------
        RCRTCLocalUser localUser = room.getLocalUser();
        if (localUser != null && localUser.getStreams() != null && localUser.getStreams().size() > 0) {
            List<RCRTCOutputStream> localVideoStreamList = new ArrayList<>();
            for (RCRTCOutputStream rcrtcOutputStream : localUser.getStreams()) {
                // Collects every local VIDEO stream, whatever its tag.
                if (rcrtcOutputStream.getMediaType() == RCRTCMediaType.VIDEO) {
                    localVideoStreamList.add(rcrtcOutputStream);
                }
            }
            RCRTCCallClient.getInstance().unpublishStreams(localVideoStreamList, null);
        }
        //--------取消订阅视频流--------------------
        if (room.getRemoteUsers() == null || room.getRemoteUsers().isEmpty()) {
            CallReportUtil.libError("onServerAllowMediaChange", "desc", "mediaChangeToAudio()" + ROOM_REMOTE_USERS_EMPTY);
            return;
        }
        List<RCRTCRemoteUser> remoteUserList = room.getRemoteUsers();
        List<RCRTCInputStream> inputStreamList = new ArrayList<>();
        for (RCRTCRemoteUser remoteUser : remoteUserList) {
            for (RCRTCInputStream rcrtcInputStream : remoteUser.getStreams()) {
                // Any stream whose type is not AUDIO is dropped, including custom-tagged video.
                if (rcrtcInputStream.getMediaType() != RCRTCMediaType.AUDIO) {
                    inputStreamList.add(rcrtcInputStream);
                }
            }
        }
        RCRTCCallClient.getInstance().unsubscribeStreams(inputStreamList, null);
    }

    /**
     * Switching to video: first re-subscribes remote streams through sub(), which binds views
     * pooled during the audio switch. Then it publishes the default audio and video streams. sub()
     * runs and reports on its own even when there is no room.
     */
    private void mediaChangeToVideo() {
        sub("mediaChangeToVideo");
        if (RCRTCEngine.getInstance().getRoom() == null) {
            CallReportUtil.libWarn("onServerAllowMediaChange", "desc", "mediaChangeToVideo()" + ROOM_REMOTE_USERS_EMPTY);
            return;
        }
        List<RCRTCOutputStream> outputStreamList = new ArrayList<>();
        outputStreamList.add(RCRTCEngine.getInstance().getDefaultAudioStream());
        outputStreamList.add(RCRTCEngine.getInstance().getDefaultVideoStream());
        RCRTCCallClient.getInstance().publishStreams(outputStreamList, null);
    }

    @Override
    public void onServerAllowMediaChange(RCRTCMediaType mediaType) {
        // APPLICATION is only reported. Other values fall through with no action.
        switch (mediaType) {
            case AUDIO:
                mediaChangeToAudio();
                break;
            case VIDEO:
                mediaChangeToVideo();
                break;
            case APPLICATION:
                CallReportUtil.libError("onServerAllowMediaChange", "mediaType|desc", mediaType.name(), "mMediaType is empty");
                break;
        }
    }

    /**
     * Only reaches the group listener if called before the first setVoIPCallListener.
     */
    public void setUserExceptionStateListener(IRCCallUserExceptionStateListener listener) {
        this.mCallUserExceptionStateListener = listener;
    }

    /**
     * Sets the stream type, TINY when enable is true, on each tagged video stream of the user and
     * keeps the last one found. It re-subscribes that stream only if it has a view bound. Missing
     * userId, room, remote users or user are reported and end the call.
     */
    public void enableTinyStream(String userId, boolean enable) {
        if (TextUtils.isEmpty(userId)) {
            CallReportUtil.appError("(CallPlus)enableTinyStream", "desc", "userId is empty");
            return;
        }
        RCRTCBaseRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null || room.getRemoteUsers() == null || room.getRemoteUsers().isEmpty()) {
            CallReportUtil.appError("(CallPlus)enableTinyStream", "desc", "RCRTCRoom is empty");
            return;
        }
        RCRTCRemoteUser remoteUser = room.getRemoteUser(userId);
        if (remoteUser == null) {
            CallReportUtil.appError("(CallPlus)enableTinyStream", "desc|userId", "RCRTCRemoteUser is empty", userId);
            return;
        }
        RCCallPlusRemoteVideoView rcrtcVideoView = null;
        RCRTCVideoInputStream videoInputStream = null;
        for (RCRTCInputStream inputStream : remoteUser.getStreams()) {
            if (inputStream == null) {
                continue;
            }
            if (inputStream.getMediaType() == RCRTCMediaType.VIDEO) {
                if (TextUtils.equals(inputStream.getTag(), "RongCloudRTC")) {
                    videoInputStream = (RCRTCVideoInputStream) inputStream;
                    rcrtcVideoView = (RCCallPlusRemoteVideoView) videoInputStream.getVideoView();
                    // The type is changed before the view check, so it stays changed even when the
                    // method later returns without subscribing.
                    videoInputStream.setStreamType(enable ? RCRTCStreamType.TINY : RCRTCStreamType.NORMAL);
                }
            }
        }
        if (rcrtcVideoView == null) {
            CallReportUtil.appError("(CallPlus)enableTinyStream", "desc|userId", "videoView is empty", userId);
            return;
        }
        // The result is reported with the userId and the requested flag; on failure, the error
        // code's value is added.
        RCRTCCallClient.getInstance().subscribeStream(videoInputStream, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                CallReportUtil.appRes("(CallPlus)enableTinyStream", "userId|enable", userId, enable);
            }

            @Override
            public void onFailed(CallErrorCode code) {
                CallReportUtil.appError("(CallPlus)enableTinyStream", "userId|enable|code", userId, enable, code.getValue());
            }
        });
    }

    /**
     * Only the pool and the timestamp listener are reset. The group listener is kept, so
     * setVoIPCallListener still does nothing afterwards.
     */
    public synchronized void unInit() {
        mRemoteVideoViewCopyOnWriteArrayList.clear();
        CallTimeStampManager.getInstance().setCallDurationListener(null);
    }
}
