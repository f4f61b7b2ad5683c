/*
 * Caches the per-participant extra strings that group-call signalling carries, keyed first by call
 * id and then by user id, and hands each one out once. Three parsers read JSON payloads: a pull-kv
 * state change, a published invite and a status-down message. Each checks its payload and stores a
 * CallExtraInfo holding the call id, user id, extra, session status and end reason. getExtra later
 * returns an extra only when the caller's call id, status and reason all match the stored entry,
 * and it deletes the entry on that success, so a parse must come before the matching getExtra. A
 * later parse for the same call and user overwrites the earlier entry.
 */
package cn.rongcloud.calllib.signal;

import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.signal.bean.CallExtraInfo;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用于存储在群聊过程中服务端下发的各个参与此次通话的用户对应的 extra
 */
public final class GroupCallExtraManager {
    // 存储此次群聊呼叫的各个参与此次通话的用户对应的 extra
    /**
     * key:    callId <br>
     * value:  ConcurrentHashMap <br>
     * <p>
     * ConcurrentHashMap: <br>
     * key:    userId <br>
     * value:  callExtraInfo <br>
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, CallExtraInfo>> mConcurrentHashMap =
            new ConcurrentHashMap<>(5);


    /**
     * Private so that the only instance is the one Holder creates.
     */
    private GroupCallExtraManager() {
    }

    /**
     * Holder is initialised on the first call, and the JVM runs class initialisation once and
     * thread-safely, so every caller shares one cache.
     */
    public static GroupCallExtraManager getInstance() {
        return Holder.manager;
    }

    private static class Holder {
        static GroupCallExtraManager manager = new GroupCallExtraManager();
    }

    /**
     * 获取 extra 值
     */
    public String getExtra(String callId, String userId, RCCallUserSessionStatus status, RCCallReason reason) {
        // Null status or reason is printed as "null" because calling name() on null would throw.
        Log.d("GroupCallExtraManager", "getExtra-->callId: " + callId
                + " ,userId: " + userId
                + " ,status: " + (status == null ? "null" : status.name())
                + ", reason: " + (reason == null ? "null" : reason.name())
        );

        //存储此次群聊呼叫的各个参与方对应的 extra
        ConcurrentHashMap<String, CallExtraInfo> concurrentHashMap = mConcurrentHashMap.get(callId);

        // 如果未在缓存中 callId 未在缓存中，err-->异常情况
        if (concurrentHashMap == null) {
            // ConcurrentHashMap rejects null keys with NullPointerException, so callId and userId
            // must be non-null here and at the inner lookup.
            Log.e("GroupCallExtraManager", "getExtra()->callId is not in the cache");
            // Every failure returns the empty string. All three parsers refuse to store an empty
            // extra, so "" can only mean that no usable entry was found.
            return "";
        }

        CallExtraInfo callExtraInfo = concurrentHashMap.get(userId);

        // callExtraInfo-->err  异常情况
        if (callExtraInfo == null) {
            Log.e("GroupCallExtraManager", "getExtra()->callExtraInfo is empty");
            return "";
        }

        // 接收消息的 extraCallId 不一致 ，err，逻辑出现问题，因为能进到这里，callId 已经是相同的了
        if (!TextUtils.equals(callId, callExtraInfo.getCallId())) {
            // Entries are filed under their own callId, so this branch reports an inconsistency
            // instead of handling a normal case.
            CallReportUtil.libError("CallProcessLog", "callId|extraCallId|desc", new Object[]{callId,
                    callExtraInfo.getCallId(),
                    "parseStatusDownCall()-->callId error"
            });
            // On any mismatch the entry stays in the cache, so a later call with the matching
            // status and reason can still obtain it.
            return "";
        }

        // 接收消息的 RCCallUserSessionStatus 不一致，err，逻辑出错
        if (status != callExtraInfo.getUserSessionStatus()) {
            // Enums are compared by identity: a null status matches only a stored null status, and
            // any other difference is reported and rejected.
            CallReportUtil.libError("CallProcessLog", "status|extraUserSessionStatus|desc", new Object[]{
                    status == null ? "null" : status.name(),
                    callExtraInfo.getUserSessionStatus() != null ? callExtraInfo.getUserSessionStatus().name() : "null",
                    "parseStatusDownCall()-->RCCallUserSessionStatus error"
            });
            return "";
        }

        // 接收消息的 RCCallReason 不一致，err ，逻辑出错
        if (reason != callExtraInfo.getEndCallReason()) {
            // The reason must match the same way, including null against null. A status that
            // matches is not enough on its own.
            Log.e("GroupCallExtraManager", "getExtra()->RCCallReason error");
            CallReportUtil.libError("CallProcessLog", "reason|extraEndCallReason|desc", new Object[]{
                    reason == null ? "null" : reason.name(),
                    callExtraInfo.getEndCallReason() != null ? callExtraInfo.getEndCallReason().name() : "null",
                    "parseStatusDownCall()-->RCCallReason error"
            });
            return "";
        }

        // 移除对应参与方为 userId 的 extra 信息
        concurrentHashMap.remove(userId);
        // The entry was removed before returning, so a second call for the same callId and userId
        // returns "" until a parser stores a new one.
        return callExtraInfo.getExtra();
    }

    /**
     * 解析 pull-kv 信令中的 remote_user_state_change 字段的 extra
     *
     * @param extraCallServer "callId":"KQ3GGUMh07jHUOIekrxVi2" , "userId" : "001", "extra" : "wwwwww"
     * @param callId          其它客户端相应消息中携带的 call id
     * @param userId          其它客户端相应消息中携带的 userId
     */
    public void parsePUllKvRemoteUserStateChangeExtra(String extraCallServer,
                                                      String callId,
                                                      String userId,
                                                      RCCallUserSessionStatus status,
                                                      RCCallReason reason
    ) {
        // Unlike the other two parsers, status and reason come from the caller, and callId is not
        // read from the JSON.
        try {
            // extraCallServer must itself be a JSON object. Anything else throws JSONException,
            // which the catch below reports, so nothing is stored.
            JSONObject jsonObject = new JSONObject(extraCallServer);
            // optString yields "" for a missing key, so a payload without userId fails the check
            // below unless the userId argument is also empty.
            String extraUserId = jsonObject.optString("userId");
            String extra = jsonObject.optString("extra");

            // parsePUllKvRemoteUserStateChangeExtra-->extraUserId 与 userId 不同，err
            if (!TextUtils.equals(extraUserId, userId)) {
                CallReportUtil.libError("CallProcessLog", "extraUserId|targetUserId|desc", new Object[]{
                        extraUserId,
                        userId,
                        "parsePUllKvRemoteUserStateChangeExtra()-->userid are different"
                });
                return;
            }

            // parsePUllKvRemoteUserStateChangeExtra-->extra 为空, err
            if (TextUtils.isEmpty(extra)) {
                // callServer 中传入的 extra 字段为空
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{
                        "parsePUllKvRemoteUserStateChangeExtra()-->extra is empty"
                });
                return;
            }

            // The entry records the caller's status and reason. getExtra must later be called with
            // these same values.
            CallExtraInfo callExtraInfo = new CallExtraInfo(callId, userId, extra, status, reason);

            Log.d("GroupCallExtraManager", "parsePUllKvRemoteUserStateChangeExtra-->callExtraInfo： "
                    + callExtraInfo.toString());


            // 存储此次 callExtraInfo 到缓存中
            ConcurrentHashMap<String, CallExtraInfo> concurrentHashMap = mConcurrentHashMap.get(callId);
            // The inner map for a callId is created with its first entry. After that, a put for an
            // existing userId replaces the previous CallExtraInfo.
            if (concurrentHashMap == null) {
                concurrentHashMap = new ConcurrentHashMap<>(16);
                concurrentHashMap.put(userId, callExtraInfo);
                mConcurrentHashMap.put(callId, concurrentHashMap);
            } else {
                concurrentHashMap.put(userId, callExtraInfo);
            }
        } catch (Exception e) {
            // 解析失败时上报错误
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"parsePUllKvRemoteUserStateChangeExtra()-->exception: " + e.getMessage()});
        }
    }

    /**
     * Parses an invite payload whose "extra" field is a JSON string holding userId and extra. It
     * stores an entry only for the callSessionUsers element with that userId whose session status
     * is INVITED.
     */
    public void parsePubInviteCall(String inviteCall) {
        try {
            JSONObject jsonObject = new JSONObject(inviteCall);
            String callId = jsonObject.optString("callId");
            JSONObject extraCallServerJsonObject = null;

            // 判空，有可能为空
            if (jsonObject.has("extra")) {
                // The nested extra is a string that is parsed a second time. If it is not a JSON
                // object, the JSONException jumps to the catch and nothing is stored.
                String extraCallServer = jsonObject.optString("extra");
                extraCallServerJsonObject = new JSONObject(extraCallServer);
            }
            if (extraCallServerJsonObject == null) {
                // A payload without an "extra" key is ignored silently, with no error report.
                return;
            }


            String extraUserId = extraCallServerJsonObject.optString("userId");
            String extra = extraCallServerJsonObject.optString("extra");
            // 服务端下发的 userId 为空 ，err
            if (TextUtils.isEmpty(extraUserId)) {
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"parsePubInviteCall()-->extraUserId is empty"});
                return;
            }

            // 服务端下发的 extra 为空, err
            if (TextUtils.isEmpty(extra)) {
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"parsePubInviteCall()-->extra is empty"});
                return;
            }

            // For example, if the users are [{"userId":"a"},{"userId":"b","sessionStatus":…}] and
            // the extra's userId is "b", only the second element can be stored, under
            // cache[callId]["b"].
            JSONArray jsonArray = jsonObject.optJSONArray("callSessionUsers");
            // callSessionUsers-->err
            if (jsonArray == null || jsonArray.length() <= 0) {
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"parsePubInviteCall()-->callSessionUsers is empty"});
                return;
            }
            // The loop does not stop after a match, so if the same userId appears twice and both
            // elements qualify, the later element's entry wins.
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws for a non-object element. That aborts the rest of the loop
                // through the catch, while entries stored before it remain.
                JSONObject tempJsonObject = jsonArray.getJSONObject(i);
                String userId = tempJsonObject.optString("userId");

                // 只处理与 extra 中 userId 相同的参与方
                if (!TextUtils.equals(extraUserId, userId)) {
                    continue;
                }

                // A missing sessionStatus is read as 0 by optInt before conversion.
                RCCallUserSessionStatus status = RCCallUserSessionStatus.getCallUserSessionStatus(tempJsonObject.optInt("sessionStatus"));
                // Only invited participants are cached on this path, so any other status skips the
                // element.
                if (status != RCCallUserSessionStatus.INVITED) {
                    continue;
                }

                // A missing sysStatus is read as -1, and the converted value becomes the reason
                // that getExtra must later match.
                RCCallReason reason = CallUtils.convertCallReason(RCCallReason.valueOf(tempJsonObject.optInt("sysStatus", -1)));
                CallExtraInfo callExtraInfo = new CallExtraInfo(callId, userId, extra, status, reason);

                // 存储此次 callExtraInfo 到缓存中
                ConcurrentHashMap<String, CallExtraInfo> concurrentHashMap = mConcurrentHashMap.get(callId);
                if (concurrentHashMap == null) {
                    concurrentHashMap = new ConcurrentHashMap<>(16);
                    concurrentHashMap.put(userId, callExtraInfo);
                    mConcurrentHashMap.put(callId, concurrentHashMap);
                } else {
                    concurrentHashMap.put(userId, callExtraInfo);
                }
            }
        } catch (Exception e) {
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"parsePubInviteCall()-->exception: " + e.getMessage()});
        }
    }

    /**
     * 解析 statusDownCall 字段中的 extra 获得 CallExtraInfo,并存放到缓存中
     */
    public void parseStatusDownCall(String statusDownCall) {
        // Same flow as parsePubInviteCall, except that the matching user is cached whatever its
        // session status is.
        try {
            JSONObject jsonObject = new JSONObject(statusDownCall);
            String callId = jsonObject.optString("callId");
            JSONObject extraCallServerJsonObject = null;

            // 判空，有可能为空
            if (jsonObject.has("extra")) {
                String extraCallServer = jsonObject.optString("extra");
                // A non-JSON nested extra throws into the catch, so nothing from this message is
                // stored.
                extraCallServerJsonObject = new JSONObject(extraCallServer);
            }
            if (extraCallServerJsonObject == null) {
                // Without an "extra" key there is nothing to cache, and no error is reported.
                return;
            }


            String extraUserId = extraCallServerJsonObject.optString("userId");
            String extra = extraCallServerJsonObject.optString("extra");
            // 服务端下发的 userId 为空 ，err
            if (TextUtils.isEmpty(extraUserId)) {
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"parseStatusDownCall()-->extraUserId is empty"});
                return;
            }

            // 服务端下发的 extra 为空, err
            if (TextUtils.isEmpty(extra)) {
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"parseStatusDownCall()-->extra is empty"});
                return;
            }

            JSONArray jsonArray = jsonObject.optJSONArray("callSessionUsers");
            // callSessionUsers-->err
            if (jsonArray == null || jsonArray.length() <= 0) {
                CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"parseStatusDownCall()-->callSessionUsers is empty"});
                return;
            }
            // Every element whose userId equals the extra's userId is stored, and a later match
            // overwrites an earlier one.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject tempJsonObject = jsonArray.getJSONObject(i);
                String userId = tempJsonObject.optString("userId");

                // 只处理与 extra 中 userId 相同的参与方
                if (!TextUtils.equals(extraUserId, userId)) {
                    continue;
                }

                // No status filter applies here: the parsed status is stored as is, whatever
                // getCallUserSessionStatus returns.
                RCCallUserSessionStatus status = RCCallUserSessionStatus.getCallUserSessionStatus(tempJsonObject.optInt("sessionStatus"));

                // sysStatus defaults to -1 when absent before conversion to the stored end reason.
                RCCallReason reason = CallUtils.convertCallReason(RCCallReason.valueOf(tempJsonObject.optInt("sysStatus", -1)));
                CallExtraInfo callExtraInfo = new CallExtraInfo(callId, userId, extra, status, reason);

                Log.d("GroupCallExtraManager", "parseStatusDownCall-->callExtraInfo： "
                        + callExtraInfo.toString());


                // 存储此次 callExtraInfo 到缓存中
                ConcurrentHashMap<String, CallExtraInfo> concurrentHashMap = mConcurrentHashMap.get(callId);
                // Creates the inner map on the first entry for this callId. Otherwise it replaces
                // any entry the same user already has.
                if (concurrentHashMap == null) {
                    concurrentHashMap = new ConcurrentHashMap<>(16);
                    concurrentHashMap.put(userId, callExtraInfo);
                    mConcurrentHashMap.put(callId, concurrentHashMap);
                } else {
                    concurrentHashMap.put(userId, callExtraInfo);
                }
            }
        } catch (Exception e) {
            // Any parse or lookup exception ends up here. Entries stored before the failure are
            // kept.
            CallReportUtil.libError("CallProcessLog", "desc", new Object[]{"parseStatusDownCall()-->exception: " + e.getMessage()});
        }
    }

}
