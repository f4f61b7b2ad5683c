/*
 * Builds the list of group members who may be called and reports it to a MemberCallback on the
 * main thread. loadGroupMembers first asks the backend which users are callable. An "all" answer
 * pages through the whole group member list. An explicit id list instead fetches member info for
 * those ids, 50 at a time. Both paths then query online status in batches of 500 and build
 * GroupCallMember entries in memberIds order. One CallableMemberLoader per call holds the
 * collected state and doubles as the returned cancel handle. It rechecks the chat context, login
 * user and app id before each step, and a mismatch ends the load with a failure.
 */
package com.gardenor.tencentchat.groupcall;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.network.callback.GsonCallback;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.network.utils.ServerApiUtils;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class GroupCallMemberRepository {
    /**
     * Number of ids per getGroupMembersInfo call. For 120 ids the calls cover 0–50, 50–100 and
     * 100–120.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * Number of ids per getUserStatus call.
     */
    private static final int STATUS_BATCH_SIZE = 500;
    /**
     * Wait between consecutive status batches. It applies only after a successful batch with more
     * ids remaining, never after an error.
     */
    private static final long RETRY_DELAY_MS = 1000;
    private static final String CALLABLE_USERS_PATH =
            "talk_midplatform_blackbird_business/app/tencent_im/query_group_callable_users";

    public interface MemberCallback {
        void onSuccess(List<GroupCallMember> members);

        void onFailure();
    }

    public interface CancelHandle {
        void cancel();
    }

    /**
     * When all is true, every group member is callable and userIds is empty; otherwise userIds
     * holds the backend's ids. loadGroupMembers moves both outcomes onto the main thread through
     * runOnMain.
     */
    private interface InternalCallback {
        void onResult(boolean all, List<String> userIds);

        void onFailure();
    }

    private static void cancelRequest(Object tag) {
        ServerApiUtils.INSTANCE.cancelByTag(tag);
    }

    /**
     * A fresh Object tag identifies only this request, so the returned handle cancels it alone
     * through ServerApiUtils. The response fails if it is null, unsuccessful, lacks res, or has a
     * null all flag.
     */
    private CancelHandle fetchCallableUsers(String groupId, String chatContextId, InternalCallback callback) {
        final Object tag = new Object();
        HashMap<String, String> params = new HashMap<>();
        params.put("group_number", groupId);
        params.put("student_id", chatContextId);
        ServerApiUtils.INSTANCE.getJsonFromBackupHost(
                CALLABLE_USERS_PATH, params,
                new GsonCallback<FastBaseResp<CallableUsers>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<CallableUsers> response) {
                        if (response == null || !response.isSuccessful()
                                || response.res == null || response.res.all == null) {
                            callback.onFailure();
                            return;
                        }
                        // An all value of true wins even when a user list is also present; the
                        // list is then ignored.
                        if (Boolean.TRUE.equals(response.res.all)) {
                            callback.onResult(true, Collections.emptyList());
                            return;
                        }
                        if (response.res.userList == null) {
                            callback.onFailure();
                            return;
                        }
                        ArrayList<String> userIds = new ArrayList<>();
                        for (CallableUser user : response.res.userList) {
                            // A single null or blank entry fails the whole response instead of
                            // being skipped: ["u1", "  "] gives onFailure, not ["u1"].
                            if (user == null || TextUtils.isEmpty(user.userId)
                                    || TextUtils.isEmpty(user.userId.trim())) {
                                callback.onFailure();
                                return;
                            }
                            // Ids are passed on untrimmed and with duplicates; onUserIdsLoaded
                            // does the filtering and deduplication.
                            userIds.add(user.userId);
                        }
                        callback.onResult(false, userIds);
                    }

                    @Override
                    public void onErrorBiz(int bizCode, String message) {
                        callback.onFailure();
                    }
                }, tag);
        return () -> cancelRequest(tag);
    }

    /**
     * If the loader's first isActive check fails, it has already called onFailure synchronously,
     * and it is returned without any network request. Otherwise the callback gets exactly one
     * onSuccess or onFailure unless the handle is cancelled first.
     */
    public CancelHandle loadGroupMembers(String groupId, String chatContextId, String selfId,
                                         String excludedPrefix, MemberCallback callback) {
        CallableMemberLoader loader = new CallableMemberLoader(
                groupId, chatContextId, selfId, excludedPrefix, callback);
        if (!loader.isActive()) {
            return loader;
        }
        CancelHandle request = fetchCallableUsers(groupId, chatContextId,
                new InternalCallback() {
                    @Override
                    public void onResult(boolean all, List<String> userIds) {
                        loader.runOnMain(() -> {
                            if (all) {
                                loader.fetchMembersPage(0);
                            } else {
                                loader.onUserIdsLoaded(userIds);
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        loader.runOnMain(loader::fail);
                    }
                });
        // Storing the backend handle lets cancelling the loader also cancel the HTTP call. If the
        // loader was already cancelled or failed, setPendingRequest cancels the request at once
        // instead.
        loader.setPendingRequest(request);
        return loader;
    }

    @Keep
    private static final class CallableUsers {
        @SerializedName("all")
        Boolean all;
        @SerializedName("user_list")
        List<CallableUser> userList;
    }

    @Keep
    private static final class CallableUser {
        @SerializedName("user_id")
        String userId;
    }

    /**
     * Per-load state machine; every step runs on the main thread through runOnMain or the handler.
     * memberIds fixes the output order, memberInfos holds each id's info, and userStatuses holds
     * each id's status type. Once cancelled, callback is null and every later step returns early.
     */
    private static final class CallableMemberLoader implements CancelHandle {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final String groupId;
        private final String chatContextId;
        private final String selfId;
        /**
         * Captured at construction; isActive compares it with the current SDK app id to detect a
         * switch during loading.
         */
        private final int sdkAppId;
        private final String excludedPrefix;
        private final List<String> memberIds = new ArrayList<>();
        private final Map<String, V2TIMGroupMemberFullInfo> memberInfos =
                new LinkedHashMap<>();
        private final Map<String, Integer> userStatuses = new LinkedHashMap<>();
        /**
         * Nulled by cancel, so onSuccess or onFailure can fire at most once.
         */
        private MemberCallback callback;
        private CancelHandle pendingRequest;
        private boolean cancelled;

        CallableMemberLoader(String groupId, String chatContextId, String selfId,
                             String excludedPrefix, MemberCallback callback) {
            this.groupId = groupId;
            this.chatContextId = chatContextId;
            this.selfId = selfId;
            this.sdkAppId = TUILogin.getSdkAppId();
            this.excludedPrefix = excludedPrefix;
            this.callback = callback;
        }

        /**
         * Returns false quietly after a cancel. Otherwise it checks that the chat context still
         * equals GlobalParams.lastMessage, that selfId is the logged-in user, and that the app id
         * is unchanged. A mismatch calls fail, which cancels the loader and reports failure once.
         * Every step and SDK callback calls this first, so a change of session between steps
         * aborts the load.
         */
        boolean isActive() {
            if (cancelled) {
                return false;
            }
            if (TextUtils.isEmpty(groupId)
                    || TextUtils.isEmpty(chatContextId)
                    || !chatContextId.equals(GlobalParams.lastMessage)
                    || TextUtils.isEmpty(selfId)
                    || !TUILogin.isUserLogined()
                    || !selfId.equals(TUILogin.getLoginUser())
                    || sdkAppId != TUILogin.getSdkAppId()) {
                fail();
                return false;
            }
            return true;
        }

        /**
         * Runs the action inline when already on the main looper, otherwise posts it. Posted
         * actions that have not run yet are dropped by cancel.
         */
        void runOnMain(Runnable action) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action.run();
            } else {
                handler.post(action);
            }
        }

        void fail() {
            if (cancelled) {
                return;
            }
            // The callback is read before cancel because cancel nulls it.
            MemberCallback activeCallback = callback;
            cancel();
            if (activeCallback != null) {
                activeCallback.onFailure();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            callback = null;
            // Removes queued runOnMain posts and any delayed next status batch.
            handler.removeCallbacksAndMessages(null);
            if (pendingRequest != null) {
                pendingRequest.cancel();
                pendingRequest = null;
            }
        }

        /**
         * Rejects empty or whitespace-only ids, the caller's own id, and ids starting with a
         * non-empty excludedPrefix. With prefix "bot_", "bot_1" is rejected and "u1" is accepted.
         */
        boolean isCallableId(String userId) {
            return !TextUtils.isEmpty(userId)
                    && !TextUtils.isEmpty(userId.trim())
                    && !selfId.equals(userId)
                    && (TextUtils.isEmpty(excludedPrefix)
                    || !userId.startsWith(excludedPrefix));
        }

        /**
         * Pages through the full member list, starting with sequence 0 from loadGroupMembers. A
         * returned next sequence of 0 marks the last page. A next sequence equal to the one just
         * requested fails the load instead of looping forever on the same page.
         */
        void fetchMembersPage(long nextSeq) {
            if (!isActive()) {
                return;
            }
            V2TIMManager.getGroupManager().getGroupMemberList(
                    groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, nextSeq,
                    new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                        @Override
                        public void onSuccess(V2TIMGroupMemberInfoResult result) {
                            runOnMain(() -> {
                                if (!isActive()) {
                                    return;
                                }
                                if (result == null || result.getMemberInfoList() == null) {
                                    fail();
                                    return;
                                }
                                for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                                    if (member == null || !isCallableId(member.getUserID())) {
                                        continue;
                                    }
                                    String userId = member.getUserID();
                                    // A user seen again on a later page keeps the first position
                                    // in memberIds, while its info is replaced by the newer entry.
                                    if (!memberInfos.containsKey(userId)) {
                                        memberIds.add(userId);
                                    }
                                    memberInfos.put(userId, member);
                                }

                                long nextPageSeq = result.getNextSeq();
                                if (nextPageSeq == 0) {
                                    // Passes a copy of memberIds; every id here already has info
                                    // because it came from the member list itself.
                                    fetchUserStatuses(new ArrayList<>(memberIds), 0);
                                } else if (nextPageSeq == nextSeq) {
                                    fail();
                                } else {
                                    fetchMembersPage(nextPageSeq);
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String desc) {
                            runOnMain(CallableMemberLoader.this::fail);
                        }
                    });
        }

        /**
         * Fetches member info one page at a time, each success calling the next page from its
         * callback. After the last page, only ids that received info are kept, which drops ids the
         * SDK did not return, and those go on to the status lookup. Returned entries outside the
         * requested page are ignored, and missing ones do not fail the load.
         */
        void fetchMemberInfos(int start) {
            if (!isActive()) {
                return;
            }
            if (start >= memberIds.size()) {
                ArrayList<String> loadedIds = new ArrayList<>();
                for (String userId : memberIds) {
                    if (memberInfos.containsKey(userId)) {
                        loadedIds.add(userId);
                    }
                }
                fetchUserStatuses(loadedIds, 0);
                return;
            }
            int end = Math.min(start + PAGE_SIZE, memberIds.size());
            List<String> userIds = new ArrayList<>(memberIds.subList(start, end));
            V2TIMManager.getGroupManager().getGroupMembersInfo(
                    groupId, userIds, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
                        @Override
                        public void onSuccess(List<V2TIMGroupMemberFullInfo> memberList) {
                            runOnMain(() -> {
                                if (!isActive()) {
                                    return;
                                }
                                if (memberList == null) {
                                    fail();
                                    return;
                                }
                                for (V2TIMGroupMemberFullInfo member : memberList) {
                                    if (member != null && userIds.contains(member.getUserID())) {
                                        memberInfos.put(member.getUserID(), member);
                                    }
                                }
                                // With 120 ids the calls start at 0, 50 and 100; the call with
                                // start 120 then moves on to statuses.
                                fetchMemberInfos(end);
                            });
                        }

                        @Override
                        public void onError(int code, String desc) {
                            runOnMain(CallableMemberLoader.this::fail);
                        }
                    });
        }

        /**
         * LinkedHashSet removes duplicates and keeps the backend's order: ["b", "a", "b"] becomes
         * ["b", "a"]. If no id is callable, fetchMemberInfos(0) goes straight to an empty status
         * lookup, and finish reports an empty list as success.
         */
        void onUserIdsLoaded(List<String> userIds) {
            if (!isActive()) {
                return;
            }
            if (userIds == null) {
                fail();
                return;
            }
            LinkedHashSet<String> callableIds = new LinkedHashSet<>();
            for (String userId : userIds) {
                if (isCallableId(userId)) {
                    callableIds.add(userId);
                }
            }
            memberIds.addAll(callableIds);
            fetchMemberInfos(0);
        }

        /**
         * Status lookups never fail the load. A null status list is tolerated, and statuses for
         * ids outside the current batch are ignored.
         */
        void fetchUserStatuses(List<String> userIds, int start) {
            if (!isActive()) {
                return;
            }
            if (start >= userIds.size()) {
                finish();
                return;
            }
            int end = Math.min(start + STATUS_BATCH_SIZE, userIds.size());
            List<String> batch = new ArrayList<>(userIds.subList(start, end));
            V2TIMManager.getInstance().getUserStatus(batch,
                    new V2TIMValueCallback<List<V2TIMUserStatus>>() {
                        @Override
                        public void onSuccess(List<V2TIMUserStatus> statusList) {
                            runOnMain(() -> {
                                if (!isActive()) {
                                    return;
                                }
                                if (statusList != null) {
                                    for (V2TIMUserStatus status : statusList) {
                                        if (status != null && batch.contains(status.getUserID())) {
                                            userStatuses.put(status.getUserID(), status.getStatusType());
                                        }
                                    }
                                }
                                // More ids remain, so the next batch starts after RETRY_DELAY_MS.
                                // For 1200 ids the batches are 0–500, 500–1000 and 1000–1200, with
                                // two waits between them.
                                if (end < userIds.size()) {
                                    handler.postDelayed(
                                            () -> fetchUserStatuses(userIds, end),
                                            RETRY_DELAY_MS);
                                } else {
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String desc) {
                            // An error ends the status phase early. finish still succeeds with the
                            // statuses gathered so far, and the other ids get
                            // V2TIM_USER_STATUS_UNKNOWN.
                            runOnMain(CallableMemberLoader.this::finish);
                        }
                    });
        }

        /**
         * Covers the case where the loader was cancelled or failed before the backend handle
         * arrived, so the request is cancelled rather than kept.
         */
        void setPendingRequest(CancelHandle request) {
            if (cancelled && request != null) {
                request.cancel();
            } else {
                pendingRequest = request;
            }
        }

        /**
         * Builds results in memberIds order and skips ids without info. The display name falls
         * back from name card to friend remark, then nickname, then the user id itself. The list
         * is wrapped as unmodifiable before delivery.
         */
        void finish() {
            if (!isActive()) {
                return;
            }
            List<GroupCallMember> result = new ArrayList<>();
            for (String userId : memberIds) {
                V2TIMGroupMemberInfo info = memberInfos.get(userId);
                if (info == null) {
                    continue;
                }
                String name = info.getNameCard();
                if (TextUtils.isEmpty(name)) {
                    name = info.getFriendRemark();
                }
                if (TextUtils.isEmpty(name)) {
                    name = info.getNickName();
                }
                if (TextUtils.isEmpty(name)) {
                    name = userId;
                }
                Integer status = userStatuses.get(userId);
                result.add(new GroupCallMember(
                        userId, name, info.getFaceUrl(),
                        status == null ? V2TIMUserStatus.V2TIM_USER_STATUS_UNKNOWN : status));
            }
            // The callback is read before cancel because cancel clears it. cancel also drops the
            // pending request and any queued posts.
            MemberCallback activeCallback = callback;
            cancel();
            if (activeCallback != null) {
                activeCallback.onSuccess(Collections.unmodifiableList(result));
            }
        }
    }
}
