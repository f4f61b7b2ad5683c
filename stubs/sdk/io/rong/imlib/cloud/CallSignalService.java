/*
 * Stand-in for RongCloud's call-signal server, run in process by RongCloudService. It keeps each
 * call (id, kind, media, caller, extras, creation and start times, status) and each member's
 * status and end reason, answers the signals the clients send with {"code", "data"} computed from
 * that store, and after every change pushes "statusDownCall" (the call and its members, those that
 * changed marked) to every member, and "pubInviteCall" to newly invited users. Statuses use the
 * call protocol's numbers: 100 calling, 101 invited, 102 ringing, 200 connecting, 300 on call,
 * 1000 ended, 1001 no answer, 1002 missed, 1003 canceled, 1004 declined.
 */
package io.rong.imlib.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class CallSignalService {

    private static final int CODE_OK = 0;
    private static final int CODE_BAD_REQUEST = 40001;
    private static final int CODE_NO_CALL = 41010;
    private static final int CODE_NOT_MEMBER = 41011;
    private static final int CODE_UNKNOWN_SIGNAL = 40404;

    static final int CALLING = 100;
    static final int INVITED = 101;
    static final int RINGING = 102;
    static final int CONNECTING = 200;
    static final int ON_CALL = 300;
    static final int ENDED = 1000;
    static final int NO_ANSWER = 1001;
    static final int MISSED = 1002;
    static final int CANCELED = 1003;
    static final int DECLINED = 1004;

    private static final class Member {
        int status;
        int sysStatus = -1;
        boolean changed = true;
        String lastReadCallId = "";
    }

    private static final class Call {
        String callId;
        String clientCallId;
        int callType;
        int mediaType;
        String callingUserId;
        String extra = "";
        String innerExtra = "";
        int secretChat;
        String secretChatKey = "";
        int status = CALLING;
        long createTime;
        long startTime;
        long endTime;
        long seq;
        final Map<String, Member> members = new LinkedHashMap<>();
        final Map<String, JSONObject> sent = new HashMap<>();
    }

    private final Map<String, Call> calls = new LinkedHashMap<>();
    private final Map<String, String> lastReadCallIds = new HashMap<>();
    private final AtomicLong nextCallId = new AtomicLong(System.currentTimeMillis() * 1000L % 1_000_000_000_000_000L);

    /**
     * Runs on the service's thread, one signal at a time.
     */
    String handle(RongCloudService.Connection from, String routeId, String signalName, String signalInfo) {
        try {
            JSONObject request = signalInfo == null || signalInfo.isEmpty() ? new JSONObject() : new JSONObject(signalInfo);
            String user = from.getUserId();
            switch (signalName) {
                case "startSingleCall":
                    return startCall(user, request, single(request.optString("toUserId")), 0);
                case "startGroupCall":
                    return startCall(user, request, users(request.optJSONArray("toUsers")), 1);
                case "inviteCall":
                    return invite(user, request);
                case "ringCall":
                    return setStatus(user, request.optString("callId"), RINGING, -1);
                case "acceptCall":
                    return accept(user, request.optString("callId"));
                case "joinCall":
                    return join(user, request.optString("callId"));
                case "hangupCall":
                    return hangup(user, request.optString("callId"), request.optInt("sysStatus", -1));
                case "sysStatusUp":
                    return sysStatusUp(user, request.optString("callId"), request.optInt("sysStatus", -1));
                case "statusUpCall":
                    return setStatus(user, request.optString("callId"), request.optInt("sessionStatus", -1), -1);
                case "getCallSession":
                    return session(user, request.optString("callId"));
                case "getCallStatus":
                    return callStatus(user, request.optString("callId"));
                case "getDownDataBySeqId":
                    return downDataBySeqId(request.optString("callId"), request.optString("cseqId"));
                case "reportDownDataAck":
                case "eventUpCall":
                    return known(request.optString("callId"));
                case "dialogUpCall":
                    return dialog(user, request);
                case "getCallSrvTimeStamp":
                    // The server time returned here is this process's own clock, so a client
                    // syncing against it sees no offset. The real call service reports its
                    // server's clock.
                    return ok(new JSONObject().put("syncTime", System.currentTimeMillis()));
                case "getCallTimeInfo":
                    return timeInfo(request.optString("callId"));
                case "queryUserHasCall":
                    return ok(new JSONObject().put("hasCallStage", hasCallStage(user)));
                case "querySingleCallPreParams":
                    return preParams(user, request.optString("toUserId"));
                case "queryUserSupport":
                    return ok(new JSONObject().put(request.optString("toUserId"), 1));
                case "getUserCallStateList":
                    return callStateList(user);
                case "endUserAbnormalCalls":
                    return endCalls(user, request.optJSONArray("callIds"));
                case "syncCallLog":
                    return callLog(user, request);
                case "upCallLogReaded":
                    lastReadCallIds.put(user, request.optString("callId"));
                    return ok(new JSONObject());
                case "cleanCallLog":
                case "deleteCallLog":
                    return ok(new JSONObject());
                default:
                    return error(CODE_UNKNOWN_SIGNAL, "unknown signal " + signalName);
            }
        } catch (JSONException e) {
            return error(CODE_BAD_REQUEST, String.valueOf(e.getMessage()));
        }
    }

    private static List<String> single(String userId) {
        List<String> list = new ArrayList<>();
        if (userId != null && !userId.isEmpty()) {
            list.add(userId);
        }
        return list;
    }

    private static List<String> users(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                String userId = item != null ? item.optString("userId") : array.optString(i);
                if (userId != null && !userId.isEmpty()) {
                    list.add(userId);
                }
            }
        }
        return list;
    }

    /**
     * Call ids are 19 digits: the first 19 characters of every sequence id name the call.
     */
    private String newCallId() {
        return String.format("%019d", nextCallId.incrementAndGet());
    }

    private static boolean ended(int status) {
        return status >= ENDED;
    }

    /**
     * The status of a call the user is in and that has not ended: 1 calling, 2 on call, else 0.
     */
    private int hasCallStage(String user) {
        int stage = 0;
        for (Call call : calls.values()) {
            Member member = call.members.get(user);
            if (member == null || ended(call.status) || ended(member.status)) {
                continue;
            }
            stage = Math.max(stage, member.status >= CONNECTING ? 2 : 1);
        }
        return stage;
    }

    private String startCall(String caller, JSONObject request, List<String> invitees, int callType) throws JSONException {
        invitees.remove(caller);
        if (invitees.isEmpty()) {
            return error(CODE_BAD_REQUEST, "no user to call");
        }
        Call call = new Call();
        String custom = request.optString("callId");
        call.callId = custom.isEmpty() || calls.containsKey(custom) ? newCallId() : custom;
        call.clientCallId = request.optString("clientCallId");
        call.callType = callType;
        call.mediaType = request.optInt("mediaType");
        call.callingUserId = caller;
        call.extra = request.optString("extra");
        call.innerExtra = request.optString("innerExtra");
        call.secretChat = request.optInt("secretChat", 0);
        call.secretChatKey = request.optString("secretChatKey");
        call.createTime = System.currentTimeMillis();
        call.status = CALLING;
        Member callerMember = new Member();
        callerMember.status = CALLING;
        call.members.put(caller, callerMember);
        JSONArray busy = new JSONArray();
        JSONObject support = new JSONObject();
        for (String invitee : invitees) {
            Member member = new Member();
            member.status = INVITED;
            call.members.put(invitee, member);
            support.put(invitee, 1);
            if (hasCallStage(invitee) > 0) {
                busy.put(new JSONObject().put("userId", invitee).put("sessionStatus", INVITED));
            }
        }
        calls.put(call.callId, call);
        JSONObject data = new JSONObject()
                .put("callId", call.callId)
                .put("clientCallId", call.clientCallId)
                .put("callStatus", call.status)
                .put("crtTime", call.createTime)
                .put("busylineUsers", busy)
                .put("toUsersSupport", support);
        for (String invitee : invitees) {
            sendInvite(call, invitee);
        }
        pushStatus(call);
        return ok(data);
    }

    private String invite(String user, JSONObject request) throws JSONException {
        Call call = calls.get(request.optString("callId"));
        if (call == null || ended(call.status)) {
            return error(CODE_NO_CALL, "call not found");
        }
        if (!call.members.containsKey(user)) {
            return error(CODE_NOT_MEMBER, "not in the call");
        }
        JSONArray busy = new JSONArray();
        JSONObject support = new JSONObject();
        List<String> added = new ArrayList<>();
        for (String invitee : users(request.optJSONArray("toUsers"))) {
            Member member = call.members.get(invitee);
            if (member != null && !ended(member.status)) {
                continue;
            }
            if (hasCallStage(invitee) > 0) {
                busy.put(new JSONObject().put("userId", invitee).put("sessionStatus", INVITED));
            }
            member = new Member();
            member.status = INVITED;
            call.members.put(invitee, member);
            support.put(invitee, 1);
            added.add(invitee);
        }
        call.callType = 1;
        for (String invitee : added) {
            sendInvite(call, invitee);
        }
        pushStatus(call);
        return ok(new JSONObject().put("busylineUsers", busy).put("toUsersSupport", support));
    }

    private String accept(String user, String callId) throws JSONException {
        Call call = calls.get(callId);
        if (call == null || ended(call.status)) {
            return error(CODE_NO_CALL, "call not found or ended");
        }
        Member member = call.members.get(user);
        if (member == null || ended(member.status)) {
            return error(CODE_NOT_MEMBER, "not invited to the call");
        }
        // The callee's answer puts both sides on the call and starts the call's clock.
        member.status = ON_CALL;
        member.changed = true;
        Member caller = call.members.get(call.callingUserId);
        if (caller != null && !ended(caller.status) && caller.status != ON_CALL) {
            caller.status = ON_CALL;
            caller.changed = true;
        }
        if (call.status != ON_CALL) {
            call.status = ON_CALL;
            call.startTime = System.currentTimeMillis();
        }
        pushStatus(call);
        return ok(new JSONObject().put("callId", callId).put("startTime", call.startTime));
    }

    private String join(String user, String callId) throws JSONException {
        Call call = calls.get(callId);
        if (call == null || ended(call.status)) {
            return error(CODE_NO_CALL, "call not found or ended");
        }
        Member member = call.members.computeIfAbsent(user, id -> new Member());
        member.status = call.status == ON_CALL ? ON_CALL : CONNECTING;
        member.changed = true;
        pushStatus(call);
        return ok(new JSONObject().put("callId", callId));
    }

    /**
     * The user leaves the call. A one-to-one call ends for both: before it was answered the end is
     * "canceled" when the caller leaves and "declined" when the callee does; once answered it is
     * "ended". A group call ends when fewer than two members remain.
     */
    private String hangup(String user, String callId, int sysStatus) throws JSONException {
        Call call = calls.get(callId);
        if (call == null) {
            return error(CODE_NO_CALL, "call not found");
        }
        Member member = call.members.get(user);
        if (member == null) {
            return error(CODE_NOT_MEMBER, "not in the call");
        }
        if (!ended(member.status)) {
            boolean answered = call.status == ON_CALL || call.status == CONNECTING;
            int end = answered ? ENDED : user.equals(call.callingUserId) ? CANCELED : DECLINED;
            endMember(member, end, sysStatus > 0 ? sysStatus : end);
            if (call.callType == 0 || activeMembers(call) < 2) {
                for (Member other : call.members.values()) {
                    if (!ended(other.status)) {
                        endMember(other, end, end);
                    }
                }
                endCall(call);
            }
            pushStatus(call);
        }
        return ok(new JSONObject().put("callId", callId));
    }

    private String sysStatusUp(String user, String callId, int sysStatus) throws JSONException {
        Call call = calls.get(callId);
        if (call == null) {
            return error(CODE_NO_CALL, "call not found");
        }
        Member member = call.members.get(user);
        if (member == null) {
            return error(CODE_NOT_MEMBER, "not in the call");
        }
        if (sysStatus >= ENDED) {
            return hangup(user, callId, sysStatus);
        }
        member.sysStatus = sysStatus;
        member.changed = true;
        pushStatus(call);
        return ok(new JSONObject().put("callId", callId));
    }

    /**
     * A member reports its own status; an end status (for example missed on timeout) ends a
     * one-to-one call for both.
     */
    private String setStatus(String user, String callId, int status, int sysStatus) throws JSONException {
        Call call = calls.get(callId);
        if (call == null) {
            return error(CODE_NO_CALL, "call not found");
        }
        Member member = call.members.get(user);
        if (member == null) {
            return error(CODE_NOT_MEMBER, "not in the call");
        }
        if (status < 0 || ended(member.status) || ended(call.status)) {
            return ok(new JSONObject().put("callId", callId));
        }
        if (ended(status)) {
            endMember(member, status, sysStatus > 0 ? sysStatus : status);
            if (call.callType == 0 || activeMembers(call) < 2) {
                for (Member other : call.members.values()) {
                    if (!ended(other.status)) {
                        endMember(other, status == MISSED ? NO_ANSWER : status, status == MISSED ? NO_ANSWER : status);
                    }
                }
                endCall(call);
            }
        } else {
            member.status = status;
            member.changed = true;
        }
        pushStatus(call);
        return ok(new JSONObject().put("callId", callId));
    }

    private static void endMember(Member member, int status, int sysStatus) {
        member.status = status;
        member.sysStatus = sysStatus;
        member.changed = true;
    }

    private static int activeMembers(Call call) {
        int count = 0;
        for (Member member : call.members.values()) {
            if (!ended(member.status)) {
                count++;
            }
        }
        return count;
    }

    private static void endCall(Call call) {
        call.status = ENDED;
        call.endTime = System.currentTimeMillis();
    }

    private String endCalls(String user, JSONArray callIds) throws JSONException {
        if (callIds != null) {
            for (int i = 0; i < callIds.length(); i++) {
                Call call = calls.get(callIds.optString(i));
                if (call != null && call.members.containsKey(user)) {
                    hangup(user, call.callId, ENDED);
                }
            }
        }
        return ok(new JSONObject());
    }

    private String dialog(String user, JSONObject request) throws JSONException {
        Call call = calls.get(request.optString("callId"));
        if (call == null || ended(call.status)) {
            return error(CODE_NO_CALL, "call not found or ended");
        }
        JSONObject payload = new JSONObject(request.toString());
        payload.put("callId", call.callId);
        payload.put("promoterId", user);
        for (String member : call.members.keySet()) {
            if (!member.equals(user)) {
                send(call, member, "dialogDownCall", payload, '2');
            }
        }
        return ok(new JSONObject().put("callId", call.callId));
    }

    private String known(String callId) throws JSONException {
        if (!callId.isEmpty() && !calls.containsKey(callId)) {
            return error(CODE_NO_CALL, "call not found");
        }
        return ok(new JSONObject());
    }

    private String session(String user, String callId) throws JSONException {
        Call call = calls.get(callId);
        if (call == null) {
            return error(CODE_NO_CALL, "call not found");
        }
        JSONObject data = callBody(call, false)
                .put("callType", call.callType)
                .put("mediaType", call.mediaType)
                .put("callingUserId", call.callingUserId)
                .put("inviteUserId", call.callingUserId)
                .put("extra", call.extra)
                .put("innerExtra", call.innerExtra)
                .put("secretChat", call.secretChat)
                .put("secretChatKey", call.secretChatKey);
        return ok(data);
    }

    private String callStatus(String user, String callId) throws JSONException {
        Call call = calls.get(callId);
        if (call == null) {
            return error(CODE_NO_CALL, "call not found");
        }
        return ok(callBody(call, false).put("toDeviceId", ""));
    }

    private String downDataBySeqId(String callId, String seqId) throws JSONException {
        Call call = calls.get(callId);
        JSONObject stored = call == null ? null : call.sent.get(seqId);
        if (stored == null) {
            return error(CODE_NO_CALL, "no data for " + seqId);
        }
        return ok(stored);
    }

    private String timeInfo(String callId) throws JSONException {
        Call call = calls.get(callId);
        if (call == null) {
            return error(CODE_NO_CALL, "call not found");
        }
        long now = System.currentTimeMillis();
        long end = call.endTime > 0 ? call.endTime : now;
        return ok(new JSONObject()
                .put("callId", callId)
                .put("startTime", call.startTime)
                .put("syncTime", now)
                .put("duration", call.startTime > 0 ? end - call.startTime : 0));
    }

    private String preParams(String user, String toUserId) throws JSONException {
        return ok(new JSONObject()
                .put("userCallStage", hasCallStage(user))
                .put("oldVersionCall", 0)
                .put("toUserSupport", 1)
                .put("toUserInBlock", 0)
                .put("oldRoomId", "")
                .put("onCallDeviceId", ""));
    }

    private String callStateList(String user) throws JSONException {
        JSONArray list = new JSONArray();
        for (Call call : calls.values()) {
            Member member = call.members.get(user);
            if (member == null || ended(call.status)) {
                continue;
            }
            list.put(new JSONObject()
                    .put("callId", call.callId)
                    .put("callType", call.callType)
                    .put("callStatus", call.status)
                    .put("mediaType", call.mediaType)
                    .put("syncTime", System.currentTimeMillis())
                    .put("crtTime", call.createTime)
                    .put("callingUserId", call.callingUserId)
                    .put("userSessionStatus", member.status)
                    .put("startTime", call.startTime)
                    .put("duration", call.startTime > 0 ? System.currentTimeMillis() - call.startTime : 0)
                    .put("innerExtra", call.innerExtra));
        }
        return ok(new JSONObject().put("callStateList", list));
    }

    /**
     * The user's ended calls after (order 0) or before (order 1) syncTime, at most count of them.
     */
    private String callLog(String user, JSONObject request) throws JSONException {
        long syncTime = request.optLong("syncTime");
        int count = Math.max(1, request.optInt("count", 20));
        boolean before = request.optInt("order") == 1;
        List<Call> matching = new ArrayList<>();
        for (Call call : calls.values()) {
            if (call.members.containsKey(user) && ended(call.status)
                    && (syncTime <= 0 || (before ? call.endTime < syncTime : call.endTime > syncTime))) {
                matching.add(call);
            }
        }
        JSONArray logs = new JSONArray();
        long min = 0;
        long max = 0;
        for (int i = 0; i < matching.size() && i < count; i++) {
            Call call = matching.get(i);
            logs.put(callBody(call, false)
                    .put("callType", call.callType)
                    .put("mediaType", call.mediaType)
                    .put("callingUserId", call.callingUserId)
                    .put("endTime", call.endTime)
                    .put("syncTime", call.endTime));
            min = min == 0 ? call.endTime : Math.min(min, call.endTime);
            max = Math.max(max, call.endTime);
        }
        String lastRead = lastReadCallIds.get(user);
        return ok(new JSONObject()
                .put("hasMore", matching.size() > count ? 1 : 0)
                .put("maxTime", max)
                .put("minTime", min)
                .put("lastReadedCallId", lastRead == null ? "" : lastRead)
                .put("callLogList", logs)
                .put("delLogList", new JSONArray()));
    }

    private static JSONObject callBody(Call call, boolean markChanged) throws JSONException {
        JSONArray users = new JSONArray();
        for (Map.Entry<String, Member> entry : call.members.entrySet()) {
            Member member = entry.getValue();
            JSONObject user = new JSONObject()
                    .put("userId", entry.getKey())
                    .put("sessionStatus", member.status)
                    .put("sysStatus", member.sysStatus);
            if (markChanged) {
                user.put("changed", member.changed ? 1 : 0);
            }
            users.put(user);
        }
        return new JSONObject()
                .put("callId", call.callId)
                .put("callStatus", call.status)
                .put("startTime", call.startTime)
                .put("callSessionUsers", users);
    }

    private void sendInvite(Call call, String invitee) throws JSONException {
        JSONObject invite = callBody(call, true)
                .put("toDeviceId", "")
                .put("callType", call.callType)
                .put("mediaType", call.mediaType)
                .put("callingUserId", call.callingUserId)
                .put("inviteUserId", call.callingUserId)
                .put("inviteUserNickName", "")
                .put("extra", call.extra)
                .put("innerExtra", call.innerExtra)
                .put("secretChat", call.secretChat)
                .put("secretChatKey", call.secretChatKey);
        RongCloudService.push(invitee, "pubInviteCall", invite.toString());
    }

    private void pushStatus(Call call) throws JSONException {
        JSONObject status = callBody(call, true).put("toDeviceId", "");
        for (String member : call.members.keySet()) {
            send(call, member, "statusDownCall", status, '0');
        }
        for (Member member : call.members.values()) {
            member.changed = false;
        }
    }

    /**
     * Sends on one of the call's lines, 0 status, 1 event, 2 dialog. The sequence id is the call
     * id, an 8-digit counter and the line, so its 28th character names the line; the payload is
     * kept under it for a client that asks again.
     */
    private void send(Call call, String userId, String methodKey, JSONObject body, char line) throws JSONException {
        String seqId = call.callId + String.format("%08d", ++call.seq) + line;
        JSONObject payload = new JSONObject(body.toString()).put("cseqId", seqId);
        call.sent.put(seqId, new JSONObject().put("methodKey", methodKey).put("payload", payload.toString()));
        RongCloudService.push(userId, methodKey, payload.toString());
    }

    private static String ok(JSONObject data) {
        try {
            return new JSONObject().put("code", CODE_OK).put("data", data).toString();
        } catch (JSONException e) {
            return "{\"code\":" + CODE_OK + "}";
        }
    }

    private static String error(int code, String desc) {
        try {
            return new JSONObject().put("code", code).put("desc", desc).toString();
        } catch (JSONException e) {
            return "{\"code\":" + code + "}";
        }
    }
}
