/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a joined room. It keeps the local user with the streams it
 * publishes and the remote users with theirs, follows the room through RTCRoomBus and tells its
 * listener what changes, on the engine's callback thread.
 */
package cn.rongcloud.rtc.center;

import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.RCRTCRoomConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.center.stream.RemoteStreamImpl;
import cn.rongcloud.rtc.center.stream.StreamImpl;
import cn.rongcloud.rtc.engine.RTCEngineImpl;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RCRoomImpl extends RCRTCRoom {

    private final String roomId;
    private final RCRTCRoomConfig roomConfig;
    private final LocalUserImpl localUser;
    private final Map<String, RemoteUserImpl> remoteUsers = new LinkedHashMap<>();
    private volatile IRCRTCRoomEventsListener listener;
    private volatile boolean remoteAudioMuted;

    public RCRoomImpl(String roomId, String userId, RCRTCRoomConfig roomConfig) {
        this.roomId = roomId;
        this.roomConfig = roomConfig;
        this.localUser = new LocalUserImpl(userId);
    }

    /**
     * Enters the room on the bus and takes in the users already there.
     */
    public void enter() {
        Map<String, List<RTCRoomBus.Published>> present = RTCRoomBus.join(roomId, localUser.getUserId(), this);
        synchronized (remoteUsers) {
            for (Map.Entry<String, List<RTCRoomBus.Published>> entry : present.entrySet()) {
                RemoteUserImpl user = new RemoteUserImpl(entry.getKey());
                user.add(entry.getValue());
                remoteUsers.put(entry.getKey(), user);
            }
        }
    }

    public void exit() {
        RTCRoomBus.leave(roomId, localUser.getUserId());
        synchronized (remoteUsers) {
            remoteUsers.clear();
        }
    }

    public RCRTCRoomConfig getRoomConfig() {
        return roomConfig;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public RCRTCLocalUser getLocalUser() {
        return localUser;
    }

    @Override
    public List<RCRTCRemoteUser> getRemoteUsers() {
        synchronized (remoteUsers) {
            return new ArrayList<>(remoteUsers.values());
        }
    }

    @Override
    public RCRTCRemoteUser getRemoteUser(String userId) {
        synchronized (remoteUsers) {
            return remoteUsers.get(userId);
        }
    }

    @Override
    public void registerRoomListener(IRCRTCRoomEventsListener listener) {
        this.listener = listener;
    }

    @Override
    public void unregisterRoomListener() {
        this.listener = null;
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        remoteAudioMuted = mute;
        synchronized (remoteUsers) {
            for (RemoteUserImpl user : remoteUsers.values()) {
                for (RCRTCInputStream stream : user.streams) {
                    if (stream.getMediaType() == RCRTCMediaType.AUDIO) {
                        stream.mute(mute);
                    }
                }
            }
        }
    }

    public boolean isRemoteAudioMuted() {
        return remoteAudioMuted;
    }

    @Override
    public void getRoomAttributes(List<String> keys, IRCRTCResultDataCallback<Map<String, String>> callback) {
        Map<String, String> values = RTCRoomBus.getAttributes(roomId, keys);
        if (callback != null) {
            RTCEngineImpl.post(() -> callback.onSuccess(values));
        }
    }

    @Override
    public void setRoomAttribute(String key, String value, MessageContent message, IRCRTCResultCallback callback) {
        // The message argument is ignored in this stub. The SDK sends a non-null message to the
        // room along with the change, but here the attribute is only stored in the in-process
        // registry.
        boolean done = RTCRoomBus.setAttribute(roomId, key, value);
        report(done, callback);
    }

    @Override
    public void deleteRoomAttributes(List<String> keys, MessageContent message, IRCRTCResultCallback callback) {
        // As with setting, the message argument is ignored here. The keys are only removed from
        // the in-process registry, and no message reaches the room.
        boolean done = RTCRoomBus.deleteAttributes(roomId, keys);
        report(done, callback);
    }

    private static void report(boolean done, IRCRTCResultCallback callback) {
        if (callback == null) {
            return;
        }
        RTCEngineImpl.post(() -> {
            if (done) {
                callback.onSuccess();
            } else {
                callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom);
            }
        });
    }

    void onRemoteJoined(String userId) {
        RemoteUserImpl user;
        synchronized (remoteUsers) {
            user = remoteUsers.computeIfAbsent(userId, RemoteUserImpl::new);
        }
        IRCRTCRoomEventsListener target = listener;
        if (target != null) {
            RTCEngineImpl.post(() -> target.onUserJoined(user));
        }
    }

    void onRemoteLeft(String userId) {
        RemoteUserImpl user;
        synchronized (remoteUsers) {
            user = remoteUsers.remove(userId);
        }
        IRCRTCRoomEventsListener target = listener;
        if (user != null && target != null) {
            RTCEngineImpl.post(() -> target.onUserLeft(user));
        }
    }

    void onRemotePublished(String userId, List<RTCRoomBus.Published> streams) {
        RemoteUserImpl user;
        List<RCRTCInputStream> added;
        synchronized (remoteUsers) {
            user = remoteUsers.computeIfAbsent(userId, RemoteUserImpl::new);
            added = user.add(streams);
        }
        IRCRTCRoomEventsListener target = listener;
        if (target != null) {
            RTCEngineImpl.post(() -> target.onRemoteUserPublishResource(user, added));
        }
    }

    void onRemoteUnpublished(String userId, List<RTCRoomBus.Published> streams) {
        RemoteUserImpl user;
        List<RCRTCInputStream> removed;
        synchronized (remoteUsers) {
            user = remoteUsers.get(userId);
            if (user == null) {
                return;
            }
            removed = user.remove(streams);
        }
        IRCRTCRoomEventsListener target = listener;
        if (target != null) {
            RTCEngineImpl.post(() -> target.onRemoteUserUnpublishResource(user, removed));
        }
    }

    private static List<RTCRoomBus.Published> describe(List<? extends RCRTCStream> streams) {
        List<RTCRoomBus.Published> list = new ArrayList<>();
        for (RCRTCStream stream : streams) {
            list.add(new RTCRoomBus.Published(stream.getTag(), stream.getMediaType()));
        }
        return list;
    }

    private static void succeed(IRCRTCResultCallback callback) {
        if (callback != null) {
            RTCEngineImpl.post(callback::onSuccess);
        }
    }

    private final class LocalUserImpl extends RCRTCLocalUser {
        private final String userId;
        private final List<RCRTCOutputStream> published = new CopyOnWriteArrayList<>();

        LocalUserImpl(String userId) {
            this.userId = userId;
        }

        @Override
        public String getUserId() {
            return userId;
        }

        @Override
        public List<RCRTCOutputStream> getStreams() {
            return new ArrayList<>(published);
        }

        @Override
        public void publishStreams(List<? extends RCRTCOutputStream> streams, IRCRTCResultCallback callback) {
            for (RCRTCOutputStream stream : streams) {
                if (stream instanceof StreamImpl) {
                    ((StreamImpl) stream).setUserId(userId);
                }
                published.remove(stream);
                published.add(stream);
            }
            RTCRoomBus.publish(roomId, userId, describe(streams));
            succeed(callback);
        }

        @Override
        public void unpublishStream(RCRTCOutputStream stream, IRCRTCResultCallback callback) {
            List<RCRTCOutputStream> list = new ArrayList<>();
            list.add(stream);
            unpublishStreams(list, callback);
        }

        @Override
        public void unpublishStreams(List<? extends RCRTCOutputStream> streams, IRCRTCResultCallback callback) {
            published.removeAll(streams);
            RTCRoomBus.unpublish(roomId, userId, describe(streams));
            succeed(callback);
        }

        @Override
        public void subscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback callback) {
            subscribeAndUnsubscribeStreams(streams, new ArrayList<RCRTCInputStream>(), callback);
        }

        @Override
        public void unsubscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback callback) {
            subscribeAndUnsubscribeStreams(new ArrayList<RCRTCInputStream>(), streams, callback);
        }

        /**
         * Only streams a remote user in this room still publishes can be subscribed.
         */
        @Override
        public void subscribeAndUnsubscribeStreams(List<? extends RCRTCInputStream> subscribeStreams,
                List<? extends RCRTCInputStream> unsubscribeStreams, IRCRTCResultCallback callback) {
            for (RCRTCInputStream stream : subscribeStreams) {
                RemoteUserImpl owner = (RemoteUserImpl) getRemoteUser(stream.getUserId());
                if (owner == null || !owner.streams.contains(stream)) {
                    if (callback != null) {
                        RTCEngineImpl.post(() -> callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom));
                    }
                    return;
                }
            }
            // Subscribing in this stub only flags each stream as subscribed; no remote media is
            // requested or received. In the SDK, subscribing is what starts the remote stream's
            // media flowing to this device.
            for (RCRTCInputStream stream : subscribeStreams) {
                ((RemoteStreamImpl) stream).setSubscribed(true);
            }
            for (RCRTCInputStream stream : unsubscribeStreams) {
                if (stream instanceof RemoteStreamImpl) {
                    ((RemoteStreamImpl) stream).setSubscribed(false);
                }
            }
            succeed(callback);
        }
    }

    private final class RemoteUserImpl extends RCRTCRemoteUser {
        private final String userId;
        private final List<RCRTCInputStream> streams = new CopyOnWriteArrayList<>();

        RemoteUserImpl(String userId) {
            this.userId = userId;
        }

        List<RCRTCInputStream> add(List<RTCRoomBus.Published> published) {
            List<RCRTCInputStream> added = new ArrayList<>();
            for (RTCRoomBus.Published item : published) {
                RCRTCInputStream old = getStream(item.tag, item.mediaType);
                if (old != null) {
                    streams.remove(old);
                }
                RemoteStreamImpl stream = new RemoteStreamImpl(userId, item.tag, item.mediaType, RCRTCStream.RCRTCType.DEFAULT);
                if (item.mediaType == RCRTCMediaType.AUDIO && remoteAudioMuted) {
                    stream.mute(true);
                }
                streams.add(stream);
                added.add(stream);
            }
            return added;
        }

        List<RCRTCInputStream> remove(List<RTCRoomBus.Published> published) {
            List<RCRTCInputStream> removed = new ArrayList<>();
            for (RTCRoomBus.Published item : published) {
                RCRTCInputStream stream = getStream(item.tag, item.mediaType);
                if (stream != null) {
                    streams.remove(stream);
                    removed.add(stream);
                }
            }
            return removed;
        }

        @Override
        public String getUserId() {
            return userId;
        }

        @Override
        public List<RCRTCInputStream> getStreams() {
            return new ArrayList<>(streams);
        }

        @Override
        public RCRTCInputStream getStream(String tag, RCRTCMediaType mediaType) {
            for (RCRTCInputStream stream : streams) {
                if (stream.getTag().equals(tag) && stream.getMediaType() == mediaType) {
                    return stream;
                }
            }
            return null;
        }
    }
}
