// Stand-in for the call engine (com.tencent.cloud.tuikit.engine.call.TUICallEngine), which no registry serves.
// Call signaling between the users on this machine runs through an in-process switchboard: each user (the IM stand-in's
// login user at the time of the call) has an engine whose observers hear that user's call events; a call's invitation
// reaches the callee's observers, accepting/rejecting/hanging up reaches the other parties'. No media flows: the audio
// and video of a call would come from TRTC, whose native code can't load on a JVM (getTRTCCloudInstance hands out the
// served TRTCCloud).
package com.tencent.cloud.tuikit.engine.call;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.common.ContextProvider;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.common.TUIVideoView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICallEngine {
    private static final Map<String, TUICallEngine> ENGINES = new HashMap<>();
    private static final Map<String, Call> CALLS = new LinkedHashMap<>();
    /**
     * Observers this process registered while logged in (the process has one engine, serving whoever is logged in to
     * IM): they hear the call events of the user logged in at the time of the event.
     */
    private static final List<TUICallObserver> PROCESS_OBSERVERS = new CopyOnWriteArrayList<>();

    private static final class Call {
        final String callId;
        final String caller;
        final Set<String> invited = new LinkedHashSet<>();
        final Set<String> joined = new LinkedHashSet<>();
        TUICallDefine.MediaType mediaType;
        final TUICallDefine.CallObserverExtraInfo info = new TUICallDefine.CallObserverExtraInfo();
        long beginTime;

        Call(String callId, String caller) {
            this.callId = callId;
            this.caller = caller;
        }

        Set<String> everyone() {
            Set<String> all = new LinkedHashSet<>(joined);
            all.addAll(invited);
            return all;
        }
    }

    private final String userId;
    private final List<TUICallObserver> observers = new CopyOnWriteArrayList<>();
    private final List<TUICallDefine.CallRecords> records = new ArrayList<>();
    private Call call;

    private TUICallEngine(String userId) {
        this.userId = userId;
    }

    /** The engine of the user logged in to IM now. */
    public static TUICallEngine createInstance(Context context) {
        if (context != null) ContextProvider.setApplicationContext(context);
        // Unlike the SDK, whose createInstance hands out one engine for the whole process, this
        // returns the engine of whoever is logged in to IM at this moment. Calling it again after
        // a login switch gives a different engine, with its own observers, current call and
        // records.
        String user = V2TIMManager.getInstance().getLoginUser();
        return engineOf(user == null ? "" : user);
    }

    /** The engine of a user on this machine, e.g. the far side of a call, whoever is logged in to IM now. */
    public static TUICallEngine engineOf(String user) {
        synchronized (ENGINES) {
            return ENGINES.computeIfAbsent(user, TUICallEngine::new);
        }
    }

    public void addObserver(TUICallObserver observer) {
        if (observer == null) return;
        List<TUICallObserver> to = userId.equals(V2TIMManager.getInstance().getLoginUser()) ? PROCESS_OBSERVERS : observers;
        if (!to.contains(observer)) to.add(observer);
    }

    public void removeObserver(TUICallObserver observer) {
        observers.remove(observer);
        PROCESS_OBSERVERS.remove(observer);
    }

    /** Who hears this user's call events: the observers added for this user, and the process's while it is this user. */
    private List<TUICallObserver> listeners() {
        if (!userId.equals(V2TIMManager.getInstance().getLoginUser())) return observers;
        List<TUICallObserver> all = new ArrayList<>(observers);
        for (TUICallObserver o : PROCESS_OBSERVERS) {
            if (!all.contains(o)) all.add(o);
        }
        return all;
    }

    public TRTCCloud getTRTCCloudInstance() {
        return TRTCCloud.sharedInstance(ContextProvider.getApplicationContext());
    }

    public void callExperimentalAPI(String jsonStr) {
        getTRTCCloudInstance().callExperimentalAPI(jsonStr);
    }

    /** Remote video would be drawn by TRTC; with no media on this machine the view reports loading only. */
    public void startRemoteView(String userId, TUIVideoView videoView, TUICommonDefine.PlayCallback callback) {
        if (callback == null) return;
        Call c = call;
        if (c == null || !c.joined.contains(userId)) {
            callback.onError(userId, TUICommonDefine.Error.USER_NOT_ENTERED.getValue(), userId + " is not in the call");
        } else {
            callback.onLoading(userId);
        }
    }

    private static void fail(TUICommonDefine.Callback cb, int code, String msg) {
        if (cb != null) cb.onError(code, msg);
    }

    private static void ok(TUICommonDefine.Callback cb) {
        if (cb != null) cb.onSuccess();
    }

    /**
     * params.timeout and params.offlinePushInfo are never read here. An unanswered invitation
     * keeps ringing until the caller hangs up or the callee rejects or hangs up, where the SDK
     * ends it after timeout seconds. No offline push is sent.
     */
    public void calls(List<String> userIdList, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params,
                      TUICommonDefine.Callback callback) {
        if (userIdList == null || userIdList.isEmpty() || mediaType == null || mediaType == TUICallDefine.MediaType.Unknown) {
            fail(callback, TUICallDefine.ERROR_PARAM_INVALID, "no callee or no media type");
            return;
        }
        if (call != null) {
            fail(callback, TUICallDefine.ERROR_REQUEST_REFUSED, "already in a call");
            return;
        }
        Call c = new Call(UUID.randomUUID().toString(), userId);
        c.mediaType = mediaType;
        c.joined.add(userId);
        c.info.roomId = params != null && params.roomId != null ? params.roomId : new TUICallDefine.RoomId();
        if (c.info.roomId.strRoomId == null && c.info.roomId.intRoomId == 0) c.info.roomId.strRoomId = c.callId;
        c.info.chatGroupId = params == null ? null : params.chatGroupId;
        c.info.userData = params == null ? null : params.userData;
        synchronized (CALLS) {
            CALLS.put(c.callId, c);
        }
        call = c;
        ok(callback);
        invite(c, userIdList);
    }

    private void invite(Call c, List<String> userIdList) {
        for (String id : userIdList) {
            if (id == null || id.equals(userId) || c.everyone().contains(id)) continue;
            TUICallEngine callee = engineOf(id);
            if (callee.call != null) {
                for (TUICallObserver o : listeners()) o.onUserLineBusy(id);
                continue;
            }
            c.invited.add(id);
            callee.call = c;
            for (TUICallObserver o : listeners()) o.onUserInviting(id);
        }
        List<String> invitees = new ArrayList<>(c.invited);
        for (String id : invitees) {
            TUICallEngine callee = engineOf(id);
            if (callee.call != c) continue;
            TUICallDefine.CallObserverExtraInfo info = infoFor(c, TUICallDefine.Role.Called);
            for (TUICallObserver o : callee.listeners()) o.onCallReceived(c.callId, c.caller, invitees, c.mediaType, info);
        }
    }

    private static TUICallDefine.CallObserverExtraInfo infoFor(Call c, TUICallDefine.Role role) {
        TUICallDefine.CallObserverExtraInfo i = new TUICallDefine.CallObserverExtraInfo();
        i.roomId = c.info.roomId;
        i.chatGroupId = c.info.chatGroupId;
        i.userData = c.info.userData;
        i.role = role;
        return i;
    }

    public void inviteUser(List<String> userIdList, TUICallDefine.CallParams params, TUICommonDefine.ValueCallback<List<String>> callback) {
        Call c = call;
        if (c == null || !c.joined.contains(userId)) {
            if (callback != null) callback.onError(TUICallDefine.ERROR_STATE_INVALID, "not in a call");
            return;
        }
        Set<String> before = c.everyone();
        invite(c, userIdList);
        List<String> added = new ArrayList<>(c.everyone());
        added.removeAll(before);
        if (callback != null) callback.onSuccess(added);
    }

    public void accept(TUICommonDefine.Callback callback) {
        Call c = call;
        if (c == null || !c.invited.contains(userId)) {
            fail(callback, TUICallDefine.ERROR_STATE_INVALID, "no call to accept");
            return;
        }
        enter(c);
        ok(callback);
    }

    public void join(String callId, TUICommonDefine.Callback callback) {
        Call c;
        synchronized (CALLS) {
            c = CALLS.get(callId);
        }
        if (c == null) {
            fail(callback, TUICallDefine.ERROR_PARAM_INVALID, "no call " + callId);
            return;
        }
        if (call != null && call != c) {
            fail(callback, TUICallDefine.ERROR_REQUEST_REFUSED, "already in a call");
            return;
        }
        call = c;
        enter(c);
        ok(callback);
    }

    private void enter(Call c) {
        boolean first = c.beginTime == 0;
        c.invited.remove(userId);
        c.joined.add(userId);
        if (first) c.beginTime = System.currentTimeMillis() / 1000;
        record(this, c, userId.equals(c.caller) ? TUICallDefine.CallRecords.Result.Outgoing : TUICallDefine.CallRecords.Result.Incoming);
        for (String other : new ArrayList<>(c.joined)) {
            if (other.equals(userId)) continue;
            TUICallEngine e = engineOf(other);
            if (first && other.equals(c.caller)) {
                for (TUICallObserver o : e.listeners()) o.onCallBegin(c.callId, c.mediaType, infoFor(c, TUICallDefine.Role.Caller));
            }
            for (TUICallObserver o : e.listeners()) {
                o.onUserJoin(userId);
                o.onUserAudioAvailable(userId, true);
                if (c.mediaType == TUICallDefine.MediaType.Video) o.onUserVideoAvailable(userId, true);
            }
        }
        for (TUICallObserver o : listeners()) o.onCallBegin(c.callId, c.mediaType, infoFor(c, TUICallDefine.Role.Called));
    }

    public void reject(TUICommonDefine.Callback callback) {
        Call c = call;
        if (c == null || !c.invited.contains(userId)) {
            fail(callback, TUICallDefine.ERROR_STATE_INVALID, "no call to reject");
            return;
        }
        c.invited.remove(userId);
        call = null;
        record(this, c, TUICallDefine.CallRecords.Result.Missed);
        ok(callback);
        for (TUICallObserver o : listeners()) {
            o.onCallNotConnected(c.callId, c.mediaType, TUICallDefine.CallEndReason.Reject, userId, infoFor(c, TUICallDefine.Role.Called));
        }
        for (String other : c.joined) {
            for (TUICallObserver o : engineOf(other).listeners()) o.onUserReject(userId);
        }
        endIfAlone(c, TUICallDefine.CallEndReason.Reject);
    }

    public void hangup(TUICommonDefine.Callback callback) {
        Call c = call;
        if (c == null) {
            fail(callback, TUICallDefine.ERROR_STATE_INVALID, "not in a call");
            return;
        }
        boolean connected = c.beginTime != 0;
        boolean wasInvited = c.invited.remove(userId);
        c.joined.remove(userId);
        call = null;
        ok(callback);
        if (wasInvited) {
            record(this, c, TUICallDefine.CallRecords.Result.Missed);
            for (TUICallObserver o : listeners()) {
                o.onCallNotConnected(c.callId, c.mediaType, TUICallDefine.CallEndReason.Reject, userId, infoFor(c, TUICallDefine.Role.Called));
            }
            for (String other : c.joined) {
                for (TUICallObserver o : engineOf(other).listeners()) o.onUserReject(userId);
            }
        } else if (!connected) {
            // the caller cancels before anyone answered
            if (c.caller.equals(userId)) record(this, c, TUICallDefine.CallRecords.Result.Outgoing);
            for (TUICallObserver o : listeners()) {
                o.onCallNotConnected(c.callId, c.mediaType, TUICallDefine.CallEndReason.Canceled, userId, infoFor(c, TUICallDefine.Role.Caller));
            }
            for (String other : new ArrayList<>(c.invited)) {
                TUICallEngine e = engineOf(other);
                if (e.call == c) e.call = null;
                record(e, c, TUICallDefine.CallRecords.Result.Missed);
                for (TUICallObserver o : e.listeners()) {
                    o.onCallNotConnected(c.callId, c.mediaType, TUICallDefine.CallEndReason.Canceled, userId, infoFor(c, TUICallDefine.Role.Called));
                }
            }
            c.invited.clear();
        } else {
            long total = System.currentTimeMillis() / 1000 - c.beginTime;
            for (TUICallObserver o : listeners()) {
                o.onCallEnd(c.callId, c.mediaType, TUICallDefine.CallEndReason.Hangup, userId, total, infoFor(c, TUICallDefine.Role.None));
            }
            for (String other : c.joined) {
                for (TUICallObserver o : engineOf(other).listeners()) o.onUserLeave(userId);
            }
        }
        endIfAlone(c, TUICallDefine.CallEndReason.Hangup);
    }

    /** A call with one party left and nobody still ringing is over for that party. */
    private void endIfAlone(Call c, TUICallDefine.CallEndReason reason) {
        if (c.joined.size() != 1 || !c.invited.isEmpty()) {
            if (c.joined.isEmpty() && c.invited.isEmpty()) {
                synchronized (CALLS) {
                    CALLS.remove(c.callId);
                }
            }
            return;
        }
        String last = c.joined.iterator().next();
        TUICallEngine e = engineOf(last);
        c.joined.clear();
        if (e.call == c) e.call = null;
        synchronized (CALLS) {
            CALLS.remove(c.callId);
        }
        if (c.beginTime == 0) {
            for (TUICallObserver o : e.listeners()) {
                o.onCallNotConnected(c.callId, c.mediaType, reason, userId, infoFor(c, TUICallDefine.Role.Caller));
            }
        } else {
            long total = System.currentTimeMillis() / 1000 - c.beginTime;
            for (TUICallObserver o : e.listeners()) {
                o.onCallEnd(c.callId, c.mediaType, reason, userId, total, infoFor(c, TUICallDefine.Role.None));
            }
        }
    }

    /**
     * totalTime is never filled in, so every record made here reports 0 for it, while the SDK's
     * call records carry the call's length.
     */
    private static void record(TUICallEngine e, Call c, TUICallDefine.CallRecords.Result result) {
        TUICallDefine.CallRecords r = new TUICallDefine.CallRecords();
        r.callId = c.callId;
        r.inviter = c.caller;
        r.inviteList = new ArrayList<>(c.everyone());
        r.inviteList.remove(c.caller);
        r.groupId = c.info.chatGroupId;
        r.mediaType = c.mediaType;
        r.role = e.userId.equals(c.caller) ? TUICallDefine.Role.Caller : TUICallDefine.Role.Called;
        r.result = result;
        r.beginTime = c.beginTime;
        synchronized (e.records) {
            e.records.removeIf(x -> x.callId.equals(c.callId));
            e.records.add(0, r);
        }
    }

    public void queryRecentCalls(TUICallDefine.RecentCallsFilter filter, TUICommonDefine.ValueCallback<List<TUICallDefine.CallRecords>> callback) {
        List<TUICallDefine.CallRecords> out = new ArrayList<>();
        synchronized (records) {
            for (TUICallDefine.CallRecords r : records) {
                if (filter == null || filter.result == null || filter.result == r.result) out.add(r);
            }
        }
        if (callback != null) callback.onSuccess(out);
    }

    public void deleteRecordCalls(List<String> callIdList, TUICommonDefine.ValueCallback<List<String>> callback) {
        List<String> deleted = new ArrayList<>();
        synchronized (records) {
            for (String id : callIdList == null ? Collections.<String>emptyList() : callIdList) {
                if (records.removeIf(r -> r.callId.equals(id))) deleted.add(id);
            }
        }
        if (callback != null) callback.onSuccess(deleted);
    }
}
