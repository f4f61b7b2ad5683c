/*
 * Works out, through the Tencent IM SDK, whether the given user may send in the given group, and
 * answers through a callback. First it loads the group info and rejects unknown groups, disallowed
 * roles and Community groups with permission groups on. Then it loads the user's member info and
 * checks role, group-wide mute and personal mute time against server time. Before each step, and
 * before answering, it confirms the panel is still valid and the SDK is logged in as this user. If
 * that fails, the callback is never called.
 */
package com.gardenor.tencentchat.quickreply;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Checks whether the logged-in user may send messages in a group. */
public final class GroupPermissionChecker {
    private final String groupId;
    private final String userId;

    /**
     * Both IDs must be non-null and non-empty; otherwise construction throws.
     */
    public GroupPermissionChecker(String groupId, String userId) {
        if (groupId == null || groupId.isEmpty() || userId == null || userId.isEmpty()) {
            throw new IllegalArgumentException("A real group ID and SDK UserID are required");
        }
        this.groupId = groupId; this.userId = userId;
    }

    /**
     * The callback gets at most one answer. Any SDK error or failed check gives false, and no
     * answer at all comes if the panel or login check fails.
     */
    public void checkSendPermission(BooleanSupplier panelValid, Consumer<Boolean> callback) {
        if (!isLoggedInAs(panelValid)) return;
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId),
                new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> results) {
                        if (!isLoggedInAs(panelValid)) return;
                        V2TIMGroupInfo group = pickGroupInfo(results);
                        if (group == null || !isRoleAllowed(group.getRole()) ||
                                ("Community".equals(group.getGroupType()) &&
                                        group.isEnablePermissionGroup())) {
                            deliverIfAllowed(panelValid, callback, false);
                        } else {
                            queryMuteStatus(group, panelValid, callback);
                        }
                    }

                    @Override
                    public void onError(int code, String description) {
                        deliverIfAllowed(panelValid, callback, false);
                    }
                });
    }

    private void queryMuteStatus(V2TIMGroupInfo group, BooleanSupplier panelValid,
                                 Consumer<Boolean> callback) {
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId,
                Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupMemberFullInfo> members) {
                        if (!isLoggedInAs(panelValid)) return;
                        V2TIMGroupMemberFullInfo member = pickMemberInfo(members);
                        // an ordinary member (role 200) may not send while the whole group is muted
                        if (member == null || !isRoleAllowed(member.getRole()) ||
                                member.getMuteUntil() < 0 ||
                                (group.isAllMuted() && member.getRole() == 200)) {
                            deliverIfAllowed(panelValid, callback, false); return;
                        }
                        // A mute time of 0 means not muted. Otherwise sending is allowed only once
                        // server time is known (above 0) and has reached the mute time, e.g.
                        // muteUntil 1000 with now 999 or now 0 gives false.
                        long now = V2TIMManager.getInstance().getServerTime();
                        deliverIfAllowed(panelValid, callback, member.getMuteUntil() == 0 || (now > 0 && now >= member.getMuteUntil()));
                    }

                    @Override
                    public void onError(int code, String description) {
                        deliverIfAllowed(panelValid, callback, false);
                    }
                });
    }

    /**
     * Takes the first result with code 0 whose group ID matches groupId, skipping null or other
     * entries.
     */
    private V2TIMGroupInfo pickGroupInfo(List<V2TIMGroupInfoResult> results) {
        if (results == null) return null;
        for (V2TIMGroupInfoResult result : results) if (result != null && result.getResultCode() == 0
                && result.getGroupInfo() != null && groupId.equals(result.getGroupInfo().getGroupID())) return result.getGroupInfo();
        return null;
    }
    /**
     * Takes the first non-null entry whose user ID matches userId.
     */
    private V2TIMGroupMemberFullInfo pickMemberInfo(List<V2TIMGroupMemberFullInfo> members) {
        if (members == null) return null;
        for (V2TIMGroupMemberFullInfo member : members) if (member != null && userId.equals(member.getUserID())) return member;
        return null;
    }
    /**
     * panelValid is checked first, so the SDK is not queried once the panel reports invalid.
     */
    private boolean isLoggedInAs(BooleanSupplier panelValid) {
        return panelValid.getAsBoolean() && V2TIMManager.getInstance().getLoginStatus() ==
                V2TIMManager.V2TIM_STATUS_LOGINED && userId.equals(V2TIMManager.getInstance().getLoginUser());
    }
    private boolean isRoleAllowed(int role) {
        // member, admin or owner
        return role == 200 ||
                role == 300 ||
                role == 400;
    }
    private void deliverIfAllowed(BooleanSupplier panelValid, Consumer<Boolean> callback, boolean allowed) {
        if (isLoggedInAs(panelValid)) callback.accept(allowed);
    }
}
